/*
 * Binds a seated-flow page to a SeatedFlowViewModel, driving an image, a button, four included
 * layouts and a loader container holding a NoContentView and a progress view. The view model is
 * observed in slot 2, and the child view models it returns in slots 0, 1, 3 and 4; each reported
 * change ORs bits into mDirtyFlags. executeBindings snapshots the bits, re-reads only the getters
 * whose masks match, pushes the values to views and included bindings, then runs those bindings.
 * Bits above 0x20000 are added locally to record the loading and no-content branches, from which
 * the loader container's visibility is derived.
 */
package com.zomato.android.book.databinding;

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
import com.zomato.android.book.nitro.seatedflow.SeatedFlowViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantSnippetViewModel;
import com.zomato.ui.android.EmptyStates.NoContentView;
import com.zomato.ui.android.ImageViews.ZImageView;
import com.zomato.ui.android.ProgressView.ZProgressView;
import com.zomato.ui.android.binding.ConfirmationBinding;
import com.zomato.ui.android.binding.PageHeaderBinding;
import com.zomato.ui.android.binding.QaBinaryBinding;
import com.zomato.ui.android.binding.ReasonBinding;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.nitro.viewmodel.ActionViewModel;
import com.zomato.ui.android.nitro.confirmation.ConfirmationViewModel;
import com.zomato.ui.android.nitro.itemlist.ItemListViewModel;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel;

