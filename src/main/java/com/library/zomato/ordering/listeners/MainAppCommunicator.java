/*
 * Declares the operations an implementer supplies for screens and events outside ordering itself:
 * review writing, login and logout, deeplinks, profile, settings and help screens, navigation
 * home, and notice of placed orders and location or city changes. It extends
 * LocationKitCommunicator, so an implementer must also satisfy that interface. Most methods take
 * an Activity, Fragment or Context so the implementer can start screens from the caller's
 * component.
 */
package com.library.zomato.ordering.listeners;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.library.zomato.ordering.data.EnterReviewViewData;
import com.library.zomato.ordering.data.Restaurant;
import com.library.zomato.ordering.location.LocationKitCommunicator;
import com.zomato.zdatakit.restaurantModals.RestaurantSummary;
import com.zomato.zdatakit.restaurantModals.Restaurant2;
import com.zomato.zdatakit.restaurantModals.Review;

import java.util.Currency;

public interface MainAppCommunicator extends LocationKitCommunicator {

    /* Open Reviews flow: */

    void openWriteReviewActivity(Activity activity, Restaurant2 restaurant, Review reviewToUpdate);

    /**
     * The request code identifies the result that comes back to the caller.
     */
    void fireNitroStart(int requestCode);


    /* Login/Logout flow: */

    void initiateLogin(Context context, Bundle extras);

    /**
     * This overload and the next differ only in whether a Fragment or an Activity receives the
     * login result.
     */
    void initiateLoginForResult(Fragment fragment, int i, Bundle extras);

    void initiateLoginForResult(Activity activity, int i, Bundle extras);

    /**
     * The three triggerDeeplink overloads take the same URL, with either an int flag, nothing
     * extra, or an extras Bundle.
     */
    void triggerDeeplink(android.app.Activity activity, String url, int flag);

    void triggerDeeplink(android.app.Activity activity, String url);

    void triggerDeeplink(android.app.Activity activity, String url, Bundle extras);

    void logout(android.app.Activity activity);

    void openUserProfile(android.content.Context context, Bundle extras);

    void rateUs(android.app.Activity activity);

    void showNotifications(android.app.Activity activity);

    void openPhotoGallery(Context context, Bundle extras);

    void settings(Context context);

    void feedback(Context context);

    void faq(Context context);

    void aboutUs(Activity activity);

    void navigateToHome(Context context);

    void openHomeActivity(Activity activity);

    void setGuestAccessToken(String token);

    /* Open Reviews flow: */

    void triggerWriteReviewFromOrder(Activity activity, @NonNull RestaurantSummary res, double rating, String skid);

    void saveDraftFromOrder(EnterReviewViewData reviewData);

    /* Ordering Open flow*/

    void openOrderingHome(Activity activity, Bundle extras);

    /* Order Placed flow*/

    String getOrderStatusNotificationChannelId();

    void openZomatoActivity(Activity activity, boolean isRestaurantChain);

    /**
     * Coordinate and city changes made during ordering are reported through this call and the
     * next.
     */
    void updateLatLonFromOrder(double lat, double lon);

    void cityChangedFromOrder(int cityId);

    /**
     * Currency is the only argument marked nullable, so implementers must handle a missing
     * currency.
     */
    void orderPlaced(String orderId, double totalAmount, @Nullable Currency currency, String restaurantId, Restaurant orderRestaurant);
}
