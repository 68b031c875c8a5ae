/*
 * Builds and edits a mixed list of review rows, loader rows, count rows, comment editors, headers
 * and replies. getViewHolderByType maps an item's integer type to a data-bound view holder. Review
 * rows send their clicks to events, while comment, header and reply rows send theirs to listener,
 * and each constructor sets only one of the two. The remaining public methods change the shared
 * items list in place and fire the matching notify call so positions stay in step. Like and follow
 * updates change the Review objects held in ReviewContainer items and skip the redraw when the
 * action is REVIEW_LIST.
 */
package com.zomato.library.mediakit.reviews.display.adapter;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.mediakit.MediaKitR;
import com.zomato.library.mediakit.binding.CommentListHeaderBinding;
import com.zomato.library.mediakit.binding.ReviewCommentBinding;
import com.zomato.library.mediakit.binding.ReviewCountItemBinding;
import com.zomato.library.mediakit.binding.ReviewItemBinding;
import com.zomato.library.mediakit.binding.ReviewItemReplyBinding;
import com.zomato.library.mediakit.reviews.display.data.ReviewCommentItem;
import com.zomato.library.mediakit.reviews.display.data.ReviewItem;
import com.zomato.library.mediakit.reviews.display.data.ReviewRatingItem;
import com.zomato.library.mediakit.reviews.display.data.ReviewTextItem;
import com.zomato.library.mediakit.reviews.display.viewmodel.ReviewActionViewModel;
import com.zomato.library.mediakit.reviews.display.viewmodel.ReviewCountViewModel;
import com.zomato.library.mediakit.reviews.display.viewmodel.ReviewEditViewModel;
import com.zomato.library.mediakit.reviews.display.viewmodel.ReviewHeaderViewModel;
import com.zomato.library.mediakit.reviews.display.viewmodel.RestaurantReviewViewModel;
import com.zomato.library.mediakit.reviews.listeners.CommentActionCallback;
import com.zomato.ui.android.mvvm.view.ListItem;
import com.zomato.ui.android.mvvm.adapter.ReviewContainer;
import com.zomato.ui.android.mvvm.view.ItemAdapter;
import com.zomato.ui.android.mvvm.view.ItemViewHolder;
import com.zomato.ui.android.mvvm.viewmodel.list.LoaderViewModel;
import com.zomato.ui.android.mvvm.viewmodel.list.ViewHolderFactory;
import com.zomato.ui.android.snippets.network.events.ReviewAction;
import com.zomato.zdatakit.interfaces.ItemClickListener;
import com.zomato.zdatakit.interfaces.ItemEventListener;
import com.zomato.zdatakit.interfaces.RestaurantClickListener;
import com.zomato.zdatakit.interfaces.StringResultListener;
import com.zomato.zdatakit.interfaces.UserActionListener;
import com.zomato.zdatakit.restaurant.User2;
import com.zomato.zdatakit.restaurantModals.Review;

import java.util.ArrayList;

public class ReviewListAdapter extends ItemAdapter<ListItem> {

    /**
     * Set only by the single-argument constructor and handed to the view models of types 4, 5 and
     * 7.
     */
    ReviewListView listener;
    /**
     * Set only by the two-argument constructor; every type 1 callback calls into it.
     */
    ReviewAdapterEvents events;
    /**
     * Passed along with like and comment clicks so the receiver knows which source raised them.
     */
    private String sourceId;

    public ReviewListAdapter(ReviewAdapterEvents events, String sourceId){
        this.events = events;
        this.sourceId = sourceId;
    }

    public ReviewListAdapter(ReviewListView listener) {
        this.listener = listener;
    }

    /**
     * Start inset applied to reply rows in createReplyViewHolder.
     */
    protected int getStartPadding() {
        return ResourceUtils.getDimensionOffset(MediaKitR.MediaKitDimens.internal_textview_thirty_six);
    }

    /**
     * Used as both top and bottom padding of reply rows.
     */
    protected int getItemSpacing() {
        return ResourceUtils.getDimensionOffset(MediaKitR.MediaKitDimens.nitro_between_padding);
    }

