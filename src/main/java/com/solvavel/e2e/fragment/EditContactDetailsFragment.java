/*
 * Shows an editable form for one contact, read as JSON from shared preferences into the static
 * mContactPojo, and turns the edited form back into an AddContactPojo for saving. onCreateView
 * loads the contact, binds the views, copies its text fields into the inputs, and then builds the
 * state, city, dropdown, product, sub-product and branch spinners, preselecting each one by
 * matching ids against the contact. Spinner listeners record the chosen ids and labels in fields
 * that buildContactPojo reads later. Choosing a product or a state sends a server request with
 * this fragment as the callback, and onTaskCompleted refills the sub-product or city spinner from
 * the reply. Location tagging writes the static latitude and longitude shared by every instance,
 * and the save button calls saveContact on the host EditContactActivity.
 */
package com.solvavel.e2e.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.AddContactFragment;
import com.solvavel.e2e.activity.ContactSearchResultFragment;
import com.solvavel.e2e.activity.EditContactActivity;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.SearchContactFragment;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.adaptors.AddContactCityAdapter;
import com.solvavel.e2e.adaptors.AreaAdapterPincode;
import com.solvavel.e2e.adaptors.BranchAdapterClass;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.adaptors.ProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.ServiceTypeAdapter;
import com.solvavel.e2e.adaptors.StateAdapter;
import com.solvavel.e2e.adaptors.SubProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.UmeedGenericAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.BundleConstants;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.EmailValidationHelper;
import com.solvavel.e2e.helper.FetchDropdownValuesFromServerJson;
import com.solvavel.e2e.helper.StateDistrictCityHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.pojo.AddContactPojo;
import com.solvavel.e2e.pojo.AreaPojo;
import com.solvavel.e2e.pojo.BranchHub;
import com.solvavel.e2e.pojo.City;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.LoanEligibility;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.State;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.e2e.pojo.response.ContactDetailResponse;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import unnamed.UiHelper;

/**
 * Acts as its own OnTaskCompleted callback for ServerAPIWrapper requests and as the click listener
 * for the tagged-location button. The TextWatcher methods do something only once this fragment is
 * added as a watcher on an input.
 */
public class EditContactDetailsFragment extends Fragment implements BundleConstants, TextWatcher, OnTaskCompleted, View.OnClickListener {

    public Product product = null;
    public TextView cityTv, addressTv, emailTv, pinCodeTv, firstNameTv, lastNameTv, phoneTv;
    public int selectedProductPosition;
    public TextView productTv, subProductTv, campaign;
    public EditText firstNameEt, lastNameEt, addressEt, phoneEt, emailEt, pinCodeEt;

    /**
     * These spinners are static, so each new instance's initializeViews rebinds them and every
     * instance then refers to the latest views.
     */
    public static Spinner citySpinner, areYouEmployedSpinner, SalesCenterSpinner, nationalitySpinner;
    public Map<Integer, String> stateMap;
    public static String pincodeString = "";
    /**
     * Label colours used by validationFields: RED marks the phone or email label that failed, and
     * BLACK resets it.
     */
    public int RED = Color.RED, BLACK = Color.BLACK;
    public EditText campaignNameET;
    public String productId = null, productName = null, getCampaignStr, getHubStr;
    /**
     * Static city list, filled either from the cached "citylist" JSON in loadSpinnerData or from a
     * city reply in onTaskCompleted.
     */
    public static List<City> cities;
    /**
     * Set to this in initializeViews and passed to ServerAPIWrapper, so that server replies come
     * back to onTaskCompleted.
     */
    public Fragment currentFragmentContext;
    /**
     * selectedCity holds the id of the chosen city, which buildContactPojo sends as the state id;
     * selectedStateData holds the id of the chosen state, used to request its cities.
     */
    public String selectedCity = null, selectedStateData = null;
    public ArrayList<City> cityList;
    public City citySelected;
    /**
     * Static, so the last sub-product id chosen in any instance stays here until the next
     * selection overwrites it.
     */
    public static String selectedSubPro = "";
    /**
     * Host activity, set in onAttach; the location calls, the date picker, the adapters and the
     * save handler all need it, so those calls are only valid after the fragment is attached.
     */
    public Activity activity;

    public static Spinner productSpinner, subProductSpinner;

    public TextView address2Tv;
    public LoanEligibility loanEligibility;
    public LoanEligibilityFragment loanEligibilityFragment;
    public EditContactDetailsFragment editContactDetailsFragment;
    public TextView areaTv;

    /**
     * Each of these is filled by a spinner listener or by setContactData and is read by
     * buildContactPojo; a value left at null or "Please Select" is sent as an empty string.
     */
    public String mStateName, mActionDateFormat, mBranchIDSting, mAreTouEmploye, mNationality, mOrganization;

    public SubProduct subProduct;
    /**
     * Stays null until the first category reply; loadCategoryData then creates it and later
     * replies refill the same list.
     */
    public List<SubProduct> subProList;
    public Button saveBtn;
    public Button cancelBtn;
    public LinearLayout ll_hide_content;
    public ImageView img_hide;
    /**
     * Tracks whether ll_hide_content is expanded; the img_hide click handler flips it together
     * with the chevron icon.
     */
    public boolean isDetailsShowing = true;
    public Spinner stateSpinner;
    public List<String> districtList;
    public CustomButton convertToLead;
    public EditText address2Et;
    public EditText areaET;
    /**
     * Raw JSON text of the stored contact, kept as it was read from preferences.
     */
    public String mSelectedContactJsonString;
    /**
     * Source list for loadArea; it must be set before loadArea runs, because that method reads its
     * size and items.
     */
    public ArrayList<AreaPojo> areaList;
    public TextView AreaTv;
    public ToggleButton list;

    public Spinner areaSpinner;
    public Spinner hubSpinner, spinnerOrganization;
    public EditText nextActionDateEditText;
    /**
     * Static, so the contact loaded by the latest onCreateView is the one every instance reads.
     * Most loaders read ids from it to choose the preselected spinner row, and buildContactPojo
     * takes the contact id and the product fallbacks from it.
     */
    public static ContactDetailResponse mContactPojo;
    public LinearLayout llOrganization, llCompanyName;

    /**
     * Request code passed to startResolutionForResult with the activity, so the answer to the
     * location-settings dialog arrives in the host activity's onActivityResult with code 101.
     */
    public final int REQUEST_CHECK_SETTINGS = 101;
    /**
     * These coordinates are static and shared across instances. Both at 0.0 means "no location":
     * buildContactPojo then sends null, and openMapView shows a toast. A fix lying exactly on
     * either zero axis is treated the same way.
     */
    public static double latitude = 0.0, longitude = 0.0;

    public CustomEditText editTextCompanyName;
    public ToggleButton locationButton;
    public AreaPojo areaSelected;
    public CustomButton btnViewTaggedLocation;

    /**
     * Fragments are recreated by the framework through a public no-argument constructor, so this
     * one has to stay.
     */
    public EditContactDetailsFragment() {
        // empty
    }

