/*
 * Builds the help screen: a ViewPager fed by HelpAdapter, with header and footer buttons around
 * it. The pager opens at the page given in the launching intent's "page" extra, or at 0. onCreate
 * applies the theme, inflates the layout, lets initializeViews bind every view and the pager, and
 * then lets setActionOnView attach handlers, so each handler only uses fields that are already
 * found. onTaskCompleted receives async results: a 401 from any request logs out, and a successful
 * product-list response is saved to shared preferences and opens loan eligibility when the list is
 * non-empty.
 */
package com.solvavel.e2e.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.adapters.HelpAdapter;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import unnamed.UiHelper;

public class HelpBaseActivity extends FragmentActivity implements OnTaskCompleted {
    public static final String FEATURE_NAME = "Help";
    public static final String ERROR_MESS = "Error code : ";
    public static final String TAG = FEATURE_NAME;
    public HelpAdapter adapter;
    public ViewPager viewPager;
    public View view1;
    public ImageView back, myBankLogo;
    public Button FrequentlyAQs, loanEligibilityImageView, backButton,
            dashBoardButton, saveButton, forwardButton, resetButton;
    public ToggleButton logOut;
    public CustomTextView toolbarText;

    @Override
    public void onCreate(Bundle savedInstance) {
        AppUtils.getTheme(this);
        // The theme is set before super.onCreate and setContentView, so the inflated views pick up
        // its styles.
        setTheme(R.style.AppThemePurple);
        super.onCreate(savedInstance);
        setContentView(R.layout.help_dashboard);
        initializeViews();
        setActionOnView();
    }

    private void initializeViews() {
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        backButton = (Button) findViewById(R.id.backbutton);
        saveButton = (Button) findViewById(R.id.savebtn);
        dashBoardButton = (Button) findViewById(R.id.homebutton);
        resetButton = (Button) findViewById(R.id.resetbtn);
        forwardButton = (Button) findViewById(R.id.nextbtn);
        // Forward, save and reset are dimmed to 0.6 alpha, and this class attaches no handler to
        // any of them.
        forwardButton.setAlpha(.6f);
        saveButton.setAlpha(.6f);
        resetButton.setAlpha(.6f);
        loanEligibilityImageView = (Button) findViewById(R.id.loaneligibility);
        FrequentlyAQs = (Button) findViewById(R.id.helpFAQs);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        // This id comes from the com.solvavel.crop R class, not this app's R.
        back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
        toolbarText.setText(getResources().getString(R.string.help));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        view1 = findViewById(R.id.view1);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter gets the support fragment manager and this activity; the pager shows
        // whatever pages HelpAdapter supplies.
        adapter = new HelpAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(adapter);

        // The start page falls back to 0 when there is no intent or no "page" extra; an intent
        // carrying page=2 leads to setPage(2).
        if (getIntent() != null) {
            if (getIntent().hasExtra("page")) {
                int page = getIntent().getIntExtra("page", 0);
                setPage(page);
            } else {
                setPage(0);
            }
        } else {
            setPage(0);
        }
        // Only page 0 is handled: selecting it makes view1 visible. Nothing here hides view1 when
        // another page is selected.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                if (arg0 == 0) {
                    view1.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

    }

    private void setActionOnView() {
        // Returning true on ACTION_DOWN keeps the gesture flowing to this listener, so ACTION_UP
        // arrives. Press dims the logo and release restores it and acts; other actions return
        // false and change nothing.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1f);
                        // The company site is opened in an external viewer only when CommonHelper
                        // reports connectivity; otherwise an alert titled with FEATURE_NAME is
                        // shown.
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent companySiteIntent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://www.company.example/"));
                            startActivity(companySiteIntent);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(),
                                    getLayoutInflater(),
                                    FEATURE_NAME,
                                    "Need internet connection to complete this action.");
                        }
                        return true;
                }
                return false;
            }
        });
        loanEligibilityImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button opens the EMI calculator directly; it does not go through the
                // product-list request handled in onTaskCompleted.
                Intent intent = new Intent(HelpBaseActivity.this, EMICalculatorScreenActivity.class);
                startActivity(intent);
            }
        });
        FrequentlyAQs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Jumping to the first help page is allowed only while online, even though the
                // pager is already loaded.
                if (CommonHelper.isOnline(getApplicationContext())) {
                    setPage(0);
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(),
                            getLayoutInflater(),
                            FEATURE_NAME,
                            "Need internet connection to complete this action.");
                }
            }
        });
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonHelper.logout(HelpBaseActivity.this);
            }
        });

        // The back and home buttons behave the same way: they dim on press and start Home on
        // release. Neither calls finish here.
        backButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        backButton.setAlpha(.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        backButton.setAlpha(1f);
                        Intent intent = new Intent(HelpBaseActivity.this, Home.class);
                        startActivity(intent);
                        return true;
                }
                return false;
            }
        });

        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        dashBoardButton.setAlpha(.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        dashBoardButton.setAlpha(1f);
                        Intent intent = new Intent(HelpBaseActivity.this, Home.class);
                        startActivity(intent);
                        return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onTaskCompleted(String key, String result, int statusCode) {

        // The 401 check comes before the key check, so an unauthorized result for any request
        // triggers the logout path.
        if (statusCode == 401) {
            HomeFragment.logout401error(this);
        } else {
            if (key.equals(E2EConstants.GET_PRODUCTS)) {
                // A status code of 0 is read as "no connection" for the product request.
                if (statusCode == 0) {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "",
                            "Couldn't establish internet connection.");
                } else if (statusCode == 200 || statusCode == 201) {
                    // The response is parsed only to count products; the raw JSON string, not the
                    // parsed array, is what gets stored.
                    Product[] products = (Product[]) UiHelper.fromJson(result, Product[].class);

                    SharedPreferences sharedPref = getSharedPreferences("productList",
                            Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("productArray", result);
                    // commit writes synchronously, so the stored "productArray" is in place before
                    // the next activity is opened.
                    editor.commit();

                    if (products.length > 0) {
                        UiHelper.openActivity(this, LoanEligibilityActivity.class);
                    }
                } else {
                    // Any other code, such as 500, is turned into an alert through
                    // UiHelper.formatMessage.
                    String message = UiHelper.formatMessage("", statusCode, " Unknown Error. Contact Administrator. ");
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", message);
                }
            }
        }
    }

    private void setPage(int page) {
        // The page change is animated because smoothScroll is true; page 0 also makes view1
        // visible, matching the page-change listener.
        viewPager.setCurrentItem(page, true);
        if (page == 0) {
            view1.setVisibility(View.VISIBLE);
        }
    }

}
