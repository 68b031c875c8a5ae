/*
 * Binds a rating histogram layout to a RatingHistogramViewModel. It fills a rating view, a count
 * text whose visibility and text both come from the model, and a container that gets one bar view
 * per row. setViewModel registers the model in observable slot 0, so the model's property
 * notifications reach onFieldChange, which turns each known field id into a bit in mDirtyFlags.
 * executeBindings later takes those bits and refreshes only the views whose mask overlaps them.
 * Bit 0x20, set by invalidateAll, is part of every mask, so it refreshes every view.
 */
package com.zomato.restaurantkit.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.application.zomato.R;
import com.zomato.restaurantkit.newRestaurant.viewmodel.RatingHistogramViewModel;

public class RatingHistogramBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The Space and the Barrier are matched by id and land in slots 4 and 5 of the mapBindings
     * array. The constructor reads them without calling setTag(null).
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.emptySpace, 4);
        sViewsWithIds.put(R.id.histogramBarBarrier, 5);
    }
    // views
    @NonNull
    public final android.widget.Space emptySpace;
    @NonNull
    public final android.support.constraint.Barrier histogramBarrier;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final com.zomato.ui.android.CustomViews.ZRatingView ratingView;
    @NonNull
    public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView countView;
    @NonNull
    public final android.widget.LinearLayout barContainer;
    // variables
    @Nullable
    private RatingHistogramViewModel viewModel;

    public RatingHistogramBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 declares one observable slot, index 0, which setViewModel and onFieldChange use
        // for the view model.
        super(bindingComponent, root, 1);
        // Six slots: 0 is the root, 1 to 3 are the tagged views, and 4 and 5 are the views listed
        // in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.emptySpace = (android.widget.Space) bindings[4];
        this.histogramBarrier = (android.support.constraint.Barrier) bindings[5];
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratingView = (com.zomato.ui.android.CustomViews.ZRatingView) bindings[1];
        this.ratingView.setTag(null);
        this.countView = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[2];
        this.countView.setTag(null);
        this.barContainer = (android.widget.LinearLayout) bindings[3];
        this.barContainer.setTag(null);
        setRootTag(root);
        // Requests a first full bind, so the views are filled even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 replaces any pending bits rather than adding to them. Because
                // 0x20 is in every mask in executeBindings, the next pass refreshes the rating,
                // count visibility, count text and bars.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from invalidateAll or any change notification until executeBindings
            // zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 823 is the binding id of the view model variable
        if (823 == variableId) {
            setViewModel((RatingHistogramViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RatingHistogramViewModel viewModel) {
        // Moves the slot-0 listener to the new model, or drops it when the model is null, before
        // the field is stored. Later notifications then come only from the current model.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so swapping the model refreshes all four bound views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }
    @Nullable
    public RatingHistogramViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable; any other slot returns false and marks
                // nothing dirty.
                return onChangeViewModel((RatingHistogramViewModel) object, fieldId);
        }
        return false;
    }
    // maps the view model's bindable property ids to dirty flag bits
    private boolean onChangeViewModel(RatingHistogramViewModel object, int fieldId) {
        // Example: field id 551 sets 0x4, which appears only in mask 0x25, so only the count
        // view's visibility is recomputed. Likewise 500 maps to 0x2 (rating), 550 to 0x8 (text)
        // and 288 to 0x10 (rows). An unlisted id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 500) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 551) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 550) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 288) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed under the lock. A change that arrives while the views
            // are being written therefore sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList histogramRows = null;
        java.lang.String bottomCountTitle = null;
        com.zomato.zdatakit.restaurant.Rating rating = null;
        int bottomCountVisibility = 0;
        // With a null view model every getter is skipped and the locals keep their defaults: null
        // rating, rows and text, and visibility 0, which is View.VISIBLE.
        RatingHistogramViewModel viewModel = this.viewModel;

        // 0x3f is the union of the four masks below, so no getter runs when no bound view is
        // dirty.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x25L) != 0) {

                    if (viewModel != null) {
                        bottomCountVisibility = viewModel.getReviewsVisibility();
                    }
            }
            if ((dirtyFlags & 0x23L) != 0) {

                    if (viewModel != null) {
                        rating = viewModel.getUserRating();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        histogramRows = viewModel.getRows();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        bottomCountTitle = viewModel.getReviewsText();
                    }
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.ratingView.setRating(rating);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.countView.setVisibility(bottomCountVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.countView, bottomCountTitle);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Each row is inflated into barContainer using item_res_histogram_bar.
            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindListItemViews(this.barContainer, histogramRows, R.layout.item_res_histogram_bar);
        }
    }
    @NonNull
    public static RatingHistogramBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RatingHistogramBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout tag string is accepted. Any other tag, null
        // included, throws a RuntimeException that names the tag.
        if ("layout/item_res_rating_histogram_0".equals(view.getTag())) {
            return new RatingHistogramBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
