/*
 * Loads a paged list of online-order tabs from the server, ten per request, and turns them into
 * typed list items for the view. It also handles the repeat-order action. start reads the filter
 * from the bundle and fetches offset 0. Each successful response replaces orderList, records
 * hasMore and advances offset, so loadMoreData continues from there. The response also names
 * live-update channels, and a poller subscribed to them reloads from the first page on an order
 * status event; upload callbacks with certain IDs trigger the same reload. The repeat-order path
 * fetches a tab, stores the user's phone details and then, by the returned code, opens the
 * restaurant menu with the available dishes, asks for confirmation or shows a message.
 */
package com.library.zomato.ordering.order.history;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import kotlin.jvm.functions.Function2;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.library.zomato.ordering.R;
import com.library.zomato.ordering.api.APIService;
import com.library.zomato.ordering.api.OrderGsonParser;
import com.library.zomato.ordering.api.UploadManager;
import com.library.zomato.ordering.api.UploadManagerCallback;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.crystal.network.OrderTabService;
import com.library.zomato.ordering.data.GsonGenericReorderResponse;
import com.library.zomato.ordering.data.Order;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.order.history.recyclerview.data.NoContentViewCardData;
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData;
import com.library.zomato.ordering.utils.TrackerHelper;
import com.zomato.commons.common.CleverTapManager;
import com.zomato.commons.model.Envelope;
import com.zomato.commons.model.PubNubPoller;
import com.zomato.commons.network.GsonProvider;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.library.payments.wallets.model.PaymentMethodItem;
import com.zomato.ui.android.EmptyStates.EmptyStateData;
import com.zomato.ui.android.contract.Presenter;
import com.zomato.ui.android.dialog.CustomDialog;
import com.zomato.ui.android.model.TypedItem;
import com.zomato.ui.android.overlay.NitroOverlayData;
import com.zomato.ui.android.util.EmptyStateIcons;

import retrofit2.Call;
import retrofit2.Response;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Holds the paging state and the poller shared by all server callbacks; every view update goes
 * through viewListener.
 */
public class OrderHistoryPresenter implements UploadManagerCallback, Presenter {

    OrderHistoryInterface viewListener;
    /**
     * Holds only the most recent page: each successful fetch replaces it rather than appending, so
     * getCuratedList builds items for that page alone.
     */
    ArrayList<ZTab.Container> orderList;
    /**
     * Server flag from the last response; while true, loadMoreData fetches again and the curated
     * list gets a footer item.
     */
    boolean hasMore;
    /**
     * Start index for the next request; reset to 0 by start and reload, then raised by 10 after
     * each successful response, e.g. 0, 10, 20.
     */
    int offset;
    /**
     * Poller for the live-update channels of the fetched orders; null when no channels are known.
     */
    private PubNubPoller<OrderHistoryPubnubData> pubnubPollingHelper;
    /**
     * The latest history request, kept so a newer fetch or onDestroy can cancel it.
     */
    private Call<OrderHistoryResponse> orderHistoryCall;
    /**
     * Set by start and onResume, cleared by onDestroy; fetch callbacks check it before some view
     * updates.
     */
    boolean isAttached;
    /**
     * Filter read from the start bundle; selects the request type, the header and the empty-state
     * title. It stays null until start runs with a non-null bundle, and both getCuratedList and
     * fetchDataFromServer dereference it.
     */
    private OrderHistoryType filterType;

    public OrderHistoryPresenter(OrderHistoryInterface viewListener) {
        this.viewListener = viewListener;
        orderList = new ArrayList<>();
    }


    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {

    }

    @Override
    public void onDestroy() {
        isAttached = false;
        if (orderHistoryCall != null) {
            orderHistoryCall.cancel();
        }
        UploadManager.removeCallback(this);
        destroyPubnubPollingHelper();
    }

