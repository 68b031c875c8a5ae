/*
 * Runs the app start request and keeps the last good response for callers. provideData starts a
 * network fetch and cancels any call still pending. The callback releases the held call, sets
 * isFetching, and then either stores the body and reports onDataFetchedFromNetwork or reports a
 * failure. getResponse and getStartInfo read the stored response, so they return null until a
 * successful response arrives and return the previous one after a failure.
 */
package com.zomato.ui.android.appblocker

import com.zomato.commons.network2.RetrofitProvider
import com.zomato.commons.network3.NetworkUtils
import com.zomato.ui.android.mvvm.viewmodel.BaseListViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Repository to
 * perform checks using app start API call
 */
class AppStartRepository : BaseListViewModel<BaseListViewModel.ListListener>() {

    private var response: AppBlockerConfig? = null
    private var call: Call<AppBlockerConfig>? = null
    var isFetching = false

    override fun provideData() {
        // fetchFromNetwork ignores the empty url and null params and always builds its own service
        // and version query map.
        fetchFromNetwork("", null)
    }

    override fun fetchFromCache(url: String?, params: Map<String, String>?) {
    }

    override fun fetchFromNetwork(url: String?, params: Map<String, String>?) {
        val listener = this.listener
        listener?.onDataFetchStarted()

        val currentCall = this.call
        // A call that is still pending is cancelled before the new one is created.
        if (currentCall != null && !currentCall.isCanceled) {
            currentCall.cancel()
        }

        val service = RetrofitProvider.createService(AppStartService::class.java)
        val parameterMap = NetworkUtils.getVersionMap()

        this.call = service.getAppStartResponse(parameterMap)
        this.call?.enqueue(object : Callback<AppBlockerConfig> {
            override fun onResponse(call: Call<AppBlockerConfig>, response: Response<AppBlockerConfig>) {
                // Success and failure alike set isFetching and release the held call, so
                // isCallExecuted reads false afterwards.
                isFetching = true
                this@AppStartRepository.call = null
                processResponse(response)
            }

            override fun onFailure(call: Call<AppBlockerConfig>, t: Throwable) {
                isFetching = true
                this@AppStartRepository.call = null
                notifyFetchFailed()
            }
        })
    }

    private fun processResponse(response: Response<AppBlockerConfig>?) {
        // The stored response is replaced only when isSuccessful() passes and the body is non-null; otherwise
        // listeners get a failure and the previous response stays.
        if (response?.isSuccessful() == true) {
            val body = response.body()

            if (body != null) {
                this.response = body
                listener?.onDataFetchedFromNetwork()
            } else {
                notifyFetchFailed()
            }

        } else {
            notifyFetchFailed()
        }
    }

    private fun notifyFetchFailed() {
        listener?.onDataFetchFailed()
    }

    val isCallExecuted: Boolean
        get() = call?.isExecuted() ?: false

    fun getResponse(): AppBlockerConfig? {
        return response
    }

    fun getStartInfo() : AppStartInfo? {
        return response?.getAppBlocker()
    }
}
