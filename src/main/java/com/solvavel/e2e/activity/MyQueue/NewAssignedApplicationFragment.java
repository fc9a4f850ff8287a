/*
 * Shows a list of leads and, when one is tapped, fetches that lead's full record from the server
 * and opens the lead-summary screen (or the document list) with it. Every server reply comes back
 * through onTaskCompleted, which picks a branch from the request identifier in item and the HTTP
 * status: search results fill the list, queue results and lead details are written to
 * SharedPreferences, and product and disposition lists become spinner data. State passes through
 * instance fields (leadId, mobileNumber, pereformance, IsFromUploadDocs), through static fields of
 * other classes such as MyleadsSummaryActivity.selectedLeadData, and through several named
 * preference files. onAttach must run before any listener or callback, because all of them read
 * activity. When the "performance" argument is "true", rows come from the fragment arguments and
 * row taps do nothing.
 */
package com.solvavel.e2e.activity.MyQueue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.MyleadsSummaryActivity;
import com.solvavel.e2e.activity.PerformanceActivity;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.adapters.dashboard.MyDashboardLeadListAdapter;
import com.solvavel.e2e.adaptors.DispostionCodeAdapter;
import com.solvavel.e2e.adaptors.ProductSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.fragment.EditContactDetailsFragment;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.DispositionCodePojo;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

/**
 * Implements OnTaskCompleted so that the fragment itself can be passed to ServerAPIWrapper as the
 * callback, through currentFragmentContext.
 */
public class NewAssignedApplicationFragment extends Fragment implements OnTaskCompleted {
    public Activity activity;
    public Context context;
    public LinearLayout titleBar;
    public ToggleButton logOut;
    public CustomTextView footerTV;
    public String TAG = "My Leads";
    /**
     * Set from the "performance" argument in setDataInListView; the initial " " is never equal to
     * "true", so row taps load leads until arguments say otherwise.
     */
    public String pereformance = " ";
    /**
     * Rows behind the adapter; replaced by a new list each time setDataInListView runs.
     */
    public List<SearchMyLead> mLeadList;

    /**
     * Id of the most recently tapped lead; stored under "leadid" once its details arrive and sent
     * with the OTP requests.
     */
    public String leadId;
    public String mobileNumber;
    public Fragment currentFragmentContext;
    /**
     * Last product array parsed from a product-list reply.
     */
    public Product[] productList;
    public ImageView myBankLogo;
    public Button backButton;
    public Button forwardButton;
    public Button saveButton;
    public Button resetButton;
    public Button dashBoardButton;
    public ListView leadsListView;
    /**
     * Last disposition array parsed from a disposition reply.
     */
    public DispositionCodePojo[] dispositionCodePojos;
    /****************************** OTP **************************/
    public EditText otpEditText;
    public boolean isVerified;
    /****************************** END **************************/
    public boolean IsFromUploadDocs;
    /**
     * Passed to getListOfDocuments when IsFromUploadDocs is set.
     */
    public String subProductId;
    public SearchMyLead selectedLead;

    /**
     * The new fragment has no arguments, so getArguments() returns null and both performance mode
     * and IsFromUploadDocs stay off unless the caller adds arguments.
     */
    public static NewAssignedApplicationFragment newInstance() {
        return new NewAssignedApplicationFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity, otherwise it throws ClassCastException;
        // every handler below depends on this field.
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.my_lead_recent_list, container, false);
        // Kept as the OnTaskCompleted target for server calls; hitApi also sets it in case it runs
        // before this method.
        currentFragmentContext = this;
        initializeViews(view);
        setActionOnView();

