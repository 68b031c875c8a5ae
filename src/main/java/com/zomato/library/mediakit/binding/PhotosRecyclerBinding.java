/*
 * Binds an AlbumListViewModel to a layout whose only tagged view is a RecyclerView. setViewModel
 * and change notifications from the observed view model set bits in dirtyFlags and request a
 * rebind. executeBindings then passes the current view model, which may be null, to
 * ViewBindingAdapters.bindRecyclerView. Only field id 0 from the view model triggers a rebind.
 */
package com.zomato.library.mediakit.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.zomato.library.mediakit.photos.photos.viewmodel.AlbumListViewModel;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;

public class PhotosRecyclerBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray sparseIncludes = null;
    public final RecyclerView recyclerView;
    @Nullable
    private AlbumListViewModel viewModel;
    /**
     * Bit 0x1 means a new view model or a change to all its fields, and 0x2 means a full
     * invalidation. The start value of -1 sets both bits.
     */
    private long dirtyFlags = -1;

    public PhotosRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // A single tagged view is expected: the RecyclerView at index 0, which is also the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, includes, sparseIncludes);
        this.recyclerView = (RecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask in executeBindings, so a full invalidation rebinds
                // the list.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 823 is accepted; other ids return false.
        if (823 == variableId) {
            setViewModel((AlbumListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AlbumListViewModel viewModel) {
        // Observes the new view model in slot 0, replacing the previous one, so its notifications
        // reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((AlbumListViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChange(AlbumListViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Any field id other than 0 returns false, so a change to a single property does not
            // rebind the list.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps changes made during binding for the next
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AlbumListViewModel viewModel = this.viewModel;
        // Either bit triggers the same call. For example, after invalidateAll, 0x2 & 0x3 is 0x2,
        // so the list is rebound even if the view model is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.bindRecyclerView(this.recyclerView, viewModel);
        }
    }
}
