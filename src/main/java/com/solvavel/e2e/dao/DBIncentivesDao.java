/*
 * Reads the newest incentive row from INCETIVE_SCHEMES through the database BaseDAO supplies and
 * copies three text columns into an Incentive. One lazily created static instance is shared by
 * callers.
 */
package com.solvavel.e2e.dao;

import android.content.Context;
import android.database.Cursor;

import com.solvavel.e2e.pojo.Incentive;

public class DBIncentivesDao extends BaseDAO {
  public static DBIncentivesDao inecentivesDao = null;

  // constructor
  public DBIncentivesDao(Context context) {
    super(context);
  }

  /**
   * Builds the instance on the first call with that Context; later calls return it and ignore
   * their argument.
   */
  public static DBIncentivesDao getInstance(Context context) {
    if (inecentivesDao == null) {
      inecentivesDao = new DBIncentivesDao(context);
    }
    return inecentivesDao;
  }

  private Incentive getLastIncentiveDetail(Incentive incentive, Cursor cursor) {

    incentive.setDescription(cursor.getString(cursor.getColumnIndex("description")));
    incentive.setProduct(cursor.getString(cursor.getColumnIndex("product")));
    incentive.setProductName(cursor.getString(cursor.getColumnIndex("productName")));

    return incentive;
  }

  public Incentive getincentive() {
    Cursor cursor = null;
    try {

      // LIMIT 1 leaves at most one row, so moveToLast lands on the same row moveToFirst would; an
      // empty table gives false and null is returned after the finally closes the cursor.
      cursor = getDB().rawQuery(" SELECT * FROM INCETIVE_SCHEMES  ORDER BY column DESC LIMIT 1  ;", null);
      if (cursor.moveToLast()) {

        Incentive incentive = new Incentive();
        return getLastIncentiveDetail(incentive, cursor);

      }

    } finally {
      if (cursor != null) {
        cursor.close();
        cursor = null;
      }
    }

    return null;
  }

}
