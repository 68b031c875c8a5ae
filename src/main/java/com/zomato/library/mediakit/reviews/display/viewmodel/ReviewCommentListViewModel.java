/*
 * Runs a non-scrolling comment list for the review at one position of a shared ReviewsPresenter.
 * The constructor builds a ReviewListAdapter driven by the row callbacks from createListener,
 * registers a CommentListener on the presenter, then fills the adapter with the presenter's first
 * comment items. Most row events are forwarded to the ReviewCommentListCallback set through
 * setCallback, while an edit goes back to the presenter. Presenter events come in through the
 * CommentListener, which updates the adapter and reports scroll targets and completion to the
 * paging callback. Paging starts whenever a row asks isLoading; loadingMore marks a requested page
 * until onDataCleared adds its items.
 */
package com.zomato.library.mediakit.reviews.display.viewmodel;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.mediakit.R;
import com.zomato.library.mediakit.reviews.display.adapter.ReviewListAdapter;
import com.zomato.library.mediakit.reviews.display.adapter.ReviewListView;
import com.zomato.library.mediakit.reviews.display.comments.ReviewsPresenter;
import com.zomato.library.mediakit.reviews.display.comments.ReviewsPresenter.CommentListener;
import com.zomato.library.mediakit.reviews.display.data.ReviewItem;
import com.zomato.library.mediakit.reviews.display.data.ReviewTextItem;
import com.zomato.ui.android.mvvm.view.ListItem;
import com.zomato.ui.android.mvvm.view.ItemAdapter;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel2;
import com.zomato.zdatakit.utils.AppUtils;

import java.util.ArrayList;

public class ReviewCommentListViewModel extends BaseViewModel2 {

    private Context context;
    private final ReviewCommentPagingCallback pagingCallback;
    ReviewsPresenter dataManager;
    int position;
    /**
     * True from the moment loadMore requests a page until onDataCleared consumes it. While it is
     * false, onDataCleared does nothing.
     */
    private boolean loadingMore;
    /**
     * Null until setCallback runs. The row callbacks that forward to it need setCallback to have
     * run before any row event arrives.
     */
    private ReviewCommentListCallback callback;
    private CommentListener dataListener;
    private ReviewListAdapter adapter;

    public ReviewCommentListViewModel(Context context, ReviewsPresenter dataContainer, ReviewCommentPagingCallback pagingCallback, int position) {
        this.context = context;
        this.position = position;
        this.adapter = new ReviewListAdapter(createListener());
        // The listener methods read dataManager and adapter only when they are invoked, not at
        // registration.
        dataContainer.setCommentListener(createDataListener());
        this.dataManager = dataContainer;
        this.pagingCallback = pagingCallback;
        // Seeds the list with the presenter's first comment items for this position.
        updateItems(dataManager.buildCommentItems(position));
    }

