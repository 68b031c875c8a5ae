/*
 * Loads one order (a "tab") by id from CrystalNetworkService.getTabDetails and renders it through
 * OrderSummaryRvAdapter, whose item callbacks this activity handles. The field tab stays null
 * until a response succeeds, and the callbacks that need it do nothing before then. A
 * NoContentHolder overlay covers the list while loading and after a failure, and its refresh
 * action runs fetchTab again.
 */
package com.library.zomato.ordering.order.ordersummary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.api.OrderGsonParser;
import com.library.zomato.ordering.api.UploadManager;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.crystal.network.CrystalNetworkService;
import com.library.zomato.ordering.data.TabResponse;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.loginless.UserLoggedInAction;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.EmptyStates.NoContentHolder;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;
import com.zomato.ui.android.util.call.CallDialer;
import com.zomato.zdatakit.interfaces.ClickHandler;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The summary of a finished (or placed) order: restaurant, status, the dishes and the bill, the
 * order's details, and actions (call the restaurant, mark the order a favourite, order again).
 */
public class OrderSummaryActivity extends ZToolBarActivity implements OrderSummaryRvAdapter.OrderSummaryItemInteraction {

    /**
     * Intent extra key shared by both starters and onCreate.
     */
    private static final String TAB_ID = "tabId";

    /**
     * Holds 0 when the extra is missing, the default passed to getIntExtra.
     */
    private int tabId;
    private ZTab tab;
    private OrderSummaryRvAdapter adapter;
    private NoContentHolder overlayViewHolder;
    private RecyclerView recyclerView;

    public static void startOrderSummaryActivity(Context context, int tabId) {
        Intent intent = new Intent(context, OrderSummaryActivity.class);
        intent.putExtra(TAB_ID, tabId);
        context.startActivity(intent);
    }

    public static void startOrderSummaryActivity(Context context, String tabId) {
        // Integer.parseInt throws NumberFormatException for a null or non-numeric id, before any
        // intent is built.
        startOrderSummaryActivity(context, Integer.parseInt(tabId));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_summary);
        setUpNewActionBar("", true, 0);
        tabId = getIntent().getIntExtra(TAB_ID, 0);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderSummaryRvAdapter(this);
        recyclerView.setAdapter(adapter);

        overlayViewHolder = new NoContentHolder(findViewById(R.id.container));
        overlayViewHolder.setRefreshListener(new ClickHandler() {
            @Override
            public void onClick(@Nullable View view) {
                // A retry repeats the whole load, overlay reset included.
                fetchTab();
            }
        });
        fetchTab();
    }

    private void fetchTab() {
        // Each load resets the overlay to a spinner and hides the list, so a retry after a failure
        // shows progress and not the old error.
        overlayViewHolder.setVisible(true);
        overlayViewHolder.setNoContentVisible(false);
        overlayViewHolder.setProgressVisible(true);
        recyclerView.setVisibility(View.GONE);
        RetrofitProvider.createService(CrystalNetworkService.class).getTabDetails(tabId)
                .enqueue(new LoggingCallback<TabResponse>() {
                    @Override
                    public void onResponseImpl(Call<TabResponse> call, Response<TabResponse> response) {
                        // A non-2xx status, a missing body or a missing ztab is routed to the
                        // failure path, so the user sees the error and a retry instead of an empty
                        // list.
                        if (!response.isSuccessful() || response.body() == null || response.body().getZtab() == null) {
                            onFailureImpl(call, new Throwable("Invalid API response"));
                            return;
                        }
                        // tab is set only here, which is what lets the favourite and restaurant
                        // handlers act.
                        tab = response.body().getZtab();
                        OrderGsonParser.setDatainZTab(tab);
                        overlayViewHolder.setVisible(false);
                        recyclerView.setVisibility(View.VISIBLE);
                        adapter.curateList(tab);
                    }

                    @Override
                    public void onFailureImpl(Call<TabResponse> call, Throwable t) {
                        // The message depends on connectivity at the time of failure: a generic
                        // error when connected, the no-internet text otherwise.
                        overlayViewHolder.setProgressVisible(false);
                        overlayViewHolder.setNoContentVisible(true);
                        overlayViewHolder.noContentView.setMessage(ResourceUtils.getString(
                                NetworkUtils.isNetworkConnected(OrderSummaryActivity.this)
                                        ? R.string.err_occurred : R.string.no_internet_message));
                    }
                });
    }

    @Override
    public void onOrderLongPress(String orderNumber) {
        ZUtil.copyTextToClipboard(this, orderNumber, ResourceUtils.getString(R.string.copied_to_clipboard));
    }

    @Override
    public void onCallRestaurant(String number, int resId) {
        if (number != null) {
            // Only the part before the first ":" is dialled, so "0801234:0805678" dials "0801234".
            // A null number is ignored.
            new CallDialer(this, number, -1).openDialer(number.split(":")[0]);
        }
    }

    @Override
    public void onToggleFavorite() {
        // Ignored until the tab has loaded.
        if (tab == null) {
            return;
        }
        // The local flag flips first, then the adapter redraws, then the new value is uploaded.
        // For example, false becomes true and true is sent, without waiting for the upload's
        // result.
        tab.setFavorite(!tab.isFavorite());
        adapter.toggleFavorite();
        UploadManager.toggleFavoriteOrder(tabId, tab.isFavorite());
    }

    @Override
    public void onTaxesAndChargesClicked() {
    }

    @Override
    public void onCancellationChargesClicked() {
    }

    @Override
    public void onRestaurantClicked() {
        if (tab != null && tab.getRestaurant() != null) {
            // Opens ordering from the tab's restaurant id, tagged with the source "Order_Summary".
            // It does nothing before the tab loads or when the tab has no restaurant.
            OrderSDK.startOnlineOrdering(tab.getRestaurant().getId(), 0, this, new Bundle(), null, "Order_Summary");
        }
    }

    @Override
    public void openLogin(UserLoggedInAction action) {
        ZUtil.openLogin(this, action);
    }
}
