/*
 * Binds a search layout to a ChooseRestaurantViewModel: a search field, a header text, a progress
 * view, a recycler view and an included page header binding. The view model is observed in local
 * slot 1 and the toolbar data it supplies in slot 0. Their changes set bits in dirtyFlags through
 * onFieldChange, while setViewModel and invalidateAll set bits directly. executeBindings takes and
 * clears the bits, reads only the values whose bits are set, applies them, and then runs the
 * included page header binding.
 */
package com.application.zomato.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.application.zomato.R;

public class SearchRestaurantBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        // The page_header_layout include sits under the root, slot 0, and is bound into slot 5.
        // There are no id-only views, so every other view is found by its binding tag and
        // sViewsWithIds is null.
        sIncludes.setIncludes(0, new String[] {"page_header_layout"}, new int[] {5}, new int[] {R.layout.page_header_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final com.zomato.ui.android.nitro.editText.SecondarySearchEditText searchEditText;
    @Nullable
    private final com.zomato.ui.android.binding.PageHeaderBinding pageHeader;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final com.zomato.ui.android.nitro.TextViewNew.NitroTextView headerText;
    @NonNull
    private final com.zomato.ui.android.ProgressView.ZProgressView progressView;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;

    // variables
    @Nullable
    private com.application.zomato.chooserestaurant.ChooseRestaurantViewModel viewModel;

    private long dirtyFlags = -1L;
    public SearchRestaurantBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed local slots, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.searchEditText = (com.zomato.ui.android.nitro.editText.SecondarySearchEditText) bindings[1];
        this.searchEditText.setTag(null);
        this.pageHeader = (com.zomato.ui.android.binding.PageHeaderBinding) bindings[5];
        setContainedBinding(this.pageHeader);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerText = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[2];
        this.headerText.setTag(null);
        this.progressView = (com.zomato.ui.android.ProgressView.ZProgressView) bindings[4];
        this.progressView.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit and appears in every mask in executeBindings. It is
                // also the only bit that triggers setSearchMode(true), so search mode is set on
                // the first pass and after later invalidateAll calls, but not when the view model
                // changes.
                dirtyFlags = 0x20L;
        }
        // The included header binding keeps its own bits and is invalidated separately.
        pageHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the page header counts too, since it is run during this binding's pass.
        if (pageHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 823 is the only accepted id. Any other id returns false and leaves the view model as it
        // was.
        if (823 == variableId) {
            setViewModel((com.application.zomato.chooserestaurant.ChooseRestaurantViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.application.zomato.chooserestaurant.ChooseRestaurantViewModel viewModel) {
        // Moves the listener in slot 1 to the new view model. Bit 0x2, set below, is in every read
        // mask except the search-mode one, so every bound value is re-read.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.pageHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the toolbar data object registered in executeBindings and handled by
        // onChangeSearchText; slot 1 is the view model. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchText((com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.application.zomato.chooserestaurant.ChooseRestaurantViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchText(com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel SearchText, int fieldId) {
        // A change inside the toolbar data sets 0x1. Only the 0x23 mask matches that bit, so the
        // toolbar data is re-read and passed to the page header again.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.application.zomato.chooserestaurant.ChooseRestaurantViewModel ViewModel, int fieldId) {
        // Field 0 means all properties changed and sets 0x2, as replacing the view model does. The
        // other ids each set one bit: 586 drives emptyVisible (0x26), 405 errorVisible (0x2a) and
        // 353 loading (0x32).
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 586) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 405) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 353) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so bits set by changes during this pass survive for the
        // next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults stand when the view model is null. False flags give GONE for headerText
        // and progressView, and a null text watcher and null toolbar data are passed on.
        boolean viewModelErrorVisible = false;
        boolean viewModelLoading = false;
        boolean viewModelEmptyVisible = false;
        com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel viewModelToolbarData = null;
        com.application.zomato.chooserestaurant.ChooseRestaurantViewModel viewModel = this.viewModel;
        int viewModelErrorVisibleViewVISIBLEViewGONE = 0;
        android.text.TextWatcher viewModelTextWatcher = null;
        int viewModelLoadingViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3fL) != 0) {


                // The text watcher has no bit of its own. It is re-read only on view model
                // replacement, field 0, or full invalidation.
                if ((dirtyFlags & 0x22L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.textWatcher
                            viewModelTextWatcher = viewModel.getTextWatcher();
                        }
                }
                if ((dirtyFlags & 0x23L) != 0) {
                        // read viewModel.toolbarData
                        viewModelToolbarData = (viewModel != null) ? viewModel.getToolbarData() : null;
                        // Re-registering slot 0 moves the listener to the current toolbar data, or
                        // to none when it is null. Changes in a replaced object then stop setting
                        // 0x1.
                        updateRegistration(0, viewModelToolbarData);
                }
                // Example: id 405 sets 0x8, and 0x8 & 0x2a is non-zero, so errorVisible is
                // re-read. A true value makes headerText VISIBLE; false makes it GONE.
                if ((dirtyFlags & 0x2aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.errorVisible
                            viewModelErrorVisible = viewModel.isErrorVisible();
                        }
                    if((dirtyFlags & 0x2aL) != 0) {
                        if(viewModelErrorVisible) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read viewModel.errorVisible ? View.VISIBLE : View.GONE
                    viewModelErrorVisibleViewVISIBLEViewGONE = ((viewModelErrorVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Example: id 353 sets 0x10, matched by 0x32, so loading is re-read. A true value
                // makes progressView VISIBLE.
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.isLoading();
                        }
                    if((dirtyFlags & 0x32L) != 0) {
                        if(viewModelLoading) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read viewModel.loading ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The emptyVisible value read here is applied below through
                // searchEditText.setLoaderVisible.
                if ((dirtyFlags & 0x26L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.emptyVisible
                            viewModelEmptyVisible = viewModel.isEmptyVisible();
                        }
                }
        }
        if ((dirtyFlags & 0x26L) != 0) {

            this.searchEditText.setLoaderVisible(viewModelEmptyVisible);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The value is constant, so it is guarded by the full-refresh bit alone.
            this.searchEditText.setSearchMode(true);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindTextWatcher(this.searchEditText, viewModelTextWatcher);
            // Both are re-applied together under 0x22. The recycler view receives the whole view
            // model rather than a single property.
            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindRecyclerView(this.recyclerView, viewModel);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.pageHeader.setViewModel(viewModelToolbarData);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.headerText.setVisibility(viewModelErrorVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.progressView.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        // Runs the included header binding on every pass, after it may have received new toolbar
        // data above.
        executeBindingsOn(pageHeader);
    }
}
