/*
 * The data-binding class for the Gold unlock layout. The constructor maps six views, three of them
 * by id, then `invalidateAll` marks everything dirty and requests a rebind. `setViewModel` and
 * `onFieldChange` OR bits into `dirtyFlags` under a lock. `executeBindings` takes and clears those
 * bits, then pushes the presenter's list config to the recycler, attaches its support view to the
 * bottom sheet and sets the overlay's data.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.application.zomato.R;
import com.application.zomato.red.nitro.unlockflow.list.UnlockPresenter;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;

/**
 * Binds the Gold unlock screen (activity_gold_unlock) to its UnlockPresenter: the list, the
 * full-screen overlay and the help sheet at the bottom. Dirty bits: 0x1 view model replaced, 0x2
 * its overlayData (443) changed, 0x4 everything.
 */
public class ActivityGoldUnlockBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to indices in the bindings array; indices 0 to 2 are the views whose tags
        // the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.bottom_sheet, 3);
    }

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final NitroOverlay overlay;
    @NonNull
    public final FrameLayout bottomSheet;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Toolbar toolbar;
    @Nullable
    private UnlockPresenter viewModel;
    /**
     * -1 only until the constructor's `invalidateAll` sets 0x4.
     */
    private long dirtyFlags = -1L;

    public ActivityGoldUnlockBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot: the view model, at local field id 0.
        super(bindingComponent, root, 1);
        // 6 is the number of views mapped, indices 0 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.overlay = (NitroOverlay) bindings[2];
        this.overlay.setTag(null);
        this.bottomSheet = (FrameLayout) bindings[3];
        this.appBar = (AppBarLayout) bindings[4];
        this.toolbar = (Toolbar) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is inside both masks checked in `executeBindings` (7 and 5), so every branch
            // runs.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 819 is the id of the `viewModel` variable; any other id is refused with false.
        if (819 == variableId) {
            setViewModel((UnlockPresenter) variable);
            return true;
        }
        return false;
    }

    @Nullable
    public UnlockPresenter getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable UnlockPresenter viewModel) {
        // Observing the presenter in slot 0 makes its property changes arrive in `onFieldChange`
        // as local field 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 means the whole object changed and 443 means only the overlay changed; any other
        // field is ignored and causes no rebind.
        if (localFieldId != 0) return false;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 443) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so changes arriving during binding set
        // fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UnlockPresenter viewModel = this.viewModel;
        NitroOverlayData overlayData = null;
        // Mask 7 matches any bit, so the overlay data is read on every change.
        if ((dirtyFlags & 7) != 0 && viewModel != null) {
            overlayData = viewModel.getOverlayData();
        }
        // Mask 5 skips an overlay-only change. `dirtyFlags` 0x2 gives 2 & 5 = 0, so the list is
        // left alone while 2 & 7 still updates the overlay.
        if ((dirtyFlags & 5) != 0 && viewModel != null) {
            ViewBindingAdapters.bindRecyclerViewConfig(this.recyclerView, viewModel);
            // the help sheet (close, help, a call-back, chat) the model's supportView holds
            if (viewModel.getSupportView().getParent() == null) {
                // A view may have only one parent, so the support view is added just once, however
                // often the binding reruns.
                this.bottomSheet.addView(viewModel.getSupportView());
            }
        }
        if ((dirtyFlags & 7) != 0) {
            // With no view model, `overlayData` stays null and the overlay is given null.
            NitroOverlay.setOverlayItem(this.overlay, overlayData);
        }
    }
}
