/*
 * Binds one RestaurantSnippetItemViewModel to a single NitroRestaurantSnippet inside a
 * FrameLayout. setData or setVariable stores the model and sets bit 1, model notifications set bit
 * 1 or 2 through onFieldChange, and invalidateAll sets bit 4. executeBindings then passes the
 * model's snippet data to the view when any of those bits is set. mDirtyFlags is read and written
 * under the object's lock.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.application.zomato.nitro.home.cards.adapter.cardviewmodels.RestaurantSnippetItemViewModel;
import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet;
import com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetData;

public class RestaurantSnippetItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout container;
    @NonNull
    private final NitroRestaurantSnippet snippet;

    @Nullable
    private RestaurantSnippetItemViewModel data;
    private long mDirtyFlags = -1;

    public RestaurantSnippetItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.snippet = (NitroRestaurantSnippet) bindings[1];
        this.snippet.setTag(null);
        setRootTag(root);
        // Bit 4 from invalidateAll makes the first pass push data to the snippet even if setData
        // is never called, in which case it pushes null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 819 is accepted; other ids return false.
        if (819 == variableId) {
            setData((RestaurantSnippetItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable RestaurantSnippetItemViewModel data) {
        // Local id 0 routes this model's notifications to onChangeData through case 0 of
        // onFieldChange.
        updateRegistration(0, data);
        this.data = data;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((RestaurantSnippetItemViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeData(RestaurantSnippetItemViewModel object, int fieldId) {
        // Field 0 sets bit 1 and field 525 sets bit 2. Any other id returns false and leaves the
        // view as it is.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 525) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // This local shadows the view field of the same name, so within this method the view must
        // be reached as this.snippet.
        RestaurantSnippetData snippet = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RestaurantSnippetItemViewModel viewModel = this.data;
        // Mask 7 covers all three bits, so every cause leads to the same single call. A null model
        // passes null snippet data to the view.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                snippet = viewModel.getSnippet();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            this.snippet.setRestaurantSnippetData(snippet);
        }
    }
}