    @Override
    public void start(Bundle bundle) {
        if (bundle == null)
            return;
        offset = 0;
        isAttached = true;
        OrderHistoryStarterConfig config = OrderHistoryStarterConfigKt.getOrderHistoryStarterConfigFromBundle(bundle);
        filterType = config.getOrderHistoryType();

        if (isAttached()) {
            viewListener.showFullLoader(true);
        }
        fetchDataFromServer(offset);
        UploadManager.addCallback(this);
    }

    @Override
    public void uploadStarted(int uploadID, int requestCode, String requestBodyToDebug, Object bundle) {

    }

    @Override
    public void uploadFinished(int uploadID, int requestCode, int responseCode, Object payload, int httpCode, boolean expectResponse, String mediaError) {

        switch (uploadID) {
            case 2100:
                if (expectResponse) {
                    reload();
                }
                break;
            case 1701:
            case 1702:
                if (expectResponse) {
                    if (filterType == OrderHistoryType.FAVORITES) {
                        reload();
                    }

                }
                break;
        }

    }

    @Override
    public boolean isAttached() {
        return isAttached;
    }

    public void onResume() {
        isAttached = true;
    }

    /**
     * Restarts paging at offset 0; because fetchDataFromServer cancels a running call first, a
     * burst of reloads leaves only the last request live.
     */
    private void reload() {
        offset = 0;
        viewListener.showFullLoader(true);
        fetchDataFromServer(offset);
    }

    /**
     * Does nothing once the server has reported no more data; otherwise requests the page at the
     * current offset.
     */
    void loadMoreData() {
        if (hasMoreData())
            fetchDataFromServer(offset);
    }

    /**
     * Builds the items for the current page: an optional header, one order card per container, an
     * empty-state card and a footer loader. For example, 10 containers with hasMore true and
     * isFetchMore false give 11 items: 10 cards and the footer.
     */
    ArrayList<TypedItem> getCuratedList(boolean isFetchMore) {

        ArrayList<TypedItem> typedItemsList = new ArrayList<>();

        // A null list, from a response without containers, yields an empty item list with no empty
        // state or footer.
        if (orderList == null)
            return typedItemsList;

        String headerTitle = filterType.equals(OrderHistoryType.ALL) ? ResourceUtils.getString
                (R.string.order_history) : ResourceUtils.getString(R.string.favorite_orders);
        if (isFetchMore) {
            // The header reuses a payment-method item set to type 5, carrying the title chosen
            // above.
            PaymentMethodItem headerItem = new PaymentMethodItem(headerTitle, "");
            headerItem.setType(5);
            typedItemsList.add(headerItem);
        }

        for (ZTab.Container container : orderList) {
            typedItemsList.add(new OrderItemCardData(container.getZtab()));
        }
        // The empty state is added only when the page has no orders and offset is still 0.
        if (orderList.isEmpty() && offset == 0) {
            EmptyStateData emptyStateData = new EmptyStateData();
            emptyStateData.setImageRes(EmptyStateIcons.NO_ORDER_HISTORY);
            emptyStateData.setTitle(filterType.equals(OrderHistoryType.ALL) ? ResourceUtils.getString
                    (R.string.no_order_history) : ResourceUtils.getString(R.string.ncv_no_favourite_order));
            NitroOverlayData overlayData = new NitroOverlayData();
            overlayData.setVisibilityState(-1);
            overlayData.setSizeType(3);
            overlayData.setMarginType(1);
            overlayData.setNoContentViewData(emptyStateData);
            typedItemsList.add(new NoContentViewCardData(4, overlayData, null));
        }
        addFooterProgressBar(typedItemsList);
        return typedItemsList;
    }


    /**
     * Appends a type-1 item only while hasMore is true.
     */
    private void addFooterProgressBar(ArrayList<TypedItem> typedItemsList) {
        if (hasMoreData())
            typedItemsList.add(new TypedItem(1));
    }

    private boolean hasMoreData() {
        return hasMore;
    }

