/*
 * Keeps the logged-in agent, the receipts and accounts allocated to that agent, each receipt's
 * saved details and the customers found by application id in the SQLite tables named by
 * DataBaseHandler, using the database that BaseDAO's getDB supplies. Writes go through insertData
 * and deleteData, which log an exception and report false. Reads open a cursor, copy the first row
 * (or every row, for lists) into a pojo, and close the cursor in finally. insertTokenDetails
 * encrypts each credential column and getAgentDetails decrypts the same columns through decrypt,
 * so these two methods must change together. Receipt status is stored as the enum's text and
 * parsed back with valueOf.
 */
package com.solvavel.e2e.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solvavel.commons.enums.ReceiptStatus;
import com.solvavel.commons.pojo.CustomFileType;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.pojo.AccountAllocated;
import com.solvavel.e2e.pojo.ApplicationIDDetails;
import com.solvavel.e2e.pojo.ContractPaymentDocuments;
import com.solvavel.e2e.pojo.PaymentBasic;
import com.solvavel.e2e.pojo.PaymentDenominationDetails;
import com.solvavel.e2e.pojo.PaymentOtherCharges;
import com.solvavel.e2e.pojo.Receipt;
import com.solvavel.e2e.pojo.ReceiptDetails;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.EncryptorDecryptor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.UiHelper;

/**
 * The leads part's store of the agent, the allocated receipts and accounts, the offline receipts
 * and the application ids, in the tables of this package's DataBaseHandler. Failures are
 * swallowed: callers get false, empty objects or empty lists.
 */
public class EcollectDAO extends BaseDAO {

    /**
     * Shared instance built on demand by getInstance; the public constructor can still create
     * separate instances.
     */
    private static EcollectDAO ecollectDAO;

    /**
     * Ids of the leads saved on the device and not yet sent; the sync sends and removes them.
     */
    public static Set<String> leadIds = new HashSet<>();

    /**
     * No filter is applied, so every stored agent row comes back; getAgentDetails keeps only the
     * first row the cursor returns.
     */
    private static final String FETCH_TOKEN = "SELECT * FROM " + DataBaseHandler.USER_TABLE_NAME;
    /**
     * Takes two positional arguments in this order: the status text, then the agent user name.
     * Both are compared exactly.
     */
    private static final String FETCH_RECEIPT_NUMBERS_BY_STATUS = "SELECT * FROM " + DataBaseHandler.RECEIPTS_TABLE_NAME
            + " WHERE " + DataBaseHandler.RECEIPT_STATUS + " =? AND " + DataBaseHandler.USER_NAME + " =? ";
    /**
     * Where clause shared by the receipt delete and the per-receipt detail queries; its one
     * argument is the receipt number.
     */
    private static final String BY_RECEIPT_NUMBER = DataBaseHandler.RECEIPT_NUMBER + " =? ";
    /**
     * One argument, the application id; getAccountsIDDetails reads only the first matching row.
     */
    private static final String FETCH_APPLICATION_DETAILS_BY_ID = "SELECT * FROM " + DataBaseHandler.ACCOUNT_NUMBER_APPLICATION_TABLE
            + " WHERE " + DataBaseHandler.ACCOUNT_NUMBER_ID + " =? ";

    public EcollectDAO(Context context) {
        super(context);
    }

    /**
     * Created on the first call and kept for the life of the process; the first caller's context
     * is the one held.
     */
    public static EcollectDAO getInstance(Context context) {
        if (ecollectDAO == null) {
            ecollectDAO = new EcollectDAO(context);
        }
        return ecollectDAO;
    }

    /**
     * SQLiteDatabase.insert reports an error by returning -1 instead of throwing, so both the -1
     * and a thrown exception become false here.
     */
    private boolean insertData(String tableName, ContentValues values) {
        try {
            return getDB().insert(tableName, null, values) != -1;
        } catch (Exception e) {
            UiHelper.logError(" Error During Insertion to table ", tableName);
            return false;
        }
    }

