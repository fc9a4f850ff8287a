/*
 * Defines the SQLite schema for the app's local store as string constants and applies it through
 * Android's SQLiteOpenHelper callbacks. Table and column names are declared once and concatenated
 * into CREATE TABLE IF NOT EXISTS statements, so query code built from these constants stays in
 * step with the schema. The helper works on a database file named by DATABASE_NAME. The framework
 * calls onCreate when that file has no schema yet, and onUpgrade when the stored version is lower
 * than DATABASE_VERSION. Both callbacks only create tables that are absent and never alter or drop
 * existing ones, so stored rows survive an upgrade.
 */
package com.solvavel.e2e.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solvavel.e2e.helper.E2EHelper;

public class DataBaseHandler extends SQLiteOpenHelper {

	/**
	 * Changing this name points the helper at a different file, so the old file and its rows are
	 * left behind and onCreate runs again for the new one.
	 */
	public static final String DATABASE_NAME = "ensource_fe.1";

	/**
	 * Each type suffix starts with a space so it can follow a column name directly: FIRST_NAME +
	 * TEXT_TYPE yields "firstName TEXT".
	 */
	public static final String TEXT_TYPE = " TEXT";
	public static final String INTEGER_TYPE = " INTEGER";
	public static final String DECIMAL_TYPE = " DECIMAL";

