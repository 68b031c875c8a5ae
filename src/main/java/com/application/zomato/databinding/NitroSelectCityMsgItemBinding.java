/*
 * Binds a single NitroTextView to a SearchItemViewModel and copies three values from the model's
 * item onto it. Setting the model, or a change notification from it, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object's lock,
 * reads the item and applies the values to the view. bind attaches a binding only to a view whose
 * tag names this layout.
 */
package com.application.zomato.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.application.zomato.search.viewmodel.SearchItemViewModel;

public class NitroSelectCityMsgItemBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both tables are null because the layout includes no other layouts and no view is looked up
     * by id.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.zomato.ui.android.nitro.TextViewNew.NitroTextView textView;
    // variables
    @Nullable
    private SearchItemViewModel itemModel;

    public NitroSelectCityMsgItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 passed to super is the number of observable slots; slot 0 holds itemModel, see
        // setItemModel.
        super(bindingComponent, root, 1);
        // The view count of 1 makes mapBindings return a one-entry array, and its only entry is
        // the text view.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.textView = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single full-refresh bit, so
        // the first pass reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies outside the bits 0x1 and 0x2 that model changes set, yet inside the 0x7
                // mask tested in executeBindings, so a full invalidation refreshes all three view
                // properties.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind has been requested but has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 156 is accepted; any other id returns false, telling the caller this
        // layout has no such variable.
        if (156 == variableId) {
            setItemModel((SearchItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemModel(@Nullable SearchItemViewModel ItemModel) {
        // Moves the observer in slot 0 to the new model, so notifications from the previous model
        // no longer reach onFieldChange; with null, slot 0 observes nothing.
        updateRegistration(0, ItemModel);
        this.itemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index passed to updateRegistration, and only slot 0 exists
        // here.
        switch (localFieldId) {
            case 0 :
                return onChangeItemModel((SearchItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemModel(SearchItemViewModel itemModel, int fieldId) {
        // _all sets 0x1 and property id 156 sets 0x2; both fall inside the 0x7 mask, so either
        // leads to the same full refresh, while any other id returns false and requests no rebind.
        if (fieldId == com.application.zomato.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 156) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemModelItemQuery = null;
        int itemModelItemMaxQueryLength = 0;
        com.application.zomato.search.model.SearchItem itemModelItem = null;
        com.application.zomato.search.viewmodel.SearchItemViewModel itemModel = this.itemModel;
        int itemModelItemLimit = 0;

        // With a null model or a null item the reads are skipped, so the setters below receive a
        // null query and 0 for both ints.
        if ((dirtyFlags & 0x7L) != 0) {

                if (itemModel != null) {
                    // read itemModel.item
                    itemModelItem = itemModel.getItem();
                }
                if (itemModelItem != null) {
                    // read itemModel.item.limit
                    itemModelItemLimit = itemModelItem.getLimit();
                    // read itemModel.item.query
                    itemModelItemQuery = itemModelItem.getQuery();
                    // read itemModel.item.maxQueryLength
                    itemModelItemMaxQueryLength = itemModelItem.getMaxQueryLength();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Mapping used: maxQueryLength goes to setTextViewType, query to the text, limit to
            // bindTextColorType; e.g. an item with limit 3 and maxQueryLength 2 gives
            // setTextViewType(2) and bindTextColorType(3).
            this.textView.setTextViewType(itemModelItemMaxQueryLength);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, itemModelItemQuery);
            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindTextColorType(this.textView, itemModelItemLimit);
        }
    }

    @NonNull
    public static NitroSelectCityMsgItemBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NitroSelectCityMsgItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view inflated from any other layout by throwing RuntimeException with the
        // actual tag; an untagged view also fails, since equals(null) is false.
        if (!"layout/nitro_select_city_msg_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NitroSelectCityMsgItemBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
