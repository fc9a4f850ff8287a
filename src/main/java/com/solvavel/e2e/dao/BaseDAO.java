package com.solvavel.e2e.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * <h3>
 * A Base DAO which help in getting the Writable database.
 *
 */

public class BaseDAO {

  public Context context = null;

  public boolean closeDB() {
    return DBHolder.getDBHolder(context).closeDB();
  }

  public BaseDAO(Context context) {
    this.context = context;
  }

  /**
   * Every call goes through DBHolder's shared instance, so all DAO subclasses work on one
   * connection.
   */
  public SQLiteDatabase getDB() {
    return DBHolder.getDBHolder(context).getDB();
  }
}
