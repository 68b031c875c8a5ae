/*
 * Posts, edits or deletes a restaurant review with its photos through multipart form requests,
 * trying up to three times, and reports a completion result to a listener. upload copies the media
 * list without its Instagram items, and buildMultipartBody turns local images into temporary JPEGs
 * and gathers the remote photo ids. uploadObject.index then picks postReview, editReview or
 * deleteReview. Each request method parses the reply into an Object array whose slot 0 is the
 * status and stores the returned Review; posting and deleting also adjust the numReviews
 * preference. ChatTagsResult records the start time, non-200 attempts, errors and final failure,
 * and on success the temporary files are deleted.
 */
package com.application.zomato.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.application.zomato.R;
import com.application.zomato.app.ApiClient;
import com.application.zomato.app.AppUtils;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.model.PostDetails;
import com.application.zomato.settings2.AppPreferences;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.gson.Gson;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.network.ApiHttpClient;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.library.mediakit.model.DeviceInfo;
import com.zomato.library.mediakit.photos.crop.ImageCropUtils;
import com.zomato.zdatakit.restaurantModals.Review;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import twitter4j.JSONObject;

public class ReviewUploader {

    /**
     * The same object as reviewResult.uploadObject; it is assigned once in the constructor.
     */
    PostDetails uploadObject;
    /**
     * Starts as an empty Review and is replaced by the server's Review only when a request
     * succeeds, so a failed upload reports the empty one.
     */
    Review review = new Review();
    private ReviewUploadResult reviewResult;
    private Context context;
    /**
     * Collects timing, attempt and error records for this one upload.
     */
    private ChatTagsResult analytics;
    private ReviewUploadListener listener;

    /**
     * Rejects a null uploadObject up front, so upload can rely on it.
     */
    ReviewUploader(PostDetails uploadObject, Context context, ZomatoApp application) {

        if (uploadObject != null) {
            // pass
        } else {
            throw new NullPointerException("UploadObject cannot be Null");
        }
        this.context = context;
        analytics = new ChatTagsResult(uploadObject, context, application);
        reviewResult = new ReviewUploadResult();
        reviewResult.uploadObject = uploadObject;
        this.uploadObject = reviewResult.uploadObject;
    }

    public ReviewUploader setListener(ReviewUploadListener listener) {

        this.listener = listener;
        return this;
    }


    /**
     * Image decoding, up to three requests and the file deletion all run inline before onComplete
     * fires.
     */
    public void upload() {

        if (listener != null) {
            // notify onStart
            listener.onStart(reviewResult);
        }

        if (uploadObject != null) {
            // get ready for upload
            // send analytics - start
            analytics.setStartTime(System.currentTimeMillis() / 1000);


            // The ArrayList clone is shallow, so removing entries below leaves
            // uploadObject.mediaItems unchanged.
            ArrayList<DeviceInfo> list = null;
            if (uploadObject.mediaItems != null) {
                list = (ArrayList<DeviceInfo>) uploadObject.mediaItems.clone();
            }

            // A blank or null description becomes "", which buildMultipartBody then skips for
            // instagram_json.
            String ig_obj = (uploadObject.description != null && !uploadObject.description.trim().isEmpty()) ? uploadObject.description : "";

            if (list != null) {
                // remove Instagram photo from set
                for (Iterator<DeviceInfo> it = list.iterator(); it.hasNext(); ) {
                    // TYPE_INSTAGRAM items are dropped, so they are neither uploaded as files nor
                    // listed in photo_ids.
                    if (it.next().getType().equals("TYPE_INSTAGRAM")) {
                        it.remove();
                    }
                }
            }

            // count bounds the index loops here and in buildMultipartBody; it is 0 when there is
            // no media list, so those loops never touch a null list.
            int count = (list != null) ? list.size() : 0;

            // "0" in slot 0 means no reply has been parsed yet; slot 1 holds the message shown on
            // failure; slot 2 receives the Review on success.
            Object[] resultX = {"0", context.getResources().getString(R.string.could_not_upload_review), ""};

            // check retries
            for (int retry = 0; (retry < 3) && (resultX[0]).equals("0"); ++retry) {
                AppUtils.logInfo("UploadManager", "Review Upload Attempt " + (retry + 1));
                try {
                    // The body is rebuilt on each attempt, so every retry decodes and writes the
                    // images again.
                    MultipartBody.Builder builder = buildMultipartBody(list, ig_obj, count);
                    builder.setType(MultipartBody.FORM);


                    // An index of 101 edits and 102 deletes; any other value posts a new review.
                    // For edit and delete, mediaType is passed as the review id.
                    switch (uploadObject.index) {
                        default:
                            resultX = postReview(builder);
                            break;

                        case 101:
                            resultX = editReview(builder, uploadObject.mediaType);
                            break;

                        case 102:
                            resultX = deleteReview(builder, uploadObject.mediaType);
                            break;
                    }

                } catch (Exception e) {
                    CrashlyticsLogger.logException(e);
                    analytics.logError(e);
                } catch (OutOfMemoryError e) {
                    CrashlyticsLogger.logException(e);
                    analytics.logError(e);
                }
            }


            // Any status other than "success", including an untouched "0", counts as failure.
            Boolean status = "success".equals(resultX[0]);
            AppUtils.logInfo("Test", "result:" + resultX);
            AppUtils.logInfo("Test", "before status");
            if (status) {
                AppUtils.logInfo("Test", "before deleting");
                // Called with uploadObject.rating, and only on success.
                UploadManager2.deleteUpload(uploadObject.rating);
                AppUtils.logInfo("Test", "After deleting");
                for (int index = 0; index < count; ++index) {
                    // Per-file errors are logged and do not stop the loop over the remaining
                    // items.
                    try {
                        if ((list.get(index)).getType().equals("TYPE_DEVICE")) {
                            // Deletes the temporary JPEG named after the index, which is the name
                            // buildMultipartBody wrote. It also deletes the file named by the last
                            // path segment of the device path; for example, "/sdcard/DCIM/a.jpg"
                            // gives "a.jpg".
                            File file = context.getFileStreamPath(index + "");
                            file.delete();
                            file = context.getFileStreamPath((list.get(index)).getDeviceId().substring((list.get(index)).getDeviceId().lastIndexOf("/") + 1));
                            file.delete();
                        }
                    } catch (Exception e) {
                        CrashlyticsLogger.logException(e);
                    }
                }
            } else {
                // The upload is marked failed in analytics only once, after all attempts.
                analytics.markFailed();
            }
            // callback
            if (listener != null) {
                ReviewUploadResult result = new ReviewUploadResult();
                result.review = review;
                result.uploadObject = uploadObject;
                result.success = status;

                if (!status) {
                    // The failure text comes from slot 1, which is the default
                    // could_not_upload_review message when no reply was parsed.
                    result.setText((String) resultX[1]);
                }
                listener.onComplete(result);
            }

        }
    }

