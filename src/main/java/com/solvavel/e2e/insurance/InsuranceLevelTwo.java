/*
 * Collects the second page of an insurance lead: physician details, height, weight, three yes/no
 * answers and two dates, then passes both pages on. onCreate binds the views, attaches listeners
 * and refills the form from the intent extras. The first page's object rides along unchanged under
 * PART_ONE_KEY and this page's object under PART_TWO_KEY. The forward, back, upload and
 * save-on-home paths first run saveData, which validates the form and rebuilds levelTwoPojo, and
 * they move on only when it returns true. Each move finishes this activity and starts the next
 * screen with both objects attached.
 */
package com.solvavel.e2e.insurance;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.helper.DatePickerHelperAfterValidation;
import com.solvavel.commons.helper.DatePickerHelperBeforeValidation;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.filemanager.MainActivityFileChooser;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.ImagePojo;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.Calendar;

import unnamed.UiHelper;

public class InsuranceLevelTwo extends Activity{

	/**
	 * Extra key for this page's object. The first page's key lives on InsuranceLevelOne, and every
	 * outgoing intent here sets both keys.
	 */
	public static final String PART_TWO_KEY = "PART_TWO";
	public static final String FEATURE_NAME = "";
	/**
	 * Suffix for every empty-field alert, joined after a space, e.g. "Height cannot be empty".
	 */
	public static final String CANNOT_BE_EMPTY = "cannot be empty";
	public Button level2ControlBarForwardBtn;
	public Button level2ControlBarBackBtn;
	public Button level2ControlBarSaveBtn;
	public Button level2ControlBarHomeBtn;
	public Button level2Resetbtn;
	public Context context;
	public ProgressDialog dialog;
	public ToggleButton logOut;
	/**
	 * Set from the incoming intent and rebuilt by each saveData call; it stays null until one of
	 * those sets it.
	 */
	public InsuranceLevelTwoPojo levelTwoPojo = null;
	/**
	 * Read from the incoming extras and handed to every next screen; nothing here reads into it or
	 * changes it.
	 */
	public InsuranceLevelOnePojo levelOnePojo = null;

	//Date picker fields......//
	public int mDay;
	/**
	 * Scratch values for a date picker's opening date. Each picker method overwrites all three
	 * from the current calendar before showing its dialog.
	 */
	public int mMonth;
	public int mYear;

	public CustomButton physicianLastSeen;
	public CustomButton pregnanceyDate;
	public CustomButton uploadDocumentButton;
	public CustomEditText physicianName;
	public CustomEditText physicianAddress;
	public CustomEditText physicianSeenReason;
	public CustomEditText physicianTelephoneNum;
	public CustomEditText physiciansFinding;
	public CustomEditText physiciansTreatment;
	public CustomEditText height;
	public CustomEditText weight;
	public CheckBox unexplainedFeverCB;
	public CheckBox surgicalOperationCB;
	public CheckBox hadXraysCB;

