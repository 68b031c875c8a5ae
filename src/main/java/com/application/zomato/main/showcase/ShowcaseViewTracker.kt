/*
 * Reports to the server that a campaign was viewed, sending one request per markViewed call. Its
 * callback does nothing with success or failure, so the result never reaches the caller and a
 * failed report is not retried here.
 */
package com.application.zomato.main.showcase

import com.zomato.commons.network2.LoggingCallback
import com.zomato.commons.network2.RetrofitProvider
import com.zomato.commons.network3.NetworkUtils
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response

/**
 * Tracks when the showcase was viewed.
 */
internal class ShowcaseViewTracker {

    private val service = RetrofitProvider.createService(ShowcaseService::class.java)

    fun markViewed(campaignId: Int) {
        val queryMap = NetworkUtils.getLocaleParamsMap()
        service.markShowcaseAsViewed(campaignId, queryMap).enqueue(ViewTrackCallback())
    }

    /**
     * The no-op callback.
     */
    class ViewTrackCallback : LoggingCallback<ResponseBody>() {
        override fun onFailureImpl(call: Call<ResponseBody>?, error: Throwable?) {
        }

        override fun onResponseImpl(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        }
    }
}