    /**
     * Posts a new review to reviews.json with the restaurant position in the path. A non-200 code
     * is recorded as an analytics attempt, but the body is parsed anyway. On success numReviews
     * grows by one and slot 2 is taken as the Review; on failure a custom Answers event with
     * res_id is logged.
     */
    @NonNull
    private Object[] postReview(MultipartBody.Builder builder) throws IOException {
        Object[] resultX;
        String url = ApiHttpClient.getBaseUrl() + "reviews.json/" + uploadObject.position + "?" + NetworkUtils.getCommonParams();

        Request request = ApiHttpClient.addDefaultHeaders(new Request.Builder().url(url).post(builder.build())).build();
        Response response = ApiHttpClient.execute(request);

        // send analytics - add attempt to last record
        if (response.code() != 200) {
            try {
                analytics.addAttempt("" + response.code(), response.toString(),
                        url);
            } catch (Exception e) {
                // analytics failures are ignored
            }
        }

        resultX = ApiClient.parseStreamResult(NetworkUtils.getResponseStream(response), context);
        if ("success".equals(resultX[0])) {
            AppPreferences.putInt("numReviews", AppPreferences.getInt("numReviews", 0) + 1);
            review = (Review) resultX[2];
        } else {
            try {
                Answers.getInstance().logCustom(new CustomEvent("Upload New Review Failed").putCustomAttribute("res_id", uploadObject.position));
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }
        }
        return resultX;
    }

    /**
     * Follows the same flow against delete_review.json, with reviewId in both path and query;
     * success lowers numReviews by one, and non-200 codes are not recorded as attempts.
     */
    @NonNull
    private Object[] deleteReview(MultipartBody.Builder builder, int reviewId) throws IOException {
        Object[] resultX;
        String url = ApiHttpClient.getBaseUrl() + "delete_review.json/" + reviewId + "?review_id=" + reviewId + "" + NetworkUtils.getCommonParams();
        Request request = ApiHttpClient.addDefaultHeaders(new Request.Builder().url(url).post(builder.build())).build();
        Response response = ApiHttpClient.execute(request);
        InputStream is = NetworkUtils.getResponseStream(response);
        resultX = ApiClient.parseStreamResult(is, context);
        if ("success".equals(resultX[0])) {
            AppPreferences.putInt("numReviews", AppPreferences.getInt("numReviews", 0) - 1);
            review = (Review) resultX[2];
        } else {
            try {
                Answers.getInstance().logCustom(new CustomEvent("Delete Review Failed").putCustomAttribute("res_id", uploadObject.position));
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }
        }
        return resultX;
    }

