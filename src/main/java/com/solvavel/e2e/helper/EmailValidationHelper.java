package com.solvavel.e2e.helper;

import android.util.Patterns;

/**
 * Checks the email ids typed into the contact and account screens.
 */
public class EmailValidationHelper {

	/**
	 * True when the id has the form of an email address, for example "name@example.com". A null
	 * id is not valid.
	 */
	public static boolean isValidEmail(String emailId) {
		if (emailId == null) {
			return false;
		}
		return Patterns.EMAIL_ADDRESS.matcher(emailId).matches();
	}
}
