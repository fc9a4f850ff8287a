/*
 * Runs a form screen for recording a trail update on a lead: a disposition group and code, a next
 * action date with optional hour and minute, an assignee, remarks and the device coordinates,
 * which are posted to the server as JSON. onCreate binds the views, attaches the listeners and
 * asks the server for disposition codes. Server replies come back through onTaskCompleted, which
 * picks a branch by URL. The code reply triggers the group request, and the group reply fills the
 * spinners. The submit button runs validate, then the location read, then sendFeedBack, whose
 * reply returns under the trail submit branch. Several spinners sit in static fields shared by
 * every instance of the screen, and a shared idle counter is restarted on pause, resume and each
 * user interaction.
 */
package com.solvavel.e2e.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.Gson;
import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.helper.EcollectHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.adaptors.UserAssigneeAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.e2e.helper.AlertHelper;
import com.solvavel.e2e.helper.IssueReceiptHelper;
import com.solvavel.e2e.pojo.AccountFeedback;
import com.solvavel.e2e.pojo.AccountFeedback_;
import com.solvavel.e2e.pojo.AssigneePojo;
import com.solvavel.e2e.pojo.DispCode;
import com.solvavel.e2e.pojo.DispCodeGroup;
import com.solvavel.ecollectCF.pojo.DispositionMaster;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

/**
 * Receives every ServerAPIWrapper reply through onTaskCompleted. The form state lives in public
 * fields: listeners and validate write them, and sendFeedBack reads them when it builds the
 * request body.
 */
public class UpdateTrail extends Activity implements OnTaskCompleted {


	public ToggleButton logOut;
	public ImageView myBankLogo;
	public Button backBtn, homeBtn, nextBtn, saveBtn, resetBtn;

	/**
	 * Request code passed to startResolutionForResult when the location settings need the user's
	 * consent. It has the same value, 101, as REQUEST_PERMISSION_SETTING.
	 */
	public final int REQUEST_CHECK_SETTINGS = 101;

	public final String TAG = "Update Feedback";
	public static final String CLASS_NAME = "UpdateTrail";
	public static final String ACCOUNT_DETAILS = "accountDetails";
	public EditText nextactiondateEt;
	/**
	 * Static, so these references outlive the instance that bound them. onDestroy clears them only
	 * while they still point at this screen's own views.
	 */
	public static Spinner timeinhrs, timeinmins;
	/**
	 * Filled by buildDispositionCodesMaster with 38 fixed entries, in the order they are added.
	 */
	public List<DispositionMaster> dispositionsCode;
	public String customerMet;
	public ArrayList<String> dispoString;
	/**
	 * Assignee objects shown by the assignee spinner. loadSpinnerDataForAssign picks one of two
	 * fixed lists, depending on whether the intent carried xPegaApplicationId.
	 */
	public ArrayList<AssigneePojo> AssignToListIDs;
	/**
	 * Parallel lists built from the assignee values reply. Index 0 holds "Self" with the logged-in
	 * profile's id, and each later index holds one assignee from the reply.
	 */
	public ArrayList<String> AssignToList;
	public ArrayList<String> AssignIdToList;
	public String dispositionCodeGroup, userName;
	public Spinner reasonforNonPayment;
	public EditText reasonforassign;
	public EditText remarksET;
	public static Spinner dispositiongroup, changetodispositioncodeET, assignToSpinner, userNameSpinner;
	/**
	 * changetodispositioncodeETString first gets the display name from the spinner listener.
	 * validate then replaces it with the code at the same index of dispArrayListID, and that code
	 * is the value sent.
	 */
	public String dispositionCode, nonPayStr = "", changetodispositioncodeETString = "";
	/**
	 * Several defaults are a single space. That counts as empty wherever the code trims before
	 * comparing, as onCreate does for assignToSpinnerString.
	 */
	public String timeinhrsString = "", timeinminsString = " ", assignToSpinnerString = " ", escalateTo;
	/**
	 * nextactiondateEtString starts as " ", which trims to "". So onCreate always takes the branch
	 * that disables the time spinners, and validate overwrites the field with the field's text
	 * before checking it.
	 */
	public String userNameSpinnerString = "", nextactiondateEtString = " ",	remarksIfAnyStr = " ", getLatitude, getLongitude;
	/**
	 * Sent as they stand in sendFeedBack. They stay 0.0 unless getGPSLocationObject found a
	 * current or last known fix.
	 */
	public double latitude = 0.0, longitude = 0.0;

	/**
	 * Set while the settings check's success reads the location, so that with no fix yet the read
	 * does not start the check again.
	 */
	public boolean readingAfterSettingsCheck = false;
	public Activity activity;
	public String accountNumber;
	public static final String ACNT_NO = "ACCOUNT_NUMBER";
	public static final String ERROR_MESS = "Error code : ";
	public CustomTextView toolbarText;
	public ImageView back;
	/**
	 * Read from the intent extras. A non-null value selects getUserNameListFV in
	 * loadSpinnerDataForAssign; null selects getUserNameListSale.
	 */
	public String xPegaApplicationId;

	public static final int PERMISSION_CALLBACK_CONSTANT = 100;
	public static final int REQUEST_PERMISSION_SETTING = 101;
	/**
	 * Holds one boolean per permission name recording that a request was made. checkPermission
	 * reads and writes only the key of permissionsRequired[0].
	 */
	public SharedPreferences permissionStatus;
	/**
	 * checkPermission indexes entries 0 to 5 one by one, so adding or removing a permission means
	 * changing those checks too.
	 */
	public String[] permissionsRequired = new String[]{android.Manifest.permission.CAMERA,
			android.Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
			Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
	/**
	 * Set when the user is sent to the system app settings screen to grant permissions by hand.
	 */
	public boolean sentToSettings = false;
	/**
	 * Group name sent as the disposition group. The group spinner listener sets it, and validate
	 * sets it again from the current selection.
	 */
	public String dispositionString = "";

	@Override
		public void onCreate(Bundle savedInstanceState) {
		// Theme calls must come before super.onCreate and setContentView, or the inflated layout
		// will not use them.
		AppUtils.getTheme(this);
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_trail_main);

		// initialize and initializeAllViews must both run before clickListener, because it
		// attaches listeners to views found by each of them.
		initialize();
		initializeAllViews();
		// Starts the reply chain: the code reply fills dispArrayList and dispArrayListID and
		// requests the groups, and the group reply calls loadSpinners. So the spinner contents
		// appear only after both replies.
		ServerAPIWrapper.getDispCode(this);
		clickListener();
		// Builds the time and user name lists that loadSpinners later wraps in adapters. This must
		// run before the group reply arrives, or loadSpinners gets null lists.
		loadTimeSpinnerData();

		// With no extras, getExtras returns null and getString throws. The empty catch then also
		// skips loadSpinnerDataForAssign, so the assignee spinner gets no adapter.
		try {
			Bundle extras = getIntent().getExtras();
			// The lead id goes into a static field of MyleadsSummaryActivity, and sendFeedBack
			// reads it back from there when building the request.
			MyleadsSummaryActivity.myLeadID=extras.getString("leadID");
			xPegaApplicationId=extras.getString("xPegaApplicationId");
			loadSpinnerDataForAssign();
		}catch (Exception e){}

		// Because nextactiondateEtString is still " " at this point, " ".trim() equals "", and the
		// time spinners start disabled. Picking a date in fromDatePickerTapped enables them.
		if ((nextactiondateEtString != null) && (!nextactiondateEtString.trim().equals(""))) {
			timeinhrs.setEnabled(true);
			timeinhrs.setSelection(1);
			timeinmins.setSelection(1);
			timeinmins.setEnabled(true);
		} else {
			timeinhrs.setEnabled(false);
			timeinhrs.setSelection(1);
			timeinmins.setSelection(1);
			timeinmins.setEnabled(false);
		}

		// assignToSpinnerString is still " " here, so the user name spinner starts disabled. The
		// assignee listener enables it once a real row is picked.
		if ((assignToSpinnerString != null) && (!assignToSpinnerString.trim().equals(""))) {
			userNameSpinner.setEnabled(true);
		} else
			userNameSpinner.setEnabled(false);

	}