	public static final String UPLOAD_FIELD_TABLE_NAME = "uploadField";
	public static final String LEAD_DATA_TABLE_NAME = "LeadData";
	/**
	 * Holds the same string as LEAD_DATA_TABLE_NAME, so both constants name one table.
	 */
	public static final String LEAD_DATA = "LeadData";
	public static final String STATIC_FIELDS_TABLE_NAME = "staticFieldTable";
	public static final String UPLOAD_DOCUMENT_TABLE_NAME = "UploadDocument";
	public static final String IDENTIFICATION_DOC_TABLE_NAME = "IdentificationDocType";
	public static final String INCETIVE_SCHEMES_TABLE_NAME = "INCETIVE_SCHEMES";
	public static final String GCM_DEVICE_REGISTRATION_TABLE_NAME = "gcmDeviceRegistation";
	public static final String USER_TABLE_NAME = "UserInfo";
	public static final String RECEIPTS_TABLE_NAME = "ReceiptsAllocated";
	public static final String ACCOUNTS_TABLE_NAME = "AccountsAllocated";
	public static final String ACCOUNTDETAILS_TABLE_NAME = "AccountDetails";
	public static final String RECEIPT_DETAILS = "ReceiptDetails";
	public static final String PAYMENT_BASIC = "PaymentBasic";
	public static final String OTHER_CHARGES = "OtherCharges";
	public static final String PAYMENT_DENOMINATIONS = "PaymentDenominations";
	public static final String PAYMENT_DOCS = "PaymentDocs";
	public static final String LEAD_DOCS = "LeadDocuments";
	public static final String MAX_LIMITS_TABLE_NAME = "MaxLimits";
	public static final String DAILY_ISSUE_RECEIPTS = "IssuedReceiptsPerDay";
	public static final String ACCOUNT_NUMBER_APPLICATION_TABLE = "ApplicationDetails";
	/**
	 * ACCOUNT_NUMBER_ID and ACCOUNT_NUMBER hold the same column name. ApplicationDetails uses the
	 * first, while AccountDetails and ReceiptDetails use the second, so renaming only one makes
	 * these tables disagree.
	 */
	public static final String ACCOUNT_NUMBER_ID = "AccountNumber";
	public static final String ACCOUNT_ID = "AccountID";
	public static final String ACCOUNT_NUMBER = "AccountNumber";
	public static final String ACCOUNT_CUSTOMERNAME = "CustomerName";
	public static final String ACCOUNT_MOBILE_NUMBER = "MobileNumber";
	public static final String ACCOUNT_EMAIL_ID = "EmailID";
	public static final String ACCOUNTDETAILS_CONTRACTID = "ContractID";
	public static final String ACCOUNTDETAILS_CUSTOMERNAME = "CustomerName";
	public static final String ACCOUNTDETAILS_EMAIL = "Email";
	public static final String ACCOUNTDETAILS_EMIAMOUNT = "EMIAmount";
	public static final String ACCOUNTDETAILS_MOBILENO = "MobileNumber";
	public static final String ACCOUNTDETAILS_PTPAMOUNT = "PTPAmount";
	public static final String PROFILE_ID = "profileId";
	public static final String PROFILE_CUSTOM_FIELD_TYPE_ID = "profileCustomFieldTypeId";
	public static final String OBSERVATION = "observation";
	public static final String PROFILE_CUSTOM_FIELD_SELECTED_ID = "profileCustomFiledSelectedId";
	public static final String PROFILE_IDENTIFICATION_TYPE_ID = "profileIdentificationTypeId";
	public static final String PROFILE_IDENTIFICATION_TYPE_NAME = "profileIdentificationTypeName";
	public static final String LEAD_DETAILS_ID = "leadDetailsId";
	public static final String FIRST_NAME = "firstName";
	public static final String LAST_NAME = "lastName";
	public static final String PHONE_NUM = "phoneNumber";
	public static final String EMAIL_ID = "emailId";
	public static final String EMPLOYMENT = "employement";
	public static final String DOB = "dob";
	public static final String CITY_OF_RESIDENCE = "cityOfResidence";
	public static final String LOAN_REQUIRED = "loanRequired";
	public static final String MONTHLY_INCOME = "monthlyIncome";
	public static final String PROFILE_IMAGE_PATH = "profileImagePath";
	public static final String BUDGET_INSTALLMENT = "budgetInstallment";
	public static final String UPLOAD_DOC_ID = "uploadDocId";
	public static final String IDENTIFICATION_TYPE = "identificationType";
	public static final String IDENTIFICATION_DOC = "identificationDoc";
	public static final String IDENTIFICATION_DOC_TYPE_ID = "identificationDocTypeId";
	/**
	 * FILE_NAME and FILENAME are the same string; IdentificationDocType uses the first and
	 * LeadDocuments the second.
	 */
	public static final String FILE_NAME = "fileName";
	public static final String FILENAME = "fileName";
	public static final String FILE_PATH = "filePath";
	public static final String PATH = "path";
	public static final String IDENTIFICATION_SIZE = "size";
	public static final String INCENTIVE_ID = "incentiveId";
	public static final String PRODUCT_NAME = "productName";
	public static final String DESCRIPTION = "description";
	public static final String PRODUCT = "product";
	public static final String ITEM_ID = "itemId";
	public static final String GCM_DEVICE_ID = "registationId";
	public static final String GCM_DEVICE_REGISTRATION_STATUS = "registationStatus";
	public static final String LEAD_ID = "leadId";
	public static final String LABEL_ID = "labelId";
	public static final String VALUE = "value";
	public static final String USER_NAME = "AgentUserName";
	public static final String TOKEN = "Token";
	public static final String TOKEN_EXPIRY = "Token_Expiry";
	public static final String ROLE = "role";
	public static final String FULL_NAME = "fullName";
	public static final String PASS_WORD = "password";
	public static final String RECEIPT_ID = "ReceiptID";
	public static final String CUSTOMER_NAME = "Customername";
	public static final String RECEIPT_STATUS = "status";
	public static final String RECEIPT_NUMBER = "ReceiptNumber";
	public static final String IS_NEW_EMAIL = "isNewEmail";
	public static final String IS_NEW_MOBILE = "isNEWMobile";
	/**
	 * Same value as EMAIL_ID; PaymentBasic uses this constant and staticFieldTable uses the other.
	 */
	public static final String EMAILID = "emailId";
	public static final String MOBILE_NO = "mobileNo";	
	public static final String PAYER_IMAGE_NAME = "payerImageName";
	public static final String OVERDUE_AMOUNT = "OverDueAmount";
	public static final String BOUNCE_CHARGES = "BounceCharges";
	public static final String PENAL_CHARGES = "PenalCharges";
	public static final String OTHER_CHARGES_ID = "OtherChargesID";
	/**
	 * The bare name "ID" serves only as the autoincrement key of PaymentDenominations.
	 */
	public static final String PAYMENT_DENOMINATION_ID = "ID";
	public static final String PAYMENT_ID = "PaymentID";
	public static final String PAYMENT_MODE = "PaymentMode";
	public static final String BANK_NAME = "BankName";
	public static final String BRANCH_NAME = "BranchName";
	public static final String INSTRUMENT_NUMBER = "InstrumentNumber";
	/**
	 * The denomination columns are declared TEXT, so SQLite stores inserted numbers as text and
	 * any sum over them needs a cast or parsing.
	 */
	public static final String DENOMINATION_1000 = "Thousands";
	public static final String DENOMINATION_500 = "Fivehundreds";
	public static final String DENOMINATION_100 = "Hundreds";	
	public static final String DENOMINATION_50 = "Fifties";
	public static final String DENOMINATION_20 = "Twenties";
	public static final String DENOMINATION_10 = "Tens";
	public static final String DENOMINATION_OTHER = "Others";
	public static final String PAYMENT_DOCS_ID = "PaymentDocsID";
	public static final String PAYMENT_DOCS_PATH = "Path";
	public static final String PAYMENT_DOCS_FILENAME = "FileName";
	public static final String PAYMENT_DOCS_FILESIZE = "FileSize";
	public static final String PAYMENT_DOCS_CUSTOMETYPE = "CustomType";
	public static final String RECEIPT_RELATIONWITHCUSTOMER = "RelationWithCustomer";
	public static final String RECEIPT_AMOUNT = "AmountPaid";
	public static final String RECEIPT_PAN = "PanCardNumber";
	public static final String RECEIPT_MOBILE_NO = "MobileNo";
	public static final String RECEIPT_EMAILID = "EmailID";	
	public static final String RECEIPT_PAYOR_IMAGE_NAME = "PayorImageName";
	public static final String PAN_NO = "panNO";
	public static final String TOTAL_RECEIPTS = "totalReceipts";
	public static final String TOTAL_AMOUNT = "totalAmount";
	public static final String DATE = "date";
	public static final String USER_ID = "userId";
	public static final String MAX_RECEIPTS = "maxReceipts";
	public static final String MAX_AMOUNT = "maxAmount";
	
