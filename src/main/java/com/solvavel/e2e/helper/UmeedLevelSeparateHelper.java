/*
 * Builds Android form widgets from server template data. createViews walks each TemplateData's own
 * fields, then its sections (header, groups, fields), then its groups. For every field it makes a
 * label TextView and an input view chosen by the field type. segregateData files each label, view
 * and CustomField into one of four parallel list triples, picked by the current template name
 * (level 1, level 2, level 3 or Field Verification, Upload Media), so index i in a triple always
 * describes one field. All state is static: context, layout params, the id counter and the lists
 * are shared, so createViews (or updateContext) must set context before any widget factory runs,
 * and each createViews call replaces the lists. Listeners on radio groups and spinners toggle
 * other fields' visibility and required flags, record scoring picks and enable a button once
 * twelve scored spinners have been chosen.
 */
package com.solvavel.e2e.helper;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.core.graphics.drawable.DrawableCompat;

import com.solvavel.commons.helper.CustomAutoCompleteTextView;
import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.AddLeadLevel1DynamicFragment;
import com.solvavel.e2e.activity.AddLeadLevel2DynamicFragment;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.MyLeadLevel2Fragment;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.MyLeads;
import com.solvavel.e2e.activity.converts.MyQueue;
import com.solvavel.e2e.adaptors.UmeedGenericAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.Fields;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.Groups;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.Sections;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.e2e.pojo.TemplateOptions;
import com.solvavel.e2e.pojo.creditCards.callbacks.EligibleCardsCallback;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import unnamed.UiHelper;

/**
 * Apart from its static widget factories, the class is instantiated only to act as an
 * OnTaskCompleted listener for branch-preference responses and as the holder of the eligible-cards
 * callback.
 */
@SuppressLint("InflateParams")
public class UmeedLevelSeparateHelper implements OnTaskCompleted {
	/**
	 * Root searched by tag in getAreaByPinCodeAPI, setdataToSpinner and setspinnerDataToView;
	 * nothing in this class assigns it, so it must be set before those methods run or their
	 * lookups fail.
	 */
	public static LinearLayout parentLayout;
	/**
	 * Name of the most recent TemplateData with a non-null name; segregateData and
	 * getHeaderFieldsData use it to choose which list triple receives new entries, so a nameless
	 * template inherits the previous template's target.
	 */
	public static String masterName;
	/**
	 * Field type matched case-insensitively by getObject to build an autocomplete view.
	 */
	public static final String AUTOCOMPLETETEXT="autocompletetext";
	/**
	 * Label lists, one per form level; entry i lines up with entry i of the matching views and
	 * custom-field lists, and the radio listener relies on that alignment to relabel fields.
	 */
	public static List<TextView> textViewList,textViewListLevel2,textViewListLevel3,textViewListUploadMedia;
	/**
	 * Views built for each field, in the same order as the labels; header entries and unknown
	 * field types store a CustomField or a plain Object here to keep the indexes aligned.
	 */
	public static List<Object> viewsList,viewsListLevel2,viewsListLevel3,viewsListUploadMedia;
	/**
	 * Field metadata (label id, tag, required flag, length limits) in the same order as the label
	 * and view lists; the radio listener flips required flags here.
	 */
	public static List<CustomField> customFieldLevel,customFieldLevel2,customFieldLevel3,customFieldUploadMedia;
	/**
	 * One shared LayoutParams instance, created in createViews, is set on many views, so changing
	 * it later affects all of them.
	 */
	public static LayoutParams layoutParams;
	/**
	 * Every factory inflates or constructs views with this context, and the listeners read it when
	 * they fire, so updateContext also changes which context later pickers, toasts and drawables
	 * use.
	 */
	public static Context context;
	public static LinearLayout linearLayout;
	/**
	 * Maps a parent spinner's selected text to the items its child spinner should show; filled by
	 * addDataToChildSpinnerMap and read in setdataToSpinner.
	 */
	public static Map<String, List<String>> childSpinnersDataMap = new HashMap<String, List<String>>();
	/**
	 * Reassigned on every getEditText call and returned from its normal path, so it always refers
	 * to the last ordinary edit text built; the date, time and QR branches use a local view
	 * instead.
	 */
	public static CustomEditText editText;
	/**
	 * Holds the most recently built spinner; getSpinner overwrites it on each call.
	 */
	public static Spinner spinner;
	/**
	 * Source of view ids: each widget takes id++ * GET_UNIQUE_ID, so the first gets 300 * 2790 =
	 * 837000 and the next 301 * 2790 = 839790. It is never reset here and keeps growing across
	 * createViews calls.
	 */
	public static int id = 300;
	/**
	 * Type and key fragments matched with contains or equalsIgnoreCase in getObject,
	 * getAutoCompleteTextView and getEditText; because contains is used, "number" matches any type
	 * or key that embeds it, and "select" also matches "selectSearch".
	 */
	public static String INPUT="input",SPINNER="select",SEARCH_SPINNER="selectSearch" ,EDITTEXT="edittext",CHECKBOX="checkbox",MULTI_CHECKBOX="multicheckbox",RADIOGROUP="radio",DATE="date",NUMBER="number",TEXT="text",
							PINCODE="pincode",NET_MONTHLY_INCOME="netmonthlyincome",IFS_CODE="ifscode",PROPERTY_AREA="propertyarea",ADDRESS="address",TOTAL_WORK_EXPERIENCE="totalworkexperience",
							GROSS_MONTHLY_INCOME="grossmonthlyincome",AGE_OF_PROPERTY="ageofproperty",CO_APP_UID_NUMBER="coAppIDNumber",INCOME_CONTRIBUTION="coAppincomeContributionToFamilyIncome",
							ID="iD#",ALPHABETS="name",ALPHANUMERIC="alphanumeric",EMAIL="email",DATEPICKER="datePicker";
	/**
	 * Background colour applied to every edit text built by getEditText.
	 */
	public static int color= Color.parseColor("#e5e7e9");
	/**
	 * Built once when the class loads; getEditText gives keys in this list the standard layout,
	 * skipping the first-name/last-name layout test.
	 */
	public static ArrayList<String> currencyKey=getCurrencyKey();
	public static LayoutParams layoutParamss=null;
	/**
	 * Passed to UiHelper.showServerResponse when a branch-preference request fails.
	 */
	public static String TAG = "LevelSeperateHelper";
	/**
	 * Last autocomplete view built; getAutoCompleteTextView overwrites and returns it.
	 */
	public static CustomAutoCompleteTextView autoCompleteTextView;
	/**
	 * Score for each of the twelve scored spinners, parsed from the selected option's id in the
	 * getSpinner listener.
	 */
	public static int ScoreFamilyMemberCount=0,ScoreBorrowerAge=0,ScoreEarningFamilyMember=0,ScoreDependent=0,ScoreIncomeType=0,ScoreMonthlyFamilyIncome=0,ScoreAnyLoanRunning=0,ScorePlaceofBusiness=0,ScoreExperienceinbusiness=0,ScoreSeasonalbusiness=0,ScoreIncomeotherthanbusiness=0,ScorePropertyUsage=0;
	/**
	 * Display value of the option last picked for each scored spinner, set alongside the matching
	 * score.
	 */
	public static String ValueScoreFamilyMemberCount,ValueScoreBorrowerAge,ValueScoreEarningFamilyMember,ValueScoreDependent,ValueScoreIncomeType,ValueScoreMonthlyFamilyIncome,ValueScoreAnyLoanRunning,ValueScorePlaceofBusiness,ValueScoreExperienceinbusiness,ValueScoreSeasonalbusiness,ValueScoreIncomeotherthanbusiness,ValueScorePropertyUsage;
	/**
	 * Multiplier applied to the id counter.
	 */
	public static final int GET_UNIQUE_ID = 2790;
	public static int selectedPos = 0;
	public static boolean flag = false;
	/**
	 * Number of distinct scored spinners picked so far. createViews seeds it from the level-1
	 * fragment's countAdd, and the spinner listener adds one only on the first pick of each label
	 * id.
	 */
	public static int count =0;
	/**
	 * Label id to the position first picked for it; an entry marks that label as already counted,
	 * and createViews replaces the map so earlier picks no longer block counting.
	 */
	public static HashMap<String,String> countMap  = new HashMap<>();
	/**
	 * Receives eligible-card requests from the "selectService" radio group; shared by all
	 * instances and set through setEligibleCardsCallback.
	 */
	public static EligibleCardsCallback callback;


	/**
	 * Puts two fixed option lists for child spinners. It runs on every createViews call, and put
	 * replaces any existing entry under the same key, so the map does not grow with repeated
	 * calls.
	 */
	public static void addDataToChildSpinnerMap(){

		List<String> testList = new ArrayList<>();
		testList.add("Select");
		testList.add("NA");

		childSpinnersDataMap.put("Residence Cum Office (RCO)", testList);


		List<String> testList2 = new ArrayList<>();
		testList2.add("Select");
		testList2.add("Self Owned");
		testList2.add("Rented");
		testList2.add("Road Side Stall");
		testList2.add("Others");

		childSpinnersDataMap.put("Abc",testList2);

	}

	/**
	 * Rebuilds every level's lists from the templates. Entries are appended in this order:
	 * template fields, then for each section its header, groups and fields, then the template's
	 * groups. That order is the index order the label, view and field lists share.
	 */
	public static void createViews(List<TemplateData> templatedata,Context context2) {
		// Scored-spinner counting continues from the level-1 fragment's total rather than starting
		// at zero.
		count = AddLeadLevel1DynamicFragment.countAdd;
		countMap = new HashMap<>();
		// Must be set before addDataToChildSpinnerMap and the widget factories run, since they all
		// build views with the static context.
		context = context2;
		addDataToChildSpinnerMap();

		// Shared by every edit text and check box built during this pass.
		layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, 5, 0, 10);

