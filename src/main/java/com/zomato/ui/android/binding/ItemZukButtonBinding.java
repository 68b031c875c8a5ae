/*
 * Binds a ButtonViewModel to a layout whose root is a ZUKButton, pushing count, title, subtitle,
 * enabled state, a clickable-when-disabled flag and visibility onto it and sending clicks to
 * onButtonClick. Changes arrive as bits in mDirtyFlags: setViewModel sets 1, property callbacks
 * from the observed model set 2 through 64, and invalidateAll sets 128. executeBindings clears the
 * mask, reads only the getters whose masks match, and then calls only the matching setters. Each
 * mask combines 1, 128 and one property bit.
 */
package com.zomato.ui.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.application.zomato.R;
import com.zomato.ui.android.BR;
import com.zomato.ui.android.buttons.ZUKButton;
import com.zomato.ui.android.buttons.viewmodels.ButtonViewModel;

public class ItemZukButtonBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ZUKButton button;
    @Nullable
    private final View.OnClickListener mCallback;
    /**
     * The constructor's invalidateAll overwrites this with 128 before the first pass.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private ButtonViewModel mViewModel;

    @NonNull
    public static ItemZukButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemZukButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_zuk_button; the cast assumes that layout is bound by this class and fails
        // with ClassCastException otherwise.
        return (ItemZukButtonBinding) DataBindingUtil.inflate(inflater, R.layout.item_zuk_button, root, attachToRoot, bindingComponent);
    }

    public ItemZukButtonBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 1);
        Object[] bindings = mapBindings(component, root, 1, sIncludes, sViewsWithIds);
        // Slot 0 is the root view, which is the ZUKButton.
        this.button = (ZUKButton) bindings[0];
        this.button.setTag(null);
        setRootTag(root);
        // This is the single callback and its id is 1, so the click handler has no need to check
        // sourceId.
        this.mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 128 by itself triggers every group, since each mask in executeBindings includes it.
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.viewModel is accepted; other ids return false and leave the binding unchanged.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((ButtonViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable ButtonViewModel ViewModel) {
        // Moves the observer in slot 0 to the new model so its notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 is part of every group mask, so a new model refreshes every setter.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((ButtonViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Turns a property id into its bit. For example, id BR.gradientColor sets 2, which together with 1 and 128
     * forms the count mask 131. Unknown ids return false.
     */
    private boolean onChangeViewModel(ButtonViewModel ViewModel, int fieldId) {
        // BR._all is treated like a new model and refreshes every group through bit 1.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BR.gradientColor) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == BR.buttonTitle) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == BR.buttonSubtitle) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == BR.buttonEnabled) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == BR.clickableIfDisabled) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId != BR.itemVisibility) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ButtonViewModel ViewModel = this.mViewModel;
        boolean enabled = false;
        boolean hidden = false;
        String subtitle = null;
        int count = 0;
        String title = null;
        int visibility = 0;
        // 255 covers all eight bits, so any pending change enters the read block.
        if ((255 & dirtyFlags) != 0) {
            if ((dirtyFlags & 161) != 0) {
                // safeUnbox maps null to false or 0, so a missing model gives a false
                // clickable-if-disabled flag, a count of 0 and a disabled button.
                hidden = safeUnbox(ViewModel != null ? ViewModel.isHidden() : null);
            }
            if ((dirtyFlags & 131) != 0) {
                count = safeUnbox(ViewModel != null ? ViewModel.getCount() : null);
            }
            if ((dirtyFlags & 145) != 0) {
                enabled = safeUnbox(ViewModel != null ? ViewModel.isEnabled() : null);
            }
            // On a null model, title, subtitle and visibility keep their defaults: null text and
            // visibility 0, which is View.VISIBLE.
            if (!((dirtyFlags & 193) == 0 || ViewModel == null)) {
                visibility = ViewModel.getVisibility();
            }
            if (!((dirtyFlags & 137) == 0 || ViewModel == null)) {
                subtitle = ViewModel.getSubtitle();
            }
            if (!((dirtyFlags & 133) == 0 || ViewModel == null)) {
                title = ViewModel.getTitle();
            }
        }
        // The click listener is attached only on full invalidation, and the handler looks up
        // mViewModel only when clicked.
        if ((dirtyFlags & 128) != 0) {
            this.button.setOnClickListener(this.mCallback);
        }
        // Worked case: a BR.gradientColor notice leaves flags at 2, and 2 & 131 is nonzero, so
        // bindCount runs; 2 & 133 is 0, so the title is left alone.
        if ((dirtyFlags & 131) != 0) {
            ZUKButton.bindCount(this.button, count);
        }
        if ((dirtyFlags & 133) != 0) {
            ZUKButton.bindTitle(this.button, title);
        }
        if ((dirtyFlags & 137) != 0) {
            ZUKButton.bindSubtitle(this.button, subtitle);
        }
        // A BR.buttonEnabled notice sets 16, and 16 & 145 = 16, so setEnabled runs with
        // isEnabled's value while the other setters are skipped.
        if ((dirtyFlags & 145) != 0) {
            this.button.setEnabled(enabled);
        }
        if ((dirtyFlags & 161) != 0) {
            // The isHidden value, refreshed by a BR.clickableIfDisabled notice (bit 32), is what
            // setClickableIfDisabled receives.
            this.button.setClickableIfDisabled(hidden);
        }
        if ((dirtyFlags & 193) != 0) {
            this.button.setVisibility(visibility);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ButtonViewModel ViewModel = this.mViewModel;
        // With no model, clicks are dropped.
        if (ViewModel != null) {
            ViewModel.onButtonClick();
        }
    }
}
