/*
 * Binds a rating-breakdown view model to a highlights card: a root whose visibility follows the
 * model, a rating view inside a bordered row, a clickable icon, and a container filled with one
 * child view per rating item. Model swaps and the model's change notifications set bits in a
 * shared dirty mask under the instance lock. executeBindings copies and clears that mask, then
 * refreshes only the views whose inputs changed. Icon taps go through a click callback that
 * forwards to the current model. The static bind methods attach this binding to a view that is
 * already inflated, after checking its layout tag.
 */
package com.zomato.restaurantkit.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.application.zomato.R;

public class ReviewHighlightsBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // The title is found by its resource id rather than by a tag, and it lands at index 5 of
        // the bindings array.
        viewsWithIds.put(R.id.review_highlights_title, 5);
    }
    // views
    @NonNull
    public final com.zomato.ui.android.customViewGroups.WeightedLinearLayout highlightsContainer;
    @NonNull
    public final com.zomato.ui.android.IconFonts.IconFont icon;
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    @NonNull
    public final com.zomato.ui.android.CustomViews.ZRatingView ratingView;
    @NonNull
    public final android.widget.RelativeLayout ratingRow;
    @NonNull
    public final com.zomato.ui.android.nitro.TextViewNew.NitroTextView title;
    // variables
    @Nullable
    private com.zomato.restaurantkit.newRestaurant.viewmodel.RatingBreakdownViewModel viewModel;
    // bit mask of the bindings that still have to be executed
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener iconClickListener;

    public ReviewHighlightsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, index 0, holds the view model.
        super(bindingComponent, root, 1);
        // Six views are collected: five by layout tag and the title through the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.highlightsContainer = (com.zomato.ui.android.customViewGroups.WeightedLinearLayout) bindings[4];
        this.highlightsContainer.setTag(null);
        this.icon = (com.zomato.ui.android.IconFonts.IconFont) bindings[1];
        this.icon.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratingView = (com.zomato.ui.android.CustomViews.ZRatingView) bindings[3];
        this.ratingView.setTag(null);
        this.ratingRow = (android.widget.RelativeLayout) bindings[2];
        this.ratingRow.setTag(null);
        // The title is only exposed through this field; executeBindings never writes to it.
        this.title = (com.zomato.ui.android.nitro.TextViewNew.NitroTextView) bindings[5];
        setRootTag(root);
        // listeners
        iconClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is the bit above the five field bits (0x1 to 0x10) and appears in every binding
            // mask. It refreshes every view, and it is the only bit that attaches the icon
            // listener.
            mDirtyFlags = 0x20L;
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
        // Only variable id 823 is accepted; other ids return false and leave the binding
        // untouched.
        if (823 == variableId) {
            setViewModel((com.zomato.restaurantkit.newRestaurant.viewmodel.RatingBreakdownViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.zomato.restaurantkit.newRestaurant.viewmodel.RatingBreakdownViewModel viewModel) {
        // Moves the change listener from the old model to the new one; null removes it.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChange((com.zomato.restaurantkit.newRestaurant.viewmodel.RatingBreakdownViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelFieldChange(com.zomato.restaurantkit.newRestaurant.viewmodel.RatingBreakdownViewModel ViewModel, int fieldId) {
        // Field ids map to bits as follows: 0 to 0x1, 646 to 0x2, 61 to 0x4, 507 to 0x8, 500 to
        // 0x10. A true return makes the base class schedule a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 646: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 61: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 507: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 500: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and reset under the lock, so notifications that arrive during the pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.zomato.restaurantkit.newRestaurant.viewmodel.RatingItemViewModel> viewModelListItemsData = null;
        int viewModelBreakdownVisibilityViewModelBreakdownVisibilityInverseViewModelBreakdownVisibility = 0;
        com.zomato.restaurantkit.newRestaurant.viewmodel.RatingBreakdownViewModel viewModel = this.viewModel;
        int viewModelRatingViewVisibility = 0;
        boolean viewModelBreakdownVisibilityValue = false;
        int viewModelRatingBorderColor = 0;
        com.zomato.zdatakit.restaurant.Rating viewModelUserRatingPojo = null;

        // 0x3f is the union of all six input bits; with none set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Root visibility depends on 0x1, 0x2 and 0x20, so a notification for 646 reruns
            // hasItems. True gives VISIBLE; false, or a null model, gives GONE.
            if ((dirtyFlags & 0x23L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.breakdownVisible
                        viewModelBreakdownVisibilityValue = viewModel.hasItems();
                    }
                if((dirtyFlags & 0x23L) != 0) {
                    if(viewModelBreakdownVisibilityValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.breakdownVisible ? android.view.View.VISIBLE : android.view.View.GONE
                    viewModelBreakdownVisibilityViewModelBreakdownVisibilityInverseViewModelBreakdownVisibility = (viewModelBreakdownVisibilityValue) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // The rating is reread on 0x1, 0x10 or 0x20, so a notification for 500 refreshes it;
            // with a null model, setRating receives null.
            if ((dirtyFlags & 0x31L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.userRatingPojo
                        viewModelUserRatingPojo = viewModel.getSummary();
                    }
            }
            // The item list has no field bit of its own. It is reread only on a model swap, a
            // whole-object notification or a full refresh.
            if ((dirtyFlags & 0x21L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.listItemsData
                        viewModelListItemsData = viewModel.getRatingItems();
                    }
            }
            // Field 507 (0x8) drives the rating view's visibility; a null model leaves it 0, which
            // equals View.VISIBLE.
            if ((dirtyFlags & 0x29L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.ratingViewVisibility
                        viewModelRatingViewVisibility = viewModel.getVisibility();
                    }
            }
            // Field 61 (0x4) drives the border colour; a null model leaves it 0, which as an ARGB
            // int is fully transparent.
            if ((dirtyFlags & 0x25L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.ratingBorderColor
                        viewModelRatingBorderColor = viewModel.getSeparatorColor();
                    }
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Passes the list and the highlight item layout id to the shared adapter, which fills
            // the weighted container from them.
            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindListItemViews(this.highlightsContainer, viewModelListItemsData, R.layout.item_res_review_highlight_item);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on a full refresh (bit 0x20). The listener reads the model at click
            // time, so swapping models needs no reattachment.
            this.icon.setOnClickListener(iconClickListener);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.rootLayout.setVisibility(viewModelBreakdownVisibilityViewModelBreakdownVisibilityInverseViewModelBreakdownVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.ratingView.setVisibility(viewModelRatingViewVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.ratingView.setRating(viewModelUserRatingPojo);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // Draws the row with the small corner radius, a white fill and the model's colour as
            // the stroke.
            com.zomato.ui.android.mvvm.viewmodel.ViewBindingAdapters.bindViewBorder(this.ratingRow, this.ratingRow.getResources().getDimension(R.dimen.corner_radius_small), getColorFromResource(ratingRow, R.color.color_white), viewModelRatingBorderColor, 0.0f);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // With a single click source, sourceId is not checked. The field is read once, so the null
        // test and the call use the same reference, and taps before a model is set do nothing.
        com.zomato.restaurantkit.newRestaurant.viewmodel.RatingBreakdownViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick(view);
        }
    }
    @NonNull
    public static ReviewHighlightsBinding bind(@NonNull View view) {
        // Uses the process-wide default binding component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReviewHighlightsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent component) {
        // The root must carry this layout's tag; a view from any other layout fails fast, and the
        // message includes the tag it found.
        if (!"layout/item_res_review_highlights_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReviewHighlightsBinding(component, view);
    }
}
