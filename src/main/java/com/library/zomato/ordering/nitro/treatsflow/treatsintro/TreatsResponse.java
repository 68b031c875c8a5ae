/*
 * Gson model for the treats intro response, read by TreatsPresenterImpl. Its top-level sections
 * are steps, header, plan, partner restaurants, plan button and user subscriptions, each a nested
 * class whose fields map to JSON keys through @SerializedName. Container wraps the payload under a
 * response key. The subscription branch goes deeper, from UserSubscription through Renewal to
 * PaymentObject, which holds the payment categories for the renewal picker. Integer fields such as
 * is_active act as flags, and the presenter treats 1 as true.
 */
package com.library.zomato.ordering.nitro.treatsflow.treatsintro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.library.zomato.ordering.data.Restaurant;
import com.zomato.library.payments.paymentdetails.PaymentDetails;
import com.zomato.library.payments.paymentdetails.UserPaymentOption;
import com.zomato.library.payments.paymentmethods.data.model.CardVaultSettings;
import com.zomato.library.payments.paymentmethods.data.model.PaymentCategory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Every nested type also implements Serializable, which Java serialization needs for each object
 * it reaches in the tree.
 */
public class TreatsResponse implements Serializable {

    @Expose
    @SerializedName("treats_steps")
    BuyTreatsSteps treatsSteps;

    /**
     * status and message are read only through their getters; the presenter's success check uses
     * the separate res value passed to onFinish.
     */
    @Expose
    @SerializedName("status")
    String status;

    @Expose
    @SerializedName("message")
    String message;

    @Expose
    @SerializedName("header")
    BuyTreatsHeader header;

    /**
     * Supplies id and duration_id to the cart bundle in onNextButtonClicked; when the plan is
     * absent, the next button does nothing.
     */
    @Expose
    @SerializedName("plan")
    BuyTreatsPlan plan;

    @Expose
    @SerializedName("partner_restaurants")
    BuyTreatsPartnerRestaurants partnerRestaurants;

    /**
     * Although this is a list, the presenter reads only index 0, both for member mode and for
     * renewal payment methods.
     */
    @Expose
    @SerializedName("user_subscription")
    List<UserSubscription> userSubscription;

    @Expose
    @SerializedName("plan_button")
    BuyTreatsPlanButton planButton;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public BuyTreatsHeader getHeader() {
        return header;
    }

    public BuyTreatsSteps getTreatsSteps() {
        return treatsSteps;
    }

    public BuyTreatsPlan getPlan() {
        return plan;
    }

    public BuyTreatsPlanButton getPlanButton() {
        return planButton;
    }

    public BuyTreatsPartnerRestaurants getPartnerRestaurants() {
        return partnerRestaurants;
    }

    public List<UserSubscription> getUserSubscription() {
        return userSubscription;
    }

    /**
     * Wraps a payload nested under a response key. The field initializer keeps an empty
     * TreatsResponse when that key is absent from the JSON, so getResponse is not null in that
     * case.
     */
    public static class Container implements Serializable {
        @SerializedName("response")
        @Expose
        TreatsResponse response = new TreatsResponse();

        public TreatsResponse getResponse() {
            return response;
        }
    }

    /**
     * A non-static inner class, so each instance keeps a hidden reference to its enclosing
     * TreatsResponse. The presenter compares is_active with 1; show_renewal_toggle and
     * grant_renewal are primitive ints too, so missing keys leave them at 0.
     */
    public class UserSubscription implements Serializable {
        @Expose
        @SerializedName("heading")
        public String heading;

        @Expose
        @SerializedName("duration")
        public String duration;

        @Expose
        @SerializedName("membership")
        public String membership;

        @Expose
        @SerializedName("validity")
        public String validity;

        @Expose
        @SerializedName("is_active")
        public int isActive;

        @Expose
        @SerializedName("show_renewal_toggle")
        public int showRenewalToggle;

        @Expose
        @SerializedName("grant_renewal")
        public int grantRenewal;


        /**
         * Holds the renewal texts and payment options; when it is null, changePaymentClicked opens
         * nothing.
         */
        @Expose
        @SerializedName("renewal")
        public Renewal renewal;

        public String getHeading() {
            return heading;
        }

        public String getDuration() {
            return duration;
        }

        public String getMembership() {
            return membership;
        }

