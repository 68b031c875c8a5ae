/*
 * Keeps serialized SuggestionItem rows in one SQLite table, each tagged with an entity id and
 * type, a user id, the device's app id and a caller-supplied timestamp. saveSuggestion first reads
 * matching rows through loadSuggestionsForId, then either refreshes the stored timestamp or
 * inserts a full row. loadSuggestions reads the newest rows back for the current device.
 * cleanOldEntries prunes rows older than a week, throttled by a preference holding its last run
 * time.
 */
package com.application.zomato.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.application.zomato.app.RequestWrapper;
import com.application.zomato.search.nitrosearchsuggestions.model.data.models.SuggestionItem;
import com.application.zomato.settings2.AppPreferences;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.network3.NetworkUtils;

import java.util.ArrayList;

public class SuggestionDbHelper extends SQLiteOpenHelper {

	Context context;

	public SuggestionDbHelper(Context context) {
		super(context, "SUGGESTIONSDB", null, 1);
		this.context = context;
	}

	/**
	 * SuggestionId is the primary key, so an id can occur once in the whole table, across
	 * entities, users and devices.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		if(db instanceof SQLiteDatabase){
			SQLiteInstrumentation.execSQL(db,
					"CREATE TABLE SUGGESTIONS (EntityId INTEGER, "
							+ "UserID INTEGER, EntityType STRING, "
							+ "SuggestionId STRING PRIMARY KEY NOT NULL, "
							+ "Timestamp LONG, Bundle BLOB, " +
							"deviceId STRING"
							+ ");");
		}else{
			db.execSQL(
					"CREATE TABLE SUGGESTIONS (EntityId INTEGER, "
							+ "UserID INTEGER, EntityType STRING, "
							+ "SuggestionId STRING PRIMARY KEY NOT NULL, "
							+ "Timestamp LONG, Bundle BLOB, " +
							"deviceId STRING"
							+ ");");
		}
	}

	/**
	 * Empty, so a version above 1 would leave the existing table as it is.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Deletes entries older than a week, at most once a week.
	 */
	public void cleanOldEntries() {
		// Both sides are in seconds and a week is 604800. With the default 0 the difference is the
		// whole current time, so the first call always cleans; later calls clean only once more
		// than 604800 seconds have passed since the stored time.
		if ((System.currentTimeMillis() / 1000l)
				- AppPreferences.getLong("cleanSuggestionsDBTime", 0) > 60 * 60
				* 24 * 7) {
			try {
				getReadableDatabase();
				SQLiteDatabase db = context
						.openOrCreateDatabase(
								context.getDatabasePath("SUGGESTIONSDB").getPath(),
								0, null);

				// The cutoff is now minus a week, e.g. now 1700000000 gives Timestamp <
				// 1699395200, which assumes callers saved timestamps in seconds.
				String where = "Timestamp < "
						+ ((System.currentTimeMillis() / 1000l) - (60 * 60
								* 24 * 7));

				if(db instanceof SQLiteDatabase){
					SQLiteInstrumentation.delete(db, "SUGGESTIONS", where, null);
				}else{
					db.delete("SUGGESTIONS", where, null);
				}
				// The run time is stored only after the delete succeeds, so a failed cleanup is
				// tried again on the next call.
				AppPreferences.putLong("cleanSuggestionsDBTime",
						System.currentTimeMillis() / 1000l);
				db.close();
				this.close();
			} catch (Exception e) {
				CrashlyticsLogger.logException(e);
				try {
					this.close();
				} catch (Exception e1) {
					CrashlyticsLogger.logException(e1);
				}
			}
		}
	}

	/**
	 * Save a suggestion item.
	 * @return the inserted row id or the number of updated rows, or -1 on failure
	 */
	public int saveSuggestion(SuggestionItem item, int entityId,
			String entityType, int userId, long timeStamp) {


		int insertedId = -1;
		// Runs before the write handle is opened because the lookup opens and closes the database
		// itself; it finds only rows with the same entity, type, device and suggestion id.
		ArrayList<SuggestionItem> itemsFromDb = loadSuggestionsForId(entityId,
				entityType, userId, item.getSuggestionId());

		SQLiteDatabase db = null;
		try {
			// Empty string when no app id is stored; loads filter on the same value, so rows are
			// visible only under the app id that saved them.
			String deviceId = AppPreferences.getString("app_id", "");
			getReadableDatabase();
			db = context.openOrCreateDatabase(context.getDatabasePath("SUGGESTIONSDB").getPath(), 0, null);

			ContentValues values = new ContentValues();
			// The update branches set only Timestamp, so a refresh keeps the Bundle and other
			// columns as first inserted.
			values.put("Timestamp", timeStamp);

			// contains relies on SuggestionItem equality with the deserialized rows; if that
			// fails, the next branch still treats a first row with the same suggestion id as the
			// same entry.
			if (itemsFromDb.contains(item)) {
				// refresh the timestamp of the existing suggestion
				String[] whereArgs = { item.getSuggestionId() };
				if(db instanceof SQLiteDatabase){
					insertedId = SQLiteInstrumentation.update(db, "SUGGESTIONS", values, "SuggestionId=?", whereArgs);
				}else{
					insertedId = db.update("SUGGESTIONS", values, "SuggestionId=?", whereArgs);
				}

			} else if (itemsFromDb.size() > 0
					&& itemsFromDb.get(0).getSuggestionId().equals(item.getSuggestionId())) {

				String[] whereArgs = { item.getSuggestionId() };
				if(db instanceof SQLiteDatabase){
					insertedId = SQLiteInstrumentation.update(db, "SUGGESTIONS", values, "SuggestionId=?", whereArgs);
				}else{
					insertedId = db.update("SUGGESTIONS", values, "SuggestionId=?", whereArgs);
				}

			} else {
				// insert new row

				byte[] bundle = NetworkUtils.serialize(item);

				// A full row, including the serialized item, is written only when no row was found
				// for this entity, type, device and suggestion id.
				values.put("UserID", userId);
				values.put("Bundle", bundle);
				values.put("EntityId", entityId);
				values.put("EntityType", entityType);
				values.put("SuggestionId", item.getSuggestionId());
				values.put("deviceId", deviceId);
				if(db instanceof SQLiteDatabase){
					insertedId = (int) SQLiteInstrumentation.insert(db,
							"SUGGESTIONS", null, values);
				}else{
					insertedId = (int) db.insert("SUGGESTIONS", null, values);
				}
			}
			db.close();
			this.close();
		} catch (Exception e) {
			CrashlyticsLogger.logException(e);
			try {
				if (db != null) db.close();
				this.close();
			} catch (Exception e1) {
				CrashlyticsLogger.logException(e1);
			}
			insertedId = -1;
		}

		return insertedId;
	}

