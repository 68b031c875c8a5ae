/*
 * Binds a draft view model to a list row that shows a restaurant snippet, a rating, a text line
 * and two buttons, and sends clicks on the row and the buttons back to the view model. inflate
 * builds the row from layout_review_draft_item, and bind checks the root's tag before wrapping it.
 * Setting the view model, or a property change from it, sets bits in mDirtyFlags, and
 * executeBindings clears them under the lock and rewrites only the views whose mask they hit. The
 * three click listeners are attached only on full invalidation and look up the current view model
 * when clicked, so swapping models needs no new listeners.
 */
package com.application.zomato.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.application.zomato.review.drafts.viewmodel.DraftViewModel;
import com.zomato.ui.android.buttons.ZTextButton;
import com.zomato.ui.android.nitro.TextViewNew.NitroTextView;
import com.zomato.ui.android.nitro.snippets.restaurant.NitroRestaurantSnippet;
import com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetData;
import com.zomato.ui.android.rating.RatedView;

/**
 * The listener interface lets one callback method serve all three clickable views, which are told
 * apart by an int id.
 */
public class ReviewDraftItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final NitroRestaurantSnippet restaurantSnippet;
    @NonNull
    private final RatedView ratingView;
    @NonNull
    private final NitroTextView titleText;
    @NonNull
    private final ZTextButton firstButton;
    @NonNull
    private final ZTextButton secondButton;
    private DraftViewModel viewModel;
    /**
     * Bits: 1 means the view model was replaced or changed as a whole, 2, 4, 8 and 16 mean single
     * properties changed, and 32 means a full invalidation.
     */
    private long mDirtyFlags;
    private final View.OnClickListener containerListener;
    private final View.OnClickListener firstButtonListener;
    private final View.OnClickListener secondButtonListener;

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Id 1 is the row container and id 2 the first button, and both lead to editing; id 3 is
        // the second button and leads to deletion. With no view model set, a click does nothing.
        switch (i) {
            case 1:
                DraftViewModel draftViewModel = this.viewModel;
                if (draftViewModel != null) {
                    draftViewModel.onEditClicked();
                    return;
                }
                return;
            case 2:
                DraftViewModel draftViewModel2 = this.viewModel;
                if (draftViewModel2 != null) {
                    draftViewModel2.onEditClicked();
                    return;
                }
                return;
            case 3:
                DraftViewModel draftViewModel3 = this.viewModel;
                if (draftViewModel3 != null) {
                    draftViewModel3.onDeleteClicked();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 819 is handled; other ids return false.
        if (819 != variableId) {
            return false;
        }
        setViewModel((DraftViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable DraftViewModel viewModel) {
        // Moves observation slot 0 to the new model, so property changes from the old one no
        // longer mark this row dirty.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(819);
        requestRebind();
    }

    @NonNull
    public static ReviewDraftItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReviewDraftItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached; the caller must add the root to a view
        // hierarchy.
        return bind(inflater.inflate(R.layout.layout_review_draft_item, null, false), bindingComponent);
    }

    @NonNull
    public static ReviewDraftItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout fails here with a RuntimeException that names the tag it
        // carried.
        if ("layout/layout_review_draft_item_0".equals(view.getTag())) {
            return new ReviewDraftItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public ReviewDraftItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, the view model.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Six slots, 0 to 5, all views with binding expressions; this layout has no includes and
        // no id-only views.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.restaurantSnippet = (NitroRestaurantSnippet) bindings[1];
        this.restaurantSnippet.setTag(null);
        this.ratingView = (RatedView) bindings[2];
        this.ratingView.setTag(null);
        this.titleText = (NitroTextView) bindings[3];
        this.titleText.setTag(null);
        this.firstButton = (ZTextButton) bindings[4];
        this.firstButton.setTag(null);
        this.secondButton = (ZTextButton) bindings[5];
        this.secondButton.setTag(null);
        setRootTag(root);
        // Callback ids are dispatched in _internalCallbackOnClick
        this.firstButtonListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.secondButtonListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        // The listeners are created after setRootTag and before invalidateAll, so they exist when
        // the first executeBindings attaches them under bit 32.
        this.containerListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is the only bit that attaches the click listeners, and it is in every value
            // mask, so the first pass sets everything.
            this.mDirtyFlags = 32;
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

    /**
     * Maps property ids to bits: 533 to 2, 500 to 4, 507 to 8 and 559 to 16. Id 0 sets bit 1,
     * which every value mask contains. Other ids return false and schedule nothing.
     */
    private boolean onViewModelFieldChange(DraftViewModel draftViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        } else if (fieldId == 533) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
                return true;
            }
        } else if (fieldId == 500) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
                return true;
            }
        } else if (fieldId == 507) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
                return true;
            }
        } else if (fieldId != 559) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16;
                return true;
            }
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelFieldChange((DraftViewModel) object, fieldId);
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the bits in one locked step keeps a change that arrives mid-pass
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // These defaults stand when a mask misses or the view model is null: rating 0, visibility
        // 0, and null text and snippet.
        float ratingViewRating = 0.0f;
        DraftViewModel viewModel = this.viewModel;
        int ratingViewVisibility = 0;
        String titleTextTitle = null;
        RestaurantSnippetData restaurantSnippetData = null;
        // 63 covers all six bits; each value mask is 32|1 plus one property bit, for example 37 =
        // 32|4|1 for the rating.
        if ((63 & dirtyFlags) != 0) {
            // Example: property 559 sets bit 16; 16 & 49 is nonzero, so the text is read and set,
            // while 16 & 41, 16 & 35 and 16 & 37 are all 0, so the rating and snippet stay as they
            // are.
            if (!((dirtyFlags & 49) == 0 || viewModel == null)) {
                titleTextTitle = viewModel.getText();
            }
            if (!((dirtyFlags & 41) == 0 || viewModel == null)) {
                ratingViewVisibility = viewModel.getRatingVisibility();
            }
            if (!((dirtyFlags & 35) == 0 || viewModel == null)) {
                restaurantSnippetData = viewModel.getSnippet();
            }
            if (!((dirtyFlags & 37) == 0 || viewModel == null)) {
                ratingViewRating = viewModel.getRating();
            }
        }
        // The listeners are attached only on full invalidation; setViewModel, which sets bit 1,
        // does not attach them again.
        if ((32 & dirtyFlags) != 0) {
            this.container.setOnClickListener(this.containerListener);
            this.firstButton.setOnClickListener(this.firstButtonListener);
            this.secondButton.setOnClickListener(this.secondButtonListener);
        }
        if ((35 & dirtyFlags) != 0) {
            this.restaurantSnippet.setRestaurantSnippetData(restaurantSnippetData);
        }
        // Rating value and rating visibility have separate masks, so a change to one does not
        // rewrite the other.
        if ((37 & dirtyFlags) != 0) {
            this.ratingView.setRating(ratingViewRating);
        }
        if ((41 & dirtyFlags) != 0) {
            this.ratingView.setVisibility(ratingViewVisibility);
        }
        if ((dirtyFlags & 49) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextTitle);
        }
    }
}
