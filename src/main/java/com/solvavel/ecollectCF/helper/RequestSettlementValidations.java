package com.solvavel.ecollectCF.helper;

import android.content.Context;
import android.view.LayoutInflater;

import com.solvavel.commons.helper.CommonHelper;

/**
 * Checks the request settlement form. The first failed check shows one alert titled
 * "Request Settlement" and returns false.
 */
public class RequestSettlementValidations {
	public static final String REQUEST_SETTLEMENT = "Request Settlement";

	/**
	 * The account number, settlement amount and reason are required. The mobile number and email
	 * are optional: a mobile number, when given, needs at least ten characters, and an email must
	 * be well formed.
	 */
	public static boolean validateRequestFields(Context context,
			LayoutInflater inflate, String accountNumber, String settlementAmount,
			String reasonOfSettlement, String mobileNumber, String email) {
		if (accountNumber == null || accountNumber.trim().equals("")) {
			CommonHelper.showCustomAlert(context, inflate, REQUEST_SETTLEMENT,
					"Account number is required");
			return false;
		}
		if (settlementAmount == null || settlementAmount.trim().equals("")) {
			CommonHelper.showCustomAlert(context, inflate, REQUEST_SETTLEMENT,
					"Settlement amount is required");
			return false;
		}
		if (reasonOfSettlement == null || reasonOfSettlement.trim().equals("")) {
			CommonHelper.showCustomAlert(context, inflate, REQUEST_SETTLEMENT,
					"Reason for settlement is required");
			return false;
		}
		if (mobileNumber != null && !mobileNumber.equals("") && mobileNumber.length() < 10) {
			CommonHelper.showCustomAlert(context, inflate, REQUEST_SETTLEMENT,
					"Please enter a valid mobile number");
			return false;
		}
		if (email != null && !email.equals("") && !IssueReceiptHelper.isValidEmail(email)) {
			CommonHelper.showCustomAlert(context, inflate, REQUEST_SETTLEMENT,
					"Please provide a valid email id");
			return false;
		}
		return true;
	}
}
