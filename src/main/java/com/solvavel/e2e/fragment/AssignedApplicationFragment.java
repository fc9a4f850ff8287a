/*
 * Shows the user the applications assigned to them and opens the summary screen for one they pick.
 * When the view is created, the fragment requests the assigned list, caches the raw JSON in the
 * "AssignLead" preferences and binds it to an adapter. Row clicks come back through onViewClick,
 * which records the position and checked state. The View button then sends a search-my-queue
 * request with blank filters and matches the selected row's lead id against the results. A match
 * triggers a lead-detail request, and its reply resets several preference files before
 * MyQueueSummaryActivity starts. Every server reply arrives in onTaskCompleted, which branches on
 * the static isCallingFirstTime flag and the calling API name.
 */
package com.solvavel.e2e.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.MyQueue.MyQueueSummaryActivity;
import com.solvavel.e2e.activity.converts.MyLeadsParentFragment;
import com.solvavel.e2e.adaptors.AssignedApplicationAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.interfaces.CallBackListner;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.e2e.pojo.response.AssignedApplicationResponse;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

public class AssignedApplicationFragment extends DialogFragment implements View.OnClickListener, OnTaskCompleted, CallBackListner {

    public Button mBtnView, mBtnCheckLater;
    public ListView mListView;
    public Context mContext;
    public TextView mHeadingTxtView, noDataTxtView;
    public CustomTextView footerTV;
    public List<AssignedApplicationResponse> mListOfAssignLead;
    public AssignedApplicationAdapter mAdapter;
    /**
     * Last checked state reported by the adapter; the View button refuses to proceed while it is
     * false.
     */
    public boolean isChecked;
    public String TAG="Assigned Application";
    /**
     * Static, so it is shared by every instance: hitApi sets it and the next onTaskCompleted call
     * clears it, whichever API that reply belongs to.
     */
    public static boolean isCallingFirstTime;
    /**
     * Search-my-queue results, replaced on each successful search reply and scanned by
     * callGetLeadApi.
     */
    public SearchMyLead myLeadData[];
    public boolean isLeadMatched;
    /**
     * Id of the matched lead; it is saved into "myleadsummary" when the lead-detail reply arrives.
     */
    public String leadId;
    /**
     * Index into mListOfAssignLead of the row most recently reported by the adapter; it is kept
     * even when that row is unchecked.
     */
    public int position;

