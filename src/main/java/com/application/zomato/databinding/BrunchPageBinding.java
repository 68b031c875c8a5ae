/*
 * Binds a details view model to a scrolling page made of an included page header, an included
 * section header, a description text and a list container. Setting the view model, or a change in
 * it, in its two nested header view models or in the two included bindings, ORs a bit into
 * dirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and refreshes only the views tied to them. The two included bindings are owned here:
 * invalidation, the lifecycle owner and pending-binding checks are forwarded to them, and their
 * bindings are flushed at the end of each executeBindings pass.
 */
package com.application.zomato.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.application.zomato.R;
import com.application.zomato.activities.brunchPage.BuffetDetailsViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ReviewSummaryViewModel;
import com.zomato.ui.android.binding.ItemHeaderLayoutBinding;
import com.zomato.ui.android.binding.PageHeaderBinding;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.header.viewmodel.SectionHeaderViewModel;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel;

import java.util.ArrayList;

public class BrunchPageBinding extends ViewDataBinding {

    /**
     * Six binding slots. The LinearLayout in slot 1 includes page_header_layout into slot 4 and
     * item_header_layout into slot 5, which is where the constructor reads the two nested
     * bindings.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(1, new String[]{"page_header_layout", "item_header_layout"}, new int[]{4, 5}, new int[]{R.layout.page_header_layout, R.layout.item_header_layout});
        // No view is looked up by id, so every mapped view comes from a binding tag or an include.
        viewIds = null;
    }

    @NonNull
    private final LinearLayout listContainer;
    @Nullable
    public final PageHeaderBinding pageHeader;
    @Nullable
    public final ItemHeaderLayoutBinding itemHeader;
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final LinearLayout sectionOne;
    @NonNull
    public final NitroTextView titleView;
    /**
     * Bit map of pending work: 1 and 2 for the nested header view models, 4 and 16 for the
     * included bindings, 8 for the view model, and 32 for a full invalidation. It starts at -1, so
     * everything is pending until the constructor's invalidateAll replaces it with 32.
     */
    private long dirtyFlags = -1L;

