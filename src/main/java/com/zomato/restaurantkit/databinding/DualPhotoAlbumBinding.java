/*
 * Binds an ActionPairViewModel to a LinearLayout holding two ZTextButtons. Each button's text and
 * visibility come from the view model at index 0 or 1, and its clicks go back as
 * onActionClicked(0) or onActionClicked(1). State passes through mDirtyFlags. setViewModel or a
 * whole-object change sets bit 1, invalidateAll sets bit 2, and executeBindings reads and clears
 * the mask under the lock, then refreshes only what the set bits cover. The static bind methods
 * wrap an already inflated view after checking its layout tag.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zomato.restaurantkit.newRestaurant.viewmodel.ActionPairViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.RestaurantSnippetViewModel;
import com.zomato.ui.android.buttons.ZTextButton;

public class DualPhotoAlbumBinding extends ViewDataBinding implements OnClickListener.Listener{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ZTextButton firstButton;
    @NonNull
    private final ZTextButton secondButton;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it. Bit 1 means the
     * view model was set or changed as a whole; bit 2 means a full rebind.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ActionPairViewModel mViewModel;

    public DualPhotoAlbumBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.firstButton = (ZTextButton)bindings[1];
        this.firstButton.setTag(null);
        this.secondButton = (ZTextButton)bindings[2];
        this.secondButton.setTag(null);
        this.setRootTag(root);
        // The ids 1 and 2 given to these listeners come back as the sourceId that
        // _internalCallbackOnClick switches on, so they must stay in step with its cases.
        this.mCallback2 = new OnClickListener(this, 1);
        this.mCallback3 = new OnClickListener(this, 2);
        // Schedules the first binding pass, so the buttons get their text, visibility and click
        // listeners even before any view model is set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but bit 2 lies inside the 3L mask used for text and
            // visibility. After this call mDirtyFlags is 2, and 2 & 3 = 2 is non-zero, so both the
            // text/visibility block and the listener block run.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 819 is accepted. Any other id returns false and leaves the binding
        // unchanged, which tells the caller the variable does not belong to this layout.
        if (819 == variableId) {
            this.setViewModel((ActionPairViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable ActionPairViewModel ViewModel) {
        // Registers the new view model in observable slot 0, replacing whatever was there, so its
        // change notifications reach onFieldChange with localFieldId 0.
        this.updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies observers of this binding first, then asks for a rebind; the views update when
        // executeBindings runs, not inside this call.
        this.notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Nullable
    public ActionPairViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModel((ActionPairViewModel)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(ActionPairViewModel object, int fieldId) {
        // Only field id 0, a change of the whole object, marks bit 1. Any other property id
        // returns false, so single-property notifications from the view model do not cause a
        // rebind here.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the mask under the lock means a change that arrives while the views
        // are being written sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String mviewModelFirstButtonTextJavaLangStringFirstButtonAndroidDatabindingInverseadapterTextsGetText = null;
        int mviewModelSecondButtonVisibilityGetDatabindingInverseadapterVisibilitiesGetterInt1FirstButtonGoneSecondButtonGone = 0;
        int viewModelFirstButtonVisibility = 0;
        String mviewModelSecondButtonTextJavaLangStringSecondButtonAndroidDatabindingInverseadapterTextsGetText = null;
        ActionPairViewModel viewModel = this.mViewModel;

        // With a null view model the locals keep their defaults, so both buttons receive null text
        // and visibility 0 (View.VISIBLE).
        if ((dirtyFlags & 3L) != 0L && viewModel != null) {
            mviewModelFirstButtonTextJavaLangStringFirstButtonAndroidDatabindingInverseadapterTextsGetText = viewModel.getTextAt(0);
            mviewModelSecondButtonVisibilityGetDatabindingInverseadapterVisibilitiesGetterInt1FirstButtonGoneSecondButtonGone = viewModel.getVisibilityAt(1);
            mviewModelSecondButtonTextJavaLangStringSecondButtonAndroidDatabindingInverseadapterTextsGetText = viewModel.getTextAt(1);
            viewModelFirstButtonVisibility = viewModel.getVisibilityAt(0);
        }

        if ((dirtyFlags & 3L) != 0L) {
            RestaurantSnippetViewModel.bindButtonText(this.firstButton, mviewModelFirstButtonTextJavaLangStringFirstButtonAndroidDatabindingInverseadapterTextsGetText);
            this.firstButton.setVisibility(viewModelFirstButtonVisibility);
            RestaurantSnippetViewModel.bindButtonText(this.secondButton, mviewModelSecondButtonTextJavaLangStringSecondButtonAndroidDatabindingInverseadapterTextsGetText);
            this.secondButton.setVisibility(mviewModelSecondButtonVisibilityGetDatabindingInverseadapterVisibilitiesGetterInt1FirstButtonGoneSecondButtonGone);
        }

        // Click listeners are attached only on a full rebind (bit 2). They read mViewModel at
        // click time, so setting a new view model does not require attaching them again.
        if ((dirtyFlags & 2L) != 0L) {
            this.firstButton.setOnClickListener(this.mCallback2);
            this.secondButton.setOnClickListener(this.mCallback3);
        }

    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ActionPairViewModel viewModel;
        switch (sourceId) {
            case 1:
                viewModel = this.mViewModel;
                boolean viewModelNotNull1 = viewModel != null;
                if (viewModelNotNull1) {
                    viewModel.onActionClicked(0);
                }
                break;
            case 2:
                viewModel = this.mViewModel;
                boolean viewModelNotNull2 = viewModel != null;
                if (viewModelNotNull2) {
                    viewModel.onActionClicked(1);
                }
        }

    }        @NonNull
    public static DualPhotoAlbumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DualPhotoAlbumBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag. Any other tag, including null, throws a
        // RuntimeException instead of building a binding over the wrong views.
        if (!"layout/layout_dual_photo_album_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new DualPhotoAlbumBinding(bindingComponent, view);
        }
    }
}
