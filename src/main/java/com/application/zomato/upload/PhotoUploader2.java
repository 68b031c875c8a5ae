/*
 * Uploads one restaurant photo as a multipart form POST and reports the outcome to a listener; the
 * photo is either a local image file or an already known photo id. upload builds the form from the
 * PostDetails held in result, sends it, and parses the body into a PhotoUploadResponse. It then
 * copies the reply's counters and expert flags onto the returned Photo. When no usable Photo comes
 * back, a placeholder built from the local file path takes its place. The listener hears onStart,
 * then onSuccess, onExists or onFailure, chosen by the status string; with no listener set the
 * upload still runs.
 */
package com.application.zomato.upload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import com.application.zomato.R;
import com.application.zomato.app.AppUtils;
import com.application.zomato.app.ResponseParser;
import com.application.zomato.model.PostDetails;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.network.ApiHttpClient;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.library.mediakit.photos.crop.ImageCropUtils;
import com.zomato.zdatakit.restaurantModals.Photo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PhotoUploader2 {

    /**
     * Optional; every callback is skipped while it is null.
     */
    private PhotoUploadListener listener;
    /**
     * Holds the PostDetails to upload and is the object handed to onStart, while the outcome
     * callbacks get a fresh PhotoUploadResult.
     */
    private PhotoUploadResult result;
    private Context context;
    /**
     * Photo returned by the server, or the local placeholder built near the end of upload.
     */
    private Photo restaurantPhoto;

    /**
     * Wraps uploadObject in the shared result; nothing is sent until upload is called.
     */
    PhotoUploader2(PostDetails uploadObject, Context context) {
        this.context = context;
        result = new PhotoUploadResult();
        result.uploadObject = uploadObject;
    }

    /**
     * Returns this so the listener can be set in the same expression that creates the uploader.
     */
    public PhotoUploader2 setListener(PhotoUploadListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Decoding, file writes and the request all run inline on the calling thread before the
     * outcome callback fires.
     */
    public void upload() {

        // read object from result
        PostDetails postDetails = result.uploadObject;

        // notify start
        if (listener != null) {
            listener.onStart(result);
        }

        // Slot 0 is the status that picks the callback and stays "failed" unless a reply is
        // parsed; slot 2 is the id given to the placeholder Photo.
        String[] stringArray = new String[]{"failed", context.getResources().getString(R.string.could_not_photo_upload), ""};
        // Stays 0 when an exception stops the upload before any response is received.
        int statusCode = 0;

        try {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("caption", postDetails.caption);

            // A null or empty filter becomes "", so the filter part is always sent, empty when
            // none was chosen.
            postDetails.filter = (postDetails.filter != null && !postDetails.filter.isEmpty()) ? postDetails.filter : "";
            if (postDetails.filter != null) {
                builder.addFormDataPart("filter", postDetails.filter);
            }
            if (postDetails.taggedUsers != null) {
                builder.addFormDataPart("with_tags", postDetails.taggedUsers);
            } else {
                AppUtils.logInfo("Upload ServiceModuleManager Upload Photo", "With user photo null");
            }
            // These fields carry height, votes and position from PostDetails as decimal strings.
            builder.addFormDataPart("post_to_twitter", "" + postDetails.height);
            builder.addFormDataPart("post_to_fb", "" + postDetails.votes);
            builder.addFormDataPart("res_id", "" + postDetails.position);
            AppUtils.logInfo("UploadManager", postDetails.filePath + "");
            // A null photoId, or one shorter than three characters, is treated as absent, so the
            // local file is decoded and sent; otherwise only photo_id is sent.
            if ((postDetails.photoId == null) || (postDetails.photoId.length() < 3)) {
                // If decoding yields null, no photo part is added, yet the request is still sent.
                Bitmap bmp = ImageCropUtils.decodeBitmap(Uri.fromFile(new File(postDetails.filePath)), context, AppUtils.uploadImageSize, null, false);
                if (bmp != null) {
                    // The EXIF angle is applied to the pixels; for example, 90 rotates the bitmap
                    // a quarter turn and swaps its width and height.
                    int angle = AppUtils.getExifRotation(postDetails.filePath);
                    if (angle != 0) {
                        Matrix matrix = new Matrix();

                        matrix.postRotate(angle);
                        bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                    }
                    if (bmp != null) {
                        AppUtils.saveBitmapToFile(postDetails.filePath, bmp, context, Bitmap.CompressFormat.JPEG);
                        // The part reads from the app's private file directory under the sanitized
                        // name of the source path, and the EXIF tags are copied onto that file
                        // before it is attached.
                        File fileToUpload = context.getFileStreamPath(AppUtils.sanitizeFileName(postDetails.filePath));
                        AppUtils.copyExifAttributes(postDetails.filePath, fileToUpload.getPath());
                        builder.addFormDataPart("photo", fileToUpload.getName(), RequestBody.create(MediaType.parse("image/jpeg"), fileToUpload));
                        // Safe to recycle here because the RequestBody refers to the file on disk,
                        // not to the bitmap.
                        bmp.recycle();
                    }
                }
            } else {
                builder.addFormDataPart("photo_id", "" + postDetails.photoId);
            }

            String url = ApiHttpClient.getBaseUrl() + "uploadrestaurantphotocomplete.json?" + NetworkUtils.getCommonParams();

            Request request = ApiHttpClient.addDefaultHeaders(new Request.Builder()
                    .url(url)
                    .post(builder.build())).build();
            Response response = ApiHttpClient.execute(request);
            InputStream is = NetworkUtils.getResponseStream(response);
            // The status code is recorded before parsing, so it is reported even when parsing
            // fails.
            statusCode = response.code();
            PhotoUploadResponse bItemResponse = null;
            // Parse errors are logged and leave bItemResponse null, which keeps the status
            // "failed" and leads to onFailure.
            try {

                bItemResponse = ResponseParser.parsePhotoUpload(is);

            } catch (Throwable e) {
                CrashlyticsLogger.logException(e);
            } finally {
                // The stream is closed whether or not parsing succeeded.
                try {
                    if (is != null)
                        is.close();
                } catch (IOException e) {
                    CrashlyticsLogger.logException(e);
                }
            }
            if(bItemResponse!=null){
                stringArray[0] = bItemResponse.status;
                restaurantPhoto = bItemResponse.photo;
                // Only a photo whose id is longer than three characters gets the counters; shorter
                // ids are replaced by the placeholder below.
                if (restaurantPhoto != null && restaurantPhoto.getId().length() > 3) {
                    restaurantPhoto.setUserPhotosCount(bItemResponse.userPhotosCount);
                    restaurantPhoto.setRestZomatoPhotosCount(bItemResponse.restZomatoPhotosCount);
                    restaurantPhoto.setRestUserPhotosCount(bItemResponse.restUserPhotosCount);

                    boolean becameExpert = bItemResponse.newExpert;
                    String becameExpertString = "";
                    int becameExpertSubzoneId = 0;
                    // The expert string and subzone are read only when newExpert is true; a blank
                    // string or a non-positive subzone leaves the Photo's existing value.
                    if (becameExpert) {
                        becameExpertString = bItemResponse.newExpertString;
                        becameExpertSubzoneId = bItemResponse.subzoneId;
                    }

                    if (becameExpert) {
                        restaurantPhoto.setUserNewExpert(becameExpert);
                        if (becameExpertString != null && becameExpertString.trim().length() > 0)
                            restaurantPhoto.setUserNewExpertString(becameExpertString);
                        if (becameExpertSubzoneId > 0)
                            restaurantPhoto.setUserNewExpertSubzoneId(becameExpertSubzoneId);
                    }
                }
            }

        } catch (Exception e) {
            // Any failure while building or sending is logged and falls through with whatever
            // status was set, which is "failed" if no reply was parsed.
            CrashlyticsLogger.logException(e);
        }
        // Placeholder case: the url and thumbnail point at the local file, the timestamp is the
        // current time in seconds, and the id is the empty string from slot 2.
        if ((restaurantPhoto == null) || (restaurantPhoto.getId() == null) || (restaurantPhoto.getId().length() < 4)) {
            restaurantPhoto = new Photo();
            restaurantPhoto.setUrl(postDetails.filePath);
            restaurantPhoto.setThumbUrl(postDetails.filePath);
            restaurantPhoto.setTimestamp(System.currentTimeMillis() / 1000);
            restaurantPhoto.setCaption(postDetails.caption);
            restaurantPhoto.setId(stringArray[2]);
        }

        if (listener != null) {
            // Each outcome gets a new result that carries the status code, which is 0 when no
            // response arrived.
            PhotoUploadResult uploadResult = new PhotoUploadResult();
            uploadResult.uploadObject = postDetails;
            uploadResult.photo = restaurantPhoto;
            uploadResult.statusCode = statusCode;
            // Only "success" and "exists" have their own callbacks; "failed" and any other string
            // go to onFailure.
            if ((stringArray[0]).equals("success")) {
                listener.onSuccess(uploadResult);
            } else if ((stringArray[0]).equals("exists")) {
                listener.onExists(uploadResult);
            } else
                listener.onFailure(uploadResult);

        }
    }

    /**
     * Callbacks run on the thread that calls upload.
     */
    interface PhotoUploadListener {
        void onStart(PhotoUploadResult result);

        void onFailure(PhotoUploadResult result);

        void onExists(PhotoUploadResult result);

        void onSuccess(PhotoUploadResult result);
    }

    /**
     * statusCode is the HTTP code of the reply, or 0.
     */
    static class PhotoUploadResult implements Serializable {
        PostDetails uploadObject;
        Photo photo;
        int statusCode;
    }

    /**
     * Gson wrapper for a body whose payload sits under the "response" key.
     */
    public static class PhotoUploadEnvelope {

        public PhotoUploadResponse getResponse() {
            return response;
        }

        @Expose
        @SerializedName("response")
        PhotoUploadResponse response;
    }

    /**
     * Gson model of the upload reply; keys that are absent leave the ints at 0 and the booleans
     * false, which upload treats as no expert change.
     */
    public static class PhotoUploadResponse {

        @Expose
        @SerializedName("status")
        String status;
        @Expose
        @SerializedName("photo")
        Photo photo;

        @Expose
        @SerializedName("user_photos_count")
        int userPhotosCount;

        @Expose
        @SerializedName("restaurant_zomato_photos_count")
        int restZomatoPhotosCount;

        @Expose
        @SerializedName("restaurant_user_photos_count")
        int restUserPhotosCount;

        @Expose
        @SerializedName("new_expert")
        boolean newExpert;

        @Expose
        @SerializedName("new_expert_str")
        String newExpertString;

        @Expose
        @SerializedName("subzone_id")
        int subzoneId;
    }
}
