/*
 * Keeps the signed-in user's bookmarks in memory and loads them from the server in pages of
 * PAGE_SIZE rows, with the selected filters added as query parameters. provideData starts again
 * from offset 0 and reports through ListListener; loadMore appends a further page and reports
 * through ResultCallback2. Both send their request through fetch, which stores it in pending; each
 * answer is acted on only if its call is still pending, so only the latest request counts. Search
 * runs over the rows already loaded and posts its result to the main thread, where
 * searchGeneration drops any result that is out of date. Bookmark events from UploadManager3
 * trigger a reload, and destroy undoes the registration.
 */
package com.application.zomato.user.bookmarks;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.application.zomato.model.UserProfile;
import com.application.zomato.newRestaurant.items.RestaurantItem;
import com.application.zomato.settings2.AppPreferences;
import com.application.zomato.upload.UploadManager3;
import com.application.zomato.user.beenThere.item.BeenThereItem;
import com.application.zomato.user.beenThere.item.BeenThereRestaurantItem;
import com.application.zomato.user.network.UserDetailsService;
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.ui.android.mvvm.viewmodel.BaseListViewModel;
import com.zomato.zdatakit.interfaces2.EventListener;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in user's bookmarks (their wishlist: userdetails.json, type "wishlist"), a page at a
 * time and narrowed by the filter sheet's choices, with a search by name over them: the data behind
 * BookmarksViewModel. A bookmark added or removed elsewhere (UploadManager3 events 600/601) loads
 * the list again.
 */
public class WishlistViewModel implements EventListener {

    /** The steps of loading the next page. */
    public interface ResultCallback2 {
        void onReset();

        void onDataFetched();

        void onDataFailed();
    }

    /** The steps of a search. */
    public interface PaginationListener {
        void onSearchStarted();

        void onResultsReplaced();

        void onResultsAppended();

        void onSearchFailed();
    }

    /** A bookmark was added or removed (the list is already reloaded). */
    public interface ItemChangeListener {
        void onItemAdded();

        void onItemRemoved();
    }

    /**
     * Rows asked for per request; also the step between offsets when loading more.
     */
    private static final int PAGE_SIZE = 10;

    private final BaseListViewModel.ListListener dataFetchListener;
    private final PaginationListener paginationListener;
    private final List<ResultCallback2> callbacks = new ArrayList<>();
    private ItemChangeListener itemListener;
    private final UserDetailsService service = RetrofitProvider.createService(UserDetailsService.class);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final ArrayList<BeenThereItem> wishlistItems = new ArrayList<>();
    /**
     * Holds only the rows of the latest page and is replaced on each load, unlike wishlistItems,
     * which keeps them all.
     */
    private ArrayList<BeenThereItem> newWishlistItems = new ArrayList<>();
    private final ArrayList<BeenThereItem> searchResults = new ArrayList<>();
    private ArrayList<BeenThereItem> newSearchResults = new ArrayList<>();
    private FilterData filterData;
    private String query = "";
    private int totalCount;
    /**
     * loading covers the first page and loadingMore covers a further page. While either is true,
     * loadMore does nothing.
     */
    private boolean loading;
    private boolean loadingMore;
    /**
     * Stays false until a first page arrives, so loadMore can't run before provideData has.
     */
    private boolean hasMore;
    /**
     * Raised by every search and cancelSearch. A posted search result is applied only if the
     * number hasn't changed since that search began.
     */
    private int searchGeneration;
    /**
     * The request in flight, shared by both loaders. Starting a new fetch replaces it, and answers
     * for earlier calls are then ignored.
     */
    private Call<UserProfile> pending;

    public static WishlistViewModel getInstance(BaseListViewModel.ListListener dataFetchListener,
                                                PaginationListener paginationListener) {
        return new WishlistViewModel(dataFetchListener, paginationListener);
    }

    private WishlistViewModel(BaseListViewModel.ListListener dataFetchListener, PaginationListener paginationListener) {
        this.dataFetchListener = dataFetchListener;
        this.paginationListener = paginationListener;
        // The listener is registered as soon as the object is built, and only destroy removes it
        // again.
        UploadManager3.addListener(this);
    }

    public void addCallback(ResultCallback2 callback) {
        callbacks.add(callback);
    }

    public void setItemListener(ItemChangeListener itemListener) {
        this.itemListener = itemListener;
    }

