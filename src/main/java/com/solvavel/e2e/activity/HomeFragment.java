/*
 * Drives the agent's home screen. It builds a two-column grid of feature tiles and a set of
 * shortcut buttons, loads the signed-in agent from the DAO and from preferences, and binds the GPS
 * service to get coordinates. It also sends server requests whose replies all come back through
 * onTaskCompleted. That callback chooses a branch by request tag, fills the shared static lists in
 * ValidationHelper and LevelSeparateHelper that back dropdowns, caches raw replies in
 * SharedPreferences and opens follow-up screens. Much of the state is static, so it outlives one
 * fragment instance and other screens read it. onCreateView sets the order: user data, views,
 * preferences, adapter, GPS binding, listeners, then collection data.
 */
package com.solvavel.e2e.activity;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Constraints;
import androidx.work.PeriodicWorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.commons.activity.ProfileSettingsActivity;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.helper.StateDistrictCityHelper;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.notification.ShareExternalServer;
import com.solvavel.commons.pojo.ProfileDetails;
import com.solvavel.commons.pojo.ResponsibilityInfos;
import com.solvavel.commons.pojo.User;
import com.solvavel.commons.security.ObscuredSharedPreferences;
import com.solvavel.e2e.activity.MyQueue.MyQueueLevel2Fragment;
import com.solvavel.e2e.activity.MyQueue.MyQueueMainActivity;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.adapters.HomeGridRecyclerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.dao.EcollectDAO;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.FetchDropdownValuesFromServerJson;
import com.solvavel.e2e.helper.GetMasterFieldsHelper;
import com.solvavel.e2e.helper.LevelSeparateHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.insurance.Insurance_Helper;
import com.solvavel.e2e.interfaces.OnFetchUserLocation;
import com.solvavel.e2e.pojo.Area;
import com.solvavel.e2e.pojo.BankNamePojo;
import com.solvavel.e2e.pojo.BranchHub;
import com.solvavel.e2e.pojo.BranchPrefenceId;
import com.solvavel.e2e.pojo.City;
import com.solvavel.e2e.pojo.Country;
import com.solvavel.commons.pojo.DeviceGCMRegistration;
import com.solvavel.e2e.pojo.DropdownArrayPojo;
import com.solvavel.e2e.pojo.FIRINputJson;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.LeadSource;
import com.solvavel.e2e.pojo.MachineDealerNamePojo;
import com.solvavel.e2e.pojo.MachineManufacturePojo;
import com.solvavel.e2e.pojo.MachineModelName;
import com.solvavel.e2e.pojo.MachineTypePojo;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.State;
import com.solvavel.e2e.pojo.response.AssignedApplicationResponse;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.activity.IssueReceiptActivity;
import com.solvavel.ecollectCF.activity.MyAccountActivity;
import com.solvavel.ecollectCF.activity.MyCollectionsSingleSelectionActivity;
import com.solvavel.ecollectCF.activity.MyTripActivity;
import com.solvavel.ecollectCF.activity.OfflineStatus;
import com.solvavel.ecollectCF.activity.SearchAccountActivity;
import com.solvavel.ecollectCF.activity.TodaysPtpActivity;
import com.solvavel.ecollectCF.activity.TopTenAccountActivity;
import com.solvavel.ecollectCF.autosync.WorkerNotification;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.enums.ReceiptStatus;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.pojo.Bank;
import com.solvavel.ecollectCF.pojo.MaxLimit;
import com.solvavel.ecollectCF.pojo.ProductGroup;
import com.solvavel.ecollectCF.pojo.Receipt;
import com.solvavel.ecollectCF.pojo.TodaysPTP;
import com.solvavel.encollect_ugro.R;
import com.solvavel.geoLocation.pojo.KynGeoLocPojo;
import com.solvavel.geoLocation.pojo.UserAgent;
import com.solvavel.geoLocation.service.GPSService2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

/**
 * Receives four kinds of callback: text replies from the server, file and bitmap replies, location
 * updates and grid tile clicks. The ServerAPIWrapper calls here pass this fragment, either
 * directly or through currentFragmentContext, so their replies come back to the methods of this
 * class.
 */
public class HomeFragment extends Fragment implements OnTaskCompleted, OnFetchUserLocation, HomeGridRecyclerAdapter.ItemClickListener , OnFileRequestCompleted {

    /**
     * Used as alert titles by the tile handlers when the device is offline. doIssueReceipt uses
     * the first and searchMyRecipts the second; the four below are passed by the search account,
     * today's PTP, top ten and collection handlers as they stand.
     */
    public static final String FEATURE_ISSUERECEIPT = "Issue Receipt";
    public static final String FEATURE_MYRECEIPT = "My Receipts";
    public static final String FEATURE_SEARCHACCOUNT = "";
    public static final String FEATURE_TODAYSPTP = "";
    public static final String FEATURE_TOPTENACCOUNTS = "";
    public static final String FEATURE_MYCOLLECTION = "";
    /**
     * These lists are static, so every instance shares them and they keep their contents when the
     * fragment is recreated.
     */
    public static ArrayList<Boolean> firstatus = new ArrayList<>();
    public static ArrayList<Integer> firsavedValue = new ArrayList<>();
    /**
     * Maps a product-group name to its id. loadEnCollectView creates it, and the product-group
     * reply fills it. That reply skips filling while the map is still null, for example when an
     * earlier step in loadEnCollectView threw before the map was created.
     */
    public static HashMap<String, String> productandIdHashTable;
    public static boolean isGPSEnabled = false;
    public final String TAG = "HomeFragment";
    public final String ERROR_MESS = "Error Code: ";
    public static int AREA_PIN_CODE;
    /**
     * Set to true once loadEnSourece has sent its one-time requests. Because it is static, it
     * stays true for the rest of the process, so a recreated fragment does not send them again.
     */
    public static boolean isAPICalled;
    /**
     * When true, the next onTaskCompleted call of any tag resets it to false and runs
     * startAddLead.
     */
    public static boolean openAddLead = false;
    /**
     * The signed-in user. It is loaded from CommonDAO, replaced by the token user from preferences
     * when one parses, and then has its full name, role and user name overwritten from
     * profileDetails. The lower-cased user name is the key for the receipt, login-date and limit
     * records.
     */
    public static User agentObj = null;
    public static ArrayList<String> areaListForAutoComplete;
    public static ProfileDetails profileDetails;
    public static List<State> states;
    /**
     * Set only when getGPSLocationObject reads a current location from the service. Until then
     * both are 0.0, and that is what constructKynJson and the KYN current-position entry send.
     */
    public static double loginLat, loginLon;
    /**
     * Assigned when the bound service connects. checkLocationSettings and getGPSLocationObject
     * both use it, so they may only run from onServiceConnected or later.
     */
    public static GPSService2 mGpsService;
    /**
     * Replaced with a new list each time the bank-details reply arrives with 200 or 201.
     */
    public static ArrayList<Bank> bankArrayList;
    public static List<String> ptptimelist;
    /**
     * Set to this fragment in onCreateView.
     */
    public OnFileRequestCompleted OnFileRequestCompleted;
    public Button addLeadBtn, profileSettingsBtn, profileSettingsBtn1, myIncentives, myLeadBtn, myTripBtn, cashWithdrawalBtn;
    public Button myAppointments, kynActivity, productPrograms, kynButton1, nearestBranchButton, nearestBranchButon2;
    public Button help, emiButton, myQueueButton, uploadDocBtn, myReceiptsBtn, issueReportsLandingLayout;
    public Button contact, btnGeoLocation;
    public LinearLayout kynButton3;
    public String appointmentLength = "";
    /**
     * The add-lead, appointments and contacts handlers each set one of these to true and the other
     * two to false. The products reply reads them to decide which screen to open.
     */
    public boolean isFromAddLead = false, isFromMyAppointments = false, isFromContacts = false;
    public CustomTextView footerTV;
    public TextView countTV;
    public Button kynButton2;
    public ShareExternalServer appUtil;
    public String regId;
    public AsyncTask<Void, Void, String> shareRegidTask;
    public DeviceGCMRegistration deviceGCMRegistration;
    public LinearLayout addempty, myleadempty, emptyy, profileEmpty, profileEmpty1, myQueuempty;
    /**
     * Set to this fragment in initializeAllViews. Most ServerAPIWrapper calls take it as the
     * callback target, so those calls need initializeAllViews to have run first.
     */
    public Fragment currentFragmentContext;
    public EcollectDAO dao;
    public com.solvavel.ecollectCF.dao.EcollectDAO eDao;
    /**
     * loadEnSourece stores a new random UUID string here on every call.
     */
    public static String autoGeneratedLeadId = "";
    public ToggleButton logOut;
    public TextView welcomeUserName, userRole, buildVersionName;
    public ImageView myBankLogo;

    public RecyclerView recyclerView;
    public HomeGridRecyclerAdapter adapter;
    /**
     * One entry per home title, in the order of the title array, so an entry's index is the tile
     * position that onItemClick receives.
     */
    public List<HomeGridRecyclerAdapter.GridItems> list;

    public ProgressDialog dialog;

    /**
     * The host activity. It is set in onAttach and again from getActivity in loadEnCollectView,
     * and most helpers here use it as their Context.
     */
    public Activity activity;
    public Intent geoLocation;

