/*
 * Loads the user's saved review drafts from DraftStore's SQLite "DRAFTS" table as MediaItem
 * objects, newest Timestamp first, and deletes single drafts. provideData refills the list that
 * getDrafts returns and reports start, then either failure or success, to the listener.
 * removeDraft deletes from the store, then from the in-memory list, then tells the listener. After
 * onDestroy the listener is null, so every later callback is skipped while loading and removal
 * still run. Blob columns hold Java-serialized objects, which deserialize reads back.
 */
package com.application.zomato.review.drafts.repository;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.application.zomato.user.DraftStore;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.library.mediakit.model.DeviceInfo;
import com.zomato.library.mediakit.model.MediaItem;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The user's saved review drafts, read from the drafts table that DraftStore writes (newest first),
 * and their removal. Results go to the DraftsContract until onDestroy.
 */
public class DraftsRepository {

    private DraftsContract listener;
    /**
     * Starts empty, so getDrafts never returns null; a successful provideData replaces the whole
     * list, and a failed one leaves the previous list in place.
     */
    private List<MediaItem> drafts = new ArrayList<>();

    public DraftsRepository(DraftsContract listener) {
        this.listener = listener;
    }

    public void provideData() {
        if (listener != null) {
            listener.onDataFetchStarted();
        }
        try {
            // Any exception from the query or a blob ends the load here: it is logged,
            // onDataFetchFailed is sent instead of onDataFetchedFromCache, and drafts keeps its
            // old contents.
            drafts = readDrafts();
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
            if (listener != null) {
                listener.onDataFetchFailed();
            }
            return;
        }
        if (listener != null) {
            listener.onDataFetchedFromCache();
        }
    }

    public List<MediaItem> getDrafts() {
        return drafts;
    }

    public void removeDraft(MediaItem draft) {
        // The list removal matches by equals; a draft missing from the list is still deleted from
        // the store and still reported to the listener.
        DraftStore.deleteDraft(draft.getPhotoId());
        drafts.remove(draft);
        if (listener != null) {
            listener.removeDraft(draft);
        }
    }

    public void onDestroy() {
        listener = null;
    }

    @SuppressWarnings("unchecked")
    private static List<MediaItem> readDrafts() throws Exception {
        List<MediaItem> items = new ArrayList<>();
        SQLiteDatabase db = DraftStore.instance.getReadableDatabase();
        // Null columns and selection return every column of every row.
        Cursor cursor = db.query("DRAFTS", null, null, null, null, null, "Timestamp DESC");
        try {
            while (cursor.moveToNext()) {
                MediaItem item = new MediaItem(cursor.getString(cursor.getColumnIndex("Name")),
                        cursor.getLong(cursor.getColumnIndex("ResID")),
                        cursor.getLong(cursor.getColumnIndex("Timestamp")),
                        cursor.getFloat(cursor.getColumnIndex("Rating")),
                        cursor.getString(cursor.getColumnIndex("ReviewText")), 0);
                item.setStatus(cursor.getInt(cursor.getColumnIndex("RevID")));
                item.setCaption(cursor.getString(cursor.getColumnIndex("Locality")));
                item.setColorHex(cursor.getString(cursor.getColumnIndex("RatingColor")));
                item.setAuthor(cursor.getString(cursor.getColumnIndex("ReviewUUID")));
                item.setVariants((ArrayList<DeviceInfo>) deserialize(cursor.getBlob(cursor.getColumnIndex("SelectedPhotos"))));
                item.setLabels((Map<Integer, String>) deserialize(cursor.getBlob(cursor.getColumnIndex("reviewusertags"))));
                item.setExtras((Map<Integer, String>) deserialize(cursor.getBlob(cursor.getColumnIndex("withusertags"))));
                items.add(item);
            }
        } finally {
            // Closed in finally so that a failure while reading a row still releases the cursor.
            cursor.close();
        }
        return items;
    }

    private static Object deserialize(byte[] bytes) throws Exception {
        // A null blob gives a null field on the item instead of a failed load.
        if (bytes == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return in.readObject();
        }
    }
}
