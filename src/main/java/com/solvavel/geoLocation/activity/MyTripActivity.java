/*
 * Shows a trip screen where the user picks a date, and an agent from a list cached in shared
 * preferences unless their role locks that choice. It posts both as JSON to the server and turns
 * the reply into a labelled, distance-summed list of geotagged points. onCreate builds the views,
 * loads the agent spinner and wires the listeners, in that order. The search button sends the
 * request through ServerAPIWrapper, and the reply comes back through onTaskCompleted. Successful
 * replies go through getFOSTrackerDetails, which labels each point and totals the distances, then
 * through sendLocationListToActivity, which saves map coordinates to preferences and opens
 * RouteMapMyTripActivity.
 */
package com.solvavel.geoLocation.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.ToggleButton;

import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.google.maps.GeoApiContext;
import com.google.maps.model.LatLng;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.IssueReceiptHelper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;
import com.solvavel.geoLocation.adapters.UserAgentAdaptor;
import com.solvavel.geoLocation.connection.DistanceCalculateAPICall;
import com.solvavel.geoLocation.pojo.GeoLocationPojo;
import com.solvavel.geoLocation.pojo.GeoLocationResultPojo;
import com.solvavel.geoLocation.pojo.GeotagBranchdetails;
import com.solvavel.geoLocation.pojo.TripDetails;
import com.solvavel.geoLocation.pojo.UserAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

/**
 * Implements OnTaskCompleted so that server replies to requests started by this screen arrive in
 * onTaskCompleted.
 */
public class MyTripActivity extends Activity implements OnTaskCompleted {

