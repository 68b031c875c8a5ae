/*
 * Keeps one presenter per restaurant id in a static map, fetches that restaurant's review sections
 * page by page, and serves the cached sections and single reviews to list screens. A network
 * response flows through parseResponse into per-section maps of reviews, total counts, labels and
 * empty-state messages, and the routing flags (loadingMore, dataChanged) then decide whether fetch
 * listeners, the paging listener or the page listener is told. Single reviews live in
 * reviewsByPosition, from which comment and reply list items are built and onto which comments and
 * replies are written locally before the server answers. Observable events from ReviewObservable
 * either patch like and follow state in place or force a full refetch. Tracking calls report the
 * selected section through an optional ReviewActionCallback.
 */
package com.zomato.library.mediakit.reviews.display.comments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.zomato.commons.common.RepositoryNotInitializedException;
import com.zomato.commons.network.ApiHttpClient;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.mediakit.MediaKitR;
import com.zomato.library.mediakit.ResultCallback2;
import com.zomato.library.mediakit.reviews.display.actions.ReviewActions;
import com.zomato.library.mediakit.reviews.display.actions.ReviewService;
import com.zomato.library.mediakit.reviews.display.data.ReviewCommentItem;
import com.zomato.library.mediakit.reviews.display.data.ReviewItem;
import com.zomato.library.mediakit.reviews.display.data.ReviewRatingItem;
import com.zomato.library.mediakit.reviews.display.data.ReviewTextItem;
import com.zomato.library.mediakit.reviews.listeners.ReviewActionCallback;
import com.zomato.library.mediakit.service.ServiceHolder;
import com.zomato.ui.android.state.CountFlagTarget;
import com.zomato.ui.android.state.CountFlagTargetIndex;
import com.zomato.ui.android.state.CountFlagTargetRank;
import com.zomato.ui.android.state.StatusPayload;
import com.zomato.ui.android.mvvm.view.ListItem;
import com.zomato.ui.android.mvvm.adapter.ReviewAdapterItem;
import com.zomato.ui.android.mvvm.viewmodel.BaseListViewModel;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderItem;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel;
import com.zomato.ui.android.snippets.network.events.ReviewAction;
import com.zomato.ui.android.snippets.network.events.ReviewObservable;
import com.zomato.ui.android.snippets.network.response.CommentResponse;
import com.zomato.ui.android.snippets.network.response.CommentsResponse;
import com.zomato.ui.android.snippets.network.response.ManagementCommentsResponse;
import com.zomato.ui.android.snippets.network.response.ReviewSectionResponse;
import com.zomato.ui.android.snippets.network.response.ReviewsResponse;
import com.zomato.zdatakit.restaurant.ApiResponse;
import com.zomato.zdatakit.restaurant.User2;
import com.zomato.zdatakit.restaurantModals.Comment;
import com.zomato.zdatakit.restaurantModals.ManagementComment;
import com.zomato.zdatakit.restaurantModals.Photo;
import com.zomato.zdatakit.restaurantModals.Restaurant2;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Random;

/**
 * Serves as both a list view model and an Observer of review events; instances are shared through
 * the static map, so every screen for one restaurant sees the same caches.
 */
public class ReviewsPresenter extends BaseListViewModel<BaseListViewModel.ListListener> implements Observer {

    // one shared presenter per restaurant id
    private static HashMap<Integer, ReviewsPresenter> instances = new HashMap<>(1);
    /**
     * Set by loadNextPage and cleared by both network callbacks; while true, parseResponse only
     * appends to sections already known and skips new ones.
     */
    private boolean loadingMore;
    private int restaurantId;
    /**
     * A LinkedHashMap, so iteration follows the order in which sections first arrived; getKeyAt
     * relies on that order to map a tab position to a section name.
     */
    private Map<String, ArrayList<Review>> reviewsByKey = new LinkedHashMap<>(1);
    /**
     * After a first page this holds the same list that reviewsByKey got, but appendReview
     * overwrites it with only the newest page's list; comment edits look up the selected section
     * here.
     */
    private Map<String, ArrayList<Review>> unfilteredReviews = new LinkedHashMap<>(1);
    /**
     * Total review count per section as reported by the server, replaced on every response.
     */
    private HashMap<String, Integer> countsByKey = new LinkedHashMap<>(1);
    /**
     * Empty-state message per section; clearCaches does not touch it, so a message stays until a
     * later response brings a non-empty one for the same section.
     */
    private HashMap<String, String> descriptionsByKey = new HashMap<>(1);
    /**
     * Holds only the most recently fetched page of comments or replies, read through getItems and
     * getPendingItems.
     */
    private ArrayList<ListItem> latestItems;
    /**
     * Keyed by the int callers pass as position; fetchReviews sends that same int to the service,
     * and updateLikeState compares it with the review id.
     */
    private HashMap<Integer, Review> reviewsByPosition = new HashMap<>(1);
    private Restaurant2 restaurant;
    private ArrayList<FetchListener> fetchListeners;
    /**
     * Re-read from AppPreferences before replies are built and before a comment or reply is added,
     * and written into every locally created Comment and ManagementComment.
     */
    private int userId;
    private String username;
    private String sourceKey = "";
    /**
     * Section chosen by selectReview or selectKeyAt; decides which unfilteredReviews list local
     * comment changes patch and what the tracking key and label are.
     */
    private String selectedKey;
    /**
     * Section name to the category id sent with tracking events.
     */
    private Map<String, String> labelsByKey = new LinkedHashMap<>(1);
    /**
     * Number of comments shown for the current review; set by buildCommentItems, increased by
     * loadCommentPage, and compared against the review's total to decide whether a view-more link
     * is shown.
     */
    private int commentCount;
    /**
     * Number of replies shown so far; set by buildReplyItems and increased by loadReplies.
     */
    private int replyCount;
    /**
     * Set by observer-driven refreshes; on the next successful response it clears caches and sends
     * the notification to pageListener instead of the list listener.
     */
    private boolean dataChanged = false;
    private boolean forceRefresh = false;
    /**
     * Counts comments posted successfully through addComment; buildCommentHeader subtracts it from
     * the review's total.
     */
    private int addedCount;
    /**
     * Screens currently using this presenter; onDestroy only tears down once this list is empty.
     */
    private ArrayList<ReviewDisplayMarker> observers = new ArrayList<>();
    private String userThumbUrl;
    private CommentListener commentListener;
    private ReplyListener replyListener;
    private ReviewService reviewsService;
    private ReviewActionCallback reviewTracker;
    private PageListener pageListener;
    /**
     * When true, comment changes are applied directly to the review at the position instead of
     * going through the selected section's cache.
     */
    private boolean localMode = false;
    private boolean isLoading = false;
    /**
     * Only the second constructor and setViewFor assign this; instances built through obtain start
     * with it null.
     */
    BaseListViewModel.ListListener view;

