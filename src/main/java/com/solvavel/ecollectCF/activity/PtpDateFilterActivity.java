/*
 * Lets the user pick a PTP from-date and to-date, and after checks opens TodaysPtpActivity with
 * that range. Tapping a date field opens a picker preset to today, and each tap also resets
 * datePicker, which validate later reads for the current month. On submit, validateemptyfields
 * converts the field texts into fromDateVal and toDateVal. validate then checks both values
 * against the current month and sets dateDiff, and the handler chooses navigation or an alert from
 * those results. onTaskCompleted separately parses a today's-PTP response and passes the list on.
 */
package com.solvavel.ecollectCF.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.TodaysPTP;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;

import unnamed.UiHelper;

public class PtpDateFilterActivity extends Activity implements OnTaskCompleted {
    public static final String FEATURENAME = "PTP";
    public Button submitBtn, backBtn, homeBtn, nextBtn, resetBtn, saveBtn;
    /**
     * Holds the moment the last date picker was opened, and is null until a date field is tapped.
     * validate reads its month.
     */
    public Calendar datePicker;
    public EditText fromDate, toDate;
    public TextView headerText,labelname;
    /**
     * Converted copies of the field texts, filled by validateemptyfields and read by validate and
     * the submit handler. An empty value means that date was not chosen.
     */
    public String fromDateVal = "", toDateVal = "";
    /**
     * Set by validate when the to-day is more than 7 days past the from-day. The submit handler
     * reads it only after validate has returned true for the same submit.
     */
    public boolean dateDiff = false;
    public ImageView myBankLogo;
    public ToggleButton logOut;
    public ArrayList<TodaysPTP> todaysPtpList;
    public TextView ptpLabel;
    /**
     * Today's date parts, captured each time a picker opens and used as that picker's initial
     * selection. fromDay serves the from picker and day serves the to picker.
     */
    public int fromDay,year, month, day;

