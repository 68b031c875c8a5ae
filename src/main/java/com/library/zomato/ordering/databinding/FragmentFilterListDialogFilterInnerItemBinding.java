/*
 * Keeps one filter row, a ZUKToggleButton plus a NitroTextView label, in step with a
 * FilterInnerItemViewModel set as the data variable. Static inflate and bind build the binding,
 * and the constructor marks it fully dirty. setData and the model's change notices set bit 0x1,
 * and invalidateAll sets 0x2. executeBindings snapshots and clears those bits, then reads the text
 * colour and toggle listener from the model and the selected state, text and icon from the model's
 * public data field. All the values are written in one batch. The flags are shared across threads
 * and touched only while holding the binding's lock.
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
import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.data.FilterInnerItemData;
import com.library.zomato.ordering.nitro.tabbed.filter.recyclerview.sort.FilterInnerItemViewModel;
import com.zomato.ui.android.buttons.ZUKToggleButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

/**
 * Binds a FilterInnerItemViewModel, exposed as the variable named data, to a ZUKToggleButton
 * and a NitroTextView label.
 */
public class FragmentFilterListDialogFilterInnerItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Public, so callers can reach the toggle button directly; it is bindings[1].
     */
    @NonNull
    public final ZUKToggleButton toggleButtonWork;
    @NonNull
    private final NitroTextView mboundView2;
    @Nullable
    private FilterInnerItemViewModel mData;
    /**
     * 0x1 marks a changed model and 0x2 a full invalidation; the start value -1 is replaced by 0x2
     * in the constructor.
     */
    private long mDirtyFlags = -1L;


    @NonNull
    private final LinearLayout mboundView0;

    public FragmentFilterListDialogFilterInnerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is reserved, filled by setData at local field id 0.
        super(bindingComponent, root, 1);
        // Three views are mapped: index 0 the root LinearLayout, index 1 the toggle button, and
        // index 2 the text label.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (NitroTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.toggleButtonWork = (ZUKToggleButton) bindings[1];
        this.toggleButtonWork.setTag(null);
        // After the binding tags are cleared from the mapped views, the root view gets this
        // binding as its tag.
        setRootTag(root);
        // invalidate target instances
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment drops any pending 0x1, but 0x2 still passes the 0x3 test, so every
            // view is rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero flags, including the constructor's 0x2, mean a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // This layout accepts only variable id 156; other ids return false and nothing is stored.
        if (156 == variableId) {
            setData((FilterInnerItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable FilterInnerItemViewModel Data) {
        // Observation moves to the new model in slot 0 before it is stored, so notices from the
        // old model no longer mark this binding dirty.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        // Asks for a pass later instead of binding at once, so the views change only when
        // executeBindings runs.
        super.requestRebind();
    }

    @Nullable
    public FilterInnerItemViewModel getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object; other slot ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeData((FilterInnerItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(FilterInnerItemViewModel Data, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets the model bit and returns true; any other property id leaves the
            // flags alone.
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
        // Taking and zeroing the flags inside the lock means a change made during this pass leaves
        // its own bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataTextColor = 0;
        FilterInnerItemData dataData = null;
        boolean dataDataIsSelected = false;
        String dataDataText = null;
        FilterInnerItemViewModel data = mData;
        String dataDataIcon = null;
        ZUKToggleButton.ToggleClickListener dataToggleListener = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // Reads go through the model's public data field as well as its getters; nothing is
            // read when the model is null.
            if (data != null) {
                // read Data.textColor
                dataTextColor = data.getTextColor();
                // read Data.data
                dataData = data.data;
                // read Data.toggleListener
                dataToggleListener = data.getToggleListener();
            }
            // The nested object is checked on its own, because a model can exist with data null.
            // In that case the text colour and listener still come from the model, while the text
            // and icon stay null and the toggle is unselected.
            if (dataData != null) {
                // read Data.data.isSelected
                dataDataIsSelected = dataData.isSelected();
                // read Data.data.text
                dataDataText = dataData.getText();
                // read Data.data.icon
                dataDataIcon = dataData.getIcon();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Text goes through the library's TextViewBindingAdapter rather than the label's own
            // setter.
            TextViewBindingAdapter.setText(this.mboundView2, dataDataText);
            // Colour 0 is written when no model is set.
            this.mboundView2.setTextColor(dataTextColor);
            this.toggleButtonWork.setSelectedState(dataDataIsSelected);
            // The same icon string goes to both the selected icon and the normal icon below, so
            // the toggle shows one icon in both states.
            this.toggleButtonWork.setSelectedToggleIcon(dataDataIcon);
            // The listener is replaced on every pass; with no model it becomes null.
            this.toggleButtonWork.setToggleButtonClickListener(dataToggleListener);
            this.toggleButtonWork.setToggleIcon(dataDataIcon);
        }
    }


    @NonNull
    public static FragmentFilterListDialogFilterInnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFilterListDialogFilterInnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentFilterListDialogFilterInnerItemBinding) DataBindingUtil
                .inflate(inflater, R.layout.fragment_filter_list_dialog_filter_inner_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentFilterListDialogFilterInnerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFilterListDialogFilterInnerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_filter_list_dialog_filter_inner_item, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentFilterListDialogFilterInnerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static FragmentFilterListDialogFilterInnerItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not this layout's, including untagged views, with a
        // RuntimeException.
        if (!"layout/fragment_filter_list_dialog_filter_inner_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFilterListDialogFilterInnerItemBinding(bindingComponent, view);
    }
}
