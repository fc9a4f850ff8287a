/*
 * Stores, updates, reads and deletes a lead spread over five tables that share the key
 * leadDetailsId: staticFieldTable holds personal details, LeadData holds profile and item ids,
 * uploadField holds custom field answers, and UploadDocument with IdentificationDocType hold
 * document entries. storeLeadData inserts the details first and uses the returned row id as the
 * key for the LeadData row; callers pass that id to the other methods afterwards. Private fill
 * methods turn objects into ContentValues, and private get methods map the cursor's current row
 * back, parsing numeric columns from their stored strings. Each write method catches any
 * exception, logs it, and reports it as false or as the id value.
 */
package com.solvavel.e2e.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.IdentificationDocType;
import com.solvavel.e2e.pojo.LeadData;
import com.solvavel.e2e.pojo.LeadDetails;
import com.solvavel.e2e.pojo.UploadDocumentPojo;
import com.solvavel.e2e.pojo.UploadField;

import java.util.ArrayList;
import java.util.List;

import unnamed.UiHelper;

public class DBLeadDao extends BaseDAO {

    /**
     * Created by the first getInstance call and then kept in this static field for every later
     * caller.
     */
    public static DBLeadDao dbSaveDao = null;

    public DBLeadDao(Context context) {
        super(context);
    }

    /**
     * Returns the shared instance built with the first Context passed; Contexts given on later
     * calls are not used.
     */
    public static DBLeadDao getInstance(Context context) {
        if (dbSaveDao == null) {
            dbSaveDao = new DBLeadDao(context);
        }
        return dbSaveDao;
    }

    /**
     * Puts the ten personal fields but not leadDetailsId, so an insert leaves the key to the table
     * and an update never changes it.
     */
    private ContentValues fillFieldsForLeadDetails(ContentValues cv, LeadDetails leadDetails) {
        cv.put("firstName", leadDetails.getFirstName());
        cv.put("lastName", leadDetails.getLastName());
        cv.put("phoneNumber", leadDetails.getPhoneNumber());
        cv.put("emailId", leadDetails.getEmailId());
        cv.put("employement", leadDetails.getEmployement());
        cv.put("dob", leadDetails.getDob());
        cv.put("loanRequired", leadDetails.getLoanRequired());
        cv.put("monthlyIncome", leadDetails.getMonthlyIncome());
        cv.put("profileImagePath", leadDetails.getProfileImagePath());
        cv.put("budgetInstallment", leadDetails.getBudgetInstallment());
        return cv;
    }

    /**
     * Ids are stored as decimal strings, for example 12 becomes "12"; observation is copied as is,
     * and getUploadDetails does not read it back.
     */
    private ContentValues fillFieldsFromUploadField(ContentValues cv, UploadField uploadField) {


        cv.put("leadDetailsId", String.valueOf(uploadField.getLeadDetailsId()));
        cv.put("profileCustomFieldTypeId", String.valueOf(uploadField.getProfileCustomFiledTypeId()));
        cv.put("profileCustomFiledSelectedId", String.valueOf(uploadField.getProfileCustomFiledSelectedId()));
        cv.put("observation", uploadField.getObservation());
        return cv;
    }

    /**
     * Stores the three ids as strings, for example profileId 7 as "7", matching how getLeadData
     * later parses them back with Integer.valueOf.
     */
    private ContentValues fillFieldsFromLeadData(ContentValues cv, LeadData leadData) {

        cv.put("profileId", String.valueOf(leadData.getProfileId()));
        cv.put("leadDetailsId", String.valueOf(leadData.getLeadDetailsId()));
        cv.put("itemId", String.valueOf(leadData.getItemId()));

        return cv;
    }

    /**
     * Writes only the document's own columns; its identification entries go to
     * IdentificationDocType through fillFieldsFromIdentificationDoc in storeUploadDocs.
     */
    private ContentValues fillFieldsFromUploadDoc(ContentValues cv, UploadDocumentPojo uploadDoc) {

        cv.put("uploadDocId", String.valueOf(uploadDoc.getUploadDocId()));
        cv.put("leadDetailsId", String.valueOf(uploadDoc.getLeadDetailsId()));
        cv.put("identificationType", uploadDoc.getIdentificationType());

        return cv;
    }

