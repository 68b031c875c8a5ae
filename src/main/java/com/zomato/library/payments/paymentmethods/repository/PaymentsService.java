/*
 * Retrofit interface in which each method describes one HTTP call on a path relative to the
 * service's base URL; callers get an implementation from RetrofitProvider.createService and
 * enqueue the returned Call, as WalletTask, WalletRequest and UnlinkWalletTask do. Methods marked
 * FormUrlEncoded send their Field arguments as a form body, while updateBankStatus and
 * removeWallet take a FormBody the caller has already built. getWallets and getCredits return the
 * raw ResponseBody, which their callers parse themselves with PaymentResponseParser.
 */
package com.zomato.library.payments.paymentmethods.repository;

import com.zomato.library.payments.api.model.PaymentCompletionResponse;
import com.zomato.library.payments.models.BankAccountResult;
import com.zomato.library.payments.models.CardMethod;
import com.zomato.library.payments.models.WalletMethod;
import com.zomato.library.payments.network.models.VerifyPaymentData;
import com.zomato.library.payments.paymentmethods.data.model.PaymentResponse;
import com.zomato.library.payments.wallets.WalletResponse;

import okhttp3.FormBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The payments calls to the app's server. A null query value is left out of the request.
 */
public interface PaymentsService {

    /**
     * sub_total is a primitive double, so unlike the nullable parameters it is in every request's
     * query, 0.0 included.
     */
    @GET("payments/get_payment_methods.json")
    Call<PaymentResponse> getPaymentMethods(@Query("res_id") Integer resId,
                                            @Query("accounts_page") Integer accountsPage,
                                            @Query("payment_category") String paymentCategory,
                                            @Query("voucher_code") String voucherCode,
                                            @Query("sub_total") double subTotal,
                                            @Query("source_key") String sourceKey,
                                            @Query("city_id") Integer cityId,
                                            @Query("payment_info_data") String paymentInfoData,
                                            @Query("client_id") String clientId,
                                            @Query("delivery_mode") String deliveryMode);

    @FormUrlEncoded
    @POST("payments/remove_bank_account.json")
    Call<BankAccountResult.BankAccountResponse> removeUserBankAccountDetails(@Field("bank_account_id") int bankAccountId);

    /**
     * Not FormUrlEncoded: the caller passes a whole FormBody, and its fields decide what the
     * server gets.
     */
    @POST("payments/payment_pref_override")
    Call<CardMethod.CardResponse> updateBankStatus(@Body FormBody body);

    /**
     * Mixes a query parameter with a caller-built form body; service_type goes in the URL and
     * everything else in the body.
     */
    @POST("payments/remove_wallet.json")
    Call<WalletMethod.WalletResponse> removeWallet(@Query("service_type") String serviceType, @Body FormBody body);

    /**
     * Both values go into the query string; attempt is a primitive int, so it is always present.
     */
    @GET("payments/verify_payment.json")
    Call<VerifyPaymentData.VerifyPaymentResponse> verifyPayment(@Query("track_id") String trackId,
                                                                @Query("attempt") int attempt);

    @FormUrlEncoded
    @POST("payments/complete_payment.json")
    Call<PaymentCompletionResponse.Container> completePayment(@Field("payment_method") String paymentMethod,
                                                              @Field("track_id") String trackId,
                                                              @Field("extras") String extras);

    /**
     * Returns the body unparsed; WalletTask reads it with
     * PaymentResponseParser.parseWalletDetails, and a reply that fails to parse reaches its
     * onError.
     */
    @GET("payments/get_wallets.json")
    Call<ResponseBody> getWallets(@Query("mode") int mode,
                                            @Query("wallet_ids") String walletIds);

    /**
     * Also unparsed; WalletRequest turns it into WalletDetails and treats a missing body or a
     * parse error as a failure.
     */
    @GET("payments/get_credits.json")
    Call<ResponseBody> getCredits(@Query("city_id") int cityId,
                                            @Query("page") int page);

    /**
     * All three values are form fields of the POST body, none of them in the URL.
     */
    @FormUrlEncoded
    @POST("payments/recharge_wallet.json")
    Call<WalletResponse.Envelope> rechargeWallet(@Field("wallet_id") int walletId,
                                                 @Field("wallet_type") String walletType,
                                                 @Field("amount") double amount);

    @FormUrlEncoded
    @POST("payments/unlink_wallet.json")
    Call<WalletMethod.WalletResponse> unlinkWallet(@Field("wallet_id") int walletId);

    @FormUrlEncoded
    @POST("payments/link_wallet.json")
    Call<WalletMethod.WalletResponse> linkWallet(@Field("payment_method_type") String paymentMethodType,
                                                 @Field("phone") String phone);

    @FormUrlEncoded
    @POST("payments/verify_wallet_otp.json")
    Call<WalletMethod.WalletResponse> verifyWalletOtp(@Field("payment_method_type") String paymentMethodType,
                                                      @Field("phone") String phone,
                                                      @Field("otp") String otp);

    /**
     * The city id is a primitive int, so it is always sent; the three account texts are form
     * fields.
     */
    @FormUrlEncoded
    @POST("payments/add_bank_account.json")
    Call<BankAccountResult.BankAccountResponse> addUserBankAccountDetails(@Field("city_id") int cityId,
                                                                         @Field("account_name") String accountName,
                                                                         @Field("account_number") String accountNumber,
                                                                         @Field("ifsc") String ifsc);
}
