/*
 * Connects a FilterInnerCuisineItemViewModel to a ZCheckLabel in a LinearLayout row: the label
 * shows the model's check box data and reports check changes to the model's listener. The static
 * inflate and bind methods produce the binding, and the constructor forces a first full pass.
 * setVm swaps the observed model and marks it dirty. Change notices from the model arrive through
 * onFieldChange and do the same. executeBindings then reads both the data and the listener and
 * pushes them to the label together. mDirtyFlags is shared by all of these and is read and written
 * only inside blocks synchronized on this binding.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.sort.FilterInnerCuisineItemViewModel;
import com.zomato.ui.android.ButtonsNew.ZCheckLabel;

public class FragmentFilterListDialogFilterInnerCuisineItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ZCheckLabel mboundView1;
    @Nullable
    private FilterInnerCuisineItemViewModel mVm;
    /**
     * Bit 0x1 records a model change and bit 0x2 a full invalidation; the -1 start value is
     * overwritten with 0x2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentFilterListDialogFilterInnerCuisineItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is reserved, the model registered by setVm at local field id 0.
        super(bindingComponent, root, 1);
        // Returns two views: bindings[0] is the root LinearLayout and bindings[1] is the
        // ZCheckLabel that receives the data.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ZCheckLabel) bindings[1];
        this.mboundView1.setTag(null);
        // Once the view tags are cleared, the root is tagged with this binding instead.
        setRootTag(root);
        // invalidate target instances
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x2, which the 0x3 test in executeBindings treats the same
            // as a model change.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, including the start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 826 routes to setVm; every other id is reported as unknown by returning
        // false.
        if (826 == variableId) {
            setVm((FilterInnerCuisineItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable FilterInnerCuisineItemViewModel Vm) {
        // Registers the new model in slot 0, so that its later notices come back through
        // onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding under the same id 826 accepted by setVariable.
        notifyPropertyChanged(826);
        super.requestRebind();
    }

    @Nullable
    public FilterInnerCuisineItemViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only slot 0 exists, so any other local field id returns false.
            case 0:
                return onChangeVm((FilterInnerCuisineItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(FilterInnerCuisineItemViewModel Vm, int fieldId) {
        switch (fieldId) {
            // A notice with field id 0 sets the model bit; other property ids are ignored and
            // return false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen under one lock, so a bit set during the pass is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ZCheckLabel.CheckLabelItem vmCheckBoxData = null;
        ZCheckLabel.CheckChangeListener<FilterInnerCuisineItemViewModel> vmOnCheckChangeListener = null;
        FilterInnerCuisineItemViewModel vm = mVm;
        // With either flag set, both values are reread from the model; when the model is null both
        // stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (vm != null) {
                // read Vm.checkBoxData
                vmCheckBoxData = vm.getCheckBoxData();
                // read Vm.onCheckChangeListener
                vmOnCheckChangeListener = vm.getOnCheckChangeListener();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Data and listener are set in the same pass, so the label never has data from one
            // model and a listener from another; after setVm(null) both become null.
            this.mboundView1.setT(vmCheckBoxData);
            this.mboundView1.setOnCheckChangeListener(vmOnCheckChangeListener);
        }
    }


    @NonNull
    public static FragmentFilterListDialogFilterInnerCuisineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFilterListDialogFilterInnerCuisineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil, which attaches the view to root only when
        // attachToRoot is true.
        return (FragmentFilterListDialogFilterInnerCuisineItemBinding) DataBindingUtil
                .inflate(inflater, R.layout.fragment_filter_list_dialog_filter_inner_cuisine_item,
                        root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFilterListDialogFilterInnerCuisineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFilterListDialogFilterInnerCuisineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the view to bind, which checks the layout tag.
        return bind(inflater.inflate(R.layout.fragment_filter_list_dialog_filter_inner_cuisine_item, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentFilterListDialogFilterInnerCuisineItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static FragmentFilterListDialogFilterInnerCuisineItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the view's tag is not this layout's tag, for example a view inflated from a
        // different layout.
        if (!"layout/fragment_filter_list_dialog_filter_inner_cuisine_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFilterListDialogFilterInnerCuisineItemBinding(bindingComponent, view);
    }

}
