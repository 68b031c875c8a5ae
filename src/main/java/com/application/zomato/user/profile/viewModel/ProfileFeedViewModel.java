package com.application.zomato.user.profile.viewModel;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.View;

import com.application.zomato.app.AppUtils;
import com.application.zomato.chooserestaurant.ChooseRestaurantActivity;
import com.application.zomato.newRestaurant.i.ReviewTracker;
import com.application.zomato.user.profile.adapter.ProfileItemAdapter;
import com.application.zomato.user.profile.feed.PhotoFeedItem;
import com.application.zomato.user.profile.feed.PlaceholderFeedItem;
import com.application.zomato.user.profile.feed.RestaurantReviewItem;
import com.application.zomato.user.profile.feed.ReviewFeedItem;
import com.application.zomato.user.profile.feed.TypedDataHolder;
import com.application.zomato.user.profile.feed.TypedFeedItem;
import com.application.zomato.user.profile.cells.RestaurantRatingItem;
import com.application.zomato.user.profile.feed2.BaseProfileFeed;
import com.application.zomato.user.profile.feed2.FeedListener;
import com.zomato.commons.logging.DebugLogger;
import com.zomato.commons.resources.ListUtils;
import com.zomato.restaurantkit.newRestaurant.handlers.login.LoginCallback;
import com.zomato.restaurantkit.newRestaurant.interfaces.actions.ItemChoiceListener;
import com.zomato.restaurantkit.newRestaurant.items.FeedHeaderItem;
import com.zomato.restaurantkit.newRestaurant.items.HeaderData2;
import com.zomato.restaurantkit.newRestaurant.items.Keyed;
import com.zomato.restaurantkit.newRestaurant.items.MediaItem;
import com.zomato.restaurantkit.newRestaurant.items.ReviewItem;
import com.zomato.ui.android.scroll.ScrollListenerWrapper;
import com.zomato.ui.android.mvvm.view.AdapterInteractionListener;
import com.zomato.ui.android.mvvm.view.ListItem;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel2;
import com.zomato.ui.android.nitro.snippets.restaurant.model.RestaurantSnippetData;
import com.zomato.ui.android.nitro.snippets.user.model.UserSnippetData;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.zdatakit.interfaces.ClickHandler;
import com.zomato.zdatakit.restaurant.ReviewData;
import com.zomato.zdatakit.restaurant.User2;
import com.zomato.zdatakit.restaurantModals.Event;
import com.zomato.zdatakit.restaurantModals.Menu2;
import com.zomato.zdatakit.restaurantModals.Photo;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.Shareable;

import java.util.ArrayList;
import java.util.List;

public class ProfileFeedViewModel extends BaseViewModel2 implements SwipeRefreshLayout.OnRefreshListener, ProfileItemAdapter.ProfileListener, FeedListener {
    /**
     * Full-screen loading, empty and retry state. The constructor wires its retry click to
     * onRetryClicked, and setOverlay republishes it to data binding after each change.
     */
    public NitroOverlayData overlay = new NitroOverlayData(555);
    /**
     * Set by onRefresh and cleared in onDataFetchedFromNetwork after the old rows have been wiped.
     */
    private boolean refreshing;
    /**
     * Placeholder row that is kept as the adapter's last item while a page loads or after a failed
     * load. Its visibility state is 0 when it is not in the list.
     */
    public PlaceholderFeedItem pagination = new PlaceholderFeedItem();
    /**
     * Built on first use by getOrCreateAdapter. onItemsLoaded reads this field directly, so the
     * adapter must already exist when items arrive.
     */
    protected ProfileItemAdapter adapter;
    /**
     * Points at this same object (set in the constructor) and is handed to the adapter as its
     * interaction listener.
     */
    public AdapterInteractionListener host;
    private BaseProfileFeed feedProvider;
    /**
     * Set to null by onDestroy. isActive treats null as destroyed, which is why the callbacks
     * check isActive before they use it.
     */
    @NonNull
    protected ProfileFeedNavigator navigator;
    /**
     * isFetching stops the scroll listener from starting a second loadMore while one is running.
     * fetchFailed stops automatic loading after an error until a network fetch succeeds.
     */
    protected boolean isFetching, fetchFailed;
    private boolean isDestroyed = false;

