/*
 * Binds an AcceptedWalletViewModel to a layout whose root is a single NitroTextView that shows
 * model.getText(). setModel observes the model at slot 0, and onChangeModel records each relevant
 * change as a dirty bit. executeBindings then reads the text again and sets it whenever any bit is
 * set.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zomato.restaurantkit.newRestaurant.viewmodel.AcceptedWalletViewModel;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ItemResTextBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Set through variable id 156. When it is null, the text view is given null text.
     */
    @Nullable
    private AcceptedWalletViewModel mModel;

    /**
     * Bits: 0x1 means the model was replaced or reported field id 0, 0x2 means field 827 changed,
     * and 0x4 is a full invalidation.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final NitroTextView textView;

    public ItemResTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // One slot: the root view is the text view.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.textView = (NitroTextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 156 is accepted; any other id returns false.
        if (156 == variableId) {
            setModel((AcceptedWalletViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable AcceptedWalletViewModel Model) {
        // Moves the change listener to the new model at slot 0, so its changes arrive in
        // onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeModel((AcceptedWalletViewModel) object, fieldId);
    }

    private boolean onChangeModel(AcceptedWalletViewModel Model, int fieldId) {
        // Field id 0 maps to 0x1 and 827 maps to 0x2; any other id returns false and requests no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        } else if (fieldId == 827) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.CharSequence modelText = null;
        AcceptedWalletViewModel model = mModel;

        // Mask 0x7 covers all three bits, so any change reads the text again. For example, field
        // 827 sets 0x2; since 0x2 & 0x7 is nonzero, getText() is called and the view is updated.
        if ((dirtyFlags & 0x7) != 0) {
            if (model != null) {
                modelText = model.getText();
            }
        }
        if ((dirtyFlags & 0x7) != 0) {
            TextViewBindingAdapter.setText(this.textView, modelText);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
