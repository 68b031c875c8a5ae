/*
 * Drives a bookmarks list screen. It holds a BeenThereAdapter and a WishlistViewModel data
 * manager, turns the data manager's callbacks into adapter updates and bindable flags, and passes
 * taps, filter clicks and resets to a BookmarksCallback. A text watcher switches between search
 * mode and the plain list. Scrolling near the end asks for the next page of whichever list is
 * showing. The isSearching flag, read by every listener, decides whether data-manager updates
 * reach the adapter or are left alone.
 */
package com.application.zomato.user.bookmarks;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.user.beenThere.adapter.BeenThereAdapter;
import com.application.zomato.user.beenThere.item.BeenThereItem;
import com.library.zomato.ordering.nitro.tabbed.filter.data.FilterData;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.mvvm.viewmodel.BaseListViewModel;
import com.zomato.ui.android.mvvm.view.ItemAdapter;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel2;
import com.zomato.ui.android.nitro.editText.ZEditTextFinal;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

import java.util.ArrayList;

public class BookmarksViewModel extends BaseViewModel2 {

    /**
     * True while a page fetch runs; the scroll listener will not ask for another page while it is
     * set.
     */
    private boolean isFetching = false;
    private boolean isEmptyStateVisible = false;
    private boolean isLoadMoreShown = false;
    private boolean isSearching = false;
    /**
     * Set to 1 on fetch or search failures and to 2 when a list or search comes back empty.
     */
    private int emptyType = 2;
    private boolean isLoading = false;
    private boolean isRefreshing = false;
    private boolean isLoadingFirstPage =false;

    /**
     * Cleared in onDestroy after its final onReset call.
     */
    private BookmarksCallback listener;
    private BeenThereAdapter adapter;
    /**
     * Obtained through WishlistViewModel.getInstance and nulled in onDestroy, so nothing here
     * should touch it after that.
     */
    private WishlistViewModel dataManager;

    @Override
    public RecyclerView.Adapter getAdapter() {
        return getBookmarkAdapter();
    }

    /**
     * The data manager is wired before the adapter exists, but its listeners read the adapter only
     * when they fire. So the adapter must be built before provideData, whose fetch callbacks clear
     * and fill it.
     */
    BookmarksViewModel(BookmarksCallback listener) {
        this.listener = listener;
        setupDataManager(createDataFetchListener());
        setupAdapter();
        // Offline, no request is made and only the first-page flag is raised; the retry listener
        // asks again later.
        if(NetworkUtils.isNetworkConnectedGlobal()) {
            dataManager.provideData();
        }else{
            setLoadingFirstPage(true);
        }
    }

    /**
     * Pushes the data manager's current wishlist items through updateList's empty-list rules.
     */
    private void showCachedData() {
        updateList(dataManager.getWishlistItems());
    }

    private void setupAdapter() {
        // A tap passes only the restaurant id up to the callback.
        adapter = new BeenThereAdapter(new BeenThereAdapter.ItemClickListener() {
            @Override
            public void onItemClick(Restaurant2 model, int pos) {
                notifyItemSelected(model.getId(), pos);
            }
        });
        adapter.setFilterListener(createAdapterListener());
    }

    private BeenThereAdapter.FilterListener createAdapterListener() {
        return new BeenThereAdapter.FilterListener() {
            @Override
            public void onClick() {
                if (listener != null) {
                    listener.onFilterApplied(dataManager.getFilterData());
                }
            }
        };
    }

    /**
     * Same action as the adapter's filter click: hands the current filter data to the callback.
     */
    public void onBookmarksRequested() {
        if (listener != null) {
            listener.onFilterApplied(dataManager.getFilterData());
        }
    }


    public boolean isLoading() {
        return isLoading;
    }

    /**
     * Notifies two bound property ids, so every binding that reads this flag refreshes.
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
        notifyPropertyChanged(400);
        notifyPropertyChanged(588);
    }

    /** No bookmarks (isLoading is set when a load finds none): the search and filter bar gives way. */
    public boolean isEmpty() {
        return isLoading;
    }


    public boolean isEmptyStateVisible() {
        return isEmptyStateVisible;
    }

    /**
     * A non-empty list replaces the adapter data. An empty or null list switches to the empty
     * state only when no fetch is running and hasCachedData is true; otherwise the adapter keeps
     * what it shows.
     */
    private void updateList(ArrayList<BeenThereItem> items) {
        if (!ListUtils.isNullOrEmpty(items)) {
            adapter.setData(items);
        } else if (!isFetching() && hasCachedData()) {
            setEmptyType(2);
            setLoading(true);
        }
    }

    public boolean isFetching(){
        return isFetching;
    }

