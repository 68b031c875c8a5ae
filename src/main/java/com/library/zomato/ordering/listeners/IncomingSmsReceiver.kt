/*
 * Handles SMS Retriever broadcasts and passes their outcome to SmsVerifier.result. On success it
 * posts the message text and, when there is a message and a context, rebroadcasts it locally under
 * the "sms-phone-verification-message" action. On timeout it posts an error, and any other status
 * is ignored.
 */
package com.library.zomato.ordering.listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.support.v4.content.LocalBroadcastManager
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.zomato.commons.network.Resource
import com.zomato.ui.android.activities.phoneverification.SmsVerifier

class IncomingSmsReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            val status = intent?.extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
            when (status?.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val message = intent?.extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as? String
                    // A missing message still counts as success and is posted as an empty string.
                    SmsVerifier.result.postValue(Resource.factory.success(message ?: ""))

                    // This return comes after the post, so listeners on the local broadcast only
                    // hear of non-null messages.
                    message ?: return

                    if (context != null) {
                        val verificationMessageIntent = Intent("sms-phone-verification-message")
                        verificationMessageIntent.putExtra("verification_message", message)
                        LocalBroadcastManager.getInstance(context).sendBroadcast(verificationMessageIntent)
                    }
                }

                CommonStatusCodes.TIMEOUT -> {
                    SmsVerifier.result.postValue(Resource.factory.error("time out"))
                }
            }
        }
    }
}
