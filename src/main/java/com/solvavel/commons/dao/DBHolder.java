/*
 * Holds one app-wide DataBaseHandler and writable SQLiteDatabase, created on the first getDBHolder
 * call with that call's context. closeDB closes and clears the connection, and the next getDB
 * reopens it through the same handler.
 */
package com.solvavel.commons.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DBHolder {
	
	public SQLiteDatabase db=null;	
	public static DBHolder holder;
	public DataBaseHandler  handler=null;

	
	public DBHolder(Context context){
		handler=new DataBaseHandler(context);
		db=handler.getWritableDatabase();
	}
	
	public static DBHolder getDBHolder(Context context){
		if(null==holder)
			holder=new DBHolder(context);
		return holder;
	}
	
	public boolean closeDB(){
		if(null!=db){
			db.close();
			db=null;
			return true;
		}
		return false;
	}
	
	public SQLiteDatabase getDB(){
		if(null==db){
			db=handler.getWritableDatabase();
		}
		return db;
	}
}
