/*
 * Runs the login screen: it inflates the form, asks for eleven runtime permissions, binds
 * GPSService2 for a location fix, checks tenant, username, password and a generated captcha, then
 * walks a chain of server calls whose replies all come back through onTaskCompleted, chosen by
 * request URL. The login button posts the OTP login request; a 200 there sends the device
 * identifier, and a 200 or 201 on that opens ResetPasswordStepTwo with the credentials and
 * coordinates. A token reply on LOGINPOSTURL instead stores the token and posts attendance, and
 * attendance success fetches system settings, which in turn sends the device identifier.
 * Coordinates, a token copy, the GPS service and the exit handler sit in static fields that other
 * screens and later callbacks read, so the service must be bound before any location method runs.
 */
package com.solvavel.commons.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.EcollectHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.ProfileDetails;
import com.solvavel.commons.pojo.ResponsibilityInfos;
import com.solvavel.commons.pojo.Subscription;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.dao.EcollectDAO;
import com.solvavel.e2e.helper.LocationHelper;
import com.solvavel.e2e.interfaces.OnFetchUserLocation;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.ecollectCF.helper.EncryptorDecryptor;
import com.solvavel.encollect_ugro.R;
import com.solvavel.geoLocation.service.GPSService2;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

/**
 * Implements OnTaskCompleted so every ServerAPIWrapper call that passes this fragment reports back
 * into onTaskCompleted, and OnFetchUserLocation so LocationHelper can hand each new fix to
 * onFetchUserLocation.
 */
