/*
 * Drives the third level of a lead form: it builds dynamic fields from the helper's level-3
 * custom-field lists, fills them from the lead summary cached in SharedPreferences, and on each
 * navigation button validates, uploads picked documents one at a time, rebuilds the lead JSON and
 * posts it. Every server reply comes back through onTaskCompleted, which branches on the URL;
 * levelName, gotoActivity, jsonObject, documentPojos and policyCheck3Initiated carry state from a
 * request to its reply. For credit-card products it also chains existing-customer and card
 * lookups, dedupe and companion-card requests, OTP send and verify, a policy-check status update
 * and conditional approval.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.MyLeads;
import com.solvavel.e2e.adaptors.UmeedGenericAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.e2e.helper.DataInitializerHelper;
import com.solvavel.e2e.helper.DataValidateHelper;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.DynamicViewHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.SaveDataHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.ecollectCF.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.IdentificationDocType;
import com.solvavel.e2e.pojo.MyLeadSummary;
import com.solvavel.e2e.pojo.NextWorkFlowStatusPojo;
import com.solvavel.e2e.pojo.Options;
import com.solvavel.e2e.pojo.PreviewDocMain;
import com.solvavel.e2e.pojo.PreviewDocProfile;
import com.solvavel.e2e.pojo.ProfileIdentificationCreate;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.e2e.pojo.UploadDocumentPojo;
import com.solvavel.e2e.pojo.creditCards.CompanionCards;
import com.solvavel.e2e.pojo.creditCards.DedupeCheckResponse;
import com.solvavel.e2e.pojo.creditCards.EligibleCardsPojo;
import com.solvavel.e2e.pojo.creditCards.EligibleCardsResponse;
import com.solvavel.e2e.pojo.creditCards.ExistingCardsPojo;
import com.solvavel.e2e.pojo.creditCards.GetCards;
import com.solvavel.e2e.pojo.creditCards.PurposeOfUsingtheCard;
import com.solvavel.e2e.pojo.creditCards.adapters.EligibleCardsAdapter;
import com.solvavel.e2e.pojo.creditCards.adapters.ExistingCardsAdapter;
import com.solvavel.e2e.pojo.creditCards.callbacks.EligibleCardsCallback;
import com.solvavel.e2e.pojo.creditCards.callbacks.EligibleCardsCallbackSelection;
import com.solvavel.e2e.pojo.creditCards.callbacks.ExistingCardsCallback;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.e2e.utils.GsonUtil;
import com.solvavel.encollect_ugro.R;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

/**
 * Registers itself as the reply target: the ServerAPIWrapper calls here pass
 * currentFragmentContext or this, which is this fragment, so replies come back to onTaskCompleted.
 * The three card callbacks are invoked from the card adapters built in the existing and eligible
 * card dialogs. EligibleCardsCallback is also handed to helper in onCreateView, so a service
 * choice made there reaches fetchEligibleCards.
 */
public class MyLeadLevel3Fragment extends Fragment implements OnTaskCompleted, ExistingCardsCallback, EligibleCardsCallback, EligibleCardsCallbackSelection {

    public CustomTextView footerTV;
    /**
     * Used both as the SharedPreferences file name and as the key inside that file. The file holds
     * the custom-field reply stored on GET_CUSTOM_FIELD success, the preview and upload buttons
     * save the form into it, and the dashboard confirmation clears it.
     */
    public static final String LEVEL_ID = "L3";
    /**
     * levelData holds the raw lead summary JSON read from the myleadsummary preferences;
     * getDynamicViewsList and getDataFromViewLead refresh it, and setDataToViews parses it. It
     * stays "" until one of them runs.
     */
    public String levelData = "", navigateTo = "";
    /**
     * These three lists are parallel and are passed together to the dynamic-view, save, validate
     * and fill helpers. creatingViewsInLayout points them at UmeedLevelSeparateHelper's level-3
     * lists, so they are the same list objects, not copies, and changes such as setRequired in
     * checkAndUploadFiles act on the shared lists.
     */
    public List<TextView> dynamicTextViewList;
    public List<Object> dynamicViewList;
    public List<CustomField> dynamicCustFieldList;
    public UmeedLevelSeparateHelper helper;
    public Button submitButton, UpdateTrailButton, backButton, saveButton, dashBoardButton, resetButton, forwardButton, previewDocumentsButton, leadSummaryButton,
            levelOneButton, levelTwoButton, levelThreeButton, updateActionButton, workflowHistoryButton, trailHistoryButton, updateappstatusButton, uploadDocsButton, updatedocumentStatusButton, fieldVerificationButton;
    public static final String TAG = "Field Verification";
    public LinearLayout layoutDecisionEngine;
    public Spinner spinnerDecisionEngine;
    public CustomButton otpVerification, proceedWithApplicationProcessing;
    public LinearLayout parentLayout;
    /**
     * Chooses the screen opened when a GET_PREVIEW_DOC or GET_LIST_OF_DOCUMENTS reply succeeds: 1
     * opens PreviewDocumentActivityNew, 2 opens MyleadsUploadDocsActivity, and any other value
     * opens nothing. Both the preview and upload buttons set it to 1 before sending their request;
     * it starts at 0.
     */
    public int gotoActivity;
    /**
     * levelName records which button started a save or status update, one of "level1", "level2",
     * "leadSummary" or "updateAppStatus". It is read only when the reply arrives, in the
     * UPDATE_LEAD, edit-lead and status handlers, to decide which page or activity follows. It is
     * null until a button sets it, so those handlers expect a button press to come first.
     */
    public String levelName, leadId, subProductName;
    /**
     * context is set to the same Activity as activity in onCreateView, and the two are used
     * interchangeably for preferences, dialogs and requests.
     */
    public Context context;
    public Activity activity;
    public ToggleButton logOut;
    public ImageView myBankLogo, refreshExistingCards;
    public LinearLayout headdingLayout;
    public View focus;
    /**
     * Body of the lead save. createJsonObject rebuilds it, saveLeadToServer sends it, and an
     * UPDATE_LEAD success stores it as the cached summary. A successful GET_LEAD_BY_ID reply
     * replaces it with the fetched lead, and several failure branches reset it to an empty object.
     */
    public JSONObject jsonObject = new JSONObject();
    public PreviewDocMain previewDoc = null;
    public boolean isIdFlag, isResidentFlag, isFromEkyc, isFromSave, isImageFlag;
    public List<ContractPaymentDoc> idListDoc = new ArrayList<>();
    public List<ContractPaymentDoc> residentListDoc = new ArrayList<>();
    public JSONArray jsonArray;
    /**
     * Queue of documents waiting for upload. Each entry starts from an upload-media custom field
     * with its type name and id, gets its File list from getListOfDocument, and is removed when
     * its upload reply arrives; an empty queue means the lead save can go ahead.
     */
    public ArrayList<DocumentPojo> documentPojos = new ArrayList<>();
    public static String applicantName;
    public static String applicantNumber;
    public ArrayList<PreviewDocProfile> previewDocProfiles = new ArrayList<>();
    public ArrayList<TemplateData> masterListLevel3;

    public AlertDialog alertDialog;
    public AlertDialog alertDialog2;
    public ExistingCardsAdapter adapter;
    public EligibleCardsAdapter adapter2;

    public AlertDialog verifyOTPDialog, sendOTPDialog;
    /**
     * Account reference of the existing card picked in the existing-cards dialog, stored by
     * cardSelected. getEligibleCards sends it, and for any service type other than "N" that method
     * sends nothing while this is blank.
     */
    public String accountRef = "";
    /**
     * Set to this in assignIdsToViews and passed to each request that has to report back to
     * onTaskCompleted.
     */
    public Fragment currentFragmentContext;
    /**
     * Set to true each time SetMyLeadLevel3View requests the lead. The GET_LEAD_BY_ID handler runs
     * checkExistingCustomer only while this is true and clears it afterwards, so one lead fetch
     * triggers at most one automatic existing-customer check.
     */
    public boolean callExistingCustomer = false;
    /**
     * citizenId and mobileNo are filled from the IqamaNumber and mobileNo keys of the
     * GET_LEAD_BY_ID reply. Each card request (existing customer, cards, eligible cards, dedupe)
     * is skipped while citizenId is blank, and the OTP send and resend refuse to go out while
     * mobileNo is blank.
     */
    public String citizenId = "";
    public String mobileNo = "";
    /**
     * Name and code of the card chosen in the eligible-cards dialog, set in getProductCode. The
     * dedupe reply writes selectedCard into the selectedNewOrExistingCard field and sends it as
     * cardName in the companion-card request.
     */
    public String selectedCard = "";
    public String selectedCode = "";
    /**
     * True only while the policy-check status update sent after OTP verification is outstanding;
     * the UPDATE_LEAD_STATUS branch reads and clears it to tell that reply apart from other status
     * replies arriving on the same URL.
     */
    public boolean policyCheck3Initiated = false;
    public List<File> idListFile;
    public List<File> residentListFile;
    /**
     * Records of the files uploaded during the current save, one per upload reply.
     * checkAndUploadFiles replaces it with an empty list, setDataForUploadDoucment appends to it,
     * and after a successful edit-lead reply it is posted with the lead id and then cleared unless
     * the save came from the lead-summary button.
     */
    public List<ProfileIdentifications> listDoc;


    /**
     * Takes no arguments; the fragment gets its lead and form state from SharedPreferences and
     * static helper lists, not from a Bundle.
     */
    public static MyLeadLevel3Fragment newInstance() {
        MyLeadLevel3Fragment myFragment = new MyLeadLevel3Fragment();
        return myFragment;
    }

    /**
     * Kept in step with setUserVisibleHint. The GET_LEAD_BY_ID handler runs the automatic
     * existing-customer check only while this is true, so a fetch that completes while the page is
     * off screen leaves the check to the next setUserVisibleHint(true), which calls
     * checkExistingCustomer itself.
     */
    public boolean isFragmentInForeground = false;
    /**
     * Set by disableCardFields when the card fields are locked. checkAndUploadFiles then makes
     * ServiceType, customerType and selectedNewOrExistingCard optional, and createJsonObject
     * blanks ServiceType and makes sure customerType exists. Nothing in this class sets it back to
     * false.
     */
    public boolean deleteJSONCardData = false;

