/*
 * Runs queued review and photo uploads one intent at a time and reflects them in notifications,
 * UploadManager3 and observers. onHandleIntent reads the type from the extras and builds an
 * UploadNotifier plus a ReviewUploader or PhotoUploader for the object in EXTRA_UPLOAD_OBJECT. The
 * uploader's start callback moves the service to the foreground with a progress notification. Its
 * end callback leaves the foreground and either cancels the notification or shows a failure one
 * with a retry action. Results and progress reach the main looper through the post methods, and a
 * retry intent only adds a flag that changes logging.
 */
package com.application.zomato.upload;

import android.app.IntentService;
import android.app.Notification;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.application.zomato.analytics.JumboEventTracker;
import com.application.zomato.analytics.ReviewAnalytics;
import com.application.zomato.app.AppUtils;
import com.application.zomato.app.ZomatoApp;
import com.application.zomato.model.PaginatedPosts;
import com.application.zomato.model.PostDetails;
import com.zomato.commons.logging.jumbo.JumboManager;
import com.zomato.commons.resources.StringUtils;
import com.zomato.ui.android.snippets.network.events.ReviewAction;
import com.zomato.ui.android.snippets.network.events.ReviewObservable;

/**
 * As an IntentService, onHandleIntent runs on a worker thread, one intent at a time. Everything
 * touching UploadManager3, toasts or observers is therefore posted to the main looper.
 */
public class UploadService extends IntentService {
    /**
     * The key and type constants alias UploadManager3's, so intents built there are read with the
     * same extras here.
     */
    public static final String EXTRA_UPLOAD_OBJECT = UploadManager3.EXTRA_UPLOAD_OBJECT;
    public static final String EXTRA_UPLOAD_TYPE = UploadManager3.EXTRA_UPLOAD_TYPE;
    public static final String EXTRA_UPLOAD_RETRY = "EXTRA_UPLOAD_RETRY";
    public static final String ACTION_UPLOAD_FINISH = "com.application.zomato.ACTION_UPLOAD_FINISH";
    public static final String ACTION_UPLOAD_START = "com.application.zomato.ACTION_UPLOAD_START";
    public static final int TYPE_REVIEW = UploadManager3.TYPE_REVIEW;
    public static final int TYPE_PHOTO = UploadManager3.TYPE_PHOTO;
    public static final String EXTRA_UPLOAD_DATA = "EXTRA_UPLOAD_DATA";
    /**
     * Replaced for every handled intent. The listeners read this field, which works because
     * intents are handled one after another.
     */
    private UploadNotifier notifier;
    private int uploadType;


