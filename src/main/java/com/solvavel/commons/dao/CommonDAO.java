/*
 * Reads and writes the app's SQLite tables: the agent login row, the device registration id and
 * its status, and per-lead field values and document paths. Every method gets its database from
 * the DBHolder singleton through BaseDAO, so all instances share one connection, and getInstance
 * also keeps a single CommonDAO. The private insert, update and delete helpers catch failures, log
 * them and turn them into a boolean. The read methods build POJOs from cursors and close each
 * cursor in a finally block. Rows in FieldsData and LeadDocuments are tied together only by their
 * leadId column.
 */
package com.solvavel.commons.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solvavel.commons.pojo.Field;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.EncryptorDecryptor;
import com.solvavel.commons.pojo.DeviceGCMRegistration;
import com.solvavel.e2e.pojo.DocumentPojo;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.UiHelper;

public class CommonDAO extends BaseDAO {
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    public static CommonDAO commonDAO;
    //Strings
    public final String TAG = CommonDAO.class.getSimpleName();
    /**
     * Where clause for deleteToken; its argument is lowercased there to match the lowercased name
     * insertTokenDetails stored.
     */
    public final String DELETE_TOKEN = DataBaseHandler.USER_NAME + "=?;";
    public final String FETCH_TOKEN = "SELECT  * FROM " + DataBaseHandler.USER_TABLE_NAME;
    /**
     * Shared by getLeadDetails and isAutoGeneratedId; the single placeholder takes the lead id.
     */
    public final String FETCH_LEAD_DETAILS_BY_LEAD_ID = "SELECT * FROM " + DataBaseHandler.FIELD_DATA_TABLE + " where " + DataBaseHandler.LEAD_ID + " =? ";
    /**
     * Selects LeadDocuments rows whose leadId equals the single argument; used by getLeadDocs.
     */
    public final String FETCH_PAYMENT_DOCS_BY_RECEIPTNO = "SELECT * FROM " + DataBaseHandler.LEAD_DOCS + " where " + DataBaseHandler.LEAD_ID + " =? ";
    public CommonDAO(Context context) {
        super(context);
    }

    /**
     * Removes every row of the table with a raw DELETE. The table name is concatenated into the
     * SQL, so it must be one of the DataBaseHandler table constants. Any SQL error is logged and
     * reported as false.
     */
    private boolean deleteAllDataFromTable(String tableName) {
        try {
            SQLiteDatabase db = getDB();
            db.execSQL("DELETE FROM " + tableName);
            return true;
        } catch (Exception e) {
            UiHelper.logError(" Error During Deletion from table  ", tableName);
            return false;
        }
    }

    /**
     * Returns true whenever delete does not throw, including when no row matched the where clause.
     */
    private boolean deleteData(String tableName, String whereClause, String[] whereArgs) {
        try {
            getDB().delete(tableName, whereClause, whereArgs);
            return true;
        } catch (Exception e) {
            UiHelper.logError(" Error During Deletion from table  ", tableName);
            return false;
        }
    }

    /**
     * The context passed on the first call is the one kept; later calls return the same instance
     * whatever context they pass.
     */
    public static CommonDAO getInstance(Context context) {
        if (commonDAO == null) {
            commonDAO = new CommonDAO(context);
        }
        return commonDAO;
    }

    /**
     * True means no exception escaped; the row id returned by insert is not examined.
     */
    private boolean insertData(String tableName, ContentValues values) {
        try {
            getDB().insert(tableName, null, values);
            return true;
        } catch (Exception e) {
            UiHelper.logError(" Error During Insertion to table ", tableName);
            return false;
        }
    }

    private boolean updateData(String tableName, ContentValues values, String whereClause, String[] whereArgs) {
        try {
            getDB().update(tableName, values, whereClause, whereArgs);
            return true;
        } catch (Exception e) {
            UiHelper.logError(" Error During updation to table ", tableName);
            return true;
        }
    }

