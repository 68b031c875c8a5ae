package com.application.zomato.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.zomato.library.mediakit.model.MediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The suggested content of a kind (type) kept on the device, one row per item id (a review
 * suggestion's id is its restaurant's, MediaItem.photoId), with the time it was kept.
 */
public class SuggestionStore extends SQLiteOpenHelper {

    private static final String TABLE = "SUGGESTIONS";
    private final Gson gson = new Gson();

    public SuggestionStore(Context context) {
        super(context, "suggestions.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
                + " (ID INTEGER NOT NULL, TYPE TEXT NOT NULL, TIMESTAMP INTEGER, DATA TEXT, PRIMARY KEY (ID, TYPE))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean contains(MediaItem item, String type) {
        return item != null && get((int) item.getPhotoId(), type) != null;
    }

    public boolean exists(MediaItem item, String type) {
        return contains(item, type);
    }

    /** The item is the one kept, as it was last kept (same time). */
    public boolean isValid(MediaItem item) {
        if (item == null) {
            return false;
        }
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"TIMESTAMP"}, "ID = ?",
                new String[]{String.valueOf(item.getPhotoId())}, null, null, null)) {
            while (cursor.moveToNext()) {
                if (cursor.getLong(0) == item.getTimestamp()) {
                    return true;
                }
            }
        }
        return false;
    }

    public MediaItem get(int id, String type) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"DATA"}, "ID = ? AND TYPE = ?",
                new String[]{String.valueOf(id), type}, null, null, null)) {
            return cursor.moveToFirst() ? gson.fromJson(cursor.getString(0), MediaItem.class) : null;
        }
    }

    public MediaItem[] getAll(String type) {
        List<MediaItem> items = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"DATA"}, "TYPE = ?",
                new String[]{type}, null, null, "TIMESTAMP DESC")) {
            while (cursor.moveToNext()) {
                items.add(gson.fromJson(cursor.getString(0), MediaItem.class));
            }
        }
        return items.toArray(new MediaItem[0]);
    }

    /** Whether a time is later than the last kept item of the type. */
    public boolean isNewer(long timestamp, String type) {
        return timestamp > getTimestamp(type);
    }

    public boolean deleteById(int id, String type) {
        return getWritableDatabase().delete(TABLE, "ID = ? AND TYPE = ?", new String[]{String.valueOf(id), type}) > 0;
    }

    public boolean removeEntry(int id) {
        return getWritableDatabase().delete(TABLE, "ID = ?", new String[]{String.valueOf(id)}) > 0;
    }

    /** The time of the last kept item of the type, 0 if none. */
    public long getTimestamp(String type) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT MAX(TIMESTAMP) FROM " + TABLE + " WHERE TYPE = ?",
                new String[]{type})) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }
}
