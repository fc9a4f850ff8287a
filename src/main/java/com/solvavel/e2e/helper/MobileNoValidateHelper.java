package com.solvavel.e2e.helper;

/**
 * Checks the mobile numbers typed into the lead forms.
 */
public class MobileNoValidateHelper {

	/**
	 * True when the number is NOT a valid mobile number: it is not made of exactly the given
	 * count of digits (for example "98765" or "98765abcde" with 10). A null number is not valid.
	 */
	public static boolean validateMobilleNo(String mobileNo, int length) {
		if (mobileNo == null) {
			return true;
		}
		return !mobileNo.trim().matches("[0-9]{" + length + "}");
	}
}
