/*
 * Builds, fills and submits the first-level form for a lead in the queue screen. The form is built
 * from a template JSON cached in the LEVEL_ID preferences and filled from lead JSON cached in
 * "myleadsummary" and "LevelData". Button handlers validate the form, save it into preferences,
 * upload attached document files one at a time through ServerAPIWrapper, and then send the
 * assembled lead body. Server replies come back through onTaskCompleted, which routes each one by
 * tag to the matching handler. The upload chain uses documentPojos as a queue and listDoc as the
 * record of finished uploads, and the final body lives in the jsonObject field, so
 * createJsonObject must run before saveLeadToServer. After a successful save, non-credit-card
 * leads go through a current-status request and a status update before navigating, while
 * credit-card leads move to the chosen page at once.
 */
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
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.MyleadsSummaryActivity;
import com.solvavel.e2e.activity.MyleadsUploadDocsActivity;
import com.solvavel.e2e.activity.PreviewDocumentActivityNew;
import com.solvavel.e2e.activity.TrailHistoryActivity;
import com.solvavel.e2e.activity.UpdateDocumentStatusActivity;
import com.solvavel.e2e.activity.UpdateTrail;
import com.solvavel.e2e.activity.WorkFLowHistoryActivity;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.MyQueue;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.e2e.helper.DataInitializerHelper;
import com.solvavel.e2e.helper.DataValidateHelper;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.DynamicViewHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.FetchDropdownValuesFromServerJson;
import com.solvavel.e2e.helper.LevelSeparateHelper;
import com.solvavel.e2e.helper.SaveDataHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.pojo.AreaPojo;
import com.solvavel.ecollectCF.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.Fields;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.LevelTemplateData;
import com.solvavel.e2e.pojo.MachineDealerNamePojo;
import com.solvavel.e2e.pojo.MachineManufacturePojo;
import com.solvavel.e2e.pojo.MachineModelName;
import com.solvavel.e2e.pojo.MyLeadSummary;
import com.solvavel.e2e.pojo.NextWorkFlowStatusPojo;
import com.solvavel.e2e.pojo.PreviewDocMain;
import com.solvavel.e2e.pojo.PreviewDocProfile;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.e2e.pojo.profileIdentificationDocs;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

public class MyQueueLevel1Fragment extends Fragment implements OnTaskCompleted {

    /**
     * Names both the preferences file and the key inside it that hold the level template JSON;
     * creatingViewsInLayout reads it, and the custom-field and template replies overwrite it.
     */
    public static final String LEVEL_ID = "L1";
    public static final String TAG = "MyLeadLevel1Fragment";
    public LinearLayout parentLayout, headdingLayout;
    /**
     * Static, so it outlives this fragment instance; creatingViewsInLayout replaces it with a
     * fresh list on each rebuild before handing it to UmeedLevelSeparateHelper.createViews.
     */
    public static ArrayList<TemplateData> masterListLevel1;
    /**
     * These two lists are references to what UmeedLevelSeparateHelper built last, and they are
     * passed unchanged to the save, validate and fill helpers, so creatingViewsInLayout must have
     * run before any button uses them.
     */
    public List<TextView> dynamicTextViewList;
    public List<Object> dynamicViewList;
    /**
     * Static custom-field list for the current template; createJsonObject walks it to read each
     * field's saved value from "LevelData" by label id.
     */
    public static List<CustomField> dynamicCustFieldList1;
    public Button backButton, dashBoardButton, saveButton, resetButton, forwardButton, leadSummaryButton,
            levelOneButton, levelTwoButton, levelThreeButton, previewDocumentsButton, updateActionButton, uploadDocsButton;
    public ImageView myBankLogo;
    public ToggleButton logOut;
    public Button trailHistoryButton, workflowHistoryButton, UpdateTrailButton, updateappstatusButton, updatedocumentStatusButton,
    fieldVerificationButton;
    /**
     * Destination recorded by the last button press: "level2", "level3", "leadSummary" or
     * "updateappstatus". It is read only after a save reply, to choose where to go next. It starts
     * as null, so a submit made before any such press matches no destination.
     */
    public Object levelName;
    public JSONArray jsonArray;
    public static boolean isChnagedFromMyLead = false;

    public Context context;
    public Activity activity;
    public Fragment currentFragmentContext;
    public String applicationStatus;
    /**
     * Static workflow name taken from the template-id reply. createJsonObject sends it as
     * WorkFlowName and the status update passes it on. For credit-card products, an empty value
     * together with lead data that has no WorkFlowName of its own makes the body fall back to
     * "MainCardWF".
     */
    public static String workflowDynamic = "";

    public CustomButton SubmitButton;

    public String navigateTo = "";
    /**
     * Id of the lead being edited, read from "myleadsummary" under "leadid" in setLevelOneView; it
     * goes with the save body, the lead lookup and the document requests.
     */
    public String leadId = "";
    /**
     * Set by the preview button to 1 and by the upload button to 2 before the document request;
     * the document reply then opens the preview or the upload screen, and 0 opens neither.
     */
    public int gotoActivity = 0;
    /**
     * True only when the lead's ApplicationStatus is exactly "ApplicationApproved";
     * checkApplicationStatus turns it into the "myqueue" or "myleads" mode passed to the fill
     * helper.
     */
    public boolean isApplicationApproved = false;


    public MyQueueLevel1Fragment() {
        // Required empty public constructor
    }

    public static MyQueueLevel1Fragment newInstance() {
        MyQueueLevel1Fragment fragment = new MyQueueLevel1Fragment();
        return fragment;
    }