    /**
     * Used as the title of the validation alerts.
     */
    public String TAG = "Edit Contact";

    /**
     * Copies the state names from StateDistrictCityHelper.stateMap, in the map's value order, into
     * the shared AddContactFragment.stateList and shows them in stateSpinner.
     */
    private void autoPopulateStateName() {

        stateMap = StateDistrictCityHelper.stateMap;
        AddContactFragment.stateList = new ArrayList<>();
        for (String str : stateMap.values()) {
            AddContactFragment.stateList.add(str);
        }
        // Initializing an ArrayAdapter
        ArrayAdapter adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, AddContactFragment.stateList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stateSpinner.setAdapter(adapter);
        // The adapter set here replaces the plain one set just above; with the
        // NothingSelectedSpinnerAdapter wrapper the real items are offset by one position, which
        // is why other loaders select pos + 1.
        stateSpinner.setAdapter(new NothingSelectedSpinnerAdapter(adapter, R.layout.emptylayout, -1, getActivity()));
    }

    /**
     * Builds the AddContactPojo sent on save from the form and from the values the spinner
     * listeners recorded. Address lines, pin code, city, area and
     * branch name always go out empty or null; what was typed in those fields is not read here.
     */
    private AddContactPojo buildContactPojo(String fname, String lname, String mob, String campagnName) {
        String orgname = "";
        AddContactPojo addContact = new AddContactPojo();
        addContact.setFirstName(fname);
        addContact.setLastName(lname);
        addContact.setEmail(emailEt.getText().toString());
        addContact.setMobile(mob);
        try {

            // When nothing usable is selected, the null product makes getId throw, and the catch
            // falls back to the product id and name already stored on the contact.
            Product product = (Product) productSpinner.getSelectedItem();
            addContact.setProductId(product.getId());
            addContact.setProductName(product.getName());

        } catch (Exception e) {
            addContact.setProductId(mContactPojo.getProductId());
            addContact.setProductName(mContactPojo.getProductName());
        }
        try {
            // A null selected item throws inside the inner try and clears both sub-product fields;
            // a selected item that is not a SubProduct fails the cast and reaches the outer catch,
            // which keeps only the stored sub-product id.
            SubProduct subProduct = (SubProduct) subProductSpinner.getSelectedItem();
            try {

                addContact.setSubProductId(subProduct.getId());
                addContact.setSubProductName(subProduct.getName());

            } catch (Exception e) {
                addContact.setSubProductId("");
                addContact.setSubProductName("");
            }
        } catch (Exception e) {
            addContact.setSubProductId(mContactPojo.getSubProductId());
        }
        // Holds the raw date of birth from setContactData, or the converted date from the date
        // picker if one was picked.
        addContact.setDateofBirth(mActionDateFormat);

        // Maps the spinner text to a boolean string: "yes" or "true" in any case gives "true",
        // "no" or "false" gives "false", and empty gives "". Any other value leaves the field
        // unset on the new object.
        if (TextUtils.isEmpty(mAreTouEmploye)) {
            addContact.setAreYouEmployed("");
        } else if (mAreTouEmploye.equalsIgnoreCase("yes") || mAreTouEmploye.equalsIgnoreCase("true")) {
            addContact.setAreYouEmployed("true");
        } else if (mAreTouEmploye.equalsIgnoreCase("no") || mAreTouEmploye.equalsIgnoreCase("false")) {
            addContact.setAreYouEmployed("false");
        }

        addContact.setEmployersName("");
        // "Please Select" is the placeholder row of the dropdown lists, so it is sent as an empty
        // id instead of as a real value.
        String tempId = !TextUtils.isEmpty(mBranchIDSting) &&
                !mBranchIDSting.equalsIgnoreCase("Please Select") ?
                mBranchIDSting : "";

        addContact.setRegionId(tempId);
        String cityId = "";
        addContact.setCityId(cityId);

        tempId = !TextUtils.isEmpty(selectedCity) &&
                !selectedCity.equalsIgnoreCase("Please Select") ?
                selectedCity : "";
        addContact.setStateId(tempId);
        // mNationality holds the id of the chosen nationality option, set by the nationality
        // spinner listener.
        String nationality = !TextUtils.isEmpty(mNationality) &&
                !mNationality.equalsIgnoreCase("Please Select") ?
                mNationality : "";
        addContact.setNationalityId(nationality);
        if (latitude != 0.0 && longitude != 0.0) {
            addContact.setLatitude(String.valueOf(latitude));
            addContact.setLongitude(String.valueOf(longitude));
        } else {
            addContact.setLatitude(null);
            addContact.setLongitude(null);
        }
        String campaignName = "";
        addContact.setCampaignName(campaignName);

        String addressLine1 = "";
        addContact.setAddressLine1(addressLine1);

        String addressLine2 = "";
        addContact.setAddressLine2(addressLine2);
        addContact.setPinCode(null);
        addContact.setProductGroupId(null);
        addContact.setProductGroupName(null);
        addContact.setNationality(null);
        addContact.setCityId(null);
        addContact.setCityName(null);
        addContact.setAreaId(null);

        String employerName = "";
        addContact.setEmployerName(employerName);

        addContact.setBranchName(null);

        // Uses the same sales-center id as the region id above, with the same placeholder rule.
        String branchId = !TextUtils.isEmpty(mBranchIDSting) &&
                !mBranchIDSting.equalsIgnoreCase("Please Select") ?
                mBranchIDSting : "";
        addContact.setBranchId(branchId);
        // mOrganization holds the label of the chosen organization option, not its id.
        addContact.setOrganization(!TextUtils.isEmpty(mOrganization) &&
                !mOrganization.equalsIgnoreCase("Please Select") ?
                mOrganization : "");
        addContact.setCompanyName(editTextCompanyName.getText() + "");

        // Replaces the empty campaign name set earlier, so the text read from campaignNameET is
        // the value that goes out.
        addContact.setCampaignName(campagnName);

        // The fallback is orgname, which stays "", so a missing or placeholder state name is sent
        // as an empty string.
        addContact.setStateName(!TextUtils.isEmpty(mStateName) &&
                !mStateName.equalsIgnoreCase("Please Select") ?
                mStateName : orgname);
        addContact.setRegionName(null);
        // Carries over the stored contact's id so that the save targets the existing record;
        // mContactPojo has to be non-null at this point.
        addContact.setId(mContactPojo.getId());

        return addContact;

    }

