/*
 * Drives the home dashboard. When its view is created, it copies the stored agent and profile into
 * static fields of HomeFragment, binds GPSService2 for location updates, and sends many
 * master-data requests; their replies become dropdown option lists held by
 * FetchDropdownValuesFromServerJson and ValidationHelper. Every server reply comes back through
 * onTaskCompleted, which picks a handler by tag. The three dashboard lists load as a chain:
 * assigned applications, then recent leads, then upcoming appointments, with each reply starting
 * the next request. Tapping a recent lead, or View with an assigned application checked, fetches
 * that lead and opens a summary screen.
 */
package com.solvavel.e2e.activity.converts;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.ProfileDetails;
import com.solvavel.commons.pojo.ResponsibilityInfos;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.MyQueue.MyQueueSummaryActivity;
import com.solvavel.e2e.activity.MyleadsSummaryActivity;
import com.solvavel.e2e.activity.converts.adapters.dashboard.NewApplicantsAdapter;
import com.solvavel.e2e.activity.converts.adapters.dashboard.RecentLeadsAdapterRecycler;
import com.solvavel.e2e.activity.converts.adapters.dashboard.UpcomingAppointmentsAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.FetchDropdownValuesFromServerJson;
import com.solvavel.e2e.helper.LocationHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.interfaces.CallBackListner;
import com.solvavel.e2e.interfaces.OnFetchUserLocation;
import com.solvavel.e2e.interfaces.RecyclerItemClicked;
import com.solvavel.e2e.pojo.ApplicantDetails;
import com.solvavel.e2e.pojo.Area;
import com.solvavel.e2e.pojo.BranchHub;
import com.solvavel.e2e.pojo.Country;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DropdownArrayPojo;
import com.solvavel.e2e.pojo.FIRINputJson;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.e2e.pojo.State;
import com.solvavel.e2e.pojo.creditCards.BankAccountType;
import com.solvavel.e2e.pojo.creditCards.BankAccountYearsOpened;
import com.solvavel.e2e.pojo.creditCards.CampaignSource;
import com.solvavel.e2e.pojo.creditCards.Conversation;
import com.solvavel.e2e.pojo.creditCards.Nationality;
import com.solvavel.e2e.pojo.creditCards.OfficeDetails;
import com.solvavel.e2e.pojo.creditCards.Organization;
import com.solvavel.e2e.pojo.creditCards.Relationship;
import com.solvavel.e2e.pojo.creditCards.ResidenceOwnership;
import com.solvavel.e2e.pojo.creditCards.SalesCenter;
import com.solvavel.e2e.pojo.creditCards.Titles;
import com.solvavel.e2e.pojo.response.AssignedApplicationResponse;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;
import com.solvavel.geoLocation.pojo.GeoLocationResultPojo;
import com.solvavel.geoLocation.service.GPSService2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

/**
 * Acts as the reply listener for its own requests, because ServerAPIWrapper calls receive
 * currentFragmentContext or this, and it is handed as a constructor argument to the list adapters
 * it builds. Shared state lives in this fragment's fields, in statics on HomeFragment,
 * ValidationHelper and the summary activities, and in several SharedPreferences stores that one
 * method writes and another reads back.
 */
public class DashboardFragment extends Fragment implements View.OnClickListener, OnTaskCompleted, CallBackListner, RecyclerItemClicked, OnFetchUserLocation {

    /**
     * Host activity, set in onAttach. Every preference read, toast, alert and request below uses
     * it as its context, so none of them can run before the fragment is attached.
     */
    public Activity activity;
    public LinearLayout layout_view, layout_applications_assigned, layout_search, layout_create_new_lead, layout_search_upcoming, layout_create_new_upcoming;
    public ListView newApplicants, recentLeads, upcomingAppointments;
    /**
     * Assigned applications shown in the first list. fillAssignedApplications rebuilds it with
     * null entries dropped, and callGetLeadApi indexes it with position to find the checked
     * application.
     */
    public List<AssignedApplicationResponse> mListOfAssignLead;
    /**
     * Recent leads with null entries dropped. It is the same list handed to
     * RecentLeadsAdapterRecycler, so itemClicked can index it directly with the adapter position
     * it receives.
     */
    public List<SearchMyLead> mLeadList;
    public LinearLayoutManager mLayoutManager, mLayoutManager_2, mLayoutManager_3;
    public CustomTextView branch;
    public TextView mHeadingTxtView, no_record_1, no_record_2, no_record_3;
    public CustomTextView username;
    public TextView count;
    public OnFetchUserLocation mFetchUserLocation;
    public NewApplicantsAdapter newApplicantsAdapter;
    public RecentLeadsAdapterRecycler recentLeadsAdapter;
    public UpcomingAppointmentsAdapter appointmentsAdapter;
    /**
     * Replaced with a new list at the start of every upcoming-appointments reply, before parsing
     * begins. After a failed parse it is therefore empty or only partly filled.
     */
    public ArrayList<ApplicantDetails> upcomingApplicantList;
    public String mobileNumber;
    public boolean isLeadMatched;
    /**
     * Set to this in init and passed as the reply listener to ServerAPIWrapper. It stays null
     * until init has run, which is why init comes first in onCreateView.
     */
    public Fragment currentFragmentContext;
    /**
     * Last my-queue search result. It is kept as a field because callGetLeadApi scans it for the
     * checked assigned application instead of taking a parameter.
     */
    public SearchMyLead[] myLeadData;
    /**
     * Lead being opened. itemClicked or callGetLeadApi sets it before the lead request, and the
     * reply handlers save it under leadid in the myleadsummary store.
     */
    public String leadId;
    /**
     * Request code handed to startResolutionForResult when the location settings need the user's
     * action. The user's answer reaches the host activity's onActivityResult with this code, not
     * this fragment.
     */
    public final int REQUEST_CHECK_SETTINGS = 101;
    public String pereformance = " ";
    /**
     * Becomes true once GPSService2 has connected and the location settings check has been
     * started, and false again on disconnect.
     */
    public boolean mBound = false;
    public CustomTextView footerTV;
    /**
     * isChecked and position hold the last values passed to onViewClick. recentLeadSelected is
     * raised by itemClicked so that the next recent-lead reply takes its own early-returning
     * branch in onTaskCompleted.
     */
    public boolean isChecked, recentLeadSelected = false;
    public int position;
    /**
     * Map points built from the upcoming appointments whose coordinates pass the check in
     * onTaskCompleted.
     */
    public ArrayList<GeoLocationResultPojo> geoLocationLeadPojoList;
    /**
     * Area list from the last successful parse in getDataForArea.
     */
    public List<Area> areas;


    public static DashboardFragment newInstance() {
        return new DashboardFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException if the context is not an Activity. The reference is
        // kept for the fragment's lifetime and used by every later callback, including replies
        // that arrive after the view is gone.
        activity = (Activity) context;


    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dashboard_new, container, false);
        // init must run first. It sets currentFragmentContext, which initilizeUserDetails passes
        // as the listener of its requests, and it finds the views that the replies later change.
        init(view);
        initilizeUserDetails();
        // The greeting is read from the ProfileDetails store. Both names must be non-null for the
        // full text: for first name A and last name B the label reads Welcome, A B!, and in every
        // other case, including a missing profile, it reads Welcome.
        SharedPreferences preferences = activity.getSharedPreferences("ProfileDetails", Context.MODE_PRIVATE);
        ProfileDetails profileDetails = (ProfileDetails) UiHelper.fromJson(preferences.getString("profileDetails", ""), ProfileDetails.class);
        if (profileDetails != null) {
            if (profileDetails.getFirstName() != null && profileDetails.getLastName() != null) {
                username.setText(UiHelper.newMessageBuilder("Welcome, ").append(profileDetails.getFirstName()).append(" ").append(profileDetails.getLastName()).append("!").toString());
            } else {
                username.setText("Welcome");
            }
        } else {
            username.setText("Welcome");
        }

