/*
 * Screen for moving one lead's application to a next workflow status, with an optional assignee, a
 * next-action date and time, and remarks. onCreate reads the lead ID, current status and
 * xPegaApplicationId from the intent extras into static fields of MyleadsSummaryActivity and this
 * class. It fills the time and assignee spinners and posts the current status to the server.
 * onTaskCompleted takes that reply and fills the next-status spinner, keeping a parallel list of
 * status IDs. On submit, validate copies widget values into string fields, then sendFeedBack
 * builds a JSON body whose shape depends on whether an assignee was picked and posts it. A 200 or
 * 201 reply opens Home. Several widgets are held in static fields, and a shared EcollectHelper
 * timer is restarted on lifecycle events and on every user interaction.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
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
import com.solvavel.e2e.pojo.AssigneePojo;
import com.solvavel.ecollectCF.pojo.DispositionMaster;
import com.solvavel.e2e.pojo.NextWorkFlowStatusPojo;
import com.solvavel.e2e.pojo.PostAppStatusJson;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdateApplicationStatusActivity extends Activity implements OnTaskCompleted{

	public final String TAG = "Update Feedback";
	public static final String CLASS_NAME = "UpdateApplicationStatusActivity";
	public Button backBtn, homeBtn, saveBtn, resetBtn, nextBtn, updateFeedbackBtn;
	public ToggleButton logOut;
	public ImageView myBankLogo;
	/**
	 * Both stay 0.0 until getGPSLocationObject gets a current or last-known fix.
	 */
	public double latitude = 0.0;
	public double longitude = 0.0;
	public Spinner reasonforNonPayment;
	/**
	 * Text forms of latitude and longitude, built with String.valueOf from the same fix; they stay
	 * null until a fix is read.
	 */
	public String getLatitude;
	public String getLongitude;
	/**
	 * Static, so one instance is shared by every instance of this screen; onDestroy clears it and
	 * the other static widgets only when they still belong to the instance being destroyed.
	 */
	public static EditText currentAppStatusEt;
	public static Spinner changetoAppStatus;
	public static final String ACCOUNT_DETAILS = "accountDetails";
	public static Spinner timeinhrs, timeinmins, assignToSpinner, userNameSpinner;
	public EditText nextactiondateEt, remarksET,reasonforassign;
	public static final String ACNT_NO = "ACCOUNT_NUMBER";

	public List<DispositionMaster> dispositionsCode;

	public static final String ERROR_MESS = "Error code : ";
	/**
	 * Has the same value, 101, as REQUEST_PERMISSION_SETTING below; checkLocationSettings passes
	 * it to startResolutionForResult.
	 */
	public final int REQUEST_CHECK_SETTINGS = 101;
	public Calendar datePicker;
	/**
	 * checkPermission tests all six entries one index at a time, so its index range 0 to 5 must
	 * match this array's length. Entry 0 also doubles as the SharedPreferences key that records
	 * that permissions were already requested once.
	 */
	public String[] permissionsRequired = new String[]{"android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION",
			"android.permission.ACCESS_COARSE_LOCATION", "android.permission.READ_PHONE_STATE",
			"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
	/**
	 * Set to true just before the app-details settings screen is opened from checkPermission.
	 */
	public boolean sentToSettings = false;
	public static final int PERMISSION_CALLBACK_CONSTANT = 100;
	public static final int REQUEST_PERMISSION_SETTING = 101;
	public ImageView back;
	public CustomTextView toolbarText;

	/**
	 * Context that checkPermission passes to every permission check, rationale query and dialog
	 * builder.
	 */
	public Activity activity;  

	public String accountNumber;
	/**
	 * A single space means no assignee has been chosen. constructJsonForSubmit compares against
	 * exactly " " to pick the plain JSON body, and the assignToSpinner listener overwrites the
	 * value with the chosen AssigneePojo ID.
	 */
	public String assignToSpinnerString = " ";
	public String userNameSpinnerString = "";
	/**
	 * timeInHrs and timeInmins are built by loadTimeSpinnerData. changeToStatus and AssignToList
	 * are created empty in onCreate.
	 */
	public ArrayList<String> timeInHrs, timeInmins, changeToStatus,AssignToList;
	public ArrayList<String> changeFvArrayList;

	public int fromDay, month, day;
	public int year;

	public ArrayList<String> userNameList;
	/**
	 * Assignee entries shown in assignToSpinner. loadSpinnerDataForAssign picks one of two fixed
	 * lists depending on xPegaApplicationId.
	 */
	public ArrayList<AssigneePojo>AssignToListIDs;
	/**
	 * Holds the flag, keyed by permissionsRequired[0], that tells checkPermission whether
	 * permissions were asked for before.
	 */
	public SharedPreferences permissionStatus;
	/**
	 * These cached strings are refreshed by validate just before a submit. Several start as a
	 * single space rather than empty, so a field that validate never reaches keeps that space.
	 */
	public String appstatusString="";
	public String changetoAppStatusString="";
	public String timeinhrsString="";
	public String timeinminsString =" ";
	public String nextactiondateEtString =" ";
	public String remarksIfAnyStr=" ";
	public String userName;
	public ArrayList<String> dispoString; 

	/**
	 * Maps a group label to its disposition codes; only loadDispositionCodeGroup fills it, and its
	 * keys are the thirteen labels used there.
	 */
	public HashMap<String,List<DispositionMaster>> dispositionCodeGroupList = new HashMap<String,List<DispositionMaster>>();
	public String dispositionCode, dispositionCodeGroup, customerMet, nonPayStr = "", escalateTo;
	/**
	 * Parallel lists filled from the current-status reply: index i of each holds the display name
	 * and the ID of the same next status. validate relies on that alignment to turn a spinner
	 * position into an ID.
	 */
	public ArrayList<String> changeToCurrentFVList,changeToCurrentFVIdList;
	/**
	 * When this extra is non-null, loadSpinnerDataForAssign uses the FV assignee list; otherwise
	 * it uses the sale list.
	 */
	public String xPegaApplicationId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate and setContentView so that the inflated
		// views use it. The fixed setTheme call that follows is the one that takes effect.
		AppUtils.getTheme(this);
		setTheme(R.style.AppThemePurple);

		super.onCreate(savedInstanceState);		
		setContentView(R.layout.update_appstatus_main);

		changeToStatus = new ArrayList<String>();
		AssignToList = new ArrayList<String>();

		// initialize and initializeAllViews look views up with findViewById, so they must follow
		// setContentView. loadTimeSpinnerData must run before loadSpinners, which wraps its lists.
		initialize();
		initializeAllViews();
		loadTimeSpinnerData();

		// With no extras, getExtras returns null and the first getString throws. The catch
		// swallows this, so the static lead ID and status keep whatever an earlier screen left in
		// them.
		try {
            Bundle bundle = getIntent().getExtras();
            // These static fields are read later by constructJson and constructJsonForSubmit, so
            // they must be set before the current-status request below is built.
            MyleadsSummaryActivity.myLeadID = bundle.getString("leadID");
			MyleadsSummaryActivity.myAppStatus  = bundle.getString("appStatus");
			xPegaApplicationId= bundle.getString("xPegaApplicationId");
            currentAppStatusEt.setText(MyleadsSummaryActivity.myAppStatus);

			currentAppStatusEt.setEnabled(false);
        } catch(Exception e) {
		}

		// Must come after the extras are read, because xPegaApplicationId decides which assignee
		// list is loaded.
		loadSpinnerDataForAssign();
		// this is passed as the OnTaskCompleted listener. onTaskCompleted handles the reply under
		// CURRENT_APP_STATUS and builds the next-status spinner from it, so that spinner stays
		// without an adapter until the reply arrives.
		ServerAPIWrapper.postCurrentStatus(this,constructJson(),null);
		// clickListener uses buttons found by initializeAllViews and must not run before it.
		clickListener();

		loadSpinners();

		// When no status came through the extras, neither branch runs and each widget keeps the
		// enabled state the layout gave it.
		String appStatus = MyleadsSummaryActivity.myAppStatus;

		if (appStatus!=null)
		{
			// a stopped application cannot be changed
			if (appStatus.equalsIgnoreCase("stopped"))
			{
				currentAppStatusEt.setEnabled(false);
				changetoAppStatus.setEnabled(false);
				nextactiondateEt.setEnabled(false);
				timeinhrs.setEnabled(false);
				// Both branches select position 1 on the two time spinners. validate later turns a
				// selected "HH" or "MM" into an empty string.
				timeinhrs.setSelection(1);

				timeinmins.setEnabled(false);
				assignToSpinner.setEnabled(false);
				timeinmins.setSelection(1);

				userNameSpinner.setEnabled(false);
				remarksET.setEnabled(false);
				updateFeedbackBtn.setEnabled(false);
			}
			else
			{

				// Any status other than "stopped", matched without regard to case, leaves every
				// input editable, including the submit button.
				currentAppStatusEt.setEnabled(true);
				changetoAppStatus.setEnabled(true);
				nextactiondateEt.setEnabled(true);
				timeinhrs.setEnabled(true);
				timeinhrs.setSelection(1);

				timeinmins.setSelection(1);
				timeinmins.setEnabled(true);
				assignToSpinner.setEnabled(true);

				userNameSpinner.setEnabled(true);
				remarksET.setEnabled(true);
				updateFeedbackBtn.setEnabled(true);
			
			}
		}
	}		

	@Override
	public void onResume() 
	{
		super.onResume();		
		// The shared timer restarts on resume and on pause. Any user touch or key restarts it
		// too.
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onPause() 
	{
		super.onPause();
		EcollectHelper.COUNTER_CLASS.start();
	}
	@Override
	public void onUserInteraction() {
		EcollectHelper.COUNTER_CLASS.cancel();
		EcollectHelper.COUNTER_CLASS.start();
	}
	@Override
	public void onStop() {
		super.onStop();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The context check keeps a newer instance of this screen, already holding the static
		// widgets, from having them cleared when an older instance is destroyed.
		if (currentAppStatusEt != null && currentAppStatusEt.getContext() == this)
		{
			currentAppStatusEt = null;
			changetoAppStatus = null;
			timeinhrs = null;
			timeinmins = null;
			assignToSpinner = null;
			userNameSpinner = null;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
		// Back is consumed by returning true, so the activity is not finished here; AlertHelper
		// shows a confirmation instead. If the alert throws, the key is still consumed and nothing
		// happens.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			try
			{
				AlertHelper.displayAlertBackPress("", "Are you sure you want to go to previous page ?", getLayoutInflater(), UpdateApplicationStatusActivity.this);
			}
			catch(Exception e){

			}

			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * If the provider query throws, GPS is treated as disabled. A disabled provider goes to the
	 * settings check; an enabled one reads a location and then checks runtime permissions.
	 */
	private void checkGPSLocation() {
		LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
		boolean gpsEnabled = false;
		try
		{
			gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		}
		catch(Exception e)
		{

		}
		if (!gpsEnabled)
		{
			checkLocationSettings();
		}
		else
		{
			getGPSLocationObject();
			checkPermission();
		}
	}

	/**
	 * Builds the settings request from the location request held by LoginFragment.mGpsService.
	 * SUCCESS starts updates and reads a location, RESOLUTION_REQUIRED shows the system prompt
	 * under REQUEST_CHECK_SETTINGS, and every other status code is ignored.
	 */
	private void checkLocationSettings() {
		LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
				.addLocationRequest(LoginFragment.mGpsService.getLocationRequest());
		LocationServices.SettingsApi.checkLocationSettings(LoginFragment.mGpsService.getGoogleClient(), builder.build())
		.setResultCallback(new ResultCallback<LocationSettingsResult>() {
			@Override
			public void onResult(LocationSettingsResult result) {
				Status status = result.getStatus();
				switch (status.getStatusCode()) {
				case LocationSettingsStatusCodes.SUCCESS:
					LoginFragment.mGpsService.requestLocationUpdates();
					getGPSLocationObject();
					break;
				case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
					// ask the user to turn on the location settings
					try
					{
						// If the resolution intent cannot be sent, the exception is swallowed and
						// the user sees no prompt.
						status.startResolutionForResult(UpdateApplicationStatusActivity.this, REQUEST_CHECK_SETTINGS);
					}
					catch(IntentSender.SendIntentException e)
					{

					}
					break;
				}
			}
		});
	}

	/**
	 * Acts only when at least one of the six permissions is missing, and then picks one of three
	 * paths. The first shows a rationale dialog, the second sends the user to app settings when
	 * the stored flag says permissions were asked before, and the third requests them directly.
	 * Trace: on first use the flag is false and no rationale is due, so permissions are requested
	 * and the flag becomes true. If the user later denies them permanently, no rationale is due
	 * and the flag is true, so the settings dialog appears.
	 */
	private void checkPermission() {
		if (ContextCompat.checkSelfPermission(activity, permissionsRequired[0]) != PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(activity, permissionsRequired[1]) != PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(activity, permissionsRequired[2]) != PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(activity, permissionsRequired[3]) != PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(activity, permissionsRequired[4]) != PackageManager.PERMISSION_GRANTED
				|| ContextCompat.checkSelfPermission(activity, permissionsRequired[5]) != PackageManager.PERMISSION_GRANTED)
		{
			if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[0])
					|| ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[1])
					|| ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[2])
					|| ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[3])
					|| ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[4])
					|| ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[5]))
			{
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
				builder.show();
			}
			else if (permissionStatus.getBoolean(permissionsRequired[0], false))
			{
				// permissions were asked before, send the user to the app settings
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle("Need Multiple Permissions");
				builder.setMessage("This app needs Camera and Location permissions.");
				builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						sentToSettings = true;
						Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
						intent.setData(Uri.fromParts("package", getPackageName(), null));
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
			}
			else
			{
				// The result comes back under PERMISSION_CALLBACK_CONSTANT, 100.
				ActivityCompat.requestPermissions(activity, permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
			}

			// Runs on all three paths, so after any missing-permission check the next call treats
			// permissions as already asked. commit writes synchronously.
			SharedPreferences.Editor editor = permissionStatus.edit();
			editor.putBoolean(permissionsRequired[0], true);
			editor.commit();
		}
	}

	/**
	 * Tries the service's current location first, then its last-known location. With neither, it
	 * falls back to the settings check, whose SUCCESS branch calls this method again.
	 */
	private void getGPSLocationObject() {
		Location location = LoginFragment.mGpsService.getLocation();
		if (location != null)
		{
			latitude = location.getLatitude();
			longitude = location.getLongitude();
			getLatitude = String.valueOf(latitude);
			getLongitude = String.valueOf(longitude);
			System.out.println("LOCISSUElast_latitude=" + latitude + "LOCISSUELOGINlast_longitude=" + longitude);
		}
		else
		{
			Location lastKnownLocation = LoginFragment.mGpsService.getLastKnownLocation();
			if (lastKnownLocation != null)
			{
				latitude = lastKnownLocation.getLatitude();
				longitude = lastKnownLocation.getLongitude();
				getLatitude = String.valueOf(latitude);
				getLongitude = String.valueOf(longitude);
				System.out.println("ISSUElast_latitude=" + latitude + "ISSUELOGINlast_longitude=" + longitude);
			}
			else
			{
				checkLocationSettings();
			}
		}
	}

	/**
	 * Builds the body of the current-status request. Role comes from the first responsibility
	 * entry of the logged-in profile. If reading it throws, for example on an empty responsibility
	 * list, the catch keeps the keys already added and the partial JSON is still returned.
	 */
	private String constructJson() {
		JSONObject master = new JSONObject();

		try {
			master.accumulate("CurrentStatus" , MyleadsSummaryActivity.myAppStatus);
			// The workflow status is sent as the fixed value "lap".
			master.accumulate("WorkFlowStatus" , "lap");
			master.accumulate("AccountabilityTypeId" , HomeFragment.profileDetails.getResponsibilityInfos().get(0).getRole());

		} catch (Exception e) {
			;
		}
		return master.toString();
	}

	/**
	 * Returns one of two body shapes. With no assignee (" "), it builds a JSONObject holding
	 * ApplicationStatus, LeadId and WorkFlowName. With an assignee, it builds PostAppStatusJson
	 * serialized by Gson, with userIds holding that one ID. If anything throws, the empty string
	 * is returned and sendFeedBack then posts nothing.
	 */
	private String constructJsonForSubmit() {
		String json="";				
		JSONObject master = new JSONObject();
		// Built before the branch, but only the Gson body uses it.
		ArrayList<String>userIds= new ArrayList<String>();
		userIds.add(assignToSpinnerString);
		try {
			PostAppStatusJson postJson = new PostAppStatusJson();

			if(assignToSpinnerString!=null &&assignToSpinnerString.equalsIgnoreCase(" "))
			{
				// changetoAppStatusString holds the status ID chosen in validate, not its display
				// name.
				master.accumulate("ApplicationStatus" , changetoAppStatusString);
				master.accumulate("LeadId" , MyleadsSummaryActivity.myLeadID);
				master.accumulate("WorkFlowName" , AddLeadLevel1DynamicFragment.workflowDynamic);
				json= master.toString();
			}
			else
			{
				postJson.setApplicationStatus(changetoAppStatusString);
				postJson.setLeadId(MyleadsSummaryActivity.myLeadID);
				postJson.setWorkFlowName(AddLeadLevel1DynamicFragment.workflowDynamic);
				postJson.setUserIds(userIds);
				Gson gsonObj = new Gson();
				json = gsonObj.toJson(postJson);
			}

		} catch (Exception e) {
			;
		}
		return json;
	}

	/**
	 * Each list is wrapped in NothingSelectedSpinnerAdapter with emptylayout as the empty row. Of
	 * the two setDropDownViewResource calls, the second replaces the first, so the dropdown uses
	 * simple_spinner_dropdown_item.
	 */
	private void loadSpinners() {
		ArrayAdapter<String> arrayAdapterTime = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, timeInHrs);
		arrayAdapterTime.setDropDownViewResource(R.layout.emptylayout);
		arrayAdapterTime.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		timeinhrs
		.setAdapter(new NothingSelectedSpinnerAdapter(arrayAdapterTime, R.layout.emptylayout, -1, this));

		ArrayAdapter<String> arrayAdapterTimeminutes = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, timeInmins);
		arrayAdapterTimeminutes.setDropDownViewResource(R.layout.emptylayout);
		arrayAdapterTimeminutes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		timeinmins
		.setAdapter(new NothingSelectedSpinnerAdapter(arrayAdapterTimeminutes, R.layout.emptylayout, -1, this));

	}

	/**
	 * The assignee adapter is wrapped in the same empty-row adapter, so position 0 is never an
	 * assignee; the selection listener skips it.
	 */
	private void loadSpinnerDataForAssign() {

		if(xPegaApplicationId!=null){
			AssignToListIDs = getUserNameListFV();
		}
		else{
			AssignToListIDs = getUserNameListSale();
		}

		UserAssigneeAdapter adapter = new UserAssigneeAdapter(getApplicationContext(), AssignToListIDs);
		assignToSpinner
		.setAdapter(new NothingSelectedSpinnerAdapter(adapter, R.layout.emptylayout, -1, UpdateApplicationStatusActivity.this));
	}

	/**
	 * Six fixed assignees, each a display name plus the ID that is posted when chosen.
	 */
	private ArrayList<AssigneePojo> getUserNameListFV() {
		ArrayList<AssigneePojo> list =new ArrayList<AssigneePojo>();
		list.add(new AssigneePojo("Alex Morgan","39e63bcdf57d0e1acde20c3bc8db7e97"));
		list.add(new AssigneePojo("\u00a0Jordan Lee","39e63bdcd159f7343fa5b9c1e43d2115"));
		list.add(new AssigneePojo("Sam Rivera","39e63bdb2d432737e12ff5f898650b0d"));
		list.add(new AssigneePojo("Taylor Brooks","39e6518087300e47a4f4eff642a2bfae"));
		list.add(new AssigneePojo("Casey Quinn","39e63bde475b73825ddd43943be38fa1"));
		list.add(new AssigneePojo("Robin","39e65b27e5f9b29dcaf32a26f3286aa3"));
		return list;
	}

	/**
	 * Five fixed assignees for the sale path, each a display name plus the posted ID.
	 */
	private ArrayList<AssigneePojo> getUserNameListSale() {
		ArrayList<AssigneePojo> list =new ArrayList<AssigneePojo>();
		list.add(new AssigneePojo("test bibp2","39e69f37c29031fd2df89cc9a79e925d"));
		list.add(new AssigneePojo("test bibp1","39e69f376b3a5ce3ffa7858b30f63cfc"));
		list.add(new AssigneePojo("test fos2","39e69f35126f47ea2a79fe8d6f3b06b2"));
		list.add(new AssigneePojo("test fos1","39e69f34b0d78199914677b67b80527a"));
		list.add(new AssigneePojo("test bihp","39e69f336b9219e823ceff396fed1049"));


		return list;
	}

	/**
	 * Maps a submit status code to user feedback. 0 means no connection. 200 or 201 shows a toast
	 * and goes back. 401 reports unauthorized. Any other code shows the server's "message" field
	 * when the body is non-empty. Example: 500 with an empty body shows "Error code : 500 Unknown
	 * Error. Contact Administrator. ". If the body is not JSON or lacks "message", the
	 * JSONException is caught and no alert appears.
	 */
	private void processUpdatefeedbackResponse(String resp, int statusCode) {
		if(statusCode == 0)
		{
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Update Feedback", "Couldn't establish internet connection.");
		}
		else if (statusCode==200 || statusCode ==201)
		{
			Toast.makeText(getApplicationContext(), "Feedback posted successfully", Toast.LENGTH_LONG).show();

			onBackPressed();
		}
		else if (statusCode==401)
		{
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Update Feedback", "Access Denied. Un-Authorized user.");
		}
		else
		{
			String msg = ERROR_MESS + statusCode + " Unknown Error. Contact Administrator. ";		
			try
			{
				if (!resp.equals("")){
					JSONObject jObject = new JSONObject(resp);
					msg = jObject.getString("message");
				}
				else{
					msg = ERROR_MESS + statusCode + " Unknown Error. Contact Administrator. ";				
				}

				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Update Feedback", msg);
			}
			catch(JSONException e)
			{

			}
		}

	}

	/**
	 * Reads the remarks and the chosen assignee, builds the submit body and posts it. It posts
	 * only when the device is online and the body is non-empty. Offline, it returns without any
	 * message. The reply goes to onTaskCompleted under SUBMIT_APPSTATUS.
	 */
	@SuppressLint("SimpleDateFormat")
	private void sendFeedBack() {

		Date todate = new Date();

		String currentDate ="";
		try
		{
			SimpleDateFormat feedbackFormat1 = new SimpleDateFormat("yyyy-MM-dd");
			currentDate = feedbackFormat1.format(todate);
		}
		catch(Exception e)
		{

		}

		// Parse and conversion errors in this block are swallowed and do not stop the submit.
		if (!nextactiondateEtString.equals("") || nextactiondateEt.getText().toString()!= null)
		{
			SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");

			try {
				Date date1 = formatter1.parse(nextactiondateEt.getText().toString());
				IssueReceiptHelper.converDateFormatForTrail(nextactiondateEt.getText().toString());

			}

			catch(Exception e)
			{
				;
			}
		}

		String remarks1 = remarksET.getText().toString();

		String assignedTo = assignToSpinnerString;
		String leadID = MyleadsSummaryActivity.myLeadID;

		String postBody = null;

		try{
			// constructJsonForSubmit reads the fields that validate has just refreshed, so
			// validate must run first, as the submit button does.
			postBody = constructJsonForSubmit();
		}
		catch (Exception e)
		{
			;
		}
		if (CommonHelper.isOnline(this))
		{
			if (postBody != null)
			{
				if (!postBody.equals(""))
				{
					ServerAPIWrapper.postAppStatus(this, postBody, null);
				}
			}

		}

	}

	/**
	 * Index 0 of each list is a placeholder that validate maps to an empty string. Hours follow as
	 * 1 through 24 (25 items) and minutes as 1 through 60 (61 items).
	 */
	private void loadTimeSpinnerData()
	{
		timeInHrs = new ArrayList<String>();
		timeInmins = new ArrayList<String>();

		timeInHrs.add("HH");
		timeInmins.add("MM");

		for (int i = 1; i < 25 ; i++) {
			timeInHrs.add(String.valueOf(i));

		}

		for (int i = 1; i < 61 ; i++) {
			timeInmins.add(String.valueOf(i));
		}			
	}

	/**
	 * Copies every input into its cached string field and fails only when no next status is
	 * selected; empty times, date or remarks still pass. The time placeholders "HH" and "MM"
	 * become empty strings.
	 */
	private boolean validate()
	{
		if (changetoAppStatus.getSelectedItem() != null)
		{
			// position 0 is the "nothing selected" entry
			if(changeToCurrentFVIdList!=null && !changeToCurrentFVIdList.isEmpty()){
				// The -1 offsets the empty row. Example: position 3 reads
				// changeToCurrentFVIdList.get(2), the ID of the third status in the server reply.
				// When the ID list is null or empty, the previous value is kept, "" at first.
				changetoAppStatusString = changeToCurrentFVIdList.get(changetoAppStatus.getSelectedItemPosition()-1);
			}			

		}

		Editable tempEditable = currentAppStatusEt.getText();
		if(tempEditable != null)
		{
			appstatusString = tempEditable.toString();			
		}


		Object tempObject;

		if (timeinhrs.getSelectedItem() != null)
		{
			tempObject = timeinhrs.getSelectedItem();
			if(tempObject!=null)
			{
				timeinhrsString = tempObject.toString();
				if(timeinhrsString.equalsIgnoreCase("HH"))
				{
					timeinhrsString ="";
				}
			}
		}

		if (timeinmins.getSelectedItem() != null)
		{
			tempObject = timeinmins.getSelectedItem();
			if(tempObject!=null)
			{
				timeinminsString = tempObject.toString();
				if(timeinminsString.equalsIgnoreCase("MM"))
				{
					timeinminsString ="";
				}
			}
		}
		tempEditable = nextactiondateEt.getText();
		if(tempEditable != null)
		{
			nextactiondateEtString = tempEditable.toString();			
		}
		if (userNameSpinner.getSelectedItem() != null)
		{
			tempObject = userNameSpinner.getSelectedItem();
			if(tempObject!=null)
			{
				userNameSpinnerString = tempObject.toString();
			}
		}

		tempEditable = remarksET.getText();
		if(tempEditable != null)
		{
			remarksIfAnyStr = tempEditable.toString();		

		}
		// Checked after the copies above, so the cached fields are refreshed even when validation
		// fails.
		if (changetoAppStatus.getSelectedItem() == null)
		{
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Update Feedback", "Please select the next application status.");
			return false;
		}
		return true;
	}


	private void clickListener() {

		// Dims the logo on touch-down. On touch-up it restores full opacity and opens a web page,
		// or shows an alert when offline. Other actions return false and are not consumed.
		myBankLogo.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					myBankLogo.setAlpha((float) 0.6);				
					return true;
				case MotionEvent.ACTION_UP:
					myBankLogo.setAlpha((float) 1.0);
					if (CommonHelper.isOnline(getApplicationContext()))
					{
						String url = "http://www.vendor.example/";
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse(url));
						startActivity(i);
					}
					else
					{
						CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Update Feedback", "Need internet connection to complete this action.");
					}
					return true;
				}
				return false;
			}
		});

		updateFeedbackBtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Refreshes the cached field strings before sending. Nothing is sent when
				// validate() finds no next status selected.
				if (!validate())
				{
					return;
				}
				try
				{
					// Any exception from building or posting the body is swallowed, so a failed
					// submit shows nothing.
					sendFeedBack();
				}
				catch(Exception e)
				{

				}
			}

		});

		logOut.setOnClickListener(new View.OnClickListener() {         	
			public void onClick(View v) 
			{
				CommonHelper.logout(UpdateApplicationStatusActivity.this);
			}
		});

		// Touch-up shows the same back confirmation as the hardware back key in onKeyDown.
		backBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					backBtn.setAlpha((float)0.6);
					return true;

				case MotionEvent.ACTION_UP:
					backBtn.setAlpha((float)1.0);
					try
					{
						AlertHelper.displayAlertBackPress("", "Are you sure you want to go to previous page ?", getLayoutInflater(), UpdateApplicationStatusActivity.this); 
					}
					catch(Exception e)
					{
					}
					return true;
				}
				return false;
			}
		});

		homeBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					homeBtn.setAlpha((float)0.6);
					return true;

				case MotionEvent.ACTION_UP:
					homeBtn.setAlpha((float)1.0);
					try
					{
						// Passes the Home class name as a string for AlertHelper to navigate to.
						AlertHelper.displayAlert("", "Are you sure you want to go to previous page ?","com.solvavel.e2e.activity.converts.Home", getLayoutInflater()); 
					}
					catch(Exception e){

					}
					return true;
				}
				return false;
			}
		});

		assignToSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> adapterView, View selectedView, int position,
					long id) {
				// Position 0 is the empty row and is ignored, so picking it again keeps the last
				// chosen ID rather than returning to " ".
				if(position>0)
				{
					AssigneePojo assignedObject = (AssigneePojo) adapterView.getItemAtPosition(position);
					assignToSpinnerString = assignedObject.getId();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {

			}
		});

		// Only gives pressed feedback. Touch-up restores opacity and falls through to return
		// false; no save happens here.
		saveBtn.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch(event.getAction())
				{

				case MotionEvent.ACTION_DOWN:
					saveBtn.setAlpha((float)0.6);
					return true;

				case MotionEvent.ACTION_UP:
					saveBtn.setAlpha((float)1.0);
				}
				return false;
			}
		});
		
		nextactiondateEt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				fromDatePickerTapped(v);
			}
		});
	}

