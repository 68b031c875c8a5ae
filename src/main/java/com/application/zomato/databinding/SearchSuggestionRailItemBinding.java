/*
 * Binds a suggestion card to a SuggestionCardViewModel: an image with aspect ratio, width, URL and
 * rounded clip, a rating view, and four text views with their texts, visibilities and one text
 * color. Each of the fourteen non-zero field ids handled in onChangeViewModel owns one dirty bit
 * from 0x2 to 0x4000. executeBindings applies a value only when its own bit, 0x1 (new model or
 * all-fields change) or 0x8000 (invalidateAll) is set. A click on the root runs through mCallback1
 * to _internalCallbackOnClick, which forwards it to the model current at click time.
 */
package com.application.zomato.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.application.zomato.R;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;

public class SearchSuggestionRailItemBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is mapped by id, so mapBindings finds every view through its binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView titleText;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView image;
    @Nullable
    private com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionCardViewModel viewModel;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final com.zomato.ui.android.CustomViews.ZRatingView ratingView;
    @NonNull
    public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView descriptionText;
    @NonNull
    public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView secondaryText;
    @NonNull
    public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView bottomText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings returns 7 views: slot 0 is the root layout, 1 the image, 2 the rating view, 3
     * the secondary text, 4 the bottom text, 5 the description text and 6 the title text; a view
     * of the wrong type in a slot fails its cast here.
     */
    public SearchSuggestionRailItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.titleText = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[6];
        this.titleText.setTag(null);
        this.image = (android.support.v7.widget.AppCompatImageView) bindings[1];
        this.image.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratingView = (com.zomato.ui.android.CustomViews.ZRatingView) bindings[2];
        this.ratingView.setTag(null);
        this.descriptionText = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[5];
        this.descriptionText.setTag(null);
        this.secondaryText = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[3];
        this.secondaryText.setTag(null);
        this.bottomText = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[4];
        this.bottomText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // mCallback1 is built just before this call, so the first pass, which attaches it to
        // rootLayout, finds it already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8000 is the only bit that applies the rounded clip and the root click
                // listener, so those two are set only after a full invalidation such as the
                // constructor's.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 823 is accepted and passed to setViewModel; any other id returns false and
     * leaves the binding unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (823 == variableId) {
            setViewModel((com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionCardViewModel viewModel) {
        // Moves the slot-0 change listener from the previous model to the new one, so only the
        // current model's notifications reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x1 re-runs every model-driven read and write, but not the 0x8000-only block, so the
            // clip and click listener set earlier stay in place.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding, itself observable, that variable 823 changed.
        notifyPropertyChanged(823);
        super.requestRebind();
    }
    /**
     * Returns the model last passed to setViewModel, or null before any was set.
     */
    @Nullable
    public com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionCardViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot; a true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionCardViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionCardViewModel viewModel, int fieldId) {
        // fieldId 0, the library's all-properties id, marks the whole model; every other known id
        // sets exactly one bit. Example: field 740 sets 0x80; among the per-value masks only
        // 0x8081 contains 0x80, so the next pass re-reads and reapplies just secondaryText's text
        // color.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 304) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 322) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 306) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 810) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 809) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 741) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 740) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 737) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 779) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 766) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 711) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 708) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 627) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 626) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // An unknown field id sets no bit and returns false, so nothing is rebound.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a notification arriving mid-pass sets new
        // bits for the following pass rather than being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCaption = null;
        java.lang.String viewModelAspectRatio = null;
        java.lang.String viewModelImageUrl = null;
        // With a null model every getter is skipped, and the views receive these defaults: null
        // strings, a null Rating, color 0 and visibility 0, which is View.VISIBLE.
        com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionCardViewModel viewModel = this.viewModel;
        java.lang.String viewModelFooter = null;
        int secondaryTextColor = 0;
        com.zomato.zdatakit.restaurant.Rating imageModel = null;
        int viewModelImageVisibility = 0;
        java.lang.String viewModelCardSubtitle = null;
        java.lang.String viewModelCardTitle = null;
        int viewModelCardTitleVisibility = 0;
        int viewModelBackgroundColor = 0;
        int viewModelFooterVisibility = 0;
        int viewModelCardSubtitleVisibility = 0;
        int captionVisibility1 = 0;

        // 0xffff covers all sixteen bits, so every read is skipped only when nothing at all is
        // dirty.
        if ((dirtyFlags & 0xffffL) != 0) {


            if (((dirtyFlags & 0xc001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.caption
                        viewModelCaption = viewModel.getCaption();
                    }
            }
            if (((dirtyFlags & 0xa001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.captionVisibility
                        captionVisibility1 = viewModel.getCaptionVisibility();
                    }
            }
            // Each mask is 0x8000 plus 0x1 plus one field bit; e.g. 0x8011 is 0x8000 | 0x10 | 0x1,
            // so field 810 on its own re-reads only getImageVisibility.
            if (((dirtyFlags & 0x8011L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.imageVisibility
                        viewModelImageVisibility = viewModel.getImageVisibility();
                    }
            }
            if (((dirtyFlags & 0x9001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.cardSubtitle
                        viewModelCardSubtitle = viewModel.getCardSubtitle();
                    }
            }
            if (((dirtyFlags & 0x8009L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.imageUrl
                        viewModelImageUrl = viewModel.getImageUrl();
                    }
            }
            if (((dirtyFlags & 0x8101L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.footer
                        viewModelFooter = viewModel.getFooter();
                    }
            }
            if (((dirtyFlags & 0x8201L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.cardTitleVisibility
                        viewModelCardTitleVisibility = viewModel.getCardTitleVisibility();
                    }
            }
            if (((dirtyFlags & 0x8401L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.cardTitle
                        viewModelCardTitle = viewModel.getCardTitle();
                    }
            }
            // The int from getBackgroundColor is later passed to bindLayoutWidth on the image,
            // under field 322's bit 0x4.
            if (((dirtyFlags & 0x8005L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.backgroundColor
                        viewModelBackgroundColor = viewModel.getBackgroundColor();
                    }
            }
            // The Rating read here feeds ratingView, whose visibility comes separately from
            // getImageVisibility under bit 0x10.
            if (((dirtyFlags & 0x8021L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.imageModel
                        imageModel = viewModel.getImageModel();
                    }
            }
            if (((dirtyFlags & 0x8041L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.footerVisibility
                        viewModelFooterVisibility = viewModel.getFooterVisibility();
                    }
            }
            // The aspect ratio string, tied to field 304's bit 0x2, goes to bindDimensionRatio on
            // the image.
            if (((dirtyFlags & 0x8003L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.aspectRatio
                        viewModelAspectRatio = viewModel.getAspectRatio();
                    }
            }
            if (((dirtyFlags & 0x8801L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.cardSubtitleVisibility
                        viewModelCardSubtitleVisibility = viewModel.getCardSubtitleVisibility();
                    }
            }
            if (((dirtyFlags & 0x8081L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.secondaryTextColor
                        secondaryTextColor = viewModel.getSecondaryTextColor();
                    }
                }
        }
        // Writes come only after all reads, each guarded by the mask its value was read under, so
        // no view is given a value this pass did not fetch.
        if ((dirtyFlags & 0xa001L) != 0) {

            this.titleText.setVisibility(captionVisibility1);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelCaption);
        }
        if ((dirtyFlags & 0x8003L) != 0) {

            ViewBindingAdapters.bindDimensionRatio((View) this.image, viewModelAspectRatio);
        }
        if ((dirtyFlags & 0x8005L) != 0) {

            ViewBindingAdapters.bindLayoutWidth(this.image, viewModelBackgroundColor);
        }
        // Neither the corner radius, taken from the corner_radius_small dimension, nor mCallback1
        // depends on the model, so this block needs only the full-invalidation bit.
        if ((dirtyFlags & 0x8000L) != 0) {

            ViewBindingAdapters.bindRoundRectClip(this.image, image.getResources().getDimension(R.dimen.corner_radius_small));
            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x8009L) != 0) {

            // Only the URL varies between passes; the other two arguments are the constants null
            // and 0.0F.
            ViewBindingAdapters.bindImageDimensions(this.image, viewModelImageUrl, (java.lang.String) null, 0.0F);
        }
        if ((dirtyFlags & 0x8011L) != 0) {

            this.ratingView.setVisibility(viewModelImageVisibility);
        }
        if ((dirtyFlags & 0x8021L) != 0) {

            this.ratingView.setRating(imageModel);
        }
        if ((dirtyFlags & 0x8801L) != 0) {

            this.descriptionText.setVisibility(viewModelCardSubtitleVisibility);
        }
        if ((dirtyFlags & 0x9001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelCardSubtitle);
        }
        if ((dirtyFlags & 0x8041L) != 0) {

            this.secondaryText.setVisibility(viewModelFooterVisibility);
        }
        if ((dirtyFlags & 0x8081L) != 0) {

            this.secondaryText.setTextColor(secondaryTextColor);
        }
        if ((dirtyFlags & 0x8101L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, viewModelFooter);
        }
        if ((dirtyFlags & 0x8201L) != 0) {

            this.bottomText.setVisibility(viewModelCardTitleVisibility);
        }
        if ((dirtyFlags & 0x8401L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.bottomText, viewModelCardTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Called by mCallback1 when the root is clicked; sourceId is not read, as this binding creates
     * only the one callback. It reads viewModel at click time, so after setViewModel clicks reach
     * the new model, and with no model a click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // local copy of the view model
        com.application.zomato.search.nitrosearchsuggestions.viewmodel.SuggestionCardViewModel viewModel = this.viewModel;
        boolean viewModelOnCardClickedJavaLangObjectNull = false;



        viewModelOnCardClickedJavaLangObjectNull = (viewModel) != (null);
        if (viewModelOnCardClickedJavaLangObjectNull) {



            viewModel.onCardClicked();
        }
    }
    /**
     * Uses the app-wide default DataBindingComponent.
     */
    @NonNull
    public static SearchSuggestionRailItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates item_search_suggestion_rail_item and returns the binding made for
     * that layout, cast here to this class.
     */
    @NonNull
    public static SearchSuggestionRailItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SearchSuggestionRailItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_search_suggestion_rail_item, root, attachToRoot, bindingComponent);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel, all fields
        flag 1 (0x2L): field 304, aspectRatio
        flag 2 (0x4L): field 322, backgroundColor
        flag 3 (0x8L): field 306, imageUrl
        flag 4 (0x10L): field 810, imageVisibility
        flag 5 (0x20L): field 809, imageModel
        flag 6 (0x40L): field 741, footerVisibility
        flag 7 (0x80L): field 740, secondaryTextColor
        flag 8 (0x100L): field 737, footer
        flag 9 (0x200L): field 779, cardTitleVisibility
        flag 10 (0x400L): field 766, cardTitle
        flag 11 (0x800L): field 711, cardSubtitleVisibility
        flag 12 (0x1000L): field 708, cardSubtitle
        flag 13 (0x2000L): field 627, captionVisibility
        flag 14 (0x4000L): field 626, caption
        flag 15 (0x8000L): invalidate all
    flag mapping end*/
}
