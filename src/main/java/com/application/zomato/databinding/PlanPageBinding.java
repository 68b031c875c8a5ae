/*
 * Binds a gold plan page presenter to a FrameLayout root holding a video container, an overlay, a
 * wide button and a sticky header. The presenter is observed in slot 0, and its notifications set
 * bits in mDirtyFlags that decide which of overlay data, button data and the container config
 * executeBindings refreshes. A click on the button goes through one callback to the presenter's
 * onStickyButtonClicked.
 */
package com.application.zomato.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.application.zomato.R;
import com.application.zomato.red.planpage.presenter.GoldPlanPagePresenter;
import com.library.zomato.ordering.video.toro.widget.Container;
import com.zomato.ui.android.buttons.WideButton;
import com.zomato.ui.android.overlay.NitroOverlay;
import com.zomato.ui.android.sticky.StickyHeadContainer;

public class PlanPageBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // button_container is the one view found by id instead of a binding tag. It lands at index
        // 4, which the constructor stores as stickyHeader.
        sViewsWithIds.put(R.id.button_container, 4);
    }
    // views
    @NonNull
    public final StickyHeadContainer stickyHeader;
    @NonNull
    public final FrameLayout rootContainer;
    @NonNull
    private final NitroOverlay overlay;
    @NonNull
    public final WideButton button;
    @NonNull
    public final Container videoContainer;
    // variables
    @Nullable
    private GoldPlanPagePresenter viewModel;
    /**
     * Bits: 0x1 is the presenter replaced or all its properties, 0x2 is property id 236, 0x4 is
     * property id 443, and 0x8 is a full rebind.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callback;

    public PlanPageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // A view reached through the id table carries no binding tag, so unlike the others it gets
        // no setTag(null).
        this.stickyHeader = (StickyHeadContainer) bindings[4];
        this.rootContainer = (FrameLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.overlay = (NitroOverlay) bindings[3];
        this.overlay.setTag(null);
        this.videoContainer = (Container) bindings[1];
        this.videoContainer.setTag(null);
        this.button = (WideButton) bindings[2];
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        callback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (819 == variableId) {
            setViewModel((GoldPlanPagePresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable GoldPlanPagePresenter viewModel) {
        // Moves observation in slot 0 to the new presenter, dropping the previous one.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Nullable
    public GoldPlanPagePresenter getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((GoldPlanPagePresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Example: a notification for id 443 sets 0x4, so only the 0xd mask matches in executeBindings
     * and only the overlay is refreshed.
     */
    private boolean onChangeViewModel(GoldPlanPagePresenter ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 236) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 443) {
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
        GoldPlanPagePresenter viewModel = this.viewModel;
        com.zomato.ui.android.overlay.NitroOverlayData overlayDataViewModel = null;
        com.zomato.ui.android.buttons.WideButton.WideButtonData wideButtonViewModel = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd combines full rebind, presenter swap and property 443.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.overlayData
                    overlayDataViewModel = viewModel.getOverlayData();
                }
            }
            // 0xb combines full rebind, presenter swap and property 236.
            if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.wideButton
                    wideButtonViewModel = viewModel.getWideButton();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.zomato.ui.android.overlay.NitroOverlay.setOverlayItem(this.overlay, overlayDataViewModel);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Receives the whole presenter, and only on a presenter swap or full rebind (0x9),
            // never on single property notifications.
            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindRecyclerViewConfig(this.videoContainer, viewModel);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full rebind, because the callback reads the current presenter
            // when clicked.
            this.button.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.button.setData(wideButtonViewModel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        GoldPlanPagePresenter viewModel = this.viewModel;

        // With no presenter set, the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onStickyButtonClicked();
        }
    }

}
