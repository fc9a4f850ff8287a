/*
 * Shows a recorded trip as map markers beside a distance list. onCreate reads a serialized list of
 * geotag results and a "total" distance string from the launching intent, then drops entries whose
 * latitude and longitude are both the string "0.0". It loads a matching coordinate list from
 * SharedPreferences through Gson, fills the list view, and asks the map fragment for its map.
 * onMapReady then pairs the filtered results with the coordinates by index to place red markers,
 * and centers the camera on the first point. DownloadTask, ParserTask and RunParser form a chain
 * that fetches Directions JSON, parses it off the UI thread and draws the route as one black
 * polyline on mMap.
 */
package com.solvavel.geoLocation.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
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
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.helper.IssueReceiptHelper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;
import com.solvavel.ecollectCF.Parser.DirectionsJSONParser;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.geoLocation.adapters.GeoLocationDistanceAdapter;
import com.solvavel.geoLocation.pojo.GeoLocationResultPojo;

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
 * Implements OnMapReadyCallback, so passing this activity to getMapAsync makes the map arrive in
 * onMapReady.
 */
public class RouteMapMyTripActivity extends Activity implements OnMapReadyCallback {
/**
 * Null until the runnable posted from onMapReady runs, and set back to null in onDestroy, so
 * RunParser and marker code need onMapReady to have run first.
 */
public GoogleMap mMap;
    public ToggleButton logOut;
    public ImageView myBankLogo;
    public Button backBtn, homeBtn, nextBtn, resetBtn, saveBtn;
    public TextView totalDistanceTravelledTV;
    public ListView geoDataListView;
    /**
     * Distance text from the intent extra "total", shown as-is with a " KM" suffix by setvalues.
     */
    public String total;
    public Bundle bundle;
    /**
     * Unfiltered list from the intent; the list adapter receives this one, so zero-coordinate rows
     * still appear in the list.
     */
    public ArrayList<GeoLocationResultPojo> geoLocationLeadPojoList =new ArrayList<>();
    /**
     * Filtered results whose index i must line up with latLngList index i, because onMapReady
     * reads both lists with the same index.
     */
    public ArrayList<GeoLocationResultPojo> geoLocationLeadPojoListMain =new ArrayList<>();
    /**
     * Coordinates from preferences with the 0.0/0.0 points removed; getLatLngDetails sets it to an
     * empty list if reading fails.
     */
    public List<LatLng> latLngList;
    public List<LatLng> anotherlatLngList;
    public final String TAG="My Trip Activity";
    public MapFragment mapFragment;
    public static final float COORDINATE_OFFSET = 0.00002f;
    /**
     * Intent extra key under which the caller stores the serializable result list.
     */
    public final String GEO_TAG_RESULT_LIST ="geotagResultsList";