    /**
     * The count of deleted rows is thrown away. True means only that the delete ran without
     * throwing, so a receipt number that matches nothing still gives true.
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
     * Stores the logged in agent with the token, its expiry, the role, the full name and the
     * password's salted hash, each encrypted. The user name is stored lowercased.
     */
    public boolean insertTokenDetails(User user) {
        try {
            ContentValues values = new ContentValues();
            // Kept in plain text and lowercased, matching the receipt rows' user name column;
            // every other column below is encrypted.
            values.put(DataBaseHandler.USER_NAME, user.getUser_name().toLowerCase());
            // Each value becomes bytes in the platform's default charset and is then encrypted.
            // decrypt rebuilds the String the same way, so a column added here needs a matching
            // read in getAgentDetails.
            values.put(DataBaseHandler.TOKEN, EncryptorDecryptor.encryptorMethod(user.getAccess_token().getBytes()));
            // The expiry is stored as its toString text and parsed back by
            // EcollectHelper.sqlDateToJavaDate, so the two formats have to agree.
            values.put(DataBaseHandler.TOKEN_EXPIRY, EncryptorDecryptor.encryptorMethod(user.getToken_expiry().toString().getBytes()));
            values.put(DataBaseHandler.ROLE, EncryptorDecryptor.encryptorMethod(user.getRole().getBytes()));
            values.put(DataBaseHandler.FULL_NAME, EncryptorDecryptor.encryptorMethod(user.getFullName().getBytes()));
            values.put(DataBaseHandler.PASS_WORD, EncryptorDecryptor.encryptorMethod(user.getPassword().getBytes()));
            // A failed insert comes back as false from insertData; the catch below handles null
            // fields and errors thrown during encryption.
            return insertData(DataBaseHandler.USER_TABLE_NAME, values);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The agent stored by insertTokenDetails, read into User.getInstance(); null when none is
     * stored or it cannot be read. Only the first row is read.
     */
    public User getAgentDetails() {
        User agent = null;
        Cursor cursor = null;
        try {
            cursor = getDB().rawQuery(FETCH_TOKEN, null);
            if (cursor.moveToFirst()) {
                // The values are set on whatever User.getInstance() returns. When no row exists,
                // that object is left untouched and null is returned.
                agent = User.getInstance();
                // This is the one column written in plain text, so it is read directly rather than
                // through decrypt.
                agent.setUser_name(cursor.getString(cursor.getColumnIndex(DataBaseHandler.USER_NAME)));
                agent.setAccess_token(decrypt(cursor, DataBaseHandler.TOKEN));
                agent.setToken_expiry(EcollectHelper.sqlDateToJavaDate(decrypt(cursor, DataBaseHandler.TOKEN_EXPIRY)));
                agent.setRole(decrypt(cursor, DataBaseHandler.ROLE));
                agent.setFullName(decrypt(cursor, DataBaseHandler.FULL_NAME));
                agent.setPassword(decrypt(cursor, DataBaseHandler.PASS_WORD));
            }
        } catch (Exception e) {
            // agent is assigned before its setters run, so a failure partway through returns a
            // user whose fields are only partly filled.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return agent;
    }

    /**
     * Reads the column as a blob, decrypts it and builds a String with the default charset, the
     * reverse of getBytes() in insertTokenDetails. A missing column throws, and the caller's catch
     * handles it.
     */
    private String decrypt(Cursor cursor, String column) {
        return new String(EncryptorDecryptor.decryptorMethod(cursor.getBlob(cursor.getColumnIndex(column))));
    }

    /**
     * Stores the customer of an application under its id; a second store for the same id
     * replaces the first.
     */
    public boolean storeApplicationIDDetails(ApplicationIDDetails applicationIDDetails) {
        try {
            ContentValues values = new ContentValues();
            values.put(DataBaseHandler.ACCOUNT_NUMBER_ID, applicationIDDetails.getId());
            values.put(DataBaseHandler.ACCOUNT_CUSTOMERNAME, applicationIDDetails.getCustomerName());
            values.put(DataBaseHandler.ACCOUNT_MOBILE_NUMBER, applicationIDDetails.getMobileNo());
            values.put(DataBaseHandler.ACCOUNT_EMAIL_ID, applicationIDDetails.getEmailID());
            // CONFLICT_REPLACE deletes any row that clashes on a unique constraint and then
            // inserts; -1 still signals failure.
            return getDB().insertWithOnConflict(DataBaseHandler.ACCOUNT_NUMBER_APPLICATION_TABLE, null, values,
                    SQLiteDatabase.CONFLICT_REPLACE) != -1;
        } catch (Exception e) {
            UiHelper.logError(" Error During Insertion to table ", DataBaseHandler.ACCOUNT_NUMBER_APPLICATION_TABLE);
            return false;
        }
    }

    /**
     * The customer stored for the application id, or null when none is stored.
     */
    public ApplicationIDDetails getAccountsIDDetails(String id) {
        ApplicationIDDetails applicationIDDetails = null;
        Cursor cursor = null;
        try {
            cursor = getDB().rawQuery(FETCH_APPLICATION_DETAILS_BY_ID, new String[]{id});
            if (cursor.moveToFirst()) {
                applicationIDDetails = new ApplicationIDDetails();
                applicationIDDetails.setId(cursor.getString(cursor.getColumnIndex(DataBaseHandler.ACCOUNT_NUMBER_ID)));
                applicationIDDetails.setCustomerName(cursor.getString(cursor.getColumnIndex(DataBaseHandler.ACCOUNT_CUSTOMERNAME)));
                applicationIDDetails.setMobileNo(cursor.getString(cursor.getColumnIndex(DataBaseHandler.ACCOUNT_MOBILE_NUMBER)));
                applicationIDDetails.setEmailID(cursor.getString(cursor.getColumnIndex(DataBaseHandler.ACCOUNT_EMAIL_ID)));
            }
        } catch (Exception e) {
            // The object is created before its fields are filled, so a read failure can return it
            // partly filled rather than null.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return applicationIDDetails;
    }

    /**
     * The agent's receipts with the given status; empty when there are none or the status is
     * null. The agent name must be lowercase, as storeReceiptNumbersAllocated stores it.
     */
    public List<Receipt> getReceiptNumbersAllocated(ReceiptStatus status, String agentUserName) {
        List<Receipt> receipts = new ArrayList<>();
        if (status == null) {
            return receipts;
        }
        Cursor cursor = null;
        try {
            // status.toString() has to match the text storeReceiptNumbersAllocated wrote; valueOf
            // below turns that text back into the enum.
            cursor = getDB().rawQuery(FETCH_RECEIPT_NUMBERS_BY_STATUS, new String[]{status.toString(), agentUserName});
            if (cursor.moveToFirst()) {
                do {
                    Receipt receipt = new Receipt();
                    receipt.setReceiptID(cursor.getString(cursor.getColumnIndex(DataBaseHandler.RECEIPT_ID)));
                    receipt.setReceiptNumber(cursor.getString(cursor.getColumnIndex(DataBaseHandler.RECEIPT_NUMBER)));
                    // valueOf throws on stored text that is not a constant name. The catch then
                    // stops the loop, and only the receipts read before that row are returned.
                    receipt.setStatus(ReceiptStatus.valueOf(cursor.getString(cursor.getColumnIndex(DataBaseHandler.RECEIPT_STATUS))));
                    receipts.add(receipt);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return receipts;
    }

    /**
     * Stores the receipts allocated to the agent; a receipt without status is stored NOT_USED.
     * The agent name is stored lowercased.
     */
    public boolean storeReceiptNumbersAllocated(List<Receipt> receipts, String agentUserName) {
        boolean status = false;
        try {
            // Starts as false for an empty list, so storing nothing reports false.
            status = !receipts.isEmpty();
            for (Receipt receipt : receipts) {
                ContentValues values = new ContentValues();
                values.put(DataBaseHandler.RECEIPT_ID, receipt.getReceiptID());
                values.put(DataBaseHandler.RECEIPT_NUMBER, receipt.getReceiptNumber());
                // Written as the enum's text, which getReceiptNumbersAllocated parses with
                // valueOf.
                values.put(DataBaseHandler.RECEIPT_STATUS, receipt.getStatus() != null
                        ? receipt.getStatus().toString() : ReceiptStatus.NOT_USED.toString());
                values.put(DataBaseHandler.USER_NAME, agentUserName.toLowerCase());
                // insertData sits before the &&, so every receipt is attempted even after a
                // failure. For example, three receipts whose second insert fails give status true,
                // then false, then false, with all three inserts tried.
                status = insertData(DataBaseHandler.RECEIPTS_TABLE_NAME, values) && status;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Removes the receipt and, once that worked, its details.
     */
    public boolean deleteReceiptNumbersAllocated(String receiptNumber) {
        boolean status = deleteData(DataBaseHandler.RECEIPTS_TABLE_NAME, BY_RECEIPT_NUMBER, new String[]{receiptNumber});
        // "Worked" here means the receipt delete did not throw, even if it matched no row. The
        // result of the details delete is not returned.
        if (status) {
            deleteData(DataBaseHandler.RECEIPT_DETAILS, BY_RECEIPT_NUMBER, new String[]{receiptNumber});
        }
        return status;
    }

    /**
     * Empties the allocated accounts of every agent.
     */
    public boolean deleteAccountNumbers() {
        // A null where clause makes the delete remove every row of the table.
        return deleteData(DataBaseHandler.ACCOUNTS_TABLE_NAME, null, null);
    }

    /**
     * Adds the accounts allocated to the agent; deleteAccountNumbers empties the table first.
     */
    public boolean storeAccountNumbersAllocated(List<AccountAllocated> accounts, String agentUserName) {
        boolean status = false;
        try {
            status = !accounts.isEmpty();
            for (AccountAllocated account : accounts) {
                ContentValues values = new ContentValues();
                values.put(DataBaseHandler.ACCOUNT_ID, account.getId());
                values.put(DataBaseHandler.ACCOUNT_NUMBER, account.getAccountNo());
                values.put(DataBaseHandler.ACCOUNT_CUSTOMERNAME, account.getFullName());
                // The user name is stored exactly as passed, without lowercasing, unlike the
                // receipt rows.
                values.put(DataBaseHandler.USER_NAME, agentUserName);
                // Same accumulation as for receipts: every account is attempted, and any failed
                // insert makes the result false.
                status = insertData(DataBaseHandler.ACCOUNTS_TABLE_NAME, values) && status;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * The receipt's number, account and amount; only the number is set when nothing is stored.
     */
    public ReceiptDetails getReceiptDetails(String receiptNumber) {
        // Created before the query, so the receipt number is set even when no row matches or the
        // read fails.
        ReceiptDetails receiptDetails = new ReceiptDetails();
        receiptDetails.setReceiptNo(receiptNumber);
        Cursor cursor = null;
        try {
            cursor = getDB().query(DataBaseHandler.RECEIPT_DETAILS, null, BY_RECEIPT_NUMBER, new String[]{receiptNumber}, null, null, null);
            if (cursor.moveToFirst()) {
                receiptDetails.setAccountNo(cursor.getString(cursor.getColumnIndex(DataBaseHandler.ACCOUNT_NUMBER)));
                // The amount is read as text and parsed with Integer.valueOf. A null or
                // non-integer value such as "12.5" throws, which leaves the account number set and
                // the amount unset.
                receiptDetails.setAmount(Integer.valueOf(cursor.getString(cursor.getColumnIndex(DataBaseHandler.RECEIPT_AMOUNT))));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return receiptDetails;
    }

    /**
     * The payment mode, instrument and cash counts of the receipt; empty when nothing is stored.
     */
    public PaymentDenominationDetails getPaymentDenominations(String receiptNumber) {
        PaymentDenominationDetails denominations = new PaymentDenominationDetails();
        Cursor cursor = null;
        try {
            // Only the first matching row is read. When nothing matches, the object comes back
            // with all fields at their defaults.
            cursor = getDB().query(DataBaseHandler.PAYMENT_DENOMINATIONS, null, BY_RECEIPT_NUMBER, new String[]{receiptNumber}, null, null, null);
            if (cursor.moveToFirst()) {
                denominations.setPaymentMode(cursor.getString(cursor.getColumnIndex(DataBaseHandler.PAYMENT_MODE)));
                denominations.setBankName(cursor.getString(cursor.getColumnIndex(DataBaseHandler.BANK_NAME)));
                denominations.setBranchName(cursor.getString(cursor.getColumnIndex(DataBaseHandler.BRANCH_NAME)));
                denominations.setInstrumentNo(cursor.getString(cursor.getColumnIndex(DataBaseHandler.INSTRUMENT_NUMBER)));
                // The note counts are read as ints; the other amount below is read as a double.
                denominations.setD1000x(cursor.getInt(cursor.getColumnIndex(DataBaseHandler.DENOMINATION_1000)));
                denominations.setD500x(cursor.getInt(cursor.getColumnIndex(DataBaseHandler.DENOMINATION_500)));
                denominations.setD100x(cursor.getInt(cursor.getColumnIndex(DataBaseHandler.DENOMINATION_100)));
                denominations.setD50x(cursor.getInt(cursor.getColumnIndex(DataBaseHandler.DENOMINATION_50)));
                denominations.setD20x(cursor.getInt(cursor.getColumnIndex(DataBaseHandler.DENOMINATION_20)));
                denominations.setD10x(cursor.getInt(cursor.getColumnIndex(DataBaseHandler.DENOMINATION_10)));
                denominations.setdOther(cursor.getDouble(cursor.getColumnIndex(DataBaseHandler.DENOMINATION_OTHER)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return denominations;
    }

    /**
     * The other charges paid with the receipt, or null when none are stored.
     */
    public PaymentOtherCharges getPaymentOtherCharges(String receiptNumber) {
        // Stays null unless a row matches; a failure after creation returns the object partly
        // filled.
        PaymentOtherCharges otherCharges = null;
        Cursor cursor = null;
        try {
            cursor = getDB().query(DataBaseHandler.OTHER_CHARGES, null, BY_RECEIPT_NUMBER, new String[]{receiptNumber}, null, null, null);
            if (cursor.moveToFirst()) {
                otherCharges = new PaymentOtherCharges();
                otherCharges.setId(cursor.getLong(cursor.getColumnIndex(DataBaseHandler.OTHER_CHARGES_ID)));
                otherCharges.setOverdueAmount(cursor.getDouble(cursor.getColumnIndex(DataBaseHandler.OVERDUE_AMOUNT)));
                otherCharges.setBounceCharges(cursor.getDouble(cursor.getColumnIndex(DataBaseHandler.BOUNCE_CHARGES)));
                otherCharges.setPenalInterest(cursor.getDouble(cursor.getColumnIndex(DataBaseHandler.PENAL_CHARGES)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return otherCharges;
    }

    /**
     * The payer of the receipt; empty when nothing is stored.
     */
    public PaymentBasic getPaymentBasicFromDataBase(String receiptNumber) {
        PaymentBasic paymentBasic = new PaymentBasic();
        Cursor cursor = null;
        try {
            cursor = getDB().query(DataBaseHandler.PAYMENT_BASIC, null, BY_RECEIPT_NUMBER, new String[]{receiptNumber}, null, null, null);
            if (cursor.moveToFirst()) {
                paymentBasic.setId(cursor.getLong(cursor.getColumnIndex(DataBaseHandler.PAYMENT_ID)));
                paymentBasic.setCustomername(cursor.getString(cursor.getColumnIndex(DataBaseHandler.CUSTOMER_NAME)));
                paymentBasic.setPanNo(cursor.getString(cursor.getColumnIndex(DataBaseHandler.PAN_NO)));
                paymentBasic.seteMailId(cursor.getString(cursor.getColumnIndex(DataBaseHandler.EMAILID)));
                paymentBasic.setMobileNo(cursor.getString(cursor.getColumnIndex(DataBaseHandler.MOBILE_NO)));
                // The flags are stored as integers, and only 1 reads as true; 0 or any other value
                // reads as false.
                paymentBasic.setIsNewPrimaryEmail(cursor.getInt(cursor.getColumnIndex(DataBaseHandler.IS_NEW_EMAIL)) == 1);
                paymentBasic.setIsNewMobileNo(cursor.getInt(cursor.getColumnIndex(DataBaseHandler.IS_NEW_MOBILE)) == 1);
                paymentBasic.setPayorImageName(cursor.getString(cursor.getColumnIndex(DataBaseHandler.PAYER_IMAGE_NAME)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return paymentBasic;
    }

    /**
     * The payer image and documents stored with the receipt, each with its kind.
     */
    public List<ContractPaymentDocuments> getPaymentDocs(String receiptNumber) {
        List<ContractPaymentDocuments> documents = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = getDB().query(DataBaseHandler.PAYMENT_DOCS, null, BY_RECEIPT_NUMBER, new String[]{receiptNumber}, null, null, null);
            if (cursor.moveToFirst()) {
                do {
                    ContractPaymentDocuments document = new ContractPaymentDocuments();
                    document.setFileName(cursor.getString(cursor.getColumnIndex(DataBaseHandler.PAYMENT_DOCS_FILENAME)));
                    document.setFileSize(cursor.getInt(cursor.getColumnIndex(DataBaseHandler.PAYMENT_DOCS_FILESIZE)));
                    document.setPath(cursor.getString(cursor.getColumnIndex(DataBaseHandler.PAYMENT_DOCS_PATH)));
                    // CustomFileType.valueOf throws on text that is not a constant name, so the
                    // list then holds only the documents read before that row.
                    document.customType = CustomFileType.valueOf(cursor.getString(cursor.getColumnIndex(DataBaseHandler.PAYMENT_DOCS_CUSTOMETYPE)));
                    documents.add(document);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return documents;
    }
}
