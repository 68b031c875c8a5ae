/*
 * Binds a ReviewSummaryViewModel to a linear layout holding a rating view, a description text and
 * a summary text. Unlike a binding that only tracks the whole model, this one listens for four
 * named properties, each with its own dirty bit. onDataChange sets those bits, and executeBindings
 * re-reads and re-writes only the views whose bits are set. Bit 0 (whole model replaced or
 * changed) and bit 5 (value 32, full rebind) are included in every mask, so either one refreshes
 * all views. ratingView and descriptionText are public fields; the root and summaryText are
 * private.
 */
package com.zomato.ui.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.zomato.ui.android.BR;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.snippets.ReviewSummarySnippet;
import com.zomato.ui.android.rating.RatedView;

public class ReviewSummarySnippetBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final RatedView ratingView;
    @NonNull
    public final NitroTextView descriptionText;
    @NonNull
    private final NitroTextView summaryText;
    // bit 0: data changed, bits 1-4: observed properties, bit 5: full rebind
    private long dirtyFlags;

    public ReviewSummarySnippetBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // One observable field, the model registered by setData, is declared to the superclass.
        super(component, root, 1);
        this.dirtyFlags = -1;
        // fields holds the root at 0, the rating view at 1, the description at 2 and the summary
        // at 3; the assignments below read them in a different order from their indices.
        Object fields[] = mapBindings(component, root, 4, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) fields[0];
        rootLayout.setTag(null);
        summaryText = (NitroTextView) fields[3];
        summaryText.setTag(null);
        ratingView = (RatedView) fields[1];
        ratingView.setTag(null);
        descriptionText = (NitroTextView) fields[2];
        descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Full rebind is bit 5 here (value 32), because bits 1 to 4 hold the observed
            // properties.
            dirtyFlags = 32;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setData((ReviewSummarySnippet.ReviewSummaryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Nullable
    private ReviewSummarySnippet.ReviewSummaryViewModel data;

    public void setData(@Nullable ReviewSummarySnippet.ReviewSummaryViewModel data) {
        // Registering the model as local field 0 is what lets its property notifications reach
        // onDataChange.
        updateRegistration(0, data);
        this.data = data;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChange((ReviewSummarySnippet.ReviewSummaryViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onDataChange(ReviewSummarySnippet.ReviewSummaryViewModel js, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        // Each observed property has its own bit: BR.ratingVisibility sets 2, BR.rating sets 4, BR.timeText sets 8 and BR.reviewText sets
        // 16. Any other fieldId is ignored and returns false.
        if (fieldId == BR.ratingVisibility) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        if (fieldId == BR.rating) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        if (fieldId == BR.timeText) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        if (fieldId == BR.reviewText) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CharSequence description = null;
        int visibility = 0;
        float rating = 0;
        ReviewSummarySnippet.ReviewSummaryViewModel data = this.data;
        CharSequence summary = null;
        // 63 is all six bits, so the model is read only when something is dirty.
        if ((dirtyFlags & 63) != 0) {
            // 41 = 32 + 8 + 1, so description is re-read on a full rebind, a model change or
            // BR.timeText. For example, a BR.timeText notification sets flags to 8: 8 & 41 = 8
            // refreshes the description, while 8 & 49, 8 & 35 and 8 & 37 are all 0, so the other
            // views keep their values.
            if ((dirtyFlags & 41) != 0) {
                description = data != null ? data.getDescription() : null;
            }
            // 49 = 32 + 16 + 1; the summary follows BR.reviewText.
            if ((dirtyFlags & 49) != 0) {
                summary = data != null ? data.getSummary() : null;
            }
            // 35 = 32 + 2 + 1; a BR.ratingVisibility notification re-reads getReviewCount, and
            // that value is what setVisibility receives below. A null model gives 0.
            if ((dirtyFlags & 35) != 0) {
                visibility = data != null ? data.getReviewCount() : 0;
            }
            // 37 = 32 + 4 + 1; the rating follows BR.rating, with 0 when the model is null.
            if ((dirtyFlags & 37) != 0) {
                rating = data != null ? data.getRating() : 0;
            }
        }
        // Each view is written under the same mask used to compute its value. A view whose value
        // was skipped above would otherwise be given the null or 0 default.
        if ((dirtyFlags & 49) != 0) {
            TextViewBindingAdapter.setText(summaryText, summary);
        }
        if ((dirtyFlags & 35) != 0) {
            ratingView.setVisibility(visibility);
        }
        if ((dirtyFlags & 37) != 0) {
            ratingView.setRating(rating);
        }
        if ((dirtyFlags & 41) != 0) {
            TextViewBindingAdapter.setText(descriptionText, description);
        }
    }

    @NonNull
    public static  ReviewSummarySnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static  ReviewSummarySnippetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation goes through DataBindingUtil, which creates this binding for
        // R.layout.layout_review_summary.
        return DataBindingUtil.inflate(inflater, R.layout.layout_review_summary, root, attachToRoot, bindingComponent);
    }

}
