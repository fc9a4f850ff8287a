/*
 * Shared helpers for the receipt-issuing screens. They reformat date strings, build alert dialogs
 * and validate form input. Each date method parses with one SimpleDateFormat pattern and formats
 * with another, mostly through UiHelper.formatDate. Each validator checks its inputs in a fixed
 * order and stops at the first failure. It then shows a CommonHelper custom alert titled
 * "IssueReceipt", usually focuses the offending EditText, and returns false; it returns true only
 * when every check passes. The two payment validators pick a branch by comparing the payment-mode
 * string with CASH_MODE, CHEQUE_MODE and the DD name. They then hand cheque-like modes to one of
 * the two validateChequePaymentMode overloads.
 */
package com.solvavel.e2e.helper;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.EditText;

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

import unnamed.UiHelper;

/**
 * This class is for the most commonly used Validation.
 * 
 */
@SuppressLint("DefaultLocale")
public class IssueReceiptHelper {
	public static final String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
	/**
	 * The whole string must be alphanumeric and must start with a letter run followed by a digit
	 * run, or the reverse, so it matches exactly when it has at least one letter and one digit:
	 * "ABCDE1234F" matches, while "ABCDE" and "12345" do not.
	 */
	public static final String PAN_NUMBER_PATTERN = "(([a-zA-Z]+[0-9]+)+|(([0-9]+[a-zA-Z]+)+))[0-9a-zA-Z]*";
	
	/**
	 * Recases the enum's string form to an upper-case first letter and lower-case rest, so "CASH"
	 * becomes "Cash"; the validators compare payment modes to these values exactly, so the UI must
	 * supply the same casing.
	 */
	@SuppressLint("DefaultLocale")
	public static final String CASH_MODE = Character.toString(PaymentMode.CASH.toString().charAt(0)).toUpperCase()
			+ PaymentMode.CASH.toString().toLowerCase().substring(1);
	public static final String CHEQUE_MODE = Character.toString(PaymentMode.CHEQUE.toString().charAt(0)).toUpperCase()
			+ PaymentMode.CHEQUE.toString().toLowerCase().substring(1);

	/**
	 * Turns a dd-MM-yyyy string into dd-MMM-yyyy; on a parse failure d stays null and the result
	 * is whatever UiHelper.formatDate returns for null, and because SimpleDateFormat is lenient by
	 * default, out-of-range days or months roll over instead of failing.
	 */
	public static String converDate(String dateString) {
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		Date d = null;
		try {
			d = sdf.parse(dateString);
		} catch (ParseException e) {
		}

		return UiHelper.formatDate("dd-MMM-yyyy", d);
	}
	
	/**
	 * Turns yyyy-MM-dd into dd/MMM/yy with a two-digit year; unlike its siblings it formats
	 * locally and returns the input unchanged when parsing fails.
	 */
	public static String converDateFormat(String dateString) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date d = null;
		try {
			d = sdf.parse(dateString);
			sdf = new SimpleDateFormat("dd/MMM/yy");
			dateString = sdf.format(d);
		} catch (ParseException e) {
		}

