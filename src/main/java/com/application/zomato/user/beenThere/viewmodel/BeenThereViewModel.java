/*
 * Drives the been-there list screen: it seeds the adapter with a header and a separator, creates
 * the shared repository with the viewer's id and starts the first fetch. The first fetch reports
 * through a ListListener that sets the loading, empty and error state and appends the first page.
 * Later pages come from the scroll listener calling loadMore, and their progress arrives through a
 * RepositoryListener that shows and hides the adapter's loader row. Wishlist events keep the
 * adapter rows and the repository's snippets in step, and tapping a restaurant opens its page.
 */
package com.application.zomato.user.beenThere.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.application.zomato.R;
import com.application.zomato.app.AppUtils;
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity;
import com.application.zomato.settings2.AppPreferences;
import com.application.zomato.upload.UploadManager3;
import com.application.zomato.user.beenThere.adapter.BeenThereAdapter;
import com.application.zomato.user.beenThere.item.BeenThereItem;
import com.application.zomato.user.beenThere.item.BeenThereRestaurantItem;
import com.application.zomato.user.beenThere.repository.BeenThereRepository;
import com.zomato.commons.common.RepositoryNotInitializedException;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.mvvm.viewmodel.BaseListViewModel;
import com.zomato.ui.android.mvvm.view.ItemAdapter;
import com.zomato.ui.android.mvvm.viewmodel.list.BaseViewModel2;
import com.zomato.zdatakit.restaurantModals.Restaurant2;

import java.util.ArrayList;

public class BeenThereViewModel extends BaseViewModel2 implements com.zomato.zdatakit.interfaces2.EventListener {

    private final Context context;
    private BeenThereAdapter adapter;
    private BeenThereRepository repository;
    private boolean loading = false;
    private boolean showEmpty = false;
    private boolean showError = false;
    // 0: no connectivity, 1: generic error, 2: no results
    private int emptyType = 2;
    /**
     * Field initializers run before the constructor body, so this callback exists by the time
     * fetchData registers it; onDestroy removes the same instance.
     */
    private final BeenThereRepository.RepositoryListener repositoryCallback = createRepositoryCallback();

    @Override
    public RecyclerView.Adapter getAdapter() {
        return getAdapterModel();
    }

    public BeenThereViewModel(Context context, Bundle arguments) {
        this.context = context;
        setupAdapter();
        fetchData(arguments);
    }

    /**
     * browser_id is written into the caller's bundle, which the repository keeps and reads on
     * every request.
     */
    private void fetchData(Bundle arguments) {
        arguments.putInt("browser_id", AppPreferences.getUid());
        repository = BeenThereRepository.createInstance(arguments, createRepositoryListener());
        repository.addListener(repositoryCallback);
        repository.provideData();
    }

