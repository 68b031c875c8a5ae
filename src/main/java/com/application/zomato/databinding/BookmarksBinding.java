/*
 * Binds a bookmarks screen to a BookmarksViewModel and to an included page header, and on each
 * pass decides which of the filter row, search row, title text, empty-state view and progress view
 * are shown. The view model and the header model it returns are observed in separate slots. Each
 * reported change ORs one bit into dirtyFlags, and executeBindings re-reads only the getters
 * behind the set bits before writing their results onto the views. The included PageHeaderBinding
 * is driven from here: invalidation, pending checks and the lifecycle owner are forwarded to it,
 * and each pass hands it the current header model and then runs its own pending bindings. A click
 * on the filter button is routed through _internalCallbackOnClick back to the view model.
 */
package com.application.zomato.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.user.bookmarks.BookmarksViewModel;
import com.zomato.ui.android.EmptyStates.NoContentView;
import com.zomato.ui.android.ProgressView.ZProgressView;
import com.zomato.ui.android.binding.PageHeaderBinding;
import com.zomato.ui.android.buttons.FilterButton;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.editText.SearchEditText;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel;

public class BookmarksBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(12);
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // The include sits inside the view at index 1 (mainContainer), and its binding object is
        // stored at index 10 of the mapped array.
        includes.setIncludes(1, new String[]{"page_header_layout"}, new int[]{10}, new int[]{R.layout.page_header_layout});
        viewIds = new SparseIntArray();
        // This view is located by its id and stored at index 11 of the mapped array.
        viewIds.put(R.id.rv_no_content_view, 11);
    }

    @NonNull
    public final LinearLayout mainContainer;
    @NonNull
    private final LinearLayout filterContainer;
    @NonNull
    private final FilterButton filterButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final NitroTextView titleText;
    @Nullable
    public final PageHeaderBinding pageHeader;
    @NonNull
    public final ZProgressView progressView;
    @NonNull
    public final NoContentView secondaryNoContentView;
    @NonNull
    public final NoContentView noContentView;
    @NonNull
    private final FrameLayout frameContainer;
    @NonNull
    private final LinearLayout searchContainer;
    @NonNull
    public final SearchEditText searchEditText;
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    @Nullable
    private BookmarksViewModel viewModel;
    /**
     * All bits start set, so the binding reports pending work until invalidateAll narrows the
     * value to bit 512.
     */
    private long dirtyFlags = -1L;

    public BookmarksBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observed slots: 0 for the header model, 1 for the included header binding and 2
        // for the view model.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewIds);
        this.mainContainer = (LinearLayout) bindings[1];
        this.mainContainer.setTag(null);
        this.frameContainer = (FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        this.filterContainer = (LinearLayout) bindings[2];
        this.filterContainer.setTag(null);
        this.filterButton = (FilterButton) bindings[4];
        this.filterButton.setTag(null);
        this.titleText = (NitroTextView) bindings[7];
        this.titleText.setTag(null);
        this.searchContainer = (LinearLayout) bindings[8];
        this.searchContainer.setTag(null);
        this.noContentView = (NoContentView) bindings[9];
        this.noContentView.setTag(null);
        this.pageHeader = (PageHeaderBinding) bindings[10];
        // Registers the include as a child of this binding, so its bindings are tied to this
        // binding's passes.
        setContainedBinding(this.pageHeader);
        this.progressView = (ZProgressView) bindings[6];
        this.progressView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[5];
        this.recyclerView.setTag(null);
        // Reached through the id map, so unlike the other views its tag is not cleared, and no
        // binding below writes to it.
        this.secondaryNoContentView = (NoContentView) bindings[11];
        this.searchEditText = (SearchEditText) bindings[3];
        this.searchEditText.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnClick. The listener is created once and
        // attached to the filter button only on passes where bit 512 is set.
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 512 is in every mask executeBindings tests, so it alone refreshes every binding.
            // That includes the filter button's listener, which no other bit attaches.
            dirtyFlags = 512;
        }
        // The child is invalidated too, so the header is fully redrawn and not only when its model
        // changes.
        pageHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending work for this binding as well.
        if (pageHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false and leaves the view model untouched.
        if (819 == variableId) {
            setViewModel((com.application.zomato.user.bookmarks.BookmarksViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.application.zomato.user.bookmarks.BookmarksViewModel viewModel) {
        // Slot 2 sends the view model's change notifications to onViewModelChanged.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 appears in every evaluation mask, so a new view model re-reads every getter
            // and fetches the header model again.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included header observes with the same lifecycle owner as this binding.
        pageHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Receives changes from whichever header model executeBindings last registered in
                // slot 0.
                return onStateChanged((NitroPageHeaderViewModel) object, fieldId);
            case 1:
                return onHeaderChanged((PageHeaderBinding) object, fieldId);
            case 2:
                return onViewModelChanged((BookmarksViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onStateChanged(NitroPageHeaderViewModel state, int fieldId) {
        // Any change on the header model sets bit 1, which mask 517 turns into a fresh getHeader
        // call and a new setViewModel on the included header.
        switch (fieldId) {
            case com.application.zomato.BR._all: {
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onHeaderChanged(PageHeaderBinding header, int fieldId) {
        // Bit 2 is left out of mask 1021, so on its own it marks the binding as pending but makes
        // executeBindings re-read nothing.
        switch (fieldId) {
            case com.application.zomato.BR._all: {
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onViewModelChanged(BookmarksViewModel viewModel, int fieldId) {
        // Each property id owns one bit. Example: id 630 sets bit 32; 32 & 1021 and 32 & 548 are
        // nonzero, so isLoadMoreShown is re-read and the progress view updated, while 32 & 532 is
        // zero, so the cross button is left alone.
        switch (fieldId) {
            case com.application.zomato.BR._all: {
                synchronized (this) {
                    dirtyFlags |= 4;
                }
                return true;
            }
            case 400: {
                synchronized (this) {
                    dirtyFlags |= 8;
                }
                return true;
            }
            case 649: {
                synchronized (this) {
                    dirtyFlags |= 16;
                }
                return true;
            }
            case 630: {
                synchronized (this) {
                    dirtyFlags |= 32;
                }
                return true;
            }
            case 395: {
                synchronized (this) {
                    dirtyFlags |= 64;
                }
                return true;
            }
            case 629: {
                synchronized (this) {
                    dirtyFlags |= 128;
                }
                return true;
            }
            case 404: {
                synchronized (this) {
                    dirtyFlags |= 256;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps changes that arrive mid-pass as bits for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.application.zomato.user.bookmarks.BookmarksViewModel viewModel = this.viewModel;
        String noResultsMessageVmNoResultsMessage = null;
        int filterContainerVisibility = 0;
        int searchContainerVisibility = 0;
        int titleTextVisibility = 0;
        int noContentViewVisibility = 0;
        int progressViewVisibility = 0;
        boolean crossVisible = false;
        ZEditTextFinal.OnBackActionListener backListener = null;
        android.view.View.OnClickListener resetListener = null;
        NitroPageHeaderViewModel vmHeader = null;
        TextWatcher androidDatabindingInverseBindingListener = null;
        View.OnClickListener retryListener = null;

        // 1021 is every bit except 2. With a null view model every getter is skipped, so booleans
        // stay false and references stay null.
        if ((dirtyFlags & 1021) != 0) {

            if ((dirtyFlags & 532) != 0) {
                if (viewModel != null) {
                    crossVisible = viewModel.isCrossVisible();
                }
            }
            if ((dirtyFlags & 516) != 0) {
                if (viewModel != null) {
                    // The four listeners are fetched together, and fetched again only when the
                    // view model is replaced or everything is invalidated.
                    resetListener = viewModel.createResetClickListener();
                    backListener = viewModel.createBackListener();
                    retryListener = viewModel.createRetryClickListener();
                    androidDatabindingInverseBindingListener = viewModel.createSearchWatcher();
                }
            }
            if ((dirtyFlags & 517) != 0) {
                {
                    if (viewModel != null) {
                        vmHeader = viewModel.getHeader();
                    }
                    // Re-registers slot 0 on the header model just returned, so its later changes
                    // arrive through onStateChanged even if the view model has swapped that
                    // object.
                    updateRegistration(0, vmHeader);
                }
            }
            if ((dirtyFlags & 548) != 0) {
                boolean vmRefreshing = false;
                if (viewModel != null) {
                    vmRefreshing = viewModel.isLoadMoreShown();
                }

                if ((dirtyFlags & 548) != 0) {
                    if (vmRefreshing) {
                        dirtyFlags |= 524288;
                    } else {
                        dirtyFlags |= 262144;
                    }
                }

                // 0 and 8 are the View constants VISIBLE and GONE; the progress view is shown only
                // while isLoadMoreShown returns true.
                if (vmRefreshing) {
                    progressViewVisibility = 0;
                } else {
                    progressViewVisibility = 8;
                }
            }
            if ((dirtyFlags & 580) != 0) {
                if (viewModel != null) {
                    noResultsMessageVmNoResultsMessage = viewModel.getNoResultsMessage();
                }
            }
            if ((dirtyFlags & 644) != 0) {
                boolean vmEmptyStateVisible = false;
                if (viewModel != null) {
                    vmEmptyStateVisible = viewModel.isEmptyStateVisible();
                }

                if ((dirtyFlags & 644) != 0) {
                    if (vmEmptyStateVisible) {
                        dirtyFlags |= 8192;
                    } else {
                        dirtyFlags |= 4096;
                    }
                }

                // The title text is shown only when isEmptyStateVisible is true; its text comes
                // separately from getNoResultsMessage under mask 580.
                if (vmEmptyStateVisible) {
                    titleTextVisibility = 0;
                } else {
                    titleTextVisibility = 8;
                }
            }
            if ((dirtyFlags & 524) != 0) {
                // Mask 524 is bits 512, 8 and 4, so id 400 is the only single property change that
                // re-reads isEmpty.
                boolean vmEmpty = false;
                if (viewModel != null) {
                    vmEmpty = viewModel.isEmpty();
                }

                if ((dirtyFlags & 524) != 0) {
                    if (vmEmpty) {
                        dirtyFlags = dirtyFlags | 32768 | 131072;
                    } else {
                        dirtyFlags = dirtyFlags | 16384 | 65536;
                    }
                }

                // the two containers are shown alternately
                if (vmEmpty) {
                    // Example: isEmpty returning true gives 8 for the filter row and 0 for the
                    // search row, so the filter row is hidden and the search row shown.
                    filterContainerVisibility = 8;
                    searchContainerVisibility = 0;
                } else {
                    filterContainerVisibility = 0;
                    searchContainerVisibility = 8;
                }
            }
            if ((dirtyFlags & 772) != 0) {
                boolean vmNoContentViewVisible = false;
                if (viewModel != null) {
                    vmNoContentViewVisible = viewModel.isNoContentViewVisible();
                }

                if ((dirtyFlags & 772) != 0) {
                    if (vmNoContentViewVisible) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                }

                // The empty-state view follows isNoContentViewVisible alone, whatever isEmpty
                // returns.
                if (vmNoContentViewVisible) {
                    noContentViewVisibility = 0;
                } else {
                    noContentViewVisibility = 8;
                }
            }
        }
        if ((dirtyFlags & 524) != 0) {
            filterContainer.setVisibility(filterContainerVisibility);
            searchContainer.setVisibility(searchContainerVisibility);
        }
        if ((dirtyFlags & 512) != 0) {
            // Bit 512 is set only by invalidateAll, so the listener is attached after construction
            // and again on each later full invalidation.
            this.filterButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 580) != 0) {
            TextViewBindingAdapter.setText(titleText, noResultsMessageVmNoResultsMessage);
        }
        if ((dirtyFlags & 644) != 0) {
            titleText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 772) != 0) {
            noContentView.setVisibility(noContentViewVisibility);
        }
        if ((dirtyFlags & 516) != 0) {
            noContentView.setOnRefreshListener(retryListener);
            // The RecyclerView receives the view model itself, so it is rebound only when the view
            // model is replaced or everything is invalidated.
            ViewBindingAdapters.bindRecyclerView(recyclerView, viewModel);
            this.searchEditText.setOnBackActionListener(backListener);
            this.searchEditText.setOnCrossClickListener(resetListener);
            this.searchEditText.setTextWatcher(androidDatabindingInverseBindingListener);
        }
        if ((dirtyFlags & 517) != 0) {
            // The model is handed over before executeBindingsOn below, so the child applies it in
            // this same pass.
            pageHeader.setViewModel(vmHeader);
        }
        if ((dirtyFlags & 548) != 0) {
            progressView.setVisibility(progressViewVisibility);
        }
        if ((dirtyFlags & 532) != 0) {
            this.searchEditText.setCrossVisible(crossVisible);
        }
        // Runs the included header's pending bindings after this binding has finished its own
        // writes.
        executeBindingsOn(pageHeader);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        com.application.zomato.user.bookmarks.BookmarksViewModel viewModel = this.viewModel;
        // The field is read once into a local, and with no view model set the click does nothing.
        // sourceId is not checked because this binding creates only one callback.
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.onBookmarksRequested();
        }
    }
}