	/**
	 * Package-private read used by SuggestionCache; returns the newest saved items for this entity
	 * and type on the current device.
	 */
	ArrayList<SuggestionItem> loadSuggestions(int entityId, String entityType,
			int count) {

		getReadableDatabase();
		ArrayList<SuggestionItem> itemList = new ArrayList<>();

		// A negative entity id, such as an unset city, returns an empty list before the database
		// is opened.
		if (entityId < 0) {
			return itemList;
		}

		// Clamps the limit to 1..20: 0, -3 or 50 become 20, while 7 stays 7.
		if (count <= 0 || count > 20) {
			count = 20;
		}

		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			String deviceId = AppPreferences.getString("app_id", "");
			db = context.openOrCreateDatabase(context.getDatabasePath("SUGGESTIONSDB").getPath(), 0, null);

			String args[] = { Integer.toString(entityId), entityType, deviceId };
			String limit = String.valueOf(count);
			String[] dbparameters = { "EntityId", "UserID", "EntityType", "SuggestionId", "Timestamp", "Bundle" };
			if(db instanceof SQLiteDatabase){
				cursor = SQLiteInstrumentation.query(db, "SUGGESTIONS", dbparameters, "EntityId=? AND EntityType=? AND deviceId=?", args, null, null, "Timestamp DESC", limit);
			}else{
				cursor = db.query("SUGGESTIONS", dbparameters, "EntityId=? AND EntityType=? AND deviceId=?", args, null, null, "Timestamp DESC", limit);
			}

			if (cursor != null) {
				cursor.moveToFirst();
			}

			byte[] rawData;
			for (int i = 0; i < cursor.getCount(); ++i) {
				cursor.moveToPosition(i);
				// Bundle is the sixth projected column, index 5.
				rawData = cursor.getBlob(5);
				itemList.add(
						(SuggestionItem) RequestWrapper.deserialize(rawData, ""));
			}
			cursor.close();
			db.close();
			this.close();

		} catch (SQLiteException e) {
			// SQLite errors close what is open and return whatever was read so far, without
			// logging.
			if (cursor != null) cursor.close();
			if (db != null) db.close();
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
	 * The userId argument is not part of the query; rows match on entity id, type, device id and
	 * suggestion id, newest first, capped at 20.
	 */
	public ArrayList<SuggestionItem> loadSuggestionsForId(int entityId,
			String entityType, int userId, String suggestionId) {
		getReadableDatabase();
		ArrayList<SuggestionItem> itemList = new ArrayList<>();

		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			String deviceId = AppPreferences.getString("app_id", "");
			db = context.openOrCreateDatabase(context.getDatabasePath("SUGGESTIONSDB").getPath(), 0, null);

			String args[] = { Integer.toString(entityId), entityType, deviceId, suggestionId };
			int count = 20;
			String limit = String.valueOf(count);
			String[] dbparameters = { "EntityId", "UserID", "EntityType", "SuggestionId", "Timestamp", "Bundle", "deviceId" };
			if(db instanceof SQLiteDatabase){
				cursor = SQLiteInstrumentation.query(db, "SUGGESTIONS", dbparameters, "EntityId=? AND EntityType=? AND deviceId=? AND SuggestionId=?", args, null, null, "Timestamp DESC", limit);
			}else{
				cursor = db.query("SUGGESTIONS", dbparameters, "EntityId=? AND EntityType=? AND deviceId=? AND SuggestionId=?", args, null, null, "Timestamp DESC", limit);
			}

			if (cursor != null) {
				cursor.moveToFirst();
			}

			byte[] rawData;
			for (int i = 0; i < cursor.getCount(); ++i) {
				cursor.moveToPosition(i);
				rawData = cursor.getBlob(5);
				itemList.add((SuggestionItem) RequestWrapper.deserialize(rawData, ""));
			}
			cursor.close();
			db.close();
			this.close();

		} catch (SQLiteException e) {
			this.close();
		} catch (Exception e) {
			try {
				cursor.close();
				db.close();
				this.close();
			} catch (Exception e1) {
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
	 * Empties the table for every entity, user and device; the handle is closed in finally whether
	 * or not the delete throws.
	 */
	public void clearAll() {
		SQLiteDatabase db = null;
		try{
			db = context.openOrCreateDatabase(context.getDatabasePath("SUGGESTIONSDB").getPath(), 0, null);
			if(db instanceof SQLiteDatabase){
				SQLiteInstrumentation.delete(db, "SUGGESTIONS",
						null, null);
			}else{
				db.delete("SUGGESTIONS",
						null, null);
			}
		}catch (Exception e){
			CrashlyticsLogger.logException(e);
		}finally {
			if (db != null) db.close();
		}

	}

}