        public String getValidity() {
            return validity;
        }

        public int getIsActive() {
            return isActive;
        }

        public int getShowRenewalToggle() {
            return showRenewalToggle;
        }


        public int getGrantRenewal() {
            return grantRenewal;
        }

        public Renewal getRenewal() {
            return renewal;
        }
    }

    /**
     * Carries two renewal texts, one for each toggle state, plus the payment options; unlike the
     * other nested models it also has setters.
     */
    public class Renewal implements Serializable {
        @Expose
        @SerializedName("auto_renew_text")
        public String autoRenewText;

        @Expose
        @SerializedName("renewal_text_true")
        public String renewalTextTrue;

        @Expose
        @SerializedName("renewal_text_false")
        public String renewalTextFalse;

        @Expose
        @SerializedName("payment_object")
        public PaymentObject paymentObject;

        /**
         * show_renewal_toggle appears here, on UserSubscription and on PaymentObject, and each
         * maps its own JSON key separately.
         */
        @Expose
        @SerializedName("show_renewal_toggle")
        public int showRenewalToggle;


        public PaymentObject getPaymentObject() {
            return paymentObject;
        }

        public void setPaymentObject(PaymentObject paymentObject) {
            this.paymentObject = paymentObject;
        }

        public int getShowRenewalToggle() {
            return showRenewalToggle;
        }

        public void setShowRenewalToggle(int showRenewalToggle) {
            this.showRenewalToggle = showRenewalToggle;
        }

        public String getAutoRenewText() {
            return autoRenewText;
        }

        public void setAutoRenewText(String autoRenewText) {
            this.autoRenewText = autoRenewText;
        }

        public String getRenewalTextTrue() {
            return renewalTextTrue;
        }

        public void setRenewalTextTrue(String renewalTextTrue) {
            this.renewalTextTrue = renewalTextTrue;
        }

        public String getRenewalTextFalse() {
            return renewalTextFalse;
        }

        public void setRenewalTextFalse(String renewalTextFalse) {
            this.renewalTextFalse = renewalTextFalse;
        }
    }

    /**
     * Payment settings for renewal. The presenter reads only paymentCategories, which must be
     * non-null and non-empty to open the picker.
     */
    public class PaymentObject implements Serializable {

        @Expose
        @SerializedName("payment_categories")
        public List<PaymentCategory> paymentCategories;

        /**
         * The explicit null matches the default, so a missing key still leaves this null.
         */
        @Expose
        @SerializedName("valid_card_types")
        public List<PaymentDetails.ValidCardType> validCardTypes = null;
        /**
         * Typed as Object, so Gson fills it with generic maps, lists, strings, numbers and
         * booleans, not typed models.
         */
        @Expose
        @SerializedName("valid_card_types_data")
        public List<Object> validCardTypesData;
        /**
         * Primitive ints such as this one read as 0 when their key is missing.
         */
        @Expose
        @SerializedName("send_verification_value")
        public int sendVerificationValue;
        @Expose
        @SerializedName("card_info_payments_page")
        public String cardInfoPaymentsPage;
        @Expose
        @SerializedName("card_vault_settings")
        public CardVaultSettings cardVaultSettings;
        @Expose
        @SerializedName("show_retain_card")
        public int showRetainCard;
        @Expose
        @SerializedName("show_renewal_toggle")
        public int showRenewalToggle;
        @Expose
        @SerializedName("email")
        public String email;

        /**
         * The JSON key default_payment_object maps to a field with a different name,
         * userPreferredPayment.
         */
        @Expose
        @SerializedName("default_payment_object")
        public UserPaymentOption userPreferredPayment;

        public List<PaymentCategory> getPaymentCategories() {
            return paymentCategories;
        }

        public List<PaymentDetails.ValidCardType> getValidCardTypes() {
            return validCardTypes;
        }

        public List<Object> getValidCardTypesData() {
            return validCardTypesData;
        }

        public int getSendVerificationValue() {
            return sendVerificationValue;
        }

        public String getCardInfoPaymentsPage() {
            return cardInfoPaymentsPage;
        }

        public CardVaultSettings getCardVaultSettings() {
            return cardVaultSettings;
        }

        public int getShowRetainCard() {
            return showRetainCard;
        }

        public int getShowRenewalToggle() {
            return showRenewalToggle;
        }

        public String getEmail() {
            return email;
        }