    @Override
    public RecyclerView.Adapter getAdapter() {
        return getOrCreateAdapter();
    }

    public ProfileFeedViewModel(@NonNull ProfileFeedNavigator navigator,
            BaseViewModel.SavedState savedState, BaseProfileFeed feedProvider) {
        // The listener is registered before provideData, so any callback the provider makes during
        // that call already reaches this object. shouldLoadOnCreate is called from the
        // constructor, so an override runs before the subclass's own fields are initialised.
        super(savedState);
        this.navigator = navigator;
        this.host = this;
        this.feedProvider = feedProvider;
        feedProvider.setListener(this);

        if (shouldLoadOnCreate()) {
            feedProvider.provideData();
        }
        // Retrying from the overlay passes the overlay itself, so onRetryClicked can inspect its
        // visibility state.
        overlay.setSizeType(3);
        overlay.setProgressBarType(1);
        overlay.setRefreshListener(new ClickHandler() {
            @Override
            public void onClick(@Nullable View v) {
                onRetryClicked(overlay);
            }
        });
    }

    /**
     * Creates the adapter only once and keeps it for the view model's lifetime. Every later call
     * returns the same instance.
     */
    public ProfileItemAdapter getOrCreateAdapter() {
        if (adapter == null) {
            adapter = new ProfileItemAdapter(host);
        }
        return adapter;
    }

    public BaseProfileFeed getFeedProvider() {
        return feedProvider;
    }

    /**
     * Subclasses can return false to delay the first provideData until they trigger it themselves.
     */
    protected boolean shouldLoadOnCreate() {
        return true;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        // Returns null once the navigator has been cleared by onDestroy.
        RecyclerView.LayoutManager manager = null;
        if (navigator != null) {
            manager = navigator.getLayoutManager();
        }
        return manager;
    }

