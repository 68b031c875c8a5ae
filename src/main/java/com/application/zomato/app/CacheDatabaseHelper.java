/*
 * Stores cached responses in the SQLite table RESPONSECACHE, one row per CacheEntry, with the URL
 * as the lookup key. Each public method first calls getReadableDatabase so that the helper creates
 * the table on first use. It then opens its own handle on the same database file by path, runs one
 * statement through SQLiteInstrumentation, and closes both the handle and the helper. Failures are
 * logged to Crashlytics and turned into a null, false or 0 result instead of being thrown.
 * purgeExpired reads candidate rows and removes stale ones through deleteEntry, which opens a
 * separate connection for each row.
 */
package com.application.zomato.app;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.zomato.commons.logging.CrashlyticsLogger;

public class CacheDatabaseHelper extends SQLiteOpenHelper {


    /**
     * Used in every method to locate and open the database file by its path.
     */
    Context context;

    public CacheDatabaseHelper(Context context) {
        // Database file CACHE at schema version 2; onUpgrade is empty, so an existing table keeps
        // its old layout when the version changes.
        super(context, "CACHE", null, 2);
        this.context = context;
    }

    /**
     * Creates the cache table when the helper opens a new database file; the table has no key or
     * unique constraint, so several rows may share one Url.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Database calls are routed through the New Relic instrumentation
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL("CREATE TABLE RESPONSECACHE (Url TEXT, Type TEXT, ZomatoID INTEGER, TimeLive INTEGER, Timestamp INTEGER, Object BLOB);");
        } else {
            SQLiteInstrumentation.execSQL(db,
                    "CREATE TABLE RESPONSECACHE (Url TEXT, Type TEXT, ZomatoID INTEGER, TimeLive INTEGER, Timestamp INTEGER, Object BLOB);");
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Returns true when the scan and deletions finish without an exception and false otherwise;
     * true does not mean anything was deleted.
     */
    public boolean purgeExpired() {
        boolean retStatus = false;
        getReadableDatabase();
        Cursor dbcursor = null;
        SQLiteDatabase db = null;
        try {
            db = context.openOrCreateDatabase(
                            context.getDatabasePath("CACHE").getPath(),
                            0, null);
            // Column order matches the CacheEntry constructor (url, type, timeLive, timestamp,
            // zomatoId, data), so index 2 is TimeLive and index 3 is Timestamp; getEntry uses the
            // same order.
            String[] columns = new String[] { "Url", "Type", "TimeLive", "Timestamp", "ZomatoID", "Object" };
            // Rows typed UserData or CITYDETAIL and rows whose TimeLive is -1 are never purged.
            String[] wherearg = new String[] { "UserData", "CITYDETAIL", "-1" };

            if (!(db instanceof SQLiteDatabase)) {
                dbcursor = db.query("RESPONSECACHE", columns, "Type!=? AND Type!=? AND TimeLive!=?", wherearg, null, null, null, null);
            } else {
                dbcursor = SQLiteInstrumentation.query(db, "RESPONSECACHE",
                        columns, "Type!=? AND Type!=? AND TimeLive!=?", wherearg, null, null, null, null);
            }
            if (dbcursor != null) {
                dbcursor.moveToFirst();
                // All matching rows are read into this array before the first delete.
                CacheEntry entries[] = new CacheEntry[dbcursor.getCount()];
                int i = 0;
                while (i < dbcursor.getCount()) {
                    entries[i] = new CacheEntry(dbcursor.getString(0), dbcursor.getString(1),
                            dbcursor.getLong(2), dbcursor.getLong(3), dbcursor.getLong(4), dbcursor.getBlob(5));
                    dbcursor.moveToNext();
                    i++;
                }
                // Entries whose time to live (in seconds) has elapsed are deleted
                for (i = 0; i < entries.length; i++) {
                    // Timestamp is in milliseconds and TimeLive in seconds; for example, Timestamp
                    // 1,000,000 with TimeLive 300 expires once the clock reaches 1,300,000.
                    if (System.currentTimeMillis() >= entries[i].getTimestamp() + entries[i].getTimeLive() * 1000) {
                        // Deletes by URL, so every row sharing that URL is removed, even rows that
                        // had not expired themselves.
                        deleteEntry(entries[i].getUrl());
                    }
                }
            }
            dbcursor.close();
            db.close();
            close();
            retStatus = true;

        } catch (Exception e) {
            // On failure, cleanup closes the cursor, database and helper in turn, logs any second
            // failure, and still closes the helper at the end.
            CrashlyticsLogger.logException(e);
            try {
                dbcursor.close();
                db.close();
                close();
            } catch (Exception e2) {
                CrashlyticsLogger.logException(e2);
                try {
                    db.close();
                } catch (Exception e1) {
                    CrashlyticsLogger.logException(e1);
                } finally {
                    close();
                }

            }
            retStatus = false;
        }

        return retStatus;
    }

