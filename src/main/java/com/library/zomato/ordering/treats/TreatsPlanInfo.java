/*
 * Gson-mapped server response for a plan screen, holding the active plan, a status code and
 * message, payment methods, bill summary, user, promo and country values. Fields with initialisers
 * start as empty objects, so they stay non-null when their key is absent from the JSON; the other
 * fields stay null or 0. After parsing, callers run populateBillItems to unwrap the serialized
 * bill-summary containers into the flat list that getPlanBillSummary returns.
 * TreatsPlanInfoDataContainer is the outer wrapper whose "response" key holds this object.
 */
package com.library.zomato.ordering.treats;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.OrderItem;
import com.library.zomato.ordering.data.User;
import com.library.zomato.ordering.data.ZMenuItem;
import com.zomato.library.payments.cart.PromoCoupon;
import com.zomato.library.payments.paymentdetails.PaymentMethodsDetails;

import java.io.Serializable;
import java.util.ArrayList;

public class TreatsPlanInfo implements Serializable {

    @Expose
    @SerializedName("active_plan")
    ActivePlan activePlan;

    @Expose
    @SerializedName("code")
    int code;

    @Expose
    @SerializedName("message")
    String message = "";

    @Expose
    @SerializedName("payment_methods_details")
    PaymentMethodsDetails paymentMethodsDetails = new PaymentMethodsDetails();

    private ArrayList<OrderItem> planBillSummary = new ArrayList<>();

    @Expose
    @SerializedName("plan_bill_summary")
    ArrayList<OrderItem.Container> planBillSummaryContainers = new ArrayList<>();

    @Expose
    @SerializedName("user_info")
    User user;

    @Expose
    @SerializedName("promo")
    PromoCoupon voucher = new PromoCoupon();

    /**
     * Kept as the raw int from the JSON, so it reads 0 when the key is absent.
     */
    @Expose
    @SerializedName("should_hide_promo_field")
    int shouldHidePromoField;

    @Expose
    @SerializedName("country_isd_code")
    int countryIsdCode;

    @Expose
    @SerializedName("country_id")
    int countryId;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public PaymentMethodsDetails getPaymentMethodsDetails() {
        return paymentMethodsDetails;
    }

    public void setPaymentMethodsDetails(PaymentMethodsDetails paymentMethodsDetails) {
        this.paymentMethodsDetails = paymentMethodsDetails;
    }

    public ArrayList<OrderItem> getPlanBillSummary() {
        return planBillSummary;
    }

    public void setPlanBillSummary(ArrayList<OrderItem> planBillSummary) {
        this.planBillSummary = planBillSummary;
    }

    public PromoCoupon getVoucher() {
        return voucher;
    }

    public void setVoucher(PromoCoupon voucher) {
        this.voucher = voucher;
    }

    public int getShouldHidePromoField() {
        return shouldHidePromoField;
    }

    public void setShouldHidePromoField(int shouldHidePromoField) {
        this.shouldHidePromoField = shouldHidePromoField;
    }

    /**
     * Appends and never clears, so a second call adds the same items again. Only non-null items
     * with a non-empty type are added; for example, containers holding A (type "x"), B (null item)
     * and C (type "") add only A. A null or empty container list adds nothing.
     */
    public void populateBillItems() {
        if(planBillSummaryContainers != null && planBillSummaryContainers.size() > 0){
            for(OrderItem.Container orderItemContainer : planBillSummaryContainers) {
                OrderItem orderItem = orderItemContainer.getItem();
                // TextUtils.isEmpty treats a null type and "" the same way, so untyped items are
                // dropped.
                if (orderItem != null && !TextUtils.isEmpty(orderItem.getType())) {
                    planBillSummary.add(orderItem);
                }
            }
        }
    }

    /**
     * Matches the top-level JSON object: parse into this and read getResponse, which is null when
     * the "response" key is missing.
     */
    public static class TreatsPlanInfoDataContainer {
        @Expose
        @SerializedName("response")
        TreatsPlanInfo response;

        public TreatsPlanInfo getResponse() {
            return response;
        }
    }

    public ActivePlan getActivePlan() {
        return activePlan;
    }

    /**
     * This is a non-static inner class, so each instance keeps a reference to its enclosing
     * TreatsPlanInfo. Its zMenuItem defaults to an empty ZMenuItem rather than null.
     */
    public class ActivePlan implements Serializable {

        @Expose
        @SerializedName("item")
        ZMenuItem zMenuItem = new ZMenuItem();

        public ZMenuItem getzMenuItem() {
            return zMenuItem;
        }
    }

    public User getUser() {
        return user;
    }

    public int getCountryIsdCode() {
        return countryIsdCode;
    }

    public int getCountryId() {
        return countryId;
    }
}
