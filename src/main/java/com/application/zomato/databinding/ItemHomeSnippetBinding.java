/*
 * Binds a CardVisibilityViewModel to a row layout whose only dynamic part is a divider's
 * visibility. Bit 0x1 of mDirtyFlags marks a new or wholly changed view model and 0x2 marks a full
 * invalidation. Either bit makes executeBindings re-read getVisibility and apply it to the
 * divider.
 */
package com.application.zomato.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemHomeSnippetBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.view.View divider;
    // variables
    @Nullable
    private com.application.zomato.nitro.home.views.adapter.cardviewmodels.CardVisibilityViewModel viewModel;
    private long mDirtyFlags = -1L;

    public ItemHomeSnippetBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // There are two slots: 0 is the root layout and 1 is the divider.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (android.view.View) bindings[1];
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which the 0x3 mask in executeBindings still covers, so any pending
                // view model change is read as well.
                mDirtyFlags = 0x2L;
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
        // Only id 819 is accepted, and every other id returns false.
        if (819 == variableId) {
            setViewModel((com.application.zomato.nitro.home.views.adapter.cardviewmodels.CardVisibilityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.application.zomato.nitro.home.views.adapter.cardviewmodels.CardVisibilityViewModel viewModel) {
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
                return onChangeViewModel((com.application.zomato.nitro.home.views.adapter.cardviewmodels.CardVisibilityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.application.zomato.nitro.home.views.adapter.cardviewmodels.CardVisibilityViewModel viewModel, int fieldId) {
        // Only a whole-object change (field id 0) marks the view model dirty. A notification for a
        // single property id returns false and does not touch the divider.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is swapped to zero under the lock, so changes made during this pass
            // schedule a fresh one.
            mDirtyFlags = 0;
        }
        int viewModelVisibility = 0;
        com.application.zomato.nitro.home.views.adapter.cardviewmodels.CardVisibilityViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no view model, the visibility stays 0, which is View.VISIBLE, so the
                // divider is shown.
                if (viewModel != null) {
                    // read viewModel.visibility
                    viewModelVisibility = viewModel.getVisibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.divider.setVisibility(viewModelVisibility);
        }
    }
}
