/*
 * Hosts a two-page settings screen in a ViewPager: page 0 shows basic profile details and page 1
 * the change-password form, with two tab headers, matching underline views and a logout button.
 * Moving to page 0 is never done directly: it starts a profile request through ServerAPIWrapper,
 * and onTaskCompleted stores the returned details in the "BasicDetails" preferences before it
 * selects that page. Moving to page 1 happens at once, but both page moves first require a network
 * connection. setPage is the shared entry used at start-up (from the "page" intent extra) and by
 * the tab headers, and the static isBackCalled flag lets a single call to it be skipped.
 */
package com.solvavel.commons.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.ProfileDetails;
import com.solvavel.e2e.activity.converts.adapters.ProfileSettingsAdapter;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.encollect_ugro.R;

import org.json.JSONArray;

import unnamed.UiHelper;

public class ProfileSettingsActivity extends FragmentActivity implements OnTaskCompleted {

    public Button basicDetailsButton, changePassword, logout;
    public ImageView myBankLogo, back;
    public ViewPager viewPager;
    public ProfileSettingsAdapter adapter;
    public View view1, view2;
    public CustomTextView toolbarText;
    public LinearLayout level1, level2;
    /**
     * Used as the alert title by most alerts on this screen; the logo's offline alert passes the
     * literal "ProfileSettings" instead.
     */
    public static final String FEATURE_NAME = "Profile Settings";
    public static final String TAG = "ProfileSettings";
    /**
     * Static, so every instance of this activity shares it; while true, the next setPage call
     * changes nothing except resetting it to false.
     */
    public static boolean isBackCalled = false;
    public static final String ERROR_MESS = "Error code : ";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppUtils.getTheme(this);
        // The theme is set before super.onCreate and setContentView so that the inflated layout is
        // styled with AppThemePurple.
        setTheme(R.style.AppThemePurple);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profilesettings_dashboard);
        final int flags = WindowManager.LayoutParams.FLAG_SECURE;
        //enabling secure flag to prevent screen shot capturing.
        if(EcollectConstants.SCREENSHOT_DISABLE){
            getWindow().setFlags(flags, flags);
        }
        try {
            intializeDisplayElements();
        }catch(Exception e){

        }

    }

    private void intializeDisplayElements() {
        basicDetailsButton = (Button) findViewById(R.id.basicdetails);
        changePassword = (Button) findViewById(R.id.changepassword);
        logout = (Button) findViewById(R.id.issuereceiptlogout);

        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        // The back icon's ID is resolved from the com.solvavel.crop resource class rather than
        // this app's R.
        back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
        toolbarText.setText("Profile Settings");

        level1 = (LinearLayout) findViewById(R.id.level1);
        level2 = (LinearLayout) findViewById(R.id.level2);

        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);

        // Without the theme reported by AppUtils.isPurpleTheme, the tab labels and underline indicators
        // are recoloured dark blue.
        if(!AppUtils.isPurpleTheme(ProfileSettingsActivity.this)){
            TextView basic = findViewById(R.id.basicdetailTxt);
            TextView changePwd = findViewById(R.id.changepasswordTxt);
            changePwd.setTextColor(getResources().getColor(R.color.darkblue));
            basic.setTextColor(getResources().getColor(R.color.darkblue));
            view1.setBackgroundColor(getResources().getColor(R.color.darkblue));
            view2.setBackgroundColor(getResources().getColor(R.color.darkblue));


        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // This button does not change page itself; page 0 is only selected in onTaskCompleted once
        // the profile request returns 200.
        basicDetailsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonHelper.isOnline(getApplicationContext())) {
                    ServerAPIWrapper.getProfileNameAndRole(ProfileSettingsActivity.this);
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Need internet connection to complete this action.");
                }
            }
        });

        // Does the same as setPage(1), but without the isBackCalled check: page 1 is selected with
        // a smooth scroll and the underlines are swapped, provided the device is online.
        changePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonHelper.isOnline(getApplicationContext())) {
                    viewPager.setCurrentItem(1, true);
                    view1.setVisibility(View.GONE);
                    view2.setVisibility(View.VISIBLE);
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Need internet connection to complete this action.");
                }
            }
        });
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout(ProfileSettingsActivity.this);
            }
        });

        // Gives press feedback by dimming the logo while a finger is down, and opens the logo's
        // web page on release.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Returning true on ACTION_DOWN keeps this listener receiving the gesture;
                        // otherwise the ACTION_UP that opens the page would never arrive.
                        myBankLogo.setAlpha((float) 0.6);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha((float) 1.0);
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            // An ACTION_VIEW intent with an http URI lets the system choose a
                            // browser to open the page.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/"));
                            startActivity(intent);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "ProfileSettings", "Need internet connection to complete this action.");
                        }
                        return true;
                    // A cancelled gesture only restores full opacity and opens nothing.
                    case MotionEvent.ACTION_CANCEL:
                        myBankLogo.setAlpha((float) 1.0);
                        return true;

                }
                // Other actions, such as ACTION_MOVE, are not consumed.
                return false;
            }
        });

        // viewPager is assigned here, after the button listeners that use it were attached; those
        // listeners only run on a click, which comes after this method has finished.
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        adapter = new ProfileSettingsAdapter(getSupportFragmentManager(), ProfileSettingsActivity.this);

        viewPager.setAdapter(adapter);
        // With two pages, an offscreen limit of 2 keeps both page fragments alive, so switching
        // tabs does not recreate either one.
        viewPager.setOffscreenPageLimit(2);
        //on basis of page number set the current screen
        if(getIntent() != null) {
            if (getIntent().hasExtra("page")) {
                setPage(getIntent().getIntExtra("page",0));
            } else {
                setPage(0);
            }
        } else {
            setPage(0);
        }

        // Both tab headers go through setPage, so they are subject to the online check and to the
        // isBackCalled skip.
        level1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPage(0);
            }
        });

        level2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPage(1);
            }
        });

        // Keeps the underline views in step when the user swipes between pages; the other paths
        // set the underlines themselves.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 or 1 leaves the underlines unchanged.
                switch (position) {
                    case 0:
                        view1.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.GONE);
                        break;
                    case 1:
                        view1.setVisibility(View.GONE);
                        view2.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Switches to the given page: 0 starts the profile request whose reply selects page 0, 1
     * selects the password page at once, and any other value does nothing. Both cases show an
     * alert instead when offline.
     */
    public void setPage(int position) {
        if (!isBackCalled) {
            switch (position) {
                case 0:
                    if (CommonHelper.isOnline(getApplicationContext())) {
                        ServerAPIWrapper.getProfileNameAndRole(ProfileSettingsActivity.this);
                    } else {
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Need internet connection to complete this action.");
                    }
                    break;
                case 1:
                    if (CommonHelper.isOnline(getApplicationContext())) {
                        viewPager.setCurrentItem(1, true);
                        view1.setVisibility(View.GONE);
                        view2.setVisibility(View.VISIBLE);
                    } else {
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Need internet connection to complete this action.");
                    }
                    break;
            }
        } else {
            // Consumes the one-shot flag, so the following call behaves normally.
            isBackCalled = false;
        }
    }

    @Override
    public void onBackPressed() {
        // Closes the activity directly instead of using FragmentActivity's default back handling.
        finish();
    }

    @Override
    public void onTaskCompleted(String url, String result, int statusCode) {

        // Only replies to the basic-details request are handled; replies for any other URL are
        // ignored.
        if (url.endsWith(CommonECollectURLs.GET_BASICDETAILS)) {
            UiHelper.logDebug("result sss profile ", result);
            if (statusCode == 200) {// success
                try {
                    Gson newGson = new Gson();
                    // The body must be a JSON array, and only its first element is read. An empty
                    // or unparseable array throws, is caught below, and leaves the page unchanged.
                    JSONArray jsonArray = new JSONArray(result);
                    ProfileDetails profileDetals = newGson.fromJson(jsonArray.get(0).toString(), ProfileDetails.class);
                    SharedPreferences myPrefs = getSharedPreferences("BasicDetails", MODE_PRIVATE);
                    SharedPreferences.Editor prefsEditor = myPrefs.edit();
                    // Re-serialising through ProfileDetails stores only the fields that class
                    // maps, so any extra fields from the server are dropped by Gson.
                    String profileObj = newGson.toJson(profileDetals);
                    prefsEditor.putString("basicDetails", profileObj);
                    // commit writes synchronously, so the details are saved before the page switch
                    // below.
                    prefsEditor.commit();
                    // Page 0 only becomes current here, after a successful fetch and save.
                    viewPager.setCurrentItem(0, true);
                    view1.setVisibility(View.VISIBLE);
                    view2.setVisibility(View.GONE);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (statusCode == 400 || statusCode == 401) {  // Bad request
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, UiHelper.concat("Error Code : ", statusCode, " ", " Unknown Error. Contact Administrator. "));

            } else if (statusCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Couldn't establish internet connection.");
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, UiHelper.concat("Error Code : ", statusCode, " ", " Unknown Error. Contact Administrator. "));

            }
        }


    }

    @Override
    public void onUserInteraction() {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
