package com.solvavel.ecollectCF.helper;

import android.content.Context;
import android.view.LayoutInflater;

import com.solvavel.commons.helper.CommonHelper;

public class SearchAccountValidations {
public static final String SEARCH =  "Search Account";
	
	/**
	 * Succeeds as soon as any one of the four fields is non-empty. The alert appears only when all
	 * are empty.
	 */
	public static boolean validateRegistrationForm(Context context,
			LayoutInflater inflate, String fundsAbsorbType,
			String accountNumberText, String firstNameText, String lastNameText) {
		if (firstNameText != null && !firstNameText.equals("")) {
			return true;
		} else if (lastNameText != null && !lastNameText.equals("")) {
			return true;
		} else if (accountNumberText != null && !accountNumberText.equals("")) {
			return true;
		} else if (fundsAbsorbType != null && !fundsAbsorbType.equals("")) {
			return true;
		} else {
			CommonHelper.showCustomAlert(context, inflate,
					SEARCH,
					"Any one of the search field is required");
			return false;
		}
	}
	
	public static boolean validateMobile(Context context,
			LayoutInflater inflate, String cheque, String salutationText,
			String genderText, String mobile_number) {
		// The mobile number is optional. Only a non-empty value shorter than ten characters is
		// rejected, and digits are not checked.
		if (mobile_number != null && !mobile_number.equals("") && mobile_number.length()<10) {
			CommonHelper.showCustomAlert(context, inflate,
					SEARCH,
					"Please enter a valid mobile number");
			return false;
		}
		return true;
	}
	
}