    /**
     * Keeps the host for later use. The cast needs the host to be an Activity, and onCreateView
     * copies this reference into context, so onAttach has to run before any view is built, which
     * the fragment lifecycle ensures.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    /**
     * The order matters: assignIdsToViews must find every view first, because updateView fetches
     * the lead, builds the dynamic fields inside parentLayout and attaches click listeners to the
     * buttons found there. helper is created afterwards and receives this fragment as its
     * eligible-cards callback. The proceed button is enabled only when the cached status is
     * CreditBureauScoreFetched, read from a summary stored by an earlier fetch, since the fetch
     * started here replies later.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this.activity;

        final View rootView = inflater.inflate(R.layout.my_lead_level3_layout, container, false);
        assignIdsToViews(rootView);
        updateView();
        helper = new UmeedLevelSeparateHelper();
        helper.setEligibleCardsCallback(this);
        // The decision-engine section starts visible; a failed OTP verification hides it and a
        // successful one shows it again.
        layoutDecisionEngine.setVisibility(View.VISIBLE);

        setAdapter();
        if (getApplicationStatus().equals("CreditBureauScoreFetched"))
            enableProceedWithApplicationProcessing();
        // Runs after the dynamic fields exist, so a companionCard spinner in the form starts
        // disabled; the call does nothing when the form has none.
        disableCompanionCardSpinner();
        return rootView;
    }

    /**
     * Each time the page becomes visible the foreground flag is set and an existing-customer check
     * is attempted; checkExistingCustomer sends nothing until citizenId has been filled by a lead
     * reply, so a showing before that reply has no effect. Hiding the page only clears the flag.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isFragmentInForeground = true;
            checkExistingCustomer();
        } else {
            isFragmentInForeground = false;
        }
    }

    /**
     * Reads the status cached from the last GET_LEAD_BY_ID reply, giving "" when none is stored.
     */
    private String getApplicationStatus() {
        return this.context.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE).getString("ApplicationStatus", "");
    }

    private void enableProceedWithApplicationProcessing() {
        proceedWithApplicationProcessing.setAlpha(1f);
        proceedWithApplicationProcessing.setEnabled(true);
        proceedWithApplicationProcessing.setClickable(true);
    }

    /**
     * addOptions supplies three entries, a placeholder then two engine names, so the size check
     * passes and the adapter is set every time. Position 1 only shows a coming-soon alert while
     * visible. Position 2 has no action here, but checkAndUploadFiles requires it before saving a
     * lead with no documents to upload. Position 0 is the placeholder and does nothing.
     */
    private void setAdapter() {
        ArrayList<Options> optionsArrayList = new ArrayList<>();
        addOptions(optionsArrayList);
        if (optionsArrayList.size() > 0) {
            UmeedGenericAdapter decisionEngineAdapter = new UmeedGenericAdapter(context, R.layout.spinnervalue, optionsArrayList);
            spinnerDecisionEngine.setAdapter(decisionEngineAdapter);
            spinnerDecisionEngine.setClickable(true);
        }

        spinnerDecisionEngine.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
        spinnerDecisionEngine.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i > 0) {
                    if (i == 1) {
                        if (isVisible()) {
                            UiHelper.showAlert(MyLeadLevel3Fragment.this, context, TAG, "Coming soon");
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Appends to the list it is given and returns that same list; setAdapter ignores the return
     * value. The add order fixes the spinner positions used elsewhere: 0 is the placeholder, 1 and
     * 2 are the two engine names.
     */
    private ArrayList<Options> addOptions(ArrayList<Options> optionsArrayList) {
        Options pleaseSelect = new Options();
        pleaseSelect.setValue("Please Select");
        pleaseSelect.setLabel("Please Select");
        optionsArrayList.add(pleaseSelect);

        Options ficoBlaze = new Options();
        ficoBlaze.setValue("FICO Blaze");
        ficoBlaze.setLabel("FICO Blaze");
        optionsArrayList.add(ficoBlaze);

        Options crifStrategy = new Options();
        crifStrategy.setValue("CRIF Strategy1");
        crifStrategy.setLabel("CRIF Strategy1");
        optionsArrayList.add(crifStrategy);
        return optionsArrayList;
    }

    /**
     * Public entry that loads the lead and rebuilds the form; it also attaches the listeners
     * through SetMyLeadLevel3View.
     */
    public void updateView() {
        SetMyLeadLevel3View();
    }

    //Assigning values to views
    @SuppressLint("NewApi")
    private void assignIdsToViews(View rootView) {

        // Looks up every view in the inflated layout and sets starting states: the third-level tab
        // background, hidden heading, upload and field-verification buttons, dimmed forward, reset
        // and save buttons, and disabled status and history buttons. currentFragmentContext is set
        // here so requests sent later report to this fragment.
        currentFragmentContext = this;
        focus = rootView.findViewById(R.id.focus);
        LinearLayout levelIndicatorTab = (LinearLayout) rootView.findViewById(R.id.levelIndicaterTab);
        levelIndicatorTab.setBackground(getResources().getDrawable(R.drawable.level3_tab));

        layoutDecisionEngine = (LinearLayout) rootView.findViewById(R.id.layout_decision_engine);
        spinnerDecisionEngine = (Spinner) rootView.findViewById(R.id.spn_choose_decision_engine);

//      Button assign
        otpVerification = (CustomButton) rootView.findViewById(R.id.btn_otp_verification);
        proceedWithApplicationProcessing = (CustomButton) rootView.findViewById(R.id.btn_proceed_with_application_processing);
        refreshExistingCards = (ImageView) rootView.findViewById(R.id.img_refresh_existing_cards);
        myBankLogo = (ImageView) rootView.findViewById(R.id.mybanklogo);
        logOut = (ToggleButton) rootView.findViewById(R.id.issuereceiptlogout);
        backButton = (Button) rootView.findViewById(R.id.backbutton);
        saveButton = (Button) rootView.findViewById(R.id.savebtn);
        dashBoardButton = (Button) rootView.findViewById(R.id.homebutton);
        resetButton = (Button) rootView.findViewById(R.id.resetbtn);
        forwardButton = (Button) rootView.findViewById(R.id.nextbtn);
        leadSummaryButton = (Button) rootView.findViewById(R.id.leadSummaryBtn);
        levelOneButton = (Button) rootView.findViewById(R.id.level1Btn);
        levelTwoButton = (Button) rootView.findViewById(R.id.level2Btn);
        levelThreeButton = (Button) rootView.findViewById(R.id.level3Btn);
        levelThreeButton.setVisibility(View.GONE);
        previewDocumentsButton = (Button) rootView.findViewById(R.id.previewDocumentsBtn);
        parentLayout = (LinearLayout) rootView.findViewById(R.id.levelLayout);
        updateActionButton = (Button) rootView.findViewById(R.id.updateActionBtn);
        uploadDocsButton = (Button) rootView.findViewById(R.id.uploadDocsBtn);
        headdingLayout = (LinearLayout) rootView.findViewById(R.id.headdingLayout);
        headdingLayout.setVisibility(View.GONE);
        forwardButton.setAlpha(0.6f);
        resetButton.setAlpha(0.6f);
        saveButton.setAlpha(0.6f);
        // Publishes this level's container through the helper's static field, so code reaching
        // UmeedLevelSeparateHelper.parentLayout gets this fragment's container; it is emptied
        // right away so no views from another level remain in it.
        UmeedLevelSeparateHelper.parentLayout = parentLayout;
        UmeedLevelSeparateHelper.parentLayout.removeAllViewsInLayout();
        uploadDocsButton.setVisibility(View.GONE);
        trailHistoryButton =(Button)rootView.findViewById(R.id.trailHistoryButton);
        workflowHistoryButton=(Button)rootView.findViewById(R.id.workFlowHistoryId);
        UpdateTrailButton=(Button)rootView.findViewById(R.id.updateTrailBtn);
        updateappstatusButton=(Button)rootView.findViewById(R.id.updateapplicationStatus);
        updatedocumentStatusButton=(Button)rootView.findViewById(R.id.updatedocumentStatus);
        submitButton = (Button) rootView.findViewById(R.id.sbtButton);
        fieldVerificationButton =(Button)rootView.findViewById(R.id.fieldVerification);
        fieldVerificationButton.setVisibility(View.GONE);

        // The application-status and document-status buttons start disabled, and this class does
        // not enable them again.
        updateappstatusButton.setEnabled(false);
        updatedocumentStatusButton.setEnabled(false);
        // Reads the role of the first responsibility entry in HomeFragment.profileDetails, which
        // must already be loaded with at least one entry. Field verification is enabled for every
        // role except BankToBackEndInternalFOS, compared without case; the button itself stays
        // hidden.
        if (!(HomeFragment.profileDetails.getResponsibilityInfos().get(0).getRole()
                .equalsIgnoreCase("BankToBackEndInternalFOS"))) {
            fieldVerificationButton.setEnabled(true);
        } else {
            fieldVerificationButton.setEnabled(false);
        }
        workflowHistoryButton.setEnabled(false);
        footerTV = (CustomTextView)rootView.findViewById(R.id.footerTV);
        // Writes the current date and time into the footer through AppUtils.
        AppUtils.setDateandTime(footerTV,activity);
    }

    /**
     * Attaches all click and touch handlers. It is called from SetMyLeadLevel3View after the views
     * exist, and each handler reads fields such as leadId, mobileNo and levelName at click time,
     * not when attached.
     */
    private void setActionToViews() {

        trailHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent trialHistoryIntent = new Intent(activity, TrailHistoryActivity.class);
                startActivity(trialHistoryIntent);
            }
        });

        workflowHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent workFLowHistoryIntent = new Intent(activity, WorkFLowHistoryActivity.class);
                startActivity(workFLowHistoryIntent);
            }
        });

        UpdateTrailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent updateTrailIntent = new Intent(activity, UpdateTrail.class);
                startActivity(updateTrailIntent);
            }
        });

        // Posts the current status with the workflow status CreditPoc. The CURRENT_APP_STATUS
        // reply triggers callUpdateLeadStatusApi with the next status, and that reply reaches
        // updateLeadStatusResponse, which opens the summary because levelName was set to
        // updateAppStatus here.
        updateappstatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelName = "updateAppStatus";
                String reqJson = constructJson();
                ServerAPIWrapper.postCurrentStatus(activity, reqJson, currentFragmentContext);
            }
        });
        // Behaves like the lead-summary button: validation, document upload and lead save all run,
        // and levelName decides what follows a successful save.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelName = "leadSummary";
                checkAndUploadFiles();
            }
        });

        updatedocumentStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent updateDocumentStatus = new Intent(activity, UpdateDocumentStatusActivity.class);
                startActivity(updateDocumentStatus);
            }
        });

        fieldVerificationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent fieldVerification = new Intent(activity, FieldVerificationActivity.class);
                startActivity(fieldVerification);
            }
        });

        // Dims the logo while pressed and restores it on release, then opens a fixed web page in a
        // browser when online or warns while visible when offline. Returning true from ACTION_DOWN
        // is what makes the view receive the matching ACTION_UP.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {

                    case MotionEvent.ACTION_DOWN:

                        myBankLogo.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1f);
                        if (CommonHelper.isOnline(activity)) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + "www.lenderportal.example/"));
                            startActivity(browserIntent);
                        } else {
                            if (isVisible()) {
                                UiHelper.showAlert(MyLeadLevel3Fragment.this, activity, TAG, "Need internet connection to complete this action.");
                            }
                        }
                        return true;
                }
                return false;
            }
        });

        // Refresh repeats the existing-customer check, but only for credit-card products as
        // decided by MyleadsSummaryActivity.checkCreditCardProduct.
        refreshExistingCards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyleadsSummaryActivity.checkCreditCardProduct())
                    checkExistingCustomer();
            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonHelper.logout(activity);
            }
        });

        dashBoardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmationAlertBox();
            }
        });

        // The level buttons and the lead-summary button do not navigate directly. They record the
        // destination in levelName and start checkAndUploadFiles; the switch to page 0 or page 1
        // happens in editLeadFlowMethod once the save succeeds, and for lead summary that method
        // only shows a success alert.
        leadSummaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelName = "leadSummary";
                checkAndUploadFiles();
            }
        });

        levelOneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelName = "level1";
                checkAndUploadFiles();
            }
        });

        levelTwoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                levelName = "level2";
                checkAndUploadFiles();
            }
        });

        // Opens the update-action screen directly, without validating or saving the form first.
        updateActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, MyLeadUpdateActionActivity.class);
                startActivity(i);

            }
        });


        // Saves the current form into the LEVEL_ID preferences before leaving, so the entered
        // values are kept, then requests the preview document list with gotoActivity 1; the
        // GET_PREVIEW_DOC reply stores the list and opens the preview screen. Offline nothing is
        // requested and a visible page shows an alert, though the form has already been saved.
        previewDocumentsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences sp = activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE);
                SaveDataHelper.save(sp, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, null, null);
                if (CommonHelper.isOnline(context)) {
                    gotoActivity = 1;
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("LeadId", leadId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ServerAPIWrapper.getPreviewDoc(context, jsonObject.toString(), currentFragmentContext);
                } else {
                    if (isVisible()) {
                        UiHelper.showAlert(MyLeadLevel3Fragment.this, activity, TAG, "Need internet connection to complete this action.");
                    }
                }
            }
        });

        // Runs the same save and preview request as the preview button, including gotoActivity 1,
        // so a successful reply opens the preview screen as well. The button is hidden in
        // assignIdsToViews, and enableUploadMedia only changes its alpha and enabled state.
        uploadDocsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences sp = activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE);
                SaveDataHelper.save(sp, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, null, null);
                if (CommonHelper.isOnline(context)) {
                    gotoActivity = 1;
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("LeadId", leadId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ServerAPIWrapper.getPreviewDoc(context, jsonObject.toString(), currentFragmentContext);
                } else {
                    if (isVisible()) {
                        UiHelper.showAlert(MyLeadLevel3Fragment.this, activity, TAG, "Need internet connection to complete this action.");
                    }
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Builds the send-OTP dialog anew on each press. The mobile and citizen id fields are
        // prefilled from mobileNo and citizenId taken from the last lead reply; the requests below
        // send the mobileNo field, and the SEND_OTP reply opens the separate verify dialog.
        otpVerification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialogThemeWhite);
                View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_otp_verification, null);
                builder.setView(view);
                sendOTPDialog = builder.create();

                final CustomEditText mobileView = (CustomEditText) view.findViewById(R.id.mobile_number);
                final CustomEditText citizenIdView = (CustomEditText) view.findViewById(R.id.citizen_id);
                ImageView btnClose = (ImageView) view.findViewById(R.id.btn_close);
                CustomButton btnProceed = (CustomButton) view.findViewById(R.id.btn_proceed);
                CustomButton btnCancel = (CustomButton) view.findViewById(R.id.btn_cancel);
                CustomTextView resendOTP = (CustomTextView) view.findViewById(R.id.resend_otp);

                mobileView.setText(mobileNo);
                citizenIdView.setText(citizenId);

                btnClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendOTPDialog.dismiss();
                    }
                });

                // Offline nothing happens and the dialog stays open. Online the dialog closes
                // first, then a blank mobileNo is refused with an alert; otherwise the phone, the
                // lead id as UserId and the workflow name are sent.
                btnProceed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CommonHelper.isOnline(context)) {
                            try {
                                sendOTPDialog.dismiss();
                                JSONObject reqBody = new JSONObject();
                                if(mobileNo.trim().equals("")) {
                                    if(isVisible()) {
                                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Mobile number does not exist");
                                    }
                                    return;
                                }
                                reqBody.put("PhoneNo", mobileNo);
                                reqBody.put("UserId", leadId);
                                reqBody.put("WorkFlowName", "maincardwf");
                                ServerAPIWrapper.sendOTP(context, reqBody.toString(), currentFragmentContext);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

                // Resend sends the same request as proceed but leaves this dialog open; its reply
                // still opens a verify dialog.
                resendOTP.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CommonHelper.isOnline(context)) {
                            try {
                                JSONObject reqBody = new JSONObject();
                                if(mobileNo.trim().equals("")) {
                                    if(isVisible()) {
                                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Mobile number does not exist");
                                    }
                                    return;
                                }
                                reqBody.put("PhoneNo", mobileNo);
                                reqBody.put("UserId", leadId);
                                reqBody.put("WorkFlowName", "maincardwf");
                                ServerAPIWrapper.sendOTP(context, reqBody.toString(), currentFragmentContext);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sendOTPDialog.dismiss();
                    }
                });

                sendOTPDialog.show();
            }
        });

        // Sends the conditional-approval request for the lead; initiateConditionalApproval sends
        // nothing when leadId is blank.
        proceedWithApplicationProcessing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiateConditionalApproval();
            }
        });
    }

    /**
     * Rebuilds the dynamic form from scratch: clears parentLayout, points the three lists at the
     * helper's level-3 lists, sets the helper's static context to this activity, asks
     * DynamicViewHelper to create the views, then fills them through setDataToViews. It is reached
     * from getDynamicViewsList on load and again after a GET_CUSTOM_FIELD reply, so the fill runs
     * on freshly created views.
     */
    private void creatingViewsInLayout() {
        SharedPreferences sharedPreferences = activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE);
        sharedPreferences.getString(LEVEL_ID, "");
        parentLayout.removeAllViewsInLayout();
        dynamicTextViewList = UmeedLevelSeparateHelper.textViewListLevel3;
        dynamicViewList = UmeedLevelSeparateHelper.viewsListLevel3;
        dynamicCustFieldList = UmeedLevelSeparateHelper.customFieldLevel3;
        UmeedLevelSeparateHelper.context = activity;
        DynamicViewHelper.creatingDynamicViews(TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList);
        setDataToViews();
    }

    /**
     * Appends one DocumentPojo per upload-media custom field, taking the type name from the
     * field's label name and the type id from its label id; no file is attached yet. Because it
     * appends, checkAndUploadFiles clears documentPojos first, so a second save does not queue
     * each document twice. A missing list or any other exception is swallowed and keeps what was
     * already added.
     */
    private void getListOfDocumentsFromUploadFields() {
        try {
            List<CustomField> docsList = UmeedLevelSeparateHelper.customFieldUploadMedia;
            List<File> fileList = new ArrayList<>();
            for (int i = 0; i < docsList.size(); i++) {
                DocumentPojo documentPojo = new DocumentPojo();
                documentPojo.setProfileIdentificationTypeName(docsList.get(i).getLabelName());
                documentPojo.setProfileIdentificationTypeId(docsList.get(i).getLabelId());
                documentPojos.add(documentPojo);
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Returns the cached summary JSON, "" if none, and also overwrites levelData with it as a side
     * effect.
     */
    private String getDataFromViewLead() {
        SharedPreferences sh = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
        levelData = sh.getString("myleadsummarydata", "");
        return levelData;
    }

    /**
     * Copies selected fields of the cached lead into LevelData, then lets DataInitializerHelper
     * fill the form. The getString calls throw on the first missing key and skip the rest of that
     * block, as does a cached summary that is empty or not JSON. The commit and the form fill
     * still run after it.
     */
    private void setDataToViews() {

        SharedPreferences sharedData = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedData.edit();

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(levelData);

        } catch (JSONException e) {

        }


        try {
            if (jsonObject.has("purposeOfUsingtheCard")) {
                Gson gson = GsonUtil.getGson();
                PurposeOfUsingtheCard purposeOfUsingtheCard = gson.fromJson(jsonObject.get("purposeOfUsingtheCard").toString(), PurposeOfUsingtheCard.class);
                // The four purpose flags are stored as the strings "true" or "false" so the
                // checkbox fields can be filled from LevelData; a flag that is null in the summary
                // is not written, leaving any older value in place.
                checkTrueFalseInSharedPref(purposeOfUsingtheCard, "all", editor);
                checkTrueFalseInSharedPref(purposeOfUsingtheCard, "cashWithdrawal", editor);
                checkTrueFalseInSharedPref(purposeOfUsingtheCard, "personalPurchases", editor);
                checkTrueFalseInSharedPref(purposeOfUsingtheCard, "travel", editor);
            }
            String productName = jsonObject.getString("ProductName");
            subProductName = jsonObject.getString("SubProductName");
            editor.putString("ProductName", productName);
            editor.putString("SubProductName", subProductName);

            // applicationNumber, firstName and lastName are read but not stored; only the two
            // related-applicant values reach LevelData.
            String applicationNumber = jsonObject.getString("ApplicationNumber");
            String firstName = jsonObject.getString("firstName");
            String lastName = jsonObject.getString("lastName");
            String RelatedApplicationNo = jsonObject.getString("applicant'sApplicationNo");
            String RelatedApplicationName = jsonObject.getString("applicant'sName");
            editor.putString("applicant'sName", RelatedApplicationName);
            editor.putString("applicant'sApplicationNo", RelatedApplicationNo);
        } catch (Exception e) {
            e.printStackTrace();

        }
        if (jsonObject != null) {
            // Copies values for the level-3 custom fields out of the summary into preferences
            // through SaveDataHelper; skipped when the summary could not be parsed.
            SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel3, jsonObject, context, TAG);
        }
        // commit writes synchronously, and setDataToView reads the same LevelData preferences
        // object, so the fill below sees every value put above.
        editor.commit();

        DataInitializerHelper.setDataToView(sharedData, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, "myleads");
    }

    /**
     * Maps summary keys, mostly prefixed x or y, onto form label ids in LevelData. isNull is true
     * both for a JSON null and for a missing key, so each such field is written as "" instead of
     * keeping an older value. MobileNumber is read first with getString, so when it is absent the
     * exception skips every mapping after it. The fill uses
     * UmeedLevelSeparateHelper.customFieldLevel for the JSON copy.
     */
    private void setNewDataToViews() {

        SharedPreferences sharedData = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedData.edit();

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(levelData);

        } catch (JSONException e) {

        }
        String str = "" + jsonObject;

        try {
            editor.putString("mobileNumber", jsonObject.getString("MobileNumber"));

            if (!jsonObject.isNull("Email")) {
                editor.putString("emailID", jsonObject.getString("Email"));
            } else {
                editor.putString("emailID", "");
            }

            if (!jsonObject.isNull("xGender")) {
                editor.putString("gender", jsonObject.getString("xGender"));
            } else {
                editor.putString("gender", "");
            }

            if (!jsonObject.isNull("xFVCodeHome")) {
                editor.putString("fVCodeHome", jsonObject.optString("xFVCodeHome"));
            } else {
                editor.putString("fVCodeHome", "");
            }

            if (!jsonObject.isNull("xFVMailWork")) {
                editor.putString("fVMailWork", jsonObject.getString("xFVMailWork"));
            } else {
                editor.putString("fVMailWork", "");
            }

            if (!jsonObject.isNull("xCRMID")) {
                editor.putString("cRMID", jsonObject.getString("xCRMID"));
            } else {
                editor.putString("cRMID", "");
            }
            if (jsonObject.isNull("xFVMailHomeAddress")) {
                editor.putString("fVMailHomeAddress", "");
            } else {
                editor.putString("fVMailHomeAddress", jsonObject.getString("xFVMailHomeAddress"));
            }

            if (jsonObject.isNull("FirstName")) {
                editor.putString("customerName", "");
            } else {
                editor.putString("customerName", jsonObject.getString("FirstName"));
            }
            // The target keys keep the form's label ids exactly, punctuation such as (inVND) and
            // apostrophes included, since values in LevelData are read back by label id.
            if (jsonObject.isNull("xNewLoanAmountRequired")) {
                editor.putString("newLoanAmountRequired(inVND)", "");
            } else {
                editor.putString("newLoanAmountRequired(inVND)", jsonObject.getString("xNewLoanAmountRequired"));
            }
            if (jsonObject.isNull("xEmployerAddress")) {
                editor.putString("employer'sAddress", "");
            } else {
                editor.putString("employer'sAddress", jsonObject.getString("xEmployerAddress"));
            }
            if (jsonObject.isNull("yFieldVerificationType")) {
                editor.putString("fieldVerificationType", "");
            } else {
                editor.putString("fieldVerificationType", jsonObject.getString("yFieldVerificationType"));
            }
            if (jsonObject.isNull("ApplicationNumber")) {
                editor.putString("applicationNumber", "");
            } else {
                editor.putString("applicationNumber", jsonObject.getString("ApplicationNumber"));
            }
            if (jsonObject.isNull("visitType")) {
                editor.putString("visitType", "");
            } else {
                editor.putString("visitType", jsonObject.getString("visitType"));
            }
            if (jsonObject.isNull("proofObtained")) {
                editor.putString("proofObtained", "");
            } else {
                editor.putString("proofObtained", jsonObject.getString("proofObtained"));
            }
            if (jsonObject.isNull("documentsObtained&Verified")) {
                editor.putString("documentsObtained&Verified", "");
            } else {
                editor.putString("documentsObtained&Verified", jsonObject.getString("documentsObtained&Verified"));
            }
            if (jsonObject.isNull("observation:EaseOfLocatingAddress")) {
                editor.putString("observation:EaseOfLocatingAddress", "");
            } else {
                editor.putString("observation:EaseOfLocatingAddress", jsonObject.getString("observation:EaseOfLocatingAddress"));
            }
            if (jsonObject.isNull("xPegaApplicationId")) {
                editor.putString("pegaApplicationID", "");
            } else {
                editor.putString("pegaApplicationID", jsonObject.getString("xPegaApplicationId"));
            }
            if (jsonObject.isNull("xFECreditCampaignName")) {
                editor.putString("campaignName", "");
            } else {
                editor.putString("campaignName", jsonObject.getString("xFECreditCampaignName"));
            }
            if (jsonObject.isNull("xVtigerStatus")) {
                editor.putString("vtigerStatus", "");
            } else {
                editor.putString("vtigerStatus", jsonObject.getString("xVtigerStatus"));
            }
            if (jsonObject.isNull("yMeetingDate")) {
                editor.putString("meetingDate", "");
            } else {
                editor.putString("meetingDate", jsonObject.getString("yMeetingDate"));
            }
            if (jsonObject.isNull("yMeetingTime")) {
                editor.putString("meetingTime", "");
            } else {
                editor.putString("meetingTime", jsonObject.getString("yMeetingTime"));
            }
            if (jsonObject.isNull("xRemarksTSA")) {
                editor.putString("remarksTSA", "");
            } else {
                editor.putString("remarksTSA", jsonObject.getString("xRemarksTSA"));
            }
            if (jsonObject.isNull("xIDNumber")) {
                editor.putString("iD#", "");
            } else {
                editor.putString("iD#", jsonObject.getString("xIDNumber"));
            }
            if (jsonObject.isNull("xCity")) {
                editor.putString("city", "");
            } else {
                editor.putString("city", jsonObject.getString("xCity"));
            }
            if (jsonObject.isNull("xAddress")) {
                editor.putString("address", "");
            } else {
                editor.putString("address", jsonObject.getString("xAddress"));
            }
            if (jsonObject.isNull("xEmployerName")) {
                editor.putString("employer'sName", "");
            } else {
                editor.putString("employer'sName", jsonObject.getString("xEmployerName"));
            }
            if (jsonObject.isNull("xMonthlyIncome")) {
                editor.putString("monthlyIncome(inVND)", "");
            } else {
                editor.putString("monthlyIncome(inVND)", jsonObject.getString("xMonthlyIncome"));
            }
            if (jsonObject.isNull("xExpensesPerMonth")) {
                editor.putString("expenses:PerMonth(inVND)", "");
            } else {
                editor.putString("expenses:PerMonth(inVND)", jsonObject.getString("xExpensesPerMonth"));
            }
            if (jsonObject.isNull("xTotalFamilyIncome")) {
                editor.putString("monthlyFamilyIncome", "");
            } else {
                editor.putString("monthlyFamilyIncome", jsonObject.getString("xTotalFamilyIncome"));
            }
            if (jsonObject.isNull("xDSACode")) {
                editor.putString("dSACode", "");
            } else {
                editor.putString("dSACode", jsonObject.getString("xDSACode"));
            }
            if (jsonObject.isNull("xDSAINCharge")) {
                editor.putString("dSAIncharge", "");
            } else {
                editor.putString("dSAIncharge", jsonObject.getString("xDSAINCharge"));
            }
            if (jsonObject.isNull("xLeadSource")) {
                editor.putString("leadSource", "");
            } else {
                editor.putString("leadSource", jsonObject.getString("xLeadSource"));
            }
            if (jsonObject.isNull("xRemeetingDate")) {
                editor.putString("remeetingDate", "");
            } else {
                editor.putString("remeetingDate", jsonObject.getString("xRemeetingDate"));
            }
            if (jsonObject.isNull("xRemeetingTime")) {
                editor.putString("remeetingTime", "");
            } else {
                editor.putString("remeetingTime", jsonObject.getString("xRemeetingTime"));
            }
            if (jsonObject.isNull("xNewLoanAmountRequired")) {
                editor.putString("newLoanAmountRequired(inVND)", "");
            } else {
                editor.putString("newLoanAmountRequired(inVND)", jsonObject.getString("xNewLoanAmountRequired"));
            }
            if (jsonObject.isNull("xOfficeAddressPhoneNo")) {
                editor.putString("officeAddressPhoneNo.", "");
            } else {
                editor.putString("officeAddressPhoneNo.", jsonObject.getString("xOfficeAddressPhoneNo"));
            }

            if (jsonObject.isNull("xFVCodeWork")) {
                editor.putString("fVCodeWork", "");
            } else {
                editor.putString("fVCodeWork", jsonObject.getString("xFVCodeWork"));
            }

        } catch (Exception e) {

        }
        // As in setDataToViews, the commit comes before the fill so the fill reads the new values.
        if (jsonObject != null) {
            SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel, jsonObject, context, TAG);
        }
        editor.commit();

        DataInitializerHelper.setDataToView(sharedData, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, "myleads");
    }

    /**
     * Loads the cached summary into levelData before creatingViewsInLayout, because setDataToViews
     * parses levelData during the fill. Any failure while reading is ignored and the views are
     * still built, filled from whatever levelData holds.
     */
    private void getDynamicViewsList() {
        try {
            SharedPreferences sh = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
            String summary = sh.getString("myleadsummarydata", "");
            Gson gson = new Gson();
            levelData = summary;
            MyLeadSummary obj = gson.fromJson(summary, MyLeadSummary.class);

            SharedPreferences sharedPreferences = activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE);
            String savedResponse = sharedPreferences.getString(LEVEL_ID, "");
        } catch (Exception e) {

        }
        creatingViewsInLayout();
    }

    //Confirmation Alert box
    private void confirmationAlertBox() {
        // Going to the dashboard discards this lead's local state: on Yes both the LevelData and
        // LEVEL_ID preferences are cleared, the files listed in E2EHelper.LIST_OF_LEAD_DOCUMENTS
        // are deleted, and Home is started. The dialog comes from E2EHelper.defaultDialog; only
        // the positive button is added here.
        AlertDialog.Builder adb = E2EHelper.defaultDialog(context, "Are you sure you want to go to dashboard ?");
        adb.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                SharedPreferences.Editor LevelData = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE).edit();
                LevelData.clear();
                LevelData.commit();
                SharedPreferences.Editor LevelThree = activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE).edit();
                LevelThree.clear();
                LevelThree.commit();
                Intent intent = new Intent(context, Home.class);
                clearDocuments();
                startActivity(intent);
            }
        });
        AlertDialog alertDialog = adb.create();
        // Shown through UiHelper with a transparent window background and no title.
        UiHelper.showDialog(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);
    }

    /**
     * Deletes every file listed under each lead document in E2EHelper.LIST_OF_LEAD_DOCUMENTS, then
     * empties that shared list. An exception, for example from a null file path passed to new
     * File, stops the loop and also skips the clear, since both sit in one try block; files
     * already deleted stay deleted.
     */
    private void clearDocuments()
    {
        try {
            List<UploadDocumentPojo> lisDocObj = E2EHelper.LIST_OF_LEAD_DOCUMENTS;

            for (int i = 0; i < lisDocObj.size(); i++) {
                List<IdentificationDocType> identificationDocTypes = lisDocObj.get(i).getIdentificationDocTypes();

                for (IdentificationDocType mObj : identificationDocTypes) {
                    new File(mObj.getFilePath()).delete();
                }
            }

            E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
        }catch (Exception e)
        {
            e.toString();
        }
    }

    /**
     * Sends a Loggedin status, with the current date and the workflow from
     * MyLeadLevel1Fragment.workflowDynamic, only when leadId is non-empty and the cached status
     * equals Level2Submitted ignoring case. It runs after each successful edit-lead reply, so for
     * leads in any other status it sends nothing. Its reply arrives on UPDATE_LEAD_STATUS.
     */
    private void callUpdateLeadStatusApi() {
        if (!TextUtils.isEmpty(leadId)) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
            String appStatus = sharedPreferences.getString("ApplicationStatus", "");
            if (appStatus.equalsIgnoreCase("Level2Submitted")) {
                String requestData = AppUtils.createJsonForUpdateLeadStatus("Loggedin", "", "", DateHelper.currentDate(), "", leadId, MyLeadLevel1Fragment.workflowDynamic);
                ServerAPIWrapper.updateLeadStatus(context, requestData, this);
            }
        }
    }

    /**
     * Loads the lead two ways at once: it asks the server for a fresh copy, and meanwhile builds
     * and fills the form from the summary cached earlier, since the fetch reply arrives later. It
     * then attaches listeners, stores the lead id under "id" in LevelData, and seeds documentPojos
     * from the upload fields. leadId comes from the myleadsummary preferences with a "" default.
     */
    public void SetMyLeadLevel3View() {
        SharedPreferences sh = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
        leadId = sh.getString("leadid", "");
        if (leadId != null) {
            callExistingCustomer = true;
            ServerAPIWrapper.getLeadById(context, leadId, currentFragmentContext);
        }
        getDynamicViewsList();
        setActionToViews();

        SharedPreferences sharedPreferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("id", leadId);
        editor.commit();
        getListOfDocumentsFromUploadFields();
    }

    /**
     * Response from server
     *
     * @param url:        Url of the response
     * @param result:     Result is the response
     * @param statusCode: response code from server
     */
    @Override
    public void onTaskCompleted(String url, String result, int statusCode) {
        // A 401 from any URL logs the user out before any branch below is considered.
        if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        } else if (url.contains(E2EConstants.GET_PREVIEW_DOC)) {
            // Status 0 means no connection. On success the raw document list is stored under
            // ListOfDocuments, then gotoActivity decides which screen opens, with LEVEL_INDICATOR
            // set to 6 before either launch. Other codes show a generic error while visible.
            if (statusCode == 0) {
                if (isVisible()) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.buildMessage("", statusCode, "Couldn't establish internet connection."));
                }
            } else if (statusCode == 200 || statusCode == 201) {
                SharedPreferences sharedPreferences = activity.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("listOfDocuments", result);
                editor.commit();
                if (gotoActivity == 1) {
                    Intent i = new Intent(activity, PreviewDocumentActivityNew.class);
                    E2EHelper.LEVEL_INDICATOR = 6;
                    startActivity(i);
                } else if (gotoActivity == 2) {
                    Intent i = new Intent(activity, MyleadsUploadDocsActivity.class);
                    E2EHelper.LEVEL_INDICATOR = 6;
                    i.putExtra("LEVEL", 5);
                    startActivity(i);
                }
            } else {
                if (isVisible()) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.buildMessage("", statusCode, " Unknown Error. Contact Administrator. "));
                }
            }
        } else if (url.contains(E2EConstants.GET_CUSTOM_FIELD)) {

            // Caches the custom-field reply under LEVEL_ID and rebuilds the form. A null result is
            // not stored, but the commit and the rebuild still run, using the helper's current
            // level-3 lists.
            if (statusCode == 0) {
                if (isVisible()) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.buildMessage("", statusCode, "Couldn't establish internet connection."));
                }
            } else if (statusCode == 200 || statusCode == 201) {
                SharedPreferences levelThreePrefs = activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = levelThreePrefs.edit();
                if (result != null) {
                    editor.putString(LEVEL_ID, result);
                }
                editor.commit();
                creatingViewsInLayout();
            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.buildMessage("", statusCode, " Unknown Error. Contact Administrator. "));
            }
        } else if (url.contains(E2EConstants.UPDATE_LEAD)) {
            if (statusCode == 0) {
                // A connection failure discards the pending body.
                jsonObject = new JSONObject();
                if (isVisible()) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.buildMessage("", statusCode, "Couldn't establish internet connection."));
                }
            } else if (statusCode == 200 || statusCode == 201) {
                // The request body in jsonObject becomes the cached summary, so reopening the lead
                // shows the saved values without a fetch. levelName then picks what follows:
                // level1 and level2 switch MyLeads to pages 0 and 1, which needs the host to be
                // MyLeads, and leadSummary opens the summary screen.
                SharedPreferences sh = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sh.edit();
                editor.putString("myleadsummarydata", jsonObject.toString());
                editor.commit();
                E2EConstants.LEVEL_INDICATOR = 3;

                if (levelName.equals("level1")) {
                    if (isVisible()) {
                        UiHelper.showSuccessAlert(this, context, TAG, "Lead(Level-3) details saved successfully.");
                    }
                    ((MyLeads) getActivity()).setPage(0);
                } else if (levelName.equals("level2")) {
                    if (isVisible()) {
                        UiHelper.showSuccessAlert(this, context, TAG, "Lead(Level-3) details saved successfully.");
                    }
                    ((MyLeads) getActivity()).setPage(1);
                } else if (levelName.equals("leadSummary")) {
                    if (isVisible()) {
                        UiHelper.showSuccessAlert(this, context, TAG, "Lead(Level-3) details saved successfully.");
                    }
                    startActivity(new Intent(context, MyleadsSummaryActivity.class));
                }
            } else if (statusCode == 400) {
                // Builds one alert from modelState: for each key the first array element is taken,
                // and the TreeMap orders the lines by key name. For modelState {"b":["B
                // missing"],"a":["A missing"]} the text is the heading, a blank line, "* A
                // missing" and "* B missing". Keys whose value is not an array are skipped; when
                // message or modelState is missing only the heading is shown. The loop shows the
                // alert two times while visible.
                try {
                    TreeMap<String, String> keyValueMap = new TreeMap<>();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String errorMessage = jsonObject.getString("message");
                        JSONObject modelState = jsonObject.getJSONObject("modelState");
                        Iterator<String> modelStateIterator = modelState.keys();
                        while (modelStateIterator.hasNext()) {
                            String keyName = modelStateIterator.next();
                            try {
                                JSONArray jsonArray = modelState.getJSONArray(keyName);
                                String value = jsonArray.get(0).toString();
                                keyValueMap.put(keyName, value);
                            } catch (JSONException e) {
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    String mErrorMessage = "One/more mandatory fields has an error\n";
                    for (String keyName : keyValueMap.keySet()) {
                        mErrorMessage = mErrorMessage + "\n* " + keyValueMap.get(keyName);
                    }

                    for (int i = 0; i < 2; i++) {
                        if (isVisible()) {
                            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, mErrorMessage + "");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (statusCode == 404) {
                jsonObject = new JSONObject();
                try {
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "\n" + statusCode + "File/URL not found. Contact Administrator. ");
                    }
                } catch (Exception e) {

                }
            } else {
                jsonObject = new JSONObject();
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.buildMessage("", statusCode, " Unknown Error. Contact Administrator. "));
            }
        } else if (url.contains(E2EConstants.GET_PREVIEW_DOC)) {
            if (statusCode == 0) {
                if (isVisible()) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.buildMessage("", statusCode, "Couldn't establish internet connection."));
                }
            } else if (statusCode == 200 || statusCode == 201) {
                previewDoc = (PreviewDocMain) UiHelper.fromJson(result, PreviewDocMain.class);
                if (previewDoc != null) {
                    for (PreviewDocProfile profile : previewDoc.getProfileIdentifications()) {
                        if (profile.getProfileIdentificationTypeId().equals("1")) {
                            SharedPreferences.Editor editor = activity.getSharedPreferences("Files", Context.MODE_PRIVATE).edit();
                            editor.putBoolean("1", profile.getProfileIdentificationDocs().isEmpty());
                            editor.commit();
                        } else if (profile.getProfileIdentificationTypeId().equals("2")) {
                            SharedPreferences.Editor editor = activity.getSharedPreferences("Files", Context.MODE_PRIVATE).edit();
                            editor.putBoolean("2", profile.getProfileIdentificationDocs().isEmpty());
                            editor.commit();
                        }
                    }
                }
            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.buildMessage("", statusCode, " Unknown Error. Contact Administrator. "));
            }
        } else if (url.contains(EcollectConstants.CURRENT_APP_STATUS)) {
            // The reply is a JSON array and each element is parsed in turn, so the last element's
            // next workflow status is the one used. If parsing fails, the default
            // NextWorkFlowStatusPojo created above is passed on instead. The chosen status is then
            // sent under the lap workflow.
            Gson gson = new Gson();
            NextWorkFlowStatusPojo nextWorkFlowStatusPojo = new NextWorkFlowStatusPojo();
            try {
                JSONArray jsonArray = new JSONArray(result);
                for (int j = 0; j < jsonArray.length(); j++) {
                    nextWorkFlowStatusPojo = gson.fromJson(jsonArray.getJSONObject(j).toString(), NextWorkFlowStatusPojo.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            callUpdateLeadStatusApi(nextWorkFlowStatusPojo.getNextWorkFlowStatus());
        } else if (url.equals(E2EConstants.UPLOAD_DOCUMENT)) {
            // Matched with equals, not contains, so only the exact upload URL reaches the queue
            // handler.
            uploadImageAndDocument(result, statusCode);
        }
        else if (url.contains(E2EConstants.GET_LIST_OF_DOCUMENTS)) {
            // On success the raw reply is cached under ListOfDocuments and documentPojos is
            // replaced with one DocumentPojo per array element before the screen chosen by
            // gotoActivity opens. A parse error stops filling the list part way but still opens
            // the screen.
            if (statusCode == 0) {
                if (isVisible()) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.buildMessage("", statusCode, "Couldn't establish internet connection."));
                }
            } else if (statusCode == 200 || statusCode == 201) {
                SharedPreferences sharedPreferences = activity.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                Gson gson = new Gson();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("listOfDocuments", result);
                editor.commit();
                documentPojos = new ArrayList<>();
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        DocumentPojo obj = gson.fromJson(jsonArray.get(i).toString(), DocumentPojo.class);
                        documentPojos.add(obj);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (gotoActivity == 1) {
                    Intent i = new Intent(context, PreviewDocumentActivityNew.class);
                    E2EHelper.LEVEL_INDICATOR = 6;
                    startActivity(i);
                } else if (gotoActivity == 2) {
                    Intent i = new Intent(activity, MyleadsUploadDocsActivity.class);
                    E2EHelper.LEVEL_INDICATOR = 6;
                    startActivity(i);
                }

            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.buildMessage("", statusCode, " Unknown Error. Contact Administrator. "));
            }
        } else if (url.contains(E2EConstants.GET_LEAD_BY_ID)) {

            if (statusCode == 0) {
                if (isVisible()) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.buildMessage("", statusCode, "Couldn't establish internet connection."));
                }
            } else if (statusCode == 200 || statusCode == 201) {

                // Resets the upload screen's document buttons, then rebuilds the summary
                // preferences: the file is cleared and committed first, then the whole reply and
                // leadId are stored, so keys from a previously opened lead cannot remain. The
                // DocsCheck preferences are cleared as well.
                try {
                    CommonUploadDocActivity.makeFalseAllDocBtn();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                SharedPreferences sh = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sh.edit();
                editor.clear();
                editor.commit();

                editor.putString("myleadsummarydata", result);
                editor.putString("leadid", leadId);
                editor.commit();
                UiHelper.clearPreferences(activity, "DocsCheck", Context.MODE_PRIVATE);

                // Copies status and product fields out of the reply. LevelThreeSubmitted enables
                // the upload button state and the OTP button; any other status disables and dims
                // the OTP button. jsonObject becomes the fetched lead. A parse error skips the
                // rest of this block, and puts made after the last commit are then not committed.
                try {
                    JSONObject json = new JSONObject(result);
                    if (json.has("ApplicationStatus")) {
                        editor.putString("ApplicationStatus", json.get("ApplicationStatus").toString());
                    }
                    if (json.has("LAPLeadWorkflowState")) {
                        editor.putString("LAPLeadWorkflowState", json.get("LAPLeadWorkflowState").toString());
                    }

                    if (json.has("ApplicationStatus")) {
                        if (json.get("ApplicationStatus").equals("LevelThreeSubmitted")) {
                            enableUploadMedia();
                            otpVerification.setEnabled(true);
                            otpVerification.setAlpha(1f);
                        } else {
                            otpVerification.setEnabled(false);
                            otpVerification.setAlpha(0.6f);
                        }
                        editor.putString("ApplicationStatus", json.get("ApplicationStatus").toString());
                    }

                    if (json.has("productName")) {
                        editor.putString("productName", json.get("productName").toString());
                    }

                    if (json.has("subproductName")) {
                        editor.putString("subproductName", json.get("subproductName").toString());
                    }

                    editor.commit();

                    // citizenId and mobileNo are only overwritten when the reply has those keys;
                    // otherwise they keep their earlier values.
                    if (json.has("IqamaNumber")) {
                        citizenId = json.get("IqamaNumber").toString();
                    }

                    if (json.has("mobileNo")) {
                        mobileNo = json.get("mobileNo").toString();
                    }

                    jsonObject = json;

                } catch (JSONException e) {
                }

                // For credit-card products only, and only while the page is visible, a lead whose
                // cached status is LevelOneSubmitted, Level2Submitted or LevelTwoSubmitted gets
                // one automatic existing-customer check per fetch; callExistingCustomer is cleared
                // right after so later replies do not repeat it.
                if (MyleadsSummaryActivity.checkCreditCardProduct()) {
                    if (isFragmentInForeground) {
                        SharedPreferences sharedPreferences = context.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                        String appStatus = sharedPreferences.getString("ApplicationStatus", "");
                        if ((appStatus.equalsIgnoreCase("LevelOneSubmitted") ||
                                appStatus.equalsIgnoreCase("Level2Submitted") ||
                                appStatus.equalsIgnoreCase("LevelTwoSubmitted")) && callExistingCustomer) {
                            checkExistingCustomer();
                            callExistingCustomer = false;
                        }
                    }
                }

            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.buildMessage("", statusCode, " Unknown Error. Contact Administrator. "));
            }
        } else if (url.contains(E2EConstants.EDIT_LEAD_UMEED) || url.contains(E2EConstants.EDIT_LEAD_UMEED_L3))
        {

            // Both edit endpoints used by saveLeadToServer share this handling.
            editLeadFlowMethod(url, result, statusCode);
        } else if (url.equalsIgnoreCase(E2EConstants.UPDATE_LEAD_STATUS)) {
            // This URL gets replies from two kinds of request. While the policy-check request sent
            // after OTP verification is outstanding, its successful reply opens the credit score
            // dialog instead of the generic status handling; a failed one gets the generic
            // handling's alert. The flag is cleared first, so a later status reply goes on to
            // updateLeadStatusResponse.
            if (policyCheck3Initiated) {
                policyCheck3Initiated = false;
                if (statusCode == 200 || statusCode == 201) {
                    openCreditScoreGeneratedDialog();
                } else {
                    updateLeadStatusResponse(url, result, statusCode);
                }
            } else {
                updateLeadStatusResponse(url, result, statusCode);
            }
        } else if (url.contains(E2EConstants.CHECK_EXISTING_CUSTOMER)) {
            // An empty reply is ignored. existingFlag 0 marks a new customer: the New and New Card
            // radios are selected, card fields are locked, and eligible cards for service type N
            // are requested. A positive flag fetches the customer's existing cards instead. A
            // negative value, a missing flag or the SupplementCardWF workflow lead to no action.
            if (result != null && !result.trim().equals("")) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("existingFlag")) {
                        int existingFlag = jsonObject.getInt("existingFlag");
                        if (!MyLeadLevel1Fragment.workflowDynamic.equals("SupplementCardWF")) {
                            if (existingFlag == 0) {
                                if (isVisible()) {
                                    // New is selected only while visible, but New Card is selected
                                    // either way; each call does nothing when no view carries that
                                    // tag.
                                    setRadioButtonSelection("New");
                                }
                                setRadioButtonSelection("New Card");
                                disableCardFields();
                                getEligibleCards("N");
                            } else if (existingFlag > 0) {
                                getCards();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (url.contains(E2EConstants.GET_EXISTING_CARDS)) {
            // Lists the customer's existing cards in a dialog, each starting unchecked and
            // carrying its account reference; picking one reaches cardSelected through the
            // adapter. An empty reply, or one with no body, no product list or an empty list,
            // locks the card fields instead. alertDialog and adapter are replaced on each reply,
            // and cardSelected acts on the latest pair.
            if (result != null && !result.trim().equals("")) {
                GetCards getCards = (GetCards) UiHelper.fromJson(result, GetCards.class);
                if (getCards.getPrimeBody() != null) {
                    if (getCards.getPrimeBody().getPrimeProducts() != null) {
                        if (getCards.getPrimeBody().getPrimeProducts().size() > 0) {
                            List<ExistingCardsPojo> list = new ArrayList<ExistingCardsPojo>();
                            for (int j = 0; j < getCards.getPrimeBody().getPrimeProducts().size(); j++) {

                                ExistingCardsPojo pojo = new ExistingCardsPojo();
                                pojo.setChecked(false);
                                pojo.setName(getCards.getPrimeBody().getPrimeProducts().get(j).getName());
                                pojo.setCode(getCards.getPrimeBody().getPrimeProducts().get(j).getCode());
                                pojo.setAccountRef(getCards.getPrimeBody().getPrimeProducts().get(j).getAccRef());

                                list.add(pojo);
                            }
                            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialogThemeWhite);
                            View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_select_existing_cards, null);
                            builder.setView(view);
                            alertDialog = builder.create();
                            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view_credit_cards);
                            CustomButton btnClose = (CustomButton) view.findViewById(R.id.btn_close);
                            btnClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    alertDialog.dismiss();
                                }
                            });

                            adapter = null;
                            adapter = new ExistingCardsAdapter(list, this);
                            recyclerView.setLayoutManager(new LinearLayoutManager(context));
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(adapter);
                            alertDialog.show();
                        } else {
                            disableCardFields();
                        }
                    } else {
                        disableCardFields();
                    }
                } else {
                    disableCardFields();
                }
            } else {
                disableCardFields();
            }
        } else if (url.contains(E2EConstants.GET_ELIGIBLE_CARDS)) {
            // Lists eligible cards, each starting unchecked; picking one calls getProductCode. An
            // empty or incomplete reply shows nothing and leaves the card fields as they are.
            if (result != null && !result.trim().equals("")) {
                EligibleCardsResponse eligibleCardsResponse = (EligibleCardsResponse) UiHelper.fromJson(result, EligibleCardsResponse.class);
                if (eligibleCardsResponse.getPrimeEligBody() != null) {
                    if (eligibleCardsResponse.getPrimeEligBody().getPrimeEligProducts() != null) {
                        if (eligibleCardsResponse.getPrimeEligBody().getPrimeEligProducts().size() > 0) {
                            List<EligibleCardsPojo> list = new ArrayList<EligibleCardsPojo>();
                            for (int j = 0; j < eligibleCardsResponse.getPrimeEligBody().getPrimeEligProducts().size(); j++) {

                                EligibleCardsPojo pojo = new EligibleCardsPojo();
                                pojo.setChecked(false);
                                pojo.setName(eligibleCardsResponse.getPrimeEligBody().getPrimeEligProducts().get(j).getName());
                                pojo.setCode(eligibleCardsResponse.getPrimeEligBody().getPrimeEligProducts().get(j).getCode());

                                list.add(pojo);
                            }

                            // While an eligible-cards dialog is open a new list is dropped, so
                            // repeated replies do not stack dialogs; the open dialog keeps its
                            // earlier list.
                            if (alertDialog2 != null && alertDialog2.isShowing()) {
                                return;
                            }

                            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialogThemeWhite);
                            View v = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_select_eligible_cards, null);
                            builder.setView(v);
                            alertDialog2 = builder.create();
                            RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view_credit_cards);
                            CustomButton btnClose = (CustomButton) v.findViewById(R.id.btn_close);
                            btnClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    alertDialog2.dismiss();
                                }
                            });

                            adapter2 = null;
                            adapter2 = new EligibleCardsAdapter(list, this);
                            recyclerView.setLayoutManager(new LinearLayoutManager(context));
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(adapter2);
                            alertDialog2.show();
                        }
                    }
                }
            }
        } else if (url.contains(E2EConstants.DEDUPE_CHECK)) {
            // Whatever the reply, the chosen card name is written into the
            // selectedNewOrExistingCard field and the field is locked. A non-empty array is read
            // as a duplicate report: its first message is shown while visible, and the message
            // saying an application already exists for the same ID also locks all card fields. Any
            // non-null reply then requests companion cards for selectedCard.
            if (parentLayout.findViewWithTag("selectedNewOrExistingCard") != null) {
                ((EditText) parentLayout.findViewWithTag("selectedNewOrExistingCard")).setText(selectedCard);
                ((EditText) parentLayout.findViewWithTag("selectedNewOrExistingCard")).setEnabled(false);
                ((EditText) parentLayout.findViewWithTag("selectedNewOrExistingCard")).setClickable(false);
            }
            if (result != null) {
                if (!result.trim().equals("[]")) {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<DedupeCheckResponse>>() {
                    }.getType();
                    List<DedupeCheckResponse> list = gson.fromJson(result, listType);
                    if (list.size() > 0) {
                        if (list.get(0).getMessage().contains("Sorry, An Application exists on the system for the same ID")) {
                            disableCardFields();
                        }

                        if (isVisible()) {
                            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, list.get(0).getMessage());
                        }
                    }
                }

                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("cardName", selectedCard);
                    ServerAPIWrapper.getCompanionCards(context, jsonObject.toString(), currentFragmentContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (url.contains(E2EConstants.GET_COMPANION_CARDS)) {
            // Fills the companionCard spinner with a Please Select placeholder followed by each
            // companion card name; the spinner's existing adapter, which must be a
            // UmeedGenericAdapter, is updated in place. Since the placeholder is always added, the
            // size check always passes. An empty array shows an alert and disables the spinner.
            if (result != null) {
                if (!result.trim().equals("[]")) {
                    try {
                        Gson gson = new Gson();
                        Type listType = new TypeToken<List<CompanionCards>>() {
                        }.getType();
                        List<CompanionCards> list = gson.fromJson(result, listType);

                        ArrayList<Options> optionsArrayList = new ArrayList<Options>();
                        Options empty = new Options();
                        empty.setValue("Please Select");
                        empty.setLabel("Please Select");
                        optionsArrayList.add(empty);

                        for (int j = 0; j < list.size(); j++) {
                            Options obj = new Options();
                            obj.setValue(list.get(j).getCompanionCardName());
                            obj.setLabel(list.get(j).getCompanionCardName());
                            optionsArrayList.add(obj);
                        }

                        if (optionsArrayList.size() > 0) {
                            Spinner cards = (Spinner) parentLayout.findViewWithTag("companionCard");
                            UmeedGenericAdapter companionCardAdapter = (UmeedGenericAdapter) cards.getAdapter();
                            companionCardAdapter.updateList(optionsArrayList);
                            companionCardAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (isVisible()) {
                        UiHelper.showAlert(MyLeadLevel3Fragment.this, context, TAG, "No companion card available");
                    }
                    ((Spinner) parentLayout.findViewWithTag("companionCard")).setEnabled(false);
                    ((Spinner) parentLayout.findViewWithTag("companionCard")).setClickable(false);
                }
            }
        } else if (url.contains(E2EConstants.SEND_OTP)) {
            // The verify dialog opens on any reply to the send request, whatever statusCode or
            // body it carries.
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.CustomDialogThemeWhite);
            View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_otp_verify, null);
            builder.setView(view);
            verifyOTPDialog = builder.create();

            final CustomEditText otpView = (CustomEditText) view.findViewById(R.id.et_otp);
            ImageView btnClose = (ImageView) view.findViewById(R.id.btn_close);
            CustomButton btnProceed = (CustomButton) view.findViewById(R.id.btn_proceed);
            CustomButton btnCancel = (CustomButton) view.findViewById(R.id.btn_cancel);
            CustomTextView resendOTP = (CustomTextView) view.findViewById(R.id.resend_otp);

            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    verifyOTPDialog.dismiss();
                }
            });

            // Offline the click does nothing. Online the dialog closes, a blank OTP is refused
            // with an alert, and otherwise the trimmed OTP is sent with the lead id as UserId; the
            // VERIFY_OTP reply decides what follows.
            btnProceed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CommonHelper.isOnline(context)) {
                        try {
                            verifyOTPDialog.dismiss();
                            JSONObject reqBody = new JSONObject();
                            if (otpView == null || otpView.getText().toString().trim().equals("")) {
                                if (isVisible()) {
                                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "OTP does not exist");
                                }
                                return;
                            }
                            reqBody.put("OTP", otpView.getText().toString().trim());
                            reqBody.put("UserId", leadId);
                            reqBody.put("WorkFlowName", "MainCardWF");
                            ServerAPIWrapper.verifyOTP(context, reqBody.toString(), currentFragmentContext);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            // Resend closes this dialog and sends the OTP again; its reply opens a new verify
            // dialog, so one is shown at a time.
            resendOTP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CommonHelper.isOnline(context)) {
                        try {
                            verifyOTPDialog.dismiss();
                            JSONObject reqBody = new JSONObject();
                            if(mobileNo.trim().equals("")) {
                                if(isVisible()) {
                                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Mobile number does not exist");
                                }
                                return;
                            }
                            reqBody.put("PhoneNo", mobileNo);
                            reqBody.put("UserId", leadId);
                            reqBody.put("WorkFlowName", "maincardwf");
                            ServerAPIWrapper.sendOTP(context, reqBody.toString(), currentFragmentContext);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    verifyOTPDialog.dismiss();
                }
            });

            verifyOTPDialog.show();
            // The dialog is resized after show, when its window exists, to six sevenths of the
            // screen width with integer arithmetic; a 1080 pixel wide screen gives 6480 / 7 = 925
            // pixels, and the height wraps the content.
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;
            verifyOTPDialog.getWindow().setLayout(width * 6 / 7, WindowManager.LayoutParams.WRAP_CONTENT);
        } else if (url.contains(E2EConstants.VERIFY_OTP)) {
            // A reply counts as failed only when isOTPVerified is false and the trimmed message
            // differs from the success text; a missing message ends handling silently. Failure
            // hides the decision-engine section and shows the message. Success shows the section,
            // sends the initiatepolicycheck3 status with the dynamic workflow name, and shows the
            // message as a success alert.
            if (result != null && !result.trim().equals("")) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("isOTPVerified")) {
                        String message = jsonObject.getString("message").trim();
                        if (!jsonObject.getBoolean("isOTPVerified") && !message.equals("OTP  verified")) {
                            if (isVisible()) {
                                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, message);
                            }
                            layoutDecisionEngine.setVisibility(View.GONE);
                        } else {
                            layoutDecisionEngine.setVisibility(View.VISIBLE);
                            try {
                                JSONObject oJson = new JSONObject();
                                oJson.put("applicationStatus", "initiatepolicycheck3");
                                oJson.put("leadId", leadId);
                                oJson.put("WorkFlowName", MyLeadLevel1Fragment.workflowDynamic);
                                oJson.put("Remarks", "initiate policyCheck3");

                                // Set before the request goes out, so the UPDATE_LEAD_STATUS
                                // branch routes this request's reply to the credit score dialog.
                                policyCheck3Initiated = true;
                                ServerAPIWrapper.updateLeadStatus(context, oJson.toString(), this);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (isVisible()) {
                                CommonHelper.showCustomAlertSuccess(context, getActivity().getLayoutInflater(), TAG, message);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (url.contains(E2EConstants.INITIATE_CONDITIONAL_APPROVAL)) {
            // Only applicationStatus equal to applicationapproved counts as approval and opens the
            // approval dialog. Any other status, a missing key, an unparseable body or an empty
            // reply opens the decline dialog, whose button returns to Home and finishes the host
            // activity.
            if (result != null && !result.trim().equals("")) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.has("applicationStatus")) {
                        String message = jsonObject.getString("applicationStatus");
                        if (message.equals("applicationapproved")) {
                            if (isVisible()) {
                                CommonHelper.showCustomAlertSuccess(context, getActivity().getLayoutInflater(), TAG, statusCode + " Application Approved");
                            }
                            openInitiateConditionalApproval(true);
                        } else {
                            if (isVisible()) {
                                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, statusCode + " " + message);
                            }
                            openInitiateConditionalApproval(false);
                        }
                    } else {
                        openInitiateConditionalApproval(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    openInitiateConditionalApproval(false);
                }
            } else {
                if (isVisible()) {
                    UiHelper.showAlert(MyLeadLevel3Fragment.this, context, TAG, "Unable to approve application");
                }
                openInitiateConditionalApproval(false);
            }
        }
    }

    /**
     * Adds the lead id to the body built by createJsonObject, keeps a copy under myLeadLevelJson
     * in the myLeadLevelData preferences, and posts it. Credit-card products go to the level-3
     * edit endpoint, others to the generic one; both replies arrive in editLeadFlowMethod.
     */
    public void saveLeadToServer() {
        if (leadId != null) {
            try {
                jsonObject.put("id", leadId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        SharedPreferences putPrefs = activity.getSharedPreferences("myLeadLevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorput = putPrefs.edit();
        editorput.putString("myLeadLevelJson", jsonObject.toString());
        editorput.commit();

        if (MyleadsSummaryActivity.checkCreditCardProduct()) {
            ServerAPIWrapper.editLeadUmeedL3(context, jsonObject.toString(), currentFragmentContext);
        } else {
            ServerAPIWrapper.editLeadUmeed(context, jsonObject.toString(), currentFragmentContext);
        }
    }

    /**
     * This method is called from particular level response
     *
     * @param url    : url of the response
     * @param result : result is the response
     * @param code   : this code is the Status code
     */
    private void editLeadFlowMethod(String url, String result, int code) {
        // Status 0 discards the pending body and shows a connection alert while visible.
        if (code == 0) {
            jsonObject = new JSONObject();
            if (isVisible()) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.buildMessage("", code, "Couldn't establish internet connection."));
            }
        } else if (code == 200 || code == 201) {
            // On success the upload button state and the status update come first, then the
            // uploaded files recorded in listDoc are posted, each stamped with the lead id as its
            // tflex id, with document status completed. gson.toJson builds the request string
            // before anything is cleared, so clearing listDoc below does not change what was sent.
            enableUploadMedia();
            callUpdateLeadStatusApi();
            if (listDoc != null && listDoc.size() > 0) {
                for (ProfileIdentifications profileIdentifications : listDoc) {
                    profileIdentifications.setTflexId(leadId);
                }
                ProfileIdentificationCreate profileIdentificationCreate = new ProfileIdentificationCreate();
                profileIdentificationCreate.setProfileIdentifications(listDoc);
                profileIdentificationCreate.setLeadId(leadId);
                profileIdentificationCreate.setDocumentStatus("completed");
                Gson gson = new Gson();
                String json = gson.toJson(profileIdentificationCreate);
                ServerAPIWrapper.postUploadDocs(context, json, currentFragmentContext);
            }
            // Except for the lead-summary button, local document state is reset and the form is
            // removed from parentLayout, as the level buttons switch pages below. listDoc is
            // non-null here because checkAndUploadFiles creates it before any save.
            if (!levelName.equals("leadSummary")) {
                documentPojos.clear();
                clearDocuments();
                listDoc.clear();
                parentLayout.removeAllViewsInLayout();
                parentLayout.removeAllViews();
            }
            E2EConstants.LEVEL_INDICATOR = 3;

            // The OTP button is enabled after every successful save, whatever the application
            // status.
            otpVerification.setAlpha(1f);
            otpVerification.setEnabled(true);
            otpVerification.setClickable(true);

            // level1 and level2 switch the MyLeads pager to pages 0 and 1, which needs MyLeads to
            // host this fragment; leadSummary only shows the success alert here.
            if (levelName.equals("level1")) {
                if (isVisible()) {
                    UiHelper.showSuccessAlert(this, context, TAG, "Lead(Level-3) details saved successfully.");
                }
                ((MyLeads) getActivity()).setPage(0);
            } else if (levelName.equals("level2")) {
                if (isVisible()) {
                    UiHelper.showSuccessAlert(this, context, TAG, "Lead(Level-3) details saved successfully.");
                }
                ((MyLeads) getActivity()).setPage(1);
            } else if (levelName.equals("leadSummary")) {
                if (isVisible()) {
                    UiHelper.showSuccessAlert(this, context, TAG, "Lead(Level-3) details saved successfully.");
                }
            }
        } else if (code == 400) {
            try {
                TreeMap<String, String> keyValueMap = new TreeMap<>();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String errorMessage = jsonObject.getString("message");
                    JSONObject modelState = jsonObject.getJSONObject("modelState");
                    Iterator<String> modelStateIterator = modelState.keys();
                    while (modelStateIterator.hasNext()) {
                        String keyName = modelStateIterator.next();
                        try {
                            JSONArray jsonArray = modelState.getJSONArray(keyName);
                            String value = jsonArray.get(0).toString();
                            keyValueMap.put(keyName, value);
                        } catch (JSONException e) {
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String mErrorMessage = "One/more mandatory fields has an error\n";
                for (String keyName : keyValueMap.keySet()) {
                    mErrorMessage = mErrorMessage + "\n* " + keyValueMap.get(keyName);
                }


                for (int i = 0; i < 2; i++) {
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, mErrorMessage + "");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (code == 404) {
            jsonObject = new JSONObject();
            try {
                if (isVisible()) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "\n" + code + "File/URL not found. Contact Administrator. ");
                }
            } catch (Exception e) {

            }

        } else {
            // Any other code discards the pending body without an alert.
            jsonObject = new JSONObject();
        }
    }

    /**
     * Handles one reply in the sequential document upload started by checkAndUploadFiles.
     * documentPojos acts as a queue. Each
     * successful reply removes the head, records the first returned name and path in listDoc, and
     * posts the next file. Only one upload is in flight at a time, so replies line up with the
     * head in order.
     */
    private void uploadImageAndDocument(String response, int code) {
        if (code == 0) {
            if (isVisible()) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.buildMessage("", code, "Couldn't establish internet connection."));
            }
        } else if (code == 200 || code == 201) {
            if (documentPojos != null && documentPojos.size() > 0) {
                ContractPaymentDoc contractPaymentDoc = null;
                try {
                    // The reply is read as an array whose first object gives the stored file name
                    // and path. If either key is missing the entry keeps only what was set; if the
                    // body is not such an array, contractPaymentDoc stays null.
                    JSONObject jsonObject = new JSONArray(response).getJSONObject(0);
                    contractPaymentDoc = new ContractPaymentDoc();
                    try {
                        contractPaymentDoc.setFileName(jsonObject.getString("name"));
                        contractPaymentDoc.setPath(jsonObject.getString("path"));
                    } catch (Exception e) {

                    }
                } catch (Exception e) {
                }
                try {
                    DocumentPojo pojo = documentPojos.get(0);
                    documentPojos.remove(0);
                    // name and path come from the reply body. The type id comes from the
                    // document just removed, so each stored entry keeps the type of the file that
                    // was sent.
                    if (contractPaymentDoc != null) {
                        setDataForUploadDoucment(contractPaymentDoc.getFileName(), contractPaymentDoc.getPath(), pojo.getProfileIdentificationTypeId(), 1);
                        // upload the next pending document
                        for (DocumentPojo documentPojo : documentPojos) {
                            // The loop with break sends only the first remaining document; the
                            // next reply continues the chain.
                            ServerAPIWrapper.postPayerDocuments(activity, documentPojo.getFile(), currentFragmentContext);
                            break;
                        }
                    }
                } catch (Exception e) {

                }
                // With two documents A and B: checkAndUploadFiles posts A; A's reply removes A,
                // records it in listDoc and posts B; B's reply removes B and records it, the queue
                // is now empty, so the lead body is built and saved with both files listed.
                if (documentPojos.isEmpty()) {
                    createJsonObject();
                    saveLeadToServer();
                }
            }
        } else {
            // Other codes leave the queue as it was and send nothing further; a new button press
            // re-seeds the queue in checkAndUploadFiles.
            if (isVisible()) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.buildMessage("", code, " Unknown Error. Contact Administrator. "));
            }
        }
    }


    /**
     * Appends one file record to listDoc, marked not deferred, not waived and not deleted, with an
     * empty id and an empty tflex id that editLeadFlowMethod fills with the lead id. typeId is the
     * identification type id, docTypeId is stored as text, and the one caller here passes 1.
     * listDoc must already exist, which checkAndUploadFiles ensures.
     */
    public void setDataForUploadDoucment(String fileName, String path, String typeId, int docTypeId) {

        List<File> files = new ArrayList<File>();
        ProfileIdentifications profileIdentifications = new ProfileIdentifications();
        profileIdentifications.setDeferredTillDate("");
        profileIdentifications.setIsDeferred("false");
        profileIdentifications.setIsWavedOff("false");
        profileIdentifications.setIdentificationDocTypeId(docTypeId + "");
        profileIdentifications.setIdentificationTypeId(typeId);
        profileIdentifications.setId("");
        profileIdentifications.setFileName(fileName);
        profileIdentifications.setPath(path);
        profileIdentifications.setIsDelete("false");
        profileIdentifications.setTflexId("");
        listDoc.add(profileIdentifications);
    }

    /**
     * Entry point of every save: relax the card fields when locked, validate, save the form to
     * LevelData, queue documents, then start the uploads or save at once. Nothing is saved when
     * either validation fails.
     */
    private void checkAndUploadFiles() {
        if (deleteJSONCardData) {
            // card fields are disabled, so they are no longer mandatory
            for (int i = 0; i < dynamicCustFieldList.size(); i++) {
                if (dynamicCustFieldList.get(i).getTag() != null) {
                    String tag = dynamicCustFieldList.get(i).getTag();
                    switch (tag) {
                        case "ServiceType":
                        case "customerType":
                        case "selectedNewOrExistingCard":
                            dynamicCustFieldList.get(i).setRequired(false);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        // && short-circuits, so data validation runs only after the required-field check passes,
        // and both see the relaxed required flags set above.
        if (DataValidateHelper.validateRequiredFields(TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater())
                && DataValidateHelper.validateData(false, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater())) {
            SharedPreferences sp = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
            // The form values are written to LevelData here because createJsonObject later reads
            // each field's value from LevelData by label id, not from the views.
            SaveDataHelper.save(sp, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, null, null);
            listDoc = new ArrayList<>();
            // documentPojos is seeded afresh from the upload fields, as deleteNullObjects and the
            // upload replies take entries out of it. getListOfDocument attaches the picked files
            // to documentPojos. deleteNullObjects then drops entries with no file, so only
            // documents that have a file are queued. An empty list after that goes straight to the
            // lead save.
            documentPojos.clear();
            getListOfDocumentsFromUploadFields();
            getListOfDocument();
            deleteNullObjects();
            if (documentPojos != null && documentPojos.size() > 0) {
                // Only the first document is posted here; uploadImageAndDocument posts each
                // following one when the previous reply arrives.
                ServerAPIWrapper.postPayerDocuments(context, documentPojos.get(0).getFile(), currentFragmentContext);
            } else {
                // The decision-engine check applies only on this path; when documents were queued,
                // the save after the last upload goes ahead without it.
                if (spinnerDecisionEngine.getSelectedItemPosition() != 2) {
                    UiHelper.showAlert(this, context, TAG, "Please select a decision engine type");
                    return;
                }
                createJsonObject();
                saveLeadToServer();
            }
        }
    }

    /**
     * Removes through the iterator, which avoids a ConcurrentModificationException while walking
     * documentPojos.
     */
    private void deleteNullObjects() {
        Iterator<DocumentPojo> iterator = documentPojos.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getFile() == null) {
                iterator.remove();
            }
        }
    }

    /**
     * For each document type known to UploadDoc_Helper whose identification id equals a queued
     * entry's type name, attaches that type's picked file. Each non-blank path replaces the
     * entry's list with a new one-element list, so the last non-blank path wins: paths "",
     * "/a.jpg", "/b.jpg" leave [/b.jpg]. Entries with no matching type keep a null file and are
     * dropped by deleteNullObjects. Any exception stops the matching silently.
     */
    public void getListOfDocument() {
        try {

            if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
                for (DocumentsType obj : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
                    for (DocumentPojo doc : documentPojos) {
                        if (obj.getIdentificationId().equals(doc.getProfileIdentificationTypeName())) {
                            for (com.solvavel.e2e.uploadDoc.DocumentPojo documentPojo : obj.getListOfFiles()) {
                                if (!documentPojo.getFilePath().trim().isEmpty()) {
                                    File file = new File(documentPojo.getFilePath());
                                    List<File> listFile = new ArrayList<File>();
                                    listFile.add(file);
                                    doc.setFile(listFile);
                                }
                            }

                        }

                    }

                }
            }


        } catch (Exception e) {
        }
    }

    /**
     * Locks the card choice: sets deleteJSONCardData, disables those of the five card radio
     * buttons that exist, then the selected-card text field and, when present, the companion-card
     * checkbox. The text field is looked up without a presence check, so the form must contain it.
     */
    private void disableCardFields() {
        deleteJSONCardData = true;
        disableRadioButton("New");
        disableRadioButton("Existing");
        disableRadioButton("Upgrade");
        disableRadioButton("Downgrade");
        disableRadioButton("New Card");

        ((EditText) parentLayout.findViewWithTag("selectedNewOrExistingCard")).setEnabled(false);
        ((EditText) parentLayout.findViewWithTag("selectedNewOrExistingCard")).setClickable(false);

        if (parentLayout.findViewWithTag("orderCampanionCard") != null) {
            ((CheckBox) parentLayout.findViewWithTag("orderCampanionCard")).setEnabled(false);
            ((CheckBox) parentLayout.findViewWithTag("orderCampanionCard")).setClickable(false);
        }
    }

    /**
     * Does nothing when the layout or a companionCard view is absent.
     */
    private void disableCompanionCardSpinner() {
        if (parentLayout != null && parentLayout.findViewWithTag("companionCard") != null) {
            ((Spinner) parentLayout.findViewWithTag("companionCard")).setEnabled(false);
            ((Spinner) parentLayout.findViewWithTag("companionCard")).setClickable(false);
        }
    }

    /**
     * A tag with no matching view makes the call a no-op.
     */
    private void disableRadioButton(String radioButtonTag) {
        if (parentLayout.findViewWithTag(radioButtonTag) != null) {
            ((RadioButton) parentLayout.findViewWithTag(radioButtonTag)).setEnabled(false);
            ((RadioButton) parentLayout.findViewWithTag(radioButtonTag)).setClickable(false);
        }
    }

    /**
     * Checks the radio button with that tag, if the form has one.
     */
    private void setRadioButtonSelection(String radioButtonTag) {
        if (parentLayout.findViewWithTag(radioButtonTag) != null) {
            ((RadioButton) parentLayout.findViewWithTag(radioButtonTag)).setChecked(true);
            ((RadioButton) parentLayout.findViewWithTag(radioButtonTag)).setChecked(true);
        }
    }


    /**
     * Compares each field's value in LevelData with the one in BeforeLevelData, reading "" for
     * missing keys. It returns true at the first field whose two values are equal, and false only
     * when every field differs or the list is empty.
     */
    private boolean isDataEdited() {
        SharedPreferences sharedPreferencesCF2 = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences sharedPreferencesBCF2 = activity.getSharedPreferences("BeforeLevelData", Context.MODE_PRIVATE);
        for (CustomField customField : dynamicCustFieldList) {
            try {
                String keyBCF = sharedPreferencesBCF2.getString(customField.getLabelId(), "");
                String keyCF = sharedPreferencesCF2.getString(customField.getLabelId(), "");
                if (keyBCF.equals(keyCF)) {
                    return true;
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }

        return false;
    }

    /**
     * Builds the lead save body in jsonObject. The cached summary is parsed; if it has a leadData
     * object, that object without ApplicationNumber becomes lead, otherwise lead is the whole
     * summary. Each form field's value from LevelData is written into lead, the top-level object
     * is then rebuilt around lead, and for credit-card products many keys are copied or renamed
     * between the two.
     */
    private void createJsonObject() {
        SharedPreferences shrdlevelDatas = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);

        jsonObject = new JSONObject();

        String response = getDataFromViewLead();
        JSONObject lead = null;

        try {
            lead = new JSONObject(getDataFromViewLead());
            jsonObject = new JSONObject(getDataFromViewLead());
            if (lead.has("leadData")) {
                lead = lead.getJSONObject("leadData");
                lead.remove("ApplicationNumber");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            jsonObject.put("validationContext", "text");
            jsonObject.put("id", leadId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (CustomField cf : dynamicCustFieldList) {
            try {
                String value = shrdlevelDatas.getString(cf.getLabelId(), "");
                // A value made of two digits, a dash, two digits, a dash and four digits is
                // treated as a date and converted by DateHelper.dateFormater before being written;
                // anything else is written as typed.
                if (value.matches("([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])")) {
                    SaveDataHelper.createJsonObject(cf.getLabelId(), DateHelper.dateFormater(value), cf, lead);
                } else {
                    SaveDataHelper.createJsonObject(cf.getLabelId(), value, cf, lead);
                }

                // The email and mobile values are also written under the extra keys email and
                // mobileno, so both spellings reach lead.
                if (cf.getLabelId().equalsIgnoreCase("emailID")) {
                    SaveDataHelper.createJsonObject(cf.getLabelId(), value, cf, lead);
                    SaveDataHelper.createJsonObject("email", value, cf, lead);
                }

                if (cf.getLabelId().equalsIgnoreCase("mobileNumber")) {
                    SaveDataHelper.createJsonObject(cf.getLabelId(), value, cf, lead);
                    SaveDataHelper.createJsonObject("mobileno", value, cf, lead);
                }
            } catch (Exception e) {
                String Error = e.getMessage();

            }
        }

        try {

            // The top-level object is rebuilt from scratch here. The summary copy and the id and
            // validationContext put above do not survive; both keys are put again below, and
            // leadData carries the edited lead.
            jsonObject = new JSONObject();
            // Keys that saveJsontoJson writes here and that are also put afterwards end with the
            // later value, because each put replaces the earlier one.
            SaveDataHelper.saveJsontoJson(lead, jsonObject);
            jsonObject.put("leadData", lead);
            jsonObject.put("validationContext", "text");
            jsonObject.put("id", leadId);

            if (lead.has("uIDNumber")) {
                jsonObject.put("CitizenId", lead.get("uIDNumber"));
            } else {
                jsonObject.put("CitizenId", "");
            }

            // org.json removes a key put with a Java null, so NBFCLeadFIRDetailId ends up absent;
            // JSONObject.NULL is used elsewhere for keys that must be sent as null.
            jsonObject.put("NBFCLeadFIRDetailId", null);
            // lap is the default workflow; the credit-card block below replaces it with the lead's
            // WorkFlowName or MainCardWF.
            jsonObject.put("WorkFlowName", "lap");

            JSONObject jsonObject1Temp = null;
            try {
                jsonObject1Temp = jsonObject.getJSONObject("leadData");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The credit-card block mirrors lead values into top-level keys under other spellings
            // and pads lead keys that must exist. In each if/else pair a missing source key gives
            // "" or JSON null instead.
            if (MyleadsSummaryActivity.checkCreditCardProduct()) {
                if (lead.has("applicationSourceCode")) {
                    String applicationSourceCode = lead.get("applicationSourceCode").toString();
                    // Hyphens are removed in both copies, so a code such as AB-12-3 is sent as
                    // AB123.
                    applicationSourceCode = applicationSourceCode.replace("-", "");
                    jsonObject.put("applicationSourceCode", applicationSourceCode);
                } else {
                    jsonObject.put("applicationSourceCode", "");
                }

                if (lead.has("applicationSourceCode")) {
                    String value = lead.get("applicationSourceCode").toString();
                    lead.put("applicationSourceCode", value.replace("-", ""));
                } else {
                    lead.put("applicationSourceCode", "");
                }

                if (lead.has("AverageBankBalance")) {
                    lead.put("AverageBankBalance", lead.get("AverageBankBalance"));
                } else {
                    lead.put("AverageBankBalance", JSONObject.NULL);
                }

                if (lead.has("branchId")) {
                    jsonObject.put("branchId", lead.get("branchId"));
                } else {
                    jsonObject.put("branchId", "");
                }

                if (lead.has("CampaignName")) {
                    lead.put("CampaignName", lead.get("CampaignName"));
                } else {
                    lead.put("CampaignName", "");
                }

                if (lead.has("campaignName")) {
                    jsonObject.put("CampaignName", lead.get("campaignName"));
                } else {
                    jsonObject.put("CampaignName", "");
                }

                if (lead.has("campaignSource")) {
                    jsonObject.put("CampaignSource", lead.get("campaignSource"));
                } else {
                    jsonObject.put("CampaignSource", "");
                }

                if (lead.has("CampaignSource")) {
                    lead.put("CampaignSource", lead.get("CampaignSource"));
                } else {
                    lead.put("CampaignSource", "");
                }

                if (lead.has("areYouEmployed")) {
                    jsonObject.put("EmploymentType", lead.get("areYouEmployed"));
                } else {
                    jsonObject.put("EmploymentType", "");
                }

                if (lead.has("firstName")) {
                    jsonObject.put("FirstName", lead.get("firstName"));
                } else {
                    jsonObject.put("FirstName", "");
                }

                if (lead.has("employersName")) {
                    lead.put("employersName", lead.get("employersName"));
                } else {
                    lead.put("employersName", "");
                }


                if (lead.has("areYouEmployed")) {
                    lead.put("EmploymentType", lead.get("areYouEmployed"));
                } else {
                    lead.put("EmploymentType", "");
                }

                if (lead.has("IqamaNumber")) {
                    jsonObject.put("IqamaNumber", lead.get("IqamaNumber"));
                } else {
                    jsonObject.put("IqamaNumber", JSONObject.NULL);
                }

                if (lead.has("lastName")) {
                    jsonObject.put("LastName", lead.get("lastName"));
                } else {
                    jsonObject.put("LastName", "");
                }

                if (lead.has("monthlyIncomeInSAR")) {
                    jsonObject.put("MonthlySalary", lead.get("monthlyIncomeInSAR"));
                } else {
                    jsonObject.put("MonthlySalary", "");
                }

                if (lead.has("months")) {
                    // MonthsAtEmployer is years * 12 + months; 3 years and 4 months give 40. It is
                    // computed only when months exists, but years must then exist and both must
                    // parse as integers, otherwise the exception ends the whole block and the keys
                    // after it are not set.
                    int month = Integer.parseInt(lead.get("years").toString()) * 12 + Integer.parseInt(lead.get("months").toString());
                    jsonObject.put("MonthsAtEmployer", month);
                } else {
                    jsonObject.put("MonthsAtEmployer", "");
                }

                // MonthsAtEmployer was put just above in either branch, so lead always receives
                // monthAtEmployer here, either the count or "".
                if (jsonObject.has("MonthsAtEmployer")) {
                    lead.put("monthAtEmployer", jsonObject.get("MonthsAtEmployer"));
                } else {
                    lead.put("monthAtEmployer", "");
                }

                if (lead.has("email")) {
                    jsonObject.put("PrimaryEMail", lead.get("email"));
                } else {
                    jsonObject.put("PrimaryEMail", "");
                }

                if (lead.has("mobileNo")) {
                    jsonObject.put("PrimaryMobileNumber", lead.get("mobileNo"));
                } else {
                    jsonObject.put("PrimaryMobileNumber", "");
                }

                // StateId and city both come from the lead's city; StateId falls back to JSON
                // null, city to "".
                if (lead.has("city")) {
                    jsonObject.put("StateId", lead.getString("city"));
                } else {
                    jsonObject.put("StateId", JSONObject.NULL);
                }

                if (lead.has("city")) {
                    jsonObject.put("city", lead.get("city"));
                } else {
                    jsonObject.put("city", "");
                }

                // This replaces the text value put earlier with the lead's own validationContext,
                // or test when the lead has none.
                if (lead.has("validationContext")) {
                    jsonObject.put("validationContext", lead.get("validationContext"));
                } else {
                    jsonObject.put("validationContext", "test");
                }

                if (lead.has("WorkFlowName")) {
                    jsonObject.put("WorkFlowName", lead.get("WorkFlowName"));
                } else {
                    jsonObject.put("WorkFlowName", "MainCardWF");
                }

                if (lead.has("ServiceType")) {
                    jsonObject.put("ServiceType", lead.get("ServiceType"));
                } else {
                    jsonObject.put("ServiceType", "");
                }

                if (lead.has("ProductId")) {
                    jsonObject.put("ProductId", lead.get("ProductId"));
                }

                if (lead.has("SubProductId")) {
                    jsonObject.put("SubProductId", lead.get("SubProductId"));
                }


                // maritalStatus is sent in lower case.
                if (lead.has("maritalStatus")) {
                    lead.put("maritalStatus", lead.get("maritalStatus").toString().toLowerCase());
                }

                // Overwrites the branchId set above with the lead's region when the lead has one.
                if (lead.has("region")) {
                    jsonObject.put("branchId", lead.get("region"));
                }

                if (checkIfKeyExists(lead, "Age")) {
                    jsonObject.put("Age", lead.get("Age"));
                }

                // An empty CitizenId is replaced by the lead's IqamaNumber; lead.get throws if
                // that key is missing too.
                if (checkIfKeyExists(jsonObject, "CitizenId") && jsonObject.getString("CitizenId").equals("")) {
                    jsonObject.put("CitizenId", lead.get("IqamaNumber"));
                }


                // Empty strings for these keys become JSON null, and optForDirectDebit becomes yes
                // or no.
                checkNullOrEmptyJSONString(lead, "bankAccountType");
                checkNullOrEmptyJSONString(lead, "bankfaxNo");
                checkNullOrEmptyJSONString(lead, "companionCard");
                checkNullOrEmptyJSONString(lead, "companionCard");
                switchBooleanValue(lead, "optForDirectDebit");

                // An empty orderCampanionCard is dropped from lead altogether.
                if (checkIfKeyExists(lead, "orderCampanionCard") && lead.getString("orderCampanionCard").equals("")) {
                    lead.remove("orderCampanionCard");
                }

                // Empty primary email and mobile in lead are filled from the top-level values
                // mirrored above from email and mobileNo.
                if (checkIfKeyExists(lead, "PrimaryEMail") && lead.getString("PrimaryEMail").equals("")) {
                    lead.put("PrimaryEMail", jsonObject.get("PrimaryEMail"));
                }

                if (checkIfKeyExists(lead, "PrimaryMobileNumber") && lead.getString("PrimaryMobileNumber").equals("")) {
                    lead.put("PrimaryMobileNumber", jsonObject.get("PrimaryMobileNumber"));
                }

                // An empty ServiceType falls back to selectService, in lead and at the top level
                // separately.
                if (checkIfKeyExists(lead, "ServiceType") && lead.getString("ServiceType").equals("")) {
                    if (checkIfKeyExists(lead, "selectService")) {
                        lead.put("ServiceType", lead.get("selectService"));
                    }
                }

                if (checkIfKeyExists(jsonObject, "ServiceType") && jsonObject.getString("ServiceType").equals("")) {
                    if (checkIfKeyExists(lead, "selectService")) {
                        jsonObject.put("ServiceType", lead.get("selectService"));
                    }
                }

                // The member flag string true becomes yes and false becomes no; other values are
                // left as they are.
                if (lead.has("areYouExistingSAUDIAAlfursanMember")) {
                    if (lead.get("areYouExistingSAUDIAAlfursanMember").equals("true")) {
                        lead.put("areYouExistingSAUDIAAlfursanMember", "yes");
                    } else if (lead.get("areYouExistingSAUDIAAlfursanMember").equals("false")) {
                        lead.put("areYouExistingSAUDIAAlfursanMember", "no");
                    }
                }

                if (lead.has("ContactId")) {
                    jsonObject.put("ContactId", lead.get("ContactId"));
                } else {
                    jsonObject.put("ContactId", JSONObject.NULL);
                }

                // customerType New or Existing sets IsExistingCustomer to false or true in both
                // objects; any other value leaves the flag unset.
                if (checkIfKeyExists(lead, "customerType")) {
                    if (lead.getString("customerType").equals("New")) {
                        lead.put("IsExistingCustomer", false);
                        jsonObject.put("IsExistingCustomer", false);
                    } else if (lead.getString("customerType").equals("Existing")) {
                        lead.put("IsExistingCustomer", true);
                        jsonObject.put("IsExistingCustomer", true);
                    }
                }

                // ApplicationStatus is taken from lead only when the top-level object has none
                // yet; lead.get throws if lead has none either.
                if (!checkIfKeyExists(jsonObject, "ApplicationStatus")) {
                    jsonObject.put("ApplicationStatus", lead.get("ApplicationStatus"));
                }


                // The four flat purpose checkboxes are folded back into a nested
                // purposeOfUsingtheCard object: a flag stored as the string true becomes true, any
                // other stored value becomes JSON null, and the flat keys are removed from lead.
                // serializeNulls makes Gson write members that are null instead of omitting them.
                if (checkIfKeyExists(lead, "purposeOfUsingtheCard")) {
                    PurposeOfUsingtheCard purposeOfUsingtheCard = new PurposeOfUsingtheCard();
                    if (checkIfKeyExists(lead, "personalPurchases")) {
                        if (lead.get("personalPurchases").equals("true")) {
                            purposeOfUsingtheCard.setPersonalPurchases(true);
                        } else {
                            purposeOfUsingtheCard.setPersonalPurchases(JSONObject.NULL);
                        }
                        lead.remove("personalPurchases");
                    }
                    if (checkIfKeyExists(lead, "travel")) {
                        if (lead.get("travel").equals("true")) {
                            purposeOfUsingtheCard.setTravel(true);
                        } else {
                            purposeOfUsingtheCard.setTravel(JSONObject.NULL);
                        }
                        lead.remove("travel");
                    }
                    if (checkIfKeyExists(lead, "cashWithdrawal")) {
                        if (lead.get("cashWithdrawal").equals("true")) {
                            purposeOfUsingtheCard.setCashWithdrawal(true);
                        } else {
                            purposeOfUsingtheCard.setCashWithdrawal(JSONObject.NULL);
                        }
                        lead.remove("cashWithdrawal");
                    }
                    if (checkIfKeyExists(lead, "all")) {
                        if (lead.get("all").equals("true")) {
                            purposeOfUsingtheCard.setAll(true);
                        } else {
                            purposeOfUsingtheCard.setAll(JSONObject.NULL);
                        }
                        lead.remove("all");
                    }
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    gsonBuilder.serializeNulls();
                    Gson gson = gsonBuilder.create();
                    lead.put("purposeOfUsingtheCard", new JSONObject(gson.toJson(purposeOfUsingtheCard)));
                }

            }


            // The status moves to levelthreesubmitted only from LevelOneSubmitted or
            // LevelTwoSubmitted (the latter in any case); any other status is sent unchanged.
            if (lead.has("ApplicationStatus") && (lead.getString("ApplicationStatus").equals("LevelOneSubmitted")
                    || lead.getString("ApplicationStatus").equalsIgnoreCase("leveltwosubmitted"))) {
                lead.put("ApplicationStatus", "levelthreesubmitted");
            }

            // Runs after the status step above, so MainCardApplicationStatus receives
            // levelthreesubmitted when the status was just advanced; it is only updated when lead
            // already has the key.
            if (lead.has("MainCardApplicationStatus") && lead.has("ApplicationStatus")) {
                lead.put("MainCardApplicationStatus", lead.get("ApplicationStatus"));
            }

            // When the card fields were locked, ServiceType is blanked where it exists and
            // customerType is added as "" if absent, matching the relaxed validation in
            // checkAndUploadFiles.
            if (deleteJSONCardData) {
                if (jsonObject.has("ServiceType")) {
                    jsonObject.put("ServiceType", "");
                }
                if (lead.has("ServiceType")) {
                    lead.put("ServiceType", "");
                }
                if (!lead.has("customerType")) {
                    lead.put("customerType", "");
                }
            }
        } catch (Exception e) {
            // An exception stops the block at that point; jsonObject keeps the keys put so far,
            // and both callers still pass it to saveLeadToServer.
            e.printStackTrace();
        }
    }

    /**
     * Same result as jsonObject1.has(key).
     */
    private boolean checkIfKeyExists(JSONObject jsonObject1, String key) {
        if (jsonObject1.has(key)) {
            return true;
        }
        return false;
    }

    /**
     * Turns an empty string at key into JSON null; a missing key or a non-empty value is left
     * alone.
     */
    private void checkNullOrEmptyJSONString(JSONObject jsonObject1, String key) {
        if (jsonObject1.has(key)) {
            try {
                if (jsonObject1.getString(key).equals("")) {
                    jsonObject1.put(key, JSONObject.NULL);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This method is called to check the status code from server and on the basis of status code
     * It will display the error message or success message from the server
     *
     * @param result:     This is the response from the server
     * @param statusCode: This is the status code which we get after going for the server
     */
    private void updateLeadStatusResponse(String url, String result, int statusCode) {
        if (statusCode == 0) {
            jsonObject = new JSONObject();
            if (isVisible()) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.buildMessage("", statusCode, "Couldn't establish internet connection."));
            }
        } else if (statusCode == 200 || statusCode == 201) {
            // Only a status update started by the application-status button opens the summary;
            // other status updates, such as the Loggedin update after a save, show nothing on
            // success.
            if (levelName.equals("updateAppStatus")) {
                Intent i = new Intent(context, MyleadsSummaryActivity.class);
                startActivity(i);
            }
        } else if (statusCode == 400) {
            try {
                // Builds the same key-ordered error list as the UPDATE_LEAD branch.
                TreeMap<String, String> keyValueMap = new TreeMap<>();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String errorMessage = jsonObject.getString("message");
                    JSONObject modelState = jsonObject.getJSONObject("modelState");
                    Iterator<String> modelStateIterator = modelState.keys();
                    while (modelStateIterator.hasNext()) {
                        String keyName = modelStateIterator.next();
                        try {
                            JSONArray jsonArray = modelState.getJSONArray(keyName);
                            String value = jsonArray.get(0).toString();
                            keyValueMap.put(keyName, value);
                        } catch (JSONException e) {
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String mErrorMessage = "One/more mandatory fields has an error\n";
                for (String keyName : keyValueMap.keySet()) {
                    mErrorMessage = mErrorMessage + "\n* " + keyValueMap.get(keyName);
                }

                for (int i = 0; i < 2; i++) {
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, mErrorMessage + "");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (statusCode == 404) {
            jsonObject = new JSONObject();
            try {
                if (isVisible()) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "\n" + statusCode + "File/URL not found. Contact Administrator. ");
                }
            } catch (Exception e) {

            }

        } else {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.buildMessage("", statusCode, " Unknown Error. Contact Administrator. "));
        }
    }

    /**
     * Body for postCurrentStatus. accumulate on a fresh object behaves like put, so each key holds
     * one value. The role comes from the first responsibility entry, and an exception keeps only
     * the keys put before it.
     */
    private String constructJson() {
        JSONObject appStatusJson = new JSONObject();
        try {
            appStatusJson.accumulate("CurrentStatus", MyleadsSummaryActivity.myAppStatus);
            appStatusJson.accumulate("WorkFlowStatus", "CreditPoc");
            appStatusJson.accumulate("AccountabilityTypeId", HomeFragment.profileDetails.getResponsibilityInfos().get(0).getRole());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return appStatusJson.toString();
    }

    /**
     * Restores full alpha and enables the upload button; it does not change its visibility.
     */
    private void enableUploadMedia() {
        uploadDocsButton.setAlpha(1f);
        uploadDocsButton.setEnabled(true);
        uploadDocsButton.setClickable(true);
    }

    /**
     * Sends the next workflow status taken from the CURRENT_APP_STATUS reply, under the "lap"
     * workflow. Its reply goes to updateLeadStatusResponse unless the policy-check flag is set.
     */
    private void callUpdateLeadStatusApi(String nextWorkFLowStatus) {
        String requestData = AppUtils.createJsonForUpdateLeadStatus(nextWorkFLowStatus, leadId, "lap");
        ServerAPIWrapper.updateLeadStatus(activity, requestData, currentFragmentContext);
    }

    /**
     * The account reference received is kept for getEligibleCards. The dialog closes and the user
     * is asked to choose a service next.
     */
    @Override
    public void cardSelected(int index, String accountRef) {
        adapter.notifyDataSetChanged();
        this.accountRef = accountRef;
        alertDialog.dismiss();

        if (isVisible()) {
            UiHelper.showAlert(this, context, TAG, "Please Select Service");
        }
    }

    /**
     * Called by the eligible-cards adapter when a card is picked: closes the dialog, remembers the
     * card, and runs the dedupe check, whose reply fills and locks the selected-card field and
     * loads companion cards.
     */
    @Override
    public void getProductCode(int index, String name, String code) {
        alertDialog2.dismiss();
        selectedCard = name;
        selectedCode = code;
        dedupeCheck(name, code);
    }

    /**
     * Forwards a chosen service type; for anything other than N the request waits on accountRef
     * from cardSelected.
     */
    @Override
    public void fetchEligibleCards(String serviceType) {
        getEligibleCards(serviceType);
    }

    /**
     * Writes "true" or "false" for one purpose flag when it is non-null. The getters return
     * Object, so the cast requires a Boolean value. An unknown key or a null object writes
     * nothing.
     */
    private void checkTrueFalseInSharedPref(PurposeOfUsingtheCard purposeOfUsingtheCard, String key, SharedPreferences.Editor editor) {
        if (purposeOfUsingtheCard != null) {
            switch (key) {
                case "all":
                    if (purposeOfUsingtheCard.getAll() != null) {
                        if ((boolean) purposeOfUsingtheCard.getAll()) {
                            editor.putString(key, "true");
                        } else {
                            editor.putString(key, "false");
                        }
                    }
                    break;
                case "cashWithdrawal":
                    if (purposeOfUsingtheCard.getCashWithdrawal() != null) {
                        if ((boolean) purposeOfUsingtheCard.getCashWithdrawal()) {
                            editor.putString(key, "true");
                        } else {
                            editor.putString(key, "false");
                        }
                    }
                    break;
                case "personalPurchases":
                    if (purposeOfUsingtheCard.getPersonalPurchases() != null) {
                        if ((boolean) purposeOfUsingtheCard.getPersonalPurchases()) {
                            editor.putString(key, "true");
                        } else {
                            editor.putString(key, "false");
                        }
                    }
                    break;
                case "travel":
                    if (purposeOfUsingtheCard.getTravel() != null) {
                        if ((boolean) purposeOfUsingtheCard.getTravel()) {
                            editor.putString(key, "true");
                        } else {
                            editor.putString(key, "false");
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Only a stored value equal to the string true becomes yes; the string false and every other
     * value become no. A missing key stays missing.
     */
    private void switchBooleanValue(JSONObject jsonObject1, String key) {
        try {
            if (jsonObject1.has(key)) {
                if (jsonObject1.get(key).equals("true")) {
                    jsonObject1.put(key, "yes");
                } else if (jsonObject1.get(key).equals("false")) {
                    jsonObject1.put(key, "no");
                } else {
                    jsonObject1.put(key, "no");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the customer's existing cards once citizenId is known; the reply reaches the
     * GET_EXISTING_CARDS branch.
     */
    private void getCards() {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("LeadID", leadId);
            requestBody.put("IDNo", citizenId);
            if (!citizenId.trim().equals("")) {

                ServerAPIWrapper.getCards(context, requestBody.toString(), currentFragmentContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks for an existing application with the same id and card; nothing is sent while
     * citizenId is blank. The reply reaches the DEDUPE_CHECK branch.
     */
    private void dedupeCheck(String productName, String productCode) {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("IqamaNumber", citizenId);
            requestBody.put("ProductName", productName);
            requestBody.put("ProductCode", productCode);
            if (!citizenId.trim().equals("")) {

                ServerAPIWrapper.dedupeCheck(context, requestBody.toString(), currentFragmentContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Service type N, as sent after a zero existingFlag, needs only citizenId; any other type also
     * needs accountRef from a picked existing card. Replies reach the GET_ELIGIBLE_CARDS branch.
     */
    private void getEligibleCards(String serviceType) {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("IDNo", citizenId);
            requestBody.put("AccountRef", accountRef);
            requestBody.put("LeadID", leadId);
            requestBody.put("ServiceType", serviceType);
            if (!citizenId.trim().equals("")) {
                if (serviceType.equals("N")) {
                    ServerAPIWrapper.getEligibleCards(context, requestBody.toString(), currentFragmentContext);
                } else if (!accountRef.trim().equals("")) {
                    ServerAPIWrapper.getEligibleCards(context, requestBody.toString(), currentFragmentContext);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on visibility, on refresh and after a lead fetch, but it sends only once citizenId is
     * known. Its reply chooses between the new-customer path and the existing-cards dialog.
     */
    public void checkExistingCustomer() {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("IDNo", citizenId);
            if (!citizenId.trim().equals("")) {

                ServerAPIWrapper.checkExistingCustomer(context, requestBody.toString(), currentFragmentContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends only when leadId is not blank; the reply opens the approval or decline dialog.
     */
    private void initiateConditionalApproval() {
        try {
            JSONObject requestBody = new JSONObject();
            requestBody.put("leadId", leadId);
            if (!leadId.trim().equals("")) {

                ServerAPIWrapper.initiateConditionalApproval(context, requestBody.toString(), currentFragmentContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shown once the policy-check status update succeeds. Its button requests conditional approval.
     */
    private void openCreditScoreGeneratedDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.yakeen_success, null);
        AlertDialog alertDialog1;
        alertDialog1 = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.DialogTheme)).setView(view).create();

        final Button yakeenOkay = (Button) view.findViewById(R.id.yakeenOkay);

        yakeenOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the request, so the same dialog cannot send it a
                // second time.
                alertDialog1.dismiss();
                initiateConditionalApproval();
            }
        });
        CustomTextView messageSuccess = (CustomTextView) view.findViewById(R.id.messageSuccess);
        messageSuccess.setText("Credit Score retrieved successfully!.Please continue to process the application.");
        alertDialog1.show();
    }

    /**
     * On success an approval message is shown whose button only closes it. Otherwise a decline
     * dialog is shown with its cancel button hidden and its retry button relabelled Okay; that
     * button closes it, shows an alert, starts Home and finishes the host activity, ending the
     * lead flow on this screen.
     */
    private void openInitiateConditionalApproval(boolean success) {
        if (success) {
            View view = LayoutInflater.from(context).inflate(R.layout.yakeen_success, null);
            AlertDialog alertDialog1;
            alertDialog1 = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.DialogTheme)).setView(view).create();

            final Button yakeenOkay = (Button) view.findViewById(R.id.yakeenOkay);

            yakeenOkay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog1.dismiss();
                }
            });
            CustomTextView messageSuccess = (CustomTextView) view.findViewById(R.id.messageSuccess);
            messageSuccess.setText("Congratulations. Your application is Approved. Please check your email for further details.");
            alertDialog1.show();
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.yakeen_failed, null);
            final AlertDialog alertDialog1;
            alertDialog1 = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.DialogTheme)).setView(view).create();

            final Button yakeenCancel = (Button) view.findViewById(R.id.yakennCancel);
            CustomTextView titleFailed = (CustomTextView) view.findViewById(R.id.titleFailed);
            titleFailed.setText("Sorry. Your application is Declined.");
            final Button yakeenRetry = (Button) view.findViewById(R.id.yakeenRetry);

            yakeenCancel.setVisibility(View.GONE);
            yakeenRetry.setText("Okay");
            yakeenRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog1.dismiss();
                    UiHelper.showAlert(MyLeadLevel3Fragment.this, context, TAG, "Policy check failed at level 1");
                    startActivity(new Intent(context, Home.class));
                    getActivity().finish();
                }
            });
            alertDialog1.show();
        }
    }
}
