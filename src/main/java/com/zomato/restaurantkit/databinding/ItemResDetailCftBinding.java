/*
 * Binds a PaymentOffersViewModel to a layout holding a message text, an info icon and two
 * containers that get one child layout per list item (item_cft and item_accepted_wallet). setData
 * and property changes set bits in dirtyFlags, and executeBindings re-applies only the views whose
 * bits are set. Taps on the second icon call the model's showMessageDialog with the tapped view.
 * Bit 0x1 (the model) and bit 0x20 (full refresh) are part of every per-view mask, so a new model
 * or invalidateAll refreshes everything.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.zomato.restaurantkit.newRestaurant.viewmodel.PaymentOffersViewModel;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

import java.util.ArrayList;

public class ItemResDetailCftBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views found by their id instead of a binding tag. It is filled in the static block at
     * the end of the class.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout walletContainer;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    @NonNull
    public final NitroTextView averageCostTitle;
    @NonNull
    public final IconFont iconFirst;
    @NonNull
    public final IconFont iconSecond;
    @NonNull
    public final LinearLayout cftContainer;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private PaymentOffersViewModel data;
    /**
     * Bits 0x1 to 0x10 track model properties and 0x20 marks a full refresh. Every access happens
     * under synchronized(this).
     */
    private long dirtyFlags = -1L;

    public ItemResDetailCftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Found by id through sViewsWithIds, so its tag is left alone and no value is ever bound
        // to it.
        this.averageCostTitle = (NitroTextView) bindings[5];
        this.iconFirst = (IconFont) bindings[1];
        this.iconFirst.setTag(null);
        this.iconSecond = (IconFont) bindings[2];
        this.iconSecond.setTag(null);
        this.cftContainer = (LinearLayout) bindings[3];
        this.cftContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.walletContainer = (LinearLayout) bindings[4];
        this.walletContainer.setTag(null);
        this.setRootTag(root);
        // Click source id 1 routes taps on iconSecond to _internalCallbackOnClick.
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is contained in every apply mask, so this one bit refreshes all views and
            // attaches the click listener.
            this.dirtyFlags = 0x20L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Uses the same model variable id, 823, as the other card bindings. Other ids return
        // false.
        if (823 == variableId) {
            this.setData((PaymentOffersViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable PaymentOffersViewModel data) {
        // Re-targets observer slot 0 so property changes on the new model arrive in onFieldChange.
        this.updateRegistration(0, data);
        this.data = data;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Nullable
    public PaymentOffersViewModel getData() {
        return this.data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeData((PaymentOffersViewModel) object, fieldId);
        }
        return false;
    }

    // Maps each observable property id of the view model to its own dirty bit.
    private boolean onChangeData(PaymentOffersViewModel Data, int fieldId) {
        // Maps fieldId 0 to 0x1 (whole model), 108 to 0x2, 109 to 0x4, 110 to 0x8 and 1 to 0x10.
        // Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 108) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 109) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 110) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 1) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags while holding the lock keeps any change made during binding for
            // the next pass.
            this.dirtyFlags = 0;
        }
        boolean itemHasMessage = false;
        String itemMessage = null;
        ArrayList cftItemsValue = null;
        ArrayList walletItemsValue = null;
        PaymentOffersViewModel data = this.data;
        // Inner masks are each one property bit plus 0x1 and 0x20: 0x23 for the message, 0x25 for
        // hasMessage, 0x29 for cft items and 0x31 for wallet items.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x25L) != 0) {
                if (data != null) {
                    // With no model, itemHasMessage stays false, which hides the second icon.
                    itemHasMessage = data.hasMessage();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (data != null) {
                    walletItemsValue = data.getWalletItems();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (data != null) {
                    cftItemsValue = data.getCftItems();
                }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                if (data != null) {
                    itemMessage = data.getMessage();
                }
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The message text goes onto iconFirst under the same mask, 0x23, used to read it.
            TextViewBindingAdapter.setText(this.iconFirst, itemMessage);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener is attached only on a full refresh, since it does not depend on the
            // model.
            this.iconSecond.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            ImageBindingAdapter.bindVisibility(this.iconSecond, itemHasMessage);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Each container gets its list with the item layout to inflate per entry. The list is
            // null when there is no model.
            ViewBindingAdapters.bindListItemViews(this.cftContainer, cftItemsValue, R.layout.item_cft);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindingAdapters.bindListItemViews(this.walletContainer, walletItemsValue, R.layout.item_accepted_wallet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // data.showMessageDialog
        PaymentOffersViewModel data = this.data;
        // data != null
        boolean dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {
            // Passes the tapped view on to the model. Nothing happens when no model is set.
            data.showMessageDialog(callbackArg_0);
        }
    }

    @NonNull
    public static ItemResDetailCftBinding bind(@NonNull View view) {
        return ItemResDetailCftBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemResDetailCftBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag found when the view is not from
        // item_res_detail_cft.
        if (!"layout/item_res_detail_cft_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemResDetailCftBinding(bindingComponent, view);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Registers average_cost_title at index 5 so mapBindings puts it at bindings[5].
        sViewsWithIds.put(R.id.average_cost_title, 5);
    }

}
