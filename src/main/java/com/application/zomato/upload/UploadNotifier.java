/*
 * Builds and clears the status-bar notifications for one review upload or one photo-batch upload.
 * The constructor used decides which object is set, and uploadType has to match it, since each
 * switch reads only that object. A review is keyed by its rating field and a batch by its page,
 * both as notification id and as PendingIntent request code, so progress, cancel and failure for
 * one upload all reach the same notification. Failure notifications carry a retry action that
 * restarts UploadService with the same object and the retry flag.
 */
package com.application.zomato.upload;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.application.zomato.R;
import com.application.zomato.model.PaginatedPosts;
import com.application.zomato.model.PostDetails;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

public class UploadNotifier {

    private Context context;
    private int uploadType;
    private PostDetails reviewObject;
    /**
     * Fetched once per instance from the system service.
     */
    private NotificationManager notificationManager;
    private PaginatedPosts photoObject;

    UploadNotifier(Context context, int uploadType, PostDetails reviewObject) {
        this.context = context;
        this.uploadType = uploadType;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.reviewObject = reviewObject;
    }

    UploadNotifier(Context context, int uploadType, PaginatedPosts photoObject) {
        this.context = context;
        this.uploadType = uploadType;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.photoObject = photoObject;
    }

    /**
     * Lets UploadService swap in the object returned by the uploader before a failure notification
     * is built, so the retry intent carries that object.
     */
    void setReviewObject(PostDetails reviewObject) {
        this.reviewObject = reviewObject;
    }

    Notification buildProgressNotification() {
        // Indeterminate bar (max 0, progress 0) on the "media_upload" channel, with the same base
        // setup for both types.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, "media_upload")
                        .setProgress(0, 0, true)
                        .setSmallIcon(R.drawable.notification_icon)
                        .setLargeIcon(BitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.ic_launcher))
                        .setPriority(NotificationCompat.PRIORITY_HIGH);


        switch (uploadType) {

            case UploadService.TYPE_REVIEW:
                // Title, text and ticker come from the review's source field.
                mBuilder.setContentTitle(context.getString(R.string.uploading_review))
                        .setContentText(reviewObject.source)
                        .setTicker(context.getString(R.string.uploading_review_for, reviewObject.source));
                break;

            case UploadService.TYPE_PHOTO:
                // The plural form is chosen by the size of the posts list but worded with
                // getPostCount(). Text naming the cursor is added only when the cursor is
                // non-empty.
                if (photoObject.getPosts().size() > 1) {
                    mBuilder.setContentTitle(context.getString(R.string.uploading_multiple_photos, photoObject.getPostCount()));
                    if (photoObject.getCursor() != null && !photoObject.getCursor().isEmpty())
                        mBuilder.setContentText(context.getString(R.string.uploading_photos_for, photoObject.getPostCount(), photoObject.getCursor()));
                } else {
                    mBuilder.setContentTitle(context.getString(R.string.uploading_photo));
                    if (photoObject.getCursor() != null && !photoObject.getCursor().isEmpty())
                        mBuilder.setContentText(context.getString(R.string.uploading_photo_for, photoObject.getCursor()));
                }
                break;
        }

        return mBuilder.build();
    }

    /**
     * For a photo batch this decides the outcome: an empty posts list cancels the page's
     * notification. Any remaining post falls through the else branch to showFailureNotification
     * instead.
     */
    void cancelNotification() {

        switch (uploadType) {
            case UploadService.TYPE_REVIEW:
                // UploadService calls this for a review only after a successful upload.
                notificationManager.cancel(reviewObject.rating);
                break;
            case UploadService.TYPE_PHOTO:
                if (photoObject.getPosts().size() == 0) {
                    notificationManager.cancel(photoObject.getPage());
                    break;
                } else
                    showFailureNotification();
        }

    }

    /**
     * Dispatches by upload type; a type matching neither case shows nothing.
     */
    void showFailureNotification() {

        switch (uploadType) {
            case UploadService.TYPE_REVIEW:
                showReviewFailureNotification();
                break;

            case UploadService.TYPE_PHOTO:
                showPhotoFailureNotification();
                break;
        }
    }

    private void showPhotoFailureNotification() {

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, "media_upload")
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setVibrate(new long[0])
                        .setSmallIcon(R.drawable.notification_icon)
                        .setLargeIcon(BitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.ic_launcher));


        // The retry intent carries the batch with only its remaining posts, plus the type and the
        // retry flag, which UploadService reads in onHandleIntent.
        Intent retryIntent = new Intent(context, UploadService.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(UploadService.EXTRA_UPLOAD_OBJECT, photoObject);
        bundle.putInt(UploadService.EXTRA_UPLOAD_TYPE, uploadType);
        bundle.putBoolean(UploadService.EXTRA_UPLOAD_RETRY, true);
        retryIntent.putExtras(bundle);

        // Extras don't make PendingIntents distinct, so the batch page is used as the request
        // code; with FLAG_UPDATE_CURRENT each batch's retry intent keeps its own payload.
        PendingIntent retryPIntent = PendingIntent.getService(context, photoObject.getPage(),
                retryIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        mBuilder.addAction(android.R.drawable.ic_menu_revert, context.getString(R.string.retry), retryPIntent);
        // Both cursor branches pick the title by remaining posts: one post gives the single-photo
        // text, and more gives the count text (3 left shows 3). An empty list sets no title.
        if (photoObject.getCursor() == null || photoObject.getCursor().isEmpty()) {
            if (photoObject.getPosts().size() == 1) {
                mBuilder.setContentTitle(context.getString(R.string.photo_upload_failed));
            } else if (photoObject.getPosts().size() > 1) {
                mBuilder.setContentTitle(context.getString(R.string.failed_to_upload_photos, photoObject.getPosts().size()));
            }
        } else {
            if (photoObject.getPosts().size() == 1) {
                mBuilder.setContentTitle(context.getString(R.string.photo_upload_failed));
            } else if (photoObject.getPosts().size() > 1) {
                mBuilder.setContentTitle(context.getString(R.string.failed_to_upload_photos, photoObject.getPosts().size()));
            }
        }

        // Posted under the page id, so it replaces any notification already shown for this batch.
        notificationManager.notify(photoObject.getPage(), mBuilder.build());
    }

    private void showReviewFailureNotification() {


        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, "media_upload")
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setVibrate(new long[0])
                        .setSmallIcon(R.drawable.notification_icon)
                        .setLargeIcon(BitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.ic_launcher));


        // Same retry wiring as a batch, with the review object in place of the batch.
        Intent retryIntent = new Intent(context, UploadService.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(UploadService.EXTRA_UPLOAD_OBJECT, reviewObject);
        bundle.putInt(UploadService.EXTRA_UPLOAD_TYPE, uploadType);
        bundle.putBoolean(UploadService.EXTRA_UPLOAD_RETRY, true);
        retryIntent.putExtras(bundle);

        // Like a photo batch's, the review's upload id (its notification id) is the request code.
        PendingIntent retryPIntent = PendingIntent.getService(context, reviewObject.rating,
                retryIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        mBuilder.addAction(android.R.drawable.ic_menu_revert, context.getString(R.string.retry), retryPIntent);
        mBuilder.setContentTitle(context.getString(R.string.review_upload_failed));
        mBuilder.setContentText(reviewObject.source);


        // Posted under rating, the same id startForeground used for this review's progress.
        notificationManager.notify(reviewObject.rating, mBuilder.build());
    }
}
