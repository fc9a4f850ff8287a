/*
 * Shows a list of account search results that the application object holds and routes a tapped
 * entry onward. onCreate first reads the update-feedback flag from the intent and the result list
 * from ApplicationHelper, then finds the views, attaches listeners and binds the list. The flag
 * drives both the toolbar title and which screen a tapped entry opens. Opening account details
 * needs a connection, while the feedback flow also works offline. EcollectHelper.COUNTER_CLASS is
 * shared with other code and is restarted on every user interaction, on resume and on pause.
 */
package com.solvavel.ecollectCF.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.SearchAccountAdapter;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.AccountDetails;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;

import unnamed.UiHelper;

public class SearchAccountResultsActivity extends Activity {

    public AccountDetails accountDetails;
    public ListView searchResultsListView;
    public static final String RESULT_LIST = "resultList";
    public Button back, save, dashboard, reset, next;
    public ToggleButton logOut;
    public final String TAG_FEACHER = "Search Account";
    public ImageView myBankLogo;
    /**
     * Read once in onCreate; false when the intent has no such extra, which makes the screen act
     * as a plain account search.
     */
    public boolean isFromUpdateFeedback;
    /**
     * Cast from whatever list ApplicationHelper holds; it stays null if reading the intent extras
     * fails first.
     */
    public ArrayList<AccountDetails> resultList;