    private void setLoadingState(boolean fetchStarted, boolean emptyStateVisible) {
        setFetching(fetchStarted);
        setEmptyStateVisible(emptyStateVisible);
    }

    /**
     * Builds a new header model on each call, titled from the Bookmarks string.
     */
    public NitroPageHeaderViewModel getHeader() {
        return new NitroPageHeaderViewModel(ResourceUtils.getString(R.string.Bookmarks), "", "");
    }

    /**
     * Returns true when the data manager reports an empty wishlist; fetch failures and updateList
     * use it to pick the empty state.
     */
    private boolean hasCachedData() {
        return dataManager.isWishlistEmpty();
    }

    public void setEmptyStateVisible(boolean visible) {
        isEmptyStateVisible = visible;
        notifyPropertyChanged(629);
        notifyPropertyChanged(395);
    }

    /**
     * Order: destroy the data manager, drop it, send the callback its last onReset, drop the
     * callback, then let the base class finish.
     */
    @Override
    public void onDestroy() {
        dataManager.destroy();
        dataManager = null;
        listener.onReset();
        listener = null;
        super.onDestroy();
    }

    public int getEmptyType() {
        return emptyType;
    }

    public void setEmptyType(int emptyType) {
        this.emptyType = emptyType;
        notifyPropertyChanged(403);
    }

    private void notifyItemSelected(int resId, int position) {
        listener.onItemSelected(resId);
    }

    public boolean isLoadingFirstPage(){
        return isLoadingFirstPage;
    }

    public void setLoadingFirstPage(boolean isLoadingFirstPage){
        this.isLoadingFirstPage = isLoadingFirstPage;
        notifyPropertyChanged(404);
    }

    /** The no-content view, with its retry, while the first page could not be asked for (offline). */
    public boolean isNoContentViewVisible() {
        return isLoadingFirstPage;
    }

    /**
     * Registered with addCallback for paging. onReset shows the footer and marks fetching;
     * onDataFetched hides it and appends only the newly fetched items; onDataFailed hides it and
     * clears fetching.
     */
    private WishlistViewModel.ResultCallback2 createLoadMoreListener() {

        return new WishlistViewModel.ResultCallback2() {
            @Override
            public void onReset() {
                if (adapter != null) {
                    adapter.showLoadMore(2);
                }
                setFetching(true);
            }

            @Override
            public void onDataFetched() {
                if (adapter != null) {
                    adapter.hideLoadeMore(2);
                    ArrayList<BeenThereItem> items = dataManager.getNewWishlistItems();
                    if (!ListUtils.isNullOrEmpty(items)) {
                        adapter.addDataList(items);
                    }
                    setFetching(false);
                }
            }

            @Override
            public void onDataFailed() {
                if (adapter != null) {
                    adapter.hideLoadeMore(2);
                }
                setFetching(false);
            }
        };
    }

    /**
     * The load-more flag follows fetching only while the data manager is not loading more, e.g.
     * fetching true and isLoadingMore true gives false.
     */
    public void setFetching(boolean fetching) {
        this.isFetching = fetching;
        setLoadMoreShown(fetching && !dataManager.isLoadingMore());
    }

    public boolean isLoadMoreShown() {
        return isLoadMoreShown;
    }

    public void setLoadMoreShown(boolean loadMoreShown) {
        isLoadMoreShown = loadMoreShown;
        notifyPropertyChanged(630);
    }