public class LoginFragment extends Fragment implements OnTaskCompleted, OnFetchUserLocation {
    /**
     * Shared handler that other screens can post message 0 to in order to finish this activity;
     * ownExitHandler keeps the instance created here so onDestroy can tell its own handler apart
     * from the shared one.
     */
    public static Handler exitHandler;
    private Handler ownExitHandler;
    /**
     * The local id in onOptionsItemSelected shadows this field, so that method works with the menu
     * item id, not this value.
     */
    public static int id = 300;
    /**
     * Request code given to startResolutionForResult in checkLocationSettings and matched in
     * onActivityResult to read the user's answer to the location-settings dialog.
     */
    public final int REQUEST_CHECK_SETTINGS = 101;
    public final String TAG = "LoginFragment";
    public Locale myLocale;
    /**
     * Filled with the "key" field of a 200 reply to GET_ENCRYPTION_KEY; the two token JSON
     * builders use it as the AES key for every field.
     */
    public String encryptionKey;
    public Button loginButton;
    public String usrName;
    public String pwd;
    public Activity activity;
    public RelativeLayout layout;
    public TelephonyManager tel;
    public EditText userName, password, changeUrl, tenantName;
    public EditText captchaEditText;
    public Button regdButtonPage;
    public Button refreshCaptchaBtn;
    public TextView userNameLable, passwordLable, resetPasswordLinkbtn, captchaTv;
    /**
     * Holds the five capital letters from setCustomizedCaptcha without spaces; validateUserFields
     * compares the typed captcha to it with case-sensitive equals.
     */
    public String captcha;
    public ImageView mybankLogoLogin, ensourceChnageUrl;
    public EditText customCaptchaET;
    public String imeiNumber;
    public RadioGroup loginRadioGroup;
    /**
     * Text of the checked login-type radio button; when it equals "bank user" ignoring case, the
     * three-argument AuthorizeUser takes the staff (LDAP) path, otherwise the agency path.
     */
    public String bankuserStr = "";
    public Button cashWithdrawalBtn;
    public Spinner selectLanguageId;
    public boolean sentToSettings = false;
    /**
     * Preferences file "permissionStatus"; its boolean under permissionsRequired[0] records that
     * permissions were asked for before, which lets checkPermission tell a first request from a
     * permanent denial.
     */
    public SharedPreferences permissionStatus;
    public static boolean isGPSEnabled;
    /**
     * agentObj is the User singleton filled after a token reply and completed by the profile
     * reply; agentObjOffline is read from CommonDAO for the offline check in AuthorizeUser.
     */
    public User agentObj, agentObjOffline;
    /**
     * Access token from a 200 LOGINPOSTURL reply; attendance, system settings and the
     * device-identifier calls all send it, so before that reply it is null.
     */
    public String token;
    public boolean mBound = false;
    /**
     * referenceId from the encryption-key reply, sent as ReferenceId with the encrypted fields;
     * while null, JSONObject drops the key from the body.
     */
    public String refId;
    public String regId;
    public TextView registerNewDevice;
    /**
     * Eleven permissions checked by fixed index 0 to 10 in checkPermission, while
     * onRequestPermissionsResult checks rationale only for indexes 0 to 5, so adding, removing or
     * reordering entries means updating those hand-written checks too.
     */
    public String[] permissionsRequired = new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
            , Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.SEND_SMS, Manifest.permission.CALL_PHONE};
    /**
     * Request code for ActivityCompat.requestPermissions; onRequestPermissionsResult handles only
     * results carrying this code.
     */
    public static final int PERMISSION_CALLBACK_CONSTANT = 100;
    public static final int REQUEST_PERMISSION_SETTING = 102;
    public static final String REG_ID = "regId";
    public static final int GET_UNIQUE_ID = 28210;
    public static final String FEATURE_NAME = "Login";
    /**
     * Set in onServiceConnected; checkLocationSettings, getGPSLocationObject and onActivityResult
     * dereference it, so they need the GPS service bound first.
     */
    public static GPSService2 mGpsService;

    public static String deviceInfo = "";
    public static boolean iscalled;
    /**
     * Static coordinates written by getGPSLocationObject and read by the attendance and
     * geo-location JSON builders and the step-two bundle; they stay 0.0 until a fix arrives.
     */
    public static double latitude;
    public static double longitude;
    /**
     * Written only from a fresh fix in getGPSLocationObject, never from the last-known fallback,
     * so they can lag behind latitude and longitude.
     */
    public static double loginLat;
    public static double loginLon;
    /**
     * When true, onResume reads a new location; postLogoutGeoLocation and a successful offline
     * login set it back to false.
     */
    public static boolean logoutCalled = false;
    public int count = 0;
    public static final int SPLASH_SHOW_TIME = 1500;
    public static String LOGOUT_ERROR = "Error while logging out";

    /**
     * Set to this in onCreate and passed to LocationHelper.startLocationService after a token
     * reply, so later fixes come back through onFetchUserLocation.
     */
    public OnFetchUserLocation mFetchUserLocation;
    /**
     * Spinner position to restore: 0 is the placeholder, 1 English, 2 Hindi, matching the order of
     * the list built in initializeAllViews.
     */
    public int rememberSelection = 0;
    /**
     * Set to this in initializeAllViews and passed to ServerAPIWrapper calls as the callback
     * target, so those replies also end in onTaskCompleted.
     */
    public Fragment currentFragmentContext;
    public Context context;
    /**
     * Binder callbacks for GPSService2: on connect the binder is cast to GPSLocalBinder, its
     * service stored in the static field, and a location-settings check started; disconnect only
     * clears mBound.
     */
    public ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName compName, IBinder iBinder) {
            GPSService2.GPSLocalBinder binder = (GPSService2.GPSLocalBinder) iBinder;
            mGpsService = binder.getService();
            // Must follow the assignment above, because checkLocationSettings reads mGpsService
            // for the location request and the Google client.
            checkLocationSettings();
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName compName) {
            mBound = false;
        }
    };
    /**
     * Static copy of the last token, used by callLogout to sign the logout attendance request.
     */
    public static String variableToken;

    public LoginFragment() {
        // Required empty public constructor
    }

    /**
     * Plain factory; the fragment takes no arguments bundle and builds its state from views and
     * preferences.
     */
    public static LoginFragment newInstance() {

        return new LoginFragment();
    }


    /**
     * Keeps the host as an Activity for the many calls that need one; a host context that is not
     * an Activity makes this cast throw.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }


    /**
     * Views are bound first because the listeners, the captcha and the tenant prefill all use
     * them; when every permission is already granted, checkPermission itself calls startGPSService
     * and clickListener, and both run again right after it.
     */
    @Override
    @SuppressLint("HandlerLeak")
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.login, container, false);

        initializeAllViews(rootView);
        screenshotDisable();
        getActivity().getWindow().setBackgroundDrawableResource(R.drawable.cityscape_background);
        // Loaded before checkPermission, which reads and writes the earlier-request flag in this
        // file.
        permissionStatus = getActivity().getSharedPreferences("permissionStatus", Context.MODE_PRIVATE);
        checkPermission(getContext());
        clickListener();
        startGPSService();

        try {
            deviceInfo = getDeviceName();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Handler() binds to the looper of the thread running onCreateView, the main thread,
            // so message 0 finishes the activity on that thread; both fields get the same instance
            // so onDestroy can pass both to CommonHelper.
            exitHandler = ownExitHandler = new Handler() {
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (msg.what == 0) {
                        getActivity().finish();
                    }
                }
            };

        } catch (Exception e) {
            LOGOUT_ERROR = "Error while logging out";
        }
        // Restores the tenant saved under "tanent" in "TanentDetails" by the login click or by the
        // tenant field losing focus; an empty value leaves the field as inflated.
        SharedPreferences preferences = activity.getSharedPreferences("TanentDetails", Context.MODE_PRIVATE);
        String tanentStr = preferences.getString("tanent", "");
        if (!tanentStr.isEmpty()) {
            tenantName.setText(tanentStr);
        }
        // The password field starts empty each time the view is created, even when the framework
        // restores view state.
        password.setText("");
        return rootView;
    }

    /**
     * Passes this instance's handler and the current shared one to CommonHelper.releaseExitHandler
     * and stores whatever it returns as the shared handler before the fragment goes away.
     */
    @Override
    public void onDestroy() {
        exitHandler = CommonHelper.releaseExitHandler(ownExitHandler, exitHandler);
        super.onDestroy();
    }

    /**
     * Reads "screenshotdisable" from assets config.properties; "yes" in any case sets the global
     * flag and adds FLAG_SECURE to the window. If the key or file is missing, the exception is
     * swallowed, the flag stays as it was and no secure flag is set.
     */
    private void screenshotDisable() {
        try {
            if (getProperty("screenshotdisable", activity).equalsIgnoreCase("yes")) {
                EcollectConstants.SCREENSHOT_DISABLE = true;
            } else {
                EcollectConstants.SCREENSHOT_DISABLE = false;
            }
            if (EcollectConstants.SCREENSHOT_DISABLE) {
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * When all eleven permissions are granted, GPS binding and listeners start at once. Otherwise
     * one of three paths runs: a rationale is due, so a dialog asks again; no rationale but the
     * earlier-request flag is set, which means a permanent denial, so a dialog opens app settings;
     * or neither, a first request. Example: first launch has flag false and no rationale, so the
     * plain request runs and the flag becomes true.
     */
    private void checkPermission(Context context) {
        if (ContextCompat.checkSelfPermission(context,
                permissionsRequired[0])
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context,
                permissionsRequired[1])
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context,
                permissionsRequired[2])
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context,
                permissionsRequired[3])
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context,
                permissionsRequired[4])
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context,
                permissionsRequired[5])
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context,
                permissionsRequired[6])
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context,
                permissionsRequired[7])
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context,
                permissionsRequired[8])
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context,
                permissionsRequired[9])
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context,
                permissionsRequired[10])
                == PackageManager.PERMISSION_GRANTED) {
            startGPSService();
            clickListener();
        } else {
            // shouldShowRequestPermissionRationale is true only after a plain denial without
            // "don't ask again", so any such permission leads to the explanatory dialog.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    permissionsRequired[0])
                    || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    permissionsRequired[1])
                    || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    permissionsRequired[2]) || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    permissionsRequired[3]) || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    permissionsRequired[4]) || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    permissionsRequired[5]) || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    permissionsRequired[6]) || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    permissionsRequired[7]) || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    permissionsRequired[8]) || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    permissionsRequired[9]) || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    permissionsRequired[10])) {

                //Show Information about why you need the permission
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Need Multiple Permissions");
                builder.setMessage("This app needs Camera and Location permissions.");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        ActivityCompat.requestPermissions(getActivity(), permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
                    }
                });
                builder.show();
            } else if (permissionStatus.getBoolean(permissionsRequired[0], false)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Need Multiple Permissions");
                builder.setMessage("This app needs Camera and Location permissions.");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        sentToSettings = true;
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
                        Toast.makeText(context, "Go to Permissions to Grant  Camera and Location", Toast.LENGTH_LONG).show();
                    }
                });
                builder.show();
            } else {
                //just request the permission
                ActivityCompat.requestPermissions(getActivity(), permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
            }


            // Written on every pass where some permission is missing, whatever branch ran above,
            // so the next check can tell a repeat request from the first one; commit writes
            // synchronously.
            SharedPreferences.Editor editor = permissionStatus.edit();
            editor.putBoolean(permissionsRequired[0], true);
            editor.commit();
        }

    }

    /**
     * allgranted stays false for an empty result array, becomes true for each granted entry and
     * ends false at the first denial. Example: results granted, granted, denied give false. A
     * denial with a rationale for any of the first six permissions re-asks; otherwise a toast is
     * shown and GPS and listeners start anyway.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_CALLBACK_CONSTANT) {
            //check if all permissions are granted
            boolean allgranted = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    allgranted = true;
                } else {
                    allgranted = false;
                    break;
                }
            }

            if (allgranted) {
                startGPSService();
                clickListener();
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity()
                    , permissionsRequired[0])
                    || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    permissionsRequired[1])
                    || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    permissionsRequired[2])
                    || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    permissionsRequired[3])
                    || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    permissionsRequired[4])
                    || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    permissionsRequired[5])) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Need Multiple Permissions");
                builder.setMessage("This app needs Camera and Location permissions.");
                builder.setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        ActivityCompat.requestPermissions(getActivity(), permissionsRequired, PERMISSION_CALLBACK_CONSTANT);
                    }
                });
                builder.show();


            } else {
                Toast.makeText(getActivity(), "Unable to get all Permission", Toast.LENGTH_LONG).show();
                startGPSService();
                clickListener();
            }
        }
    }

    /**
     * Sets every listener on the form; calling it again replaces the earlier listeners rather than
     * adding more.
     */
    private void clickListener() {


        //radio Button clicking events
        try {
            // checkedId is -1 when the group is cleared, and findViewById can return null, so both
            // are checked before reading the button text.
            loginRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    RadioButton bankuserRdBtn;
                    bankuserRdBtn = (RadioButton) group.findViewById(checkedId);
                    if (bankuserRdBtn != null && checkedId > -1) {
                        bankuserStr = bankuserRdBtn.getText().toString();

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Casts the host to Login to switch its pager to page 2; a different host class would
        // throw here.
        registerNewDevice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Login) getActivity()).setPage(2);
            }
        });

        refreshCaptchaBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCustomizedCaptcha();
            }
        });

        // A spinner may report its initial selection, so the placeholder at index 0 must stay a
        // no-op; selecting English or Hindi calls setLocale, which starts a new Login activity.
        selectLanguageId.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                if (selectLanguageId.getSelectedItem().toString().equalsIgnoreCase("English")) {
                    setLocale("en");
                    rememberSelection = 1;
                } else if (selectLanguageId.getSelectedItem().toString().equalsIgnoreCase("Hindi")) {
                    setLocale("hi");
                    rememberSelection = 2;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        // The static list of document types is cleared before RegistrationActivity opens so it
        // starts without entries left from an earlier run; any exception here is swallowed.
        regdButtonPage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    if (CommonHelper.isOnline(activity)) {
                        // list clear for document
                        UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
                        Intent registrationActivity = new Intent(activity, RegistrationActivity.class);
                        startActivity(registrationActivity);
                    } else {
                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, "Need internet connection to complete this action.");
                    }
                } catch (Exception e) {
                }
            }
        });

        // Hides the keyboard, reads trimmed username and password, saves a non-empty tenant even
        // if validation then fails, and when valid and online posts the OTP login; its reply
        // arrives in onTaskCompleted under LOGIN_OTP.
        loginButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(password.getWindowToken(), 0);
                inputMethodManager.hideSoftInputFromWindow(userName.getWindowToken(), 0);
                usrName = userName.getText().toString().trim();
                pwd = password.getText().toString().trim();
                // The captcha entry is not trimmed, so a stray space makes the comparison with the
                // generated code fail.
                String capcha = captchaEditText.getText().toString();

                //This is code for save the tanent name in shared prefrence
                String str = tenantName.getText().toString();
                if (!str.isEmpty()) {
                    SharedPreferences.Editor editor = activity.getSharedPreferences("TanentDetails", Context.MODE_PRIVATE).edit();
                    editor.putString("tanent", str);
                    editor.commit();
                }
                // getJsonForOtp reads the EditTexts again without trimming, so the body can differ
                // from the validated values by surrounding spaces.
                if (validateUserFields(usrName, pwd, capcha)) {
                    if (CommonHelper.isOnline(activity)) {
                        com.solvavel.ecollectCF.connection.ServerAPIWrapper.authenticateLoginOtp(LoginFragment.this, getJsonForOtp(), null);
                    } else {
                        CommonHelper.showCustomAlert(getContext(), activity.getLayoutInflater(), FEATURE_NAME, "Need internet connection to complete this action.");
                    }
                }
            }

        });

        // Only losing focus with a non-empty tenant saves it and calls authorizeUserForEncryption;
        // an empty field leaves the saved tenant unchanged.
        tenantName.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View arg0, boolean hasFocus) {
                if (!hasFocus) {
                    String str = tenantName.getText().toString();
                    if (!str.isEmpty()) {
                        SharedPreferences.Editor editor = activity.getSharedPreferences("TanentDetails", Context.MODE_PRIVATE).edit();
                        editor.putString("tanent", str);
                        editor.commit();
                        authorizeUserForEncryption();
                    }
                }
            }
        });

        userName.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        password.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }

        });

        resetPasswordLinkbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Login) getActivity()).setPage(1);
            }
        });

        // A view does not report long clicks while disabled, and initializeAllViews disables this
        // one, so the URL dialog opens here only once something enables it.
        ensourceChnageUrl.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                changeBaseUrlOfTheApi();
                return true;
            }
        });

        // Dims the logo while pressed and restores it on release, where it opens a web page if
        // online; returning true for ACTION_DOWN is what makes the view receive the matching
        // ACTION_UP.
        mybankLogoLogin.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                boolean result = true;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mybankLogoLogin.setAlpha(.60f);
                        result = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        mybankLogoLogin.setAlpha(1.0f);
                        if (CommonHelper.isOnline(activity)) {
                            Uri uri = Uri.parse("http://www.vendor.example/");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } else {
                            UiHelper.showAlert(LoginFragment.this, activity, FEATURE_NAME, "Need internet connection to complete this action.");
                        }
                        result = true;
                        break;
                    default:
                        result = false;
                        break;
                }
                return result;
            }
        });

    }

    /**
     * Builds a notification whose tap opens ResetPasswordStepTwo through a TaskStackBuilder, so
     * the back stack is made from that one intent.
     */
    private void doNotification() {

        Intent intent = new Intent(activity, ResetPasswordStepTwo.class);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(activity);

        stackBuilder.addNextIntent(intent);

        // Request code 0 with FLAG_UPDATE_CURRENT means a later call with the same intent updates
        // the existing PendingIntent's extras instead of creating a new one.
        PendingIntent pendingIntent =
                stackBuilder.getPendingIntent(
                        0,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );

        Notification.Builder builder = new Notification.Builder(activity);

        Notification notification = builder.setContentTitle("Did you collect PTPs ?")
                .setContentText("You have PTPs to be collected for today.")
                .setTicker("New Message Alert!")
                .setSmallIcon(R.drawable.login_bank_icon)
                .setAutoCancel(true)
                .setStyle(new Notification.BigTextStyle().bigText("You have PTPs to be collected for today. Click here and start to collect"))
                .setContentIntent(pendingIntent).build();

        String CHANNEL_ID = "encollectchannel";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ID);
        }
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = "NotificationDemo";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            manager.createNotificationChannel(notificationChannel);
            manager.notify(0, notification);
        }

    }

    /**
     * Starts the home screen in a new task, which sends the app to the background without
     * finishing this activity.
     */
    public void exitAppMethod() {
        Intent backintent = new Intent(Intent.ACTION_MAIN);
        backintent.addCategory(Intent.CATEGORY_HOME);
        backintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(backintent);
    }

    /**
     * Null or empty gives "", a string already starting with an uppercase letter is returned as
     * is, otherwise only the first character is raised; example "abc x1" becomes "Abc x1".
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * The analytics instance is kept in ApplicationHelper; onTaskCompleted logs every 400 reply
     * through it, so it must exist before any server reply.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setCurrentScreen needs an activity; getActivity() is already set here because onCreate
        // runs after onAttach.
        ApplicationHelper.mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        ApplicationHelper.mFirebaseAnalytics.setCurrentScreen(getActivity(), "Login page", null /* class override */);
        mFetchUserLocation = this;
        deviceInfo = "";
    }

    /**
     * Picks staff or agency credentials from the radio text, builds the matching encrypted token
     * JSON with the given key, and posts it to authenticateUser when online; offline shows an
     * alert and posts nothing.
     */
    private void AuthorizeUser(String usrName, String pwd, String encryptionKey) {

        String jsonForToken;
        // Exact text "bank user", ignoring case, chooses the LDAP grant; any other value,
        // including the initial "", falls to the agency path.
        if (bankuserStr.equalsIgnoreCase("bank user")) {
            createUserDataForBankStaff(usrName, pwd);
            jsonForToken = createJsonForStaffToken(encryptionKey);
        } else {
            createUserData(usrName, pwd);
            jsonForToken = createJsonForAgencyToken(encryptionKey);
        }
        if (CommonHelper.isOnline(activity)) {
            com.solvavel.ecollectCF.connection.ServerAPIWrapper.authenticateUser(LoginFragment.this, jsonForToken);
        } else {
            CommonHelper.showCustomAlert(getContext(), activity.getLayoutInflater(), FEATURE_NAME, "Need internet connection to complete this action.");
        }
    }

    /**
     * Method to AuthorizeUser ECollect User login
     *
     * @param usrName username
     * @param pwd     password
     */
    private void AuthorizeUser(final String usrName, final String pwd) {
        // Online, the form body goes to authenticateUser. Offline, the cached agent is compared:
        // username ignoring case against the stored lowercased name, password through
        // EncryptorDecryptor.passwordMatches against the stored hash, which the profile reply sets
        // with hashPassword.
        String data = createUserData(usrName, pwd);
        if (CommonHelper.isOnline(activity)) {
            com.solvavel.ecollectCF.connection.ServerAPIWrapper.authenticateUser(activity, data, currentFragmentContext);
        } else {
            // Returns null when nothing is cached, which happens until a successful online login
            // has saved agent details.
            agentObjOffline = CommonDAO.getInstance(activity).getAgentDetails();

            if (agentObjOffline != null) {
                String finalusername = agentObjOffline.getUser_name().toLowerCase(), finalpwd = agentObjOffline.getPassword();

                // A mismatch, or no cached agent at all, makes a new captcha and clears the
                // captcha entry so the next try needs the new code.
                if (usrName.equalsIgnoreCase(finalusername) && EncryptorDecryptor.passwordMatches(pwd, finalpwd)) {
                    Intent homeActivity = new Intent(activity, Home.class);
                    homeActivity.putExtra("page", 0);
                    startActivity(homeActivity);

                    logoutCalled = false;

                } else {
                    setCustomizedCaptcha();
                    captchaEditText.setText("");
                    UiHelper.showAlert(this, activity, FEATURE_NAME, "Username and password doesn't match, Please try once again");
                }

            } else {

                setCustomizedCaptcha();
                captchaEditText.setText("");
                UiHelper.showAlert(LoginFragment.this, activity, FEATURE_NAME, "No data avaiable in the data base Please login through online mode");
            }

        }

    }

    // create user json for encrypted data
    private String createJsonForAgencyToken(final String encryptionKey) {
        // Every field is AES-encrypted with the server key and the "iv" value from
        // config.properties. encrypt returns null on its own failure, and JSONObject drops a key
        // whose value is null; an exception, such as a missing config file, leaves later fields at
        // their initial values and sets the client secret to its fallback.
        String pwdStr = null, grantType = "", usrNameStr = "", clientIdStr = "<CLIENT_ID>", scope = "openid profile exampleapinew", clientSecretStr;
        try {
            String ivpatamValue = getProperty("iv", activity);
            pwdStr = encrypt(pwd, encryptionKey, ivpatamValue);
            grantType = encrypt(EcollectConstants.CLIENT_PASSWORD, encryptionKey, ivpatamValue);
            usrNameStr = encrypt(usrName, encryptionKey, ivpatamValue);
            clientIdStr = encrypt(EcollectConstants.CLIENT_ID, encryptionKey, ivpatamValue);
            scope = encrypt(EcollectConstants.CLIENT_VAL, encryptionKey, ivpatamValue);
            clientSecretStr = encrypt(EcollectConstants.CLIENT_SEC, encryptionKey, ivpatamValue);
        } catch (Exception e) {
            e.printStackTrace();
            clientSecretStr = "<CLIENT_SECRET>";
        }

        // accumulate on a fresh object behaves like put, so each key holds a single value; refId
        // is null until the encryption-key reply arrives.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.accumulate("ReferenceId", refId);
            jsonBody.accumulate("grant_type", grantType);
            jsonBody.accumulate("UserName", usrNameStr);
            jsonBody.accumulate("Password", pwdStr);
            jsonBody.accumulate("Client_id", clientIdStr);
            jsonBody.accumulate("Scope", scope);
            jsonBody.accumulate("Client_secret", clientSecretStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonBody.toString();
    }

    // create encrypted value for staff login
    private String createJsonForStaffToken(final String encryptionKey) {
        // Same scheme as the agency builder but with the LDAP grant and its own client id; on an
        // exception the fields stay "" and the password stays null, which drops it from the body.
        String pwdStr = null, grantType = "", usrNameStr = "", clientIdStr = "", scope = "", clientSecretStr = "";
        try {
            String ivpatamValue = getProperty("iv", activity);
            pwdStr = encrypt(pwd, encryptionKey, ivpatamValue);
            grantType = encrypt("ldapgrant", encryptionKey, ivpatamValue);
            usrNameStr = encrypt(usrName, encryptionKey, ivpatamValue);
            clientIdStr = encrypt("<LDAP_CLIENT_ID>", encryptionKey, ivpatamValue);
            scope = encrypt("openid profile exampleapinew", encryptionKey, ivpatamValue);
            clientSecretStr = encrypt("<CLIENT_SECRET>", encryptionKey, ivpatamValue);
        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.accumulate("ReferenceId", refId);
            jsonBody.accumulate("grant_type", grantType);
            jsonBody.accumulate("UserName", usrNameStr);
            jsonBody.accumulate("Password", pwdStr);
            jsonBody.accumulate("Client_id", clientIdStr);
            jsonBody.accumulate("Scope", scope);
            jsonBody.accumulate("Client_secret", clientSecretStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonBody.toString();
    }


    /**
     * Builds an ampersand-separated key=value body in the order Username, password, grant_type,
     * Client_id, Scope, client_secret; username and password are inserted as given, while the
     * scope is pre-encoded with %20. Example: "ab" and "cd" start the body
     * "Username=ab&password=cd&grant_type=password".
     */
    private String createUserData(String username, String password) {


        StringBuilder data = new StringBuilder("Username=");
        data.append(username).append("&").append("password").append("=");
        data.append(password).append("&").append("grant_type").append("=");
        data.append("password").append("&").append("Client_id").append("=");
        data.append("<CLIENT_ID>").append("&").append("Scope").append("=");
        data.append("openid%20profile%20exampleapinew").append("&").append("client_secret").append("=");
        data.append("<CLIENT_SECRET>");


        return data.toString();
    }

    // form-encoded login data for bank staff (LDAP) users
    private String createUserDataForBankStaff(String username, String password) {


        // Same fields as createUserData, but grant_type comes last with the value ldapgrant and
        // the LDAP client id is used.
        StringBuilder data = new StringBuilder("Username=");
        data.append(username).append("&").append("password").append("=");
        data.append(password).append("&").append("Client_id").append("=");
        data.append("<LDAP_CLIENT_ID>").append("&").append("Scope").append("=");
        data.append("openid%20profile%20exampleapinew").append("&").append("client_secret").append("=");
        data.append("<CLIENT_SECRET>").append("&").append("grant_type").append("=");
        data.append("ldapgrant");


        return data.toString();
    }

    /**
     * Asks Firebase for the instance id token; a failed task returns early, and on success the
     * local token, which shadows the field, is only formatted into the msg_token_fmt string.
     */
    public void registerUser() {

        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            task.getException();
                            return;
                        }

                        // Get new Instance ID token
                        String token = task.getResult().getToken();
                        getString(R.string.msg_token_fmt, token);
                    }
                });

    }


    //change language
    public void setLocale(String lang) {

        // Changes the app Resources configuration to the new locale, then starts a fresh Login
        // activity so its layouts are inflated in that language; this activity is not finished, so
        // it stays in the back stack.
        myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);

        Intent refresh = new Intent(activity, Login.class);

        startActivity(refresh);
    }

    /**
     * Records this fragment as the callback target, binds the form views, makes the first captcha
     * and fills the language spinner; customCaptchaET must be found before setCustomizedCaptcha
     * runs, since that method writes to it.
     */
    private void initializeAllViews(View rootView) {
        currentFragmentContext = this;
        loginButton = rootView.findViewById(R.id.loginbtn);
        selectLanguageId = rootView.findViewById(R.id.selectLanguageId);
        layout = rootView.findViewById(R.id.relative_layout);
        userName = rootView.findViewById(R.id.userName);
        tenantName = rootView.findViewById(R.id.tenantName);
        password = rootView.findViewById(R.id.password);
        regdButtonPage = rootView.findViewById(R.id.regButton);
        userNameLable = rootView.findViewById(R.id.userNameLable);
        passwordLable = rootView.findViewById(R.id.passwordLable);
        resetPasswordLinkbtn = rootView.findViewById(R.id.resetPasswordLinkbtn);
        userNameLable.setTextColor(Color.BLACK);
        passwordLable.setTextColor(Color.BLACK);
        mybankLogoLogin = rootView.findViewById(R.id.mybanklogologin);
        refreshCaptchaBtn = rootView.findViewById(R.id.refreshcaptcha);
        captchaEditText = rootView.findViewById(R.id.captchaet);
        captchaTv = rootView.findViewById(R.id.captchatv);
        customCaptchaET = rootView.findViewById(R.id.customcaptchaet);
        setCustomizedCaptcha();
        registerNewDevice = rootView.findViewById(R.id.registerNewDevice);
        ensourceChnageUrl = rootView.findViewById(R.id.ensourceChangeUrl);
        loginRadioGroup = rootView.findViewById(R.id.loginRadioGroup);
        ensourceChnageUrl.setEnabled(false);

        // The list order fixes the spinner positions that rememberSelection uses: 0 placeholder, 1
        // English, 2 Hindi.
        ArrayList<String> list = new ArrayList<String>();
        list.add("--Please Select--");
        list.add("English");
        list.add("Hindi");

        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, list);
        dataAdapter1.setDropDownViewResource(R.layout.emptylayout);
        // The later setDropDownViewResource call replaces the earlier one, so the drop-down uses
        // the platform layout.
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        selectLanguageId.setAdapter(dataAdapter1);

        selectLanguageId.setSelection(rememberSelection);

    }

    /**
     * Makes five random capitals, keeps them unspaced in captcha and shows them spaced out.
     * Example: random draws giving "KQBZE" store "KQBZE" and display "K Q B Z E", so the user
     * types the letters without spaces.
     */
    private void setCustomizedCaptcha() {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < 5; i++) {
            // Math.random()*26 lies in [0, 26); adding 65 and truncating to char gives codes 65 to
            // 90, 'A' to 'Z'. Example: 0.5 gives 13 + 65 = 78, 'N'.
            char c = (char) ((Math.random() * 26) + 65);
            sb.append(c);
        }
        customCaptchaET.setText(sb.toString());
        captcha = customCaptchaET.getText().toString();
        String string = captcha;
        String delimiter = "";
        // Replacing the empty string inserts a space before every character and at the end:
        // "KQBZE" becomes " K Q B Z E ", and trim removes the outer spaces.
        string = string.replace(delimiter, " ");
        string = string.trim();
        customCaptchaET.setText(string);
    }

    /**
     * The whole string must match: a scheme of a letter plus 1 to 120 letters, digits, +, . or -,
     * a colon, a first letter, digit or slash, then 1 to 333 allowed characters or %XX escapes,
     * and an optional # fragment. Example: "ab:/x" passes; "a:x" fails because the scheme needs at
     * least two characters; spaces always fail.
     */
    private boolean validateURL(String url) {
        if (url.matches("^[A-Za-z][A-Za-z0-9+.-]{1,120}:[A-Za-z0-9/](([A-Za-z0-9$_.+!*,;/?:@&~=-])|%[A-Fa-f0-9]{2}){1,333}(#([a-zA-Z0-9][a-zA-Z0-9$_.+!*,;/?:@&~=%-]{0,1000}))?$")) {
            return true;
        }
        return false;
    }

    /**
     * Both fields empty gives one combined alert; otherwise each empty field turns its label red,
     * takes focus and shows its own alert, and each filled one resets its label to black.
     */
    private boolean validateUserFields(String usrName, String pwd) {
        boolean result = true;
        if (usrName.equals("") && pwd.equals("")) {
            CommonHelper.focusEditText(userName);
            UiHelper.showAlert(this, activity, FEATURE_NAME, "Enter user name and password");
            result = false;
        } else {
            if (usrName.equals("")) {
                userNameLable.setTextColor(Color.RED);
                CommonHelper.focusEditText(userName);
                UiHelper.showAlert(this, activity, FEATURE_NAME, "username is required");
                result = false;
            } else {
                userNameLable.setTextColor(Color.BLACK);
            }
            if (pwd.equals("")) {
                CommonHelper.focusEditText(password);
                passwordLable.setTextColor(Color.RED);
                UiHelper.showAlert(this, activity, FEATURE_NAME, "password is required");
                result = false;
            } else {
                passwordLable.setTextColor(Color.BLACK);
            }
        }
        return result;
    }

    /**
     * Checks run in order: both empty, then empty tenant, then each field. The captcha check runs
     * separately whenever username and password are both non-empty, so with tenant "" and a wrong
     * captcha the user sees two alerts and the result is false.
     */
    private boolean validateUserFields(String usrName, String pwd, String capcha) {
        boolean result = true;
        if (usrName.equals("") && pwd.equals("")) {
            CommonHelper.focusEditText(userName);
            UiHelper.showAlert(this, activity, FEATURE_NAME, "Enter user name and password");
            result = false;
        } else if ((tenantName.getText().toString().trim()).equals("")) {
            // The tenant counts as empty after trimming, so only spaces is treated like no tenant.
            CommonHelper.focusEditText(tenantName);
            UiHelper.showAlert(this, activity, FEATURE_NAME, "Enter company ID");
            result = false;
        } else {
            if (usrName.equals("")) {
                userNameLable.setTextColor(Color.RED);
                CommonHelper.focusEditText(userName);
                UiHelper.showAlert(this, activity, FEATURE_NAME, "username is required");
                result = false;
            } else {
                userNameLable.setTextColor(Color.BLACK);
            }
            if (pwd.equals("")) {
                CommonHelper.focusEditText(password);
                passwordLable.setTextColor(Color.RED);
                UiHelper.showAlert(this, activity, FEATURE_NAME, "password is required");
                result = false;
            } else {
                passwordLable.setTextColor(Color.BLACK);
            }
        }
        if (!usrName.equals("") && !pwd.equals("") && !capcha.equals(captcha)) {
            CommonHelper.focusEditText(captchaEditText);
            captchaTv.setTextColor(Color.RED);
            UiHelper.showAlert(this, activity, FEATURE_NAME, "Enter the valid captcha");
            result = false;
        } else {
            captchaTv.setTextColor(Color.BLACK);
        }
        return result;
    }

    /**
     * Every reply comes here and is routed by request URL; any 400 is first logged to analytics
     * with URL, code and body. The non-short-circuit | in the 400/401 tests gives the same result
     * as || because both sides are plain comparisons.
     */
    @Override
    public void onTaskCompleted(String requestUrl, String serverResponse, int statusCode) {
        if (statusCode == 400) {
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "100099");
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Login Page");
            bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, requestUrl + " " + statusCode + serverResponse);
            ApplicationHelper.mFirebaseAnalytics.logEvent("Login_Page", bundle);
        }
        // A 200 stores the reference id and key used by the token JSON builders; a parse failure
        // is only logged, leaving the previous values in place.
        if (requestUrl.equals(EcollectConstants.GET_ENCRYPTION_KEY)) {
            if (statusCode == 200) {
                try {
                    JSONObject jsonObject = new JSONObject(serverResponse);
                    refId = jsonObject.getString("referenceId");
                    encryptionKey = jsonObject.getString("key");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (statusCode == 400 | statusCode == 401) {

                try {
                    // A body containing "refresh" is handled before any JSON parsing; otherwise
                    // error_description is read and "invalid_username_or_password" is replaced
                    // with a readable message before display.
                    if (serverResponse.contains("refresh")) {
                        CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), FEATURE_NAME,
                                "Error Code : Please refresh and try again ");
                    } else {
                        JSONObject jsonObject = new JSONObject(serverResponse);
                        String errorMsg = jsonObject.getString("error_description");
                        if (errorMsg.equalsIgnoreCase("invalid_username_or_password")) {
                            errorMsg = "Invalid user name and password combination.";

                        }
                        if (errorMsg.equals("The user is awaiting approval.")) {
                            CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), FEATURE_NAME, errorMsg);

                        } else {
                            CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), FEATURE_NAME, errorMsg);
                        }
                    }
                } catch (Exception e) {
                    CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), FEATURE_NAME,
                            "Access Denied. Un-Authorized user.");
                    e.printStackTrace();
                }
            } else if (statusCode == 0) {

                CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), FEATURE_NAME,
                        "Couldn't establish internet connection.");
            } else {
                CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), FEATURE_NAME,
                        "Error Code : " + statusCode + " " + " Unknown Error. Contact Administrator. ");
            }

        } else if (requestUrl.equals(EcollectConstants.LOGIN_OTP)) {
            // The device-identifier request sends the token field as it stands; only the
            // LOGINPOSTURL branch sets it, so before a token reply it is null. Its reply returns
            // under POST_DEVICEID_AFTERLOGIN.
            if (statusCode == 200) {
                try {
                    // register user now
                    String jsonStrForIMEINumber = getJsonForIMEINumber();
                    ServerAPIWrapper.sendIMEINumberAfterLogin(activity, jsonStrForIMEINumber, token, currentFragmentContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (statusCode == 400 | statusCode == 401) {

                try {
                    if (serverResponse.contains("refresh")) {
                        CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), FEATURE_NAME,
                                "Error Code : Please refresh and try again ");
                    } else {
                        JSONObject jsonObject = new JSONObject(serverResponse);
                        String errorMsg = jsonObject.getString("error_description");
                        if (errorMsg.equalsIgnoreCase("invalid_username_or_password")) {
                            errorMsg = "Invalid user name and password combination.";
                        }
                        if (errorMsg.equals("The user is awaiting approval.")) {
                            CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), FEATURE_NAME, errorMsg);
                        } else {
                            CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), FEATURE_NAME, errorMsg);
                        }
                    }
                } catch (Exception e) {
                    // When the body is not JSON or lacks error_description, the raw server body is
                    // shown as the message.
                    CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), FEATURE_NAME, serverResponse);
                    e.printStackTrace();
                }
            } else if (statusCode == 0) {

                CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), FEATURE_NAME,
                        "Couldn't establish internet connection.");
            } else {
                CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), FEATURE_NAME,
                        "Error Code : " + statusCode + " " + " Unknown Error. Contact Administrator. ");
            }

        } else if (requestUrl.equals(CommonECollectURLs.LOGINPOSTURL)) {
            // On 200 the token goes to the field, the static copy, the User singleton and
            // "TokenDetails" preferences; then location updates start and attendance is posted,
            // whose reply comes back under ADD_ATTENDANCE.
            if (statusCode == 200) {
                try {
                    JSONObject json = new JSONObject(serverResponse);
                    token = json.getString("access_token");
                    variableToken = token;
                    String tokenLog = "token sss " + token;
                    agentObj = User.getInstance();
                    agentObj.setAccess_token(json.getString("access_token"));
                    agentObj.setUser_name(usrName.toLowerCase());
                    SharedPreferences sharedPreferencesToken = activity.getSharedPreferences("TokenDetails", Context.MODE_PRIVATE);
                    sharedPreferencesToken.edit().putString("token", token).commit();
                    // expires_in is parsed as a long and multiplied by 60 to give the Date's
                    // millisecond value; 3600 becomes 216000. A non-numeric value throws here,
                    // after the token is saved, which skips the location and attendance steps.
                    long time = Long.parseLong(json.getString("expires_in"));
                    agentObj.setToken_expiry(new Date(time * 60));

                    LocationHelper.startLocationService(activity, mFetchUserLocation);
                    String jsonDataToMarkAttendence = getAttendanceJSON();
                    ServerAPIWrapper.addAttendance(activity, token, jsonDataToMarkAttendence, currentFragmentContext);

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (statusCode == 400 | statusCode == 401) {
                // Any failed token reply makes a new captcha and clears the typed one, so a retry
                // needs the new code.
                setCustomizedCaptcha();
                captchaEditText.setText("");
                authorizeUserForEncryption();
                try {

                    JSONObject jsonObjectForError = new JSONObject(serverResponse);
                    // Expects a body like {"Error":[{...}]}; the first element is re-parsed and
                    // its error_description shown if present, otherwise the element text itself.
                    JSONArray jsonArray = jsonObjectForError.getJSONArray("Error");

                    String error = jsonArray.get(0).toString();
                    JSONObject errObj = new JSONObject(error);
                    if (errObj.has("error_description")) {
                        String errorMsg = new JSONObject(error).getString("error_description");
                        String errorDesc = "error_description" + " " + errorMsg;

                        if (errorMsg.equals("The user is awaiting approval.")) {
                            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, errorMsg);
                        }else if(errorMsg.equalsIgnoreCase("invalid_username_or_password")){
                            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, "invalid username or password");
                        } else {
                            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, errorMsg);
                        }
                    } else {
                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, error);
                    }
                } catch (Exception e) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, "Access Denied. Un-Authorized user.");
                    e.printStackTrace();
                }
            } else if (statusCode == 0) {
                setCustomizedCaptcha();
                captchaEditText.setText("");
                authorizeUserForEncryption();
                UiHelper.showAlert(LoginFragment.this, activity, FEATURE_NAME, "Couldn't establish internet connection.");
            } else {
                setCustomizedCaptcha();
                captchaEditText.setText("");
                authorizeUserForEncryption();
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME,
                        "Error Code : " + statusCode + " " + " Unknown Error. Contact Administrator. ");
            }
        } else if (requestUrl.endsWith(CommonECollectURLs.GET_MY_PROFILE)) {
            String str = "token sss profile " + token;

            String tokenLog = "result sss profile " + serverResponse;

            // On 200 the profile array's first element supplies customId, the full name and the
            // first responsibility's description as role; the updated User is saved to preferences
            // and to both DAOs before Home opens.
            if (statusCode == 200) {
                String jsonDataToMarkAttendenceForGeoLocation = createGeoLocationAttendenceJson();

                try {
                    Gson gson = new Gson();
                    JSONArray array = null;
                    try {
                        array = new JSONArray(serverResponse);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Uses agentObj from the token reply, so this step depends on that reply
                    // having run first; any failure here, including an array that did not parse,
                    // lands in the catch, shows an alert and returns without opening Home.
                    agentObj.setPassword(EncryptorDecryptor.hashPassword(password.getText().toString().trim()));
                    JSONObject customeIdObj = new JSONObject(array.get(0).toString());
                    String cusID = customeIdObj.getString("customId");
                    agentObj.setCustomId(cusID);
                    SharedPreferences sharedPreferencesToken = activity.getSharedPreferences("TokenDetails", Context.MODE_PRIVATE);
                    sharedPreferencesToken.edit().putString("tokenDetails", gson.toJson(agentObj)).commit();

                    ProfileDetails profileDetailsObj = gson.fromJson(array.get(0).toString(), ProfileDetails.class);

                    // Gson may map the element to an object whose fields stay null; the
                    // responsibility list is checked for null and empty before its first entry is
                    // read.
                    if (profileDetailsObj != null) {
                        String profileDetailsStr = profileDetailsObj.toString();

                        SharedPreferences ProfileDetailsSharedPreferences = activity.getSharedPreferences("ProfileDetails", Context.MODE_PRIVATE);
                        ProfileDetailsSharedPreferences.edit().putString("profileDetails", gson.toJson(profileDetailsObj)).commit();
                        List<ResponsibilityInfos> listOfResposiblityInfo = profileDetailsObj.getResponsibilityInfos();
                        if (listOfResposiblityInfo != null && !listOfResposiblityInfo.isEmpty()) {
                            ResponsibilityInfos responsibilityInfo = listOfResposiblityInfo.get(0);
                            if (responsibilityInfo != null) {
                                agentObj.setRole(responsibilityInfo.getDescription());
                            }
                        }
                        agentObj.setFullName(profileDetailsObj.getFullName());
                        CommonDAO commonDAO = CommonDAO.getInstance(activity);
                        commonDAO.insertTokenDetails(agentObj);
                        EcollectDAO ecollectDAO = EcollectDAO.getInstance(activity);
                        ecollectDAO.insertTokenDetails(agentObj);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, "Unable to read profile details. Please try again.");
                    return;
                }
                Intent homeActivity = new Intent(activity, Home.class);
                homeActivity.putExtra("page", 0);
                startActivity(homeActivity);
            } else if (statusCode == 400) {
                try {
                    // A 400 whose message is exactly "Unauthorized : The user is not verified."
                    // opens OTP confirmation with the current token; any other message is shown as
                    // is.
                    JSONObject jsonObject = new JSONObject(serverResponse);
                    String errorMsg = jsonObject.getString("message");
                    String errorDesc = "error_description" + " " + errorMsg;
                    if (errorMsg.equals("Unauthorized : The user is not verified.")) {
                        Intent oTPConfirmationActivity = new Intent(activity, OTPConfirmationActivity.class);
                        oTPConfirmationActivity.putExtra("token", token);
                        startActivity(oTPConfirmationActivity);
                    } else {
                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, errorMsg);
                    }
                } catch (Exception e) {
                    UiHelper.showAlert(LoginFragment.this, activity, FEATURE_NAME, "Access Denied. Un-Authorized user.");
                }
            } else if (statusCode == 401) {
                logout401error(this.activity);
            } else if (statusCode == 0) {
                UiHelper.showAlert(LoginFragment.this, activity, FEATURE_NAME, "Couldn't establish internet connection.");
            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME,
                        "Error Code : " + statusCode + " " + " Unknown Error. Contact Administrator. ");
            }
        } else if (requestUrl.endsWith(CommonECollectURLs.SEND_DEVICE_ID)) {
            // Replies with 200 or 400 end here with no action; 0, 401 and other codes show the
            // matching alert.
            String result = "result device id " + serverResponse;
            if (statusCode == 200) {

            } else if (statusCode == 400) {

            } else if (statusCode == 0) {
                UiHelper.showAlert(LoginFragment.this, activity, FEATURE_NAME, "Couldn't establish internet connection.");
            } else if (statusCode == 401) {
                logout401error(activity);
            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME,
                        "Error Code : " + statusCode + " " + " Unknown Error. Contact Administrator. ");
            }
        } else if (requestUrl.contains(E2EConstants.POST_DEVICEID_AFTERLOGIN)) {

            // Success opens step two with the typed email and password and the static coordinates,
            // which are 0.0 when no fix has arrived yet; codes outside the listed branches show
            // nothing.
            if (statusCode == 201 || statusCode == 200) {

                Intent stepTwoIntent = new Intent(activity, ResetPasswordStepTwo.class);
                Bundle regfordata = new Bundle();
                regfordata.putString("userEmail", userName.getText().toString());
                regfordata.putString("fromWhere", "login");
                regfordata.putString("password", password.getText().toString());
                regfordata.putDouble("lat", latitude);
                regfordata.putDouble("long", longitude);
                stepTwoIntent.putExtras(regfordata);
                startActivity(stepTwoIntent);
            } else if (statusCode == 500 || statusCode == 503 || statusCode == 502) {
                // The shown text is the code followed by " 500", whichever of the three codes
                // arrived.
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, statusCode + " " + "500");

            } else if (statusCode == 400 || statusCode == 404) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, statusCode + " " + "The device is not registered,Please register device");

            } else if (statusCode == 401) {
                logout401error(activity);
            } else if (statusCode == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, statusCode + " " + "Couldn't establish internet connection.");

            }
        } else if (requestUrl.equalsIgnoreCase(E2EConstants.LOGIN_GEO_LOCATION)) {
            // Every code except 401 is passed to postGeoLocation for its alert and then Home
            // opens, so Home opens even after an error alert.
            if (statusCode == 401) {
                logout401error(activity);
            } else {
                postGeoLocation(requestUrl, serverResponse, statusCode);
                Intent homeActivity = new Intent(activity, Home.class);
                homeActivity.putExtra("page", 0);
                startActivity(homeActivity);
            }
        } else if (requestUrl.equalsIgnoreCase(E2EConstants.LOGOUT_ATTENDENCE_GEO_LOCATION)) {
            if (statusCode == 401) {
                logout401error(activity);
            } else {

                postLogoutGeoLocation(requestUrl, serverResponse, statusCode);
            }
        } else if (requestUrl.equalsIgnoreCase(EcollectConstants.GET_CONFIG_SETTINGS)) {
            // On success the raw settings body is stored under "Subscription" in default
            // preferences before any field is read, so it is saved even when reading a later field
            // fails.
            if (statusCode == 200 || statusCode == 201) {
                try {
                    Subscription sub = new Gson().fromJson(serverResponse, Subscription.class);
                    SharedPreferences loggedSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
                    loggedSharedPreferences.edit().putString("Subscription", serverResponse).commit();

                    // The test is on getCurrency(), but the values come from
                    // getCurrencySettings(); if that is null the exception jumps to the catch,
                    // which still sends the device identifier. When getCurrency() is null, this
                    // branch sends no device identifier.
                    if (sub.getCurrency() != null) {
                        loggedSharedPreferences.edit().putString("language_key", sub.getCurrencySettings().getPrimaryLanguage()).commit();
                        loggedSharedPreferences.edit().putString("CURRENCY", sub.getCurrencySettings().getPrimaryCurrency()).commit();
                        loggedSharedPreferences.edit().putString("COUNTRY_CODE", sub.getCurrencySettings().getCountryCode()).commit();
                        loggedSharedPreferences.edit().putString("secondaryLanguage", sub.getCurrencySettings().getSecondaryLanguage()).commit();
                        // language_key is first written with the raw primary language, then
                        // overwritten by its Login.map lookup; a language missing from the map
                        // stores null and sets that locale.
                        String locale = Login.map.get(sub.getCurrencySettings().getPrimaryLanguage());
                        loggedSharedPreferences.edit().putString("language_key", locale).commit();

                        ApplicationHelper.localeManager.setNewLocale(activity, locale);

                        // register user now
                        String jsonStrForIMEINumber = getJsonForIMEINumber();
                        ServerAPIWrapper.sendIMEINumberAfterLogin(activity, jsonStrForIMEINumber, token, currentFragmentContext);

                    }
                    // Theme and logo are stored after the device-identifier request is already
                    // under way, so its reply can arrive before these writes finish.
                    if (sub.getThemeSettings() != null) {
                        loggedSharedPreferences.edit().putString("APP_THEME", sub.getThemeSettings().getThemeName()).commit();
                    }
                    if (sub.getUiSettings() != null) {
                        loggedSharedPreferences.edit().putString("Applogo", sub.getUiSettings().getCompanylogo()).commit();
                    }
                } catch (Exception e) {
                    // register user now
                    String jsonStrForIMEINumber = getJsonForIMEINumber();
                    ServerAPIWrapper.sendIMEINumberAfterLogin(activity, jsonStrForIMEINumber, token, currentFragmentContext);
                }
            } else if (statusCode == 400 | statusCode == 401) {
                try {

                    JSONObject jsonObjectForError = new JSONObject(serverResponse);
                    JSONArray jsonArray = jsonObjectForError.getJSONArray("Error");

                    String error = jsonArray.get(0).toString();
                    JSONObject errObj = new JSONObject(error);
                    if (errObj.has("error_description")) {
                        String errorMsg = new JSONObject(error).getString("error_description");
                        String errorDesc = "error_description" + " " + errorMsg;

                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, errorMsg);
                    } else {
                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, error);
                    }
                } catch (Exception e) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, " Unknown Error. Contact Administrator. ");
                    e.printStackTrace();
                }
            } else if (statusCode == 404) {
                // A 404 on settings is treated like success without settings and moves on to
                // sending the device identifier.
                String jsonStrForIMEINumber = getJsonForIMEINumber();
                ServerAPIWrapper.sendIMEINumberAfterLogin(activity, jsonStrForIMEINumber, token, currentFragmentContext);
            } else if (statusCode == 500) {
                UiHelper.showAlert(LoginFragment.this, activity, FEATURE_NAME, " Unknown Error. Contact Administrator. ");
            }

        } else if (requestUrl.equalsIgnoreCase(CommonECollectURLs.ADD_ATTENDANCE)) {
            // Attendance success moves the chain on to system settings, whose reply returns under
            // GET_CONFIG_SETTINGS.
            if (statusCode == 200 || statusCode == 201) {
                ServerAPIWrapper.getSystemSetting(getContext(), LoginFragment.this, token);
            } else if (statusCode == 400 | statusCode == 401) {
                try {

                    JSONObject jsonObjectForError = new JSONObject(serverResponse);
                    JSONArray jsonArray = jsonObjectForError.getJSONArray("Error");

                    String error = jsonArray.get(0).toString();
                    JSONObject errObj = new JSONObject(error);
                    if (errObj.has("error_description")) {
                        String errorMsg = new JSONObject(error).getString("error_description");
                        String errorDesc = "error_description" + " " + errorMsg;

                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, errorMsg);
                    } else {
                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, error);
                    }
                } catch (Exception e) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, "Access Denied. Un-Authorized user.");
                    e.printStackTrace();
                }
            } else if (statusCode == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME, "Couldn't establish internet connection.");
            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), FEATURE_NAME,
                        "Error Code : " + statusCode + " " + " Unknown Error. Contact Administrator. ");
            }
        }

    }

    /**
     * Shows the session timeout alert only; no token or stored user is cleared here.
     */
    public void logout401error(Activity activity) {

        UiHelper.showAlert(this, activity, FEATURE_NAME, "Session timed out, please Re-Login to continue.");
    }

    // JSON body for the OTP login request
    private String getJsonForOtp() {
        // Username and password are read untrimmed from the fields, unlike the trimmed values the
        // login button validated.
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.accumulate("emailid", userName.getText().toString());
            jsonBody.accumulate("password", password.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonBody.toString();
    }

    /**
     * Opens assets config.properties on every call and closes the stream in finally, even when
     * load fails; a missing file throws IOException and a missing key returns null.
     */
    public static String getProperty(String key, Context context) throws IOException {
        String value = null;
        Properties properties = new Properties();
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = assetManager.open("config.properties");
        try {
            properties.load(inputStream);
        } finally {
            inputStream.close();
        }
        value = properties.getProperty(key);
        return value;
    }

    //***************AES encryption technique************* //
    public static String encrypt(String message, String keyParam, String ivParam) {
        // AES in CBC mode with PKCS7 padding; the UTF-8 key must be 16, 24 or 32 bytes and the IV
        // 16 bytes, otherwise init throws and null is returned, as it is for a null message.
        // Example: a 5-byte message pads to 16 bytes and encodes to 24 Base64 characters.
        try {

            byte[] iv = ivParam.getBytes("UTF-8");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            SecretKeySpec keyspec = new SecretKeySpec(keyParam.getBytes("UTF-8"), "AES");
            IvParameterSpec ivspec = new IvParameterSpec(iv);

            cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);

            byte[] encrypted = cipher.doFinal(message.getBytes("UTF-8"));
            // NO_WRAP keeps the Base64 output on one line, with no line breaks to alter the JSON
            // value.
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception ex) {

            return null;
        }
    }

    /**
     * Reads REG_ID from the preferences file named after this class's simple name; a missing entry
     * gives "".
     */
    private String getRegistrationId(Context context) {
        String registrationId = activity.getSharedPreferences(LoginFragment.class.getSimpleName(), Context.MODE_PRIVATE).getString(REG_ID, "");
        if (registrationId.isEmpty()) {
            return "";
        }
        return registrationId;
    }

    /**
     * Writes REG_ID into the "DEVICE_ID" preferences file with a synchronous commit.
     */
    private void storeRegistrationId(Context context, String registrationId) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("DEVICE_ID", Context.MODE_PRIVATE).edit();
        editor.putString(REG_ID, registrationId);
        editor.commit();
    }

    /**
     * JSONObject.put with a null value removes the key, so while regId is null the body holds only
     * id and deviceType.
     */
    private void sendDeviceId() {
        JSONObject jsonBody = new JSONObject();
        try {
            // put is used here, unlike the accumulate calls elsewhere, and replaces any earlier
            // value under the same key.
            jsonBody.put("id", "");
            jsonBody.put("deviceId", regId);
            jsonBody.put("deviceType", "Android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ServerAPIWrapper.sendDeviceId(activity, jsonBody.toString(), currentFragmentContext);
    }

    /**
     * Binds GPSService2 with BIND_AUTO_CREATE so the service is created when needed;
     * onServiceConnected then stores it and starts the settings check. This runs from
     * onCreateView, the permission paths and onResume, and onStop unbinds.
     */
    private void startGPSService() {
        Intent intent = new Intent(activity, GPSService2.class);
        // bind GPS service
        try {
            activity.bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
            iscalled = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failure reading the provider state is swallowed and counts as GPS disabled, which leads to
     * the settings check.
     */
    private void checkGPSLocation() {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;

        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        if (!gps_enabled) {
            // notify user
            checkLocationSettings();
        } else {
            try {
                getGPSLocationObject();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A fresh fix updates latitude, longitude and the login pair; with none, the last known
     * location updates only latitude and longitude; with neither, the settings check runs again.
     * Any exception, such as a service not yet bound, is swallowed.
     */
    private void getGPSLocationObject() {
        Location location;
        try {
            location = mGpsService.getLocation();
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                loginLon = location.getLongitude();
                loginLat = location.getLatitude();
                String msg = "latitude=" + latitude + " longitude=" + longitude;
                if (latitude == 0.0) {
                    return;
                } //stop further execution
                if (longitude > 0.0) {
                }
            } else {
                // Reached only when the service has no current fix, so this fallback can be older
                // than a fresh reading.
                location = mGpsService.getLastKnownLocation();
                if (location == null) {
                    checkLocationSettings();
                } else {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    String msg = "last_latitude=" + latitude + "last_longitude=" + longitude;
                    if (latitude == 0.0) {
                        return;
                    } //stop further execution
                    if (longitude > 0.0) {
                    }
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Unbinds on every stop, and onResume binds again.
     */
    @Override
    public void onStop() {
        super.onStop();
        activity.unbindService(mConnection);
    }

    //********************** GPS Implementation********************

    private void checkLocationSettings() {

        // Builds the settings request from the service's own location request and checks it
        // through its Google client; both come from mGpsService, so this needs the bound service.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mGpsService.getLocationRequest());

        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(mGpsService.getGoogleClient(),
                        builder.build());

        // SUCCESS starts updates and reads a fix; RESOLUTION_REQUIRED shows the system dialog
        // through the activity, whose answer returns with REQUEST_CHECK_SETTINGS;
        // SETTINGS_CHANGE_UNAVAILABLE does nothing.
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        mGpsService.requestLocationUpdates();
                        getGPSLocationObject();
                        // All location settings are satisfied.
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Show the dialog by calling startResolutionForResult(),
                            // and check the result in onActivityResult();.
                            status.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have no way
                        // to fix the settings so we won't show the dialog.
                        break;
                }
            }
        });
    }

    /**
     * RESULT_OK starts updates, reads a fix and sets isGPSEnabled; cancel or any other result
     * clears the flag.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            switch (resultCode) {
                case Activity.RESULT_OK: {
                    // All required changes were successfully made
                    mGpsService.requestLocationUpdates();
                    getGPSLocationObject();
                    isGPSEnabled = true;
                    break;
                }
                case Activity.RESULT_CANCELED: {
                    // The user was asked to change settings, but chose not to
                    isGPSEnabled = false;
                    break;
                }
                default: {
                    isGPSEnabled = false;
                    break;
                }
            }
        }

    }

    /**
     * Cancels the shared counter, binds the GPS service again after the unbind in onStop, and
     * reads a new location only when a logout has been flagged.
     */
    @Override
    public void onResume() {
        super.onResume();
        EcollectHelper.COUNTER_CLASS.cancel();
        startGPSService();
        if (logoutCalled) {
            getGPSLocationObject();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EcollectHelper.COUNTER_CLASS.cancel();
    }

    /**
     * The "IMEI" key carries Settings.Secure.ANDROID_ID, not a telephony identifier, next to the
     * typed username as "email".
     */
    private String getJsonForIMEINumber() {
        tel = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        imeiNumber = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("email", userName.getText().toString());
            jsonBody.put("IMEI", imeiNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonBody.toString();
    }

    /**
     * Coordinates are sent as strings such as "0.0" when no fix has come; "" + token gives "null"
     * while the token is null.
     */
    private String getAttendanceJSON() {

        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.accumulate("LogInLatitude", "" + latitude);
            jsonBody.accumulate("LogInLongitude", "" + longitude);
            // Only the date is sent, formatted yyyy-MM-dd with the default locale, so LogInTime
            // carries no time of day.
            jsonBody.accumulate("LogInTime", "" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            jsonBody.accumulate("SessionId", "" + token);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonBody.toString();
    }

    /**
     * Uses the static variableToken, not the instance token, so it works from a fragment instance
     * other than the one that logged in; the reply returns under LOGOUT_ATTENDENCE_GEO_LOCATION.
     */
    private void callLogout() {
        String jsonDataToMarkAttendenceForLogoutGeoLocation = createGeoLocationAttendenceLogoutJson();
        ServerAPIWrapper.sendLoginGeoLogoutAttendence(getActivity(), jsonDataToMarkAttendenceForLogoutGeoLocation, variableToken, currentFragmentContext);
    }

    private void authorizeUserForEncryption() {
    }

    /**
     * When the model already starts with the manufacturer name, ignoring case, only the model is
     * returned; example manufacturer "abc" and model "abc x1" give "Abc x1", while model "z9"
     * gives "Abc z9".
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Coordinates are written as strings; locationName, createdBy and createdDate are sent empty.
     */
    private String createGeoLocationJson() {
        JSONObject jsonBody = new JSONObject();

        try {
            jsonBody.accumulate("latitude", "" + latitude);
            jsonBody.accumulate("longitude", "" + longitude);
            jsonBody.accumulate("locationName", "");
            jsonBody.accumulate("createdBy", "");
            jsonBody.accumulate("createdDate", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonBody.toString();
    }

    /**
     * Turns the login geo-location reply into an alert: 0 means no connection, 200 and 201 stay
     * silent, 400 shows the raw body, 404 a not-found text, and any other code an unknown-error
     * text with the code.
     */
    private void postGeoLocation(String requestUrl, String serverResponse, int statusCode) {
        if (statusCode == 0) {
            JSONObject jsonResultObj = null;
            try {
                jsonResultObj = new JSONObject();
            } catch (Exception e) {
            }
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "LoginFragment",
                    "" + statusCode + "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {

        } else if (statusCode == 400) {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "LoginFragment",
                    serverResponse + "");
        } else if (statusCode == 404) {

            JSONObject jsonResultObj = null;

            try {

                try {
                    jsonResultObj = new JSONObject();
                } catch (Exception e) {
                }
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "LoginFragment",
                        "\n" + statusCode + "File/URL not found. Contact Administrator. ");
            } catch (Exception e) {

            }

        } else {
            JSONObject jsonResultObj = null;
            try {
                jsonResultObj = new JSONObject();
            } catch (Exception e) {
            }
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "LoginFragment",
                    "" + statusCode + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * Keys start with lowercase "logIn", unlike the "LogIn" keys in getAttendanceJSON, and the
     * receiving endpoints expect their own spelling.
     */
    private String createGeoLocationAttendenceJson() {
        JSONObject jsonBody = new JSONObject();

        try {
            jsonBody.accumulate("logInLongitude", "" + longitude);
            jsonBody.accumulate("logInLatitude", "" + latitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonBody.toString();
    }

    private String createGeoLocationAttendenceLogoutJson() {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.accumulate("logOutLongitude", "" + longitude);
            jsonBody.accumulate("logOutLatitude", "" + latitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonBody.toString();
    }

    /**
     * logoutCalled is cleared before the status is checked, so any reply, failures included, stops
     * onResume from reading a new location for logout.
     */
    private void postLogoutGeoLocation(String requestUrl, String serverResponse, int statusCode) {
        logoutCalled = false;
        if (statusCode == 0) {
            JSONObject jsonResultObj = null;
            try {
                jsonResultObj = new JSONObject();
            } catch (Exception e) {
            }
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "LoginFragment",
                    "" + statusCode + "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {

        } else if (statusCode == 400) {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "LoginFragment",
                    serverResponse + "");
        } else if (statusCode == 404) {

            JSONObject jsonResultObj = null;

            try {

                try {
                    jsonResultObj = new JSONObject();
                } catch (Exception e) {
                }
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "LoginFragment",
                        "\n" + statusCode + "File/URL not found. Contact Administrator. ");
            } catch (Exception e) {

            }

        } else {
            JSONObject jsonResultObj = null;
            try {
                jsonResultObj = new JSONObject();
            } catch (Exception e) {
            }
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "LoginFragment",
                    "" + statusCode + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * Forwards each fix as numeric Latitude and Longitude, unlike the string coordinates in the
     * other builders; the location must not be null, since its getters are called directly.
     */
    @Override
    public void onFetchUserLocation(Location location) {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("Latitude", location.getLatitude());
            jsonBody.put("Longitude", location.getLongitude());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ServerAPIWrapper.sendUserLatLong(activity, jsonBody.toString(), currentFragmentContext);
    }

    /**
     * The local id shadows the static field; only the change_url item is handled, and every other
     * item returns false so the host can process it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.change_url) {

            changeBaseUrlOfTheApi();
            return true;
        }
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    /**
     * Shows a non-cancelable dialog with an EditText holding the current base URL; on a valid
     * entry the new URL is stored and both URL holders are told to change their base.
     */
    private void changeBaseUrlOfTheApi() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setMessage("Please enter new Base URl");
        dialog.setCancelable(false);

        //Now set the ALERTDIALOG's layout programmatically
        LinearLayout layout = new LinearLayout(activity);
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10, 50, 10, 50);
        layout.setLayoutParams(layoutParams);
        layout.setOrientation(LinearLayout.VERTICAL);

        changeUrl = new EditText(activity);
        changeUrl.setInputType(InputType.TYPE_CLASS_TEXT);
        changeUrl.setBackgroundResource(R.drawable.styled_edittext);
        layout.addView(changeUrl);
        // Prefilled with E2EConstants.SERVER_URL so the user edits the URL in use rather than
        // typing it all.
        changeUrl.setText(E2EConstants.SERVER_URL);

        dialog.setView(layout);

        dialog.setPositiveButton("Change", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

            }
        });
        final AlertDialog alert = dialog.create();
        alert.show();


        // getButton returns the button only after show(); replacing its listener keeps the dialog
        // open on bad input, because the listener set with setPositiveButton would dismiss it on
        // every click.
        Button ok = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Boolean wantToCloseDialog = false;

                String urlStr = changeUrl.getText().toString().trim();
                System.out.println(E2EConstants.SERVER_URL);
                // Emptiness is tested on the untrimmed text but the pattern on the trimmed text,
                // so an entry of only spaces passes the first test and fails validateURL.
                if (!changeUrl.getText().toString().equals("") && validateURL(urlStr)) {
                    E2EConstants.SERVER_URL = urlStr;
                    E2EConstants.changeBaseUrl();
                    CommonECollectURLs.changeBaseURl();
                    Toast.makeText(activity, "Base Url changed successfully", Toast.LENGTH_LONG).show();
                    wantToCloseDialog = true;
                } else {
                    Toast.makeText(activity, "Please Enter Proper Base URL", Toast.LENGTH_LONG).show();
                }

                if (wantToCloseDialog)
                    alert.dismiss();
            }
        });
    }

}
