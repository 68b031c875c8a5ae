/*
 * Binds a NitroTableCellClickViewModel to a ZListItem that is the root of its layout. Unlike
 * ZActionViewBinding, the model is observed in slot 0 and its itemDetails object in slot 1.
 * itemDetails is registered again each time executeBindings reads it. Change callbacks map
 * property ids to dirty bits. executeBindings uses mask 21 for the click listener and 19 for the
 * item details, each including the 0x10 invalidate bit and the 0x1 data bit.
 */
package com.zomato.ui.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zomato.ui.android.BR;
import com.zomato.ui.android.nitro.tablecell.NitroTableCellClickViewModel;
import com.zomato.ui.android.nitro.tablecell.TableCellViewModel;
import com.zomato.ui.android.nitro.tablecell.ZListItem;

/**
 * Dirty bits: 0x1 means data was replaced or wholly changed, 0x2 means itemDetails or field
 * BR.zListItemData changed, 0x4 means a click listener field changed, and 0x10 means everything is
 * invalid.
 */
public class ZListItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ZListItem zListItem;
    // variables
    @Nullable
    private NitroTableCellClickViewModel data;
    // runtime
    private long dirtyFlags = -1L;

    public ZListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for data and 1 for data.itemDetails.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.zListItem = (ZListItem) bindings[0];
        this.zListItem.setTag(null);
        setRootTag(root);
        // Sets 0x10 so the first pass binds both the listener and the details.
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
            setData((NitroTableCellClickViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable NitroTableCellClickViewModel data) {
        // Observes the new model in slot 0 after unregistering the previous one; null stops
        // observing.
        updateRegistration(0, data);
        this.data = data;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers here are the reverse of ZActionViewBinding's: 0 is the model and 1 is its
        // item details.
        switch (localFieldId) {
            case 0:
                return onChangeData((NitroTableCellClickViewModel) object, fieldId);
            case 1:
                return onChangeItemDetails((TableCellViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(NitroTableCellClickViewModel Data, int fieldId) {
        // Field 0 means the whole object changed. Fields BR.wrapperListener and BR.clickListener both set 0x4 (click
        // listener). Field BR.zListItemData sets 0x2, the same bit as a change inside itemDetails.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.wrapperListener) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.clickListener) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.zListItemData) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Any change inside itemDetails sets 0x2, so only setDataToViewAgain runs: 19 & 0x2 = 2 and 21
     * & 0x2 = 0.
     */
    private boolean onChangeItemDetails(TableCellViewModel ItemDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the bits under the lock so that changes made during binding stay
        // pending for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        NitroTableCellClickViewModel data = this.data;
        TableCellViewModel itemDetails = null;
        // Both stay null when data is null, which clears the listener and passes null details to
        // the view.
        View.OnClickListener Data_onClick = null;
        if ((dirtyFlags & 31) != 0) {


            if ((dirtyFlags & 25) != 0) {
                if (data != null) {
                    // read data.showDispatch
                    data.isShowDispatch();
                }
            }
            // 21 = 0x10 | 0x4 | 0x1. For example, a field BR.wrapperListener change sets 0x4,
            // which passes this mask but not 19, so only the click listener is reset.
            if ((dirtyFlags & 21) != 0) {
                if (data != null) {
                    // read data.onClick
                    Data_onClick = data.getOnClick();
                }
            }
            // 19 = 0x10 | 0x2 | 0x1.
            if ((dirtyFlags & 19) != 0) {


                    if (data != null) {
                        // read data.itemDetails
                        itemDetails = data.getItemDetails();
                    }
                    // Moves slot 1 to the item details just read, so later changes inside them set
                    // 0x2; null leaves slot 1 unobserved.
                    updateRegistration(1, itemDetails);
            }
        }
        if ((dirtyFlags & 21) != 0) {

            this.zListItem.setOnClickListener(Data_onClick);
        }
        if ((dirtyFlags & 19) != 0) {

            this.zListItem.setDataToViewAgain(itemDetails);
        }
    }
}
