/*
 * Shows a single FAQ's question and long answer, which arrive as a JSON string under the extra
 * "selectedFrequentlyAskedQuestion". onCreate sets the theme, inflates the layout, finds the
 * views, attaches touch handlers and then decodes the extra. That order matters because
 * setDataTOViews writes into text views that only exist after initializeViews has run. Each touch
 * handler dims its control to 0.6 alpha on press and acts on release: the logo opens a web page
 * when online, back leaves the screen, and home opens Home.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.constants.BundleConstants;
import com.solvavel.e2e.pojo.FrequentlyAskedQuestionPojo;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import unnamed.UiHelper;

public class FrequentlyAskedQuestionDetails extends Activity implements BundleConstants{
    public ToggleButton logOut;

    public Button backButton, saveButton, dashBoardButton,
            resetButton, forwardButton;

    public ImageView myBankLogo;

    public TextView mFAQsQUestion;

    public TextView mFAQsAnswer;

    /**
     * Stays null until fetchFAQDetailsFromBundle decodes the extra, and setDataTOViews reads it,
     * so that method must come after decoding.
     */
    public FrequentlyAskedQuestionPojo mSelectedFAQ;

    public String TAG = "Frequently Asked Questions";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setTheme has to run before setContentView so the inflated layout picks up the purple
        // style.
        AppUtils.getTheme(this);
        setTheme(R.style.AppThemePurple);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frequently_asked_question_detail_layout);
        initializeViews();
        setEventListeners();
        fetchFAQDetailsFromBundle();
    }

    private void initializeViews() {
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        backButton = (Button) findViewById(R.id.backbutton);
        saveButton = (Button) findViewById(R.id.savebtn);
        dashBoardButton = (Button) findViewById(R.id.homebutton);
        resetButton = (Button) findViewById(R.id.resetbtn);
        forwardButton = (Button) findViewById(R.id.nextbtn);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        // These three buttons are only drawn dimmed here and get no listener in this activity.
        forwardButton.setAlpha(0.6f);
        saveButton.setAlpha(0.6f);
        resetButton.setAlpha(0.6f);
        mFAQsQUestion = (TextView) findViewById(R.id.freqAskedQuestionDetail);
        mFAQsAnswer = (TextView) findViewById(R.id.freqAnswerDetail);
    }

    private void setDataTOViews() {
        mFAQsQUestion.setText(mSelectedFAQ.getQuestion());
        mFAQsAnswer.setText(mSelectedFAQ.getLongAnswer());
    }

    @SuppressLint("ClickableViewAccessibility")
    @SuppressWarnings("rawtypes")
    private void setEventListeners() {

        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true on ACTION_DOWN claims the gesture, so the later ACTION_UP reaches
                // this listener. Other actions fall through to false.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1.0f);
                        // The browser intent is fired only when a connection is reported;
                        // otherwise a custom alert titled with TAG explains why nothing opened.
                        boolean isOnline = CommonHelper.isOnline(getApplicationContext());
                        if (isOnline) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/"));
                            startActivity(i);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                                    "Need internet connection to complete this action.");
                        }
                        return true;

                }
                return false;
            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                CommonHelper.logout(FrequentlyAskedQuestionDetails.this);
            }
        });

        backButton.setOnTouchListener(new View.OnTouchListener() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        backButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        backButton.setAlpha(1.0f);
                        // This activity does not override onBackPressed, so the default runs and
                        // finishes it, returning to the screen that launched it.
                        onBackPressed();
                        return true;

                }
                return false;
            }
        });

        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dashBoardButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        dashBoardButton.setAlpha(1.0f);
                        // Home is started on top without finishing this activity, so it stays in
                        // the back stack.
                        Intent menuIntent = new Intent(FrequentlyAskedQuestionDetails.this, Home.class);
                        FrequentlyAskedQuestionDetails.this.startActivity(menuIntent);
                        return true;

                }
                return false;
            }
        });

    }

    private void fetchFAQDetailsFromBundle() {
        // Bundle containing searched faq Details
        Bundle bundle = getIntent().getExtras();
        // With no extras the views keep their layout text and mSelectedFAQ stays null; only a
        // short toast reports the failure.
        if (bundle != null) {
            String jsonString = bundle.getString("selectedFrequentlyAskedQuestion");
            // The key must match the one FrequentlyAskedQuestionFragment uses when it puts the
            // Gson-serialised item into the intent.
            mSelectedFAQ = (FrequentlyAskedQuestionPojo) UiHelper.jsonToJava(jsonString, FrequentlyAskedQuestionPojo.class);
            setDataTOViews();
        } else {
            UiHelper.showToast(this, "Failed to Fetch Product", Toast.LENGTH_SHORT);
        }
    }
}
