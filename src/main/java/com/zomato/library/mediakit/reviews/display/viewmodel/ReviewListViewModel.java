/*
 * Runs a non-scrolling reply list for the review at one position of a shared ReviewsPresenter. The
 * constructor builds the adapter, registers a ReplyListener, then seeds the list with the
 * presenter's first reply items. Of the row callbacks, only clearReviews (which calls onRetry) and
 * isLoading (which pages) do anything. The ReplyListener inserts pages after a leading header,
 * inserts a new reply before the last row, and adds, replaces or removes that header. loadingMore
 * both blocks duplicate page requests and marks the page that onRepliesCleared should consume.
 */
package com.zomato.library.mediakit.reviews.display.viewmodel;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zomato.commons.resources.ListUtils;
import com.zomato.library.mediakit.reviews.display.adapter.ReviewListAdapter;
import com.zomato.library.mediakit.reviews.display.adapter.ReviewListView;
import com.zomato.library.mediakit.reviews.display.comments.ReviewsPresenter;
import com.zomato.library.mediakit.reviews.display.comments.ReviewsPresenter.ReplyListener;
import com.zomato.library.mediakit.reviews.display.data.ReviewItem;
import com.zomato.library.mediakit.reviews.display.data.ReviewTextItem;
import com.zomato.ui.android.mvvm.view.ListItem;
import com.zomato.ui.android.mvvm.view.ItemAdapter;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel2;

import java.util.ArrayList;

public class ReviewListViewModel extends BaseViewModel2 {

    private final Context context;
    private final ReviewPagingCallback pagingCallback;
    ReviewsPresenter dataManager;
    int position;
    private boolean loadingMore;
    /**
     * Set through setCallback, and it must be set before clearReviews is triggered by a row.
     */
    private ReviewListCallback listener;
    private ReplyListener dataListener;
    private ReviewListAdapter adapter;

    public ReviewListViewModel(Context context, ReviewsPresenter dataContainer, ReviewPagingCallback pagingCallback, int position) {
        this.context = context;
        this.position = position;
        this.adapter = new ReviewListAdapter(createListener());
        dataContainer.setReplyListener(createDataListener());
        this.dataManager = dataContainer;
        this.pagingCallback = pagingCallback;
        updateItems(dataManager.buildReplyItems(position));
    }

    private void updateItems(ArrayList items) {
        // A null or empty list keeps the adapter's current items.
        if (!ListUtils.isNullOrEmpty(items)) {
            adapter.setItems(items);
        }
    }

    @NonNull
    private ReviewListView createListener() {
        return new ReviewListView() {
            @Override
            public void setReviewLoading(ReviewItem item) {
            }

            @Override
            public void removeReview(ReviewItem item) {
            }

            @Override
            public void setActionsVisible(boolean visible, View source) {

            }

            @Override
            public void addReviewReply(ReviewItem position, String text) {

            }

            @Override
            public void clearReviews() {
                // clearReviews is forwarded as a retry request.
                listener.onRetry();
            }

            @Override
            public void showEmptyState() {

            }

            @Override
            public boolean isLoading() {
                loadMore();
                return true;
            }
        };
    }

    private void loadMore() {
        // The loadingMore check lets only one page be outstanding at a time. With 5 of 12 replies
        // loaded and none pending, loadReplies(position, 5) is called.
        if (!loadingMore && dataManager.getReplyCount() < dataManager.getTotalReplies(position) && adapter != null) {
            adapter.showLoadMore(1);
            loadingMore = true;
            dataManager.loadReplies(position, dataManager.getReplyCount());
        }
    }

    private ReplyListener createDataListener() {
        if (dataListener == null) {
            dataListener = new ReplyListener() {

                @Override
                public void onRepliesCleared() {
                    if (loadingMore) {
                        loadingMore = false;
                        adapter.hideLoadeMore(1);
                        // New items go after the header item, if there is one
                        int offset = 0;
                        // New items are inserted after a leading header when there is one. For
                        // [header, r1, r2] the page goes in at index 1, and for [r1, r2] at index
                        // 0.
                        if (!ListUtils.isNullOrEmpty(adapter.getItems()) && adapter.getItems().get(0) instanceof ReviewTextItem) {
                            offset = 1;
                        }
                        addItems(dataManager.getItems(), offset);
                    }
                }

                @Override
                public void onReplyIdChanged(ReviewItem item, long reviewId) {
                    adapter.updateReviewTimestamp(item, reviewId);
                }

                @Override
                public void onReplyAdded(ListItem item) {
                    // The new reply goes in just before the last row, and only when there are at
                    // least two rows. With 5 rows it is inserted at index 4, the old last row
                    // moves to 5, and the list scrolls to 5.
                    if (adapter.getItemCount() > 1) {
                        int offsetPosition = adapter.getItemCount() - 1;
                        adapter.insertItemAt(item, offsetPosition);
                        pagingCallback.onScrolledTo(adapter.getItemCount() - 1);
                    }
                }

                @Override
                public void onReplyHeaderChanged(@Nullable ReviewTextItem item) {
                    // A header replaces an existing leading ReviewTextItem in place, or is
                    // inserted at index 0 when none leads the list.
                    if (item != null) {
                        if (!ListUtils.isNullOrEmpty(adapter.getItems()) && adapter.getItems().get(0) instanceof ReviewTextItem) {
                            adapter.getItems().set(0, item);
                            adapter.notifyItemChanged(0);
                        } else {
                            adapter.insertItemAt(item, 0);
                        }
                    } else {
                        // A null header removes whatever item is at position 0.
                        adapter.removeItem(0);
                    }
                }

                @Override
                public void onReplyAdded(ReviewItem item) {
                    pagingCallback.onLoadingFinished();
                }
            };
        }

        return dataListener;
    }

    private void addItems(ArrayList<ListItem> items, int position) {
        // Inserts the items starting at the given index, which onRepliesCleared computes as the
        // header offset.
        adapter.insertItems(items, position);
    }

    public static ReviewListViewModel create(Context context, ReviewsPresenter container, ReviewPagingCallback pagingCallback, int position) {
        return new ReviewListViewModel(context, container, pagingCallback, position);
    }

    public ItemAdapter getReviewAdapter() {
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        // The list never scrolls on its own. Scroll targets are reported through pagingCallback.
        return new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
    }

    @Override
    public RecyclerView.OnScrollListener getScrollListenerForLoadMore() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return getReviewAdapter();
    }

    public void setCallback(ReviewListCallback callback) {
        this.listener = callback;
    }

    public interface ReviewListCallback {
        void onRetry();
    }

    public interface ReviewPagingCallback {
        void onScrolledTo(int position);

        void onLoadingFinished();
    }
}
