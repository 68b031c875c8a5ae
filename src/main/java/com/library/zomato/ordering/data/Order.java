/*
 * Holds an order parsed from JSON with Gson and sorts its line items into typed lists. The
 * @SerializedName container lists (items, popup_items, payment_page_items,
 * cancellation_popup_items) come from the JSON. populateItemLists unwraps each container, builds
 * the item's groups, and routes items from "items" into buckets by their type string. The
 * constructor puts one zero-cost placeholder in subtotal2, total and restaurantTotal so that
 * populateItemLists can overwrite index 0. Callers must run populateItemLists after parsing and
 * before reading any bucket. A second run would append every item to the buckets again, because
 * only allOrderItem is rebuilt.
 */
package com.library.zomato.ordering.data;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.utils.ZUtil;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.resources.ListUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Order implements Serializable, Cloneable {

    /**
     * Filled by populateItemLists with items of type dish, bogo_dish, treat_dish, plan or
     * free_dish, in JSON order.
     */
    private ArrayList<OrderItem> dishes = new ArrayList<>();

    /**
     * Raw containers from the "items" key; they are the only source for allOrderItem and every
     * typed bucket.
     */
    @Expose
    @SerializedName("items")
    private ArrayList<OrderItem.Container> allItems = new ArrayList<>();

    /**
     * Returns null until populateItemLists has run, because the field has no initializer.
     */
    public ArrayList<OrderItem> getAllOrderItem() {
        return allOrderItem;
    }

    /**
     * Every item from allItems whose type is non-blank, whatever its type, in JSON order.
     */
    private ArrayList<OrderItem> allOrderItem;

    /**
     * Raw containers from "popup_items"; populateItemLists unwraps them into popUpItems.
     */
    @Expose
    @SerializedName("popup_items")
    private ArrayList<OrderItem.Container> popUpItemContainers = new ArrayList<>();

    private ArrayList<OrderItem> popUpItems = new ArrayList<>();

    @Expose
    @SerializedName("payment_page_items")
    private ArrayList<OrderItem.Container> paymentPageItemContainers = new ArrayList<>();

    private ArrayList<OrderItem> paymentPageItems = new ArrayList<>();

    /**
     * Typed buckets that populateItemLists appends to. Several types share a bucket: charge, extra
     * and cancellation_penalty all go to charges.
     */
    private ArrayList<OrderItem> taxes = new ArrayList<>();
    private ArrayList<OrderItem> salt_discounts = new ArrayList<>();
    private ArrayList<OrderItem> voucher_discounts = new ArrayList<>();
    private ArrayList<OrderItem> loyalty_discounts = new ArrayList<>();
    private ArrayList<OrderItem> loyalty_burn = new ArrayList<>();
    private ArrayList<OrderItem> loyalty_earn = new ArrayList<>();
    private ArrayList<OrderItem> cart_info_text = new ArrayList<>();
    private ArrayList<OrderItem> taxesAndCharges = new ArrayList<>();
    private ArrayList<OrderItem> tip = new ArrayList<>();

    private ArrayList<OrderItem> salt_dish_discount = new ArrayList<>();

    /**
     * Raw containers from "cancellation_popup_items"; populateItemLists unwraps them into
     * cancellationPopUpItems.
     */
    @Expose
    @SerializedName("cancellation_popup_items")
    private ArrayList<OrderItem.Container> cancellationPopUpItemsContainers = new ArrayList<>();

    private ArrayList<OrderItem> cancellationPopUpItems = new ArrayList<>();

    /**
     * Kept as the raw string from JSON; nothing in this class parses it.
     */
    @Expose
    @SerializedName("salt_discount_percentage")
    private String saltDiscountPercentage;

    /**
     * super.clone copies every field reference, then the lists named below are swapped for
     * ZUtil.deepCopy results. Fields not named here, such as the container lists, popUpItems,
     * paymentPageItems, tip, loyalty_burn and loyalty_earn, stay shared with the source object.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        try {
            final Order clone = (Order) super.clone();
            clone.setDishes(ZUtil.deepCopy(dishes));
            clone.setTaxes(ZUtil.deepCopy(taxes));
            clone.setSubtotal2(ZUtil.deepCopy(subtotal2));
            clone.setTotal(ZUtil.deepCopy(total));
            clone.setCharges(ZUtil.deepCopy(charges));
            clone.setVoucher_discounts(ZUtil.deepCopy(voucher_discounts));
            clone.setSalt_discounts(ZUtil.deepCopy(salt_discounts));
            clone.setLoyalty_discounts(ZUtil.deepCopy(loyalty_discounts));
            clone.setTaxesAndCharges(ZUtil.deepCopy(taxesAndCharges));
            clone.setRestaurantTotal(ZUtil.deepCopy(restaurantTotal));
            clone.setMisc(ZUtil.deepCopy(misc));
            clone.setSalt_dish_discount(ZUtil.deepCopy(salt_dish_discount));
            clone.setAlternate_total(ZUtil.deepCopy(alternate_total));
            return clone;
        } catch (CloneNotSupportedException e) {
            CrashlyticsLogger.logException(e);
        }
        return new Object();
    }

    private ArrayList<OrderItem> subtotal2 = new ArrayList<>();
    /**
     * total and restaurantTotal each hold one item at index 0. populateItemLists replaces that
     * item with set(0, …), which needs the list to be non-empty.
     */
    private ArrayList<OrderItem> total;
    private ArrayList<OrderItem> restaurantTotal;
    private ArrayList<OrderItem> charges;
    private ArrayList<OrderItem> misc;
    private ArrayList<OrderItem> alternate_total;


    /**
     * Seeds the single-item totals so that set(0, …) in populateItemLists has an element to
     * replace. Calling set on an empty list would throw IndexOutOfBoundsException.
     */
    public Order() {
        // Placeholder subtotal with quantity 0 and cost 0.0. It stays in place if the JSON has no
        // item of type subtotal2.
        OrderItem subtotal2 = new OrderItem();
        subtotal2.setQuantity(0);
        subtotal2.setTotal_cost(0.0);
        subtotal2.setItem_name("Subtotal");
        this.subtotal2.add(subtotal2);

        total = new ArrayList<>();
        OrderItem grandTotal = new OrderItem();
        grandTotal.setTotal_cost(0.0);
        grandTotal.setQuantity(0);
        total.add(grandTotal);

        restaurantTotal = new ArrayList<>();
        OrderItem restaurantGrandTotal = new OrderItem();
        restaurantGrandTotal.setTotal_cost(0.0);
        restaurantGrandTotal.setQuantity(0);
        restaurantTotal.add(restaurantGrandTotal);

        // These start empty but non-null so that populateItemLists can add to them.
        charges = new ArrayList<>();
        misc = new ArrayList<>();
        alternate_total = new ArrayList<>();

    }

    public ArrayList<OrderItem> getDishes() {
        return dishes;
    }

    /**
     * Sums the quantities of dish-type items only. For example, dishes with quantities 2 and 3
     * give 5. A null dishes list gives 0.
     */
    public int getTotalItemsAdded() {
        int totalItems = 0;

        if (dishes != null) {
            for (OrderItem dish : dishes) {
                totalItems += dish.getQuantity();
            }
        }

        return totalItems;
    }

    /**
     * Replaces the list reference rather than copying it; clone relies on this to install its
     * copies.
     */
    public void setDishes(ArrayList<OrderItem> dishes) {
        this.dishes = dishes;
    }

    public ArrayList<OrderItem> getTaxes() {
        return taxes;
    }

    public void setTaxes(ArrayList<OrderItem> taxes) {
        this.taxes = taxes;
    }

    public ArrayList<OrderItem> getSalt_discounts() {
        return salt_discounts;
    }

    public void setSalt_discounts(ArrayList<OrderItem> salt_discounts) {
        this.salt_discounts = salt_discounts;
    }

    public ArrayList<OrderItem> getSubtotal2() {
        return subtotal2;
    }

    public void setSubtotal2(ArrayList<OrderItem> subtotal2) {
        this.subtotal2 = subtotal2;
    }

    public ArrayList<OrderItem> getTotal() {
        return total;
    }

    public void setTotal(ArrayList<OrderItem> total) {
        this.total = total;
    }

    public ArrayList<OrderItem> getRestaurantTotal() {
        return restaurantTotal;
    }

    public void setRestaurantTotal(ArrayList<OrderItem> restaurantTotal) {
        this.restaurantTotal = restaurantTotal;
    }

    public ArrayList<OrderItem> getCharges() {
        return charges;
    }

    public void setCharges(ArrayList<OrderItem> charges) {
        this.charges = charges;
    }

    public ArrayList<OrderItem> getVoucher_discounts() {
        return voucher_discounts;
    }

    public void setVoucher_discounts(ArrayList<OrderItem> voucher_discounts) {
        this.voucher_discounts = voucher_discounts;
    }

    public ArrayList<OrderItem> getLoyalty_discounts() {
        return loyalty_discounts;
    }

    public void setLoyalty_discounts(ArrayList<OrderItem> loyalty_discounts) {
        this.loyalty_discounts = loyalty_discounts;
    }

    public ArrayList<OrderItem> getLoyalty_burn() {
        return loyalty_burn;
    }

    public void setLoyalty_burn(ArrayList<OrderItem> loyalty_burn) {
        this.loyalty_burn = loyalty_burn;
    }

    public ArrayList<OrderItem> getLoyalty_earn() {
        return loyalty_earn;
    }

    public void setLoyalty_earn(ArrayList<OrderItem> loyalty_earn) {
        this.loyalty_earn = loyalty_earn;
    }

    public ArrayList<OrderItem> getTaxesAndCharges() {
        return taxesAndCharges;
    }

    public void setTaxesAndCharges(ArrayList<OrderItem> taxesAndCharges) {
        this.taxesAndCharges = taxesAndCharges;
    }

    public ArrayList<OrderItem> getPopUpItems() {
        return popUpItems;
    }

    public void setPopUpItems(ArrayList<OrderItem> popUpItems) {
        this.popUpItems = popUpItems;
    }

    public ArrayList<OrderItem> getPaymentPageItems() {
        return paymentPageItems;
    }

    public void setPaymentPageItems(ArrayList<OrderItem> paymentPageItems) {
        this.paymentPageItems = paymentPageItems;
    }

    /**
     * Turns each group container into its OrderGroup, fills that group's items, and then sets the
     * groups on the item in container order. A null item or null container list leaves the item
     * untouched. A container holding a null group adds null to the list.
     */
    public void setGroupsFromGroupContainersInOrderItem(OrderItem orderItem) {
        if (orderItem != null && orderItem.getGroupContainers() != null) {
            ArrayList<OrderGroup> groups = new ArrayList<>();
            for (OrderGroup.Container orderGroupContainer : orderItem.getGroupContainers()) {
                OrderGroup orderGroup = orderGroupContainer.getOrderGroup();
                setItemsFromItemContainersInOrderGroup(orderGroup);
                groups.add(orderGroup);
            }
            orderItem.setGroups(groups);
        }
    }

    /**
     * Unwraps item containers, skips null items, then reverses the result. For example, containers
     * [a, b, c] give items [c, b, a].
     */
    public void setItemsFromItemContainersInOrderGroup(OrderGroup orderGroup) {
        if (orderGroup != null && orderGroup.getItemContainers() != null) {
            ArrayList<OrderItem> items = new ArrayList<>();
            for (OrderItem.Container orderItemContainer : orderGroup.getItemContainers()) {
                OrderItem orderItem = orderItemContainer.getItem();
                if (orderItem != null) {
                    items.add(orderItem);
                }
            }
            Collections.reverse(items);
            orderGroup.setItems(items);
        }
    }

    /**
     * Fills allOrderItem and the typed buckets from allItems, then fills the popup, cancellation
     * popup and payment page lists. Only allOrderItem is recreated here; every other list is
     * appended to.
     */
    public void populateItemLists() {

        //-------StandardLists--------
        allOrderItem = new ArrayList<>();
        // A null or empty allItems leaves allOrderItem empty and the buckets as the constructor
        // built them.
        if (allItems != null && allItems.size() > 0) {
            for (OrderItem.Container orderItemContainer : allItems) {
                OrderItem item = orderItemContainer.getItem();
                // Groups are built before the type check, so an item later dropped for a blank
                // type still has its groups set.
                setGroupsFromGroupContainersInOrderItem(item);
                // Items with a null or blank type are dropped from every list. A type of "  "
                // trims to length 0 and is skipped.
                if (item != null && item.getType() != null && item.getType().trim().length() > 0) {
                    allOrderItem.add(item);
                    String type = item.getType();
                    // Matching is exact and case-sensitive. subtotal2, total_user and
                    // restaurant_total overwrite index 0, so if the type repeats, the last such
                    // item wins. Any type not listed falls through to misc.
                    if (type.equals("dish") || type.equals("bogo_dish") || type.equals("treat_dish") || type.equals("plan") || type.equals("free_dish"))
                        getDishes().add(item);
                    else if (type.equals("tax"))
                        getTaxes().add(item);
                    else if (type.equals("subtotal2"))
                        getSubtotal2().set(0, item);
                    else if (type.equals("charge"))
                        getCharges().add(item);
                    else if (type.equals("total_user"))
                        getTotal().set(0, item);
                    else if (type.equals("voucher_discount") || type.equals("voucher_discounts")) {
                        // The plural spelling voucher_discounts also lands in this bucket.
                        getVoucher_discounts().add(item);
                    } else if (type.equals("dominos_coupon")) {
                        // dominos_coupon and promo items also land in voucher_discounts.
                        getVoucher_discounts().add(item);
                    } else if (type.equals("promo")) {
                        getVoucher_discounts().add(item);
                    } else if (type.equals("salt_discount") || type.equals("salt_discounts")) {
                        getSalt_discounts().add(item);
                    } else if (type.equals("extra")) {
                        getCharges().add(item);
                    } else if (type.equals("loyalty_discount")) {
                        getLoyalty_discounts().add(item);
                    } else if (type.equals("taxes_and_charges")) {
                        getTaxesAndCharges().add(item);
                    } else if (type.equals("restaurant_total")) {
                        getRestaurantTotal().set(0, item);
                    } else if (type.equals("alternate_total_user")) {
                        getAlternate_total().add(item);
                    } else if (type.equals("loyalty_earn")) {
                        getLoyalty_earn().add(item);
                    } else if (type.equals("loyalty_burn")) {
                        getLoyalty_burn().add(item);
                    } else if (type.equals("cart_info_text")) {
                        getCart_info_text().add(item);
                    } else if (type.equals("salt_dish_discount")) {
                        getSalt_dish_discount().add(item);
                    } else if (type.equals("cancellation_penalty")) {
                        getCharges().add(item);
                    } else if (type.equals("tip")) {
                        getTip().add(item);
                    } else {
                        getMisc().add(item);
                    }
                }
            }

            // Reverses these buckets after filling, so taxes [t1, t2] in the JSON end up as [t2,
            // t1]. dishes, alternate_total and tip are not reversed and keep JSON order.
            Collections.reverse(getCharges());
            Collections.reverse(getSalt_discounts());
            Collections.reverse(getTaxes());
            Collections.reverse(getVoucher_discounts());
            Collections.reverse(getLoyalty_discounts());
            Collections.reverse(getLoyalty_burn());
            Collections.reverse(getLoyalty_earn());
            Collections.reverse(getTaxesAndCharges());
            Collections.reverse(getMisc());
            Collections.reverse(getCart_info_text());
            Collections.reverse(getSalt_dish_discount());
        }

        //-------PopUpLists--------
        if (popUpItemContainers != null && popUpItemContainers.size() > 0) {
            for (OrderItem.Container orderItemContainer : popUpItemContainers) {
                OrderItem item = orderItemContainer.getItem();
                setGroupsFromGroupContainersInOrderItem(item);
                // TextUtils.isEmpty does not trim, so unlike the standard lists, a whitespace-only
                // type is kept here.
                if (item != null && !TextUtils.isEmpty(item.getType())) {
                    // Popup items keep JSON order; this list is not reversed.
                    popUpItems.add(item);
                }
            }
        }

        //-------CancellationPopUpLists--------
        if (cancellationPopUpItemsContainers != null && cancellationPopUpItemsContainers.size() > 0) {
            for (OrderItem.Container orderItemContainer : cancellationPopUpItemsContainers) {
                OrderItem item = orderItemContainer.getItem();
                setGroupsFromGroupContainersInOrderItem(item);
                if (item != null && !TextUtils.isEmpty(item.getType())) {
                    // Cancellation popup items also keep JSON order.
                    cancellationPopUpItems.add(item);
                }
            }
        }

        //-------PaymentPageLists--------
        if (paymentPageItemContainers != null && paymentPageItemContainers.size() > 0) {
            for (OrderItem.Container orderItemContainer : paymentPageItemContainers) {
                OrderItem item = orderItemContainer.getItem();
                setGroupsFromGroupContainersInOrderItem(item);
                if (item != null && !TextUtils.isEmpty(item.getType())) {
                    paymentPageItems.add(item);
                }
            }

            if (paymentPageItems != null && !paymentPageItems.isEmpty()) {
                // Only the payment page list is reversed, so its order is the reverse of the JSON.
                Collections.reverse(getPaymentPageItems());
            }
        }
    }

    /**
     * Scans only dish-type items by exact id match, so it returns false before populateItemLists
     * has run.
     */
    public boolean containsMenuItem(String itemId) {
        if (getDishes() != null && getDishes().size() > 0) {
            for (OrderItem item : getDishes()) {
                if (item.getItem_id().equals(itemId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Collects the ids of every item in allOrderItem, including taxes and totals, in order and
     * with duplicates kept. It returns an empty list before populateItemLists or when there are no
     * items.
     */
    public List<String> getAllItemIds() {
        List<String> ids = new ArrayList<>(1);
        if (!ListUtils.isNullOrEmpty(allOrderItem)) {
            for (OrderItem item : allOrderItem) {
                ids.add(item.getItem_id());
            }
        }
        return ids;
    }

    public ArrayList<OrderItem> getMisc() {
        return misc;
    }

    public void setMisc(ArrayList<OrderItem> misc) {
        this.misc = misc;
    }

    public ArrayList<OrderItem> getAlternate_total() {
        return alternate_total;
    }

    public void setAlternate_total(ArrayList<OrderItem> alternate_total) {
        this.alternate_total = alternate_total;
    }

    public String getSaltDiscountPercentage() {
        return saltDiscountPercentage;
    }

    public void setSaltDiscountPercentage(String saltDiscountPercentage) {
        this.saltDiscountPercentage = saltDiscountPercentage;
    }

    public ArrayList<OrderItem> getTip() {
        return tip;
    }

    public void setTip(ArrayList<OrderItem> tip) {
        this.tip = tip;
    }

    public ArrayList<OrderItem> getCart_info_text() {
        return cart_info_text;
    }

    public void setCart_info_text(ArrayList<OrderItem> cart_info_text) {
        this.cart_info_text = cart_info_text;
    }

    public ArrayList<OrderItem> getSalt_dish_discount() {
        return salt_dish_discount;
    }

    public void setSalt_dish_discount(ArrayList<OrderItem> salt_dish_discount) {
        this.salt_dish_discount = salt_dish_discount;
    }

    public ArrayList<OrderItem> getCancellationPopUpItems() {
        return cancellationPopUpItems;
    }

    public void setCancellationPopUpItems(ArrayList<OrderItem> cancellationPopUpItems) {
        this.cancellationPopUpItems = cancellationPopUpItems;
    }
}
