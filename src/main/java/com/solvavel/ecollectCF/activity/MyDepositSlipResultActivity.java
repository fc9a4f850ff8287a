/*
 * Shows the pay-in slips handed over in the launching intent, lets the user re-sort them by
 * deposit date or amount by tapping the column headers, and opens a slip's details when a row is
 * tapped. onCreate binds the views, attaches the listeners, reads the list and then lets setLayout
 * choose between the list and the empty-state layout. A row click saves the slip's bank account
 * and name into fields and fires an asynchronous request with this activity as callback.
 * onTaskCompleted then reads those same fields when it starts the details screen. Lifecycle
 * callbacks and every user interaction restart the shared counter in EcollectHelper.
 */
package com.solvavel.ecollectCF.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.adapter.MyDepositSlipsAdapter;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.pojo.MyDepositSlipPayInSlip;
import com.solvavel.ecollectCF.pojo.PayInSlipSearchResultObject;
import com.solvavel.ecollectCF.pojo.ViewDepositPojo;
import com.solvavel.encollect_ugro.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import unnamed.UiHelper;

/**
 * The activity is also the callback for server requests through OnTaskCompleted, so the server
 * response arrives back in onTaskCompleted.
 */
@SuppressLint("ClickableViewAccessibility")
public class MyDepositSlipResultActivity extends Activity implements OnTaskCompleted {

    /**
     * Used as the extra key under which the parsed ViewDepositPojo is handed to
     * MyDepositSlipDetailsActivity.
     */
    public static final String Form = "My Pay-in Slip Result Activity";
    /**
     * Title of the alert shown when the bank logo is tapped without a network connection.
     */
    public final String TAG_FEACHER = "Search Pay-in Slips";
    /**
     * Intent extra key that onCreate reads the serialized list of slips from.
     */
    public static final String RESULT_LIST = "resultList";
    public ListView mdsResultsListView;
    /**
     * The list is null if the extras could not be read, and the sort comparators reorder it in
     * place.
     */
    public ArrayList<MyDepositSlipPayInSlip> mdsResultList;
    public LinearLayout mdsLayout, noMdsLayout;
    public MyDepositSlipsAdapter adapter;
    /**
     * Set by the most recent row click and read later in onTaskCompleted, so they describe the
     * last slip the user tapped.
     */
    public String depBankAccStr, depBankNameStr;
    public Button back, save, next, reset, dashboard;
    public ToggleButton logOut;
    public ImageView myBankLogo;
    /**
     * Sort toggles: false means the next header tap sorts ascending, and true means it sorts
     * descending.
     */
    public boolean datebool = false;
    public boolean amtbool;
    public TextView amountText, instrumentText;
    public PayInSlipSearchResultObject payInslipresult;

    /**
     * Builds a new adapter on every call; setLayout and onResume both call it, so the list is
     * bound twice on first launch.
     */
    private void displayListHelper(ArrayList<MyDepositSlipPayInSlip> resultList) {
        this.adapter = new MyDepositSlipsAdapter(getApplicationContext(), resultList);
        this.mdsResultsListView.setAdapter(this.adapter);
    }

    /**
     * Must run after setContentView, because findViewById only finds views in the inflated layout.
     */
    private void initializeDisplayElements() {

        this.mdsResultsListView = (ListView) findViewById(R.id.mdsListView);
        this.back = (Button) findViewById(R.id.backbutton);
        this.save = (Button) findViewById(R.id.savebtn);
        this.dashboard = (Button) findViewById(R.id.homebutton);
        this.reset = (Button) findViewById(R.id.resetbtn);
        this.next = (Button) findViewById(R.id.nextbtn);
        this.logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        this.myBankLogo = (ImageView) findViewById(R.id.mybanklogo);

        this.mdsLayout = (LinearLayout) findViewById(R.id.DepositSlipsLayout);
        this.noMdsLayout = (LinearLayout) findViewById(R.id.noDepositSlipsLayout);
        this.instrumentText = (TextView) findViewById(R.id.dateOfMyDepText);
        this.amountText = (TextView) findViewById(R.id.mydepAmountText);

        // These three buttons are only dimmed here; no listeners are attached to them in this
        // class.
        this.next.setAlpha(0.5f);
        this.save.setAlpha(0.5f);
        this.reset.setAlpha(0.5f);

    }