        public UserPaymentOption getUserPreferredPayment() {
            return userPreferredPayment;
        }
    }

    /**
     * Content of restaurants_data: a type string, a total count and the restaurant list. total is
     * its own key and is not computed from the list size.
     */
    public class BuyTreatsRestaurantData implements Serializable {
        @Expose
        @SerializedName("type")
        String type;

        @Expose
        @SerializedName("total")
        int total;

        @Expose
        @SerializedName("partner_restaurants")
        ArrayList<Restaurant> partner_restaurants;


        public String getType() {
            return type;
        }

        public int getTotal() {
            return total;
        }

        public ArrayList<Restaurant> getPartner_restaurants() {
            return partner_restaurants;
        }
    }

    /**
     * Partner restaurant section: heading, search text with its own deeplink key, and the
     * restaurant data. The fields keep the JSON's snake-case names, and so do their getters.
     */
    public class BuyTreatsPartnerRestaurants implements Serializable {
        @Expose
        @SerializedName("heading")
        String heading;

        @Expose
        @SerializedName("search_text")
        String search_text;

        @Expose
        @SerializedName("search_text_deeplink")
        String search_text_deeplink;

        @Expose
        @SerializedName("restaurants_data")
        BuyTreatsRestaurantData restaurants_data;


        public String getHeading() {
            return heading;
        }

        public String getSearch_text() {
            return search_text;
        }

        public String getSearch_text_deeplink() {
            return search_text_deeplink;
        }

        public BuyTreatsRestaurantData getRestaurants_data() {
            return restaurants_data;
        }
    }

    /**
     * Text for the plan button: heading and amount_text, kept as strings just as they arrive.
     */
    public class BuyTreatsPlanButton implements Serializable {
        @Expose
        @SerializedName("heading")
        String heading;

        @Expose
        @SerializedName("amount_text")
        String amount_text;

        public String getHeading() {
            return heading;
        }

        public String getAmount_text() {
            return amount_text;
        }
    }

    /**
     * id and duration_id are primitive ints, so missing keys give 0, which onNextButtonClicked
     * would then put in the cart bundle. display_price and duration_in_months stay as strings.
     */
    public class BuyTreatsPlan implements Serializable {
        @Expose
        @SerializedName("id")
        int id;

        @Expose
        @SerializedName("display_price")
        String display_price;

        @Expose
        @SerializedName("duration_in_months")
        String duration_in_months;

        @Expose
        @SerializedName("duration_id")
        int duration_id;

        public int getId() {
            return id;
        }

        public String getDisplay_price() {
            return display_price;
        }

        public String getDuration_in_months() {
            return duration_in_months;
        }

        public int getDuration_id() {
            return duration_id;
        }
    }

    /**
     * Header content, in which every field, image ones included, is a plain string.
     */
    public class BuyTreatsHeader implements Serializable {
        @Expose
        @SerializedName("heading")
        String heading;

        @Expose
        @SerializedName("description")
        String description;

        @Expose
        @SerializedName("treat_icon")
        String treat_icon;

        @Expose
        @SerializedName("right_image")
        String right_image;

        public String getHeading() {
            return heading;
        }

        public String getDescription() {
            return description;
        }

        public String getTreat_icon() {
            return treat_icon;
        }

        public String getRight_image() {
            return right_image;
        }
    }

    /**
     * Steps section: a heading and the list of steps in the order the JSON gives them.
     */
    public class BuyTreatsSteps implements Serializable {
        @Expose
        @SerializedName("heading")
        String heading;

        @Expose
        @SerializedName("steps")
        ArrayList<BuyTreatsStep> steps;

        public String getHeading() {
            return heading;
        }

        public ArrayList<BuyTreatsStep> getSteps() {
            return steps;
        }
    }

    /**
     * One step: its text plus icon_2x and icon_3x variants, kept as separate strings with no
     * choice made between them here.
     */
    public class BuyTreatsStep implements Serializable {
        @Expose
        @SerializedName("text")
        String text;

        @Expose
        @SerializedName("icon_2x")
        String icon_2x;

        @Expose
        @SerializedName("icon_3x")
        String icon_3x;

        public String getText() {
            return text;
        }

        public String getIcon_2x() {
            return icon_2x;
        }

        public String getIcon_3x() {
            return icon_3x;
        }
    }

}