    /**
     * Tapping a card only records an analytics event.
     */
    void onOrderItemClicked(int position, OrderItemCardData orderItemCardData) {
        trackOrderReorderClick(false, position, orderItemCardData);
    }

    /**
     * Requests a reorder tab for the card's tab ID and records the tap at once, before any
     * response. The tab ID is parsed as an int, so a non-numeric ID throws NumberFormatException
     * before anything is enqueued.
     */
    public void onReorderClick(int position, final OrderItemCardData orderItemCardData) {
        RetrofitProvider.createService(OrderTabService.class)
                .getReOrderTab(Integer.parseInt(orderItemCardData.getTabId()), NetworkUtils.getLocaleParamsMap())
                .enqueue(new LoggingCallback<GsonGenericReorderResponse.GsonGenericReorderResponseContainer>() {

                    @Override
                    public void onResponseImpl(@NonNull Call<GsonGenericReorderResponse.GsonGenericReorderResponseContainer> call,
                                               @NonNull Response<GsonGenericReorderResponse.GsonGenericReorderResponseContainer> response) {


                        // A missing body or missing reorder object is handled like a network
                        // failure: a failure toast and onRepeatOrderCallFailed for this tab.
                        if (response == null || response.body() == null
                                || Objects.requireNonNull(response.body()).getReorderResponseObj() == null) {
                            onFailure(call);
                            return;
                        }

                        GsonGenericReorderResponse reorderResponse = Objects.requireNonNull(response.body()).getReorderResponseObj();
                        // The tab goes through OrderGsonParser.setDatainZTab before use, and a
                        // response without a tab also counts as a failure.
                        if (reorderResponse.getTab() != null) {
                            OrderGsonParser.setDatainZTab(reorderResponse.getTab());
                        } else {
                            onFailure(call);
                            return;
                        }


                        // The view is told of success before the code-based decision, so it is
                        // notified even when the outcome is a message or a dialog rather than
                        // navigation.
                        viewListener.onRepeatOrderCallSuccess(orderItemCardData.getTabId());

                        openRestaurantPageWithOrder(reorderResponse.getTab(),
                                reorderResponse.getCode(),
                                reorderResponse.getMessage(),
                                reorderResponse.getCanProceedOnCode2(), reorderResponse.getStatus());
                    }

                    // Routes invalid responses through onFailureImpl with a generic throwable.
                    private void onFailure(Call<GsonGenericReorderResponse.GsonGenericReorderResponseContainer> call) {
                        onFailureImpl(call, new Throwable("Failed"));
                    }

                    @Override
                    public void onFailureImpl(Call<GsonGenericReorderResponse.GsonGenericReorderResponseContainer> call, Throwable t) {
                        if (viewListener != null) {
                            viewListener.showFailureToast();
                            viewListener.onRepeatOrderCallFailed(orderItemCardData.getTabId());
                        }

                    }
                });

        // Runs right after enqueueing, so the event is logged whether or not the request later
        // succeeds.
        trackOrderReorderClick(true, position, orderItemCardData);
    }

    /**
     * Sends one analytics event with the card's details, and the event name depends on isReorder.
     * Position is reported minus one, e.g. position 3 is logged as 2.
     */
    private void trackOrderReorderClick(boolean isReorder, int position, OrderItemCardData
            orderItemCardData) {
        CleverTapManager.INSTANCE.pushEvent(TrackerHelper.getClevertapEventWithDefaultProperties
                (
                        isReorder ? "Your_Orders_Page_Repeat_Order_Button_Tapped" : "Your_Orders_Page_Order_Card_Tapped")
                .addParam("Restaurant_Name", orderItemCardData.getRestaurantName())
                .addParam("Restaurant_ID", orderItemCardData.getResId())
                .addParam("Count_Of_Unique_Items_Added", orderItemCardData.getItems())
                .addParam("Order_Date", orderItemCardData.getOrderedOnDetails())
                .addParam("Order_Rating", orderItemCardData.getOrderRating())
                .addParam("Order_Status", orderItemCardData.getOrderStatusText())
                .addParam("OrderTime", orderItemCardData.getOrderedOnDetails())
                .addParam("Total_Amount", orderItemCardData.getTotalCostText())
                .addParam("TAB_ID", orderItemCardData.getTabId())
                .addParam("Count_Of_Items_Added", orderItemCardData.getItems())
                .addParam("Position", position - 1));
    }


