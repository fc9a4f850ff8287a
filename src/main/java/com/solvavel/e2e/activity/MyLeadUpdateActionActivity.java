/*
 * A lead "update action" form screen: the user enters remarks and a next-action date, picks an
 * assignee, next action and lead status from spinners, and sends them to the server as JSON.
 * Spinner listeners and validate() fill the shared String fields that convertToJson() and
 * changeTextColor() read. The update button runs validation, an online check and a confirmation
 * dialog, in that order, before calling ServerAPIWrapper.putUpdateAction with this activity as
 * callback. onTaskCompleted then handles the reply: a 401 logs out, success returns to Home, and
 * other codes show an alert. The remaining buttons navigate to AddLead pages, Home, back, or log
 * out.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.LeadSummary;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

/**
 * Implements OnTaskCompleted so it can be passed as the callback for the update request; onCreate
 * must finish before any listener or callback touches the view fields.
 */
public class MyLeadUpdateActionActivity extends Activity implements OnTaskCompleted {

    public ImageView myBankLogo;
    public ToggleButton logOut;
    public Button backButton, saveButton, dashBoardButton, resetButton, forwardButton,level1Btn, level2Btn, level3Btn, previewDocumentBtn, updateActionBtn, cancelBtn;
    public EditText remarksEt, nextActionDateEt;
    public Spinner assignToSpinner, nextActionSpinner, leadStatusSpinner;
    public TextView remarksTv, assignToTv, nextActionTv, nextActionDateTv,leadStatusTv;
    /**
     * Passed as the tag argument of every CommonHelper.showCustomAlert call on this screen.
     */
    public String TAG = "UpdateAction";
    /**
     * Current form values: the three spinner listeners write assignTo, nextAction and leadStatus
     * on selection, while validate() reads remarks and nextActionDate from the text fields just
     * before submitting.
     */
    public String remarks, assignTo, nextAction,leadStatus, nextActionDate;
    /**
     * Filled in onCreate from the "LeadSummaryPref" preferences; stays null if that JSON is absent
     * or fails to parse.
     */
    public LeadSummary leadPojo;
    public ImageView back;

    public CustomTextView toolbarText;

    /**
     * Turns each field label black when its value is non-null and non-empty, red otherwise, so the
     * user sees which inputs are missing. It reads the fields as validate() last left them, so it
     * must run after validate() has refreshed remarks and nextActionDate.
     */
    private void changeTextColor() {
        if (remarks!= null && !remarks.equals("")){
            remarksTv.setTextColor(Color.BLACK);
        }else {
            remarksTv.setTextColor(Color.RED);
        }

        if (assignTo!= null && !assignTo.equals("")){
            assignToTv.setTextColor(Color.BLACK);
        }else {
            assignToTv.setTextColor(Color.RED);
        }

        if (nextAction!= null && !nextAction.equals("")){
            nextActionTv.setTextColor(Color.BLACK);
        }else {
            nextActionTv.setTextColor(Color.RED);
        }

        if (nextActionDate!= null && !nextActionDate.equals("")){
            nextActionDateTv.setTextColor(Color.BLACK);
        }else {
            nextActionDateTv.setTextColor(Color.RED);
        }
        if (leadStatus!= null && !leadStatus.equals("")){
            leadStatusTv.setTextColor(Color.BLACK);
        }else {
            leadStatusTv.setTextColor(Color.RED);
        }
    }

    /**
     * Asks before leaving for Home; only the "Yes" button set here starts Home, and this screen is
     * not finished, so it stays on the back stack.
     */
    private void confirmationAlertBox() {
        AlertDialog.Builder alertDialogBuilder = E2EHelper.defaultDialog(this, "Are you sure you want to go to dashboard ?");

        alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface arg0, int arg1) {
                Intent in = new Intent(MyLeadUpdateActionActivity.this, Home.class);
                startActivity(in);
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        UiHelper.showDialog(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);
    }