	// Database Version
	public static final int DATABASE_VERSION = 1;
	
	
	// Table Create Statements
    public static final String UPLOAD_FIELD_TABLE = "CREATE TABLE IF NOT EXISTS " + UPLOAD_FIELD_TABLE_NAME
            + "("
            + LEAD_DETAILS_ID+ INTEGER_TYPE + ", "
            + PROFILE_CUSTOM_FIELD_TYPE_ID + INTEGER_TYPE + ", "
            + OBSERVATION + TEXT_TYPE + ", "
            + PROFILE_CUSTOM_FIELD_SELECTED_ID+ INTEGER_TYPE
     		+ ");";
    
    /**
     * With no primary key or unique constraint, the same leadDetailsId can appear in any number of
     * rows, including exact duplicates.
     */
    public static final String LEAD_DATA_TABLE = "CREATE TABLE IF NOT EXISTS " + LEAD_DATA_TABLE_NAME
            + "("
            + LEAD_DETAILS_ID+ INTEGER_TYPE + ", "
            + PROFILE_ID + INTEGER_TYPE + ", "
            + ITEM_ID + INTEGER_TYPE
     		+ ");";
    
    /**
     * The only table here whose leadDetailsId is generated. INTEGER PRIMARY KEY AUTOINCREMENT
     * makes it the rowid, and SQLite never hands out a value again even after the row holding the
     * largest one is deleted. uploadField, LeadData, UploadDocument and IdentificationDocType
     * carry the same column name as a plain INTEGER.
     */
    public static final String STATIC_FIELD_TABLE = "CREATE TABLE IF NOT EXISTS " + STATIC_FIELDS_TABLE_NAME
            + "("
            + LEAD_DETAILS_ID+ " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + FIRST_NAME + TEXT_TYPE + ", "
            + LAST_NAME + TEXT_TYPE + ", "
            + PHONE_NUM+ " INTEGER, "
            + EMAIL_ID + TEXT_TYPE + ", "
            + EMPLOYMENT + TEXT_TYPE + ", "
            + DOB + TEXT_TYPE + ", "
            + CITY_OF_RESIDENCE + TEXT_TYPE + ", "
            + LOAN_REQUIRED+ TEXT_TYPE + ", "
            + MONTHLY_INCOME+ TEXT_TYPE + ", "
            + PROFILE_IMAGE_PATH+ TEXT_TYPE + ", "
            + BUDGET_INSTALLMENT+ TEXT_TYPE
     		+ ");";
    
