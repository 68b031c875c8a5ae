/*
 * Shows one WideButton.WideButtonItemViewModel as a wide button in a list row and reports taps to
 * it. setViewModel and property changes of the model set bit 0x1, and invalidateAll sets 0x2.
 * executeBindings applies the row's visibility and the button data whenever either bit is set. The
 * click callback is attached only on a full rebind. It calls onItemSelected on whichever model is
 * set when the tap happens, so switching models needs no new listener.
 */
package com.zomato.ui.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.zomato.ui.android.BR;
import com.zomato.ui.android.buttons.WideButton;

/**
 * Binding of item_wide_button, one wide button of a list: the button shows the row's
 * WideButtonData, the row hides (keeping its slot) when the view model says so, and a tap selects
 * the item. Dirty bits: 0x1 the view model or its fields changed, 0x2 full rebind.
 */
public class ItemWideButtonBinding extends ViewDataBinding
        implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final WideButton wideButton;
    @Nullable
    private WideButton.WideButtonItemViewModel mViewModel;
    /**
     * One listener for the binding's whole lifetime. It forwards taps to _internalCallbackOnClick
     * with source id 1.
     */
    @NonNull
    private final View.OnClickListener mCallback;
    private long mDirtyFlags = -1;

    public ItemWideButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Two slots: the root frame and the button.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.wideButton = (WideButton) bindings[1];
        this.wideButton.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first full rebind has a listener to attach.
        this.mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((WideButton.WideButtonItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable WideButton.WideButtonItemViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public WideButton.WideButtonItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WideButton.WideButtonItemViewModel viewModel = mViewModel;
        // Only the full-rebind bit attaches the listener. Model changes leave it alone, because
        // the callback reads the model itself.
        if ((dirtyFlags & 0x2L) != 0) {
            this.wideButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // Visibility is set on the root frame, not on the button.
            this.rootLayout.setVisibility(viewModel.getItemVisibility());
            // getItem has to return a WideButtonData, since the result is cast here.
            this.wideButton.setData((WideButton.WideButtonData) viewModel.getItem());
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked, because the only callback has id 1. A tap while no model is set
        // does nothing.
        WideButton.WideButtonItemViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onItemSelected();
        }
    }

    @NonNull
    public static ItemWideButtonBinding bind(@NonNull View view) {
        // Only a root tagged item_wide_button_0 is accepted; anything else throws before the
        // casts.
        if (!"layout/item_wide_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWideButtonBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
