/*
 * Shows a read-only confirmation of both insurance pages and then writes them to a PDF. onCreate
 * finds the views, attaches listeners, reads the two pojos from the Intent extras, fills the text
 * views, and then shows a non-cancelable progress dialog. After 6 s a Handler callback dismisses
 * that dialog and asks InsuranceInfoPdf to build the file. The file name is taken from the
 * insured-name view, so the PDF depends on the views having been filled first. onDestroy clears
 * the pending callback so the PDF step cannot run after the screen is gone.
 */
package com.solvavel.e2e.insurance;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.ImagePojo;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;

import unnamed.UiHelper;

public class InsuranceSuccess extends Activity {

	public CustomTextView DriverLicenseNumber;
	public Button backButton;
	public CustomTextView birthDate;
	public Button cancelButton;
	public Button dashboardButton;
	public ProgressDialog dialog;
	public Button forwardButton;
	public CustomTextView gender;
	public CustomTextView height;
	public CustomTextView homeNumber;
	public CustomTextView legalResidenceAddressState;
	public CustomTextView legalResidenceAddressStreet;
	public CustomTextView legalResidenceAddressZip;
	public ToggleButton logoutButton;
	public CustomTextView mailingAddressState;
	public CustomTextView mailingAddressStreet;
	public CustomTextView mailingAddressZip;
	public CustomTextView physicianAddress;
	public CustomTextView physicianLastSeen;
	public CustomTextView physicianName;
	public CustomTextView physicianSeenReason;
	public CustomTextView physicianTelephoneNum;
	public CustomTextView physiciansFinding;
	public CustomTextView physiciansTreatment;
	public CustomTextView proposedInsuredName;
	public Button saveButton;
	public CustomTextView socialSecurityNumber;
	public CustomTextView weight;
	public InsuranceLevelOnePojo insuranceLevelOnePojo = null;
	public InsuranceLevelTwoPojo insuranceLevelTwoPojo = null;
	/**
	 * Built when the activity is constructed, so posted runnables run on the main thread; it is
	 * owned by this activity and cleared in onDestroy.
	 */
	private final Handler pdfHandler = new Handler();
		
			
	/**
	 * The steps must run in this order: setActionsToViews and getBundleData dereference the view
	 * fields that getUiElements assigns, so running them earlier would throw NullPointerException.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// setTheme runs before super.onCreate and setContentView so the layout inflates with
		// AppThemePurple.
		AppUtils.getTheme(this);
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);
		// Set the layout
		setContentView(R.layout.add_leads_insurance_confirmation_main);
		// Gets all UI elements view required from layout
		getUiElements();
		// Set the actions to the UI elements.
		setActionsToViews();
		// read the data from the bundle
		getBundleData();
		// create the pdf file.
		createLoadingDialogForPdf();
	}

	@Override
	protected void onDestroy() {
		// Passing null removes every pending post, including the 6 s PDF runnable. The open dialog
		// is then dismissed so its window is not left attached to a destroyed activity.
		pdfHandler.removeCallbacksAndMessages(null);
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		super.onDestroy();
	}

		
		

	/**
	 * Each cast assumes the layout id has that widget type; a mismatch throws ClassCastException.
	 * Forward, back, cancel and save are dimmed to 0.5 alpha, while dashboard and logout stay
	 * fully opaque.
	 */
	private void getUiElements() {
		// get the customtextview elements from  the xml
		proposedInsuredName = (CustomTextView) findViewById(R.id.proposedInsuredNameTV);
		homeNumber = (CustomTextView) findViewById(R.id.homeNumberTV);
		legalResidenceAddressStreet = (CustomTextView) findViewById(R.id.legalResidenceAddressStreetTV);
		legalResidenceAddressState = (CustomTextView) findViewById(R.id.legalResidenceAddressStateTV);
		legalResidenceAddressZip = (CustomTextView) findViewById(R.id.legalResidenceAddressZipTV);
		mailingAddressStreet = (CustomTextView) findViewById(R.id.mailingAddressStreetTV);
		mailingAddressState = (CustomTextView) findViewById(R.id.mailingAddressStateTV);
		mailingAddressZip = (CustomTextView) findViewById(R.id.mailingAddressZipTV);
		birthDate = (CustomTextView) findViewById(R.id.dobTV);
		socialSecurityNumber = (CustomTextView) findViewById(R.id.ssnTV);
		DriverLicenseNumber = (CustomTextView) findViewById(R.id.dlnTV);
		gender = (CustomTextView) findViewById(R.id.genderTV);
		physicianName = (CustomTextView) findViewById(R.id.NameTV);
		physicianAddress = (CustomTextView) findViewById(R.id.AddressTV);
		physicianTelephoneNum = (CustomTextView) findViewById(R.id.TelephoneNumberTV);
		physicianSeenReason = (CustomTextView) findViewById(R.id.stateReasonTV);
		physiciansFinding = (CustomTextView) findViewById(R.id.FindingsTV);
		physiciansTreatment = (CustomTextView) findViewById(R.id.TreatmentTV);
		height = (CustomTextView) findViewById(R.id.HeightTV);
		weight = (CustomTextView) findViewById(R.id.WeightTV);
		physicianLastSeen = (CustomTextView) findViewById(R.id.DateLastSeenTV);
		
		// buttons shown as disabled get the alpha value 0.5f
		
		forwardButton=(Button)findViewById(R.id.nextbtn);
		forwardButton.setAlpha(0.5f);
		
		backButton=(Button)findViewById(R.id.backbutton);
		backButton.setAlpha(0.5f);
		
		cancelButton=(Button)findViewById(R.id.resetbtn);
		cancelButton.setAlpha(0.5f);
		
		dashboardButton=(Button)findViewById(R.id.homebutton);
		
		saveButton=(Button)findViewById(R.id.savebtn);
		saveButton.setAlpha(0.5f);
		
		logoutButton=(ToggleButton)findViewById(R.id.issuereceiptlogout);
		
	}

