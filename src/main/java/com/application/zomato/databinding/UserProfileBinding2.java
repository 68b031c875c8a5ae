/*
 * Wraps a single FrameLayout root and accepts a profile view model under variable id 823, storing
 * it without binding any view to it. executeBindings reads and clears the dirty bits and updates
 * no view.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.application.zomato.user.profile.viewModel.ProfileBaseViewModel;

public class UserProfileBinding2 extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = null;
        viewIds = null;
    }

    @NonNull
    public final FrameLayout frameLayout;
    private long dirtyFlags = -1L;

    public UserProfileBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // There is one slot, the FrameLayout root, found by its binding tag.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIds);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 marks a full invalidation. hasPendingBindings reports true until the next
            // executeBindings clears it.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (823 == variableId) {
            this.setViewModel((ProfileBaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ProfileBaseViewModel viewModel) {
        // This only stores the reference: it registers no observation, sets no dirty bit and
        // requests no rebind.
        this.viewModel = viewModel;
    }

    @Nullable
    private ProfileBaseViewModel viewModel;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ProfileBaseViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(ProfileBaseViewModel viewModel, int fieldId) {
        // Field id 0 sets bit 1; other ids return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags makes hasPendingBindings return false afterwards; no view depends on
        // them.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
