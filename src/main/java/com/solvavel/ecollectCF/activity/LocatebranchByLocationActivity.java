/*
 * Lets the user pick a state and one of its cities from two spinners and type an optional area,
 * then opens BranchdetailsActivity with those choices. State names come from
 * StateDistrictCityHelper.stateMap; choosing a state finds its key in that map and loads the
 * matching list from stateAndDistrictMap into the city spinner. onCreate finds the views, fills
 * the state spinner and only then attaches listeners, because the listeners and adapters use the
 * view fields. A static exit handler lets other code close the screen, and a shared counter is
 * restarted on pause, resume and every user interaction.
 */
package com.solvavel.ecollectCF.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.StateDistrictCityHelper;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.e2e.adaptors.NothingSelectedSpinnerAdapter;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.UiHelper;

public class LocatebranchByLocationActivity extends Activity {

    public static final String FEATURENAME = "Locate Branch By Location";
    public static final String ERROR_MESS = "Error code : ";
    /**
     * Static so another screen can post a message with what == 0 to close this activity. Each
     * onCreate replaces it, and onDestroy clears it.
     */
    public static Handler exitHandler;
    /**
     * Keeps this instance's own handler so that onDestroy can hand it to
     * CommonHelper.releaseExitHandler along with whatever the static field holds at that time.
     */
    private Handler ownExitHandler;

    public ToggleButton logOut; // Logout field
    public Button back, save, dashboard, reset, next, Locate; // Button fields
    public EditText bylocationareaspinner; // Area edittext
    public Spinner bylocationstatespinner, bylocationcityspinner; // State and city spinner

    public ImageView myBankLogo;

    /**
     * Replaced on each state choice; it stays a new empty list when no state name matches, and
     * otherwise becomes the list stored in stateAndDistrictMap for the matched key.
     */
    public List<String> districtList;
    /**
     * Map object used for populating state.
     */
    public Map<Integer, String> stateMap;
    /**
     * Rebuilt on every call to autoPopulateStateName, in the iteration order of stateMap.values().
     */
    public static List<String> stateList;
    public static List<String> cityList;

    /**
     * The selections start as null; validate treats null and "" the same way.
     */
    public String SelectedArea, SelectedState, SelectedCity;
    public final String TAG = "LocatebranchByLocationActivity";
    public String selectedStateData = null;

    /**
     * Copies the state names out of the shared map and builds a plain adapter, then wraps that
     * adapter in NothingSelectedSpinnerAdapter. The listeners below ignore position 0.
     */
    private void autoPopulateStateName() {
        stateMap = StateDistrictCityHelper.stateMap;
        stateList = new ArrayList<>();

        for (String value : stateMap.values()) {
            stateList.add(value);

        }
        ArrayAdapter<String> stateListAdapter = new ArrayAdapter<String>(
                LocatebranchByLocationActivity.this, android.R.layout.simple_spinner_item,
                stateList);
        stateListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bylocationstatespinner.setAdapter(stateListAdapter);

        // This second setAdapter replaces the plain adapter set just above, so the spinner shows
        // the wrapper.
        bylocationstatespinner.setAdapter(new NothingSelectedSpinnerAdapter(stateListAdapter, R.layout.emptylayout, -1, LocatebranchByLocationActivity.this));
    }


