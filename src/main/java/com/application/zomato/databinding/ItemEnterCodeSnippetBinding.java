/*
 * Binds a SearchBarViewModel to a row with an edit text, an icon-font view and a title text, and
 * sends clicks on the icon font to the view model's submitSearch. In mDirtyFlags, bit 0x1 marks a
 * new or wholly changed view model, bits 0x2 to 0x80 each mark one observed property reported
 * through onChangeViewModel, and 0x100 marks a full invalidation. executeBindings tests each view
 * property against a mask of its own bit plus 0x1 and 0x100, so a single property change reads one
 * getter and updates one view. The edit text's watcher, listeners and query carry no property bit,
 * so they refresh only when the view model is replaced or everything is invalidated.
 */
package com.application.zomato.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Implements the callback interface so that mCallback1 can route clicks back into
 * _internalCallbackOnClick together with its source id.
 */
public class ItemEnterCodeSnippetBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.zomato.ui.android.IconFonts.IconFont iconFont;
    @NonNull
    public final com.zomato.ui.android.nitro.editText.ZEditTextFinal editText;
    @NonNull
    public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView titleText;
    // variables
    @Nullable
    private com.application.zomato.newRestaurant.editorialReview.presenter.SearchBarViewModel viewModel;
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemEnterCodeSnippetBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // There are four slots: 0 is the root layout, 1 the edit text, 2 the icon font and 3 the
        // title text. The casts below depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.iconFont = (com.zomato.ui.android.IconFonts.IconFont) bindings[2];
        this.iconFont.setTag(null);
        this.titleText = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[3];
        this.titleText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.editText = (com.zomato.ui.android.nitro.editText.ZEditTextFinal) bindings[1];
        this.editText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 lies inside every mask in executeBindings, so a full invalidation
                // refreshes all views and also attaches the click callback.
                mDirtyFlags = 0x100L;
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
        boolean variableSet = true;
        // Only id 819 is accepted, and every other id returns false.
        if (819 == variableId) {
            setViewModel((com.application.zomato.newRestaurant.editorialReview.presenter.SearchBarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.application.zomato.newRestaurant.editorialReview.presenter.SearchBarViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.application.zomato.newRestaurant.editorialReview.presenter.SearchBarViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.application.zomato.newRestaurant.editorialReview.presenter.SearchBarViewModel viewModel, int fieldId) {
        // Each observed property id maps to its own dirty bit: 352 to 0x2, 287 to 0x4, 149 to 0x8,
        // 147 to 0x10, 293 to 0x20, 200 to 0x40 and 201 to 0x80. Field 0, meaning all properties,
        // sets 0x1 just like a new view model. Unknown ids return false and schedule nothing.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            case 352 :
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            case 287 :
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            case 149 :
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            case 147 :
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            case 293 :
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            case 200 :
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            case 201 :
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.application.zomato.newRestaurant.editorialReview.presenter.SearchBarViewModel viewModel = this.viewModel;
        java.lang.String viewModelText = null;
        boolean viewModelIsExpanded = false;
        int viewModelClearButtonVisibility = 0;
        java.lang.String viewModelErrorText = null;
        android.text.TextWatcher viewModelTextWatcher = null;
        android.widget.TextView.OnEditorActionListener viewModelEditorActionListener = null;
        int viewModelHintVisibility = 0;
        String viewModelQuery = null;
        String viewModelPlaceholder = null;
        int viewModelResultCount = 0;
        android.view.View.OnFocusChangeListener viewModelFocusListener = null;

        // 0x1ff is the union of all nine bits, so a pass with no bits set reads nothing.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Example: a change to property 201 leaves the mask at 0x80, and 0x80 & 0x181 is
            // nonzero, so only the clear-button visibility is read. Every other test below fails,
            // and the other views stay as they were.
            if ((dirtyFlags & 0x181L) != 0 && viewModel != null) {
                viewModelClearButtonVisibility = viewModel.getClearButtonVisibility();
            }
            if ((dirtyFlags & 0x105L) != 0 && viewModel != null) {
                viewModelText = viewModel.getText();
            }
            // The watcher, focus listener, query and editor-action listener have no bit of their
            // own, so they refresh only on 0x1 or 0x100.
            if ((dirtyFlags & 0x101L) != 0 && viewModel != null) {
                viewModelTextWatcher = viewModel.getTextWatcher();
                viewModelFocusListener = viewModel.getFocusListener();
                viewModelQuery = viewModel.getQuery();
                viewModelEditorActionListener = viewModel.getEditorActionListener();
            }
            if ((dirtyFlags & 0x103L) != 0 && viewModel != null) {
                viewModelIsExpanded = viewModel.isExpanded();
            }
            if ((dirtyFlags & 0x109L) != 0 && viewModel != null) {
                viewModelHintVisibility = viewModel.getHintVisibility();
            }
            if ((dirtyFlags & 0x111L) != 0 && viewModel != null) {
                viewModelPlaceholder = viewModel.getPlaceholder();
            }
            if ((dirtyFlags & 0x121L) != 0) {
                // safeUnbox turns a null result count into 0, as well as the null used when there
                // is no view model, before the value reaches setTextColor.
                viewModelResultCount = safeUnbox(viewModel != null ? viewModel.getResultCount() : null);
            }
            if ((dirtyFlags & 0x141L) != 0 && viewModel != null) {
                viewModelErrorText = viewModel.getErrorText();
            }
        }

        // The callback never changes, so it is attached only on full invalidation and not on each
        // view model swap.
        if ((dirtyFlags & 0x100L) != 0) {
            this.iconFont.setOnClickListener(mCallback1);
        }
        // With no view model, the visibility defaults to 0, which equals View.VISIBLE, so the icon
        // font stays shown.
        if ((dirtyFlags & 0x109L) != 0) {
            this.iconFont.setVisibility(viewModelHintVisibility);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.iconFont, viewModelPlaceholder);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            this.iconFont.setTextColor(viewModelResultCount);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelErrorText);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.titleText.setVisibility(viewModelClearButtonVisibility);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            this.editText.setEditable(viewModelIsExpanded);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            this.editText.setHint(viewModelText);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // The watcher is attached before setText, so it is notified of the query text being
            // written into the field.
            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindTextWatcher(this.editText, viewModelTextWatcher);
            this.editText.setText(viewModelQuery);
            this.editText.setOnEditorActionListener(viewModelEditorActionListener);
            this.editText.setOnFocusChangeListener(viewModelFocusListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // localize variables for thread safety
        com.application.zomato.newRestaurant.editorialReview.presenter.SearchBarViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The null check and the submitSearch call both use the same local copy. With no view
        // model, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.submitSearch();
        }
    }

    @NonNull
    public static ItemEnterCodeSnippetBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEnterCodeSnippetBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag string, otherwise a RuntimeException is thrown
        // before any cast.
        if (!"layout/item_enter_code_snippet_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEnterCodeSnippetBinding(bindingComponent, view);
    }
}
