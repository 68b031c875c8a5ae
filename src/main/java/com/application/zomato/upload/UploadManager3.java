package com.application.zomato.upload;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.application.zomato.model.PaginatedPosts;
import com.application.zomato.newRestaurant.editorialReview.model.network.EditorialReviewNetworkService;
import com.application.zomato.model.PostDetails;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.library.zomato.ordering.db.UploadDBManager;
import com.library.zomato.ordering.db.UploadQuery;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.network2.RetrofitProvider;
import com.zomato.commons.network3.NetworkUtils;
import com.application.zomato.settings2.AppPreferences;
import com.zomato.library.mediakit.model.MediaItem;
import com.zomato.zdatakit.interfaces2.EventListener;
import com.zomato.zdatakit.restaurant.UserProfile;
import com.zomato.zdatakit.restaurantModals.Photo;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.UnlockPage;
import com.zomato.zdatakit.restaurantModals.VoteResult;

import java.io.File;
import java.io.ObjectInputStream;
import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Sends what the user does to restaurants, people, reviews and photos (bookmark, been there,
 * rating, follow, likes) and starts review and photo uploads, telling every listener when each
 * starts ({@code onEvent(code, id, message, data)}) and ends ({@code onEvent(code, userId, id,
 * data, 0, success, message)}), on the main thread. Codes: 100 new, 101 edited, 102 deleted
 * review; 103/104 review liked/unliked; 150/151 photo list liked/unliked; 203/204 photo
 * liked/unliked; 300/301 followed/unfollowed; 400/401 rated/unrated; 600/601 bookmarked or not;
 * 700/701 been there or not; 800 photos uploaded; 1001 profile photo changed.
 */
public final class UploadManager3 {

    /** The upload service's extras and upload types (UploadService reads the same ones). */
    public static final String EXTRA_UPLOAD_OBJECT = "EXTRA_UPLOAD_OBJECT";
    public static final String EXTRA_UPLOAD_TYPE = "EXTRA_UPLOAD_TYPE";
    public static final int TYPE_REVIEW = 1;
    public static final int TYPE_PHOTO = 3;
    /** Started by name: the service runs the app's own upload code, which needs the app. */
    private static final String UPLOAD_SERVICE = "com.application.zomato.upload.UploadService";

    public static final int REVIEW_UPLOAD = 100;
    public static final int PHOTO_UPLOAD = 800;
    public static final int PROFILE_PHOTO = 1001;

    private static final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UploadManager3() {
    }

