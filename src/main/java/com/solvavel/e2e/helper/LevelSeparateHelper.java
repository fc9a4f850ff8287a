/*
 * Builds Android form widgets at runtime from an ordered list of field descriptors. createViews
 * looks up each field's settings in ValidationHelper's static maps and, for each field found
 * there, creates a label and an input widget chosen by field type, storing them in parallel static
 * lists. The builders attach listeners that find sibling widgets by tag in the shared
 * parentLayout, then send ServerAPIWrapper requests or refill dependent spinners. All state is
 * static: createViews must run before any builder so that context and layoutParams are set,
 * parentLayout must hold the form before any listener fires, and the id counter keeps rising
 * across calls. Used as an OnTaskCompleted callback, an instance appends branch preference entries
 * parsed from a JSON response.
 */
package com.solvavel.e2e.helper;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.commons.helper.CustomAutoCompleteTextView;
import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.AddLeadLevel1DynamicFragment;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.adaptors.GenericAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.Master;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.UiHelper;

@SuppressLint("InflateParams")
public class LevelSeparateHelper implements OnTaskCompleted {
	/**
	 * Context used by every widget builder and listener; createViews overwrites it, so a builder
	 * called on its own uses whatever context was stored last.
	 */
	public static Context context;
	/**
	 * Filled in step with viewsList and customFieldLevel: index i of each list refers to the same
	 * field, its label here and its input widget there.
	 */
	public static List<TextView> textViewList;
	public static List<Object> viewsList;
	/**
	 * Container that every listener searches by tag; it is read but never assigned in this class,
	 * so it must hold the built form before focus or selection events arrive.
	 */
	public static LinearLayout parentLayout;
	/**
	 * Holds the most recently inflated edit text; each getEditText call overwrites it.
	 */
	public static CustomEditText editText;
	public static CustomAutoCompleteTextView autoCompleteTextView;
	/**
	 * Counter for view ids, multiplied by GET_UNIQUE_ID and then incremented: the first id is 300
	 * * 2790 = 837000, the next 301 * 2790 = 839790. It is never reset, so ids keep growing across
	 * createViews calls.
	 */
	public static int id = 300;
	/**
	 * Keys compared case-insensitively against a field's type or input type to choose a widget and
	 * its keyboard.
	 */
	public static String EDITTEXT = "edittext";
	public static String TEXT = "text";
	public static String NUMBER = "number";
	public static String EMAIL = "email";
	public static String ALPHABETS = "alphabets";
	public static String ALPHANUMERIC = "alphanumeric";
	public static String DATE = "date";
	public static String DATEPICKER = "datePicker";
	public static String SPINNER = "spinner";
	public static String CHECKBOX = "checkbox";
	public static String RADIOGROUP = "radiogroup";
	public static int color = Color.parseColor("#e5e7e9");
	/**
	 * Full-width, wrap-height params with a 5 px top and 10 px bottom margin, shared by most
	 * widgets; null until createViews builds it.
	 */
	public static LinearLayout.LayoutParams layoutParams = null;
	public static List<CustomField> customFieldLevel;
	public static final int GET_UNIQUE_ID = 2790;
	public static String TAG = "LevelSeperateHelper";
	public static final String AUTOCOMPLETETEXT = "autocompletetext";
	/**
	 * Maps a parent spinner's selected text to the options its dependent spinner should show; read
	 * by setdataToSpinner.
	 */
	public static Map<String, List<String>> childSpinnersDataMap = new HashMap<String, List<String>>();

	/**
	 * Each call replaces both entries with new lists, so the repeated calls from createViews do
	 * not add duplicates.
	 */
	public static void addDataToChildSpinnerMap() {
		List<String> data1= new ArrayList<String>();
		data1.add("Select");
		data1.add("NA");
		childSpinnersDataMap.put("Residence Cum Office (RCO)", data1);

		List<String> data2= new ArrayList<String>();
		data2.add("Select");
		data2.add("Self Owned");
		data2.add("Rented");
		data2.add("Road Side Stall");
		data2.add("Others");
		childSpinnersDataMap.put("Abc", data2);
	}

