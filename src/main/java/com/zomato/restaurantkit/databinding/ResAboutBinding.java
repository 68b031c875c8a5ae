/*
 * Binds an ExpandableTextViewModel to a text view and a button inside a LinearLayout. The text
 * shows the model's display text, the button appears only while the model reports truncated text,
 * and tapping the button calls expand on the model. dirtyFlags bits record pending work: 1 for a
 * replaced model, 2 for field 170, 4 for field 644 and 8 for a full invalidation. onChangeModel
 * sets these bits from property notifications, setModel sets bit 1, and executeBindings clears
 * them and updates only the views whose mask matches.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zomato.restaurantkit.newRestaurant.viewmodel.ExpandableTextViewModel;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ResAboutBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final NitroTextView text;
    @NonNull
    public final ZTextButton button;
    @NonNull
    private final LinearLayout root;
    @Nullable
    private final View.OnClickListener clickListener;
    private long dirtyFlags = -1;
    @Nullable
    private ExpandableTextViewModel model;

    public ResAboutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Three tagged views fill slots 0 (root), 1 (text) and 2 (button); no views are mapped by
        // id only.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.text = (NitroTextView) bindings[1];
        this.text.setTag(null);
        this.button = (ZTextButton) bindings[2];
        this.button.setTag(null);
        setRootTag(root);
        // One listener with source id 1 forwards button taps to _internalCallbackOnClick.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone triggers every update, because each mask in executeBindings (15, 13, 11
            // and 8) includes it; it is also the only bit that attaches the click listener.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 522 is handled; any other id returns false.
        if (522 != variableId) {
            return false;
        }
        setModel((ExpandableTextViewModel) variable);
        return true;
    }

    public void setModel(@Nullable ExpandableTextViewModel model) {
        // Registering at slot 0 makes the model's change notifications arrive in onFieldChange
        // with localFieldId 0.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(522);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((ExpandableTextViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(ExpandableTextViewModel model, int fieldId) {
        // field id 0 signals that every property of the model changed
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 170) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 644) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the bits and clears them under the lock, so a change during binding
        // is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ExpandableTextViewModel model = this.model;
        String textString = null;
        int buttonVisibility = 0;
        if ((15 & dirtyFlags) != 0) {
            boolean truncated = false;
            // Mask 13 = 8|4|1. A field-644 change (dirtyFlags = 4) recomputes only the button
            // visibility, while a field-170 change (dirtyFlags = 2) skips this block and hits mask
            // 11.
            if ((13 & dirtyFlags) != 0) {
                if (model != null) {
                    truncated = model.isTruncated();
                }
                if ((13 & dirtyFlags) != 0) {
                    if (truncated) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                int i = 0;
                // The button is GONE (8) unless the text is truncated; a null model counts as not
                // truncated, so the button is hidden.
                if (!truncated) {
                    i = 8;
                }
                buttonVisibility = i;
            }
            // Mask 11 = 8|2|1 refreshes the display text; with a null model the text is set to
            // null.
            if ((11 & dirtyFlags) != 0) {
                if (model != null) {
                    textString = model.getDisplayText();
                }
            }
        }
        if ((11 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.text, textString);
        }
        if ((8 & dirtyFlags) != 0) {
            // The listener is attached only on a full invalidation, which the constructor performs
            // once.
            this.button.setOnClickListener(this.clickListener);
        }
        if ((13 & dirtyFlags) != 0) {
            this.button.setVisibility(buttonVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The current model is read at tap time; with no model the tap does nothing.
        ExpandableTextViewModel model = this.model;
        if (model != null) {
            model.expand();
        }
    }

    @NonNull
    public static ResAboutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ResAboutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag is rejected with a RuntimeException that names the tag
        // found.
        if ("layout/item_res_about_0".equals(view.getTag())) {
            return new ResAboutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
