/*
 * Installs one shared host in ServiceHolder.instance and remembers the instance it replaced, so
 * unregister can put that one back. getMediaItem, setMediaItem and removeAt all work on the public
 * drafts map, keyed by restaurant id, which tests inspect. Login state and the session user both
 * come from AppPreferences.getUserID(). Every other member returns a fixed value or does nothing,
 * so screens calling them get no navigation or side effects.
 */
package com.zomato.library.mediakit;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.zomato.commons.resources.AppPreferences;
import com.zomato.library.mediakit.model.MediaItem;
import com.zomato.library.mediakit.model.ReviewLimit;
import com.zomato.library.mediakit.photos.photos.items.SelectedPhoto;
import com.zomato.library.mediakit.reviews.display.actions.ReviewService;
import com.zomato.library.mediakit.reviews.display.actions.ReviewServiceImpl;
import com.zomato.library.mediakit.reviews.listeners.ReviewActionCallback;
import com.zomato.library.mediakit.service.MediaKitService;
import com.zomato.library.mediakit.service.ServiceHolder;
import com.zomato.zdatakit.interfaces2.EventListener;
import com.zomato.zdatakit.restaurant.User2;
import com.zomato.zdatakit.restaurantModals.Restaurant2;
import com.zomato.zdatakit.restaurantModals.Review;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Test helper: the host the media kit's screens reach through ServiceHolder in the kit's own tests,
 * in place of the app's. Reviews are read through the media kit's ReviewServiceImpl; the drafts the
 * kit hands the host are kept in a map the tests read.
 */
public class MediaKitTestHost implements MediaKitService {

    /**
     * A single instance shared by all tests, so drafts outlive a test unless register clears them.
     */
    private static final MediaKitTestHost HOST = new MediaKitTestHost();

    /**
     * Public so tests can read what the kit stored; the key is the resId passed in.
     */
    public final Map<Integer, MediaItem> drafts = new HashMap<>();

    /**
     * Static, so unregister can restore the replaced instance without a reference to the host.
     */
    private static MediaKitService appHost;

    /**
     * The registered host in place of the app's (unregister puts the app's back), emptied of what
     * earlier tests left.
     */
    public static MediaKitTestHost register() {
        // Without this check, a second register would save HOST itself as appHost, and unregister
        // would then leave the test host installed.
        if (ServiceHolder.instance != HOST) {
            appHost = ServiceHolder.instance;
        }
        ServiceHolder.instance = HOST;
        HOST.drafts.clear();
        return HOST;
    }

    public static void unregister() {
        // If register never ran, appHost is still null, and the holder is set to null.
        ServiceHolder.instance = appHost;
    }

    @Override public ReviewActionCallback getReviewActions() { return null; }
    @Override public ReviewService getReviewDisplay() { return ReviewServiceImpl.Companion.getINSTANCE(); }
    @Override public Boolean getLoadState() { return true; }
    @Override public boolean isDefaultApp() { return true; }
    @Override public boolean isEnabled() { return false; }
    /**
     * Any non-zero user id counts as logged in.
     */
    @Override public boolean isLoggedIn() { return AppPreferences.getUserID() != 0; }
    @Override public boolean canSelectRestaurant() { return false; }

    @Override
    public User2 getSession() {
        User2 user = new User2();
        // The session carries only the user id; every other User2 field keeps its default.
        user.setId(AppPreferences.getUserID());
        return user;
    }

    @Override public void launchUrl(Context context, String url) { }
    @Override public void launchMedia(Context context, Bundle config) { }
    @Override public void relaunch(Context context, Bundle config) { }
    @Override public void launchFromCache(Context context, Bundle config) { }
    @Override public void openWithFlag(Activity activity, boolean click) { }
    @Override public void openReviews(Activity activity, Restaurant2 restaurant, Review review) { }
    @Override public void selectPage(int page) { }
    @Override public void requestTwitterAccess(Activity activity, int requestCode) { }

    @Override
    public void openGallery(ArrayList<SelectedPhoto> photos, int resId, String resName, boolean share) {
    }

    @Override public void restoreState(Bundle bundle) { }

    @Override
    public MediaItem getMediaItem(int resId) {
        // An unknown resId gets a fresh MediaItem that is not stored, so changes to it are lost
        // unless setMediaItem is called.
        return drafts.containsKey(resId) ? drafts.get(resId) : new MediaItem();
    }

    /**
     * put replaces any earlier draft for the same resId; removing an absent id changes nothing.
     */
    @Override public void setMediaItem(int resId, MediaItem item) { drafts.put(resId, item); }
    @Override public void removeAt(int resId) { drafts.remove(resId); }
    @Override public void setMediaCallback(int cityId, ResultCallback2<ReviewLimit> callback) { }
    @Override public void setItemRange(int resId, int type, int rating) { }
    @Override public void setAnalytics(EventListener eventListener) { }
    @Override public int getRatingEventType() { return 1; }
    @Override public int getRatingResetEventType() { return 2; }

    @Override public void open(Activity activity) { }
    @Override public void close(Activity activity) { }
    @Override public void openAt(Activity activity, int position) { }
    @Override public void closeAt(Activity activity, int position) { }
    /**
     * The paging members report an empty, single-position state: size and page counts 0 and no
     * previous or next.
     */
    @Override public int getSize() { return 0; }
    @Override public int getCurrentPage() { return 0; }
    @Override public int getTotalPages() { return 0; }
    @Override public int getCurrentIndex() { return 0; }
    @Override public boolean hasPrevious() { return false; }
    @Override public boolean hasNext() { return false; }
    @Override public boolean isVisible() { return false; }
}
