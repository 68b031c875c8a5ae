/*
 * Drives the daily and text menu screen. On creation it builds a new DailyMenuDataSource from the
 * extras. On start it either uses the menus from the extras or fetches them from the network. It
 * exposes loading and error flags to data binding, and creates a pager adapter once menus exist.
 * It reports readiness to the activity through its Callback, which also lends the fragment manager
 * the pager adapter needs.
 */
package com.application.zomato.activities.dailytextmenu;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.zomato.commons.resources.ListUtils;
import com.zomato.ui.android.mvvm.viewmodel.BaseListViewModel;
import com.zomato.ui.android.mvvm.viewmodel.BaseViewModel;
import com.zomato.ui.android.nitro.pageheader.NitroPageHeaderViewModel;

public class DailyMenuViewModel extends BaseViewModel {

    private DailyMenuPagerAdapter pagerAdapter;
    private boolean isError = false;
    private boolean isLoading = false;
    private DailyMenuDataSource dataSource;
    /**
     * Supplied by the activity and cleared in onDestroy.
     */
    private Callback callback;

    public interface Callback {
        void onDataReady();

        FragmentManager getFragmentManager();
    }

    /**
     * The data source is created here rather than in onStart, so fragments can look it up through
     * getInstance once this object exists.
     */
    public DailyMenuViewModel(@NonNull Bundle extras, Callback callback) {
        this.callback = callback;
        loadData(extras);
    }

    @Override
    public void onStart() {
        super.onStart();
        fetchData();
    }

    private void loadData(Bundle bundle) {
        dataSource = DailyMenuDataSource.newInstance(bundle, createFetchCallback());
    }

    /**
     * Null groups mean the extras held no usable menus; otherwise the pager is built straight from
     * the bundled data without a request.
     */
    private void fetchData() {
        if(dataSource.getMenuGroups()==null) {
            dataSource.fetchFromNetwork("", null);
        }else
        {
            pagerAdapter = new DailyMenuPagerAdapter(callback.getFragmentManager(),dataSource.getTabs());
            callback.onDataReady();
        }
    }

    public boolean isError() {
        return isError;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setError(boolean error) {
        isError = error;
        notifyPropertyChanged(656);
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
        notifyPropertyChanged(664);
    }


    /**
     * Maps fetch events to the loading and error flags the layout observes.
     */
    private BaseListViewModel.ListListener createFetchCallback() {
        return new BaseListViewModel.ListListener() {
            @Override
            public void onDataFetchStarted() {
                setLoading(true);
                setError(false);
            }

            @Override
            public void onDataFetchFailed() {
                setLoading(false);
                setError(true);
            }

            @Override
            public void onDataFetchedFromCache() {

            }

            @Override
            public void onDataFetchedFromNetwork() {
                setLoading(false);
                // No groups after a fetch counts as an error. onDataReady is still called, and the
                // activity then finds no adapter and also marks an error.
                if(ListUtils.isNullOrEmpty(dataSource.getMenuGroups())) {
                    setError(true);
                }else
                {
                    pagerAdapter = new DailyMenuPagerAdapter(callback.getFragmentManager(), dataSource.getTabs());
                    setError(false);
                }
                callback.onDataReady();
            }
        };
    }

    /**
     * A retry re-runs the same network fetch, which reports its start and clears the error through
     * the listener above.
     */
    public View.OnClickListener getRetryClickListener()
    {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataSource.fetchFromNetwork("",null);
            }
        };
    }


    public PagerAdapter getPagerAdapter()
    {
        return pagerAdapter;
    }

    public NitroPageHeaderViewModel getTitle()
    {
        String title = dataSource.getTitle();
        return new NitroPageHeaderViewModel(title,"","");
    }

    /**
     * Clearing the data source also clears its static instance and listener, so a reply that
     * arrives late no longer touches this view model.
     */
    @Override
    public void onDestroy()
    {
        dataSource.clearCallback();
        dataSource = null;
        callback = null;
        super.onDestroy();
    }
}
