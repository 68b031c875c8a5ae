/*
 * Binds a SidePaddingViewModel to a single NitroZSeparator root and applies the model's left and
 * right padding to it. Calling setItem, or changing a property on the observed model, ORs a bit
 * into dirtyFlags and requests a rebind. executeBindings later takes a snapshot of those bits,
 * clears them and refreshes only the paddings whose bits are set. Bit 1 marks a replaced item,
 * bits 2 and 4 come from property IDs 784 and 67, and bit 8 comes from invalidateAll, which the
 * constructor calls so that the first pass sets both paddings.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zomato.restaurantkit.newRestaurant.viewmodel.SidePaddingViewModel;
import com.zomato.ui.android.SeparatorNew.NitroZSeparator;
import com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetModel;

public class ItemResSeparatorBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final NitroZSeparator separator;
    @Nullable
    private SidePaddingViewModel item;
    /**
     * Guarded by this object's monitor; each set bit marks one input whose view property must be
     * refreshed on the next executeBindings.
     */
    private long dirtyFlags = -1;

    public ItemResSeparatorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The separator is the layout root, so the single mapped slot holds it.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.separator = (NitroZSeparator) bindings[0];
        this.separator.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is enough here, because every refresh mask in executeBindings includes
            // it, so both paddings are recomputed.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 823:
                this.setItem((SidePaddingViewModel) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setItem(@Nullable SidePaddingViewModel Item) {
        // Registers the model as observed local field 0, so its property changes reach
        // onFieldChange with localFieldId 0.
        this.updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Nullable
    public SidePaddingViewModel getItem() {
        return this.item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onItemChanged((SidePaddingViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Maps a property ID of the observed model to a dirty bit; ID 0, which data binding sends when
     * all properties change, is treated like replacing the item. Returning false for any other ID
     * means no rebind is requested.
     */
    private boolean onItemChanged(SidePaddingViewModel item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 784) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else if (fieldId == 67) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        int leftPadding = 0;
        int rightPadding = 0;

        long dirtyFlags;
        // The snapshot and clear happen under the lock, so a bit set by another thread during this
        // pass is kept for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SidePaddingViewModel item = this.item;
        if ((dirtyFlags & 15L) != 0L) {
            // Mask 11 is bits 1, 2 and 8: a new item, property 784 or a full invalidation. With a
            // null item the value stays 0, so the separator's left padding is set to 0.
            if ((dirtyFlags & 11L) != 0L && item != null) {
                leftPadding = item.getLeftPadding();
            }

            // Mask 13 is bits 1, 4 and 8, so a change of property 67 alone (flags equal to 4)
            // rereads only the right padding and leaves the left padding untouched.
            if ((dirtyFlags & 13L) != 0L && item != null) {
                rightPadding = item.getRightPadding();
            }
        }

        if ((dirtyFlags & 11L) != 0L) {
            RestaurantSnippetModel.setLeftPadding(this.separator, leftPadding);
        }

        if ((dirtyFlags & 13L) != 0L) {
            ViewBindingAdapter.setPaddingRight(this.separator, (float) rightPadding);
        }
    }

    @NonNull
    public static ItemResSeparatorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemResSeparatorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's tag is accepted; a view from another layout
        // fails at once, and the message names the tag that was found.
        if (!"layout/item_res_separator_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ItemResSeparatorBinding(bindingComponent, view);
        }
    }
}