    /**
     * The list starts with the title header followed by a separator, so restaurant rows appended
     * later come after both.
     */
    private void setupAdapter() {
        adapter = new BeenThereAdapter(new BeenThereAdapter.ItemClickListener() {
            @Override
            public void onItemClick(Restaurant2 restaurant2, int position) {
                openRestaurant(restaurant2, position);
            }
        });
        ArrayList<BeenThereItem> items = new ArrayList<>(2);
        items.add(new BeenThereRestaurantItem(getTitle()));
        BeenThereItem separatorItem = createSeparatorItem();
        items.add(separatorItem);
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * Type 3, which the adapter renders as a separator.
     */
    private BeenThereItem createSeparatorItem() {
        return new BeenThereItem() {
            @Override
            public int getType() {
                return 3;
            }
        };
    }

    private BaseListViewModel.ListListener createRepositoryListener() {
        return new BaseListViewModel.ListListener() {
            @Override
            public void onDataFetchedFromCache() {

            }

            @Override
            public void onDataFetchedFromNetwork() {
                // The loading and empty flags are cleared before the page is appended; handleItems
                // can still raise the empty state if the first page holds nothing.
                setLoadingState(false, false);
                refreshItems();
            }

            @Override
            public void onDataFetchStarted() {
                setLoadingState(true, false);
            }

            @Override
            public void onDataFetchFailed() {
                // A failure sets the generic error type and shows the empty state only when
                // nothing has loaded yet; this also runs when a load-more fails, since the
                // repository reports every failure here.
                setEmptyType(1);
                setLoadingState(false, isRepositoryEmpty());
            }
        };
    }

    public String getTitle() {
        return ResourceUtils.getString(R.string.been_there_camelcase);
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean isLoading) {
        this.loading = isLoading;
        // The error flag is raised only while a load runs with nothing loaded yet, and it is
        // cleared whenever loading stops.
        setShowError(isLoading && isRepositoryEmpty());
    }

    public void setShowEmpty(boolean showEmpty) {
        this.showEmpty = showEmpty;
        notifyPropertyChanged(629);
    }

    public boolean isShowEmpty() {
        return showEmpty;
    }

    /**
     * Remembers the restaurant on the repository and opens the restaurant screen with a bundle
     * under the Init extra that carries its id, the stripped-down restaurant and tracking strings.
     */
    private void openRestaurant(Restaurant2 restaurant2, int position) {
        getRepository().setRestaurant(restaurant2);
        Bundle b = new Bundle();
        b.putInt("res_id", restaurant2.getId());
        b.putString("Source", "BookMarks");
        b.putSerializable("Restaurant", ((restaurant2.getStrippedDownRestaurantObject())));
        b.putString("trigger_identifier", "been_there_page");
        b.putString("event_type", "button_tap");
        b.putString("trigger_page", "been_there_page");

        Intent i = new Intent(context, TabbedRestaurantActivity.class);
        i.putExtra("Init", b);
        context.startActivity(i);
    }

    /**
     * A non-empty page is appended to the adapter. An empty page shows the no-results state only
     * when no load runs and no page has held entries; for a first response with zero entries,
     * onDataFetchedFromNetwork has already cleared loading, so the empty state appears.
     */
    private void handleItems(ArrayList<BeenThereItem> beenThereItems) {
        if (!ListUtils.isNullOrEmpty(beenThereItems)) {
            addItems(beenThereItems);
        } else if (!isLoading() && isRepositoryEmpty()) {
            setEmptyType(2);
            setShowEmpty(true);
        }
    }

    private void refreshItems() {
        ArrayList<BeenThereItem> items = getRepository().toBeenThereItems();
        handleItems(items);
    }

    @Nullable
    private BeenThereRepository getRepository() {
        try {
            if(repository == null) {
                repository = BeenThereRepository.getInstance();
                repository.addListener(repositoryCallback);
            }
        } catch (RepositoryNotInitializedException e) {
            CrashlyticsLogger.logException(e);
        }
        return repository;
    }

    public ItemAdapter getAdapterModel() {
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager(Context context) {
        return new LinearLayoutManager(context);
    }

    public BeenThereAdapter getBeenThereAdapter() {
        return (BeenThereAdapter) getAdapterModel();
    }

    @Override
    public RecyclerView.OnScrollListener getScrollListenerForLoadMore() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager llm = ((LinearLayoutManager) recyclerView.getLayoutManager());
                int totalItemCount = llm.getItemCount();
                int lastVisibleItemIndex = llm.findLastVisibleItemPosition();
                // Paging starts when no load runs and the last visible row is within three rows of
                // the end. With a header, a separator and ten restaurants, totalItemCount is 12,
                // so reaching index 9 triggers it; if 10 is below the total count, loadMore(10)
                // fetches from offset 10. loadMore sets loading synchronously through
                // onLoadStarted, so further scroll events don't start a second request.
                if(!isLoading() && totalItemCount <= (lastVisibleItemIndex + 3)) {
                    if(getRepository().getAllItems().size() < getRepository().getTotalCount()) {
                        getRepository().loadMore(getRepository().getAllItems().size());
                    }
                }
            }
        };
    }

    private BeenThereRepository.RepositoryListener createRepositoryCallback() {
        return new BeenThereRepository.RepositoryListener() {
            @Override
            public void onLoadStarted() {
                if(adapter != null) {
                    // The loader row is shown first, then loading is set, which blocks further
                    // paging until the load ends.
                    adapter.showLoadMore(-1);
                }
                setLoading(true);
            }

            @Override
            public void onLoadSucceeded() {
                if(adapter != null) {
                    // The loader row is removed before the new page is appended, so it never sits
                    // between pages.
                    adapter.hideLoadeMore(-1);
                    refreshItems();
                }
                setLoading(false);
            }

            @Override
            public void onLoadFailed() {
                if(adapter != null) {
                    adapter.hideLoadeMore(-1);
                }
                setLoading(false);
            }
        };
    }

    private void addItems(ArrayList<BeenThereItem> beenThereItems) {
        adapter.addDataList(beenThereItems);
    }

    @Override
    public void onStart() {
        UploadManager3.addListener(this);
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // Unregisters the same callback instance that was added to the repository.
        getRepository().removeListener(repositoryCallback);
        UploadManager3.removeListener(this);
        super.onDestroy();
    }

    public int getEmptyType() {
        // Without connectivity the type always reads 0, whatever value was stored.
        if(com.zomato.commons.network3.NetworkUtils.isNetworkConnected(context)) {
            return emptyType;
        }
        return 0;
    }
    public void setEmptyType(int emptyType) {
        this.emptyType = emptyType;
        notifyPropertyChanged(403);
        notifyPropertyChanged(383);
    }

    @Override
    public void onEvent(int eventType, int eventResultCode, String eventMessage, Object eventTag) {

    }

    @Override
    public void onEvent(int eventType, int eventResultCode, int resId, Object eventTag, int additionalParam, boolean isSuccess, String errorMessage) {
        // 600 and 601 are the wishlist update events
        if(eventType == 600 || eventType == 601) {
            // The result is (eventType == 600) == isSuccess: 600 with success gives true, 601 with
            // success gives false, and a failure inverts each of these.
            boolean isWishlisted = eventType == 600 == isSuccess ? true : false;
            getBeenThereAdapter().updateWishlist(resId, isWishlisted);
            getRepository().setItemWishlist(resId, isWishlisted);

            if(!isSuccess) {
                AppUtils.restartToSplash(context);
            }
        }
    }

    public boolean isShowError() {
        return showError;
    }

    public void setShowError(boolean showError) {
        this.showError = showError;
        notifyPropertyChanged(630);
    }


    private void setLoadingState(boolean loading, boolean repositoryEmpty) {
        setLoading(loading);
        setShowEmpty(repositoryEmpty);
    }

    private boolean isRepositoryEmpty() {
        return getRepository().isEmpty();
    }

    public View.OnClickListener getRetryClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(@Nullable View view) {
                // Retries through the repository field with the same bundle, so any offset stored
                // by loadMore is reused.
                repository.provideData();
            }
        };
    }

    public String getErrorMessage() {
        // Maps the effective empty type, which is 0 when offline, to a message; type 1 and any
        // other value fall through to the generic retry message.
        if(getEmptyType() == 2) {
            return ResourceUtils.getString(R.string.user_self_been_none);
        }
        if(getEmptyType() == 0) {
            return ResourceUtils.getString(R.string.emptycases_no_internet);
        }
        return ResourceUtils.getString(R.string.error_try_again);
    }
}
