/*
 * Bridges JavaScript in a WebView to the app. Each method carries @JavascriptInterface so page
 * script can call it, and each does nothing when the context it was built with is null. The calls
 * turn into toasts, local broadcasts, an upload callback or finishing the hosting activity.
 */
package com.library.zomato.ordering.order.placedorderflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.library.zomato.ordering.api.UploadManager;
import com.zomato.zdatakit.notifications.Notification2;

public class CrystalWebInterface {
    Context mContext;

    CrystalWebInterface(Context c) {
        mContext = c;
    }

    @JavascriptInterface
    public void showToast(String message)
    {
        if( mContext != null)
        {
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        }
    }
    @JavascriptInterface
    public void orderStatusUpdated(String orderId, int nNew, int nOld) {
        if( mContext != null)
        {
            Notification2 notification = new Notification2();
            notification.setUrl("delivery");
            notification.setTarget("zomato://" + "delivery" + "/" + orderId);
            // Status 7 or 8 marks the order declined and 1 marks it placed. Any other value sends
            // the notification with no action set.
            if (nNew == 8 || nNew==7) {
                notification.setAction("DELIVERY_ORDER_DECLINED");
            }
            if (nNew == 1) {
                notification.setAction("DELIVERY_ORDER_PLACED");
            }
            // Sent through LocalBroadcastManager, so only receivers registered in this process for
            // this action get it.
            Intent pushNotification = new Intent("gcm-push-tab-notification");
            pushNotification.putExtra("tabNotification", notification);
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(pushNotification);
        }
    }

    @JavascriptInterface
    public void orderRated(String orderId, int rating) {
        if( mContext != null)
        {
            UploadManager.sendCallbacks(2401);
        }
    }

    @JavascriptInterface
    public void closeWebView()
    {
        // The context must be an Activity; any other context makes the cast throw
        // ClassCastException.
        if( mContext != null)
        {
            ((Activity)mContext).finish();
        }
    }

    @JavascriptInterface
    public void updateZomatoCredits()
    {
        if( mContext != null)
        {
        }
    }

    @JavascriptInterface
    public void refreshPlanStatus()
    {
        if( mContext != null)
        {
            Intent intent = new Intent("LOCAL_BROADCAST_PLAN_PURCHASE_STATUS_CHANGED");
            LocalBroadcastManager.getInstance(mContext.getApplicationContext())
                    .sendBroadcast(intent);
        }
    }
}
