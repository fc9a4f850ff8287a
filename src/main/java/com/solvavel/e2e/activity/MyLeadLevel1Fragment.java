/*
 * Shows and edits the first level of a lead as a form built at run time from a stored template,
 * then saves it to the server. onCreateView reads the lead id and lead JSON from
 * SharedPreferences, builds the fields through UmeedLevelSeparateHelper and DynamicViewHelper, and
 * fills them from the "LevelData" preferences through DataInitializerHelper. Saving runs as a
 * chain: the form is written back to preferences, document files are uploaded one per request,
 * createJsonObject builds the request body, and saveLeadToServer sends it. Each request names this
 * fragment as its callback, so replies come back through onTaskCompleted, which routes on
 * methodType and, after a save, on the levelName tag set by the pressed button. State is shared
 * through preference files and static fields of this and other classes.
 */
package com.solvavel.e2e.activity;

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
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.MyLeads;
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
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

/**
 * Implements OnTaskCompleted because the server calls here pass currentFragmentContext, which
 * assignIdsToViews sets to this instance. Each reply therefore arrives in onTaskCompleted with a
 * methodType, the raw response text and a status code, and the fragment advances its save and
 * navigation steps from there rather than from the button handlers.
 */
public class MyLeadLevel1Fragment extends Fragment implements OnTaskCompleted {


    public CustomTextView footerTV;
    public static final String TAG = "MyLeadLevel1Fragment";
    public String navigateTo = "";

    public Button UpdateTrailButton;
    public Button trailHistoryButton, workflowHistoryButton, updateappstatusButton, updatedocumentStatusButton, fieldVerificationButton;

    /**
     * Static, so it outlives the fragment instance and is shared by any other instance.
     * creatingViewsInLayout replaces it with a new list on every build, and validate reads its
     * size, so validate must not run before the first build.
     */
    public static ArrayList<TemplateData> masterListLevel1;
    /**
     * Empty until a template-id reply arrives, where getTempletIdFromServer stores the workflow
     * name from the response. It then goes into every lead-status payload and, for credit-card
     * products, serves as the fallback WorkFlowName when the nested lead data has none.
     */
    public static String workflowDynamic = "";

    public Button backButton, saveButton, resetButton, forwardButton, dashBoardButton, previewDocumentsButton,
            leadSummaryButton, levelOneButton, levelTwoButton, levelThreeButton, uploadDocsButton;
    /**
     * Used both as a preference file name and as a key inside it. The custom-field reply stores
     * its response under this key, the dashboard confirmation clears the file, and
     * creatingViewsInLayout reads the same file and key through the literal "L1".
     */
    public static final String LEVEL_ID = "L1";
    public Activity activity;
    public Context context;
    public Fragment currentFragmentContext;

    public LinearLayout parentLayout, headdingLayout;
    /**
     * These three lists are taken from UmeedLevelSeparateHelper, trimmed together in
     * creatingViewsInLayout, and passed together to each save, fill and validate helper. Any
     * change to one of them must be made to all three so that they stay in step.
     */
    public List<TextView> dynamicTextViewList;
    public List<Object> dynamicViewList;
    public static boolean isChnagedFromMyLead = false;

    /**
     * Static and holding the same list object as UmeedLevelSeparateHelper.customFieldLevel, so the
     * removal of its first entry is also seen by code that reads the helper's field.
     */
    public static List<CustomField> dynamicCustFieldList1;
    public ToggleButton logOut;
    public ImageView myBankLogo;

    /**
     * Raw lead JSON text from the "myleadsummary" preferences. setDataToViews and
     * setNewDataToViews parse it to fill the form, and createJsonObject refreshes it through
     * getDataFromViewLead before building the request body.
     */
    public String levelData = "", subProductName;
    public CustomButton SubmitButton;
    public String leadId = "", applicationStatus;
    /**
     * Request body that createJsonObject builds and saveLeadToServer sends. Replies for no
     * connection, 404 and unexpected statuses reset it to an empty object, so a later save must
     * rebuild it through createJsonObject.
     */
    public JSONObject jsonObject = new JSONObject();

    public JSONArray jsonArray;

    public PreviewDocMain previewDoc = null;

    /**
     * Selects where a successful document reply navigates: 1 opens the preview screen and 2 opens
     * the upload screen, while any other value stays on this screen. It is set by the preview and
     * upload buttons just before their requests.
     */
    public int gotoActivity = 0;

    /**
     * Queue of documents waiting for upload. checkAndUploadFiles rebuilds it from preferences, and
     * each successful upload reply removes its head, so an empty queue is the signal that the lead
     * itself can be saved.
     */
    public ArrayList<DocumentPojo> documentPojos = new ArrayList<>();
    public ArrayList<PreviewDocProfile> previewDocProfiles = new ArrayList<>();

    public List<AreaPojo> areaCoapplicantResidence;
    public List<AreaPojo> areaGuarantore;
    public List<AreaPojo> areaOfficeArea;
    public List<AreaPojo> dealerArea;
    public List<AreaPojo> areaByPinCode;
    /**
     * Holds one of the string tags "level2", "level3", "leadSummary" or "updateAppStatus". The
     * save and status replies compare it with "tag".equals(levelName), so while it is null, as it
     * is before any tagged button is pressed, neither reply navigates anywhere.
     */
    public Object levelName;
    /**
     * Collects one ProfileIdentifications entry per uploaded file. checkAndUploadFiles resets it
     * before a new upload chain, and when the queue empties the list is attached to the request
     * body as "profileIdentifications".
     */
    public List<ProfileIdentifications> listDoc;
    public List<MachineManufacturePojo> machineManufactureList;
    public List<MachineDealerNamePojo> machineDealerNameList;
    public List<MachineModelName> machineModelNameList;

    public Button updateActionButton;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one must stay
     * and must not gain parameters.
     */
    public MyLeadLevel1Fragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments and sets none; the lead to show is read from SharedPreferences in
     * onCreateView instead of from fragment arguments.
     */
    public static MyLeadLevel1Fragment newInstance() {
        MyLeadLevel1Fragment fragment = new MyLeadLevel1Fragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity, and every later use of activity
        // (preferences, dialogs, intents) relies on this field having been set here first.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater mInflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Order matters here: assignIdsToViews must run first because it finds parentLayout and
        // the buttons and sets currentFragmentContext. getDynamicViewsList then builds the form
        // into parentLayout, and setActionToViews attaches listeners to the buttons found earlier.
        super.onCreate(savedInstanceState);
        context = activity;
        // These area flags are shared statics, and they are reset to false each time this view is
        // created so that they start from a known state for this lead.
        E2EConstants.AREA_MYLEAD = false;
        E2EConstants.AREA_MYLEAD_COAPPLICANT_RESIDENCE = false;
        E2EConstants.AREA_MYLEAD_GUANATOR = false;
        E2EConstants.AREA_MYLEAD_OFFICEAREA = false;
        E2EConstants.AREA_MYLEAD_DEALERAREA = false;
        View mainView = mInflater.inflate(R.layout.my_lead_level1_layout, container, false);

        assignIdsToViews(mainView);

        getDynamicViewsList();

        setActionToViews();

        // getString returns the "" default when no id was stored, so leadId is non-null here and
        // the lead request below is sent even without a stored id. Its reply, GET_LEAD_BY_ID,
        // rewrites the "myleadsummary" preferences with the server copy of the lead.
        SharedPreferences mPrefs = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
        leadId = mPrefs.getString("leadid", "");

        if (leadId != null) {
            ServerAPIWrapper.getLeadById(context, leadId, currentFragmentContext);
        }

        // Copies the lead id into "LevelData" under "id". That file is also the one the form
        // values are saved to and read from, so the id travels with those values.
        SharedPreferences preferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("id", leadId);
        editor.commit();

        // Restores the document queue from the last document-list reply saved in preferences, so
        // documentPojos reflects the lead's documents before any button is pressed.
        getListOfDocumentsFromPrefs();

        return mainView;
    }

    /**
     * Rebuilds previewDocProfiles and documentPojos from the "listOfDocuments" text saved by the
     * preview-document reply. When nothing is stored, Gson yields null for the empty text and the
     * following call throws; the catch then leaves both lists exactly as they were.
     */
    private void getListOfDocumentsFromPrefs() {
        try {

            SharedPreferences preferences = activity.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
            Gson gson = new Gson();
            String json = preferences.getString("listOfDocuments", "");
            PreviewDocMain documentMain = gson.fromJson(json, PreviewDocMain.class);

            List<PreviewDocProfile> documentsList = documentMain.getProfileIdentifications();

            // Clearing before addAll makes the list a replacement rather than an append, so
            // repeated calls do not duplicate profiles.
            previewDocProfiles.clear();
            previewDocProfiles.addAll(documentsList);


            // documentPojos is replaced only when there are profiles; an empty result keeps the
            // previous queue. For example, two stored profiles give two DocumentPojo entries
            // carrying id, type id, type name, flex id and tracking state, with no file attached
            // yet.
            if (!previewDocProfiles.isEmpty()) {
                documentPojos = new ArrayList<>();
                for (PreviewDocProfile pdoc : previewDocProfiles) {
                    DocumentPojo doc = new DocumentPojo();
                    doc.setId(pdoc.getId());
                    doc.setProfileIdentificationTypeId(pdoc.getProfileIdentificationTypeId());
                    doc.setProfileIdentificationTypeName(pdoc.getProfileIdentificationDocTypeName());
                    doc.setTFlexId(pdoc.gettFlexId());
                    doc.setTrackingState(pdoc.getTrackingState());
                    documentPojos.add(doc);
                }
            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Asks before leaving for the dashboard and adds only a "Yes" button. On Yes it clears the
     * "LevelData" and "L1" preferences and the static document lists, starts Home and finishes the
     * host activity, so unsaved form values are dropped.
     */
    private void confirmationAlertBox() {
        AlertDialog.Builder builder = E2EHelper.defaultDialog(context, "Are you sure you want to go to dashboard ?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(
                    DialogInterface dialog,
                    int which
            ) {
                // commit writes synchronously, so both files are already empty when Home starts
                // and cannot be read back with stale lead data.
                activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE).edit().clear().commit();
                activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE).edit().clear().commit();
                Intent intent = new Intent(context, Home.class);
                clearDocuments();
                startActivity(intent);
                getActivity().finish();
            }
        });