public class SeatedFlowPageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        // Eleven bound entries; entry 2, the container, includes page_header_layout,
        // item_qa_binary, item_reason and item_confirmation, whose bindings land at indices 7 to
        // 10.
        includes = new IncludedLayouts(11);
        includes.setIncludes(2, new String[] {"page_header_layout", "item_qa_binary", "item_reason", "item_confirmation"},
                new int[] {7, 8, 9, 10},
                new int[] {com.application.zomato.R.layout.page_header_layout, com.application.zomato.R.layout.item_qa_binary, com.application.zomato.R.layout.item_reason, com.application.zomato.R.layout.item_confirmation});
        viewIds = null;
    }
    /**
     * Bits 0x1, 0x2, 0x8 and 0x10 track the item list, confirmation, action and header child view
     * models, each also set by one view model field. Bit 0x4 marks the view model itself and 0x20
     * the page header binding. Bits 0x40 to 0x8000 mark single view model fields, and 0x20000
     * marks a full invalidation. The starting -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private SeatedFlowViewModel mViewModel;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final ZImageView mboundView1;
    @NonNull
    public final NoContentView noContent;
    @NonNull
    private final FrameLayout mboundView10;
    @NonNull
    public final ZProgressView progress;
    @NonNull
    private final ZTextButton mboundView3;
    @Nullable
    private final QaBinaryBinding mboundView8;
    @Nullable
    private final ReasonBinding mboundView9;
    @Nullable
    private final ConfirmationBinding confirmationLayout;
    @Nullable
    public final PageHeaderBinding pageHeader;


    public SeatedFlowPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six observable slots, numbered as in onFieldChange: item list, confirmation, view model,
        // action, header state and page header binding.
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container = (LinearLayout) bindings[2];
        this.container.setTag(null);
        this.mboundView1 = (ZImageView) bindings[1];
        this.mboundView1.setTag(null);
        // mboundView10 is entry 4 of the array: the loader container whose visibility
        // executeBindings derives from the no-content and loading values.
        this.mboundView10 = (FrameLayout) bindings[4];
        this.mboundView10.setTag(null);
        this.mboundView3 = (ZTextButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (QaBinaryBinding) bindings[8];
        setContainedBinding(this.mboundView8);
        this.mboundView9 = (ReasonBinding) bindings[9];
        setContainedBinding(this.mboundView9);
        this.confirmationLayout = (ConfirmationBinding) bindings[10];
        setContainedBinding(this.confirmationLayout);
        this.noContent = (NoContentView) bindings[5];
        this.noContent.setTag(null);
        this.pageHeader = (PageHeaderBinding) bindings[7];
        setContainedBinding(this.pageHeader);
        this.progress = (ZProgressView) bindings[6];
        this.progress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20000 appears in every mask in executeBindings, so all values are re-read;
                // each included binding is invalidated as well.
                mDirtyFlags = 0x20000L;
        }
        pageHeader.invalidateAll();
        mboundView8.invalidateAll();
        mboundView9.invalidateAll();
        confirmationLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or any of its four included bindings still has
        // work left.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pageHeader.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        if (confirmationLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 823 is the only one accepted; other ids return false without changing
        // anything.
        if (823 == variableId) {
            setViewModel((SeatedFlowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SeatedFlowViewModel ViewModel) {
        // Moves the slot-2 listener to the new view model. Bit 0x4 is in every mask, so a new view
        // model refreshes every bound value and every child registration.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each included binding gets the same lifecycle owner as this one.
        this.pageHeader.setLifecycleOwner(lifecycleOwner);
        this.mboundView8.setLifecycleOwner(lifecycleOwner);
        this.mboundView9.setLifecycleOwner(lifecycleOwner);
        this.confirmationLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemList((ItemListViewModel) object, fieldId);
            case 1 :
                return onChangeConfirmationState((ConfirmationViewModel) object, fieldId);
            case 2 :
                return onChangeViewModel((SeatedFlowViewModel) object, fieldId);
            case 3 :
                return onChangeAction((ActionViewModel) object, fieldId);
            case 4 :
                return onChangeHeaderState((NitroPageHeaderViewModel) object, fieldId);
            case 5 :
                return onChangePageHeader((PageHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1, the bit also used by field 510. Mask 0x20005 is the only one containing it, so the
     * item list is re-read, re-registered in slot 0 and handed to mboundView9.
     */
    private boolean onChangeItemList(ItemListViewModel ItemList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, the bit shared with view model field 496; both lead mboundView8 to receive the
     * confirmation view model again and re-register it in slot 1.
     */
    private boolean onChangeConfirmationState(ConfirmationViewModel ConfirmationState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(SeatedFlowViewModel ViewModel, int fieldId) {
        // Field 0 marks the whole view model, and other ids set one bit each. Id 822 sets 0xe00,
        // the union of the bits for fields 497, 511 and 134, so one change re-reads the qa binary,
        // reason and confirmation visibilities together. Ids 510, 496, 133 and 447 reuse the child
        // view model bits, so they also repeat that child's getter and registration.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 790) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 447) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 497) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 822) {
            synchronized(this) {
                    mDirtyFlags |= 0xe00L;
            }
            return true;
        }
        else if (fieldId == 496) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 511) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 510) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 134) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 133) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 655) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 227) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 403) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 393) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same bit as field 133: the action view model is re-read, re-registered in slot 3 and passed
     * to confirmationLayout.
     */
    private boolean onChangeAction(ActionViewModel Action, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same bit as field 447: the page header view model is re-read, re-registered in slot 4 and
     * passed to pageHeader.
     */
    private boolean onChangeHeaderState(NitroPageHeaderViewModel HeaderState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 sits outside 0x3ffdf and every later mask, so a pass triggered only by it re-reads
     * nothing and just runs the included bindings.
     */
    private boolean onChangePageHeader(PageHeaderBinding PageHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps changes that arrive during this pass as bits
        // for the next one. The local copy is then extended with branch bits that never reach
        // mDirtyFlags.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final SeatedFlowViewModel viewModel = mViewModel;
        java.lang.String viewModelImageUrl = null;
        ConfirmationViewModel viewModelConfirmationViewModel = null;
        NitroPageHeaderViewModel viewModelPageHeaderViewModel = null;
        ItemListViewModel viewModelItemListViewModel = null;
        ActionViewModel viewModelActionViewModel = null;
        android.view.View.OnClickListener viewModelButtonClickListener = null;
        java.lang.String viewModelButtonText = null;
        android.view.View.OnClickListener viewModelRefreshListener = null;
        boolean viewModelNoContentVisible = false;
        boolean viewModelLoading = false;
        int viewModelImageVisibility = 0;
        int viewModelQaBinaryVisibility = 0;
        int viewModelReasonVisibility = 0;
        int viewModelConfirmationVisibility = 0;
        int viewModelNoContentViewType = 0;
        int viewModelLoadingVisibility = 0;
        int loaderContainerVisibility = 0;

        // 0x3ffdf covers bits 0x1 to 0x20000 except 0x20. With a null view model the locals keep
        // their defaults: null listeners and text, false flags, and visibility 0, which is
        // View.VISIBLE.
        if ((dirtyFlags & 0x3ffdfL) != 0) {
            if ((dirtyFlags & 0x22004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.isLoading();
                }
                // Records the branch in 0x80000 or 0x40000. Only field 227, a new view model or a
                // full invalidation reach this read, through mask 0x22004.
                if (viewModelLoading) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
                viewModelLoadingVisibility = viewModelLoading ? View.VISIBLE : View.GONE;
            }
            // Field 6 sets 0x100, so only the button text is re-read and re-applied.
            if ((dirtyFlags & 0x20104L) != 0) {
                if (viewModel != null) {
                    // read viewModel.buttonText
                    viewModelButtonText = viewModel.getButtonText();
                }
            }
            if ((dirtyFlags & 0x30004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pageState, the value itself is not bound
                    viewModel.getPageState();
                }
            }
            if ((dirtyFlags & 0x20005L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemListViewModel
                    viewModelItemListViewModel = viewModel.getItemListViewModel();
                }
                // Re-registered whenever the item list is re-read, so slot 0 follows the item list
                // currently returned by the view model.
                updateRegistration(0, viewModelItemListViewModel);
            }
            if ((dirtyFlags & 0x20006L) != 0) {
                if (viewModel != null) {
                    // read viewModel.confirmationViewModel
                    viewModelConfirmationViewModel = viewModel.getConfirmationViewModel();
                }
                updateRegistration(1, viewModelConfirmationViewModel);
            }
            // Field 3 sets 0x80, so only the click listener on mboundView3 is re-read and re-set.
            if ((dirtyFlags & 0x20084L) != 0) {
                if (viewModel != null) {
                    // read viewModel.buttonClickListener
                    viewModelButtonClickListener = viewModel.getButtonClickListener();
                }
            }
            // Field 393 sets 0x8000, which refreshes only the NoContentView's refresh listener.
            if ((dirtyFlags & 0x28004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.refreshListener
                    viewModelRefreshListener = viewModel.getRefreshListener();
                }
            }
            if ((dirtyFlags & 0x2000cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.actionViewModel
                    viewModelActionViewModel = viewModel.getActionViewModel();
                }
                updateRegistration(3, viewModelActionViewModel);
            }
            // Field 403 sets 0x4000: only the no-content view type is refreshed.
            if ((dirtyFlags & 0x24004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.noContentViewType
                    viewModelNoContentViewType = viewModel.getNoContentViewType();
                }
            }
            if ((dirtyFlags & 0x20014L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pageHeaderViewModel
                    viewModelPageHeaderViewModel = viewModel.getPageHeaderViewModel();
                }
                updateRegistration(4, viewModelPageHeaderViewModel);
            }
            if ((dirtyFlags & 0x20204L) != 0) {
                if (viewModel != null) {
                    // read viewModel.qaBinaryVisibility
                    viewModelQaBinaryVisibility = viewModel.getQaBinaryVisibility();
                }
            }
            if ((dirtyFlags & 0x20404L) != 0) {
                if (viewModel != null) {
                    // read viewModel.reasonVisibility
                    viewModelReasonVisibility = viewModel.getReasonVisibility();
                }
            }
            // No field id sets a bit in this mask besides 0x4 and 0x20000, so image visibility is
            // read only for a new view model or a full invalidation.
            if ((dirtyFlags & 0x20004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.imageVisibility
                    viewModelImageVisibility = viewModel.getImageVisibility();
                }
            }
            // Mask 0x23004 matches fields 655 and 227, because loading also feeds the container
            // visibility computed below. The branch bit, 0x200000 or 0x100000, decides whether
            // loading is read a second time.
            if ((dirtyFlags & 0x23004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.noContentVisible
                    viewModelNoContentVisible = viewModel.isNoContentVisible();
                }
                if (viewModelNoContentVisible) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x20804L) != 0) {
                if (viewModel != null) {
                    // read viewModel.confirmationVisibility
                    viewModelConfirmationVisibility = viewModel.getConfirmationVisibility();
                }
            }
            // Field 790 sets 0x40, the only bit in this mask besides 0x4 and 0x20000.
            if ((dirtyFlags & 0x20044L) != 0) {
                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                }
            }
        }
        // loading is only read again when no content is shown
        if ((dirtyFlags & 0x100000L) != 0) {
            // Needed because a pass triggered by field 655 alone sets only 0x1000, which mask
            // 0x22004 lacks, so viewModelLoading would still be false. For example, with no
            // content hidden and loading true, this read makes the container visible.
            if (viewModel != null) {
                viewModelLoading = viewModel.isLoading();
            }
            // This branch only records bits; viewModelLoadingVisibility and the progress view
            // change only when mask 0x22004 matched in the first read.
            if ((dirtyFlags & 0x22004L) != 0) {
                if (viewModelLoading) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        if ((dirtyFlags & 0x23004L) != 0) {
            // the container is shown when no content is shown or while loading
            boolean viewModelNoContentVisibleOrLoading = viewModelNoContentVisible ? true : viewModelLoading;
            if (viewModelNoContentVisibleOrLoading) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
            loaderContainerVisibility = viewModelNoContentVisibleOrLoading ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x20014L) != 0) {
            this.pageHeader.setViewModel(viewModelPageHeaderViewModel);
        }
        if ((dirtyFlags & 0x20004L) != 0) {
            this.mboundView1.setVisibility(viewModelImageVisibility);
        }
        if ((dirtyFlags & 0x20044L) != 0) {
            ImageBindingAdapter.setImageUrl(this.mboundView1, viewModelImageUrl);
        }
        if ((dirtyFlags & 0x20204L) != 0) {
            // Visibility goes to each included layout's root view, while its data goes through the
            // included binding's setViewModel.
            this.mboundView8.getRoot().setVisibility(viewModelQaBinaryVisibility);
        }
        if ((dirtyFlags & 0x20006L) != 0) {
            this.mboundView8.setViewModel(viewModelConfirmationViewModel);
        }
        if ((dirtyFlags & 0x20404L) != 0) {
            this.mboundView9.getRoot().setVisibility(viewModelReasonVisibility);
        }
        if ((dirtyFlags & 0x20005L) != 0) {
            this.mboundView9.setViewModel(viewModelItemListViewModel);
        }
        if ((dirtyFlags & 0x20804L) != 0) {
            this.confirmationLayout.getRoot().setVisibility(viewModelConfirmationVisibility);
        }
        if ((dirtyFlags & 0x2000cL) != 0) {
            this.confirmationLayout.setViewModel(viewModelActionViewModel);
        }
        if ((dirtyFlags & 0x20084L) != 0) {
            this.mboundView3.setOnClickListener(viewModelButtonClickListener);
        }
        if ((dirtyFlags & 0x20104L) != 0) {
            RestaurantSnippetViewModel.bindButtonText(this.mboundView3, viewModelButtonText);
        }
        if ((dirtyFlags & 0x23004L) != 0) {
            this.mboundView10.setVisibility(loaderContainerVisibility);
        }
        if ((dirtyFlags & 0x21004L) != 0) {
            // Mask 0x21004 lacks 0x2000, so a loading change alone does not reset the
            // NoContentView's content visibility.
            NoContentView.setContentVisible(this.noContent, viewModelNoContentVisible);
        }
        if ((dirtyFlags & 0x24004L) != 0) {
            this.noContent.setNoContentViewType(viewModelNoContentViewType);
        }
        if ((dirtyFlags & 0x28004L) != 0) {
            this.noContent.setOnRefreshListener(viewModelRefreshListener);
        }
        if ((dirtyFlags & 0x22004L) != 0) {
            this.progress.setVisibility(viewModelLoadingVisibility);
        }
        // Included bindings run after receiving their new view models above, so they show values
        // from this same pass.
        executeBindingsOn(pageHeader);
        executeBindingsOn(mboundView8);
        executeBindingsOn(mboundView9);
        executeBindingsOn(confirmationLayout);
    }
}