    public UploadService() {
        super("Uploader Service");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        AppUtils.logInfo("Test", "onhandle called");

        if (intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();

        if (extras == null) {
            return;
        }

        // A value matching neither type constant is ignored.
        uploadType = extras.getInt(EXTRA_UPLOAD_TYPE);

        switch (uploadType) {
            case TYPE_REVIEW:
                startReviewUpload(extras);
                break;
            case TYPE_PHOTO:
                startPhotoUpload(extras);
                break;

        }
    }

    private void startPhotoUpload(Bundle extras) {

        // The cast expects a PaginatedPosts for TYPE_PHOTO. The notifier keeps the same batch
        // object the uploader changes, so later notifications see only the remaining posts.
        final PaginatedPosts paginatedPosts= (PaginatedPosts) extras.getSerializable(EXTRA_UPLOAD_OBJECT);
        notifier = new UploadNotifier(this, uploadType, paginatedPosts);

        // On retry the label becomes "retry", which PhotoUploader then uses as the name of every
        // photo event.
        if (extras.getBoolean(EXTRA_UPLOAD_RETRY)) {
            paginatedPosts.setLabel("retry");
            JumboManager.trackScreenEvent("retry_photo_upload", "photo_upload_page",
                    "notification_bar", "", "button_tap");
        }



        PhotoUploader photoUploader = new PhotoUploader(paginatedPosts, this)
                .setListener(new PhotoUploader.UploadListener() {
                    @Override
                    public void onUploadSuccess(PhotoUploader.UploadResult result) {
                        // Called before any post is sent: progress is posted, then the service
                        // goes to the foreground under the batch's page id.
                        postPhotoProgress(result);
                        Notification notifyBuilder = notifier.buildProgressNotification();
                        startForeground(paginatedPosts.getPage(), notifyBuilder);
                    }

                    @Override
                    public void onUploadFailure(PhotoUploader.UploadResult result) {
                        // Called once all posts have been tried: stopForeground(true) removes the
                        // progress notification, then cancelNotification clears it or shows the
                        // failure one, depending on what remains.
                        postPhotoResult(result);
                        stopForeground(true);
                        notifier.cancelNotification();
                    }
                });

        photoUploader.start();

    }

    /**
     * Moves to the main thread; the result still references the live batch.
     */
    void postPhotoResult(final PhotoUploader.UploadResult result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                handlePhotoResult(result);
            }
        });
    }

    void handlePhotoResult(final PhotoUploader.UploadResult result) {
        /*
        If there are no more posts in the model then upload finished and success
         */
        if (result.review.getPosts().isEmpty()) {
            // Example: when all 4 posts are done the list is empty, so the batch finishes as a
            // success with its uploaded photos. If one is left over, it finishes as a failure with
            // no photos.
            UploadManager3.finishPhotoUpload(result.review, result.uploadedPhotos, true);
            ZomatoApp.getInstance().onContentUploaded(3);
        } else {
            UploadManager3.finishPhotoUpload(result.review, null, false);
        }
    }

    void postPhotoProgress(final PhotoUploader.UploadResult result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                UploadManager3.updatePhotoProgress(result.review);
            }
        });
    }

    private void startReviewUpload(Bundle extras) {
        final PostDetails postDetails = (PostDetails) extras.getSerializable(EXTRA_UPLOAD_OBJECT);
        notifier = new UploadNotifier(this, uploadType, postDetails);
        if (extras.getBoolean(EXTRA_UPLOAD_RETRY)) {
            ReviewAnalytics.logRetryClicked(this, postDetails, "notification_bar");
        }

        // The listener keeps its own startTime, so submit duration is measured from onStart to
        // onComplete.
        ReviewUploader reviewUploader = new ReviewUploader(postDetails, this, ZomatoApp.getInstance())
                .setListener(new ReviewUploader.ReviewUploadListener() {

                    private long startTime;

                    @Override
                    public void onStart(ReviewUploader.ReviewUploadResult result) {
                        startTime = System.currentTimeMillis();
                        Notification notifyBuilder = notifier.buildProgressNotification();
                        // Foreground under the review's rating, the id the notifier uses for
                        // cancel and failure.
                        startForeground(postDetails.rating, notifyBuilder);
                        postReviewProgress(result);
                    }

                    @Override
                    public void onComplete(ReviewUploader.ReviewUploadResult result) {
                        stopForeground(true);
                        // Swaps in the uploader's object before any notification is built, so a
                        // failure notification's retry carries it.
                        notifier.setReviewObject(result.uploadObject);
                        if (result.success) {
                            notifier.cancelNotification();
                            if (result != null && result.review != null && result.review.getRestaurant() != null) {
                                // Photo events depend on the submitted object's mediaItems. Null
                                // logs the no-photo events; a non-null list logs the with-photo
                                // events only if the uploaded object's list has items. The
                                // selected and featured flags each add one more event.
                                if (postDetails.mediaItems == null) {
                                    JumboEventTracker.logReviewNoPhoto(String.valueOf(result.review.getRestaurant().getId()));
                                    if (result.uploadObject.selected)
                                        JumboEventTracker.logO2RatingH1NoPhoto(String.valueOf(result.review.getRestaurant().getId()));
                                    if (result.uploadObject.featured)
                                        JumboEventTracker.logO2RatingH2NoPhoto(String.valueOf(result.review.getRestaurant().getId()));
                                } else {
                                    if (result.uploadObject.mediaItems.size() > 0) {
                                        JumboEventTracker.logReviewWithPhoto(String.valueOf(result.review.getRestaurant().getId()));
                                        if (result.uploadObject.selected)
                                            JumboEventTracker.logO2RatingH1WithPhoto(String.valueOf(result.review.getRestaurant().getId()));
                                        if (result.uploadObject.featured)
                                            JumboEventTracker.logO2RatingH2WithPhoto(String.valueOf(result.review.getRestaurant().getId()));
                                    }
                                }
                            }
                        } else {
                            notifier.showFailureNotification();
                        }

                        // Posted after the notifications are settled; analytics follow, using the
                        // time elapsed since onStart.
                        postReviewResult(result);

                        if (result.success) {
                            ReviewAnalytics.logSubmitSuccess(UploadService.this, System.currentTimeMillis() - startTime, postDetails);
                        } else {
                            ReviewAnalytics.logSubmitFailed(UploadService.this, postDetails);
                        }
                    }
                });

        reviewUploader.upload();
    }

    /**
     * On the main thread this updates UploadManager3 and toasts any non-blank message cut to 90
     * characters. It then publishes the restaurant status on success, or only the finished event
     * on failure.
     */
    void postReviewResult(final ReviewUploader.ReviewUploadResult result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                UploadManager3.finishReviewUpload(result.uploadObject, result.review, result.success);
                if (!StringUtils.isBlank(result.getText())) {
                    Toast.makeText(ZomatoApp.getInstance().getApplicationContext(),
                            UploadBroadcastReciever.truncateMessage(result.getText()), Toast.LENGTH_SHORT).show();
                }
                if (result.success) {
                    ReviewObservable.getInstance().publishRestaurantStatus(result.review,
                            ReviewAction.WRITE_REVIEW);
                    ZomatoApp.getInstance().onContentUploaded(2);
                } else {
                    ReviewObservable.getInstance().publishFinished(ReviewAction.WRITE_REVIEW);
                }
            }
        });
    }


    /**
     * Updates progress on the main thread, then sends the started event to observers.
     */
    void postReviewProgress(final ReviewUploader.ReviewUploadResult result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                UploadManager3.updateReviewProgress(result.uploadObject);
                ReviewObservable.getInstance().publishStarted(ReviewAction.WRITE_REVIEW);
            }
        });
    }
}
