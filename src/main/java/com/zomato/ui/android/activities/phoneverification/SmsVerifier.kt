/*
 * Starts the Play Services SMS Retriever and passes the task's outcome to an optional SmsCallback.
 * Success calls onSuccess, and failure hands the exception to onFailure. A null context reports
 * failure at once and starts nothing. result reads through to a private LiveData instance.
 */
package com.zomato.ui.android.activities.phoneverification

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.zomato.commons.network.Resource

object SmsVerifier {
    val result: MutableLiveData<Resource<String>>
        get() = resultLiveData
    private val resultLiveData: MutableLiveData<Resource<String>> = MutableLiveData()

    fun startRetriever(context: Context?, callback: SmsCallback?) {
        if (context == null) {
            callback?.onFailure(Exception("context is null"))
            return
        }
        val client = SmsRetriever.getClient(context)
        val task = client.startSmsRetriever()
        task.addOnSuccessListener(SuccessListener(callback))
        task.addOnFailureListener(FailureListener(callback))
    }

    private class SuccessListener(private val callback: SmsCallback?) : OnSuccessListener<Void> {
        /**
         * With a null callback, both listeners do nothing and return Unit.
         */
        override fun onSuccess(it: Void?) = callback?.onSuccess() ?: Unit
    }

    private class FailureListener(private val callback: SmsCallback?) : OnFailureListener {
        override fun onFailure(it: Exception) = callback?.onFailure(it) ?: Unit
    }

    interface SmsCallback {
        fun onSuccess()
        fun onFailure(e: Exception)
    }
}
