/*
 * Binds a markdown-text view model to a LinearLayout root holding two text views, title and
 * subtitle. Padding, bottom margin, text color, text view type, gravity and the subtitle's text
 * with its action link all come from the view model's getters. The view model is observed in slot
 * 0; its notifications set bits in mDirtyFlags, and executeBindings applies the matching groups of
 * values. Instances come from inflate, which only wraps an existing root after checking its layout
 * tag.
 */
package com.application.zomato.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zomato.restaurantkit.newRestaurant.viewmodel.MarkdownTextViewModel;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class BulletTvBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final NitroTextView subtitle;
    @NonNull
    private final NitroTextView title;
    // variables
    @Nullable
    private MarkdownTextViewModel viewModel;
    /**
     * Bits: 0x1 is the view model replaced or all its properties, 0x2 is property id 261, and 0x4
     * is a full rebind. Starting at -1 keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public BulletTvBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Three tagged views map to array slots 0 to 2: root, title and subtitle.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.title = (NitroTextView) bindings[1];
        this.title.setTag(null);
        this.subtitle = (NitroTextView) bindings[2];
        this.subtitle.setTag(null);
        // root here is the constructor parameter, which shadows the field of the same name.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 alone is enough, because both masks in executeBindings include it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (819 == variableId) {
            setViewModel((MarkdownTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MarkdownTextViewModel viewModel) {
        // Moves observation in slot 0 to the new view model, so its property notifications reach
        // onChangeViewModel.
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
                return onChangeViewModel((MarkdownTextViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only property id 261 has its own bit. Any other id apart from 0 returns false and is
     * ignored.
     */
    private boolean onChangeViewModel(MarkdownTextViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 261) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        MarkdownTextViewModel viewModel = this.viewModel;
        float viewModelPaddingBottom = 0;
        boolean viewModelLinkEnabled = false;
        int viewModelVisibleLength = 0;
        int viewModelTruncationLength = 0;
        java.lang.String viewModelActionLink = null;
        android.view.View.OnClickListener viewModelOnClickListener = null;
        int viewModelSpacing = 0;
        java.lang.CharSequence viewModelText = null;
        int viewModelTitleColor = 0;
        int viewModelTextColor = 0;
        java.lang.CharSequence viewModelActionText = null;
        int viewModelPaddingTop = 0;

        // 0x7 covers all three bits, so this only skips the reads when nothing is dirty.
        if ((dirtyFlags & 0x7L) != 0) {
            // Most getters share mask 0x5, so a change to property 261 alone (dirty 0x2) rereads
            // none of them.
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // read viewModel.paddingBottom
                    viewModelPaddingBottom = viewModel.getPaddingBottom();
                    // read viewModel.linkEnabled
                    viewModelLinkEnabled = viewModel.isLinkEnabled();
                    // read viewModel.visibleLength
                    viewModelVisibleLength = viewModel.getVisibleLength();
                    // read viewModel.actionLink
                    viewModelActionLink = viewModel.getActionLink();
                    // read viewModel.onClickListener
                    viewModelOnClickListener = viewModel.getOnClickListener();
                    // read viewModel.spacing
                    viewModelSpacing = viewModel.getSpacing();
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                    // read viewModel.titleColor
                    viewModelTitleColor = viewModel.getTitleColor();
                    // read viewModel.textColor
                    viewModelTextColor = viewModel.getTextColor();
                    // read viewModel.actionText
                    viewModelActionText = viewModel.getActionText();
                    // read viewModel.paddingTop
                    viewModelPaddingTop = viewModel.getPaddingTop();
                }
            }
            // This read sits outside the 0x5 check, so it runs for any dirty bit, including 0x2.
            if (viewModel != null) {
                // read viewModel.truncationLength
                viewModelTruncationLength = viewModel.getGravity();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Bottom spacing goes through a margin adapter and top through padding, while spacing
            // is used for both start and end padding.
            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindBottomMargin(this.root, viewModelPaddingBottom);
            android.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.root, viewModelPaddingTop);
            android.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.root, viewModelSpacing);
            android.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.root, viewModelSpacing);
            // Title and subtitle get the same textColor and the same titleColor value as their
            // text view type.
            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindTextColor(this.title, viewModelTextColor);
            this.title.setTextViewType(viewModelTitleColor);
            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindTextColor(this.subtitle, viewModelTextColor);
            this.subtitle.setTextViewType(viewModelTitleColor);
            // Only the subtitle gets the text together with action text, visible length, link,
            // listener and the link flag.
            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindTextWithAction(this.subtitle, viewModelText, viewModelActionText, viewModelVisibleLength, viewModelActionLink, viewModelOnClickListener, viewModelLinkEnabled);
        }
        // Example: with dirtyFlags 0x2 the 0x5 block above is skipped and only this block runs,
        // resetting gravity on both text views.
        if ((dirtyFlags & 0x7L) != 0) {
            this.title.setGravity(viewModelTruncationLength);
            this.subtitle.setGravity(viewModelTruncationLength);
        }
    }
    @NonNull
    public static BulletTvBinding inflate(@NonNull View root) {
        return inflate(root, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BulletTvBinding inflate(@NonNull View root, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag is rejected before the constructor casts its children.
        if (!"layout/item_bullet_tv_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new BulletTvBinding(bindingComponent, root);
    }

}
