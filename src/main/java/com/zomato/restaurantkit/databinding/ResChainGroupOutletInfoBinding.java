/*
 * Binds a ContactViewModel to a ConstraintLayout row. The model's title goes into a text view, and
 * a tap on the root view calls submit on the model. dirtyFlags uses bit 1 for a replaced model,
 * bit 2 for field id 114 and bit 4 for a full invalidation. setModel and onChangeModel set these
 * bits, and executeBindings clears them, updates the text, and attaches the click listener on a
 * full invalidation only.
 */
package com.zomato.restaurantkit.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;

import com.facebook.login.R;
import com.zomato.restaurantkit.newRestaurant.viewmodel.ContactViewModel;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ResChainGroupOutletInfoBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final NitroTextView text;
    @Nullable
    private final View.OnClickListener clickListener;
    private long dirtyFlags = -1;
    @Nullable
    private ContactViewModel model;

    static {
        sViewsWithIds.put(R.id.image, 2);
    }

    public ResChainGroupOutletInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Slots 0 and 1 are the tagged root and text view; slot 2 is the image found by id, and
        // its tag is not cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.image = (AppCompatImageView) bindings[2];
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.text = (NitroTextView) bindings[1];
        this.text.setTag(null);
        setRootTag(root);
        // Source id 1 routes taps on the root into _internalCallbackOnClick.
        this.clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 matches both masks used in executeBindings (7 and 4), so it refreshes the
            // title and also attaches the listener.
            this.dirtyFlags = 4;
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
        // Only variable id 823 is handled; any other id returns false.
        if (823 != variableId) {
            return false;
        }
        setModel((ContactViewModel) variable);
        return true;
    }

    public void setModel(@Nullable ContactViewModel model) {
        // Registering at slot 0 delivers the model's property notifications to onFieldChange with
        // localFieldId 0.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Nullable
    public ContactViewModel getModel() {
        return this.model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((ContactViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(ContactViewModel model, int fieldId) {
        // field id 0 signals that every property of the model changed
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 114) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String title = null;
        // Takes and clears the bits under the lock, so updates made during binding are not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ContactViewModel model = this.model;
        // Mask 7 = 4|2|1. A field-114 change (dirtyFlags = 2) passes and re-reads the title; with
        // a null model the text is set to null.
        if ((7 & dirtyFlags) != 0) {
            if (model != null) {
                title = model.getTitle();
            }
        }
        if ((4 & dirtyFlags) != 0) {
            // The listener goes on the root view and is set only on a full invalidation.
            this.root.setOnClickListener(this.clickListener);
        }
        if ((7 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.text, title);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the model at tap time; a tap with no model does nothing.
        ContactViewModel model = this.model;
        if (model != null) {
            model.submit();
        }
    }

    @NonNull
    public static ResChainGroupOutletInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ResChainGroupOutletInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root lacking this layout's tag makes bind throw a RuntimeException that shows the
        // tag it found.
        if ("layout/item_res_chain_group_outlet_info_0".equals(view.getTag())) {
            return new ResChainGroupOutletInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
