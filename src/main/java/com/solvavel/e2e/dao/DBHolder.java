package com.solvavel.e2e.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * ****************************************************************************
 * <H3> This call should be used to create get a WRITABLE db for the application.
 * <H2> The application should mainly use this methods to fetch the DB.
 * <H2> The application can use closeDB() methods to remove the db object from memory.
 * *****************************************************************************
 */
public final class DBHolder {

  public SQLiteDatabase db = null;
  public DataBaseHandler handler = null;
  public static DBHolder holder;

  // this is for getting the singleton handler

  public static DBHolder getDBHolder(Context context) {
    // Lazy singleton without locking: the first caller's context builds the handler, and contexts
    // passed later are ignored.
    if (holder == null) {
      holder = new DBHolder(context);
    }
    return holder;
  }

  /**
   * The writable database is opened here, so the first getDBHolder call does the disk work.
   */
  public DBHolder(Context context) {
    handler = new DataBaseHandler(context);
    db = handler.getWritableDatabase();
  }

  public boolean closeDB() {
    if (db != null) {
      db.close();
      db = null;
      return true;
    }
    return false;
  }

  public SQLiteDatabase getDB() {
    if (db == null) {
      db = handler.getWritableDatabase();
    }
    return db;
  }
}
