/*
 * Binds a single ImageView, the root of the layout, to the logo image URL of a DiscountInfo view
 * model. setViewModel and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, and when either bit is set it loads
 * getLogoImage() into the view through ImageBindingAdapter.setImageUrl.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.zomato.restaurantkit.newRestaurant.model.DiscountInfo;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;

public class ItemImageBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 1 means a new view model was set and bit 2 means a full rebind. Starting at -1 marks
     * everything as pending until the constructor's invalidateAll replaces the value with 2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ImageView mboundView0;
    @Nullable
    private DiscountInfo mViewModel;

    public ItemImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The layout has one slot, and the root is slot 0. Its tag is cleared once mapBindings has
        // located it.
        this.mboundView0 = (ImageView) ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (156 == variableId) {
            setViewModel((DiscountInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DiscountInfo ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Zero observed fields were passed to the superclass, so changes inside the
            // DiscountInfo are not watched. Only setting a new view model marks bit 1.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String viewModelLogoImage = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DiscountInfo viewModel = this.mViewModel;
        // Mask 3 covers both bits. After setViewModel alone the flags are 1, 3 & 1 is nonzero, and
        // the image is reloaded. With a null view model the URL stays null, and the adapter is
        // still called with it.
        if ((3 & dirtyFlags) != 0 && viewModel != null) {
            viewModelLogoImage = viewModel.getLogoImage();
        }
        if ((3 & dirtyFlags) != 0) {
            ImageBindingAdapter.setImageUrl(this.mboundView0, viewModelLogoImage);
        }
    }
}
