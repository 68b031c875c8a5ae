package com.zomato.library.mediakit.reviews.display.actions

import com.zomato.commons.network2.LoggingCallback
import com.zomato.library.mediakit.ResultCallback2
import retrofit2.Call
import retrofit2.Response

/**
 * Only onFailureImpl reaches onError; every response that arrives is reported through onSuccess.
 * When callback is null, results are dropped silently.
 */
class ResponseCallbackAdapter<T>(private val callback: ResultCallback2<in T>?): LoggingCallback<T>() {

    override fun onResponseImpl(call: Call<T>?, response: Response<T>?) {

        // A null call or response, call.isCanceled() being true, or response.isSuccessful() being false all give
        // onSuccess(null), so callers must treat a null result as a failed request.
        if(null == call || call.isCanceled() || null == response || !response.isSuccessful()) {
            callback?.onSuccess(null)
        } else {
            callback?.onSuccess(response.body())
        }
    }

    override fun onFailureImpl(call: Call<T>?, t: Throwable?) {
        callback?.onError(t)
    }

}
