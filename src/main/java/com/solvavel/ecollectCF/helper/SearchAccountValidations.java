/*
 * Validators for a search-account form; each failure shows an alert under the SEARCH title through
 * CommonHelper and returns false, otherwise true.
 */
package com.solvavel.ecollectCF.helper;

import android.content.Context;
import android.view.LayoutInflater;

import com.solvavel.commons.helper.CommonHelper;

public class SearchAccountValidations {
public static final String SEARCH =  "Search Account";
	
	/**
	 * Passes when any one of the four fields is non-null and non-empty; it alerts only when all
	 * four are empty.
	 */
	public static boolean validateSearchForm(Context context,
			LayoutInflater inflate, String nameText,
			String accountNumberText, String areaText, String mobileText) {
		if (areaText != null && !areaText.equals("")) {
			return true;
		} else if (mobileText != null && !mobileText.equals("")) {
			return true;
		} else if (accountNumberText != null && !accountNumberText.equals("")) {
			return true;
		} else if (nameText != null && !nameText.equals("")) {
			return true;
		} else {
			CommonHelper.showCustomAlert(context, inflate,
					SEARCH,
					"Any one of the search field is required");
			return false;
		}
	}
	
	public static boolean validateMobile(Context context,
			LayoutInflater inflate, String nameText, String accountNumberText,
			String areaText, String mobile_number) {
		// An empty or null number passes; a non-empty one under 10 characters fails, with no digit
		// check.
		if (mobile_number != null && !mobile_number.equals("") && mobile_number.length()<10) {
			CommonHelper.showCustomAlert(context, inflate,
					SEARCH,
					"Please enter a valid mobile number");
			return false;
		}
		return true;
	}
	
}
