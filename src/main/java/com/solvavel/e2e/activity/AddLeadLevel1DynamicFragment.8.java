package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.constants.EcollectConstants;
import com.solvavel.e2e.helper.ButtonState;
import com.solvavel.e2e.helper.HelperInterface;
import com.solvavel.e2e.helper.SaveDataHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.interfaces.AddLeadJson;
import com.solvavel.e2e.pojo.NextWorkFlowStatusPojo;
import com.solvavel.e2e.pojo.ProfileIdentificationCreate;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

/**
 * Handles every server response for the level one add-lead screen. It creates the lead, uploads
 * its documents, updates workflow status, reloads the lead, and scores the FIR report.
 */
@SuppressLint("ClickableViewAccessibility")
public class AddLeadLevel1DynamicFragment extends Fragment implements OnTaskCompleted, HelperInterface, AddLeadJson {


    public String leadId,screenType;
    /**
     * These buttons and lists are static, so every instance of the fragment shares them and each
     * response changes the same views and state.
     */
    public static CustomButton SubmitButton;
    public static CustomButton saveAsDraft;
    public static boolean enableFirBtn;
    public ImageView firReport;
    public boolean shouldShow = true;
    public boolean isFromSaveAsDraft;
    public boolean policyCheckStatus;
    public Button levelTwoButton, levelThreeButton;
    public static String leadIDStatic = "";
    public static boolean isVisted = false;
    public String applicationStatus;
    public int count;
    public CustomTextView firResultTextView;
    public Context context;



    /**
     * serializeNulls writes null fields as JSON null, so the document upload payload keeps every
     * key.
     */
    public Gson gson = new GsonBuilder().serializeNulls().create();

    /**
     * firstatus and firsavedValue are parallel lists of FIR results, newest first, and are cleared
     * when a lead is created.
     */
    public static ArrayList<Boolean> firstatus = new ArrayList<>();
    public static ArrayList<Float> firsavedValue = new ArrayList<>();
    public static CustomButton generateFIRButton;


    public static String productName, productGroupName, workflowDynamic = "MainCardWF";
    public Fragment currentFragmentContext;
    public boolean isProduct,isSubProduct;
    public List<ProfileIdentifications> listDoc;
    public String productId, productGroupId;