    /**
     * Must run after setContentView, since every findViewById here looks up the updateaction
     * layout and would return null before it is inflated.
     */
    private void initializeViews() {
        myBankLogo = findViewById(R.id.mybanklogo);
        logOut = findViewById(R.id.issuereceiptlogout);
        backButton = findViewById(R.id.backbutton);
        saveButton = findViewById(R.id.savebtn);
        dashBoardButton = findViewById(R.id.homebutton);
        resetButton = findViewById(R.id.resetbtn);
        forwardButton = findViewById(R.id.nextbtn);
        level1Btn = findViewById(R.id.level1_button_id);
        level2Btn = findViewById(R.id.level2_button_id);
        level3Btn = findViewById(R.id.level3_button_id);
        previewDocumentBtn = findViewById(R.id.preview_id);
        updateActionBtn = findViewById(R.id.update_action_id);
        cancelBtn = findViewById(R.id.cancelbtn);
        remarksEt = findViewById(R.id.remarkset);
        nextActionDateEt = findViewById(R.id.nextactiondateet);
        assignToSpinner = findViewById(R.id.assigntospinner);
        nextActionSpinner = findViewById(R.id.nextactionspinner);
        leadStatusSpinner = findViewById(R.id.leadstatusspiner);
        remarksTv = findViewById(R.id.remarkstv);
        assignToTv = findViewById(R.id.assigntotv);
        nextActionTv = findViewById(R.id.nextactiontv);
        nextActionDateTv = findViewById(R.id.nextactiondatetv);
        leadStatusTv = findViewById(R.id.leadStatusTV);
        // Forward, save and reset start dimmed to 60% opacity; nothing in this screen restores
        // them.
        forwardButton.setAlpha(.6f);
        saveButton.setAlpha(.6f);
        resetButton.setAlpha(.6f);
    }

    /**
     * Wires every listener on the screen; it assumes initializeViews() has already assigned all
     * view fields, otherwise these calls throw NullPointerException.
     */
    private void setActionOnView() {

        // Press dims the logo, release restores it and opens the lender site in a browser;
        // returning true for DOWN keeps the gesture so the UP event is delivered.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(.6f);
                        break;

                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1f);

                        // Without a connection only an alert is shown; no browser intent is fired.
                        if (CommonHelper.isOnline(getApplicationContext())) {

                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.lenderhome.example/"));
                            startActivity(i);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }

                        break;

