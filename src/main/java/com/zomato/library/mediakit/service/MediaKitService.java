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
 * implementation through ServiceHolder.getInstance() (also MediaKit.getCommunicator()), which
 * returns null before registration, so the host registers it when it starts.
 * What the media kit asks of each member:
 * <ul>
 * <li>getReviewActions: the tracker of review actions (may be null); getReviewDisplay: the review
 * requests (ReviewServiceImpl.INSTANCE); getSession: the signed-in user; isLoggedIn.</li>
 * <li>getLoadState: true where photos open in PhotoDetailsActivity, false where launchMedia shows
 * them (bundle: photo_id_array, position, total_photo_count, res_id, source); isDefaultApp: the
 * same choice for a review's photos.</li>
 * <li>launchUrl: open a link or deep link; launchFromCache: a user's profile (bundle: USERID);
 * relaunch: a restaurant's page (bundle: res_id); openWithFlag: the login screen.</li>
 * <li>openReviews: write a review of the restaurant, or edit the given one; restoreState: submit a
 * written or edited review (the result bundle of WriteReviewModel, twitter_share); openGallery:
 * upload the selected photos of a restaurant (photos, res_id, res_name, share).</li>
 * <li>Drafts by restaurant id: getMediaItem (an empty MediaItem when there is none), setMediaItem,
 * removeAt. setMediaCallback: the user's review limit for a city. setItemRange(res_id, type,
 * rating): rate a restaurant (type 0 resets); setAnalytics: a listener of rating events, whose
 * types are getRatingEventType and getRatingResetEventType.</li>
 * <li>isEnabled: show the header of ReviewDetails; selectPage: open the page of a review.</li>
 * </ul>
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
