/*
 * Binds one API response that carries the user, the delivery subzones and the payment methods,
 * each initialised to an empty object or list so that its getter returns non-null until a setter
 * passes null.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.library.payments.paymentdetails.PaymentDetails;
import com.zomato.zdatakit.restaurantModals.Location3;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A container class for the rest API response parameters.
 */
public class OrderPrerequisites implements Serializable {
    @Expose
    @SerializedName("user")
    User user = new User();

    /**
     * The JSON key delivery_subzones fills this list of wrappers, not deliverySubzonesList.
     */
    @Expose
    @SerializedName("delivery_subzones")
    ArrayList<Location3.LocationWrapper> deliverySubzoneContainers = new ArrayList<>();

    /**
     * Unannotated and filled only through setDeliverySubzonesList; it shares no data with
     * deliverySubzoneContainers.
     */
    ArrayList<Location3> deliverySubzonesList = new ArrayList<>();

    @Expose
    @SerializedName("payment_methods")
    PaymentDetails paymentMethodsCollection = new PaymentDetails();

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public ArrayList<Location3.LocationWrapper> getDeliverySubzoneContainers() {
        return deliverySubzoneContainers;
    }

    public void setDeliverySubzoneContainers(ArrayList<Location3.LocationWrapper> deliverySubzoneContainers) {
        this.deliverySubzoneContainers = deliverySubzoneContainers;
    }

    public ArrayList<Location3> getDeliverySubzonesList() {
        return deliverySubzonesList;
    }

    public void setDeliverySubzonesList(ArrayList<Location3> deliverySubzonesList) {
        this.deliverySubzonesList = deliverySubzonesList;
    }

    public PaymentDetails getPaymentMethodsCollection() {
        return paymentMethodsCollection;
    }

    public void setPaymentMethodsCollection(PaymentDetails paymentMethodsCollection) {
        this.paymentMethodsCollection = paymentMethodsCollection;
    }

}
