/*
 * Binds a food rating row (a rounded image, a title, a subtitle and a DeliveryRating widget) to a
 * FoodRatingDetails view model and a rating listener through the Android data binding runtime.
 * Each setter stores its variable, raises its bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and pushes only the
 * affected values into the views. A binding is built by a static inflate or bind call, which
 * checks the root's layout tag and maps the views by index. It then marks the initial-binding bit
 * so the first pass fills every view.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.R;

public class CrystalV4FoodRatingBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.separator, 5);
    }
    // views
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView image;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final com.zomato.ui.android.rating.DeliveryRating rating;
    @NonNull
    public final com.zomato.ui.android.SeparatorNew.NitroZSeparator separator;
    @NonNull
    public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView subtitle;
    @NonNull
    public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView title;
    // variables
    @Nullable
    private com.zomato.ui.android.rating.DeliveryRating.RatingListener mRatingCallback;
    @Nullable
    private com.library.zomato.ordering.crystal.v4.response.FoodRatingDetails mViewmodel;

    public CrystalV4FoodRatingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the root once and returns 6 slots: slots 0 to 4 come from the layout's
        // binding tags and slot 5 from sViewsWithIds. Only views filled from binding tags have
        // their tag cleared below; the separator keeps whatever tag it has.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.image = (com.makeramen.roundedimageview.RoundedImageView) bindings[1];
        this.image.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rating = (com.zomato.ui.android.rating.DeliveryRating) bindings[4];
        this.rating.setTag(null);
        this.separator = (com.zomato.ui.android.SeparatorNew.NitroZSeparator) bindings[5];
        this.subtitle = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[3];
        this.subtitle.setTag(null);
        this.title = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        // Marks the initial-binding bit so the first executeBindings pass fills every view and
        // sets the rating widget's reset flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is enough, because both the 0x6 and 0x5 masks
                // in executeBindings include it, so this one bit refreshes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (501 == variableId) {
            setRatingCallback((com.zomato.ui.android.rating.DeliveryRating.RatingListener) variable);
        }
        else if (823 == variableId) {
            setViewmodel((com.library.zomato.ordering.crystal.v4.response.FoodRatingDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRatingCallback(@Nullable com.zomato.ui.android.rating.DeliveryRating.RatingListener RatingCallback) {
        this.mRatingCallback = RatingCallback;
        synchronized(this) {
            // Bit 0x1 makes the next pass re-attach only the listener (mask 0x5) without
            // re-reading the view model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(501);
        super.requestRebind();
    }
    @Nullable
    public com.zomato.ui.android.rating.DeliveryRating.RatingListener getRatingCallback() {
        return mRatingCallback;
    }
    public void setViewmodel(@Nullable com.library.zomato.ordering.crystal.v4.response.FoodRatingDetails Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the view model, which drives the image, rating
            // and both texts through mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }
    @Nullable
    public com.library.zomato.ordering.crystal.v4.response.FoodRatingDetails getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means bits set by a setter during
            // this pass survive for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelRating = 0;
        com.zomato.ui.android.rating.DeliveryRating.RatingListener ratingCallback = mRatingCallback;
        java.lang.String viewmodelSubtitle = null;
        java.lang.String viewmodelTitle = null;
        java.lang.String viewmodelImage = null;
        com.library.zomato.ordering.crystal.v4.response.FoodRatingDetails viewmodel = mViewmodel;
        java.lang.Integer viewmodelRatingGetRating = null;

        // Mask 0x6 means the view model changed or this is the first pass. A null view model
        // leaves the image URL and both texts null, which clears them. safeUnbox turns a null
        // rating into 0, so the widget then gets setCurrentRating(0); a rating of 4 passes through
        // as 4.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.subtitle
                    viewmodelSubtitle = viewmodel.getSubtitle();
                    // read viewmodel.rating
                    viewmodelRatingGetRating = viewmodel.getRating();
                    // read viewmodel.title
                    viewmodelTitle = viewmodel.getTitle();
                    // read viewmodel.image
                    viewmodelImage = viewmodel.getImage();
                }


                // read android.databinding.ViewDataBinding.safeUnbox(viewmodel.getRating())
                viewmodelRating = android.databinding.ViewDataBinding.safeUnbox(viewmodelRatingGetRating);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.zomato.ui.android.mvvm.binding.ImageBindingAdapter.setImageUrl(this.image, viewmodelImage);
            this.rating.setCurrentRating(viewmodelRating);
            TextViewBindingAdapter.setText(this.subtitle, viewmodelSubtitle);
            TextViewBindingAdapter.setText(this.title, viewmodelTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Mask 0x5 means the listener changed or this is the first pass; a null callback is
            // passed to the widget as it is.
            this.rating.setDeliveryRatingListener(ratingCallback);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a pass carrying the initial-binding bit 0x4, so no setter call
            // re-applies it.
            this.rating.setResetAllowed(false);
        }
    }

    @NonNull
    public static CrystalV4FoodRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CrystalV4FoodRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which creates the binding for this layout;
        // attachToRoot decides whether the new views are added to root.
        return (CrystalV4FoodRatingBinding) DataBindingUtil.inflate(inflater, com.library.zomato.ordering.R.layout.crystal_v4_food_rating, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CrystalV4FoodRatingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CrystalV4FoodRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then builds the binding through the
        // tag-checked bind path.
        return bind(inflater.inflate(com.library.zomato.ordering.R.layout.crystal_v4_food_rating, null, false), bindingComponent);
    }
    @NonNull
    public static CrystalV4FoodRatingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CrystalV4FoodRatingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag for this layout. Any other view, including one with no tag,
        // fails here with a RuntimeException rather than with a bad cast or a wrong mapping later.
        if (!"layout/crystal_v4_food_rating_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CrystalV4FoodRatingBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: ratingCallback
        0x2L: viewmodel
        0x4L: initial binding
    */
}