    /**
     * Follows the same flow as postReview against editreview.json with reviewId, but leaves
     * numReviews unchanged.
     */
    @NonNull
    private Object[] editReview(MultipartBody.Builder builder, int reviewId) throws IOException {
        Object[] resultX;
        String url = ApiHttpClient.getBaseUrl() + "editreview.json/" + reviewId + "?&review_id=" + reviewId + "&removed_photos=" + NetworkUtils.getCommonParams();

        Request request = ApiHttpClient.addDefaultHeaders(new Request.Builder().url(url).post(builder.build())).build();

        Response response = ApiHttpClient.execute(request);

        // send analytics - add attempt to last record
        if (response.code() != 200) {
            try {
                analytics.addAttempt("" + response.code(), response.toString(),
                        url);
            } catch (Exception e) {
                // analytics failures are ignored
            }
        }


        resultX = ApiClient.parseStreamResult(NetworkUtils.getResponseStream(response), context);
        if ("success".equals(resultX[0])) {
            review = (Review) resultX[2];
        } else {
            try {
                Answers.getInstance().logCustom(new CustomEvent("Edit Review Failed").putCustomAttribute("res_id", uploadObject.position));
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }
        }
        return resultX;
    }

    /**
     * Builds the form shared by all three requests: the credentials, URL-encoded review text,
     * rating, flags and restaurant id, then the media. Each TYPE_DEVICE item is decoded, rotated,
     * saved as a JPEG named by its index, sent as a photo[] part, and added in Gson form to the
     * data JSON. Every other item adds its device id to photo_ids. For example, [device A, remote
     * "12", device B] gives files "0" and "2", data {"data":[A,B]} and photo_ids "12".
     */
    private MultipartBody.Builder buildMultipartBody(ArrayList<DeviceInfo> list, String ig_obj, int count) throws UnsupportedEncodingException {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("access_token", AppPreferences.getString("access_token", ""));
        builder.addFormDataPart("client_id", ApiHttpClient.getClientId());
        // The review text is URL-encoded before it goes into the form part, so a space arrives as
        // "+".
        builder.addFormDataPart("review", URLEncoder.encode(uploadObject.title, "UTF-8"));

        // request_unique_id is sent only when url is non-empty.
        if (uploadObject.url != null && !uploadObject.url.equals("")) {
            builder.addFormDataPart("request_unique_id", uploadObject.url);
            AppUtils.logInfo("ReviewUUID-", uploadObject.url);
        } else
            AppUtils.logInfo("ReviewUUID", "Empty or null UploadManager");
        builder.addFormDataPart("rating", String.valueOf(uploadObject.ratio));
        if (uploadObject.labelsByKey != null) {
            builder.addFormDataPart("with_user_string", new Gson().toJson(uploadObject.labelsByKey));
        }
        builder.addFormDataPart("twitter_flag", uploadObject.height + "");
        builder.addFormDataPart("facebook_flag", uploadObject.votes + "");
        builder.addFormDataPart("res_id", uploadObject.position + "");

        String photo_ids = "";
        String data_string = "{\"data\":[";
        for (int index = 0; index < count; ++index) {
            if (list.get(index).getType().equals("TYPE_DEVICE")) {
                try {
                    Bitmap bmp = ImageCropUtils.decodeBitmap(Uri.fromFile(new File(list.get(index).getDeviceId())), context, AppUtils.uploadImageSize, null, false);
                    if (bmp != null) {
                        int angle = AppUtils.getExifRotation(list.get(index).getDeviceId());
                        if (angle != 0) {
                            Matrix matrix = new Matrix();
                            matrix.postRotate(angle);
                            bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                        }
                        if (bmp != null) {
                            AppUtils.saveBitmapToFile(index + "", bmp, context, Bitmap.CompressFormat.JPEG);
                            File fileToUpload = context.getFileStreamPath(index + "");
                            AppUtils.copyExifAttributes(list.get(index).getDeviceId(), fileToUpload.getPath());
                            builder.addFormDataPart("photo[]", fileToUpload.getName(), RequestBody.create(MediaType.parse("image/jpeg"), fileToUpload));
                            bmp.recycle();
                        }
                    }
                } catch (OutOfMemoryError e) {
                    // Logged and rethrown, so the whole attempt fails in upload instead of sending
                    // only some of the photos.
                    CrashlyticsLogger.logException(e);
                    throw e;
                }

                // A comma is added only when an entry already follows the opening bracket.
                if (!data_string.endsWith("[")) {
                    data_string += ",";
                }
                data_string += new Gson().toJson(list.get(index));
            } else {
                if (!photo_ids.isEmpty()) {
                    photo_ids += ",";
                }
                photo_ids += list.get(index).getDeviceId();
            }
        }
        // The closing "]}" completes the JSON; with no device items the field is {"data":[]}.
        builder.addFormDataPart("data", data_string + "]}");
        builder.addFormDataPart("photo_ids", photo_ids);
        if ((ig_obj != null) && (ig_obj.trim().length() > 0)) {
            builder.addFormDataPart("instagram_json", ig_obj);
        }
        return builder;
    }

    interface ReviewUploadListener {
        void onStart(ReviewUploadResult result);

        void onComplete(ReviewUploadResult result);
    }

    /**
     * success holds the final status, and text is set only on failure.
     */
    static class ReviewUploadResult implements Serializable {
        PostDetails uploadObject;
        Review review;
        boolean success;
        String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