		// All four triples are recreated, so lists from an earlier call are dropped rather than
		// extended.
		textViewList =new ArrayList<TextView>();
		viewsList=new ArrayList<Object>();
		customFieldLevel=new ArrayList<CustomField>();

		textViewListUploadMedia=new ArrayList<TextView>();
		viewsListUploadMedia=new ArrayList<Object>();
		customFieldUploadMedia=new ArrayList<CustomField>();

		textViewListLevel2=new ArrayList<TextView>();
		viewsListLevel2=new ArrayList<Object>();
		customFieldLevel2=new ArrayList<CustomField>();

		textViewListLevel3=new ArrayList<TextView>();
		viewsListLevel3=new ArrayList<Object>();
		customFieldLevel3=new ArrayList<CustomField>();

		for (TemplateData data : templatedata) {
			// A template without a name keeps the previous template's name, and its fields land in
			// that template's lists.
			if(data.getName()!=null) {
				masterName = data.getName();
			}

			getFieldsData(data.getFields());

			Sections[] sections = data.getSections();
			for(Sections section : sections)
			{/*NO HEADER FOR THE FIRST INTERVIEW REPORT SECTION*/
				// Sections named "First Interview Report" (any case) and unnamed sections get no
				// header row, but their groups and fields are still added.
				if(section.getName() !=null && !section.getName().equalsIgnoreCase("First Interview Report") )
				getHeaderFieldsData(section.getName(),14);

				/*ADDING GROUPS INSIDE SECTIONS*/
				getGroupsData(section.getGroups());

				/*ADDING FIELDS INSIDE SECTIONS*/
				getFieldsData(section.getFields());

			}

			// Template-level groups come after all sections, so their fields follow the section
			// fields in the lists.
			getGroupsData(data.getGroups());
		}
	}
	/**
	 * Calls the pincode lookup when the field text is longer than five characters and Skip is false.
	 * parentLayout must hold an EditText with this tag, and any exception is swallowed.
	 */
	public static void getAreaByPinCodeAPI(Context context,String tag,boolean Skip)  {
		try {
			String pincode = ((EditText)parentLayout.findViewWithTag(tag)).getText().toString();
			if(!Skip) {
				if (!pincode.equalsIgnoreCase("") && pincode.length() > 5) {
					ServerAPIWrapper.getAreaBasedOnPinCode(context, pincode);
				}
			}
		}catch (Exception e){
		}
	}
	/**
	 * Inflates a fresh autocomplete view and sets its id and input type from the first type
	 * fragment the field type contains. The view is stored in the static field and returned, and
	 * its adapter suggests area names once three characters are typed.
	 */
	public static Object getAutoCompleteTextView(CustomField customField) {
			autoCompleteTextView = (CustomAutoCompleteTextView) ((LayoutInflater) context.
					getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
					inflate(R.layout.autocomplete_text_layout_style,null).findViewById(R.id.sampleAutoCompleteText);
			// The checks run in order and stop at the first match; a type containing both "number"
			// and "text" becomes numeric.
			if(customField.getFieldType().contains(NUMBER)) {
				autoCompleteTextView.setId(id++ * GET_UNIQUE_ID);
				autoCompleteTextView.setInputType(InputType.TYPE_CLASS_NUMBER);
			} else if(customField.getFieldType().contains(EMAIL)) {
				autoCompleteTextView.setId(id++ * GET_UNIQUE_ID);
				autoCompleteTextView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
			}  else if(customField.getFieldType().contains(TEXT)) {
				autoCompleteTextView.setId(id++ * GET_UNIQUE_ID);
				autoCompleteTextView.setInputType(InputType.TYPE_CLASS_TEXT);
			}else if(customField.getFieldType().contains(ALPHABETS)) {
				autoCompleteTextView.setId(id++ * GET_UNIQUE_ID);
			} else if(customField.getFieldType().contains(ALPHANUMERIC)) {
				LayoutInflater inflater = (LayoutInflater)context.
						getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view = inflater.inflate(R.layout.edit_text_layout_alphanumeric_style, null);
				autoCompleteTextView.setId(id++ * GET_UNIQUE_ID);
			}

		ArrayAdapter<String> adapter;
		// With no area list loaded, an empty adapter is used, so the view shows no suggestions
		// instead of failing.
		if(HomeFragment.areaListForAutoComplete==null){
			adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, new String[]{});
		}else {
			adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, HomeFragment.areaListForAutoComplete);
		}

			// Suggestions start after three characters; for example, "Ban" filters the list and
			// "Ba" does not.
			autoCompleteTextView.setThreshold(3);
			autoCompleteTextView.setAdapter(adapter);
			return autoCompleteTextView;
		}
	/**
	 * Builds a check box with the shared layout params. Only the box tagged "orderCampanionCard"
	 * gets a listener, which enables or disables the spinner tagged "companionCard" in the same
	 * root view.
	 */
	public static CheckBox getCheckBox(CustomField customField) {
		CheckBox checkBox = new CheckBox(context);
		checkBox.setId(id++  * GET_UNIQUE_ID);
		checkBox.setLayoutParams(layoutParams);

		if(customField.getTag().equals("orderCampanionCard")){
			// getSpinner creates the "companionCard" spinner disabled, so it stays locked until
			// this box is checked and locks again when it is cleared.
			checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
					if(b){
						((Spinner)checkBox.getRootView().findViewWithTag("companionCard")).setEnabled(true);
						((Spinner)checkBox.getRootView().findViewWithTag("companionCard")).setClickable(true);
					}else {
						((Spinner)checkBox.getRootView().findViewWithTag("companionCard")).setEnabled(false);
						((Spinner)checkBox.getRootView().findViewWithTag("companionCard")).setClickable(false);
					}

				}
			});
		}
		return checkBox;
	}

	/**
	 * Keys whose edit texts keep the standard layout in getEditText; the list is built once for
	 * the static field.
	 */
	public static ArrayList<String> getCurrencyKey() {
		ArrayList<String> ll = new ArrayList<String>();
		ll.add("grossEmploymentIncome");
		ll.add("commissions");
		ll.add("rentlIncome");
		ll.add("otherIncome");
		ll.add("mortgageOnPrincipalResidence");
		ll.add("mortgageOnOtherProperties");
		ll.add("propertyTaxes");
		ll.add("propertyInsurance");
		ll.add("rentFees");
		
		ll.add("bankLoan");
		ll.add("creditUnionLoan");
		ll.add("staffLoan");
		ll.add("creditCard");
		
		ll.add("personalLoan");
		ll.add("carLoan");
		ll.add("hirePurchase");
		ll.add("otherDebt");
		
		
		ll.add("tMonthlyIncome");
		ll.add("totalMonthlyPayments");
		ll.add("subtotal");
		ll.add("loanAmount");
		
		return ll;
	}
	/**
	 * Only responses whose tag contains the branch-preferences constant are handled; other tags do
	 * nothing.
	 */
	@Override
	public  void onTaskCompleted(String  taskListenerTag, String response,
                                 int statusCode) {
			taskListenerTag.contains(E2EConstants.GET_DATA_FOR_BUSINESSTYPE);
			if (taskListenerTag.contains(E2EConstants.GET_BRANCH_PREFS)) {
				getDataForBranchPrefs(taskListenerTag, response, statusCode);
			}
		}

	/**
	 * On status 200 or 201 it parses the response as a JSON array and appends a "Select" entry,
	 * then one entry per element's "branchName", all with empty ids. The shared list is not
	 * cleared first. A parse failure keeps the entries added before it, and any other status shows
	 * the server response through UiHelper.
	 */
	private void getDataForBranchPrefs(String taskListenerTag, String response, int statusCode) {
		if (statusCode == 200 || statusCode == 201) {
			try {
				JSONArray array = new JSONArray(response);
				GenericSpinnerData data = new GenericSpinnerData();
				data.setId("");
				data.setName("Select");
				ValidationHelper.branchPreferenceList.add(data);

				for (int i = 0; i < array.length(); i++) {
					String branchName = array.getJSONObject(i).getString("branchName");
					data = new GenericSpinnerData();
					data.setId("");
					data.setName(branchName);
					ValidationHelper.branchPreferenceList.add(data);
				}

			} catch (Exception e) {
				e.getMessage();
			}

		} else {
			// The inflater comes from the static context, so this relies on context having been
			// set by createViews or updateContext.
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			UiHelper.showServerResponse("\n", statusCode, context.getApplicationContext(), inflater, TAG);
		}
	}

	/**
	 * Reads options for key from the master dropdown map and ignores the list passed in. It
	 * rewrites one option value in place, which changes the shared Options objects, then returns a
	 * new list with "Please Select" at index 0 followed by all of them.
	 */
	public static ArrayList<Options> getDropDownData(Fields fields, String key,
												  ArrayList<Options> list){
		list = FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.get(key);
		System.out.println("Key : "+key);
		System.out.println("Values : "+list);
		for (Options OptionsObjj : list) {
			// The stored value spans three CRLF-separated lines; the replacement joins the dash
			// line to the one after it, giving two lines.
			if (OptionsObjj.getValue().equalsIgnoreCase("Self Employed\r\n" +
					"-\r\n" +
					"3-5 years")) {
				OptionsObjj.setValue("Self Employed\r\n" +
						"- 3-5 years");
			}

		}

		ArrayList<Options> list1 = new ArrayList<Options>();
		Options obj1 = new Options();
		obj1.setValue("Please Select");
		obj1.setLabel("Please Select");
		list1.add(obj1);
		list1.addAll(list);
		return list1;
	}
/**
 * Picks a base layout by key, sets length limits and messages on customField, then runs one
 * first-match chain of key tests that assigns the id and input type. Date keys, time keys and
 * "uIDNumber" return their own separate views early. All other keys continue to a second chain
 * that adds length filters, and then get the background, tag and layout params. The returned view
 * is the static editText, tagged with the field's tag or, when that is null, its key.
 */
