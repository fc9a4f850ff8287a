/*
 * Lets the user look up a user's current location by one of three search types chosen in a
 * spinner: an assignee picked from a fixed list, a typed mobile number, or this device's own GPS
 * position. onCreate builds both spinners, attaches the listeners and binds GPSService2; once the
 * binding completes, the device's location settings are checked through the Play Services settings
 * API. Every search goes through ServerAPIWrapper.searchUserCurrentLocation, and the reply comes
 * back in onTaskCompleted, which parses it into the static userDetail list and opens
 * UserLocationActivity when the list has entries. For a location search with no fix yet, the
 * activity registers itself for location updates and shows a blocking dialog. The request is then
 * sent from onLocationChanged while searchClicked is still set.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.adaptors.PojoProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.UserAssigneeAdapter;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.interfaces.OnFetchUserLocation;
import com.solvavel.e2e.pojo.AssigneePojo;
import com.solvavel.e2e.pojo.ProductPojo;
import com.solvavel.e2e.pojo.response.UserDetail;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.encollect_ugro.R;
import com.solvavel.geoLocation.service.GPSService2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gets server replies through OnTaskCompleted and GPS fixes through LocationListener. It passes
 * itself to mGpsService.requestLocationUpdates to receive those fixes.
 */
public class SelectUserLocationActivity extends Activity implements OnTaskCompleted,OnFetchUserLocation, LocationListener {
    /**
     * Holds the last parsed search result. Because it is static, it outlives the activity and is
     * what getList() returns.
     */
    public static List<UserDetail> userDetail;
    /**
     * Static, so it outlives the instance. onDestroy clears it only when it still belongs to the
     * instance being destroyed, so a newer instance's spinner is never dropped.
     */
    public static Spinner assignToSpinner;
    /**
     * Assigned only in onServiceConnected, so it stays null until the binding from startGPSService
     * completes. getLocation and case 3 of constructJson both read it.
     */
    public static GPSService2 mGpsService;
    /**
     * Current searchBySpinner position, written by setAllDisabled: 0 is the prompt, 1 is user id,
     * 2 is mobile number and 3 is location.
     */
    public int selectedPostion;

    public ToggleButton logOut;
    public ArrayList<AssigneePojo> AssignToListIDs;
    public CustomEditText etxUserId, etxMobileNumber, etxDeviceIMEI, etxUserLocation;
    public CustomButton btnSearch;
    public LatLng latLong;
    public double longitude;
    public double latitude;
    public Location mLocation;
    public OnFetchUserLocation mFetchUserLocation;
    public Spinner searchBySpinner;
    public ImageView back;
    public CustomTextView toolbarText;
    /**
     * Set by the search button for a location search and cleared by hitApi, so onLocationChanged
     * sends at most one request per click even when more GPS updates arrive.
     */
    public  boolean searchClicked;
    public  List<ProductPojo>  productList;
    public ProductPojo product;
    public TextView tvNoResult;
    public ProgressDialog progressDialog;


    /**
     * Returns null until a successful search reply has been parsed.
     */
    public static ArrayList<UserDetail> getList() {
        return  (ArrayList<UserDetail>)userDetail;
    }

    public final int REQUEST_CHECK_SETTINGS = 101;
    public final String TAG = "Select User Location";
    public boolean serviceRunning;
    /**
     * Set only after checkLocationSettings has been started, and cleared when the service
     * disconnects.
     */
    public boolean mBound = false;
    /**
     * The order is significant: these indices are the position values that setAllDisabled,
     * constructJson and the search button switch on.
     */
    public String[] searchByType = {"Please Select", "User id", "Mobile Number", "Location"};
    /**
     * Starts as a single space, so its trimmed form is empty and case 1 of constructJson asks for
     * a user id until an assignee is picked.
     */
    public String assignToSpinnerString = " ";
    public Intent userLocation;