    /**
     * Writes each entry's own leadDetailsId and uploadDocId, not values copied from a parent
     * document, so callers must set them for the entry to be found again.
     */
    private ContentValues fillFieldsFromIdentificationDoc(ContentValues cv, IdentificationDocType identType) {


        cv
                .put("identificationDocTypeId", String.valueOf(identType.getIdentificationDocTypeId()));
        cv.put("leadDetailsId", String.valueOf(identType.getLeadDetailsId()));
        cv.put("uploadDocId", String.valueOf(identType.getUploadDocId()));
        cv.put("identificationDoc", identType.getIdentificationDoc());
        cv.put("fileName", identType.getFileName());
        cv.put("filePath", identType.getFilePath());
        cv.put("size", String.valueOf(identType.getSize()));

        return cv;
    }

    /**
     * Reads the row the cursor currently points at; a null or non-numeric id string makes
     * Integer.valueOf throw NumberFormatException.
     */
    private LeadData getLeadData(Cursor cursor) {
        LeadData leadData = new LeadData();

        leadData.setLeadDetailsId(Integer.valueOf(cursor.getString(cursor
                .getColumnIndex("leadDetailsId"))));
        leadData.setProfileId(Integer.valueOf(cursor.getString(cursor.getColumnIndex("profileId"))));
        leadData.setItemId(Integer.valueOf(cursor.getString(cursor.getColumnIndex("itemId"))));

        return leadData;
    }

    /**
     * The key and ten text columns are read back; only leadDetailsId is parsed as a number, so
     * "42" becomes 42.
     */
    private LeadDetails getLeadDetails(Cursor cursor) {
        LeadDetails leadDetails = new LeadDetails();

        leadDetails.setLeadDetailsId(Integer.valueOf(cursor.getString(cursor
                .getColumnIndex("leadDetailsId"))));
        leadDetails.setFirstName(cursor.getString(cursor.getColumnIndex("firstName")));
        leadDetails.setLastName(cursor.getString(cursor.getColumnIndex("lastName")));
        leadDetails.setPhoneNumber(cursor.getString(cursor.getColumnIndex("phoneNumber")));
        leadDetails.setEmailId(cursor.getString(cursor.getColumnIndex("emailId")));
        leadDetails.setEmployement(cursor.getString(cursor.getColumnIndex("employement")));
        leadDetails.setDob(cursor.getString(cursor.getColumnIndex("dob")));
        leadDetails.setLoanRequired(cursor.getString(cursor.getColumnIndex("loanRequired")));
        leadDetails.setMonthlyIncome(cursor.getString(cursor.getColumnIndex("monthlyIncome")));
        leadDetails.setProfileImagePath(cursor.getString(cursor
                .getColumnIndex("profileImagePath")));
        leadDetails.setBudgetInstallment(cursor.getString(cursor
                .getColumnIndex("budgetInstallment")));
        return leadDetails;
    }

    /**
     * Reads the three ids but not observation, so a LeadData loaded by getAllLeadDataFields
     * carries fields without their observation text.
     */
    private UploadField getUploadDetails(Cursor cursor) {
        UploadField uploadField = new UploadField();

        uploadField.setLeadDetailsId(Integer.valueOf(cursor.getString(cursor
                .getColumnIndex("leadDetailsId"))));

        uploadField.setProfileCustomFiledTypeId(Integer.valueOf(cursor.getString(cursor.getColumnIndex("profileCustomFieldTypeId"))));
        uploadField.setProfileCustomFiledSelectedId(Integer.valueOf(cursor.getString(cursor.getColumnIndex("profileCustomFiledSelectedId"))));

        return uploadField;
    }

    /**
     * The identification entries are not read here; getAllUploadDocuments fills them with a second
     * query per document.
     */
    private UploadDocumentPojo getUploadDocuments(Cursor cursor) {
        UploadDocumentPojo uploadDoc = new UploadDocumentPojo();

        uploadDoc.setLeadDetailsId(Integer.valueOf(cursor.getString(cursor
                .getColumnIndex("leadDetailsId"))));
        uploadDoc.setUploadDocId(Integer.valueOf(cursor.getString(cursor
                .getColumnIndex("uploadDocId"))));
        uploadDoc.setIdentificationType(cursor.getString(cursor
                .getColumnIndex("identificationType")));

        return uploadDoc;
    }

