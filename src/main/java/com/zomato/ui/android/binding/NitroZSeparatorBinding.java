/*
 * Binds an ItemClickable's separator type, visibility and indentation flag onto a NitroZSeparator.
 * Unlike a single-root binding, the constructor takes an array of root views: the first one is the
 * binding root, and views are mapped across the whole array. The model is registered as observable
 * field 0, and only a BR._all notification from it marks the binding dirty. Either setData or a
 * whole-object change leads to executeBindings, which writes all three values at once.
 */
package com.zomato.ui.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zomato.ui.android.BR;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.identifier.ItemClickable;

public class NitroZSeparatorBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final NitroZSeparator separatorView;
    // bit 0: data changed, bit 1: full rebind
    private long dirtyFlags;

    public NitroZSeparatorBinding(@NonNull DataBindingComponent component, @NonNull View[] roots) {
        // roots[0] becomes the binding's root, so the array must hold at least one view; an empty
        // array throws ArrayIndexOutOfBoundsException.
        super(component, roots[0], 1);
        this.dirtyFlags = -1;
        Object fields[] = mapBindings(component, roots, 1, sIncludes, sViewsWithIds);
        separatorView = (NitroZSeparator) fields[0];
        separatorView.setTag(null);
        // The binding is tagged onto every root in the array, not only the first.
        setRootTag(roots);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setData((ItemClickable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Nullable
    private ItemClickable data;

    public void setData(@Nullable ItemClickable data) {
        // Registers the model as local field 0, so its change notifications reach onFieldChange.
        updateRegistration(0, data);
        this.data = data;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChange((ItemClickable) object, fieldId);
        }
        return false;
    }

    private boolean onDataChange(ItemClickable js, int fieldId) {
        // Only a whole-object change sets bit 0; a per-property notification is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults are used when the model is null. Visibility 0 equals View.VISIBLE, so a
        // null model leaves the separator shown, with type 0 and no indentation on both sides.
        int separatorType = 0;
        int visibility = 0;
        boolean bothSideIndented = false;
        ItemClickable data = this.data;
        if ((dirtyFlags & 3) != 0) {
            if (data != null) {
                separatorType = data.getSeparatorType();
                visibility = data.getVisibility();
                bothSideIndented = data.isBothSideIndented();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // All three setters run together on any pass where bit 0 or bit 1 is set; there is no
            // per-property update.
            separatorView.setVisibility(visibility);
            separatorView.setZSeparatorType(separatorType);
            separatorView.setBothSideIntented(bothSideIndented);
        }
    }

}
