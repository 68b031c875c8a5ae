/*
 * Shows the wallet credits screen. On create it reads a city id and a tracking source from the
 * intent, shows the progress view and asks a WalletFetcher for the first page. The fetcher answers
 * through the callback from createCallback. That callback builds the WalletAdapter on the first
 * success and appends to it afterwards, or shows an empty state when the first load fails. Further
 * pages are requested by the endless scroll listener, which hands its page number to the fetcher
 * while hasMore is true and the device is online. initViews must find the views before loadData
 * runs, because showProgress and the callback use them.
 */
package com.zomato.library.payments.wallets.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zomato.commons.network3.NetworkUtils;
import com.zomato.library.payments.R;
import com.zomato.library.payments.common.PaymentsSession;
import com.zomato.library.payments.tracking.PaymentEventTracker;
import com.zomato.library.payments.wallets.CreditTransaction;
import com.zomato.library.payments.wallets.Wallet;
import com.zomato.library.payments.wallets.adapter.WalletAdapter;
import com.zomato.library.payments.wallets.fetch.WalletFetcher;
import com.zomato.ui.android.EmptyStates.NoContentView;
import com.zomato.ui.android.Helpers.EndlessScrollListener;
import com.zomato.ui.android.ProgressView.ZProgressView;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;
import com.zomato.zdatakit.interfaces.ClickHandler;

import java.util.List;

public class WalletActivity extends ZToolBarActivity
{
    private RecyclerView historyList;
    /**
     * Holds the last hasMore value the fetcher reported. It stays false until the first page
     * arrives, so any load-more event before then is refused.
     */
    private boolean hasMore;
    private EndlessScrollListener scrollListener;
    private WalletFetcher presenter;
    private ZProgressView progressView;
    private NoContentView noContentView;
    private WalletAdapter adapter;
    private int cityId;
    private String source;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        setUpNewActionBar("", true, 0);
        readIntent();
        initViews();
        loadData();
    }

    private void readIntent()
    {
        Bundle extras = getIntent().getExtras();
        // Without the "city_id" extra, cityId keeps its default of 0 when it is handed to the
        // fetcher. With no extras at all, source stays null; with extras but no "source" key, it
        // becomes "".
        if(extras != null && extras.containsKey("city_id"))
        {
            cityId = extras.getInt("city_id");
        }
        if(extras != null)
        {
            source = extras.getString("source", "");
        }
    }

    private void loadData()
    {
        // Each call, including a refresh from the empty state, builds a new fetcher bound to a new
        // callback and replaces the previous one held here.
        presenter = new WalletFetcher(createCallback(), cityId);
        showProgress();
        presenter.fetch();
    }

    private WalletFetcher.WalletCallback createCallback()
    {
        return new WalletFetcher.WalletCallback()
        {
            @Override
            public void onStarted()
            {

            }

            @Override
            public void onLoaded(List<CreditTransaction> credits, boolean hasMore, int loadType, Wallet walletInfo, boolean showEarnMore)
            {
                // Stored so the scroll listener can decide whether a next page may be requested.
                WalletActivity.this.hasMore = hasMore;
                // first page of results
                if(loadType == 1)
                {
                    progressView.setVisibility(View.GONE);
                    noContentView.setVisibility(View.GONE);
                    historyList.setVisibility(View.VISIBLE);
                }

                // On a later page the adapter may be showing the loading footer added in
                // onLoadMore. It is removed before the new rows are appended.
                if(adapter != null)
                {
                    adapter.hideLoader();
                }
                // loadComplete is !hasMore, but the adapter keeps only the value from the first
                // page, because later pages go through appendCredits.
                showCredits(credits, !hasMore, walletInfo, showEarnMore);
                PaymentEventTracker.trackCreditsScreenLoaded(source);
            }

            @Override
            public void onFailed()
            {
                // With no adapter, nothing has been shown yet, so a first-load failure falls back
                // to the empty state. Once rows exist, only the footer is dropped and the list
                // stays visible.
                if(adapter != null)
                {
                    adapter.hideLoader();
                }
                else
                {
                    showEmptyState();
                }
                if(scrollListener != null)
                {
                    scrollListener.onLoadFailed();
                }
            }
        };
    }

    private void showEmptyState()
    {
        updateNoContentType();
        noContentView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
    }

    private void updateNoContentType()
    {
        if(NetworkUtils.isNetworkConnected(this))
        {
            noContentView.setNoContentViewType(1);
        }
        else
        {
            noContentView.setNoContentViewType(0);
        }
    }

    private void showProgress()
    {
        progressView.setVisibility(View.VISIBLE);
        historyList.setVisibility(View.GONE);
        noContentView.setVisibility(View.GONE);
    }

    private void showCredits(List<CreditTransaction> credits, boolean loadComplete, Wallet walletInfo, boolean showEarnMore)
    {
        if(adapter == null)
        {
            adapter = new WalletAdapter(this, credits, loadComplete, createAdapterListener(), walletInfo, showEarnMore);
            historyList.setAdapter(adapter);
        }
        else
        {
            adapter.appendCredits(credits);
        }
    }

    private WalletAdapter.EarnMoreListener createAdapterListener()
    {
        return new WalletAdapter.EarnMoreListener()
        {
            @Override
            public void onEarnMoreClick()
            {
               openReferral();
            }
        };
    }

    private void openReferral()
    {
        // Passes this activity to the shared PaymentsSession; this is the only thing an earn-more
        // click leads to here.
        PaymentsSession.getInstance().notifyContext(this);
    }

    private void initViews()
    {
        historyList = (RecyclerView) findViewById(R.id.wallet_history_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        historyList.setLayoutManager(layoutManager);
        setupScrollListener(layoutManager);
        // setupScrollListener must run first, since it is what assigns scrollListener before the
        // listener is attached.
        historyList.addOnScrollListener(scrollListener);
        progressView = (ZProgressView) findViewById(R.id.wallet_progressview);
        noContentView = (NoContentView) findViewById(R.id.wallet_nocontent);
        noContentView.setOnRefreshClickListener(new ClickHandler()
        {
            @Override
            public void onClick(@Nullable View v)
            {
                // A refresh reruns the whole first-page load, showing the progress view again.
                loadData();
            }
        });
    }

    private void setupScrollListener(LinearLayoutManager layoutManager)
    {
        scrollListener = (new EndlessScrollListener(layoutManager)
        {
            @Override
            public void onLoadMore(int page, int totalItemCount, RecyclerView view)
            {
                // A page is requested only while the last response said more exist and the device
                // is online. Otherwise onLoadFailed is called on the listener itself and no footer
                // is added.
                if(hasMore)
                {
                    if(NetworkUtils.isNetworkConnected(WalletActivity.this))
                    {
                        if(adapter != null)
                        {
                            adapter.showLoader();
                        }
                        if(presenter != null)
                        {
                            presenter.select(page);
                        }
                    }
                    else
                    {
                        onLoadFailed();
                    }
                }
                else
                {
                    onLoadFailed();
                }
            }
        });
    }
}