    /**
     * size is parsed from its stored string like the ids, so a stored "2048" becomes 2048.
     */
    private IdentificationDocType getIdentificationDoc(Cursor cursor) {
        IdentificationDocType identificationDocType = new IdentificationDocType();

        identificationDocType
                .setLeadDetailsId(Integer.valueOf(cursor.getString(cursor
                        .getColumnIndex("leadDetailsId"))));
        identificationDocType.setIdentificationDocTypeId(Integer.valueOf(cursor
                .getString(cursor.getColumnIndex("identificationDocTypeId"))));
        identificationDocType.setUploadDocId(Integer.valueOf(cursor.getString(cursor
                .getColumnIndex("uploadDocId"))));
        identificationDocType
                .setIdentificationDoc(cursor.getString(cursor
                        .getColumnIndex("identificationDoc")));
        identificationDocType.setFileName(cursor.getString(cursor
                .getColumnIndex("fileName")));
        identificationDocType.setFilePath(cursor.getString(cursor
                .getColumnIndex("filePath")));
        identificationDocType.setSize(Integer
                .valueOf(cursor.getString(cursor.getColumnIndex("size"))));

        return identificationDocType;
    }

    /**
     * Replaces the lead's custom field rows: every row with this key is deleted, then one row is
     * inserted per list item, so leadDetalsId 5 with three fields leaves exactly three rows keyed
     * "5". Returns false only when an exception is thrown, such as for a null list.
     */
    public boolean saveUploadFields(List<UploadField> uploadFieldList, int leadDetalsId) {
        try {

            ContentValues cv = new ContentValues();

            String[] where = new String[]{
                    String.valueOf(leadDetalsId)};
            // The delete runs before the inserts so re-saving the same fields does not leave
            // duplicate rows.
            getDB().delete("uploadField", "leadDetailsId=? ;", where);

            for (UploadField uploadField : uploadFieldList) {
                cv = new ContentValues();
                // With -1 each field keeps the leadDetailsId it already holds instead of being
                // given the method argument.
                if (leadDetalsId != -1) {

                    uploadField.setLeadDetailsId(leadDetalsId);
                }
                cv = fillFieldsFromUploadField(cv, uploadField);
                getDB().insert("uploadField", null, cv);
            }
            return true;
        } catch (Exception e) {
            E2EHelper.printErrorLog(" error while Storing dynamic fields", Thread
                    .currentThread().getStackTrace()[2]);
        }
        return false;
    }

    /**
     * Returns the new staticFieldTable row id cast to int, -1 when SQLiteDatabase.insert reports a
     * failure, or 0 when an exception is thrown before the id is assigned. For id 42, leadDetails
     * and leadData both get 42 and the LeadData row is stored with leadDetailsId "42".
     */
    public int storeLeadData(LeadDetails leadDetails, LeadData leadData) {

        int leadDetailsId = 0;
        try {

            ContentValues cv = new ContentValues();
            cv = fillFieldsForLeadDetails(cv, leadDetails);

            leadDetailsId = (int) getDB().insert("staticFieldTable", null, cv);
            // On -1 the objects keep their previous ids, and the LeadData row is still inserted
            // with leadData's current id.
            if (leadDetailsId != -1) {

                leadDetails.setLeadDetailsId(leadDetailsId);
                leadData.setLeadDetailsId(leadDetailsId);
            }
            cv = new ContentValues();
            cv = fillFieldsFromLeadData(cv, leadData);

            getDB().insert("LeadData", null, cv);

        } catch (Exception e) {
            E2EHelper.printErrorLog(" error while Storing ", Thread
                    .currentThread().getStackTrace()[2]);
        }
        E2EHelper.printDebugLog(UiHelper.messageBuilder(
                "Successfully stored LeadDetails ").append(leadData.toString()).toString(),
                Thread.currentThread().getStackTrace()[2]);
        return leadDetailsId;
    }

