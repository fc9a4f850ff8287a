/*
 * Shows the current agent's used receipts stored on the device. onCreate binds the views first,
 * then reads the receipts from EcollectDAO and fills offlineList through OfflineAdapter.
 * onTaskCompleted separately turns a top-ten-accounts response into listTopAccounts, and the
 * nested comparators order such accounts by pos, bucket or PTP date. Back navigation returns to
 * Home, and the pause, resume and interaction hooks keep restarting the shared EcollectHelper
 * counter.
 */
package com.solvavel.ecollectCF.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ecollectCF.adapter.OfflineAdapter;
import com.solvavel.ecollectCF.adapter.TopTenAccountAdapter;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.dao.EcollectDAO;
import com.solvavel.ecollectCF.enums.ReceiptStatus;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.pojo.Receipt;
import com.solvavel.ecollectCF.pojo.ReceiptDetails;
import com.solvavel.ecollectCF.pojo.TopTenAccount;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;

import unnamed.UiHelper;

public class OfflineStatus extends Activity {

    public final String TAG = "OfflineStatus";
    public final String FEATURE_NAME = "Top 10 Accounts";
    public ImageView myBankLogo;
    public LinearLayout topTenLayout,nullToptenLayout;
    public ListView offlineList;

    public OfflineAdapter offlineadapter;
    public TextView posText,bktText, ptpText, cNameText, cityText;
    public ToggleButton logOut;

    public List<TopTenAccount> listTopAccounts;
    public TopTenAccountAdapter adapter;

