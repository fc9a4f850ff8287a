package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solvavel.commons.adapter.CropOptionAdapter;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.CropOption;
import com.solvavel.commons.pojo.Field;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.MyLeads;
import com.solvavel.e2e.activity.converts.MyQueue;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.DataInitializerHelper;
import com.solvavel.e2e.helper.DynamicViewHelper;
import com.solvavel.e2e.helper.FetchDropdownValuesFromServerJson;
import com.solvavel.e2e.helper.HelperInterface;
import com.solvavel.e2e.helper.SaveDataHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.helper.WriteFile;
import com.solvavel.e2e.interfaces.AddLeadJson;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.Fields;
import com.solvavel.e2e.pojo.FirRequest;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.LevelTemplateData;
import com.solvavel.e2e.pojo.ProfileIdentificationCreate;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

/**
 * Several fields are static, so the template list, custom field list, lead id, coordinates,
 * product names and workflow name are shared by every instance and outlive the fragment; a new
 * instance starts with whatever the last one left.
 */
@SuppressLint("ClickableViewAccessibility")
public class AddLeadLevel1DynamicFragment extends Fragment implements OnTaskCompleted, HelperInterface, AddLeadJson {
    public static List<CustomField> dynamicCustFieldList = new ArrayList<CustomField>();
    private static final int CROP_FROM_CAMERA = 2;
    public static List<TemplateData> masterListLevel1 = new ArrayList<TemplateData>();
    public Uri mImageCaptureUri;
    public Spinner productSpinner;

    /**
     * With serializeNulls, fields that are null are written as JSON null instead of being left
     * out, so the server always receives every key of FirRequest and ProfileIdentificationCreate.
     */
    public Gson gson = new GsonBuilder().serializeNulls().create();
    public String levelData;
    public List<TextView> dynamicTextViewList;
    public List<Object> dynamicViewList;
    public Context context;
    public LinearLayout parentLayout;
    public JSONObject jsonObject;
    public static double latitude = 0;
    public static double longitude = 0;
    public ToggleButton locationButton;
    public Button uploadDocsButton;
    public ArrayList<Field> fields;
    public String name;
    public static String leadIDStatic = "";
    public SharedPreferences sharedpreferences;
    public List<ProfileIdentifications> listDoc;
    public Fragment currentFragmentContext;
    public static String productGroupName;
    public static String productName;
    public String productGroupId;
    public String productId;
    public static String workflowDynamic = "MainCardWF";
    public String applicationStatus;
    public String screenType;
    public List<DocumentPojo> documentPojos;
    public String levelName;
    public LinearLayout locationLayout;

    /**
     * This adds one entry per upload media custom field to documentPojos without clearing it
     * first, so calling it twice duplicates entries. Any exception, including one from a null
     * list, is swallowed.
     */
    private void getListOfDocumentsFromPrefs() {
        try {
            List<CustomField> customFieldUploadMediaList = UmeedLevelSeparateHelper.customFieldUploadMedia;
            new ArrayList<>();
            for (int i = 0; i < customFieldUploadMediaList.size(); i++) {
                DocumentPojo documentPojo = new DocumentPojo();
                documentPojo.setProfileIdentificationTypeName(customFieldUploadMediaList.get(i).getLabelName());
                documentPojo.setProfileIdentificationTypeId(customFieldUploadMediaList.get(i).getLabelId());
                documentPojos.add(documentPojo);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the positive button sends the score request. The negative button just closes the
     * dialog.
     */
    private void displayDialog() {

        new AlertDialog.Builder(context)
                .setTitle(" Alert! ")
                .setMessage(
                        "Are you sure ? you will not get another chance to change any entered value.")
                .setPositiveButton(android.R.string.yes,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String jsonData = getFirJson();
                                ServerAPIWrapper.getFIRReport(context, jsonData, currentFragmentContext);
                            }
                        })
                .setNegativeButton(android.R.string.no,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * With no crop app, this alerts only while visible and returns. With one app it launches that
     * app directly. With several it offers a chooser. The result comes back with request code
     * CROP_FROM_CAMERA, asking for a 200x200 output with a 1:1 aspect.
     */
    private void doCrop() {
        ArrayList<CropOption> cropOptions = new ArrayList<CropOption>();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setType("image/*");

        List<ResolveInfo> cropApps = context.getPackageManager()
                .queryIntentActivities(intent, 0);

        int size = cropApps.size();

        if (size == 0) {
            if (isVisible()) {
                UiHelper.showAlert(this, context, "Receive Donation", "Cropping Application not found.");
            }
            return;
        } else {
            intent.setData(mImageCaptureUri);
            intent.putExtra("outputX", 200);
            intent.putExtra("outputY", 200);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("scale", true);
            intent.putExtra("return-data", true);

            if (size == 1) {
                Intent i = new Intent(intent);
                ResolveInfo res = cropApps.get(0);
                i.setComponent(new ComponentName(res.activityInfo.packageName,
                        res.activityInfo.name));

                startActivityForResult(i, CROP_FROM_CAMERA);
            } else {
                for (ResolveInfo res : cropApps) {
                    CropOption co = new CropOption();
                    co.title = context.getPackageManager().getApplicationLabel(
                            res.activityInfo.applicationInfo);
                    co.icon = context.getPackageManager().getApplicationIcon(
                            res.activityInfo.applicationInfo);
                    co.appIntent = new Intent(intent);

                    co.appIntent.setComponent(new ComponentName(
                            res.activityInfo.packageName, res.activityInfo.name));
                    cropOptions.add(co);
                }

                CropOptionAdapter adapter = new CropOptionAdapter(context,
                        cropOptions);

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Select app to crop image.");

                builder.setAdapter(adapter,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int item) {
                                // The item index matches cropOptions, because the adapter was
                                // built from that same list.
                                startActivityForResult(cropOptions.get(item).appIntent,
                                        CROP_FROM_CAMERA);
                            }
                        });

                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Cancelling the chooser drops the pending image URI.
                        if (mImageCaptureUri != null) {
                            mImageCaptureUri = null;
                        }
                    }
                });

                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }


