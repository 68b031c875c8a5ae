/*
 * Holds the recycler view of a horizontal list layout together with a SavedStateAdapterProvider
 * variable. The provider is only stored and returned: nothing here observes it or applies it to
 * the recycler view, so executeBindings just clears the dirty flags. Instances come from inflate,
 * which inflates the layout without a parent and passes it to bind for the tag check.
 */
package com.zomato.ui.android.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import com.application.zomato.R;
import com.zomato.ui.android.BR;
import com.zomato.ui.android.RecyclerView.ZTouchInterceptRecyclerView;
import com.zomato.ui.android.mvvm.item.SavedStateAdapterProvider;

public class ItemHorizontalRvListBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ZTouchInterceptRecyclerView recyclerView;
    private long mDirtyFlags = -1;
    private SavedStateAdapterProvider mData;

    public ItemHorizontalRvListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 means no observable fields are registered, so onFieldChange receives no events.
        super(bindingComponent, root, 0);
        // The recycler view is the layout's only bound view and also its root, at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (ZTouchInterceptRecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.viewModel is the id of the data variable, the same id the footer binding accepts.
        if (BR.viewModel == variableId) {
            setData((SavedStateAdapterProvider) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable SavedStateAdapterProvider Data) {
        // No dirty bit is set and no rebind is requested, since no view reads the provider.
        this.mData = Data;
    }

    @Nullable
    public SavedStateAdapterProvider getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because there is no observed field to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags makes hasPendingBindings return false; no view is written.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemHorizontalRvListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHorizontalRvListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with a null parent and left unattached, so no parent layout parameters are
        // applied. bind then checks the root tag.
        return bind(inflater.inflate(R.layout.item_horizontal_rv_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemHorizontalRvListBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHorizontalRvListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the root tag is layout/item_horizontal_rv_list_0.
        if (!"layout/item_horizontal_rv_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHorizontalRvListBinding(bindingComponent, view);
    }
}