    /**
     * Expects initializeDisplayElements to have run first, because every listener is attached
     * through the fields it sets.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setActionToViews() {

        // Keep the parent from intercepting touches while the list is being scrolled
        this.mdsResultsListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true means the listener consumes the event, so it forwards the event
                // to the list's own onTouchEvent. That forwarding is what keeps scrolling and item
                // clicks working. ACTION_CANCEL is not handled, so the parent's intercept stays
                // disallowed after a cancelled gesture.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }

                v.onTouchEvent(event);
                return true;
            }
        });
        this.mdsResultsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int pos, long id) {
                // Highlights the tapped row in orange; the colour is not reset when another row is
                // tapped.
                itemView.setBackgroundColor(Color.parseColor("#FFA500"));

                MyDepositSlipPayInSlip pojo = (MyDepositSlipPayInSlip) parent
                        .getItemAtPosition(pos);
                // Saved before the request because the response callback gets only the URL, body
                // and status code, not the slip.
                depBankAccStr = pojo.getBankAccountNo();
                depBankNameStr = pojo.getBankName();

                // Runs asynchronously; the result arrives in onTaskCompleted with the
                // VIEW_SLIP_API URL.
                ServerAPIWrapper.getDepositViewList(
                        MyDepositSlipResultActivity.this, pojo.getId());

            }
        });

        // ACTION_DOWN must return true, or the view would not receive the later ACTION_UP that
        // triggers the back navigation.
        this.back.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        back.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_UP:
                        back.setAlpha(1.0f);

                        onBackPressed();
                        return true;
                }


                // Move and cancel events fall through here and are not consumed.
                return false;
            }
        });

        this.instrumentText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The flag flips before the sort, so if sorting throws, the next tap still goes
                // the other way. For example, the first tap sorts ascending, the second descending
                // and the third ascending again.
                if (datebool == false) {
                    try {
                        datebool = true;
                        Collections.sort(mdsResultList, new ptpComparatorbyptpDateAsc());
                        // Setting the adapter again makes the list redraw in the new order of
                        // mdsResultList.
                        mdsResultsListView.setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {

                    try {
                        datebool = false;
                        Collections.sort(mdsResultList, new ptpComparatorbyptpDatedesc());
                        mdsResultsListView.setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        });
        this.amountText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Works like the date header toggle, using amountText and amtbool in place of
                // instrumentText and datebool.
                if (amtbool == false) {
                    try {
                        amtbool = true;
                        Collections.sort(mdsResultList, new ptpComparatorbyamountasc());
                        mdsResultsListView.setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {

                    try {
                        amtbool = false;
                        Collections.sort(mdsResultList, new ptpBktComparatorbyamountdesc());
                        mdsResultsListView.setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        });
        this.logOut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CommonHelper.logout(MyDepositSlipResultActivity.this);
            }
        });

        // On release, opens MYBANK_URL in an external viewer when CommonHelper reports a
        // connection; otherwise it shows a no-internet alert titled TAG_FEACHER.
        this.myBankLogo.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        myBankLogo.setAlpha(0.6f);

                        return true;

                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1.0f);
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent i = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(EcollectConstants.MYBANK_URL));
                            startActivity(i);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                                    TAG_FEACHER, "Need internet connection to complete this action.");
                        }

                        return true;

                }

                return false;
            }
        });

        // On release, starts Home, moves the task to the background and finishes this activity.
        this.dashboard.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        dashboard.setAlpha(0.6f);

                        return true;

                    case MotionEvent.ACTION_UP:
                        dashboard.setAlpha(1.0f);
                        Intent home = new Intent(MyDepositSlipResultActivity.this,
                                Home.class);
                        MyDepositSlipResultActivity.this.startActivity(home);
                        // With false, moveTaskToBack only moves the task when this activity is the
                        // root of the task; otherwise the call does nothing.
                        MyDepositSlipResultActivity.this.moveTaskToBack(false);
                        MyDepositSlipResultActivity.this.finish();
                        return true;

                }

                return false;
            }
        });

    }

    /**
     * An empty list shows the placeholder layout. A null list throws at size() and the catch shows
     * the placeholder as well. Only a non-empty list is bound through displayListHelper here.
     */
    private void setLayout() {

        try {
            if (mdsResultList.size() > 0) {
                this.noMdsLayout.setVisibility(View.GONE);
                this.mdsLayout.setVisibility(View.VISIBLE);
                displayListHelper(this.mdsResultList);
            } else {
                this.noMdsLayout.setVisibility(View.VISIBLE);
                this.mdsLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            this.noMdsLayout.setVisibility(View.VISIBLE);
            this.mdsLayout.setVisibility(View.GONE);

        }

    }

    /**
     * Orders slips newest first by date of deposit. A null or empty date counts as earlier than
     * any real date: if first is empty and second is not, it returns -1, and the reverse returns
     * 1. So undated slips always end up at the start of the list.
     */
    class ptpComparatorbyptpDatedesc implements Comparator<MyDepositSlipPayInSlip> {
        public ptpComparatorbyptpDatedesc() {
        }

        public int compare(MyDepositSlipPayInSlip first, MyDepositSlipPayInSlip second) {
            Date dateFirst, dateSecond;
            // A new formatter is created on each comparison, so comparator calls share no parser
            // state.
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss");
            int x = -1;

            try {
                String firstStr = first.getDateOfDeposit();
                String secondStr = second.getDateOfDeposit();

                if (firstStr == null || firstStr.equalsIgnoreCase("")) {
                    if (secondStr == null || secondStr.equalsIgnoreCase("")) {
                        x = 0;

                    } else {

                        return x;
                    }
                } else if (secondStr == null || secondStr.equalsIgnoreCase("")) {

                    return 1;
                } else if (secondStr.equalsIgnoreCase("")
                        && firstStr.equalsIgnoreCase("")) {

                    x = 0;
                } else {

                    dateFirst = sdf.parse(firstStr);

                    dateSecond = sdf.parse(secondStr);

                    // The arguments are swapped for descending order: if first parses to an
                    // earlier time than second, the result is positive and first sorts later.
                    return dateSecond.compareTo(dateFirst);

                }
            } catch (ParseException e) {

                e.printStackTrace();
                // If either date fails the pattern, the raw strings are compared in reverse, so
                // both strings must still be non-null here.
                x = second.getDateOfDeposit().compareTo(
                        first.getDateOfDeposit());
            }

            return x;
        }
    }

    /**
     * Mirror of the descending comparator, with the same empty-date handling: undated slips still
     * come first, ahead of the oldest dated slip.
     */
    class ptpComparatorbyptpDateAsc implements Comparator<MyDepositSlipPayInSlip> {
        public ptpComparatorbyptpDateAsc() {
        }

        public int compare(MyDepositSlipPayInSlip first, MyDepositSlipPayInSlip second) {
            SimpleDateFormat sdf = new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss");
            int x = -1;
            try {
                String firstStr = first.getDateOfDeposit();
                String secondStr = second.getDateOfDeposit();

                if (firstStr == null || firstStr.equalsIgnoreCase("")) {
                    if (secondStr == null || secondStr.equalsIgnoreCase("")) {
                        x = 0;

                    } else {

                        return x;
                    }
                } else if (secondStr == null || secondStr.equalsIgnoreCase("")) {

                    return 1;
                } else if (secondStr.equalsIgnoreCase("")
                        && firstStr.equalsIgnoreCase("")) {

                    x = 0;
                } else {

                    Date dateFirst = sdf.parse(firstStr);

                    Date dateSecond = sdf.parse(secondStr);
                    return dateFirst.compareTo(dateSecond);
                }
            } catch (ParseException e) {
                e.printStackTrace();
                // The fallback compares the raw strings in ascending order when a date does not
                // match the yyyy-MM-dd'T'HH:mm:ss pattern.
                x = first.getDateOfDeposit().compareTo(
                        second.getDateOfDeposit());
            }

            return x;

        }
    }

    /**
     * Compares the amounts numerically through Double.valueOf, so 9 sorts before 10. Any exception
     * thrown here propagates to the header click handler's catch.
     */
    class ptpComparatorbyamountasc implements Comparator<MyDepositSlipPayInSlip> {

        public ptpComparatorbyamountasc() {
        }

        public int compare(MyDepositSlipPayInSlip first, MyDepositSlipPayInSlip second) {
            return Double.valueOf(first.getAmount()).compareTo(Double.valueOf(
                    second.getAmount()));
        }
    }

    /**
     * Swaps the operands of the ascending comparison so that larger amounts come first.
     */
    class ptpBktComparatorbyamountdesc implements Comparator<MyDepositSlipPayInSlip> {
        public ptpBktComparatorbyamountdesc() {
        }

        public int compare(MyDepositSlipPayInSlip first, MyDepositSlipPayInSlip second) {
            return Double.valueOf(second.getAmount()).compareTo(Double.valueOf(
                    first.getAmount()));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    @SuppressLint("HandlerLeak")
    public void onCreate(Bundle savedInstanceState) {

        // The theme is applied before super.onCreate and setContentView so that the inflated
        // layout picks it up.
        AppUtils.getTheme(this);
        setTheme(com.solvavel.encollect_ugro.R.style.AppThemePurple);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.my_deposit_slip_results);

        // A freshly built VmPolicy has no checks enabled, so this replaces any VM policy set
        // earlier in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // The views have to exist before listeners are attached, and both run before setLayout,
        // which uses the list container layouts.
        this.initializeDisplayElements();
        this.setActionToViews();
        try {

            // If the extras or the entry are missing, the error is logged, the list stays null and
            // setLayout falls back to the empty layout.
            Bundle b = getIntent().getExtras();
            this.mdsResultList = (ArrayList<MyDepositSlipPayInSlip>) b.getSerializable(RESULT_LIST);

        } catch (Exception e) {

            UiHelper.logError("error while extracting data from bundle", e);
        }
        this.setLayout();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing starts the shared counter.
        EcollectHelper.COUNTER_CLASS.start();
    }

    @Override
    public void onResume() {
        super.onResume(); // Always call the superclass method first
        // Runs after onCreate on every return to the screen and rebinds the adapter to the
        // current, possibly re-sorted, list.
        displayListHelper(this.mdsResultList);
        EcollectHelper.COUNTER_CLASS.start();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Only responses for VIEW_SLIP_API are handled here. Code 0 is treated as no connection, and
     * 200 or 201 parses the body and opens the details screen. Code 401 shows an access-denied
     * alert, and any other code is shown in an error alert. A parse failure is printed and no
     * navigation happens.
     */
    @Override
    public void onTaskCompleted(String url, String resultStr, int responseCode) {
        if (url.contains(EcollectConstants.VIEW_SLIP_API)) {
            if (responseCode == 0) {
                CommonHelper.showCustomAlert(
                        getApplicationContext(),
                        getLayoutInflater(),
                        " ",
                        "Couldn't establish internet connection.");
            } else if (responseCode == 200 || responseCode == 201) {
                try {
                    Gson gson = new Gson();

                    ViewDepositPojo vpojo = gson.fromJson(resultStr, ViewDepositPojo.class);

                    Intent intent = new Intent(MyDepositSlipResultActivity.this, MyDepositSlipDetailsActivity.class);
                    intent.putExtra(Form, vpojo);
                    // These values come from the row click that triggered this request, not from
                    // the response body.
                    intent.putExtra("accNumber", this.depBankAccStr);
                    intent.putExtra("bankName", this.depBankNameStr);
                    startActivity(intent);
                } catch (Exception e) {

                    e.printStackTrace();
                }
            } else if (responseCode == 401) {
                CommonHelper.showCustomAlert(
                        getApplicationContext(),
                        getLayoutInflater(),
                        " ",
                        "Access Denied. Un-Authorized user.");
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), " ",
                        responseCode + " Unknown Error. Contact Administrator. ");
            }


        }
    }

    @Override
    public void onUserInteraction() {
        // Every touch or key event restarts the shared counter, as onPause and onResume do.
        EcollectHelper.COUNTER_CLASS.cancel();
        EcollectHelper.COUNTER_CLASS.start();
    }
}
