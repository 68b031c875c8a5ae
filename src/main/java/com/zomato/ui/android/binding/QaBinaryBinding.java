/*
 * Shows a yes/no question. ConfirmationViewModel supplies a title, two button labels and two click
 * listeners, and executeBindings copies them onto one NitroTextView and two ZTextButtons.
 * setViewModel, or any property change on the registered model, sets a dirty bit and asks for a
 * rebind. The next executeBindings pass reads and clears the bits before writing to the views.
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
import com.zomato.ui.android.nitro.confirmation.ConfirmationViewModel;

/**
 * Binds a ConfirmationViewModel to item_qa_binary: the question, then its no (first) and yes
 * (second) answers. Any change of the view model rebinds all three views.
 */
public class QaBinaryBinding extends ViewDataBinding {

    @NonNull
    private final LinearLayout container;
    @NonNull
    public final NitroTextView title;
    @NonNull
    public final ZTextButton noButton;
    @NonNull
    public final ZTextButton yesButton;
    @Nullable
    private ConfirmationViewModel mViewModel;
    /**
     * Starting at -1 sets every bit, so the binding reports pending work from the moment it is
     * built.
     */
    private long mDirtyFlags = -1L;

    public QaBinaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The layout has four tagged views and no includes; index 0 is the root container.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, null, null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.title = (NitroTextView) bindings[1];
        this.title.setTag(null);
        this.noButton = (ZTextButton) bindings[2];
        this.noButton.setTag(null);
        this.yesButton = (ZTextButton) bindings[3];
        this.yesButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static QaBinaryBinding bind(@NonNull View view) {
        // DataBindingUtil chooses the binding class from the view's layout tag, so the cast fails
        // if the view belongs to another layout.
        return (QaBinaryBinding) DataBindingUtil.bind(view);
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
        // Only BR.viewmodel is handled; any other id returns false, which tells the caller the
        // variable was not taken.
        if (BR.viewmodel == variableId) {
            setViewModel((ConfirmationViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable ConfirmationViewModel viewModel) {
        // Observes the model under local field id 0, the only slot onFieldChange accepts.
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
        // Every property id on the model counts, so even a property that no view shows causes a
        // full rebind.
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
        ConfirmationViewModel viewModel = mViewModel;
        // With no model nothing is written, so the views keep their last texts and listeners.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            this.title.setText(viewModel.getTitle());
            this.noButton.setButtonText(viewModel.getNoText());
            // The first listener goes to the no button and the second listener goes to the yes
            // button.
            this.noButton.setOnClickListener(viewModel.getFirstClickListener());
            this.yesButton.setButtonText(viewModel.getYesText());
            this.yesButton.setOnClickListener(viewModel.getSecondClickListener());
        }
    }
}
