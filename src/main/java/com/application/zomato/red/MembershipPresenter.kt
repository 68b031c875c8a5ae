package com.application.zomato.red

import com.application.zomato.red.gold.RedStatus
import com.application.zomato.red.network.RedApiService
import com.zomato.commons.network2.LoggingCallback
import com.zomato.commons.network2.RetrofitProvider
import com.zomato.commons.network3.NetworkUtils
import retrofit2.Call
import retrofit2.Response

/**
 * Loads the signed-in user's Gold membership status (red/status.json) as soon as it is created and
 * hands it to the listener, between showLoading and hideLoading. After release the answer is dropped.
 */
class MembershipPresenter(listener: MembershipListener) {

    interface MembershipListener {
        fun showLoading()
        fun onPlanResult(status: RedStatus?)
        fun hideLoading()
    }

    private var listener: MembershipListener? = listener

    init {
        listener.showLoading()
        RetrofitProvider.createService(RedApiService::class.java).getRedStatus(NetworkUtils.getVersionMap())
            .enqueue(object : LoggingCallback<RedStatus.RedStatusWrapper>() {
                override fun onResponseImpl(call: Call<RedStatus.RedStatusWrapper>?, response: Response<RedStatus.RedStatusWrapper>?) {
                    this@MembershipPresenter.listener?.let {
                        it.hideLoading()
                        it.onPlanResult(response?.body()?.response)
                    }
                }

                override fun onFailureImpl(call: Call<RedStatus.RedStatusWrapper>?, throwable: Throwable?) {
                    this@MembershipPresenter.listener?.hideLoading()
                }
            })
    }

    fun release() {
        listener = null
    }
}
