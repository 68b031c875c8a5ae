/*
 * Binds a review row, made of a relative layout, two text views and a ZListItem, to a
 * ReviewItemViewModel. setReview or a whole-object change notification sets bit 0x1. invalidateAll
 * sets 0x2. executeBindings clears the flags under the lock, re-reads every model value when
 * either bit is set, and on a full pass also applies corner clipping and a fixed text style. There
 * are no listeners and no static bind method here, so instances come only from the constructor.
 */
package com.zomato.library.mediakit.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.application.zomato.R;
import com.zomato.library.mediakit.reviews.views.viewmodels.ReviewItemViewModel;
import com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.tablecell.ZListItem;

public class ReviewCellBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No unbound views have ids, so mapBindings only needs the four bound views.
        sViewsWithIds = null;
    }
    @Nullable
    private ReviewItemViewModel review;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final NitroTextView mboundView1;
    @NonNull
    private final NitroTextView mboundView2;
    @NonNull
    private final ZListItem mboundView3;
    // holder for activeFlags
    private long mDirtyFlags = -1;

    public ReviewCellBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView1 = (NitroTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (NitroTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ZListItem) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which still matches the 0x3 mask, so model
                // values are read again as well.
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
        boolean variableSet = true;
        // Only variable id 156 is accepted; other ids return false and leave the binding
        // unchanged.
        if (156 == variableId) {
            setReview((ReviewItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReview(@Nullable ReviewItemViewModel review) {
        // Observing the model in slot 0 lets its change notifications reach onFieldChange.
        updateRegistration(0, review);
        this.review = review;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onReviewChange((ReviewItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onReviewChange(ReviewItemViewModel Review, int fieldId) {
        // Only the whole-object notification, field id 0, triggers a rebind; a single-property
        // change returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so that a change made while binding schedules a new
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int theme3Visibility = 0;
        java.lang.String theme3Subtitle = null;
        int theme3MinHeight = 0;
        boolean theme3DetailsExpander = false;
        float theme3CornerRadius = 0f;
        boolean theme3DividerVisible = false;
        java.lang.String theme3Text = null;
        java.lang.String theme3ImageUrl = null;
        java.lang.String theme3Title = null;
        ReviewItemViewModel review = this.review;

        // With a null review, visibility stays 0, which is View.VISIBLE, so the row shows with
        // null texts and image, min height 0 and both flags false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (review != null) {
                    // read review.subtitle
                    theme3Subtitle = review.getSubtitle();
                    // read review.cornerRadius
                    theme3CornerRadius = review.getCornerRadius();
                    // read review.selectable
                    theme3DividerVisible = review.isSelectable();
                    // read review.name
                    theme3Text = review.getName();
                    // read review.visibility
                    theme3Visibility = review.getVisibility();
                    // read review.imageUrl
                    theme3ImageUrl = review.getImageUrl();
                    // read review.maxItems
                    theme3MinHeight = review.getMaxItems();
                    // read review.location
                    theme3Title = review.getLocation();
                    // read review.expandable
                    theme3DetailsExpander = review.isExpandable();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // One visibility value drives the root, the first text view and the list item; the
            // first text view gets no text in this method, only visibility and clipping.
            this.mboundView1.setVisibility(theme3Visibility);
            this.mboundView0.setVisibility(theme3Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, theme3Title);
            this.mboundView3.setVisibility(theme3Visibility);
            // Values reach ZListItem as follows: expandable goes to bindShowDivider, selectable to
            // bindDividerVisible, maxItems to bindMinHeight, subtitle to the title, name to the
            // description and cornerRadius to line spacing.
            ZListItem.bindImageUrl(this.mboundView3, theme3ImageUrl);
            ZListItem.bindShowDivider(this.mboundView3, theme3DetailsExpander);
            ZListItem.bindDividerVisible(this.mboundView3, theme3DividerVisible);
            ZListItem.bindMinHeight(this.mboundView3, theme3MinHeight);
            ZListItem.bindTitleText(this.mboundView3, theme3Subtitle);
            ZListItem.bindDescriptionText(this.mboundView3, theme3Text);
            ZListItem.bindLineSpacing(this.mboundView3, theme3CornerRadius);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on a full pass because the radius comes from a resource, not from the
            // review; the root and the first text view clip to the same dimension.
            ViewBindingAdapters.bindRoundRectClip(this.mboundView1, this.mboundView1.getResources().getDimension(R.dimen.corner_radius_small));
            ViewBindingAdapters.bindRoundRectClip(this.mboundView0,
                    this.mboundView0.getResources().getDimension(R.dimen.corner_radius_small));
            ZListItem.bindTextStyle(this.mboundView3, 35);
        }
    }
}
