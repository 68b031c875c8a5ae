/*
 * Connects a location search result row to a LocationItemVM: the model's LocationItemData gives
 * the title, subtitle and separator flag, and the model gives the click listener for the row root.
 * Setting the model, or a change it announces, sets bit 1 and schedules a pass; invalidateAll sets
 * bit 2. Every view is rewritten on either bit, so the row always matches the model as a whole.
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

import com.library.zomato.ordering.location.search.recyclerview.data.LocationItemData;
import com.library.zomato.ordering.location.search.recyclerview.viewmodel.LocationItemVM;

import com.library.zomato.ordering.BR;
import com.library.zomato.ordering.R;

/**
 * Binds location_item_location to a LocationItemVM: a location's name and address, the separator above the first of a group, and the tap.
 */
public class LocationItemLocationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final View topSeparator;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @Nullable
    private LocationItemVM mViewmodel;
    private long mDirtyFlags = -1;

    public LocationItemLocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed-object slot, slot 0, is kept for the view model.
        super(bindingComponent, root, 1);
        // Four tagged views are mapped: root in slot 0, separator in 1, title in 2, subtitle in 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topSeparator = (View) bindings[1];
        // Each mapped view has its binding tag cleared once it is held in a field.
        this.topSeparator.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        this.subtitle = (TextView) bindings[3];
        this.subtitle.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit so the first pass fills all four views.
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
        // Only viewmodel is accepted; other ids return false, and a value of another type throws
        // ClassCastException.
        if (BR.viewmodel == variableId) {
            setViewmodel((LocationItemVM) variable);
            return true;
        }
        return false;
    }

    /**
     * Any change the view model announces rebinds every view.
     */
    public void setViewmodel(@Nullable LocationItemVM viewmodel) {
        // Observation in slot 0 moves from the old model to the new one; a later notice from the
        // old model no longer reaches onFieldChange.
        updateRegistration(0, viewmodel);
        this.mViewmodel = viewmodel;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewmodel);
        // The pass is queued, so setting a model and its changes before the next frame cost one
        // pass.
        super.requestRebind();
    }

    @Nullable
    public LocationItemVM getViewmodel() {
        return mViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Notices from the watched model set bit 1 and return true so a rebind follows.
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
            // Flags are swapped under the lock so a change during the pass is kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LocationItemVM viewmodel = mViewmodel;
        // Each value falls back to null or false when the model or its data is missing, so an
        // empty model blanks the row instead of throwing.
        LocationItemData data = viewmodel == null ? null : viewmodel.getData();
        View.OnClickListener onClickListener = viewmodel == null ? null : viewmodel.getOnLocationItemClickListener();
        String titleText = data == null ? null : data.getTitle();
        String subtitleText = data == null ? null : data.getSubTitle();
        // The separator shows only when data exists and asks for it; otherwise it is GONE and
        // takes no space.
        boolean showTopSeparator = data != null && data.getShowTopSeparator();
        // All five writes share one guard, so any model change resets the listener, separator,
        // title and subtitle together.
        if ((dirtyFlags & 3) != 0) {
            rootLayout.setOnClickListener(onClickListener);
            topSeparator.setVisibility(showTopSeparator ? View.VISIBLE : View.GONE);
            title.setText(titleText);
            subtitle.setText(subtitleText);
            // Example: a subtitle of "" or null hides the subtitle view, while "Sector 5" makes it
            // visible with that text.
            subtitle.setVisibility(subtitleText == null || subtitleText.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    @NonNull
    public static LocationItemLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LocationItemLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.location_item_location, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LocationItemLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LocationItemLocationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view tagged for another layout makes bind throw a RuntimeException instead of mapping
        // the wrong views.
        if (!"layout/location_item_location_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LocationItemLocationBinding(bindingComponent, view);
    }
}