    public static final String UPLOAD_DOCUMENT_TABLE = "CREATE TABLE IF NOT EXISTS " + UPLOAD_DOCUMENT_TABLE_NAME
            + "("
            + LEAD_DETAILS_ID+ INTEGER_TYPE + ", "
            + UPLOAD_DOC_ID + INTEGER_TYPE + ", "
            + IDENTIFICATION_TYPE+ TEXT_TYPE
     		+ ");";
    
    /**
     * uploadDocId and leadDetailsId match rows of UploadDocument only by value; no constraint
     * keeps the two tables consistent.
     */
    public static final String IDENTIFICATION_DOC_TABLE = "CREATE TABLE IF NOT EXISTS " + IDENTIFICATION_DOC_TABLE_NAME
            + "("
            + LEAD_DETAILS_ID+ INTEGER_TYPE + ", "
            + UPLOAD_DOC_ID + INTEGER_TYPE + ", "
            + IDENTIFICATION_DOC_TYPE_ID+ INTEGER_TYPE + ", "
            + IDENTIFICATION_DOC+ TEXT_TYPE + ", "
            + FILE_NAME + TEXT_TYPE + ", "
            + FILE_PATH + TEXT_TYPE + ", "
            + IDENTIFICATION_SIZE+ INTEGER_TYPE
     		+ ");";
    
    /**
     * incentiveId is generated on insert, so callers leave it out and read it back from the insert
     * result.
     */
    public static final String INCETIVE_SCHEMES_TABLE = "CREATE TABLE IF NOT EXISTS " + INCETIVE_SCHEMES_TABLE_NAME
            + "("
            + INCENTIVE_ID+ " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + PRODUCT_NAME + TEXT_TYPE + ", "
            + DESCRIPTION + TEXT_TYPE + ", "
            + PRODUCT + TEXT_TYPE
     		+ ");";
    
    /**
     * Without a key, inserting again adds another row instead of replacing the earlier
     * registration.
     */
    public static final String GCM_DEVICE_REGISTRATION_TABLE = "CREATE TABLE IF NOT EXISTS " + GCM_DEVICE_REGISTRATION_TABLE_NAME + "("
  		  + GCM_DEVICE_ID +  TEXT_TYPE + ", " 
        + GCM_DEVICE_REGISTRATION_STATUS + INTEGER_TYPE 
           + ");"; 
    
    /**
     * Shares the table name LeadData with LEAD_DATA_TABLE. Because of IF NOT EXISTS, whichever of
     * the two runs first fixes the columns, and the later one changes nothing.
     */
    public static final String CREATE_TABLE_LEAD_DATA = "CREATE TABLE IF NOT EXISTS " + LEAD_DATA_TABLE_NAME + "("
    		  + LEAD_ID + TEXT_TYPE + ", " 
    		  + LABEL_ID + TEXT_TYPE + ", " 
    		  + VALUE + TEXT_TYPE 
            + ");"; 
    
    /**
     * LeadDocuments keys nothing; leadId links documents to a lead as TEXT, while the other lead
     * tables use an INTEGER leadDetailsId.
     */
    public static final String CREATE_TABLE_LEAD_DOCUMENTS = "CREATE TABLE IF NOT EXISTS " + LEAD_DOCS + "("
    		  + LEAD_ID + TEXT_TYPE + ", " 
    		  + PROFILE_IDENTIFICATION_TYPE_NAME + TEXT_TYPE + ", " 
    		  + PROFILE_IDENTIFICATION_TYPE_ID + TEXT_TYPE + ", " 
    		  + PATH + TEXT_TYPE + ", " 
    		  + FILENAME + TEXT_TYPE 
            + ");"; 
    
    /**
     * AccountNumber is a TEXT PRIMARY KEY, so a second insert with the same number fails unless
     * the caller picks a conflict strategy such as replace.
     */
    public static final String CREATE_TABLE_ACCOUNTS_APPLICATION_DETAILS = "CREATE TABLE IF NOT EXISTS "
    + ACCOUNT_NUMBER_APPLICATION_TABLE + "(" + ACCOUNT_NUMBER_ID	+ " TEXT PRIMARY KEY, " + ACCOUNT_CUSTOMERNAME + TEXT_TYPE
    + ", " + ACCOUNT_MOBILE_NUMBER + TEXT_TYPE + "," + ACCOUNT_EMAIL_ID + TEXT_TYPE + ");"; 
    
