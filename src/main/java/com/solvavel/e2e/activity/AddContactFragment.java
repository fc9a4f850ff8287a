/*
 * Runs an add-contact form: it fills spinners from server replies and cached preferences, keeps
 * each choice in a field, and on save validates the form, serializes it with Gson and posts it.
 * onAttach caches the Activity, onCreateView reads the help flag, binds views, starts the states
 * and nationality requests, then wires listeners and loads products, and onViewCreated adds the
 * employment and nationality listeners. Every server reply comes back through onTaskCompleted,
 * which picks a parser by a substring of the URL; the nationality reply also sets up the
 * organization and sales-center spinners. The spinner listeners write fields such as mStateId,
 * mNationality, mOrganization and mBranchIDSting, and validate writes the typed values, so
 * createJson must run after both. Static fields (coordinates, subProList, selectedProductPosition,
 * selectedSubPro) are shared by every instance and outlive it.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Contact;
import com.solvavel.e2e.adaptors.AddContactCityAdapter;
import com.solvavel.e2e.adaptors.AreaAdapterPincode;
import com.solvavel.e2e.adaptors.BranchAdapterClass;
import com.solvavel.e2e.adaptors.NationalityAdapter;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.adaptors.PojoProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.ServiceTypeAdapter;
import com.solvavel.e2e.adaptors.StateAdapter;
import com.solvavel.e2e.adaptors.SubProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.UmeedGenericAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.AlertHelper;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.FetchDropdownValuesFromServerJson;
import com.solvavel.e2e.helper.StateDistrictCityHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.interfaces.OnBackPressedListener;
import com.solvavel.e2e.pojo.AddContactPojo;
import com.solvavel.e2e.pojo.Area;
import com.solvavel.e2e.pojo.AreaPojo;
import com.solvavel.e2e.pojo.BranchHub;
import com.solvavel.e2e.pojo.City;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.ProductPojo;
import com.solvavel.e2e.pojo.State;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.e2e.pojo.response.GetNationalityResponse;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

/**
 * Serves as its own callback for server calls (OnTaskCompleted), as the TextWatcher on the pin
 * code field, as the back handler and as the click listener for the tagged-location button, so all
 * of those events arrive in the methods below.
 */
public class AddContactFragment extends Fragment implements OnTaskCompleted, TextWatcher, OnBackPressedListener, View.OnClickListener {



    public TextView cityTv, firstNameTV,lastNameTv, address1Tv, phoneTv, emailTv, pinCodeTv, productTv, subProductTv,campaign;
    public EditText lastNameEt,firstNameEt, address1Et, phoneEt, emailEt, pinCodeEt;
    public Spinner citySpinner, productSpinner,hubSpinner,subProductSpinner;
    public CustomTextView toolbarText;
    public ImageView back;
    public LinearLayout layout;
    public static final String FEATURENAME = "Add Contact";
    /**
     * product and subProduct start as "" and are overwritten in validate with the ids of the
     * chosen spinner items; createJson sends them as the product and sub-product ids, and the
     * placeholders' id "" counts as nothing chosen.
     */
    public String firstName,lastName, phoneNum, emailId, address1, address2, city,
            pinCode, product = "", productId, productName, subProduct = "", area;
    public TextView address2Tv;
    public EditText address2Et,areaET,campaignNameET;
    public Spinner stateSpinner;
    /**
     * Static, so the last sub-product id picked survives when a new instance of this fragment is
     * created.
     */
    public static String selectedSubPro = "";
    public TextView AreaTv;
    public String areaStr;
    /**
     * Starts at -1 so the first loadSubProductData call, whose position is always zero or more,
     * finds a mismatch and clears the LevelData preferences.
     */
    public static int selectedProductPosition = -1;
    public TextView areaTv;
    public static List<String> cityList;
    /**
     * Static sub-product list shared by loadCategoryData, which clears and refills it in place,
     * and loadSubProductData, which builds the spinner adapter over it.
     */
    public static List<SubProduct> subProList;
    public ImageView myBankLogo;
    public ToggleButton logOut;
    public Button controlsaveButton,resetButton,forwardButton, saveButton, backButton, dashBoardButton,cancelButton;
    /**
     * Static coordinates shared by every instance; 0 means no fix, and createJson sends both as
     * null unless both are non-zero.
     */
    public static double latitude = 0, longitude = 0;
    public Activity activity;
    public Fragment currentFragmentContext;
    public List<Area> areas;
    public State statePojo;
    public static List<String> stateList;
    /**
     * Integer key to state name, taken from StateDistrictCityHelper; populateCity searches it by
     * name to find the key.
     */
    public Map<Integer, String> stateMap;
    public List<String> districtList;
    public City cityPojo;
    public AreaPojo areaDetails;
    public ProductPojo productDetails;
    public SubProduct subProductDetails;
    public City cityDetails;
    public LinearLayout locationLayout;
    public ToggleButton locationButton;
    public List<AreaPojo> areaByPinCode;
    public String getCampaignStr;
    public static List<City> cityListEditContact;
    public final int RED = Color.RED;
    public final int BLACK = Color.BLACK;
    public EditText nextActionDateEditText;
    /**
     * Set by the date picker to the chosen day converted by DateHelper; createJson sends it as the
     * date of birth, and it stays null until a day is picked.
     */
    public String mActionDateFormat;
    public String TAG = AddContactFragment.FEATURENAME;
    public String getHubStr = null;
    public String selectedCity = null;
    public String selectedStateData = null;
    public ImageView img_hide;
    public LinearLayout ll_hide_content;
    /**
     * Tracks whether the collapsible details section is open; starts true to match the section
     * being visible when the layout loads.
     */
    public boolean isDetailsShowing = true;
    public CustomTextView footerTV;
    /**
     * Id of the option picked in the sales-center spinner, built from the "region" dropdown;
     * createJson sends it as the branch id unless empty or "Please Select".
     */
    public String mBranchIDSting;
    public Spinner areYouEmployedSpinner;
    /**
     * mAreTouEmploye holds the text picked in the yes/no spinner and drives both the visible rows
     * and the payload; mNationality holds the picked nationality's id.
     */
    public String mAreTouEmploye, mNationality;
    /**
     * Holds the label, not the id, of the chosen organization option, and that label is what
     * createJson sends.
     */
    public String  mOrganization;
    public LinearLayout llCompanyName, llOrganization;
    public CustomButton btnViewTaggedLocation;
    public Spinner SalesCenterSpinner,  spinnerOrganization, nationalitySpinner;
    public CustomEditText editTextCompanyName;
    public CustomTextView tvOrganization;
    public CustomTextView actionDateTV, areYouEmployed;
    /**
     * Request code passed to startResolutionForResult when location settings need the user's
     * consent.
     */
    public final int REQUEST_CHECK_SETTINGS = 101;
    /**
     * Read from the hosting activity's intent extra "isFromHelp"; it reveals the help layout and
     * is passed into validation.
     */
    public boolean fromHelp;

    /**
     * Builds a plain instance with no arguments bundle; the help flag is read from the activity's
     * intent instead.
     */
    public static AddContactFragment newInstance() {

        return new AddContactFragment();

    }