    public ImageView back;
    public CustomTextView toolbarText;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The theme is set before super.onCreate and setContentView so the inflated layout picks
        // it up.
        AppUtils.getTheme(RouteMapMyTripActivity.this);
        setTheme(R.style.AppThemePurple);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.route_mytrip_activity);

        bundle = getIntent().getExtras();
        try {
            // If the extra or bundle is missing, the null access below throws and the catch
            // swallows it, so getLatLngDetails is skipped for that launch.
            geoLocationLeadPojoList = (ArrayList<GeoLocationResultPojo>) getIntent().getSerializableExtra(GEO_TAG_RESULT_LIST);
            total = bundle.getString("total");
            for (int i = 0; i < geoLocationLeadPojoList.size(); i++) {
                // Compares strings, not numbers: a row is dropped only when both are "0.0", so lat
                // "0.0" with lng "77.5" is kept, and "0" or "0.00" would also be kept.
                if (!geoLocationLeadPojoList.get(i).getLatitude().equalsIgnoreCase("0.0") || !geoLocationLeadPojoList.get(i).getLongitude().equalsIgnoreCase("0.0")) {
                    geoLocationLeadPojoListMain.add(geoLocationLeadPojoList.get(i));
                }
            }

            String getgeolistfromMyTRIPActivitysize = "getgeolistfromMyTRIPActivitysize:=>" + geoLocationLeadPojoList.size();
            String total1 = "total:=>" + total;
            // Runs after the pojo filter so both lists are built by the same both-zero rule before
            // onMapReady pairs them.
            getLatLngDetails();
        } catch (Exception e) {
            String errorduringfetching = "error during fetching location detail from getFOSTracker activity" + e.getMessage();
        }
        // Views must be found before clickListener and setvalues run, since both dereference the
        // view fields.
        initializeAllView();
        clickListener();
        setvalues();

        try {
            // A failure building the adapter is caught, leaving the list empty while the rest of
            // the screen still loads.
            GeoLocationDistanceAdapter distanceAdapter = new GeoLocationDistanceAdapter(getApplicationContext(), geoLocationLeadPojoList);
            geoDataListView.setAdapter(distanceAdapter);
        } catch (Exception e) {
            String noitems = "";
            noitems = e.toString() + e.getMessage();
        }

        // A no-argument Handler binds to the calling (main) thread's looper; posting defers
        // getMapAsync until after onCreate returns, when mapFragment has been assigned.
        Handler handler1 = new Handler() ;
        handler1.post(new Runnable() {

                          @Override
                          public void run() {

                              mapFragment.getMapAsync(RouteMapMyTripActivity.this);


                          }
                      }
        );


    }


    @SuppressLint("SimpleDateFormat")
    private void clickListener() {
        // Logs the user out through the shared helper, with no confirmation.
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonHelper.logout(RouteMapMyTripActivity.this);
            }
        });

        // Returning true on ACTION_DOWN keeps the gesture coming so ACTION_UP arrives; alpha 0.6
        // is press feedback, restored on release before the browser is opened or an offline alert
        // is shown.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        myBankLogo.setAlpha((float) 0.6);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        myBankLogo.setAlpha((float) 1);

                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/"));
                            startActivity(intent);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Need internet connection to complete this action.");
                        }


                        return true;

                    }
                    default:
                        break;
                }
                return false;
            }
        });
        // Same press-feedback pattern; the page is left only after the user confirms in the
        // dialog.
        backBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        backBtn.setAlpha((float) 0.6);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        backBtn.setAlpha((float) 1);

                        final AlertDialog.Builder dialog = IssueReceiptHelper.defaultDialog(RouteMapMyTripActivity.this,
                                "Are you sure you want to go to the previous page ?");
                        dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int whichButton) {
                                onBackPressed();
                            }

                        });

                        final AlertDialog a = dialog.create();

                        UiHelper.showDialog(Color.TRANSPARENT, a.getWindow(), a, Window.FEATURE_NO_TITLE);
                        return true;

                    }
                    default:
                        break;
                }

                return false;
            }
        });
        // Opens Home and finishes this activity on confirmation, so Back from Home does not return
        // here.
        homeBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        homeBtn.setAlpha((float) 0.6);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        homeBtn.setAlpha((float) 1);

                        final AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(RouteMapMyTripActivity.this, "Are you sure you want to go to the home page ?");
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int whichButton) {
                                Intent intent = new Intent(RouteMapMyTripActivity.this, Home.class);
                                startActivity(intent);
                                finish();
                            }

                        });

                        final AlertDialog a = builder.create();

                        UiHelper.showDialog(Color.TRANSPARENT, a.getWindow(), a, Window.FEATURE_NO_TITLE);
                        return true;

                    }

                    default:
                        break;
                }

                return false;
            }
        });
        // Stops the scrolling parent from stealing vertical drags while a finger is down, so the
        // list can scroll inside it.
        geoDataListView.setOnTouchListener(new ListView.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Disallow the parent to intercept touch events.
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_UP:
                        // Allow the parent to intercept touch events.
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }

                // Handle ListView touch events.
                view.onTouchEvent(event);
                // The event is forwarded to the list itself first, then consumed here so the
                // parent does not also handle it.
                return true;
            }
        });
    }
    /**
     * A method to download json data from url
     */
    private String downloadUrl(String strUrl) throws IOException {
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        BufferedReader br = null;
        try {
            URL url = new URL(strUrl);

            // Creating an http connection to communcate with url
            urlConnection = (HttpURLConnection) url.openConnection();

            // Connecting to url
            urlConnection.connect();

            // Reading data from url
            iStream = urlConnection.getInputStream();

            br = new BufferedReader(new InputStreamReader(iStream));

            StringBuffer sb = new StringBuffer();

            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }

            data = sb.toString();
            // The reader is closed again in finally; closing an already-closed BufferedReader has
            // no effect.
            br.close();

        } catch (Exception e) {e.toString();
        } finally {
            if (br != null) {
                br.close();
            }
            if (iStream != null) {
                iStream.close();
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return data;
    }
    /**
     * First step of the route chain: fetches the URL body off the UI thread and hands the text to
     * a new ParserTask on the UI thread.
     */
    private class DownloadTask extends AsyncTask<String, Void, String> {

        // Downloading data in non-ui thread
        @Override
        public String doInBackground(String... url) {

            String data = "";

            try {

                // Only the first URL argument is used; on failure the empty string is returned.
                data = downloadUrl(url[0]);
            } catch (Exception e) {
                e.toString();
            }
            return data;
        }

        // Executes in UI thread, after the execution of doInBackground()
        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

            // A fresh task each time, because an AsyncTask instance can be executed only once.
            ParserTask parserTask = new ParserTask();

            // Invokes the thread for parsing the JSON data
            parserTask.execute(result);
        }
    }
    /**
     * A class to parse the Google Directions in JSON format
     */
    private class ParserTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {

        // Parsing the data in non-ui thread
        @Override
        public List<List<HashMap<String, String>>> doInBackground(String... jsonData) {

            JSONObject jObject;
            List<List<HashMap<String, String>>> routes = null;

            try {
                jObject = new JSONObject(jsonData[0]);
                DirectionsJSONParser parser = new DirectionsJSONParser();

                // Starts parsing data
                routes = parser.parse(jObject);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return routes;
        }

        // Executes in UI thread, after the parsing process
        @Override
        public void onPostExecute(List<List<HashMap<String, String>>> result) {

            // Point conversion moves to its own thread with a requested stack size of 20,000,000
            // bytes; the VM may treat that size only as a hint.
            RunParser runParser = new RunParser(result);
            ThreadGroup threadGroup = new ThreadGroup("threadGroup");
            long stackSize = 20000000;
            Thread mapthread = new Thread(threadGroup, runParser, "parserthread", stackSize);
            mapthread.start();

        }
    }
    /**
     * Flattens every route into one point list, so several routes come out as a single joined
     * polyline rather than separate lines.
     */
    public class RunParser implements Runnable {
        public List<List<HashMap<String, String>>> result;

        public RunParser(List<List<HashMap<String, String>>> result) {
            this.result = result;
        }

        public void run() {

            ArrayList<LatLng> points = new ArrayList<LatLng>();

            PolylineOptions lineOptions = new PolylineOptions();

            // Traversing through all the routes
            for (int i = 0; i < result.size(); i++) {
                // Fetching i-th route
                List<HashMap<String, String>> path = result.get(i);

                // Fetching all the points in i-th route
                for (int j = 0; j < path.size(); j++) {
                    HashMap<String, String> point = path.get(j);

                    // A point map lacking "lat" or "lng" makes parseDouble throw, which ends run
                    // before anything is drawn.
                    double lat = Double.parseDouble(point.get("lat"));
                    double lng = Double.parseDouble(point.get("lng"));
                    LatLng position = new LatLng(lat, lng);
                    points.add(position);


                }
            }
            // Adding all the points in the route to LineOptions
            try {
                lineOptions.addAll(points);
                // Width 10 pixels, black; the points are added in route order.
                lineOptions.width(10);
                lineOptions.color(Color.BLACK);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Drawing polyline in the Google Map
            if (!lineOptions.equals("")) {
                mMap.addPolyline(lineOptions);
            }
        }
    }
    /**
     * Returns each coordinate that occurs more than once, once per distinct value, using LatLng
     * equality; for [A, B, A, A] the result is {A}. Every element is also printed.
     */
    public Set<LatLng> findDuplicates(List<LatLng> listContainingDuplicates) {
        final Set<LatLng> setToReturn = new HashSet<LatLng>();
        final Set<LatLng> seen = new HashSet<LatLng>();

        for (LatLng latLng : listContainingDuplicates) {
            // Set.add returns false for the second and later occurrences, and only those reach the
            // result set.
            if (!seen.add(latLng)) {
                setToReturn.add(new LatLng(latLng.latitude, latLng.longitude));
               String duplicatewithin = "duplicateinside:=>"+ new LatLng(latLng.latitude, latLng.longitude);
                System.out.println(duplicatewithin);
            }
           String duplicatewithout ="duplicateoutside:=>"+ new LatLng(latLng.latitude, latLng.longitude);
            System.out.println(duplicatewithout);
        }
        return setToReturn;
    }
    @Override
    public void onMapReady(final GoogleMap googleMap) {

        Handler handler1 = new Handler() ;
        handler1.post(new Runnable() {
                          @Override
                          public void run() {
                              // mMap is assigned inside the posted runnable, so it stays null
                              // until that message is handled.
                              mMap = googleMap;
                              mMap.getUiSettings().setZoomControlsEnabled(true);
                              mMap.getUiSettings().setZoomGesturesEnabled(true);

                              // Both loops are bounded by the filtered pojo count; if latLngList
                              // is shorter, get(i) throws and the catch ends marker placement at
                              // that index.
                              int geoLocationLeadPojoListsize = geoLocationLeadPojoListMain.size();
                              UiHelper.logDebug("geoLocationLeadPojoListsize:", geoLocationLeadPojoListsize);


                              try {
                                  for (int i = 0; i < geoLocationLeadPojoListsize; i++) {
                                      // One red marker per kept result, titled "Point " plus its
                                      // location name, with the created date as snippet.
                                      mMap.addMarker(new MarkerOptions().position(
                                              latLngList.get(i)).title("Point " + geoLocationLeadPojoListMain.get(i).getLocationName()).snippet(geoLocationLeadPojoListMain.get(i).getCreatedDate()).icon(BitmapDescriptorFactory
                                              .defaultMarker(BitmapDescriptorFactory.HUE_RED)));
                                      LatLng origin=null;
                                      LatLng dest=null;

                                      if(latLngList.size()>=1) {
                                          origin = latLngList.get(i);
                                          dest = latLngList.get(i);
                                      }
                                  }
                                  // Second pass for shared coordinates: if indices 0 and 2 both
                                  // hold A, each gets an extra marker at A with its own title,
                                  // anchored at the icon's center rather than the default
                                  // bottom-center, so the stacked markers do not sit exactly on
                                  // top of one another.
                                  for (int i = 0; i < geoLocationLeadPojoListsize; i++) {
                                      // findDuplicates is recomputed and printed on every
                                      // iteration; its result depends only on latLngList.
                                      String duplicatefrm = "\nMarkerHere are the duplicate elements from list : "+findDuplicates(latLngList);
                                      System.out.println(duplicatefrm);

                                      for (LatLng value : findDuplicates(latLngList)) {
                                          double latcompare=value.latitude;
                                          double lngcompare=value.longitude;
                                          LatLng test=  latLngList.get(i);
                                          if(test.latitude==latcompare && test.longitude==lngcompare){
                                              mMap.addMarker(new MarkerOptions().position(
                                                      new LatLng(value.latitude,value.longitude)).title("Point " + geoLocationLeadPojoListMain.get(i).getLocationName()).snippet(geoLocationLeadPojoListMain.get(i).getCreatedDate()).icon(BitmapDescriptorFactory
                                                      .defaultMarker(BitmapDescriptorFactory.HUE_RED)).anchor(.5f, .5f));
                                          }
                                      }

                                  }
                              } catch (Exception e) {
                                  String onmapready = "";
                                  onmapready = e.toString() + e.getMessage();
                              }

                              try {
                                  // Centers on the first coordinate at zoom 12.5; with an empty
                                  // list get(0) throws, the catch swallows it, and the camera
                                  // keeps its default position.
                                  mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                                          latLngList.get(0), 12.5f));

                                  final float MAX_ZOOM = 12.5f;

                                  // Zoom in, animating the camera.
                                  mMap.animateCamera(CameraUpdateFactory.zoomTo(MAX_ZOOM));

                              } catch (Exception e) {
                                  String onmapready = "";
                                  onmapready = e.toString() + e.getMessage();
                              }


                          }


                      }
        );


    }


    private void setvalues() {

        // A null total is printed as "null KM" by string concatenation.
        totalDistanceTravelledTV.setText(total+" KM");

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initializeAllView() {

        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        backBtn = (Button) findViewById(R.id.backbutton);
        homeBtn = (Button) findViewById(R.id.homebutton);
        nextBtn = (Button) findViewById(R.id.nextbtn);
        resetBtn = (Button) findViewById(R.id.resetbtn);
        saveBtn = (Button) findViewById(R.id.savebtn);
        geoDataListView = (ListView) findViewById(R.id.geoDistanceListView);
        // Looked up through the framework fragment manager, matching the plain Activity base
        // class.
        mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        totalDistanceTravelledTV = findViewById(R.id.totalDistanceTravelledTV);


        // Next, save and reset are dimmed to half opacity.
        nextBtn.setAlpha((float) 0.5);
        saveBtn.setAlpha((float) 0.5);
        resetBtn.setAlpha((float) 0.5);

        // The back view id comes from a different R class than the rest of the layout.
        back =  findViewById(com.solvavel.crop.R.id.back);
        toolbarText = findViewById(R.id.toolbarText);

        toolbarText.setText("Route Map and Distance Travelled");

        // The toolbar arrow goes back immediately, without the confirmation dialog that backBtn
        // shows.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }


    @Override
    public void onDestroy() {
        // Clears the map's overlays and drops the map and list references when the activity is
        // destroyed.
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
    /**
     * Reads the JSON array saved under "latLngList" in the "TripDetails_Map" preferences. When the
     * key is missing, Gson turns "" into null, Arrays.asList then throws, and the catch sets an
     * empty list.
     */
    private void getLatLngDetails() {

        try {
            SharedPreferences preferences = getSharedPreferences("TripDetails_Map", Context.MODE_PRIVATE);
            Gson gson = new Gson();
            String json = preferences.getString("latLngList", "");
            LatLng[] obj = gson.fromJson(json, LatLng[].class);
            latLngList = Arrays.asList(obj);
            // Arrays.asList gives a fixed-size view; the copy makes the list an ordinary
            // ArrayList.
            latLngList = new ArrayList<LatLng>(latLngList);
            List<LatLng> arrayList = new ArrayList<>();
            for (LatLng latLng : latLngList) {
                // A point is dropped only when both coordinates are exactly 0.0, matching the
                // pojo filter in onCreate so the index pairing between the two lists holds.
                if (latLng.latitude != 0.0 || latLng.longitude != 0.0)
                    arrayList.add(latLng);
            }
            latLngList = arrayList;
        } catch (Exception e) {
            String t = e.toString() + e.getMessage();
            latLngList = new ArrayList<LatLng>();
        }
        String sizelatLng = "LatlonglistSize:=>" + String.valueOf(latLngList.size());
    }
    /**
     * Builds a Directions request from the given origin and destination. Every latLngList entry
     * from index 1 onward is added as a waypoint: for [P0, P1, P2] this gives
     * "waypoints=P1lat,P1lng|P2lat,P2lng|", with a trailing bar. With fewer than two entries the
     * waypoint part is empty and the parameters end in "&".
     */
    private String getDirectionsUrl(LatLng origin, LatLng dest) {

        // Origin of route
        String str_origin = "origin=" + origin.latitude + "," + origin.longitude;

        // Destination of route
        String str_dest = "destination=" + dest.latitude + "," + dest.longitude;
        String str_waypoint = "";
        for (int i = 1; i < latLngList.size(); i++) {
            LatLng latlong = latLngList.get(i);
            if (i == 1) {
                str_waypoint = "waypoints=";
            }
            str_waypoint += latlong.latitude + ",";
            str_waypoint += latlong.longitude + "|";
        }


        // Building the parameters to the web service
        String parameters = str_origin + "&" + str_dest + "&" + "sensor=false";
        parameters = parameters + "&" + str_waypoint;
        // Output format
        String output = "json";

        // Building the url to the web service
        String url = EcollectConstants.GOOGLE_MAPS_API + "maps/api/directions/" + output + "?" + parameters + "&key=" + "YOUR_GOOGLE_MAPS_API_KEY";
        System.out.println("Url " + url);

        return url;
    }
    /**
     * Draws the text in black at size 35, starting at x 30 with its baseline at y 40, on a new 80
     * by 80 ARGB_8888 bitmap, which starts fully transparent, and wraps it as a marker icon.
     */
    private BitmapDescriptor getArrowBitmap(String number) {
        final int targetWidth = 80;
        final int targetHeight = 80;
        Bitmap bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint textPaint = new Paint();
        textPaint.setTextSize(35);
        textPaint.setColor(Color.BLACK);
        canvas.drawText(number, 30, 40, textPaint);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