    /**
     * Called after a search reply. It takes the lead id of the selected row and compares it
     * case-insensitively with each search result, so "ab12" matches "AB12". Only the first match
     * is used, and each failed precondition shows its own toast.
     */
    private void callGetLeadApi() {
        if (null != myLeadData && myLeadData.length > 0) {
            if (null != mListOfAssignLead && mListOfAssignLead.size() > 0) {
                String leadIdCurrent = mListOfAssignLead.get(position).getLeadId();
                if (!TextUtils.isEmpty(leadIdCurrent)) {
                    isLeadMatched = false;
                    for (int i = 0; i < myLeadData.length; i++) {
                        if (!TextUtils.isEmpty(myLeadData[i].getLeadId())) {
                            if (leadIdCurrent.equalsIgnoreCase(myLeadData[i].getLeadId())) {

                                // Empties the "ListOfDocuments" and "LevelData" preferences before
                                // the new lead is requested; commit writes synchronously, so the
                                // files are empty before the request starts.
                                SharedPreferences preferenceFileName = mContext.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                                clearfieldData();
                                Editor preferenceFileNameEditor = preferenceFileName.edit();
                                preferenceFileNameEditor.clear();
                                preferenceFileNameEditor.commit();
                                isLeadMatched = true;
                                SearchMyLead responseObject = myLeadData[i];
                                E2EHelper.deleteDocuments();
                                CommonUploadDocActivity.makeFalseAllDocBtn();
                                leadId = mListOfAssignLead.get(position).getLeadId();
                                // The matched search result is published statically; the
                                // lead-detail reply later fills in its sub-product fields.
                                MyQueueSummaryActivity.selectedLeadData = responseObject;
                                try {
                                    // If this call throws, it is retried once in the catch block;
                                    // a second exception is not caught here and propagates.
                                    ServerAPIWrapper.getLeadById1(mContext, this, leadId);
                                }catch (Exception e){

                                    //Safe strategy..try again..
                                    ServerAPIWrapper.getLeadById1(mContext, this, leadId);

                                }
                                // Leaving the loop at the first match ensures at most one
                                // lead-detail request is sent per search reply.
                                break;
                            }
                        }
                    }// loop
                    // Reached when no search result carries the selected row's lead id, including
                    // when every result id is empty.
                    if (!isLeadMatched) {
                        Toast.makeText(mContext.getApplicationContext(), "Sorry, No data found", Toast.LENGTH_SHORT).show();
                        isLeadMatched = false;
                    }
                } else {
                    Toast.makeText(mContext.getApplicationContext(), "Sorry, No Lead Found", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(mContext.getApplicationContext(), "Sorry, No data found", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mContext.getApplicationContext(), "Sorry, No data found", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Removes every key from the "LevelData" preferences with a synchronous commit.
     */
    private void clearfieldData(){
        SharedPreferences levelData = mContext.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        Editor editor = levelData.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Builds the search-my-queue request body with every filter blank. Because accumulate on an
     * absent key acts like put, the result is a flat object such as {"applicationStatus":"", ...}.
     * A JSONException is swallowed and whatever was built so far is returned.
     */
    private String createJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("applicationStatus", "");
            jsonObject.accumulate("applicationNumber", "");
            jsonObject.accumulate("productName", "");
            jsonObject.accumulate("subproductName", "");
            jsonObject.accumulate("BranchId", "");
            jsonObject.accumulate("customerName", "");
            jsonObject.accumulate("nextActionDateTime", "");
            jsonObject.accumulate("dispositionCode", "");
        } catch (JSONException e) {
        }
        return jsonObject.toString();

    }

    /**
     * Binds the layout's views, routes both buttons to onClick and fills the footer with the date
     * and time through AppUtils.
     */
    private void initializeView(View view) {
        mHeadingTxtView = (TextView) view.findViewById(R.id.headdingTV);
        mListView = (ListView) view.findViewById(R.id.listView);
        mBtnView = (Button) view.findViewById(R.id.btnView);
        mBtnCheckLater = (Button) view.findViewById(R.id.btnCheckLater);
        noDataTxtView = (TextView) view.findViewById(R.id.no_data_found_layout);

        mBtnView.setOnClickListener(this);
        mBtnCheckLater.setOnClickListener(this);
        footerTV = (CustomTextView) view.findViewById(R.id.footerTV);
        AppUtils.setDateandTime(footerTV, getActivity());
    }

    /**
     * Every other method uses mContext, so they all depend on this running before them, which the
     * fragment lifecycle ensures before onCreateView.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    /**
     * Factory method that creates a new instance of this fragment.
     *
     * @return A new instance of fragment AssignedApplicationFragment.
     */
    public static AssignedApplicationFragment newInstance() {
        AssignedApplicationFragment fragment = new AssignedApplicationFragment();
        return fragment;
    }

    /**
     * The request starts only after initializeView, because the reply handler touches mBtnView,
     * mListView and noDataTxtView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.new_assigned_application_fragment, container, false);
        initializeView(view);
        hitApi();
        return view;
    }

    /**
     * The flag is set before the request so that the reply is handled by the first-call branch of
     * onTaskCompleted.
     */
    public void hitApi() {
        isCallingFirstTime = true;
        ServerAPIWrapper.getAllAssignApplication(mContext, this);

    }

    /**
     * Reads back the JSON cached in "AssignLead", drops null elements and writes a heading with
     * the count. For example, three entries give "<dear user> 3 <new application>". Any exception
     * is swallowed and the heading is left as it was.
     */
    private void setListView() {
        try {
            SharedPreferences preferences = mContext.getSharedPreferences("AssignLead", Context.MODE_PRIVATE);
            String listOfAssignLeadResponse = preferences.getString("AssignLead", "");
            Gson gson = new Gson();
            AssignedApplicationResponse[] manageDocsResponseObj = gson.fromJson(listOfAssignLeadResponse, AssignedApplicationResponse[].class);
            mListOfAssignLead = new ArrayList<>();
            for (AssignedApplicationResponse fileRespone : manageDocsResponseObj) {
                if (null!=fileRespone)
                    mListOfAssignLead.add(fileRespone);
            }
            if (null != mListOfAssignLead && mListOfAssignLead.size() > 0) {
                mHeadingTxtView.setText(mContext.getString(R.string.string_dear_user) + " " + mListOfAssignLead.size() + " " + mContext.getString(R.string.string_new_application));

            } else {
                mHeadingTxtView.setText(mContext.getString(R.string.string_dear_user) + " " + mContext.getString(R.string.string_no_new_application));

            }
        } catch (Exception e) {
        }
    }

    /**
     * A new adapter is created on every call, with this fragment passed as the listener so that
     * row clicks reach onViewClick.
     */
    private void setRecyclerView() {
        mAdapter = new AssignedApplicationAdapter(mContext, mListOfAssignLead,this);
        mListView.setAdapter(mAdapter);
    }

    /**
     * Only sends the search request; the summary activity is started later, once the lead-detail
     * reply arrives.
     */
    private void startMyQueueActivity() {
        String jsonObject=createJsonObject();
        ServerAPIWrapper.getSearchMyQueue1(mContext, this,jsonObject);
    }

    /**
     * View needs a checked row before it searches. Check later asks the parent fragment, cast to
     * MyLeadsParentFragment, to show page 0.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnView:
                if (isChecked) {
                    startMyQueueActivity();
                } else {
                    Toast.makeText(mContext.getApplicationContext(), "Please select specific assigned program", Toast.LENGTH_SHORT).show();

                }

                break;
            case R.id.btnCheckLater:
                ((MyLeadsParentFragment) getParentFragment()).setPage(0);
                break;
        }
    }

    /**
     * Called by the adapter for a row click; it overwrites both the position and the checked flag
     * with the latest values.
     */
    @Override
    public void onViewClick(View view, int position, boolean isChecked) {
        this.isChecked = isChecked;
        this.position=position;

    }

    /**
     * Every server reply from this fragment's requests comes through here. The first reply after
     * hitApi takes the first branch, and all later replies are told apart by the API name
     * contained in callingApi.
     */
    @Override
    public void onTaskCompleted(String callingApi, String response, int httpResponseCode) {

        // The flag is cleared before the API name is checked, so a first reply from any other API
        // is consumed and ignored.
        if(isCallingFirstTime){
            isCallingFirstTime=false;
            if (callingApi.contains(E2EConstants.GET_ALL_ASSIGN_PROGRAM)) {

                // Code 0 is reported as a lost connection; codes other than 0, 200 and 201 get no
                // message in this branch.
                if (httpResponseCode == 0) {

                    CommonHelper.showCustomAlert(mContext, getActivity().getLayoutInflater(), TAG, UiHelper.buildMessage("", httpResponseCode, "Couldn't establish internet connection."));
                } else if (httpResponseCode == 200 || httpResponseCode == 201) {
                    try {

                        Gson gson=new Gson();
                        // Parsed here only to test for emptiness; the raw string is stored and
                        // setListView parses it again from the preferences.
                        AssignedApplicationResponse[] assignedApplicationResponse=gson.fromJson(response,AssignedApplicationResponse[].class);
                        if(null!=assignedApplicationResponse&&assignedApplicationResponse.length>0) {
                            SharedPreferences prefs = mContext.getSharedPreferences("AssignLead", Context.MODE_PRIVATE);
                            Editor editor = prefs.edit();
                            editor.putString("AssignLead", response);
                            editor.commit();
                            mBtnView.setVisibility(View.VISIBLE);
                            setListView();
                            setRecyclerView();
                        }else {
                            // An empty array hides the list and the View button and shows the
                            // no-data view instead.
                            mBtnView.setVisibility(View.GONE);
                            mListView.setVisibility(View.GONE);
                            noDataTxtView.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                    }

                }
            }
        }else {
            // A 401 on any later reply logs the user out before the API name is examined.
            if (httpResponseCode == 401){
                HomeFragment.logout401error(((Activity) mContext));
            }
            else
            if (callingApi.contains(E2EConstants.GET_ALL_ASSIGN_PROGRAM)) {

                if (httpResponseCode == 0) {

                    CommonHelper.showCustomAlert(mContext.getApplicationContext(), ((Activity) mContext).getLayoutInflater(), TAG, UiHelper.buildMessage("", httpResponseCode, "Couldn't establish internet connection."));
                } else if (httpResponseCode == 200 || httpResponseCode == 201) {

                    try {
                        Gson gson = new Gson();
                        // Replaces the list with the newly parsed one and rebuilds the adapter
                        // only when it is non-empty; the heading text is not updated here.
                        Type lisType = new TypeToken<List<AssignedApplicationResponse>>() {
                        }.getType();
                        mListOfAssignLead = gson.fromJson(response, lisType);

                        if (null != mListOfAssignLead && mListOfAssignLead.size() > 0) {
                            setRecyclerView();
                        }
                    } catch (Exception e) {
                    }

                }
            } else if (callingApi.contains(E2EConstants.GET_SEARCH_MY_QUEUE)) {

                if (httpResponseCode == 0) {

                    CommonHelper.showCustomAlert(mContext.getApplicationContext(), ((Activity) mContext).getLayoutInflater(), TAG, UiHelper.buildMessage("", httpResponseCode, "Couldn't establish internet connection."));
                } else if (httpResponseCode == 200 || httpResponseCode == 201) {

                    try {
                        Gson gson = new Gson();

                        // Results are stored in the field and in "MyLeadList" before
                        // callGetLeadApi matches them against the selected row.
                        myLeadData = gson.fromJson(response, SearchMyLead[].class);

                        if (null != myLeadData && myLeadData.length > 0) {
                            SharedPreferences preferenceFileName = mContext.getSharedPreferences("MyLeadList", Context.MODE_PRIVATE);
                            Editor preferenceFileNameEditor = preferenceFileName.edit();
                            preferenceFileNameEditor.putString("MyLeadList", response);
                            preferenceFileNameEditor.commit();
                            callGetLeadApi();
                        }
                    } catch (Exception e) {
                    }

                }
            } else if (callingApi.contains(E2EConstants.GET_LEAD_BY_ID)) {
                // Lead-detail reply. On success, the document-related preference files are reset
                // and the summary screen is opened.
                if (httpResponseCode == 0) {
                    CommonHelper.showCustomAlert(mContext, ((Activity) mContext).getLayoutInflater(), TAG, UiHelper.buildMessage("", httpResponseCode, "Couldn't establish internet connection."));
                } else if (httpResponseCode == 200 || httpResponseCode == 201) {
                    try {
                        // Any exception from resetting the document buttons is ignored so that the
                        // preference reset below still runs.
                        CommonUploadDocActivity.makeFalseAllDocBtn();
                    }catch (Exception e){}
                    // "Files", "LevelData", "L1", "L2", "L3", "myleadsummary" and "DocsCheck" are
                    // all emptied with synchronous commits.
                    SharedPreferences files = mContext.getSharedPreferences("Files", Context.MODE_PRIVATE);
                    Editor editorData = files.edit();
                    editorData.clear();
                    editorData.commit();
                    SharedPreferences levelData = mContext.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                    Editor editor = levelData.edit();
                    editor.clear();
                    editor.commit();
                    SharedPreferences L1 = mContext.getSharedPreferences("L1", Context.MODE_PRIVATE);
                    Editor editorL1 = L1.edit();
                    editorL1.clear();
                    editorL1.commit();
                    SharedPreferences L2 = mContext.getSharedPreferences("L2", Context.MODE_PRIVATE);
                    Editor editorL2 = L2.edit();
                    editorL2.clear();
                    editorL2.commit();
                    SharedPreferences L3 = mContext.getSharedPreferences("L3", Context.MODE_PRIVATE);
                    Editor editorL3 = L3.edit();
                    editorL3.clear();
                    editorL3.commit();
                    SharedPreferences myleadsummary = mContext.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                    Editor myleadssummaryeditorL3 = myleadsummary.edit();
                    myleadssummaryeditorL3.clear();
                    myleadssummaryeditorL3.commit();
                    // The same editor is reused after its clear was committed, so the second
                    // commit writes only the raw reply under "myleadsummarydata" and the lead id
                    // under "leadid".
                    myleadssummaryeditorL3.putString("myleadsummarydata", response);
                    myleadssummaryeditorL3.putString("leadid", leadId);
                    myleadssummaryeditorL3.commit();

                    SharedPreferences preference = mContext.getSharedPreferences("DocsCheck", Context.MODE_PRIVATE);
                    Editor editorCheck = preference.edit();
                    editorCheck.clear();
                    editorCheck.commit();

                    try {
                        // Copies subProductName and subproductId from the reply onto the lead
                        // chosen in callGetLeadApi. A missing key throws and is swallowed, leaving
                        // the remaining fields unchanged, and the activity still starts.
                        JSONObject jsonObject = new JSONObject(response);
                        MyQueueSummaryActivity.selectedLeadData.setSubProductName(jsonObject.getString("subProductName"));
                        MyQueueSummaryActivity.selectedLeadData.setSubproductId(jsonObject.getString("subproductId"));
                    } catch (Exception e) {
                    }

                    // Started only after every preference write above has been committed.
                    Intent manageDocs = new Intent(mContext, MyQueueSummaryActivity.class);
                    startActivity(manageDocs);
                } else {
                    // Any code other than 0, 200 or 201 shows a generic error and the summary
                    // screen is not opened.
                    CommonHelper.showCustomAlert(mContext, ((Activity) mContext).getLayoutInflater(), TAG, UiHelper.buildMessage("", httpResponseCode, " Unknown Error. Contact Administrator. "));
                }

            }
        }
    }
}
