/*
 * Holds a flat set of cart-calculation values, each field marked with Gson's @Expose so that a
 * Gson instance honoring that annotation serializes it. Values are filled only through setters,
 * since the class has no getters and no logic of its own.
 */
package com.library.zomato.ordering.nitro.cart.recyclerview;

import com.google.gson.annotations.Expose;
import com.library.zomato.ordering.data.OrderItem;

import java.util.ArrayList;
import java.util.List;

public class CalculateCartTrackingData {

    @Expose
    int res_id;
    @Expose
    int is_takeaway;
    @Expose
    int is_phone_verified;
    @Expose
    int code;
    @Expose
    int address_id;
    @Expose
    int is_address_servicable;
    /**
     * String fields start as empty strings, so an unset one is written as "" rather than left
     * null; a setter given null still stores null.
     */
    @Expose
    String place_id = "";
    @Expose
    String place_type = "";
    @Expose
    String promo_code = "";
    /**
     * Starts as an empty list so that an unset bill summary serializes as an empty array.
     */
    @Expose
    List<OrderItem> bill_summary = new ArrayList<>();
    @Expose
    String status = "";
    @Expose
    String message = "";
    @Expose
    String payment_method_type = "";
    @Expose
    int request_id;

    public void setRes_id(int res_id) {
        this.res_id = res_id;
    }

    public void setIs_takeaway(int is_takeaway) {
        this.is_takeaway = is_takeaway;
    }

    public void setIs_phone_verified(int is_phone_verified) {
        this.is_phone_verified = is_phone_verified;
    }

    public void setCode(int code) {
        this.code = code;
    }


    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public void setIs_address_servicable(int is_address_servicable) {
        this.is_address_servicable = is_address_servicable;
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }

    public void setPlace_type(String place_type) {
        this.place_type = place_type;
    }

    public void setPromo_code(String promo_code) {
        this.promo_code = promo_code;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list appear in this
     * object.
     */
    public void setBill_summary(List<OrderItem> bill_summary) {
        this.bill_summary = bill_summary;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPayment_method_type(String payment_method_type) {
        this.payment_method_type = payment_method_type;
    }

    public void setRequest_id(int request_id) {
        this.request_id = request_id;
    }
}
