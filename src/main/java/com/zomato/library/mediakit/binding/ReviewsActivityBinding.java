/*
 * Connects the reviews screen layout to a ReviewsDisplayViewModel. It finds the views once,
 * watches the view model and the header model the view model returns, and writes their values into
 * the views. Changes are kept as bits in mDirtyFlags. executeBindings takes the bits and re-reads
 * and applies only the properties whose masks match them. The included page header layout has its
 * own binding, which receives its model, visibility and lifecycle owner from here and is run at
 * the end of each pass.
 */
package com.zomato.library.mediakit.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.zomato.library.mediakit.reviews.display.viewmodel.ReviewsDisplayViewModel;
import com.zomato.ui.android.EmptyStates.NoContentView;
import com.zomato.ui.android.ProgressView.ZProgressView;
import com.zomato.ui.android.Tabs.customtablayout.ZIconFontTabLayout;
import com.zomato.ui.android.binding.PageHeaderBinding;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel;

public class ReviewsActivityBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final PageHeaderBinding pageHeaderBinding;
    @NonNull
    public final NoContentView emptyView;
    @NonNull
    public final ZProgressView progressView;
    @NonNull
    public final ZIconFontTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    // views
    @NonNull
    private final LinearLayout tabsContainer;
    @NonNull
    private final FrameLayout container;
    // variables
    @Nullable
    private ReviewsDisplayViewModel viewModel;

    static {
        // Seven binding slots: the view in slot 3, tabsContainer, holds the included page header
        // layout, which gets slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Slot 4 must match the constructor's bindings[4] cast to PageHeaderBinding.
        sIncludes.setIncludes(3,
                new String[]{"page_header_layout"},
                new int[]{4},
                new int[]{R.layout.page_header_layout});
        // The tab layout and the pager are found by id and go into slots 5 and 6, the indices the
        // constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.review_tabs, 5);
        sViewsWithIds.put(android.support.design.R.id.container, 6);
    }

    public ReviewsActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the count of observed local fields: 0 for the header model and 1 for the view
        // model, as onFieldChange routes them.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        // Clearing the tag removes the binding marker mapBindings used to find this view; the
        // views in slots 5 and 6 were found by id and are left as they are.
        this.container.setTag(null);
        this.emptyView = (NoContentView) bindings[1];
        this.emptyView.setTag(null);
        this.pageHeaderBinding = (PageHeaderBinding) bindings[4];
        setContainedBinding(this.pageHeaderBinding);
        this.progressView = (ZProgressView) bindings[2];
        this.progressView.setTag(null);
        this.tabLayout = (ZIconFontTabLayout) bindings[5];
        this.tabsContainer = (LinearLayout) bindings[3];
        this.tabsContainer.setTag(null);
        this.viewPager = (ViewPager) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in every mask executeBindings tests, so the next pass re-reads and applies
            // every property. It also replaces the all-ones start value of mDirtyFlags.
            mDirtyFlags = 0x20L;
        }
        // The header binding is invalidated too, so it redraws fully when executeBindingsOn runs
        // it.
        pageHeaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pageHeaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 823 is handled; any other id returns false, so the caller knows the
        // variable was not taken.
        if (823 == variableId) {
            setViewModel((ReviewsDisplayViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ReviewsDisplayViewModel ViewModel) {
        // Registers the new model as local field 1, so its change events reach onChangeViewModel.
        // Bit 0x2 is in all five property masks, so a new model, or null, rebinds everything.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pageHeaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change event by the object that sent it: 0 is the header model registered in
        // executeBindings, 1 the view model from setViewModel. Any other id counts as no change.
        switch (localFieldId) {
            case 0:
                return onChangeHeader((NitroPageHeaderViewModel) object, fieldId);
            case 1:
                return onChangeViewModel((ReviewsDisplayViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeader(NitroPageHeaderViewModel Header, int fieldId) {
        // Only fieldId 0 counts. Bit 0x1 is tested only by mask 0x23, so a header change just
        // hands the header to the included binding again.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(ReviewsDisplayViewModel ViewModel, int fieldId) {
        // Each field id sets one bit, and a bit rebinds only the properties whose masks hold it.
        // Example: fieldId 227 sets 0x8, and of the property masks only 0x2a holds 0x8, so the
        // next pass re-reads isLoading and updates just the progress view.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 629) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 227) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 659) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 448) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the same lock the change handlers use, so a
            // change arriving during this pass sets new bits for another pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoading = false;
        boolean viewModelShowTitle = false;
        NitroPageHeaderViewModel headerRef = null;
        View.OnClickListener viewModelRetryClickListener = null;
        boolean viewModelIsRefreshing = false;
        int viewModelShowTitleViewVISIBLEViewGONE = 0;
        ReviewsDisplayViewModel viewModel = this.viewModel;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;

        // Masks per property: 0x2a isLoading, 0x32 showTitle, 0x23 header, 0x22 retry listener,
        // 0x26 isRefreshing. With a null view model each value keeps its default, so the progress
        // view and the header are hidden and the header model is null.
        if ((dirtyFlags & 0x3fL) != 0) {


            if (((dirtyFlags & 0x2aL) != 0)) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                if ((dirtyFlags & 0x2aL) != 0) {
                    if (viewModelIsLoading) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // read viewModel.isLoading ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoading) ? (View.VISIBLE) : (View.GONE));
            }
            if (((dirtyFlags & 0x32L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.showTitle
                    viewModelShowTitle = viewModel.isShowTitle();
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModelShowTitle) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }


                // read viewModel.showTitle ? View.VISIBLE : View.GONE
                viewModelShowTitleViewVISIBLEViewGONE = ((viewModelShowTitle) ? (View.VISIBLE) : (View.GONE));
            }
            if (((dirtyFlags & 0x23L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.header
                    headerRef = viewModel.getHeader();
                }
                // Re-registering local field 0 follows the header now returned, so header change
                // events come from the current object rather than an earlier one.
                updateRegistration(0, headerRef);
            }
            if (((dirtyFlags & 0x22L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.retryClickListener
                    viewModelRetryClickListener = viewModel.getRetryClickListener();
                }
            }
            if (((dirtyFlags & 0x26L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.isRefreshing
                    viewModelIsRefreshing = viewModel.isRefreshing();
                }
            }
        }
        // Views are written only after all reads, each under the same mask that guarded its read,
        // so a value is never applied unless it was read in this pass.
        if ((dirtyFlags & 0x32L) != 0) {
            this.pageHeaderBinding.getRoot().setVisibility(viewModelShowTitleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.pageHeaderBinding.setViewModel(headerRef);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.emptyView.setOnRefreshListener(viewModelRetryClickListener);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            NoContentView.setContentVisible(this.emptyView, viewModelIsRefreshing);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            this.progressView.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        // Runs the included header binding after it was handed its model and visibility above, so
        // both layouts update in the same pass.
        executeBindingsOn(this.pageHeaderBinding);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ReviewsActivityBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReviewsActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag marks the layout this class was made for; any other view is refused before its
        // children are cast.
        if (!"layout/activity_reviews_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReviewsActivityBinding(bindingComponent, view);
    }
}
