/*
 * Static helpers behind a receipt-issuing form: date-string reformatters, regex tests for email,
 * an 11-character bank code and a PAN number, dialog builders, and a chain of form validators.
 * Each validator tests its fields in a fixed order and stops at the first failure. On failure it
 * shows one alert through CommonHelper.showCustomAlert, often focuses an EditText, and returns
 * false; true means every check passed. validatePaymentDetails picks its checks by the payment
 * mode string and hands cheque and DD modes to validateChequePaymentMode. No mutable state is
 * shared; only constants and a compiled pattern are static.
 */
package com.solvavel.ecollectCF.helper;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.ecollectCF.enums.PaymentMode;
import com.solvavel.encollect_ugro.R;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.Days;

import unnamed.UiHelper;

@SuppressLint("DefaultLocale")
public class IssueReceiptHelper {

	/**
	 * Whole-string rule used by vaidatePanNumber: the value must open with letters then digits, or
	 * with digits then letters, and may end with any letters or digits; "AB12" and "12AB" match,
	 * "ABCD" and "1234" do not.
	 */
	public static final String PAN_NUMBER_PATTERN = "(([a-zA-Z]+[0-9]+)+|(([0-9]+[a-zA-Z]+)+))[0-9a-zA-Z]*";

	public static final String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
			+ "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

	/**
	 * Exactly 11 characters: four letters, the digit 0, then six letters or digits, for example
	 * "ABCD0XY12Z3"; isValid applies it.
	 */
	public static final Pattern IfscPattern = Pattern
			.compile("^[A-Za-z]{4}[0]{1}[a-zA-Z0-9]{6}$");

	/**
	 * Built from the enum's text with the first letter upper-cased and the rest lower-cased, so a
	 * toString of "CASH" gives "Cash"; validatePaymentDetails compares the mode string against
	 * this exact form.
	 */
	@SuppressLint("DefaultLocale")
	public static final String CASH_MODE = Character.toString(
			PaymentMode.CASH.toString().charAt(0)).toUpperCase()
			+ PaymentMode.CASH.toString().toLowerCase().substring(1);
	/**
	 * Same casing rule as CASH_MODE; validatePaymentDetails also joins it as CHEQUE_MODE + "/" +
	 * the DD text for the combined mode.
	 */
	public static final String CHEQUE_MODE = Character.toString(
			PaymentMode.CHEQUE.toString().charAt(0)).toUpperCase()
			+ PaymentMode.CHEQUE.toString().toLowerCase().substring(1);

	public static boolean validateAmountDescription(Context context,
			LayoutInflater inflater, double amountInt, double balance) {
		return true;
	}
	
