/*
 * Declares the Gold endpoints as a Retrofit interface, where each method returns a Call that the
 * caller must enqueue or execute. GET methods send their inputs as query parameters and POST
 * methods send them as form fields. Every method also takes a map whose entries are added to the
 * request beside the named parameters, so shared parameters are passed in one place.
 */
package com.application.zomato.red.network;

import com.application.zomato.red.gold.CheckoutResponse;
import com.application.zomato.red.gold.GoldActivationResponse;
import com.application.zomato.red.gold.RedStatus;
import com.application.zomato.red.planpage.model.data.GoldPlanResponse;
import com.application.zomato.red.planpage.model.data.GoldSignupResponse;
import com.zomato.zdatakit.restaurantModals.UnlockPage;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The Gold (red) endpoints of the app's server: the plan page, sign-up, activation codes and a
 * visit's unlock page and call-back request.
 */
public interface RedApiService {

    @GET("red/status.json")
    Call<RedStatus.RedStatusWrapper> getRedStatus(@QueryMap Map<String, String> params);

    /**
     * city_id is sent as its own query parameter; the map adds the rest.
     */
    @GET("red/plans.json")
    Call<GoldPlanResponse> requestRedPlans(@Query("city_id") int cityId, @QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("red/signup.json")
    Call<GoldSignupResponse> requestRedSignUp(@Field("email") String email, @Field("phone") String phone,
                                              @Field("city_id") int cityId, @Field("source") int source,
                                              @Field("action") String action, @FieldMap Map<String, String> params);

    /**
     * A form-encoded POST carrying the city and the code the user typed; the answer is parsed as a
     * GoldActivationResponse.
     */
    @FormUrlEncoded
    @POST("red/activate_code.json")
    Call<GoldActivationResponse> requestActivationCode(@Field("city_id") int cityId, @Field("code") String code,
                                                       @FieldMap Map<String, String> params);

    /** A Gold cart priced (its bill rows and total), before its checkout. */
    @GET("red/cart.json")
    Call<CheckoutResponse.CheckoutResponseWrapper> priceCart(@QueryMap Map<String, String> params);

    /**
     * Unlike priceCart, this POSTs the cart as form fields taken only from the map. It parses its
     * answer into the same CheckoutResponse wrapper.
     */
    @FormUrlEncoded
    @POST("red/checkout.json")
    Call<CheckoutResponse.CheckoutResponseWrapper> checkout(@FieldMap Map<String, String> params);

    /**
     * visit_id selects the visit; the answer is an UnlockPage inside its wrapper.
     */
    @GET("red/visit_details.json")
    Call<UnlockPage.UnlockPageWrapper> getCurrentVisit(@Query("visit_id") int visitId, @QueryMap Map<String, String> params);

    /**
     * res_id and phone go as named form fields; the title and text to show come back inside an
     * ApiMessage.
     */
    @FormUrlEncoded
    @POST("red/request_callback.json")
    Call<ApiMessage.ResponseWrapper> requestRedvisitCallback(@Field("res_id") int resId, @Field("phone") String phone,
                                                             @FieldMap Map<String, String> params);
}