                    default:
                        // Other touch actions such as MOVE or CANCEL are not consumed; after a
                        // CANCEL the logo keeps the 0.6 alpha set on DOWN.
                        return false;
                }

                return true;
            }
        });
        assignToSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                // The adapter's selected item is cast to String; this is the only place assignTo
                // is set, so it keeps its last value until another item is chosen.
                assignTo =  (String) parent.getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        nextActionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                nextAction = (String) parent.getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });
        leadStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                // This value colours the label and is sent as the lead status.
                leadStatus = (String) parent.getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        nextActionDateEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date taken from the device calendar.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        MyLeadUpdateActionActivity.this, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // DatePicker months are 0 to 11, so a day of 5 and a month index of 2
                        // become "05-03-" followed by the year; the text box, not a field, holds
                        // the result until validate() reads it.
                        monthOfYear += 1; // Month is 0 based
                        nextActionDateEt.setText((dayOfMonth <10 ? "0" + dayOfMonth : dayOfMonth) + "-"
                                + (monthOfYear<10 ? "0"+monthOfYear : monthOfYear) + "-" + year);
                    }
                }, mYear, mMonth, mDay);
                // sC is set to the same day of the month as c, so the minimum is the current
                // moment and earlier days cannot be picked; if setting it throws, the error is
                // ignored and the picker is shown with no lower bound.
                try {
                    final Calendar sC = Calendar.getInstance();
                    sC.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH));
                    datePickerDialog.getDatePicker().setMinDate(sC.getTimeInMillis());
                }catch (Exception e){}

                datePickerDialog.show();
            }
        });

        // The three level buttons open AddLead with the "page" extra set to 0, 1 and 2
        // respectively.
        level1Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyLeadUpdateActionActivity.this, AddLead.class);
                intent.putExtra("page", 0);
                startActivity(intent);
                }
        });

        level2Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyLeadUpdateActionActivity.this, AddLead.class);
                intent.putExtra("page", 1);
                startActivity(intent);
            }
        });

        level3Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyLeadUpdateActionActivity.this, AddLead.class);
                intent.putExtra("page", 2);
                startActivity(intent);
            }
        });

        previewDocumentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        updateActionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Order matters: validate() shows its own alert and recolours labels on failure,
                // the online check comes next, and the JSON is built and sent only after the user
                // confirms with Yes.
                if (validate()) {
                    if (CommonHelper.isOnline(getApplicationContext())) {
                        new AlertDialog.Builder(MyLeadUpdateActionActivity.this)
                                .setTitle("Confirmation")
                                .setMessage("Are you sure you want to perform this action ?")
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // The body is built at confirmation time, so it reflects
                                        // the form values that validate() just read.
                                        String json = convertToJson();
                                        ServerAPIWrapper.putUpdateAction(MyLeadUpdateActionActivity.this, json);
                                    }})
                                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        // Do nothing.
                                    }
                                }).setIcon(android.R.drawable.ic_dialog_alert).show();
                    } else {
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                    }
                }
            }

            // Builds the request body from the shared fields plus a lead id kept in the
            // "myleadsummary" preferences.
            private String convertToJson() {

                JSONObject obj = new JSONObject();

                try {
                    // If no "leadid" is stored, the "id" property is sent as an empty string.
                    SharedPreferences leadPref = getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);

                    obj.put("id", leadPref.getString("leadid", ""));
                    // With org.json, putting a null value removes the key, so any field still
                    // null, such as an unselected lead status, is left out of the body instead of
                    // being sent as null.
                    obj.put("remarks", remarks);
                    obj.put("assignTo", assignTo);
                    obj.put("nextActionDate", DateHelper.dateFormater(nextActionDate));
                    obj.put("actionNeeded", nextAction);
                    // The status sent is the lead status spinner's choice.
                    obj.put("leadStatus", leadStatus);

                } catch (JSONException e) {
                }

                // A JSONException is swallowed, so the returned string holds only the properties
                // added before the failure.
                return obj.toString();
            }
        });

        // Cancel, the back image and the toolbar back icon all just call onBackPressed().
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonHelper.logout(MyLeadUpdateActionActivity.this);
            }
        });

        // Same press/release pattern as the logo: dim on DOWN, restore and go back on UP.
        backButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        backButton.setAlpha(.6f);

                        break;
                    case MotionEvent.ACTION_UP:

                        backButton.setAlpha(1f);
                        onBackPressed();
                        break;

                    default:
                        return false;
                }

                return true;
            }
        });



        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dashBoardButton.setAlpha(.6f);
                        break;
                    case MotionEvent.ACTION_UP:
                        dashBoardButton.setAlpha(1f);
                        // Navigation to Home waits for the confirmation dialog instead of
                        // happening on release.
                        confirmationAlertBox();
                        break;
                    default:
                        return false;
                }
                return true;
            }

        });
    }

    /**
     * Fills the three spinners from fixed lists, each backed by an ArrayAdapter using the
     * spinnertextview inside emptylayout.
     */
    private void setSpinnerData() {

        List<String> appliedList = new ArrayList<String>();
        appliedList.add("All");
        appliedList.add("Hot");
        appliedList.add("Warm");
        appliedList.add("Cold");
        appliedList.add("Dropped");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                MyLeadUpdateActionActivity.this, R.layout.emptylayout, R.id.spinnertextview,
                appliedList);
        // Each ArrayAdapter is wrapped in NothingSelectedSpinnerAdapter with emptylayout and -1;
        // that wrapper sits between the spinner and the list, so what getSelectedItem() returns
        // for a position comes from it.
        NothingSelectedSpinnerAdapter nothingSelectedAppliedSpinnerAdapter = new NothingSelectedSpinnerAdapter(
                dataAdapter, R.layout.emptylayout, -1, this

        );
        leadStatusSpinner.setAdapter(nothingSelectedAppliedSpinnerAdapter);

        List<String> assignToList = new ArrayList<String>();
        assignToList.add("Self");
        assignToList.add("Branch");
        assignToList.add("Call Center");
        assignToList.add("Sales Manager");
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(
                MyLeadUpdateActionActivity.this, R.layout.emptylayout, R.id.spinnertextview,
                assignToList);
        NothingSelectedSpinnerAdapter nothingSelectedAssignToSpinnerAdapter = new NothingSelectedSpinnerAdapter(
                dataAdapter1, R.layout.emptylayout, -1, this

        );

        assignToSpinner.setAdapter(nothingSelectedAssignToSpinnerAdapter);

        List<String> actionList = new ArrayList<String>();
        actionList.add("All");
        actionList.add("Call back with further details");
        actionList.add("Call back to sell");
        actionList.add("Send Field Agent to complete application");
        actionList.add("Send Field Agent with further details");
        actionList.add("Pursue loan approval");
        ArrayAdapter<String> dataAdapter2= new ArrayAdapter<String>(
                MyLeadUpdateActionActivity.this, R.layout.emptylayout, R.id.spinnertextview,
                actionList);
        NothingSelectedSpinnerAdapter nothingSelectedActionSpinnerAdapter= new NothingSelectedSpinnerAdapter(
                dataAdapter2, R.layout.emptylayout, -1, this

        );

        nextActionSpinner.setAdapter(nothingSelectedActionSpinnerAdapter);
    }

    /**
     * Returns true only when remarks, assignTo, nextAction and nextActionDate are all non-null and
     * non-empty; leadStatus is not among these checks.
     */
    private boolean validate() {

        // Both text values are re-read on every call, so edits made after an earlier failed
        // attempt are picked up.
        remarks = UiHelper.textOf(remarksEt);

        nextActionDate = UiHelper.textOf(nextActionDateEt);

        boolean validate = false;

        // The nested ifs stop at the first missing value; for example, an empty remark leaves
        // validate false without checking the other three.
        if (remarks != null && !remarks.equals(""))
            if (assignTo != null && !assignTo.equals(""))
                if (nextAction != null && !nextAction.equals(""))
                    if (nextActionDate != null && !nextActionDate.equals("")) {
                        validate = true;
                    }

        if (!validate) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Please enter all mandatory fields");
        }
        // Runs on both success and failure so labels of fields fixed since the last attempt return
        // to black.
        changeTextColor();
        return validate;

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView, because a theme set after
        // the layout is inflated does not restyle existing views.
        AppUtils.getTheme(this);
        setTheme(R.style.AppThemePurple);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.updateaction);

        // Views are found before listeners and adapters are attached, since both steps use the
        // view fields.
        initializeViews();

        setActionOnView();

        setSpinnerData();

        try {

            // A missing key gives "", which Gson turns into null; malformed JSON throws and is
            // caught, leaving leadPojo null as well.
            SharedPreferences pref = getSharedPreferences("LeadSummaryPref", Context.MODE_PRIVATE);
            String predefine = pref.getString("LeadSummary", "");

            Gson gson = new Gson();

            leadPojo = gson.fromJson(predefine, LeadSummary.class);

        } catch (Exception e) {
        }

        // The back icon's id comes from the com.solvavel.crop R class, not this app's R.
        back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
        toolbarText.setText("My Leads");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });
    }

    /**
     * Called with the API name, body and HTTP status of a finished request; a 401 is handled
     * before the API name is checked, so it logs out whichever request returned it.
     */
    @Override
    public void onTaskCompleted(String apiName, String response, int statusCode) {

        if (statusCode == 401) {

            HomeFragment.logout401error(MyLeadUpdateActionActivity.this);

        } else {

            // Every other status is handled only for replies whose apiName contains
            // PUT_UPDATE_ACTION; replies for other APIs are ignored here.
            if (apiName.contains(E2EConstants.PUT_UPDATE_ACTION)) {


                // Status 0 is treated as "no connection".
                if (statusCode == 0) {

                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "" + statusCode + "Couldn't establish internet connection.");
                } else if (statusCode == 200 || statusCode == 201) {


                    // On 200 or 201 a short toast confirms the update and Home is started; this
                    // activity is not finished.
                    Toast.makeText(getApplicationContext(), "Successfully updated", Toast.LENGTH_SHORT).show();
                    Intent in = new Intent(MyLeadUpdateActionActivity.this, Home.class);
                    startActivity(in);
                } else {

                    // Any other code is shown to the user, for example 500 produces "500 Unknown
                    // Error. Contact Administrator. ".
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "" + statusCode + " Unknown Error. Contact Administrator. ");
                }
            }
        }
    }
}