    /**
     * The restaurantId argument is not stored here; readRestaurantFromBundle may set the field
     * from the bundled restaurant, and obtain then overwrites it with the argument.
     */
    public ReviewsPresenter(int restaurantId, String url, PagingListener listener, Bundle bundle) {
        super(url, listener, bundle);
        readRestaurantFromBundle();
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    /**
     * Stores only the view; url, listener and bundle stay unset by this constructor, and
     * restaurantId keeps its default of 0 because createForView does not assign it either.
     */
    public ReviewsPresenter(int restaurantId, ReviewsView view) {
        this.view = view;
    }

    public Restaurant2 getRestaurant() {
        return restaurant;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Lazily looks up the service from ServiceHolder on first use and reuses it afterwards.
     */
    private ReviewService getReviewsService() {

        if(reviewsService == null){
            reviewsService = ServiceHolder.getInstance().getReviewDisplay();
        }

        return reviewsService;

    }

    /**
     * Reads the bundle the superclass holds; without a "restaurant" entry, restaurant stays null
     * until the first network response fills it.
     */
    private void readRestaurantFromBundle() {

        if ((bundle != null) && bundle.containsKey("restaurant")) {
            restaurant = (Restaurant2) bundle.getSerializable("restaurant");
            if (restaurant != null) {
                restaurantId = restaurant.getId();
            }
        }

    }

    public void setListener(PagingListener listener) {
        this.listener = listener;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public static ReviewsPresenter obtain(int restaurantId, String url, PagingListener listener, Bundle bundle) {

        if (!instances.containsKey(restaurantId)) {
            instances.put(restaurantId, new ReviewsPresenter(restaurantId, url, listener, bundle));
            instances.get(restaurantId).restaurantId = restaurantId;
        } else {
            instances.get(restaurantId).setBundle(bundle);
            instances.get(restaurantId).setListener(listener);
            instances.get(restaurantId).restaurantId = restaurantId;
        }

        return instances.get(restaurantId);

    }

    /**
     * An existing instance is returned as is, without replacing its view; setViewFor does that.
     */
    public static ReviewsPresenter createForView(int restaurantId, ReviewsView view) {
        if (!instances.containsKey(restaurantId)) {
            instances.put(restaurantId, new ReviewsPresenter(restaurantId, view));
        }

        return instances.get(restaurantId);
    }

    /**
     * Unlike obtain, never creates an instance; callers that expect one to exist get
     * RepositoryNotInitializedException otherwise.
     */
    public static ReviewsPresenter getExisting(int restaurantId) throws RepositoryNotInitializedException {

        if (instances.containsKey(restaurantId)) {
            return instances.get(restaurantId);
        } else {
            throw new RepositoryNotInitializedException();
        }

    }

    /**
     * Loads one review into reviewsByPosition under the given int. Position 0 is rejected without
     * a request only when a view is attached; with no view the request is still sent.
     */
    public void fetchReviews(final int position) {

        if (view != null) {
            view.onDataFetchStarted();
        }

        if (position == 0 && view != null) {
            view.onDataFetchFailed();
            return;
        }

        getReviewsService().fetchReview(position, NetworkUtils.getLocaleParamsMap(), new ResultCallback2<Review>() {
            @Override
            public void onSuccess(Review response) {
                if (response != null) {
                    reviewsByPosition.put(position, response);
                    if (view != null) {
                        view.onDataFetchedFromNetwork();
                    }
                } else {
                    if (view != null) {
                        view.onDataFetchFailed();
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                if (view != null) {
                    view.onDataFetchFailed();
                }
            }
        });

    }

    /**
     * Notifies the listener of the instance registered under this restaurant id, which may be this
     * presenter, then runs the empty cache step and the network request.
     */
    @Override
    public void provideData() {

        if (instances.containsKey(restaurantId) && instances.get(restaurantId).listener != null) {
            instances.get(restaurantId).listener.onDataFetchStarted();
        }
        fetchFromCache(url, new HashMap<String, String>(1));
        fetchFromNetwork(url, new HashMap<String, String>(1));

    }

    @Override
    public void fetchFromCache(String url, Map<String, String> requestParams) {
    }

    /**
     * The bundle keeps the last offset written by loadNextPage, and every later request, including
     * a provideData refresh, reads it here.
     */
    @Override
    public void fetchFromNetwork(String url, Map<String, String> requestParams) {

        // page size is fixed, the offset comes from the bundle when paging
        final int limit = 10;
        int offset = 0;

        if (bundle != null) {

            if (bundle.containsKey("offset")) {
                offset = bundle.getInt("offset");
            }

        }

        getReviewsService().fetchReviews(restaurantId, offset, limit, NetworkUtils.getLocaleParamsMap(), new ResultCallback2<ReviewsResponse>() {
            @Override
            public void onSuccess(ReviewsResponse reviewsResponse) {

                // A restaurant that came from the bundle is kept; the response only fills it when
                // none is known yet.
                if (restaurant == null) {
                    restaurant = reviewsResponse.getRestaurant();
                }

                // Clearing before parsing makes sections rebuild from this response instead of
                // appending to old lists; forceRefresh is not reset here, so it clears on every
                // response while it stays true.
                if (dataChanged || isForceRefresh()) {
                    clearCaches();
                }
                parseResponse(reviewsResponse);

                // Exactly one target is told: fetch listeners for a next page, the list listener
                // for a normal load, or pageListener for an observer-driven refresh, which
                // therefore must be set before such a refresh runs.
                if (loadingMore) {
                    notifySucceeded();
                    loadingMore = false;
                } else if (!dataChanged) {
                    if (instances.containsKey(restaurantId) && instances.get(restaurantId).listener != null) {
                        instances.get(restaurantId).listener.onDataFetchedFromNetwork();
                    }
                } else {
                    pageListener.onPageChanged();
                }
                // Reset only after routing, since the branch above reads it.
                dataChanged = false;

            }

            @Override
            public void onError(Throwable error) {

                // A failed next page also reaches the list listener below, so paging screens get
                // both onLoadFailed and onDataFetchFailed.
                if (loadingMore) {
                    loadingMore = false;
                    notifyFailed();
                }

                if (instances.containsKey(restaurantId) && instances.get(restaurantId).listener != null) {
                    instances.get(restaurantId).listener.onDataFetchFailed();
                }

            }

        });

    }

    /**
     * Empties sections, counts and labels together so their keys stay in step; descriptionsByKey
     * is left as it is.
     */
    private void clearCaches() {

        reviewsByKey.clear();
        unfilteredReviews.clear();
        countsByKey.clear();
        labelsByKey.clear();

    }

    private void notifySucceeded() {

        if (ListUtils.isNullOrEmpty(fetchListeners)) {
            return;
        }

        for (FetchListener listener : fetchListeners) {
            if (listener != null) {
                listener.onLoadSucceeded();
            }
        }

    }

    private void notifyFailed() {

        if (ListUtils.isNullOrEmpty(fetchListeners)) {
            return;
        }

        for (FetchListener listener : fetchListeners) {
            if (listener != null) {
                listener.onLoadFailed();
            }
        }

    }

    /**
     * Example: the first page returns section "all" with 10 reviews, which addReview stores; a
     * next page with 10 more goes through appendReview, giving 20 in reviewsByKey while
     * unfilteredReviews holds only the newest 10. A section first seen while loadingMore gets its
     * label and count recorded but no reviews, so getCountForKey can be positive while
     * getReviewsForKey is empty.
     */
    private void parseResponse(ReviewsResponse response) {

        for (ReviewSectionResponse item : response.getReviews().getReviewSections()) {
            labelsByKey.put(item.getName(), item.getCategoryId());

            if (reviewsByKey.containsKey(item.getName())) {
                appendReview(item);
            } else {
                if (!loadingMore) {
                    addReview(item);
                }
            }

            // Removing before putting moves the key to the end of this LinkedHashMap's iteration
            // order, whereas a plain put would keep its old slot.
            if (countsByKey.containsKey(item.getName())) {
                countsByKey.remove(item.getName());
            }
            countsByKey.put(item.getName(), item.getTotalCount());

            // Only a non-empty message replaces the stored one, so an empty message never erases
            // an earlier text.
            if (!TextUtils.isEmpty(item.getEmptyStateMessage())) {
                if (descriptionsByKey.containsKey(item.getName())) {
                    descriptionsByKey.remove(item.getName());
                }
                descriptionsByKey.put(item.getName(), item.getEmptyStateMessage());
            }

        }

    }

    /**
     * Both maps receive whatever getReviews returns, one call each.
     */
    private void addReview(ReviewSectionResponse item) {
        reviewsByKey.put(item.getName(), item.getReviews());
        unfilteredReviews.put(item.getName(), item.getReviews());
    }

    /**
     * Adds the new page to the existing list in place, so earlier item lists built from it share
     * the grown list; the cached unfiltered list is replaced by this page alone.
     */
    private void appendReview(ReviewSectionResponse item) {
        ArrayList<Review> caches = reviewsByKey.get(item.getName());
        caches.addAll(item.getReviews());
        reviewsByKey.put(item.getName(), caches);
        unfilteredReviews.put(item.getName(), item.getReviews());
    }

    /**
     * Returns an empty list for an unknown section and never adds a count header.
     */
    public ArrayList<ListItem> getReviewsForKey(String key) {

        ArrayList<ListItem> items = new ArrayList<>(1);

        if (reviewsByKey.containsKey(key)) {
            return buildItems(reviewsByKey.get(key), key, false);
        }

        return items;

    }

    /**
     * A header goes first only when requested and the set is non-empty; both callers in this class
     * pass false. A null reviewSet throws in the loop.
     */
    private ArrayList<ListItem> buildItems(ArrayList<Review> reviewSet, String key, boolean addHeader) {

        ArrayList<ListItem> items = new ArrayList<>(1);

        if (addHeader && !ListUtils.isNullOrEmpty(reviewSet)) {
            items.add(buildCountHeader(key));
        }

        for (Review item : reviewSet) {
            items.add(new ReviewAdapterItem(item));
        }

        return items;

    }

    /**
     * An unknown key leaves the header's count at whatever ReviewRatingItem starts with.
     */
    public ReviewRatingItem buildCountHeader(String key) {
        ReviewRatingItem headerItem = new ReviewRatingItem();
        if (countsByKey.containsKey(key)) {
            headerItem.setCount(countsByKey.get(key));
        }

        return headerItem;
    }

    /**
     * Builds items from the newest page of the section only, not from all pages loaded.
     */
    public ArrayList<ListItem> getUnfilteredForKey(String key) {

        ArrayList<ListItem> items = new ArrayList<>(1);

        if (unfilteredReviews.containsKey(key)) {
            return buildItems(unfilteredReviews.get(key), key, false);
        }

        return items;

    }

    /**
     * Returns 0 for sections never seen, which hasAnyCounts also treats as empty.
     */
    public int getCountForKey(String key) {
        if (countsByKey.containsKey(key)) {
            return countsByKey.get(key);
        }
        return 0;
    }

    /**
     * Preconditions: the listener must be a PagingListener or the cast throws, and the bundle must
     * be non-null to receive the offset. loadingMore is set before the request so the response is
     * routed as a next page.
     */
    public void loadNextPage(int offset) {
        loadingMore = true;
        PagingListener pagingListener = (PagingListener) listener;
        pagingListener.onPageRequested();
        bundle.putInt("offset", offset);

        fetchFromNetwork(url, new HashMap<String, String>(1));
    }

    /**
     * position must lie in 0 to getKeyCount() minus 1, otherwise the array access throws; keys
     * follow first-arrival order of sections.
     */
    public String getKeyAt(int position) {

        if(reviewsByKey == null || reviewsByKey.keySet().isEmpty()){
            return "";
        }

        String[] keys = new String[reviewsByKey.keySet().size()];
        reviewsByKey.keySet().toArray(keys);

        return keys[position];

    }

    /**
     * Returns "" when no section has a message, but null when others have one and this section
     * does not.
     */
    public String getDescriptionAt(int position) {

        String key = getKeyAt(position);
        if(descriptionsByKey == null || descriptionsByKey.keySet().isEmpty()){
            return "";
        }

        return descriptionsByKey.get(key);

    }

    public int getKeyCount() {
        return reviewsByKey.size();
    }

    /**
     * Returns null both for an empty map and for a position with no stored review.
     */
    public Review getReviewAt(int position) {
        if(AppUtils.isEmptyMap(reviewsByPosition)){
            return null;
        }
        return reviewsByPosition.get(position);
    }

    /**
     * The int is looked up in the static instance map, so it must be a restaurant id that already
     * has a presenter; otherwise get returns null and the assignment throws.
     */
    public void setViewFor(int position, ReviewsView view) {
        instances.get(position).view = view;
    }

    /**
     * Does nothing until the restaurant is known; otherwise attaches it to the review, records the
     * section for tracking and comment edits, and stores the review.
     */
    public void selectReview(int position, Review review, String key) {

        if (restaurant == null) {
            return;
        }
        review.setRestaurant(restaurant);

        selectedKey = key;
        putReview(position, review);

    }

    /**
     * Storing and then copying the author onto the photos keeps later photo views able to show who
     * posted them.
     */
    public void putReview(int position, Review review) {
        reviewsByPosition.put(position, review);
        refreshReviewItems(position);
    }

    private void refreshReviewItems(int position) {
        attachUser(reviewsByPosition.get(position));
    }

    /**
     * Gives each photo the review's author; getPhotos must not return null or the loop throws.
     */
    public void attachUser(Review reviewModel) {
        User2 user = reviewModel.getUser();

        for (Photo.PhotoItem item : reviewModel.getPhotos()) {
            item.getPhoto().setUser(user);
        }
    }

    /**
     * Events from any other Observable, null payloads and payloads targeting FAILURE are ignored.
     * The types are checked in this order with else-if, so a payload that is an instance of
     * several of them is handled by the first match only.
     */
    @Override
    public void update(Observable observable, Object data) {

        if (!(observable instanceof ReviewObservable) || (data == null)) {
            return;
        }

        if (data instanceof CountFlagTargetRank) {
            CountFlagTargetRank item = (CountFlagTargetRank) data;
            if (item.getTarget() != ReviewAction.FAILURE) {
                // The payload's count is passed as the review id to match and its rank as the new
                // like total.
                updateLikeState(item.getCount(), item.isFlag(), item.getRank());
            }
        } else if (data instanceof CountFlagTargetIndex) {
            CountFlagTargetIndex item = (CountFlagTargetIndex) data;
            if (item.getTarget() != ReviewAction.FAILURE) {
                // The payload's count is passed as the user id to match and its index as the new
                // follower total.
                updateFollowState(item.getCount(), item.isFlag(), item.getIndex());
            }
        } else if (data instanceof CountFlagTarget) {
            CountFlagTarget item = (CountFlagTarget) data;
            if (item.getTarget() != ReviewAction.FAILURE) {
                onUserDataRefreshNeeded();
            }
        } else if (data instanceof StatusPayload) {
            StatusPayload item = (StatusPayload) data;
            if (item.getTarget() != ReviewAction.FAILURE && item.getStatus() == StatusPayload.Status2.FINISHED) {
                onDataRefreshNeeded();
            }
        }

    }

    /**
     * Marks the next response as a refresh so caches are cleared and pageListener is notified,
     * then refetches.
     */
    private void onDataRefreshNeeded() {
        dataChanged = true;
        provideData();
    }

    /**
     * Same effect as onDataRefreshNeeded: a full refetch rather than a local patch.
     */
    private void onUserDataRefreshNeeded() {
        dataChanged = true;
        provideData();
    }

    /**
     * The first param is matched against review ids, not list positions. Example:
     * updateLikeState(501, true, 12) sets liked and 12 likes on the first section review with id
     * 501 and returns at once, so a separately stored copy in reviewsByPosition is only updated
     * when no section contains that id.
     */
    public void updateLikeState(int position, boolean likedByUser, int likes) {
        if (reviewsByKey != null) {
            for (ArrayList<Review> cache : reviewsByKey.values()) {
                if(!ListUtils.isNullOrEmpty(cache)){
                    for (Review item : cache) {
                        if (item.getReviewIdNumber() == position) {
                            item.setLikedByUser(likedByUser);
                            item.setLikes(likes);
                            return;
                        }
                    }
                }
            }
        }

        // Applies only when the map key equals the stored review's own id, as fetchReviews keys
        // it.
        if (!AppUtils.isEmptyMap(reviewsByPosition) && reviewsByPosition.containsKey(position) && (reviewsByPosition.get(position).getReviewIdNumber() == position)) {
            reviewsByPosition.get(position).setLikedByUser(likedByUser);
            reviewsByPosition.get(position).setLikes(likes);
        }
    }

    /**
     * The first param is matched against review authors' user ids. Section reviews are searched
     * before stored single reviews, and only the first match's user object is updated before
     * returning.
     */
    public void updateFollowState(int position, boolean followedByBrowser, int followers) {

        List<Review> reviewList = new ArrayList<>();

        if (reviewsByKey != null) {

            for (ArrayList<Review> cache : reviewsByKey.values()) {
                if (cache == null) {
                    continue;
                }
                reviewList.addAll(cache);
            }
        }

        if (reviewsByPosition != null) {
            reviewList.addAll(reviewsByPosition.values());
        }

        for (Review item : reviewList) {
            if (item.getUser() != null && item.getUser().getId() == position) {
                item.getUser().setFollowedByBrowser(followedByBrowser);
                item.getUser().setFollowersCount(followers);
                return;
            }
        }
    }

    /**
     * Tears down only when no observers remain: listeners are dropped and the instance leaves the
     * static map, so the next obtain or createForView builds a fresh presenter with empty caches.
     */
    @Override
    public void onDestroy() {
        if (getObserverCount() == 0) {
            view = null;
            if(fetchListeners != null) {
                fetchListeners.clear();
            }
            fetchListeners = null;
            if (instances.containsKey(restaurantId)) {
                instances.remove(restaurantId);
            }
        }
    }

    /**
     * A review must be stored at the position or this throws. Returns null when it has no
     * comments; otherwise a header at index 0 followed by comments in stored order. Example: 3
     * comments give commentCount 3 and a list of 4 items.
     */
    @Nullable
    public ArrayList<ListItem> buildCommentItems(final int position) {

        Review review = reviewsByPosition.get(position);

        if (!ListUtils.isNullOrEmpty(review.getCommentList())) {

            ArrayList<ListItem> items = new ArrayList<>(1);
            for (Comment comment : review.getCommentList()) {
                ReviewItem item = new ReviewItem(comment.getUser().get_name(), comment.getUser().get_thumb_image(), comment.getText(), comment.getFriendlyTime(), comment.getId(), isCurrentUser(comment.getUser().getId()));
                if (comment.getTagMap() != null) {
                    item.setLabels(comment.getTagMap());
                }
                item.setHighlighted(true);
                item.setUserId(comment.getUser().getId());
                items.add(item);
            }

            // Set before the header is inserted, so it counts comments only, which
            // buildCommentHeader relies on.
            commentCount = items.size();

            items.add(0, buildCommentHeader(position));

            return items;

        } else {
            return null;
        }
    }


    /**
     * Example: a review with 10 comments, commentCount 3 and addedCount 0 fails both tests below,
     * so count is 7 and the formatted view-more text for 7 is shown; with commentCount 10 only the
     * plain title is returned. A review with exactly one comment uses the single-comment title.
     */
    public ReviewTextItem buildCommentHeader(int position) {

        String text;

        if (reviewsByPosition.get(position).getCommentsCount() > 1) {
            text = ResourceUtils.getFormattedString(MediaKitR.string.user_comment_header_text, reviewsByPosition.get(position).getCommentsCount());
        } else {
            text = ResourceUtils.getString(MediaKitR.string.user_comment_header_text_single);
        }

        int count = reviewsByPosition.get(position).getCommentsCount() - getCommentCount();

        // Comments posted here raise the review's total, so addedCount is subtracted: 11 total, 1
        // added and 10 shown counts as complete.
        if (commentCount == (reviewsByPosition.get(position).getCommentsCount() - addedCount) || ((reviewsByPosition.get(position).getCommentsCount() - getCommentCount()) == 0)) {
            return new ReviewTextItem(text);
        } else {

            String viewAll;

            if (count == 1) {
                viewAll = ResourceUtils.getString(MediaKitR.string.order_view_one_comment);
            } else {
                viewAll = ResourceUtils.getFormattedString(MediaKitR.string.order_view_more_comments, count);
            }

            // A negative or zero remainder hides the link text while still returning the two-text
            // variant.
            if (count <= 0) {
                viewAll = "";
            }

            return new ReviewTextItem(text, viewAll);
        }
    }

    public boolean isCurrentUser(int itemId) {
        return itemId == AppPreferences.getUserID();
    }

    public int getCommentCount() {
        return commentCount;
    }

    /**
     * Returns null unless the review has at least two replies. Replies are shown in reversed
     * stored order; with trimming and the footer, 5 stored replies and a total of 5 give 4 items
     * and no footer, while 3 stored and a total of 8 give a footer for 4 more.
     */
    @Nullable
    public ArrayList<ListItem> buildReplyItems(final int position) {

        Review review = reviewsByPosition.get(position);

        if (hasReplies(review)) {

            // Refreshed here because the loading flag and the composer footer below compare
            // against it.
            userId = AppPreferences.getUserID();

            ArrayList<ListItem> items = new ArrayList<>(1);
            List<ManagementComment> replies = new ArrayList<>(review.getManagementCommentList());

            // Collections.reverse works on a copy, so the review's own reply list keeps its
            // stored order across calls to this method.
            Collections.reverse(replies);

            for (ManagementComment reply : replies) {
                ReviewItem item = new ReviewItem(reply.getUserName(), reply.getUser().get_thumb_image(), reply.getText(), reply.getFriendlyTime(), reply.getUserId(), isCurrentUser(reply.getUser().getId()));
                item.setSelected(false);
                item.setHighlighted(false);
                if (reply.getUser().getId() == userId) {
                    item.setLoading(true);
                }
                items.add(item);
            }

            // Counts all replies before trimming, so buildReplyFooter's minus one accounts for the
            // item trimReplies removes.
            replyCount = items.size();

            trimReplies(items, replyCount, review);

            ReviewTextItem footer = buildReplyFooter(position);

            if (footer != null) {
                items.add(0, footer);
            }

            // The reply composer is appended only when the signed-in user wrote the review.
            if (reviewsByPosition.get(position).getUser().getId() == userId) {
                ReviewCommentItem commentFooter = new ReviewCommentItem(ResourceUtils.getString(MediaKitR.string.management_reply));
                items.add(items.size(), commentFooter);
            }

            return items;

        } else {

            return null;
        }

    }

    /**
     * When every reply has been loaded, drops the last item, which after reversal is the first
     * reply in stored order. Null or empty lists are left alone.
     */
    private void trimReplies(ArrayList<ListItem> items, int replyCount, Review review) {
        if (ListUtils.isNullOrEmpty(items)) {
            return;
        }

        if (replyCount == review.getManagementCommentsCount()) {
            items.remove(items.size() - 1);
        }
    }

    /**
     * A single reply counts as none here, so buildReplyItems returns null for it.
     */
    public boolean hasReplies(Review review) {
        return review.getManagementCommentList() != null && (review.getManagementCommentList().size() > 1);
    }

    /**
     * Example: total 8, replyCount 3 gives 8 - 3 - 1 = 4, so the plural text for 4 is returned; a
     * result of 0 or less yields null, which callers treat as no footer.
     */
    @Nullable
    private ReviewTextItem buildReplyFooter(int position) {
        int count = reviewsByPosition.get(position).getManagementCommentsCount() - getReplyCount() - 1;

        if (count > 0) {
            String viewAll;
            if (count == 1) {
                viewAll = ResourceUtils.getString(MediaKitR.string.order_view_one_reply);
            } else {
                viewAll = ResourceUtils.getFormattedString(MediaKitR.string.order_view_more_replies, count);
            }

            return new ReviewTextItem("", viewAll);

        } else {
            return null;
        }
    }

    public int getReplyCount() {
        return replyCount;
    }

    /**
     * Needs a stored review at the position and a commentListener set. On success only the new
     * page is built into latestItems, the count is raised first so the rebuilt header reflects it:
     * 10 total, 3 shown, 5 fetched gives a link for 2 more. Errors are ignored.
     */
    public void loadCommentPage(final int position, int page) {

        getReviewsService().fetchMoreReviewComments(reviewsByPosition.get(position).getReviewIdNumber(), page, NetworkUtils.getLocaleParamsMap(), new ResultCallback2<CommentsResponse>() {
            @Override
            public void onSuccess(CommentsResponse response) {

                if (response != null) {
                    commentCount += response.getComments().size();
                    buildItemsFromComments(response.getComments());

                    commentListener.onDataCleared();
                    commentListener.onHeaderChanged(buildCommentHeader(position));
                }

            }

            @Override
            public void onError(Throwable error) {
            }
        });

    }

    /**
     * Same list as getPendingItems: the latest comment or reply page.
     */
    public ArrayList<ListItem> getItems() {
        return latestItems;
    }

    /**
     * Reverses the passed response list itself, not a copy, then builds items with no loading
     * state.
     */
    private void buildLatestItems(ArrayList<ManagementComment> comments) {
        userId = AppPreferences.getUserID();

        Collections.reverse(comments);

        ArrayList<ListItem> items = new ArrayList<>(1);

        for (ManagementComment reply : comments) {
            ReviewItem item = new ReviewItem(reply.getUserName(), reply.getUser().get_thumb_image(), reply.getText(), reply.getFriendlyTime(), reply.getUserId(), isCurrentUser(reply.getUser().getId()));
            item.setSelected(false);
            item.setHighlighted(false);
            item.setLoading(false);
            items.add(item);
        }

        latestItems = items;
    }

    public ArrayList<ListItem> getPendingItems() {
        return latestItems;
    }

    /**
     * Unlike buildCommentItems, labels are set only for a non-empty tag map and no user id is
     * stored on the item.
     */
    private void buildItemsFromComments(ArrayList<Comment> comments) {
        ArrayList<ListItem> items = new ArrayList<>(1);
        for (Comment comment : comments) {
            ReviewItem item = new ReviewItem(comment.getUser().get_name(), comment.getUser().get_thumb_image(), comment.getText(), comment.getFriendlyTime(), comment.getId(), isCurrentUser(comment.getUser().getId()));
            if (comment.getTagMap() != null && !comment.getTagMap().isEmpty()) {
                item.setLabels(comment.getTagMap());
            }
            item.setHighlighted(true);
            items.add(item);
        }

        latestItems = items;
    }

    /**
     * Reads the server total of replies, not the number loaded; throws when no review is stored at
     * the position.
     */
    public int getTotalReplies(int position) {

        return reviewsByPosition.get(position).getManagementCommentsCount();

    }

    /**
     * The user id sent is that of the first stored reply, so the review needs at least one reply.
     * On success the new page replaces latestItems, is trimmed against the grown replyCount, and
     * the footer may come back null. Errors are ignored.
     */
    public void loadReplies(final int position, int page) {

        int userId = reviewsByPosition.get(position).getManagementCommentList().get(0).getUser().getId();

        getReviewsService().fetchMoreManagementComments(reviewsByPosition.get(position).getReviewIdNumber(), page, userId, NetworkUtils.getLocaleParamsMap(), new ResultCallback2<ManagementCommentsResponse>() {
            @Override
            public void onSuccess(ManagementCommentsResponse response) {

                if (response != null) {
                    Review review = reviewsByPosition.get(position);
                    replyCount += response.getManagementComments().size();
                    buildLatestItems(response.getManagementComments());

                    trimReplies(latestItems, replyCount, review);

                    replyListener.onRepliesCleared();
                    replyListener.onReplyHeaderChanged(buildReplyFooter(position));

                }

            }

            @Override
            public void onError(Throwable error) {
            }
        });

    }

    /**
     * Shows the comment before the server confirms it, under a random temporary id that is swapped
     * for the server id on success; on error the placeholder keeps the temporary id.
     */
    public void addComment(final int position, final String comment) {

        final int commentId = (new Random()).nextInt();

        userThumbUrl = AppPreferences.getString("thumbUrl", "");
        username = AppPreferences.getString("username", "");
        userId = AppPreferences.getUserID();

        final ReviewItem editTextItem = new ReviewItem(username, userThumbUrl, comment, "just now", commentId, true);
        editTextItem.setHighlighted(true);

        editTextItem.setUserId(AppPreferences.getUserID());

        ArrayList<ListItem> pendingItems = new ArrayList<>(1);
        // Checked before the model is updated below, because the insert raises the count and a
        // first comment would then no longer get its header.
        if (getReviewCount(position) == 0) {
            pendingItems.add(new ReviewTextItem(ResourceUtils.getString(MediaKitR.string.user_comment_header_text_single)));
            pendingItems.add(editTextItem);
        } else {
            pendingItems.add(editTextItem);
        }

        // Both branches append the comment to the review stored at this position; the non-local
        // path also patches the selected section's copy.
        if (isLocalMode()) {
            appendComment(position, comment, commentId, getReviewAt(position));
        } else {
            insertComment(reviewsByPosition.get(position), position, comment, commentId);
        }

        commentListener.onItemsReplaced(pendingItems);

        ReviewActions.submitReviewVote(reviewsByPosition.get(position).getReviewIdNumber(), comment, new ResultCallback2<CommentResponse>() {
            @Override
            public void onSuccess(CommentResponse commentResponse) {
                if (commentResponse != null) {

                    commentListener.onCommentIdChanged(editTextItem, commentResponse.getResponse().getComment().getId());

                    if (localMode) {
                        updateCommentId(getReviewAt(position), commentId, commentResponse.getResponse().getComment().getId());
                    } else {
                        replaceComment(position, getReviewAt(position), commentId, commentResponse.getResponse().getComment().getId());
                    }

                    // Counted only after the server confirms, so an unconfirmed placeholder does
                    // not hide the view-more link.
                    addedCount = addedCount + 1;

                    int previousCount = getReviewAt(position).getAllCommentsCount();
                    getReviewAt(position).setAllCommentsCount(previousCount + 1);

                    // Published so other observers of this review can react to the new comment.
                    ReviewObservable.getInstance().publishState(getReviewAt(position).getReviewIdNumber(),
                            true);

                    commentListener.onHeaderChanged(buildCommentHeader(position));

                }
            }

            @Override
            public void onError(Throwable error) {

            }
        });


    }

    /**
     * Shows the reply at once as a loading item and writes it into the stored review before the
     * request is sent.
     */
    public void addReply(final int position, String reply) {

        final int replyId = (new Random()).nextInt();

        userThumbUrl = AppPreferences.getString("thumbUrl", "");
        username = AppPreferences.getString("username", "");
        userId = AppPreferences.getUserID();

        final ReviewItem item = new ReviewItem(username, userThumbUrl, reply, "just now", replyId, true);
        item.setSelected(false);
        item.setHighlighted(false);
        item.setLoading(true);

        if (isLocalMode()) {
            appendReply(reply, getReviewAt(position));
        } else {
            appendReply(reply, reviewsByPosition.get(position));
        }

        // The cast makes this call resolve to onReplyAdded(ListItem), while the error path
        // below passes the ReviewItem directly and so resolves to onReplyAdded(ReviewItem).
        // Overloads are chosen at compile time by the declared argument type, so removing the cast
        // changes which callback the listener receives.
        replyListener.onReplyAdded((ListItem) item);

        ReviewActions.loadRestaurantInfo(reviewsByPosition.get(position).getReviewIdNumber(), reply, new ResultCallback2<ManagementComment.ManagementCommentWrapper>() {
            @Override
            public void onSuccess(ManagementComment.ManagementCommentWrapper commentResponse) {
                if (commentResponse != null) {
                    // Passes back the same temporary id the placeholder was created with, not an
                    // id from the response.
                    replyListener.onReplyIdChanged(item, replyId);
                }
            }

            @Override
            public void onError(Throwable error) {
                replyListener.onReplyAdded(item);
            }
        });


    }

    /**
     * May stay null when ServiceHolder provides no callback; every tracking method checks for that
     * and then does nothing.
     */
    @Nullable
    private ReviewActionCallback getReviewTracker() {
        if (reviewTracker == null) {
            reviewTracker = ServiceHolder.getInstance().getReviewActions();
        }
        return reviewTracker;
    }

    /**
     * Each tracking call sends the current tracking key and label to a different callback method;
     * this one uses onReviewAction.
     */
    public void trackImpression() {
        if (getReviewTracker() == null) {
            return;
        }
        getReviewTracker().onReviewAction(getTrackingKey(), getTrackingLabel());
    }

    /**
     * Reports through onReviewDelete.
     */
    public void trackTap() {
        if (getReviewTracker() == null) {
            return;
        }
        getReviewTracker().onReviewDelete(getTrackingKey(), getTrackingLabel());
    }

    /**
     * Reports through onReviewActionWithFlag with the given liked state.
     */
    public void trackState(boolean isLiked) {
        if (getReviewTracker() == null) {
            return;
        }
        getReviewTracker().onReviewActionWithFlag(getTrackingKey(), getTrackingLabel(), isLiked);
    }

    /**
     * Reports through onCommentDeleted.
     */
    public void trackDismiss() {
        if (getReviewTracker() == null) {
            return;
        }
        getReviewTracker().onCommentDeleted(getTrackingKey(), getTrackingLabel());
    }

    /**
     * Example: with no section selected and sourceKey "feed", the key is "feed"; once any section
     * is selected it becomes "all_reviews_page".
     */
    private String getTrackingKey() {
        return (TextUtils.isEmpty(selectedKey)) ? sourceKey : "all_reviews_page";
    }

    /**
     * The selected section's category id, or "" when nothing is selected or the section has no
     * label.
     */
    private String getTrackingLabel() {
        return !TextUtils.isEmpty(selectedKey) && (labelsByKey.get(selectedKey) != null) ? labelsByKey.get(selectedKey) : "";
    }

    /**
     * The item's timestamp is used as the comment id. On a successful response the comment is
     * removed from the model, onCommentAdded is called with the item and a removal is published; a
     * failed response or error calls onCommentRemoved.
     */
    public void deleteComment(final int position, final ReviewItem item) {

        ReviewActions.loadCommentThread(reviewsByPosition.get(position).getReviewIdNumber(), String.valueOf(item.getTimestamp()), new ResultCallback2<ApiResponse.ResponseWrapper>() {
            @Override
            public void onSuccess(ApiResponse.ResponseWrapper response) {
                if ((response != null) && response.getResponse().isSuccess()) {

                    if (localMode) {
                        removeCommentFromList(getReviewAt(position), item.getTimestamp());
                    } else {
                        removeComment(getReviewAt(position), item.getTimestamp());
                    }

                    commentListener.onCommentAdded(item);
                    ReviewObservable.getInstance().publishState(getReviewAt(position).getReviewIdNumber(),
                            false);
                } else {
                    commentListener.onCommentRemoved(item);
                }
            }

            @Override
            public void onError(Throwable error) {
                commentListener.onCommentRemoved(item);
            }
        });

    }

    /**
     * Null items and empty text return at once without a request. On success only the model text
     * changes and no listener is called; a null response or error calls onCommentRemoved.
     */
    public void editComment(final int position, final ReviewItem item, final String updatedComment) {

        if ((item == null) || TextUtils.isEmpty(updatedComment)) {
            return;
        }

        getReviewsService().editReviewComment(ApiHttpClient.getClientId(), String.valueOf(reviewsByPosition.get(position).getReviewIdNumber()), String.valueOf(item.getTimestamp()),
                updatedComment, NetworkUtils.getLocaleParamsMap(), new ResultCallback2<CommentResponse>() {
                    @Override
                    public void onError(Throwable error) {
                        commentListener.onCommentRemoved(item);
                    }

                    @Override
                    public void onSuccess(CommentResponse response) {
                        if (response != null) {

                            if (localMode) {
                                applyCommentText(getReviewAt(position), item.getTimestamp(), updatedComment);
                            } else {
                                updateCommentText(getReviewAt(position), item.getTimestamp(), updatedComment);
                            }
                        } else {
                            commentListener.onCommentRemoved(item);
                        }
                    }
                });

    }

    /**
     * Returns the review's own comment count; throws when no review is stored at the position.
     */
    public int getReviewCount(int position) {
        return reviewsByPosition.get(position).getCommentsCount();
    }

    /**
     * Updates the matching review in the selected section's cache when that cache is non-empty, or
     * otherwise the given review when it is not the one stored at this position. It then appends
     * to the comment list of the review stored at this
     * position.
     */
    private void insertComment(Review review, int position, String comment, int commentId) {

        // The passed review's count rises first; appendComment then raises the count again on
        // whichever review it updates.
        review.setCommentsCount(review.getCommentsCount() + 1);

        ArrayList<Review> cache = unfilteredReviews.get(selectedKey);

        if (!ListUtils.isNullOrEmpty(cache)) {

            for (Review item : cache) {
                if (item.getReviewIdNumber() == review.getReviewIdNumber()) {
                    appendComment(position, comment, commentId, item);
                    break;
                }
            }

        } else if (review != reviewsByPosition.get(position)) {
            appendComment(position, comment, commentId, review);
        }

        // The stored review always gets the new comment here, with no change to its count.
        Review updatedReview = reviewsByPosition.get(position);
        updatedReview.getCommentList().add(new Comment(userId, username, userThumbUrl, comment, commentId));
        reviewsByPosition.put(position, updatedReview);

    }

    /**
     * getCommentList must return an ArrayList or the cast throws. The comment uses the userId,
     * username and thumb fields, so addComment refreshes them before this runs.
     */
    private void appendComment(int position, String comment, int commentId, Review updatedReview) {

        ArrayList<Comment> items = (ArrayList<Comment>) updatedReview.getCommentList();
        items.add(new Comment(userId, username, userThumbUrl, comment, commentId));

        updatedReview.setCommentList(items);
        updatedReview.setCommentsCount(updatedReview.getCommentsCount() + 1);

    }

    /**
     * The new reply goes to index 0, and its user is set to the review's author rather than the
     * signed-in user; the list must be an ArrayList.
     */
    private void appendReply(String reply, Review updatedReview) {

        ArrayList<ManagementComment> items = (ArrayList<ManagementComment>) updatedReview.getManagementCommentList();
        ManagementComment comment = new ManagementComment(username, reply, userId);
        comment.setUser(updatedReview.getUser());
        items.add(0, comment);

        updatedReview.setManagementCommentList(items);
        updatedReview.setManagementCommentsCount(updatedReview.getManagementCommentsCount() + 1);

    }

    /**
     * Patches the selected section's matching review, or the passed review when that section has
     * no cached list, then the stored review. The long server id is narrowed to int by the casts,
     * keeping only its low 32 bits.
     */
    private void replaceComment(int position, Review review, int tempId, long finalId) {

        ArrayList<Review> cache = unfilteredReviews.get(selectedKey);

        if (!ListUtils.isNullOrEmpty(cache)) {

            for (Review item : cache) {
                if (item.getReviewIdNumber() == review.getReviewIdNumber()) {
                    updateCommentId(item, tempId, finalId);
                    break;
                }
            }

        } else {
            updateCommentId(review, tempId, finalId);
        }

        Review updatedReview = reviewsByPosition.get(position);

        List<Comment> caches = updatedReview.getCommentList();

        // List.set is not a structural change, so calling it inside the for-each does not throw
        // ConcurrentModificationException; every comment carrying the temporary id is updated.
        for (Comment item : caches) {
            if (item.getId() == tempId) {
                int itemIndex = caches.indexOf(item);
                item.setId((int) finalId);
                caches.set(itemIndex, item);
            }
        }

        updatedReview.setCommentList(caches);
        reviewsByPosition.put(position, updatedReview);

    }

    /**
     * Returns -1 for a null or empty list or when no comment has the id; the int id widens to long
     * for the comparison.
     */
    private int indexOfComment(ArrayList<Comment> cache, long commentId) {

        if (ListUtils.isNullOrEmpty(cache)) {
            return -1;
        }

        int itemIndex = -1;

        for (int i = 0; i < cache.size(); i++) {
            if (cache.get(i).getId() == commentId) {
                itemIndex = i;
                break;
            }
        }

        return itemIndex;

    }

    /**
     * Leaves the review untouched when the temporary id is not found.
     */
    private void updateCommentId(Review review, int commentId, long finalId) {

        ArrayList<Comment> items = (ArrayList<Comment>) review.getCommentList();
        int index = indexOfComment(items, commentId);

        if (index != -1) {
            Comment item = items.get(index);
            item.setId((int) finalId);
            items.set(index, item);

            review.setCommentList(items);
        }

    }

    /**
     * Edits reach the selected section's matching review, or the passed review when that section
     * has no cached list; the id is the timestamp used as comment id.
     */
    private void updateCommentText(Review review, long commentId, String text) {

        ArrayList<Review> cache = unfilteredReviews.get(selectedKey);

        if (!ListUtils.isNullOrEmpty(cache)) {

            for (Review item : cache) {
                if (item.getReviewIdNumber() == review.getReviewIdNumber()) {
                    applyCommentText(item, commentId, text);
                    break;
                }
            }

        } else {
            applyCommentText(review, commentId, text);
        }

    }

    /**
     * Text is set on the found Comment; a missing id changes nothing.
     */
    private void applyCommentText(Review review, long commentId, String text) {

        ArrayList<Comment> items = (ArrayList<Comment>) review.getCommentList();
        int index = indexOfComment(items, commentId);

        if (index != -1) {
            Comment item = items.get(index);
            item.setText(text);
            items.set(index, item);

            review.setCommentList(items);
        }
    }

    /**
     * No break here, so every review in the section cache with the matching id has the comment
     * removed.
     */
    private void removeComment(Review review, long commentId) {

        ArrayList<Review> cache = unfilteredReviews.get(selectedKey);

        if (!ListUtils.isNullOrEmpty(cache)) {

            for (Review item : cache) {
                if (item.getReviewIdNumber() == review.getReviewIdNumber()) {
                    removeCommentFromList(item, commentId);
                }
            }

        } else {
            removeCommentFromList(review, commentId);
        }

    }

    /**
     * Both counts drop by one only when the comment is found. Example: commentsCount 4 and
     * allCommentsCount 9 become 3 and 8; an unknown id leaves both as they were.
     */
    private void removeCommentFromList(Review review, long commentId) {

        ArrayList<Comment> items = (ArrayList<Comment>) review.getCommentList();
        int itemIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == commentId) {
                itemIndex = i;
                break;
            }
        }

        if (itemIndex != -1) {
            items.remove(itemIndex);
            review.setCommentList(items);
            review.setCommentsCount(review.getCommentsCount() - 1);

            int previousCount = review.getAllCommentsCount();
            review.setAllCommentsCount(previousCount - 1);
        }

    }

    /**
     * Duplicates and nulls are accepted; nulls are skipped when notifying.
     */
    public void addFetchListener(FetchListener listener) {
        if (fetchListeners == null) {
            fetchListeners = new ArrayList<>(1);
        }
        fetchListeners.add(listener);
    }

    public void setReplyListener(ReplyListener replyListener) {
        this.replyListener = replyListener;
    }

    public void setCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }

    /**
     * Removes one occurrence; does nothing while the list is null or empty.
     */
    public void removeFetchListener(FetchListener listener) {
        if (!ListUtils.isNullOrEmpty(fetchListeners)) {
            fetchListeners.remove(listener);
        }
    }

    /**
     * True when any section's total is above zero, including sections whose reviews were skipped
     * during paging.
     */
    public boolean hasAnyCounts() {

        boolean hasCountAboveZero = false;

        for (Integer item : countsByKey.values()) {
            if (item > 0) {
                hasCountAboveZero = true;
                break;
            }
        }

        return hasCountAboveZero;

    }

    public boolean isLocalMode() {
        return localMode;
    }

    public void setLocalMode(boolean localMode) {
        this.localMode = localMode;
    }

    public boolean isForceRefresh() {
        return forceRefresh;
    }

    /**
     * While true, every successful response clears the caches before parsing.
     */
    public void setForceRefresh(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    /**
     * Null observers are rejected, and an observer already present by equals is not added twice.
     */
    public synchronized void addObserver(ReviewDisplayMarker observer) {
        if (observer == null) {
            throw new NullPointerException();
        }
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    /**
     * Every removal calls onDestroy, which only tears down once the last observer is gone.
     */
    public synchronized void removeObserver(ReviewDisplayMarker observer) {
        observers.remove(observer);
        onDestroy();
    }

    public int getObserverCount() {
        return observers.size();
    }

    @NonNull
    private String getRestaurantName() {
        return (restaurant != null && !TextUtils.isEmpty(restaurant.getName())) ? restaurant.getName() : "";
    }

    @NonNull
    private String getRestaurantLocality() {
        return (restaurant != null && !TextUtils.isEmpty(restaurant.getLocalityVerbose())) ? restaurant.getLocalityVerbose() : "";
    }

    /**
     * Bundle title and subtitle win when non-empty; otherwise the restaurant's name and locality,
     * or "" when those are unknown.
     */
    public NitroPageHeaderViewModel getToolbarModel() {
        return new NitroPageHeaderViewModel(
                new NitroPageHeaderItem(
                        getToolbarTitle(),
                        getToolbarSubtitle()
                )
        );
    }

    /**
     * The default "" only serves the emptiness test; the value returned is read again without a
     * default.
     */
    private String getToolbarTitle() {
        return (bundle != null && !TextUtils.isEmpty(bundle.getString("title","")))
                ? bundle.getString("title")
                : getRestaurantName();
    }

    private String getToolbarSubtitle() {
        return (bundle != null && !TextUtils.isEmpty(bundle.getString("subtitle","")))
                ? bundle.getString("subtitle")
                : getRestaurantLocality();
    }

    /**
     * position must be a valid section index, as getKeyAt does not range-check it; the new
     * selection is reported to the tracker at once.
     */
    public void selectKeyAt(int position) {
        selectedKey = getKeyAt(position);
        syncTrackingSelection();
    }

    /**
     * Builds the same label as getTrackingLabel and reports it through onCommentAdded.
     */
    private void syncTrackingSelection() {
        if (getReviewTracker() != null) {

            String label = (!TextUtils.isEmpty(selectedKey) && (labelsByKey.get(selectedKey) != null))
                    ? labelsByKey.get(selectedKey)
                    : "";

            getReviewTracker().onCommentAdded(getTrackingKey(), label);
        }
    }

    /**
     * Null or empty input is stored as "", which getTrackingKey returns while no section is
     * selected.
     */
    public void setSourceKey(String sourceKey) {
        this.sourceKey = TextUtils.isEmpty(sourceKey) ? "" : sourceKey;
    }

    /**
     * Notified only about results of loadNextPage requests.
     */
    public interface FetchListener {
        void onLoadSucceeded();

        void onLoadFailed();
    }

    /**
     * Must be set before addComment, loadCommentPage, deleteComment or editComment, which call it
     * without a null check.
     */
    public interface CommentListener {

        void onDataCleared();

        void onItemsReplaced(ArrayList<ListItem> items);

        void onCommentAdded(ReviewItem item);

        void onCommentIdChanged(ReviewItem item, long updatedId);

        void onHeaderChanged(ReviewTextItem comment);

        void onCommentRemoved(ReviewItem item);
    }

    /**
     * Must be set before addReply or loadReplies. The two onReplyAdded overloads are distinct
     * callbacks, chosen by the declared argument type.
     */
    public interface ReplyListener {

        void onRepliesCleared();

        void onReplyAdded(ReviewItem item);

        void onReplyIdChanged(ReviewItem item, long updatedId);

        void onReplyHeaderChanged(@Nullable ReviewTextItem customFooterItem);

        void onReplyAdded(ListItem customFooterItem);
    }

    /**
     * Called after an observer-driven refresh completes.
     */
    public interface PageListener {
        void onPageChanged();
    }

    /**
     * loadNextPage casts the presenter's listener to this type to announce a page request.
     */
    public interface PagingListener extends BaseListViewModel.ListListener {

        void onPageRequested();

    }

    /**
     * Adds nothing to ListListener; used as the view type of createForView and setViewFor.
     */
    public interface ReviewsView extends ListListener {

    }

}
