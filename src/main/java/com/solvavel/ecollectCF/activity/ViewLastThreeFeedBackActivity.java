/*
 * Shows a list of feedback records handed over by the launching screen, with navigation controls
 * around it. onCreate reads the account number and a Parcelable feedback list from the intent
 * extras, binds the views, hands the list to LastThreeFeedBackAdapter, and then attaches the
 * listeners. Binding must come first because both later steps use the bound views. A static
 * Handler lets other code finish the current instance by sending a message with what 0, and
 * lifecycle callbacks and user interaction restart the shared EcollectHelper.COUNTER_CLASS. The
 * user leaves through the toolbar back icon after a confirmation, the home button, the back button
 * or key, or the logout toggle.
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
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.LastThreeFeedBackAdapter;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.Feedback;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.UiHelper;

public class ViewLastThreeFeedBackActivity extends Activity {
    public final String TAG="ViewLastThreeFeedBackActivity";
    public Button homeBtn,
           backBtn,
           nextBtn,
           saveBtn,
           resetBtn;
    /**
     * Static, so other code can reach it without a reference to the activity. Each onCreate
     * overwrites it with the newest instance's handler, and onDestroy replaces it through
     * CommonHelper.releaseExitHandler.
     */
    public static Handler exitHandler;
    /**
     * Kept apart from the static field because a later instance's onCreate may have overwritten
     * that field. onDestroy passes both values to the helper.
     */
    private Handler ownExitHandler;
    public ListView feedbackListView;
    public ImageView myBankLogo;
    public List<Feedback> feedbackListDescOrder= new ArrayList<>();
    /**
     * Filled from the FEEDBACKLIST extra. It stays null when the extras are missing, because the
     * read in onCreate then throws and is caught.
     */
    public List<Feedback> feedbackList;
    /**
     * Read from the extra keyed "AccountNumber"; it is null when that extra is absent or the
     * extras cannot be read.
     */
    public String accountNumber;
    public ToggleButton logOut;
    public final String FEEDBACKLIST="feedbackResultsList",
            UPDATEFEEDBACK="updateFeedback",
            UPDATEFEEDBACKFROMDASHBOARDACTIVITY="UpdateFeedBackFromDashboardActivity",
            ACCOUNTNUMBERBACK="accountNumber",
            ACCOUNTDETAILSACTIVITY="AccountDetailsActivity";

    /**
     * setTheme, requestWindowFeature and setContentView all run before super.onCreate.
     * requestWindowFeature must precede setContentView, because window features cannot be
     * requested once content has been added.
     */
    @SuppressLint("HandlerLeak")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppUtils.getTheme(this);
        setTheme(R.style.AppThemePurple);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.viewlastthreefeedbackmain);
        // A VmPolicy built with no options enables no checks, so this replaces any VM policy set
        // earlier in the process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        super.onCreate(savedInstanceState);
        /***
         * Finish the activity if the counter class done counting
         * **/
        exitHandler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only what 0 finishes the activity. Other messages reach the base
                // Handler.handleMessage, which does nothing with them.
                if (msg.what==0){
                    finish();
                }
            }
        };
        ownExitHandler=exitHandler;

        try {
            Intent intent=getIntent();
            Bundle extra=intent.getExtras();
            // getExtras returns null when the intent has no extras. The resulting
            // NullPointerException is caught below, so accountNumber and feedbackList stay null
            // and the screen still opens.
            accountNumber=extra.getString("AccountNumber");
            // Expects the caller to have stored the list under FEEDBACKLIST as a Parcelable
            // ArrayList; a missing key gives null.
            feedbackList = getIntent().getParcelableArrayListExtra(FEEDBACKLIST);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Must run before the next two steps, since fillDataInAdapter uses feedbackListView and
        // clickListener uses the buttons, logo and toggle.
        initializeAllViews();
        try {
            fillDataInAdapter();
        } catch (Exception e) {

        }
        clickListener();
    }

    @Override
    public void onUserInteraction() {
        // Any touch or key press restarts the shared counter, as onResume and onPause do.
        EcollectHelper.COUNTER_CLASS.cancel();
        EcollectHelper.COUNTER_CLASS.start();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Another instance may have replaced the static handler since this onCreate ran, so the
        // helper gets both this instance's handler and the current static value. Its result
        // becomes the new static value.
        exitHandler = CommonHelper.releaseExitHandler(ownExitHandler, exitHandler);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the shared counter each time this screen comes to the foreground.
        EcollectHelper.COUNTER_CLASS.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Also started when the screen leaves the foreground, so the counter runs while other
        // screens or apps are shown.
        EcollectHelper.COUNTER_CLASS.start();
    }

    //Handling back button
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends the hardware back key to onBackPressed and returns true, so the default key
        // handling does not also run. Every other key falls through to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Any failure building the adapter is logged and shown in an alert, leaving the list view
     * without an adapter.
     */
    private void fillDataInAdapter() {
        LastThreeFeedBackAdapter lastThreeFeedBackAdapter = null;
        try {
            lastThreeFeedBackAdapter = new LastThreeFeedBackAdapter(this, feedbackList);
            feedbackListView.setAdapter(lastThreeFeedBackAdapter);
        }catch (Exception e){
            Log.e(TAG, "Could not build the feedback list adapter", e);
            CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG, "Unable to show the last feedbacks.");
        }
    }
    /*
          View Initializations
         */
    private void initializeAllViews() {
        // No cast is needed here: the generic findViewById infers ToggleButton from the field
        // type.
        logOut =  findViewById(R.id.issuereceiptlogout);
        backBtn = (Button) findViewById(R.id.backbutton);
        homeBtn = (Button) findViewById(R.id.homebutton);
        nextBtn = (Button) findViewById(R.id.nextbtn);
        saveBtn = (Button) findViewById(R.id.savebtn);
        resetBtn = (Button) findViewById(R.id.resetbtn);
        feedbackListView= (ListView) findViewById(R.id.feedbacklist);
        myBankLogo=findViewById(R.id.mybanklogo);
        CustomTextView toolbarText=findViewById(R.id.toolbarText);
        toolbarText.setText("");
        // This local variable shadows the backBtn field. It is the toolbar's back icon, looked up
        // with an id from the com.solvavel.crop resource class, while the field stays the layout's
        // back button.
        ImageView backBtn=findViewById(com.solvavel.crop.R.id.back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callHomePage();
            }
        });
        // Dims the next, reset and save buttons to half opacity; this class attaches no listener
        // to them.
        nextBtn.setAlpha(0.5f);
        resetBtn.setAlpha(0.5f);
        saveBtn.setAlpha(0.5f);
    }

    private void callHomePage() {
        // Only the Yes button is set here. Choosing it opens Home and finishes this screen.
        AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(this, "Are you sure you want to go to the previous page ?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UiHelper.navigate(ViewLastThreeFeedBackActivity.this, Home.class);
                // finish removes this screen, so going back from Home does not return here.
                finish();


            }
        });
        AlertDialog alertDialog = builder.create();
        UiHelper.showDialog(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);
    }
    private void clickListener()
    {
        // Each touch listener follows the same pattern. ACTION_DOWN dims the view to 0.6 and
        // returns true so the view receives the rest of the gesture; ACTION_UP restores full
        // opacity and performs the action; any other action returns false.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        myBankLogo.setAlpha((float) 0.6);

                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha((float) 1);
                        // Opens EcollectConstants.MYBANK_URL with ACTION_VIEW, letting the system
                        // pick a handling app, only when CommonHelper.isOnline reports a
                        // connection. Otherwise it shows an alert.
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent mpage = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
                            startActivity(mpage);
                        }
                        else {
                            CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG, "Need internet connection to complete this action.");
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Logout is left entirely to CommonHelper, with this activity as context.
                CommonHelper.logout(ViewLastThreeFeedBackActivity.this);

            }
        });
        homeBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        homeBtn.setAlpha((float) 0.6);

                        return true;
                    case MotionEvent.ACTION_UP:
                        homeBtn.setAlpha((float) 1);

                        Intent toHome = new Intent(ViewLastThreeFeedBackActivity.this, Home.class);
                        startActivity(toHome);
                        // After starting Home, moveTaskToBack(false) sends the task behind others
                        // only if this activity is the root of its task. finish then removes this
                        // screen in either case.
                        moveTaskToBack(false);
                        finish();
                        return true;
                    default:
                        return false;
                }
            }
        });

        backBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        backBtn.setAlpha((float) 0.6);

                        return true;
                    case MotionEvent.ACTION_UP:
                        backBtn.setAlpha((float) 1);
                        // Takes the same path as the hardware back key, which onKeyDown also
                        // routes to onBackPressed.
                        onBackPressed();
                        return true;
                    default:
                        return false;
                }
            }
        });
    }
}
