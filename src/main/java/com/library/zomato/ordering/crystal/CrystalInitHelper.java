/*
 * Sends a tab id to the right order screen. The activity shows a progress overlay and fetches the
 * tab's details. It then opens the order summary when the response carries summary details, and
 * the live crystal view otherwise. fireCrystalInitHelper puts the id into the intent, onCreate
 * calls start, and start reads the id back and runs the lookup. The callback picks the screen and
 * finishes this activity, while a failure or a missing id leaves an error overlay whose refresh
 * action runs start again.
 */
package com.library.zomato.ordering.crystal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.library.zomato.chat.ChatSdk;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.crystal.v4.api.CrystalApi;
import com.library.zomato.ordering.crystal.v4.response.TabResponseWrapper;
import com.library.zomato.ordering.crystal.v4.view.CrystalV4Activity;
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.EmptyStates.NoContentHolder;
import com.zomato.ui.android.baseClasses.ZToolBarActivity;
import com.zomato.zdatakit.interfaces.ClickHandler;

import retrofit2.Call;
import retrofit2.Response;

/**
 * An activity which takes in input the tabId ,
 * to determine whether to directly redirect to the
 * OrderSummaryActivity in case the Order is delivered or
 * to Crystal V4.
 */

public class CrystalInitHelper extends ZToolBarActivity {

    /**
     * One overlay switches between progress, the error message and retry, and every path sets both
     * its progress part and its no-content part.
     */
    private NoContentHolder overlayViewHolder;

    public static void fireCrystalInitHelper(Context context, int tabId) {
        Intent intent = new Intent(context, CrystalInitHelper.class);
        // This key must match the one start reads; without it, start shows the error state.
        intent.putExtra("tabId", tabId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_no_content_and_progress_view);
        setUpNewActionBar("", true, 0);

        overlayViewHolder = new NoContentHolder(findViewById(R.id.container));
        overlayViewHolder.setVisible(true);
        // Retry reruns the whole lookup with the same intent extras.
        overlayViewHolder.setRefreshListener(new ClickHandler() {
            @Override
            public void onClick(@Nullable View view) {
                start();
            }
        });

        try {
            // A chat setup failure of any kind, including an Error, is logged and ignored, so
            // routing still runs.
            ChatSdk.init(getApplication());
        } catch (Throwable e){
            CrashlyticsLogger.logException(e);
        }

        start();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void start() {
        Bundle bundle = null;
        if (getIntent() != null)
            bundle = getIntent().getExtras();
        // containsKey is checked because getInt returns 0 for a missing key rather than failing.
        if (bundle != null && bundle.containsKey("tabId")) {
            final int tabId = bundle.getInt("tabId");
            openCrystalOrSummary(this, tabId);
        } else {
            overlayViewHolder.setProgressVisible(false);
            overlayViewHolder.setNoContentVisible(true);
            overlayViewHolder.noContentView.setMessage(ResourceUtils.getString(R.string.err_occurred));
        }
    }

    /**
     * The helper which  accepts context and tabId as input params and runs the logic to call the tabs api
     * to check for information as to check whether the tab is for an active order or an
     * order whose delivery has already been done.
     */
    private void openCrystalOrSummary(final Context context, final int tabID) {
        // Resets the overlay to loading, since a retry arrives here with the error still showing.
        overlayViewHolder.setNoContentVisible(false);
        overlayViewHolder.setProgressVisible(true);

        Call<TabResponseWrapper> call = getCrystalService().getTabDetails(tabID, null);
        call.enqueue(new LoggingCallback<TabResponseWrapper>() {
            @Override
            public void onResponseImpl(Call<TabResponseWrapper> call, Response<TabResponseWrapper> response) {
                // An unsuccessful status or an empty body calls onFailureImpl directly, so bad
                // responses and network failures share one error display.
                if(!response.isSuccessful() || response.body() == null || response.body().getTabResponse() == null) {
                    onFailureImpl(call, new Throwable());
                } else if (response.body().getTabResponse().getOrderSummaryDetails() != null) {
                    openSummary(context, tabID);
                } else {
                    openCrystal(context, tabID);
                }
            }

            @Override
            public void onFailureImpl(Call<TabResponseWrapper> call, Throwable t) {
                overlayViewHolder.setProgressVisible(false);
                overlayViewHolder.setNoContentVisible(true);
                // The message depends on connectivity at the moment of failure, not on the error
                // itself.
                if(NetworkUtils.isNetworkConnected(context)) {
                    overlayViewHolder.noContentView.setMessage(ResourceUtils.getString(R.string.err_occurred));
                } else {
                    overlayViewHolder.noContentView.setMessage(ResourceUtils.getString(R.string.no_internet_message));
                }
            }
        });
    }

    private void openSummary(Context context, int tabId) {
        OrderSummaryActivity.startOrderSummaryActivity(context, tabId);
        // Finishing removes this routing screen, so Back from the next screen skips it.
        finish();
        try {
            // Zero animations hide the hop through this screen, and any exception here is only
            // printed.
            this.overridePendingTransition(0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openCrystal(Context context, int tabId) {
        Intent intent = new Intent(context, CrystalV4Activity.class);
        // The no-animation flag together with the zero transition below hides the switch away from
        // this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("tabId", tabId);
        context.startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }

    private static CrystalApi getCrystalService() {
        return CrystalApi.Companion.create();
    }
}