    public ItemAdapter getBookmarkAdapter() {
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager(Context context) {

        return new LinearLayoutManager(context);
    }

    @Override
    public RecyclerView.OnScrollListener getScrollListenerForLoadMore() {
        // Asks for the next page once the last visible row is within three rows of the end, and
        // only while online and not already fetching.
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                int itemsLoaded = mLayoutManager.getItemCount();
                int threshold = 3;

                // Clamps the count so the comparisons below never see a negative value.
                if (itemsLoaded < 0) {
                    itemsLoaded = 0;
                }
                int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
                if (NetworkUtils.isNetworkConnectedGlobal()) {
                    // Example: 20 rows loaded, last visible position 17, threshold 3: 20 <= 20
                    // holds, so loadMore(20) runs if the total count is above 20. The loaded count
                    // is the offset of the next page.
                    if (!isFetching() && itemsLoaded <= lastVisibleItemPosition + threshold && itemsLoaded < dataManager.getTotalCount() && !isSearching) {
                        dataManager.loadMore(itemsLoaded);
                    } else if (!isFetching() && itemsLoaded <= lastVisibleItemPosition + threshold && itemsLoaded < dataManager.getSearchCount() && isSearching && !dataManager.isLoading()) {
                        dataManager.search(dataManager.getQuery(), itemsLoaded, true);
                        // The footer is added only when the last row is not already of type 2, so
                        // a second scroll cannot add it twice.
                        if (adapter.getItemCount() > 0 && ((BeenThereItem) adapter.getItems().get(adapter.getItemCount() - 1)).getType() != 2 && isSearching) {
                            adapter.showLoadMore(2);
                        }
                    }
                }
            }
        };
    }

    /**
     * Registers three listeners on the shared data manager: list fetch, search pagination and
     * load-more, plus an item-change listener.
     */
    private void setupDataManager(BaseListViewModel.ListListener dataFetchListener) {
        dataManager = WishlistViewModel.getInstance(dataFetchListener, createDataListener());
        dataManager.addCallback(createLoadMoreListener());
        dataManager.setItemListener(createDataChangeListener());
    }

    private BaseListViewModel.ListListener createDataFetchListener() {
        return new BaseListViewModel.ListListener() {
            @Override
            public void onDataFetchStarted() {
                // Each fetch starts from an empty adapter, marks fetching, hides the empty state
                // and lowers the offline first-page flag.
                adapter.clearData();
                setLoadingState(true, false);
                setLoadingFirstPage(false);
            }

            @Override
            public void onDataFetchedFromNetwork() {
                setLoadingState(false, false);
                // With a total of 0, an applied filter shows the no-result placeholder row;
                // without one, the empty flag is raised. Any other total shows the wishlist items.
                if (dataManager.getTotalCount() == 0) {
                    if (hasNoData()) {
                        showNoResults();
                    } else {
                        setLoading(true);
                    }
                } else {
                    showCachedData();
                }
            }

            @Override
            public void onDataFetchFailed() {
                // When the wishlist is empty the error state is shown; otherwise the items already
                // held stay on screen.
                setEmptyType(1);
                if (hasCachedData()) {
                    setLoadingState(false, true);
                } else {
                    showCachedData();
                }
            }

            @Override
            public void onDataFetchedFromCache() {
                // Not Implemented
            }
        };
    }

    /**
     * Replaces the content with placeholder items built from the filter no-result string.
     */
    private void showNoResults() {
        adapter.clearData();
        adapter.addDataList(dataManager.getPlaceholderItems(ResourceUtils.getString(R.string.filter_no_result)));
    }

    public boolean isRefreshing() {
        return isRefreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.isRefreshing = refreshing;
        notifyPropertyChanged(649);
    }

    /** The search field's cross, which ends the search, shows while one is on (told with refreshing). */
    public boolean isCrossVisible() {
        return isSearching;
    }

    /**
     * Restores the adapter after a pause: search results if searching and there are any, otherwise
     * the wishlist items. It does nothing if both are empty.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(isSearching && !ListUtils.isNullOrEmpty(dataManager.getSearchResults())){
            getBookmarkAdapter().setData(dataManager.getSearchResults());
        }else if(!ListUtils.isNullOrEmpty(dataManager.getWishlistItems())){
            getBookmarkAdapter().setData(dataManager.getWishlistItems());
        }
    }

    /**
     * Replaced and appended results act only while isSearching, so results that arrive after
     * resetSearch are dropped. The refreshing flag is still cleared.
     */
    private WishlistViewModel.PaginationListener createDataListener() {
        return new WishlistViewModel.PaginationListener() {
            @Override
            public void onSearchStarted() {
                setRefreshing(true);
            }

            @Override
            public void onResultsReplaced() {
                setRefreshing(false);
                if (isSearching) {
                    getBookmarkAdapter().hideLoadeMore(2);
                    // A search counts as empty if either the total is 0 or the result list is null
                    // or empty.
                    if (dataManager.getSearchCount() == 0 || ListUtils.isNullOrEmpty(dataManager.getSearchResults())) {
                        setEmptyType(2);
                        setEmptyStateVisible(true);
                    } else {
                        getBookmarkAdapter().setData(dataManager.getSearchResults());
                        setEmptyStateVisible(false);
                    }
                }
            }

            @Override
            public void onResultsAppended() {
                setRefreshing(false);
                if (isSearching) {
                    getBookmarkAdapter().hideLoadeMore(2);
                    // An empty page with a non-zero total leaves the screen as it is; only a total
                    // of 0 shows the empty state.
                    if (dataManager.getNewSearchResults().size() == 0) {
                        if (dataManager.getSearchCount() == 0) {
                            setEmptyType(2);
                            setEmptyStateVisible(true);
                        }
                    } else {
                        setEmptyStateVisible(false);
                        adapter.addDataList(dataManager.getNewSearchResults());
                    }
                }
            }

            @Override
            public void onSearchFailed() {
                setRefreshing(false);
                getBookmarkAdapter().hideLoadeMore(2);
                // The error state shows only while still searching and the data manager is not
                // loading.
                if (isSearching && !dataManager.isLoading()) {
                    setEmptyType(1);
                    setEmptyStateVisible(true);
                }
            }
        };
    }

    /**
     * Retries the first load; a click while offline does nothing.
     */
    public View.OnClickListener createRetryClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(@Nullable View v) {
                if (NetworkUtils.isNetworkConnectedGlobal()) {
                    dataManager.provideData();
                }
            }
        };
    }

    private void clearAdapterIfNotEmpty() {
        if (adapter.getItemCount() > 0) {
            getBookmarkAdapter().clearData();
        }
    }

    /**
     * Formats the no-results string with the data manager's current query.
     */
    public String getNoResultsMessage() {
        return ResourceUtils.getFormattedString(R.string.no_results_user, dataManager.getQuery());
    }

    public TextWatcher createSearchWatcher() {
        return new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each non-blank trimmed change starts a fresh search, which cancels the one
                // before it.
                String query = s.toString().trim();
                if (query.length() > 0) {
                    search(query);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text such as "  " trims to length 0 and restores the plain list.
                if (s.toString().trim().length() < 1) {
                    resetSearch();
                }
            }
        };
    }

    /**
     * Stores the filter and reloads from page one; offline the filter is not stored at all.
     */
    public void applyFilter(FilterData filter) {
        if (NetworkUtils.isNetworkConnectedGlobal()) {
            dataManager.setFilterData(filter);
            dataManager.provideData();
        }
    }

    public ZEditTextFinal.OnBackActionListener createBackListener() {
        return new ZEditTextFinal.OnBackActionListener() {
            @Override
            public void onBack() {
                // Only tells the callback to reset; unlike the reset click, it does not leave
                // search mode.
                listener.onReset();
            }
        };
    }

    /**
     * Offline, nothing changes. Otherwise the search flag is set first so that the clearing and
     * results handling follow search rules, pending searches are cancelled, and a new one starts
     * at offset 0 without appending.
     */
    private void search(String query) {
        if (NetworkUtils.isNetworkConnectedGlobal()) {
            isSearching = true;
            clearAdapterIfNotEmpty();
            setEmptyStateVisible(false);
            dataManager.cancelSearch();
            dataManager.search(query, 0, false);
        }
    }

    /**
     * Leaves search mode and shows the wishlist, or raises the empty flag when there are no items.
     */
    private void resetSearch() {
        setRefreshing(false);
        setEmptyStateVisible(false);
        isSearching = false;
        dataManager.cancelSearch();
        ArrayList<BeenThereItem> items = dataManager.getWishlistItems();
        if (ListUtils.isNullOrEmpty(items)) {
            setLoading(true);
        } else {
            adapter.setData(items);
        }
    }

    public View.OnClickListener createResetClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onReset();
                resetSearch();
            }
        };
    }

    /**
     * Returns whether the data manager has a filter applied; empty lists use it to choose between
     * the placeholder row and the empty flag.
     */
    public boolean hasNoData() {
        return dataManager.isFilterApplied();
    }

    /**
     * Keeps the adapter in step with wishlist additions and removals, but only outside search
     * mode.
     */
    private WishlistViewModel.ItemChangeListener createDataChangeListener() {
        return new WishlistViewModel.ItemChangeListener() {
            @Override
            public void onItemAdded() {
                if(!isSearching){
                    if (!ListUtils.isNullOrEmpty(dataManager.getWishlistItems())) {
                        adapter.setData(dataManager.getWishlistItems());
                        if(adapter.getItemCount() > 0){
                            setLoading(false);
                        }
                    }
                }
            }

            @Override
            public void onItemRemoved() {
                if (!isSearching){
                    // A null wishlist clears the adapter; an empty or non-empty one replaces its
                    // data.
                    if (dataManager.getWishlistItems() == null) {
                        adapter.clearData();
                    } else {
                        adapter.setData(dataManager.getWishlistItems());
                    }
                    // Removing the last item shows the no-result placeholder under a filter,
                    // otherwise the empty flag.
                    if(adapter.getItemCount() == 0){
                        if(hasNoData()){
                            showNoResults();
                        }else{
                            setLoading(true);
                        }
                    }
                }
            }
        };
    }

    /**
     * Implemented by the screen hosting this model; it receives resets, selected restaurant ids
     * and the current filter data.
     */
    public interface BookmarksCallback {

        void onReset();

        void onItemSelected(int resId);

        void onFilterApplied(FilterData appliedFilter);
    }


}
