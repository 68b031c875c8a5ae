/*
 * Binds a FrameLayout that holds a NitroOverlay and a RecyclerView, and pushes an
 * OverlayViewModel's overlay data into the overlay. The model is observed in slot 0; replacing it
 * or a change notification sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * reads getOverlay() and hands the result to NitroOverlay.setOverlayItem. Nothing is bound to the
 * RecyclerView, which is only exposed through its public field, and the inflate methods create the
 * layout together with this binding.
 */
package com.application.zomato.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.R;
import com.application.zomato.tabbed.paging.viewmodel.OverlayViewModel;

public class RecyclerviewOverlayContainerBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The RecyclerView is located by its id R.id.rv and placed at index 2 of the mapBindings
        // array; the other two views are located by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final com.zomato.ui.android.overlay.NitroOverlay overlay;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    @Nullable
    private OverlayViewModel viewModel;

    public RecyclerviewOverlayContainerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // 3 views are collected: the root frame at index 0, the overlay at 1 and the RecyclerView
        // at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.overlay = (com.zomato.ui.android.overlay.NitroOverlay) bindings[1];
        this.overlay.setTag(null);
        // This view was found by id, so unlike the two views above its tag is left as it is.
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full invalidation; it lies inside the 0x7 mask in executeBindings,
                // so the first pass always calls setOverlayItem.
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
        // Variable id 156 is the only one accepted here; other ids return false.
        if (156 == variableId) {
            setViewModel((OverlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OverlayViewModel ViewModel) {
        // Moves slot 0's observer to the new model and drops the one on the previous model.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((OverlayViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(OverlayViewModel ViewModel, int fieldId) {
        // _all sets 0x1 and property id 443 sets 0x2; both feed the same 0x7 test, so either
        // refreshes the overlay, while other ids return false and leave the view alone.
        if (fieldId == com.application.zomato.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 443) {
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
        // Taking and clearing the flags under the lock lets a change made during this pass queue
        // another rebind instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zomato.ui.android.overlay.NitroOverlayData viewModelOverlay = null;
        com.application.zomato.tabbed.paging.viewmodel.OverlayViewModel viewModel = this.viewModel;
        // dirty & 0x7 support (viewModel, viewModel.getOverlay()) != 0
        if ((dirtyFlags & 0x7L) != 0) {

                // A null model leaves viewModelOverlay null, and setOverlayItem is still called
                // with that null.
                if (viewModel != null) {
                    // read viewModel.getOverlay()
                    viewModelOverlay = viewModel.getOverlay();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.zomato.ui.android.overlay.NitroOverlay.setOverlayItem(this.overlay, viewModelOverlay);
        }
    }

    @NonNull
    public static RecyclerviewOverlayContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerviewOverlayContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.recyclerview_overlay_container and constructs this
        // binding for its root; attachToRoot has the usual LayoutInflater meaning.
        return android.databinding.DataBindingUtil.<RecyclerviewOverlayContainerBinding>inflate(inflater, R.layout.recyclerview_overlay_container, root, attachToRoot, bindingComponent);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
