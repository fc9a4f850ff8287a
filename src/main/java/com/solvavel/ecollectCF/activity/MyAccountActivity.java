/*
 * Shows one server-paged list of collection accounts, ten per page, and lets the user sort the
 * shown page and open an account's details. The list comes from the endpoint picked by the integer
 * "API" extra, or always from the my-accounts endpoint when Home.isUgro is set. onCreate binds
 * views, wires listeners, picks urlAPI and requests page zero through apiCallAccountsPage;
 * onTaskCompleted receives the response, replaces listTopAccounts, rebuilds the adapter and
 * updates the page label. The Next and Previous handlers move skip and totalrecordsAddition before
 * a request, and onTaskCompleted then resets both from shownSkip, the page last shown, so a failed
 * request leaves them on that page. Header taps sort listTopAccounts in place with the nested
 * comparators and notify the adapter.
 */
package com.solvavel.ecollectCF.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.MyAccountAdapter;
import com.solvavel.ecollectCF.adapter.TopTenAccountAdapter;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.MyAccountDetails;
import com.solvavel.ecollectCF.pojo.MyAccountPagination;
import com.solvavel.ecollectCF.pojo.TopTenAccount;
import com.solvavel.ecollectCF.pojo.TopTenAccountPagination;
import com.solvavel.encollect_ugro.R;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

public class MyAccountActivity extends Activity implements OnTaskCompleted {

