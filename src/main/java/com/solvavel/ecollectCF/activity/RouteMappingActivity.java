/*
 * Shows a recorded trip on a map. Trip coordinates come from shared preferences, and the matching
 * rows come from the launching intent. The rows fill a list view, each point gets a marker, and
 * the Google Directions service is asked for a route that is drawn as a polyline. onCreate loads
 * the data, binds views and listeners, then requests the map asynchronously. onMapReady places
 * markers and starts DownloadTask, whose response feeds ParserTask, which parses on a worker
 * thread and draws on the main thread. latLngList and geoLocationLeadPojoList are read together by
 * index, so both are loaded in onCreate before the map request is posted.
 */
package com.solvavel.ecollectCF.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ecollectCF.Parser.DirectionsJSONParser;
import com.solvavel.ecollectCF.adapter.GeoLocationDistanceAdapter;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.geoLocation.pojo.GeoLocationResultPojo;
import com.solvavel.encollect_ugro.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import unnamed.UiHelper;

/**
 * Acts as its own map callback: the getMapAsync(this) call posted from onCreate leads to
 * onMapReady once the fragment's map exists.
 */
public class RouteMappingActivity extends Activity implements OnMapReadyCallback {

    /**
     * Also used as the title of the offline alert shown from the bank logo.
     */
    public final String TAG = "My Trip Activity";

    //Bundle Related Terms
    public final String GEO_TAG_RESULT_LIST = "geotagResultsList";
    /**
     * Extras of the launching intent; onCreate reads the "total" string from it.
     */
    public Bundle bundle;
    /**
     * Rows handed over by the launching screen; row i gives the title and snippet of marker i and
     * also feeds the list adapter. Cleared and nulled in onDestroy.
     */
    public ArrayList<GeoLocationResultPojo> geoLocationLeadPojoList = new ArrayList<GeoLocationResultPojo>();
    /**
     * Trip points restored by getLatLngDetails; index 0 is the route origin, the last index the
     * destination, and every index after 0 becomes a waypoint.
     */
    public List<LatLng> latLngList;
    public List<LatLng> anotherlatLngList;
    public static final float COORDINATE_OFFSET = 0.00002f;
    /**
     * Distance text from the intent extras, shown with a " KM" suffix by setvalues.
     */
    public String total;

    public ListView geoDataListView;

    //MAP Related Terms Declaration;
    public GoogleMap mMap;
    /**
     * Map host taken from the layout; the GoogleMap itself only arrives through onMapReady.
     */
    public MapFragment mapFragment;

    //UI Related Terms
    public ToggleButton logOut;
    public ImageView myBankLogo;
    public TextView totalDistanceTravelledTV;
    public Button backBtn, homeBtn,nextBtn,resetBtn,saveBtn;
    /**
     * Overlay above the map whose touch listener passes gestures through to the map.
     */
    public ImageView transparentImageView;

