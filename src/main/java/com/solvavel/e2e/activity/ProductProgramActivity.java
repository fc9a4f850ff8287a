/*
 * Shows a searchable list of product programs loaded from the server, and opens a detail screen
 * for the program the user taps. onCreate builds the views, attaches the listeners, then asks
 * ServerAPIWrapper for programs with an empty search term. The reply arrives in onTaskCompleted,
 * which parses the JSON array into mProductProgramList and wraps it in a new
 * ProductProgramAdapter. Typing in the search field filters the current adapter on the device,
 * while the save and search buttons send the typed text back to the server. Local filtering needs
 * mProductProgramAdapter, which is only set once a reply with at least one program has arrived.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.ProductProgramAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.BundleConstants;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.pojo.ProductProgramPojo;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.UiHelper;

/**
 * Implements OnTaskCompleted so the activity can pass itself to ServerAPIWrapper calls and receive
 * their results in onTaskCompleted.
 */
public class ProductProgramActivity extends Activity implements BundleConstants, OnTaskCompleted {

    /**
     * Used as the title of the alerts and error dialogs shown by this screen.
     */
    public String TAG = "Product Program";

    public ListView mProductProgramListView;
    /**
     * Stays null until a reply holds at least one program, and is set back to null when a reply is
     * empty; the text watcher checks for null before filtering.
     */
    public ProductProgramAdapter mProductProgramAdapter;

    /**
     * Replaced by a fresh list on each successful reply rather than added to, so only the latest
     * search's programs are held.
     */
    public List<ProductProgramPojo> mProductProgramList;
    public EditText mProductProgramSearchET;

    public ToggleButton logOut;
    public Button saveButton;
    public Button backButton;
    public Button dashBoardButton;
    public Button resetButton;
    public Button forwardButton;
    public ImageView myBankLogo;
    public CustomButton searchBtn;

    public CustomTextView toolbarText;
    public ImageView back;


