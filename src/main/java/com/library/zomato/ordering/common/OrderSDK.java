/*
 * Keeps one lazily created OrderSDK that the ordering screens share. Initialize must run first
 * with the app's settings. Until then, or when the application isn't a MainAppCommunicator, the
 * forwarding methods do nothing and isNetworkAvailable is false. Static helpers build intents for
 * ordering screens, instance methods hand requests to the communicator, and public fields carry
 * session state between screens. startLocationCheck links LocationKit to zll: a one-shot observer
 * stores the coordinates and then tells every registered ZomatoLocationCallback.
 */
package com.library.zomato.ordering.common;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.listeners.MainAppCommunicator;
import com.library.zomato.ordering.listeners.ZomatoLocationCallback;
import com.library.zomato.ordering.location.LocationCallback;
import com.library.zomato.ordering.location.LocationKit;
import com.library.zomato.ordering.nitro.home.recyclerview.viewholderdata.restaurant.ImageProperties;
import com.library.zomato.ordering.order.address.ui.UserAddressesActivity;
import com.library.zomato.ordering.order.history.OrderHistoryActivity;
import com.library.zomato.ordering.order.history.OrderHistoryType;
import com.library.zomato.ordering.order.referral.ReferralActivity;
import com.library.zomato.ordering.utils.AppRatingManager;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.ui.android.analytics.AnalyticsHelper;
import com.zomato.ui.android.util.FeedbackMailer;
import com.zomato.zdatakit.restaurantModals.Location3;
import com.zomato.zdatakit.restaurantModals.RestaurantSummary;

import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;

/**
 * The ordering kit's entry point. The app initializes it with its application context, which also
 * answers for the app (MainAppCommunicator: login, deep links, home, reviews...). It opens the
 * ordering screens, keeps the ordering session's state (city, location, delivery or pickup) and
 * lets screens wait for the device location.
 */
public class OrderSDK {

    public static final String GO_TO_CART = "go_to_cart";

    /**
     * The menu screen, started by name: it belongs to the menu part of the kit.
     */
    private static final String MENU_ACTIVITY = "com.library.zomato.ordering.nitro.menu.orderingmenu.OrderMenuActivity";

    /**
     * Created by getInstance and dropped by reset. Both are synchronized on the class, so two
     * threads can't create two instances.
     */
    private static OrderSDK instance;

    public enum ClientType {
        CONSUMER,
        TYPE_SINGLE_RESTAURANT
    }

    /**
     * Public session state that screens read and write directly. referral passes city_id on, and
     * each successful startLocationCheck overwrites lat and lon.
     */
    public int city_id;
    public int res_id;
    public double lat;
    public double lon;
    /**
     * Loose per-session values by key. locationChanged stores "delivery_subzone_id" here as a
     * boxed Integer.
     */
    public final HashMap<String, Object> cache = new HashMap<>();
    /**
     * Final, so it lives as long as this instance; reset discards it together with every callback
     * registered on it.
     */
    public final ZomatoLocationListener zll = new ZomatoLocationListener();

    private Context mainApplicationContext;
    private MainAppCommunicator communicator;
    private int app_icon;
    private int notification_icon;
    private String accessToken;
    private String appId;
    private boolean socialFeaturesOn;
    /**
     * Defaults that hold until the setters run: consumer client, not the default app, and delivery
     * rather than pickup.
     */
    private ClientType clientType = ClientType.CONSUMER;
    private boolean defaultApp;
    private boolean pickUp;
    private int consumerCityId;

    private OrderSDK() {
    }

    public static synchronized OrderSDK getInstance() {
        if (instance == null) {
            instance = new OrderSDK();
        }
        return instance;
    }

    public static synchronized void reset() {
        // The next getInstance builds a fresh object, so every field is back at its default until
        // Initialize runs again, including Initialize's own settings.
        instance = null;
    }

    /**
     * Takes the app's settings; false (and nothing kept) when one is missing.
     */
    public boolean Initialize(OrderSDKInitializer initializer) {
        // A failed check returns before any field is touched, so settings from an earlier
        // successful call stay.
        if (initializer == null || !initializer.validate()) {
            return false;
        }
        // The application context is kept rather than the caller's, so an Activity passed in isn't
        // retained by this long-lived object.
        mainApplicationContext = initializer.getContext().getApplicationContext();
        // Only an application implementing MainAppCommunicator receives the forwarded calls;
        // otherwise communicator keeps its earlier value.
        if (mainApplicationContext instanceof MainAppCommunicator) {
            communicator = (MainAppCommunicator) mainApplicationContext;
        }
        app_icon = initializer.getAppIcon();
        notification_icon = initializer.getNotificationIcon();
        accessToken = initializer.getAccessToken();
        appId = initializer.getAppId();
        return true;
    }

    public Context getMainApplicationContext() {
        return mainApplicationContext;
    }

    public int getApp_icon() {
        return app_icon;
    }

    public int getNotification_icon() {
        return notification_icon;
    }