    private void updateItems(ArrayList items) {
        // A null or empty list leaves the adapter's current items untouched.
        if (!ListUtils.isNullOrEmpty(items)) {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }

    @NonNull
    private ReviewListView createListener() {
        return new ReviewListView() {
            @Override
            public void setReviewLoading(ReviewItem item) {
                // Row events are renamed on the way out. setReviewLoading becomes
                // onCommentClicked, removeReview becomes onEditRequested, setActionsVisible
                // becomes onFocusChanged and showEmptyState becomes onRetry.
                callback.onCommentClicked(item);
            }

            @Override
            public void removeReview(ReviewItem item) {
                callback.onEditRequested(item);
            }

            @Override
            public void setActionsVisible(boolean visible, View source) {
                callback.onFocusChanged(visible, source);
            }

            @Override
            public void addReviewReply(ReviewItem item, String text) {
                // When offline, only a network-error toast is shown and the presenter is not asked
                // to edit.
                if (NetworkUtils.isNetworkConnected(context)) {
                    dataManager.editComment(position, item, text);
                } else {
                    AppUtils.showNetworkErrorToast(context);
                }
            }

            @Override
            public void clearReviews() {

            }

            @Override
            public void showEmptyState() {
                callback.onRetry();
            }

            @Override
            public boolean isLoading() {
                // Every call requests the next page as a side effect and then reports true. This
                // means merely reading the value, for example from
                // ReviewHeaderViewModel.isEditEnabled, triggers paging.
                loadMore();
                return true;
            }
        };
    }

    private void loadMore() {
        // A page is requested only while fewer comments are loaded than the review's total, and
        // the current count is used as the offset. For example, with 10 of 25 loaded,
        // loadCommentPage(position, 10) is called.
        if (dataManager.getCommentCount() < dataManager.getReviewCount(position) && adapter != null) {
            adapter.showLoadMore(1);
            loadingMore = true;
            dataManager.loadCommentPage(position, dataManager.getCommentCount());
        }
    }

    private CommentListener createDataListener() {
        if (dataListener == null) {
            dataListener = new CommentListener() {

                @Override
                public void onDataCleared() {
                    // Only an outstanding page is consumed. The spinner is hidden and the
                    // presenter's pending items are prepended to the top of the list.
                    if (loadingMore) {
                        loadingMore = false;
                        adapter.hideLoadeMore(1);
                        addItems(dataManager.getPendingItems());
                    }
                }

                @Override
                public void onCommentIdChanged(ReviewItem item, long reviewId) {
                    adapter.updateReviewTimestamp(item, reviewId);
                }

                @Override
                public void onItemsReplaced(ArrayList<ListItem> items) {
                    // Items are appended first, so the last index reflects them. With 4 items in
                    // total the callback gets onScrolledTo(3), and only then is the header put at
                    // index 0.
                    adapter.addTrailingItems(items);
                    pagingCallback.onScrolledTo(adapter.getItemCount() - 1);
                    // Add the header unless the first item already has view type 5
                    if (adapter.getItemViewType(0) != 5) {
                        adapter.addItemToTop(new ReviewTextItem(ResourceUtils.getString(R.string.user_comment_header_text)));
                    }
                }

                @Override
                public void onHeaderChanged(ReviewTextItem item) {
                    // A null header is ignored. Otherwise position 0 is overwritten in place and
                    // redrawn, so the header is taken to be the first item.
                    if (item != null) {
                        adapter.getItems().set(0, item);
                        adapter.notifyItemChanged(0);
                    }
                }

                @Override
                public void onCommentRemoved(ReviewItem item) {
                    // Only tells the paging callback that work finished; the list itself is not
                    // changed.
                    pagingCallback.onLoadingFinished();
                }

                @Override
                public void onCommentAdded(ReviewItem item) {
                    // The item is removed by its index. If just one item remains afterwards, that
                    // one is removed too, leaving the list empty.
                    adapter.removeItem(adapter.getItems().indexOf(item));
                    if (adapter.getItems().size() == 1) {
                        adapter.removeItem(0);
                    }
                }
            };
        }

        return dataListener;
    }

    private void addItems(ArrayList<ListItem> items) {
        // Pages from onDataCleared go in front of the existing items.
        adapter.prependItems(items);
    }

    public static ReviewCommentListViewModel create(Context context, ReviewsPresenter container, ReviewCommentPagingCallback pagingCallback, int position) {
        return new ReviewCommentListViewModel(context, container, pagingCallback, position);
    }

    public ItemAdapter getReviewAdapter() {
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        // The list never scrolls on its own. Position changes go out through pagingCallback
        // instead.
        return new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
    }

    @Override
    public RecyclerView.OnScrollListener getScrollListenerForLoadMore() {
        // No scroll listener is given, so paging is driven only through isLoading.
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

    public void setCallback(ReviewCommentListCallback callback) {
        this.callback = callback;
    }

    public interface ReviewCommentPagingCallback {
        void onScrolledTo(int position);

        void onLoadingFinished();
    }

    public interface ReviewCommentListCallback {
        void onCommentClicked(ReviewItem item);

        void onRetry();

        void onFocusChanged(boolean focused, View source);

        void onEditRequested(ReviewItem item);
    }
}