    @Override
    public RecyclerView.OnScrollListener getScrollListenerForLoadMore() {
        // Asks for the next page when the last visible row is within 3 of the end. For example,
        // with 20 items and last visible position 17, 20 <= 20 triggers a load, while position 16
        // gives 20 <= 19 and does not. isFetching is set before the Runnable is posted, so further
        // scroll events in the same gesture do not queue extra loadMore calls. The cast requires
        // the navigator's layout manager to be a LinearLayoutManager or a subclass of it.
        return ScrollListenerWrapper.wrap(
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        LinearLayoutManager glm = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int totalItemCount = glm.getItemCount();
                        int lastVisibleItemPosition = glm.findLastVisibleItemPosition();
                        if (!fetchFailed && !isFetching) {
                            if (totalItemCount <= (lastVisibleItemPosition + 3)) {
                                if (feedProvider.hasMore()) {
                                    isFetching = true;
                                    recyclerView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            DebugLogger.info("user_page", "load more called");
                                            feedProvider.loadMore();
                                        }
                                    });
                                }
                            }
                        }
                    }
                });
    }

    /**
     * FULL_SCREEN switches the overlay between state 2 (shown) and 0 (hidden). RV either puts the
     * pagination row in last place or, if its progress is showing, removes that last row and marks
     * it as hidden.
     */
    protected void updateLayout(FeedLayoutMode mode, boolean isVisible) {
        if (!isActive()) {
            return;
        }

        if (mode == FeedLayoutMode.FULL_SCREEN) {
            overlay.setVisibilityState(isVisible ? 2 : 0);
            setOverlay(overlay);
        } else {
            if (isVisible) {
                pagination.setVisibilityState(2);
                getOrCreateAdapter().updateLastItem(pagination);
            } else if (pagination.isProgressVisible()) {
                // The removal is tied to the progress check, so a pagination row that is showing a
                // failure state is left in place.
                getOrCreateAdapter().removeLastItem();
                pagination.setVisibilityState(0);
            }
        }
    }

    /**
     * Shows the failure or empty variant, state 1, with itemCount as its empty-state type, either
     * on the overlay or on the pagination row at the list end.
     */
    protected void updateLayoutWithCount(FeedLayoutMode mode, int itemCount) {
        if (!isActive()) {
            return;
        }

        if (mode == FeedLayoutMode.FULL_SCREEN) {
            overlay.setVisibilityState(1);
            overlay.setEmptyStateType(itemCount);
            setOverlay(overlay);
        } else {
            pagination.setVisibilityState(1);
            pagination.setEmptyStateType(itemCount);
            getOrCreateAdapter().updateLastItem(pagination);
        }
    }

    /**
     * Unlike updateLayout, this removes the pagination row whenever its state is non-zero,
     * including the failure state set by updateLayoutWithCount.
     */
    protected void hideLoading(FeedLayoutMode mode) {
        if (!isActive()) {
            return;
        }
        if (mode == FeedLayoutMode.FULL_SCREEN) {
            overlay.setVisibilityState(0);
            setOverlay(overlay);
        } else {
            if (pagination.getVisibilityState() != 0) {
                getOrCreateAdapter().removeLastItem();
                pagination.setVisibilityState(0);
            }
        }
    }

    @Override
    public void setupRecyclerView(RecyclerView layout) {
        super.setupRecyclerView(layout);
        // Change animations are turned off so that the in-place updates from updateItem and
        // updateLastItem rebind rows without a cross-fade. The cast assumes the RecyclerView still
        // uses a SimpleItemAnimator subclass.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) layout.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
    }

    @Override
    public void onDataFetchStarted() {
        if (!isActive()) {
            return;
        }
        isFetching = true;
        updateLayout(FeedLayoutMode.RV, true);
    }

    @Override
    public void onItemsCleared() {
        // The whole list is emptied. The count is read before clearing, so 12 rows
        // give notifyItemRangeRemoved(0, 12).
        if (isActive() && getOrCreateAdapter() != null && getOrCreateAdapter().getItems() != null) {
            int positionStart = getOrCreateAdapter().getItemCount();
            getOrCreateAdapter().getItems().clear();
            getOrCreateAdapter().notifyItemRangeRemoved(0, positionStart);
        }
    }

    @Override
    public void onDataFetchedFromNetwork() {
            if (!isActive()) {
                return;
            }
            hideLoading(FeedLayoutMode.RV);
            // After hideLoading this call usually finds the pagination row already hidden and does
            // nothing.
            updateLayout(FeedLayoutMode.RV, false);
            fetchFailed = false;
            if (refreshing) {
                getOrCreateAdapter().getItems().clear();
                getOrCreateAdapter().notifyDataSetChanged();
                setRefreshing(false);
            }
    }

    @Override
    public void onDataFetchedFromCache() {

    }

    @Override
    public void onItemsLoaded(final List<Keyed> feedData) {
        DebugLogger.info("test_user_page", "feeddata size = "+(feedData == null ? 0 : feedData.size()));
        if (!isActive()) {
            return;
        }
        isFetching  = false;
        final List items = adapter.getItems();

        if (!ListUtils.isNullOrEmpty(feedData)) {
            int lastIndex = items.size();
            items.addAll(feedData);
            adapter.notifyItemRangeInserted(lastIndex, feedData.size());
        }
    }

    @Override
    public void onItemChanged(final Keyed data) {
        if (!isActive()) {
            return;
        }
        getOrCreateAdapter().updateItem(data);
    }

    @Override
    public void onDataSelected(Shareable item) {
    }

    @Override
    public void onDataFetchFailed() {
        if (!isActive()) {
            return;
        }
        isFetching = false;
        fetchFailed = true;
        int count = navigator.hasMore() ? 1 : 0;
        updateLayout(FeedLayoutMode.RV, false);
        updateLayoutWithCount(FeedLayoutMode.RV, count);
    }

    /**
     * Returns navigator.canRetry(), or false once the navigator has been cleared.
     */
    public boolean isNavigatorAttached() {
        if (navigator == null) {
            return false;
        } else {
            return navigator.canRetry();
        }
    }

    public NitroOverlayData getOverlay() {
        return overlay;
    }

    /**
     * Replaces the overlay and notifies data binding under id 443.
     */
    public void setOverlay(NitroOverlayData overlay) {
        this.overlay = overlay;
        notifyPropertyChanged(443);
    }

    @Override
    public void onRefresh() {
        if (!isActive()) {
            return;
        }
        setRefreshing(true);
        feedProvider.provideData();
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * Notifies data binding under id 518 only when refreshing ends. Setting it to true sends no
     * notification.
     */
    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (!refreshing) {
            notifyPropertyChanged(518);
        }
    }

    @Override
    public void onPrimaryClick(HeaderData2 data) {
        if (!isActive()) {
            return;
        }
        if (data != null) {
            navigator.showMessage (data.getHeaderCount(), data.getHeaderSubtitle());
        }
    }

    @Override
    public void onSecondaryClick(HeaderData2 data) {
        if (!isActive()) {
            return;
        }

        if (data != null) {
            navigator.openSection(data.getHeaderTitle());
        }
    }

    @Override
    public void onItemClicked(RestaurantRatingItem item) {
        if (!isActive()) {
            return;
        }
        if (item == null) {
            return;
        }
        navigator.openTab(item.title);
    }

    @Override
    public void onRetryClicked(NitroOverlayData data) {
        if (!isActive()) {
            return;
        }
        List items = getOrCreateAdapter().getItems();
        if (!ListUtils.isNullOrEmpty(items) && data.getVisibilityState() != 1) {
            // count only real feed items, leaving out the header and the pagination placeholder
            int count = items.size();
            if (items.get(0) instanceof TypedDataHolder) {
                count--;
            }
            // The placeholder adjustment is applied inside the comparison only, so count itself
            // keeps the header-only correction.
            if ((items.get(items.size() - 1) instanceof PlaceholderFeedItem ? count - 1 : count) > 0) {
                feedProvider.loadMore();
            } else {
                feedProvider.provideData();
            }
        } else {
            feedProvider.provideData();
        }
    }

    @Override
    public void onRestaurantClicked(RestaurantSnippetData data) {
        if (!isActive()) {
            return;
        }
        DebugLogger.info("zfeed_viewmodel", "rest snippet clicked");
        if (data == null) {
            return;
        }
        navigator.openPage(data.getSnippetType(), data.getRestaurantName(), getSourceName(), getTrackingTag());
    }

    @Override
    public void onUserClicked(UserSnippetData data) {
        if (!isActive()) {
            return;
        }
        DebugLogger.info("zfeed_viewmodel", "user snippet clicked");
        if (data == null) {
            return;
        }
        navigator.openUrl(data.getUserId(), getSourceName(), getTrackingTag());
    }

    @Override
    public void onUserFollowChanged(UserSnippetData data, boolean alreadyInFav) {
        if (!isActive()) {
            return;
        }
        if (data == null) {
            return;
        }
        BaseProfileFeed.notifyStatus(data.getUserId(), alreadyInFav);
    }

    @Override
    public void onRestaurantWishlistChanged(RestaurantSnippetData data, boolean alreadyInFav) {
        if (!isActive()) {
            return;
        }
        if (data == null) {
            return;
        }
        BaseProfileFeed.notifyStatusCleared(data.getSnippetType(), alreadyInFav);
    }

    @Override
    public void onAddPhotoClicked(final ReviewFeedItem item) {
        AppUtils.runIfLoggedIn(new Runnable() {
            @Override
            public void run() {
                if (!isActive()) {
                    return;
                }

                DebugLogger.info("zfeed_viewmodel", "add photo clicked");
                if (item != null && item.getRestaurantSnippet() != null) {
                    navigator.openAddPhoto(item.getRestaurantSnippet());
                }
            }
        }, navigator);

    }

    @Override
    public void onRemovePhotoClicked(final ReviewFeedItem item) {
        if (!isActive()) {
            return;
        }
        DebugLogger.info("zfeed_viewmodel", "add review clicked");
        if (item == null || item.getRestaurantSnippet() == null) {
            return;
        }
        navigator.openAddReview(item.getRestaurantSnippet(), getSourceName(), getTrackingTag());
    }

    @Override
    public void onItemChangedWithFlag(int index, ListItem item, boolean liked) {
        if (!isActive()) {
            return;
        }
        DebugLogger.info("zfeed_viewmodel", "image like clicked");
        if (item instanceof PhotoFeedItem) {
            PhotoFeedItem container = ((PhotoFeedItem) item);
            ArrayList<Photo> photos = container.photos;
            if (photos != null && photos.size() > index) {
                BaseProfileFeed.notifyPhotoLike(photos.get(index), container.caption, liked);
            }
        } else if (item instanceof RestaurantReviewItem) {
            RestaurantReviewItem container = (RestaurantReviewItem) item;
            Review review = container.restaurant;
            if (review == null || ListUtils.isNullOrEmpty(review.getPhotoList()) || review.getPhotoList().size() <= index) {
                return;
            }
            BaseProfileFeed.notifyPhotoLike((Photo) review.getPhotoList().get(index), container.title, liked);
        } else if (item instanceof TypedFeedItem) {
            ReviewData data = ((TypedFeedItem) item).restaurantInfo;
            if (data==null || ListUtils.isNullOrEmpty(data.getPhotos()) || data.getPhotos().size() <= index) {
                return;
            }
            BaseProfileFeed.notifyPhotoLike((Photo) data.getPhotos().get(index), "", liked);
        }
    }

    @Override
    public void onItemChanged(int index, ListItem item) {
        if (!isActive()) {
            return;
        }
        DebugLogger.info("zfeed_viewmodel", "image clicked");
        if (navigator == null) {
            return;
        }

        if (item instanceof PhotoFeedItem) {
            ArrayList<Photo> photos = ((PhotoFeedItem) item).photos;
            if (photos == null) {
                return;
            }

            navigator.openPhotoGallery(AppUtils.extractPhotoIds(photos), index, photos.size(),
                    createExtras(item), getSourceName(), getTrackingTag());
        } else if (item instanceof RestaurantReviewItem) {
            Review review = ((RestaurantReviewItem) item).restaurant;
            if (review == null) {
                return;
            }

            if (ListUtils.isNullOrEmpty(review.getPhotoList())) {
                return;
            }

            navigator.openPhotoGallery(AppUtils.extractPhotoIds(review.getPhotoList()), index, review.getPhotoList().size(),
                    createExtras(item), getSourceName(), getTrackingTag());
        } else if (item instanceof MediaItem) {
            Menu2 menu = ((MediaItem) item).highlight;
            if (menu == null) {
                return;
            }

            navigator.openItemAt(AppUtils.extractCuisineNames(menu.getPages()), index);
        } else if (item instanceof ReviewItem) {
            Event event = ((ReviewItem) item).review;
            if (event == null) {
                return;
            }

            navigator.openItemAt(AppUtils.extractPhotoUrls(event.getPhotos()), index);
        } else if (item instanceof TypedFeedItem) {
            TypedFeedItem container = (TypedFeedItem) item;
            if (container.restaurantInfo == null) {
                return;
            }

            ReviewData data = container.restaurantInfo;
            // For TypedFeedItem the total comes from getNumPhotos, not from the size of the loaded
            // photo list, so the gallery can report more photos than it receives.
            navigator.openPhotoGallery(AppUtils.extractPhotoIds(data.getPhotos()), index, data.getNumPhotos(),
                    createExtras(item), getSourceName(), getTrackingTag());
        }
    }

    /**
     * Returns an empty Bundle for every item. Subclasses can override it to pass extras to the
     * photo gallery.
     */
    public Bundle createExtras(ListItem item) {
        return new Bundle();
    }

    @Override
    public void onLikeToggled(Keyed data, boolean liked) {
        if (!isActive()) {
            return;
        }
        DebugLogger.info("zfeed_viewmodel", "like clicked");
        if (data instanceof RestaurantReviewItem) {
            RestaurantReviewItem container = (RestaurantReviewItem) data;
            BaseProfileFeed.notifyRestaurantLike(container.restaurant, container.title, liked);
            if (liked) {
                ReviewTracker.getReviewTracker().onReviewDelete(getSourceName(), getTrackingTag());
            }
        } else if (data instanceof PhotoFeedItem) {
            PhotoFeedItem container = (PhotoFeedItem) data;
            if (ListUtils.isNullOrEmpty(container.photos)) {
                return;
            }
            BaseProfileFeed.notifyPhotoLike(container.photos.get(0), container.caption, liked);
        } else if (data instanceof TypedFeedItem) {
            ReviewData container = ((TypedFeedItem) data).restaurantInfo;
            if (container == null) {
                return;
            }
            BaseProfileFeed.notifyPhotoListLiked(container, liked);
        }
    }

    @Override
    public void onCommentClicked(Keyed data) {
        if (!isActive()) {
            return;
        }
        DebugLogger.info("zfeed_viewmodel", "comment clicked");
        if (data instanceof RestaurantReviewItem) {
            Review review = ((RestaurantReviewItem) data).restaurant;
            if (review == null) {
                return;
            }

            navigator.openReviews(review.getReviewIdNumber(), true,
                    getSourceName(), getTrackingTag(), review.getRestaurant().getId());
            ReviewTracker.getReviewTracker().onReviewAction(getSourceName(), getTrackingTag());
        } else if (data instanceof TypedFeedItem) {
            if (navigator != null && ((TypedFeedItem) data).restaurantInfo != null) {
                navigator.openRestaurantInfo(((TypedFeedItem) data).restaurantInfo);
            }
        } else if (data instanceof PhotoFeedItem) {
            PhotoFeedItem container = (PhotoFeedItem) data;
            if (ListUtils.isNullOrEmpty(container.photos)) {
                return;
            }
            ArrayList<Photo> photos = container.photos;
            navigator.openPhotoGallery(AppUtils.extractPhotoIds(photos), 0, photos.size(),
                    createExtras((ListItem) data), getSourceName(), getTrackingTag());
        }
    }

    @Override
    public void onShareClicked(Keyed data) {
        if (!isActive()) {
            return;
        }
        DebugLogger.info("zfeed_viewmodel", "share clicked");
        if (data instanceof FeedHeaderItem) {
            RestaurantSnippetData snippetData = ((FeedHeaderItem) data).getRestaurantSnippet();
            if (data instanceof RestaurantReviewItem) {
                Review review = ((RestaurantReviewItem) data).restaurant;
                navigator.shareReview(review, snippetData, getSourceName(), getTrackingTag());
                ReviewTracker.getReviewTracker().onCommentDeleted(getSourceName(), getTrackingTag());
            }
            if (data instanceof PhotoFeedItem) {
                ArrayList<Photo> photos = ((PhotoFeedItem) data).photos;
                if (ListUtils.isNullOrEmpty(photos)) {
                    return;
                }
                navigator.sharePhoto(photos.get(0), snippetData, getSourceName(), getTrackingTag());
            }
        } else if (data instanceof TypedFeedItem) {
            navigator.shareRestaurantInfo(((TypedFeedItem) data).restaurantInfo, ((TypedFeedItem) data).owner);
        }
    }

    @Override
    public void onMoreClicked(Keyed data) {
        if (!isActive()) {
            return;
        }
        DebugLogger.info("zfeed_viewmodel", "like comment clicked");
        if (navigator == null) {
            return;
        }

        if (data instanceof RestaurantReviewItem) {
            Review review = ((RestaurantReviewItem) data).restaurant;
            if (review == null) {
                return;
            }

            navigator.openReviews(review.getReviewIdNumber(), true,
                    getSourceName(), getTrackingTag(), review.getRestaurant().getId());
        } else if (data instanceof PhotoFeedItem) {
            ArrayList<Photo> photos = ((PhotoFeedItem) data).photos;
            if (ListUtils.isNullOrEmpty(photos)) {
                return;
            }

            navigator.openPhotoGallery(AppUtils.extractPhotoIds(photos), 0, photos.size(),
                    createExtras((ListItem) data), getSourceName(), getTrackingTag());
        } else if (data instanceof TypedFeedItem) {
            navigator.openRestaurantInfo(((TypedFeedItem) data).restaurantInfo);
        }
    }

    @Override
    public void onClick(@Nullable View v) {
        DebugLogger.info("zfeed_viewmodel", "button click clicked");
    }

    @Override
    public void onTabSelected(int index) {
        if (!isActive()) {
            return;
        }
        DebugLogger.info("zfeed_viewmodel", "user tag clicked");
        navigator.openUrl(index, getSourceName(), getTrackingTag());
    }

    @Override
    public void onReviewSelected(Keyed item) {
        if (!isActive()) {
            return;
        }
        DebugLogger.info("zfeed_viewmodel", "on others clicked clicked");
        if (item instanceof RestaurantReviewItem) {
            navigator.openCategory("review");
        }
        if (item instanceof PhotoFeedItem) {
            navigator.openCategory("photo");
        }
    }

    @Override
    public void onRestaurantSelected(@Nullable Review review) {
        if (!isActive()) {
            return;
        }
        DebugLogger.info("zfeed_viewmodel", "review snippet clicked");
        if (review == null) {
            return;
        }
        navigator.openReviews(review.getReviewIdNumber(), false, getSourceName(),
                getTrackingTag(), review.getRestaurant().getId());
    }

    @Override
    public void onItemSelected(TypedFeedItem item) {
        if (!isActive()) {
            return;
        }
        if (item != null) {
            DebugLogger.info("zfeed_viewmodel", "subzone expert clicked");
            navigator.openRestaurantInfo(item.restaurantInfo);
        }
    }

    @Override
    public void onItemDeleted(TypedFeedItem item) {
        if (!isActive()) {
            return;
        }
        if (item != null) {
            DebugLogger.info("zfeed_viewmodel", "subzone expert clicked");
            navigator.openRestaurantOwner(item.restaurantInfo, item.owner);
        }
    }

    /**
     * The source name and tracking tag are passed with navigator and ReviewTracker calls.
     * Subclasses can override them to label their own feed.
     */
    protected String getSourceName() {
        return "feed";
    }

    protected String getTrackingTag() {
        return "";
    }

    /**
     * Returns this object, which is already registered as a SwipeRefreshLayout.OnRefreshListener.
     */
    public SwipeRefreshLayout.OnRefreshListener getRefreshListener() {
        return this;
    }

    public boolean isActive() {
        return !isDestroyed && navigator != null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isDestroyed = true;
        feedProvider.unregister();
        navigator = null;
    }

    /**
     * FULL_SCREEN drives the overlay that covers the list, and RV drives the pagination row inside
     * the list.
     */
    public enum FeedLayoutMode {
        FULL_SCREEN, RV
    }

    /**
     * Implemented by the hosting screen. Because it extends LoginCallback, it is also what
     * runIfLoggedIn receives.
     */
    public interface ProfileFeedNavigator extends ProfileActionItemViewModel.ActionClickListener,
            ItemChoiceListener, LoginCallback {
        boolean canRetry();

        RecyclerView.LayoutManager getLayoutManager();

        void openUrl(int user_id, String sourceName, String trackingTag);

        void openTab(String tabString);

        void openPage(int snippetType, String restaurantId, String sourceName, String trackingTag);

        /**
         * Every call in this class passes a review id number as the first argument and the
         * review's restaurant id as resid.
         */
        void openReviews(int restaurantId, boolean openDraft, String sourceName, String trackingTag, int resid);

        void openRestaurantChooser(final ChooseRestaurantActivity.Target2 request);

        void openAddPhoto(RestaurantSnippetData snippetData);

        void openAddReview(RestaurantSnippetData snippetData, String sourceName, String trackingTag);

        void openRestaurantInfo(ReviewData data);

        void shareRestaurantInfo(ReviewData data, User2 owner);

        void openRestaurantOwner(ReviewData restaurantInfo, User2 owner);

        void sharePhoto(Photo photo, RestaurantSnippetData snippetData, String sourceName, String trackingTag);

        void shareReview(Review review, RestaurantSnippetData snippetData, String sourceName, String trackingTag);

        void openPhotoGallery(ArrayList<String> photoUrls, int index, int total, Bundle extras, String sourceName, String trackingTag);

        void openItemAt(String[] cuisineList, int position);

        void openCategory(String category);

        /**
         * Used only by onDataFetchFailed to pick the empty-state type. Scroll loading checks
         * feedProvider.hasMore() instead.
         */
        boolean hasMore();

        void openSection(String title);

        void showMessage(int itemCount, String message);
    }
}
