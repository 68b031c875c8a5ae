/*
 * Binds a share toggle row. An AlbumItemViewModel supplies the label text and the toggle button's
 * selected state, and a click on the toggle calls the view model's toggleSelection. Setting or
 * changing the view model sets bits in dirtyFlags and requests a rebind. executeBindings reads and
 * clears those bits and updates the label, the toggle state or the click listener accordingly. The
 * click callback reads mViewModel when clicked, so it is attached once and keeps working after the
 * view model is replaced.
 */
package com.zomato.library.mediakit.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zomato.library.mediakit.photos.photos.viewmodel.AlbumItemViewModel;
import com.zomato.ui.android.buttons.ZUKToggleButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ShareSocialMediaItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // Bit set of bound values that still have to be pushed to the views
    private long dirtyFlags = -1L;
    /**
     * Source id 1; attached to the toggle button on a full bind.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private AlbumItemViewModel mViewModel;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final NitroTextView label;
    @NonNull
    public final ZUKToggleButton toggleButton;

    public ShareSocialMediaItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A single observation slot, 0, for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.label = (NitroTextView) bindings[1];
        this.label.setTag(null);
        this.toggleButton = (ZUKToggleButton) bindings[2];
        this.toggleButton.setTag(null);
        setRootTag(root);
        this.mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 is the full-invalidate bit; it is in every mask below, and it alone attaches
                // the click listener.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 823 is the only variable id this binding accepts; other ids return false.
        if (823 == variableId) {
            setViewModel((AlbumItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable AlbumItemViewModel ViewModel) {
        // Shifts observation to the new view model, so the old one's changes are ignored from now
        // on.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((AlbumItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChange(AlbumItemViewModel ViewModel, int fieldId) {
        // Field 0 is a whole-object change; field 480 gets its own bit 0x2 so that only the toggle
        // state is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 480) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so changes made during the pass are kept for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelLabel = null;
        boolean viewModelSelected = false;

        AlbumItemViewModel ViewModel = mViewModel;

        // Mask 0x7 covers view model, field 480 and full invalidate. For example, once
        // toggleSelection reports field 480, flags are 0x2: the selection is reread and applied,
        // while 0x2 & 0x5 is 0 so the label is left alone.
        if ((dirtyFlags & 0x7L) != 0) {
                if (ViewModel != null) {
                    viewModelSelected = ViewModel.isSelected();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
                if (ViewModel != null) {
                    // A null view model leaves the label null and the toggle unselected.
                    viewModelLabel = ViewModel.getLabel();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelLabel);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.toggleButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.toggleButton.setSelectedState(viewModelSelected);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Without a view model there is nothing to toggle, so the click is dropped.
        AlbumItemViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.toggleSelection();
        }
    }
    @NonNull
    public static ShareSocialMediaItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShareSocialMediaItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A wrong or missing root tag throws a RuntimeException.
        if (!"layout/item_share_social_media_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShareSocialMediaItemBinding(bindingComponent, view);
    }
}