		return dateString;
	}
	
	/**
	 * Turns yyyy-MM-dd into dd/MM/yyyy; a parse failure passes a null date to UiHelper.formatDate.
	 */
	public static String converDateFormat1(String dateString) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date d = null;
		try {
			d = sdf.parse(dateString);

		} catch (ParseException e) {
		}

		return UiHelper.formatDate("dd/MM/yyyy", d);
	}
	
	/**
	 * The reverse of converDateFormat1: dd/MM/yyyy becomes yyyy-MM-dd.
	 */
	public static String converDateFormat5(String dateString) {
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		Date d = null;
		try {
			d = sdf.parse(dateString);

		} catch (ParseException e) {
		}

		return UiHelper.formatDate("yyyy-MM-dd", d);
	}

	/**
	 * Turns dash-separated dd-MM-yyyy into ISO-style yyyy-MM-dd.
	 */
	public static String converDateFormatForTrail(String dateString) {
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		Date d = null;
		try {
			d = sdf.parse(dateString);

		} catch (ParseException e) {
		}

		return UiHelper.formatDate("yyyy-MM-dd", d);
	}
	
	/**
	 * Keeps only the day and the abbreviated month of a yyyy-MM-dd string and drops the year.
	 */
	public static String converDateToMonth(String dateString) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date d = null;
		try {
			d = sdf.parse(dateString);

		} catch (ParseException e) {
		}

		return UiHelper.formatDate("dd MMM", d);
	}
	
	/**
	 * Takes dd-MM-yyyy input and, like converDateToMonth, returns only "dd MMM", so the year is
	 * dropped.
	 */
	public static String converDateToYear(String dateString) {
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		Date d = null;
		try {
			d = sdf.parse(dateString);

		} catch (ParseException e) {
		}

		return UiHelper.formatDate("dd MMM", d);
	}
	
	/**
	 * Expects month-first MM/dd/yyyy; under lenient parsing a day-first string with a day above 12
	 * does not fail but rolls the excess months into a later year.
	 */
	@SuppressLint("SimpleDateFormat")
	public static String converFormatDate(String dateString) {
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		Date d = null;
		try {
			d = sdf.parse(dateString);

		} catch (ParseException e) {
		}

		return UiHelper.formatDate("dd-MMM-yyyy", d);
	}

	/**
	 * Returns a non-cancelable builder whose only button is "No", which cancels the dialog; the
	 * caller adds any confirming button and then creates or shows the dialog.
	 */
	public static AlertDialog.Builder defaultDialog(final Context context,
			String msg) {
		AlertDialog.Builder adb = new AlertDialog.Builder(context, R.style.DialogTheme);
		adb.setMessage(msg).setCancelable(false)
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
		return adb;
	}

	/**
	 * Builds a non-cancelable builder with no buttons, so the caller must add at least one button
	 * or the dialog cannot be dismissed.
	 */
	public static AlertDialog.Builder defaultDialog_logout(Context context,
			String msg) {
		AlertDialog.Builder adb = new AlertDialog.Builder(context, R.style.DialogTheme);
		adb.setMessage(msg).setCancelable(false);
		return adb;
	}
	
	/**
	 * Compiles EMAIL_PATTERN on each call and requires the whole string to match; email must be
	 * non-null, because Pattern.matcher throws on null.
	 */
	public static boolean isValidEmail(String email) {
		Pattern pattern = Pattern.compile(EMAIL_PATTERN);
		Matcher matcher = pattern.matcher(email);
		return matcher.matches();
	}
	
	/**
	 * Splits on single spaces, upper-cases the first character of each word and lower-cases the
	 * rest using the default locale, and appends a space after a word until the output reaches the
	 * input's length: "hello WORLD" gives "Hello" (5 of 11 characters, so a space is added) and
	 * then "World" (11, so no space), producing "Hello World". Empty words from doubled spaces add
	 * only a space, and null returns null.
	 */
	@SuppressLint("DefaultLocale")
	public static String toCamelCase(final String init) {
		if (init == null)
			return null;

		final StringBuilder ret = new StringBuilder(init.length());
		for (final String word : init.split(" ")) {
			if (!word.isEmpty()) {
				ret.append(word.substring(0, 1).toUpperCase());
				ret.append(word.substring(1).toLowerCase());
			}
			if (!(ret.length() == init.length()))
				ret.append(" ");
		}

		return ret.toString();
	}
	
	/**
	 * True only when the whole of paneNo matches PAN_NUMBER_PATTERN; a null argument throws.
	 */
	public static boolean vaidatePanNumber(String paneNo){
		if(paneNo.matches(PAN_NUMBER_PATTERN)){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * The three amount strings must be non-null, since equals is called on them; they are checked
	 * for emptiness in the order bonus, penalty, foreclosure, and only then is grandTotal tested
	 * for exactly 0, which shows an alert without focusing any field.
	 */
	public static boolean validateAmountDescription(Context context, LayoutInflater inflater,
			double loanOs, String bonusCharges, String penaltyInterests,
			String foreclosureAmount, double grandTotal, EditText bonusChargesEditText, EditText penaltyInterestsEditText,
			EditText foreclosureAmountEditText, EditText grandTotalEditText) {
		if (bonusCharges.equals("")) {
			CommonHelper.showCustomAlert(context, inflater, 
					"IssueReceipt", "Bonus Charges should not be empty");
			CommonHelper.focusEditText(bonusChargesEditText);
			return false;
		} else if (penaltyInterests.equals("")) {
			CommonHelper.showCustomAlert(context, inflater, 
					"IssueReceipt", "Penalty Interests should not be empty");
			CommonHelper.focusEditText(penaltyInterestsEditText);
			return false;
		} else if (foreclosureAmount.equals("")) {
			CommonHelper.showCustomAlert(context, inflater, 
					"IssueReceipt", "Foreclosure amount should not be empty");
			CommonHelper.focusEditText(foreclosureAmountEditText);
			return false;
		}else if(grandTotal==0){
			CommonHelper.showCustomAlert(context, inflater, 
					"IssueReceipt", "Total amount should not be equal to 0");
			return false;
		}
		
		return true;
	}
	
	public static boolean validateAmountPaid(Context context, LayoutInflater inflater,
			double amountPaid, double grandTotal, EditText amountPaidEditText) {
		if (amountPaid != grandTotal) {
			CommonHelper.showCustomAlert(context, inflater, 
					"IssueReceipt", "Entered amount paid is not equal to grandtotal");
			CommonHelper.focusEditText(amountPaidEditText);
			return false;			
		}
		return true;
	}
	
	/**
	 * An empty or null mandatory field fails first with the generic message; only when it is
	 * filled is the customer name checked.
	 */
	public static boolean validateBasicDetails(Context context, LayoutInflater inflater,
			String onlyMandatoryField, EditText mandatoryFieldEditText, String customerName,EditText customerNameEditText) {
		if ((onlyMandatoryField != null) && !(onlyMandatoryField.equals(""))) {
			if ((customerName == null || customerName.equals(""))) {
				CommonHelper.showCustomAlert(context, inflater, 
						"IssueReceipt", "Please Enter Customer Name");
				CommonHelper.focusEditText(customerNameEditText);
				return false;
			} 
			
		}else {
			CommonHelper.showCustomAlert(context, inflater, 
					"IssueReceipt", "Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(mandatoryFieldEditText);
			return false;
		}
		
		return true;
	}
	
	/**
	 * Checks run in this order: a required mobile number is present; at least one of mobile or
	 * email is given; a given mobile is at least 10 characters (only the length is tested); then a
	 * required or given email must pass isValidEmail. For example, with mobile "9876543210", email
	 * "" and isByEmail true, the mobile passes and the email check fails. mobileNumber must be
	 * non-null when isByMobile is true, and email must be non-null when isByEmail is true and a
	 * mobile is given.
	 */
	public static boolean validateChangeInMobileOrEmail(Context context,
			LayoutInflater inflater, String mobileNumber, String email,List<File> listRecordAudioFile, 
			boolean isByMobile, boolean isByEmail,EditText mobileEditText,EditText emailEditText) {
		if (isByMobile && mobileNumber.equals("")) {
			CommonHelper.showCustomAlert(context, inflater, 
					"IssueReceipt", "Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(mobileEditText);
			return false;
		} else if((mobileNumber != null && !mobileNumber.equals("")) || (email != null && !email.equals(""))){
			if ((mobileNumber != null && !mobileNumber.equals(""))) {
				if (mobileNumber.length() < 10) {
					CommonHelper.showCustomAlert(context, inflater, 
							"IssueReceipt", "Invalid mobile no.");
					CommonHelper.focusEditText(mobileEditText);
					return false;
				}
			} 
			if (isByEmail && email.equals("")) {
				CommonHelper.showCustomAlert(context, inflater, 
						"IssueReceipt", "please provide a valid email id");
				CommonHelper.focusEditText(emailEditText);
				return false;
			} else if ((email != null && !email.equals(""))
					&& !isValidEmail(email)) {
				CommonHelper.showCustomAlert(context, inflater, 
						"IssueReceipt", "please provide a valid email id");
				CommonHelper.focusEditText(emailEditText);
				return false;
			}
			
		}else {
			CommonHelper.showCustomAlert(context, inflater, 
					"IssueReceipt", "Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(mobileEditText);
			return false;
		}
		return true;
	}
	
	/**
	 * Checks fields in this order: payer, bank, cheque number, instrument date (no field is
	 * focused for it), and a bank code of at least 9 characters (digits are not tested). Last,
	 * diffInDays, which the caller computes, must be below 90: 89 passes and 90 fails, and
	 * negative values pass.
	 */
	public static boolean validateChequePaymentMode(Context context,
			LayoutInflater inflater, String payerName, String bankName,
			String chequeNumber,String instrumentDate,String bankCodeMemberCode, EditText payerNameEditText, EditText bankNameEditText,
			EditText chequeNumberEditText,EditText bankCodeMemberCodeEditText,int diffInDays) {
		if (payerName == null || payerName.equals("")) {
			CommonHelper.showCustomAlert(context, inflater, 
					"IssueReceipt", "Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(payerNameEditText);
			return false;
		} else if (bankName == null || bankName.equals("")) {
			CommonHelper.showCustomAlert(context, inflater, 
					"IssueReceipt", "Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(bankNameEditText);
			return false;
		} else if (chequeNumber == null || chequeNumber.equals("")) {
			CommonHelper.showCustomAlert(context, inflater, 
					"IssueReceipt", "Please enter the mandatory values marked in red below.");			
			CommonHelper.focusEditText(chequeNumberEditText);
			return false;
		} else if (instrumentDate == null || instrumentDate.equals("")) {
			CommonHelper.showCustomAlert(context, inflater, 
					"IssueReceipt", "Please enter the mandatory values marked in red below.");
			return false;
		} else if (bankCodeMemberCode == null || bankCodeMemberCode.equals("") || bankCodeMemberCode.length() < 9) {
			CommonHelper.showCustomAlert(context, inflater, 
					"IssueReceipt", "Please enter valid bank code of 9 digit number");
			CommonHelper.focusEditText(bankCodeMemberCodeEditText);
			return false;			
		} else if (!(instrumentDate.equals("")) && diffInDays >= 90) {
			CommonHelper.showCustomAlert(context, inflater, 
					"IssueReceipt", "Please Enter valid Instrument date which should be before 90 days");			
			return false;			
		}
		return true;
	}
	
	/**
	 * An empty or null mode fails. Cash requires grandTotal to equal totalLoanOutstanding exactly,
	 * and that total to be non-zero. The combined "Cheque/DD" string, Cheque and DD each go to the
	 * 11-argument cheque check, with drawee as the payer name. A cash total of 50000 or more also
	 * needs citizenId; for example, Cash with both totals at 60000 and an empty citizenId asks for
	 * the PAN. Any other non-empty mode passes.
	 */
	public static boolean validatePaymentDetails(Context context,
			LayoutInflater inflater, double totalLoanOutstanding, double grandTotal,
			String citizenId, String paymentMode, String drawee,
			String bankName, String chequeNo,double amountPaid, String emailId,
			String address,String instrumentDate,String bankCodeMemberCode, EditText draweeEditText, EditText bankNameEditText,
			EditText chequeNoEditText,EditText emailIdEditText,EditText bankCodeMemberCodeEditText,int diffInDays) {
		if ((paymentMode != null) && !(paymentMode.equals(""))) {
			if(paymentMode.equals(CASH_MODE) && grandTotal != totalLoanOutstanding){
				CommonHelper.showCustomAlert(context, inflater, 
						"IssueReceipt", "Grand Total Amount should be equal to Total Amount");
				return false;
			}else if(paymentMode.equals(CASH_MODE) && totalLoanOutstanding==0){
				CommonHelper.showCustomAlert(context, inflater, 
						"IssueReceipt", "Grand Total should not be equal to 0");
				return false;
			}else  if (paymentMode.equals(CHEQUE_MODE + "/"
					+ PaymentMode.DD)) {
				if (!validateChequePaymentMode(context, inflater, drawee,
						bankName, chequeNo,instrumentDate,bankCodeMemberCode, draweeEditText,
						bankNameEditText, chequeNoEditText,bankCodeMemberCodeEditText,diffInDays)) {
					return false;
				}
			}else if (paymentMode.equals(CHEQUE_MODE)) {
				if (!validateChequePaymentMode(context, inflater, drawee,
						bankName, chequeNo,instrumentDate,bankCodeMemberCode, draweeEditText,
						bankNameEditText, chequeNoEditText,bankCodeMemberCodeEditText,diffInDays)) {
					return false;
				}
			}else if (paymentMode.equals(PaymentMode.DD.toString())) {
				if (!validateChequePaymentMode(context, inflater, drawee,
						bankName, chequeNo,instrumentDate,bankCodeMemberCode, draweeEditText,
						bankNameEditText, chequeNoEditText,bankCodeMemberCodeEditText,diffInDays)) {
					return false;
				}
			}
			else if(paymentMode.equals(CASH_MODE) && totalLoanOutstanding >= 50000){
				if(citizenId.equals("")){
					CommonHelper.showCustomAlert(context, inflater, 
							"IssueReceipt", "Please give the PAN number for this record");
					return false;
				}else if(!vaidatePanNumber(citizenId)){
					CommonHelper.showCustomAlert(context, inflater, 
							"IssueReceipt", "Enter alphanumeric only for Citizen ID");
					return false;
				}
			}
		} else {
			CommonHelper.showCustomAlert(context, inflater, 
					"IssueReceipt", "Please enter the mandatory values marked in red below.");
			return false;
		}
		return true;
	}
	
	/**
	 * Cash requires amountPaid to equal grandTotal, and grandTotal to be non-zero. The cheque and
	 * DD modes go to the 10-argument overload, which focuses grandTotalEditText for the amount
	 * check. That overload checks only that amountPaid is positive, not that it equals grandTotal.
	 * An unrecognised non-empty mode passes.
	 */
	public static boolean validatePaymentSkyeBank(Context context, LayoutInflater inflater,
			double grandTotal, double amountPaid, String citizenId,
			String paymentMode, String drawee, String bankName, String chequeNo, 
			EditText draweeEditText, EditText bankNameEditText,
			EditText chequeNoEditText, EditText amountPaidEditText,EditText grandTotalEditText) {
		if ((paymentMode != null) && !(paymentMode.equals(""))) {
			if (paymentMode.equals(CASH_MODE)) {
				if (amountPaid != grandTotal) {
					CommonHelper.showCustomAlert(context, inflater, 
							"IssueReceipt", "Entered amount paid is not equal to grandtotal");
					return false;
				}else if(grandTotal==0){
					CommonHelper.showCustomAlert(context, inflater, 
							"IssueReceipt", "Grand Total should not be equal to 0");
					return false;
				}else if (grandTotal != amountPaid) {
					CommonHelper.showCustomAlert(context, inflater, 
							"IssueReceipt", "Entered amount paid is not equal to grandtotal");
					CommonHelper.focusEditText(grandTotalEditText);
					return false;					
				}
			}
			else  if (paymentMode.equals(CHEQUE_MODE + "/"
					+ PaymentMode.DD)) {
				if (!validateChequePaymentMode(context, inflater, drawee,
						bankName, chequeNo, draweeEditText,
						bankNameEditText, chequeNoEditText, grandTotalEditText, amountPaid)) {
					return false;
				}
			}else if (paymentMode.equals(CHEQUE_MODE)) {
				if (!validateChequePaymentMode(context, inflater, drawee,
						bankName, chequeNo, draweeEditText,
						bankNameEditText, chequeNoEditText, grandTotalEditText, amountPaid)) {
					return false;
				}
			}else if (paymentMode.equals(PaymentMode.DD.toString())) {
				if (!validateChequePaymentMode(context, inflater, drawee,
						bankName, chequeNo, draweeEditText,
						bankNameEditText, chequeNoEditText, grandTotalEditText, amountPaid)) {
					return false;
				}
			}
		} else {
			CommonHelper.showCustomAlert(context, inflater, 
					"IssueReceipt", "Please enter the mandatory values marked in red below.");
			return false;
		}
		return true;
	}
	
	/**
	 * Checks drawee, bank name and cheque number for null or empty in that order, then rejects any
	 * amountPaid of 0 or below, negatives included.
	 */
	public static boolean validateChequePaymentMode(Context context,LayoutInflater inflater, String drawee,
			String bankName, String chequeNo,  EditText draweeEditText, EditText bankNameEditText,
			EditText chequeNoEditText, EditText amountPaidEditText, double amountPaid) {
		if (drawee == null || drawee.equals("")) {
			CommonHelper.showCustomAlert(context, inflater, 
					"IssueReceipt", "Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(draweeEditText);
			return false;
		} else if (bankName == null || bankName.equals("")) {
			CommonHelper.showCustomAlert(context, inflater, 
					"IssueReceipt", "Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(bankNameEditText);
			return false;
		} else if (chequeNo == null || chequeNo.equals("")) {
			CommonHelper.showCustomAlert(context, inflater, 
					"IssueReceipt", "Please enter the mandatory values marked in red below.");			
			CommonHelper.focusEditText(chequeNoEditText);
			return false;
		} else if (amountPaid <= 0) {
			CommonHelper.showCustomAlert(context, inflater, 
					"IssueReceipt", "Amount paid sould not be equal to 0");
			CommonHelper.focusEditText(amountPaidEditText);
			return false;			
		} 
		return true;
	}
	
}
