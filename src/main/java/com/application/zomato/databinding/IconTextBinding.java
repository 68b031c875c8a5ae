/*
 * Binds a ClickableViewModel to one NitroIconFontTextView. The category id sets the text color
 * type, the tags and title go through bindIconFontText, and the model's click listener goes on the
 * view. setViewModel and whole-object changes from the model set bit 0x1, and invalidateAll sets
 * bit 0x2. executeBindings re-applies every value when either bit is set, because this binding has
 * no per-property bits.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.application.zomato.listing.viewmodel.ClickableViewModel;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroIconFontTextView;

public class IconTextBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final NitroIconFontTextView textView;

    @Nullable
    private ClickableViewModel viewModel;

    /**
     * All bits start set, and the constructor's invalidateAll narrows them to 0x2 before any pass
     * runs.
     */
    private long dirtyFlags = -1L;

    public IconTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Only one view is mapped, and index 0 holds the NitroIconFontTextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.textView = (NitroIconFontTextView)bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 156 is accepted, and any other id returns false and leaves the binding
        // unchanged. An object of another type under id 156 fails the cast with a
        // ClassCastException.
        if (156 == variableId) {
            setViewModel((ClickableViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ClickableViewModel viewModel) {
        // Moves the observer from the old model to this one, so the model's later notifications
        // reach onFieldChange as local field 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ClickableViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ClickableViewModel viewModel, int fieldId) {
        // Only fieldId 0, meaning every property changed, marks the binding dirty. Single-property
        // notifications return false and trigger no rebind.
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
        synchronized(this) {
            // Reads and clears the flags under the lock, so a change that arrives during this pass
            // sets fresh bits and gets a pass of its own instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelText = null;
        android.view.View.OnClickListener viewModelClickHandler = null;
        java.lang.Integer viewModelTextColorType = null;
        java.lang.String[] viewModelIconArray = null;
        ClickableViewModel viewModel = this.viewModel;
        int viewModelTextColorTypeGetValue = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model every value stays null and the color type stays 0, and the
                // block below still applies them, which removes the click listener.
                if (viewModel != null) {
                    viewModelTextColorType = viewModel.getCategoryId();
                    viewModelIconArray = viewModel.getTags();
                    viewModelText = viewModel.getTitle();
                    viewModelClickHandler = viewModel.getClickListener();
                }

                // safeUnbox turns a null category id into 0.
                viewModelTextColorTypeGetValue = ViewDataBinding.safeUnbox(viewModelTextColorType);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.textView.setOnClickListener(viewModelClickHandler);
            this.textView.setTextColorType(viewModelTextColorTypeGetValue);
            ViewBindingAdapters.bindIconFontText(this.textView, viewModelText, viewModelIconArray, (int[]) null, (float[]) null, false);
        }
    }
}
