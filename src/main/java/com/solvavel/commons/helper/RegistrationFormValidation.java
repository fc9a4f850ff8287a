/*
 * Checks the agent registration form in two ways. validateRegistrationForm walks the fields in a
 * fixed order and stops at the first problem, showing an alert titled "Registration" through
 * CommonHelper, focusing the offending EditText where one is passed, and returning false; it
 * returns true only after every check on its path passes. markMandatoryFields instead checks each
 * required value at once and colours its label black when present or red when missing, without
 * testing formats. The e-mail and password patterns are public constants, compiled afresh on each
 * check.
 */
package com.solvavel.commons.helper;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.List;
import java.util.regex.Pattern;

public class RegistrationFormValidation {

	public static final String REGISTRATION = "Registration";

	/**
	 * Same expression as EcollectHelper.isValidEmail: the address must end in a label of two or
	 * more letters.
	 */
	public static final String EMAIL_PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

	/**
	 * Lookaheads demand a digit, a lowercase letter, an uppercase letter and one listed symbol,
	 * and matches() limits the whole password to 8 to 20 characters: "Abcdef1!" passes, "abcdef1!"
	 * fails for want of an uppercase letter.
	 */
	public static final String PASSWORD_PATTERN = "((?=.*\\d)(?=.*[a-z])(?=.*[A-Z])" + "(?=.*[!#$%&'()*+,-./:;<=>?@^_`~{|}~])" + ".{8,20})";

	public static boolean isValidEmail(final String emailId) {
		// A null argument throws NullPointerException from matcher().
		return (Pattern.compile(EMAIL_PATTERN).matcher(emailId).matches());
	}

	public static boolean isValidPassword(final String password) {

		return Pattern.compile(PASSWORD_PATTERN).matcher(password).matches();
	}