    /**
     * Reads a fix straight away when the GPS provider is on, and otherwise asks the location
     * settings API to turn location on first.
     */
    private void checkGPSLocation() {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;

        // Any exception from the provider query leaves gps_enabled false, so that case is handled
        // as GPS being off.
        try {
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
     * Needs HomeFragment.mGpsService to exist with its location request and client, because the
     * settings check is built from both.
     */
    private void checkLocationSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(HomeFragment.mGpsService.getLocationRequest());
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(HomeFragment.mGpsService.getGoogleClient(), builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    // Settings already allow location: updates are started and a fix is read at
                    // once, which may come back here through getGPSLocationObject if no location
                    // is available yet.
                    case LocationSettingsStatusCodes.SUCCESS:
                        HomeFragment.mGpsService.requestLocationUpdates();
                        getGPSLocationObject();
                        break;
                    // The system dialog asks the user to enable location; no fix is read here, and
                    // the answer goes to the activity under REQUEST_CHECK_SETTINGS.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Show the dialog by calling startResolutionForResult().
                            status.startResolutionForResult(activity,
                                    REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                        }
                        break;
                    // Nothing is done, so the coordinates keep the 0.0 the location toggle wrote,
                    // and buildContactPojo sends them as null.
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Settings cannot be fixed from here.
                        break;
                }
            }
        });
    }

    public static final boolean domainValidate(String input) {
        ArrayList<String> domains = new ArrayList();
        domains.add(".com");
        domains.add(".gov");
        domains.add(".org");
        domains.add(".net");
        domains.add(".int");
        domains.add(".edu");
        domains.add(".mil");
        domains.add(".co.in");
        boolean isValid = false;
        for (int i = 0; i < domains.size(); i++) {
            if (input.endsWith(domains.get(i))) {
                isValid = true;
                break;
            }
        }
        return isValid;
    }

    /**
     * Returns an empty list when the key has no values, and otherwise a list whose first item is a
     * "Please Select" placeholder followed by the server options, so real options start at index
     * 1.
     */
    public static ArrayList<Options> getDropDownData(String key) {
        ArrayList<Options> list = FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.get(key);
        ArrayList<Options> options = new ArrayList<>();
        if (list != null) {
            options = new ArrayList<>();
            Options placeholder = new Options();
            placeholder.setValue("Please Select");
            placeholder.setLabel("Please Select");
            options.add(placeholder);
            options.addAll(list);

        }
        return options;
    }

    /**
     * Tries the current location first, then the last known one, and only asks for settings again
     * when both are null.
     */
    private void getGPSLocationObject() {
        Location locationGPS = HomeFragment.mGpsService.getLocation();
        // The coordinates are overwritten even when the fix is 0.0; the icon changes to the
        // selected drawable only when both values are nonzero.
        if (locationGPS != null) {
            latitude = locationGPS.getLatitude();
            longitude = locationGPS.getLongitude();
            if (latitude != 0.0 && longitude != 0.0) {
                locationButton.setBackgroundResource(R.drawable.location_selected);
            }
        } else {
            Location last_loc = HomeFragment.mGpsService.getLastKnownLocation();
            if (last_loc != null) {
                latitude = last_loc.getLatitude();
                longitude = last_loc.getLongitude();
                if (latitude != 0.0 && longitude != 0.0) {
                    locationButton.setBackgroundResource(R.drawable.location_selected);
                }
            } else {
                // With no location at all, the settings check runs again; on success it starts
                // updates and calls this method once more.
                checkLocationSettings();
            }
        }
    }

    /**
     * A missing key yields "", and Gson returns null for an empty string, so mContactPojo becomes
     * null. setContactData checks for that case.
     */
    private void getSelectedContactFromPrefs() {
        // The contact JSON is written to "prefsContactModule" under "selectedContactFromList"
        // elsewhere; this fragment only reads it.
        SharedPreferences contactSetting = getActivity().getSharedPreferences("prefsContactModule", Context.MODE_PRIVATE);
        String contactObject = contactSetting.getString("selectedContactFromList", "");
        if (contactObject != null) {
            mSelectedContactJsonString = contactObject;
            Gson gson = new Gson();
            // Gson throws a JsonSyntaxException for malformed text, and that exception is not
            // caught in this method or in onCreateView.
            mContactPojo = gson.fromJson(mSelectedContactJsonString, ContactDetailResponse.class);
            System.out.println(mContactPojo);
        }
    }

    private void initializeViews(View rootView) {
        // The fragment passes itself as the request callback, so the listeners set up later in
        // loadSpinnerData use this reference.
        currentFragmentContext = this;
        loanEligibilityFragment = new LoanEligibilityFragment();
        editContactDetailsFragment = new EditContactDetailsFragment();
        firstNameTv = (TextView) rootView.findViewById(R.id.firstNameTV);
        lastNameTv = (TextView) rootView.findViewById(R.id.lastNameTV);
        cityTv = (TextView) rootView.findViewById(R.id.cityTV);
        addressTv = (TextView) rootView.findViewById(R.id.addressTV);
        phoneTv = (TextView) rootView.findViewById(R.id.phoneTV);
        emailTv = (TextView) rootView.findViewById(R.id.emailTV);
        pinCodeTv = (TextView) rootView.findViewById(R.id.pincodeTV1);
        productTv = (TextView) rootView.findViewById(R.id.productTV);
        subProductTv = (TextView) rootView.findViewById(R.id.subproductTV);

        firstNameEt = (EditText) rootView.findViewById(R.id.firstNameET);
        lastNameEt = (EditText) rootView.findViewById(R.id.lastNameET);
        addressEt = (EditText) rootView.findViewById(R.id.addressET);
        phoneEt = (EditText) rootView.findViewById(R.id.phoneNumberET);
        emailEt = (EditText) rootView.findViewById(R.id.emailET);
        pinCodeEt = (EditText) rootView.findViewById(R.id.pincodeET);
        citySpinner = (Spinner) rootView.findViewById(R.id.citySpinner);
        areYouEmployedSpinner = (Spinner) rootView.findViewById(R.id.areYouEmployedSpinner);
        SalesCenterSpinner = (Spinner) rootView.findViewById(R.id.SalesCenterSpinner);
        nationalitySpinner = (Spinner) rootView.findViewById(R.id.nationalitySpinner);
        productSpinner = (Spinner) rootView.findViewById(R.id.productSpinner);
        subProductSpinner = (Spinner) rootView.findViewById(R.id.subproductSpinner);
        address2Tv = (TextView) rootView.findViewById(R.id.addressTV1);
        address2Et = (EditText) rootView.findViewById(R.id.addressET1);
        areaET = (EditText) rootView.findViewById(R.id.areaET);
        AreaTv = (TextView) rootView.findViewById(R.id.AreaTv);

        areaTv = (TextView) rootView.findViewById(R.id.AreaTv);
        // areaSpinner is bound to the view with id stateSpinner; loadSpinnerData fills it with
        // states and its listener requests cities for the chosen one.
        areaSpinner = (Spinner) rootView.findViewById(R.id.stateSpinner);

        campaignNameET = (EditText) rootView.findViewById(R.id.campaignNameET);
        hubSpinner = (Spinner) rootView.findViewById(R.id.hubSpinner);
        campaign = (TextView) rootView.findViewById(R.id.campaignNameTV);
        convertToLead = (CustomButton) rootView.findViewById(R.id.btnConvertToLead);
        saveBtn = (Button) rootView.findViewById(R.id.saveBtnaddContacts);
        cancelBtn = (Button) rootView.findViewById(R.id.cancelBtnaddContacts);
        img_hide = rootView.findViewById(R.id.img_hide);
        ll_hide_content = rootView.findViewById(R.id.ll_hide_content);
        nextActionDateEditText = rootView.findViewById(R.id.nextActionDateEditText);

        llOrganization = rootView.findViewById(R.id.llOrganization);
        llCompanyName = rootView.findViewById(R.id.llCompanyName);
        spinnerOrganization = rootView.findViewById(R.id.spinnerOrganization);
        editTextCompanyName = rootView.findViewById(R.id.editTextCompanyName);
        locationButton = (ToggleButton) rootView.findViewById(R.id.geotaggingButton);
        btnViewTaggedLocation = (CustomButton) rootView.findViewById(R.id.btnViewTaggedLocation);
        // onClick in this class handles only this button, by opening the tagged location on a map.
        btnViewTaggedLocation.setOnClickListener(this);

        convertToLead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AddLead.class);
                intent.putExtra(E2EConstants.IS_COMING_FROM_CONTACT, true);
                intent.putExtra("title", "myleads");
                // Passes the contact as loaded from preferences, so edits not yet saved in this
                // form are not part of what AddLead receives.
                intent.putExtra(E2EConstants.CONTACT_OBJ, mContactPojo);
                startActivity(intent);

            }
        });
        // Collapses or expands the details block and switches the chevron to match
        // isDetailsShowing.
        img_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDetailsShowing) {
                    isDetailsShowing = false;
                    img_hide.setImageResource(R.drawable.ic_chevron_top);
                    ll_hide_content.setVisibility(View.GONE);
                } else {
                    isDetailsShowing = true;
                    img_hide.setImageResource(R.drawable.ic_chevron_right);
                    ll_hide_content.setVisibility(View.VISIBLE);
                }

            }
        });
        convertToLead.setVisibility(View.VISIBLE);
    }

    /**
     * Puts areaList into areaSpinner and preselects the contact's area. This replaces the state
     * adapter and listener that loadSpinnerData put on the same spinner.
     */
    private void loadArea() {

        AreaAdapterPincode areaAdapter = new AreaAdapterPincode(getActivity(), areaList);
        areaSpinner.setAdapter(areaAdapter);
        int area = -1;
        // Has no break, so the last matching area wins; area stays -1 when nothing matches and the
        // selection is then left alone.
        for (int k = 0; k < areaList.size(); k++) {
            if (areaList.get(k).getId().equalsIgnoreCase(mContactPojo.getAreaId())) {
                area = k;
            }

        }
        if (area != -1) {
            // The +1 offset assumes that AreaAdapterPincode shows one row before the items of
            // areaList; a match at index 2 selects row 3.
            areaSpinner.setSelection(area + 1);
        }
        // Keeps the selected AreaPojo in areaSelected; buildContactPojo does not read it.
        areaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                AreaPojo item = (AreaPojo) adapterView.getItemAtPosition(i);
                areaSelected = item;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Fills hubSpinner from the branch JSON array cached in the "BranchHub" preferences and
     * preselects the contact's branch.
     */
    private void loadBranches() {

        SharedPreferences prefs = getActivity().getSharedPreferences(
                "BranchHub", Context.MODE_PRIVATE);
        // An empty default makes the JSONArray constructor throw, the catch leaves the list empty,
        // and the spinner then gets an adapter with no branches.
        String branchJson = prefs.getString("BranchArray", "");

        // parse the stored branch JSON array

        List<BranchHub> arrayList = new ArrayList<BranchHub>();
        Gson gson = new Gson();
        JSONArray array = null;
        int pos = -1;
        try {
            // A parse failure partway through keeps the branches read so far, because the adapter
            // is built after the catch from whatever the list holds.
            array = new JSONArray(branchJson);

            for (int i = 0; i < array.length(); i++) {

                BranchHub branchHub = gson.fromJson(array.get(i)
                        .toString(), BranchHub.class);
                arrayList.add(branchHub);
                // No break, so a duplicate id selects its last occurrence; a contact without a
                // branch id matches nothing and pos stays -1.
                if (branchHub.getId().equalsIgnoreCase(mContactPojo.getBranchId())) {
                    pos = i;
                }
            }

        } catch (Exception e) {

        }
        BranchAdapterClass dataAdapter = new BranchAdapterClass(arrayList,
                getActivity());

        hubSpinner.setAdapter(new NothingSelectedSpinnerAdapter(
                dataAdapter, R.layout.emptylayout, -1,
                getActivity()));

        if (pos != -1) {
            // The wrapper puts its empty row at position 0, so branch index 2 becomes selection 3.
            hubSpinner.setSelection(pos + 1);
        }
    }


    /**
     * Called from onTaskCompleted with the sub-categories of the chosen product and turns the JSON
     * reply into the sub-product list.
     */
    private void loadCategoryData(String requestCode, String response, int statusCode) {

        switch (statusCode) {
            case 0:
                UiHelper.showNetworkError(this, getActivity().getApplicationContext(), "", "Couldn't establish internet connection.");
                break;
            case 200:
            case 201:
                SubProduct[] subproduct = (SubProduct[]) UiHelper.parseJson(response, SubProduct[].class);
                // An existing list is refilled in place so that every reference to it sees the new
                // items; on the first reply a new list is created and its items are also appended
                // to SearchContactFragment.subProList.
                if (subProList != null) {
                    subProList.clear();
                    subProList.addAll(Arrays.asList(subproduct));
                } else {
                    subProList = new ArrayList<>();
                    subProList.addAll(Arrays.asList(subproduct));
                    SearchContactFragment.subProList.addAll(subProList);
                }

                // The position argument is not used by loadSubProductData; the selection there
                // comes from the contact's sub-product id.
                loadSubProductData(subProList, 0);
                break;
            default:
                CommonHelper.showCustomAlert(getActivity().getApplicationContext(), getActivity().getLayoutInflater(), "", UiHelper.formatErrorMessage("", statusCode, " Unknown Error. Contact Administrator. "));
                break;
        }
    }

    /**
     * Builds the state, city, dropdown, product and sub-product spinners, preselects each from
     * mContactPojo, and then attaches all the selection listeners. mContactPojo must be non-null,
     * because the state loop reads it outside any try.
     */
    private void loadSpinnerData() {
        // The placeholder has id "", so state index 0 always means no state, and a contact whose
        // state id is "" also stays at 0.
        State tempStateObject = new State();
        tempStateObject.setId("");
        tempStateObject.setName("Select State");
        List<State> stateList = new ArrayList();
        stateList.add(tempStateObject);
        if (HomeFragment.states != null) {
            stateList.addAll(HomeFragment.states);
        }
        StateAdapter dataAdapter = new StateAdapter(getActivity(), stateList);
        areaSpinner.setAdapter(dataAdapter);
        // The loop has no break, so the last state with a matching id wins; 0 means no match and
        // skips the whole city block.
        int state = 0;
        for (int k = 0; k < stateList.size(); k++) {
            if (stateList.get(k).getId().equalsIgnoreCase(mContactPojo.getStateId())) {
                state = k;
            }

        }
        System.out.println("State id "+state);
        if (HomeFragment.states != null)
            System.out.println("Home activity "+HomeFragment.states.size());
        try {
            if (state != 0) {
                areaSpinner.setSelection(state);
                SharedPreferences citySp = getActivity().getSharedPreferences("prefcitylist", Context.MODE_PRIVATE);
                String cityJson = citySp.getString("citylist", "");
                // No city list cached by onTaskCompleted: the list is built from the "city"
                // dropdown options instead. If neither exists, cityJson stays "", and cities is
                // set to an empty list.
                if (cityJson.length() == 0) {


                    if (FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.get("city") != null) {
                        ArrayList<Options> city = FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.get("city");
                        List<City> cityArrayList = new ArrayList<>();
                        for(int i = 0; i<city.size(); i++ ){
                            City city1 = new City();
                            city1.setId(city.get(i).getId());
                            city1.setDescription(city.get(i).getValue());
                            city1.setName(city.get(i).getValue());
                            cityArrayList.add(city1);
                        }

                        cityJson = new Gson().toJson(cityArrayList);

                    }

                }
                Gson gson = new Gson();
                cities = gson.fromJson(cityJson, new TypeToken<List<City>>() {
                }.getType());
                if (cities == null) cities = new ArrayList<>();
                int cityPosition = -1;
                // City ids are compared with the contact's stateId, the same field buildContactPojo
                // fills from the selected city. The first match wins.
                for (int i = 0, size = cities.size(); i < size; i++) {
                    if (cities.get(i).getId().equalsIgnoreCase(mContactPojo.getStateId())) {
                        cityPosition = i;
                        break;
                    }
                }

                try {
                    // The cached list from onTaskCompleted is the raw reply without a "Select
                    // City" row, so cityPosition is used without any offset.
                    AddContactCityAdapter adapter = new AddContactCityAdapter(getActivity(), cities);
                    citySpinner.setAdapter(adapter);
                    if (cityPosition != -1) {
                        citySpinner.setSelection(cityPosition);
                    }
                } catch (Exception e3) {

                }

            }

            // An exception anywhere earlier in this try, such as a city with a null id, skips all
            // four of these setups together.
            setAreYouEmployedAdapter();
            setSalesCenterAdapter();
            setOrganizationSpinner();
            setNationalityAdapter();
        } catch (Exception ex) {

        }

        // Products come from the JSON cached in the "productList" preferences; an empty or
        // malformed value makes the JSONArray constructor throw, and both product spinners keep
        // their previous adapters.
        SharedPreferences productPrefs = getActivity().getSharedPreferences(
                "productList", Context.MODE_PRIVATE);
        String productJson = productPrefs.getString("productArray", "");

        // parse the stored product JSON array

        List<Product> productArrayList = new ArrayList<Product>();
        Gson gson = new Gson();
        JSONArray array = null;
        try {
            array = new JSONArray(productJson);
            int pos = -1;
            for (int i = 0; i < array.length(); i++) {

                Product product = gson.fromJson(array.get(i)
                        .toString(), Product.class);
                productArrayList.add(product);
                // No break, so the last matching product wins; the +1 below accounts for the
                // wrapper's empty row.
                if (product.getId().equalsIgnoreCase(mContactPojo.getProductId())) {
                    pos = i;
                }
            }
            System.out.println(pos + " POsition");
            ProductSpinnerAdapter productDataAdapter = new ProductSpinnerAdapter(
                    getActivity(), R.layout.spinnervalue, productArrayList);

            productSpinner.setAdapter(new NothingSelectedSpinnerAdapter(
                    productDataAdapter, R.layout.emptylayout, -1,
                    getActivity()));

            if (pos != -1) {
                productSpinner.setSelection(pos + 1);
            }

            pos = -1;
            // Sub-products come from ContactSearchResultFragment.subProList; the first match wins
            // and is also shifted by one for the wrapper.
            for (int i = 0, size = ContactSearchResultFragment.subProList.size(); i < size; i++) {
                if (ContactSearchResultFragment.subProList.get(i).getId()
                        .equalsIgnoreCase(mContactPojo.getSubProductId())) {
                    pos = i;
                    break;
                }
            }

            SubProductSpinnerAdapter dataAdapter2 = new SubProductSpinnerAdapter(
                    getActivity(), R.layout.spinnervalue, ContactSearchResultFragment.subProList);

            subProductSpinner.setAdapter(new NothingSelectedSpinnerAdapter(
                    dataAdapter2, R.layout.emptylayout, -1,
                    getActivity()));
            if (pos != -1) {
                subProductSpinner.setSelection(pos + 1);
            }

        } catch (Exception ex) {

        }

        // Whenever a product is chosen, its id and name are stored and its sub-categories are
        // requested; the reply reaches onTaskCompleted and then loadCategoryData.
        productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Product product = (Product) productSpinner.getSelectedItem();
                // Resets the shared business-type list to a single "Select" entry on every product
                // selection, including the empty row.
                ValidationHelper.businessTypeListWithId = new ArrayList<>();
                GenericSpinnerData selectItem = UiHelper.createSpinnerData("", "Select");
                ValidationHelper.businessTypeListWithId.add(selectItem);
                if (product != null) {
                    productId = product.getId();
                    productName = product.getName();
                    try {
                        // An empty id skips the request; a null id throws, and the catch rebuilds
                        // the sub-product spinner from the current list.
                        if (!productId.isEmpty()) {
                            ServerAPIWrapper.getCategoryItemByParentId(activity, productId, currentFragmentContext);
                        }
                    } catch (Exception ex) {
                        loadSubProductData(subProList, position);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // A sub-product selection writes ids, not names, to the "LevelData" preferences: the
        // sub-product id under "SubProductName" and the product id under "ProductName".
        subProductSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    SubProduct subproduct = (SubProduct) subProductSpinner.getSelectedItem();
                    // Position 0 is skipped, which for the wrapped adapter is the empty row.
                    if (subproduct != null && position > 0) {

                        // commit writes synchronously, so the values are stored before this
                        // listener returns.
                        SharedPreferences sharedPreferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);

                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("SubProductName", subproduct.getId());
                        editor.putString("ProductName", productId);
                        editor.commit();
                        if (!selectedSubPro.equals(subproduct.getName())) {
                            selectedSubPro = subproduct.getId();

                        }

                    }
                } catch (Exception ex) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Position 0 is the "Select State" placeholder; any other row requests that state's
        // cities, and the reply is handled in the city branch of onTaskCompleted.
        areaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    try {
                        State state = (State) areaSpinner.getItemAtPosition(position);
                        selectedStateData = state.getId();
                        ServerAPIWrapper.get_City_Contact(getActivity(), selectedStateData, currentFragmentContext);

                    } catch (Exception ex) {

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Both selectedCity and mStateName are filled from the chosen city;
                // buildContactPojo reads them as state id and state name.
                City citySelected = (City) citySpinner.getItemAtPosition(position);
                if (citySelected != null && !TextUtils.isEmpty(citySelected.getId())) {
                    selectedCity = citySelected.getId();
                    mStateName = citySelected.getName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Stores the chosen text and shows the organization row only for yes or true and the
        // company name row only for no or false; any other value hides both.
        areYouEmployedSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                mAreTouEmploye = (String) areYouEmployedSpinner.getSelectedItem();
                llOrganization.setVisibility(!TextUtils.isEmpty(mAreTouEmploye) && (mAreTouEmploye.equalsIgnoreCase("yes") || mAreTouEmploye.equalsIgnoreCase("true")) ? View.VISIBLE : View.GONE);
                llCompanyName.setVisibility(!TextUtils.isEmpty(mAreTouEmploye) && (mAreTouEmploye.equalsIgnoreCase("no") || mAreTouEmploye.equalsIgnoreCase("false")) ? View.VISIBLE : View.GONE);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Stores the option id; buildContactPojo uses it as both region id and branch id and sends
        // the placeholder as "".
        SalesCenterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Options options = (Options) SalesCenterSpinner.getSelectedItem();
                if (options != null) {
                    mBranchIDSting = options.getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Stores the option's label, which buildContactPojo sends as the organization.
        spinnerOrganization.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Options options = (Options) spinnerOrganization.getSelectedItem();
                if (options != null) {
                    mOrganization = options.getLabel();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Stores the option id; buildContactPojo sends it as the nationality id.
        nationalitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Options options = (Options) nationalitySpinner.getSelectedItem();
                if (options != null) {
                    mNationality = options.getId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Opens a date picker set to today for the date-of-birth field and stores the picked date
        // in two forms: shown as text in the field and converted in mActionDateFormat for saving.
        nextActionDateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                        DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int selectedYear,
                                          int selectedMonth, int selectedDay) {

                        // DatePicker months start at 0, so March arrives as 2 and becomes 3; day 5
                        // and month 3 are padded to give "05-03-1990".
                        int month = selectedMonth + 1;

                        // shows the picked date as dd-MM-yyyy
                        UiHelper.setDateText(new StringBuilder()
                                        .append(selectedDay < 10 ? (Object) UiHelper.padWithZero("0", selectedDay) : (Object) Integer.valueOf(selectedDay))
                                        .append("-"),
                                month < 10 ? (Object) UiHelper.padWithZero("0", month) : (Object) Integer.valueOf(month),
                                "-", selectedYear, nextActionDateEditText);
                        // Converts the same padded day-month-year text with DateHelper and the
                        // "yyyy-MM-dd'T'HH:mm:ss" pattern, so the saved date matches the format
                        // setContactData reads back.
                        mActionDateFormat = DateHelper.getTimeFromDate(new StringBuilder()
                                .append(selectedDay < 10 ? (Object) UiHelper.padWithZero("0", selectedDay) : (Object) Integer.valueOf(selectedDay)).append("-")
                                .append(month < 10 ? (Object) UiHelper.padWithZero("0", month) : (Object) Integer.valueOf(month)).append("-")
                                .append(selectedYear).toString(), "yyyy-MM-dd'T'HH:mm:ss");

                    }
                }, mYear, mMonth, mDay);

                try {
                    Calendar day = Calendar.getInstance();
                    day.set(Calendar.MONTH, day.get(Calendar.MONTH));
                    // The maximum date is the current time, so days after today cannot be picked.
                    datePickerDialog.getDatePicker().setMaxDate(day.getTimeInMillis());

                } catch (Exception ex) {

                }


                datePickerDialog.show();
            }
        });

        // Both toggle states first clear the coordinates to 0.0 and show the issue icon, so an old
        // fix is dropped before a new one is read.
        locationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking starts a new lookup, and the icon turns to selected only when a nonzero
                // fix arrives; unchecking leaves 0.0, which buildContactPojo sends as null.
                if (locationButton.isChecked()) {
                    locationButton.setChecked(true);
                    latitude = 0.0;
                    longitude = 0.0;
                    locationButton.setBackgroundResource(R.drawable.location_issue);

                    checkGPSLocation();
                } else {
                    locationButton.setChecked(false);
                    locationButton.setBackgroundResource(R.drawable.location_issue);
                    latitude = 0.0;
                    longitude = 0.0;
                }
            }
        });

        // Uses a touch listener instead of a click listener to dim the button while it is pressed.
        saveBtn.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes each handled event, so no click listener on saveBtn
                // would fire.
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        saveBtn.setAlpha(.60f);

                        return true;
                    // Any release, whether inside or outside the button, calls saveContact; the
                    // host must be an EditContactActivity or the cast throws.
                    case MotionEvent.ACTION_UP:
                        saveBtn.setAlpha(1f);
                        ((EditContactActivity) activity).saveContact();
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        saveBtn.setAlpha(1f);
                        return true;

                }

                return false;
            }


        });
    }

    /**
     * Replaces the sub-product adapter with an unwrapped one, so list index and spinner position
     * are the same here.
     */
    @SuppressLint("NewApi")
    private void loadSubProductData(List<SubProduct> list, int position) {

        try {

            SubProductSpinnerAdapter dataAdapter = new SubProductSpinnerAdapter(getActivity(), R.layout.spinnervalue, list);

            subProductSpinner.setAdapter(dataAdapter);
            subProductSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
            // Selects the first sub-product whose id matches the contact's; with no match the
            // spinner stays on its first item, and any exception is swallowed.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId().equalsIgnoreCase(mContactPojo.getSubProductId())) {
                    subProductSpinner.setSelection(i);
                    break;
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * Resets every spinner to index 0 and empties the text inputs; the static coordinates and the
     * values the listeners stored are left as they are.
     */
    public void clearData() {
        citySpinner.setSelection(0);
        SalesCenterSpinner.setSelection(0);

        nationalitySpinner.setSelection(0);
        productSpinner.setSelection(0);
        subProductSpinner.setSelection(0);
        firstNameEt.setText("");
        lastNameEt.setText("");
        addressEt.setText("");
        phoneEt.setText("");
        emailEt.setText("");
        pinCodeEt.setText("");
        address2Et.setText("");
        areaET.setText("");
        areaSpinner.setSelection(0);
        campaignNameET.setText("");
    }

    public static EditContactDetailsFragment newInstance() {
        return new EditContactDetailsFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The attaching context is cast to Activity and kept for later calls that need the host.
        activity = (Activity) context;
    }

    /**
     * Checks the phone and email inputs in order and stops at the first failure, marking the
     * matching label red and showing an alert. An empty email is accepted.
     */
    public boolean validationFields() {
        String email = emailEt.getText().toString();
        String mobile = phoneEt.getText().toString();
        // Only a minimum length is enforced: "98765" fails, while an 11-digit number passes this
        // check.
        if (mobile != null && mobile.length() < 10)

        {
            phoneTv.setTextColor(RED);
            CommonHelper.showCustomAlert(getActivity().getApplicationContext(), getActivity().getLayoutInflater(), TAG, "Mobile number should be 10 digits only");

            return false;

        } else if (mobile.startsWith("0")) {
            phoneTv.setTextColor(RED);
            CommonHelper.showCustomAlert(getActivity().getApplicationContext(), getActivity().getLayoutInflater(), TAG, "Mobile number should not start with zero");

            return false;

        }

        else if (email == null || email.equalsIgnoreCase("")) {
            // An empty email is allowed, and both labels are reset to black.
            emailTv.setTextColor(BLACK);
            phoneTv.setTextColor(BLACK);

        } else if (email != null) {
            // The format check runs first; an address that passes it must also end with one of the
            // suffixes accepted by domainValidate.
            if (!EmailValidationHelper.isValidEmail(email)) {
                phoneTv.setTextColor(BLACK);

                emailTv.setTextColor(RED);
                CommonHelper.showCustomAlert(getActivity().getApplicationContext(), getActivity().getLayoutInflater(), TAG, "Please enter valid Email Id");
                return false;

            } else if (!domainValidate(email)) {
                phoneTv.setTextColor(BLACK);
                emailTv.setTextColor(RED);
                CommonHelper.showCustomAlert(getActivity().getApplicationContext(), getActivity().getLayoutInflater(), TAG, "Please enter valid Email Id");
                return false;
            }

        }

        return true;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // When the watched input reaches six characters, the keyboard is hidden and focus moves to
        // the product spinner.
        if (editable.length() == 6) {
            View view = getActivity().getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            productSpinner.requestFocus();

        }
    }

    public void myData() {


    }

    /**
     * The order matters: the contact is read before the views are inflated, the views exist before
     * setContactData fills them, and both happen before the spinner loaders read ids from the
     * contact.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getSelectedContactFromPrefs();
        View rootView = inflater.inflate(R.layout.edit_contact_fragment_layout, container, false);
        initializeViews(rootView);
        // An exception while copying fields is swallowed, so the form can still open with some
        // fields left empty.
        try {
            setContactData();
        } catch (Exception e) {

        }
        // Not wrapped in a try, so an exception raised here outside its own catches ends
        // onCreateView.
        loadSpinnerData();

        try {
            loadBranches();
        } catch (Exception e) {

        }
        return rootView;
    }

    /**
     * Copies the stored contact into the inputs and into mActionDateFormat and the static
     * coordinates; a null contact leaves the form as inflated.
     */
    private void setContactData() {
        if (mContactPojo != null) {
            areaET.setText(UiHelper.startBuilder("").append(mContactPojo.getAreaId()).toString());
            String pincode = mContactPojo.getPinCode();

            firstNameEt.setText(!TextUtils.isEmpty(mContactPojo.getFirstName()) ? mContactPojo.getFirstName() : "");
            lastNameEt.setText(!TextUtils.isEmpty(mContactPojo.getLastName()) ? mContactPojo.getLastName() : "");
            addressEt.setText(!TextUtils.isEmpty(mContactPojo.getAddressLine1()) ? mContactPojo.getAddressLine1() : "");
            address2Et.setText(!TextUtils.isEmpty(mContactPojo.getAddressLine2()) ? mContactPojo.getAddressLine2() : "");
            campaignNameET.setText(!TextUtils.isEmpty(mContactPojo.getCampaignName()) ? mContactPojo.getCampaignName() : "");
            phoneEt.setText(!TextUtils.isEmpty(mContactPojo.getMobile()) ? mContactPojo.getMobile() : "");
            emailEt.setText(!TextUtils.isEmpty(mContactPojo.getEmail()) ? mContactPojo.getEmail() : "");
            pinCodeEt.setText(!TextUtils.isEmpty(mContactPojo.getPinCode()) ? mContactPojo.getPinCode() : "");
            areaET.setText(!TextUtils.isEmpty(mContactPojo.getAreaId()) ? mContactPojo.getAreaId() : "");
            // Keeps the raw stored date so that saving without picking a new date sends the date
            // of birth back unchanged.
            mActionDateFormat = !TextUtils.isEmpty(mContactPojo.getDateofBirth()) ? mContactPojo.getDateofBirth() : "";
            // The stored "yyyy-MM-dd'T'HH:mm:ss" value is shown as dd-MM-yyyy.
            nextActionDateEditText.setText(!TextUtils.isEmpty(mContactPojo.getDateofBirth()) ? DateHelper.getTimeFromDate(mContactPojo.getDateofBirth(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy") : "");
            editTextCompanyName.setText(!TextUtils.isEmpty(mContactPojo.getCompanyName()) ? mContactPojo.getCompanyName() : "");
            // A non-numeric coordinate makes parseDouble throw; onCreateView's try catches it, and
            // the rest of this method is skipped.
            latitude =  !TextUtils.isEmpty(mContactPojo.getLatitude()) ? Double.parseDouble(mContactPojo.getLatitude()) : 0.0;
            longitude = !TextUtils.isEmpty(mContactPojo.getLongitude()) ? Double.parseDouble(mContactPojo.getLongitude()) :0.0;
            if (latitude != 0.0 && longitude != 0.0) {
                locationButton.setBackgroundResource(R.drawable.location_selected);
            }
        }

    }

    /**
     * Preselects row 1 for yes or true, row 2 for no or false, and row 0 otherwise, so this
     * depends on the order of R.array.yes_no.
     */
    private void setAreYouEmployedAdapter() {
        List<String> employedList = new ArrayList<String>();
        employedList.addAll(Arrays.asList(getResources().getStringArray(R.array.yes_no)));

        ServiceTypeAdapter employedAdapter = new ServiceTypeAdapter(activity, employedList);
        areYouEmployedSpinner.setAdapter(employedAdapter);
        if (!TextUtils.isEmpty(mContactPojo.getAreYouEmployed())) {
            String myemployed = mContactPojo.getAreYouEmployed();
            if (myemployed.equalsIgnoreCase("yes") || myemployed.equalsIgnoreCase("true")) {
                areYouEmployedSpinner.setSelection(1);

            } else if (myemployed.equalsIgnoreCase("no") || myemployed.equalsIgnoreCase("false")) {
                areYouEmployedSpinner.setSelection(2);

            } else {
                areYouEmployedSpinner.setSelection(0);
            }

        } else {
            areYouEmployedSpinner.setSelection(0);
        }

    }

    /**
     * Dispatches server replies by request code: category replies refill the sub-products, and
     * every other code is handled as a city list.
     */
    @Override
    public void onTaskCompleted(String requestcode, String response, int statusCode) {

        // Sub-category replies with other status codes are dropped without any message.
        if (requestcode.contains(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID)) {
            switch (statusCode) {
                case 200:
                case 201:
                    loadCategoryData(requestcode, response, statusCode);
                    break;
            }
        } else {
            // Statuses other than 200 and 201 are only logged, and the city spinner keeps its
            // current adapter.
            UiHelper.logStatus("", statusCode);
            switch (statusCode) {
                case 0:
                    UiHelper.logStatus("", statusCode);
                    break;
                case 200:
                case 201:
                    try {
                        Gson gson = new Gson();
                        // The reply is parsed into the static cities list and copied behind a
                        // "Select City" row with id "".
                        cities = gson.fromJson(response, new TypeToken<List<City>>() {
                        }.getType());
                        City city = new City();
                        city.setId("");
                        city.setName("Select City");
                        List<City> perfectCities = new ArrayList<>();
                        perfectCities.add(city); //adding the Select City option to show as top item
                        perfectCities.addAll(cities);
                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("prefcitylist", Context.MODE_PRIVATE);

                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // Caches the raw reply without the placeholder row, so loadSpinnerData can
                        // later select cities from it without an offset.
                        editor.putString("citylist", response).commit();
                        AddContactCityAdapter adapter = new AddContactCityAdapter(getActivity(), perfectCities);
                        citySpinner.setAdapter(adapter);
                        // Starts at 1 so the placeholder is skipped; a match at reply index 1
                        // becomes selection 2.
                        for (int i = 1; i < perfectCities.size(); i++) {
                            if (perfectCities.get(i).getId().equalsIgnoreCase(mContactPojo.getStateId())) {
                                citySpinner.setSelection(i);
                                break;
                            }
                        }
                    } catch (Exception e) {
                    }
                    break;
                default:
                    UiHelper.logStatus("", statusCode);
                    break;
            }
        }

    }

    /**
     * Reads first name, last name, mobile and campaign name and passes them to buildContactPojo,
     * which takes everything else from fields and stored values.
     */
    public AddContactPojo readContactForm() {
        String firstName = firstNameEt.getText().toString();
        String mobile = phoneEt.getText().toString();
        String lastName = lastNameEt.getText().toString();
        String last = addressEt.getText().toString();

        String campagnName = campaignNameET.getText().toString();
        return buildContactPojo(firstName, lastName, mobile, campagnName);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnViewTaggedLocation) {
            openMapView(latitude, longitude);
        }
    }

    private void openMapView(double latitude, double longitude) {

        // Both coordinates must be nonzero; otherwise a toast is shown instead of a map.
        if (latitude != 0.0 && longitude != 0.0) {
            String googleMap = UiHelper.buildMapUrl(new StringBuilder().append("http://maps.google.com/maps?q=").append(latitude).append(","), longitude,
                    "(Your location)&iwloc=A&hl=es");
            Uri gmmIntentUri = Uri.parse(googleMap);
            Intent mapIntent = new Intent(android.content.Intent.ACTION_VIEW, gmmIntentUri);
            startActivity(mapIntent);
        } else {
            Toast.makeText(activity, "Location empty...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the nationality list as a "Please Select" placeholder followed by the "nationality"
     * options and preselects the contact's nationality id.
     */
    private void setNationalityAdapter() {

        Options[] nationalityOptions = new Options[0];
        ArrayList<Options> placeholderOptionList = new ArrayList<>();
        Options placeholder = new Options();
        placeholder.setValue("Please Select");
        placeholder.setLabel("Please Select");
        placeholderOptionList.add(placeholder);

        if (FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.get("nationality") != null) {

            ArrayList<Options> options = FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.get("nationality");
            nationalityOptions = new Options[options.size()];
            for (int i = 0; i < options.size(); i++) {
                nationalityOptions[i] = options.get(i);
            }
        }
        placeholderOptionList.addAll(Arrays.asList(nationalityOptions));
        UmeedGenericAdapter categoryAdapter = new UmeedGenericAdapter(activity, R.layout.spinnervalue, placeholderOptionList);
        nationalitySpinner.setAdapter(categoryAdapter);
        nationalitySpinner.setClickable(true);
        if (!placeholderOptionList.isEmpty()) {

            // Each non-matching row resets the selection to 0, and the first match breaks out, so
            // the end result is the match or 0; a match at list index 3 selects 3.
            for (int i = 0; i < placeholderOptionList.size(); i++) {
                if (placeholderOptionList.get(i).getId() != null
                        && placeholderOptionList.get(i).getId().equalsIgnoreCase(mContactPojo.getNationalityId())) {
                    nationalitySpinner.setSelection(i);
                    break;
                } else {
                    nationalitySpinner.setSelection(0);
                }
            }

        } else {
            nationalitySpinner.setSelection(0);

        }


    }

    private void setOrganizationSpinner() {

        // The list is empty when no "organization" options exist; otherwise index 0 is the
        // placeholder.
        ArrayList<Options> placeholderOptionList = getDropDownData("organization");
        UmeedGenericAdapter categoryAdapter = new UmeedGenericAdapter(activity, R.layout.spinnervalue, placeholderOptionList);
        spinnerOrganization.setAdapter(categoryAdapter);
        // Rows are matched by id against the contact's organization, and the first match is
        // selected; with no match the selection ends at 0.
        if (!placeholderOptionList.isEmpty()) {

            for (int i = 0; i < placeholderOptionList.size(); i++) {
                if (placeholderOptionList.get(i).getId() != null
                        && placeholderOptionList.get(i).getId().equalsIgnoreCase(mContactPojo.getOrganization())) {
                    spinnerOrganization.setSelection(i);
                    break;
                } else {
                    spinnerOrganization.setSelection(0);
                }
            }

        } else {
            spinnerOrganization.setSelection(0);

        }


    }

    /**
     * Builds the sales-center list from the "region" options behind a "Please Select" placeholder.
     */
    private void setSalesCenterAdapter() {

        Options[] regionOptions = new Options[0];
        ArrayList<Options> placeholderOptionList = new ArrayList<>();
        Options placeholder = new Options();
        placeholder.setValue("Please Select");
        placeholder.setLabel("Please Select");
        placeholderOptionList.add(placeholder);

        if (FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.get("region") != null) {

            ArrayList<Options> options = FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.get("region");
            regionOptions = new Options[options.size()];
            for (int i = 0; i < options.size(); i++) {
                regionOptions[i] = options.get(i);
            }
        }
        placeholderOptionList.addAll(Arrays.asList(regionOptions));
        UmeedGenericAdapter categoryAdapter = new UmeedGenericAdapter(activity, R.layout.spinnervalue, placeholderOptionList);
        SalesCenterSpinner.setAdapter(categoryAdapter);
        SalesCenterSpinner.setClickable(true);
        if (!placeholderOptionList.isEmpty()) {

            // Sales center options are matched against the contact's branch id. The chosen
            // option's id later becomes both the region id and the branch id in buildContactPojo.
            for (int i = 0; i < placeholderOptionList.size(); i++) {
                if (placeholderOptionList.get(i).getId() != null
                        && placeholderOptionList.get(i).getId().equalsIgnoreCase(mContactPojo.getBranchId())) {
                    SalesCenterSpinner.setSelection(i);
                    break;
                } else {
                    SalesCenterSpinner.setSelection(0);
                }
            }

        } else {
            SalesCenterSpinner.setSelection(0);

        }


    }

}
