/*
 * Shows a list of payment records handed over by the launching screen, with navigation controls
 * around it. onCreate reads the account number and a Parcelable payment list from the intent
 * extras, binds the views, hands the list to LastThreePaymentAdapter, and then attaches the
 * listeners, so binding must come first. A static Handler lets other code finish the latest
 * instance by sending a message with what 0, and lifecycle callbacks and user interaction restart
 * the shared EcollectHelper.COUNTER_CLASS. The user leaves through the toolbar back icon after a
 * confirmation, the home button, the back button or key, or the logout toggle.
 */
package com.solvavel.ecollectCF.activity;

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
import com.solvavel.ecollectCF.adapter.LastThreePaymentAdapter;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.Payment;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.UiHelper;

public class ViewLastThreePaymentActivity extends Activity {
    public final String TAG = "ViewLastThreePaymentActivity";
    public Button homeBtn,
            backBtn,
            nextBtn,
            saveBtn,
            resetBtn;
    public ListView paymentListView;
    public ImageView myBankLogo;
    public List<Payment> paymentListDescOrder = new ArrayList<>();
    /**
     * Filled from the PAYMENTLIST extra; it stays null when the extras cannot be read.
     */
    public List<Payment> paymentList;
    /**
     * Static so other code can reach the current instance's handler. Each onCreate overwrites it,
     * and onDestroy replaces it with the helper's result.
     */
    public static Handler exitHandler;
    /**
     * Kept apart from the static field because a later instance may overwrite that field before
     * this one is destroyed.
     */
    private Handler ownExitHandler;
    /**
     * Read from the extra keyed "AccountNumber"; it is null when that extra is absent.
     */
    public String accountNumber;
    public final String PAYMENTLIST = "paymentResultsList",
            ACCOUNTNUMBERBACK = "accountNumber",
            ACCOUNTDETAILSACTIVITY = "AccountDetailsActivity",
            UPDATEFEDBACKFROMDASHBOARDACTIVITY = "UpdateFeedBackFromDashboardActivity";
    public ToggleButton logOut;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppUtils.getTheme(this);
        setTheme(R.style.AppThemePurple);
        // requestWindowFeature has to come before setContentView, because window features cannot
        // be requested once content is added. Both calls, like setTheme, run before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.viewlastthreepayments);
        super.onCreate(savedInstanceState);
        // A VmPolicy built with no options enables no checks, so this replaces any VM policy set
        // earlier in the process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        /***
         * Finish the activity if the counter class done counting
         * **/
        exitHandler = ownExitHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only what 0 finishes the activity; other messages reach the base handler, which
                // ignores them.
                if (msg.what == 0) {
                    finish();
                }
            }
        };

        try {
            Intent intent=getIntent();
            Bundle extra=intent.getExtras();
            // With no extras, getExtras returns null and the NullPointerException is caught below,
            // leaving accountNumber and paymentList null.
            accountNumber = extra.getString("AccountNumber");
            paymentList = getIntent().getParcelableArrayListExtra(PAYMENTLIST);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs before the adapter and listener steps, since both use the views bound here.
        initializeAllViews();
        try {
            fillDataInAdapter();
        } catch (Exception e) {

        }
        clickListener();
    }

    @Override
    public void onDestroy() {
        // The helper gets this instance's handler and the current static value, which a newer
        // instance may have set. Its result becomes the new static value.
        exitHandler = CommonHelper.releaseExitHandler(ownExitHandler, exitHandler);
        super.onDestroy();
    }
    @Override
    public void onUserInteraction() {
        // Any interaction restarts the shared counter, as onResume and onPause do.
        EcollectHelper.COUNTER_CLASS.cancel();
        EcollectHelper.COUNTER_CLASS.start();
    }

    @Override
    public void onStop() {
        super.onStop();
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
        // Started again on leaving the foreground, so the counter keeps running while this screen
        // is hidden.
        EcollectHelper.COUNTER_CLASS.start();
    }

    //Handling back button
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends the hardware back key to onBackPressed and returns true so the default handling
        // does not run as well; other keys fall through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    private void fillDataInAdapter() {
        LastThreePaymentAdapter lastThreePaymentAdapter = null;
        try {
            // paymentList is null here when the extras could not be read. Any exception from
            // building or attaching the adapter is caught, and the list then has no adapter.
            lastThreePaymentAdapter = new LastThreePaymentAdapter(this, paymentList);
            paymentListView.setAdapter(lastThreePaymentAdapter);
        }catch (Exception e){

        }
    }
    /*
          View Initializations
         */
    private void initializeAllViews() {
        logOut =  findViewById(R.id.issuereceiptlogout);
        backBtn = (Button) findViewById(R.id.backbutton);
        homeBtn = (Button) findViewById(R.id.homebutton);
        nextBtn = (Button) findViewById(R.id.nextbtn);
        saveBtn = (Button) findViewById(R.id.savebtn);
        resetBtn = (Button) findViewById(R.id.resetbtn);
        paymentListView= (ListView) findViewById(R.id.paymentlist);
        myBankLogo=findViewById(R.id.mybanklogo);
        // Dims the next, reset and save buttons to half opacity; this class attaches no listener
        // to them.
        nextBtn.setAlpha(0.5f);
        resetBtn.setAlpha(0.5f);
        saveBtn.setAlpha(0.5f);
        CustomTextView toolbarText=findViewById(R.id.toolbarText);
        // Clears the toolbar title on this screen.
        toolbarText.setText("");
        // This local variable shadows the backBtn field. It is the toolbar's back icon, found with
        // an id from the com.solvavel.crop resource class, and is wired to the confirmation dialog
        // rather than to onBackPressed.
        ImageView backBtn=findViewById(com.solvavel.crop.R.id.back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callHomePage();
            }
        });
    }
    private void callHomePage() {
        // Only a Yes button is set here. Choosing it navigates to Home and finishes this screen,
        // so back from Home does not return here.
        AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(this, "Are you sure you want to go to the previous page ?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UiHelper.navigate(ViewLastThreePaymentActivity.this, Home.class);
                finish();


            }
        });
        AlertDialog alertDialog = builder.create();
        UiHelper.showDialog(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);
    }
    private void clickListener() {
        // Each touch listener follows the same pattern. ACTION_DOWN dims the view to 0.6 and
        // returns true so it keeps receiving the gesture; ACTION_UP restores full opacity and
        // acts; other actions return false.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        myBankLogo.setAlpha((float) 0.6);

                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha((float) 1);
                        // MYBANK_URL is opened with ACTION_VIEW, letting the system choose a
                        // handling app, only when CommonHelper.isOnline reports a connection;
                        // otherwise an alert is shown.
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

                // Logout is delegated to CommonHelper with this activity as context.
                CommonHelper.logout(ViewLastThreePaymentActivity.this);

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

                        Intent toHome = new Intent(ViewLastThreePaymentActivity.this, Home.class);
                        startActivity(toHome);
                        // After Home is started, moveTaskToBack(false) moves the task behind
                        // others only when this activity is its root. finish removes this screen
                        // in either case.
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