    /**
     * Inserts one UploadDocument row and then one IdentificationDocType row per entry, each
     * carrying its own keys. Returns false only when an exception is thrown; rows inserted before
     * that stay in place.
     */
    public boolean storeUploadDocs(UploadDocumentPojo uploadDoc) {

        try {

            ContentValues cv = null;

            cv = new ContentValues();

            cv = fillFieldsFromUploadDoc(cv, uploadDoc);
            getDB().insert("UploadDocument", null, cv);

            // A null entry list throws here, after the document row was inserted, and the catch
            // turns it into false.
            for (IdentificationDocType identificationDocTypes : uploadDoc.getIdentificationDocTypes()) {

                cv = new ContentValues();

                cv = fillFieldsFromIdentificationDoc(cv, identificationDocTypes);
                getDB().insert("IdentificationDocType", null, cv);

            }
        } catch (Exception e) {
            E2EHelper.printDebugLog(UiHelper.messageBuilder(
                    "Successfully stored Upload Documents ").append(uploadDoc.toString()).toString(),
                    Thread.currentThread().getStackTrace()[2]);
            return false;
        }
        return true;
    }

    /**
     * Updates staticFieldTable and LeadData matched on the key held by leadDetails, and each
     * uploadField row matched on that field's own leadDetailsId and profileCustomFieldTypeId. An
     * update changes only rows that exist, so a field with no stored row is not added. Returns
     * false only when an exception is thrown.
     */
    public boolean updateLeadData(LeadDetails leadDetails, LeadData leadData) {

        boolean isUpdated = true;
        try {
            ContentValues cv = new ContentValues();
            cv = fillFieldsForLeadDetails(cv, leadDetails);

            // Built once from leadDetails and reused for LeadData, so leadData's own leadDetailsId
            // is written into the row but not used to find it.
            String[] where = new String[]{
                    String.valueOf(leadDetails.getLeadDetailsId())};

            getDB().update("staticFieldTable", cv, "leadDetailsId=? ;", where);

            cv = new ContentValues();
            cv = fillFieldsFromLeadData(cv, leadData);

            getDB().update("LeadData", cv, "leadDetailsId=? ;", where);

            for (UploadField uploadField : leadData.getFields()) {

                // The two values bind to the two placeholders in order: key first, then field type
                // id.
                String[] uploadfieldwhere = new String[]{
                        String.valueOf(uploadField.getLeadDetailsId()),
                        String.valueOf(uploadField.getProfileCustomFiledTypeId())};

                ContentValues fieldCv = fillFieldsFromUploadField(new ContentValues(), uploadField);
                getDB().update("uploadField", fieldCv, "leadDetailsId=? AND profileCustomFieldTypeId=? ;", uploadfieldwhere);

            }

        } catch (Exception e) {
            E2EHelper.printErrorLog(" error while updating ", Thread
                    .currentThread().getStackTrace()[2]);
            isUpdated = false;
        }

        E2EHelper.printDebugLog(UiHelper.messageBuilder(
                "update successfull ").append(leadDetails.toString()).toString(),
                Thread.currentThread().getStackTrace()[2]);

        return isUpdated;
    }

    /**
     * Replaces a lead's documents by deleting both document tables' rows for uploadDoc's key and
     * then inserting anew through storeUploadDocs, whose result is returned.
     */
    public boolean updateUploadDocuments(UploadDocumentPojo uploadDoc) {

        boolean returnVal = false;
        try {

            String[] where = new String[]{
                    String.valueOf(uploadDoc.getLeadDetailsId())};

            getDB().delete("UploadDocument", "leadDetailsId=? ;", where);
            getDB().delete("IdentificationDocType", "leadDetailsId=? ;", where);
            returnVal = storeUploadDocs(uploadDoc);
            return returnVal;
        } catch (Exception e) {
            E2EHelper.printDebugLog("Error while udating upload documents", Thread
                    .currentThread().getStackTrace()[2]);
        }
        return false;
    }

    /**
     * Runs five separate deletes, one per table that holds this key. An exception partway leaves
     * the earlier tables already cleared and returns false; a key with no rows still returns true.
     */
    public boolean deleteFields(long leadDetailsId) {
        boolean isDeleted = false;
        try {
            String[] where = new String[]{
                    String.valueOf(leadDetailsId)};

            getDB().delete("staticFieldTable", "leadDetailsId=? ;", where);
            getDB().delete("LeadData", "leadDetailsId=? ;", where);
            getDB().delete("uploadField", "leadDetailsId=? ;", where);
            getDB().delete("UploadDocument", "leadDetailsId=? ;", where);
            getDB().delete("IdentificationDocType", "leadDetailsId=? ;", where);
            isDeleted = true;
        } catch (Exception e) {
            E2EHelper.printDebugLog("Error while Delete", Thread
                    .currentThread().getStackTrace()[2]);
        }
        E2EHelper.printDebugLog("Deleted records successfully", Thread
                .currentThread().getStackTrace()[2]);
        return isDeleted;
    }