    /**
     * Clickable events are written in this method
     */
    private void clickListener() {
        // An exception while attaching listeners is caught without logging, and any listener after
        // that point is not attached.
        try {
            logOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonHelper.logout(LocatebranchByLocationActivity.this);
                }
            });

            // Returning true on ACTION_DOWN makes the view receive the matching ACTION_UP. The
            // button is dimmed to 0.6 while pressed and restored on release, and the release opens
            // Home and finishes this screen. Any other action returns false.
            back.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN: {
                            back.setAlpha(0.6f);
                            return true;
                        }

                        case MotionEvent.ACTION_UP: {
                            back.setAlpha(1f);
                            Intent dashBoardIntent = new Intent(
                                    LocatebranchByLocationActivity.this, Home.class);
                            startActivity(dashBoardIntent);
                            finish();
                            return true;
                        }
                    }

                    return false;
                }
            });
            // Works the same way as the back button: dims on press, then opens Home and finishes
            // on release.
            dashboard.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN: {
                            dashboard.setAlpha(0.6f);
                            return true;
                        }

                        case MotionEvent.ACTION_UP: {
                            dashboard.setAlpha(1f);
                            Intent dashBoardIntent = new Intent(
                                    LocatebranchByLocationActivity.this, Home.class);
                            startActivity(dashBoardIntent);
                            finish();
                            return true;
                        }
                    }

                    return false;
                }
            });

            // These three buttons are only dimmed here; no listener is attached to them in this
            // class.
            save.setAlpha(0.6f);
            next.setAlpha(0.6f);
            reset.setAlpha(0.6f);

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
                            // The link in EcollectConstants.MYBANK_URL is opened with an
                            // ACTION_VIEW intent only when CommonHelper.isOnline reports a
                            // connection; otherwise an alert is shown and nothing is opened.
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

            Locate.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("NewApi")
                @Override
                public void onClick(View view) {

                    // Nothing happens unless validate passes; it shows its own alert when it
                    // fails. The area is not checked, so it may be empty.
                    if (validate()) {
                        try {
                            // The area is read when Locate is clicked. A null Editable leaves
                            // SelectedArea at its previous value, which may still be null.
                            Editable stremail = bylocationareaspinner.getText();
                            if (stremail != null)
                                SelectedArea = stremail.toString();
                            Intent dashBoardIntent = new Intent(
                                    LocatebranchByLocationActivity.this,
                                    BranchdetailsActivity.class);
                            Bundle bundler = new Bundle();
                            // The literal "byLocation" goes under the "pincode" key, next to the
                            // state, city and area keys read by the next screen.
                            bundler.putString("pincode", "byLocation");
                            bundler.putString("stateSelect", SelectedState);
                            bundler.putString("citySelect", SelectedCity);
                            bundler.putString("areaSelect", SelectedArea);
                            dashBoardIntent.putExtras(bundler);
                            startActivity(dashBoardIntent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            });

            bylocationstatespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int pos, long id) {
                    // Position 0 is skipped, so picking it leaves SelectedState unchanged.
                    // Choosing a state rebuilds the city list and clears SelectedCity.
                    if (pos > 0) {
                        SelectedState = (String) parent.getItemAtPosition(pos);
                        SelectedCity = "";
                        populateCity(SelectedState);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    SelectedState = "";
                }
            });
            // Position 0 is ignored here too, so SelectedCity keeps the "" set by the state
            // listener until a real city is picked.
            bylocationcityspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view,
                                           int pos, long id) {
                    if (pos > 0) {
                        SelectedCity = (String) parent.getItemAtPosition(pos);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    SelectedCity = "";
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * This method initialize all views.
     */
    private void initializeAllViews() {
        // A failed lookup or cast is caught silently, and any view after it stays null.
        try {
            logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
            back = (Button) findViewById(R.id.backbutton);

            save = (Button) findViewById(R.id.savebtn);
            dashboard = (Button) findViewById(R.id.homebutton);
            reset = (Button) findViewById(R.id.resetbtn);
            next = (Button) findViewById(R.id.nextbtn);
            Locate = (Button) findViewById(R.id.btn_locate);
            myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
            bylocationstatespinner = (Spinner) findViewById(R.id.statespinner);
            bylocationcityspinner = (Spinner) findViewById(R.id.cityspinner);
            bylocationareaspinner = (EditText) findViewById(R.id.areaspinner);

        } catch (Exception e) {
        }
    }


    /**
     * Scans stateMap in order, comparing names without case, and stops at the first match. For
     * example, if key 5 maps to the selected name, stateAndDistrictMap.get(5) becomes the city
     * list. The spinner is then rebuilt with the same wrapper pattern as the states.
     */
    private void populateCity(String selectedState) {
        districtList = new ArrayList<String>();
        for (Map.Entry<Integer, String> value : stateMap.entrySet()) {

            if (value.getValue().equalsIgnoreCase(selectedState)) {
                districtList = StateDistrictCityHelper.stateAndDistrictMap.get(value
                        .getKey());
                break;
            }

        }

        ArrayAdapter<String> cityListAdapter = new ArrayAdapter<String>(
                LocatebranchByLocationActivity.this,
                android.R.layout.simple_spinner_item, districtList);
        cityListAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        bylocationcityspinner.setAdapter(cityListAdapter);
        // The wrapped adapter replaces the plain one set on the line above.
        bylocationcityspinner.setAdapter(new NothingSelectedSpinnerAdapter(cityListAdapter, R.layout.emptylayout, -1, LocatebranchByLocationActivity.this));
    }


    @Override
    public void onBackPressed() {
        // super is not called, so back always opens LocatebranchMainActivity through UiHelper
        // instead of just finishing this screen.
        UiHelper.openActivity(LocatebranchByLocationActivity.this, LocatebranchMainActivity.class, false);
    }


    @Override
    @SuppressLint("HandlerLeak")
    public void onCreate(Bundle savedInstanceState) {
        AppUtils.getTheme(LocatebranchByLocationActivity.this);
        setTheme(R.style.AppThemePurple);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.locatebranchbylocation);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // FLAG_SECURE stops screenshots of this window and stops it showing on non-secure displays
        // while the constant is true.
        if (EcollectConstants.SCREENSHOT_DISABLE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        // handling exit call
        exitHandler = ownExitHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only a message whose what is 0 closes the screen; every other message is
                // ignored.
                if (msg.what == 0) {
                    finish();
                }
            }
        };

        // This order is required: the views must be found before the state adapter is set and
        // before any listener is attached to them.
        initializeAllViews();
        autoPopulateStateName();
        clickListener();

    }


    @Override
    public void onPause() {
        super.onPause();
        // The counter starts on both pause and resume, and onUserInteraction restarts it on every
        // touch or key.
        EcollectHelper.COUNTER_CLASS.start();
    }


    /**
     * Checks the two selections in order. If both are empty, it alerts "select State and City". If
     * only the city is empty, it alerts "select City". When the city is set it returns true
     * whatever the state holds, and a state set without a city is the only other case that fails.
     */
    public boolean validate() {
        boolean retVal = true;


        if ((SelectedState == null || SelectedState.equals(""))
                && (SelectedCity == null || SelectedCity.equals(""))) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    FEATURENAME, "Please select State and City to continue.");
            retVal = false;
            return retVal;
        }

        if ((SelectedState != null && !SelectedState.equals(""))
                && (SelectedCity == null || SelectedCity.equals(""))) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                    FEATURENAME, "Please select City.");
            retVal = false;
            return retVal;
        }


        return retVal;

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The static field takes the value returned by releaseExitHandler for this instance's
        // handler and the current static one.
        exitHandler = CommonHelper.releaseExitHandler(ownExitHandler, exitHandler);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        EcollectHelper.COUNTER_CLASS.start();
    }

    @Override
    public void onUserInteraction() {
        EcollectHelper.COUNTER_CLASS.cancel();
        EcollectHelper.COUNTER_CLASS.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed to onBackPressed and consumed by returning true; every other key
        // gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
