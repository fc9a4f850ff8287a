/*
 * Lets the user pick a mode of payment for a pay-in (deposit) slip and, once a real mode is chosen
 * and the device is online, opens CreateDepositSlipSearchActivity with that mode as the "mop"
 * extra. onCreate fills the spinner's list, binds the views, fires ServerAPIWrapper.createDeposit
 * and wires the listeners, and the server's reply comes back through onTaskCompleted. If that
 * reply contains "true", a dialog offers to tag untagged receipts into batches. Its Proceed button
 * sends ServerAPIWrapper.proceedDeposit, whose reply is handled by the second branch of
 * onTaskCompleted. The home, back and search buttons dim while pressed and act when released.
 */
package com.solvavel.ecollectCF.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import com.solvavel.commons.connection.GPSTracker;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateDepositSlipFirstScreen extends Activity implements OnTaskCompleted {

    public Button backBtn;
    public Button homeBtn;

    public Spinner MOPSpinner;
    /**
     * Updated by the spinner listener on every selection and read only by createJsonObject in this
     * class.
     */
    public String paymentMode= null;
    /**
     * Filled by validate() from the spinner's current text and sent to the search screen as the
     * "mop" extra.
     */
    public String modeOfPaymentStr="";
    public EditText dateET;
    public Calendar datePicker;
    public int year, month, day;
    public Button nextBtn;
    public ToggleButton logOut;
    public Button resetBtn;
    public Button searchBtn;
    /**
     * Must be built by loadSpinnerData before initializeView creates the spinner adapter from it.
     */
    public ArrayList<String> modesOfPaymentList;


    /**
     * This method is used for initializing the click listeners
     *
     */
    private void clickListener(){

        // A touch listener rather than a click listener, so that ACTION_DOWN can dim the button to
        // 0.6 alpha and ACTION_UP can restore it and act. Returning true for DOWN keeps the rest
        // of the gesture, including UP, coming to this view, while other actions return false.
        homeBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, MotionEvent event) {
                boolean value= false;
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:  {
                        homeBtn.setAlpha((float) 0.6);
                        value= true;
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        homeBtn.setAlpha((float) 1);
                        // Starts Home, then moves the task to the back and finishes this activity
                        // so it does not stay on the back stack behind Home.
                        Intent intent = new Intent(CreateDepositSlipFirstScreen.this, Home.class);
                        startActivity(intent);
                        moveTaskToBack(false);
                        finish();
                        value = true;
                        break;

                    }

                }
                return value;
            }
        });

        MOPSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the displayed text of the chosen row, for example "Cheque" for position 1
                // of the list built in loadSpinnerData.
                paymentMode= (String) parent.getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        searchBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, MotionEvent event) {
                boolean value = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        searchBtn.setAlpha((float) 0.6);
                        value = true;
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        searchBtn.setAlpha((float) 1);
                        // validate() also copies the selection into modeOfPaymentStr, so it has to
                        // run before that field is put into the intent below.
                        if (validate()) {
                            // Connectivity is checked only after a valid mode is chosen, so the
                            // "select" alert takes precedence over the offline alert.
                            if (CommonHelper.isOnline(CreateDepositSlipFirstScreen.this)) {

                                Intent intent = new Intent(CreateDepositSlipFirstScreen.this, CreateDepositSlipSearchActivity.class);
                                // Passes the spinner text exactly as shown, for example "DD". The
                                // search screen upper-cases it.
                                intent.putExtra("mop",modeOfPaymentStr);
                                startActivity(intent);
                            } else {

                                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Create Deposit Slip", "Need internet connection to complete this action.");
                            }
                        } else
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Create Deposit Slip", "Please select mode of payment to continue.");

                        // UP is consumed in every branch, including the two alert branches.
                        value = true;
                        break;

                    }
                }

                return value;
            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Logout is handled entirely by CommonHelper.
                CommonHelper.logout(CreateDepositSlipFirstScreen.this);

            }
        });

        backBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, MotionEvent event) {
                boolean value= false;
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:  {
                        backBtn.setAlpha((float) 0.6);
                        value= true;
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        backBtn.setAlpha((float) 1);
                        // Back uses the normal back handling, so this screen is simply finished
                        // with no extra cleanup.
                        onBackPressed();
                        value = true;
                        break;

                    }

                }
                return value;
            }
        });

    }

    /**
     * Builds a one-key JSON string holding paymentMode. If accumulate throws, the exception is
     * swallowed and the empty object's string is returned.
     */
    private String createJsonObject(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("paymentMode", paymentMode);
        } catch (JSONException e) {

        }
        return jsonObject.toString();
    }

    private void initializeView(){

        searchBtn = (Button)findViewById(R.id.gen_depsearchButton);
        MOPSpinner = (Spinner)findViewById(R.id.createdepositPaymentMode);
        homeBtn = (Button)findViewById(R.id.homebutton);
        logOut = (ToggleButton)findViewById(R.id.issuereceiptlogout);
        backBtn = (Button)findViewById(R.id.backbutton);
        homeBtn = (Button)findViewById(R.id.homebutton);
        // Uses the platform one-line dropdown layout. The spinner rows appear in list order, so
        // "Select" is shown first.
        ArrayAdapter MOPList = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line,modesOfPaymentList);
        MOPSpinner.setAdapter(MOPList);
    }

    /**
     * Returns true only when the selected text is not "select", ignoring case. For example,
     * position 0 "Select" gives false and "Cheque" gives true. Either way, modeOfPaymentStr is
     * overwritten with the current text.
     */
    private boolean validate(){
        boolean value = false;
        modeOfPaymentStr = MOPSpinner.getSelectedItem().toString();
        if (MOPSpinner != null) {
            if (!MOPSpinner.getSelectedItem().toString().equalsIgnoreCase("select")) {
               value = true;
            }
        }
    return value;
    }

    private void loadSpinnerData() {

        modesOfPaymentList = new ArrayList<>();
        // A placeholder kept at index 0 so the spinner starts on it and validate() rejects it
        // until a real mode is picked.
        modesOfPaymentList.add("Select");
        modesOfPaymentList.add("Cheque");
        modesOfPaymentList.add("DD");

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // The theme is applied before super.onCreate and setContentView, so the inflated layout
        // uses it.
        AppUtils.getTheme(this);
        setTheme(R.style.AppThemePurple);

        super.onCreate(savedInstanceState);

        // A VM policy built with no detections or penalties replaces whatever VM policy the
        // process had.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        setContentView(R.layout.activity_create_depslip_firstscreen);


        //Use for get Current Latitude & Longitude
        GPSTracker gpsTracker = new GPSTracker(this);
        gpsTracker.getLatitude();
        gpsTracker.getLongitude();
        // Order matters: the list is built before initializeView uses it for the adapter, and the
        // views exist before clickListener attaches listeners to them.
        loadSpinnerData();
        initializeView();
        // The request is tied to this activity as its OnTaskCompleted, so the reply arrives in
        // onTaskCompleted below.
        ServerAPIWrapper.createDeposit(this);
        clickListener();

    }

    @Override
    public void onTaskCompleted(String reqType, String data, int responseCode) {
        try {

            // Request types are matched by substring, not by equality.
            if (reqType.contains(EcollectConstants.CREATE_BATCH_DIALOG)) {
                // A response code of 0 is treated as a failed connection.
                if (responseCode == 0)
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), " ", "Couldn't establish internet connection.");
                else if (responseCode == 200 || responseCode == 201) {
                    try {

                        // Checks the raw body for the substring "true". Any other successful body
                        // shows nothing.
                        if (data.contains("true")) {

                            // Cancel only closes the dialog and sends no request.
                            AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(CreateDepositSlipFirstScreen.this, "You have receipts untagged for deposit(Batch).Shall we tag them for you ?");
                            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }

                            });

                            builder.setPositiveButton("Proceed", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // Sent with an empty second argument. Its reply is routed to
                                    // the CREATE_BATCH_DIALOG_PROCEED branch.
                                    ServerAPIWrapper.proceedDeposit(CreateDepositSlipFirstScreen.this, "");
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }
                            });


                            // The window background and the no-title feature are set before show()
                            // so they take effect on the first display.
                            AlertDialog alerD = builder.create();
                            alerD.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            alerD.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            alerD.show();
                            // The dialog's buttons can only be fetched once show() has run, so the
                            // colouring comes after it.
                            alerD.getButton(AlertDialog.BUTTON_NEGATIVE)
                                    .setTextColor(Color.WHITE);
                            alerD.getButton(AlertDialog.BUTTON_NEGATIVE).setBackgroundColor(Color.RED);

                            //for positive button color
                            alerD.getButton(AlertDialog.BUTTON_POSITIVE)
                                    .setTextColor(Color.WHITE);
                            alerD.getButton(AlertDialog.BUTTON_POSITIVE).setBackgroundColor(Color.parseColor("#008000"));

                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                else if (responseCode == 401)
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Create Pay-in Slip", "Access Denied. Un-Authorized user.");
                else
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "Create Pay-in Slip", responseCode + " Unknown Error. Contact Administrator. ");

            } else if (reqType.contains(EcollectConstants.CREATE_BATCH_DIALOG_PROCEED)) {
                // Only 0 and 200/201 are handled in this branch. Any other code for the proceed
                // request shows nothing.
                if (responseCode == 0)
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), " ", "Couldn't establish internet connection.");
                else if (responseCode == 200 || responseCode == 201) {

                    // Uses a deposit-specific alert variant to report that the batches were
                    // created.
                    CommonHelper.showCustomAlert_createdeposit(getApplicationContext(), getLayoutInflater(), "Create Pay-in Slip.", "Batches created successfully! you can proceed to create Pay-in slip.");

                }
            }
        } catch (Exception e) {


        }
    }
}
