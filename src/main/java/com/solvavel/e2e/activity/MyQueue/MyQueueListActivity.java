/*
 * Shows a list of leads saved as JSON in the "MyLeadList" preferences and, when one is tapped,
 * fetches that lead from the server and routes on the reply. Server replies arrive in
 * onTaskCompleted, which picks a branch by the request URL. A lead-by-id reply wipes the per-lead
 * preference stores and saves the reply under "myleadsummary". It then opens the summary screen,
 * or, when started with IsFromUploadDocs, requests the document list and opens the upload preview.
 * Verification and OTP replies either request the lead summary or open the OTP dialog, whose
 * buttons post, skip or resend the code.
 */
package com.solvavel.e2e.activity.MyQueue;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.PreviewAndUploadDocsActivity;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.MyQueueListAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

public class MyQueueListActivity extends Activity implements OnTaskCompleted {

	public Context context;
	/**
	 * Leads parsed from preferences with null entries dropped; this is the list the adapter shows.
	 */
	public List<SearchMyLead> mLeadList;

	/**
	 * Set from the tapped lead and read later by onTaskCompleted and the OTP dialog handlers, so
	 * they always refer to the most recently tapped lead.
	 */
	public String leadId, mobileNumber;

	/**
	 * Filled from the "subproductId" field of the lead-by-id reply and passed to the document-list
	 * request when IsFromUploadDocs is set.
	 */
	public String subProductId;

	/**
	 * Used as the title of every custom alert shown from this screen.
	 */
	public String TAG = "My Leads";

	/**
	 * Reassigned each time alert_dialog builds a dialog; the confirm and skip handlers read the
	 * code from it.
	 */
	public EditText otpEditText;
	public CustomTextView toolbarText;
	public SearchMyLead selectedLead;
	public ImageView back, myBankLogo;
	public CustomTextView footerTV;
	public ToggleButton logOut;

	public Button backButton, saveButton, dashBoardButton, resetButton, forwardButton;

	public ListView leadsListView;

