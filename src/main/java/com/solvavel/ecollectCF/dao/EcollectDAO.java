/*
 * Saves the collection app's agent data in local tables and reads it back: allocated accounts,
 * account details, allocated and issued receipts, receipt payment details, denominations, other
 * charges, payment documents, feedbacks, PTP times, login dates and per-user limits. Store methods
 * turn a pojo into ContentValues and go through insertData, updateData or deleteData, which wrap
 * the database from getDB() and turn exceptions into a false result. Read methods run a rawQuery
 * and hand each row to a private convertCursorTo... helper. Most personal and payment fields pass
 * through EncryptorDecryptor.encryptorMethod on the way in and decryptorMethod on the way out, so
 * each store method and its converter must agree on which columns go through it and which stay
 * plain. Almost every method catches its own exceptions, so a failure shows up as false, an empty
 * result or a partly filled object rather than a thrown error.
 */
package com.solvavel.ecollectCF.dao;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.solvavel.commons.pojo.User;
import com.solvavel.ecollectCF.enums.ReceiptStatus;
import com.solvavel.ecollectCF.enums.RelationWithCustomer;
import com.solvavel.ecollectCF.helper.EncryptorDecryptor;
import com.solvavel.ecollectCF.pojo.AccountAllocated;
import com.solvavel.ecollectCF.pojo.AccountDetails;
import com.solvavel.ecollectCF.pojo.AccountFeedback;
import com.solvavel.ecollectCF.pojo.Cash;
import com.solvavel.ecollectCF.pojo.Cheque;
import com.solvavel.ecollectCF.pojo.ContractPaymentDoc;
import com.solvavel.ecollectCF.pojo.CustomFileType;
import com.solvavel.ecollectCF.pojo.MaxLimit;
import com.solvavel.ecollectCF.pojo.Receipt;
import com.solvavel.ecollectCF.pojo.ReceiptDetails;
import com.solvavel.ecollectCF.pojo.ReceiptPerDay;
import com.solvavel.ecollectCF.pojo.TodaysPTP;
import com.solvavel.ecollectCF.pojo.UpdateFeedback;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.UiHelper;

/**
 * Builds on BaseDAO for getDB(); apart from the shared instance, its fields are constant SQL text
 * and a date pattern.
 */
public class EcollectDAO extends BaseDAO {

	/**
	 * Set by the first getInstance call and never reset here, so the Context given on that first
	 * call is the one passed to BaseDAO for every later use.
	 */
	public static EcollectDAO ecollectDAO;
	public final String TAG = "EcollectDAO";
	/**
	 * Pattern matching the text java.util.Date.toString produces: short day name, short month
	 * name, day, time, zone and year.
	 */
	@SuppressLint("SimpleDateFormat")
	public static final DateFormat formatter = new SimpleDateFormat(
			"EEE MMM dd HH:mm:ss z yyyy");

	/**
	 * Read queries bind their filter values through the ? placeholders and the String array given
	 * to rawQuery, so the values are not spliced into the SQL text. AgentUserName is compared
	 * exactly, so the caller must pass the name in the same case it was stored.
	 */
	public final String FETCH_ACCOUNT_NUMBERS = "SELECT * FROM AccountsAllocated WHERE AgentUserName =? ";
	/**
	 * storeReceiptNumbersAllocated stores AgentUserName lowercased, so this query finds those rows
	 * only when given the lowercased name; status is compared with the ReceiptStatus constant
	 * name.
	 */
	public final String FETCH_RECEIPT_NUMBERS_BY_STATUS = "SELECT * FROM ReceiptsAllocated where status =?  AND AgentUserName =? ";
	/**
	 * There is no WHERE part, so every stored PTP time is returned, whatever user stored it.
	 */
	public final String FETCH_PTPTIMES = "SELECT ptptime FROM TodaysPTP";
	public final String FETCH_DATE_BY_USER = "SELECT * FROM DateTable where AgentUserName =? ";
	public final String FETCH_RECEIPT_DETAILS_BY_RECEIPTNO = "SELECT * FROM ReceiptDetails where ReceiptNumber =? ";
	public final String FETCH_PAYMENT_DOCS_BY_RECEIPTNO = "SELECT * FROM PaymentDocs where ReceiptNumber =? ";
	public final String FETCH_PAYMENT_DENOMINATIONS_BY_RECEIPTNO = "SELECT * FROM PaymentDenominations where ReceiptNumber =? ";
	public final String FETCH_PAYMENT_EXTRA_CHARGES_BY_RECEIPTNO = "SELECT * FROM OtherCharges where ReceiptNumber =? ";
	/**
	 * The DELETE_ constants are only where clauses; deleteData hands them with their argument
	 * arrays to the database delete call. This one is used for both the ReceiptDetails and
	 * ReceiptsAllocated deletes, since both tables key on ReceiptNumber.
	 */
	public final String DELETE_RECEIPTDETAILS_BY_RECEIPTNO = "ReceiptNumber =?;";
	public final String DELETE_PTP_TIME = "ptptime =?;";
	public final String DELETE_TOKEN = "AgentUserName=?;";
	public final String FETCH_FEEDBACKS_BY_ACCOUNTNO = "SELECT * FROM Feedbacks where AccountNumber =? ";
	public final String FETCH_FEEDBACKS = "SELECT * FROM Feedbacks";
	public final String DELETE_FEEDBACKS_BY_ACCOUNTNO = "AccountNumber =?;";
	public final String FETCH_ACCOUNT_BY_ACCOUNT_NO = "Select * FROM AccountDetails where AccountNumber =? ";
	/**
	 * Paired with the NOT_USED status in deleteReceiptNumber; the next constant pairs the user
	 * with one receipt number in deleteReceiptNumberByNum.
	 */
	public final String DELETE_OLD_RECEIPT_NUMBER_BY_USERNAME_AND_UN_USED_STATUS = "AgentUserName= ? AND status=?";
	public final String DELETE_OLD_RECEIPT_NUMBER_BY_USERNAME_AND_RECEIPT_NUM = "AgentUserName= ? AND ReceiptNumber=?";
	/**
	 * Used by both maxLimitDataExistsForUser and getMaxLimitForUser, so the existence check and
	 * the read look at the same rows.
	 */
	public final String FETCH_MAX_LIMITS_BY_USER_ID = "SELECT * FROM MaxLimits where userId =? ";
	/**
	 * Both the user and the date are compared as text, so the date must be given in exactly the
	 * form storeReceiptsPerDayDetails stored.
	 */
	public final String FETCH_RECEIPTS_PER_DAY_BY_USER_ID = "SELECT * FROM IssuedReceiptsPerDay where userId =? AND date =? ";

	public EcollectDAO(Context ctx) {
		super(ctx);
	}

	/**
	 * Creates the shared instance on the first call; later calls return it and ignore their
	 * context argument.
	 */
	public static EcollectDAO getInstance(Context context) {

		if (ecollectDAO == null) {
			ecollectDAO = new EcollectDAO(context);
		}
		return ecollectDAO;
	}

