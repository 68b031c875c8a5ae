/*
 * Holds the five key/value rows of an order-details card: order number, payment, time, phone and
 * delivery address. Each pair is set on its own through its setter.
 * OrderSummaryOrderDetailsViewHolder.bindDataToItem reads them back and hands each one to its own
 * KeyValueViewHolder.
 */
package com.library.zomato.ordering.order.ordersummary.data;

import com.zomato.ui.android.model.TypedItem;

public class OrderSummaryOrderDetailsData extends TypedItem {

    /**
     * Any of these pairs may stay null, because KeyValueViewHolder.bind hides both texts of a null
     * pair.
     */
    private KeyValueStringPairData orderNumberKeyValue;
    private KeyValueStringPairData paymentKeyValue;
    private KeyValueStringPairData timeKeyValue;
    private KeyValueStringPairData phoneKeyValue;
    /**
     * The details view holder calls getValueText() on this pair without a null check, so it needs
     * to be set before binding. An empty value text hides the whole address row.
     */
    private KeyValueStringPairData deliveryAddressKeyValue;

    public KeyValueStringPairData getOrderNumberKeyValue() {
        return orderNumberKeyValue;
    }

    public void setOrderNumberKeyValue(KeyValueStringPairData orderNumberKeyValue) {
        this.orderNumberKeyValue = orderNumberKeyValue;
    }

    public KeyValueStringPairData getPaymentKeyValue() {
        return paymentKeyValue;
    }

    public void setPaymentKeyValue(KeyValueStringPairData paymentKeyValue) {
        this.paymentKeyValue = paymentKeyValue;
    }

    public KeyValueStringPairData getTimeKeyValue() {
        return timeKeyValue;
    }

    public void setTimeKeyValue(KeyValueStringPairData timeKeyValue) {
        this.timeKeyValue = timeKeyValue;
    }

    public KeyValueStringPairData getPhoneKeyValue() {
        return phoneKeyValue;
    }

    public void setPhoneKeyValue(KeyValueStringPairData phoneKeyValue) {
        this.phoneKeyValue = phoneKeyValue;
    }

    public KeyValueStringPairData getDeliveryAddressKeyValue() {
        return deliveryAddressKeyValue;
    }

    public void setDeliveryAddressKeyValue(KeyValueStringPairData deliveryAddressKeyValue) {
        this.deliveryAddressKeyValue = deliveryAddressKeyValue;
    }
}
