/*
 * Binds a restaurant card layout of fourteen views to a RailsCardVM. The constructor locates the
 * views and schedules a first bind. setViewModel and change notifications from the view model mark
 * the binding dirty, and executeBindings later reads every getter of the view model and pushes the
 * values into the views. The bits in mDirtyFlags are the state these paths share; they are set and
 * cleared under a lock on the binding, and executeBindings works from a snapshot of them. The
 * static inflate and bind methods create instances from the item_prev_ordered_res layout.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.application.zomato.R;
import com.library.zomato.ordering.nitro.home.recyclerview.viewmodel.RailsCardVM;
import com.zomato.ui.android.CustomViews.ZRatingView;
import com.zomato.ui.android.Tags.RestaurantTag;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroIconFontTextView;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.zdatakit.restaurant.Rating;

/**
 * Keeps direct references to the layout's views so binding never searches the hierarchy; the
 * public fields are the views a caller can reach, while the mboundView fields are only written by
 * executeBindings.
 */
public class ItemPrevOrderedResBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because every view here is found through its binding tag, so no id-to-slot table is
     * needed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final NitroTextView bottomLeftText;

    @NonNull
    public final LinearLayout bottomPromoLayout;

    @NonNull
    public final NitroTextView bottomRightText;

    @NonNull
    public final NitroIconFontTextView itemOrderEta;

    @NonNull
    public final NitroIconFontTextView itemOrderTrack;

    @NonNull
    private final FrameLayout mboundView0;

    @NonNull
    private final LinearLayout mboundView1;

    @NonNull
    private final RestaurantTag mboundView11;

    @NonNull
    private final RestaurantTag mboundView12;

    @NonNull
    private final ZRatingView mboundView13;

    @NonNull
    private final RelativeLayout mboundView2;

    @NonNull
    private final ImageView mboundView3;

    @NonNull
    private final NitroTextView mboundView7;

    @NonNull
    private final NitroTextView mboundView8;

    // variables
    @Nullable
    private RailsCardVM mViewModel;

    /**
     * Builds the binding for an already inflated root; mapBindings walks the hierarchy once and
     * returns an array of 14 views indexed by the number in each view's binding tag, e.g. slot 5
     * is bottomLeftText and slot 9 is itemOrderTrack.
     */
    public ItemPrevOrderedResBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves a single observed-object slot; setViewModel registers the view model in
        // slot 0, which is why onFieldChange only handles localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.bottomLeftText = (NitroTextView) bindings[5];
        // Each tag is cleared once its view is found, so the binding markers do not stay on the
        // views.
        this.bottomLeftText.setTag(null);
        this.bottomPromoLayout = (LinearLayout) bindings[4];
        this.bottomPromoLayout.setTag(null);
        this.bottomRightText = (NitroTextView) bindings[6];
        this.bottomRightText.setTag(null);
        this.itemOrderEta = (NitroIconFontTextView) bindings[10];
        this.itemOrderEta.setTag(null);
        this.itemOrderTrack = (NitroIconFontTextView) bindings[9];
        this.itemOrderTrack.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (RestaurantTag) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (RestaurantTag) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ZRatingView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (NitroTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (NitroTextView) bindings[8];
        this.mboundView8.setTag(null);
        // Stores this binding on the root so DataBindingUtil can hand back the same instance for
        // that view later.
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the card is filled on the next pass,
        // with null and zero defaults while no view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only the full-rebind bit; any pending 0x1 is dropped, and executeBindings still
        // rebinds all values because it tests 0x3, which matches either bit.
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings has not yet consumed a change, whether it came
            // from setViewModel, a view model notification or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 819 is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (819 == variableId) {
            setViewModel((RailsCardVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RailsCardVM ViewModel) {
        // Moves the slot 0 registration to the new view model, so only its notifications reach
        // onFieldChange from now on.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only the view-model bit, so the next pass rebinds every view-model value but
            // skips the corner clip, which runs only for 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 819 changed, then schedules
        // executeBindings rather than updating views here.
        notifyPropertyChanged(819);
        super.requestRebind();
    }
    @Nullable
    public RailsCardVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((RailsCardVM) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true makes the base class schedule a rebind; a notification for a single property
     * id returns false and leaves the views as they are, so the view model must signal a
     * whole-object change to refresh this card.
     */
    private boolean onChangeViewModel(RailsCardVM ViewModel, int fieldId) {
        // field id 0 means the whole view model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags together under the lock means a change that arrives while
        // views are being updated sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Every value starts as null or 0 and keeps it when the view model is null, so the views
        // are reset instead of showing a previous card.
        android.text.SpannableStringBuilder viewModelBottomLeftText = null;
        java.lang.Integer viewModelResPromoVisibility = null;
        int viewModelPromoVisibility = 0;
        java.lang.String viewModelRightFooterText = null;
        java.lang.String viewModelResName = null;
        float[] viewModelLeftFooterIconSizes = null;
        android.text.SpannableStringBuilder viewModelBottomRightText = null;
        android.view.View.OnClickListener viewModelClickListener = null;
        java.lang.Integer viewModelLeftFooterTextColor = null;
        int viewModelExclusiveTextVisibility = 0;
        java.lang.String viewModelDescription = null;
        java.lang.String[] viewModelLeftFooterIconValues = null;
        float[] viewModelRightFooterIconSizes = null;
        Rating viewModelRating = null;
        int viewModelBottomLeftTextFeedback = 0;
        java.lang.String viewModelLeftFooterText = null;
        int viewModelBottomLeftTextDashColor = 0;
        java.lang.String viewModelExclusiveText = null;
        int viewModelCardWidth = 0;
        int viewModelBottomLeftTextBackground = 0;
        int viewModelBottomRightTextBackground = 0;
        java.lang.String[] viewModelRightFooterIconValues = null;
        java.lang.String viewModelResImageURL = null;
        int viewModelImageHeight = 0;
        float[] viewModelBottomLeftTextRadii = null;
        java.lang.Integer viewModelRightFooterTextColor = null;
        int viewModelRatingVisibility = 0;
        int viewModelBottomPromoVisibility = 0;
        int[] viewModelRightFooterIconColors = null;
        int viewModelItemOrderEtaTextColor = 0;
        int[] viewModelLeftFooterIconColors = null;
        int viewModelItemOrderTrackTextColor = 0;
        com.library.zomato.ordering.nitro.home.recyclerview.viewmodel.RailsCardVM viewModel = mViewModel;
        java.lang.String viewModelPromo = null;

        // Either bit means every view-model value is reread; changes are not tracked per property.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model no getter is called and the defaults above flow into the
                // views.
                if (viewModel != null) {
                    // read viewModel.resPromoVisibility
                    viewModelResPromoVisibility = viewModel.getResPromoVisibility();
                    // read viewModel.rightFooterTextColor
                    viewModelRightFooterTextColor = viewModel.getRightFooterTextColor();
                    // read viewModel.leftFooterTextColor
                    viewModelLeftFooterTextColor = viewModel.getLeftFooterTextColor();
                    // read viewModel.getBottomLeftTextFeedback()
                    viewModelBottomLeftTextFeedback = viewModel.getBottomLeftTextFeedback();
                    // read viewModel.getBottomRightTextBackground()
                    viewModelBottomRightTextBackground = viewModel.getBottomRightTextBackground();
                    // read viewModel.exclusiveTextVisibility
                    viewModelExclusiveTextVisibility = viewModel.getExclusiveTextVisibility();
                    // read viewModel.rightFooterIconValues
                    viewModelRightFooterIconValues = viewModel.getRightFooterIconValues();
                    // read viewModel.leftFooterIconSizes
                    viewModelLeftFooterIconSizes = viewModel.getLeftFooterIconSizes();
                    // read viewModel.getPromoVisibility()
                    viewModelPromoVisibility = viewModel.getPromoVisibility();
                    // read viewModel.leftFooterIconValues
                    viewModelLeftFooterIconValues = viewModel.getLeftFooterIconValues();
                    // read viewModel.getBottomLeftTextBackground()
                    viewModelBottomLeftTextBackground = viewModel.getBottomLeftTextBackground();
                    // read viewModel.rightFooterText
                    viewModelRightFooterText = viewModel.getRightFooterText();
                    // read viewModel.getBottomRightText()
                    viewModelBottomRightText = viewModel.getBottomRightText();
                    // read viewModel.getImageHeight()
                    viewModelImageHeight = viewModel.getImageHeight();
                    // read viewModel.bottomLeftTextRadii
                    viewModelBottomLeftTextRadii = viewModel.getBottomLeftTextRadii();
                    // read viewModel.getBottomLeftTextDashColor()
                    viewModelBottomLeftTextDashColor = viewModel.getBottomLeftTextDashColor();
                    // read viewModel.exclusiveText
                    viewModelExclusiveText = viewModel.getExclusiveText();
                    // read viewModel.resName
                    viewModelResName = viewModel.getResName();
                    // read viewModel.ratingVisibility
                    viewModelRatingVisibility = viewModel.getRatingVisibility();
                    // read viewModel.leftFooterText
                    viewModelLeftFooterText = viewModel.getLeftFooterText();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.rightFooterIconSizes
                    viewModelRightFooterIconSizes = viewModel.getRightFooterIconSizes();
                    // read viewModel.promo
                    viewModelPromo = viewModel.getPromo();
                    // read viewModel.getBottomLeftText
                    viewModelBottomLeftText = viewModel.getBottomLeftText();
                    // read viewModel.<get>clickListener
                    viewModelClickListener = viewModel.getClickListener();
                    // read viewModel.getCardWidth()
                    viewModelCardWidth = viewModel.getCardWidth();
                    // read viewModel.resImageURL
                    viewModelResImageURL = viewModel.getResImageURL();
                    // read viewModel.rightFooterIconColors
                    viewModelRightFooterIconColors = viewModel.getRightFooterIconColors();
                    // read viewModel.leftFooterIconColors
                    viewModelLeftFooterIconColors = viewModel.getLeftFooterIconColors();
                    // read viewModel.rating
                    viewModelRating = viewModel.getRating();
                }


                // read safeUnbox(viewModel.resPromoVisibility)
                viewModelBottomPromoVisibility = ViewDataBinding.safeUnbox(viewModelResPromoVisibility);
                // read safeUnbox(viewModel.rightFooterTextColor)
                viewModelItemOrderEtaTextColor = ViewDataBinding.safeUnbox(viewModelRightFooterTextColor);
                // read safeUnbox(viewModel.leftFooterTextColor)
                viewModelItemOrderTrackTextColor = ViewDataBinding.safeUnbox(viewModelLeftFooterTextColor);
        }

        // The same 0x3 test as above, so values are read and applied in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {

                // bottomLeftText gets its text, then bindViewRange shapes its background from the
                // background colour, radii, dash colour and feedback values.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.bottomLeftText, viewModelBottomLeftText);
                ViewBindingAdapters.bindViewRange(this.bottomLeftText, viewModelBottomLeftTextBackground, viewModelBottomLeftTextRadii, viewModelBottomLeftTextDashColor, viewModelBottomLeftTextFeedback);
                // resPromoVisibility is an Integer; safeUnbox turned null into 0, which is
                // View.VISIBLE, so a null value shows the promo layout.
                this.bottomPromoLayout.setVisibility(viewModelBottomPromoVisibility);
                // The colour becomes a ColorDrawable, so the default 0 gives a transparent
                // background.
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomRightText, android.databinding.adapters.Converters.convertColorToDrawable(viewModelBottomRightTextBackground));
                android.databinding.adapters.TextViewBindingAdapter.setText(this.bottomRightText, viewModelBottomRightText);
                // A null right footer colour was unboxed to 0, a fully transparent text colour;
                // the same holds for the left footer colour on itemOrderTrack.
                this.itemOrderEta.setTextColor(viewModelItemOrderEtaTextColor);
                // The ETA view takes the right footer text, icon values, colours and sizes, while
                // itemOrderTrack below takes the left footer set.
                ViewBindingAdapters.bindIconFontText(this.itemOrderEta, viewModelRightFooterText, viewModelRightFooterIconValues, viewModelRightFooterIconColors, viewModelRightFooterIconSizes, true);
                this.itemOrderTrack.setTextColor(viewModelItemOrderTrackTextColor);
                ViewBindingAdapters.bindIconFontText(this.itemOrderTrack, viewModelLeftFooterText, viewModelLeftFooterIconValues, viewModelLeftFooterIconColors, viewModelLeftFooterIconSizes, true);
                // The listener goes on the root frame, so the whole card is the touch target; a
                // null listener replaces any earlier one.
                this.mboundView0.setOnClickListener(viewModelClickListener);
                // The card width is applied to the inner linear layout, not to the root frame.
                ViewBindingAdapters.bindLayoutWidth(this.mboundView1, viewModelCardWidth);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelExclusiveText);
                this.mboundView11.setVisibility(viewModelExclusiveTextVisibility);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelPromo);
                this.mboundView12.setVisibility(viewModelPromoVisibility);
                this.mboundView13.setVisibility(viewModelRatingVisibility);
                this.mboundView13.setRating(viewModelRating);
                // The image container and the image get the same height value, e.g. both 0 when no
                // view model is set, so they stay the same size.
                ViewBindingAdapters.bindLayoutHeight(this.mboundView2, viewModelImageHeight);
                ViewBindingAdapters.bindLayoutHeight(this.mboundView3, viewModelImageHeight);
                ViewBindingAdapters.bindImageDimensions(this.mboundView3, viewModelResImageURL, null, 0);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelResName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelDescription);
        }
        // Runs only on a full invalidation (construction or invalidateAll) because the radius
        // comes from a dimension resource, not the view model; setViewModel sets only 0x1, so this
        // block is skipped on ordinary updates.
        if ((dirtyFlags & 0x2L) != 0) {

                // getDimension returns the radius already scaled to pixels for the device's
                // density.
                ViewBindingAdapters.bindRoundRectClip(this.mboundView3, this.mboundView3.getResources().getDimension(R.dimen.corner_radius_small));
        }
    }

    @NonNull
    public static ItemPrevOrderedResBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent when the caller gives none.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPrevOrderedResBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root only when attachToRoot is
        // true, and returns the binding for the layout's root view.
        return (ItemPrevOrderedResBinding) android.databinding.DataBindingUtil.inflate(inflater, com.library.zomato.ordering.R.layout.item_prev_ordered_res, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPrevOrderedResBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPrevOrderedResBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with no parent means the root's XML layout params are not resolved against any
        // container; the view is then bound directly.
        return bind(inflater.inflate(com.library.zomato.ordering.R.layout.item_prev_ordered_res, null, false), bindingComponent);
    }

    @NonNull
    public static ItemPrevOrderedResBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPrevOrderedResBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must be this layout's marker string; any other view fails with a
        // RuntimeException that shows the tag found, before any view is cast.
        if (!"layout/item_prev_ordered_res_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPrevOrderedResBinding(bindingComponent, view);
    }

    // 0x1: view model changed, 0x2: everything needs rebinding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
