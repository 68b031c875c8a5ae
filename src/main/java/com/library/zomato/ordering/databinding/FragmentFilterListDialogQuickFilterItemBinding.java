/*
 * Binds a quick-filter group row: a heading text and a list of inner filter options, fed from a
 * FilterItemViewModel and a FlowLayoutManager that callers supply separately. It uses the same
 * change-bit scheme as the full filter item binding: 1 for the view model, 2 for the layout
 * manager and 4 for a full refresh. executeBindings applies only the parts whose bits are set. It
 * has no search field or separator and reads only the view model's data and adapter.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.library.zomato.ordering.crystal.v4.view.BindableRecyclerView;
import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.FilterItemViewModel;
import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.data.AllFilterData;
import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.data.FilterInnerItemData;
import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.sort.FilterInnerItemAdapter;
import com.zomato.ui.android.layout.flowlayoutmanager.FlowLayoutManager;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

import java.util.ArrayList;

public class FragmentFilterListDialogQuickFilterItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final BindableRecyclerView list;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final NitroTextView mboundView1;

    @Nullable
    private FilterItemViewModel mVm;

    @Nullable
    private FlowLayoutManager mFilterLayoutManager;
    /**
     * Starts at -1 so every bit reads as set until the constructor's invalidateAll stores 4.
     */
    private long mDirtyFlags = -1;

    public FragmentFilterListDialogQuickFilterItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Maps three views by index: 0 is the root layout, 1 the heading text and 2 the list; the
        // casts below depend on this order.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.list = (BindableRecyclerView) bindings[2];
        this.list.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (NitroTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside both masks that executeBindings tests, 5 and 6, so one pass
            // refreshes the layout manager, adapter, items and heading.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than these two returns false and leaves the binding unchanged; a value of
        // the wrong type for either id fails the cast.
        if (826 == variableId) {
            setVm((FilterItemViewModel) variable);
        } else if (232 != variableId) {
            return false;
        } else {
            setFilterLayoutManager((FlowLayoutManager) variable);
        }
        return true;
    }

    public void setVm(@Nullable FilterItemViewModel Vm) {
        // Observes the new view model in slot 0 so its change notifications reach onFieldChange;
        // with null, nothing is observed.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(826);
        super.requestRebind();
    }

    @Nullable
    public FilterItemViewModel getVm() {
        return this.mVm;
    }

    /**
     * The layout manager is stored but not observed, so only calling this setter sets bit 2 and
     * reapplies it.
     */
    public void setFilterLayoutManager(@Nullable FlowLayoutManager filterLayoutManager) {
        this.mFilterLayoutManager = filterLayoutManager;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }

    @Nullable
    public FlowLayoutManager getFilterLayoutManager() {
        return this.mFilterLayoutManager;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVm((FilterItemViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVm(FilterItemViewModel Vm, int fieldId) {
        // Only field id 0 counts as a change of the view model; other field ids return false and
        // schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ArrayList<FilterInnerItemData> innerItemAdapterInnerDataList = null;
        String aDataCategoryName = null;
        // Reads and resets the bits in one locked step, so any setter call after this point marks
        // the binding dirty again for a later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FilterItemViewModel vm = this.mVm;
        FlowLayoutManager filterLayoutManager = this.mFilterLayoutManager;
        AllFilterData aData = null;
        FilterInnerItemAdapter innerItemAdapter = null;
        // With a null view model, or a view model whose data is null, the adapter, the item list
        // and the heading all end up null.
        if ((dirtyFlags & 5) != 0) {
            if (vm != null) {
                aData = vm.data;
            }
            if (vm != null) {
                innerItemAdapter = vm.getFilterInnerItemAdapter();
            }
            if (aData != null) {
                aDataCategoryName = aData.getCategoryName();
                innerItemAdapterInnerDataList = aData.getInnerDataList();
            }
        }
        // Here the layout manager is applied before the adapter and items of the same pass. For
        // example, after setFilterLayoutManager alone the bits are 2: 2 & 6 sets the manager,
        // while 2 & 5 is 0 and leaves the adapter, items and heading untouched.
        if ((dirtyFlags & 6) != 0) {
            this.list.setLayoutManager(filterLayoutManager);
        }
        if ((dirtyFlags & 5) != 0) {
            this.list.setAdapter(innerItemAdapter);
            this.list.setList(innerItemAdapterInnerDataList);
            TextViewBindingAdapter.setText(this.mboundView1, aDataCategoryName);
        }
    }

    @NonNull
    public static FragmentFilterListDialogQuickFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFilterListDialogQuickFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentFilterListDialogQuickFilterItemBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_filter_list_dialog_quick_filter_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFilterListDialogQuickFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFilterListDialogQuickFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent and routes through bind, so the tag check is applied.
        return bind(inflater.inflate(R.layout.fragment_filter_list_dialog_quick_filter_item, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentFilterListDialogQuickFilterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFilterListDialogQuickFilterItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout yields a binding; any other tag, or none, throws a
        // RuntimeException.
        if ("layout/fragment_filter_list_dialog_quick_filter_item_0".equals(view.getTag())) {
            return new FragmentFilterListDialogQuickFilterItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
