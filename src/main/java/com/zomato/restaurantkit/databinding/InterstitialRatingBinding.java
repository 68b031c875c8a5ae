/*
 * Keeps one InterstitialRatingBlock in step with a RatingBarItemViewModel. Setting the view model,
 * or a property-change notice from it, sets bits in dirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, reads only the getters whose bits are set and
 * pushes those values to the rating block. Bit 0x1 stands for the whole view model, 0x2 to 0x10
 * for single properties and 0x20 for a full invalidate. Each mask tested in executeBindings
 * therefore joins one property bit with 0x1 and 0x20.
 */
package com.zomato.restaurantkit.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zomato.restaurantkit.newRestaurant.viewmodel.RatingBarItemViewModel;

public class InterstitialRatingBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.zomato.ui.android.rating.InterstitialRatingBlock ratingBlock;
    // variables
    @Nullable
    private RatingBarItemViewModel viewModel;
    /**
     * Holds the pending-update bits, guarded by synchronized(this). The constructor's
     * invalidateAll call overwrites the initial -1 with 0x20 before any binding runs.
     */
    private long dirtyFlags = -1;

    public InterstitialRatingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 is the number of observable fields tracked, here only the view model as
        // local field id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.ratingBlock = (com.zomato.ui.android.rating.InterstitialRatingBlock) bindings[0];
        this.ratingBlock.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask tested in executeBindings, so a full invalidate rewrites all
            // four block properties.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 156 is the only variable id this binding accepts; any other id returns false, so the
        // caller can tell the variable was not applied.
        if (156 == variableId) {
            setViewModel((RatingBarItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RatingBarItemViewModel viewModel) {
        // Registers the new model as observed field 0 in place of any earlier one, so its later
        // property notices reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((RatingBarItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each notified field id to one dirty bit and returns true to have a rebind scheduled: 0
     * (all properties) sets 0x1, 833 sets 0x2 for item width, 285 sets 0x4 for spacing, 367 sets
     * 0x8 for bottom margin and 506 sets 0x10 for rating value. Unknown ids return false and
     * change nothing.
     */
    private boolean onChangeViewModel(RatingBarItemViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 833) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 285) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 367) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 506) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so a notice that arrives while binding sets
        // fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults are what the block receives when the view model is null.
        float viewModelRatingValue = 0f;
        int viewModelSpacing = 0;
        int viewModelBottomMargin = 0;
        com.zomato.restaurantkit.newRestaurant.viewmodel.RatingBarItemViewModel viewModel = this.viewModel;
        int viewModelItemWidth = 0;

        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        //read viewModel.ratingValue
                        viewModelRatingValue = viewModel.getRatingValue();
                    }
            }

            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        //read viewModel.bottomMargin
                        viewModelBottomMargin = viewModel.getBottomMargin();
                    }
            }

            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        //read viewModel.spacing
                        viewModelSpacing = viewModel.getSpacing();
                    }
            }

            // Example: a width notice alone leaves 0x2. 0x2 & 0x23 is nonzero while 0x2 & 0x25,
            // 0x29 and 0x31 are zero, so only the item width is read and applied.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (viewModel != null) {
                        //read viewModel.itemWidth
                        viewModelItemWidth = viewModel.getItemWidth();
                    }
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.ratingBlock.setInterstitialBlockMinWidth(viewModelItemWidth);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.ratingBlock.setInterstitialBlockMinHeight(viewModelSpacing);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The bottomMargin value is applied as the block's end margin through a shared binding
            // adapter.
            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindMarginEnd(this.ratingBlock, viewModelBottomMargin);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.ratingBlock.setInterstitialRating(viewModelRatingValue);
        }
    }
}