/**
 * Opens a date picker set to today. The listener's year, month and day parameters shadow the
 * fields of the same names, so picking a date does not change those fields.
 */
public void fromDatePickerTapped(View v) {

	datePicker = Calendar.getInstance();
	year = datePicker.get(Calendar.YEAR);
	month = datePicker.get(Calendar.MONTH);
	fromDay = datePicker.get(Calendar.DATE);

	datePicker.set(year, month, fromDay);

	DatePickerDialog dialog = new DatePickerDialog(this,DatePickerDialog.THEME_HOLO_LIGHT,
	new DatePickerDialog.OnDateSetListener() {
	@Override
	public void onDateSet(DatePicker view, int year, 
	   int month, int day) {

	   // DatePicker months start at 0. Example: day 5 with month index 2 is written as "05-03-"
	   // followed by the year.
	   month = month + 1;
	   // shown as dd-MM-yyyy
	   nextactiondateEt.setText(new StringBuilder().append((day < 10)? ("0" + day) : day)
	   .append("-").append((month < 10) ? ("0" + month) : month)
	    .append("-").append(year));
	 
	}
	}, year, month, fromDay);
	dialog.show();
}



/**
 * Must run after setContentView, since every lookup needs the inflated layout.
 */
public void initialize()
	{
		currentAppStatusEt = (EditText) findViewById(R.id.currentApplicationStatusET);
		changetoAppStatus = (Spinner) findViewById(R.id.changetoapplicationcodeET);
		nextactiondateEt = (EditText) findViewById(R.id.applicationnextactiondateEt);
		timeinhrs = (Spinner) findViewById(R.id.applicationtimeinhrs);
		// Called before any adapter is set on the spinner; onCreate selects position 1 again after
		// loading the adapters.
		timeinhrs.setSelection(1);
		timeinmins = (Spinner) findViewById(R.id.applicationtimeinmins);
		assignToSpinner = (Spinner) findViewById(R.id.applicationassignToSpinner);   
		userNameSpinner = (Spinner) findViewById(R.id.applicationuserNameSpinner);   
		remarksET = (EditText) findViewById(R.id.remarksifany); 


		updateFeedbackBtn = (Button) findViewById(R.id.updateApplicationSubmit);  

		// The back icon id comes from the crop module's R class. Its click calls onBackPressed
		// directly, without the confirmation the back button shows.
		back = (ImageView)findViewById(com.solvavel.crop.R.id.back);

		toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
		toolbarText.setText("Update Application Status");
		back.setOnClickListener(new View.OnClickListener() {            
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}
	/**
	 * Fills dispositionCodeGroupList with thirteen labelled groups. Each label appears once, so no
	 * put replaces an earlier one.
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
	 * Each DispositionMaster is built from a short code, a label and a third text, which is empty
	 * in every entry of this group.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupSituationNC() 
	{

		ArrayList<DispositionMaster> list = new ArrayList<DispositionMaster>();

		DispositionMaster master = new DispositionMaster("NI","NETWORK ISSUE", "");
		DispositionMaster master1 = new DispositionMaster("NR","NOTREACHABLE", "");
		DispositionMaster master2 = new DispositionMaster("BUSY", "NUMBER BUSY", "");
		DispositionMaster master3 = new DispositionMaster("RNGN", "RINGING", "");
		DispositionMaster master4 = new DispositionMaster("SOFF", "SWITCHOFF", "");
		DispositionMaster master5 = new DispositionMaster("ABT", "Customer Aborts call", "");
		DispositionMaster master6 = new DispositionMaster("HOLD", "Customer puts on hold", "");

		list.add(master);
		list.add(master1);
		list.add(master2);
		list.add(master3);
		list.add(master4);
		list.add(master5);
		list.add(master6);

		return list;
	}
	private ArrayList<DispositionMaster> getDispositionCodeGroupDialerRelated() 
	{

		ArrayList<DispositionMaster> list = new ArrayList<DispositionMaster>();

		DispositionMaster master = new DispositionMaster("ST", "Sit Tones", "");
		DispositionMaster master1 = new DispositionMaster("VM", "Voice mail", "");
		DispositionMaster master2 = new DispositionMaster("DROP", "Dialer Dropped Cust After Hold", "");
		DispositionMaster master3 = new DispositionMaster("VC", "Vacant Circuit", "");
		DispositionMaster master4 = new DispositionMaster("DR", "Dialer redialing", "");

		list.add(master);
		list.add(master1);
		list.add(master2);
		list.add(master3);
		list.add(master4);

		return list;
	}
	private ArrayList<DispositionMaster> getDispositionCodeGroupPureNC() 
	{

		ArrayList<DispositionMaster> list = new ArrayList<DispositionMaster>();

		DispositionMaster master = new DispositionMaster("WN", "WRONG NUM", "");
		DispositionMaster master1 = new DispositionMaster("BADN", "Bad Number (Non-Standard Nos 10 Digit mobile; 11 digit LL)", "");
		DispositionMaster master2 = new DispositionMaster("NPOS", "Number Permanently Out of Service", "");
		DispositionMaster master3 = new DispositionMaster("NTOS", "Number Temporarily Out of Service", "");

		list.add(master);
		list.add(master1);
		list.add(master2);
		list.add(master3);

		return list;
	}
	private ArrayList<DispositionMaster> getDispositionCodeGroupCustomerWillPay() 
	{

		ArrayList<DispositionMaster> list = new ArrayList<DispositionMaster>();

		DispositionMaster master = new DispositionMaster("PTP", "PTP", "");
		DispositionMaster master1 = new DispositionMaster("FPTP", "FPTP", "" );
		DispositionMaster master2 = new DispositionMaster("ONLPAY", "Online PU", "");
		DispositionMaster master3 = new DispositionMaster("PUOFF", "Pickup At Office", "");
		DispositionMaster master4 = new DispositionMaster("PURES", "Pickup At Residence", "");
		DispositionMaster master5 = new DispositionMaster("AUTODR", "Debit from Linked A/C", "");

		list.add(master);
		list.add(master1);
		list.add(master2);
		list.add(master3);
		list.add(master4);
		list.add(master5);

		return list;
	}
	private ArrayList<DispositionMaster> getDispositionCodeGroupDispute() 
	{

		ArrayList<DispositionMaster> list = new ArrayList<DispositionMaster>();

		DispositionMaster master = new DispositionMaster("ROEI", "Roe Issue", "");
		DispositionMaster master1 = new DispositionMaster("PI", "Product Issue", "");
		DispositionMaster master2 = new DispositionMaster("NP", "Chq/Ecs/Autodebit not presented", "");
		DispositionMaster master3 = new DispositionMaster("IRI", "Insurance Related Issue", "");
		DispositionMaster master4 = new DispositionMaster("BRI", "Builder Related Issue", "");
		DispositionMaster master5 = new DispositionMaster("WFCL", "Want to FCL", "");
		DispositionMaster master6 = new DispositionMaster("SD", "Subsidy Due", "");
		DispositionMaster master7 = new DispositionMaster("FC", "False Commitment", "");
		DispositionMaster master8 = new DispositionMaster("PIL", "Pension Linked Loan", "");
		DispositionMaster master9 = new DispositionMaster("DMP", "Due  before Monotration period", "");
		DispositionMaster master10 = new DispositionMaster("OC", "Overdue Charges", "");

		list.add(master);
		list.add(master1);
		list.add(master2);
		list.add(master3);
		list.add(master4);
		list.add(master5);
		list.add(master6);
		list.add(master7);
		list.add(master8);
		list.add(master9);
		list.add(master10);

		return list;
	}
	private ArrayList<DispositionMaster> getDispositionCodeGroupCallBack() 
	{

		ArrayList<DispositionMaster> list = new ArrayList<DispositionMaster>();

		DispositionMaster master = new DispositionMaster("SDCB", "Same day call (back-busy /driving/inform to call back)", "");
		DispositionMaster master1 = new DispositionMaster("FCB", "Future call back", "");
		DispositionMaster master2 = new DispositionMaster("CB", "Call back for follow up", "");

		list.add(master);
		list.add(master1);
		list.add(master2);

		return list;
	}
	private ArrayList<DispositionMaster> getDispositionCodeGroupTPC() 
	{

		ArrayList<DispositionMaster> list = new ArrayList<DispositionMaster>();

		DispositionMaster master = new DispositionMaster("LB", "LANGUAGEBARRIER", "");
		DispositionMaster master1 = new DispositionMaster("TPNC", "Third Party No contact", "");
		DispositionMaster master2 = new DispositionMaster("TPLM", "LEFT MESSAGE", "");

		list.add(master);
		list.add(master1);
		list.add(master2);

		return list;
	}
	private ArrayList<DispositionMaster> getDispositionCodeGroupReportedPaid() 
	{

		ArrayList<DispositionMaster> list = new ArrayList<DispositionMaster>();

		DispositionMaster master = new DispositionMaster("CHQBH", "Cheque given to Branch", "");
		DispositionMaster master1 = new DispositionMaster("CLMSPD", "Claims Paid", "");

		list.add(master);
		list.add(master1);

		return list;
	}
	private ArrayList<DispositionMaster> getDispositionCodeGroupRefuseToPay() 
	{

		ArrayList<DispositionMaster> list = new ArrayList<DispositionMaster>();

		DispositionMaster master = new DispositionMaster("DEC", "Deceased", "");
		DispositionMaster master1 = new DispositionMaster("HOSP", "Hospitalised", "");
		DispositionMaster master2 = new DispositionMaster("FINPRB", "Financial problem/ No capacity to pay", "");
		// Both the code and the label end in a space, so any exact match on this code must include
		// it.
		DispositionMaster master3 = new DispositionMaster("DNC BCC ", "DNC BCC ", "");

		DispositionMaster master4 = new DispositionMaster("JL", "Job Loss", "");
		DispositionMaster master5 = new DispositionMaster("BL", "Business Loss", "");
		DispositionMaster master6 = new DispositionMaster("NITP", "No Intention to Pay", "");

		list.add(master);
		list.add(master1);
		list.add(master2);
		list.add(master3);
		list.add(master4);
		list.add(master5);
		list.add(master6);

		return list;
	}
	private ArrayList<DispositionMaster> getDispositionCodeGroupBrokenPTP() 
	{

		ArrayList<DispositionMaster> list = new ArrayList<DispositionMaster>();

		DispositionMaster master = new DispositionMaster("BPTP", "Broken PTP", "");
		list.add(master);

		return list;
	}
	private ArrayList<DispositionMaster> getDispositionCodeGroupBrokenTRACE() 
	{

		ArrayList<DispositionMaster> list = new ArrayList<DispositionMaster>();

		DispositionMaster master = new DispositionMaster("TRC", " Once  Skip Trace Resolved", "");
		list.add(master);

		return list;
	}
	/**
	 * The only group entry whose third text is not empty.
	 */
	private ArrayList<DispositionMaster> getDispositionCodeGroupSettlementRequired() 
	{

		ArrayList<DispositionMaster> list = new ArrayList<DispositionMaster>();

		DispositionMaster master = new DispositionMaster("SETREQ", "Settlement Requested by customer", "Mention settlement amount, Tranches");
		list.add(master);

		return list;
	}
	private ArrayList<DispositionMaster> getDispositionCodeGroupSKIP() 
	{

		ArrayList<DispositionMaster> list = new ArrayList<DispositionMaster>();

		DispositionMaster master = new DispositionMaster("SKIP", "SKIP", "");
		list.add(master);

		return list;
	}

	/**
	 * Rebuilds dispositionsCode as 38 entries, master through master37, kept in insertion order.
	 * Some codes such as PTP, WN, SKIP and SETREQ also appear in the grouped lists but with other
	 * labels; the two sets are kept apart.
	 */
	private void buildDispositionCodesMaster() {

		dispositionsCode = new ArrayList<DispositionMaster>();

		DispositionMaster master = new DispositionMaster("ANF", "Address not found", "Address incorrect / incomplete");

		DispositionMaster master1 = new DispositionMaster("CNF", "Customer not found", "Address visited but customer does not exist");

		DispositionMaster master2 = new DispositionMaster("DL", "Door Locked", "");
		DispositionMaster master3 = new DispositionMaster("PICK UP", "PICK-UP", "");
		DispositionMaster master4 = new DispositionMaster("CB", "CALL BACK", "");
		DispositionMaster master5 = new DispositionMaster("NC", "NO CONTACT", "NOT CONTACTABLE/ CONTACT NOS. ARE OUT OF SERVICE WHILE TELE-CALLING OR NOT CONTACTABLE WHILE FIELD VISIT");
		DispositionMaster master6 = new DispositionMaster("NORESPONSE", "NO ANSWER / NO REPLY / NO RESPONSE", "PHONE RINGING");
		DispositionMaster master7 = new DispositionMaster("BUSYLINE", "BUSY LINE", "");
		DispositionMaster master8 = new DispositionMaster("OOS", "OUT OF STATION ", "");
		DispositionMaster master9 = new DispositionMaster("LM", "LEFT MESSAGE", "");
		DispositionMaster master10 = new DispositionMaster("FRCL", "LOAN FORECLOSED", "MONEY PAID / RECEIVED TOWARDS FORECLOSURE");
		DispositionMaster master11 = new DispositionMaster("ODP", "OVERDUE PAID", "ENTIRE OVERDUE EMI AMOUNT PAID/RECEIVED & ACCOUNT STAND NORMALISED / CURRENT");
		DispositionMaster master12 = new DispositionMaster("PR", "PAYMENT OF 1+ EMI RECEIVED / PAID 1+ EMI ", "PAID 1+ EMI & IS NOT IN A POSITION TO PAY THE BALANCE EMI");
		DispositionMaster master13 = new DispositionMaster("WCE", "WILL CLEAR EMI", "");
		DispositionMaster master14 = new DispositionMaster("UNDERSET", "CUSTOMER HAS ENTERED IN TO SETTLEMENT", "CUSTOMER HAS ENTERED IN TO SETTLEMENT & MAKING THE PAYMENT AS PER APPROVED SETTLEMENT PLAN");
		DispositionMaster master15 = new DispositionMaster("SI", "SERVICE ISSUE", "");
		DispositionMaster master16 = new DispositionMaster("DISPUTE", "DISPUTE", "");
		DispositionMaster master17 = new DispositionMaster("WS", "WANTS SETTLEMENT", "CM WANTS SETTLEMENT WITH WAIVER HENCE APPROVAL REQUIRED FROM APPROPRIATE");
		DispositionMaster master18 = new DispositionMaster("BPTP", "BROKEN PROMISE TO PAY", "");
		DispositionMaster master19 = new DispositionMaster("NCTP", "NO CAPACITY TO PAY", "");
		DispositionMaster master20 = new DispositionMaster("INS", "INSURANCE CASE", "");
		DispositionMaster master21 = new DispositionMaster("OTHERS", "OTHERS", "");
		DispositionMaster master22 = new DispositionMaster("SHIFTED", "SHIFTED FROM ONE ADDRESS BUT 2ND ADDRESS YET TO BE VISITED", "");
		DispositionMaster master23 = new DispositionMaster("SKIP", "SKIP FROM GIVEN ADDRESSES & NOT TRACEABLE", "CUSTOMER NOT TRACEABLE AT GIVEN ADDRESSES & NO CLUE / POSSITIVE RESPONSE FROM NEIGHBOURS & REFERENCES ");
		DispositionMaster master24 = new DispositionMaster("DECEASED", "CUSTOMER EXPIRED", "");
		DispositionMaster master25 = new DispositionMaster("LANCAN", "LOAN CANCELLED", "");
		DispositionMaster master26 = new DispositionMaster("PTP", "PROMISE TO PAY", "");
		DispositionMaster master27 = new DispositionMaster("SETREQ", "Settlement initiated/ requested", "Settlement initiated/ requested");
		DispositionMaster master28 = new DispositionMaster("SETAPR", "Settlement approved", "Settlement approved");
		DispositionMaster master29 = new DispositionMaster("SETCLR", "Settlement clarification required", "Settlement clarification required");
		DispositionMaster master30 = new DispositionMaster("SETDCL", "Settlement declined", "Settlement declined");
		DispositionMaster master31 = new DispositionMaster("SETCLSD", "Settlement closed", "Settlement closed");
		DispositionMaster master32 = new DispositionMaster("SETBRKN", "Settlement Broken", "Settlement Broken");

		DispositionMaster master33 = new DispositionMaster("CLMPD", "CLAIMS PAID", "CLAIMS PAID");
		DispositionMaster master34 = new DispositionMaster("NFC", "LOAN NEED TO FORECLOSED", "LOAN NEED TO FORECLOSED");
		DispositionMaster master35 = new DispositionMaster("WN", "WRONG NUMBER", "WRONG NUMBER");
		DispositionMaster master36 = new DispositionMaster("HU", "Customer Hung up", "CUSTOMER HUNG UP");
		DispositionMaster master37 = new DispositionMaster("REPO","REPO INITIATED","Repossession of the vehicle has been initiated for the particular account. ");

		dispositionsCode.add(master);
		dispositionsCode.add(master1);
		dispositionsCode.add(master2);
		dispositionsCode.add(master3);
		dispositionsCode.add(master4);
		dispositionsCode.add(master5);
		dispositionsCode.add(master6);
		dispositionsCode.add(master7);
		dispositionsCode.add(master8);
		dispositionsCode.add(master9);
		dispositionsCode.add(master10);
		dispositionsCode.add(master11);
		dispositionsCode.add(master12);
		dispositionsCode.add(master13);
		dispositionsCode.add(master14);
		dispositionsCode.add(master15);
		dispositionsCode.add(master16);
		dispositionsCode.add(master17);
		dispositionsCode.add(master18);
		dispositionsCode.add(master19);
		dispositionsCode.add(master20);
		dispositionsCode.add(master21);
		dispositionsCode.add(master22);
		dispositionsCode.add(master23);
		dispositionsCode.add(master24);
		dispositionsCode.add(master25);
		dispositionsCode.add(master26);
		dispositionsCode.add(master27);
		dispositionsCode.add(master28);
		dispositionsCode.add(master29);
		dispositionsCode.add(master30);
		dispositionsCode.add(master31);
		dispositionsCode.add(master32);
		dispositionsCode.add(master33);
		dispositionsCode.add(master34);
		dispositionsCode.add(master35);
		dispositionsCode.add(master36);
		dispositionsCode.add(master37);
	}

	/**
	 * Starts dispoString with one empty entry at index 0 and replaces AssignToList and
	 * userNameList with new empty lists.
	 */
	private void loaddispositionData(){
		dispoString = new ArrayList<String>();
		dispoString.add("");
		AssignToList = new ArrayList<String>();
		userNameList = new ArrayList<String>();
	}

	private void initializeAllViews() 
	{
		myBankLogo = (ImageView)findViewById(R.id.mybanklogo);
		logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
		backBtn = (Button) findViewById(R.id.backbutton);
		homeBtn = (Button) findViewById(R.id.homebutton);
		nextBtn = (Button) findViewById(R.id.nextbtn);
		saveBtn = (Button)findViewById(R.id.savebtn);
		resetBtn = (Button)findViewById(R.id.resetbtn);
		// Only lowers the opacity; setAlpha does not disable the button.
		nextBtn.setAlpha((float) 0.5);

	}

	/**
	 * Routes a server reply by matching the request URL against two constants. They are separate
	 * if blocks, not else-if, so a URL containing both would run both. A 200 or 201 reply to the
	 * submit starts Home without finishing this activity; any other code shows an alert with that
	 * code.
	 */
	@Override
	public void onTaskCompleted(String url, String resp, int statusCode) {
		if(url.contains(EcollectConstants.SUBMIT_APPSTATUS))
		{
			if (statusCode==200 || statusCode ==201)
			{
				try{
					Intent intent = new Intent(this, Home.class);
					startActivity(intent); 
				}
				catch (Exception e){
					;
				}
			}

			else
			{
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Update Feedback", statusCode + " Unknown Error. Contact Administrator. ");
			}
		}
		// On success, parses the reply as a JSON array and turns each object into a
		// NextWorkFlowStatusPojo through Gson. The status name and ID go into the two parallel
		// lists at the same index. Example: a reply of three objects gives three spinner entries
		// after the empty row and three IDs at indexes 0 to 2.
		if(url.contains(EcollectConstants.CURRENT_APP_STATUS))
		{
			if (statusCode==200 || statusCode ==201)
			{
				try
				{
					Gson gson = new Gson();
					// The lists are replaced before parsing. If parsing fails midway, the fields
					// keep the partial lists while the spinner keeps its earlier adapter, because
					// the catch swallows the error before the adapter is set.
					changeToCurrentFVList = new ArrayList<String>();
					changeToCurrentFVIdList = new ArrayList<String>();
					NextWorkFlowStatusPojo nextWorkFlowStatus;
					JSONArray jArray= new JSONArray(resp);
					for(int i=0; i< jArray.length(); i++){
						JSONObject jObjectStatus = jArray.getJSONObject(i);
						nextWorkFlowStatus = gson.fromJson(jObjectStatus.toString(),NextWorkFlowStatusPojo.class);
						changeToCurrentFVList.add(nextWorkFlowStatus.getNextWorkFlowStatus());
						changeToCurrentFVIdList.add(nextWorkFlowStatus.getId());
					}

					ArrayAdapter<String> arrayAdapterAppStatus = new ArrayAdapter<String>(this,
							android.R.layout.simple_spinner_item, changeToCurrentFVList);
					// The second setDropDownViewResource call replaces the first, as in
					// loadSpinners.
					arrayAdapterAppStatus.setDropDownViewResource(R.layout.emptylayout);
					arrayAdapterAppStatus.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					changetoAppStatus
					.setAdapter(new NothingSelectedSpinnerAdapter(arrayAdapterAppStatus, R.layout.emptylayout, -1, UpdateApplicationStatusActivity.this));
				}
				catch (Exception e){
					;
				}
			}

			else
			{
				CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Update Feedback", statusCode + " Unknown Error. Contact Administrator. ");
			}
		}
		
	}
}
