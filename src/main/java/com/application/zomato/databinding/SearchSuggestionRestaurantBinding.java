/*
 * Binds a restaurant suggestion row to a RestaurantSuggestionViewModel: snippet data goes into the
 * restaurant snippet view, a click listener onto the root LinearLayout, and two visibility values
 * onto topSeparator and bottomSeparator. setViewModel or a model property notification sets bits
 * in mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits under the
 * lock and updates only the views whose masks match. Bit 0x1 (new model or all-fields change) and
 * bit 0x20 (invalidateAll) fall in every mask, so either one refreshes all four bindings.
 */
package com.application.zomato.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class SearchSuggestionRestaurantBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is mapped by id, so every view is found through its binding tag and has that tag
     * cleared in the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet restaurantSnippet;
    @Nullable
    private com.application.zomato.search.nitrosearchsuggestions.viewmodel.RestaurantSuggestionViewModel viewModel;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Both separators are private and are written only by executeBindings.
     */
    @NonNull
    private final com.zomato.ui.android.SeparatorNew.NitroZSeparator topSeparator;
    @NonNull
    private final com.zomato.ui.android.SeparatorNew.NitroZSeparator bottomSeparator;

    /**
     * mapBindings returns 4 views: slot 0 is the root layout, 1 the top separator, 2 the
     * restaurant snippet and 3 the bottom separator.
     */
    public SearchSuggestionRestaurantBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topSeparator = (com.zomato.ui.android.SeparatorNew.NitroZSeparator) bindings[1];
        this.topSeparator.setTag(null);
        this.bottomSeparator = (com.zomato.ui.android.SeparatorNew.NitroZSeparator) bindings[3];
        this.bottomSeparator.setTag(null);
        this.restaurantSnippet = (com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet) bindings[2];
        this.restaurantSnippet.setTag(null);
        setRootTag(root);
        // Sets only the full-refresh bit, so the first pass applies all four bindings, with
        // defaults while no model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs; 0x20 alone already falls in every mask executeBindings
                // tests.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is waiting; read under the same lock the writers use.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 823 is accepted and routed to setViewModel; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (823 == variableId) {
            setViewModel((com.application.zomato.search.nitrosearchsuggestions.viewmodel.RestaurantSuggestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.application.zomato.search.nitrosearchsuggestions.viewmodel.RestaurantSuggestionViewModel viewModel) {
        // Moves the slot-0 change listener to the new model, so its notifications reach
        // onFieldChange with localFieldId 0; a null model stops notifications from the old one.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, itself observable, that variable 823 changed.
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot; a true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.application.zomato.search.nitrosearchsuggestions.viewmodel.RestaurantSuggestionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.application.zomato.search.nitrosearchsuggestions.viewmodel.RestaurantSuggestionViewModel viewModel, int fieldId) {
        // fieldId 0 marks the whole model; 430 sets 0x2 (click listener), 678 sets 0x4
        // (topSeparator), 545 sets 0x8 (snippet data) and 633 sets 0x10 (bottomSeparator).
        // Example: field 633 sets 0x10, which only mask 0x31 contains, so just bottomSeparator's
        // visibility is re-read and reapplied.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 430) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 678) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 545) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 633) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // An unknown field id sets no bit and returns false, so nothing is rebound.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a change arriving during the pass is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelRatingVisibility = 0;
        com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetData viewModelRestaurantSnippetData = null;
        int viewModelTopSeparatorVisibility = 0;
        // With a null model every read is skipped: the snippet gets null data, the root a null
        // click listener, and both separators visibility 0, which is View.VISIBLE.
        com.application.zomato.search.nitrosearchsuggestions.viewmodel.RestaurantSuggestionViewModel viewModel = this.viewModel;
        android.view.View.OnClickListener viewModelClickListener = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            if (((dirtyFlags & 0x29L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.restaurantSnippetData
                        viewModelRestaurantSnippetData = viewModel.getRestaurantSnippetData();
                    }
            }
            if (((dirtyFlags & 0x23L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.clickListener
                        viewModelClickListener = viewModel.getClickListener();
                    }
            }
            if (((dirtyFlags & 0x25L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.imageVisibility (the top separator: every row but the first)
                        viewModelTopSeparatorVisibility = viewModel.getImageVisibility();
                    }
            }
            // getRatingVisibility drives bottomSeparator, not anything inside the snippet.
            if (((dirtyFlags & 0x31L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.ratingVisibility
                        viewModelRatingVisibility = viewModel.getRatingVisibility();
                    }
            }
        }
        // Writes come after all reads, each under the same mask as its read.
        if ((dirtyFlags & 0x23L) != 0) {

            this.rootLayout.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.topSeparator.setVisibility(viewModelTopSeparatorVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.bottomSeparator.setVisibility(viewModelRatingVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The snippet is updated under mask 0x29, that is for field 545, a new model or
            // invalidateAll.
            this.restaurantSnippet.setRestaurantSnippetData(viewModelRestaurantSnippetData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static SearchSuggestionRestaurantBinding bind(@NonNull View view) {
        // Uses the app-wide default DataBindingComponent.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchSuggestionRestaurantBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, a null tag included, by throwing
        // RuntimeException.
        if (!"layout/item_search_suggestion_restaurant_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchSuggestionRestaurantBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel, all fields
        flag 1 (0x2L): field 430, clickListener
        flag 2 (0x4L): field 678, topSeparatorVisibility
        flag 3 (0x8L): field 545, restaurantSnippetData
        flag 4 (0x10L): field 633, ratingVisibility
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
