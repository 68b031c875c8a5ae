/*
 * Binds a rounded-image view model to an image inside a frame: the image shows the model's
 * thumbnail URL, and clicks on it go to the model. Setting the model, or a whole-object change
 * from it, sets bit 1, and invalidateAll sets bit 2. executeBindings reloads the image on either
 * bit but attaches the click listener only on bit 2. The listener reads the current model when
 * clicked, so it keeps working after the model is swapped.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.application.zomato.newRestaurant.viewmodel.RoundedImageViewModel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;

public class RoundedImageLayoutBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final RoundedImageView roundedImage;
    private RoundedImageViewModel viewModel;
    /**
     * Bit 1 means the view model changed; bit 2 means a full invalidation.
     */
    private long mDirtyFlags;
    private final View.OnClickListener clickListener;

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // There is only one callback id here, so the id is not checked; a click with no model set
        // is dropped.
        RoundedImageViewModel roundedImageViewModel = this.viewModel;
        if (roundedImageViewModel != null) {
            roundedImageViewModel.onClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (819 != variableId) {
            return false;
        }
        setViewModel((RoundedImageViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable RoundedImageViewModel viewModel) {
        // Moves observation slot 0 to the new model, so the old one no longer triggers rebinds.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(819);
        requestRebind();
    }

    @Nullable
    public RoundedImageViewModel getViewModel() {
        return this.viewModel;
    }

    @NonNull
    public static RoundedImageLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoundedImageLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view without this layout's marker tag causes a RuntimeException that names the tag
        // it carried.
        if ("layout/layout_rounded_image_0".equals(view.getTag())) {
            return new RoundedImageLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public RoundedImageLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Two slots: 1 is the image and 0 is the root frame.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.roundedImage = (RoundedImageView) bindings[1];
        this.roundedImage.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is in the image mask 3 as well as the listener mask, so the first pass does
            // both.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    private boolean onViewModelFieldChange(RoundedImageViewModel roundedImageViewModel, int fieldId) {
        // Only id 0, a whole-model change, is handled; a single-property change returns false. A
        // new thumbnail therefore shows only if the model fires id 0 or is set again.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
            return true;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelFieldChange((RoundedImageViewModel) object, fieldId);
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RoundedImageViewModel viewModel = this.viewModel;
        String imageUrl = null;
        // A null model with bit 1 or 2 set leaves imageUrl null, and the null is still passed on
        // below.
        if (!((3 & dirtyFlags) == 0 || viewModel == null)) {
            imageUrl = viewModel.getThumbUrl();
        }
        if ((dirtyFlags & 2) != 0) {
            this.roundedImage.setOnClickListener(this.clickListener);
        }
        if ((3 & dirtyFlags) != 0) {
            // Runs for mask 3 = 2|1. Example: setViewModel sets bit 1, so the URL is read again
            // and the image reloaded.
            ViewBindingAdapters.bindImageDimensions(this.roundedImage, imageUrl, (String) null, 0.0f);
        }
    }
}