public static EditText getEditText(CustomField customField, Fields fields) {
	LayoutInflater inflater;
		// Keys in currencyKey use the standard layout, and firstName and lastName the validation
		// layout. All other keys use the standard layout, or the disabled layout for applicationSourceCode.
		if(!currencyKey.contains(fields.getKey()) && !fields.getKey().equalsIgnoreCase("firstName")
				&& !fields.getKey().equalsIgnoreCase("lastName")) {

			inflater = (LayoutInflater)context.
					getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			if(fields.getKey().toLowerCase().equalsIgnoreCase("applicationSourceCode")) {
				//Sourcing Source code
				View view = inflater.inflate(R.layout.edit_text_layout_style_disable, null);
				editText  = (CustomEditText)view.findViewById(R.id.sampleEditText);
			}else{
				View view = inflater.inflate(R.layout.edit_text_layout_style, null);
				editText  = (CustomEditText)view.findViewById(R.id.sampleEditText);
			}
		}else {
			if(fields.getKey().toLowerCase().equalsIgnoreCase("firstName")||
					fields.getKey().toLowerCase().equalsIgnoreCase("lastName")) {
				inflater = (LayoutInflater)context.
						getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view = inflater.inflate(R.layout.edittext_firstname_lastname_validations, null);
				editText  = (CustomEditText)view.findViewById(R.id.sampleEditText);
			} else {
				inflater = (LayoutInflater)context.
						getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View view = inflater.inflate(R.layout.edit_text_layout_style, null);
				editText  = (CustomEditText)view.findViewById(R.id.sampleEditText);
			}
		}
	// For "addressLine" keys the limits are fixed at 50 and 0, but the messages still quote the
	// template's values. Any exception here, such as missing template options, leaves the limits
	// and messages unset and the method carries on.
	try{
		if(!fields.getKey().contains("addressLine")){
			customField.setMaxLength(fields.getTemplateOptions().getMaxlength());
			customField.setMinLength(fields.getTemplateOptions().getMinlength());
			customField.setMaxMessage(fields.getName()+" length can not be greater than "+fields.getTemplateOptions().getMaxlength());
			customField.setMinMessage(fields.getName()+" length should be greater than "+fields.getTemplateOptions().getMinlength());
		}else {
			customField.setMaxLength(50);
			customField.setMinLength(0);
			customField.setMaxMessage(fields.getName()+" length can not be greater than "+fields.getTemplateOptions().getMaxlength());
			customField.setMinMessage(fields.getName()+" length should be greater than "+fields.getTemplateOptions().getMinlength());
		}

		}catch (Exception e){

	}
	// Keys are compared in lower case, and the first matching branch wins. For example,
	// "residenceAddressPincode" becomes "residenceaddresspincode", hits the pincode branch and
	// never reaches the address branch, and "emailAddress" stops at the email branch.
	if(fields.getKey().toLowerCase().contains(EMAIL)){
		editText.setId(id++ * GET_UNIQUE_ID);
		editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
	}else if(fields.getKey().toLowerCase().contains(PINCODE))
	{
		editText.setId(id++ * GET_UNIQUE_ID);
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
	}else if(fields.getKey().toLowerCase().contains(NET_MONTHLY_INCOME))
	{
		editText.setId(id++ * GET_UNIQUE_ID);
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
	}
	else if(fields.getKey().toLowerCase().contains(IFS_CODE))
	{
		editText.setId(id++ * GET_UNIQUE_ID);
		editText.setInputType(InputType.TYPE_CLASS_TEXT);
	} else if(fields.getKey().toLowerCase().contains(PROPERTY_AREA))
	{
		editText.setId(id++ * GET_UNIQUE_ID);
		editText.setInputType(InputType.TYPE_CLASS_TEXT);
	}
	else if(fields.getKey().toLowerCase().contains(ADDRESS))
	{
		editText.setId(id++ * GET_UNIQUE_ID);
		editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
	}else if(fields.getKey().toLowerCase().contains(TOTAL_WORK_EXPERIENCE))
	{
		editText.setId(id++ * GET_UNIQUE_ID);
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
	}
	else if(fields.getKey().toLowerCase().contains(GROSS_MONTHLY_INCOME))
	{
		editText.setId(id++ * GET_UNIQUE_ID);
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
	}
	else if(fields.getKey().toLowerCase().contains(AGE_OF_PROPERTY))
	{
		editText.setId(id++ * GET_UNIQUE_ID);
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
	}

	else if(fields.getKey().toLowerCase().contains(CO_APP_UID_NUMBER.toLowerCase()))
	{
		editText.setId(id++ * GET_UNIQUE_ID);
		editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
	}
	else if(fields.getKey().toLowerCase().contains(INCOME_CONTRIBUTION.toLowerCase()))
	{
		editText.setId(id++ * GET_UNIQUE_ID);
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
	}
	else if(fields.getKey().toLowerCase().contains(ID.toLowerCase()))
	{
		editText.setId(id++ * GET_UNIQUE_ID);
		editText.setInputType(InputType.TYPE_CLASS_TEXT);
	}
	else if(fields.getKey().toLowerCase().contains(TEXT))
	{
		editText.setId(id++ * GET_UNIQUE_ID);
		editText.setInputType(InputType.TYPE_CLASS_TEXT);
	}
	else if(fields.getKey().toLowerCase().contains(ALPHABETS))
	{
		editText.setId(id++ * GET_UNIQUE_ID);
	}
	else if(fields.getKey().toLowerCase().contains(ALPHANUMERIC)||
			fields.getKey().contains("customerID")||
			fields.getKey().contains("houseOrFlatNo")) {
			inflater = (LayoutInflater)context.
					getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.edit_text_layout_alphanumeric_style, null);
			editText  = (CustomEditText)view.findViewById(R.id.sampleEditText);
			editText.setId(id++ * GET_UNIQUE_ID);
	}else if(fields.getKey().toLowerCase().contains(DATEPICKER.toLowerCase())||
			fields.getKey().equalsIgnoreCase("dateOfVisit")||
			fields.getKey().equalsIgnoreCase("Date Of Birth")||
			fields.getKey().equalsIgnoreCase("dateOfBirth")||
			fields.getKey().equalsIgnoreCase("meetingDate")||
			fields.getKey().equalsIgnoreCase("yMeetingDate")||
			fields.getKey().equalsIgnoreCase("coAppdateOfBirth")||
				fields.getKey().equalsIgnoreCase("startDate") ||
				fields.getKey().equalsIgnoreCase("iDExpiryDate")) {
		inflater = (LayoutInflater)context.
				getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View view = inflater.inflate(R.layout.calender_edit_text_layout_style, null);
		/* Calendar fields use their own view and leave the shared editText untouched */
		final EditText editText  = (CustomEditText)view.findViewById(R.id.calenderEditText);
		editText.setId(id++ * GET_UNIQUE_ID);
		// With clicks and focus turned off, no keyboard opens; values come only from the picker
		// opened by the click listener.
		editText.setClickable(false);
		editText.setFocusable(false);

		editText.setOnClickListener(new View.OnClickListener() {
			public void onClick(final View arg0) {
			// The picker opens on today's date each time, not on the value already in the field.
			Calendar c = Calendar.getInstance();
			int current_year = c.get(Calendar.YEAR);
			int current_month = c.get(Calendar.MONTH);
			int current_day = c.get(Calendar.DAY_OF_MONTH);
				DatePickerDialog picker = new DatePickerDialog(context,DatePickerDialog.THEME_HOLO_LIGHT,new DatePickerDialog.OnDateSetListener() {

					public void onDateSet(final DatePicker view,final int year,
					        final int monthOfYear,final int dayOfMonth) {
					        // The picker's month is zero-based, so it is shifted and both day and
					        // month are zero-padded: day 5, month index 2 and year Y give
					        // "05/03/Y".
					        int monthOfYears= monthOfYear+1;
							String date = String.valueOf(dayOfMonth<10?("0"+dayOfMonth):dayOfMonth)
									+"/"+(monthOfYears<10?("0"+monthOfYears):monthOfYears)+"/"+year;
							editText.setText(date);
							editText.setTextColor(Color.BLACK);

						if(editText.getTag().equals("dateOfBirth")){

							Calendar c = Calendar.getInstance();
							int current_year = c.get(Calendar.YEAR);
							// Age is the difference in calendar years only, ignoring month and
							// day. A birth in year Y−19 that is late in the year still gives 19
							// early in year Y. The handler needs this view's tag to be set; the
							// age is written only when a view tagged "age" is in the same root.
							int agee = current_year - year;

							EditText age = (EditText)editText.getRootView().findViewWithTag("age");
							if(age != null){
								age.setText(String.valueOf(agee));
							}

						}


					}
				},current_year, current_month, current_day);
			// Minimum is one second before now, so today can be picked but earlier days cannot.
			if(fields.getKey().equalsIgnoreCase("iDExpiryDate")){
				picker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
			}
			try {
				// contains is used, so keys such as "coAppdateOfBirth" also get this range, which
				// runs from 80 years ago to 18 years ago, counted from today.
				if (fields.getKey().contains("Date Of Birth") || fields.getKey().contains("dateOfBirth")) {
					Calendar beforeEighteenYear = Calendar.getInstance();
					beforeEighteenYear.set(Calendar.YEAR, beforeEighteenYear.get(Calendar.YEAR) - 18);
					Calendar beforeEightyYear = Calendar.getInstance();
					beforeEightyYear.set(Calendar.YEAR, beforeEightyYear.get(Calendar.YEAR) - 80);
					picker.getDatePicker().setMaxDate(beforeEighteenYear.getTimeInMillis());
					picker.getDatePicker().setMinDate(beforeEightyYear.getTimeInMillis());
				}else if (fields.getKey().contains("yMeetingDate") || fields.getKey().contains("xRemeetingDate")) {
					// A meeting may be before, on or after today: 80 years either side can be picked.
					Calendar afterEightyYear = Calendar.getInstance();
					afterEightyYear.set(Calendar.YEAR, afterEightyYear.get(Calendar.YEAR) + 80);
					Calendar beforeEightyYear = Calendar.getInstance();
					beforeEightyYear.set(Calendar.YEAR, beforeEightyYear.get(Calendar.YEAR) - 80);
					picker.getDatePicker().setMaxDate(afterEightyYear.getTimeInMillis());
					picker.getDatePicker().setMinDate(beforeEightyYear.getTimeInMillis());
				}

			}catch (Exception e){

			}
				picker.show();
			}
		});
		// Date text is capped at 20 characters.
		editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
		editText.setBackgroundColor(color);
		editText.setLayoutParams(layoutParams);
		if(customField.getTag()!=null){
			editText.setTag(customField.getTag());
		}
		return editText;
		}else if(fields.getKey().contains("timeOfVisit")||
				fields.getKey().contains("convenientTimetoCallatWork")||
				fields.getKey().contains("ConvenientTimetoCallonMobile")){
		inflater = (LayoutInflater)context.
				getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.calender_edit_text_layout_style, null);
		final EditText editText  = (CustomEditText)view.findViewById(R.id.calenderEditText);
		editText.setClickable(false);
		editText.setFocusable(false);
		editText.setOnClickListener(new View.OnClickListener() {

			public void onClick(final View arg0) {
				Calendar mcurrentTime = Calendar.getInstance();
				final int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
				final int minute = mcurrentTime.get(Calendar.MINUTE);
				TimePickerDialog mTimePicker;

				mTimePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
					@Override
					public void onTimeSet(final TimePicker timePicker, final int selectedHour, final int selectedMinute) {
						// Hour and minute are joined without padding, so 9 and 5 give "9:5".
						editText.setText( selectedHour + ":" + selectedMinute);

					}
				}, hour, minute, true);//24 hour time
				mTimePicker.setTitle("Select Time");
				mTimePicker.show();

			}
		});
		editText.setBackgroundColor(color);
		editText.setLayoutParams(layoutParams);
		if(customField.getTag()!=null){
			editText.setTag(customField.getTag());
		}
		return editText;
		}else if(fields.getKey().equalsIgnoreCase("uIDNumber")) {
		inflater = (LayoutInflater)context.
				getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View view = inflater.inflate(R.layout.qr_edit_text_layout_style, null);
		EditText editText  = (CustomEditText)view.findViewById(R.id.calenderEditText);
		editText.setId(id++ * GET_UNIQUE_ID);
		editText.setClickable(false);
		editText.setFocusable(true);
		editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(fields.getTemplateOptions().getMaxlength())});
		editText.setBackgroundColor(color);
		editText.setLayoutParams(layoutParams);
		if(customField.getTag()!=null){
			editText.setTag(customField.getTag());
		}
		return editText;
	}
	else if(fields.getKey().equalsIgnoreCase("mobileno")||fields.getKey().equalsIgnoreCase("MobileNumber")) {
		customField.setMaxLength(10);
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		customField.setMaxMessage(fields.getName()+" length should be 10 digits");
		customField.setMinMessage(fields.getName()+" length should be 10 digits");
		}
			else if (fields.getKey().contains("verifierRecommendedLoanAmount")){
			customField.setMaxLength(20);
			editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		}else if (fields.getKey().equalsIgnoreCase("iDNumber")){
			editText.setInputType(InputType.TYPE_CLASS_TEXT);
			customField.setMaxLength(15);
			fields.getTemplateOptions().setMaxlength(15);
			customField.setMaxMessage(fields.getName()+" length can not be greater than "+15);
		}
		else if(fields.getKey().toLowerCase().contains(NUMBER))
		{
			editText.setId(id++ * GET_UNIQUE_ID);
			editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		}
		else if(fields.getKey().toLowerCase().equals("years")||fields.getKey().toLowerCase().equals("months")
				||fields.getKey().equals("averageBankBalance")||fields.getKey().equals("monthlyIncomeInSAR")
				||fields.getKey().equals("age")||fields.getKey().equals("applicantOtherMonthlyIncomeInSar")
				||fields.getKey().equals("BankTelephoneNo")||fields.getKey().equals("postalCode")||fields.getKey().equals("pOBox")
				||fields.getKey().equals("telephoneNo")||fields.getKey().equals("faxNo")||fields.getKey().equals("noOfYearsOtResidence")
				||fields.getKey().equals("residenceAnnualRent")||fields.getKey().equals("nonSaudisTelephoneNo")||fields.getKey().equals("nonSaudisPermanentHouseFlatNo")
				||fields.getKey().equals("noOfDependents")||fields.getKey().equals("BankPostalCode")||fields.getKey().equals("bankfaxNo")
				||fields.getKey().equals("totalMonthlyWages")||fields.getKey().equals("settlementAmountofoutstandingmonthlyamount")||fields.getKey().equals("passportNo")
				||fields.getKey().equals("nonSaudisPostalCode")||fields.getKey().equals("noOfYearsOtResidence")||fields.getKey().equals("bankPOBox")
				||fields.getKey().equals("nonSaudisPOBox")||fields.getKey().equals("preferredWorkNumber")
				||fields.getKey().equals("officeAddressPostalCode")||fields.getKey().equals("officeAddressPOBox")||fields.getKey().equals("officeAddressTelephoneNo")
				||fields.getKey().equals("officeAddressFaxNo")||fields.getKey().equals("otherPassportNo")
				||fields.getKey().equals("nonSaudisTelephoneNo")||fields.getKey().equals("nonSaudisNoofYearsatPermanentAddress")){
			editText.setId(id++ * GET_UNIQUE_ID);
			editText.setInputType(InputType.TYPE_CLASS_NUMBER);

			// Age is read-only here; the date-of-birth picker fills a view tagged "age".
			if(fields.getKey().equals("age")){
				editText.setEnabled(false);
			}

		}
		// Only one InputFilter is set, and it replaces any filters the view already had. The
		// mobile, reference-mobile and property-area branches set no filter, so those views keep
		// whatever filters they already carry.
		InputFilter[] filters = new InputFilter[1];
		if(!fields.getKey().contains("addressLine")) {
			if (fields.getKey().equalsIgnoreCase("mobileno") || fields.getKey().equalsIgnoreCase("mobileNumber")) {
				customField.setMaxLength(10);
				editText.setInputType(InputType.TYPE_CLASS_NUMBER);
				customField.setMinMessage(fields.getName() + " length should be 10 digits");
				customField.setMaxMessage(fields.getName() + " length should be 10 digits");
			} else if (fields.getKey().equalsIgnoreCase("referenceMobileNumber") ||
					fields.getKey().equalsIgnoreCase("coAppmobileNumber")) {
				customField.setMaxLength(10);
				editText.setInputType(InputType.TYPE_CLASS_NUMBER);
				customField.setMaxMessage(fields.getName() + " length should be 10 digits");
				customField.setMinMessage(fields.getName() + " length should be 10 digits");
			} else if (fields.getKey().equalsIgnoreCase("propertyarea")) {
				customField.setMaxLength(100);
			} else if (fields.getKey().equalsIgnoreCase(IFS_CODE)) {
				customField.setMaxLength(11);
				filters[0] = new InputFilter.LengthFilter(11);
				editText.setFilters(filters);
			} else if (fields.getKey().equalsIgnoreCase("bankName")) {
				customField.setMaxLength(100);
				filters[0] = new InputFilter.LengthFilter(100);
				editText.setFilters(filters);
			} else if (fields.getKey().equalsIgnoreCase("iDExpiryDate")) {
				customField.setMaxLength(100);
				filters[0] = new InputFilter.LengthFilter(30);
				editText.setFilters(filters);
			} else {
				// Default cap is the template's maxlength; for example, a maxlength of 40 rejects
				// a 41st character.
				filters[0] = new InputFilter.LengthFilter(fields.getTemplateOptions().getMaxlength());
				editText.setFilters(filters);
			}
		}else {
			// Address-line keys are capped at 50 characters, matching the maximum length set on
			// customField above.
			filters[0] = new InputFilter.LengthFilter(50);
			editText.setFilters(filters);
		}
		editText.setBackgroundColor(color);
		if(customField.getTag()!=null){
			editText.setTag(customField.getTag());
		}
		editText.setLayoutParams(layoutParams);
		editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(final View v, final boolean hasFocus) {

			}
		});
		
		/*Value Set with Array list according to PT object*/
		if(editText.getTag() == null){
			editText.setTag(fields.getKey());
		}

		// Reading the tag here needs it to be non-null; the assignment above ensures that.
		String TagValue = editText.getTag().toString();

		return editText;

	}

	/**
	 * Builds a CustomField for each non-blank key and hands it to segregateData. Selected keys are
	 * forced required, or optional for "passportNo"; all others use the template's required flag.
	 * The first three special keys get no tag, so getEditText falls back to the key, but other
	 * widget types stay untagged. An exception anywhere skips the rest of that field only.
	 */
	public static void getFieldsData(Fields[] fieldsArray)
	{
		//ADDING FIELDS INSIDE GROUPS
		for (Fields fields : fieldsArray) {
			// Blank keys are skipped before anything is added, so they take no slot in any list.
			if(fields.getKey().trim().equals("")){
				continue;
			}

			String key = fields.getKey();
			final CustomField customField = new CustomField();
			// Fields without a type become "input" and get an edit text.
			String fieldType = INPUT;
			if(fields.getType() != null){
				fieldType = fields.getType();
			}
			customField.setFieldType(fieldType);
			customField.setLabelId(key);
			try {

				if (key.equalsIgnoreCase("firstName")){
					customField.setRequired(true);
				}else if(key.equalsIgnoreCase("years")){
					customField.setRequired(true);
				}else if (key.equalsIgnoreCase("passportNo")){
					customField.setRequired(false);
				}




				else if(
					key.equalsIgnoreCase("propertyUsage")||
					key.equalsIgnoreCase("anyOtherSourceOfIncomeOtherThanBusiness")||
					key.equalsIgnoreCase("isThisASeasonalBusiness")||
					key.equalsIgnoreCase("experienceInBusiness(stability)")||
					key.equalsIgnoreCase("placeOfBusiness")||
					key.equalsIgnoreCase("anyLoanRunning")||
					key.equalsIgnoreCase("monthlyFamilyIncome")||
					key.equalsIgnoreCase("incomeType")||
					key.equalsIgnoreCase("noOfDependants")||
					key.equalsIgnoreCase("noOfEarningFamilyMembers")||
					key.equalsIgnoreCase("ageOfBorrowers")||
					key.equalsIgnoreCase("noOfMembersInTheFamily dup")||
					key.equalsIgnoreCase("noOfMembersInTheFamilydup")||
					key.equalsIgnoreCase("lastName")||
					key.equalsIgnoreCase("mobileNumber"))
				{
					customField.setRequired(true);
					customField.setTag(key);/*Set Tag to FieldKey*/

				}else {
					customField.setTag(key);/*Set Tag to FieldKey*/
					customField.setRequired(fields.getTemplateOptions().isRequired());
				}

				customField.setLabelName(fields.getTemplateOptions().getLabel());

				// segregateData builds the label and view before adding either, so a failure there
				// leaves all three lists unchanged and aligned.
				segregateData(masterName, customField, fields);

				// A multicheckbox field keeps its own label with a plain Object as its view,
				// because getObject matches none of its branches. Each option is then added as a
				// separate optional check box field keyed and tagged by the option key, right
				// after the parent.
				if(fields.getType().equalsIgnoreCase(MULTI_CHECKBOX)){
					ArrayList<Options> optionsList = new ArrayList<Options>();
					optionsList.addAll(Arrays.asList(fields.getTemplateOptions().getOptions()));
					for(int i=0;i<optionsList.size();i++){

						Fields fields1 = new Fields();
						fields1.setClassName("col-xs-6");
						fields1.setKey(optionsList.get(i).getKey());
						fields1.setName(optionsList.get(i).getLabel());
						fields1.setType(CHECKBOX);
						fields1.setDefaultValue("");
						TemplateOptions templateOptions = new TemplateOptions();
						templateOptions.setLabel(optionsList.get(i).getLabel());
						templateOptions.setRequired(false);
						templateOptions.setMaxlength(0);
						templateOptions.setMinlength(0);
						fields1.setTemplateOptions(templateOptions);


						CustomField customField1 = new CustomField();
						String fieldType1 = CHECKBOX;
						customField1.setFieldType(fieldType1);
						customField1.setLabelId(optionsList.get(i).getKey());
						customField1.setRequired(false);
						customField1.setTag(optionsList.get(i).getKey());/*Set Tag to FieldKey*/
						customField1.setLabelName(optionsList.get(i).getValue());

						segregateData(masterName, customField1, fields1);
					}
				}


			} catch (Exception e) {

			}
		}


	}


	/**
	 * Each named group adds a header first, then its fields; unnamed groups add fields only.
	 */
	public static void getGroupsData(Groups[] groupsArray) {



		for (Groups groups : groupsArray) {
			if(groups.getName() != null){
				getHeaderFieldsData(groups.getName(),14);
			}
			getFieldsData(groups.getFields());
		}


	}
	/**
	 * Adds one header entry per element of fieldCustom, all sharing headerName, and always to the
	 * level-1 lists whatever masterName is.
	 */
	public static void getHeaderFieldsData(String headerName, int maxLength, Fields[] fieldCustom) {


		for(Fields field : fieldCustom) {

			final CustomField customField = new CustomField();
			String fieldType = INPUT;
			if(field.getType() != null){
				fieldType = field.getType();
			}
			customField.setFieldType(fieldType);

			try {
				customField.setLabelId("Header");/* Label or Text */
				customField.setRequired(false);
				customField.setLabelName(headerName);
				customField.setMaxLength(maxLength);

				textViewList.add(getTextView(customField));
				viewsList.add(customField);
				customFieldLevel.add(customField);



			} catch (Exception e) {

			}
		}
	}





	/**
	 * Appends one header, whose view slot holds the CustomField itself, to the list triple chosen
	 * by masterName. Only "level 1", "level 2", "Field Verification" and "level 3" (any case)
	 * match, so Upload Media and other names get no headers. A null masterName throws, and the
	 * catch drops the header.
	 */
	public static void getHeaderFieldsData(String headerName, int maxLength) {
		final CustomField customField = new CustomField();

		try {
			customField.setLabelId("Header");/* Label or Text */
			customField.setRequired(false);
			customField.setLabelName(headerName);
			customField.setMaxLength(maxLength);


			if(masterName.equalsIgnoreCase("level 1")){
				textViewList.add(getTextView(customField));
				viewsList.add(customField);
				customFieldLevel.add(customField);
			}else if(masterName.equalsIgnoreCase("level 2")){
				textViewListLevel2.add(getTextView(customField));
				viewsListLevel2.add(customField);
				customFieldLevel2.add(customField);
			}else if(masterName.equalsIgnoreCase("Field Verification") || masterName.equalsIgnoreCase("level 3")){
				textViewListLevel3.add(getTextView(customField));
				viewsListLevel3.add(customField);
				customFieldLevel3.add(customField);
			}


		} catch (Exception e) {

		}
	}

	/**
	 * Builds the label and the view first, then appends all three entries, so each triple keeps
	 * equal lengths. A masterName matching none of the four groups drops the field entirely.
	 */
	public static void segregateData(String masterName, CustomField customField, Fields fields){

		if(masterName.equalsIgnoreCase("level 1") || masterName.equalsIgnoreCase("level1")){
			TextView label = getTextView(customField);
			Object view = getObject(customField,fields);
			textViewList.add(label);
			viewsList.add(view);
			customFieldLevel.add(customField);

		}else if(masterName.equalsIgnoreCase("level 2") || masterName.equalsIgnoreCase("level2")){
			TextView label = getTextView(customField);
			Object view = getObject(customField,fields);
			textViewListLevel2.add(label);
			viewsListLevel2.add(view);
			customFieldLevel2.add(customField);
		}else if(masterName.equalsIgnoreCase("Level 3") || masterName.equalsIgnoreCase("Field Verification")){
			TextView label = getTextView(customField);
			Object view = getObject(customField,fields);
			textViewListLevel3.add(label);
			viewsListLevel3.add(view);
			customFieldLevel3.add(customField);
		}else if(masterName.equalsIgnoreCase("Upload Media")){
			TextView label = getTextView(customField);
			Object view = getObject(customField,fields);
			textViewListUploadMedia.add(label);
			viewsListUploadMedia.add(view);
			customFieldUploadMedia.add(customField);
		}

	}

