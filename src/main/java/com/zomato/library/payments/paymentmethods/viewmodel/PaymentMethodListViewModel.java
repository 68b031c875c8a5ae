package com.zomato.library.payments.paymentmethods.viewmodel;

import android.databinding.BaseObservable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zomato.commons.resources.ListUtils;
import com.zomato.library.payments.BR;
import com.zomato.library.payments.paymentmethods.ui.PaymentMethodsAdapter;
import com.zomato.library.payments.paymentmethods.repository.PaymentMethodsDataProvider;

/**
 * Non UI view model that passes data events from the payment methods data provider
 * to the view layer. It keeps the loading, error and view state flags for data loading.
 */
public class PaymentMethodListViewModel extends BaseObservable {


    /**
     * Held in a final field so the provider is always given this one listener instance, built in
     * the constructor.
     */
    private final PaymentMethodsDataProvider.PaymentMethodsListener repositoryListener;
    PaymentMethodsDataProvider repository;
    boolean loading;
    /**
     * Payment items adapter.
     */
    PaymentMethodsAdapter adapter;
    /**
     * Error flag to false when created.
     */
    boolean error = false;
    /**
     * View state. It is 1 by default and set to 2 when the network returns no payment items.
     */
    private int state = 1;

    /**
     * The adapter is built before the listener and the provider because every callback reads it.
     */
    public PaymentMethodListViewModel(PaymentMethodsAdapter.OnPaymentActionListener listener, Bundle bundle) {
        adapter = new PaymentMethodsAdapter(listener);
        repositoryListener = new PaymentMethodsDataProvider.PaymentMethodsListener() {
            @Override
            public void onWalletUpdated() {
                // Balances are written into the adapter's current items first, so
                // refreshPendingItems redraws rows that already hold the new values.
                repository.updateWalletBalances(adapter.getCurrentDataset());
                adapter.refreshPendingItems();
            }

            @Override
            public void onDataFetchStarted() {
                setLoadingAndError(true, false);
            }

            @Override
            public void onDataFetchFailed() {
                setLoadingAndError(false, true);
            }

            @Override
            public void onDataFetchedFromNetwork() {
                // A null or empty network result counts as an error and moves the view to state 2.
                // The adapter is not touched, so any rows set from cache stay visible.
                if (ListUtils.isNullOrEmpty(repository.getPaymentItems())) {
                    setLoadingAndError(false, true);
                    setState(2);
                } else {
                    adapter.setData(repository.getPaymentItems());
                    setLoadingAndError(false, false);
                }
            }

            @Override
            public void onDataFetchedFromCache() {
                // Cache results fill the list without changing loading or error, so a network
                // fetch still in progress keeps its indicator.
                adapter.setData(repository.getPaymentItems());
            }
        };
        repository = PaymentMethodsDataProvider.create("", repositoryListener, bundle, true);
    }

    /* Errors */

    /**
     * Returns current error state while loading account items
     */
    public boolean isNoContentViewVisible() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
        notifyPropertyChanged(BR.shouldShowNCV);
    }

    public boolean isProgressVisible() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(BR.fetchingData);
    }

    /**
     * Loading is set before error, and each fires its own property change.
     */
    private void setLoadingAndError(boolean loading, boolean error) {
        setLoading(loading);
        setError(error);
    }


    /**
     * The adapter is attached before provideData so that the callbacks fill a list that is already
     * bound.
     */
    public void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        repository.provideData();
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns current view state
     */
    public int getNoContentViewType() {
        return state;
    }

    /**
     * Sets current view state
     */
    public void setState(int state) {
        this.state = state;
        notifyPropertyChanged(BR.ncvType);
    }

    /**
     * Returns OnClickListener for error view. if any error occurs after fetching items,
     * user can retry by this listener.
     */
    public View.OnClickListener getRefreshClickListener() {
        // A new listener is built on each call. Retry reuses provideData, and its outcome arrives
        // through repositoryListener.
        return new View.OnClickListener() {
            @Override
            public void onClick(@Nullable View v) {
                repository.provideData();
            }
        };

    }

}
