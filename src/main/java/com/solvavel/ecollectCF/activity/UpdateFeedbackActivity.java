/*
 * Records the outcome of a contact on one loan account and either posts it to the server or, when
 * offline, stores it through the DAO. onCreate inflates and wires the views, asks the server for
 * disposition groups and account details, fills the form from the AccountDetails intent extra and
 * binds the GPS service. Every server answer comes back through onTaskCompleted, which routes it
 * by URL to a handler that fills a spinner, opens a history screen or reports the result. Picking
 * a group loads its codes from the server, and picking a code fills the descriptions. The update
 * button runs validate(), then checkGPSLocation(), the settings check and checkPermission() before
 * sendFeedBack(), which reads the values that validate() cached in fields; the save button calls
 * sendFeedBack() right after validate().
 */
package com.solvavel.ecollectCF.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.helper.DecimalInputTextWatcher;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.DispostionCodeAdapter;
import com.solvavel.e2e.adaptors.SubProductSpinnerAdapter;
import com.solvavel.e2e.pojo.DispositionCodePojo;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.dao.EcollectDAO;
import com.solvavel.ecollectCF.enums.ReceiptStatus;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.ecollectCF.helper.AssignHelper;
import com.solvavel.ecollectCF.helper.CurrencyEditText;
import com.solvavel.ecollectCF.helper.DateHelper;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.ARLOGSPojo.ActionCodePojo;
import com.solvavel.ecollectCF.pojo.ARLOGSPojo.ArEventPojo;
import com.solvavel.ecollectCF.pojo.ARLOGSPojo.ConsumerPojo;
import com.solvavel.ecollectCF.pojo.ARLOGSPojo.ResultCodePojo;
import com.solvavel.ecollectCF.pojo.AccountAllocated;
import com.solvavel.ecollectCF.pojo.AccountDetails;
import com.solvavel.ecollectCF.pojo.DispositionMaster;
import com.solvavel.ecollectCF.pojo.Feedback;
import com.solvavel.ecollectCF.pojo.NotesPojo;
import com.solvavel.ecollectCF.pojo.Payment;
import com.solvavel.ecollectCF.pojo.Receipt;
import com.solvavel.ecollectCF.pojo.UpdateFeedback;
import com.solvavel.encollect_ugro.R;
import com.solvavel.geoLocation.service.GPSService2;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

