/*
 * Loads a user's been-there restaurants page by page from the user details service and keeps both
 * the latest page and every page received. createInstance replaces a static instance that
 * getInstance later returns, and getInstance throws when none was created. The first fetch goes
 * through provideData and reports to the ListListener passed in. loadMore sets isLoadingMore,
 * stores the new offset in the shared bundle and reports start, success and failure to registered
 * RepositoryListeners instead. The total count from a non-load-more response bounds how far
 * callers page.
 */
package com.application.zomato.user.beenThere.repository;

import android.os.Bundle;

import com.application.zomato.model.UserProfile;
import com.application.zomato.newRestaurant.items.RestaurantItem;
import com.application.zomato.user.beenThere.item.BeenThereItem;
import com.application.zomato.user.network.UserDetailsService;
import com.zomato.commons.common.RepositoryNotInitializedException;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ListUtils;
import com.zomato.ui.android.mvvm.viewmodel.BaseListViewModel;
import com.zomato.zdatakit.model.RestaurantSnippet;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeenThereRepository extends BaseListViewModel<BaseListViewModel.ListListener> {

    /**
     * Holds the most recent createInstance result; each call replaces it.
     */
    private static BeenThereRepository instance;
    Restaurant2 restaurant;
    /**
     * allItems grows with every non-empty page while pageItems is replaced by each response; see
     * appendItems.
     */
    private List<RestaurantSnippet> allItems = new ArrayList<>(1), pageItems = new ArrayList<>(1);
    /**
     * True from loadMore until its response or failure arrives; while set, a success is sent to
     * the RepositoryListeners instead of the ListListener.
     */
    private boolean isLoadingMore;
    /**
     * Set only by responses that arrive while isLoadingMore is false, from the response's count of
     * been-there entries.
     */
    private int totalCount;
    private ArrayList<RepositoryListener> listeners;

    public BeenThereRepository(Bundle bundle, ListListener listener) {
        super("", listener, bundle);
    }

    public static BeenThereRepository createInstance(Bundle bundle, ListListener listener) {
        instance = new BeenThereRepository(bundle, listener);
        return instance;
    }

    public static BeenThereRepository getInstance() throws RepositoryNotInitializedException {
        if (instance == null) {
            throw new RepositoryNotInitializedException();
        }
        return instance;
    }

    @Override
    protected void fetchFromCache(String url, Map<String, String> queryParams) {

    }

    @Override
    public void provideData() {
        // Listeners learn that a fetch started before any request is made; fetchFromCache does
        // nothing here, so the network call supplies all data.
        listener.onDataFetchStarted();
        fetchFromCache(url, new HashMap<String, String>(1));
        fetchFromNetwork(url, new HashMap<String, String>(1));
    }

    @Override
    protected void fetchFromNetwork(String url, Map<String, String> queryParams) {
        UserDetailsService userDetailsService = RetrofitProvider.createService(UserDetailsService.class);
        // Requests ten entries at the offset stored in the bundle, or 0 when none was stored yet;
        // user_id and browser_id also come from the bundle, and a missing int key reads as 0.
        userDetailsService.getUserDetails(bundle.getInt("user_id"), bundle.getInt("browser_id"),
                "beenthere", bundle.getInt("offset", 0), 10, NetworkUtils.getLocaleParamsMap()).enqueue(new LoggingCallback<UserProfile>() {
            @Override
            public void onResponseImpl(Call<UserProfile> call, Response<UserProfile> response) {
                if(response.isSuccessful() && response.body() != null) {
                    UserProfile profile = response.body();
                    // A response without a been-there list is ignored and notifies no listener.
                    if(profile != null && profile.getBeenThere() != null) {
                        appendItems(profile.getBeenThere());
                        // Load-more results go to the RepositoryListeners; any other result
                        // updates the total and goes to the ListListener.
                        if(isLoadingMore) {
                            notifyListeners(2);
                            isLoadingMore = false;
                        }  else {
                            totalCount = profile.getNoOfBeenThere();
                            listener.onDataFetchedFromNetwork();
                        }
                    }
                }
            }

            @Override
            public void onFailureImpl(Call<UserProfile> call, Throwable t) {
                // A failed load-more also tells the RepositoryListeners, and every failure, of
                // either kind, reaches the ListListener.
                if(isLoadingMore) {
                    isLoadingMore = false;
                    notifyListeners(3);
                }
                listener.onDataFetchFailed();
            }
        });
    }

    /**
     * pageItems keeps only the latest page, even an empty one, while allItems accumulates every
     * page. An empty page leaves allItems unchanged.
     */
    private void appendItems(List<RestaurantSnippet> beenThere) {
        pageItems = beenThere;
        if(!ListUtils.isNullOrEmpty(beenThere)) {
            allItems.addAll(beenThere);
        }
    }

    // States: 1 load started, 2 load succeeded, 3 load failed
    private void notifyListeners(int state) {
        // With no listener registered nothing happens; null entries are skipped, and any state
        // other than 1, 2 or 3 is ignored.
        if(ListUtils.isNullOrEmpty(listeners)) {
            return;
        }

        switch (state) {
            case 1:
                for(RepositoryListener listener : listeners) {
                    if(listener != null) {
                        listener.onLoadStarted();
                    }
                }
                break;

            case 2:
                for(RepositoryListener listener : listeners) {
                    if(listener != null) {
                        listener.onLoadSucceeded();
                    }
                }
                break;

            case 3:
                for(RepositoryListener listener : listeners) {
                    if(listener != null) {
                        listener.onLoadFailed();
                    }
                }
                break;
        }
    }

    public List<RestaurantSnippet> getPageItems() {
        return pageItems;
    }

    public List<RestaurantSnippet> getAllItems() {
        return allItems;
    }

    /**
     * Wraps only the latest page, so a caller that appends the result to its list adds each page
     * once; after an empty page the result is empty.
     */
    public ArrayList<BeenThereItem> toBeenThereItems() {
        List<RestaurantSnippet> items = getPageItems();
        ArrayList<BeenThereItem> list = new ArrayList<>(1);
        for(RestaurantSnippet resp : items) {
            list.add(new RestaurantItem(resp));
        }
        return list;
    }

    /**
     * The offset stays in the bundle after this call, so later fetches, including a retried
     * provideData, request the same offset. Listeners are told the load started before the request
     * goes out.
     */
    public void loadMore(int offset) {
        isLoadingMore = true;
        bundle.putInt("offset", offset);
        notifyListeners(1);
        fetchFromNetwork(url, new HashMap<String, String>(1));
    }

    public void setRestaurant(Restaurant2 restaurant) {
        this.restaurant = restaurant;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Empty means that no page so far has held any entry.
     */
    public boolean isEmpty() {
        return ListUtils.isNullOrEmpty(allItems);
    }

    /**
     * Updates only the first snippet in allItems with that id; the snippets of the latest page are
     * the same objects in pageItems, since both lists take them from the same response list.
     */
    public void setItemWishlist(int restaurantId, boolean isWishlisted) {
        if(!ListUtils.isNullOrEmpty(getAllItems())) {
            for(RestaurantSnippet res : getAllItems()) {
                if(res.getId() == restaurantId) {
                    res.setWishlisted(isWishlisted);
                    break;
                }
            }
        }
    }

    /**
     * The list is created on first use; a listener added twice is notified twice, and
     * removeListener drops one occurrence.
     */
    public void addListener(RepositoryListener listener) {
        if(listeners == null) {
            listeners = new ArrayList<>(1);
        }
        listeners.add(listener);
    }

    public void removeListener(RepositoryListener listener) {
        if(!ListUtils.isNullOrEmpty(listeners)) {
            listeners.remove(listener);
        }
    }

    public interface RepositoryListener {
        void onLoadStarted();
        void onLoadSucceeded();
        void onLoadFailed();
    }
}
