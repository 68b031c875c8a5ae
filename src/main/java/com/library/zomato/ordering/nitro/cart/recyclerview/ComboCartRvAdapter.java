/*
 * Builds the row list for a combo cart screen by overriding curateData. It assembles TypedItem
 * rows from state held in the parent OrderCartRvAdapter and hands them to setData in one call.
 * Rows follow a fixed order: an image placeholder, one row per order item and a grey divider.
 * Personal, payment and pickup sections follow only when the phone is verified or the address is
 * correct, and a trailing spacer comes last.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PersonalDetailsRvData;
import com.library.zomato.ordering.nitro.cart.recyclerview.viewHolderData.PickupDetailsRVData;
import com.library.zomato.ordering.nitro.menu.MenuSingleton;
import com.library.zomato.ordering.nitro.menu.orderingmenu.recyclerview.viewmodel.CartPageOrderItemData;
import com.zomato.commons.resources.ListUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.ui.android.model.TypedItem;

import java.util.ArrayList;

public abstract class ComboCartRvAdapter extends OrderCartRvAdapter {

    @Override
    public void curateData() {
        ArrayList<TypedItem> tempList = new ArrayList<>();
        tempList.add(new TypedItem(ITEM_IMAGE_DUMMY));
        // A null or empty orderItems skips the item rows; the image placeholder, divider and
        // spacer are still added.
        if (!ListUtils.isNullOrEmpty(orderItems)) {
            for (OrderItem orderItem : orderItems) {
                CartPageOrderItemData data = getOrderItemRvData();
                data.setType(ITEM_ORDER_BMD_ITEM);
                // The discount flag passed is subtotal >= minimumDiscountOrder; for example,
                // subtotal 250 with minimum 200 gives true, and 150 gives false.
                data.setOrderData(orderItem, discountPercentage, subtotal >= minimumDiscountOrder);
                // Reads the delivery time from MenuSingleton's restaurant for every item, so menu
                // info and its restaurant must be loaded before curating; a null from either
                // getter throws a NullPointerException here.
                data.setCartSubText(MenuSingleton.getInstance().getMenuInfo().getRestaurant().getAverageDeliveryTimeDisplay());
                tempList.add(data);
            }
        }

        TypedItem listDivider = new TypedItem();
        listDivider.setType(ITEM_GREY_DUMMY_SPACE);
        tempList.add(listDivider);

        // The details block is shown when either condition holds; with both false, the list goes
        // straight from the divider to the spacer.
        if (isPhoneVerfied || addressCorrect) {
            personalDetailsRvData = new PersonalDetailsRvData(deliveryAlias, deliveryAliasVerified, phone, isPhoneVerfied);
            tempList.add(personalDetailsRvData);
            tempList.add(new TypedItem(ITEM_SEPARATOR));
            // Promo display is switched off whenever this block is built, before the payment rows
            // are added.
            canShowPromo = false;
            setUpPaymentMethod(tempList);

            // Pickup details need both pickup mode and a non-null pickup address; a null note
            // becomes an empty string.
            if (isPickup && (pickupAddress != null)) {
                addSectionHeader(tempList, ResourceUtils.getString(R.string.pickup_up_details));
                tempList.add(new TypedItem(ITEM_SEPARATOR));
                PickupDetailsRVData pickupDetailsRVData;
                pickupDetailsRVData = new PickupDetailsRVData(pickupAddress.getName(), pickupAddress.getAddress(),
                        pickupAddress.getPhone(), pickupAddress.getTimings(),
                        pickupAddress.getNote() == null ? "" : pickupAddress.getNote().getText(),
                        "");
                pickupDetailsRVData.setType(ITEM_PICKUP);
                tempList.add(pickupDetailsRVData);
            }
        }
        addDummySpace(tempList);
        setData(tempList);
    }

    private void addDummySpace(ArrayList<TypedItem> tempList) {
        TypedItem dummySpace = new TypedItem();
        dummySpace.setType(ITEM_DUMMY_SPACE);
        tempList.add(dummySpace);
    }
}
