/*
 * Connects one FilterInnerCFTItemViewModel to a ZCheckLabel inside a LinearLayout row, using the
 * Android data binding library. The static inflate and bind methods build an instance, and its
 * constructor marks everything dirty. setVm registers the model for change notices and sets a
 * dirty bit, and the library later calls executeBindings, which clears the bits and copies the
 * model's check box data into the label. Dirty state lives in mDirtyFlags and is guarded by
 * synchronizing on the binding, so setters and change notices may arrive from any thread while a
 * binding pass reads a consistent snapshot.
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
import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.sort.FilterInnerCFTItemViewModel;
import com.zomato.ui.android.ButtonsNew.ZCheckLabel;

/**
 * Holds both views of the layout, but only the label at index 1 ever receives model data; the root
 * row is kept and never written.
 */
public class FragmentFilterListDialogFilterInnerCftItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ZCheckLabel mboundView1;
    @Nullable
    private FilterInnerCFTItemViewModel mVm;
    /**
     * Bit 0x1 means the model changed and bit 0x2 means a full invalidation. The initial -1 sets
     * every bit, but the constructor's invalidateAll replaces it with 0x2 before any pass runs.
     */
    private long mDirtyFlags = -1L;


    public FragmentFilterListDialogFilterInnerCftItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the base class there is one observable slot, which setVm fills at local
        // field id 0.
        super(bindingComponent, root, 1);
        // Walks the inflated tree and returns the tagged views in an array of size 2: index 0 is
        // the root LinearLayout and index 1 is the ZCheckLabel.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Binding tags are cleared once the views are mapped, and setRootTag then attaches this
        // binding to the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ZCheckLabel) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // invalidate target instances
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending model bit is dropped; 0x2 alone still falls
            // inside the 0x3 mask, so the next pass rebinds everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings has run with no later change
            // setting a bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 826 is accepted; any other id returns false, so the caller learns this
        // layout has no such variable.
        if (826 == variableId) {
            setVm((FilterInnerCFTItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable FilterInnerCFTItemViewModel Vm) {
        // Moves observation in slot 0 to the new model, so its change notices reach onFieldChange;
        // with null, the next pass writes null into the label.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(826);
        // Schedules a pass rather than running one now, so several setter calls in a row lead to a
        // single executeBindings.
        super.requestRebind();
    }

    @Nullable
    public FilterInnerCFTItemViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable slot, so notices for any other slot are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeVm((FilterInnerCFTItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(FilterInnerCFTItemViewModel Vm, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the model dirty; a notice for any other property id returns
            // false and leaves the flags unchanged.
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
        // Copies and clears the flags under the lock, so a change that arrives while the views are
        // being written sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilterInnerCFTItemViewModel vm = mVm;
        ZCheckLabel.CheckLabelItem vmCheckBoxData = null;
        // Either bit of 0x3 (0x1 model changed, 0x2 full invalidation) leads to a read; with no
        // model the check box data stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (vm != null) {
                // read Vm.checkBoxData
                vmCheckBoxData = vm.getCheckBoxData();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The label receives null when no model is set, for example after setVm(null).
            this.mboundView1.setT(vmCheckBoxData);
        }
    }

    @NonNull
    public static FragmentFilterListDialogFilterInnerCftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFilterListDialogFilterInnerCftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentFilterListDialogFilterInnerCftItemBinding) DataBindingUtil
                .inflate(inflater, R.layout.fragment_filter_list_dialog_filter_inner_cft_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFilterListDialogFilterInnerCftItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFilterListDialogFilterInnerCftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the layout tag check below
        // applies.
        return bind(inflater.inflate(R.layout.fragment_filter_list_dialog_filter_inner_cft_item, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentFilterListDialogFilterInnerCftItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static FragmentFilterListDialogFilterInnerCftItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Inflation puts this tag on the layout's root; a view from another layout, or one with no
        // tag, throws here instead of being mapped wrongly.
        if (!"layout/fragment_filter_list_dialog_filter_inner_cft_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFilterListDialogFilterInnerCftItemBinding(bindingComponent, view);
    }

}
