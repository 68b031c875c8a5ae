/*
 * Binds an editorial review screen to an EditorialReviewListFragment view model. The constructor
 * maps the inflated views. Changes from the view model set bits in dirtyFlags. executeBindings
 * then reads only the values whose bits are dirty and pushes them into the image, the buttons, the
 * overlay, the progress layout, the video container and the included header binding. A second
 * header view model, fetched from the main one, is observed separately and handed down to
 * headerBinding. Button and icon clicks go through numbered OnClickListener callbacks into
 * _internalCallbackOnClick, which forwards them to the current view model.
 */
package com.application.zomato.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.editorialReview.presenter.EditorialHeaderViewModel;
import com.application.zomato.newRestaurant.editorialReview.presenter.EditorialReviewListFragment;
import com.library.zomato.ordering.video.toro.widget.Container;
import com.zomato.ui.android.IconFonts.IconFont;
import com.zomato.ui.android.buttons.items.ButtonItem;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;

public class EditorialReviewBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;

    static {
        // Twelve view slots in total. Slot 6 (contentLayout) holds an include of the header
        // layout, and its binding lands in slot 9.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(6,
                new String[]{"layout_editorial_review_header"},
                new int[]{9},
                new int[]{
                        R.layout.layout_editorial_review_header});
    }

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These views have an id but no bound expression: the status bar spacer and toolbar land
        // in slots 10 and 11 and keep their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dummy_status_bar, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
    }

    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final View dummyStatusBar;
    @NonNull
    public final RelativeLayout contentLayout;
    @Nullable
    public final EditorialReviewItemBinding headerBinding;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final Container videoContainer;
    @NonNull
    public final IconFont iconFont;
    @NonNull
    public final Toolbar toolbar;
    /**
     * The three click callbacks are created once in the constructor with source ids 1, 2 and 3.
     * They are attached to views only when the 0x1000 full-refresh bit is dirty.
     */
    @Nullable
    private final View.OnClickListener primaryButtonCallback;
    @Nullable
    private final View.OnClickListener iconCallback;
    @Nullable
    private final View.OnClickListener secondaryButtonCallback;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private EditorialReviewListFragment viewModel;
    @NonNull
    private final ZUKButton primaryButton;
    @NonNull
    private final ZUKButton secondaryButton;
    @NonNull
    private final NitroOverlay overlay;

    /**
     * Bit map: 0x1 header binding, 0x2 header view model, 0x4 viewModel variable, 0x8 through
     * 0x800 single view-model properties, 0x1000 full refresh. Every apply mask in executeBindings
     * includes 0x1000, and all but the listener one include 0x4. The -1 start value is replaced by
     * invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    public EditorialReviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observed slots: 0 header binding, 1 header view model, 2 main view
        // model, matching the onFieldChange switch.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.linearLayout = (LinearLayout) bindings[3];
        this.linearLayout.setTag(null);
        this.dummyStatusBar = (View) bindings[10];
        this.contentLayout = (RelativeLayout) bindings[6];
        this.contentLayout.setTag(null);
        this.headerBinding = (EditorialReviewItemBinding) bindings[9];
        // Registers the included binding as a child so it is rebound together with this one.
        setContainedBinding(this.headerBinding);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryButton = (ZUKButton) bindings[4];
        this.primaryButton.setTag(null);
        this.secondaryButton = (ZUKButton) bindings[5];
        this.secondaryButton.setTag(null);
        this.overlay = (NitroOverlay) bindings[8];
        this.overlay.setTag(null);
        this.videoContainer = (Container) bindings[2];
        this.videoContainer.setTag(null);
        this.iconFont = (IconFont) bindings[7];
        this.iconFont.setTag(null);
        this.toolbar = (Toolbar) bindings[11];
        setRootTag(root);
        // listeners
        secondaryButtonCallback = new OnClickListener(this, 2);
        iconCallback = new OnClickListener(this, 3);
        primaryButtonCallback = new OnClickListener(this, 1);
        // Only the full-refresh bit is set, and every apply mask contains 0x1000, so the first
        // pass binds all views and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since a full refresh already covers any narrower bits.
            dirtyFlags = 0x1000L;
        }
        // The included header keeps its own dirty state, so it must be invalidated separately here
        // and checked separately in hasPendingBindings.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 819 is the id of the "viewModel" variable
        if (819 == variableId) {
            setViewModel((EditorialReviewListFragment) variable);
        } else {
            // An unknown id returns false so the caller can tell the variable is not declared by
            // this layout.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable EditorialReviewListFragment viewModel) {
        // Moves the observed slot 2 from the old view model to this one, so property changes it
        // reports reach onFieldChange with localFieldId 2.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 is in every mask except the listener one, so a new view model rereads all of
            // its values on the next pass.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHeaderChanged((EditorialReviewItemBinding) object, fieldId);
            case 1:
                return onContentChanged((EditorialHeaderViewModel) object, fieldId);
            case 2:
                return onViewModelChanged((EditorialReviewListFragment) object, fieldId);
        }
        return false;
    }

    private boolean onHeaderChanged(EditorialReviewItemBinding headerBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onContentChanged(EditorialHeaderViewModel contentViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x2 appears only in mask 0x1006, so a header view model change just
                    // re-passes it into headerBinding.
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    // Maps each changed bindable property of the view model to the bindings it dirties.
    private boolean onViewModelChanged(EditorialReviewListFragment viewModel, int fieldId) {
        // Field id 0 reports that all properties changed and is handled like a new view model.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 276: {
                synchronized (this) {
                    // 0x7b8 sets 0x8, 0x10, 0x20, 0x80, 0x100, 0x200 and 0x400. This one property
                    // therefore refreshes the image height and image, plus both buttons' data and
                    // visibility, but not the progress layout (0x40) or the overlay (0x800).
                    dirtyFlags |= 0x7b8L;
                }
                return true;
            }
            case 278: {
                synchronized (this) {
                    // 0x8 and 0x10 both feed only mask 0x101c, so each of these two properties
                    // just reloads the header image.
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 277: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            // Each remaining case dirties one bit tied to one apply block: 0x40 progress layout,
            // 0x80 primary visibility, 0x100 primary button data, 0x200 secondary visibility,
            // 0x400 secondary button data, 0x800 overlay.
            case 88: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 237: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
            case 236: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
            case 596: {
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            }
            case 595: {
                synchronized (this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
            }
            case 443: {
                synchronized (this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        // Other property ids return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that lands while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults stay 0 or null when viewModel is null, so the views then get visibility 0
        // (View.VISIBLE) and null data.
        int viewModelImageHeight = 0;
        int viewModelProgressLayoutVisibility = 0;
        EditorialHeaderViewModel contentViewModel = null;
        int viewModelPlaceholderImage = 0;
        String viewModelImageUrl = null;
        int viewModelPrimaryButtonVisibility = 0;
        int viewModelSecondaryButtonVisibility = 0;
        ButtonItem viewModelPrimaryButton = null;
        EditorialReviewListFragment viewModel = this.viewModel;
        ButtonItem viewModelSecondaryButton = null;
        NitroOverlayData viewModelOverlayData = null;

        // 0x1ffe covers every bit but 0x1. A pass caused only by the header binding skips all
        // reads and just runs the child binding at the end.
        if ((dirtyFlags & 0x1ffeL) != 0) {
            if ((dirtyFlags & 0x1044L) != 0) {
                if (viewModel != null) {
                    // read viewModel.progressLayoutVisibility
                    viewModelProgressLayoutVisibility = viewModel.getOverlayVisibility();
                }
            }
            if ((dirtyFlags & 0x1204L) != 0) {
                if (viewModel != null) {
                    // read viewModel.secondaryButtonVisibility
                    viewModelSecondaryButtonVisibility = viewModel.getSecondaryButtonVisibility();
                }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getOverlayData()
                    viewModelOverlayData = viewModel.getOverlayData();
                }
            }
            if ((dirtyFlags & 0x1404L) != 0) {
                if (viewModel != null) {
                    // read viewModel.secondaryButtonData
                    viewModelSecondaryButton = viewModel.getSecondaryButton();
                }
            }
            if ((dirtyFlags & 0x1104L) != 0) {
                if (viewModel != null) {
                    // read viewModel.primaryButtonData
                    viewModelPrimaryButton = viewModel.getPrimaryButton();
                }
            }
            if ((dirtyFlags & 0x1024L) != 0) {
                if (viewModel != null) {
                    // read viewModel.imageHeight
                    viewModelImageHeight = viewModel.computeImageHeight();
                }
            }
            if ((dirtyFlags & 0x1006L) != 0) {
                if (viewModel != null) {
                    // read viewModel.headerViewModel
                    contentViewModel = viewModel.getHeaderHelper();
                }
                // Registration is updated on every pass through this block, even with null, so the
                // previous header view model stops reporting into onFieldChange.
                updateRegistration(1, contentViewModel);
            }
            // Example: a change to field 277 sets 0x10. Since 0x10 & 0x101c is nonzero, only this
            // read and the loadImage call below run.
            if ((dirtyFlags & 0x101cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.placeholderImage
                    viewModelPlaceholderImage = viewModel.getPlaceholderDrawable();
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getHeaderHelper().getImageUrl();
                }
            }
            if ((dirtyFlags & 0x1084L) != 0) {
                if (viewModel != null) {
                    // read viewModel.primaryButtonVisibility
                    viewModelPrimaryButtonVisibility = viewModel.getPrimaryButtonVisibility();
                }
            }
        }
        // The second phase applies the values read above. Each test repeats its read mask, so a
        // view is written only when its value was freshly read.
        if ((dirtyFlags & 0x1044L) != 0) {
            this.linearLayout.setVisibility(viewModelProgressLayoutVisibility);
        }
        if ((dirtyFlags & 0x1006L) != 0) {
            this.headerBinding.setViewModel(contentViewModel);
        }
        if ((dirtyFlags & 0x1024L) != 0) {
            ViewBindingAdapters.bindLayoutHeight(this.imageView, viewModelImageHeight);
        }
        if ((dirtyFlags & 0x101cL) != 0) {
            ImageBindingAdapter.loadImage(this.imageView, viewModelImageUrl, viewModelPlaceholderImage);
        }
        if ((dirtyFlags & 0x1084L) != 0) {
            this.primaryButton.setVisibility(viewModelPrimaryButtonVisibility);
        }
        if ((dirtyFlags & 0x1104L) != 0) {
            ZUKButton.setButtonItem(this.primaryButton, viewModelPrimaryButton);
        }
        // Listeners are attached only on a full refresh. They read this.viewModel at click time,
        // so swapping view models needs no reattach.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.primaryButton.setOnClickListener(primaryButtonCallback);
            this.secondaryButton.setOnClickListener(secondaryButtonCallback);
            ImageBindingAdapter.bindIconClick(this.iconFont, iconCallback);
        }
        if ((dirtyFlags & 0x1204L) != 0) {
            this.secondaryButton.setVisibility(viewModelSecondaryButtonVisibility);
        }
        if ((dirtyFlags & 0x1404L) != 0) {
            ZUKButton.setButtonItem(this.secondaryButton, viewModelSecondaryButton);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            NitroOverlay.setOverlayItem(this.overlay, viewModelOverlayData);
        }
        // The container receives the view model object itself, so this reruns only on a new view
        // model or a full refresh.
        if ((dirtyFlags & 0x1004L) != 0) {
            ViewBindingAdapters.bindRecyclerViewConfig(this.videoContainer, viewModel);
        }
        // Runs the header binding's pending work after the new header view model was handed to it.
        executeBindingsOn(headerBinding);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // localize variables for thread safety
        EditorialReviewListFragment viewModel3 = this.viewModel;
        // viewModel
        EditorialReviewListFragment viewModel1 = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        EditorialReviewListFragment viewModel2 = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;

        // Source ids match those given in the constructor: 1 primary button, 2 secondary button, 3
        // icon. A click while no view model is set does nothing.
        switch (sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel3.onPrimaryButtonClicked();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull1 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel2.onSecondaryButtonClicked();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull2 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull2) {
                    viewModel1.shareEditorialReview();
                }
                break;
            }
        }
    }
}
