/*
 * Shows a list of appointments stored as JSON in the "MyAppoinments" preferences file. The user
 * can run a server search that replaces that list, or tap a row to open that lead's summary.
 * onCreate finds the views, attaches listeners, parses the stored data and then builds the adapter
 * on appointmentList, in that order. Server replies come back through onTaskCompleted, keyed by
 * form type: a 401 logs out, a search reply rebinds the list, and a lead reply resets several
 * preference files, stores the response with leadId and starts MyleadsSummaryActivity. Back
 * navigation from the key, the back image and the back button starts MyAppointmentsActivity.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.TodaysAppointmentsAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.MyAppoinmentPojo;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import java.util.Arrays;
import java.util.List;

import unnamed.UiHelper;

public class MyAppointmentResultActivity extends Activity implements
		OnTaskCompleted {

	/**
	 * Used as the title of most alerts; several server-reply alerts pass an empty title instead.
	 */
	public String TAG = "My Appointments";
	public Button resetButton;
	public Button saveButton;
	public Button forwardButton;
	public ToggleButton logOut;
	public Button backButton;
	public ImageView myBankLogo;
	public Button dashBoardButton;
	public CustomTextView toolbarText;
	public ImageView back;
	public ListView appointmentListView;
	public EditText mSearchContactET;
	/**
	 * Holds the search box text, read each time saveButton is released.
	 */
	public String searchString = "";
	public TodaysAppointmentsAdapter appointmentAdapter;
	/**
	 * A fixed-size list backed by the parsed array, replaced as a whole on each successful search;
	 * it stays null if the stored data could not be parsed.
	 */
	public List<MyAppoinmentPojo> appointmentList;
	public Gson gson;
	/**
	 * Set on a row tap before the request and read back when the reply is stored; a second tap
	 * before the first reply arrives overwrites it.
	 */
	public String leadId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		AppUtils.getTheme(this);
		// The theme must be set before super.onCreate and setContentView so the layout inflates
		// with it.
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_appointments_result_layout);
		initializeViews();
		setActionsToViews();
		// Must run before setAppointmentAdapter, which hands appointmentList to the adapter.
		getDataFromPrefs();
		setAppointmentAdapter();
	}

	private void getDataFromPrefs() {
		try {
			SharedPreferences prefs = getSharedPreferences(
					"MyAppoinments", Context.MODE_PRIVATE);
			// An absent key yields an empty string, which Gson parses to null; Arrays.asList then
			// throws, the catch swallows it, and appointmentList keeps its previous value (null on
			// first creation).
			String data = prefs.getString("myAppoinments", "");
			gson = new Gson();
			MyAppoinmentPojo[] response = gson.fromJson(data,
					MyAppoinmentPojo[].class);
			appointmentList = Arrays.asList(response);
		} catch (Exception e) {
			// stored appointments missing or unreadable
		}

	}

	private void initializeViews() {
		appointmentListView = (ListView) findViewById(R.id.contactsListView);
		mSearchContactET = (EditText) findViewById(R.id.searchContactET);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backButton = (Button) findViewById(R.id.backbutton);
		saveButton = (Button) findViewById(R.id.savebtn);
		// saveButton serves as the search trigger, hence the search image.
		saveButton.setBackgroundResource(R.drawable.search);
		dashBoardButton = (Button) findViewById(R.id.homebutton);
		resetButton = (Button) findViewById(R.id.resetbtn);
		forwardButton = (Button) findViewById(R.id.nextbtn);
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		// Forward and reset are only dimmed; no listeners are attached to them.
		forwardButton.setAlpha(0.6F);
		resetButton.setAlpha(0.6F);
		// The back image id comes from the crop module's R class, not this app's.
		back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
		toolbarText.setText(getResources().getString(R.string.my_app_title));
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}

		});
	}

	private void setActionsToViews() {
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				// Returning true on ACTION_DOWN is what lets this view receive the later
				// ACTION_UP; the alpha drop gives pressed feedback that ACTION_UP restores.
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha(0.6F);
					return true;

				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha(1.0F);
					// The browser is opened only when online; otherwise a custom alert is shown
					// and nothing is started.
					if (CommonHelper
							.isOnline(getApplicationContext())) {
						Intent openURL = new Intent(android.content.Intent.ACTION_VIEW,
								Uri.parse("http://www.vendor.example/"));
		        		startActivity(openURL);
					} else {
						CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										TAG,
										"Need internet connection to complete this action.");
					}
					return true;
				}
				return false;
			}
		});


		logOut.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				CommonHelper.logout(MyAppointmentResultActivity.this);
			}
		});

		dashBoardButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Going home needs confirmation; only "Yes" has a handler, and Home is started
				// without finishing this activity.
				AlertDialog.Builder alertDialog = E2EHelper
						.defaultDialog(MyAppointmentResultActivity.this,
								"Are you sure you want to go to dashboard ?");
				alertDialog.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								Intent homeIntent = new Intent(
										MyAppointmentResultActivity.this,
										Home.class);
								startActivity(homeIntent);
							}
						});
				AlertDialog ad = alertDialog.create();
				UiHelper.showDialog(Color.TRANSPARENT, ad.getWindow(), ad, Window.FEATURE_NO_TITLE);
			}

		});
		backButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				onBackPressed();
			}
		});

		saveButton.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					saveButton.setAlpha(0.6F);
					return true;

				case MotionEvent.ACTION_UP:
					saveButton.setAlpha(1.0F);
					// The checks run in order: empty text prompts for input, under 3 characters
					// prompts for more ("ab" is rejected, "abc" passes), and only then is
					// connectivity checked.
					searchString = mSearchContactET.getText().toString();
					if (searchString.isEmpty()) {
						CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										TAG,
										"Please enter product name/contact name");
					} else if (searchString.length() < 3) {
						CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										TAG,
										"Please enter minimum 3 characters to perform the action");
					} else if (E2EHelper.isOnline(MyAppointmentResultActivity.this)) {
						ServerAPIWrapper.searchAppoinments(
								MyAppointmentResultActivity.this,
								searchString.replace(" ", "%20"));
					} else {
						CommonHelper
								.showCustomAlert(
										getApplicationContext(),
										getLayoutInflater(),
										TAG,
										"Need internet connection to complete this action.");
					}

					return true;
				}
				;
				return false;
			}
		});

		appointmentListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						MyAppoinmentPojo appointment = (MyAppoinmentPojo) parent
								.getItemAtPosition(position);
						// Local document state is reset before the request is made, even when the
						// device then turns out to be offline.
						E2EHelper.deleteDocuments();
						CommonUploadDocActivity.makeFalseAllDocBtn();
						// Kept in a field because onTaskCompleted receives only the response text,
						// not which row was tapped.
						leadId = appointment.getId();
						if ((E2EHelper.isOnline(MyAppointmentResultActivity.this))) {
							ServerAPIWrapper.getMyLeadSummary(
									MyAppointmentResultActivity.this,
									appointment.getId());
						} else {
							CommonHelper
									.showCustomAlert(
											getApplicationContext(),
											getLayoutInflater(),
											TAG,
											"Need internet connection to complete this action.");
						}
					}
				});
	}

	private void setAppointmentAdapter() {
		// A new adapter is built on every call rather than updating the existing one.
		appointmentAdapter = new TodaysAppointmentsAdapter(this,
				appointmentList);
		appointmentListView.setAdapter(appointmentAdapter);
	}

	public void onTaskCompleted(String formType, String response, int serverCode) {
		// The 401 check comes before any form-type check, so it applies to every request.
		if (serverCode == 401) {
			HomeFragment.logout401error(MyAppointmentResultActivity.this);
		} else {
			// Both blocks use contains and are independent, so a form type containing both
			// constants would run both.
			if (formType.contains(E2EConstants.SEARCH_MY_APPOINMENTS)) {
				// A code of 0 is treated as no connection.
				if (serverCode == 0) {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), "",
							"Couldn't establish internet connection.");
				} else if (serverCode == 200 || serverCode == 201) {
					try {
						gson = new Gson();
						MyAppoinmentPojo[] contacct = gson.fromJson(response,
								MyAppoinmentPojo[].class);
						appointmentList = Arrays.asList(contacct);

						// On an empty result the adapter is not rebuilt, so the previous rows stay
						// visible while appointmentList already points at the empty list.
						if (appointmentList.isEmpty()) {
							Toast.makeText(this, "No records found!",
									Toast.LENGTH_LONG).show();
						} else {
							setAppointmentAdapter();
						}
					} catch (Exception e) {
						// unparsable search response
						CommonHelper.showCustomAlert(getApplicationContext(),
								getLayoutInflater(), "",
								"Unable to read search results. Please try again.");
					}

				} else {
					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									"",
									"" + serverCode + " Unknown Error. Contact Administrator. ");
				}
			}

			if (formType.contains(E2EConstants.GET_VIEW_MYLEAD)) {
				if (serverCode == 0) {
					CommonHelper.showCustomAlert(getApplicationContext(),
							getLayoutInflater(), "",
							"Couldn't establish internet connection.");
				} else if (serverCode == 200 || serverCode == 201) {
					try {
						// A failure while resetting the document buttons is ignored so the summary
						// can still open.
						CommonUploadDocActivity.makeFalseAllDocBtn();
					} catch (Exception e) {

					}
					final SharedPreferences sharedPreferencesFiles = this
							.getSharedPreferences("Files",
									Context.MODE_PRIVATE);
					final SharedPreferences.Editor prefsEditorFiles = sharedPreferencesFiles
							.edit();
					// Files, LevelData, L1, L2, L3 and myleadsummary are each emptied with a
					// synchronous commit before the new lead's data is written.
					prefsEditorFiles.clear();
					prefsEditorFiles.commit();
					final SharedPreferences sharedPreferencesLeveldata = this
							.getSharedPreferences("LevelData",
									Context.MODE_PRIVATE);
					final SharedPreferences.Editor prefsEditorLeveldata = sharedPreferencesLeveldata
							.edit();
					prefsEditorLeveldata.clear();
					prefsEditorLeveldata.commit();
					final SharedPreferences sharedPreferencesL1 = this
							.getSharedPreferences("L1",
									Context.MODE_PRIVATE);
					final SharedPreferences.Editor prefsEditorL1 = sharedPreferencesL1
							.edit();
					prefsEditorL1.clear();
					prefsEditorL1.commit();
					final SharedPreferences sharedPreferencesL2 = this
							.getSharedPreferences("L2",
									Context.MODE_PRIVATE);

					final SharedPreferences.Editor prefsEditorL2 = sharedPreferencesL2
							.edit();
					prefsEditorL2.clear();
					prefsEditorL2.commit();
					final SharedPreferences sharedPreferencesL3 = this
							.getSharedPreferences("L3",
									Context.MODE_PRIVATE);
					final SharedPreferences.Editor prefsEditorL3 = sharedPreferencesL3
							.edit();
					prefsEditorL3.clear();
					prefsEditorL3.commit();
					final SharedPreferences sharedPreferencesMyleadSummary = this
							.getSharedPreferences(
									"myleadsummary",
									Context.MODE_PRIVATE);
					final SharedPreferences.Editor prefsLevelSummary = sharedPreferencesMyleadSummary
							.edit();
					// The clear is committed first, leaving only myleadsummarydata and leadid in
					// this file after the second commit.
					prefsLevelSummary.clear();
					prefsLevelSummary.commit();
					prefsLevelSummary.putString(
							"myleadsummarydata", response);
					prefsLevelSummary.putString("leadid", leadId);
					prefsLevelSummary.commit();
					Intent MyleadsSummaryActivity = new Intent(this,
							MyleadsSummaryActivity.class);
					startActivity(MyleadsSummaryActivity);
					// startActivity returns before the new screen runs, so this value is already 1
					// when that screen starts.
					E2EConstants.ON_BACK_PRESSED = 1;
				} else {
					CommonHelper
							.showCustomAlert(
									getApplicationContext(),
									getLayoutInflater(),
									TAG,
									""
											+ serverCode
											+ " Unknown Error. Contact Administrator. ");
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Any exception from startActivity is swallowed; super.onBackPressed is never called, so
		// this activity stays on the back stack beneath the new one.
		try {
			Intent todyasAppointments = new Intent(
					MyAppointmentResultActivity.this,
					MyAppointmentsActivity.class);
			startActivity(todyasAppointments);
		} catch (Exception e) {
			// navigation failure is ignored
		}
	}
}
