/*
 * Shows a field worker's appointments for today and for the coming months in two collapsible list
 * sections, and can open a route map of their locations. onCreate builds the views and asks the
 * server for today's appointments, and onTaskCompleted receives that reply, fires the
 * upcoming-months request and fills each list. While parsing either reply, every appointment with
 * usable coordinates is appended to the shared geoLocationLeadPojoList. The route link turns that
 * list into coordinate objects, saves them as JSON in shared preferences and starts
 * RouteMappingActivity with the list as an extra. Because the upcoming request is issued only from
 * inside the today handler, the two requests run one after the other.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.google.maps.GeoApiContext;
import com.google.maps.model.LatLng;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.adaptors.AppointmentAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.pojo.ApplicantDetails;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;
import com.solvavel.ecollectCF.activity.RouteMappingActivity;
import com.solvavel.geoLocation.pojo.GeoLocationResultPojo;

import java.util.ArrayList;

import org.json.JSONArray;

/***
 * This activity displays List of todays appointments for a FOS.
 */
public class MyAppointmentActivity extends Activity implements View.OnClickListener, OnTaskCompleted {

    public ListView mMyAppointmentListView, mUpcomingAppointmentListView;
    public ImageView mMyAppointmentImageView, mUpcomingAppointmentView;
    public LinearLayout mMyAppointmentLyt, mUpcomingAppointmentLyt;
    public TextView mAppointmentViewRoute, mNoAppointmentView, mNoUpcomingAppointmentView;
    /**
     * Each list is rebuilt from scratch when its reply arrives and then handed to a fresh
     * AppointmentAdapter.
     */
    public ArrayList<ApplicantDetails> applicantList, upcomingApplicantList;
    /**
     * Created in onCreate and only ever appended to, so it collects map points from both replies
     * together.
     */
    public ArrayList<GeoLocationResultPojo> geoLocationLeadPojoList;
    public GeoApiContext mContext;
    /**
     * Filled by createLatitudeLongutiduData with the google-maps-services LatLng form of each
     * point.
     */
    public LatLng[] DATA_DYNAMIC;
    /**
     * Android maps LatLng form of the same points, in the same order; storeGeoLocationInShrepref
     * serialises it, so it must be built before that call.
     */
    public ArrayList<com.google.android.gms.maps.model.LatLng> mapLatLongList;
    public GoogleApiClient client;
    public ImageView back;
    public Button backButton, saveButton, dashBoardButton, home;
    public ToggleButton logOut;
    public CustomTextView toolbarText;

