/*
 * Binds a single-button layout to an EditorialButtonViewModel: the button's gradient style and
 * title come from the model, and clicks are forwarded to its notifyClick. Bit 0x1 of dirtyFlags
 * marks a new or changed model and 0x2 a full invalidation. executeBindings takes both bits under
 * the lock and refreshes style and title on either. The click listener is one fixed callback
 * object, so it is attached only on full invalidation and looks up the current model when a click
 * happens. The static bind checks the root view's layout tag before building the binding.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.application.zomato.newRestaurant.editorialReview.presenter.EditorialButtonViewModel;
import com.zomato.ui.android.buttons.ZUKButton;

public class EditorialButtonBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final FrameLayout container;
    @NonNull
    private final ZUKButton button;
    // variables
    @Nullable
    private EditorialButtonViewModel viewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Starts with all bits set until the constructor's invalidateAll sets it to 0x2.
     */
    private long dirtyFlags = -1L;

    public EditorialButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, used for the view model in setViewModel.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.button = (ZUKButton) bindings[1];
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (823 == variableId) {
            setViewModel((EditorialButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable EditorialButtonViewModel viewModel) {
        // Observing slot 0 sends the model's changes to onChangeViewModel, which reacts only to
        // fieldId 0, the whole-object change.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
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
                return onChangeViewModel((EditorialButtonViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(EditorialButtonViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int viewModelButtonStyle = 0;
        String viewModelText = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EditorialButtonViewModel viewModel = this.viewModel;

        // Either bit refreshes style and title. With a null model they fall back to 0 and null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.buttonStyle
                    viewModelButtonStyle = viewModel.getButtonStyle();
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                }
        }
        // Only 0x2 attaches the listener, because the same callback object serves whichever model
        // is bound.
        if ((dirtyFlags & 0x2L) != 0) {

            this.button.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.button.setGradientColor(viewModelButtonStyle);
            this.button.setTitle(viewModelText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        EditorialButtonViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The model is read at click time, so a click while no model is bound does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.notifyClick();
        }
    }
    @NonNull
    public static EditorialButtonBinding bind(@NonNull View view) {
        // Uses the default component set on DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static EditorialButtonBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The tag check makes sure the view was inflated from this layout. Any other tag,
        // including null, throws.
        if (!"layout/editorial_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EditorialButtonBinding(bindingComponent, view);
    }
    }