    @Override
    protected ItemViewHolder getViewHolderByType(ViewGroup parent, int viewType) {
        // Type codes: 1 review, 2 loader, 3 and 6 identical count rows, 4 comment editor, 5
        // header, 7 reply. Any other type returns null.
        switch (viewType) {
            case 1:
                return createReviewViewHolder(parent);

            // loader shown while more items load
            case 2:
                return createLoadingViewHolder(parent);

            case 3:
                return createCountViewHolder(parent);

            case 4:
                return createCommentViewHolder(parent);

            case 5:
                return createHeaderViewHolder(parent);

            case 6:
                return createSummaryViewHolder(parent);

            case 7:
                return createReplyViewHolder(parent);
        }

        return null;
    }

    @NonNull
    private ReviewViewHolder createReviewViewHolder(ViewGroup p_parent) {
        final View itemView = LayoutInflater.from(p_parent.getContext())
                .inflate(MediaKitR.LayoutResources.review_item, p_parent, false);

        // Maps each view-model callback onto events. The user action becomes onReviewSelected with
        // only the user id, the first click listener becomes onLikeClicked, the second becomes
        // onCommentClicked, the string result becomes onProfileClicked, and the selection callback
        // becomes onReplyClicked with id and review. events also fills both trailing parameters,
        // since ReviewAdapterEvents extends CommentActionCallback and ItemEventListener.
        final RestaurantReviewViewModel viewModel = new RestaurantReviewViewModel(new UserActionListener() {
            @Override
            public void onUserAction(int userId, User2 user) {
                events.onReviewSelected(userId);
            }
        },
                new RestaurantClickListener() {
                    @Override
                    public void onRestaurantSelected(@Nullable Review review) {
                        events.onLikeClicked(review, sourceId);
                    }

                    @Override
                    public void onClick(@Nullable View view) {

                    }
                },
                new RestaurantClickListener() {
                    @Override
                    public void onRestaurantSelected(@Nullable Review review) {
                        events.onCommentClicked(review, sourceId);
                    }

                    @Override
                    public void onClick(@Nullable View view) {

                    }
                },

                new StringResultListener() {
                    @Override
                    public void onResult(String id) {
                        events.onProfileClicked(id);

                    }
                },
                new RestaurantReviewViewModel.ReviewSelectionCallback() {
                    @Override
                    public void onItemSelected(Review item, int id) {
                        events.onReplyClicked(id, item);
                    }
                }, events, events);

        final ReviewItemBinding binding = ReviewItemBinding.bind(itemView);
        binding.setReview(viewModel);
        return new ReviewViewHolder(binding, viewModel);
    }

    private ItemViewHolder createCountViewHolder(ViewGroup p_parent) {
        View viewCount = LayoutInflater.from(p_parent.getContext())
                .inflate(MediaKitR.LayoutResources.review_count_item, p_parent, false);

        ReviewCountViewModel viewModel = new ReviewCountViewModel();
        ReviewCountItemBinding binding = ReviewCountItemBinding.bind(viewCount);
        binding.setSummary(viewModel);
        return new ReviewCountViewHolder(binding, viewModel);
    }

    private ItemViewHolder createLoadingViewHolder(ViewGroup p_parent) {
        LoaderViewModel loaderViewModel = new LoaderViewModel();
        return ViewHolderFactory.create(p_parent, loaderViewModel);
    }

    private ItemViewHolder createCommentViewHolder(ViewGroup p_parent){

        final View itemView = LayoutInflater.from(p_parent.getContext())
                .inflate(MediaKitR.LayoutResources.review_comment, p_parent, false);

        ReviewEditViewModel commentViewModel = new ReviewEditViewModel(listener);
        ReviewCommentBinding binding = ReviewCommentBinding.bind(itemView);
        binding.setComment(commentViewModel);
        return new CommentViewHolder(binding, commentViewModel);
    }

