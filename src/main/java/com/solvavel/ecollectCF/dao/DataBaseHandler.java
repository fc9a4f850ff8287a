/*
 * Defines the app's SQLite schema as string constants and hands it to Android's SQLiteOpenHelper.
 * Column-name constants are joined with type fragments into CREATE TABLE statements. onCreate runs
 * all thirteen of them on a fresh database, and onUpgrade simply reruns onCreate. Every statement
 * uses IF NOT EXISTS, so rerunning them only adds tables that are absent. DBHolder constructs this
 * helper and calls getWritableDatabase, which triggers onCreate or onUpgrade as needed.
 */
package com.solvavel.ecollectCF.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBaseHandler extends SQLiteOpenHelper {
    /**
     * SQLiteOpenHelper compares this with the version stored in the file. A higher value runs
     * onUpgrade, which here only reruns the CREATE TABLE IF NOT EXISTS statements. A lower value
     * makes the helper's default onDowngrade throw.
     */
    public static final int DATABASE_VERSION = 1;
    /**
     * File name of the database; changing it makes the helper open or create a separate file,
     * leaving rows in the old one unread.
     */
    public static final String DATABASE_NAME = "encollect_fe_v.04";

    //Tables
    public static final String USER_TABLE_NAME = "UserInfo";
    /**
     * SQLite applies the FOREIGN KEY clauses that reference these tables only when foreign key
     * support is switched on for the connection, and nothing in this class switches it on.
     */
    public static final String RECEIPTS_TABLE_NAME = "ReceiptsAllocated";
    public static final String ACCOUNTS_TABLE_NAME = "AccountsAllocated";
    public static final String RECEIPT_DETAILS = "ReceiptDetails";
    public static final String PAYMENT_DOCS = "PaymentDocs";
    /**
     * Doubles as a REAL column name inside ReceiptDetails; OTHER_CHARGES carries the same text and
     * is what names the table in CREATE_TABLE_OTHERCHARGES.
     */
    public static final String OTHERCHARGES = "OtherCharges";
    public static final String PAYMENT_DENOMINATIONS = "PaymentDenominations";
    public static final String MAX_LIMITS_TABLE_NAME = "MaxLimits";
    public static final String ACCOUNTDETAILS_TABLE_NAME = "AccountDetails";
    /**
     * Backs CREATE_TABLE_LOGIN_DATE, which keeps one login date per AgentUserName.
     */
    public static final String LOGIN_TABLE = "DateTable";
    public static final String PTP_TABLE = "TodaysPTP";
    // Column types
    public static final String TEXT_TYPE = " TEXT";
    /**
     * Type fragments start with a space because they are appended straight after a column name,
     * e.g. USER_NAME + TEXT_TYPE yields "AgentUserName TEXT".
     */
    public static final String INTEGER_TYPE = " INTEGER";
    /**
     * SQLite maps DECIMAL to NUMERIC affinity and ignores the precision and scale written after
     * it, so DECIMAL(7,3) neither rounds to three places nor rejects larger values.
     */
    public static final String DECIMAL_TYPE = " DECIMAL";
    // Column names
    //Common
    public static final String USER_NAME = "AgentUserName";

    /**
     * Shared column name for receipt numbers in ReceiptsAllocated, ReceiptDetails,
     * PaymentDenominations, PaymentDocs and OtherCharges; only in ReceiptDetails is it the primary
     * key, elsewhere it is a plain TEXT column that can repeat.
     */
    public static final String RECEIPT_NUMBER = "ReceiptNumber";
    public static final String RECEIPT_ID = "ReceiptID";
    /**
     * ReceiptsAllocated is keyed on ReceiptID, not on ReceiptNumber, so the same receipt number
     * may appear in more than one of its rows.
     */
    public static final String RECEIPT_STATUS = "status";

    //Receipt Allocated
    public static final String CREATE_TABLE_RECEIPTS_ALLOCATED = "CREATE TABLE IF NOT EXISTS "
            + RECEIPTS_TABLE_NAME + "(" + RECEIPT_ID + TEXT_TYPE
            + " PRIMARY KEY, " + RECEIPT_STATUS + TEXT_TYPE + "," + RECEIPT_NUMBER + TEXT_TYPE
            + ", " + USER_NAME + TEXT_TYPE + ", FOREIGN KEY(" + USER_NAME + ") REFERENCES "
            + USER_TABLE_NAME + "(" + USER_NAME + ")" + ");";
    /**
     * These columns, together with CUSTOMER_MET, FEED_BACK_ID and ACCOUNT_NUMBER, make up
     * CREATE_TABLE_FEEDBACK.
     */
    public static final String DISPOSITION_CODE = "dispositionCode";
    public static final String ESCALATE_TO = "escalateTo";
    public static final String REMARKS = "remarks";
    public static final String REALLOC_REQ_REASON = "reallocationRequestReason";
    /**
     * SQLite compares identifiers case-insensitively, so "ptpDate" here and "ptpdate" in
     * LOAD_PTP_DATE would clash if both were put in one table; they currently sit in Feedbacks and
     * TodaysPTP.
     */
    public static final String PTP_DATE = "ptpDate";
    public static final String PTP_AMOUNT = "ptpAmount";
    public static final String IS_REALLOC_REQUEST = "isReallocationRequest";
    public static final String NEW_AREA = "newArea";
    public static final String NEW_ADDRESS = "newAddress";
    public static final String NEW_CITY = "city";
    public static final String NEW_CONTACT_NO = "newContactNo";
    // Daily Limits
    public static final String DAILY_ISSUE_RECEIPTS = "IssuedReceiptsPerDay";
    /**
     * Columns of IssuedReceiptsPerDay along with USER_ID; the table has no primary key or unique
     * constraint, so nothing in the schema stops two rows for the same user and date.
     */
    public static final String DATE = "date";
    public static final String TOTAL_RECEIPTS = "totalReceipts";


    //Accounts Allocated
    public static final String ACCOUNT_ID = "AccountID";
    /**
     * Plain TEXT in AccountsAllocated, AccountDetails, ReceiptDetails and Feedbacks; none of these
     * tables makes it unique.
     */
    public static final String ACCOUNT_NUMBER = "AccountNumber";
    public static final String ACCOUNT_CUSTOMERNAME = "CustomerName";
    /**
     * AccountID INTEGER PRIMARY KEY is an alias for SQLite's rowid, so an insert that omits it
     * gets the next id automatically, e.g. 8 when the largest existing id is 7.
     */
    public static final String CREATE_TABLE_ACCOUNTS_ALLOCATED = "CREATE TABLE IF NOT EXISTS "
            + ACCOUNTS_TABLE_NAME + "(" + ACCOUNT_ID + " INTEGER PRIMARY KEY, " + ACCOUNT_NUMBER + TEXT_TYPE + ","
            + ACCOUNT_CUSTOMERNAME + TEXT_TYPE + ", " + USER_NAME + TEXT_TYPE + ", FOREIGN KEY(" + USER_NAME + ") REFERENCES "
            + USER_TABLE_NAME + "(" + USER_NAME + ")" + ");";

    //User Details
    public static final String TOKEN = "Token";
    /**
     * Token and its expiry are both stored as TEXT in UserInfo, so any comparison on Token_Expiry
     * inside SQL is a string comparison.
     */
    public static final String TOKEN_EXPIRY = "Token_Expiry";
    public static final String ROLE = "role";
    /**
     * UserInfo has no primary key or unique constraint, so inserting the same AgentUserName twice
     * leaves two rows.
     */
    public static final String CREATE_TABLE_AGENT = "CREATE TABLE IF NOT EXISTS "
            + USER_TABLE_NAME + "(" + USER_NAME + TEXT_TYPE + ", "
            + TOKEN + TEXT_TYPE + ", " + TOKEN_EXPIRY + TEXT_TYPE + ", " + ROLE + TEXT_TYPE + " );";

    //Max limits
    public static final String TOTAL_AMOUNT = "totalAmount";
    public static final String USER_ID = "userId";
    public static final String MAX_AMOUNT = "maxAmount";
    public static final String MAX_RECEIPTS = "maxReceipts";
    /**
     * MaxLimits keeps at most one row per userId because it is the primary key; a second plain
     * insert for the same user is rejected by the constraint rather than replacing the row.
     */
    public static final String MAX_LIMITS = "CREATE TABLE IF NOT EXISTS " + MAX_LIMITS_TABLE_NAME
            + "(" + USER_ID + TEXT_TYPE + " PRIMARY KEY, " +
            MAX_RECEIPTS + INTEGER_TYPE + ", " +
            MAX_AMOUNT + DECIMAL_TYPE
            + "(" + "7" + "," + "3" + "));";
    /**
     * Uses the same DECIMAL(7,3) declaration as MaxLimits, so totalAmount keeps whatever numeric
     * value is written.
     */
    public static final String ISSUED_RECEIPTS_PER_DAY = "CREATE TABLE IF NOT EXISTS " + DAILY_ISSUE_RECEIPTS
            + "(" + USER_ID + TEXT_TYPE + ", " +
            DATE + TEXT_TYPE + ", " +
            TOTAL_RECEIPTS + INTEGER_TYPE + ", " +
            TOTAL_AMOUNT + DECIMAL_TYPE
            + "(" + "7" + "," + "3" + "));";

    // ACCOUNTDETAILS Table - column names
    public static final String ACCOUNTDETAILS_EMI_OD_AMT = "Emiodamt";
    public static final String ACCOUNTDETAILS_CURRENT_TOS = "current_tos";

    /**
     * Receipt-side e-mail column "EmailID"; AccountDetails uses the separate name "Email" from
     * ACCOUNTDETAILS_EMAIL.
     */
    public static final String RECEIPT_EMAILID = "EmailID";
    public static final String BANK_NAME = "BankName";
    public static final String BRANCH_NAME = "BranchName";
    public static final String BANK_CITY = "bankcity";
    public static final String IFSC_CODE = "ifsccode";
    /**
     * Stored as TEXT in ReceiptDetails, so SQL ordering or comparisons on the amount work on
     * strings: "900" sorts after "1000".
     */
    public static final String RECEIPT_AMOUNT = "AmountPaid";
    /**
     * "customerName" differs from ACCOUNT_CUSTOMERNAME only in case, which SQLite treats as the
     * same identifier.
     */
    public static final String RECEIPT_CUSTOMER = "customerName";
    public static final String RECEIPT_RELATIONWITHCUSTOMER = "RelationWithCustomer";
    public static final String RECEIPT_PAN = "PanCardNumber";
    public static final String RECEIPT_MOBILE_NO = "MobileNo";
    public static final String RECEIPT_PAYOR_IMAGE_NAME = "PayorImageName";
    //payment denominations
    public static final String PAYMENT_DENOMINATION_ID = "ID";
    /**
     * Payment mode, bank, instrument and denomination columns appear in both ReceiptDetails and
     * PaymentDenominations as separate statements, so a column added to one statement is not added
     * to the other.
     */
    public static final String PAYMENT_MODE = "PaymentMode";
    public static final String INSTRUMENT_NUMBER = "InstrumentNumber";
    public static final String INSTRUMENT_DATE = "InstrumentDate";
    public static final String MICR_CODE = "micrcode";
    /**
     * Denomination columns are TEXT, so numbers written to them are kept as text and sort as
     * strings: "100" orders before "50".
     */
    public static final String DENOMINATION_2000 = "TWOThousands";
    public static final String DENOMINATION_1000 = "Thousands";
    public static final String DENOMINATION_500 = "Fivehundreds";
    public static final String DENOMINATION_100 = "Hundreds";
    public static final String DENOMINATION_50 = "Fifties";
    public static final String DENOMINATION_20 = "Twenties";
    public static final String DENOMINATION_10 = "tens";
    public static final String DENOMINATION_OTHER = "Others";

    //Account details
    public static final String ACCOUNTDETAILS_CONTRACTID = "ContractID";
    public static final String ACCOUNTDETAILS_EMAIL = "Email";
    public static final String ACCOUNTDETAILS_MOBILENO = "MobileNumber";
    /**
     * Same text as ACCOUNT_CUSTOMERNAME; the two constants name the column in AccountDetails and
     * AccountsAllocated respectively.
     */
    public static final String ACCOUNTDETAILS_CUSTOMERNAME = "CustomerName";
    /**
     * The PTP and amount columns of AccountDetails are TEXT, like every other column of that
     * table.
     */
    public static final String ACCOUNTDETAILS_PTPAMOUNT = "PTPAmount";
    public static final String ACCOUNTDETAILS_PTPDATE = "PTPDate";
    public static final String ACCOUNTDETAILS_EMIAMOUNT = "EMIAmount";
    public static final String ACCOUNTDETAILS_BCCPENDING = "BccPending";
    public static final String ACCOUNTDETAILS_PENALPENDING = "PenalPending";
    public static final String ACCOUNTDETAILS_EXCESSAMOUNT = "ExcessAmount";
    public static final String ACCOUNTDETAILS_TENOR = "Tenor";
    public static final String ACCOUNTDETAILS_AREA = "Area";
    public static final String ACCOUNTDETAILS_POS = "Pos";
    public static final String ACCOUNTDETAILS_TOS = "Tos";
    public static final String ACCOUNTDETAILS_DPD = "Dpd";
    public static final String ACCOUNTDETAILS_TOTALOUTSTANDING = "TotalOutstanding";

    // TODAYS PTP Table - column names
    public static final String LOAD_PTP_DATE = "ptpdate";
    /**
     * TodaysPTP stores the paid flag as TEXT, so callers must compare against exactly the string
     * they wrote.
     */
    public static final String IS_PAID = "ispaid";
    /**
     * ptptime is the primary key of TodaysPTP, so two entries with identical time strings cannot
     * coexist, even for different users.
     */
    public static final String PTP_TIME = "ptptime";
    //Receipts Details
    public static final String SETTLEMENT = "Settlement";
    public static final String OTHER_CHARGES = "OtherCharges";
    public static final String OTHER_CHARGES_ID = "OtherChargesID";
    public static final String OVERDUE_AMOUNT = "OverDueAmount";
    public static final String BOUNCE_CHARGES = "BounceCharges";
    public static final String PENAL_CHARGES = "PenalCharges";
    /**
     * Foreclosure is TEXT in OtherCharges, while the matching yForeClosureAmount in ReceiptDetails
     * is REAL.
     */
    public static final String FORECLOURE = "forecluoser";
    public static final String OTHER_CHARGES_FE = "OtherChargesField";
    public static final String RECEIPT_TYPE = "receiptType";
    /**
     * Key and file fields of PaymentDocs; FileSize is TEXT, so sizes compare as strings in SQL.
     */
    public static final String PAYMENT_DOCS_ID = "PaymentDocsID";
    public static final String PAYMENT_DOCS_PATH = "Path";
    public static final String PAYMENT_DOCS_FILENAME = "FileName";
    public static final String PAYMENT_DOCS_FILESIZE = "FileSize";
    public static final String PAYMENT_DOCS_CUSTOMETYPE = "CustomType";
    /**
     * These four y-prefixed charges, plus Settlement and OtherCharges, are the only REAL columns
     * in ReceiptDetails; all its other columns are TEXT.
     */
    public static final String YBOUNCE = "yBounceCharges";
    public static final String YOVERDUE = "yOverdueAmount";
    public static final String YPENAL = "yPenalInterest";
    public static final String YFORCLOSURE = "yForeClosureAmount";
    // LOGIN DATE Table - column names
    public static final String LOGIN_DATE = "LoginDate";
    /**
     * Latitude and longitude are stored as TEXT in ReceiptDetails, so the string written is
     * returned unchanged, with no numeric rounding inside SQLite.
     */
    public static final String GET_LAT = "latitude";
    public static final String GET_LONG = "longitude";
    /**
     * TransactionNumber sits between latitude and longitude in CREATE_TABLE_RECEIPT_DETAILS; that
     * order only matters to code that reads columns by index.
     */
    public static final String TRANSACTION_ID = "TransactionNumber" ;


    //FEEDBACK NEW FIELDS
    public static final String FEED_BACK_TABLE_NAME = "Feedbacks";
    /**
     * customerMet is TEXT, unlike isReallocationRequest, which is INTEGER.
     */
    public static final String CUSTOMER_MET = "customerMet";
    /**
     * AUTOINCREMENT key of Feedbacks.
     */
    public static final String FEED_BACK_ID = "feedBackID";
    public final String TAG = "DatabaseHandler";
    //Queries

    public static final String CREATE_TABLE_RECEIPT_DETAILS = "CREATE TABLE IF NOT EXISTS "
            + RECEIPT_DETAILS + "("
            + RECEIPT_NUMBER + TEXT_TYPE + " PRIMARY KEY, "
            + RECEIPT_AMOUNT + TEXT_TYPE + ", "
            + RECEIPT_CUSTOMER + TEXT_TYPE + ", "
            + RECEIPT_RELATIONWITHCUSTOMER + TEXT_TYPE + ", "
            + ACCOUNT_NUMBER + TEXT_TYPE + ", "
            + RECEIPT_PAN + TEXT_TYPE + ", "
            + RECEIPT_MOBILE_NO + TEXT_TYPE + ", "
            + RECEIPT_EMAILID + TEXT_TYPE + ", "
            + PAYMENT_MODE + TEXT_TYPE + ", "
            + BANK_NAME + TEXT_TYPE + ", "
            + BRANCH_NAME + TEXT_TYPE + ", "
            + BANK_CITY + TEXT_TYPE + ", "
            + IFSC_CODE + TEXT_TYPE + ", "
            + MICR_CODE + TEXT_TYPE + ", "
            + YBOUNCE + " REAL" + ", "
            + YOVERDUE + " REAL" + ", "
            + YPENAL + " REAL" + ", "
            + YFORCLOSURE + " REAL" + ", "
            + SETTLEMENT + " REAL" + ", "
            + OTHERCHARGES + " REAL" + ", "
            + INSTRUMENT_NUMBER + TEXT_TYPE + ", "
            + INSTRUMENT_DATE + TEXT_TYPE + ", "
            + DENOMINATION_2000 + TEXT_TYPE + ", "
            + DENOMINATION_1000 + TEXT_TYPE + ", "
            + DENOMINATION_500 + TEXT_TYPE + ", "
            + DENOMINATION_100 + TEXT_TYPE + ", "
            + DENOMINATION_50 + TEXT_TYPE + ", "
            + DENOMINATION_20 + TEXT_TYPE + ", "
            + DENOMINATION_10 + TEXT_TYPE + ", "
            + DENOMINATION_OTHER + TEXT_TYPE + ", "
            + RECEIPT_PAYOR_IMAGE_NAME + TEXT_TYPE + ","
            + GET_LAT + TEXT_TYPE + ", "
            + TRANSACTION_ID + TEXT_TYPE + ", "
            + GET_LONG + TEXT_TYPE
            + ");";


    /**
     * Rows are tied to a receipt by the non-unique ReceiptNumber, so one receipt can have several
     * rows. AUTOINCREMENT keeps ids from being reused even after the highest row is deleted:
     * deleting id 5 when 5 is the largest still gives 6 next.
     */
    public static final String CREATE_TABLE_PAYMENT_DENOMINATIONS = "CREATE TABLE IF NOT EXISTS " +
            PAYMENT_DENOMINATIONS + "(" +
            PAYMENT_DENOMINATION_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            PAYMENT_MODE + TEXT_TYPE + ", " +
            BANK_NAME + TEXT_TYPE + ", " +
            BRANCH_NAME + TEXT_TYPE + ", " +
            BANK_CITY + TEXT_TYPE + ", " +
            IFSC_CODE + TEXT_TYPE + ", " +
            MICR_CODE + TEXT_TYPE + ", " +
            INSTRUMENT_NUMBER + TEXT_TYPE + ", " +
            INSTRUMENT_DATE + TEXT_TYPE + ", " +
            DENOMINATION_2000 + TEXT_TYPE + ", " +
            DENOMINATION_1000 + TEXT_TYPE + ", " +
            DENOMINATION_500 + TEXT_TYPE + ", " +
            DENOMINATION_100 + TEXT_TYPE + ", " +
            DENOMINATION_50 + TEXT_TYPE + ", " +
            DENOMINATION_20 + TEXT_TYPE + ", " +
            DENOMINATION_10 + TEXT_TYPE + ", " +
            DENOMINATION_OTHER + TEXT_TYPE + ", " +
            RECEIPT_NUMBER + TEXT_TYPE + ", " +
            "FOREIGN KEY(" + RECEIPT_NUMBER + ") REFERENCES "
            + RECEIPTS_TABLE_NAME + "(" + RECEIPT_NUMBER + ")" +
            ");";

    /**
     * Many PaymentDocs rows can share one ReceiptNumber; Path, FileName, FileSize and CustomType
     * are all free TEXT.
     */
    public static final String CREATE_TABLE_PAYMENT_DOCS = "CREATE TABLE IF NOT EXISTS " +
            PAYMENT_DOCS + "(" +
            PAYMENT_DOCS_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            PAYMENT_DOCS_PATH + TEXT_TYPE + ", " +
            PAYMENT_DOCS_FILENAME + TEXT_TYPE + ", " +
            PAYMENT_DOCS_FILESIZE + TEXT_TYPE + ", " +
            RECEIPT_NUMBER + TEXT_TYPE + "," +
            PAYMENT_DOCS_CUSTOMETYPE + TEXT_TYPE + "," +
            "FOREIGN KEY(" + RECEIPT_NUMBER + ") REFERENCES " + RECEIPTS_TABLE_NAME + "(" + RECEIPT_NUMBER + ")" +
            ");";

    /**
     * Builds the table named by OTHER_CHARGES: the overdue, bounce and penal amounts are REAL,
     * while the foreclosure, other-charges field and receiptType columns are TEXT.
     */
    public static final String CREATE_TABLE_OTHERCHARGES = "CREATE TABLE IF NOT EXISTS " +
            OTHER_CHARGES + "(" +
            OTHER_CHARGES_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            OVERDUE_AMOUNT + " REAL" + ", " +
            BOUNCE_CHARGES + " REAL" + ", " +
            PENAL_CHARGES + " REAL" + "," +
            FORECLOURE + TEXT_TYPE + "," +
            OTHER_CHARGES_FE + TEXT_TYPE + "," +
            RECEIPT_TYPE + TEXT_TYPE + "," +
            RECEIPT_NUMBER + TEXT_TYPE + "," +
            "FOREIGN KEY(" + RECEIPT_NUMBER + ") REFERENCES " + RECEIPTS_TABLE_NAME + "(" + RECEIPT_NUMBER + ")" +
            ");";

    /**
     * SQLite has no boolean type, so isReallocationRequest is an INTEGER. newContactNo has INTEGER
     * affinity, so text that looks like an integer is converted: "0987" is stored and read back as
     * 987.
     */
    public static final String CREATE_TABLE_FEEDBACK = "CREATE TABLE IF NOT EXISTS " +
            FEED_BACK_TABLE_NAME + "(" +
            FEED_BACK_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
            CUSTOMER_MET + TEXT_TYPE + ", " +
            DISPOSITION_CODE + TEXT_TYPE + ", " +
            ESCALATE_TO + TEXT_TYPE + ", " +
            REMARKS + TEXT_TYPE + ", " +
            REALLOC_REQ_REASON + TEXT_TYPE + ", " +
            PTP_DATE + TEXT_TYPE + ", " +
            PTP_AMOUNT + TEXT_TYPE + ", " +
            IS_REALLOC_REQUEST + INTEGER_TYPE + ", " +
            NEW_AREA + TEXT_TYPE + ", " +
            NEW_ADDRESS + TEXT_TYPE + ", " +
            NEW_CITY + TEXT_TYPE + ", " +
            NEW_CONTACT_NO + INTEGER_TYPE + ", " +
            ACCOUNT_NUMBER + TEXT_TYPE + "," +
            "FOREIGN KEY(" + ACCOUNT_NUMBER + ") REFERENCES " + ACCOUNTS_TABLE_NAME + "(" + ACCOUNT_NUMBER + ")" +
            ");";

    /**
     * AccountDetails has no primary key; AccountNumber can repeat, and every column, amounts
     * included, is TEXT.
     */
    public static final String CREATE_TABLE_ACCOUNTDETAILS = "CREATE TABLE IF NOT EXISTS " +
            ACCOUNTDETAILS_TABLE_NAME + "(" +
            ACCOUNT_NUMBER + TEXT_TYPE + ", " +
            ACCOUNTDETAILS_EMAIL + TEXT_TYPE + ", " +
            ACCOUNTDETAILS_MOBILENO + TEXT_TYPE + ", " +
            ACCOUNTDETAILS_CUSTOMERNAME + TEXT_TYPE + ", " +
            ACCOUNTDETAILS_PTPAMOUNT + TEXT_TYPE + ", " +
            ACCOUNTDETAILS_PTPDATE + TEXT_TYPE + ", " +
            ACCOUNTDETAILS_EMIAMOUNT + TEXT_TYPE + ", " +
            ACCOUNTDETAILS_BCCPENDING + TEXT_TYPE + ", " +
            ACCOUNTDETAILS_PENALPENDING + TEXT_TYPE + ", " +
            ACCOUNTDETAILS_EXCESSAMOUNT + TEXT_TYPE + ", " +
            ACCOUNTDETAILS_TENOR + TEXT_TYPE + ", " +
            ACCOUNTDETAILS_AREA + TEXT_TYPE + ", " +
            ACCOUNTDETAILS_POS + TEXT_TYPE + ", " +
            ACCOUNTDETAILS_TOS + TEXT_TYPE + ", " +
            ACCOUNTDETAILS_DPD + TEXT_TYPE + ", " +
            ACCOUNTDETAILS_TOTALOUTSTANDING + TEXT_TYPE + ", " +
            ACCOUNTDETAILS_CURRENT_TOS + TEXT_TYPE + ", " +
            ACCOUNTDETAILS_EMI_OD_AMT + TEXT_TYPE +
            ");";

    /**
     * AgentUserName as primary key keeps one login date per user; changing it needs an update or
     * replace, because a second plain insert for that user is rejected.
     */
    public static final String CREATE_TABLE_LOGIN_DATE =
            "CREATE TABLE IF NOT EXISTS " +
                    LOGIN_TABLE + "(" +
                    USER_NAME + TEXT_TYPE + " PRIMARY KEY, " +
                    LOGIN_DATE + TEXT_TYPE + " );";
    /**
     * TodaysPTP carries AgentUserName as a plain column with no foreign key clause.
     */
    public static final String CREATE_TABLE_PTP =
            "CREATE TABLE IF NOT EXISTS " +
                    PTP_TABLE + "(" +
                    PTP_TIME + TEXT_TYPE + " PRIMARY KEY , " +
                    USER_NAME + TEXT_TYPE + " , " +
                    LOAD_PTP_DATE + TEXT_TYPE + ", " +
                    IS_PAID + TEXT_TYPE + " );";


    /**
     * Passes a null CursorFactory so default cursors are used. The file is not opened here but on
     * the first getReadableDatabase or getWritableDatabase call, which DBHolder makes right after
     * construction.
     */
    public DataBaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * SQLiteOpenHelper calls this only when the file has no schema version yet, inside a
     * transaction it commits together with the version number, so a failing statement leaves
     * nothing created. The parameter name shadows the SQLiteDatabase class, so inside this method
     * the identifier refers to the instance.
     */
    @Override
    public void onCreate(SQLiteDatabase SQLiteDatabase) {
        SQLiteDatabase.execSQL(CREATE_TABLE_AGENT);
        SQLiteDatabase.execSQL(CREATE_TABLE_RECEIPTS_ALLOCATED);
        SQLiteDatabase.execSQL(CREATE_TABLE_ACCOUNTS_ALLOCATED);
        SQLiteDatabase.execSQL(CREATE_TABLE_ACCOUNTDETAILS);
        SQLiteDatabase.execSQL(CREATE_TABLE_RECEIPT_DETAILS);
        SQLiteDatabase.execSQL(CREATE_TABLE_PAYMENT_DENOMINATIONS);
        SQLiteDatabase.execSQL(CREATE_TABLE_PAYMENT_DOCS);
        SQLiteDatabase.execSQL(CREATE_TABLE_OTHERCHARGES);
        SQLiteDatabase.execSQL(CREATE_TABLE_FEEDBACK);
        SQLiteDatabase.execSQL(MAX_LIMITS);
        SQLiteDatabase.execSQL(ISSUED_RECEIPTS_PER_DAY);
        SQLiteDatabase.execSQL(CREATE_TABLE_LOGIN_DATE);
        SQLiteDatabase.execSQL(CREATE_TABLE_PTP);
    }

    /**
     * Rerunning onCreate adds only absent tables. Raising DATABASE_VERSION from 1 to 2 after
     * adding a new CREATE statement creates that table on existing installs, but a column added to
     * an existing statement never reaches a table that is already there, and no data is dropped.
     */
    @Override
    public void onUpgrade(SQLiteDatabase SQLiteDatabase, int oldVersion, int newVersion) {
        // new table create query
        onCreate(SQLiteDatabase);
    }

}
