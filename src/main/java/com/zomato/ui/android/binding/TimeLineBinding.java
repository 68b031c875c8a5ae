/*
 * Sets a time line row's click handling from a TimelineItemViewModel. executeBindings passes the
 * model's listener to the root FrameLayout, which is the only view this binding touches.
 * setViewModel, or a clickListener or whole-object change on the registered model, sets a dirty
 * bit and requests a rebind. executeBindings reads and clears the bits under the lock before
 * applying the listener.
 */
package com.zomato.ui.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zomato.ui.android.BR;
import com.zomato.ui.android.R;
import com.zomato.ui.android.nitro.timeline.items.TimelineItemViewModel;

/**
 * Binding of time_line: the row's click listener comes from its TimelineItemViewModel; the rest
 * of the row is styled by BaseTimeLineItem itself. Dirty bits: 0x1 the view model changed, 0x2
 * full rebind.
 */
public class TimeLineBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout rootLayout;
    @Nullable
    private TimelineItemViewModel mViewModel;
    /**
     * Starting at -1 sets every bit, so the binding reports pending work until its first
     * execution.
     */
    private long mDirtyFlags = -1;

    public TimeLineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // There is one tagged view, the root FrameLayout at index 0.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            setViewModel((TimelineItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable TimelineItemViewModel viewModel) {
        // Observes the model under local field id 0, which onFieldChange checks; passing null
        // drops the observation.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public TimelineItemViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Other property ids are ignored and return false, because only the click listener is
        // bound.
        if (localFieldId == 0 && (fieldId == BR._all || fieldId == BR.clickListener)) {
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
            // The flags are cleared under the same lock that setters use, so a change made during
            // the pass schedules another one.
            mDirtyFlags = 0;
        }
        TimelineItemViewModel viewModel = mViewModel;
        // This runs even without a model; in that case null is set, which removes the row's click
        // listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rootLayout.setOnClickListener(viewModel != null ? viewModel.getClickListener() : null);
        }
    }

    @NonNull
    public static TimeLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates time_line and builds this binding for the layout's root.
        return DataBindingUtil.inflate(inflater, R.layout.time_line, root, attachToRoot);
    }

    @NonNull
    public static TimeLineBinding bind(@NonNull View view) {
        // Only a root carrying this layout's binding tag is accepted; any other view throws a
        // RuntimeException that names the tag it found.
        if (!"layout/time_line_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TimeLineBinding(DataBindingUtil.getDefaultComponent(), view);
    }
}
