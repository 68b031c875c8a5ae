package com.application.zomato.upload;

import com.application.zomato.model.PaginatedPosts;
import com.library.zomato.ordering.db.UploadDBManager;
import com.library.zomato.ordering.db.UploadQuery;
import com.zomato.commons.common.ZomatoCommons;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.network3.NetworkUtils;
import com.application.zomato.settings2.AppPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The uploads still to be sent (reviews and photo batches), kept in the upload database so that
 * they survive the app and can be retried: a review under the id its PostDetails carries in
 * rating, a photo batch under its page.
 */
public final class UploadManager2 {

    public static final UploadDBManager dbHelper = new UploadDBManager(ZomatoCommons.getInstance().getContext());

    private UploadManager2() {
    }

    /**
     * Returns the new row's id, or -1 when it could not be stored.
     */
    public static int insertUpload(UploadQuery upload) {
        return dbHelper.addQuery(upload);
    }

    public static void updateUploadBundle(int id, UploadQuery upload) {
        dbHelper.update(id, upload);
    }

    public static List<UploadQuery> getUploadsForUser(int userId) {
        return dbHelper.getAll(userId);
    }

    public static void deleteUpload(int id) {
        dbHelper.deleteQuery(id);
    }

    /**
     * Keeps the posts of a photo batch that are still to be sent, under the batch's page, so a
     * retry finds them. A batch without a stored row gets one and takes its id as page.
     */
    public static void queueUpload(PaginatedPosts posts) {
        try {
            UploadQuery upload = new UploadQuery(posts.getPage(), AppPreferences.getUid(),
                    System.currentTimeMillis() / 1000, UploadDBManager.PHOTO, null);
            if (posts.getPage() <= 0 || dbHelper.getQuery(posts.getPage()).id != posts.getPage()) {
                posts.setPage(insertUpload(upload));
            }
            upload.bundle = NetworkUtils.serialize(posts);
            updateUploadBundle(posts.getPage(), upload);
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
    }

    /**
     * The user's stored uploads of one type.
     */
    public static List<UploadQuery> getUploads(int userId, int type) {
        List<UploadQuery> uploads = new ArrayList<>();
        for (UploadQuery upload : getUploadsForUser(userId)) {
            if (upload.type == type) {
                uploads.add(upload);
            }
        }
        return uploads;
    }
}
