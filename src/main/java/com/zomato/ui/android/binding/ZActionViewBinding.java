/*
 * Binds a NitroTableCellViewModel to a ZActionView that is itself the root of the item_zactionview
 * layout. setData observes the model in slot 1. Each time executeBindings reads the details
 * object, it registers that object in slot 0, so changes inside the current details also trigger a
 * rebind. Change callbacks set dirty bits. executeBindings then tests each target against its own
 * mask: 19 for details, 22 for the click listener and 26 for the feedback flag, each including the
 * 0x10 invalidate bit and the 0x2 data bit. The static inflate methods create the binding from the
 * layout.
 */
package com.zomato.ui.android.binding;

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
import com.zomato.ui.android.BR;
import com.zomato.ui.android.nitro.actionviews.ZActionView;
import com.zomato.ui.android.nitro.tablecell.NitroTableCellItem;
import com.zomato.ui.android.nitro.tablecell.NitroTableCellViewModel;

/**
 * Binds a NitroTableCellViewModel to a ZActionView. Observed slots: 0 is data.details, 1 is data.
 * Bits: 0x1 details, 0x2 data replaced, 0x4 field BR.clickListener, 0x8 field BR.clickable, 0x10 all invalid.
 */
public class ZActionViewBinding extends ViewDataBinding {
    /**
     * There are no included layouts and no id-only views, so both lookup tables are null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ZActionView zActionView;
    // variables
    @Nullable
    private NitroTableCellViewModel data;
    // runtime
    private long dirtyFlags = -1L;

    public ZActionViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for data.details and 1 for data.
        super(bindingComponent, root, 2);
        // There is one view: the root itself is the ZActionView, found at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.zActionView = (ZActionView) bindings[0];
        this.zActionView.setTag(null);
        setRootTag(root);
        // Sets 0x10 so the first pass binds all three targets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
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
        // Only BR.data is accepted; other ids return false.
        if (BR.data == variableId) {
            setData((NitroTableCellViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable NitroTableCellViewModel data) {
        // Slot 1 observes the model; the old model is unregistered first, and null stops
        // observing.
        updateRegistration(1, data);
        this.data = data;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDataDetails((NitroTableCellItem) object, fieldId);
            case 1:
                return onChangeData((NitroTableCellViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Any change inside the details object sets 0x1, which rebinds only the details: 19 & 0x1 = 1,
     * while 22 & 0x1 and 26 & 0x1 are both 0.
     */
    private boolean onChangeDataDetails(NitroTableCellItem DataDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeData(NitroTableCellViewModel Data, int fieldId) {
        // Field 0 means data as a whole changed and rebinds everything it feeds. Fields BR.clickListener and
        // BR.clickable touch only the click listener and the feedback flag.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.clickListener) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.clickable) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.listItemRvData) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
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

        // These defaults apply when data is null: the view gets a null listener, feedback off and
        // null details.
        boolean showFeedback = false;
        NitroTableCellViewModel data = this.data;
        View.OnClickListener Data_onClick = null;
        NitroTableCellItem dataDetails = null;
        if ((dirtyFlags & 31) != 0) {


            // 19 = 0x10 | 0x2 | 0x1, so details are re-read when everything is invalid, when data
            // is replaced or when details changed.
            if ((dirtyFlags & 19) != 0) {

                    if (data != null) {
                        // read data.details
                        dataDetails = data.getDetails();
                    }
                    // Re-registers slot 0 on whichever details object was just read and drops the
                    // previous one; a null model leaves slot 0 unobserved.
                    updateRegistration(0, dataDetails);
            }
            // 22 = 0x10 | 0x4 | 0x2.
            if ((dirtyFlags & 22) != 0) {
                if (data != null) {
                    // read data.onClick
                    Data_onClick = data.getOnClick();
                }
            }
            // 26 = 0x10 | 0x8 | 0x2. For example, a field BR.clickable change sets 0x8, which
            // passes only this mask, so only setShowFeedback runs.
            if ((dirtyFlags & 26) != 0) {
                if (data != null) {
                    // read data.showFeedback
                    showFeedback = data.isShowFeedback();
                }
            }
        }
        if ((dirtyFlags & 22) != 0) {

            this.zActionView.setOnClickListener(Data_onClick);
        }
        if ((dirtyFlags & 26) != 0) {

            this.zActionView.setShowFeedback(showFeedback);
        }
        if ((dirtyFlags & 19) != 0) {

            this.zActionView.setzListItemData(dataDetails);
        }
    }

    @NonNull
    public static ZActionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the globally set default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ZActionViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_zactionview and returns its binding; attachToRoot decides whether the
        // inflated view is added to root.
        return DataBindingUtil.<ZActionViewBinding>inflate(inflater, R.layout.item_zactionview, root, attachToRoot, bindingComponent);
    }
}
