/*
 * Binds a single separator view to a SummaryViewModel: the view model's count sets the separator
 * type, and its isSelected flag sets indentation on both sides. Changes arrive through observable
 * slot 0 as bits in mDirtyFlags: 0x1 for view model replaced or _all, 0x2 for property 610, 0x4
 * for property 62 and 0x8 for invalidateAll. executeBindings then reads and applies only the
 * values whose bits are set.
 */
package com.application.zomato.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.application.zomato.BR;
import com.application.zomato.user.profile.viewModel.SummaryViewModel;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;

public class SeparatorItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    @NonNull
    private final NitroZSeparator separator;

    static {
        sIncludes = null;
        // There are no included layouts and no views found by id; the root separator is the only
        // view, at slot 0.
        sViewsWithIds = null;
    }

    public SeparatorItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.separator = (NitroZSeparator) bindings[0];
        this.separator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in both masks in executeBindings, so this refreshes both separator
                // properties.
                mDirtyFlags = 8;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 819 is accepted, cast to SummaryViewModel; any other id returns false.
        if (819 == variableId) {
            setViewModel((com.application.zomato.user.profile.viewModel.SummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Nullable
    private com.application.zomato.user.profile.viewModel.SummaryViewModel viewModel;

    public void setViewModel(@Nullable com.application.zomato.user.profile.viewModel.SummaryViewModel viewModel) {
        // Moves the slot 0 listener to the new view model before it is stored, then sets bit 0 so
        // both properties are reread.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }
    @Nullable
    public com.application.zomato.user.profile.viewModel.SummaryViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SummaryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.application.zomato.user.profile.viewModel.SummaryViewModel viewModel, int fieldId) {
        // Only _all, 610 and 62 mark bits and return true; any other property id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 610) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.application.zomato.user.profile.viewModel.SummaryViewModel viewModel = this.viewModel;
        boolean viewModelSeperatorIndent = false;
        int viewModelSeperatorCount = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is bits 0, 2 and 3, so isSelected is reread on replacement, property 62 or
            // invalidateAll, but not on property 610.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSelected
                    viewModelSeperatorIndent = viewModel.isSelected();
                }
            }

            // Mask 0xb is bits 0, 1 and 3. For example, a property 62 change sets 0x4, and 0x4 &
            // 0xb is 0, so the count is not reread and only the indentation is rebound.
            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.count
                    viewModelSeperatorCount = viewModel.getCount();
                }
            }
        }
        // With a null view model the defaults, count 0 and indentation false, are still written to
        // the separator.
        if ((dirtyFlags & 0xbL) != 0) {

            this.separator.setZSeparatorType(viewModelSeperatorCount);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.separator.setBothSideIntented(viewModelSeperatorIndent);
        }
    }
    @NonNull
    public static SeparatorItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SeparatorItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the item_seperator layout tag; otherwise, and also when it has no
        // tag, a RuntimeException is thrown.
        if (!"layout/item_seperator_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SeparatorItemBinding(bindingComponent, view);

    }
}
