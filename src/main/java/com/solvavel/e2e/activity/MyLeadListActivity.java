/*
 * Shows a list of leads and, when one is tapped, loads that lead from the server and opens the
 * next screen. In onCreate the list comes either from the intent's "values" extra, when the
 * "performance" extra is "true", or from a JSON array saved in the "MyLeadList" preferences. A tap
 * resets several preference stores and static document state, records the lead in fields and in
 * MyleadsSummaryActivity.selectedLeadData, then calls getLeadById. Server replies come back
 * through onTaskCompleted, which picks a branch by URL. That branch stores the summary and opens
 * the summary screen, or fetches the document list first when IsFromUploadDocs is set. The
 * pereformance field, read in onCreate, decides whether taps are handled and where the back button
 * leads.
 */
package com.solvavel.e2e.activity;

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
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.MyLeadListViewAdapter;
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

public class MyLeadListActivity extends Activity implements
		OnTaskCompleted {
	public ListView leadsListView ;
	public List<SearchMyLead> mLeadList ;
	public Button forwardButton,saveButton,resetButton,backButton,dashBoardButton;
	public ImageView myBankLogo;
	public ImageView back;
	public CustomTextView toolbarText;
	public ToggleButton logOut;
	public Context context;
	/**
	 * leadId and mobileNumber are set on each list tap and reused by the OTP dialog, the summary
	 * request and the stored "leadid" preference.
	 */
	public String leadId,subProductId;

	public EditText otpEditText;
	public boolean isVerified;
	public String mobileNumber;
	public SearchMyLead selectedLead;
	/**
	 * Read from the launching intent; when true, a successful lead fetch goes on to the document
	 * list instead of the summary screen.
	 */
	public boolean IsFromUploadDocs;
	/**
	 * Stays " " when the intent has no extras, because the getString call in onCreate then throws
	 * before assigning. Any value other than "true" (ignoring case) means normal mode.
	 */
	public String pereformance = " ";
	public String TAG = "My Leads";

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {

		// The theme is set before super.onCreate and setContentView so that the layout is inflated
		// with it.
		AppUtils.getTheme(this);
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_lead_list);
		context=this;

		// Must run before setActionOnView, which attaches listeners to the views this assigns; in
		// the other order those fields would still be null.
		initializeViews();
		setActionOnView();


		Bundle bundle=getIntent().getExtras();

		if(bundle!=null){
			try {
				// getBoolean returns false when the key is absent, so uploads are off unless the
				// caller asks for them.
				IsFromUploadDocs=bundle.getBoolean("IsFromUploadDocs");
			}catch (Exception e){
			}

		}

		String listOfLeads ;
		Gson gson;

		try{
			gson = new Gson();
			SharedPreferences shref=getSharedPreferences("MyLeadList", Context.MODE_PRIVATE);
			listOfLeads =shref.getString("MyLeadList", "");
			SearchMyLead searchMyLeadLeads[];

			// The saved string is parsed as a JSON array of SearchMyLead; null entries are dropped
			// when the list is built below.
			searchMyLeadLeads = gson.fromJson(listOfLeads, SearchMyLead[].class);
			try {

				// With no extras, bundle is null and this line throws. The catch below then
				// rebuilds the list from the saved array.
				pereformance = bundle.getString("performance");

				mLeadList = new ArrayList<SearchMyLead>();

				if(pereformance !=null && pereformance.equalsIgnoreCase("true"))
				{

					// Performance mode takes the list as the caller serialized it, unchecked, and
					// relabels the header.
					mLeadList = (List<SearchMyLead>) bundle.getSerializable("values");
					((TextView)findViewById(R.id.mlheaddingTV)).setText("Search Results");
				}else {
					mLeadList = new ArrayList<SearchMyLead>();

					for (SearchMyLead searchLead : searchMyLeadLeads) {
						if (searchLead != null) {

							mLeadList.add(searchLead);

						}
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
				// Fallback for any failure in the block above. If the saved array itself is null,
				// the loop throws and is swallowed, leaving mLeadList as an empty list.
				try {
					mLeadList = new ArrayList<SearchMyLead>();

					for (SearchMyLead searchLead : searchMyLeadLeads) {
						if (searchLead != null) {
							mLeadList.add(searchLead);
						}
					}

				} catch (Exception x) {
					x.printStackTrace();
				}
			}

			// Runs with whatever list was built. Any exception that escapes is ignored, so the
			// screen still appears, possibly without an adapter.
			setDataToAdapter();
		}catch(Exception ex){
		}
	}

	private void initializeViews(){
		logOut=(ToggleButton)findViewById(R.id.issuereceiptlogout);
		backButton=(Button) findViewById(R.id.backbutton);
		saveButton=(Button) findViewById(R.id.savebtn);
		dashBoardButton=(Button) findViewById(R.id.homebutton);
		resetButton=(Button) findViewById(R.id.resetbtn);
		forwardButton=(Button) findViewById(R.id.nextbtn);
		leadsListView=(ListView) findViewById(R.id.leadsList_id);
		myBankLogo=(ImageView)findViewById(R.id.mybanklogo);
		// These three buttons are only dimmed here; this class attaches no listeners to them.
		forwardButton.setAlpha((float) 0.6);
		saveButton.setAlpha((float) 0.6);
		resetButton.setAlpha((float) 0.6);

		// The back image id is taken from the R class of another module's package.
		back=(ImageView)findViewById(com.solvavel.crop.R.id.back);

		toolbarText =(CustomTextView)findViewById(R.id.toolbarText);
		toolbarText.setText("My Leads");


		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	private void setActionOnView(){
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Down dims the logo; up restores it and opens the web page only when online,
				// otherwise shows an alert. Other actions return false, so the listener does not
				// consume them.
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:{
						myBankLogo.setAlpha((float) 0.6);
						break;
					}
					case MotionEvent.ACTION_UP:{
						myBankLogo.setAlpha((float) 1);
						if (CommonHelper.isOnline(getApplicationContext())) {
							//redirecting to company home page
							Intent intent1 = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://www.company-home.example/"));
							startActivity(intent1);

						} else {
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
						}
						break;
					}
					default:
						return false;
				}
				return true;
			}
		});

		leadsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View v,
									int pos, long id) {

				// Taps are ignored in performance mode.
				if (pereformance == null || !pereformance.equalsIgnoreCase("true")) {
					// The stored document list, level data, downloaded documents and upload-button
					// flags are reset before the request, so nothing from the previously opened
					// lead is carried over.
					SharedPreferences sp = getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
					clearfieldData();
					SharedPreferences.Editor editor = sp.edit();
					editor.clear();
					editor.commit();
					SearchMyLead clickedLead = (SearchMyLead) arg0.getItemAtPosition(pos);

					E2EHelper.deleteDocuments();
					CommonUploadDocActivity.makeFalseAllDocBtn();
					leadId = clickedLead.getLeadId();
					mobileNumber = clickedLead.getMobileNumber();
					// Static field read by the summary screen; onTaskCompleted later adds the
					// subproduct name and id to this same object.
					MyleadsSummaryActivity.selectedLeadData = clickedLead;

						try {
							// If this call throws, it is tried once more in the catch; an
							// exception from the second call is not caught here.
							ServerAPIWrapper.getLeadById(MyLeadListActivity.this, leadId, null);

						} catch (Exception ex) {
							ServerAPIWrapper.getLeadById(MyLeadListActivity.this, leadId, null);
						}

					}
				}
		});

		logOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				CommonHelper.logout(MyLeadListActivity.this);
			}
		});

		backButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					backButton.setAlpha((float) 0.6);
					break;
				}
				case MotionEvent.ACTION_UP: {
					// Performance mode returns to PerformanceActivity. Otherwise the stored lead
					// summary is cleared and Home opens with page 1, subPage 0.
					if(pereformance != null && pereformance.equalsIgnoreCase("true")){
						UiHelper.openScreen(MyLeadListActivity.this, PerformanceActivity.class);

					}else {
						SharedPreferences mySharedPreferences=getSharedPreferences("myleadsummary",MODE_PRIVATE);
						SharedPreferences.Editor myeditor = mySharedPreferences.edit();
						myeditor.clear();
						myeditor.commit();
						Intent intent = new Intent(MyLeadListActivity.this, Home.class);
						intent.putExtra("page", 1);
						intent.putExtra("subPage", 0);
						startActivity(intent);
					}

					break;
				}
				default:
					return false;
				}
				return true;
			}
		});

		dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						dashBoardButton.setAlpha((float) 0.6);
						break;
					}
					case MotionEvent.ACTION_UP: {
						dashBoardButton.setAlpha((float) 1);
						// Navigation waits for the confirmation dialog; only its Yes button leaves
						// the screen.
						confirmationAlertBox();
						break;
					}
					default:
						return false;
				}
				return true;
			}
		});

	}

	private void setDataToAdapter(){
		MyLeadListViewAdapter mLeadListViewAdapter = new MyLeadListViewAdapter(getApplicationContext(), mLeadList);
		leadsListView.setAdapter(mLeadListViewAdapter);

	}

	/**
	 * Builds an OTP dialog that is not cancelable, so only its own buttons close it. Its actions
	 * use the leadId and mobileNumber set by the last tap.
	 */
	private void alert_dialog() {

		final Dialog mDialog = new Dialog(context);
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		mDialog.setContentView(R.layout.alert);
		mDialog.setCancelable(false);

		otpEditText = (EditText) mDialog.findViewById(R.id.optEditText);
		Button confirmButton = (Button) mDialog.findViewById(R.id.confirmButton);
		Button cancelButton = (Button) mDialog.findViewById(R.id.cancelButton);
		TextView resendOtp = (TextView) mDialog.findViewById(R.id.resendOpt);
		TextView skipOtpTV = (TextView) mDialog.findViewById(R.id.skipOtp);



		skipOtpTV.setVisibility(View.VISIBLE);

		// The title view is looked up through the androidx.work R id, inside the dialog's layout.
		TextView tv = (TextView) mDialog.findViewById(androidx.work.R.id.title);
		tv.setText("Enter the OTP number sent to your lead's phone");


		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Boolean closeDialog = false;


				// An empty OTP shows a toast and keeps the dialog open. Otherwise the code is
				// posted with the skip flag false and the dialog closes.
				if (!otpEditText.getText().toString().equals("")) {

					ServerAPIWrapper.postOTPSkipped(context, otpEditText.getText().toString(), mobileNumber,  leadId, false, null);

					closeDialog = true;
				} else {
					Toast.makeText(context, "Enter the OTP", Toast.LENGTH_LONG).show();
				}

				if (closeDialog)
					mDialog.dismiss();
			}
		});

		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});

		skipOtpTV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Skipping posts whatever text is in the field, possibly empty, with the skip flag
				// true.
				ServerAPIWrapper.postOTPSkipped(context, otpEditText.getText().toString(), mobileNumber, leadId, true, null);
				mDialog.dismiss();
			}
		});

		resendOtp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Resend leaves the dialog open so the user can type the new code.
				ServerAPIWrapper.resendOTP(context, leadId, null);

			}
		});

		mDialog.show();
	}
	private void clearfieldData(){
		// Clears the same "LevelData" store that is cleared again after a successful lead fetch.
		UiHelper.clearPrefs(MyLeadListActivity.this, "LevelData", Context.MODE_PRIVATE);
	}

	@Override
	public void onTaskCompleted(String url, String jsonString, int statusCode) {
		// 401 is handled before the URL is looked at, so an expired session logs out on any
		// request. The branches after that are chosen by URL substring, and the first match wins.
		if (statusCode == 401) {
			HomeFragment.logout401error(MyLeadListActivity.this);
		} else {
			if (url.contains(E2EConstants.GET_LEAD_BY_ID)) {

				// Status 0 is reported as a connection failure. 200 and 201 are success, and any
				// other code gets the generic error alert.
				if (statusCode == 0) {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, UiHelper.buildMessage("", statusCode, "Couldn't establish internet connection."));
				} else if (statusCode == 200 || statusCode == 201) {

					try {
						CommonUploadDocActivity.makeFalseAllDocBtn();
					}catch (Exception e){
					}

					// Files, LevelData, L1, L2, L3, myleadsummary and DocsCheck are all emptied,
					// so later screens start from this lead's data only.
					SharedPreferences preferences = getSharedPreferences("Files", MODE_PRIVATE);
					SharedPreferences.Editor editor = preferences.edit();
					editor.clear();
					editor.commit();

					SharedPreferences userDetailPref = getSharedPreferences("LevelData", MODE_PRIVATE);
					SharedPreferences.Editor userDetailPrefEditor = userDetailPref.edit();
					userDetailPrefEditor.clear();
					userDetailPrefEditor.commit();

					SharedPreferences nextlevelpreferences = getSharedPreferences("L1", MODE_PRIVATE);
					SharedPreferences.Editor inSplNxtLevelPreferenceseditor = nextlevelpreferences.edit();
					inSplNxtLevelPreferenceseditor.clear();
					inSplNxtLevelPreferenceseditor.commit();

					SharedPreferences nextlevel2 = getSharedPreferences("L2", MODE_PRIVATE);
					SharedPreferences.Editor inSplNxtLevelPreferenceseditor2 = nextlevel2.edit();
					inSplNxtLevelPreferenceseditor2.clear();
					inSplNxtLevelPreferenceseditor2.commit();

					SharedPreferences nextlevel3 = getSharedPreferences("L3", MODE_PRIVATE);
					SharedPreferences.Editor inSplNxtLevelPreferenceseditor3 = nextlevel3.edit();
					inSplNxtLevelPreferenceseditor3.clear();
					inSplNxtLevelPreferenceseditor3.commit();

					SharedPreferences sharedPreferences = getSharedPreferences("myleadsummary",MODE_PRIVATE);
					SharedPreferences.Editor editor2 = sharedPreferences.edit();
					editor2.clear();
					editor2.commit();

					// After being cleared and committed, the summary store is refilled with the
					// raw response and the lead id.
					editor2.putString("myleadsummarydata", jsonString);
					editor2.putString("leadid", leadId);
					editor2.commit();

					SharedPreferences sp = getSharedPreferences("DocsCheck", Context.MODE_PRIVATE);
					SharedPreferences.Editor docCheckEditor = sp.edit();
					docCheckEditor.clear();
					docCheckEditor.commit();

					JSONObject obj = null;
					try {
						obj = new JSONObject(jsonString);
						// optString leaves subProductId null when the key is missing. The
						// getString calls below throw in that case, which is caught, so
						// selectedLeadData keeps its old subproduct values.
						subProductId = obj.optString("subproductId", null);
						MyleadsSummaryActivity.selectedLeadData.setSubProductName(obj.getString("subProductName"));
						MyleadsSummaryActivity.selectedLeadData.setSubproductId(obj.getString("subproductId"));

					}
					catch (JSONException e) {
						e.printStackTrace();
					} catch (Exception e) {
						e.printStackTrace();
					}
					// With uploads requested, a null subProductId is passed on as it is.
					if (IsFromUploadDocs){
						ServerAPIWrapper.getListOfDocuments(this, subProductId);
					}else {
						UiHelper.openScreen(this, MyleadsSummaryActivity.class);
					}


				} else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, UiHelper.buildMessage("", statusCode, " Unknown Error. Contact Administrator. "));
				}

			} else if (url.contains(E2EConstants.GET_LIST_OF_DOCUMENTS)) {

				if (statusCode == 0) {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, UiHelper.buildMessage("", statusCode, "Couldn't establish internet connection."));
				} else if (statusCode == 200 || statusCode == 201) {

					SharedPreferences sp = getSharedPreferences("ListOfDocuments", MODE_PRIVATE);
					Gson gson = new Gson();

					SharedPreferences.Editor editor = sp.edit();
					// The raw array is stored for the next screen. Each element is then converted
					// to a DocumentPojo; a parse error stops the conversion, but the screen still
					// opens.
					editor.putString("listOfDocuments", jsonString);
					editor.commit();
					List<DocumentPojo> documentList= new ArrayList<DocumentPojo>();

					DocumentPojo obj=null;
					try {
						JSONArray jsonarray = new JSONArray(jsonString);
						for (int i = 0; i < jsonarray.length(); i++){
							obj = gson.fromJson(jsonarray.get(i).toString(),DocumentPojo.class);
							documentList.add(obj);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

					UiHelper.openScreen(this,PreviewAndUploadDocsActivity.class);

				} else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, UiHelper.buildMessage("", statusCode, " Unknown Error. Contact Administrator. "));
				}


			} else if (url.contains(E2EConstants.IS_LEAD_VERIFIED)) {
				if (statusCode == 0) {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, UiHelper.buildMessage("", statusCode, "Couldn't establish internet connection."));
				} else if (statusCode == 200 || statusCode == 201) { // Lead Verified success
					try {
						// Boolean.valueOf is true only for "true", ignoring case. For example
						// "TRUE" gives true, while "1" or a quoted string gives false and opens
						// the OTP dialog.
						isVerified = Boolean.valueOf(jsonString);
					} catch (Exception e) {
					}

					// debug message; the result is not used
					UiHelper.newBuilder("isVerified=").append(isVerified).toString();
					if(isVerified){
						ServerAPIWrapper.getMyLeadSummary(this, leadId);

					}else{
						alert_dialog();
					}

				} else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, UiHelper.buildMessage("", statusCode, " Unknown Error. Contact Administrator. "));
				}

			}else if (url.contains(E2EConstants.GET_OTP)) {
				if (statusCode == 0){
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Couldn't establish internet connection.");
				}else if (statusCode == 200 || statusCode == 201){
					// An accepted or skipped OTP moves straight on to fetching the lead summary.
					ServerAPIWrapper.getMyLeadSummary(this, leadId);

				}else if (statusCode == 400) {

					// On 400 the dialog is shown again and the server's "message" field is
					// toasted. If the body has no such field, only the stack trace is printed.
					alert_dialog();

					try {
						JSONObject obj = new JSONObject(jsonString);
						String msg = obj.getString("message");
						Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

					} catch (JSONException e) {
						e.printStackTrace();
					}

				} else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, UiHelper.buildMessage("", statusCode, " Unknown Error. Contact Administrator. "));
				}
			}

		}
	}

	private void confirmationAlertBox() {
		// Only a positive button is set. Home opens here without the page extras that the back
		// button passes.
		AlertDialog.Builder alertbox = E2EHelper.defaultDialog(MyLeadListActivity.this, "Are you sure you want to go to dashboard ?");
		alertbox.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface arg0, int arg1) {
						Intent intent = new Intent(MyLeadListActivity.this, Home.class);
						startActivity(intent);
					}
				});

		AlertDialog alert=alertbox.create();
		UiHelper.showDialog(Color.TRANSPARENT,alert.getWindow(),alert,Window.FEATURE_NO_TITLE);
	}

}