	private void setActionsToViews() {


		dashboardButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// moveTaskToBack(false) only moves the task if this activity is its root; the
				// screen is then finished and Home is opened.
				moveTaskToBack(false);
				InsuranceSuccess.this.finish();
				UiHelper.openActivity(InsuranceSuccess.this, Home.class);
			}
		});
		
		logoutButton.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // The shared static lead state in E2EHelper is replaced with fresh empty objects
                // before logout, so the next session does not see this lead's image, fields or
                // documents.
                E2EHelper.PROFILE_IMAGE = new ImagePojo(); 
                E2EHelper.ADD_LEAD2_DYMANIC_FIELDS_LIST = new ArrayList<>();
                E2EHelper.ADD_LEAD1_DYMANIC_FIELDS_LIST = new ArrayList<>();
                E2EHelper.LIST_OF_LEAD_DOCUMENTS = new ArrayList<>();
                CommonHelper.logout(InsuranceSuccess.this);
            }
        });
		
		saveButton.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
			}});
	}

	/**
	 * Copies each pojo getter into its view. String getters go straight into setText, while the
	 * telephone number, weight and height are concatenated onto "".
	 */
	private void setAllFields(InsuranceLevelOnePojo insuranceLevelOnePojo2,
			InsuranceLevelTwoPojo insuranceLevelTwoPojo2) {
		proposedInsuredName	.setText(insuranceLevelOnePojo2.getProposedInsuredName());
		homeNumber
			.setText(insuranceLevelOnePojo2.getHomeNumber());
		legalResidenceAddressStreet
			.setText(insuranceLevelOnePojo2.getLegalResidenceAddressStreet());
		legalResidenceAddressState
			.setText(insuranceLevelOnePojo2.getLegalResidenceAddressState());
		legalResidenceAddressZip
			.setText(insuranceLevelOnePojo2.getLegalResidenceAddressZip());
		mailingAddressStreet
			.setText(insuranceLevelOnePojo2.getMailingAddressStreet());
		mailingAddressState
			.setText(insuranceLevelOnePojo2.getMailingAddressState());
		mailingAddressZip
			.setText(insuranceLevelOnePojo2.getMailingAddressZip());
		birthDate
			.setText(insuranceLevelOnePojo2.getBirthDate());
		socialSecurityNumber	
			.setText(insuranceLevelOnePojo2.getSocialSecurityNumber());
		DriverLicenseNumber
			.setText(insuranceLevelOnePojo2.getDriverLicenseNumber());
		gender
			.setText(insuranceLevelOnePojo2.getGender());
		physicianName
			.setText(insuranceLevelTwoPojo2.getPhysicianName());
		physicianAddress
			.setText(insuranceLevelTwoPojo2.getPhysicianAddress());
		// Concatenation turns a null telephone number into the text "null", whereas the other
		// string fields are passed to setText as they are.
		physicianTelephoneNum
			.setText(""+insuranceLevelTwoPojo2.getPhysicianTelephoneNum());
		physicianSeenReason
			.setText(insuranceLevelTwoPojo2.getPhysicianSeenReason());
		physicianAddress
			.setText(insuranceLevelTwoPojo2.getPhysicianAddress());
		physiciansTreatment
			.setText(insuranceLevelTwoPojo2.getPhysiciansTreatment());
		physiciansFinding
			.setText(insuranceLevelTwoPojo2.getPhysiciansFinding());
		// A float such as 72.5f is shown as "72.5", and an unset one as "0.0".
		weight
			.setText(""+insuranceLevelTwoPojo2.getWeight());
		height
			.setText(""+insuranceLevelTwoPojo2.getHeight());
		physicianLastSeen
			.setText(insuranceLevelTwoPojo2.getPhysicianLastSeen());
	}

	/**
	 * Both pojos must be present for the views to be filled; if either is missing, the views keep
	 * their layout text and the PDF step later does nothing. A casted extra of another type throws
	 * ClassCastException.
	 */
	private void getBundleData() {
		// check bundle is null or not if not null 
		//get the data from the bundle and set to the global  InsuranceLevelOnePojo  object.
		if (getIntent().getExtras() != null) 
		{			
			insuranceLevelOnePojo = (InsuranceLevelOnePojo) getIntent().getExtras().getSerializable(InsuranceLevelOne.PART_ONE_KEY);
			insuranceLevelTwoPojo = (InsuranceLevelTwoPojo) getIntent().getExtras().getSerializable("PART_TWO");
			if(insuranceLevelTwoPojo != null && insuranceLevelOnePojo != null){
				setAllFields(insuranceLevelOnePojo ,insuranceLevelTwoPojo);
			}
		}
	}

	/**
	 * Repeats the extras read, which refills the views if both pojos are present.
	 */
	private void setDataToUiElements() {
		getBundleData();

	}


	/**
	 * The dialog cannot be cancelled with back. After 6000 ms the runnable builds the PDF only if
	 * the dialog is still showing, so a dialog already dismissed (for example by onDestroy) means
	 * no PDF.
	 */
	private void createLoadingDialogForPdf() {
		
		dialog = new ProgressDialog(InsuranceSuccess.this);
		dialog.setMessage("Please wait creating pdf file..");
		dialog.setCancelable(false);
		dialog.show();
		pdfHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
					// The dialog is dismissed first, and the PDF is then built on the main thread.
					createPdfFileFromCoverLetter();
				}
			}
		}, 6000L);

	}
	
	/**
	 * The name comes from the view text, not the pojo; for example, "Insured" gives
	 * "Insured_Policy", and unfilled views give whatever text the layout holds.
	 */
	private void createPdfFileFromCoverLetter() {
		String pdfFileName = proposedInsuredName.getText().toString()
				+ "_Policy";

		// Without both pojos, nothing is written and no error is shown.
		if (insuranceLevelTwoPojo != null && insuranceLevelOnePojo != null) {
			InsuranceInfoPdf policyInfoPdf = new InsuranceInfoPdf();
			policyInfoPdf.createPdf(getApplicationContext(),
					"/e2e/PDF", pdfFileName,
					"Insurance Information",
					"Insurance Information",
					"e2e", insuranceLevelOnePojo,insuranceLevelTwoPojo);
		}
	}
}
