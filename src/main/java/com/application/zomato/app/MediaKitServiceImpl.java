package com.application.zomato.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.application.zomato.chooserestaurant.ChooseRestaurantActivity;
import com.application.zomato.gallery.ZGallery;
import com.application.zomato.model.PaginatedPosts;
import com.application.zomato.model.PostDetails;
import com.application.zomato.model.UserProfile;
import com.application.zomato.newRestaurant.i.ReviewTracker;
import com.application.zomato.newRestaurant.view.TabbedRestaurantActivity;
import com.application.zomato.review.drafts.repository.DraftsRepository;
import com.application.zomato.settings2.AppPreferences;
import com.application.zomato.upload.UploadManager3;
import com.application.zomato.user.DraftStore;
import com.application.zomato.user.network.UserDetailsService;
import com.application.zomato.user.profile.views.UserProfileActivity;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.library.mediakit.ResultCallback2;
import com.zomato.library.mediakit.model.MediaItem;
import com.zomato.library.mediakit.model.ReviewLimit;
import com.zomato.library.mediakit.photos.photos.items.SelectedPhoto;
import com.zomato.library.mediakit.reviews.display.actions.ReviewService;
import com.zomato.library.mediakit.reviews.display.actions.ReviewServiceImpl;
import com.zomato.library.mediakit.reviews.writereview.WriteReviewActivity;
import com.zomato.library.mediakit.reviews.listeners.ReviewActionCallback;
import com.zomato.library.mediakit.service.MediaKitService;
import com.zomato.ui.android.Helpers.UrlLauncher;
import com.zomato.zdatakit.interfaces2.EventListener;
import com.zomato.zdatakit.restaurant.User2;
import com.zomato.zdatakit.restaurantModals.Restaurant2;
import com.zomato.zdatakit.restaurantModals.Review;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's side of the media kit (registered with its ServiceHolder when the app starts): the
 * kit's album grids and review lists open a photo in the kit's PhotoDetailsActivity, photos given by
 * id open in the app's ZGallery; reviews are written in the kit's WriteReviewActivity and go up
 * through the app's upload manager, drafts stay in the app's drafts table, and users, restaurants
 * and the login screen open on the app's own screens.
 */
public class MediaKitServiceImpl implements MediaKitService {

    /** UploadManager3's events of a rating set (400) and taken back (401). */
    private static final int RATING_EVENT = 400;
    private static final int RATING_RESET_EVENT = 401;

    @Override
    public ReviewActionCallback getReviewActions() {
        return ReviewTracker.getReviewTracker();
    }

    @Override
    public ReviewService getReviewDisplay() {
        return ReviewServiceImpl.Companion.getINSTANCE();
    }

    /** An album's photo opens in the media kit's own PhotoDetailsActivity. */
    @Override
    public Boolean getLoadState() {
        return true;
    }

    /** The app shows a review's photos itself (launchMedia), and its users edit their own reviews. */
    @Override
    public boolean isDefaultApp() {
        return false;
    }

    @Override
    public User2 getSession() {
        User2 user = new User2();
        user.setId(AppPreferences.getUid());
        user.setName(com.zomato.commons.resources.AppPreferences.getString("username", ""));
        user.setThumbImage(com.zomato.commons.resources.AppPreferences.getString("thumbUrl", ""));
        user.setReviewsCount(com.zomato.commons.resources.AppPreferences.getInt("numReviews", 0));
        user.setFollowersCount(com.zomato.commons.resources.AppPreferences.getInt("numFollowers", 0));
        user.setBlogsCount(com.zomato.commons.resources.AppPreferences.getInt("numBlogs", 0));
        return user;
    }

    @Override
    public boolean isLoggedIn() {
        return AppUtils.isLoggedIn();
    }

    @Override
    public void launchUrl(Context context, String url) {
        UrlLauncher.openUrl(url, context, null);
    }

    /** Photos by id (photo_id_array, position, total_photo_count) in the app's full-screen viewer. */
    @Override
    public void launchMedia(Context context, Bundle config) {
        context.startActivity(new Intent(context, ZGallery.class).putExtras(config));
    }

    /** The restaurant page of res_id. */
    @Override
    public void relaunch(Context context, Bundle config) {
        context.startActivity(new Intent(context, TabbedRestaurantActivity.class).putExtra("Init", config));
    }

    /** The profile of the user in USERID. */
    @Override
    public void launchFromCache(Context context, Bundle config) {
        context.startActivity(new Intent(context, UserProfileActivity.class).putExtras(config));
    }

    @Override
    public void openWithFlag(Activity activity, boolean click) {
        AppUtils.openZomatoActivity(click, activity);
    }

