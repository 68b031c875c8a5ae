package com.library.zomato.ordering.nitro.treatsflow.treatscart;

import com.library.zomato.ordering.treats.TreatsPlanInfo;
import com.library.zomato.ordering.treats.TreatsPurchaseResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Buying a Treats plan: its price and payment methods for the user, then the purchase.
 */
public interface TreatsPurchaseService {

    @GET("treats/plan_info")
    Call<TreatsPlanInfo.TreatsPlanInfoDataContainer> getPlanInfo(@Query("plan_id") int planId,
                                                                @Query("duration_id") int durationId,
                                                                @Query("voucher_code") String voucherCode);

    /**
     * The fields are the plan, the payment method and the promo, as the payment flow puts them.
     */
    @FormUrlEncoded
    @POST("treats/purchase")
    Call<TreatsPurchaseResponse.Container> purchase(@FieldMap Map<String, String> params);
}