    public void setSocialFeaturesOn(boolean socialFeaturesOn) {
        this.socialFeaturesOn = socialFeaturesOn;
    }

    public ClientType getClientType() {
        return clientType;
    }

    public void setClientType(ClientType clientType) {
        this.clientType = clientType;
    }

    public boolean isDefaultApp() {
        return defaultApp;
    }

    public void setDefaultApp(boolean defaultApp) {
        this.defaultApp = defaultApp;
    }

    public boolean isPickUp() {
        return pickUp;
    }

    public void setPickUp(boolean pickUp) {
        this.pickUp = pickUp;
    }

    /**
     * The city the rest of the app is showing.
     */
    public void setConsumerCityId(int cityId) {
        consumerCityId = cityId;
    }

    public boolean isNetworkAvailable() {
        // False before Initialize, since no context is kept yet.
        return mainApplicationContext != null && NetworkUtils.isNetworkConnected(mainApplicationContext);
    }

    public void setGuestAccessTokenInApplication(String token) {
        // The token is kept here even when there is no communicator to pass it to.
        accessToken = token;
        if (communicator != null) {
            communicator.setGuestAccessToken(token);
        }
    }

    // Opening ordering screens

    /**
     * Opens a restaurant's online menu. source names the screen it was opened from.
     */
    public static void startOnlineOrdering(int resId, int preAddress, Context context, Bundle bundle,
            @Nullable ImageProperties imageProperties, String source) {
        // A given bundle is filled in place, so the caller's own bundle also ends up holding
        // res_id and isPreAddress.
        Bundle extras = bundle == null ? new Bundle() : bundle;
        extras.putInt("res_id", resId);
        extras.putInt("isPreAddress", preAddress);
        openRestaurantMenuPage(context, extras, imageProperties, source);
    }

    /**
     * Opens the ordering home.
     */
    public static void startOnlineOrdering(Context context, Bundle bundle) {
        // Any other context is ignored, because the ordering home is opened through an Activity.
        if (context instanceof Activity) {
            getInstance().openOrderingHome((Activity) context, bundle);
        }
    }

    public void startOnlineOrdering(int resId, Activity activity, Bundle bundle, String source) {
        // Shorthand with preAddress 0 and no image properties.
        startOnlineOrdering(resId, 0, activity, bundle, null, source);
    }

    /**
     * Opens the menu of the restaurant the bundle names ("res_id").
     */
    public static void openRestaurantMenuPage(Context context, Bundle bundle, @Nullable ImageProperties imageProperties,
            String source) {
        Intent intent = new Intent();
        // The component is named by class string, so no direct reference to the menu class is
        // needed. startActivity throws ActivityNotFoundException if no such activity is declared.
        intent.setComponent(new ComponentName(context, MENU_ACTIVITY));
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (imageProperties != null) {
            intent.putExtra("image_properties", imageProperties);
        }
        intent.putExtra("MenuPageSource", source);
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting from a non-Activity context such
        // as the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void orderHistory(Activity activity, @Nullable Bundle bundle) {
        OrderHistoryActivity.start(activity, OrderHistoryType.ALL);
    }

    public static void favorite(Activity activity) {
        OrderHistoryActivity.start(activity, OrderHistoryType.FAVORITES);
    }

    public static void myAddresses(Activity activity) {
        activity.startActivity(new Intent(activity, UserAddressesActivity.class));
    }

    public void referral(Context context) {
        ReferralActivity.initOrderReferralActivity(context, city_id);
    }

    public static void sendFeedbackEmail(Activity activity, String[] emailIds, String subject, String chooserTitle,
            int requestCode) {
        // The mail body is left empty; only the recipients, subject and chooser title are set.
        FeedbackMailer.sendFeedbackEmail(activity, emailIds, subject, "", chooserTitle, requestCode);
    }

    public void showRatingDialog(Activity activity) {
        AppRatingManager.getNewInstance(activity).showAppRatingPopup();
    }

    // What the app does for the kit

    public void triggerDeeplink(Activity activity, String url) {
        // Like every forwarding method below, this does nothing while communicator is null.
        if (communicator != null) {
            communicator.triggerDeeplink(activity, url);
        }
    }

    public void triggerDeeplink(Activity activity, String url, int requestCode) {
        if (communicator != null) {
            communicator.triggerDeeplink(activity, url, requestCode);
        }
    }

    public void triggerDeeplink(Activity activity, String url, Bundle extras) {
        if (communicator != null) {
            communicator.triggerDeeplink(activity, url, extras);
        }
    }

    public void initiateLogin(Context context, Bundle extras) {
        if (communicator != null) {
            communicator.initiateLogin(context, extras);
        }
    }

    public void logout(Activity activity) {
        if (communicator != null) {
            communicator.logout(activity);
        }
    }

    public void rateUs(Activity activity) {
        if (communicator != null) {
            communicator.rateUs(activity);
        }
    }

    public void feedback(Context context) {
        if (communicator != null) {
            communicator.feedback(context);
        }
    }