    @Override
    public void openReviews(Activity activity, Restaurant2 restaurant, Review review) {
        WriteReviewActivity.start(activity, restaurant, review);
    }

    @Override
    public void restoreState(Bundle bundle) {
        AppUtils.submitReviewFromBundle(bundle);
        removeAt(bundle.getInt("res_id"));
    }

    /** The picked photos go up for the restaurant, one post each, in the upload service. */
    @Override
    public void openGallery(ArrayList<SelectedPhoto> photos, int resId, String resName, boolean share) {
        ArrayList<PostDetails> posts = new ArrayList<>();
        for (SelectedPhoto photo : photos) {
            PostDetails post = new PostDetails();
            post.filePath = photo.getPath();
            post.caption = photo.getCaption();
            post.position = resId;
            post.source = resName;
            posts.add(post);
        }
        PaginatedPosts upload = new PaginatedPosts();
        upload.setPosts(posts);
        upload.setPostCount(posts.size());
        upload.setTimestamp(System.currentTimeMillis() / 1000);
        UploadManager3.startPhotoUpload(upload, ZomatoApp.getInstance());
    }

    /** The saved draft of the restaurant, or an empty one. */
    @Override
    public MediaItem getMediaItem(int resId) {
        DraftsRepository drafts = new DraftsRepository(null);
        drafts.provideData();
        for (MediaItem draft : drafts.getDrafts()) {
            if (draft.getPhotoId() == resId) {
                return draft;
            }
        }
        return new MediaItem();
    }

    @Override
    public void setMediaItem(int resId, MediaItem item) {
        if (!DraftStore.updateDraft(item)) {
            DraftStore.saveDraft(item);
        }
    }

    @Override
    public void removeAt(int resId) {
        DraftStore.deleteDraft(resId);
    }

    /** The signed-in user's review limit in the city, from their profile. */
    @Override
    public void setMediaCallback(int cityId, final ResultCallback2<ReviewLimit> callback) {
        Map<String, String> params = new HashMap<>(NetworkUtils.getLocaleParamsMap());
        params.put("city_id", String.valueOf(cityId));
        int uid = AppPreferences.getUid();
        RetrofitProvider.createService(UserDetailsService.class).getUserDetails(uid, uid, "info", 0, 0, params)
                .enqueue(new Callback<UserProfile>() {
                    @Override
                    public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            callback.onSuccess(response.body().getReviewsLimitStatus());
                        } else {
                            callback.onError(new RuntimeException("review limit: " + response.code()));
                        }
                    }

                    @Override
                    public void onFailure(Call<UserProfile> call, Throwable t) {
                        callback.onError(t);
                    }
                });
    }

    /** Rates the restaurant (type 1, rating out of 5) or takes the rating back (type 0). */
    @Override
    public void setItemRange(int resId, int type, int rating) {
        UploadManager3.updateVisitState(resId, type, rating * 2, "0", "0", true);
    }

    @Override
    public void setAnalytics(EventListener eventListener) {
        UploadManager3.addListener(eventListener);
    }

    @Override
    public int getRatingEventType() {
        return RATING_EVENT;
    }

    @Override
    public int getRatingResetEventType() {
        return RATING_RESET_EVENT;
    }

    /** A restaurant can be picked for photos shared into the app (ChooseRestaurantActivity). */
    @Override
    public boolean canSelectRestaurant() {
        return true;
    }

    /** ReviewDetails is the page of a review: it shows no header that opens another. */
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public void selectPage(int page) {
    }

    /** The app has no Twitter sign-in: access is not asked for, and the share stays off. */
    @Override
    public void requestTwitterAccess(Activity activity, int requestCode) {
    }

    /* Members the media kit never calls. */

    @Override
    public void open(Activity activity) {
    }

    @Override
    public void close(Activity activity) {
    }

    /** Opens the restaurant chooser for photos shared without one; its res_id/res_name come back under requestCode. */
    @Override
    public void openAt(Activity activity, int requestCode) {
        activity.startActivityForResult(ChooseRestaurantActivity.createIntent(activity,
                ChooseRestaurantActivity.Target2.TARGET_PHOTOS_RESULT), requestCode);
    }

    @Override
    public void closeAt(Activity activity, int position) {
    }

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public int getCurrentPage() {
        return 0;
    }

    @Override
    public int getTotalPages() {
        return 0;
    }

    @Override
    public int getCurrentIndex() {
        return 0;
    }

    @Override
    public boolean hasPrevious() {
        return false;
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public boolean isVisible() {
        return false;
    }
}
