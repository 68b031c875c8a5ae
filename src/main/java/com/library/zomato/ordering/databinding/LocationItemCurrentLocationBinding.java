/*
 * Connects the use-current-location row to a CurrentLocationItemVM and puts the model's click
 * listener on the row root. Setting the model, or a change it announces, sets bit 1 and schedules
 * a pass; invalidateAll sets bit 2, which also writes the fixed title text.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.zomato.ordering.location.search.recyclerview.viewmodel.CurrentLocationItemVM;

import com.library.zomato.ordering.BR;
import com.library.zomato.ordering.R;

/**
 * Binds location_item_current_location to a CurrentLocationItemVM: the "use current location" row; a tap goes to the view model's listener.
 */
public class LocationItemCurrentLocationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView title;
    @Nullable
    private CurrentLocationItemVM mViewmodel;
    private long mDirtyFlags = -1;

    public LocationItemCurrentLocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed-object slot is reserved; slot 0 is where the view model is watched.
        super(bindingComponent, root, 1);
        // Two tagged views are mapped: the row root in slot 0 and the title in slot 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        // A new binding starts with bit 2 set, so its first pass sets the title as well as the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than adds bits, dropping the initial -1 so only the full-refresh
            // bit remains.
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
        // Ids other than viewmodel return false; passing a value of another type for viewmodel
        // fails with ClassCastException.
        if (BR.viewmodel == variableId) {
            setViewmodel((CurrentLocationItemVM) variable);
            return true;
        }
        return false;
    }

    /**
     * Any change the view model announces rebinds every view.
     */
    public void setViewmodel(@Nullable CurrentLocationItemVM viewmodel) {
        // Stops watching the previous model and starts watching this one in slot 0; passing null
        // leaves nothing watched.
        updateRegistration(0, viewmodel);
        this.mViewmodel = viewmodel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewmodel);
        // The pass is queued, not run here, so repeated sets before the next frame end in one
        // executeBindings.
        super.requestRebind();
    }

    @Nullable
    public CurrentLocationItemVM getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only watched object, so any other slot is ignored and false means no
        // rebind.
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
        // Taking and zeroing the flags inside the lock keeps a change that arrives mid-pass for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CurrentLocationItemVM viewmodel = mViewmodel;
        // A null model yields a null listener, which clears the click handler left from an earlier
        // model.
        View.OnClickListener onClickListener = viewmodel == null ? null : viewmodel.getOnClickListener();
        // Example: invalidateAll leaves flags at 2; 2 & 3 sets the listener and 2 & 2 sets the
        // title, whereas a model change (flags 1) only resets the listener.
        if ((dirtyFlags & 3) != 0) {
            rootLayout.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 2) != 0) {
            title.setText(R.string.location_use_current_location);
        }
    }

    @NonNull
    public static LocationItemCurrentLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LocationItemCurrentLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.location_item_current_location, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LocationItemCurrentLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LocationItemCurrentLocationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag names another layout makes bind throw a RuntimeException.
        if (!"layout/location_item_current_location_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LocationItemCurrentLocationBinding(bindingComponent, view);
    }
}
