/*
 * Shows the count text of a ReviewCountViewModel in the single NitroTextView that is the layout
 * root. setSummary or a whole-object change sets bit 0x1, a change to property id 549 sets 0x2,
 * and invalidateAll sets 0x4. executeBindings clears the flags under the lock and, for any of the
 * three bits, reads getCountText again and sets it on the view. The static bind methods check the
 * root view's layout tag before building a binding.
 */
package com.zomato.library.mediakit.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zomato.library.mediakit.reviews.display.viewmodel.ReviewCountViewModel;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;

public class ReviewCountItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @Nullable
    private ReviewCountViewModel summary;
    @NonNull
    private final NitroTextView mboundView0;
    // holder for activeFlags
    private long mDirtyFlags = -1;

    public ReviewCountItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (NitroTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full pass and is covered by the 0x7 mask below.
                mDirtyFlags = 0x4L;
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
        // Only variable id 141 is accepted; any other id returns false.
        if (141 == variableId) {
            setSummary((ReviewCountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSummary(@Nullable ReviewCountViewModel summary) {
        // Registering the summary in slot 0 lets its notifications reach onFieldChange.
        updateRegistration(0, summary);
        this.summary = summary;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSummaryChange((ReviewCountViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onSummaryChange(ReviewCountViewModel Summary, int fieldId) {
        // Ids 0 and 549 lead to the same text refresh because executeBindings tests all three bits
        // with one mask; any other property id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 549) {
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
            // Clearing under the lock means a change during binding schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String summaryCountText = null;
        ReviewCountViewModel summary = this.summary;

        if ((dirtyFlags & 0x7L) != 0) {

                // With a null summary the text stays null, so the view is cleared.
                if (summary != null) {
                    // read summary.countText
                    summaryCountText = summary.getCountText();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, summaryCountText);
        }
    }
    @NonNull
    public static ReviewCountItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReviewCountItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root without this exact tag, including one with a null tag, throws.
        if (!"layout/review_count_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReviewCountItemBinding(bindingComponent, view);
    }
}
