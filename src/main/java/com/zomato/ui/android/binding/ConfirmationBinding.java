/*
 * Connects one ActionViewModel to the confirmation row's three texts and its action button.
 * setViewModel, or a change in the registered model, sets bit 0x1; invalidateAll sets 0x2.
 * executeBindings takes and clears the bits, then copies text, visibility and the click listener
 * from the model. Nothing is written while the model is null, so the views keep whatever they
 * showed before.
 */
package com.zomato.ui.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.zomato.ui.android.BR;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.viewmodel.ActionViewModel;

/**
 * Binds an ActionViewModel to item_confirmation: its title, description and secondary text, and
 * its right action. A text left empty hides its view; any change of the view model rebinds all.
 */
public class ConfirmationBinding extends ViewDataBinding {

    @NonNull
    private final LinearLayout container;
    @NonNull
    public final NitroTextView title;
    @NonNull
    public final NitroTextView description;
    @NonNull
    public final NitroTextView secondary;
    @NonNull
    public final ZTextButton rightAction;
    @Nullable
    private ActionViewModel mViewModel;
    /**
     * Starts with every bit set, so bindings count as pending from construction on. Bit 0x1 means
     * the model changed and 0x2 means a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ConfirmationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Five slots: the root container and the four views assigned below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, null, null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.title = (NitroTextView) bindings[1];
        this.title.setTag(null);
        this.description = (NitroTextView) bindings[2];
        this.description.setTag(null);
        this.secondary = (NitroTextView) bindings[3];
        this.secondary.setTag(null);
        this.rightAction = (ZTextButton) bindings[4];
        this.rightAction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ConfirmationBinding bind(@NonNull View view) {
        // DataBindingUtil picks the binding class from the view's layout tag, and the cast fails
        // if that tag belongs to another layout.
        return (ConfirmationBinding) DataBindingUtil.bind(view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed in, since a full rebind covers the model bit as well.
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
        // Only the lowercase viewmodel id is accepted; any other id returns false.
        if (BR.viewmodel == variableId) {
            setViewModel((ActionViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ActionViewModel viewModel) {
        // Registers the model in slot 0 so its property changes reach onFieldChange. Passing null
        // removes the registration.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any property of the model marks the row dirty, because fieldId is not checked.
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
        ActionViewModel viewModel = mViewModel;
        // The 0x3 mask tests both bits at once. With a null model, no view is touched.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            this.title.setText(viewModel.getTitleText());
            this.title.setVisibility(viewModel.getTitleVisibility());
            this.description.setText(viewModel.getDescriptionText());
            this.description.setVisibility(viewModel.getDescriptionVisibility());
            this.secondary.setText(viewModel.getSecondaryText());
            this.secondary.setVisibility(viewModel.getSecondaryVisibility());
            this.rightAction.setButtonText(viewModel.getRightText());
            this.rightAction.setVisibility(viewModel.getRightVisibility());
            // The listener comes from the model, so a null one from the model clears whatever
            // listener the button had.
            this.rightAction.setOnClickListener(viewModel.getClickListener());
        }
    }
}
