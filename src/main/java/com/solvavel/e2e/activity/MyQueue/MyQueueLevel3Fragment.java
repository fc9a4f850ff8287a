package com.solvavel.e2e.activity.MyQueue;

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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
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
import com.solvavel.e2e.activity.FieldVerificationActivity;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.MyleadsSummaryActivity;
import com.solvavel.e2e.activity.MyleadsUploadDocsActivity;
import com.solvavel.e2e.activity.PreviewDocumentActivityNew;
import com.solvavel.e2e.activity.TrailHistoryActivity;
import com.solvavel.e2e.activity.UpdateApplicationStatusActivity;
import com.solvavel.e2e.activity.UpdateDocumentStatusActivity;
import com.solvavel.e2e.activity.UpdateTrail;
import com.solvavel.e2e.activity.WorkFLowHistoryActivity;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.MyQueue;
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
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

/**
 * Each ServerAPIWrapper call here passes this instance, either as currentFragmentContext or
 * directly, so the reply for every request lands in onTaskCompleted. The card adapters report
 * picks through the three callback interfaces, so a card choice also comes back as a method call
 * on this same object and its fields.
 */
public class MyQueueLevel3Fragment extends Fragment implements OnTaskCompleted, ExistingCardsCallback,
        EligibleCardsCallback, EligibleCardsCallbackSelection {
    /**
     * Used as the title of every alert and message shown here, and passed to the save, validate
     * and view helpers alongside the field lists.
     */
    public static final String TAG = "Field Verification";

    /* Layout Variables Start */
    public LinearLayout parentLayout, layoutDecisionEngine, headdingLayout;
    /**
     * Not every button gets a listener: saveButton, resetButton and forwardButton are only fetched
     * and dimmed to alpha 0.6 in assignIdsToViews, and levelThreeButton is hidden there.
     */
    public Button fieldVerificationButton, updatedocumentStatusButton, updateappstatusButton, UpdateTrailButton,
            workflowHistoryButton, trailHistoryButton, previewDocumentsButton, dashBoardButton, leadSummaryButton,
            levelOneButton, levelTwoButton, levelThreeButton, saveButton, backButton, uploadDocsButton,
            updateActionButton, resetButton, forwardButton;
    /* Layout Variables End */

    /* WebService api Variables Start */
    public String leadId, levelName, subProductName;
    /**
     * Picks the screen opened by a GET_PREVIEW_DOC or GET_LIST_OF_DOCUMENTS reply: 1 opens the
     * preview screen and 2 opens the upload screen. The listeners in this class only ever set 1,
     * and any other value stores the reply without opening anything.
     */
    public int gotoActivity;
    public String navigateTo = "";
    /**
     * Used in two ways: as the name of a SharedPreferences file and as the key inside it. The
     * GET_CUSTOM_FIELD reply is cached under that key, and the preview buttons snapshot the form
     * into the same file. creatingViewsInLayout reads the key back.
     */
    public static final String LEVEL_ID = "L3";
    /**
     * Holds the raw lead-summary JSON string from the "myleadsummary" preferences.
     * getDynamicViewsList and getDataFromViewLead refresh it, and setDataToViews and
     * setNewDataToViews parse it. If it is empty or not valid JSON, those parsers end up with a
     * null object.
     */
    public String levelData = "";
    /**
     * Request body for the lead save. createJsonObject builds it, saveLeadToServer sends it, and
     * error replies reset it to an empty object. After GET_LEAD_BY_ID it briefly holds the fetched
     * lead instead.
     */
    public JSONObject jsonObject = new JSONObject();
    public JSONArray jsonArray;
    public ArrayList<TemplateData> masterListLevel3;
    /* WebService api Variables End */

    /* Fragment or Activity Context */
    public Context context;
    /**
     * Set to this in assignIdsToViews and passed as the reply target of every request. It stays
     * null until onCreateView has run, so no request should go out before then.
     */
    public Fragment currentFragmentContext;
    /**
     * Assigned in onAttach, which runs before onCreateView, so it is already set when
     * SetMyLeadLevel3View reads preferences through it. context is only set in onCreateView.
     */
    public Activity activity;
    public View focus;
    public ImageView myBankLogo;
    public ToggleButton logOut;
    /* Context Part End */

    /* Global Variables Start */
    public boolean isFromSave, isFromEkyc;
    /**
     * These three lists are passed together to every build, validate, save and fill helper.
     * creatingViewsInLayout points them at the static level-3 lists in UmeedLevelSeparateHelper,
     * so they share contents with that class rather than owning separate copies.
     */
    public List<TextView> dynamicTextViewList;
    public List<Object> dynamicViewList;
    public List<CustomField> dynamicCustFieldList;
    public PreviewDocMain previewDoc = null;
    public boolean isImageFlag, isResidentFlag, isIdFlag;
    /**
     * Created in onCreateView after updateView has already run. Registering this fragment as its
     * eligible-cards callback lets helper-driven events reach fetchEligibleCards.
     */
    public UmeedLevelSeparateHelper helper;

    public List<ContractPaymentDoc> idListDoc = new ArrayList<>();
    public List<File> idListFile;
    public List<ContractPaymentDoc> residentListDoc = new ArrayList<>();
    public List<File> residentListFile;

    /**
     * Upload queue. It is seeded with one file-less entry per upload-media field, given files by
     * getListOfDocument, and trimmed by deleteNullObjects. The head is posted first, and each
     * successful upload reply removes the head and posts the next one. A successful
     * GET_LIST_OF_DOCUMENTS reply replaces the whole list.
     */
    public ArrayList<DocumentPojo> documentPojos = new ArrayList<>();
    /**
     * Records of files the server has accepted, added by setDataForUploadDoucment.
     * checkAndUploadFiles creates a fresh list before any upload or save goes out, and
     * editLeadFlowMethod posts the list and then clears it after a successful save. It is null
     * until the first checkAndUploadFiles call.
     */
    public List<ProfileIdentifications> listDoc;
    public ArrayList<PreviewDocProfile> previewDocProfiles = new ArrayList<>();

    /**
     * proceedWithApplicationProcessing is enabled only when the app status equals
     * "CreditBureauScoreFetched" at view creation. otpVerification is enabled or dimmed by the
     * GET_LEAD_BY_ID reply, and enabled again after a successful save.
     */
    public CustomButton proceedWithApplicationProcessing, otpVerification;
    public ImageView refreshExistingCards;
    /**
     * Decision engine picker with three fixed entries from addOptions. Only position 2 lets
     * checkAndUploadFiles save when there are no uploads. Position 1 just shows a message.
     */
    public Spinner spinnerDecisionEngine;
    /**
     * Kept as fields so that listeners created inside the dialogs can dismiss the dialog that owns
     * them.
     */
    public AlertDialog sendOTPDialog, verifyOTPDialog;
    /* Global Variables End */

    public String accountRef = "", citizenId = "", mobileNo = "";

    /**
     * Takes no argument bundle. Everything the fragment shows comes from SharedPreferences, static
     * helper lists and server replies fetched in onCreateView.
     */
    public static MyQueueLevel3Fragment newInstance() {
        MyQueueLevel3Fragment fragment = new MyQueueLevel3Fragment();
        return fragment;
    }

    /**
     * Called from SetMyLeadLevel3View during onCreateView, after assignIdsToViews has filled every
     * field, so none of the listener targets is null here. The navigation buttons only record a
     * target in levelName and start checkAndUploadFiles. The actual move happens later, when the
     * save reply arrives and UPDATE_LEAD or editLeadFlowMethod reads levelName.
     */
    private void setActionToViews() {
        trailHistoryButton.setOnClickListener(v -> {
            Intent intent = new Intent(activity, TrailHistoryActivity.class);
            startActivity(intent);
        });

        workflowHistoryButton.setOnClickListener(v -> {
            Intent intent = new Intent(activity, WorkFLowHistoryActivity.class);
            startActivity(intent);
        });

        UpdateTrailButton.setOnClickListener(v -> {
            Intent intent1 = new Intent(activity, UpdateTrail.class);
            startActivity(intent1);
        });

        // The target is recorded before validation, so if validation fails or the save reply is an
        // error, levelName keeps this value until the next button press overwrites it.
        updateappstatusButton.setOnClickListener(v -> {
            levelName = "updateappstatus";
            checkAndUploadFiles();
        });
        updatedocumentStatusButton.setOnClickListener(v -> {
            Intent intent = new Intent(activity, UpdateDocumentStatusActivity.class);
            startActivity(intent);
        });
        fieldVerificationButton.setOnClickListener(v -> {
            Intent intent = new Intent(activity, FieldVerificationActivity.class);
            startActivity(intent);
        });
        // Returning true for ACTION_DOWN and ACTION_UP consumes the touch, so the logo's look and
        // action come only from this listener. Press dims the logo to 0.6 and release restores it
        // to 1.0. Release then opens a fixed web page in a viewer activity when online, or shows a
        // message when offline and visible. Other actions return false.
        myBankLogo.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    myBankLogo.setAlpha((float) 0.6);
                    return true;
                case MotionEvent.ACTION_UP:
                    myBankLogo.setAlpha((float) 1.0);
                    if (CommonHelper.isOnline(activity)) {
                        Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/"));
                        startActivity(intent2);
                    } else {
                        if (isVisible()) {
                            UiHelper.showMessage(this, activity, TAG, "Need internet connection to complete this action.");
                        }
                    }
                    return true;
                default:
                    return false;
            }
        });

        // Only card products trigger a fresh existing-customer lookup. That lookup itself sends
        // nothing while citizenId is still empty.
        refreshExistingCards.setOnClickListener(view -> {
            if (MyQueueSummaryActivity.checkCreditCardProduct()) {
                checkExistingCustomer();
            }
        });

        logOut.setOnClickListener(view -> {
            CommonHelper.logout(activity);
        });

        // Leaving for the dashboard always goes through a confirmation dialog, because confirming
        // wipes cached level data and deletes local document files.
        dashBoardButton.setOnClickListener(v -> {
            confirmationAlertBox();
        });

        leadSummaryButton.setOnClickListener(view -> {
            levelName = "leadSummary";
            checkAndUploadFiles();
        });

        levelOneButton.setOnClickListener(view -> {
            levelName = "level1";
            checkAndUploadFiles();
        });

        levelTwoButton.setOnClickListener(view -> {
            levelName = "level2";
            checkAndUploadFiles();
        });


        // The current form is written into the LEVEL_ID preferences, not LevelData, before the
        // request goes out, so the typed values can be restored after the preview screen.
        // gotoActivity is set to 1 so the GET_PREVIEW_DOC reply opens the preview screen. Offline,
        // nothing is saved remotely and only a message appears.
        previewDocumentsButton.setOnClickListener(v -> {
            SaveDataHelper.save(activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE), TAG, context, parentLayout,
                    dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, null, null);

            if (CommonHelper.isOnline(context)) {
                // view preview doc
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
                    UiHelper.showMessage(this, activity, TAG, "Need internet connection to complete this action.");
                }
            }


        });

        uploadDocsButton.setOnClickListener(view -> {
            SaveDataHelper.save(activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE), TAG, context, parentLayout,
                    dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, null, null);

            if (CommonHelper.isOnline(context)) {
                // view preview doc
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
                    UiHelper.showMessage(this, activity, TAG, "Need internet connection to complete this action.");
                }
            }

        });

        backButton.setOnClickListener(view -> {
        });

        // Builds a fresh send-OTP dialog on each tap and stores it in sendOTPDialog so its buttons
        // can dismiss it. The two text fields are filled from mobileNo and citizenId, which the
        // GET_LEAD_BY_ID reply sets. The proceed and resend requests read the mobileNo field, not
        // the text typed into the dialog.
        otpVerification.setOnClickListener(view -> {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.CustomDialogThemeWhite);
            View mLayout = getActivity().getLayoutInflater().inflate(R.layout.dialog_otp_verification, null);
            alertDialogBuilder.setView(mLayout);

            sendOTPDialog = alertDialogBuilder.create();

            EditText mobileNumber = (CustomEditText) mLayout.findViewById(R.id.mobile_number);
            EditText citizenID = (CustomEditText) mLayout.findViewById(R.id.citizen_id);

            ImageView closeOTP = (ImageView) mLayout.findViewById(R.id.btn_close);
            Button proceedOTP = (CustomButton) mLayout.findViewById(R.id.btn_proceed);
            Button cancelOTP = (CustomButton) mLayout.findViewById(R.id.btn_cancel);
            TextView resendOTP = (CustomTextView) mLayout.findViewById(R.id.resend_otp);

            mobileNumber.setText(mobileNo);
            citizenID.setText(citizenId);

            closeOTP.setOnClickListener(view1 -> {
                sendOTPDialog.dismiss();
            });

            // The dialog is dismissed before the request is built. A blank mobileNo gives an alert
            // instead of a request. When offline, nothing happens and the dialog stays open. A
            // successful send is answered in the SEND_OTP branch, which opens the verify dialog.
            proceedOTP.setOnClickListener(view1 -> {
                //call API
                if (CommonHelper.isOnline(context)) {
                    try {
                        sendOTPDialog.dismiss();
                        JSONObject jsonObject = new JSONObject();
                        if (!mobileNo.trim().equals("")) {
                            jsonObject.put("PhoneNo", mobileNo);
                            jsonObject.put("UserId", leadId);
                            jsonObject.put("WorkFlowName", "maincardwf");

                            ServerAPIWrapper.sendOTP(context, jsonObject.toString(), currentFragmentContext);
                        } else {
                            if (isVisible()) {
                                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Mobile number does not exist");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Same request as proceed, but the send dialog stays open, so each tap sends another
            // OTP request and each reply opens another verify dialog.
            resendOTP.setOnClickListener(view1 -> {
                //call API
                if (CommonHelper.isOnline(context)) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        if (!mobileNo.trim().equals("")) {
                            jsonObject.put("PhoneNo", mobileNo);
                            jsonObject.put("UserId", leadId);
                            jsonObject.put("WorkFlowName", "maincardwf");

                            ServerAPIWrapper.sendOTP(context, jsonObject.toString(), currentFragmentContext);
                        } else {
                            if (isVisible()) {
                                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Mobile number does not exist");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            cancelOTP.setOnClickListener(view1 -> {
                sendOTPDialog.dismiss();
            });

            sendOTPDialog.show();
        });

        // Starts conditional approval directly. Its reply is handled in the
        // INITIATE_CONDITIONAL_APPROVAL branch, which always ends in an approved or declined
        // dialog.
        proceedWithApplicationProcessing.setOnClickListener(view -> {
            initiateConditionalApproval();
        });
    }

    /**
     * addOptions always returns three entries, so the size check passes and the adapter is always
     * set. The selection listener only reacts to position 1. Position 2 is checked later by
     * checkAndUploadFiles instead of here.
     */
    private void setAdapter() {

        ArrayList<Options> options = new ArrayList<>();
        options = addOptions(options);
        if (options.size() > 0) {
            UmeedGenericAdapter decisionEngineAdapter = new UmeedGenericAdapter(context, R.layout.spinnervalue,
                    options);
            spinnerDecisionEngine.setAdapter(decisionEngineAdapter);
            spinnerDecisionEngine.setClickable(true);
        }

        spinnerDecisionEngine.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
        spinnerDecisionEngine.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Position 0 is the placeholder and position 2 does nothing at selection time.
                // Only position 1 shows the "Coming soon" message, and that message does not reset
                // the selection.
                if (position > 0) {
                    if (position == 1) {
                        if (isVisible()) {
                            UiHelper.showMessage(MyQueueLevel3Fragment.this, context, TAG, "Coming soon");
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
     * Appends the placeholder and two engine names, using the same text for value and label, and
     * returns the list it was given. This order defines spinner positions 0, 1 and 2, which
     * setAdapter and checkAndUploadFiles compare against.
     */
    private ArrayList<Options> addOptions(ArrayList<Options> options) {
        Options optionsField0 = new Options();
        optionsField0.setValue("Please Select");
        optionsField0.setLabel("Please Select");
        options.add(optionsField0);

        Options optionsField1 = new Options();
        optionsField1.setValue("FICO Blaze");
        optionsField1.setLabel("FICO Blaze");
        options.add(optionsField1);

        Options optionsField2 = new Options();
        optionsField2.setValue("CRIF Strategy1");
        optionsField2.setLabel("CRIF Strategy1");
        options.add(optionsField2);

        return options;
    }

    /**
     * A null leadId makes trim throw inside the try, and the exception is swallowed, so no request
     * goes out. An empty leadId is skipped by the check. The reply goes to the
     * INITIATE_CONDITIONAL_APPROVAL branch.
     */
    private void initiateConditionalApproval() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("leadId", leadId);

            if (!leadId.trim().equals("")) {
                ServerAPIWrapper.initiateConditionalApproval(context, jsonObject.toString(), currentFragmentContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shown when the successful UPDATE_LEAD_STATUS reply follows the policy-check update sent
     * after OTP verification. Its OK button starts conditional approval straight away.
     */
    private void openCreditScoreGeneratedDialog() {
        View mLayout = LayoutInflater.from(context).inflate(R.layout.yakeen_success, null);
        AlertDialog alert = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.DialogTheme))
                .setView(mLayout).create();
        ((Button) mLayout.findViewById(R.id.yakeenOkay)).setOnClickListener(view -> {
            alert.dismiss();
            initiateConditionalApproval();
        });
        ((CustomTextView) mLayout.findViewById(R.id.messageSuccess))
                .setText("Credit Score retrieved successfully!.Please continue to process the application.");
        alert.show();
    }

    /**
     * The approved path shows the success layout and only dismisses on OK. The declined path
     * reuses the failure layout: it hides cancel, relabels retry as "Okay", and on press shows a
     * message, starts Home and finishes the host activity. So a decline always ends this lead's
     * screen.
     */
    private void openInitiateConditionalApproval(boolean approved) {
        if (approved) {
            View mLayout = LayoutInflater.from(context).inflate(R.layout.yakeen_success, null);
            AlertDialog alert = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.DialogTheme))
                    .setView(mLayout).create();
            ((Button) mLayout.findViewById(R.id.yakeenOkay)).setOnClickListener(view -> {
                alert.dismiss();
            });
            ((CustomTextView) mLayout.findViewById(R.id.messageSuccess))
                    .setText("Congratulations. Your application is Approved. Please check your email for further details.");
            alert.show();
        } else {
            View mLayout = LayoutInflater.from(context).inflate(R.layout.yakeen_failed, null);
            AlertDialog alert = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.DialogTheme))
                    .setView(mLayout).create();
            Button cancelButton = (Button) mLayout.findViewById(R.id.yakennCancel);
            ((CustomTextView) mLayout.findViewById(R.id.titleFailed)).setText("Sorry. Your application is Declined.");
            Button retryButton = (Button) mLayout.findViewById(R.id.yakeenRetry);
            cancelButton.setVisibility(View.GONE);
            retryButton.setText("Okay");
            retryButton.setOnClickListener(view -> {
                alert.dismiss();
                UiHelper.showMessage(this, context, TAG, "Policy check failed at level 1");
                startActivity(new Intent(context, Home.class));
                getActivity().finish();
            });
            alert.show();
        }
    }

    /**
     * Confirming clears both the LevelData and LEVEL_ID preference files and deletes the local
     * document files before starting Home and finishing the host. Cancelling the dialog changes
     * nothing.
     */
    private void confirmationAlertBox() {
        // 1. Instantiate an AlertDialog.Builder with its constructor
        AlertDialog.Builder builder = E2EHelper.defaultDialog(context, "Are you sure you want to go to dashboard ?");

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE).edit().clear().apply();
                activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE).edit().clear().apply();
                // go to dashboard
                Intent homeIntent = new Intent(context, Home.class);
                clearDocuments();
                startActivity(homeIntent);
                getActivity().finish();
            }
        });
        AlertDialog dialog = builder.create();

        UiHelper.showDialog(Color.TRANSPARENT, dialog.getWindow(), dialog, Window.FEATURE_NO_TITLE);
    }

    /**
     * accumulate on a fresh JSONObject acts as put. The role comes from the first responsibility
     * info of the static profile details, so an empty or missing list throws. The exception is
     * caught, and the JSON built up to that point is returned, without AccountabilityTypeId.
     */
    private String constructJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("CurrentStatus", MyQueueSummaryActivity.myAppStatus);
            jsonObject.accumulate("WorkFlowStatus", "CreditPoc");
            jsonObject.accumulate("AccountabilityTypeId",
                    HomeFragment.profileDetails.getResponsibilityInfos().get(0).getRole());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * currentFragmentContext is set first, before any request can be sent. The static
     * UmeedLevelSeparateHelper.parentLayout is pointed at this fragment's form container and
     * emptied, so static helper code that uses that field works on this screen's layout.
     */
    @SuppressLint("NewApi")
    private void assignIdsToViews(View v) {
        currentFragmentContext = this;
        focus = v.findViewById(R.id.focus);
        ((LinearLayout) v.findViewById(R.id.levelIndicaterTab)).setBackground(getResources().getDrawable(R.drawable.level3_tab));
        layoutDecisionEngine = (LinearLayout) v.findViewById(R.id.layout_decision_engine);
        spinnerDecisionEngine = (Spinner) v.findViewById(R.id.spn_choose_decision_engine);

        // Button Views
        otpVerification = (CustomButton) v.findViewById(R.id.btn_otp_verification);
        proceedWithApplicationProcessing = (CustomButton) v.findViewById(R.id.btn_proceed_with_application_processing);

        // ImageView
        refreshExistingCards = (ImageView) v.findViewById(R.id.img_refresh_existing_cards);

        myBankLogo = (ImageView) v.findViewById(R.id.mybanklogo);
        logOut = (ToggleButton) v.findViewById(R.id.issuereceiptlogout);
        backButton = (Button) v.findViewById(R.id.backbutton);
        saveButton = (Button) v.findViewById(R.id.savebtn);
        dashBoardButton = (Button) v.findViewById(R.id.homebutton);
        resetButton = (Button) v.findViewById(R.id.resetbtn);
        forwardButton = (Button) v.findViewById(R.id.nextbtn);

        leadSummaryButton = (Button) v.findViewById(R.id.leadSummaryBtn);
        levelOneButton = (Button) v.findViewById(R.id.level1Btn);
        levelTwoButton = (Button) v.findViewById(R.id.level2Btn);
        levelThreeButton = (Button) v.findViewById(R.id.level3Btn);
        // Only the lead summary, level 1 and level 2 navigation buttons stay visible on this
        // level.
        levelThreeButton.setVisibility(View.GONE);

        previewDocumentsButton = (Button) v.findViewById(R.id.previewDocumentsBtn);
        parentLayout = (LinearLayout) v.findViewById(R.id.levelLayout);
        updateActionButton = (Button) v.findViewById(R.id.updateActionBtn);

        uploadDocsButton = (Button) v.findViewById(R.id.uploadDocsBtn);
        headdingLayout = (LinearLayout) v.findViewById(R.id.headdingLayout);
        headdingLayout.setVisibility(View.GONE);

        // These three buttons are dimmed to 0.6 but keep no listener here, so tapping them does
        // nothing.
        forwardButton.setAlpha((float) 0.6);
        resetButton.setAlpha((float) 0.6);
        saveButton.setAlpha((float) 0.6);
        UmeedLevelSeparateHelper.parentLayout = parentLayout;
        UmeedLevelSeparateHelper.parentLayout.removeAllViewsInLayout();

        uploadDocsButton.setVisibility(View.GONE);

        trailHistoryButton = (Button) v.findViewById(R.id.trailHistoryButton);
        workflowHistoryButton = (Button) v.findViewById(R.id.workFlowHistoryId);
        UpdateTrailButton = (Button) v.findViewById(R.id.updateTrailBtn);

        updateappstatusButton = (Button) v.findViewById(R.id.updateapplicationStatus);
        updatedocumentStatusButton = (Button) v.findViewById(R.id.updatedocumentStatus);
        fieldVerificationButton = (Button) v.findViewById(R.id.fieldVerification);
        fieldVerificationButton.setVisibility(View.GONE);
    }

    /**
     * The order matters here. leadId is read first. The lead fetch goes out next, but its reply
     * arrives later, so the views are built from the cached summary first. Listeners are then
     * wired, the id is stored in LevelData, and the upload queue is seeded. getString defaults to
     * "", so leadId is never null here, and an empty id is still sent to getLeadById.
     */
    public void SetMyLeadLevel3View() {
        SharedPreferences sharedPref = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
        leadId = sharedPref.getString("leadid", "");
        if (leadId != null) {
            ServerAPIWrapper.getLeadById(context, leadId, currentFragmentContext);

        }
        getDynamicViewsList();
        setActionToViews();

        SharedPreferences prefs = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("id", leadId);
        editor.commit();

        getListOfDocumentsFromUploadFields();

    }

    /**
     * Card-selection code calls this with a service type. getEligibleCards decides whether that
     * type also needs an accountRef from cardSelected before any request goes out.
     */
    @Override
    public void fetchEligibleCards(String serviceType) {
        getEligibleCards(serviceType);
    }

    /**
     * Copies the cached summary into levelData before creatingViewsInLayout runs, because
     * setDataToViews at the end of that chain parses levelData. Any failure here is swallowed, and
     * the views are built anyway.
     */
    private void getDynamicViewsList() {
        try {
            SharedPreferences sharedPref = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
            String summary = sharedPref.getString("myleadsummarydata", "");
            Gson gson = new Gson();
            levelData = summary;
            MyLeadSummary myLeadSummary = gson.fromJson(summary, MyLeadSummary.class);

            SharedPreferences pref = activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE);
            pref.getString(LEVEL_ID, "");
        } catch (Exception e) {

        }
        creatingViewsInLayout();
    }

    /**
     * The layout is emptied before building so repeated calls do not stack duplicate fields. The
     * helper's static context is set so DynamicViewHelper builds against the current activity.
     * setDataToViews runs last because it needs the views just created.
     */
    private void creatingViewsInLayout() {
        SharedPreferences sharedPref = activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE);
        String customFiled = sharedPref.getString(LEVEL_ID, "");

        parentLayout.removeAllViewsInLayout();
        dynamicTextViewList = UmeedLevelSeparateHelper.textViewListLevel3;
        dynamicViewList = UmeedLevelSeparateHelper.viewsListLevel3;
        dynamicCustFieldList = UmeedLevelSeparateHelper.customFieldLevel3;

        UmeedLevelSeparateHelper.context = activity;
        DynamicViewHelper.creatingDynamicViews(TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList);
        setDataToViews();
    }


    @Override
    @SuppressLint("HandlerLeak")
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // context is taken here, after onAttach has set activity, so both refer to the same host
        // once the view exists.
        context = getActivity();
        View v = inflater.inflate(R.layout.activity_my_queue_level3, container, false);
        assignIdsToViews(v);

        // Must follow assignIdsToViews, because the chain it starts reads parentLayout, the
        // buttons and currentFragmentContext.
        updateView();

        helper = new UmeedLevelSeparateHelper();
        helper.setEligibleCardsCallback(this);

        layoutDecisionEngine.setVisibility(View.VISIBLE);
        setAdapter();
        // Compared with equals and exact case. Any other status, including a different casing,
        // leaves the proceed button as the layout defines it.
        if (MyQueueSummaryActivity.myAppStatus.equals("CreditBureauScoreFetched")) {
            enableProceedWithApplicationProcessing();
        }

        // The companion-card spinner stays disabled from the start, and the GET_COMPANION_CARDS
        // reply can disable it again when no cards come back.
        disableCompanionCardSpinner();
        return v;
    }

    private void enableProceedWithApplicationProcessing() {
        proceedWithApplicationProcessing.setAlpha((float) 1.0);
        proceedWithApplicationProcessing.setEnabled(true);
        proceedWithApplicationProcessing.setClickable(true);
    }

    /**
     * Public entry that reruns the whole load: lead fetch, view rebuild, listener wiring and queue
     * reseed.
     */
    public void updateView() {
        SetMyLeadLevel3View();
    }

    private void enableUploadMedia() {
        uploadDocsButton.setAlpha((float) 1.0);
        uploadDocsButton.setEnabled(true);
        uploadDocsButton.setClickable(true);
    }

    /**
     * Both validators must pass. Because of the &&, validateData only runs when
     * validateRequiredFields returns true. The form is then written to LevelData, the file
     * createJsonObject reads from. If the queue still has entries with files, only the head is
     * posted and uploadImageAndDocument drives the rest, saving at the end. The decision-engine
     * check below applies only on the path without uploads.
     */
    private void checkAndUploadFiles() {
        if (DataValidateHelper.validateRequiredFields(TAG, context, parentLayout, dynamicTextViewList,
                dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater())
                && DataValidateHelper.validateData(false, TAG, context, parentLayout, dynamicTextViewList,
                dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater())) {
            SaveDataHelper.save(activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE), TAG, context, parentLayout,
                    dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, null, null);
            listDoc = new ArrayList<>();
            // The queue is seeded afresh, since the removal below and the upload replies take
            // entries out of it.
            getListOfDocumentsFromUploadFields();
            // Attaches local file paths to the freshly seeded entries by matching type names. It
            // must run after the reseed and before deleteNullObjects, or every entry would be
            // dropped as file-less.
            getListOfDocument();
            deleteNullObjects();
            if (documentPojos != null && documentPojos.size() > 0) {
                // upload the first document, the rest follow one by one
                ServerAPIWrapper.postPayerDocuments(context, documentPojos.get(0).getFile(), currentFragmentContext);
            } else {
                // Example: position 2 passes to createJsonObject and saveLeadToServer, while
                // position 0 or 1 shows the message and returns with nothing saved and the queue
                // empty.
                if (spinnerDecisionEngine.getSelectedItemPosition() != 2) {
                    UiHelper.showMessage(this, context, TAG, "Please select a decision engine type");
                    return;
                }
                createJsonObject();
                saveLeadToServer();
            }
        }
    }

    /**
     * Uses the iterator's remove, so entries can be dropped while looping without a concurrent
     * modification error. An empty queue is left as is. An entry whose file list is non-null but
     * empty is kept.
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
     * Compares each field's value in BeforeLevelData and LevelData by label id, both defaulting to
     * "". It returns true at the first label whose two values are equal, and false when none are
     * equal or the list is empty. A null list throws outside the try.
     */
    private boolean isDataEdited() {
        SharedPreferences sharedPref = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences beforeSharedPref = activity.getSharedPreferences("BeforeLevelData", Context.MODE_PRIVATE);
        for (CustomField customField : dynamicCustFieldList) {
            try {
                if (beforeSharedPref.getString(customField.getLabelId(), "")
                        .equals(sharedPref.getString(customField.getLabelId(), ""))) {
                    return true;
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }
        return false;
    }

    /**
     * A 401 reply on any endpoint logs out before any other handling. Branches are then tried in
     * order, mostly with contains, so an endpoint string that contains two constants is handled by
     * the first match. UPLOAD_DOCUMENT and UPDATE_LEAD_STATUS match the whole string instead.
     * Status 0 is treated as no connection throughout.
     */
    @Override
    public void onTaskCompleted(String endpoint, String serverResponse, int statusCode) {

        if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            HomeFragment.logout401error(activity);
            return;
        }

        if (endpoint.contains(E2EConstants.GET_PREVIEW_DOC)) {

            if (statusCode == 0) {
                if (isVisible()) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.formatStatusMessage("", statusCode, "Couldn't establish internet connection."));
                }
            } else if (statusCode == HttpURLConnection.HTTP_OK
                    || statusCode == HttpURLConnection.HTTP_CREATED) {

                // The document list is cached under "listOfDocuments" before the next screen
                // opens, so that screen can read it from preferences.
                SharedPreferences prefs = activity.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2 = prefs.edit();
                editor2.putString("listOfDocuments", serverResponse);
                editor2.commit();

                // A value of 1 opens the preview screen, and 2 opens the upload screen with LEVEL
                // set to 5. Both set E2EHelper.LEVEL_INDICATOR to 6 first. Any other value only
                // leaves the cached list.
                if (gotoActivity == 1) {
                    // view preview doc
                    Intent intent = new Intent(activity, PreviewDocumentActivityNew.class);
                    E2EHelper.LEVEL_INDICATOR = 6;
                    startActivity(intent);
                } else if (gotoActivity == 2) {
                    // upload
                    Intent intent = new Intent(activity, MyleadsUploadDocsActivity.class);
                    E2EHelper.LEVEL_INDICATOR = 6;
                    intent.putExtra("LEVEL", 5);
                    startActivity(intent);
                }
            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.formatStatusMessage("", statusCode, " Unknown Error. Contact Administrator. "));
            }

        } else if (endpoint.contains(E2EConstants.GET_CUSTOM_FIELD)) {
            if (statusCode == 0) {
                if (isVisible()) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.formatStatusMessage("", statusCode, "Couldn't establish internet connection."));
                }
            } else if (statusCode == HttpURLConnection.HTTP_OK
                    || statusCode == HttpURLConnection.HTTP_CREATED) {

                // Caches the raw custom-field reply under the LEVEL_ID key of the LEVEL_ID file,
                // where creatingViewsInLayout reads it. A null reply commits with nothing changed,
                // so any earlier cached value stays.
                SharedPreferences sharedPref = activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();

                if (serverResponse != null) {

                    editor.putString(LEVEL_ID, serverResponse);
                }
                editor.commit();

            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.formatStatusMessage("", statusCode, " Unknown Error. Contact Administrator. "));
            }

        } else if (endpoint.contains(E2EConstants.UPDATE_LEAD)) {
            if (statusCode == 0) {
                jsonObject = new JSONObject();
                if (isVisible()) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.formatStatusMessage("", statusCode, "Couldn't establish internet connection."));
                }
            } else if (statusCode == HttpURLConnection.HTTP_OK
                    || statusCode == HttpURLConnection.HTTP_CREATED) {

                SharedPreferences prefs = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor2 = prefs.edit();
                editor2.putString("myleadsummarydata", jsonObject.toString());
                editor2.commit();

                E2EConstants.LEVEL_INDICATOR = 3;

                // levelName picks the move: "level1" goes to page 0, "level2" to page 1,
                // "leadSummary" opens the summary screen, and "updateappstatus" opens the status
                // screen with the lead id and app status in a bundle. Any other value only saves
                // the cache.
                if (levelName.equals("level1")) {
                    if (isVisible()) {
                        UiHelper.showSuccessMessage(this, context, TAG, "Lead(Level-3) details saved successfully.");
                    }
                    ((MyQueue) getActivity()).setPage(0);
                } else if (levelName.equals("level2")) {
                    if (isVisible()) {
                        UiHelper.showSuccessMessage(this, context, TAG, "Lead(Level-3) details saved successfully.");
                    }
                    ((MyQueue) getActivity()).setPage(1);
                } else if (levelName.equals("leadSummary")) {
                    if (isVisible()) {
                        UiHelper.showSuccessMessage(this, context, TAG, "Lead(Level-3) details saved successfully.");
                    }
                    Intent MyQueueIntent = new Intent(context, MyQueueSummaryActivity.class);
                    startActivity(MyQueueIntent);

                }

                // update activity to status
                else if (levelName.equals("updateappstatus")) {
                    if (isVisible()) {
                        UiHelper.showSuccessMessage(this, context, TAG, "Lead(Level-2) details saved successfully.");
                    }
                    Intent intent = new Intent(activity, UpdateApplicationStatusActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("leadID", MyQueueSummaryActivity.myLeadID);
                    bundle.putString("appStatus", MyleadsSummaryActivity.myAppStatus);
                    intent.putExtras(bundle);
                    startActivity(intent);

                }

            } else if (statusCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                try {

                    // Builds the alert text from modelState, taking the first message in each
                    // key's array. The TreeMap sorts the keys. Example: modelState {"b":["Need
                    // B"],"a":["Need A"]} gives the header, a blank line, then "* Need A" and "*
                    // Need B" on separate lines. If "message" or "modelState" is missing, the
                    // parse stops and only the header is shown.
                    TreeMap<String, String> treeMap = new TreeMap<>();
                    JSONObject jsonObject;
                    String messege = "One/more mandatory fields has an error\n";
                    try {
                        jsonObject = new JSONObject(serverResponse);
                        jsonObject.getString("message");
                        JSONObject jsonModelState = jsonObject.getJSONObject("modelState");
                        Iterator<String> keys = jsonModelState.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();

                            try {
                                String string = jsonModelState.getJSONArray(key).get(0).toString();
                                treeMap.put(key, string);
                            } catch (JSONException e) {
                                // Something went wrong!
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    for (String key : treeMap.keySet()) {
                        messege = messege + "\n" + "* " + treeMap.get(key);
                    }
                    for (int counter = 0; counter < 2; counter++) {
                        if (isVisible()) {
                            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, messege + "");
                        }
                    }
                } catch (Exception e) {
                    //json exception
                }
            } else if (statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
                // Any 404 resets the pending body so the next save rebuilds it from scratch.
                jsonObject = new JSONObject();
                try {
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "\n" + statusCode + "File/URL not found. Contact Administrator. ");
                    }
                } catch (Exception e) {
                    //json exception
                }
            } else {
                jsonObject = new JSONObject();
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.formatStatusMessage("", statusCode, " Unknown Error. Contact Administrator. "));
            }

        } else if (endpoint.contains(E2EConstants.GET_PREVIEW_DOC)) {

            if (statusCode == 0) {
                if (isVisible()) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.formatStatusMessage("", statusCode, "Couldn't establish internet connection."));
                }
            } else if (statusCode == HttpURLConnection.HTTP_OK
                    || statusCode == HttpURLConnection.HTTP_CREATED) {
                this.previewDoc = (PreviewDocMain) UiHelper.parseJson(serverResponse, PreviewDocMain.class);
                if (previewDoc != null) {
                    for (PreviewDocProfile docProfile : previewDoc.getProfileIdentifications()) {

                        if (docProfile.getProfileIdentificationTypeId().equals("1")) {
                            SharedPreferences prefs = activity.getSharedPreferences("Files", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putBoolean("1", docProfile.getProfileIdentificationDocs().isEmpty());
                            editor.commit();
                        } else if (docProfile.getProfileIdentificationTypeId().equals("2")) {
                            SharedPreferences prefs = activity.getSharedPreferences("Files", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putBoolean("2", docProfile.getProfileIdentificationDocs().isEmpty());
                            editor.commit();
                        }
                    }
                }

            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.formatStatusMessage("", statusCode, " Unknown Error. Contact Administrator. "));
            }

        } else if (endpoint.equals(E2EConstants.UPLOAD_DOCUMENT)) {
            uploadImageAndDocument(serverResponse, statusCode);

        } else if (endpoint.contains(EcollectConstants.CURRENT_APP_STATUS)) {
            // Only the last element of the array is kept, since each loop pass overwrites the
            // object. An empty or unparsable reply leaves the blank object made above. The lead
            // status update is still sent with whatever next status that object holds, together
            // with leadId and "lap".
            Gson gson = new Gson();
            NextWorkFlowStatusPojo NextWorkFlowStatusPojo = new NextWorkFlowStatusPojo();
            try {
                JSONArray jsonArr = new JSONArray(serverResponse);

                for (int i = 0; i < jsonArr.length(); i++) {
                    NextWorkFlowStatusPojo = gson.fromJson(jsonArr.getJSONObject(i).toString(), NextWorkFlowStatusPojo.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ServerAPIWrapper.updateLeadStatus(activity, AppUtils.createJsonForUpdateLeadStatus(NextWorkFlowStatusPojo.getNextWorkFlowStatus(), leadId, "lap"), currentFragmentContext);

        } else if (endpoint.contains(E2EConstants.GET_LIST_OF_DOCUMENTS)) {
            if (statusCode == 0) {
                if (isVisible()) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.formatStatusMessage("", statusCode, "Couldn't establish internet connection."));
                }
            } else if (statusCode == HttpURLConnection.HTTP_OK
                    || statusCode == HttpURLConnection.HTTP_CREATED) {

                // On success this replaces documentPojos with the server's list, which drops the
                // upload-media entries built in getListOfDocumentsFromUploadFields.
                SharedPreferences prefs = activity.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                Gson gson = new Gson();
                SharedPreferences.Editor editor2 = prefs.edit();
                editor2.putString("listOfDocuments", serverResponse);
                editor2.commit();

                // store in document pojo
                documentPojos = new ArrayList<>();
                try {
                    JSONArray jsonArr = new JSONArray(serverResponse);

                    for (int i = 0; i < jsonArr.length(); i++) {

                        DocumentPojo documentPojo = gson.fromJson(jsonArr.get(i).toString(), DocumentPojo.class);
                        documentPojos.add(documentPojo);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Routes on gotoActivity like the GET_PREVIEW_DOC branch, except the upload screen
                // gets no LEVEL extra. With any other value the new list is only cached and stored
                // in documentPojos.
                if (gotoActivity == 1) {
                    // view preview doc
                    Intent intent = new Intent(context, PreviewDocumentActivityNew.class);
                    E2EHelper.LEVEL_INDICATOR = 6;
                    startActivity(intent);
                } else if (gotoActivity == 2) {
                    // upload
                    Intent intent = new Intent(activity, MyleadsUploadDocsActivity.class);
                    E2EHelper.LEVEL_INDICATOR = 6;
                    startActivity(intent);
                }


            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.formatStatusMessage("", statusCode, " Unknown Error. Contact Administrator. "));
            }

        } else if (endpoint.contains(E2EConstants.GET_LEAD_BY_ID)) {
            if (statusCode == 0) {
                if (isVisible()) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.formatStatusMessage("", statusCode, "Couldn't establish internet connection."));
                }
            } else if (statusCode == HttpURLConnection.HTTP_OK
                    || statusCode == HttpURLConnection.HTTP_CREATED) {

                /*
                 * Make the boolean values false for the document uploading activities (CommonUploadDocActivity)
                 */
                try {
                    CommonUploadDocActivity.makeFalseAllDocBtn();
                } catch (Exception e) {
                }

                // clear drops every key from the previous lead before the new summary and leadId
                // are stored. This keeps values from another lead out of later reads of
                // "myleadsummary".
                SharedPreferences sharedPrefs = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);

                SharedPreferences.Editor editor = sharedPrefs.edit();
                editor.clear();
                editor.commit();
                editor.putString("myleadsummarydata", serverResponse);
                editor.putString("leadid", leadId);
                editor.commit();

                // Empties the DocsCheck preferences for the newly loaded lead.
                UiHelper.clearPreferences(activity, "DocsCheck", Context.MODE_PRIVATE);

                // Stays "" when the reply has no ApplicationStatus. That empty value is still
                // written to LevelData and does not match any of the statuses checked below.
                String applicationStatus = "";
                try {
                    SharedPreferences preferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor2 = preferences.edit();
                    // Replaces the pending request body with the fetched lead. The next
                    // createJsonObject rebuilds it from the cached summary, so this only matters
                    // to code that reads jsonObject before then.
                    jsonObject = new JSONObject(serverResponse);
                    if (jsonObject.has("ApplicationStatus")) {
                        applicationStatus = jsonObject.get("ApplicationStatus").toString();
                    }
                    editor2.putString("ApplicationStatus", applicationStatus);
                    if (jsonObject.has("LAPLeadWorkflowState")) {
                        editor2.putString("LAPLeadWorkflowState", jsonObject.get("LAPLeadWorkflowState").toString());
                    }
                    if (jsonObject.has("ApplicationStatus")) {
                        // The comparison is exact equals on the stored object.
                        // "LevelThreeSubmitted" enables media upload and OTP verification, and any
                        // other present value dims and disables OTP. An absent key leaves both
                        // buttons as they were.
                        if (jsonObject.get("ApplicationStatus").equals("LevelThreeSubmitted")) {
                            // file upload button
                            enableUploadMedia();
                            otpVerification.setEnabled(true);
                            otpVerification.setAlpha((float) 1.0);
                        } else {
                            otpVerification.setEnabled(false);
                            otpVerification.setAlpha((float) 0.60);
                        }
                        editor2.putString("ApplicationStatus", jsonObject.get("ApplicationStatus").toString());
                    }

                    if (jsonObject.has("productName")) {
                        editor2.putString("productName", jsonObject.get("productName").toString());
                    }
                    if (jsonObject.has("subproductName")) {
                        editor2.putString("subproductName", jsonObject.get("subproductName").toString());
                    }

                    editor2.putString("id", leadId);
                    editor2.commit();

                    // citizen ID
                    if (jsonObject.has("IqamaNumber")) {
                        citizenId = jsonObject.get("IqamaNumber").toString();
                    }

                    // mobile number
                    if (jsonObject.has("mobileNo")) {
                        mobileNo = jsonObject.get("mobileNo").toString();
                    }

                } catch (JSONException e) {
                    //error in parsing
                }

                // call existing customer
                if (!MyleadsSummaryActivity.checkCreditCardProduct()) {
                    if (isFragmentInForeground) {

                        if (applicationStatus.equalsIgnoreCase("LevelOneSubmitted") ||
                                applicationStatus.equalsIgnoreCase("Level2Submitted") ||
                                applicationStatus.equalsIgnoreCase("LevelTwoSubmitted")) {

                            if (callExistingCustomer) {
                                checkExistingCustomer();
                                callExistingCustomer = false;
                            }

                        }
                    }
                }

            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.formatStatusMessage("", statusCode, " Unknown Error. Contact Administrator. "));
            }

        } else if (endpoint.contains(E2EConstants.EDIT_LEAD_UMEED) || endpoint.contains(E2EConstants.EDIT_LEAD_UMEED_L3)) {
            editLeadFlowMethod(endpoint, serverResponse, statusCode);

        } else if (endpoint.equalsIgnoreCase(E2EConstants.UPDATE_LEAD_STATUS)) {

            // A status update sent after OTP verification is answered, when it succeeds, with the
            // credit-score dialog rather than the generic handling; a failed one gets the generic
            // handling's alert. The flag is cleared on the first reply.
            if (policyCheck3Initiated) {
                policyCheck3Initiated = false;
                if (statusCode == 200 || statusCode == 201) {
                    openCreditScoreGeneratedDialog();
                } else {
                    updateLeadStatusResponse(endpoint, serverResponse, statusCode);
                }
            } else {
                updateLeadStatusResponse(endpoint, serverResponse, statusCode);
            }
        } else if (endpoint.contains(E2EConstants.CHECK_EXISTING_CUSTOMER)) {

            // Empty or blank replies are ignored. existingFlag 0 marks the New and New Card
            // radios, locks the card fields and asks for eligible cards with "N". Any value above
            // 0 fetches the customer's cards. Negative values, a missing flag, or the
            // SupplementCardWF workflow do nothing.
            if (serverResponse != null && !serverResponse.trim().equals("")) {

                try {
                    JSONObject jsonObject = new JSONObject(serverResponse);
                    if (jsonObject.has("existingFlag")) {
                        int existingFlag = jsonObject.getInt("existingFlag");
                        if (!MyQueueLevel1Fragment.workflowDynamic.equals("SupplementCardWF")) {
                            if (existingFlag == 0) {
                                // New customer
                                if (isVisible()) {
                                    setRadioButtonSelection("New");
                                }
                                // New card
                                setRadioButtonSelection("New Card");

                                disableCardFields();
                                getEligibleCards("N");
                            } else if (existingFlag > 0) {
                                // get my cards
                                getCards();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (endpoint.contains(E2EConstants.GET_EXISTING_CARDS)) {

            if (serverResponse != null && !serverResponse.trim().equals("")) {

                // Each product becomes an unchecked row carrying name, code and account reference.
                // A pick arrives in cardSelected, which needs the adapter and alertDialog fields
                // set here. An empty list, a missing product list, a missing body or a blank reply
                // all lock the card fields instead.
                GetCards getCards = (GetCards) UiHelper.parseJson(serverResponse, GetCards.class);
                if (getCards.getPrimeBody() != null) {
                    if (getCards.getPrimeBody().getPrimeProducts() != null) {
                        if (getCards.getPrimeBody().getPrimeProducts().size() > 0) {

                            ArrayList<ExistingCardsPojo> existingCardsList = new ArrayList<>();
                            for (int i = 0; i < getCards.getPrimeBody().getPrimeProducts().size(); i++) {

                                ExistingCardsPojo existingCardsPojo = new ExistingCardsPojo();
                                existingCardsPojo.setChecked(false);
                                existingCardsPojo.setName(getCards.getPrimeBody().getPrimeProducts().get(i).getName());
                                existingCardsPojo.setCode(getCards.getPrimeBody().getPrimeProducts().get(i).getCode());
                                existingCardsPojo.setAccountRef(getCards.getPrimeBody().getPrimeProducts().get(i).getAccRef());

                                existingCardsList.add(existingCardsPojo);
                            }

                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.CustomDialogThemeWhite);
                            View mLayout = getActivity().getLayoutInflater().inflate(R.layout.dialog_select_existing_cards, null);
                            alertDialogBuilder.setView(mLayout);
                            alertDialog = alertDialogBuilder.create();

                            RecyclerView rv = (RecyclerView) mLayout.findViewById(R.id.recycler_view_credit_cards);
                            CustomButton btnClose = (CustomButton) mLayout.findViewById(R.id.btn_close);

                            btnClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                }
                            });

                            adapter = null;
                            adapter = new ExistingCardsAdapter(existingCardsList, this);

                            rv.setLayoutManager(new LinearLayoutManager(context));
                            rv.setItemAnimator(new DefaultItemAnimator());
                            rv.setAdapter(adapter);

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


        } else if (endpoint.contains(E2EConstants.GET_ELIGIBLE_CARDS)) {

            if (serverResponse != null && !serverResponse.trim().equals("")) {

                // Built like the existing-cards list, but without an account reference. Unlike
                // that branch, an empty or missing product list does nothing. The eligible-cards
                // dialog only opens when there is at least one product.
                EligibleCardsResponse eligibleCardsResponse = (EligibleCardsResponse) UiHelper.parseJson(serverResponse, EligibleCardsResponse.class);
                if (eligibleCardsResponse.getPrimeEligBody() != null) {
                    if (eligibleCardsResponse.getPrimeEligBody().getPrimeEligProducts() != null) {
                        if (eligibleCardsResponse.getPrimeEligBody().getPrimeEligProducts().size() > 0) {

                            ArrayList<EligibleCardsPojo> eligibleCardsList = new ArrayList<>();
                            for (int i = 0; i < eligibleCardsResponse.getPrimeEligBody().getPrimeEligProducts().size(); i++) {

                                EligibleCardsPojo eligibleCardsPojo = new EligibleCardsPojo();
                                eligibleCardsPojo.setChecked(false);
                                eligibleCardsPojo.setName(eligibleCardsResponse.getPrimeEligBody().getPrimeEligProducts().get(i).getName());
                                eligibleCardsPojo.setCode(eligibleCardsResponse.getPrimeEligBody().getPrimeEligProducts().get(i).getCode());

                                eligibleCardsList.add(eligibleCardsPojo);
                            }

                            // A second reply that arrives while the eligible-cards dialog is still
                            // open is dropped, so two dialogs never stack and alertDialog2 keeps
                            // pointing at the visible one.
                            if (alertDialog2 != null && alertDialog2.isShowing()) {
                                return;
                            }

                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.CustomDialogThemeWhite);
                            View mLayout = getActivity().getLayoutInflater().inflate(R.layout.dialog_select_eligible_cards, null);
                            alertDialogBuilder.setView(mLayout);
                            alertDialog2 = alertDialogBuilder.create();

                            RecyclerView rv = (RecyclerView) mLayout.findViewById(R.id.recycler_view_credit_cards);
                            CustomButton btnClose = (CustomButton) mLayout.findViewById(R.id.btn_close);

                            btnClose.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog2.dismiss();
                                }
                            });

                            adapter2 = null;
                            adapter2 = new EligibleCardsAdapter(eligibleCardsList, this);

                            rv.setLayoutManager(new LinearLayoutManager(context));
                            rv.setItemAnimator(new DefaultItemAnimator());
                            rv.setAdapter(adapter2);

                            alertDialog2.show();
                        }
                    }
                }

            }

        } else if (endpoint.contains(E2EConstants.DEDUPE_CHECK)) {

            // The picked card name from getProductCode is written into the form field tagged
            // selectedNewOrExistingCard, and that field is locked, whatever the dedupe result.
            if (parentLayout.findViewWithTag("selectedNewOrExistingCard") != null) {
                ((EditText) parentLayout.findViewWithTag("selectedNewOrExistingCard")).setText(selectedCard);
                ((EditText) parentLayout.findViewWithTag("selectedNewOrExistingCard")).setEnabled(false);
                ((EditText) parentLayout.findViewWithTag("selectedNewOrExistingCard")).setClickable(false);
            }

            if (serverResponse != null) {

                // "[]" means no duplicates and shows nothing. Otherwise the first message is
                // shown, and the card fields are locked only when it contains the exact
                // duplicate-application sentence. Either way, companion cards are then requested
                // for selectedCard, as long as the reply was not null.
                if (!serverResponse.trim().equals("[]")) {

                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds DedupeCheckResponse objects rather than untyped maps.
                    List<DedupeCheckResponse> dedupeCheckResponseList = gson.fromJson(serverResponse, new TypeToken<List<DedupeCheckResponse>>() {
                    }.getType());

                    if (dedupeCheckResponseList.size() > 0) {

                        if (dedupeCheckResponseList.get(0).getMessage().contains("Sorry, An Application exists on the system for the same ID")) {
                            disableCardFields();
                        }
                        if (isVisible()) {
                            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, dedupeCheckResponseList.get(0).getMessage());
                        }
                    }
                }

                // after dedupe check
                try {
                    JSONObject object = new JSONObject();
                    object.put("cardName", selectedCard);
                    ServerAPIWrapper.getCompanionCards(context, object.toString(), currentFragmentContext);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (endpoint.contains(E2EConstants.GET_COMPANION_CARDS)) {

            if (serverResponse != null) {

                if (!serverResponse.trim().equals("[]")) {

                    try {
                        Gson gson = new Gson();
                        List<CompanionCards> companionCardList = gson.fromJson(serverResponse, new TypeToken<List<CompanionCards>>() {
                        }.getType());

                        // The placeholder always sits at index 0, so the size check always passes,
                        // even for an empty list. The spinner tagged companionCard must already
                        // exist, since its adapter is updated in place. A missing spinner throws
                        // inside this try and is swallowed.
                        ArrayList<Options> options = new ArrayList<>();

                        Options optionsField0 = new Options();
                        optionsField0.setValue("Please Select");
                        optionsField0.setLabel("Please Select");
                        options.add(optionsField0);

                        for (int i = 0; i < companionCardList.size(); i++) {
                            Options optionsField2 = new Options();
                            optionsField2.setValue(companionCardList.get(i).getCompanionCardName());
                            optionsField2.setLabel(companionCardList.get(i).getCompanionCardName());
                            options.add(optionsField2);
                        }

                        if (options.size() > 0) {
                            UmeedGenericAdapter companionCardAdapter = (UmeedGenericAdapter) ((Spinner) parentLayout.findViewWithTag("companionCard")).getAdapter();
                            companionCardAdapter.updateList(options);
                            companionCardAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {

                    // An empty list shows a message and disables the companion-card spinner.
                    if (isVisible()) {
                        UiHelper.showMessage(this, context, TAG, "No companion card available");
                    }

                    ((Spinner) parentLayout.findViewWithTag("companionCard")).setEnabled(false);
                    ((Spinner) parentLayout.findViewWithTag("companionCard")).setClickable(false);
                }
            }

        } else if (endpoint.contains(E2EConstants.SEND_OTP)) {

            // open the OTP verification dialog
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.CustomDialogThemeWhite);
            // Opens the verify dialog whenever a SEND_OTP reply arrives, without looking at status
            // or body. verifyOTPDialog is replaced each time, so only the newest dialog can be
            // closed through the field.
            View mLayout = getActivity().getLayoutInflater().inflate(R.layout.dialog_otp_verify, null);
            alertDialogBuilder.setView(mLayout);

            verifyOTPDialog = alertDialogBuilder.create();

            CustomEditText otp = (CustomEditText) mLayout.findViewById(R.id.et_otp);

            ImageView closeOTP = (ImageView) mLayout.findViewById(R.id.btn_close);
            Button proceedOTP = (CustomButton) mLayout.findViewById(R.id.btn_proceed);
            Button cancelOTP = (CustomButton) mLayout.findViewById(R.id.btn_cancel);
            TextView resendOTP = (CustomTextView) mLayout.findViewById(R.id.resend_otp);

            closeOTP.setOnClickListener(view1 -> {
                verifyOTPDialog.dismiss();
            });


            proceedOTP.setOnClickListener(view1 -> {
                //call API
                if (CommonHelper.isOnline(context)) {
                    try {
                        verifyOTPDialog.dismiss();
                        JSONObject jsonObject = new JSONObject();
                        // A blank code shows an alert instead of a request, and the dialog is
                        // already dismissed by then. The verify reply is handled in the VERIFY_OTP
                        // branch.
                        if (otp != null && !otp.getText().toString().trim().equals("")) {
                            jsonObject.put("OTP", otp.getText().toString().trim());
                            jsonObject.put("UserId", leadId);
                            jsonObject.put("WorkFlowName", "MainCardWF");

                            ServerAPIWrapper.verifyOTP(context, jsonObject.toString(), currentFragmentContext);
                        } else {
                            if (isVisible()) {
                                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "OTP does not exist");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Unlike the resend button in the send dialog, this one dismisses the verify dialog.
            // The SEND_OTP reply then opens a fresh one.
            resendOTP.setOnClickListener(view1 -> {
                //call API
                if (CommonHelper.isOnline(context)) {
                    try {
                        verifyOTPDialog.dismiss();
                        JSONObject jsonObject = new JSONObject();
                        if (!mobileNo.trim().equals("")) {
                            jsonObject.put("PhoneNo", mobileNo);
                            jsonObject.put("UserId", leadId);
                            jsonObject.put("WorkFlowName", "maincardwf");

                            ServerAPIWrapper.sendOTP(context, jsonObject.toString(), currentFragmentContext);
                        } else {
                            if (isVisible()) {
                                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, "Mobile number does not exist");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            cancelOTP.setOnClickListener(view1 -> {
                verifyOTPDialog.dismiss();
            });


            verifyOTPDialog.show();

            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;

            // Width is six sevenths of the screen width, using integer maths. For example, 1080
            // pixels gives 6480 divided by 7, which is 925. The window is resized after show.
            verifyOTPDialog.getWindow().setLayout((width * 6 / 7), ViewGroup.LayoutParams.WRAP_CONTENT);

        } else if (endpoint.contains(E2EConstants.VERIFY_OTP)) {

            // Failure requires both isOTPVerified false and a message other than "OTP  verified",
            // with two spaces, compared after trimming the ends. So a false flag that carries that
            // exact message still counts as success. A missing "message" throws and the exception
            // is swallowed, and a missing isOTPVerified does nothing.
            if (serverResponse != null && !serverResponse.trim().equals("")) {

                try {
                    JSONObject object = new JSONObject(serverResponse);
                    if (object.has("isOTPVerified")) {
                        String message = object.getString("message").trim();
                        if (!object.getBoolean("isOTPVerified") && !message.equals("OTP  verified")) {
                            if (isVisible()) {
                                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), TAG, statusCode + " " + message);
                            }
                            layoutDecisionEngine.setVisibility(View.GONE);
                        } else {
                            // On success the decision-engine layout is shown, and a status update
                            // with "initiatepolicycheck3" is sent for this lead and workflow. Its
                            // reply reaches the UPDATE_LEAD_STATUS branch.
                            layoutDecisionEngine.setVisibility(View.VISIBLE);

                            try {
                                JSONObject jsonObject1 = new JSONObject();
                                jsonObject1.put("applicationStatus", "initiatepolicycheck3");
                                jsonObject1.put("leadId", leadId);
                                jsonObject1.put("WorkFlowName", MyQueueLevel1Fragment.workflowDynamic);
                                jsonObject1.put("Remarks", "initiate policyCheck3");

                                // Set before the request, so a successful UPDATE_LEAD_STATUS
                                // reply is routed to openCreditScoreGeneratedDialog.
                                policyCheck3Initiated = true;

                                ServerAPIWrapper.updateLeadStatus(context, jsonObject1.toString(), this);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (isVisible()) {
                                CommonHelper.showCustomAlertSuccess(context, getActivity().getLayoutInflater(), TAG, statusCode + " " + message);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (endpoint.contains(E2EConstants.INITIATE_CONDITIONAL_APPROVAL)) {

            // Only an applicationStatus exactly equal to "applicationapproved" counts as approved.
            // Any other value, a missing key, a parse failure or an empty reply all lead to the
            // declined dialog, which finishes the host activity when dismissed.
            if (serverResponse != null && !serverResponse.trim().equals("")) {

                try {
                    JSONObject object = new JSONObject(serverResponse);
                    if (object.has("applicationStatus")) {
                        String message = object.getString("applicationStatus");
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
                    UiHelper.showMessage(this, context, TAG, "Unable to approve application");
                }
                openInitiateConditionalApproval(false);
            }


        }
    }

    /**
     * For every document type in the static list, each queue entry whose type name equals the
     * type's identificationId gets a one-element file list for each non-blank path. Each path
     * replaces the last, so with paths "a", "", "b" the entry ends with only b. Any exception,
     * such as a null path, abandons the remaining matches silently.
     */
    public void getListOfDocument() {

        try {
            if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {

                for (DocumentsType item : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
                    for (DocumentPojo pojoItem : documentPojos) {
                        // compare the document type with the profile identification name
                        if (item.getIdentificationId().equals(pojoItem.getProfileIdentificationTypeName())) {
                            List<com.solvavel.e2e.uploadDoc.DocumentPojo> documentPojo = item.getListOfFiles();
                            for (com.solvavel.e2e.uploadDoc.DocumentPojo documentItem : documentPojo) {
                                if (!documentItem.getFilePath().trim().isEmpty()) {
                                    File file = new File(documentItem.getFilePath());
                                    List<File> resfiles = new ArrayList<>();
                                    resfiles.add(file);

                                    pojoItem.setFile(resfiles);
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
     * Each successful reply first reads name and path from element 0 of the reply array. It then
     * removes the head of the queue, records it in listDoc, and posts the new head. The for loop
     * breaks after one post, so only one upload is in flight. A parse failure removes the head
     * without recording it or posting the next one, so the chain stops unless the queue is now
     * empty.
     */
    private void uploadImageAndDocument(String serverResponse, int statusCode) {

        if (statusCode == 0) {
            if (isVisible()) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.formatStatusMessage("", statusCode, "Couldn't establish internet connection."));
            }
        } else if (statusCode == HttpURLConnection.HTTP_OK
                || statusCode == HttpURLConnection.HTTP_CREATED) {

            if (documentPojos != null && documentPojos.size() > 0) {

                ContractPaymentDoc contactDoc = null;
                try {
                    // The reply's first entry should carry name and path. If it cannot be parsed,
                    // contactDoc stays null.
                    JSONObject jsonObject2 = new JSONArray(serverResponse).getJSONObject(0);
                    contactDoc = new ContractPaymentDoc();
                    contactDoc.setFileName(jsonObject2.getString("name"));
                    contactDoc.setPath(jsonObject2.getString("path"));
                } catch (Exception e) {
                    //json exception
                }

                // upload the documents one by one, each response triggers the next upload
                try {
                    DocumentPojo DocumentPojo = documentPojos.get(0);

                    // The head is removed before its record is added, so the posted entry and the
                    // one recorded here must be the same head. Example with two entries A and B:
                    // the first reply removes A and posts B, and the second reply removes B,
                    // leaving the queue empty.
                    documentPojos.remove(0);
                    if (contactDoc != null) {
                        setDataForUploadDoucment(contactDoc.getFileName(), contactDoc.getPath(), DocumentPojo.getProfileIdentificationTypeId(), 1);

                        for (DocumentPojo documentPojo : documentPojos) {
                            ServerAPIWrapper.postPayerDocuments(activity, documentPojo.getFile(), currentFragmentContext);
                            // break the loop
                            break;
                        }
                    }

                } catch (Exception ecc) {
                    // error in further execution of code
                }


                // An empty queue means every upload has been answered, so the body is built and
                // the lead is saved. A failed upload reply takes the else branch below and never
                // reaches this save.
                if (documentPojos.isEmpty()) {
                    createJsonObject();
                    saveLeadToServer();
                }
            }

        } else {
            if (isVisible()) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.formatStatusMessage("", statusCode, " Unknown Error. Contact Administrator. "));
            }
        }
    }


    /**
     * Sends the lead save. It adds the lead id and keeps a copy of the body
     * in myLeadLevelData before sending.
     */
    public void saveLeadToServer() {

        if (leadId != null) {
            try {
                jsonObject.put("id", leadId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        SharedPreferences prefs = activity.getSharedPreferences("myLeadLevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor2 = prefs.edit();
        editor2.putString("myLeadLevelJson", jsonObject.toString());
        editor2.commit();
        // Card products go to the L3 edit endpoint and the rest to the other edit endpoint. Both
        // replies are handled by editLeadFlowMethod. The body is cached under myLeadLevelJson
        // before sending, whatever the outcome.
        if (MyQueueSummaryActivity.checkCreditCardProduct()) {
            ServerAPIWrapper.editLeadUmeedL3(context, jsonObject.toString(), currentFragmentContext);
        } else {
            ServerAPIWrapper.editLeadUmeed(context, jsonObject.toString(), currentFragmentContext);
        }
    }


    /**
     * Builds one record per uploaded file: not deferred, not waived, not deleted, with docTypeId
     * turned into a string, for example 1 becomes "1". tflexId stays empty until
     * editLeadFlowMethod sets it to leadId after a successful save. listDoc must be non-null,
     * which checkAndUploadFiles makes sure of.
     */
    public void setDataForUploadDoucment(String fileName, String path, String mainDocumentTypeID, int docTypeId) {

        ProfileIdentifications profileIdentificationDocs = new ProfileIdentifications();
        profileIdentificationDocs.setDeferredTillDate("");
        profileIdentificationDocs.setIsDeferred("false");
        profileIdentificationDocs.setIsWavedOff("false");
        profileIdentificationDocs.setIdentificationDocTypeId(docTypeId + "");
        profileIdentificationDocs.setIdentificationTypeId(mainDocumentTypeID);
        profileIdentificationDocs.setId("");
        profileIdentificationDocs.setFileName(fileName);
        profileIdentificationDocs.setPath(path);
        profileIdentificationDocs.setIsDelete("false");
        profileIdentificationDocs.setTflexId("");

        listDoc.add(profileIdentificationDocs);
    }


    /**
     * Seeds the queue with one file-less entry per upload-media field, taking the name and id from
     * the field's label. Entries left from an earlier view or save are cleared first.
     */
    private void getListOfDocumentsFromUploadFields() {

        try {
            documentPojos.clear();
            // The static upload-media field list comes from UmeedLevelSeparateHelper. If it is
            // null, the exception is caught after clear has already run, so the queue is left
            // empty.
            List<CustomField> customFieldUploadMedia = UmeedLevelSeparateHelper.customFieldUploadMedia;
            for (int i = 0; i < customFieldUploadMedia.size(); i++) {

                DocumentPojo DocumentPojo = new DocumentPojo();
                DocumentPojo.setProfileIdentificationTypeName(customFieldUploadMedia.get(i).getLabelName());
                DocumentPojo.setProfileIdentificationTypeId(customFieldUploadMedia.get(i).getLabelId());

                documentPojos.add(DocumentPojo);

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
     * Deletes every local file listed in the static lead-document list and then empties that list.
     * A null path or list throws partway through, is swallowed, and leaves the list uncleared, so
     * later entries keep their files.
     */
    private void clearDocuments() {
        try {
            List<UploadDocumentPojo> uploadDocumentPojos = E2EHelper.LIST_OF_LEAD_DOCUMENTS;
            for (int i = 0; i < uploadDocumentPojos.size(); i++) {
                List<IdentificationDocType> identificationDocTypes = uploadDocumentPojos.get(i).getIdentificationDocTypes();
                for (IdentificationDocType item : identificationDocTypes) {
                    File file = new File(item.getFilePath());
                    file.delete();
                }
            }
            E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
        } catch (Exception e) {

        }

    }

    /**
     * Success statuses, meaning 200 or 201, fall through every branch and do nothing. Every error
     * except 400 resets jsonObject. A 400 builds its message from modelState in the same way as
     * the UPDATE_LEAD branch.
     */
    private void updateLeadStatusResponse(String endpoint, String serverResponse, int statusCode) {
        if (statusCode == 0) {
            jsonObject = new JSONObject();
            if (isVisible()) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.formatStatusMessage("", statusCode, "Couldn't establish internet connection."));
            }
        } else if (statusCode == HttpURLConnection.HTTP_BAD_REQUEST) {
            try {

                TreeMap<String, String> treeMap = new TreeMap<>();
                JSONObject jsonObject;
                String messege = "One/more mandatory fields has an error\n";
                try {
                    jsonObject = new JSONObject(serverResponse);
                    jsonObject.getString("message");
                    JSONObject jsonModelState = jsonObject.getJSONObject("modelState");
                    Iterator<String> keys = jsonModelState.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();

                        try {
                            String string = jsonModelState.getJSONArray(key).get(0).toString();
                            treeMap.put(key, string);
                        } catch (JSONException e) {
                            // Something went wrong!
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                for (String key : treeMap.keySet()) {
                    messege = messege + "\n" + "* " + treeMap.get(key);
                }
                for (int counter = 0; counter < 2; counter++) {
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, messege + "");
                    }
                }
            } catch (Exception e) {
                //json exception
            }
        } else if (statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
            jsonObject = new JSONObject();
            try {
                if (isVisible()) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "\n" + statusCode + "File/URL not found. Contact Administrator. ");
                }
            } catch (Exception e) {
                //json exception
            }
        } else if (statusCode != HttpURLConnection.HTTP_OK
                && statusCode != HttpURLConnection.HTTP_CREATED) {
            jsonObject = new JSONObject();
            if (isVisible()) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.formatStatusMessage("", statusCode, " Unknown Error. Contact Administrator. "));
            }
        }
    }

    /**
     * Sends "Loggedin" with the current date only when leadId is non-empty and the cached
     * ApplicationStatus is "Level2Submitted", compared ignoring case. The reply is handled by the
     * UPDATE_LEAD_STATUS branch.
     */
    private void callUpdateLeadStatusApi() {
        if (!TextUtils.isEmpty(leadId)) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
            if (sharedPreferences.getString("ApplicationStatus", "").equalsIgnoreCase("Level2Submitted")) {
                ServerAPIWrapper.updateLeadStatus(context, AppUtils.createJsonForUpdateLeadStatus("Loggedin", "", "",
                        DateHelper.currentDate(), "", leadId, MyQueueLevel1Fragment.workflowDynamic), currentFragmentContext);
            }
        }
    }


    /**
     * On success it first sends the status update and the uploaded-file records, then clears the
     * local state and navigates according to levelName. The summary and status targets also finish
     * the host activity. An unlisted error status only resets jsonObject, with no alert.
     */
    private void editLeadFlowMethod(String endpoint, String serverResponse, int statusCode) {
        if (statusCode == 0) {
            jsonObject = new JSONObject();
            if (isVisible()) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.formatStatusMessage("", statusCode, "Couldn't establish internet connection."));
            }
        } else if (statusCode == HttpURLConnection.HTTP_OK
                || statusCode == HttpURLConnection.HTTP_CREATED) {
            enableUploadMedia();
            callUpdateLeadStatusApi();

            // Every record gets the lead id as tflexId before sending. Gson turns the records into
            // a string right here, so clearing listDoc a few lines later does not change what was
            // sent.
            if (listDoc != null && listDoc.size() > 0) {
                for (ProfileIdentifications profileIdentification : listDoc) {
                    profileIdentification.setTflexId(leadId);
                }
                ProfileIdentificationCreate profileIdentificationCreate = new ProfileIdentificationCreate();

                profileIdentificationCreate.setProfileIdentifications(listDoc);
                profileIdentificationCreate.setLeadId(leadId);
                profileIdentificationCreate.setDocumentStatus("completed");

                Gson gson = new Gson();
                String jsonOutput = gson.toJson(profileIdentificationCreate);
                ServerAPIWrapper.postUploadDocs(context, jsonOutput, currentFragmentContext);

            }

            documentPojos.clear();
            clearDocuments();
            listDoc.clear();
            // Both calls empty the form container. It stays empty until creatingViewsInLayout
            // builds the fields again.
            parentLayout.removeAllViewsInLayout();
            parentLayout.removeAllViews();

            E2EConstants.LEVEL_INDICATOR = 3;

            otpVerification.setAlpha((float) 1.0);
            otpVerification.setEnabled(true);
            otpVerification.setClickable(true);

            if (levelName.equals("level1")) {
                if (isVisible()) {
                    UiHelper.showSuccessMessage(this, context, TAG, "Lead(Level-3) details saved successfully.");
                }
                ((MyQueue) getActivity()).setPage(0);
            } else if (levelName.equals("level2")) {
                if (isVisible()) {
                    UiHelper.showSuccessMessage(this, context, TAG, "Lead(Level-3) details saved successfully.");
                }
                ((MyQueue) getActivity()).setPage(1);
            } else if (levelName.equals("leadSummary")) {

                if (isVisible()) {
                    UiHelper.showSuccessMessage(this, context, TAG, "Lead(Level-3) details saved successfully.");
                }
                Intent MyQueueIntent = new Intent(context, MyQueueSummaryActivity.class);
                startActivity(MyQueueIntent);
                getActivity().finish();
            }
            // update activity to status
            else if (levelName.equals("updateappstatus")) {
                if (isVisible()) {
                    UiHelper.showSuccessMessage(this, context, TAG, "Lead(Level-2) details saved successfully.");
                }
                Intent intent = new Intent(activity, UpdateApplicationStatusActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("leadID", MyQueueSummaryActivity.myLeadID);
                bundle.putString("appStatus", MyleadsSummaryActivity.myAppStatus);
                intent.putExtras(bundle);
                startActivity(intent);
                getActivity().finish();
            }

        } else if (statusCode == HttpURLConnection.HTTP_BAD_REQUEST) {
            try {

                TreeMap<String, String> treeMap = new TreeMap<>();
                JSONObject jsonObject;
                String messege = "One/more mandatory fields has an error\n";
                try {
                    jsonObject = new JSONObject(serverResponse);
                    jsonObject.getString("message");
                    JSONObject jsonModelState = jsonObject.getJSONObject("modelState");
                    Iterator<String> keys = jsonModelState.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();

                        try {
                            String string = jsonModelState.getJSONArray(key).get(0).toString();
                            treeMap.put(key, string);
                        } catch (JSONException e) {
                            // Something went wrong!
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                for (String key : treeMap.keySet()) {
                    messege = messege + "\n" + "* " + treeMap.get(key);
                }
                for (int counter = 0; counter < 2; counter++) {
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, messege + "");
                    }
                }
            } catch (Exception e) {
                //json exception
            }
        } else if (statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
            jsonObject = new JSONObject();
            try {
                if (isVisible()) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "\n" + statusCode + "File/URL not found. Contact Administrator. ");
                }
            } catch (Exception e) {
                //json exception
            }
        } else {
            jsonObject = new JSONObject();
        }
    }

    /**
     * Set by setUserVisibleHint and read by the GET_LEAD_BY_ID branch to decide whether the
     * existing-customer check may run.
     */
    public boolean isFragmentInForeground = false;
    public boolean callExistingCustomer = false;
    /**
     * Set just before the post-OTP status update, and cleared by the first UPDATE_LEAD_STATUS
     * reply, whether it succeeds or fails.
     */
    public boolean policyCheck3Initiated = false;

    /**
     * activity is assigned here, before onCreateView, so SetMyLeadLevel3View can already read
     * preferences through it during view creation.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /**
     * Can be called before the view exists. checkExistingCustomer sends nothing while citizenId is
     * empty, so no request goes out until a lead has been loaded.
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
     * Sends the citizen id for an existing-customer lookup only when it is non-blank. The reply
     * drives the card chain in the CHECK_EXISTING_CUSTOMER branch.
     */
    public void checkExistingCustomer() {
        try {
            JSONObject object = new JSONObject();
            object.put("IDNo", citizenId);

            if (!citizenId.trim().equals("")) {
                ServerAPIWrapper.checkExistingCustomer(context, object.toString(), currentFragmentContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a non-blank citizenId. Sends both lead id and citizen id, and the reply fills the
     * existing-cards dialog.
     */
    private void getCards() {
        try {
            JSONObject object = new JSONObject();
            object.put("LeadID", leadId);
            object.put("IDNo", citizenId);

            if (!citizenId.trim().equals("")) {
                ServerAPIWrapper.getCards(context, object.toString(), currentFragmentContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ExistingCardsAdapter adapter;
    public AlertDialog alertDialog;

    /**
     * Stores the account reference that getEligibleCards needs for any service type other than
     * "N", refreshes the list, and closes the dialog. alertDialog must be the dialog opened by the
     * GET_EXISTING_CARDS branch.
     */
    @Override
    public void cardSelected(int position, String accountRef) {
        adapter.notifyDataSetChanged();
        this.accountRef = accountRef;
        alertDialog.dismiss();
        Toast.makeText(context, "Please select Service", Toast.LENGTH_SHORT).show();
    }

    /**
     * "N" needs only a non-blank citizenId. Any other service type also needs the accountRef set
     * by cardSelected. For example, a non-"N" type with accountRef "" sends nothing. A null
     * serviceType throws and the exception is swallowed.
     */
    private void getEligibleCards(String serviceType) {
        try {
            JSONObject object = new JSONObject();
            object.put("IDNo", citizenId);
            object.put("AccountRef", accountRef);
            object.put("LeadID", leadId);
            object.put("ServiceType", serviceType);

            if (!citizenId.trim().equals("")) {

                if (serviceType.equals("N")) {
                    ServerAPIWrapper.getEligibleCards(context, object.toString(), currentFragmentContext);
                } else {
                    if (!accountRef.trim().equals("")) {
                        ServerAPIWrapper.getEligibleCards(context, object.toString(), currentFragmentContext);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public EligibleCardsAdapter adapter2;
    public AlertDialog alertDialog2;
    /**
     * selectedCard receives the productName argument of getProductCode. It is written into the
     * form and sent as cardName for companion cards.
     */
    public String selectedCard = "", selectedCode = "";

    /**
     * The eligible-cards adapter reports a pick here. Name and code are kept for the DEDUPE_CHECK
     * and GET_COMPANION_CARDS branches, and the dedupe check starts right away.
     */
    @Override
    public void getProductCode(int position, String productName, String productCode) {
        alertDialog2.dismiss();
        selectedCard = productName;
        selectedCode = productCode;
        dedupeCheck(productName, productCode);
    }

    /**
     * Sends nothing while citizenId is blank. In that case the card name is never written to the
     * form and companion cards are never fetched.
     */
    private void dedupeCheck(String productName, String productCode) {
        try {
            JSONObject object = new JSONObject();
            object.put("IqamaNumber", citizenId);
            object.put("ProductName", productName);
            object.put("ProductCode", productCode);

            if (!citizenId.trim().equals("")) {
                ServerAPIWrapper.dedupeCheck(context, object.toString(), currentFragmentContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes levelData from the cache and returns it. createJsonObject calls this for each
     * parse, so it always reads the stored summary.
     */
    private String getDataFromViewLead() {
        SharedPreferences prefLead = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
        levelData = prefLead.getString("myleadsummarydata", "");

        return levelData;
    }

    private boolean checkIfKeyExists(JSONObject jsonObject, String key) {
        if (jsonObject.has(key)) {
            return true;
        }
        return false;
    }

    /**
     * A value that reads as "" is replaced with JSON null. An absent key stays absent.
     */
    private void checkNullOrEmptyJSONString(JSONObject jsonObject, String key) {
        if (jsonObject.has(key)) {
            try {
                if (jsonObject.getString(key).equals("")) {
                    jsonObject.put(key, JSONObject.NULL);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void checkNullOrEmptyJSONStringAndReverse(JSONObject jsonObject, String key) {
        if (jsonObject.has(key)) {
            try {
                if (jsonObject.getString(key) == null) {
                    jsonObject.put(key, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes the key when its value reads as the text "null" or as an empty string. Other values
     * and absent keys are left alone.
     */
    private void checkNullOrEmptyJSONStringAndRemove(JSONObject jsonObject, String key) {
        if (jsonObject.has(key)) {
            try {
                if (jsonObject.get(key) == null) {
                    jsonObject.remove(key);
                } else {
                    if (jsonObject.getString(key).equals("null") || jsonObject.getString(key).equals("")) {
                        jsonObject.remove(key);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the save body from the cached summary and the current LevelData field values. The
     * leadData object is parsed out of a second copy, with ApplicationNumber removed, and each
     * field value is written into it. jsonObject is then rebuilt from scratch around that
     * leadData. If the summary has no leadData, the whole summary is used as leadData.
     */
    private void createJsonObject() {
        SharedPreferences sharedPref = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        jsonObject = new JSONObject();
        getDataFromViewLead();
        JSONObject jsonObjectBackUpSub = null;
        try {
            jsonObjectBackUpSub = new JSONObject(getDataFromViewLead());
            jsonObject = new JSONObject(getDataFromViewLead());

            if (jsonObjectBackUpSub.has("leadData")) {
                jsonObjectBackUpSub = jsonObjectBackUpSub.getJSONObject("leadData");
                jsonObjectBackUpSub.remove("ApplicationNumber");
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

        // Each field value is read by label id. A value shaped as two digits, dash, two digits,
        // dash, four digits goes through DateHelper.dateFormater before being written. A value
        // with a one-digit first part does not match and is written unchanged. An exception for
        // one field skips only that field.
        for (CustomField customField : dynamicCustFieldList) {
            try {
                String data = sharedPref.getString(customField.getLabelId(), "");
                // date format
                if (data.matches("([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])")) {
                    SaveDataHelper.createJsonObject(customField.getLabelId(), DateHelper.dateFormater(data), customField, jsonObjectBackUpSub);
                } else {
                    SaveDataHelper.createJsonObject(customField.getLabelId(), data, customField, jsonObjectBackUpSub);
                }

                // Labels matched ignoring case are written twice: emailID also under "email", and
                // mobileNumber also under "mobileno". The credit-card mapping below reads those
                // keys.
                if (customField.getLabelId().equalsIgnoreCase("emailID")) {
                    SaveDataHelper.createJsonObject(customField.getLabelId(), data, customField, jsonObjectBackUpSub);
                    SaveDataHelper.createJsonObject("email", data, customField, jsonObjectBackUpSub);
                } else if (customField.getLabelId().equalsIgnoreCase("mobileNumber")) {
                    SaveDataHelper.createJsonObject(customField.getLabelId(), data, customField, jsonObjectBackUpSub);
                    SaveDataHelper.createJsonObject("mobileno", data, customField, jsonObjectBackUpSub);
                }

            } catch (Exception e) {
                e.getMessage();
            }
        }

        // custom field add data
        try {
            // Starts over so the earlier parse of the summary is dropped. The top level is then
            // filled by saveJsontoJson from leadData, and leadData is nested under its own key.
            jsonObject = new JSONObject();
            SaveDataHelper.saveJsontoJson(jsonObjectBackUpSub, jsonObject);
            jsonObject.put("leadData", jsonObjectBackUpSub);
            jsonObject.put("validationContext", "text");
            jsonObject.put("id", leadId);

            if (jsonObjectBackUpSub.has("uIDNumber")) {
                jsonObject.put("CitizenId", jsonObjectBackUpSub.get("uIDNumber"));
            } else {
                jsonObject.put("CitizenId", "");
            }
            // In org.json, put with a null value removes the key, so NBFCLeadFIRDetailId does not
            // appear in the body.
            jsonObject.put("NBFCLeadFIRDetailId", null);
            jsonObject.put("WorkFlowName", "lap");

            JSONObject jsonObject1 = null;
            try {
                jsonObject1 = jsonObject.getJSONObject("leadData");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // jsonObject1 is the same object nested under leadData, so every put on it also
            // changes the nested data that is sent. If reading leadData failed, jsonObject1 is
            // null and this block throws to the outer catch, which skips the rest of the method.
            if (MyQueueSummaryActivity.checkCreditCardProduct()) {
                if (jsonObject1.has("applicationSourceCode")) {
                    String DataValue = jsonObject1.get("applicationSourceCode").toString();
                    // Dashes are stripped from the code, both at the top level and inside
                    // leadData. For example, "AB-12-C" becomes "AB12C". An absent code becomes "".
                    DataValue = DataValue.replace("-", "");
                    jsonObject.put("applicationSourceCode", DataValue);
                } else {
                    jsonObject.put("applicationSourceCode", "");
                }

                if (jsonObject1.has("applicationSourceCode")) {
                    String DataValue = jsonObject1.get("applicationSourceCode").toString();
                    DataValue = DataValue.replace("-", "");
                    jsonObject1.put("applicationSourceCode", DataValue);
                } else {
                    jsonObject1.put("applicationSourceCode", "");
                }

                // Copying a key onto itself changes nothing when it exists. These pairs only make
                // sure the key is present, set to null or "" when it was absent.
                if (jsonObject1.has("AverageBankBalance")) {
                    jsonObject1.put("AverageBankBalance", jsonObject1.get("AverageBankBalance"));
                } else {
                    jsonObject1.put("AverageBankBalance", JSONObject.NULL);
                }

                if (jsonObject1.has("branchId")) {
                    jsonObject.put("branchId", jsonObject1.get("branchId"));
                } else {
                    jsonObject.put("branchId", "");
                }

                if (jsonObject1.has("CampaignName")) {
                    jsonObject1.put("CampaignName", jsonObject1.get("CampaignName"));
                } else {
                    jsonObject1.put("CampaignName", "");
                }

                if (jsonObject1.has("campaignName")) {
                    jsonObject.put("CampaignName", jsonObject1.get("campaignName"));
                } else {
                    jsonObject.put("CampaignName", "");
                }

                if (jsonObject1.has("campaignSource")) {
                    jsonObject.put("CampaignSource", jsonObject1.get("campaignSource"));
                } else {
                    jsonObject.put("CampaignSource", "");
                }

                if (jsonObject1.has("CampaignSource")) {
                    jsonObject1.put("CampaignSource", jsonObject1.get("CampaignSource"));
                } else {
                    jsonObject1.put("CampaignSource", "");
                }

                if (jsonObject1.has("areYouEmployed")) {
                    jsonObject.put("EmploymentType", jsonObject1.get("areYouEmployed"));
                } else {
                    jsonObject.put("EmploymentType", "");
                }

                if (jsonObject1.has("firstName")) {
                    jsonObject.put("FirstName", jsonObject1.get("firstName"));
                } else {
                    jsonObject.put("FirstName", "");
                }

                if (jsonObject1.has("employersName")) {
                    jsonObject1.put("employersName", jsonObject1.get("employersName"));
                } else {
                    jsonObject1.put("employersName", "");
                }

                if (jsonObject1.has("areYouEmployed")) {
                    jsonObject1.put("EmploymentType", jsonObject1.get("areYouEmployed"));
                } else {
                    jsonObject1.put("EmploymentType", "");
                }

                if (jsonObject1.has("IqamaNumber")) {
                    jsonObject.put("IqamaNumber", jsonObject1.get("IqamaNumber"));
                } else {
                    jsonObject.put("IqamaNumber", JSONObject.NULL);
                }

                if (jsonObject1.has("lastName")) {
                    jsonObject.put("LastName", jsonObject1.get("lastName"));
                } else {
                    jsonObject.put("LastName", "");
                }

                if (jsonObject1.has("monthlyIncomeInSAR")) {
                    jsonObject.put("MonthlySalary", jsonObject1.get("monthlyIncomeInSAR"));
                } else {
                    jsonObject.put("MonthlySalary", "");
                }

                // Converts years and months into total months. For example, years "2" and months
                // "5" give 24 plus 5, which is 29. A "months" key without a numeric "years" throws
                // to the outer catch, ending the card mapping and the status mapping below.
                if (jsonObject1.has("months")) {
                    int years = Integer.parseInt(jsonObject1.get("years").toString()) * 12;
                    int months = Integer.parseInt(jsonObject1.get("months").toString()) + years;
                    jsonObject.put("MonthsAtEmployer", months);
                } else {
                    jsonObject.put("MonthsAtEmployer", "");
                }

                // "monthAtEmployer"
                if (jsonObject.has("MonthsAtEmployer")) {
                    jsonObject1.put("monthAtEmployer", jsonObject.get("MonthsAtEmployer"));
                } else {
                    jsonObject1.put("monthAtEmployer", "");
                }

                if (jsonObject1.has("email")) {
                    jsonObject.put("PrimaryEMail", jsonObject1.get("email"));
                } else {
                    jsonObject.put("PrimaryEMail", "");
                }

                if (jsonObject1.has("mobileNo")) {
                    jsonObject.put("PrimaryMobileNumber", jsonObject1.get("mobileNo"));
                } else {
                    jsonObject.put("PrimaryMobileNumber", "");
                }

                if (jsonObject1.has("city")) {
                    jsonObject.put("StateId", jsonObject1.getString("city"));
                } else {
                    jsonObject.put("StateId", JSONObject.NULL);
                }

                if (jsonObject1.has("city")) {
                    jsonObject.put("city", jsonObject1.get("city"));
                } else {
                    jsonObject.put("city", "");
                }


                // This replaces the "text" set earlier with leadData's own validationContext, or
                // "test" when that is absent.
                if (jsonObject1.has("validationContext")) {
                    jsonObject.put("validationContext", jsonObject1.get("validationContext"));
                } else {
                    jsonObject.put("validationContext", "test");
                }


                if (jsonObject1.has("WorkFlowName")) {
                    jsonObject.put("WorkFlowName", jsonObject1.get("WorkFlowName"));
                } else {
                    jsonObject.put("WorkFlowName", "MainCardWF");
                }

                if (jsonObject1.has("ServiceType")) {
                    jsonObject.put("ServiceType", jsonObject1.get("selectService"));
                } else {
                    jsonObject.put("ServiceType", "");
                }

                if (jsonObject1.has("ProductId")) {
                    jsonObject.put("ProductId", jsonObject1.get("ProductId"));
                }

                if (jsonObject1.has("SubProductId")) {
                    jsonObject.put("SubProductId", jsonObject1.get("SubProductId"));
                }

                if (jsonObject1.has("maritalStatus")) {
                    jsonObject1.put("maritalStatus", jsonObject1.get("maritalStatus").toString().toLowerCase());
                }

                // The top-level branchId set earlier is overwritten with leadData's region. A
                // missing region throws to the outer catch and skips everything after this line.
                jsonObject.put("branchId", jsonObject1.get("region"));
                if (checkIfKeyExists(jsonObject1, "Age")) {
                    jsonObject.put("Age", jsonObject1.get("Age"));
                }

                if (checkIfKeyExists(jsonObject, "CitizenId")) {
                    if (jsonObject.getString("CitizenId").equals("")) {
                        jsonObject.put("CitizenId", jsonObject1.get("IqamaNumber"));
                    }
                }

                // Empty values for these keys are sent as JSON null. switchBooleanValue turns the
                // direct-debit flag into "yes", or into "no" for any other value.
                checkNullOrEmptyJSONString(jsonObject1, "bankAccountType");
                checkNullOrEmptyJSONString(jsonObject1, "bankfaxNo");

                checkNullOrEmptyJSONString(jsonObject1, "companionCard");
                checkNullOrEmptyJSONString(jsonObject1, "companionCard");
                switchBooleanValue(jsonObject1, "optForDirectDebit");

                // An empty companion-card order flag is removed here, so the later getBoolean
                // check only runs when a real value remains.
                if (checkIfKeyExists(jsonObject1, "orderCampanionCard")) {
                    if (jsonObject1.getString("orderCampanionCard").equals("")) {
                        jsonObject1.remove("orderCampanionCard");
                    }
                }

                if (checkIfKeyExists(jsonObject1, "PrimaryEMail")) {
                    if (jsonObject1.getString("PrimaryEMail").equals("")) {
                        jsonObject1.put("PrimaryEMail", jsonObject.get("PrimaryEMail"));
                    }
                }

                if (checkIfKeyExists(jsonObject1, "PrimaryMobileNumber")) {
                    if (jsonObject1.getString("PrimaryMobileNumber").equals("")) {
                        jsonObject1.put("PrimaryMobileNumber", jsonObject.get("PrimaryMobileNumber"));
                    }
                }

                if (checkIfKeyExists(jsonObject1, "ServiceType")) {
                    if (jsonObject1.getString("ServiceType").equals("")) {
                        if (checkIfKeyExists(jsonObject1, "selectService")) {
                            jsonObject1.put("ServiceType", jsonObject1.get("selectService"));
                        }
                    }
                }

                if (checkIfKeyExists(jsonObject, "ServiceType")) {
                    if (jsonObject.getString("ServiceType").equals("")) {
                        if (checkIfKeyExists(jsonObject1, "selectService")) {
                            jsonObject.put("ServiceType", jsonObject1.get("selectService"));
                        }
                    }
                }

                // The membership flag's text "true" becomes "yes" and "false" becomes "no". Any
                // other value is kept as is.
                if (jsonObject1.has("areYouExistingSAUDIAAlfursanMember")) {

                    if (jsonObject1.get("areYouExistingSAUDIAAlfursanMember").equals("true")) {
                        jsonObject1.put("areYouExistingSAUDIAAlfursanMember", "yes");
                    } else if (jsonObject1.get("areYouExistingSAUDIAAlfursanMember").equals("false")) {
                        jsonObject1.put("areYouExistingSAUDIAAlfursanMember", "no");
                    }
                }

                if (jsonObject1.has("ContactId")) {
                    jsonObject.put("ContactId", jsonObject1.get("ContactId"));
                } else {
                    jsonObject.put("ContactId", JSONObject.NULL);
                }

                // Drops a top-level city that reads as "" or "null" instead of sending it empty.
                checkNullOrEmptyJSONStringAndRemove(jsonObject, "city");

                switchBooleanValue(jsonObject1, "anyAnticipatedSignificantExpenses");

                if (checkIfKeyExists(jsonObject1, "iDExpiryDate")) {
                    jsonObject1.put("IDExpirydate", jsonObject1.get("iDExpiryDate"));
                }
                // Reads iDExpiryDate without checking for it, so a lead without that key throws to
                // the outer catch and skips the rest of the mapping.
                jsonObject.put("IDExpirydate", jsonObject1.get("iDExpiryDate"));

                // Only the exact trimmed value 128 sets isExpats and IsExpats to true. Any other
                // value sets both to false, and an absent nationality leaves both unset.
                if (jsonObject1.has("nationality")) {
                    if (jsonObject1.getString("nationality").trim().equals("128")) {
                        jsonObject.put("isExpats", true);
                        jsonObject1.put("IsExpats", true);
                    } else {
                        jsonObject.put("isExpats", false);
                        jsonObject1.put("IsExpats", false);
                    }
                }

                if (checkIfKeyExists(jsonObject1, "ServiceType")) {
                    if (jsonObject1.getString("ServiceType").equals("")) {
                        jsonObject1.put("ServiceType", JSONObject.NULL);
                    }
                }

                // "New" sets IsExistingCustomer false in both places and "Existing" sets it true.
                // Any other customerType leaves it unset.
                if (checkIfKeyExists(jsonObject1, "customerType")) {
                    if (jsonObject1.getString("customerType").equals("New")) {
                        jsonObject1.put("IsExistingCustomer", false);
                        jsonObject.put("IsExistingCustomer", false);
                    } else if (jsonObject1.getString("customerType").equals("Existing")) {
                        jsonObject1.put("IsExistingCustomer", true);
                        jsonObject.put("IsExistingCustomer", true);
                    }
                }

                if (checkIfKeyExists(jsonObject1, "xCardCode")) {
                    jsonObject.put("xCardCode", jsonObject1.get("xCardCode"));
                }
                if (checkIfKeyExists(jsonObject1, "xCardName")) {
                    jsonObject.put("xCardName", jsonObject1.get("xCardName"));
                }

                if (checkIfKeyExists(jsonObject1, "MonthsInBusiness")) {
                    jsonObject.put("MonthsInBusiness", jsonObject1.get("MonthsInBusiness"));
                }

                if (checkIfKeyExists(jsonObject, "CitizenId")) {
                    jsonObject.remove("CitizenId");
                }


                if (!checkIfKeyExists(jsonObject, "AverageBankBalance")) {
                    jsonObject.put("AverageBankBalance", jsonObject1.get("AverageBankBalance"));
                    checkNullOrEmptyJSONStringAndReverse(jsonObject, "AverageBankBalance");
                }

                if (!checkIfKeyExists(jsonObject, "ApplicationStatus")) {
                    jsonObject.put("ApplicationStatus", jsonObject1.get("ApplicationStatus"));
                }

                // getBoolean accepts real booleans and the texts "true" and "false". A false flag
                // becomes "", and any other text throws to the outer catch.
                if (checkIfKeyExists(jsonObject1, "orderCampanionCard")) {
                    if (jsonObject1.getBoolean("orderCampanionCard") == false) {
                        jsonObject1.put("orderCampanionCard", "");
                    }
                }

                switchBooleanValue(jsonObject1, "otherMonthlyDebtObligationsPayable");
                // Same object as jsonObject1. maritalStatus was already lowercased above, so this
                // switch only changes "divorced" to "divorcee". Other values pass through
                // unchanged.
                JSONObject jsonObjectData = jsonObject.getJSONObject("leadData");
                if (jsonObjectData.has("maritalStatus")) {
                    String maritalStatus = jsonObjectData.getString("maritalStatus").toLowerCase();

                    switch (maritalStatus) {
                        case "married":
                            jsonObjectData.put("maritalStatus", "married");
                            break;

                        case "single":
                            jsonObjectData.put("maritalStatus", "single");
                            break;

                        case "divorced":
                            jsonObjectData.put("maritalStatus", "divorcee");
                            break;
                    }
                }

                // Runs only when the purpose key exists. Each of the four flat flags that is
                // present becomes true when it reads "true" and JSON null otherwise, and is then
                // removed from leadData. serializeNulls keeps flags that were never set as
                // explicit nulls in the nested object.
                if (checkIfKeyExists(jsonObjectData, "purposeOfUsingtheCard")) {
                    PurposeOfUsingtheCard purposeOfUsingtheCard = new PurposeOfUsingtheCard();
                    // personal purchase
                    if (checkIfKeyExists(jsonObjectData, "personalPurchases")) {

                        if (jsonObjectData.get("personalPurchases").equals("true")) {
                            purposeOfUsingtheCard.setPersonalPurchases(true);
                        } else {
                            purposeOfUsingtheCard.setPersonalPurchases(JSONObject.NULL);
                        }
                        jsonObjectData.remove("personalPurchases");
                    }

                    // travel
                    if (checkIfKeyExists(jsonObjectData, "travel")) {
                        if (jsonObjectData.get("travel").equals("true")) {
                            purposeOfUsingtheCard.setTravel(true);
                        } else {
                            purposeOfUsingtheCard.setTravel(JSONObject.NULL);
                        }
                        jsonObjectData.remove("travel");
                    }

                    // cashWithdrawal
                    if (checkIfKeyExists(jsonObjectData, "cashWithdrawal")) {
                        if (jsonObjectData.get("cashWithdrawal").equals("true")) {
                            purposeOfUsingtheCard.setCashWithdrawal(true);
                        } else {
                            purposeOfUsingtheCard.setCashWithdrawal(JSONObject.NULL);
                        }
                        jsonObjectData.remove("cashWithdrawal");
                    }

                    // all
                    if (checkIfKeyExists(jsonObjectData, "all")) {
                        if (jsonObjectData.get("all").equals("true")) {
                            purposeOfUsingtheCard.setAll(true);
                        } else {
                            purposeOfUsingtheCard.setAll(JSONObject.NULL);
                        }
                        jsonObjectData.remove("all");
                    }

                    GsonBuilder gsonBuilder = new GsonBuilder();

                    gsonBuilder.serializeNulls();

                    Gson gson = gsonBuilder.create();

                    String myData = gson.toJson(purposeOfUsingtheCard);
                    JSONObject purposeJson = new JSONObject(myData);

                    jsonObjectData.put("purposeOfUsingtheCard", purposeJson);
                }
            }

            // json mapping

            if (jsonObjectBackUpSub.has("ApplicationStatus")) {
                // "LevelOneSubmitted" (exact case) and "LevelTwoSubmitted" (any case) become
                // "levelthreesubmitted"; any other status is left unchanged.
                String Application_status = jsonObjectBackUpSub.getString("ApplicationStatus");
                if (Application_status.equals("LevelOneSubmitted")
                        || Application_status.equalsIgnoreCase("leveltwosubmitted")) {
                    jsonObjectBackUpSub.put("ApplicationStatus", "levelthreesubmitted");
                }
            }

            // MainCardApplicationStatus is only overwritten when it already exists, and then it
            // mirrors the possibly remapped ApplicationStatus.
            if (jsonObjectBackUpSub.has("MainCardApplicationStatus")) {
                if (jsonObjectBackUpSub.has("ApplicationStatus")) {
                    jsonObjectBackUpSub.put("MainCardApplicationStatus", jsonObjectBackUpSub.get("ApplicationStatus"));
                }
            }

            // Set by disableCardFields. The top-level ServiceType, when present, takes leadData's
            // selectService, which throws if absent. leadData's ServiceType is sent as null.
            if (deleteJSONCardData) {

                if (jsonObject.has("ServiceType")) {
                    jsonObject.put("ServiceType", jsonObjectBackUpSub.get("selectService"));
                }

                if (jsonObjectBackUpSub.has("ServiceType")) {
                    jsonObjectBackUpSub.put("ServiceType", JSONObject.NULL);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Once set, this stays true for the life of the fragment, so every later save drops the
     * service type from leadData.
     */
    public boolean deleteJSONCardData = false;

    /**
     * Sets the flag createJsonObject checks and locks the five card-type radios. The
     * selectedNewOrExistingCard field is cast without a null check, so the form must contain it.
     * Otherwise the exception reaches the calling reply handler.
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
     * Checks both the container and the tagged view before casting, so it can run before the form
     * has been built.
     */
    private void disableCompanionCardSpinner() {

        if (parentLayout != null) {
            if (parentLayout.findViewWithTag("companionCard") != null) {
                ((Spinner) parentLayout.findViewWithTag("companionCard")).setEnabled(false);
                ((Spinner) parentLayout.findViewWithTag("companionCard")).setClickable(false);
            }
        }
    }

    /**
     * Writes "true" or "false" into the LevelData editor for the named purpose flag, so
     * DataInitializerHelper can tick the matching box. A null flag leaves the key untouched. An
     * unknown key or a null object writes nothing. A flag value that is not a Boolean would throw
     * here.
     */
    private void checkTrueFalseInSharedPref(PurposeOfUsingtheCard purposeOfUsingtheCard, String key, SharedPreferences.Editor editor) {

        if (purposeOfUsingtheCard != null) {

            switch (key) {
                case "personalPurchases":
                    if (purposeOfUsingtheCard.getPersonalPurchases() != null) {
                        if ((Boolean) purposeOfUsingtheCard.getPersonalPurchases()) {
                            editor.putString(key, "true");
                        } else {
                            editor.putString(key, "false");
                        }
                    }
                    break;
                case "travel":
                    if (purposeOfUsingtheCard.getTravel() != null) {
                        if ((Boolean) purposeOfUsingtheCard.getTravel()) {
                            editor.putString(key, "true");
                        } else {
                            editor.putString(key, "false");
                        }
                    }
                    break;
                case "cashWithdrawal":
                    if (purposeOfUsingtheCard.getCashWithdrawal() != null) {
                        if ((Boolean) purposeOfUsingtheCard.getCashWithdrawal()) {
                            editor.putString(key, "true");
                        } else {
                            editor.putString(key, "false");
                        }
                    }
                    break;

                case "all":
                    if (purposeOfUsingtheCard.getAll() != null) {
                        if ((Boolean) purposeOfUsingtheCard.getAll()) {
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
     * "true" becomes "yes", and every other present value becomes "no". For example, "false" and
     * "maybe" both end up "no". An absent key is left absent.
     */
    private void switchBooleanValue(JSONObject jsonObject, String key) {
        try {
            if (jsonObject.has(key)) {
                if (jsonObject.get(key).equals("true")) {
                    jsonObject.put(key, "yes");
                } else if (jsonObject.get(key).equals("false")) {
                    jsonObject.put(key, "no");
                } else {
                    jsonObject.put(key, "no");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses levelData, stages the purpose flags, product names and the applicant's name (first
     * name, space, last name) in LevelData, then lets SaveDataHelper copy the custom-field values.
     * A missing key ends the staging at that point, while keys staged before it are kept. The
     * commit comes before setDataToView because that call reads the same preferences.
     */
    private void setDataToViews() {

        SharedPreferences sharedPreferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = sharedPreferences.edit();

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(levelData);
        } catch (JSONException e) {
        }
        try {
            if (jsonObject.has("purposeOfUsingtheCard")) {
                PurposeOfUsingtheCard purposeOfUsingtheCard = GsonUtil.getGson().fromJson(
                        jsonObject.get("purposeOfUsingtheCard").toString(), PurposeOfUsingtheCard.class);

                checkTrueFalseInSharedPref(purposeOfUsingtheCard, "all", prefsEditor);
                checkTrueFalseInSharedPref(purposeOfUsingtheCard, "cashWithdrawal", prefsEditor);
                checkTrueFalseInSharedPref(purposeOfUsingtheCard, "personalPurchases", prefsEditor);
                checkTrueFalseInSharedPref(purposeOfUsingtheCard, "travel", prefsEditor);

            }

            String productName = jsonObject.getString("ProductName");
            subProductName = jsonObject.getString("SubProductName");
            prefsEditor.putString("ProductName", productName);
            prefsEditor.putString("SubProductName", subProductName);

            String applicationNumber = jsonObject.getString("ApplicationNumber");
            String applicantName = jsonObject.getString("firstName") + " " + jsonObject.getString("lastName");
            prefsEditor.putString("applicant'sName", applicantName);
            prefsEditor.putString("applicant'sApplicationNo", applicationNumber);


        } catch (Exception e) {
            e.printStackTrace();
        }

        // An unparsable levelData leaves jsonObject null. The try above then fails at once, and
        // this guard skips the field copy, so the views are filled only from what LevelData
        // already held.
        if (jsonObject != null) {
            SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel3, jsonObject, context, TAG);
        }
        // shared pref
        prefsEditor.commit();


        DataInitializerHelper.setDataToView(sharedPreferences, TAG, context, parentLayout, dynamicTextViewList,
                dynamicViewList, dynamicCustFieldList, null, "myleads");
    }

    /**
     * Maps the lead's keys onto field label keys in LevelData. isNull is true for absent keys as
     * well as JSON nulls, so both become "". For example, a lead without xCity stores "" for city.
     * A missing MobileNumber throws at the first line, and nothing after it is staged.
     */
    private void setNewDataToViews() {
        SharedPreferences sharedPref = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = sharedPref.edit();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(levelData);
        } catch (JSONException e) {
        }

        try {
            prefsEditor.putString("mobileNumber", jsonObject.getString("MobileNumber"));
            if (!jsonObject.isNull("Email"))
                prefsEditor.putString("emailID", jsonObject.getString("Email"));
            else
                prefsEditor.putString("emailID", "");
            if (!jsonObject.isNull("xGender"))
                prefsEditor.putString("gender", jsonObject.getString("xGender"));
            else
                prefsEditor.putString("gender", "");
            if (!jsonObject.isNull("xFVCodeHome"))
                prefsEditor.putString("fVCodeHome", jsonObject.optString("xFVCodeHome"));
            else
                prefsEditor.putString("fVCodeHome", "");
            if (!jsonObject.isNull("xFVMailWork"))
                prefsEditor.putString("fVMailWork", jsonObject.getString("xFVMailWork"));
            else
                prefsEditor.putString("fVMailWork", "");
            if (!jsonObject.isNull("xCRMID"))
                prefsEditor.putString("cRMID", jsonObject.getString("xCRMID"));
            else
                prefsEditor.putString("cRMID", "");
            if (jsonObject.isNull("xFVMailHomeAddress"))
                prefsEditor.putString("fVMailHomeAddress", "");
            else
                prefsEditor.putString("fVMailHomeAddress", jsonObject.getString("xFVMailHomeAddress"));
            if (jsonObject.isNull("FirstName"))
                prefsEditor.putString("customerName", "");
            else
                prefsEditor.putString("customerName", jsonObject.getString("FirstName"));
            if (jsonObject.isNull("xNewLoanAmountRequired"))
                prefsEditor.putString("newLoanAmountRequired(inVND)", "");
            else
                prefsEditor.putString("newLoanAmountRequired(inVND)", jsonObject.getString("xNewLoanAmountRequired"));
            if (jsonObject.isNull("xEmployerAddress"))
                prefsEditor.putString("employer'sAddress", "");
            else
                prefsEditor.putString("employer'sAddress", jsonObject.getString("xEmployerAddress"));
            if (jsonObject.isNull("yFieldVerificationType"))
                prefsEditor.putString("fieldVerificationType", "");
            else
                prefsEditor.putString("fieldVerificationType", jsonObject.getString("yFieldVerificationType"));
            if (jsonObject.isNull("ApplicationNumber"))
                prefsEditor.putString("applicationNumber", "");
            else
                prefsEditor.putString("applicationNumber", jsonObject.getString("ApplicationNumber"));
            if (jsonObject.isNull("visitType"))
                prefsEditor.putString("visitType", "");
            else
                prefsEditor.putString("visitType", jsonObject.getString("visitType"));
            if (jsonObject.isNull("proofObtained"))
                prefsEditor.putString("proofObtained", "");
            else
                prefsEditor.putString("proofObtained", jsonObject.getString("proofObtained"));
            if (jsonObject.isNull("documentsObtained&Verified"))
                prefsEditor.putString("documentsObtained&Verified", "");
            else
                prefsEditor.putString("documentsObtained&Verified", jsonObject.getString("documentsObtained&Verified"));
            if (jsonObject.isNull("observation:EaseOfLocatingAddress"))
                prefsEditor.putString("observation:EaseOfLocatingAddress", "");
            else
                prefsEditor.putString("observation:EaseOfLocatingAddress", jsonObject.getString("observation:EaseOfLocatingAddress"));
            if (jsonObject.isNull("xPegaApplicationId"))
                prefsEditor.putString("pegaApplicationID", "");
            else
                prefsEditor.putString("pegaApplicationID", jsonObject.getString("xPegaApplicationId"));
            if (jsonObject.isNull("xFECreditCampaignName"))
                prefsEditor.putString("campaignName", "");
            else
                prefsEditor.putString("campaignName", jsonObject.getString("xFECreditCampaignName"));
            if (jsonObject.isNull("xVtigerStatus"))
                prefsEditor.putString("vtigerStatus", "");
            else
                prefsEditor.putString("vtigerStatus", jsonObject.getString("xVtigerStatus"));
            if (jsonObject.isNull("yMeetingDate"))
                prefsEditor.putString("meetingDate", "");
            else
                prefsEditor.putString("meetingDate", jsonObject.getString("yMeetingDate"));
            if (jsonObject.isNull("yMeetingTime"))
                prefsEditor.putString("meetingTime", "");
            else
                prefsEditor.putString("meetingTime", jsonObject.getString("yMeetingTime"));
            if (jsonObject.isNull("xRemarksTSA"))
                prefsEditor.putString("remarksTSA", "");
            else
                prefsEditor.putString("remarksTSA", jsonObject.getString("xRemarksTSA"));
            if (jsonObject.isNull("xIDNumber"))
                prefsEditor.putString("iD#", "");
            else
                prefsEditor.putString("iD#", jsonObject.getString("xIDNumber"));
            if (jsonObject.isNull("xCity"))
                prefsEditor.putString("city", "");
            else
                prefsEditor.putString("city", jsonObject.getString("xCity"));
            if (jsonObject.isNull("xAddress"))
                prefsEditor.putString("address", "");
            else
                prefsEditor.putString("address", jsonObject.getString("xAddress"));
            if (jsonObject.isNull("xEmployerName"))
                prefsEditor.putString("employer'sName", "");
            else
                prefsEditor.putString("employer'sName", jsonObject.getString("xEmployerName"));
            if (jsonObject.isNull("xMonthlyIncome"))
                prefsEditor.putString("monthlyIncome(inVND)", "");
            else
                prefsEditor.putString("monthlyIncome(inVND)", jsonObject.getString("xMonthlyIncome"));
            if (jsonObject.isNull("xExpensesPerMonth"))
                prefsEditor.putString("expenses:PerMonth(inVND)", "");
            else
                prefsEditor.putString("expenses:PerMonth(inVND)", jsonObject.getString("xExpensesPerMonth"));
            if (jsonObject.isNull("xTotalFamilyIncome"))
                prefsEditor.putString("monthlyFamilyIncome", "");
            else
                prefsEditor.putString("monthlyFamilyIncome", jsonObject.getString("xTotalFamilyIncome"));
            if (jsonObject.isNull("xDSACode"))
                prefsEditor.putString("dSACode", "");
            else
                prefsEditor.putString("dSACode", jsonObject.getString("xDSACode"));
            if (jsonObject.isNull("xDSAINCharge"))
                prefsEditor.putString("dSAIncharge", "");
            else
                prefsEditor.putString("dSAIncharge", jsonObject.getString("xDSAINCharge"));
            if (jsonObject.isNull("xLeadSource"))
                prefsEditor.putString("leadSource", "");
            else
                prefsEditor.putString("leadSource", jsonObject.getString("xLeadSource"));
            if (jsonObject.isNull("xRemeetingDate"))
                prefsEditor.putString("remeetingDate", "");
            else
                prefsEditor.putString("remeetingDate", jsonObject.getString("xRemeetingDate"));
            if (jsonObject.isNull("xRemeetingTime"))
                prefsEditor.putString("remeetingTime", "");
            else
                prefsEditor.putString("remeetingTime", jsonObject.getString("xRemeetingTime"));
            if (jsonObject.isNull("xNewLoanAmountRequired"))
                prefsEditor.putString("newLoanAmountRequired(inVND)", "");
            else
                prefsEditor.putString("newLoanAmountRequired(inVND)", jsonObject.getString("xNewLoanAmountRequired"));
            if (jsonObject.isNull("xOfficeAddressPhoneNo"))
                prefsEditor.putString("officeAddressPhoneNo.", "");
            else
                prefsEditor.putString("officeAddressPhoneNo.", jsonObject.getString("xOfficeAddressPhoneNo"));
            if (jsonObject.isNull("xFVCodeWork"))
                prefsEditor.putString("fVCodeWork", "");
            else
                prefsEditor.putString("fVCodeWork", jsonObject.getString("xFVCodeWork"));
        } catch (Exception e) {
        }

        if (jsonObject != null) {
            SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel3, jsonObject, context, TAG);
        }
        prefsEditor.commit();

        DataInitializerHelper.setDataToView(sharedPref, TAG, context, parentLayout, dynamicTextViewList,
                dynamicViewList, dynamicCustFieldList, null, "myleads");
    }

    /**
     * Checks the tagged radio when it exists. A missing tag is skipped silently.
     */
    private void setRadioButtonSelection(String key) {
        if (parentLayout.findViewWithTag(key) != null) {
            ((RadioButton) parentLayout.findViewWithTag(key)).setChecked(true);
            ((RadioButton) parentLayout.findViewWithTag(key)).setChecked(true);
        }
    }

    /**
     * Disables and makes unclickable the tagged radio when present. Missing tags are skipped, so
     * disableCardFields works on forms that lack some card types.
     */
    private void disableRadioButton(String key) {

        if (parentLayout.findViewWithTag(key) != null) {
            ((RadioButton) parentLayout.findViewWithTag(key)).setEnabled(false);
            ((RadioButton) parentLayout.findViewWithTag(key)).setClickable(false);
        }

    }

}