    /**
     * Appends the three-letter month for the 0-based monthOfYear, then a dash and the year, after
     * the day part built by UiHelper.newBuilder. For example, monthOfYear 2 selects Mar.
     */
    public DatePickerDialog.OnDateSetListener fromdatePickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            String[] months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
            fromDate.setText(UiHelper.newBuilder("", dayOfMonth, "-").append(months[monthOfYear]).append("-").append(year).toString());
        }
    };
    /**
     * Uses the same format as the from listener but writes into the to field.
     */
    public DatePickerDialog.OnDateSetListener todatePickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            String[] months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
            toDate.setText(UiHelper.newBuilder("", dayOfMonth, "-").append(months[monthOfYear]).append("-").append(year).toString());
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the layout is inflated with
        // it.
        AppUtils.getTheme(this);
        setTheme(R.style.AppThemePurple);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_due_pdc);
        // Installs a VM policy built with no checks enabled, replacing whatever VM policy was in
        // effect.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());




        // Views must be bound before the header text, listeners and label below use them.
        initialiseViews();
        headerText.setText(FEATURENAME);
        setClickListener();
        // Made visible explicitly, so this overrides whatever visibility the layout gives the
        // label.
        ptpLabel.setVisibility(View.VISIBLE);
        ptpLabel.setText("PTP Date");

    }


    private void initialiseViews() {

        fromDate = (EditText) findViewById(R.id.fromdate_duepdcET);
        toDate = (EditText) findViewById(R.id.todate_duepdc);
        submitBtn = (Button) findViewById(R.id.pdc_submitBtn);
        headerText = (TextView) findViewById(R.id.HeaderTextview);
        ptpLabel = (TextView)findViewById(R.id.ptplabel);
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        backBtn = (Button) findViewById(R.id.backbutton);
        homeBtn = (Button) findViewById(R.id.homebutton);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);

    }

    private void setClickListener() {

        // Every touch listener in this method follows one pattern. ACTION_DOWN dims the view and
        // returns true so the view keeps receiving the gesture. ACTION_UP restores full opacity
        // and performs the action. Cancel and any other action return false.
        fromDate.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        fromDate.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        fromDate.setAlpha(1.0f);
                        fromDatePickerTapped(view);
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        return false;
                }
                return false;
            }
        });
        toDate.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        toDate.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        toDate.setAlpha(1.0f);
                        toDatePickerTapped();
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        return false;
                }
                return false;
            }
        });
        submitBtn.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        submitBtn.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        submitBtn.setAlpha(1.0f);
                        // validateemptyfields must run first, because it fills fromDateVal and
                        // toDateVal, which validate and the messages below read. validate runs
                        // only when both values are set.
                        if (validateemptyfields()) {
                            if (validate()) {
                                if (!dateDiff) {
                                    // The converted strings are passed as fromDate and toDate
                                    // together with isFromTodaysPTP true. No PTP list is attached
                                    // on this path.
                                    Bundle bundle = new Bundle();
                                    Intent intent = new Intent(PtpDateFilterActivity.this, TodaysPtpActivity.class);
                                    bundle.putString("fromDate", fromDateVal);
                                    bundle.putString("toDate", toDateVal);
                                    bundle.putBoolean("isFromTodaysPTP", true);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                } else {
                                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "The difference between PTP from date and to date cannot be more than 7 days.");
                                }
                            } else {
                                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Please enter valid current month date.");
                            }
                        } else if (!fromDateVal.equalsIgnoreCase("") && toDateVal.equalsIgnoreCase("")) {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "PTP date To is mandatory");
                        } else if (!toDateVal.equalsIgnoreCase("") && fromDateVal.equalsIgnoreCase("")) {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "PTP date From is mandatory");
                        } else if (toDateVal.equalsIgnoreCase("") && fromDateVal.equalsIgnoreCase("")) {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "PTP date From and To is mandatory");
                        }
                        // The release is consumed whatever the validation outcome.
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        return false;
                }
                return false;
            }

        });

        logOut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Logout is wired as a click listener, unlike the touch-driven buttons around it.
                CommonHelper.logout(PtpDateFilterActivity.this);

            }
        });

        //Back

        backBtn.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        backBtn.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        backBtn.setAlpha(1.0f);
                        // Back and home both start Home with a new intent, and this screen is not
                        // finished here.
                        Intent intent = new Intent(PtpDateFilterActivity.this, Home.class);
                        startActivity(intent);
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        return false;
                }
                return false;
            }
        });
        homeBtn.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        homeBtn.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        homeBtn.setAlpha(1.0f);
                        Intent intent = new Intent(PtpDateFilterActivity.this, Home.class);
                        startActivity(intent);
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        return false;
                }
                return false;
            }
        });
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1.0f);
                        // The bank link opens in a viewing app only when CommonHelper reports a
                        // connection. Otherwise an alert is shown.
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
                            startActivity(intent);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Need internet connection to complete this action.");
                        }
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        return false;
                }
                return false;
            }
        });
    }

    /**
     * Checks the converted values against the current month held in datePicker, which the last
     * opened picker reset to now. Each value is split on dashes. Its second part must equal the
     * 1-based current month, and its third part is read as the day. Any parse or index error
     * clears dateDiff and returns false.
     */
    private boolean validate() {

        try {
            int month = datePicker.get(Calendar.MONTH);
            String[] pre = fromDateVal.split("-");
            String[] curr = toDateVal.split("-");
            if (!(Integer.parseInt(pre[1]) == month + 1 && Integer.parseInt(curr[1]) == month + 1)) {
                return false;
            }
            int prevday = Integer.valueOf(pre[2]);
            int currday = Integer.valueOf(curr[2]);
            // For example, with current month index 2, from parts [.., 03, 10] and to parts [..,
            // 03, 17] give a gap of 7, which passes with dateDiff false. A to-day of 18 sets
            // dateDiff but still returns true, and a to-day of 9 returns false.
            if (currday < prevday) {
                return false;
            } else if ((currday - prevday) > 7) {
                dateDiff = true;
            } else {
                dateDiff = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            dateDiff = false;
            return false;
        }


        return true;
    }

    /**
     * Copies both field texts and converts each non-empty one with
     * IssueReceiptHelper.converDateFormat1, leaving an empty one empty. If either conversion
     * throws, both values are cleared. The result is true only when both values end up non-empty,
     * so a field that converts to an empty string also counts as missing.
     */
    private boolean validateemptyfields() {
        try {
            if (toDate != null && fromDate != null) {
                toDateVal = toDate.getText().toString();
                fromDateVal = fromDate.getText().toString();
                if (!(toDateVal.equalsIgnoreCase("")) && !(fromDateVal.equalsIgnoreCase(""))) {
                    toDateVal = IssueReceiptHelper.converDateFormat1(toDate.getText().toString());
                    fromDateVal = IssueReceiptHelper.converDateFormat1(fromDate.getText().toString());
                } else if ((toDateVal.equalsIgnoreCase("")) && !(fromDateVal.equalsIgnoreCase(""))) {
                    toDateVal = "";
                    fromDateVal = IssueReceiptHelper.converDateFormat1(fromDate.getText().toString());
                } else if ((fromDateVal.equalsIgnoreCase("")) && !(toDateVal.equalsIgnoreCase(""))) {
                    fromDateVal = "";
                    toDateVal = IssueReceiptHelper.converDateFormat1(toDate.getText().toString());
                } else {
                    fromDateVal = "";
                    toDateVal = "";
                }
            } else if (toDate == null) {
                toDateVal = "";
            } else {
                fromDateVal = "";
            }
        } catch (Exception e) {
            toDateVal = "";
            fromDateVal = "";
        }
        return !(toDateVal == null || toDateVal.equals("") || fromDateVal == null || fromDateVal.equals(""));
    }
    /**
     * Opens a date dialog preset to today. Resetting datePicker here also fixes the month that
     * validate compares against at submit.
     */
    public void fromDatePickerTapped(View v) {
        datePicker = Calendar.getInstance();
        year = datePicker.get(Calendar.YEAR);
        month = datePicker.get(Calendar.MONTH);
        fromDay = datePicker.get(Calendar.DATE);
        datePicker.set(year, month, fromDay);
        DatePickerDialog fromdatePickerDialog = new DatePickerDialog(PtpDateFilterActivity.this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are 0-based, so one is added before padding. For example, day
                // 7 in month index 2 becomes 07 and 03.
                monthOfYear=monthOfYear+1;
                // writes the picked date as dd-MM-yyyy into the field
                UiHelper.setDateField(new StringBuilder().append(dayOfMonth < 10 ? (Object) UiHelper.concat("0", dayOfMonth) : (Object) Integer.valueOf(dayOfMonth)).append("-"), monthOfYear < 10 ? UiHelper.concat("0", monthOfYear) : Integer.valueOf(monthOfYear), "-", year, fromDate);
            }
        }, year, month, fromDay);
        fromdatePickerDialog.show();
    }

    /**
     * Works like the from picker, but keeps today's day in day and writes into toDate.
     */
    public void toDatePickerTapped() {
        datePicker = Calendar.getInstance();
        year = datePicker.get(Calendar.YEAR);
        month = datePicker.get(Calendar.MONTH);
        day = datePicker.get(Calendar.DATE);
        datePicker.set(year, month, day);
        DatePickerDialog toDatePickerDialog = new DatePickerDialog(PtpDateFilterActivity.this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                monthOfYear=monthOfYear+1;
                // writes the picked date as dd-MM-yyyy into the field
                UiHelper.setDateField(new StringBuilder().append(dayOfMonth < 10 ? (Object) UiHelper.concat("0", dayOfMonth) : (Object) Integer.valueOf(dayOfMonth)).append("-"), monthOfYear < 10 ? UiHelper.concat("0", monthOfYear) : Integer.valueOf(monthOfYear), "-", year, toDate);
            }
        }, year, month, day);
        toDatePickerDialog.show();
    }

    /**
     * Acts only on responses whose URL contains the today's-PTP endpoint. Status 0 reports no
     * connection. For 200 or 201, each JSON array element is mapped with Gson into todaysPtpList,
     * and a non-empty list opens TodaysPtpActivity under the key ptplist. An empty array shows the
     * access-denied alert. A parse failure is printed and nothing is shown.
     */
    @Override
    public void onTaskCompleted(String endPointURL, String data, int statusCode) {
        if (endPointURL.contains(EcollectConstants.TODAY_PTP_DETAILS)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                try {
                    Gson gson = new Gson();
                    JSONArray jsonArray = new JSONArray(data);
                    todaysPtpList = new ArrayList<TodaysPTP>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        TodaysPTP todaysPTP = new TodaysPTP();
                        todaysPTP = gson.fromJson(jsonArray.getJSONObject(i).toString(), TodaysPTP.class);
                        todaysPtpList.add(todaysPTP);
                    }
                    if (todaysPtpList.isEmpty()) {
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Access Denied. Un-Authorized user.");
                    } else {
                        Intent intent = new Intent(this, TodaysPtpActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("ptplist", todaysPtpList);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (statusCode == 401) {
                // A 401 gets the same access-denied text as an empty result.
                CommonHelper.showCustomAlert(getApplicationContext(), this.getLayoutInflater(), FEATURENAME, "Access Denied. Un-Authorized user.");

            } else {
                // Every status not handled above, including 400, falls here and shows its code in
                // the message.
                CommonHelper.showCustomAlert(getApplicationContext(), this.getLayoutInflater(), FEATURENAME, UiHelper.formatMessage("", statusCode, " Unknown Error. Contact Administrator. "));
            }
        }
    }
}