    /**
     * Copies the names in StateDistrictCityHelper.stateMap, in the map's iteration order, into a
     * new static stateList and builds a simple spinner adapter over that list.
     */
    private void autoPopulateStateName() {
        // stateMap refers to the helper's own map, so populateCity later searches these same
        // entries.
        stateMap = StateDistrictCityHelper.stateMap;
        stateList = new ArrayList<String>();
        for (String stateName : stateMap.values())
            stateList.add(stateName);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, stateList);
        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

    }


    /**
     * Marks the labels of missing mandatory fields in red and the filled ones in black.
     */
    private void changeTextColor(String firstName, String lastName, String address1, String phoneNum, String emailId, String pincode, String city,
                                 String product, String subproduct, String area, String campaignName,String nextActionDate,String mAreTouEmploye,String mOrganization) {

        // firstName, lastName and phoneNum come from EditText text in validate, so they are never
        // null and only the empty string counts as missing.
        if (firstName.equals("")) {
            firstNameTV.setTextColor(RED);
        } else {
            firstNameTV.setTextColor(BLACK);
        }

        if (lastName.equals(""))
            lastNameTv.setTextColor(RED);
        else
            lastNameTv.setTextColor(BLACK);

        if (phoneNum.equals(""))
            phoneTv.setTextColor(RED);
        else
            phoneTv.setTextColor(BLACK);

        // The product placeholder "Select Product" has id "", so leaving the placeholder selected
        // turns the label red just as a null id does.
        if (product != null && !product.equalsIgnoreCase("")) {
            productTv.setTextColor(BLACK);
        } else {
            productTv.setTextColor(RED);
        }


        // The sub-product placeholders also carry id "", so an untouched sub-product spinner marks
        // its label red.
        if (subproduct != null && !subproduct.equalsIgnoreCase("")) {
            subProductTv.setTextColor(BLACK);
        } else {
            subProductTv.setTextColor(RED);
        }


        // validate passes the date field's text plus "", so this is empty, never null, when no
        // date has been picked.
        if (nextActionDate != null && !nextActionDate.equalsIgnoreCase("")) {
            actionDateTV.setTextColor(BLACK);
        } else {
            actionDateTV.setTextColor(RED);
        }

        // Null means the spinner has not reported a selection yet; "Please Select" is the
        // placeholder text; both count as missing.
        if (mAreTouEmploye != null && !mAreTouEmploye.equalsIgnoreCase("Please Select") && !mAreTouEmploye.equalsIgnoreCase("")) {
            areYouEmployed.setTextColor(BLACK);
        } else {
            areYouEmployed.setTextColor(RED);
        }

        // The organization label is only recoloured while the answer is yes or true; otherwise it
        // keeps its last colour, so a red label set under "yes" stays red after switching to "no".
        if (!TextUtils.isEmpty(mAreTouEmploye) && (mAreTouEmploye.equalsIgnoreCase("yes") || mAreTouEmploye.equalsIgnoreCase("true"))) {
            if (mOrganization != null && !mOrganization.equalsIgnoreCase("Please Select") && !mOrganization.equalsIgnoreCase("")) {
                tvOrganization.setTextColor(BLACK);
            } else {
                tvOrganization.setTextColor(RED);
            }
        }

    }


    /**
     * Chooses between asking for location settings when the GPS provider is off and reading a
     * position straight away when it is on.
     */
    private void checkGPSLocation() {
        LocationManager lm = (LocationManager) activity
                .getSystemService(Context.LOCATION_SERVICE);

        boolean gps_enabled = false;

        try {
            // Any exception from the provider query is swallowed, leaving gps_enabled false, so
            // the settings check runs instead of a direct read.
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        if (!gps_enabled) {
            checkLocationSettings();
        } else {
            getGPSLocationObject();
        }
    }


    /**
     * Asks the Play services settings API whether the device settings meet the GPS service's
     * location request; the answer arrives later in the callback, not in this call.
     */
    private void checkLocationSettings() {
        // HomeFragment.mGpsService is dereferenced with no check, so it must already be set before
        // the location toggle is used.
        LocationRequest locationRequest = HomeFragment.mGpsService.getLocationRequest();

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(HomeFragment.mGpsService.getGoogleClient(), builder.build());

        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                // Three outcomes are handled: settings satisfied, fixable through a system dialog,
                // or not fixable; any other status code does nothing.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied. The client can initialize location
                        // requests here.
                        String str = TAG;
                        // Starts updates before reading the position; if still no fix is
                        // available, getGPSLocationObject issues another settings check, so one
                        // success can lead to another asynchronous round.
                        HomeFragment.mGpsService.requestLocationUpdates();
                        getGPSLocationObject();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the user
                        // a dialog.
                        String str1 = TAG;
                        // The system dialog's result goes to the hosting activity's
                        // onActivityResult under request code 101; if the intent cannot be sent,
                        // the stack trace is printed and coordinates stay 0.
                        try {
                            // Show the dialog by calling startResolutionForResult().
                            status.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            String str2 = TAG;
                            e.printStackTrace();
                        }
                        break;
                    // Settings cannot be changed here, so coordinates remain 0 and the location
                    // icon keeps its issue state.
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have no way to fix the
                        // settings so we won't show the dialog.
                        String str3 = TAG;
                        break;
                }
            }
        });
    }


    /**
     * Empties the form after a successful post; position 0 in each spinner is its placeholder
     * entry. The date, employment, nationality, organization and sales-center choices and the
     * coordinates are left as they were.
     */
    private void clearData() {
        // Selecting the placeholder fires the product listener only when the selection changes,
        // and its id "" sends no sub-product request.
        productSpinner.setSelection(0);
        subProductSpinner.setSelection(0);

        firstNameEt.setText("");
        lastNameEt.setText("");
        phoneEt.setText("");
        emailEt.setText("");
        address1Et.setText("");
        address2Et.setText("");
        stateSpinner.setSelection(0);
        citySpinner.setSelection(0);
        areaET.setText("");
        pinCodeEt.setText("");
        hubSpinner.setSelection(0);
        campaignNameET.setText("");
    }


    /**
     * Builds the payload from fields that validate and the spinner listeners set earlier, so it
     * must only run after validate; several fields go out as fixed empty strings or null.
     */
    private void createJson() {

        Gson gson;

        GsonBuilder builder = new GsonBuilder();
        // serializeNulls makes null fields such as regionId, cityId and the coordinates appear as
        // JSON null instead of being left out of the body.
        builder.serializeNulls();
        gson = builder.create();

        AddContactPojo pojo = new AddContactPojo();

        pojo.setFirstName(firstName);
        pojo.setLastName(lastName);
        pojo.setDateofBirth(mActionDateFormat);
        pojo.setMobile(phoneNum);
        pojo.setEmail(emailId);

        // "yes" or "true" maps to "true" and "no" or "false" to "false", ignoring case; any other
        // non-empty text, such as a placeholder, leaves areYouEmployed unset here.
        if (!TextUtils.isEmpty(mAreTouEmploye)) {
            if (mAreTouEmploye.equalsIgnoreCase("yes") || mAreTouEmploye.equalsIgnoreCase("true")) {
                pojo.setAreYouEmployed("true");
            } else if (mAreTouEmploye.equalsIgnoreCase("no") || mAreTouEmploye.equalsIgnoreCase("false")) {
                pojo.setAreYouEmployed("false");
            }
        } else {
            pojo.setAreYouEmployed("");
        }

        pojo.setEmployersName("");
        pojo.setRegionId(null);
        pojo.setCityId(null);
       // mStateId holds the id of the State picked in citySpinner, so it is sent as the state id.
       // The "Please Select" placeholder and an unset value both go out as "".
       pojo.setStateId(!TextUtils.isEmpty(mStateId) && !mStateId.equalsIgnoreCase("Please Select") ? mStateId : "");
        // The nationality placeholder has id "", which TextUtils.isEmpty already treats as empty,
        // so it goes out as "".
        pojo.setNationalityId(!TextUtils.isEmpty(mNationality) && !mNationality.equalsIgnoreCase("Please Select") ? mNationality : "");

        // Both coordinates must be non-zero; for example latitude 12.9 with longitude 0 sends null
        // for both.
        if(latitude!=0 && longitude!=0) {
            pojo.setLatitude(String.valueOf(latitude));
            pojo.setLongitude(String.valueOf(longitude));
        } else {
            pojo.setLatitude(null);
            pojo.setLongitude(null);
        }


        pojo.setCampaignName("");
        pojo.setAddressLine1("");
        pojo.setAddressLine2("");
        // Empty, null or the "Please Select" text all become "", so the server never receives the
        // placeholder wording.
        pojo.setBranchId(!TextUtils.isEmpty(mBranchIDSting) && !mBranchIDSting.equalsIgnoreCase("Please Select") ? mBranchIDSting : "");
        pojo.setOrganization(!TextUtils.isEmpty(mOrganization) && !mOrganization.equalsIgnoreCase("Please Select") ? mOrganization : "");
        // Appending "" turns the Editable into a String, giving "" for an empty company name
        // field.
        pojo.setCompanyName(editTextCompanyName.getText() + "");
        pojo.setProductId(product);
        pojo.setSubProductId(subProduct);


        String json = gson.toJson(pojo);

        // Connectivity is checked again right before posting; the reply comes back to
        // onTaskCompleted under the POST_ADD_CONTACT URL.
        if (E2EHelper.isOnline(activity)) {
            ServerAPIWrapper.postAddContact(activity, json, currentFragmentContext);
        } else {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "Need internet connection to complete this action.");
        }

    }



    /**
     * Accepts only addresses ending in one of the listed domain suffixes.
     */
    public static final boolean domainValidate(String emailvalue)
    {
        List<String> list = new ArrayList<String>();
        list.add(".com");
        list.add(".gov");
        list.add(".org");
        list.add(".net");
        list.add(".int");
        list.add(".edu");
        list.add(".mil");
        list.add(".co.in");

        // Scans the suffixes in order and stops at the first match; an empty list would return
        // false.
        int i = 0;
        Boolean result = false;
        while(i<list.size())
        {
            if (emailvalue.endsWith(list.get(i)))
            {
                result = true;
                break;
            }
            i = i+1;
        }
        return (result);

    }

    private boolean emailValidate() {
        if (isValidEmail(emailId)) {
            UiHelper.showAlert(this, activity, AddContactFragment.FEATURENAME, "Please enter valid Email Id");
            return true;
        } else
            return false;
    }



    /**
     * Handles the states reply: on 200 or 201 it parses a State list and puts it, behind a
     * placeholder, into citySpinner; 401 logs the user out and any other code is only logged.
     */
    private void extractDataFromStateJson(String url, String responseString, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();
                TypeToken<List<State>> typeToken = new TypeToken<List<State>>(){};
                List<State> stateList = gson.fromJson(responseString, typeToken.getType());

                /*For adding default text in list.*/
                State defaultState = new State();
                // Placeholder at position 0 with id "". The citySpinner listener ignores position
                // 0, so mStateId stays null until a real state is chosen.
                defaultState.setId("");
                defaultState.setName("Please Select");

                List<State> stateListDefault = new ArrayList<>();
                stateListDefault.add(defaultState);

                // Gson returns null for an empty body, and addAll(null) throws; the catch below
                // then leaves the spinner's previous adapter in place.
                stateListDefault.addAll(stateList);

                StateAdapter stateAdapter = new StateAdapter(activity, stateListDefault);
                // States are shown in citySpinner. Its listener casts each item to State and takes
                // the id into mStateId.
                citySpinner.setAdapter(stateAdapter);


            } catch (Exception e) {
                // Any parse or adapter failure is printed and otherwise ignored, so the user sees
                // no state list and no error.
                e.printStackTrace();
                String str = TAG;
                e.getMessage();
            }
        } else if(statusCode == 401) {
            HomeFragment.logout401error(activity);
        } else {
            UiHelper.logError("",statusCode);
        }
    }



    /**
     * Handles the city reply like the states reply, and also caches the raw response text, without
     * the placeholder, in the "prefcitylist" preferences under "citylist".
     */
    private void extractDataFromcityJson(String url, String responseString, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();
                TypeToken<List<City>> typeToken = new TypeToken<List<City>>(){};
                List<City> cityList = gson.fromJson(responseString, typeToken.getType());

                /*For adding default text in list.*/
                City defaultCity = new City();
                // Placeholder "Select City" with id "" takes position 0 ahead of the parsed
                // cities.
                defaultCity.setId("");
                defaultCity.setName("Select City");

                List<City> cityListDefault = new ArrayList<>();
                cityListDefault.add(defaultCity);

                cityListDefault.addAll(cityList);
                SharedPreferences cityPref = activity.getSharedPreferences("prefcitylist", Context.MODE_PRIVATE);
                SharedPreferences.Editor ed = cityPref.edit();
                ed.putString("citylist", responseString);
                // commit writes synchronously, so the cache is stored before the spinner gets its
                // new adapter.
                ed.commit();

                AddContactCityAdapter citiesAdapter = new AddContactCityAdapter(activity, cityListDefault);
                citySpinner.setAdapter(citiesAdapter);
            } catch (Exception e) {
                String str = TAG;
                e.getMessage();
            }
        }  else if(statusCode == 401) {
            HomeFragment.logout401error(activity);
        } else {
            UiHelper.logError("", statusCode);
        }

    }


    /**
     * Parses areas for a pin code into the areaByPinCode field, then loadAreaData shows them;
     * failures are swallowed and 401 logs the user out.
     */
    private void getAreaByPinCode(String url, String responseString, int statusCode) {

        if (statusCode == 200 || statusCode == 201) {
            try {
                Type areaListType = new TypeToken<List<AreaPojo>>() {}.getType();
                Gson gson = new Gson();

                areaByPinCode = gson.fromJson(responseString, areaListType);

                loadAreaData();

            } catch (Exception e) {
                String str = TAG;
                e.getMessage();
            }
        } else if(statusCode == 401) {
            HomeFragment.logout401error(activity);
        } else {
            UiHelper.logError("", statusCode);
        }
    }


    /**
     * Parses the area reply into the areas field; if parsing yields null, the toString call throws
     * and is caught, leaving areas null.
     */
    private void getDataForArea(String url, String responseString, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                Type areaListType = new TypeToken<List<Area>>() {
                }.getType();
                Gson gson = new Gson();
                System.out.println(responseString);
                areas = gson.fromJson(responseString, areaListType);
                areas.toString();

            } catch (Exception e) {
                String str = TAG;
                e.getMessage();
            }
        } else if(statusCode == 401) {
            HomeFragment.logout401error(activity);
        } else {
            UiHelper.logError("",statusCode);
        }
    }


    /**
     * Returns a "Please Select" entry followed by the master options stored under key; when the
     * key has no entry, the list is empty. For example, three stored options give four entries
     * with the placeholder first.
     */
    public static ArrayList<Options> getDropDownData(final String key)
    {
        ArrayList<Options> masterSpinnerDropDownValues = FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.get(key);
        ArrayList<Options> optionsArrayList = new ArrayList<>();

        // An empty result makes setOrganizationSpinner and setSalesCenter skip attaching an
        // adapter, because both check the size first.
        if(masterSpinnerDropDownValues!=null){
            optionsArrayList = new ArrayList<>();

            Options defaultData = new Options();
            defaultData.setValue("Please Select");
            defaultData.setLabel("Please Select");

            optionsArrayList.add(defaultData);

            optionsArrayList.addAll(masterSpinnerDropDownValues);
        }
        return optionsArrayList;
    }


    /**
     * Tries the GPS service's current location, then its last known location, and only when both
     * are null starts another settings check.
     */
    private void getGPSLocationObject() {
        Location location = HomeFragment.mGpsService.getLocation();

        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            String str = TAG;
            UiHelper.startBuilder("latitude=").append(latitude).append(" longitude=").append(longitude).toString();

            // Coordinates are stored even when one is zero, but the icon turns to selected only
            // when both are non-zero, matching the rule createJson uses.
            if (latitude != 0.0 && longitude != 0.0) {
                locationButton
                        .setBackgroundResource(R.drawable.location_selected);
            }
        } else {
            Location lastKnownLocation = HomeFragment.mGpsService.getLastKnownLocation();
            if (lastKnownLocation != null) {
                latitude = lastKnownLocation.getLatitude();
                longitude = lastKnownLocation.getLongitude();
                String str1 = TAG;
                UiHelper.startBuilder("last_latitude=").append(latitude).append("last_longitude=").append(longitude).toString();


                if (latitude != 0.0 && longitude != 0.0) {
                    locationButton
                            .setBackgroundResource(R.drawable.location_selected);
                }
            } else {
                String str2 = TAG;
                checkLocationSettings();
            }

        }
    }

    private void initializeViews(View view)
    {

        // Set before onCreateView starts any server call, because those calls pass this field as
        // the callback target.
        currentFragmentContext = this;

        myBankLogo = (ImageView) view.findViewById(R.id.mybanklogo);

        logOut = view.findViewById(R.id.issuereceiptlogout);

        backButton = view.findViewById(R.id.backbutton);
        // saveButton is assigned again further down from saveBtnaddContacts; that later view is
        // the one that gets the save touch listener.
        saveButton = view.findViewById(R.id.savebtn);
        dashBoardButton = view.findViewById(R.id.homebutton);
        resetButton = view.findViewById(R.id.resetbtn);
        forwardButton = view.findViewById(R.id.nextbtn);

        img_hide = (ImageView) view.findViewById(R.id.img_hide);
        ll_hide_content = (LinearLayout) view.findViewById(R.id.ll_hide_content);

        // Dims the forward button to 60% opacity; no listener is attached to it here.
        forwardButton.setAlpha(.6f);

        firstNameTV = (TextView) view.findViewById(R.id.firstNameTV);
        lastNameTv = (TextView) view.findViewById(R.id.lastNameTV);
        cityTv = (TextView) view.findViewById(R.id.cityTV);
        address1Tv = (TextView) view.findViewById(R.id.addressTV);
        phoneTv = (TextView) view.findViewById(R.id.phoneTV);
        emailTv = (TextView) view.findViewById(R.id.emailTV);
        pinCodeTv = (TextView) view.findViewById(R.id.pincodeTV1);
        productTv = (TextView) view.findViewById(R.id.productTV);
        subProductTv = (TextView) view.findViewById(R.id.subproductTV);

        firstNameEt = (EditText) view.findViewById(R.id.firstNameET);
        lastNameEt = (EditText) view.findViewById(R.id.lastNameET);
        address1Et = (EditText) view.findViewById(R.id.addressET);
        phoneEt = (EditText) view.findViewById(R.id.phoneNumberET);
        emailEt = (EditText) view.findViewById(R.id.emailET);
        pinCodeEt = (EditText) view.findViewById(R.id.pincodeET);

        citySpinner = (Spinner) view.findViewById(R.id.citySpinner);
        productSpinner = (Spinner) view.findViewById(R.id.productSpinner);
        subProductSpinner = (Spinner) view.findViewById(R.id.subproductSpinner);
        layout = (LinearLayout) view.findViewById(R.id.fromHelpHideLayout);
        address2Tv = (TextView) view.findViewById(R.id.addressTV1);
        address2Et = (EditText) view.findViewById(R.id.addressET1);
        areaET = (EditText) view.findViewById(R.id.areaET);
        stateSpinner = (Spinner)view.findViewById(R.id.stateSpinner);
        campaignNameET = (EditText) view.findViewById(R.id.campaignNameET);
        hubSpinner = (Spinner) view.findViewById(R.id.hubSpinner);
        campaign=(TextView)view.findViewById(R.id.campaignNameTV);
        cancelButton=(Button)view.findViewById(R.id.cancelBtnaddContacts);
        saveButton=(Button)view.findViewById(R.id.saveBtnaddContacts);

        locationLayout = (LinearLayout) view.findViewById(R.id.locationLayout);



        locationButton = (ToggleButton) view.findViewById(R.id.geotaggingButton);

        nextActionDateEditText = (EditText) view.findViewById(R.id.nextActionDateEditText);
        areYouEmployedSpinner = (Spinner) view.findViewById(R.id.areYouEmployedSpinner);
       spinnerOrganization = (Spinner) view.findViewById(R.id.spinnerOrganization);
        SalesCenterSpinner = (Spinner) view.findViewById(R.id.SalesCenterSpinner);
        nationalitySpinner = (Spinner) view.findViewById(R.id.nationalitySpinner);
        editTextCompanyName = (CustomEditText) view.findViewById(R.id.editTextCompanyName);

        btnViewTaggedLocation = (CustomButton) view.findViewById(R.id.btnViewTaggedLocation);

        llCompanyName = (LinearLayout) view.findViewById(R.id.llCompanyName);
        llOrganization = (LinearLayout) view.findViewById(R.id.llOrganization);

        actionDateTV = (CustomTextView) view.findViewById(R.id.actionDateTV);
        areYouEmployed = (CustomTextView) view.findViewById(R.id.areYouEmployed);
        tvOrganization = (CustomTextView) view.findViewById(R.id.tvOrganization);

        btnViewTaggedLocation.setOnClickListener(this);

        firstNameEt.requestFocus();
        // The fragment itself watches pin code edits; afterTextChanged reacts once six characters
        // are entered.
        pinCodeEt.addTextChangedListener(this);


        // The help layout is only ever made visible here, so outside help mode it keeps whatever
        // visibility the layout file gives it.
        if (fromHelp) {
            layout.setVisibility(View.VISIBLE);
        }

        // This id comes from the com.solvavel.crop resource class, not this module's R.
        back = (ImageView) view.findViewById(com.solvavel.crop.R.id.back);
        toolbarText = (CustomTextView) view.findViewById(R.id.toolbarText);

        toolbarText.setText(FEATURENAME);
        // The toolbar back arrow goes through the same confirmation dialog as the back and cancel
        // buttons.
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackFragment();
            }
        });

        // Each tap flips isDetailsShowing and swaps the chevron icon, showing or hiding the
        // details section.
        img_hide.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDetailsShowing) {
                    isDetailsShowing = false;
                    img_hide.setImageResource(R.drawable.ic_chevron_right);
                    ll_hide_content.setVisibility(View.GONE);
                } else {
                    isDetailsShowing = true;
                    img_hide.setImageResource(R.drawable.ic_chevron_top);
                    ll_hide_content.setVisibility(View.VISIBLE);
                }
            }
        });

        footerTV = (CustomTextView) view.findViewById(R.id.footerTV);
        // activity is set in onAttach, which runs before onCreateView, so it is ready here.
        AppUtils.setDateandTime(footerTV, activity);

    }


    /**
     * Null gives false; otherwise the whole text must match Android's Patterns.EMAIL_ADDRESS, and
     * domainValidate then checks the suffix separately.
     */
    public static final boolean isValidEmail(CharSequence target) {
        if (target == null)
            return false;
        else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    private void loadAreaData() {
        // The wrapping NothingSelectedSpinnerAdapter shows the empty layout while no area is
        // chosen; the areas go into stateSpinner.
        AreaAdapterPincode areaAdapterPincode = new AreaAdapterPincode(activity, areaByPinCode);
        NothingSelectedSpinnerAdapter areaAdapterPincodeSpinner = new NothingSelectedSpinnerAdapter(areaAdapterPincode, R.layout.emptylayout, -1, activity);
        stateSpinner.setAdapter(areaAdapterPincodeSpinner);


    }


    /**
     * Reads the cached branch JSON array from the "BranchHub" preferences and parses each element
     * into a BranchHub with Gson.
     */
    private void loadBranches() {

        SharedPreferences branchPref = activity.getSharedPreferences("BranchHub", Context.MODE_PRIVATE);
        String branchArray = branchPref.getString("BranchArray", "");
        List<BranchHub> branchList = new ArrayList<>();
        Gson gson = new Gson();
        try {
            // With the "" default, the JSONArray constructor throws JSONException, which is
            // swallowed, so the branch list stays empty.
            JSONArray array = new JSONArray(branchArray);
            for (int i = 0; i < array.length(); i++) {
                branchList.add(gson.fromJson(array.get(i).toString(), BranchHub.class));

            }
        } catch (Exception ignored) {
        }

        BranchAdapterClass branchAdapter = new BranchAdapterClass(branchList, activity);

    }


    /**
     * Builds the sub-product list for the chosen product: status 0 shows a connection alert, 200
     * or 201 rebuilds subProList with a placeholder first, and anything else shows a generic
     * error.
     */
    private void loadCategoryData(String url, String responseString,
                                  int statusCode) {

        if (statusCode == 0) {
            UiHelper.showAlert(this, activity, "",
                    "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {
            SubProduct sProductarr[] = (SubProduct[]) UiHelper.parseJson(
                    responseString, SubProduct[].class);

            // The static list is cleared and refilled in place when it already exists, so any
            // adapter already built over it sees the new items.
            if (subProList != null) {
                subProList.clear();
                SubProduct placeholder = new SubProduct();
                placeholder.setName("Select Sub Product");
                placeholder.setId("");
                subProList.add(placeholder);
                subProList.addAll(Arrays.asList(sProductarr));

            } else {

                SubProduct placeholder = new SubProduct();
                placeholder.setName("Select Sub Product");
                placeholder.setId("");
                subProList = new ArrayList<>();
                subProList.add(placeholder);
                subProList.addAll(Arrays.asList(sProductarr));
            }
            // Position 0 is always passed, so after the first call moves selectedProductPosition
            // from -1 to 0, later calls no longer clear LevelData and reuse the saved sub-product
            // position.
            loadSubProductData(subProList, 0);
        } else {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "", UiHelper.buildMessage("",statusCode," Unknown Error. Contact Administrator. "));
        }

    }


    /**
     * Rebuilds the product spinner from the JSON array cached in the "productList" preferences,
     * with a "Select Product" entry at position 0.
     */
    @SuppressLint("NewApi")
    private void loadSpinnerData() {


        // Load Product Data
        SharedPreferences productPref = activity.getSharedPreferences("productList", Context.MODE_PRIVATE);
        String productArray = productPref.getString("productArray", "");

        List<ProductPojo> productList = new ArrayList<>();
        ProductPojo defaultProductPojo = new ProductPojo();
        defaultProductPojo.set$id("");
        defaultProductPojo.setId("");
        defaultProductPojo.setName("Select Product");
        SubProduct subProduct1 = new SubProduct();
        subProduct1.set$id("");
        subProduct1.setId("");
        List<SubProduct> subProduct1List = new ArrayList<>();
        subProduct1List.add(subProduct1);
        subProduct1.setName("Select Loan Type");
        productList.add(defaultProductPojo);

        Gson gson = new Gson();

        try {

            // If parsing fails partway, the products added before the failure stay in the list;
            // with no cached data only the placeholder remains.
            JSONArray array = new JSONArray(productArray);
            for (int i = 0; i < array.length(); i++) {

                productList.add(gson.fromJson(array.get(i).toString(), ProductPojo.class));
            }
        } catch (Exception e) {
            String str = TAG;
        }
        // A new adapter resets the selection to position 0, which is why resetData can rely on
        // this call to clear the product choice.
        PojoProductSpinnerAdapter pojoProductSpinnerAdapter = new PojoProductSpinnerAdapter(activity, R.layout.spinnervalue, productList);
        productSpinner.setAdapter(pojoProductSpinnerAdapter);
        productSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);


        SharedPreferences levelDataPref = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
    }


    /**
     * Attaches the sub-product adapter, restores the saved sub-product position, and saves the
     * current product and sub-product positions to the LevelData preferences.
     */
    @SuppressLint("NewApi")
    private void loadSubProductData(List<SubProduct> subProductData, int productPosition) {


        SharedPreferences levelDataPref = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor levelDataPrefEditor = levelDataPref.edit();

        // A different product position wipes every key in LevelData, including the ids stored by
        // the sub-product listener.
        if (selectedProductPosition != productPosition) {
            selectedProductPosition = productPosition;
            levelDataPrefEditor.clear();
            levelDataPrefEditor.commit();
        }
        if (subProductData != null) {
            try {

                // The adapter is built over the static subProList; the subProductData argument
                // only decides, by being non-null, whether this block runs.
                SubProductSpinnerAdapter subProductSpinnerAdapter = new SubProductSpinnerAdapter(activity, R.layout.spinnervalue, AddContactFragment.subProList);
                subProductSpinner.setAdapter(subProductSpinnerAdapter);
                subProductSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);

                // Restores the saved position, defaulting to 0, the placeholder, when nothing is
                // stored.
                subProductSpinner.setSelection(levelDataPref.getInt("subProductPosition", 0));


            } catch (Exception e) {
                String str = TAG;
            }
            // Stores the positions as they stand right after the adapter swap, so the next call
            // restores the same sub-product position.
            levelDataPrefEditor.putInt("productPosition", productSpinner.getSelectedItemPosition());
            levelDataPrefEditor.putInt("subProductPosition", subProductSpinner.getSelectedItemPosition());

            SubProduct selectedLevel2Data = (SubProduct) subProductSpinner.getSelectedItem();

            levelDataPrefEditor.commit();

        }

    }


    /**
     * Opens a map view at the given coordinates through an ACTION_VIEW intent; if either
     * coordinate is 0 it only shows a short toast.
     */
    private void openMapView(final double latitude, final double longitude) {
        if(latitude!=0 && longitude!=0){
            String url = UiHelper.buildMapUrl(new StringBuilder().append("http://maps.google.com/maps?q=").append(latitude).append(","), longitude, "(Your location)&iwloc=A&hl=es");
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(i);
        } else {
            Toast.makeText(activity,"Location empty...",Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Finds the state key whose name matches, ignoring case, and takes that key's district list;
     * the first match wins, and with no match districtList keeps its old value.
     */
    private void populateCity(final String state) {
        for (Map.Entry<Integer, String> entry : stateMap.entrySet()) {
            if (entry.getValue().equalsIgnoreCase(state)) {
                districtList = StateDistrictCityHelper.stateAndDistrictMap.get(entry
                        .getKey());
                break;
            }

        }
    }


    /**
     * Clears the text fields and the hub choice, then reloads products and resets the city and
     * state spinners; failures during the reload are swallowed.
     */
    private void resetData() {

        firstNameEt.setText("");
        lastNameEt.setText("");
        address1Et.setText("");
        phoneEt.setText("");
        emailEt.setText("");
        pinCodeEt.setText("");
        address2Et.setText("");
        areaET.setText("");
        campaignNameET.setText("");
        hubSpinner.setSelection(0);

        try {
            // Reloading gives the product spinner a new adapter, which puts it back on its
            // placeholder.
            loadSpinnerData();
            citySpinner.setSelection(0);
            stateSpinner.setSelection(0);
        } catch (Exception ignored) {
        }
    }

    private void setActionToViews() {


        pinCodeEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });

        // Opens a date picker set to today; the chosen day fills the field and sets
        // mActionDateFormat.
        nextActionDateEditText.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                Calendar newCalendar = Calendar.getInstance();
                int year = newCalendar.get(Calendar.YEAR);
                int month = newCalendar.get(Calendar.MONTH);
                int day = newCalendar.get(Calendar.DAY_OF_MONTH);

                final DatePickerDialog dialog = new DatePickerDialog(activity,AlertDialog.THEME_HOLO_LIGHT,
                        new DatePickerDialog.OnDateSetListener() {
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                // DatePicker months are zero-based, so one is added; days and
                                // months below 10 get a leading "0", so day 5 of month index 2
                                // becomes "05-03-" followed by the year.
                                monthOfYear++;
                                // The same dd-MM-yyyy text is shown in the field and then passed
                                // to DateHelper.getTimeFromDate with the target pattern to build
                                // the value sent as date of birth.
                                UiHelper.setDateText(new StringBuilder().append(dayOfMonth < 10 ? (Object) UiHelper.concat("0", dayOfMonth) : (Object) Integer.valueOf(dayOfMonth)).append("-"),
                                        monthOfYear < 10 ? UiHelper.concat("0", monthOfYear) : Integer.valueOf(monthOfYear), "-", year, nextActionDateEditText);

                                /*Generate date as per required format*/
                                mActionDateFormat = DateHelper.getTimeFromDate(new StringBuilder()
                                        .append(dayOfMonth < 10 ? (Object) UiHelper.concat("0", dayOfMonth) : (Object) Integer.valueOf(dayOfMonth)).append("-")
                                        .append(monthOfYear < 10 ? (Object) UiHelper.concat("0", monthOfYear) : (Object) Integer.valueOf(monthOfYear)).append("-")
                                        .append(year).toString(), "yyyy-MM-dd'T'HH:mm:ss.sssZ");
                            }

                        }, year, month, day);

                try {
                    // Setting the month to its own value leaves the calendar at the current
                    // moment, so the latest day that can be picked is today.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
                    dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());

                } catch (Exception ignored) {
                }

                dialog.show();

            }
        });

        // Checking the toggle clears the coordinates, shows the issue icon and starts a GPS
        // lookup, which turns the icon to selected on a non-zero fix; unchecking clears the
        // coordinates, so a contact saved afterwards goes out without a location.
        locationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (locationButton.isChecked()) {
                    locationButton.setChecked(true);
                    latitude = 0;
                    longitude = 0;
                    locationButton
                            .setBackgroundResource(R.drawable.location_issue);
                    checkGPSLocation();
                } else {
                    locationButton.setChecked(false);
                    locationButton
                            .setBackgroundResource(R.drawable.location_issue);
                    latitude = 0;
                    longitude = 0;
                }
            }
        });

        // Dims the logo while pressed and, when released and online, opens the external site;
        // returning true keeps the rest of the touch events coming to this listener.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1f);
                        if (CommonHelper.isOnline(activity)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                                    .parse("http://www.company.example/"));
                            startActivity(intent);
                        } else {
                            CommonHelper.showCustomAlert(activity, getActivity()
                                .getLayoutInflater(), TAG,"Need internet connection to complete this action.");
                        }
                        return true;
                }
                return false;
            }
        });

        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing the placeholder again leaves mStateId alone, so a state picked earlier
                // is still sent.
                if(position > 0) {
                    try{
                        // A non-State item makes this cast throw. The exception is printed and
                        // mStateId keeps its previous value.
                        State spinnerData = (State) citySpinner.getItemAtPosition(position);
                        mStateId = spinnerData.getId();
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }

                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Every product change resets ValidationHelper.businessTypeListWithId to a single "Select"
        // entry and, for a real product, requests its sub-products; the reply reaches
        // loadCategoryData through onTaskCompleted.
        productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent,
                                       View view, int position, long id) {


                ProductPojo selectedProduct = (ProductPojo) productSpinner.getSelectedItem();
                ValidationHelper.businessTypeListWithId = new ArrayList<>();
                ValidationHelper.businessTypeListWithId.add(UiHelper.createSpinnerData("", "Select"));

                if (selectedProduct != null) {
                    productId = selectedProduct.getId();
                    productName = selectedProduct.getName();
                    try {

                        // The placeholder's id "" sends no request, so the sub-product spinner
                        // keeps its current list.
                        if (!productId.isEmpty()) {
                            ServerAPIWrapper.getCategoryItemByParentId(activity, productId, currentFragmentContext);
                        }
                    } catch (Exception e) {

                        // If the request throws, for example on a null productId, the current
                        // sub-product list is shown again for this position.
                        loadSubProductData(subProList, position);

                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // Position 0 is the placeholder and is skipped; a real choice stores the sub-product id
        // under "SubProductName" and the product id under "ProductName" in LevelData.
        subProductSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent,
                                       View view, int position, long id) {

                try {
                    SubProduct selectedLevel2Data = (SubProduct) subProductSpinner.getSelectedItem();
                    if (selectedLevel2Data != null && position > 0) {
                        SharedPreferences levelDataPref = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                        SharedPreferences.Editor levelDataPrefEditor = levelDataPref.edit();
                        levelDataPrefEditor.putString("SubProductName", selectedLevel2Data.getId());
                        levelDataPrefEditor.putString("ProductName", productId);
                        levelDataPrefEditor.commit();
                        if (!selectedSubPro.equals(selectedLevel2Data.getName())) {
                            selectedSubPro = selectedLevel2Data.getId();

                        }

                    }
                } catch (Exception e) {
                    String str = TAG;
                    e.getLocalizedMessage();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {


            }
        });


        /**
         *  Listener to logout...
         * */
        logOut.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Logging out is left entirely to CommonHelper.logout.
                CommonHelper.logout(activity);

            }
        });


        /**
         * Listener to navigate back to the previous screen.
         * */

        backButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        backButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        backButton.setAlpha(1f);
                        onBackFragment();
                        return true;
                }
                return false;
            }
        });

        /**
         *  Listener to navigate Home Screen.
         * */

        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dashBoardButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        dashBoardButton.setAlpha(1f);
                        // Passes the confirmation text and a caller class name to
                        // AlertHelper.displayAlert, the same pair onBackFragment uses with a
                        // different message.
                        String msg = "Are you sure you want to go to dashboard ?";
                        String caller = "com.solvavel.e2e.activity.converts.Home";
                        AlertHelper.displayAlert("", msg, caller, getActivity().getLayoutInflater());
                        return true;
                }
                return false;
            }
        });


        /**
         *  Listener to cancel the Add Contact form and go back.
         * */
        cancelButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        cancelButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        cancelButton.setAlpha(1f);
                        // Cancel shares the back confirmation, so leaving the form always asks
                        // first.
                        onBackFragment();
                        return true;
                }
                return false;
            }
        });

        /**
         *  Listener to Save the New Add Contact Form Details.
         * */
        saveButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        saveButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        saveButton.setAlpha(1f);
                        if (CommonHelper.isOnline(activity)) {
                            if (validate()) {

                                // emailId is set in validate from the field's text, so it is never
                                // null here.
                                if (!emailId.equalsIgnoreCase("")) {
                                    if (isValidEmail(emailId)) {
                                        if (domainValidate(emailId)) {
                                            createJson();
                                        }else {
                                            // The format check and the domain check both fail with
                                            // the same message, so the user cannot tell which rule
                                            // the address broke.
                                            UiHelper.showAlert(AddContactFragment.this, activity, AddContactFragment.FEATURENAME, "Please Enter Valid E-mail id");

                                        }
                                    } else {
                                        UiHelper.showAlert(AddContactFragment.this, activity, AddContactFragment.FEATURENAME, "Please Enter Valid E-mail id");

                                    }
                                } else {
                                    createJson();
                                }
                            }
                        }
                        else{


                            UiHelper.showAlert(AddContactFragment.this, activity, "", "Need internet connection to complete this action.");
                        }
                        return true;
                }
                return false;
            }
        });


        /**
         *  Listener to reset the Add Contact Form Details.
         * */

        resetButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        resetButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        resetButton.setAlpha(1f);
                        // Unlike clearData, reset reloads the product list instead of only moving
                        // the spinner back to position 0.
                        resetData();
                        return true;
                }
                return false;
            }
        });

        /**
         * Request Focus Method for First Name Editable Field.
         * */

        firstNameEt.requestFocus();

    }


    /**
     * Fills the yes/no spinner from the yes_no string array and, on each choice, shows the
     * organization row for yes or true and the company name row for no or false.
     */
    private void setAreYouEmployedSpinner() {
        List<String> arrayList = new ArrayList<>();
        arrayList.addAll(Arrays.asList(getResources().getStringArray(R.array.yes_no)));
        ServiceTypeAdapter basicAdapter = new ServiceTypeAdapter(activity, arrayList);
        areYouEmployedSpinner.setAdapter(basicAdapter);
        areYouEmployedSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The items are plain Strings from the resource array, so this cast holds.
                mAreTouEmploye = (String) areYouEmployedSpinner.getSelectedItem();

                // Any answer other than yes/true/no/false, such as a placeholder entry, hides both
                // rows.
                llOrganization.setVisibility(!TextUtils.isEmpty(mAreTouEmploye) && (mAreTouEmploye.equalsIgnoreCase("yes") || mAreTouEmploye.equalsIgnoreCase("true")) ? View.VISIBLE : View.GONE);
                llCompanyName.setVisibility(!TextUtils.isEmpty(mAreTouEmploye) && (mAreTouEmploye.equalsIgnoreCase("no") || mAreTouEmploye.equalsIgnoreCase("false")) ? View.VISIBLE : View.GONE);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Shows districtList in citySpinner; populateCity must have filled districtList first.
     */
    private void setDistrictData(){
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, districtList);
        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        citySpinner.setAdapter(dataAdapter);

    }

    private void setNationalitySpinner(List<GetNationalityResponse> countryList) {
        NationalityAdapter nationalityAdapter =
                new NationalityAdapter(activity, countryList);

        nationalitySpinner.setAdapter(nationalityAdapter);

    }

    /**
     * Declared here but set only by the citySpinner listener and read by createJson; it stays null
     * until a real state is chosen, and null is sent as "".
     */
    public String mStateId;
    /**
     * Attached in onViewCreated before the nationality reply arrives; once the adapter is set, its
     * placeholder with id "" makes mNationality "".
     */
    private void setNationalitySpinnerData() {
        nationalitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                GetNationalityResponse selectedNationality = (GetNationalityResponse) nationalitySpinner.getSelectedItem();
                if (selectedNationality != null) {
                    mNationality = selectedNationality.getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * Sets up the organization spinner from the "organization" dropdown only when getDropDownData
     * returns entries, and stores each picked label in mOrganization.
     */
    private void setOrganizationSpinner() {

        ArrayList<Options> organizationList = getDropDownData("organization");
        if(organizationList.size()>0){
            UmeedGenericAdapter umeedGenericAdapter = new UmeedGenericAdapter(activity, R.layout.spinnervalue, organizationList);
            spinnerOrganization.setAdapter(umeedGenericAdapter);
            spinnerOrganization.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Options selectedItem = (Options) spinnerOrganization.getSelectedItem();
                    if (selectedItem != null) {
                        // Picking the placeholder stores "Please Select", which changeTextColor
                        // and createJson both treat as no organization.
                        mOrganization = selectedItem.getLabel();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        }

    }
    /**
     * Same pattern for the sales-center spinner over the "region" dropdown, except that the
     * option's id, not its label, is stored in mBranchIDSting.
     */
    private void setSalesCenter() {

        ArrayList<Options> salesCenterList = getDropDownData("region");
        if(salesCenterList.size()>0){
            UmeedGenericAdapter umeedGenericAdapter = new UmeedGenericAdapter(activity, R.layout.spinnervalue, salesCenterList);
            SalesCenterSpinner.setAdapter(umeedGenericAdapter);
            SalesCenterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Options selectedItem = (Options) SalesCenterSpinner.getSelectedItem();
                    if (selectedItem != null) {
                        mBranchIDSting = selectedItem.getId();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        }

    }


    /**
     * Reads the typed values into fields, takes the ids of the chosen products, asks
     * E2EHelper.isValidUmeed for the verdict and recolours the labels; the result comes only from
     * isValidUmeed.
     */
    private boolean validate() {
        boolean valid = true;

        firstName = firstNameEt.getText().toString();
        lastName = lastNameEt.getText().toString();
        phoneNum = phoneEt.getText().toString();
        emailId = emailEt.getText().toString();

        // If a selected item is null, the cast or getId call throws before assignment, so product
        // or subProduct keeps its previous value, "" at first.
        try {
            ProductPojo prouct = (ProductPojo) productSpinner.getSelectedItem();
            product = prouct.getId();
            subProduct = ((SubProduct) subProductSpinner.getSelectedItem()).getId();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        LayoutInflater inflater = getActivity().getLayoutInflater();
        String nextActionDate = nextActionDateEditText.getText() +"";
        valid = E2EHelper.isValidUmeed(activity, inflater,
                 firstName,lastName, phoneNum, firstNameEt, lastNameEt,
                phoneEt, fromHelp, getCampaignStr, campaignNameET, product,subProduct,nextActionDate,mAreTouEmploye,mOrganization);

        // Recolouring happens on every attempt, valid or not, so labels turn back to black once
        // their fields are filled.
        changeTextColor(firstName,lastName, address1, phoneNum, emailId, pinCode, city, product,subProduct,area, getCampaignStr, nextActionDate,mAreTouEmploye,mOrganization);

        return valid;
    }


    /**
     * Hides the keyboard once a full six-digit pin code has been entered.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Only an exact length of 6 triggers this, so pasting seven digits leaves the keyboard
        // open; when it fires, the keyboard is hidden and focus moves on to the product spinner.
        if (s.length() == 6) {
            View view = getActivity().getCurrentFocus();
            if (view != null) {

                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(),
                        InputMethodManager.RESULT_UNCHANGED_SHOWN);
            }
            productSpinner.requestFocus();

        }

    }





    /**
     * Looks up the state by name, ignoring case, and shows its city list in citySpinner; the loop
     * keeps going after a match, so if two names match, the last one wins.
     */
    public void loadCityData(String stateName) {
        for (Map.Entry<Integer, String> entry : StateDistrictCityHelper.stateMap.entrySet()) {
            try {
                // A null stateName throws here on each entry; each exception is caught and
                // citySpinner is left unchanged.
                if (stateName.equalsIgnoreCase(entry.getValue())) {
                    cityList = StateDistrictCityHelper.stateAndCityMap.get(entry.getKey());
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(),
                            android.R.layout.simple_spinner_item, cityList);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    citySpinner.setAdapter(dataAdapter);
                }
            } catch (Exception e) {
                String str = TAG;
            }
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; later code uses this field instead
        // of calling getActivity.
        activity = (Activity) context;
    }

    @Override
    public void onBackFragment() {
        // Hands the confirmation text and caller class name to AlertHelper.displayAlert instead of
        // popping the back stack directly.
        String msg = "Are you sure you want to go to previous page ?";
        String caller = "com.solvavel.e2e.activity.converts.Home";
        AlertHelper.displayAlert("", msg, caller, getActivity().getLayoutInflater());
    }


    @Override
    public void onClick(View v) {

        // Only the tagged-location button is registered with this listener.
        if (v.getId() == R.id.btnViewTaggedLocation) {
            openMapView(latitude, longitude);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.addcontact, container,
                false);

        try {
            // Read before initializeViews so the help layout's visibility is decided with the
            // right flag; a missing extra leaves fromHelp false.
            Bundle bundle = activity.getIntent().getExtras();
            if (bundle != null) {
                fromHelp = bundle.getBoolean("isFromHelp");
            }

        } catch (Exception e) {
        }

        // Must run before the server calls below, because it sets currentFragmentContext, which
        // they pass as the callback target.
        initializeViews(rootView);

        // States and nationalities are requested only when online; their replies arrive later
        // through onTaskCompleted and fill citySpinner and nationalitySpinner.
        if (E2EHelper.isOnline(activity)) {
            ServerAPIWrapper.get_States(activity, currentFragmentContext);
            ServerAPIWrapper.getNewNationality(activity, currentFragmentContext);
        } else {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "Need internet connection to complete this action.");
        }

        // Listeners are attached before the product adapter is set, so the product listener also
        // fires for the initial placeholder selection.
        loadBranches();
        setActionToViews();
        loadSpinnerData();

        return rootView;
    }

    @Override
    public void onTaskCompleted(String url, String responseString, int statusCode) {
        // Branches are tested in order with contains, so when one constant is a substring of
        // another URL, the earlier branch takes the reply.
        if (url.contains(E2EConstants.POST_ADD_CONTACT)) {
            if (statusCode == 200 || statusCode == 201) {
                Toast.makeText(activity, "Contact added successfully", Toast.LENGTH_SHORT).show();
                // After a successful post the form is cleared and the parent fragment, which must
                // be a Contact, is moved to page 1.
                clearData();
                Contact contact = (Contact) getParentFragment();
                contact.setPage(1);
            } else if(statusCode == 400) {
                JSONObject jo = null;
                String message = "";
                try {
                    jo = new JSONObject(responseString);
                    // A 400 body is expected to carry a "message" field; if it cannot be parsed,
                    // the alert shows only the leading newline.
                    message = jo.getString("message");
                } catch (JSONException e) {
                }
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),AddContactFragment.FEATURENAME, "\n" + message);
            } else if(statusCode == 401) {
                HomeFragment.logout401error(activity);
            } else {
                UiHelper.showErrorAlert("\n",statusCode, activity, getActivity().getLayoutInflater(), AddContactFragment.FEATURENAME);
            }

        } else if (url.contains(E2EConstants.GET_STATES_MASTER)) {

            extractDataFromStateJson(url, responseString, statusCode);
        } else if (url.contains(E2EConstants.GET_CITY_MASTER)) {

            extractDataFromcityJson(url, responseString, statusCode);
        } else if (url.contains(E2EConstants.GET_AREA)) {

            getDataForArea(url, responseString, statusCode);
        } else if (url.contains(E2EConstants.GET_AREA_BY_PINCODE)) {

            getAreaByPinCode(url, responseString, statusCode);
        } else if (url.contains(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID)) {
            // Category replies with any code other than 200, 201 or 401 are dropped without
            // telling the user.
            if (statusCode == 200 || statusCode == 201) {
                loadCategoryData(url, responseString, statusCode);
            } else if(statusCode == 401) {
                HomeFragment.logout401error(activity);
            }

        } else if (url.contains(E2EConstants.NATIONALITY)) {
            if (statusCode == 200 || statusCode == 201) {
                Gson gson = new Gson();
                Type nationalityListType = new TypeToken<List<GetNationalityResponse>>(){}.getType();
                List<GetNationalityResponse>  countryList = gson.fromJson(responseString, nationalityListType);

                GetNationalityResponse defaultCountry = new GetNationalityResponse();
                List<GetNationalityResponse> countryListDefault = new ArrayList<>();
                defaultCountry.setName("Please Select");
                defaultCountry.setId("");

                // The placeholder with id "" goes first; the organization and sales-center
                // spinners are built only after nationalities arrive, so an offline start leaves
                // all three empty.
                countryListDefault.add(defaultCountry);
                countryListDefault.addAll(countryList);
                setNationalitySpinner(countryListDefault);
                setOrganizationSpinner();
                setSalesCenter();
            } else {
                UiHelper.showErrorAlert("\n", statusCode, activity, getActivity().getLayoutInflater(), AddContactFragment.FEATURENAME);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Runs after onCreateView returns, so the views from initializeViews already exist when
        // these adapters and listeners are attached.
        setAreYouEmployedSpinner();
        setNationalitySpinnerData();
    }

    /**
     * Required by TextWatcher; all pin code handling happens in afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }


}
