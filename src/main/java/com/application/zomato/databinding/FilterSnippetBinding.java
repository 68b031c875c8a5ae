/*
 * Binds a filter snippet row to a PlacesViewModel, showing the model's label in titleText and its
 * hasMore flag as the filterButton's applied state. setItem observes the model. Field id 140 sets
 * bit 0x2, which refreshes the label, and field id 230 sets bit 0x4, which refreshes the button.
 * Bit 0x1 (a new item or a catch-all change) and bit 0x8 (invalidateAll) refresh both.
 * executeBindings snapshots and clears the bits under the lock before applying them. The separator
 * is only looked up and never bound.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.R;
import com.application.zomato.collections.nitro.places.PlacesViewModel;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.buttons.FilterButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class FilterSnippetBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The separator has no bound values, so it is found by view id in slot 3 and its tag is
        // left alone.
        sViewsWithIds.put(R.id.separator, 3);
    }

    @NonNull
    public final NitroTextView titleText;
    @NonNull
    public final FilterButton filterButton;
    @NonNull
    public final NitroZSeparator separator;
    @Nullable
    private PlacesViewModel item;
    @NonNull
    private final ConstraintLayout rootLayout;

    public FilterSnippetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used by setItem.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.titleText = (NitroTextView) bindings[1];
        this.titleText.setTag(null);
        this.filterButton = (FilterButton) bindings[2];
        this.filterButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.separator = (NitroZSeparator) bindings[3];
        // Stores this binding on the root view so that DataBindingUtil lookups on it return this
        // object.
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FilterSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FilterSnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast depends on R.layout.filter_snippet being the layout that generates this binding
        // class.
        return (FilterSnippetBinding)DataBindingUtil.inflate(inflater, R.layout.filter_snippet, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is contained in both view masks (0xb and 0xd), so setting it alone forces the
            // label and the button to be rebound.
            mDirtyFlags = 0x8L;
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
        // Any other variable id returns false, which tells the caller that this layout has no such
        // variable.
        if (156 == variableId) {
            setItem((PlacesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable PlacesViewModel Item) {
        // Moves observation in slot 0 to the new item, so its notifications reach onChangeItem.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((PlacesViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(PlacesViewModel Item, int fieldId) {
        // Field id 0 is the catch-all notification and is treated like a new item.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 140) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 230) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Other fields are ignored and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes arriving during binding set fresh bits
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemLabel = null;
        boolean itemHasMore = false;
        PlacesViewModel item = this.item;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xb is 0x8, 0x2 and 0x1; a label-only change (0x2) skips the hasMore read
            // below.
            if ((dirtyFlags & 0xbL) != 0 && item != null) {
                // read item.label
                itemLabel = item.getLabel();
            }
            // Mask 0xd is 0x8, 0x4 and 0x1; a null item leaves hasMore false.
            if ((dirtyFlags & 0xdL) != 0 && item != null) {
                // read item.hasMore
                itemHasMore = item.isHasMore();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.titleText, itemLabel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Example: hasMore true shows the button as applied; a null item or hasMore false
            // shows it as not applied.
            this.filterButton.setFilterApplied(itemHasMore);
        }
    }

    // dirty flag
    private long mDirtyFlags = -1L;
}
