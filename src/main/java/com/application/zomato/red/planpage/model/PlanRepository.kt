/*
 * Sends the gold sign-up, plan-list and activation-code requests through one Retrofit
 * RedApiService and reports the results to the caller's Callback. Each request method reads the
 * city from LocationKit's current location, enqueues an asynchronous call with the version
 * parameters from NetworkUtils, and wraps the caller's callback in a private LoggingCallback
 * subclass. That subclass unwraps the inner response object from the body and passes it to
 * onSuccess, or passes the throwable to onFailure.
 */
package com.application.zomato.red.planpage.model

import com.application.zomato.red.gold.GoldActivationData
import com.application.zomato.red.gold.GoldActivationResponse
import com.application.zomato.red.network.RedApiService
import com.application.zomato.red.planpage.model.data.GoldPlanArgs
import com.application.zomato.red.planpage.model.data.GoldPlanData
import com.application.zomato.red.planpage.model.data.GoldPlanResponse
import com.application.zomato.red.planpage.model.data.GoldSignupData
import com.application.zomato.red.planpage.model.data.GoldSignupResponse
import com.library.zomato.ordering.location.LocationKit
import com.zomato.commons.network.Callback
import com.zomato.commons.network2.LoggingCallback
import com.zomato.commons.network2.RetrofitProvider
import com.zomato.commons.network3.NetworkUtils
import retrofit2.Call
import retrofit2.Response

/**
 * Repository for gold plan page.
 */
class PlanRepository {

    /**
     * One service instance is created with the repository and shared by all three requests.
     */
    private val apiService = RetrofitProvider.createService<RedApiService>(RedApiService::class.java)

    /**
     * Passes the city id, the source and the fixed action "signup" with the email and phone. If
     * the location has no city, neither onSuccess nor onFailure is ever called.
     */
    fun signUp(callback: Callback<in GoldSignupData>, email: String, phone: String, source: Int) {
        // Nothing is requested when the current location has no city
        val locationKitCity = LocationKit.zomatoLocation?.city
        locationKitCity?.let { locationKitCity ->

            apiService.requestRedSignUp(email, phone, locationKitCity.id, source, "signup", NetworkUtils.getVersionMap())
                    .enqueue(SignUpCallback(callback))
        }
    }

    /**
     * Unwraps GoldSignupResponse.response into GoldSignupData. The callback is declared with "in"
     * so that a callback for a supertype of GoldSignupData is accepted.
     */
    private class SignUpCallback(val callback: Callback<in GoldSignupData>) : LoggingCallback<GoldSignupResponse>() {

        override fun onResponseImpl(call: Call<GoldSignupResponse>?, response: Response<GoldSignupResponse>?) {
            // When the response, its body or the inner response is null, neither onSuccess nor
            // onFailure is called, so the caller gets no result.
            response?.body()?.response?.let { callback.onSuccess(it) }
        }

        override fun onFailureImpl(call: Call<GoldSignupResponse>?, throwable: Throwable?) {
            callback.onFailure(throwable)
        }
    }

    /**
     * The optional args carry extra query parameters as a string, which is parsed into a map and
     * sent together with the city id.
     */
    fun fetchPlans(args: GoldPlanArgs?, callback: Callback<in GoldPlanData>) {
        // Nothing is requested when the current location has no city
        val locationKitCity = LocationKit.zomatoLocation?.city
        locationKitCity?.let { locationKitCity ->
            val extraParams = NetworkUtils.parseQuery(args?.extraParams)
            // The version parameters are added after the parsed extras, so when both have the same
            // key, the version map's value replaces the one from args.
            extraParams.putAll(NetworkUtils.getVersionMap())
            apiService.requestRedPlans(locationKitCity.id, extraParams).enqueue(PlansCallback(callback))
        }
    }

    private class PlansCallback(val callback: Callback<in GoldPlanData>) : LoggingCallback<GoldPlanResponse>() {

        /**
         * Unlike the other two callbacks, this one treats a plan response without sections as no
         * result.
         */
        override fun onResponseImpl(call: Call<GoldPlanResponse>?, response: Response<GoldPlanResponse>?) {
            // For example, a body whose response has sections set to null leads to no call of
            // either onSuccess or onFailure.
            if (response?.body()?.response?.sections != null) {
                response.body()?.response?.let { callback.onSuccess(it) }
            }
        }

        override fun onFailureImpl(call: Call<GoldPlanResponse>?, throwable: Throwable?) {
            callback.onFailure(throwable)
        }
    }

    /**
     * Sends the code with the city id. As with the other requests, no city means no request and no
     * callback.
     */
    fun activate(callback: Callback<in GoldActivationData>, code: String) {
        // Nothing is requested when the current location has no city
        val locationKitCity = LocationKit.zomatoLocation?.city
        locationKitCity?.let { locationKitCity ->
            apiService.requestActivationCode(locationKitCity.id, code, NetworkUtils.getVersionMap())
                    .enqueue(ActivationCodeCallback(callback))
        }
    }

    private class ActivationCodeCallback(val callback: Callback<in GoldActivationData>) : LoggingCallback<GoldActivationResponse>() {

        override fun onResponseImpl(call: Call<GoldActivationResponse>?, response: Response<GoldActivationResponse>?) {
            // A null body or a null inner response gives no success call and no failure call.
            response?.body()?.response?.let { callback.onSuccess(it) }
        }

        override fun onFailureImpl(call: Call<GoldActivationResponse>?, throwable: Throwable?) {
            callback.onFailure(throwable)
        }
    }
}
