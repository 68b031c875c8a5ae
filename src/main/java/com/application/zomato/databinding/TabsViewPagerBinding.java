/*
 * Holds a tab strip, a view pager and an overlay view together with an included page header, and
 * passes a page header view model through to that header. Setting or changing the view model sets
 * bit 1 and invalidateAll sets bit 2. For either bit, executeBindings forwards the view model to
 * the included header and then flushes that header's bindings. Invalidation, the lifecycle owner
 * and pending-binding checks are also forwarded to the included header.
 */
package com.application.zomato.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.zomato.ui.android.Tabs.customtablayout.ZIconFontTabLayout;
import com.zomato.ui.android.ZViewPager.NoSwipeViewPager;
import com.zomato.ui.android.binding.PageHeaderBinding;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel;

public class TabsViewPagerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        // The root container in slot 0 includes page_header_layout into slot 3.
        includedLayouts.setIncludes(0, new String[]{"page_header_layout"}, new int[]{3}, new int[]{R.layout.page_header_layout});
        viewIds = new SparseIntArray();
        // The overlay, tabs and view pager are found by id into slots 2, 4 and 5, so the
        // constructor does not clear their tags.
        viewIds.put(R.id.overlay_viewholder, 2);
        viewIds.put(R.id.tabs, 4);
        viewIds.put(R.id.view_pager, 5);
    }

    @NonNull
    private final FrameLayout frameContainer;
    @NonNull
    private final LinearLayout container;
    @NonNull
    public final ZIconFontTabLayout tabs;
    @NonNull
    public final NoSwipeViewPager viewPager;
    @Nullable
    public final View overlayViewHolder;
    @Nullable
    private final PageHeaderBinding pageHeader;
    /**
     * Bit 1 means the view model; bit 2 means a full invalidation.
     */
    private long dirtyFlags = -1L;

    public TabsViewPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIds);
        this.pageHeader = (PageHeaderBinding) bindings[3];
        this.setContainedBinding(this.pageHeader);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.frameContainer = (FrameLayout) bindings[1];
        this.frameContainer.setTag(null);
        this.overlayViewHolder = (View) bindings[2];
        this.tabs = (ZIconFontTabLayout) bindings[4];
        this.viewPager = (NoSwipeViewPager) bindings[5];
        this.setRootTag(root);
        // This is called only after pageHeader is assigned, since invalidateAll forwards to it.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2;
        }
        // The included header is invalidated as well, so its own views rebuild on the next pass.
        this.pageHeader.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending here.
        if (this.pageHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 274 is the only variable id accepted; others return false.
        if (274 == variableId) {
            this.setViewModel((NitroPageHeaderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable NitroPageHeaderViewModel viewModel) {
        // Slot 0 watches the view model, and field id 0 changes set bit 1 through
        // onViewModelChanged.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(274);
        super.requestRebind();
    }

    @Nullable
    private NitroPageHeaderViewModel viewModel;

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.pageHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((NitroPageHeaderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(NitroPageHeaderViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NitroPageHeaderViewModel viewModel = this.viewModel;
        // 3 is 1|2, so the included header receives the view model on a new value, a change event
        // or a full invalidation. A null view model is forwarded as it is.
        if ((dirtyFlags & 3) != 0) {
            this.pageHeader.setViewModel(viewModel);
        }
        // The header is flushed after its view model is set, so both update in the same pass.
        executeBindingsOn(pageHeader);
    }
}
