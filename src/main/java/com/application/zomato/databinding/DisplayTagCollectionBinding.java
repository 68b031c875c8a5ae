/*
 * Binds a TrendingListViewModel's item list into a FlexboxLayout by passing the list and the
 * layout_display_tag item layout to bindListItemViews. Setting the view model, or a whole-object
 * change notification from it, marks dirty bit 1, and invalidateAll marks bit 2. requestRebind
 * then schedules executeBindings, which clears the bits and rebuilds the tag views if either bit
 * was set. The view model is observed under local field id 0, so its notifications come back
 * through onFieldChange.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.R;
import com.application.zomato.search.trending.ui2.TrendingItemViewModel;
import com.application.zomato.search.trending.ui2.TrendingListViewModel;
import com.google.android.flexbox.FlexboxLayout;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;

import java.util.List;

public class DisplayTagCollectionBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Pending-work bitmask: 1 means the view model was replaced or sent a whole-object change, and
     * 2 means a full rebind was requested.
     */
    private long dirtyFlags;
    @NonNull
    private final FlexboxLayout tagsLayout;
    @Nullable
    private TrendingListViewModel viewModel;

    @NonNull
    public static DisplayTagCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DisplayTagCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DisplayTagCollectionBinding) DataBindingUtil.inflate(inflater, R.layout.layout_display_tag_collection, root, attachToRoot, bindingComponent);
    }

    public DisplayTagCollectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // All bits stay set until invalidateAll below replaces them with the full-rebind bit.
        this.dirtyFlags = -1;
        // There is one bound view, and index 0 is the root FlexboxLayout; its tag is cleared after
        // the lookup.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.tagsLayout = (FlexboxLayout) bindings[0];
        this.tagsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 823 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (823 == variableId) {
            setViewModel((TrendingListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TrendingListViewModel ViewModel) {
        // Moves the change registration at local field id 0 from any previous view model to this
        // one; passing null only drops the old registration.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Nullable
    public TrendingListViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChange((TrendingListViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onViewModelChange(TrendingListViewModel TrendingListViewModel, int fieldId) {
        // Only the whole-object notification (field id 0) dirties the binding; specific property
        // ids return false, so they schedule no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        List<TrendingItemViewModel> items = null;
        // The bits are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TrendingListViewModel viewModel = this.viewModel;
        long j = dirtyFlags & 3;
        // Mask 3 covers both bits; with no view model, items stays null and that null is still
        // passed to the adapter whenever a bit is pending.
        if (!(j == 0 || viewModel == null)) {
            items = viewModel.getItems();
        }
        if (j != 0) {
            ViewBindingAdapters.bindListItemViews(this.tagsLayout, items, R.layout.layout_display_tag);
        }
    }
}
