/*
 * Title verification form for one lead, identified by the "leadId" extra. onCreate builds the form
 * and, when the device is online, lets the submit button post createJson's AddTitleVeri JSON. It
 * also starts a valuation-tab request whose reply, if it holds a "titleVerification" object, fills
 * the form through setDataToViews. onTaskCompleted tells the two replies apart by request name. A
 * successful submit opens MyQueueSummaryActivity and closes this screen, while failed submits show
 * an alert and keep the form.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.MyQueue.MyQueueSummaryActivity;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.pojo.AddTitleVeri;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

/**
 * Title verification of the property behind a queue lead (the "leadId" extra): the verifier
 * records the property, its title evidence, the documents to collect before and after
 * disbursement and the result, and the form is posted as an AddTitleVeri request.
 */
public class TitleVerificationActivity extends Activity implements OnTaskCompleted {

	public static final String TAG = "Title Verification";
	/**
	 * Spinner positions follow this order, and createJson treats position 0 as the placeholder.
	 */
	public static final String[] RESULTS = {"Please Select", "Approved", "Rejected"};

	/**
	 * Stays null when the intent carries no extras, and is then sent as null.
	 */
	public String leadId;
	public EditText refNoEdit, propertyAddressEdit, propertyDescriptionEdit, propertyEvidenceEdit,
			beforeDisbursementEdit, postDisbursementEdit, mobileNoEdit, submittedByEdit, relationshipOfficerEdit;
	public Spinner resultSpinner;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		AppUtils.getTheme(this);
		// The theme must be set before super.onCreate and setContentView so that the inflated
		// layout uses it.
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.title_verification);
		if (getIntent().getExtras() != null) {
			leadId = getIntent().getExtras().getString("leadId");
		}

		refNoEdit = (EditText) findViewById(R.id.titleRefNoEdit);
		propertyAddressEdit = (EditText) findViewById(R.id.titlePropertyAddressEdit);
		propertyDescriptionEdit = (EditText) findViewById(R.id.titlePropertyDescriptionEdit);
		propertyEvidenceEdit = (EditText) findViewById(R.id.titlePropertyEvidenceEdit);
		beforeDisbursementEdit = (EditText) findViewById(R.id.titleBeforeDisbursementEdit);
		postDisbursementEdit = (EditText) findViewById(R.id.titlePostDisbursementEdit);
		mobileNoEdit = (EditText) findViewById(R.id.titleMobileNoEdit);
		submittedByEdit = (EditText) findViewById(R.id.titleSubmittedByEdit);
		relationshipOfficerEdit = (EditText) findViewById(R.id.titleRelationshipOfficerEdit);
		resultSpinner = (Spinner) findViewById(R.id.titleResultSpinner);
		resultSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, RESULTS));
		((CustomTextView) findViewById(R.id.toolbarText)).setText(TAG);

		((ImageView) findViewById(com.solvavel.crop.R.id.back)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		findViewById(R.id.titleSubmitButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When offline, an alert is shown and nothing is sent.
				if (CommonHelper.isOnline(TitleVerificationActivity.this)) {
					ServerAPIWrapper.addTitleVerification(TitleVerificationActivity.this, createJson());
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
							"Need internet connection to complete this action.");
				}
			}
		});
		// the title verification stored for the lead (the reply's "titleVerification"), as the
		// valuation tab loads its own
		AddTitleVeri lead = new AddTitleVeri();
		lead.setLeadId(leadId);
		// This request carries only the lead id; its reply is handled under
		// GET_VALUATION_TAB_DETAILS.
		ServerAPIWrapper.getValuationTab(this, new Gson().toJson(lead));
	}

	/** Fills the form with the stored title verification. */
	public void setDataToViews(AddTitleVeri titleVeri) {
		refNoEdit.setText(titleVeri.getReferenceNo());
		propertyAddressEdit.setText(titleVeri.getPropertyAddress());
		propertyDescriptionEdit.setText(titleVeri.getPropertyDescription());
		propertyEvidenceEdit.setText(titleVeri.getPropertyEvidenceTitle());
		beforeDisbursementEdit.setText(titleVeri.getBeforeDisbursementDocuments());
		postDisbursementEdit.setText(titleVeri.getPostDisbursementDocuments());
		mobileNoEdit.setText(titleVeri.getMobileNumber());
		submittedByEdit.setText(titleVeri.getSubmittedBy());
		relationshipOfficerEdit.setText(titleVeri.getRelationshipOfficer());
		// Matching ignores case, so "approved" selects position 1; a null or unknown result leaves
		// the spinner at the placeholder.
		for (int i = 0; i < RESULTS.length; i++)
			if (RESULTS[i].equalsIgnoreCase(titleVeri.getResult()))
				resultSpinner.setSelection(i);
	}

	public String createJson() {
		AddTitleVeri titleVeri = new AddTitleVeri();
		titleVeri.setLeadId(leadId);
		titleVeri.setReferenceNo(refNoEdit.getText().toString());
		titleVeri.setPropertyAddress(propertyAddressEdit.getText().toString());
		titleVeri.setPropertyDescription(propertyDescriptionEdit.getText().toString());
		titleVeri.setPropertyEvidenceTitle(propertyEvidenceEdit.getText().toString());
		titleVeri.setBeforeDisbursementDocuments(beforeDisbursementEdit.getText().toString());
		titleVeri.setPostDisbursementDocuments(postDisbursementEdit.getText().toString());
		titleVeri.setMobileNumber(mobileNoEdit.getText().toString());
		titleVeri.setSubmittedBy(submittedByEdit.getText().toString());
		titleVeri.setRelationshipOfficer(relationshipOfficerEdit.getText().toString());
		// Position 0 is the placeholder, sent as no result.
		titleVeri.setResult(resultSpinner.getSelectedItemPosition() > 0 ? (String) resultSpinner.getSelectedItem() : "");
		return new Gson().toJson(titleVeri);
	}

	@Override
	public void onTaskCompleted(String requestName, String response, int statusCode) {
		// The two checks are independent, and each reply matches at most one of them.
		if (requestName.equals(E2EConstants.GET_VALUATION_TAB_DETAILS)) {
			// A failed load is ignored and the form stays empty for manual entry.
			if (statusCode == 200 || statusCode == 201) {
				// If the reply has no "titleVerification" member, Gson returns null and the form
				// is left as it is.
				AddTitleVeri stored = new Gson().fromJson(new Gson().fromJson(response, JsonObject.class).get("titleVerification"), AddTitleVeri.class);
				if (stored != null) setDataToViews(stored);
			}
		}
		if (requestName.equals(E2EConstants.ADD_TITLE_VERIFICATION)) {
			if (statusCode == 200 || statusCode == 201) {
				CommonHelper.showCustomAlertSuccess(getApplicationContext(), getLayoutInflater(), TAG,
						"Title verification added successfully");
				// Opens the queue summary and finishes this screen, so Back does not return to the
				// submitted form.
				startActivity(new Intent(TitleVerificationActivity.this, MyQueueSummaryActivity.class));
				finish();
			} else if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
						"Couldn't establish internet connection.");
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
						"Error code : " + statusCode + "\n Unknown Error. Contact Administrator. ");
			}
		}
	}
}
