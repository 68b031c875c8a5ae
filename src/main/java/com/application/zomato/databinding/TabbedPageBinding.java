/*
 * Binds a tabbed page, made of an included page header, a no-content view with retry, a progress
 * view, tabs and a non-swiping view pager, to a DailyMenuViewModel. It has two observable slots:
 * slot 1 watches the DailyMenuViewModel, and slot 0 watches the NitroPageHeaderViewModel returned
 * by its getTitle. executeBindings re-registers slot 0 on each title read and hands that model to
 * the included header binding. The dirty bits are 0x1 for header model changed, 0x2 for view model
 * replaced or _all, 0x4 for property 664 and 0x8 for invalidateAll. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on the header binding,
 * so the header stays in step with the page.
 */
package com.application.zomato.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.application.zomato.BR;
import com.application.zomato.activities.dailytextmenu.DailyMenuViewModel;
import com.zomato.ui.android.EmptyStates.NoContentView;
import com.zomato.ui.android.ProgressView.ZProgressView;
import com.zomato.ui.android.Tabs.customtablayout.ZIconFontTabLayout;
import com.zomato.ui.android.ZViewPager.NoSwipeViewPager;
import com.zomato.ui.android.binding.PageHeaderBinding;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel;

public class TabbedPageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    @Nullable
    private final PageHeaderBinding pageHeaderBinding;
    @NonNull
    public final ZIconFontTabLayout tabs;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final NoContentView noContentView;
    @NonNull
    private final ZProgressView progressView;
    @NonNull
    public final NoSwipeViewPager viewPager;

    static {
        sIncludes = new IncludedLayouts(6);
        // The root at slot 0 includes page_header_layout, whose binding is stored at slot 3 of the
        // bindings array.
        sIncludes.setIncludes(0, new String[] {"page_header_layout"}, new int[] {3}, new int[] {com.application.zomato.R.layout.page_header_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.application.zomato.R.id.tabs, 4);
        // The tabs and the view pager are found by id at slots 4 and 5 and keep their tags.
        sViewsWithIds.put(com.application.zomato.R.id.view_pager, 5);
    }

    public TabbedPageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for the header model and 1 for the DailyMenuViewModel.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.pageHeaderBinding = (PageHeaderBinding) bindings[3];
        // Links the header binding to this one as its parent.
        setContainedBinding(this.pageHeaderBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noContentView = (NoContentView) bindings[1];
        this.noContentView.setTag(null);
        this.progressView = (ZProgressView) bindings[2];
        this.progressView.setTag(null);
        this.tabs = (ZIconFontTabLayout) bindings[4];
        this.viewPager = (NoSwipeViewPager) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is in every mask in executeBindings; the header binding is invalidated
                // too, so its own views are fully rebound as well.
                mDirtyFlags = 8;
        }
        pageHeaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header binding counts as pending for the page.
        if (pageHeaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 819 is accepted, cast to DailyMenuViewModel; any other id returns
        // false.
        if (819 == variableId) {
            setViewModel((com.application.zomato.activities.dailytextmenu.DailyMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Nullable
    private com.application.zomato.activities.dailytextmenu.DailyMenuViewModel viewModel;

    public void setViewModel(@Nullable com.application.zomato.activities.dailytextmenu.DailyMenuViewModel viewModel) {
        // The view model lives in slot 1, so its changes reach onChangeViewModel and set bit 0x2.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the header binding observes with the same lifecycle as the page.
        pageHeaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNitroModel((NitroPageHeaderViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((DailyMenuViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * For the header model only _all sets a bit; any specific property id returns false and does
     * not trigger a rebind here.
     */
    private boolean onChangeNitroModel(NitroPageHeaderViewModel NitroModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.application.zomato.activities.dailytextmenu.DailyMenuViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 664) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
        com.application.zomato.activities.dailytextmenu.DailyMenuViewModel viewModel = this.viewModel;
        NitroPageHeaderViewModel viewModelTitle = null;
        View.OnClickListener viewModelRetryClickListener = null;
        boolean viewModelIsError = false;
        int viewModelIsLoading = 0;
        boolean isLoading = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xa is bits 1 and 3, so the error state and retry listener are read only on
            // view model replacement, _all or invalidateAll.
            if ((dirtyFlags & 0xaL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isError
                    viewModelIsError = viewModel.isError();
                    // read viewModel.retryClickListener
                    viewModelRetryClickListener = viewModel.getRetryClickListener();
                }
            }

            // Mask 0xe is bits 1, 2 and 3, so the loading state is also reread on property 664. A
            // true isLoading gives 0 (View.VISIBLE) for the progress view and false gives 8
            // (View.GONE); a null view model counts as not loading, so the progress view is
            // hidden.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    isLoading = viewModel.isLoading();
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(isLoading) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read !viewModel.isLoading
                    viewModelIsLoading = ((isLoading) ? (0) : (8));
            }

            // Mask 0xb is bits 0, 1 and 3. Reading the title also moves the slot 0 listener to the
            // header model just returned (null drops it), so later _all changes on that model set
            // bit 0 and run this branch again.
            if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(0, viewModelTitle);
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Hands the header model to the included binding; it is null when the view model is
            // null.
            this.pageHeaderBinding.setViewModel(viewModelTitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // isError sets the no-content view's visibility through its static adapter, and the
            // retry listener becomes its refresh listener.
            NoContentView.setContentVisible(this.noContentView, viewModelIsError);
            this.noContentView.setOnRefreshListener(viewModelRetryClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.progressView.setVisibility(viewModelIsLoading);
        }
        // Runs the header binding's pending work after its view model was set above, so the header
        // is updated in this same pass.
        executeBindingsOn(pageHeaderBinding);
    }
}
