/*
 * Connects one RestaurantReviewViewModel to a ReviewSnippetForList that sits inside a LinearLayout
 * root. Calls to setReview and change notifications from the observed model set bits in dirtyFlags
 * and ask for a rebind. executeBindings later reads and clears those bits and pushes only the
 * affected values into the snippet. Bit 0x1 means the model was replaced or all its fields
 * changed, 0x2 and 0x4 mean fields 671 and 650 changed, and 0x8 means everything must be rebound.
 * The static bind methods check the root view's layout tag before wrapping it.
 */
package com.zomato.library.mediakit.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zomato.library.mediakit.reviews.display.viewmodel.RestaurantReviewViewModel;
import com.zomato.library.mediakit.reviews.listeners.CommentActionCallback;
import com.zomato.library.mediakit.reviews.views.ReviewSnippetForList;
import com.zomato.zdatakit.interfaces.ClickHandler;
import com.zomato.zdatakit.interfaces.ItemClickListener;
import com.zomato.zdatakit.interfaces.StringResultListener;
import com.zomato.zdatakit.interfaces.ValueListener;
import com.zomato.zdatakit.restaurantModals.Review;

public class ReviewItemBinding extends ViewDataBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    @NonNull
    public final ReviewSnippetForList reviewSnippet;
    @NonNull
    private final LinearLayout container;
    @Nullable
    private RestaurantReviewViewModel review;
    /**
     * Starts as -1 only until the constructor's invalidateAll replaces it with 0x8. After that,
     * every read and write of it happens under synchronized(this).
     */
    private long dirtyFlags = -1;
    public ReviewItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields; slot 0 is the review model registered in
        // setReview.
        super(bindingComponent, root, 1);
        // mapBindings finds the two tagged views, with the root container at index 0 and the
        // snippet at index 1; their layout tags are cleared once they are found.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.reviewSnippet = (ReviewSnippetForList) bindings[1];
        this.reviewSnippet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone selects every branch of executeBindings, because each mask tested there
            // (0x9, 0xb, 0xd) includes it.
            this.dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, including the 0x8 set at construction.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the variable id 823 is accepted; any other id leaves the binding unchanged and
        // returns false.
        if (823 == variableId) {
            setReview((RestaurantReviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReview(@Nullable RestaurantReviewViewModel Review) {
        // Moves the change observation for slot 0 to the new model, so later property changes on
        // it reach onFieldChange with localFieldId 0.
        updateRegistration(0, Review);
        this.review = Review;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(823);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReview((RestaurantReviewViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 signals that all properties changed and is treated like a new model. 671 marks
     * only the social-snippet visibility dirty and 650 only the management-comment flag. Any other
     * id returns false and schedules no rebind.
     */
    private boolean onChangeReview(RestaurantReviewViewModel Review, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 671) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 650) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and zeroing them under the lock means changes that arrive while the
        // views are being updated set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults are what the snippet receives when review is null, which replaces the
        // listeners and details it showed before with null and false.
        boolean reviewShowComments = false;
        ValueListener reviewItemListener = null;
        boolean reviewShowRatings = false;
        Review reviewRatingRating = null;
        ClickHandler reviewOnReviewTextClickListener = null;
        ItemClickListener reviewOnReviewImageClickListener = null;
        ClickHandler reviewOnBlogPostClickListener = null;
        StringResultListener reviewOnShareClickListener = null;
        CommentActionCallback reviewsManager = null;
        ClickHandler reviewOnUserSnippetClickListener = null;
        ClickHandler reviewOnCommentClickListener = null;

        RestaurantReviewViewModel review = this.review;
        if ((dirtyFlags & 0xfL) != 0) {

            // 0x9 covers a new model or full invalidation; a change to field 671 or 650 alone
            // skips the detail and listener refresh.
            if ((dirtyFlags & 0x9L) != 0) {

                if (review != null) {
                    reviewItemListener = review.getReviewItemListener();
                }
                if (review != null) {
                    reviewOnBlogPostClickListener = review.onBlogPostClickListener;
                    reviewOnShareClickListener = review.getShareClickListener();
                    reviewOnReviewTextClickListener = review.getOnReviewTextClickListener();
                    reviewOnCommentClickListener = review.getCommentClickListener();
                    reviewRatingRating = review.getReview();
                    reviewOnReviewImageClickListener = review.getOnReviewImageClickListener();
                    reviewOnUserSnippetClickListener = review.getOnUserSnippetClickListener();
                    reviewsManager = review.getReviewActionTrackInterface();
                }
            }
            // 0xb adds bit 0x2. For example, a change of field 671 alone gives flags 0x2, which
            // passes this test but fails 0x9 and 0xd, so only setSocialSnippetVisibility runs
            // below.
            if ((dirtyFlags & 0xbL) != 0) {

                        if (review != null) {
                            reviewShowRatings = review.isSocialSnippetVisible();
                        }
                }
            // 0xd adds bit 0x4, which onChangeReview sets for field 650.
            if ((dirtyFlags & 0xdL) != 0) {

                        if (review != null) {
                            reviewShowComments = review.shouldShowManagementComments();
                        }
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.reviewSnippet.setSocialSnippetVisibility(reviewShowRatings);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The snippet's review details and its eight listeners and callbacks are replaced
            // together whenever the model is new or fully changed.
            this.reviewSnippet.setUpReviewDetails(reviewRatingRating);
            this.reviewSnippet.bind(reviewItemListener);
            this.reviewSnippet.setOnReviewTextClickListener(reviewOnReviewTextClickListener);
            this.reviewSnippet.setOnReviewImageClickListener(reviewOnReviewImageClickListener);
            this.reviewSnippet.setCommentClickListener(reviewOnCommentClickListener);
            this.reviewSnippet.setShareClickListener(reviewOnShareClickListener);
            this.reviewSnippet.setOnBlogPostClickListener(reviewOnBlogPostClickListener);
            this.reviewSnippet.setOnUserSnippetClickListener(reviewOnUserSnippetClickListener);
            this.reviewSnippet.setReviewActionTrackInterface(reviewsManager);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.reviewSnippet.setShowManagementComments(reviewShowComments);
        }
    }
    @NonNull
    public static ReviewItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReviewItemBinding bind(@NonNull View view,  @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout tag of review_item; a view from any other layout is
        // rejected with a RuntimeException before the constructor casts its children.
        if (!"layout/review_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReviewItemBinding(bindingComponent, view);
    }
}
