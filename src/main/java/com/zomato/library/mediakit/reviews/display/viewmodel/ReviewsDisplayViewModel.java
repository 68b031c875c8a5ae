/*
 * Drives the loading, refresh and page-header state of the reviews display screen from a
 * ReviewsPresenter. The constructor reads show_page_title from the arguments and builds a
 * PagingListener that maps fetch start, success and failure onto the loading and refreshing flags.
 * It then obtains the presenter, registers as its observer, adds a login listener when the user is
 * logged out, and finally starts the first fetch. A login only sets pendingRefresh, and the next
 * onResume forces a refresh; each onResume also re-attaches the fetch listener and bundle.
 * onDestroy detaches the observer and the login listener and drops the fetch listener.
 */
package com.zomato.library.mediakit.reviews.display.viewmodel;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zomato.library.mediakit.BR;
import com.zomato.library.mediakit.reviews.display.comments.ReviewDisplayMarker;
import com.zomato.library.mediakit.reviews.display.comments.ReviewsPresenter;
import com.zomato.library.mediakit.reviews.display.comments.ReviewsPresenter.PagingListener;
import com.zomato.ui.android.mvvm.viewmodel.BaseListViewModel;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel;
import com.zomato.ui.android.util.UiUtils;
import com.zomato.zdatakit.interfaces.LoginListener;
import com.zomato.zdatakit.interfaces.LoginListeners;

public class ReviewsDisplayViewModel extends BaseViewModel implements ReviewDisplayMarker, LoginListener {
    private Bundle arguments;
    boolean loading;
    boolean refreshing = false;
    private boolean showTitle = true;
    /**
     * Set by userHasLoggedIn and consumed by the next onResume.
     */
    private boolean pendingRefresh = false;
    ReviewsPresenter dataProvider;
    private NitroPageHeaderViewModel emptyState;

    private PagingListener fetchListener;

    /**
     * arguments must be non-null because readArguments reads it at once. listListener must be
     * non-null by the time network data arrives.
     */
    public ReviewsDisplayViewModel(int reviewId, BaseListViewModel.ListListener listListener, Bundle arguments) {
        this.arguments = arguments;
        readArguments();
        fetchListener = new PagingListener() {
            @Override
            public void onDataFetchedFromNetwork() {
                // On success both flags are cleared, the header is rebound, and only then is the
                // outer list listener told.
                updateLoadingState(false, false);
                bindData();
                listListener.onDataFetchedFromNetwork();
            }

            @Override
            public void onDataFetchedFromCache() { }

            @Override
            public void onDataFetchFailed() {
                // After a failure, refreshing is true only when the presenter reports no counts at
                // all.
                updateLoadingState(false, hasNoData());
            }

            @Override
            public void onDataFetchStarted() {
                updateLoadingState(true, false);
            }

            @Override
            public void onPageRequested() { }
        };
        dataProvider = ReviewsPresenter.obtain(reviewId, "", fetchListener, arguments);
        dataProvider.addObserver(this);
        registerEvents();
        // The first fetch runs last, after the fetch listener, the observer and the login listener
        // are in place.
        dataProvider.provideData();
    }

    private void readArguments() {
        setShowTitle(arguments.getBoolean("show_page_title", true));
    }

    private void registerEvents() {
        // The login listener is registered only while logged out. super.onStart is called from
        // here, within the constructor.
        if (!UiUtils.isLoggedIn())
            LoginListeners.addLoginListener(this);
        super.onStart();
    }

    private void updateLoadingState(boolean isLoading, boolean isRefreshing) {
        setLoading(isLoading);
        setRefreshing(isRefreshing);
    }

    private boolean hasNoData() {
        return !dataProvider.hasAnyCounts();
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        // Each setter notifies its own binding id, so views update without a full notifyChange.
        notifyPropertyChanged(BR.shouldShowNCV);
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(BR.fetchingData);
    }

    public View.OnClickListener getRetryClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(@Nullable View v) {
                // Retry runs an ordinary fetch with no force-refresh flag.
                dataProvider.provideData();
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dataProvider.removeObserver(this);
        LoginListeners.removeLoginListener(this);
        // Clearing fetchListener makes any later onResume skip re-attaching it.
        fetchListener = null;
    }

    public NitroPageHeaderViewModel getHeader() {
        return emptyState;
    }

    public void setEmptyState(NitroPageHeaderViewModel emptyState) {
        this.emptyState = emptyState;
        notifyPropertyChanged(BR.pageHeaderViewModel);
    }

    private void bindData() {
        // With the title disabled the header is never set and getHeader keeps returning null.
        if (showTitle) {
            setEmptyState(dataProvider.getToolbarModel());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume the fetch listener and the arguments bundle are handed back to the
        // presenter.
        if (dataProvider != null && fetchListener != null && arguments != null) {
            dataProvider.setListener(fetchListener);
            dataProvider.setBundle(arguments);
        }
        // A login since the last resume forces exactly one refresh, and the flag is cleared so
        // later resumes do not repeat it.
        if (pendingRefresh && dataProvider != null) {
            dataProvider.setForceRefresh(true);
            dataProvider.provideData();
            pendingRefresh = false;
        }
    }

    @Override
    public void userHasLoggedIn() {
        pendingRefresh = true;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    private void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
        notifyPropertyChanged(BR.showPageHeaderViewModel);
    }
}