    /***
     * Initialising view components created in Activity layout
     */
    private void initialiseViews(){

        // These ids belong to the layout set in onCreate, so this method has to run after
        // setContentView or each lookup returns null.
        mMyAppointmentListView = (ListView)findViewById(R.id.appointment_list_view);
        mUpcomingAppointmentListView = (ListView)findViewById(R.id.upcoming_appointment_list_view);
        mMyAppointmentImageView = (ImageView)findViewById(R.id.image_appointment);
        mUpcomingAppointmentView = (ImageView)findViewById(R.id.image_upcoming);
        mMyAppointmentLyt = (LinearLayout)findViewById(R.id.today_appointment_lyt);
        mUpcomingAppointmentLyt = (LinearLayout)findViewById(R.id.upcoming_lyt);
        mAppointmentViewRoute = (TextView)findViewById(R.id.view_route_map);
        mNoAppointmentView = (TextView)findViewById(R.id.no_appointment_layout);
        mNoUpcomingAppointmentView = (TextView)findViewById(R.id.no_upcoming_appointment_layout);

        // Both arrow images share the activity's onClick, which uses the view id to decide which
        // section to toggle.
        mMyAppointmentImageView.setOnClickListener(this);
        mUpcomingAppointmentView.setOnClickListener(this);

        backButton = (Button) findViewById(R.id.backbutton);
        saveButton = (Button) findViewById(R.id.savebtn);
        dashBoardButton = (Button) findViewById(R.id.homebutton);
        home = (Button) findViewById(R.id.homebutton);
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        // This id comes from the com.solvavel.crop R class, not this module's R.
        back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
        // The toolbar title comes from string resources, so it follows the device locale.
        toolbarText.setText(getResources().getString(R.string.my_appointment));
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Logging out is delegated to CommonHelper with this activity as context.
                CommonHelper.logout(MyAppointmentActivity.this);

            }
        });
        // Pressing dims the button to 60% opacity and releasing restores it and goes back.
        // Returning true on ACTION_DOWN is needed, since a listener that refuses the down event
        // does not receive the following ACTION_UP.
        home.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        home.setAlpha(0.6f);
                        return true; // if you want to handle the touch event
                    case MotionEvent.ACTION_UP:
                        home.setAlpha(1.0f);
                        onBackPressed();
                        return true; // if you want to handle the touch event
                }
                return false;
            }
        });
        // Same press-and-release pattern as the home button, also ending in onBackPressed.
        backButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        backButton.setAlpha(0.6f);
                        return true; // if you want to handle the touch event
                    case MotionEvent.ACTION_UP:

                        backButton.setAlpha(1.0f);
                        onBackPressed();
                        return true; // if you want to handle the touch event
                }
                return false;
            }
        });


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AppUtils.getTheme(this);
        // The theme is set before super.onCreate and setContentView so the inflated layout takes
        // on that style.
        setTheme(R.style.AppThemePurple);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_appointment_activity_layout);
        initialiseViews();
        // The list exists before the request goes out, so the reply handler always has somewhere
        // to append points.
        geoLocationLeadPojoList = new ArrayList<GeoLocationResultPojo>();
        // The reply comes back through onTaskCompleted with the GET_TODAYS_APPOINTMENT api name,
        // because this activity is passed as the callback.
        ServerAPIWrapper.getTodaysAppointment(this, null);

        // Client for the App Indexing API, built here only.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
        mAppointmentViewRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {

                    if (geoLocationLeadPojoList != null
                            || !geoLocationLeadPojoList.isEmpty()) {

                                // With at least one stored point, both coordinate lists are
                                // rebuilt. With none, a "No Data found" alert is shown and the
                                // method returns before anything is saved or started.
                                if(geoLocationLeadPojoList.size()>=1) {
                                    createLatitudeLongutiduData(geoLocationLeadPojoList);

                                }else {
                                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyleadsUploadDocsActivity", "No Data found");
                                    return;
                                }

                        // Runs after createLatitudeLongutiduData has rebuilt mapLatLongList, so
                        // the preferences receive the current points.
                        storeGeoLocationInShrepref();
                        Intent i = new Intent(MyAppointmentActivity.this, RouteMappingActivity.class);
                        // RouteMappingActivity gets a fixed marker string under "GetFOSGeotag"
                        // together with the full point list.
                        i.putExtra("GetFOSGeotag", "MyTripActivity");
                        i.putExtra("geotagResultsList", geoLocationLeadPojoList);
                        startActivity(i);
                    }
                } catch (Exception e) {
                    // Any exception is only printed, and the map screen is not opened.
                    e.printStackTrace();
                }
            }

        });
    }


    @Override
    public void onTaskCompleted(String apiName,String response, int statusCode) {
        // The today reply is matched case-sensitively, while the upcoming branch below uses
        // equalsIgnoreCase.
        if(apiName.equals(E2EConstants.GET_TODAYS_APPOINTMENT)) {
            // The upcoming request is sent before today's reply is parsed, so it goes out even if
            // parsing below throws.
            ServerAPIWrapper.getUpcomingMonthsAppointment(this, null);
            try {
                applicantList = new ArrayList<ApplicantDetails>();
                Gson gson = new Gson();
                ApplicantDetails applicantDetails;
                JSONArray jArray = null;
                // The reply must be the text of a JSON array. Anything else throws, the catch
                // below prints it, and the list view keeps whatever adapter it had before.
                jArray = new JSONArray(response);
                // For an empty array the "no appointment" message is shown and the section is
                // forced open with the down arrow.
                if (jArray.length() == 0) {
                    mNoAppointmentView.setVisibility(View.VISIBLE);
                    mMyAppointmentImageView.setImageDrawable(getResources().getDrawable(R.drawable.double_down_arrow));
                    mMyAppointmentLyt.setVisibility(View.VISIBLE);

                } else {
                    mNoAppointmentView.setVisibility(View.GONE);
                    mMyAppointmentLyt.setVisibility(View.VISIBLE);
                    for (int i = 0; i < jArray.length(); i++) {
                        // Each element is turned back into a string so Gson can map it onto
                        // ApplicantDetails.
                        applicantDetails = gson.fromJson(jArray.getJSONObject(i).toString(), ApplicantDetails.class);
                        applicantList.add(applicantDetails);
                        GeoLocationResultPojo geoLocationLeadsPojo = new GeoLocationResultPojo();
                        if (applicantDetails.getLatitude() != null && applicantDetails.getLongitude() != null) {
                            // A point is kept only if both coordinates are non-null and the
                            // longitude is not "0", "0.0" or the literal "null". Latitude is only
                            // null-checked. For example, longitude "0.0" drops the map point, but
                            // the appointment still appears in the list.
                            if (!applicantDetails.getLongitude().equals("0") && !applicantDetails.getLongitude().equals("0.0")
                                    && !applicantDetails.getLongitude().equals("null")) {
                                geoLocationLeadsPojo.setLatitude(applicantDetails.getLatitude());
                                geoLocationLeadsPojo.setLongitude(applicantDetails.getLongitude());
                                // The geo object's fields are reused: appointment date goes in as
                                // created date, first name as created by, and application number
                                // as location name.
                                geoLocationLeadsPojo.setCreatedDate(applicantDetails.getAppointmentDate());
                                geoLocationLeadsPojo.setCreatedBy(applicantDetails.getFirstName());
                                geoLocationLeadsPojo.setLocationName(applicantDetails.getApplicationNumber());
                                geoLocationLeadPojoList.add(geoLocationLeadsPojo);
                            }
                        }
                    }

                }
                // The adapter is set even for an empty list, replacing any earlier one.
                AppointmentAdapter leadsAdapter = new AppointmentAdapter(this, applicantList);
                mMyAppointmentListView.setAdapter(leadsAdapter);

            }catch (Exception e){
                e.printStackTrace();
            }
        } else if (apiName.equalsIgnoreCase(E2EConstants.GET_UPCOMING_MONTHS_APPOINTMENT)){
            try {
                upcomingApplicantList = new ArrayList<ApplicantDetails>();
                Gson gson = new Gson();
                ApplicantDetails applicantDetails;
                JSONArray jArray = null;
                jArray = new JSONArray(response);
                if (jArray.length() == 0) {
                    mNoUpcomingAppointmentView.setVisibility(View.VISIBLE);
                    mUpcomingAppointmentView.setImageDrawable(getResources().getDrawable(R.drawable.double_down_arrow));
                    mUpcomingAppointmentLyt.setVisibility(View.VISIBLE);

                } else {
                    mNoUpcomingAppointmentView.setVisibility(View.GONE);
                    mUpcomingAppointmentLyt.setVisibility(View.VISIBLE);
                    for (int i = 0; i < jArray.length(); i++) {
                        applicantDetails = gson.fromJson(jArray.getJSONObject(i).toString(), ApplicantDetails.class);
                        upcomingApplicantList.add(applicantDetails);
                        GeoLocationResultPojo geoLocationLeadsPojo = new GeoLocationResultPojo();
                        if (applicantDetails.getLatitude() != null && applicantDetails.getLongitude() != null) {
                            if (!applicantDetails.getLongitude().equals("0") && !applicantDetails.getLongitude().equals("0.0")
                                    && !applicantDetails.getLongitude().equals("null")) {
                                geoLocationLeadsPojo.setLatitude(applicantDetails.getLatitude());
                                geoLocationLeadsPojo.setLongitude(applicantDetails.getLongitude());
                                geoLocationLeadsPojo.setCreatedDate(applicantDetails.getAppointmentDate());
                                geoLocationLeadsPojo.setCreatedBy(applicantDetails.getFirstName());
                                geoLocationLeadsPojo.setLocationName(applicantDetails.getApplicationNumber());
                                // Points go into the same shared list as today's, so the route map
                                // shows both today's and upcoming appointments.
                                geoLocationLeadPojoList.add(geoLocationLeadsPojo);
                            }
                        }
                    }

                }
                AppointmentAdapter leadsAdapter = new AppointmentAdapter(this, upcomingApplicantList);
                // Set even when empty, like the today section.
                mUpcomingAppointmentListView.setAdapter(leadsAdapter);

            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_appointment:
                // The section state is read back from the image itself. Drawables loaded from the
                // same resource share a ConstantState, so a match with double_down_arrow means the
                // section is open. It then collapses, showing the right arrow and hiding the
                // layout.
                if (mMyAppointmentImageView.getDrawable().getConstantState() == (getResources().getDrawable(R.drawable.double_down_arrow)).getConstantState()) {
                    mMyAppointmentImageView.setImageDrawable(getResources().getDrawable(R.drawable.double_right_arrow));
                    mMyAppointmentLyt.setVisibility(View.GONE);

                } else {
                    // Any image other than the down arrow counts as collapsed, so this branch
                    // expands the section.
                    mMyAppointmentImageView.setImageDrawable(getResources().getDrawable(R.drawable.double_down_arrow));
                    mMyAppointmentLyt.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.image_upcoming:
                if (mUpcomingAppointmentView.getDrawable().getConstantState() == (getResources().getDrawable(R.drawable.double_down_arrow)).getConstantState()) {
                    mUpcomingAppointmentView.setImageDrawable(getResources().getDrawable(R.drawable.double_right_arrow));
                    mUpcomingAppointmentLyt.setVisibility(View.GONE);

                } else {
                    // Mirrors the today section's expand step for the upcoming list.
                    mUpcomingAppointmentView.setImageDrawable(getResources().getDrawable(R.drawable.double_down_arrow));
                    mUpcomingAppointmentLyt.setVisibility(View.VISIBLE);
                }
                break;

        }
    }
    /**
     * Parses both strings into a google-maps-services LatLng. A null or non-numeric value throws
     * inside the try and yields null instead of an error. For example, "12.9" with "abc" returns
     * null.
     */
    private LatLng convertStringtoLatLngObject(String latitude, String longitude) {

        LatLng mLatLngObject = null;
        try {
            mLatLngObject = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        } catch (Exception e) {

        }
        return mLatLngObject;
    }
    /**
     * Same parsing, but it builds the Android maps LatLng, which is the form saved to preferences.
     */
    private com.google.android.gms.maps.model.LatLng convertStringtoMapLatLngObject(String latitude, String longitude) {

        com.google.android.gms.maps.model.LatLng mLatLngObject = null;
        try {
            mLatLngObject = new com.google.android.gms.maps.model.LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        } catch (Exception e) {

        }
        return mLatLngObject;
    }
    /**
     * Builds both coordinate lists in step from one source list, so index i in each refers to the
     * same appointment. Entries that fail to parse are added as null rather than skipped.
     */
    private void createLatitudeLongutiduData(ArrayList<GeoLocationResultPojo> geotagResultsList) {
        ArrayList<LatLng> localarraylist = new ArrayList<>();
        // Replaced on every call, so repeated route clicks do not pile up duplicate points.
        mapLatLongList = new ArrayList<>();

        System.out.println("mapstoredlistsize1:"+mapLatLongList.size());
        for (GeoLocationResultPojo name : geotagResultsList) {
            LatLng latlong = convertStringtoLatLngObject(name.getLatitude(), name.getLongitude());
            com.google.android.gms.maps.model.LatLng storelatlong = convertStringtoMapLatLngObject(name.getLatitude(), name.getLongitude());
            localarraylist.add(latlong);
            mapLatLongList.add(storelatlong);
        }

        // Copies the points into a presized array in list order.
        DATA_DYNAMIC = localarraylist.toArray(new LatLng[localarraylist.size()]);

    }

    /**
     * we store Geo Locaction Object in shrepref
     */

    private void storeGeoLocationInShrepref() {
        // The coordinates are stored under "latLngList" in the private "TripDetails" preferences
        // file.
        String LatLngKey = "latLngList";
        SharedPreferences prefs = getSharedPreferences("TripDetails", MODE_PRIVATE);
        Gson gson_latlng = new Gson();
        System.out.println("mapstoredlistsize2:"+mapLatLongList.size());
        try {
            SharedPreferences.Editor mEdit1 = prefs.edit();
            // Gson writes the list as a JSON array, and any null entries from failed parses are
            // kept as JSON nulls.
            mEdit1.putString(LatLngKey, gson_latlng.toJson(mapLatLongList));
            // commit writes synchronously, so the data is on disk before the click handler starts
            // RouteMappingActivity.
            mEdit1.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
