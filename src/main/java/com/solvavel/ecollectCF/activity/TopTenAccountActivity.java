/*
 * Fetches a list of accounts from the server and shows it. The user can reorder the list by
 * tapping column headers, and tapping a row opens the account details. onCreate binds the views,
 * wires the listeners and starts the fetch. The reply comes back through onTaskCompleted, which
 * turns the JSON array into TopTenAccount objects held in listTopAccounts and passes them to
 * setTopTenAccount. That list is the shared state: setTopTenAccount wraps it in a new adapter, and
 * each header tap sorts it in place with one of the inner comparators, reattaches the adapter and
 * flips a per-column flag that alternates ascending and descending order. Navigation buttons,
 * logout and an inactivity counter restarted on pause, resume and user interaction complete the
 * screen.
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
import com.solvavel.ecollectCF.adapter.TopTenAccountAdapter;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.TopTenAccount;
import com.solvavel.encollect_ugro.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.UiHelper;

/***
 * Top 10 Account page
 * */
public class TopTenAccountActivity extends Activity implements
        OnTaskCompleted {

    /**
     * TAG is the alert title for the logo and missing-account-number messages; FEATURE_NAME is the
     * title for network and server errors.
     */
    public final String TAG = "TopTenAccountActivity";
    public final String FEATURE_NAME = "Top 10 Accounts";
    /**
     * topTenLayout holds the list and nullToptenLayout the empty state; setTopTenAccount makes one
     * of them visible and hides the other.
     */
    public LinearLayout topTenLayout, nullToptenLayout;
    public ListView topTenListView;
    public Button back, dashboard, save, reset, next;
    /**
     * setTopTenAccount builds a new adapter each time it shows a non-empty list. The header
     * handlers reattach whichever instance is current.
     */
    public TopTenAccountAdapter adapter;
    public ToggleButton logOut;
    /**
     * Null until a successful response is parsed. Each successful response replaces it with a
     * fresh list, and the header handlers sort it in place.
     */
    public List<TopTenAccount> listTopAccounts;
    public ImageView myBankLogo;
    public TextView posText, bktText, ptpText, cNameText, cityText;
    /**
     * One flag per sortable column. False means the next tap sorts ascending and sets the flag;
     * true means the next tap sorts descending and clears it. The flags are independent, so
     * switching columns leaves the others as they were.
     */
    public boolean ptpbool = false, posbool = false, bktbool = false, areabool = false,
            cNamebool = false;

    /***
     * Called when the activity is first created.
     */
    public void onCreate(Bundle savedInstanceState) {
        // The theme calls come before super.onCreate and setContentView, so the layout inflates
        // with the purple style set here.
        AppUtils.getTheme(this);
        setTheme(R.style.AppThemePurple);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.top_ten_account);

        // Builds a VM policy with no detections enabled and installs it, replacing any VM policy
        // set earlier in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // When the constant enables it, FLAG_SECURE keeps the window content out of screenshots
        // and off non-secure displays.
        if (EcollectConstants.SCREENSHOT_DISABLE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Views must be found before listeners attach to them, and the fetch starts only after the
        // list view and layouts exist, since its result is rendered into them.
        initializeAllViews();
        clickListener();
        apiCallTopTenAccounts();

        // get the Firebase  instance
        ApplicationHelper.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Records this screen for analytics under the name "Top Ten Accounts"; the null argument
        // keeps the default class name.
        ApplicationHelper.mFirebaseAnalytics.setCurrentScreen(this, "Top Ten Accounts", null  /* class override */);
    }

    /***
     * API call for get top 10 accounts
     */
    private void apiCallTopTenAccounts() {
        try {
            // When offline, no request is sent and listTopAccounts keeps its current value, so the
            // layout that onResume rendered stays in place.
            if (CommonHelper.isOnline(TopTenAccountActivity.this)) {
                // The activity passes itself as the OnTaskCompleted callback. The reply arrives in
                // onTaskCompleted, which checks the URL for TOP_10_ACCOUNT before handling it.
                ServerAPIWrapper.getTopTenAccounts(TopTenAccountActivity.this);
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
                        "Couldn't establish internet connection.");
            }
        } catch (Exception e) {
        }
    }

    /***
     * Initialize all the views defined in the class
     */
    private void initializeAllViews() {
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);

        topTenLayout = (LinearLayout) findViewById(R.id.toptenLayout);
        nullToptenLayout = (LinearLayout) findViewById(R.id.nullToptenLayout);
        topTenListView = (ListView) findViewById(R.id.toptenListView);

        back = (Button) findViewById(R.id.backbutton);
        save = (Button) findViewById(R.id.savebtn);
        dashboard = (Button) findViewById(R.id.homebutton);
        reset = (Button) findViewById(R.id.resetbtn);
        next = (Button) findViewById(R.id.nextbtn);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);

        posText = (TextView) findViewById(R.id.posToptenText);
        bktText = (TextView) findViewById(R.id.bktToptenText);
        ptpText = (TextView) findViewById(R.id.ptpToptenText);
        cNameText = (TextView) findViewById(R.id.cNameTopTenText);
        cityText = (TextView) findViewById(R.id.cityToptenText);

        CustomTextView screenTitle = (CustomTextView) findViewById(R.id.toolbarText);
        screenTitle.setText(getString(R.string.Top10Accounts));


        // This local ImageView shadows the back field. It is the toolbar arrow and opens the
        // confirmation dialog, while the back Button field goes home directly from its touch
        // listener.
        ImageView back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                callHomePage();
            }
        });
    }

    /***
     * Asks for confirmation before returning to the home page
     */
    private void callHomePage() {
        // defaultDialog supplies a builder already carrying the question text; only a Yes button
        // is added here.
        AlertDialog.Builder build = IssueReceiptHelper
                .defaultDialog(TopTenAccountActivity.this,
                        "Are you sure you want to go to the previous page ?");

        build.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Starts Home, then finishes this activity so it is not kept behind Home on the
                // back stack.
                UiHelper.launchActivity(TopTenAccountActivity.this, Home.class);
                finish();
            }
        });
        AlertDialog alertDialog = build.create();
        // Shows the dialog through UiHelper with a transparent colour and the no-title window
        // feature.
        UiHelper.showDialog(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);
    }

    /***
     * Click Listeners for all the view available on the screen
     */
    private void clickListener() {
        // These touch listeners give press feedback by hand: the view dims to 0.6 alpha on press
        // and returns to full alpha on release, where the action runs.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha((float) 0.6);
                        // Returning true on ACTION_DOWN claims the gesture, which lets the later
                        // ACTION_UP reach this listener.
                        return true;
                    case MotionEvent.ACTION_UP:
                        // Set your changes back.
                        myBankLogo.setAlpha((float) 1);

                        boolean isOnline = CommonHelper.isOnline(getApplicationContext());
                        // The bank URL opens in whatever app handles ACTION_VIEW, but only when
                        // online; otherwise an alert appears under the TAG title.
                        if (isOnline) {
                            Intent i = new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(EcollectConstants.MYBANK_URL));
                            startActivity(i);
                        } else {
                            CommonHelper.showCustomAlert(
                                    getApplicationContext(),
                                    getLayoutInflater(),
                                    TAG,
                                    "Need internet connection to complete this action.");
                        }
                        return true;
                }
                // Other actions, such as moves, fall through and are not consumed.
                return false;
            }
        });

        topTenListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                             int position, long id) {
                // The online check runs first, so an offline tap neither highlights the row nor
                // opens the details screen.
                if (CommonHelper.isOnline(TopTenAccountActivity.this)) {
                    Intent i = new Intent(TopTenAccountActivity.this,AccountDetailsActivity.class);
                    view.setSelected(true);
                    // Colours the tapped row orange as feedback before the details screen opens.
                    view.setBackgroundColor(Color.parseColor("#FFA500"));
                    // getItemAtPosition returns the adapter's item for that row, which the cast
                    // expects to be a TopTenAccount.
                    TopTenAccount topTenAccount = (TopTenAccount) topTenListView.getItemAtPosition(position);
                    if(topTenAccount.getAccountNo()!=null){
                        Bundle bundle =new Bundle();
                        // The extras are read by key: "fromTodaysPtp" carries the marker
                        // "fromTopTenAccount", and "accountNumber" carries the account to show.
                        // Renaming a key changes what the receiving activity finds under it.
                        bundle.putString("fromTodaysPtp", "fromTopTenAccount");
                        bundle.putString("accountNumber", topTenAccount.getAccountNo());
                        i.putExtras(bundle);
                        startActivity(i);
                    }else{
                    // A row whose account number is null opens nothing and shows "No data found"
                    // instead.
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                            TAG,
                            "No data found");
                      }
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
                            "Need internet connection to complete this action.");
                }
            }

        });
        // The POS header toggles between ascending and descending order by getPos, tracked by
        // posbool.
        posText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!posbool) {
                    try {
                        posbool = true;
                        // Collections.sort reorders listTopAccounts itself. If no response has
                        // arrived yet, the list is null, the sort throws, and the catch only
                        // prints the trace, though posbool has already flipped.
                        Collections.sort(listTopAccounts, new ptpComparatorbyamountasc());
                        // Setting the adapter again makes the list view rebuild its rows from the
                        // reordered list.
                        topTenListView.setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        posbool = false;
                        Collections.sort(listTopAccounts, new ptpComparatorbyamountdesc());
                        topTenListView.setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // The bucket header follows the same toggle pattern with bktbool. For example, buckets 3,
        // 1, 2 become 1, 2, 3 on the first tap and 3, 2, 1 on the second.
        bktText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!bktbool) {
                    try {
                        bktbool = true;
                        Collections.sort(listTopAccounts, new ptpBktComparatorbyamountasc());
                        topTenListView.setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        bktbool = false;
                        Collections.sort(listTopAccounts, new ptpBktComparatorbyamountdesc());
                        topTenListView.setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // The customer-name header. Here the flag flips before the try rather than inside it,
        // which ends in the same state as the other headers.
        cNameText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!cNamebool) {
                    cNamebool = true;
                    try {
                        // Names sort in case-sensitive String order, so "Zed" comes before "adam"
                        // because uppercase letters have lower char values.
                        Collections.sort(listTopAccounts, new ptpComparatorbyNameasc());
                        topTenListView.setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    cNamebool = false;
                    try {
                        Collections.sort(listTopAccounts, new ptpComparatorbyNamedesc());
                        topTenListView.setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // The first tap on the PTP-date header puts accounts without a date first, then dates in
        // ascending string order. The second tap puts dates in descending order, with undated
        // accounts last.
        ptpText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!ptpbool) {
                    try {
                        ptpbool = true;
                        Collections.sort(listTopAccounts, new ptpComparatorbyptpDatenew());
                        topTenListView.setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        ptpbool = false;
                        Collections.sort(listTopAccounts, new ptpComparatorbyptpDatenewDesc());
                        topTenListView.setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // The city header sorts by getArea and is toggled by areabool.
        cityText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!areabool) {
                    try {
                        areabool = true;
                        Collections.sort(listTopAccounts, new ptpComparatorbyAreaasc());
                        topTenListView.setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        areabool = false;
                        Collections.sort(listTopAccounts, new ptpComparatorbyAreadesc());
                        topTenListView.setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });


        logOut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Logout is handed entirely to CommonHelper.logout.
                CommonHelper.logout(TopTenAccountActivity.this);
            }
        });

        // The bottom back button uses the same dim-on-press pattern. On release it goes straight
        // to Home and finishes, with no confirmation, unlike the toolbar arrow.
        back.setOnTouchListener(new View.OnTouchListener() {
                                    @SuppressLint("ClickableViewAccessibility")
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        int action = event.getAction();
                                        switch (action) {
                                            case MotionEvent.ACTION_DOWN:
                                                back.setAlpha((float) 0.6);
                                                return true;
                                            case MotionEvent.ACTION_UP:
                                                // Set your changes back.
                                                back.setAlpha((float) 1);
                                                Intent intent3 = new Intent(
                                                        TopTenAccountActivity.this,
                                                        Home.class);
                                                startActivity(intent3);
                                                finish();

                                                return true;
                                        }
                                        return false;

                                    }
                                }
        );


        // Behaves like the bottom back button: on release it starts Home and finishes this
        // activity.
        dashboard.setOnTouchListener(new View.OnTouchListener() {
                                         @SuppressLint("ClickableViewAccessibility")
                                         @Override
                                         public boolean onTouch(View v, MotionEvent event) {
                                             int action = event.getAction();
                                             switch (action) {
                                                 case MotionEvent.ACTION_DOWN:
                                                     dashboard.setAlpha((float) 0.6);
                                                     return true;
                                                 case MotionEvent.ACTION_UP:
                                                     // Set your changes back.
                                                     dashboard.setAlpha((float) 1);
                                                     Intent intent3 = new Intent(
                                                             TopTenAccountActivity.this,
                                                             Home.class);
                                                     startActivity(intent3);
                                                     finish();

                                                     return true;
                                             }
                                             return false;

                                         }
                                     }
        );

        // save, next and reset get no listeners here. They are only drawn at the 0.6 alpha the
        // other buttons use while pressed.
        save.setAlpha((float) 0.6);

        next.setAlpha((float) 0.6);

        reset.setAlpha((float) 0.6);
    }

    /***
     * Compares two date strings lexicographically; a null or empty string
     * sorts before a non-empty one, two empty ones are equal
     */
    private Integer compareDateStrings_data(String datestr1, String datestr2) {
        if (isEmpty(datestr1)) {
            return isNotEmpty(datestr2) ? -1 : 0;
        } else if (isEmpty(datestr2)) {
            return isNotEmpty(datestr1) ? 1 : 0;
        } else {
            return datestr1.compareTo(datestr2);
        }
    }

    /***
     * Util getting data is empty or not
     */
    private boolean isEmpty(String str) {
        // Null counts as empty, so callers need no separate null check.
        if (str == null) {
            return true;
        } else {
            return str.isEmpty();
        }
    }

    /***
     * Util method
     */
    private boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The counter is started whenever the screen pauses or resumes, and it is restarted by any
        // user interaction.
        EcollectHelper.COUNTER_CLASS.start();
    }

    @Override
    public void onBackPressed() {
        // Back goes to Home through UiHelper.navigateTo. super is not called, so the framework's
        // default finish does not run here.
        UiHelper.navigateTo(this, Home.class, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-renders on every resume. Before the first response the list is null and the
        // empty-state layout shows. A sort order applied earlier carries into the new adapter
        // because the list itself was reordered.
        setTopTenAccount();
        EcollectHelper.COUNTER_CLASS.start();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onTaskCompleted(String urlString, String response, int responseCode) {
        // Only responses for the TOP_10_ACCOUNT URL are handled; any other URL reaching this
        // callback is ignored.
        if (urlString.contains(EcollectConstants.TOP_10_ACCOUNT)) {
            if (responseCode == 200) {
                try {
                    Gson gson = new Gson();
                    // The body must be a JSON array. Each element is turned back into text and
                    // mapped by Gson onto TopTenAccount, so JSON field names must match what Gson
                    // maps. For example, an array of three objects yields three accounts in server
                    // order.
                    JSONArray jArray = new JSONArray(response);
                    // A fresh list replaces any earlier one, so a repeated response does not
                    // append duplicates.
                    listTopAccounts = new ArrayList<TopTenAccount>();
                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject j = jArray.getJSONObject(i);
                        TopTenAccount topTen = gson.fromJson(j.toString(),
                                TopTenAccount.class);
                        listTopAccounts.add(topTen);
                    }
                    // Rendered at once. The column flags are not reset, so each header's next tap
                    // continues from its previous state.
                    setTopTenAccount();
                } catch (Exception e) {
                    // If parsing fails partway, listTopAccounts holds the accounts parsed so far,
                    // but setTopTenAccount is skipped, so the screen shows them only after the
                    // next resume.
                    e.printStackTrace();
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
                            "Unknown Error. Contact Administrator.");
                }
            } else if (responseCode == 400 || responseCode == 401) {
            } else if (responseCode == 0){
                // A response code of 0 is treated as no connection.
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
                        "Couldn't establish internet connection.");
            } else {
                // Any other code, for example 500, is shown to the user inside the error message.
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURE_NAME,
                        UiHelper.concat("Error Code : ", responseCode, " ",
                                " Unknown Error. Contact Administrator. "));
            }
        }
    }

    @Override
    public void onUserInteraction() {
        // Any touch or key press restarts the counter, as the next pause or resume does.
        EcollectHelper.COUNTER_CLASS.cancel();
        EcollectHelper.COUNTER_CLASS.start();
    }

    /***
     * Set the Top 10 Accounts with adapter
     */
    private void setTopTenAccount() {
        try {
            // A non-empty list shows the list layout with a new adapter. A null or empty list
            // shows only the empty-state layout.
            if (listTopAccounts != null && listTopAccounts.size() > 0) {
                nullToptenLayout.setVisibility(View.GONE);
                topTenLayout.setVisibility(View.VISIBLE);
                // Each call builds a new adapter over the same list object rather than updating
                // the old one.
                adapter = new TopTenAccountAdapter(getApplicationContext(),
                        listTopAccounts);
                topTenListView.setAdapter(adapter);
            } else {
                topTenLayout.setVisibility(View.GONE);
                nullToptenLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    /***
     *
     * Routes the back key to onBackPressed
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the framework does not also handle it;
        // onBackPressed sends the user to Home.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Orders by PTP date, descending: accounts with a date come before those without, and dates
     * compare as reversed strings. Trace: lhs "B" with rhs null gives -1, so lhs comes first; lhs
     * "A" with rhs "B" gives "B".compareTo("A") > 0, so "B" comes first. Two nulls are equal.
     */
    class ptpComparatorbyptpDatenewDesc implements Comparator<TopTenAccount> {

        @Override
        public int compare(TopTenAccount lhs, TopTenAccount rhs) {
            if (rhs.getPtpDate() == null) {
                return lhs.getPtpDate() == null ? 0 : -1;
            }
            if (lhs.getPtpDate() == null) {
                return 1;
            }
            return rhs.getPtpDate().compareTo(lhs.getPtpDate());
        }
    }

    /**
     * The ascending counterpart, where a null date sorts first. Dates compare as plain strings, so
     * the order is chronological only when all strings share one fixed-width,
     * most-significant-first format.
     */
    class ptpComparatorbyptpDatenew implements Comparator<TopTenAccount> {

        @Override
        public int compare(TopTenAccount lhs, TopTenAccount rhs) {
            if (lhs.getPtpDate() == null) {
                return rhs.getPtpDate() == null ? 0 : -1;
            }

            if (rhs.getPtpDate() == null) {
                return 1;
            }

            return lhs.getPtpDate().compareTo(rhs.getPtpDate());
        }
    }

    /**
     * Orders by bucket, descending: the operands are swapped before the Double comparison, so
     * larger buckets come first.
     */
    class ptpBktComparatorbyamountdesc implements Comparator<TopTenAccount> {

        @Override
        public int compare(TopTenAccount lhs, TopTenAccount rhs) {
            // The bucket is widened to double and boxed so Double.compareTo can order it. That
            // method returns -1, 0 or 1 without subtracting, so large values cannot overflow the
            // result.
            Double l = (double) rhs.getBucket();
            Double r = (double) lhs.getBucket();
            return l.compareTo(r);
        }
    }

    /**
     * Orders by bucket, ascending, with the smallest bucket first.
     */
    class ptpBktComparatorbyamountasc implements Comparator<TopTenAccount> {

        @Override
        public int compare(TopTenAccount lhs, TopTenAccount rhs) {
            Double l = (double) lhs.getBucket();
            Double r = (double) rhs.getBucket();
            return l.compareTo(r);
        }
    }

    /**
     * Orders by POS, descending. Double.compareTo ranks NaN above every number and 0.0 above -0.0,
     * so a NaN POS lands first in this order.
     */
    class ptpComparatorbyamountdesc implements Comparator<TopTenAccount> {

        @Override
        public int compare(TopTenAccount lhs, TopTenAccount rhs) {
            Double l = rhs.getPos();
            Double r = lhs.getPos();
            return l.compareTo(r);
        }
    }

    /**
     * Orders by POS, ascending, with NaN last. A null POS on either side makes compareTo throw,
     * which the header handler catches and prints.
     */
    class ptpComparatorbyamountasc implements Comparator<TopTenAccount> {

        @Override
        public int compare(TopTenAccount lhs, TopTenAccount rhs) {
            Double l = lhs.getPos();
            Double r = rhs.getPos();
            return l.compareTo(r);
        }
    }

    class ptpComparatorbyptpDateAsc implements Comparator<TopTenAccount> {

        @Override
        public int compare(TopTenAccount lhs, TopTenAccount rhs) {

            SimpleDateFormat af = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            String d5 = lhs.getPtpDate();
            String d6 = rhs.getPtpDate();

            try {
                if (d5 != null && !d5.equalsIgnoreCase("")) {
                    if (!d6.equalsIgnoreCase("")) {
                        if (!d6.equalsIgnoreCase("") || !d5.equalsIgnoreCase("")) {
                            return af.parse(d5).compareTo(af.parse(d6));
                        } else {
                            return 0;
                        }
                    } else {
                        if (!d5.equalsIgnoreCase(""))
                            return -1;
                        else
                            return 0;
                    }
                } else {
                    if (!d6.equalsIgnoreCase(""))
                        return -1;
                    else
                        return 0;
                }
            } catch (ParseException e) {
                e.printStackTrace();
                return d6.compareTo(d5);

            }
        }
    }

    class ptpComparatorbyptpDatedesc implements Comparator<TopTenAccount> {

        @Override
        public int compare(TopTenAccount lhs, TopTenAccount rhs) {

            SimpleDateFormat af = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date d1;
            Date d2;
            String d5 = lhs.getPtpDate();
            String d6 = rhs.getPtpDate();

            try {
                if (d5 != null && !d5.equalsIgnoreCase("")) {
                    if (!d6.equalsIgnoreCase("")) {
                        if (!d6.equalsIgnoreCase("") || !d5.equalsIgnoreCase("")) {
                            d1 = af.parse(d5);
                            d2 = af.parse(d6);
                            return d2.compareTo(d1);
                        } else {
                            return 0;
                        }
                    } else {
                        if (!d5.equalsIgnoreCase(""))
                            return -1;
                        else
                            return 0;
                    }
                } else {
                    if (!d6.equalsIgnoreCase(""))
                        return -1;
                    else
                        return 0;
                }
            } catch (ParseException e) {
                e.printStackTrace();
                return d6.compareTo(d5);

            }
        }
    }

    /**
     * Orders by area, descending, using case-sensitive String order. A null area on either side
     * makes the sort throw, which the header handler catches.
     */
    class ptpComparatorbyAreadesc implements Comparator<TopTenAccount> {

        @Override
        public int compare(TopTenAccount lhs, TopTenAccount rhs) {
            return rhs.getArea().compareTo(lhs.getArea());
        }
    }

    /**
     * Orders by area, ascending. For example, "North" comes before "east", because 'N' (78) is
     * less than 'e' (101).
     */
    class ptpComparatorbyAreaasc implements Comparator<TopTenAccount> {

        @Override
        public int compare(TopTenAccount lhs, TopTenAccount rhs) {
            return lhs.getArea().compareTo(rhs.getArea());
        }
    }

    /**
     * Orders by customer name, descending, with the same case-sensitive ordering and null rule as
     * the area comparators.
     */
    class ptpComparatorbyNamedesc implements Comparator<TopTenAccount> {

        @Override
        public int compare(TopTenAccount lhs, TopTenAccount rhs) {
            return rhs.getCustomerName().compareTo(lhs.getCustomerName());
        }
    }

    /**
     * Orders by customer name, ascending; uppercase initials sort before all lowercase ones.
     */
    class ptpComparatorbyNameasc implements Comparator<TopTenAccount> {

        @Override
        public int compare(TopTenAccount lhs, TopTenAccount rhs) {
            return lhs.getCustomerName().compareTo(rhs.getCustomerName());
        }
    }
}