	public static boolean validateRegistrationForm(Context context, LayoutInflater inflater, String agentBankCode, String agencyCode, String agentBranchCode,
			String location, String lastName, String firstName, String dateOfBirth, String spinnerRoleType, String mobileSpinner, String idNumber,
			String emailId, String password, String confirmPassword, File pictureFile, List<File> filesToUpload, EditText agentBankCodeText,
			EditText agencyCodeText, EditText locationText, EditText firstNameText, EditText lastNameText, EditText dateOfBirthText, EditText mobileText,
			EditText emailIdText, EditText idNumberText, EditText passwordText, EditText confirmPasswordText, String documentType,
			Spinner documentSpinner) {

		// Entry guard: agentBankCode must be non-null and at least one listed field filled,
		// otherwise only the toast below appears. Because || stops at the first true term, a field
		// is read only when every earlier one is empty, and any field read must then be non-null;
		// emailId, idNumber and the files take no part in this guard.
		if (agentBankCode != null
				&& ((!agentBankCode.equals("")) || (!agencyCode.equals("")) || (!agentBranchCode.equals("")) || (location != null) || (!firstName.equals(""))
						|| (!lastName.equals("")) || (!dateOfBirth.equals("")) || (spinnerRoleType != null) || (!mobileSpinner.equals(""))
						|| (!password.equals("")) || (!confirmPassword.equals("")))) {

			// The guard also passes with a blank bank code when another field is filled, so
			// blankness is checked again here.
			if (agentBankCode.equals("")) {
				CommonHelper.showCustomAlert(context, inflater, REGISTRATION, "Please provide the agency code given by the bank");
				CommonHelper.focusEditText(agentBankCodeText);
				return false;

			}
			else if (agencyCode != null && !agencyCode.equals("")) {
				// From here checks follow form order, location, names, birth date, role, mobile,
				// e-mail, password, confirmation, photo and documents, and the first failure
				// decides the message.
				if (location != null && !location.equals("")) {
					if (firstName != null && !firstName.equals("")) {
						if (lastName != null && !lastName.equals("")) {
							if (dateOfBirth != null && !dateOfBirth.equals("")) {
								if (spinnerRoleType != null && !spinnerRoleType.isEmpty()) {
									if (mobileSpinner != null && !mobileSpinner.equals("")) {
										// Only a minimum length is enforced: "98765" is rejected,
										// while any 10 or more characters, digits or not, pass
										// this step.
										if (mobileSpinner.length() < 10) {
											CommonHelper.showCustomAlert(context, inflater, "Registration", "Mobile number should be 10 digits only");
											CommonHelper.focusEditText(mobileText);
											return false;
										} else {
											if (emailId != null && !emailId.equals("")) {
												if (!RegistrationFormValidation.isValidEmail(emailId)) {
													CommonHelper.showCustomAlert(context, inflater, REGISTRATION, "Please enter a valid email address");
													CommonHelper.focusEditText(emailIdText);
													return false;
												} else {
													if (password != null && !password.equals("")) {
														// Checked before the pattern, so a password equal to
														// the login e-mail is refused even when it meets
														// every pattern rule.
														if (password.equals(emailId)) {
															CommonHelper.showCustomAlert(context, inflater, "Registration", "Password should not match with User's Login Id");
															CommonHelper.focusEditText(passwordText);
															return false;
														}
														if (!RegistrationFormValidation.isValidPassword(password)) {
															CommonHelper.showCustomAlert(context, inflater, REGISTRATION,
																	"Password should contain atleast 8 characters that includes one uppercase (A-Z), one lowercase(a-z), one numeric and one special character.");
															CommonHelper.focusEditText(passwordText);
															return false;
														}
														if (confirmPassword != null && !confirmPassword.equals("")) {

															// A mismatch moves no focus, unlike the
															// empty-confirmation case.
															if (!password.equals(confirmPassword)) {
																CommonHelper.showCustomAlert(context, inflater, REGISTRATION,
																		"Password and confirm password were not same");
																
																return false;
															} else {
																// Only presence is tested here; the size and format
																// named in the message are not checked.
																if (pictureFile == null) {
													
																	CommonHelper.showCustomAlert(context, inflater, REGISTRATION,
																			"Please upload the photo which should be 1 MB in .jpg format");
																	
																	return false;
																} else {
																	// filesToUpload must be non-null; an empty list
																	// means no ID proof was added.
																	if (filesToUpload.size() == 0) {
																		CommonHelper.showCustomAlert(context, inflater, REGISTRATION,
																				"Please upload your ID Proof document.");
																		
																		return false;
																	} else if (idNumber.length() > 0) {

																		// Reached when idNumber is non-empty: length alone
																		// decides, at least 10 characters, and the document
																		// type is not consulted; with an empty idNumber a
																		// chosen document type is required instead.
																		if (idNumber.length() < 10) {
																			CommonHelper.showCustomAlert(context, inflater, REGISTRATION,
																					"Please enter only numeric values of 10 digit");
																			CommonHelper.focusEditText(idNumberText);
																			return false;
																		}
																		return true;

																	} else if (documentType != null && !documentType.isEmpty()) {
																		// Success path for a form with no ID number typed.
																		return true;
																	} else {
																		CommonHelper.showCustomAlert(context, inflater, REGISTRATION,
																				"Please select document type");

																		return false;
																	}
																}

															}

														} else {
															CommonHelper.showCustomAlert(context, inflater, REGISTRATION,
																	"Please confirm your password by retyping");
															CommonHelper.focusEditText(confirmPasswordText);
															return false;
														}

													} else {
														CommonHelper.showCustomAlert(context, inflater, REGISTRATION, "Please create your account password");
														CommonHelper.focusEditText(passwordText);
														return false;
													}
												}

											} else {
												CommonHelper.showCustomAlert(context, inflater, REGISTRATION, "Please enter your EmailId");
												CommonHelper.focusEditText(emailIdText);
												return false;
											}
										}
									} else {
										CommonHelper.showCustomAlert(context, inflater, REGISTRATION, "Please enter mobile number");
										CommonHelper.focusEditText(mobileText);
										return false;
									}
								} else {
									// Role and location come from spinners with no EditText
									// passed, so their alerts move no focus.
									CommonHelper.showCustomAlert(context, inflater, REGISTRATION, "Chose your role type");
									return false;
								}
							} else {
								CommonHelper.showCustomAlert(context, inflater, REGISTRATION, "Please give your date of birth");
								CommonHelper.focusEditText(dateOfBirthText);
								return false;
							}
						} else {
							CommonHelper.showCustomAlert(context, inflater, REGISTRATION, "Please give your last name");
							CommonHelper.focusEditText(lastNameText);
							return false;
						}
					} else {
						CommonHelper.showCustomAlert(context, inflater, REGISTRATION, "Please give your first name");
						// No return on this branch: control leaves the nested ifs and ends at the
						// final return false.
						CommonHelper.focusEditText(firstNameText);
					}
				} else {
					CommonHelper.showCustomAlert(context, inflater, REGISTRATION, "Please choose your location");
					
					return false;
				}
			} else {
				CommonHelper.showCustomAlert(context, inflater, REGISTRATION, "Please provide the agency code given by the bank");
				CommonHelper.focusEditText(agencyCodeText);
				return false;
			}
		} else {
			// Shown when agentBankCode is null or every guarded field is empty; no alert or focus
			// change happens then.
			Toast.makeText(context, "Please enter the mandatory values marked in red", Toast.LENGTH_SHORT).show();
			return false;
		}
		// Reached only from the missing-first-name branch above.
		return false;

	}

