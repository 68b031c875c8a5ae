/*
 * Binds a FilterInnerItemViewModel, set as the vm variable, to a quick-filter row in a
 * ConstraintLayout holding a ZUKToggleButton, an IconFont and a dummy view. inflate or bind
 * creates the binding, and the constructor requests a full first pass. setVm and the model's
 * change notices set dirty bit 0x1, while invalidateAll sets 0x2. executeBindings snapshots and
 * clears the bits under the binding's lock, then reads the toggle listener and the item's text and
 * selected flag. From the selected flag it derives the icon's visibility. The text is written to
 * both the selected and normal text of the toggle.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.data.FilterInnerItemData;
import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.sort.FilterInnerItemViewModel;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.buttons.ZUKToggleButton;

/**
 * Binds a FilterInnerItemViewModel to a ZUKToggleButton and an IconFont. The icon is shown only
 * while the item is selected.
 */
public class FragmentFilterListDialogFilterInnerQuickItemBinding extends ViewDataBinding {

    @Nullable
    private final static ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots for views that carry no binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The dummy view is found by its id and placed at index 3; this id comes from the library
        // package's R, while the layout id used for inflation comes from the application package's
        // R.
        sViewsWithIds.put(R.id.dummyView, 3);
    }

    @NonNull
    public final View dummyView;
    @NonNull
    public final IconFont icon;
    @NonNull
    public final ZUKToggleButton toggleButtonWork;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private FilterInnerItemViewModel mVm;
    /**
     * 0x1 is the model bit and 0x2 the full-invalidation bit; the -1 start value is replaced by
     * 0x2 before any pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentFilterListDialogFilterInnerQuickItemBinding(@NonNull DataBindingComponent bindingComponent,
                                                               @NonNull View root) {
        // Declares one observable slot, which setVm fills with the model at local field id 0.
        super(bindingComponent, root, 1);

        // Four views are mapped: 0 the root ConstraintLayout, 1 the toggle button, 2 the icon, and
        // 3 the dummy view.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        // No tag is cleared here, since this view was found by id rather than by a binding tag.
        this.dummyView = (View) bindings[3];
        this.icon = (IconFont) bindings[2];
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toggleButtonWork = (ZUKToggleButton) bindings[1];
        this.toggleButtonWork.setTag(null);
        // With the tags of the bound views cleared, the root is tagged with this binding.
        setRootTag(root);
        // invalidate target instances
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x2, which still satisfies the 0x3 check and causes a full
            // rewrite.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work whenever any bit remains set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 826 is stored; other ids return false.
        if (826 == variableId) {
            setVm((FilterInnerItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable FilterInnerItemViewModel Vm) {
        // Observes the new model in slot 0 so that its notices reach onChangeVm.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(826);
        // Only requests a pass; the views change when the library runs executeBindings.
        super.requestRebind();
    }

    @Nullable
    public FilterInnerItemViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable, so other local field ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeVm((FilterInnerItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(FilterInnerItemViewModel Vm, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets the model bit; notices for other property ids return false and
            // change nothing.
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
        // Snapshot then reset under the lock, so a change arriving mid-pass leaves a bit behind
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilterInnerItemData vmData = null;
        boolean vmDataIsSelected = false;
        String vmDataText = null;
        FilterInnerItemViewModel vm = mVm;
        int iconAndroidVisibility = 0;
        ZUKToggleButton.ToggleClickListener vmToggleListener = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // When the model is null nothing is read, so the text stays null, the item counts as
            // unselected and the listener is null.
            if (vm != null) {
                // read Vm.data
                vmData = vm.data;
                // read Vm.toggleListener
                vmToggleListener = vm.getToggleListener();
            }
            // The data field is checked separately, since a model may hold null data.
            if (vmData != null) {
                // read Vm.data.text
                vmDataText = vmData.getText();
                // read Vm.data.isSelected
                vmDataIsSelected = vmData.isSelected();
            }
            // Records the selected branch as 0x8 and the unselected branch as 0x4 in the local
            // copy only; the view writes below test 0x3 alone.
            if ((dirtyFlags & 0x3L) != 0) {
                if (vmDataIsSelected) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            // read vmData.isSelected ? View.VISIBLE : View.INVISIBLE
            iconAndroidVisibility = vmDataIsSelected ? View.VISIBLE : View.INVISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.icon.setVisibility(iconAndroidVisibility);
            // Selection and icon visibility come from the same flag, so the toggle and the icon
            // always change state together.
            this.toggleButtonWork.setSelectedState(vmDataIsSelected);
            // The same text is written to the selected text here and to the normal text below, so
            // the label reads the same in both states.
            this.toggleButtonWork.setSelectedText(vmDataText);
            this.toggleButtonWork.setToggleButtonClickListener(vmToggleListener);
            this.toggleButtonWork.setText(vmDataText);
        }
    }


    @NonNull
    public static FragmentFilterListDialogFilterInnerQuickItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFilterListDialogFilterInnerQuickItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentFilterListDialogFilterInnerQuickItemBinding) DataBindingUtil.inflate(inflater, com.application.zomato.R.layout.fragment_filter_list_dialog_filter_inner_quick_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFilterListDialogFilterInnerQuickItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFilterListDialogFilterInnerQuickItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind, where the layout tag is checked.
        return bind(inflater.inflate(com.application.zomato.R.layout.fragment_filter_list_dialog_filter_inner_quick_item, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentFilterListDialogFilterInnerQuickItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static FragmentFilterListDialogFilterInnerQuickItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the root tag does not match this layout's tag, for example on a view from
        // another layout.
        if (!"layout/fragment_filter_list_dialog_filter_inner_quick_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFilterListDialogFilterInnerQuickItemBinding(bindingComponent, view);
    }

}