    /**
     * Deletes the lead's field rows first and then its document rows; the result comes from the
     * field-row deletion only, and the document deletion's outcome is ignored.
     */
    public boolean deleteLeadDetails(String leadId) {
        boolean status = deleteData(DataBaseHandler.FIELD_DATA_TABLE, DataBaseHandler.LEAD_ID + "=?;", new String[]{leadId});
        deleteData(DataBaseHandler.LEAD_DOCS, DataBaseHandler.LEAD_ID + "=?;", new String[]{leadId});
        return status;
    }

    /**
     * A null user or user name throws inside the try and yields false.
     */
    public boolean deleteToken(User tokenDetails) {
        try {
            return deleteData(DataBaseHandler.USER_TABLE_NAME, DELETE_TOKEN, new String[]{tokenDetails.getUser_name().toLowerCase()});
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Reads only the first UserInfo row, by column position: 0 is the plain user name, and 1 to 5
     * are token, expiry, role, full name and password, matching the column order of
     * CREATE_TABLE_AGENT. Returns null when the table is empty or any step throws.
     */
    public User getAgentDetails() {
        User agent = null;
        Cursor cursor = null;
        try {
            cursor = getDB().rawQuery(FETCH_TOKEN, null);
            if (null != cursor && cursor.moveToFirst()) {
                agent = User.getInstance();
                agent.setUser_name(cursor.getString(0));
                agent.setAccess_token(new String(EncryptorDecryptor.decryptorMethod(cursor.getBlob(1))));
                // The expiry was stored as the toString text of getToken_expiry(), so it is
                // decrypted to a String first and then converted back by
                // EcollectHelper.sqlDateToJavaDate.
                agent.setToken_expiry(EcollectHelper.sqlDateToJavaDate(new String(EncryptorDecryptor.decryptorMethod(cursor.getBlob(2)))));
                agent.setRole(new String(EncryptorDecryptor.decryptorMethod(cursor.getBlob(3))));
                agent.setFullName(new String(EncryptorDecryptor.decryptorMethod(cursor.getBlob(4))));
                agent.setPassword(new String(EncryptorDecryptor.decryptorMethod(cursor.getBlob(5))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != cursor)
                cursor.close();
        }
        return agent;
    }

    /**
     * Always returns a non-null object; when the table is empty its fields keep their defaults.
     * Only the row the cursor returns last is read, so after several storeGCMDeviceId calls that
     * row decides the result. Exceptions are not caught here, but the cursor is still closed.
     */
    public DeviceGCMRegistration getGCMDeviceId() {
        DeviceGCMRegistration deviceGCMRegistration = new DeviceGCMRegistration();
        Cursor cursor = null;
        try {
            cursor = getDB().rawQuery(" SELECT * FROM " + DataBaseHandler.GCM_DEVICE_REGISTRATION_TABLE_NAME + " ;", null);
            if (null != cursor && cursor.moveToLast()) {
                deviceGCMRegistration.setRegistrationId(cursor.getString(cursor.getColumnIndex(DataBaseHandler.GCM_DEVICE_ID)));
                // The status is read as text and parsed: 1, as written by updateGCMDeviceId, gives
                // true; 0, as written by storeGCMDeviceId, or any other number gives false.
                if (Integer.valueOf(cursor.getString(cursor.getColumnIndex(DataBaseHandler.GCM_DEVICE_REGISTRATION_STATUS))) == 1) {
                    deviceGCMRegistration.setRegistrationStatus(true);
                } else {
                    deviceGCMRegistration.setRegistrationStatus(false);
                }
            }
        } finally {
            if (null != cursor)
                cursor.close();
        }

        return deviceGCMRegistration;
    }

    /**
     * Builds one Field per FieldsData row of the lead, in whatever order SQLite returns them; the
     * isAutoGenerated column is not copied and is read separately by isAutoGeneratedId. Any
     * failure is swallowed and the rows read so far are returned, so an empty list can mean either
     * no rows or an error.
     */
    public List<Field> getLeadDetails(String leadId) {
        Cursor cursor = null;
        List<Field> leadDetails = new ArrayList<Field>();
        try {
            cursor = getDB().rawQuery(FETCH_LEAD_DETAILS_BY_LEAD_ID, new String[]{leadId});
            if (cursor.moveToFirst()) {
                do {
                    Field field = new Field();
                    field.setLeadId(cursor.getString(cursor.getColumnIndex(DataBaseHandler.LEAD_ID)));
                    field.setFieldName(cursor.getString(cursor.getColumnIndex(DataBaseHandler.FIELD_NAME)));
                    field.setFieldValue(cursor.getString(cursor.getColumnIndex(DataBaseHandler.FIELD_VALUE)));
                    field.setFieldGroupId(cursor.getString(cursor.getColumnIndex(DataBaseHandler.FIELD_GROUP_ID)));
                    field.setFieldHasCollectionId(cursor.getInt(cursor.getColumnIndex(DataBaseHandler.FIELD_HAS_COLLECTION_ID)));
                    leadDetails.add(field);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {

        } finally {
            if (null != cursor)
                cursor.close();
        }
        return leadDetails;
    }

    /**
     * Rebuilds one DocumentPojo per LeadDocuments row. The id is set to the lead id, and the
     * stored absolute path becomes a one-element file list, mirroring storeLeadDocuments, which
     * saves only the first file. The fileName column is not read. Errors are swallowed as in
     * getLeadDetails.
     */
    public List<DocumentPojo> getLeadDocs(String leadId) {
        Cursor cursor = null;
        List<DocumentPojo> leadDocs = new ArrayList<DocumentPojo>();
        try {
            cursor = getDB().rawQuery(FETCH_PAYMENT_DOCS_BY_RECEIPTNO, new String[]{leadId});
            if (cursor.moveToFirst()) {
                do {
                    DocumentPojo documentPojo = new DocumentPojo();
                    documentPojo.setId(cursor.getString(cursor.getColumnIndex(DataBaseHandler.LEAD_ID)));
                    documentPojo.setProfileIdentificationTypeName(cursor.getString(cursor.getColumnIndex(DataBaseHandler.PROFILE_IDENTIFICATION_TYPE_NAME)));
                    documentPojo.setProfileIdentificationTypeId(cursor.getString(cursor.getColumnIndex(DataBaseHandler.PROFILE_IDENTIFICATION_TYPE_ID)));
                    String filePath = cursor.getString(cursor.getColumnIndex(DataBaseHandler.PATH));
                    File file = new File(filePath);
                    List<File> documents = new ArrayList<File>();
                    documents.add(file);
                    documentPojo.setFile(documents);
                    leadDocs.add(documentPojo);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {

        } finally {
            if (null != cursor)
                cursor.close();
        }
        return leadDocs;
    }

    /**
     * Appends a UserInfo row. The user name is stored lowercased and in plain text so deleteToken
     * can match it, while the other five values are turned into bytes and passed through
     * EncryptorDecryptor.encryptorMethod. A null field throws before insertData is reached, and
     * that exception is not caught here. Existing rows are not replaced, and getAgentDetails reads
     * only the first row.
     */
    public boolean insertTokenDetails(User user) {
        ContentValues values = new ContentValues();
        values.put(DataBaseHandler.USER_NAME, user.getUser_name().toLowerCase());
        values.put(DataBaseHandler.TOKEN, EncryptorDecryptor.encryptorMethod(user.getAccess_token().getBytes()));
        values.put(DataBaseHandler.TOKEN_EXPIRY, EncryptorDecryptor.encryptorMethod(user.getToken_expiry().toString().getBytes()));
        values.put(DataBaseHandler.ROLE, EncryptorDecryptor.encryptorMethod(user.getRole().getBytes()));
        values.put(DataBaseHandler.FULL_NAME, EncryptorDecryptor.encryptorMethod(user.getFullName().getBytes()));
        values.put(DataBaseHandler.PASS_WORD, EncryptorDecryptor.encryptorMethod(user.getPassword().getBytes()));
        return insertData(DataBaseHandler.USER_TABLE_NAME, values);
    }

    /**
     * Looks only at the first FieldsData row returned for the lead: a stored 1 gives true, while
     * any other value, no rows or an error give false.
     */
    public boolean isAutoGeneratedId(String leadId) {
        boolean isAutoGenerated = false;
        Cursor cursor = null;
        try {
            cursor = getDB().rawQuery(FETCH_LEAD_DETAILS_BY_LEAD_ID, new String[]{leadId});
            if (cursor.moveToFirst()) {
                isAutoGenerated = cursor.getInt(cursor.getColumnIndex(DataBaseHandler.IS_AUTO_GENERATED_LEAD)) == 1 ? true : false;
            }
        } catch (Exception e) {

        } finally {
            if (null != cursor)
                cursor.close();
        }
        return isAutoGenerated;
    }

    /**
     * Adds a new row with status 0 without removing earlier rows, so getGCMDeviceId reads
     * whichever row comes last. Stack frame 2 in the log call is the caller of this method.
     */
    public boolean storeGCMDeviceId(String regId) {
        try {
            ContentValues values = new ContentValues();
            values.put(DataBaseHandler.GCM_DEVICE_ID, regId);
            values.put(DataBaseHandler.GCM_DEVICE_REGISTRATION_STATUS, 0);
            getDB().insert(DataBaseHandler.GCM_DEVICE_REGISTRATION_TABLE_NAME, null, values);
            return true;
        } catch (Exception e) {
            E2EHelper.printErrorLog("Error while inserting GCM device id", Thread.currentThread().getStackTrace()[2]);
            return false;
        }

    }

    /**
     * Inserts one FieldsData row per field, each tagged with the leadId argument rather than the
     * field's own lead id. The returned status is that of the last insert only, and a null or
     * empty list yields false.
     */
    public boolean storeLeadDetails(List<Field> fieldsData, String leadId) {
        boolean status = false;
        try {
            if (null != fieldsData && fieldsData.size() >= 0)
                for (Field field : fieldsData) {
                    ContentValues values = new ContentValues();
                    values.put(DataBaseHandler.LEAD_ID, leadId);
                    values.put(DataBaseHandler.FIELD_NAME, field.getFieldName());
                    values.put(DataBaseHandler.FIELD_VALUE, field.getFieldValue());
                    values.put(DataBaseHandler.FIELD_GROUP_ID, field.getFieldGroupId());
                    values.put(DataBaseHandler.FIELD_HAS_COLLECTION_ID, field.getFieldHasCollectionId());
                    values.put(DataBaseHandler.IS_AUTO_GENERATED_LEAD, field.getIsAutoGeneratedId());
                    status = insertData(DataBaseHandler.FIELD_DATA_TABLE, values);
                }
        } catch (Exception e) {
            status = false;
        }
        return status;
    }

    /**
     * Stores only the first file of the document's list, as its absolute path and its name. A null
     * pojo gives false, and a null or empty file list throws inside the try and also gives false.
     */
    public boolean storeLeadDocuments(DocumentPojo documentPojo, String leadId) {
        boolean status = false;
        if (null != documentPojo) {
            try {
                ContentValues values = new ContentValues();
                values.put(DataBaseHandler.LEAD_ID, leadId);
                values.put(DataBaseHandler.PROFILE_IDENTIFICATION_TYPE_NAME, documentPojo.getProfileIdentificationTypeName());
                values.put(DataBaseHandler.PROFILE_IDENTIFICATION_TYPE_ID, documentPojo.getProfileIdentificationTypeId());
                List<File> files = documentPojo.getFile();
                values.put(DataBaseHandler.PATH, files.get(0).getAbsolutePath());
                values.put(DataBaseHandler.FILE_NAME, files.get(0).getName());
                status = insertData(DataBaseHandler.LEAD_DOCS, values);
            } catch (Exception e) {
                status = false;
            }
        }
        return status;
    }

    /**
     * Sets status 1 on every row holding this registration id. The count that update returns is
     * not checked, so true is also returned when no row matched.
     */
    public boolean updateGCMDeviceId(String regId) {
        try {
            ContentValues values = new ContentValues();
            values.put(DataBaseHandler.GCM_DEVICE_REGISTRATION_STATUS, 1);
            String updateQuery = DataBaseHandler.GCM_DEVICE_ID + " = ?";
            getDB().update(DataBaseHandler.GCM_DEVICE_REGISTRATION_TABLE_NAME, values, updateQuery, new String[]{String.valueOf(regId)});
            return true;
        } catch (Exception e) {
            E2EHelper.printErrorLog("Error while updating GCM device status", Thread.currentThread().getStackTrace()[2]);
            return false;
        }

    }
}
