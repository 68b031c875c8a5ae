package com.library.zomato.ordering.nitro.treatsflow.treatsrenew;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Auto-renewal of a Treats subscription.
 */
public interface TreatsRenewalService {

    /**
     * grantRenewal is 1 to renew, 0 to stop; the payment method is the one renewal charges.
     */
    @FormUrlEncoded
    @POST("treats/renewal")
    Call<TreatsRenewResponse> grantRenewal(@Field("subscription_id") String subscriptionId,
                                           @Field("grant_renewal") int grantRenewal,
                                           @Field("payment_method_id") int paymentMethodId,
                                           @Field("payment_method_type") String paymentMethodType);
}