    private ItemViewHolder createHeaderViewHolder(ViewGroup p_parent) {
        View itemView = LayoutInflater.from(p_parent.getContext())
                .inflate(MediaKitR.LayoutResources.comment_list_header, p_parent, false);
        ReviewHeaderViewModel viewModel = new ReviewHeaderViewModel(listener);
        CommentListHeaderBinding binding = CommentListHeaderBinding.bind(itemView);
        binding.setViewModel(viewModel);
        return new HeaderViewHolder2(binding, viewModel);
    }

    /**
     * Builds the same layout, view model and holder as type 3.
     */
    private ItemViewHolder createSummaryViewHolder(ViewGroup p_parent) {
        View viewCount = LayoutInflater.from(p_parent.getContext())
                .inflate(MediaKitR.LayoutResources.review_count_item, p_parent, false);

        ReviewCountViewModel viewModel = new ReviewCountViewModel();
        ReviewCountItemBinding binding = ReviewCountItemBinding.bind(viewCount);
        binding.setSummary(viewModel);
        return new ReviewCountViewHolder(binding, viewModel);
    }

    private ItemViewHolder createReplyViewHolder(ViewGroup p_parent) {
        final View itemView = LayoutInflater.from(p_parent.getContext())
                .inflate(MediaKitR.LayoutResources.review_item_reply, p_parent, false);
        // Start padding plus equal top and bottom spacing, with no end padding.
        itemView.setPadding(getStartPadding(), getItemSpacing(), 0, getItemSpacing());
        ReviewActionViewModel viewModel = new ReviewActionViewModel(listener);
        ReviewItemReplyBinding binding = ReviewItemReplyBinding.bind(itemView);
        binding.setReviewReply(viewModel);
        return new ReplyViewHolder(binding, viewModel);
    }

    // type 2 puts the loader at the end of the list, any other type right after the first item
    @Override
    public void showLoadMore(int type) {
        // A null or empty list gets no loader, and hideLoadeMore skips the same case. Example:
        // with 5 items, type 2 adds the loader at position 5, while any other type puts it at 1
        // and shifts the old item 1 to 2.
        if (!ListUtils.isNullOrEmpty(items)) {
            if (type == 2) {
                items.add(createLoadMoreItem());
                notifyItemInserted(items.size() - 1);
            } else {
                items.add(1, createLoadMoreItem());
                notifyItemInserted(1);
            }
        }
    }

    private ListItem createLoadMoreItem() {
        // Item whose only content is type 2, so getViewHolderByType turns it into the loader row.
        return new ListItem() {
            @Override
            public int getType() {
                return 2;
            }
        };
    }

    @Override
    public void hideLoadeMore(int type) {
        // Removes whatever sits at the last position (type 2) or at position 1 (any other type)
        // without checking that it is a loader. The type must therefore match the one given to
        // showLoadMore, and nothing may have been inserted at that spot in between.
        if (!ListUtils.isNullOrEmpty(items)) {
            if (type == 2) {
                int position = items.size() - 1;
                items.remove(position);
                notifyItemRemoved(position);
            } else {
                items.remove(1);
                notifyItemRemoved(1);
            }
        }
    }

    /**
     * Adds data after the current last item; a null items list or null or empty data does nothing.
     * Example: 4 items plus 3 new ones notify an insert of 3 starting at position 4.
     */
    public void appendItems(ArrayList<ListItem> data) {
        if (items != null && !ListUtils.isNullOrEmpty(data)) {
            int previousSize = items.size();
            items.addAll(data);
            notifyItemRangeInserted(previousSize, data.size());
        }
    }

