/*
 * Loads the order status screen. fetchTabs reads the saved cart from the local cache
 * synchronously, then requests active orders from the server asynchronously. The view is held
 * weakly, so each step fetches it and skips UI work if it is gone. Shared fields connect the
 * steps: savedCart decides whether empty or failed results show the no-content view, activeOrders
 * holds the last list received, and the saved cart's address is kept for the checkout bundle.
 */
package com.library.zomato.ordering.order.orderstatus;

import android.os.Bundle;

import com.library.zomato.ordering.data.SavedCart;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.data.ZTabsCollection;
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData;
import com.library.zomato.ordering.order.history.recyclerview.viewholder.OrderItemsViewHolder;
import com.library.zomato.ordering.utils.ZOrderHelperFunctions;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.resources.AppPreferences;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.network2.LoggingCallback;
import com.zomato.commons.network2.RetrofitProvider;

import retrofit2.Call;
import retrofit2.Response;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class OrderStatusPresenter implements OrderStatusPresenterContract {

    public static final String RES_ID = "res_id";
    /**
     * Weak, so a pending network callback does not keep a closed screen alive; every use must
     * null-check view.get().
     */
    WeakReference<OrderStatusInterface> view;
    SavedCart savedCart;
    private OrderStatusService service;
    public static final String SELECTED_ADDRESS = "selectedAddress";
    private UserAddress userAddress;
    private int deliverySubzoneId;
    /**
     * Reused across responses and cleared before refilling; discardCart reads its size to decide
     * whether the screen is now empty.
     */
    ArrayList<OrderItemCardData> activeOrders;
    /**
     * Cleared only when an unrated order is actually offered, so the prompt appears at most once
     * per presenter instance.
     */
    private boolean firstRunInSession = true;
    /**
     * True from queuing the active orders request until its response or failure handler runs.
     */
    private boolean isCallRunning = false;

    public OrderStatusPresenter(OrderStatusInterface view){
        this.view = new WeakReference<>(view);
        service = RetrofitProvider.createService(OrderStatusService.class);
        activeOrders = new ArrayList<>(1);
    }

    @Override
    public void fetchTabs() {
        fetchSavedCart();
        fetchActiveOrders();
    }

    @Override
    public void fetchSavedCart() {
        OrderStatusInterface viewInterface = view.get();
        // Read even when the view is gone, so isSavedCartShown stays current for the network
        // callbacks.
        savedCart = ZUtil.getSavedCartFromCache();
        if(viewInterface != null){
            if(isSavedCartShown()){
                OrderItemCardData orderItemCardData = new OrderItemCardData(savedCart);
                orderItemCardData.setType(3);
                orderItemCardData.setOrderType(OrderItemsViewHolder.TYPE_LAST_BUILT_ORDER);
                viewInterface.showLastBuiltOrder(true, orderItemCardData);
                viewInterface.tabAvailable(true);
                // The cart's address is kept only when it has a positive id; otherwise the stored
                // subzone id is read, defaulting to 0.
                if(savedCart.getUserAddress() != null && savedCart.getUserAddress().getId() > 0) {
                    userAddress = savedCart.getUserAddress();
                } else {
                    userAddress = null;
                    deliverySubzoneId = AppPreferences.getInt("PREF_KEY_SUBZONE_ID", 0);
                }
            } else{
                viewInterface.showLastBuiltOrder(false, null);
                // With no saved cart to show, the loader stays up until the active orders response
                // hides it.
                viewInterface.setLoaderVisibility(true);
            }
        }
    }

    /**
     * True when the cached cart is a saved one with a restaurant, the cart the tab shows.
     */
    private boolean isSavedCartShown() {
        return savedCart != null && ZOrderHelperFunctions.isCartSaved(savedCart) && savedCart.getRestaurant() != null;
    }

    @Override
    public void fetchActiveOrders() {
        Call<ZTabsCollection.Response> call = service.getActiveOrders();
        call.enqueue(new LoggingCallback<ZTabsCollection.Response>() {
            @Override
            public void onResponseImpl(Call<ZTabsCollection.Response> call, Response<ZTabsCollection.Response> response) {
                OrderStatusInterface viewInterface = view.get();
                if(viewInterface != null) {
                    viewInterface.setLoaderVisibility(false);
                    // Cleared before the response is inspected; later branches show it again if
                    // nothing is left to display.
                    viewInterface.hideNoContentView();
                    if(response.isSuccessful() && response.body() != null){
                        ZTabsCollection tabsCollection = response.body().getTabsCollection();
                        // The status is compared ignoring case, so "SUCCESS" also passes.
                        if(tabsCollection != null && tabsCollection.getStatus() != null && tabsCollection.getStatus().equalsIgnoreCase("success")) {
                            if(tabsCollection.getOrderingTabContainers() != null) {
                                if (tabsCollection.getOrderingTabContainers().size() > 0) {
                                    ArrayList<ZTab> orderingTabs = new ArrayList();
                                    // Each container is unwrapped into its tab, and the plain list
                                    // is stored back on the collection.
                                    for (ZTab.Container orderingTab : tabsCollection.getOrderingTabContainers())
                                        orderingTabs.add(orderingTab.getZtab());
                                    tabsCollection.setOrderingTabs(orderingTabs);
                                    if(!tabsCollection.getOrderingTabs().isEmpty()){
                                        activeOrders.clear();
                                        for(ZTab tab : tabsCollection.getOrderingTabs()){
                                            OrderItemCardData orderItemCardData = new OrderItemCardData(tab);
                                            orderItemCardData.setType(2);
                                            activeOrders.add(orderItemCardData);
                                        }
                                        viewInterface.hideNoContentView();
                                        viewInterface.tabAvailable(true);
                                        AppPreferences.putBoolean("CURRENTLY_OPEN_ORDER", true);
                                    }
                                } else{
                                    // No active orders: the no-content view and unavailable tab
                                    // are shown only when no saved cart is on screen, since the
                                    // last built card still fills the list.
                                    activeOrders.clear();
                                    if(!isSavedCartShown()) {
                                        viewInterface.showNoContentView(true);
                                        viewInterface.tabAvailable(false);
                                    }
                                    AppPreferences.putBoolean("CURRENTLY_OPEN_ORDER", false);
                                }
                                // Passes the shared list; the adapter copies its elements with
                                // addAll. If the containers are null this step is skipped and
                                // activeOrders keeps its previous contents.
                                viewInterface.showActiveOrders(activeOrders);
                            }

                            // An unrated order is offered only when there are no active orders, it
                            // is the first offer in this session, and the first unrated container
                            // holds a tab.
                            if(ListUtils.isNullOrEmpty(activeOrders) && !ListUtils.isNullOrEmpty(tabsCollection.getUnratedTabContainers()) && firstRunInSession){
                                ZTab unratedOrderTab = tabsCollection.getUnratedTabContainers().get(0).getZtab();
                                if(unratedOrderTab != null) {
                                    firstRunInSession = false;
                                    viewInterface.showUnrateOrder(unratedOrderTab);
                                }
                            }
                        } else {
                            handleFailureCase();
                        }
                    } else {
                        handleFailureCase();
                    }
                }
                // Cleared even when the view is gone, so isActiveOrdersCallRunning does not stay
                // true.
                isCallRunning = false;
            }

            @Override
            public void onFailureImpl(Call<ZTabsCollection.Response> call, Throwable t) {
                handleFailureCase();
            }
        });
        // Set after enqueue; both the response path and handleFailureCase clear it again.
        isCallRunning = true;
    }

    /**
     * With a saved cart on screen the view is left as it is. Without one the tab is marked
     * unavailable and the no-content view, which also hides the loader, is shown.
     */
    void handleFailureCase() {
        // Cleared before the view check so a failed call is never reported as still running.
        isCallRunning = false;
        OrderStatusInterface viewInterface = view.get();
        if(viewInterface != null) {
            if (!isSavedCartShown()) {
                viewInterface.tabAvailable(false);
                viewInterface.showNoContentView(false);
            }
        }
    }

    @Override
    public void discardCart() {
        // Removed from both cache and memory, so later isSavedCartShown checks return false.
        ZUtil.removeSavedCartFromCache();
        savedCart = null;
        OrderStatusInterface viewInterface = view.get();
        if(viewInterface != null) {
            viewInterface.showLastBuiltOrder(false, null);
            // Uses the active orders from the last response; only when that list is empty does the
            // screen switch to no content.
            if (activeOrders.size() == 0) {
                viewInterface.tabAvailable(false);
                viewInterface.showNoContentView(true);
            }
        }
    }

    @Override
    public Bundle getCheckoutBundle(int resId) {
        Bundle checkoutBundle = new Bundle();
        // The address goes in only when the saved cart provided one with a positive id. For
        // example, resId 42 with no address yields just res_id 42 and the flow tag.
        if(userAddress != null && userAddress.getId() > 0) {
            checkoutBundle.putSerializable(SELECTED_ADDRESS, userAddress);
        }
        checkoutBundle.putInt(RES_ID, resId);
        checkoutBundle.putString("Flow", "OrderStatusSavedCart");
        return checkoutBundle;
    }

    @Override
    public boolean isActiveOrdersCallRunning() {
        return isCallRunning;
    }

    @Override
    public void tabAvailable(boolean available) {}

}
