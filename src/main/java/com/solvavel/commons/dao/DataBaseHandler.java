/*
 * Defines the app's SQLite schema as table and column name constants plus CREATE TABLE statements,
 * and creates those tables through SQLiteOpenHelper. CommonDAO builds its queries and
 * ContentValues from the same constants, so renaming one changes both the schema and the queries.
 * onCreate runs when the database file is first created. SQLiteOpenHelper calls onUpgrade when
 * DATABASE_VERSION exceeds the stored version, and onUpgrade simply reruns the same statements.
 */
package com.solvavel.commons.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBaseHandler extends SQLiteOpenHelper {

    //Logger
    public final String TAG = "DatabaseHandler";
    // All Static variables
    public static final int DATABASE_VERSION = 1; // Database Version
    /**
     * File name that SQLiteOpenHelper opens in the app's database directory; changing it makes the
     * app start on a new, empty database instead of the existing one.
     */
    public static final String DATABASE_NAME = "ensource_fe.2"; 	// Database Name
    public static final String USER_TABLE_NAME = "UserInfo";
    public static final String RECEIPTS_TABLE_NAME = "ReceiptsAllocated";
    public static final String ACCOUNTS_TABLE_NAME = "AccountsAllocated";
    public static final String ACCOUNTDETAILS_TABLE_NAME = "AccountDetails";
    public static final String RECEIPT_DETAILS = "ReceiptDetails";
    public static final String PAYMENT_DENOMINATIONS = "PaymentDenominations";

    /**
     * Holds registration ids with a 0 or 1 status; CommonDAO appends rows here and reads the last
     * one.
     */
    public static final String GCM_DEVICE_REGISTRATION_TABLE_NAME = "GcmDeviceRegistation";

    public static final String PAYMENT_DOCS = "PaymentDocs";
    public static final String OTHER_CHARGES = "OtherCharges";

    // Table Columns names
    //User Table
    public static final String USER_NAME = "AgentUserName";
    /**
     * CommonDAO writes these UserInfo columns encrypted and reads them back with getBlob; under
     * SQLite's TEXT affinity, blob values are kept as blobs.
     */
    public static final String TOKEN = "Token";
    public static final String TOKEN_EXPIRY = "Token_Expiry";
    public static final String ROLE = "role";
    public static final String FULL_NAME = "fullName";
    public static final String PASS_WORD = "password";

    //AccountsAllocated and ReceiptsAllocated Table
    public static final String ACCOUNT_NUMBER = "AccountNumber";
    public static final String ACCOUNT_ID = "AccountID";
    public static final String RECEIPT_ID = "ReceiptID";
    public static final String RECEIPT_NUMBER = "ReceiptNumber";
    public static final String RECEIPT_STATUS = "status";

    public static final String BOUNCE_CHARGES  = "BounceCharges";

    //ReceiptDetails
    public static final String RECEIPT_AMOUNT = "AmountPaid";
    public static final String RECEIPT_RELATIONWITHCUSTOMER = "RelationWithCustomer";
    public static final String RECEIPT_PAN = "PanCardNumber";
    /**
     * Same column name as ACCOUNTDETAILS_CUSTOMERNAME; both resolve to CustomerName in their own
     * tables.
     */
    public static final String ACCOUNT_CUSTOMERNAME = "CustomerName";
    public static final String RECEIPT_MOBILE_NO = "MobileNo";
    public static final String RECEIPT_EMAILID = "EmailID";
    public static final String RECEIPT_PAYOR_IMAGE_NAME ="PayorImageName";

    //PaymentDenominations
    public static final String PAYMENT_DENOMINATION_ID = "ID";
    public static final String PAYMENT_MODE = "PaymentMode";
    public static final String BANK_NAME = "BankName";
    public static final String BRANCH_NAME = "BranchName";
    public static final String INSTRUMENT_NUMBER = "InstrumentNumber";
    public static final String DENOMINATION_1000 = "Thousands";
    public static final String DENOMINATION_500 = "Fivehundreds";
    public static final String DENOMINATION_100 = "Hundreds";
    public static final String DENOMINATION_50 = "Fifties";
    public static final String DENOMINATION_20 = "Twenties";
    public static final String DENOMINATION_OTHER = "Others";

    //PaymentDocs
    public static final String PAYMENT_DOCS_ID = "PaymentDocsID";
    public static final String PAYMENT_DOCS_PATH = "Path";
    public static final String PAYMENT_DOCS_FILENAME = "FileName";
    public static final String PAYMENT_DOCS_FILESIZE = "FileSize";
    public static final String PAYMENT_DOCS_CUSTOMETYPE = "CustomType";

    //Account Details
    public static final String ACCOUNTDETAILS_CUSTOMERNAME = "CustomerName";
    public static final String ACCOUNTDETAILS_CONTRACTID = "ContractID";
    public static final String ACCOUNTDETAILS_EMIAMOUNT = "EMIAmount";
    public static final String ACCOUNTDETAILS_PTPAMOUNT = "PTPAmount";
    public static final String ACCOUNTDETAILS_EMAIL = "Email";
    public static final String ACCOUNTDETAILS_MOBILENO = "MobileNumber";

    //OtherCharges
    public static final String OVERDUE_AMOUNT = "OverDueAmount";
    public static final String PENAL_CHARGES = "PenalCharges";
    public static final String OTHER_CHARGES_ID = "OtherChargesID";

    /**
     * Column names of the GcmDeviceRegistation table.
     */
    public static final String GCM_DEVICE_ID = "RegistationId";
    public static final String GCM_DEVICE_REGISTRATION_STATUS = "RegistationStatus";

    /**
     * Per-lead field values, one row per field. The table has no key, so storing the same lead
     * twice adds duplicate rows until deleteLeadDetails removes them all.
     */
    public static final String FIELD_DATA_TABLE = "FieldsData";
    /**
     * Column shared by FieldsData and LeadDocuments; CommonDAO selects and deletes in both tables
     * by it.
     */
    public static final String LEAD_ID = "leadId";
    public static final String FIELD_NAME = "fieldName";
    public static final String FIELD_VALUE = "fieldValue";
    public static final String FIELD_GROUP_ID = "fieldGroupId";
    public static final String FIELD_HAS_COLLECTION_ID = "fieldHasCollectionId";
    public static final String IS_AUTO_GENERATED_LEAD = "isAutoGenerated";

    /**
     * Document metadata per lead: path holds an absolute file path and fileName its last segment,
     * both taken from the first file of a DocumentPojo.
     */
    public static final String LEAD_DOCS = "LeadDocuments";
    public static final String PROFILE_IDENTIFICATION_TYPE_NAME = "profileIdentificationTypeName";
    public static final String PROFILE_IDENTIFICATION_TYPE_ID = "profileIdentificationTypeId";
    public static final String PATH = "path";
    public static final String FILE_NAME = "fileName";

    /**
     * Declares no primary key and no NOT NULL constraint, so any values, including nulls, are
     * accepted.
     */
    public static final String CREATE_TABLE_FIELD_DATA = "CREATE TABLE IF NOT EXISTS "
            + FIELD_DATA_TABLE + "("
            + LEAD_ID + " TEXT, "
            + FIELD_NAME + " TEXT, "
            + FIELD_VALUE + " TEXT, "
            + FIELD_GROUP_ID + " TEXT, "
            + FIELD_HAS_COLLECTION_ID + " INTEGER, "
            + IS_AUTO_GENERATED_LEAD + " INTEGER"
            + ");";

    public static final String CREATE_TABLE_LEAD_DOCUMENTS = "CREATE TABLE IF NOT EXISTS "
            + LEAD_DOCS + "("
            + LEAD_ID + " TEXT, "
            + PROFILE_IDENTIFICATION_TYPE_NAME + " TEXT, "
            + PROFILE_IDENTIFICATION_TYPE_ID + " TEXT, "
            + PATH + " TEXT, "
            + FILE_NAME + " TEXT"
            + ");";

    /**
     * The registration id is not a key, so each insert adds another row.
     */
    public static final String GCM_DEVICE_REGISTRATION_TABLE = "CREATE TABLE IF NOT EXISTS "
            + GCM_DEVICE_REGISTRATION_TABLE_NAME + "("
            + GCM_DEVICE_ID + " TEXT, "
            + GCM_DEVICE_REGISTRATION_STATUS + " INTEGER"+ ");";

    /**
     * Column order matters: CommonDAO.getAgentDetails reads these columns by position 0 to 5, so
     * reordering them or inserting a column here would change what it decodes. AgentUserName is
     * not declared unique, so several rows can exist.
     */
    public static final String CREATE_TABLE_AGENT = "CREATE TABLE IF NOT EXISTS "
            + USER_TABLE_NAME + "("
            + USER_NAME + " TEXT, "
            + TOKEN + " TEXT, "
            + TOKEN_EXPIRY + " TEXT, "
            + ROLE + " TEXT, "
            + FULL_NAME + " TEXT, "
            + PASS_WORD + " TEXT "
            + ");";

    /**
     * ReceiptID is INTEGER PRIMARY KEY, which SQLite makes an alias of the rowid, so an insert
     * without it gets the next id. The foreign key refers to AgentUserName in UserInfo.
     */
    public static final String CREATE_TABLE_RECEIPTS_ALLOCATED = "CREATE TABLE IF NOT EXISTS "
            + RECEIPTS_TABLE_NAME + "("
            + RECEIPT_ID + " INTEGER PRIMARY KEY, "
            + RECEIPT_STATUS + " TEXT,"
            + RECEIPT_NUMBER + " TEXT, " +
            USER_NAME + " TEXT, "
            + "FOREIGN KEY(" + USER_NAME + ") REFERENCES " + USER_TABLE_NAME + "(" + USER_NAME + ")"
            + ");";

    public static final String CREATE_TABLE_ACCOUNTS_ALLOCATED = "CREATE TABLE IF NOT EXISTS "
            + ACCOUNTS_TABLE_NAME + "("
            + ACCOUNT_ID + " INTEGER PRIMARY KEY, "
            + ACCOUNT_NUMBER + " TEXT,"
            + ACCOUNTDETAILS_CUSTOMERNAME + " TEXT, "
            + USER_NAME + " TEXT, "
            + "FOREIGN KEY(" + USER_NAME + ") REFERENCES " + USER_TABLE_NAME + "(" + USER_NAME + ")"
            + ");";

    /**
     * AccountNumber is the text primary key, so there is at most one AccountDetails row per
     * account number, and a second insert with the same number fails.
     */
    public static final String CREATE_TABLE_ACCOUNTDETAILS = "CREATE TABLE IF NOT EXISTS "
            + ACCOUNTDETAILS_TABLE_NAME + "("
            + ACCOUNT_NUMBER + " TEXT PRIMARY KEY, "
            + ACCOUNTDETAILS_CONTRACTID + " INTEGER, "
            + ACCOUNTDETAILS_EMAIL + " TEXT, "
            + ACCOUNTDETAILS_MOBILENO + " TEXT, "
            + ACCOUNTDETAILS_CUSTOMERNAME + " TEXT, "
            + ACCOUNTDETAILS_PTPAMOUNT + " REAL, "
            + ACCOUNTDETAILS_EMIAMOUNT + " REAL"
            + ");";

    /**
     * One ReceiptDetails row per receipt number, keyed by that text.
     */
    public static final String CREATE_TABLE_RECEIPT_DETAILS = "CREATE TABLE IF NOT EXISTS "
            + RECEIPT_DETAILS + "("
            + RECEIPT_NUMBER + " TEXT PRIMARY KEY, "
            + RECEIPT_AMOUNT + " REAL, "
            + RECEIPT_RELATIONWITHCUSTOMER + " TEXT, "
            + ACCOUNT_NUMBER + " TEXT, "
            + RECEIPT_PAN + " TEXT, "
            + RECEIPT_MOBILE_NO + " TEXT, "
            + RECEIPT_EMAILID + " TEXT, "
            + RECEIPT_PAYOR_IMAGE_NAME +" TEXT"
            + ");";

    /**
     * AUTOINCREMENT keeps the ID values increasing and never reuses the ID of a deleted row. The
     * Others column is REAL, while the other denomination columns are INTEGER.
     */
    public static final String CREATE_TABLE_PAYMENT_DENOMINATIONS = "CREATE TABLE IF NOT EXISTS "
            + PAYMENT_DENOMINATIONS + "("
            + PAYMENT_DENOMINATION_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + PAYMENT_MODE + " TEXT, "
            + BANK_NAME + " TEXT, "
            + BRANCH_NAME + " TEXT, "
            + INSTRUMENT_NUMBER + " TEXT, "
            + DENOMINATION_1000 + " INTEGER, "
            + DENOMINATION_500 + " INTEGER, "
            + DENOMINATION_100 + " INTEGER, "
            + DENOMINATION_50 + " INTEGER, "
            + DENOMINATION_20 + " INTEGER, "
            + DENOMINATION_OTHER + " REAL, "
            + RECEIPT_NUMBER + " TEXT, "
            + "FOREIGN KEY(" + RECEIPT_NUMBER + ") REFERENCES " + RECEIPTS_TABLE_NAME + "(" + RECEIPT_NUMBER + "))"
            + ";";

    /**
     * Document rows tied to receipts by ReceiptNumber; the lead-document methods of CommonDAO use
     * LeadDocuments, not this table.
     */
    public static final String CREATE_TABLE_PAYMENT_DOCS = "CREATE TABLE IF NOT EXISTS "
            + PAYMENT_DOCS + "("
            + PAYMENT_DOCS_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + PAYMENT_DOCS_PATH + " TEXT, "
            + PAYMENT_DOCS_FILENAME + " TEXT, "
            + PAYMENT_DOCS_FILESIZE + " INTEGER, "
            + RECEIPT_NUMBER + " TEXT,"
            + PAYMENT_DOCS_CUSTOMETYPE + " TEXT,"
            + "FOREIGN KEY(" + RECEIPT_NUMBER + ") REFERENCES " + RECEIPTS_TABLE_NAME + "(" + RECEIPT_NUMBER + ")"
            + ");";

    /**
     * Charge amounts stored as REAL columns per receipt number, each row with its own
     * autoincrementing id.
     */
    public static final String CREATE_TABLE_OTHERCHARGES = "CREATE TABLE IF NOT EXISTS "
            + OTHER_CHARGES + "("
            + OTHER_CHARGES_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + OVERDUE_AMOUNT + " REAL, "
            + BOUNCE_CHARGES + " REAL, "
            + PENAL_CHARGES + " REAL,"
            + RECEIPT_NUMBER + " TEXT,"
            + "FOREIGN KEY(" + RECEIPT_NUMBER + ") REFERENCES " + RECEIPTS_TABLE_NAME + "(" + RECEIPT_NUMBER + ")"
            + ");";



    /**
     * Passes a null CursorFactory, so the default cursors are used. The database file is not
     * opened until getWritableDatabase or getReadableDatabase is first called, which DBHolder does
     * in its constructor.
     */
    public DataBaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs once when the database file does not yet exist, inside SQLiteOpenHelper's transaction.
     * The tables are created in this order so that each parent exists before the tables whose
     * foreign keys name it, and a new table needs its statement added here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_AGENT);
        db.execSQL(CREATE_TABLE_RECEIPTS_ALLOCATED);
        db.execSQL(CREATE_TABLE_ACCOUNTS_ALLOCATED);
        db.execSQL(CREATE_TABLE_ACCOUNTDETAILS);
        db.execSQL(CREATE_TABLE_RECEIPT_DETAILS);
        db.execSQL(CREATE_TABLE_PAYMENT_DENOMINATIONS);
        db.execSQL(CREATE_TABLE_PAYMENT_DOCS);
        db.execSQL(CREATE_TABLE_OTHERCHARGES);
        db.execSQL(GCM_DEVICE_REGISTRATION_TABLE);
        db.execSQL(CREATE_TABLE_FIELD_DATA);
        db.execSQL(CREATE_TABLE_LEAD_DOCUMENTS);
    }

    /**
     * Reruns onCreate, so a version bump only adds missing tables. Because every statement uses IF
     * NOT EXISTS, existing tables and their rows are kept as they are, including their old
     * columns. Raising DATABASE_VERSION is what triggers this method.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

}
