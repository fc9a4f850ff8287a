/*
 * Base class for data-access objects: both methods forward to the shared DBHolder, so every
 * instance uses and closes one database handle.
 */
package com.solvavel.ecollectCF.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class BaseDAO {
	
	public Context context = null;
	
	public BaseDAO(Context context) {
		this.context = context;
	}
	
	public boolean closeDB(){
		return DBHolder.getDBHolder(context).closeDB();
	}
	
	public SQLiteDatabase getDB(){
		return DBHolder.getDBHolder(context).getDB();
	}

}
