/*
 * Turns either a saved cart or a ZTab order into the display-ready strings and flags of one
 * order-history card. Everything is computed once in the constructors, and both set type 0, the
 * adapter's order-row view type. The only field the adapter changes later is showFooterProgress,
 * which it clears for the card whose tab id matches a finished repeat-order call.
 */
package com.library.zomato.ordering.order.history.recyclerview.data;

import android.text.TextUtils;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.data.SavedCart;
import com.library.zomato.ordering.data.ZTab;
import com.library.zomato.ordering.order.history.recyclerview.viewholder.OrderItemsViewHolder;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.model.TypedItem;

import java.util.ArrayList;
import java.util.Locale;

public class OrderItemCardData extends TypedItem implements OrderItemCardType{

    /**
     * Set only by the SavedCart constructor or the setter; it stays 0 for ZTab cards.
     */
    private int resId;
    /**
     * These empty defaults remain if the restaurant is null.
     */
    private String restaurantName = "";

    private String address = "";

    private String imageUrl = "";

    private String items;

    private String totalCostText;

    private String orderStatusText;

    private int orderRating;

    private String orderRatingText;

    private String deliveryTimeText;

    private String orderedOnDetails;

    /**
     * Set only from a ZTab; the adapter matches it against order ids when clearing footer
     * progress.
     */
    private String tabId;

    /**
     * Holds OrderItemsViewHolder.TYPE_ACTIVE_ORDER or TYPE_ORDER_HISTORY, chosen in the ZTab
     * constructor.
     */
    int orderType;

    public boolean showFooterProgress;

    private boolean restaurantDeliveringNow;
    private boolean showReorderButton;

    // constructor if orders are from savedCarts
    public OrderItemCardData(SavedCart cart) {
        // With no restaurant, only the type is set and items and totalCostText stay null.
        setType(0);
        Restaurant restaurant = cart.getRestaurant();
        if (restaurant != null) {
            resId = restaurant.getId();
            restaurantName = restaurant.getName();

            address = restaurant.getLocality();

            // The verbose locality replaces the plain one whenever it is non-empty.
            if (!TextUtils.isEmpty(restaurant.getLocalityVerbose()))
                address = restaurant.getLocalityVerbose();

            imageUrl = restaurant.getThumbimage();

            ArrayList<OrderItem> items = cart.getOrder().getDishes();

            int size = items.size();
            StringBuilder stringBuilder = new StringBuilder();

            // Joins the names of dishes with a positive quantity using ", ", breaking at the last
            // index so the list ends without a separator. Example: A×1, B×0, C×2 gives "A, C".
            for(int i=0;i<size;++i){
                OrderItem item = items.get(i);
                if(item.getQuantity() > 0){
                    stringBuilder.append(item.getItem_name());
                    if(i==size-1)
                        break;
                    stringBuilder.append(", ");
                }
            }
            this.items = stringBuilder.toString();
            // The price comes from the first subtotal entry and is formatted with the restaurant's
            // currency and its suffix setting.
            this.totalCostText = ZUtil.getPriceString(restaurant.getCurrency(), cart.getOrder().getSubtotal2().get(0).getTotal_cost(),restaurant.isCurrencySuffix());

        }
    }

    // constructor if orders are from a ZTab
    public OrderItemCardData(ZTab zTab) {
        this.tabId = zTab.getId();

        setType(0);

        Restaurant restaurant = zTab.getRestaurant();
        if (restaurant != null) {
            restaurantName = restaurant.getName();

            address = restaurant.getLocality();

            if (!TextUtils.isEmpty(restaurant.getLocalityVerbose()))
                address = restaurant.getLocalityVerbose();

            imageUrl = restaurant.getThumbimage();

        }

        this.items = zTab.getDishString();

        // If the order is active, the plain delivery label is shown. Otherwise a rating of at
        // least 1 picks a formatted rated label and stores the rating truncated to an int, so 4.5
        // becomes 4. Any other case keeps the plain label and a rating of 0.
        if(zTab.isActiveOrder()){
            this.orderStatusText = zTab.getDeliveryLabel();
            setOrderType(OrderItemsViewHolder.TYPE_ACTIVE_ORDER);

        }else if(zTab.getYourDeliveryRating() >= 1.0f){
            this.orderStatusText = ResourceUtils.getFormattedString(R.string.ordersdk_and_rated,zTab.getDeliveryLabel()) ;
            this.orderRating = (int) zTab.getYourDeliveryRating();
            setOrderType(OrderItemsViewHolder.TYPE_ORDER_HISTORY);

        }else {
            this.orderStatusText = zTab.getDeliveryLabel();
            setOrderType(OrderItemsViewHolder.TYPE_ORDER_HISTORY);

        }

        this.deliveryTimeText = zTab.getDeliveryTimeText();
        this.orderedOnDetails = ZUtil.getTimefromTimestamp(zTab.getCreatedTimestamp(), true);
        this.totalCostText = getPriceString(zTab.getCurrency(),zTab.getTotalCost());
        // False when the tab has no restaurant.
        this.restaurantDeliveringNow = restaurant != null && restaurant.isDeliveringNow();
        this.showReorderButton = zTab.isShowReorderButton();
        showFooterProgress = false;

    }

    /**
     * Prefixes the currency with no space and formats the price to two decimals in the default
     * locale, so "Rs" and 250.5 give "Rs250.50". If formatting throws, the error is logged and the
     * price is rounded to two places by hand: 250.567 becomes round(25056.7) / 100.0 = 250.57.
     */
    private String getPriceString(String currency, Double price){
        String priceString;
        try {
            priceString=String.format(Locale.getDefault(),"%.2f",price);
        }catch (Exception e){
            CrashlyticsLogger.logException(e);
            priceString = ""+Math.round(price *100)/100.0;
        }
        return currency+priceString;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public String getAddress() {
        return address;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getItems() {
        return items;
    }

    public String getOrderedOnDetails() {
        return orderedOnDetails;
    }

    public String getTotalCostText() {
        return totalCostText;
    }

    public String getOrderStatusText() {
        return orderStatusText;
    }

    public int getOrderRating() {
        return orderRating;
    }

    public String getDeliveryTimeText() {
        return deliveryTimeText;
    }

    public String getOrderRatingText() {
        return orderRatingText;
    }

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public boolean isRestaurantDeliveringNow() {
        return restaurantDeliveringNow;
    }

    public boolean isShowReorderButton() {
        return showReorderButton;
    }
}