	private void checkPermission() {
		// Takes the request path if any one of the six permissions is missing. When all six are
		// granted the method does nothing.
		if (ContextCompat.checkSelfPermission(activity, permissionsRequired[0])
				!= PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(activity, permissionsRequired[1])
				!= PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(activity, permissionsRequired[2])
				!= PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(activity, permissionsRequired[3])
				!= PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(activity, permissionsRequired[4])
				!= PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(activity, permissionsRequired[5])
				!= PackageManager.PERMISSION_GRANTED) {

			// If the platform says a rationale should be shown for any of the six, the user sees
			// an explanation first, and Grant then asks for all six together.
			if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[0])
					|| ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[1])
					|| ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[2])
					|| ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[3])
					|| ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[4])
					|| ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[5])) {

				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle("Need Multiple Permissions");
				builder.setMessage("This app needs Camera and Location permissions.");
				builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						ActivityCompat.requestPermissions(activity, permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
					}
				});
				builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						dialog.cancel();
					}
				});
				// The stored flag means a request was made before and no rationale is due now.
				// This case is handled by sending the user to the app settings screen.
				builder.show();
			} else if (permissionStatus.getBoolean(permissionsRequired[0], false)) {
				// Permissions were requested before: send the user to the app settings
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle("Need Multiple Permissions");
				builder.setMessage("This app needs Camera and Location permissions.");
				builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						sentToSettings = true;
						Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						Uri uri = Uri.fromParts("package", getPackageName(), null);
						intent.setData(uri);
						startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
						Toast.makeText(getBaseContext(), "Go to Permissions to Grant  Camera and Location", Toast.LENGTH_LONG).show();
					}
				});
				builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
				builder.show();
			} else {
				//just request the permission
				ActivityCompat.requestPermissions(activity, permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
			}
			// Runs after any of the three branches, so the next call with permissions still
			// missing and no rationale takes the settings branch. commit writes the flag before
			// returning.
			SharedPreferences.Editor editor = permissionStatus.edit();
			editor.putBoolean(permissionsRequired[0], true);
			editor.commit();
		}
	}
	/**
	 * Reads coordinates directly when the GPS provider is on. Otherwise it starts the asynchronous
	 * settings check, which reads them from its success callback.
	 */
	private void checkGPSLocation() {
		final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		boolean gps_enabled = false;
		try {
			// If this query throws, gps_enabled stays false and the settings check runs instead.
			gps_enabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		} catch (Exception ex) {
		}

		if (!gps_enabled) {
			checkLocationSettings();
		} else {
			getGPSLocationObject();
		}
	}

	private void clickListener() {

		// Each touch listener dims its view to 0.6 on ACTION_DOWN and restores it on ACTION_UP.
		// Returning true on ACTION_DOWN is what makes the view receive the matching ACTION_UP.
		myBankLogo.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						myBankLogo.setAlpha((float) 0.6);
						return true;
					}

					case MotionEvent.ACTION_UP: {
						myBankLogo.setAlpha((float) 1.0);
						// Opens the browser only with a connection. Otherwise it shows the same
						// offline alert that sendFeedBack uses.
						if (CommonHelper.isOnline(getApplicationContext())) {
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/"));
							startActivity(intent);
						} else {
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
									"Need internet connection to complete this action.");
						}
						return true;
					}
				}
				return false;
			}
		});

		// Nothing is sent unless validate returns true. Any exception thrown from validate, the
		// location read or sendFeedBack ends in the same "could not submit" alert.
		updateFeedbackBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					if (validate()) {
						// When GPS is on and a fix exists, this sets latitude and longitude before
						// sendFeedBack reads them. A settings check started here completes later
						// in its callback, after sendFeedBack has built its body.
						checkGPSLocation();
						sendFeedBack();
					}
				} catch (Exception e) {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
							"Could not submit the trail. Please try again.");
				}
			}
		});

		logOut.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				CommonHelper.logout(UpdateTrail.this);
			}
		});

		// Asks for confirmation through AlertHelper with the same prompt that onKeyDown shows for
		// the hardware back key.
		backBtn.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						backBtn.setAlpha((float) 0.6);
						return true;
					}

					case MotionEvent.ACTION_UP: {
						backBtn.setAlpha((float) 1.0);

						try {
							AlertHelper.displayAlertBackPress("", "Are you sure you want to go to previous page ?",
									getLayoutInflater(), UpdateTrail.this);
						} catch (Exception e) {
						}

						return true;
					}
				}
				return false;
			}
		});

		homeBtn.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						homeBtn.setAlpha((float) 0.6);
						return true;
					}

					case MotionEvent.ACTION_UP: {
						homeBtn.setAlpha((float) 1.0);
						// Only a positive button is added here. Choosing it starts Home and
						// finishes this screen so it is not left on the back stack.
						AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(UpdateTrail.this,
								"Are you sure you want to go to the home page ?");

						builder.setPositiveButton("Yes",
								new android.content.DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog, int which) {
										UiHelper.startScreen(UpdateTrail.this, Home.class);
										finish();
									}
								});

						AlertDialog dialog = builder.create();
						UiHelper.showDialog(Color.TRANSPARENT, dialog.getWindow(), dialog, Window.FEATURE_NO_TITLE);

						return true;
					}
				}
				return false;
			}
		});

		// Returns false on ACTION_UP, so the touch gives only the alpha feedback and no click is
		// consumed here.
		saveBtn.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN: {
						saveBtn.setAlpha((float) 0.6);
						return true;
					}

					case MotionEvent.ACTION_UP: {
						saveBtn.setAlpha((float) 1.0);
						return false;
					}
				}
				return false;
			}
		});

		// The date field opens a picker on click instead of taking typed input, which keeps the
		// text in the dd-MM-yyyy form parsed later.
		nextactiondateEt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				fromDatePickerTapped(v);
			}
		});

		// Row 0 is not a data row, as validate shows by subtracting one from the position to index
		// the data list. Picking it keeps the previous value of dispositionString.
		dispositiongroup.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position > 0) {
					dispositionString = (String) parent.getItemAtPosition(position);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		// Stores the display name only. validate later maps the position to a code through
		// dispArrayListID.
		changetodispositioncodeET.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position > 0) {
					changetodispositioncodeETString = (String) parent.getItemAtPosition(position);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// The cast to AssigneePojo holds for the UserAssigneeAdapter set by
		// loadSpinnerDataForAssign. The stored value is the assignee's id, not the name, and going
		// back to row 0 does not clear it.
		assignToSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position > 0) {
					AssigneePojo selectedAssignee=(AssigneePojo) parent.getItemAtPosition(position);
					assignToSpinnerString=selectedAssignee.getId();
					userNameSpinner.setEnabled(true);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}
	private void getGPSLocationObject() {
		// Fallbacks run in this order: a current fix, then the last known fix, then a location
		// settings check (not when this read comes from that check's success). The coordinates are
		// left unchanged when both fixes are null.
		Location location = HomeFragment.mGpsService.getLocation();
		if (location != null) {
			latitude = location.getLatitude();
			longitude = location.getLongitude();
			UiHelper.logBuilder("latitude=").append(latitude).append(" longitude=").append(longitude).toString();
		} else {

			location = HomeFragment.mGpsService.getLastKnownLocation();
			if (location != null) {
				latitude = location.getLatitude();
				longitude = location.getLongitude();
				UiHelper.logBuilder("last_latitude=").append(latitude).append("last_longitude=")
						.append(longitude).toString();
			} else if (!readingAfterSettingsCheck) {
				checkLocationSettings();
			}

		}
	}

	/**
	 * The request is built from LoginFragment's GPS service, while getGPSLocationObject reads from
	 * HomeFragment's. Both are static services that must already exist when this runs.
	 */
	private void checkLocationSettings() {
		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
				.addLocationRequest(LoginFragment.mGpsService.getLocationRequest());
		PendingResult<LocationSettingsResult> result =
				LocationServices.SettingsApi.checkLocationSettings(LoginFragment.mGpsService.getGoogleClient(), builder.build());
		// Only SUCCESS and RESOLUTION_REQUIRED are handled. Any other status code ends the check
		// with no location read and no message.
		result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
			@Override
			public void onResult(LocationSettingsResult result) {
				final Status status = result.getStatus();
				switch (status.getStatusCode()) {
					case LocationSettingsStatusCodes.SUCCESS:
						// Updates are requested first so the read that follows may find a fresh
						// fix. The read can still return null right after the request.
						LoginFragment.mGpsService.requestLocationUpdates();
						readingAfterSettingsCheck = true;
						getGPSLocationObject();
						// The flag is cleared so a later read started from the submit button may
						// start the check again.
						readingAfterSettingsCheck = false;
						break;
					case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
						try {
							// Shows the system dialog asking to change location settings. Its
							// outcome comes back to the activity with REQUEST_CHECK_SETTINGS as
							// the request code.
							status.startResolutionForResult(UpdateTrail.this, REQUEST_CHECK_SETTINGS);
						} catch (IntentSender.SendIntentException e) {
							e.printStackTrace();
						}
						break;
				}
			}
		});
	}

	@SuppressLint("SimpleDateFormat")
	private void sendFeedBack() {

		// The outer object only wraps the inner AccountFeedback_, so the posted JSON nests every
		// field under the wrapper's account feedback property.
		AccountFeedback accountFeedback = new AccountFeedback();
		AccountFeedback_ accountFeedback_ = new AccountFeedback_();

		if (!nextactiondateEtString.equals("") || nextactiondateEt.getText().toString() != null) {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
			try {
				// The parsed date itself is not used. The parse acts as a format check: text that
				// does not fit dd-MM-yyyy throws, and the empty catch leaves the PTP date unset
				// while the rest of the body is still sent.
				Date dateObj = simpleDateFormat.parse(nextactiondateEt.getText().toString());

				// Without both hours and minutes chosen the time falls back to 0:0
				if (!timeinminsString.trim().equals("") && !timeinhrsString.trim().equals("")) {

					// The hour and minute strings are the spinner values as they stand, so hour
					// "9" and minute "5" give the suffix " 9:5" after the converted date.
					accountFeedback_.setPTPDate(IssueReceiptHelper.converDateFormatForTrail(nextactiondateEt.getText().toString())+" "+ timeinhrsString + ":" + timeinminsString);
				} else {
					accountFeedback_.setPTPDate(IssueReceiptHelper.converDateFormatForTrail(nextactiondateEt.getText().toString())+" "+ "0:0");
				}

			} catch (Exception e) {

			}
		}
		accountFeedback_.setRemarks(remarksET.getText().toString());
		// Holds the assignee id chosen in the assignee spinner, or the default " " if none was
		// picked.
		accountFeedback_.setAssigneeId(assignToSpinnerString);
		accountFeedback_.setDispositionCode(changetodispositioncodeETString);
		accountFeedback_.setDispositionGroup(dispositionString);
		// Reads the lead id that onCreate stored from the intent extras.
		accountFeedback_.setLeadId(MyleadsSummaryActivity.myLeadID);
		accountFeedback_.setLatitude(latitude);
		accountFeedback_.setLongitude(longitude);
		accountFeedback.setAccountFeedback(accountFeedback_);

		String bodyJson = null;

		try {
			Gson gson = new Gson();
			// Gson serialises the nested object. If that throws, bodyJson stays null and the check
			// below sends nothing.
			bodyJson = gson.toJson(accountFeedback);

		} catch (Exception e) {
		}

		// The feedback is posted only when online and serialised. Offline an alert is shown and
		// nothing is posted. The reply is handled in onTaskCompleted under TRAIL_SUBMIT.
		if (CommonHelper.isOnline(this) && (bodyJson != null) && !bodyJson.equals("")) {
			ServerAPIWrapper.postFeedback(this, bodyJson);
		} else if (!CommonHelper.isOnline(this)) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
					"Need internet connection to complete this action.");
		}
	}

	/**
	 * Parses the date as local midnight and counts the whole days from it to now. Past dates give
	 * a positive count, future dates a negative one, and unparseable text gives 0.
	 * Days.daysBetween truncates, so a date three days ahead, checked at 15:00 today, is 2 days 9
	 * hours away and returns -2.
	 */
	@SuppressLint("SimpleDateFormat")
	static public int getNumberOfDays(String givenDate) {

		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
			Date dateObj = simpleDateFormat.parse(givenDate);
			DateTime givenDateTime = new DateTime(dateObj);
			DateTime todaysDate = new DateTime();
			Days days = Days.daysBetween(givenDateTime.toDateTime(), todaysDate.toDateTime());
			return days.getDays();
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Copies the widget values into the fields that sendFeedBack reads, then checks group, code
	 * and date in that order. The first failure shows its alert and returns false, so only one
	 * message appears at a time.
	 */
	private boolean validate() {

		Object dispsGrp = dispositiongroup.getSelectedItem();

		if (dispsGrp != null) {
			dispositionString = dispsGrp.toString();
		}

		try {
			// The minus one moves past the non-data row 0. Row 0 gives index -1 and a null
			// dispArrayListID gives a NullPointerException; both are caught and leave the code
			// empty, so the "select Disposition code" alert follows.
			Object dispCode = dispArrayListID.get(changetodispositioncodeET.getSelectedItemPosition() - 1);

			if (dispCode != null) {
				changetodispositioncodeETString = dispCode.toString();
			}
		} catch (Exception e) {
			changetodispositioncodeETString = "";
		}

		Object hrsObj = timeinhrs.getSelectedItem();

		if (hrsObj != null) {
			timeinhrsString = hrsObj.toString();
			// "HH" is the hour placeholder, and mapping it to "" makes sendFeedBack fall back to
			// 0:0.
			if (timeinhrsString.equalsIgnoreCase("HH")) {
				timeinhrsString = "";
			}
		}

		Object minsObj = timeinmins.getSelectedItem();

		if (minsObj != null) {
			timeinminsString = minsObj.toString();
			// Same for the "MM" placeholder. An empty minute alone is enough to send 0:0, even
			// when an hour was picked.
			if (timeinminsString.equalsIgnoreCase("MM")) {
				timeinminsString = "";
			}
		}

		Editable nextaction = nextactiondateEt.getText();

		if (nextaction != null) {
			nextactiondateEtString = nextaction.toString();
		}
		// Stored in userNameSpinnerString, which no shown check or request body reads.
		Object userObj = userNameSpinner.getSelectedItem();

		if (userObj != null) {
			userNameSpinnerString = userObj.toString();
		}

		Editable remarks = remarksET.getText();

		if (remarks != null) {
			remarksIfAnyStr = remarks.toString();
		}

		if ((dispositionString == null) || (dispositionString.trim().equals(""))) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
					"\u201cPlease select Disposition code group");
			return false;
		} else if ((changetodispositioncodeETString == null) || (changetodispositioncodeETString.trim().equals(""))) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
					"Please select Disposition code");
			return false;
		} else if ((nextactiondateEtString == null) || (nextactiondateEtString.trim().equals(""))) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
					"\u201cPlease select Next Action Date");

			return false;
		} else {
			// Rejects counts above 30. getNumberOfDays counts from the date to today, so the sign
			// is flipped to count days ahead.
			int dayDifference = -getNumberOfDays(nextactiondateEtString);
			if (dayDifference > 30) {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
						"Next action date cannot be more than 30 days.");
				return false;
			}
		}
		 return true;
	}

	/**
	 * Opens the picker on today's date. On confirmation it enables both time spinners, resets them
	 * to row 1 and writes the date into nextactiondateEt as day, month and year separated by
	 * dashes.
	 */
	public void fromDatePickerTapped(View v) {
		// The calendar and the year, month and day fields are reset from the current time on every
		// tap, so the picker never starts from an earlier choice.
		datePicker = Calendar.getInstance();
		year = datePicker.get(Calendar.YEAR);
		month = datePicker.get(Calendar.MONTH);
		fromDay = datePicker.get(Calendar.DAY_OF_MONTH);
		datePicker.set(year, month, fromDay);
		new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				timeinhrs.setEnabled(true);
				timeinhrs.setSelection(1);
				timeinmins.setSelection(1);
				timeinmins.setEnabled(true);
				// DatePicker months start at 0 while the text format starts at 1, so month index 8
				// is written as month 9.
				monthOfYear = monthOfYear + 1;
				// Day and month values below 10 go through UiHelper.prefixZero with "0". The
				// result must keep the dd-MM-yyyy shape that sendFeedBack and getNumberOfDays
				// parse.
				UiHelper.appendDateToField(new StringBuilder().append(dayOfMonth < 10
						?  UiHelper.prefixZero("0", dayOfMonth) : dayOfMonth).append("-"),
						monthOfYear < 10 ? UiHelper.prefixZero("0", monthOfYear) : monthOfYear, "-", year,
						nextactiondateEt);
			}
		}, year, month, fromDay).show();
	}

	public Calendar datePicker;
	public int year, month, fromDay, day;

	@Override
	public void onPause() {
		super.onPause();
		// The shared counter restarts on pause and on resume and on every user interaction, so it
		// runs out only while the screen is left untouched.
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onResume() {
		super.onResume();
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (timeinhrs == findViewById(R.id.timeinhrs)) {
			timeinhrs = null;
			timeinmins = null;
			dispositiongroup = null;
			changetodispositioncodeET = null;
			assignToSpinner = null;
			userNameSpinner = null;
		}
	}

	@Override
	public void onUserInteraction() {
		EcollectHelper.COUNTER_CLASS.cancel();
		EcollectHelper.COUNTER_CLASS.start();
	}

	/**
	 * Bound in initialize to the submit view. The submit flow is attached to it in clickListener.
	 */
	public Button updateFeedbackBtn;

	/**
	 * dispArrayList holds code names and dispArrayListID holds codes, both built from the same
	 * reply in the same order. validate relies on equal indexes meaning the same entry.
	 */
	public ArrayList<String> dispArrayList;
	public ArrayList<String> dispArrayListID;
	/**
	 * Group names from the group reply, shown by the group spinner.
	 */
	public ArrayList<String> dispCodeArrayList;
	public ArrayList<String> timeInHrs,timeInmins;
	public ArrayList<String> userNameList;

	/**
	 * Binds the toolbar and navigation buttons. The next button starts dimmed to half alpha.
	 */
	private void initializeAllViews() {
		myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		saveBtn = (Button) findViewById(R.id.savebtn);
		resetBtn = (Button) findViewById(R.id.resetbtn);
		nextBtn.setAlpha((float) 0.5);
	}

	/**
	 * Wraps each list in an ArrayAdapter and then in NothingSelectedSpinnerAdapter with the empty
	 * layout. All five lists must be non-null when this runs, which is why onCreate builds the
	 * time and user lists before the group reply can arrive.
	 */
	private void loadSpinners() {


		// DISPOSITION GROUP SPINNER
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, dispCodeArrayList);
		dataAdapter.setDropDownViewResource(R.layout.emptylayout);
		// The second call replaces the first, so each drop-down uses the platform item layout. The
		// same pattern repeats for every adapter below.
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		dispositiongroup.setAdapter(new NothingSelectedSpinnerAdapter(dataAdapter,
				R.layout.emptylayout, -1, this));

		// CHANGE TO DISPOSITION CODE SPINNER
		ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, dispArrayList);
		dataAdapter1.setDropDownViewResource(R.layout.emptylayout);
		dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		changetodispositioncodeET.setAdapter(new NothingSelectedSpinnerAdapter(dataAdapter1,
				R.layout.emptylayout, -1, this));
		// TIME IN HRS SPINNER
		ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, timeInHrs);
		dataAdapter2.setDropDownViewResource(R.layout.emptylayout);
		dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		timeinhrs.setAdapter(new NothingSelectedSpinnerAdapter(dataAdapter2, R.layout.emptylayout, -1, this));

		// TIME IN MINS SPINNER
		ArrayAdapter<String> dataAdapter3 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, timeInmins);
		dataAdapter3.setDropDownViewResource(R.layout.emptylayout);
		dataAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		timeinmins.setAdapter(new NothingSelectedSpinnerAdapter(dataAdapter3, R.layout.emptylayout, -1, this));

		ArrayAdapter<String> dataAdapter4 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, userNameList);
		dataAdapter4.setDropDownViewResource(R.layout.emptylayout);
		dataAdapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		userNameSpinner.setAdapter(new NothingSelectedSpinnerAdapter(dataAdapter4, R.layout.emptylayout, -1, this));

	}

	/**
	 * Binds the form views into the static and instance fields, sets the toolbar title and makes
	 * the toolbar back arrow call onBackPressed directly. That arrow skips the confirmation dialog
	 * that onKeyDown shows.
	 */
	public void initialize() {

		dispositiongroup = (Spinner) findViewById(R.id.dispositiongroup);
		changetodispositioncodeET = (Spinner) findViewById(R.id.changetodispositioncodeET);
		nextactiondateEt = (EditText) findViewById(R.id.nextactiondateEt);
		timeinhrs = (Spinner) findViewById(R.id.timeinhrs);
		timeinmins = (Spinner) findViewById(R.id.timeinmins);
		assignToSpinner = (Spinner)findViewById(R.id.assignToSpinner);
		userNameSpinner = (Spinner)findViewById(R.id.userNameSpinner);
		remarksET = (EditText) findViewById(R.id.remarksifany);
		updateFeedbackBtn = (Button) findViewById(R.id.updateTrailSubmit);
		// These selections happen before any adapter is set, and onCreate selects row 1 again
		// after loadTimeSpinnerData.
		timeinhrs.setSelection(1);
		timeinmins.setSelection(1);
		// The back arrow id comes from another module's resource class, so the layout must include
		// that module's view.
		back=(ImageView)findViewById(com.solvavel.crop.R.id.back);
		toolbarText=(CustomTextView)findViewById(R.id.toolbarText);
		toolbarText.setText("Trail");
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	/**
	 * Rebuilds dispositionsCode from scratch on every call, so earlier contents are dropped. The
	 * 38 entries keep their add order.
	 */
	private void buildDispositionCodesMaster() {	
		dispositionsCode = new ArrayList<DispositionMaster>();
		
		DispositionMaster disp1 = new DispositionMaster("ANF", "Address not found", "Address incorrect / incomplete");
		DispositionMaster disp2 = new DispositionMaster("CNF", "Customer not found",
				"Address visited but customer does not exist");
		DispositionMaster disp3 = new DispositionMaster("DL", "Door Locked", "");
		DispositionMaster disp4 = new DispositionMaster("PICK UP", "PICK-UP", "");
		DispositionMaster disp5 = new DispositionMaster("CB", "CALL BACK", "");
		DispositionMaster disp6 = new DispositionMaster("NC", "NO CONTACT",
				"NOT CONTACTABLE/ CONTACT NOS. ARE OUT OF SERVICE WHILE TELE-CALLING OR NOT CONTACTABLE WHILE FIELD VISIT");
		DispositionMaster disp7 = new DispositionMaster("NORESPONSE", "NO ANSWER / NO REPLY / NO RESPONSE",
				"PHONE RINGING");
		DispositionMaster disp8 = new DispositionMaster("BUSYLINE", "BUSY LINE", "");
		DispositionMaster disp9 = new DispositionMaster("OOS", "OUT OF STATION ", "");
		DispositionMaster disp10 = new DispositionMaster("LM", "LEFT MESSAGE", "");
		DispositionMaster disp11 = new DispositionMaster("FRCL", "LOAN FORECLOSED",
				"MONEY PAID / RECEIVED TOWARDS FORECLOSURE");
		DispositionMaster disp12 = new DispositionMaster("ODP", "OVERDUE PAID",
				"ENTIRE OVERDUE EMI AMOUNT PAID/RECEIVED & ACCOUNT STAND NORMALISED / CURRENT");
		DispositionMaster disp13 = new DispositionMaster("PR", "PAYMENT OF 1+ EMI RECEIVED / PAID 1+ EMI ", "PAID 1+ EMI & IS NOT IN A POSITION TO PAY THE BALANCE EMI");
		DispositionMaster disp14 = new DispositionMaster("WCE", "WILL CLEAR EMI", "");
		DispositionMaster disp15 = new DispositionMaster("UNDERSET", "CUSTOMER HAS ENTERED IN TO SETTLEMENT",
				"CUSTOMER HAS ENTERED IN TO SETTLEMENT & MAKING THE PAYMENT AS PER APPROVED SETTLEMENT PLAN");
		DispositionMaster disp16 = new DispositionMaster("SI", "SERVICE ISSUE", "");
		DispositionMaster disp17 = new DispositionMaster("DISPUTE", "DISPUTE", "");
		DispositionMaster disp18 = new DispositionMaster("WS", "WANTS SETTLEMENT",
				"CM WANTS SETTLEMENT WITH WAIVER HENCE APPROVAL REQUIRED FROM APPROPRIATE");
		DispositionMaster disp19 = new DispositionMaster("BPTP", "BROKEN PROMISE TO PAY", "");

		DispositionMaster disp20 = new DispositionMaster("NCTP", "NO CAPACITY TO PAY", "");
		DispositionMaster disp21 = new DispositionMaster("INS", "INSURANCE CASE", "");
		DispositionMaster disp22 = new DispositionMaster("OTHERS", "OTHERS", "");

		DispositionMaster disp23 = new DispositionMaster("SHIFTED", "SHIFTED FROM ONE ADDRESS BUT 2ND ADDRESS YET TO BE VISITED", "");
		DispositionMaster disp24 = new DispositionMaster("SKIP", "SKIP FROM GIVEN ADDRESSES & NOT TRACEABLE", "CUSTOMER NOT TRACEABLE AT GIVEN ADDRESSES & NO CLUE / POSSITIVE RESPONSE FROM NEIGHBOURS & REFERENCES ");
		DispositionMaster disp25 = new DispositionMaster("DECEASED", "CUSTOMER EXPIRED", "");
		DispositionMaster disp26 = new DispositionMaster("LANCAN", "LOAN CANCELLED", "");
		DispositionMaster disp27 = new DispositionMaster("PTP", "PROMISE TO PAY", "");
		DispositionMaster disp28 = new DispositionMaster("SETREQ", "Settlement initiated/ requested", "Settlement initiated/ requested");
		DispositionMaster disp29 = new DispositionMaster("SETAPR", "Settlement approved", "Settlement approved");
		DispositionMaster disp30 = new DispositionMaster("SETCLR", "Settlement clarification required", "Settlement clarification required");
		DispositionMaster disp31 = new DispositionMaster("SETDCL", "Settlement declined", "Settlement declined");
		DispositionMaster disp32 = new DispositionMaster("SETCLSD", "Settlement closed", "Settlement closed");
		DispositionMaster disp33 = new DispositionMaster("SETBRKN", "Settlement Broken", "Settlement Broken");
		DispositionMaster disp34 = new DispositionMaster("CLMPD", "CLAIMS PAID", "CLAIMS PAID");
		DispositionMaster disp35 = new DispositionMaster("NFC", "LOAN NEED TO FORECLOSED", "LOAN NEED TO FORECLOSED");
		DispositionMaster disp36 = new DispositionMaster("WN", "WRONG NUMBER", "WRONG NUMBER");
		DispositionMaster disp37 = new DispositionMaster("HU", "Customer Hung up", "CUSTOMER HUNG UP");
		DispositionMaster disp38 = new DispositionMaster("REPO", "REPO INITIATED", "Repossession of the vehicle has been initiated for the particular account. ");

		dispositionsCode.add(disp1);
		dispositionsCode.add(disp2);
		dispositionsCode.add(disp3);
		dispositionsCode.add(disp4);
		dispositionsCode.add(disp5);
		dispositionsCode.add(disp6);
		dispositionsCode.add(disp7);
		dispositionsCode.add(disp8);
		dispositionsCode.add(disp9);
		dispositionsCode.add(disp10);
		dispositionsCode.add(disp11);
		dispositionsCode.add(disp12);
		dispositionsCode.add(disp13);
		dispositionsCode.add(disp14);
		dispositionsCode.add(disp15);
		dispositionsCode.add(disp16);
		dispositionsCode.add(disp17);
		dispositionsCode.add(disp18);
		dispositionsCode.add(disp19);
		dispositionsCode.add(disp20);
		dispositionsCode.add(disp21);
		dispositionsCode.add(disp22);
		dispositionsCode.add(disp23);
		dispositionsCode.add(disp24);
		dispositionsCode.add(disp25);
		dispositionsCode.add(disp26);
		dispositionsCode.add(disp27);
		dispositionsCode.add(disp28);
		dispositionsCode.add(disp29);
		dispositionsCode.add(disp30);
		dispositionsCode.add(disp31);
		dispositionsCode.add(disp32);
		dispositionsCode.add(disp33);
		dispositionsCode.add(disp34);
		dispositionsCode.add(disp35);
		dispositionsCode.add(disp36);
		dispositionsCode.add(disp37);
		dispositionsCode.add(disp38);
	}

	/**
	 * Same pattern as the other group builders that use UiHelper.newDispositionAfter. disp1 is not
	 * added directly here; it is passed with the list into that call, and the result is appended
	 * last. What that call adds to the list, if anything, is decided by UiHelper.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupPureNC() {

		ArrayList<DispositionMaster> dispositions = new ArrayList<DispositionMaster>();

		DispositionMaster disp1 = new DispositionMaster("WN", "WRONG NUM", "");
		DispositionMaster disp2 = new DispositionMaster("BADN",
				"Bad Number (Non-Standard Nos 10 Digit mobile; 11 digit LL)", "");
		DispositionMaster disp3 = new DispositionMaster("NPOS", "Number Permanently Out of Service", "");
		DispositionMaster disp4 = UiHelper.newDispositionAfter("NTOS", "Number Temporarily Out of Service", "", dispositions, disp1);

		dispositions.add(disp2);
		dispositions.add(disp3);
		dispositions.add(disp4);
		return dispositions;

	}
 
	private ArrayList<DispositionMaster> getDispositionCodeGroupSituationNC() {

		ArrayList<DispositionMaster> dispositions = new ArrayList<DispositionMaster>();

		DispositionMaster disp1 = new DispositionMaster("NI", "NETWORK ISSUE", "");
		DispositionMaster disp2 = new DispositionMaster("NR", "NOTREACHABLE", "");
		DispositionMaster disp3 = new DispositionMaster("BUSY", "NUMBER BUSY", "");
		DispositionMaster disp4 = new DispositionMaster("RNGN", "RINGING", "");
		DispositionMaster disp5 = new DispositionMaster("SOFF", "SWITCHOFF", "");
		DispositionMaster disp6 = new DispositionMaster("ABT", "Customer Aborts call", "");
		DispositionMaster disp7 = UiHelper.newDispositionAfter("HOLD", "Customer puts on hold", "", dispositions, disp1);

		dispositions.add(disp2);
		dispositions.add(disp3);
		dispositions.add(disp4);
		dispositions.add(disp5);
		dispositions.add(disp6);
		dispositions.add(disp7);
		return dispositions;

	}

	private ArrayList<DispositionMaster> getDispositionCodeGroupDialerRelated() {

		ArrayList<DispositionMaster> dispositions = new ArrayList<DispositionMaster>();

		DispositionMaster disp1 = new DispositionMaster("ST", "Sit Tones", "");
		DispositionMaster disp2 = new DispositionMaster("VM", "Voice mail", "");
		DispositionMaster disp3 = new DispositionMaster("DROP", "Dialer Dropped Cust After Hold", "");
		DispositionMaster disp4 = new DispositionMaster("VC", "Vacant Circuit", "");
		DispositionMaster disp5 = UiHelper.newDispositionAfter("DR", "Dialer redialing", "", dispositions, disp1);

		dispositions.add(disp2);
		dispositions.add(disp3);
		dispositions.add(disp4);
		dispositions.add(disp5);
		return dispositions;

	}

	private ArrayList<DispositionMaster> getDispositionCodeGroupCustomerWillPay() {

		ArrayList<DispositionMaster> dispositions = new ArrayList<DispositionMaster>();

		DispositionMaster disp1 = new DispositionMaster("PTP", "PTP", "");
		DispositionMaster disp2 = new DispositionMaster("FPTP", "FPTP", "");
		DispositionMaster disp3 = new DispositionMaster("ONLPAY", "Online PU", "");
		DispositionMaster disp4 = new DispositionMaster("PUOFF", "Pickup At Office", "");
		DispositionMaster disp5 = new DispositionMaster("PURES", "Pickup At Residence", "");
		DispositionMaster disp6 = UiHelper.newDispositionAfter("AUTODR", "Debit from Linked A/C", "", dispositions, disp1);

		dispositions.add(disp2);
		dispositions.add(disp3);
		dispositions.add(disp4);
		dispositions.add(disp5);
		dispositions.add(disp6);
		return dispositions;

	}

	private ArrayList<DispositionMaster> getDispositionCodeGroupDispute() {

		ArrayList<DispositionMaster> dispositions = new ArrayList<DispositionMaster>();

		DispositionMaster disp1 = new DispositionMaster("ROEI", "Roe Issue", "");
		DispositionMaster disp2 = new DispositionMaster("PI", "Product Issue", "");
		DispositionMaster disp3 = new DispositionMaster("NP", "Chq/Ecs/Autodebit not presented", "");
		DispositionMaster disp4 = new DispositionMaster("IRI", "Insurance Related Issue", "");
		DispositionMaster disp5 = new DispositionMaster("BRI", "Builder Related Issue", "");
		DispositionMaster disp6 = new DispositionMaster("WFCL", "Want to FCL", "");
		DispositionMaster disp7 = new DispositionMaster("SD", "Subsidy Due", "");
		DispositionMaster disp8 = new DispositionMaster("FC", "False Commitment", "");
		DispositionMaster disp9 = new DispositionMaster("PIL", "Pension Linked Loan", "");
		DispositionMaster disp10 = new DispositionMaster("DMP", "Due  before Monotration period", "");
		DispositionMaster disp11 = UiHelper.newDispositionAfter("OC", "Overdue Charges", "", dispositions, disp1);

		dispositions.add(disp2);
		dispositions.add(disp3);
		dispositions.add(disp4);
		dispositions.add(disp5);
		dispositions.add(disp6);
		dispositions.add(disp7);
		dispositions.add(disp8);
		dispositions.add(disp9);
		dispositions.add(disp10);
		dispositions.add(disp11);

		return dispositions;

	}

	private ArrayList<DispositionMaster> getDispositionCodeGroupCallBack() {

		ArrayList<DispositionMaster> dispositions = new ArrayList<DispositionMaster>();

		DispositionMaster disp1 = new DispositionMaster("SDCB", "Same day call (back-busy /driving/inform to call back)", "");
		DispositionMaster disp2 = new DispositionMaster("FCB", "Future call back", "");
		DispositionMaster disp3 = UiHelper.newDispositionAfter("CB", "Call back for follow up", "", dispositions, disp1);

		dispositions.add(disp2);
		dispositions.add(disp3);

		return dispositions;

	}

	private ArrayList<DispositionMaster> getDispositionCodeGroupTPC() {

		ArrayList<DispositionMaster> dispositions = new ArrayList<DispositionMaster>();

		DispositionMaster disp1 = new DispositionMaster("LB", "LANGUAGEBARRIER", "");
		DispositionMaster disp2 = new DispositionMaster("TPNC", "Third Party No contact", "");
		DispositionMaster disp3 = UiHelper.newDispositionAfter("TPLM", "LEFT MESSAGE", "", dispositions, disp1);

		dispositions.add(disp2);
		dispositions.add(disp3);

		return dispositions;

	}

	/**
	 * Unlike most group builders, this one adds both entries itself and makes no UiHelper call.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupReportedPaid() {

		ArrayList<DispositionMaster> dispositions = new ArrayList<DispositionMaster>();

		DispositionMaster disp1 = new DispositionMaster("CHQBH", "Cheque given to Branch", "");
		DispositionMaster disp2 = new DispositionMaster("CLMSPD", "Claims Paid", "");		

		dispositions.add(disp1);
		dispositions.add(disp2);

		return dispositions;

	}

	private ArrayList<DispositionMaster> getDispositionCodeGroupRefuseToPay() {

		ArrayList<DispositionMaster> dispositions = new ArrayList<DispositionMaster>();

		DispositionMaster disp1 = new DispositionMaster("DEC", "Deceased", "");
		DispositionMaster disp2 = new DispositionMaster("HOSP", "Hospitalised", "");
		DispositionMaster disp3 = new DispositionMaster("FINPRB", "Financial problem/ No capacity to pay", "");
		DispositionMaster disp4 = new DispositionMaster("DNC BCC ", "DNC BCC ", "");
		DispositionMaster disp5 = new DispositionMaster("JL", "Job Loss", "");
		DispositionMaster disp6 = new DispositionMaster("BL", "Business Loss", "");
		DispositionMaster disp7 = UiHelper.newDispositionAfter("NITP", "No Intention to Pay", "", dispositions, disp1);

		dispositions.add(disp2);
		dispositions.add(disp3);
		dispositions.add(disp4);
		dispositions.add(disp5);
		dispositions.add(disp6);
		dispositions.add(disp7);

		return dispositions;

	}

	/**
	 * Returns a one-entry list, as the settlement, trace and skip builders below also do.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupBrokenPTP() {

		ArrayList<DispositionMaster> dispositions = new ArrayList<DispositionMaster>();

		DispositionMaster disp1 = new DispositionMaster("BPTP", "Broken PTP", "");
		dispositions.add(disp1);

		return dispositions;

	}
	private ArrayList<DispositionMaster> getDispositionCodeGroupSettlementRequired() {

		ArrayList<DispositionMaster> dispositions = new ArrayList<DispositionMaster>();

		DispositionMaster disp1 = new DispositionMaster("SETREQ", "Settlement Requested by customer", "Mention settlement amount, Tranches");
		dispositions.add(disp1);

		return dispositions;

	}
	private ArrayList<DispositionMaster> getDispositionCodeGroupBrokenTRACE() {

		ArrayList<DispositionMaster> dispositions = new ArrayList<DispositionMaster>();

		DispositionMaster disp1 = new DispositionMaster("TRC", " Once  Skip Trace Resolved", "");
		dispositions.add(disp1);

		return dispositions;

	}
	private ArrayList<DispositionMaster> getDispositionCodeGroupSKIP() {

		ArrayList<DispositionMaster> dispositions = new ArrayList<DispositionMaster>();

		DispositionMaster disp1 = new DispositionMaster("SKIP", "SKIP", "");
		dispositions.add(disp1);

		return dispositions;

	}
	/**
	 * Maps 13 group names to their code lists. The keys are matched exactly, so case and spacing
	 * must agree with any name used to look them up. HashMap iteration does not follow this put
	 * order.
	 */
	private void loadDispositionCodeGroup() {
		dispositionCodeGroupList.put("Situational NC", getDispositionCodeGroupSituationNC());
		dispositionCodeGroupList.put("Dialer Related", getDispositionCodeGroupDialerRelated());
		dispositionCodeGroupList.put("Pure NC", getDispositionCodeGroupPureNC());
		dispositionCodeGroupList.put("Customer Will Pay", getDispositionCodeGroupCustomerWillPay());
		dispositionCodeGroupList.put("Dispute", getDispositionCodeGroupDispute());
		dispositionCodeGroupList.put("Call Back", getDispositionCodeGroupCallBack());
		dispositionCodeGroupList.put("Third Party contacted (TPC)", getDispositionCodeGroupTPC());
		dispositionCodeGroupList.put("Reported Paid", getDispositionCodeGroupReportedPaid());
		dispositionCodeGroupList.put("Refuse to Pay", getDispositionCodeGroupRefuseToPay());
		dispositionCodeGroupList.put("Broken PTP", getDispositionCodeGroupBrokenPTP());
		dispositionCodeGroupList.put("SETTLEMENT", getDispositionCodeGroupSettlementRequired());
		dispositionCodeGroupList.put("SKIP", getDispositionCodeGroupSKIP());
		dispositionCodeGroupList.put("TRACE", getDispositionCodeGroupBrokenTRACE());
	}

	/**
	 * Created with the instance, so it is empty, not null, until loadDispositionCodeGroup fills
	 * it.
	 */
	public HashMap<String, List<DispositionMaster>> dispositionCodeGroupList = new HashMap<String, List<DispositionMaster>>();

	@SuppressWarnings("unchecked")
	@Override
	public void onTaskCompleted(String urlComplete, String result, int httpStatusCode) {
		// Branches are tested in order with contains. A URL that contains several constants goes
		// to the first match, so the group branch below is reached only for URLs that do not
		// contain DISP_CODE.
		if (urlComplete.contains(EcollectConstants.DISP_CODE)) {
			// Only 200 and 201 count as success. Any other status shows the status in an alert
			// and, for this branch, stops the chain before the group request.
			if ((200 == httpStatusCode) || (201 == httpStatusCode)) {
				try {
					Gson gson = new Gson();
					// Both lists are rebuilt on each reply. A parse error part way through leaves
					// them holding the rows read so far.
					dispArrayList = new ArrayList<String>();
					dispArrayListID = new ArrayList<String>();
					JSONArray ja = new JSONArray(result);

					for (int i = 0; i < ja.length(); i++) {
						JSONObject jsonObject = ja.getJSONObject(i);
						DispCode dispCode = gson.fromJson(jsonObject.toString(), DispCode.class);
						dispArrayList.add(dispCode.getName());
						dispArrayListID.add(dispCode.getCode());
					}

				} catch (Exception e) {
				}
				// Sits outside the try, so the group request goes out even when parsing the code
				// reply failed.
				ServerAPIWrapper.getDispCodeGroup(this);
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
						UiHelper.joinMessage("", httpStatusCode, " Unknown Error. Contact Administrator. "));
			}
		} else if (urlComplete.contains(EcollectConstants.TRAIL_SUBMIT)) {
			if ((200 == httpStatusCode) || (201 == httpStatusCode)) {
				try {
					Toast.makeText(this,"Trail updated Successfully!",Toast.LENGTH_SHORT).show();
					// Opens Home on success without finishing this activity, so it stays on the
					// back stack behind Home.
					startActivity(new Intent(this,Home.class));
				} catch (Exception e) {
				}
			} else {
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
						UiHelper.joinMessage("", httpStatusCode, " Unknown Error. Contact Administrator. "));
			}
		}
			else if (urlComplete.contains(EcollectConstants.ASSIGNEE_VALUES)) {
				if ((200 == httpStatusCode) || (201 == httpStatusCode)) {

					try {
						Gson gson = new Gson();
						AssignToList = new ArrayList<String>();
						AssignIdToList = new ArrayList<String>();
						JSONArray ja = new JSONArray(result);
						// "Self" is added before the server rows, so the server's assignees start
						// at index 1 in both lists.
						AssignToList.add("Self");
						AssignIdToList.add(HomeFragment.profileDetails.getId());
						for (int i = 0; i < ja.length(); i++) {
							JSONObject jsonObject = ja.getJSONObject(i);
							AssigneePojo assigneePojo = gson.fromJson(jsonObject.toString(), AssigneePojo.class);
							AssignToList.add(assigneePojo.getAssigneeName());
							try{
								AssignIdToList.add(assigneePojo.getId());
							}catch (Exception e){}
						}

					} catch (Exception e) {
					}

					// Replaces the assignee adapter with one over plain name strings. The assignee
					// listener casts selected items to AssigneePojo.
					ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this,
							android.R.layout.simple_spinner_item, AssignToList);
					dataAdapter2.setDropDownViewResource(R.layout.emptylayout);
					dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					assignToSpinner.setAdapter(
							new NothingSelectedSpinnerAdapter(dataAdapter2, R.layout.emptylayout, -1, this));

				} else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
							UiHelper.joinMessage("", httpStatusCode, " Unknown Error. Contact Administrator. "));
				}
			}
			else if (urlComplete.contains(EcollectConstants.DISP_CODE_GROUP)) {

				if ((200 == httpStatusCode) || (201 == httpStatusCode)) {
					try {
						Gson gson = new Gson();
						dispCodeArrayList = new ArrayList<String>();						
						JSONArray ja = new JSONArray(result);
						// loadSpinners runs once per row, rebuilding every adapter each time, so
						// the last run shows the full list. An empty array never calls it, and the
						// spinners keep no adapter.
						for (int i = 0; i < ja.length(); i++) {
							JSONObject jsonObject = ja.getJSONObject(i);
							DispCodeGroup dispCodeGroup = gson.fromJson(jsonObject.toString(), DispCodeGroup.class);
							dispCodeArrayList.add(dispCodeGroup.getName());
							loadSpinners();
						}

					} catch (Exception e) {
					}
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
							UiHelper.joinMessage("", httpStatusCode, " Unknown Error. Contact Administrator. "));
				}
			}

		
	}

	/**
	 * The loop bounds are exclusive, so hours hold "0".."23" and minutes hold "0".."59" after the
	 * "MM" header, all unpadded. userNameList holds one fixed entry.
	 */
	private void loadTimeSpinnerData() {

		timeInHrs = new ArrayList<String>();
		timeInmins = UiHelper.addItemAndCreateList(timeInHrs, "HH");
		timeInmins.add("MM");

		for (int i = 0; i < 24; i++) {
			timeInHrs.add(String.valueOf(i));
		}
		for (int j = 0; j < 60; j++) {
			timeInmins.add(String.valueOf(j));
		}
		// The single fixed entry is what loadSpinners puts in the user name spinner.
		userNameList=new ArrayList<String>();
		userNameList.add("sample username data");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed even if AlertHelper throws, so leaving the screen always goes
		// through that confirmation dialog.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			try {
				AlertHelper.displayAlertBackPress("", "Are you sure you want to go to previous page ?",
						getLayoutInflater(), UpdateTrail.this);
			} catch (Exception e) {
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

    /**
     * Fixed name and id pairs used when the intent carries xPegaApplicationId. The adapter shows
     * them in this order.
     */
    private ArrayList<AssigneePojo> getUserNameListFV() {
		ArrayList<AssigneePojo> userName = new ArrayList<>();

			userName.add(new AssigneePojo("Alex Carter", "39e63bcdf57d0e1acde20c3bc8db7e97"));
			userName.add(new AssigneePojo("\u00a0Sam Rivera", "39e63bdcd159f7343fa5b9c1e43d2115"));
			userName.add(new AssigneePojo("Jamie Brooks", "39e63bdb2d432737e12ff5f898650b0d"));
			userName.add(new AssigneePojo("Taylor Quinn", "39e6518087300e47a4f4eff642a2bfae"));
			userName.add(new AssigneePojo("Morgan Ellis", "39e63bde475b73825ddd43943be38fa1"));
			userName.add(new AssigneePojo("Casey", "39e65b27e5f9b29dcaf32a26f3286aa3"));

		return userName;
	}
	/**
	 * Fixed list of 25 name and id pairs used when no xPegaApplicationId was passed.
	 */
	private ArrayList<AssigneePojo> getUserNameListSale() {
		ArrayList<AssigneePojo> userName = new ArrayList<>();

			userName.add(new AssigneePojo("Test fos1", "39e69f34b0d78199914677b67b80527a"));
			userName.add(new AssigneePojo("Test fos2", "39e69f35126f47ea2a79fe8d6f3b06b2"));
			userName.add(new AssigneePojo("Test bibp1", "39e69f376b3a5ce3ffa7858b30f63cfc"));
			userName.add(new AssigneePojo("Test bibp2", "39e69f37c29031fd2df89cc9a79e925d"));
			userName.add(new AssigneePojo( "CO BranchCreditBE", "39e812eaeb6c3d6991ff1016a498f8f2"));
			userName.add(new AssigneePojo("CO BranchCreditFE", "39e812ebcf42c7a679d0cea138f632a4"));
			userName.add(new AssigneePojo("BranchManager BIBP", "39e812ed715e072ef7ec3eb9fd8281b0"));
			userName.add(new AssigneePojo("NationalCreditManager BIHP", "39e812ee7d6f61e542b077b50b4459f2"));
			userName.add(new AssigneePojo("PDAgencyManager BIBP", "39e87ce8cb7723f5ba5b47bfe5f56508"));
			userName.add(new AssigneePojo("TVAgencyFos BranchCreditFE", "39e88d828ff0990afe4637832c5d3a29"));
			userName.add(new AssigneePojo("ValuationAgencyFos  BranchCreditFE", "39e88d846ddc31933ca137dd401e8993"));
			userName.add(new AssigneePojo("National CM", "39e91d6478be27649d21705bf14bb34e"));
			userName.add(new AssigneePojo("CFL FOS", "39e96f5a1dbea53af64ee5d57d4c7771"));
			userName.add(new AssigneePojo("FOS APAC1", "39e98d4b010f09e3de1069738313e0e8"));
			userName.add(new AssigneePojo("FOS APAC2", "39e98d4bec7b77dc4ba21ae907f3689d"));
			userName.add(new AssigneePojo("FOS APAC3", "39e98d4c829d4909eda89b9f98c94465"));
			userName.add(new AssigneePojo("FOS APAC4", "39e98d4d0dedcaa23e10c2b7e2fb7ddb"));
			userName.add(new AssigneePojo("FOS EMEA1", "39e98d4e10f7bea87ff42759ed1c79d0"));
			userName.add(new AssigneePojo("FOS EMEA2", "39e98d4ebfbf5b441affe06640a4eb1a"));
			userName.add(new AssigneePojo("FOS EMEA3", "39e98d4fb959b3495f6f1ec02709cb47"));
			userName.add(new AssigneePojo("FOS AMERICAS1", "39e98d50afd69ac3687e70647d04c500"));
			userName.add(new AssigneePojo("FOS AMERICAS2", "39e98d51a8c144196aba851f8fe2ebb5"));
			userName.add(new AssigneePojo("FOS AMERICAS3", "39e98d5219f8287aca68ef41485bc29f"));
			userName.add(new AssigneePojo("FOS PROD1", "39e98d52d2bc90a9901f8a1731fd5428"));
			userName.add(new AssigneePojo("FOS PROD2", "39e98d5392de93a09fdfdf239aaa6248"));

		return userName;
	}
	/**
	 * Chooses the fixed assignee list by xPegaApplicationId and shows it through
	 * UserAssigneeAdapter wrapped in the empty-row adapter, so selections arrive as AssigneePojo.
	 */
	private void loadSpinnerDataForAssign() {
		if(xPegaApplicationId!=null)
			AssignToListIDs=getUserNameListFV();
		else
			AssignToListIDs=getUserNameListSale();
		UserAssigneeAdapter dataAdapter2 = new UserAssigneeAdapter (getApplicationContext(),AssignToListIDs);

		assignToSpinner.setAdapter(
				new NothingSelectedSpinnerAdapter(dataAdapter2, R.layout.emptylayout, -1, this));

	}

	/**
	 * Maps a response code to user feedback: 0 means no connection, 200 or 201 shows a toast and
	 * goes back, and 401 means access denied. Any other code shows the body's "message" value, or
	 * a generic error when the body is empty.
	 */
	private void processUpdatefeedbackResponse(String body, int responseCode) {
		if (responseCode == 0) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
					"Couldn't establish internet connection.");
		} else if ((responseCode == 200) || (responseCode == 201)) {
			Toast.makeText(getApplicationContext(),"Feedback posted successfully",Toast.LENGTH_LONG).show();
			onBackPressed();
		} else if (responseCode == 401) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
					"Access Denied. Un-Authorized user.");
		} else {
			try {
				// A body that is not JSON, or has no "message" key, throws JSONException, and the
				// empty catch ends the method with no alert.
				if (!body.equals("")) {
					JSONObject jb = new JSONObject(body);
					String message = jb.getString("message");
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, message);
				} else {
					CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
							ERROR_MESS + responseCode + " Unknown Error. Contact Administrator. ");
				}
			} catch (JSONException e) {
			}
		}
	}



}
