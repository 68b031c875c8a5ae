/*
 * Stores review drafts in a SQLite table named DRAFTS inside the database file DRAFTTABLE, at
 * schema version 3. The helper's own lifecycle creates or migrates the table. saveDraft,
 * updateDraft and deleteDraft each first call getReadableDatabase so that onCreate or onUpgrade
 * has run, then open a second handle on the same file path, do one write and close both handles.
 * Drafts are keyed by the ResID column, which holds MediaItem.getPhotoId(), and list-valued fields
 * are stored as serialized BLOBs. Errors in the write and migration methods are caught and
 * reported through return values or Crashlytics logging rather than thrown.
 */
package com.application.zomato.user;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.application.zomato.app.AppUtils;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.library.mediakit.model.MediaItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DraftDatabaseHelper extends SQLiteOpenHelper
{
    /**
     * Used only to resolve the DRAFTTABLE file path and open it directly in the write methods.
     */
    Context context;

    DraftDatabaseHelper(Context context)
    {
        // Version 3 must agree with the schema in onCreate and with the newVersion == 3 branch in
        // onUpgrade; a higher version with no matching branch would leave existing installs on
        // their old table.
        super(context, "DRAFTTABLE", null, 3);

        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase database)
    {
        // The table has no primary key or unique constraint, so several rows may share one ResID.
        String DATABASE_CREATE_DRAFTS = "CREATE TABLE DRAFTS (ResID INTEGER, RevID INTEGER, Timestamp INTEGER, Name TEXT, ReviewText TEXT, ReviewUUID TEXT, Rating REAL, Locality TEXT, RatingColor TEXT, SelectedPhotos BLOB, reviewusertags BLOB, withusertags BLOB);";
        if (!(database instanceof SQLiteDatabase)) {
            database.execSQL(DATABASE_CREATE_DRAFTS);
        } else {
            SQLiteInstrumentation.execSQL((SQLiteDatabase) database, DATABASE_CREATE_DRAFTS);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        try {
            AppUtils.logInfo("onUpgrade", "DraftCacheManager");

            // Only the exact step from version 1 to 2 adds ReviewUUID this way.
            if (newVersion == 2 && oldVersion == 1) {
                if (!(database instanceof SQLiteDatabase)) {
                    database.execSQL("ALTER TABLE DRAFTS ADD COLUMN ReviewUUID TEXT");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) database, "ALTER TABLE DRAFTS ADD COLUMN ReviewUUID TEXT");
                }
            }

            // Any upgrade whose target is 3 rebuilds the table with the full schema and drops
            // ImagePaths. From version 1, the old table has no ReviewUUID, so that name is absent
            // from the copied column list and every copied row gets NULL there.
            if (newVersion == 3) {
                String DATABASE_CREATE_DRAFTS = "CREATE TABLE DRAFTS (ResID INTEGER, RevID INTEGER, Timestamp INTEGER, Name TEXT, ReviewText TEXT, ReviewUUID TEXT, Rating REAL, Locality TEXT, RatingColor TEXT, SelectedPhotos BLOB, reviewusertags BLOB, withusertags BLOB);";
                String[] columnsToRemove = new String[1];
                columnsToRemove[0] = "ImagePaths";
                rebuildTable(database, DATABASE_CREATE_DRAFTS, "DRAFTS", columnsToRemove);
            }
        } catch (Exception e) {
            // Exceptions are logged and swallowed, so onUpgrade returns normally even when a step
            // failed.
            CrashlyticsLogger.logException(e);
        }
    }

    /**
     * Recreates tableName from createSql while keeping its data: it reads the current column
     * names, drops the ones in extraColumnsToDelete, renames the old table, creates the new one,
     * copies the surviving columns by name and drops the old copy. Every surviving column must
     * exist in createSql, or the copy step fails.
     */
    private void rebuildTable(SQLiteDatabase db, String createSql, String tableName, String[] extraColumnsToDelete) {
        try {
            ArrayList<String> columns = new ArrayList<>();
            String sql = "pragma table_info(" + tableName + ");";

            Cursor cursor;

            if (!(db instanceof SQLiteDatabase)) {
                cursor = db.rawQuery(sql, null);
            }
            else {
                cursor = SQLiteInstrumentation.rawQuery((SQLiteDatabase) db, sql, null);
            }

            while (cursor.moveToNext()) {
                columns.add(cursor.getString(cursor.getColumnIndex("name")));
            }

            cursor.close();

            List<String> columnsToRemove = Arrays.asList(extraColumnsToDelete);
            // removeAll matches with equals, so matching is case-sensitive, every occurrence is
            // removed and names that are not present are ignored.
            columns.removeAll(columnsToRemove);

            // For example, the version 2 table minus ImagePaths gives
            // "ResID,RevID,Timestamp,...,withusertags" in the old table's column order.
            String columnList = TextUtils.join(",", columns);

            // Renaming first frees the table name so that createSql can create the new table under
            // it.
            sql = "ALTER TABLE " + tableName + " RENAME TO " + tableName + "_old;";
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(sql);
            }
            else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) db, sql);
            }

            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(createSql);
            }
            else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) db, createSql);
            }

            // The same name list is used on both sides, so the column order in createSql may
            // differ from the old table's order.
            sql = "INSERT INTO " + tableName + "(" + columnList + ") SELECT " + columnList + " FROM " + tableName + "_old;";
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(sql);
            }
            else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) db, sql);
            }

            // The old copy is dropped only after the INSERT has succeeded.
            sql = "DROP TABLE " + tableName + "_old;";
            if (!(db instanceof SQLiteDatabase)) {
                db.execSQL(sql);
            }
            else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) db, sql);
            }

        } catch (Throwable throwable) {
            // A failing step is logged and the steps after it are skipped.
            CrashlyticsLogger.logException(throwable);
        }
    }

    public boolean saveDraft(MediaItem mi)
    {
        // Opening through the helper runs onCreate or onUpgrade before the file is opened directly
        // below.
        getReadableDatabase(); //for generating DB file in folder

        boolean saved;

        try
        {
            // Mode 0 is Context.MODE_PRIVATE.
            SQLiteDatabase db = this.context.openOrCreateDatabase(this.context.getDatabasePath("DRAFTTABLE").getPath(), 0, null);

            ContentValues contentValues = new ContentValues();
            // Columns are filled from these MediaItem getters as they stand; updateDraft uses the
            // same mapping, and the two must change together.
            contentValues.put("ResID", mi.getPhotoId());
            contentValues.put("RevID", mi.getStatus());
            contentValues.put("ReviewText", mi.getTitle());
            contentValues.put("Name", mi.getThumbnail());
            contentValues.put("Timestamp", mi.getTimestamp());
            contentValues.put("Rating", mi.getRating());
            contentValues.put("Locality", mi.getCaption());
            contentValues.put("RatingColor", mi.getColorHex());
            contentValues.put("ReviewUUID", mi.getAuthor());
            // List fields are turned into byte arrays by NetworkUtils.serialize for the BLOB
            // columns.
            contentValues.put("SelectedPhotos", NetworkUtils.serialize(mi.getVariants()));
            contentValues.put("reviewusertags", NetworkUtils.serialize(mi.getLabels()));
            contentValues.put("withusertags", NetworkUtils.serialize(mi.getExtras()));

            // Each call inserts a new row without checking for an existing ResID, so saving the
            // same item twice leaves two rows.
            if (!(db instanceof SQLiteDatabase)) {
                db.insert("DRAFTS", null, contentValues);
            } else {
                SQLiteInstrumentation.insert((SQLiteDatabase) db, "DRAFTS", null, contentValues);
            }

            saved = true;
            db.close();
            close();
        }
        catch (Exception e)
        {
            try
            {
                // On failure the helper is closed and false is returned; if closing also throws,
                // false is still returned.
                close();
                saved = false;
            }
            catch (Exception ce)
            {
                return false;
            }
        }
        return saved;
    }

    public boolean updateDraft(MediaItem mi)
    {
        getReadableDatabase(); //for generating DB file in folder

        SQLiteDatabase db = null;

        try
        {
            db = this.context.openOrCreateDatabase(this.context.getDatabasePath("DRAFTTABLE").getPath(), 0, null);

            ContentValues contentValues = new ContentValues();
            contentValues.put("ResID", mi.getPhotoId());
            contentValues.put("RevID", mi.getStatus());
            contentValues.put("ReviewText", mi.getTitle());
            contentValues.put("Name", mi.getThumbnail());
            contentValues.put("Timestamp", mi.getTimestamp());
            contentValues.put("Rating", mi.getRating());
            contentValues.put("Locality", mi.getCaption());
            contentValues.put("RatingColor", mi.getColorHex());
            contentValues.put("SelectedPhotos", NetworkUtils.serialize(mi.getVariants()));
            contentValues.put("reviewusertags", NetworkUtils.serialize(mi.getLabels()));
            contentValues.put("withusertags", NetworkUtils.serialize(mi.getExtras()));
            contentValues.put("ReviewUUID", mi.getAuthor());

            // The row is matched on ResID, using the photo id written as a decimal string.
            String[] args = {Long.toString(mi.getPhotoId())};
            int updatedRows;
            if (!(db instanceof SQLiteDatabase)) {
                updatedRows = db.update("DRAFTS", contentValues, "ResID = ?", args);
            } else {
                updatedRows = SQLiteInstrumentation.update((SQLiteDatabase) db, "DRAFTS", contentValues, "ResID = ?", args);
            }

            // Only exactly one matched row counts as success. Two rows sharing the ResID are both
            // updated but give 2 and return false; no match gives 0 and also returns false.
            return updatedRows == 1;
        }
        catch (Exception e)
        {
            return false;
        }
        finally
        {
            // This runs after the return value is computed. If opening failed, db is null,
            // db.close() throws, and the catch still closes the helper.
            try
            {
                db.close();
                close();
            }
            catch (Exception ce)
            {
                close();
            }
        }
    }

    public boolean deleteDraft(long ResID)
    {
        getReadableDatabase(); //for generating DB file in folder

        SQLiteDatabase db = null;

        try
        {
            db = this.context.openOrCreateDatabase(this.context.getDatabasePath("DRAFTTABLE").getPath(), 0, null);

            // Every row with this ResID is deleted.
            String args[] = {Long.toString(ResID)};
            if (!(db instanceof SQLiteDatabase)) {
                db.delete("DRAFTS", "ResID = ?", args);
            } else {
                SQLiteInstrumentation.delete((SQLiteDatabase) db, "DRAFTS", "ResID = ?", args);
            }

            db.close();
            close();
            // Returns true whenever the delete ran, including when no row matched.
            return true;
        }
        catch (Exception e)
        {
            // Falls through to the cleanup below.
        }

        // Reached only after an exception. db may be null here, in which case the inner catch
        // closes the helper.
        try
        {
            db.close();
            close();
            return false;
        }
        catch (Exception ce)
        {
            close();
            return false;
        }
    }
}
