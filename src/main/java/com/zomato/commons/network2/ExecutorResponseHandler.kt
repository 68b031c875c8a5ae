package com.zomato.commons.network2

import android.os.AsyncTask
import retrofit2.Call
import retrofit2.Response
import kotlin.concurrent.thread

abstract class ExecutorResponseHandler<T>(val method: (Response<T>?) -> Boolean) :
    LoggingCallback<T>() {

    companion object {
        private val newFixedThreadPool = AsyncTask.THREAD_POOL_EXECUTOR
    }

    /**
     * The pool task only starts a new thread and returns, so pool slots free at once. The Boolean
     * that method returns is ignored.
     */
    override fun onResponseImpl(call: Call<T>?, response: Response<T>?) {
        newFixedThreadPool?.execute {
            // The response is handled on its own thread with the highest priority
            thread(priority = 10) { method(response) }
        }
    }
}
