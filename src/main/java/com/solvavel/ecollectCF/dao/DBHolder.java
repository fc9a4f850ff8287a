/*
 * Keeps one process-wide database handle: the first getDBHolder call builds the helper and opens a
 * writable database, and getDB reopens it after closeDB has closed and cleared it.
 */
package com.solvavel.ecollectCF.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DBHolder {
	
	public static DBHolder holder;
	public SQLiteDatabase db = null;
	public DataBaseHandler handler = null;
	
	public DBHolder(Context context) {
		handler = new DataBaseHandler(context);
		db = handler.getWritableDatabase();
	}
	
	/**
	 * Later calls ignore their context argument once the holder exists.
	 */
	public static DBHolder getDBHolder(Context context) {
		if (holder == null) {
			holder = new DBHolder(context);
		}
		return holder;
	}

	public boolean closeDB(){
		if(db != null){
			db.close();
			// drop the closed handle so getDB() reopens the database
			db = null;
			return true;
		}
		return false;
	}
	
	public SQLiteDatabase getDB(){
		if(db == null)
			db = handler.getWritableDatabase();
		return db;
	}
	
}
