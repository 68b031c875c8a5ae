/*
 * Stores serialized ZomatoLocation objects in one SQLite table, keyed by entity id and entity
 * type, with a per-row timestamp in seconds. Each data method calls getReadableDatabase so the
 * helper creates or upgrades the schema, then opens the same file by path through the Context,
 * runs its statement and closes both handles. saveLocation reads through loadByType to choose
 * between updating existing rows and inserting a new one. Failures are logged to Crashlytics and
 * come back as -1 or as a list with whatever was read, not as exceptions.
 */
package com.application.zomato.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.application.zomato.app.RequestWrapper;
import com.library.zomato.ordering.location.model.ZomatoLocation;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.network3.NetworkUtils;

import java.util.ArrayList;

public class LocationDbHelper extends SQLiteOpenHelper {

	/**
	 * Used to resolve the database file path and open it directly in each data method.
	 */
	Context context;

	public LocationDbHelper(Context context) {
		// Version 3: opening a file with a lower version goes through onUpgrade, which discards
		// every stored location.
		super(context, "ZLOCATIONSDB", null, 3);
		this.context = context;
	}

	/**
	 * ID is only an autoincrement row key; lookups go by EntityId and EntityType, which carry no
	 * uniqueness constraint, so one row per pair depends on saveLocation updating rather than
	 * inserting.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		if(!(db instanceof SQLiteDatabase)){
			db.execSQL("CREATE TABLE IF NOT EXISTS ZLOCATIONS (ID INTEGER "
					+ "PRIMARY KEY AUTOINCREMENT NOT NULL, "
					+ "Timestamp LONG, EntityId INTEGER, "
					+ "EntityType STRING, Bundle BLOB"
					+ ");");
		}else{
			SQLiteInstrumentation.execSQL(db,
					"CREATE TABLE IF NOT EXISTS ZLOCATIONS (ID INTEGER "
							+ "PRIMARY KEY AUTOINCREMENT NOT NULL, "
							+ "Timestamp LONG, EntityId INTEGER, "
							+ "EntityType STRING, Bundle BLOB"
							+ ");");
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version rise, for example 2 to 3, drops the table and recreates it empty.
		if (newVersion > oldVersion) {

			if(!(db instanceof SQLiteDatabase)){
				db.execSQL("DROP TABLE IF EXISTS ZLOCATIONS");
			}else{
				SQLiteInstrumentation.execSQL(db,
						"DROP TABLE IF EXISTS ZLOCATIONS");
			}

			if(!(db instanceof SQLiteDatabase)){
				db.execSQL("CREATE TABLE IF NOT EXISTS ZLOCATIONS (ID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, Timestamp LONG, EntityId INTEGER, EntityType STRING, Bundle BLOB);");
			}else{
				SQLiteInstrumentation.execSQL(db,
						"CREATE TABLE IF NOT EXISTS ZLOCATIONS (ID INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, Timestamp LONG, EntityId INTEGER, EntityType STRING, Bundle BLOB);");
			}

		}
	}

	/**
	 * Save a location.
	 */
	public int saveLocation(ZomatoLocation location) {

		// Stays -1 unless a write succeeds; in the update branch it becomes the number of rows
		// changed, not a row id.
		int insertedId = -1;
		// Runs before the write handle is opened because loadByType opens and closes the database
		// itself; a non-empty result means this entity id and type are already stored.
		ArrayList<ZomatoLocation> itemsFromDb = loadByType(
				location.getEntityId(), location.getEntityType());

		try {
			// Called for its side effect: SQLiteOpenHelper runs onCreate or onUpgrade here, so the
			// table exists before the file is opened by path.
			getReadableDatabase();
			SQLiteDatabase db = context.openOrCreateDatabase(context.getDatabasePath("ZLOCATIONSDB").getPath(), 0, null);

			ContentValues values = new ContentValues();
			// Seconds since the epoch narrowed to int, e.g. 1700000000123 ms becomes 1700000000;
			// the loads sort on this column, newest first.
			values.put("Timestamp", (int) (System.currentTimeMillis() / 1000));

			byte[] bundle = NetworkUtils.serialize(location);
			values.put("Bundle", bundle);

			if (itemsFromDb.size() > 0) {
				// location with the given type exists,
				// update the current location
				String[] whereArgs = { Integer.toString(location.getEntityId()),
						location.getEntityType() };
				// Only Timestamp and Bundle are rewritten, on every row matching both keys; the
				// key columns are set solely in the insert branch.
				if(db instanceof SQLiteDatabase){
					insertedId = SQLiteInstrumentation.update(db, "ZLOCATIONS", values, "EntityId=? AND EntityType=?", whereArgs);
				}else{
					insertedId = db.update("ZLOCATIONS", values, "EntityId=? AND EntityType=?", whereArgs);
				}
			} else {
				// insert the entry for the type

				values.put("EntityId", location.getEntityId());
				values.put("EntityType", location.getEntityType());
				if(db instanceof SQLiteDatabase){
					insertedId = (int) SQLiteInstrumentation.insert(db,
							"ZLOCATIONS", null, values);
				}else{
					insertedId = (int) db.insert("ZLOCATIONS", null, values);
				}
			}

			// Closes the direct handle and also the helper's own connection opened by
			// getReadableDatabase.
			db.close();
			this.close();
		} catch (Exception e) {
			// Any failure, serialization included, is logged and reported to the caller as -1.
			CrashlyticsLogger.logException(e);
			try {
				this.close();
			} catch (Exception e1) {
				CrashlyticsLogger.logException(e1);
			}
			insertedId = -1;
		}

		return insertedId;
	}

