/*
 * Shows an ActionViewModel's label and color on one text view, and a tap calls the model's
 * onClick. dirtyFlags uses only two bits: 0x1 for a new model or a whole-object change, and 0x2
 * for a full refresh that also attaches the click listener. setData and observed changes set bits,
 * and executeBindings re-applies the text and color whenever either bit is present.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zomato.restaurantkit.newRestaurant.viewmodel.ActionViewModel;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ItemResHeaderBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final NitroTextView titleView;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    @Nullable
    private ActionViewModel data;
    private long dirtyFlags = -1L;

    public ItemResHeaderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The layout has a single bound view, the root text view at index 0.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.titleView = (NitroTextView) bindings[0];
        this.titleView.setTag(null);
        this.setRootTag(root);
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is contained in both apply masks, so it re-applies the text and color and
            // attaches the listener.
            this.dirtyFlags = 0x2L;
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
        // This binding accepts variable id 156 for its model, not the 823 used by the card
        // bindings in this package.
        if (156 == variableId) {
            this.setData((ActionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable ActionViewModel data) {
        // Moves observer slot 0 to the new model, or stops observing when it is null.
        this.updateRegistration(0, data);
        this.data = data;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeData((ActionViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(ActionViewModel Data, int fieldId) {
        // Only the whole-object id 0 is handled. A notification for a single property returns
        // false, so the view refreshes only on that or on a new model.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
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
            this.dirtyFlags = 0;
        }
        int colorValue = 0;
        String labelValue = null;
        ActionViewModel data = this.data;
        // Label and color share one mask and are read together. With no model, the text becomes
        // null and the color int becomes 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                colorValue = data.getColor();
                labelValue = data.getLabel();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Attached only on a full refresh, because the listener itself reads the model at
            // click time.
            this.titleView.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, labelValue);
            this.titleView.setTextColor(colorValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // data.onClick
        ActionViewModel data = this.data;
        // data != null
        boolean dataJavaLangObjectNull = (data) != (null);
        // A click while no model is set does nothing.
        if (dataJavaLangObjectNull) {
            data.onClick();
        }
    }

}