    @Override
    public void onTaskCompleted(String response, String error, int resultCode) {
        // A 401 logs out and returns before any dispatch, so no handler runs on an expired
        // session.
        if (resultCode == 401) {
            HomeFragment.logout401error((Activity) context);
            return;
        }
        JSONObject obj = new JSONObject();
        // Dispatch goes by the request tag in response, while error carries the server body. Most
        // branches match with contains, so the first matching branch wins, and reordering them can
        // send a tag to another handler.
        if (response.equals(E2EConstants.UPLOAD_DOCUMENT)) {
            uploadImageAndDocument(error, resultCode);
        } else if (response.contains(E2EConstants.GET_TEMPLATE_ID)) {
            getTempletIdFromServer(response, error, resultCode);
        } else if (response.contains(E2EConstants.GET_TEMPLATE)) {
            getTemplateFromServer(response, error, resultCode);
        } else if (response.contains(E2EConstants.GET_PROPERTY_USAGE)) {
            getPropertyUsage(response, error, resultCode);
        } else if (response.contains(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID)) {
            if (resultCode == 201 || resultCode == 200) {
                try {
                    if(isProduct){
                        loadCategoryProductData(response, error, resultCode);
                    }else if(isSubProduct){
                        loadCategorySubProductData(response, error, resultCode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (response.equalsIgnoreCase(E2EConstants.POST_UPLOAD_DOC)) {
            postUploadDocs(response, error, resultCode);
        } else if (response.equalsIgnoreCase(EcollectConstants.POSTGEOLOCATION)) {
            postGeoLocation(response, error, resultCode);
        } else if (response.contains(EcollectConstants.CURRENT_APP_STATUS)) {
            Gson gson = new Gson();
            NextWorkFlowStatusPojo nextWorkFlowStatusPojo = new NextWorkFlowStatusPojo();
            try {
                // Only the last element of the array is kept. An empty array or a parse failure
                // sends the status of the freshly constructed pojo.
                JSONArray leadDocuments = new JSONArray(error);
                for (int i = 0; i < leadDocuments.length(); i++) {
                    JSONObject iNSObject = leadDocuments.getJSONObject(i);
                    nextWorkFlowStatusPojo = gson.fromJson(iNSObject.toString(), NextWorkFlowStatusPojo.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The lead status update uses workflowDynamic, a static value shared by every
            // instance.
            ServerAPIWrapper.updateLeadStatus(context, AppUtils.createJsonForUpdateLeadStatus(nextWorkFlowStatusPojo.getNextWorkFlowStatus(), leadId, workflowDynamic), currentFragmentContext);

        } else if (response.contains(E2EConstants.EDIT_LEAD_UMEED)) {
            editLeadFlowMethod(response, error, resultCode);
        } else if (response.contains(E2EConstants.ADD_LEAD_UMEED)) {
            if (resultCode == 0) {
                if(isVisible())
                    UiHelper.showAlert(this,context, "Add Leads-1", "Couldn't establish internet connection.");
            } else if (resultCode == 201 || resultCode == 200) {
                try {
                    JSONObject leadResponseJson = new JSONObject(error);
                    // The new lead id is taken from "message" when present, otherwise from "id".
                    if (leadResponseJson.has("message")) {
                        leadId = leadResponseJson.getString("message");
                    } else {
                        leadId = leadResponseJson.getString("id");
                    }

                    if (leadResponseJson.has("applicationStatus"))
                        applicationStatus = leadResponseJson.getString("applicationStatus");

                    // leadIDStatic is only updated after the id parses, so on a parse failure it
                    // keeps the previous lead's id. That old id is what the level-one status
                    // update below sends.
                    leadIDStatic = leadId;
                    isVisted = true;
                    if (isVisted) {

                        SubmitButton.setAlpha(0.6f);
                        SubmitButton.setEnabled(false);
                        ButtonState.checkButtonState(context, SubmitButton);
                    }

                    AddLead.isLevelOneClear = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    // On failure leadId becomes empty, and the document upload below still runs
                    // and stamps that empty id on every document.
                    leadId = "";
                }
                if (listDoc != null && listDoc.size() > 0) {
                    for (ProfileIdentifications docs : listDoc) {
                        // Every document is stamped with the new lead id before upload, because
                        // the documents are collected before the lead exists.
                        docs.setTflexId(leadId);
                    }

                    ProfileIdentificationCreate profileIdentificationCreate = new ProfileIdentificationCreate();
                    profileIdentificationCreate.setProfileIdentifications(listDoc);
                    profileIdentificationCreate.setLeadId(leadId);
                    profileIdentificationCreate.setDocumentStatus("completed");

                    String stringJson = gson.toJson(profileIdentificationCreate);
                    firstatus.add(false);
                    if (firsavedValue != null && firstatus != null) {
                        firstatus.clear();
                        firsavedValue.clear();
                        enableFirBtn = false;
                    }
                    // The per-level counts are reset once the documents are sent for this lead.
                    UmeedLevelSeparateHelper.countMap = new HashMap<>();
                    ServerAPIWrapper.postUploadDocs(context, stringJson, currentFragmentContext);
                } else {
                    firstatus.add(false);
                    if (firsavedValue != null && firstatus != null) {
                        firstatus.clear();
                        firsavedValue.clear();
                        enableFirBtn = false;
                    }
                }

                // Non credit card products are moved straight to level-one-submitted. Credit card
                // products depend on the policy check result from the add response.
                if (!checkCreditCardProduct()) {
                    ServerAPIWrapper.updateLeadStatus(context, AppUtils.createJsonForUpdateLeadStatus(getResources().getString(R.string.string_activity_my_queue_levelonesubmitted), leadIDStatic, workflowDynamic), currentFragmentContext);
                } else {
                    if (applicationStatus.equals("Level1PolicyCheckPassed")) {
                        policyCheckStatus = true;
                        // policyCheckStatus set here later disables save-as-draft and picks the
                        // policy-failure message if fetching the lead keeps failing.
                        ServerAPIWrapper.getLeadById(context, leadId, currentFragmentContext);
                    } else {
                        if(isVisible()) {
                            View leadRejectedView = LayoutInflater.from(context).inflate(R.layout.yakeen_failed,null);
                            AlertDialog leadRejectedAlertDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.DialogTheme)).setView(leadRejectedView).create();
                            Button yakennCancel = leadRejectedView.findViewById(R.id.yakennCancel);
                            CustomTextView leadTitle = leadRejectedView.findViewById(R.id.titleFailed);
                            leadTitle.setText("Policy check failed at Level 1");
                            Button yakeenRetry = leadRejectedView.findViewById(R.id.yakeenRetry);
                            yakennCancel.setVisibility(View.GONE);
                            yakeenRetry.setText("Okay");
                            yakeenRetry.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    leadRejectedAlertDialog.dismiss();
                                    UiHelper.showAlert(AddLeadLevel1DynamicFragment.this, context, "Add Leads-1", "Policy check failed at level 1");
                                    startActivity(new Intent(context, Home.class));
                                    getActivity().finish();

                                }
                            });
                            leadRejectedAlertDialog.show();
                        }
                    }
                }

            } else if (resultCode == 400) {
                try {
                    JSONObject value = new JSONObject(error);
                    String errValue = value.getString("Error");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // The alert depends on visibility, but the move to Home and finishing the activity
                // always happen.
                if(isVisible())
                    UiHelper.showAlert(this,context, "Add Leads-1", "Policy check failed at level 1");
                startActivity(new Intent(context, Home.class));
                getActivity().finish();
            }
        } else if (response.contains(E2EConstants.GET_LEAD_BY_ID)) {
            if (resultCode == 0) {
                if(isVisible())
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", UiHelper.errorMessage("", resultCode, "Couldn't establish internet connection."));
            } else if (resultCode == 200 || resultCode == 201) {
                SharedPreferences sharedPreferences = this.getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor prefEditor = sharedPreferences.edit();
                prefEditor.putString("leadid", leadIDStatic);

                // The raw lead body is kept under myleadsummary and committed at once, separate
                // from the LevelData editor.
                SharedPreferences prefforlastdata = this.getActivity().getSharedPreferences("myleadsummary", 0);
                SharedPreferences.Editor editorforlastdata = prefforlastdata.edit();
                editorforlastdata.putString("myleadsummarydata", error);
                editorforlastdata.putString("leadid", leadIDStatic);
                editorforlastdata.commit();

                try {
                    obj = new JSONObject(error);
                    if (obj.has("ApplicationStatus")) {
                        prefEditor.putString("ApplicationStatus", obj.get("ApplicationStatus").toString());
                    }
                    if (obj.has("LAPLeadWorkflowState")) {
                        prefEditor.putString("LAPLeadWorkflowState", obj.get("LAPLeadWorkflowState").toString());
                    }
                    if (obj.has("ApplicationStatus")) {
                        prefEditor.putString("ApplicationStatus", obj.get("ApplicationStatus").toString());
                    }

                    // productGroupName takes the product name and productName takes the subproduct
                    // name; either key casing is accepted.
                    if (obj.has("productName")) {
                        prefEditor.putString("productName", obj.get("productName").toString());
                        productGroupName = obj.get("productName").toString();
                    } else if (obj.has("ProductName")) {
                        prefEditor.putString("ProductName", obj.get("ProductName").toString());
                        productGroupName = obj.get("ProductName").toString();
                    }
                    if (obj.has("subproductName")) {
                        prefEditor.putString("subproductName", obj.get("subproductName").toString());
                        productName = obj.get("subproductName").toString();
                    } else if (obj.has("SubProductName")) {
                        prefEditor.putString("SubProductName", obj.get("SubProductName").toString());
                        productName = obj.get("SubProductName").toString();
                    }

                    if (obj.has("ProductId")) {
                        prefEditor.putString("ProductId", obj.get("ProductId").toString());
                        productGroupId = obj.get("ProductId").toString();
                    }
                    if (obj.has("SubProductId")) {
                        prefEditor.putString("SubProductId", obj.get("SubProductId").toString());
                        productId = obj.get("SubProductId").toString();
                    }

                    // This commit covers the product fields. applicationData is added and
                    // committed again further down.
                    prefEditor.commit();
                } catch (JSONException e) {
                }
                String json = obj + "";
                SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel, obj, context, "Add Leads-1");
                json = obj + "";

                String applicationNumber = null;
                try {
                    // If the lead body failed to parse, obj is still the empty object from the
                    // start of the method, so this lookup throws and leads into the retry path
                    // below, the same as when ApplicationNumber is missing.
                    applicationNumber = obj.getString("ApplicationNumber");

                    if (policyCheckStatus) {
                        saveAsDraft.setEnabled(false);
                    }
                    saveAsDraft.setAlpha(0.6f);
                    if (screenType.equalsIgnoreCase("addleads"))
                        if(isVisible()) {
                            shouldShow = false;
                            View leadAddedView = LayoutInflater.from(context).inflate(R.layout.yakeen_success, null);
                            AlertDialog leadAddedAlertDialog = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.DialogTheme)).setView(leadAddedView).create();
                            Button yakeenOkay = leadAddedView.findViewById(R.id.yakeenOkay);
                            yakeenOkay.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    leadAddedAlertDialog.dismiss();
                                }
                            });
                            CustomTextView messageSuccess = leadAddedView.findViewById(R.id.messageSuccess);
                            messageSuccess.setText("Lead saved successfully and policy check passed. Application Number is " + applicationNumber);
                            leadAddedAlertDialog.show();
                        }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Retry fetching the lead a few times before giving up
                    if (count <= 2) {
                        ServerAPIWrapper.getLeadById(context, leadId, currentFragmentContext);
                        count++;
                    } else {
                        if (policyCheckStatus) {
                            if(isVisible())
                                UiHelper.showAlert(this,context, "Add Leads-1", "Policy check failed at level 1");
                            startActivity(new Intent(context, Home.class));
                            getActivity().finish();
                        } else {
                            if(isVisible())
                                UiHelper.showAlert(this,context, "Add Leads-1", "Server Down");
                            startActivity(new Intent(context, Home.class));
                            getActivity().finish();
                        }
                    }
                }

                prefEditor.putString("applicationData", error);
                prefEditor.commit();

                levelTwoButton.setEnabled(true);
                levelTwoButton.setAlpha(1f);
                ButtonState.checkButtonState(context, levelTwoButton);
                try {
                    // With no ApplicationStatus in the body, the level three button is left as it
                    // was. Otherwise it is enabled only for EkycVerificationPassed or
                    // LevelThreeSubmitted, ignoring case.
                    if (obj.has("ApplicationStatus")) {
                        String aStatus = obj.get("ApplicationStatus").toString();
                        if (aStatus.equalsIgnoreCase("EkycVerificationPassed") || aStatus.equalsIgnoreCase("LevelThreeSubmitted")) {
                            levelThreeButton.setEnabled(true);
                            levelThreeButton.setAlpha(1f);
                        } else {
                            levelThreeButton.setEnabled(false);
                            levelThreeButton.setAlpha(0.6f);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isFromSaveAsDraft) {
                    // The flag is cleared before leaving, so a later lead response does not repeat
                    // the draft exit.
                    isFromSaveAsDraft = false;
                    if(isVisible())
                        UiHelper.showAlert(this,getActivity(), "Add Leads-1", "Lead data has been saved successfully");
                    getActivity().finish();
                    startActivity(new Intent(context, Home.class));
                }
            } else {
                if(isVisible())
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", UiHelper.errorMessage("", resultCode, " Unknown Error. Contact Administrator. "));
            }
        } else if (response.contains(E2EConstants.GET_FIR_REPORT)) {

            if (resultCode == 0) {
                if(isVisible())
                    UiHelper.showAlert(this,context, "Add Leads-1", "Couldn't establish internet connection.");
            } else if (resultCode == 201 || resultCode == 200) {
                firReport.setVisibility(View.VISIBLE);
                firResultTextView.setVisibility(View.VISIBLE);
                String reportValue = error;
                try {
                    // A null body skips scoring but still disables the generate button and sets
                    // enableFirBtn.
                    if (reportValue != null) {
                        float intValue = Float.parseFloat(reportValue);
                        // Score bands: below 1.75 is red and blocks submit, 1.75 up to but not
                        // including 2.5 is amber, and above 2.5 is green. For example, 1.8 gives
                        // amber with submit enabled, and 3.0 gives green.
                        if (intValue >= 0 && intValue < 1.75) {
                            firReport.setBackgroundColor(Color.RED);
                            SubmitButton.setEnabled(false);
                            // Each accepted score is inserted at index 0, so firstatus and
                            // firsavedValue stay parallel with the newest entry first.
                            firstatus.add(0, true);
                            firsavedValue.add(0, intValue);
                        } else if (intValue >= 1.75 && intValue < 2.5) {
                            SubmitButton.setEnabled(true);
                            firReport.setBackgroundColor(ContextCompat.getColor(context, R.color.fir_amber_color));
                            firstatus.add(0, true);
                            firsavedValue.add(0, intValue);
                        } else if (intValue > 2.5) {
                            SubmitButton.setEnabled(true);
                            firReport.setBackgroundColor(Color.GREEN);
                            firstatus.add(0, true);
                            firsavedValue.add(0, intValue);
                        }
                    }
                    ButtonState.checkButtonState(context, SubmitButton);
                    // Once a score is shown, the report cannot be generated again for this lead.
                    // enableFirBtn records that a report exists.
                    generateFIRButton.setEnabled(false);
                    generateFIRButton.setClickable(false);
                    generateFIRButton.setAlpha(0.5f);
                    ButtonState.checkButtonState(context, generateFIRButton);
                    enableFirBtn = true;
                    setspinnerDataToView();
                } catch (Exception e) {
                    // A body that is not a number lands here. It marks the report red and blocks
                    // submit, but skips the lines that disable generateFIRButton, so the report
                    // can be requested again.
                    firReport.setBackgroundColor(Color.RED);
                    SubmitButton.setEnabled(false);
                    ButtonState.checkButtonState(context, SubmitButton);
                    e.printStackTrace();
                }
            } else if (resultCode == 400) {
                alert_dialog();
                try {
                    JSONObject value = new JSONObject(error);
                    String errValue = value.getString("message");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                if(isVisible())
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", UiHelper.errorMessage("", resultCode, " Unknown Error. Contact Administrator. "));
            }

        }else if (response.equalsIgnoreCase(E2EConstants.UPDATE_LEAD_STATUS)) {
            uploadLeadStatusResponse(response, error, resultCode);
        }
        else {
            if(isVisible())
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", UiHelper.errorMessage("", resultCode, " Unknown Error. Contact Administrator. "));
        }

    }

}