/**
 * Dispatches on field type in a fixed order, mixing contains with exact matches. For example,
 * "selectSearch" contains "select" and becomes a spinner, while a type equal to "input" in any
 * case becomes an edit text. Unrecognised types return a plain Object, so the view list still gets
 * an entry for the field.
 */
public static Object getObject(CustomField customField, Fields fields) {

	/*GETTING THE EDITTEXT FROM THE FIELDS ARRAY*/
	if (customField.getFieldType().contains(EDITTEXT)
			|| customField.getFieldType().equalsIgnoreCase(INPUT)
			) {
		return getEditText(customField, fields);

		/*GETTING THE SPINNER FROM THE FIELDS ARRAY*/
	} else if (customField.getFieldType().contains(SPINNER))  {
		return getSpinner(customField, fields);

		/*GETTING THE CHECKBOX FROM FIELDS ARRAY*/
	}else if (customField.getFieldType().equalsIgnoreCase(
			CHECKBOX)){
		return getCheckBox(customField);

		/*GETTING THE RADIOGROUP FROM FIELDS ARRAY*/
	}else if(customField.getFieldType().contains(RADIOGROUP)){
		return getRadioGroup(customField, fields);

		/* GET THE calender edit text object*/
	}else if(customField.getFieldType().contains(DATE)||
			customField.getFieldType().contains("datepicker")||
			customField.getFieldType().contains("timepicker")){
		return getEditText(customField, fields);
	}
	else if(customField.getFieldType().equalsIgnoreCase(AUTOCOMPLETETEXT))
	{
		return getAutoCompleteTextView(customField);


	}

	return new Object();
}

	/**
	 * Builds a vertical RadioGroup tagged with the field tag, with one styled RadioButton per
	 * template option, its text from the option value and its tag from the option key. The shared
	 * listener reacts according to the group's tag.
	 */
	public static  RadioGroup getRadioGroup(final CustomField customField,final Fields fields) {

		LinearLayout style = new LinearLayout(context);
		style.setOrientation(LinearLayout.HORIZONTAL);

		final RadioGroup radioGroup = new RadioGroup(context);
		radioGroup.setId(id++ * GET_UNIQUE_ID);
		radioGroup.setTag(customField.getTag());

		radioGroup.setOrientation(LinearLayout.VERTICAL);

		final ArrayList<Options> optionsList = new ArrayList<Options>();
		optionsList.addAll(Arrays.asList(fields.getTemplateOptions().getOptions()));
		for (final Options options : optionsList) {

			// Button size comes from dimension resources read through ApplicationHelper.mContext,
			// not the static context.
			RadioGroup.LayoutParams supportParams = new RadioGroup.LayoutParams((int) ApplicationHelper.mContext.getResources().getDimension(R.dimen.dimen_120),
					(int) ApplicationHelper.mContext.getResources().getDimension(R.dimen.dimen_40));

			final RadioButton radioButton = new RadioButton(context);
			radioButton.setText(options.getValue());
			radioButton.setTag(options.getKey());
			supportParams.setMargins(0, 9, 0, 6);
			radioButton.setId(id++ * GET_UNIQUE_ID);
			radioButton.setBackground(context.getResources().getDrawable(R.drawable.default_radio_button));
			radioButton.setButtonDrawable(R.drawable.ic_selector_radio_button);
			Typeface typefaceRadio = Typeface.createFromAsset(context.getAssets(), "font/ProximaNova-Regular.ttf");

			radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					context.getResources().getDimension(R.dimen.text_size));
			radioButton.setTypeface(typefaceRadio);
			radioButton.setTypeface(Typeface.create(radioButton.getTypeface(), Typeface.NORMAL));

			radioButton.setLayoutParams(supportParams);

			radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
					// Every check-state change clears the group's check first, then restyles this
					// button by its new state.
					radioGroup.clearCheck();
					radioButton.setButtonDrawable(R.drawable.ic_selector_radio_button);

					if(b){
						radioButton.setBackground(context.getResources().getDrawable(R.drawable.selected_radio_button));
					}else {
						radioButton.setBackground(context.getResources().getDrawable(R.drawable.default_radio_button));
					}

					// For the employment question, the chosen option shows or hides the related
					// fields on both "01_" and "02_" prefixed rows and in the group. It then
					// relabels and changes required flags, touching only the level-1 lists.
					if(radioGroup.getTag().equals("areYouEmployed")){
						View root = radioGroup.getRootView();
						switch ((String) radioButton.getTag()) {
							case "Salaried":
								/* Show employment fields, hide business fields */
								UiHelper.setViewVisible("01_", "businessName", root, View.GONE);
								UiHelper.setViewVisible("01_", "natureOfBusiness", root, View.GONE);
								UiHelper.setViewVisible("01_", "commercialRegistrationNumberIfApplicable", root, View.GONE);
								UiHelper.setViewVisible("01_", "businessEmailAddress", root, View.GONE);
								UiHelper.setViewVisible("01_", "startDate", root, View.GONE);
								UiHelper.setViewVisible("01_", "averageBankBalance", root, View.GONE);
								UiHelper.setViewVisible("01_", "organization", root, View.VISIBLE);
								UiHelper.setViewVisible("01_", "jobTitle", root, View.VISIBLE);
								UiHelper.setViewVisible("01_", "months", root, View.VISIBLE);
								UiHelper.setViewVisible("01_", "monthlyIncomeInSAR", root, View.VISIBLE);

								UiHelper.setViewVisible("02_", "businessName", root, View.GONE);
								UiHelper.setViewVisible("02_", "natureOfBusiness", root, View.GONE);
								UiHelper.setViewVisible("02_", "startDate", root, View.GONE);
								UiHelper.setViewVisible("02_", "averageBankBalance", root, View.GONE);
								UiHelper.setViewVisible("02_", "organization", root, View.VISIBLE);
								UiHelper.setViewVisible("02_", "months", root, View.VISIBLE);
								UiHelper.setViewVisible("02_", "monthlyIncomeInSAR", root, View.VISIBLE);

								UiHelper.setGroupFieldVisible(radioGroup, "businessName", View.GONE);
								UiHelper.setGroupFieldVisible(radioGroup, "natureOfBusiness", View.GONE);
								UiHelper.setGroupFieldVisible(radioGroup, "commercialRegistrationNumberIfApplicable", View.GONE);
								UiHelper.setGroupFieldVisible(radioGroup, "businessEmailAddress", View.GONE);
								UiHelper.setGroupFieldVisible(radioGroup, "startDate", View.GONE);
								UiHelper.setGroupFieldVisible(radioGroup, "averageBankBalance", View.GONE);
								UiHelper.setGroupFieldVisible(radioGroup, "organization", View.VISIBLE);
								UiHelper.setGroupFieldVisible(radioGroup, "jobTitle", View.VISIBLE);
								UiHelper.setGroupFieldVisible(radioGroup, "years", View.VISIBLE);
								UiHelper.setGroupFieldVisible(radioGroup, "months", View.VISIBLE);
								UiHelper.setGroupFieldVisible(radioGroup, "monthlyIncomeInSAR", View.VISIBLE);

								// Indexes in customFieldLevel match those in textViewList, so the
								// label for the field at index i is textViewList.get(i).
								for (int i = 0; i < customFieldLevel.size(); i++) {
									switch (customFieldLevel.get(i).getLabelId()) {
										case "years":
											textViewList.get(i).setText("Employment Tenure (Years)");
											break;
										case "months":
											textViewList.get(i).setText("Employment Tenure (Months)");
											break;
										default:
											break;
									}
								}
								// Employees must fill organization, years, months and income; the
								// business fields become optional.
								for (int i = 0; i < customFieldLevel.size(); i++) {
									switch (customFieldLevel.get(i).getLabelId()) {
										case "organization":
											customFieldLevel.get(i).setRequired(true);
											break;
										case "years":
											customFieldLevel.get(i).setRequired(true);
											break;
										case "months":
											customFieldLevel.get(i).setRequired(true);
											break;
										case "monthlyIncomeInSAR":
											customFieldLevel.get(i).setRequired(true);
											break;
										case "natureOfBusiness":
											customFieldLevel.get(i).setRequired(false);
											break;
										case "startDate":
											customFieldLevel.get(i).setRequired(false);
											break;
										case "averageBankBalance":
											customFieldLevel.get(i).setRequired(false);
											break;
										case "businessName":
											customFieldLevel.get(i).setRequired(false);
											break;
										default:
											break;
									}
								}
								break;
							case "Self Employed":
								/* Show business fields, hide employer fields */
								UiHelper.setViewVisible("01_", "organization", root, View.GONE);
								UiHelper.setViewVisible("01_", "jobTitle", root, View.GONE);
								UiHelper.setViewVisible("01_", "businessName", root, View.VISIBLE);
								UiHelper.setViewVisible("01_", "natureOfBusiness", root, View.VISIBLE);
								UiHelper.setViewVisible("01_", "commercialRegistrationNumberIfApplicable", root, View.VISIBLE);
								UiHelper.setViewVisible("01_", "businessEmailAddress", root, View.VISIBLE);
								UiHelper.setViewVisible("01_", "startDate", root, View.VISIBLE);
								UiHelper.setViewVisible("01_", "averageBankBalance", root, View.VISIBLE);
								UiHelper.setViewVisible("01_", "months", root, View.VISIBLE);
								UiHelper.setViewVisible("01_", "monthlyIncomeInSAR", root, View.VISIBLE);

								UiHelper.setViewVisible("02_", "organization", root, View.GONE);
								UiHelper.setViewVisible("02_", "businessName", root, View.VISIBLE);
								UiHelper.setViewVisible("02_", "natureOfBusiness", root, View.VISIBLE);
								UiHelper.setViewVisible("02_", "startDate", root, View.VISIBLE);
								UiHelper.setViewVisible("02_", "averageBankBalance", root, View.VISIBLE);
								UiHelper.setViewVisible("02_", "months", root, View.VISIBLE);
								UiHelper.setViewVisible("02_", "monthlyIncomeInSAR", root, View.VISIBLE);

								UiHelper.setGroupFieldVisible(radioGroup, "organization", View.GONE);
								UiHelper.setGroupFieldVisible(radioGroup, "jobTitle", View.GONE);
								UiHelper.setGroupFieldVisible(radioGroup, "businessName", View.VISIBLE);
								UiHelper.setGroupFieldVisible(radioGroup, "natureOfBusiness", View.VISIBLE);
								UiHelper.setGroupFieldVisible(radioGroup, "commercialRegistrationNumberIfApplicable", View.VISIBLE);
								UiHelper.setGroupFieldVisible(radioGroup, "businessEmailAddress", View.VISIBLE);
								UiHelper.setGroupFieldVisible(radioGroup, "startDate", View.VISIBLE);
								UiHelper.setGroupFieldVisible(radioGroup, "averageBankBalance", View.VISIBLE);
								UiHelper.setGroupFieldVisible(radioGroup, "years", View.VISIBLE);
								UiHelper.setGroupFieldVisible(radioGroup, "months", View.VISIBLE);
								UiHelper.setGroupFieldVisible(radioGroup, "monthlyIncomeInSAR", View.VISIBLE);

								for (int i = 0; i < customFieldLevel.size(); i++) {
									switch (customFieldLevel.get(i).getLabelId()) {
										case "years":
											textViewList.get(i).setText("Self Employment Tenure (Years)");
											break;
										case "months":
											textViewList.get(i).setText("Self Employment Tenure (Months)");
											break;
										default:
											break;
									}
								}
								// Self-employed users must fill months and the business fields;
								// organization, years and income become optional.
								for (int i = 0; i < customFieldLevel.size(); i++) {
									switch (customFieldLevel.get(i).getLabelId()) {
										case "organization":
											customFieldLevel.get(i).setRequired(false);
											break;
										case "years":
											customFieldLevel.get(i).setRequired(false);
											break;
										case "monthlyIncomeInSAR":
											customFieldLevel.get(i).setRequired(false);
											break;
										case "natureOfBusiness":
											customFieldLevel.get(i).setRequired(true);
											break;
										case "startDate":
											customFieldLevel.get(i).setRequired(true);
											break;
										case "months":
											customFieldLevel.get(i).setRequired(true);
											break;
										case "averageBankBalance":
											customFieldLevel.get(i).setRequired(true);
											break;
										case "businessName":
											customFieldLevel.get(i).setRequired(true);
											break;
										default:
											break;
									}
								}
								break;
							default:
								break;
						}
					} else if(radioGroup.getTag().equals("selectService")){
						if(callback != null){
							switch ((String) radioButton.getTag()) {
								case "Upgrade":
									callback.fetchEligibleCards("U");
									break;
								case "Downgrade":
									callback.fetchEligibleCards("D");
									break;
								case "New Card":
									callback.fetchEligibleCards("N");
									break;
								default:
									break;
							}
						}
					} else if(radioGroup.getTag().equals("areYouExistingSAUDIAAlfursanMember")){
						/* Member number is only editable for existing members */
						switch ((String) radioButton.getTag()) {
							case "yes":
								radioGroup.getRootView().findViewWithTag("sAUDIAAlfursanMemberNumber").setEnabled(true);
								break;
							case "no":
								radioGroup.getRootView().findViewWithTag("sAUDIAAlfursanMemberNumber").setEnabled(false);
								((EditText) radioGroup.getRootView().findViewWithTag("sAUDIAAlfursanMemberNumber")).setText("");
								break;
							default:
								break;
						}
					}
				}
			});


            /*Add radio button to radio group*/
			radioGroup.addView(radioButton);
		}
		return radioGroup;
	}


	/**
	 * Stores value under key, replacing any earlier value; the count argument is not used for
	 * storage.
	 */
	public static void keepCounter(int count, String key,String value) {

			countMap.put(key,value);


	}
	/**
	 * Returns a single space when the key has no entry; the spinner listener treats "" or " " as
	 * not yet counted.
	 */
	public static String getPrevPosition(String key){
		String value =" ";
		try{
			if(countMap.get(key)!=null){
				value = countMap.get(key);
			}
		}catch (Exception e){

		}
		return value;
	}

	/**
	 * Builds a spinner with the searchable layout for four keys and the plain layout for the rest.
	 * Its list starts with "Please Select" at position 0, followed by the template options or,
	 * when the template has none, the master map's options for the key. Its listener handles
	 * scoring for twelve label groups.
	 */
	@SuppressWarnings("ResourceAsColor")
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static Spinner getSpinner(final CustomField customField,Fields fields) {
		final Options[] options = fields.getTemplateOptions().getOptions();
		View view1;
		if((fields.getKey().equalsIgnoreCase("nationality")) || (fields.getKey().equalsIgnoreCase("bankName")) || (fields.getKey().equalsIgnoreCase("branchName"))
				|| (fields.getKey().equalsIgnoreCase("otherNationality"))){
			view1 = LayoutInflater.from(context)
					.inflate(R.layout.spinner_searchable, null);

			spinner = (Spinner) view1.findViewById(R.id.sampleSpinner);
		}else {
			view1 = LayoutInflater.from(context)
					.inflate(R.layout.spinner_layout_style, null);

			spinner = (Spinner) view1.findViewById(R.id.sampleSpinner);
		}

		LinearLayout.LayoutParams supportParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				(int) ApplicationHelper.mContext.getResources().getDimension(R.dimen.dimen_40));

		spinner.setId(id++ * GET_UNIQUE_ID);

		spinner.setLayoutParams(supportParams);
		if(customField.getTag()!=null){
			spinner.setTag(customField.getTag());
		}
		final ArrayList<Options> list = new ArrayList<Options>();

		Options obj = new Options();
		obj.setValue("Please Select");
		obj.setLabel("Please Select");
		list.add(obj);

		// Template options take precedence; the master map is used only when the template array is
		// empty and the map has an entry.
		if (options.length==0 && FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.get(fields.getKey())!=null) {
			ArrayList<Options> optionList =FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.get(fields.getKey());
			Options[] optionArray = new Options[optionList.size()];
			for (int i = 0; i < optionList.size(); i++) {
				optionArray[i] = optionList.get(i);
			}
			list.addAll(Arrays.asList(optionArray));
		} else {
			list.addAll(Arrays.asList(options));
		}


		supportParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				(int) ApplicationHelper.mContext.getResources().getDimension(R.dimen.dimen_25));

			// City spinners are retagged "city", whatever tag the custom field carried.
			if(fields.getKey().equalsIgnoreCase("city")) {
			spinner.setTag("city");
			context. getSharedPreferences("LevelData", Context.MODE_PRIVATE).getString("xCity", "");

		}else if(fields.getKey().equalsIgnoreCase("organization")) {

			// Organization spinners get "Other" appended after the template options.
			Options others;
			others = new Options();
			others.setValue("Other");
			others.setLabel("Other");
			list.add(others);

		}
		// The list always holds at least "Please Select", so the adapter is always set.
		if(list.size()>0){
		final UmeedGenericAdapter adapter = new UmeedGenericAdapter(context,
				R.layout.spinnervalue, list);
		spinner.setAdapter(adapter);
		spinner.setClickable(true);}

		spinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
		// Starts locked; the check box tagged "orderCampanionCard" unlocks it.
		if(fields.getKey().equalsIgnoreCase("companionCard")){
			spinner.setEnabled(false);
			spinner.setClickable(false);
		}

		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


			public void onItemSelected(final AdapterView<?> parent, final View arg1,
			        final int position, final long arg3) {

				String id1 = spinner.getSelectedItem().toString();

				// Position 0 is "Please Select" and is ignored, so going back to it neither lowers
				// count nor clears a score.
				if(position > 0) {
					try {
						Options o = (Options) parent.getAdapter().getItem(position);
						// For each scored label, the first pick adds one to count and records its
						// position in countMap; later picks only update the score and value. The
						// id is parsed after counting, so a non-numeric id still counts the pick
						// but skips the score and the fragment sync below.
						if (customField.getLabelId().equalsIgnoreCase("noOfMembersInTheFamily") || customField.getLabelId().equalsIgnoreCase("noOfMembersInTheFamily dup") || customField.getLabelId().equalsIgnoreCase("noOfMembersInTheFamilydup")) {
							try {
								final  String prev = getPrevPosition(customField.getLabelId());
								if(prev.isEmpty() || prev.equalsIgnoreCase(" ")){
									countMap.put(customField.getLabelId(),String.valueOf(position));
									count+=1;
								}

							}catch (Exception e){
								countMap.put(customField.getLabelId(),String.valueOf(position));
								count+=1;
							}
							ScoreFamilyMemberCount = Integer.parseInt(o.getId());
							ValueScoreFamilyMemberCount = o.getValue();
						} else if (customField.getLabelId().equalsIgnoreCase("ageOfBorrowers")) {
							try {
								final  String prev = getPrevPosition(customField.getLabelId());
								if(prev.isEmpty() || prev.equalsIgnoreCase(" ")){
									countMap.put(customField.getLabelId(),String.valueOf(position));
									count+=1;
								}

							}catch (Exception e){
								countMap.put(customField.getLabelId(),String.valueOf(position));
								count+=1;
							}
							ScoreBorrowerAge = Integer.parseInt(o.getId());
							ValueScoreBorrowerAge = o.getValue();
						} else if (customField.getLabelId().equalsIgnoreCase("noOfEarningFamilyMembers")) {
							try {
								final  String prev = getPrevPosition(customField.getLabelId());
								if(prev.isEmpty() || prev.equalsIgnoreCase(" ")){
									countMap.put(customField.getLabelId(),String.valueOf(position));
									count+=1;
								}

							}catch (Exception e){
								countMap.put(customField.getLabelId(),String.valueOf(position));
								count+=1;
							}
							ScoreEarningFamilyMember = Integer.parseInt(o.getId());
							ValueScoreEarningFamilyMember = o.getValue();
						} else if (customField.getLabelId().equalsIgnoreCase("noOfDependants")) {
							try {
								final  String prev = getPrevPosition(customField.getLabelId());
								if(prev.isEmpty() || prev.equalsIgnoreCase(" ")){
									countMap.put(customField.getLabelId(),String.valueOf(position));
									count+=1;
								}

							}catch (Exception e){
								countMap.put(customField.getLabelId(),String.valueOf(position));
								count+=1;
							}
							ScoreDependent = Integer.parseInt(o.getId());
							ValueScoreDependent = o.getValue();
						} else if (customField.getLabelId().equalsIgnoreCase("incomeType")) {
							try {
								final  String prev = getPrevPosition(customField.getLabelId());
								if(prev.isEmpty() || prev.equalsIgnoreCase(" ")){
									countMap.put(customField.getLabelId(),String.valueOf(position));
									count+=1;
								}

							}catch (Exception e){
								countMap.put(customField.getLabelId(),String.valueOf(position));
								count+=1;
							}


							ScoreIncomeType = Integer.parseInt(o.getId());
							ValueScoreIncomeType = o.getValue();
						} else if (customField.getLabelId().equalsIgnoreCase("monthlyFamilyIncome")) {
							try {
								final  String prev = getPrevPosition(customField.getLabelId());
								if(prev.isEmpty() || prev.equalsIgnoreCase(" ")){
									countMap.put(customField.getLabelId(),String.valueOf(position));
									count+=1;
								}

							}catch (Exception e){
								countMap.put(customField.getLabelId(),String.valueOf(position));
								count+=1;
							}
							ScoreMonthlyFamilyIncome = Integer.parseInt(o.getId());
							ValueScoreMonthlyFamilyIncome = o.getValue();
						} else if (customField.getLabelId().equalsIgnoreCase("anyLoanRunning")) {
							try {
								final  String prev = getPrevPosition(customField.getLabelId());
								if(prev.isEmpty() || prev.equalsIgnoreCase(" ")){
									countMap.put(customField.getLabelId(),String.valueOf(position));
									count+=1;
								}

							}catch (Exception e){
								countMap.put(customField.getLabelId(),String.valueOf(position));
								count+=1;
							}
							ScoreAnyLoanRunning = Integer.parseInt(o.getId());
							ValueScoreAnyLoanRunning = o.getValue();
						} else if (customField.getLabelId().equalsIgnoreCase("placeOfBusiness")) {
							try {
								final  String prev = getPrevPosition(customField.getLabelId());
								if(prev.isEmpty() || prev.equalsIgnoreCase(" ")){
									countMap.put(customField.getLabelId(),String.valueOf(position));
									count+=1;
								}

							}catch (Exception e){
								countMap.put(customField.getLabelId(),String.valueOf(position));
								count+=1;
							}
							ScorePlaceofBusiness = Integer.parseInt(o.getId());
							ValueScorePlaceofBusiness = o.getValue();
						} else if (customField.getLabelId().equalsIgnoreCase("experienceInBusiness(stability)")) {
							try {
								final  String prev = getPrevPosition(customField.getLabelId());
								if(prev.isEmpty() || prev.equalsIgnoreCase(" ")){
									countMap.put(customField.getLabelId(),String.valueOf(position));
									count+=1;
								}

							}catch (Exception e){
								countMap.put(customField.getLabelId(),String.valueOf(position));
								count+=1;
							}
							ScoreExperienceinbusiness = Integer.parseInt(o.getId());
							ValueScoreExperienceinbusiness = o.getValue();
						} else if (customField.getLabelId().equalsIgnoreCase("isThisASeasonalBusiness")) {
							try {
								final  String prev = getPrevPosition(customField.getLabelId());
								if(prev.isEmpty() || prev.equalsIgnoreCase(" ")){
									countMap.put(customField.getLabelId(),String.valueOf(position));
									count+=1;
								}

							}catch (Exception e){
								countMap.put(customField.getLabelId(),String.valueOf(position));
								count+=1;
							}
							ScoreSeasonalbusiness = Integer.parseInt(o.getId());
							ValueScoreSeasonalbusiness = o.getValue();
						} else if (customField.getLabelId().equalsIgnoreCase("anyOtherSourceOfIncomeOtherThanBusiness")) {
							try {
								final  String prev = getPrevPosition(customField.getLabelId());
								if(prev.isEmpty() || prev.equalsIgnoreCase(" ")){
									countMap.put(customField.getLabelId(),String.valueOf(position));
									count+=1;
								}

							}catch (Exception e){
								countMap.put(customField.getLabelId(),String.valueOf(position));
								count+=1;
							}
							ScoreIncomeotherthanbusiness = Integer.parseInt(o.getId());
							ValueScoreIncomeotherthanbusiness = o.getValue();
						} else if (customField.getLabelId().equalsIgnoreCase("propertyUsage")) {
							if(countMap!=null) {
								try {
									final String prev = getPrevPosition(customField.getLabelId());
									if (prev.isEmpty() || prev.equalsIgnoreCase(" ")) {
										countMap.put(customField.getLabelId(), String.valueOf(position));
										count += 1;
									}
								} catch (Exception e) {
									e.printStackTrace();
									countMap.put(customField.getLabelId(), String.valueOf(position));
									count += 1;

								}
							}
							ScorePropertyUsage = Integer.parseInt(o.getId());
							ValueScorePropertyUsage = o.getValue();
						}
						// Both fragments get the same total. Twelve label groups are scored here,
						// but count begins at the level-1 fragment's countAdd, so the value 12
						// means all twelve were picked only when that starting value was zero.
						AddLeadLevel2DynamicFragment.countAdd = count;
						MyLeadLevel2Fragment.countAdd = AddLeadLevel2DynamicFragment.countAdd;


						// The button is enabled only when the total equals exactly 12; totals
						// above 12 leave this check false.
						if(AddLeadLevel2DynamicFragment.countAdd == 12) {
							AddLeadLevel2DynamicFragment.generateFIRButton.setEnabled(true);
						}

						if(MyLeadLevel2Fragment.countAdd == 12) {
							MyLeadLevel2Fragment.generateFIRButton.setEnabled(true);
						}


						String result = String.valueOf(count);
					}catch (Exception e){

					}
				}

		}

			public void onNothingSelected(final AdapterView<?> arg0) {

			}
		});


		return spinner;
	}
	/**
	 * Wraps the drawable so DrawableCompat can apply the tint on all API levels, and returns the
	 * wrapped copy for the caller to use.
	 */
	public static Drawable setTint(Drawable drawable, int color) {
		Drawable wrappedDrawable = DrawableCompat.wrap(drawable);
		DrawableCompat.setTint(wrappedDrawable, color);
		return wrappedDrawable;
	}

	/**
	 * Replaces the spinner's item listener, including any set by getSpinner, with one that refills
	 * the child spinner tagged tagName inside parentLayout. For example, picking "Abc" gives the
	 * child "Select", "Self Owned", "Rented", "Road Side Stall", "Others". The child always
	 * returns to position 0, and its adapter must be an ArrayAdapter of Strings.
	 */
	public static void setdataToSpinner(Spinner spinner, String tagName) {
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				Spinner childSpinner = null;
				try {
					childSpinner = (Spinner) parentLayout.findViewWithTag(tagName);
				} catch (Exception e) {
					childSpinner = null;
				}

				if (childSpinner != null) {
					// The selected item is cast to String, so the parent's adapter must hold plain
					// strings.
					String selectedValue = (String) spinner.getSelectedItem();
					ArrayAdapter<String> childSpinnerAdapter = null;
					try {
						childSpinnerAdapter = (ArrayAdapter<String>) childSpinner.getAdapter();
					} catch (Exception e) {
					}

					if (childSpinnerAdapter != null) {
						// Position 0, or a value with no map entry, leaves the child with only
						// "Select".
						if (position > 0) {
							childSpinnerAdapter.clear();
							if (childSpinnersDataMap.containsKey(selectedValue)) {
								List<String> tempList = childSpinnersDataMap.get(selectedValue);
								if (tempList!=null){
									childSpinnerAdapter.addAll(tempList);

								}
								Toast.makeText(context,""+position+tempList+" "+childSpinner.getTag(),Toast.LENGTH_SHORT).show();
							} else {
								childSpinnerAdapter.clear();
								childSpinnerAdapter.add("Select");
							}
						} else {
							childSpinnerAdapter.clear();
							childSpinnerAdapter.add("Select");
						}
						childSpinner.setSelection(0);
						childSpinnerAdapter.notifyDataSetChanged();
					} else {
						// A child without a usable adapter gets a new one holding just "Select".
						childSpinner.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, new ArrayList<String>(Arrays.asList("Select"))));
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	/**
	 * Disables the scored spinners by tag inside parentLayout. All the lookups share one try, so
	 * the first tag not found stops the remaining spinners from being disabled.
	 */
	public static void setspinnerDataToView() {
		if (parentLayout != null) {
			try {
				((Spinner) parentLayout.findViewWithTag("ageOfBorrowers")).setEnabled(false);
				((Spinner) parentLayout.findViewWithTag("BorrowerAge")).setEnabled(false);
				((Spinner) parentLayout.findViewWithTag("experienceInBusiness(stability)")).setEnabled(false);
				((Spinner) parentLayout.findViewWithTag("BusinessExperience")).setEnabled(false);
				((Spinner) parentLayout.findViewWithTag("placeOfBusiness")).setEnabled(false);
				((Spinner) parentLayout.findViewWithTag("noOfDependants")).setEnabled(false);
				((Spinner) parentLayout.findViewWithTag("noOfEarningFamilyMembers")).setEnabled(false);
				((Spinner) parentLayout.findViewWithTag("noOfMembersInTheFamily dup")).setEnabled(false);
				((Spinner) parentLayout.findViewWithTag("incomeType")).setEnabled(false);
				((Spinner) parentLayout.findViewWithTag("monthlyFamilyIncome")).setEnabled(false);
				((Spinner) parentLayout.findViewWithTag("anyOtherSourceOfIncomeOtherThanBusiness")).setEnabled(false);
				((Spinner) parentLayout.findViewWithTag("anyLoanRunning")).setEnabled(false);
				((Spinner) parentLayout.findViewWithTag("isThisASeasonalBusiness")).setEnabled(false);
				((Spinner) parentLayout.findViewWithTag("propertyUsage")).setEnabled(false);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Builds a label with its own wrap-content params and margins, and tags it with the field tag
	 * plus "TextView"; for example, tag "age" gives "ageTextView".
	 */
	public static TextView getTextView(CustomField customField) {
		TextView textView = new CustomTextView(context);
		textView.setId(id++ * GET_UNIQUE_ID);
		textView.setText(customField.getLabelName());
		LayoutParams layoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, 10, 0, 10);
		textView.setLayoutParams(layoutParams);
		textView.setTextColor(Color.BLACK);
		// The customer-type label gets a refresh icon, and tapping it runs checkExistingCustomer
		// on the level-3 fragment of the hosting activity; any other context type does nothing.
		if(customField.getLabelId().equalsIgnoreCase("customerType")){
			textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_refresh, 0);
			textView.setCompoundDrawablePadding(10);

			textView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View view) {
					if(context instanceof AddLead){
						((AddLead)context).getRunningInstanceOfLevel3Fragment().checkExistingCustomer();
					}else if(context instanceof MyLeads){
						((MyLeads)context).getRunningInstanceOfLevel3Fragment().checkExistingCustomer();
					}else if(context instanceof MyQueue){
						((MyQueue)context).getRunningInstanceOfLevel3Fragment().checkExistingCustomer();
					}

				}
			});
		}
		if(customField.getTag()!=null){
			textView.setTag(customField.getTag()+"TextView");
		}

		return textView;
	}
	//Empty Constructor for CallBack
	public UmeedLevelSeparateHelper() {
	}

	//Method For Updating/Changing Context For CallBack
	public static void updateContext(Context mNewContext) {
		// Widgets built later, and listeners that read context when they fire (pickers, toasts,
		// drawables), use the new context.
		context = mNewContext;

	}

	/**
	 * Stores the callback in the static field, so it is shared by all instances; passing null
	 * turns off the service-selection requests.
	 */
	public void setEligibleCardsCallback(EligibleCardsCallback eligibleCardsCallback) {
		callback = eligibleCardsCallback;
	}
}