    /**
     * Walks every item and updates each review written by userId, since one user can own several
     * rows. Items that are not ReviewContainer, or that lack a review or a user, are skipped. With
     * action REVIEW_LIST the model changes but no row is redrawn.
     */
    public void updateFollowState(int userId, boolean isFollowed, int followersCount, ReviewAction action) {

        if (ListUtils.isNullOrEmpty(getItems())) {
            return;
        }

        for (int i = 0; i < getItemCount(); i++) {
            ListItem item = (ListItem)getItems().get(i);
            if (item == null || !(item instanceof ReviewContainer)) {
                continue;
            }

            ReviewContainer wrapper = (ReviewContainer)item;
            if (wrapper.getReview() == null || wrapper.getReview().getUser() == null) {
                continue;
            }

            if (wrapper.getReview().getUser().getId() == userId) {
                Review review = wrapper.getReview();
                review.getUser().setFollowedByBrowser(isFollowed);
                review.getUser().setFollowersCount(followersCount);
                if (action != ReviewAction.REVIEW_LIST) {
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Returns the first ReviewContainer whose review id matches, or -1. Other item types are
     * skipped.
     */
    private int findItemPosition(final int reviewId) {
        if (!ListUtils.isNullOrEmpty(getItems())) {
            for (int i=0; i < getItemCount(); i++) {
                ListItem item = (ListItem) getItems().get(i);
                if (item instanceof ReviewContainer) {
                    Review review = ((ReviewContainer)item).getReview();
                    if (review != null && review.getReviewIdNumber() == reviewId) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Updates the first review row with this id, setting its liked flag and like count. An unknown
     * id does nothing, and REVIEW_LIST suppresses the redraw, as in updateFollowState.
     */
    public void updateReviewLike(int reviewId, boolean liked, int likes, ReviewAction action) {
        int position = findItemPosition(reviewId);
        if (position == -1) {
            return;
        }

        ReviewContainer item = (ReviewContainer)getItems().get(position);
        Review review = item.getReview();
        if (review.getReviewIdNumber() == reviewId) {
            review.setLikedByUser(liked);
            review.setLikes(likes);
            if (action != ReviewAction.REVIEW_LIST) {
                notifyItemChanged(position);
            }
        }
    }

    /**
     * Redraws the first row whose review has reviewId; an unknown id does nothing.
     */
    public void notifyReviewChanged(int reviewId) {
        int position = findItemPosition(reviewId);
        if (position == -1) {
            return;
        }

        ReviewContainer item = (ReviewContainer)getItems().get(position);
        Review review = item.getReview();
        if(review.getReviewIdNumber() == reviewId) {
            notifyItemChanged(position);
        }
    }

    /**
     * Inserts data starting at position 1, so item 0 stays on top. The list must already hold at
     * least one item, or addAll(1, ...) throws IndexOutOfBoundsException. Example: 3 items plus 2
     * new ones put the new ones at 1 and 2 and move the old 1 and 2 to 3 and 4.
     */
    public void prependItems(ArrayList<ListItem> data) {
        if (items != null && !ListUtils.isNullOrEmpty(data)) {
            items.addAll(1, data);
            notifyItemRangeInserted(1, data.size());
        }
    }

    /**
     * Notifies a one-item range at 0, which shifts every existing row down by one.
     */
    public void addItemToTop(ListItem item) {
        if (items != null && item!= null) {
            items.add(0, item);
            notifyItemRangeInserted(0, 1);
        }
    }

    /**
     * index must lie between 0 and the current size, or addAll throws IndexOutOfBoundsException;
     * null or empty data does nothing.
     */
    public void insertItems(ArrayList<ListItem> data, int index) {
        if (items != null && !ListUtils.isNullOrEmpty(data)) {
            items.addAll(index, data);
            notifyItemRangeInserted(index, data.size());
        }
    }

    /**
     * Has no null checks, so a null items list or null data throws NullPointerException. The start
     * is computed after the add, e.g. 6 items after adding 2 gives an insert at 4.
     */
    public void addTrailingItems(ArrayList<ListItem> data) {
        items.addAll(data);
        notifyItemRangeInserted(items.size() - data.size(), data.size());
    }

    /**
     * index must lie between 0 and the size; item is not checked for null.
     */
    public void insertItemAt(ListItem item, int index) {
        items.add(index, item);
        notifyItemInserted(index);
    }

    /**
     * Finds the row by equals, marks it checked and redraws it; an item not in the list does
     * nothing.
     */
    public void markReviewUpdated(ReviewItem item) {
        int position = items.indexOf(item);
        if (position == -1) {
            return;
        }
        ((ReviewItem)items.get(position)).setChecked(true);
        notifyItemChanged(position);
    }

    public void updateReviewTimestamp(ReviewItem item, long newTimestamp) {
        try {
            // When item is absent, indexOf gives -1 and items.get(-1) throws
            // IndexOutOfBoundsException, which the catch swallows, so nothing changes. On a hit
            // the row gets the new time, is expanded and is redrawn.
            int position = items.indexOf(item);
            ReviewItem reviewItem = (ReviewItem)items.get(position);
            if (position == -1 || reviewItem == null) {
                return;
            }
            reviewItem.setTimestamp(newTimestamp);
            reviewItem.setExpanded(true);
            notifyItemChanged(position);
        } catch (IndexOutOfBoundsException e) {
            // the item is not in the list
        }
    }

    /**
     * Holder for types 3 and 6; its type parameters tie ReviewRatingItem data to
     * ReviewCountViewModel and add nothing beyond the base class.
     */
    public class ReviewCountViewHolder extends ItemViewHolder<ReviewRatingItem, ReviewCountViewModel> {

        public ReviewCountViewHolder(ViewDataBinding binding, ReviewCountViewModel viewModel) {
            super(binding, viewModel);
        }
    }

    /**
     * Holder for type 7 replies, pairing ReviewCommentItem with ReviewActionViewModel.
     */
    private class ReplyViewHolder extends ItemViewHolder<ReviewCommentItem, ReviewActionViewModel> {
        public ReplyViewHolder(ViewDataBinding binding, ReviewActionViewModel viewModel) {
            super(binding, viewModel);
        }
    }

    /**
     * Holder for type 4, pairing ReviewItem with ReviewEditViewModel.
     */
    private class CommentViewHolder extends ItemViewHolder<ReviewItem, ReviewEditViewModel> {
        public CommentViewHolder(ViewDataBinding binding, ReviewEditViewModel viewModel) {
            super(binding, viewModel);
        }
    }

    /**
     * Holder for type 5, pairing ReviewTextItem with ReviewHeaderViewModel.
     */
    private class HeaderViewHolder2 extends ItemViewHolder<ReviewTextItem, ReviewHeaderViewModel> {
        public HeaderViewHolder2(ViewDataBinding binding, ReviewHeaderViewModel viewModel) {
            super(binding, viewModel);
        }
    }

    /**
     * Raw ItemViewHolder. Type 1 items must be ReviewContainer, or the cast in setItem throws
     * ClassCastException.
     */
    private class ReviewViewHolder extends ItemViewHolder{

        public ReviewViewHolder(ViewDataBinding binding, RestaurantReviewViewModel viewModel) {
            super(binding, viewModel);
        }

        @Override
        public void setItem(Object p_item) {
            bindReview((ReviewContainer) p_item);
        }

        /**
         * Installs a new selection listener on each bind, capturing this item, so a reply click on
         * a recycled row reports the review it now shows. The listener is set before super.setItem
         * hands the item to the view model.
         */
        public void bindReview(final ReviewContainer item) {
            ((RestaurantReviewViewModel)viewModel).setReviewSelectedListener(new ItemClickListener() {
                @Override
                public void onItemClick(int userId, View view) {
                    events.onReplyClicked(userId, item.getReview());
                }
            });
            super.setItem(item);

        }
    }

    /**
     * Joins both callback interfaces so one object can fill both trailing parameters of
     * RestaurantReviewViewModel.
     */
    public interface ReviewAdapterEvents extends CommentActionCallback, ItemEventListener {
        void onReviewSelected(int userId);

        void onReplyClicked(int id, Review review);

        void onLikeClicked(Review item, String sourceId);

        void onProfileClicked(String id);

        void onCommentClicked(Review item, String sourceid);
    }

}
