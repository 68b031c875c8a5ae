/*
 * Binds a SearchItemBindings model to a card with four thumbnail images, a title, a tag, a rating
 * view, and subtitle and footer texts. Each image at index 0 to 3 takes the model's photo thumb
 * url and click listener for that same index, and all four images take one shared size value.
 * setViewModel and whole-object changes set bit 0x1, which re-applies every model value. Bit 0x2
 * is set only by invalidateAll, and it also rounds the corners of the images and the title and
 * hooks the title click. That click calls refresh on whichever model is bound at the moment of the
 * tap.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.application.zomato.R;
import com.application.zomato.search.v2.view.map.SearchItemBindings;
import com.zomato.ui.android.CustomViews.ZRatingView;
import com.zomato.ui.android.Tags.Tag;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.zdatakit.restaurant.Rating;

public class SearchResultCardBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final ImageView fourthImage;

    @NonNull
    public final ZRatingView ratingView;

    @NonNull
    public final NitroTextView subtitleText;

    @NonNull
    public final NitroTextView footerText;

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    private final NitroTextView titleText;

    @NonNull
    private final Tag tagView;

    @Nullable
    private SearchItemBindings viewModel;

    /**
     * All bits start set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long dirtyFlags = -1L;

    /**
     * Built once with callback id 1, it routes title taps into _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener clickHandler;

    public SearchResultCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Ten views are mapped, with the ConstraintLayout at index 0. The footer sits at index 8
        // and the subtitle at index 9, which is the reverse of their field order.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.firstImage = (ImageView)bindings[1];
        this.firstImage.setTag(null);
        this.secondImage = (ImageView)bindings[2];
        this.secondImage.setTag(null);
        this.thirdImage = (ImageView)bindings[3];
        this.thirdImage.setTag(null);
        this.fourthImage = (ImageView)bindings[4];
        this.fourthImage.setTag(null);
        this.root = (ConstraintLayout)bindings[0];
        this.root.setTag(null);
        this.titleText = (NitroTextView)bindings[5];
        this.titleText.setTag(null);
        this.tagView = (Tag)bindings[6];
        this.tagView.setTag(null);
        this.ratingView = (ZRatingView)bindings[7];
        this.ratingView.setTag(null);
        this.subtitleText = (NitroTextView)bindings[9];
        this.subtitleText.setTag(null);
        this.footerText = (NitroTextView)bindings[8];
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        clickHandler = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 819 is accepted, and other ids return false and leave the binding
        // unchanged.
        if (819 == variableId) {
            setViewModel((SearchItemBindings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SearchItemBindings viewModel) {
        // Re-registers the observer on the new model so its notifications arrive as local field 0.
        // notifyPropertyChanged then tells observers of this binding that id 819 changed.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SearchItemBindings) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SearchItemBindings viewModel, int fieldId) {
        // Only a whole-object change (fieldId 0) marks the card dirty. Single-property
        // notifications return false and cause no rebind, so such values appear only after a
        // whole-object notification or a new setViewModel.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that lands mid-pass sets new bits
            // and requests its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchItemBindings viewModel = this.viewModel;
        int viewModelBackgroundColor = 0;
        java.lang.String viewModelImage1 = null;
        Rating viewModelRating = null;
        android.view.View.OnClickListener viewModelClickHandlerOneItem = null;
        java.lang.String viewModelImage3 = null;
        android.view.View.OnClickListener viewModelClickHandlerThreeItem = null;
        android.view.View.OnClickListener viewModelClickHandlerFourthItem = null;
        java.lang.String viewModelImage4 = null;
        java.lang.String viewModelTitleText = null;
        java.lang.String viewModelImage2 = null;
        android.view.View.OnClickListener viewModelClickHandlerTwoItem = null;
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelFooterText = null;
        int viewModelTagVisibility = 0;
        int viewModelTitleVisibility = 0;
        int viewModelGetSubtitleTextType = 0;
        int viewModelSubtitleGetTextColorType = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model every value stays null or 0, including the four image
                // listeners, and the block below still pushes them to the views, removing the
                // image click listeners.
                if (viewModel != null) {
                    // Each index feeds the listener and the thumb url of the same image; for
                    // example, index 2 goes to thirdImage for both.
                    viewModelClickHandlerOneItem = viewModel.getClickListener(0);
                    viewModelImage4 = viewModel.getPhotoThumbUrl(3);
                    viewModelFooterText = viewModel.getCuisinesText();
                    viewModelImage1 = viewModel.getPhotoThumbUrl(0);
                    viewModelClickHandlerTwoItem = viewModel.getClickListener(1);
                    viewModelGetSubtitleTextType = viewModel.getSubtitleTextViewType();
                    viewModelSubtitle = viewModel.getSubtitle();
                    // The size from getImageSize is stored in viewModelBackgroundColor and passed
                    // to bindViewSize for each image.
                    viewModelBackgroundColor = viewModel.getImageSize();
                    viewModelClickHandlerFourthItem = viewModel.getClickListener(3);
                    viewModelTitleVisibility = viewModel.getTitleVisibility();
                    viewModelImage3 = viewModel.getPhotoThumbUrl(2);
                    viewModelClickHandlerThreeItem = viewModel.getClickListener(2);
                    viewModelTitleText = viewModel.getDescription();
                    viewModelSubtitleGetTextColorType = viewModel.getSubtitleTextColorType();
                    viewModelImage2 = viewModel.getPhotoThumbUrl(1);
                    viewModelRating = viewModel.getRating();
                    viewModelTagVisibility = viewModel.getTagVisibility();
                }
        }
        // Bits 0x1 and 0x2 both reach this block, so a model swap or a full invalidation rewrites
        // every view.
        if ((dirtyFlags & 0x3L) != 0) {
            // All four images are squares of the size the model gives.
            ViewBindingAdapters.bindViewSize(this.firstImage, viewModelBackgroundColor);
            ImageBindingAdapter.loadCardImage(this.firstImage, viewModelImage1);
            this.firstImage.setOnClickListener(viewModelClickHandlerOneItem);
            ViewBindingAdapters.bindViewSize(this.secondImage, viewModelBackgroundColor);
            ImageBindingAdapter.loadCardImage(this.secondImage, viewModelImage2);
            this.secondImage.setOnClickListener(viewModelClickHandlerTwoItem);
            ViewBindingAdapters.bindViewSize(this.thirdImage, viewModelBackgroundColor);
            ImageBindingAdapter.loadCardImage(this.thirdImage, viewModelImage3);
            this.thirdImage.setOnClickListener(viewModelClickHandlerThreeItem);
            ViewBindingAdapters.bindViewSize(this.fourthImage, viewModelBackgroundColor);
            ImageBindingAdapter.loadCardImage(this.fourthImage, viewModelImage4);
            this.fourthImage.setOnClickListener(viewModelClickHandlerFourthItem);
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleText);
            this.titleText.setVisibility(viewModelTitleVisibility);
            this.tagView.setVisibility(viewModelTagVisibility);
            // The Rating from the model, null included, goes straight to the rating view.
            this.ratingView.setRating(viewModelRating);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
            this.subtitleText.setTextViewType(viewModelGetSubtitleTextType);
            this.subtitleText.setTextColorType(viewModelSubtitleGetTextColorType);
            TextViewBindingAdapter.setText(this.footerText, viewModelFooterText);
        }
        // one-time setup on the first binding pass
        if ((dirtyFlags & 0x2L) != 0) {
            // Each radius is read from that view's own resources using the same small corner
            // dimension, and the title text is clipped as well as the four images.
            ViewBindingAdapters.bindRoundRectClip(this.firstImage, this.firstImage.getResources().getDimension(R.dimen.corner_radius_small));
            ViewBindingAdapters.bindRoundRectClip(this.secondImage, this.secondImage.getResources().getDimension(R.dimen.corner_radius_small));
            ViewBindingAdapters.bindRoundRectClip(this.thirdImage, this.thirdImage.getResources().getDimension(R.dimen.corner_radius_small));
            ViewBindingAdapters.bindRoundRectClip(this.fourthImage, this.fourthImage.getResources().getDimension(R.dimen.corner_radius_small));
            ViewBindingAdapters.bindRoundRectClip(this.titleText, this.titleText.getResources().getDimension(R.dimen.corner_radius_small));
            // Attached only on a 0x2 pass. The callback reads the model at click time, so it
            // follows later setViewModel calls without being re-attached.
            this.titleText.setOnClickListener(this.clickHandler);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        SearchItemBindings viewModel = this.viewModel;

        // A tap with no model bound does nothing. sourceId is not checked because id 1 is the only
        // callback this binding creates.
        if (viewModel != null) {
            viewModel.refresh();
        }
    }
}