    public boolean ptpbool = false, posbool = false, bktbool = false, areabool = false, cNamebool = false;
    public EcollectDAO dao;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offlinestatus);
        // Views must be bound before the load below, because the load sets the adapter on
        // offlineList.
        initializeAllViews();
        apiCallTopTenAccounts();


    }

    private void clickListener()
    {

    }

    /**
     * Acts only on responses whose URL contains the top-ten endpoint. A 200 body is read as a JSON
     * array, and each element is mapped with Gson into a fresh listTopAccounts. Any parse failure
     * is swallowed, which leaves the list partly built. Statuses 400 and 401 show nothing, and 0
     * reports no connection. Every other status shows an error alert that includes the code.
     */
    public void onTaskCompleted(String endpointURL, String response, int statusCode) {
        if (endpointURL.contains(EcollectConstants.TOP_10_ACCOUNT)) {
            if (statusCode == 200) {
                try {

                    Gson gson = new Gson();
                    JSONArray jsonArray = new JSONArray(response);

                    listTopAccounts = new ArrayList<>();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        TopTenAccount topTenAccounts = gson.fromJson(jsonArray.getJSONObject(i).toString(), TopTenAccount.class);
                        listTopAccounts.add(topTenAccounts);
                    }
                } catch (Exception exp) {
                }
            } else if (statusCode != 400 && statusCode != 401) {
                if (statusCode == 0) {
                    CommonHelper.showCustomAlert(getApplicationContext(), this.getLayoutInflater(), FEATURE_NAME, "Couldn't establish internet connection.");
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), this.getLayoutInflater(), FEATURE_NAME, UiHelper.formatErrorMessage("Error Code : ", statusCode, " ", " Unknown Error. Contact Administrator. "));
                }
            }
        }
    }

    /**
     * Reads local receipts rather than calling a server. It asks the DAO for receipts in USED
     * status for the logged-in agent's lower-cased user name, then looks up the details of each
     * receipt number. The details are bound to offlineList in the same order. Any exception,
     * including one from a missing agent object, is logged and shown as an alert, and the list
     * stays unbound.
     */
    private void apiCallTopTenAccounts() {
        try {
            dao = EcollectDAO.getInstance(OfflineStatus.this);
            List<Receipt> allocated = dao.getReceiptNumbersAllocated(ReceiptStatus.USED, HomeFragment.agentObj.getUser_name().toLowerCase());
            List<ReceiptDetails> listReceiptDtls = new ArrayList<>();
            for(Receipt receipt :allocated) {
                ReceiptDetails details= dao.getReceiptDetails(receipt.getReceiptNumber());
                listReceiptDtls.add(details);
            }
            offlineadapter = new OfflineAdapter(this.getApplicationContext(),listReceiptDtls);
            offlineList.setAdapter(offlineadapter);
        } catch (Exception e) {
            Log.e(TAG, "Failed to load offline receipts", e);
            CommonHelper.showCustomAlert(getApplicationContext(), this.getLayoutInflater(), FEATURE_NAME, "Couldn't load offline receipts.");
        }
    }

    /**
     * Initialize all views here..
     */
    private void initializeAllViews() {
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        topTenLayout = (LinearLayout) findViewById(R.id.toptenLayout);
        nullToptenLayout = (LinearLayout) findViewById(R.id.nullToptenLayout);
        offlineList = (ListView) findViewById(R.id.offlineList);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        posText = (TextView) findViewById(R.id.posToptenText);

        bktText = (TextView) findViewById(R.id.bktToptenText);

        ptpText = (TextView) findViewById(R.id.ptpToptenText);

        cNameText = (TextView) findViewById(R.id.cNameTopTenText);

        cityText = (TextView) findViewById(R.id.cityToptenText);

        // Touches that arrive while another window covers these views are discarded.
        logOut.setFilterTouchesWhenObscured(true);

        offlineList.setFilterTouchesWhenObscured(true);

    }




    /**
     * Orders accounts by pos, largest first, by comparing the second argument against the first.
     * For example, pos 500 sorts before pos 200.
     */
    class ptpComparatorbyamountdesc implements Comparator<TopTenAccount> {
        @Override
        public int compare(TopTenAccount p, TopTenAccount p1) {
            return (Double.valueOf(p1.getPos())).compareTo(p.getPos());
        }
    }

    /**
     * Orders by bucket, largest first, comparing as doubles, so bucket 3 sorts before bucket 1.
     */
    class ptpBktComparatorbyamountdesc_1 implements Comparator<TopTenAccount> {
        @Override
        public int compare(TopTenAccount p, TopTenAccount p1) {
            return (Double.valueOf(p1.getBucket())).compareTo((double) p.getBucket());
        }
    }

    /**
     * Orders by bucket, smallest first, comparing as doubles.
     */
    class ptpBktComparatorbyamountasc implements Comparator<TopTenAccount> {
        @Override
        public int compare(TopTenAccount p, TopTenAccount p1) {
            return (Double.valueOf(p.getBucket())).compareTo(Double.valueOf(p1.getBucket()));
        }
    }

    /**
     * Puts the newest PTP date first, using the date type's own compareTo. Accounts without a date
     * go after all dated ones, and two missing dates compare equal.
     */
    class ptpComparatorbyptpDatenewDesc implements Comparator<TopTenAccount> {
        @Override
        public int compare(TopTenAccount p, TopTenAccount p1) {

            if (p1.getPtpDate() == null)
                return p.getPtpDate() == null ? 0 : -1;
            if (p.getPtpDate() == null) return 1;
            return p1.getPtpDate().compareTo(p.getPtpDate());
        }
    }

    /**
     * Puts the oldest PTP date first. Here accounts without a date go before all dated ones, and
     * two missing dates compare equal.
     */
    class ptpComparatorbyptpDatenew implements Comparator<TopTenAccount> {
        @Override
        public int compare(TopTenAccount p, TopTenAccount p1) {


            if (p.getPtpDate() == null)
                return p1.getPtpDate() == null ? 0 : -1;
            if (p1.getPtpDate() == null) return 1;
            return p.getPtpDate().compareTo(p1.getPtpDate());
        }
    }

    private boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /**
     * Null and zero-length text count as empty, but a string of spaces does not.
     */
    private boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent e) {
        // The back key is consumed here and routed to onBackPressed, which opens Home without
        // calling the superclass's back handling. Other keys fall through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;

        }
        return super.onKeyDown(keyCode, e);

    }

    @Override
    public void onBackPressed() {
        UiHelper.openScreen(OfflineStatus.this, Home.class, false);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The shared counter is started on both pause and resume, and onUserInteraction restarts it
        // on every touch or key.
        EcollectHelper.COUNTER_CLASS.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        EcollectHelper.COUNTER_CLASS.start();
    }

    @Override
    public void onUserInteraction() {
        // Cancelling first means the start that follows begins a fresh count from this
        // interaction.
        EcollectHelper.COUNTER_CLASS.cancel();
        EcollectHelper.COUNTER_CLASS.start();
    }
}
