/*
 * Keeps pending upload records (user id, timestamp, type and a byte-array bundle) in one private
 * SQLite table, and adds, reads, updates, counts and deletes them. Each public method first calls
 * getReadableDatabase so the helper creates the file and table. It then opens a second connection
 * to the same file path through the context, runs one statement, and closes both connections
 * before returning. No connection is kept between calls, so the methods can be called in any
 * order. Errors are caught inside each method, which returns a default (-1, 0, an empty
 * UploadQuery, the list built so far, or false) instead of throwing.
 */
package com.library.zomato.ordering.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.zomato.commons.logging.CrashlyticsLogger;

import java.util.ArrayList;

public class UploadDBManager extends SQLiteOpenHelper {

	public static final int PHOTO = 0;
	public static final int REVIEW = 1;

	SQLiteDatabase db;
	Context ctx;

	private static final String DATABASE_NAME = "UPLOADDB";
	private static final String CACHE_TABLE_NAME = "UPLOADS";
	private static final int DATABASE_VERSION = 2;

	/* Column Names */
	private static final String ID="ID";
	private static final String USERID="UserID";
	private static final String TIMESTAMP="Timestamp";
	private static final String TYPE="Type";
	private static final String BUNDLE="Bundle";
	
	/**
	 * ID is AUTOINCREMENT, so SQLite does not hand out the id of a deleted row again. Because it
	 * is the INTEGER PRIMARY KEY, the row id that insert returns equals this ID.
	 */
	private static final String DICTIONARY_TABLE_CREATE =
	        "CREATE TABLE "+ CACHE_TABLE_NAME + " (" +
	        "ID INTEGER PRIMARY KEY" + " AUTOINCREMENT NOT NULL, " +
	        USERID + " INTEGER, "+
	        TIMESTAMP + " INTEGER, "+
	        TYPE + " INTEGER, " +
	        BUNDLE + " BLOB);";
	
	/**
	 * The context is kept so that later calls can build dataDir + "/databases/UPLOADDB", which is
	 * the same file the helper opens by name.
	 */
	public UploadDBManager(Context context){
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.ctx = context;
	}

	/**
	 * The helper calls this only when it first creates the database file. Every data method
	 * triggers that through getReadableDatabase, so the table exists before the second connection
	 * uses it.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		if (db instanceof SQLiteDatabase){
			SQLiteInstrumentation.execSQL((SQLiteDatabase) db, DICTIONARY_TABLE_CREATE);
		}
		else
			db.execSQL(DICTIONARY_TABLE_CREATE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * Stores all four fields and returns the new ID cast to int. It returns -1 when insert reports
	 * failure or when an exception is caught.
	 */
	public int addQuery(UploadQuery query){
		int result=-1;
		// This opens the helper's own connection only to make sure the file and table exist. The
		// helper's connection is released later through close().
		getReadableDatabase();

		try{
			SQLiteDatabase mdb = ctx.openOrCreateDatabase(ctx.getApplicationInfo().dataDir+"/databases/"+DATABASE_NAME , Context.MODE_PRIVATE, null);
			ContentValues cv=new ContentValues();
			cv.put(USERID, query.userId);
			cv.put(TIMESTAMP, query.timestamp);
			cv.put(TYPE, query.type);
			cv.put(BUNDLE, query.bundle);
			if (mdb instanceof SQLiteDatabase){
				result=(int)SQLiteInstrumentation.insert((SQLiteDatabase) mdb, CACHE_TABLE_NAME, null, cv);
			}
			else
				result=(int)mdb.insert(CACHE_TABLE_NAME, null, cv);
			mdb.close();
			close();
		}
		catch(Exception e){
			try{
				close();
			}
			catch(Exception ex){
			}
		}
		return result;
	}

	public void close_db(){
		close();
	}

	
	/**
	 * Looks up one row by ID. If no row matches, moveToFirst returns false and the first getInt
	 * throws. The broad catch then returns the empty UploadQuery built by the default constructor.
	 */
	public UploadQuery getQuery(int id){
		UploadQuery q = new UploadQuery();

		SQLiteDatabase mdb= null;
		getReadableDatabase();
		try{
			mdb = ctx.openOrCreateDatabase(ctx.getApplicationInfo().dataDir+"/databases/"+DATABASE_NAME , Context.MODE_PRIVATE, null);
			Cursor cur = null;
			try{
				String[] arr = {ID, USERID, TIMESTAMP, TYPE, BUNDLE};
				String[] whe = {Integer.toString(id)};
				if (mdb instanceof SQLiteDatabase){
					cur=SQLiteInstrumentation.query((SQLiteDatabase) mdb, CACHE_TABLE_NAME, arr, ID+"=?", whe, null, null, null, null);
				}
				else
					cur= mdb.query(CACHE_TABLE_NAME, arr, ID+"=?", whe, null, null, null, null);

				if(cur!=null) cur.moveToFirst();
				// The indexes follow the order of arr: 0 ID, 1 UserID, 2 Timestamp (read as long),
				// 3 Type, 4 Bundle.
				q = new UploadQuery(cur.getInt(0), cur.getInt(1), cur.getLong(2), cur.getInt(3), cur.getBlob(4));
			}
			catch(SQLiteException se){
				if(cur!=null) cur.close();
				mdb.close();
				close();
				return q;
			}
			catch(Exception se){
				try{
					cur.close();
					mdb.close();
					close();
				}
				catch(Exception e){
					try{
						mdb.close();
						close();
					}catch(Exception ex){
						close();
					}
					
				}
				return q;
			}
			cur.close();
			mdb.close();
			close();
		}
		catch(SQLiteException se){
			close();
		}
		catch(Exception se){
			try{
				mdb.close();
				close();
			}
			catch(Exception e){
				close();
			}
		}
		return q;
	}

