/*
 * Binds a layout with a title, a subtitle, a rating widget, an image and a separator to two
 * variables: a rating listener and a DeliveryRatingDetails view model. Each setter stores its
 * value, sets its own dirty bit, notifies the property change and requests a rebind.
 * executeBindings later copies and clears the bits under the object lock. It then pushes to the
 * views only the values whose bit, or the invalidate-all bit 0x4, is set. bind accepts a view only
 * if its root tag names this layout.
 */
package com.library.zomato.ordering.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.facebook.login.R;

public class CrystalV4RiderRatingBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(com.application.zomato.R.id.separator, 5);
    }
    // views
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView image;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final com.zomato.ui.android.rating.RunnrDeliveryRating rating;
    @NonNull
    public final com.zomato.ui.android.SeparatorNew.NitroZSeparator separator;
    @NonNull
    public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView subtitle;
    @NonNull
    public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView title;
    // variables
    @Nullable
    private com.zomato.ui.android.rating.RunnrDeliveryRating.DeliveryRatingListener mRatingCallback;
    @Nullable
    private com.library.zomato.ordering.crystal.v4.response.DeliveryRatingDetails mViewmodel;

    /**
     * mapBindings fills six slots: 0 is the root, 1 title, 2 subtitle and 3 rating are found by
     * their binding tags, and 4 and 5 are found through sViewsWithIds. The tags on the bound views
     * are cleared once they have been mapped. The final invalidateAll makes the first
     * executeBindings push every value.
     */
    public CrystalV4RiderRatingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.image = (com.makeramen.roundedimageview.RoundedImageView) bindings[4];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rating = (com.zomato.ui.android.rating.RunnrDeliveryRating) bindings[3];
        this.rating.setTag(null);
        this.separator = (com.zomato.ui.android.SeparatorNew.NitroZSeparator) bindings[5];
        this.subtitle = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[2];
        this.subtitle.setTag(null);
        this.title = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 is part of every mask in executeBindings
                // and so already covers the other bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the invalidate-all bit set by the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes id 501 to the listener and id 823 to the view model; any other id changes nothing
        // and returns false.
        if (501 == variableId) {
            setRatingCallback((com.zomato.ui.android.rating.RunnrDeliveryRating.DeliveryRatingListener) variable);
        }
        else if (823 == variableId) {
            setViewmodel((com.library.zomato.ordering.crystal.v4.response.DeliveryRatingDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The views are not touched here; the listener reaches the rating widget only when
     * executeBindings runs after the requested rebind.
     */
    public void setRatingCallback(@Nullable com.zomato.ui.android.rating.RunnrDeliveryRating.DeliveryRatingListener RatingCallback) {
        this.mRatingCallback = RatingCallback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(501);
        super.requestRebind();
    }
    @Nullable
    public com.zomato.ui.android.rating.RunnrDeliveryRating.DeliveryRatingListener getRatingCallback() {
        return this.mRatingCallback;
    }
    /**
     * Sets bit 0x2, which drives the title, the subtitle and the rating value together.
     */
    public void setViewmodel(@Nullable com.library.zomato.ordering.crystal.v4.response.DeliveryRatingDetails Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }
    @Nullable
    public com.library.zomato.ordering.crystal.v4.response.DeliveryRatingDetails getViewmodel() {
        return this.mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step means a setter that runs during this
        // pass sets its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelRating = 0;
        com.zomato.ui.android.rating.RunnrDeliveryRating.DeliveryRatingListener ratingCallback = mRatingCallback;
        com.library.zomato.ordering.crystal.v4.response.DeliveryRatingDetails viewmodel = mViewmodel;
        java.lang.Integer viewmodelRatingBoxed = null;
        java.lang.String viewmodelSubtitle = null;
        java.lang.String viewmodelTitle = null;

        // 0x6 is the view-model bit 0x2 plus the invalidate-all bit 0x4. For example, after only
        // setRatingCallback the flags are 0x1, so this block and the text updates below are
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null view model, all three values stay null.
                if (viewmodel != null) {
                    // read viewmodel.subtitle
                    viewmodelSubtitle = viewmodel.getSubtitle();
                    // read viewmodel.rating
                    viewmodelRatingBoxed = viewmodel.getRating();
                    // read viewmodel.title
                    viewmodelTitle = viewmodel.getTitle();
                }

                // safeUnbox turns a null Integer into 0, so a missing rating is shown as 0.
                viewmodelRating = android.databinding.ViewDataBinding.safeUnbox(viewmodelRatingBoxed);
        }
        // Runs even when the view model is null, so the texts are then set to null and the rating
        // to 0.
        if ((dirtyFlags & 0x6L) != 0) {

            this.rating.setCurrentRating(viewmodelRating);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewmodelSubtitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewmodelTitle);
        }
        // 0x5 is the listener bit 0x1 plus 0x4, so a call to setViewmodel alone (0x2) leaves the
        // listener as it is.
        if ((dirtyFlags & 0x5L) != 0) {

            this.rating.setDeliveryRatingListener(ratingCallback);
        }
    }

    @NonNull
    public static CrystalV4RiderRatingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4RiderRatingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<CrystalV4RiderRatingBinding>inflate(inflater, com.library.zomato.ordering.R.layout.crystal_v4_rider_rating, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CrystalV4RiderRatingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4RiderRatingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and without attaching it, then hands the view to bind
        // for the tag check.
        return bind(inflater.inflate(com.library.zomato.ordering.R.layout.crystal_v4_rider_rating, null, false), bindingComponent);
    }

    @NonNull
    public static CrystalV4RiderRatingBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CrystalV4RiderRatingBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Data binding writes this tag on the root of this layout, so a view from any other layout
        // is rejected with the tag it actually carries.
        if (!"layout/crystal_v4_rider_rating_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CrystalV4RiderRatingBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ratingCallback
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