    /**
     * This handles the lead save response. Status 0 means no connection, 200 or 201 is success,
     * 404 and 400 show alerts, and any other code only resets jsonObject.
     */
    private void editLeadFlowMethod(String url, String response,
                                    int statusCode) {

        if (statusCode == 0) {
            String message_code = "";

            new JSONObject();
            if (isVisible()) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", UiHelper.buildMessage(message_code, statusCode, "Couldn't establish internet connection."));
            }
            return;
            // Server is not working.
        }
        if (statusCode == 200 || statusCode == 201) {

            // Each document is stamped with leadIDStatic before the upload, so the lead id must
            // already be set when a success arrives.
            if (listDoc != null && listDoc.size() > 0) {
                for (ProfileIdentifications profileIdentification : listDoc) {
                    profileIdentification.setTflexId(leadIDStatic);
                }
                ProfileIdentificationCreate profileIdentificationCreate = new ProfileIdentificationCreate();
                profileIdentificationCreate.setProfileIdentifications(listDoc);
                profileIdentificationCreate.setLeadId(leadIDStatic);
                profileIdentificationCreate.setDocumentStatus("completed");
                String profileIdentificationJson = gson.toJson(profileIdentificationCreate);
                ServerAPIWrapper.postUploadDocs(this.context, profileIdentificationJson, currentFragmentContext);
            }

            // Non credit card in the queue posts the current status. Any screen other than the
            // queue calls the lead status API. Credit card in the queue marks the lead level one
            // submitted with the current workflow. screenType must be non-null.
            if(!checkCreditCardProduct() && screenType.equalsIgnoreCase("myqueue")){
                ServerAPIWrapper.postCurrentStatus(this.context, constructJson(), currentFragmentContext);
            } else if(!screenType.equalsIgnoreCase("myqueue")){
                callUpdateLeadStatusApi();
            } else {
                String updateLeadStatusJson = AppUtils.createJsonForUpdateLeadStatus(getResources().getString(R.string.string_activity_my_queue_levelonesubmitted),
                        leadIDStatic, workflowDynamic);
                ServerAPIWrapper.updateLeadStatus(this.context, updateLeadStatusJson, currentFragmentContext);
            }

            // For success keep the value of indicator as 1.

            documentPojos.clear();

            clearDocuments();

            listDoc.clear();
            E2EConstants.LEVEL_INDICATOR = 1;
            uploadDocsButton.setEnabled(true);

            // The comparison is case sensitive. Only "Level 2" shows the success alert and moves
            // the host pager to page 1, for whichever of the three host activities is attached.
            if (levelName.equals("Level 2")) {
                if (isVisible()) {
                    UiHelper.showSuccessAlert(this, this.context, "Add Leads-1", "Lead(Level-1) details saved successfully.");
                }

                if(getActivity() instanceof AddLead) {
                    ((AddLead) getActivity()).setPage(1);
                } else if (getActivity() instanceof MyLeads){
                    ((MyLeads) getActivity()).setPage(1);
                } else if (getActivity() instanceof MyQueue){
                    ((MyQueue) getActivity()).setPage(1);
                }
            }

        } else if (statusCode == 404) { // not found
            jsonObject = new JSONObject();
            try {
                if (isVisible()) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", "\n" + statusCode + "File/URL not found. Contact Administrator. ");
                }
            } catch (Exception e) {
            }
        } else if (statusCode == 400) {

            try {
                String message = "";

                // A TreeMap orders the error lines by field key, not in the order the server sent
                // them.
                Map<String, String> result = new TreeMap<String, String>();

                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(response);
                    // If "message" or "modelState" is missing, the JSONException is caught and the
                    // alert shows only the header line, with no field errors.
                    String msgInJson = jsonObj.getString("message");

                    JSONObject modelStateObj = jsonObj
                            .getJSONObject("modelState");

                    Iterator<?> keys = modelStateObj.keys();

                    while (keys.hasNext()) {
                        String oterKey = (String) keys.next();
                        try {

                            JSONArray arrayObj = modelStateObj
                                    .getJSONArray(oterKey);

                            // Only the first error of each field is kept, and a key whose value is
                            // not an array is skipped.
                            result.put(oterKey, arrayObj.get(0).toString());
                        } catch (JSONException e) {
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                message = message + "One/more mandatory fields has an error\n";

                for (String key : result.keySet()) {
                    message += "\n* " + result.get(key);
                }

                for (int i = 0; i < 2; i++) {
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", message + "");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            jsonObject = new JSONObject();
        }
    }

    /**
     * This parses the application status response and saves it to shared preferences. If the
     * response is not JSON, the object stays null, saving is skipped, and the outer catch ends the
     * method, so the product fields keep their earlier values.
     */
    private void getApplicationStatus(String response) {
        try {

            JSONObject applicationStatusObject = null;

            try {
                applicationStatusObject = new JSONObject(response);
            } catch (JSONException e) {
            }

            String str = applicationStatusObject + "";

            if (applicationStatusObject != null) {
                SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel, applicationStatusObject, context, "Add Leads-1");
            }

            String str1 = applicationStatusObject + "";


            /*Set ApplicationStatus value in the field*/
            try {
                applicationStatus = applicationStatusObject.getString("ApplicationStatus");
                System.out.println("Application status: " + applicationStatus);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Both the camelCase and PascalCase keys are accepted, and camelCase wins when both
            // are present. The ids are read only from the PascalCase keys.
            if (applicationStatusObject.has("productName")) {
                productGroupName = applicationStatusObject.get("productName").toString();
            } else if (applicationStatusObject.has("ProductName")){
                productGroupName = applicationStatusObject.get("ProductName").toString();
            }

            if (applicationStatusObject.has("subproductName")) {
                productName = applicationStatusObject.get("subproductName").toString();
            } else if (applicationStatusObject.has("SubProductName")){
                productName = applicationStatusObject.get("SubProductName").toString();
            }

            if (applicationStatusObject.has("ProductId")) {
                productGroupId = applicationStatusObject.get("ProductId").toString();
            }

            if (applicationStatusObject.has("SubProductId")) {
                productId = applicationStatusObject.get("SubProductId").toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Concatenating with "" turns each score into its text form, so every score is sent as a JSON
     * string.
     */
    private String getFirJson() {

        FirRequest firRequest = new FirRequest();

        firRequest.setScoreAnyLoanRunning(UmeedLevelSeparateHelper.ScoreAnyLoanRunning + "");
        firRequest.setScoreBorrowerAge(UmeedLevelSeparateHelper.ScoreBorrowerAge + "");
        firRequest.setScoreDependent(UmeedLevelSeparateHelper.ScoreDependent + "");
        firRequest.setScoreEarningFamilyMember(UmeedLevelSeparateHelper.ScoreEarningFamilyMember + "");
        firRequest.setScoreExperienceinbusiness(UmeedLevelSeparateHelper.ScoreExperienceinbusiness + "");
        firRequest.setScoreFamilyMemberCount(UmeedLevelSeparateHelper.ScoreFamilyMemberCount + "");
        firRequest.setScoreIncomeotherthanbusiness(UmeedLevelSeparateHelper.ScoreIncomeotherthanbusiness + "");
        firRequest.setScoreIncomeType(UmeedLevelSeparateHelper.ScoreIncomeType + "");
        firRequest.setScoreMonthlyFamilyIncome(UmeedLevelSeparateHelper.ScoreMonthlyFamilyIncome + "");
        firRequest.setScorePlaceofBusiness(UmeedLevelSeparateHelper.ScorePlaceofBusiness + "");
        firRequest.setScorePropertyUsage(UmeedLevelSeparateHelper.ScorePropertyUsage + "");
        firRequest.setScoreSeasonalbusiness(UmeedLevelSeparateHelper.ScoreSeasonalbusiness + "");


        String json = gson.toJson(firRequest);
        return json;
    }


    private void getTemplateFromServer(String url, String response,
                                       int statusCode) {

        // Status 0 means no connection could be made. The alert appears only while the fragment is
        // visible.
        if (statusCode == 0) {
            if (isVisible()) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", UiHelper.buildMessage("", statusCode, "Couldn't establish internet connection."));
            }
            return;
        }

        if (statusCode == 200 || statusCode == 201) {
            // The list is reset before parsing, so if parsing throws JSONException it stays empty
            // and the layouts are hidden below instead of showing the previous template.
            masterListLevel1 = new ArrayList<TemplateData>();

            try {
                // Strips every backslash so an escaped payload parses, e.g. {\"key\":\"a\"}
                // becomes {"key":"a"}; a backslash that belongs inside a value is lost too.
                String formattedResponse = response.replaceAll("\\\\", "");

                // fails with JSONException before logging if the response is not valid JSON
                JSONObject jsonObject_main = new JSONObject(formattedResponse);

                WriteFile.appendLog(formattedResponse, "jsonFormattedString.txt");


                LevelTemplateData levelTemplateData = gson.fromJson(formattedResponse, LevelTemplateData.class);

                // This assumes at least one template with at least two sections, and index 1 is
                // the second section; other shapes throw an array index exception, which the
                // JSONException catch does not handle.
                int tid = levelTemplateData.getTemplateData()[0].getSections()[1].getFields().length;
                if (checkCreditCardProduct()) {
                    // clear the employersName key for credit card products
                    for (int loop1 = tid - 1; loop1 >= 0; loop1--) {
                        Fields[] fileld = levelTemplateData.getTemplateData()[0].getSections()[1].getFields();
                        String key = levelTemplateData.getTemplateData()[0].getSections()[1].getFields()[loop1].getKey();
                        switch (key) {
                            case "employersName":
                                fileld[loop1].setKey("");
                                break;
                            default:
                                break;
                        }


                    }
                }

                for (int aa = 0; aa < levelTemplateData.getTemplateData().length; aa++) {
                }

                for (int aa = 0; aa < levelTemplateData.getTemplateData().length; aa++) {
                    masterListLevel1.add(levelTemplateData.getTemplateData()[aa]);
                }


            } catch (JSONException e) {
            }
            // This runs even when parsing failed, so the views are rebuilt from an empty list in
            // that case.
            UmeedLevelSeparateHelper.createViews(masterListLevel1, context);

            dynamicTextViewList = UmeedLevelSeparateHelper.textViewList;
            dynamicViewList = UmeedLevelSeparateHelper.viewsList;
            dynamicCustFieldList = UmeedLevelSeparateHelper.customFieldLevel;

            if (masterListLevel1.isEmpty()) {
                parentLayout.setVisibility(View.GONE);
                locationLayout.setVisibility(View.GONE);
            } else {
                parentLayout.setVisibility(View.VISIBLE);
                // The location block is shown only for non credit card products.
                if (!checkCreditCardProduct()) {
                    locationLayout.setVisibility(View.VISIBLE);
                }
            }

            DynamicViewHelper.creatingDynamicViews("Add Leads-1", context, parentLayout, dynamicTextViewList,
                    dynamicViewList, dynamicCustFieldList);

            DataInitializerHelper.setDataToView(sharedpreferences, response, context, parentLayout, dynamicTextViewList,
                    dynamicViewList, dynamicCustFieldList, productSpinner, "addleads");

            setContactDataToViews();

            // For credit card products the template must contain a view tagged "Salaried";
            // findViewWithTag returns null otherwise.
            if (checkCreditCardProduct()) {
                RadioButton salariedRadioBtn = parentLayout.findViewWithTag("Salaried");
                salariedRadioBtn.setChecked(true);
            }
        } else {
            if (isVisible()) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", UiHelper.buildMessage("", statusCode, "\n", " Unknown Error. Contact Administrator. "));
            }
        }
    }

    /**
     * getTemplates
     *
     * @param url
     * @param response
     * @param statusCode
     */
    private void getTempletIdFromServer(String url, String response, int statusCode) {

        // workflowDynamic is overwritten even when no template id comes back. The template is
        // requested only for a non-empty id.
        if (statusCode == 200 || statusCode == 201) {
            TemplateData templateData = gson.fromJson(response, TemplateData.class);
            workflowDynamic = templateData.getWorkflowName();
            if (templateData.getTemplateId() == null || templateData.getTemplateId().equalsIgnoreCase("")) {
                //do nothing
            } else {
                ServerAPIWrapper.getTemplete(context, templateData.getTemplateId(), currentFragmentContext);
            }
        } else {
            UiHelper.buildStatusMessage("", statusCode);
        }
    }

    /**
     * Reads the saved lead summary data.
     */
    private void getDataFromViewLead() {
        // Mode 0 is private. A missing key gives an empty string.
        levelData = getActivity().getSharedPreferences("myleadsummary", 0).getString("myleadsummarydata", "");
        return;
    }

    private void getPropertyUsage(String url, String response, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            System.out.print(response);

            FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(response);


        } else {
            // For credit card products a failure is not shown to the user.
            if (!checkCreditCardProduct() && isVisible()) {
                UiHelper.showStatusAlert("\n", statusCode, context, getActivity().getLayoutInflater(), "Add Leads-1");
            }
            return;
            // Server is not working.

        }
    }


    /**
     * This rebuilds the shared nature of business list with a "Select" placeholder first, followed
     * by one entry per name, all with empty ids. An empty array leaves the list empty, because the
     * placeholder is added only at index 0.
     */
    private void getDataForBusinessType(String url, String response, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                if (!ValidationHelper.natureOfBusinessOfList.isEmpty()) {
                    ValidationHelper.natureOfBusinessOfList.clear();
                }
            } catch (Exception e) {
                e.getMessage();
            }
            try {
                JSONArray responseArray = new JSONArray(response);

                for (int i = 0; i < responseArray.length(); i++) {
                    if (i == 0) {
                        GenericSpinnerData selectData = new GenericSpinnerData();
                        selectData.setId("");
                        selectData.setName("Select");
                        ValidationHelper.natureOfBusinessOfList.add(selectData);
                    }
                    JSONObject responseObject = responseArray.getJSONObject(i);
                    String name = responseObject.getString("name");
                    GenericSpinnerData data = new GenericSpinnerData();
                    data.setId("");
                    data.setName(name);
                    ValidationHelper.natureOfBusinessOfList.add(data);

                }


            } catch (Exception e1) {
                // On a parse error the list is replaced with just the placeholder, so entries
                // added before the failure are dropped.
                ValidationHelper.natureOfBusinessOfList = new ArrayList<>();
                GenericSpinnerData data = UiHelper.createSpinnerData("", "Select");
                ValidationHelper.natureOfBusinessOfList.add(data);
                e1.getMessage();
            }
        } else {
            if (isVisible()) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", UiHelper.buildMessage("", statusCode, " Unknown Error. Contact Administrator. "));
            }
        }
    }

    /**
     * A fresh fix is used first, then the last known location. Only when both are null is the
     * settings check run, and the static coordinates then keep their previous values.
     */
    private void getGPSLocationObject() {
        String lati = "", longi = "";

        Location location = HomeFragment.mGpsService.getLocation();
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();

            lati = "latitude=" + latitude;
            longi = " longitude=" + longitude;
            // The icon changes only when both coordinates are non-zero. A coordinate that is
            // exactly 0 is still stored but leaves the icon unchanged.
            if (latitude != 0 && longitude != 0) {
                // Change image here
                locationButton.setBackgroundResource(R.drawable.location_selected);
            }
        } else {
            Location last_location = HomeFragment.mGpsService.getLastKnownLocation();
            if (last_location != null) {
                latitude = last_location.getLatitude();
                longitude = last_location.getLongitude();
                lati = "last_latitude=" + latitude;
                longi = "last_longitude=" + longitude;
                if (latitude != 0 && longitude != 0) {
                    // Change image here
                    locationButton.setBackgroundResource(R.drawable.location_selected);
                }
            } else {
                checkLocationSettings();
            }
        }
    }
}
