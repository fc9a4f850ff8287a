/*
 * Shows the summary of one selected lead and launches the screens that edit or inspect it.
 * onCreate fills the fields from the static selectedLeadData and from the JSON stored under
 * "myleadsummary", then sends several ServerAPIWrapper requests. Every reply comes back through
 * onTaskCompleted, which routes by URL substring and updates the fields, shared preferences and
 * the static lists in ValidationHelper. The template request is chained: the template-ID reply
 * triggers the template fetch, and that reply is stored under "L1" and turned into views. Several
 * statics (selectedLeadData, productEt, myAppStatus, myLeadID, leadPojo, jsonObjectResult,
 * masterListLevel1) carry state between this screen and the activities and helpers it starts.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.google.gson.Gson;
import com.solvavel.commons.constants.CommonECollectURLs;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.FetchDropdownValuesFromServerJson;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.LeadSummary;
import com.solvavel.e2e.pojo.LevelTemplateData;
import com.solvavel.e2e.pojo.MyLeadSummary;
import com.solvavel.e2e.pojo.SearchMyLead;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

/**
 * Implements both text-result and file/bitmap-result callbacks, so this activity is the callback
 * target passed to each ServerAPIWrapper call it makes.
 */
@SuppressLint("NewApi")
public class MyleadsSummaryActivity extends Activity implements OnTaskCompleted, OnFileRequestCompleted {

    /**
     * The setDataToView overloads write these fields; this class reads back only productEt's text.
     */
    public EditText applicationIdEt, leadStatusEt, nextActionEt, leadContactedEt, applicationStatusEt, applicationAgeEt,
            loanValueEt, leadDocumentStatusEt;
    /**
     * Static so checkCreditCardProduct can read the product text without an instance;
     * initializeViews reassigns it for each new instance, replacing the view from an earlier one.
     */
    public static EditText productEt;
    /**
     * level2Btn, level3Btn and previewDocumentBtn are enabled or dimmed by setButtons according to
     * the lead status.
     */
    public Button level1Btn, level2Btn, level3Btn, previewDocumentBtn, trailHistoryButton, workflowHistoryButton,
            fieldVerificationButton, updateActionBtn,UpdateTrailButton,updateappstatusButton,updatedocumentStatusButton;
    public ToggleButton logOut;
    public ImageView myBankLogo, leadProfileImage;
    public Button resetButton, saveButton, backButton, forwardButton, dashBoardButton;
    /**
     * Used only by the back button's touch handler; every other launch builds a local intent.
     */
    public Intent intent;
    /**
     * Filled in onCreate from leadPojo, after the selected lead's sub-product name has been copied
     * onto it.
     */
    public static String subProductName;
    /**
     * Raw JSON of the stored lead summary; validateMandatoryFields reads dateOfBirth, gender and
     * branch(Hub) from it.
     */
    public static JSONObject jsonObjectResult;
    /**
     * Lead status shared across screens. setDataToView writes it from selectedLeadData, and each
     * successful summary reply writes it again. setButtons reads it, and the update screens
     * receive it as an extra.
     */
    public static String myAppStatus;
    /**
     * Lead id passed to UpdateTrail and UpdateApplicationStatusActivity. It is set from
     * selectedLeadData and overwritten with leadID when trail history or document-status update is
     * opened.
     */
    public static String myLeadID;
    /**
     * Summary deserialized from the "myleadsummary" preferences; its sub-product name and id are
     * then overridden from selectedLeadData.
     */
    public static MyLeadSummary leadPojo;
    /**
     * leadID falls back to the stored "leadid" preference when the summary JSON has no lead id.
     */
    public String leadID, productName, profileImage;
    public final String TAG = "MyLeadSummaryActivity";
    public ImageView back;
    public CustomTextView toolbarText;
    /**
     * Latest summary parsed from the GET_MYLEAD_SUMMARY reply.
     */
    public LeadSummary leadSummary;
    /**
     * Lead chosen before this screen opens; onCreate dereferences it, so it must be assigned
     * before the activity starts.
     */
    public static SearchMyLead selectedLeadData;

    /**
     * Level-one template entries. creatingViewsInLayout rebuilds this list on every template reply
     * and hands it to UmeedLevelSeparateHelper.createViews.
     */
    public static ArrayList<TemplateData> masterListLevel1;


    /**
     * Returns false until some instance has set productEt. Both comparisons ignore case. Once
     * productEt is set, subProductName must be non-null, because it is dereferenced without a check.
     */
    public static boolean checkCreditCardProduct() {
        if (productEt == null)
            return false;
        else {
            String product = productEt.getText().toString().toLowerCase();

            // Example: product text "BASIC" with sub-product "Card" gives true. Product "Basic
            // Plus" gives false, because equalsIgnoreCase needs the whole text to match. The
            // toLowerCase calls do not change the outcome.
            return product.equalsIgnoreCase("basic") && subProductName.toLowerCase().equalsIgnoreCase("card");
        }

    }