    public final String TAG = "MyAccountActivity";
    /**
     * Title for most alerts shown here; the logo and item-not-found alerts pass
     * "MyAccountActivity" instead.
     */
    public final String FEATURE_NAME = "My Accounts";
    public List<MyAccountDetails> myAccountDetailsList;
    /**
     * Accounts on the page now shown, replaced on each successful response and sorted in place by
     * the header handlers. It is null until the first page arrives, so an early header tap throws
     * inside the handler's try and is only printed.
     */
    public List<TopTenAccount> listTopAccounts;
    /**
     * Source list for setMyAccount, which treats null the same as an empty list.
     */
    public List<TopTenAccount> listMyAccounts;
    public TopTenAccountPagination topTenAccountList;
    public MyAccountPagination myAccountList;
    public String title;
    public ListView myAccountListView;
    public MyAccountAdapter adapter;
    public LinearLayout myAccountLayout;
    public LinearLayout nullMyaccountLayout;
    public Button back, save, dashboard, reset, backBtn, next, nextBtn, resetBtn, saveBtn, homeBtn;
    public TextView totalRecordTV, nextListBtn, prevListBtn, areaHeaderText, ptpheaderText, dpdHeadertext, outstandingAmtHeaderText, myaccountstitle, accNumberHeaderText, fNameHeader, totalaccounts;
    public ToggleButton logOut;
    /**
     * Sort direction per column: while false, the next tap sorts ascending and sets the flag;
     * while true, it sorts descending and clears it. Each column keeps its own flag, so switching
     * columns does not reset the others.
     */
    public boolean ptpbool = false, dpdbool = false, outstandingbool = false, areabool = false, fnamebool = false, accnumbool = false;
    /**
     * Record count from the last successful response. Being static, it is shared by every instance
     * of this activity and outlives it.
     */
    public static int totalNoOfRecords;
    /**
     * Record offset that updatePagingButtons reads; static like totalNoOfRecords.
     */
    public static int skipNoofReceords;
    /**
     * Endpoint chosen in onCreate from urlCountAPI, and also the substring onTaskCompleted looks
     * for in response URLs.
     */
    public String urlAPI;
    public int urlCountAPI;
    public ImageView myBankLogo;
    public LinearLayout noAccountsLayout,headerLinearLayout;
    /**
     * skip is the zero-based page index, take the page size, and totalrecordsAddition the record
     * offset of the requested page, which onTaskCompleted resets to skip times take.
     */
    public int skip = 0, take = 0, totalrecordsAddition = 0;
    /**
     * Page index last confirmed by onTaskCompleted; skip and totalrecordsAddition are restored
     * from it after every matching response.
     */
    private int shownSkip = 0;
    public CustomTextView toolbarText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppUtils.getTheme(this);
        setTheme(R.style.AppThemePurple);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myaccount);
        // The builder has no detections enabled, so this installs a VM policy that checks nothing,
        // replacing any policy set before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // FLAG_SECURE keeps the system from capturing this window in screenshots or showing it on
        // non-secure displays.
        if (EcollectConstants.SCREENSHOT_DISABLE) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        // This is the page size for every request. The offset in apiCallAccountsPage and the
        // Previous check both assume 10.
        take = 10;
        try {
            // Must run before clickListener, which dereferences the view fields this fills.
            initializeAllViews();
            clickListener();
            Bundle bundle = getIntent().getExtras();
            // A missing extras bundle makes getString throw, and the catch falls back to
            // MY_ACCOUNTS. A bundle without "API" gives 0 from getInt, which also takes the
            // default case.
            try {
                title = bundle.getString("title");
                urlCountAPI = bundle.getInt("API");
                switch (urlCountAPI) {
                    case 1:
                        urlAPI = EcollectConstants.MY_ACCOUNTS;
                        break;
                    case 2:
                        urlAPI = EcollectConstants.ATTEMPTED_ACCOUNTS;
                        break;
                    case 3:
                        urlAPI = EcollectConstants.UNATTEMPTED_ACCOUNTS;
                        break;
                    case 4:
                        urlAPI = EcollectConstants.PAID_ACCOUNTS;
                        break;
                    default:
                        urlAPI = EcollectConstants.MY_ACCOUNTS;
                        break;
                }
            } catch (Exception e) {
                urlAPI = EcollectConstants.MY_ACCOUNTS;
                e.printStackTrace();
            }
            // When set, this overrides every "API" value, so all four choices load the same
            // endpoint.
            if(Home.isUgro){
                urlAPI = EcollectConstants.MY_ACCOUNTS;
            }

            // skip is still 0 here, so this fetches the first page.
            apiCallAccountsPage();

            // google analytics
            ApplicationHelper.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            ApplicationHelper.mFirebaseAnalytics.setCurrentScreen(this, "MyAccountActivity", null /* class override */);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Online, it calls createJsonForMyAccounts with a take of 5 and the given skip; offline, it
     * shows the connectivity alert. Any exception is swallowed.
     */
    private void apiCallMyAccounts(int skip) {
        try {
            //check for connectity.
            if (CommonHelper.isOnline(MyAccountActivity.this)) {
                createJsonForMyAccounts(5, skip);
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Couldn't establish internet connection.");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sends the zero-based page index as a record offset of skip times 10, with take as page size;
     * for example skip 2 asks for offset 20, the third page of ten. onTaskCompleted receives
     * responses whose URL contains urlAPI. Offline, only an alert appears and skip stays as the
     * caller set it; exceptions are swallowed.
     */
    private void apiCallAccountsPage() {
        try {
            //check for connectity.
            if (CommonHelper.isOnline(MyAccountActivity.this)) {
                ServerAPIWrapper.getAccountsPage(this, skip * 10, urlAPI, take);
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Couldn't establish internet connection.");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds a JSON object holding the two numbers under "take" and "skip"; accumulate on a fresh
     * key stores the plain value, as put would. For take 10 and skip 20 the string carries exactly
     * those two fields.
     */
    public static String createJsonForTopTenAccounts(final int take, final int skip) {
        final JSONObject object = new JSONObject();
        try {
            object.accumulate("take", take);
            object.accumulate("skip", skip);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * Looks up every view field and sets the toolbar title. findViewById returns null for an id
     * absent from the layout, and a null field later throws where clickListener uses it.
     */
    private void initializeAllViews() {
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        myAccountLayout = (LinearLayout) findViewById(R.id.myaccountLayout);
        nullMyaccountLayout = (LinearLayout) findViewById(R.id.nullMyAccountLayout);
        myAccountListView = (ListView) findViewById(R.id.myaccountListView);
        back = (Button) findViewById(R.id.backbutton);
        save = (Button) findViewById(R.id.savebtn);
        dashboard = (Button) findViewById(R.id.homebutton);
        reset = (Button) findViewById(R.id.resetbtn);
        next = (Button) findViewById(R.id.nextbtn);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        nextListBtn = (TextView) findViewById(R.id.nextlist);
        prevListBtn = (TextView) findViewById(R.id.previouslist);
        totalRecordTV = (TextView) findViewById(R.id.totalrecord);
        areaHeaderText = (TextView) findViewById(R.id.areaheaderText);
        ptpheaderText = (TextView) findViewById(R.id.ptpheaderText);
        dpdHeadertext = (TextView) findViewById(R.id.dpdheaderText);
        outstandingAmtHeaderText = (TextView) findViewById(R.id.outstandingamtheaderText);
        accNumberHeaderText = (TextView) findViewById(R.id.accnumberheaderText);
        fNameHeader = (TextView) findViewById(R.id.fnameheaderText);
        totalaccounts = (TextView) findViewById(R.id.totalAccounts);
        noAccountsLayout = (LinearLayout) findViewById(R.id.noAccountsLayout);
        headerLinearLayout = (LinearLayout) findViewById(R.id.headerDetailsId);
        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
        toolbarText.setText(getString(R.string.MyAccounts));

        // The back arrow's id comes from the crop library's R class; tapping it goes through the
        // confirmation in callHomePage rather than leaving at once.
        ImageView backArrow = (ImageView) findViewById(com.solvavel.crop.R.id.back);
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callHomePage();
            }
        });
    }

    /**
     * The three header listeners inside the first try share one catch; the listeners set after it
     * are outside, so an exception there propagates to onCreate's try.
     */
    private void clickListener() {
        try {
            // The first tap sorts by PTP date ascending, putting accounts without a date first;
            // the next tap sorts descending, putting them last. notifyDataSetChanged then redraws
            // the adapter that setAccount created from listTopAccounts.
            ptpheaderText.setOnClickListener(new View.OnClickListener(){
                public void onClick(View v){
                    if(!ptpbool){
                        try {
                            ptpbool = true;
                            // Before any page loads, listTopAccounts or adapter is null, and the
                            // resulting exception is only printed.
                            Collections.sort(listTopAccounts,new ptpComparatorbyptpDateAsc());
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else{
                        try {
                            ptpbool = false;
                            Collections.sort(listTopAccounts,new ptpComparatorbyptpDatedesc());
                            adapter.notifyDataSetChanged();
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            });

            // Sorts by customer name in case-sensitive String order. A null name makes the
            // comparator throw; the catch prints it and notifyDataSetChanged is skipped.
            fNameHeader.setOnClickListener(new View.OnClickListener(){
                public void onClick(View v){
                    if(!fnamebool){
                        fnamebool = true;
                        try {
                            Collections.sort(listTopAccounts,new ptpComparatorbyNameasc());
                            adapter.notifyDataSetChanged();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else {
                        fnamebool = false;
                        try {
                            Collections.sort(listTopAccounts,new ptpComparatorbyNamedesc());
                            adapter.notifyDataSetChanged();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            });

            // Same toggling as the name header, comparing area strings, with the same behaviour on
            // a null area.
            areaHeaderText.setOnClickListener(new View.OnClickListener(){
                public void onClick(View v){
                    if(!areabool){
                        try {
                            areabool = true;
                            Collections.sort(listTopAccounts,new ptpComparatorbyAreaasc());
                            adapter.notifyDataSetChanged();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else {
                        try {
                            areabool = false;
                            Collections.sort(listTopAccounts,new ptpComparatorbyAreadesc());
                            adapter.notifyDataSetChanged();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        // Sorts by the numeric value from getPos, ascending on the first tap and descending on the
        // next.
        outstandingAmtHeaderText.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                if(!outstandingbool){
                    try {
                        outstandingbool = true;
                        Collections.sort(listTopAccounts,new ptpComparatorbyamountasc());
                        adapter.notifyDataSetChanged();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else {
                    try {
                        outstandingbool = false;
                        Collections.sort(listTopAccounts,new ptpComparatorbyamountdesc());
                        adapter.notifyDataSetChanged();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });

        // Sorts numerically by bucket: ascending through ptpBktComparatorbyamountasc, descending
        // through ptpBktComparatorbyamountdesc_1.
        dpdHeadertext.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                if(!dpdbool){
                    try {
                        dpdbool = true;
                        Collections.sort(listTopAccounts,new ptpBktComparatorbyamountasc());
                        adapter.notifyDataSetChanged();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else {
                    try {
                        dpdbool = false;
                        Collections.sort(listTopAccounts,new ptpBktComparatorbyamountdesc_1());
                        adapter.notifyDataSetChanged();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });

        // Returning true on ACTION_DOWN claims the gesture so ACTION_UP reaches this listener. The
        // dimmed alpha is press feedback, restored on release, where the external URL opens only
        // when online.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1f);
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
                            startActivity(browserIntent);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyAccountActivity", "Need internet connection to complete this action.");
                        }
                        return true;
                }
                // Other actions, such as moves, are left unhandled.
                return false;
            }
        });

        // Opens AccountDetailsActivity for the tapped row with its account number and a
        // "fromTodaysPtp" extra of "fromTopTenAccount"; a null account number shows "No data
        // found" instead.
        myAccountListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                //check for connectity.
                if (CommonHelper.isOnline(MyAccountActivity.this)) {
                    if (CommonHelper.isOnline(MyAccountActivity.this)) {
                        final Intent intent = new Intent(MyAccountActivity.this, AccountDetailsActivity.class);
                        view.setSelected(true);
                        // getItemAtPosition asks the bound adapter, so the cast relies on its
                        // items being TopTenAccount objects, as listTopAccounts holds.
                        TopTenAccount topTenAccount = (TopTenAccount) myAccountListView.getItemAtPosition(position);

                        if (topTenAccount.getAccountNo() != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("fromTodaysPtp", "fromTopTenAccount");
                            bundle.putString("accountNumber", topTenAccount.getAccountNo());
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "MyAccountActivity", "No data found");
                        }
                    } else {
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Need internet connection to complete this action.");
                    }
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Need internet connection to complete this action.");
                }
            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle's checked state is ignored; any click logs out.
                CommonHelper.logout(MyAccountActivity.this);
            }
        });

        // Both back and dashboard open Home and finish this activity on release, without the
        // confirmation that callHomePage shows.
        back.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        back.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        back.setAlpha(1f);
                        Intent homepageMyAccount = new Intent(MyAccountActivity.this,Home.class);
                        startActivity(homepageMyAccount);
                        finish();
                        return true;
                }
                return false;
            }
        });

        dashboard.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        dashboard.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        dashboard.setAlpha(1f);
                        Intent homepageMyAccount = new Intent(MyAccountActivity.this,Home.class);
                        startActivity(homepageMyAccount);
                        finish();
                        return true;
                }
                return false;
            }
        });

        // Save and reset stay dimmed and get no listener here.
        save.setAlpha(0.6f);
        reset.setAlpha(0.6f);

        // Moves ahead first: skip and totalrecordsAddition advance one page and are rolled back
        // when the new offset reaches totalNoOfRecords or the device is offline. With 25 records,
        // taps from offset 0 request offsets 10 and 20; a third tap makes 30, at least 25, so it
        // rolls back to page index 2 and disables Next.
        nextListBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skip = skip + 1;
                totalrecordsAddition = totalrecordsAddition + take;
                // The test uses >=, so with exactly 20 records offset 20 is refused and page index
                // 1 is the last page.
                if (totalrecordsAddition>=totalNoOfRecords) {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "No records further.");
                    totalrecordsAddition = totalrecordsAddition - take;
                    skip = skip - 1;
                    nextListBtn.setEnabled(false);
                    prevListBtn.setEnabled(true);
                } else if (!CommonHelper.isOnline(MyAccountActivity.this)) {
                    totalrecordsAddition = totalrecordsAddition - take;
                    skip = skip - 1;
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Couldn't establish internet connection.");
                } else {
                    prevListBtn.setEnabled(true);
                    // Only this branch sends a request; onTaskCompleted then resets skip and
                    // totalrecordsAddition from shownSkip, undoing the move if the response fails.
                    apiCallAccountsPage();
                }
            }
        });

        // Steps back one page when the offset is at least one page of ten; on page index 0 the
        // offset is 0, so Previous is disabled and an alert shown. Next is re-enabled in every
        // branch, the offline and first-page ones included.
        prevListBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    nextListBtn.setEnabled(true);
                    // Connectivity is checked only when a step back is possible, so on the first
                    // page the not-found alert appears even offline.
                    if (skip >= 0 && totalrecordsAddition >= 10 && !CommonHelper.isOnline(MyAccountActivity.this)) {
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Couldn't establish internet connection.");
                    } else if (skip >= 0 && totalrecordsAddition >= 10) {
                        // The request reads only skip, so lowering totalrecordsAddition after the
                        // call is consistent: from page index 2 this requests offset 10 and leaves
                        // totalrecordsAddition at 10.
                        skip = skip - 1;
                        apiCallAccountsPage();
                        totalrecordsAddition = totalrecordsAddition - take;
                    } else {
                        prevListBtn.setEnabled(false);
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Previous Records Not found.");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void callHomePage() {
        // Only the Yes button is set here; choosing it opens Home and finishes this activity.
        AlertDialog.Builder builder = IssueReceiptHelper.defaultDialog(this, "Are you sure you want to go to the previous page ?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UiHelper.openScreen(MyAccountActivity.this, Home.class);
                finish();
            }
        });
        AlertDialog alert = builder.create();
        UiHelper.showDialog(Color.TRANSPARENT, alert.getWindow(), alert, Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onTaskCompleted(String URL, String responseData, int statusCode) {
        // Handles responses for urlAPI only; any other URL is ignored and leaves the paging
        // counters untouched.
        if (URL.contains(urlAPI)) {
            if (statusCode == 200) {
                try {
                    Gson gson = new Gson();
                    // Gson maps the body onto TopTenAccountPagination. A malformed body or a null
                    // account list throws here or at isEmpty, the empty catch skips the shownSkip
                    // update, and the counters fall back to the page shown before.
                    TopTenAccountPagination pagination = gson.fromJson(responseData, TopTenAccountPagination.class);
                    listTopAccounts = new ArrayList<>();
                    listTopAccounts = pagination.getAccountDetails();
                    totalNoOfRecords = pagination.getCount();
                    // divisionResult below is the last zero-based page index, count minus 1
                    // divided by 10 with truncation: 25 records give 2, so page index 1 reads "2
                    // of 3"; 20 records give 1, two pages.
                    totalaccounts.setText("Total Accounts : "+String.valueOf(totalNoOfRecords));
                    //total records no of pages
                    int divisionResult = (totalNoOfRecords - 1) / 10;
                    //check data
                    if(listTopAccounts.isEmpty()){
                        // An empty page hides the list, header, counters and both paging buttons
                        // and shows noAccountsLayout; they stay hidden until a non-empty page
                        // arrives.
                        myAccountListView.setVisibility(View.GONE);
                        noAccountsLayout.setVisibility(View.VISIBLE);
                        headerLinearLayout.setVisibility(View.GONE);
                        totalaccounts.setVisibility(View.GONE);
                        totalRecordTV.setVisibility(View.GONE);
                        nextListBtn.setVisibility(View.GONE);
                        prevListBtn.setVisibility(View.GONE);
                    }else {
                        // A non-empty page reverses every visibility change of the empty case
                        // before binding the adapter.
                        myAccountListView.setVisibility(View.VISIBLE);
                        noAccountsLayout.setVisibility(View.GONE);
                        headerLinearLayout.setVisibility(View.VISIBLE);
                        totalaccounts.setVisibility(View.VISIBLE);
                        totalRecordTV.setVisibility(View.VISIBLE);
                        nextListBtn.setVisibility(View.VISIBLE);
                        prevListBtn.setVisibility(View.VISIBLE);
                        setAccount();
                        //total pagination records n
                        totalRecordTV.setText(String.valueOf(skip + 1) + " of " + String.valueOf(divisionResult + 1));
                    }
                    // Records the page now shown; the shared tail below restores skip from it,
                    // which after a success changes nothing.
                    shownSkip = skip;
                } catch (Exception e) {
                }
            } else if (statusCode == 400 || statusCode == 401) {
                // 400 and 401 get the same connectivity message as a status of 0.
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Couldn't establish internet connection.");
            } else if (statusCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Couldn't establish internet connection.");
            } else {
                // Any other status shows its numeric code.
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Error Code : " + statusCode + " " + " Unknown Error. Contact Administrator. ");
            }
            // Runs for every status, resetting skip to the page actually displayed and
            // totalrecordsAddition to its offset; after a failed Next from page index 1, both
            // return to 1 and 10.
            skip = shownSkip;
            totalrecordsAddition = shownSkip * take;
        }
    }

    /**
     * Binds a TopTenAccountAdapter held in a local variable, so the adapter field that header
     * sorts notify is not replaced. A null or empty list binds nothing, and exceptions are
     * swallowed.
     */
    private void setTopTenAccount() {
        try {
            if (listTopAccounts.size() > 0) {
                TopTenAccountAdapter adapter = new TopTenAccountAdapter(getApplicationContext(), listTopAccounts);
                myAccountListView.setAdapter(adapter);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass call is skipped, so the default finish on back does not run; Home is
        // opened through UiHelper instead.
        UiHelper.openScreenWithFlag(this, Home.class, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the back key to onBackPressed and consumes it; every other key gets the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The shared EcollectHelper counter is started both when this activity leaves the
        // foreground and when it returns.
        EcollectHelper.COUNTER_CLASS.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        EcollectHelper.COUNTER_CLASS.start();
    }

    public void onStop() {
        super.onStop();
    }

    @Override
    public void onUserInteraction() {
        // This replaces the empty default. Each interaction restarts the counter, as onPause and
        // onResume do.
        EcollectHelper.COUNTER_CLASS.cancel();
        EcollectHelper.COUNTER_CLASS.start();
    }

    /**
     * Requests the account list with no paging arguments; offline it shows the connectivity alert,
     * and exceptions are swallowed.
     */
    private void apiCallMyAccounts() {
        try {
            //check for connectity.
            if (CommonHelper.isOnline(MyAccountActivity.this)) {
                ServerAPIWrapper.getMyAccounts(this);
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME, "Couldn't establish internet connection.");
            }
        } catch (Exception e) {
        }
    }

    /**
     * With a non-empty listMyAccounts, it hides the null-state layout and stores a
     * MyAccountAdapter in the adapter field, the one header sorts notify. With null or empty, it
     * only makes myAccountLayout visible and leaves nullMyaccountLayout as it was.
     */
    private void setMyAccount() {
        try {
            if (listMyAccounts != null && listMyAccounts.size() > 0) {
                nullMyaccountLayout.setVisibility(View.GONE);
                myAccountLayout.setVisibility(View.VISIBLE);
                adapter = new MyAccountAdapter(getApplicationContext(), listMyAccounts);
                myAccountListView.setAdapter(adapter);
            } else {
                myAccountLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stores the new adapter in the field so the header sort handlers notify it. onTaskCompleted
     * calls this after finding the list non-empty; an empty list would dim and disable Next
     * instead, and a null one throws into the empty catch.
     */
    private void setAccount() {
        try {
            if (listTopAccounts.size() > 0) {
                adapter = new MyAccountAdapter(getApplicationContext(), listTopAccounts);
                myAccountListView.setAdapter(adapter);
            } else {
                nextListBtn.setBackgroundResource(R.drawable.green_untapped_button);
                nextListBtn.setAlpha((float) 0.5);
                nextListBtn.setEnabled(false);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sets button states for a page size of 5 from skipNoofReceords and totalNoOfRecords. At
     * offset 0, Previous is off and Next is on only above 5 records (7 yes, 5 no). At offset 5
     * with 12 records, 7 remain, more than 5, so both are on; at offset 10, 2 remain and Next is
     * off; at offset 15, the difference is negative and only Previous is on.
     */
    private void updatePagingButtons() {
        if (skipNoofReceords == 0) {
            prevListBtn.setEnabled(false);
            prevListBtn.setClickable(false);
            if ((totalNoOfRecords - 5) > 0) {
                nextListBtn.setEnabled(true);
                nextListBtn.setClickable(true);
            } else {
                nextListBtn.setEnabled(false);
                nextListBtn.setClickable(false);
            }
        } else {
            if (totalNoOfRecords - skipNoofReceords <= 0) {
                prevListBtn.setEnabled(true);
                prevListBtn.setClickable(true);
                nextListBtn.setEnabled(false);
                nextListBtn.setClickable(false);
            } else if (totalNoOfRecords - skipNoofReceords > 0) {
                prevListBtn.setEnabled(true);
                prevListBtn.setClickable(true);
                if ((totalNoOfRecords - skipNoofReceords) > 5) {
                    nextListBtn.setEnabled(true);
                    nextListBtn.setClickable(true);
                } else {
                    nextListBtn.setEnabled(false);
                    nextListBtn.setClickable(false);
                }
            }
        }
    }

    /**
     * Same shape as createJsonForTopTenAccounts, "take" and "skip" fields; apiCallMyAccounts
     * passes a take of 5.
     */
    public static String createJsonForMyAccounts(final int take, final int skip) {
        final JSONObject object = new JSONObject();
        try {
            object.accumulate("take", take);
            object.accumulate("skip", skip);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    /**
     * Null and zero-length strings count as empty; a string of spaces does not.
     */
    private boolean isEmpty(String pvalue){
        boolean empty = false;
        if (pvalue == null || pvalue.isEmpty()){
            empty = true;
        }
        return empty;
    }

    private boolean isNotEmpty(String pvalue){
        return !isEmpty(pvalue);
    }

    /**
     * Orders by PTP date, latest first, with undated accounts last. An undated left gives 1
     * against a dated right and 0 against another undated one; a dated left gives -1 against an
     * undated right. Two dated values are parsed with the yyyy-MM-dd'T'HH:mm:ss pattern and
     * compared right against left.
     */
    class ptpComparatorbyptpDatedesc implements Comparator<TopTenAccount> {
        public int compare(TopTenAccount left, TopTenAccount right) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            String nextdate = left.getPtpDate();
            String prevdate = right.getPtpDate();
            try {
                int i;
                if (nextdate != null && !nextdate.equalsIgnoreCase("")) {
                    if (isEmpty(prevdate)) {
                        i = -1;
                    } else if (prevdate.equalsIgnoreCase("") && nextdate.equalsIgnoreCase("")) {
                        i = 0;
                    } else {
                        Date date = format.parse(nextdate);
                        Date date2 = format.parse(prevdate);
                        i = date2.compareTo(date);
                    }
                } else if (isEmpty(prevdate)) {
                    i = 0;
                } else {
                    i = 1;
                }
                return i;
            } catch (ParseException pe) {
                pe.printStackTrace();
                // Both strings are non-empty here, so comparing the raw text, right against left,
                // cannot hit null. parse(String) ignores text after the seconds field, so a
                // ParseException means a string's start does not fit the pattern.
                return prevdate.compareTo(nextdate);
            }

        }
    }

    /**
     * Mirror of the descending comparator: undated accounts first, then dates from earliest to
     * latest; an undated left gives -1 against a dated right and a dated left gives 1 against an
     * undated one.
     */
    class ptpComparatorbyptpDateAsc implements Comparator<TopTenAccount> {
        public int compare(TopTenAccount left, TopTenAccount right) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            String nextdate = left.getPtpDate();
            String prevdate = right.getPtpDate();
            try {
                int i;
                if (nextdate != null && !nextdate.equalsIgnoreCase("")) {
                    if (isEmpty(prevdate)) {
                        i = 1;
                    } else if (prevdate.equalsIgnoreCase("") && nextdate.equalsIgnoreCase("")) {
                        i = 0;
                    } else {
                        Date nextDate_1 = format.parse(nextdate);
                        Date prevDate_1 = format.parse(prevdate);
                        i = nextDate_1.compareTo(prevDate_1);
                    }
                } else if (isEmpty(prevdate)) {
                    i = 0;
                } else {
                    i = -1;
                }
                return i;
            } catch (ParseException pe) {
                pe.printStackTrace();
                // Both strings are non-empty here; the fallback compares raw text, left against
                // right.
                return nextdate.compareTo(prevdate);
            }

        }
    }

    /**
     * Passes the two accounts' PTP date strings to compareDateStrings_data.
     */
    private Integer compareDateStrings(TopTenAccount account1, TopTenAccount account2) {
        String date1 = account1.getPtpDate();
        String date2 = account2.getPtpDate();
        return compareDateStrings_data(date1, date2);
    }

    /**
     * Empty or null comes before any non-empty string, and two empties are equal; otherwise plain
     * String order, which for zero-padded strings of one length in the yyyy-MM-dd'T'HH:mm:ss
     * layout follows time order.
     */
    private Integer compareDateStrings_data(String date1, String date2) {
        if (isEmpty(date1)) {
            if (isEmpty(date2)) {
                return 0;
            } else {
                return -1;
            }
        }
        if (isEmpty(date2)) {
            return 1;
        } else {
            return date1.compareTo(date2);
        }
    }

    /**
     * Descending by customer name in case-sensitive String order, comparing right against left; a
     * null name throws NullPointerException.
     */
    class ptpComparatorbyNamedesc implements Comparator<TopTenAccount>{
        public int compare(TopTenAccount left, TopTenAccount right) {
            return right.getCustomerName().compareTo(left.getCustomerName());
        }
    }

    /**
     * Ascending counterpart, with the same null behaviour.
     */
    class ptpComparatorbyNameasc implements Comparator<TopTenAccount>{
        public int compare(TopTenAccount left, TopTenAccount right) {
            return left.getCustomerName().compareTo(right.getCustomerName());
        }
    }

    /**
     * Descending by area in case-sensitive String order; a null area throws NullPointerException.
     */
    class ptpComparatorbyAreadesc implements Comparator<TopTenAccount>{
        public int compare(TopTenAccount left, TopTenAccount right) {
            return right.getArea().compareTo(left.getArea());
        }
    }

    /**
     * Ascending counterpart, with the same null behaviour.
     */
    class ptpComparatorbyAreaasc implements Comparator<TopTenAccount>{
        public int compare(TopTenAccount left, TopTenAccount right) {
            return left.getArea().compareTo(right.getArea());
        }
    }

    /**
     * Descending by getPos through Double.compareTo, which places NaN above every number and -0.0
     * below 0.0.
     */
    class ptpComparatorbyamountdesc implements Comparator<TopTenAccount>{
        @Override
        public int compare(TopTenAccount left, TopTenAccount right) {
            Double i1 = left.getPos();
            Double i2 = right.getPos();
            return i2.compareTo(i1);
        }
    }

    /**
     * Ascending counterpart of the comparator above.
     */
    class ptpComparatorbyamountasc implements Comparator<TopTenAccount>{
        @Override
        public int compare(TopTenAccount left, TopTenAccount right) {
            Double i1 = left.getPos();
            Double i2 = right.getPos();
            return i1.compareTo(i2);
        }
    }

    /**
     * Boxes each numeric bucket and compares left against right, smaller first; used by the first
     * DPD header tap.
     */
    class ptpBktComparatorbyamountasc implements Comparator<TopTenAccount>{
        @Override
        public int compare(TopTenAccount left, TopTenAccount right) {
            Double i1 = Double.valueOf(left.getBucket());
            Double i2 = Double.valueOf(right.getBucket());
            return i1.compareTo(i2);
        }
    }

    /**
     * Converts buckets through Double to exact BigDecimal values. equals(BigDecimal.ZERO) holds
     * for a bucket of 0, since BigDecimal of 0.0 has scale 0; two zero buckets compare equal, and
     * two non-zero buckets are ordered by value, smaller first.
     */
    class ptpBktComparatorbyamountdesc implements Comparator<TopTenAccount>{
        @Override
        public int compare(TopTenAccount left, TopTenAccount right) {
            int i;
            Double i1 = new Double(left.getBucket());
            Double i2 = new Double(right.getBucket());
            BigDecimal bDNo1 = new BigDecimal(i1);
            BigDecimal bDNo2 = new BigDecimal(i2);
            try {
                if (bDNo1.equals("") || bDNo1.equals(BigDecimal.ZERO)) {
                    if (bDNo2.equals("") || bDNo2.equals(BigDecimal.ZERO)) {
                        i = 0;
                    } else {
                        i = -1;
                    }
                } else if (bDNo2.equals("") || bDNo2.equals(BigDecimal.ZERO)) {
                    i = -1;
                } else{
                    i = bDNo1.compareTo(bDNo2);
                }
            } catch (Exception e) {
                i = 0;
                e.printStackTrace();
            }

            return i;
        }
    }

    /**
     * Descending by bucket, comparing right against left; used by the second DPD header tap.
     */
    class ptpBktComparatorbyamountdesc_1 implements Comparator<TopTenAccount>{
        @Override
        public int compare(TopTenAccount left, TopTenAccount right) {
            Double i1 = (double) left.getBucket();
            Double i2 = Double.valueOf(right.getBucket());
            return i2.compareTo(i1);
        }
    }
}
