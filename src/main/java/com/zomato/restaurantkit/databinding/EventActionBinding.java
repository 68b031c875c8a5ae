/*
 * Binds an ActionProvider to a LinearLayout that wraps an EventActionSnippet, copying three values
 * from the provider into the views whenever it is set or reports a whole-object change. The dirty
 * mask works like the other bindings here: setViewModel and onChangeViewModel set bit 1,
 * invalidateAll sets bit 2, and executeBindings handles both through the 3L mask. It creates no
 * click callbacks of its own; the snippet's share listener is taken directly from the provider.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.ActionProvider;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.snippets.EventActionSnippet;

public class EventActionBinding extends ViewDataBinding{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final EventActionSnippet eventActionSnippet;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with the
     * full-rebind bit 2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ActionProvider mViewModel;

    public EventActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Two views are collected: index 0 is the root LinearLayout and index 1 is the snippet.
        // Clearing their tags afterwards marks them as bound.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.eventActionSnippet = (EventActionSnippet)bindings[1];
        this.eventActionSnippet.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 819 is accepted; any other id returns false and the binding is left as
        // it was.
        if (819 == variableId) {
            this.setViewModel((ActionProvider)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable ActionProvider ViewModel) {
        // Observing the provider in slot 0 is what routes its change notifications into
        // onFieldChange and onChangeViewModel.
        this.updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((ActionProvider)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(ActionProvider object, int fieldId) {
        // Only field id 0, the whole object, triggers a rebind; notifications for single
        // properties return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the mask under the lock keeps changes made during the pass for
            // the next rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener mviewModelClickListener = null;
        int mviewModelImageCount = 0;
        int mviewModelIconRes = 0;
        ActionProvider viewModel = this.mViewModel;

        // With a null provider the locals stay at 0 and null, so the root gets 0 for its bottom
        // margin, the snippet gets visibility 0 and its share listener is cleared to null.
        if ((dirtyFlags & 3L) != 0L && viewModel != null) {
            mviewModelIconRes = viewModel.getIconRes();
            mviewModelImageCount = viewModel.getImageCount();
            mviewModelClickListener = viewModel.getClickListener();
        }

        // All three views are refreshed together whenever bit 1 or 2 is set; there is no finer
        // split because only whole-object changes are observed.
        if ((dirtyFlags & 3L) != 0L) {
            ViewBindingAdapters.bindBottomMargin(this.mboundView0, (float)mviewModelIconRes);
            this.eventActionSnippet.setVisibility(mviewModelImageCount);
            this.eventActionSnippet.setShareClickListener(mviewModelClickListener);
        }

    }
}