    /**
     * No key, so this table can hold several rows for the same AgentUserName.
     */
    public static final String CREATE_TABLE_AGENT = "CREATE TABLE IF NOT EXISTS " + USER_TABLE_NAME + "("
    		  + USER_NAME + TEXT_TYPE + ", "
          + TOKEN + TEXT_TYPE + ", " 
          + TOKEN_EXPIRY + TEXT_TYPE + ", " 
          + ROLE + TEXT_TYPE + ", " 
    		  + FULL_NAME + TEXT_TYPE + ", "
    		  + PASS_WORD  + TEXT_TYPE 
             + " );";
    
  /**
   * SQLite checks FOREIGN KEY clauses only when foreign_keys is switched on for the connection.
   * Nothing in this class switches it on, so the reference is stored in the schema but left
   * unchecked by this code.
   */
  public static final String CREATE_TABLE_RECEIPTS_ALLOCATED= "CREATE TABLE IF NOT EXISTS " + RECEIPTS_TABLE_NAME + "("
  		  		  + RECEIPT_ID  + " TEXT PRIMARY KEY, "
          + RECEIPT_STATUS + TEXT_TYPE + ", " 
          + RECEIPT_NUMBER + TEXT_TYPE + ", "
    		  + USER_NAME + TEXT_TYPE + ", "
    		  	+ "FOREIGN KEY("+USER_NAME+") REFERENCES "+USER_TABLE_NAME+"("+USER_NAME+")"
             + ");";
      
    
 /**
  * PTPAmount and EMIAmount are REAL, meaning binary floating point; ContractID is INTEGER while
  * the key AccountNumber is TEXT.
  */
 public static final String CREATE_TABLE_ACCOUNTDETAILS = "CREATE TABLE IF NOT EXISTS "	+ ACCOUNTDETAILS_TABLE_NAME 
		+ "(" + ACCOUNT_NUMBER + " TEXT PRIMARY KEY, "
		+ ACCOUNTDETAILS_CONTRACTID + " INTEGER, " 
		+ ACCOUNTDETAILS_EMAIL + " TEXT, "		
		+ ACCOUNTDETAILS_MOBILENO + " TEXT, " 
		+ ACCOUNTDETAILS_CUSTOMERNAME
		+ " TEXT, " + ACCOUNTDETAILS_PTPAMOUNT + " REAL, " + ACCOUNTDETAILS_EMIAMOUNT + " REAL);"; 



 /**
  * Keyed by ReceiptNumber, so one detail row exists per receipt number. AmountPaid is TEXT, not a
  * numeric type.
  */
 public static final String CREATE_TABLE_RECEIPT_DETAILS = "CREATE TABLE IF NOT EXISTS "	+ RECEIPT_DETAILS 
		+ "(" + RECEIPT_NUMBER + " TEXT PRIMARY KEY, "
		+ RECEIPT_AMOUNT + " TEXT, " 
		+ RECEIPT_RELATIONWITHCUSTOMER + " TEXT, "
		+ ACCOUNT_NUMBER + " TEXT, " 
		+ RECEIPT_PAN + " TEXT, " 
		+RECEIPT_MOBILE_NO + " TEXT, "		
		+RECEIPT_EMAILID + " TEXT, "		

		+ RECEIPT_PAYOR_IMAGE_NAME + " TEXT);";

 /**
  * Many rows may name the same ReceiptNumber, since each row gets its own generated ID.
  */
 public static final String CREATE_TABLE_PAYMENT_DENOMINATIONS = "CREATE TABLE IF NOT EXISTS "+ PAYMENT_DENOMINATIONS 
			+ "(" + PAYMENT_DENOMINATION_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " 
			 + PAYMENT_MODE + " TEXT, "
			 + BANK_NAME + " TEXT, " 
			 + BRANCH_NAME + " TEXT, "
			 + INSTRUMENT_NUMBER + " TEXT, "
			 + DENOMINATION_1000 + " TEXT, "
			 + DENOMINATION_500 + " TEXT, "
			 + DENOMINATION_100 + " TEXT, "
			 + DENOMINATION_50 + " TEXT, "
			 + DENOMINATION_20 + " TEXT, "
			 + DENOMINATION_10 + " TEXT, "
			 + DENOMINATION_OTHER + " TEXT, "
			 + RECEIPT_NUMBER + " TEXT, "
			
