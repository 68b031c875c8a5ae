package com.zomato.library.mediakit.reviews.display.actions

import com.zomato.commons.network2.LoggingCallback
import com.zomato.library.mediakit.ResultCallback2
import e.b_2
import e.l

/**
 * Only onFailureImpl reaches onError; every response that arrives is reported through onSuccess.
 * When callback is null, results are dropped silently.
 */
class ResponseCallbackAdapter<T>(private val callback: ResultCallback2<in T>?): LoggingCallback<T>() {

    override fun onResponseImpl(call: b_2<T>?, response: l<T>?) {

        // A null call or response, call.d() being true, or response.e() being false all give
        // onSuccess(null), so callers must treat a null result as a failed request.
        if(null == call || call.d() || null == response || !response.e()) {
            callback?.onSuccess(null)
        } else {
            callback?.onSuccess(response.f())
        }
    }

    override fun onFailureImpl(call: b_2<T>?, t: Throwable?) {
        callback?.onError(t)
    }

}