    /** Loads the first page again. */
    public void provideData() {
        // Cancels the earlier call. If it still answers or fails, the call != pending checks
        // ignore it, because fetch has already replaced pending.
        if (pending != null) {
            pending.cancel();
        }
        // a page being loaded more is dropped: its loader row and fetching state end here
        if (loadingMore) {
            for (ResultCallback2 callback : callbacks) {
                callback.onDataFailed();
            }
        }
        loadingMore = false;
        loading = true;
        dataFetchListener.onDataFetchStarted();
        fetch(0, new Callback<UserProfile>() {
            @Override
            public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
                // Ignores an answer for a call that a newer request has replaced.
                if (call != pending) {
                    return;
                }
                loading = false;
                UserProfile body = response.body();
                if (!response.isSuccessful() || body == null) {
                    dataFetchListener.onDataFetchFailed();
                    return;
                }
                // A first page replaces the whole list rather than adding to it.
                wishlistItems.clear();
                newWishlistItems = toItems(body.getWishlist());
                wishlistItems.addAll(newWishlistItems);
                totalCount = body.getNoOfWishlists();
                // Filters are rebuilt only when the server sends them; otherwise the earlier
                // filterData and its selections stay.
                if (body.getAvailableFilters() != null) {
                    filterData = new FilterData(body.getAvailableFilters().getCategories());
                }
                // With totalCount 25: after the first page, 10 < 25 so hasMore is true; after the
                // third, 25 < 25 is false. An empty page also stops paging, even if the total says
                // more.
                hasMore = wishlistItems.size() < totalCount && !newWishlistItems.isEmpty();
                dataFetchListener.onDataFetchedFromNetwork();
            }

            @Override
            public void onFailure(Call<UserProfile> call, Throwable t) {
                if (call != pending) {
                    return;
                }
                loading = false;
                dataFetchListener.onDataFetchFailed();
            }
        });
    }

    /** Loads the page from offset (the rows already shown), when there is one. */
    public void loadMore(int offset) {
        // Only one request at a time, and none once the last page has come.
        if (loading || loadingMore || !hasMore) {
            return;
        }
        loadingMore = true;
        for (ResultCallback2 callback : callbacks) {
            // Each callback hears that a page load has begun before the request is sent.
            callback.onReset();
        }
        fetch(offset, new Callback<UserProfile>() {
            @Override
            public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
                if (call != pending) {
                    return;
                }
                loadingMore = false;
                UserProfile body = response.body();
                if (!response.isSuccessful() || body == null) {
                    for (ResultCallback2 callback : callbacks) {
                        callback.onDataFailed();
                    }
                    return;
                }
                // The rows are added after those already loaded; totalCount keeps the value from
                // the first page.
                newWishlistItems = toItems(body.getWishlist());
                wishlistItems.addAll(newWishlistItems);
                hasMore = wishlistItems.size() < totalCount && !newWishlistItems.isEmpty();
                for (ResultCallback2 callback : callbacks) {
                    callback.onDataFetched();
                }
            }

            @Override
            public void onFailure(Call<UserProfile> call, Throwable t) {
                if (call != pending) {
                    return;
                }
                loadingMore = false;
                for (ResultCallback2 callback : callbacks) {
                    callback.onDataFailed();
                }
            }
        });
    }

    private void fetch(int start, Callback<UserProfile> callback) {
        // The locale parameters go into a new map, so filter entries are added to this request
        // only.
        Map<String, String> params = new HashMap<>(NetworkUtils.getLocaleParamsMap());
        if (isFilterApplied()) {
            params.putAll(filterData.getSelectedMap());
        }
        int uid = AppPreferences.getUid();
        // The signed-in user's id is passed twice, as the user whose bookmarks are listed and as
        // the viewer. start is the row offset and PAGE_SIZE the count.
        pending = service.getUserDetails(uid, uid, "wishlist", start, PAGE_SIZE, params);
        pending.enqueue(callback);
    }

    /**
     * Turns the network restaurants into rows built on zdatakit.restaurantModals.Restaurant2. A
     * null list gives an empty page, which also ends paging.
     */
    private static ArrayList<BeenThereItem> toItems(List<com.zomato.zdatakit.restaurant.Restaurant2> restaurants) {
        ArrayList<BeenThereItem> items = new ArrayList<>();
        if (restaurants == null) {
            return items;
        }
        for (com.zomato.zdatakit.restaurant.Restaurant2 r : restaurants) {
            Restaurant2 restaurant = new Restaurant2();
            restaurant.setId(r.getId());
            restaurant.setName(r.getName());
            restaurant.setCuisines(r.getCuisines());
            restaurant.setAddress(r.getAddress());
            restaurant.setLocalityVerbose(r.getLocality());
            restaurant.setThumbimage(r.getThumb());
            // Every row here is a bookmark, so its wishlist flag is set to true.
            restaurant.setWishlistFlag(true);
            // The second argument is the row's index within this page.
            items.add(new RestaurantItem(restaurant, items.size()));
        }
        return items;
    }

    /**
     * Searches the loaded bookmarks by name: from offset 0 the results replace the earlier ones,
     * else (append) they are added to them.
     */
    public void search(String query, int offset, boolean append) {
        // A null query becomes "". Since every string contains "", an empty query matches every
        // named row.
        this.query = query == null ? "" : query.trim();
        // Pre-increment gives this search a number that no earlier search or cancel has used.
        final int generation = ++searchGeneration;
        paginationListener.onSearchStarted();
        final ArrayList<BeenThereItem> matches = new ArrayList<>();
        // Locale.ROOT keeps the case folding the same whatever the device's language.
        String needle = this.query.toLowerCase(Locale.ROOT);
        for (BeenThereItem item : wishlistItems) {
            if (item instanceof RestaurantItem) {
                String name = ((RestaurantItem) item).getRestaurant().getName();
                if (name != null && name.toLowerCase(Locale.ROOT).contains(needle)) {
                    matches.add(item);
                }
            }
        }
        // With 12 matches and offset 10, the page is rows 10 and 11. With offset 15, min clamps
        // the start to 12 and the page is empty. The sublist is copied in run, before it reaches
        // the result lists.
        final List<BeenThereItem> page = matches.subList(Math.min(offset, matches.size()), matches.size());
        // Offset 0 always replaces, even when append is true.
        final boolean replace = !append || offset == 0;
        // Answered on the next turn of the main loop, as a search from the network would be; a
        // search started or cancelled meanwhile drops it.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (generation != searchGeneration) {
                    return;
                }
                newSearchResults = new ArrayList<>(page);
                if (replace) {
                    searchResults.clear();
                }
                // On replace the results become just this page; on append the page goes after the
                // earlier results.
                searchResults.addAll(newSearchResults);
                if (replace) {
                    paginationListener.onResultsReplaced();
                } else {
                    paginationListener.onResultsAppended();
                }
            }
        });
    }

    public void cancelSearch() {
        // Bumping the number drops any search result already posted but not yet run.
        searchGeneration++;
        searchResults.clear();
        newSearchResults = new ArrayList<>();
    }

    @Override
    public void onEvent(int eventType, int notifyId, int id, Object data, int status, boolean success, String error) {
        // Only successful events 600 (added) and 601 (removed) are handled.
        if (!success || (eventType != 600 && eventType != 601)) {
            return;
        }
        final boolean added = eventType == 600;
        // This only starts the reload. The item listener is told at once, and the new rows arrive
        // later through ListListener.
        provideData();
        if (itemListener != null) {
            if (added) {
                itemListener.onItemAdded();
            } else {
                itemListener.onItemRemoved();
            }
        }
    }

    @Override
    public void onEvent(int eventType, int id, String message, Object data) {
    }

    public void destroy() {
        UploadManager3.removeListener(this);
        if (pending != null) {
            pending.cancel();
        }
        // Also drops any posted search result, so nothing reaches the listeners after destroy.
        cancelSearch();
        callbacks.clear();
        itemListener = null;
    }

    public ArrayList<BeenThereItem> getWishlistItems() {
        // The live list is returned, so callers see later loads in it.
        return wishlistItems;
    }

    public ArrayList<BeenThereItem> getNewWishlistItems() {
        return newWishlistItems;
    }

    public ArrayList<BeenThereItem> getSearchResults() {
        return searchResults;
    }

    public ArrayList<BeenThereItem> getNewSearchResults() {
        return newSearchResults;
    }

    public int getSearchCount() {
        return searchResults.size();
    }

    public String getQuery() {
        return query;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public boolean isWishlistEmpty() {
        return wishlistItems.isEmpty();
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public FilterData getFilterData() {
        return filterData;
    }

    public void setFilterData(FilterData filterData) {
        this.filterData = filterData;
    }

    public boolean isFilterApplied() {
        // Null before a first page brings filters, so the first request carries no filter
        // parameters.
        return filterData != null && filterData.isAnyFilterApplied();
    }

    /** One row that says why the list is empty (the page header row). */
    public ArrayList<BeenThereItem> getPlaceholderItems(String message) {
        ArrayList<BeenThereItem> items = new ArrayList<>();
        // An empty message gives an empty list rather than a blank row.
        if (!TextUtils.isEmpty(message)) {
            items.add(new BeenThereRestaurantItem(message));
        }
        return items;
    }
}
