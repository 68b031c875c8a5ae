/*
 * Binds a section header row to a HeaderViewModel: a title string into titleText and two
 * visibility values onto the two separators. Model notifications set one dirty bit per field id,
 * setViewModel sets 0x1 and invalidateAll sets 0x10. executeBindings takes and clears the bits
 * under the lock and applies only values whose masks match. The view in topSeparator receives
 * getBottomSeparatorVisibility, and the view in bottomSeparator receives
 * getTopSeparatorVisibility. contentLayout is exposed as found and is never written by this
 * binding.
 */
package com.application.zomato.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.application.zomato.R;

public class SearchSuggestionSectionBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.content maps to slot 4, so mapBindings finds contentLayout by id; unlike the
        // tag-mapped views, its tag is not cleared in the constructor.
        sViewsWithIds.put(R.id.content, 4);
    }
    @NonNull
    public final com.zomato.ui.android.SeparatorNew.NitroZSeparator topSeparator;
    @NonNull
    public final com.zomato.ui.android.SeparatorNew.NitroZSeparator bottomSeparator;
    @NonNull
    public final android.widget.RelativeLayout contentLayout;
    @Nullable
    private com.application.zomato.search.nitrosearchsuggestions.viewmodel.HeaderViewModel viewModel;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final com.zomato.ui.android.nitro.TextViewNew.NitroTextView titleText;

    /**
     * mapBindings returns 5 views: slot 0 is the root layout, 1 the bottom separator, 2 the title
     * text, 3 the top separator and 4 the content layout.
     */
    public SearchSuggestionSectionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.topSeparator = (com.zomato.ui.android.SeparatorNew.NitroZSeparator) bindings[3];
        this.topSeparator.setTag(null);
        this.bottomSeparator = (com.zomato.ui.android.SeparatorNew.NitroZSeparator) bindings[1];
        this.bottomSeparator.setTag(null);
        this.contentLayout = (android.widget.RelativeLayout) bindings[4];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        // Leaves only the full-refresh bit, so the first pass sets the title and both separators
        // even before a model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs; 0x10 alone already falls in every mask executeBindings
                // tests.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is waiting; read under the lock the writers use.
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
     * Only variable id 823 is accepted and passed to setViewModel; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (823 == variableId) {
            setViewModel((com.application.zomato.search.nitrosearchsuggestions.viewmodel.HeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.application.zomato.search.nitrosearchsuggestions.viewmodel.HeaderViewModel viewModel) {
        // Moves the slot-0 change listener to the new model, so only its notifications reach
        // onFieldChange.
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
                return onChangeViewModel((com.application.zomato.search.nitrosearchsuggestions.viewmodel.HeaderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.application.zomato.search.nitrosearchsuggestions.viewmodel.HeaderViewModel viewModel, int fieldId) {
        // fieldId 0 marks the whole model; 678 sets 0x2, 766 sets 0x4 and 633 sets 0x8. Example:
        // field 678 sets 0x2, which only mask 0x13 contains, so just getTopSeparatorVisibility is
        // re-read and written to bottomSeparator.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 678) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 766) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 633) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // An unknown field id sets no bit and returns false, so nothing is rebound.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a change arriving mid-pass is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelBottomSeparatorVisibility = 0;
        // With a null model every read is skipped: titleText gets null and both separators
        // visibility 0, which is View.VISIBLE.
        com.application.zomato.search.nitrosearchsuggestions.viewmodel.HeaderViewModel viewModel = this.viewModel;
        java.lang.String viewModelTitleText = null;
        int viewModelTopSeparatorVisibility = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            if (((dirtyFlags & 0x13L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.topSeparatorVisibility
                        viewModelTopSeparatorVisibility = viewModel.getTopSeparatorVisibility();
                    }
            }
            if (((dirtyFlags & 0x15L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.titleText
                        viewModelTitleText = viewModel.getTitle();
                    }
            }
            if (((dirtyFlags & 0x19L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.bottomSeparatorVisibility
                        viewModelBottomSeparatorVisibility = viewModel.getBottomSeparatorVisibility();
                    }
            }
        }
        // topSeparator (slot 3) takes the value from getBottomSeparatorVisibility, under mask
        // 0x19, that is field 633, a new model or invalidateAll.
        if ((dirtyFlags & 0x19L) != 0) {

            this.topSeparator.setVisibility(viewModelBottomSeparatorVisibility);
        }
        // bottomSeparator (slot 1) takes the value from getTopSeparatorVisibility, under mask
        // 0x13, that is field 678, a new model or invalidateAll.
        if ((dirtyFlags & 0x13L) != 0) {

            this.bottomSeparator.setVisibility(viewModelTopSeparatorVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The title from getTitle is applied under mask 0x15, that is field 766, a new model
            // or invalidateAll.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static SearchSuggestionSectionBinding bind(@NonNull View view) {
        // Uses the app-wide default DataBindingComponent.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchSuggestionSectionBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, a null tag included, by throwing
        // RuntimeException.
        if (!"layout/item_search_suggestion_section_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchSuggestionSectionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel, all fields
        flag 1 (0x2L): field 678, topSeparatorVisibility
        flag 2 (0x4L): field 766, titleText
        flag 3 (0x8L): field 633, bottomSeparatorVisibility
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
