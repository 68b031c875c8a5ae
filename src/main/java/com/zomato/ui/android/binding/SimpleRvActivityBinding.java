/*
 * Connects a RecyclerViewContract view model to a layout holding a root RelativeLayout, a
 * RecyclerView, an overlay and a toolbar, through the data binding runtime. setData, or
 * setVariable with BR.viewModel, stores the model, observes it in slot 0 and requests a rebind.
 * Later property changes reach onFieldChange, which sets dirty bits. executeBindings then takes
 * and clears those bits under the object's lock and pushes the model and its overlay data into the
 * views. Every read and write of dirtyFlags is synchronized on this binding, so flag updates and
 * the snapshot in executeBindings never interleave.
 */
package com.zomato.ui.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.application.zomato.R;
import com.zomato.ui.android.BR;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.android.simpleRvActivity.RecyclerViewContract;

/**
 * Binds a RecyclerViewContract to the recycler view and overlay. Dirty bits: 0x1 means data was
 * replaced, 0x2 means field BR.overlayData of data changed, 0x4 means everything is invalid.
 */
public class SimpleRvActivityBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The toolbar has an id but no binding expression, so it is found by id and placed at
        // index 3 of the bindings array; the other three views are found through their binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final NitroOverlay overlay;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final Toolbar toolbar;
    // variables
    @Nullable
    private RecyclerViewContract data;
    // runtime
    private long dirtyFlags = -1L;

    public SimpleRvActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots; only data, in slot 0, is observed.
        super(bindingComponent, root, 1);
        // The 4 is the view count, with indices 0 root layout, 1 recycler, 2 overlay and 3
        // toolbar; the setTag(null) calls below clear the binding tags once the views are found.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.overlay = (NitroOverlay) bindings[2];
        this.overlay.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        setRootTag(root);
        // Makes sure the first executeBindings pass binds both the recycler and the overlay.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not an OR, because 0x4 already covers every target and
            // older bits add nothing.
            dirtyFlags = 0x4L;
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
        // Only BR.viewModel is accepted; any other id returns false, so the caller knows the
        // variable is not part of this layout.
        if (BR.viewModel == variableId) {
            setData((RecyclerViewContract) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Nullable
    public RecyclerViewContract getData() {
        return data;
    }

    public void setData(@Nullable RecyclerViewContract data) {
        // Moves slot 0's observer from the old model to the new one before storing it; passing
        // null stops observing.
        updateRegistration(0, data);
        this.data = data;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object, so any other slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeData((RecyclerViewContract) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(RecyclerViewContract Data, int fieldId) {
        // Field 0 marks data as wholly changed (0x1). Field BR.overlayData sets 0x2, which rebinds only the
        // overlay.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.overlayData) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits in one locked step; a change that arrives during binding sets
        // fresh bits and stays pending for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        NitroOverlayData overlayData = null;
        RecyclerViewContract data = this.data;
        // Mask 7 matches any of the three bits, so the overlay data is read on every kind of
        // change.
        if ((dirtyFlags & 7) != 0) {
            // With no model, overlayData stays null and both the recycler and the overlay are
            // bound with null.
            if (data != null) {
                // read data.overlayData
                overlayData = data.getOverlayData();
            }
        }
        // Mask 5 is 0x1 | 0x4: the recycler rebinds only when data is replaced or all is
        // invalidated, not on a field BR.overlayData change.
        if ((dirtyFlags & 5) != 0) {
            ViewBindingAdapters.bindRecyclerView(this.recyclerView, data);
        }
        // Every bit reaches the overlay. For example, a field BR.overlayData change gives 0x2: 0x2
        // & 7 = 2 but 0x2 & 5 = 0, so only setOverlayItem runs.
        if ((dirtyFlags & 7) != 0) {
            NitroOverlay.setOverlayItem(this.overlay, overlayData);
        }
    }
}