	/**
	 * Set from the verification reply body and used to choose between fetching the summary and
	 * asking for an OTP.
	 */
	public boolean isVerified;

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// The style is set before super.onCreate and setContentView so the layout inflates with
		// it.
		AppUtils.getTheme(this);
		setTheme(R.style.AppThemePurple);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_queue_list_main);
		context = this;

		// Views must be looked up before setActionOnView attaches listeners, since that method
		// dereferences them.
		initializeViews();

		setActionOnView();

		Bundle b;
		try {
			// A missing extra makes getBoolean return false, so by default a lead tap ends on the
			// summary screen.
			b = getIntent().getExtras();
			if (b != null) {
				IsFromUploadDocs = b.getBoolean("IsFromUploadDocs");

			}
		} catch (Exception e) {

		}

		try {
			// When the key is absent the empty default makes Gson return null, the loop then
			// throws, and the catch leaves mLeadList empty with no adapter attached.
			SharedPreferences myLeadPref = getSharedPreferences("MyLeadList", MODE_PRIVATE);
			String jsonMyLeadList = myLeadPref.getString("MyLeadList", "");

			SearchMyLead[] arLst;
			Gson gson = new Gson();
			arLst = gson.fromJson(jsonMyLeadList, SearchMyLead[].class);

			mLeadList = new ArrayList<SearchMyLead>();
			// Null array entries are skipped so the adapter never receives a null row.
			for (SearchMyLead leadObj : arLst) {
				if (leadObj != null)
					mLeadList.add(leadObj);
			}

			setDataToAdapter();
		} catch (Exception e) {

		}

	}

	private void initializeViews() {

		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);

		backButton = (Button) findViewById(R.id.backbutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		dashBoardButton = (Button) findViewById(R.id.homebutton);
		resetButton = (Button) findViewById(R.id.resetbtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);

		leadsListView = (ListView) findViewById(R.id.leadsList_id);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		// Forward, save and reset are dimmed to 0.6 and get no listeners in this class.
		forwardButton.setAlpha((float) 0.6);
		saveButton.setAlpha((float) 0.6);
		resetButton.setAlpha((float) 0.6);

		// The back arrow id comes from the crop module's R class, not this app's.
		back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
		toolbarText.setText("My Queue");

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		footerTV = (CustomTextView) findViewById(R.id.footerTV);
		AppUtils.setDateandTime(footerTV, MyQueueListActivity.this);
	}

	private void setActionOnView() {

		// Returning true on ACTION_DOWN claims the gesture so ACTION_UP is delivered; UP restores
		// full alpha and opens the site in a browser only when a connection is available.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch (action) {

				case MotionEvent.ACTION_DOWN:

					myBankLogo.setAlpha((float) 0.6);
					return true;

				case MotionEvent.ACTION_UP:

					myBankLogo.setAlpha((float) 1.0);
					if (CommonHelper.isOnline(getApplicationContext())) {

						Uri uriUrl = Uri.parse("http://www.vendor.example/");
						Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
						startActivity(launchBrowser);
					} else {
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
					}

					return true;

				}

				return false;
			}
		});

		leadsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parentView, View childView, int position, long id) {
				// Before fetching the new lead, the cached document list, the "LevelData" store,
				// stored documents and document-button flags are reset so nothing from a
				// previously opened lead carries over.
				SharedPreferences sharedPreferences = getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
				clearfieldData();
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.clear();
				editor.commit();

				SearchMyLead lead = (SearchMyLead) parentView.getItemAtPosition(position);

				E2EHelper.deleteDocuments();
				CommonUploadDocActivity.makeFalseAllDocBtn();

				leadId = lead.getLeadId();
				mobileNumber = lead.getMobileNumber();
				// The lead is shared through a static field; the lead-by-id reply later writes its
				// sub-product name and id into it, so it must be set before the request goes out.
				MyQueueSummaryActivity.selectedLeadData = lead;
				try {

					// The reply is handled in the GET_LEAD_BY_ID branch of onTaskCompleted, which
					// reads the leadId set just above.
					ServerAPIWrapper.getLeadById(MyQueueListActivity.this, leadId, null);

				} catch (Exception e) {
					ServerAPIWrapper.getLeadById(MyQueueListActivity.this, leadId, null);
				}

			}
		});

		logOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
                CommonHelper.logout(MyQueueListActivity.this);

            }
		});

		backButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				int action = event.getAction();
				switch (action) {

				case MotionEvent.ACTION_DOWN:
					backButton.setAlpha((float) 0.6);
					return true;

				case MotionEvent.ACTION_UP:
					// The saved lead summary is cleared before leaving for MyQueueMainActivity so
					// it cannot be reused there.
					UiHelper.clearPreferences(MyQueueListActivity.this, "myleadsummary",
							MODE_PRIVATE);
					UiHelper.navigateTo(MyQueueListActivity.this, MyQueueMainActivity.class);
					return true;
				}
				return false;
			}

		});

		dashBoardButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch (action) {
				case MotionEvent.ACTION_DOWN:
					dashBoardButton.setAlpha((float) 0.6);
					return true;
				case MotionEvent.ACTION_UP:
					dashBoardButton.setAlpha((float) 1.0);
					// The dashboard is opened only after the user confirms in the dialog.
					confirmationAlertBox();
					return true;
				}
				return false;
			}
		});

	}

	public boolean IsFromUploadDocs;

	/**
	 * Binds the loaded leads to the list view.
	 */
	private void setDataToAdapter() {

		// A new adapter over mLeadList replaces any earlier one, using the application context.
		MyQueueListAdapter adapter = new MyQueueListAdapter(getApplicationContext(), mLeadList);
		leadsListView.setAdapter(adapter);
	}

	@Override
	public void onTaskCompleted(String requestURL, String responseText, int statusCode) {

		// A 401 on any request logs the user out before the URL is even examined.
		if (statusCode == 401) {
			HomeFragment.logout401error(this);
			return;
		}

		// Branches match by substring of requestURL, so the first constant contained in the URL
		// decides which handler runs.
		if (requestURL.contains(E2EConstants.GET_LEAD_BY_ID)) {
			// Status 0 is treated as a failed connection for every request kind.
			if (statusCode == 0) {

				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
						UiHelper.buildMessage("", statusCode, "Couldn't establish internet connection."));

				return;
			} else if (statusCode == 200 || statusCode == 201) {
				try {
					CommonUploadDocActivity.makeFalseAllDocBtn();
				} catch (Exception e) {

				}

				// Clearing the content of previous lead upload data from
				// Preferences.
				SharedPreferences.Editor editorDocImagesInfo = getSharedPreferences("Files", Context.MODE_PRIVATE).edit();
				editorDocImagesInfo.clear();
				editorDocImagesInfo.commit();

				SharedPreferences.Editor editorLevelData = getSharedPreferences("LevelData", MODE_PRIVATE).edit();
				editorLevelData.clear();
				editorLevelData.commit();

				SharedPreferences.Editor editorL1 = getSharedPreferences("L1", MODE_PRIVATE).edit();
				editorL1.clear();
				editorL1.commit();

				SharedPreferences.Editor editorL2 = getSharedPreferences("L2", MODE_PRIVATE).edit();
				editorL2.clear();
				editorL2.commit();

				SharedPreferences.Editor editorL3 = getSharedPreferences("L3", MODE_PRIVATE).edit();
				editorL3.clear();
				editorL3.commit();

				// The store is cleared and committed first, so after the second commit it holds
				// only the raw reply and the lead id.
				SharedPreferences.Editor editorLeadID = getSharedPreferences("myleadsummary", MODE_PRIVATE).edit();
				editorLeadID.clear();
				editorLeadID.commit();

				editorLeadID.putString("myleadsummarydata", responseText);
				editorLeadID.putString("leadid", leadId);
				editorLeadID.commit();

				SharedPreferences.Editor editorDocsCheck = getSharedPreferences("DocsCheck", MODE_PRIVATE).edit();
				editorDocsCheck.clear();
				editorDocsCheck.commit();

				JSONObject jobject;
				try {
					// The reply must be a JSON object; a missing "subProductName" or
					// "subproductId" makes getString throw, and the catch skips the remaining
					// assignments.
					jobject = new JSONObject(responseText);

					MyQueueSummaryActivity.selectedLeadData.setSubProductName(jobject.getString("subProductName"));
					subProductId = jobject.getString("subproductId");
					MyQueueSummaryActivity.selectedLeadData.setSubproductId(subProductId);

				} catch (Exception e) {

				}

				// For example, started from upload docs with subproductId "7", the next request is
				// the document list for "7"; otherwise the summary screen opens immediately.
				if(IsFromUploadDocs)
				{
					ServerAPIWrapper.getListOfDocuments(this, subProductId);

				}
				else {
					UiHelper.navigateTo(this, MyQueueSummaryActivity.class);
				}

			} else {

				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
						UiHelper.buildMessage("", statusCode, " Unknown Error. Contact Administrator. "));

				return;
			}
		} else if (requestURL.contains(E2EConstants.GET_LIST_OF_DOCUMENTS)) {
			if (statusCode == 0) {

				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
						UiHelper.buildMessage("", statusCode, "Couldn't establish internet connection."));

				return;
			} else if (statusCode == 200 || statusCode == 201) {
				// The raw reply is stored under "listOfDocuments" in the same store that each lead
				// tap clears.
				SharedPreferences sharedPreferences = getSharedPreferences("ListOfDocuments",
						Context.MODE_PRIVATE);

				Gson gson = new Gson();
				SharedPreferences.Editor editor = sharedPreferences.edit();

				editor.putString("listOfDocuments", responseText);
				editor.commit();

				List<DocumentPojo> documents = new ArrayList<DocumentPojo>();

				try {
					// Each array element is re-serialised and parsed by Gson into a DocumentPojo;
					// a JSON error stops the loop but navigation to the preview still happens.
					JSONArray jsonArray = new JSONArray(responseText);
					for (int i = 0; i < jsonArray.length(); i++) {

						DocumentPojo doc = (DocumentPojo) gson.fromJson(jsonArray.get(i).toString(), DocumentPojo.class);
						documents.add(doc);

					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				UiHelper.navigateTo(this, PreviewAndUploadDocsActivity.class);
				return;

			} else {

				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
						UiHelper.buildMessage("", statusCode, " Unknown Error. Contact Administrator. "));

				return;
			}
		} else if (requestURL.contains(E2EConstants.IS_LEAD_VERIFIED)) {
			if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
						UiHelper.buildMessage("", statusCode, "Couldn't establish internet connection."));
				return;
			} else if (statusCode == 200 || statusCode == 201) {
				try {
					// Boolean.valueOf is true only for "true" ignoring case, so a body such as
					// "yes" or a JSON object counts as unverified and opens the OTP dialog.
					isVerified = Boolean.valueOf(responseText);

				} catch (Exception e) {

				}
				if (isVerified) {
					ServerAPIWrapper.getMyLeadSummary(this, leadId);

				} else {
					alert_dialog();

				}
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
						UiHelper.buildMessage("", statusCode, " Unknown Error. Contact Administrator. "));
				return;
			}
		} else if (requestURL.contains(E2EConstants.GET_OTP)) {
			if (statusCode == 0) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Couldn't establish internet connection.");
				return;
			} else if (statusCode == 200 || statusCode == 201) {

				// An accepted OTP, or a skip, goes straight to fetching the lead summary.
				ServerAPIWrapper.getMyLeadSummary(this, leadId);

			} else if (statusCode == 400) {
				// On 400 the OTP dialog is shown again and the server's "message" field, when
				// present, is toasted over it.
				alert_dialog();
				JSONObject jobject;
				try {
					jobject = new JSONObject(responseText);
					String message = jobject.getString("message");
					Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
				} catch (JSONException e) {
					e.printStackTrace();

				}
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
						UiHelper.buildMessage("", statusCode, " Unknown Error. Contact Administrator. "));
				return;

			}

		}

	}

	private void alert_dialog() {

		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.alert);
		// Not cancelable, so only the dialog's own buttons can close it.
		dialog.setCancelable(false);
		otpEditText = (EditText) dialog.findViewById(R.id.optEditText);
		Button confirmButton = (Button) dialog.findViewById(R.id.confirmButton);
		Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
		TextView resendOtp = (TextView) dialog.findViewById(R.id.resendOpt);
		TextView skipOtp = (TextView) dialog.findViewById(R.id.skipOtp);
		skipOtp.setVisibility(View.VISIBLE);
		TextView textView = (TextView) dialog.findViewById(androidx.work.R.id.title);
		textView.setText("Enter the OTP number sent to your lead's phone");
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Boolean otpEntered = false;
				// Confirm posts the code with the skip flag false and closes only when the field
				// is non-empty; an empty field toasts and leaves the dialog open for another try.
				if (!otpEditText.getText().toString().equals("")) {
					ServerAPIWrapper.postOTPSkipped(context, otpEditText.getText().toString(),
							mobileNumber, leadId, false, null);
					otpEntered = true;
				} else {
					Toast.makeText(context, "Enter the OTP", Toast.LENGTH_LONG).show();
					otpEntered = false;
				}
				if (otpEntered) {
					dialog.dismiss();
				}
			}
		});

		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		skipOtp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Skip posts whatever was typed with the skip flag true and closes the dialog.
				ServerAPIWrapper.postOTPSkipped(context, otpEditText.getText().toString(), mobileNumber,
						leadId, true, null);
				dialog.dismiss();

			}
		});

		resendOtp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Resend leaves the dialog open so the new code can be typed into the same field.
				ServerAPIWrapper.resendOTP(context, leadId, null);
			}
		});

		dialog.show();
	}

	private void clearfieldData() {
		// Clears only the "LevelData" store; other per-lead stores are cleared when the lead-by-id
		// reply arrives.
		UiHelper.clearPreferences(this, "LevelData", MODE_PRIVATE);
	}

	private void confirmationAlertBox() {
		AlertDialog.Builder builder = E2EHelper.defaultDialog(this,
				"Are you sure you want to go to dashboard ?");
		// Setting Positive "Yes" Button
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Home is started without finishing this activity, so it stays on the back stack.
				Intent i = new Intent(MyQueueListActivity.this, Home.class);
				startActivity(i);
			}
		});

		AlertDialog alertDialog = builder.create();
		UiHelper.showDialog(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);

	}
}