	/**
	 * Returns at most 10 locations matching both type and entity id, newest timestamp first.
	 */
	public ArrayList<ZomatoLocation> loadByType(int entityId, String type) {
		getReadableDatabase();
		ArrayList<ZomatoLocation> itemList = new ArrayList<>();

		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = context.openOrCreateDatabase(context.getDatabasePath("ZLOCATIONSDB").getPath(), 0, null);

			// Order matches the placeholders in the selection: type first, then entity id.
			String args[] = { type, Integer.toString(entityId) };
			String limit = String.valueOf(10);
			String[] dbparameters = { "Timestamp", "EntityId", "EntityType", "Bundle" };
			if(db instanceof SQLiteDatabase){
				cursor = SQLiteInstrumentation.query(db, "ZLOCATIONS", dbparameters, "EntityType=? AND EntityId=?", args, null, null, "Timestamp DESC", limit);
			}else{
				cursor = db.query("ZLOCATIONS", dbparameters, "EntityType=? AND EntityId=?", args, null, null, "Timestamp DESC", limit);
			}

			if (cursor != null) {
				cursor.moveToFirst();
			}

			byte[] rawData;
			// Bundle is the fourth projected column, index 3; each blob is deserialized back into
			// a ZomatoLocation.
			for (int i = 0; i < cursor.getCount(); ++i) {
				cursor.moveToPosition(i);
				rawData = cursor.getBlob(3);
				itemList.add((ZomatoLocation) RequestWrapper.deserialize(
						rawData, ""));
			}
			cursor.close();
			db.close();
			this.close();

		} catch (SQLiteException e) {
			this.close();
		} catch (Exception e) {
			CrashlyticsLogger.logException(e);
			try {
				cursor.close();
				db.close();
				this.close();
			} catch (Exception e1) {
				CrashlyticsLogger.logException(e1);
				try {
					db.close();
				} catch (Exception e2) {
					CrashlyticsLogger.logException(e2);
					this.close();
				}
				this.close();
			}
		}

		return itemList;

	}

	/**
	 * Like loadByType but unfiltered: the 10 most recent locations of any entity and type.
	 */
	public ArrayList<ZomatoLocation> loadAll() {
		getReadableDatabase();
		ArrayList<ZomatoLocation> itemList = new ArrayList<>();

		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			db = context.openOrCreateDatabase(context.getDatabasePath("ZLOCATIONSDB").getPath(), 0, null);

			String limit = String.valueOf(10);
			String[] dbparameters = { "Timestamp", "EntityId", "EntityType", "Bundle" };
			if(db instanceof SQLiteDatabase){
				cursor = SQLiteInstrumentation.query(db, "ZLOCATIONS", dbparameters, null, null, null, null, "Timestamp DESC", limit);
			}else{
				cursor = db.query("ZLOCATIONS", dbparameters, null, null, null, null, "Timestamp DESC", limit);
			}

			if (cursor != null) {
				cursor.moveToFirst();
			}

			byte[] rawData;
			for (int i = 0; i < cursor.getCount(); ++i) {
				cursor.moveToPosition(i);
				rawData = cursor.getBlob(3);
				itemList.add((ZomatoLocation) RequestWrapper.deserialize(
						rawData, ""));
			}
			cursor.close();
			db.close();
			this.close();

		} catch (SQLiteException e) {
			CrashlyticsLogger.logException(e);
			this.close();
		} catch (Exception e) {
			CrashlyticsLogger.logException(e);
			try {
				cursor.close();
				db.close();
				this.close();
			} catch (Exception e1) {
				CrashlyticsLogger.logException(e1);
				try {
					db.close();
				} catch (Exception e2) {
					CrashlyticsLogger.logException(e2);
					this.close();
				}
				this.close();
			}
		}

		return itemList;

	}
	/**
	 * Deletes every row but keeps the table; the finally block closes the handle even when the
	 * delete throws.
	 */
	public void clearAll(){

		SQLiteDatabase db = null;
		try{
			db = context.openOrCreateDatabase(context.getDatabasePath("ZLOCATIONSDB").getPath(), 0, null);
			if(db instanceof SQLiteDatabase){
				SQLiteInstrumentation.delete(db, "ZLOCATIONS", null, null);
			}else{
				db.delete("ZLOCATIONS", null, null);
			}
		}catch (Exception e){
			CrashlyticsLogger.logException(e);
		}finally{
			if (db != null) {
				db.close();
			}
		}


	}

}