    /**
     * Binds the layout's views to fields and sets their starting state: the level-one button and
     * the heading are hidden, and forward, reset and save are dimmed to 0.6 alpha.
     * currentFragmentContext is set here, and it is the callback handed to each server call in
     * this fragment, so this must run before any request goes out.
     */
    private void assignIdsToViews(View view) {
        currentFragmentContext = this;
        myBankLogo = (ImageView) view.findViewById(R.id.mybanklogo);
        logOut = (ToggleButton) view.findViewById(R.id.issuereceiptlogout);
        backButton = (Button) view.findViewById(R.id.backbutton);
        saveButton = (Button) view.findViewById(R.id.savebtn);
        dashBoardButton = (Button) view.findViewById(R.id.homebutton);
        resetButton = (Button) view.findViewById(R.id.resetbtn);
        forwardButton = (Button) view.findViewById(R.id.nextbtn);
        leadSummaryButton = (Button) view.findViewById(R.id.leadSummaryBtn);
        levelOneButton = (Button) view.findViewById(R.id.level1Btn);
        levelOneButton.setVisibility(View.GONE);
        levelTwoButton = (Button) view.findViewById(R.id.level2Btn);
        levelThreeButton = (Button) view.findViewById(R.id.level3Btn);
        previewDocumentsButton = (Button) view.findViewById(R.id.previewDocumentsBtn);
        parentLayout = (LinearLayout) view.findViewById(R.id.levelLayout);
        updateActionButton = (Button) view.findViewById(R.id.updateActionBtn);
        uploadDocsButton = (Button) view.findViewById(R.id.uploadDocsBtn);
        headdingLayout = (LinearLayout) view.findViewById(R.id.headdingLayout);
        SubmitButton = (CustomButton) view.findViewById(R.id.SubmitButton);
        headdingLayout.setVisibility(View.GONE);
        forwardButton.setAlpha(0.6f);
        resetButton.setAlpha(0.6f);
        saveButton.setAlpha(0.6f);

        // The parent layout is also put into a static field of LevelSeparateHelper, so code there
        // reaches this same form container.
        LevelSeparateHelper.parentLayout = parentLayout;
        trailHistoryButton = (Button) view.findViewById(R.id.trailHistoryButton);
        workflowHistoryButton = (Button) view.findViewById(R.id.workFlowHistoryId);
        UpdateTrailButton = (Button) view.findViewById(R.id.updateTrailBtn);
        updateappstatusButton = (Button) view.findViewById(R.id.updateapplicationStatus);
        updatedocumentStatusButton = (Button) view.findViewById(R.id.updatedocumentStatus);
        fieldVerificationButton = (Button) view.findViewById(R.id.fieldVerification);
        // The field-verification button is enabled only when the selected lead carries an
        // xPegaApplicationId. If reading the selected lead throws, the stack trace is printed and
        // the button keeps the enabled state from the layout.
        try {
            if (MyQueueSummaryActivity.selectedLeadData.getxPegaApplicationId() != null) {
                fieldVerificationButton.setEnabled(true);
            } else {
                fieldVerificationButton.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks date of birth, gender and branch hub, but only those the cached server lead has
     * empty, so a value already stored on the server is not asked for again. Each missing field
     * adds a line to the message and one to the count. A count of 0 returns true; anything else
     * shows one alert listing the fields and returns false. If the cached text is not JSON or
     * lacks dateOfBirth or gender, getString throws and false is returned without any alert.
     */
    private boolean validateMandatoryFields() {
        boolean validation = false;
        try {
            SharedPreferences sharedPreferences;
            sharedPreferences = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
            String levelData = sharedPreferences.getString("myleadsummarydata", "");
            Gson gson = new Gson();
            try {
                JSONObject jsonObject = new JSONObject(levelData);

                String dobFromServer = jsonObject.getString("dateOfBirth");
                String genderFromServer = jsonObject.getString("gender");
                String branchHubFromServer = "";
                // branch(Hub) is optional in the lead data; when the key is absent, the branch
                // check further down is skipped entirely.
                if (jsonObject.has("branch(Hub)")) {
                    branchHubFromServer = jsonObject.getString("branch(Hub)");
                }

                int count = 0;
                String errormessage = "";
                // Example: a server dateOfBirth of "" and an empty date field add "\nDate Of
                // Birth" and raise the count to 1. A missing date view only prints its exception
                // and is not counted.
                if (dobFromServer.equalsIgnoreCase("")) {
                    try {
                        EditText dob = parentLayout.findViewWithTag("dateOfBirth");
                        String dobText = dob.getText().toString();
                        if (dobText.equals("")) {
                            errormessage += "\nDate Of Birth";
                            count++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (genderFromServer.equalsIgnoreCase("")) {
                    try {
                        // The checked button's text is reached through its index in the group.
                        // When no button is checked, the id is -1, the lookups return null and
                        // reading the text throws, so the catch below counts Gender as missing; a
                        // missing gender view is counted the same way.
                        RadioGroup gender = parentLayout.findViewWithTag("gender");
                        int radioId = gender.getCheckedRadioButtonId();
                        int radioIdselected = gender.getCheckedRadioButtonId();
                        int indexSelected = gender.indexOfChild(parentLayout.findViewById(radioIdselected));
                        RadioButton radioButtonSelected = (RadioButton) gender.getChildAt(indexSelected);
                        String selectedtext = radioButtonSelected.getText().toString();
                        System.out.println("selectedtext : " + selectedtext);
                        if(selectedtext == null) {
                            errormessage += "\nGender";
                            count++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        errormessage += "\nGender";
                        count++;
                    }
                }

                if (jsonObject.has("branch(Hub)")) {
                    if (branchHubFromServer.equalsIgnoreCase("")) {
                        try {
                            Spinner branchHub = parentLayout.findViewWithTag("branch(Hub)");
                            int branchHubPosition = branchHub.getSelectedItemPosition();
                            // Position 0 of the spinner is taken as nothing chosen, so only a
                            // later position passes this check.
                            if (branchHubPosition == 0) {
                                errormessage += "\nBranch Hub";
                                count++;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                System.out.println("Count " + count);

                // Example: date of birth and gender both missing give a count of 2, and the alert
                // text ends with "\nDate Of Birth\nGender".
                if (count == 0) {
                    validation = true;
                } else {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "Please enter all the mentioned fields below\n" + errormessage);
                }
            } catch (Exception e) {
                validation = false;
                e.printStackTrace();
            }
        } catch (Exception e) {
            validation = false;
            e.printStackTrace();
        }
        return validation;
    }

    /**
     * Resets the static area flags in E2EConstants, inflates the layout, binds the views and then
     * builds and fills the form. assignIdsToViews must come before setLevelOneView, because the
     * latter uses parentLayout, the buttons and currentFragmentContext. activity is already set at
     * this point because onAttach runs before onCreateView in the fragment lifecycle.
     */
    @SuppressLint("HandlerLeak")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getContext();
        E2EConstants.AREA_MYLEAD = false;
        E2EConstants.AREA_MYLEAD_COAPPLICANT_RESIDENCE = false;
        E2EConstants.AREA_MYLEAD_GUANATOR = false;
        E2EConstants.AREA_MYLEAD_OFFICEAREA = false;
        E2EConstants.AREA_MYLEAD_DEALERAREA = false;
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_my_queue_level1, container, false);
        assignIdsToViews(view);
        setLevelOneView();
        return view;
    }


    /**
     * Rebuilds the form from the template JSON stored under LEVEL_ID. The template list goes to
     * UmeedLevelSeparateHelper.createViews, whose static lists are then copied into this
     * fragment's fields; DynamicViewHelper adds the views to parentLayout, and setDataToViews
     * fills them. With nothing stored, the empty string fails to parse, the list stays empty and
     * parentLayout is hidden.
     */
    private void creatingViewsInLayout() {
        SharedPreferences sharedPreferences = activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE);
        String data = sharedPreferences.getString(LEVEL_ID, "");
        LevelTemplateData levelTemplateData = null;
        masterListLevel1 = new ArrayList<>();
        try {
            Gson gson = new Gson();
            // Every backslash is removed before parsing, so an escaped body such as {\"a\":1}
            // becomes {"a":1}; a backslash that is part of a value is dropped as well.
            String removeSymbol = data.replaceAll("\\\\", "");
            // Parsing with org.json first makes malformed text fail with a JSONException, which
            // the catch below handles, before Gson is used.
            JSONObject jsonObject2 = new JSONObject(removeSymbol);
            levelTemplateData = gson.fromJson(removeSymbol.toString(), LevelTemplateData.class);

            // The first template must have at least two sections; the fields of its second section
            // are the ones scanned below.
            int arrayLength = levelTemplateData.getTemplateData()[0].getSections()[1].getFields().length;

            // Credit card products blank out the key of the employer name field
            if (MyleadsSummaryActivity.checkCreditCardProduct()) {
                // The scan runs from the last field to the first and blanks the key of each field
                // named employersName; the direction does not change the result.
                int index = arrayLength - 1;
                for (int i = index; i >= 0; i--) {
                    Fields[] fields = levelTemplateData.getTemplateData()[0].getSections()[1].getFields();
                    String fieldKey = levelTemplateData.getTemplateData()[0].getSections()[1].getFields()[i].getKey();
                    switch (fieldKey) {
                        case "employersName":
                            fields[i].setKey("");
                            break;
                    }

                }
            }

            // Every template is kept in the master list, not only the first one whose fields were
            // edited above.
            for (int index = 0; index < levelTemplateData.getTemplateData().length; index++) {
                masterListLevel1.add(levelTemplateData.getTemplateData()[index]);
            }
        } catch (JSONException e) {

        }

        // createViews publishes its output through static lists on UmeedLevelSeparateHelper, which
        // are read right after it returns and before any other build can replace them.
        UmeedLevelSeparateHelper.createViews(masterListLevel1, context);
        dynamicTextViewList = UmeedLevelSeparateHelper.textViewList;
        dynamicViewList = UmeedLevelSeparateHelper.viewsList;
        dynamicCustFieldList1 = UmeedLevelSeparateHelper.customFieldLevel;
        if (masterListLevel1.isEmpty()) {
            parentLayout.setVisibility(View.GONE);
        } else {
            parentLayout.setVisibility(View.VISIBLE);
        }
        DynamicViewHelper.creatingDynamicViews(TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1);
        setDataToViews();

    }

    /**
     * Attaches the button and touch handlers. The level, summary, status and submit handlers end
     * in checkAndUploadFiles, and all but submit first record a destination in levelName that the
     * save replies use. The preview and upload buttons instead save the form and request the
     * document list, with gotoActivity telling the reply which screen to open.
     */
    private void setActionToViews() {
        trailHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, TrailHistoryActivity.class);
                startActivity(intent);
            }
        });
        workflowHistoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, WorkFLowHistoryActivity.class);
                startActivity(intent);
            }
        });
        UpdateTrailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The update-trail screen gets the lead id and status from the static fields of
                // MyQueueSummaryActivity, sent in a Bundle under "leadID" and "appStatus".
                try {
                    Intent intent = new Intent(activity, UpdateTrail.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("leadID", MyQueueSummaryActivity.myLeadID);
                    bundle.putString("appStatus", MyQueueSummaryActivity.myAppStatus);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        updateappstatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status-update button runs the same validate, upload and save chain as the
                // level buttons; its destination is only read once the save replies arrive.
                levelName = "updateappstatus";
                checkAndUploadFiles();
            }
        });
        updatedocumentStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, UpdateDocumentStatusActivity.class);
                startActivity(intent);
            }
        });

        // Returning true on ACTION_DOWN claims the gesture, which is what lets this listener
        // receive the matching ACTION_UP. The logo is dimmed while pressed and restored on
        // release. The web page opens only when CommonHelper.isOnline reports a connection;
        // otherwise an alert is shown.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1.0f);
                        if (CommonHelper.isOnline(activity)) {

                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/"));
                            startActivity(intent);
                        } else {
                            UiHelper.showAlert(MyQueueLevel1Fragment.this, activity, TAG, "Need internet connection to complete this action.");
                        }
                        return true;
                    default:
                        break;
                }
                return false;
            }

        });
        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout(activity);
            }
        });

        // The dashboard button only asks for confirmation; clearing the saved data happens in the
        // dialog's Yes handler.
        dashBoardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmationAlertBox();
            }
        });
        levelTwoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the level-two button runs validateMandatoryFields before the common chain;
                // an invalid form stops here and levelName keeps its previous value.
                boolean validate = validateMandatoryFields();
                if (validate) {
                    levelName = "level2";
                    checkAndUploadFiles();
                }
            }
        });
        levelThreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The level-three and field-verification buttons both record "level3", so a
                // successful save takes either one to page index 2.
                levelName = "level3";
                checkAndUploadFiles();
            }
        });
        fieldVerificationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                levelName = "level3";
                checkAndUploadFiles();
            }
        });
        leadSummaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                levelName = "leadSummary";
                checkAndUploadFiles();
            }
        });

        previewDocumentsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The form is saved into the LEVEL_ID preferences here, not into "LevelData",
                // before the preview request goes out.
                SharedPreferences sharedPreferences;
                sharedPreferences = activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE);
                SaveDataHelper.save(sharedPreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, leadId);
                if (CommonHelper.isOnline(context)) {
                    // gotoActivity 1 makes the GET_PREVIEW_DOC or GET_LIST_OF_DOCUMENTS reply open
                    // PreviewDocumentActivityNew.
                    gotoActivity = 1;
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // The preview request body is a single-key object, {"LeadId": leadId}; a
                        // JSONException here only prints, and the request is sent anyway.
                        jsonObject.put("LeadId", leadId);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ServerAPIWrapper.getPreviewDoc(context, jsonObject.toString(), currentFragmentContext);
                } else {
                    UiHelper.showAlert(MyQueueLevel1Fragment.this, activity, TAG, "Need internet connection to complete this action.");
                }
            }
        });

        uploadDocsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences;
                sharedPreferences = activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE);
                SaveDataHelper.save(sharedPreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, leadId);
                if (CommonHelper.isOnline(context)) {
                    // gotoActivity 2 makes the document reply open MyleadsUploadDocsActivity with
                    // the "LEVEL" extra set.
                    gotoActivity = 2;
                    ServerAPIWrapper.getPreviewDoc(context, leadId, currentFragmentContext);
                } else {
                    UiHelper.showAlert(MyQueueLevel1Fragment.this, activity, TAG, "Need internet connection to complete this action.");
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Submit uses the same touch pattern as the logo: dim on press, then restore and run
        // checkAndUploadFiles on release. It leaves levelName as the last button set it, so the
        // destination after saving follows that earlier press.
        SubmitButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        SubmitButton.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        SubmitButton.setAlpha(1.0f);
                        checkAndUploadFiles();
                        return true;
                    default:
                        break;
                }
                return false;
            }

        });
    }


    /**
     * Steps run in this order: required-field check, format check, save into "LevelData", seed
     * the documents from the cached list, attach files, drop documents without files. If anything
     * is left, the upload chain starts. Otherwise the edit body is built and sent at once. A
     * failed check stops here, and the helpers decide what the user sees.
     */
    private void checkAndUploadFiles() {
        // Both checks read the view lists that creatingViewsInLayout set, so they cover exactly
        // the fields of the current template; validateData runs only when the required-field check
        // has passed.
        boolean validation = DataValidateHelper.validateRequiredFields(TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, getActivity().getLayoutInflater());
        if (validation) {
            boolean valid = DataValidateHelper.validateData(false, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, getActivity().getLayoutInflater());
            if (valid) {
                // The form goes into "LevelData", which createJsonObject later reads field by
                // field through each custom field's label id.
                SaveDataHelper.save(activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE), TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, leadId);
                //Documents upload
                listDoc = new ArrayList<>();
                // The queue is seeded afresh, since the removal below and the upload replies take
                // entries out of it.
                getListOfDocumentsFromPrefs();
                getListOfDocument();
                deleteNullObjects();
                // Only the first queued document is posted here, because the loop breaks after one
                // post; each UPLOAD_DOCUMENT reply in uploadImageAndDocument removes the front
                // entry and posts the next. With three documents, three posts go out one after
                // another, each started by the reply to the previous one.
                if (documentPojos != null && documentPojos.size() > 0) {
                    for (DocumentPojo documentPojo : documentPojos) {
                        ServerAPIWrapper.postPayerDocuments(context, documentPojo.getFile(), currentFragmentContext);
                        break;
                    }
                } else {
                    // The body must be built before saveLeadToServer, because that call only
                    // sends the jsonObject field.
                    createJsonObject();
                    saveLeadToServer();
                }
            }
        }
    }

    /**
     * Removes entries through the iterator, which allows removal during the walk without a
     * ConcurrentModificationException. Example: documents [A with files, B without, C with files]
     * become [A, C]. documentPojos must not be null here.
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
     * Mode string for DataInitializerHelper.setDataToView: "myqueue" for an approved application,
     * "myleads" for any other status.
     */
    private String checkApplicationStatus() {
        if (isApplicationApproved) {
            return "myqueue";
        }
        return "myleads";
    }

    /**
     * Builds the body for postCurrentStatus, which is sent after a successful save of a
     * non-credit-card lead. WorkFlowStatus is the fixed text "CreditPoc", and the accountability
     * type is the role of the first responsibility in HomeFragment.profileDetails. If that lookup
     * throws, the stack trace is printed and the body goes out with only the keys added before the
     * failure.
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
     * Turns an area reply into spinner data for the office-area field. The parsed list is stored
     * in areaOfficeArea, and the shared ValidationHelper.officeareaPinCodeWithId list is emptied
     * and refilled with a "Select" entry that has an empty id, followed by one entry per area.
     * Example: a reply with 3 areas leaves 4 entries, with the placeholder at position 0. The
     * views are then refilled from "LevelData".
     */
    private void getAreaByPinCodeOfficeArea(String tag, String response, int responseCode) {
        if (responseCode == 200 || responseCode == 201) {
            try {
                Gson gson = new Gson();
                areaOfficeArea = gson.fromJson(response, new TypeToken<List<AreaPojo>>() {
                }.getType());
                GenericSpinnerData defaultSpinnerData = new GenericSpinnerData();
                defaultSpinnerData.setId("");
                defaultSpinnerData.setName("Select");
                // Both branches end with a list holding just the placeholder, so repeated replies
                // replace the entries instead of adding to them.
                if (ValidationHelper.officeareaPinCodeWithId.isEmpty()) {
                    ValidationHelper.officeareaPinCodeWithId.add(defaultSpinnerData);
                } else {
                    ValidationHelper.officeareaPinCodeWithId.clear();
                    ValidationHelper.officeareaPinCodeWithId.add(defaultSpinnerData);
                }
                for (AreaPojo areaPojo : areaOfficeArea) {
                    GenericSpinnerData spinnerData = new GenericSpinnerData();
                    spinnerData.setId(areaPojo.getId());
                    spinnerData.setName(areaPojo.getValue());
                    ValidationHelper.officeareaPinCodeWithId.add(spinnerData);
                }
                SharedPreferences sharedPreferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                String areaFromSharedPrefs = sharedPreferences.getString("officeArea", "");
                editor.commit();
                // When "officeArea" has no saved value in "LevelData", the current form is saved
                // there first, and setDataToView below refills the views from that same file.
                if (areaFromSharedPrefs == null || areaFromSharedPrefs.equals("")) {
                    SaveDataHelper.save(sharedPreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, leadId);
                }
                DataInitializerHelper.setDataToView(sharedPreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, checkApplicationStatus());
            } catch (Exception e) {
                // Any exception, including a body Gson cannot parse, ends the handler without a
                // message to the user.
                e.getMessage();
            }
        } else {
            // Codes other than 200 and 201 are only logged through UiHelper.logError; the spinner
            // list keeps its previous entries.
            UiHelper.logError("", responseCode);
        }
    }

    /**
     * Same steps as the office-area handler, applied to areaGuarantore,
     * ValidationHelper.areaForGuarantorPinCodeWIthID and the saved "guarantorArea" key.
     */
    private void getAreaByPinCodeGuarantorZipCode(String tag, String response, int responseCode) {
        if (responseCode == 200 || responseCode == 201) {
            try {
                Gson gson = new Gson();
                areaGuarantore = gson.fromJson(response, new TypeToken<List<AreaPojo>>() {
                }.getType());
                GenericSpinnerData defaultSpinnerData = new GenericSpinnerData();
                defaultSpinnerData.setId("");
                defaultSpinnerData.setName("Select");
                if (ValidationHelper.areaForGuarantorPinCodeWIthID.isEmpty()) {
                    ValidationHelper.areaForGuarantorPinCodeWIthID.add(defaultSpinnerData);
                } else {
                    ValidationHelper.areaForGuarantorPinCodeWIthID.clear();
                    ValidationHelper.areaForGuarantorPinCodeWIthID.add(defaultSpinnerData);
                }
                for (AreaPojo areaPojo : areaGuarantore) {
                    GenericSpinnerData spinnerData = new GenericSpinnerData();
                    spinnerData.setId(areaPojo.getId());
                    spinnerData.setName(areaPojo.getValue());
                    ValidationHelper.areaForGuarantorPinCodeWIthID.add(spinnerData);
                }
                SharedPreferences sharedPreferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                String areaFromSharedPrefs = sharedPreferences.getString("guarantorArea", "");
                editor.commit();
                if (areaFromSharedPrefs == null || areaFromSharedPrefs.equals("")) {
                    SaveDataHelper.save(sharedPreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, leadId);
                }
                DataInitializerHelper.setDataToView(sharedPreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, checkApplicationStatus());
            } catch (Exception e) {
                e.getMessage();
            }
        } else {
            UiHelper.logError("", responseCode);
        }
    }

    /**
     * Same steps as the office-area handler, applied to dealerArea,
     * ValidationHelper.dealerAreaPincodeWithId and the saved "dealerArea" key.
     */
    private void getAreaByPinCodeDealerArea(String tag, String response, int responseCode) {
        if (responseCode == 200 || responseCode == 201) {
            try {
                Gson gson = new Gson();
                dealerArea = gson.fromJson(response, new TypeToken<List<AreaPojo>>() {
                }.getType());
                GenericSpinnerData defaultSpinnerData = new GenericSpinnerData();
                defaultSpinnerData.setId("");
                defaultSpinnerData.setName("Select");
                if (ValidationHelper.dealerAreaPincodeWithId.isEmpty()) {
                    ValidationHelper.dealerAreaPincodeWithId.add(defaultSpinnerData);
                } else {
                    ValidationHelper.dealerAreaPincodeWithId.clear();
                    ValidationHelper.dealerAreaPincodeWithId.add(defaultSpinnerData);
                }
                for (AreaPojo areaPojo : dealerArea) {
                    GenericSpinnerData spinnerData = new GenericSpinnerData();
                    spinnerData.setId(areaPojo.getId());
                    spinnerData.setName(areaPojo.getValue());
                    ValidationHelper.dealerAreaPincodeWithId.add(spinnerData);
                }
                SharedPreferences sharedPreferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                String areaFromSharedPrefs = sharedPreferences.getString("dealerArea", "");
                editor.commit();
                if (areaFromSharedPrefs == null || areaFromSharedPrefs.equals("")) {
                    SaveDataHelper.save(sharedPreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, leadId);
                }
                DataInitializerHelper.setDataToView(sharedPreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, checkApplicationStatus());
            } catch (Exception e) {
                e.getMessage();
            }
        } else {
            UiHelper.logError("", responseCode);
        }
    }

    /**
     * Same steps as the office-area handler, applied to areaCoapplicantResidence,
     * ValidationHelper.areaForCoApplicantResidencePinCodeWIthId and the saved
     * "coApplicant1ResidenceArea" key.
     */
    private void getAreaByPinCodeCoApplicant1(String tag, String response, int responseCode) {
        if (responseCode == 200 || responseCode == 201) {
            try {
                Gson gson = new Gson();
                areaCoapplicantResidence = gson.fromJson(response, new TypeToken<List<AreaPojo>>() {
                }.getType());
                GenericSpinnerData defaultSpinnerData = new GenericSpinnerData();
                defaultSpinnerData.setId("");
                defaultSpinnerData.setName("Select");
                if (ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.isEmpty()) {
                    ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(defaultSpinnerData);
                } else {
                    ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.clear();
                    ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(defaultSpinnerData);
                }
                for (AreaPojo areaPojo : areaCoapplicantResidence) {
                    GenericSpinnerData spinnerData = new GenericSpinnerData();
                    spinnerData.setId(areaPojo.getId());
                    spinnerData.setName(areaPojo.getValue());
                    ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(spinnerData);
                }
                SharedPreferences sharedPreferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                String areaFromSharedPrefs = sharedPreferences.getString("coApplicant1ResidenceArea", "");
                editor.commit();
                if (areaFromSharedPrefs == null || areaFromSharedPrefs.equals("")) {
                    SaveDataHelper.save(sharedPreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, leadId);
                }
                DataInitializerHelper.setDataToView(sharedPreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, checkApplicationStatus());
            } catch (Exception e) {
                e.getMessage();
            }
        } else {
            UiHelper.logError("", responseCode);
        }
    }

    /**
     * Same steps as the office-area handler, applied to areaByPinCode,
     * ValidationHelper.areaPinCodeListWithID and the saved key "area".
     */
    private void getAreaByPinCodeCoApplicant2(String tag, String response, int responseCode) {
        if (responseCode == 200 || responseCode == 201) {
            try {
                Gson gson = new Gson();
                areaByPinCode = gson.fromJson(response, new TypeToken<List<AreaPojo>>() {
                }.getType());
                GenericSpinnerData defaultSpinnerData = new GenericSpinnerData();
                defaultSpinnerData.setId("");
                defaultSpinnerData.setName("Select");
                if (ValidationHelper.areaPinCodeListWithID.isEmpty()) {
                    ValidationHelper.areaPinCodeListWithID.add(defaultSpinnerData);
                } else {
                    ValidationHelper.areaPinCodeListWithID.clear();
                    ValidationHelper.areaPinCodeListWithID.add(defaultSpinnerData);
                }
                for (AreaPojo areaPojo : areaByPinCode) {
                    GenericSpinnerData spinnerData = new GenericSpinnerData();
                    spinnerData.setId(areaPojo.getId());
                    spinnerData.setName(areaPojo.getValue());
                    ValidationHelper.areaPinCodeListWithID.add(spinnerData);
                }
                SharedPreferences sharedPreferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                String areaFromSharedPrefs = sharedPreferences.getString("area", "");
                editor.commit();
                if (areaFromSharedPrefs == null || areaFromSharedPrefs.equals("")) {
                    SaveDataHelper.save(sharedPreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, leadId);
                }
                DataInitializerHelper.setDataToView(sharedPreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, checkApplicationStatus());
            } catch (Exception e) {
                e.getMessage();
            }
        } else {
            UiHelper.logError("", responseCode);
        }
    }

    /**
     * The reply arrives in onTaskCompleted under EDIT_LEAD_UMEED; success clears the saved form,
     * while code 0, 404 and unlisted codes reset jsonObject to an empty object, so a retry has to
     * build the body again.
     */
    public void saveLeadToServer() {

        ServerAPIWrapper.editLeadUmeed(context, jsonObject.toString(), currentFragmentContext);
    }

    /**
     * The request body sent by saveLeadToServer.
     */
    public JSONObject jsonObject = new JSONObject();
    /**
     * Raw lead JSON from "myleadsummary"; getDynamicViewsList and getDataFromViewLead refresh it,
     * and setDataToViews and setNewDataToViews parse it.
     */
    public String levelData = "";

    /**
     * Builds the edit body in the jsonObject field from two sources: the cached lead JSON and the
     * form values saved in "LevelData". Each custom field's saved value is handed to
     * SaveDataHelper.createJsonObject together with leadData. The final body is a fresh object
     * passed to SaveDataHelper.saveJsontoJson with leadData, plus leadData nested under
     * "leadData", the lead id, CitizenId and the workflow name. Credit-card products then get
     * extra top-level keys copied or renamed from the lead data, with empty values turned into
     * JSON null or removed.
     */
    private void createJsonObject() {
        //Creating JsonObject from shared preferences.
        SharedPreferences sharedPreferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        jsonObject = new JSONObject();

        JSONObject leadData = null;
        try {
            // leadData and the first body are parsed separately from the same cached text; when
            // that text is not JSON both parses fail together, leadData stays null and the body is
            // not completed.
            leadData = new JSONObject(getDataFromViewLead());
            jsonObject = new JSONObject(getDataFromViewLead());
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            jsonObject.put("validationContext", "text");
            jsonObject.put("id", leadId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (CustomField customField : dynamicCustFieldList1) {
            try {
                // Values are looked up in "LevelData" by the field's label id; a field with no
                // saved value yields an empty string.
                String text = sharedPreferences.getString(customField.getLabelId(), "");
                // A value shaped as two digits, dash, two digits, dash, four digits, such as
                // 12-34-5678, is passed through DateHelper.dateFormater first; 1-34-5678 does not
                // match and is passed on as written.
                if (text.matches("([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])")) {
                    SaveDataHelper.createJsonObject(customField.getLabelId(), DateHelper.dateFormater(text), customField, leadData);
                } else {
                    SaveDataHelper.createJsonObject(customField.getLabelId(), text, customField, leadData);
                }
                // Email and mobile values are also handed over under the alternate keys "email"
                // and "mobileno"; the credit-card section below reads "email" when it fills
                // PrimaryEMail.
                if (customField.getLabelId().equalsIgnoreCase("emailID")) {
                    SaveDataHelper.createJsonObject(customField.getLabelId(), text, customField, leadData);
                    SaveDataHelper.createJsonObject("email", text, customField, leadData);
                } else if (customField.getLabelId().equalsIgnoreCase("mobileNumber")) {
                    SaveDataHelper.createJsonObject(customField.getLabelId(), text, customField, leadData);
                    SaveDataHelper.createJsonObject("mobileno", text, customField, leadData);
                }

            } catch (Exception e) {
                e.getMessage();
            }
        }
        try {

            // jsonObject is replaced by a new object here, so only keys added from this point on
            // are part of the body that is sent.
            jsonObject = new JSONObject();
            SaveDataHelper.saveJsontoJson(leadData, jsonObject);
            jsonObject.put("leadData", leadData);
            jsonObject.put("validationContext", "text");
            jsonObject.put("id", leadId);
            // CitizenId copies uIDNumber, or is empty when the lead has none; for credit-card
            // products an empty value is later turned into JSON null.
            if (leadData.has("uIDNumber")) {
                jsonObject.put("CitizenId", leadData.get("uIDNumber"));
            } else {
                jsonObject.put("CitizenId", "");
            }

            jsonObject.put("NBFCLeadFIRDetailId", null);
            jsonObject.put("WorkFlowName", workflowDynamic);

            JSONObject lead = null;
            try {
                // lead is the same JSONObject instance as leadData, since org.json keeps the
                // object given to put, so writes through either name change the nested "leadData"
                // body.
                lead = jsonObject.getJSONObject("leadData");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Everything below applies only to credit-card products, as judged by
                // MyQueueSummaryActivity.checkCreditCardProduct. Any exception stops the remaining
                // steps but keeps every key already put.
                if(MyQueueSummaryActivity.checkCreditCardProduct()){

                    if (leadData.has("applicationSourceCode")) {
                        String sourceCode =  leadData.get("applicationSourceCode").toString();
                        // Dashes are removed from the source code, so AB-12-C becomes AB12C, both
                        // at the top level and in the nested lead data; a missing code is sent as
                        // "".
                        sourceCode = sourceCode.replace("-","");
                        jsonObject.put("applicationSourceCode",sourceCode);
                    }else {
                        jsonObject.put("applicationSourceCode", "");
                    }

                    if (leadData.has("applicationSourceCode")) {
                        String sourceCode =  leadData.get("applicationSourceCode").toString();
                        sourceCode = sourceCode.replace("-","");
                      lead.put("applicationSourceCode",sourceCode);
                    } else {
                        lead.put("applicationSourceCode",  "");
                    }
                    // A missing AverageBankBalance is sent as "" at the top level but as JSON null
                    // inside the nested lead data.
                    if (leadData.has("AverageBankBalance")) {
                        jsonObject.put("AverageBankBalance", leadData.get("AverageBankBalance"));
                    } else {
                        jsonObject.put("AverageBankBalance", "");
                    }

                    if (leadData.has("AverageBankBalance")) {
                        lead.put("AverageBankBalance", leadData.get("AverageBankBalance"));
                    } else {
                        lead.put("AverageBankBalance", JSONObject.NULL);
                    }

                    if (leadData.has("branchId")) {
                        jsonObject.put("branchId", leadData.get("branchId"));
                    } else {
                        jsonObject.put("branchId", "");
                    }

                    if (leadData.has("branchId")) {
                        jsonObject.put("branchId", leadData.get("branchId"));
                    } else {
                        jsonObject.put("branchId", "");
                    }

                    // The capitalised and lower-case campaign keys are read separately: the
                    // top-level CampaignName comes from campaignName, while the nested
                    // CampaignName keeps the lead's own capitalised value.
                    if (leadData.has("CampaignName")) {
                      lead.put("CampaignName",leadData.get("CampaignName"));
                    } else {
                       lead.put("CampaignName", "");
                    }

                    if (leadData.has("campaignName")) {
                        jsonObject.put("CampaignName", leadData.get("campaignName"));
                    } else {
                        jsonObject.put("CampaignName", "");
                    }

                    // An empty or missing campaignSource becomes JSON null both at the top level
                    // and in the nested lead data.
                    if (leadData.has("campaignSource")) {
                        if(leadData.getString("campaignSource").equals("")){
                            jsonObject.put("campaignSource", JSONObject.NULL);
                        }else{
                            jsonObject.put("campaignSource", leadData.get("campaignSource"));
                        }
                    } else {
                        jsonObject.put("campaignSource", JSONObject.NULL);
                    }

                    if (leadData.has("campaignSource")) {
                       if(leadData.getString("campaignSource").equals("")){
                           lead.put("campaignSource", JSONObject.NULL);
                       }else{
                          lead.put("campaignSource", leadData.get("campaignSource"));
                       }
                    } else {
                       lead.put("campaignSource", JSONObject.NULL);
                    }

                    if (leadData.has("CampaignSource")) {
                        lead.put("CampaignSource", leadData.get("CampaignSource"));
                    } else {
                        lead.put("CampaignSource", "");
                    }

                    // If the body already holds CampaignSource, an empty value there is replaced
                    // by JSON null.
                    if (jsonObject.has("CampaignSource")) {
                       String campaignSource = jsonObject.getString("CampaignSource");
                      if(campaignSource.equals("")){
                       jsonObject.put("CampaignSource",JSONObject.NULL);
                      }
                    }

                    // areYouEmployed is sent as EmploymentType both at the top level and in the
                    // nested lead data, or as "" when absent.
                    if (leadData.has("areYouEmployed")) {
                        jsonObject.put("EmploymentType", leadData.get("areYouEmployed"));
                    } else {
                        jsonObject.put("EmploymentType", "");
                    }

                    if (leadData.has("firstName")) {
                        jsonObject.put("FirstName", leadData.get("firstName"));
                    } else {
                        jsonObject.put("FirstName", "");
                    }

                    if (leadData.has("employersName")) {
                        lead.put("employersName", leadData.get("employersName"));
                    } else {
                        lead.put("employersName", "");
                    }

                    if (leadData.has("areYouEmployed")) {
                        lead.put("EmploymentType", leadData.get("areYouEmployed"));
                    } else {
                        lead.put("EmploymentType", "");
                    }

                    // An empty or missing IqamaNumber is sent as JSON null at the top level.
                    if (leadData.has("IqamaNumber")) {
                         String iqamaNumber = leadData.getString("IqamaNumber");
                         if(iqamaNumber.equals("")){
                            jsonObject.put("IqamaNumber",JSONObject.NULL);
                         }else{
                          jsonObject.put("IqamaNumber", leadData.get("IqamaNumber"));
                         }
                    } else {
                        jsonObject.put("IqamaNumber", JSONObject.NULL);
                    }


                    if (leadData.has("lastName")) {
                        jsonObject.put("LastName", leadData.get("lastName"));
                    } else {
                        jsonObject.put("LastName", "");
                    }

                    if (leadData.has("monthlyIncomeInSAR")) {
                        jsonObject.put("MonthlySalary", leadData.get("monthlyIncomeInSAR"));
                    } else {
                        jsonObject.put("MonthlySalary", "");
                    }

                    // MonthsAtEmployer is the total length in months: years 2 and months 3 give 3
                    // + 2 × 12 = 27. Both values must parse as integers, and years must be present
                    // whenever months is; otherwise the exception ends the credit-card steps here.
                    if (leadData.has("months")) {
                        int years = Integer.parseInt(leadData.get("years").toString());
                        int months = Integer.parseInt(leadData.get("months").toString());
                        months = months + (years * 12);
                        jsonObject.put("MonthsAtEmployer", months);
                    } else {
                        jsonObject.put("MonthsAtEmployer", "");
                    }

                    if (leadData.has("email")) {
                        jsonObject.put("PrimaryEMail", leadData.get("email"));
                    } else {
                        jsonObject.put("PrimaryEMail", "");
                    }

                    if (leadData.has("mobileNo")) {
                        jsonObject.put("PrimaryMobileNumber", leadData.get("mobileNo"));
                    } else {
                        jsonObject.put("PrimaryMobileNumber", "");
                    }

                    // city fills the top-level StateId. An empty city gives JSON null both there
                    // and in the lead data, while a missing city gives JSON null at the top and ""
                    // in the lead data.
                    if (leadData.has("city")) {
                        String city = leadData.getString("city");

                        if(city.equals("")){
                            jsonObject.put("StateId", JSONObject.NULL);
                        }else{
                            jsonObject.put("StateId", leadData.getString("city"));
                        }

                    } else {
                        jsonObject.put("StateId", JSONObject.NULL);
                    }
                    if (leadData.has("city")) {
                        String city = leadData.getString("city");
                        if(city.equals("")){
                            lead.put("city", JSONObject.NULL);
                        } else {
                            lead.put("city", leadData.get("city"));
                        }
                    } else{
                        lead.put("city", "");
                    }


                    // validationContext keeps the lead data's own value if it has one; otherwise
                    // it becomes "test", replacing the "text" set above.
                    if (leadData.has("validationContext")) {
                        jsonObject.put("validationContext", leadData.get("validationContext"));
                    } else {
                        jsonObject.put("validationContext", "test");
                    }
                    // WorkFlowName is chosen in this order: the lead data's own value, then
                    // workflowDynamic, then "MainCardWF" when workflowDynamic is empty.
                    if (leadData.has("WorkFlowName")) {
                        jsonObject.put("WorkFlowName", leadData.get("WorkFlowName"));
                    } else {
                        if (workflowDynamic.equals("")) {
                            jsonObject.put("WorkFlowName", "MainCardWF");
                        }else{
                          jsonObject.put("WorkFlowName", workflowDynamic);
                        }
                    }
                    if (leadData.has("ServiceType")) {
                        jsonObject.put("ServiceType", leadData.get("ServiceType"));
                    } else {
                        jsonObject.put("ServiceType", "");
                    }
                    // branchId is replaced with the region only when "region" is present.
                    if (leadData.has("region")) {
                        jsonObject.put("branchId", leadData.get("region"));
                    }

                    if(jsonObject.has("ApplicationStatus")){
                        jsonObject.put("city", leadData.get("city"));
                    } else if(leadData.has("ApplicationStatus")) {
                        jsonObject.put("ApplicationStatus", leadData.get("ApplicationStatus"));
                    }

                    // These date keys are added to the lead data as JSON null when missing, and an
                    // empty startDate is nulled as well, so the body never carries an empty string
                    // for them.
                    if(!leadData.has("companyFormationDate")){
                        leadData.put("companyFormationDate", JSONObject.NULL);
                    }

                    if(!leadData.has("iDExpiryDate")){
                        leadData.put("iDExpiryDate", JSONObject.NULL);
                    }
                    if(!leadData.has("mainIDExpirydate")){
                        leadData.put("mainIDExpirydate", JSONObject.NULL);
                    }

                    if (leadData.has("startDate")) {
                        String startDate = leadData.getString("startDate");
                        if(startDate.equals("")){
                            leadData.put("startDate", JSONObject.NULL);
                        }
                    }

                    if (!jsonObject.has("WorkFlowName")) {
                        String workflow = jsonObject.getString("WorkFlowName");
                        if(workflow.equals(""))
                        {
                            jsonObject.put("WorkFlowName", "MainCardWF");
                        }
                    }

                    if(leadData.has("ProductId")){
                        jsonObject.put("ProductId", leadData.get("ProductId"));
                    }

                    if(leadData.has("SubProductId")){
                        jsonObject.put("SubProductId", leadData.get("SubProductId"));
                    }

                    if(leadData.has("Age")){
                        jsonObject.put("Age", leadData.get("Age"));
                    }

                    // The nested lead data also gets IDExpirydate, a copy of iDExpiryDate, which
                    // is JSON null when the date was missing above.
                    if(leadData.has("iDExpiryDate")){
                       lead.put("IDExpirydate", leadData.get("iDExpiryDate"));
                    }

                    // An empty otherNationality in the nested lead data becomes JSON null.
                    checkNullOrEmptyJSONString(lead, "otherNationality");

                    if(checkIfKeyExists(lead,"xCardCode")){
                        jsonObject.put("xCardCode",lead.getString("xCardCode"));
                    }

                    if(checkIfKeyExists(lead,"xCardName")){
                        jsonObject.put("xCardName",lead.getString("xCardName"));
                    }
                    if(checkIfKeyExists(lead,"IsExistingCustomer")){
                        jsonObject.put("IsExistingCustomer",lead.getString("IsExistingCustomer"));

                    }
                    if(checkIfKeyExists(jsonObject, "AverageBankBalance")){
                        String AverageBankBalance = jsonObject.getString("AverageBankBalance");
                        if(AverageBankBalance == null)
                        {
                            jsonObject.put("AverageBankBalance","");
                        }
                    }

                    // PrimaryEMail and PrimaryMobileNumber are removed from the nested lead data;
                    // PrimaryEMail is put back further down from the top-level value, so only
                    // PrimaryMobileNumber ends up absent there.
                    lead.remove("PrimaryEMail");
                    lead.remove("PrimaryMobileNumber");

                    // The membership answer is converted from the text "true" to "yes" and from
                    // "false" to "no"; any other value is left as it is.
                    if(lead.has("areYouExistingSAUDIAAlfursanMember")){
                        if(lead.get("areYouExistingSAUDIAAlfursanMember").equals("true")){
                           lead.put("areYouExistingSAUDIAAlfursanMember", "yes");
                        }else if(lead.get("areYouExistingSAUDIAAlfursanMember").equals("false")){
                            lead.put("areYouExistingSAUDIAAlfursanMember", "no");
                        }
                    }

                    // ContactId is copied to the top level, or sent as JSON null when the lead
                    // data has none.
                    if(lead.has("ContactId")){
                        jsonObject.put("ContactId",lead.get("ContactId"));
                    }else{
                        jsonObject.put("ContactId", JSONObject.NULL);
                    }

                    // Final cleanup: an empty CitizenId becomes JSON null, and IsExistingCustomer
                    // and the nested mainIDExpirydate are removed when they hold JSON null or the
                    // text "null". A mainIDExpirydate that was missing was set to JSON null above,
                    // so it ends up removed.
                    checkNullOrEmptyJSONString(jsonObject, "CitizenId");
                    checkNullOrEmptyJSONStringAndReverse(jsonObject,"AverageBankBalance");
                    checkNullOrEmptyJSONStringAndRemove(jsonObject,"IsExistingCustomer");
                    checkNullOrEmptyJSONStringAndRemove(lead,"mainIDExpirydate");
                    if(checkIfKeyExists(jsonObject, "PrimaryEMail")){
                        if(jsonObject.get("PrimaryEMail") != null){
                            lead.put("PrimaryEMail", jsonObject.get("PrimaryEMail"));
                        }
                    }
                    // ServiceType, xCardCode and xCardName are removed the same way when they hold
                    // JSON null or "null"; an empty string is kept.
                    checkNullOrEmptyJSONStringAndRemove(jsonObject,"ServiceType");

                    checkNullOrEmptyJSONStringAndRemove(jsonObject,"xCardCode");
                    checkNullOrEmptyJSONStringAndRemove(jsonObject,"xCardName");

                    if(checkIfKeyExists(lead, "MonthsInBusiness")){
                        if(lead.get("MonthsInBusiness") != null){
                            jsonObject.put("MonthsInBusiness", lead.get("MonthsInBusiness"));
                        }
                    }

                    if(checkIfKeyExists(jsonObject, "campaignSource")){
                        if(jsonObject.get("campaignSource") == null){
                            jsonObject.put("CampaignSource",JSONObject.NULL);
                        }
                    }

                    // isExpats is true only when the trimmed nationality equals the fixed code
                    // compared below; any other value gives false, and a missing nationality adds
                    // neither key.
                    if(leadData.has("nationality")){

                        String nationalityNumber = leadData.getString("nationality");
                        nationalityNumber = nationalityNumber.trim();
                        if(nationalityNumber.equals("128")){
                            jsonObject.put("isExpats", true);
                            lead.put("IsExpats",true);
                        }else{
                             jsonObject.put("isExpats", false);
                            lead.put("IsExpats",false);
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces an empty string value with JSON null, so {"k": ""} becomes {"k": null}; a missing
     * key or any other value is left alone.
     */
    private void  checkNullOrEmptyJSONString(JSONObject jsonObject, String key){
        if(jsonObject.has(key)){
            try{
               String string =  jsonObject.getString(key);
                if(string.equals("")){
                   jsonObject.put(key,JSONObject.NULL);
                }
            }catch(Exception e){
              e.printStackTrace();
            }
        }
    }
    /**
     * Removes the key when its value is JSON null or the text "null", since getString renders both
     * as "null"; an empty string is kept. Example: {"k": null} loses k, while {"k": ""} keeps it.
     */
    private void checkNullOrEmptyJSONStringAndRemove(JSONObject jsonObject, String key){
        if(jsonObject.has(key)){
            try{
              Object string =  jsonObject.get(key);
              if(string == null){
                  jsonObject.remove(key);
              }else if(jsonObject.getString(key).equals("null")){
                  jsonObject.remove(key);
              }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    private void  checkNullOrEmptyJSONStringAndReverse(JSONObject jsonObject, String key){
        if(jsonObject.has(key)){
            try{
                String string =  jsonObject.getString(key);
                if(string == null){
                    jsonObject.put(key,"");
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    private boolean checkIfKeyExists(JSONObject jsonObject, String key){
        if(jsonObject.has(key)){
            return true;
        }
        return false;
    }

    /**
     * Empties the static document data held in UploadDoc_Helper and
     * E2EHelper.LIST_OF_LEAD_DOCUMENTS, which outlives this fragment; a failure here is ignored.
     */
    private void clearDocuments() {
        try {
            UploadDoc_Helper.clearAllStaticData();
            E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Receives the server replies and routes each one by tag. A 401 logs the user out before the
     * tag is looked at. Most branches match with contains, so the first constant found inside the
     * tag wins and the order of this else-if chain decides which handler runs; UPLOAD_DOCUMENT
     * needs an exact match, and UPDATE_LEAD_STATUS a case-insensitive one. In the branches that
     * check it, code 0 is reported as no connection.
     */
    @Override
    public void onTaskCompleted(String tag, String response, int responseCode) {
        if(responseCode == 401){
            HomeFragment.logout401error(activity);
        }else{
        if (tag.contains(E2EConstants.GET_PREVIEW_DOC)) {
            if (responseCode == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.buildMessage("", responseCode, "Couldn't establish internet connection."));
            } else {
                if (responseCode == 200 || responseCode == 201) {
                    SharedPreferences sharedPreferences;
                    sharedPreferences = activity.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("listOfDocuments", response);
                    editor.commit();
                    Gson gson = new Gson();
                    // The preview response is also cached under "listOfDocuments" in the same
                    // shape that getListOfDocumentsFromPrefs reads. documentPojos is then rebuilt
                    // from the profiles of this response.
                    previewDoc = gson.fromJson(response, PreviewDocMain.class);
                    new ArrayList<>();
                    List<PreviewDocProfile> listOfdocPojo = new ArrayList<>();
                    listOfdocPojo = previewDoc.getProfileIdentifications();
                    PreviewDocMain dprevewDoc;
                    dprevewDoc = gson.fromJson(response, PreviewDocMain.class);
                    previewDocProfiles.clear();
                    previewDocProfiles.addAll(listOfdocPojo);

                    // An empty profile list leaves documentPojos unchanged, so entries from an
                    // earlier list survive.
                    if (!previewDocProfiles.isEmpty() ) {
                        documentPojos = new ArrayList<>();

                        for (PreviewDocProfile pdp : previewDocProfiles) {
                            DocumentPojo pojo = new DocumentPojo();
                            pojo.setId(pdp.getId());
                            pojo.setProfileIdentificationTypeId(pdp.getProfileIdentificationTypeId());
                            pojo.setProfileIdentificationTypeName(pdp.getProfileIdentificationDocTypeName());
                            pojo.setTFlexId(pdp.gettFlexId());
                            pojo.setTrackingState(pdp.getTrackingState());
                            documentPojos.add(pojo);
                        }
                    }
                    if (gotoActivity == 1) {
                        final Intent intent = new Intent(activity, PreviewDocumentActivityNew.class);
                        E2EHelper.LEVEL_INDICATOR = 4;
                        startActivity(intent);
                    } else if (gotoActivity == 2) {
                        Intent intent = new Intent(activity, MyleadsUploadDocsActivity.class);
                        E2EHelper.LEVEL_INDICATOR = 4;
                        intent.putExtra("LEVEL", 5);
                        startActivity(intent);
                    }
                } else {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.buildMessage("", responseCode, " Unknown Error. Contact Administrator. "));
                }
            }
        } else if (tag.contains(E2EConstants.GET_CUSTOM_FIELD)) {
            if (responseCode == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.buildMessage("", responseCode, "Couldn't establish internet connection."));
            } else {
                if (responseCode == 200 || responseCode == 201) {
                    // Custom-field reply: the body replaces the stored template and the form is
                    // rebuilt from it; a null body keeps the previous template, but the form is
                    // still rebuilt.
                    SharedPreferences sharedPreferences = activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    if (response != null) {
                        editor.putString(LEVEL_ID, response);
                    }
                    editor.commit();
                    creatingViewsInLayout();
                } else {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.buildMessage("", responseCode, " Unknown Error. Contact Administrator. "));
                }
            }
        } else if (tag.contains(E2EConstants.EDIT_LEAD_UMEED)) {
            if(responseCode == 0){
                // A failed connection discards the built body, so the next submit builds it again
                // from the saved form.
                jsonObject = new JSONObject();
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.buildMessage("", responseCode, "Couldn't establish internet connection."));
            }else {
                if (responseCode == 200 || responseCode == 201) {
                    // After a successful save, the saved form ("LevelData"), the template
                    // (LEVEL_ID) and the static document data are cleared and the form views
                    // removed; the lead is then fetched again, and its GET_LEAD_BY_ID reply
                    // refreshes "myleadsummary".
                    SharedPreferences sharedPreferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.clear();
                    editor.commit();
                    sharedPreferences = activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE);
                    editor = sharedPreferences.edit();
                    editor.clear();
                    editor.commit();
                    clearDocuments();
                    E2EConstants.LEVEL_INDICATOR = 2;
                    parentLayout.removeAllViewsInLayout();
                    parentLayout.removeAllViews();
                    ServerAPIWrapper.getLeadById(context, leadId, currentFragmentContext);
                    // Non-credit-card leads continue with postCurrentStatus, whose
                    // CURRENT_APP_STATUS reply triggers updateLeadStatus, whose own reply reaches
                    // updateLeadStatusResponse, where navigation by levelName happens. Credit-card
                    // leads navigate here directly: to page index 1 or 2 of the host, which must
                    // be a MyQueue activity, or to a new MyQueueSummaryActivity that replaces the
                    // current one.
                    if (!MyQueueSummaryActivity.checkCreditCardProduct()) {
                        ServerAPIWrapper.postCurrentStatus(activity, constructJson(), currentFragmentContext);
                    } else if ("level2".equals(levelName)) {
                            ((MyQueue) getActivity()).setPage(1);
                        } else if ("level3".equals(levelName)) {
                            ((MyQueue) getActivity()).setPage(2);
                        } else if ("leadSummary".equals(levelName)) {
                            startActivity(new Intent(context, MyQueueSummaryActivity.class));
                            getActivity().finish();
                        } else if ("updateappstatus".equals(levelName)) {
                            startActivity(new Intent(context, MyQueueSummaryActivity.class));
                            getActivity().finish();
                        }

                } else if(responseCode == 400){
                    try{
                        // A 400 body is read as {"message": text, "modelState": {field: [text,
                        // ...]}}, and the first text of each field goes into a TreeMap, so the
                        // lines come out sorted by field name. Example: modelState {"b": ["B
                        // wrong"], "a": ["A wrong"]} gives "* A wrong" then "* B wrong". Fields
                        // whose value is not an array are skipped, and a body that cannot be read,
                        // or that lacks message or modelState, leaves only the heading line.
                        TreeMap<String,String> treeMap = new TreeMap<String,String>();
                        try {
                            JSONObject res = new JSONObject(response);
                            String message = res.getString("message");
                            JSONObject modelState = res.getJSONObject("modelState");
                            Iterator<String> keys = modelState.keys();
                            JSONArray value;
                            String description;
                            while(keys.hasNext()) {
                                String key = keys.next();
                                try {
                                    value = modelState.getJSONArray(key);
                                    description = value.get(0).toString();
                                    treeMap.put(key,description);

                                } catch (JSONException e) {
                                    continue;
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String errorMessage = "One/more mandatory fields has an error\n";
                        Set<String> keysOfTreemap = treeMap.keySet();
                        for(String key : keysOfTreemap){
                            errorMessage += "\n* "+treeMap.get(key);
                        }

                        for(int i=0; i<2;i++){
                            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, ""+errorMessage);
                        }
                    }catch (Exception e){

                    }

                }else if(responseCode == 404){
                    jsonObject = new JSONObject();
                    try {
                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "\n"+responseCode + "File/URL not found. Contact Administrator. ");
                    }catch (Exception e){

                    }
                }else{
                    jsonObject = new JSONObject();

                }
            }
        } else if (tag.equals(E2EConstants.UPLOAD_DOCUMENT)) {
            // Upload replies need an exact tag match and continue the document chain in
            // uploadImageAndDocument.
            uploadImageAndDocument(response, responseCode);
        } else if (tag.contains(EcollectConstants.CURRENT_APP_STATUS)) {
            // The response is read as an array, and its last element decides the next status.
            // Empty or unreadable bodies send an empty NextWorkFlowStatusPojo. The status update
            // is sent only for a successful response; otherwise an error is shown.
            Gson gson = new Gson();
            NextWorkFlowStatusPojo nextWorkFlowStatusPojo = new NextWorkFlowStatusPojo();
            if (responseCode != 200 && responseCode != 201) {
                UiHelper.showAlert("", responseCode, activity, getActivity().getLayoutInflater(), TAG);
                return;
            }
            try {
                JSONArray obj_Arr = new JSONArray(response);
                for (int i = 0; i < obj_Arr.length(); i++) {
                    nextWorkFlowStatusPojo = gson.fromJson(obj_Arr.getJSONObject(i).toString(),
                            NextWorkFlowStatusPojo.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The update carries the chosen next status, the lead id and workflowDynamic; its
            // reply comes back under UPDATE_LEAD_STATUS.
            ServerAPIWrapper.updateLeadStatus(activity, AppUtils.createJsonForUpdateLeadStatus(nextWorkFlowStatusPojo.getNextWorkFlowStatus(), leadId, workflowDynamic), currentFragmentContext);
        } else if (tag.equalsIgnoreCase(E2EConstants.UPDATE_LEAD_STATUS)) {
            updateLeadStatusResponse(tag, response, responseCode);
        } else if (tag.contains(E2EConstants.GET_LIST_OF_DOCUMENTS)) {
            if (responseCode == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.buildMessage("", responseCode, "Couldn't establish internet connection."));
            } else {
                // The list-of-documents reply is cached under the same key as the preview reply,
                // but is parsed as a plain array of DocumentPojo. It replaces the queue even when
                // the array is empty, and a parse error keeps the entries read before it.
                if (responseCode == 200 || responseCode == 201) {
                    SharedPreferences sharedPreferences;
                    sharedPreferences = activity.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                    Gson gson = new Gson();
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("listOfDocuments", response);
                    editor.commit();
                    documentPojos = new ArrayList<>();
                    try {
                        JSONArray obj_Arr = new JSONArray(response);
                        for (int i = 0; i < obj_Arr.length(); i++) {
                            DocumentPojo documentPojo = gson.fromJson(obj_Arr.get(i).toString(),
                                    DocumentPojo.class);
                            documentPojos.add(documentPojo);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (gotoActivity == 1) {
                        final Intent intent = new Intent(activity, PreviewDocumentActivityNew.class);
                        E2EHelper.LEVEL_INDICATOR = 4;
                        startActivity(intent);
                    } else if (gotoActivity == 2) {
                        Intent intent = new Intent(activity, MyleadsUploadDocsActivity.class);
                        E2EHelper.LEVEL_INDICATOR = 4;
                        intent.putExtra("LEVEL", 5);
                        startActivity(intent);
                    }
                } else {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.buildMessage("", responseCode, " Unknown Error. Contact Administrator. "));
                }
            }
        } else if (tag.contains(E2EConstants.GET_LEAD_BY_ID)) {
            if (responseCode == 0) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.buildMessage("", responseCode, "Couldn't establish internet connection."));
            } else {
                // Lead reply: the "myleadsummary" file is cleared and then holds only the new lead
                // JSON and the lead id, which validateMandatoryFields and createJsonObject read.
                // The "DocsCheck" preferences are also cleared, and the status, workflow state and
                // product names are copied into "LevelData".
                if (responseCode == 200 || responseCode == 201) {

                    try{
                        // The document buttons of CommonUploadDocActivity are reset through its
                        // static method; a failure there only prints and does not stop the lead
                        // from being stored.
                        CommonUploadDocActivity.makeFalseAllDocBtn();
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    SharedPreferences sharedPreferences;
                    sharedPreferences = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.clear();
                    editor.commit();
                    editor.putString("myleadsummarydata", response);
                    editor.putString("leadid", leadId);
                    editor.commit();
                    UiHelper.clearPreferences(activity, "DocsCheck", Context.MODE_PRIVATE);


                    String productName = "";
                    String subproductName = "";

                    sharedPreferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                    editor = sharedPreferences.edit();
                    JSONObject jsonObject = null;
                    try{
                        jsonObject = new JSONObject(response);
                        if(jsonObject.has("ApplicationStatus")) {
                            editor.putString("ApplicationStatus", jsonObject.get("ApplicationStatus").toString());
                        }
                        if(jsonObject.has("LAPLeadWorkflowState")) {
                            editor.putString("LAPLeadWorkflowState", jsonObject.get("LAPLeadWorkflowState").toString());
                        }
                        if(jsonObject.has("ApplicationStatus")) {
                            editor.putString("ApplicationStatus", jsonObject.get("ApplicationStatus").toString());
                        }
                        if(jsonObject.has("productName")) {
                            productName = jsonObject.get("productName").toString();
                            editor.putString("productName", productName);
                        }
                        if(jsonObject.has("subproductName")) {
                            subproductName = jsonObject.get("subproductName").toString();
                            editor.putString("subproductName", subproductName);
                        }
                        editor.commit();

                    }catch (JSONException e){
                        // If the body is not JSON, nothing is added to "LevelData", but the lead
                        // text itself was already stored in "myleadsummary" above.
                        editor.commit();
                    }

                } else {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.buildMessage("", responseCode, " Unknown Error. Contact Administrator. "));
                }
            }
        } else if (tag.contains(E2EConstants.GET_PROPERTY_USAGE)) {
            getPropertyUsage(tag, response, responseCode);
        } else if (tag.contains(E2EConstants.GET_TEMPLATE_ID)) {
            getTempletIdFromServer(tag, response, responseCode);
        } else if (tag.contains(E2EConstants.GET_TEMPLATE)) {
            getTemplateFromServer(tag, response, responseCode);
        }
    }
}

    /**
     * Template reply: handled like the custom-field branch, storing the body under LEVEL_ID and
     * rebuilding the form; only the format of the error message differs.
     */
    private void getTemplateFromServer(String tag, String response, int responseCode) {
        if (responseCode == 0) {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.buildMessage("", responseCode, "Couldn't establish internet connection."));
        }
             else {
                if (responseCode == 200 || responseCode == 201) {
                    SharedPreferences sharedPreferences = activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    if (response != null) {
                        editor.putString(LEVEL_ID, response);
                    }
                    editor.commit();
                    creatingViewsInLayout();
                } else {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.buildMessageWithSeparator("", responseCode, "\n", " Unknown Error. Contact Administrator. "));
                }

        }
    }
    /**
     * Template-id reply: stores the workflow name in the static workflowDynamic, then requests the
     * template only when the template id is neither null nor empty. A code other than 200 or 201
     * is only logged.
     */
    private void getTempletIdFromServer(String tag, String response, int responseCode) {
        if (responseCode == 200 || responseCode == 201) {
            TemplateData templeteDataObject = (TemplateData) UiHelper.parseJson(response, TemplateData.class);
                workflowDynamic = templeteDataObject.getWorkflowName();
           if(templeteDataObject.getTemplateId() != null && !templeteDataObject.getTemplateId().equalsIgnoreCase("")){
               ServerAPIWrapper.getTemplete(context,templeteDataObject.getTemplateId(),currentFragmentContext);
            }
        } else {
            UiHelper.logError("", responseCode);
        }
    }
    /**
     * Property-usage reply: a successful body goes to
     * FetchDropdownValuesFromServerJson.convertJsonIntoKeyData, and any other code shows an error
     * alert.
     */
    private void getPropertyUsage(String tag, String response, int responseCode) {
        if (responseCode == 200 || responseCode == 201) {

            System.out.print(response);
            FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(response);
        } else {
            UiHelper.showErrorAlert("\n", responseCode, activity, getActivity().getLayoutInflater(), TAG);
        }
    }

    /**
     * Last step of the non-credit-card save chain. On success it shows a saved message and moves
     * to the destination in levelName: page index 1 for "level2", page index 2 for "level3", or
     * MyQueueSummaryActivity for the summary and status choices. Unlike the credit-card path in
     * onTaskCompleted, the host activity is not finished here. The 400, 404 and other failure
     * branches follow those of the edit reply.
     */
    private void  updateLeadStatusResponse(String tag, String response, int responseCode) {
        if (responseCode == 0) {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.buildMessage("", responseCode, "Couldn't establish internet connection."));
        } else {
            if (responseCode == 200 || responseCode == 201) {
                if ("level2".equals(levelName)) {
                    CommonHelper.showCustomAlertSuccess(context, getActivity().getLayoutInflater(), TAG, "Lead(Level-1) details saved successfully.");
                    ((MyQueue) getActivity()).setPage(1);
                } else if ("level3".equals(levelName)) {
                    CommonHelper.showCustomAlertSuccess(context, getActivity().getLayoutInflater(), TAG, "Lead(Level-1) details saved successfully.");
                    ((MyQueue) getActivity()).setPage(2);
                } else if ("leadSummary".equals(levelName)) {
                    CommonHelper.showCustomAlertSuccess(context, getActivity().getLayoutInflater(), TAG, "Lead(Level-1) details saved successfully.");
                    startActivity(new Intent(context, MyQueueSummaryActivity.class));
                } else if ("updateappstatus".equals(levelName)) {
                    CommonHelper.showCustomAlertSuccess(context, getActivity().getLayoutInflater(), TAG, "Lead(Level-2) details saved successfully.");
                    startActivity(new Intent(activity, MyQueueSummaryActivity.class));
                }
            } else if(responseCode == 400){
                try{
                    TreeMap<String,String> treeMap = new TreeMap<String,String>();
                    try {
                        JSONObject res = new JSONObject(response);
                         String message = res.getString("message");
                        JSONObject modelState = res.getJSONObject("modelState");
                        Iterator<String> keys = modelState.keys();
                        JSONArray value;
                        String description;
                        while(keys.hasNext()) {
                            String key = keys.next();
                            try {
                                value = modelState.getJSONArray(key);
                                description = value.get(0).toString();
                                treeMap.put(key,description);

                            } catch (JSONException e) {
                                continue;
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String errorMessage = "One/more mandatory fields has an error\n";
                    Set<String> keysOfTreemap = treeMap.keySet();
                    for(String key : keysOfTreemap){
                         errorMessage += "\n* "+treeMap.get(key);
                    }

                    for(int i=0; i<2;i++){
                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, ""+errorMessage);
                    }
                }catch (Exception e){

                }

            }else if(responseCode == 404){
                jsonObject = new JSONObject();
                try {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, "\n"+responseCode + "File/URL not found. Contact Administrator. ");
                }catch (Exception e){

                }
            }else{
                jsonObject = new JSONObject();
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.buildMessage("", responseCode, " Unknown Error. Contact Administrator. "));
            }
        }
    }


    /**
     * Area lists parsed by the pin-code handlers, one per address kind; each handler also rebuilds
     * the matching ValidationHelper spinner list from its list.
     */
    public List<AreaPojo> areaByPinCode, areaGuarantore, areaOfficeArea, dealerArea, areaCoapplicantResidence;
    public List<MachineManufacturePojo> machineManufactureList;
    public List<MachineDealerNamePojo> machineDealerNameList;
    public List<MachineModelName> machineModelNameList;
    /**
     * Uploaded documents collected by setDataForUploadDoucment during the upload chain.
     * checkAndUploadFiles resets it when a chain starts, and the final body sends it as
     * "profileIdentifications" when it is not empty.
     */
    public List<ProfileIdentifications> listDoc;
    /**
     * Upload queue: rebuilt from the cached or fetched document list, given files by
     * getListOfDocument, trimmed by deleteNullObjects and consumed from the front by
     * uploadImageAndDocument.
     */
    public ArrayList<DocumentPojo> documentPojos = new ArrayList<>();
    public com.solvavel.e2e.pojo.PreviewDocMain previewDoc = null;

    /**
     * Holds the profiles of the latest preview response, or of the cached list, and documentPojos is
     * rebuilt from it.
     */
    public ArrayList<PreviewDocProfile> previewDocProfiles = new ArrayList<>();
    /**
     * Set from the lead's SubProductName by setDataToViews.
     */
    public String subProductName;


    /**
     * Handles each upload reply. The sent document is taken off the front of the queue, the
     * uploaded file's name and path are recorded in listDoc, and the next document is posted. Once
     * the queue is empty, the body is built, listDoc is attached and the lead is saved. Example
     * with documents A and B: the first reply records A and posts B; the second records B, empties
     * the queue and saves with two entries. A reply that arrives while the queue is already empty
     * does nothing.
     */
    private void uploadImageAndDocument(String response, int responseCode) {
        if (responseCode == 0) {
            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.buildMessage("", responseCode, "Couldn't establish internet connection."));
        } else {
            if (responseCode == 200 || responseCode == 201) {
                if (documentPojos != null && documentPojos.size() > 0) {
                    ContractPaymentDoc uploadedDoc = null;
                    try {
                        JSONArray obj_Arr = new JSONArray(response);
                        JSONObject jsonObject;
                        // Each element replaces uploadedDoc, so only the last parsed element
                        // is kept. A malformed element stops the loop and keeps that element's
                        // partly filled object. If the response is not a JSON array, the object
                        // stays null and the next upload is not started.
                        for (int i = 0; i < obj_Arr.length(); i++) {
                            uploadedDoc = new ContractPaymentDoc();

                            try {
                                jsonObject = obj_Arr.getJSONObject(i);
                                uploadedDoc.setFileName(jsonObject.getString("name"));
                                uploadedDoc.setFileSize(jsonObject.getInt("size"));
                                uploadedDoc.setPath(jsonObject.getString("path"));
                            } catch (Exception e) {
                                break;
                            }

                        }
                    } catch (Exception e) {

                    }


                    DocumentPojo pojo = null;
                    try {
                        // The front entry is removed before the reply is checked, so a reply
                        // without a usable file still drops it; if that was the last entry, the
                        // save below runs without a record for that file.
                        pojo =documentPojos.get(0);
                        documentPojos.remove(0);
                        if (uploadedDoc != null) {
                            setDataForUploadDoucment(uploadedDoc.getFileName(), uploadedDoc.getPath(), pojo.getProfileIdentificationTypeId(), 1);
                            for (DocumentPojo documentPojo : documentPojos) {
                                ServerAPIWrapper.postPayerDocuments(activity, documentPojo.getFile(), currentFragmentContext);
                                break;
                            }
                        }
                    } catch (Exception e) {

                    }

                    if (documentPojos.isEmpty()) {
                        // The body is built before profileIdentifications is added, because
                        // createJsonObject replaces jsonObject with a new object.
                        createJsonObject();
                        if (listDoc != null && listDoc.size() > 0) {
                            String data = listDoc.toString();
                            try {
                                // listDoc is turned into JSON with Gson, so the field names of
                                // ProfileIdentifications decide the keys that are sent.
                                jsonArray = new JSONArray(new Gson().toJson(listDoc));
                                jsonObject.put("profileIdentifications", jsonArray);
                            } catch (JSONException e) {
                            }
                        }
                        saveLeadToServer();
                    }
                }
            } else {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, UiHelper.buildMessage("", responseCode, " Unknown Error. Contact Administrator. "));
            }
        }
    }


    /**
     * Appends one entry to listDoc for an uploaded file. The same id is used as both the document
     * type id and the identification type id, and the single attached document has an empty id and
     * tracking state 1. listDoc must already exist; checkAndUploadFiles creates it before the
     * chain starts.
     */
    public void setDataForUploadDoucment(String fileName, String path, String id, int trackingState) {
        profileIdentificationDocs profileIdentificationDocs = new profileIdentificationDocs();
        profileIdentificationDocs.setFileName(fileName);
        profileIdentificationDocs.setPath(path);
        profileIdentificationDocs.setTrackingState(1);
        profileIdentificationDocs.setId("");
        List<profileIdentificationDocs> list = new ArrayList<>();
        list.add(profileIdentificationDocs);
        ProfileIdentifications profileIdentifications = new ProfileIdentifications();
        profileIdentifications.setIdentificationDocTypeId(id);
        profileIdentifications.setIdentificationTypeId(id);
        profileIdentifications.setFileName(fileName);
        profileIdentifications.setPath(path);
        listDoc.add(profileIdentifications);
    }
    /**
     * This attaches local files to documentPojos by matching the type's identification id against
     * the pojo's type name. Each non-blank path is added to the pojo's file list. For paths ["a.jpg",
     * "", "b.jpg"] the list ends as [a.jpg, b.jpg]. An exception stops the matching and keeps the files
     * attached so far.
     */
    public void getListOfDocument() {
        try {
            if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
                for (DocumentsType docType : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
                    for (DocumentPojo pojo : documentPojos) {
                        if (docType.getIdentificationId().equals(pojo.getProfileIdentificationTypeName())) {
                            List<File> list = new ArrayList<File>();
                            for (com.solvavel.e2e.uploadDoc.DocumentPojo pojo1 : docType.getListOfFiles()) {
                                if (!pojo1.getFilePath().trim().isEmpty()) {
                                    File file = new File(pojo1.getFilePath());
                                    list.add(file);
                                    // The list is created per matching pair of type and pojo and
                                    // is set again after each added file, so the pojo ends with
                                    // all non-blank paths of that type. A matching type whose
                                    // paths are all blank leaves the pojo without files, and
                                    // deleteNullObjects later removes it; a pojo matched by a
                                    // later type gets that type's list instead.
                                    pojo.setFile(list);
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
     * Asks before leaving for the dashboard. On Yes, the saved form ("LevelData"), the template
     * (LEVEL_ID) and the static document data are cleared, and Home is started; dismissing the
     * dialog changes nothing.
     */
    private void confirmationAlertBox() {
        AlertDialog.Builder alertDialogBuilder = null;

        alertDialogBuilder = E2EHelper.defaultDialog(context, "Are you sure you want to go to dashboard ?");
        alertDialogBuilder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        SharedPreferences sharedPreferences;
                        SharedPreferences.Editor edit;
                        sharedPreferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                        edit = sharedPreferences.edit();
                        edit.clear();
                        edit.commit();
                        sharedPreferences = activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE);
                        edit = sharedPreferences.edit();
                        edit.clear();
                        edit.commit();

                        Intent intent = new Intent(context, Home.class);
                        clearDocuments();
                        startActivity(intent);
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.create();
        UiHelper.showDialog(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);
    }


    /**
     * Keeps the host as activity, which the preferences lookups and screen starts in this fragment
     * use; the cast requires the fragment to be attached to an Activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /**
     * Builds and fills the form, attaches the listeners, asks the server for the lead and seeds
     * the document queue from the cached list. leadId is read from "myleadsummary" and also
     * written under "id" in "LevelData"; the lead request is sent even when the id is empty.
     */
    public void setLevelOneView() {
        SharedPreferences sharedPreferences;
        sharedPreferences = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
        getDynamicViewsList();
        setActionToViews();
        leadId = sharedPreferences.getString("leadid", "");
        if (leadId != null) {
            ServerAPIWrapper.getLeadById(context, leadId, currentFragmentContext);
        }

        sharedPreferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("id",leadId);
        editor.commit();
        getListOfDocumentsFromPrefs();
    }

    /**
     * Seeds the document queue from the preview reply cached under "listOfDocuments". With nothing
     * cached, Gson returns null for the empty string and the null access is caught, leaving both
     * lists as they were; an empty profile list also leaves documentPojos unchanged.
     */
    private void getListOfDocumentsFromPrefs() {
        try {
            SharedPreferences sharedPreferences;
            sharedPreferences = activity.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
            String list_of_doc = sharedPreferences.getString("listOfDocuments", "");
            Gson gson = new Gson();
            PreviewDocMain previewDoc = gson.fromJson(list_of_doc, PreviewDocMain.class);
            new ArrayList<>();
            List<PreviewDocProfile> listOfdocPojo = previewDoc.getProfileIdentifications();

            // Profiles replace previewDocProfiles, and documentPojos is then rebuilt from all
            // of previewDocProfiles. No files are attached here; getListOfDocument attaches them
            // later.
            previewDocProfiles.clear();
            previewDocProfiles.addAll(listOfdocPojo);

            if (!previewDocProfiles.isEmpty() ) {
                documentPojos = new ArrayList<>();

                for (PreviewDocProfile pdp : previewDocProfiles) {
                    DocumentPojo pojo = new DocumentPojo();
                    pojo.setId(pdp.getId());
                    pojo.setProfileIdentificationTypeId(pdp.getProfileIdentificationTypeId());
                    pojo.setProfileIdentificationTypeName(pdp.getProfileIdentificationDocTypeName());
                    pojo.setTFlexId(pdp.gettFlexId());
                    pojo.setTrackingState(pdp.getTrackingState());
                    documentPojos.add(pojo);
                }
            }

        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    /**
     * Loads the cached lead JSON into levelData, reads its application status and copies its
     * fields into preferences, parses it into the static MyleadsSummaryActivity.leadPojo, and then
     * builds the form. creatingViewsInLayout sits outside the try, so the form is built even when
     * reading the lead fails.
     */
    private void getDynamicViewsList() {

        try {
            SharedPreferences sharedPreferences;
            sharedPreferences = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
            String levelData = sharedPreferences.getString("myleadsummarydata", "");
            Gson gson = new Gson();
            this.levelData = levelData;
            String data = this.levelData;
            getApplicationStatus(this.levelData);
            MyleadsSummaryActivity.leadPojo = gson.fromJson(levelData, MyLeadSummary.class);


            sharedPreferences = activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE);
            String umeedString = sharedPreferences.getString(LEVEL_ID, "");


        } catch (Exception e) {
        }
        creatingViewsInLayout();
    }

    /**
     * Copies the lead fields into preferences through SaveDataHelper, then sets
     * isApplicationApproved from ApplicationStatus. If the text is not JSON or has no
     * ApplicationStatus, the flag keeps its previous value.
     */
    private void getApplicationStatus(String leadData) {
        try {
            JSONObject jsonObj = null;
            try {
                jsonObj = new JSONObject(leadData);

            } catch (JSONException e) {
            }
            String sds = "" + jsonObj;
            if (jsonObj != null) {
                // In getDynamicViewsList this runs before creatingViewsInLayout, so the
                // custom-field list used here is the one from the previous build; setDataToViews
                // repeats the copy once the new views exist.
                SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel, jsonObj, context, TAG);
            }
            String customFieldsData = "" + jsonObj;
            try {
                applicationStatus = jsonObj.getString("ApplicationStatus");
                if (applicationStatus.equals("ApplicationApproved")) {
                    isApplicationApproved = true;
                } else {
                    isApplicationApproved = false;
                }
                System.out.println("Application status: " + applicationStatus);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the cached lead JSON, stores it in levelData as a side effect and returns it; the
     * result is empty when nothing is cached.
     */
    private String getDataFromViewLead() {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);

        return levelData = sharedPreferences.getString("myleadsummarydata", "");

    }

    /**
     * Copies a few lead values into "LevelData" under the form's keys, passes the rest through
     * SaveDataHelper, commits, and fills the views from "LevelData". Keys are renamed on the way:
     * mobileno becomes mobileNumber and email becomes emailID, with a JSON null or missing email
     * stored as "".
     */
    private void  setDataToViews() {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(this.levelData);
        }catch (JSONException e){

        }

        String objectData = "" + jsonObject;
        // All reads share one try, so a missing key stops the later puts: without SubProductName,
        // mobileNumber and emailID are still written but ProductName and SubProductName are not.
        try {
            String PRODUCT_NAME = jsonObject.getString("ProductName");
            String MOBILE_NUMBER = jsonObject.getString("mobileno");
            editor.putString("mobileNumber", MOBILE_NUMBER);
            if(!jsonObject.isNull("email")){
                String email = jsonObject.getString("email");
                editor.putString("emailID", email);
            }else{
                editor.putString("emailID", "");
            }
            subProductName = jsonObject.getString("SubProductName");
            editor.putString("ProductName", PRODUCT_NAME);
            editor.putString("SubProductName", subProductName);
        }catch (Exception e){
        }


        if (jsonObject != null) {
            SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel, jsonObject, context, TAG);
        }

        editor.commit();

        DataInitializerHelper.setDataToView(sharedPreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, checkApplicationStatus());


    }

    /**
     * Maps the lead's server keys, mostly prefixed with x or y, onto the form's keys in
     * "LevelData", then passes the rest through SaveDataHelper, commits and refills the views.
     * isNull is true for missing keys as well as JSON null, so each absent value is stored as an
     * empty string.
     */
    private void setNewDataToViews(){
        SharedPreferences sharedPreferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(this.levelData);
        }catch (JSONException e){

        }
        String objectData = "" + jsonObject;
        try {
            // MobileNumber is the only key read without an isNull check; if it is missing, the
            // exception skips every mapping below it.
            editor.putString("mobileNumber", jsonObject.getString("MobileNumber"));
            if(!jsonObject.isNull("Email")){
                editor.putString("emailID", jsonObject.getString("Email"));
            }else{
                editor.putString("emailID", "");
            }

            // gender falls back to xGender when it is null or missing: "M" in any case becomes
            // "Male", any other value becomes "Female", and when neither key has a value "" is
            // stored.
            if(!jsonObject.isNull("gender")){
                editor.putString("gender", jsonObject.getString("gender"));
            }else{
                if(!jsonObject.isNull("xGender")) {
                    String xGender = jsonObject.getString("xGender");
                    if(xGender.equalsIgnoreCase("M")){
                        editor.putString("gender", "Male");
                    }else {
                        editor.putString("gender", "Female");
                    }

                }else{
                    editor.putString("gender", "");
                }
            }

            if(!jsonObject.isNull("xFVCodeHome")){
                String xFVCodeHome = jsonObject.optString("xFVCodeHome");
                editor.putString("fVCodeHome", xFVCodeHome);
            }else{
                editor.putString("fVCodeHome","");
            }

            if(!jsonObject.isNull("xFVMailWork")){
                editor.putString("fVMailWork", jsonObject.getString("xFVMailWork"));
            }else{
                editor.putString("fVMailWork", "");
            }

            if(!jsonObject.isNull("xCRMID")){
                editor.putString("cRMID", jsonObject.getString("xCRMID"));
            }else{
                editor.putString("cRMID", "");
            }

            if(!jsonObject.isNull("xFVMailHomeAddress")){
                editor.putString("fVMailHomeAddress", jsonObject.getString("xFVMailHomeAddress"));
            }else{
                editor.putString("fVMailHomeAddress", "");
            }


            if(!jsonObject.isNull("FirstName")){
                editor.putString("customerName", jsonObject.getString("FirstName"));
            }else{
                editor.putString("customerName", "");
            }

            if(!jsonObject.isNull("xNewLoanAmountRequired")){
                editor.putString("newLoanAmountRequired(inVND)", jsonObject.getString("xNewLoanAmountRequired"));
            }else{
                editor.putString("newLoanAmountRequired(inVND)", "");
            }
            if(!jsonObject.isNull("xEmployerAddress")){
                editor.putString("employer'sAddress", jsonObject.getString("xEmployerAddress"));
            }else{
                editor.putString("employer'sAddress", "");
            }

            if(!jsonObject.isNull("yFieldVerificationType")){
                editor.putString("fieldVerificationType", jsonObject.getString("yFieldVerificationType"));
            }else{
                editor.putString("fieldVerificationType", "");
            }
            if(!jsonObject.isNull("ApplicationNumber")){
                editor.putString("applicationNumber", jsonObject.getString("ApplicationNumber"));
            }else{
                editor.putString("applicationNumber", "");
            }

            if(!jsonObject.isNull("visitType")){
                editor.putString("visitType", jsonObject.getString("visitType"));
            }else{
                editor.putString("visitType", "");
            }

            if(!jsonObject.isNull("proofObtained")){
                editor.putString("proofObtained", jsonObject.getString("proofObtained"));
            }else{
                editor.putString("proofObtained", "");
            }
            if(!jsonObject.isNull("documentsObtained&Verified")){
                editor.putString("documentsObtained&Verified", jsonObject.getString("documentsObtained&Verified"));
            }else{
                editor.putString("documentsObtained&Verified", "");
            }
            if(!jsonObject.isNull("observation:EaseOfLocatingAddress")){
                editor.putString("observation:EaseOfLocatingAddress", jsonObject.getString("observation:EaseOfLocatingAddress"));
            }else{
                editor.putString("observation:EaseOfLocatingAddress", "");
            }

            if(!jsonObject.isNull("xPegaApplicationId")){
                editor.putString("pegaApplicationID", jsonObject.getString("xPegaApplicationId"));
            }else{
                editor.putString("pegaApplicationID", "");
            }
            if(!jsonObject.isNull("xFECreditCampaignName")){
                editor.putString("campaignName", jsonObject.getString("xFECreditCampaignName"));
            }else {
                editor.putString("campaignName", "");
            }

            if(!jsonObject.isNull("xVtigerStatus")){
                editor.putString("vtigerStatus", jsonObject.getString("xVtigerStatus"));
            }else {
                editor.putString("vtigerStatus", "");
            }


            if(!jsonObject.isNull("yMeetingDate")){
                editor.putString("meetingDate", jsonObject.getString("yMeetingDate"));
            }else {
                editor.putString("meetingDate", "");
            }

            if(!jsonObject.isNull("yMeetingTime")){
                editor.putString("meetingTime", jsonObject.getString("yMeetingTime"));
            }else {
                editor.putString("meetingTime", "");
            }

            if(!jsonObject.isNull("xRemarksTSA")){
                editor.putString("remarksTSA", jsonObject.getString("xRemarksTSA"));
            }else {
                editor.putString("remarksTSA", "");
            }

            if(!jsonObject.isNull("xIDNumber")){
                editor.putString("iD#", jsonObject.getString("xIDNumber"));
            }else {
                editor.putString("iD#", "");
            }

            if(!jsonObject.isNull("xCity")){
                editor.putString("city", jsonObject.getString("xCity"));
            }else {
                editor.putString("city", "");
            }

            if(!jsonObject.isNull("xAddress")){
                editor.putString("address", jsonObject.getString("xAddress"));
            }else {
                editor.putString("address", "");
            }
            if(!jsonObject.isNull("xEmployerName")){
                editor.putString("employer'sName", jsonObject.getString("xEmployerName"));
            }else {
                editor.putString("employer'sName", "");
            }
            if(!jsonObject.isNull("xMonthlyIncome")){
                editor.putString("monthlyIncome(inVND)", jsonObject.getString("xMonthlyIncome"));
            }else {
                editor.putString("monthlyIncome(inVND)", "");
            }
            if(!jsonObject.isNull("xExpensesPerMonth")){
                editor.putString("expenses:PerMonth(inVND)", jsonObject.getString("xExpensesPerMonth"));
            }else {
                editor.putString("expenses:PerMonth(inVND)", "");
            }
            if(!jsonObject.isNull("xTotalFamilyIncome")){
                editor.putString("monthlyFamilyIncome", jsonObject.getString("xTotalFamilyIncome"));
            }else {
                editor.putString("monthlyFamilyIncome", "");
            }
            if(!jsonObject.isNull("xDSACode")){
                editor.putString("dSACode", jsonObject.getString("xDSACode"));
            }else {
                editor.putString("dSACode", "");
            }
            if(!jsonObject.isNull("xDSAINCharge")){
                editor.putString("dSAIncharge", jsonObject.getString("xDSAINCharge"));
            }else {
                editor.putString("dSAIncharge", "");
            }
            if(!jsonObject.isNull("xLeadSource")){
                editor.putString("leadSource", jsonObject.getString("xLeadSource"));
            }else {
                editor.putString("leadSource", "");
            }
            if(!jsonObject.isNull("xRemeetingDate")){
                editor.putString("remeetingDate", jsonObject.getString("xRemeetingDate"));
            }else {
                editor.putString("remeetingDate", "");
            }

            if(!jsonObject.isNull("xRemeetingTime")){
                editor.putString("remeetingTime", jsonObject.getString("xRemeetingTime"));
            }else {
                editor.putString("remeetingTime", "");
            }

            if(!jsonObject.isNull("xNewLoanAmountRequired")){
                editor.putString("newLoanAmountRequired(inVND)", jsonObject.getString("xNewLoanAmountRequired"));
            }else {
                editor.putString("newLoanAmountRequired(inVND)", "");
            }

            if(!jsonObject.isNull("xOfficeAddressPhoneNo")){
                editor.putString("officeAddressPhoneNo.", jsonObject.getString("xOfficeAddressPhoneNo"));
            }else {
                editor.putString("officeAddressPhoneNo.", "");
            }

            if(!jsonObject.isNull("xFVCodeWork")){
                editor.putString("fVCodeWork", jsonObject.getString("xFVCodeWork"));
            }else {
                editor.putString("fVCodeWork", "");
            }

            if(!jsonObject.isNull("xSalesStageTSA")){
                editor.putString("salesStageTSA", jsonObject.getString("xSalesStageTSA"));
            }else {
                editor.putString("salesStageTSA", "");
            }

            if(!jsonObject.isNull("xLeadStatusTSA")){
                editor.putString("leadStatusTSA", jsonObject.getString("xLeadStatusTSA"));
            }else {
                editor.putString("leadStatusTSA", "");
            }

            if(!jsonObject.isNull("xSalesStageDSA")){
                editor.putString("salesStageDSA", jsonObject.getString("xSalesStageDSA"));
            }else {
                editor.putString("salesStageDSA", "");
            }

            if(!jsonObject.isNull("xLeadStatusDSA")){
                editor.putString("leadStatusDSA", jsonObject.getString("xLeadStatusDSA"));
            }else {
                editor.putString("leadStatusDSA", "");
            }
        }  catch (Exception e){

        }


        if (jsonObject != null) {
            SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel, jsonObject, context, TAG);

        }

        editor.commit();

        DataInitializerHelper.setDataToView(sharedPreferences, TAG, context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, checkApplicationStatus());

    }

    private void convertToJsonForUploadDocument() {}

    private void saveData(String data) {}

    }
