package com.zomato.commons.network2

import android.os.AsyncTask
import e.b_2
import e.l
import kotlin.concurrent.thread

abstract class ExecutorResponseHandler<T>(val method: (l<T>?) -> Boolean) :
    LoggingCallback<T>() {

    companion object {
        private val newFixedThreadPool = AsyncTask.THREAD_POOL_EXECUTOR
    }

    /**
     * The pool task only starts a new thread and returns, so pool slots free at once. The Boolean
     * that method returns is ignored.
     */
    override fun onResponseImpl(call: b_2<T>?, response: l<T>?) {
        newFixedThreadPool?.execute {
            // The response is handled on its own thread with the highest priority
            thread(priority = 10) { method(response) }
        }
    }
}