			 + "FOREIGN KEY("+RECEIPT_NUMBER+") REFERENCES "+RECEIPTS_TABLE_NAME+"("+RECEIPT_NUMBER+")"+");";
 
 /**
  * Any number of document rows can point to one receipt. FileSize is kept as TEXT.
  */
 public static final String CREATE_TABLE_PAYMENT_DOCS = "CREATE TABLE IF NOT EXISTS "+ PAYMENT_DOCS 
			+ "(" + PAYMENT_DOCS_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " 
			+ PAYMENT_DOCS_PATH + " TEXT, "
			+ PAYMENT_DOCS_FILENAME + " TEXT, " 
			+ PAYMENT_DOCS_FILESIZE + " TEXT, "
			+ RECEIPT_NUMBER + " TEXT,"
			+ PAYMENT_DOCS_CUSTOMETYPE + " TEXT,"
			 
			+ "FOREIGN KEY("+RECEIPT_NUMBER+") REFERENCES "+RECEIPTS_TABLE_NAME+"("+RECEIPT_NUMBER+")"+");";

 /**
  * The three charge amounts are REAL and can each be null, since no column is NOT NULL.
  */
 public static final String CREATE_TABLE_OTHERCHARGES = "CREATE TABLE IF NOT EXISTS "
			+ OTHER_CHARGES 
			+ "(" 
			+ OTHER_CHARGES_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " 
			+ OVERDUE_AMOUNT + " REAL, "
			+ BOUNCE_CHARGES + " REAL, "
			+ PENAL_CHARGES + " REAL,"
			+ RECEIPT_NUMBER + " TEXT,"
			+ "FOREIGN KEY("+RECEIPT_NUMBER+") REFERENCES "+RECEIPTS_TABLE_NAME+"("+RECEIPT_NUMBER+")"+");";
 
 /**
  * SQLite has no boolean type, so isNewEmail and isNEWMobile hold plain integers, for example 0
  * and 1.
  */
 public static final String CREATE_TABLE_PAYMENTBASIC= "CREATE TABLE IF NOT EXISTS "+ PAYMENT_BASIC 
			+ "(" + PAYMENT_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " 
			+ CUSTOMER_NAME + " TEXT, "
			+ PAN_NO + " TEXT, "
			+ EMAILID + " TEXT, " 
			+ MOBILE_NO + " TEXT, "
			+ IS_NEW_EMAIL + " INTEGER, " 
			+ IS_NEW_MOBILE + " INTEGER, "
			+ PAYER_IMAGE_NAME + " TEXT, "
			+ RECEIPT_NUMBER + " TEXT,"
			+ "FOREIGN KEY("+RECEIPT_NUMBER+") REFERENCES "+RECEIPTS_TABLE_NAME+"("+RECEIPT_NUMBER+")"+");"; 
 
 /**
  * SQLite reads DECIMAL(7,3) as NUMERIC affinity and ignores the (7,3). A value such as 12345.6789
  * is therefore stored as given, neither rounded to three decimals nor rejected for exceeding
  * seven digits. userId as the primary key allows one limits row per user.
  */
 public static final String MAX_LIMITS = "CREATE TABLE IF NOT EXISTS "
			+ MAX_LIMITS_TABLE_NAME + "(" + USER_ID + " TEXT PRIMARY KEY, "
			+ MAX_RECEIPTS + INTEGER_TYPE + ", " + MAX_AMOUNT + DECIMAL_TYPE
			+ "(7,3)" + ");";
 
 /**
  * No key, so the same userId and date pair can be inserted repeatedly. The date column is TEXT
  * and sorts as a string.
  */
 public static final String ISSUED_RECEIPTS_PER_DAY = "CREATE TABLE IF NOT EXISTS "
			+ DAILY_ISSUE_RECEIPTS + "(" + USER_ID + " TEXT, " + DATE
			+ TEXT_TYPE + ", " + TOTAL_RECEIPTS + INTEGER_TYPE + ", " + TOTAL_AMOUNT + DECIMAL_TYPE
			+ "(7,3)" + ");";

