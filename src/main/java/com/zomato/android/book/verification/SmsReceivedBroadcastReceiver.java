package com.zomato.android.book.verification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears the verification SMS that the app's SMS reader passes on (local broadcast
 * "sms-phone-verification-message", extras "indicator" and "otp") and hands the code on.
 */
abstract class SmsReceivedBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            onSmsReceived(intent.getBooleanExtra("indicator", false), intent.getStringExtra("otp"));
        }
    }

    abstract void onSmsReceived(boolean indicator, String otp);
}