    public BrunchPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of observable slots, matching local field ids 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIds);
        this.titleView = (NitroTextView) bindings[3];
        // Once mapBindings has located each bound view, that view's tag is cleared.
        this.titleView.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.sectionOne = (LinearLayout) bindings[1];
        this.sectionOne.setTag(null);
        this.listContainer = (LinearLayout) bindings[2];
        this.listContainer.setTag(null);
        this.pageHeader = (PageHeaderBinding) bindings[4];
        this.setContainedBinding(this.pageHeader);
        this.itemHeader = (ItemHeaderLayoutBinding) bindings[5];
        this.setContainedBinding(this.itemHeader);
        this.setRootTag(root);
        // This runs only after both included bindings are assigned, because invalidateAll calls
        // into both of them.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 32 alone passes every mask tested in executeBindings (43, 41, 42 and 40), so the
            // next pass refreshes every view.
            this.dirtyFlags = 32;
        }
        this.pageHeader.invalidateAll();
        this.itemHeader.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding counts as pending if it has its own dirty bits or if either included binding
        // still has work. The lock is released before the children are asked.
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.pageHeader.hasPendingBindings()) {
            return true;
        }
        if (this.itemHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 823 is the only variable id this layout accepts; any other id returns false.
        if (823 == variableId) {
            this.setViewModel((BuffetDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BuffetDetailsViewModel viewModel) {
        // Slot 3 observes the new view model in place of the previous one, so its later change
        // events reach onFieldChange case 3.
        this.updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        this.notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Nullable
    private BuffetDetailsViewModel viewModel;

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.pageHeader.setLifecycleOwner(lifecycleOwner);
        this.itemHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed slot maps to its own dirty bit: 0 header view model to 1, 1 section view
        // model to 2, 2 page header binding to 4, 3 view model to 8, and 4 item header binding to
        // 16. Returning true tells the caller a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onHeaderViewModelChanged((NitroPageHeaderViewModel) object, fieldId);
            case 1 :
                return onSectionHeaderChanged((SectionHeaderViewModel) object, fieldId);
            case 2 :
                return onPageHeaderChanged((PageHeaderBinding) object, fieldId);
            case 3 :
                return onBrunchViewModelChanged((BuffetDetailsViewModel) object, fieldId);
            case 4 :
                return onItemHeaderChanged((ItemHeaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderViewModelChanged(NitroPageHeaderViewModel headerViewModel, int fieldId) {
        // Only field id 0 marks the binding dirty; any other id returns false and changes nothing.
        // The four handlers below follow the same rule.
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
    private boolean onSectionHeaderChanged(SectionHeaderViewModel sectionViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onPageHeaderChanged(PageHeaderBinding binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onBrunchViewModelChanged(BuffetDetailsViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onItemHeaderChanged(ItemHeaderLayoutBinding binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelDescriptionViewVISIBLE = 0;
        String viewModelDescription = null;
        NitroPageHeaderViewModel headerViewModel = null;
        SectionHeaderViewModel sectionViewModel = null;
        ArrayList<ReviewSummaryViewModel> viewModelImp = null;
        int viewModelSectionTitleViewVISIBLE = 0;
        int viewModelImpViewVISIBLE = 0;
        // The flags are copied and cleared in one locked step, so a change that arrives during
        // this pass sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BuffetDetailsViewModel viewModel = this.viewModel;
        // 32 is set by invalidateAll, 8 by the view model, 1 and 2 by its nested header view models
        if ((dirtyFlags & 43) != 0) {
            // 41 is 32|8|1, so the header view model is fetched again only after a full
            // invalidation, a new view model, or a change inside the header view model.
            if ((dirtyFlags & 41) != 0) {
                headerViewModel = viewModel != null ? viewModel.getResHeaderViewModel() : null;
                // This moves slot 0's observation to the header view model now held, so a replaced
                // view model's old header stops being watched.
                this.updateRegistration(0, headerViewModel);
            }
            // 42 is 32|8|2. For example, with only bit 2 set, 2&43 and 2&42 are nonzero while 2&41
            // and 2&40 are 0, so only the section view model is re-read and handed to itemHeader.
            if ((dirtyFlags & 42) != 0) {
                sectionViewModel = viewModel != null ? viewModel.getSectionViewModel() : null;
                this.updateRegistration(1, sectionViewModel);
            }
            if ((dirtyFlags & 40) != 0) {
                boolean viewModelDescriptionView = false;
                boolean viewModelImpView = false;
                boolean viewModelSectionTitle = false;
                // With a null view model all three flags stay false, so each view shown below
                // becomes GONE, the text is set to null and the list receives null.
                if (viewModel != null) {
                    // read viewModel.hasDescription
                    viewModelDescriptionView = viewModel.hasDescription();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.items
                    viewModelImp = viewModel.getItems();
                    // read viewModel.hasSectionTitle
                    viewModelSectionTitle = viewModel.hasSectionTitle();
                    // read viewModel.hasResName
                    viewModelImpView = viewModel.hasResName();
                }
                // Bits 64 to 2048 record which branch each flag took. They are set only in this
                // local copy, and no later test in this method reads them.
                if((dirtyFlags & 40) != 0) {
                    if(viewModelDescriptionView) {
                            dirtyFlags |= 2048;
                    }
                    else {
                            dirtyFlags |= 1024;
                    }
                }
                if((dirtyFlags & 40) != 0) {
                    if(viewModelSectionTitle) {
                            dirtyFlags |= 512;
                    }
                    else {
                            dirtyFlags |= 256;
                    }
                }
                if((dirtyFlags & 40) != 0) {
                    if(viewModelImpView) {
                            dirtyFlags |= 128;
                    }
                    else {
                            dirtyFlags |= 64;
                    }
                }
                    // read viewModel.hasDescription ? View.VISIBLE : View.GONE
                    viewModelDescriptionViewVISIBLE = (viewModelDescriptionView) ? (View.VISIBLE) : (View.GONE);
                    // read viewModel.hasSectionTitle ? View.VISIBLE : View.GONE
                    viewModelSectionTitleViewVISIBLE = (viewModelSectionTitle) ? (View.VISIBLE) : (View.GONE);
                    // read viewModel.hasResName ? View.VISIBLE : View.GONE
                    viewModelImpViewVISIBLE = (viewModelImpView) ? (View.VISIBLE) : (View.GONE);
            }
        }
        // 40 is 32|8, so visibility, the description text and the list are refreshed only on a
        // full invalidation or a new or changed view model.
        if ((dirtyFlags & 40) != 0) {
            this.titleView.setVisibility(viewModelDescriptionViewVISIBLE);
            TextViewBindingAdapter.setText(this.titleView, viewModelDescription);
            // The items list goes to the list container together with the item_daily_menu_section
            // layout.
            ViewBindingAdapters.bindListItemViews(this.listContainer, viewModelImp, R.layout.item_daily_menu_section);
            // The page header is visible only when hasResName is true, and the section header only
            // when hasSectionTitle is true.
            this.pageHeader.getRoot().setVisibility(viewModelImpViewVISIBLE);
            this.itemHeader.getRoot().setVisibility(viewModelSectionTitleViewVISIBLE);
        }
        if ((dirtyFlags & 41) != 0) {
            this.pageHeader.setViewModel(headerViewModel);
        }
        if ((dirtyFlags & 42) != 0) {
            this.itemHeader.setData(sectionViewModel);
        }
        // The included bindings are flushed now, so the header view models just passed to them are
        // applied in this same pass.
        executeBindingsOn(pageHeader);
        executeBindingsOn(itemHeader);
    }
}