    /**
     * Chooses the outcome from status and code. Status "success" with a non-blank tab ID and a
     * code other than 2 or 3 opens the menu directly. Code 3 asks for confirmation first. Code 2
     * opens the menu only when canProceed is set and always shows the message, e.g. code 2 with
     * canProceed true does both. Any other case only shows the message.
     */
    private void openRestaurantPageWithOrder(final ZTab ztab, int code, String message, boolean canProceed,
                                             String status) {
        // Without a tab, only the server message is shown.
        if (ztab == null) {
            if (viewListener != null)
                viewListener.showToast(message);
            return;
        }

        // When a view is present, the phone details from the tab are saved before the outcome is
        // chosen, whatever the code.
        if (viewListener != null) {
            putUserDataInPrefs(ztab.getUserPhone(), ztab.isUserPhoneVerified(), ztab.getUserPhoneCountryId());
        }
        if ("success".equalsIgnoreCase(status) && ztab.getId().trim().length() > 0 && code != 2 && code != 3) {
            putDataInBundleAndGoToMenu(ztab);
        } else if (code == 3) {
            if (viewListener != null) {
                viewListener.showCustomDialog(message, ResourceUtils.getString
                        (R.string.ordersdk_continue_to_place_order), ResourceUtils.getString(R.string
                        .cancel_caps), new CustomDialog.ButtonClickListener() {
                    @Override
                    public void onPositiveButtonClicked(CustomDialog dialog) {
                        putDataInBundleAndGoToMenu(ztab);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeButtonClicked(CustomDialog dialog) {
                        dialog.dismiss();
                    }
                });
            }

        } else if (code == 2) {
            if (canProceed) {
                putDataInBundleAndGoToMenu(ztab);
            }
            if (viewListener != null)
                viewListener.showToast(message);
        } else {
            if (viewListener != null)
                viewListener.showToast(message);
        }
    }

    /**
     * An empty phone keeps the stored number, while the verified flag and country ID are always
     * overwritten.
     */
    private void putUserDataInPrefs(String user_phone, boolean is_phone_verified, int phone_country_id) {
        if (!TextUtils.isEmpty(user_phone))
            AppPreferences.putString("phone", user_phone);
        AppPreferences.putBoolean("is_phone_verified", is_phone_verified);
        AppPreferences.putInt("phone_country_id", phone_country_id);
    }

    /**
     * Packs the restaurant, delivery options, address and currency from the tab into the menu page
     * arguments, marked as a reorder that goes to the cart.
     */
    private void putDataInBundleAndGoToMenu(ZTab ztab) {
        Bundle bundle = new Bundle();
        bundle.putInt("res_id", ztab.getRestaurant().getId());
        bundle.putInt("city_id", ztab.getCityId());
        bundle.putInt("country_isd_code", ztab.getRestaurant().getCountryISDCode());
        bundle.putInt("country_id", ztab.getRestaurant().getCountryID());
        bundle.putInt("restaurant_city_id", ztab.getRestaurant().getCityId());
        bundle.putInt("addressId", ztab.getUserAddress().getId());
        bundle.putBoolean("has_online_payment", ztab.getRestaurant().getDeliveryInfo().hasOnlinePayment());
        bundle.putBoolean("show_mode_screen", ztab.getRestaurant().getDeliveryInfo().isShowDeliveryModeScreen());
        bundle.putString("preferred_mode", ztab.getRestaurant().getDeliveryInfo().getPreferredMode());
        bundle.putBoolean("has_pickup_mode", ztab.getRestaurant().getDeliveryInfo().hasPickupMode());
        bundle.putBoolean("has_delivery_mode", ztab.getRestaurant().getDeliveryInfo().hasDeliveryMode());
        bundle.putFloat("delivery_time", ztab.getRestaurant().getDeliveryInfo().getAvgDeliveryTime());
        bundle.putFloat("pick_up_time", ztab.getRestaurant().getDeliveryInfo().getAvgPickupTime());
        bundle.putDouble("minOrderAmount", ztab.getRestaurant().getDeliveryInfo().getMinOrder());
        bundle.putString("res_name", ztab.getRestaurant().getName());
        bundle.putString("res_address", ztab.getRestaurant().getAddress());
        bundle.putDouble("res_latitude", ztab.getRestaurant().getLatitude());
        bundle.putDouble("res_longitude", ztab.getRestaurant().getLongitude());
        bundle.putSerializable("selectedAddress", ztab.getUserAddress());
        bundle.putString("currency", ztab.getCurrency());
        bundle.putBoolean("isCurrencySuffix", ztab.isCurrencySuffix());
        bundle.putBoolean("isReordering", true);

        // is_pickup is set only for takeaway tabs; other modes leave the key absent.
        if ("takeaway".equalsIgnoreCase(ztab.getDeliveryMode())) {
            bundle.putBoolean("is_pickup", true);
        }
        // Copies only dishes whose item and customizations are both available, e.g. a three-dish
        // order with one unavailable item carries two dishes.
        Order order = new Order();
        for (OrderItem orderItem : ztab.getOrder().getDishes()) {
            if (!orderItem.isCustomizations_unavailable() && !orderItem.isItem_unavailable()) {
                order.getDishes().add(orderItem);
            }
        }
        bundle.putSerializable("availableOrder", order);
        bundle.putBoolean(OrderSDK.GO_TO_CART,true);

        if (viewListener != null)
            viewListener.openRestaurantMenuPageAndFinish(bundle);
    }

    /**
     * Cancels an earlier request so its callback is dropped, then asks for ten online orders from
     * start under the current filter.
     */
    private void fetchDataFromServer(final int start) {
        if (orderHistoryCall != null && !orderHistoryCall.isCanceled() && orderHistoryCall.isExecuted()) {
            orderHistoryCall.cancel();
        }

        orderHistoryCall = RetrofitProvider.createService(APIService.class)
                .getOrders("ONLINE_ORDER", start, 10, filterType.getType());
        orderHistoryCall.enqueue(new LoggingCallback<OrderHistoryResponse>() {

            @Override
            public void onResponseImpl(@NonNull Call<OrderHistoryResponse> call, @NonNull Response<OrderHistoryResponse>
                    response) {

                // An unsuccessful status, a missing body or a missing response object goes to the
                // failure path with the HTTP code in the message.
                if (!response.isSuccessful() || response.body() == null
                        || response.body().getResponse() == null) {
                    onFailureImpl(call, new Throwable("Invalid response " + response.code()));
                    return;
                }
                //reset Dataset
                orderList = response.body().getResponse().getOrderingTabContainers();
                hasMore = response.body().getResponse().isHasMore();
                // The list and hasMore are updated even when detached; only these view
                // notifications depend on attachment.
                if (isAttached()) {
                    // Passing start == 0 tells the view this is a fresh first page rather than a
                    // next page.
                    viewListener.onDataLoaded(start == 0);
                    viewListener.showNoContentView(false);
                }
                // Advances by the requested page size, not by the number returned, e.g. a final
                // page of 4 orders still moves offset from 20 to 30.
                offset += 10;

                viewListener.showFullLoader(false);

                // Channels drive the poller: on the first page they replace the subscription set,
                // and on later pages they are added to it.
                final ArrayList<String> channels = response.body().getResponse().getChannels();

                if (start == 0) {
                    //first page
                    if (ListUtils.isNullOrEmpty(channels)) {
                        //no channels found. destroy any previous instances
                        //of polling helper
                        if (pubnubPollingHelper != null) {
                            destroyPubnubPollingHelper();
                        }
                    } else {
                        //create a new helper, or rebuild it if the
                        //previous channels are different
                        if (pubnubPollingHelper == null) {
                            initPubnubHelper(channels);
                        } else {
                            // The poller is rebuilt only when the channel list differs, so an
                            // unchanged reload keeps the existing subscription.
                            ArrayList<String> oldChannels = pubnubPollingHelper.getChannelNames();
                            if (!ListUtils.areEqual(channels, oldChannels)) {
                                //something is different
                                //rebuild pubnub
                                destroyPubnubPollingHelper();
                                initPubnubHelper(channels);
                            }

                        }
                    }


                } else {

                    // The old channels are copied before the poller is destroyed, then the new
                    // ones are appended, e.g. [a, b] plus [c] gives a poller on [a, b, c]. An
                    // empty channel list leaves the poller untouched.
                    if (!ListUtils.isNullOrEmpty(channels)) {
                        //this is a fetch of the next page of data
                        ArrayList<String> oldChannels = null;
                        if (pubnubPollingHelper != null) {
                            //old pubnub instance found
                            oldChannels = new ArrayList<>(pubnubPollingHelper.getChannelNames());
                            destroyPubnubPollingHelper();
                        }

                        if (oldChannels == null)
                            oldChannels = new ArrayList<>();
                        oldChannels.addAll(channels);

                        initPubnubHelper(oldChannels);
                    }

                }


            }

            @Override
            public void onFailureImpl(Call<OrderHistoryResponse> call, Throwable t) {
                // Cancelled calls, from a newer fetch or onDestroy, are ignored so they cannot
                // hide a loader or show an error.
                if (call.isCanceled())
                    return;

                // A first-page failure swaps the loader for the no-content view, while a
                // later-page failure is reported through onFetchMoreDataFailed instead.
                if (start == 0) {
                    viewListener.showFullLoader(false);
                    viewListener.showNoContentView(true);
                } else {
                    viewListener.onFetchMoreDataFailed();
                }
            }
        });
    }

    /**
     * Creates and stores a poller on the given channels that listens for order_status_updated
     * events and reloads from the first page on each one; the handler returns true on every path.
     */
    private void initPubnubHelper(final ArrayList<String> channels) {
        pubnubPollingHelper = new PubNubPoller<OrderHistoryPubnubData>(new Function2<String, OrderHistoryPubnubData, Boolean>() {

            @Override
            public Boolean invoke(String s, OrderHistoryPubnubData orderHistoryPubnubData) {
                if ("order_status_updated".equalsIgnoreCase(s)) {
                    reload();
                }
                return true;
            }
        }) {
            @Override
            public void onReconnect() {
                // After a reconnect, the poller is asked to replay the last message.
                recallLastMessage();
            }

            @Override
            public Envelope<OrderHistoryPubnubData> getParsedResponse(JsonElement data) {
                Type type = new TypeToken<Envelope<OrderHistoryPubnubData>>() {
                }.getType();
                Gson gson = GsonProvider.getGson();
                return gson.fromJson(data, type);
            }

            @Override
            public ArrayList<String> getType() {
                ArrayList<String> eventNames = new ArrayList<>(1);
                eventNames.add("order_status_updated");
                return eventNames;
            }

            @Override
            public ArrayList<String> getChannelNames() {
                // Returns the captured list itself, which the next-page branch copies before
                // destroying this poller.
                return channels;
            }
        };

    }

    /**
     * Can be called when no poller exists, and the field ends null either way.
     */
    private void destroyPubnubPollingHelper() {
        if (pubnubPollingHelper != null)
            pubnubPollingHelper.destroy();
        pubnubPollingHelper = null;
    }

}
