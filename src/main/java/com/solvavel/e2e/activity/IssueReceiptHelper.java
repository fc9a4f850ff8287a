/*
 * Static helpers for an issue-receipt screen: date-string reformatting, alert-dialog builders,
 * email and PAN format checks, title-casing, and a family of form validators. Each validator
 * checks its inputs in a fixed order, and on the first failure it shows a custom alert through
 * CommonHelper, usually focuses the offending EditText, and returns false. It returns true only
 * when every check passes. validatePaymentDetails and validatePaymentSkyeBank compare the selected
 * payment-mode text against CASH_MODE, CHEQUE_MODE and the DD name, and delegate cheque-like modes
 * to one of the two validateChequePaymentMode overloads. The class holds no mutable state, so the
 * methods can be called in any order.
 */
package com.solvavel.e2e.activity;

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
 * Holds only static members, so it is used without an instance.
 */
@SuppressLint("DefaultLocale")
public class IssueReceiptHelper {
	
	public static final String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
	/**
	 * Applied with String.matches, so the whole string must fit: it must be all ASCII letters and
	 * digits with at least one of each, e.g. AB12 and 1A pass while ABCD, 1234 and AB-12 fail.
	 */
	public static final String PAN_NUMBER_PATTERN ="(([a-zA-Z]+[0-9]+)+|(([0-9]+[a-zA-Z]+)+))[0-9a-zA-Z]*";
	
	/**
	 * Rebuilds the enum text with only its first letter upper case; for a toString of CASH this
	 * yields Cash, the form the validators compare spinner text against.
	 */
	@SuppressLint("DefaultLocale")
	public static final String CASH_MODE =  (Character.toString(PaymentMode.CASH.toString().charAt(0)).toUpperCase())+PaymentMode.CASH.toString().toLowerCase().substring(1);
	/**
	 * Same capitalisation as CASH_MODE, so a toString of CHEQUE becomes Cheque.
	 */
	public static final String CHEQUE_MODE =  (Character.toString(PaymentMode.CHEQUE.toString().charAt(0)).toUpperCase())+PaymentMode.CHEQUE.toString().toLowerCase().substring(1);
	