	/**
	 * Labels of the mandatory fields. markMandatoryFields turns each one red or black to flag
	 * empty input.
	 */
	public CustomTextView physicianNameTV;
	public CustomTextView physicianAddressTV;
	public CustomTextView physicianSeenReasonTV;
	public CustomTextView physicianTelephoneNumTV;
	public CustomTextView physiciansFindingTV;
	public CustomTextView physiciansTreatmentTV;
	public CustomTextView heightTV;
	public CustomTextView weightTV;
	public CustomTextView physicianLastSeenTV;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Both theme calls come before setContentView, which setTheme needs so that the style
		// reaches the inflated views.
		AppUtils.getTheme(InsuranceLevelTwo.this);
		setTheme(R.style.AppThemePurple); 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_leads_level_two_insurance_main);
		context = getApplicationContext();
		// Order matters here. Views must be bound before listeners are attached and before the
		// extras are written into them, or those calls would hit null fields.
		getUiViews();
		getButtons();
		setButtonsDisabled();
		getBundleFromPartOne();
	}



	/**
	 * Reads both page objects from the launching intent. With no extras, both stay null and the
	 * form stays empty.
	 */
	private void getBundleFromPartOne() {

		if(getIntent().getExtras() != null) {
			levelOnePojo = (InsuranceLevelOnePojo) getIntent().getExtras().getSerializable(InsuranceLevelOne.PART_ONE_KEY);
			levelTwoPojo = (InsuranceLevelTwoPojo) getIntent().getExtras().getSerializable(PART_TWO_KEY);

			System.out.println(levelOnePojo);
			System.out.println(levelTwoPojo);

			// Only a returning visit carries a level-two object, and refilling the form shows the
			// user what was saved before leaving.
			if(levelTwoPojo != null) {

				setAllFields(levelTwoPojo);
			}
			// The toast appears only when this extra equals "files" (ignoring case) and the shared
			// FILES list already holds at least one entry.
			if(getIntent().getExtras().containsKey("FILE_CHOOSER")) {

				if(getIntent().getExtras().getString("FILE_CHOOSER").equalsIgnoreCase("files")){
					int size = 0;
					size = UploadDoc_Helper.FILES.size();
					if(size > 0) {
						Toast.makeText(this, "Files are uploaded Successfully", Toast.LENGTH_SHORT).show();
					}
				}

			}
		}
	}



	// Set all the fields.....
	private void setAllFields(InsuranceLevelTwoPojo levelTwoPojo) {
		// Copies each stored value back into its view, and the checkbox states come straight from
		// the boolean getters.
		physicianName.setText(levelTwoPojo.getPhysicianName());
		physicianAddress.setText(levelTwoPojo.getPhysicianAddress());
		physicianTelephoneNum.setText(levelTwoPojo.getPhysicianTelephoneNum());
		physicianSeenReason.setText(levelTwoPojo.getPhysicianSeenReason());
		physiciansFinding.setText(levelTwoPojo.getPhysiciansFinding());
		physiciansTreatment.setText(levelTwoPojo.getPhysiciansTreatment());
		// String.valueOf turns the stored number into text, so a height typed as 170 and saved
		// through Float.valueOf shows again as 170.0.
		height.setText(String.valueOf(levelTwoPojo.getHeight()));
		weight.setText(String.valueOf(levelTwoPojo.getWeight()));
		unexplainedFeverCB.setChecked(levelTwoPojo.isUnexplainedFeverCB());
		hadXraysCB.setChecked(levelTwoPojo.isHadXrays());
		surgicalOperationCB.setChecked(levelTwoPojo.isSurgicalOperation());
		// Dates come back as the stored text, in the day-month-year form the pickers wrote.
		physicianLastSeen.setText(levelTwoPojo.getPhysicianLastSeen());
		pregnanceyDate.setText(levelTwoPojo.getPregnanceyDate());
	}


	//Shows a short wait dialog, then opens the success screen.....//
	private void createLoadingDialogForCoverLetter() {
		// Shares the dialog field with the upload variant. The dialog cannot be cancelled, so it
		// stays up until the delayed task closes it.
		dialog = new ProgressDialog(this);
		dialog.setMessage("Please wait..");
		dialog.setCancelable(false);
		dialog.show();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Runs 3000 ms later on the thread that created the Handler. It moves to the
				// success screen only if the dialog is still showing.
				if(dialog != null && dialog.isShowing()){
					dialog.dismiss();

					goToSuccessScreen();
				}
			}
		}, 3000);
	}

	/**
	 * Uses the same three-second wait as the cover-letter variant, but it ends by opening the file
	 * chooser with both page objects.
	 */
	private void createLoadingDialogForUploadDocs() {
		dialog = new ProgressDialog(this);
		dialog.setMessage("Processing Documents..");
		dialog.setCancelable(false);
		dialog.show();
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if(dialog != null && dialog.isShowing()){
					dialog.dismiss();

					moveTaskToBack(false);
					finish();
					Intent intent = new Intent(context,MainActivityFileChooser.class);
					intent.putExtra(InsuranceLevelOne.PART_ONE_KEY, levelOnePojo);
					intent.putExtra(InsuranceLevelTwo.PART_TWO_KEY, levelTwoPojo);

					startActivity(intent);
				}
			}
		}, 3000);
	}

	/**
	 * Clears the text fields, both date buttons and all three checkboxes. levelTwoPojo is left as
	 * it was until the next saveData call.
	 */
	private void clearAllFields() {

		physicianName.setText("");
		physicianAddress.setText("");
		physicianTelephoneNum.setText("");
		physicianSeenReason.setText("");
		physiciansFinding.setText("");
		physiciansTreatment.setText("");
		height.setText("");
		weight.setText("");
		physicianLastSeen.setText("");
		pregnanceyDate.setText("");
		unexplainedFeverCB.setChecked(false);
		hadXraysCB.setChecked(false);
		surgicalOperationCB.setChecked(false);
	}

	/**
	 * Only dims the save button to half opacity and clears its selected state; this class attaches
	 * no click listener to it.
	 */
	private void setButtonsDisabled() {
		
		level2ControlBarSaveBtn.setAlpha(.5f);
		level2ControlBarSaveBtn.setSelected(false);
	}

	/**
	 * Each findViewById result is cast to the view type expected for its id, so a layout whose
	 * view types differ would throw ClassCastException during onCreate.
	 */
	private void getUiViews() {

		physicianName  = (CustomEditText) findViewById(R.id.physicianName);
		physicianAddress  = (CustomEditText) findViewById(R.id.physicianAddress);
		physicianTelephoneNum  = (CustomEditText) findViewById(R.id.physicianTelephoneNum);
		physicianSeenReason  = (CustomEditText) findViewById(R.id.physicianSeenReason);
		physiciansFinding  = (CustomEditText) findViewById(R.id.physiciansFinding);
		physiciansTreatment  = (CustomEditText) findViewById(R.id.physiciansTreatment);
		height  = (CustomEditText) findViewById(R.id.height);
		weight  = (CustomEditText) findViewById(R.id.weight);
		physicianLastSeen = (CustomButton) findViewById(R.id.physicianLastSeen);
		pregnanceyDate = (CustomButton) findViewById(R.id.pregnanceyDate);
		unexplainedFeverCB = (CheckBox) findViewById(R.id.unexplainedFeverCB);
		hadXraysCB  = (CheckBox) findViewById(R.id.had_X_rays);
		surgicalOperationCB = (CheckBox) findViewById(R.id.surgicalOperation);
		
		level2ControlBarForwardBtn = (Button) findViewById(R.id.nextbtn);
		level2ControlBarBackBtn = (Button) findViewById(R.id.backbutton);
		level2ControlBarSaveBtn = (Button) findViewById(R.id.savebtn);
		level2ControlBarHomeBtn = (Button) findViewById(R.id.homebutton);
		level2Resetbtn			= (Button) findViewById(R.id.resetbtn);
		logOut				   = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		uploadDocumentButton = (CustomButton) findViewById(R.id.uploadDocuments);
		
		physicianNameTV = (CustomTextView) findViewById(R.id.physicianNameTV);
		physicianAddressTV = (CustomTextView) findViewById(R.id.physicianAddressTV);
		physicianTelephoneNumTV = (CustomTextView) findViewById(R.id.physicianTelephoneNumTV);
		physicianSeenReasonTV = (CustomTextView) findViewById(R.id.physicianSeenReasonTV);
		physiciansFindingTV = (CustomTextView) findViewById(R.id.physiciansFindingTV);
		physiciansTreatmentTV = (CustomTextView) findViewById(R.id.physiciansTreatmentTV);
		heightTV = (CustomTextView) findViewById(R.id.heightTV);
		weightTV = (CustomTextView) findViewById(R.id.weightTV);
		physicianLastSeenTV = (CustomTextView) findViewById(R.id.physicianLastSeenTV);
	}


	private void getButtons() {

		// Replaces the shared E2EHelper lead state with fresh empty objects before logging out, so
		// a later lead does not inherit this one's image, dynamic fields or documents.
		logOut.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				
				E2EHelper.PROFILE_IMAGE = new ImagePojo();
				E2EHelper.ADD_LEAD2_DYMANIC_FIELDS_LIST = new ArrayList<>();
				E2EHelper.ADD_LEAD1_DYMANIC_FIELDS_LIST = new ArrayList<>();
				E2EHelper.LIST_OF_LEAD_DOCUMENTS = new ArrayList<>();
			
				CommonHelper.logout(InsuranceLevelTwo.this);
			}
		});

		level2ControlBarHomeBtn.setOnClickListener(new  View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Yes validates the form and, on success, shows the wait dialog and then the
				// success screen; a failed check closes the alert and keeps the user on this form.
				// No skips saving and opens the dashboard.
				AlertDialog.Builder builder = new AlertDialog.Builder(
						InsuranceLevelTwo.this);
				builder.setMessage("Do you want to save Policy details?").setCancelable(
						false).setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface dialog, int id) {

								if(saveData()) {
									createLoadingDialogForCoverLetter();
								}

							}
						}).setNegativeButton("No",
								new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();

								//Move to dashboard...........//
								goToDashBoard();
							}
						});
				AlertDialog alert = builder.create();
				alert.show();


			}

		});

		level2Resetbtn.setOnClickListener(new  View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				AlertDialog.Builder builder = new AlertDialog.Builder(
						InsuranceLevelTwo.this);
				// Reset asks first, and only Yes clears the fields.
				builder.setMessage("Do you want to Reset all fields ?").setCancelable(
						false).setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface dialog, int id) {
								clearAllFields();
							}
						}).setNegativeButton("No",
								new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});
				AlertDialog alert = builder.create();
				alert.show();

			}

		});


		// Both date buttons open pickers that write the chosen date back as the button's own text,
		// which saveData later reads.
		physicianLastSeen.setOnClickListener(new  View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				physicianDate();
			}

		});



		pregnanceyDate.setOnClickListener(new  View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				pregnanceyDate();

			}

		});

		// Back saves first, so an empty mandatory field blocks the return to page one, and page
		// one receives the freshly built object.
		level2ControlBarBackBtn.setOnClickListener(new  View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				if(saveData()) {
					goToPartOne();
				}
			}

		});




		// Forward goes through the same three-second wait as the Home-Yes path before the success
		// screen.
		level2ControlBarForwardBtn.setOnClickListener(new  View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				if(saveData()) {
					createLoadingDialogForCoverLetter();
				}
			}

		});

		uploadDocumentButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Unlike createLoadingDialogForUploadDocs, this path opens the file chooser at
				// once, without the wait dialog.
				if(saveData()) {
					
					//Intent to next screen........//
					moveTaskToBack(false);
					finish();
					Intent intent = new Intent(context,MainActivityFileChooser.class);
					intent.putExtra(InsuranceLevelOne.PART_ONE_KEY, levelOnePojo);
					intent.putExtra(InsuranceLevelTwo.PART_TWO_KEY, levelTwoPojo);
				
					startActivity(intent);
				}
			}
		});
	}


	/**
	 * Starts Home with no extras, so neither page's data reaches the dashboard.
	 */
	private void goToDashBoard() {
		moveTaskToBack(false);
		finish();
		startActivity(new Intent(context,Home.class));
	}

	/**
	 * Returns true only when all nine mandatory values are present, after storing every value in a
	 * new levelTwoPojo. The pregnancy date and the three checkboxes are optional.
	 */
	private boolean saveData() {

		// The field is replaced before any check, so after a failed attempt it holds a new object
		// with nothing set.
		levelTwoPojo = new InsuranceLevelTwoPojo();
		String physicianNameStr = UiHelper.getText(physicianName);
		String physicianAddressStr = UiHelper.getText(physicianAddress);
		String phoneNumStr = UiHelper.getText(physicianTelephoneNum);
		String physicianSeenReasonStr = UiHelper.getText(physicianSeenReason);
		String physiciansFindingStr = UiHelper.getText(physiciansFinding);
		String physiciansTreatmentStr = UiHelper.getText(physiciansTreatment);
		String heightStr = UiHelper.getText(height);
		String weightStr = UiHelper.getText(weight);
		// The date buttons are read directly and trimmed, while the edit texts go through
		// UiHelper.getText.
		String physicianLastSeenStr =  physicianLastSeen.getText().toString().trim();
		String pregnancyDateStr = pregnanceyDate.getText().toString().trim();
		boolean unexplainedFever = unexplainedFeverCB.isChecked();
		boolean hadXrays_yesOrNo = hadXraysCB.isChecked();
		boolean surgicalOperation_yesOrNo = surgicalOperationCB.isChecked();

		// Colours every label before the checks, so all empty mandatory fields turn red at once.
		// Only the first empty one, in the order below, gets focus and an alert.
		markMandatoryFields(physicianNameStr, physicianAddressStr, phoneNumStr, physicianSeenReasonStr, physiciansFindingStr, physiciansTreatmentStr, heightStr, weightStr, physicianLastSeenStr);

		// Checks run in this order: name, address, telephone, reason, findings, treatment, height,
		// weight, last-seen date. The first empty value ends the method with false.
		if(physicianNameStr.isEmpty()) {

			CommonHelper.focusEditText(physicianName);
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Physician Name"+ " " + CANNOT_BE_EMPTY);
			return false;
		}
		if(physicianAddressStr.isEmpty()) {

			CommonHelper.focusEditText(physicianAddress);
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Physician Address"+ " "+ CANNOT_BE_EMPTY);
			return false;
		}

		if(phoneNumStr.isEmpty()) {

			CommonHelper.focusEditText(physicianTelephoneNum);
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Physician Telephone Number"+ " "+ CANNOT_BE_EMPTY);
			return false;
		}

		if(physicianSeenReasonStr.isEmpty()) {

			CommonHelper.focusEditText(physicianSeenReason);
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Physician Seen Reason"+ " "+ CANNOT_BE_EMPTY);
			return false;
		}


		if(physiciansFindingStr.isEmpty()) {

			CommonHelper.focusEditText(physiciansFinding);
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Physician Findings"+ " "+ CANNOT_BE_EMPTY);
			return false;
		}

		if(physiciansTreatmentStr.isEmpty()) {

			CommonHelper.focusEditText(physiciansTreatment);
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Physician Treatment"+ " "+ CANNOT_BE_EMPTY);
			return false;
		}

		if(heightStr.isEmpty()) {

			CommonHelper.focusEditText(height);
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Height"+ " "+ CANNOT_BE_EMPTY);
			return false;
		}

		if(weightStr.isEmpty()){ 

			CommonHelper.focusEditText(weight);
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Weight"+ " "+ CANNOT_BE_EMPTY);
			return false;
		}

		// The last-seen date is a button, so no focus moves here; only the alert is shown.
		if(physicianLastSeenStr.isEmpty()) {

			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Physician last seen Date "+ CANNOT_BE_EMPTY);
			return false;
		}
		levelTwoPojo.setPhysicianName(physicianNameStr);
		levelTwoPojo.setPhysicianAddress(physicianAddressStr);
		levelTwoPojo.setPhysicianSeenReason(physicianSeenReasonStr);
		levelTwoPojo.setPhysicianTelephoneNum(phoneNumStr);
		levelTwoPojo.setPhysiciansFinding(physiciansFindingStr);
		levelTwoPojo.setPhysiciansTreatment(physiciansTreatmentStr);
		// Float.valueOf needs numeric text: "72.5" stores 72.5, while "72kg" throws
		// NumberFormatException, which this method does not catch. Weight is parsed before height.
		levelTwoPojo.setWeight(Float.valueOf(weightStr));
		levelTwoPojo.setHeight(Float.valueOf(heightStr));
		levelTwoPojo.setHadXrays(hadXrays_yesOrNo);
		levelTwoPojo.setSurgicalOperation(surgicalOperation_yesOrNo);
		levelTwoPojo.setUnexplainedFeverCB(unexplainedFever);
		levelTwoPojo.setPhysicianLastSeen(physicianLastSeenStr);
		levelTwoPojo.setPregnanceyDate(pregnancyDateStr);

		return true;
	}




	/**
	 * Returns to page one carrying both objects under their keys.
	 */
	private void goToPartOne() {

		moveTaskToBack(false);
		finish();
		Intent intent = new Intent(context,InsuranceLevelOne.class);
		intent.putExtra(InsuranceLevelOne.PART_ONE_KEY, levelOnePojo);
		intent.putExtra(InsuranceLevelTwo.PART_TWO_KEY, levelTwoPojo);
		startActivity(intent);
	}


	// Colours each mandatory field's label red when its value is empty, black otherwise.
	private void markMandatoryFields(String physicianNameStr,
			String physicianAddressStr, String phoneNumStr,
			String physicianSeenReasonStr, String physiciansFindingStr,
			String physiciansTreatmentStr, String heightStr, String weightStr,
			String physicianLastSeenStr) {


		// A null or empty value turns the label red and anything else turns it black, so filling
		// in a field clears its mark on the next save attempt.
		if(physicianNameStr == null || physicianNameStr.equals("")){
			physicianNameTV.setTextColor(Color.RED);
		} else {
			physicianNameTV.setTextColor(Color.BLACK);
		}

		if(physicianAddressStr == null || physicianAddressStr.equals("")){
			physicianAddressTV.setTextColor(Color.RED);

		} else {
			physicianAddressTV.setTextColor(Color.BLACK);
		}

		if(phoneNumStr == null || phoneNumStr.equals("")){
			physicianTelephoneNumTV.setTextColor(Color.RED);

		} else {
			physicianTelephoneNumTV.setTextColor(Color.BLACK);
		}
		if(physicianSeenReasonStr == null || physicianSeenReasonStr.equals("")){
			physicianSeenReasonTV.setTextColor(Color.RED);

		} else {
			physicianSeenReasonTV.setTextColor(Color.BLACK);
		}

		if(physiciansFindingStr == null || physiciansFindingStr.equals("")){
			physiciansFindingTV.setTextColor(Color.RED);

		} else {
			physiciansFindingTV.setTextColor(Color.BLACK);
		}

		if(physiciansTreatmentStr == null || physiciansTreatmentStr.equals("")){
			physiciansTreatmentTV.setTextColor(Color.RED);

		} else {
			physiciansTreatmentTV.setTextColor(Color.BLACK);
		}

		if(physicianLastSeenStr == null || physicianLastSeenStr.equals("")){
			physicianLastSeenTV.setTextColor(Color.RED);

		} else {
			physicianLastSeenTV.setTextColor(Color.BLACK);
		}


		if(heightStr == null || heightStr.equals("")){
			heightTV.setTextColor(Color.RED);

		} else {
			heightTV.setTextColor(Color.BLACK);
		}
		if(weightStr == null || weightStr.equals("")){
			weightTV.setTextColor(Color.RED);

		} else {
			weightTV.setTextColor(Color.BLACK);
		}
	}



	private void physicianDate() {
		// Opens on today's date. The chosen date is written as day-month-year with no zero
		// padding, and monthOfYear counts from 0, so dayOfMonth 5 with monthOfYear 2 gives text
		// starting "5-3-".
		Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		DatePickerDialog dialog = DatePickerHelperBeforeValidation.getDatePickerDialogWithConstraints(this,
				new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year,
					int monthOfYear, int dayOfMonth) {
				physicianLastSeen.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
			}  
		}, mYear, mMonth, mDay,0);
		dialog.show();
	}

	private void pregnanceyDate() {
		Calendar c = Calendar.getInstance();
		// The picker opens one year ahead of today, on the same day and month.
		mYear = c.get(Calendar.YEAR)+1;
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		DatePickerDialog dialog = DatePickerHelperAfterValidation.getDatePickerDialogWithAfterCurrentDate(this,
				new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year,
					int monthOfYear, int dayOfMonth) {
				pregnanceyDate.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
			}  
		}, mYear, mMonth, mDay);
		dialog.show();
	}
	/**
	 * Shows the submission toast, then replaces this screen with the success screen carrying both
	 * objects.
	 */
	private void goToSuccessScreen() {
		CommonHelper.showToast(getApplicationContext(), "Policy details submitted Successfully");
		moveTaskToBack(false);
		finish();
		Intent intent = new Intent(context,InsuranceSuccess.class);
		intent.putExtra(InsuranceLevelOne.PART_ONE_KEY, levelOnePojo);
		intent.putExtra(InsuranceLevelTwo.PART_TWO_KEY, levelTwoPojo);
		startActivity(intent);
	}

	

	/**
	 * Left empty so the system back key does nothing, and the screen can be left only through its
	 * own buttons.
	 */
	@Override
	public void onBackPressed() {
		//Disable default back button press
		
	}


}