    public static void addListener(EventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    /* region restaurant */

    /**
     * Adds the restaurant to (1) or removes it from (0) the user's bookmarks: events 600/601.
     */
    public static void setWishlist(int resId, int add) {
        post(add == 1 ? 600 : 601, resId, "order/wishlist.json", fields("res_id", resId, "add", add), null, null);
    }

    /**
     * Marks (1) or unmarks (0) the user as having been to the restaurant: events 700/701.
     */
    public static void updateBeenThere(int resId, int beenThere) {
        post(beenThere == 1 ? 700 : 701, resId, "beenthere.json", fields("res_id", resId, "action", beenThere), null, null);
    }

    /**
     * Rates a visit (status 1, score out of 10) or takes the rating back (status 0): events
     * 400/401, with the VoteResult.
     */
    public static void updateVisitState(int resId, int status, int score, String reviewId, String source,
                                        boolean fromReview) {
        Map<String, String> fields = fields("res_id", resId, "status", status, "rating", score);
        fields.put("review_id", reviewId);
        fields.put("source", source);
        post(status == 1 ? 400 : 401, resId, "rate.json", fields, "response", VoteResult.class);
    }

    /**
     * Follows (1) or unfollows (0) a restaurant's page: events 300/301.
     */
    public static void updateFollowState(int resId, int follow) {
        post(follow == 1 ? 300 : 301, resId, "followrestaurant.json", fields("res_id", resId, "action", follow), null, null);
    }

    /**
     * Accepts (1) or rejects (0) the restaurant's editorial review as its merchant; the listener
     * hears how it went.
     */
    public static void postEditorialReviewAcceptance(int resId, int action, final com.zomato.ui.android.mvvm.viewmodel.BaseListViewModel.ListListener listener) {
        if (listener != null) {
            listener.onDataFetchStarted();
        }
        RetrofitProvider.createService(EditorialReviewNetworkService.class)
                .postEditorialReviewAcceptance(resId, action, NetworkUtils.getVersionMap())
                .enqueue(new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (listener == null) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            listener.onDataFetchedFromNetwork();
                        } else {
                            listener.onDataFetchFailed();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (listener != null) {
                            listener.onDataFetchFailed();
                        }
                    }
                });
    }

    /* endregion */

    /* region people, reviews and photos */

    /**
     * Follows (1) or unfollows (0) a user: events 300/301, with the user.
     */
    public static void setFollowStatus(int userId, int follow) {
        post(follow == 1 ? 300 : 301, userId, "follow.json",
                fields("followed_id", userId, "action", follow == 1 ? "follow" : "unfollow"), "user", UserProfile.class);
    }

    /**
     * Likes (103) or unlikes (104) a review, with the review.
     */
    public static void scheduleReviewLike(int reviewId, int code, String body) {
        post(code, reviewId, "likereview.json",
                fields("review_id", reviewId, "action", code == 103 ? "like" : "unlike"), "review", Review.class);
    }

    /**
     * Likes (203) or unlikes (204) a photo, with the photo; the photo id is the event's message.
     */
    public static void schedulePhotoLike(String photoId, int code, String body) {
        Map<String, String> fields = fields("action", code == 203 ? "like" : "unlike");
        fields.put("photo_id", photoId);
        post(code, 0, "likephoto.json", fields, "photo", Photo.class, photoId);
    }

    /**
     * Likes (150) or unlikes (151) a photo list; its id is the event's message.
     */
    public static void scheduleSubzoneLike(String id, int code) {
        Map<String, String> fields = fields("action", code == 150 ? "like" : "unlike");
        fields.put("id", id);
        post(code, 0, "likephotolist.json", fields, null, null, id);
    }

    /**
     * Tells the listeners that a kind of item changed its status (1 on, 0 off).
     */
    public static void setStatus(int type, int status) {
        started(type, status, "", null);
    }

    public static void clearStatus(int type, int status) {
        finished(type, status, null, true, "");
    }

    /**
     * Tells the listeners that an upload done elsewhere ended.
     */
    public static void notifyUploadFinished(int code, int userId, int id, Object data, int extra, boolean success, String message) {
        for (EventListener listener : listeners) {
            listener.onEvent(code, userId, id, data, extra, success, message);
        }
    }

    public static void unlockRedVisit(int resId) {
        post(9999, resId, "red/unlock_visit", fields("res_id", resId), "response", UnlockPage.class);
    }

    /** Sends the picked photo's file itself (the server keeps it and answers its url as the profile image). */
    public static void uploadProfilePhoto(String path) {
        File photo = new File(path);
        send(PROFILE_PHOTO, AppPreferences.getUid(), RetrofitProvider.createService(Service.class).upload("upload_profile_pic.json",
                MultipartBody.Part.createFormData("photo", photo.getName(), RequestBody.create(MediaType.parse("image/jpeg"), photo)),
                NetworkUtils.getVersionMap()), null, null, "");
    }

    /**
     * Saves the edited profile, in ProfileEditor's order (name, city, phone, bio, city id, vanity
     * url); the answer ends event 1001 with an Intent of its "message" and the "vanity_url".
     */
    public static void uploadProfile(String[] profile) {
        post(1001, AppPreferences.getUid(), "editprofile.json", fields("name", profile[0], "city", profile[1],
                "phone", profile[2], "bio", profile[3], "city_id", profile[4], "vanity_url", profile[5]), null, null);
    }

    /**
     * Each upload here is one request, sent at once, so nothing waits to be cancelled.
     */
    public static void cancelUpload(String uniqueId) {
    }

    /* endregion */

    /* region review and photo uploads */

    /**
     * A quick review (text and rating, from a suggestion): the media item carries the restaurant
     * id as photo id, its name as thumbnail, the request token as author and the text as title.
     */
    public static void enqueueReviewUpload(int resId, MediaItem item, int source, String sourceTrackingData) {
        PostDetails postDetails = new PostDetails();
        postDetails.index = REVIEW_UPLOAD;
        postDetails.position = resId;
        postDetails.source = item.getThumbnail();
        postDetails.url = item.getAuthor();
        postDetails.title = item.getTitle();
        postDetails.ratio = item.getRating();
        postDetails.timestamp = System.currentTimeMillis() / 1000;
        postDetails.setTag(sourceTrackingData);
        try {
            UploadQuery upload = new UploadQuery(0, AppPreferences.getUid(), postDetails.timestamp,
                    UploadDBManager.REVIEW, null);
            postDetails.rating = UploadManager2.insertUpload(upload);
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
        started(REVIEW_UPLOAD, resId, "", postDetails);
        startReviewUpload(postDetails, com.zomato.commons.common.ZomatoCommons.getInstance().getContext());
    }

    /**
     * Sends the review in the upload service.
     */
    public static void startReviewUpload(PostDetails postDetails, Context context) {
        Bundle extras = new Bundle();
        extras.putInt(EXTRA_UPLOAD_TYPE, TYPE_REVIEW);
        extras.putSerializable(EXTRA_UPLOAD_OBJECT, postDetails);
        context.startService(new Intent().setClassName(context, UPLOAD_SERVICE).putExtras(extras));
    }

    /**
     * Sends a batch of photos in the upload service.
     */
    public static void startPhotoUpload(PaginatedPosts posts, Context context) {
        UploadManager2.queueUpload(posts);
        Bundle extras = new Bundle();
        extras.putInt(EXTRA_UPLOAD_TYPE, TYPE_PHOTO);
        extras.putSerializable(EXTRA_UPLOAD_OBJECT, posts);
        context.startService(new Intent().setClassName(context, UPLOAD_SERVICE).putExtras(extras));
    }

    /**
     * Sends again the photo batches of the signed-in user that did not go through.
     */
    public static void startUploadService(Context context) {
        for (UploadQuery upload : UploadManager2.getUploads(AppPreferences.getUid(), UploadDBManager.PHOTO)) {
            try {
                Object posts = new ObjectInputStream(new ByteArrayInputStream(upload.bundle)).readObject();
                if (posts instanceof PaginatedPosts) {
                    Bundle extras = new Bundle();
                    extras.putInt(EXTRA_UPLOAD_TYPE, TYPE_PHOTO);
                    extras.putSerializable(EXTRA_UPLOAD_OBJECT, (PaginatedPosts) posts);
                    context.startService(new Intent().setClassName(context, UPLOAD_SERVICE).putExtras(extras));
                }
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }
        }
    }

    public static void updateReviewProgress(PostDetails postDetails) {
        started(postDetails.index, postDetails.position, postDetails.source, postDetails);
    }

    public static void finishReviewUpload(PostDetails postDetails, Review review, boolean success) {
        finished(postDetails.index, postDetails.position, review, success, "");
    }

    public static void updatePhotoProgress(PaginatedPosts posts) {
        started(PHOTO_UPLOAD, posts.getPage(), posts.getCursor(), posts);
    }

    /**
     * The uploaded photos on success, or the posts still to send otherwise.
     */
    public static void finishPhotoUpload(PaginatedPosts posts, List<Photo> uploaded, boolean success) {
        finished(PHOTO_UPLOAD, posts.getPage(), success ? uploaded : posts, success, "");
    }

    /* endregion */

    private static Map<String, String> fields(Object... keysAndValues) {
        Map<String, String> fields = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            fields.put(String.valueOf(keysAndValues[i]), String.valueOf(keysAndValues[i + 1]));
        }
        return fields;
    }

    private static void post(int code, int id, String path, Map<String, String> fields, String dataKey,
                             Class<?> dataClass) {
        post(code, id, path, fields, dataKey, dataClass, "");
    }

    /**
     * Sends the form, then reads the answer: {status, message, and the data under dataKey}, on its
     * own or inside "response". A failed status or request ends the event unsuccessful.
     */
    private static void post(final int code, final int id, String path, Map<String, String> fields,
                             final String dataKey, final Class<?> dataClass, final String tag) {
        send(code, id, RetrofitProvider.createService(Service.class).post(path, fields, NetworkUtils.getVersionMap()), dataKey, dataClass, tag);
    }

    private static void send(final int code, final int id, Call<ResponseBody> request, final String dataKey,
                             final Class<?> dataClass, final String tag) {
        started(code, id, tag, null);
        request.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                boolean success = false;
                String message = tag;
                Object data = null;
                try {
                    ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
                    JsonObject json = body == null ? new JsonObject() : new JsonParser().parse(body.string()).getAsJsonObject();
                    JsonObject result = json.has("response") && json.get("response").isJsonObject()
                            ? json.getAsJsonObject("response") : json;
                    JsonElement status = result.get("status");
                    success = response.isSuccessful() && status != null
                            && ("success".equals(status.getAsString()) || "1".equals(status.getAsString()));
                    if (dataClass != null) {
                        JsonElement element = "response".equals(dataKey) ? result : result.get(dataKey);
                        if (element != null && element.isJsonObject()) {
                            data = new Gson().fromJson(element, dataClass);
                        }
                    }
                    if (tag.isEmpty() && result.has("message")) {
                        message = result.get("message").getAsString();
                    }
                    if (code == 1001 && result.has("vanity_url")) {
                        data = result.get("vanity_url").getAsString();
                    }
                } catch (Exception e) {
                    CrashlyticsLogger.logException(e);
                }
                finished(code, id, data, success, message);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                finished(code, id, null, false, tag);
            }
        });
    }

    private static void started(final int code, final int id, final String message, final Object data) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : listeners) {
                    listener.onEvent(code, id, message, data);
                }
            }
        });
    }

    private static void finished(final int code, final int id, Object data, final boolean success,
                                 final String message) {
        final int userId = AppPreferences.getUid();
        if (code == 1001) {
            data = new Intent().putExtra("message", message).putExtra("vanity_url", (String) data);
        }
        final Object result = data;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : listeners) {
                    listener.onEvent(code, userId, id, result, 0, success, message);
                }
            }
        });
    }

    interface Service {
        @FormUrlEncoded
        @POST
        Call<ResponseBody> post(@Url String path, @FieldMap Map<String, String> fields,
                                @QueryMap Map<String, String> params);

        @Multipart
        @POST
        Call<ResponseBody> upload(@Url String path, @Part MultipartBody.Part photo, @QueryMap Map<String, String> params);
    }
}
