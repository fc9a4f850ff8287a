/*
 * Shows a performance screen whose header controls dim while pressed and act on release. The logo
 * opens a web page when the device is online and shows an alert otherwise, the logout toggle hands
 * off to the shared logout helper, and the back and home buttons both start the Home activity.
 * onCreate sets the theme, inflates the layout, then looks up views and attaches listeners, in
 * that order, because the listeners use the fields that initializeViews fills.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

public class MyPerformanceActivity extends Activity {

    public String TAG = "My Performance Activity";

    public Button dashBoardButton, backButton, saveButton, resetButton, forwardButton;
    public ToggleButton logOut;
    public ImageView myBankLogo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated layout
        // picks it up.
        AppUtils.getTheme(this);
        setTheme(R.style.AppThemePurple);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_performance_activity);

        initializeViews();
        setEventListeners();
    }

    /**
     * Keeps the default behaviour, finishing this activity and returning to whatever started it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The view fields stay null until this runs, so it must come before setEventListeners.
     */
    private void initializeViews()
    {
        this.myBankLogo=findViewById(R.id.mybanklogo);
        this.logOut = findViewById(R.id.issuereceiptlogout);
        this.backButton=findViewById(R.id.backbutton);
        this.saveButton=findViewById(R.id.savebtn);
        this.dashBoardButton=findViewById(R.id.homebutton);
        this.resetButton=findViewById(R.id.resetbtn);
        this.forwardButton=findViewById(R.id.nextbtn);
        this.saveButton.setBackgroundResource(R.drawable.search);
        // Forward, save and reset are dimmed here but get no listener in this class, so touching
        // them triggers nothing from this screen.
        this.forwardButton.setAlpha(0.6f);
        this.saveButton.setAlpha(0.6f);
        this.resetButton.setAlpha(0.6f);
    }

    private void setEventListeners()
    {
        // Returning true on ACTION_DOWN claims the gesture so the matching ACTION_UP is delivered
        // here; any other action, such as ACTION_MOVE, returns false.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1.0f);
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.collections-portal.example/"));
                            startActivity(browserIntent);
                        } else {
                            // The alert is built from the application context and this activity's
                            // inflater, with TAG passed alongside the message.
                            CommonHelper.showCustomAlert(getApplicationContext(),
                                    getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }
                        return true;
                }

                return false;
            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout(MyPerformanceActivity.this);
            }
        });

        // Back does not finish this activity; like the dashboard button below, it starts Home on
        // top of it.
        backButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        backButton.setAlpha(0.6f);

                        return true;

                    case MotionEvent.ACTION_UP:

                        backButton.setAlpha(1.0f);
                        Intent intent = new Intent(MyPerformanceActivity.this, Home.class);
                        startActivity(intent);
                        return true;
                }

                return false;
            }
        });

        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        dashBoardButton.setAlpha(0.6f);

                        return true;

                    case MotionEvent.ACTION_UP:

                        dashBoardButton.setAlpha(1.0f);
                        Intent intent = new Intent(MyPerformanceActivity.this, Home.class);
                        startActivity(intent);
                        return true;
                }

                return false;
            }
        });


    }

}
