/*
 * Resets the OrderSDK singleton, configures it with the context, launcher and notification icons,
 * the stored access token and the app id, and then initializes it. Social features, the consumer
 * client type and the non-default-app flag are set after Initialize whatever it returns, and its
 * result is passed back to the caller.
 */
package com.application.zomato.settings2;

import android.content.Context;

import com.application.zomato.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.common.OrderSDKInitializer;
import com.library.zomato.ordering.utils.ZUtil;

public class OrderSdkInitializer {

    public static boolean initialize(Context context) {
        OrderSDK.reset();
        ZUtil.ZLog("OrderSDK", " initializeOrderSDK");
        OrderSDKInitializer sdkInitializer = new OrderSDKInitializer();
        sdkInitializer.setContext(context);
        sdkInitializer.setAppIcon(R.drawable.ic_launcher);
        sdkInitializer.setNotificationIcon(R.drawable.notification_icon);
        // A missing token or app id is passed on as an empty string.
        sdkInitializer.setAccessToken(AppPreferences.getString("access_token", ""));
        sdkInitializer.setAppId(AppPreferences.getString(AppPreferences.appIdKey, ""));
        boolean success = OrderSDK.getInstance().Initialize(sdkInitializer);
        OrderSDK.getInstance().setSocialFeaturesOn(true);
        OrderSDK.getInstance().setClientType(OrderSDK.ClientType.CONSUMER);
        OrderSDK.getInstance().setDefaultApp(false);
        return success;
    }
}