    /**
     * Always adds a new row, even when one with the same URL exists; updateEntry is the method
     * that rewrites existing rows. On error the failure is logged and the entry is not stored.
     */
    public void insertEntry(CacheEntry cacheEntry) {

        getReadableDatabase();

        SQLiteDatabase db = null;
        try {
            db = context.openOrCreateDatabase(
                            context.getDatabasePath("CACHE").getPath(),
                            0, null);
            ContentValues cv = new ContentValues();
            cv.put("Url", cacheEntry.getUrl());
            cv.put("Object", cacheEntry.getData());
            cv.put("TimeLive", cacheEntry.getTimeLive());
            cv.put("Timestamp", cacheEntry.getTimestamp());
            cv.put("ZomatoID", cacheEntry.getZomatoId());
            cv.put("Type", cacheEntry.getType());

            if (!(db instanceof SQLiteDatabase)) {
                db.insert("RESPONSECACHE", null, cv);
            } else {
                SQLiteInstrumentation.insert(
                        db, "RESPONSECACHE", null, cv);
            }
            db.close();
            close();

        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
            try {

                db.close();
                this.close();
            } catch (Exception e2) {
                CrashlyticsLogger.logException(e2);
                this.close();
            }

        }

    }

    /**
     * Returns the first row matching the URL, or null when none matches or any step throws.
     */
    public CacheEntry getEntry(String urlpassed) {

        CacheEntry entry = null;
        Cursor dbcursor = null;
        SQLiteDatabase db = null;
        try {
            getReadableDatabase();
            db = context.openOrCreateDatabase(
                            context.getDatabasePath("CACHE").getPath(),
                            0, null);

            String[] columns = new String[] { "Url", "Type", "TimeLive", "Timestamp", "ZomatoID",
                    "Object" };
            String[] wherearg = new String[] { urlpassed };

            if (!(db instanceof SQLiteDatabase)) {
                dbcursor = db.query("RESPONSECACHE", columns, "Url=?", wherearg, null, null, null,
                        null);
            } else {
                dbcursor = SQLiteInstrumentation.query(db,
                        "RESPONSECACHE", columns, "Url=?", wherearg, null, null, null, null);
            }

            if (dbcursor != null) {
                dbcursor.moveToFirst();
                // Logs the number of matching rows on each lookup before reading the first one.
                AppUtils.logIntValue("CursorCount", dbcursor.getCount());
                if (dbcursor.getCount() > 0) {
                    entry = new CacheEntry(dbcursor.getString(0), dbcursor.getString(1),
                            dbcursor.getLong(2), dbcursor.getLong(3), dbcursor.getLong(4),
                            dbcursor.getBlob(5));
                }
                dbcursor.close();
            }
            db.close();
            close();

        } catch (Exception e) {
            entry = null;
            CrashlyticsLogger.logException(e);
            try {
                if (dbcursor != null) {
                    dbcursor.close();
                }
                db.close();
                close();
            } catch (Exception e2) {
                CrashlyticsLogger.logException(e2);
            }

        }

        return entry;
    }

    /**
     * Rewrites every row whose Url equals the entry's URL and returns how many rows changed; 0
     * means either that no row matched or that the update failed.
     */
    public int updateEntry(CacheEntry cacheEntry) {
        SQLiteDatabase db = null;
        try {

            getReadableDatabase();
            db = context.openOrCreateDatabase(
                            context.getDatabasePath("CACHE").getPath(),
                            0, null);
            ContentValues cv = new ContentValues();

            cv.put("Url", cacheEntry.getUrl());
            cv.put("Object", cacheEntry.getData());
            cv.put("TimeLive", cacheEntry.getTimeLive());
            cv.put("Timestamp", cacheEntry.getTimestamp());
            cv.put("ZomatoID", cacheEntry.getZomatoId());
            cv.put("Type", cacheEntry.getType());
            String arg[] = new String[] { cacheEntry.getUrl() };
            int retVal = 0;
            if (!(db instanceof SQLiteDatabase)) {
                retVal = db.update("RESPONSECACHE", cv, "Url = ?", arg);
            } else {
                retVal = SQLiteInstrumentation.update(db,
                        "RESPONSECACHE", cv, "Url = ?", arg);
            }

            db.close();
            close();
            return retVal;

        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
            try {
                if (db != null) {
                    db.close();
                }
                close();
            } catch (Exception e2) {
                CrashlyticsLogger.logException(e2);
            }



        }
        return 0;
    }


    /**
     * Returns true whenever the delete runs without an exception, even when no row had that URL.
     */
    public boolean deleteEntry(String urlpassed) {
        SQLiteDatabase db = null;
        try {
            getReadableDatabase();

            db = context.openOrCreateDatabase(
                            context.getDatabasePath("CACHE").getPath(),
                            0, null);
            String[] wherearg = new String[] { urlpassed };
            if (!(db instanceof SQLiteDatabase)) {
                db.delete("RESPONSECACHE", "Url = ?", wherearg);
            } else {
                SQLiteInstrumentation.delete(
                        db,
                        "RESPONSECACHE", "Url = ?", wherearg);
            }
            db.close();
            close();
            return true;
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
            try {
                db.close();
                close();
            } catch (Exception e2) {
                CrashlyticsLogger.logException(e2);
                close();
            }

        }

        return false;
    }


}
