/*
 * Stores geofences, app log lines and unsynced matching records in a local SQLite database named
 * "geo" (schema version 2), with each record kept as JSON text under a string or time id. Each
 * nested store class reaches the same lazily built helper through getInstance, so setContext must
 * run before any store is used. Multi-row writes go through insertRows, which commits them in one
 * transaction. Id lists for IN clauses are built as quoted SQL literals by joinQuoted and quote.
 * Most read and write failures are logged to Crashlytics rather than thrown.
 */
package com.application.zomato.exact.userLocationTracking.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.WorkerThread;

import com.application.zomato.exact.userLocationTracking.LocationUtils;
import com.application.zomato.exact.userLocationTracking.logging.TimestampedValue;
import com.application.zomato.exact.userLocationTracking.services.geofence.models.GeofenceModel;
import com.application.zomato.exact.userLocationTracking.structure.BackgroundHandler;
import com.application.zomato.exact.userLocationTracking.tracking.matching.network.MatchingData;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.zomato.commons.logging.CrashlyticsLogger;

import java.util.ArrayList;

public class LocationDatabase extends SQLiteOpenHelper {

    /**
     * Run in array order by onCreate, so a fresh install gets the version 2 schema directly.
     * onUpgrade must create the same tables and columns for older installs.
     */
    private static final String[] createStatements = {
            "CREATE TABLE geofences "
                    + "(id TEXT PRIMARY KEY NOT NULL,"
                    + "geofence_data_json TEXT);",

            "CREATE TABLE AppLogs "
                    + "(id INTEGER NOT NULL,"
                    + "log_data TEXT);",

            "CREATE TABLE UnsyncedMatchingData "
                    + "(id TEXT PRIMARY KEY NOT NULL, "
                    + "matching_data TEXT);",

            "CREATE TABLE UnsyncedCollectionData "
                    + "(id TEXT PRIMARY KEY NOT NULL, "
                    + "collection_data TEXT,"
                    + "is_synced TINYINT DEFAULT 0);",

            "CREATE TABLE CollectionDataCache "
                    + "(id TEXT PRIMARY KEY NOT NULL, "
                    + "collection_data TEXT);"
    };

    /**
     * Read only when the singleton is first built, so calling setContext after that has no effect
     * on the existing instance.
     */
    private static Context appContext;
    private static LocationDatabase instance;

    /**
     * Synchronized, so threads racing on the first call still share one helper and one underlying
     * connection.
     */
    private static synchronized LocationDatabase getInstance() {
        if (instance == null) {
            instance = new LocationDatabase(appContext);
        }
        return instance;
    }

    private LocationDatabase(Context context) {
        // SQLiteOpenHelper compares the stored schema version with this 2 and calls onCreate for a
        // new file or onUpgrade for an older one.
        super(context, "geo", null, 2);
    }

