/*
 * Binds one filter group row in a filter dialog: a heading text, a search field, a list of inner
 * filter options and a separator. The row is driven by a FilterItemViewModel plus a RecyclerView
 * layout manager that callers supply separately. Setters and observed view-model changes record
 * what changed as bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the object lock and pushes only the affected values into the views. The static
 * inflate and bind methods create an instance only for a root view that carries this layout's tag.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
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
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.editText.SecondarySearchEditText;

import java.util.ArrayList;

public class FragmentFilterListDialogFilterItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final SecondarySearchEditText etSearch;

    @NonNull
    public final BindableRecyclerView list;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final NitroTextView mboundView1;

    @Nullable
    private FilterItemViewModel mVm;

    @Nullable
    private RecyclerView.LayoutManager mFilterLayoutManager;
    /**
     * Change bits: 1 means the view model changed, 2 the layout manager and 4 a full refresh.
     * Starting at -1 sets every bit, so hasPendingBindings reports true even before the
     * constructor's invalidateAll replaces the value with 4.
     */
    private long mDirtyFlags = -1;

    @NonNull
    public final NitroZSeparator separator;

    public FragmentFilterListDialogFilterItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, which setVm uses for the view model as slot 0.
        super(bindingComponent, root, 1);
        // Collects the layout's five views by index, and the casts below must match that index
        // order: 0 root, 1 heading, 2 search field, 3 list, 4 separator.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etSearch = (SecondarySearchEditText) bindings[2];
        this.etSearch.setTag(null);
        this.list = (BindableRecyclerView) bindings[3];
        this.list.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (NitroTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.separator = (NitroZSeparator) bindings[4];
        this.separator.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills all views, including the
        // list's layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 4 alone is enough: both masks used in
            // executeBindings, 5 and 6, include bit 4.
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
        // Only these two ids are handled; any other id returns false without changing anything,
        // and a value of the wrong type for either id fails the cast.
        if (826 == variableId) {
            setVm((FilterItemViewModel) variable);
        } else if (232 != variableId) {
            return false;
        } else {
            setFilterLayoutManager((RecyclerView.LayoutManager) variable);
        }
        return true;
    }

    public void setVm(@Nullable FilterItemViewModel Vm) {
        // Moves the change observer from the previous view model to this one in slot 0, so its
        // later notifications reach onFieldChange; with null, no view model is observed.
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
     * The layout manager is stored but not observed, so only this setter sets bit 2, and changes
     * made inside the manager never trigger a rebind.
     */
    public void setFilterLayoutManager(@Nullable RecyclerView.LayoutManager filterLayoutManager) {
        this.mFilterLayoutManager = filterLayoutManager;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(232);
        super.requestRebind();
    }

    @Nullable
    public RecyclerView.LayoutManager getFilterLayoutManager() {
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

    /**
     * Only a notification with field id 0 marks the view model dirty and returns true. Any other
     * field id is ignored, so the values read through getters refresh only when the whole object
     * is reported changed or is set again.
     */
    private boolean onChangeVm(FilterItemViewModel Vm, int fieldId) {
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
        int vmSeperatorVisibilitJavaLangObjectNullJavaLangBooleanFalseVmSeperatorVisibilityAndroidDatabindingDbR1Boolean = 0;
        long dirtyFlags = 0;
        int vmSearchVisibilityAndroidViewViewGONEVISIBLE = 0;
        ArrayList<FilterInnerItemData> innerItemAdapterInnerDataList = null;
        TextWatcher vmSearchTextWatcher = null;
        String aDataCategoryName = null;
        // Takes and clears the change bits in one locked step, so a setter that runs during the
        // rest of this method sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FilterItemViewModel vm = this.mVm;
        RecyclerView.LayoutManager filterLayoutManager = this.mFilterLayoutManager;
        float searchCornerRadius1 = 0.0f;
        AllFilterData aData = null;
        FilterInnerItemAdapter innerItemAdapter = null;
        boolean vmSearchVisibility = false;
        boolean vmSeperatorVisibility = false;
        int vmSearchBackgroundColor = 0;
        long temp_dirtyFlags = dirtyFlags;
        // Mask 5 means the view model changed or a full refresh is due. With a null view model
        // every value keeps its default above: no watcher, no adapter, no data, radius 0.0 and
        // color 0.
        if ((dirtyFlags & 5) != 0) {
            if (vm != null) {
                vmSearchTextWatcher = vm.getSearchTextWatcher();
            }
            if (vm != null) {
                vmSearchVisibility = vm.getSearchVisibility();
            }
            if (vm != null) {
                vmSeperatorVisibility = vm.getSeparatorVisibility();
            }
            if (vm != null) {
                aData = vm.data;
            }
            if (vm != null) {
                innerItemAdapter = vm.getFilterInnerItemAdapter();
            }
            if (vm != null) {
                searchCornerRadius1 = vm.getSearchCornerRadius();
            }
            if (vm != null) {
                vmSearchBackgroundColor = vm.getSearchBackgroundColor();
            }
        }
        temp_dirtyFlags = dirtyFlags;
        if ((dirtyFlags & 5) != 0) {
            if (vmSearchVisibility) {
                temp_dirtyFlags = dirtyFlags | 16;
            } else {
                temp_dirtyFlags = dirtyFlags | 8;
            }
        }
        dirtyFlags = temp_dirtyFlags;
        if ((temp_dirtyFlags & 5) != 0) {
            if (vmSeperatorVisibility) {
                dirtyFlags = temp_dirtyFlags | 64;
            } else {
                dirtyFlags = temp_dirtyFlags | 32;
            }
        }
        // Visibility values follow View, where 8 is GONE and the preset 0 is VISIBLE. A false
        // flag, including the null view model case, therefore hides the search field, and the
        // separator below works the same way.
        if (!vmSearchVisibility) {
            vmSearchVisibilityAndroidViewViewGONEVISIBLE = 8;
        }
        if (!vmSeperatorVisibility) {
            vmSeperatorVisibilitJavaLangObjectNullJavaLangBooleanFalseVmSeperatorVisibilityAndroidDatabindingDbR1Boolean = 8;
        }
        int vmSeperatorVisibilitJavaLangObjectNullJavaLangBooleanFalseVmSeperatorVisibilityAndroidViewViewGONEAndroidViewViewVISIBLE = vmSeperatorVisibilitJavaLangObjectNullJavaLangBooleanFalseVmSeperatorVisibilityAndroidDatabindingDbR1Boolean;
        // The heading text and the option list both come from the view model's data object; when
        // that object is null, both stay null.
        if (aData != null) {
            aDataCategoryName = aData.getCategoryName();
            innerItemAdapterInnerDataList = aData.getInnerDataList();
        }
        // Mask 6 means the layout manager changed or a full refresh is due. For example, after
        // setVm alone the bits are 1: 1 & 5 applies the view-model values, while 1 & 6 is 0 and
        // the layout manager is left as is. After invalidateAll the bits are 4, and both blocks
        // run.
        long filterLayoutManagerAndroidOsBuildBUILD12 = dirtyFlags & 6;
        if ((dirtyFlags & 5) != 0) {
            this.etSearch.setVisibility(vmSearchVisibilityAndroidViewViewGONEVISIBLE);
            // The watcher and the background color with corner radius are reapplied on every
            // view-model pass, even when only the data changed.
            this.etSearch.setTextWatcher(vmSearchTextWatcher);
            ViewBindingAdapters.bindBackgroundCorner(this.etSearch, vmSearchBackgroundColor, searchCornerRadius1);
            this.list.setAdapter(innerItemAdapter);
            this.list.setList(innerItemAdapterInnerDataList);
            TextViewBindingAdapter.setText(this.mboundView1, aDataCategoryName);
            this.separator.setVisibility(vmSeperatorVisibilitJavaLangObjectNullJavaLangBooleanFalseVmSeperatorVisibilityAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        if (filterLayoutManagerAndroidOsBuildBUILD12 != 0) {
            this.list.setLayoutManager(filterLayoutManager);
        }
    }

    @NonNull
    public static FragmentFilterListDialogFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFilterListDialogFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class for this layout id and checks the root's tag;
        // the cast relies on this layout mapping to this class.
        return (FragmentFilterListDialogFilterItemBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_filter_list_dialog_filter_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFilterListDialogFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFilterListDialogFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // also applies to the new root.
        return bind(inflater.inflate(R.layout.fragment_filter_list_dialog_filter_item, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentFilterListDialogFilterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFilterListDialogFilterItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check rejects views inflated from another layout. A mismatch, including a null
        // tag, throws a RuntimeException instead of returning a binding whose view casts would be
        // wrong.
        if ("layout/fragment_filter_list_dialog_filter_item_0".equals(view.getTag())) {
            return new FragmentFilterListDialogFilterItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
