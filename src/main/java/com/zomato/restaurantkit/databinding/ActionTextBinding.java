/*
 * Binds a PhoneNumberViewModel to one NitroTextView. The model's number becomes the text, the view
 * is hidden when that number is empty, and a tap dials the number through the model. Changes
 * arrive either through setModel or as property notifications that onFieldChange passes to
 * onChangeModel. Each of these sets a bit in dirtyFlags and requests a rebind, and executeBindings
 * later takes and clears those bits under the object lock. Bit 1 means the model was replaced, bit
 * 2 means a change to field id 412, and bit 4 means a full invalidation.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import com.zomato.restaurantkit.newRestaurant.viewmodel.PhoneNumberViewModel;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ActionTextBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final NitroTextView text;
    @Nullable
    private final View.OnClickListener clickListener;
    /**
     * Bit set of pending updates, read and written only inside synchronized blocks; the
     * constructor's call to invalidateAll replaces this starting value.
     */
    private long dirtyFlags = -1;
    @Nullable
    private PhoneNumberViewModel model;

    public ActionTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Slot 0 of the mapped array is the layout root, so the text view is itself the root of
        // this layout.
        this.text = (NitroTextView) mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0];
        this.text.setTag(null);
        setRootTag(root);
        // A single listener with source id 1 forwards taps to _internalCallbackOnClick;
        // executeBindings attaches it to the view only when bit 4 is set.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only bit 4 is enough for a full refresh, because both masks checked in
            // executeBindings (7 and 4) include it.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 156 is accepted; any other id returns false and changes nothing.
        if (156 != variableId) {
            return false;
        }
        setModel((PhoneNumberViewModel) variable);
        return true;
    }

    public void setModel(@Nullable PhoneNumberViewModel model) {
        // Registers the model at listener slot 0, so its property notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((PhoneNumberViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(PhoneNumberViewModel model, int fieldId) {
        // field id 0 signals that every property of the model changed
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 412) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int textVisibility = 0;
        String number = null;
        // Copies and clears the pending bits under the lock, so a change that arrives while the
        // views are updating sets fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PhoneNumberViewModel model = this.model;
        // Mask 7 covers model replacement, field 412 and full invalidation; for example, a
        // field-412 change leaves dirtyFlags = 2, and 7 & 2 = 2 passes. With a null model, number
        // stays null and the view is hidden.
        if ((7 & dirtyFlags) != 0) {
            if (model != null) {
                number = model.getNumber();
            }
            boolean numberEmpty = TextUtils.isEmpty(number);
            if ((7 & dirtyFlags) != 0) {
                if (numberEmpty) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if (numberEmpty) {
                // 8 is View.GONE, so an empty or null number takes the view out of the layout;
                // otherwise visibility stays 0 (VISIBLE).
                textVisibility = 8;
            }
        }
        if ((7 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.text, number);
            this.text.setVisibility(textVisibility);
        }
        // The click listener is attached only on a full invalidation (bit 4), which the
        // constructor triggers once.
        if ((4 & dirtyFlags) != 0) {
            this.text.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The model is read at tap time, so a tap after setModel(null) does nothing; otherwise the
        // current number is fetched again and handed to dialNumber.
        PhoneNumberViewModel model = this.model;
        if (model != null) {
            model.dialNumber(model.getNumber());
        }
    }
}