    /**
     * Defines callbacks for service binding, passed to bindService()
     */
    public ServiceConnection mConnection = new ServiceConnection() {

        // The settings check reads mGpsService, so the assignment must come before it.
        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // We've bound to GPSService2, cast the IBinder and get the service instance
            GPSService2.GPSLocalBinder binder = (GPSService2.GPSLocalBinder) service;
            mGpsService = binder.getService();
            checkLocationSettings();
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Only the flag is cleared; mGpsService keeps its last reference.
            mBound = false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView, so the layout inflates
        // with it.
        AppUtils.getTheme(SelectUserLocationActivity.this);
        setTheme(R.style.AppThemePurple);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_user_location);
        // initializeViews fills the view fields that setActionToViews and loadSpinnerDataForAssign
        // use, so it has to run first.
        initializeViews();
        setActionToViews();
        loadSpinnerDataForAssign();
        if (EcollectConstants.SCREENSHOT_DISABLE) {
            // FLAG_SECURE stops screenshots and screen capture of this window.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // Binding is asynchronous; the service becomes usable only when
        // mConnection.onServiceConnected runs.
        startGPSService();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the bindService call in startGPSService.
        unbindService(mConnection);
        if (assignToSpinner != null && assignToSpinner.getContext() == this) {
            assignToSpinner = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onFetchUserLocation(Location location) {
        String value = "" + location.getLatitude();
        mLocation = location;
    }


    @Override
    public void onLocationChanged(Location location) {
        // Each update overwrites latLong and closes the waiting dialog, whether or not a search is
        // pending.
        latLong = new LatLng(location.getLatitude(), location.getLongitude());
        waitingForLocaionDialog(false);
        // Only a location search that found no fix on click is waiting here, so the request goes
        // out with the first fix that arrives.
        if (searchClicked) {
            try {
                hitApi(latLong);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void checkLocationSettings() {
        // Built from the service's own LocationRequest, so the check covers the same accuracy and
        // interval settings the service asks for.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mGpsService.getLocationRequest());
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGpsService.getGoogleClient(), builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult locationSettingsResult) {
                final Status status = locationSettingsResult.getStatus();
                switch (status.getStatusCode()) {
                    // At startup searchClicked is false, so this call only warms up a fix. A
                    // missing fix still shows the dialog and starts updates, but no request is
                    // sent.
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied. The client can initialize location
                        // requests here.
                        getLocation();
                        break;
                    // Any status code other than the two handled here is ignored.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied, but this can be fixed
                        // by showing the user a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult().
                            status.startResolutionForResult(SelectUserLocationActivity.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onTaskCompleted(String url, String response, int responseCode) {
          // Checked before the URL, so a 401 on any request logs the user out.
          if (responseCode == 401) {
            HomeFragment.logout401error(this);
        } else {
            // Replies for other URLs are ignored.
            if (url.contains(E2EConstants.SEARCH_USER_CURRENT_LOCATION)) {
                // A code of 0 is treated as no network connection.
                if (responseCode == 0) {
                    CommonHelper.showCustomAlert(getApplicationContext(), this.getLayoutInflater(), TAG, "Couldn't establish internet connection.");
                } else if (responseCode == 200 || responseCode == 201) {
                    ///handle response here
                    String name = "fgfg" +response;

                    // Gson turns a JSON array into an ArrayList, which is what getList() casts to.
                    // The result stays in the static field after this activity is gone.
                    userDetail = new Gson().fromJson(response, new TypeToken<List<UserDetail>>(){}.getType());

                        // For example, the reply "[]" parses to an empty list and shows the
                        // no-result text. A search by user id (position 1) gets "Sorry! No result
                        // Found", while positions 2 and 3 get the no-location-details message.
                        if (userDetail.size() >= 1){
                            userLocation= new Intent(this, UserLocationActivity.class);
                            // The extra carries only the list's string form; the parsed objects
                            // stay reachable through the static getList().
                            userLocation.putExtra("userDetail",""+userDetail);
                            startActivity(userLocation);
                        } else{
                            tvNoResult.setVisibility(View.VISIBLE);
                            if (selectedPostion ==1){
                            tvNoResult.setText("Sorry! No result Found");} else {
                                tvNoResult.setText("Sorry! No Location details for the searched user");
                            }
                        }


                } else {

                    // Any other status is shown together with its numeric code.
                    CommonHelper.showCustomAlert(getApplicationContext(), this.getLayoutInflater(), TAG, "" + responseCode + " Unknown Error. Contact Administrator. ");
                }}



        }
    }

    /**
     * Fixed name and id pairs for the assignee spinner; the id of the picked entry becomes
     * assignToSpinnerString and is sent as UserId.
     */
    private ArrayList<AssigneePojo> getUserNameListSale() {
        ArrayList<AssigneePojo> assigneePojos = new ArrayList<AssigneePojo>();
        assigneePojos.add(new AssigneePojo("Test fos1", "7007"));
        assigneePojos.add(new AssigneePojo("Test fos2", "7008"));
        assigneePojos.add(new AssigneePojo("Test bibp1", "7009"));
        assigneePojos.add(new AssigneePojo("Test bibp2", "7010"));
        assigneePojos.add(new AssigneePojo("CO BranchCreditBE", "7020"));
        assigneePojos.add(new AssigneePojo("CO BranchCreditFE", "7021"));
        assigneePojos.add(new AssigneePojo("BranchManager BIBP", "7022"));
        assigneePojos.add(new AssigneePojo("NationalCreditManager", "7023"));
        assigneePojos.add(new AssigneePojo("PDAgencyManager BIBP", "7025"));
        assigneePojos.add(new AssigneePojo("TVAgencyFos", "7028"));
        assigneePojos.add(new AssigneePojo("ValuationAgencyFos", "7029"));
        assigneePojos.add(new AssigneePojo("National CM", "7035"));
        assigneePojos.add(new AssigneePojo("CFL FOS", "7036"));
        assigneePojos.add(new AssigneePojo("FOS APAC1", "7037"));
        assigneePojos.add(new AssigneePojo("FOS APAC2", "7038"));
        assigneePojos.add(new AssigneePojo("FOS APAC3", "7039"));
        assigneePojos.add(new AssigneePojo("FOS APAC4", "7040"));
        assigneePojos.add(new AssigneePojo("FOS EMEA1", "7041"));
        assigneePojos.add(new AssigneePojo("FOS EMEA2", "7042"));
        assigneePojos.add(new AssigneePojo("FOS EMEA3", "7043"));
        assigneePojos.add(new AssigneePojo("FOS AMERICAS1", "7044"));
        assigneePojos.add(new AssigneePojo("FOS AMERICAS2", "7045"));
        assigneePojos.add(new AssigneePojo("FOS AMERICAS3", "7046"));
        assigneePojos.add(new AssigneePojo("FOS PROD1", "7047"));
        assigneePojos.add(new AssigneePojo("FOS PROD2", "7048"));

        return assigneePojos;
    }

    private void hitApi(LatLng latLong) throws JSONException {
        // Cleared before sending, so later location updates do not repeat this request.
        searchClicked = false;
        JSONObject obj = new JSONObject();
        // Coordinates are sent as strings, together with the IsSearchByLocation flag.
        obj.put("IsSearchByLocation", true);
        obj.put("Latitude", ""+latLong.latitude);
        obj.put("Longitude", ""+latLong.longitude);

        // The reply arrives in onTaskCompleted.
        ServerAPIWrapper.searchUserCurrentLocation(this, obj.toString());

    }

    private void initializeViews() {
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        assignToSpinner = (Spinner) findViewById(R.id.assignToSpinner);
        searchBySpinner = (Spinner) findViewById(R.id.searchBySpinner);
        etxUserId = (CustomEditText) findViewById(R.id.etxUserId);
        etxMobileNumber = (CustomEditText) findViewById(R.id.etxMobileNumber);
        etxDeviceIMEI = (CustomEditText) findViewById(R.id.etxdeviceImei);
        etxUserLocation = (CustomEditText) findViewById(R.id.etxUserLocation);
        btnSearch = (CustomButton) findViewById(R.id.btnSearch);
        tvNoResult = (TextView) findViewById(R.id.tvNoResult);
        productList = new ArrayList<ProductPojo>();
        // Each search-type label is wrapped in a ProductPojo because the spinner adapter takes
        // that type. The ids are left empty and only the name is set.
        for (int i = 0; i < searchByType.length; i++) {
            product = new ProductPojo();
            product.set$id("");
            product.setId("");
            product.setName(searchByType[i]);
            productList.add(product);
        }
        PojoProductSpinnerAdapter productTypeAdapter = new PojoProductSpinnerAdapter(
                this, R.layout.spinnervalue, productList);
        searchBySpinner.setAdapter(productTypeAdapter);
        searchBySpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
        // This id comes from the com.solvavel.crop R class, not the app's own R.
        back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
        toolbarText.setText(getResources().getString(R.string.tv_geolocation));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Scans all running services and matches GPSService2 by its fully qualified class name.
     */
    private boolean isServiceRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if ("com.solvavel.geoLocation.service.GPSService2".equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    private void loadSpinnerDataForAssign() {

        AssignToListIDs = getUserNameListSale();
        UserAssigneeAdapter assigneeAdapter = new UserAssigneeAdapter(
                getApplicationContext(), AssignToListIDs);
        // The listener below treats position 0 as no choice, so real assignees start at position 1
        // of this wrapped adapter.
        assignToSpinner.setAdapter(new NothingSelectedSpinnerAdapter(
                assigneeAdapter, R.layout.emptylayout, -1, this));
    }

    private void setActionToViews() {
        assignToSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 leaves the previous id, or the initial space, unchanged.
                if (position > 0) {
                    AssigneePojo assigneePojo = (AssigneePojo) parent.getItemAtPosition(position);
                    assignToSpinnerString = assigneePojo.getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });


        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout(SelectUserLocationActivity.this);
            }
        });


        searchBySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Each selection change records the position and switches which input field is
                // enabled.
                setAllDisabled(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the request of the search type chosen in searchBySpinner. The location
                // search is sent only for position 3 ("Location").
                constructJson(selectedPostion);

                // getLocation returns null when there is no fix. In that case it has already shown
                // the dialog and registered for updates, and because searchClicked is now true,
                // onLocationChanged sends the request.
                if (selectedPostion ==3) {
                    searchClicked = true;
                    try {
                        LatLng latLng = getLocation();
                        if (latLng !=null) {
                            hitApi(latLng);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * Enables only the input for the chosen search type, clears the text of the others and focuses
     * the enabled field. Position 0 disables and clears all four fields.
     */
    private void setAllDisabled(int position) {
        selectedPostion = position;
        if (position == 0) {
            etxUserId.setEnabled(false);
            etxMobileNumber.setEnabled(false);
            etxDeviceIMEI.setEnabled(false);
            etxUserLocation.setEnabled(false);
            etxUserId.setText("");
            etxMobileNumber.setText("");
            etxDeviceIMEI.setText("");
            etxUserLocation.setText("");
        } else if (position == 1) {

            etxUserId.setEnabled(true);
            etxMobileNumber.setEnabled(false);
            etxDeviceIMEI.setEnabled(false);
            etxUserLocation.setEnabled(false);
            etxMobileNumber.setText("");
            etxDeviceIMEI.setText("");
            etxUserLocation.setText("");
            etxUserId.requestFocus();
        } else if (position == 2) {
            etxUserId.setEnabled(false);
            etxMobileNumber.setEnabled(true);
            etxDeviceIMEI.setEnabled(false);
            etxUserLocation.setEnabled(false);
            etxUserId.setText("");
            etxDeviceIMEI.setText("");
            etxUserLocation.setText("");
            etxMobileNumber.requestFocus();
        } else if (position == 3) {

            // The IMEI field's enabled state and text are not touched for this position.
            etxUserId.setEnabled(false);
            etxMobileNumber.setEnabled(false);
            etxUserLocation.setEnabled(true);
            etxUserId.setText("");
            etxMobileNumber.setText("");
            etxUserLocation.requestFocus();
        }
    }

    /**
     * Returns the service's last location as a LatLng and caches it in latitude, longitude and
     * latLong. With no fix it returns null and waits for onLocationChanged instead.
     */
    private LatLng getLocation() {
        Location location;
        location = mGpsService.getLocation();
        if (location !=null){
            latitude =location.getLatitude();
            longitude = location.getLongitude();
            latLong = new LatLng(latitude,longitude);
        } else {
            // The dialog cannot be cancelled, so it stays up until onLocationChanged dismisses it.
            waitingForLocaionDialog(true);
            mGpsService.requestLocationUpdates(this);
            return null;
        }
        return latLong;
    }

    /**
     * Validates the input for the given search type and sends the request for user id or mobile
     * number. For the location type it only refreshes latLong; the click handler sends that
     * request.
     */
    public void constructJson(int searchType) {

        JSONObject obj = new JSONObject();

        try {
            switch (searchType) {

                case 0:

                               Toast.makeText(this, "Please select atleast one from dropdown", Toast.LENGTH_LONG).show();

                    break;

                case 1:

                            // The user id comes from the assignee spinner, not from etxUserId.
                            if (TextUtils.isEmpty(assignToSpinnerString.trim())){
                                Toast.makeText(this, "Please add user Id", Toast.LENGTH_LONG).show();
                            } else {
                                obj.put("UserId", assignToSpinnerString);
                                ServerAPIWrapper.searchUserCurrentLocation(this, obj.toString());
                            }



                    break;

                case 2:

                    // The raw, untrimmed text is what is checked for emptiness.
                    if (TextUtils.isEmpty(etxMobileNumber.getText().toString())){
                        Toast.makeText(this, "Please add mobile number", Toast.LENGTH_LONG).show();
                    } else {
                        obj.put("MobileNumber", etxMobileNumber.getText().toString());
                        ServerAPIWrapper.searchUserCurrentLocation(this, obj.toString());
                    }

                    break;

                case 3:

                    // Reads the service's last location directly; sending is left to the click
                    // handler.
                    Location location = mGpsService.getLocation();
                    latLong = new LatLng(location.getLatitude(),location.getLongitude());
                    break;
            }

        } catch (Exception e) {
            // Any exception raised in the cases above is caught and printed here, so the click
            // handler carries on with its own location check.
            e.printStackTrace();
        }


    }

    private void startGPSService() {
        Intent intent = new Intent(this, GPSService2.class);
        try {
            // BIND_AUTO_CREATE creates the service if it is not already running.
            bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getLatLong() {

    }

    private void waitingForLocaionDialog(boolean value) {
        // A new dialog is created only when none is showing, so repeated true calls do not stack
        // dialogs. A false call dismisses a dialog only if one is showing.
        if (value && (progressDialog == null || !progressDialog.isShowing())) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait..");
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else if (progressDialog != null && progressDialog.isShowing() && !value) {
            progressDialog.dismiss();
        }
    }

    }
