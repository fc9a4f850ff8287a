/*
 * Runs a home screen built on a ViewPager whose pages 0 to 3 are handled here, and uses the tab
 * layouts below the pager to move between those pages. onCreate builds the views through init,
 * attaches the adapter and a page listener, starts an app update check and fills the static sync
 * badge with the count of used receipts. Moving to page 1, by swipe or tab, first requests the
 * product list. onTaskCompleted then stores the response and either opens another screen, settles
 * on page 1, or falls back to page 3. Click listeners and the network receiver are attached in
 * onResume and detached again on pause, stop or destroy.
 */
package com.solvavel.e2e.activity.converts;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.helper.EcollectHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.MyAppointmentsActivity;
import com.solvavel.e2e.activity.converts.adapters.HomeAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.autosync.BroadcastNetwork;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.dao.EcollectDAO;
import com.solvavel.ecollectCF.enums.ReceiptStatus;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.ecollectCF.pojo.Receipt;
import com.solvavel.encollect_ugro.R;

import java.util.List;

import unnamed.UiHelper;

public class Home extends FragmentActivity implements View.OnClickListener, OnTaskCompleted {

    public EcollectDAO eDao;
    public LinearLayout linearLayoutDashboard, linearLayoutContacts, linearLayoutLeads, linearLayoutMore;
    public ViewPager viewPager;
    /**
     * These flags pick where a successful product fetch leads in onTaskCompleted, checked in the
     * order add-lead, appointments, contacts, so the first true one wins.
     */
    public boolean isFromAddLead = false , isFromMyAppointments = false, isFromContacts = false;
    public static String userWelcomeRole;
    // IMAGE VIEWS
    public ImageView imgEn, imgLead, imgContacts, imgMore;
    public CustomTextView imgBankName;
    public String URL_EN = "http://www.vendor.example/";
    public String URL_BANK_NAME = "https://www.bank.example/";
    public View view_1, view_2, view_3, view_4;
    /**
     * Static so the badge can be reached without a Home instance; onDestroy clears it only when it
     * still points at this activity's view.
     */
    public static Button syncButton;
    public static int offlineCount;
    public HomeAdapter adapter;
    public AppUpdateManager appUpdateManager;
    /**
     * Compared in onActivityResult to recognise the result of the app update flow.
     */
    public static final int MY_REQUEST_CODE_UPDATE_APP = 65;
    public BroadcastNetwork broadcastNetwork;
    public static boolean isUgro = false;

