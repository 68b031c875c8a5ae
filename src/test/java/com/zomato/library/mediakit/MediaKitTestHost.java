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
import java.util.List;
import java.util.Map;

/**
 * Test helper: the host the media kit's screens reach through ServiceHolder, until the app's start
 * registers its own. Reviews are read through the media kit's ReviewServiceImpl; what the kit hands
 * the host (drafts, submitted reviews, photos to upload, screens to open) is recorded.
 */
public class MediaKitTestHost implements MediaKitService {

    private static final MediaKitTestHost HOST = new MediaKitTestHost();

    public final Map<Integer, MediaItem> drafts = new HashMap<>();
    public final List<Bundle> submittedReviews = new ArrayList<>();
    public final List<ArrayList<SelectedPhoto>> uploads = new ArrayList<>();
    public final List<Bundle> openedMedia = new ArrayList<>();
    public final List<Review> editedReviews = new ArrayList<>();

    /** The registered host, emptied of what earlier tests left. */
    public static MediaKitTestHost register() {
        ServiceHolder.setInstance(HOST);
        HOST.drafts.clear();
        HOST.submittedReviews.clear();
        HOST.uploads.clear();
        HOST.openedMedia.clear();
        HOST.editedReviews.clear();
        return HOST;
    }

    @Override public ReviewActionCallback getReviewActions() { return null; }
    @Override public ReviewService getReviewDisplay() { return ReviewServiceImpl.Companion.getINSTANCE(); }
    @Override public Boolean getLoadState() { return true; }
    @Override public boolean isDefaultApp() { return true; }
    @Override public boolean isEnabled() { return false; }
    @Override public boolean isLoggedIn() { return AppPreferences.getUserID() != 0; }
    @Override public boolean canSelectRestaurant() { return false; }

    @Override
    public User2 getSession() {
        User2 user = new User2();
        user.setId(AppPreferences.getUserID());
        return user;
    }

    @Override public void launchUrl(Context context, String url) { }
    @Override public void launchMedia(Context context, Bundle config) { openedMedia.add(config); }
    @Override public void relaunch(Context context, Bundle config) { }
    @Override public void launchFromCache(Context context, Bundle config) { }
    @Override public void openWithFlag(Activity activity, boolean click) { }
    @Override public void openReviews(Activity activity, Restaurant2 restaurant, Review review) { editedReviews.add(review); }
    @Override public void selectPage(int page) { }
    @Override public void requestTwitterAccess(Activity activity, int requestCode) { }

    @Override
    public void openGallery(ArrayList<SelectedPhoto> photos, int resId, String resName, boolean share) {
        uploads.add(photos);
    }

    @Override public void restoreState(Bundle bundle) { submittedReviews.add(bundle); }

    @Override
    public MediaItem getMediaItem(int resId) {
        return drafts.containsKey(resId) ? drafts.get(resId) : new MediaItem();
    }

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
    @Override public int getSize() { return 0; }
    @Override public int getCurrentPage() { return 0; }
    @Override public int getTotalPages() { return 0; }
    @Override public int getCurrentIndex() { return 0; }
    @Override public boolean hasPrevious() { return false; }
    @Override public boolean hasNext() { return false; }
    @Override public boolean isVisible() { return false; }
}