	//Convert the date format
	public static String converDate(String dobDate) {
	 
		// When parsing fails, date stays null and that null is what reaches UiHelper.formatDate
		// below.
		String strDate = "";
		// SimpleDateFormat is lenient by default, so out-of-range fields such as month 13 roll
		// over instead of failing to parse.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		Date date = null;
		try {
			date = sdf.parse(dobDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		sdf = new SimpleDateFormat("dd-MMM-yyyy");
		// Only the pattern string is passed on; the actual formatting is done by
		// UiHelper.formatDate.
		strDate=UiHelper.formatDate(sdf.toPattern(), date);
		return strDate;
	}
	
	//Convert the date format
	public static String converDateFormat(String instrumentDate) {
		// Pre-set to the input, so a parse failure returns the original string unchanged, unlike
		// the sibling converters.
		String strDate = instrumentDate;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		try {
			date = sdf.parse(instrumentDate);
			// Formatting sits inside the try, so it runs only after a successful parse and never
			// sees a null date.
			sdf = new SimpleDateFormat("dd/MMM/yy");
			strDate = sdf.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return strDate;
	}
	
	// Convert the date format
	public static String converDateFormat1(String dobDate) {
		 
		String strDate = "";
		// Turns an ISO-style yyyy-MM-dd string into day/month/year digits.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		try {
			date = sdf.parse(dobDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		sdf = new SimpleDateFormat("dd/MM/yyyy");
		strDate=UiHelper.formatDate(sdf.toPattern(), date);
		return strDate;
	}

	//Convert the date format
	public static String converDateFormat5(String dobDate) {
	 
		String strDate = "";
		// The inverse of converDateFormat1: it reads dd/MM/yyyy and produces yyyy-MM-dd.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		Date date = null;
		try {
			date = sdf.parse(dobDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		sdf = new SimpleDateFormat("yyyy-MM-dd");
		strDate=UiHelper.formatDate(sdf.toPattern(), date); 
		return strDate;
	} 
	
	//Convert the date format
	public static String converDateToMonth(String dobDate) {
	 
		String strDate = "";
		// Reads yyyy-MM-dd and keeps only the day and abbreviated month, so the year is lost.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		try {
			date = sdf.parse(dobDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		sdf = new SimpleDateFormat("dd MMM");
		strDate=UiHelper.formatDate(sdf.toPattern(), date);
		return strDate;
	}

	//Convert the date format
	public static String converDateToYear(String dobDate) {
	 
		String strDate = "";
		// Reads dd-MM-yyyy and, like converDateToMonth, formats as day plus abbreviated month with
		// no year.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		Date date = null;
		try {
			date = sdf.parse(dobDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		sdf = new SimpleDateFormat("dd MMM");
		strDate=UiHelper.formatDate(sdf.toPattern(), date);
		return strDate;
	}
	
	//Converting the Date format for instrument date
	public static String converDate_Instrumentdate(String instrumentDate) {
		
		 
		String strDate = instrumentDate;
		// Expects a timestamp with a literal T separator and seconds; input without the time part
		// fails to parse.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		Date date = null;
		try {
			date = sdf.parse(instrumentDate);
		  } catch (ParseException e) {
			e.printStackTrace();
		}
		// The time of day is dropped; converDate_Instrumentdate_time keeps it.
		sdf = new SimpleDateFormat("dd-MMM-yyyy");  
		strDate=UiHelper.formatDate(sdf.toPattern(), date);
		return strDate;
		 
 
	}
	
	public static String converDate_Instrumentdate_time(String instrumentDate) {
		
		 
		// This initial value is always replaced by the formatDate result below, whether or not
		// parsing succeeds.
		String strDate = instrumentDate;
		
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		Date date = null;
		try {
			date = sdf.parse(instrumentDate);
		  } catch (ParseException e) {
			e.printStackTrace();
		}
		 
			sdf = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss");
			strDate=UiHelper.formatDate(sdf.toPattern(), date);
		
		return strDate;
		 
 
	}
	
	@SuppressLint("SimpleDateFormat")
	public static String converFormatDate(String instrumentDate){
		
		String strDate = instrumentDate;
		// Reads month-first input, so the first number is taken as the month.
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		Date date =null;
		try {
			date = sdf.parse(instrumentDate);
			}
			catch(ParseException e){
				e.printStackTrace();
			}
		sdf = new SimpleDateFormat("dd-MMM-yyyy");
		strDate=UiHelper.formatDate(sdf.toPattern(), date);
			
		return strDate;
	}
	
	
	
	public static  AlertDialog.Builder defaultDialog(Context context, String message) {
		
		 
		// Non-cancelable, so the dialog can only be closed with one of its buttons.
		final AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.DialogTheme);
		builder.setMessage(message).setCancelable(false)
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		return builder;
		 
	}
	
	public static  AlertDialog.Builder defaultDialog_logout(Context context, String message) {
		
		 
		// Same as defaultDialog but with no buttons at all, so the caller must add at least one or
		// the dialog cannot be closed.
		final AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.DialogTheme);
		builder.setMessage(message).setCancelable(false);
		return builder;
		 
	}
	
	
	public static boolean isValidEmail(String email) {
		// The pattern is recompiled on every call; matches() requires the whole address to fit,
		// not just a substring.
		Pattern pattern = Pattern.compile(EMAIL_PATTERN);
		Matcher matcher = pattern.matcher(email);
		return matcher.matches();
	}

	@SuppressLint("DefaultLocale")
	public static String toCamelCase(String s){
		// Null passes straight through instead of throwing.
		if(s == null){
			return null;
		}

		StringBuilder sb = new StringBuilder(s.length());
		// Splitting on a single space gives empty entries for runs of spaces; those are skipped
		// but still get a separator appended, so the spacing is preserved.
		String words[] = s.split(" ");
		for (String word : words) {
			if(!word.isEmpty()){
				sb.append(word.substring(0,1).toUpperCase());
				sb.append(word.substring(1).toLowerCase());
			}
			// A space is appended after each word until the builder is as long as the input. For
			// "hello WORLD", "Hello" (length 5 of 11) gets a space, and after "World" the length
			// is 11, so nothing trails.
			if (!(sb.length()==s.length()))
				sb.append(" ");
		}
		return sb.toString();
	}

	
	
	public static boolean vaidatePanNumber(String panNumber){
		// panNumber must be non-null; see PAN_NUMBER_PATTERN for what passes.
		if (panNumber.matches(PAN_NUMBER_PATTERN)){
			return true;
		}
		return false;
	}
	
	public static boolean validateAmountDescription(Context context,LayoutInflater mInflater,double lbl_grandTotal,String lbl_bonus,String lbl_penalty,String lbl_foreclosure_amt,double lbl_totalAmount,EditText amountOutStandingEditText,EditText bonusEditText,EditText penamltyEditText,EditText foreclosureEditText){
		// The three text checks run in order bonus, penalty, foreclosure, so only the first empty
		// field is reported and focused.
		if (lbl_bonus.equals("")) {
			CommonHelper.showCustomAlert(context, mInflater,
					"IssueReceipt",
					"Bonus Charges should not be empty");
			CommonHelper.focusEditText(bonusEditText);
			return false;
		}
		if (lbl_penalty.equals("")) {
			CommonHelper.showCustomAlert(context, mInflater,
					"IssueReceipt",
					"Penalty Interests should not be empty");
			CommonHelper.focusEditText(penamltyEditText);
			return false; 
		}
		if (lbl_foreclosure_amt.equals("")) {
			CommonHelper.showCustomAlert(context, mInflater,
					"IssueReceipt",
					"Foreclosure amount should not be empty");
			CommonHelper.focusEditText(foreclosureEditText);
			return false;
		}

		// This check has no field to focus; it relies on an exact double comparison with zero.
		if (lbl_totalAmount == 0.0) {
			CommonHelper.showCustomAlert(context, mInflater,
					"IssueReceipt",
					"Total amount should not be equal to 0");
			return false;
		}

		return true ;
	}
	
	public static boolean validateAmountPaid(Context context,LayoutInflater mInflater,double lbl_amountpaid,double lbl_grandtotal,EditText amountPaidEditText){
		// Uses exact double inequality, so values that differ only by a rounding remainder are
		// rejected.
		if (lbl_amountpaid != lbl_grandtotal) {
			CommonHelper.showCustomAlert(context, mInflater,
					"IssueReceipt",
					"Entered amount paid is not equal to grandtotal");
			CommonHelper.focusEditText(amountPaidEditText);
			return false;
		}
		
		return true;
	}
	
	public static boolean validateBasicDetails(Context context,LayoutInflater mInflater,String customerId, EditText customerIdEditText,String customerName,EditText customerNameEditText){
		// Null and empty are treated alike for both the customer id and the name.
		if (customerId == null || customerId.equals("")) {
			CommonHelper.showCustomAlert(context, mInflater,
					"IssueReceipt",
					"Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(customerIdEditText);
			return false;
		} 
		if (customerName == null || customerName.equals("")) {
			CommonHelper.showCustomAlert(context, mInflater,
					"IssueReceipt",
					"Please Enter Customer Name");
			CommonHelper.focusEditText(customerNameEditText);
			return false;
		}
		return true;
	}
	
	public static boolean validateChangeInMobileOrEmail(Context context,LayoutInflater mInflater,String mobile,String Email,List<File> files,boolean ischangeInMobile, boolean isChangeInemail,EditText mobileEditText,EditText emailEditText){
		// With the mobile-change flag set, mobile must be non-null here, because equals is called
		// on it directly.
		if(ischangeInMobile && mobile.equals("")){
			CommonHelper.showCustomAlert(context, mInflater, "IssueReceipt", "Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(mobileEditText);
			return false;
		}
		
		// When neither contact is given, the alert focuses the mobile field, not the email field.
		if(mobile==null || mobile.equals("")){
			if(Email==null ||Email.equals("")){
				CommonHelper.showCustomAlert(context, mInflater, "IssueReceipt", "Please enter the mandatory values marked in red below.");
				CommonHelper.focusEditText(mobileEditText);
				return false;
            }
		}
		if(mobile!=null && !mobile.equals("")) {
			// Only the length is checked; any string of ten or more characters passes, while a
			// five-character one is rejected.
			if (mobile.length() < 10){
				CommonHelper.showCustomAlert(context, mInflater, "IssueReceipt", "Invalid mobile no.");
				CommonHelper.focusEditText(mobileEditText);
				return false;
			}
		}
		// With the email-change flag set, Email must be non-null here, for the same reason as the
		// mobile check.
		if(isChangeInemail && Email.equals("")){
			CommonHelper.showCustomAlert(context, mInflater, "IssueReceipt", "please provide a valid email id");
			CommonHelper.focusEditText(emailEditText);
			return false;
		}

		if(Email!=null && !Email.equals("")){
			// A non-empty email is format-checked even when the change flag is off.
			if(!isValidEmail(Email)){
				CommonHelper.showCustomAlert(context, mInflater, "IssueReceipt", "please provide a valid email id");
				CommonHelper.focusEditText(emailEditText);
				return false;
			}
		}
		return true;
	}
	
	public static boolean validateChequePaymentMode(Context context,LayoutInflater mInflater,String lbl_chequeNumber,String lbl_bankName,String lbl_bankAccountNo,String instrumentdate,String bankCode,EditText chequeEditText,EditText bankNameEditText,EditText bankAccountNoEditText,EditText bankCodeEditText, int diff){
		// Checks run cheque number, bank name, account number, instrument date, bank code, then
		// date age, stopping at the first failure.
		if (lbl_chequeNumber == null || lbl_chequeNumber.equals("")) {
			CommonHelper.showCustomAlert(context, mInflater,
					"IssueReceipt",
					"Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(chequeEditText);
			return false;
		}
		if (lbl_bankName == null || lbl_bankName.equals("")) {
			CommonHelper.showCustomAlert(context, mInflater,
					"IssueReceipt",
					"Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(bankNameEditText);
			return false;
		} 
		if (lbl_bankAccountNo == null || lbl_bankAccountNo.equals("")) {
			CommonHelper.showCustomAlert(context, mInflater,
					"IssueReceipt",
					"Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(bankAccountNoEditText);
			return false;
		}
		// A missing instrument date raises the alert but focuses no field.
		if (instrumentdate == null || instrumentdate.equals("")) {
			CommonHelper.showCustomAlert(context, mInflater,
					"IssueReceipt",
					"Please enter the mandatory values marked in red below."); 
			return false;
		}
		
		// Only the length is checked, so any bank code of nine or more characters passes.
		if (bankCode == null || bankCode.equals("") || bankCode.length() < 9) {
			CommonHelper.showCustomAlert(context, mInflater,
					"IssueReceipt",
					"Please enter valid bank code of 9 digit number");
			CommonHelper.focusEditText(bankCodeEditText);
			return false;
		}

		if (!instrumentdate.equals("")) {
			// diff is supplied by the caller; 89 passes and 90 or more is rejected.
			if(diff>=90){
				CommonHelper.showCustomAlert(context, mInflater, "IssueReceipt", "Please Enter valid Instrument date which should be before 90 days");
				return false;
			}

		}
		
		return true;
	}
	
	public static boolean validatePaymentDetails(Context context,LayoutInflater mInflater,double lbl_grandTotal,double lbl_totalAmount,String lbl_panNumber,String spinnervalue,String lbl_chequeNumber,String lbl_bankName,String lbl_bankAccountNo,double lbl_amountpaid,String lbl_remarks,String lbl_refNo,String instrument_date,String bankCode,EditText chequeEditText,EditText bankNameEditText,EditText bankAccountNoEditText, EditText panNumberEditText,EditText bankCodeEditText, int diff){   
		// A null or empty mode fails before any amount is looked at.
		if(spinnervalue==null || spinnervalue.equals("")){
			CommonHelper.showCustomAlert(context, mInflater,"IssueReceipt","Please enter the mandatory values marked in red below.");
			return false;
		}else{
			
			if (spinnervalue.equals(CASH_MODE)) {
				
				// For cash, the total must first equal the grand total exactly; only then is a
				// zero grand total rejected.
				if(lbl_totalAmount!=lbl_grandTotal){
					CommonHelper.showCustomAlert(context, mInflater,"IssueReceipt","Grand Total Amount should be equal to Total Amount");	
					return false; 
				}
				if (lbl_grandTotal == 0.0) {
					CommonHelper.showCustomAlert(context, mInflater,"IssueReceipt","Grand Total should not be equal to 0");
					return false;

				}
			}
			// The combined cheque/DD label, the cheque label and the DD label all go through the
			// same eleven-argument cheque validator.
			if (spinnervalue.equals(CHEQUE_MODE+"/"+(PaymentMode.DD).toString())) {
				if (!validateChequePaymentMode(context, mInflater, lbl_chequeNumber, lbl_bankName, lbl_bankAccountNo,instrument_date,bankCode,chequeEditText,bankNameEditText, bankAccountNoEditText,bankCodeEditText,diff)) {
					return false;
				}
			}
			if (spinnervalue.equals(CHEQUE_MODE)) {
				if (!validateChequePaymentMode(context, mInflater, lbl_chequeNumber, lbl_bankName,  lbl_bankAccountNo,instrument_date,bankCode,chequeEditText,bankNameEditText, bankAccountNoEditText,bankCodeEditText,diff)) {
					return false;
				}
			}
			if (spinnervalue.equals((PaymentMode.DD).toString())) {
				if (!validateChequePaymentMode(context, mInflater, lbl_chequeNumber, lbl_bankName,  lbl_bankAccountNo,instrument_date,bankCode,chequeEditText,bankNameEditText,bankAccountNoEditText,bankCodeEditText,diff)) {
					return false;
				}
			}
			if (spinnervalue.equals(CASH_MODE)) {
				// A cash receipt of 50000.0 or more needs a PAN; 49999.99 skips this block
				// entirely.
				if(lbl_grandTotal >= 50000.0){
				// lbl_panNumber must be non-null when this branch is reached.
				if(lbl_panNumber.equals("")){
					CommonHelper.showCustomAlert(context, mInflater,"IssueReceipt","Please give the PAN number for this record");
					return false;
				}else{
					// A non-empty PAN must still fit PAN_NUMBER_PATTERN, i.e. mixed letters and
					// digits only.
					if(!vaidatePanNumber(lbl_panNumber)){
						CommonHelper.showCustomAlert(context, mInflater,"IssueReceipt","Enter alphanumeric only for Citizen ID");
						return false;
					}
				}	
				}
			}
			
			
		}
		return true;
	}

	/**
	 * Validates the payment details for the selected payment mode.
	 */
	public static boolean validatePaymentSkyeBank(Context context, LayoutInflater mInflater, double lbl_grandTotal, double lbl_amountpaid, String lbl_panNumber, String spinnervalue, String lbl_chequeNumber, String lbl_bankName, String lbl_bankAccountNo, EditText chequeEditText, EditText bankNameEditText, EditText bankAccountNoEditText, EditText bankCodeEditText, EditText amountPaidEditText) {
		if(spinnervalue==null || spinnervalue.equals("")){
			CommonHelper.showCustomAlert(context, mInflater,"IssueReceipt","Please enter the mandatory values marked in red below.");
			return false;
		}else{
			
			if (spinnervalue.equals(CASH_MODE)) {
				// For cash, amount paid must equal the grand total exactly, and the grand total
				// must not be zero.
				if(lbl_amountpaid!=lbl_grandTotal){
					CommonHelper.showCustomAlert(context, mInflater,"IssueReceipt","Entered amount paid is not equal to grandtotal");
					return false; 
				}
				if (lbl_grandTotal == 0.0) {
					CommonHelper.showCustomAlert(context, mInflater,"IssueReceipt","Grand Total should not be equal to 0");
					return false;

				}
				if (lbl_amountpaid != lbl_grandTotal) {
					CommonHelper.showCustomAlert(context, mInflater,"IssueReceipt","Entered amount paid is not equal to grandtotal");
					CommonHelper.focusEditText(amountPaidEditText);
					return false;
				}
			}

			if (spinnervalue.equals(CHEQUE_MODE+"/"+(PaymentMode.DD).toString())) {
				// These branches use the ten-argument overload, which checks amount paid rather
				// than instrument date, bank code or date age.
				if(!validateChequePaymentMode(context, mInflater, lbl_chequeNumber, lbl_bankName, lbl_bankAccountNo,chequeEditText,bankNameEditText,bankAccountNoEditText,amountPaidEditText,lbl_amountpaid)){
					return false;
				}
			}
			if(spinnervalue.equals(CHEQUE_MODE)){
				if(!validateChequePaymentMode(context, mInflater, lbl_chequeNumber, lbl_bankName, lbl_bankAccountNo,chequeEditText,bankNameEditText,bankAccountNoEditText,amountPaidEditText,lbl_amountpaid)){
					return false;
				}
			}
			if (spinnervalue.equals((PaymentMode.DD).toString())) {
				if (!validateChequePaymentMode(context, mInflater, lbl_chequeNumber, lbl_bankName, lbl_bankAccountNo,chequeEditText,bankNameEditText,bankAccountNoEditText,amountPaidEditText,lbl_amountpaid)) {
					return false;

				}
			}
		}
		return true;
	}
	
	/**
	 * Unlike the eleven-argument overload, this one has no instrument-date or bank-code checks,
	 * and its last check focuses the amount-paid field.
	 */
	public static boolean validateChequePaymentMode(Context context,LayoutInflater mInflater,String lbl_chequeNumber,String lbl_bankName,String lbl_bankAccountNo, EditText chequeEditText,EditText bankNameEditText,EditText bankAccountEditText,EditText amountPaidEditText,double lbl_amountPaid) {
		if (lbl_chequeNumber == null || lbl_chequeNumber.equals("")) {
			CommonHelper.showCustomAlert(context, mInflater,"IssueReceipt","Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(chequeEditText);
			return false;
		}
		if (lbl_bankName == null || lbl_bankName.equals("")) {
			CommonHelper.showCustomAlert(context, mInflater,"IssueReceipt","Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(bankNameEditText);
			return false;
		} 
		if (lbl_bankAccountNo == null || lbl_bankAccountNo.equals("")) {
			CommonHelper.showCustomAlert(context, mInflater,"IssueReceipt","Please enter the mandatory values marked in red below.");
			CommonHelper.focusEditText(bankAccountEditText);
			return false;
		}
		// Zero and negative amounts both fail, although the message names only zero.
		if(lbl_amountPaid<=0){
			CommonHelper.showCustomAlert(context, mInflater, "IssueReceipt", "Amount paid sould not be equal to 0");
			CommonHelper.focusEditText(amountPaidEditText);
			return false;
		}
		return true;
	}
}
