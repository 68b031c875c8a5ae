/*
 * Declares the Retrofit endpoints for actions on a placed order's tab: fetching its details,
 * marking it delivered, on-time delivery feedback, order and rider ratings, written reviews,
 * refunds and a credit-card application. Each method only builds a Call, and nothing is sent until
 * the caller runs execute or enqueue on it. The string constants are shared parameter keys, so one
 * key can appear in both the query string and the form body of a single request.
 */
package com.library.zomato.ordering.crystal.network;

import com.library.zomato.ordering.crystal.network.data.ApplyCreditCardResponse;
import com.library.zomato.ordering.data.TabResponse;
import com.library.zomato.ordering.order.placedorderflow.models.RefundPaymentResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import java.util.Map;

public interface CrystalNetworkService {

    String TAB_ID = "tab_id";
    String STATUS = "status";
    String RATING = "rating";
    String ORDER_LATE = "order_late";
    /**
     * Used as a parameter name, not as a separator: it is the form-field key in
     * postDeliveryOnTimeResponse and the query key in postRating.
     */
    String AMPERSAND = "&";

    // Post Review Feedback
    @FormUrlEncoded
    @POST("review.json")
    Call<Object> postReview(@Field("review") String review, @Field("res_id") int resID,
                           @Field("rating") float rating, @Field("user_id") int userID, @Field("review_type") String reviewType,
                           @Field(TAB_ID) int tabID, @FieldMap Map<String, String> params);

    //fetches the tab object
    @GET("order/tab.json/{tabID}")
    Call<TabResponse> getTabDetails(@Path("tabID") int tabID);

    /**
     * The tab id and the numeric code go in the query string and the status text goes in the form
     * body, and both the code and the text use the key status.
     */
    @FormUrlEncoded
    @POST("order/mark_order_delivered.json")
    Call<Object> postOrderDeliveredResponse(@Query(TAB_ID) String tabID, @Field(STATUS) String status,
                                           @Query(STATUS) int code);

    /**
     * order_late travels in the form body, while the tab id stays in the query string.
     */
    @FormUrlEncoded
    @POST("order/user_delivery_feedback.json")
    Call<Object> postDeliveryOnTimeResponse(@Query(TAB_ID) String tabID, @Field(ORDER_LATE) int code,
                                           @Field(AMPERSAND) String param);

    @FormUrlEncoded
    @POST("order/rating/rate_order.json")
    Call<Object> postRating(@Field(TAB_ID) String tabID, @Field(RATING) String rating,
                           @Query(AMPERSAND) String ampersand, @Query(RATING) int ratingInt);

    /**
     * Entries of the map are added to the URL as query parameters, while the feedback text, tab id
     * and rating go in the form body.
     */
    @FormUrlEncoded
    @POST("order/delivery_feedback/submit")
    Call<Object> postRunnrReview(@Field("delivery_feedback") String deliveryFeedback,
                                @Field(TAB_ID) int tabId, @Field(RATING) int rating,
                                @QueryMap Map<String, String> map);

    /**
     * Every query parameter comes from the map; RefundAPI fills it with the tab id, the selected
     * mode and the locale parameters.
     */
    @GET("payments/refund.json")
    Call<RefundPaymentResponse.RefundPaymentResponseContainer> makeCallToRefund(@QueryMap Map<String, Object> map);

    /**
     * A GET that sends both the tab id and the id as query parameters, with the reply parsed into
     * ApplyCreditCardResponse.
     */
    @GET("apply_credit_card")
    Call<ApplyCreditCardResponse> applyForCreditCard(@Query(TAB_ID) long tabId, @Query("id") String id);
}
