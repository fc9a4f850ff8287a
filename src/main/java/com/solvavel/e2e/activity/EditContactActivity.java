/*
 * Screen for editing an existing contact, with a second tab that checks loan eligibility for it.
 * onCreate reads the contact from the launching intent, wires the buttons, requests the product
 * list and shows the details form in the main frame. Each server call goes through
 * ServerAPIWrapper, and the reply comes back to onTaskCompleted, which picks a handler by URL.
 * Handlers save results to shared preferences, fill static lists and spinners on
 * EditContactDetailsFragment and SearchContactFragment, or open another screen. Static fields such
 * as context, mContactPojo and areaByPinCode let the fragments and these handlers share state
 * without holding references to each other.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Contact;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.adapters.EditContactAdapter;
import com.solvavel.e2e.adaptors.AddContactCityAdapter;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.adaptors.SubProductSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.BundleConstants;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.fragment.EditContactDetailsFragment;
import com.solvavel.e2e.fragment.LoanEligibilityFragment;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.AddContactPojo;
import com.solvavel.e2e.pojo.Area;
import com.solvavel.e2e.pojo.AreaPojo;
import com.solvavel.e2e.pojo.City;
import com.solvavel.e2e.pojo.LoanEligibility;
import com.solvavel.e2e.pojo.LoanResultPojo;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.e2e.pojo.response.ContactDetailResponse;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.e2e.utils.GsonUtil;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

public class EditContactActivity extends FragmentActivity implements BundleConstants, OnTaskCompleted {

    public TextView pinCodeTv, firstNameTV, lastNameTv, address1Tv, address2Tv, AreaTv, cityTv, emailTv, phoneTv, areaTv;
    public EditText pinCodeEt, firstNameEt, lastNameEt, address1Et, address2Et, areaET, emailEt, phoneEt;
    public ToggleButton logOut;
    public LinearLayout contactInfoButton, loanButton;
    public FrameLayout mainFrame;
    public EditContactDetailsFragment editContactDetailsFragment;
    public LoanEligibilityFragment loanEligibilityFragment;
    public View view1, view2;
    public String areaStr, pinCode, firstName, lastName, address1, address2, city, area, emailId, phoneNum;
    public Button saveData, cancelData;
    /**
     * Set in onCreate so the static callPinCodeAPI can reach an activity. onDestroy clears it only
     * while it still points at the instance being destroyed.
     */
    public static Context context;
    public Spinner citySpinner, hubSpinner, stateSpinner;
    public Intent intent;
    public EditText campaignNameET;
    public TextView campaign, productTv, subProductTv;
    public Spinner productSpinner;
    public static List<SubProduct> subProList;
    /**
     * Index of the product whose sub-product levels are held in the "LevelData" preferences; -1
     * means none has been recorded yet.
     */
    public static int selectedProductPosition = -1;
    public ArrayList<City> cityList;
    public ArrayList<Area> areas;
    public ImageView myBankLogo;
    public ImageView back;
    public CustomTextView toolbarText;
    public View backButton, homeButton, forwardButton, resetButton, saveButton;
    public ViewPager viewPager;
    /**
     * Areas parsed from the latest successful pin-code lookup; a failed parse leaves the previous
     * list in place.
     */
    public static ArrayList<AreaPojo> areaByPinCode;
    /**
     * Contact parsed from the intent's "selectedContact" JSON; loadCategoryData reads its
     * sub-product name to preselect the loan type.
     */
    public static ContactDetailResponse mContactPojo;
    public String TAG = "Edit Contact";
    public String mSelectedContactString;
    public EditContactAdapter adapter;
    /**
     * Request object copied from the loan fragment in saveContact, so that a later 200 reply can
     * store it next to the result.
     */
    public LoanEligibility loanEligibility;

    public Gson gson = new Gson();

    public String product = "", subProduct = "";

    /**
     * Must run after setContentView, because every lookup searches the inflated layout. The
     * forward button starts at half opacity, and the back arrow's id comes from the crop library's
     * resource class.
     */
    private void initializeViews() {

        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        contactInfoButton = (LinearLayout) findViewById(R.id.personalInfoButton);
        loanButton = (LinearLayout) findViewById(R.id.loadButton);
        mainFrame = (FrameLayout) findViewById(R.id.mainFrame);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        saveButton = findViewById(R.id.savebtn);
        resetButton = findViewById(R.id.resetbtn);
        homeButton = findViewById(R.id.homebutton);
        backButton = findViewById(R.id.backbutton);
        forwardButton = findViewById(R.id.nextbtn);
        forwardButton.setAlpha(0.5f);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        saveData = (Button) findViewById(R.id.saveBtnaddContacts);
        cancelData = (Button) findViewById(R.id.cancelBtnaddContacts);
        back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
        toolbarText.setText(getResources().getString(R.string.editContact));
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                EditContactActivity.this.onBackPressed();
            }
        });


    }

    /**
     * The steps run in order: theme before super.onCreate and before inflation, views before the
     * listeners that use them, and the contact parsed before any server reply can read
     * mContactPojo. Without a connection the product list is not requested; an alert is shown and
     * the screen still opens. setSelection(1) makes the contact-details tab the first one shown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppUtils.getTheme(this);
        setTheme(R.style.AppThemePurple);
        super.onCreate(savedInstanceState);

        context = this;
        setContentView(R.layout.edit_contact_main_layout);
        initializeViews();
        fetchContactDetailsFromBundle();
        setActionToViews();

        if (E2EHelper.isOnline(this)) {
            ServerAPIWrapper.getProductList(this, "1", null);
        } else {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
        }
        setSelection(1);
    }

    /**
     * Static, so callers without a reference to this activity can start a lookup. It passes the
     * stored context, so it only works while an instance is alive; the reply is handled by
     * getAreaByPinCode.
     */
    public static void callPinCodeAPI(String pinCode) {
        ServerAPIWrapper.getAreaBasedOnPinCode(context, pinCode);
    }

    @Override
    protected void onDestroy() {
        if (context == this) {
            context = null;
        }
        super.onDestroy();
    }

    /**
     * Handles every server reply. A 401 on any URL logs the user out before the URL is checked.
     * Some endpoints are matched with contains because their URLs carry extra path or query parts;
     * others must match exactly. A reply whose URL matches none of the branches is ignored.
     */
    @Override
    public void onTaskCompleted(String url, String jsonData, int statusCode) {

        if (statusCode == 401) {
            HomeFragment.logout401error(this);
        } else {
            String message = "";


            // On 200 or 201 the screen closes after a toast. On 400 the alert shows the body's
            // "message" field; if the body is not JSON with that key, the message stays empty and
            // the alert shows only a newline.
            if (url.contains(E2EConstants.PUT_EDIT_CONTACT)) {
                if (statusCode == 0) {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Couldn't establish internet connection.");
                } else if (statusCode == 200 || statusCode == 201) {
                    Toast.makeText(this, "Contact details updated successfully", Toast.LENGTH_LONG).show();
                    finish();
                } else if (statusCode == 400 || statusCode == 401) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonData);
                        message = jsonObject.getString("message");
                    } catch (JSONException e) {
                    }
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "\n" + message);

                } else {
                    CommonHelper.showCustomAlert(this, getLayoutInflater(), "", UiHelper.errorMessage("", statusCode, " Unknown Error. Contact Administrator. "));
                }
            } else if (url.equals(E2EConstants.GET_PRODUCTS)) {
                if (statusCode == 0) {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Couldn't establish internet connection.");
                } else if (statusCode == 200 || statusCode == 201) {
                    // The raw response body is stored unparsed in the "productList" preferences
                    // under "productArray".
                    SharedPreferences.Editor editor = getSharedPreferences("productList", Context.MODE_PRIVATE).edit();
                    editor.putString("productArray", jsonData);
                    editor.commit();
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", UiHelper.errorMessage("", statusCode, " Unknown Error. Contact Administrator. "));
                }
            } else if(url.equals(E2EConstants.POST_LOAN_ELIGIBILITY_DATA)){
                System.out.println("Loan"+statusCode);
                loanEligibility(jsonData, statusCode);
            }else if (url.contains(E2EConstants.GET_AREA_BY_PINCODE)) {
                getAreaByPinCode(url, jsonData, statusCode);
            } else if (url.contains(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID)) {

                if (statusCode == 200 || statusCode == 201) {

                    loadCategoryData(url, jsonData, statusCode);
                }
            } else if (url.contains(E2EConstants.GET_CITY_MASTER)) {
                extractDataFromcityJson(url, jsonData, statusCode);
            }
        }

    }

    /**
     * Acts only on 200, 500, 401 and 0; any other status shows nothing. On 200 the request object
     * and the parsed result are both saved as JSON in the "LoanEligibity" preferences before the
     * message is examined. A parse error is swallowed and leaves loanResult null, which leads to
     * the generic error alert. The result screen opens only when the message equals "Condition
     * satisfied", ignoring case; any other message is shown as a toast.
     */
    private void loanEligibility(String jsonData, int statusCode) {
        LoanResultPojo loanResult = null;
        if(statusCode == 200){
            try {
                SharedPreferences prefs = getSharedPreferences("LoanEligibity", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("loanEligibilty", gson.toJson(loanEligibility));
                loanResult = gson.fromJson(jsonData, LoanResultPojo.class);
                editor.putString("loanResult", gson.toJson(loanResult));
                editor.commit();
            } catch (Exception e) {
            }
            if (loanResult == null || loanResult.getMessage() == null) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, UiHelper.errorMessage("Error Code ",statusCode, " Unknown Error. Contact Administrator. "));
            } else if (loanResult.getMessage().equalsIgnoreCase("Condition satisfied")) {
                intent = new Intent(this, LoanEligibilityResultActivity.class);
                startActivity(intent);
            } else {
                Toast.makeText(getApplicationContext(), loanResult.getMessage(), Toast.LENGTH_LONG).show();
            }
        }else if(statusCode == 500){
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, UiHelper.errorMessage("Error Code ",statusCode, " Unknown Error. Contact Administrator. "));
        } else if(statusCode == 401){
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, UiHelper.errorMessage("Error Code ",statusCode, "Access Denied. Un-Authorized user."));
      }else if(statusCode==0){
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, UiHelper.errorMessage("Error Code ",statusCode, "Couldn't establish internet connection."));
        }
    }

    /**
     * Stores the parsed area list in the static field and then calls setSelection(1). That
     * replaces the details fragment with a new instance after the list is in place. On a non-2xx
     * status the list is left unchanged and the status is only logged.
     */
    private void getAreaByPinCode(String url, String jsonData, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                areaByPinCode = new Gson().fromJson(jsonData, new TypeToken<List<AreaPojo>>() {
                }.getType());
                setSelection(1);
            } catch (Exception e) {
                e.getMessage();
            }
        } else {
            UiHelper.logError("", statusCode);
        }
    }

    /**
     * The local subProList hides the static field of the same name; all work here is on
     * SearchContactFragment.subProList. If that list already exists, its items are replaced by the
     * server's items and no placeholder is added. Otherwise a new list is built with "Select Loan
     * Type", whose id is empty, at index 0. The loop picks the first entry whose name matches the
     * contact's sub-product name, ignoring case. Any exception in the matching or spinner setup is
     * swallowed, and the spinner is then left as it was.
     */
    private void loadCategoryData(String url, String jsonData, int statusCode) {
        SubProduct[] categoryArray = null;
        List<SubProduct> subProList;
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {
            categoryArray = (SubProduct[]) UiHelper.fromJson(jsonData, SubProduct[].class);
            subProList = SearchContactFragment.subProList;
            if (subProList != null) {
                subProList.clear();
                subProList.addAll(Arrays.asList(categoryArray));
            } else {
                SubProduct subProduct = new SubProduct();
                subProduct.setName("Select Loan Type");
                subProduct.setId("");
                SearchContactFragment.subProList = new ArrayList<>();
                SearchContactFragment.subProList.add(subProduct);
                SearchContactFragment.subProList.addAll(Arrays.asList(categoryArray));
            }
            int selectedItemPosition = -1;
            try {
                int size = SearchContactFragment.subProList.size();
                for (int i = 0; i < size; i++) {
                    SubProduct listSubPro = SearchContactFragment.subProList.get(i);
                    if (listSubPro.getName().equalsIgnoreCase(mContactPojo.getSubProductName())) {
                        selectedItemPosition = i;
                        break;
                    }
                }

                // The spinner gets the sub-product adapter wrapped in
                // NothingSelectedSpinnerAdapter, which uses the empty layout for the row it places
                // at the top.
                SubProductSpinnerAdapter adapter = new SubProductSpinnerAdapter(this, R.layout.spinnervalue, SearchContactFragment.subProList);
                NothingSelectedSpinnerAdapter nothingSelectedSpinnerAdapter = new NothingSelectedSpinnerAdapter(adapter, R.layout.emptylayout, -1, this);
                EditContactDetailsFragment.subProductSpinner.setAdapter(nothingSelectedSpinnerAdapter);
                // The wrapping adapter adds an empty row at the top, so shift by one
                if (selectedItemPosition != -1) {
                    // For example, with [Select Loan Type, Home Loan, Auto Loan] and the contact's
                    // "auto loan", the match is at i = 2, so the spinner row is 3. When there is
                    // no match the spinner keeps the wrapper's empty row.
                    EditContactDetailsFragment.subProductSpinner.setSelection(selectedItemPosition + 1);
                }
            } catch (Exception e) {
            }


        } else {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", UiHelper.errorMessage("", statusCode, " Unknown Error. Contact Administrator. "));
        }
    }


    @SuppressLint("NewApi")
    private void loadSubProductData(List<SubProduct> responseSubProductList, int productIndex) {

        SharedPreferences prefs = getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        if (selectedProductPosition != productIndex) {
            selectedProductPosition = productIndex;
            editor.clear();
            editor.commit();
        }
        if (responseSubProductList != null) {
            try {
                SubProductSpinnerAdapter adapter = new SubProductSpinnerAdapter(this, R.layout.spinnervalue, EditContactActivity.subProList);
                EditContactDetailsFragment.subProductSpinner.setAdapter(adapter);
                EditContactDetailsFragment.subProductSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
                EditContactDetailsFragment.subProductSpinner.setSelection(prefs.getInt("subProductPosition", 0));
            } catch (Exception e) {
            }
            editor.putInt("productPosition", EditContactDetailsFragment.productSpinner.getSelectedItemPosition());
            editor.putInt("subProductPosition", EditContactDetailsFragment.subProductSpinner.getSelectedItemPosition());
            SubProduct subProduct = (SubProduct) EditContactDetailsFragment.subProductSpinner.getSelectedItem();
            if (subProduct != null)
                editor.putString("SubProductName", subProduct.getId());
            editor.commit();
        }

    }


    private void setActionToViews() {


        // Returning true on ACTION_DOWN keeps the following touch events coming to this listener,
        // so ACTION_UP arrives. The logo dims while pressed and returns to full opacity on
        // release. A browser opens only if the device is online; otherwise an alert is shown.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha((float) 0.6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha((float) 1);
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/"));
                            startActivity(intent);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });


        // The two tab buttons swap the fragment in the main frame through setSelection; each tap
        // builds a new fragment, so whatever was entered in the old one is not carried over.
        contactInfoButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setSelection(1);

            }
        });

        loanButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setSelection(2);

            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CommonHelper.logout(EditContactActivity.this);
            }
        });

        resetButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });


        // Only a "Yes" button is added. Confirming starts the Home screen and leaves this activity
        // on the back stack.
        homeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = E2EHelper.defaultDialog(EditContactActivity.this, "Are you sure you want to go to dashboard ?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(EditContactActivity.this, Home.class);
                        startActivity(intent);
                    }
                });
                AlertDialog dialog = builder.create();
                UiHelper.showDialog(Color.TRANSPARENT, dialog.getWindow(), dialog, Window.FEATURE_NO_TITLE);


            }
        });

        // Confirming runs the normal back handling and then finishes this activity.
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = E2EHelper.defaultDialog(EditContactActivity.this, "Are you sure you want to go to previous page ?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onBackPressed();
                        finish();
                    }
                });
                AlertDialog dialog = builder.create();
                UiHelper.showDialog(Color.TRANSPARENT, dialog.getWindow(), dialog, Window.FEATURE_NO_TITLE);

            }
        });


        // Same press feedback as the logo. The alpha is restored inside saveContact, which runs
        // when the finger lifts.
        saveButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        saveButton.setAlpha((float) 0.6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        saveContact();
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });


    }

    /**
     * Acts on whichever form is visible, checking the details form first; if neither fragment is
     * visible, nothing happens. For the details form, the contact is serialised with GsonUtil's
     * Gson and sent as an edit; the reply returns to onTaskCompleted under PUT_EDIT_CONTACT. Any
     * exception during serialising or sending is swallowed without an alert.
     */
    public void saveContact() {
        saveButton.setAlpha(1);
        if (editContactDetailsFragment != null && editContactDetailsFragment.isVisible()) {
            AddContactPojo addContactPojo = editContactDetailsFragment.readContactForm();
            // Both checks must pass: readContactForm() must build a pojo and validationFields() must
            // return true. Otherwise the mandatory-fields alert is shown.
            if (addContactPojo != null && editContactDetailsFragment.validationFields()) {
                Gson gson = new Gson();
                try {
                    String contactString = GsonUtil.getGson().toJson(addContactPojo);
                    if (E2EHelper.isOnline(this)) {
                        ServerAPIWrapper.putEditContact(this, contactString);
                    } else {
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                    }
                } catch (Exception e) {
                }
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Please enter the mandatory values marked in red below.");
            }
        }else if(loanEligibilityFragment != null && loanEligibilityFragment.isVisible()){

            // Order matters: values are read from the views, then copied into the fragment's pojo,
            // and only then is the pojo taken for loanEligibility. If validateData returns false,
            // no request is sent and no alert is raised here.
            loanEligibilityFragment.getValuesFromView();
            loanEligibilityFragment.setValuesToLoanEligibilityPojo();
            loanEligibility = loanEligibilityFragment.loanEligibility;
            if (loanEligibilityFragment.validateData()){
                if (E2EHelper.isOnline(this)) {
                    JSONObject jsonObject = loanEligibilityFragment.createJsonObject();
                    ServerAPIWrapper.postLoanEligibilityData(this, jsonObject);
                }else{
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                }
            }
        }
    }

    public boolean validateData() {
        return false;
    }


    /**
     * Page 1 shows the contact-details form and page 2 the loan form; each call also shows that
     * tab's underline view and hides the other. Any other value changes nothing. A new fragment
     * instance replaces whatever is in the main frame, and the matching field is updated so
     * saveContact can check its visibility. The commit is applied later, so the new fragment is
     * not visible right after this call returns.
     */
    private void setSelection(int page) {
        if (page == 1) {
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.GONE);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            editContactDetailsFragment = new EditContactDetailsFragment();
            transaction.replace(R.id.mainFrame, editContactDetailsFragment);
            transaction.commit();
        } else if (page == 2) {
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.VISIBLE);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            loanEligibilityFragment = new LoanEligibilityFragment();
            transaction.replace(R.id.mainFrame, loanEligibilityFragment);
            transaction.commit();
        }

    }


    /**
     * Builds a list with a "Select City" placeholder, whose id is empty, at index 0, followed by
     * the server's cities, and stores it on EditContactDetailsFragment. The loop finds the first
     * city whose id matches the contact's city id, ignoring case. For example, if the match is the
     * third server city, its index is 3 and the spinner is set to row 3. Index 0 means no match,
     * so the selection is left at its default. Adapter errors are swallowed by the inner try;
     * parse errors are caught by the outer one.
     */
    private void extractDataFromcityJson(String url, String jsonData, int statusCode) {
        List<City> cities;
        if (statusCode == 200 || statusCode == 201) {

            try {
                cities = new Gson().fromJson(jsonData, new TypeToken<List<City>>() {
                }.getType());
                City city = new City();
                city.setId("");
                city.setName("Select City");
                List<City> cityList = new ArrayList<>();
                cityList.add(city);
                cityList.addAll(cities);
                EditContactDetailsFragment.cities = cityList;
                int selectedPosition = 0;
                for (int i = 0, size = EditContactDetailsFragment.cities.size(); i < size; i++) {
                    City cityObj = EditContactDetailsFragment.cities.get(i);
                    if (cityObj.getId().equalsIgnoreCase(EditContactDetailsFragment.mContactPojo.getCityId())) {
                        selectedPosition = i;
                        break;
                    }
                }
                try {
                    AddContactCityAdapter cityAdapter = new AddContactCityAdapter(EditContactActivity.this, EditContactDetailsFragment.cities);

                    EditContactDetailsFragment.citySpinner.setAdapter(cityAdapter);
                    if (selectedPosition != 0) {
                        EditContactDetailsFragment.citySpinner.setSelection(selectedPosition);
                    }
                } catch (Exception e) {
                }
            } catch (Exception e) {
                e.getMessage();
            }

        } else {
            UiHelper.logError("", statusCode);
        }
    }


    /**
     * With extras present, the "selectedContact" string is parsed into mContactPojo. Without
     * extras, a toast is shown and the contact list is started with page 1, but this activity is
     * not finished. onCreate then carries on, and mContactPojo keeps whatever value the static
     * field already held.
     */
    private void fetchContactDetailsFromBundle() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mSelectedContactString = extras.getString("selectedContact");
            mContactPojo = (ContactDetailResponse) UiHelper.fromJson(mSelectedContactString, ContactDetailResponse.class);
        } else {
            Toast.makeText(getApplicationContext(), "Failed to Fetch Contact", Toast.LENGTH_SHORT).show();
            Intent previousIntent = new Intent(getApplicationContext(), Contact.class);
            previousIntent.putExtra("page", 1);
            startActivity(previousIntent);
        }

    }
}
