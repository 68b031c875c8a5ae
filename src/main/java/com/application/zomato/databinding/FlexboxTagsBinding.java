/*
 * Binds a single FlexboxLayout to an ItemListViewModel by rebuilding its children from the view
 * model's item list, using the tag item layout. setViewModel and whole-object changes set bit 0x1,
 * and invalidateAll sets 0x2. executeBindings rebinds the list when either bit is dirty. The
 * static bind methods check the root tag before building the binding.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.viewmodel.CountItemViewModel;
import com.application.zomato.newRestaurant.viewmodel.ItemListViewModel;
import com.google.android.flexbox.FlexboxLayout;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;

import java.util.List;

public class FlexboxTagsBinding extends ViewDataBinding {

    /**
     * There are no includes and no id-only views; the root is the only mapped view.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final FlexboxLayout flexboxLayout;
    // variables
    @Nullable
    private ItemListViewModel viewModel;

    /**
     * 0x1 means the view model was set or changed, 0x2 means a full refresh. The -1 start value is
     * replaced by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public FlexboxTagsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.flexboxLayout = (FlexboxLayout) bindings[0];
        this.flexboxLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 819 is the id of the "viewModel" variable
        if (819 == variableId) {
            setViewModel((ItemListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ItemListViewModel viewModel) {
        // Slot 0 follows the new view model so its property changes reach onFieldChange.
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
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((ItemListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(ItemListViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 (all properties changed) is handled; any other property id returns
            // false and causes no rebind.
            case 0: {
                synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List<CountItemViewModel> viewModelItems = null;
        ItemListViewModel viewModel = this.viewModel;

        // Both bits share mask 0x3, so any dirty state reloads the whole list. With no view model
        // the list passed on is null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.items
                viewModelItems = viewModel.getItems();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.bindListItemViews(this.flexboxLayout, viewModelItems, R.layout.layout_tag);
        }
    }

    @NonNull
    public static FlexboxTagsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FlexboxTagsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag written into the layout for this binding; any other view
        // fails fast with a RuntimeException.
        if (!"layout/layout_flexbox_tags_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FlexboxTagsBinding(bindingComponent, view);
    }
}
