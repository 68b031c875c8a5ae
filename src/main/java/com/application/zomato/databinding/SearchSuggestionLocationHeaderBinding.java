/*
 * Binds a header row to an AllPlacesViewModel: the model's text goes into headerText, and its
 * visibility and click listener go onto the root RelativeLayout. setViewModel, or a property
 * notification from the model, sets bits in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the instance lock and pushes only the affected model
 * values into views. Every mask tested in executeBindings contains both 0x1 and 0x20, so a new
 * model or a full invalidation refreshes all bindings at once.
 */
package com.application.zomato.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.application.zomato.R;

public class SearchSuggestionLocationHeaderBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the category_divider_bottom id to slot 2 of the binding array, so mapBindings finds
     * that view by its id rather than by a binding tag; that is why the constructor leaves its tag
     * untouched.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.category_divider_bottom, 2);
    }
    @NonNull
    public final com.zomato.ui.android.SeparatorNew.NitroZSeparator categoryDividerBottom;
    @NonNull
    public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView headerText;
    @Nullable
    private com.application.zomato.search.nitrosearchsuggestions.viewmodel.AllPlacesViewModel viewModel;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * The 1 passed to super is the count of observed local fields, matching slot 0 used by
     * updateRegistration for the view model. mapBindings returns 3 views: slot 0 is the root
     * layout, 1 the header text and 2 the divider.
     */
    public SearchSuggestionLocationHeaderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.categoryDividerBottom = (com.zomato.ui.android.SeparatorNew.NitroZSeparator) bindings[2];
        this.headerText = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[1];
        // Only views located through their binding tag have that tag cleared once mapped.
        this.headerText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view's tag, so DataBindingUtil can later find the
        // binding from the view.
        setRootTag(root);
        // Leaves only the full-refresh bit set, so the first executeBindings applies every binding
        // even while viewModel is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, which drops any pending bits; 0x20 alone already falls
                // in every mask executeBindings tests.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit still awaits executeBindings; the read takes the same lock the
     * writers use.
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
     * Only variable id 823 is accepted and routed to setViewModel, where a non-null value of
     * another type fails the cast with ClassCastException; any other id returns false and changes
     * nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (823 == variableId) {
            setViewModel((com.application.zomato.search.nitrosearchsuggestions.viewmodel.AllPlacesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.application.zomato.search.nitrosearchsuggestions.viewmodel.AllPlacesViewModel viewModel) {
        // Moves the change listener in slot 0 to the new model, so its notifications arrive in
        // onFieldChange with localFieldId 0; passing null stops notifications from the previous
        // model.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The binding is itself observable, and this tells its observers that variable 823
        // changed.
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; returning true tells the base class that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.application.zomato.search.nitrosearchsuggestions.viewmodel.AllPlacesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.application.zomato.search.nitrosearchsuggestions.viewmodel.AllPlacesViewModel viewModel, int fieldId) {
        // fieldId 0 is the library's id for a change of all properties, so it sets the same bit as
        // a new model, and fields 355 and 356 share bit 0x4. Example: field 766 sets 0x8; in
        // executeBindings 0x8 & 0x29 is nonzero, while 0x8 masked with 0x25 or 0x23 is zero, so of
        // the three views only headerText's text is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 427) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 355) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 356) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 766) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Unknown field ids set no bit and return false, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAllPlacesText = null;
        int viewModelVisibility = 0;
        // With a null model these defaults stay and reach the views: null text, visibility 0
        // (View.VISIBLE) and a null click listener.
        com.application.zomato.search.nitrosearchsuggestions.viewmodel.AllPlacesViewModel viewModel = this.viewModel;
        android.view.View.OnClickListener viewModelClickListener = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            if (((dirtyFlags & 0x29L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.allPlacesText
                        viewModelAllPlacesText = viewModel.getAllPlacesText();
                    }
            }
            if (((dirtyFlags & 0x25L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.visibility
                        viewModelVisibility = viewModel.getVisibility();
                    }
            }
            if (((dirtyFlags & 0x23L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.clickListener
                        viewModelClickListener = viewModel.getClickListener();
                    }
            }
            if (((dirtyFlags & 0x31L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.item, the value is not bound to any view
                        viewModel.getItem();
                    }
            }
        }
        // Views are written only after all reads, each under the same mask that guarded the read
        // of its value.
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, viewModelAllPlacesText);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.rootLayout.setOnClickListener(viewModelClickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.rootLayout.setVisibility(viewModelVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static SearchSuggestionLocationHeaderBinding bind(@NonNull View view) {
        // Uses the app-wide default DataBindingComponent.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchSuggestionLocationHeaderBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, a null tag included, in which
        // case the message ends in "null".
        if (!"layout/item_search_suggestion_location_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchSuggestionLocationHeaderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel, all fields
        flag 1 (0x2L): field 427, clickListener
        flag 2 (0x4L): fields 355 and 356, visibility
        flag 3 (0x8L): field 766, allPlacesText
        flag 4 (0x10L): item, not set by any field change
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
