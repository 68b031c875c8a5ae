/*
 * Shows the user's active orders and an optional saved cart in a vertical list, and refetches when
 * a tab push notification arrives. onCreateView finds the widgets. onActivityCreated builds the
 * adapter, wires its click listeners and gets a presenter from the hosting
 * NitroOrderingHomeActivity. Each onResume asks the presenter to fetch tabs, and the presenter
 * answers through the OrderStatusInterface methods, which push rows into the adapter or toggle the
 * loader and empty state. A local broadcast receiver is registered in onStart and unregistered in
 * onStop, so notifications only cause fetches while the fragment is started.
 */
package com.library.zomato.ordering.order.orderstatus;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v13.app.FragmentCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.crystal.CrystalInitHelper;
import com.library.zomato.ordering.crystal.v4.view.CrystalV4Activity;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.nitro.home.NitroOrderingHomeActivity;
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData;
import com.library.zomato.ordering.utils.ZTracker;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.EmptyStates.NoContentView;
import com.zomato.ui.android.dialog.CustomDialog;
import com.zomato.ui.android.baseClasses.BaseFragment;
import com.zomato.zdatakit.interfaces.ClickHandler;
import com.zomato.zdatakit.utils.AppUtils;

import java.util.ArrayList;

public class NewOrderStatusFragment extends BaseFragment implements FragmentCompat.OnRequestPermissionsResultCallback,
        OrderStatusInterface {
    public final static String TAB_NOTIFICACTION = "tabNotification";

    private RecyclerView recyclerView;
    private NoContentView noContentView;
    /**
     * Assigned at the end of onActivityCreated. onResume, the click callbacks and the broadcast
     * receiver all assume that has already run.
     */
    OrderStatusPresenterContract mPresenter;

    /**
     * Host activity captured in onActivityCreated; null checks on it guard the dialog and
     * empty-state work, which need a context.
     */
    Activity mActivity;

    /**
     * Full-area loader, shown only while the list has no data; see setLoaderVisibility.
     */
    private FrameLayout progressView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order_status, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        noContentView = (NoContentView) rootView.findViewById(R.id.no_content_view);
        progressView = (FrameLayout) rootView.findViewById(R.id.progress_view_frame_layout);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity = getActivity();
        // Vertical, non-reversed list. The adapter created here is reached later through
        // getAdapter, which casts it back to OrderStatusAdapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity,LinearLayoutManager.VERTICAL,false));
        OrderStatusAdapter orderStatusAdapter = new OrderStatusAdapter();
        recyclerView.setAdapter(orderStatusAdapter);

        // Checkout reopens the restaurant menu using the presenter's bundle for that restaurant
        // id. Discard asks for confirmation first.
        orderStatusAdapter.setLastBuiltOrderClickListener(new OrderStatusAdapter.OnLastBuiltOrderClickListener() {
            @Override
            public void onCheckout(int resId) {
                // The restaurant id is appended to the event label, e.g. id 42 gives
                // "SavedCart_resid=42".
                ZTracker.logGAEvent(mActivity, "O2_INTENT", "ViewMenu", "SavedCart_resid=" + resId);
                Bundle bundle = mPresenter.getCheckoutBundle(resId);
                OrderSDK.openRestaurantMenuPage(mActivity, bundle, null, "ActiveOrder");
            }

            @Override
            public void onDiscardCart() {
                showDiscardCartDialog();
            }
        });

        orderStatusAdapter.setActiveOrderClickListener(new OrderStatusAdapter.OnActiveOrderClickListener() {
            @Override
            public void onViewOrderSummary(String orderId) {
                // The order id string is used directly as the numeric tab id; a non-numeric id
                // makes Integer.parseInt throw NumberFormatException.
                int tabId = Integer.parseInt(orderId);
                CrystalInitHelper.fireCrystalInitHelper(mActivity, tabId);
            }
        });

        // Requires the host to be NitroOrderingHomeActivity, or the cast throws
        // ClassCastException; the presenter gets this fragment as its view.
        mPresenter = ((NitroOrderingHomeActivity)getActivity()).getCartStatusPresenter(this);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Uses the application context so the matching unregister in onStop reaches the same
        // LocalBroadcastManager instance.
        LocalBroadcastManager.getInstance(mActivity.getApplicationContext()).registerReceiver(tabNotificationReceiver, new IntentFilter("gcm-push-tab-notification"));
    }

    void showDiscardCartDialog() {
        // The builder needs a context, so nothing is shown before onActivityCreated has captured
        // the activity.
        if(mActivity == null) {
            return;
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(mActivity);
        // The chain shows the dialog and then marks the shown dialog cancelable, so it can also be
        // closed without pressing either button.
        builder.setMessage(getResources().getString(R.string.discard_saved_cart_confirm_message))
                .setPositiveButtonText(R.string.yes)
                .setNegativeButtonText(R.string.no)
                .setDialogClickListener(new CustomDialog.ButtonClickListener() {
                    @Override
                    public void onPositiveButtonClicked(CustomDialog dialog) {
                        // Dismisses first, then asks the presenter to discard the saved cart; the
                        // negative button only dismisses.
                        dialog.dismiss();
                        mPresenter.discardCart();
                    }

                    @Override
                    public void onNegativeButtonClicked(CustomDialog dialog) {
                        dialog.dismiss();
                    }
                }).show()
                .setCancelable(true);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the presenter for fresh tab data every time the fragment resumes, not just on first
        // creation.
        mPresenter.fetchTabs();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so a stopped fragment no longer reacts to tab
        // notifications.
        LocalBroadcastManager.getInstance(mActivity.getApplicationContext()).unregisterReceiver(tabNotificationReceiver);
    }

    @Override
    public void showLastBuiltOrder(boolean isActive, OrderItemCardData orderItemCardData) {
        getAdapter().showLastBuiltOrder(isActive, orderItemCardData);
    }

    OrderStatusAdapter getAdapter() {
        return (OrderStatusAdapter) recyclerView.getAdapter();
    }

    @Override
    public void showActiveOrders(ArrayList<OrderItemCardData> items) {
        getAdapter().showActiveOrders(items);
    }

    @Override
    public void showNoContentView(boolean isCartAlsoEmpty) {

        // Hidden before the activity check, so the loader goes away even when the fragment has
        // lost its activity.
        progressView.setVisibility(View.GONE);

        if(mActivity == null) {
            return;
        }

        if(isCartAlsoEmpty) {
            // Type 2, with the empty-cart image and message, when there is no saved cart either.
            // Otherwise the type depends only on connectivity: 1 when connected, 0 when offline.
            noContentView.setNoContentViewType(2);
            noContentView.setImageDrawable(R.drawable.empty_cart_vector);
            noContentView.setMessage(ResourceUtils.getString(R.string.order_empty_cart_message));
        } else if(NetworkUtils.isNetworkConnected(mActivity)){
            noContentView.setNoContentViewType(1);
        } else {
            noContentView.setNoContentViewType(0);
        }

        noContentView.setVisibility(View.VISIBLE);
        // Refresh retries only when connected, showing the loader and refetching active orders;
        // taps while offline do nothing.
        noContentView.setOnRefreshClickListener(new ClickHandler() {
            @Override
            public void onClick(@Nullable View v) {
                if(mActivity != null && NetworkUtils.isNetworkConnected(mActivity)) {
                    setLoaderVisibility(true);
                    mPresenter.fetchActiveOrders();
                }
            }
        });
    }

    @Override
    public void setLoaderVisibility(boolean isVisible) {
        if(isVisible) {
            // The loader appears only over a null or empty dataset, so refreshing a list that
            // already has rows keeps them visible.
            if(ListUtils.isNullOrEmpty(getAdapter().getCurrentDataset())) {
                progressView.setVisibility(View.VISIBLE);
            }
        } else {
            progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideNoContentView() {
        noContentView.setVisibility(View.GONE);
    }

    @Override
    public void showUnrateOrder(ZTab tab) {
        // Starts nothing when the fragment is detached or its activity is finishing.
        if(isAdded() && (!AppUtils.isActivityDead(getActivity()))) {
            Activity activity = (getActivity());
            Intent intent = new Intent(activity, CrystalV4Activity.class);
            // The tab id string becomes the int extra "tabId"; it must be numeric or parseInt
            // throws.
            intent.putExtra("tabId", Integer.parseInt(tab.getId()));
            activity.startActivity(intent);
        }
    }

    @Override
    public void tabAvailable(boolean isAvailable) {
        // Forwards the flag straight back to the presenter.
        mPresenter.tabAvailable(isAvailable);

    }

    /**
     * Receives "gcm-push-tab-notification" broadcasts while the fragment is started.
     */
    private BroadcastReceiver tabNotificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Refetches only when the intent carries a non-empty "tab_id" and no active-orders
            // request is in flight, so a burst of notifications does not stack duplicate fetches.
            if (!TextUtils.isEmpty(intent.getStringExtra("tab_id")) &&
                    !mPresenter.isActiveOrdersCallRunning()) {
                mPresenter.fetchTabs();
            }
        }
    };

    /**
     * Always returns false and takes no action of its own.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Always returns false, whatever the bundle holds.
     */
    public boolean onFragmentResult(Bundle bundle) {
        return false;
    }
}
