/*
 * Shows an IconTextViewModel as a background colour on the row plus two styled texts. setViewModel
 * and property changes of the registered model set the model bit, and invalidateAll sets the
 * full-rebind bit. executeBindings clears both bits before applying anything. Both texts are
 * filled by NitroTextBinding.applyText from the model's title and subtitle data; with a null model
 * nothing is applied.
 */
package com.zomato.ui.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zomato.ui.android.BR;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.snippet.viewmodel.IconTextViewModel;

/**
 * Binding of item_dual_text, a title and a text at its right, to its IconTextViewModel. Dirty bits: 0x1
 * the view model or its fields changed, 0x2 full rebind.
 */
public class DualTextBinding extends ViewDataBinding {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds every view through
     * its tag.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final NitroTextView title;
    @NonNull
    public final NitroTextView subtitle;
    @Nullable
    private IconTextViewModel mViewModel;
    /**
     * -1 sets every bit, so bindings count as pending from construction on.
     */
    private long mDirtyFlags = -1;

    public DualTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Three slots: index 0 is the root row, 1 the title and 2 the text at its right.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (NitroTextView) bindings[1];
        this.title.setTag(null);
        this.subtitle = (NitroTextView) bindings[2];
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        if (BR.viewModel == variableId) {
            setViewModel((IconTextViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable IconTextViewModel viewModel) {
        // Slot 0 observes the model's property changes; null unregisters.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public IconTextViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, so any other id returns false.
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
            // The flags are copied and cleared under the lock, so a change made during the pass is
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        IconTextViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // The colour goes on the whole row, not on the text views.
            rootLayout.setBackgroundColor(viewModel.getBackgroundColor());
            NitroTextBinding.applyText(title, viewModel.getTitleData());
            NitroTextBinding.applyText(subtitle, viewModel.getSubtitleData());
        }
    }

    @NonNull
    public static DualTextBinding bind(@NonNull View view) {
        // Only a root tagged item_dual_text_0 is accepted. Any other view throws here rather than
        // failing later in the casts.
        if (!"layout/item_dual_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DualTextBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
