package com.zomato.library.mediakit.service;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.zomato.library.mediakit.ResultCallback2;
import com.zomato.library.mediakit.model.MediaItem;
import com.zomato.library.mediakit.model.ReviewLimit;
import com.zomato.library.mediakit.photos.photos.items.SelectedPhoto;
import com.zomato.library.mediakit.reviews.display.actions.ReviewService;
import com.zomato.library.mediakit.reviews.listeners.ReviewActionCallback;
import com.zomato.zdatakit.interfaces2.EventListener;
import com.zomato.zdatakit.restaurant.User2;
import com.zomato.zdatakit.restaurantModals.Restaurant2;
import com.zomato.zdatakit.restaurantModals.Review;

import java.util.ArrayList;

/**
 * The media and review operations this library needs from its host. Callers reach the registered
 * implementation through ServiceHolder.getInstance(), which returns null before registration, so
 * each call site must handle that case.
 */
public interface MediaKitService {

    ReviewActionCallback getReviewActions();

    ReviewService getReviewDisplay();

    Boolean getLoadState();

    User2 getSession();

    void launchUrl(Context context, String url);

    void launchMedia(Context context, Bundle config);

    void relaunch(Context context, Bundle config);

    void openGallery(ArrayList<SelectedPhoto> photos, int startIndex, String selectedCuisineName, boolean allowOpenManager);

    void open(Activity activity);

    void close(Activity activity);

    void openAt(Activity activity, int position);

    void closeAt(Activity activity, int position);

    void setAnalytics(EventListener eventListener);

    int getSize();

    void removeAt(int position);

    void setMediaItem(int position, MediaItem item);

    MediaItem getMediaItem(int position);

    void restoreState(Bundle bundle);

    void launchFromCache(Context context, Bundle config);

    void openReviews(Activity activity, Restaurant2 restaurant, Review review);

    int getCurrentPage();

    int getTotalPages();

    int getCurrentIndex();

    boolean hasPrevious();

    boolean hasNext();

    boolean isEnabled();

    boolean isVisible();

    void setItemRange(int start, int end, int total);

    void setMediaCallback(int position, ResultCallback2<ReviewLimit> callback);

    void selectPage(int page);

    void openWithFlag(Activity activity, boolean click);

    boolean isLoggedIn();

    /**
     * True when the app can let the user pick a restaurant for photos shared into it without one.
     */
    boolean canSelectRestaurant();

    /**
     * True where this library's own photo screens are used, false where the host shows photos.
     */
    boolean isDefaultApp();

    /**
     * The event types that setAnalytics listeners receive when a restaurant rating is set or reset.
     */
    int getRatingEventType();

    int getRatingResetEventType();

    /**
     * Asks for access to the user's Twitter account; the result comes back to the activity under
     * requestCode.
     */
    void requestTwitterAccess(Activity activity, int requestCode);
}