    /**
     * Holds the parsed array from the last 200 or 201 product response; the raw JSON is also kept
     * in shared preferences.
     */
    public Product[] productList;


    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with the stored locale so every resource this activity loads
        // resolves in that language.
        super.attachBaseContext(ApplicationHelper.localeManager.setLocale(newBase));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView, because views already
        // inflated would not pick it up.
        AppUtils.getTheme(this);
        setTheme(R.style.AppThemePurple);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_new);
        init();
        eDao = EcollectDAO.getInstance(this);
        broadcastNetwork = new BroadcastNetwork();
        adapter = new HomeAdapter(getSupportFragmentManager(), this);
        viewPager.setAdapter(adapter);

        // isUgro is static and recomputed on each creation, so it follows whichever API key is
        // active when the activity starts.
        if (EcollectConstants.getAPIKey1().equalsIgnoreCase("http://203.0.113.63:9112/webapi/"))
            isUgro = true;
        else
            isUgro = false;



        if (getIntent() != null) {
            setPage(0);
        }

        // Only selection events matter here, so the scroll callbacks are left empty.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                switch(position){
                    case 0: setPage(position); break;
                    // Page 1 triggers a product fetch instead of a plain setPage. When the fetch
                    // succeeds, setPage(1) targets the page already shown, so this callback is not
                    // fired again.
                    case 1:
                        isFromContacts = true;
                        ServerAPIWrapper.getProductList(Home.this, "1", null);
                        break;
                    case 2: setPage(position); break;
                    case 3: setPage(position); break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // To get APP UPDATE stuff
        appUpdateManager = AppUpdateManagerFactory.create(this);
        EcollectHelper.checkForAvailableUpdate(appUpdateManager, this);


        try {
            // Any exception, such as from the static agent object or the DAO, is only printed, and
            // the badge and offlineCount keep their earlier values.
            List<Receipt> receipt = eDao.getReceiptNumbersAllocated(ReceiptStatus.USED,HomeFragment.agentObj.getUser_name().toLowerCase());
            syncButton.setText(String.valueOf(receipt.size()));
            syncButton.setTextColor(Color.BLACK);
            offlineCount = receipt.size();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void init() {
        linearLayoutDashboard = findViewById(R.id.linearLayoutDashboard);
        linearLayoutContacts = findViewById(R.id.linearLayoutContacts);
        linearLayoutLeads = findViewById(R.id.linearLayoutLeads);
        linearLayoutMore = findViewById(R.id.linearLayoutMore);
        viewPager = findViewById(R.id.viewpager);
        imgEn = findViewById(R.id.img_en);
        imgBankName = findViewById(R.id.img_bank_name);
        imgBankName.setTypeface(imgBankName.getTypeface(), Typeface.BOLD);
        view_1 = findViewById(R.id.view_1);
        view_2 = findViewById(R.id.view_2);
        view_3 = findViewById(R.id.view_3);
        view_4 = findViewById(R.id.view_4);
        imgLead = findViewById(R.id.imgLead);
        imgContacts = findViewById(R.id.imgContact);
        imgMore = findViewById(R.id.imgMore);
        syncButton = findViewById(R.id.notif_count);

    }
    /**
     * When the device is offline nothing happens and no message is shown.
     */
    private void openWebPage(String url) {
        if (CommonHelper.isOnline(this)) {
            Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(browseIntent);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linearLayoutDashboard:
                setPage(0);
                break;
            // The contacts tab does not move the pager itself; the page changes only after the
            // product response arrives, and to page 3 if the request fails.
            case R.id.linearLayoutContacts:
                isFromContacts = true;
                ServerAPIWrapper.getProductList(this, "1", null);
                break;
            case R.id.linearLayoutLeads:
                setPage(2);
                break;
            case R.id.linearLayoutMore:
                setPage(3);
                break;


            // On any page but the dashboard, a tap on either header image returns to the
            // dashboard; only on page 0 does it open the web page.
            case R.id.img_en:
                if (viewPager.getCurrentItem() != 0)
                    setPage(0);
                else
                    openWebPage(URL_EN);
                break;
            case R.id.img_bank_name:
                if (viewPager.getCurrentItem() != 0)
                    setPage(0);
                else
                    openWebPage(URL_BANK_NAME);
                break;

        }
    }


    public void setPageAndOpenAddLead(){
        setPage(3);
        HomeFragment.openAddLead = true;
    }

    /**
     * Scrolls smoothly; onPageSelected fires only when the position actually changes.
     */
    public void setPage(int positon) {
        viewPager.setCurrentItem(positon, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Listeners are removed here and restored in onResume, so taps are handled only while the
        // activity is in the foreground.
        linearLayoutDashboard.setOnClickListener(null);
        linearLayoutContacts.setOnClickListener(null);
        linearLayoutLeads.setOnClickListener(null);
        linearLayoutMore.setOnClickListener(null);
        imgEn.setOnClickListener(null);
        imgBankName.setOnClickListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        linearLayoutDashboard.setOnClickListener(this);
        linearLayoutContacts.setOnClickListener(this);
        linearLayoutLeads.setOnClickListener(this);
        linearLayoutMore.setOnClickListener(this);
        imgEn.setOnClickListener(this);
        imgBankName.setOnClickListener(this);
        try {
            // The exception is swallowed, so a failed registration leaves the screen working
            // without connectivity broadcasts.
            registerReceiver(broadcastNetwork, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Exception e) {

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // unregisterReceiver throws when the receiver is not registered, for example in onDestroy
        // after onStop has already removed it; the catch absorbs that.
        try {
            if (broadcastNetwork != null)
                unregisterReceiver(broadcastNetwork);
        } catch (Exception e) {

        }
    }

    @Override
    public void onBackPressed() {

        // super is never called, so back on the dashboard does nothing and the activity stays
        // open; every other page returns to page 0.
        switch (viewPager.getCurrentItem()) {
            case 0:
                break;
            case 1:
                setPage(0);
                break;
            case 2:
                setPage(0);
                break;
            case 3:
                setPage(0);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer Home instance's badge from being nulled when an older
        // instance is destroyed.
        if (syncButton != null && syncButton == findViewById(R.id.notif_count))
            syncButton = null;
        try {
            if (broadcastNetwork != null)
                unregisterReceiver(broadcastNetwork);
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MY_REQUEST_CODE_UPDATE_APP) {
            // Any result other than RESULT_OK, including a user cancel, is logged and the update
            // check is run again.
            if (resultCode != RESULT_OK) {
                UiHelper.logWithCode("Update flow failed! Result code: ", resultCode);
                try {
                    EcollectHelper.checkForAvailableUpdate(appUpdateManager, this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    // API CALL BACK
    @Override
    public void onTaskCompleted(String url, String response, int statusCode) {
        // Only responses whose URL contains the products endpoint are handled; all other callbacks
        // are ignored.
        if (url.contains(E2EConstants.GET_PRODUCTS)) {

            // A status of 0 is treated as no connection; an alert is shown, then the code falls
            // through to setPage(3).
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), this.getLayoutInflater(), "", "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                productList = (Product[]) UiHelper.fromJson(response, Product[].class);
                SharedPreferences settings = getSharedPreferences("productList", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                // The raw response string is saved, not the parsed array; commit writes
                // synchronously before any next screen opens.
                editor.putString("productArray", response);
                editor.commit();
                if (isFromAddLead) {
                    Intent intent = new Intent(this, AddLead.class);
                    intent.putExtra("title", "myleads");
                    startActivity(intent);
                } else if (isFromMyAppointments) {
                    UiHelper.openActivity(this, MyAppointmentsActivity.class);
                }else if(isFromContacts){
                    setPage(1);
                    return;
                }


            } else if (statusCode == 401) {
                // For a 401 the shared logout handler runs, and setPage(3) still runs afterwards.
                HomeFragment.logout401error(this);
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), this.getLayoutInflater(), "", UiHelper.buildErrorMessage("", statusCode, " Unknown Error. Contact Administrator. "));
            }
            // Reached on success when add-lead or appointments opened a new screen, and on every
            // failure status, so the pager returns to page 3 behind it.
            setPage(3);
        }
    }

}
