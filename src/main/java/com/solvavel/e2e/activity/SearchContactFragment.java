/*
 * Runs a contact search screen: the product, sub-product and region spinners and the name, mobile
 * and campaign fields feed a JSON request that ServerAPIWrapper posts, and every server reply
 * returns through onTaskCompleted, which routes it by request name to one handler. The product and
 * branch lists are read from SharedPreferences caches written by earlier reply handlers. Picking a
 * product requests its child categories, and that reply fills the sub-product spinner. A search
 * reply with matches is stored in a static list, and the parent Contact fragment is told to switch
 * page. Several static fields carry state between this fragment and other screens.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.BranchAdapterClass;
import com.solvavel.e2e.adaptors.ContactsAdapter;
import com.solvavel.e2e.adaptors.PojoProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.SubProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.UmeedGenericAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.BundleConstants;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.FetchDropdownValuesFromServerJson;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.pojo.AreaPojo;
import com.solvavel.e2e.pojo.BranchHub;
import com.solvavel.e2e.pojo.Contact;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.ProductPojo;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.e2e.pojo.request.SearchContactsRequest;
import com.solvavel.e2e.swipelistview.SwipeListView;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.e2e.utils.GsonUtil;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

/**
 * Implements OnTaskCompleted so that passing this fragment to ServerAPIWrapper calls makes their
 * replies arrive in onTaskCompleted.
 */
@SuppressLint({"NewApi", "ClickableViewAccessibility"})
public class SearchContactFragment extends Fragment implements BundleConstants, OnTaskCompleted {

    public String TAG = "Contacts";
    // Rebuilt on each category reply as a "Select Loan Type" placeholder with id "" followed by
    // the server items; it is static, so it outlives this fragment instance.
    public static List<SubProduct> subProList;
    // Starts at -1 so the first loadSubProductData call, which passes 0, always differs and clears
    // the saved LevelData preferences.
    public static int selectedProductPosition = -1;
    public Activity activity;
    public SwipeListView mContactsListView;
    public Button dashBoardButton, saveButton, backButton, addContactBtn, resetButton, forwardButton;
    //Toggle Button for Logging Out
    public ToggleButton logOut;
    public ContactsAdapter mContactsAdapter;
    public List<com.solvavel.e2e.activity.converts.Contact> mContactList = new ArrayList<>();
    // Holds the last search result that had at least one usable contact; it is static so the list
    // is still there after the parent switches page.
    public static List<Contact> contactstaticList;
    // A LinkedHashSet keeps insertion order and ignores duplicate contacts; here only its
    // emptiness is read, to decide whether the unhide checkbox is visible.
    public static Set<Contact> hiddenContactList = new LinkedHashSet<>();
    public EditText mSearchContactET;
    public String contactId;
    public String searchString = "";
    public LinearLayout noContactsLayout;
    public TextView noConatctsTV;
    public CheckBox unhideContactsCheckBox;
    public ImageView back;
    public CustomTextView toolbarText;
    public EditText name, mobNum;
    public Spinner productSpinner, subproductSpinner;
    public Button searchContacts;
    public ProductPojo productDetails;
    public SubProduct subProductDetails;
    // Holds the selected sub-product id, not its name; createJsonForSearch reads it as the
    // sub-product filter.
    public String product = "";
    public String subProduct = "";
    // productName and subProductName start as "" so checkProductAndSubProductSelection can trim
    // them before any spinner selection without a null check.
    public String productId, productName = "", subProductName = "";
    public String getMobNum, getName, getProduct, getSubProduct;
    // Passed to ServerAPIWrapper as the callback target so request results reach onTaskCompleted.
    public Fragment currentFragmentContext;
    public String city, area;
    public EditText campaignNameEditText;
    public Spinner branchHubSpinner;
    // Written by both the BranchHub listener from setActionToViews and the Options listener from
    // setSalesCenter; the latter replaces the former because onViewCreated runs after
    // onCreateView.
    public String branchHubID;
    public ImageView myBankLogo;
    // Sent as the "selectedContact" extra when the area-by-pincode reply opens
    // EditContactActivity.
    public String selectedContactJson;
    public String mBranchIDSting;
    public CustomTextView footerTV;

