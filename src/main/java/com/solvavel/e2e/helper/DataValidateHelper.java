/*
 * Static validators for dynamically built Android forms, plus small string checks for UID length,
 * email syntax, email suffix and date of birth. The form methods walk three parallel lists in
 * which index i holds a label TextView, its input view and the CustomField that describes it. They
 * mark each label red on failure or black on success, and report through
 * CommonHelper.showCustomAlert. Some methods stop at the first failing field while others check
 * every field and then show one combined alert. A field whose check throws is skipped, so it
 * counts as passing.
 */
package com.solvavel.e2e.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.pojo.CustomField;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.UiHelper;

public class DataValidateHelper {
	/**
	 * Only the length is checked: an 11-character value is invalid and any value of 12 or more
	 * characters passes.
	 */
	public static final boolean isInvalidUid(String eid) {
		boolean flag = false;
		if (eid.length() < 12) {
			flag = true;
		}
		return flag;
	}

	public static final boolean domainValidate(String domain) {

		ArrayList<String> al = new ArrayList<String>();
		al.add(".com");
		al.add(".gov");
		al.add(".org");
		al.add(".net");
		al.add(".int");
		al.add(".edu");
		al.add(".mil");
		al.add(".co.in");

		for (int i = 0; i < al.size(); i++) {
			if (domain.endsWith(al.get(i))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Android's Patterns.EMAIL_ADDRESS must match the whole sequence, not just part of it; null is
	 * rejected up front.
	 */
	public static final boolean isValidEmail(CharSequence target) {
		if (target == null) {
			return false;
		} else {
			return Patterns.EMAIL_ADDRESS.matcher(target)
					.matches();
		}
	}

	/**
	 * The year is taken as the third "-"-separated part, so a day-month-year string is expected.
	 * Age is the current year minus that year, and only 18 through 80 inclusive pass; a year 17
	 * below the current one gives 17 and is flagged. A parse failure or fewer than three parts is
	 * swallowed and reported as not invalid.
	 */
	public static final boolean isInvalidDob(String dob) {
		boolean flag = false;

		try {
			int dobToBeValidated = Integer.parseInt(dob.split("-")[2]);
			Calendar calendar= Calendar.getInstance();
			int age = calendar.get(Calendar.YEAR)- dobToBeValidated;
			if(age>80 || age <18)
			{
				flag = true;
			}
		} catch (Exception e) {

		}

		return flag;
	}

	/**
	 * Detects unfilled placeholder text by looking for "dd/mm/". A null argument throws inside the
	 * try and yields false.
	 */
	public static final boolean isDobPlaceholder(String dob) {
		boolean flag = false;

		try {
			if (dob.contains("dd/mm/")) {
				flag = true;
			}

		} catch (Exception e) {

		}
		return flag;
	}
	
	/*
	 * This method will validate the entered values of the fields whose
	 * required flag matches mandatoryFiedOrNot
	 */
	public static boolean validateData(boolean mandatoryFiedOrNot, String title,Context context, LinearLayout linearLayout,
			List<TextView> lables, List<Object> inputs,
			List<CustomField> customFields, LayoutInflater inflater) {
		// If any list is null or the sizes differ, nothing is checked and the method falls through
		// to return true.
		if (lables != null && inputs != null && customFields != null) {
			int labelSize = lables.size();
			int inputSize = inputs.size();
			int fieldSize = customFields.size();
			if (inputSize == labelSize && fieldSize == labelSize) {
				for (int index = 0; index < labelSize; index++) {
					try {
						Object input = inputs.get(index);
						TextView lable = lables.get(index);
						CustomField field = customFields.get(index);
						// The field's own minimum-length message is the one shown when a value is
						// shorter than getMinLength.
						String errorMessage = field.getMinMessage();
						// Only fields whose required flag equals the argument are checked, and
						// only EditText inputs; every other view type passes.
						if (field.isRequired() == mandatoryFiedOrNot) {

							if (input instanceof EditText) {
								String value = ((EditText) input).getText()
										.toString().trim();
								// Empty values skip every check below except the gender check, so
								// emptiness is otherwise left to the required-field methods.
								if (!value.equals("")) {
									if (value.length() < field.getMinLength()) {
										lable.setTextColor(Color.RED);
										CommonHelper.showCustomAlert(
												context
														.getApplicationContext(),
												inflater, title,
												errorMessage);
										return false;
									}
								}
								// A true result from validateMobilleNo is treated as an error. A
								// value that passes that check can still fail if it starts with
								// "0".
								if (!value.equals("") && field.getLabelId().equalsIgnoreCase("mobileNumber")) {
									if (MobileNoValidateHelper
											.validateMobilleNo(value, 10)) {
										lable.setTextColor(Color.RED);

										CommonHelper.showCustomAlert(
												context
														.getApplicationContext(),
												inflater,
												title,
												"Please enter 10-digit number");
										return false;
									} else if (value.startsWith("0")) {
										lable.setTextColor(Color.RED);

										CommonHelper
												.showCustomAlert(
														context
																.getApplicationContext(),
														inflater,
														title,
														"Mobile number should not start with zero.");
										return false;
									} else
										lable.setTextColor(Color.BLACK);

								}

								else
									lable.setTextColor(Color.BLACK);
										
								
								// An email must pass the pattern check and also end in one of the
								// domainValidate suffixes, and both failures show the same
								// message.
								if (!value.equals("") && field.getLabelId().equalsIgnoreCase("emailID"))
								{
									if (!isValidEmail(value)) 
									{
										lable.setTextColor(Color.RED);
										CommonHelper.showCustomAlert(
												context
														.getApplicationContext(),
												inflater, title,
												"Enter Valid E-mail ID");
										return false;
									} 
								else
								if (!domainValidate(value)) {
										lable.setTextColor(Color.RED);
										CommonHelper.showCustomAlert(
												context
														.getApplicationContext(),
												inflater, title,
												"Enter Valid E-mail ID");
										return false;
									}
								else
									lable.setTextColor(Color.BLACK);
								}
								else
									lable.setTextColor(Color.BLACK);

								if (!value.equals("")  && field.getLabelId().equalsIgnoreCase("uIDNumber")) {
									if (isInvalidUid(value)) {
										lable.setTextColor(Color.RED);
										CommonHelper.showCustomAlert(
												context
														.getApplicationContext(),
												inflater, title,
												"Enter Valid UID Number");
										return false;
									}
									else
										lable.setTextColor(Color.BLACK);
								}
								else
									lable.setTextColor(Color.BLACK);
									
								
								
								// This can only fire when mandatoryFiedOrNot is true, because this
								// code runs only when isRequired equals the argument.
								if (value.equals("") && field.isRequired() && field.getLabelId().equalsIgnoreCase("gender"))
								{
									lable.setTextColor(Color.RED);
									CommonHelper.showCustomAlert(
											context.getApplicationContext(),
											inflater, title,
											"Please select Gender");
									return false;
								}
								else
									lable.setTextColor(Color.BLACK);
							}
						}
					} catch (Exception e) {
						// Any exception, such as a null label id, skips the field, and the field
						// is treated as valid.
						continue;
					}
				}
			}
		}
		return true;
	}

	/*
	 * This method will validate the data which is mandatory
	 */
	public static boolean validateRequiredFields(String title,
			Context context, LinearLayout linearLayout,
			List<TextView> lables, List<Object> inputs, List<CustomField> customFields,
			LayoutInflater inflater) {
		// The flag records whether any required field failed; sb collects the failing label texts
		// for one combined alert.
		boolean flag = true;
		StringBuilder sb = new StringBuilder();
		if (lables != null && inputs != null && customFields != null) {
			int labelSize = lables.size();
			int inputSize = inputs.size();
			int fieldSize = customFields.size();
			if (inputSize == labelSize && fieldSize == labelSize) {
				for (int index = 0; index < labelSize; index++) {
					try {
						Object input = inputs.get(index);
						TextView lable = lables.get(index);
						CustomField field = customFields.get(index);

						{
							// Every required field is checked without returning early, so all
							// failing labels turn red at once.
							if (field.isRequired()) {
								if (input instanceof EditText) {
									if (((EditText) input).getText().toString()
											.trim().equalsIgnoreCase("")) {
										// Only a blank value fails here; trim means
										// whitespace-only input also counts as blank.
										lable.setTextColor(Color.RED);
										
										flag = false;
										try {
											sb.append(lable.getText()
													.toString());
											sb.append(" , ");

										} catch (Exception e) {

										}
									} else {

										lable.setTextColor(Color.BLACK);

									}
								} else if (input instanceof CheckBox) {
									if (((CheckBox) input).isChecked()) {

										lable.setTextColor(Color.BLACK);
									} else {
										lable.setTextColor(Color.RED);
										try {
											sb.append(lable.getText()
													.toString());
											sb.append(" , ");

										} catch (Exception e) {

										}
										flag = false;
									}
								} else if (input instanceof RadioGroup) {

									RadioGroup radioGroup = (RadioGroup) input;
									// The checked radio button is looked up by its id. When none
									// is found the group counts as unanswered.
									RadioButton radioButton = (RadioButton) radioGroup
											.findViewById(radioGroup
													.getCheckedRadioButtonId());
									if (null != radioButton) {

										lable.setTextColor(Color.BLACK);
									} else {
										lable.setTextColor(Color.RED);
										try {
											sb.append(lable.getText()
													.toString());
											sb.append(" , ");

										} catch (Exception e) {

										}
										flag = false;
									}
								} else if (input instanceof Spinner) {

									Spinner spinner = ((Spinner) input);
									// Position 0 is treated as "no selection", so a spinner's
									// first entry must be a prompt rather than a real choice.
									if (spinner.getSelectedItemPosition() > 0) {

										lable.setTextColor(Color.BLACK);
									} else {
										lable.setTextColor(Color.RED);
										try {
											sb.append(lable.getText()
													.toString());
											sb.append(" , ");

										} catch (Exception e) {

										}
										flag = false;
									}
								}

							}
						}
					} catch (Exception e) {
						continue;
					}
				}

			}
		}
		// Failing labels are joined as, for example, "Name , Age , ". The context is cast to
		// Activity to get its inflater, so it must be an Activity or the cast throws here, outside
		// any try.
		if (!sb.toString().equals("")) {

			CommonHelper.showCustomAlert(context,
					((Activity) context).getLayoutInflater(),
					"Validation Failed",
					 UiHelper.stringBuilderOf("Please input valid value in ")
							.append(sb.toString())
							.toString()  );
			
		}
		
		// This fallback runs only when a failure was recorded but no label text was appended,
		// which happens when reading or appending the label text threw.
		if(sb.toString().equals("")&& !flag)
			CommonHelper.showCustomAlert(context
					.getApplicationContext(), inflater, title,
					"Please fill all mandatory fields");

		return flag;
	}
	
	

	/**
	 * Works like validateRequiredFields but checks only the label ids listed below. It has no
	 * per-field text and shows one generic alert if any of them fails.
	 */
	public static boolean validateRequiredFieldsFIR(
			String title,
			Context context,
			LinearLayout linearLayout,
			List<TextView> lables,
			List<Object> inputs,
			List<CustomField> customFields,
			LayoutInflater inflater) {
		boolean flag = true;
		if (lables != null && inputs != null && customFields !=null) {
			int labelSize = lables.size();
			int inputSize = inputs.size();
			int fieldSize = customFields.size();
			if (inputSize == labelSize && fieldSize==labelSize) {
				for (int index = 0; index < labelSize; index++) {
					try {
						Object input = inputs.get(index);
						TextView lable = lables.get(index);
						CustomField field = customFields.get(index);
						String labelId = field.getLabelId();
						// The ids are compared exactly as written, ignoring case, including the
						// variants with "dup" and the embedded space.
						if(labelId.equalsIgnoreCase("propertyUsage") || labelId.equalsIgnoreCase("anyOtherSourceOfIncomeOtherThanBusiness")
								|| labelId.equalsIgnoreCase("isThisASeasonalBusiness") || labelId.equalsIgnoreCase("experienceInBusiness(stability)") || labelId.equalsIgnoreCase("placeOfBusiness") || labelId.equalsIgnoreCase("anyLoanRunning") || labelId.equalsIgnoreCase("monthlyFamilyIncome") ||labelId.equalsIgnoreCase("incomeType") || labelId.equalsIgnoreCase("noOfDependants") || labelId.equalsIgnoreCase("noOfEarningFamilyMembers") || labelId.equalsIgnoreCase("noOfMembersInTheFamilydup")  || labelId.equalsIgnoreCase("ageOfBorrowers") 
										|| labelId.equalsIgnoreCase("noOfMembersInTheFamily dup")
								)
						{
							if (field.isRequired()) {
								if (input instanceof EditText) {
									if (((EditText) input).getText().toString().trim()
											.equalsIgnoreCase("")) {
										lable.setTextColor(Color.RED);
										flag = false;
									} else {
										lable.setTextColor(Color.BLACK);
	
									}
								} else if (input instanceof CheckBox) {
									if (((CheckBox) input).isChecked()) {
	
										lable.setTextColor(Color.BLACK);
									} else {
										lable.setTextColor(Color.RED);
										flag = false;
									}
								} else if (input instanceof RadioGroup) {
	
									RadioGroup radioGroup = (RadioGroup)input ;
									RadioButton radioButton = (RadioButton) radioGroup
											.findViewById(radioGroup
													.getCheckedRadioButtonId());
									if (null != radioButton) {
	
										lable.setTextColor(Color.BLACK);
									} else {
										lable.setTextColor(Color.RED);
										flag = false;
									}
								} else if (input instanceof Spinner) {
	
									Spinner spinner = ((Spinner) input);
									if (spinner.getSelectedItemPosition() > 0) {
	
										lable.setTextColor(Color.BLACK);
									} else {
										lable.setTextColor(Color.RED);
										flag = false;
									}
								}
							}
						}
					} catch (Exception e) {
						continue;
					}
				}
			}
		}
		if (!flag) {
			CommonHelper.showCustomAlert(context
					.getApplicationContext(), inflater, title,
					"Please fill all mandatory fields");
		}

		return flag;
	}

	/*
	 * This method will validate the data which is mandatory
	 */


	public static boolean validateRequiredFields_ummeed(String title,
			Context context, LinearLayout linearLayout,
			List<TextView> lables, List<Object> inputs, List<CustomField> customFields,
			LayoutInflater inflater) {
		// CheckBox failures only clear this flag without an alert. Every other failure shows its
		// own alert and returns at once.
		boolean flag = true;
		if (lables != null && inputs != null && customFields !=null) {
			int labelSize = lables.size();
			int inputSize = inputs.size();
			int fieldSize = customFields.size();
			if (inputSize == labelSize && fieldSize==labelSize) {
				for (int index = 0; index < labelSize; index++) {
					try {
						Object input = inputs.get(index);
						TextView lable = lables.get(index);
						CustomField field = customFields.get(index);
						if(field.getLabelName().equals("ID Type")){
							String abc = field.getLabelName();
						}
						// For EditText inputs only the six label ids below are checked for blank
						// values. Required text fields with other ids pass even when empty.
						if (field.isRequired()) {
							if (input instanceof EditText) {
								String value=((EditText) input).getText().toString().trim();
								String labelId = field.getLabelId();
								if(labelId.equalsIgnoreCase("mobileNumber")){
								if (value.equalsIgnoreCase("")) {
									lable.setTextColor(Color.RED);

									CommonHelper.showCustomAlert(
											context.getApplicationContext(),
											inflater, title,
											"Please enter mobile number");
									return false;
								} else {
									lable.setTextColor(Color.BLACK);
								}
								}else if(labelId.equalsIgnoreCase("firstName")){
									if (value.equalsIgnoreCase("")) {
										lable.setTextColor(Color.RED);
										CommonHelper.showCustomAlert(
												context.getApplicationContext(),
												inflater, title,
												"Please enter first name.");
										return false;
									} else {
										lable.setTextColor(Color.BLACK);
									}
								}else if(labelId.equalsIgnoreCase("lastName")){
									if (value.equalsIgnoreCase("")) {
										lable.setTextColor(Color.RED);
										CommonHelper.showCustomAlert(
												context.getApplicationContext(),
												inflater, title,
												"Please enter last name.");
										return false;
									} else {
										lable.setTextColor(Color.BLACK);
									}
								}else if(labelId.equalsIgnoreCase("dateOfBirth")){
									if (value.equalsIgnoreCase("")) {
										lable.setTextColor(Color.RED);
										CommonHelper.showCustomAlert(
												context.getApplicationContext(),
												inflater, title,
												"Please enter date of birth field");
										return false;
									} else {
										lable.setTextColor(Color.BLACK);
									}
								}else if(labelId.equalsIgnoreCase("iDNumber")){
									if (value.equalsIgnoreCase("")) {
										lable.setTextColor(Color.RED);
										CommonHelper.showCustomAlert(
												context.getApplicationContext(),
												inflater, title,
												"Please enter Id number");
										return false;
									} else {
										lable.setTextColor(Color.BLACK);
									}
								}else if(labelId.equalsIgnoreCase("country")){
									if (value.equalsIgnoreCase("")) {
										lable.setTextColor(Color.RED);
										CommonHelper.showCustomAlert(
												context.getApplicationContext(),
												inflater, title,
												"Please enter Country");
										return false;
									} else {
										lable.setTextColor(Color.BLACK);
									}
								}
								
							} else if (input instanceof CheckBox) {
								if (((CheckBox) input).isChecked()) {
									lable.setTextColor(Color.BLACK);
								} else {
									lable.setTextColor(Color.RED);
									flag = false;
								}
							} else if (input instanceof RadioGroup) {
								RadioGroup radioGroup = (RadioGroup) input;
								RadioButton radioButton = (RadioButton) radioGroup
										.findViewById(radioGroup
												.getCheckedRadioButtonId());
								if (null != radioButton) {
									lable.setTextColor(Color.BLACK);
								} else {
									// A required radio group with no selection fails only when its
									// id is "gender"; other groups pass silently.
									if(field.getLabelId().equalsIgnoreCase("gender")){
										lable.setTextColor(Color.RED);
										CommonHelper.showCustomAlert(
												context.getApplicationContext(),
												inflater, title,
												"Please select gender");

										lable.setTextColor(Color.RED);
										return false;
									}
								}
									
							} else if (input instanceof Spinner) {
								Spinner spinner = ((Spinner) input);
								if (spinner.getSelectedItemPosition() > 0) {
									lable.setTextColor(Color.BLACK);
								} else {
									// An unselected required spinner fails at once with a generic
									// message, ending the walk at that field.
									CommonHelper.showCustomAlert(
											context.getApplicationContext(),
											inflater, title,
											"Please enter Mandatory fields");

									lable.setTextColor(Color.RED);
									return false;
								}
							}
						}
					} catch (Exception e) {
						// A field whose check throws is skipped and does not change the result.
						continue;
					}
				}
			}
		}
		return flag;
	}
}
