/*
 * Shows a list of receipt records handed over by the previous screen and lets the user open one of
 * them in IssueReceiptActivity. onCreate sets the theme, binds the views, reads the serialized
 * list from the intent extras under RESULT_LIST, fills the ListView through SearchMyReceiptAdapter
 * when the list is non-empty, and then attaches the listeners. onResume rebuilds the adapter from
 * the same list. The back and home buttons ask for confirmation in a dialog before leaving, and
 * the back route starts SearchMyReceiptActivity and finishes this screen.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.EcollectHelper;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.SearchMyReceiptAdapter;
import com.solvavel.e2e.helper.IssueReceiptHelper;
import com.solvavel.e2e.pojo.MyReceiptsDetails;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.activity.IssueReceiptActivity;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;

import unnamed.UiHelper;

public class SearchMyReceiptResultActivity extends Activity {

    public final String TAG = "SearchMyReceiptResultActivity";
    public final String FEATURENAME = "My Receipts";

    public ToggleButton logOut;
    public ImageView myBankLogo;
    public Button backBtn, nextBtn, saveBtn, homeBtn, resetBtn;
    public ListView listView;

    /**
     * Set only from the intent extra. It stays null when the extras are missing or the cast fails,
     * and then no adapter is ever attached.
     */
    public ArrayList<MyReceiptsDetails> myReceiptResultList;

    /**
     * Extras key under which the launching screen must put the result list.
     */
    public static final String RESULT_LIST = "resultList";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The theme is applied before super.onCreate and setContentView so that the inflated
        // layout uses it.
        AppUtils.getTheme(this);
        setTheme(R.style.AppThemePurple);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_myreceipts_result);
        // The views must be bound first, because displayResultList and clickListener dereference
        // these fields.
        inialisationAllView();


        // getExtras() returns null when the intent carries no extras. That NullPointerException,
        // or a ClassCastException from a wrong payload, is swallowed and leaves the list null.
        try {
            myReceiptResultList = (ArrayList<MyReceiptsDetails>) getIntent().getExtras().getSerializable(RESULT_LIST);
        } catch (Exception e) {

        }

        // A null or empty list leaves the ListView without an adapter, so the screen shows no rows
        // and no message.
        if (myReceiptResultList != null && myReceiptResultList.size() > 0) {
            displayResultList();
        }

        clickListener();
    }

    private void clickListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Returns the adapter's item for the tapped row.
                MyReceiptsDetails details = (MyReceiptsDetails) listView.getItemAtPosition(position);
                // The orange colour is set on the row view itself before navigating and is not
                // cleared anywhere in this class.
                view.setBackgroundColor(Color.parseColor("#FFA500"));
                if (details != null) {
                    // The record goes under "myReceiptDetails" with "isFromSearchReceipts" set to
                    // true. The empty Bundle passed to putExtras adds nothing.
                    Intent i = new Intent(SearchMyReceiptResultActivity.this, IssueReceiptActivity.class);
                    Bundle bundle = new Bundle();
                    i.putExtra("myReceiptDetails", details);
                    i.putExtra("isFromSearchReceipts", true);
                    i.putExtras(bundle);
                    startActivity(i);
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "No data found");
                }
            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CommonHelper.logout(SearchMyReceiptResultActivity.this);
            }
        });

        // Pressing dims the logo to 0.6 alpha, and releasing restores it. The bank portal opens in
        // a browser only when CommonHelper.isOnline reports a connection; otherwise an alert is
        // shown. Returning true on ACTION_DOWN is what makes the view receive the later ACTION_UP.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        myBankLogo.setAlpha(1f);
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent myBank = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://www.bankportal.example/"));
                            startActivity(myBank);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(),
                                    getLayoutInflater(), "SearchMyReceiptResultActivity", "Need internet connection to complete this action.");
                        }
                        return true;
                    }
                }
                // Any other action, such as a move, is left unconsumed.
                return false;
            }
        });

        // The same press and release dimming pattern as the logo. On release, a Yes/No style
        // dialog is built, and only the positive button has an action attached here.
        backBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        backBtn.setAlpha(0.6f);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        backBtn.setAlpha(1f);
                        final AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(SearchMyReceiptResultActivity.this, "Are you sure you want to go to the previous page ?");
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Routing through onBackPressed makes this button and the system
                                // back key take the same path.
                                onBackPressed();
                            }
                        });

                        // The dialog is created first so that its window can be handed to
                        // UiHelper.showDialog together with the dialog.
                        AlertDialog dialog = builder.create();
                        UiHelper.showDialog(Color.TRANSPARENT, dialog.getWindow(), dialog, Window.FEATURE_NO_TITLE);
                        return true;
                    }
                }
                return false;
            }
        });
        homeBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        homeBtn.setAlpha(0.6f);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        homeBtn.setAlpha(1f);
                        final AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(SearchMyReceiptResultActivity.this, "Are you sure you want to go to the home page ?");
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Finishing after starting Home removes this screen, so going back
                                // from Home does not return to these results.
                                Intent i = new Intent(SearchMyReceiptResultActivity.this, Home.class);
                                startActivity(i);
                                finish();
                            }
                        });

                        AlertDialog dialog = builder.create();
                        UiHelper.showDialog(Color.TRANSPARENT, dialog.getWindow(), dialog, Window.FEATURE_NO_TITLE);
                        return true;
                    }
                }
                return false;
            }
        });

    }

    /**
     * Binds every view field. Next, save and reset get no listeners in this class and are only
     * dimmed to 0.5 alpha to look inactive.
     */
    private void inialisationAllView() {
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        backBtn = (Button) findViewById(R.id.backbutton);
        homeBtn = (Button) findViewById(R.id.homebutton);
        nextBtn = (Button) findViewById(R.id.nextbtn);
        resetBtn = (Button) findViewById(R.id.resetbtn);
        saveBtn = (Button) findViewById(R.id.savebtn);
        listView = (ListView) findViewById(R.id.searchMyReceiptListView);

        nextBtn.setAlpha(0.5f);
        saveBtn.setAlpha(0.5f);
        resetBtn.setAlpha(0.5f);
    }

    /**
     * Builds a new adapter over the same list on each call. If construction throws, the exception
     * is swallowed and any earlier adapter stays attached.
     */
    private void displayResultList() {
        try {
            SearchMyReceiptAdapter adapter = new SearchMyReceiptAdapter(getApplicationContext(),
                    myReceiptResultList);
            listView.setAdapter(adapter);
        } catch (Exception exp) {
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * On first launch the adapter is built twice, once in onCreate and again here. On later
     * resumes, this rebuild refreshes rows from the in-memory list without re-reading the intent.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (myReceiptResultList != null && myReceiptResultList.size() > 0) {
            displayResultList();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // EcollectHelper.COUNTER_CLASS is started each time the activity is paused, whether it
        // goes to the background or another screen opens on top of it.
        EcollectHelper.COUNTER_CLASS.start();

    }

    /**
     * Left empty, so user touches and key presses trigger nothing extra on this screen.
     */
    @Override
    public void onUserInteraction() {

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. Instead SearchMyReceiptActivity is started explicitly
        // and this screen is finished, so back always lands on the search screen.
        Intent i = new Intent(this, SearchMyReceiptActivity.class);
        startActivity(i);
        this.finish();

    }

}
