/*
 * Binds one collapsed filter row to a FilterItemViewModel: the category name goes into text, and a
 * bordered view (mboundView2) shows the selection text only when getSelectedVisibility() is true.
 * setVm and whole-object changes raise bit 0x1 and invalidateAll raises 0x2. executeBindings takes
 * and clears both bits under the lock, then reads the view model and writes the views. A tap on
 * the row calls onCollapsedClick, and a tap on the bordered view calls clearSelectedData, through
 * two numbered callbacks.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.application.zomato.R;
import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.FilterItemViewModel;
import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.data.AllFilterData;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

/**
 * Implements the numbered click listener contract, so one method handles both the row tap and the
 * selection view tap.
 */
public class FragmentFilterListDialogCollapsedFilterItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The separator has no binding expressions, so it is found through this map at slot 3 and
        // its tag is left alone.
        sViewsWithIds.put(R.id.separator, 3);
    }
    @Nullable
    private FilterItemViewModel mVm;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2; any
     * nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final NitroTextView mboundView2;

    @NonNull
    public final NitroZSeparator separator;
    @NonNull
    public final NitroTextView text;
    @Nullable
    private final View.OnClickListener mCallback209;
    @Nullable
    private final View.OnClickListener mCallback208;

    public FragmentFilterListDialogCollapsedFilterItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Four slots: 0 is the root RelativeLayout, 1 is text, 2 is the selection view and 3 is
        // the separator.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (NitroTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.separator = (NitroZSeparator) bindings[3];
        this.text = (NitroTextView) bindings[1];
        this.text.setTag(null);
        setRootTag(root);
        // listeners
        mCallback209 = new OnClickListener(this, 2);
        mCallback208 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only 0x2. Both masks in executeBindings (0x2 and 0x3) include it, so a
                // full invalidation restyles and refills every view.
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
        // Only one variable id is accepted; any other returns false, and a value of the wrong type
        // fails at the cast.
        if (826 == variableId) {
            setVm((FilterItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable FilterItemViewModel Vm) {
        // Moves observation to the new view model under local id 0, the only id onFieldChange
        // handles.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(826);
        super.requestRebind();
    }
    @Nullable
    public FilterItemViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((FilterItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(FilterItemViewModel Vm, int fieldId) {
        // Only field id 0 is handled. Notifications for single properties are ignored, so the row
        // refreshes only when the view model reports a whole-object change or is set again.
        if (fieldId == 0) {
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
        // Taking and clearing the bits under the lock lets changes made during binding schedule
        // another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmGetSelectedVisibilityViewVISIBLEViewGONE = 0;
        java.lang.String vmDataGetCategoryName = null;
        AllFilterData vmData = null;
        java.lang.CharSequence vmGetTextForSelection = null;
        // With a null vm, text shows null and the selection view is GONE with null text.
        FilterItemViewModel vm = mVm;

        boolean vmGetSelectedVisibility = false;

        // 0x3 is vm (0x1) | invalidateAll (0x2), so all three displayed values are computed
        // together in any pass.
        if ((dirtyFlags & 0x3L) != 0) {


                // data is read as a field, not through a getter; if it is null the category name
                // stays null while the selection values are still read.
                if (vm != null) {
                        // read vm.data
                        vmData = vm.data;
                        // read vm.getSelectedVisibility()
                        vmGetSelectedVisibility = vm.getSelectedVisibility();
                        // read vm.getTextForSelection()
                        vmGetTextForSelection = vm.getTextForSelection();
                }
                if(vmGetSelectedVisibility) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }


                // Guards the getCategoryName() call, since vmData is null either when vm is null
                // or when vm.data is.
                if (vmData != null) {
                        // read vm.data.getCategoryName()
                        vmDataGetCategoryName = vmData.getCategoryName();
                }
                // read vm.getSelectedVisibility() ? View.VISIBLE : View.GONE
                vmGetSelectedVisibilityViewVISIBLEViewGONE = ((vmGetSelectedVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The border uses only resource dimensions and colors that do not depend on vm, so it and
        // both listeners are applied only on a full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

                this.mboundView0.setOnClickListener(mCallback208);
                this.mboundView2.setOnClickListener(mCallback209);
                ViewBindingAdapters.bindViewBorder(this.mboundView2, this.mboundView2.getResources().getDimension(com.library.zomato.ordering.R.dimen.corner_radius_huge), getColorFromResource(this.mboundView2, R.color.color_white), getColorFromResource(this.mboundView2, R.color.z_color_green), this.mboundView2.getResources().getDimension(com.library.zomato.ordering.R.dimen.separator_height));
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The same 0x3 mask as the reads, so these views are written in exactly the passes
                // that computed their values.
                TextViewBindingAdapter.setText(this.mboundView2, vmGetTextForSelection);
                this.mboundView2.setVisibility(vmGetSelectedVisibilityViewVISIBLEViewGONE);
                TextViewBindingAdapter.setText(this.text, vmDataGetCategoryName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {

        // Each branch reads mVm at tap time and does nothing if it is null. Id 2 clears the
        // current selection, and id 1 handles a tap on the whole collapsed row.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.FilterItemViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.clearSelectedData();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull = false;
                // vm
                com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.FilterItemViewModel vm = mVm;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.onCollapsedClick();
                }
                break;
            }
        }
    }
    @NonNull
    public static FragmentFilterListDialogCollapsedFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
        @NonNull
        public static FragmentFilterListDialogCollapsedFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentFilterListDialogCollapsedFilterItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_filter_list_dialog_collapsed_filter_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFilterListDialogCollapsedFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
        @NonNull
        public static FragmentFilterListDialogCollapsedFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind, so the tag check below still
        // runs.
        return bind(inflater.inflate(R.layout.fragment_filter_list_dialog_collapsed_filter_item, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentFilterListDialogCollapsedFilterItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
        @NonNull
        public static FragmentFilterListDialogCollapsedFilterItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's marker and throws a RuntimeException
        // that includes the tag it found.
        if (!"layout/fragment_filter_list_dialog_collapsed_filter_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFilterListDialogCollapsedFilterItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): invalidateAll
        flag 2 (0x4L): vm.getSelectedVisibility() == false
        flag 3 (0x8L): vm.getSelectedVisibility() == true
    flag mapping end*/
}