    // Sets up the swipe list: left swipes reveal a row's back view, offset 260 dp converted to
    // pixels, with a 200 ms animation and no long-press opening; the adapter is attached last and
    // the list scrolls back to the first row.
    private void addSwipeCustomization() {
        mContactsListView.setSwipeMode(SwipeListView.SWIPE_MODE_LEFT);
        mContactsListView.setSwipeActionLeft(SwipeListView.SWIPE_ACTION_REVEAL);
        mContactsListView.setSwipeActionRight(SwipeListView.SWIPE_ACTION_CHOICE);
        mContactsListView.setOffsetLeft(convertDpToPixel(260f));
        mContactsListView.setOffsetRight(convertDpToPixel(0f));
        mContactsListView.setAnimationTime(200);
        mContactsListView.setSwipeOpenOnLongPress(false);
        mContactsListView.setAdapter(mContactsAdapter);
        mContactsListView.setSelection(0);// scroll on the 0th position on refresh
    }

    // Returns false and shows one alert for the first missing choice only, product before
    // sub-product. Placeholders are recognised by the text "Select", so both "Please Select" and
    // "Select Loan Type" count as no choice; for example, productName "Please Select" gives the
    // product alert and skips the sub-product check.
    private boolean checkProductAndSubProductSelection() {
        boolean flag = true;
        if (productName.trim().equals("") || productName.trim().contains("Select")) {
            flag = false;
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
                    "Please select Product");
        } else if (subProductName.trim().equals("") || subProductName.trim().contains("Select")) {
            flag = false;
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
                    "Please select Sub Product");
        }
        return flag;
    }

    // Scales by densityDpi / 160, the baseline density; at 480 dpi, 260 dp becomes 3.0 × 260 = 780
    // px, and the int cast drops any fraction.
    public int convertDpToPixel(float dp) {
        Resources resources = getResources();
        float px = resources.getDisplayMetrics().densityDpi / 160f;
        return (int) (px * dp);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    // Fragments need a public no-argument constructor so the framework can recreate them;
    // newInstance wraps it.
    public SearchContactFragment() {
    }

    public static SearchContactFragment newInstance() {
        return new SearchContactFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initializeViews must run first because the listeners and spinner loaders below use the
        // views it looks up; the product spinner is then filled from the cached list, not from a
        // fresh request.
        View rootView = inflater.inflate(R.layout.contacts_layout, container, false);
        initializeViews(rootView);
        setActionToViews();
        loadSpinnerData();
        loadBranches();
        return rootView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        setSalesCenter();
    }

    private void initializeViews(View rootView) {
        currentFragmentContext = this;
        mContactsListView = rootView.findViewById(R.id.contactsListView);
        logOut = (ToggleButton) rootView.findViewById(R.id.issuereceiptlogout);
        backButton = (Button) rootView.findViewById(R.id.backbutton);
        saveButton = (Button) rootView.findViewById(R.id.savebtn);

        // The save button shows the search icon; its alpha is the one changed for press feedback
        // by the search button's touch listener.
        saveButton.setBackgroundResource(R.drawable.search);
        dashBoardButton = rootView.findViewById(R.id.homebutton);
        resetButton = rootView.findViewById(R.id.resetbtn);
        forwardButton = rootView.findViewById(R.id.nextbtn);
        addContactBtn = rootView.findViewById(R.id.addcontactbtn);
        noContactsLayout = rootView.findViewById(R.id.noContactsLayout);
        noConatctsTV = rootView.findViewById(R.id.noContactsTV);
        unhideContactsCheckBox = rootView.findViewById(R.id.unhideContacts);
        name = rootView.findViewById(R.id.contactnameET);
        mobNum = rootView.findViewById(R.id.contactMobIDET);
        productSpinner = rootView.findViewById(R.id.contactproductSpinner);
        subproductSpinner = rootView.findViewById(R.id.contactsubproductSpinner);
        searchContacts = rootView.findViewById(R.id.contactSearchBtn);
        forwardButton.setAlpha(0.6f);
        saveButton.setAlpha(1.0f);
        myBankLogo = rootView.findViewById(R.id.mybanklogo);
        campaignNameEditText = rootView.findViewById(R.id.campaignNameET);
        branchHubSpinner = rootView.findViewById(R.id.branchHubSpinner);
        // The back arrow id comes from another module's R class, since the toolbar layout lives
        // there.
        back = rootView.findViewById(com.solvavel.crop.R.id.back);
        toolbarText = rootView.findViewById(R.id.toolbarText);
        toolbarText.setText(getResources().getString(R.string.contact));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        footerTV = rootView.findViewById(R.id.footerTV);
        // Fills the footer with the current date and time through AppUtils.
        AppUtils.setDateandTime(footerTV, activity);
    }

    private void setActionToViews() {
        // Each product choice resets ValidationHelper.businessTypeListWithId to a single "Select"
        // entry, then requests that product's categories; the reply goes to loadCategoryData. The
        // placeholder product has id "", so choosing it sends no request, and exceptions such as a
        // null id are swallowed.
        productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                ProductPojo product = (ProductPojo) productSpinner.getSelectedItem();

                ValidationHelper.businessTypeListWithId = new ArrayList<>();
                GenericSpinnerData data = UiHelper.createSpinnerData("", "Select");
                ValidationHelper.businessTypeListWithId.add(data);

                if (product != null) {
                    productId = product.getId();
                    productName = product.getName();
                    try {

                        if (!productId.isEmpty()) {
                            ServerAPIWrapper.getCategoryItemByParentId(activity, productId, currentFragmentContext);
                        }
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Stores the chosen sub-product's id and name; picking the "Select Loan Type" placeholder
        // stores id "" and a name containing "Select", which the search validation rejects.
        subproductSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                try {
                    SubProduct subProduct = (SubProduct) parent.getItemAtPosition(position);
                    subProductDetails = (SubProduct) parent.getItemAtPosition(position);
                    SearchContactFragment.this.subProduct = subProduct.getId();
                    subProductName = subProduct.getName();
                } catch (Exception e) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

//Branch Spinner onclick
        branchHubSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                try {
                    BranchHub branch = (BranchHub) parent.getItemAtPosition(position);
                    branchHubID = branch.getId();
                } catch (Exception e) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // In each touch listener here, ACTION_DOWN dims the view and returns true so the view
        // keeps the gesture and later receives ACTION_UP, which restores full alpha and performs
        // the action; other events return false.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        myBankLogo.setAlpha(0.6f);
                    }
                    return true;
                    case MotionEvent.ACTION_UP: {
                        myBankLogo.setAlpha(1f);
                        // The browser is opened only when CommonHelper reports a connection;
                        // otherwise an alert is shown.
                        if (CommonHelper.isOnline(activity)) {
                            Intent myBankWebsite = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/"));
                            startActivity(myBankWebsite);
                        } else {
                            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(),
                                    TAG, "Need internet connection to complete this action.");
                        }
                    }
                    return true;
                }
                return false;
            }
        });
        addContactBtn.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        addContactBtn.setAlpha(0.6f);
                    }
                    return true;
                    case MotionEvent.ACTION_UP: {
                        addContactBtn.setAlpha(1f);
                        // Assumes this fragment is hosted inside the Contact parent fragment; page
                        // 0 of that parent is selected on release.
                        com.solvavel.e2e.activity.converts.Contact parentFragment = (com.solvavel.e2e.activity.converts.Contact) getParentFragment();
                        parentFragment.setPage(0);

                    }
                    return true;
                }
                return false;
            }
        });

        /* Forward button onclick action */
        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        // On release it reads the typed name and mobile, checks that a product and sub-product are
        // chosen, builds the search JSON and posts it; the reply comes back under
        // POST_SEARCH_CONTACT.
        searchContacts.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        saveButton.setAlpha(0.6f);
                    }
                    return true;
                    case MotionEvent.ACTION_UP: {
                        saveButton.setAlpha(1f);

                        // These are copied into fields because createJsonForSearch reads the
                        // fields rather than the EditTexts.
                        getMobNum = mobNum.getText().toString();
                        getName = name.getText().toString();

                        if (checkProductAndSubProductSelection()) {
                            String searchJson = createJsonForSearch();
                            ServerAPIWrapper.postSearchContact(activity, searchJson, currentFragmentContext);
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        // Logs out through CommonHelper with no confirmation.
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout(activity);
            }
        });


        /*backbutton onclick action */
        backButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        backButton.setAlpha(0.6f);
                    }
                    return true;
                    case MotionEvent.ACTION_UP: {
                        backButton.setAlpha(1f);

                        // Opens Home and finishes the host activity, so going back will not return
                        // to this screen; the dashboard button does the same.
                        Intent home = new Intent(activity, Home.class);
                        startActivity(home);

                        getActivity().finish();
                        return true;
                    }
                }
                return false;
            }

        });

        /*reset button onclick action */
        resetButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        resetButton.setAlpha(0.6f);
                    }
                    return true;
                    case MotionEvent.ACTION_UP: {
                        resetButton.setAlpha(1f);
                        resetData();
                        return true;
                    }
                }
                return false;
            }
        });

        /*dashboard button onclick action */
        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        dashBoardButton.setAlpha(0.6f);
                    }
                    return true;
                    case MotionEvent.ACTION_UP: {
                        dashBoardButton.setAlpha(1f);
                        SearchContactFragment.this.startActivity(new Intent(activity, Home.class));

                        getActivity().finish();
                        return true;
                    }
                }
                return false;
            }

        });
    }


    // Clears the three text fields, rebuilds the product and branch data from the caches and
    // detaches the sub-product adapter so its spinner shows no items; any exception during the
    // reload is swallowed.
    private void resetData() {
        campaignNameEditText.setText("");
        name.setText("");
        mobNum.setText("");

        try {
            loadSpinnerData();
            loadBranches();
            subproductSpinner.setAdapter(null);
        } catch (Exception e) {
        }
    }

    // Fills the region spinner from the "region" master dropdown values; the listener set here
    // stores the chosen Options id as the branch filter.
    private void setSalesCenter() {

        UmeedGenericAdapter salesCenter = new UmeedGenericAdapter(activity, R.layout.spinnervalue,
                getDropDownData("region"));
        branchHubSpinner.setAdapter(salesCenter);

        branchHubSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Options geSpinnerData = (Options) branchHubSpinner.getSelectedItem();
                if (geSpinnerData != null) {
                    mBranchIDSting = geSpinnerData.getId();
                    branchHubID = mBranchIDSting;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    // Returns an empty list when the master data has no entry for the key; otherwise a "Please
    // Select" placeholder followed by the stored values. For example, three region entries give
    // four items, with the placeholder at index 0 and no id set on it.
    public static ArrayList<Options> getDropDownData(String key) {
        // masterSpinnerDropDownValues is a static map filled elsewhere; this method only reads it.
        ArrayList<Options> dropDownValues = FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.get(key);
        ArrayList<Options> spinnerValues = new ArrayList<Options>();
        if (dropDownValues != null)

        {
            Options options = new Options();
            options.setValue("Please Select");
            options.setLabel("Please Select");
            spinnerValues.add(options);
            spinnerValues.addAll(dropDownValues);
        }

        return spinnerValues;
    }

    @Override
    public void onTaskCompleted(String requestName, String data, int statusCode) {

        // A 401 is handled first for every request type, so an expired session logs out whatever
        // was requested.
        if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        } else {
            // Matching uses contains for every request except GET_PRODUCTS, so the first constant
            // in this chain that appears in the request name wins; keep that order in mind when
            // adding or reordering branches.
            if (requestName.contains(E2EConstants.POST_SEARCH_CONTACT)) {
                postSearchContact(requestName, data, statusCode);
            } else if (requestName.equals(E2EConstants.GET_PRODUCTS)) {
                getListOfProducts(requestName, data, statusCode);
            } else if (requestName.contains(E2EConstants.GET_CITYS)) {
                extractDataFromCityJson(requestName, data, statusCode);
            } else if (requestName.contains(E2EConstants.GET_AREA)) {
                getDataForArea(requestName, data, statusCode);
            } else if (requestName.contains(E2EConstants.GET_AREA_BY_PINCODE)) {
                getAreaByPinCode(requestName, data, statusCode);
            } else if (requestName.contains(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID)) {
                loadCategoryData(requestName, data, statusCode);
            } else if (requestName.contains(E2EConstants.BRANCH_HUB)) {
                getBranchHub(requestName, data, statusCode);
            } else if (requestName.contains(E2EConstants.DELETE_CONTACT)) {
                // A delete reply is only reported: success shows a status message, anything else
                // shows a result message built from the code and body.
                if (statusCode == 200 || statusCode == 201) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "",
                            UiHelper.buildStatusMessage("", statusCode, data));
                } else {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "",
                            UiHelper.buildResultMessage("", statusCode, data, "no"));
                }
            }
        }
    }

    // Caches the raw branch JSON under "BranchHub"/"BranchArray"; commit writes synchronously, so
    // loadBranches sees the data straight after this returns.
    private void getBranchHub(String requestName, String data, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            SharedPreferences sharedPref = activity.getSharedPreferences("BranchHub", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("BranchArray", data);
            editor.commit();
        } else {
            UiHelper.logError("", statusCode);
        }

    }

    // Parses each element of the cached array with Gson into a BranchHub. With no cache the
    // default "" makes the JSONArray constructor throw, the exception is swallowed and the list
    // stays empty; a failure partway keeps the branches parsed so far.
    private void loadBranches() {
        SharedPreferences sharedPref = activity.getSharedPreferences("BranchHub", Context.MODE_PRIVATE);
        String branchArray = sharedPref.getString("BranchArray", "");
        List<BranchHub> branches = new ArrayList<>();
        Gson gson = new Gson();
        BranchHub branch;
        try {
            JSONArray jsonArray = new JSONArray(branchArray);
            for (int i = 0; i < jsonArray.length(); i++) {
                branch = gson.fromJson(jsonArray.get(i).toString(), BranchHub.class);
                branches.add(branch);
            }
        } catch (Exception exception) {
        }
        BranchAdapterClass adapterClass = new BranchAdapterClass(branches, activity);
    }


    // Stores the raw city reply unparsed; other statuses are only logged.
    private void extractDataFromCityJson(String requestName, String data, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                city = data;
            } catch (Exception e) {
                e.getMessage();
            }
        } else {
            UiHelper.logError("", statusCode);
        }
    }


    // Stores the raw area reply unparsed; other statuses are only logged.
    private void getDataForArea(String requestName, String data, int statusCode) {

        if (statusCode == 200 || statusCode == 201) {
            try {
                area = data;
            } catch (Exception e) {
                e.getMessage();
            }
        } else {

            UiHelper.logError("", statusCode);
        }
    }

    private void postSearchContact(String requestName, String searchContactData, int statusCode) {

        // Status 0 is treated as no connection and shows a connection alert rather than an error
        // code.
        if (statusCode == 0) {

            UiHelper.showConnectionAlert(this, activity, "", "Couldn't establish internet connection.");

        } else if (statusCode == 200 || statusCode == 201) {// success

            try {
                Gson gson = new Gson();
                List<Contact> newcontactList = new ArrayList<>();
                Contact contact1;
                // Contacts whose first name is "" are dropped; a null first name throws inside the
                // inner try and skips only that contact, not the whole result.
                JSONArray jsonAarry = new JSONArray(searchContactData);
                for (int i = 0; i < jsonAarry.length(); i++) {
                    contact1 = gson.fromJson(jsonAarry.get(i).toString(), Contact.class);
                    try {
                        if (null != contact1 && !contact1.getFirstName().equals("")) {
                            newcontactList.add(contact1);
                        }
                    } catch (Exception e) {
                    }
                }

                // Only a non-empty result replaces contactstaticList and moves the parent to page
                // 2; an empty result leaves the previous list and shows a toast.
                if (newcontactList.size() > 0) {
                    contactstaticList = newcontactList;
                    com.solvavel.e2e.activity.converts.Contact parentFragment =
                            (com.solvavel.e2e.activity.converts.Contact) getParentFragment();
                    parentFragment.setPage(2);
                } else {
                    Toast.makeText(getActivity(), "No data found!", Toast.LENGTH_LONG).show();
                }
                // The unhide checkbox is shown only while hidden contacts exist; if the whole
                // reply fails to parse, the outer catch skips this step and shows nothing.
                if (!hiddenContactList.isEmpty()) {
                    unhideContactsCheckBox.setVisibility(View.VISIBLE);
                } else {
                    unhideContactsCheckBox.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
        } else { // search failed
            // Any other status shows an error alert built from the code.
            UiHelper.showErrorAlert("\n", statusCode, activity, getActivity().getLayoutInflater(), TAG);
        }
    }


    // On success, either branch ends with a fresh subProList made of a placeholder with id ""
    // followed by the parsed sub-products, which is then shown with position 0; status 0 shows a
    // connection alert instead.
    private void loadCategoryData(String requestName, String data, int statusCode) {
        if (statusCode == 0) {

            UiHelper.showConnectionAlert(this, activity, "", "Couldn't establish internet connection.");

        } else if (statusCode == 200 || statusCode == 201) {// success

            SubProduct[] subProductArray = (SubProduct[]) UiHelper.parseJson(data, SubProduct[].class);
            if (subProList != null) {
                subProList.clear();
                SubProduct subProduct1 = new SubProduct();
                subProduct1.setName("Select Loan Type");
                subProduct1.setId("");
                subProList = new ArrayList<SubProduct>();
                subProList.add(subProduct1);
                subProList.addAll(Arrays.asList(subProductArray));
            } else {
                SubProduct subProduct1 = new SubProduct();
                subProduct1.setName("Select Loan Type");
                subProduct1.setId("");
                subProList = new ArrayList<SubProduct>();
                subProList.add(subProduct1);
                subProList.addAll(Arrays.asList(subProductArray));
            }
            loadSubProductData(subProList, 0);
        } else { // loading sub products failed
            // On failure, only a generic message with the status code is shown; the sub-product
            // spinner keeps its old contents.
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "",
                    UiHelper.buildStatusMessage("", statusCode, " Unknown Error. Contact Administrator. "));

        }
    }


    // The parsed areas are placed in EditContactActivity's static field before the activity
    // starts, so they are present when it opens; a parse failure is swallowed and nothing opens.
    private void getAreaByPinCode(String requestName, String data, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();

                EditContactActivity.areaByPinCode = gson.fromJson(data,
                        new TypeToken<List<AreaPojo>>() {
                        }.getType());
                Intent intent = new Intent(activity, EditContactActivity.class);
                intent.putExtra("selectedContact", selectedContactJson);
                startActivity(intent);
            } catch (Exception e) {
                e.getMessage();
            }
        } else {
            UiHelper.logError("", statusCode);

        }
    }

    // Caches the raw product JSON under "productList"/"productArray"; loadSpinnerData reads it on
    // the next view creation or reset, not right away.
    private void getListOfProducts(String requestName, String data, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            SharedPreferences sharedPref = activity.getSharedPreferences("productList", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("productArray", data);
            editor.commit();
        } else {
            UiHelper.showErrorAlert("\n", statusCode, activity, getActivity().getLayoutInflater(), TAG);
        }
    }

    @SuppressLint("NewApi")
    private void loadSpinnerData() {
        SharedPreferences sharedPref = activity.getSharedPreferences("productList", Context.MODE_PRIVATE);
        String productArray = sharedPref.getString("productArray", "");
        List<ProductPojo> productPojoList = new ArrayList<>();

        ProductPojo products = new ProductPojo();
        products.set$id("");
        products.setId("");
        products.setName("Please Select");
        SubProduct subProduct = new SubProduct();
        subProduct.set$id("");
        subProduct.setId("");
        List<SubProduct> nullSubproductList = new ArrayList<SubProduct>();
        nullSubproductList.add(subProduct);

        subProduct.setName("Please Select");

        productPojoList.add(products);

        Gson gson = new Gson();

        try {
            JSONArray mJsonArray = new JSONArray(productArray);
            for (int i = 0; i < mJsonArray.length(); i++) {
                products = gson.fromJson(mJsonArray.get(i).toString(), ProductPojo.class);
                productPojoList.add(products);
            }
        } catch (Exception e) {
        }

        PojoProductSpinnerAdapter customAdapter = new PojoProductSpinnerAdapter(
                activity, R.layout.spinnervalue, productPojoList);
        productSpinner.setAdapter(customAdapter);
        productSpinner
                .setPopupBackgroundResource(R.drawable.styledspinnerdropdown);

    }

    @SuppressLint("NewApi")
    private void loadSubProductData(List<SubProduct> subProductList, int position) {

        SharedPreferences pref = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        if (selectedProductPosition != position) {
            selectedProductPosition = position;
            editor.clear();
            editor.commit();
        }


        if (subProductList != null) {

            try {
                SubProductSpinnerAdapter customAdapter = new SubProductSpinnerAdapter(activity, R.layout.spinnervalue, subProList);

                subproductSpinner.setAdapter(customAdapter);
                subproductSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
                // Restores the saved sub-product position, defaulting to 0, the placeholder.
                int subProductPosition = pref.getInt("subProductPosition", 0);
                subproductSpinner.setSelection(subProductPosition);
            } catch (Exception e) {
            }

            // Saves both spinner positions and the selected sub-product's id, under the key
            // "SubProductName", for the next restore.
            editor.putInt("productPosition", productSpinner.getSelectedItemPosition());
            editor.putInt("subProductPosition", subproductSpinner.getSelectedItemPosition());

            SubProduct selectedItem = (SubProduct) subproductSpinner.getSelectedItem();
            if (selectedItem != null) {
                editor.putString("SubProductName", selectedItem.getId());
            }
            editor.commit();
        }
    }

    // Returns true only when both the name and the mobile number are non-blank after trimming.
    private boolean validateField() {

        boolean flag = true;

        if (name.getText().toString().trim().equalsIgnoreCase("")
                || mobNum.getText().toString().trim().equalsIgnoreCase("")) {
            flag = false;
        }
        return flag;
    }


    // Serialises a SearchContactsRequest with GsonUtil's Gson. Each id filter becomes "" when it
    // is null, empty or equals "Please Select" ignoring case; for example, a productId of "" sends
    // "" as ProductId. The campaign text is turned into a String by concatenating with "".
    private String createJsonForSearch() {
        String searchJsonObj = "";
        SearchContactsRequest searchContactsRequest = new SearchContactsRequest();

        // The same check is applied to the product, sub-product and branch ids in the two lines
        // that follow.
        String prpuctToBeSearched = !TextUtils.isEmpty(productId) && !productId.equalsIgnoreCase("Please Select") ? productId : "";
        String subProductToBeSearched = !TextUtils.isEmpty(subProduct) && !subProduct.equalsIgnoreCase("Please Select") ? subProduct : "";
        String branchHubToBeSearched = !TextUtils.isEmpty(branchHubID) && !branchHubID.equalsIgnoreCase("Please Select") ? branchHubID : "";


        searchContactsRequest.setProductId(prpuctToBeSearched);
        searchContactsRequest.setSubProductId(subProductToBeSearched);
        searchContactsRequest.setName(getName);
        searchContactsRequest.setMobile(getMobNum);
        searchContactsRequest.setCampaignName(campaignNameEditText.getText() + "");

        searchContactsRequest.setBranchId(branchHubToBeSearched);

        searchJsonObj = GsonUtil.getGson().toJson(searchContactsRequest);

        return searchJsonObj;

    }

    // Builds the search fields as a JSONObject; accumulate on keys that are not yet present acts
    // like put, so each key holds a single value.
    private String constructJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("Mobile", getMobNum);
            jsonObject.accumulate("Name", getName);
            jsonObject.accumulate("ProductId", productId);
            jsonObject.accumulate("SubProductId", subProduct);
            jsonObject.accumulate("BranchId", branchHubID);
            jsonObject.accumulate("CampaignName", campaignNameEditText.getText().toString());
        } catch (JSONException e) {
        }
        return jsonObject.toString();
    }


    // Wraps contactId in a one-key JSON object; a JSONException is swallowed and the object is
    // returned as it stands.
    private String createDeleteJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("contactId", contactId);
        } catch (JSONException e) {
        }
        return jsonObject.toString();
    }
}
