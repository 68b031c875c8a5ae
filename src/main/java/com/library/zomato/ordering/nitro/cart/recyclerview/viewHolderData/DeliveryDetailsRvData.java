/*
 * Holds the delivery address row of the cart: address, subtext, subzone, button label and whether
 * the restaurant delivers there. Values come from the constructor and can be replaced all at once
 * by updateDeliveryDetailsRvData, so a caller can refresh the same row object in place; getType is
 * fixed to ITEM_DELIVERY_AREA.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData;

import com.library.zomato.ordering.nitro.cart.cartBase.BaseCartAdapter;
import com.zomato.ui.android.model.TypedItem;

public class DeliveryDetailsRvData extends TypedItem {

    private String address;
    private String subtext;
    private boolean restaurantDelivers;
    private String subzone;
    private String buttonText;

    public DeliveryDetailsRvData(String address,String subtext,boolean restaurantDelivers,String subzone,String buttonText){
        this.address = address;
        this.subtext = subtext;
        this.restaurantDelivers = restaurantDelivers;
        this.subzone = subzone;
        this.buttonText = buttonText;
    }

    public String getAddress() {
        return address;
    }

    public String getSubtext() {
        return subtext;
    }

    public boolean doesRestaurantDeliver() {
        return restaurantDelivers;
    }

    public String getSubzone() {
        return subzone;
    }

    public String getButtonText() {
        return buttonText;
    }

    /**
     * Overwrites all five fields together; passing null for any argument replaces the old value
     * with null.
     */
    public void updateDeliveryDetailsRvData(String address,String subtext,boolean restaurantDelivers,String subzone,String buttonText){
        this.address = address;
        this.subtext = subtext;
        this.restaurantDelivers = restaurantDelivers;
        this.subzone = subzone;
        this.buttonText = buttonText;
    }

    /**
     * Reads the same flag as doesRestaurantDeliver: the address counts as correct exactly when the
     * restaurant delivers to it.
     */
    public boolean isAddressCorrect() {
        return restaurantDelivers;
    }

    @Override
    public int getType() {
        return BaseCartAdapter.ITEM_DELIVERY_AREA;
    }
}
