/*
 * Runs one photo batch: each post of a PaginatedPosts goes to its own PhotoUploader2 in turn. The
 * per-post callbacks take finished posts out of the batch and fill the uploadedPhotos and
 * existingPhotos lists of a single UploadResult. start() wraps the work in two listener calls:
 * onUploadSuccess before any post is sent and onUploadFailure after the batch is settled, so the
 * names mark start and end rather than outcome. Between them the batch's post count is reset to
 * what remains, and UploadManager2 either drops the batch by page or queues it again.
 */
package com.application.zomato.upload;

import android.content.Context;

import com.application.zomato.analytics.JumboEventTracker;
import com.application.zomato.app.AppUtils;
import com.application.zomato.model.PaginatedPosts;
import com.application.zomato.model.PostDetails;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.zdatakit.restaurantModals.Photo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Uploads each queued post of a PaginatedPosts batch in turn. Afterwards it either removes the
 * batch from UploadManager2 or requeues whatever is left.
 */
public class PhotoUploader {
    /**
     * Used to build each PhotoUploader2, for tracking, and to find the local file deleted after a
     * success.
     */
    private Context context;
    private UploadListener listener;
    /**
     * Single result shared by every per-post callback and passed to both listener calls.
     */
    private UploadResult result;

    PhotoUploader(final PaginatedPosts review, Context context) {
        this.context = context;
        result = new UploadResult();
        // Assigned by reference, so the posts list iterated in start() is the caller's own and
        // removals change the caller's PaginatedPosts.
        result.review = review;
    }

    /**
     * Returns this so the call can be chained onto the constructor, as UploadService does.
     */
    PhotoUploader setListener(UploadListener listener) {
        this.listener = listener;
        return this;
    }

    void start() {

        // Fires with the full, untouched batch before any upload; UploadService uses it to post
        // progress and go to the foreground.
        if (listener != null) {
            listener.onUploadSuccess(result);
        }

        // Posts that were uploaded or already exist are removed; the rest stay queued for a retry
        Iterator<PostDetails> iterator = result.review.getPosts().iterator();
        while (iterator.hasNext()) {
            PostDetails res = iterator.next();
            // Each post gets its own uploader and listener, and the listener closes over the
            // shared iterator.
            final PhotoUploader2 uploader = new PhotoUploader2(res, context);
            uploader.setListener(new PhotoUploader2.PhotoUploadListener() {
                @Override
                public void onStart(PhotoUploader2.PhotoUploadResult result) {
                    JumboEventTracker.trackLoggedEvent(context, "Add", "PhotoAdd", "");
                    // The batch label becomes the event name, so a retried batch reports as
                    // "retry", which UploadService sets.
                    logEvent("photo_upload_started", PhotoUploader.this.result.review.getLabel(), "");
                }

                @Override
                public void onFailure(PhotoUploader2.PhotoUploadResult result) {
                    AppUtils.logInfo("Upload", "onUploadError");
                    // The failed post stays in the batch, which is what gets it requeued below.
                    logEvent("photo_upload_failed", PhotoUploader.this.result.review.getLabel(), result.statusCode + "");
                }

                @Override
                public void onExists(PhotoUploader2.PhotoUploadResult result) {
                    // Iterator.remove() acts only on the element last returned by next(), so this
                    // callback has to run inside upload() before the loop advances.
                    iterator.remove();
                    PhotoUploader.this.result.existingPhotos.add(result.photo);
                    logEvent("photo_already_exists", PhotoUploader.this.result.review.getLabel(), result.statusCode + "");
                }

                @Override
                public void onSuccess(PhotoUploader2.PhotoUploadResult result) {
                    iterator.remove();
                    PhotoUploader.this.result.uploadedPhotos.add(result.photo);
                    logEvent("photo_upload_success", PhotoUploader.this.result.review.getLabel(), result.statusCode + "");
                    try {
                        // Deletes the local copy named after the sanitised file path. Any
                        // exception is only logged and does not affect the result.
                        AppUtils.logInfo("deleted", context.getFileStreamPath(AppUtils.sanitizeFileName(result.uploadObject.filePath)).delete() + " result.uploadObject.imagePath");
                    } catch (Exception e) {
                        CrashlyticsLogger.logException(e);
                    }
                }
            });
            uploader.upload();
        }


        // Example: in a batch of 3, if 2 succeed and 1 fails, one post is left, so the count
        // becomes 1 and the batch is queued again. If all 3 succeed or already exist, the count is
        // 0 and the batch is deleted by its page.
        if (result.review.getPosts().isEmpty()) {
            result.review.setPostCount(0);
            UploadManager2.deleteUpload(result.review.getPage());
        } else {
            result.review.setPostCount(result.review.getPosts().size());
            UploadManager2.queueUpload(result.review);
        }

        // Called whatever the outcome; the listener tells success from failure by whether posts
        // remain in result.review.
        if (listener != null) {
            listener.onUploadFailure(result);
        }
    }

    /**
     * Every photo event goes to the same screen as a passive interaction. The caller supplies the
     * event type, the batch label as name and the status code as label.
     */
    private void logEvent(String jumboType, String jumboName, String jumboLabel) {
        JumboManager.trackScreenEvent(jumboType, "photo_upload_page",
                jumboName, jumboLabel, "passive");
    }

    /**
     * Both methods are called once per start(), in this order.
     */
    interface UploadListener extends Serializable {
        void onUploadSuccess(UploadResult result);

        void onUploadFailure(UploadResult result);
    }

    /**
     * Serializable so it can travel as EXTRA_UPLOAD_DATA; the broadcast receiver casts that extra
     * back to this type for photo uploads.
     */
    static class UploadResult implements Serializable {
        ArrayList<Photo> uploadedPhotos = new ArrayList<>();
        PaginatedPosts review = new PaginatedPosts();
        ArrayList<Photo> existingPhotos = new ArrayList<>();
    }
}