	/**
	 * Every check runs with no early exit, so all missing fields turn red together; null and empty
	 * strings count as missing, as does a null pictureFile, and filesToUpload must be non-null.
	 */
	public static void markMandatoryFields(Context context, String agentBankCode, TextView agentBankCodeText, String agencyCode, TextView agencyCodeText,
			String agentBranchCode, String location, TextView locationText,
			String lastName, TextView lastNameText, String firstName, TextView firstNameText, String dateOfBirth, TextView dateOfBirthText,
			String spinnerRoleType, TextView roleTypeSpinnerText, String mobileSpinner, TextView mobileSpinnerText, String idNumber, String emailId,
			TextView emailIdText, String password, TextView passwordText, String confirmPassword, TextView confirmPasswordText, File pictureFile,
			List<File> filesToUpload, TextView proofAddressText, TextView pictureText, String documentType, TextView documentSpinnerText) {

		if ((agentBankCode != null) && (!agentBankCode.equals(""))) {
			agentBankCodeText.setTextColor(Color.BLACK);
		} else {
			agentBankCodeText.setTextColor(Color.RED);
		}

		if ((agencyCode != null) && (!agencyCode.equals(""))) {
			agencyCodeText.setTextColor(Color.BLACK);
		} else {
			agencyCodeText.setTextColor(Color.RED);
		}

		if ((location != null) && (!location.equals(""))) {
			locationText.setTextColor(Color.BLACK);
		} else {
			locationText.setTextColor(Color.RED);
		}

		if ((firstName != null) && (!firstName.equals(""))) {
			firstNameText.setTextColor(Color.BLACK);
		} else {
			firstNameText.setTextColor(Color.RED);
		}

		if ((lastName != null) && (!lastName.equals(""))) {
			lastNameText.setTextColor(Color.BLACK);
		} else {
			lastNameText.setTextColor(Color.RED);
		}

		if ((dateOfBirth != null) && (!dateOfBirth.equals(""))) {
			dateOfBirthText.setTextColor(Color.BLACK);
		} else {
			dateOfBirthText.setTextColor(Color.RED);
		}

		// Same outcome as the isEmpty test the validator uses for the role.
		if ((spinnerRoleType != null) && (!spinnerRoleType.equals(""))) {
			roleTypeSpinnerText.setTextColor(Color.BLACK);
		} else {
			roleTypeSpinnerText.setTextColor(Color.RED);
		}

		if ((mobileSpinner != null) && (!mobileSpinner.equals(""))) {
			mobileSpinnerText.setTextColor(Color.BLACK);
		} else {
			mobileSpinnerText.setTextColor(Color.RED);
		}

		if ((emailId != null) && (!emailId.equals(""))) {
			emailIdText.setTextColor(Color.BLACK);
		} else {
			emailIdText.setTextColor(Color.RED);
		}

		if ((password != null) && (!password.equals(""))) {
			passwordText.setTextColor(Color.BLACK);
		} else {
			passwordText.setTextColor(Color.RED);
		}

		if ((confirmPassword != null) && (!confirmPassword.equals(""))) {
			confirmPasswordText.setTextColor(Color.BLACK);
		} else {
			confirmPasswordText.setTextColor(Color.RED);
		}

		if (pictureFile == null) {
			pictureText.setTextColor(Color.RED);
		} else {
			pictureText.setTextColor(Color.BLACK);
		}

		// The ID-proof label follows the uploaded file list, an empty list meaning missing.
		if (filesToUpload.size() == 0) {
			proofAddressText.setTextColor(Color.RED);
		} else {
			proofAddressText.setTextColor(Color.BLACK);
		}

		// Document type is marked required here even though the validator accepts a typed ID
		// number in its place.
		if (documentType != null && !documentType.isEmpty()) {
			documentSpinnerText.setTextColor(Color.BLACK);
		} else {
			documentSpinnerText.setTextColor(Color.RED);
		}
	}
}
