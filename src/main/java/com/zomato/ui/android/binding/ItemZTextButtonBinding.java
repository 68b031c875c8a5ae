/*
 * Binds a SelectableViewModel to a layout whose root is a single ZTextButton, copying getter
 * values onto the button and sending clicks to notifyItemSelected. A long bitmask of dirty flags
 * links the steps: setViewModel and property callbacks from the observed model OR bits in,
 * requestRebind schedules a pass, and executeBindings clears the mask and reapplies only the
 * groups whose bits are set. Bit 1 marks a new model or a change to all properties, bits 2, 4 and
 * 8 mark single margins, and bit 32 marks a full invalidation. Every group mask also contains 1
 * and 32.
 */
package com.zomato.ui.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zomato.restaurantkit.newRestaurant.bindings.TextBindingAdapter;
import com.zomato.ui.android.BR;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.snippet.viewmodel.SelectableViewModel;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;

/**
 * Implements the generated click listener interface so the one callback built in the constructor
 * can route clicks back into _internalCallbackOnClick.
 */
public class ItemZTextButtonBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ZTextButton button;
    @Nullable
    private final View.OnClickListener mCallback;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 32 before
     * any pass runs.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private SelectableViewModel mViewModel;

    public ItemZTextButtonBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        super(component, root, 1);
        // One view slot is mapped; with no included layouts and no id table, slot 0 is the root,
        // the ZTextButton itself.
        Object[] bindings = mapBindings(component, root, 1, sIncludes, sViewsWithIds);
        this.button = (ZTextButton) bindings[0];
        this.button.setTag(null);
        setRootTag(root);
        // This is the only callback and its id is 1, which is why the click handler ignores
        // sourceId.
        this.mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any pending bits, which loses nothing because 32
            // is inside every group mask; for example 32 & 35 is nonzero, so the start padding is
            // reapplied.
            this.mDirtyFlags = 32;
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
        // Only BR.data is accepted, and other ids leave the binding unchanged; the cast accepts a
        // SelectableViewModel or null and throws ClassCastException for anything else.
        if (BR.data != variableId) {
            return false;
        }
        setViewModel((SelectableViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable SelectableViewModel ViewModel) {
        // Moves the slot-0 observer from the previous model to this one, so later property changes
        // reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 is in every group mask, so a new model refreshes text, state and all margins,
            // not just one group.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other local id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SelectableViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Maps a changed property id to dirty bits. Id BR.data sets 14 = 2 + 4 + 8, so all three margins
     * rebind in one pass. Unknown ids return false and schedule nothing.
     */
    private boolean onChangeViewModel(SelectableViewModel ViewModel, int fieldId) {
        // BR._all is handled like a new model, refreshing every group through bit 1.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == BR.data) {
            synchronized (this) {
                this.mDirtyFlags |= 14;
            }
            return true;
        } else if (fieldId == BR.sidePadding) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == BR.topPadding) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != BR.bottomPadding) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is read and cleared under one lock, so a change arriving during the pass
            // sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SelectableViewModel ViewModel = this.mViewModel;
        // These defaults stand when the model is null or a group is clean, so a null model yields
        // margins of 0 and a null title.
        int marginStartInt = 0;
        int titleLength = 0;
        Float weight = null;
        int displayOrder = 0;
        String title = null;
        boolean enabled = false;
        Integer badgeCount = null;
        int marginEndInt = 0;
        int marginTopInt = 0;
        if ((63 & dirtyFlags) != 0) {
            // Text, alpha and state are read only on bit 1 or 32, so a single-property notice such
            // as BR.topPadding leaves them unread and unapplied.
            if (!((dirtyFlags & 33) == 0 || ViewModel == null)) {
                weight = ViewModel.getWeight();
                titleLength = ViewModel.getTitleLength();
                title = ViewModel.getTitle();
                displayOrder = ViewModel.getDisplayOrder();
                enabled = ViewModel.isEnabled();
                badgeCount = ViewModel.getBadgeCount();
            }
            if ((dirtyFlags & 41) != 0) {
                // safeUnbox turns a null Integer into 0, so a missing margin becomes 0 instead of
                // throwing.
                marginEndInt = safeUnbox(ViewModel != null ? ViewModel.getMarginEnd() : null);
            }
            if ((dirtyFlags & 35) != 0) {
                marginStartInt = safeUnbox(ViewModel != null ? ViewModel.getMarginStart() : null);
            }
            if ((dirtyFlags & 49) != 0 && ViewModel != null) {
                ViewModel.getItem();
            }
            if ((dirtyFlags & 37) != 0) {
                marginTopInt = safeUnbox(ViewModel != null ? ViewModel.getMarginTop() : null);
            }
        }
        if ((dirtyFlags & 33) != 0) {
            // View.setAlpha exists only from API 11, so older builds skip it; a null weight
            // unboxes to 0.0f, which is fully transparent.
            if (getBuildSdkInt() >= 11) {
                this.button.setAlpha(safeUnbox(weight));
            }
            // Values go to setters as paired here, not by matching names: getTitleLength feeds
            // setVisibility, getDisplayOrder feeds setTextSizeType, getBadgeCount feeds setColor
            // and isEnabled feeds setAllCaps.
            this.button.setVisibility(titleLength);
            TextBindingAdapter.bindText(this.button, title);
            this.button.setTextSizeType(displayOrder);
            this.button.setColor(safeUnbox(badgeCount));
            this.button.setAllCaps(enabled);
        }
        if ((35 & dirtyFlags) != 0) {
            // The start margin value is written to both start and end padding, so a sidePadding
            // notice (bit 2) pads both sides equally; a value of 16 gives 16 on each side.
            float floatMarginStart = (float) marginStartInt;
            android.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.button, floatMarginStart);
            android.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.button, floatMarginStart);
        }
        if ((37 & dirtyFlags) != 0) {
            ViewBindingAdapters.bindTopMargin(this.button, (float) marginTopInt);
        }
        if ((41 & dirtyFlags) != 0) {
            // The value read by getMarginEnd under bit 8, the BR.bottomPadding notice, drives the
            // bottom margin.
            ViewBindingAdapters.bindBottomMargin(this.button, (float) marginEndInt);
        }
        // The listener is attached only on full invalidation; because it looks up mViewModel when
        // clicked, swapping models needs no rebinding of it.
        if ((dirtyFlags & 32) != 0) {
            this.button.setOnClickListener(this.mCallback);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The current model is read at click time, and a click with no model does nothing.
        SelectableViewModel ViewModel = this.mViewModel;
        boolean viewModelNotNullJavaLangObject = ViewModel != null;
        if (viewModelNotNullJavaLangObject) {
            ViewModel.notifyItemSelected();
        }
    }

    @NonNull
    public static ItemZTextButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemZTextButtonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with a null tag,
        // gets a RuntimeException.
        if ("layout/item_ztextbutton_0".equals(view.getTag())) {
            return new ItemZTextButtonBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
