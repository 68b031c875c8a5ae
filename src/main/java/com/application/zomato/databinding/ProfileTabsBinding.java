/*
 * Binds a profile screen's tab strip, pager and included page header to a TabbedFeedViewModel.
 * Three objects are observed: the included header binding in slot 0, the tabs header model in slot
 * 1 and the view model in slot 2, and each reported change ORs a bit into dirtyFlags.
 * executeBindings re-reads only the getters behind the set bits, installs the pager adapter, hands
 * the header model to the included PageHeaderBinding and links the tab layout to a pager, then
 * runs the include's own pending bindings. Invalidation, pending checks and the lifecycle owner
 * are forwarded to the include.
 */
package com.application.zomato.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.user.profile.viewModel.TabbedFeedViewModel;
import com.zomato.ui.android.Tabs.NitroTabLayout;
import com.zomato.ui.android.ZViewPager.NoSwipeViewPager;
import com.zomato.ui.android.binding.PageHeaderBinding;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel;

public class ProfileTabsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // The include sits inside the view at index 1 (appBar), and its binding is stored at index
        // 4 of the mapped array.
        includes.setIncludes(1, new String[]{"page_header_layout"}, new int[]{4}, new int[]{R.layout.page_header_layout});
        viewIds = new SparseIntArray();
        // The toolbar is located by id into slot 5, so the constructor does not clear its tag.
        viewIds.put(R.id.toolbar, 5);
    }

    @NonNull
    private final LinearLayout rootContainer;
    @Nullable
    public final PageHeaderBinding pageHeader;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final NitroTabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final NoSwipeViewPager pager;
    @Nullable
    private TabbedFeedViewModel viewModel;
    private long dirtyFlags = -1;

    public ProfileTabsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observed slots, matching the three cases handled in onFieldChange.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIds);
        this.appBar = (AppBarLayout) bindings[1];
        this.appBar.setTag(null);
        this.pager = (NoSwipeViewPager) bindings[3];
        this.pager.setTag(null);
        this.rootContainer = (LinearLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.pageHeader = (PageHeaderBinding) bindings[4];
        setContainedBinding(this.pageHeader);
        this.tabLayout = (NitroTabLayout) bindings[2];
        this.tabLayout.setTag(null);
        this.toolbar = (Toolbar) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in every mask executeBindings tests, so it alone refreshes all three
            // bindings.
            dirtyFlags = 32;
        }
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
        if (pageHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // This is the same id that setViewModel notifies; any other id returns false.
        if (819 == variableId) {
            setViewModel((com.application.zomato.user.profile.viewModel.TabbedFeedViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TabbedFeedViewModel viewModel) {
        // Slot 2 sends the view model's change notifications to onViewModelChanged.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 is part of masks 52, 38 and 44, so a new view model redoes all three bindings.
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pageHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHeaderChanged((PageHeaderBinding) object, fieldId);
            case 1:
                return onStateChanged((NitroPageHeaderViewModel) object, fieldId);
            case 2:
                return onViewModelChanged((TabbedFeedViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onHeaderChanged(PageHeaderBinding header, int fieldId) {
        // Bit 1 is outside mask 62, so a change on the included binding alone leaves
        // executeBindings with nothing to re-read.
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

    private boolean onStateChanged(NitroPageHeaderViewModel state, int fieldId) {
        // Changes on the tabs model registered in slot 1 land here; bit 2 causes getTabsModel to
        // be re-read and passed to the header.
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

    private boolean onViewModelChanged(TabbedFeedViewModel viewModel, int fieldId) {
        // Example: id 820 sets bit 8; 8 & 44 is nonzero, so getViewPager is re-read and the tab
        // layout relinked, while 8 & 52 and 8 & 38 are zero. Id 448 shares bit 2 with the tabs
        // model, so it has the same effect as a change on that model.
        switch (fieldId) {
            case com.application.zomato.BR._all: {
                synchronized (this) {
                    dirtyFlags |= 4;
                }
                return true;
            }
            case 448: {
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                return true;
            }
            case 820: {
                synchronized (this) {
                    dirtyFlags |= 8;
                }
                return true;
            }
            case 449: {
                synchronized (this) {
                    dirtyFlags |= 16;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps changes that arrive mid-pass for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ViewPager viewPagerModel = null;
        TabbedFeedViewModel viewModel = this.viewModel;
        PagerAdapter adapterModel = null;
        NitroPageHeaderViewModel vmSectionTabsModel = null;

        // With a null view model the getters are skipped, and a null adapter, header model and
        // pager are written to the views.
        if ((dirtyFlags & 62) != 0) {

            if ((dirtyFlags & 52) != 0) {
                if (viewModel != null) {
                    adapterModel = viewModel.getTabAdapter();
                }
            }
            if ((dirtyFlags & 38) != 0) {
                {
                    if (viewModel != null) {
                        vmSectionTabsModel = viewModel.getTabsModel();
                    }
                    // Moves the slot 1 observer onto the tabs model just returned, so a
                    // replacement object is watched from then on.
                    updateRegistration(1, vmSectionTabsModel);
                }
            }
            if ((dirtyFlags & 44) != 0) {
                if (viewModel != null) {
                    viewPagerModel = viewModel.getViewPager();
                }
            }
        }
        if ((dirtyFlags & 52) != 0) {
            // The adapter is replaced only on passes where bit 32, 16 or 4 is set.
            pager.setAdapter(adapterModel);
        }
        if ((dirtyFlags & 38) != 0) {
            pageHeader.setViewModel(vmSectionTabsModel);
        }
        if ((dirtyFlags & 44) != 0) {
            // The tab layout is linked to the pager returned by getViewPager, not to this
            // binding's own pager field.
            com.zomato.ui.android.Tabs.NitroTabLayout.bindViewPager(tabLayout, viewPagerModel);
        }
        // Runs after pageHeader.setViewModel, so the include applies the new model in this same
        // pass.
        executeBindingsOn(pageHeader);
    }
}