    @SuppressLint("HandlerLeak")
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the layout inflates with
        // it.
        AppUtils.getTheme(this);
        setTheme(R.style.AppThemePurple);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_details_search_popup);
        // A builder with no detections enabled, so this replaces any earlier VM policy with one
        // that checks nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (EcollectConstants.SCREENSHOT_DISABLE) {
            // FLAG_SECURE stops screenshots and display of the window on non-secure screens.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        try {
            isFromUpdateFeedback = (Boolean) getIntent().getExtras().getSerializable("isFromUpdateFeedback");
            ApplicationHelper applicationHelper = (ApplicationHelper) getApplicationContext();
            resultList = (ArrayList) applicationHelper.getMySearchAccountList();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must follow the extras read, because the toolbar title depends on isFromUpdateFeedback,
        // and must precede setActionToViews, which uses the views it finds.
        initializeDisplayElements();
        setActionToViews();
        ApplicationHelper.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        ApplicationHelper.mFirebaseAnalytics.setCurrentScreen(this, "Search Account Result", null);
        displayListHelper(resultList);
    }

    private void callHomePage() {
        // Only a positive button is added; confirming opens Home and finishes this activity so it
        // leaves the back stack.
        AlertDialog.Builder alertDialog = IssueReceiptHelper.defaultDialog(this, "Are you sure you want to go to the previous page ?");
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UiHelper.navigate(SearchAccountResultsActivity.this, Home.class);
                finish();
            }
        });
        AlertDialog ab = alertDialog.create();
        Window window = ab.getWindow();
        UiHelper.showDialog(Color.TRANSPARENT, window, ab, Window.FEATURE_NO_TITLE);
    }

    /**
     * A new adapter is built on each call; onCreate and onResume both call this, so the list is
     * bound twice when the screen first opens.
     */
    private void displayListHelper(ArrayList<AccountDetails> resultList) {
        SearchAccountAdapter searchAccountAdapter = new SearchAccountAdapter(getApplicationContext(), resultList);
        searchResultsListView.setAdapter(searchAccountAdapter);
    }


    private void initializeDisplayElements() {
        searchResultsListView = (ListView) findViewById(R.id.searchListView);
        back = (Button) findViewById(R.id.backbutton);
        save = (Button) findViewById(R.id.savebtn);
        dashboard = (Button) findViewById(R.id.homebutton);
        reset = (Button) findViewById(R.id.resetbtn);
        next = (Button) findViewById(R.id.nextbtn);
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        TextView toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
        if (isFromUpdateFeedback) {
            toolbarText.setText(getString(R.string.UpdateTrail));
        } else {
            toolbarText.setText(getString(R.string.SearchAccount));
        }
        // This back arrow's id comes from another module's R class; its tap goes through the
        // confirmation dialog instead of closing directly.
        ImageView toolbarBack = (ImageView) findViewById(com.solvavel.crop.R.id.back);
        toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callHomePage();
            }
        });
    }

    private void setActionToViews() {
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true on ACTION_DOWN is what makes the view receive the matching
                // ACTION_UP; all other actions return false.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1.0f);
                        // The bank URL opens in an external viewer only when online; otherwise a
                        // custom alert is shown.
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
                            startActivity(intent);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "", "Need internet connection to complete this action.");
                        }
                        return true;
                }
                return false;
            }
        });
        searchResultsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taken from the adapter at the tapped position; the field keeps the last tapped
                // entry.
                accountDetails = (AccountDetails) searchResultsListView.getItemAtPosition(position);
                if (CommonHelper.isOnline(SearchAccountResultsActivity.this)) {
                    // The orange highlight is applied only on the online path, before the entry is
                    // checked.
                    view.setBackgroundColor(Color.parseColor("#FFA500"));
                    // An entry without an account number is treated as no data, whichever flow is
                    // active.
                    if (accountDetails != null && accountDetails.getAccountNo() != null) {
                        if (isFromUpdateFeedback) {
                            Intent intent = new Intent(SearchAccountResultsActivity.this, UpdateFeedbackActivity.class);
                            intent.putExtra("accountDetails", accountDetails);
                            startActivity(intent);
                        } else {
                            // The account details screen gets both the whole AccountDetails object
                            // and the account number as a separate string extra under
                            // "accountNumber".
                            Intent intent = new Intent(SearchAccountResultsActivity.this, AccountDetailsActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("accountNumber", accountDetails.getAccountNo());
                            intent.putExtra("accountDetails", accountDetails);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    } else {
                        // Reached when online but the tapped entry or its account number is null.
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Search Account", "No data found");
                    }
                } else {
                    // Offline: only the update-feedback flow can continue
                    if (accountDetails != null && accountDetails.getAccountNo() != null) {
                        if (isFromUpdateFeedback) {
                            Intent intent = new Intent(SearchAccountResultsActivity.this, UpdateFeedbackActivity.class);
                            intent.putExtra("accountDetails", accountDetails);
                            startActivity(intent);
                        } else {
                            // Offline, the account details path is blocked, even for an entry with
                            // an account number.
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Search Account", "Need internet connection to complete this action.");
                        }
                    } else {
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Search Account", "Need internet connection to complete this action.");
                    }
                }
            }
        });

        // Same press feedback as the logo; releasing calls onBackPressed, which this class does
        // not override, so the activity simply closes.
        back.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        back.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        back.setAlpha(1.0f);
                        onBackPressed();
                        return true;
                }
                return false;
            }
        });

        // Logout is handed to CommonHelper with this activity as context.
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout(SearchAccountResultsActivity.this);
            }
        });

        // These four buttons are dimmed and get no listeners in this class, so they only look
        // inactive here.
        save.setAlpha(0.6f);
        dashboard.setAlpha(0.6f);
        next.setAlpha(0.6f);
        reset.setAlpha(0.6f);
    }

    /**
     * Finishing after the start means going back from the search screen does not return to these
     * results.
     */
    public void redirectToSearchAccountActivity() {
        Intent intent = new Intent(this, SearchAccountActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onUserInteraction() {
        // Any touch or key on this screen restarts the shared counter.
        EcollectHelper.COUNTER_CLASS.cancel();
        // Calling cancel before start makes each interaction begin a fresh run.
        EcollectHelper.COUNTER_CLASS.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding here shows the list again whenever the screen returns to the foreground.
        displayListHelper(resultList);
        EcollectHelper.COUNTER_CLASS.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The counter is started on pause as well, so it keeps running while another screen is in
        // front.
        EcollectHelper.COUNTER_CLASS.start();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