	/**
	 * Builds one label and one input widget per descriptor, in list order, and resets the three
	 * static lists first, so only the latest form is kept.
	 */
	public static void createViews(List<Master> customFieldsOrderList, Context context) {
		LevelSeparateHelper.context = context;
		addDataToChildSpinnerMap();
		layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, 5, 0, 10);
		// The map's CustomField objects are modified in place below, so the label id, required
		// flag, name and group stay on the shared entries after this call.
		Map<String, CustomField> customFieldsValidationMap = ValidationHelper.customFieldsValidationMap;
		textViewList = new ArrayList<TextView>();
		viewsList = new ArrayList<Object>();
		customFieldLevel = new ArrayList<CustomField>();
		for (Master master : customFieldsOrderList) {
			String labelId = master.getName();
			CustomField customField = customFieldsValidationMap.get(labelId);
			// Descriptors whose name has no entry in the validation map are skipped, so they get
			// no label or widget.
			if (customField != null) {
				try {
					customField.setLabelId(labelId);
					customField.setRequired(master.isRequired());
					String labelName = ValidationHelper.masterListForLabelIdLabelNameMap.get(labelId);
					customField.setLabelName(labelName);
					customField.setGroupId(master.gettFlexFieldGroupId());
					// Both widgets are built before any list add, so an exception in either
					// builder skips the field in all three lists and keeps them aligned.
					TextView textView = LevelSeparateHelper.getTextView(customField);
					Object view = LevelSeparateHelper.getObject(customField);
					textViewList.add(textView);
					viewsList.add(view);
					customFieldLevel.add(customField);
					customField.getLabelId().equalsIgnoreCase("branchPreferenceId");
				} catch(Exception exception){
					String tag = TAG;
				}
			}
		}
	}

	/**
	 * Chooses the builder by field type; "date" also gives an edit text, whose date picker depends
	 * on the input type. An unknown type returns a bare Object, which is still appended so list
	 * indices stay aligned.
	 */
	public static Object getObject(CustomField customField) {
		String labelName = customField.getLabelId() + " "
				+ customField.getLabelName();
		if (customField.getFieldType().equalsIgnoreCase(EDITTEXT)) {
			return getEditText(customField);
		} else if (customField.getFieldType().equalsIgnoreCase(SPINNER)) {
			return getSpinner(customField);
		} else if (customField.getFieldType().equalsIgnoreCase(CHECKBOX)) {
			return getCheckBox(customField);
		} else if (customField.getFieldType().equalsIgnoreCase(RADIOGROUP)) {
			return getRadioGroup(customField);
		} else if (customField.getFieldType().equalsIgnoreCase(DATE)) {
			return getEditText(customField);
		} else if (customField.getFieldType().equalsIgnoreCase(AUTOCOMPLETETEXT)) {
			return getAutoCompleteTextView(customField);
		}
		return new Object();
	}

	/**
	 * Inflates the autocomplete layout and sets an id and keyboard type from the input type; an
	 * input type not listed keeps the layout's own id and settings.
	 */
	public static Object getAutoCompleteTextView(CustomField customField) {
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View addView = layoutInflater.inflate(R.layout.autocomplete_text_layout_style, null);
		autoCompleteTextView = (CustomAutoCompleteTextView) addView.findViewById(R.id.sampleAutoCompleteText);
		if (customField.getInputType().equalsIgnoreCase(NUMBER)) {
			autoCompleteTextView.setId(id++ * GET_UNIQUE_ID);
			autoCompleteTextView
					.setInputType(InputType.TYPE_CLASS_NUMBER);
		} else if (customField.getInputType().equalsIgnoreCase(EMAIL)) {
			autoCompleteTextView.setId(id++ * GET_UNIQUE_ID);
			autoCompleteTextView
					.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		} else if (customField.getInputType().equalsIgnoreCase(TEXT)) {
			autoCompleteTextView.setId(id++ * GET_UNIQUE_ID);
			autoCompleteTextView.setInputType(InputType.TYPE_CLASS_TEXT);
		} else if (customField.getInputType().equalsIgnoreCase(ALPHABETS)) {
			autoCompleteTextView.setId(id++ * GET_UNIQUE_ID);
		} else if (customField.getInputType().equalsIgnoreCase(ALPHANUMERIC)) {
			layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View addView1 = layoutInflater.inflate(R.layout.edit_text_layout_alphanumeric_style, null);
			autoCompleteTextView.setId(id++ * GET_UNIQUE_ID);
		}
		ArrayAdapter<String> adapter;
		// Suggestions come from HomeFragment's area list; when that list is null an empty adapter
		// is used, so nothing is suggested.
		ArrayList<String> allAreasListForAutoComplete = HomeFragment.areaListForAutoComplete;
		if (allAreasListForAutoComplete == null){
			adapter = new ArrayAdapter<String>(context,android.R.layout.simple_spinner_item, new String[0]);
		}else{
			adapter = new ArrayAdapter<String>(context,android.R.layout.simple_spinner_item, allAreasListForAutoComplete);
		}
		// Suggestions appear only once three characters have been typed.
		autoCompleteTextView.setThreshold(3);
		autoCompleteTextView.setAdapter(adapter);
		return autoCompleteTextView;
	}

	/**
	 * A plain checkbox with a fresh id and the shared params; the field's tag is not applied.
	 */
	public static CheckBox getCheckBox(CustomField customField) {
		CheckBox checkBox = new CheckBox(context);
		checkBox.setId(id++ * GET_UNIQUE_ID);
		checkBox.setLayoutParams(layoutParams);
		return checkBox;
	}

	/**
	 * Inflates the standard edit text and sets the keyboard type for number, email and text;
	 * alphabets keeps the layout's settings and alphanumeric uses a separate layout. The
	 * datePicker input type returns early with a read-only date field. Every other input type gets
	 * the length filter, background, tag and the focus listener for pin code and mobile fields.
	 */
	public static EditText getEditText(final CustomField customField) {
		LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View addView = li.inflate(R.layout.edit_text_layout_style, null);
		editText = (CustomEditText) addView.findViewById(R.id.sampleEditText);
		if (customField.getInputType().equalsIgnoreCase(NUMBER)) {
			editText.setId(id++ * GET_UNIQUE_ID);
			editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		} else if (customField.getInputType().equalsIgnoreCase(EMAIL)) {
			editText.setId(id++ * GET_UNIQUE_ID);
			editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		} else if (customField.getInputType().equalsIgnoreCase(TEXT)) {
			editText.setId(id++ * GET_UNIQUE_ID);
			editText.setInputType(InputType.TYPE_CLASS_TEXT);
		} else if (customField.getInputType().equalsIgnoreCase(ALPHABETS)) {
			editText.setId(id++ * GET_UNIQUE_ID);
		} else if (customField.getInputType().equalsIgnoreCase(ALPHANUMERIC)) {
			li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			addView = li.inflate(R.layout.edit_text_layout_alphanumeric_style, null);
			editText = (CustomEditText) addView.findViewById(R.id.sampleEditText);
			editText.setId(id++ * GET_UNIQUE_ID);
		}else if(customField.getInputType().equalsIgnoreCase(DATEPICKER)){
			li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			addView = li.inflate(R.layout.calender_edit_text_layout_style, null);
			final EditText editText = (CustomEditText) addView.findViewById(R.id.calenderEditText);
			editText.setId(id++ * GET_UNIQUE_ID);
			// Focus is turned off so no keyboard opens; taps still reach the click listener,
			// because registering it makes the view clickable.
			editText.setClickable(false);
			editText.setFocusable(false);
			editText.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// The dialog opens on today's date.
					Calendar c = Calendar.getInstance();
					int mYear = c.get(Calendar.YEAR);
					int mMonth = c.get(Calendar.MONTH);
					int mDay = c.get(Calendar.DAY_OF_MONTH);
					DatePickerDialog datePickerDialog = new DatePickerDialog(context, DatePickerDialog.THEME_HOLO_LIGHT,new DatePickerDialog.OnDateSetListener() {
						@Override
						public void onDateSet(DatePicker view, int year, int monthOfYear,
								int dayOfMonth) {
							// DatePicker months start at 0, so one is added; day 5 with
							// monthOfYear 2 becomes "05-03-" followed by the year.
							int month = monthOfYear+1;
							editText.setText((dayOfMonth < 10 ? "0"+dayOfMonth : dayOfMonth)+"-"+
									(month < 10 ? "0"+(month) : month)+"-"+year);
						} }, mYear, mMonth, mDay);
						// For dateOfBirth the newest allowed date is today minus 18 years and the
						// oldest is today minus 80 years, so only ages 18 to 80 can be picked; if
						// setting the limits throws, the dialog still opens without limits.
						if(customField.getLabelId().equalsIgnoreCase("dateOfBirth")){
							try { 
								Calendar c1 = Calendar.getInstance(); 
								c1.set(Calendar.YEAR, c1.get(Calendar.YEAR) - 18); 
								Calendar c2 = Calendar.getInstance(); 
								c2.set(Calendar.YEAR, c2.get(Calendar.YEAR) - 80); 
								
								datePickerDialog.getDatePicker().setMaxDate(c1.getTimeInMillis()); 
								datePickerDialog.getDatePicker().setMinDate(c2.getTimeInMillis()); 
							}catch (Exception e) { }
						}
						datePickerDialog.show();
				}
			});
			// Caps typed length at the field's maxLength; a maxLength of 0 would let nothing be
			// typed.
			InputFilter[] fArray = new InputFilter[1];
			fArray[0] = new InputFilter.LengthFilter(customField.getMaxLength());
			editText.setFilters(fArray);
			editText.setBackgroundColor(color);
			editText.setLayoutParams(layoutParams);
			if(customField.getTag() != null){
				editText.setTag(customField.getTag());
			}
			return editText;
		}
		InputFilter[] fArray = new InputFilter[1];
		fArray[0] = new InputFilter.LengthFilter(customField.getMaxLength());
		editText.setFilters(fArray);
		editText.setBackgroundColor(color);
		if(customField.getTag() != null){
			editText.setTag(customField.getTag());
		}
		editText.setLayoutParams(layoutParams);
		// Runs on every focus gain or loss, but acts only for six label ids. Each pin code branch
		// sets HomeFragment.AREA_PIN_CODE and its flag on every focus change, yet sends a request
		// only on focus loss.
		editText.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(customField.getLabelId().equalsIgnoreCase("zipCode")){
					// AREA_PIN_CODE values 1 to 5 record which pin code field last changed focus:
					// zip, co-applicant residence, guarantor, office, dealer.
					HomeFragment.AREA_PIN_CODE =1;
					E2EConstants.AREA_MYLEAD = true;
					try {
						// The field is looked up by the tag "zipCode" instead of using v, so its
						// CustomField tag must be that string; a missing view throws and is caught
						// below.
						EditText editText = (EditText) parentLayout.findViewWithTag("zipCode");
						String zipCode = editText.getText().toString();
						// A request is sent only when focus is lost and the text is longer than five
						// characters.
						if((!hasFocus)&&((!zipCode.equalsIgnoreCase(""))&&(zipCode.length() > 5))){
							try {
								ServerAPIWrapper.getAreaBasedOnZipCode(context,zipCode+"zipCode");
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}else if(customField.getLabelId().equalsIgnoreCase("coApplicant1ResidenceZipCode")){
					HomeFragment.AREA_PIN_CODE =2;
					E2EConstants.AREA_MYLEAD_COAPPLICANT_RESIDENCE = true;
					try {
						// Same rule as the zip code branch, with the label id appended to the
						// co-applicant pin code and flag value 2.
						EditText editText = (EditText) parentLayout.findViewWithTag("coApplicant1ResidenceZipCode");
						String coApplicant1ResidenceZipCode = editText.getText().toString();
						if((!hasFocus)&&((!coApplicant1ResidenceZipCode.equalsIgnoreCase(""))&&(coApplicant1ResidenceZipCode.length() > 5))){
							try {
								ServerAPIWrapper.getAreaBasedOnCoApplicantZipCode(context,coApplicant1ResidenceZipCode+"coApplicant1ResidenceZipCode");
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}else if(customField.getLabelId().equalsIgnoreCase("guarantorZipCode")){
					HomeFragment.AREA_PIN_CODE =3;
					E2EConstants.AREA_MYLEAD_GUANATOR = true;
					try {
						// Same rule with the guarantor tag, flag value 3 and a guarantor-specific
						// request.
						EditText editText = (EditText) parentLayout.findViewWithTag("guarantorZipCode");
						String guarantorZipCode = editText.getText().toString();
						if((!hasFocus)&&((!guarantorZipCode.equalsIgnoreCase(""))&&(guarantorZipCode.length() > 5))){
							try {
								ServerAPIWrapper.getAreaBasedOnGuarantorPinCode(context,guarantorZipCode+"guarantorZipCode");
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}else if(customField.getLabelId().equalsIgnoreCase("officeZipCode")){
					HomeFragment.AREA_PIN_CODE =4;
					E2EConstants.AREA_MYLEAD_OFFICEAREA = true;
					try {
						// Same rule with the office tag, flag value 4 and an office-specific
						// request.
						EditText editText = (EditText) parentLayout.findViewWithTag("officeZipCode");
						String officeZipCode = editText.getText().toString();
						if((!hasFocus)&&((!officeZipCode.equalsIgnoreCase(""))&&(officeZipCode.length() > 5))){
							try {
								ServerAPIWrapper.getAreaBasedOnOfficePinCode(context,officeZipCode+"officeZipCode");
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}else if(customField.getLabelId().equalsIgnoreCase("dealerPinCode")){
					HomeFragment.AREA_PIN_CODE =5;
					E2EConstants.AREA_MYLEAD_DEALERAREA = true;
					try {
						// Same rule with the dealer tag, flag value 5 and a dealer-area request.
						EditText editText = (EditText) parentLayout.findViewWithTag("dealerPinCode");
						String dealerPinCode = editText.getText().toString();
						if((!hasFocus)&&((!dealerPinCode.equalsIgnoreCase(""))&&(dealerPinCode.length() > 5))){
							try {
								ServerAPIWrapper.getAreaBasedOnPincodeDealerArea(context,dealerPinCode+"dealerPinCode");
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}else if(customField.getLabelId().equalsIgnoreCase("primaryMobileNumber")){
					try {
						EditText editText = (EditText) parentLayout.findViewWithTag("primaryMobileNumber");
						String primaryMobileNumber = editText.getText().toString();
						// On focus loss with any non-empty text, it marks the request as coming
						// from the mobile number field and then asks for machine types.
						if((!hasFocus)&&((!primaryMobileNumber.equalsIgnoreCase(""))||(primaryMobileNumber.length() > 10))){
							try {
								AddLeadLevel1DynamicFragment.IsFromMobileNumber = true;
								ServerAPIWrapper.getMachineType(context);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			}
		});
		return editText;
	}

	/**
	 * Builds a vertical group with one button per name, each with its own id. A null name list
	 * gives an empty group, and the field's tag is not applied.
	 */
	public static RadioGroup getRadioGroup(CustomField customField) {
		LinearLayout horizontalLayout = new LinearLayout(context);
		horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
		RadioGroup radioGroup = new RadioGroup(context);
		radioGroup.setId(id++ * GET_UNIQUE_ID);
		radioGroup.setOrientation(RadioGroup.VERTICAL);
		List<String> radiobuttonNames = customField.getRadiobuttonNames();
		if (radiobuttonNames != null) {
			// Every button shares the 0.5 weight, so spare space in the group is split equally
			// among them.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
					0.5f);
			for (String buttonName : radiobuttonNames) {
				RadioButton radioButton = new RadioButton(context);
				radioButton.setText(buttonName);
				radioButton.setTextColor(Color.BLACK);
				radioButton.setHighlightColor(Color.BLUE);
				radioButton.setId(id++ * GET_UNIQUE_ID);
				radioButton.setLayoutParams(params);
				radioGroup.addView(radioButton);
			}
		}
		return radioGroup;
	}

	/**
	 * Builds a dropdown spinner tagged with the field's tag, using the option list that
	 * ValidationHelper.spinnerMap holds under the label id; a null list is passed to
	 * GenericAdapter unchanged.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static Spinner getSpinner(final CustomField customField) {
		final Spinner spinner = new Spinner(context, null, 0,
				Spinner.MODE_DROPDOWN);
		spinner.setId(id++ * GET_UNIQUE_ID);
		spinner.setLayoutParams(layoutParams);
		spinner.setTag(customField.getTag());
		GenericAdapter adapter;
		List<GenericSpinnerData> spinnerDataList =  ValidationHelper.spinnerMap.get(customField.getLabelId());
		if(spinnerDataList == null){
			adapter = new GenericAdapter(context, spinnerDataList);
		}else{
			adapter = new GenericAdapter(context, spinnerDataList);
			String msg = "Spinner Data"+customField.getLabelId();
			spinnerDataList.toString();
		}
		spinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
		spinner.setAdapter(adapter);
		spinner.setClickable(true);
		int size = spinner.getAdapter().getCount();
        String s = ""+size;
		// For businessOfficeType, a first listener refills the businessOfficeOwnership spinner;
		// the wrapper set further down calls it, so it is not lost.
		if(customField.getLabelId().equalsIgnoreCase("businessOfficeType")){
		spinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
				if(position > 0){
					try {
						// The owner spinner is found by tag, and its adapter must be a string
						// ArrayAdapter; any failure is swallowed and leaves the owner spinner as
						// it was.
						Spinner businessOfficeOwnership = (Spinner) parentLayout.findViewWithTag("businessOfficeOwnership");
						if (businessOfficeOwnership != null) {
							String seletedValue = (String) spinner.getSelectedItem();
							ArrayAdapter<String> aa = (ArrayAdapter) businessOfficeOwnership.getAdapter();
							aa.clear();
							// The id-bearing ownership list is reset to empty before the owner
							// spinner's options are replaced.
							ValidationHelper.businessOfficeOwnershipListWithId = new ArrayList<>();
							// Residence Cum Office (RCO) leaves only Select and NA; any other
							// office type gives Select and four ownership choices, the same lists
							// as childSpinnersDataMap.
							if (seletedValue.equalsIgnoreCase("Residence Cum Office (RCO)")) {
								aa.add("Select");
								aa.remove("");
								aa.add("NA");
							}else {
								aa.add("Select");
								aa.add("Self Owned");
								aa.add("Rented");
								aa.add("Road Side Stall");
								aa.add("Others");
							}
							aa.notifyDataSetChanged();
						}
					} catch (Exception e) { }
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
		});
		}
		// Reads the listener set above, or null for other fields, so the new listener can call it
		// first.
		final OnItemSelectedListener previousListener = spinner.getOnItemSelectedListener();
		spinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int position, long idOfSelectedItem) {
				if(previousListener != null){
					previousListener.onItemSelected(adapterView, view, position, idOfSelectedItem);
				}
				// Position 0 is treated as the placeholder and triggers nothing. Choices cascade:
				// a machine type loads its manufacturers, a manufacturer loads its dealers and a
				// dealer loads its models, each by the selected item's id.
				if(position > 0){
					try {
						GenericAdapter genericAdapter = (GenericAdapter) spinner.getAdapter();
						GenericSpinnerData item = (GenericSpinnerData) genericAdapter.getItem(position);
						if(customField.getLabelId().equalsIgnoreCase("machineType")){
							ServerAPIWrapper.getMachineManufacturer(context,item.getId());
						} else if(customField.getLabelId().equalsIgnoreCase("manufacturer")) {
							ServerAPIWrapper.getMachineDealer(context,item.getId());
						}else if(customField.getLabelId().equalsIgnoreCase("dealerName")){
							ServerAPIWrapper.getMachineModel(context,item.getId());
						}else if(customField.getLabelId().equalsIgnoreCase("businessOfficeType")){
							// Both office type outcomes send the same machine type request.
							if(item.getName().equalsIgnoreCase("Residence Cum Office (RCO)")) {
								ServerAPIWrapper.getMachineType(context);
							} else {
								ServerAPIWrapper.getMachineType(context);
							}
						}
					} catch (Exception e) { }
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
		});
		return spinner;
	}

	/**
	 * The label gets the field's tag plus "TextView", so it can be found by tag without clashing
	 * with the input widget's tag.
	 */
	public static TextView getTextView(CustomField customField) {
		CustomTextView customTextView = new CustomTextView(context);
		customTextView.setId(id++ * GET_UNIQUE_ID);
		customTextView.setText(customField.getLabelName());
		customTextView.setTextColor(Color.BLACK);
		if(customField.getTag() != null){
			customTextView.setTag(customField.getTag()+"TextView");
		}
		return customTextView;
	}

	@Override
	public void onTaskCompleted(String taskName, String result, int responseCode) {
		taskName.contains(E2EConstants.GET_DATA_FOR_BUSINESSTYPE);
		if(taskName.contains(E2EConstants.GET_BRANCH_PREFS)){
			getDataForBranchPrefs(taskName, result, responseCode);
		}
	}

	/**
	 * On 200 or 201, parses a JSON array and appends a Select placeholder followed by one entry
	 * per branchName, each with an empty id. The list is not cleared here, so each successful
	 * response appends another placeholder and set of branches.
	 */
	private void getDataForBranchPrefs(String taskName, String result, int responseCode) {
		if ((responseCode == 200) || (responseCode == 201)) {
			try {
				JSONArray jsonArray = new JSONArray(result);
				GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
				genericSpinnerData.setId("");
				genericSpinnerData.setName("Select");
				ValidationHelper.branchPreferenceList.add(genericSpinnerData);
				// An element without branchName throws, which stops the loop but keeps the entries
				// already added.
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObj = jsonArray.getJSONObject(i);
					String name = jsonObj.getString("branchName");
					GenericSpinnerData branchData = new GenericSpinnerData();
					branchData.setId("");
					branchData.setName(name);
					ValidationHelper.branchPreferenceList.add(branchData);
				}
			} catch (Exception e) {
				String msg = e.getMessage();
			}
		} else {
			// Any other response code shows an error through UiHelper, using the static context
			// that createViews stored.
			LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			UiHelper.showError("\n",responseCode,context.getApplicationContext(),layoutInflater,TAG);
		}
	}

	/**
	 * Looks up a pin code field by the caller's tag and, on focus loss with more than five
	 * characters, requests its areas with the bare pin code and no label suffix.
	 */
	public static void getAreaByPinCodeAPI(Context context, String callerTag, boolean hasFocus) {
		try {
			EditText editText = (EditText) parentLayout.findViewWithTag(callerTag);
			String zipCode = editText.getText().toString();
			if((!hasFocus)&&((!zipCode.equalsIgnoreCase(""))&&(zipCode.length() > 5))){
				try {
					ServerAPIWrapper.getAreaBasedOnPinCode(context,zipCode);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}
	/**
	 * Links a parent spinner to the spinner tagged tagName, so each parent selection resets the
	 * child's options.
	 */
	public static void setdataToSpinner(final Spinner spinner, final String tagName){
		spinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
					Spinner anotherSpinner = null;
					try {
						anotherSpinner = (Spinner) parentLayout.findViewWithTag(tagName);
					} catch (Exception e) {
						String msg = tagName;
					}
					ArrayAdapter<String> aa = null;
					if (anotherSpinner != null) {
						// The parent's selected item must be a String to match the
						// childSpinnersDataMap keys.
						String seletedValue = (String) spinner.getSelectedItem();
						try {
							aa = (ArrayAdapter<String>) anotherSpinner.getAdapter();
						}catch (Exception e){

						}
						if (aa != null) {
							// Example: choosing "Residence Cum Office (RCO)" at position 1 or
							// above leaves the child with Select and NA. An unknown value, or the
							// placeholder at position 0, leaves only Select.
							if (position > 0) {
								aa.clear();
								if (childSpinnersDataMap.containsKey(seletedValue)) {
									List<String> selectedList = childSpinnersDataMap.get(seletedValue);
									if (selectedList != null) {
										aa.addAll(selectedList);
									}
									Toast.makeText(context, position+""+selectedList+" "+anotherSpinner.getTag(), Toast.LENGTH_SHORT).show();
								} else {
									aa.clear();
									aa.add("Select");
								}
							} else {
								aa.clear();
								aa.add("Select");
							}
							// The child is moved back to its first entry so an option from the old
							// list is not left selected.
							anotherSpinner.setSelection(0);
							aa.notifyDataSetChanged();
						}else {
							// A child whose adapter is missing gets a new string adapter holding
							// only Select.
							ArrayAdapter<String> selectAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, new ArrayList<String>());
							selectAdapter.add("Select");
							anotherSpinner.setAdapter(selectAdapter);
						}
					}
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}
}