	/**
	 * Only the theme and message are set; the caller adds buttons and shows the dialog.
	 */
	public static AlertDialog.Builder RequestSettlementDialog(Context context,
			String message) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context,
				R.style.DialogTheme);
		dialog.setMessage(message);

		return dialog;

	}

	/**
	 * Compares as numbers when both parse, so "1234" equals "1234.00"; if either does not parse,
	 * such as an empty field, it falls back to a case-insensitive text match, so two empty strings
	 * count as equal.
	 */
	private static boolean sameAmount(String a, String b) {
		try {
			return Double.parseDouble(a) == Double.parseDouble(b);
		} catch (Exception e) {
			return a.equalsIgnoreCase(b);
		}
	}

	/**
	 * Each conver method below has the same shape: parse with the input pattern, and on a
	 * ParseException print the trace and pass a null Date on to UiHelper.formatDate with the
	 * output pattern. This one reads dd-MM-yyyy and asks for dd-MMM-yyyy.
	 */
	public static String converDate(String date) {
		SimpleDateFormat inputDate = new SimpleDateFormat("dd-MM-yyyy");
		Date convertedDate = null;

		try {
			convertedDate = inputDate.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return UiHelper.formatDate("dd-MMM-yyyy", convertedDate);
	}
	/**
	 * Reads a date-time with seconds, yyyy-MM-dd'T'HH:mm:ss, and asks for a spelled-out month as
	 * dd MMMM yyyy; the time is dropped.
	 */
	public static String converDateForWhatsapp(String date) {
		SimpleDateFormat inputDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		Date convertedDate = null;

		try {
			convertedDate = inputDate.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return UiHelper.formatDate("dd MMMM yyyy", convertedDate);
	}

	/**
	 * Reads yyyy-MM-dd and asks for dd-MMM-yyyy.
	 */
	public static String converDateFormat(String date) {
		SimpleDateFormat inputDate = new SimpleDateFormat("yyyy-MM-dd");
		Date convertedDate = null;

		try {
			convertedDate = inputDate.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return UiHelper.formatDate("dd-MMM-yyyy", convertedDate);
	}

	/**
	 * Reads dd-MM-yyyy and asks for yyyy-MM-dd, the year-first order.
	 */
	public static String converDateFormat1(String date) {
		SimpleDateFormat inputDate = new SimpleDateFormat("dd-MM-yyyy");
		Date convertedDate = null;

		try {
			convertedDate = inputDate.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return UiHelper.formatDate("yyyy-MM-dd", convertedDate);
	}

	/**
	 * Output keeps only day and abbreviated month, dd MMM, from a yyyy-MM-dd input.
	 */
	public static String converDateToMonth(String date) {
		SimpleDateFormat inputDate = new SimpleDateFormat("yyyy-MM-dd");
		Date convertedDate = null;

		try {
			convertedDate = inputDate.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return UiHelper.formatDate("dd MMM", convertedDate);
	}

	/**
	 * Output is day and month only, dd MMM, so the year is dropped; input is dd-MM-yyyy.
	 */
	public static String converDateToYear(String date) {
		SimpleDateFormat inputDate = new SimpleDateFormat("dd-MM-yyyy");
		Date convertedDate = null;

		try {
			convertedDate = inputDate.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return UiHelper.formatDate("dd MMM", convertedDate);
	}

	/**
	 * Same output as converDateToYear, but for yyyy-MM-dd input.
	 */
	public static String converDateToYear1(String date) {
		SimpleDateFormat inputDate = new SimpleDateFormat("yyyy-MM-dd");
		Date convertedDate = null;

		try {
			convertedDate = inputDate.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return UiHelper.formatDate("dd MMM", convertedDate);
	}

	/**
	 * Date-time input; the output drops the time, as dd-MMM-yyyy.
	 */
	public static String converDate_Instrumentdate(String date) {
		SimpleDateFormat inputDate = new SimpleDateFormat(
				"yyyy-MM-dd'T'HH:mm:ss");
		Date convertedDate = null;

		try {
			convertedDate = inputDate.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return UiHelper.formatDate("dd-MMM-yyyy", convertedDate);
	}

	/**
	 * Date-time input; the output is the numeric dd-MM-yyyy.
	 */
	public static String converDate_MyDepSlip(String date) {
		SimpleDateFormat inputDate = new SimpleDateFormat(
				"yyyy-MM-dd'T'HH:mm:ss");
		Date convertedDate = null;

		try {
			convertedDate = inputDate.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return UiHelper.formatDate("dd-MM-yyyy", convertedDate);

	}

	/**
	 * Widens a dd-MM-yyyy date to a date-time pattern; the parsed Date holds midnight local time
	 * because the input has no time fields.
	 */
	public static String converDate_dateofdep(String date) {
		SimpleDateFormat inputDate = new SimpleDateFormat("dd-MM-yyyy");
		Date convertedDate = null;

		try {
			convertedDate = inputDate.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return UiHelper.formatDate("yyyy-MM-dd'T'HH:mm:ss", convertedDate);
	}

	/**
	 * Keeps the time but reorders the date part to day first, dd-MM-yyyy'T'HH:mm:ss.
	 */
	public static String converDate_notes(String date) {
		SimpleDateFormat inputDate = new SimpleDateFormat(
				"yyyy-MM-dd'T'HH:mm:ss");
		Date convertedDate = null;

		try {
			convertedDate = inputDate.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return UiHelper.formatDate("dd-MM-yyyy'T'HH:mm:ss", convertedDate);
	}

	/**
	 * Non-cancelable, so back presses and outside taps do not close it; the No button is the close
	 * path set here, and the caller adds the action button before showing.
	 */
	public static AlertDialog.Builder defaultDialog(Context context,
			String message) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context,
				R.style.DialogTheme);
		dialog.setMessage(message)
				.setCancelable(false)
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		return dialog;
	}
	
	/**
	 * Sets no buttons and turns off cancel, so the caller must add at least one button or the user
	 * has no way to close the dialog.
	 */
	public static AlertDialog.Builder defaultDialog_createDeposit(Context context,
			String message) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context,
				R.style.DialogTheme);
		dialog.setMessage(message).setCancelable(false);
		return dialog;
	}
	
	/**
	 * Same setup as defaultDialog_createDeposit: message, no buttons, not cancelable.
	 */
	public static AlertDialog.Builder defaultDialog_logout(Context context,
			String message) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(context,
				R.style.DialogTheme);
		dialog.setMessage(message).setCancelable(false);
		return dialog;
	}
	/**
	 * Counts whole days from a dd-MM-yyyy date (midnight) to now through Joda Days.daysBetween:
	 * yesterday gives 1, today 0. Any exception, such as unparseable input, leaves the result 0,
	 * which reads the same as today.
	 */
	@SuppressLint("SimpleDateFormat")
	public static int getNumberOfDays(String date) {
		int result = 0;
		
		Date ccDate = null;
		try {

			ccDate = (new SimpleDateFormat("dd-MM-yyyy")).parse(date);
		DateTime instDate = new DateTime(ccDate);
		DateTime instdate_now = new DateTime();
			 result =	Days.daysBetween(instDate.toDateTime(), instdate_now.toDateTime()).getDays();
			
			
		} catch (Exception e) {

		}
		return result;

	}

	/**
	 * Uses matches(), so any characters before or after the 11 make it fail.
	 */
	public static boolean isValid(CharSequence target) {
		return IfscPattern.matcher(target).matches();
	}

	/**
	 * Compiles EMAIL_PATTERN on every call and requires the whole string to match.
	 */
	public static boolean isValidEmail(String username) {
		Pattern pattern;
		Matcher matcher;
		pattern = Pattern.compile(EMAIL_PATTERN);
		matcher = pattern.matcher(username);
		return matcher.matches();
	}

	/**
	 * Upper-cases the first letter of each space-separated word and lower-cases the rest, using
	 * the default locale; null returns null. "hello  WORLD" splits into hello, an empty word and
	 * WORLD, giving "Hello  World" with both spaces kept.
	 */
	@SuppressLint("DefaultLocale")
	public static String toCamelCase(String s) {
		if (s == null) {
			return null;
		}

		final StringBuilder result = new StringBuilder(s.length());

		String[] words = s.split(" ");
		for (String word : words) {

			if (!word.isEmpty()) {
				result.append(word.substring(0, 1).toUpperCase());
				result.append(word.substring(1).toLowerCase());
			}
			// A space follows each word until the builder is as long as the input, which skips it
			// after the last word and restores trailing spaces that split drops, so "ab " becomes
			// "Ab ".
			if (!(result.length() == s.length())) {
				result.append(" ");
			}
		}

		return result.toString();
	}

	/**
	 * True only when the whole string matches PAN_NUMBER_PATTERN.
	 */
	public static boolean vaidatePanNumber(String panNumber) {
		boolean validresult = false;
		if (panNumber.matches(PAN_NUMBER_PATTERN))

		{
			validresult = true;
		}

		return validresult;
	}

	/**
	 * Checks run in the order date, branch, bank id. An empty branch is reported as an invalid
	 * account number and focuses the account field; the bank id is checked only once the branch is
	 * non-empty.
	 */
	public static boolean validateBasicDetails(Context context,
			LayoutInflater inflate, String dateDeposit,
			String selectedBankId, EditText accountField,
			String branch) {
		if (dateDeposit == null || dateDeposit.equals("")) {
			CommonHelper.showCustomAlert(context, inflate, "IssueReceipt",
					"Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(accountField);
			return false;
		}

		if (!branch.equalsIgnoreCase("")) {
			if (selectedBankId == null || selectedBankId.equals("")) {
				CommonHelper.showCustomAlert(context, inflate, "IssueReceipt",
						"Relation with customer is required");
				return false;
			}
		} else {
			CommonHelper.showCustomAlert(context, inflate, "IssueReceipt",
					"Invalid Account number");
			CommonHelper.focusEditText(accountField);
			return false;
		}

		return true;

	}

	/**
	 * Checks the mode, then the total match, then at most one mode branch, since the branches form
	 * one else-if chain; a mode string not listed here passes once the totals match.
	 */
	public static boolean validatePaymentDetails(Context context,
			LayoutInflater inflate, double amountInt,
			double balance, String panNumber, String modeOfPayment,
			String selectedBankId, String selectedBankCode,
			String instrumentNumber, double minbal,
			String instrumentDate, String iFSCCode, Spinner spinnerBank,
			EditText editIFSC1, EditText editInstrument,
			EditText accountField, EditText amountField1,
			int i_ChequeLytDates, String bf_transactionReferenceId,
			String days, String InstrBankCode, String bfsCode,
			TextView tvbfscInstr, String sbCode,CurrencyEditText amtfld,String total,EditText amt,String trfecneceid) {

		// The typed total is later compared with the amount field by value.
		String totamt = amt.getText().toString();
		
		// This text feeds both the total match and the whole-unit amount for the PAN threshold.
		String am_txt = amtfld.getTextCurrency().toString();
		int pt_am_txt =0;
		// The payment mode is required whether or not the amount text is empty.
		if(!am_txt.equalsIgnoreCase("")){
			try {
				// Whole units for the PAN checks: "1234.9" gives 1234. If parsing fails, it
				// stays 0.
				pt_am_txt = Double.valueOf(am_txt).intValue();
			} catch (Exception e) {
			}
		}
		if (modeOfPayment == null || modeOfPayment.equals("") || modeOfPayment.equals(" ")) {
			CommonHelper.showCustomAlert(context, inflate, "IssueReceipt",
					"Please select Payment mode");
			return false;
		}
		// The comparison is by value on the untruncated amount, so "1234" matches "1234.00" but
		// not "1234.9". Cheque, DD and cheque/DD all run the same cheque checks. sbCode is passed as
		// their amount text and amtfld as the field to focus.
		if(!sameAmount(totamt, am_txt)){
			CommonHelper.showCustomAlert(context, inflate, "IssueReceipt",
					"Total amount do not match the total amount in amount description");
			return false;
		
		}else if ((modeOfPayment.equals(CHEQUE_MODE + "/" + PaymentMode.DD.toString()))
				&& !validateChequePaymentMode(context, inflate,
						selectedBankId, selectedBankCode,
						instrumentNumber, instrumentDate, 
						iFSCCode, spinnerBank, editIFSC1,
						editInstrument, amountField1,
						i_ChequeLytDates, bfsCode,
						tvbfscInstr, sbCode,amtfld)) {
			return false;
		} else if ((modeOfPayment.equals(CHEQUE_MODE))
				&& !validateChequePaymentMode(context, inflate,
						selectedBankId, selectedBankCode,
						instrumentNumber, instrumentDate, iFSCCode,
						spinnerBank, editIFSC1, editInstrument,
						amountField1, i_ChequeLytDates, bfsCode,
						tvbfscInstr, sbCode,amtfld)) {
			return false;
		} else if ((modeOfPayment.equals(PaymentMode.DD.toString()))
				&& !validateChequePaymentMode(context, inflate,
						selectedBankId, selectedBankCode,
						instrumentNumber, instrumentDate, iFSCCode,
						spinnerBank, editIFSC1, editInstrument,
						amountField1, i_ChequeLytDates, bfsCode,
						tvbfscInstr, sbCode,amtfld)) {
			return false;
		} else if ((modeOfPayment.equals("ONLINE PAYMENT"))) {

			if (!(trfecneceid.trim().equalsIgnoreCase(""))) {

			} else {
				CommonHelper.showCustomAlert(context, inflate, "IssueReceipt",
						"Please enter a valid transaction reference id");
				return false;
			}

		} else if ((modeOfPayment.equals(CASH_MODE))
				&& (pt_am_txt >= 50000 && panNumber.equals(""))) {
			CommonHelper.showCustomAlert(context, inflate, "IssueReceipt",
					"Please enter valid pan number");
			return false;
		} else if ((modeOfPayment.equals(CASH_MODE)) && (pt_am_txt >= 50000 && !vaidatePanNumber(panNumber))) {
			CommonHelper.showCustomAlert(context, inflate, "IssueReceipt",
					"Please enter valid pan number");
			return false;
		}

		return true;

	}

	/**
	 * Checks in order: bank, branch, instrument number present, date present, bank code present,
	 * BFS code length and pattern, instrument number length, amount, then date age; the first
	 * failure alerts and returns false.
	 */
	public static boolean validateChequePaymentMode(Context c, LayoutInflater i,
			String bankName, String branch, String inst_No, String ins_Date,
			String ifsc_Code, Spinner spinner, EditText editIFSC1,
			EditText Ins_No1,
			EditText amountField1, int i_ChequeLytDates,
			String bfscCode, TextView tvbfsc, String amt, EditText amtfld) {

		// The literal "Select" counts as no bank chosen.
		if ((!(bankName == null || bankName.equals(""))) && (!(bankName.equalsIgnoreCase("Select")))) {
		} else {
			CommonHelper.showCustomAlert(c, i, "IssueReceipt",
					"bank name is required");
			
			
			return false;
		}

		if (!(branch == null || branch.equals(""))) {
			
		} else {
			CommonHelper.showCustomAlert(c, i, "IssueReceipt",
					"Branch name customer is required");
			CommonHelper.focusEditText(editIFSC1);
			return false;
		}
		if (!(inst_No == null || inst_No.equals(""))) {
			
		}else {
			CommonHelper.showCustomAlert(c, i, "IssueReceipt",
					"Instrument number is required");
			CommonHelper.focusEditText(Ins_No1);
			return false;
		}

		 if (!(ins_Date == null || ins_Date.equals(""))) {
			
		} else {
			CommonHelper.showCustomAlert(c, i, "IssueReceipt",
					"Please enter the mandatory values marked in red below.");
			return false;
		}

		if (!(ifsc_Code == null || ifsc_Code.equals(""))) {

		} else {
			CommonHelper.showCustomAlert(c, i, "IssueReceipt",
					"Please enter a valid bank code");
			CommonHelper.focusEditText(amountField1);
			return false;
		}

		// At least 11 here; the pattern check that follows then allows exactly 11.
		if (!(bfscCode == null || bfscCode.equals("")) && bfscCode.length() >= 11) {

		} else {
			CommonHelper.showCustomAlert(c, i, "IssueReceipt",
					"Please enter Valid BFS Code code of 11 characters");
			return false;
		}

		if (!isValid(bfscCode)) {
			CommonHelper.showCustomAlert(c, i, "IssueReceipt",
					"Please enter Valid BFS Code code of 11 characters");
			return false;
		}

		// At least six characters; digits are not required.
		if (!(inst_No.equals("")) && inst_No.length() >= 6) {
		}
		else {
			CommonHelper.showCustomAlert(c, i, "IssueReceipt",
					"Please enter valid 6 digit Instrument number");
			return false;
		}
		// Only the exact texts "0" and "0.0" are rejected, so "0.00" or "" pass this check.
		if (!(amt.equals("0") || amt.equals("0.0"))) {

		}else {
			CommonHelper.showCustomAlert(c, i, "IssueReceipt",
					"Total Amount Received Should always be greater than 0");
			CommonHelper.focusEditText(amtfld);
			return false;
		}
		
		// ins_Date is already known to be non-empty, so the day count alone decides: 89 passes, 90
		// fails.
		if (!(ins_Date.equals("") || (i_ChequeLytDates < 90))) {
			CommonHelper.showCustomAlert(c, i, "IssueReceipt",
					"Please enter the valid date which should be before 90 days");
			return false;
		}

		return true;

	}
	

	/**
	 * Rejects only when both values are empty. A required mobile must be present and at least 10
	 * characters, with no digit check; a required email must match EMAIL_PATTERN.
	 */
	public static boolean validateChangeInMobileOrEmail(Context context,
			LayoutInflater inflate, String mobileNumber, String emailId,
			List<File> attachments, boolean isMobileRequired,
			boolean isEmailRequired, EditText mobileNumberField,
			EditText emailInputField) {
		if (mobileNumber.equals("") && emailId.equals("")) {
			CommonHelper.showCustomAlert(context, inflate, "IssueReceipt",
					"Please enter any one Email or Mobile Number");
			return false;
		}
		if (isMobileRequired) {
			if (mobileNumber.equals("")) {
				CommonHelper
						.showCustomAlert(context, inflate, "IssueReceipt",
								"Please enter the mandatory values marked in red below.");
				CommonHelper.focusEditText(mobileNumberField);
				return false;
			}else{
				if(mobileNumber.length()<10){
					CommonHelper.showCustomAlert(context, inflate, "IssueReceipt","Invalid mobile no.");
					CommonHelper.focusEditText(mobileNumberField);
					return false;
				}
			}
		}
		if (isEmailRequired) {
			if (emailId == null || emailId.equals("")) {
				CommonHelper
						.showCustomAlert(context, inflate, "IssueReceipt",
								"Please enter the mandatory values marked in red below.");
				CommonHelper.focusEditText(emailInputField);
				return false;
			} else if (!isValidEmail(emailId)) {
				CommonHelper
						.showCustomAlert(context, inflate, "IssueReceipt",
								"Please provide a valid email id");
				CommonHelper.focusEditText(emailInputField);
				return false;
			}

		}
		
		return true;
	}

	/**
	 * Like the shorter overload but with no mobile length check. It then runs the deposit checks
	 * in the order account number, branch, bank name, where a single space counts as empty.
	 */
	public static boolean validateChangeInMobileOrEmail(Context context,
			LayoutInflater inflate, String mobileNumber, String emailId,
			List<File> attachments, boolean isMobileRequired,
			boolean isEmailRequired, EditText mobileNumberField,
			EditText emailInputField, boolean isDepositSlipNumberRequired,
			boolean isDepositAccountNumberRequired,
			boolean isDepositBankRequired, String depositAccountNumber,
			String depositBank, String depositBankBranch,
			EditText depositAccountNumberField, EditText depositBankBranchField) {
		if (mobileNumber.equals("") && emailId.equals("")) {
			CommonHelper.showCustomAlert(context, inflate, "IssueReceipt",
					"Please enter any one Email or Mobile Number");
			return false;
		}
		if (isMobileRequired && mobileNumber.equals("")) {
			CommonHelper.showCustomAlert(context, inflate, "IssueReceipt",
					"Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(mobileNumberField);
			return false;

		}
		if (isEmailRequired) {
			if (emailId == null || emailId.equals("")) {
				CommonHelper
						.showCustomAlert(context, inflate, "IssueReceipt",
								"Please enter the mandatory values marked in red below.");
				CommonHelper.focusEditText(emailInputField);
				return false;
			} else if (!isValidEmail(emailId)) {
				CommonHelper
						.showCustomAlert(context, inflate, "IssueReceipt",
								"Please provide a valid email id");
				CommonHelper.focusEditText(emailInputField);
				return false;
			}
		}
		// The deposit fields are always checked, whatever the required flags say
		if (depositAccountNumber == null
						|| depositAccountNumber.equals(" ")
						|| depositAccountNumber.equals("")) {

			CommonHelper.showCustomAlert(context, inflate, "IssueReceipt",
					"Deposit account number is required");
			CommonHelper.focusEditText(depositAccountNumberField);

			return false;
		} else if (depositBankBranch == null || depositBankBranch.equals("") || depositBankBranch
						.equals(" ")) {

			CommonHelper.showCustomAlert(context, inflate, "IssueReceipt",
					"Deposit bank branch is required");
			CommonHelper.focusEditText(depositBankBranchField);
			return false;
		} else if (depositBank == null
						|| depositBank.equals(" ") || depositBank
							.equals("")) {

			CommonHelper.showCustomAlert(context, inflate, "IssueReceipt",
					"Deposit bank name is required");
			return false;
		}
		return true;
	}


}