        return view;
    }


    /**
     * Looks up the views from my_lead_recent_list, hides the title bar and dims the forward, save
     * and reset buttons to 0.6 alpha; no listeners are attached to those three buttons.
     */
    private void initializeViews(View view) {
        logOut = view.findViewById(R.id.issuereceiptlogout);
        backButton = view.findViewById(R.id.backbutton);
        saveButton = view.findViewById(R.id.savebtn);
        dashBoardButton = view.findViewById(R.id.homebutton);
        resetButton = view.findViewById(R.id.resetbtn);
        forwardButton = view.findViewById(R.id.nextbtn);
        leadsListView = view.findViewById(R.id.leadsList_id);
        myBankLogo = view.findViewById(R.id.mybanklogo);
        titleBar = view.findViewById(R.id.top_title_bar);
        titleBar.setVisibility(View.GONE);
        /*******************************************************************************/
        forwardButton.setAlpha(0.6f);
        saveButton.setAlpha(0.6f);
        resetButton.setAlpha(0.6f);
        /*******************************************************************************/

        footerTV = view.findViewById(R.id.footerTV);
        // Needs activity, which onAttach has already set.
        AppUtils.setDateandTime(footerTV, activity);
    }


    private void setActionOnView() {

        // Returning true on ACTION_DOWN makes the view receive the matching ACTION_UP; the logo is
        // dimmed while pressed and restored to full alpha on release.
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
                        // The browser is opened only when a connection is available; otherwise an
                        // alert explains why.
                        if (CommonHelper.isOnline(activity.getApplicationContext())) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor-site.example/"));
                            startActivity(browserIntent);
                        } else {
                            CommonHelper.showCustomAlert(activity.getApplicationContext(), activity.getLayoutInflater()
                                    , TAG, "Need internet connection to complete this action.");
                        }
                        return true;
                    }
                }
                return false;
            }
        });
        // A tap outside performance mode resets the per-lead stored state and then requests the
        // tapped lead's full record.
        leadsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // In performance mode the rows are read-only and the tap is ignored.
                if (pereformance != null&&pereformance.equalsIgnoreCase("true")) {

                } else {
                    // ListOfDocuments and LevelData are cleared before the new lead loads, so no
                    // values from the previous lead carry over; commit writes synchronously.
                    SharedPreferences sharedPreferences=activity.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                    clearfieldData();
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.clear();
                    edit.commit();
                    // The adapter item at the tapped position is the SearchMyLead row it was built
                    // from.
                    SearchMyLead lead = (SearchMyLead) adapterView.getItemAtPosition(i);
                    // Clears stored documents and the upload-document button states left over from
                    // an earlier lead.
                    E2EHelper.deleteDocuments();
                    CommonUploadDocActivity.makeFalseAllDocBtn();
                    leadId = lead.getLeadId();
                    mobileNumber = lead.getMobileNumber();
                    // Static handoff to the summary screen; onTaskCompleted later copies the
                    // subproduct fields onto this same object.
                    MyleadsSummaryActivity.selectedLeadData = lead;
                    try {
                        // The reply arrives in onTaskCompleted with an item containing
                        // GET_LEAD_BY_ID.
                        ServerAPIWrapper.getLeadById(activity, leadId, currentFragmentContext);
                    } catch (Exception e) {
                        ServerAPIWrapper.getLeadById(activity, leadId, currentFragmentContext);
                    }
                }
            }
        });
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonHelper.logout(activity);
            }
        });
        // Release goes to PerformanceActivity in performance mode; otherwise it clears the stored
        // lead summary and opens Home with page 1, subPage 0.
        backButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        backButton.setAlpha(0.6f);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        if (pereformance != null&&pereformance.equalsIgnoreCase("true")) {
                            startActivity(new Intent(activity, PerformanceActivity.class));
                        } else {
                            SharedPreferences sharedPreferences = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.clear();
                            edit.commit();
                            Intent intent = new Intent(activity, Home.class);
                            intent.putExtra("page", 1);
                            intent.putExtra("subPage", 0);
                            startActivity(intent);
                        }
                        return true;
                    }
                }
                return false;
            }
        });
        // Dims on press, restores on release, then asks for confirmation before leaving for the
        // dashboard.
        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        dashBoardButton.setAlpha(0.6f);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        dashBoardButton.setAlpha(1f);
                        confirmationAlertBox();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Empties the LevelData preference file through UiHelper.
     */
    private void clearfieldData() {
        UiHelper.clearPref(activity, "LevelData", Context.MODE_PRIVATE);
    }

    /****************************** API WOKE STARTS HERE ***********************/

    /**
     * @param statusCode status code received from the backend.
     */

    @Override
    public void onTaskCompleted(String item, String successResponse, int statusCode) {
        // A 401 is checked before the request identifier, so an expired session logs out whatever
        // the request was. The other branches match item with contains in this order, so the first
        // identifier found in item wins; status 0 is treated as no connection.
        if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        } else if (item.contains(E2EConstants.GET_SEARCH_MY_LEADS)) {
            // For search results, statuses other than 0, 200 and 201 end here with no message.
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.buildErrorMessage("",
                        statusCode, "Couldn't establish internet connection."));
            } else if (statusCode == 200 || statusCode == 201) {
                try {
                    // Malformed JSON throws inside Gson and is caught below, so the user sees the
                    // same "no data" toast as for an empty array.
                    SearchMyLead[] leadArr = new Gson().fromJson(successResponse, SearchMyLead[].class);
                    if (leadArr != null && leadArr.length > 0) {
                        setDataInListView(leadArr);
                    } else {
                        Toast.makeText(activity, "Sorry, No data found", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(activity, "Sorry, No data found", Toast.LENGTH_SHORT).show();

                }

            }
        } else if (item.contains(E2EConstants.GET_PRODUCTS + 1)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.buildErrorMessage("",
                        statusCode, "Couldn't establish internet connection."));
            } else if (statusCode == 200 || statusCode == 201) {
                productList = (Product[]) UiHelper.fromJson(successResponse, Product[].class);
                // Fills the product spinner on EditContactDetailsFragment.
                loadProductSpinnerData(productList);

            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.buildErrorMessage("",
                        statusCode, " " + "Unknown Error. Contact Administrator. "));
            }
        } else if (item.contains(E2EConstants.GET_PRODUCTS + 4)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.buildErrorMessage("",
                        statusCode, "Couldn't establish internet connection."));
            } else if (statusCode == 200 || statusCode == 201) {
                dispositionCodePojos = (DispositionCodePojo[]) UiHelper.fromJson(successResponse, DispositionCodePojo[].class);
                // Builds the disposition list with a placeholder entry.
                loadDispostionSpinnerData(dispositionCodePojos);

            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.buildErrorMessage("",
                        statusCode, " " + "Unknown Error. Contact Administrator. "));
            }
        } else if (item.contains(E2EConstants.GET_SEARCH_MY_QUEUE)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(activity
                        , getActivity().getLayoutInflater(), TAG
                        , UiHelper.buildErrorMessage(""
                                , statusCode, "Couldn't establish internet connection."));
            } else if (statusCode == 200 || statusCode == 201) {
                try {
                    // Whatever the result, the key MyLeadList1 ends up holding JSON array text:
                    // the raw reply when it parses (empty or not), and "[]" when parsing fails or
                    // the status is not a success.
                    SearchMyLead[] leadArr = new Gson().fromJson(successResponse, SearchMyLead[].class);
                    if (leadArr != null && leadArr.length > 0) {
                        SharedPreferences sharedPreferences = activity.getSharedPreferences("MyLeadList", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("MyLeadList1", successResponse);
                        edit.commit();
                    } else {
                        SharedPreferences sharedPreferences = activity.getSharedPreferences("MyLeadList", Context.MODE_PRIVATE);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("MyLeadList1", successResponse);
                        edit.commit();
                    }
                } catch (Exception e) {
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("MyLeadList", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("MyLeadList1", "[]");
                    edit.commit();

                }

            } else {
                SharedPreferences sharedPreferences = activity.getSharedPreferences("MyLeadList", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putString("MyLeadList1", "[]");
                edit.commit();
            }
        } else if (item.contains(E2EConstants.GET_LEAD_BY_ID)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), TAG,
                        UiHelper.buildErrorMessage("", statusCode, "Couldn't establish internet connection."));
            } else if (statusCode == 200 || statusCode == 201) {
                try {
                    // Guarded so a failure while resetting document buttons does not stop the lead
                    // details from being stored.
                    CommonUploadDocActivity.makeFalseAllDocBtn();
                } catch (Exception e) {

                }
                // Empties every preference file that holds data for a single lead before the new
                // lead's data is saved.
                UiHelper.clearPref(activity, "Files", Context.MODE_PRIVATE);
                UiHelper.clearPref(activity, "LevelData", Context.MODE_PRIVATE);
                UiHelper.clearPref(activity, "L1", Context.MODE_PRIVATE);
                UiHelper.clearPref(activity, "L2", Context.MODE_PRIVATE);
                UiHelper.clearPref(activity, "L3", Context.MODE_PRIVATE);
                // The first commit empties myleadsummary; the second leaves it holding only the
                // raw lead JSON and the tapped leadId.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.clear();
                edit.commit();
                edit.putString("myleadsummarydata", successResponse);
                edit.putString("leadid", leadId);
                edit.commit();
                UiHelper.clearPref(activity, "DocsCheck", Context.MODE_PRIVATE);
                try {
                    // Copies subProductName and subproductId onto the shared lead when the reply
                    // has them; a missing key keeps the old value, and a parse failure is only
                    // printed, so navigation still happens.
                    JSONObject jsonobject = new JSONObject(successResponse);
                    if (jsonobject.has("subProductName")) {
                        MyleadsSummaryActivity.selectedLeadData.setSubProductName(jsonobject.getString("subProductName"));
                    }
                    if (jsonobject.has("subproductId")) {
                        MyleadsSummaryActivity.selectedLeadData.setSubproductId(jsonobject.getString("subproductId"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // IsFromUploadDocs was set when the list was filled from the fragment arguments.
                if (IsFromUploadDocs) {
                    ServerAPIWrapper.getListOfDocuments(activity, subProductId);
                } else {
                    startActivity(new Intent(activity, MyleadsSummaryActivity.class));
                }
            } else {
                CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), TAG, UiHelper.buildErrorMessage("",
                        statusCode, " " + "Unknown Error. Contact Administrator. "));
            }
        }
    }

    /**
     * Ignores argument errors, then builds mLeadList and attaches a new adapter; any exception
     * after that is swallowed, leaving the previous list on screen.
     */
    private void setDataInListView(SearchMyLead leadArr[]) {
        try {
            if (getArguments() != null){
                IsFromUploadDocs = getArguments().getBoolean("IsFromUploadDocs");
            }
        }catch (Exception e){

        }
        try {
            Gson gson = new Gson();
            if(activity==null){
                activity=getActivity();
            }
            if (activity != null) {
                // Whenever activity is available, the rows come from the MyLeadList preference
                // under the key MyLeadList, not from the array passed in. If that text is empty,
                // Gson returns null, both loops below throw and are caught, and the list shows an
                // empty adapter.
                String mMyLeadList = activity.getSharedPreferences("MyLeadList", Context.MODE_PRIVATE)
                        .getString("MyLeadList", "");
                leadArr = gson.fromJson(mMyLeadList, SearchMyLead[].class);
            }
            try {
                if (getArguments() != null) {
                    // getString returns null when the argument is absent; the check below handles
                    // null.
                    pereformance = getArguments().getString("performance");
                }
                mLeadList = new ArrayList<>();
                if (pereformance != null&&pereformance.equalsIgnoreCase("true")) {
                    // Performance mode takes its rows from the Serializable "values" argument,
                    // which must be a List of SearchMyLead.
                    mLeadList = (List<SearchMyLead>) getArguments().getSerializable("values");
                } else {
                    mLeadList = new ArrayList<>();
                    for (SearchMyLead lead : leadArr) {
                        // Null entries in the array are skipped, so the adapter never gets a null
                        // row.
                        if (lead != null) {
                            mLeadList.add(lead);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    mLeadList = new ArrayList<>();
                    for (SearchMyLead lead : leadArr) {
                        if (lead != null) {
                            mLeadList.add(lead);
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
            // Runs even when both loops failed, with whatever mLeadList holds at that point.
            setDataToAdapter();
        } catch (Exception e) {
        }
    }



    /**
     * A new adapter is created on every call rather than updating the existing one.
     */
    private void setDataToAdapter() {
        MyDashboardLeadListAdapter leadListAdapter = new MyDashboardLeadListAdapter(activity, mLeadList);
        leadsListView.setAdapter(leadListAdapter);
    }


    /**
     * Sends value unchanged to the lead search; the reply is handled in the GET_SEARCH_MY_LEADS
     * branch of onTaskCompleted.
     */
    public void hitApi(String value) {
        if (currentFragmentContext == null) {
            currentFragmentContext = this;
        }
        ServerAPIWrapper.getSearchMyLeads(activity, value, currentFragmentContext);
    }


    /**
     * When the page becomes visible and the fragment is attached, the list is refreshed from the
     * stored MyLeadList key; null or empty data shows a toast and leaves the list unchanged.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && activity != null) {
            SearchMyLead leadArr[] = (SearchMyLead[]) UiHelper.fromJson(activity.getSharedPreferences("MyLeadList", Context.MODE_PRIVATE)
                    .getString("MyLeadList", ""), SearchMyLead[].class);
            if (leadArr != null && leadArr.length > 0) {
                setDataInListView(leadArr);
            } else {
                Toast.makeText(activity, "Sorry, No data found", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Index 0 is a "Please Select" placeholder with an empty id, so a real code is never selected
     * by default. A null array throws in the loop and is caught, leaving only the placeholder.
     */
    private void loadDispostionSpinnerData(DispositionCodePojo[] dispositionCodePojos) {
        List<DispositionCodePojo> codePojoList = new ArrayList<>();
        DispositionCodePojo mCodePojo = new DispositionCodePojo();
        mCodePojo.setName("Please Select");
        mCodePojo.setId("");
        codePojoList.add(mCodePojo);

        try {
            for (DispositionCodePojo products : dispositionCodePojos) {
                codePojoList.add(products);
            }
        } catch (Exception e) {
        }
        new DispostionCodeAdapter(activity, codePojoList);
    }


    /**
     * Same placeholder pattern as the disposition list; the static
     * EditContactDetailsFragment.productSpinner must hold a spinner when this runs, or setAdapter
     * throws.
     */
    private void loadProductSpinnerData(Product[] products) {
        List<Product> productList = new ArrayList<>();
        Product master_p = new Product();
        master_p.setProductName("Please Select");
        master_p.setName("Please Select");
        master_p.setId("");
        productList.add(master_p);
        try {
            for (Product product : products) {
                productList.add(product);
            }
        } catch (Exception e) {
        }
        ProductSpinnerAdapter myQueueAdapter = new ProductSpinnerAdapter(activity, R.layout.spinnervalue, productList);
        EditContactDetailsFragment.productSpinner.setAdapter(myQueueAdapter);

    }

    /**
     * Only a positive button is set; Yes opens Home without the page extras that the back button
     * sends.
     */
    private void confirmationAlertBox() {
        AlertDialog.Builder alert_box = E2EHelper.defaultDialog(activity, "Are you sure you want to go to dashboard ?");
        alert_box.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            // do something when the button is clicked
            public void onClick(DialogInterface arg0, int arg1) {
                Intent intent = new Intent(activity, Home.class);
                startActivity(intent);
            }
        });
        AlertDialog alertDialog = alert_box.create();
        // Passes a transparent color and the no-title feature to UiHelper.showDialog along with
        // the dialog's window.
        UiHelper.showDialog(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);
    }

    /**
     * Returns a search filter object whose fields are all empty strings; accumulate on a new key
     * stores a single value, and every key here is distinct.
     */
    private String createJsonObject() {
        String todayDate = DateHelper.dateFormater_My_Lead("");

        JSONObject mJsonObject = new JSONObject();
        try {
            mJsonObject.accumulate("applicationStatus", "");
            mJsonObject.accumulate("applicationNumber", "");
            mJsonObject.accumulate("ProductId", "");
            mJsonObject.accumulate("SubproductId", "");
            mJsonObject.accumulate("BranchId", "");
            mJsonObject.accumulate("customerName", "");
            mJsonObject.accumulate("nextActionDateTime", "");
            mJsonObject.accumulate("dispositionCode", "");
            mJsonObject.accumulate("xSalesStageTSA", "");
            mJsonObject.accumulate("xLeadStatusTSA", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mJsonObject.toString();
    }
    /****************************** OTP **************************/

    private void alert_dialog() {
        // The OTP dialog cannot be cancelled by back or outside taps, so only its buttons and
        // links close it.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert);
        dialog.setCancelable(false);
        otpEditText = dialog.findViewById(R.id.optEditText);
        Button confirmButton = dialog.findViewById(R.id.confirmButton);
        Button cancelButton = dialog.findViewById(R.id.cancelButton);
        TextView txt_resendOtp = dialog.findViewById(R.id.resendOpt);
        TextView txt_skipOtp = dialog.findViewById(R.id.skipOtp);
        txt_skipOtp.setVisibility(View.VISIBLE);
        TextView txt_title = dialog.findViewById(R.id.title);
        txt_title.setText("Enter the OTP number sent to your lead's phone");


        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean verified;

                // A non-empty OTP is posted with the flag false and the dialog closes; an empty
                // field shows a toast and the dialog stays open. The skip link makes the same call
                // with true.
                if (!otpEditText.getText().toString().equals("")) {
                    ServerAPIWrapper.postOTPSkipped(context, otpEditText.getText().toString(), mobileNumber, leadId, false, null);
                    verified = true;
                } else {
                    Toast.makeText(context, "Enter the OTP", Toast.LENGTH_LONG).show();
                    verified = false;
                }
                if (verified) {
                    dialog.dismiss();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        txt_skipOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping sends whatever is in the field, possibly empty, and always closes the
                // dialog.
                ServerAPIWrapper.postOTPSkipped(context, otpEditText.getText().toString(), mobileNumber, leadId, true, null);
                dialog.dismiss();
            }
        });

        txt_resendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resending keeps the dialog open so that the new OTP can be typed in.
                ServerAPIWrapper.resendOTP(context, leadId, null);
            }
        });
        dialog.show();
    }

}