	/**
	 * Nothing touches the file here. The framework opens it, and runs onCreate or onUpgrade, on
	 * the first getWritableDatabase or getReadableDatabase call. A null cursor factory selects the
	 * default cursors.
	 */
	public DataBaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	/**
	 * The framework runs this inside a transaction and records the version only on success. If any
	 * execSQL throws, no table is kept and the next open tries again.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// creating required tables
		E2EHelper.printDebugLog("Table creation started.", Thread.currentThread().getStackTrace()[2]);
		// User and receipt tables come before the tables whose FOREIGN KEY clauses name them,
		// though SQLite would also accept a reference to a table that does not exist yet.
		db.execSQL(UPLOAD_FIELD_TABLE);
		db.execSQL(LEAD_DATA_TABLE);
		db.execSQL(STATIC_FIELD_TABLE);
		db.execSQL(UPLOAD_DOCUMENT_TABLE);
		db.execSQL(IDENTIFICATION_DOC_TABLE);
		db.execSQL(INCETIVE_SCHEMES_TABLE);
		db.execSQL(GCM_DEVICE_REGISTRATION_TABLE);
		db.execSQL(CREATE_TABLE_AGENT);
		db.execSQL(CREATE_TABLE_RECEIPTS_ALLOCATED);
		db.execSQL(CREATE_TABLE_ACCOUNTS_APPLICATION_DETAILS);
		db.execSQL(CREATE_TABLE_ACCOUNTDETAILS);
		db.execSQL(CREATE_TABLE_RECEIPT_DETAILS);
		db.execSQL(CREATE_TABLE_PAYMENT_DENOMINATIONS);
		db.execSQL(CREATE_TABLE_PAYMENT_DOCS);
		db.execSQL(CREATE_TABLE_OTHERCHARGES);
		db.execSQL(CREATE_TABLE_PAYMENTBASIC);
		db.execSQL(MAX_LIMITS);
		db.execSQL(ISSUED_RECEIPTS_PER_DAY);
		
		E2EHelper.printDebugLog("All tables successfully created!", Thread.currentThread().getStackTrace()[2]); 
	}
	
	/**
	 * Runs only when the stored version is below DATABASE_VERSION. With the constant at 1, that
	 * happens only after it is raised.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		// Every statement uses IF NOT EXISTS, so tables already present keep their columns and
		// rows. A column added to one of the constants above reaches a device only where that
		// table is created for the first time.
		db.execSQL(UPLOAD_FIELD_TABLE);
		db.execSQL(LEAD_DATA_TABLE);
		db.execSQL(STATIC_FIELD_TABLE);
		db.execSQL(UPLOAD_DOCUMENT_TABLE);
		db.execSQL(IDENTIFICATION_DOC_TABLE);
		db.execSQL(INCETIVE_SCHEMES_TABLE);
		db.execSQL(GCM_DEVICE_REGISTRATION_TABLE);
		// LEAD_DATA_TABLE has already created LeadData if it was missing, so this statement finds
		// the table and leaves its columns leadDetailsId, profileId and itemId unchanged.
		db.execSQL(CREATE_TABLE_LEAD_DATA);
		// Runs here but not in onCreate, so LeadDocuments exists only on databases that went
		// through an upgrade.
		db.execSQL(CREATE_TABLE_LEAD_DOCUMENTS);
		db.execSQL(CREATE_TABLE_AGENT);
		db.execSQL(CREATE_TABLE_RECEIPTS_ALLOCATED);
		db.execSQL(CREATE_TABLE_ACCOUNTS_APPLICATION_DETAILS);			
		db.execSQL(CREATE_TABLE_ACCOUNTDETAILS);
		db.execSQL(CREATE_TABLE_RECEIPT_DETAILS);
		db.execSQL(CREATE_TABLE_PAYMENT_DENOMINATIONS);
		db.execSQL(CREATE_TABLE_PAYMENT_DOCS);
		db.execSQL(CREATE_TABLE_OTHERCHARGES);
		db.execSQL(CREATE_TABLE_PAYMENTBASIC);
		db.execSQL(MAX_LIMITS);
		db.execSQL(ISSUED_RECEIPTS_PER_DAY);
		// Every statement onCreate runs was already executed above, so all its tables exist and
		// only its two debug log calls have an effect.
		onCreate(db);
	}
}
