/*
 * Binds a RestaurantItemViewModel to a row holding a restaurant snippet view and a subtitle label.
 * It observes two objects: the view model in slot 0 and the item's snippet model in slot 1. In
 * mDirtyFlags, bit 0x1 marks the view model, 0x2 the snippet model and 0x4 a full invalidation.
 * executeBindings re-reads the item and re-registers slot 1 on the current snippet whenever any
 * bit is set, but it updates the click listener and subtitle only for bits 0x1 or 0x4, so a
 * snippet-only change refreshes just the snippet view. A reusable ClickListener forwards row
 * clicks to the view model, and the static bind methods build a binding from an existing view
 * after checking its tag.
 */
package com.application.zomato.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

public class ItemChooseRestaurantBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet snippet;
    @NonNull
    private final com.zomato.ui.android.nitro.TextViewNew.NitroTextView subtitle;
    // variables
    @Nullable
    private com.application.zomato.chooserestaurant.RestaurantItemViewModel viewModel;
    /**
     * Created on the first pass that has a non-null view model, then reused with only its target
     * swapped.
     */
    private ClickListener listener;
    private long mDirtyFlags = -1L;

    public ItemChooseRestaurantBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observer slots, one for the view model registration and one for the
        // snippet registration.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.snippet = (com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet) bindings[1];
        this.snippet.setTag(null);
        this.subtitle = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[2];
        this.subtitle.setTag(null);
        setRootTag(root);
        // Forces a first pass with bit 0x4, so the listener, subtitle and snippet are all set even
        // before a view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x4 alone still passes both the 0x5 and 0x7 masks, so
                // any pending 0x1 or 0x2 work is still covered.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 823 is accepted, and every other id returns false.
        if (823 == variableId) {
            setViewModel((com.application.zomato.chooserestaurant.RestaurantItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.application.zomato.chooserestaurant.RestaurantItemViewModel viewModel) {
        // Slot 0 now follows the new view model. Its snippet is registered in slot 1 during the
        // next executeBindings.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.application.zomato.chooserestaurant.RestaurantItemViewModel) object, fieldId);
            // Slot 1 holds the snippet model registered in executeBindings, so changes to it are
            // routed to onChangeItem.
            case 1 :
                return onChangeItem((com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.application.zomato.chooserestaurant.RestaurantItemViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeItem(com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetModel item, int fieldId) {
        switch (fieldId) {
            // A whole-object change (field id 0) of the snippet sets bit 0x2. Returning true
            // schedules a rebind that refreshes only the snippet view.
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelItemLabel = null;
        int viewModelItemLabelEmptyViewGONEViewVISIBLE = 0;
        com.application.zomato.chooserestaurant.RestaurantItem viewModelItem = null;
        com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetModel viewModelItemSnippet = null;
        com.application.zomato.chooserestaurant.RestaurantItemViewModel viewModel = this.viewModel;

        // 0x7 covers all three bits, so the item and its snippet are re-read on every pass.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.item
                    viewModelItem = viewModel.getItem();
                }

                // The label and its visibility are refreshed only for bits 0x1 or 0x4. A
                // snippet-only change (mask 0x2) skips this block and the subtitle keeps its
                // current values. Example: a null item leaves the label null, TextUtils.isEmpty
                // returns true for it, and the subtitle becomes GONE. A label such as "Open now"
                // makes it VISIBLE.
                if ((dirtyFlags & 0x5L) != 0) {

                        if (viewModelItem != null) {
                            // read viewModel.item.label
                            viewModelItemLabel = viewModelItem.getLabel();
                        }

                        // read TextUtils.isEmpty(viewModel.item.label)
                        boolean viewModelItemLabelEmpty = TextUtils.isEmpty(viewModelItemLabel);
                    // These bits are set only in the local copy and are never written back to
                    // mDirtyFlags.
                    if((dirtyFlags & 0x5L) != 0) {
                        if(viewModelItemLabelEmpty) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }

                        // read TextUtils.isEmpty(viewModel.item.label) ? View.GONE : View.VISIBLE
                        viewModelItemLabelEmptyViewGONEViewVISIBLE = ((viewModelItemLabelEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if (viewModelItem != null) {
                    // read viewModel.item.snippet
                    viewModelItemSnippet = viewModelItem.getSnippet();
                }
                // Moves observer slot 1 to the current snippet, or to null when there is no view
                // model or item. A replaced item's old snippet is then no longer the observed
                // object.
                updateRegistration(1, viewModelItemSnippet);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // With a view model, the shared listener is pointed at it and installed. With none,
            // null is passed and the row loses its click handler.
            this.rootLayout.setOnClickListener((((viewModel) != null) ? (((listener == null) ? (listener = new ClickListener()) : listener).setValue(viewModel)) : null));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelItemLabel);
            this.subtitle.setVisibility(viewModelItemLabelEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any bit, including a snippet-only change. It passes null when there is no
            // item.
            this.snippet.setSnippetData(viewModelItemSnippet);
        }
    }
    // Listener Stub Implementations

    public static class ClickListener implements android.view.View.OnClickListener  {
        private com.application.zomato.chooserestaurant.RestaurantItemViewModel value;
        /**
         * Returns itself so it can go straight into setOnClickListener. For a null value it
         * returns null, so that call clears the handler instead.
         */
        public ClickListener setValue(com.application.zomato.chooserestaurant.RestaurantItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Depends on setValue having received a non-null view model, which the binding checks
            // before installing this listener.
            this.value.onClick(arg0);
        }
    }

    @NonNull
    public static ItemChooseRestaurantBinding bind(@NonNull android.view.View view) {
        // Falls back to the process-wide default component held by DataBindingUtil.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChooseRestaurantBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag string. A view inflated from another layout fails
        // here with a RuntimeException instead of a bad cast later.
        if (!"layout/item_choose_restaurant_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChooseRestaurantBinding(bindingComponent, view);
    }
}
