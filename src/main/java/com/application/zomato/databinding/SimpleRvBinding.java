/*
 * Binds a layout made of a frame, a video container and an overlay to one observed
 * RecyclerViewContract. Replacing the model (bit 0x1) or a full invalidation (bit 0x4) reads the
 * overlay data again and rebinds the container with the model. The model's one tracked property,
 * field id 443, sets bit 0x2 and refreshes only the overlay.
 */
package com.application.zomato.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class SimpleRvBinding
        extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id; all three are found by binding tag and have that tag
        // cleared.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.zomato.ui.android.overlay.NitroOverlay overlay;
    @NonNull
    public final android.widget.FrameLayout rootContainer;
    @NonNull
    public final com.library.zomato.ordering.video.toro.widget.Container videoContainer;
    // variables
    @Nullable
    private com.zomato.ui.android.simpleRvActivity.RecyclerViewContract viewModel;

    public SimpleRvBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the count of observed local fields, here the single view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.overlay = (com.zomato.ui.android.overlay.NitroOverlay) bindings[2];
        this.overlay.setTag(null);
        this.rootContainer = (android.widget.FrameLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.videoContainer = (com.library.zomato.ordering.video.toro.widget.Container) bindings[1];
        this.videoContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks used by executeBindings, so this refreshes the overlay and
                // the container. It also replaces the all-ones start value of mDirtyFlags.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false without changing anything.
        if (819 == variableId) {
            setViewModel((com.zomato.ui.android.simpleRvActivity.RecyclerViewContract) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zomato.ui.android.simpleRvActivity.RecyclerViewContract viewModel) {
        // Registering under local id 0 makes the model's property changes arrive in onFieldChange
        // and replaces any earlier registration.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((com.zomato.ui.android.simpleRvActivity.RecyclerViewContract) object, fieldId);
        }
        return false;
    }
    // field ids are the generated BR ids of the observed properties
    private boolean onViewModelChange(com.zomato.ui.android.simpleRvActivity.RecyclerViewContract ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 443) {
            // Example: field 443 sets 0x2. In executeBindings 0x2 & 0x7 is nonzero but 0x2 & 0x5
            // is zero, so only the overlay refreshes and the container is not rebound.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so updates arriving during the pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null when no model is set, and that null is passed to the overlay.
        com.zomato.ui.android.overlay.NitroOverlayData overlayModel = null;

        com.zomato.ui.android.simpleRvActivity.RecyclerViewContract viewModel = this.viewModel;
        if ((dirtyFlags & 0x7L) != 0) {
                if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        overlayModel = viewModel.getOverlayData();
                    }
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.zomato.ui.android.overlay.NitroOverlay.setOverlayItem(this.overlay, overlayModel);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The container receives the whole model rather than a single property, so it is
            // rebound only on bit 0x1 or 0x4.
            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindRecyclerView(this.videoContainer, viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.overlayData
        flag 2 (0x4L): null
    flag mapping end*/
}