    public void aboutUs(Activity activity) {
        if (communicator != null) {
            communicator.aboutUs(activity);
        }
    }

    public void showNotifications(Activity activity) {
        if (communicator != null) {
            communicator.showNotifications(activity);
        }
    }

    public void openHome(Activity activity) {
        if (communicator != null) {
            communicator.openHomeActivity(activity);
        }
    }

    public void openOrderingHome(Activity activity, Bundle extras) {
        if (communicator != null) {
            communicator.openOrderingHome(activity, extras);
        }
    }

    public void openZomatoActivity(Activity activity, boolean isRestaurantChain) {
        if (communicator != null) {
            communicator.openZomatoActivity(activity, isRestaurantChain);
        }
    }

    public void triggerWriteReviewFromOrder(Activity activity, @NonNull RestaurantSummary restaurant, double rating,
            String reviewId) {
        if (communicator != null) {
            communicator.triggerWriteReviewFromOrder(activity, restaurant, rating, reviewId);
        }
    }

    public void orderPlaced(String orderId, double totalAmount, @Nullable Currency currency, String voucherCode,
            Restaurant restaurant) {
        if (communicator != null) {
            communicator.orderPlaced(orderId, totalAmount, currency, voucherCode, restaurant);
        }
    }

    // Location

    /**
     * The user picked a delivery address in an ordering screen: it becomes the app's location.
     */
    public void addressChanged(UserAddress address) {
        if (address != null) {
            // LocationKit takes the address; a null address is ignored.
            LocationKit.Companion.getInstance().updateAddress(address);
        }
    }

    /**
     * The user picked a delivery locality in an ordering screen.
     */
    public void locationChanged(Location3 location) {
        // Only positive ids are kept, so a location with id 0 leaves the earlier subzone id in the
        // cache.
        if (location != null && location.getId() > 0) {
            cache.put("delivery_subzone_id", location.getId());
        }
    }

    /**
     * Finds the device location; the screens registered with zll hear the result.
     */
    public void startLocationCheck(Activity activity) {
        final LocationKit kit = LocationKit.Companion.getInstance();
        // Each call adds a new observer that removes itself on its first answer, success or error,
        // before anything else happens.
        kit.addLocationObserver(new LocationCallback() {
            @Override
            public void onLocationSuccess(@NonNull Location location) {
                kit.removeLocationObserver(this);
                // Coordinates are stored before zll is told, so a listener can read this
                // instance's lat and lon inside its callback.
                lat = location.getLatitude();
                lon = location.getLongitude();
                zll.onCoordinatesIdentified(location);
            }

            @Override
            public void onLocationError() {
                kit.removeLocationObserver(this);
                zll.onLocationNotIdentified();
            }
        });
        // The observer is registered before the fetch starts, so an answer delivered straight away
        // still reaches it.
        kit.fetchLocation(activity);
    }

    // Analytics

    public static HashMap<String, Object> getO2RestaurantDataSearchClick(Restaurant restaurant) {
        HashMap<String, Object> map = AnalyticsHelper.getRestaurantBasicInfo(restaurant);
        // IsPickup reflects the session's current mode, as set by setPickUp, not anything on the
        // restaurant.
        map.put("IsPickup", getInstance().isPickUp());
        return map;
    }

    public static HashMap<String, Object> getO2RestaurantDataForInterstitial(Restaurant restaurant) {
        HashMap<String, Object> map = AnalyticsHelper.getRestaurantIdentity(restaurant);
        map.put("IsPickup", getInstance().isPickUp());
        // The restaurant is read directly here, so it must not be null.
        map.put("IsDeliveringNow", restaurant.isDeliveringNow());
        return map;
    }

    /**
     * The screens waiting for the device location (see startLocationCheck).
     */
    public static class ZomatoLocationListener {

        /**
         * Guarded by this object's lock: add, remove and copy are all synchronized.
         */
        private final List<ZomatoLocationCallback> callbacks = new ArrayList<>();

        public synchronized void addCallback(ZomatoLocationCallback callback) {
            // Null and repeats are ignored, so a screen hears each result once.
            if (callback != null && !callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }

        public synchronized void removeCallback(ZomatoLocationCallback callback) {
            callbacks.remove(callback);
        }

        /**
         * Dispatch walks this snapshot, so a callback may remove itself or add another while being
         * told. A callback added during dispatch is first told on the next result.
         */
        private synchronized List<ZomatoLocationCallback> copy() {
            return new ArrayList<>(callbacks);
        }

        /**
         * Called by startLocationCheck's observer after lat and lon are stored. The loop itself
         * holds no lock, so callbacks can call add or remove.
         */
        void onCoordinatesIdentified(Location location) {
            for (ZomatoLocationCallback callback : copy()) {
                callback.onCoordinatesIdentified(location);
            }
        }

        void onLocationNotIdentified() {
            for (ZomatoLocationCallback callback : copy()) {
                callback.onLocationNotIdentified();
            }
        }
    }
}