        AlertDialog alertDialog = builder.create();
        UiHelper.showDialog(Color.TRANSPARENT, alertDialog.getWindow(), alertDialog, Window.FEATURE_NO_TITLE);
    }

    /**
     * Clears the static document state held by UploadDoc_Helper and E2EHelper. Any exception is
     * caught and dropped, so callers proceed even when one of those lists is not available.
     */
    private void clearDocuments() {
        try {
            UploadDoc_Helper.clearAllStaticData();
            E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();
        } catch (Exception ex) {
            ex.toString();
        }
    }

    /**
     * Builds a status body with CurrentStatus from MyleadsSummaryActivity.myAppStatus, a fixed
     * WorkFlowStatus, and the role of the first responsibility in the profile. If reading that
     * role throws, for example on an empty responsibility list, the object keeps the keys already
     * accumulated and is still returned.
     */
    private String constructJson() {
        JSONObject json = new JSONObject();
        try {
            json.accumulate("CurrentStatus", MyleadsSummaryActivity.myAppStatus);
            json.accumulate("WorkFlowStatus", "CreditPoc");
            json.accumulate("AccountabilityTypeId",
                    HomeFragment.profileDetails.getResponsibilityInfos().get(0).getRole());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Attaches handlers to the buttons found in assignIdsToViews. History, trail, document-status
     * and update-action buttons only start their activities. The level and summary buttons set
     * levelName before starting a save, because the save reply reads that tag to decide where to
     * go next.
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
                Intent intent = new Intent(activity, UpdateTrail.class);
                Bundle aBundle = new Bundle();

                // The trail screen receives the lead id as the "leadID" extra in a Bundle, since
                // this fragment keeps the id only in a field and in preferences.
                aBundle.putString("leadID", leadId);
                intent.putExtras(aBundle);


                startActivity(intent);
            }
        });

        updateappstatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only sets the tag; no save starts here, and assignIdsToViews disables this
                // button. The tag takes effect only if a later save or status reply reads it.
                levelName = "updateAppStatus";
            }
        });

        updatedocumentStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, UpdateDocumentStatusActivity.class);
                startActivity(intent);
            }
        });

        myBankLogo.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true on ACTION_DOWN is what lets this listener receive the matching
                // ACTION_UP; the logo is dimmed to 0.6 while pressed and restored to 1 on release,
                // before the online check decides between opening the browser and showing a
                // warning.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        myBankLogo.setAlpha(1f);
                        if (CommonHelper.isOnline(activity)) {
                            Uri uriUrl = Uri.parse("http://www.vendor.example/");
                            Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                            startActivity(launchBrowser);
                        } else if (isVisible()) {
                            UiHelper.showWarning(MyLeadLevel1Fragment.this, activity, TAG,
                                    "Need internet connection to complete this action.");
                        }

                        return true;
                    }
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


        // DashBoard
        dashBoardButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                confirmationAlertBox();
            }
        });


        levelTwoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the host pager straight to page index 1 without saving the form, unlike
                // the other level buttons. The cast requires the host activity to be MyLeads.
                levelName = "level2";
                ((MyLeads) getActivity()).setPage(1);

            }
        });
        fieldVerificationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the upload-and-save chain with the "level3" tag and without calling
                // validate. assignIdsToViews hides this button.
                levelName = "level3";
                checkAndUploadFiles();

            }
        });

        leadSummaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The summary path saves only when validate passes, and the tag is set inside the
                // check, so a failed validation leaves levelName unchanged.
                if (validate()) {
                    levelName = "leadSummary";
                    checkAndUploadFiles();
                }


            }
        });


        updateActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyLeadUpdateActionActivity.class);
                startActivity(intent);
            }
        });

        previewDocumentsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the current form into the "L1" preferences before going online, so values
                // typed so far are kept even when the device is offline and the warning is shown.
                SaveDataHelper.save(activity.getSharedPreferences("L1", Context.MODE_PRIVATE), "MyLeadLevel1Fragment", context, parentLayout,
                        dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, leadId);
                if (CommonHelper.isOnline(context)) {
                    // gotoActivity is set before the request so that the GET_PREVIEW_DOC reply
                    // opens the preview screen; the body is a JSON object with a single "LeadId"
                    // key.
                    gotoActivity = 1;
                    JSONObject json = new JSONObject();
                    try {
                        json.put("LeadId", leadId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ServerAPIWrapper.getPreviewDoc(context, json.toString(), currentFragmentContext);
                } else if (isVisible()) {
                    UiHelper.showWarning(MyLeadLevel1Fragment.this, activity, TAG,
                            "Need internet connection to complete this action.");
                }
            }
        });

        uploadDocsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveDataHelper.save(activity.getSharedPreferences("L1", Context.MODE_PRIVATE), "MyLeadLevel1Fragment", context, parentLayout,
                        dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, leadId);
                if (CommonHelper.isOnline(context)) {
                    // Same flow as preview, but the reply opens the upload screen and the lead id
                    // is passed as the plain string rather than wrapped in JSON.
                    gotoActivity = 2;
                    ServerAPIWrapper.getPreviewDoc(context, leadId, currentFragmentContext);
                } else if (isVisible()) {
                    UiHelper.showWarning(MyLeadLevel1Fragment.this, activity, TAG,
                            "Need internet connection to complete this action.");
                }
            }
        });

        // Has an empty handler, so pressing it does nothing.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Dims on press and acts on release. Submit does not set levelName, so after a successful
        // save the reply navigates only if an earlier button left a tag; with levelName still null
        // it just clears, updates the status and reloads the lead.
        SubmitButton.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        SubmitButton.setAlpha(0.6f);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        SubmitButton.setAlpha(1f);
                        if (validate()) {
                            checkAndUploadFiles();
                        }
                        return true;
                    }
                    default:
                        break;
                }
                return false;
            }

        });
    }

    /**
     * Sends "LevelOneSubmitted" only when there is a lead id and the "ApplicationStatus" stored in
     * "LevelData" is "SavedAsDraft" or empty, ignoring case. For example, an empty stored status
     * sends the update, while a stored "LevelOneSubmitted" sends nothing. The payload also carries
     * workflowDynamic, which is empty until a template-id reply sets it.
     */
    private void callUpdateLeadStatusApi() {


        if (!TextUtils.isEmpty(leadId)) {
            String s = context.getSharedPreferences("LevelData", Context.MODE_PRIVATE).getString("ApplicationStatus", "");

            if (s.equalsIgnoreCase("SavedAsDraft") || s.equalsIgnoreCase("")) {
                String applicationStatus = "LevelOneSubmitted";

                String payload = AppUtils.createJsonForUpdateLeadStatus(applicationStatus, leadId, workflowDynamic);
                ServerAPIWrapper.updateLeadStatus(context, payload, this);
            }
        }
    }

    /**
     * Loads the lead JSON text into levelData, passes it to getApplicationStatus, and parses it
     * into the static MyleadsSummaryActivity.leadPojo for other screens. Every exception in that
     * block is ignored, so creatingViewsInLayout always runs afterwards, even with no stored lead.
     */
    private void getDynamicViewsList() {

        try {

            SharedPreferences mPrefs = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
            String mPrefsString = mPrefs.getString("myleadsummarydata", "");
            Gson l1gson = new Gson();
            levelData = mPrefsString;
            getApplicationStatus(levelData);
            MyleadsSummaryActivity.leadPojo = l1gson.fromJson(mPrefsString, MyLeadSummary.class);
            SharedPreferences mPrefsL1 = activity.getSharedPreferences("L1", Context.MODE_PRIVATE);
            String mPrefsStringL1 = mPrefsL1.getString("L1", "");

        } catch (Exception e) {

        }
        creatingViewsInLayout();
    }

    /**
     * Builds the form from the template stored in the "L1" preferences. All backslashes are
     * removed so escaped JSON text becomes plain JSON, which is checked with JSONObject and then
     * mapped by Gson. With no stored template the text is empty, the check throws,
     * masterListLevel1 stays empty and parentLayout is hidden. Only JSONException is caught, so a
     * template with fewer than two sections in its first entry raises a runtime exception out of
     * this method.
     */
    private void creatingViewsInLayout() {

        SharedPreferences mPrefsL1 = activity.getSharedPreferences("L1", Context.MODE_PRIVATE);
        String mPrefsStringL1 = mPrefsL1.getString("L1", "");
        masterListLevel1 = new ArrayList<>();
        try {
            Gson gson = new Gson();
            String jsonString = mPrefsStringL1.replaceAll("\\\\", "");
            // throws JSONException when the stored template is not valid JSON
            new JSONObject(jsonString);
            LevelTemplateData levelTemplateData = gson.fromJson(jsonString.toString(), LevelTemplateData.class);
            int fieldsLength = levelTemplateData.getTemplateData()[0].getSections()[1].getFields().length;

            // For credit-card products, the field whose key is "employersName" in the second
            // section of the first template gets an empty key before the views are built. The loop
            // walks backwards from the last field to index 0 and looks at each field once.
            if (MyleadsSummaryActivity.checkCreditCardProduct()) {
                for (int i = fieldsLength - 1; i >= 0; i--) {
                    Fields[] ff = levelTemplateData.getTemplateData()[0].getSections()[1].getFields();
                    String key = levelTemplateData.getTemplateData()[0].getSections()[1].getFields()[i].getKey();
                    switch (key) {
                        case "employersName":
                            ff[i].setKey("");
                            break;
                    }
                }
            }

            // Each template entry is copied in array order, so the helpers build sections in the
            // same order the server sent them.
            for (int i = 0; i < levelTemplateData.getTemplateData().length; i++) {
                masterListLevel1.add(levelTemplateData.getTemplateData()[i]);
            }


        } catch (JSONException e) {

        }
        // createViews fills static lists on UmeedLevelSeparateHelper, and the three fields below
        // take those same list objects rather than copies. The removals that follow therefore also
        // change the helper's lists, including customFieldLevel, which the save helpers read
        // later.
        UmeedLevelSeparateHelper.createViews(masterListLevel1, context);
        dynamicTextViewList = UmeedLevelSeparateHelper.textViewList;
        dynamicViewList = UmeedLevelSeparateHelper.viewsList;
        dynamicCustFieldList1 = UmeedLevelSeparateHelper.customFieldLevel;
        // The first entry of each list is dropped from all three together to keep them aligned.
        // Each list must hold at least one entry at this point, since remove(0) on an empty list
        // throws.
        dynamicTextViewList.remove(0);
        dynamicViewList.remove(0);
        dynamicCustFieldList1.remove(0);
        if (masterListLevel1.isEmpty()) {
            parentLayout.setVisibility(View.GONE);
        } else {
            parentLayout.setVisibility(View.VISIBLE);
        }
        // Views are created before setDataToViews runs, because filling looks up the views that
        // were just added to parentLayout.
        DynamicViewHelper.creatingDynamicViews("MyLeadLevel1Fragment", context, parentLayout, dynamicTextViewList,
                dynamicViewList, dynamicCustFieldList1);
        setDataToViews();

    }

    /**
     * Copies values from the lead JSON into "LevelData" and then fills the views from that file.
     * If levelData cannot be parsed, obj stays null; the next block then throws and is skipped,
     * and the field-copy step is skipped too. ProductName is read first, so a lead without it gets
     * none of the keys below; keys put before a failure stay in the editor and are still
     * committed.
     */
    private void setDataToViews() {
        SharedPreferences preferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        JSONObject obj = null;
        try {
            obj = new JSONObject(levelData);


        } catch (JSONException e) {

        }

        try {

            String ProductName = obj.getString("ProductName");

            // "mobileno" wins when both spellings exist; when neither exists, no mobile number is
            // written and any earlier value in the file stays.
            if (obj.has("mobileno")) {
                editor.putString("mobileNumber", obj.getString("mobileno"));
            } else if (obj.has("mobileNumber")) {
                editor.putString("mobileNumber", obj.getString("mobileNumber"));
            }

            // isNull is true both for a missing key and for a JSON null, so in either case the
            // stored e-mail becomes the empty string instead of the text "null".
            if (!obj.isNull("email")) {
                editor.putString("emailID", obj.getString("email"));
            } else {
                editor.putString("emailID", "");
            }

            subProductName = obj.getString("SubProductName");

            editor.putString("ProductName", ProductName);
            editor.putString("SubProductName", subProductName);

        } catch (Exception e) {

        }

        // Copies each custom field found in the lead JSON into preferences, using the helper's
        // trimmed field list.
        if (obj != null) {
            SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel, obj, context,
                    TAG);
        }

        // The commit has to happen before setDataToView, which reads the same "LevelData" file;
        // values still pending in the editor would not be visible to it.
        editor.commit();
        DataInitializerHelper.setDataToView(activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE), "MyLeadLevel1Fragment", context,
                parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, "myleads");
    }

    /**
     * Maps the server's field names to the form's label ids in "LevelData", then fills the views.
     * A missing or null source value becomes "". Reading "MobileNumber" comes first and uses
     * getString, so a lead without that key skips every mapping below while still committing and
     * filling. Unlike setDataToViews, it fills through the same preferences object it edited.
     */
    private void setNewDataToViews() {
        SharedPreferences preferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        JSONObject obj = null;
        try {
            obj = new JSONObject(levelData);
        } catch (JSONException e) {

        }

        try {
            editor.putString("mobileNumber", obj.getString("MobileNumber"));

            if (!obj.isNull("Email")) {
                editor.putString("emailID", obj.getString("Email"));
            } else {
                editor.putString("emailID", "");
            }

            // The explicit "gender" value wins; otherwise the single letter in "xGender" is
            // expanded. "M" or "m" gives "Male", and any other non-null letter such as "F" or "X"
            // gives "Female".
            if (obj.isNull("gender")) {
                if (!obj.isNull("xGender")) {
                    if (obj.getString("xGender").equalsIgnoreCase("M")) {
                        editor.putString("gender", "Male");
                    } else {
                        editor.putString("gender", "Female");
                    }
                } else {
                    editor.putString("gender", "");
                }
            } else {
                editor.putString("gender", obj.getString("gender"));
            }

            // optString and getString return the same text here, because the isNull check has
            // already excluded missing and null values.
            if (!obj.isNull("xFVCodeHome")) {
                editor.putString("fVCodeHome", obj.optString("xFVCodeHome"));
            } else {
                editor.putString("fVCodeHome", "");
            }

            if (!obj.isNull("xFVMailWork")) {
                editor.putString("fVMailWork", obj.getString("xFVMailWork"));
            } else {
                editor.putString("fVMailWork", "");
            }

            if (!obj.isNull("xCRMID")) {
                editor.putString("cRMID", obj.getString("xCRMID"));
            } else {
                editor.putString("cRMID", "");
            }

            // From here on each block follows one pattern: read the server key, and store its text
            // under the form's label id, or "" when the value is absent or null, so that stale
            // values from an earlier lead are overwritten.
            if (obj.isNull("xFVMailHomeAddress")) {
                editor.putString("fVMailHomeAddress", "");
            } else {
                editor.putString("fVMailHomeAddress", obj.getString("xFVMailHomeAddress"));
            }

            if (obj.isNull("FirstName")) {
                editor.putString("customerName", "");
            } else {
                editor.putString("customerName", obj.getString("FirstName"));
            }

            if (obj.isNull("xNewLoanAmountRequired")) {
                editor.putString("newLoanAmountRequired(inVND)", "");
            } else {
                editor.putString("newLoanAmountRequired(inVND)", obj.getString("xNewLoanAmountRequired"));
            }

            if (obj.isNull("xEmployerAddress")) {
                editor.putString("employer'sAddress", "");
            } else {
                editor.putString("employer'sAddress", obj.getString("xEmployerAddress"));
            }

            if (obj.isNull("yFieldVerificationType")) {
                editor.putString("fieldVerificationType", "");
            } else {
                editor.putString("fieldVerificationType", obj.getString("yFieldVerificationType"));
            }

            if (obj.isNull("ApplicationNumber")) {
                editor.putString("applicationNumber", "");
            } else {
                editor.putString("applicationNumber", obj.getString("ApplicationNumber"));
            }

            if (obj.isNull("visitType")) {
                editor.putString("visitType", "");
            } else {
                editor.putString("visitType", obj.getString("visitType"));
            }

            if (obj.isNull("proofObtained")) {
                editor.putString("proofObtained", "");
            } else {
                editor.putString("proofObtained", obj.getString("proofObtained"));
            }

            // Keys containing characters such as "&", ":", "#", "'" or parentheses are used
            // exactly as written, because they must match the labels the form was built with.
            if (obj.isNull("documentsObtained&Verified")) {
                editor.putString("documentsObtained&Verified", "");
            } else {
                editor.putString("documentsObtained&Verified", obj.getString("documentsObtained&Verified"));
            }

            if (obj.isNull("observation:EaseOfLocatingAddress")) {
                editor.putString("observation:EaseOfLocatingAddress", "");
            } else {
                editor.putString("observation:EaseOfLocatingAddress",
                        obj.getString("observation:EaseOfLocatingAddress"));
            }

            if (obj.isNull("xPegaApplicationId")) {
                editor.putString("pegaApplicationID", "");
            } else {
                editor.putString("pegaApplicationID", obj.getString("xPegaApplicationId"));
            }

            if (obj.isNull("xFECreditCampaignName")) {
                editor.putString("campaignName", "");
            } else {
                editor.putString("campaignName", obj.getString("xFECreditCampaignName"));
            }

            if (obj.isNull("xVtigerStatus")) {
                editor.putString("vtigerStatus", "");
            } else {
                editor.putString("vtigerStatus", obj.getString("xVtigerStatus"));
            }

            if (obj.isNull("yMeetingDate")) {
                editor.putString("meetingDate", "");
            } else {
                editor.putString("meetingDate", obj.getString("yMeetingDate"));
            }

            if (obj.isNull("yMeetingTime")) {
                editor.putString("meetingTime", "");
            } else {
                editor.putString("meetingTime", obj.getString("yMeetingTime"));
            }

            if (obj.isNull("xRemarksTSA")) {
                editor.putString("remarksTSA", "");
            } else {
                editor.putString("remarksTSA", obj.getString("xRemarksTSA"));
            }

            if (obj.isNull("xIDNumber")) {
                editor.putString("iD#", "");
            } else {
                editor.putString("iD#", obj.getString("xIDNumber"));
            }

            if (obj.isNull("xCity")) {
                editor.putString("city", "");
            } else {
                editor.putString("city", obj.getString("xCity"));
            }

            if (obj.isNull("xAddress")) {
                editor.putString("address", "");
            } else {
                editor.putString("address", obj.getString("xAddress"));
            }

            if (obj.isNull("xEmployerName")) {
                editor.putString("employer'sName", "");
            } else {
                editor.putString("employer'sName", obj.getString("xEmployerName"));
            }

            if (obj.isNull("xMonthlyIncome")) {
                editor.putString("monthlyIncome(inVND)", "");
            } else {
                editor.putString("monthlyIncome(inVND)", obj.getString("xMonthlyIncome"));
            }

            if (obj.isNull("xExpensesPerMonth")) {
                editor.putString("expenses:PerMonth(inVND)", "");
            } else {
                editor.putString("expenses:PerMonth(inVND)", obj.getString("xExpensesPerMonth"));
            }

            if (obj.isNull("xTotalFamilyIncome")) {
                editor.putString("monthlyFamilyIncome", "");
            } else {
                editor.putString("monthlyFamilyIncome", obj.getString("xTotalFamilyIncome"));
            }

            if (obj.isNull("xDSACode")) {
                editor.putString("dSACode", "");
            } else {
                editor.putString("dSACode", obj.getString("xDSACode"));
            }

            if (obj.isNull("xDSAINCharge")) {
                editor.putString("dSAIncharge", "");
            } else {
                editor.putString("dSAIncharge", obj.getString("xDSAINCharge"));
            }

            if (obj.isNull("xLeadSource")) {
                editor.putString("leadSource", "");
            } else {
                editor.putString("leadSource", obj.getString("xLeadSource"));
            }

            if (obj.isNull("xRemeetingDate")) {
                editor.putString("remeetingDate", "");
            } else {
                editor.putString("remeetingDate", obj.getString("xRemeetingDate"));
            }

            if (obj.isNull("xRemeetingTime")) {
                editor.putString("remeetingTime", "");
            } else {
                editor.putString("remeetingTime", obj.getString("xRemeetingTime"));
            }

            // The loan-amount key is written a second time with the same source and target, so its
            // final value equals the first write.
            if (obj.isNull("xNewLoanAmountRequired")) {
                editor.putString("newLoanAmountRequired(inVND)", "");
            } else {
                editor.putString("newLoanAmountRequired(inVND)", obj.getString("xNewLoanAmountRequired"));
            }

            if (obj.isNull("xOfficeAddressPhoneNo")) {
                editor.putString("officeAddressPhoneNo.", "");
            } else {
                editor.putString("officeAddressPhoneNo.", obj.getString("xOfficeAddressPhoneNo"));
            }

            if (obj.isNull("xFVCodeWork")) {
                editor.putString("fVCodeWork", "");
            } else {
                editor.putString("fVCodeWork", obj.getString("xFVCodeWork"));
            }

            if (obj.isNull("xSalesStageTSA")) {
                editor.putString("salesStageTSA", "");
            } else {
                editor.putString("salesStageTSA", obj.getString("xSalesStageTSA"));
            }

            if (obj.isNull("xLeadStatusTSA")) {
                editor.putString("leadStatusTSA", "");
            } else {
                editor.putString("leadStatusTSA", obj.getString("xLeadStatusTSA"));
            }

            if (obj.isNull("xSalesStageDSA")) {
                editor.putString("salesStageDSA", "");
            } else {
                editor.putString("salesStageDSA", obj.getString("xSalesStageDSA"));
            }

            if (obj.isNull("xLeadStatusDSA")) {
                editor.putString("leadStatusDSA", "");
            } else {
                editor.putString("leadStatusDSA", obj.getString("xLeadStatusDSA"));
            }

        } catch (Exception e) {

        }

        if (obj != null) {
            SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel, obj, context,
                    TAG);
        }

        editor.commit();
        DataInitializerHelper.setDataToView(preferences, "MyLeadLevel1Fragment", context,
                parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, "myleads");
    }

    /**
     * Copies any custom fields found in the lead JSON into preferences and records its
     * ApplicationStatus. When called from getDynamicViewsList it runs before
     * creatingViewsInLayout, so it uses whatever field list the helper holds from an earlier
     * build.
     */
    private void getApplicationStatus(String leadData) {
        try {
            JSONObject obj = null;

            try {
                obj = new JSONObject(leadData);


            } catch (JSONException e) {

            }
            if (obj != null) {
                SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel, obj, context,
                        TAG);
            }

            try {
                // If parsing failed, obj is null and this line throws; the exception is printed
                // and applicationStatus keeps its earlier value.
                applicationStatus = obj.getString("ApplicationStatus");
                System.out.println("Application status: " + applicationStatus);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-reads the lead JSON, since the GET_LEAD_BY_ID reply may have replaced it after
     * onCreateView first loaded it.
     */
    private void getDataFromViewLead() {
        SharedPreferences summarySharedPrefs = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
        levelData = summarySharedPrefs.getString("myleadsummarydata", "");
    }

    /**
     * currentFragmentContext is set first because every server call passes it as the reply target.
     * parentLayout is also published to LevelSeparateHelper through a static field, and several
     * buttons start hidden, disabled or dimmed.
     */
    private void assignIdsToViews(View mainView) {

        currentFragmentContext = this;
        myBankLogo = (ImageView) mainView.findViewById(R.id.mybanklogo);

        logOut = (ToggleButton) mainView.findViewById(R.id.issuereceiptlogout);

        backButton = (Button) mainView.findViewById(R.id.backbutton);
        saveButton = (Button) mainView.findViewById(R.id.savebtn);
        dashBoardButton = (Button) mainView.findViewById(R.id.homebutton);
        resetButton = (Button) mainView.findViewById(R.id.resetbtn);
        forwardButton = (Button) mainView.findViewById(R.id.nextbtn);
        leadSummaryButton = (Button) mainView.findViewById(R.id.leadSummaryBtn);
        levelOneButton = (Button) mainView.findViewById(R.id.level1Btn);
        levelOneButton.setVisibility(View.GONE);
        levelTwoButton = (Button) mainView.findViewById(R.id.level2Btn);

        levelThreeButton = (Button) mainView.findViewById(R.id.level3Btn);
        previewDocumentsButton = (Button) mainView.findViewById(R.id.previewDocumentsBtn);

        parentLayout = (LinearLayout) mainView.findViewById(R.id.levelLayout);
        updateActionButton = (Button) mainView.findViewById(R.id.updateActionBtn);

        uploadDocsButton = (Button) mainView.findViewById(R.id.uploadDocsBtn);

        headdingLayout = (LinearLayout) mainView.findViewById(R.id.headdingLayout);

        SubmitButton = mainView.findViewById(R.id.SubmitButton);

        headdingLayout.setVisibility(View.GONE);
        // Forward, reset and save are only dimmed here; setActionToViews gives them no listeners.
        forwardButton.setAlpha(0.6f);
        resetButton.setAlpha(0.6f);
        saveButton.setAlpha(0.6f);
        LevelSeparateHelper.parentLayout = parentLayout;
        trailHistoryButton = (Button) mainView.findViewById(R.id.trailHistoryButton);


        workflowHistoryButton = (Button) mainView.findViewById(R.id.workFlowHistoryId);

        UpdateTrailButton = (Button) mainView.findViewById(R.id.updateTrailBtn);
        updateappstatusButton = (Button) mainView.findViewById(R.id.updateapplicationStatus);
        updatedocumentStatusButton = (Button) mainView.findViewById(R.id.updatedocumentStatus);
        fieldVerificationButton = (Button) mainView.findViewById(R.id.fieldVerification);
        fieldVerificationButton.setVisibility(View.GONE);
        updateappstatusButton.setEnabled(false);
        updatedocumentStatusButton.setEnabled(false);
        try {

            // The field-verification button is enabled only when the selected lead has the
            // external application id. If selectedLeadData is null, the exception is printed and
            // the button keeps whatever enabled state the layout gives it.
            if (MyleadsSummaryActivity.selectedLeadData.getxPegaApplicationId() != null) {
                fieldVerificationButton.setEnabled(true);
            } else {
                fieldVerificationButton.setEnabled(false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        workflowHistoryButton.setEnabled(false);


        footerTV = mainView.findViewById(R.id.footerTV);

        // The footer receives the current date and time once, when the view is built.
        AppUtils.setDateandTime(footerTV, activity);

    }

    /**
     * A 401 is checked before methodType, so any request that gets it ends in the logout path. The
     * other branches match with contains, and GET_TEMPLATE_ID is tested before GET_TEMPLATE, so a
     * name containing both goes to the template-id handler. Within most branches, status 0 means
     * no connection, 200 or 201 means success, and any other status shows a generic alert.
     */
    @Override
    public void onTaskCompleted(String methodType, String response, int statusCode) {
        if (statusCode == 401) {
            HomeFragment.logout401error(activity);
        } else if (methodType.contains(E2EConstants.GET_PREVIEW_DOC)) {
            if (statusCode == 0) {
                if (isVisible()) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
                            UiHelper.statusMessage("", statusCode, "Couldn't establish internet connection."));
                }
            } else if (statusCode == 200 || statusCode == 201) {

                // The raw reply is saved so that getListOfDocumentsFromPrefs can rebuild the
                // document queue later, for example at the start of each save.
                SharedPreferences preferences = activity.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = preferences.edit();
                editor1.putString("listOfDocuments", response);
                editor1.commit();
                Gson gson = new Gson();
                previewDoc = gson.fromJson(response, PreviewDocMain.class);

                List<PreviewDocProfile> documentsList = previewDoc.getProfileIdentifications();
                PreviewDocMain documentMain = gson.fromJson(response, PreviewDocMain.class);


                previewDocProfiles.clear();
                previewDocProfiles.addAll(documentsList);


                // Same conversion as getListOfDocumentsFromPrefs: each profile becomes a
                // DocumentPojo without a file, and an empty profile list keeps the previous queue.
                if (!previewDocProfiles.isEmpty()) {
                    documentPojos = new ArrayList<>();
                    for (PreviewDocProfile pdoc : previewDocProfiles) {
                        DocumentPojo doc = new DocumentPojo();
                        doc.setId(pdoc.getId());
                        doc.setProfileIdentificationTypeId(pdoc.getProfileIdentificationTypeId());
                        doc.setProfileIdentificationTypeName(pdoc.getProfileIdentificationDocTypeName());
                        doc.setTFlexId(pdoc.gettFlexId());
                        doc.setTrackingState(pdoc.getTrackingState());
                        documentPojos.add(doc);
                    }
                }

                // Navigation depends on the gotoActivity value set by the pressed button; both
                // targets set LEVEL_INDICATOR to 4, and the upload screen also gets the extra
                // "LEVEL" with value 5.
                if (gotoActivity == 1) {
                    Intent intent = new Intent(activity, PreviewDocumentActivityNew.class);
                    E2EHelper.LEVEL_INDICATOR = 4;
                    startActivity(intent);
                } else if (gotoActivity == 2) {
                    Intent intent = new Intent(activity, MyleadsUploadDocsActivity.class);
                    E2EHelper.LEVEL_INDICATOR = 4;
                    intent.putExtra("LEVEL", 5);
                    startActivity(intent);
                }

            } else {
                if (isVisible()) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
                            UiHelper.statusMessage("", statusCode, " Unknown Error. Contact Administrator. "));
                }
            }
        } else if (methodType.contains(E2EConstants.GET_CUSTOM_FIELD)) {
            if (statusCode == 0) {
                if (isVisible()) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
                            UiHelper.statusMessage("", statusCode, "Couldn't establish internet connection."));
                }
            } else if (statusCode == 200 || statusCode == 201) {
                // Stores the custom-field reply in the "L1" file under LEVEL_ID. That is the same
                // file and key creatingViewsInLayout reads, so rebuilding right after shows the
                // new template. A null response leaves the old one in place.
                SharedPreferences preferences = activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE);
                SharedPreferences.Editor editorL1 = preferences.edit();
                if (response != null) {
                    editorL1.putString(LEVEL_ID, response);
                }
                editorL1.commit();
                creatingViewsInLayout();

            } else {
                if (isVisible()) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
                            UiHelper.statusMessage("", statusCode, " Unknown Error. Contact Administrator. "));
                }
            }
        } else if (methodType.contains(E2EConstants.EDIT_LEAD_UMEED)) {
            // Reply to the lead save. On success the static documents are cleared, the level
            // indicator is set to 2, and the form views are removed. The status update is then
            // sent, the lead is fetched again, and the screen moves on by levelName. For example,
            // "level3" moves the pager to index 2, while "leadSummary" opens the summary and
            // finishes the host.
            if (statusCode == 0) {
                jsonObject = new JSONObject();
                if (isVisible()) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
                            UiHelper.statusMessage("", statusCode, "Couldn't establish internet connection."));
                }
            } else if (statusCode == 200 || statusCode == 201) {
                activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE).edit().clear();
                activity.getSharedPreferences(LEVEL_ID, Context.MODE_PRIVATE).edit().clear();
                clearDocuments();
                E2EConstants.LEVEL_INDICATOR = 2;
                parentLayout.removeAllViewsInLayout();
                parentLayout.removeAllViews();
                callUpdateLeadStatusApi();
                ServerAPIWrapper.getLeadById(context, leadId, currentFragmentContext);
                if ("level2".equals(levelName)) {

                    if (isVisible()) {
                        UiHelper.showSuccess(this, context, TAG, "Lead(Level-1) details saved successfully.");
                    }
                    ((MyLeads) getActivity()).setPage(1);

                } else if ("level3".equals(levelName)) {

                    if (isVisible()) {
                        UiHelper.showSuccess(this, context, TAG, "Lead(Level-1) details saved successfully.");
                    }
                    ((MyLeads) getActivity()).setPage(2);

                } else if ("leadSummary".equals(levelName)) {
                    if (isVisible()) {
                        UiHelper.showSuccess(this, context, TAG, "Lead(Level-1) details saved successfully.");
                    }
                    Intent intent = new Intent(context, MyleadsSummaryActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                } else if ("updateAppStatus".equals(levelName)) {
                    Intent intent = new Intent(context, MyleadsSummaryActivity.class);
                    startActivity(intent);
                    getActivity().finish();
                }
            } else {
                // A 400 body is read as {"message":..., "modelState":{key:[messages]}}. The first
                // message of each array is kept, and values that are not arrays are skipped. The
                // TreeMap sorts by key, so {"b":["Bad B"],"a":["Bad A"]} lists "Bad A" before "Bad
                // B" under the header line.
                if (statusCode == 400) {
                    try {
                        TreeMap<String, String> errorTreeMap = new TreeMap<>();
                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            String message = jsonObject1.getString("message");
                            JSONObject modelState = jsonObject1.getJSONObject("modelState");
                            Iterator<String> iterator = modelState.keys();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                try {
                                    JSONArray value = modelState.getJSONArray(key);
                                    errorTreeMap.put(key, value.get(0).toString());
                                } catch (JSONException e) {
                                    //value is not JSONArray
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        String s = "One/more mandatory fields has an error\n";
                        Iterator it = errorTreeMap.keySet().iterator();
                        while (it.hasNext()) {

                            String key = (String) it.next();
                            String value = errorTreeMap.get(key);
                            s += "\n* " + value;
                        }

                        for (int i = 0; i < 2; i++) {
                            if (isVisible()) {
                                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, s + "");
                            }
                        }


                    } catch (Exception e) {
                    }
                } else if (statusCode == 404) {
                    // Resets the body and shows the status code directly in front of the not-found
                    // text.
                    jsonObject = new JSONObject();
                    try {
                        if (isVisible()) {
                            CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
                                    "\n" + statusCode + "File/URL not found. Contact Administrator. ");
                        }
                    } catch (Exception e) {
                    }
                } else {
                    jsonObject = new JSONObject();
                }
            }
        } else if (methodType.equals(E2EConstants.UPLOAD_DOCUMENT)) {
            // Unlike most branches this one uses equals, so only an exact UPLOAD_DOCUMENT name
            // reaches the upload handler, which continues the upload chain.
            uploadImageAndDocument(response, statusCode);
        } else if (methodType.equalsIgnoreCase(E2EConstants.UPDATE_LEAD_STATUS)) {
            updateLeadStatusResponse(methodType, response, statusCode);
        } else if (methodType.contains(E2EConstants.GET_LIST_OF_DOCUMENTS)) {

            // Expects a JSON array of document objects and replaces documentPojos with one entry
            // per element. If parsing fails part way, the queue keeps the entries read so far.
            // Navigation then follows gotoActivity exactly as in the preview reply.
            if (statusCode == 0) {
                if (isVisible()) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
                            UiHelper.statusMessage("", statusCode, "Couldn't establish internet connection."));
                }
            } else if (statusCode == 200 || statusCode == 201) {
                SharedPreferences preferences = activity.getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = preferences.edit();
                editor1.putString("listOfDocuments", response);
                editor1.commit();
                documentPojos = new ArrayList<>();
                Gson gson = new Gson();
                JSONArray jsonArray;
                try {
                    jsonArray = new JSONArray(response);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        DocumentPojo pojo = gson.fromJson(jsonArray.get(i).toString(), DocumentPojo.class);
                        documentPojos.add(pojo);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (gotoActivity == 1) {
                    Intent intent = new Intent(activity, PreviewDocumentActivityNew.class);
                    E2EHelper.LEVEL_INDICATOR = 4;
                    startActivity(intent);
                } else if (gotoActivity == 2) {
                    Intent intent = new Intent(activity, MyleadsUploadDocsActivity.class);
                    E2EHelper.LEVEL_INDICATOR = 4;
                    intent.putExtra("LEVEL", 5);
                    startActivity(intent);
                }


            } else {
                if (isVisible()) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
                            UiHelper.statusMessage("", statusCode, " Unknown Error. Contact Administrator. "));
                }
            }
        } else if (methodType.contains(E2EConstants.GET_LEAD_BY_ID)) {
            if (statusCode == 0) {
                if (isVisible()) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
                            UiHelper.statusMessage("", statusCode, "Couldn't establish internet connection."));
                }
            } else if (statusCode == 200 || statusCode == 201) {

                // Resets the upload screen's static document buttons; a failure there is ignored
                // so the lead data is still stored.
                try {
                    CommonUploadDocActivity.makeFalseAllDocBtn();
                } catch (Exception e) {

                }

                // The summary file is cleared and then refilled with the server response and the
                // current lead id, so keys from a previous lead cannot survive. The selected
                // top-level fields are copied next, through the same editor, with a second commit.
                SharedPreferences mPrefs = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                mPrefs.edit().clear().commit();
                SharedPreferences.Editor editor = mPrefs.edit();
                editor.putString("myleadsummarydata", response);
                editor.putString("leadid", leadId);
                editor.commit();
                UiHelper.clearPreferences(activity, "DocsCheck", Context.MODE_PRIVATE);

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("ApplicationStatus")) {
                        editor.putString("ApplicationStatus", jsonObject.get("ApplicationStatus").toString());
                    }
                    if (jsonObject.has("LAPLeadWorkflowState")) {
                        editor.putString("LAPLeadWorkflowState", jsonObject.get("LAPLeadWorkflowState").toString());
                    }
                    if (jsonObject.has("ApplicationStatus")) {
                        editor.putString("ApplicationStatus", jsonObject.get("ApplicationStatus").toString());
                    }
                    if (jsonObject.has("productName")) {
                        editor.putString("productName", jsonObject.get("productName").toString());
                    }
                    if (jsonObject.has("subproductName")) {
                        editor.putString("subproductName", jsonObject.get("subproductName").toString());
                    }
                    editor.commit();
                } catch (JSONException e) {
                }

            } else {
                if (isVisible()) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
                            UiHelper.statusMessage("", statusCode, " Unknown Error. Contact Administrator. "));
                }
            }

        } else if (methodType.contains(E2EConstants.GET_PROPERTY_USAGE)) {
            getPropertyUsage(methodType, response, statusCode);
        } else if (methodType.contains(E2EConstants.GET_TEMPLATE_ID)) {
            getTempletIdFromServer(methodType, response, statusCode);
        } else if (methodType.contains(E2EConstants.GET_TEMPLATE)) {
            getTemplateFromServer(methodType, response, statusCode);
        } else if (methodType.contains(EcollectConstants.CURRENT_APP_STATUS)) {
            // Parses an array of workflow steps and keeps only the last element. For example,
            // [{A},{B}] ends with B, while an empty array leaves the pojo created before the loop.
            // Its next workflow status is then sent as the new lead status together with
            // workflowDynamic.
            Gson gson = new Gson();
            NextWorkFlowStatusPojo nextWorkFlowStatusPojo = new NextWorkFlowStatusPojo();
            JSONObject jsonObject;
            JSONArray jsonArray;
            try {
                jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    nextWorkFlowStatusPojo = gson.fromJson(jsonObject.toString(), NextWorkFlowStatusPojo.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String applicationStatus = nextWorkFlowStatusPojo.getNextWorkFlowStatus();
            String payload = AppUtils.createJsonForUpdateLeadStatus(applicationStatus, leadId, workflowDynamic);
            ServerAPIWrapper.updateLeadStatus(activity, payload, currentFragmentContext);
        }
    }

    /**
     * On success the dropdown values are handed to FetchDropdownValuesFromServerJson; other
     * statuses show an alert only while this fragment is visible.
     */
    private void getPropertyUsage(String methodType, String response, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            System.out.print(response);
            FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(response);
        } else {
            if (isVisible()) {
                UiHelper.showStatusAlert("\n", statusCode, activity, getActivity().getLayoutInflater(), TAG);
            }
        }
    }

    /**
     * Stores the workflow name from the reply and then asks for the template itself only when the
     * template id is non-empty. That request's reply reaches getTemplateFromServer, which stores
     * the template and rebuilds the form. Failures here are only logged.
     */
    private void getTempletIdFromServer(String methodType, String response, int statusCode) {

        if (statusCode == 200 || statusCode == 201) {
            TemplateData templateData = (TemplateData) UiHelper.parseJson(response, TemplateData.class);
            workflowDynamic = templateData.getWorkflowName();
            if (templateData.getTemplateId() != null && !templateData.getTemplateId().equalsIgnoreCase("")) {
                ServerAPIWrapper.getTemplete(context, templateData.getTemplateId(), currentFragmentContext);
            }
        } else {
            UiHelper.logError("", statusCode);
        }
    }

    /**
     * Saves the template reply in "L1" under "L1", the location creatingViewsInLayout reads, and
     * rebuilds the form at once. A null response keeps the previous template, and the rebuild then
     * uses that one.
     */
    private void getTemplateFromServer(String methodType, String response, int statusCode) {

        if (statusCode == 0) {
            if (isVisible()) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
                        UiHelper.statusMessage("", statusCode, "Couldn't establish internet connection."));
            }
        } else if (statusCode == 200 || statusCode == 201) {
            SharedPreferences preferences = activity.getSharedPreferences("L1", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            if (response != null) {
                editor.putString("L1", response);
            }
            editor.commit();
            creatingViewsInLayout();
        } else {
            if (isVisible()) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
                        UiHelper.statusMessageWithSeparator("", statusCode, "\n", " Unknown Error. Contact Administrator. "));
            }
        }


    }

    /**
     * Turns an area list reply into spinner entries in a static ValidationHelper list. Both
     * branches leave only the "Select" placeholder, with an empty id, at index 0, and one entry
     * per area follows it, so two areas give three entries. When no dealer area is saved yet, the
     * form is saved first so typed values survive the refill that follows. Any exception is
     * swallowed.
     */
    private void getAreaByPinCodeDealerArea(String methodType, String response, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();
                dealerArea = gson.fromJson(response, new TypeToken<List<AreaPojo>>() {
                }.getType());
                GenericSpinnerData areaId = new GenericSpinnerData();
                areaId.setId("");
                areaId.setName("Select");
                if (ValidationHelper.dealerAreaPincodeWithId.isEmpty()) {
                    ValidationHelper.dealerAreaPincodeWithId.add(areaId);
                } else {
                    ValidationHelper.dealerAreaPincodeWithId.clear();
                    ValidationHelper.dealerAreaPincodeWithId.add(areaId);
                }
                for (AreaPojo areas : dealerArea) {
                    GenericSpinnerData data = new GenericSpinnerData();
                    data.setId(areas.getId());
                    data.setName(areas.getValue());

                    ValidationHelper.dealerAreaPincodeWithId.add(data);
                }
                SharedPreferences preferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();

                String area = preferences.getString("dealerArea", "");
                editor.commit();
                if (area == null || area.equals("")) {
                    SaveDataHelper.save(preferences, "MyLeadLevel1Fragment", context,
                            parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null,
                            leadId);
                }

                DataInitializerHelper.setDataToView(preferences, "MyLeadLevel1Fragment",
                        context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, "myleads");
            } catch (Exception ex) {
                ex.getMessage();
            }
        } else {
            UiHelper.logError("", statusCode);
        }
    }

    /**
     * Same steps as the dealer-area handler, but for the guarantor list, with the saved value read
     * from "guarantorArea".
     */
    private void getAreaByPinCodeGuarantorZipCode(String methodType, String response, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();
                areaGuarantore = gson.fromJson(response, new TypeToken<List<AreaPojo>>() {
                }.getType());
                GenericSpinnerData areaId = new GenericSpinnerData();
                areaId.setId("");
                areaId.setName("Select");
                if (ValidationHelper.areaForGuarantorPinCodeWIthID.isEmpty()) {
                    ValidationHelper.areaForGuarantorPinCodeWIthID.add(areaId);
                } else {
                    ValidationHelper.areaForGuarantorPinCodeWIthID.clear();
                    ValidationHelper.areaForGuarantorPinCodeWIthID.add(areaId);
                }
                for (AreaPojo areas : areaGuarantore) {
                    GenericSpinnerData data = new GenericSpinnerData();
                    data.setId(areas.getId());
                    data.setName(areas.getValue());

                    ValidationHelper.areaForGuarantorPinCodeWIthID.add(data);
                }
                SharedPreferences preferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();

                String area = preferences.getString("guarantorArea", "");
                editor.commit();
                if (area == null || area.equals("")) {
                    SaveDataHelper.save(preferences, "MyLeadLevel1Fragment", context,
                            parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null,
                            leadId);
                }

                DataInitializerHelper.setDataToView(preferences, "MyLeadLevel1Fragment",
                        context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, "myleads");
            } catch (Exception ex) {
                ex.getMessage();
            }
        } else {
            UiHelper.logError("", statusCode);
        }
    }

    /**
     * Same steps as the dealer-area handler, but for the office-area list, with the saved value
     * read from "officeArea".
     */
    private void getAreaByPinCodeOfficeArea(String methodType, String response, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();
                areaOfficeArea = gson.fromJson(response, new TypeToken<List<AreaPojo>>() {
                }.getType());
                GenericSpinnerData areaId = new GenericSpinnerData();
                areaId.setId("");
                areaId.setName("Select");
                if (ValidationHelper.officeareaPinCodeWithId.isEmpty()) {
                    ValidationHelper.officeareaPinCodeWithId.add(areaId);
                } else {
                    ValidationHelper.officeareaPinCodeWithId.clear();
                    ValidationHelper.officeareaPinCodeWithId.add(areaId);
                }
                for (AreaPojo areas : areaOfficeArea) {
                    GenericSpinnerData data = new GenericSpinnerData();
                    data.setId(areas.getId());
                    data.setName(areas.getValue());

                    ValidationHelper.officeareaPinCodeWithId.add(data);
                }
                SharedPreferences preferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();

                String area = preferences.getString("officeArea", "");
                editor.commit();
                if (area == null || area.equals("")) {
                    SaveDataHelper.save(preferences, "MyLeadLevel1Fragment", context,
                            parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null,
                            leadId);
                }

                DataInitializerHelper.setDataToView(preferences, "MyLeadLevel1Fragment",
                        context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, "myleads");
            } catch (Exception ex) {
                ex.getMessage();
            }
        } else {
            UiHelper.logError("", statusCode);
        }
    }

    /**
     * Same steps as the dealer-area handler, but it fills areaPinCodeListWithID and checks the
     * saved "area" value.
     */
    private void getAreaByPinCodeCoApplicant2(String methodType, String response, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();
                areaByPinCode = gson.fromJson(response, new TypeToken<List<AreaPojo>>() {
                }.getType());
                GenericSpinnerData areaId = new GenericSpinnerData();
                areaId.setId("");
                areaId.setName("Select");
                if (ValidationHelper.areaPinCodeListWithID.isEmpty()) {
                    ValidationHelper.areaPinCodeListWithID.add(areaId);
                } else {
                    ValidationHelper.areaPinCodeListWithID.clear();
                    ValidationHelper.areaPinCodeListWithID.add(areaId);
                }
                for (AreaPojo areas : areaByPinCode) {
                    GenericSpinnerData data = new GenericSpinnerData();
                    data.setId(areas.getId());
                    data.setName(areas.getValue());

                    ValidationHelper.areaPinCodeListWithID.add(data);
                }
                SharedPreferences preferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();

                String area = preferences.getString("area", "");
                editor.commit();
                if (area == null || area.equals("")) {
                    SaveDataHelper.save(preferences, "MyLeadLevel1Fragment", context,
                            parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null,
                            leadId);
                }

                DataInitializerHelper.setDataToView(preferences, "MyLeadLevel1Fragment",
                        context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, "myleads");
            } catch (Exception ex) {
                ex.getMessage();
            }
        } else {
            UiHelper.logError("", statusCode);
        }
    }

    /**
     * Same steps as the dealer-area handler, but for the co-applicant residence list, with the
     * saved value read from "coApplicant1ResidenceArea".
     */
    private void getAreaByPinCodeCoApplicant1(String methodType, String response, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();
                areaCoapplicantResidence = gson.fromJson(response, new TypeToken<List<AreaPojo>>() {
                }.getType());

                GenericSpinnerData areaId = new GenericSpinnerData();
                areaId.setId("");
                areaId.setName("Select");
                if (ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.isEmpty()) {
                    ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(areaId);
                } else {
                    ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.clear();
                    ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(areaId);
                }
                for (AreaPojo areas : areaCoapplicantResidence) {
                    GenericSpinnerData data = new GenericSpinnerData();
                    data.setId(areas.getId());
                    data.setName(areas.getValue());

                    ValidationHelper.areaForCoApplicantResidencePinCodeWIthId.add(data);
                }

                SharedPreferences preferences = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();

                String area = preferences.getString("coApplicant1ResidenceArea", "");
                editor.commit();
                if (area == null || area.equals("")) {
                    SaveDataHelper.save(preferences, "MyLeadLevel1Fragment", context,
                            parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null,
                            leadId);
                }

                DataInitializerHelper.setDataToView(preferences, "MyLeadLevel1Fragment",
                        context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, "myleads");
            } catch (Exception ex) {
                ex.getMessage();
            }
        } else {
            UiHelper.logError("", statusCode);
        }
    }

    /**
     * Builds jsonObject from the stored lead JSON plus the form values saved in "LevelData". Each
     * field value is written into leadData, then a new top-level object copies leadData's entries
     * and also nests it under "leadData". Credit-card products then get extra mappings between
     * nested and top-level names. An exception in the final block stops the remaining mappings,
     * but the keys already put are kept.
     */
    private void createJsonObject() {
        SharedPreferences mPrefs = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);

        jsonObject = new JSONObject();


        JSONObject leadData = null;


        // Re-reading levelData first means the body starts from the latest lead the server
        // returned, not from the copy loaded in onCreateView.
        getDataFromViewLead();
        try {
            leadData = new JSONObject(levelData);
            jsonObject = new JSONObject(levelData);
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        try {
            jsonObject.put("validationContext", "text");
            jsonObject.put("id", leadId);
        } catch (Exception exc) {
            exc.printStackTrace();
        }


        for (CustomField customField : dynamicCustFieldList1) {
            String value;
            try {
                value = mPrefs.getString(customField.getLabelId(), "");
                // Only values shaped as two digits, two digits and four digits joined by dashes
                // count as dates. For example, "05-12-1990" is reformatted through
                // DateHelper.dateFormater, while "5-12-1990" and "1990-12-05" are written
                // unchanged.
                boolean isdate = value.matches("([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])");
                if (isdate) {
                    SaveDataHelper.createJsonObject(customField.getLabelId(), DateHelper.dateFormater(value), customField, leadData);
                } else {
                    SaveDataHelper.createJsonObject(customField.getLabelId(), value, customField, leadData);
                }

                // E-mail and mobile are also written under the alternate names "email" and
                // "mobileno", the names setDataToViews reads back.
                if (customField.getLabelId().equalsIgnoreCase("emailID")) {
                    SaveDataHelper.createJsonObject(customField.getLabelId(), value, customField, leadData);

                    SaveDataHelper.createJsonObject("email", value, customField, leadData);
                } else if (customField.getLabelId().equalsIgnoreCase("mobileNumber")) {
                    SaveDataHelper.createJsonObject(customField.getLabelId(), value, customField, leadData);
                    SaveDataHelper.createJsonObject("mobileno", value, customField, leadData);
                }

            } catch (Exception ex) {
                ex.getMessage();
            }
        }

        try {
            // jsonObject is replaced again here, so only what is put from this point on reaches
            // the server; the keys put before the loop are not kept.
            jsonObject = new JSONObject();
            SaveDataHelper.saveJsontoJson(leadData, jsonObject);
            jsonObject.put("leadData", leadData);

            jsonObject.put("validationContext", "text");
            jsonObject.put("id", leadId);
            jsonObject.put("WorkFlowName", "lap");

            if (leadData.has("uIDNumber")) {
                jsonObject.put("CitizenId", leadData.get("uIDNumber"));
            } else {
                // When the lead has no "uIDNumber", any "CitizenId" copied in from leadData is
                // removed, so the body carries no such key.
                jsonObject.remove("CitizenId");
            }


            JSONObject jsonObjectN = null;
            try {
                jsonObjectN = jsonObject.getJSONObject("leadData");
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // From here, values are copied between the nested object (jsonObjectN) and the top
            // level. For most keys the rule is: copy the value if present, otherwise put "" or
            // JSON null, so the server always receives the key.
            if (MyleadsSummaryActivity.checkCreditCardProduct()) {

                if (jsonObjectN.has("applicationSourceCode")) {
                    // Dashes are removed from the source code at both levels. For example,
                    // "AB-12-3" becomes "AB123", and a missing code becomes "".
                    String sourceCodeWithoutdash = jsonObjectN.get("applicationSourceCode").toString().replace("-", "");
                    jsonObject.put("applicationSourceCode", sourceCodeWithoutdash);
                } else {
                    jsonObject.put("applicationSourceCode", "");
                }

                if (jsonObjectN.has("applicationSourceCode")) {
                    jsonObjectN.put("applicationSourceCode", jsonObjectN.get("applicationSourceCode").toString().replace("-", ""));
                } else {
                    jsonObjectN.put("applicationSourceCode", "");
                }

                if (jsonObjectN.has("AverageBankBalance")) {
                    jsonObject.put("AverageBankBalance", jsonObjectN.get("AverageBankBalance"));
                } else {
                    jsonObject.put("AverageBankBalance", "");
                }

                if (jsonObjectN.has("AverageBankBalance")) {
                    jsonObjectN.put("AverageBankBalance", jsonObjectN.get("AverageBankBalance"));
                } else {
                    // The two levels use different fallbacks: a missing balance is "" at the top
                    // level but JSON null in the nested object.
                    jsonObjectN.put("AverageBankBalance", JSONObject.NULL);
                }


                if (jsonObjectN.has("branchId")) {
                    jsonObject.put("branchId", jsonObjectN.get("branchId"));
                } else {
                    jsonObject.put("branchId", "");
                }

                if (jsonObjectN.has("branchId")) {
                    jsonObject.put("branchId", jsonObjectN.get("branchId"));
                } else {
                    jsonObject.put("branchId", "");
                }

                if (jsonObjectN.has("CampaignName")) {
                    jsonObjectN.put("CampaignName", jsonObjectN.get("CampaignName"));
                } else {
                    jsonObjectN.put("CampaignName", "");
                }

                // The top-level "CampaignName" comes from the lower-case "campaignName" in the
                // nested data, while the nested "CampaignName" keeps its own value or "".
                if (jsonObjectN.has("campaignName")) {
                    jsonObject.put("CampaignName", jsonObjectN.get("campaignName"));
                } else {
                    jsonObject.put("CampaignName", "");
                }

                // An empty or missing campaign source becomes JSON null at both levels, not an
                // empty string.
                if (jsonObjectN.has("campaignSource")) {
                    if (jsonObjectN.getString("campaignSource").equals("")) {
                        jsonObject.put("campaignSource", JSONObject.NULL);
                    } else {
                        jsonObject.put("campaignSource", jsonObjectN.get("campaignSource"));
                    }
                } else {
                    jsonObject.put("campaignSource", JSONObject.NULL);
                }

                if (jsonObjectN.has("campaignSource")) {
                    if (jsonObjectN.getString("campaignSource").equals("")) {
                        jsonObjectN.put("campaignSource", JSONObject.NULL);
                    } else {
                        jsonObjectN.put("campaignSource", jsonObjectN.get("campaignSource"));
                    }
                } else {
                    jsonObjectN.put("campaignSource", JSONObject.NULL);
                }

                if (jsonObjectN.has("CampaignSource")) {
                    jsonObjectN.put("CampaignSource", jsonObjectN.get("CampaignSource"));
                } else {
                    jsonObjectN.put("CampaignSource", "");
                }
                if (jsonObject.has("CampaignSource")) {
                    if (jsonObject.getString("CampaignSource").equals("")) {
                        jsonObject.put("CampaignSource", JSONObject.NULL);
                    }
                }


                if (jsonObjectN.has("areYouEmployed")) {
                    jsonObject.put("EmploymentType", jsonObjectN.get("areYouEmployed"));
                } else {
                    jsonObject.put("EmploymentType", "");
                }

                if (jsonObjectN.has("firstName")) {
                    jsonObject.put("FirstName", jsonObjectN.get("firstName"));
                } else {
                    jsonObject.put("FirstName", "");
                }

                if (jsonObjectN.has("employersName")) {
                    jsonObjectN.put("employersName", jsonObjectN.get("employersName"));
                } else {
                    jsonObjectN.put("employersName", "");
                }


                if (jsonObjectN.has("areYouEmployed")) {
                    jsonObjectN.put("EmploymentType", jsonObjectN.get("areYouEmployed"));
                } else {
                    jsonObjectN.put("EmploymentType", "");
                }


                if (jsonObjectN.has("IqamaNumber")) {
                    if (jsonObjectN.getString("IqamaNumber").equals("")) {
                        jsonObject.put("IqamaNumber", JSONObject.NULL);
                    } else {
                        jsonObject.put("IqamaNumber", jsonObjectN.get("IqamaNumber"));
                    }
                } else {
                    jsonObject.put("IqamaNumber", JSONObject.NULL);
                }

                if (jsonObjectN.has("lastName")) {
                    jsonObject.put("LastName", jsonObjectN.get("lastName"));
                } else {
                    jsonObject.put("LastName", "");
                }


                if (jsonObjectN.has("monthlyIncomeInSAR")) {
                    jsonObject.put("MonthlySalary", jsonObjectN.get("monthlyIncomeInSAR"));
                } else {
                    jsonObject.put("MonthlySalary", "");
                }

                if (jsonObjectN.has("months")) {

                    // Months at the employer equals years times 12 plus months, so "3" and "4"
                    // give 40. "years" must exist whenever "months" does; a missing key or
                    // non-numeric text throws and ends the remaining mappings through the outer
                    // catch.
                    int month = (Integer.parseInt(jsonObjectN.get("years").toString()) * 12) + (Integer.parseInt(jsonObjectN.get("months").toString()));
                    jsonObject.put("MonthsAtEmployer", month);
                } else {
                    jsonObject.put("MonthsAtEmployer", "");
                }

                if (jsonObjectN.has("email")) {
                    jsonObject.put("PrimaryEMail", jsonObjectN.get("email"));
                } else {
                    jsonObject.put("PrimaryEMail", "");
                }

                if (jsonObjectN.has("mobileNo")) {
                    jsonObject.put("PrimaryMobileNumber", jsonObjectN.get("mobileNo"));
                } else {
                    jsonObject.put("PrimaryMobileNumber", "");
                }

                // The top-level "StateId" takes the nested city value, or JSON null when the city
                // is empty or missing.
                if (jsonObjectN.has("city")) {
                    if (jsonObjectN.getString("city").equals("")) {
                        jsonObject.put("StateId", JSONObject.NULL);
                    } else {
                        jsonObject.put("StateId", jsonObjectN.getString("city"));
                    }
                } else {
                    jsonObject.put("StateId", JSONObject.NULL);
                }

                if (jsonObjectN.has("city")) {
                    if (jsonObjectN.getString("city").equals("")) {
                        jsonObjectN.put("city", JSONObject.NULL);
                    } else {
                        jsonObjectN.put("city", jsonObjectN.get("city"));
                    }
                } else {
                    jsonObjectN.put("city", "");
                }


                // This replaces the "text" context set earlier with the nested value, or with
                // "test" when the nested object has none.
                if (jsonObjectN.has("validationContext")) {
                    jsonObject.put("validationContext", jsonObjectN.get("validationContext"));
                } else {
                    jsonObject.put("validationContext", "test");
                }

                // WorkFlowName is chosen in order: the nested value if present, otherwise
                // "MainCardWF" while workflowDynamic is empty, otherwise workflowDynamic. So an
                // empty nested value is still copied, and a set workflowDynamic is used only when
                // the nested key is absent.
                if (jsonObjectN.has("WorkFlowName")) {
                    jsonObject.put("WorkFlowName",
                            jsonObjectN.get("WorkFlowName"));
                } else if (workflowDynamic.equals("")) {
                    jsonObject.put("WorkFlowName", "MainCardWF");
                } else {
                    jsonObject.put("WorkFlowName", workflowDynamic);
                }

                if (jsonObjectN.has("ServiceType")) {
                    jsonObject.put("ServiceType",
                            jsonObjectN.get("ServiceType"));
                } else {
                    jsonObject.put("ServiceType", "");
                }


                // This replaces the branchId set above with the nested "region" value when the
                // lead has one.
                if (jsonObjectN.has("region")) {
                    jsonObject.put("branchId", jsonObjectN.get("region"));
                }

                // When the top level has a city, it is replaced by the nested city; otherwise the
                // nested ApplicationStatus, if any, is copied up instead.
                if (jsonObject.has("city")) {
                    jsonObject.put("city", jsonObjectN.get("city"));
                } else {
                    if (jsonObjectN.has("ApplicationStatus")) {
                        jsonObject.put("ApplicationStatus", jsonObjectN.get("ApplicationStatus"));
                    }
                }

                // Missing date fields are added as JSON null, so the nested object always carries
                // these keys.
                if (!jsonObjectN.has("companyFormationDate")) {
                    jsonObjectN.put("companyFormationDate", JSONObject.NULL);
                }

                if (!jsonObjectN.has("iDExpiryDate")) {
                    jsonObjectN.put("iDExpiryDate", JSONObject.NULL);
                }

                if (!jsonObjectN.has("mainIDExpirydate")) {
                    jsonObjectN.put("mainIDExpirydate", JSONObject.NULL);
                }

                if (jsonObjectN.has("startDate")) {
                    if (jsonObjectN.getString("startDate").equals("")) {
                        jsonObjectN.put("startDate", JSONObject.NULL);
                    }
                }

                if (!jsonObject.has("WorkFlowName")) {
                    if (jsonObject.getString("WorkFlowName").equals("")) {
                        jsonObject.put("WorkFlowName", "MainCardWF");
                    }
                }

                if (jsonObjectN.has("ProductId")) {
                    jsonObject.put("ProductId", jsonObjectN.get("ProductId"));
                }

                if (jsonObjectN.has("SubProductId")) {
                    jsonObject.put("SubProductId",
                            jsonObjectN.get("SubProductId"));
                }

                if (jsonObjectN.has("Age")) {
                    jsonObject.put("Age", jsonObjectN.get("Age"));
                }

                // The expiry date is also copied under the differently capitalised key
                // "IDExpirydate".
                if (jsonObjectN.has("iDExpiryDate")) {
                    jsonObjectN.put("IDExpirydate",
                            jsonObjectN.get("iDExpiryDate"));
                }

                checkNullOrEmptyJSONString(jsonObjectN, "otherNationality");

                if (checkIfKeyExists(jsonObjectN, "xCardCode")) {
                    jsonObject.put("xCardCode", jsonObjectN.getString("xCardCode"));
                }
                if (checkIfKeyExists(jsonObjectN, "xCardName")) {
                    jsonObject.put("xCardName", jsonObjectN.getString("xCardName"));
                }
                if (checkIfKeyExists(jsonObjectN, "IsExistingCustomer")) {
                    jsonObject.put("IsExistingCustomer",
                            jsonObjectN.getString("IsExistingCustomer"));
                }
                if (checkIfKeyExists(jsonObject, "AverageBankBalance")) {
                    if (jsonObject.getString("AverageBankBalance") == null) {
                        jsonObject.put("AverageBankBalance", "");
                    }
                }

                // The expatriate flag is set at both levels from the trimmed nationality code.
                // "128" or " 128 " gives true, any other code gives false, and a missing
                // nationality sets neither flag.
                if (jsonObjectN.has("nationality")) {
                    if (jsonObjectN.getString("nationality").trim().equals("128")) {
                        jsonObject.put("isExpats", true);
                        jsonObjectN.put("IsExpats", true);
                    } else {
                        jsonObject.put("isExpats", false);
                        jsonObjectN.put("IsExpats", false);
                    }
                }


                // These two keys are removed from the nested object so that they appear only at
                // the top level.
                jsonObjectN.remove("PrimaryEMail");
                jsonObjectN.remove("PrimaryMobileNumber");


                if (jsonObjectN.has("areYouExistingSAUDIAAlfursanMember")) {
                    // get returns an Object, so only the strings "true" and "false" become "yes"
                    // and "no"; a JSON boolean value does not equal the string and is left
                    // unchanged.
                    if (jsonObjectN.get("areYouExistingSAUDIAAlfursanMember").equals("true")) {
                        jsonObjectN.put("areYouExistingSAUDIAAlfursanMember", "yes");
                    } else if (jsonObjectN.get("areYouExistingSAUDIAAlfursanMember").equals("false")) {
                        jsonObjectN.put("areYouExistingSAUDIAAlfursanMember", "no");
                    }
                }

                // ContactId is copied up, or sent as JSON null when the lead has none.
                if (jsonObjectN.has("ContactId")) {
                    jsonObject.put("ContactId", jsonObjectN.get("ContactId"));
                } else {
                    jsonObject.put("ContactId", JSONObject.NULL);

                }

            }
        } catch (Exception exc) {
            exc.printStackTrace();

        }
    }







    /**
     * Returns the same result as has; a missing key gives false.
     */
    private boolean checkIfKeyExists(JSONObject jsonObjectN, String key) {
        if (jsonObjectN.has(key)) {
            return true;
        }
        return false;
    }

    /**
     * Changes an empty string under key to JSON null and leaves a missing key untouched.
     */
    private void checkNullOrEmptyJSONString(JSONObject jsonObject, String key) {
        if (jsonObject.has(key)) {
            try {
                if (jsonObject.getString(key).equals("")) {
                    jsonObject.put(key, JSONObject.NULL);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }


    // Deleting invalid objects
    private void deleteNullObjects() {
        // Iterator.remove is used so entries can be removed during the walk without a
        // ConcurrentModificationException. A queue of three documents with files bound to only two
        // is left with those two.
        Iterator<DocumentPojo> itr = documentPojos.iterator();
        while (itr.hasNext()) {
            DocumentPojo documentPojo = itr.next();
            if (documentPojo.getFile() == null) {
                itr.remove();
            }
        }
    }


    // Binding documents to their respective objects
    public void getListOfDocument() {
        try {
            // A queued document matches a document type when the type's identification id equals
            // the queued document's type name. Only files with a non-blank path are collected, so
            // a document whose type has no such file keeps a null file and is later removed by
            // deleteNullObjects. Any exception, such as a null path, ends the binding silently.
            if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
                for (DocumentsType documentsType : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
                    for (DocumentPojo documentPojo : documentPojos) {

                        if (documentsType.getIdentificationId()
                                .equals(documentPojo.getProfileIdentificationTypeName())) {
                            List<File> filelist = new ArrayList<>();
                            for (com.solvavel.e2e.uploadDoc.DocumentPojo file : documentsType.getListOfFiles()) {
                                // Each file with a non-blank path is added to the file list of
                                // the matching type.
                                if (!file.getFilePath().trim().isEmpty()) {
                                    File f1 = new File(file.getFilePath());
                                    filelist.add(f1);
                                    documentPojo.setFile(filelist);
                                }
                            }
                        }

                    }
                }
            }
        } catch (Exception ex) {
        }

    }


    private void checkAndUploadFiles() {

        // The form is saved to "LevelData" first, because createJsonObject builds the body from
        // that file.
        SaveDataHelper.save(activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE), "MyLeadLevel1Fragment", context, parentLayout,
                dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, null, null, leadId);


        // listDoc starts empty for each chain, so uploads from an earlier, unfinished attempt are
        // not attached to this save.
        listDoc = new ArrayList<>();
        // The queue is seeded afresh, since the removal below and the upload replies take entries
        // out of it.
        getListOfDocumentsFromPrefs();
        getListOfDocument();


        deleteNullObjects();
        if (documentPojos != null && documentPojos.size() > 0) {
            // Only the first queued document is posted here; the loop ends after one pass. The
            // upload reply removes that head and posts the next, so documents are sent one per
            // request in queue order. With nothing left to upload, the body is built and the lead
            // saved at once.
            for (DocumentPojo doc : documentPojos) {
                ServerAPIWrapper.postPayerDocuments(context, doc.getFile(), currentFragmentContext);
                break;
            }

        } else {
            createJsonObject();
            saveLeadToServer();
        }

    }


    /**
     * Handles one upload reply. The reply is read as an array of {name, size, path}, and p ends as
     * the last element that parsed; a bad element stops the loop and keeps the one before it. The
     * head of the queue is always removed; when p exists it is recorded under the head's type id
     * and the next head is posted. With an empty queue the lead is saved with listDoc attached.
     * For example, three queued documents take three replies, and the third triggers the save.
     */
    private void uploadImageAndDocument(String response, int status) {

        if (status == 0) {
            if (isVisible()) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
                        UiHelper.statusMessage("", status, "Couldn't establish internet connection."));
            }
        } else if (status == 200 || status == 201) {


            if (documentPojos != null && documentPojos.size() > 0) {

                ContractPaymentDoc p = null;
                try {

                    JSONArray array_contract = new JSONArray(response);
                    for (int i = 0; i < array_contract.length(); i++) {
                        try {
                            p = new ContractPaymentDoc();
                            JSONObject a = array_contract.getJSONObject(i);
                            p.setFileName(a.getString("name"));
                            p.setFileSize(a.getInt("size"));
                            p.setPath(a.getString("path"));
                        } catch (Exception ex) {
                            break;
                        }
                    }

                } catch (Exception ex) {

                }

                try {


                    // The head is read and removed together so the same document is never posted
                    // twice; when the queue is already empty, get(0) throws and the catch skips to
                    // the empty check below.
                    DocumentPojo documentPojo = documentPojos.get(0);

                    documentPojos.remove(0);

                    if (p != null) {
                        setDataForUploadDoucment(p.getFileName(), p.getPath(), documentPojo.getProfileIdentificationTypeId(), 1);

                        for (DocumentPojo doc : documentPojos) {


                            ServerAPIWrapper.postPayerDocuments(activity, doc.getFile(), currentFragmentContext);
                            break;
                        }
                    }

                } catch (Exception ex) {

                }
                if (documentPojos.isEmpty()) {

                    // createJsonObject must run before profileIdentifications is added, because it
                    // replaces jsonObject and would discard anything put earlier.
                    createJsonObject();
                    if (listDoc != null && listDoc.size() > 0) {
                        String json = new Gson().toJson(listDoc);
                        try {
                            jsonArray = new JSONArray(json);
                            jsonObject.put("profileIdentifications", jsonArray);
                        } catch (JSONException e) {
                        }
                    }
                    saveLeadToServer();
                }
            }
        } else {
            if (isVisible()) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
                        UiHelper.statusMessage("", status, " Unknown Error. Contact Administrator. "));
            }
        }
    }


    /**
     * Appends one ProfileIdentifications entry with the given id as both type ids, plus the file
     * name and path. listDoc must be non-null, which checkAndUploadFiles ensures before any upload
     * reply arrives.
     */
    public void setDataForUploadDoucment(String fileName, String path, String id, int criteria) {
        profileIdentificationDocs doc = new profileIdentificationDocs();
        doc.setFileName(fileName);
        doc.setPath(path);
        doc.setTrackingState(1);
        doc.setId("");
        List<profileIdentificationDocs> listImages = new ArrayList<>();
        listImages.add(doc);
        ProfileIdentifications profileidentDoc = new ProfileIdentifications();
        profileidentDoc.setIdentificationDocTypeId(id);
        profileidentDoc.setIdentificationTypeId(id);
        profileidentDoc.setFileName(fileName);
        profileidentDoc.setPath(path);
        listDoc.add(profileidentDoc);
    }


    /**
     * Sends whatever jsonObject holds at call time; callers build it with createJsonObject first,
     * and the reply comes back as EDIT_LEAD_UMEED.
     */
    public void saveLeadToServer() {
        ServerAPIWrapper.editLeadUmeed(context, jsonObject.toString(), currentFragmentContext);
    }


    /**
     * Runs three checks in order and stops at the first failure: required fields, then
     * validateData with true, then with false. The result is true only when all three pass.
     * masterListLevel1 must already be built, since its size is read first.
     */
    public boolean validate() {
        boolean valid = false;
        int viewsCount1 = masterListLevel1.size();
        valid = DataValidateHelper.validateRequiredFields_ummeed("MyLeadLevel1Fragment", context, parentLayout,
                dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, getActivity().getLayoutInflater());
        if (valid) {
            valid = DataValidateHelper.validateData(true, "MyLeadLevel1Fragment", context, parentLayout,
                    dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, getActivity().getLayoutInflater());
            if (valid) {
                valid = DataValidateHelper.validateData(false, "MyLeadLevel1Fragment", context, parentLayout,
                        dynamicTextViewList, dynamicViewList, dynamicCustFieldList1, getActivity().getLayoutInflater());
            }
        }

        return valid;
    }

    /**
     * Routes the lead-status reply by levelName in the same way as the save reply. Here the
     * summary branches start MyleadsSummaryActivity without finishing the host. Errors are
     * reported the way the save reply reports them, with 400 messages sorted by field key.
     */
    private void updateLeadStatusResponse(String methodType, String response, int statusCode) {
        if (statusCode == 0) {
            jsonObject = new JSONObject();
            if (isVisible()) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
                        UiHelper.statusMessage("", statusCode, "Couldn't establish internet connection."));
            }
        } else if (statusCode == 200 || statusCode == 201) {
            if ("level2".equals(levelName)) {

                if (isVisible()) {
                    UiHelper.showSuccess(this, context, TAG, "Lead(Level-1) details saved successfully.");
                }
                ((MyLeads) getActivity()).setPage(1);

            } else if ("level3".equals(levelName)) {
                if (isVisible()) {
                    UiHelper.showSuccess(this, context, TAG, "Lead(Level-1) details saved successfully.");
                }
                ((MyLeads) getActivity()).setPage(2);
            } else if ("leadSummary".equals(levelName)) {
                if (isVisible()) {
                    UiHelper.showSuccess(this, context, TAG, "Lead(Level-1) details saved successfully.");
                }
                Intent intent = new Intent(context, MyleadsSummaryActivity.class);
                startActivity(intent);
            } else if ("updateAppStatus".equals(levelName)) {
                Intent intent = new Intent(context, MyleadsSummaryActivity.class);
                startActivity(intent);
            }
        } else if (statusCode == 400) {
            try {
                TreeMap<String, String> errorTreeMap = new TreeMap<>();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String message = jsonObject.getString("message");
                    JSONObject modelState = jsonObject.getJSONObject("modelState");
                    Iterator<String> iterator = modelState.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        try {
                            JSONArray value = modelState.getJSONArray(key);
                            errorTreeMap.put(key, value.get(0).toString());
                        } catch (JSONException e) {
                            //value is not JSONArray
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String s = "One/more mandatory fields has an error\n";
                Iterator it = errorTreeMap.keySet().iterator();
                while (it.hasNext()) {

                    String key = (String) it.next();
                    String value = errorTreeMap.get(key);
                    s += "\n* " + value;
                }
                for (int i = 0; i < 2; i++) {
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG, s + "");
                    }
                }

            } catch (Exception e) {
            }
        } else if (statusCode == 404) {
            jsonObject = new JSONObject();
            try {
                if (isVisible()) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
                            "\n" + statusCode + "File/URL not found. Contact Administrator. ");
                }
            } catch (Exception e) {
            }
        } else {
            jsonObject = new JSONObject();
            if (isVisible()) {
                CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
                        UiHelper.statusMessage("", statusCode, " Unknown Error. Contact Administrator. "));
            }
        }
    }

    /**
     * Checks date of birth, gender and branch against the stored lead, and for each one stored
     * empty also checks the matching view. Any key missing from the stored JSON makes getString
     * throw, and the method returns false. It returns true only when nothing was counted;
     * otherwise it lists the missing names in an alert. For example, an empty stored and typed
     * date of birth, with gender and branch filled, gives a count of 1 and the text "Date Of
     * Birth".
     */
    private boolean validateMandatoryFields() {
        try {
            SharedPreferences pref = activity.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
            String prefData = pref.getString("myleadsummarydata", "");
            Gson l1gson = new Gson();

            try {
                JSONObject obj = new JSONObject(prefData);

                String dob = obj.getString("dateOfBirth");
                String gender = obj.getString("gender");
                String branch = obj.getString("branch(Hub)");

                String mandatoryData = "";
                int mandatoryFieldsCount = 0;

                if (dob.equalsIgnoreCase("")) {
                    try {
                        EditText dateOfBirth = (EditText) parentLayout.findViewWithTag("dateOfBirth");

                        if (dateOfBirth.getText().toString().equals("")) {
                            mandatoryFieldsCount = 1;
                            mandatoryData = mandatoryData + "\nDate Of Birth";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (gender.equalsIgnoreCase("")) {
                    try {
                        // When no radio button is checked, the lookup finds no button, the text
                        // read then throws, and the catch counts the gender as missing; so an
                        // unselected group is reported through the exception path.
                        int selectedId = 0;
                        RadioGroup radioSexGroup = (RadioGroup) parentLayout.findViewWithTag("gender");
                        selectedId = radioSexGroup.getCheckedRadioButtonId();
                        RadioButton btnSelectedVal = (RadioButton) radioSexGroup.getChildAt(radioSexGroup.indexOfChild(parentLayout
                                .findViewById(radioSexGroup.getCheckedRadioButtonId())));
                        String selectedtext = btnSelectedVal.getText().toString();

                        System.out.println("selectedtext : " + selectedtext);
                        if (selectedtext == null) {
                            mandatoryData = mandatoryData + "\nGender";
                            mandatoryFieldsCount += 1;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        mandatoryData = mandatoryData + "\nGender";
                        mandatoryFieldsCount += 1;
                    }
                }

                if (branch.equalsIgnoreCase("")) {
                    try {
                        final Spinner branchSpinner = (Spinner) parentLayout.findViewWithTag("branch(Hub)");


                        // Position 0 is treated as "not chosen", so the spinner's first entry is
                        // expected to be a placeholder.
                        if (branchSpinner.getSelectedItemPosition() == 0) {
                            mandatoryData = mandatoryData + "\nBranch Hub";
                            mandatoryFieldsCount += 1;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                System.out.println("Count " + mandatoryFieldsCount);

                if (mandatoryFieldsCount == 0) {
                    return true;
                }
                if (isVisible()) {
                    CommonHelper.showCustomAlert(activity, getActivity().getLayoutInflater(), TAG,
                            "Please enter all the mentioned fields below\n"
                                    + mandatoryData);
                }
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;

    }

    private void convertToJsonForUploadDocument() {
    }

    private void saveData(String data) {
    }

    public void updateView() {
    }


}