	/**
	 * Fills the passed AccountDetails from the current row and returns the same object. Columns
	 * written through encryptorMethod by storeAccountDetails pass through decryptorMethod here,
	 * while AccountNumber, Tos, PTPAmount and current_tos are read as stored. The numeric fields
	 * with their own try blocks fall back to 0.0 or "0" on bad data; a failure in any other field
	 * jumps to the outer catch and leaves the fields after it unset.
	 */
	private AccountDetails convertCursorToAccountDetailsObj(Cursor cursorObj,
			AccountDetails accountDetailsob) {
		try {

			accountDetailsob.setAccountNo(cursorObj.getString(cursorObj
					.getColumnIndex("AccountNumber")));
			accountDetailsob
					.setCustomerName(new String(EncryptorDecryptor
							.decryptorMethod(cursorObj
									.getBlob(cursorObj
											.getColumnIndex("CustomerName")))));
			accountDetailsob.seteMailId(new String(EncryptorDecryptor
					.decryptorMethod(cursorObj.getBlob(cursorObj
							.getColumnIndex("Email")))));
			accountDetailsob.setMobileNo(new String(EncryptorDecryptor
					.decryptorMethod(cursorObj.getBlob(cursorObj
							.getColumnIndex("MobileNumber")))));
			accountDetailsob
					.setArea(new String(EncryptorDecryptor
							.decryptorMethod(cursorObj.getBlob(cursorObj
									.getColumnIndex("Area")))));
			try {
			// EMIAmount was stored as the double joined with "", so 1500.0 was written as
			// "1500.0", which parseDouble turns back into 1500.0.
			accountDetailsob.setEmiAmount(Double.parseDouble(new String(EncryptorDecryptor
					.decryptorMethod(cursorObj.getBlob(cursorObj
							.getColumnIndex("EMIAmount"))))));
			}catch (Exception e) {
				e.printStackTrace();
				accountDetailsob.setEmiAmount(0.0);
			}
			try {	
			// Tos is written as plain text by storeAccountDetails, so its bytes become a String
			// without decryptorMethod; on failure "0" is used.
			accountDetailsob.setTos(new String(cursorObj.getBlob(cursorObj
					.getColumnIndex("Tos"))));
			}catch (Exception e) {
				e.printStackTrace();
				accountDetailsob.setTos("0");
			}
			try {
			// PTPAmount holds the plain bytes of Double.toString, so it is parsed without
			// decryptorMethod. When storeAccountDetails left the column out, getBlob gives null,
			// new String(null) throws and the amount falls back to 0.0.
			accountDetailsob.setPtpAmount(Double.parseDouble(new String(cursorObj.getBlob(cursorObj
					.getColumnIndex("PTPAmount")))));
			}catch (Exception e) {
				e.printStackTrace();
				accountDetailsob.setPtpAmount(0.0);
			}
			accountDetailsob.setPtpDate(new String(EncryptorDecryptor
					.decryptorMethod(cursorObj.getBlob(cursorObj
							.getColumnIndex("PTPDate")))));
			try {
			// Pos was stored as Double.toString of the parsed input, so a source value "1200"
			// comes back as "1200.0".
			accountDetailsob.setPos(new String(EncryptorDecryptor
					.decryptorMethod(cursorObj.getBlob(cursorObj
							.getColumnIndex("Pos")))));
			}catch (Exception e) {
				e.printStackTrace();
				accountDetailsob.setPos("0");
			}
			// Dpd, PenalPending and Emiodamt have no guard of their own; if one of them fails, the
			// outer catch skips every field set after it.
			accountDetailsob.setCurrentDPD(new String(EncryptorDecryptor
					.decryptorMethod(cursorObj.getBlob(cursorObj
							.getColumnIndex("Dpd")))));

			accountDetailsob.setPenaL_PENDING(new String(EncryptorDecryptor
					.decryptorMethod(cursorObj.getBlob(cursorObj
							.getColumnIndex("PenalPending")))));
			
			try{
				// current_tos is written as plain Double.toString bytes, so it is parsed here
				// without decryptorMethod.
				accountDetailsob.setCurrenT_POS(Double.parseDouble(new String(cursorObj.getBlob(cursorObj
						.getColumnIndex("current_tos")))));
			}catch (Exception e) {
				e.printStackTrace();
				accountDetailsob.setCurrenT_POS(0.0);
			}
			accountDetailsob.setEmI_OD_AMT(new String(EncryptorDecryptor.decryptorMethod(cursorObj.getBlob(cursorObj
							.getColumnIndex("Emiodamt")))));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return accountDetailsob;
	}

	/**
	 * Builds a new AccountFeedback from the current Feedbacks row, setting only the columns that
	 * are not NULL. insertFeedback leaves a column out when its value is null or empty, so such
	 * fields come back null. Only ptpDate has a catch here, so a failure in any other column
	 * reaches the caller's catch.
	 */
	private AccountFeedback convertCursorToAccountFeedbackObj(Cursor cursorObj) {
		AccountFeedback accountFeedback = new AccountFeedback();

		if (cursorObj.getBlob(cursorObj
				.getColumnIndex("city")) != null) {
			accountFeedback
					.setCity(new String(EncryptorDecryptor
							.decryptorMethod(cursorObj.getBlob(cursorObj
									.getColumnIndex("city")))));
		}
		if (cursorObj.getBlob(cursorObj
				.getColumnIndex("customerMet")) != null) {
			accountFeedback
					.setCustomerMet(new String(EncryptorDecryptor
							.decryptorMethod(cursorObj.getBlob(cursorObj
									.getColumnIndex("customerMet")))));
		}
		if (cursorObj.getBlob(cursorObj
				.getColumnIndex("dispositionCode")) != null) {
			accountFeedback
					.setDispositionCode(new String(EncryptorDecryptor
							.decryptorMethod(cursorObj.getBlob(cursorObj
									.getColumnIndex("dispositionCode")))));
		}
		if (cursorObj.getBlob(cursorObj
				.getColumnIndex("escalateTo")) != null) {
			accountFeedback.setEscalateTo(new String(EncryptorDecryptor
					.decryptorMethod(cursorObj.getBlob(cursorObj
							.getColumnIndex("escalateTo")))));
		}
		if (cursorObj.getBlob(cursorObj
				.getColumnIndex("newAddress")) != null) {
			accountFeedback
					.setNewAddress(new String(EncryptorDecryptor
							.decryptorMethod(cursorObj.getBlob(cursorObj
									.getColumnIndex("newAddress")))));
		}
		if (cursorObj.getBlob(cursorObj
				.getColumnIndex("newArea")) != null) {
			accountFeedback
					.setNewArea(new String(EncryptorDecryptor
							.decryptorMethod(cursorObj.getBlob(cursorObj
									.getColumnIndex("newArea")))));
		}
		if (cursorObj.getBlob(cursorObj
				.getColumnIndex("newContactNo")) != null) {
			accountFeedback
					.setNewContactNo(new String(EncryptorDecryptor
							.decryptorMethod(cursorObj.getBlob(cursorObj
									.getColumnIndex("newContactNo")))));
		}
		if (cursorObj.getBlob(cursorObj
				.getColumnIndex("ptpAmount")) != null) {
			// ptpAmount was stored as String.valueOf of a Double, for example "500.0", and
			// Double.valueOf reads it back as 500.0; text that is not a number throws to the
			// caller.
			accountFeedback
					.setPtpAmount(Double.valueOf(new String(EncryptorDecryptor
							.decryptorMethod(cursorObj.getBlob(cursorObj
									.getColumnIndex("ptpAmount"))))));
		}
		if (cursorObj.getBlob(cursorObj
				.getColumnIndex("reallocationRequestReason")) != null) {
			accountFeedback
					.setReallocationRequestReason(new String(EncryptorDecryptor
							.decryptorMethod(cursorObj.getBlob(cursorObj
									.getColumnIndex("reallocationRequestReason")))));
			accountFeedback.setIsReallocationRequest(true);
		} else {
			accountFeedback.setIsReallocationRequest(false);
		}
		if (cursorObj.getBlob(cursorObj
				.getColumnIndex("remarks")) != null) {
			accountFeedback
					.setRemarks(new String(EncryptorDecryptor
							.decryptorMethod(cursorObj.getBlob(cursorObj
									.getColumnIndex("remarks")))));
		}
		// A ptpDate that fails to convert is dropped, and the rest of the feedback is still
		// returned.
		if (cursorObj.getBlob(cursorObj
				.getColumnIndex("ptpDate")) != null)
		try {
			accountFeedback
					.setPtpDate(new String(EncryptorDecryptor
							.decryptorMethod(cursorObj.getBlob(cursorObj
									.getColumnIndex("ptpDate")))));
		} catch (Exception e) {
		}

		return accountFeedback;
	}

	/**
	 * AccountNumber and CustomerName pass through decryptorMethod, matching
	 * storeAccountNumbersAllocated; AccountID is read as text and parsed to an Integer. Any
	 * failure stops at the point reached, and the partly filled object is still returned.
	 */
	private AccountAllocated convertCursorToAccountObj(Cursor cursorObj,
			AccountAllocated accountAllocatedObj) {
		try {

			accountAllocatedObj.setAccountNo(new String(EncryptorDecryptor
					.decryptorMethod(cursorObj.getBlob(cursorObj
							.getColumnIndex("AccountNumber")))));
			accountAllocatedObj.setId(Integer.valueOf(cursorObj.getString(cursorObj
					.getColumnIndex("AccountID"))));
			accountAllocatedObj.setFullName(new String(EncryptorDecryptor
					.decryptorMethod(cursorObj.getBlob(cursorObj
							.getColumnIndex("CustomerName")))));
		} catch (Exception e) {
		}
		return accountAllocatedObj;
	}

	/**
	 * The charges were stored as plain numbers by storeOtherCharges, so they are read as text and
	 * parsed with Double.valueOf. A NULL column gives a null string, Double.valueOf throws, and
	 * every later field stays unset. The receipt number is set before the try, so it is present
	 * even then.
	 */
	private ReceiptDetails convertCursorToOtherChargesObj(Cursor cursorObj,
			String receiptNumber) {
		ReceiptDetails otherChargesDetails = new ReceiptDetails();
		otherChargesDetails.setReceiptNo(receiptNumber);
		try {
			otherChargesDetails.setyBounceCharges(Double
					.valueOf(cursorObj.getString(cursorObj
							.getColumnIndex("BounceCharges"))));
			otherChargesDetails.setyOverdueAmount(Double
					.valueOf(cursorObj.getString(cursorObj
							.getColumnIndex("OverDueAmount"))));
			otherChargesDetails.setyPenalInterest(Double
					.valueOf(cursorObj.getString(cursorObj
							.getColumnIndex("PenalCharges"))));
			otherChargesDetails.setOthercharges(cursorObj.getString(cursorObj
					.getColumnIndex("OtherChargesField")));
			// The column name forecluoser is the one storeOtherCharges writes; both sides must
			// keep the same spelling.
			otherChargesDetails.setyForeClosureAmount(Double.valueOf(cursorObj
					.getString(cursorObj
							.getColumnIndex("forecluoser"))));
			otherChargesDetails.setReceiptType(cursorObj.getString(cursorObj
					.getColumnIndex("receiptType")));

		} catch (Exception e) {
		}
		return otherChargesDetails;
	}

	/**
	 * Cheque and cash are attached only after every column converts. micrcode, ifsccode and
	 * bankcity, which storePaymentDenomiantions does not write, are skipped when they fail. On any
	 * other failure the result has the receipt number and at most the collection mode set.
	 */
	private ReceiptDetails convertCursorToPaymentDenomianionObj(
			Cursor cursorObj, String receiptNumber) {

		ReceiptDetails details = new ReceiptDetails();
		details.setReceiptNo(receiptNumber);
		Cheque cheque = new Cheque();
		Cash cash = new Cash();
		try {
			cheque.setBankName(new String(EncryptorDecryptor
					.decryptorMethod(cursorObj.getBlob(cursorObj
							.getColumnIndex("BankName")))));
			cheque.setBranchName(new String(EncryptorDecryptor
					.decryptorMethod(cursorObj.getBlob(cursorObj
							.getColumnIndex("BranchName")))));
			cheque.setInstrumentNo(new String(EncryptorDecryptor
					.decryptorMethod(cursorObj.getBlob(cursorObj
							.getColumnIndex("InstrumentNumber")))));

			try {
				cheque.setMicrCode(new String(EncryptorDecryptor
						.decryptorMethod(cursorObj.getBlob(cursorObj
								.getColumnIndex("micrcode")))));
				cheque.setIfscCode(new String(EncryptorDecryptor
						.decryptorMethod(cursorObj.getBlob(cursorObj
								.getColumnIndex("ifsccode")))));
			} catch (Exception e) {
			}

			cheque.setInstrumentDate(new String(EncryptorDecryptor
					.decryptorMethod(cursorObj.getBlob(cursorObj
							.getColumnIndex("InstrumentDate")))));
			try {
				cheque.setBankCity(new String(EncryptorDecryptor
						.decryptorMethod(cursorObj.getBlob(cursorObj
								.getColumnIndex("bankcity")))));
			} catch (Exception e) {
			}

			details.setCollectionMode(new String(EncryptorDecryptor
					.decryptorMethod(cursorObj.getBlob(cursorObj
							.getColumnIndex("PaymentMode")))));

			cash.setD2000x(Integer.valueOf(new String(EncryptorDecryptor
					.decryptorMethod(cursorObj.getBlob(cursorObj
							.getColumnIndex("TWOThousands")))))); // 2000
			cash.setD1000x(Integer.valueOf(new String(EncryptorDecryptor
					.decryptorMethod(cursorObj.getBlob(cursorObj
							.getColumnIndex("Thousands")))))); // 1000
			cash.setD500x(Integer.valueOf(new String(EncryptorDecryptor
					.decryptorMethod(cursorObj.getBlob(cursorObj
							.getColumnIndex("Fivehundreds")))))); // 500
			cash.setD100x(Integer.valueOf(new String(EncryptorDecryptor
					.decryptorMethod(cursorObj.getBlob(cursorObj
							.getColumnIndex("Hundreds")))))); // 100
			cash.setD50x(Integer.valueOf(new String(EncryptorDecryptor
					.decryptorMethod(cursorObj.getBlob(cursorObj
							.getColumnIndex("Fifties")))))); // 50
			cash.setD20x(Integer.valueOf(new String(EncryptorDecryptor
					.decryptorMethod(cursorObj.getBlob(cursorObj
							.getColumnIndex("Twenties")))))); // 20
			cash.setD10x(Integer.valueOf(new String(EncryptorDecryptor
					.decryptorMethod(cursorObj.getBlob(cursorObj
							.getColumnIndex("tens")))))); // 10
			cash.setdOther(new String(EncryptorDecryptor
					.decryptorMethod(cursorObj.getBlob(cursorObj
							.getColumnIndex("Others"))))); // others

			details.setCash(cash);
			details.setCheque(cheque);

		} catch (Exception e) {
		}
		System.out.println("Rev " + details);
		return details;
	}

	/**
	 * Fills the passed document from the current PaymentDocs row. FileName is plain text and the
	 * other columns pass through decryptorMethod. FileSize must parse as an Integer and CustomType
	 * must equal the name of a CustomFileType constant; on failure the fields after that point
	 * stay unset.
	 */
	private ContractPaymentDoc convertCursorToPaymentDoc(Cursor cursorObj,
			ContractPaymentDoc contractDocObj) {
		try {

			contractDocObj.setFileName(cursorObj.getString(cursorObj
					.getColumnIndex("FileName")));
			contractDocObj.setFileSize(Integer.valueOf(new String(
					EncryptorDecryptor.decryptorMethod(cursorObj
							.getBlob(cursorObj
									.getColumnIndex("FileSize")))))
					);
			contractDocObj.setPath(new String(EncryptorDecryptor
					.decryptorMethod(cursorObj.getBlob(cursorObj
							.getColumnIndex("Path")))));
			contractDocObj.setCustomType(CustomFileType.valueOf(new String(EncryptorDecryptor
					.decryptorMethod(cursorObj.getBlob(cursorObj
							.getColumnIndex("CustomType"))))));

		} catch (Exception e) {
		}
		return contractDocObj;
	}

	/**
	 * Returns the ptptime text of the current row, or the empty string if reading it throws.
	 */
	private String convertCursorToPtpObj(Cursor cursorObj) {
		String ptp = "";
		try {
			ptp = cursorObj.getString(cursorObj
					.getColumnIndex("ptptime"));
		} catch (Exception e) {
		}
		return ptp;
	}

	/**
	 * Fills the passed ReceiptDetails from the current ReceiptDetails row, following the column
	 * choices of storeReceiptDetails, and runs a second query through getPaymentDocs to attach the
	 * receipt's documents. The only catch is at the end, so one failing column stops the
	 * conversion and leaves every later field unset.
	 */
	private ReceiptDetails convertCursorToReceiptDetailsObj(Cursor cursorObj,
			ReceiptDetails receiptDetailsObj) {

		try {
			receiptDetailsObj
					.setAccountNo(cursorObj.getString(cursorObj
							.getColumnIndex("AccountNumber")));

			receiptDetailsObj.setAmount(Double.valueOf(new String(EncryptorDecryptor
					.decryptorMethod(cursorObj.getBlob((cursorObj
							.getColumnIndex("AmountPaid")))))));
			receiptDetailsObj
					.seteMailId(new String(EncryptorDecryptor
							.decryptorMethod(cursorObj.getBlob((cursorObj
									.getColumnIndex("EmailID"))))));
			receiptDetailsObj
					.setMobileNo(new String(EncryptorDecryptor
							.decryptorMethod(cursorObj.getBlob((cursorObj
									.getColumnIndex("MobileNo"))))));
			receiptDetailsObj
					.setyPANNo(new String(EncryptorDecryptor
							.decryptorMethod(cursorObj.getBlob((cursorObj
									.getColumnIndex("PanCardNumber"))))));
			receiptDetailsObj.setPayerImageName(new String(EncryptorDecryptor
					.decryptorMethod(cursorObj.getBlob((cursorObj
							.getColumnIndex("PayorImageName"))))));
			// The receipt number must be read before the getPaymentDocs call below, which uses it
			// as its query argument.
			receiptDetailsObj
					.setReceiptNo(cursorObj.getString(cursorObj
							.getColumnIndex("ReceiptNumber")));
			receiptDetailsObj
					.setCustomerName(new String(EncryptorDecryptor
							.decryptorMethod(cursorObj.getBlob(cursorObj
									.getColumnIndex("customerName")))));

			receiptDetailsObj.setLatitude(cursorObj.getString(cursorObj
					.getColumnIndex("latitude")));
			receiptDetailsObj.setLongitude(cursorObj.getString(cursorObj
					.getColumnIndex("longitude")));

			// valueOf followed by toString accepts only names of RelationWithCustomer constants.
			// A receipt stored without one leaves it unset; any other stored text throws and stops
			// the conversion here.
			if (!cursorObj.isNull(cursorObj.getColumnIndex("RelationWithCustomer"))) {
				receiptDetailsObj
						.setyRelationshipWithCustomer(RelationWithCustomer
								.valueOf(new String(
										EncryptorDecryptor
												.decryptorMethod(cursorObj.getBlob(cursorObj
														.getColumnIndex("RelationWithCustomer"))))).toString());
			}

			// Runs a nested query on PaymentDocs while the outer cursor is still open; a receipt
			// with no documents gets an empty list.
			List<ContractPaymentDoc> contractPaymentDocs = getPaymentDocs(receiptDetailsObj
					.getReceiptNo());
			receiptDetailsObj.setContractPaymentDocs(contractPaymentDocs);

			receiptDetailsObj.setCollectionMode(new String(EncryptorDecryptor
					.decryptorMethod(cursorObj.getBlob(cursorObj
							.getColumnIndex("PaymentMode")))));

			// The CHEQUE and DD modes, in any letter case, read the cheque columns; every other mode
			// reads cash counts. The unused side is still set to an empty Cash or Cheque, never
			// null. A null mode throws here.
			if (receiptDetailsObj.getCollectionMode().equalsIgnoreCase("CHEQUE") || receiptDetailsObj.getCollectionMode().equalsIgnoreCase("DD")) {
				Cheque cheque = new Cheque();
				Cash cash = new Cash();
				cheque.setBankName(new String(EncryptorDecryptor
						.decryptorMethod(cursorObj.getBlob(cursorObj
								.getColumnIndex("BankName")))));
				cheque.setBranchName(new String(EncryptorDecryptor
						.decryptorMethod(cursorObj.getBlob(cursorObj
								.getColumnIndex("BranchName")))));
				cheque.setInstrumentNo(new String(EncryptorDecryptor
						.decryptorMethod(cursorObj.getBlob(cursorObj
								.getColumnIndex("InstrumentNumber")))));
				cheque.setMicrCode(new String(EncryptorDecryptor
						.decryptorMethod(cursorObj.getBlob(cursorObj
								.getColumnIndex("micrcode")))));
				cheque.setIfscCode(new String(EncryptorDecryptor
						.decryptorMethod(cursorObj.getBlob(cursorObj
								.getColumnIndex("ifsccode")))));

				cheque.setInstrumentDate(new String(EncryptorDecryptor
						.decryptorMethod(cursorObj.getBlob(cursorObj
								.getColumnIndex("InstrumentDate")))));
				cheque.setBankCity(new String(EncryptorDecryptor
						.decryptorMethod(cursorObj.getBlob(cursorObj
								.getColumnIndex("bankcity")))));

				receiptDetailsObj.setCash(cash);
				receiptDetailsObj.setCheque(cheque);
			} else {
				Cheque cheque = new Cheque();
				Cash cash = new Cash();
				
				cash.setD2000x(Integer.valueOf(new String(EncryptorDecryptor
						.decryptorMethod(cursorObj.getBlob(cursorObj
								.getColumnIndex("TWOThousands")))))); // 2000
				cash.setD1000x(Integer.valueOf(new String(EncryptorDecryptor
						.decryptorMethod(cursorObj.getBlob(cursorObj
								.getColumnIndex("Thousands")))))); // 1000
				cash.setD500x(Integer.valueOf(new String(EncryptorDecryptor
						.decryptorMethod(cursorObj.getBlob(cursorObj
								.getColumnIndex("Fivehundreds")))))); // 500
				cash.setD100x(Integer.valueOf(new String(EncryptorDecryptor
						.decryptorMethod(cursorObj.getBlob(cursorObj
								.getColumnIndex("Hundreds")))))); // 100
				cash.setD50x(Integer.valueOf(new String(EncryptorDecryptor
						.decryptorMethod(cursorObj.getBlob(cursorObj
								.getColumnIndex("Fifties")))))); // 50
				cash.setD20x(Integer.valueOf(new String(EncryptorDecryptor
						.decryptorMethod(cursorObj.getBlob(cursorObj
								.getColumnIndex("Twenties")))))); // 20
				cash.setD10x(Integer.valueOf(new String(EncryptorDecryptor
						.decryptorMethod(cursorObj.getBlob(cursorObj
								.getColumnIndex("tens")))))); // 10
				cash.setdOther(new String(EncryptorDecryptor
						.decryptorMethod(cursorObj.getBlob(cursorObj
								.getColumnIndex("Others"))))); // others

				receiptDetailsObj.setCash(cash);
				receiptDetailsObj.setCheque(cheque);
			}
			// The charge columns hold plain doubles, read back as text and parsed with new Double.
			// A NULL column makes new Double throw, which leaves these and the settlement, other
			// charges and transaction number unset.
			receiptDetailsObj
					.setyOverdueAmount(new Double(
							cursorObj.getString(cursorObj
									.getColumnIndex("yOverdueAmount"))));
			receiptDetailsObj
					.setyBounceCharges(new Double(
							cursorObj.getString(cursorObj
									.getColumnIndex("yBounceCharges"))));
			receiptDetailsObj
					.setyPenalInterest(new Double(cursorObj
							.getString(cursorObj
									.getColumnIndex("yPenalInterest"))));
			receiptDetailsObj
					.setyForeClosureAmount(new Double(
							cursorObj.getString(cursorObj
									.getColumnIndex("yForeClosureAmount"))));
			receiptDetailsObj.setSettlement(cursorObj.getString(cursorObj
					.getColumnIndex("Settlement")));
			receiptDetailsObj
					.setOthercharges(cursorObj.getString(cursorObj
							.getColumnIndex("OtherCharges")));
			
			receiptDetailsObj.setTransactionNumber(cursorObj.getString(cursorObj.
					getColumnIndex("TransactionNumber")));


		} catch (Exception e) {
		}

		return receiptDetailsObj;
	}

	/**
	 * Copies ReceiptID and ReceiptNumber as text. The status text must equal a ReceiptStatus
	 * constant name; if it does not, valueOf throws and the receipt is returned with no status.
	 */
	private Receipt convertCursorToReceiptObj(Cursor cursorObj, Receipt Rcpt) {
		try {
			Rcpt.setReceiptID(cursorObj.getString(cursorObj
					.getColumnIndex("ReceiptID")));
			Rcpt.setReceiptNumber(cursorObj.getString(cursorObj
					.getColumnIndex("ReceiptNumber")));
			Rcpt.setStatus(ReceiptStatus.valueOf(cursorObj
					.getString(cursorObj.getColumnIndex("status"))));
		} catch (Exception e) {
		}
		return Rcpt;
	}

	/**
	 * Returns String.valueOf, so a null value gives the text "null" rather than a null reference.
	 */
	public static String convertingToString(Object value) {

		return String.valueOf(value);
	}

	/**
	 * Runs a DELETE without WHERE, so every row of the named table goes. The name is joined into
	 * the SQL text, giving for example "DELETE FROM AccountsAllocated". Returns false only when
	 * execSQL throws.
	 */
	private boolean deleteAllDataFromTable(String tableName) {
		boolean status = false;
		try {
			getDB().execSQL("DELETE FROM" + " " + tableName);
			status = true;
		} catch (Exception e) {
			UiHelper.logError(" Error During Deletion from table  ", tableName);
		}
		return status;
	}

	/**
	 * Returns true whenever delete does not throw, including when no row matched. A null
	 * whereClause makes the database delete every row of the table, which deleteTokendata and
	 * deleteptpData rely on.
	 */
	private boolean deleteData(String tableName, String whereClause,
			String[] whereArgs) {
		boolean status = false;
		try {
			getDB().delete(tableName, whereClause, whereArgs);

			status = true;
		} catch (Exception e) {
			UiHelper.logError(" Error During Deletion from table  ", tableName);
		}
		return status;
	}

	/**
	 * True means the insert returned a row id. SQLiteDatabase.insert reports most failures by
	 * returning -1 rather than throwing, and that value gives false.
	 */
	private boolean insertData(String tableName, ContentValues values) {

		boolean status = false;
		try {
			status = getDB().insert(tableName, null, values) != -1;
		} catch (Exception e) {
			UiHelper.logError(" Error During Insertion to table ", tableName);
		}
		return status;
	}

	/**
	 * As with deleteData, true only means no exception was thrown; the count of updated rows is
	 * not checked.
	 */
	private boolean updateData(String tableName, ContentValues values,
			String whereClause, String[] whereArgs) {
		boolean status = false;
		try {
			getDB().update(tableName, values, whereClause, whereArgs);
			status = true;
		} catch (Exception e) {
			UiHelper.logError(" Error During updation to table ", tableName);
		}
		return status;
	}

	/**
	 * Clears the AccountsAllocated table for all agents, not just one.
	 */
	public boolean deleteAccountNumbers() {
		boolean status = false;
		status = deleteAllDataFromTable("AccountsAllocated");
		return status;
	}

	/**
	 * Removes all Feedbacks rows for the account, so getAccountNosForFeedBacks no longer lists it.
	 */
	public boolean deleteFeedbacksAfterSync(String accountNumber) {

		String whereClause = DELETE_FEEDBACKS_BY_ACCOUNTNO;
		String[] whereArgs = { accountNumber };

		return deleteData("Feedbacks", whereClause,
				whereArgs);
	}

	/**
	 * Deletes each TodaysPTP row with exactly this time text; the method returns true once the
	 * call completes, whatever deleteData reported.
	 */
	public boolean deletePTP_TIME(String ptptime) {
		boolean result = false;
		try {
			String whereClause = DELETE_PTP_TIME;
			String[] whereArgs = { ptptime };

			deleteData("TodaysPTP", whereClause, whereArgs);

			result = true;
		} catch (Exception e) {
		}
		return result;
	}

	public boolean deleteReceiptDetailsAfterSync(String RecieptNumber) {

		String whereClause = DELETE_RECEIPTDETAILS_BY_RECEIPTNO;
		String[] whereArgs = { RecieptNumber };

		return deleteData("ReceiptDetails", whereClause,
				whereArgs);
	}

	/**
	 * Removes only this user's receipts still marked NOT_USED; receipts in any other status stay.
	 * The user name is compared as given, while storeReceiptNumbersAllocated stored it lowercased.
	 */
	public boolean deleteReceiptNumber(String userName) {

		String whereClause = DELETE_OLD_RECEIPT_NUMBER_BY_USERNAME_AND_UN_USED_STATUS;
		String[] whereArgs = { userName,ReceiptStatus.NOT_USED.toString() };
		return deleteData("ReceiptsAllocated", whereClause,
				whereArgs);
	}

	/**
	 * Runs one delete per receipt number in list order; a number with no matching row deletes
	 * nothing. A null list throws on iterator() inside the try, so nothing is deleted.
	 */
	public void deleteReceiptNumberByNum(String userName,
			List<String> receiptNumbers) {
		String whereClause;
		String[] whereArgs;
		try {

			Iterator<String> itr = receiptNumbers.iterator();
			while (itr.hasNext()) {
				whereClause = DELETE_OLD_RECEIPT_NUMBER_BY_USERNAME_AND_RECEIPT_NUM;
				whereArgs = new String[] {
						userName,
						itr.next()
						};
				deleteData("ReceiptsAllocated", whereClause,
						whereArgs);
				
			}

		} catch (Exception e) {
		}
	}
	
	/**
	 * Deletes the receipt from ReceiptsAllocated first, and only when that call reports success
	 * also removes its ReceiptDetails row. The returned flag covers just the first delete.
	 */
	public boolean deleteReceiptNumbersAllocated(String RecieptNumber) {
		boolean status = false;

		String whereClause = DELETE_RECEIPTDETAILS_BY_RECEIPTNO;
		String[] whereArgs = { RecieptNumber };
		status = deleteData("ReceiptsAllocated", whereClause,
				whereArgs);
		if(status){
			//delete receipt from receipt details table as well
			deleteReceiptDetailsAfterSync(RecieptNumber);
		}

		return status;
	}
	
	/**
	 * Deletes all receipt information for user from the data base table.
	 * 
	 * @param userId
	 *            User id.
	 * @return <code>True</code> if receipt information for the specified user
	 *         deleted. Otherwise returns <code>False</code>.
	 */
	public boolean deleteReceiptsForUser(String userId) {
		// Deletes every IssuedReceiptsPerDay row for the user, whatever its date.
		String whereClause = "userId=?;";
		String[] whereArgs = { userId };

		return deleteData("IssuedReceiptsPerDay", whereClause,
				whereArgs);
	}

	/**
	 * The user name is lowercased before matching UserInfo rows; a null user or name throws inside
	 * the try and gives false.
	 */
	public boolean deleteToken(User user) {
		boolean result = false;
		try {
			String whereClause = DELETE_TOKEN;
			String[] whereArgs = { String.valueOf(user.getUser_name()
					.toLowerCase()) };

			result = deleteData("UserInfo", whereClause, whereArgs);
		} catch (Exception e) {
		}
		return result;
	}

	public boolean deleteTokendata(User user) {
		boolean status = false;
		try {

			String whereClause = null;
			String[] whereArgs = null;

			// With a null where clause and null arguments, deleteData removes every UserInfo row;
			// status becomes true once that call returns.
			deleteData("UserInfo", whereClause, whereArgs);

			status = true;
		} catch (Exception e) {
		}
		return status;
	}

	/**
	 * Clears all rows of the TodaysPTP table.
	 */
	public boolean deleteptpData() {
		boolean status = false;
		try {

			String whereClause = null;
			String[] whereArgs = null;

			// A null where clause removes every TodaysPTP row; storePtpData calls this before
			// writing the new list.
			deleteData("TodaysPTP", whereClause, whereArgs);

			status = true;
		} catch (Exception e) {
		}
		return status;
	}

	public AccountDetails getAccountDetailsBasedOnAccountNumber(
			String accountNumber) {
		AccountDetails accountDetailsob = new AccountDetails();
		Cursor cursorObj = null;
		try {
			cursorObj = getDB().rawQuery(FETCH_ACCOUNT_BY_ACCOUNT_NO, new String[] { accountNumber });

			// Every matching row is converted into the same object, so with several rows the last
			// one's values win; with no rows the fresh, empty AccountDetails is returned.
			if (cursorObj.moveToFirst()) {
				do {
					convertCursorToAccountDetailsObj(cursorObj,
							accountDetailsob);
				} while (cursorObj.moveToNext());
			}

		} catch (Exception e1) {
			String message = "Error while loading payment denominations for receipt number "
					+ e1;
		} finally {
			if (cursorObj != null) {
				cursorObj.close();
			}
		}

		return accountDetailsob;
	}

	public Set<String> getAccountNosForFeedBacks() {

		Set<String> accountNumber = new HashSet<String>();
		List<String> accountDetailsObjList = new ArrayList<String>();
		Cursor cursorObj = null;
		try {

			// Reads all Feedbacks rows and keeps their account numbers in a HashSet, so an account
			// with several feedbacks appears once and the row order is not kept.
			cursorObj = getDB().rawQuery(FETCH_FEEDBACKS, null);
			if (cursorObj.moveToFirst()) {
				do {
					accountNumber
							.add(cursorObj
									.getString(cursorObj
											.getColumnIndex("AccountNumber")));
				} while (cursorObj.moveToNext());
			}
		} catch (Exception e) {

			e.printStackTrace();
		} finally {
			if (cursorObj != null) {
				cursorObj.close();
			}
		}

		return accountNumber;
	}

	/***
	 * Fetches the accounts allocated to the agent from database.
	 * 
	 * @param agentUserName
	 *            - SECachedMob Login ID.
	 * @return Returns a list of accounts corresponding to the Agent
	 *         SECachedMob Login ID.
	 */
	public List<AccountAllocated> getAccountsAllocated(String agentUserName) {

		// Each row becomes a new AccountAllocated; a row whose conversion fails part way is still
		// added with the fields set so far. A query error returns the accounts gathered before it.
		List<AccountAllocated> allocatedAccounts = new ArrayList<AccountAllocated>();
		Cursor cursorObj = null;
		try {
			cursorObj = getDB().rawQuery(FETCH_ACCOUNT_NUMBERS, new String[] {
					agentUserName });
			if (cursorObj.moveToFirst()) {
				do {
					AccountAllocated accountAllocatedob = new AccountAllocated();
					convertCursorToAccountObj(cursorObj, accountAllocatedob);
					allocatedAccounts.add(accountAllocatedob);

				} while (cursorObj.moveToNext());
			}
		} catch (Exception e) {

		} finally {
			if (cursorObj != null) {
				cursorObj.close();
			}
		}
		return allocatedAccounts;
	}

	/**
	 * Fetches the feedback stored for the account number.
	 * 
	 * @param accountNumber
	 *            - Account Number.
	 * @return Returns a Feedback.
	 * */

	public UpdateFeedback getFeedbacks(String accountNumber) {
		// Each matching row overwrites the account number and the feedback, so with several
		// feedbacks for one account the last row in query order is returned. With no rows, the
		// account number is not set here and an empty AccountFeedback is attached.
		UpdateFeedback updateFeedback = new UpdateFeedback();
		AccountFeedback accountFeedback = new AccountFeedback();
		Cursor cursorObj = null;
		try {
			cursorObj = getDB().rawQuery(FETCH_FEEDBACKS_BY_ACCOUNTNO,
					new String[] { accountNumber });
			if (cursorObj.moveToFirst()) {
				do {
					
					
					updateFeedback
					.setAccountNo(cursorObj
							.getString(cursorObj
									.getColumnIndex("AccountNumber")));
					// If this conversion throws, the catch below leaves accountFeedback at its
					// earlier value, which is still attached at the end.
					accountFeedback = convertCursorToAccountFeedbackObj(cursorObj);
			
				} while (cursorObj.moveToNext());
			}

		} catch (Exception e1) {
			e1.printStackTrace();
			String message = "Error while loading feedbacks for account number "+ accountNumber;
		} finally {
			if (cursorObj != null) {
				cursorObj.close();
			}
		}

		updateFeedback.setAccountFeedback(accountFeedback);
		return updateFeedback;
	}

	public String getLoginDate(String userName) {
		Cursor cursorObj = null;
		String date = "";
		try {
			// A null user name returns the empty string without a query. storeLoginDate inserts a
			// new row on every call, so with several rows the LoginDate of the last row read is
			// returned.
			if (userName != null) {
				cursorObj = getDB().rawQuery(FETCH_DATE_BY_USER,
						new String[] { userName });
				if (cursorObj.moveToFirst()) {
					do {
						date = cursorObj
								.getString(cursorObj
										.getColumnIndex("LoginDate"));
					} while (cursorObj.moveToNext());
				}
			}
		} catch (Exception e) {

		} finally {
			if (cursorObj != null) {
				cursorObj.close();
			}
		}
		return date;
	}

	
	/**
	 * fetches max limit for user.
	 * */

	public MaxLimit getMaxLimitForUser(String userId) {
		// Each matching row overwrites the same MaxLimit, so the last row wins; with no row the
		// MaxLimit keeps its default values.
		MaxLimit maxLimit = new MaxLimit();
		Cursor cursorObj = null;
		try {
			cursorObj = getDB().rawQuery(FETCH_MAX_LIMITS_BY_USER_ID,
					new String[] { userId });
			if (cursorObj.moveToFirst()) {
				do {
					maxLimit.setUserId(cursorObj
							.getString(cursorObj
									.getColumnIndex("userId")));
					maxLimit.setMaxAmount(cursorObj
							.getDouble(cursorObj
									.getColumnIndex("maxAmount")));
					maxLimit.setMaxReceipts(cursorObj
							.getInt(cursorObj
									.getColumnIndex("maxReceipts")));
					maxLimit.toString();
				} while (cursorObj.moveToNext());
			}

		} catch (Exception e1) {

		} finally {
			if (cursorObj != null) {
				cursorObj.close();
			}
		}

		return maxLimit;

	}

	/**
	 * FETCH_PTPTIMES has no user filter, so the times of every stored PTP are returned in
	 * query order.
	 */
	public List<String> getPTPTimeandDate() {
		List<String> ptp = new ArrayList<String>();
		Cursor cursorObj = null;
		try {
			cursorObj = getDB().rawQuery(FETCH_PTPTIMES, null);
			if (cursorObj.moveToFirst()) {
				do {

					// Each row adds one entry; a row whose ptptime can't be read adds an empty
					// string rather than being skipped.
					String todaysPtp = convertCursorToPtpObj(cursorObj);
					ptp.add(todaysPtp);
				} while (cursorObj.moveToNext());
			}
		} catch (Exception e) {

		} finally {
			if (cursorObj != null) {
				cursorObj.close();
			}
		}
		return ptp;
	}

	/**
	 * Fetches the payment denominations for receipt number.
	 * 
	 * @param receiptNumber
	 *            - Receipt Number.
	 * @return Returns the payment denominations.
	 * */

	public ReceiptDetails getPaymentDenominations(String receiptNumber) {
		// receiptDetails holds only the receipt number and feeds the printout below; the returned
		// object is paymentDenominationsDetails. With no matching row that stays a fresh
		// ReceiptDetails without a receipt number; with several rows the last row's conversion is
		// returned.
		ReceiptDetails receiptDetails = new ReceiptDetails();
		receiptDetails.setReceiptNo(receiptNumber);
		ReceiptDetails paymentDenominationsDetails = new ReceiptDetails();

		Cursor cursorObj = null;
		try {
			cursorObj = getDB().rawQuery(FETCH_PAYMENT_DENOMINATIONS_BY_RECEIPTNO,
					new String[] { receiptNumber });
			if (cursorObj.moveToFirst()) {
				do {
					paymentDenominationsDetails = convertCursorToPaymentDenomianionObj(
							cursorObj, receiptNumber);

				} while (cursorObj.moveToNext());
			}

		} catch (Exception e) {

			String message = "Error while loading payment denominations for receipt number "
					+ receiptNumber;
		} finally {
			if (cursorObj != null) {
				cursorObj.close();
			}
		}
		System.out.println("Receipt data " + receiptDetails);
		return paymentDenominationsDetails;
	}

	/**
	 * Fetches payment doc information captured by contract.
	 * 
	 * @param receiptNumber
	 *            - Receipt Number.
	 * @return Returns the payment docs.
	 * */

	public List<ContractPaymentDoc> getPaymentDocs(String receiptNumber) {
		List<ContractPaymentDoc> contractDocs = new ArrayList<ContractPaymentDoc>();
		Cursor cursorObj = null;
		try {
			cursorObj = getDB().rawQuery(FETCH_PAYMENT_DOCS_BY_RECEIPTNO,
					new String[] { receiptNumber });
			if (cursorObj.moveToFirst()) {
				do {
					// Adds one ContractPaymentDoc per row, in query order; the list is empty when
					// the receipt has no documents or the query throws.
					ContractPaymentDoc contractDocObj = new ContractPaymentDoc();
					convertCursorToPaymentDoc(cursorObj, contractDocObj);

					contractDocs.add(contractDocObj);
				} while (cursorObj.moveToNext());
			}

		} catch (Exception e) {
			String message = "Error while loading payment docs for receipt number "
					+ receiptNumber;
		} finally {
			if (cursorObj != null) {
				cursorObj.close();
			}
		}
		return contractDocs;
	}

	/**
	 * Fetches the payment other charges for receipt number.
	 * 
	 * @param receiptNumber
	 *            - Receipt Number.
	 * @return Returns the other charges.
	 * */

	public ReceiptDetails getPaymentOtherCharges(String receiptNumber) {
		// Each row replaces otherChargesDetails with a new object, so the last row wins. With no
		// matching row the result is an empty ReceiptDetails whose receipt number is not set.
		ReceiptDetails otherChargesDetails = new ReceiptDetails();

		Cursor cursorObj = null;
		try {
			cursorObj = getDB().rawQuery(
					FETCH_PAYMENT_EXTRA_CHARGES_BY_RECEIPTNO,
					new String[] { receiptNumber });
			if (cursorObj.moveToFirst()) {
				do {

					otherChargesDetails = convertCursorToOtherChargesObj(
							cursorObj, receiptNumber);

				} while (cursorObj.moveToNext());
			}

		} catch (Exception e) {
			String message = "Error while loading payment other charges for receipt number "
					+ receiptNumber;
		} finally {
			if (cursorObj != null) {
				cursorObj.close();
			}
		}

		return otherChargesDetails;
	}

	/**
	 * Fetches payment receipt details captured by contract.
	 * 
	 * @param receiptNumber
	 *            - Receipt Number.
	 * @return Returns the receipt details.
	 * */

	public ReceiptDetails getReceiptDetails(String receiptNumber) {
		ReceiptDetails paymentDetails = new ReceiptDetails();
		Cursor cursorObj = null;
		try {
			cursorObj = getDB().rawQuery(FETCH_RECEIPT_DETAILS_BY_RECEIPTNO,
					new String[] { receiptNumber });
			if (cursorObj.moveToFirst()) {
				do {

					// All matching rows are converted into paymentDetails in turn. A later row
					// overwrites the fields it manages to set, and the fields it fails on keep the
					// earlier row's values.
					convertCursorToReceiptDetailsObj(cursorObj, paymentDetails);

				} while (cursorObj.moveToNext());
			}

		} catch (Exception e) {
			String message = "Error while loading receipt details for receipt number "
					+ receiptNumber;
		} finally {
			if (cursorObj != null) {
				cursorObj.close();
			}
		}

		return paymentDetails;
	}

	/***
	 * Fetches the receipt numbers with the given status for the agent from
	 * database.
	 * 
	 * @param status
	 *            - Receipt status.
	 * @param agentUserName
	 *            - SECachedMob Login ID.
	 * @return Returns a list of receipt numbers corresponding to the Agent
	 *         SECachedMob Login ID.
	 */
	public List<Receipt> getReceiptNumbersAllocated(ReceiptStatus status,
			String agentUserName) {
		List<Receipt> allocatedRcpt = new ArrayList<Receipt>();
		Cursor cursorObj = null;

		try {
			// A null status returns an empty list without a query.
			if (status != null) {
				cursorObj = getDB().rawQuery(
						FETCH_RECEIPT_NUMBERS_BY_STATUS, new String[] {
								status.toString(), agentUserName });
				if (cursorObj.moveToFirst()) {
					do {
						Receipt reciptobj = new Receipt();
						convertCursorToReceiptObj(cursorObj, reciptobj);
						allocatedRcpt.add(reciptobj);
					} while (cursorObj.moveToNext());
				}
			}
		} catch (Exception e) {

		} finally {
			if (cursorObj != null) {
				cursorObj.close();
			}
		}
		return allocatedRcpt;
	}
	
	
	/**
	 * fetches receipt per day for user.
	 * */

	public ReceiptPerDay getReceiptsForUser(String userId,
			String date) {
		ReceiptPerDay receiptPerDay = new ReceiptPerDay();
		Cursor cursorObj = null;
		try {
			cursorObj = getDB().rawQuery(FETCH_RECEIPTS_PER_DAY_BY_USER_ID,
					new String[] { userId, date });
			// Each matching row overwrites the same ReceiptPerDay, so the last row wins; with
			// none, the object keeps its defaults.
			if (cursorObj.moveToFirst()) {
				do {
					receiptPerDay.setUserId(cursorObj
							.getString(cursorObj
									.getColumnIndex("userId")));
					receiptPerDay.setDate(cursorObj
							.getString(cursorObj
									.getColumnIndex("date")));
					receiptPerDay
							.setTotalAmount(cursorObj
									.getDouble(cursorObj
											.getColumnIndex("totalAmount")));
					receiptPerDay
							.setTotalReceipts(cursorObj
									.getInt(cursorObj
											.getColumnIndex("totalReceipts")));

				} while (cursorObj.moveToNext());
			}

		} catch (Exception e1) {

		} finally {
			if (cursorObj != null) {
				cursorObj.close();
			}
		}

		return receiptPerDay;
	}
	

	public boolean insertFeedback(UpdateFeedback objFeedback) {
		boolean result = false;
		try {
			// A null feedback or a null AccountFeedback returns false without touching the table.
			if (objFeedback == null
					|| objFeedback.getAccountFeedback() == null) {
				return false;
			}
			// creates new records and inserts into database.
			ContentValues cValues = new ContentValues();
			AccountFeedback accountFeedback = objFeedback.getAccountFeedback();

			// Optional text fields are written only when non-null and non-empty; a column left out
			// reads back as NULL, which convertCursorToAccountFeedbackObj skips.
			if (accountFeedback.getCity() != null
					&& !accountFeedback.getCity().equals(""))
				cValues.put(
						"city",
						EncryptorDecryptor.encryptorMethod(accountFeedback
								.getCity().getBytes()));

			// customerMet and dispositionCode are written without a null check; a null value
			// throws, the catch returns false and nothing is inserted.
			cValues.put(
					"customerMet",
					EncryptorDecryptor.encryptorMethod(accountFeedback
							.getCustomerMet().getBytes()));

			cValues.put(
					"dispositionCode",
					EncryptorDecryptor.encryptorMethod(accountFeedback
							.getDispositionCode().getBytes()));

			if (accountFeedback.getEscalateTo() != null
					&& !accountFeedback.getEscalateTo().equals("")) {
				cValues.put(
						"escalateTo",
						EncryptorDecryptor.encryptorMethod(accountFeedback
								.getEscalateTo().getBytes()));
			}

			if (accountFeedback.getNewAddress() != null
					&& !accountFeedback.getNewAddress().equals("")) {
				cValues.put(
						"newAddress",
						EncryptorDecryptor.encryptorMethod(accountFeedback
								.getNewAddress().getBytes()));
			}
			if (accountFeedback.getNewArea() != null
					&& !accountFeedback.getNewArea().equals("")) {
				cValues.put(
						"newArea",
						EncryptorDecryptor.encryptorMethod(accountFeedback
								.getNewArea().getBytes()));
			}
			if (accountFeedback.getNewContactNo() != null
					&& !accountFeedback.getNewContactNo().equals("")) {
				cValues.put(
						"newContactNo",
						EncryptorDecryptor.encryptorMethod(String
								.valueOf(accountFeedback.getNewContactNo())
								.getBytes()));
			}

			if (accountFeedback.getReallocationRequestReason() != null
					&& !accountFeedback.getReallocationRequestReason().equals(
							"")) {
				cValues.put(
						"reallocationRequestReason",
						EncryptorDecryptor.encryptorMethod(accountFeedback
								.getReallocationRequestReason().getBytes()));
			}

			if (accountFeedback.getRemarks() != null
					&& !accountFeedback.getRemarks().equals("")) {
				cValues.put(
						"remarks",
						EncryptorDecryptor.encryptorMethod(accountFeedback
								.getRemarks().getBytes()));
			}
			// A null amount leaves the column out; otherwise String.valueOf turns, for example,
			// 500.0 into "500.0" before it goes through encryptorMethod.
			if (accountFeedback.getPtpAmount() != null)
				cValues.put(
						"ptpAmount",
						EncryptorDecryptor.encryptorMethod(String.valueOf(
								accountFeedback.getPtpAmount()).getBytes()));
			
			// Stored as the String.valueOf text of the flag; the reader takes the flag from the
			// reason column instead.
			cValues.put("isReallocationRequest",EncryptorDecryptor.encryptorMethod(String.valueOf(accountFeedback.getIsReallocationRequest()).getBytes()));
			if (objFeedback.getAccountFeedback().getPtpDate() != null)
				cValues.put(
						"ptpDate",
						EncryptorDecryptor.encryptorMethod(String.valueOf(
								accountFeedback.getPtpDate()).getBytes()));

			// AccountNumber stays plain, which is what the account-number fetch and delete compare
			// against.
			cValues.put("AccountNumber",
					objFeedback.getAccountNo());

			// Each call adds a new row, so repeated feedback for one account builds up until
			// deleteFeedbacksAfterSync removes it.
			result = insertData("Feedbacks", cValues);

		} catch (Exception e) {

		}
		return result;
	}
	
	/**
	 * Checks whether max value limit exists for user.
	 * 
	 * @param userId
	 *            User id.
	 * @return <code>True</code> if max value limit exists for the specified
	 *         user. Otherwise returns <code>False</code>.
	 */
	public boolean maxLimitDataExistsForUser(String userId) {
		boolean isexists = false;
		Cursor cursorObj = null;
		try {
			cursorObj = getDB().rawQuery(FETCH_MAX_LIMITS_BY_USER_ID,
					new String[] { userId });
			String message = cursorObj.getCount() + "";
			// Only the row count is used: one or more matching rows mean limits exist. A query
			// error is caught and reported as false, which sends storeMaxLimitsDetails down the
			// insert branch.
			if (cursorObj.getCount() != 0) {
				isexists = true;
			}
		} catch (Exception e) {
			String message = "Error while checking maxLimitDataExistsForUser"
					+ e;
		} finally {
			if (cursorObj != null) {
				cursorObj.close();
			}
		}
		return isexists;
	}

	/*
	 * Stores the details of the given accounts in the AccountDetails table.
	 */

	public boolean storeAccountDetails(List<AccountDetails> AccountDetailsObj) {
		boolean status = false;
		try {
			if (AccountDetailsObj != null && AccountDetailsObj.size() >= 0) {
				// Each account is inserted as a new row; an empty list returns false.
				Iterator<AccountDetails> Itr = AccountDetailsObj.iterator();
				while (Itr.hasNext()) {
					AccountDetails acc = Itr.next();

					// Store Account Number
					ContentValues cValues = new ContentValues();
					// AccountNumber is stored plain so FETCH_ACCOUNT_BY_ACCOUNT_NO can match it.
					// For the text fields below, a null value is replaced by the empty string
					// passed through encryptorMethod, so those columns are not left NULL.
					cValues.put("AccountNumber",
							acc.getAccountNo());

					// Store Customer Name
					if (acc.getCustomerName() != null) {
						cValues.put(
								"CustomerName",
								EncryptorDecryptor.encryptorMethod(acc
										.getCustomerName().getBytes()));
					} else {
						cValues.put(
								"CustomerName",
								EncryptorDecryptor.encryptorMethod(("")
										.getBytes()));
					}

					// Store Email Id
					if (acc.geteMailId() != null) {
						cValues.put("Email", EncryptorDecryptor
								.encryptorMethod(acc.geteMailId().getBytes()));
					} else {
						cValues.put("Email", EncryptorDecryptor.encryptorMethod(("")
								.getBytes()));
					}

					// EMI Amount
					cValues.put("EMIAmount",
							EncryptorDecryptor.encryptorMethod((acc
									.getEmiAmount() + "").getBytes()));

					// Mobile Number
					if (acc.getMobileNo() != null) {
						cValues.put("MobileNumber",
								EncryptorDecryptor.encryptorMethod(acc
										.getMobileNo().getBytes()));
					} else {
						cValues.put("MobileNumber",
								EncryptorDecryptor
										.encryptorMethod(("").getBytes()));
					}

					// PTP Date
					if (acc.getPtpDate() != null) {
						cValues.put(
								"PTPDate",
								EncryptorDecryptor.encryptorMethod(acc
										.getPtpDate().getBytes()));
					} else {
						cValues.put(
								"PTPDate",
								EncryptorDecryptor
										.encryptorMethod(("").getBytes()));
					}
					// PENAL PENDING
					if (acc.getPenaL_PENDING() != null) {
						cValues.put(
								"PenalPending",
								EncryptorDecryptor.encryptorMethod(acc
										.getPenaL_PENDING().getBytes()));

					} else {
						cValues.put(
								"PenalPending",
								EncryptorDecryptor
										.encryptorMethod(("").getBytes()));
					}

					// current_tos is written as the plain bytes of Double.toString, without
					// encryptorMethod, which is how the reader parses it.
					cValues.put("current_tos",
							Double.toString(acc.getCurrenT_POS()).getBytes());

					// Area
					if (acc.getArea() != null) {
						cValues.put("Area",
								EncryptorDecryptor.encryptorMethod(acc.getArea()
										.getBytes()));
					} else {
						cValues.put("Area",
								EncryptorDecryptor
										.encryptorMethod(("").getBytes()));
					}

					// PTP Amount
					try {
					// A failure here only leaves the PTPAmount column out; the reader then falls
					// back to 0.0.
					cValues.put("PTPAmount",
							Double.toString(acc.getPtpAmount()).getBytes());
					}catch (Exception e) {
						e.printStackTrace();
					}
					// POS
					if (acc.getPos() != null) {
						// Pos must parse as a double and is normalised through Double.toString, so
						// "1200" is stored as "1200.0". Non-numeric text throws to the outer catch
						// and ends the loop, with earlier accounts already inserted.
						cValues.put(
								"Pos",
								EncryptorDecryptor
										.encryptorMethod((Double
												.toString(Double.parseDouble(acc
														.getPos()))).getBytes()));
					} else {
						cValues.put(
								"Pos",
								EncryptorDecryptor
										.encryptorMethod(("").getBytes()));
					}

					// CURRENT DPD
					if (acc.getCurrentDPD() != null) {
						cValues.put("Dpd",
								EncryptorDecryptor.encryptorMethod(acc
										.getCurrentDPD().getBytes()));
					} else {
						cValues.put("Dpd",
								EncryptorDecryptor
										.encryptorMethod(("").getBytes()));
					}

					// TOS
					if (acc.getTos() != null) {
						// Tos is normalised through parseDouble the same way but stored as plain
						// text; non-numeric text throws to the outer catch, and a missing value is
						// stored as an empty string.
						cValues.put("Tos",
								Double.toString((Double.parseDouble(acc.getTos()))));
					} else {
						cValues.put("Tos", "");
					}

					// EMI OD amount
					if (acc.getEmI_OD_AMT() != null) {
						cValues.put("Emiodamt",
								EncryptorDecryptor.encryptorMethod((acc.getEmI_OD_AMT()+"").getBytes()));
					} else {
						cValues.put("Emiodamt",
								EncryptorDecryptor
										.encryptorMethod(("").getBytes()));
					}
					// status is overwritten on every pass, so the result reflects only the last
					// insert and a failure earlier in the list does not show.
					status = insertData(
							"AccountDetails", cValues);

				}

			}
		} catch (Exception e) {

		}
		return status;

	}

	/**
	 * Stores the allocated accounts of the agent in the Accounts Allocated
	 * table
	 */
	public boolean storeAccountNumbersAllocated(
			List<AccountAllocated> allocatedInfo, String agentUserName) {
		boolean status = false;

		try {
			if (allocatedInfo != null && allocatedInfo.size() >= 0) {
				Iterator<AccountAllocated> allocatedInfoItr = allocatedInfo
						.iterator();
				while (allocatedInfoItr.hasNext()) {
					AccountAllocated accallocated = allocatedInfoItr.next();
					ContentValues cValues = new ContentValues();

					// AccountNumber and CustomerName go through encryptorMethod here, unlike
					// AccountNumber in AccountDetails. A null account number or full name throws,
					// ends the loop, and the status of the last insert is returned.
					cValues.put("AccountID",
							accallocated.getId());
					cValues.put(
							"AccountNumber",
							EncryptorDecryptor.encryptorMethod(accallocated
									.getAccountNo().getBytes()));
					cValues.put(
							"CustomerName",
							EncryptorDecryptor.encryptorMethod(accallocated
									.getFullName().getBytes()));
					cValues.put("AgentUserName",
							agentUserName);

					// As in storeAccountDetails, the result reflects only the last insert, and an
					// empty list returns false.
					status = insertData("AccountsAllocated", cValues);

				}
			}
		} catch (Exception e) {

		}
		return status;

	}

	/**
	 * Stores the login date of the agent to database and returns the status
	 * flag.
	 * 
	 * @param loginDate
	 *            Login date.
	 * @param agentUsername
	 *            Agent user name.
	 * @return <code>True</code> if inserted into database properly. Otherwise
	 *         returns <code>False</code>.
	 */
	public boolean storeLoginDate(String loginDate, String agentUsername) {
		boolean status = false;

		try {
			ContentValues cValues = new ContentValues();
			cValues.put("LoginDate", loginDate);
			cValues.put("AgentUserName", agentUsername);
			// Adds a new row on every call rather than replacing the user's earlier date;
			// getLoginDate returns the last one it reads.
			status = insertData("DateTable", cValues);
		} catch (Exception e) {
		}
		return status;

	}

	/**
	 * Creates new max limit information record and inserts into database, or
	 * updates the existing one.
	 * 
	 * */

	public boolean storeMaxLimitsDetails(MaxLimit maxLimit) {
		boolean result = false;
		try {
			// Inserts when no MaxLimits row exists for the user, otherwise updates the existing
			// rows by userId. A null maxLimit throws and gives false.
			if (!maxLimitDataExistsForUser(maxLimit.getUserId())) {
				ContentValues cValues = new ContentValues();
				cValues.put("userId", maxLimit.getUserId());
				cValues.put("maxReceipts",
						maxLimit.getMaxReceipts());
				cValues.put("maxAmount",
						maxLimit.getMaxAmount());
				// insert data.
				result = insertData("MaxLimits", cValues);
			} else {
				result = updateMaxLimitByUser(maxLimit);
			}
		} catch (Exception e) {

		}
		return result;
	}

	public boolean storeOtherCharges(ReceiptDetails otherCharges,
			String recieptNumber) {
		boolean status = false;

		try {
			if (otherCharges != null) {

				// Store OverDue Amount
				ContentValues cValues = new ContentValues();
				// The amounts are stored as plain values without encryptorMethod;
				// convertCursorToOtherChargesObj reads them back as text and parses them.
				cValues.put("OverDueAmount",
						otherCharges.getyOverdueAmount());

				// Store Bounce Charges
				cValues.put("BounceCharges",
						otherCharges.getyBounceCharges());

				// Store Penal Charges
				cValues.put("PenalCharges",
						otherCharges.getyPenalInterest());

				// Store Other Charges
				cValues.put("OtherChargesField",
						otherCharges.getOthercharges());

				// Store Foreclosure
				cValues.put("forecluoser",
						otherCharges.getyForeClosureAmount());

				cValues.put("receiptType",
						otherCharges.getReceiptType());

				cValues.put("ReceiptNumber",
						recieptNumber);

				status = insertData("OtherCharges",
						cValues);
			}
		} catch (Exception e) {

		}
		return status;

	}

	/**
	 * Stores the denominations, instrument number, instrument Date and bank
	 * name to data base.
	 * 
	 */

	public boolean storePaymentDenomiantions(ReceiptDetails denominations,
			String recieptNumber) {
		boolean status = false;
		try {
			if (denominations != null) {
				// The cheque and cash objects and the bank name, branch name, instrument number,
				// instrument date and collection mode must all be non-null; any null throws, the
				// catch returns false and nothing is inserted. Every denomination column is
				// written whatever the mode.
				ContentValues cValues = new ContentValues();
				cValues.put("BankName",
						EncryptorDecryptor.encryptorMethod(denominations
								.getCheque().getBankName().getBytes()));
				cValues.put("BranchName",
						EncryptorDecryptor.encryptorMethod(denominations
								.getCheque().getBranchName().getBytes()));
				cValues.put(
						"InstrumentNumber",
						EncryptorDecryptor.encryptorMethod(denominations
								.getCheque().getInstrumentNo().getBytes()));
				cValues.put(
						"InstrumentDate",
						EncryptorDecryptor.encryptorMethod(denominations
								.getCheque().getInstrumentDate().getBytes()));
				cValues.put("TWOThousands",
						EncryptorDecryptor.encryptorMethod(String
								.valueOf(denominations.getCash().getD2000x())
								.getBytes()));
				cValues.put("Thousands",
						EncryptorDecryptor.encryptorMethod(String
								.valueOf(denominations.getCash().getD1000x())
								.getBytes()));
				cValues.put("Fivehundreds",
						EncryptorDecryptor.encryptorMethod(String
								.valueOf(denominations.getCash().getD500x())
								.getBytes()));
				cValues.put("Hundreds",
						EncryptorDecryptor.encryptorMethod(String
								.valueOf(denominations.getCash().getD100x())
								.getBytes()));
				cValues.put("Fifties",
						EncryptorDecryptor.encryptorMethod(String
								.valueOf(denominations.getCash().getD50x())
								.getBytes()));
				cValues.put("Twenties",
						EncryptorDecryptor.encryptorMethod(String
								.valueOf(denominations.getCash().getD20x())
								.getBytes()));
				cValues.put("tens",
						EncryptorDecryptor.encryptorMethod(String
								.valueOf(denominations.getCash().getD10x())
								.getBytes()));
				cValues.put("Others",
						EncryptorDecryptor.encryptorMethod(String
								.valueOf(denominations.getCash().getdOther())
								.getBytes()));
				cValues.put("PaymentMode",
						EncryptorDecryptor.encryptorMethod(denominations
								.getCollectionMode().getBytes()));
				cValues.put("ReceiptNumber",
						recieptNumber);

				// to insert values.
				status = insertData(
						"PaymentDenominations", cValues);
			}
		} catch (Exception e) {

		}
		return status;
	}

	/**
	 * Creates new payment document record and inserts into database.
	 * 
	 */

	public boolean storePaymentDocs(ContractPaymentDoc contractDocObj,
			String recieptNumber) {
		boolean result = false;
		try {
			// creates new records and inserts into database.
			ContentValues cValues = new ContentValues();

			// The path is required: a null document or path throws and false is returned. FileName
			// and CustomType are left out when null.
			cValues.put(
					"Path",
					EncryptorDecryptor.encryptorMethod(contractDocObj.getPath()
							.getBytes()));

			if (contractDocObj.getFileName() != null) {
				cValues.put("FileName",
						contractDocObj.getFileName());
			}

			cValues.put("FileSize",
					EncryptorDecryptor.encryptorMethod(String
							.valueOf(contractDocObj.getFileSize()).getBytes()));
			if (contractDocObj.getCustomType() != null) {
				cValues.put("CustomType",
						EncryptorDecryptor.encryptorMethod(contractDocObj
								.getCustomType().toString().getBytes()));
			}
			cValues.put("ReceiptNumber", recieptNumber);
			result = insertData(
					"PaymentDocs", cValues);

		} catch (Exception e) {

		}
		return result;
	}

	public boolean storePtpData(List<TodaysPTP> ptpData, String userName) {
		boolean status = false;
		try {
			// All TodaysPTP rows are cleared before the new list is written, so a later failure
			// leaves only the entries inserted before it.
			deleteptpData();
			if (ptpData != null && ptpData.size() >= 0) {
				Iterator<TodaysPTP> ptpDataItr = ptpData.iterator();
				while (ptpDataItr.hasNext()) {
					TodaysPTP ptp = ptpDataItr.next();

					// Store ptpTime
					ContentValues cValues = new ContentValues();
					String ptpDataAndTime = ptp.getPtp();
					// The value is split at each T: the text before the first T becomes ptpDate,
					// and the text after it, up to any second T, becomes ptptime. "dTt" stores
					// ptpDate "d" and ptptime "t"; a value with no T throws on index 1 and ends
					// the loop.
					String[] ptptimeAndDate = ptpDataAndTime.split("T");
					cValues.put("ptptime", ptptimeAndDate[1]);
					cValues.put("ptpDate", ptptimeAndDate[0]);
					// The status is that of the last insert; an empty list leaves it false.
					status = insertData("TodaysPTP", cValues);

				}

			}
		} catch (Exception e) {
		}
		return status;
	}

	/**
	 * Here we are storing the details of the scenario where payment should be
	 * captured in to the database table.
	 * 
	 */

	public boolean storeReceiptDetails(ReceiptDetails details) {
		// PAN, customer name, mobile, email and collection mode must be non-null; otherwise the
		// exception is caught and false is returned without inserting. The collection mode decides
		// which columns are written, matching convertCursorToReceiptDetailsObj. CHEQUE or DD in any
		// case stores the cheque details, and any other mode stores the cash counts.
		try {
			if (details != null) {
				ContentValues cValues = new ContentValues();
				cValues.put("ReceiptNumber",
						details.getReceiptNo());
				cValues.put(
						"AmountPaid",
						EncryptorDecryptor.encryptorMethod(String.valueOf(
								details.getAmount()).getBytes()));

				// Written only when set, so the reader's isNull check leaves the relationship
				// unset for receipts without one.
				if (details.getyRelationshipWithCustomer() != null) {
					cValues.put(
							"RelationWithCustomer",
							EncryptorDecryptor.encryptorMethod(details
									.getyRelationshipWithCustomer().toString()
									.getBytes()));
				}
				cValues.put(
						"PanCardNumber",
						EncryptorDecryptor.encryptorMethod(details.getyPANNo()
								.getBytes()));
				cValues.put(
						"customerName",
						EncryptorDecryptor.encryptorMethod(details
								.getCustomerName().getBytes()));

				cValues.put(
						"MobileNo",
						EncryptorDecryptor.encryptorMethod(details
								.getMobileNo().getBytes()));

				cValues.put(
						"EmailID",
						EncryptorDecryptor.encryptorMethod(details.geteMailId()
								.getBytes()));

				if (details.getPayerImageName() != null) {
					cValues.put(
							"PayorImageName",
							EncryptorDecryptor.encryptorMethod(details
									.getPayerImageName().getBytes()));
				} else {
					cValues.put("PayorImageName",
							EncryptorDecryptor.encryptorMethod(("").getBytes()));
				}

				// Store latitude and longitude in case of collection.
				cValues.put("latitude",
						details.getLatitude());
				cValues.put("longitude",
						details.getLongitude());

				// AccountNumber and ReceiptNumber stay plain, so the ReceiptNumber lookups and
				// deletes compare against them directly.
				cValues.put("AccountNumber",
						details.getAccountNo());

				cValues.put(
						"PaymentMode",
						EncryptorDecryptor.encryptorMethod(details
								.getCollectionMode().getBytes()));

				// Store details of cheque, otherwise the cash denominations
				if (details.getCollectionMode().equalsIgnoreCase("CHEQUE") || details.getCollectionMode().equalsIgnoreCase("DD")) {

					// All seven cheque fields must be non-null here, IFSC, MICR and bank city
					// included; the reader also reads all seven, with no guard, in this mode.
					cValues.put(
							"BankName",
							EncryptorDecryptor.encryptorMethod(details
									.getCheque().getBankName().getBytes()));
					cValues.put(
							"BranchName",
							EncryptorDecryptor.encryptorMethod(details
									.getCheque().getBranchName().getBytes()));
					cValues.put(
							"InstrumentNumber",
							EncryptorDecryptor.encryptorMethod(details
									.getCheque().getInstrumentNo().getBytes()));
					cValues.put(
							"InstrumentDate",
							EncryptorDecryptor.encryptorMethod(details
									.getCheque().getInstrumentDate()
									.getBytes()));
					cValues.put(
							"ifsccode",
							EncryptorDecryptor.encryptorMethod(details
									.getCheque().getIfscCode().getBytes()));
					cValues.put(
							"micrcode",
							EncryptorDecryptor.encryptorMethod(details
									.getCheque().getMicrCode().getBytes()));
					cValues.put(
							"bankcity",
							EncryptorDecryptor.encryptorMethod(details
									.getCheque().getBankCity().getBytes()));
				}

				// Denominations

				else {
					// The cash object must be non-null; each count is stored as its String.valueOf
					// text, so 3 becomes "3", and the reader parses it back with Integer.valueOf.
					cValues.put(
							"TWOThousands",
							EncryptorDecryptor.encryptorMethod(String
									.valueOf(
											details.getCash().getD2000x())
									.getBytes()));
					cValues.put(
							"Thousands",
							EncryptorDecryptor.encryptorMethod(String
									.valueOf(
											details.getCash().getD1000x())
									.getBytes()));
					cValues.put(
							"Fivehundreds",
							EncryptorDecryptor.encryptorMethod(String
									.valueOf(
											details.getCash().getD500x())
									.getBytes()));
					cValues.put(
							"Hundreds",
							EncryptorDecryptor.encryptorMethod(String
									.valueOf(
											details.getCash().getD100x())
									.getBytes()));
					cValues.put(
							"Fifties",
							EncryptorDecryptor.encryptorMethod(String.valueOf(
									details.getCash().getD50x()).getBytes()));
					cValues.put(
							"Twenties",
							EncryptorDecryptor.encryptorMethod(String
									.valueOf(
											details.getCash().getD20x())
									.getBytes()));
					cValues.put(
							"tens",
							EncryptorDecryptor.encryptorMethod(String
									.valueOf(
											details.getCash().getD10x())
									.getBytes()));
					cValues.put(
							"Others",
							EncryptorDecryptor.encryptorMethod(String
									.valueOf(
											details.getCash().getdOther())
									.getBytes()));
				}

				
				// The charge amounts, settlement, other charges and transaction number are stored
				// plain. The reader parses the four amounts with new Double, so an amount stored
				// here as null stops the conversion of that receipt later.
				cValues.put("yBounceCharges",
						details.getyBounceCharges());
				cValues.put("yOverdueAmount",
						details.getyOverdueAmount());
				cValues.put("yPenalInterest",
						details.getyPenalInterest());
				cValues.put("yForeClosureAmount",
						details.getyForeClosureAmount());

				cValues.put("Settlement",
						details.getSettlement());
				cValues.put("OtherCharges",
						details.getOthercharges());
				cValues.put("TransactionNumber", details.getTransactionNumber());
				return insertData("ReceiptDetails",
						cValues);
			} else {
				return insertData("ReceiptDetails", null);
			}
		} catch (Exception e) {

		}
		return false;
	}

	/**
	 * Here we are storing the details of the receipt number assigned againist
	 * user in ReceiptsAllocated Table
	 * 
	 */

	public boolean storeReceiptNumbersAllocated(
			List<Receipt> receiptNumbersInfo, String agentUserName) {
		boolean status = false;
		try {
			if (receiptNumbersInfo != null && receiptNumbersInfo.size() >= 0) {
				Iterator<Receipt> receiptNumberItr = receiptNumbersInfo
						.iterator();
				while (receiptNumberItr.hasNext()) {

					Receipt receiptObject = receiptNumberItr.next();
					ContentValues cValues = new ContentValues();
					cValues.put("ReceiptID",
							receiptObject.getReceiptID());
					cValues.put("ReceiptNumber",
							receiptObject.getReceiptNumber());
					// A receipt without a status is stored as NOT_USED, so deleteReceiptNumber and
					// NOT_USED queries include it.
					if (receiptObject.getStatus() != null) {
						cValues.put("status", receiptObject
								.getStatus().toString());
					} else {
						cValues.put("status",
								ReceiptStatus.NOT_USED.toString());
					}
					// The agent name is lowercased; a null agentUserName throws, ends the loop,
					// and the status of the last insert is returned.
					cValues.put("AgentUserName",
							agentUserName.toLowerCase());

					status = insertData("ReceiptsAllocated",
							cValues);

				}
			}
		} catch (Exception e) {

		}
		return status;
	}

	/**
	 * Creates new receipt collection information record and inserts into
	 * database.
	 * 
	 */

	public boolean storeReceiptsPerDayDetails(ReceiptPerDay receiptPerDay) {
		boolean result = false;
		try {
			if (receiptPerDay != null) {
				// creates new records and inserts into database.
				ContentValues cValues = new ContentValues();
				// Inserts a new row each time; an existing row for the same user and date is not
				// updated, and getReceiptsForUser then returns the last one it reads.
				cValues.put("userId",
						receiptPerDay.getUserId());
				cValues.put("date",
						receiptPerDay.getDate());
				cValues.put("totalReceipts",
						receiptPerDay.getTotalReceipts());
				cValues.put("totalAmount",
						receiptPerDay.getTotalAmount());

				result = insertData("IssuedReceiptsPerDay",
						cValues);
			}
		} catch (Exception e) {

		}
		return result;
	}

	/**
	 * Updated max value limit information in the database table.
	 * 
	 * */
	public boolean updateMaxLimitByUser(MaxLimit maxLimit) {
		boolean result = false;
		try {
			// updates the table.
			ContentValues cValues = new ContentValues();
			// Store max amount
			cValues.put("maxAmount", maxLimit.getMaxAmount());
			// Store max receipts count.
			cValues.put("maxReceipts",
					maxLimit.getMaxReceipts());
			String message1 = maxLimit.toString();
			String whereClause = "userId = ?";
			// The row is matched by userId through String.valueOf, so a null id is compared as the
			// text "null". result is true whenever no exception is thrown, whatever updateData
			// returned.
			String[] whereArgs = { String.valueOf(maxLimit.getUserId()) };
			// to update data.
			updateData("MaxLimits", cValues, whereClause,
					whereArgs);
			result = true;
		} catch (Exception e) {

		}
		return result;
	}

	/**
	 * Updates the receipt status based on the status.
	 * 
	 * @param status
	 *            Receipt status.
	 * @param recieptNumber
	 *            Receipt number to be updated.
	 * @return Always <code>True</code>.
	 */
	public boolean updateReceiptStatus(ReceiptStatus status,
			String recieptNumber) {

		// With a null status the values stay empty, the database update call rejects empty values,
		// and updateData logs it and returns false, yet this method still returns true. Otherwise
		// every ReceiptsAllocated row with this number gets the status name.
		ContentValues cValues = new ContentValues();

		// update status
		if (status != null) {
			cValues.put("status", status.toString());
		}
		String whereClause = "ReceiptNumber=?";
		String[] whereArgs = { recieptNumber };

		updateData("ReceiptsAllocated", cValues, whereClause,
				whereArgs);
		return true;

	}

}
