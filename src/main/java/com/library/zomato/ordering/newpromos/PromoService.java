package com.library.zomato.ordering.newpromos;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The promos offered for a restaurant's cart, each marked as valid or not for its subtotal.
 */
public interface PromoService {

    @GET("order/promos")
    Call<Vouchers> getPromos(@Query("res_id") int resId, @Query("subtotal") double subtotal,
                             @Query("payment_method_type") String paymentMethodType, @Query("mode") String mode);
}
