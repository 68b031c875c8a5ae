package com.library.zomato.ordering.crystal.network;

import com.library.zomato.ordering.crystal.network.data.ApplyCreditCardResponse;
import com.library.zomato.ordering.data.TabResponse;
import com.library.zomato.ordering.order.placedorderflow.models.RefundPaymentResponse;

import e.b_2;
import e.b.c_2;
import e.b.e_2;
import e.b.f;
import e.b.o;
import e.b.s;
import e.b.t;
import e.b.u;

import java.util.Map;

/**
 * Request definitions for the order-tab flow. The constants below are shared parameter names, so
 * each method sends the same key for the same value.
 */
public interface CrystalNetworkService {

    String TAB_ID = "tab_id";
    String STATUS = "status";
    String RATING = "rating";
    String ORDER_LATE = "order_late";
    /**
     * Used as a parameter key by postDeliveryOnTimeResponse and postRating. Renaming it changes
     * those requests.
     */
    String AMPERSAND = "&";

    // Post Review Feedback
    @e_2
    @o(a = "review.json")
    b_2<Object> postReview(@c_2(a = "review") String review, @c_2(a = "res_id") int resID,
                           @c_2(a = "rating") float rating, @c_2(a = "user_id") int userID, @c_2(a = "review_type") String reviewType,
                           @c_2(a = TAB_ID) int tabID, @c_2(a = "") Map<String, String> params);

    //fetches the tab object
    @f(a = "order/tab.json/{tabID}")
    b_2<TabResponse> getTabDetails(@s(a = "tabID") int tabID);

    /**
     * STATUS is used twice in this request, once for the string status and once for the int code,
     * under different annotations.
     */
    @e_2
    @o(a = "order/mark_order_delivered.json")
    b_2<Object> postOrderDeliveredResponse(@t(a = TAB_ID) String tabID, @c_2(a = STATUS) String status,
                                           @t(a = STATUS) int code);

    @e_2
    @o(a = "order/user_delivery_feedback.json")
    b_2<Object> postDeliveryOnTimeResponse(@t(a = TAB_ID) String tabID, @c_2(a = ORDER_LATE) int code,
                                           @c_2(a = AMPERSAND) String param);

    @e_2
    @o(a = "order/rating/rate_order.json")
    b_2<Object> postRating(@c_2(a = TAB_ID) String tabID, @c_2(a = RATING) String rating,
                           @t(a = AMPERSAND) String ampersand, @t(a = RATING) int ratingInt);

    /**
     * Entries in map are sent alongside the three named fields.
     */
    @e_2
    @o(a = "order/delivery_feedback/submit")
    b_2<Object> postRunnrReview(@c_2(a = "delivery_feedback") String deliveryFeedback,
                                @c_2(a = TAB_ID) int tabId, @c_2(a = RATING) int rating,
                                @u Map<String, String> map);

    @f(a = "payments/refund.json")
    b_2<RefundPaymentResponse.RefundPaymentResponseContainer> makeCallToRefund(@u Map<String, Object> map);

    /**
     * The tab id is a long here, while the other methods take it as an int or a String.
     */
    @f(a = "apply_credit_card")
    b_2<ApplyCreditCardResponse> applyForCreditCard(@t(a = TAB_ID) long tabId, @t(a = "id") String id);
}