	/**
	 * Only the Bundle column is rewritten, and the other fields of q are ignored. The result is
	 * the number of rows changed: 1 for an existing id, and 0 for a missing id or any exception.
	 */
	public int update(int id, UploadQuery q){
		int updatedRows = 0;
		getReadableDatabase();
		try{
			SQLiteDatabase mDb = ctx.openOrCreateDatabase(ctx.getApplicationInfo().dataDir+"/databases/"+DATABASE_NAME ,Context.MODE_PRIVATE, null);
			ContentValues cv = new ContentValues();
			cv.put(BUNDLE, q.bundle);
			
			String[] whe = {Integer.toString(id)};
			
			if (mDb instanceof SQLiteDatabase){
				updatedRows= SQLiteInstrumentation.update((SQLiteDatabase) mDb, CACHE_TABLE_NAME, cv, ID + " = ?", whe);
			}
			else
				updatedRows= mDb.update(CACHE_TABLE_NAME, cv, ID + " = ?", whe);
			mDb.close();
			close();
		}
		catch(Exception e){
			updatedRows = 0;
			try{
				close();
			}
			catch(Exception ex){
			}
			
		}
		return updatedRows;
	}

	/**
	 * Returns every row whose UserID equals userId. The query has no ORDER BY, so it does not fix
	 * the order of the list.
	 */
	public ArrayList<UploadQuery> getAll(int userId){
		UploadQuery q = new UploadQuery();
		getReadableDatabase();
		ArrayList<UploadQuery> queries = new ArrayList<UploadQuery>();
		Cursor cur=null;
		SQLiteDatabase mdb = null;
		try{
			mdb = ctx.openOrCreateDatabase(ctx.getApplicationInfo().dataDir+"/databases/"+DATABASE_NAME , Context.MODE_PRIVATE, null);
			String[] arr = {ID, USERID, TIMESTAMP, TYPE, BUNDLE};
			String[] whe = {Integer.toString(userId)};
			if (mdb instanceof SQLiteDatabase){
				cur=SQLiteInstrumentation.query((SQLiteDatabase) mdb, CACHE_TABLE_NAME, arr, USERID+"=?", whe,null,null, null ,null);
			}
			else
				cur= mdb.query(CACHE_TABLE_NAME, arr, USERID+"=?", whe,null,null, null ,null);
			if(cur!=null) cur.moveToFirst();

			// This visits each position by index; a count of 3 reads positions 0, 1 and 2. If a
			// read fails partway through, the rows already added are still returned.
			for(int i=0; i<cur.getCount(); i++){
				cur.moveToPosition(i);
				queries.add(new UploadQuery(cur.getInt(0), cur.getInt(1), cur.getLong(2), cur.getInt(3), cur.getBlob(4)));
			}

			cur.close();
			mdb.close();
			close();
		}
		catch(SQLiteException se){
			if(cur!=null) cur.close();
			if(mdb!=null) mdb.close();
			close();
		}
		catch(Exception e){
			CrashlyticsLogger.logException(e);
			try{
				cur.close();
				mdb.close();
				close();
			}
			catch(Exception ex){
				CrashlyticsLogger.logException(ex);
				try{
					mdb.close();
					close();
				}
				catch(Exception ec){
					CrashlyticsLogger.logException(ec);
					close();
				}
				close();
			}
		}
		return queries;
	}

	/**
	 * Counts rows for all users, not just one. The result is 0 on any exception.
	 */
	public long getCount(){
		SQLiteDatabase mDb=null;
		long count=0;
		getReadableDatabase();
		try{
			mDb = ctx.openOrCreateDatabase(ctx.getApplicationInfo().dataDir+"/databases/"+DATABASE_NAME ,Context.MODE_PRIVATE, null);
			SQLiteStatement s = mDb.compileStatement("SELECT COUNT(*) FROM " + CACHE_TABLE_NAME);
			
			count = s.simpleQueryForLong();
			s.close();
			mDb.close();
			close();
		}
		catch(Exception e)
		{
			count = 0;
			try{
				mDb.close();
				close();
			}
			catch(Exception ec){
				close();
			}
			close();
		}

		return count;
	}

	/**
	 * The number of deleted rows is discarded, so the method returns true even when no row had
	 * this id. It returns false only when an exception was caught.
	 */
	public boolean deleteQuery(int id){
		getReadableDatabase();
		SQLiteDatabase mDb = null;
		try{
			mDb = ctx.openOrCreateDatabase(ctx.getApplicationInfo().dataDir+"/databases/"+DATABASE_NAME ,Context.MODE_PRIVATE, null);
			String[] whe = {Integer.toString(id)};
			if (mDb instanceof SQLiteDatabase){
				SQLiteInstrumentation.delete((SQLiteDatabase) mDb, CACHE_TABLE_NAME, ID + " = ?", whe);
			}
			else
				mDb.delete(CACHE_TABLE_NAME, ID + " = ?", whe);
			mDb.close();
			close();
		}
		catch(Exception e){
			CrashlyticsLogger.logException(e);
			try{
				mDb.close();
				close();
			}
			catch(Exception ex){
				CrashlyticsLogger.logException(ex);
				close();
			}
			close();
			return false;
		}

		return true;
	}

}