    /**
     * Used as the title of most alerts and, with an added s, as the toolbar text.
     */
    public final String FEATURENAME = "My Trip";
    public final String TAG = FEATURENAME + " Activity";
    public Button backBtn, homeBtn, nextBtn, resetBtn, saveBtn, searchBtn;
    public ToggleButton logOut;
    /**
     * Agent chosen in Userspinner; while it is empty, createJson sends the logged-in profile id
     * instead.
     */
    public String userId = "";
    public ArrayList<UserAgent> userAgentList;
    public List<TripDetails> tripdetailsmainlist;
    public GeoLocationPojo geoLocationPojoData;
    public GeoLocationResultPojo geoLocationResultPojo;
    public List<GeotagBranchdetails> branchmainList;
    public TripDetails tripDetails;
    public UserAgent userAgent;
    public EditText dateEditText;
    /**
     * Static so other code can post message 0 to close this screen; every onCreate replaces it
     * with a new handler.
     */
    public static Handler exitHandler;
    private Handler ownExitHandler;
    /**
     * Web-service LatLng array built from the fetched points, one entry per point in server order,
     * null where a coordinate did not parse.
     */
    public LatLng DATA_DYNAMIC[];
    public ProgressDialog progressDialog;
    public static final String FEATURE_MYTRIP = "My Trip Activity";
    public ImageView myBankLogo;
    public Spinner tripdetailsspinner, Userspinner;
    public static final String progressDaialgMessage = "Please wait..";
    public GoogleApiClient client;
    /**
     * Points of the last successful reply, labelled and dated in server order, and handed to the
     * route screen.
     */
    public ArrayList<GeoLocationResultPojo> geoLocationLeadPojoList;
    public GeoApiContext mContext;
    /**
     * Android map LatLng counterpart of DATA_DYNAMIC, serialized to preferences for the route
     * screen.
     */
    public ArrayList<com.google.android.gms.maps.model.LatLng> mapLatLongList;
    public final String ERROR_MESS = "Error Code: ";
    public ImageView back;
    public CustomTextView toolbarText, footerTV;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme calls come before super.onCreate and setContentView so that the layout
        // inflates with this style.
        AppUtils.getTheme(this);
        setTheme(R.style.AppThemePurple);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_trip_activity);

        exitHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only what == 0 closes the screen; any other message is ignored.
                switch (msg.what) {
                    case 0:
                        finish();
                        break;
                }
            }
        };
        // Keeps this instance's own handler so onDestroy can pass both it and the current static
        // value to releaseExitHandler.
        ownExitHandler = exitHandler;

        // Order matters here: getDataFromPrefs fills Userspinner and clickListeners attaches to
        // the views, so both need initializeAllView to have run first.
        initializeAllView();
        getDataFromPrefs();
        clickListeners();

        // Users whose first responsibility has this role cannot pick another agent. A missing
        // profile or an empty responsibility list throws, is caught, and leaves the spinner as the
        // layout set it.
        try {
            if (HomeFragment.profileDetails.getResponsibilityInfos().get(0).getRole().equalsIgnoreCase("BankToFrontEndInternalFOS")) {
                Userspinner.setEnabled(false);
            } else {
                Userspinner.setEnabled(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        //Make call to AppIndex
        client = new GoogleApiClient.Builder(MyTripActivity.this).addApi(AppIndex.API).build();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Stores whatever releaseExitHandler returns, given this instance's handler and the
        // current static one, as the new static handler.
        exitHandler = CommonHelper.releaseExitHandler(ownExitHandler, exitHandler);
        super.onDestroy();
    }

    private void clickListeners() {

        dateEditText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
					/*Generate Date here */
                Calendar mcurrentDate = Calendar
                        .getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate
                        .get(Calendar.DAY_OF_MONTH);

                // The picker opens on today. Its listener writes the choice as dd-MM-yyyy with
                // zero padding, so day 5 with month index 2 gives 05-03- followed by the year.
                DatePickerDialog mDatePicker = new DatePickerDialog(
                        MyTripActivity.this, AlertDialog.THEME_HOLO_LIGHT,
                        new DatePickerDialog.OnDateSetListener() {

                            public void onDateSet(
                                    DatePicker datepicker,
                                    int selectedyear,
                                    int selectedmonth,
                                    int selectedday) {
                                //Adding here leading zero
                                StringBuilder sb = new StringBuilder();
                                // DatePicker months are zero-based, so 1 is added before printing.
                                int increamentMonth = selectedmonth + 1;


                                sb.append(selectedday < 10 ? UiHelper.prepend(
                                        "0", selectedday) : selectedday)//Appended here
                                        .append("-")
                                        .append(increamentMonth < 10 ? UiHelper.prepend("0", increamentMonth) : increamentMonth)//Appended here
                                        .append("-").append(selectedyear);

                                dateEditText.setText(sb);
                            }
                        }, mYear, mMonth, mDay);

                // Limits the picker to the span from three months back up to now; if setting the
                // limits throws, the picker still opens without them.
                try {
                    //Allow only dates from three months back up to today
                    Calendar calendar = Calendar.getInstance();
                    // Sets the day to its own current value, so the maximum stays at the present
                    // moment.
                    calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH));
                    Calendar threeMonth = Calendar.getInstance();
                    // Calendar is lenient, so going back three months from January (index 0) gives
                    // index -3, which rolls into October of the previous year.
                    threeMonth.set(Calendar.MONTH, threeMonth.get(Calendar.MONTH) - 3);
                    mDatePicker.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                    mDatePicker.getDatePicker().setMinDate(threeMonth.getTimeInMillis());
                } catch (Exception e) {
                }

                mDatePicker.show();
            }
        });
        logOut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                CommonHelper.logout(MyTripActivity.this);
            }
        });

        //Dim the logo while pressed, open the website on release
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // ACTION_DOWN must return true so the view keeps receiving the gesture and later
                // gets ACTION_UP; every other action returns false.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha((float) 0.6);
                        return true;

                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha((float) 1);
                        // Without a connection only an alert is shown and no browser is started.
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/"));
                            startActivity(intent);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_MYTRIP, "Need internet connection to complete this action.");
                        }

                        return true;
                }
                return false;
            }
        });

        backBtn.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {

                // Same press pattern as the logo: the button dims on down, then on up it restores
                // its alpha and asks for confirmation.
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        backBtn.setAlpha((float) 0.6);

                        return true;

                    case MotionEvent.ACTION_UP:

                        backBtn.setAlpha((float) 1);

                        AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(MyTripActivity.this, "Are you sure you want to go to the previous page ?");

                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Confirming goes through the overridden onBackPressed, which
                                // navigates to Home rather than simply closing this screen.
                                onBackPressed();
                            }
                        });

                        AlertDialog alert = builder.create();

                        UiHelper.showDialog(Color.TRANSPARENT, alert.getWindow(), alert, Window.FEATURE_NO_TITLE);

                        return true;
                }

                return false;
            }
        });
        homeBtn.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        homeBtn.setAlpha((float) 0.6);

                        return true;

                    case MotionEvent.ACTION_UP:

                        homeBtn.setAlpha((float) 1);
                        AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(MyTripActivity.this, "Are you sure you want to go to the home page ?");

                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Starts Home and then finishes this screen, so it does not remain
                                // underneath.
                                Intent intent = new Intent(MyTripActivity.this, Home.class);
                                startActivity(intent);
                                finish();
                            }
                        });

                        AlertDialog alert = builder.create();

                        UiHelper.showDialog(Color.TRANSPARENT, alert.getWindow(), alert, Window.FEATURE_NO_TITLE);

                        return true;
                }

                return false;
            }
        });


        resetBtn.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        resetBtn.setAlpha((float) 0.6);

                        return true;

                    case MotionEvent.ACTION_UP:

                        resetBtn.setAlpha((float) 1);
                        // Reset only clears the date; the chosen agent and any earlier results
                        // stay as they were.
                        resetData();

                        return true;
                }

                return false;
            }
        });

        searchBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    String getselecteddate = dateEditText.getText().toString();
                    System.out.println("Getselecteddate:=>" + getselecteddate);
                    // An empty date stops here with an alert, and no request is made.
                    if (getselecteddate == null || getselecteddate.equals("")) {
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Please select Date.");
                    } else {
                        try {
                            // The request body carries the selected agent (or the profile id) and
                            // the date; the reply arrives later through onTaskCompleted.
                            String json = createJson(userId, getselecteddate);
                            ServerAPIWrapper.getGeoLocationDetails(MyTripActivity.this, json);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                }
            }
        });

        Userspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {

                // Reads the spinner's current selection rather than using the position argument; a
                // null item leaves userId at its previous value.
                userAgent = (UserAgent) Userspinner
                        .getSelectedItem();

                if (userAgent != null) {
                    userId = userAgent.getUserId();
                    System.out.println("userId:=>" + userId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Looks up every view from my_trip_activity; the back image id comes from the crop module's R
     * class.
     */
    private void initializeAllView() {

        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);



        backBtn = (Button) findViewById(R.id.backbutton);
        homeBtn = (Button) findViewById(R.id.homebutton);

        nextBtn = (Button) findViewById(R.id.nextbtn);
        resetBtn = (Button) findViewById(R.id.resetbtn);
        saveBtn = (Button) findViewById(R.id.savebtn);
        searchBtn = (Button) findViewById(R.id.searchButton);


        dateEditText =
                (EditText) findViewById(R.id.dateEditText);

        Userspinner = (Spinner) findViewById(R.id.branchspinner);

        //initially lower the alpha for nextBtn and saveBtn
        nextBtn.setAlpha((float) 0.5);
        // nextBtn and saveBtn start at half alpha, and nothing on this screen raises it again.
        saveBtn.setAlpha((float) 0.5);


        // set toolbar here
        back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
        toolbarText.setText(FEATURENAME + "s");

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar back arrow skips the confirmation dialog that backBtn shows and goes
                // straight to onBackPressed.
                onBackPressed();
            }
        });


        // setting floating footer here
        footerTV = (CustomTextView) findViewById(R.id.footerTV);
        AppUtils.setDateandTime(footerTV, MyTripActivity.this);


    }

    /**
     * Rebuilds the agent list from the JSON array stored under userAgentList, parsing one
     * UserAgent per element with Gson.
     */
    private void getDataFromPrefs() {
        SharedPreferences prefs1 = getSharedPreferences("userAgentList", Context.MODE_PRIVATE);
        String userAgentjson = prefs1.getString("userAgentList", "");
        userAgentList = new ArrayList<>();
        Gson gson = new Gson();
        // Any parse error is swallowed. Elements parsed before the error stay in the list, so a
        // missing or malformed entry leaves the list empty or partial.
        try {
            JSONArray jsonArray = new JSONArray(userAgentjson);
            for (int i = 0; i < jsonArray.length(); i++) {
                String userAgentString = jsonArray.get(i).toString();
                UserAgent userAgent = gson.fromJson(userAgentString, UserAgent.class);
                userAgentList.add(userAgent);
            }
        } catch (Exception e) {
        }

        // An empty list clears the adapter, leaving nothing to choose. Otherwise the agent adapter
        // is wrapped in NothingSelectedSpinnerAdapter with emptylayout and -1.
        if (userAgentList.size() > 0) {
            UserAgentAdaptor userAgentAdaptor = new UserAgentAdaptor(this, userAgentList);
            Userspinner.setAdapter(new NothingSelectedSpinnerAdapter(
                    userAgentAdaptor,
                    R.layout.emptylayout,
                    -1,
                    this));
        } else {
            Userspinner.setAdapter(null);
        }
    }

    /**
     * Builds an object with userId and tripDate. Each key is added once to a fresh object, so
     * accumulate acts as a plain put.
     */
    private String createJson(String userId, String getselecteddate) {
        JSONObject json = new JSONObject();

        try {
            if (!userId.equalsIgnoreCase("")) {
                json.accumulate("userId", "" + userId);
            } else {
                // An empty userId means no agent was picked, so the logged-in profile id is sent.
                json.accumulate("userId", HomeFragment.profileDetails.getId() + "");
            }
            // Converts the dd-MM-yyyy picker text with DateHelper.dateFormater before sending.
            String formattedDate = DateHelper.dateFormater(getselecteddate);
            json.accumulate("tripDate", formattedDate);


        } catch (JSONException e) {
            // On a JSON error the method returns whatever keys were added so far.
            e.printStackTrace();
        }
        return json.toString();
    }

    @Override
    public void onTaskCompleted(String url, String stringResult, int resCode) {
        // Only replies whose URL contains the FOS tracker list path are handled; responses for any
        // other URL are ignored.
        if (url.contains(EcollectConstants.VIEW_GETFOSTRACKERLIST)) {
            // resCode 0 is treated as no connection. 200 and 201 go on to parsing, and 401 and
            // every other code only show an alert.
            if (resCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");
            } else if (resCode == 200 || resCode == 201) {
                getFOSTrackerDetails(stringResult, resCode);
            } else if (resCode == 401) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Access Denied. Un-Authorized user.");
            } else {
            	/*Cases for other Http Status Code eg. 404, 500 etc*/
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, ERROR_MESS + resCode + " Unknown Error. Contact Administrator. ");
            }
        }
    }

    /**
     * Called here only with 200 or 201. The other branches repeat the status handling of
     * onTaskCompleted, and 400 additionally shows the server's message field.
     */
    private void getFOSTrackerDetails(String stringResult, int resCode) {
        if (resCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");
        } else if (resCode == 200 || resCode == 201) {
            Gson gson = new Gson();
            try {
                geoLocationPojoData = gson.fromJson(stringResult, GeoLocationPojo.class);
                //Label the locations A..Z, then AA..AZ, BA..BZ and CA..CZ
                List<GeoLocationResultPojo> geoLocationListPojo = geoLocationPojoData.getGeoTagDetails();
                geoLocationLeadPojoList = new ArrayList<>();
                char alphaStart = 'A';//65
                char alphaVarying = 'A';//65
                try {
                    // Worked labels: index 0 is A and 25 is Z, 26 is AA and 51 is AZ, 52 is BA and
                    // 77 is BZ, 78 is CA and 103 is CZ. From 104 on no branch sets a name, so
                    // those entries keep the name they were parsed with.
                    for (int i = 0; i < geoLocationListPojo.size(); i++) {
                        GeoLocationResultPojo geoLocationResultPojo = geoLocationListPojo.get(i);
                        // Date and time strings both come from the same createdDate, split apart
                        // by DateHelper.
                        String dateStr = DateHelper.dateForTrip(geoLocationResultPojo.getCreatedDate());
                        String timeStr = DateHelper.dateForTripTime(geoLocationResultPojo.getCreatedDate());
                        geoLocationResultPojo.setDate(dateStr);
                        geoLocationResultPojo.setTimeOfGeoTagging(timeStr);
                        if (i < 26) { //for 26 characters in round 1
                            geoLocationResultPojo.setLocationName(alphaVarying + "");
                        } else {
                            // alphaVarying has run past Z by now, so it is reset to A for the
                            // second letter while alphaStart stays at A.
                            if (i == 26) {
                                alphaVarying = 'A';
                            }

                            if (i < 52) {
                                geoLocationResultPojo.setLocationName("" + alphaStart + alphaVarying);
                            } else if (i < 78) {
                                if (i == 52) {
                                    // Each new block of 26 moves the first letter on by one and
                                    // restarts the second letter at A.
                                    alphaStart = (char) (alphaStart + 1);
                                    alphaVarying = 'A';
                                }
                                if (i < 78) {
                                    geoLocationResultPojo.setLocationName("" + alphaStart + alphaVarying);
                                }
                            } else if (i < 104) {
                                if (i == 78) {
                                    alphaStart = (char) (alphaStart + 1);
                                    alphaVarying = 'A';
                                }
                                if (i < 104) {
                                    geoLocationResultPojo.setLocationName("" + alphaStart + alphaVarying);
                                }
                            }
                        }
                        // Advanced for every index, including those in the first round, so it
                        // always holds the next second letter.
                        alphaVarying++;
                        geoLocationLeadPojoList.add(geoLocationResultPojo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //Calculate total distance on Strings
                try {
                    // Every point's distance string is summed, including index 0's. A distance
                    // that fails to parse throws to the catch below, which shows No data found and
                    // opens no route.
                    if (geoLocationLeadPojoList.size() > 0) {
                        double totalDistance = 0.00;
                        for (int i = 0; i < geoLocationLeadPojoList.size(); i++) {
                            // For the first leg, if point 0 has latitude and longitude both equal
                            // to "0.0", point 1's distance is forced to "0.0" and nothing is
                            // added. Otherwise point 1's own distance is added, so distances "0",
                            // "2.5" and "1.25" total 3.75.
                            if (i == 1) { //Show details for 1st Source Destination
                                String location = "Lat : " + geoLocationLeadPojoList.get(0).getLatitude() + " Long : " + geoLocationLeadPojoList.get(0).getLongitude();
                                double distance = 0.00;
                                if (geoLocationLeadPojoList.get(0).getLatitude().equalsIgnoreCase("0.0") && geoLocationLeadPojoList.get(0).getLongitude().equalsIgnoreCase("0.0")) {
                                    geoLocationLeadPojoList.get(1).setDistance("0.0");
                                } else {
                                    distance = Double.parseDouble(geoLocationLeadPojoList.get(i).getDistance());
                                }

                                totalDistance = totalDistance + distance;
                            } else {
                                double distance = Double.parseDouble(geoLocationLeadPojoList.get(i).getDistance());
                                totalDistance = totalDistance + distance;
                            }
                        }

                        // Reached only with at least one point in the list.
                        sendLocationListToActivity(totalDistance);
                    } else {
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Geo FOSTrack Details not found.");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "No data found");
                }
            } catch (Exception e) {
                e.printStackTrace();
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "No data found");
            }
        } else if (resCode == 400) {
            // A 400 body is read for its message field and shown; a body that does not parse shows
            // nothing.
            try {
                JSONObject job = new JSONObject(stringResult);
                String jobMessage = job.getString("message");
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, jobMessage);
            } catch (JSONException e) {
            }
        } else if (resCode == 401) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Access Denied. Un-Authorized user.");
        } else {
            /*Cases for other Http Status Code eg. 404, 500 etc and Unknown Error*/
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, ERROR_MESS + resCode + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * Shows a wait dialog that cannot be cancelled and dismisses it 5000 ms later, whether or not
     * any work has finished.
     */
    private void progressDialogCall() {
        progressDialog = ProgressDialog.show(this, "",
                progressDaialgMessage);
        progressDialog.setCancelable(false);

        progressDialog.show();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                progressDialog.dismiss();
            }
        }, 5000);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onBackPressed() {
        // Back always goes to Home through UiHelper.navigate instead of the default finish.
        UiHelper.navigate(MyTripActivity.this, Home.class, false);
    }


    private void resetData() {
        dateEditText.setText("");
    }


    /**
     * Empty override: user interaction triggers nothing on this screen.
     */
    @Override
    public void onUserInteraction() {
    }

    private void sendLocationListToActivity(double totalDistance) {

        // Rounds to two decimals: 3.756 becomes 375.6, rounds to 376 and divides back to 3.76; a
        // whole total prints as, for example, 12.0.
        String distanceStr = (((double) Math.round((totalDistance * 100))) / 100) + "";

        if (geoLocationLeadPojoList.size() >= 1) {

            // Must run before storeGeoLocationInShrepref, which reads the mapLatLongList filled
            // here.
            createLatitudeLongutiduData(geoLocationLeadPojoList);

        } else {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_MYTRIP, "No Data found");
        }

        storeGeoLocationInShrepref();
        // The route screen receives the labelled list, the rounded total as a string, and a marker
        // naming this screen as the source.
        Intent i = new Intent(MyTripActivity.this, RouteMapMyTripActivity.class);
        i.putExtra("GetFOSGeotag", "MyTripActivity");
        // The list goes through the Serializable overload of putExtra.
        i.putExtra("geotagResultsList", geoLocationLeadPojoList);
        i.putExtra("total", distanceStr);
        startActivity(i);

    }

    /**
     * Walks the points once and builds both LatLng types side by side, so index i in DATA_DYNAMIC,
     * mapLatLongList and the input list all refer to the same point.
     */
    private void createLatitudeLongutiduData(ArrayList<GeoLocationResultPojo> list) {
        ArrayList<LatLng> dataList = new ArrayList<LatLng>();
        mapLatLongList = new ArrayList<com.google.android.gms.maps.model.LatLng>();
        System.out.println("mapstoredlistsize1:" + mapLatLongList.size());
        for (GeoLocationResultPojo data : list) {
            // Coordinates that do not parse yield null entries instead of being skipped, which
            // keeps the indexes aligned.
            LatLng nextData = convertStringtoLatLngObject(data.getLatitude(), data.getLongitude());
            com.google.android.gms.maps.model.LatLng newData = convertStringtoMapLatLngObject(data.getLatitude(), data.getLongitude());
            dataList.add(nextData);
            mapLatLongList.add(newData);
        }
        DATA_DYNAMIC = dataList.toArray(new LatLng[dataList.size()]);
    }

    /**
     * Returns null when either string is null or not a number; the parse exception is swallowed.
     */
    private LatLng convertStringtoLatLngObject(String latitudeTxt, String longitudeText) {
        LatLng latlngobject = null;
        try {
            double latitude = Double.parseDouble(latitudeTxt);
            double longitude = Double.parseDouble(longitudeText);
            latlngobject = new LatLng(latitude, longitude);
        } catch (Exception e) {
        }
        return latlngobject;
    }

    /**
     * Follows the same parsing rules as convertStringtoLatLngObject but produces the Android maps
     * type.
     */
    private com.google.android.gms.maps.model.LatLng convertStringtoMapLatLngObject(String latitudeTxt, String longitudeText) {
        com.google.android.gms.maps.model.LatLng latlngobject = null;
        try {
            double latitude = Double.parseDouble(latitudeTxt);
            double longitude = Double.parseDouble(longitudeText);
            latlngobject = new com.google.android.gms.maps.model.LatLng(latitude, longitude);
        } catch (Exception e) {
        }
        return latlngobject;
    }

    /**
     * Overwrites latLngList in the TripDetails_Map preferences with the Gson JSON of
     * mapLatLongList. commit writes synchronously, before the route screen is started.
     */
    private void storeGeoLocationInShrepref() {
        SharedPreferences prefs = getSharedPreferences("TripDetails_Map", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        System.out.println("mapstoredlistsize2:" + mapLatLongList.size());
        try {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("latLngList", gson.toJson(mapLatLongList));
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static DistanceCalculateAPICall getDistance(Context context, GeoApiContext geoApiContext, LatLng[] origins, LatLng[] destinations){
        // Creates a DistanceCalculateAPICall for the given origin and destination arrays, starts
        // it with an empty argument array, and returns it cast back from execute.
        return (DistanceCalculateAPICall) new DistanceCalculateAPICall(context, geoApiContext, origins, destinations).execute(new String[0]);
    }

    /**
     * Pairs the origin and destination arrays produced by getSourceDest.
     */
    class Holder{
        public LatLng[] mOrigins;
        public LatLng[] mDestinations;
        public Holder(LatLng[] origins, LatLng[] destinations){
            mOrigins = origins;
            mDestinations = destinations;
        }
    }

    /**
     * Splits consecutive points into legs: for P0, P1, P2 the origins are P0, P1 and the
     * destinations P1, P2. One point gives two empty arrays, and an empty array makes the first
     * copyOfRange throw IllegalArgumentException.
     */
    private Holder getSourceDest(LatLng[] points) {
        LatLng[] mOrigins = Arrays.copyOfRange(points, 0, (points.length)-1);
        LatLng[] mDestinations = Arrays.copyOfRange(points, 1, points.length);
        return new Holder(mOrigins, mDestinations);
    }
}
