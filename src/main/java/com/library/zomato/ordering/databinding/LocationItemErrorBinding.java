/*
 * Shows the single text line of a search error row from a NitroTextViewVM whose ErrorItemData
 * supplies a query and a simple-text flag; executeBindings turns them into the message. Setting
 * the model or a change it announces sets bit 1 and schedules a pass, while invalidateAll sets bit
 * 2; either bit rewrites the text.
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
import android.widget.TextView;

import com.library.zomato.ordering.location.search.recyclerview.data.ErrorItemData;
import com.library.zomato.ordering.location.search.recyclerview.viewmodel.NitroTextViewVM;
import com.zomato.commons.resources.ResourceUtils;

import com.library.zomato.ordering.BR;
import com.library.zomato.ordering.R;

/**
 * Binds location_item_error to a NitroTextViewVM: a message, or the query that found nothing.
 */
public class LocationItemErrorBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TextView text;
    @Nullable
    private NitroTextViewVM mData;
    private long mDirtyFlags = -1;

    public LocationItemErrorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed-object slot, slot 0, is kept for the data model.
        super(bindingComponent, root, 1);
        // A single slot: the TextView is itself the root of this layout.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.text = (TextView) bindings[0];
        this.text.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass writes the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the data variable is accepted; any other id returns false, and a value of the wrong
        // type throws ClassCastException.
        if (BR.data == variableId) {
            setData((NitroTextViewVM) variable);
            return true;
        }
        return false;
    }

    /**
     * Any change the view model announces rebinds every view.
     */
    public void setData(@Nullable NitroTextViewVM data) {
        // Switches the watched object in slot 0 to the new model, so the old model's notices stop
        // triggering passes; null stops observing.
        updateRegistration(0, data);
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        // Queues the pass so several changes before the next frame are bound once.
        super.requestRebind();
    }

    @Nullable
    public NitroTextViewVM getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the model, so its notices set bit 1 and return true to ask for a rebind.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags under the lock keeps a change made mid-pass for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NitroTextViewVM data = mData;
        // A null model or a model without error data leaves message null, which clears the text.
        ErrorItemData error = data == null ? null : data.getData();
        String message = null;
        if (error != null) {
            // Example: for query pizza with the simple-text flag on, the row shows pizza as is;
            // with it off, pizza is passed as the format argument of location_no_results.
            message = error.getShowSimpleText() ? error.getQuery()
                    : ResourceUtils.getString(R.string.location_no_results, error.getQuery());
        }
        // The message is the only binding, so either bit rewrites it.
        if ((dirtyFlags & 3) != 0) {
            text.setText(message);
        }
    }

    @NonNull
    public static LocationItemErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LocationItemErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.location_item_error, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LocationItemErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LocationItemErrorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/location_item_error_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LocationItemErrorBinding(bindingComponent, view);
    }
}
