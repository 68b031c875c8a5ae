/*
 * Turns upload start and finish broadcasts into UploadManager3 updates and toasts. onReceive
 * stores the context and the upload type from the intent, then picks the start or finish handler
 * by action. Each handler reads EXTRA_UPLOAD_DATA and, by that type, treats it as a review or a
 * photo result. A photo finish can report to UploadManager3 twice: once as a success with the
 * uploaded photos, and once as a failure when posts remain or a duplicate toast was shown.
 */
package com.application.zomato.upload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.application.zomato.R;
import com.zomato.commons.resources.StringUtils;

import java.io.Serializable;

/**
 * Mirrors upload start and finish broadcasts into UploadManager3. The EXTRA_UPLOAD_DATA
 * payload must be the result class that matches EXTRA_UPLOAD_TYPE, or the casts below throw
 * ClassCastException.
 */
public class UploadBroadcastReciever extends BroadcastReceiver {

    /**
     * Kept from the latest onReceive so handleUploadFinish can show toasts.
     */
    private Context context;
    /**
     * Read again on each broadcast. It is -1 when the extra is missing, which matches neither type
     * case, so nothing happens.
     */
    private int uploadType;

    /**
     * Messages longer than 90 characters keep the first 90 plus "...", so a 120-character text
     * becomes 93 characters while a 90-character one is returned unchanged. A null msg throws
     * NullPointerException, so callers check isBlank first.
     */
    public static String truncateMessage(String msg) {
        if (msg.length() > 90) {
            msg = msg.substring(0, 90) + "...";
        }

        return msg;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        if (intent != null) {

            uploadType = intent.getIntExtra(UploadService.EXTRA_UPLOAD_TYPE, -1);
            String action = intent.getAction();
            // Actions other than the two upload actions fall through without effect.
            switch (action) {

                case UploadService.ACTION_UPLOAD_START:
                    handleUploadStart(intent);
                    break;
                case UploadService.ACTION_UPLOAD_FINISH:
                    handleUploadFinish(intent);
                    break;
            }
        }
    }

    private void handleUploadStart(Intent intent) {
        Serializable uploadedObject = intent.getSerializableExtra(UploadService.EXTRA_UPLOAD_DATA);

        switch (uploadType) {
            case UploadService.TYPE_REVIEW:
                ReviewUploader.ReviewUploadResult result = (ReviewUploader.ReviewUploadResult) uploadedObject;
                UploadManager3.updateReviewProgress(result.uploadObject);
                break;
            case UploadService.TYPE_PHOTO:
                PhotoUploader.UploadResult photoResult = (PhotoUploader.UploadResult) uploadedObject;
                // Progress is keyed by the whole batch, not by single posts.
                UploadManager3.updatePhotoProgress(photoResult.review);
                break;
        }
    }

    private void handleUploadFinish(Intent intent) {

        Serializable uploadedObject = intent.getSerializableExtra(UploadService.EXTRA_UPLOAD_DATA);

        switch (uploadType) {
            case UploadService.TYPE_REVIEW:
                ReviewUploader.ReviewUploadResult result = (ReviewUploader.ReviewUploadResult) uploadedObject;
                UploadManager3.finishReviewUpload(result.uploadObject, result.review, result.success);
                // The server text is shown only when it is not blank, cut to 90 characters plus an
                // ellipsis.
                if (!StringUtils.isBlank(result.getText())) {
                    Toast.makeText(context, truncateMessage(result.getText()), Toast.LENGTH_SHORT).show();
                }
                break;
            case UploadService.TYPE_PHOTO:
                boolean shown = false;
                PhotoUploader.UploadResult photoResult = (PhotoUploader.UploadResult) uploadedObject;

                // Duplicates get a toast with the count for two or more and a singular toast for
                // exactly one; none gives no toast.
                if (photoResult.existingPhotos.size() > 1 && !photoResult.existingPhotos.isEmpty()) {
                    Toast.makeText(context, context.getString(R.string.n_photos_already_exist, photoResult.existingPhotos.size()), Toast.LENGTH_LONG).show();
                    shown = true;
                } else if (photoResult.existingPhotos.size() == 1 && !photoResult.existingPhotos.isEmpty()) {
                    Toast.makeText(context, context.getString(R.string.photo_already_exists), Toast.LENGTH_LONG).show();
                    shown = true;
                }

                // Any upload in the batch counts as a success for UploadManager3, with the
                // uploaded photos attached.
                if (photoResult.uploadedPhotos != null && !photoResult.uploadedPhotos.isEmpty()) {
                    UploadManager3.finishPhotoUpload(photoResult.review, photoResult.uploadedPhotos, true);
                }

                // A failure report follows when posts remain or duplicates were announced.
                // Example: 2 uploaded and 1 failed gives a success and then a failure; 1 duplicate
                // alone gives only the failure; all uploaded gives only the success.
                if (!photoResult.review.getPosts().isEmpty() || shown) {
                    UploadManager3.finishPhotoUpload(photoResult.review, null, false);
                }

                break;
        }

    }
}