        // Starts step one of the dashboard chain. The later steps are started from onTaskCompleted
        // as each reply arrives, not from here.
        requestAssignedApplications();
        return view;
    }


    /**
     * Loads the agent from CommonDAO first, then lets getValuesFromSharedPref overwrite it from
     * the TokenDetails store and do the rest of the startup work.
     */
    private void initilizeUserDetails() {
        if (CommonDAO.getInstance(activity) != null) {
            // This value survives only if reading the token JSON in getValuesFromSharedPref throws
            // before its assignment, for example on malformed JSON. Otherwise it is replaced
            // there.
            HomeFragment.agentObj = CommonDAO.getInstance(activity).getAgentDetails();
        }

        getValuesFromSharedPref();


    }

    /**
     * Does most of the startup work. It restores the agent and profile into HomeFragment statics,
     * binds the GPS service, sends the master-data requests, builds the title and year dropdowns
     * locally, fills the agent's role and names, and sends the area, FIR and branch requests once
     * per flag.
     */
    private void getValuesFromSharedPref() {
        Gson gson = new Gson();
        User agentObj = null;
        ProfileDetails profileDetails = null;
        try {
            SharedPreferences agentPref = activity.getSharedPreferences("TokenDetails", Context.MODE_PRIVATE);
            String agentJson = agentPref.getString("tokenDetails", "");
            // Gson returns null for an empty string. With no stored token, HomeFragment.agentObj
            // becomes null, the toString call below throws into the empty catch, and the field
            // stays null.
            agentObj = gson.fromJson(agentJson, User.class);
            HomeFragment.agentObj = agentObj;
            HomeFragment.agentObj.toString();
        } catch (Exception e) {
        }

        try {
            // Same pattern for the profile. An empty stored string sets
            // HomeFragment.profileDetails to null, while malformed JSON throws before the
            // assignment and leaves the previous value in place.
            SharedPreferences profilePref = activity.getSharedPreferences("ProfileDetails", Context.MODE_PRIVATE);
            String profileDetailJson = profilePref.getString("profileDetails", "");
            if (profileDetailJson != null) {
                profileDetails = gson.fromJson(profileDetailJson, ProfileDetails.class);
                HomeFragment.profileDetails = profileDetails;
            }
            if (HomeFragment.profileDetails != null)
                HomeFragment.profileDetails.toString();
        } catch (Exception e) {
        }

        // Binding is asynchronous. The service object and the location settings check arrive later
        // through mConnection, not before this method returns.
        startGPSService();
        mFetchUserLocation = this;


        try {
            // All calls in this block share one try. An exception from any of them skips every
            // later request in the block, as well as the title and year lists built locally inside
            // it.
            ServerAPIWrapper.getOrganisations(getActivity(), "{}", currentFragmentContext);
            ServerAPIWrapper.getNationality(getActivity(), currentFragmentContext);
            ServerAPIWrapper.get_States(activity, currentFragmentContext);
            ServerAPIWrapper.getTodaysAppointment(activity, currentFragmentContext);
            // Hard-coded title list in the key and data shape that addTitles reads. addTitles
            // keeps only each entry's value, so the id numbers here are not carried over.
            String titlesJson = "[{\n" +
                    "\t\"data\": [{\n" +
                    "\t\t\"id\": \"1\",\n" +
                    "\t\t\"label\": \"Mr\",\n" +
                    "\t\t\"value\": \"Mr\"\n" +
                    "\t}, {\n" +
                    "\t\t\"id\": \"2\",\n" +
                    "\t\t\"label\": \"Mrs\",\n" +
                    "\t\t\"value\": \"Mrs\"\n" +
                    "\t}, {\n" +
                    "\t\t\"id\": \"3\",\n" +
                    "\t\t\"label\": \"Dr\",\n" +
                    "\t\t\"value\": \"Dr\"\n" +
                    "\t}, {\n" +
                    "\t\t\"id\": \"4\",\n" +
                    "\t\t\"label\": \"Other\",\n" +
                    "\t\t\"value\": \"Other\"\n" +
                    "\t}],\n" +
                    "\t\"key\": \"title\"\n" +
                    "}]";

            addTitles("", titlesJson, 200);
            List<BankAccountYearsOpened> bankAccountYearsOpenedList = new ArrayList<>();
            Calendar now = Calendar.getInstance();   // Gets the current date and time
            int year = now.get(Calendar.YEAR);
            // Years run from 1945 to the current year inclusive, so the list holds year minus 1944
            // entries. Each entry uses the same digits for id, label and value, for example 1945,
            // 1945, 1945.
            for (int i = 1945; i <= year; i++) {
                BankAccountYearsOpened openedBankObj = new BankAccountYearsOpened();
                openedBankObj.setId(String.valueOf(i));
                openedBankObj.setLabel(String.valueOf(i));
                openedBankObj.setValue(String.valueOf(i));
                bankAccountYearsOpenedList.add(openedBankObj);
            }
            // Serialized to JSON here and parsed back by setBankAccountYearsOpened, which stores
            // the options under bankAccountYearOpened.
            setBankAccountYearsOpened("", new Gson().toJson(bankAccountYearsOpenedList), 200);

            List<BankAccountYearsOpened> memberSince = new ArrayList<>();
            // Same construction starting at 1990, which gives year minus 1989 entries for
            // memberSince.
            for (int i = 1990; i <= year; i++) {
                BankAccountYearsOpened openedBankObj = new BankAccountYearsOpened();
                openedBankObj.setId(String.valueOf(i));
                openedBankObj.setLabel(String.valueOf(i));
                openedBankObj.setValue(String.valueOf(i));
                memberSince.add(openedBankObj);
            }
            setMemberSince("", new Gson().toJson(memberSince), 200);


            // This repeats the states request made earlier in the block, so two states replies can
            // arrive. Each one passes through both the states handler and the city handlers in
            // onTaskCompleted.
            ServerAPIWrapper.get_States(getActivity(), currentFragmentContext);
            ServerAPIWrapper.getSalesCentre(getActivity(), currentFragmentContext);
            ServerAPIWrapper.getCampaignSource(getActivity(), currentFragmentContext);
            ServerAPIWrapper.getRelationship(getActivity(), currentFragmentContext);
            ServerAPIWrapper.getOfficeDetailsMarketingCommunicationsPreference(getActivity(), currentFragmentContext);
            ServerAPIWrapper.getConversation(getActivity(), currentFragmentContext);
            ServerAPIWrapper.getResidenceOwnership(getActivity(), currentFragmentContext);
            ServerAPIWrapper.getBankTypeAccount(getActivity(), currentFragmentContext);


        } catch (Exception e) {
            UiHelper.logError("Message: ", e);
        }


        try {
            // Fills the role and names on HomeFragment.agentObj. Exceptions from it, such as a
            // null agent, are caught here so the rest of the startup still runs.
            welcomeUserNameSet();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A fresh random id is generated on every pass and replaces the previous one.
        HomeFragment.autoGeneratedLeadId = UUID.randomUUID().toString();
        // These three requests are sent only while the static flag is false. The flag is set right
        // after them, so later view creations skip them for as long as it stays true.
        if (!HomeFragment.isAPICalled) {
            ServerAPIWrapper.getAreaList(getActivity(), currentFragmentContext);
            ServerAPIWrapper.getAllFirDropDowns(getActivity(), createFirJson(), currentFragmentContext);
            ServerAPIWrapper.getBranchDetails(getActivity(), currentFragmentContext);

            HomeFragment.isAPICalled = true;
        }

        Map<String, CustomField> map = ValidationHelper.customFieldsValidationMap;
    }

    /**
     * Builds a lead filter with every value empty except fixed product and subproduct ids.
     * accumulate behaves like put here because each key is added once. Returns the object's text;
     * a JSONException is only printed, and whatever was added before it is returned.
     */
    private String createJsonObject() {

        JSONObject leadJsonObject = new JSONObject();
        try {

            leadJsonObject.accumulate("applicationStatus", "");

            leadJsonObject.accumulate("applicationNumber", "");

            leadJsonObject.accumulate("ProductId", "39ee80a4ab83005cf5225142a679597e");
            leadJsonObject.accumulate("SubproductId", "39ee80a5685e624246840bbeb7abd882");

            leadJsonObject.accumulate("BranchId", "");

            leadJsonObject.accumulate("customerName", "");

            leadJsonObject.accumulate("nextActionDateTime", "");

            leadJsonObject.accumulate("dispositionCode", "");

            leadJsonObject.accumulate("xSalesStageTSA", "");

            leadJsonObject.accumulate("xLeadStatusTSA", "");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return leadJsonObject.toString();
    }

    /**
     * Serializes a default FIRINputJson as the body of the FIR dropdown request. Returns an empty
     * string if serialization throws.
     */
    private String createFirJson() {
        String firObj = "";
        try {
            Gson gson = new Gson();
            FIRINputJson obj = new FIRINputJson();
            firObj = gson.toJson(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return firObj;
    }

    /**
     * Finds the views by id and records this fragment as the reply listener. It must run before
     * any request made from onCreateView, because those requests read currentFragmentContext.
     */
    private void init(View view) {
        currentFragmentContext = this;
        username = (CustomTextView) view.findViewById(R.id.tv_username);
        branch = (CustomTextView) view.findViewById(R.id.tv_branch);
        layout_view = (LinearLayout) view.findViewById(R.id.layout_view);
        layout_applications_assigned = (LinearLayout) view.findViewById(R.id.layout_applications_assigned);
        count = (TextView) view.findViewById(R.id.count);
        mHeadingTxtView = (TextView) view.findViewById(R.id.headdingTV);
        layout_search = (LinearLayout) view.findViewById(R.id.layout_search);
        layout_create_new_lead = (LinearLayout) view.findViewById(R.id.layout_create_new_lead);
        layout_search_upcoming = (LinearLayout) view.findViewById(R.id.layout_search_upcoming);
        layout_create_new_upcoming = (LinearLayout) view.findViewById(R.id.layout_create_new_upcoming);
        no_record_1 = (TextView) view.findViewById(R.id.no_record_1);
        no_record_2 = (TextView) view.findViewById(R.id.no_record_2);
        no_record_3 = (TextView) view.findViewById(R.id.no_record_3);
        newApplicants = (ListView) view.findViewById(R.id.recycler_newApplicants);
        recentLeads = (ListView) view.findViewById(R.id.recycler_recentLeads);
        upcomingAppointments = (ListView) view.findViewById(R.id.recycler_upcomingAppointments);
        mLayoutManager = new LinearLayoutManager(activity);
        mLayoutManager_2 = new LinearLayoutManager(activity);
        mLayoutManager_3 = new LinearLayoutManager(activity);
        footerTV = (CustomTextView) view.findViewById(R.id.footerTV);
        // The footer shows the current date and time through AppUtils.
        AppUtils.setDateandTime(footerTV, activity);
    }

    /**
     * Step one of the dashboard chain. Its reply is handled under GET_ALL_ASSIGN_PROGRAM in
     * onTaskCompleted.
     */
    private void requestAssignedApplications() {
        ServerAPIWrapper.getAllAssignApplication(activity, currentFragmentContext);

    }

    /**
     * Step two. When E2EHelper reports no connection, only a message is shown and the chain stops,
     * so the upcoming appointments are not requested from this path.
     */
    private void requestRecentLeads() {
        if (E2EHelper.isOnline(activity)) {
            createJsonObject();
            // Search body with every filter empty except the fixed product and subproduct ids,
            // Type single and WorkflowName MainCardWF. These ids match the ones set in
            // createJsonObject.
            String json = "{\n" +
                    "\t\"BranchId\": \"\",\n" +
                    "\t\"CustomerName\": \"\",\n" +
                    "\t\"DocumentStatus\": \"\",\n" +
                    "\t\"Documentnextactiondatetime\": \"\",\n" +
                    "\t\"NextActionDateTime\": \"\",\n" +
                    "\t\"RegionId\": \"\",\n" +
                    "\t\"ServiceType\": \"\",\n" +
                    "\t\"SubproductId\": \"39ee80a5685e624246840bbeb7abd882\",\n" +
                    "\t\"Type\": \"single\",\n" +
                    "\t\"WorkflowName\": \"MainCardWF\",\n" +
                    "\t\"advanceFilter\": [],\n" +
                    "\t\"applicationCreator\": \"\",\n" +
                    "\t\"applicationNumber\": \"\",\n" +
                    "\t\"applicationStatus\": \"\",\n" +
                    "\t\"campaignName\": \"\",\n" +
                    "\t\"campaignSource\": \"\",\n" +
                    "\t\"dispositionCode\": \"\",\n" +
                    "\t\"iqamaNumber\": \"\",\n" +
                    "\t\"mobileNumber\": \"\",\n" +
                    "\t\"productId\": \"39ee80a4ab83005cf5225142a679597e\"\n" +
                    "}";

            ServerAPIWrapper.getSearchMyLeads(activity, json, currentFragmentContext);
        } else {
            UiHelper.showMessage(this, activity, "UploadDocumentsE2EActivity", "Need internet connection to complete this action.");
        }
    }

    /**
     * Step three. Its reply is parsed under GET_UPCOMING_MONTHS_APPOINTMENT in onTaskCompleted.
     */
    private void requestUpcomingAppointments() {

        ServerAPIWrapper.getUpcomingMonthsAppointment(activity, currentFragmentContext);
    }

    /**
     * Shows mListOfAssignLead and moves the chain on to step two. The adapter is given this
     * fragment as its third argument.
     */
    private void showAssignedApplications() {
        NewApplicantsAdapter adapter = new NewApplicantsAdapter(activity, mListOfAssignLead, this);
        newApplicants.setAdapter(adapter);
        requestRecentLeads();
    }

    /**
     * Shows mLeadList and moves the chain on to step three.
     */
    private void showRecentLeads() {
        RecentLeadsAdapterRecycler adapter = new RecentLeadsAdapterRecycler(activity, mLeadList, this);
        recentLeads.setAdapter(adapter);
        requestUpcomingAppointments();
    }

    /**
     * Last step of the chain. The adapter gets upcomingApplicantList as it stands, including an
     * empty list.
     */
    private void showUpcomingAppointments() {
        UpcomingAppointmentsAdapter adapter = new UpcomingAppointmentsAdapter(activity, upcomingApplicantList);
        upcomingAppointments.setAdapter(adapter);
    }

    /**
     * Single entry point for replies, chosen by tag. The leading blocks are separate ifs, so one
     * reply can match more than one of them. The recent-lead block can return early, and the
     * closing if/else-if chain runs at most one branch.
     */
    @Override
    public void onTaskCompleted(String tag, String response, int statusCode) {
        // The reply for today's appointments also requests the upcoming months. This runs apart
        // from the chain that ends in requestUpcomingAppointments, so that request can be made twice and the list
        // built twice.
        if (tag.equals(E2EConstants.GET_TODAYS_APPOINTMENT)) {
            ServerAPIWrapper.getUpcomingMonthsAppointment(activity, currentFragmentContext);
        }
        // A states reply is parsed into HomeFragment.states here. It also feeds the city dropdowns
        // later, through the states branch of the closing chain.
        if (tag.contains(E2EConstants.GET_STATES_MASTER)) {
            if (statusCode == 401) {
                HomeFragment.logout401error(activity);
            } else {
                extractDataFromStateJson(tag, response, statusCode);//array list of state will be set here only
            }
        }
        // A countries reply is stored twice from the same body: as country by
        // extractDataFromCountyJson and as nonSaudisCountry by getCountries.
        if (tag.contains(E2EConstants.GET_COUNTYS)) {
            if (statusCode == 401) {
                HomeFragment.logout401error(activity);
            } else {
                extractDataFromCountyJson(tag, response, statusCode);
                getCountries(tag, response, statusCode);
            }
        }
        // An area reply rebuilds the area spinner list and the autocomplete list.
        if (tag.contains(E2EConstants.GET_AREA)) {
            if (statusCode == 401) {
                HomeFragment.logout401error(activity);
            } else {
                getDataForArea(tag, response, statusCode);
            }
        }

        // Matched with equalsIgnoreCase rather than contains, so the tag must equal the constant,
        // ignoring case.
        if (tag.equalsIgnoreCase(E2EConstants.POST_FIR_DROPDOWN_VALUES)) {
            if (statusCode == 401) {
                HomeFragment.logout401error(activity);
            } else {
                getFIRDropDownValues(tag, response, statusCode);
            }
        }

        // A branch hub reply becomes the branchHub dropdown.
        if (tag.contains(E2EConstants.BRANCH_HUB)) {
            if (statusCode == 401) {
                HomeFragment.logout401error(activity);
            } else {
                getBranchHub(tag, response, statusCode);
            }
        }

        // Step one of the dashboard chain is the assigned applications. A non-empty reply is
        // stored and then read back by fillAssignedApplications, which goes on to the recent leads. An empty
        // array hides the section and goes on to the recent leads directly. Any other status, or a
        // parse failure, ends the chain here.
        if (tag.contains(E2EConstants.GET_ALL_ASSIGN_PROGRAM)) {
            // Status 0 is treated as no reply at all. Only the alert is shown, and no further step
            // is requested.
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "UploadDocumentsE2EActivity", UiHelper.formatMessage("", statusCode, "Couldn't establish internet connection."));
            } else if (statusCode == 200 || statusCode == 201) {
                try {
                    Gson gson = new Gson();
                    // The body must be a JSON array. On success, fillAssignedApplications reads
                    // back the raw text saved below, not these parsed objects.
                    AssignedApplicationResponse[] assignedApplications = gson.fromJson(response, AssignedApplicationResponse[].class);
                    if (assignedApplications != null && assignedApplications.length > 0) {
                        // commit writes synchronously, so fillAssignedApplications can read the new reply back
                        // from this preference straight away.
                        SharedPreferences.Editor editor = activity.getSharedPreferences("AssignLead", Context.MODE_PRIVATE).edit();
                        editor.putString("AssignLead", response);
                        editor.commit();
                        // The section is made visible before it is filled. The count text is set
                        // inside fillAssignedApplications.
                        layout_applications_assigned.setVisibility(View.VISIBLE);
                        fillAssignedApplications();
                    } else {
                        // With an empty array, the list and its header are hidden, no_record_1 is
                        // shown, and the chain moves on without saving anything.
                        newApplicants.setVisibility(View.GONE);
                        layout_applications_assigned.setVisibility(View.GONE);
                        no_record_1.setVisibility(View.VISIBLE);
                        requestRecentLeads();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Step two covers the recent leads and follows the same pattern. Success goes through
        // fillRecentLeads. An empty array hides the list and requests the upcoming appointments
        // directly. A parse failure only shows a toast, and the appointments are not requested.
        if (tag.contains(E2EConstants.GET_SEARCH_MY_LEADS)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "UploadDocumentsE2EActivity", UiHelper.formatMessage("", statusCode, "Couldn't establish internet connection."));
            } else if (statusCode == 200 || statusCode == 201) {
                try {
                    Gson gson = new Gson();
                    SearchMyLead[] recentLeadArray = gson.fromJson(response, SearchMyLead[].class);
                    // Prints the raw body and its length to standard output.
                    System.out.println("Mleadd" + response);
                    System.out.println("Mleadd 1" + response.length());
                    if (recentLeadArray != null && recentLeadArray.length > 0) {
                        // Written synchronously for the same reason: fillRecentLeads reads the list back
                        // from here at once.
                        SharedPreferences.Editor editor = activity.getSharedPreferences("MyLeadList", Context.MODE_PRIVATE).edit();
                        editor.putString("MyLeadList", response);
                        editor.commit();
                        fillRecentLeads();

                    } else {
                        // Hides the list and stops it from taking part in nested scrolling before
                        // no_record_2 is shown.
                        recentLeads.setVisibility(View.GONE);
                        recentLeads.setNestedScrollingEnabled(false);
                        no_record_2.setVisibility(View.VISIBLE);
                        Toast.makeText(activity, "Sorry, No data found", Toast.LENGTH_SHORT).show();
                        requestUpcomingAppointments();
                    }
                } catch (Exception e) {
                    Toast.makeText(activity, "Sorry, No data found", Toast.LENGTH_SHORT).show();

                }
            }
        }

        // This is the reply to startMyQueueActivity. It overwrites the same MyLeadList entry that
        // fillRecentLeads reads for the recent leads, then looks for the checked assigned application
        // among the results.
        if (tag.contains(E2EConstants.GET_SEARCH_MY_QUEUE)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), "UploadDocumentsE2EActivity", UiHelper.formatMessage("", statusCode, "Couldn't establish internet connection."));
            } else if (statusCode == 200 || statusCode == 201) {
                try {
                    Gson gson = new Gson();
                    // Stored in the field before the emptiness check, because callGetLeadApi reads
                    // myLeadData rather than a parameter.
                    myLeadData = gson.fromJson(response, SearchMyLead[].class);
                    if (myLeadData != null && myLeadData.length > 0) {
                        SharedPreferences.Editor editor = activity.getSharedPreferences("MyLeadList", Context.MODE_PRIVATE).edit();
                        editor.putString("MyLeadList", response);
                        editor.commit();
                        callGetLeadApi();
                    } else {
                        // An empty result array gets the same toast as an unexpected status.
                        Toast.makeText(activity, "Sorry, No data found", Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Every status other than 0, 200 and 201 ends with this toast, and no lead is
                // opened.
                Toast.makeText(activity, "Sorry, No data found", Toast.LENGTH_SHORT).show();

            }
        }

        // While recentLeadSelected is set, the recent-lead reply ends the method here, so none of
        // the handlers below run for it. The flag is cleared first, so only that one reply is
        // affected. Unrelated replies leave the flag set and go on to their own handlers below.
        if (recentLeadSelected && tag.contains(E2EConstants.GET_LEAD_BY_ID_FROM_DASHBOARD_RECENT_LEADS)) {
            recentLeadSelected = false;
            if (tag.contains(E2EConstants.GET_LEAD_BY_ID_FROM_DASHBOARD_RECENT_LEADS)) {
                if (statusCode == 0) {
                    CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), "UploadDocumentsE2EActivity", UiHelper.formatMessage("", statusCode, "Couldn't establish internet connection."));
                } else if (statusCode == 200 || statusCode == 201) {
                    try {
                        // Resets the document buttons of the upload screen. A failure there is
                        // printed and does not stop the lead from opening.
                        CommonUploadDocActivity.makeFalseAllDocBtn();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Clears the per-lead form and document stores, so the summary screen starts
                    // from this lead's data only.
                    UiHelper.clearPreference(activity, "Files", Context.MODE_PRIVATE);
                    UiHelper.clearPreference(activity, "LevelData", Context.MODE_PRIVATE);
                    UiHelper.clearPreference(activity, "L1", Context.MODE_PRIVATE);
                    UiHelper.clearPreference(activity, "L2", Context.MODE_PRIVATE);
                    UiHelper.clearPreference(activity, "L3", Context.MODE_PRIVATE);
                    // The clear is committed on its own first. Afterwards the store holds only the
                    // new summary body and the leadId recorded by itemClicked.
                    SharedPreferences.Editor leadSummary = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE).edit();
                    leadSummary.clear();
                    leadSummary.commit();
                    leadSummary.putString("myleadsummarydata", response);
                    leadSummary.putString("leadid", leadId);
                    leadSummary.commit();
                    UiHelper.clearPreference(activity, "DocsCheck", Context.MODE_PRIVATE);


                    try {
                        // Updates the lead chosen in itemClicked with subProductName and
                        // subproductId from the reply. If either key is missing, getString throws,
                        // the catch absorbs it, and the summary opens with the values from the
                        // list row.
                        JSONObject jsonObject = new JSONObject(response);
                        MyleadsSummaryActivity.selectedLeadData.setSubProductName(jsonObject.getString("subProductName"));
                        MyleadsSummaryActivity.selectedLeadData.setSubproductId(jsonObject.getString("subproductId"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    startActivity(new Intent(activity, MyleadsSummaryActivity.class));
                } else {
                    CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), "UploadDocumentsE2EActivity", UiHelper.formatMessage("", statusCode, " Unknown Error. Contact Administrator. "));
                }
            }
            return;
        }

        // Runs the same steps for a lead found through callGetLeadApi, but the data goes to
        // MyQueueSummaryActivity and its static selectedLeadData.
        if (tag.contains(E2EConstants.GET_LEAD_BY_ID)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), "UploadDocumentsE2EActivity", UiHelper.formatMessage("", statusCode, "Couldn't establish internet connection."));
            } else if (statusCode == 200 || statusCode == 201) {
                try {
                    // Any failure while resetting the document buttons is ignored here without
                    // printing.
                    CommonUploadDocActivity.makeFalseAllDocBtn();
                } catch (Exception e) {
                }
                UiHelper.clearPreference(activity, "Files", Context.MODE_PRIVATE);
                UiHelper.clearPreference(activity, "LevelData", Context.MODE_PRIVATE);
                UiHelper.clearPreference(activity, "L1", Context.MODE_PRIVATE);
                UiHelper.clearPreference(activity, "L2", Context.MODE_PRIVATE);
                UiHelper.clearPreference(activity, "L3", Context.MODE_PRIVATE);
                SharedPreferences.Editor leadSummary = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE).edit();
                leadSummary.clear();
                leadSummary.commit();
                leadSummary.putString("myleadsummarydata", response);
                leadSummary.putString("leadid", leadId);
                leadSummary.commit();
                UiHelper.clearPreference(activity, "DocsCheck", Context.MODE_PRIVATE);


                try {
                    // Copies the sub-product name and id onto the lead chosen in callGetLeadApi. A
                    // missing key leaves the values from the search result.
                    JSONObject jsonObject = new JSONObject(response);
                    MyQueueSummaryActivity.selectedLeadData.setSubProductName(jsonObject.getString("subProductName"));
                    MyQueueSummaryActivity.selectedLeadData.setSubproductId(jsonObject.getString("subproductId"));
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startActivity(new Intent(activity, MyQueueSummaryActivity.class));
            } else {
                CommonHelper.showCustomAlert(activity, activity.getLayoutInflater(), "UploadDocumentsE2EActivity", UiHelper.formatMessage("", statusCode, " Unknown Error. Contact Administrator. "));
            }
        }


        // Step three covers the upcoming appointments and ends the chain. Every status is parsed
        // the same way. A body that is not a JSON array throws, and the adapter is left as it was.
        // An empty array hides the list and shows no_record_3, and showUpcomingAppointments still runs with
        // the new empty list.
        if (tag.equalsIgnoreCase(E2EConstants.GET_UPCOMING_MONTHS_APPOINTMENT)) {
            try {
                // The field is replaced before parsing, so after a parse failure it already points
                // at a new list that is empty or only partly filled.
                upcomingApplicantList = new ArrayList<ApplicantDetails>();
                Gson gson = new Gson();
                JSONArray jsonarray = new JSONArray(response);
                if (jsonarray.length() == 0) {
                    upcomingAppointments.setVisibility(View.GONE);
                    upcomingAppointments.setNestedScrollingEnabled(false);
                    no_record_3.setVisibility(View.VISIBLE);
                } else {
                    // Rebuilt only for a non-empty reply. An empty reply leaves the previous map
                    // points in place.
                    geoLocationLeadPojoList = new ArrayList<GeoLocationResultPojo>();
                    for (int i = 0; i < jsonarray.length(); i++) {
                        JSONObject jsonObject = jsonarray.getJSONObject(i);
                        ApplicantDetails appointment = gson.fromJson(jsonObject.toString(), ApplicantDetails.class);
                        upcomingApplicantList.add(appointment);
                        GeoLocationResultPojo appointmentLocation = new GeoLocationResultPojo();
                        // An appointment becomes a map point only if both coordinates are non-null
                        // and the longitude is not 0, 0.0 or the text null. The latitude is not
                        // compared with those values, so longitude 0.0 is skipped, but latitude 0
                        // with longitude 12.5 is kept.
                        if ((appointment.getLatitude() != null && appointment.getLongitude() != null) && !appointment.getLongitude().equals("0") && !appointment.getLongitude().equals("0.0") && !appointment.getLongitude().equals("null")) {
                            appointmentLocation.setLatitude(appointment.getLatitude());
                            appointmentLocation.setLongitude(appointment.getLongitude());
                            // The point carries the appointment date as its created date, the
                            // first name as its creator and the application number as its location
                            // name.
                            appointmentLocation.setCreatedDate(appointment.getAppointmentDate());
                            appointmentLocation.setCreatedBy(appointment.getFirstName());
                            appointmentLocation.setLocationName(appointment.getApplicationNumber());
                            geoLocationLeadPojoList.add(appointmentLocation);
                        }
                    }
                }
                showUpcomingAppointments();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tag.contains(E2EConstants.GET_NATIONALITY_2)) {
            if (statusCode == 401) {
                HomeFragment.logout401error(activity);
            } else {

                // One nationality reply feeds three dropdowns from the same body:
                // nonSaudisCountry, nationality and otherNationality.
                getNonSaudiCountries(tag, response, statusCode);
                getNationalities(tag, response, statusCode);
                getOtherNationalities(tag, response, statusCode);
            }
        } else if (tag.contains(E2EConstants.GET_STATES_MASTER)) {
            if (statusCode == 401) {
                HomeFragment.logout401error(activity);
            } else {
                // One states reply feeds four city dropdowns: city, residentialCity,
                // officeAddressCity and bankCity. Each is built from the same state entries.
                getCities(tag, response, statusCode);
                getResidentialCities(tag, response, statusCode);
                getOfficeAddressCity(tag, response, statusCode);
                getCitiesForL3(tag, response, statusCode);
            }
        } else if (tag.contains(E2EConstants.GET_SALES_CENTRE)) {
            if (statusCode == 401) {
                HomeFragment.logout401error(activity);
            } else {
                getSalesCentre(tag, response, statusCode);
            }
        } else if (tag.contains(E2EConstants.GET_CAMPAIGN_SOURCE)) {
            if (statusCode == 401) {
                HomeFragment.logout401error(activity);
            } else {
                getCampaignSource(tag, response, statusCode);
            }
        } else if (tag.contains(E2EConstants.GET_ORGANISATION)) {
            if (statusCode == 401) {
                HomeFragment.logout401error(activity);
            } else {
                getOrganisations(tag, response, statusCode);
            }
        } else if (tag.contains(E2EConstants.GET_RELATIONSHIP)) {
            if (statusCode == 401) {
                HomeFragment.logout401error(activity);
            } else {
                getRelationship(tag, response, statusCode);
            }
        } else if (tag.contains(E2EConstants.GET_OFFICE_DETAILS)) {
            if (statusCode == 401) {
                HomeFragment.logout401error(activity);
            } else {
                getOfficeDetailsMarketingCommunicationsPreference(tag, response, statusCode);
            }
        } else if (tag.contains(E2EConstants.GET_CONVERSATION)) {
            if (statusCode == 401) {
                HomeFragment.logout401error(activity);
            } else {
                getConversation(tag, response, statusCode);
            }
        } else if (tag.contains(E2EConstants.GET_RESIDENCE_OWNERSHIP)) {
            if (statusCode == 401) {
                HomeFragment.logout401error(activity);
            } else {
                getResidenceOwnership(tag, response, statusCode);
            }
        } else if (tag.contains(E2EConstants.GET_BANK_ACCOUNT_TYPE)) {
            if (statusCode == 401) {
                HomeFragment.logout401error(activity);
            } else {
                getBankAccountType(tag, response, statusCode);
            }
        }

    }

    /**
     * Rebuilds ValidationHelper.areaListWithId as a leading Select entry with an empty id followed
     * by one entry per area. It also sets a fresh HomeFragment.areaListForAutoComplete holding
     * only the descriptions. The autocomplete list has no Select entry, so the area at index 0
     * there is at index 1 in areaListWithId.
     */
    private void getDataForArea(String tag, String responseBody, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<Area>>() {
                }.getType();
                areas = gson.fromJson(responseBody, listType);
                GenericSpinnerData genDefault = new GenericSpinnerData();
                genDefault.setId("");
                genDefault.setName("Select");
                // Both branches end with the list holding only the Select entry, whatever it held
                // before.
                if (ValidationHelper.areaListWithId.isEmpty()) {
                    ValidationHelper.areaListWithId.add(genDefault);
                    HomeFragment.areaListForAutoComplete = new ArrayList<String>();
                } else {
                    ValidationHelper.areaListWithId.clear();
                    ValidationHelper.areaListWithId.add(genDefault);
                    HomeFragment.areaListForAutoComplete = new ArrayList<String>();
                }
                // If the body parsed to null, this loop throws. The catch then leaves only the
                // Select entry and an empty autocomplete list.
                for (Area area : areas) {
                    GenericSpinnerData genLocations = new GenericSpinnerData();
                    genLocations.setId(area.getId());
                    genLocations.setName(area.getDescription());
                    ValidationHelper.areaListWithId.add(genLocations);
                    HomeFragment.areaListForAutoComplete.add(area.getDescription());
                }
            } catch (Exception e) {
                e.getMessage();
            }
        } else if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        } else {
            UiHelper.logError("", statusCode);
        }
    }

    /**
     * Passes the raw body straight to convertJsonIntoKeyData, which builds the FIR dropdowns from
     * it. Statuses other than 200, 201 and 401 are ignored without a log.
     */
    private void getFIRDropDownValues(String tag, String responseBody, int getFIRStatusCode) {
        if (getFIRStatusCode == 200 || getFIRStatusCode == 201) {
            System.out.print(responseBody);
            FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(responseBody);
        } else if (getFIRStatusCode == 401) {
            HomeFragment.logout401error(activity);
        }
    }

    /**
     * @param responseBody
     * @param statusCode   Call in OnTaskCompleted
     */
    private void extractDataFromStateJson(String tag, String responseBody, int statusCode) {
        // HomeFragment.states is replaced only when the body parses. A failure leaves the previous
        // list in place.
        if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<State>>() {
                }.getType();
                HomeFragment.states = gson.fromJson(responseBody, listType);
            } catch (Exception e) {
                e.getMessage();
            }
        } else if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        } else {
            UiHelper.logError("", statusCode);
        }
    }

    /*
     * @param responseBody, statusCode Call in OnTaskCompleted
     */
    private void extractDataFromCountyJson(String tag, String responseBody, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();
                List<Country> countryList = new ArrayList();
                Country countyObj = new Country();
                // Each array element is parsed separately from its JSON text. One bad element
                // aborts the whole list, and nothing is stored.
                JSONArray jsonarray = new JSONArray(responseBody);
                for (int i = 0; i < jsonarray.length(); i++) {
                    countyObj = gson.fromJson(jsonarray.get(i).toString(), Country.class);
                    countryList.add(countyObj);
                }
                // country is written only when at least one entry parsed. An empty array leaves
                // whatever the master map already held.
                if (countryList.size() > 0) {
                    ArrayList<Options> optionList = new ArrayList<Options>();
                    for (Country country : countryList) {
                        Options genOptions = new Options();
                        genOptions.setId(country.getId());
                        genOptions.setLabel(country.getName());
                        genOptions.setValue(country.getName());
                        optionList.add(genOptions);
                    }
                    // Written straight into the master map, not through convertJsonIntoKeyData as
                    // most other dropdowns here are.
                    FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.put("country", optionList);
                }
            } catch (Exception e) {
                e.getMessage();
            }
        } else if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        } else {
            UiHelper.logError("", statusCode);
        }
    }

    /**
     * Same conversion as extractDataFromCountyJson, stored under "nonSaudisCountry".
     * getNonSaudiCountries also fills a key of that name, through convertJsonIntoKeyData, from the
     * nationality reply.
     */
    private void getCountries(String tag, String responseBody, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();
                List<Country> countryList = new ArrayList();
                Country countyObj = new Country();
                JSONArray jsonarray = new JSONArray(responseBody);
                for (int i = 0; i < jsonarray.length(); i++) {
                    countyObj = gson.fromJson(jsonarray.get(i).toString(), Country.class);
                    countryList.add(countyObj);
                }
                if (countryList.size() > 0) {
                    ArrayList<Options> optionList = new ArrayList<Options>();
                    for (Country country : countryList) {
                        Options genOptions = new Options();
                        genOptions.setId(country.getId());
                        genOptions.setLabel(country.getName());
                        genOptions.setValue(country.getName());
                        optionList.add(genOptions);
                    }
                    // Writes the same option list under a second key, built from the same
                    // countries.
                    FetchDropdownValuesFromServerJson.masterSpinnerDropDownValues.put("nonSaudisCountry", optionList);
                }
            } catch (Exception e) {
                e.getMessage();
            }
        } else if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        } else {
            UiHelper.logError("", statusCode);
        }
    }

    /**
     * Copies the role, full name and primary e-mail from the stored profile onto the agent object.
     * The role is the description of the first responsibility; an empty list throws inside the
     * inner try and leaves the role unset. A null agentObj makes the final two calls throw, which
     * the caller catches.
     */
    private void welcomeUserNameSet() {

        if (HomeFragment.profileDetails != null) {
            if (HomeFragment.agentObj != null) {
                String full_name = HomeFragment.profileDetails.getFullName();
            }
            try {
                List<ResponsibilityInfos> responsibilityInfos = HomeFragment.profileDetails.getResponsibilityInfos();
                if (responsibilityInfos != null) {
                    ResponsibilityInfos infos = responsibilityInfos.get(0);
                    if (infos != null) {
                        HomeFragment.agentObj.setRole(infos.getDescription());
                    }
                }

            } catch (Exception e) {
            }

            HomeFragment.agentObj.setFullName(HomeFragment.profileDetails.getFullName());
            HomeFragment.agentObj.setUser_name(HomeFragment.profileDetails.getPrimaryEMail());
        }
    }

    /**
     * Clears the LevelData store. itemClicked and callGetLeadApi call it before opening a lead.
     */
    private void clearfieldData() {
        UiHelper.clearPreference(activity, "LevelData", Context.MODE_PRIVATE);
    }

    /**
     * Opens the recent lead at pos, which indexes mLeadList, the list given to
     * RecentLeadsAdapterRecycler. The flag is raised before the request so that the reply takes
     * the recent-lead branch in onTaskCompleted.
     */
    @Override
    public void itemClicked(View v, int pos) {

        recentLeadSelected = true;
        // The ListOfDocuments and LevelData stores are cleared, and stored documents deleted, so
        // nothing from a previously opened lead carries over.
        SharedPreferences pref = activity.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
        clearfieldData();
        SharedPreferences.Editor editor = pref.edit();
        editor.clear();
        editor.commit();
        SearchMyLead selectedLeadDetails = mLeadList.get(pos);

        E2EHelper.deleteDocuments();
        CommonUploadDocActivity.makeFalseAllDocBtn();

        leadId = selectedLeadDetails.getLeadId();
        mobileNumber = selectedLeadDetails.getMobileNumber();
        // The summary screen reads this static. onTaskCompleted later adds the sub-product fields
        // from the reply to the same object.
        MyleadsSummaryActivity.selectedLeadData = selectedLeadDetails;

        try {
            // If this call throws, it is repeated with a null listener.
            ServerAPIWrapper.getLeadByIdToDashboard(activity, leadId, currentFragmentContext);
        } catch (Exception e) {
            ServerAPIWrapper.getLeadByIdToDashboard(activity, leadId, null);
        }


    }

    /**
     * Looks for the checked assigned application, taken at position in mListOfAssignLead, among
     * the my-queue results, comparing lead ids with case ignored. The first match clears per-lead
     * data, becomes MyQueueSummaryActivity.selectedLeadData and is requested by id. For example,
     * an assigned id ab12 matches a result with id AB12. Every failure path ends with a toast.
     */
    private void callGetLeadApi() {
        if (myLeadData != null && myLeadData.length > 0) {
            if (mListOfAssignLead != null && mListOfAssignLead.size() > 0) {
                // position comes from onViewClick. A value past the end of the list throws, and
                // the try around this call in onTaskCompleted catches it.
                String applicationId = mListOfAssignLead.get(position).getLeadId();
                if (!TextUtils.isEmpty(applicationId)) {
                    isLeadMatched = false;
                    for (int i = 0; i < myLeadData.length; i++) {
                        // Results with an empty lead id are never matched.
                        if (!TextUtils.isEmpty(myLeadData[i].getLeadId()) && (applicationId.equalsIgnoreCase(myLeadData[i].getLeadId()))) {
                            SharedPreferences pref = activity.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                            clearfieldData();
                            SharedPreferences.Editor editor = pref.edit();
                            editor.clear();
                            editor.commit();
                            isLeadMatched = true;
                            SearchMyLead selectedLeadDetails = myLeadData[i];
                            E2EHelper.deleteDocuments();
                            CommonUploadDocActivity.makeFalseAllDocBtn();
                            leadId = mListOfAssignLead.get(position).getLeadId();
                            MyQueueSummaryActivity.selectedLeadData = selectedLeadDetails;
                            try {
                                ServerAPIWrapper.getLeadById1(activity, this, leadId);
                            } catch (Exception e) {
                                ServerAPIWrapper.getLeadById1(activity, this, leadId);
                            }
                            // Only the first match is opened, even if later results share the id.
                            break;
                        }
                    }
                    if (!isLeadMatched) {
                        Toast.makeText(activity, "Sorry, No data found", Toast.LENGTH_SHORT).show();
                        isLeadMatched = false;
                    }
                } else {
                    Toast.makeText(activity, "Sorry, No Lead Found", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity, "Sorry, No data found", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "Sorry, No data found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onViewClick(View view, int position, boolean isChecked) {
        this.isChecked = isChecked;
        this.position = position;
    }

    /**
     * Sets the list's height to the sum of every row, each measured at the list's current width,
     * plus the dividers between rows, so the list never scrolls on its own. For 3 rows of 100 px
     * and a 2 px divider: 300 + 2 × 2 = 304 px. The adapter must already be set, and a list not
     * yet laid out has width 0, so its rows are measured at zero width.
     */
    private void setListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY);
        int totalHeight = 0;
        View view = null;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            view = listAdapter.getView(i, null, listView);
            view.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += view.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        int dividersHeight = (listView.getDividerHeight()) * (listAdapter.getCount() - 1);

        params.height = totalHeight + dividersHeight;
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    /**
     * Binds GPSService2 with BIND_AUTO_CREATE, which creates the service if it is not running. The
     * connection arrives later in mConnection, and a bind failure is only printed.
     */
    private void startGPSService() {
        Intent i = new Intent(activity, GPSService2.class);
        try {
            activity.bindService(i, mConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Defines callbacks for service binding, passed to bindService()
    public ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // Bound to GPSService2: cast the IBinder and keep the service instance
            GPSService2.GPSLocalBinder binder = (GPSService2.GPSLocalBinder) service;
            // The service is published through a static on HomeFragment, which
            // checkLocationSettings reads, so this assignment must come before that call.
            HomeFragment.mGpsService = binder.getService();
            checkLocationSettings();
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // Android calls this only when the service's process goes away unexpectedly, not after
            // unbindService.
            mBound = false;
        }
    };

    /**
     * Asks the settings API whether the device settings satisfy the service's location request,
     * using the service's GoogleApiClient. HomeFragment.mGpsService must already be set. Status
     * codes other than the two handled below do nothing.
     */
    private void checkLocationSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(HomeFragment.mGpsService.getLocationRequest());
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(HomeFragment.mGpsService.getGoogleClient(), builder.build());

        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied. The client can initialize location requests here.
                        HomeFragment.mGpsService.requestLocationUpdates();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied. But could be fixed by showing the user a dialog.
                        try {
                            // Show the dialog by calling startResolutionForResult(), and check the result in onActivityResult().
                            status.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Builds a JSON object from the static coordinates in LocationHelper; the location argument is
     * not read.
     */
    @Override
    public void onFetchUserLocation(Location location) {

        JSONObject jObj = new JSONObject();
        try {
            jObj.put("Latitude", LocationHelper.latitude);
            jObj.put("Longitude ", LocationHelper.longitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the nationality reply as Nationality entries and offers them under nonSaudisCountry.
     * Each option's id is the entry's id, and its label and value are the name. The dropdown goes
     * to convertJsonIntoKeyData as a one-element array holding the key and the data.
     */
    private void getNonSaudiCountries(String tag, String responseBody, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            List<Nationality> countryList = new ArrayList();
            Gson gson = new Gson();
            Nationality countyObj;
            try {
                JSONArray jsonarray = new JSONArray(responseBody);
                for (int i = 0; i < jsonarray.length(); i++) {
                    countyObj = gson.fromJson(jsonarray.get(i).toString(), Nationality.class);
                    countryList.add(countyObj);
                }
                if (countryList.size() > 0) {
                    DropdownArrayPojo mArrayPojo = new DropdownArrayPojo();
                    mArrayPojo.setKey("nonSaudisCountry");
                    ArrayList<Options> optionList = new ArrayList<Options>();
                    for (Nationality nationality : countryList) {
                        Options genOptions = new Options();
                        genOptions.setId(nationality.getId());
                        genOptions.setLabel(nationality.getName());
                        genOptions.setValue(nationality.getName());
                        optionList.add(genOptions);
                    }
                    mArrayPojo.setData(optionList);
                    ArrayList<DropdownArrayPojo> ar = new ArrayList<DropdownArrayPojo>();
                    ar.add(mArrayPojo);

                    String dropdownJson = new Gson().toJson(ar);
                    FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(dropdownJson);
                }
                // The raw body is saved under BranchArray, in a store named after the dropdown
                // key, whenever parsing succeeds, even for an empty array. Every master handler
                // below follows this pattern.
                SharedPreferences.Editor editor = activity.getSharedPreferences("nonSaudisCountry", Context.MODE_PRIVATE).edit();
                editor.putString("BranchArray", responseBody);
                editor.commit();
            } catch (Exception e) {


            }
        } else if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        } else {
            UiHelper.logError("", statusCode);
        }
    }


    @Override
    public void onPause() {
        super.onPause();

        // Listeners are detached while paused and attached again in onResume, so clicks reach
        // onClick only while the fragment is resumed.
        layout_view.setOnClickListener(null);
        layout_search.setOnClickListener(null);
        layout_create_new_lead.setOnClickListener(null);
        layout_search_upcoming.setOnClickListener(null);
        layout_create_new_upcoming.setOnClickListener(null);


    }

    @Override
    public void onResume() {
        super.onResume();

        layout_view.setOnClickListener(this);
        layout_search.setOnClickListener(this);
        layout_create_new_lead.setOnClickListener(this);
        layout_search_upcoming.setOnClickListener(this);
        layout_create_new_upcoming.setOnClickListener(this);


    }

    /**
     * Handles clicks by view id. View needs a checked assigned application. Search and create-lead
     * hand over to the host, which must be a Home or the cast throws. The two upcoming-section
     * buttons only show a toast.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_view:
                if (isChecked) {
                    startMyQueueActivity();
                } else {
                    Toast.makeText(activity, "Please select specific assigned program", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.layout_search:
                ((Home) getActivity()).setPage(2);

                break;

            case R.id.layout_create_new_lead:
                ((Home) getActivity()).setPageAndOpenAddLead();
                break;

            case R.id.layout_search_upcoming:
                Toast.makeText(activity, "Coming soon", Toast.LENGTH_SHORT).show();
                break;

            case R.id.layout_create_new_upcoming:
                Toast.makeText(activity, "Coming soon", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Sends a my-queue search with every filter empty. No activity starts here; callGetLeadApi
     * handles the reply's results and requests the matched lead.
     */
    private void startMyQueueActivity() {
        JSONObject leadJsonObject = new JSONObject();
        try {
            leadJsonObject.accumulate("applicationStatus", "");
            leadJsonObject.accumulate("applicationNumber", "");
            leadJsonObject.accumulate("productName", "");
            leadJsonObject.accumulate("subproductName", "");
            leadJsonObject.accumulate("BranchId", "");
            leadJsonObject.accumulate("customerName", "");
            leadJsonObject.accumulate("nextActionDateTime", "");
            leadJsonObject.accumulate("dispositionCode", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = leadJsonObject.toString();
        ServerAPIWrapper.getSearchMyQueue1(activity, this, json);
    }

    /**
     * Branch hubs become the branchHub dropdown, labelled by nick name, and the raw body is saved
     * in the BranchHub store.
     */
    private void getBranchHub(String tag, String responseBody, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            List<BranchHub> branchHubList = new ArrayList();
            Gson gson = new Gson();
            BranchHub branchHubObj;
            try {
                JSONArray jsonarray = new JSONArray(responseBody);
                for (int i = 0; i < jsonarray.length(); i++) {
                    branchHubObj = gson.fromJson(jsonarray.get(i).toString(), BranchHub.class);
                    branchHubList.add(branchHubObj);
                }
                if (branchHubList.size() > 0) {
                    DropdownArrayPojo mArrayPojo = new DropdownArrayPojo();
                    mArrayPojo.setKey("branchHub");
                    ArrayList<Options> optionList = new ArrayList<Options>();
                    for (BranchHub branchHub : branchHubList) {
                        Options genOptions = new Options();
                        genOptions.setId(branchHub.getId());
                        genOptions.setLabel(branchHub.getNickName());
                        genOptions.setValue(branchHub.getNickName());
                        optionList.add(genOptions);
                    }
                    mArrayPojo.setData(optionList);
                    ArrayList<DropdownArrayPojo> ar = new ArrayList<DropdownArrayPojo>();
                    ar.add(mArrayPojo);
                    String dropdownJson = new Gson().toJson(ar);
                    FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(dropdownJson);
                }
                SharedPreferences.Editor editor = activity.getSharedPreferences("BranchHub", Context.MODE_PRIVATE).edit();
                editor.putString("BranchArray", responseBody);
                editor.commit();
            } catch (Exception e) {
            }
        } else if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        } else {
            UiHelper.logError("", statusCode);
        }
    }


    /**
     * Second half of step one. It reads back the AssignLead reply, drops null entries, shows how
     * many remain and continues the chain. For a body of [a, null, b] the count reads 2. An empty
     * result sets 0, and any exception still moves on to the recent leads, so a bad stored body
     * does not stall the chain.
     */
    private void fillAssignedApplications() {
        try {
            Gson gson = new Gson();
            SharedPreferences preferences = activity.getSharedPreferences("AssignLead", Context.MODE_PRIVATE);
            String data = preferences.getString("AssignLead", "");
            AssignedApplicationResponse[] mList = gson.fromJson(data, AssignedApplicationResponse[].class);
            if (mList != null && mList.length > 0) {
                mListOfAssignLead = new ArrayList<AssignedApplicationResponse>();
                for (AssignedApplicationResponse obj : mList) {
                    if (obj != null) {
                        mListOfAssignLead.add(obj);
                    }
                }
                count.setText(String.valueOf(mListOfAssignLead.size()));
                showAssignedApplications();
            } else {
                count.setText("0");
                requestRecentLeads();
            }
        } catch (Exception e) {
            e.printStackTrace();
            requestRecentLeads();
        }
    }

    /**
     * Reads back the MyLeadList reply, copies its non-null entries into mLeadList and shows them,
     * which requests step three. An empty result or any exception skips straight to the upcoming
     * appointments.
     */
    private void fillRecentLeads() {
        try {
            Gson gson = new Gson();
            SharedPreferences preferences = activity.getSharedPreferences("MyLeadList", Context.MODE_PRIVATE);
            String data = preferences.getString("MyLeadList", "");
            SearchMyLead[] mList = gson.fromJson(data, SearchMyLead[].class);
            if ((mList != null && mList.length > 0)) {
                try {
                    mLeadList = new ArrayList<SearchMyLead>();
                    mLeadList = new ArrayList<SearchMyLead>();
                    for (SearchMyLead obj : mList) {
                        if (obj != null) {
                            mLeadList.add(obj);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        mLeadList = new ArrayList<SearchMyLead>();
                        for (SearchMyLead obj : mList) {
                            if (obj != null) {
                                mLeadList.add(obj);
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                showRecentLeads();
            } else {
                requestUpcomingAppointments();
            }
        } catch (Exception e) {
            e.printStackTrace();
            requestUpcomingAppointments();
        }
    }

    /**
     * Shows the current upcoming list again without a new request.
     */
    private void fillUpcomingAppointments() {
        showUpcomingAppointments();
    }

    /**
     * Builds the bankCity dropdown from the states reply, one option per state, with the id from
     * the state and the name as label and value.
     */
    private void getCitiesForL3(String tag, String responseBody, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            List<State> stateList = new ArrayList();
            Gson gson = new Gson();
            State stateObj;
            try {
                JSONArray jsonarray = new JSONArray(responseBody);
                for (int i = 0; i < jsonarray.length(); i++) {
                    stateObj = gson.fromJson(jsonarray.get(i).toString(), State.class);
                    stateList.add(stateObj);
                }
                if (stateList.size() > 0) {
                    DropdownArrayPojo mArrayPojo = new DropdownArrayPojo();
                    mArrayPojo.setKey("bankCity");
                    ArrayList<Options> optionList = new ArrayList<Options>();
                    for (State state : stateList) {
                        Options genOptions = new Options();
                        genOptions.setId(state.getId());
                        genOptions.setLabel(state.getName());
                        genOptions.setValue(state.getName());
                        optionList.add(genOptions);
                    }
                    mArrayPojo.setData(optionList);
                    ArrayList<DropdownArrayPojo> ar = new ArrayList<DropdownArrayPojo>();
                    ar.add(mArrayPojo);
                    String dropdownJson = new Gson().toJson(ar);
                    FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(dropdownJson);
                }
                SharedPreferences.Editor editor = activity.getSharedPreferences("bankCity", Context.MODE_PRIVATE).edit();
                editor.putString("BranchArray", responseBody);
                editor.commit();

            } catch (Exception e) {


            }

        } else if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        } else {
            UiHelper.logError("", statusCode);
        }
    }

    /**
     * Builds the nationality dropdown from the nationality reply, with the id from each entry and
     * the name as label and value.
     */
    private void getNationalities(String tag, String responseBody, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            List<Nationality> nationalityList = new ArrayList();
            Gson gson = new Gson();
            Nationality nationalityObj;
            try {
                JSONArray jsonarray = new JSONArray(responseBody);
                for (int i = 0; i < jsonarray.length(); i++) {
                    nationalityObj = gson.fromJson(jsonarray.get(i).toString(), Nationality.class);
                    nationalityList.add(nationalityObj);
                }
                if (nationalityList.size() > 0) {
                    DropdownArrayPojo mArrayPojo = new DropdownArrayPojo();
                    mArrayPojo.setKey("nationality");
                    ArrayList<Options> optionList = new ArrayList<Options>();
                    for (Nationality nationality : nationalityList) {
                        Options genOptions = new Options();
                        genOptions.setId(nationality.getId());
                        genOptions.setLabel(nationality.getName());
                        genOptions.setValue(nationality.getName());
                        optionList.add(genOptions);
                    }
                    mArrayPojo.setData(optionList);
                    ArrayList<DropdownArrayPojo> ar = new ArrayList<DropdownArrayPojo>();
                    ar.add(mArrayPojo);

                    String dropdownJson = new Gson().toJson(ar);
                    FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(dropdownJson);
                }
                SharedPreferences.Editor editor = activity.getSharedPreferences("nationality", Context.MODE_PRIVATE).edit();
                editor.putString("BranchArray", responseBody);
                editor.commit();
            } catch (Exception e) {


            }
        } else if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        } else {
            UiHelper.logError("", statusCode);
        }
    }

    /**
     * Uses the same body and mapping as getNationalities, stored under otherNationality instead.
     */
    private void getOtherNationalities(String tag, String responseBody, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            List<Nationality> nationalityList = new ArrayList();
            Gson gson = new Gson();
            Nationality nationalityObj;
            try {
                JSONArray jsonarray = new JSONArray(responseBody);
                for (int i = 0; i < jsonarray.length(); i++) {
                    nationalityObj = gson.fromJson(jsonarray.get(i).toString(), Nationality.class);
                    nationalityList.add(nationalityObj);
                }
                if (nationalityList.size() > 0) {
                    DropdownArrayPojo mArrayPojo = new DropdownArrayPojo();
                    mArrayPojo.setKey("otherNationality");
                    ArrayList<Options> optionList = new ArrayList<Options>();
                    for (Nationality nationality : nationalityList) {
                        Options genOptions = new Options();
                        genOptions.setId(nationality.getId());
                        genOptions.setLabel(nationality.getName());
                        genOptions.setValue(nationality.getName());
                        optionList.add(genOptions);
                    }
                    mArrayPojo.setData(optionList);
                    ArrayList<DropdownArrayPojo> ar = new ArrayList<DropdownArrayPojo>();
                    ar.add(mArrayPojo);
                    String dropdownJson = new Gson().toJson(ar);
                    FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(dropdownJson);
                }
                SharedPreferences.Editor editor = activity.getSharedPreferences("otherNationality", Context.MODE_PRIVATE).edit();
                editor.putString("BranchArray", responseBody);
                editor.commit();
            } catch (Exception e) {


            }

        } else if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        } else {
            UiHelper.logError("", statusCode);
        }
    }

    /**
     * Builds the city dropdown from the states reply, one option per state.
     */
    private void getCities(String tag, String responseBody, int getstatesStatusCode) {
        if (getstatesStatusCode == 200 || getstatesStatusCode == 201) {
            List<State> stateList = new ArrayList();
            Gson gson = new Gson();
            State stateObj;
            try {
                JSONArray jsonarray = new JSONArray(responseBody);
                for (int i = 0; i < jsonarray.length(); i++) {
                    stateObj = gson.fromJson(jsonarray.get(i).toString(), State.class);
                    stateList.add(stateObj);
                }
                if (stateList.size() > 0) {
                    DropdownArrayPojo mArrayPojo = new DropdownArrayPojo();
                    mArrayPojo.setKey("city");

                    ArrayList<Options> optionList = new ArrayList<Options>();
                    for (State state : stateList) {
                        Options genOptions = new Options();
                        genOptions.setId(state.getId());
                        genOptions.setLabel(state.getName());
                        genOptions.setValue(state.getName());
                        optionList.add(genOptions);
                    }
                    mArrayPojo.setData(optionList);
                    ArrayList<DropdownArrayPojo> ar = new ArrayList<DropdownArrayPojo>();
                    ar.add(mArrayPojo);

                    String dropdownJson = new Gson().toJson(ar);
                    FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(dropdownJson);
                }
                SharedPreferences.Editor editor = activity.getSharedPreferences("city", Context.MODE_PRIVATE).edit();
                editor.putString("BranchArray", responseBody);
                editor.commit();
            } catch (Exception e) {


            }

        } else if (getstatesStatusCode == 401) {
            HomeFragment.logout401error(activity);
        } else {
            UiHelper.logError("", getstatesStatusCode);
        }
    }

    /**
     * Builds the residentialCity dropdown from the same states reply.
     */
    private void getResidentialCities(String tag, String responseBody, int getstatesStatusCode) {
        if (getstatesStatusCode == 200 || getstatesStatusCode == 201) {
            List<State> stateList = new ArrayList();
            Gson gson = new Gson();
            State stateObj;
            try {
                JSONArray jsonarray = new JSONArray(responseBody);
                for (int i = 0; i < jsonarray.length(); i++) {
                    stateObj = gson.fromJson(jsonarray.get(i).toString(), State.class);
                    stateList.add(stateObj);
                }
                if (stateList.size() > 0) {
                    DropdownArrayPojo mArrayPojo = new DropdownArrayPojo();
                    mArrayPojo.setKey("residentialCity");
                    ArrayList<Options> optionList = new ArrayList<Options>();
                    for (State state : stateList) {
                        Options genOptions = new Options();
                        genOptions.setId(state.getId());
                        genOptions.setLabel(state.getName());
                        genOptions.setValue(state.getName());
                        optionList.add(genOptions);
                    }
                    mArrayPojo.setData(optionList);
                    ArrayList<DropdownArrayPojo> ar = new ArrayList<DropdownArrayPojo>();
                    ar.add(mArrayPojo);
                    String dropdownJson = new Gson().toJson(ar);
                    FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(dropdownJson);
                }
                SharedPreferences.Editor editor = activity.getSharedPreferences("residentialCity", Context.MODE_PRIVATE).edit();
                editor.putString("BranchArray", responseBody);
                editor.commit();

            } catch (Exception e) {

            }

        } else if (getstatesStatusCode == 401) {
            HomeFragment.logout401error(activity);
        } else {
            UiHelper.logError("", getstatesStatusCode);
        }
    }

    /**
     * Builds the officeAddressCity dropdown from the same states reply.
     */
    private void getOfficeAddressCity(String tag, String responseBody, int getstatesStatusCode) {
        if (getstatesStatusCode == 200 || getstatesStatusCode == 201) {
            List<State> stateList = new ArrayList();
            Gson gson = new Gson();
            State stateObj;
            try {
                JSONArray jsonarray = new JSONArray(responseBody);
                for (int i = 0; i < jsonarray.length(); i++) {
                    stateObj = gson.fromJson(jsonarray.get(i).toString(), State.class);
                    stateList.add(stateObj);
                }
                if (stateList.size() > 0) {
                    DropdownArrayPojo mArrayPojo = new DropdownArrayPojo();
                    mArrayPojo.setKey("officeAddressCity");
                    ArrayList<Options> optionList = new ArrayList<Options>();
                    for (State state : stateList) {
                        Options genOptions = new Options();
                        genOptions.setId(state.getId());
                        genOptions.setLabel(state.getName());
                        genOptions.setValue(state.getName());
                        optionList.add(genOptions);
                    }
                    mArrayPojo.setData(optionList);
                    ArrayList<DropdownArrayPojo> ar = new ArrayList<DropdownArrayPojo>();
                    ar.add(mArrayPojo);
                    String dropdownJson = new Gson().toJson(ar);
                    FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(dropdownJson);
                }
                SharedPreferences.Editor editor = activity.getSharedPreferences("officeAddressCity", Context.MODE_PRIVATE).edit();
                editor.putString("BranchArray", responseBody);
                editor.commit();
            } catch (Exception e) {
            }

        } else if (getstatesStatusCode == 401) {
            HomeFragment.logout401error(activity);
        } else {
            UiHelper.logError("", getstatesStatusCode);
        }
    }

    /**
     * Sales centres fill the region dropdown, labelled by branch name, with the centre id as the
     * option id.
     */
    private void getSalesCentre(String tag, String responseBody, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            List<SalesCenter> salesCenterList = new ArrayList();
            Gson gson = new Gson();
            SalesCenter salesCenter;
            try {
                JSONArray jsonarray = new JSONArray(responseBody);
                for (int i = 0; i < jsonarray.length(); i++) {
                    salesCenter = gson.fromJson(jsonarray.get(i).toString(), SalesCenter.class);
                    salesCenterList.add(salesCenter);
                }
                if (salesCenterList.size() > 0) {
                    DropdownArrayPojo mArrayPojo = new DropdownArrayPojo();
                    mArrayPojo.setKey("region");
                    ArrayList<Options> optionList = new ArrayList<Options>();
                    for (SalesCenter salesCenterItem : salesCenterList) {
                        Options genOptions = new Options();
                        genOptions.setId(salesCenterItem.getId());
                        genOptions.setLabel(salesCenterItem.getBranchName());
                        genOptions.setValue(salesCenterItem.getBranchName());
                        optionList.add(genOptions);
                    }
                    mArrayPojo.setData(optionList);
                    ArrayList<DropdownArrayPojo> ar = new ArrayList<DropdownArrayPojo>();
                    ar.add(mArrayPojo);
                    String dropdownJson = new Gson().toJson(ar);
                    FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(dropdownJson);
                }
                SharedPreferences.Editor editor = activity.getSharedPreferences("region", Context.MODE_PRIVATE).edit();
                editor.putString("BranchArray", responseBody);
                editor.commit();
            } catch (Exception e) {

            }
        } else if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        } else {
            UiHelper.logError("", statusCode);
        }
    }

    /**
     * Campaign sources use the name for id, label and value alike, so the options carry no
     * separate id.
     */
    private void getCampaignSource(String tag, String responseBody, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            List<CampaignSource> campaignSourceList = new ArrayList();
            Gson gson = new Gson();
            CampaignSource campaignSource;
            try {
                JSONArray jsonarray = new JSONArray(responseBody);
                for (int i = 0; i < jsonarray.length(); i++) {
                    campaignSource = gson.fromJson(jsonarray.get(i).toString(), CampaignSource.class);
                    campaignSourceList.add(campaignSource);
                }
                if (campaignSourceList.size() > 0) {
                    DropdownArrayPojo mArrayPojo = new DropdownArrayPojo();
                    mArrayPojo.setKey("campaignSource");
                    ArrayList<Options> optionList = new ArrayList<Options>();
                    for (CampaignSource campaignSourceItem : campaignSourceList) {
                        Options genOptions = new Options();
                        genOptions.setId(campaignSourceItem.getName());
                        genOptions.setLabel(campaignSourceItem.getName());
                        genOptions.setValue(campaignSourceItem.getName());
                        optionList.add(genOptions);
                    }
                    mArrayPojo.setData(optionList);
                    ArrayList<DropdownArrayPojo> ar = new ArrayList<DropdownArrayPojo>();
                    ar.add(mArrayPojo);
                    String dropdownJson = new Gson().toJson(ar);
                    FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(dropdownJson);
                }
                SharedPreferences.Editor editor = activity.getSharedPreferences("campaignSource", Context.MODE_PRIVATE).edit();
                editor.putString("BranchArray", responseBody);
                editor.commit();

            } catch (Exception e) {


            }

        } else if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        } else {
            UiHelper.logError("", statusCode);
        }
    }

    /**
     * Organizations fill the organization dropdown, labelled by organization name.
     */
    private void getOrganisations(String tag, String responseBody, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            List<Organization> organizationList = new ArrayList();
            Gson gson = new Gson();
            Organization organization;
            try {
                JSONArray jsonarray = new JSONArray(responseBody);
                for (int i = 0; i < jsonarray.length(); i++) {
                    organization = gson.fromJson(jsonarray.get(i).toString(), Organization.class);
                    organizationList.add(organization);
                }
                if (organizationList.size() > 0) {
                    DropdownArrayPojo mArrayPojo = new DropdownArrayPojo();
                    mArrayPojo.setKey("organization");
                    ArrayList<Options> optionList = new ArrayList<Options>();
                    for (Organization organizationItem : organizationList) {
                        Options genOptions = new Options();
                        genOptions.setId(organizationItem.getId());
                        genOptions.setLabel(organizationItem.getOrganizationName());
                        genOptions.setValue(organizationItem.getOrganizationName());
                        optionList.add(genOptions);
                    }
                    mArrayPojo.setData(optionList);
                    ArrayList<DropdownArrayPojo> ar = new ArrayList<DropdownArrayPojo>();
                    ar.add(mArrayPojo);
                    String dropdownJson = new Gson().toJson(ar);
                    FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(dropdownJson);
                }
                SharedPreferences.Editor editor = activity.getSharedPreferences("organization", Context.MODE_PRIVATE).edit();
                editor.putString("BranchArray", responseBody);
                editor.commit();

            } catch (Exception e) {


            }

        } else if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        } else {
            UiHelper.logError("", statusCode);
        }
    }

    /**
     * Relationships are stored under the key Relationship, written with a capital R unlike most
     * keys here.
     */
    private void getRelationship(String tag, String responseBody, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            List<Relationship> relationshipList = new ArrayList();
            Gson gson = new Gson();
            Relationship relationship;
            try {
                JSONArray jsonarray = new JSONArray(responseBody);
                for (int i = 0; i < jsonarray.length(); i++) {
                    relationship = gson.fromJson(jsonarray.get(i).toString(), Relationship.class);
                    relationshipList.add(relationship);
                }
                if (relationshipList.size() > 0) {
                    DropdownArrayPojo mArrayPojo = new DropdownArrayPojo();
                    mArrayPojo.setKey("Relationship");
                    ArrayList<Options> optionList = new ArrayList<Options>();
                    for (Relationship relationshipItem : relationshipList) {
                        Options genOptions = new Options();
                        genOptions.setId(relationshipItem.getId());
                        genOptions.setLabel(relationshipItem.getName());
                        genOptions.setValue(relationshipItem.getName());
                        optionList.add(genOptions);
                    }
                    mArrayPojo.setData(optionList);
                    ArrayList<DropdownArrayPojo> ar = new ArrayList<DropdownArrayPojo>();
                    ar.add(mArrayPojo);
                    String dropdownJson = new Gson().toJson(ar);
                    FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(dropdownJson);
                }
                SharedPreferences.Editor editor = activity.getSharedPreferences("Relationship", Context.MODE_PRIVATE).edit();
                editor.putString("BranchArray", responseBody);
                editor.commit();
            } catch (Exception e) {


            }
        } else if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        } else {
            UiHelper.logError("", statusCode);
        }
    }

    /**
     * Fills the OfficeDetailsMarketingCommunicationsPreference dropdown, with the id and name of
     * each entry.
     */
    private void getOfficeDetailsMarketingCommunicationsPreference(String tag, String responseBody, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            List<OfficeDetails> officeDetailsList = new ArrayList();
            Gson gson = new Gson();
            OfficeDetails officeDetails;
            try {
                JSONArray jsonarray = new JSONArray(responseBody);
                for (int i = 0; i < jsonarray.length(); i++) {
                    officeDetails = gson.fromJson(jsonarray.get(i).toString(), OfficeDetails.class);
                    officeDetailsList.add(officeDetails);
                }
                if (officeDetailsList.size() > 0) {
                    DropdownArrayPojo mArrayPojo = new DropdownArrayPojo();
                    mArrayPojo.setKey("OfficeDetailsMarketingCommunicationsPreference");
                    ArrayList<Options> optionList = new ArrayList<Options>();
                    for (OfficeDetails officeDetailsItem : officeDetailsList) {
                        Options genOptions = new Options();
                        genOptions.setId(officeDetailsItem.getId());
                        genOptions.setLabel(officeDetailsItem.getName());
                        genOptions.setValue(officeDetailsItem.getName());
                        optionList.add(genOptions);
                    }
                    mArrayPojo.setData(optionList);
                    ArrayList<DropdownArrayPojo> ar = new ArrayList<DropdownArrayPojo>();
                    ar.add(mArrayPojo);
                    String dropdownJson = new Gson().toJson(ar);
                    FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(dropdownJson);
                }
                SharedPreferences.Editor editor = activity.getSharedPreferences("OfficeDetailsMarketingCommunicationsPreference", Context.MODE_PRIVATE).edit();
                editor.putString("BranchArray", responseBody);
                editor.commit();
            } catch (Exception e) {


            }
        } else if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        } else {
            UiHelper.logError("", statusCode);
        }
    }

    /**
     * Fills the conversation dropdown, with the id and name of each entry.
     */
    private void getConversation(String tag, String responseBody, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            List<Conversation> conversationList = new ArrayList();
            Gson gson = new Gson();
            Conversation conversation;
            try {
                JSONArray jsonarray = new JSONArray(responseBody);
                for (int i = 0; i < jsonarray.length(); i++) {
                    conversation = gson.fromJson(jsonarray.get(i).toString(), Conversation.class);
                    conversationList.add(conversation);
                }
                if (conversationList.size() > 0) {
                    DropdownArrayPojo mArrayPojo = new DropdownArrayPojo();
                    mArrayPojo.setKey("conversation");
                    ArrayList<Options> optionList = new ArrayList<Options>();
                    for (Conversation conversationItem : conversationList) {
                        Options genOptions = new Options();
                        genOptions.setId(conversationItem.getId());
                        genOptions.setLabel(conversationItem.getName());
                        genOptions.setValue(conversationItem.getName());
                        optionList.add(genOptions);
                    }
                    mArrayPojo.setData(optionList);
                    ArrayList<DropdownArrayPojo> ar = new ArrayList<DropdownArrayPojo>();
                    ar.add(mArrayPojo);
                    String dropdownJson = new Gson().toJson(ar);
                    FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(dropdownJson);
                }
                SharedPreferences.Editor editor = activity.getSharedPreferences("conversation", Context.MODE_PRIVATE).edit();
                editor.putString("BranchArray", responseBody);
                editor.commit();
            } catch (Exception e) {


            }
        } else if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        } else {
            UiHelper.logError("", statusCode);
        }
    }

    /**
     * Fills the residenceOwnership dropdown, with the id and name of each entry.
     */
    private void getResidenceOwnership(String tag, String responseBody, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            List<ResidenceOwnership> residenceOwnershipList = new ArrayList();
            Gson gson = new Gson();
            ResidenceOwnership residenceOwnership;
            try {
                JSONArray jsonarray = new JSONArray(responseBody);
                for (int i = 0; i < jsonarray.length(); i++) {
                    residenceOwnership = gson.fromJson(jsonarray.get(i).toString(), ResidenceOwnership.class);
                    residenceOwnershipList.add(residenceOwnership);
                }
                if (residenceOwnershipList.size() > 0) {
                    DropdownArrayPojo mArrayPojo = new DropdownArrayPojo();
                    mArrayPojo.setKey("residenceOwnership");
                    ArrayList<Options> optionList = new ArrayList<Options>();
                    for (ResidenceOwnership residenceOwnershipItem : residenceOwnershipList) {
                        Options genOptions = new Options();
                        genOptions.setId(residenceOwnershipItem.getId());
                        genOptions.setLabel(residenceOwnershipItem.getName());
                        genOptions.setValue(residenceOwnershipItem.getName());
                        optionList.add(genOptions);
                    }
                    mArrayPojo.setData(optionList);
                    ArrayList<DropdownArrayPojo> ar = new ArrayList<DropdownArrayPojo>();
                    ar.add(mArrayPojo);
                    String dropdownJson = new Gson().toJson(ar);
                    FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(dropdownJson);
                }
                SharedPreferences.Editor editor = activity.getSharedPreferences("residenceOwnership", Context.MODE_PRIVATE).edit();
                editor.putString("BranchArray", responseBody);
                editor.commit();

            } catch (Exception e) {


            }

        } else if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        } else {
            UiHelper.logError("", statusCode);
        }
    }

    /**
     * Fills the bankAccountType dropdown, with the id and name of each entry.
     */
    private void getBankAccountType(String tag, String responseBody, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            List<BankAccountType> bankAccountTypeList = new ArrayList();
            Gson gson = new Gson();
            BankAccountType bankAccountType;
            try {
                JSONArray jsonarray = new JSONArray(responseBody);
                for (int i = 0; i < jsonarray.length(); i++) {
                    bankAccountType = gson.fromJson(jsonarray.get(i).toString(), BankAccountType.class);
                    bankAccountTypeList.add(bankAccountType);
                }
                if (bankAccountTypeList.size() > 0) {
                    DropdownArrayPojo mArrayPojo = new DropdownArrayPojo();
                    mArrayPojo.setKey("bankAccountType");
                    ArrayList<Options> optionList = new ArrayList<Options>();
                    for (BankAccountType bankAccountTypeItem : bankAccountTypeList) {
                        Options genOptions = new Options();
                        genOptions.setId(bankAccountTypeItem.getId());
                        genOptions.setLabel(bankAccountTypeItem.getName());
                        genOptions.setValue(bankAccountTypeItem.getName());
                        optionList.add(genOptions);
                    }
                    mArrayPojo.setData(optionList);
                    ArrayList<DropdownArrayPojo> ar = new ArrayList<DropdownArrayPojo>();
                    ar.add(mArrayPojo);
                    String dropdownJson = new Gson().toJson(ar);
                    FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(dropdownJson);
                }
                SharedPreferences.Editor editor = activity.getSharedPreferences("bankAccountType", Context.MODE_PRIVATE).edit();
                editor.putString("BranchArray", responseBody);
                editor.commit();

            } catch (Exception e) {


            }
        } else if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        } else {
            UiHelper.logError("", statusCode);
        }
    }

    /**
     * Turns the hard-coded title JSON into the title dropdown. Only the first group's data array
     * is used, and each option takes the entry's value for id, label and value, so the entry with
     * id 1 and value Mr becomes an option whose id is Mr. tag and statusCode are not read, and a
     * parse failure adds nothing.
     */
    private void addTitles(String tag, String responseBody, int statusCode) {
        List<Titles> titlesList = new ArrayList();
        Gson gson = new Gson();
        Titles titleGroup;
        try {
            JSONArray jsonarray = new JSONArray(responseBody);
            for (int i = 0; i < jsonarray.length(); i++) {
                titleGroup = gson.fromJson(jsonarray.get(i).toString(), Titles.class);
                titlesList.add(titleGroup);
            }
            if (titlesList.size() > 0) {
                DropdownArrayPojo mArrayPojo = new DropdownArrayPojo();
                mArrayPojo.setKey("title");
                ArrayList<Options> optionList = new ArrayList<Options>();
                for (int j = 0; j < titlesList.get(0).getData().length; j++) {
                    Options genOptions = new Options();
                    genOptions.setId(titlesList.get(0).getData()[j].getValue());
                    genOptions.setLabel(titlesList.get(0).getData()[j].getValue());
                    genOptions.setValue(titlesList.get(0).getData()[j].getValue());
                    optionList.add(genOptions);
                }
                mArrayPojo.setData(optionList);
                ArrayList<DropdownArrayPojo> ar = new ArrayList<DropdownArrayPojo>();
                ar.add(mArrayPojo);
                String dropdownJson = new Gson().toJson(ar);
                FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(dropdownJson);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Parses the year list built in getValuesFromSharedPref and stores it under
     * bankAccountYearOpened, using each entry's value for id, label and value. tag and statusCode
     * are not read.
     */
    private void setBankAccountYearsOpened(String tag, String responseBody, int statusCode) {
        List<BankAccountYearsOpened> newList = new ArrayList();
        Gson gson = new Gson();
        BankAccountYearsOpened bankAccountYearsOpened;
        try {
            JSONArray jsonarray = new JSONArray(responseBody);
            for (int i = 0; i < jsonarray.length(); i++) {
                bankAccountYearsOpened = gson.fromJson(jsonarray.get(i).toString(), BankAccountYearsOpened.class);
                newList.add(bankAccountYearsOpened);
            }
            if (newList.size() > 0) {
                DropdownArrayPojo mArrayPojo = new DropdownArrayPojo();
                mArrayPojo.setKey("bankAccountYearOpened");
                ArrayList<Options> optionList = new ArrayList<Options>();
                for (int j = 0; j < newList.size(); j++) {
                    Options genOptions = new Options();
                    genOptions.setId(newList.get(j).getValue());
                    genOptions.setLabel(newList.get(j).getValue());
                    genOptions.setValue(newList.get(j).getValue());
                    optionList.add(genOptions);
                }
                mArrayPojo.setData(optionList);
                ArrayList<DropdownArrayPojo> ar = new ArrayList<DropdownArrayPojo>();
                ar.add(mArrayPojo);
                String dropdownJson = new Gson().toJson(ar);
                FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(dropdownJson);
            }
        } catch (Exception e) {

        }
    }



    /**
     * Same as setBankAccountYearsOpened, applied to the list from 1990 and stored under
     * memberSince.
     */
    private void setMemberSince(String tag, String responseBody, int statusCode) {
        List<BankAccountYearsOpened> newList = new ArrayList();
        Gson gson = new Gson();
        BankAccountYearsOpened bankAccountYearsOpened;
        try {
            JSONArray jsonarray = new JSONArray(responseBody);
            for (int i = 0; i < jsonarray.length(); i++) {
                bankAccountYearsOpened = gson.fromJson(jsonarray.get(i).toString(), BankAccountYearsOpened.class);
                newList.add(bankAccountYearsOpened);
            }
            if (newList.size() > 0) {
                DropdownArrayPojo mArrayPojo = new DropdownArrayPojo();
                mArrayPojo.setKey("memberSince");
                ArrayList<Options> optionList = new ArrayList<Options>();
                for (int j = 0; j < newList.size(); j++) {
                    Options genOptions = new Options();
                    genOptions.setId(newList.get(j).getValue());
                    genOptions.setLabel(newList.get(j).getValue());
                    genOptions.setValue(newList.get(j).getValue());
                    optionList.add(genOptions);
                }
                mArrayPojo.setData(optionList);
                ArrayList<DropdownArrayPojo> ar = new ArrayList<DropdownArrayPojo>();
                ar.add(mArrayPojo);
                String dropdownJson = new Gson().toJson(ar);
                FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(dropdownJson);
            }
        } catch (Exception e) {

        }
    }



    /**
     * Releases the GPSService2 binding made during view creation.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        activity.unbindService(mConnection);
    }

    /**
     * Always returns true.
     */
    private boolean checkApiStatus() {
        return true;
    }

}
