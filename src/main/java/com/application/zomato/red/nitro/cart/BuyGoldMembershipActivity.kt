package com.application.zomato.red.nitro.cart

import android.os.Bundle
import android.widget.TextView
import com.application.zomato.red.gold.CheckoutResponse
import com.application.zomato.red.network.RedApiService
import com.zomato.commons.network2.LoggingCallback
import com.zomato.commons.network2.RetrofitProvider
import com.zomato.commons.network3.NetworkUtils
import com.zomato.ui.android.baseClasses.ZToolBarActivity
import retrofit2.Call
import retrofit2.Response

/**
 * Buys the Gold membership plan given by the "plan_id" and "plan_amount" extras: the purchase is
 * sent to the server (red/buy_membership.json) and the heading of its answer is shown. A purchase stays unpaid
 * until the payment is made.
 */
class BuyGoldMembershipActivity : ZToolBarActivity() {

    private lateinit var statusView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusView = TextView(this)
        setContentView(statusView)
        val planId = intent?.extras?.getInt("plan_id") ?: 0
        val amount = intent?.extras?.getDouble("plan_amount") ?: 0.0
        RetrofitProvider.createService(RedApiService::class.java)
            .buyMembership(planId, amount, NetworkUtils.getVersionMap())
            .enqueue(object : LoggingCallback<CheckoutResponse.CheckoutResponseWrapper>() {
                override fun onResponseImpl(call: Call<CheckoutResponse.CheckoutResponseWrapper>?, response: Response<CheckoutResponse.CheckoutResponseWrapper>?) {
                    statusView.text = response?.body()?.response?.heading ?: ""
                }

                override fun onFailureImpl(call: Call<CheckoutResponse.CheckoutResponseWrapper>?, throwable: Throwable?) {
                    statusView.text = throwable?.message ?: ""
                }
            })
    }
}
