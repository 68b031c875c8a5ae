/*
 * Connects an IconFontTextViewModel to a single NitroIconFontTextView, which is the root of the
 * layout. The static bind() checks the view's layout tag and then calls the constructor, which
 * maps the view and marks a full rebind. setViewModel() and invalidateAll() set bits in
 * mDirtyFlags and ask for a rebind. executeBindings() then reads those bits and pushes the model's
 * values onto the view. Changes inside the model are not observed, so the view is refreshed only
 * when setViewModel() or invalidateAll() is called again.
 */
package com.application.zomato.zomaland.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.application.zomato.zomaland.viewmodel.IconFontTextViewModel;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroIconFontTextView;

public class ItemIconFontTextViewBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final NitroIconFontTextView textView;
    // variables
    @Nullable
    private IconFontTextViewModel viewModel;
    /**
     * Bit 0x1 means the view model changed and bit 0x2 means a full rebind. Starting at -1L sets
     * every bit until the constructor's invalidateAll() replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    /**
     * The zero passed to super means no observable fields are registered. mapBindings collects one
     * view, and index 0 is the root text view itself.
     */
    public ItemIconFontTextViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.textView = (NitroIconFontTextView) bindings[0];
        // Clearing the layout tag that bind() checked and then calling setRootTag stores this
        // binding on the root view in place of the tag.
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so any pending 0x1 is dropped. That is harmless
            // because 0x2 alone passes the 0x3 test in executeBindings, so every value is rebound.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 819 is accepted. Any other id leaves the binding untouched and returns
        // false, so the caller knows the variable was not applied.
        boolean variableSet = true;
        if (819 == variableId) {
            setViewModel((IconFontTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable IconFontTextViewModel viewModel) {
        // The model is stored before the dirty bit is set, so the rebind requested below reads the
        // new model.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because nothing is registered for observation, so property changes
        // inside the model never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock, so a setViewModel() arriving mid-bind sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        final IconFontTextViewModel viewModel = this.viewModel;
        float[] viewModelFSizeArray = null;
        CharSequence viewModelText = null;
        String[] viewModelFontArray = null;
        int viewModelColor = 0;
        int[] viewModelColorArray = null;
        int viewModelTextViewType = 0;

        // The values are refreshed when either bit is set. For example, after setViewModel() the
        // flags are 0x1, and 0x1 & 0x3 = 1, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the defaults reach the view: text type 0, color 0, and null
                // text and arrays.
                if (viewModel != null) {
                    viewModelFSizeArray = viewModel.getIconSizes();
                    viewModelText = viewModel.getText();
                    viewModelFontArray = viewModel.getIconTexts();
                    viewModelColor = viewModel.getTextColor();
                    viewModelColorArray = viewModel.getIconColors();
                    viewModelTextViewType = viewModel.getTextViewType();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                this.textView.setTextViewType(viewModelTextViewType);
                ViewBindingAdapters.bindTextColor(this.textView, viewModelColor);
                ViewBindingAdapters.bindIconFontText(this.textView, viewModelText, viewModelFontArray, viewModelColorArray,
                        viewModelFSizeArray, false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ItemIconFontTextViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemIconFontTextViewBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout fails here before any cast in the constructor
        // could go wrong.
        if (!"layout/item_iconfont_textview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemIconFontTextViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
