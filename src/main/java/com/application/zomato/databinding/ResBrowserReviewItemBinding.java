/*
 * Binds a ReviewSummaryViewModel to a review row: a ReviewSummarySnippet receives the whole model,
 * and clicks on an action button go to the model's onEditReviewClick. Only two dirty bits exist, 1
 * for a new model or a change to all its properties and 2 for full invalidation. The click
 * listener is one fixed callback made in the constructor, and it reads mModel only at click time,
 * so swapping models never requires setting a new listener.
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
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.newRestaurant.info.review.ReviewSummaryViewModel;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.snippets.ReviewSummarySnippet;

public class ResBrowserReviewItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final NitroTextView title;
    @NonNull
    private final ZTextButton actionButton;
    @NonNull
    public final ReviewSummarySnippet reviewSummary;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private ReviewSummaryViewModel mModel;
    private long mDirtyFlags = -1;

    static {
        // The title has no bound value, so it is found through its id and placed in slot 3 of the
        // bindings array.
        sViewsWithIds.put(R.id.title, 3);
    }

    public ResBrowserReviewItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Four slots: 0 is the root layout, 1 the snippet, 2 the action button, and 3 the title
        // found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.actionButton = (ZTextButton) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionButton.setTag(null);
        this.reviewSummary = (ReviewSummarySnippet) bindings[1];
        this.reviewSummary.setTag(null);
        this.title = (NitroTextView) bindings[3];
        setRootTag(root);
        // Source id 1 tags clicks from this listener when they reach _internalCallbackOnClick.
        this.mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone drives the listener setup, and it also refreshes the snippet because
            // mask 3 includes it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (819 == variableId) {
            setModel((ReviewSummaryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable ReviewSummaryViewModel Model) {
        // Moves the slot-0 listener to the new model, so a replaced model no longer triggers
        // rebinds of this row.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(819);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelFieldChange((ReviewSummaryViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onModelFieldChange(ReviewSummaryViewModel Model, int fieldId) {
        // Only the whole-object change id 0 is handled. A change to a single property returns
        // false and does not rebind this row, so the snippet only updates on a new model or a
        // whole-object change.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ReviewSummaryViewModel model = this.mModel;
        // Set only on full invalidation, because the callback object never changes.
        if ((dirtyFlags & 2) != 0) {
            this.actionButton.setOnClickListener(this.mCallback1);
        }
        // Mask 3 = 2|1 rebinds on the first pass and whenever the model is replaced or reports a
        // whole-object change. A null model is passed to the snippet as it is.
        if ((dirtyFlags & 3) != 0) {
            // the snippet's binding adapter is its companion's bind
            ReviewSummarySnippet.Companion.bind(this.reviewSummary, model);
        }
    }

    public final void _internalCallbackOnClick(int _sourceId, View _callbackArg_0) {
        boolean modelIsValid = false;
        ReviewSummaryViewModel model = this.mModel;
        modelIsValid = model != null;
        // A click that arrives before any model is set, or after it is set to null, is ignored.
        if (modelIsValid) {
            model.onEditReviewClick();
        }
    }

    @NonNull
    public static ResBrowserReviewItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ResBrowserReviewItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any tag other than this layout's marker, including null, throws a RuntimeException that
        // names the tag.
        if ("layout/item_res_browser_review_0".equals(view.getTag())) {
            return new ResBrowserReviewItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