public class UpdateFeedbackActivity extends Activity implements OnTaskCompleted, ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Used as the analytics screen name, the analytics event name and the title passed to every
     * CommonHelper.showCustomAlert call in this class.
     */
    public final String TAG = "Update Feedback";
    public final String FEATURE_SCREEN = "Update_trail";

    /**
     * Filled from timeEt by validate() and then padded by sendFeedBack() to HH:mm before it is put
     * into the PTP and disposition timestamps; an empty value there becomes "00:00".
     */
    public String timeinStr = "";

    public ImageView myBankLogo;

    public Button viewLastThreePaymentBtn, viewLastThreeFeedbackBtn, viewLastThreeNotesBtn;
    public Button updateFeedbackBtn, issueReceiptBtn, backBtn, homeBtn;
    public Button nextBtn, saveBtn, resetBtn;
    public TextView customerMetTV, dispositoncodeTV, dispositionCodeGroupTV, reallocationRequestReasonTV;
    public TextView remarksText, newContactNoTV;
    public EditText accountNumberET, customerNameET;
    public Spinner customerMetSpinner, dispositionCodeSpinner, dispositionCodeGroupSpinner, escalateToSpinner;
    public EditText remarksET, timeEt;
    public EditText ptpDateET;
    /**
     * Read through getTextCurrency() both in validation and in sendFeedBack(), where the text is
     * parsed with Double.valueOf, so it must hold a plain number such as "1500" for the amount to
     * be sent.
     */
    public CurrencyEditText ptpAmountET;

    public EditText newAreaET, newAddressET, cityET, phnumber, newContactNoET, areacode, countryCode;

    public Spinner reallocationRequestReasonSpinner, nextActionSpinner, phonetype, reasonforNonPayment;

    public TextView escalateToTV, ptpAmountTV;

    public TextView ptpdateTV;

    public CurrencyEditText emiAMountET;

    public CheckBox isReallocationRequested;

    public String userName;

    public ToggleButton logOut;

    public EditText reasonforassign;
    /**
     * Request code passed to every requestPermissions call here; onRequestPermissionsResult
     * ignores results that carry any other code.
     */
    public static final int PERMISSION_CALLBACK_CONSTANT = 100;
    /**
     * Request code for the app-details settings screen that checkPermission() opens when the
     * permissions look permanently refused.
     */
    public static final int REQUEST_PERMISSION_SETTING = 101;
    /**
     * Preferences file "permissionStatus". checkPermission() stores true under the camera
     * permission's name after it has prompted once, and a true value later sends the user to the
     * settings screen instead of prompting.
     */
    public SharedPreferences permissionStatus;
    /**
     * Set to this in onCreate before startGPSService() and checkPermission() use it; both bind,
     * check and request through this reference.
     */
    public Activity activity;

    /**
     * Filled by the spinner listeners, which skip position 0, so choosing the blank first row
     * keeps the previous value; resetBtn sets all of them except dispositionCodeGroup back to
     * null.
     */
    public String customerMet, dispositionCodeGroup, dispositionCode, reallocReqReason, escalateTo;

    /**
     * accountDetails comes from the "accountDetails" intent extra and drives the form and the date
     * ranges; accountDetailsData is filled from the server's account-details response.
     */
    public AccountDetails accountDetails, accountDetailsData;
    /**
     * Filled with a fixed list by buildDispositionCodesMaster(), which replaces the whole list on
     * each call.
     */
    public List<DispositionMaster> dispositionsCode;

    /**
     * Read by createAccountARLogsJson() and createConsumerARLogsJson(), which both dereference it
     * and so need it set before they run.
     */
    public DispositionMaster dispositionMasterSelected;

    public List<AccountAllocated> accountsAllocated;

    public TextView newAddressTV, newAreaTV, newCityTV;

    public String accountNumber;

    /**
     * Obtained in onCreate; sendFeedBack() writes the feedback through it when there is no
     * network.
     */
    public EcollectDAO dao;
    public DatePickerDialog dpd = null;

    public EditText shortDescription;

    public Button accountDetailsBtn;

    // To get current Latitude
    public String getLatitude = null;

    // To get current Longitude
    public String getLongitude = null;

    public static final String CLASS_NAME = "UpdateFeedbackActivity";

    /**
     * Request code under which the system location-settings dialog started by
     * checkLocationSettings() reports back to this activity.
     */
    public final int REQUEST_CHECK_SETTINGS = 101;

    /**
     * Set when a submit finds GPS off, so that the settings check's success goes on to
     * checkPermission() and the send, once.
     */
    public boolean sendAfterSettingsCheck = false;

    /**
     * Set while the settings check's success reads the location, so that with no fix yet the read
     * does not start the check again.
     */
    public boolean readingAfterSettingsCheck = false;

    /**
     * Maps a group name to its fixed list of codes; loadDispositionCodeGroup() fills it, and
     * HashMap keys are case-sensitive, so "Paid" and "PAID" would be different groups.
     */
    public HashMap<String, List<DispositionMaster>> dispositionCodeGroupList = new HashMap<>();

    public static final String ACCOUNT_DETAILS = "accountDetails";
    public static final String ACNT_NO = "ACCOUNT_NUMBER";
    /**
     * Prefix for generic error alerts, giving text such as "Error code : 500 Unknown Error.
     * Contact Administrator. ".
     */
    public static final String ERROR_MESS = "Error code : ";

    public EditText emailid;
    /**
     * This and the string fields below are copied from the form by validate() and read later by
     * sendFeedBack(), so a send without a preceding validate() uses whatever was cached last.
     */
    public String phnumberstr;
    public String areacodestr, phtypestr;

    public String emailStr;
    public String nextactionstr;
    public String countryCodeStr;
    /**
     * Starts as an empty string, so until validate() reads a non-null selection from the
     * non-payment spinner, sendFeedBack() sends "" rather than null.
     */
    public String nonPayStr = "";
    public String reasonForAssignStr;
    public String receiptPtpDate;
    /**
     * Static, and set only in onServiceConnected; checkLocationSettings() and
     * getGPSLocationObject() call methods on it, so they need the binding to have completed first.
     */
    public static GPSService2 mGpsService;

    /**
     * checkPermission() and onRequestPermissionsResult index this array 0 to 5, so the order and
     * the count of six matter; entry 0, the camera permission, is also the preference key in
     * permissionStatus.
     */
    public String[] permissionsRequired = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public boolean sentToSettings = false;

    public final Pattern VALID_EMAIL_ADDRESS_REGEX =
            Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);

    /**
     * Entry point after a valid form from updateFeedbackBtn. With GPS off, or when the provider
     * query throws, the settings check runs, and its success refreshes the location and goes on to
     * checkPermission(). With GPS on, the location is refreshed before checkPermission() can send
     * it.
     */
    private void checkGPSLocation() {
        // The provider query sits in a try so that a failure leaves enabled at false and the flow
        // falls through to the settings check instead of stopping.
        LocationManager service = (LocationManager) getSystemService(LOCATION_SERVICE);
        boolean enabled=false;
        try {
            enabled=service.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        catch (Exception ex)
        {}
        // With GPS on the flag is cleared, so a settings-check success that starts later from
        // getGPSLocationObject() cannot send the feedback a second time.
        sendAfterSettingsCheck = !enabled;
        if (!enabled) {
            checkLocationSettings();
        } else {
            // The read is synchronous, so getLatitude and getLongitude hold the freshest fix the
            // service has before checkPermission() can reach sendFeedBack().
            getGPSLocationObject();
            checkPermission();
        }
    }

    /**
     * Check location settings and turn on GPS if it is turned off
     */
    private void checkLocationSettings() {
        // Builds the request from the bound service's own LocationRequest, so the check tests
        // exactly the settings that service needs.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mGpsService.getLocationRequest());

        // The check is asynchronous; nothing after this call waits for it, and the outcome arrives
        // only through the callback below.
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(mGpsService.getGoogleClient(),
                        builder.build());

        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(@NonNull LocationSettingsResult result) {
                final Status status = result.getStatus();
                // Only SUCCESS and RESOLUTION_REQUIRED are handled; with any other status nothing
                // happens, no location is read and a send deferred by checkGPSLocation() does not
                // take place.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // Starts updates so the service can produce a fix now that the settings
                        // allow it, before the read below.
                        mGpsService.requestLocationUpdates();
                        // Without this flag a read that finds no fix would call
                        // checkLocationSettings() again, whose success would read again, repeating
                        // for as long as no fix exists.
                        readingAfterSettingsCheck = true;
                        getGPSLocationObject();
                        readingAfterSettingsCheck = false;
                        if (sendAfterSettingsCheck) {
                            // Cleared before the call so that a later success of another settings
                            // check does not send the same feedback again.
                            sendAfterSettingsCheck = false;
                            checkPermission();
                        }
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Shows the system dialog that lets the user switch location on; the
                            // answer returns to the activity under REQUEST_CHECK_SETTINGS, and a
                            // failure to start it is only printed.
                            status.startResolutionForResult(UpdateFeedbackActivity.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }
    /**
     * True between onServiceConnected and onServiceDisconnected.
     */
    public boolean mBound = false;

    /**
     * The same connection object is passed to bindService in startGPSService() and to
     * unbindService in onStop(), which the platform needs to match the two calls.
     */
    public ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The service must hand back a GPSLocalBinder; any other binder type throws
            // ClassCastException here.
            GPSService2.GPSLocalBinder binder = (GPSService2.GPSLocalBinder) service;
            mGpsService = binder.getService();
            // Each connection starts a settings check and an immediate read, so coordinates can be
            // ready before the user submits; both calls need mGpsService, which is why they come
            // after it is set.
            checkLocationSettings();
            getGPSLocationObject();
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Called by the platform when the service process goes away, not on unbindService.
            mBound = false;
        }
    };

    /**
     * Get latitude and longitude
     */
    private void getGPSLocationObject() {
        // Prefers the service's current fix and falls back to the last known one. With neither, it
        // re-runs the settings check (unless this read comes from that check's success) and leaves
        // getLatitude and getLongitude at their earlier values, which may still be null.
        Location mLocation = mGpsService.getLocation();
        // The service's current fix is tried first and the last known location only when that is
        // null.
        if (mLocation != null) {
            // The static LoginFragment fields are updated as well, so other screens that read them
            // see this fix.
            LoginFragment.latitude = mLocation.getLatitude();
            LoginFragment.longitude = mLocation.getLongitude();
            // String.valueOf turns a double such as 12.9716 into "12.9716"; these strings are what
            // sendFeedBack() sends.
            getLatitude = String.valueOf(LoginFragment.latitude);
            getLongitude = String.valueOf(LoginFragment.longitude);
        } else {
            mLocation = mGpsService.getLastKnownLocation();
            if (mLocation != null) {
                LoginFragment.latitude = mLocation.getLatitude();
                LoginFragment.longitude = mLocation.getLongitude();
                getLatitude = String.valueOf(LoginFragment.latitude);
                getLongitude = String.valueOf(LoginFragment.longitude);

                // Logs the fallback coordinates to standard output.
                System.out.println("ISSUE" + "last_latitude=" + LoginFragment.latitude + "" + "ISSUE" + "LOGIN" + "last_longitude=" + LoginFragment.longitude);

            } else if (!readingAfterSettingsCheck) {
                checkLocationSettings();
            }
        }
    }

    /**
     * Sends the feedback only when all six permissions are granted; otherwise it shows a rationale
     * dialog, sends the user to settings, or requests directly, and the send then resumes only
     * from onRequestPermissionsResult.
     */
    private void checkPermission() {
        // All six entries of permissionsRequired must be granted; one refusal, for example
        // storage, blocks the send as much as a location refusal.
        if (ContextCompat.checkSelfPermission(activity, permissionsRequired[0]) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, permissionsRequired[1]) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, permissionsRequired[2]) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, permissionsRequired[3]) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, permissionsRequired[4]) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, permissionsRequired[5]) == PackageManager.PERMISSION_GRANTED)
        {
            try {
                // An exception from sendFeedBack() is printed and swallowed, leaving the form on
                // screen with no message.
                sendFeedBack();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // True for a permission the user refused earlier without choosing not to be asked
            // again, so a short explanation comes before the new request.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[0])
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[1])
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[2])
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[3])
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[4])
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[5])
            )
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Need Multiple Permissions");
                builder.setMessage("This app needs Camera and Location permissions.");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        // The request result arrives in onRequestPermissionsResult, which sends
                        // the feedback if every permission is then granted.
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
            } else if (permissionStatus.getBoolean(permissionsRequired[0], false)) {
                //Previously Permission Request was cancelled with 'Dont Ask Again',
                // Redirect to Settings after showing Information about why you need the permission
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Need Multiple Permissions");
                builder.setMessage("This app needs Camera and Location permissions.");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        sentToSettings = true;
                        // Opens this app's details page in system settings by building a
                        // "package:" URI from getPackageName().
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

            // Written after each of the three branches above, including the dialog ones, so the
            // next call that finds no rationale due goes to the settings branch; commit() writes
            // synchronously.
            SharedPreferences.Editor editor = permissionStatus.edit();
            editor.putBoolean(permissionsRequired[0], true);
            editor.commit();
        }
    }


    /**
     * Must run after setContentView and before setTextWatchers(), clickListener() and
     * loadSpinners(), which all use the views assigned here.
     */
    private void initializeAllViews() {
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);

        viewLastThreePaymentBtn = (Button) findViewById(R.id.viewlastthreepaymentbtnfromupdatefeedback);
        viewLastThreeFeedbackBtn = (Button) findViewById(R.id.viewlastthreefeedbackbtnfromupdatefeedback);
        viewLastThreeNotesBtn = (Button) findViewById(R.id.viewlastthreenotesbtnfromupdatefeedback);
        updateFeedbackBtn = (Button) findViewById(R.id.updateFeedbackAccountbtnfromupdatefeedback);
        issueReceiptBtn = (Button) findViewById(R.id.issueReceiptAccountbtnfromupdatefeedback);
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        backBtn = (Button) findViewById(R.id.backbutton);
        homeBtn = (Button) findViewById(R.id.homebutton);

        nextBtn = (Button) findViewById(R.id.nextbtn);
        saveBtn = (Button) findViewById(R.id.savebtn);
        resetBtn = (Button) findViewById(R.id.resetbtn);
        // nextBtn starts at half opacity.
        nextBtn.setAlpha(0.5f);

        accountNumberET = (EditText) findViewById(R.id.accountnoET);
        customerNameET = (EditText) findViewById(R.id.customername);
        customerMetSpinner = (Spinner) findViewById(R.id.customermet);
        dispositionCodeSpinner = (Spinner) findViewById(R.id.dispositioncode);
        dispositionCodeGroupSpinner = (Spinner) findViewById(R.id.dispositiongroup);
        escalateToSpinner = (Spinner) findViewById(R.id.escalateto);
        escalateToTV = (TextView) findViewById(R.id.escalatetoTV);

        remarksET = (EditText) findViewById(R.id.remarks);
        reallocationRequestReasonSpinner = (Spinner) findViewById(R.id.reallocationreason);

        ptpDateET = (EditText) findViewById(R.id.ptp_date);
        ptpAmountET = (CurrencyEditText) findViewById(R.id.ptp_amount);

        emiAMountET = (CurrencyEditText) findViewById(R.id.emi_amnt_ET);

        isReallocationRequested = (CheckBox) findViewById(R.id.isreallocationrequested);

        newAreaET = (EditText) findViewById(R.id.new_area);
        newAddressET = (EditText) findViewById(R.id.new_address);
        cityET = (EditText) findViewById(R.id.new_city);

        customerMetTV = (TextView) findViewById(R.id.customermetTV);
        dispositoncodeTV = (TextView) findViewById(R.id.dispositioncodeTV);
        dispositionCodeGroupTV = (TextView) findViewById(R.id.dispositiongroupTV);
        reallocationRequestReasonTV = (TextView) findViewById(R.id.reallocationreasonTV);
        timeEt = (EditText) findViewById(R.id.ptp_time);

        // The reallocation reason spinner stays locked until isReallocationRequested is checked.
        reallocationRequestReasonSpinner.setClickable(false);
        newContactNoTV = (TextView) findViewById(R.id.newcontactnumberTV);
        ptpdateTV = (TextView) findViewById(R.id.ptpdateTV);
        ptpAmountTV = (TextView) findViewById(R.id.ptpamountTV);

        shortDescription = (EditText) findViewById(R.id.shortdescription);

        newAddressTV = (TextView) findViewById(R.id.newaddress);
        newAreaTV = (TextView) findViewById(R.id.newarea);
        newCityTV = (TextView) findViewById(R.id.newcity);

        accountDetailsBtn = (Button) findViewById(R.id.accountdetailsfromupdatefeedback);

        remarksText = (TextView) findViewById(R.id.remarksTextView);

        emailid = (EditText) findViewById(R.id.newEmailEdit);

        phnumber = (EditText) findViewById(R.id.phoneNumber);

        areacode = (EditText) findViewById(R.id.phoneareaCode);

        nextActionSpinner = (Spinner) findViewById(R.id.nextActionSpinner);

        phonetype = (Spinner) findViewById(R.id.phoneType);

        countryCode = (EditText) findViewById(R.id.phonecountryCode);

        reasonforassign = (EditText) findViewById(R.id.reasonforassign);
        reasonforNonPayment = (Spinner) findViewById(R.id.reasonfornonpaymentEdittext);
        // Needs ptpAmountET assigned above, since the watcher attaches to it.
        setTextWatchers();

        //this is for passing the value of toolbar header from string resource file
        CustomTextView toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
        // The toolbar title comes from the string resource, not from a hard-coded text.
        toolbarText.setText(getString(R.string.UpdateTrail));
        // The back arrow's id comes from com.solvavel.crop.R. Tapping it runs callHomePage().
        ImageView image = (ImageView) findViewById(com.solvavel.crop.R.id.back);

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callHomePage();
            }
        });
    }

    /**
     * Asks for confirmation before leaving. Only a positive button is added here; Yes opens Home
     * through UiHelper and finishes this activity so it leaves the back stack.
     */
    private void callHomePage() {
        AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(UpdateFeedbackActivity.this, "Are you sure you want to go to the previous page ?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                UiHelper.openActivity(UpdateFeedbackActivity.this, Home.class);
                finish();
            }
        });
        AlertDialog alertDialog = builder.create();
        // UiHelper.showDialog gets a transparent background colour, the dialog's window and the
        // no-title feature.
        UiHelper.showDialog(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);
    }
    /**
     * The back key is intercepted so a confirmation comes first; returning true consumes the key.
     * Yes calls onBackPressed() directly, which does not go through onKeyDown, so the dialog does
     * not reappear.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if ((keyCode== KeyEvent.KEYCODE_BACK))
        {
            AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(UpdateFeedbackActivity.this, "Are you sure you want to go to the previous page ?");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int which) {
                   onBackPressed();
                }
            });
            AlertDialog alertDialog = builder.create();
            UiHelper.showDialog(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);
            return true;
        }
        // Every key other than back keeps the default behaviour.
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Attaches a DecimalInputTextWatcher with an argument of 2 to the PTP amount field; any
     * exception while attaching is ignored so the screen still opens.
     */
    private void setTextWatchers() {

        try {
            ptpAmountET.addTextChangedListener(new DecimalInputTextWatcher(ptpAmountET, 2));
        } catch (Exception e) {
        }

    }


    /**
     * Builds the screen and starts loading; the order matters because initializeAllViews() must
     * run before listeners and spinners, and activity must be set before the GPS service is bound
     * at the end.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // AppThemePurple is applied after the AppUtils call and before super.onCreate and
        // setContentView, so it is the theme the layout inflates with.
        AppUtils.getTheme(this);
        setTheme(R.style.AppThemePurple);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.updatefeedback);

        // The analytics instance is kept in a static on ApplicationHelper; onTaskCompleted logs
        // its events through it.
        ApplicationHelper.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        ApplicationHelper.mFirebaseAnalytics.setCurrentScreen(this, TAG, null);
        // A VmPolicy built from an empty builder enables no detections, and it replaces whatever
        // VM policy was set before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // With SCREENSHOT_DISABLE on, FLAG_SECURE stops screenshots and hides the window's content
        // in the recent-apps view.
        if(EcollectConstants.SCREENSHOT_DISABLE)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        initializeAllViews();
        // Binds the date picker to ptpDateET under the title "Update Feedback".
        DateHelper.datePickerDailog(UpdateFeedbackActivity.this, "Update Feedback", ptpDateET);
        clickListener();

        // Asks for disposition groups with an empty body; the answer reaches onTaskCompleted's
        // GET_DISP_GROUP branch, which fills the group spinner.
        ServerAPIWrapper.getDispCodeGroup(this, "");
        loadSpinners();
        activity = this;

        permissionStatus = getSharedPreferences("permissionStatus", MODE_PRIVATE);
        try {
            // A missing bundle or extra throws here; the catch leaves accountDetails null, and the
            // check below then shows an error and leaves the screen.
            Bundle b = getIntent().getExtras();
            accountDetails = (AccountDetails) b.getSerializable("accountDetails");
            accountNumber = accountDetails.getAccountNo();
            reallocationRequestReasonSpinner.setClickable(false);
            reallocationRequestReasonSpinner.setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fetches the current account details from the server; the response is parsed in
        // getAccountDetailsBasedOnAccountNumber().
        if (accountNumber != null) {
            try {
                ServerAPIWrapper.getAccountDetails(this, accountNumber);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        dao = EcollectDAO.getInstance(this);
        // The form is filled only for an account with a non-empty number; an empty "" number
        // counts as missing.
        if (accountDetails != null && accountDetails.getAccountNo() != null && !accountDetails.getAccountNo().equals("")) {
            try {
                populateData(accountDetails);
                loadAssignToFields();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Error while loading update feedback");
            // onBackPressed() closes the screen, but execution goes on, so startGPSService() below
            // still binds the service.
            onBackPressed();
        }

        // onResume() also binds, so a fresh launch asks to bind twice with the same connection;
        // onStop() unbinds.
        startGPSService();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fills the escalate-to spinner with the values from AssignHelper.getAssignTOValues().
     */
    private void loadAssignToFields() {

        String user_role = Home.userWelcomeRole;
        ArrayList<String> assignTo = new ArrayList<>();
        assignTo = AssignHelper.getAssignTOValues();
        loadAssignToData(assignTo);
    }

    /**
     * Of the two setDropDownViewResource calls, the second replaces the first, so dropdown rows
     * use the platform's simple_spinner_dropdown_item.
     */
    private void loadAssignToData(ArrayList<String> escalateTovalues) {
        final ArrayAdapter<String> assignAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, escalateTovalues);

        assignAdapter.setDropDownViewResource(R.layout.emptylayout);

        assignAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // The escalate listener ignores position 0, the first row of this wrapped adapter.
        escalateToSpinner.setAdapter(new NothingSelectedSpinnerAdapter(
                assignAdapter,
                R.layout.emptylayout, -1, this));

    }

    /**
     * Copies account number, PTP amount, EMI amount and customer name from the account into the
     * form.
     */
    private void populateData(AccountDetails accountDetails) {
        accountNumberET.setText(accountDetails.getAccountNo());
        // An amount of 0 counts as none and leaves the field blank; otherwise the double is
        // concatenated, so 1500 becomes the text "1500.0".
        if (accountDetails.getPtpAmount() != 0)
            ptpAmountET.setCurrencyText("" + accountDetails.getPtpAmount());
        else
            ptpAmountET.setText("");

        if (accountDetails.getEmiAmount() != 0) {

            // "#,###.00" groups thousands and always shows two decimals: 12345.5 becomes
            // "12,345.50", and 0.5 becomes ".50" because the pattern has no required integer
            // digit.
            DecimalFormat myFormatter = new DecimalFormat("#,###.00");
            String value = myFormatter.format(accountDetails.getEmiAmount());
            emiAMountET.setCurrencyText("" + value);

        } else {
            emiAMountET.setText("");
        }
        // The empty-string concatenation turns a null name into the text "null".
        customerNameET.setText("" + accountDetails.getCustomerName());
    }

    /**
     * Attaches every click, touch and selection listener; it needs the views from
     * initializeAllViews().
     */
    private void clickListener() {
        // Returning true on ACTION_DOWN is what makes the view receive the matching ACTION_UP,
        // where the logo is restored and the link opened.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1f);
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            // Opens EcollectConstants.MYBANK_URL in whatever app handles
                            // ACTION_VIEW, only while CommonHelper.isOnline reports a connection.
                            Intent ecBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
                            startActivity(ecBrowser);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }
                        return true;
                }
                // Other actions such as move or cancel return false, so a cancelled touch leaves
                // the logo at 0.6 alpha.
                return false;
            }
        });

        // Requests the last three feedback entries; the answer goes through
        // processLatThreeFeedbacks(), and request exceptions are ignored with no message.
        viewLastThreeFeedbackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonHelper.isOnline(UpdateFeedbackActivity.this)) {
                    try {
                        ServerAPIWrapper.getLastThreeFeedbackDetails(UpdateFeedbackActivity.this, accountNumber);
                    } catch (Exception e) {
                    }
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                }
            }
        });


        // A selection enables the area-code field whether the type is "MO" or not; in
        // onNothingSelected the second call wins, leaving the field disabled.
        phonetype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (phonetype.getSelectedItem() != null) {
                    if(phonetype.getSelectedItem().toString().equalsIgnoreCase("MO")){
                        areacode.setEnabled(true);
                    } else {
                        areacode.setEnabled(true);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                areacode.setEnabled(true);
                areacode.setEnabled(false);
            }
        });

        // Requests the last three payments; the answer goes through processLatThreePayments(), and
        // a request exception is dropped.
        viewLastThreePaymentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonHelper.isOnline(UpdateFeedbackActivity.this)) {
                    try {
                        ServerAPIWrapper.getLastThreePaymentDetails(UpdateFeedbackActivity.this, accountNumber);
                    } catch (Exception e) {
                    }
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                }
            }
        });

        // Requests the last three notes; the answer goes through processLatThreeNotes(), and a
        // request exception is dropped.
        viewLastThreeNotesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonHelper.isOnline(UpdateFeedbackActivity.this)) {
                    try {
                        ServerAPIWrapper.getLastThreeNotes(UpdateFeedbackActivity.this, accountNumber);
                    } catch (Exception e) {
                    }
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                }
            }
        });

        updateFeedbackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless validation passes. The send then happens at the end of
                // checkGPSLocation() and checkPermission() (with GPS off, once the location
                // settings check passes), and only with every permission granted.
                if (validate()) {
                    checkGPSLocation();
                }
            }
        });

        issueReceiptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // issueReceipt() checks for a free receipt and an account number before opening
                // the receipt screen.
                issueReceipt();
            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs out through CommonHelper from this screen.
                CommonHelper.logout(UpdateFeedbackActivity.this);
            }
        });

        // Down dims the button; up restores it and shows the same leave confirmation as the back
        // key, whose Yes calls onBackPressed().
        backBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        backBtn.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        backBtn.setAlpha(1f);
                        AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(UpdateFeedbackActivity.this, "Are you sure you want to go to the previous page ?");
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int which) {
                                onBackPressed();
                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        UiHelper.showDialog(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);
                        return true;
                }
                return false;
            }
        });

        // Unlike the back button, Yes opens Home explicitly and finishes this activity.
        homeBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        homeBtn.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        homeBtn.setAlpha(1f);
                        AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(UpdateFeedbackActivity.this, "Are you sure you want to go to the home page ?");
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int which) {
                                UiHelper.openActivity(UpdateFeedbackActivity.this, Home.class);
                                finish();
                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        UiHelper.showDialog(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);
                        return true;
                }
                return false;
            }
        });

        // Position 0 is skipped, so customerMet keeps its last real choice until resetBtn clears
        // it to null.
        customerMetSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    customerMet = (String) parent.getItemAtPosition(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        // Stores the chosen group's name and asks the server for its codes; the code spinner is
        // filled when that answer arrives.
        dispositionCodeGroupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    SubProduct subProductPojo = (SubProduct) parent.getItemAtPosition(position);
                    // A code picked under another group does not belong to the new one.
                    if (!subProductPojo.getName().equals(dispositionCodeGroup))
                        dispositionCode = null;
                    dispositionCodeGroup = subProductPojo.getName();
                    // The placeholder row is named "Please Select"; mapping it to "" makes
                    // validate() reject the form until a real group is chosen.
                    if (dispositionCodeGroup.equalsIgnoreCase("Please Select"))
                        dispositionCodeGroup = "";
                    // The PTP date is cleared because the allowed date range depends on the group,
                    // so a date picked under the old group could be out of range.
                    ptpDateET.setText("");
                    try {
                        // Sends {"DispositionGroupId": id}; the answer reaches the DISP_CODE
                        // branch of onTaskCompleted, and any exception while building or sending
                        // is dropped.
                        JSONObject object = new JSONObject();
                        object.accumulate("DispositionGroupId", subProductPojo.getId());
                        ServerAPIWrapper.getDispCode(UpdateFeedbackActivity.this, object.toString());
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        // Stores the chosen code, asks the server to validate it and fills both description fields
        // from it.
        dispositionCodeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (position > 0) {
                    DispositionCodePojo disCodePojo = (DispositionCodePojo) parent.getItemAtPosition(position);
                    dispositionCode = disCodePojo.getDispositionCode();
                    // The placeholder built by loadDispostionSpinnerData() is "Please Select"; the
                    // case-insensitive match maps it to "" so validate() rejects it.
                    if (dispositionCode.equalsIgnoreCase("please select"))
                        dispositionCode = "";
                    // Cleared for the same reason as on a group change: the date rules in
                    // validateDispositionCode() depend on the code.
                    ptpDateET.setText("");
                    try {
                        JSONObject object = new JSONObject();
                        // Sends {"DispositionCodeId": id}; a failure while building or sending is
                        // printed only.
                        object.accumulate("DispositionCodeId", disCodePojo.getId());
                        ServerAPIWrapper.getDispCodeValidation(UpdateFeedbackActivity.this, object.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Overwrites whatever remarks the user typed with the code's long description.
                    shortDescription.setText(disCodePojo.getShortDescription());
                    remarksET.setText(disCodePojo.getLongDescription());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        // The spinner is only clickable while the reallocation checkbox is checked; position 0 is
        // skipped.
        reallocationRequestReasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (position > 0) {
                    reallocReqReason = (String) parent.getItemAtPosition(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        // Position 0 is skipped; validateDispositionCode() requires this value for ROEI, OC, LIT
        // and LW.
        escalateToSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (position > 0) {
                    escalateTo = (String) parent.getItemAtPosition(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        // Reset clears the text fields, reloads the spinners built by loadSpinners(), nulls the
        // chosen values and turns every label black; the group, code and escalate spinners keep
        // their adapters.
        resetBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        resetBtn.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        resetBtn.setAlpha(1f);
                        isReallocationRequested.setChecked(false);
                        reallocationRequestReasonSpinner.setClickable(false);
                        remarksET.setText("");
                        newAreaET.setText("");
                        newAddressET.setText("");
                        cityET.setText("");
                        phnumber.setText("");
                        // Rebuilds customer met, reallocation reason, phone type, next action and
                        // non-payment spinners with fresh adapters, dropping their selections.
                        loadSpinners();
                        customerMet = null;
                        escalateTo = null;
                        reallocReqReason = null;

                        // dispositionCode is cleared but dispositionCodeGroup is not, so
                        // validate() will still accept the group and then ask for a code.
                        dispositionCode = null;
                        shortDescription.setText("");

                        customerMetTV.setTextColor(Color.BLACK);
                        dispositoncodeTV.setTextColor(Color.BLACK);
                        ptpdateTV.setTextColor(Color.BLACK);
                        ptpAmountTV.setTextColor(Color.BLACK);
                        newAreaTV.setTextColor(Color.BLACK);
                        newAddressTV.setTextColor(Color.BLACK);
                        newCityTV.setTextColor(Color.BLACK);
                        ptpDateET.setText("");

                        ptpAmountET.setText("");

                        reallocationRequestReasonTV.setTextColor(Color.BLACK);

                        return false;
                }
                return false;
            }
        });

        // Validates and sends right away, without the GPS refresh or the permission check that the
        // update button goes through, so the last stored coordinates are used.
        saveBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        saveBtn.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        saveBtn.setAlpha(1f);

                        if (validate()) {
                            sendFeedBack();
                        }
                        return false;
                }
                return false;
            }
        });

        // Starts at the current time in 24-hour mode; the chosen time is shown in timeEt and read
        // by validate().
        timeEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(UpdateFeedbackActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        // Pads the minute only: 9 and 5 give "9:05" and 14 and 30 give "14:30";
                        // sendFeedBack() later pads the hour, turning "9:05" into "09:05".
                        if(String.valueOf(selectedMinute).length() == 1 ){
                            timeEt.setText(selectedHour + ":0" + selectedMinute);
                        }else{
                            timeEt.setText(selectedHour + ":" + selectedMinute);
                        }
                    }
                }, hour, minute, true);//Yes 24 hour time
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }
        });

        // Checking unlocks the reason spinner; unchecking locks it and reloads its adapter so the
        // shown choice goes away, and validate() then stops asking for a reason.
        isReallocationRequested.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    reallocationRequestReasonSpinner.setClickable(true);
                    reallocationRequestReasonSpinner.setEnabled(true);
                } else {
                    reallocationRequestReasonSpinner.setClickable(false);
                    reallocationRequestReasonSpinner.setEnabled(false);
                    loadReqReasonSpinner();
                }

            }
        });


        // Hides the keyboard and sets DateHelper's range from the current group before the picker
        // is used.
        ptpDateET.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    View view = UpdateFeedbackActivity.this.getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                    }
                    // A null dispositionCodeGroup throws here, and the catch falls back to
                    // DateHelper.commonDate().
                    if (dispositionCodeGroup.equalsIgnoreCase("Customer will pay"))
                        dateSetterForCustomerWillPayBrokenPTP();
                    else if (dispositionCodeGroup.equalsIgnoreCase("Dispute"))
                        dateSetterForFixedValues(7);
                    else if (dispositionCodeGroup.equalsIgnoreCase("Call Back"))
                        dateSetterForCallBackRefuseToPay();
                    else if (dispositionCodeGroup.equalsIgnoreCase("Reported Paid"))
                        dateSetterForFixedValues(3);
                    else if (dispositionCodeGroup.equalsIgnoreCase("Refuse to Pay"))
                        dateSetterForCallBackRefuseToPay();
                    else if (dispositionCodeGroup.equalsIgnoreCase("Broken PTP"))
                        dateSetterForCustomerWillPayBrokenPTP();
                    else {
                        // Every group not named above gets a range value of -1.
                        DateHelper.setDateRange(-1);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    DateHelper.commonDate();
                }



            }

        });

        // Opens account details only for a user whose role, lower-cased, contains "field agent";
        // the account travels as the "accountDetails" extra and its number as "accountNumber".
        accountDetailsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                User userDetails = HomeFragment.agentObj;

                if (userDetails != null && userDetails.getRole().toLowerCase().contains("field agent")) {
                    Intent individualDetails = new Intent(UpdateFeedbackActivity.this, AccountDetailsActivity.class);
                    Bundle fragArg = new Bundle();
                    String all_account = accountDetails.getAccountNo();
                    fragArg.putString("accountNumber", all_account);
                    individualDetails.putExtra("accountDetails", accountDetails);
                    individualDetails.putExtras(fragArg);
                    startActivity(individualDetails);
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "You are not authorised to use this option.");

                }


            }
        });

    }

    /**
     * Single callback for every ServerAPIWrapper request made here; it logs 400 answers and then
     * picks one handler by URL.
     */
    @Override
    public void onTaskCompleted(String url, String response, int statusCode) {


        // Each 400 answer is logged to analytics, whatever its URL, with user name, account number
        // and time in "dd/MM/yy HH:mm:ss".
        if (statusCode == 400) {
            DateFormat df = new SimpleDateFormat("dd/MM/yy HH:mm:ss");
            Date dateobj = new Date();

            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_ID, "10077");
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, TAG);
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, userName + " 400  " + accountNumber + " " + df.format(dateobj));
            ApplicationHelper.mFirebaseAnalytics.logEvent(TAG, params);
        }

        // Routing is by substring and the first matching branch wins, so the order of these checks
        // decides which handler runs.
        if (url.contains(EcollectConstants.UPDATE_FEEDBACK_URL)) {

            // After the response is handled, an analytics event is logged for every update answer,
            // whatever its status.
            processUpdatefeedbackResponse(response, statusCode);

            DateFormat df = new SimpleDateFormat("dd/MM/yy HH:mm:ss");
            Date dateobj = new Date();

            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_ID, "10077");
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, TAG);
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, userName + " " + accountNumber + " " + df.format(dateobj));
            ApplicationHelper.mFirebaseAnalytics.logEvent(TAG, params);
        } else if (url.contains(EcollectConstants.VIEW_LAST_THREE_FEEDBACK)) {
            processLatThreeFeedbacks(response, statusCode);
        } else if (url.contains(EcollectConstants.DISP_CODE)) {
            // Status 0 means no connection was made; 200 and 201 fill the code spinner, and any
            // other status gives a generic alert.
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "" + statusCode + "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                // The body must be a JSON array of disposition codes; UiHelper.fromJson maps it to
                // an array.
                DispositionCodePojo[] dispositionCodePojos = (DispositionCodePojo[]) UiHelper.fromJson(response, DispositionCodePojo[].class);
                loadDispostionSpinnerData(dispositionCodePojos);

            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "" + statusCode + " Unknown Error. Contact Administrator. ");
            }
        } else if (url.contains(EcollectConstants.GET_DISP_GROUP)) {
            // Only 0, 200, 201 and 401 get a reaction; any other status leaves the group spinner
            // as it is with no message.
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                List<SubProduct> subProduct = EcollectHelper.getDispGroupList(response);
                // The cast needs getDispGroupList to return an ArrayList; any other List
                // implementation throws here.
                loadDispositionCodeGroupSpinner((ArrayList<SubProduct>) subProduct);

            } else if (statusCode == 401) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Access Denied. Un-Authorized user.");
            }
        } else if (url.contains(EcollectConstants.VIEW_LAST_THREE_PAYMENT)) {
            processLatThreePayments(response, statusCode);
        } else if (url.contains(EcollectConstants.VIEW_LAST_THREE_NOTES)) {
            processLatThreeNotes(response, statusCode);
        } else if (url.contains(EcollectConstants.GETACCOUNTDETAILS)) {
            getAccountDetailsBasedOnAccountNumber(response, statusCode);
        }
    }

    /**
     * Issues the same account-details request that onCreate makes.
     */
    private void getAccountDetailsFromServer(String accountnumber) {
        ServerAPIWrapper.getAccountDetails(this, accountnumber);
    }

    /**
     * 200 or 201 stores the parsed account in accountDetailsData; 400 shows the body's "message";
     * 0 and 401 get fixed alerts, and any other status gets the ERROR_MESS alert.
     */
    private void getAccountDetailsBasedOnAccountNumber(String response, int statusCode) {
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {
            try {
                // A body that Gson cannot parse is printed and leaves accountDetailsData as it
                // was.
                accountDetailsData = new Gson().fromJson(response, AccountDetails.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (statusCode == 401) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Access Denied. Un-Authorized user.");
        } else if (statusCode == 400) {
            try {
                // A 400 body that is not JSON or has no "message" throws JSONException, which is
                // dropped, so no alert is shown.
                JSONObject jsonObject = new JSONObject(response);
                String message = jsonObject.getString("message");
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, message);
            } catch (JSONException e) {
            }
        } else {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, ERROR_MESS + statusCode + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * Puts a "Please Select" row with an empty id first, then the server's codes in their order.
     */
    private void loadDispostionSpinnerData(DispositionCodePojo[] disposition) {
        List<DispositionCodePojo> listSpinner=new ArrayList<>();
        DispositionCodePojo pojo=new DispositionCodePojo();
        pojo.setDispositionCode("Please Select");
        pojo.setId("");
        listSpinner.add(pojo);
        try {
            // A null array makes the loop throw; the catch leaves only the placeholder row, so no
            // real code can be chosen.
            for(DispositionCodePojo res :disposition){
                listSpinner.add(res);
            }
        }catch (Exception e){}
        DispostionCodeAdapter dispostionCodeAdapter = new DispostionCodeAdapter(this, listSpinner);
        dispositionCodeSpinner.setAdapter(dispostionCodeAdapter);


    }

    /**
     * Puts a "Please Select" group with an empty id first, then the server's groups; the selection
     * listener treats that first row as no choice.
     */
    private void loadDispositionCodeGroupSpinner(ArrayList<SubProduct> getDispositionGroupDataArray) {

        try {

            SubProduct empty_field = new SubProduct();
            empty_field.setId("");
            empty_field.setName("Please Select");

            List<SubProduct> disp_Group_code = new ArrayList<>();
            disp_Group_code.add(empty_field);
            // A null list throws here and the catch drops it, so the spinner keeps its previous
            // adapter.
            disp_Group_code.addAll(getDispositionGroupDataArray);

            SubProductSpinnerAdapter subProductSpinnerAdapter = new SubProductSpinnerAdapter(this, R.layout.spinnervalue,disp_Group_code);

            dispositionCodeGroupSpinner.setAdapter(subProductSpinnerAdapter);

            dispositionCodeGroupSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
        } catch (Exception e) {
        }
    }

    /**
     * Shows the access-denied alert when statusCode is 401 and does nothing for any other status.
     */
    private void processARTrailsDetails(String response, int statusCode) {
        if (statusCode != 0 && statusCode != 200 && statusCode != 201 && statusCode == 401) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Access Denied. Un-Authorized user.");
        }
    }

    /**
     * Status 0, 200/201 and 401 are handled as in the other history handlers; a 400 whose body
     * contains the exact error text "Please try again later" is shown as "No Records found!".
     */
    private void processLatThreeNotes(String response, int statusCode) {
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {
            lastThreeNotesDetailsData(response);
        } else if (statusCode == 401) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Access Denied. Un-Authorized user.");
        } else if (statusCode == 400) {
            if (response.contains("{\"Error\":[\"Please try again later\"]}")) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "No Records found!");
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Error code : " + statusCode + " Unknown Error. Contact Administrator. ");
            }
        } else {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Error code : " + statusCode + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * 200 or 201 opens the payments screen through lastThreePaymentDetailsData(); 0 and 401 get
     * fixed alerts and any other status a generic one.
     */
    private void processLatThreePayments(String response, int statusCode) {
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {
            lastThreePaymentDetailsData(response);
        } else if (statusCode == 401) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Access Denied. Un-Authorized user.");
        } else {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Error code : " + statusCode + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * Same status handling as the payments handler, leading to lastThreeFeedbackDetailsData().
     */
    private void processLatThreeFeedbacks(String response, int statusCode) {
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {
            lastThreeFeedbackDetailsData(response);
        } else if (statusCode == 401) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Access Denied. Un-Authorized user.");
        } else {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Error code : " + statusCode + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * On 200 or 201 a toast confirms the post and onBackPressed() closes the form; 0 and 401 get
     * fixed alerts.
     */
    private void processUpdatefeedbackResponse(String response, int statusCode) {
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {
            Toast.makeText(getApplicationContext(), "Feedback posted successfully", Toast.LENGTH_LONG).show();
            onBackPressed();
        } else if (statusCode == 401) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Access Denied. Un-Authorized user.");
        } else {
            try {
                // Any other status shows the body's "message", or the generic alert when the body
                // is empty; a body that is not JSON or lacks "message" is printed only.
                if(!response.equals("")){
                    JSONObject jsonObject = new JSONObject(response);
                    String message = jsonObject.getString("message");
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, message);
                }else{
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, ERROR_MESS + statusCode + " Unknown Error. Contact Administrator. ");
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes the first receipt with status NOT_USED allocated to the logged-in user, whose name is
     * lower-cased for the lookup, and opens IssueReceiptActivity with "ReceiptNumber" and
     * "AccountNumber".
     */
    private void issueReceipt() {
        try {
            EcollectDAO dao;
            dao = EcollectDAO.getInstance(getApplicationContext());
            // With HomeFragment.agentObj null this throws, and the empty catch at the end drops it
            // with no message.
            List<Receipt> receiptList = dao.getReceiptNumbersAllocated(ReceiptStatus.NOT_USED, HomeFragment.agentObj.getUser_name().toLowerCase());

            if (receiptList.size() > 0) {
                String receiptNumber = receiptList.get(0).getReceiptNumber();
                if (accountNumber != null && !accountNumber.equals("")) {
                    Intent intent = new Intent(this, IssueReceiptActivity.class);
                    Bundle fragArg = new Bundle();
                    fragArg.putString("ReceiptNumber", receiptNumber);
                    fragArg.putString("AccountNumber", accountNumber);

                    intent.putExtras(fragArg);
                    startActivity(intent);
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Account not found");
                }
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "No receipts are allocated.");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Collects every allocated account number and checks the current one against them with equals;
     * a null or empty list returns false.
     */
    private boolean isAccountNumberAvailable(List<AccountAllocated> accountsAllocated) {
        List<String> allocatedAccountNumbers = new ArrayList<>();
        if (accountsAllocated != null && accountsAllocated.size() > 0) {
            for (AccountAllocated accountAllocated : accountsAllocated) {
                allocatedAccountNumbers.add(accountAllocated.getAccountNo());
            }
            if (allocatedAccountNumbers.contains(accountNumber)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens ViewLastThreePaymentActivity with the parsed payments as a parcelable list; an empty
     * list shows an alert, and a parse exception is dropped.
     */
    private void lastThreePaymentDetailsData(String response) {
        try {
            ArrayList<Payment> paymentData = EcollectHelper.getLastThreePaymentDetails(response);
            if (paymentData.size() > 0) {
                Intent viewLastThreePayment = new Intent(this, ViewLastThreePaymentActivity.class);
                viewLastThreePayment.putExtra("updateFeedback", "UpdateFeedbackActivity");
                viewLastThreePayment.putExtra("AccountNumber", accountNumber);
                viewLastThreePayment.putParcelableArrayListExtra("paymentResultsList", paymentData);
                startActivity(viewLastThreePayment);
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Last three Payment not found.");
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Parses the body as a JSON array and maps each object through Gson; a body that is not an
     * array throws and is dropped, so nothing opens and no alert shows.
     */
    private void lastThreeNotesDetailsData(String response) {
        try {

            JSONArray jsonArray = new JSONArray(response);
            ArrayList<NotesPojo> lastThreeNotesList = new ArrayList<>();
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonobject = jsonArray.getJSONObject(i);
                NotesPojo note = gson.fromJson(jsonobject.toString(), NotesPojo.class);
                lastThreeNotesList.add(note);
            }
            if (lastThreeNotesList.size() > 0) {
                Intent viewLastThreeNotes = new Intent(this, ViewLastThreeNotes.class);
                viewLastThreeNotes.putExtra("updateFeedback", "UpdateFeedbackActivity");
                viewLastThreeNotes.putExtra("AccountNumber", accountNumber);
                // The list is passed with putExtra, so it travels as a Serializable ArrayList,
                // unlike the parcelable lists of the payment and feedback screens.
                viewLastThreeNotes.putExtra("notesResultsList", lastThreeNotesList);
                startActivity(viewLastThreeNotes);
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Last three Notes not found.");
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Same flow as the payments handler, opening ViewLastThreeFeedBackActivity with
     * "feedbackResultsList".
     */
    private void lastThreeFeedbackDetailsData(String response) {
        try {
            ArrayList<Feedback> feedbackData = EcollectHelper.getLastThreeFeedBackDetails(response);
            if (feedbackData.size() > 0) {
                Intent viewLastThreefeedback = new Intent(this, ViewLastThreeFeedBackActivity.class);
                viewLastThreefeedback.putExtra("updateFeedback", "UpdateFeedbackActivity");
                viewLastThreefeedback.putExtra("AccountNumber", accountNumber);
                viewLastThreefeedback.putParcelableArrayListExtra("feedbackResultsList", feedbackData);
                startActivity(viewLastThreefeedback);
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Last three Feedback not found.");
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Builds an event whose action and result short names are both the selected code and whose
     * message is its short description; returns null if Gson throws.
     */
    private String createAccountARLogsJson() {
        ArEventPojo arEventPojo = new ArEventPojo();
        ActionCodePojo actionCodePojo = new ActionCodePojo();
        ResultCodePojo resultCodePojo = new ResultCodePojo();
        actionCodePojo.setShortName(dispositionMasterSelected.getDispositionCode());
        resultCodePojo.setShortName(dispositionMasterSelected.getDispositionCode());
        arEventPojo.setResultCode(resultCodePojo);
        arEventPojo.setActionCode(actionCodePojo);
        arEventPojo.setMessage(dispositionMasterSelected.getShortDescription());
        String arLogsJson = null;
        try {
            arLogsJson = new Gson().toJson(arEventPojo);
        } catch (Exception e) {
        }
        return arLogsJson;
    }

    /**
     * Builds the same event as createAccountARLogsJson() but wraps it in a ConsumerPojo with
     * AddToAttachedConsumers set to the string "true".
     */
    private String createConsumerARLogsJson() {
        ConsumerPojo consumerPojo = new ConsumerPojo();
        consumerPojo.setAddToAttachedConsumers("true");
        ArEventPojo arEventPojo = new ArEventPojo();
        dispositionMasterSelected.getDispositionCode();
        ActionCodePojo actionCodePojo = new ActionCodePojo();
        ResultCodePojo resultCodePojo = new ResultCodePojo();
        actionCodePojo.setShortName(dispositionMasterSelected.getDispositionCode());
        resultCodePojo.setShortName(dispositionMasterSelected.getDispositionCode());
        arEventPojo.setResultCode(resultCodePojo);
        arEventPojo.setActionCode(actionCodePojo);
        arEventPojo.setMessage(dispositionMasterSelected.getShortDescription());
        consumerPojo.setArEventRM(arEventPojo);
        String arLogsJson = null;
        try {
            arLogsJson = new Gson().toJson(consumerPojo);
        } catch (Exception e) {
        }
        return arLogsJson;
    }

    /**
     * Assembles an UpdateFeedback from the form and the fields cached by validate(), converts it
     * to JSON and posts it when online, or stores it through the DAO when offline.
     */
    @SuppressLint("SimpleDateFormat")
    private void sendFeedBack() {
        UpdateFeedback updateFeedback = new UpdateFeedback();
        updateFeedback.setCity(cityET.getText().toString());
        updateFeedback.setCustomerMet(customerMet);
        updateFeedback.setDispositionCode(dispositionCode);
        updateFeedback.setEscalateTo(escalateTo);

        Date dispositionDate = new Date();
        try {
            String pattern = "yyyy-MM-dd";
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
            // Today's date as "yyyy-MM-dd"; the time block below replaces it with a full timestamp
            // when that block completes.
            updateFeedback.setDispositionDate(simpleDateFormat.format(dispositionDate));
        } catch (Exception e) {
            e.printStackTrace();
        }

        updateFeedback.setIsReallocationRequest(isReallocationRequested.isChecked());
        updateFeedback.setNewAddress(newAddressET.getText().toString());
        updateFeedback.setNewArea(newAreaET.getText().toString());
        try {
            // An empty amount leaves ptpAmount unset; text that Double.valueOf cannot parse
            // throws, and the catch leaves it unset as well.
            if (!ptpAmountET.getTextCurrency().toString().equals("") && ptpAmountET.getTextCurrency().toString() != null) {
                updateFeedback.setPtpAmount(Double.valueOf(ptpAmountET.getTextCurrency().toString()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!UiHelper.textEquals(ptpDateET, "") || ptpDateET.getText().toString() != null) {
            String datePattern = "yyyy-MM-dd";
            SimpleDateFormat simpleD = new SimpleDateFormat(datePattern);
            try {
                // The parse is a format check: text that is not "yyyy-MM-dd" throws before the
                // setter, leaving ptpDate unset.
                Date d = simpleD.parse(ptpDateET.getText().toString());
                updateFeedback.setPtpDate(IssueReceiptHelper.converDateFormat1(ptpDateET.getText().toString()));
                updateFeedback.setPtpDate(IssueReceiptHelper.converDateFormat1(ptpDateET.getText().toString()));

            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        if (!UiHelper.textEquals(ptpDateET, "") || ptpDateET.getText().toString() != null) {
            String datePattern = "yyyy-MM-dd";
            SimpleDateFormat simpleD = new SimpleDateFormat(datePattern);
            try {
                StringBuilder sb;
                // Pads the time to HH:mm: "" becomes "00:00"; a 3-character "9:5" becomes "09:5"
                // and then "09:05"; a 4-character "9:05" gets a leading zero to make "09:05",
                // while "12:5" gets one at index 3 to make "12:05"; 5 characters pass through.
                if (timeinStr != null && timeinStr.equalsIgnoreCase("")) {
                    timeinStr = "00:00";
                    sb = new StringBuilder(timeinStr);
                } else if (timeinStr != null && timeinStr.length() == 3) {
                    sb = new StringBuilder(timeinStr);
                    sb.insert(0, "0");
                    sb.insert(3, "0");
                } else if (timeinStr != null && timeinStr.length() == 4) {
                    String[] timeExtarct = timeinStr.split(":");
                    sb = new StringBuilder(timeinStr);
                    if (timeExtarct[0].length() == 1) {
                        sb.insert(0, "0");
                    } else {
                        sb.insert(3, "0");
                    }
                } else {
                    sb = new StringBuilder(timeinStr);
                }
                // A PTP date that does not parse throws here, so neither timestamp below is set
                // and the date-only values stay.
                Date d = simpleD.parse(ptpDateET.getText().toString());
                DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss.SSSZ", Locale.getDefault());
                Date date = new Date();
                String normalDate = dateFormat.format(date);

                // Both timestamps take the PTP time and the fixed offset string "+0530", whatever
                // the device's time zone; a time of "09:05" gives "<date>T09:05:00.000+0530".
                updateFeedback.setPtpDate(IssueReceiptHelper.converDateFormat1(ptpDateET.getText().toString()) + "T" + sb + ":00.000+0530");
                updateFeedback.setDispositionDate(new SimpleDateFormat(datePattern).format(dispositionDate) + "T" + sb + ":00.000+0530");

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        updateFeedback.setReallocationRequestReason(reallocReqReason);
        updateFeedback.setRemarks(remarksET.getText().toString());

        updateFeedback.setNewEmailId(emailStr);

        updateFeedback.setNextAction(nextactionstr);
        // The country code sent is always "+91"; the countryCode field is not read.
        updateFeedback.setNewContactCountryCode("+91");
        updateFeedback.setNewContactAreaCode(areacodestr);
        updateFeedback.setNewContactNo(phnumberstr);
        updateFeedback.setNonPaymentReason(nonPayStr);
        updateFeedback.setAssignReason(reasonForAssignStr);
        // Either coordinate is null if no fix had been read before this send.
        updateFeedback.setLatitude(getLatitude);
        updateFeedback.setLongitude(getLongitude);
        updateFeedback.setAccountNo(accountNumber);

        String postUpdateFeedback = null;

        try {
            postUpdateFeedback = new Gson().toJson(updateFeedback);
        } catch (Exception e) {
        }
        // When online, the post's answer comes back to onTaskCompleted, where
        // processUpdatefeedbackResponse() closes the screen on success.
        if (CommonHelper.isOnline(this)) {
            if (postUpdateFeedback != null && !postUpdateFeedback.equals("")) {
                ServerAPIWrapper.postFeedback(this, postUpdateFeedback);
            }
        } else {
            try {
                // An insert failure is dropped, and the success toast and onBackPressed() below
                // still run.
                dao.insertFeedback(updateFeedback);
            } catch (Exception e) {
            }
            Toast.makeText(getApplicationContext(), "Feedback details saved successfully.", Toast.LENGTH_LONG).show();
            onBackPressed();
        }
    }

    /**
     * Populates Broken PTP as DC Group for Disposition Code field
     */
    private ArrayList<DispositionMaster> getDispositionCodeGroupBrokenPTP() {
        // Each of these builders returns a new list on every call, so the map in
        // loadDispositionCodeGroup() never shares a list between groups. One entry tagged
        // "Account"; stored under "Broken PTP".
        ArrayList<DispositionMaster> dispositionDummy = new ArrayList<DispositionMaster>();
        DispositionMaster dispositionMaster = new DispositionMaster("BPTP", "BROKEN PROMISE TO PAY", "", "Account");
        dispositionDummy.add(dispositionMaster);

        return dispositionDummy;
    }

    /**
     * Populates Call Back as DC Group for Disposition Code field
     */
    private ArrayList<DispositionMaster> getDispositionCodeGroupCallBack() {
        // Three entries, each tagged "Consumer"; stored under "Call Back". CB is one of the codes
        // that validateDispositionCode() gives a PTP date rule.
        ArrayList<DispositionMaster> dispositionDummy = new ArrayList<DispositionMaster>();

        DispositionMaster dispositionMasterCB = new DispositionMaster("CB", "Call back", "", "Consumer");
        DispositionMaster dispositionMasterHU = new DispositionMaster("HU", "Customer Hung Up", "", "Consumer");
        DispositionMaster dispositionMasterLM = new DispositionMaster("LM", "LEFT MESSAGE", "", "Consumer");

        dispositionDummy.add(dispositionMasterCB);
        dispositionDummy.add(dispositionMasterHU);
        dispositionDummy.add(dispositionMasterLM);

        return dispositionDummy;
    }

    /**
     * Populates Customer will not pay as DC Group for Disposition Code field
     */
    private ArrayList<DispositionMaster> getDispositionCodeGroupCustNoPay() {
        // Two entries, both tagged "Consumer"; stored under "Customer will not pay".
        ArrayList<DispositionMaster> dispositionDummy = new ArrayList<DispositionMaster>();
        DispositionMaster dispositionMaster = new DispositionMaster("NCTP", "NO CAPACITY TO PAY", "", "Consumer");
        DispositionMaster dispositionMasterA = new DispositionMaster("NITP", "NO INTENTION TO PAY", "", "Consumer");
        dispositionDummy.add(dispositionMaster);
        dispositionDummy.add(dispositionMasterA);
        return dispositionDummy;
    }

    /**
     * Populates Paid as DC Group for Disposition Code field
     */
    private ArrayList<DispositionMaster> getDispositionCodeGroupPaid() {
        // Six entries, each tagged "Account"; stored under "Paid". DIB, PARTPAID, PR and ODP need
        // remarks in validateDispositionCode().
        ArrayList<DispositionMaster> dispositionDummy = new ArrayList<DispositionMaster>();
        DispositionMaster dispositionMasterA = new DispositionMaster("CLMPD", "Claims Paid", "", "Account");
        DispositionMaster dispositionMasterB = new DispositionMaster("DIB", "DIRECTLY DEPOSITED IN BRANCH OF DBS BANK", "CUSTOMER CLAIMS TO HAVE DIRECTLY DEPOSITED IN THE BRANCH OF DBS BANK", "Account");
        DispositionMaster dispositionMasterC = new DispositionMaster("EXCEEMI", "EXCESS EMI", "", "Account");
        DispositionMaster dispositionMasterD = new DispositionMaster("ODP", "OVERDUE PAID", "ENTIRE OVERDUE EMI AMOUNT PAID/RECEIVED & ACCOUNT STAND NORMALISED / CURRENT", "Account");
        DispositionMaster dispositionMasterE = new DispositionMaster("PARTPAID", "PARTIAL PAID", "MADE PARTIAL PAYMENT / LESS THAN 1 EMI & IS NOT IN A POSITION TO PAY MORE THAN THAT THIS MONTH", "Account");
        DispositionMaster dispositionMasterF = new DispositionMaster("PR", "PAYMENT OF 1+ EMI RECEIVED / PAID 1+ EMI", "PAID 1+ EMI & IS NOT IN A POSITION TO PAY THE BALANCE EMI", "Account");

        dispositionDummy.add(dispositionMasterA);
        dispositionDummy.add(dispositionMasterB);
        dispositionDummy.add(dispositionMasterC);
        dispositionDummy.add(dispositionMasterD);
        dispositionDummy.add(dispositionMasterE);
        dispositionDummy.add(dispositionMasterF);
        return dispositionDummy;
    }

    /**
     * Populates Foreclosure as DC Group for Disposition Code field
     */
    private ArrayList<DispositionMaster> getDispositionCodeForeClosure() {
        // Four entries, each tagged "Account"; stored under "Foreclosure". FRCL-PPRT needs
        // remarks.
        ArrayList<DispositionMaster> dispositionDummy = new ArrayList<DispositionMaster>();
        DispositionMaster dispositionMasterA = new DispositionMaster("FRCL-PPRT", "Foreclosure part paid reduce tenor", "MONEY PAID / RECEIVED TOWARDS FORECLOSURE", "Account");
        DispositionMaster dispositionMasterB = new DispositionMaster("FRCL-PPRE", "Foreclosure part paid reduce emi", "", "Account");
        DispositionMaster dispositionMasterC = new DispositionMaster("FRCL-FullPaid", "Foreclosure full paid", "", "Account");
        DispositionMaster dispositionMasterD = new DispositionMaster("NFC", "Loan need to foreclosed", "", "Account");
        dispositionDummy.add(dispositionMasterA);
        dispositionDummy.add(dispositionMasterB);
        dispositionDummy.add(dispositionMasterC);
        dispositionDummy.add(dispositionMasterD);
        return dispositionDummy;
    }

    /**
     * Populates Refuse to Pay as DC Group for Disposition Code field
     */
    private ArrayList<DispositionMaster> getDispositionCodeGroupRefuseToPay() {
        // Seven entries: six built with three arguments and NITP with four, tagged "Consumer".
        ArrayList<DispositionMaster> dispositionDummy = new ArrayList<DispositionMaster>();
        DispositionMaster dispositionMasterA = new DispositionMaster("DEC", "Deceased", "");
        DispositionMaster dispositionMasterB = new DispositionMaster("HOSP", "Hospitalised", "");
        DispositionMaster dispositionMasterC = new DispositionMaster("FINPRB", "Financial problem/ No capacity to pay", "");
        DispositionMaster dispositionMasterD = new DispositionMaster("DNC BCC ", "DNC BCC ", "");
        DispositionMaster dispositionMasterE = new DispositionMaster("JL", "Job Loss", "");
        DispositionMaster dispositionMasterF = new DispositionMaster("BL", "Business Loss", "");
        DispositionMaster dispositionMasterG = new DispositionMaster("NITP", "No Intention to Pay", "", "Consumer");


        dispositionDummy.add(dispositionMasterA);
        dispositionDummy.add(dispositionMasterB);
        dispositionDummy.add(dispositionMasterC);
        dispositionDummy.add(dispositionMasterD);
        dispositionDummy.add(dispositionMasterE);
        dispositionDummy.add(dispositionMasterF);
        dispositionDummy.add(dispositionMasterG);
        return dispositionDummy;
    }

    /**
     * Populates Customer will pay as DC Group for Disposition Code field
     */
    private ArrayList<DispositionMaster> getDispositionCodeGroupCustomerWillPay() {
        // Six three-argument entries; each of these codes needs a PTP date and a non-zero PTP
        // amount in validateDispositionCode().
        ArrayList<DispositionMaster> dispositionDummy = new ArrayList<DispositionMaster>();
        DispositionMaster dispositionMasterA = new DispositionMaster("PTP", "PTP", "");
        DispositionMaster dispositionMasterB = new DispositionMaster("FPTP", "FPTP", "");
        DispositionMaster dispositionMasterC = new DispositionMaster("ONLPAY", "Online PU", "");
        DispositionMaster dispositionMasterD = new DispositionMaster("PUOFF", "Pickup At Office", "");
        DispositionMaster dispositionMasterE = new DispositionMaster("PURES", "Pickup At Residence", "");
        DispositionMaster dispositionMasterF = new DispositionMaster("AUTODR", "Debit from Linked A/C", "");
        dispositionDummy.add(dispositionMasterA);
        dispositionDummy.add(dispositionMasterB);
        dispositionDummy.add(dispositionMasterC);
        dispositionDummy.add(dispositionMasterD);
        dispositionDummy.add(dispositionMasterE);
        dispositionDummy.add(dispositionMasterF);
        return dispositionDummy;
    }

    /**
     * Populates PURE NC as DC Group for Disposition Code field
     */
    private ArrayList<DispositionMaster> getDispositionCodeGroupPureNC() {
        // Four three-argument entries.
        ArrayList<DispositionMaster> dispositionDummy = new ArrayList<DispositionMaster>();
        DispositionMaster dispositionMasterA = new DispositionMaster("WN", "WRONG NUM", "");
        DispositionMaster dispositionMasterB = new DispositionMaster("BADN", "Bad Number (Non-Standard Nos 10 Digit mobile; 11 digit LL)", "");
        DispositionMaster dispositionMasterC = new DispositionMaster("NPOS", "Number Permanently Out of Service", "");
        DispositionMaster dispositionMasterD = new DispositionMaster("NTOS", "Number Temporarily Out of Service", "");
        dispositionDummy.add(dispositionMasterA);
        dispositionDummy.add(dispositionMasterB);
        dispositionDummy.add(dispositionMasterC);
        dispositionDummy.add(dispositionMasterD);
        return dispositionDummy;
    }

    /**
     * Populates Dialer Related as DC Group for Disposition Code field
     */
    private ArrayList<DispositionMaster> getDispositionCodeGroupDialerRelated() {
        // Five three-argument entries; ST and VM are in the group that needs a PTP date.
        ArrayList<DispositionMaster> dispositionDummy = new ArrayList<DispositionMaster>();
        DispositionMaster dispositionMasterA = new DispositionMaster("ST", "Sit Tones", "");
        DispositionMaster dispositionMasterB = new DispositionMaster("VM", "Voice mail", "");
        DispositionMaster dispositionMasterC = new DispositionMaster("DROP", "Dialer Dropped Cust After Hold", "");
        DispositionMaster dispositionMasterD = new DispositionMaster("VC", "Vacant Circuit", "");
        DispositionMaster dispositionMasterE = new DispositionMaster("DR", "Dialer redialing", "");
        dispositionDummy.add(dispositionMasterA);
        dispositionDummy.add(dispositionMasterB);
        dispositionDummy.add(dispositionMasterC);
        dispositionDummy.add(dispositionMasterD);
        dispositionDummy.add(dispositionMasterE);
        return dispositionDummy;
    }

    /**
     * Populates Dispute as DC Group for Disposition Code field
     */
    private ArrayList<DispositionMaster> getDispositionCodeGroupDispute() {
        // One entry tagged "Account"; stored under "Dispute".
        ArrayList<DispositionMaster> dispositionDummy = new ArrayList<DispositionMaster>();
        DispositionMaster dispositionMaster = new DispositionMaster("DISPUTE", "DISPUTE", "", "Account");
        dispositionDummy.add(dispositionMaster);
        return dispositionDummy;
    }

    /**
     * Populates Settlement Required as DC Group for Disposition Code field
     */
    private ArrayList<DispositionMaster> getDispositionCodeGroupSettlementRequired() {
        // One three-argument entry with code SETREQ.
        ArrayList<DispositionMaster> dispositionDummy = new ArrayList<DispositionMaster>();

        DispositionMaster dispositionMaster = new DispositionMaster("SETREQ", "Settlement Requested by customer", "Mention settlement amount, Tranches");
        dispositionDummy.add(dispositionMaster);
        return dispositionDummy;
    }

    /**
     * Populates Situation NC as DC Group for Disposition Code field
     */
    private ArrayList<DispositionMaster> getDispositionCodeGroupSituationNC() {
        // Seven three-argument entries; each of these codes needs a PTP date in
        // validateDispositionCode().
        ArrayList<DispositionMaster> dispositionDummy = new ArrayList<DispositionMaster>();
        DispositionMaster dispositionMasterA = new DispositionMaster("NI", "NETWORK ISSUE", "");
        DispositionMaster dispositionMasterB = new DispositionMaster("NR", "NOTREACHABLE", "");
        DispositionMaster dispositionMasterC = new DispositionMaster("BUSY", "NUMBER BUSY", "");
        DispositionMaster dispositionMasterD = new DispositionMaster("RNGN", "RINGING", "");
        DispositionMaster dispositionMasterE = new DispositionMaster("SOFF", "SWITCHOFF", "");
        DispositionMaster dispositionMasterF = new DispositionMaster("ABT", "Customer Aborts call", "");
        DispositionMaster dispositionMasterG = new DispositionMaster("HOLD", "Customer puts on hold", "");
        dispositionDummy.add(dispositionMasterA);
        dispositionDummy.add(dispositionMasterB);
        dispositionDummy.add(dispositionMasterC);
        dispositionDummy.add(dispositionMasterD);
        dispositionDummy.add(dispositionMasterE);
        dispositionDummy.add(dispositionMasterF);
        dispositionDummy.add(dispositionMasterG);
        return dispositionDummy;
    }

    /**
     * Populates TPC as DC Group for Disposition Code field
     */
    private ArrayList<DispositionMaster> getDispositionCodeGroupTPC() {
        // Three three-argument entries.
        ArrayList<DispositionMaster> dispositionDummy = new ArrayList<DispositionMaster>();
        DispositionMaster dispositionMasterA = new DispositionMaster("LB", "LANGUAGEBARRIER", "");
        DispositionMaster dispositionMasterB = new DispositionMaster("TPNC", "Third Party No contact", "");
        DispositionMaster dispositionMasterC = new DispositionMaster("TPLM", "LEFT MESSAGE", "");
        dispositionDummy.add(dispositionMasterA);
        dispositionDummy.add(dispositionMasterB);
        dispositionDummy.add(dispositionMasterC);
        return dispositionDummy;
    }

    /**
     * Populates Insurance as DC Group for Disposition Code field
     */
    private ArrayList<DispositionMaster> getDispositionCodeInsurance() {
        // One entry tagged "Account"; stored under "Insurance".
        ArrayList<DispositionMaster> dispositionDummy = new ArrayList<DispositionMaster>();
        DispositionMaster dispositionMaster = new DispositionMaster("INS", "INSURANCE CASE", "", "Account");
        dispositionDummy.add(dispositionMaster);
        return dispositionDummy;
    }

    /**
     * Populates Revisit as DC Group for Disposition Code field
     */
    private ArrayList<DispositionMaster> getDispositionCodeRevisit() {
        // Three entries, JVT and SHIFTED tagged "Consumer" and "Revesit" tagged "Account"; stored
        // under "Revisit". JVT needs remarks and a PTP date.
        ArrayList<DispositionMaster> dispositionDummy = new ArrayList<DispositionMaster>();
        DispositionMaster dispositionMasterA = new DispositionMaster("JVT", "Joint Visit Required", "Joint Visit Required with Supervisor", "Consumer");
        DispositionMaster dispositionMasterB = new DispositionMaster("Revesit", "To be Revisited", "To be Revisited", "Account");
        DispositionMaster dispositionMasterC = new DispositionMaster("SHIFTED", "SHIFTED FROM ONE ADDRESS BUT 2ND ADDRESS YET TO BE VISITED", "", "Consumer");
        dispositionDummy.add(dispositionMasterA);
        dispositionDummy.add(dispositionMasterB);
        dispositionDummy.add(dispositionMasterC);
        return dispositionDummy;
    }

    /**
     * Populates Not Contactable as DC Group for Disposition Code field
     */
    private ArrayList<DispositionMaster> getDispositionCodeNotContactable() {
        // Eleven entries, all tagged "Consumer" except NORESPONSE and RNR, tagged "Account";
        // stored under "Not contactable". CHNGOFADD needs a new area, address and city, and NC and
        // RNR need remarks and a date.
        ArrayList<DispositionMaster> dispositionDummy = new ArrayList<DispositionMaster>();
        DispositionMaster dispositionMasterA = new DispositionMaster("ANF", "Address not found", "", "Consumer");
        DispositionMaster dispositionMasterB = new DispositionMaster("CNF", "Customer not found", "", "Consumer");
        DispositionMaster dispositionMasterC = new DispositionMaster("CHNGOFADD", "CHANGE OF ADDRESS", "CHANGE OF ADDRESS & NEW ADDRESS RECEIVED", "Consumer");
        DispositionMaster dispositionMasterD = new DispositionMaster("DL", "Door Locked", "", "Consumer");
        DispositionMaster dispositionMasterE = new DispositionMaster("HL", "HOUSE LOCKED", "", "Consumer");
        DispositionMaster dispositionMasterF = new DispositionMaster("NC", "NO CONTACT", "NOT CONTACTABLE/ CONTACT NOS. ARE OUT OF SERVICE WHILE TELE-CALLING OR NOT CONTACTABLE WHILE FIELD VISIT", "Consumer");
        DispositionMaster dispositionMasterG = new DispositionMaster("NORESPONSE", "NO ANSWER", "", "Account");
        DispositionMaster dispositionMasterH = new DispositionMaster("OOS", "OUT OF STATION", "", "Consumer");
        DispositionMaster dispositionMasterI = new DispositionMaster("RNR", "RINGING NO REPLY/ NO RESPONSE", "PHONE RINGING", "Account");
        DispositionMaster dispositionMasterJ = new DispositionMaster("WI", "WRONG INFORMATION", "", "Consumer");
        DispositionMaster dispositionMasterK = new DispositionMaster("WN", "WRONG NUMBER", "", "Consumer");
        dispositionDummy.add(dispositionMasterA);
        dispositionDummy.add(dispositionMasterB);
        dispositionDummy.add(dispositionMasterC);
        dispositionDummy.add(dispositionMasterD);
        dispositionDummy.add(dispositionMasterE);
        dispositionDummy.add(dispositionMasterF);
        dispositionDummy.add(dispositionMasterG);
        dispositionDummy.add(dispositionMasterH);
        dispositionDummy.add(dispositionMasterI);
        dispositionDummy.add(dispositionMasterJ);
        dispositionDummy.add(dispositionMasterK);
        return dispositionDummy;
    }

    /**
     * Populates PTP as DC Group for Disposition Code field
     */
    private ArrayList<DispositionMaster> getDispositionCodePTP() {
        // One entry tagged "Account"; stored under "PTP". PTP needs remarks, a date and an amount.
        ArrayList<DispositionMaster> dispositionDummy = new ArrayList<DispositionMaster>();
        DispositionMaster dispositionMaster = new DispositionMaster("PTP", "Promise to pay", "Promise to Pay here PTP amount will be mandatory", "Account");
        dispositionDummy.add(dispositionMaster);
        return dispositionDummy;
    }

    /**
     * Populates REFER TO SUPERVISOR as DC Group for Disposition Code field
     */
    private ArrayList<DispositionMaster> getDispositionCodeReferSup() {
        // One entry tagged "Account"; stored under "REFER TO SUPERVISOR".
        ArrayList<DispositionMaster> dispositionDummy = new ArrayList<DispositionMaster>();
        DispositionMaster dispositionMaster = new DispositionMaster("RTS", "REFER TO SUPERVISOR", "", "Account");
        dispositionDummy.add(dispositionMaster);
        return dispositionDummy;
    }

    /**
     * Populates REPRESENTATION as DC Group for Disposition Code field
     */
    private ArrayList<DispositionMaster> getDispositionCodeRepresentation() {
        // One entry tagged "Account"; stored under "REPRESENTATION". WCE needs a PTP date.
        ArrayList<DispositionMaster> dispositionDummy = new ArrayList<DispositionMaster>();
        DispositionMaster dispositionMaster = new DispositionMaster("WCE", "WILL CLEAR EMI THRU REPRESENTATION", "", "Account");

        dispositionDummy.add(dispositionMaster);
        return dispositionDummy;
    }

    /**
     * Populates Reposition as DC Group for Disposition Code field
     */
    private ArrayList<DispositionMaster> getDispositionCodeReposition() {
        // One entry tagged "Account" with code "Repo"; stored under "Reposition".
        ArrayList<DispositionMaster> dispositionDummy = new ArrayList<DispositionMaster>();
        DispositionMaster dispositionMaster = new DispositionMaster("Repo", "Repo initiated", "", "Account");

        dispositionDummy.add(dispositionMaster);
        return dispositionDummy;
    }

    /**
     * Populates SERVICE ISSUE as DC Group for Disposition Code field
     */
    private ArrayList<DispositionMaster> getDispositionCodeServiceIssue() {
        // One entry tagged "Account"; stored under "SERVICE ISSUE".
        ArrayList<DispositionMaster> dispositionDummy = new ArrayList<DispositionMaster>();
        DispositionMaster dispositionMaster = new DispositionMaster("SI", "SERVICE ISSUE", "", "Account");
        dispositionDummy.add(dispositionMaster);
        return dispositionDummy;
    }

    /**
     * Populates Settlement as DC Group for Disposition Code field
     */
    private ArrayList<DispositionMaster> getDispositionCodeSettlement() {
        // Five entries, each tagged "Consumer"; stored under "Settlement". UNDERSET needs remarks.
        ArrayList<DispositionMaster> dispositionDummy = new ArrayList<DispositionMaster>();
        DispositionMaster dispositionMasterA = new DispositionMaster("SETBRKN", "SETTLEMENT BROKEN", "", "Consumer");
        DispositionMaster dispositionMasterB = new DispositionMaster("SETCLR", "SETTLEMENT CLARIFICATION REQUIRED", "", "Consumer");
        DispositionMaster dispositionMasterC = new DispositionMaster("SETDCL", "SETTLEMENT DECLINED", "", "Consumer");
        DispositionMaster dispositionMasterD = new DispositionMaster("SETREQ", "SETTLEMENT REQUESTED", "", "Consumer");
        DispositionMaster dispositionMasterE = new DispositionMaster("UNDERSET", "CUSTOMER HAS ENTERED IN TO SETTLEMENT ", "CUSTOMER HAS ENTERED IN TO SETTLEMENT & MAKING THE PAYMENT AS PER APPROVED SETTLEMENT PLAN ", "Consumer");
        dispositionDummy.add(dispositionMasterA);
        dispositionDummy.add(dispositionMasterB);
        dispositionDummy.add(dispositionMasterC);
        dispositionDummy.add(dispositionMasterD);
        dispositionDummy.add(dispositionMasterE);
        return dispositionDummy;
    }

    /**
     * Populates Skip as DC Group for Disposition Code field
     */
    private ArrayList<DispositionMaster> getDispositionCodeSkip() {
        // Two entries tagged "Consumer"; stored under "Skip". SKIP needs remarks, and "ST/CD"
        // needs a date.
        ArrayList<DispositionMaster> dispositionDummy = new ArrayList<DispositionMaster>();
        DispositionMaster dispositionMaster = new DispositionMaster("SKIP", "SKIP FROM GIVEN ADDRESSES & NOT TRACEABLE", "CUSTOMER NOT TRACEABLE AT GIVEN ADDRESSES & NO CLUE / POSSITIVE RESPONSE FROM NEIGHBOURS & REFERENCES", "Consumer");
        DispositionMaster dispositionMasterST = new DispositionMaster("ST/CD", "Skip Tracing or Customer Disappear", "Skip Tracing or Customer Disappear", "Consumer");
        dispositionDummy.add(dispositionMaster);
        dispositionDummy.add(dispositionMasterST);

        return dispositionDummy;
    }

    /**
     * Populates DECEASED as DC Group for Disposition Code field
     */
    private ArrayList<DispositionMaster> getDispositionCodeDeceased() {
        // One entry tagged "Consumer"; stored under "DECEASED".
        ArrayList<DispositionMaster> dispositionDummy = new ArrayList<DispositionMaster>();
        DispositionMaster dispositionMaster = new DispositionMaster("DECEASED", "CUSTOMER EXPIRED", "", "Consumer");
        dispositionDummy.add(dispositionMaster);
        return dispositionDummy;
    }

    /**
     * Populates LOAN CANCELLED as DC Group for Disposition Code field
     */
    private ArrayList<DispositionMaster> getDispositionCodeLoanCancel() {
        // One entry tagged "Account"; stored under "LOAN CANCELLED".
        ArrayList<DispositionMaster> dispositionDummy = new ArrayList<DispositionMaster>();
        DispositionMaster dispositionMaster = new DispositionMaster("LANCAN", "LOAN CANCELLED", "", "Account");
        dispositionDummy.add(dispositionMaster);
        return dispositionDummy;
    }

    /**
     * Populates Legal as DC Group for Disposition Code field
     */
    private ArrayList<DispositionMaster> getDispositionCodeLegal() {
        // Three entries tagged "Account"; stored under "Legal". "Legal" needs remarks, while LIT
        // and LW need an assign-to value and a date.
        ArrayList<DispositionMaster> dispositionDummy = new ArrayList<DispositionMaster>();
        DispositionMaster dispositionMaster = new DispositionMaster("Legal", "Legal Follow-up Required", "Legal Follow-up Required", "Account");
        DispositionMaster dispositionMaster1 = new DispositionMaster("LIT", "Litigation", "Litigation or Legal", "Account");
        DispositionMaster dispositionMaster2 = new DispositionMaster("LW", "Lawyer ", "Lawyer or Legal", "Account");
        dispositionDummy.add(dispositionMaster);
        dispositionDummy.add(dispositionMaster1);
        dispositionDummy.add(dispositionMaster2);
        return dispositionDummy;
    }

    /**
     * Populates OTHERS as DC Group for Disposition Code field
     */
    private ArrayList<DispositionMaster> getDispositionCodeOthers() {
        // One entry tagged "Account"; stored under "OTHERS".
        ArrayList<DispositionMaster> dispositionDummy = new ArrayList<DispositionMaster>();
        DispositionMaster dispositionMaster = new DispositionMaster("OTHERS", "OTHERS", "", "Account");
        dispositionDummy.add(dispositionMaster);
        return dispositionDummy;
    }

    /**
     * Populates Fraud as DC Group for Disposition Code field
     */
    private ArrayList<DispositionMaster> getDispositionCodeFraud() {
        // One entry tagged "Consumer"; stored under "Fraud".
        ArrayList<DispositionMaster> dispositionDummy = new ArrayList<DispositionMaster>();
        DispositionMaster dispositionMaster = new DispositionMaster("FRAUD", "Fraud detected by Collection team", "", "Consumer");
        dispositionDummy.add(dispositionMaster);
        return dispositionDummy;
    }

    /**
     * Populates Warning as DC Group for Disposition Code field
     */
    private ArrayList<DispositionMaster> getDispositionCodeWarning() {
        // One entry tagged "Account"; stored under "Warning". WL needs a date.
        ArrayList<DispositionMaster> dispositionDummy = new ArrayList<DispositionMaster>();
        DispositionMaster dispositionMaster = new DispositionMaster("WL", "Warning Letter", "Warning Letter", "Account");
        dispositionDummy.add(dispositionMaster);
        return dispositionDummy;
    }

    /**
     * Populates Risk as DC Group for Disposition Code field
     */
    private ArrayList<DispositionMaster> getDispositionCodeRisk() {
        // Eleven entries whose code is the full phrase; the first has an empty fourth argument,
        // entries 6 and 8 are tagged "Account" and the rest "Consumer". Stored under "Risk".
        ArrayList<DispositionMaster> dispositionDummy = new ArrayList<DispositionMaster>();
        DispositionMaster dispositionMaster = new DispositionMaster("Forgery,Fraud", "Forgery, fraud", "Forgery, fraud", "");
        DispositionMaster dispositionMaster1 = new DispositionMaster("Loan on behalf of others, Lend with high interest", "Loan on behalf of others, Lend with high interest", "Loan on behalf of others", "Consumer");
        DispositionMaster dispositionMaster2 = new DispositionMaster("Disputes and scams from outside", "Disputes and scams from outside", "Disputes and scams from outside", "Consumer");
        DispositionMaster dispositionMaster3 = new DispositionMaster("Income decreased (<= 50%)", "Income decreased (<= 50%)", "Income decreased (<= 50%)", "Consumer");
        DispositionMaster dispositionMaster4 = new DispositionMaster("Unforeseen Cost", "Unforeseen Cost", "Unforeseen Cost", "Consumer");
        DispositionMaster dispositionMaster5 = new DispositionMaster("Bankrupt/ Loss of income", "Bankrupt/ Loss of income", "Bankrupt/ Loss of income", "Consumer");
        DispositionMaster dispositionMaster6 = new DispositionMaster("Dead, incurable disease", "Dead, incurable disease", "Dead, incurable disease", "Account");
        DispositionMaster dispositionMaster7 = new DispositionMaster("Criminal Elements", "Criminal Elements", "Criminal Elements", "Consumer");
        DispositionMaster dispositionMaster8 = new DispositionMaster("Deliberately delayed", "Deliberately delayed", "Deliberately delayed", "Account");
        DispositionMaster dispositionMaster9 = new DispositionMaster("Escaping, missing", "Escaping, missing", "Escaping, missing", "Consumer");
        DispositionMaster dispositionMaster10 = new DispositionMaster("Accumulated debt", "Accumulated debt", "Accumulated debt", "Consumer");
        dispositionDummy.add(dispositionMaster);
        dispositionDummy.add(dispositionMaster1);
        dispositionDummy.add(dispositionMaster2);
        dispositionDummy.add(dispositionMaster3);
        dispositionDummy.add(dispositionMaster4);
        dispositionDummy.add(dispositionMaster5);
        dispositionDummy.add(dispositionMaster6);
        dispositionDummy.add(dispositionMaster7);
        dispositionDummy.add(dispositionMaster8);
        dispositionDummy.add(dispositionMaster9);
        dispositionDummy.add(dispositionMaster10);
        return dispositionDummy;
    }

    /**
     * Populates Restructure as DC Group for Disposition Code field
     */
    private ArrayList<DispositionMaster> getDispositionCodeRestructure() {
        // Two entries tagged "Account"; stored under "Restructure". RES needs a date.
        ArrayList<DispositionMaster> dispositionDummy = new ArrayList<DispositionMaster>();
        DispositionMaster dispositionMaster1 = new DispositionMaster("Submit Structure Plan", "Submit Structure Plan", "Submit Structure Plan", "Account");
        DispositionMaster dispositionMaster3 = new DispositionMaster("RES", "Restructuring", "Restructuring ", "Account");
        dispositionDummy.add(dispositionMaster1);
        dispositionDummy.add(dispositionMaster3);

        return dispositionDummy;
    }

    /**
     * Populates Auction as DC Group for Disposition Code field
     */
    private ArrayList<DispositionMaster> getDispositionCodeAuction() {
        // One entry tagged "Account"; stored under "Auction". AC needs a date.
        ArrayList<DispositionMaster> dispositionDummy = new ArrayList<DispositionMaster>();
        DispositionMaster dispositionMaster = new DispositionMaster("AC", "Auction", "Auction", "Account");
        dispositionDummy.add(dispositionMaster);

        return dispositionDummy;
    }

    /**
     * Populates Discount as DC Group for Disposition Code field
     */
    private ArrayList<DispositionMaster> getDispositionCodeDiscount() {
        // One entry tagged "Account"; stored under "Discount". RMD needs a date.
        ArrayList<DispositionMaster> dispositionDummy = new ArrayList<DispositionMaster>();
        DispositionMaster dispositionMaster = new DispositionMaster("RMD", "Repayment with margin discount", "Repayment with margin discount", "Account");
        dispositionDummy.add(dispositionMaster);
        return dispositionDummy;
    }

    /**
     * Populates Pick Up as DC Group for Disposition Code field
     */
    private ArrayList<DispositionMaster> getDispositionCodepickUp() {
        // One entry tagged "Account" with code "Pick Up"; stored under "Pick Up".
        ArrayList<DispositionMaster> dispositionDummy = new ArrayList<DispositionMaster>();
        DispositionMaster dispositionMasterA = new DispositionMaster("Pick Up", "Pick Up", "", "Account");
        dispositionDummy.add(dispositionMasterA);
        return dispositionDummy;
    }

    /**
     * Populates Police Case as DC Group for Disposition Code field
     */
    private ArrayList<DispositionMaster> getDispositionCodepoliceCase() {
        // One entry tagged "Consumer"; stored under "Police case".
        ArrayList<DispositionMaster> dispositionDummy = new ArrayList<DispositionMaster>();
        DispositionMaster dispositionMasterA = new DispositionMaster("POLICE", "POLICE case done by customer ", "", "Consumer");
        dispositionDummy.add(dispositionMasterA);
        return dispositionDummy;
    }

    /**
     * Populates Politically Influential Person as DC Group for Disposition Code field
     */
    private ArrayList<DispositionMaster> getDispositionCodepoliticalPerson() {
        // One entry tagged "Consumer"; stored under "Politically Influential Person".
        ArrayList<DispositionMaster> dispositionDummy = new ArrayList<DispositionMaster>();
        DispositionMaster dispositionMasterA = new DispositionMaster("PIP", "Politically Influential Person", "", "Consumer");
        dispositionDummy.add(dispositionMasterA);
        return dispositionDummy;
    }

    /**
     * Fills the disposition codes master with a fixed list of codes.
     */
    private void buildDispositionCodesMaster() {
        // A new list replaces the old one on each call; it ends with 38 entries in the order added
        // below, and only the first is built with four arguments.
        dispositionsCode = new ArrayList<DispositionMaster>();

        DispositionMaster dispAddressNotFound = new DispositionMaster("ANF", "Address not found",
                "Address incorrect / incomplete", "Consumer");
        DispositionMaster dispositionCustNotFound = new DispositionMaster("CNF", "Customer not found",
                "Address visited but customer does not exist");
        DispositionMaster dispositionDoorLocked = new DispositionMaster("DL", "Door Locked", "");
        DispositionMaster dispositionPickUp = new DispositionMaster("PICK UP", "PICK-UP", "");
        DispositionMaster dispositionCallBack = new DispositionMaster("CB", "CALL BACK", "");
        DispositionMaster dispositionNotContactable = new DispositionMaster("NC", "NO CONTACT",
                "NOT CONTACTABLE/ CONTACT NOS. ARE OUT OF SERVICE WHILE TELE-CALLING OR NOT CONTACTABLE WHILE FIELD VISIT");
        DispositionMaster dispositionNoAnswerNoReplyNoResponse = new DispositionMaster("NORESPONSE", "NO ANSWER / NO REPLY / NO RESPONSE", "PHONE RINGING");
        DispositionMaster dispositionBusyLine = new DispositionMaster("BUSYLINE", "BUSY LINE", "");
        DispositionMaster dispositionOutOfStation = new DispositionMaster("OOS", "OUT OF STATION ", "");
        DispositionMaster dispositionLeftMessage = new DispositionMaster("LM", "LEFT MESSAGE", "");
        DispositionMaster dispositionForeclosed
                = new DispositionMaster("FRCL", "LOAN FORECLOSED", "MONEY PAID / RECEIVED TOWARDS FORECLOSURE");
        DispositionMaster dispositionOverduePaid
                = new DispositionMaster("ODP", "OVERDUE PAID",
                "ENTIRE OVERDUE EMI AMOUNT PAID/RECEIVED & ACCOUNT STAND NORMALISED / CURRENT");
        DispositionMaster dispositionPaymentReceived
                = new DispositionMaster("PR", "PAYMENT OF 1+ EMI RECEIVED / PAID 1+ EMI ",
                "PAID 1+ EMI & IS NOT IN A POSITION TO PAY THE BALANCE EMI");
        DispositionMaster dispositionWilClearEMI = new DispositionMaster("WCE", "WILL CLEAR EMI", "");
        DispositionMaster dispositionUnderSettlement
                = new DispositionMaster("UNDERSET", "CUSTOMER HAS ENTERED IN TO SETTLEMENT",
                "CUSTOMER HAS ENTERED IN TO SETTLEMENT & MAKING THE PAYMENT AS PER APPROVED SETTLEMENT PLAN");
        DispositionMaster dispositionServiceIssue = new DispositionMaster("SI", "SERVICE ISSUE", "");
        DispositionMaster dispositionDispute = new DispositionMaster("DISPUTE", "DISPUTE", "");
        DispositionMaster dispositionWantSettlement = new DispositionMaster("WS", "WANTS SETTLEMENT",
                "CM WANTS SETTLEMENT WITH WAIVER HENCE APPROVAL REQUIRED FROM APPROPRIATE");
        DispositionMaster dispositionBrokenPTP = new DispositionMaster("BPTP", "BROKEN PROMISE TO PAY", "");
        DispositionMaster dispositionNoCapacityToPay = new DispositionMaster("NCTP", "NO CAPACITY TO PAY", "");
        DispositionMaster dispositionInsuranceCase = new DispositionMaster("INS", "INSURANCE CASE", "");
        DispositionMaster dispositionOthers = new DispositionMaster("OTHERS", "OTHERS", "");
        DispositionMaster dispositionShifted
                = new DispositionMaster("SHIFTED", "SHIFTED FROM ONE ADDRESS BUT 2ND ADDRESS YET TO BE VISITED", "");
        DispositionMaster dispositionSkip = new DispositionMaster("SKIP", "SKIP FROM GIVEN ADDRESSES & NOT TRACEABLE",
                "CUSTOMER NOT TRACEABLE AT GIVEN ADDRESSES & NO CLUE / POSSITIVE RESPONSE FROM NEIGHBOURS & REFERENCES ");
        DispositionMaster dispositionCustomerExpired = new DispositionMaster("DECEASED", "CUSTOMER EXPIRED", "");
        DispositionMaster dispositionLoanCancelled = new DispositionMaster("LANCAN", "LOAN CANCELLED", "");

        DispositionMaster dispositionPromiseToPay = new DispositionMaster("PTP", "PROMISE TO PAY", "");
        DispositionMaster dispositionSettlementInitiated
                = new DispositionMaster("SETREQ", "Settlement initiated/ requested",
                "Settlement initiated/ requested");
        DispositionMaster dispositionSettlementApproved
                = new DispositionMaster("SETAPR", "Settlement approved", "Settlement approved");
        DispositionMaster dispositionSettlementClarificationRequired
                = new DispositionMaster("SETCLR", "Settlement clarification required",
                "Settlement clarification required");
        DispositionMaster dispositionSettlementDeclined
                = new DispositionMaster("SETDCL", "Settlement declined", "Settlement declined");
        DispositionMaster dispositionSettlementClosed
                = new DispositionMaster("SETCLSD", "Settlement closed", "Settlement closed");

        DispositionMaster dispositionSettlementBroken
                = new DispositionMaster("SETBRKN", "Settlement Broken",
                "Settlement Broken");
        DispositionMaster dispositionClaimsPaid
                = new DispositionMaster("CLMPD", "CLAIMS PAID", "CLAIMS PAID");
        DispositionMaster dispositionLoanNeedToForeclosed
                = new DispositionMaster("NFC", "LOAN NEED TO FORECLOSED", "LOAN NEED TO FORECLOSED");
        DispositionMaster dispositionWrongNumber
                = new DispositionMaster("WN", "WRONG NUMBER", "WRONG NUMBER");
        DispositionMaster dispositionHungUp
                = new DispositionMaster("HU", "Customer Hung up", "CUSTOMER HUNG UP");
        DispositionMaster dispositionRepoInitiated
                = new DispositionMaster("REPO", "REPO INITIATED", "Repossession of the vehicle has been initiated for the particular account. ");

        dispositionsCode.add(dispAddressNotFound);
        dispositionsCode.add(dispositionCustNotFound);
        dispositionsCode.add(dispositionDoorLocked);
        dispositionsCode.add(dispositionPickUp);
        dispositionsCode.add(dispositionCallBack);

        dispositionsCode.add(dispositionNotContactable);
        dispositionsCode.add(dispositionNoAnswerNoReplyNoResponse);
        dispositionsCode.add(dispositionBusyLine);
        dispositionsCode.add(dispositionOutOfStation);
        dispositionsCode.add(dispositionLeftMessage);

        dispositionsCode.add(dispositionForeclosed);
        dispositionsCode.add(dispositionOverduePaid);
        dispositionsCode.add(dispositionPaymentReceived);
        dispositionsCode.add(dispositionWilClearEMI);
        dispositionsCode.add(dispositionUnderSettlement);

        dispositionsCode.add(dispositionServiceIssue);
        dispositionsCode.add(dispositionDispute);
        dispositionsCode.add(dispositionWantSettlement);
        dispositionsCode.add(dispositionBrokenPTP);
        dispositionsCode.add(dispositionNoCapacityToPay);

        dispositionsCode.add(dispositionInsuranceCase);
        dispositionsCode.add(dispositionOthers);
        dispositionsCode.add(dispositionShifted);
        dispositionsCode.add(dispositionSkip);
        dispositionsCode.add(dispositionCustomerExpired);
        dispositionsCode.add(dispositionLoanCancelled);

        dispositionsCode.add(dispositionPromiseToPay);
        dispositionsCode.add(dispositionSettlementInitiated);
        dispositionsCode.add(dispositionSettlementApproved);
        dispositionsCode.add(dispositionSettlementClarificationRequired);
        dispositionsCode.add(dispositionSettlementDeclined);
        dispositionsCode.add(dispositionSettlementClosed);
        dispositionsCode.add(dispositionSettlementBroken);
        dispositionsCode.add(dispositionClaimsPaid);
        dispositionsCode.add(dispositionLoanNeedToForeclosed);

        dispositionsCode.add(dispositionWrongNumber);
        dispositionsCode.add(dispositionHungUp);
        dispositionsCode.add(dispositionRepoInitiated);

    }

    /**
     * Puts 29 groups into dispositionCodeGroupList; the keys are distinct, and calling it again
     * replaces each group's list with a new one.
     */
    private void loadDispositionCodeGroup() {
        dispositionCodeGroupList.put("Broken PTP", getDispositionCodeGroupBrokenPTP());
        dispositionCodeGroupList.put("Call Back", getDispositionCodeGroupCallBack());
        dispositionCodeGroupList.put("Customer will not pay", getDispositionCodeGroupCustNoPay());
        dispositionCodeGroupList.put("DECEASED", getDispositionCodeDeceased());
        dispositionCodeGroupList.put("Dispute", getDispositionCodeGroupDispute());
        dispositionCodeGroupList.put("Foreclosure", getDispositionCodeForeClosure());
        dispositionCodeGroupList.put("Fraud", getDispositionCodeFraud());
        dispositionCodeGroupList.put("Insurance", getDispositionCodeInsurance());
        dispositionCodeGroupList.put("Legal", getDispositionCodeLegal());


        dispositionCodeGroupList.put("LOAN CANCELLED", getDispositionCodeLoanCancel());
        dispositionCodeGroupList.put("Not contactable", getDispositionCodeNotContactable());
        dispositionCodeGroupList.put("OTHERS", getDispositionCodeOthers());
        dispositionCodeGroupList.put("Paid", getDispositionCodeGroupPaid());
        dispositionCodeGroupList.put("Pick Up", getDispositionCodepickUp());
        dispositionCodeGroupList.put("Police case", getDispositionCodepoliceCase());
        dispositionCodeGroupList.put("Politically Influential Person", getDispositionCodepoliticalPerson());
        dispositionCodeGroupList.put("PTP", getDispositionCodePTP());
        dispositionCodeGroupList.put("REFER TO SUPERVISOR", getDispositionCodeReferSup());
        dispositionCodeGroupList.put("Reposition", getDispositionCodeReposition());
        dispositionCodeGroupList.put("REPRESENTATION", getDispositionCodeRepresentation());
        dispositionCodeGroupList.put("Revisit", getDispositionCodeRevisit());

        dispositionCodeGroupList.put("SERVICE ISSUE", getDispositionCodeServiceIssue());
        dispositionCodeGroupList.put("Settlement", getDispositionCodeSettlement());
        dispositionCodeGroupList.put("Skip", getDispositionCodeSkip());
        dispositionCodeGroupList.put("Risk", getDispositionCodeRisk());
        dispositionCodeGroupList.put("Restructure", getDispositionCodeRestructure());
        dispositionCodeGroupList.put("Auction", getDispositionCodeAuction());
        dispositionCodeGroupList.put("Discount", getDispositionCodeDiscount());
        dispositionCodeGroupList.put("Warning", getDispositionCodeWarning());

    }

    /**
     * Handles only PERMISSION_CALLBACK_CONSTANT; if every permission was granted it sends the
     * feedback directly, without a new GPS check.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,@NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_CALLBACK_CONSTANT) {
            //check if all permissions are granted
            boolean allgranted = false;
            // allgranted ends true only if every entry is granted; an empty result array, which
            // the platform delivers when the request is interrupted, leaves it false.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    allgranted = true;
                } else {
                    allgranted = false;
                    break;
                }
            }

            if (allgranted) {
                sendFeedBack();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[0])
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[1])
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[2])
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[3])
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[4])
                    || ActivityCompat.shouldShowRequestPermissionRationale(activity, permissionsRequired[5])
            ) {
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
            } else {
                Toast.makeText(getBaseContext(), "Unable to get all Permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Unbinds on every stop; unbindService throws when the connection is not bound, and the empty
     * catch drops that.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            activity.unbindService(mConnection);
        }
        catch (Exception e)
        {}
    }

    /**
     * Starts the shared EcollectHelper countdown when the screen leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        EcollectHelper.COUNTER_CLASS.start();
    }

    /**
     * Called by the platform for each touch, key or trackball event on this activity.
     */
    @Override
    public void onUserInteraction() {
        //Reset the timer on user interaction...
        EcollectHelper.COUNTER_CLASS.cancel();
        EcollectHelper.COUNTER_CLASS.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timer restarts on every resume, and onUserInteraction() restarts it on each touch or
        // key.
        EcollectHelper.COUNTER_CLASS.start();
        // Binds again on every resume, since onStop() unbinds.
        startGPSService();
    }

    /**
     * BIND_AUTO_CREATE starts GPSService2 if it is not running; onServiceConnected then sets
     * mGpsService, and a bind failure is printed only.
     */
    private void startGPSService() {
        Intent intent = new Intent(activity, GPSService2.class);
        try {
            activity.bindService(intent, mConnection, BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills customer met here and then the reallocation, contact, next-action and non-payment
     * spinners; both onCreate and the reset button call it.
     */
    private void loadSpinners() {
        final ArrayAdapter<String> customMetAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, EcollectConstants.customerMetList);

        // The second setDropDownViewResource call replaces this one, so dropdown rows use the
        // platform's dropdown item layout.
        customMetAdapter.setDropDownViewResource(R.layout.emptylayout);

        customMetAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        customerMetSpinner.setAdapter(new NothingSelectedSpinnerAdapter(
                customMetAdapter,
                R.layout.emptylayout, -1, this));
        loadReqReasonSpinner();

        loadcontactSpinner();
        loadreasonfornonpaymentSpinner();

    }

    /**
     * Non-payment reasons come from EcollectConstants.reasonforNonPaymentList, with the same
     * adapter setup as the other spinners.
     */
    private void loadreasonfornonpaymentSpinner() {
        final ArrayAdapter<String> nonPaymentReasonAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, EcollectConstants.reasonforNonPaymentList);

        nonPaymentReasonAdapter.setDropDownViewResource(R.layout.emptylayout);

        nonPaymentReasonAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        reasonforNonPayment.setAdapter(new NothingSelectedSpinnerAdapter(
                nonPaymentReasonAdapter,
                R.layout.emptylayout, -1, this));

    }

    /**
     * Fills the phone type spinner from EcollectConstants.contactType and the next-action spinner
     * from EcollectConstants.nextActionType.
     */
    private void loadcontactSpinner() {
        final ArrayAdapter<String> contactTypeAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, EcollectConstants.contactType);

        contactTypeAdapter.setDropDownViewResource(R.layout.emptylayout);

        contactTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        phonetype.setAdapter(new NothingSelectedSpinnerAdapter(
                contactTypeAdapter,
                R.layout.emptylayout, -1, this));

        final ArrayAdapter<String> nextActionAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, EcollectConstants.nextActionType);

        nextActionAdapter.setDropDownViewResource(R.layout.emptylayout);

        nextActionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        nextActionSpinner.setAdapter(new NothingSelectedSpinnerAdapter(
                nextActionAdapter,
                R.layout.emptylayout, -1, this));

    }


    /**
     * Also called when the reallocation checkbox is unchecked, where a fresh adapter drops the
     * shown choice.
     */
    private void loadReqReasonSpinner() {
        final ArrayAdapter<String> reallocationReqReasonAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, EcollectConstants.reallocationReqReasonList);

        reallocationReqReasonAdapter.setDropDownViewResource(R.layout.emptylayout);

        reallocationReqReasonAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        reallocationRequestReasonSpinner.setAdapter(new NothingSelectedSpinnerAdapter(
                reallocationReqReasonAdapter,
                R.layout.emptylayout, -1, this));
    }


    /**
     * Caches the contact, email, next-action and reason values for sendFeedBack(), then checks
     * person met, time, group, code and reallocation reason in that order; the first failure shows
     * an alert and returns false.
     */
    private boolean validate() {

        try {
            if (phonetype != null) {
                Object item = phonetype.getSelectedItem();
                if (item != null) {
                    phtypestr = item.toString();
                }
            }


            // An Editable may be null; areacodestr then keeps its previous value.
            Editable areac = areacode.getText();
            if (areac != null) {
                areacodestr = areac.toString();
            }


            try {
                phnumberstr = phnumber.getText().toString();
            } catch (Exception e) {
                phnumberstr = "";
                e.printStackTrace();
            }
            try {
                emailStr = emailid.getText().toString();
                // A blank email is allowed; only a non-blank one must match
                // VALID_EMAIL_ADDRESS_REGEX, for example "ab@cd" fails.
                if (emailStr != null && !emailStr.trim().equals("") && !isValidEmail(emailStr)) {
                    CommonHelper.showCustomAlert(this, getLayoutInflater(), TAG, "Please enter valid email id");
                    return false;
                }
            } catch (Exception e) {
                emailStr = "";
                e.printStackTrace();
            }

            try {
                reasonForAssignStr = reasonforassign.getText().toString();
            } catch (Exception e) {
                reasonForAssignStr = "";
            }

            Object spinnerVal = nextActionSpinner.getSelectedItem();
            if (spinnerVal != null) {
                nextactionstr = spinnerVal.toString();
            }

            Object nonpaycom = reasonforNonPayment.getSelectedItem();
            if (nonpaycom != null) {
                nonPayStr = nonpaycom.toString();
            }
            if (phtypestr != null || !phtypestr.trim().equals("")) {
                // A number is required whenever a phone type was read; type "LL" also needs an
                // area code.
                if (phnumberstr == null || phnumberstr.trim().equals("")) {
                    CommonHelper.showCustomAlert(this, getLayoutInflater(), TAG, "\u2018Please enter number");
                    return false;
                } else if (phtypestr.equalsIgnoreCase("LL")) {
                    if (areacodestr == null || areacodestr.trim().equals("")) {
                        CommonHelper.showCustomAlert(this, getLayoutInflater(), TAG, "Please enter Area Code");
                        areacode.setEnabled(true);
                        return false;
                    }
                }else if(!(phnumber.getText().toString().equals("")) && phnumber.getText().toString().length()<10){
                    CommonHelper.showCustomAlert(this,getLayoutInflater(), TAG,"Please enter valid 10 digit mobile number.");
                    newContactNoTV.setTextColor(Color.RED);
                    phnumber.setFocusable(true);
                    areacode.setEnabled(false);
                    return false;
                }else {
                    newContactNoTV.setTextColor(Color.BLACK);
                }

            }

        } catch (Exception e) {
            // An exception in the contact checks is printed, and validation goes on to the
            // required-field checks below.
            e.printStackTrace();
        }

        if (customerMet == null || customerMet.trim().equals("")) {
            CommonHelper.showCustomAlert(this, getLayoutInflater(), TAG, "Person met is required");
            customerMetTV.setTextColor(Color.RED);
            return false;
        } else {
            customerMetTV.setTextColor(Color.BLACK);
        }

        // Every submission needs a time, whatever the code chosen.
        timeinStr = timeEt.getText().toString();

        if (timeinStr == null || timeinStr.trim().equals("")) {
            CommonHelper.showCustomAlert(this, getLayoutInflater(), TAG, "Please enter PTP Time");
            return false;
        }

        // A null group, never selected, or "", from the placeholder row, fails here.
        if (dispositionCodeGroup == null || dispositionCodeGroup.trim().equals("")) {
            CommonHelper.showCustomAlert(this, getLayoutInflater(), TAG, "Disposition code group is required");
            dispositionCodeGroupTV.setTextColor(Color.RED);
            return false;
        } else {
            dispositionCodeGroupTV.setTextColor(Color.BLACK);
        }

        if (dispositionCode == null || dispositionCode.trim().equals("")) {
            CommonHelper.showCustomAlert(this, getLayoutInflater(), TAG, "Disposition code is required");
            dispositoncodeTV.setTextColor(Color.RED);
            return false;
        } else {
            dispositoncodeTV.setTextColor(Color.BLACK);
        }

        // The reason is only required while the reallocation checkbox is checked.
        if (isReallocationRequested.isChecked()) {
            if (reallocReqReason == null || reallocReqReason.trim().equals("")) {
                CommonHelper.showCustomAlert(this, getLayoutInflater(), TAG, "Reallocation request reason is required");
                reallocationRequestReasonTV.setTextColor(Color.RED);
                return false;
            } else {
                reallocationRequestReasonTV.setTextColor(Color.BLACK);
            }
        }

        // dispositionCode is non-null and non-blank here after the check above, so the code rules
        // run in validateDispositionCode().
        if (!dispositionCode.equals("")) {
            return validateDispositionCode();

        }
        return true;
    }

    /**
     * Applies code-specific rules in a fixed order: remarks, escalate-to, assign-to, new address,
     * PTP date and PTP amount; the first failure shows an alert, turns its label red and returns
     * false, while each passed rule sets its label black.
     */
    private boolean validateDispositionCode() {
        // These codes need non-empty remarks.
        if (dispositionCode.equals("FRCL-PPRT") || dispositionCode.equals("Legal") || dispositionCode.equals("RNR") || dispositionCode.equals("DIB")
                || dispositionCode.equals("PARTPAID") || dispositionCode.equals("PR") || dispositionCode.equals("PTP") || dispositionCode.equals("JVT")
                || dispositionCode.equals("Revisit") || dispositionCode.equals("UNDERSET") || dispositionCode.equals("SKIP") || dispositionCode.equals("CHNGOFADD")
                || dispositionCode.equals("NC") || dispositionCode.equals("ODP")) {

            if (UiHelper.textEquals(remarksET, "")) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Remarks is required");
                remarksText.setTextColor(Color.RED);
                remarksET.setFocusable(true);
                return false;
            } else {
                remarksText.setTextColor(Color.BLACK);
            }
        } else {
            remarksText.setTextColor(Color.BLACK);
        }

        // ROEI and OC need an escalate-to choice.
        if (dispositionCode.equals("ROEI") || dispositionCode.equals("OC")) {
            if (escalateTo == null || escalateTo.trim().equals("")) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Escalate is required");
                escalateToTV.setTextColor(Color.RED);
                return false;
            } else {
                escalateToTV.setTextColor(Color.BLACK);
            }
        } else {
            escalateToTV.setTextColor(Color.BLACK);
        }

        // LIT and LW need the same spinner, with the message "Assign to is required".
        if (dispositionCode.equals("LIT") || dispositionCode.equals("LW")) {
            if (escalateTo == null || escalateTo.trim().equals("")) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Assign to is required");
                escalateToTV.setTextColor(Color.RED);
                return false;
            } else {
                escalateToTV.setTextColor(Color.BLACK);
            }
        } else {
            escalateToTV.setTextColor(Color.BLACK);
        }

        // A change of address needs the new area, then the new address, then the city; only the
        // first empty one is reported.
        if (dispositionCode.equals("CHNGOFADD")) {
            if (UiHelper.textEquals(newAreaET, "")) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "New area is required");
                newAreaTV.setTextColor(Color.RED);
                newAreaET.setFocusable(true);
                return false;
            } else {
                newAreaTV.setTextColor(Color.BLACK);
            }

            if (UiHelper.textEquals(newAddressET, "")) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "New address is required");
                newAddressTV.setTextColor(Color.RED);
                newAddressET.setFocusable(true);
                return false;
            } else {
                newAddressTV.setTextColor(Color.BLACK);
            }

            if (UiHelper.textEquals(cityET, "")) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "City is required");
                newCityTV.setTextColor(Color.RED);
                cityET.setFocusable(true);
                return false;
            } else {
                newCityTV.setTextColor(Color.BLACK);
            }
        } else {
            newAreaTV.setTextColor(Color.BLACK);
            newAddressTV.setTextColor(Color.BLACK);
            newCityTV.setTextColor(Color.BLACK);
        }


        // Each of the single-code blocks from here through JVT needs a non-empty PTP date and
        // shows the same message.
        if (dispositionCode.equals("BPTP")) {
            if (UiHelper.textEquals(ptpDateET, "")) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "PTP/Next Action date is required");
                ptpdateTV.setTextColor(Color.RED);
                ptpDateET.setFocusable(true);
                return false;
            } else {
                ptpdateTV.setTextColor(Color.BLACK);
            }
        }

        if (dispositionCode.equals("BPTP")) {
            if (UiHelper.textEquals(ptpDateET, "")) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "PTP/Next Action date is required");
                ptpdateTV.setTextColor(Color.RED);
                ptpDateET.setFocusable(true);
                return false;
            } else {
                ptpdateTV.setTextColor(Color.BLACK);
            }
        }

        if (dispositionCode.equals("CB")) {
            if (UiHelper.textEquals(ptpDateET, "")) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "PTP/Next Action date is required");
                ptpdateTV.setTextColor(Color.RED);
                ptpDateET.setFocusable(true);
                return false;
            } else {
                ptpdateTV.setTextColor(Color.BLACK);
            }
        }

        if (dispositionCode.equals("LM")) {
            if (UiHelper.textEquals(ptpDateET, "")) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "PTP/Next Action date is required");
                ptpdateTV.setTextColor(Color.RED);
                ptpDateET.setFocusable(true);
                return false;
            } else {
                ptpdateTV.setTextColor(Color.BLACK);
            }
        }

        if (dispositionCode.equals("HL")) {
            if (UiHelper.textEquals(ptpDateET, "")) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "PTP/Next Action date is required");
                ptpdateTV.setTextColor(Color.RED);
                ptpDateET.setFocusable(true);
                return false;
            } else {
                ptpdateTV.setTextColor(Color.BLACK);
            }
        }

        if (dispositionCode.equals("NC")) {
            if (UiHelper.textEquals(ptpDateET, "")) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "PTP/Next Action date is required");
                ptpdateTV.setTextColor(Color.RED);
                ptpDateET.setFocusable(true);
                return false;
            } else {
                ptpdateTV.setTextColor(Color.BLACK);
            }
        }

        if (dispositionCode.equals("NORESPONSE")) {
            if (UiHelper.textEquals(ptpDateET, "")) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "PTP/Next Action date is required");
                ptpdateTV.setTextColor(Color.RED);
                ptpDateET.setFocusable(true);
                return false;
            } else {
                ptpdateTV.setTextColor(Color.BLACK);
            }
        }

        if (dispositionCode.equals("OOS")) {
            if (UiHelper.textEquals(ptpDateET, "")) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "PTP/Next Action date is required");
                ptpdateTV.setTextColor(Color.RED);
                ptpDateET.setFocusable(true);
                return false;
            } else {
                ptpdateTV.setTextColor(Color.BLACK);
            }
        }

        if (dispositionCode.equals("RNR")) {
            if (UiHelper.textEquals(ptpDateET, "")) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "PTP/Next Action date is required");
                ptpdateTV.setTextColor(Color.RED);
                ptpDateET.setFocusable(true);
                return false;
            } else {
                ptpdateTV.setTextColor(Color.BLACK);
            }
        }

        if (dispositionCode.equals("PTP")) {
            if (UiHelper.textEquals(ptpDateET, "")) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "PTP/Next Action date is required");
                ptpdateTV.setTextColor(Color.RED);
                ptpDateET.setFocusable(true);
                return false;
            } else {
                ptpdateTV.setTextColor(Color.BLACK);
            }
        }

        if (dispositionCode.equals("WCE")) {
            if (UiHelper.textEquals(ptpDateET, "")) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "PTP/Next Action date is required");
                ptpdateTV.setTextColor(Color.RED);
                ptpDateET.setFocusable(true);
                return false;
            } else {
                ptpdateTV.setTextColor(Color.BLACK);
            }
        }

        if (dispositionCode.equals("JVT")) {
            if (UiHelper.textEquals(ptpDateET, "")) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "PTP/Next Action date is required");
                ptpdateTV.setTextColor(Color.RED);
                ptpDateET.setFocusable(true);
                return false;
            } else {
                ptpdateTV.setTextColor(Color.BLACK);
            }
        }

        // These codes need a PTP date as well; LIT and LW have already passed the assign-to rule
        // above.
        if (dispositionCode.equals("Revisit") || dispositionCode.equals("AC") || dispositionCode.equals("RES") ||
                dispositionCode.equals("RMD") || dispositionCode.equals("WL") || dispositionCode.equals("LW")
                || dispositionCode.equals("LIT") || dispositionCode.equals("ST/CD")) {
            if (UiHelper.textEquals(ptpDateET, "")) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "PTP/Next Action date is required");
                ptpdateTV.setTextColor(Color.RED);
                ptpDateET.setFocusable(true);
                return false;
            } else {
                ptpdateTV.setTextColor(Color.BLACK);
            }
        }


        // This group needs a PTP date with the message "PTP date is required"; its payment codes
        // also need a PTP amount.
        if (dispositionCode.equals("NI") || dispositionCode.equals("NR") || dispositionCode.equals("BUSY")
                || dispositionCode.equals("RNGN") || dispositionCode.equals("SOFF") || dispositionCode.equals("ABT")
                || dispositionCode.equals("HOLD") || dispositionCode.equals("PTP") || dispositionCode.equals("FPTP")
                || dispositionCode.equals("ONLPAY") || dispositionCode.equals("PUOFF") || dispositionCode.equals("PURES")
                || dispositionCode.equals("AUTODR") || dispositionCode.equals("SDCB") || dispositionCode.equals("FCB")
                || dispositionCode.equals("CB") || dispositionCode.equals("ST") || dispositionCode.equals("VM")) {
            if (UiHelper.textEquals(ptpDateET, "")) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "PTP date is required");
                ptpdateTV.setTextColor(Color.RED);
                return false;
            } else {
                ptpdateTV.setTextColor(Color.BLACK);
            }
            if (dispositionCode.equals("PTP") || dispositionCode.equals("FPTP") || dispositionCode.equals("ONLPAY")
                    || dispositionCode.equals("PUOFF") || dispositionCode.equals("PURES") || dispositionCode.equals("AUTODR")) {
                // A lone "." means the user started a decimal without digits; it is refused and
                // the field cleared.
                if ((ptpAmountET.getTextCurrency()).toString().equals(".")) {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Please enter valid PTP amount");
                    ptpAmountET.setFocusable(true);
                    ptpAmountTV.setTextColor(Color.RED);
                    ptpAmountET.setText("");
                    return false;
                } else {
                    ptpAmountTV.setTextColor(Color.BLACK);
                }

                double ptpAmount = 0.0;

                try {
                    // Text that Double.valueOf cannot parse leaves 0.0, so "" and "abc" are both
                    // reported as required, while "1500" gives 1500.0 and passes.
                    ptpAmount = Double.valueOf(ptpAmountET.getTextCurrency().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (ptpAmount == 0.0) {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "PTP amount is required");
                    ptpAmountET.setFocusable(true);
                    ptpAmountTV.setTextColor(Color.RED);
                    return false;
                } else {
                    ptpAmountTV.setTextColor(Color.BLACK);
                }

            }
        } else {
            // Codes outside this group set both labels black.
            ptpdateTV.setTextColor(Color.BLACK);
            ptpAmountTV.setTextColor(Color.BLACK);
        }


        return true;
    }

    /**
     * find() with the pattern's ^ and $ anchors needs the whole string to match.
     */
    private boolean isValidEmail(String emailStr) {

        Matcher matcher = VALID_EMAIL_ADDRESS_REGEX.matcher(emailStr);
        return matcher.find();

    }

    /**
     * Hands the fixed value to DateHelper.setDateRange: 7 for "Dispute" and 3 for "Reported Paid".
     */
    private void dateSetterForFixedValues(int val) {
        DateHelper.setDateRange(val);

    }

    /**
     * Maps the account's current bucket to a range value: bucket 0 gives 3, buckets 1 and 2 give
     * 2, buckets 3 to 6 give 1; any other bucket makes no call, so the previous range stays.
     */
    private void dateSetterForCallBackRefuseToPay() {

        if (accountDetails.getCurrentBucket() == 0) {
            DateHelper.setDateRange(3);
        } else if (accountDetails.getCurrentBucket() == 1) {
            DateHelper.setDateRange(2);
        } else if (accountDetails.getCurrentBucket() == 2) {
            DateHelper.setDateRange(2);
        } else if (accountDetails.getCurrentBucket() == 3) {
            DateHelper.setDateRange(1);
        } else if (accountDetails.getCurrentBucket() == 4) {
            DateHelper.setDateRange(1);
        } else if (accountDetails.getCurrentBucket() == 5) {
            DateHelper.setDateRange(1);
        } else if (accountDetails.getCurrentBucket() == 6) {
            DateHelper.setDateRange(1);
        }

    }

    /**
     * Same idea with larger values: bucket 0 gives 4, 1 gives 3, 2 gives 2, and 3 to 6 give 1;
     * other buckets leave the previous range.
     */
    private void dateSetterForCustomerWillPayBrokenPTP() {

        if (accountDetails.getCurrentBucket() == 0) {
            DateHelper.setDateRange(4);
        } else if (accountDetails.getCurrentBucket() == 1) {
            DateHelper.setDateRange(3);
        } else if (accountDetails.getCurrentBucket() == 2) {
            DateHelper.setDateRange(2);
        } else if (accountDetails.getCurrentBucket() == 3) {
            DateHelper.setDateRange(1);
        } else if (accountDetails.getCurrentBucket() == 4) {
            DateHelper.setDateRange(1);
        } else if (accountDetails.getCurrentBucket() == 5) {
            DateHelper.setDateRange(1);
        } else if (accountDetails.getCurrentBucket() == 6) {
            DateHelper.setDateRange(1);
        }
    }

}
