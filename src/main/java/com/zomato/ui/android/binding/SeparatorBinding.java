/*
 * Sizes and colours one separator line from a SpacingViewModel. executeBindings writes the model's
 * four margins into the line's layout params and sets its background colour. Changes come from
 * setViewModel or from any property change on the registered model, and each one sets a dirty bit
 * and requests a rebind. The pass reads and clears the bits under the lock, and with no model the
 * line keeps its current margins and colour.
 */
package com.zomato.ui.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.zomato.ui.android.BR;
import com.zomato.ui.android.snippet.viewmodel.SpacingViewModel;

/**
 * Binding of item_uv_separator, a coloured line with margins around it, to its SpacingViewModel.
 * Dirty bits: 0x1 the view model or its fields changed, 0x2 full rebind.
 */
public class SeparatorBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final View separatorLine;
    @Nullable
    private SpacingViewModel mViewModel;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1;

    public SeparatorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The layout has two tagged views: the root at index 0, which gets no field and only has
        // its tag cleared, and the line at index 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.separatorLine = (View) bindings[1];
        this.separatorLine.setTag(null);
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
            setViewModel((SpacingViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable SpacingViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public SpacingViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any property change on the model at slot 0 re-applies all margins and the colour.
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
        SpacingViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            // The cast requires the line's parent to supply layout params that support margins;
            // any other params type throws ClassCastException.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) separatorLine.getLayoutParams();
            params.topMargin = viewModel.getTopMargin();
            params.bottomMargin = viewModel.getBottomMargin();
            // Start and end are relative margins, so they follow layout direction; in a
            // right-to-left layout, start is the right side.
            params.setMarginStart(viewModel.getStartMargin());
            params.setMarginEnd(viewModel.getEndMargin());
            // The params object is edited in place, and setting it again makes the view request a
            // new layout so the new margins take effect.
            separatorLine.setLayoutParams(params);
            separatorLine.setBackgroundColor(viewModel.getBackgroundColor());
        }
    }

    @NonNull
    public static SeparatorBinding bind(@NonNull View view) {
        // Only a root carrying this layout's binding tag is accepted; any other view throws a
        // RuntimeException that names the tag it found.
        if (!"layout/item_uv_separator_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SeparatorBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