    public ArrayList<ProductGroup> productGroupList;
    public ArrayList<String> bankNamesList;
    public Product[] productList;
    public UserAgent[] userAgentsList;
    public List<MachineDealerNamePojo> machineDealerNameList;
    public List<MachineManufacturePojo> machineManufactureList;
    public List<MachineModelName> machineModelNameList;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored before onCreateView runs, so that initilizeUserDetails and the other setup steps
        // have a Context. The cast throws ClassCastException if the host context is not an
        // Activity.
        this.activity = (Activity) context;
        CommonHelper.hideKeyboard(activity);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the soft keyboard each time the fragment comes back to the foreground, as onAttach
        // does on first attach.
        CommonHelper.hideKeyboard(activity);
    }

    @SuppressLint("HandlerLeak")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.landing, container, false);

        // The order matters. User details need the activity set in onAttach. The preference step
        // may replace agentObj. setupAdapter needs the recyclerView found by initializeAllViews.
        // welcomeUserNameSet rewrites agentObj's user name before loadEnCollectView uses it as a
        // DAO key.
        initilizeUserDetails();
        System.out.println("Called");
        initializeAllViews(rootView);
        getValuesFromSharedPref();
        setupAdapter();
        this.OnFileRequestCompleted = this;

        // service call
        startGPSService();
        // startGPSService only asks for the bind and returns. The location work starts later, in
        // onServiceConnected, after onCreateView has returned.
        mFetchUserLocation = this;

        // welcomeUserNameSet has its own catch, so an exception there does not skip the listener
        // setups.
        try {
            welcomeUserNameSet();
        }catch (Exception e){

            e.printStackTrace();
        }
        try {
            // Both listener setups share this one try block. If onTouchButtonsListners throws
            // partway through, its remaining buttons and all of clickListener's listeners stay
            // unset.
            onTouchButtonsListners();
            clickListener();
        }catch (Exception e){

            e.printStackTrace();
        }

        // Runs after welcomeUserNameSet, so when a profile is cached the receipt lookups and
        // limits use the profile's primary e-mail as the user name. loadptpdatafortoday then
        // decides whether to schedule the PTP worker.
        loadEnCollectView();
        loadptpdatafortoday();

        return rootView;
    }

    private void loadEnCollectView(){

        // Replaces the process VM policy with one that has no detections enabled, so any VM-policy
        // checks set earlier no longer apply.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        // Reads activity again from getActivity. This method runs from onCreateView while the
        // fragment is attached, so the two values match.
        activity = getActivity();
        // All the steps in this block share one catch. If an early step throws, the later ones are
        // skipped, including the creation of productandIdHashTable, and the map keeps whatever
        // value it had before.
        try {
            eDao = com.solvavel.ecollectCF.dao.EcollectDAO.getInstance(activity);
            //Sync if receipts not found
            syncIfNoReceiptsFound();
            // The reply arrives under BANK_DETAILS_API. Its success branch requests today's PTP
            // details, and that reply stores the PTP rows, so the two requests run one after the
            // other through onTaskCompleted.
            com.solvavel.ecollectCF.connection.ServerAPIWrapper.getBankDetailsAPI(this);
            // Stores a logo bundled with the app, chosen by theme. No download is involved.
            loadBankIcon();
            productandIdHashTable = new HashMap<String, String>();
            StateDistrictCityHelper.readJson(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try block, so it runs even when a step above failed.
        EcollectHelper.currentActivity = getActivity();
        // setMaxLimtData uses eDao, which is assigned in the try block above. If getInstance threw
        // there, eDao still holds its previous value here.
        setMaxLimtData();

        // Failures are ignored, for example when the Application is not an ApplicationHelper and
        // the cast throws.
        try {
            // Clear the cached receipt and account lists
            ((ApplicationHelper)getActivity().getApplication()).getMyReceiptList().clear();
            ((ApplicationHelper)getActivity().getApplication()).getMySearchAccountList().clear();
        } catch (Exception e) {

        }

    }

    private void loadEnSourece() {
        try {
            // Both replies come back through onTaskCompleted: states under GET_STATES_MASTER, and
            // appointments under GET_TODAYS_APPOINTMENT, whose handler then asks for the upcoming
            // months.
            ServerAPIWrapper.get_States(activity, currentFragmentContext);
            ServerAPIWrapper.getTodaysAppointment(activity, currentFragmentContext);
        } catch (Exception e) {
            UiHelper.reportException("Message: ", e);
        }
        dao = EcollectDAO.getInstance(activity);
        // A new UUID on every call, so the lead id changes each time this method runs.
        autoGeneratedLeadId = UUID.randomUUID().toString();
        // The static isAPICalled guard means the token fetch and the area, FIR dropdown and branch
        // requests happen once per process, not once per fragment instance.
        if (!isAPICalled) {
            registerUser();
            ServerAPIWrapper.getAreaList(getActivity(), currentFragmentContext);
            // The request body comes from createFirJson. The reply is handled by
            // getFIRDropDownValues, which passes it to the shared dropdown parser.
            ServerAPIWrapper.getAllFirDropDowns(getActivity(), createFirJson(), currentFragmentContext);
            ServerAPIWrapper.getBranchDetails(getActivity(), currentFragmentContext);
            isAPICalled = true;
        }
    }

    private void loadptpdatafortoday() {
        try {
            // Needs agentObj to be set. A null agent throws here, and the outer catch skips the
            // whole method.
            String loginDate = com.solvavel.ecollectCF.dao.EcollectDAO.getInstance(activity).getLoginDate(agentObj.getUser_name());
            // Today's date as year/month/day separated by slashes, formatted in the default locale
            // and time zone.
            String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
            // The worker is scheduled only when the DAO returns an empty login date for this user;
            // a null result skips it. The date is stored before the request is built, so the next
            // call sees a non-empty date and does not enqueue another worker.
            if (loginDate != null && loginDate.equalsIgnoreCase("")) {
                try {
                    com.solvavel.ecollectCF.dao.EcollectDAO.getInstance(activity).storeLoginDate(today, agentObj.getUser_name());
                    // Schedule the periodic PTP notification worker
                    PeriodicWorkRequest notificationRequest = new PeriodicWorkRequest.Builder(WorkerNotification.class, 20L,
                            TimeUnit.MINUTES).setConstraints(Constraints.NONE).build();
                    // Repeats every 20 minutes with no constraints. This is above WorkManager's
                    // minimum period of 15 minutes, so the interval is used as given. No unique
                    // name is used, so each enqueue adds another periodic request.
                    WorkManagerImpl.getInstance(getActivity()).enqueue(notificationRequest);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initilizeUserDetails() {
        // getInstance is called twice, once for the null check and once for the read. When it
        // returns null, agentObj keeps its previous value, which, being static, may come from an
        // earlier instance.
        if (CommonDAO.getInstance(activity) != null) {
            agentObj = CommonDAO.getInstance(activity).getAgentDetails();
        }
    }

    /**
     * Both preference files are opened with MODE_PRIVATE. A missing key yields
     * "", which Gson turns into null, so the profile null check below is what protects later use.
     */
    private void getValuesFromSharedPref() {
        Gson gson = new Gson();
        try {
            // A stored value that is not valid User JSON makes fromJson throw, and the empty catch
            // leaves agentObj unchanged.
            User tokenUser = gson.fromJson(activity.getSharedPreferences("TokenDetails", Context.MODE_PRIVATE).getString("tokenDetails", ""), User.class);
            // A null parse keeps the user that was loaded from the DAO.
            if (tokenUser != null) {
                agentObj = tokenUser;
            }
        } catch (Exception e) {

        }
        try {
            String profileJson = activity.getSharedPreferences("ProfileDetails", Context.MODE_PRIVATE).getString("profileDetails", "");
            if (profileJson != null) {
                // A malformed value makes fromJson throw, and the empty catch leaves
                // profileDetails as it was. Because the field is static, that may be a profile
                // loaded by an earlier instance.
                profileDetails = gson.fromJson(profileJson, ProfileDetails.class);
            }
            if (profileDetails != null) {
                profileDetails.toString();
            }
        } catch (Exception e) {

        }
    }

    private String getRegistrationId(Context context) {
        // Keeps the DAO record in deviceGCMRegistration so that shareRegisterKeyWithServer can
        // later mark it as sent. This needs a non-null record from the DAO.
        deviceGCMRegistration = CommonDAO.getInstance(context).getGCMDeviceId();
        regId = deviceGCMRegistration.getRegistrationId();
        return regId;
    }

    private void storeRegistrationId(Context context, String registrationId) {
        // Writes the id through CommonDAO; getRegistrationId reads it back from there.
        CommonDAO.getInstance(context).storeGCMDeviceId(registrationId);
    }

    private void shareRegisterKeyWithServer() {
        appUtil = new ShareExternalServer();
        E2EHelper.printDebugLog(UiHelper.stringBuilder("regId: ").append(regId).toString(), Thread.currentThread().getStackTrace()[2]);
        // Captured as final so the anonymous task can use it. regId and deviceGCMRegistration are
        // read from fields when the task runs, so getRegistrationId must have run first.
        final Context context = activity;
        shareRegidTask = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                // Runs off the main thread. The returned string is passed to onPostExecute, which
                // does not look at it.
                return appUtil.shareRegIdWithAppServer(context, regId);
            }

            @Override
            protected void onPostExecute(String result) {
                // Runs on the main thread. It clears the field so the finished task is not kept,
                // writes the id to the DAO, and marks the cached registration as sent only when
                // that update returns true.
                shareRegidTask = null;
                if (CommonDAO.getInstance(context).updateGCMDeviceId(regId)) {
                    deviceGCMRegistration.setRegistrationStatus(true);
                }
            }
        };
        // The three nulls form a Void array. On current Android versions, AsyncTask runs execute()
        // tasks one at a time on a shared serial executor.
        shareRegidTask.execute(null, null, null);
    }

    public void registerUser() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        // A failed token fetch returns silently, with no retry and no message.
                        if (!task.isSuccessful()) {
                            return;
                        }
                        // On success the token is formatted into the msg_token_fmt string resource
                        // and shown in a short toast. Nothing is stored or sent to the server
                        // here.
                        String token = task.getResult().getToken();
                        String msg = getString(R.string.msg_token_fmt, token);
                        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void syncIfNoReceiptsFound() {
        com.solvavel.ecollectCF.dao.EcollectDAO ecollectDAO = com.solvavel.ecollectCF.dao.EcollectDAO.getInstance(getContext());
        if (ecollectDAO != null) {
            // Looks up receipts with status NOT_USED for the lower-cased user name, the same key
            // doIssueReceipt uses.
            List<Receipt> receiptNumbersAllocated = ecollectDAO.getReceiptNumbersAllocated(ReceiptStatus.NOT_USED, agentObj.getUser_name().toLowerCase());
            // A null list skips the sync; only an empty list triggers it. requestSync hands the
            // named account and authority, with an empty extras bundle, to the system sync
            // framework, which runs the adapter later rather than inside this call.
            if (receiptNumbersAllocated != null && receiptNumbersAllocated.size() <= 0) {
                ContentResolver.requestSync(new Account("Sync", "com.solvavel.encollect_ugro"), "com.solvavel.encollect_ugro", new Bundle());
            }
        }
    }

    /**
     * File replies do nothing here; only the bitmap overload below acts on its reply.
     */
    @Override
    public void onFileRequestCompleted(String tag, File responseBody, int statusCode) {

    }

    @Override
    public void onFileRequestCompleted(String tag, Bitmap responseBody, int statusCode) {
        // Only 200 and 201 count as success. The bitmap is stored as Base64 PNG text under
        // BANK_ICON in the default preferences file, while loadBankIcon writes the same key into
        // the separate bankLogo file.
        if (statusCode == 200
                || statusCode == 201) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getContext());

            if (responseBody !=null) {
                // commit writes synchronously and returns whether it succeeded; that result is
                // ignored.
                sp.edit().putString("BANK_ICON", encodeTobase64(responseBody)).commit();
            }

        }
    }

    public static String encodeTobase64(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the bytes produced.
        image.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        // With the DEFAULT flag the output is wrapped into lines and ends with a line terminator,
        // unlike NO_WRAP.
        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    private void loadBankIcon() {
        Bitmap downloadImage;
        // Picks one of two bundled drawables by theme, decodes it and stores it Base64-encoded.
        // decodeResource returns null for a resource it cannot decode, and the compress call in
        // encodeTobase64 needs a real bitmap.
        if (AppUtils.isPurpleTheme(getActivity())) {
            downloadImage = BitmapFactory.decodeResource(getContext().getResources(),
                    com.solvavel.crop.R.drawable.ummeed);
        } else {
            downloadImage = BitmapFactory.decodeResource(getContext().getResources(),
                    com.solvavel.crop.R.drawable.ensource_paras);
        }

        SharedPreferences sp = getContext().getSharedPreferences("bankLogo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("BANK_ICON", encodeTobase64(downloadImage));
        // commit is synchronous, so the icon is in the file before this method returns.
        editor.commit();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the bind made in startGPSService. unbindService throws IllegalArgumentException
        // if the connection is not registered, for example when the bind call itself failed.
        activity.unbindService(mConnection);
    }

    /*******
     * For user geo location
     */

    /**
     * Defines callbacks for service binding, passed to bindService()
     */
    public ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // Bound to the GPS service, cast the IBinder and get the service instance
            GPSService2.GPSLocalBinder binder = (GPSService2.GPSLocalBinder) service;
            // mGpsService must be assigned before the two calls below, which both use it.
            mGpsService = binder.getService();
            // The settings check only starts the asynchronous request for updates.
            // getGPSLocationObject then reads whatever location the service already holds at this
            // moment.
            checkLocationSettings();
            getGPSLocationObject();
            // mBound becomes true only after both calls return, and goes back to false on
            // disconnect.
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // Android calls this when the service's process dies, not when unbindService is
            // called. mGpsService keeps its old reference in either case.
            mBound = false;
        }
    };
    /**
     * Set to this fragment in onCreateView.
     */
    public OnFetchUserLocation mFetchUserLocation;
    public boolean mBound = false;

    //For GPS settings request from user to turn on gps
    public final int REQUEST_CHECK_SETTINGS = 101;
    /**
     * Rebuilt by each successful KYN reply. When the reply has more than one result, the list ends
     * with an extra current-position entry.
     */
    public ArrayList<KynGeoLocPojo> geoLocationLeadPojoList;
    /**
     * Parallel to geoLocationLeadPojoList. Index i holds the parsed point for entry i, or null
     * when that entry's strings did not parse.
     */
    public ArrayList<LatLng> mapLatLongList;

    /*****
     * Starts the GPS service and binds the activity
     */
    private void startGPSService() {
        //Starting the location service
        Intent gpsServiceIntent = new Intent(activity, GPSService2.class);
        try {
            // BIND_AUTO_CREATE creates the service if it is not running and keeps it alive while
            // bound. If the bind call throws, the exception is only printed and onServiceConnected
            // is not called.
            activity.bindService(gpsServiceIntent, mConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkLocationSettings() {

        PendingResult<LocationSettingsResult> result;

        // Uses the service's own request, so the settings check matches the updates the service
        // will ask for.
        final LocationRequest locationRequest = mGpsService.getLocationRequest();
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().
                addLocationRequest(locationRequest);

        // Checking required location settings
        result = LocationServices.SettingsApi.checkLocationSettings(mGpsService.getGoogleClient(), builder.build());

        // The callback runs later; this method returns before the result is known.
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {

            @Override
            public void onResult(LocationSettingsResult result1) {

                final Status status = result1.getStatus();
                // Only SUCCESS starts location updates. RESOLUTION_REQUIRED shows the system
                // dialog, and because the activity is passed, its result goes with
                // REQUEST_CHECK_SETTINGS to the activity's onActivityResult, not to this fragment.
                // Any other status code is ignored.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // Location settings are satisfied, start receiving updates
                        mGpsService.requestLocationUpdates();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Show the dialog by calling startResolutionForResult(),
                            // and check the result in onActivityResult().
                            status.startResolutionForResult(
                                    activity,
                                    REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }

        });


    }

    /*****
     * For getting updates from the Google Location Services
     * */
    private void getGPSLocationObject() {

        Location location = null;
        // Getting the current location
        location = mGpsService.getLocation();

        // Three fallbacks. A current location sets LoginFragment's static coordinates and also
        // loginLat and loginLon. Failing that, a last known location sets only LoginFragment's
        // coordinates. Failing both, the settings check runs again, and on SUCCESS it requests
        // updates.
        if (location != null) {

            // Getting latitude of the current location
            LoginFragment.latitude = location.getLatitude();

            // Getting longitude of the current location
            LoginFragment.longitude = location.getLongitude();
            loginLon = LoginFragment.longitude;
            loginLat = LoginFragment.latitude;

            UiHelper.stringBuilder("latitude=").append(LoginFragment.latitude).append(" longitude=").append(LoginFragment.longitude).toString();
        } else {
            // loginLat and loginLon are not changed on this path, so KYN requests keep sending
            // their previous values, which start at 0.0.
            location = mGpsService.getLastKnownLocation();
            if (location != null) {

                // Getting latitude of the last known location
                LoginFragment.latitude = location.getLatitude();

                // Getting longitude of the last known location
                LoginFragment.longitude = location.getLongitude();

                UiHelper.stringBuilder("last_latitude=").append(LoginFragment.latitude).append("last_longitude=").append(LoginFragment.longitude).toString();

            } else {
                checkLocationSettings();
            }
        }
    }

    /*******
     * Callback method defined in the interface OnFetchUserLocation
     * Invoked every time a location update recived
     */
    @Override
    public void onFetchUserLocation(Location location) {

        JSONObject jsonMyLocation = new JSONObject();
        try {

            // The values come from LoginFragment's static fields, not from the location argument
            // passed to this callback.
            jsonMyLocation.put("Latitude", LoginFragment.latitude);
            jsonMyLocation.put("Longitude ", LoginFragment.longitude);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void logout401error(final Activity activity){
        try {
            AlertDialog.Builder builder;
            // Static, so any screen can call it, and every 401 branch in this class comes here.
            // The helper builds the dialog with the session-timeout text, and pressing Yes logs
            // out through CommonHelper.
            builder = com.solvavel.e2e.helper.IssueReceiptHelper.defaultDialog_logout(activity, "Session timed out, please Re-Login to continue.");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {

                    CommonHelper.logout(activity);


                }
            });
            AlertDialog confirmationDialog = builder.create();
            // The window background is made transparent, so only the dialog's own content is drawn
            // and not the default window frame.
            confirmationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            confirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A touch outside the dialog does not dismiss it, so the user has to press Yes.
            confirmationDialog.setCanceledOnTouchOutside(false);
            confirmationDialog.show();
        } catch (Exception e) {
            // Any failure while building or showing the dialog is only printed. No dialog appears
            // and the user stays signed in.
            e.printStackTrace();
        }


    }

    private void setMaxLimtData() {
        MaxLimit maxLimit = new MaxLimit();
        // Keys the limits by the lower-cased user name, as the receipt lookups do, so agentObj
        // must be set.
        maxLimit.setUserId(agentObj.getUser_name().toLowerCase());
        //max receipts of 10
        maxLimit.setMaxReceipts(10);
        //max amount 100000
        maxLimit.setMaxAmount(100000.0);

        // eDao comes from the try block in loadEnCollectView and must be non-null here.
        eDao.storeMaxLimitsDetails(maxLimit);
    }

    /**
     * Setting welcome username and role
     */
    private void welcomeUserNameSet() {
        if (profileDetails != null) {
            if (agentObj != null) {
                if (profileDetails.getFullName() != null) {
                    // Upper-cases the first character and keeps the rest unchanged: a full name of
                    // "agent one" becomes "Welcome Agent one". An empty full name makes
                    // substring(0, 1) throw. The exception leaves this method and reaches the
                    // catch in onCreateView, so the role and agent updates below are skipped.
                    welcomeUserName.setText(UiHelper.stringBuilder("Welcome ").append(profileDetails.getFullName().substring(0, 1).toUpperCase()).append(profileDetails.getFullName().substring(1, profileDetails.getFullName().length())).append("").toString());
                } else {
                    welcomeUserName.setText("Welcome ");
                }
            }

            try {
                List<ResponsibilityInfos> roles = profileDetails.getResponsibilityInfos();
                ResponsibilityInfos info = null;

                if (roles != null) {
                    // Only the first responsibility is used. An empty list throws on get(0), and
                    // the empty catch leaves the role and its label unchanged.
                    info = roles.get(0);
                }
                if (info != null) {
                    agentObj.setRole(info.getDescription());
                    userRole.setText("[ " + agentObj.getRole() + " ]");
                }

            } catch (Exception e) {

            }

            // These overwrite the agent loaded from the DAO or from preferences. From here on the
            // user name is the profile's primary e-mail for every lookup keyed by user name.
            agentObj.setFullName(profileDetails.getFullName());
            agentObj.setUser_name(profileDetails.getPrimaryEMail());
        }
    }

    public void clickListener() {

        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN has to return true for the listener to receive the matching
                // ACTION_UP. The logo dims to 0.6 while pressed and goes back to full opacity on
                // release, when the link opens if the device is online.
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha((float) 0.6);
                        return true;

                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha((float) 1);
                        //To check network connection
                        if (CommonHelper.isOnline(activity)) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.bank-home.example/"));
                            startActivity(browserIntent);
                        } else {
                            UiHelper.showAlert(HomeFragment.this, activity, "HomeFragment", "Need internet connection to complete this action.");
                        }
                        return true;
                }
                return false;
            }
        });

        btnGeoLocation.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        btnGeoLocation.setAlpha((float) 0.6);
                        // Unlike the other buttons, this one opens SelectUserLocationActivity on
                        // ACTION_DOWN, so the press itself starts the screen and the release only
                        // restores opacity.
                        geoLocation = new Intent(activity, SelectUserLocationActivity.class);
                        startActivity(geoLocation);
                        return true;

                    case MotionEvent.ACTION_UP:
                        btnGeoLocation.setAlpha((float) 1);
                        return true;
                }
                return false;
            }
        });

        // A plain click listener, so a press that ends outside the toggle does not log out.
        logOut.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CommonHelper.logout(activity);
            }
        });
    }

    /**
     * No arguments bundle is set, so all state comes from the DAO, preferences and static fields
     * when onCreateView runs.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Initializing views and their ids
     *
     * @param view
     */
    private void initializeAllViews(View view) {

        // Set first, because currentFragmentContext is the callback target for the
        // ServerAPIWrapper calls made later from listeners and replies.
        currentFragmentContext = this;
        recyclerView = (RecyclerView) view.findViewById(R.id.rvNumbers);
        logOut = (ToggleButton) view.findViewById(R.id.issuereceiptlogout);
        welcomeUserName = (TextView) view.findViewById(R.id.welcomeUserNames);
        userRole = (TextView) view.findViewById(R.id.userRole);
        addLeadBtn = (Button) view.findViewById(R.id.addlead);
         profileSettingsBtn = (Button) view.findViewById(R.id.profilesettingsButton);
        profileSettingsBtn1 = (Button)view.findViewById(R.id.profilesettingsButton1);
        myAppointments = (Button) view.findViewById(R.id.myAppointmentsButton);
        productPrograms = (Button) view.findViewById(R.id.productSchemesButton);
        myIncentives = (Button) view.findViewById(R.id.myPerofrmance);
        help = (Button) view.findViewById(R.id.helpButton);
        contact = (Button) view.findViewById(R.id.contactButton);
        myLeadBtn = (Button) view.findViewById(R.id.myleadbtn);
        uploadDocBtn = (Button) view.findViewById(R.id.uploadDocBtn);
        countTV = (TextView) view.findViewById(R.id.appointmentsCountTV);
        btnGeoLocation = (Button) view.findViewById(R.id.btnGeoLocation);
        buildVersionName = (TextView)view.findViewById(R.id.buildVersionName);
        // The version label is fixed text; it is not read from the package info.
        buildVersionName.setText("ENC P 1.0.0V");

        this.myBankLogo = (ImageView) view.findViewById(R.id.mybanklogo);
        myTripBtn = (Button) view.findViewById(R.id.myTripBtn);
        myQueueButton = (Button) view.findViewById(R.id.myQueueHomeId);
        emiButton = (Button)view.findViewById(R.id.emiHomeButton);
        addempty = (LinearLayout) view.findViewById(R.id.addEmpty);
        myleadempty = (LinearLayout) view.findViewById(R.id.myleadEmpty);

        profileEmpty = (LinearLayout) view.findViewById(R.id.profileEmpty);
        kynButton2 = (Button)view.findViewById(R.id.kynHomePage2);
        this.nearestBranchButton = (Button)view.findViewById(R.id.findNearestBranch);
        this.nearestBranchButon2 = (Button)view.findViewById(R.id.findNearestBranch2);
        emptyy = (LinearLayout) view.findViewById(R.id.queueemptyy);
        footerTV = (CustomTextView) view.findViewById(R.id.footerTV);
        // If setting the footer date and time fails, the error is ignored and the footer keeps its
        // text from the layout.
        try {
            AppUtils.setDateandTime(footerTV, activity);
        } catch (Exception e) {

        }


    }

    private void setupAdapter(){


        // set up the RecyclerView
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));

        // With two columns, the tile at position p is in row p / 2, column p % 2. With 21 titles,
        // positions 0 to 20 as handled in onItemClick, that gives 11 rows, the last holding one
        // tile.
        list = new ArrayList<>();

        TypedArray icons = getResources().obtainTypedArray(R.array.home_images);
        String[] title = getResources().getStringArray(R.array.home_titles);
        for(int i=0;i<title.length;i++){

            HomeGridRecyclerAdapter.GridItems gi = new HomeGridRecyclerAdapter.GridItems();
            // Icons and titles are matched by index. If home_images is shorter than home_titles,
            // getResourceId returns the default 0 for the extra titles.
            gi.setImage(icons.getResourceId(i,0));
            gi.setText(title[i]);
            // Every count starts at 0. The today's-appointments reply later sets the count of
            // entry 6.
            gi.setCount(0);
            list.add(i,gi);
        }

        adapter = new HomeGridRecyclerAdapter(activity, list);
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
        // Turns off cached child measurements, so each layout pass measures the tiles again.
        recyclerView.getLayoutManager().setMeasurementCacheEnabled(false);

        //Load locale

        ApplicationHelper.localeManager.setLocale(activity);

        // Posted to the main looper, so the refresh runs after onCreateView's current work and
        // after the locale has been set above.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyDataSetChanged();
                recyclerView.invalidate();

            }
        });

    }

    @Override
    public void onItemClick(View view, int position) {

        // The position is the index into R.array.home_titles, so reordering that array changes
        // which action each tile runs. 0 issues a receipt, 1 searches receipts, 2 opens accounts,
        // 3 opens today's PTP, 4 searches accounts, 5 opens top ten, 6 updates the trail, 7 opens
        // collections, 8 opens trips, 9 finds the nearest branch, 10 opens profile settings, 11
        // shows offline status, 14 shows neighbourhood data, 12, 13 and 15 log out, and 16 to 20
        // open a new deposit slip, my deposit slips, due PDCs, a settlement request and insurance.
        // Any other position does nothing.
        switch (position) {

            case 0:

                //For issuing receipts

                doIssueReceipt();
                break;

            case 1:
                searchMyRecipts();
                break;

            case 2:
                //For my accounts

                this.startMyAccount();
                break;

            case 3:
                //For Today's ptp

                this.startTodayPtp();
                break;

            case 4:
                //For search account
                searchAccount();
                break;

            case 5:
                //For top ten Accounts

                this.topTenAccount();
                break;

            case 6:
                //For update Trail
                this.updateTrail();

                break;

            case 7:
                //For my collection

                this.myCollectionActivity();
                break;

            case 8:
                this.openMyTrips();
                break;

            case 9:
                this.nearestBranch();
                break;

            case 10:
                this.openProfileSettings();
                break;

            case 11:
                this.openOfflineStatus();
                break;

            case 12:
                //Logout
                CommonHelper.logout(activity);
                break;
            case 13:
                //Logout
                CommonHelper.logout(activity);
                break;
            case 14:
                //Know your neighbourhood
                this.requestKnowYourNeighbourhood();
                break;
            case 15:
                //Logout
                CommonHelper.logout(activity);
                break;
            // From position 16 on, every tile goes through startOnline. It checks connectivity,
            // and when offline it titles the alert with that tile's own title.
            case 16:
                //Create deposit slip
                this.startOnline(com.solvavel.ecollectCF.activity.CreateDepositSlipFirstScreen.class, position);
                break;
            case 17:
                //My deposit slips
                this.startOnline(com.solvavel.ecollectCF.activity.MyDepositSlipsActivity.class, position);
                break;
            case 18:
                //Due PDCs
                this.startOnline(com.solvavel.ecollectCF.activity.DuePdcSearchActivity.class, position);
                break;
            case 19:
                //Request settlement
                this.startOnline(com.solvavel.ecollectCF.activity.RequestSettlementActivity.class, position);
                break;
            case 20:
                //Insurance
                this.startOnline(com.solvavel.e2e.insurance.InsuranceLevelOne.class, position);
                break;
        }

    }

    private void startOnline(Class<?> screen, int position) {
        //To check network connection
        if (CommonHelper.isOnline(this.getActivity())) {
            startActivity(new Intent(this.getActivity(), screen));
        } else {
            // position indexes home_titles only to get the alert title. For example, position 18
            // while offline shows the alert titled with the nineteenth title.
            UiHelper.showAlert(HomeFragment.this, this.getActivity(), getResources().getStringArray(R.array.home_titles)[position], "Need internet connection to complete this action.");
        }
    }

    private void searchMyRecipts() {
        //To check network connection
        if (CommonHelper.isOnline(this.getActivity())) {
            Intent myReceiptsIntent = new Intent(this.getActivity(), com.solvavel.ecollectCF.activity.SearchMyReceiptActivity.class);
            startActivity(myReceiptsIntent);
        } else {
            UiHelper.showAlert(HomeFragment.this, this.getActivity(), FEATURE_MYRECEIPT, "Need internet connection to complete this action.");
        }
    }

    private void doIssueReceipt() {
        //Load all allocated receipts
        receiptList = com.solvavel.ecollectCF.dao.EcollectDAO.getInstance(this.getActivity()).getReceiptNumbersAllocated(ReceiptStatus.NOT_USED, agentObj.getUser_name().toLowerCase());
        // The DAO result is kept in receiptList, and the number of the first NOT_USED receipt is
        // passed as the ReceiptNumber extra. With no receipts, an alert is shown and a sync is
        // requested, so receipts can arrive before the next tap.
        if (receiptList.size() > 0) {
            Intent loadIssueReceipt = new Intent(this.getActivity(), IssueReceiptActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("ReceiptNumber", receiptList.get(0).getReceiptNumber());
            loadIssueReceipt.putExtras(bundle);
            startActivity(loadIssueReceipt);
        } else {
            //Showing custome alert
            String commonMessage = "No receipts allocated.Try again";

            CommonHelper.showCustomAlert(this.getActivity(), getActivity().getLayoutInflater(), FEATURE_ISSUERECEIPT, commonMessage);
            //allow to sync to get receipts
            ContentResolver.requestSync(new Account("Sync", "com.solvavel.encollect_ugro"), "com.solvavel.encollect_ugro", new Bundle());
        }
    }

    /**
     * The last receipt lookup made by doIssueReceipt.
     */
    public List<Receipt> receiptList;

    private void startMyAccount() {
        //To check network connection
        if (CommonHelper.isOnline(getContext())) {
            Intent myAccountIntent = new Intent(this.getActivity(), MyAccountActivity.class);
            startActivity(myAccountIntent);
        } else {
            UiHelper.showAlert(HomeFragment.this, getContext(), "My Accounts", "Need internet connection to complete this action.");
        }

    }

    private void startTodayPtp() {
        //To check network connection
        if (CommonHelper.isOnline(getContext())) {
            startActivity(new Intent(getContext(), TodaysPtpActivity.class).putExtra("isFromTodaysPTP", true));
        } else {
            UiHelper.showAlert(HomeFragment.this, getContext(), FEATURE_TODAYSPTP, "Need internet connection to complete this action.");
        }

    }

    private void searchAccount() {
        //To check network connection
        if (CommonHelper.isOnline(this.getActivity())) {
            Intent intent = new Intent(this.getActivity(), SearchAccountActivity.class);
            startActivity(intent);
        } else {
            UiHelper.showAlert(HomeFragment.this, getContext(), FEATURE_SEARCHACCOUNT, "Need internet connection to complete this action.");
        }


    }

    private void topTenAccount() {
        //To check network connection
        if (CommonHelper.isOnline(this.getActivity())) {
            Intent topTenIntent = new Intent(this.getActivity(), TopTenAccountActivity.class);
            startActivity(topTenIntent);
            // moveTaskToBack(false) moves the task only when this activity is the root of its
            // task. finish then closes the host activity, so going back from the new screen does
            // not return to this instance.
            this.getActivity().moveTaskToBack(false);
            this.getActivity().finish();
        } else {
            UiHelper.showAlert(HomeFragment.this, this.getActivity(), FEATURE_TOPTENACCOUNTS, "Need internet connection to complete this action.");
        }

    }

    private void updateTrail() {
        //To check network connection
        if (CommonHelper.isOnline(this.getActivity())) {
            // Opens the account search screen with the isFromUpdateFeedback flag set, so that
            // screen can tell this entry point apart, then closes the host in the same way as
            // topTenAccount.
            Intent intent = new Intent(this.getActivity(), SearchAccountActivity.class).putExtra("isFromUpdateFeedback", true);
            startActivity(intent);
            this.getActivity().moveTaskToBack(false);
            this.getActivity().finish();
        } else {
            UiHelper.showAlert(HomeFragment.this, this.getActivity(), "", "Need internet connection to complete this action.");
        }
    }

    private void nearestBranch() {

        //To check network connection
        if (CommonHelper.isOnline(this.getActivity())) {
            // Launches the locator and then closes the host, unlike locateNearestBranch and the
            // two branch buttons, which keep the host open.
            this.startActivity(new Intent(this.getActivity(), com.solvavel.ecollectCF.activity.LocatebranchMainActivity.class));
            this.getActivity().moveTaskToBack(false);
            this.getActivity().finish();
        } else {
            UiHelper.showAlert(HomeFragment.this, this.getActivity(), "Find Nearest Branch", "Need internet connection to complete this action.");
        }

    }

    private void myCollectionActivity() {
        //To check network connection
        if (CommonHelper.isOnline(this.getActivity())) {
            // Only sends the request. The product-group reply builds the name list and opens the
            // collections screen, or shows an alert.
            com.solvavel.ecollectCF.connection.ServerAPIWrapper.getProductGroupList(currentFragmentContext, "ProductGroup");
        } else {
            UiHelper.showAlert(HomeFragment.this, this.getActivity(), "", "Need internet connection to complete this action.");
        }

    }

    // My leads
    private void openMyLeads() {

        // The same reset as the release handler of the my-leads button. It clears the
        // myleadsummary file, resets MyLeadLevel2Fragment's counters and FIR lists, refills the
        // machine and pin-code lists with their placeholders, and requests countries, states and
        // cities.
        myLeadBtn.setAlpha((float) 1);
        SharedPreferences preferences = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
        UmeedLevelSeparateHelper.countMap = new HashMap<>();
        MyLeadLevel2Fragment.countAdd = 0;
        MyLeadLevel2Fragment.enableFirBtn = false;
        MyLeadLevel2Fragment.countAdd = 0;
        MyLeadLevel2Fragment.firstatus = new ArrayList<>();
        MyLeadLevel2Fragment.firsavedValue = new ArrayList<>();
        UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
        clearMachineModelValues();
        ServerAPIWrapper.getCountries(activity, currentFragmentContext);
        ServerAPIWrapper.getStates(activity, currentFragmentContext);
        // The setPage call below needs the host to be Home; any other host throws
        // ClassCastException. The three location replies arrive after the page has already
        // switched.
        ServerAPIWrapper.getCities(activity, currentFragmentContext);
        ((Home) getActivity()).setPage(2);
    }

    // My trips
    private void openMyTrips() {

        // When offline this shows the custom alert rather than UiHelper.showAlert. When online it
        // launches and then closes the host, like topTenAccount.
        myTripBtn.setAlpha((float) 1);
        //To check network connection
        if (CommonHelper.isOnline(getContext())) {
            Intent myTripIntent = new Intent(getContext(), MyTripActivity.class);
            startActivity(myTripIntent);
            this.getActivity().moveTaskToBack(false);
            this.getActivity().finish();
        } else {
            CommonHelper.showCustomAlert(activity, getLayoutInflater(), "My Trips", "Need internet connection to complete this action.");
        }
    }

    // EMI calculator
    private void openEmiCalculator(){
        startActivity(new Intent(activity, EMICalculatorScreenActivity.class));
    }

    // Profile settings
    private void openProfileSettings(){
        profileSettingsBtn.setAlpha(1);

        // The task is moved back before the settings screen starts, but the host activity is not
        // finished.
        this.activity.moveTaskToBack(false);
        startActivity(new Intent(this.activity, ProfileSettingsActivity.class));
    }

    // Offline status
    private void openOfflineStatus(){
        Intent offlineStatusIntent = new Intent(this.getActivity(), OfflineStatus.class);
        startActivity(offlineStatusIntent);
    }

    // Add lead
    private void startAddLead() {

        // Matches the release handler of the add-lead button. It resets the level-one and
        // level-two statics, clears the LevelData, ProfilePic and BusinessType files, then either
        // requests products or opens AddLead from cached products.
        addLeadBtn.setAlpha((float) 1);

        try {
            CommonUploadDocActivity.makeFalseAllDocBtn();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // isFromAddLead makes the products reply open AddLead; the other two flags are cleared so
        // only this one is true.
        isFromAddLead = true;
        isFromMyAppointments = isFromContacts = false;
        UmeedLevelSeparateHelper.countMap = new HashMap<>();
        ServerAPIWrapper.getCountries(activity, currentFragmentContext);
        AddLeadLevel1DynamicFragment.selectedSubPro = "";
        AddLeadLevel1DynamicFragment.enableFirBtn = false;
        AddLeadLevel1DynamicFragment.isuploadDocumentChecked = false;
        AddLeadLevel1DynamicFragment.countAdd = 0;
        AddLeadLevel1DynamicFragment.leadIDStatic = "";
        AddLeadLevel2DynamicFragment.countAdd = 0;
        AddLeadLevel2DynamicFragment.enableFirBtn = false;
        AddLeadLevel2DynamicFragment.countAdd = 0;
        AddLeadLevel2DynamicFragment.firstatus = new ArrayList<>();
        AddLeadLevel2DynamicFragment.firsavedValue = new ArrayList<>();
        UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
        UiHelper.clearPreferences(activity, "LevelData", Context.MODE_PRIVATE);
        UiHelper.clearPreferences(activity, "ProfilePic", Context.MODE_PRIVATE);
        UiHelper.clearPreferences(activity, "BusinessType", Context.MODE_PRIVATE);
        clearfieldData();
        AddLeadLevel1DynamicFragment.isVisted = false;
        // Online, the request goes out and the products reply in onTaskCompleted opens AddLead.
        // Offline, the bundled products are read and cached under productList/productArray, and
        // AddLead opens right away only when at least one product parsed.
        if (CommonHelper.isOnline(activity)) {
            clearMachineModelValues();
            ServerAPIWrapper.getProductList(activity, "1", currentFragmentContext);
        } else {
            Gson productgson = new Gson();
            String products = GetMasterFieldsHelper.readProducts(activity);
            Product[] productList = productgson.fromJson(products, Product[].class);
            SharedPreferences sharedPreferences = activity.getSharedPreferences("productList", Context.MODE_PRIVATE);
            SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
            sharedPreferencesEditor.putString("productArray", products);
            sharedPreferencesEditor.commit();

            if (productList.length > 0) {
                Intent intent = new Intent(activity, AddLead.class);
                intent.putExtra("title", "addleads");
                startActivity(intent);
            }

        }

    }

    // My queue
    private void openMyQueue() {

        // The same reset as openMyLeads but applied to MyQueueLevel2Fragment, and it opens
        // MyQueueMainActivity instead of switching pages.
        myQueueButton.setAlpha((float) 1);
        SharedPreferences preferences = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
        UmeedLevelSeparateHelper.countMap = new HashMap<>();
        MyQueueLevel2Fragment.countAdd = 0;
        MyQueueLevel2Fragment.enableFirBtn = false;
        MyQueueLevel2Fragment.countAdd = 0;
        MyQueueLevel2Fragment.firstatus = new ArrayList<>();
        MyQueueLevel2Fragment.firsavedValue = new ArrayList<>();
        UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
        clearMachineModelValues();
        ServerAPIWrapper.getCountries(activity, currentFragmentContext);
        ServerAPIWrapper.getStates(activity, currentFragmentContext);
        ServerAPIWrapper.getCities(activity, currentFragmentContext);
        Intent Queue = new Intent(activity, MyQueueMainActivity.class);
        startActivity(Queue);

    }

    // Product programs
    private void openProductPrograms() {

        productPrograms.setAlpha((float) 1);
        Intent intent = new Intent(activity, ProductProgramActivity.class);
        startActivity(intent);
    }

    // Contacts
    private void openContacts(){
        // Sets isFromContacts so that the products reply switches the Home pager to page 1 instead
        // of opening a screen.
        contact.setAlpha((float) 1);
        isFromContacts = true;
        isFromAddLead = isFromMyAppointments = false;
        ServerAPIWrapper.getProductList(activity, "1", currentFragmentContext);

    }

    // Performance
    private void openPerformance(){
        myIncentives.setAlpha((float) 1);
        Intent intent = new Intent(activity, PerformanceActivity.class);
        startActivity(intent);

    }

    // My appointments
    private void openMyAppointments(){
        // Sets the appointments flag and opens MyAppointmentActivity directly. The products reply
        // opens MyAppointmentsActivity only if a products reply arrives while this flag is still
        // set.
        isFromMyAppointments = true;
        isFromAddLead = isFromContacts = false;
        Intent intent = new Intent(activity, MyAppointmentActivity.class);
        startActivity(intent);

    }

    // Help
    private void openHelp(){

        Intent intent = new Intent(this.activity, HelpBaseActivity.class);
        startActivity(intent);

    }

    // Find nearest branch
    private void locateNearestBranch(){
        // Moves the task back after launching the locator but does not finish the host, unlike
        // nearestBranch.
        this.nearestBranchButton.setAlpha(1);
        //To check network connection
        if (CommonHelper.isOnline(activity)) {
            this.startActivity(new Intent(this.activity, LocatebranchMainActivity.class));
            this.activity.moveTaskToBack(false);
        } else {
            UiHelper.showAlert(HomeFragment.this, activity, "Find Nearest Branch", "Need internet connection to complete this action.");
        }

    }

    // Know your neighbourhood
    private void requestKnowYourNeighbourhood(){
        // The reply comes back under GET_KYN. constructKynJson sends the stored loginLat and
        // loginLon.
        kynButton2.setAlpha((float) 1);
        ServerAPIWrapper.getKynDetails(activity, constructKynJson(), currentFragmentContext);
    }

    // Logout
    private void logout(){
        CommonHelper.logout(activity);
    }

    private void clearMachineModelValues() {
        // Empties each shared list and then puts back a single Select placeholder, so every
        // dropdown starts with only that entry.
        ValidationHelper.machineManufactureListWithId.clear();
        ValidationHelper.machineDealerNameListWithid.clear();
        ValidationHelper.machineModelNameListWithid.clear();
        ValidationHelper.areaForGuarantorPinCodeWIthID.clear();
        ValidationHelper.areaPinCodeListWithID.clear();
        ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.clear();
        ValidationHelper.areaPinCodeListWithID.clear();
        ValidationHelper.officeareaPinCodeWithId.clear();
        ValidationHelper.dealerAreaPincodeWithId.clear();
        // The same GenericSpinnerData instance goes into all eight lists, so a change made to it
        // through one list shows in every list.
        GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
        genericSpinnerData.setId("");
        genericSpinnerData.setName("Select");
        ValidationHelper.machineManufactureListWithId.add(genericSpinnerData);
        ValidationHelper.machineDealerNameListWithid.add(genericSpinnerData);
        ValidationHelper.machineModelNameListWithid.add(genericSpinnerData);
        ValidationHelper.areaForGuarantorPinCodeWIthID.add(genericSpinnerData);
        ValidationHelper.areaPinCodeListWithID.add(genericSpinnerData);
        ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(genericSpinnerData);
        ValidationHelper.officeareaPinCodeWithId.add(genericSpinnerData);
        ValidationHelper.dealerAreaPincodeWithId.add(genericSpinnerData);
        // Also resets two AddLeadLevel1DynamicFragment flags, so a new form starts without them.
        AddLeadLevel1DynamicFragment.IsFromMobileNumber = false;
        AddLeadLevel1DynamicFragment.isEKYCVerificationSucess = false;
    }

    private void createLoadingDialog() {
        dialog = new ProgressDialog(activity);
        dialog.setMessage("Please wait..");
        dialog.setCancelable(false);
        dialog.show();
        // After one second the runnable acts only if the dialog is still showing, so dismissing
        // the dialog earlier cancels the navigation. It then clears the Insurance_Helper statics,
        // moves the task back and opens AddLead titled myleads. new Handler() binds to the looper
        // of the calling thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    Insurance_Helper.LEVEL1 = null;
                    Insurance_Helper.LEVEL2 = null;
                    Insurance_Helper.LIST_OF_DOCUMENT_TYPE = new ArrayList<>(0);
                    Insurance_Helper.LEADIMAGE = null;
                    activity.moveTaskToBack(false);
                    CommonUploadDocActivity.makeFalseAllDocBtn();
                    Intent intent = new Intent(activity, AddLead.class);
                    intent.putExtra("title", "myleads");
                    startActivity(intent);
                }
            }
        }, 1000L);
    }

    private String createFirJson() {
        String firJson;
        try {
            // Serializes a newly constructed FIRINputJson, so the body carries only that class's
            // default field values. If serialization fails, an empty string is returned instead.
            firJson = new Gson().toJson(new FIRINputJson());
        } catch (Exception e) {
            e.printStackTrace();
            firJson = "";
        }
        return firJson;
    }

    private com.google.maps.model.LatLng convertStringtoLatLngObject(String latitude, String longitude) {
        com.google.maps.model.LatLng latLng = null;
        try {
            // Returns null instead of throwing when either string is null or not a number. For
            // example, "12.5" and "77.6" parse, while "abc" gives null.
            latLng = new com.google.maps.model.LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        } catch (Exception e) {

        }
        return latLng;
    }

    private LatLng convertStringtoMapLatLngObject(String latitude, String longitude) {
        LatLng latLng = null;
        try {
            // Same parsing and null fallback as the method above, but producing the maps model
            // LatLng that is stored and passed on.
            latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        } catch (Exception e) {

        }
        return latLng;
    }

    private void createLatitudeLongutiduData(ArrayList<KynGeoLocPojo> geoLocPojoList) {
        List<com.google.maps.model.LatLng> latLngList = new ArrayList<>();
        mapLatLongList = new ArrayList<>();
        // Covers every entry, including the appended current position, and adds a value for each
        // one even when it is null. This keeps mapLatLongList index-aligned with
        // geoLocationLeadPojoList.
        for (KynGeoLocPojo geoLocPojo : geoLocPojoList) {
            com.google.maps.model.LatLng latLng = convertStringtoLatLngObject(geoLocPojo.getLatitude(), geoLocPojo.getLongitude());
            LatLng mapLatLng = convertStringtoMapLatLngObject(geoLocPojo.getLatitude(), geoLocPojo.getLongitude());
            latLngList.add(latLng);
            mapLatLongList.add(mapLatLng);
        }
    }

    private void sendLocationListToActivity() {
        // Must run before storeGeoLocationInShrepref, which serializes mapLatLongList. In the
        // reverse order it would save the previous reply's points, or null on the first reply.
        createLatitudeLongutiduData(geoLocationLeadPojoList);
        storeGeoLocationInShrepref();
        Intent intent = new Intent(activity, KnowYourNeighbourhoodActivity.class);
        // An ArrayList matches the Serializable overload of putExtra, so the entries are
        // serialized to KnowYourNeighbourhoodActivity.
        intent.putExtra("geotagResultsList", geoLocationLeadPojoList);
        startActivity(intent);
    }

    private void storeGeoLocationInShrepref() {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("TripDetails_KYN", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        try {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // Gson writes null entries in the list as JSON null, so positions are kept in the
            // stored latLngList.
            editor.putString("latLngList", gson.toJson(mapLatLongList));
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onTouchButtonsListners() {
        myLeadBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // All listeners below follow one pattern. ACTION_DOWN dims the button to 0.6 and
                // returns true so the view keeps receiving the gesture; ACTION_UP restores full
                // opacity and runs the action. Other actions return false unless a listener
                // handles them.
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        myLeadBtn.setAlpha((float) 0.6);
                        return true;

                    case MotionEvent.ACTION_UP:
                        myLeadBtn.setAlpha((float) 1);
                        // Clears myleadsummary with a synchronous commit, so the next screen
                        // starts from an empty summary.
                        SharedPreferences preferences = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.clear();
                        editor.commit();
                        UmeedLevelSeparateHelper.countMap = new HashMap<>();
                        MyLeadLevel2Fragment.countAdd = 0;
                        MyLeadLevel2Fragment.enableFirBtn = false;
                        MyLeadLevel2Fragment.countAdd = 0;
                        MyLeadLevel2Fragment.firstatus = new ArrayList<>();
                        MyLeadLevel2Fragment.firsavedValue = new ArrayList<>();
                        UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
                        clearMachineModelValues();
                        ServerAPIWrapper.getCountries(getActivity(), currentFragmentContext);
                        ServerAPIWrapper.getStates(getActivity(), currentFragmentContext);
                        // The setPage call below needs the host to be Home. The location replies
                        // arrive after the page has switched.
                        ServerAPIWrapper.getCities(activity, currentFragmentContext);
                        ((Home) getActivity()).setPage(2);
                        return true;
                }
                return false;
            }
        });
        myQueueButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        myQueueButton.setAlpha((float) 0.6);
                        return true;

                    case MotionEvent.ACTION_UP:
                        myQueueButton.setAlpha((float) 1);
                        SharedPreferences preferences = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.clear();
                        editor.commit();
                        UmeedLevelSeparateHelper.countMap = new HashMap<>();
                        MyQueueLevel2Fragment.countAdd = 0;
                        MyQueueLevel2Fragment.enableFirBtn = false;
                        MyQueueLevel2Fragment.countAdd = 0;
                        MyQueueLevel2Fragment.firstatus = new ArrayList<>();
                        MyQueueLevel2Fragment.firsavedValue = new ArrayList<>();
                        UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
                        clearMachineModelValues();
                        ServerAPIWrapper.getCountries(activity, currentFragmentContext);
                        ServerAPIWrapper.getStates(activity, currentFragmentContext);
                        ServerAPIWrapper.getCities(activity, currentFragmentContext);
                        Intent Queue = new Intent(activity, MyQueueMainActivity.class);
                        startActivity(Queue);
                        return true;
                }
                return false;
            }
        });
        profileSettingsBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        profileSettingsBtn.setAlpha((float) 0.6);
                        return true;

                    case MotionEvent.ACTION_UP:
                        profileSettingsBtn.setAlpha((float) 1);

                        activity.moveTaskToBack(false);
                        startActivity(new Intent(activity, ProfileSettingsActivity.class));
                        return true;
                }
                return false;
            }
        });
        kynButton2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        kynButton2.setAlpha((float) 0.6);
                        return true;

                    case MotionEvent.ACTION_UP:
                        kynButton2.setAlpha((float) 1);
                        // Sends the current loginLat and loginLon, which stay 0.0 until the
                        // service has given a current location.
                        ServerAPIWrapper.getKynDetails(activity, constructKynJson(), currentFragmentContext);
                        return true;
                }
                return false;
            }
        });
        this.nearestBranchButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        nearestBranchButton.setAlpha((float) 0.6);
                        return true;

                    case MotionEvent.ACTION_UP:
                        nearestBranchButton.setAlpha((float) 1);
                        //To check network connection
                        if (CommonHelper.isOnline(activity)) {
                            Intent branchLocatorIntent = new Intent(activity, LocatebranchMainActivity.class);
                            startActivity(branchLocatorIntent);
                            // Moves the task back without finishing the host.
                            activity.moveTaskToBack(false);
                        } else {
                            UiHelper.showAlert(HomeFragment.this, activity, "Find Nearest Branch", "Need internet connection to complete this action.");
                        }

                        return true;

                    // Movement, cancel, hover and scroll events restore full opacity. A finger
                    // that moves and then lifts still reaches ACTION_UP and opens the locator.
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_HOVER_MOVE:
                    case MotionEvent.ACTION_SCROLL:
                        nearestBranchButton.setAlpha((float) 1);
                        return true;
                }
                return false;
            }
        });

        this.nearestBranchButon2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        nearestBranchButon2.setAlpha((float) 0.6);
                        return true;

                    case MotionEvent.ACTION_UP:
                        nearestBranchButon2.setAlpha((float) 1);
                        //To check network connection
                        if (CommonHelper.isOnline(activity)) {
                            Intent branchLocatorIntent = new Intent(activity, LocatebranchMainActivity.class);
                            startActivity(branchLocatorIntent);
                            activity.moveTaskToBack(false);
                        } else {
                            UiHelper.showAlert(HomeFragment.this, activity, "Find Nearest Branch", "Need internet connection to complete this action.");
                        }

                        return true;

                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_HOVER_MOVE:
                    case MotionEvent.ACTION_SCROLL:
                        nearestBranchButon2.setAlpha((float) 1);
                        return true;
                }
                return false;
            }
        });


        profileSettingsBtn1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        profileSettingsBtn1.setAlpha((float) 0.6);
                        return true;

                    case MotionEvent.ACTION_UP:
                        profileSettingsBtn1.setAlpha((float) 1);

                        activity.moveTaskToBack(false);
                        startActivity(new Intent(activity, ProfileSettingsActivity.class));
                        return true;
                }
                return false;
            }
        });
        myIncentives.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        myIncentives.setAlpha((float) 0.6);
                        return true;

                    case MotionEvent.ACTION_UP:
                        myIncentives.setAlpha((float) 1);
                        Intent intent = new Intent(activity, PerformanceActivity.class);
                        startActivity(intent);
                        return true;
                }
                return false;
            }
        });
        addLeadBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        addLeadBtn.setAlpha((float) 0.6);
                        return true;

                    case MotionEvent.ACTION_UP:
                        addLeadBtn.setAlpha((float) 1);

                        try {
                            CommonUploadDocActivity.makeFalseAllDocBtn();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Sets isFromAddLead so that the products reply opens AddLead; the other
                        // two flags are cleared so only this one is true.
                        isFromAddLead = true;
                        isFromMyAppointments = isFromContacts = false;
                        UmeedLevelSeparateHelper.countMap = new HashMap<>();
                        ServerAPIWrapper.getCountries(activity, currentFragmentContext);
                        AddLeadLevel1DynamicFragment.selectedSubPro = "";
                        AddLeadLevel1DynamicFragment.enableFirBtn = false;
                        AddLeadLevel1DynamicFragment.isuploadDocumentChecked = false;
                        AddLeadLevel1DynamicFragment.countAdd = 0;
                        AddLeadLevel1DynamicFragment.leadIDStatic = "";
                        AddLeadLevel2DynamicFragment.countAdd = 0;
                        AddLeadLevel2DynamicFragment.enableFirBtn = false;
                        AddLeadLevel2DynamicFragment.countAdd = 0;
                        AddLeadLevel2DynamicFragment.firstatus = new ArrayList<>();
                        AddLeadLevel2DynamicFragment.firsavedValue = new ArrayList<>();
                        UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
                        // Clears the LevelData, ProfilePic and BusinessType files with synchronous
                        // commits. These are the same files startAddLead clears through UiHelper.
                        SharedPreferences preferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.clear();
                        editor.commit();
                        SharedPreferences preferences2 = activity.getSharedPreferences("ProfilePic", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor2 = preferences2.edit();
                        editor2.clear();
                        editor2.commit();
                        SharedPreferences preferences4 = activity.getSharedPreferences("BusinessType", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor4 = preferences4.edit();
                        editor4.clear();
                        editor4.commit();
                        clearfieldData();
                        AddLeadLevel1DynamicFragment.isVisted = false;
                        if (CommonHelper.isOnline(activity)) {
                            clearMachineModelValues();
                            // Online: the machine dropdown lists are reset to their placeholders
                            // before the form loads, and the products reply under GET_PRODUCTS
                            // opens AddLead.
                            ServerAPIWrapper.getProductList(activity, "1", currentFragmentContext);
                        } else {
                            Gson productgson = new Gson();
                            String products = GetMasterFieldsHelper.readProducts(activity);
                            // Gson parses the bundled products only to count them; the raw JSON
                            // text is what gets cached.
                            Product[] productList = productgson.fromJson(products, Product[].class);
                            SharedPreferences sharedPreferences = activity.getSharedPreferences("productList", Context.MODE_PRIVATE);
                            SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
                            sharedPreferencesEditor.putString("productArray", products);
                            sharedPreferencesEditor.commit();

                            // This offline path matches startAddLead: the products are cached, and
                            // AddLead opens only when at least one product is present.
                            if (productList.length > 0) {
                                Intent intent = new Intent(activity, AddLead.class);
                                intent.putExtra("title", "addleads");
                                startActivity(intent);
                            }

                        }

                        return true;
                }
                return false;
            }
        });
        productPrograms.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        productPrograms.setAlpha((float) 0.6);
                        return true;

                    case MotionEvent.ACTION_UP:
                        productPrograms.setAlpha((float) 1);
                        Intent intent = new Intent(activity, ProductProgramActivity.class);
                        startActivity(intent);
                        return true;
                }
                return false;
            }
        });
        myAppointments.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        myAppointments.setAlpha((float) 0.6);
                        return true;

                    case MotionEvent.ACTION_UP:
                        myAppointments.setAlpha((float) 1);
                        isFromMyAppointments = true;
                        isFromAddLead = isFromContacts = false;
                        Intent intent = new Intent(activity, MyAppointmentActivity.class);
                        startActivity(intent);
                        return true;
                }
                return false;
            }
        });

        help.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        help.setAlpha((float) 0.6);
                        return true;

                    case MotionEvent.ACTION_UP:
                        Intent intent = new Intent(activity, HelpBaseActivity.class);
                        startActivity(intent);
                        return true;
                }
                return false;
            }
        });
        contact.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        contact.setAlpha((float) 0.6);
                        return true;

                    case MotionEvent.ACTION_UP:
                        contact.setAlpha((float) 1);
                        // Contacts are reached through a products request; the reply switches the
                        // Home pager to page 1.
                        isFromContacts = true;
                        isFromAddLead = isFromMyAppointments = false;
                        ServerAPIWrapper.getProductList(activity, "1", currentFragmentContext);
                        return true;
                }
                return false;
            }
        });
        myTripBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        myTripBtn.setAlpha((float) 0.6);
                        return true;

                    case MotionEvent.ACTION_UP:
                        myTripBtn.setAlpha((float) 1);
                        // Only the first responsibility's role is checked, against the two
                        // suffixes. A match fetches the agent list from the server, and the reply
                        // opens MyTrip. Any other user gets an empty JSON array stored as the
                        // agent list and MyTrip opens at once.
                        if(profileDetails != null && profileDetails.getResponsibilityInfos() != null && !profileDetails.getResponsibilityInfos().isEmpty()
                                && (profileDetails.getResponsibilityInfos().get(0).getRole().endsWith("BIHP") || profileDetails.getResponsibilityInfos().get(0).getRole().endsWith("BIBP"))) {
                            ServerAPIWrapper.getUserDetails(activity, "BankToFrontEndInternalFOS", currentFragmentContext);
                        }else {
                            SharedPreferences sharedPreferences = activity.getSharedPreferences("userAgentList", Context.MODE_PRIVATE);
                            SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
                            sharedPreferencesEditor.putString("userAgentList", "[]");
                            sharedPreferencesEditor.commit();
                            Intent myTripIntent = new Intent(activity, com.solvavel.geoLocation.activity.MyTripActivity.class);
                            startActivity(myTripIntent);
                        }
                        return true;
                }
                return false;
            }
        });


        // A plain click listener, unlike the touch listeners above, so the button is not dimmed on
        // press.
        emiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emiCalculatorIntent = new Intent(activity, EMICalculatorScreenActivity.class);
                startActivity(emiCalculatorIntent);
            }
        });



    }

    private void clearfieldData() {
        UiHelper.clearPreferences(activity, "LevelData", Context.MODE_PRIVATE);
    }

    private String constructKynJson() {

        JSONObject kynJson = new JSONObject();
        try {
            // accumulate on a new key acts like put. The values are sent as strings, so a
            // coordinate of 12.97 goes as "12.97", and an unset one goes as "0.0".
            kynJson.accumulate("Latitude", String.valueOf(loginLat));
            kynJson.accumulate("Longitude", String.valueOf(loginLon));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return kynJson.toString();
    }

    @Override
    public void onTaskCompleted(String tag, String responseBody, int statusCode) {
        // Chooses a branch by tag. Some branches use equals and others contains, and only the
        // first matching branch runs, so a tag containing several constants reaches only the
        // earliest of them. Keep this in mind when reordering. Across branches, status 0 means no
        // connection, 200 and 201 mean success, and 401 means the session timed out.
        if (tag.equals(E2EConstants.GET_TODAYS_APPOINTMENT)) {
            // Requests the upcoming months' appointments before parsing, so that request goes out
            // even if parsing below fails.
            ServerAPIWrapper.getUpcomingMonthsAppointment(activity, currentFragmentContext);
            try {
                Gson mygson = new Gson();
                JSONArray appointmentListArray = new JSONArray(responseBody);
                // The count is the number of array entries. Three appointments give "3", shown in
                // countTV and set as the count of grid entry 6. A later GET_MY_APPOINTMENTS_COUNT
                // reply overwrites countTV with the server's own total.
                appointmentLength = String.valueOf(appointmentListArray.length());
                countTV.setText(appointmentLength);
                list.get(6).setCount(Integer.parseInt(appointmentLength));
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tag.equals(EcollectConstants.TODAY_PTP_DETAILS)) {
            try {
                Gson gson = new Gson();
                JSONArray ptpDetailsArray = new JSONArray(responseBody);
                ArrayList<TodaysPTP> ptpList = new ArrayList<>();
                for (int i = 0; i < ptpDetailsArray.length(); i++) {
                    TodaysPTP ptp = new TodaysPTP();
                    ptp = gson.fromJson(ptpDetailsArray.getJSONObject(i).toString(), TodaysPTP.class);
                    ptpList.add(ptp);
                }
                // There is no status check. A body that is not a JSON array throws and is printed.
                // Rows are stored under the profile's id, so profileDetails must be loaded.
                com.solvavel.ecollectCF.dao.EcollectDAO.getInstance(getActivity()).storePtpData(ptpList, profileDetails.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tag.equals(E2EConstants.GET_KYN)) {
            if (statusCode == 0) {
                UiHelper.showAlert(HomeFragment.this, activity, "", "Couldn't establish internet connection.");
            } else if (statusCode == 200
                    || statusCode == 201) {

                try {
                    Gson gson = new Gson();
                    JSONArray mygeoLocationArray = new JSONArray(responseBody);
                    int responseLength = responseBody.length();
                    geoLocationLeadPojoList = new ArrayList<>();
                    for (int i = 0; i < mygeoLocationArray.length(); i++) {
                        KynGeoLocPojo geoLocationLeadPojo = gson.fromJson(mygeoLocationArray.getJSONObject(i).toString(), KynGeoLocPojo.class);
                        geoLocationLeadPojoList.add(geoLocationLeadPojo);
                    }
                    // At least two results are needed. Then an entry for the current position,
                    // built from loginLat and loginLon, is appended, so 3 results become 4. With
                    // zero or one result, "No Data found" is shown and nothing opens.
                    if (geoLocationLeadPojoList.size() > 1) {
                        KynGeoLocPojo currentPositionPojo = new KynGeoLocPojo();
                        currentPositionPojo.setLatitude(String.valueOf(loginLat));
                        currentPositionPojo.setLongitude(String.valueOf(loginLon));
                        currentPositionPojo.setCustomId("current position");//To set the leadid for identification of current location
                        geoLocationLeadPojoList.add(currentPositionPojo);
                        //use this list to identify the neighbour localities
                        sendLocationListToActivity();
                    } else {
                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "Know Your Neighbourhood", "No Data found");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else if (statusCode == 401) {
                //Handling session timedout
                logout401error(activity);
            } else {

                String commonMessage = UiHelper.concat("", statusCode, " Unknown Error. Contact Administrator. ");
                //Showing custome alert
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "", commonMessage);
            }
        } else if (tag.contains(E2EConstants.GET_PRODUCTS)) {
            if (statusCode == 0) {
                UiHelper.showAlert(HomeFragment.this, activity, "", "Couldn't establish internet connection.");
            } else if (statusCode == 200
                    || statusCode == 201) {
                // The parsed array is kept in productList, and the raw body is cached under
                // productGroups/productGroupArray. The offline add-lead path caches its products
                // under productList/productArray instead.
                productList = (Product[]) UiHelper.fromJson(responseBody, Product[].class);
                SharedPreferences sharedPreferences = activity.getSharedPreferences("productGroups", Context.MODE_PRIVATE);
                SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
                sharedPreferencesEditor.putString("productGroupArray", responseBody);
                sharedPreferencesEditor.commit();
                // The three flags decide the follow-up. When none is set, the reply is only
                // cached.
                if (isFromAddLead) {
                    Intent intent = new Intent(activity, AddLead.class);
                    intent.putExtra("title", "addleads");
                    startActivity(intent);
                } else if (isFromMyAppointments) {
                    Intent intent = new Intent(activity, MyAppointmentsActivity.class);
                    startActivity(intent);

                } else if (isFromContacts) {
                    ((Home) getActivity()).setPage(1);
                }
            } else if (statusCode == 401) {
                //Handling session timedout
                logout401error(activity);
            } else {
                String commonMessage = UiHelper.concat("", statusCode, " Unknown Error. Contact Administrator. ");
                //Showing custome alert
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "", commonMessage);
            }
        } else if (tag.contains(EcollectConstants.GET_PRODUCTS_GROUP)) {
            if (statusCode == 0) {
                UiHelper.showAlert(HomeFragment.this, this.getActivity(), "", "Couldn't establish internet connection.");
            } else if (statusCode == 200
                    || statusCode == 201) {
                //get data and store its ID and Names

                Gson gson = new Gson();
                // The list starts with a --Select Product Group-- entry, added right after the
                // body parses. So the size checks below fail only when the body is not a JSON
                // array.
                productGroupList = new ArrayList<>();
                List<String> productGroupNameList = new ArrayList<>();
                JSONArray productGroupArray = null;
                try {
                    productGroupArray = new JSONArray(responseBody);

                    //temp Obj for Select
                    ProductGroup productGroupObjLocal = new ProductGroup();
                    productGroupObjLocal.setId("");
                    productGroupObjLocal.setName("--Select Product Group--");

                    productGroupList.add(productGroupObjLocal);
                    for (int i = 0; i < productGroupArray.length(); i++) {
                        ProductGroup productGroupObj = gson.fromJson(productGroupArray.getJSONObject(i).toString(), ProductGroup.class);
                        productGroupList.add(productGroupObj);
                    }
                } catch (JSONException e) {

                }

                if (productGroupList.size() > 0) {
                    // ALL is added to the names but not to productandIdHashTable. The placeholder
                    // goes into both, mapped to the id set on it above.
                    productGroupNameList.add("ALL");
                    for (ProductGroup productGroup : productGroupList) {
                        productGroupNameList.add(productGroup.getName());
                        if (productandIdHashTable != null) {
                            productandIdHashTable.put(productGroup.getName(), productGroup.getId());
                        }
                    }
                }
                if (productGroupList.size() > 0) {
                    // Sorting uses String order, in which '-' comes before capital letters. For
                    // groups X and Y, the list becomes --Select Product Group--, ALL, X, Y.
                    Collections.sort(productGroupNameList);
                    Intent myCollectionsIntent = new Intent(getActivity(), MyCollectionsSingleSelectionActivity.class);
                    // The cast holds because productGroupNameList was created as an ArrayList.
                    myCollectionsIntent.putStringArrayListExtra("productsGroupList", (ArrayList<String>) productGroupNameList);
                    startActivity(myCollectionsIntent);
                } else {
                    UiHelper.showAlert(HomeFragment.this, this.getActivity(), "", "Products are empty");
                }

            } else if (statusCode == 401) {

                //Handling session timedout
                logout401error(this.getActivity());
            } else {
                // This branch puts ERROR_MESS in front of the status code in its message.
                String commonMessage = UiHelper.concat(this.ERROR_MESS, statusCode, " Unknown Error. Contact Administrator. ");
                //Showing custome alert
                CommonHelper.showCustomAlert(this.getActivity(), getActivity().getLayoutInflater(), "", commonMessage);
            }
        } else if (tag.equals(E2EConstants.GET_MY_APPOINTMENTS_COUNT)) {
            if (statusCode == 0) {
                UiHelper.showAlert(HomeFragment.this, activity, "HomeFragment", "Couldn't establish internet connection.");
            } else if (statusCode == 200
                    || statusCode == 201) {

                try {
                    JSONObject totalAppointmentsObject = new JSONObject(responseBody);
                    // getString throws JSONException when myAppointmentCount is absent, and
                    // countTV then keeps its earlier value.
                    String totalAppointmentCount = totalAppointmentsObject.getString("myAppointmentCount");
                    countTV.setText(totalAppointmentCount);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (statusCode == 401) {
                //Handling session timedout
                logout401error(activity);
            } else {
                String commonMessage = UiHelper.concat("", statusCode, " Unknown Error. Contact Administrator. ");
                //Showing custome alert
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "HomeFragment", commonMessage);
            }
        } else if (tag.contains(E2EConstants.GET_COUNTYS)) {
            if (statusCode == 401) {

                //Handling session timedout
                logout401error(activity);
            } else {
                // The countries are parsed first and the states requested next. The state reply
                // fills states, which the city parsing needs along with countries.
                extractDataFromCountyJson(tag, responseBody, statusCode);
                ServerAPIWrapper.getStates(activity, currentFragmentContext);
            }
        } else if (tag.contains(E2EConstants.GET_CITYS)) {
            if (statusCode == 401) {

                //Handling session timedout
                logout401error(activity);
            } else {
                extractDataFromCityJson(tag, responseBody, statusCode);
            }
        } else if (tag.contains(E2EConstants.GET_BRANCH_PREFS)) {
            if (statusCode == 401) {
                //Handling session timedout
                logout401error(activity);
            } else {

                // Only 401 is handled here. Every other status goes to the helper, which acts only
                // on 200 or 201 and ignores the rest.
                getDataForBranchPrefs(tag, responseBody, statusCode);
            }
        } else if (tag.contains(E2EConstants.GET_AREA)) {
            if (statusCode == 401) {

                //Handling session timedout
                logout401error(activity);
            } else {
                getDataForArea(tag, responseBody, statusCode);
            }
        } else if (tag.contains(E2EConstants.GET_LEAD_SOUCRE_DETAILS)) {
            if (statusCode == 401) {

                //Handling session timedout
                logout401error(activity);
            } else {
                getDataForLeadSource(tag, responseBody, statusCode);
            }
        } else if (tag.contains(E2EConstants.GET_BANKNAME_LIST)) {
            if (statusCode == 401) {

                //Handling session timedout
                logout401error(activity);
            } else {
                getBankNameListDetails(tag, responseBody, statusCode);
            }
        } else if (tag.equalsIgnoreCase(E2EConstants.POST_FIR_DROPDOWN_VALUES)) {
            if (statusCode == 401) {
                //Handling session timedout
                logout401error(activity);
            } else {
                getFIRDropDownValues(tag, responseBody, statusCode);
            }
        } else if (tag.contains(E2EConstants.GET_STATES_MASTER)) {
            if (statusCode == 401) {

                //Handling session timedout
                logout401error(activity);
            } else {
                extractDataFromStateJson(tag, responseBody, statusCode);

            }
        } else if (tag.contains(com.solvavel.ecollectCF.constants.EcollectConstants.GET_USER_DETAILS_TRIP)) {

            if (statusCode == 0) {
                UiHelper.showAlert(HomeFragment.this, activity, "", "Couldn't establish internet connection.");
            } else if (statusCode == 200
                    || statusCode == 201) {
                // Stores the raw agent list for MyTripActivity, replacing the empty array that the
                // trip button stores for other roles.
                userAgentsList = (UserAgent[]) UiHelper.fromJson(responseBody, UserAgent[].class);
                SharedPreferences sharedPreferences = activity.getSharedPreferences("userAgentList", Context.MODE_PRIVATE);
                SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
                sharedPreferencesEditor.putString("userAgentList", responseBody);
                sharedPreferencesEditor.commit();
                Intent myTripIntent = new Intent(activity, com.solvavel.geoLocation.activity.MyTripActivity.class);
                startActivity(myTripIntent);
            } else if (statusCode == 401) {

                //Handling session timedout
                logout401error(activity);
            } else {
                String commonMessage = UiHelper.concat("", statusCode, " Unknown Error. Contact Administrator. ");
                //Showing custome alert
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "", commonMessage);
            }
        } else if (tag.contains(E2EConstants.BRANCH_HUB)) {
            if (statusCode == 401) {

                //Handling session timedout
                logout401error(activity);
            } else {
                getBranchHub(tag, responseBody, statusCode);

            }
        }  else if (tag.contains(E2EConstants.GET_ALL_ASSIGN_PROGRAM)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), "HomeFragment", UiHelper.concat("", statusCode, "Couldn't establish internet connection."));
            } else if (statusCode == 200
                    || statusCode == 201) {

                try {
                    AssignedApplicationResponse[] assignResponse = new Gson().fromJson(responseBody, AssignedApplicationResponse[].class);
                    // The reply is saved only when the array has at least one entry, so an empty
                    // reply keeps the previous AssignLead value. Statuses other than 0, 200 and
                    // 201 are ignored.
                    if (assignResponse != null) {
                        if (assignResponse.length > 0) {
                            SharedPreferences sharedPreferences = activity.getSharedPreferences("AssignLead", Context.MODE_PRIVATE);
                            SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
                            sharedPreferencesEditor.putString("AssignLead", responseBody);
                            sharedPreferencesEditor.commit();
                        }
                    }

                } catch (Exception e) {

                }
            }
        } else if (tag.contains(EcollectConstants.BANK_DETAILS_API)) {
            if (statusCode == 0) {
                UiHelper.showAlert(HomeFragment.this, getContext(), "", "Couldn't establish internet connection.");
            } else if (statusCode == 200
                    || statusCode == 201) {
                // Requests today's PTP details before parsing the banks, so that request does not
                // depend on the bank list parsing.
                com.solvavel.ecollectCF.connection.ServerAPIWrapper._getTodaysPtpDetails(currentFragmentContext, "");

                Gson gson = new Gson();
                bankArrayList = new ArrayList<>();
                bankNamesList = new ArrayList<>();
                JSONArray bankNamesArray = null;
                List<String> localBanks = new ArrayList<>();
                try {
                    bankNamesArray = new JSONArray(responseBody);
                    for (int i = 0; i < bankNamesArray.length(); i++) {
                        Bank bank = gson.fromJson(bankNamesArray.getJSONObject(i).toString(), Bank.class);
                        bankArrayList.add(bank);
                    }
                } catch (JSONException e) {

                }

                if (bankArrayList.size() > 0) {
                    for (Bank bank : bankArrayList) {
                        localBanks.add(bank.getName().toUpperCase());
                    }

                    // bankNamesList now refers to the same list object as localBanks, so the sort
                    // on the next line also orders bankNamesList. Names were upper-cased first, so
                    // "b bank" and "a bank" end up as A BANK then B BANK.
                    bankNamesList = (ArrayList) localBanks;
                    Collections.sort(localBanks);
                    // The names are saved as JSON under BANKLIST in the obscured BANK_NAME file,
                    // and only when at least one bank parsed.
                    ObscuredSharedPreferences.Editor edit = ObscuredSharedPreferences.getPrefs(getContext(), "BANK_NAME", Context.MODE_PRIVATE).edit();
                    String bankListStr = new Gson().toJson(localBanks);
                    edit.putString("BANKLIST", bankListStr);
                    edit.commit();
                }
            } else if (statusCode == 401) {

                //Handling session timedout
                logout401error(getActivity());
            } else {
                //Showing custome alert
                CommonHelper.showCustomAlert(getContext(), getActivity().getLayoutInflater(), "", UiHelper.concat("Error Code: ", statusCode, " Unknown Error. Contact Administrator. "));
            }
        }

        // Runs after every tag, handled or not, so a pending add-lead request starts on the first
        // reply of any kind that arrives after openAddLead is set.
        if (openAddLead) {
            openAddLead = false;
            startAddLead();
        }
    }

    public List<BankNamePojo> bankNameList;
    public List<LeadSource> leadSources;

    private void getBankNameListDetails(String tag, String responseBody, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();
                // TypeToken keeps the generic element type, so Gson builds BankNamePojo objects
                // rather than maps.
                Type listType = new TypeToken<List<BankNamePojo>>() {
                }.getType();
                bankNameList = gson.fromJson(responseBody, listType);

                //For spinner for first one
                GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                genericSpinnerData.setId("");
                genericSpinnerData.setName("Select");

                // Either branch leaves the list holding only the placeholder before the banks are
                // added.
                if (ValidationHelper.bankNameListWithId.isEmpty()) {
                    ValidationHelper.bankNameListWithId.add(genericSpinnerData);
                } else {
                    ValidationHelper.bankNameListWithId.clear();
                    ValidationHelper.bankNameListWithId.add(genericSpinnerData);
                }
                for (BankNamePojo bankNamePojo : bankNameList) {
                    GenericSpinnerData bankNameSpinner = new GenericSpinnerData();
                    // Bank entries get the same id value as the placeholder, so only their names
                    // tell them apart.
                    bankNameSpinner.setId("");
                    bankNameSpinner.setName(bankNamePojo.getBankName());
                    ValidationHelper.bankNameListWithId.add(bankNameSpinner);
                }
            } catch (Exception e) {
                // A body of "null" makes fromJson return null and the loop throw. The catch then
                // leaves the list holding only the placeholder.
                e.getMessage();
            }

        } else if (statusCode == 401) {
            //Handling session timedout
            logout401error(activity);
        } else {
            // Failures other than 401 are passed to UiHelper.reportError; no dialog is shown here.
            UiHelper.reportError("", statusCode);
        }
    }

    private void getDataForLeadSource(String tag, String responseBody, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<LeadSource>>() {
                }.getType();
                leadSources = gson.fromJson(responseBody, listType);

                //For spinner for first one
                GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                genericSpinnerData.setId("");
                genericSpinnerData.setName("Select");

                if (ValidationHelper.leadSourcewithId.isEmpty()) {
                    ValidationHelper.leadSourcewithId.add(genericSpinnerData);
                } else {
                    ValidationHelper.leadSourcewithId.clear();
                    ValidationHelper.leadSourcewithId.add(genericSpinnerData);
                }
                for (LeadSource leadSourcePojo : leadSources) {
                    GenericSpinnerData leadsourcespinner = new GenericSpinnerData();
                    // Unlike bank names, lead sources keep their server id in the spinner entry.
                    leadsourcespinner.setId(leadSourcePojo.getId());
                    leadsourcespinner.setName(leadSourcePojo.getSourceName());
                    ValidationHelper.leadSourcewithId.add(leadsourcespinner);
                }
            } catch (Exception e) {
                e.getMessage();
            }

        } else if (statusCode == 401) {
            //Handling session timedout
            logout401error(activity);
        } else {
            UiHelper.reportError("", statusCode);
        }
    }

    public List<Country> countries;
    public List<City> cities;

    private void getDataForBranchPrefs(String tag, String responseBody, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            Gson gson = new Gson();
            try {
                JSONArray jsonArray = new JSONArray(responseBody);
                // Cleared without adding a Select placeholder, unlike the other lists. The clear
                // happens only after the body parses, so a bad body keeps the old entries.
                // Statuses other than 200, 201 and 401 are ignored.
                ValidationHelper.branchPreferenceList.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject branchPreferenceJson = jsonArray.getJSONObject(i);
                    BranchPrefenceId branchPreference = gson.fromJson(branchPreferenceJson.toString(), BranchPrefenceId.class);
                    GenericSpinnerData branchPrefenceData = new GenericSpinnerData();
                    branchPrefenceData.setId(branchPreference.getId());
                    branchPrefenceData.setName(branchPreference.getBranchName());
                    ValidationHelper.branchPreferenceList.add(branchPrefenceData);
                }
            } catch (Exception e) {
                e.getMessage();
            }

        } else if (statusCode == 401) {
            //Handling session timedout
            logout401error(activity);
        }
    }


    public List<Area> areas;

    private void getDataForArea(String tag, String responseBody, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<Area>>() {
                }.getType();
                areas = gson.fromJson(responseBody, listType);

                //For spinner for first one
                GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                genericSpinnerData.setId("");
                genericSpinnerData.setName("Select");
                if (ValidationHelper.areaListWithId.isEmpty()) {
                    ValidationHelper.areaListWithId.add(genericSpinnerData);
                    // areaListForAutoComplete has no placeholder, so name i there matches entry i
                    // + 1 in areaListWithId. For example, the first area is at index 0 in one and
                    // index 1 in the other.
                    areaListForAutoComplete = new ArrayList<>();
                } else {
                    ValidationHelper.areaListWithId.clear();
                    ValidationHelper.areaListWithId.add(genericSpinnerData);
                    areaListForAutoComplete = new ArrayList<>();
                }

                for (Area areaPojo : areas) {
                    GenericSpinnerData areaSpinnerData = new GenericSpinnerData();

                    areaSpinnerData.setId(areaPojo.getId());

                    areaSpinnerData.setName(areaPojo.getDescription());
                    ValidationHelper.areaListWithId.add(areaSpinnerData);
                    areaListForAutoComplete.add(areaPojo.getDescription());
                }
            } catch (Exception e) {
                e.getMessage();
            }

        } else if (statusCode == 401) {
            //Handling session timedout
            logout401error(activity);
        } else {
            UiHelper.reportError("", statusCode);
        }
    }

    public List<MachineTypePojo> machineTypeList;

    private void extractDataFromCityJson(String tag, String responseBody, int statusCode) {
        if (statusCode == 200
                || statusCode == 201) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<City>>() {
                }.getType();
                // Relies on countries and states having been filled by the earlier country and
                // state replies. While either is null, the loop throws, the catch swallows it, and
                // the lists hold only their placeholders.
                List<City> cityList = gson.fromJson(responseBody, listType);

                Map<String, List<String>> stateCityMap = new HashMap<>();
                Map<String, List<String>> countryStateMap = new HashMap<>();

                // The plain name lists also start with a Select string, so their index 0 lines up
                // with the placeholder in the with-id lists.
                ValidationHelper.countryList.clear();
                ValidationHelper.cityList.clear();
                ValidationHelper.stateList.clear();
                ValidationHelper.countryList.add("Select");
                ValidationHelper.cityList.add("Select");
                ValidationHelper.stateList.add("Select");

                //For spinner for first one
                GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                genericSpinnerData.setId("");
                genericSpinnerData.setName("Select");
                // The with-id lists are emptied first, so each holds its placeholder once.
                ValidationHelper.countryListWithId.clear();
                ValidationHelper.cityListWithId.clear();
                ValidationHelper.stateListWithId.clear();
                ValidationHelper.countryListWithId.add(genericSpinnerData);
                ValidationHelper.cityListWithId.add(genericSpinnerData);
                ValidationHelper.stateListWithId.add(genericSpinnerData);
                // The nested loops pair every country with every state and every state with every
                // city. So each state name maps to the full city list and each country name to the
                // full state list. With 2 countries, 3 states and 4 cities, the inner body runs 24
                // times, and the name checks keep each name only once.
                for (Country countryPojo : countries) {
                    String cnName = countryPojo.getName();
                    String cid = countryPojo.getId();
                    GenericSpinnerData countrySpinner = new GenericSpinnerData();
                    countrySpinner.setId("");
                    countrySpinner.setName(cnName);
                    ValidationHelper.countryListWithId.add(countrySpinner);
                    ValidationHelper.countryList.add(cnName);

                    for (State statePojo : states) {
                        String sName = statePojo.getName();
                        String sId = statePojo.getId();
                        if (countryStateMap.containsKey(cnName)) {
                            List<String> stateStringList = countryStateMap.get(cnName);
                            if (!stateStringList.contains(sName)) {
                                stateStringList.add(sName);
                            }
                        } else {
                            List<String> stateStringList = new ArrayList<>();
                            stateStringList.add(sName);
                            countryStateMap.put(cnName, stateStringList);
                        }
                        GenericSpinnerData stateSpinnerPojo = new GenericSpinnerData();
                        stateSpinnerPojo.setId(sId);
                        stateSpinnerPojo.setName(sName);
                        // Duplicates are removed by name, so when two states share a name, the
                        // first one's id is kept.
                        if (!ValidationHelper.stateList.contains(sName)) {
                            ValidationHelper.stateList.add(sName);
                            ValidationHelper.stateListWithId.add(stateSpinnerPojo);
                        }
                        for (City cityPojo : cityList) {
                            String cName = cityPojo.getDescription();
                            String cuId = cityPojo.getId(); // City Id
                            if (stateCityMap.containsKey(sName)) {
                                List<String> cityStringList = stateCityMap.get(sName);
                                if (!cityStringList.contains(cName)) {
                                    cityStringList.add(cName);
                                }
                            } else {
                                List<String> cityStringList = new ArrayList<>();
                                cityStringList.add(cName);
                                stateCityMap.put(sName, cityStringList);
                            }
                            GenericSpinnerData citySpinnerPojo = new GenericSpinnerData();
                            citySpinnerPojo.setId(cuId);
                            citySpinnerPojo.setName(cName);
                            if (!ValidationHelper.cityList.contains(cName)) {
                                ValidationHelper.cityList.add(cName);
                                ValidationHelper.cityListWithId.add(citySpinnerPojo);
                            }
                        }
                    }
                }
                // Both maps are copied into one shared map, so a state name equal to a country
                // name is overwritten by the country's entry, which is added second. Keys from
                // earlier calls that are not in these maps remain.
                LevelSeparateHelper.childSpinnersDataMap.putAll(stateCityMap);
                LevelSeparateHelper.childSpinnersDataMap.putAll(countryStateMap);
            } catch (Exception e) {
                e.getMessage();
            }

        } else if (statusCode == 401) {
            //Handling session timedout
            logout401error(activity);
        } else {
            UiHelper.reportError("", statusCode);
        }
    }

    private void extractDataFromStateJson(String tag, String responseBody, int statusCode) {
        if (statusCode == 200
                || statusCode == 201) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<State>>() {
                }.getType();
                // Only assigns the states field; the city reply reads it later.
                states = gson.fromJson(responseBody, listType);

            } catch (Exception e) {
                e.getMessage();
            }

        } else if (statusCode == 401) {
            //Handling session timedout
            logout401error(activity);
        } else {
            UiHelper.reportError("", statusCode);
        }
    }

    private void extractDataFromCountyJson(String tag, String responseBody, int statusCode) {
        if (statusCode == 200
                || statusCode == 201) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<Country>>() {
                }.getType();
                // Only assigns the countries field; the city parsing reads it later.
                countries = gson.fromJson(responseBody, listType);
                countries.toString();

            } catch (Exception e) {
                e.getMessage();
            }

        } else if (statusCode == 401) {
            //Handling session timedout
            logout401error(activity);
        } else {
            UiHelper.reportError("", statusCode);
        }
    }

    private void getMachineManufactureList(String tag, String responseBody, int statusCode) {
        // Unlike the location helpers, a 401 here goes to reportError instead of showing the
        // logout dialog. The dealer, model and type helpers below work the same way.
        if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<MachineManufacturePojo>>() {
                }.getType();
                machineManufactureList = gson.fromJson(responseBody, listType);
                GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                genericSpinnerData.setId("");
                genericSpinnerData.setName("Select");
                if (ValidationHelper.machineManufactureListWithId.isEmpty()) {
                    ValidationHelper.machineManufactureListWithId.add(genericSpinnerData);
                } else {
                    ValidationHelper.machineManufactureListWithId.clear();
                    ValidationHelper.machineManufactureListWithId.add(genericSpinnerData);
                }
                for (MachineManufacturePojo machineManufacturePojo : machineManufactureList) {
                    GenericSpinnerData machineManufacturePojoSpinner = new GenericSpinnerData();
                    machineManufacturePojoSpinner.setId(machineManufacturePojo.getId());
                    machineManufacturePojoSpinner.setName(machineManufacturePojo.getManufacturer());
                    ValidationHelper.machineManufactureListWithId.add(machineManufacturePojoSpinner);
                }
            } catch (Exception e) {
                e.getMessage();
            }

        } else {
            UiHelper.reportError("", statusCode);
        }
    }

    private void getMachineDealerName(String tag, String responseBody, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<MachineDealerNamePojo>>() {
                }.getType();
                machineDealerNameList = gson.fromJson(responseBody, listType);
                GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                genericSpinnerData.setId("");
                genericSpinnerData.setName("Select");
                if (ValidationHelper.machineDealerNameListWithid.isEmpty()) {
                    ValidationHelper.machineDealerNameListWithid.add(genericSpinnerData);
                } else {
                    ValidationHelper.machineDealerNameListWithid.clear();
                    ValidationHelper.machineDealerNameListWithid.add(genericSpinnerData);
                }
                for (MachineDealerNamePojo machineDealerNamePojo : machineDealerNameList) {
                    GenericSpinnerData machineDealerNamePojoSpinner = new GenericSpinnerData();
                    machineDealerNamePojoSpinner.setId(machineDealerNamePojo.getId());
                    machineDealerNamePojoSpinner.setName(machineDealerNamePojo.getMachineDealerName());
                    ValidationHelper.machineDealerNameListWithid.add(machineDealerNamePojoSpinner);
                }
            } catch (Exception e) {
                e.getMessage();
            }

        } else {
            UiHelper.reportError("", statusCode);
        }
    }

    private void getMachineModelName(String tag, String responseBody, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<MachineModelName>>() {
                }.getType();
                machineModelNameList = gson.fromJson(responseBody, listType);
                GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                genericSpinnerData.setId("");
                genericSpinnerData.setName("Select");
                if (ValidationHelper.machineModelNameListWithid.isEmpty()) {
                    ValidationHelper.machineModelNameListWithid.add(genericSpinnerData);
                } else {
                    ValidationHelper.machineModelNameListWithid.clear();
                    ValidationHelper.machineModelNameListWithid.add(genericSpinnerData);
                }
                for (MachineModelName machineModelNamePojo : machineModelNameList) {
                    GenericSpinnerData machineModelNamePojoSpinner = new GenericSpinnerData();
                    machineModelNamePojoSpinner.setId(machineModelNamePojo.getId());
                    machineModelNamePojoSpinner.setName(machineModelNamePojo.getMachineModelName());
                    ValidationHelper.machineModelNameListWithid.add(machineModelNamePojoSpinner);
                }

            } catch (Exception e) {
                e.getMessage();
            }

        } else {

            UiHelper.reportError("", statusCode);
        }
    }

    private void getMachineListDetails(String tag, String responseBody, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();
                Type listType = new TypeToken<List<MachineTypePojo>>() {
                }.getType();
                machineTypeList = gson.fromJson(responseBody, listType);
                GenericSpinnerData genericSpinnerData = new GenericSpinnerData();
                genericSpinnerData.setId("");
                genericSpinnerData.setName("Select");
                if (ValidationHelper.machineTypeListWithId.isEmpty()) {
                    ValidationHelper.machineTypeListWithId.add(genericSpinnerData);
                } else {
                    ValidationHelper.machineTypeListWithId.clear();
                    ValidationHelper.machineTypeListWithId.add(genericSpinnerData);
                }
                for (MachineTypePojo machineTypePojo : machineTypeList) {
                    genericSpinnerData = new GenericSpinnerData();
                    genericSpinnerData.setId(machineTypePojo.getId());
                    genericSpinnerData.setName(machineTypePojo.getMachineType());
                    ValidationHelper.machineTypeListWithId.add(genericSpinnerData);

                }
                if (!ValidationHelper.machineManufactureListWithId.isEmpty()) {
                    ValidationHelper.machineManufactureListWithId.clear();
                    ValidationHelper.machineManufactureListWithId.add(genericSpinnerData);
                } else if (!ValidationHelper.machineDealerNameListWithid.isEmpty()) {
                    ValidationHelper.machineDealerNameListWithid.clear();
                    ValidationHelper.machineDealerNameListWithid.add(genericSpinnerData);
                }

            } catch (Exception e) {
                e.getMessage();
            }

        } else {
            UiHelper.reportError("", statusCode);
        }
    }

    private void getFIRDropDownValues(String tag, String responseBody, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            // Prints the raw body to standard output, then hands it to
            // FetchDropdownValuesFromServerJson, the same parser that branch hubs go through.
            System.out.print(responseBody);
            FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(responseBody);
        } else if (statusCode == 401) {
            //Handling session timedout
            logout401error(activity);
        } else {
            //Showing custome alert
            UiHelper.showErrorAlert("\n", statusCode, activity, this.getActivity().getLayoutInflater(), "HomeFragment");
        }
    }


    private void getBranchHub(String tag, String responseBody, int statusCode) {

        if (statusCode == 200 || statusCode == 201) {

            List<BranchHub> branchHubList = new ArrayList<>();
            Gson gson = new Gson();

            try {
                JSONArray jsonArray = new JSONArray(responseBody);

                for (int i = 0; i < jsonArray.length(); i++) {
                    // get(i).toString() gives each element's JSON text for Gson to parse.
                    BranchHub branchHub = gson.fromJson(jsonArray.get(i).toString(), BranchHub.class);
                    branchHubList.add(branchHub);
                }
                // Wraps the hubs as a single dropdown under the key branchHub. Each hub's nick
                // name is both label and value and its id is the option id. The list is serialized
                // and passed to the same parser used for FIR dropdowns.
                if (branchHubList.size() > 0) {
                    DropdownArrayPojo dropdownArrayPojo = new DropdownArrayPojo();
                    dropdownArrayPojo.setKey("branchHub");
                    ArrayList<Options> hubOptions = new ArrayList<>();

                    for (BranchHub branchHub : branchHubList) {
                        Options options = new Options();
                        options.setId(branchHub.getId());
                        options.setLabel(branchHub.getNickName());
                        options.setValue(branchHub.getNickName());
                        hubOptions.add(options);
                    }
                    dropdownArrayPojo.setData(hubOptions);

                    List<DropdownArrayPojo> finalList = new ArrayList<>();
                    finalList.add(dropdownArrayPojo);

                    String dataJSON = gson.toJson(finalList);
                    FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(dataJSON);
                }
                // The raw body is cached even when the array is empty, but not when parsing
                // throws, because this step is inside the try.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("BranchHub", Context.MODE_PRIVATE);
                SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();
                sharedPreferencesEditor.putString("BranchArray", responseBody);
                sharedPreferencesEditor.commit();
            } catch (Exception e) {

            }

        } else if (statusCode == 401) {
            logout401error(activity);
        } else {
            UiHelper.reportError("", statusCode);
        }

    }
}
