/*
 * Binds an UnlockPresenter to a bottom sheet with a collapsing toolbar, header image, toolbar,
 * included profile layout, list, floating button and overlay. Each observed presenter field sets
 * its own bit in mDirtyFlags, and executeBindings calls only the getters whose bits are set before
 * updating the matching views. The included binding gets the same view model, and invalidation,
 * pending-work checks, the lifecycle owner and execution are all passed on to it. The floating
 * button's click reaches the presenter through _internalCallbackOnClick.
 */
package com.application.zomato.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.application.zomato.R;
import com.application.zomato.red.nitro.unlockflow.list.UnlockPresenter;
import com.zomato.ui.android.CollectionViews.ZBottomSheetHouse;
import com.zomato.ui.android.fab.ZFloatingActionButton;
import com.zomato.ui.android.internal.bottomsheet.BottomSheetHouse;
import com.zomato.ui.android.mvvm.binding.ImageBindingAdapter;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetModel;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.overlay.NitroOverlayData;

public class GoldProfileBottomSheetBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * The 9 matches the count passed to mapBindings; setIncludes registers the included layout
     * under the view at slot 1 and puts its binding at slot 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);

    static {
    sIncludes.setIncludes(1, new String[]{"layout_gold_user_profile"}, new int[]{7}, new int[]{R.layout.layout_gold_user_profile});
}
    /**
     * Only the app bar has an id without a binding expression, so it lands at slot 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    sViewsWithIds.put(R.id.appbar, 8);
}
    // views
    @NonNull
    public final AppBarLayout appBar;
@NonNull
    public final ZBottomSheetHouse bottomSheet;
@NonNull
    private final CollapsingToolbarLayout collapsingToolbar;
    @Nullable
    private final com.application.zomato.databinding.UnlockFlowBinding goldProfileLayout;
    @NonNull
    private final ImageView headerImage;
    @NonNull
    private final RecyclerView recyclerView;
@NonNull
    private final ZFloatingActionButton floatingButton;
@NonNull
    private final NitroOverlay overlay;
@NonNull
    public final Toolbar toolbar;
    // variables
    @Nullable
    private UnlockPresenter viewModel;
    /**
     * Bit 0x1 marks a new or wholly changed model, and 0x2, 0x4, 0x8 and 0x10 mark changes of
     * fields 625, 74, 535 and 443; 0x20 marks a full invalidation.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public GoldProfileBottomSheetBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[8];
        this.bottomSheet = (ZBottomSheetHouse) bindings[0];
        this.bottomSheet.setTag(null);
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[1];
        this.collapsingToolbar.setTag(null);
        this.goldProfileLayout = (com.application.zomato.databinding.UnlockFlowBinding) bindings[7];
        // Makes this binding the parent of the included one, whose pending work executeBindingsOn
        // then runs at the end of each pass here.
        setContainedBinding(this.goldProfileLayout);
        this.headerImage = (ImageView) bindings[2];
        this.headerImage.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.recyclerView.setTag(null);
        this.floatingButton = (ZFloatingActionButton) bindings[5];
        this.floatingButton.setTag(null);
        this.overlay = (NitroOverlay) bindings[6];
        this.overlay.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too; otherwise its views would keep stale values
        // after this binding fully rebinds.
        this.goldProfileLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since it runs inside this
        // binding's executeBindings.
        if (this.goldProfileLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 819 is the only variable id accepted; any other id returns false and sets nothing.
        if (819 == variableId) {
            setViewModel((UnlockPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable UnlockPresenter viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding observes with the same lifecycle.
        this.goldProfileLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return handleViewModelChange((UnlockPresenter) object, fieldId);
        }
        return false;
    }

    private boolean handleViewModelChange(UnlockPresenter viewModel, int fieldId) {
        // Each recognised field id sets its own bit and returns true to request a rebind; unlisted
        // ids return false and change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 625) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 535) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 443) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        boolean viewModelIsLoading = false;
        java.lang.String viewModelRestaurantImage = null;
        NitroOverlayData viewModelOverlayData = null;
        int viewModelBackgroundResId = 0;
        int viewModelUnlockLimit = 0;
        android.view.View viewModelSupportView = null;
        com.application.zomato.red.nitro.unlockflow.list.UnlockPresenter viewModel = this.viewModel;

        // 0x3f covers every bit; each inner mask pairs field bits with 0x1 and 0x20, so a new
        // model or an invalidation rereads every getter.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    // read viewModel.restaurantImage
                    viewModelRestaurantImage = viewModel.getRestaurantImage();
                    // read viewModel.backgroundResId
                    viewModelBackgroundResId = viewModel.getBackgroundResId();
                }
            }
            // isLoading and supportView are read together for one adapter call, so a change to
            // field 625 or 74 rereads both; field 74 alone gives 0x4, and 0x4 & 0x27 = 0x4 runs
            // this block while 0x4 & 0x29, 0x31 and 0x21 are all 0.
            if ((dirtyFlags & 0x27L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                    // read viewModel.supportView
                    viewModelSupportView = viewModel.getSupportView();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.overlayData
                    viewModelOverlayData = viewModel.getOverlayData();
                }
            }
            // 0x21 is only 0x20 | 0x1, so no single field bit refreshes unlockLimit; only a new
            // model or an invalidation does.
            if ((dirtyFlags & 0x21L) != 0) {
                if (viewModel != null) {
                    // read viewModel.unlockLimit
                    viewModelUnlockLimit = viewModel.getUnlockLimit();
                }
            }
        }
        if ((dirtyFlags & 0x27L) != 0) {

            BottomSheetHouse.bindSupportView(this.bottomSheet, viewModelSupportView, viewModelIsLoading);
        }
        // The included binding, the list configuration and the toolbar take the model itself or
        // unlockLimit, so they share the 0x21 gate.
        if ((dirtyFlags & 0x21L) != 0) {

            this.goldProfileLayout.setViewModel(viewModel);
            ViewBindingAdapters.bindRecyclerViewConfig(this.recyclerView, viewModel);
            RestaurantSnippetModel.bindToolbar(this.toolbar, viewModelUnlockLimit);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            ImageBindingAdapter.bindImage(this.headerImage, viewModelRestaurantImage, viewModelBackgroundResId);
        }
        // The listener object never changes, so only a full invalidation attaches it.
        if ((dirtyFlags & 0x20L) != 0) {

            this.floatingButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            NitroOverlay.setOverlayItem(this.overlay, viewModelOverlayData);
        }
        // Runs last, after the included binding was handed the model above, so its pass sees the
        // new model.
        executeBindingsOn(goldProfileLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.application.zomato.red.nitro.unlockflow.list.UnlockPresenter viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read once into a local before the null check; with no model the click is
        // dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onUnlockClicked();
        }
    }
}