    /**
     * Loads the first matching LeadData row, then attaches every uploadField row with the same key
     * as its fields. When no LeadData row matches, the method returns null.
     */
    public LeadData getAllLeadDataFields(long leadDetailsId) {
        Cursor cursor = null;
        LeadData leadData = null;
        List<UploadField> uploadField = new ArrayList<>();
        try {
            // The long key is concatenated into the SQL text, so 42 gives "... leadDetailsId = 42
            // ;".
            cursor = getDB().rawQuery(" SELECT * FROM LeadData  WHERE " +
                    "leadDetailsId = "
                    + leadDetailsId + " ;", null);
            if (cursor.moveToFirst()) {
                leadData = getLeadData(cursor);
            }
            // Closes the first cursor before the variable is reused, because the finally block can
            // only close the second.
            cursor.close();
            cursor = getDB().rawQuery(" SELECT * FROM uploadField  WHERE " +
                    "leadDetailsId = " + leadDetailsId + " ;", null);

            // Every matching uploadField row is read.
            if (cursor.moveToFirst()) {
                do {
                    uploadField.add(getUploadDetails(cursor));
                } while (cursor.moveToNext());
            }
            leadData.setFields(uploadField);
            return leadData;
        } catch (Exception e) {
            E2EHelper.printDebugLog("Error while fetching leadData", Thread
                    .currentThread().getStackTrace()[2]);
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }
        return leadData;
    }

    /**
     * Returns the first matching staticFieldTable row, or null when none matches. No catch is
     * present, so query or parse errors reach the caller, while the finally still closes the
     * cursor.
     */
    public LeadDetails getAllLeadDetailsFields(long leadDetailsId) {
        Cursor cursor = null;

        try {

            cursor = getDB().rawQuery(" SELECT * FROM staticFieldTable  WHERE " +
                    "leadDetailsId = " + leadDetailsId + " ;", null);

            if (cursor.moveToFirst()) {

                return getLeadDetails(cursor);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        }

        return null;
    }

    /**
     * Returns every UploadDocument row for the key, each with the IdentificationDocType entries
     * matching both the key and its uploadDocId. Two documents with ids 3 and 4 cause two extra
     * queries. On an exception the documents collected so far are returned; no match gives an
     * empty list.
     */
    public List<UploadDocumentPojo> getAllUploadDocuments(long leadDetailsId) {
        Cursor cursor1 = null;
        Cursor cursor2 = null;
        UploadDocumentPojo uploadDoc = null;
        List<UploadDocumentPojo> uploadList = new ArrayList<>();
        List<IdentificationDocType> identiList = new ArrayList<>();
        try {
            cursor1 = getDB().rawQuery(" SELECT * FROM UploadDocument  WHERE " +
                    "leadDetailsId = " + leadDetailsId + " ;", null);

            if (cursor1 != null && cursor1.moveToFirst()) {
                do {
                    // A new list per document keeps one document's entries out of the next one's.
                    identiList = new ArrayList<>();
                    uploadDoc = getUploadDocuments(cursor1);

                    // Closes the previous document's entry cursor before the next query; the
                    // finally closes the last one.
                    if (cursor2 != null) {
                        cursor2.close();
                    }
                    cursor2 = getDB().rawQuery(" SELECT * FROM IdentificationDocType  WHERE " +
                            "leadDetailsId = " + leadDetailsId + " AND uploadDocId = " +
                            uploadDoc.getUploadDocId() + " ;", null);
                    if (cursor2 != null && cursor2.moveToFirst()) {
                        do {
                            identiList.add(getIdentificationDoc(cursor2));
                        } while (cursor2.moveToNext());
                    }
                    uploadDoc.setIdentificationDocTypes(identiList);
                    uploadList.add(uploadDoc);
                } while (cursor1.moveToNext());
            }
        } catch (Exception e) {
            E2EHelper.printDebugLog("Error while fetching Upload Document",
                    Thread.currentThread().getStackTrace()[2]);
        } finally {
            if (cursor1 != null) {
                cursor1.close();
            }
            if (cursor2 != null) {
                cursor2.close();
            }
        }
        return uploadList;
    }

}