    public static void setContext(Context context) {
        appContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        for (String createStatement : createStatements) {
            SQLiteInstrumentation.execSQL(sqLiteDatabase, createStatement);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Only version 1 has a migration. Any other old version passes through unchanged, so a
        // later schema bump needs a new case here and matching statements in createStatements.
        switch (oldVersion) {
            case 1: {
                // version 2 adds the collection cache table and the sync flag
                SQLiteInstrumentation.execSQL(sqLiteDatabase,
                    "CREATE TABLE CollectionDataCache (id TEXT PRIMARY KEY NOT NULL, collection_data TEXT);"
                );
                SQLiteInstrumentation.execSQL(sqLiteDatabase,
                    "ALTER TABLE UnsyncedCollectionData ADD COLUMN is_synced TINYINT DEFAULT 0;"
                );
                return;
            }
        }
    }

    /**
     * Null table or rows are ignored. Rows are inserted inside one transaction while holding the
     * helper's monitor, so concurrent callers never interleave their batches. If an insert throws,
     * setTransactionSuccessful is skipped and endTransaction rolls back every row of the batch.
     * Any exception, including one from opening the database, is logged and not rethrown.
     */
    private void insertRows(String table, ContentValues[] values) {
        if (values == null || table == null) {
            return;
        }

        try {
            SQLiteDatabase database = getWritableDatabase();
            if (database == null) {
                return;
            }
            synchronized (this) {
                database.beginTransaction();
                try {
                    for (ContentValues value : values) {
                        SQLiteInstrumentation.insert(database, table, null, value);
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            }
        } catch (Exception exception) {
            CrashlyticsLogger.logException(exception);
        }
    }

    /**
     * Builds the body of an IN list. For example, {"a", "b'c"} becomes 'a','b''c'. Null entries
     * before the last are dropped, while a null last entry is still quoted. A null or empty array
     * gives an empty string.
     */
    private static String joinQuoted(String[] strings) {
        if (strings == null || strings.length == 0) {
            return "";
        }

        String result = "";
        for (int i = 0; i < strings.length-1; i++) {
            String str = strings[i];
            if (str != null) {
                result += quote(str) + ",";
            }
        }
        result += quote(strings[strings.length-1]);
        return result;
    }

    private static String quote(String string) {
        // embedded quotes are doubled so a value cannot leave the SQL literal
        return "'" + (string == null ? null : string.replace("'", "''")) + "'";
    }

    public static class GeofenceStore {
        /**
         * Maps each geofence to a row of its id plus its full JSON form, then writes the whole
         * list as one batch. A null list writes nothing. An empty list commits an empty
         * transaction.
         */
        public static void save(ArrayList<GeofenceModel> geofences) {

            if (geofences == null)
                return;

            LocationDatabase database = LocationDatabase.getInstance();
            ContentValues[] values = new ContentValues[geofences.size()];
            for (int i = 0; i < geofences.size(); i++) {
                GeofenceModel geofence = geofences.get(i);
                ContentValues value = new ContentValues();
                value.put("id", geofence.getGeofenceId());
                value.put("geofence_data_json", LocationUtils.toJson(geofence));
                values[i] = value;
            }
            database.insertRows("geofences", values);
        }

        /**
         * Every stored geofence is parsed back from JSON, and rows with a null JSON column are
         * skipped. The result is null only when no readable database is returned. If an exception
         * occurs partway through, the rows parsed so far are still returned after the failure is
         * logged.
         */
        public static ArrayList<GeofenceModel> loadAll() {
            LocationDatabase database = LocationDatabase.getInstance();
            ArrayList<GeofenceModel> geofences = new ArrayList<>();
            try {
                SQLiteDatabase db = database.getReadableDatabase();
                if (db == null)
                    return null;

                try (Cursor cursor = SQLiteInstrumentation.rawQuery(db, "SELECT * FROM geofences", null)) {
                    if (cursor.moveToFirst()) {
                        do {
                            String jsonStr = cursor.getString(cursor.getColumnIndex("geofence_data_json"));
                            if (jsonStr != null)
                                geofences.add(LocationUtils.fromJson(jsonStr, GeofenceModel.class));
                        } while (cursor.moveToNext());
                    }
                }
            } catch (Exception exception) {
                CrashlyticsLogger.logException(exception);
            }
            return geofences;
        }

        /**
         * A null id array gives an empty list without touching the database. Otherwise it behaves
         * like loadAll, limited to rows whose id is in the list.
         */
        public static ArrayList<GeofenceModel> loadByIds(String[] ids) {
            if (ids == null)
                return new ArrayList<>();

            LocationDatabase database = LocationDatabase.getInstance();
            ArrayList<GeofenceModel> geofences = new ArrayList<>();
            try {
                SQLiteDatabase db = database.getReadableDatabase();
                if (db == null)
                    return null;

                // The ids are inlined as quoted literals and not bound as arguments. SQLite column
                // names are case-insensitive, so ID matches the id column.
                String whereClause = "ID IN ("+ joinQuoted(ids) + ")";
                try (Cursor cursor = SQLiteInstrumentation.rawQuery(db, "SELECT * FROM geofences WHERE " + whereClause, null)) {
                    if (cursor.moveToFirst()) {
                        do {
                            String geofenceString = cursor.getString(cursor.getColumnIndex("geofence_data_json"));
                            if (geofenceString != null)
                                geofences.add(LocationUtils.fromJson(geofenceString, GeofenceModel.class));
                        } while (cursor.moveToNext());
                    }
                }

            } catch (Exception exception) {
                CrashlyticsLogger.logException(exception);
            }
            return geofences;
        }

        /**
         * Deletes every geofence row, because the where clause is null.
         */
        public static void clear() {
            LocationDatabase database = LocationDatabase.getInstance();
            try {
                SQLiteDatabase db = database.getWritableDatabase();
                if (db == null) return;
                SQLiteInstrumentation.delete(db, "geofences", null, null);
            } catch (Exception exception) {
                CrashlyticsLogger.logException(exception);
            }
        }
    }

    public static class AppLogStore {
        public static void addLog(final String data) {
            // The insert runs on BackgroundHandler's database queue, so callers never block. The id is
            // the millisecond time and is not a primary key, so two logs in the same millisecond
            // are both kept.
            BackgroundHandler.postToDb(new Runnable() {
                @Override
                public void run() {
                    LocationDatabase database = LocationDatabase.getInstance();
                    // The id is the time the queued task runs, not the time addLog was called, so
                    // a backed-up queue shifts the recorded times.
                    long ts = System.currentTimeMillis();
                    ContentValues[] values = new ContentValues[1];
                    values[0] = new ContentValues();
                    values[0].put("id", ts);
                    values[0].put("log_data", data);

                    database.insertRows("AppLogs", values);
                }
            });
        }

        /**
         * Unlike GeofenceStore, this method catches nothing, so an error while opening or reading
         * reaches the caller. Rows come back oldest first because the id is the millisecond
         * timestamp. Logs that share a millisecond have no guaranteed order among themselves.
         */
        public static ArrayList<TimestampedValue> getLogs() {
            LocationDatabase database = LocationDatabase.getInstance();
            SQLiteDatabase db = database.getReadableDatabase();
            if (db == null)
                return null;
            ArrayList<TimestampedValue> allLogs = new ArrayList<>();
            try (Cursor cursor = SQLiteInstrumentation.rawQuery(db, "SELECT * FROM AppLogs ORDER BY id ASC;", null, null)) {
                if (cursor.moveToFirst()) {
                    do {
                        long timestamp = cursor.getLong(cursor.getColumnIndex("id"));
                        String log = cursor.getString(cursor.getColumnIndex("log_data"));
                        allLogs.add(new TimestampedValue(timestamp, log));
                    } while (cursor.moveToNext());
                }
            }

            return allLogs;
        }

        /**
         * Removes every log row with no where clause.
         */
        public static void clearLogs() {
            LocationDatabase database = LocationDatabase.getInstance();
            SQLiteDatabase db = database.getReadableDatabase();
            if (db == null) return;
            SQLiteInstrumentation.delete(db, "AppLogs", null, null);
        }
    }

    public static class UnsyncedMatchingStore {
        /**
         * Shared by save and deleteByList only, so a save and a delete never run at once.
         * loadPending and count read without taking this lock.
         */
        private static Object lock = new Object();

        public static void save(MatchingData matchingData) {
            synchronized (lock) {
                if (matchingData == null) {
                    return;
                }

                LocationDatabase database = LocationDatabase.getInstance();
                ContentValues[] values = new ContentValues[1];
                values[0] = new ContentValues();
                // The record's own id becomes the primary key, so each saved record needs a
                // distinct id.
                values[0].put("id", matchingData.getId());
                values[0].put("matching_data", LocationUtils.toJson(matchingData));
                database.insertRows("UnsyncedMatchingData", values);
            }
        }

        @WorkerThread
        public static ArrayList<MatchingData> loadPending(int maxBatchSize) {
            LocationDatabase database = LocationDatabase.getInstance();
            SQLiteDatabase db = database.getReadableDatabase();
            if (db == null)
                return null;
            ArrayList<MatchingData> pendingMatching = new ArrayList<>();
            // maxBatchSize is spliced into the LIMIT clause. With no ORDER BY, SQLite decides
            // which rows make up the batch. A negative value sets no limit in SQLite, so
            // loadPending(-1) returns every row.
            try (Cursor cursor = SQLiteInstrumentation.rawQuery(db, "SELECT * FROM UnsyncedMatchingData limit " + maxBatchSize, null)) {
                if (cursor.moveToFirst()) {
                    do {
                        String json = cursor.getString(cursor.getColumnIndex("matching_data"));
                        if (json != null)
                            pendingMatching.add(LocationUtils.fromJson(json, MatchingData.class));
                    } while (cursor.moveToNext());
                }
            }

            return pendingMatching;
        }

        /**
         * Expected to receive records returned by loadPending after they are synced. getId is
         * called on each element, so the list must not contain null entries. Deletion is by id
         * only, so any stored row with a matching id is removed.
         */
        public static void deleteByList(ArrayList<MatchingData> toBeDeleted) {
            synchronized (lock) {

                if (toBeDeleted == null)
                    return;

                LocationDatabase database = LocationDatabase.getInstance();

                SQLiteDatabase db = database.getWritableDatabase();
                if (db == null) return;

                String[] ids = new String[toBeDeleted.size()];
                for (int i = 0; i < toBeDeleted.size(); i++) {
                    ids[i] = toBeDeleted.get(i).getId();
                }
                String whereClause = "id in (" + joinQuoted(ids) + ")";
                SQLiteInstrumentation.delete(db, "UnsyncedMatchingData", whereClause, null);
            }
        }

        /**
         * Counts rows by running a full select and asking the cursor for its size. Returns 0 when
         * no readable database is returned, and lets query errors propagate.
         */
        public static int count() {
            LocationDatabase database = LocationDatabase.getInstance();
            SQLiteDatabase db = database.getReadableDatabase();
            if (db == null)
                return 0;
            try (Cursor cursor = SQLiteInstrumentation.rawQuery(db, "SELECT * FROM UnsyncedMatchingData", null)) {
                return cursor.getCount();
            }
        }
    }
}
