package com.zomato.ui.android.mvvm.viewmodel;

import android.os.Bundle;
import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * The data source behind a list screen. It fetches from its cache and from the network (the
 * subclass says how) for its url and query parameters, and tells its listener when a fetch
 * starts, succeeds from either side, or fails. After onDestroy it has no listener.
 */
public abstract class BaseListViewModel<L extends BaseListViewModel.ListListener> {

    /**
     * The progress of a fetch.
     */
    public interface ListListener {
        void onDataFetchStarted();

        void onDataFetchedFromNetwork();

        default void onDataFetchedFromCache() {
        }

        void onDataFetchFailed();
    }

    @Nullable
    protected L listener;
    @Nullable
    protected Bundle bundle;
    protected String url;
    protected Map<String, String> params = new HashMap<>();
    private boolean destroyed;

    public BaseListViewModel() {
    }

    public BaseListViewModel(@Nullable Bundle bundle) {
        this.bundle = bundle;
    }

    public BaseListViewModel(String url) {
        this.url = url;
    }

    public BaseListViewModel(String url, Map<String, String> params) {
        this.url = url;
        if (params != null) {
            this.params = params;
        }
    }

    public BaseListViewModel(String url, @Nullable Bundle bundle) {
        this.url = url;
        this.bundle = bundle;
    }

    public BaseListViewModel(String url, @Nullable L listener, @Nullable Bundle bundle) {
        this.url = url;
        this.listener = listener;
        this.bundle = bundle;
    }

    public void setListener(@Nullable L listener) {
        this.listener = listener;
    }

    @Nullable
    public L getListener() {
        return listener;
    }

    /**
     * Fetches the data: by default from the network, for the url and parameters given.
     */
    public void provideData() {
        fetchFromNetwork(url, params);
    }

    protected void fetchFromCache(String url, Map<String, String> params) {
    }

    protected void fetchFromNetwork(String url, Map<String, String> params) {
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void onDestroy() {
        destroyed = true;
        listener = null;
    }
}