    /* Initialize The methods */
    @SuppressLint("SimpleDateFormat")
    private void clickListener() {
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout(RouteMappingActivity.this);
            }
        });

        // ACTION_DOWN returns true so this view keeps receiving the gesture and gets ACTION_UP;
        // alpha drops to 0.6 while pressed. On release the bank page opens only when the device is
        // online, otherwise an alert is shown.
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
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
                            startActivity(intent);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        // Same press-feedback pattern as the logo; releasing asks for confirmation, and only the
        // Yes button leads to onBackPressed.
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

                        AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(RouteMappingActivity.this, "Are you sure you want to go to the previous page ?");
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                onBackPressed();
                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        UiHelper.showDialog(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);
                        return true;
                    }
                }
                return false;
            }
        });

        // Yes starts Home and finishes this activity, so it does not stay on the back stack under
        // the home page.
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

                        AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(RouteMappingActivity.this, "Are you sure you want to go to the home page ?");
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(RouteMappingActivity.this, Home.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                        AlertDialog alertDialog = builder.create();
                        UiHelper.showDialog(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);
                        return true;
                    }
                }
                return false;
            }
        });

        // A ListView inside a scrolling parent: DOWN stops the parent from stealing the gesture
        // and UP releases it. Because this listener returns true, the event is handed to
        // v.onTouchEvent by hand so the list still scrolls.
        geoDataListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Disallow ScrollView to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_UP:
                        // Allow ScrollView to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }

                // Handle ListView touch events.
                v.onTouchEvent(event);
                return true;
            }
        });

        // Returning false on DOWN and MOVE lets the event fall through to the map underneath,
        // while the parent is told not to intercept, so dragging pans the map instead of scrolling
        // the page. UP returns true and gives interception back to the parent.
        transparentImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        return false;
                    case MotionEvent.ACTION_UP:
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        return false;
                    default:
                        return true;
                }
            }
        });
    }

    /**
     * Must run after setContentView and before clickListener and setvalues, which dereference
     * these fields.
     */
    private void initializeAllView() {
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        backBtn = (Button) findViewById(R.id.backbutton);
        homeBtn = (Button) findViewById(R.id.homebutton);
        nextBtn = (Button) findViewById(R.id.nextbtn);
        resetBtn = (Button) findViewById(R.id.resetbtn);
        saveBtn = (Button) findViewById(R.id.savebtn);
        geoDataListView = (ListView) findViewById(R.id.geoDistanceListView);
        mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        totalDistanceTravelledTV = (TextView) findViewById(R.id.totalDistanceTravelledTV);

        // Next, save and reset are drawn at half opacity; this class attaches no listeners to
        // them.
        nextBtn.setAlpha(0.5f);
        saveBtn.setAlpha(0.5f);
        resetBtn.setAlpha(0.5f);

        transparentImageView = (ImageView) findViewById(R.id.transparent_image);
    }

    private void setvalues() {
        totalDistanceTravelledTV.setText(total + " KM");
    }

    /*For plotting the Geolitearte points into the map*/
    private class ParserTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {

        public Context context;
        public ProgressDialog progressDialog;
        public static final String progressDaialgMessage = "Please wait..";

        /**
         * The ProgressDialog is built here, so the task must be constructed on the main thread;
         * DownloadTask.onPostExecute does so.
         */
        public ParserTask(Context context) {
            this.context = context;
            progressDialog = new ProgressDialog(this.context);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage(progressDaialgMessage);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public List<List<HashMap<String, String>>> doInBackground(String... jsonData) {
            // Runs on a worker thread with the downloaded body in jsonData[0]. Any parse failure
            // leaves routes null, e.g. a failed download returns "", new JSONObject("") throws,
            // and null is returned.
            JSONObject jObject;
            List<List<HashMap<String, String>>> routes = null;
            try {
                jObject = new JSONObject(jsonData[0]);
                DirectionsJSONParser parser = new DirectionsJSONParser();
                routes = parser.parse(jObject);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return routes;
        }

        @Override
        public void onPostExecute(final List<List<HashMap<String, String>>> result) {

            // Drawing only happens while the dialog is still showing. The Runnable is queued on
            // the main looper, so dismiss below runs first and the polyline is added afterwards.
            // Each route is a list of maps whose "lat" and "lng" strings are parsed into LatLng
            // points.
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Nothing to draw when the response could not be parsed
                            if (result == null) {
                                return;
                            }
                            ArrayList<LatLng> points = new ArrayList<LatLng>();

                            PolylineOptions lineOptions = new PolylineOptions();
                            // Traversing through all the routes
                            for (int i = 0; i < result.size(); i++) {

                                // Fetching i-th routeDistanceDtlVwPojo
                                List<HashMap<String, String>> path = result.get(i);
                                result.get(i).toString();

                                // Fetching all the points in i-th routeDistanceDtlVwPojo
                                for (int j = 0; j < path.size(); j++) {
                                    HashMap<String, String> point = path.get(j);

                                    double lat = Double.parseDouble(point.get("lat"));
                                    double lng = Double.parseDouble(point.get("lng"));
                                    points.add(new LatLng(lat, lng));
                                }

                                // Adding all the points in the routeDistanceDtlVwPojo to the PolylineOptions
                                lineOptions.addAll(points);
                                // Line width is 10 pixels in black.
                                lineOptions.width(10);
                                lineOptions.color(Color.BLACK);

                            }

                            // Drawing polyline in the Google Map
                            if (!lineOptions.equals("")) {
                                // mMap was assigned in onMapReady before any DownloadTask was
                                // started.
                                mMap.addPolyline(lineOptions);
                            }

                        }
                    });
                    progressDialog.dismiss();
                }
            }
        }
    }

    /*For plotting the Geolitearte points into the map*/
    private class DownloadTask extends AsyncTask<String, Void, String> {

        /**
         * Kept only to hand on to ParserTask for its progress dialog.
         */
        public Context context;

        public DownloadTask(Context context) {
            this.context = context;
        }

        @Override
        public String doInBackground(String... url) {
            String data = "";
            try {
                data = downloadUrl(url[0]);
            } catch (Exception e) {
                e.toString();
            }
            return data;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            ParserTask parserTask = new ParserTask(context);
            // Invokes the thread for parsing the JSON data
            parserTask.execute(result);
        }
    }

    /**
     * Reads the whole response body line by line and joins the lines without separators, which
     * keeps JSON intact. Errors while connecting or reading are caught here and yield "", so the
     * declared IOException can only come from the closes in finally.
     */
    private String downloadUrl(String strUrl) throws IOException {

        String data = "";
        InputStream is = null;
        BufferedReader br = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(strUrl);
            // Creating an http connection to communicate with url
            urlConnection = (HttpURLConnection) url.openConnection();
            // Connecting to url
            urlConnection.connect();
            // Reading data from url
            is = urlConnection.getInputStream();
            br = new BufferedReader(new InputStreamReader(is));
            StringBuffer sb = new StringBuffer();
            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            data = sb.toString();
            // The finally block closes br again; a second close on a BufferedReader has no effect.
            br.close();
        } catch (Exception e) {
            e.toString();
        } finally {
            if (br != null) {
                br.close();
            }
            if (is != null) {
                is.close();
            }
            // Releases the connection whether or not the read succeeded.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return data;
    }

    /**
     * Draws name in black 35-pixel text into a transparent 80x80 ARGB bitmap, starting at x=30
     * with baseline y=40. Any text reaching past x=80 is cut off at the bitmap edge.
     */
    private BitmapDescriptor getArrowBitmap(String name) {

        Bitmap bm = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);

        Paint textColor = new Paint();
        textColor.setTextSize(35);
        textColor.setColor(Color.BLACK);

        canvas.drawText(name, 30, 40, textColor);
        return BitmapDescriptorFactory.fromBitmap(bm);

    }

    /**
     * Every point after index 0 in latLngList is added as a waypoint in "lat,lng|" form, the "|"
     * encoded as "%7C" (a URL can't hold it raw). For example, [(12.9,77.5),(13.0,77.6)] gives
     * "waypoints=13.0,77.6%7C". With one point the waypoints part is empty and the query ends in
     * "&".
     */
    private String getDirectionsUrl(LatLng origin, LatLng dest) {
        // Stays empty unless latLngList has a second point.
        String waypoints = "";

        // Origin of routeDistanceDtlVwPojo
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;

        // Destination of routeDistanceDtlVwPojo
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;

        // Starts at 1 so the origin at index 0 is not repeated as a waypoint.
        for (int i = 1; i < latLngList.size(); i++) {
            LatLng point = (LatLng) latLngList.get(i);
            if (i == 1) {
                waypoints = "waypoints=";
            }

            waypoints += point.latitude + ",";
            waypoints += point.longitude + "%7C";
        }

        String sensor = "sensor=false";
        String url = EcollectConstants.GOOGLE_MAPS_API + "maps/api/directions/";
        String output = "json";
        String api_key = "YOUR_API_KEY";

        // Query order is origin, destination, sensor, then waypoints last.
        String param = str_origin + "&" + str_dest + "&" + sensor + "&" + waypoints;
        // Building the url to the web service; the key is left out of the printed url
        System.out.println("Url " + url + output + "?" + param);
        return url + output + "?" + param + "&key=" + api_key;
    }

    //for getting the end point
    private void getLatLngDetails() {
        // Reads a JSON array of LatLng stored under "latLngList" in the private "TripDetails"
        // preferences. On any failure the exception is swallowed and latLngList keeps its previous
        // value.
        try {
            SharedPreferences preferences = getSharedPreferences("TripDetails", Context.MODE_PRIVATE);
            latLngList = Arrays.asList(new Gson().fromJson(preferences.getString("latLngList", ""), LatLng[].class));
            // Arrays.asList returns a fixed-size view; copying into an ArrayList allows adds and
            // removes later.
            latLngList = new ArrayList<LatLng>(latLngList); // fixed size -> re-sizable.
        } catch (Exception e11) {
            String s = e11.toString() + e11.getMessage();
        }
        // Throws if latLngList is still null; onCreate calls this inside its own try, so that
        // failure is caught there.
        String s = "LatlonglistSize:=>" + String.valueOf(latLngList.size());
    }

    /*Returns the points that occur more than once in the list*/
    public Set<LatLng> findDuplicates(List<LatLng> listContainingDuplicates) {
        // set1 remembers points already seen; its add returns false for a repeat, and that point
        // goes into the result set. Example: [A, B, A, A] gives {A}, once only. LatLng equality
        // compares both doubles exactly, so points differing in any decimal are not duplicates.
        // Every point is also printed.
        final Set<LatLng> setToReturn = new HashSet<LatLng>();
        final Set<LatLng> set1 = new HashSet<LatLng>();

        for (LatLng yourInt : listContainingDuplicates) {
            if (!set1.add(yourInt)) {
                setToReturn.add(new LatLng(yourInt.latitude, yourInt.longitude));
                System.out.println("duplicateinside:=>" + new LatLng(yourInt.latitude, yourInt.longitude));
            }
            System.out.println("duplicateoutside:=>" + new LatLng(yourInt.latitude, yourInt.longitude));
        }
        return setToReturn;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Data is loaded before views are bound, views before listeners and setvalues, and the map
        // request comes last.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.route_mapping_layout);

        //Getting the Geolocation List
        bundle = getIntent().getExtras();
        try {
            // If the extra is missing, size() throws and getLatLngDetails is skipped in the same
            // try, leaving latLngList unloaded.
            geoLocationLeadPojoList = (ArrayList<GeoLocationResultPojo>) getIntent().getSerializableExtra(GEO_TAG_RESULT_LIST);
            total = bundle.getString("total");
            String s = "getgeolistfromMyTRIPActivitysize:=>" + geoLocationLeadPojoList.size();
            String s1 = "total:=>" + total;
            getLatLngDetails();
        } catch (Exception e) {
            String s = "error during fetching location detail from getFOSTracker activity" + e.getMessage();
        }
        // setvalues needs both the bound TextView and total, so it runs after initializeAllView.
        initializeAllView();
        clickListener();
        setvalues();

        try {
            // A failure building the adapter leaves the list empty but lets the map still load.
            GeoLocationDistanceAdapter adapter = new GeoLocationDistanceAdapter(getApplicationContext(), geoLocationLeadPojoList);
            geoDataListView.setAdapter(adapter);
        } catch (Exception e11) {
            String s = e11.toString() + e11.getMessage();
        }

        // Posted so getMapAsync runs after onCreate returns, once the fragment is attached.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mapFragment.getMapAsync(RouteMappingActivity.this);
            }
        });


    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        // The body is queued again on the main thread. The marker count comes from the row list,
        // so latLngList must hold at least as many points. An out-of-range index stops the loop
        // and is caught below, skipping the remaining markers; the camera is still set by the
        // separate try further down.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                //Allocating the MAP
                mMap = googleMap;
                mMap.getUiSettings().setZoomControlsEnabled(true);
                mMap.getUiSettings().setZoomGesturesEnabled(true);

                /*getting the Exact size of the array list to iterate using loop*/
                int size = geoLocationLeadPojoList.size();
                UiHelper.concat("geoLocationLeadPojoListsize:", size);

                try{
                // Marker i takes its position from latLngList.get(i) and its title and snippet
                // from geoLocationLeadPojoList.get(i): both screens that open the map hand one point
                // per row (TodaysPtpActivity leaves out the rows without coordinates), so the two
                // lists line up by index.
                for (int i = 0; i < size; i++) {

                    //Plotting The Geo location points into the MAP
                    mMap.addMarker(new MarkerOptions()
                            .position(latLngList.get(i))
                            .title("Point " + geoLocationLeadPojoList.get(i).getLocationName())
                            .snippet(geoLocationLeadPojoList.get(i).getCreatedDate())
                            .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
                    // The directions request uses the first point as origin and the last as
                    // destination.
                    if (latLngList.size() >= 1) {
                        LatLng origin = latLngList.get(0);
                        LatLng dest = latLngList.get(latLngList.size() - 1);
                        // Getting URL to the Google Directions API
                        String url = getDirectionsUrl(origin, dest);
                        DownloadTask downloadTask = new DownloadTask(RouteMappingActivity.this);
                        // Start downloading json data from Google Directions API
                        downloadTask.execute(url);
                    }
                }

                    // Second pass over the same indexes: each point that equals a duplicated
                    // position gets an extra marker anchored at its centre rather than the default
                    // bottom-centre, so it sits offset from the first marker at that spot.
                    // Example: [A, B, A] gives duplicates {A}, and indexes 0 and 2 each get a
                    // second marker with their own row's title.
                    for (int i = 0; i < size; i++) {
                        // findDuplicates is recomputed on every call, once for this print and once
                        // for the loop below.
                        System.out.println("\nMarkerHere are the duplicate elements from list : " + findDuplicates(latLngList));
                        for (LatLng yourInt : findDuplicates(latLngList)) {

                            Double latitude = yourInt.latitude;
                            Double longitude = yourInt.longitude;
                            //Comparing the point one by one.
                            LatLng comparelatLng = latLngList.get(i);
                            if (comparelatLng.latitude == latitude && comparelatLng.longitude == longitude) {
                                mMap.addMarker(new MarkerOptions()
                                        .position(new LatLng(latitude, longitude))
                                        .title("Point " + geoLocationLeadPojoList.get(i).getLocationName())
                                        .snippet(geoLocationLeadPojoList.get(i).getCreatedDate())
                                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
                                        .anchor(0.5f, 0.5f));
                            }
                        }
                    }
                }catch (Exception e11){
                    String s=e11.toString()+e11.getMessage();
                }

                // Kept in its own try so an empty latLngList, where get(0) throws, leaves the
                // default camera without affecting the markers. The camera jumps to the first
                // point at zoom 12.5, then an animated zoom to the same level follows.
                try{
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngList.get(0), 12.5f));
                CameraUpdate zoom = CameraUpdateFactory.zoomTo(12.5f);
                mMap.animateCamera(zoom);
                }catch (Exception e11){
                    String s=e11.toString()+e11.getMessage();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMap != null) {
            mMap.clear();
            mMap = null;
        }
        if (geoLocationLeadPojoList != null) {
            geoLocationLeadPojoList.clear();
            geoLocationLeadPojoList = null;
        }
    }
}