    /**
     * Order matters here. The theme is set before super.onCreate and setContentView so the layout
     * inflates with it. initializeViews must run before any setDataToView call, because those
     * calls write into the views it finds. The stored summary is read first, the server requests
     * go out next, and listeners and button states are set last.
     */
    @SuppressLint("NewApi")
    @TargetApi(16)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppUtils.getTheme(this);
        setTheme(R.style.AppThemePurple);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myleads_summary);
        initializeViews();
        try {
            SharedPreferences pref = getSharedPreferences("myleadsummary", MODE_PRIVATE);
            // If the stored JSON cannot be turned into a summary, the failure on the next lines is
            // swallowed by the outer catch. leadID, productName and subProductName then stay null,
            // and the requests below go out without them.
            String receivedData = pref.getString("myleadsummarydata", "");
            Gson gson = new Gson();
            leadPojo = gson.fromJson(receivedData, MyLeadSummary.class);
            // The selected lead's sub-product name and id override whatever the stored JSON held,
            // so the product check and later screens follow the list selection.
            leadPojo.setSubProductName(selectedLeadData.getSubProductName());
            leadPojo.setSubProductId(selectedLeadData.getSubproductId());
            // Fills the fields from the list selection first; a successful server summary reply
            // later overwrites them through the LeadSummary overload.
            setDataToView(selectedLeadData);
            // Emptied here so a document list saved for a previous lead is not reused; the preview
            // reply writes it again.
            SharedPreferences.Editor prefsEditor = getSharedPreferences("ListOfDocuments",
                    MODE_PRIVATE).edit();
            prefsEditor.clear();
            prefsEditor.commit();

            try {

                // A parse failure here is caught by the inner catch, so leadID, the product names
                // and the level-3 statics below are then never set.
                jsonObjectResult = new JSONObject(receivedData);
                leadID = leadPojo.getLeadId();
                if (leadID == null)
                    leadID = pref.getString("leadid", "");
                productName = leadPojo.getProductName();
                subProductName = leadPojo.getSubProductName();
                // finish() only schedules closing. onCreate keeps going, so the requests and
                // listener setup below still run for this instance.
                if (productName == null && subProductName == null) {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Data not available");
                    finish();
                }

                // Passes the application number, and the first and last names joined with no
                // space, to the level-3 fragment through its statics.
                MyLeadLevel3Fragment.applicantNumber = selectedLeadData.getApplicationNumber();
                MyLeadLevel3Fragment.applicantName = selectedLeadData.getFirstName() + selectedLeadData.getLastName();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {

        }

        try {
            // No image request is made while profileImage is null; a reply would arrive in the
            // bitmap overload of onFileRequestCompleted.
            if (profileImage != null) {
                ServerAPIWrapper.getImage(this, profileImage, "");
            }
        } catch (Exception e) {

        }
        try {
            // Replies to these requests come back through onTaskCompleted, which routes each one
            // by its URL.
            ServerAPIWrapper.getLeadSummary(this, leadID);
            // Starts the template chain: the template-ID reply triggers getTemplete, and that
            // reply builds the level-one views.
            ServerAPIWrapper.getTempleteID(this, selectedLeadData.getProductName(), selectedLeadData.getSubProductName(), null);
            // Property usage is requested with code "3" here. It is requested once more below,
            // with "3" for Home Loan or "4" otherwise, so both replies pass through
            // getPropertyUsage.
            ServerAPIWrapper.getPropertUsage(this, "3", null);

            // A null leadPojo or product name throws here and is caught, after the three requests
            // above have already been sent.
            if (leadPojo.getProductName().equalsIgnoreCase("Home Loan")) {
                ServerAPIWrapper.getPropertUsage(this, "3", null);
            } else {

                ServerAPIWrapper.getPropertUsage(this, "4", null);
            }

        } catch (Exception e) {

            e.printStackTrace();

        }


        // Listeners are attached after the requests go out, so a click made before any reply
        // arrives works with the values from selectedLeadData and the stored summary.
        setActionOnView();
        // Button states use myAppStatus as it stands at this point: set by setDataToView from the
        // selected lead, or left over from an earlier use. A later summary reply updates
        // myAppStatus but does not call this again.
        setButtons();
    }

    /**
     * Only the three exact, case-sensitive status strings change buttons. Any other status, or a
     * null or blank one, leaves the level buttons in their layout state. Example:
     * "LevelTwoSubmitted" enables level 2 and level 3 but keeps preview disabled.
     */
    private void setButtons() {
        if (myAppStatus != null && !myAppStatus.trim().equals("")) {
            switch (myAppStatus) {
                case "LevelOneSubmitted":
                    enableButton(level2Btn);
                    disableButton(level3Btn);
                    disableButton(previewDocumentBtn);
                    break;
                case "LevelTwoSubmitted":
                    enableButton(level2Btn);
                    enableButton(level3Btn);
                    disableButton(previewDocumentBtn);
                    break;
                case "LevelThreeSubmitted":
                    enableButton(level2Btn);
                    enableButton(level3Btn);
                    enableButton(previewDocumentBtn);
                    break;
                default:
            }
        }
    }

    /**
     * Sets full alpha, enabled and clickable. disableButton mirrors it at alpha 0.6, the same
     * dimmed value this class uses for pressed or inactive controls.
     */
    private void enableButton(Button btn) {
        btn.setAlpha(1.0f);
        btn.setEnabled(true);
        btn.setClickable(true);
    }

    private void disableButton(Button btn) {
        btn.setAlpha(0.6f);
        btn.setEnabled(false);
        btn.setClickable(false);
    }

    /**
     * Must run after setContentView, because every lookup searches the inflated layout. Besides
     * binding views, it resets MyLeadLevel2Fragment's static state and applies role-based
     * enabling.
     */
    private void initializeViews() {
        applicationIdEt = (EditText) findViewById(R.id.applicationId_id);
        // Assigns the static productEt, replacing any view kept from an earlier instance of this
        // activity.
        productEt = (EditText) findViewById(R.id.product_id);
        leadStatusEt = (EditText) findViewById(R.id.leadStatus_id);
        nextActionEt = (EditText) findViewById(R.id.nextAction_id);
        leadContactedEt = (EditText) findViewById(R.id.leadContacted_id);
        applicationStatusEt = (EditText) findViewById(R.id.applicationstatuset);
        applicationAgeEt = (EditText) findViewById(R.id.applicationageet);
        loanValueEt = (EditText) findViewById(R.id.loanvalueet);
        leadDocumentStatusEt = (EditText) findViewById(R.id.leaddocumentet);
        level1Btn = (Button) findViewById(R.id.level1_button_id);
        level2Btn = (Button) findViewById(R.id.level2_button_id);
        level3Btn = (Button) findViewById(R.id.level3_button_id);
        previewDocumentBtn = (Button) findViewById(R.id.preview_id);
        updateActionBtn = (Button) findViewById(R.id.update_action_id);

        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        backButton = (Button) findViewById(R.id.backbutton);
        saveButton = (Button) findViewById(R.id.savebtn);
        dashBoardButton = (Button) findViewById(R.id.homebutton);
        resetButton = (Button) findViewById(R.id.resetbtn);
        forwardButton = (Button) findViewById(R.id.nextbtn);

        leadProfileImage = (ImageView) findViewById(R.id.leadProfileImage);


        trailHistoryButton = (Button) findViewById(R.id.trailHistoryButton);
        workflowHistoryButton = (Button) findViewById(R.id.workFlowHistoryId);
        UpdateTrailButton=(Button)findViewById(R.id.updateTrailBtn);
        updateappstatusButton=(Button)findViewById(R.id.updateapplicationStatus);
        updatedocumentStatusButton=(Button)findViewById(R.id.updatedocumentStatus);
        fieldVerificationButton = (Button) findViewById(R.id.fieldVerification);
        // These three are only dimmed here, not disabled, and no listener is set on them in this
        // class.
        forwardButton.setAlpha(0.6f);
        saveButton.setAlpha(0.6f);
        resetButton.setAlpha(0.6f);

        // Resets the level-2 fragment's shared flag, counter and lists so state from a previously
        // opened lead does not carry over.
        MyLeadLevel2Fragment.enableFirBtn = false;
        MyLeadLevel2Fragment.countAdd=0;
        MyLeadLevel2Fragment.firstatus= new ArrayList<String>();
        MyLeadLevel2Fragment.firsavedValue=new ArrayList<Double>();
        // A disabled view receives no clicks, so the listener set later takes effect only once
        // this button is enabled.
        updatedocumentStatusButton.setEnabled(false);
        try {
            // Field verification is enabled for every role except BankToBackEndInternalFOS (case
            // ignored), and only the first responsibility is checked. If the profile or its list
            // is missing, the caught exception leaves the layout's default state.
            if (!HomeFragment.profileDetails.getResponsibilityInfos().get(0).getRole().equalsIgnoreCase("BankToBackEndInternalFOS")) {
                fieldVerificationButton.setEnabled(true);
            } else {
                fieldVerificationButton.setEnabled(false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Disabled at start like the document-status button, so its listener acts only after
        // something enables it.
        workflowHistoryButton.setEnabled(false);

        // This id comes from the com.solvavel.crop resource class, not the app's R.
        back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
        toolbarText.setText("My Leads");
        // The toolbar arrow uses normal back handling, unlike backButton, which starts a list
        // screen instead.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * Installs every click and touch handler. Each handler reads fields and statics when it fires,
     * not when it is installed.
     */
    private void setActionOnView() {
        // Returning true on ACTION_DOWN keeps the gesture on this view so it receives the matching
        // ACTION_UP. Dimming on down and restoring on up gives press feedback, and other actions
        // return false.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1.0f);
                        // The site opens only when the device is online; otherwise an alert
                        // explains that a connection is needed.
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Uri uri = Uri.parse("http://www.company.example/");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,"Need internet connection to complete this action.");
                        }
                        return true;
                }
                return false;

            }
        });

        level1Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens AddLead with no page extra, unlike the level-2 (page 1) and level-3 (page
                // 2) buttons. clearPrefrences is called first, as before every AddLead launch
                // here.
                clearPrefrences();
                Intent intent = new Intent(MyleadsSummaryActivity.this, AddLead.class);
                intent.putExtra("title", "myleads");
                startActivity(intent);
            }
        });

        trailHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Publishes leadID through the static myLeadID before launch; no extras are
                // attached to this intent.
                myLeadID = leadID;
                Intent intent = new Intent(MyleadsSummaryActivity.this, TrailHistoryActivity.class);
                startActivity(intent);

            }
        });
        workflowHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MyleadsSummaryActivity.this, WorkFLowHistoryActivity.class);
                startActivity(intent);

            }
        });
        UpdateTrailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends myLeadID and myAppStatus as they are now. These may come from
                // selectedLeadData or from the last trail-history or document-status click;
                // xPegaApplicationId comes from the selected lead.
                Intent intent = new Intent(MyleadsSummaryActivity.this, UpdateTrail.class);

                Bundle b = new Bundle();
                b.putString("leadID", myLeadID);
                b.putString("appStatus", myAppStatus);
                b.putString("xPegaApplicationId", selectedLeadData.getxPegaApplicationId());

                intent.putExtras(b);
                startActivity(intent);

            }
        });
        updateappstatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same three extras as the update-trail button, sent to the application-status
                // screen.
                Intent intent = new Intent(MyleadsSummaryActivity.this, UpdateApplicationStatusActivity.class);
                Bundle b = new Bundle();
                b.putString("leadID", myLeadID);
                b.putString("appStatus", myAppStatus);
                b.putString("xPegaApplicationId", selectedLeadData.getxPegaApplicationId());

                intent.putExtras(b);
                startActivity(intent);
            }
        });
        updatedocumentStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myLeadID = leadID;
                Intent intent = new Intent(MyleadsSummaryActivity.this, UpdateDocumentStatusActivity.class);
                startActivity(intent);
            }
        });
        fieldVerificationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens AddLead at page 2, like the level-3 button, and adds a bundle of applicant
                // details taken from selectedLeadData.
                clearPrefrences();
                Intent intent = new Intent(MyleadsSummaryActivity.this, AddLead.class);
                Bundle b = new Bundle();
                b.putString("applicantName", selectedLeadData.getApplicationNumber());
                b.putString("applicantNumber", selectedLeadData.getFirstName() + " " + selectedLeadData.getLastName());
                intent.putExtras(b);
                intent.putExtra("page", 2);
                intent.putExtra("title", "myleads");
                startActivity(intent);

            }
        });

        level2Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Credit-card leads (see checkCreditCardProduct) go straight to page 1. Any other
                // product must first pass validateMandatoryFields, which shows its own alert when
                // it fails.
                if (checkCreditCardProduct()) {
                    clearPrefrences();
                    Intent intent = new Intent(MyleadsSummaryActivity.this, AddLead.class);
                    intent.putExtra("page", 1);
                    intent.putExtra("title", "myleads");
                    startActivity(intent);
                } else {
                    if (validateMandatoryFields()) {
                        clearPrefrences();
                        Intent intent = new Intent(MyleadsSummaryActivity.this, AddLead.class);
                        intent.putExtra("page", 1);
                        intent.putExtra("title", "myleads");
                        startActivity(intent);
                    }

                }
            }
        });

        level3Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                clearPrefrences();
                Intent intent = new Intent(MyleadsSummaryActivity.this, AddLead.class);
                intent.putExtra("page", 2);
                intent.putExtra("title", "myleads");
                startActivity(intent);

            }
        });
        previewDocumentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs a connection. Sends {"LeadId": leadID}, and the reply is handled in the
                // GET_PREVIEW_DOC branch of onTaskCompleted, which opens the upload screen.
                if (CommonHelper.isOnline(MyleadsSummaryActivity.this)) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("LeadId", leadID);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ServerAPIWrapper.getPreviewDoc(MyleadsSummaryActivity.this, jsonObject.toString(), null);
                } else {

                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,"Need internet connection to complete this action.");

                }
            }
        });
        updateActionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UiHelper.openActivity(MyleadsSummaryActivity.this, MyLeadUpdateActionActivity.class);
            }
        });
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout(MyleadsSummaryActivity.this);
            }
        });


        // On release, starts MyAppointmentResultActivity when E2EConstants.ON_BACK_PRESSED is 1
        // and MyLeadListActivity otherwise. This activity is not finished, so it stays on the back
        // stack.
        backButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        backButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        backButton.setAlpha(1.0f);

                        if (E2EConstants.ON_BACK_PRESSED == 1) {
                            intent = new Intent(MyleadsSummaryActivity.this, MyAppointmentResultActivity.class);
                            startActivity(intent);
                        } else {
                            intent = new Intent(MyleadsSummaryActivity.this, MyLeadListActivity.class);
                            startActivity(intent);
                        }

                        return true;
                }
                return false;

            }
        });
        // Release asks for confirmation instead of leaving at once; see confirmationAlertBox.
        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dashBoardButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        dashBoardButton.setAlpha(1.0f);

                        confirmationAlertBox();
                        return true;
                }
                return false;

            }
        });

    }


    /**
     * File results are ignored; only the bitmap overload below acts on a reply.
     */
    @Override
    public void onFileRequestCompleted(String requestURL, File fileObject, int statusCode) {

    }

    @Override
    public void onFileRequestCompleted(String requestURL, Bitmap imageBitmap, int statusCode) {
        // Matches only the URL built from the GET_IMAGE template, with {fileName} set to
        // profileImage and {path} emptied. That is the same empty path passed in onCreate, so
        // other bitmap replies are ignored. Status 200 or 201 counts as success.
        if (requestURL.equals(CommonECollectURLs.GET_IMAGE.replace("{fileName}", profileImage).replace("{path}", ""))) {
            if (statusCode == 200 || statusCode == 201) {
                leadProfileImage.setImageBitmap(imageBitmap);
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "Failed to fetch profile image from server.");
            }
        }
    }

    @Override
    public void onTaskCompleted(String requestUrl, String response, int statusCode) {

        // 401 is checked before any URL, so an expired session on any request logs out. Every
        // other branch is chosen by substring match on the request URL. When one URL contains
        // several constants, the first matching branch in this order wins; for instance,
        // GET_TEMPLATE_ID is tested before GET_TEMPLATE.
        if (statusCode == 401) {
            HomeFragment.logout401error(MyleadsSummaryActivity.this);
        } else if (requestUrl.contains(E2EConstants.GET_PREVIEW_DOC)) {
            // Status 0 is treated as no network in every branch that checks it.
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                        UiHelper.buildMessage("", statusCode, "Couldn't establish internet connection."));
            } else if (statusCode == 200 || statusCode == 201) {
                System.out.println("Inside  : ");
                // Stores the document list and lead id in "ListOfDocuments", the store onCreate
                // emptied. LEVEL_INDICATOR is set to 8 before the upload screen starts.
                SharedPreferences sharedPreferences = getSharedPreferences("ListOfDocuments", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("listOfDocuments", response);
                editor.putString("leadid", leadID);
                editor.commit();
                Gson gson = new Gson();
                Intent intent = new Intent(this, UploadDocumentsE2EActivity.class);
                E2EHelper.LEVEL_INDICATOR = 8;
                startActivity(intent);
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                        UiHelper.buildMessage("", statusCode, " Unknown Error. Contact Administrator. "));
            }
        }
        /*Getting List of Dcoment*/


        else if (requestUrl.contains(E2EConstants.GET_LIST_OF_DOCUMENTS)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                        UiHelper.buildMessage("", statusCode, "Couldn't establish internet connection."));
            } else if (statusCode == 200 || statusCode == 201) {


                // Saves the raw list under "listOfDocuments". A JSON parse failure in the loop
                // below is ignored, and the preview screen still opens.
                SharedPreferences sharedPreferences = getSharedPreferences("ListOfDocuments", MODE_PRIVATE);
                Gson gson = new Gson();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("listOfDocuments", response);
                editor.commit();


                List<DocumentPojo> docs = new ArrayList<>();
                JSONArray jsonArray;
                try {
                    jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        docs.add(gson.fromJson(jsonArray.get(i).toString(), DocumentPojo.class));
                    }
                } catch (JSONException e) {
                }

                Intent intent = new Intent(this, PreviewDocumentActivityNew.class);
                E2EHelper.LEVEL_INDICATOR = 8;
                startActivity(intent);
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                        UiHelper.buildMessage("", statusCode, " Unknown Error. Contact Administrator. "));
            }
        } else if (requestUrl.contains(E2EConstants.GET_MYLEAD_SUMMARY)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                        UiHelper.buildMessage("", statusCode, "Couldn't establish internet connection."));
            } else if (statusCode == 200 || statusCode == 201) {
                System.out.println(response);
                Gson gson = new Gson();
                // The server summary overwrites the fields filled earlier from selectedLeadData
                // and replaces myAppStatus. Button states set in onCreate are not recomputed.
                leadSummary = gson.fromJson(response, LeadSummary.class);
                setDataToView(leadSummary);
                myAppStatus = leadSummary.getApplicationStatus();

                try {
                    // The clear is committed before the new values are written, so only this
                    // lead's summary and id remain. Any failure here is ignored, and the screen
                    // keeps the parsed data.
                    SharedPreferences sharedPrefsLS = getSharedPreferences("LeadSummaryPref", MODE_PRIVATE);
                    SharedPreferences.Editor prefsEditorLS = sharedPrefsLS.edit();
                    prefsEditorLS.clear();
                    prefsEditorLS.commit();
                    prefsEditorLS.putString("LeadSummary", response);
                    prefsEditorLS.putString("leadid", leadID);
                    prefsEditorLS.commit();
                } catch (Exception e) {

                }

            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                        UiHelper.buildMessage("", statusCode, " Unknown Error. Contact Administrator. "));
            }
        } else if (requestUrl.contains(E2EConstants.GET_VALUE_FOR_COMFORTABLE_LOAN)) {
            getValuesForConfortableLoantenure(requestUrl, response, statusCode);
        } else if (requestUrl.contains(E2EConstants.GET_DATA_FOR_BUSINESSTYPE)) {
            getDataForBusinessType(requestUrl, response, statusCode);
        } else if (requestUrl.contains(E2EConstants.GET_VIEW_MYLEAD)) {

            if (statusCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                        UiHelper.buildMessage("", statusCode, "Couldn't establish internet connection."));
            } else if (statusCode == 200 || statusCode == 201) {
                try {
                    // Resets the document buttons of the shared upload screen; any failure is
                    // ignored.
                    CommonUploadDocActivity.makeFalseAllDocBtn();
                } catch (Exception e) {
                }
                // Replaces the "myleadsummary" entry that onCreate reads, so the next opening of
                // this screen starts from this reply.
                SharedPreferences summaryPrefs = getSharedPreferences("myleadsummary", MODE_PRIVATE);
                SharedPreferences.Editor summaryEditor = summaryPrefs.edit();
                summaryEditor.clear();
                summaryEditor.commit();
                summaryEditor.putString("myleadsummarydata", response);
                summaryEditor.putString("leadid", leadID);
                summaryEditor.commit();

                // The DocsCheck store is emptied at the same time.
                SharedPreferences.Editor editor = getSharedPreferences("DocsCheck", MODE_PRIVATE).edit();
                editor.clear();
                editor.commit();
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                        UiHelper.buildMessage("", statusCode, " Unknown Error. Contact Administrator. "));

            }

        } else if (requestUrl.contains(E2EConstants.GET_TEMPLATE_ID)) {
            getTempletIdFromServer(requestUrl, response, statusCode);
        } else if (requestUrl.contains(E2EConstants.GET_TEMPLATE)) {
            getTemplateFromServer(requestUrl, response, statusCode);
        } else if (requestUrl.contains(E2EConstants.GET_PROPERTY_USAGE)) {
            getPropertyUsage(requestUrl, response, statusCode);
        }
    }

    /**
     * On success, passes the raw JSON to FetchDropdownValuesFromServerJson.convertJsonIntoKeyData.
     * Any other status, including 0, shows the shared status alert.
     */
    private void getPropertyUsage(String requestUrl, String response, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            System.out.print(response);
            FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(response);
        } else {
            String errorMsg = "\n"
                    + statusCode;
            UiHelper.showStatusAlert("\n", statusCode, getApplicationContext(), getLayoutInflater(), TAG);
        }
    }

    /**
     * Rebuilds ValidationHelper.natureOfBusinessOfList in place. The "Select" placeholder is added
     * at i == 0, so it comes first but only when the array has entries; an empty array leaves the
     * list empty. Example: [{"name":"A"},{"name":"B"}] gives Select, A, B, all with id "". A parse
     * error, a missing "name" or a null list replaces the list with a new one holding only the
     * placeholder. Entries added before the error are dropped.
     */
    private void getDataForBusinessType(String requestUrl, String response, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {

            try {
                try {

                    if (!ValidationHelper.natureOfBusinessOfList.isEmpty())
                        ValidationHelper.natureOfBusinessOfList.clear();
                } catch (Exception e) {
                    e.getMessage();
                }

                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {

                    if (i == 0) {
                        GenericSpinnerData placeholder = new GenericSpinnerData();
                        placeholder.setId("");
                        placeholder.setName("Select");
                        ValidationHelper.natureOfBusinessOfList.add(placeholder);
                    }

                    String name = jsonArray.getJSONObject(i).getString("name");

                    GenericSpinnerData businessType = new GenericSpinnerData();
                    businessType.setId("");
                    businessType.setName(name);
                    ValidationHelper.natureOfBusinessOfList.add(businessType);

                }

            } catch (Exception e) {
                ValidationHelper.natureOfBusinessOfList = new ArrayList<>();

                GenericSpinnerData placeholder = UiHelper.spinnerItem("", "Select");
                ValidationHelper.natureOfBusinessOfList.add(placeholder);

                e.getMessage();

            }
        } else {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                    UiHelper.buildMessage("", statusCode, " Unknown Error. Contact Administrator. "));
        }
    }

    /**
     * Rebuilds ValidationHelper.comfortableTenureOfLoanList. The list is cleared and the "Select"
     * placeholder is added before parsing, so an empty array still yields just the placeholder.
     * Each element's "loanPeriod" becomes a name with id "". Example:
     * [{"loanPeriod":"12"},{"loanPeriod":"24"}] gives Select, 12, 24. A parse error or a missing
     * key replaces the list with one holding only the placeholder.
     */
    private void getValuesForConfortableLoantenure(String requestUrl, String response, int statusCode) {
        JSONArray jsonArray;
        if (statusCode == 200 || statusCode == 201) {
            try {
                if (!ValidationHelper.comfortableTenureOfLoanList.isEmpty())
                    ValidationHelper.comfortableTenureOfLoanList.clear();
            } catch (Exception e) {
                e.getMessage();
            }

            GenericSpinnerData placeholder = UiHelper.spinnerItem("", "Select");
            ValidationHelper.comfortableTenureOfLoanList.add(placeholder);

            try {

                jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    String loanPeriod = jsonObject.getString("loanPeriod");
                    GenericSpinnerData tenure = new GenericSpinnerData();
                    tenure.setId("");
                    tenure.setName(loanPeriod);
                    ValidationHelper.comfortableTenureOfLoanList.add(tenure);

                }

            } catch (Exception e) {
                ValidationHelper.comfortableTenureOfLoanList = new ArrayList<>();

                GenericSpinnerData placeholderOnly = UiHelper.spinnerItem("", "Select");
                ValidationHelper.comfortableTenureOfLoanList.add(placeholderOnly);


                e.getMessage();

            }

        } else {
            UiHelper.showStatusAlert("\n", statusCode, getApplicationContext(), getLayoutInflater(), TAG);
        }
    }

    /**
     * Overload for a stored MyLeadSummary. It also writes the product into the static productEt,
     * which checkCreditCardProduct reads.
     */
    private void setDataToView(MyLeadSummary leadPojo) {
        applicationIdEt.setText(leadPojo.getApplicationId());
        applicationStatusEt.setText(leadPojo.getApplicationStatus());
        applicationAgeEt.setText(leadPojo.getAge());
        productEt.setText(leadPojo.getProductName());
        nextActionEt.setText(leadPojo.getActionNeeded());
        leadContactedEt.setText(leadPojo.getLeadContactedOnPhone());
        leadDocumentStatusEt.setText(leadPojo.getDocumentStatus());
        loanValueEt.setText(leadPojo.getLoanAmount());
    }

    /**
     * Overload for the server LeadSummary reply. It sets the same eight fields through differently
     * named getters and also replaces the product text read by checkCreditCardProduct.
     */
    private void setDataToView(LeadSummary leadSummary) {
        applicationIdEt.setText(leadSummary.getApplicationId());
        applicationStatusEt.setText(leadSummary.getApplicationStatus());
        applicationAgeEt.setText(leadSummary.getApplicationAge());
        productEt.setText(leadSummary.getProduct());
        nextActionEt.setText(leadSummary.getNextActionNeeded());
        leadContactedEt.setText(leadSummary.getLeadContactedOnPhone());
        leadDocumentStatusEt.setText(leadSummary.getLeadDocumentStaus());
        loanValueEt.setText(leadSummary.getLoanValue());
    }

    /**
     * Overload for the list selection. It sets id, status, age, product and contact number only,
     * leaving next action, document status and loan value as they were. Whichever status branch
     * matches, the field shows the status text unchanged. myAppStatus and myLeadID are set only
     * when the status is non-null.
     */
    private void setDataToView(SearchMyLead myLeadData) {
        try {
            applicationIdEt.setText(myLeadData.getApplicationNumber());

            if (myLeadData.getApplicationStatus() != null) {
                if (myLeadData.getApplicationStatus().equalsIgnoreCase("Level1Submitted")) {
                    applicationStatusEt.setText(myLeadData.getApplicationStatus());
                } else if (myLeadData.getApplicationStatus().equalsIgnoreCase("Level2Submitted")) {
                    applicationStatusEt.setText(myLeadData.getApplicationStatus());
                } else if (myLeadData.getApplicationStatus().equalsIgnoreCase("LeadSavedAsDraft")) {
                    applicationStatusEt.setText(myLeadData.getApplicationStatus());
                } else {

                    applicationStatusEt.setText(myLeadData.getApplicationStatus());
                }
                myAppStatus = myLeadData.getApplicationStatus();
                myLeadID = myLeadData.getLeadId();
            }
            try {
                // Age shows the creation date as formatted by DateHelper. A formatting failure
                // leaves the previous text and only prints the stack trace.
                applicationAgeEt.setText(DateHelper.dateFormaterInClinet(myLeadData.getCreatedDate()));
            } catch (Exception e) {

                e.printStackTrace();
            }
            productEt.setText(myLeadData.getProductName());
            leadContactedEt.setText(myLeadData.getMobileNumber());
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * First step of the template chain. Success with a non-empty templateId requests that
     * template, whose reply reaches getTemplateFromServer. A blank id ends the chain quietly. A
     * parse failure leaves the screen through onBackPressed and shows an alert. Any other status
     * is only logged.
     */
    private void getTempletIdFromServer(String url, String response, int statusCode) {
        Gson gson = new Gson();
        TemplateData templateData;
        if (statusCode == 200 || statusCode == 201) {
            try {
                templateData = gson.fromJson(response, TemplateData.class);
                if (templateData.getTemplateId() != null && !templateData.getTemplateId().equalsIgnoreCase("")) {
                    ServerAPIWrapper.getTemplete(this, templateData.getTemplateId(), null);
                }
            } catch (Exception e) {
                onBackPressed();
                e.printStackTrace();
                CommonHelper.showCustomAlert(this, getLayoutInflater(), TAG, "Issue with tempalte data");
            }
        } else {
            UiHelper.logError("", statusCode);
        }
    }

    /**
     * On success, saves the template JSON under key "L1" in the "L1" store, then builds views from
     * what is stored. A null response writes nothing, so views are rebuilt from the value saved
     * earlier.
     */
    private void getTemplateFromServer(String url, String response, int statusCode) {

        if (statusCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                    UiHelper.buildMessage("",statusCode, "Couldn't establish internet connection."));
        } else if (statusCode == 200 || statusCode == 201) {
            SharedPreferences sharedPref = getSharedPreferences("L1", MODE_PRIVATE);
            SharedPreferences.Editor prefsEditor = sharedPref.edit();
            if (response != null) {
                prefsEditor.putString("L1", response);
            }
            prefsEditor.commit();

            creatingViewsInLayout();
        } else {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
                    UiHelper.buildMessageParts("",statusCode, "\n", " Unknown Error. Contact Administrator. "));
        }
    }

    /**
     * Reads back the stored "L1" template and strips every backslash (the regex matches one
     * literal backslash). An escaped payload such as {\"a\":1} becomes {"a":1}, but backslashes
     * inside values are removed too. Parsing into a JSONObject first makes invalid JSON throw
     * before Gson runs, and that JSONException is swallowed.
     */
    private void creatingViewsInLayout() {
        SharedPreferences sharedPref = getSharedPreferences("L1", MODE_PRIVATE);
        String masterDataL1Temp = sharedPref.getString("L1", "");

        // A fresh static list on each call, replacing the list built by any earlier reply.
        masterListLevel1 = new ArrayList<>();

        try {
            Gson gson = new Gson();
            masterDataL1Temp = masterDataL1Temp.replaceAll("\\\\", "");
            JSONObject jsonObject = new JSONObject(masterDataL1Temp);

            LevelTemplateData finaltemplatedata = gson.fromJson(masterDataL1Temp.toString(), LevelTemplateData.class);

            for (int i = 0; i < finaltemplatedata.getTemplateData().length; i++) {
                masterListLevel1.add(finaltemplatedata.getTemplateData()[i]);
            }
        } catch (JSONException e) {

        }
        // Runs every time, with an empty list when parsing failed.
        UmeedLevelSeparateHelper.createViews(masterListLevel1, this);
    }


    /**
     * Checks that dateOfBirth, gender and branch(Hub) are non-empty in jsonObjectResult. Example:
     * dateOfBirth "", gender "F" and branch "" give a count of 2. The alert then lists Date Of
     * Birth and then Branch, and the method returns false.
     */
    private boolean validateMandatoryFields() {
        int emptyFieldCount = 0;

        String warningMsg = "";

        String dateOfBirth, gender, leadJson, branch;

        Gson gson = new Gson();
        try {
            // A null jsonObjectResult or a missing key throws here and is caught, so the method
            // returns false with no alert and the level-2 click does nothing visible.
            leadJson = jsonObjectResult.toString();
            JSONObject jsonObject = new JSONObject(leadJson);
            dateOfBirth = jsonObject.getString("dateOfBirth");
            gender = jsonObject.getString("gender");
            branch = jsonObject.getString("branch(Hub)");



            if (dateOfBirth.equalsIgnoreCase("")) {
                emptyFieldCount++;
                warningMsg += "\nDate Of Birth";
            }
            if (gender.equalsIgnoreCase("")) {
                emptyFieldCount++;
                warningMsg += "\nGender";
            }
            if (branch.equalsIgnoreCase("")) {
                emptyFieldCount++;
                warningMsg += "\nBranch";
            }
            System.out.println("Count " + emptyFieldCount);
            if (emptyFieldCount == 0) {
                return true;
            } else {


                CommonHelper.showCustomAlert(this, getLayoutInflater(), TAG, "Please enter all the mentioned fields below : "
                        + warningMsg);
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public void clearPrefrences() {
        SharedPreferences sharedPreferences = getSharedPreferences("LevelData", MODE_PRIVATE);
        sharedPreferences.edit().clear();
        sharedPreferences.edit().commit();
        sharedPreferences = getSharedPreferences("L1", MODE_PRIVATE);
        sharedPreferences.edit().clear();
        sharedPreferences.edit().commit();
        sharedPreferences = getSharedPreferences("L2", MODE_PRIVATE);
        sharedPreferences.edit().clear();
        sharedPreferences.edit().commit();
        sharedPreferences = getSharedPreferences("L3", MODE_PRIVATE);
        sharedPreferences.edit().clear();
        sharedPreferences.edit().commit();
    }

    /**
     * Only a Yes button is set here; choosing it starts Home without finishing this activity. The
     * dialog is shown through UiHelper with a transparent window background and no title.
     */
    private void confirmationAlertBox() {

        final AlertDialog.Builder alertDialogBuilder = E2EHelper.defaultDialog(this, "Are you sure you want to go to dashboard ?");
        alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {


                Intent intent = new Intent(MyleadsSummaryActivity.this, Home.class);
                startActivity(intent);
            }
        });


        final AlertDialog alertDialog = alertDialogBuilder.create();

        UiHelper.showDialog(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);
    }

}
