/*
 * Gives each DAO a stored Context and routes database access and closing through the shared
 * DBHolder instance.
 */
package com.solvavel.commons.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class BaseDAO {

	public Context context=null;
	
	public BaseDAO(Context context){
		this.context=context;
	}
	
	public boolean closeDB(){
		return DBHolder.getDBHolder(context).closeDB();
	}
	
	public SQLiteDatabase getDB(){
		return DBHolder.getDBHolder(context).getDB();
	}	
}