    /**
     * Filters on each keystroke, but only within the programs from the last server reply; new data
     * from the server needs the save or search button.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (null != mProductProgramAdapter) {
                // Reads the field itself rather than s. Lowercasing with the default locale turns
                // "Home Loan" into "home loan" before it goes to the adapter's filter.
                String text = mProductProgramSearchET.getText().toString().toLowerCase(Locale.getDefault());
                mProductProgramAdapter.filter(text);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
    };

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView, because Android applies a
        // theme only to views inflated after setTheme.
        AppUtils.getTheme(this);
        setTheme(R.style.AppThemePurple);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_program_layout);
        // initializeViews must run first, because setEventListeners attaches listeners to the
        // fields assigned there and would hit null views otherwise.
        initializeViews();
        setEventListeners();
        // An empty search term loads an initial list before the user types anything.
        ServerAPIWrapper.getViewLastFiveProgram(this, "");
    }


    // This method initializes the assets in layout with Local Variables
    private void initializeViews() {

        mProductProgramListView = (ListView) findViewById(R.id.productProgramsListView);
        mProductProgramSearchET = (EditText) findViewById(R.id.searchProductProgramET);

        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);

        backButton = (Button) findViewById(R.id.backbutton);

        saveButton = (Button) findViewById(R.id.savebtn);
        // icon visible for save button
        saveButton.setBackgroundResource(R.drawable.search);

        dashBoardButton = (Button) findViewById(R.id.homebutton);
        resetButton = (Button) findViewById(R.id.resetbtn);

        forwardButton = (Button) findViewById(R.id.nextbtn);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);

        // The forward and save buttons start dimmed to 60% opacity.
        forwardButton.setAlpha(0.6f);
        saveButton.setAlpha(0.6f);
        searchBtn = (CustomButton) findViewById(R.id.searchBtn);
        // This view id comes from the R class of another package, com.solvavel.crop, not from this
        // app's R.
        back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);

        toolbarText.setText(getResources().getString(R.string.ProductProgram));

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back arrow uses normal back navigation, unlike backButton, which
                // starts Home.
                onBackPressed();
            }
        });
    }


    // This method sets the event listeners and events to the assets in the
    // layout.
    private void setEventListeners() {
        //image listener
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // ACTION_DOWN dims the logo and returns true so the view goes on to receive
                // ACTION_UP. ACTION_UP restores full opacity and acts on the tap. Any other action
                // returns false.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1.0f);
                        // The web page opens only when a connection is available; otherwise an
                        // alert explains why nothing happened.
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/"));
                            startActivity(browserIntent);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }
                        return true;
                }
                return false;
            }
        });


        mProductProgramListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // The item is read through the list view's adapter, so it matches the row the user
                // sees.
                ProductProgramPojo selectedProductProgramPojo =
                        (ProductProgramPojo) mProductProgramListView.getItemAtPosition(position);
                Gson gson = new Gson();
                // The program is sent as a JSON string under the key "selectedProductProgram";
                // ProductProgramDetailsShareActivity must read that same key.
                String selectedProductProgramJson = gson.toJson(selectedProductProgramPojo);
                Intent productProgramDetailsIntent = new Intent(getApplicationContext(),
                        ProductProgramDetailsShareActivity.class);

                productProgramDetailsIntent
                        .putExtra("selectedProductProgram", selectedProductProgramJson);
                startActivity(productProgramDetailsIntent);
            }
        });

        mProductProgramSearchET.addTextChangedListener(textWatcher);

        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CommonHelper.logout(ProductProgramActivity.this);
            }
        });

        backButton.setOnTouchListener(new View.OnTouchListener() {
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        backButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        backButton.setAlpha(1.0f);
                        // The keyboard is hidden before Home starts, so it does not stay open over
                        // the next screen.
                        CommonHelper.hideKeyboard(ProductProgramActivity.this);
                        Intent intent = new Intent(ProductProgramActivity.this, Home.class);
                        startActivity(intent);
                        return true;
                }
                return false;
            }
        });
        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dashBoardButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        dashBoardButton.setAlpha(1.0f);
                        Intent intent = new Intent(ProductProgramActivity.this, Home.class);
                        startActivity(intent);
                        return true;
                }
                return false;
            }
        });

        // Reset only gives press feedback by changing opacity; it clears neither the search field
        // nor the list.
        resetButton.setOnTouchListener(new View.OnTouchListener() {
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        resetButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        resetButton.setAlpha(1.0f);
                        return true;
                }
                return false;
            }
        });

        saveButton.setOnTouchListener(new View.OnTouchListener() {
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        return true;
                    case MotionEvent.ACTION_UP:
                        // The text is trimmed, and only spaces are encoded, each as %20. For
                        // example " home loan " becomes "home loan", then "home%20loan", before it
                        // is sent.
                        String StringDetails = mProductProgramSearchET.getText().toString().trim();
                        ServerAPIWrapper.getViewLastFiveProgram(ProductProgramActivity.this,
                                StringDetails.replace(" ", "%20"));
                        return true;
                }
                return false;
            }
        });

        searchBtn.setOnTouchListener(new View.OnTouchListener() {
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        return true;
                    case MotionEvent.ACTION_UP:
                        // This does the same as the save button: a server search with the trimmed
                        // text and spaces replaced by %20.
                        String StringDetails = mProductProgramSearchET.getText().toString().trim();
                        ServerAPIWrapper.getViewLastFiveProgram(ProductProgramActivity.this,
                                StringDetails.replace(" ", "%20"));
                        return true;
                }
                return false;
            }
        });

    }


    @Override
    public void onTaskCompleted(String url, String response, int errorCode) {
        // A 401 is handled before the URL is checked, so an unauthorised reply to any request ends
        // in the 401 logout handling.
        if (errorCode == 401) {
            HomeFragment.logout401error(ProductProgramActivity.this);
        } else if (url.contains(E2EConstants.POST_SEARCH_PRODUCT_PROGRAM)) {

            // Status 0 means no response arrived; the alert here has an empty title, unlike the
            // error alerts below.
            if (errorCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                        "", "Couldn't establish internet connection.");
            } else if (errorCode == 200 || errorCode == 201) {

                // A new list is built for each successful reply, so programs from an earlier
                // search are not mixed with the new ones.
                mProductProgramList = new ArrayList<ProductProgramPojo>();

                // The whole body is parsed as a JSON array of programs. An empty array gives no
                // items, which leads to the "no program" toast below.
                ProductProgramPojo[] dataPojoArray = (ProductProgramPojo[]) UiHelper.parseJson(response, ProductProgramPojo[].class);

                for (ProductProgramPojo programPojo : dataPojoArray) {
                    mProductProgramList.add(programPojo);
                }

                // On an empty array the list view's adapter is removed and a toast is shown, so
                // rows from the previous search do not stay on screen.
                if (null != mProductProgramList && mProductProgramList.size() > 0) {

                    // A non-empty result gets a new adapter built from mProductProgramList.
                    fillProductProgramListView();

                } else {
                    mProductProgramAdapter = null;
                    mProductProgramListView.setAdapter(null);
                    UiHelper.showToast(this, "Sorry, No Program found", Toast.LENGTH_SHORT);
                }
            } else if (errorCode == 500) {
                String errorMsg = TAG;
                UiHelper.showErrorCodeAlert("Error Code ", errorCode, getApplicationContext(), getLayoutInflater(), TAG);
            } else if (errorCode == 401) {
                String errorMsg = "Error Code " + errorCode + "Access Denied. Un-Authorized user.";
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), TAG, errorMsg);
            } else if (errorCode == 0) {
                String errorMsg1 = "Error Code " + errorCode + "Couldn't establish internet connection.";
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), TAG, errorMsg1);
            } else {
                // Any other status code, such as 404, gets the same generic alert, showing the
                // code under the screen's title.
                UiHelper.showErrorCodeAlert("Error Code ", errorCode, getApplicationContext(), getLayoutInflater(), TAG);
            }
        } else if (url.contains(E2EConstants.POST_SEARCH_PRODUCT_PROGRAM)) {

            if (errorCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                        "", "Couldn't establish internet connection.");
            } else if (errorCode == 200 || errorCode == 201) {

                mProductProgramList = new ArrayList<ProductProgramPojo>();

                ProductProgramPojo[] dataPojoArray = (ProductProgramPojo[]) UiHelper.parseJson(response, ProductProgramPojo[].class);

                for (ProductProgramPojo programPojo : dataPojoArray) {
                    mProductProgramList.add(programPojo);
                }

                if (null != mProductProgramList && mProductProgramList.size() > 0) {

                    fillProductProgramListView();

                } else {
                    UiHelper.showToast(this, "Sorry, No Program found", Toast.LENGTH_SHORT);
                }
            } else if (errorCode == 500) {
                String errorMsg = TAG;
                UiHelper.showErrorCodeAlert("Error Code ", errorCode, getApplicationContext(), getLayoutInflater(), TAG);
            } else if (errorCode == 401) {
                String errorMsg = "Error Code " + errorCode + "Access Denied. Un-Authorized user.";
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), TAG, errorMsg);
            } else if (errorCode == 0) {
                String errorMsg1 = "Error Code " + errorCode + "Couldn't establish internet connection.";
                CommonHelper.showCustomAlert(getApplicationContext(),
                        getLayoutInflater(), TAG, errorMsg1);
            } else {
                UiHelper.showErrorCodeAlert("Error Code ", errorCode, getApplicationContext(), getLayoutInflater(), TAG);
            }
        }
    }

    // This method fills the product program ListView with its adapter
    @SuppressWarnings("unchecked")
    private void fillProductProgramListView() {

        // A new adapter replaces the previous one on every non-empty reply. The text watcher then
        // filters this new adapter, because it reads the field each time it runs.
        mProductProgramAdapter = new ProductProgramAdapter(
                ProductProgramActivity.this, mProductProgramList);
        mProductProgramListView.setAdapter(mProductProgramAdapter);
    }
}
