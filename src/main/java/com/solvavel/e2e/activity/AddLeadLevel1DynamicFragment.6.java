package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.helper.DataInitializerHelper;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.HelperInterface;
import com.solvavel.e2e.helper.SaveDataHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.interfaces.AddLeadJson;
import com.solvavel.e2e.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.ProfileIdentificationCreate;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.response.ContactDetailResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ClickableViewAccessibility")
public class AddLeadLevel1DynamicFragment extends Fragment implements OnTaskCompleted, HelperInterface, AddLeadJson {

    /**
     * Static fields are shared by all instances of this fragment and outlive a single instance.
     */
    public static boolean isVisted = false;
    public static String leadIDStatic = "";
    public String screenType;

    public ContactDetailResponse mContactObj;
    public List<DocumentPojo> documentPojos;
    public List<File> payerImageList;
    public String leadId;
    public boolean isImageFlag;
    public String payeeImageName;
    public File payeeImageFile;
    public Button backButton;
    public Fragment currentFragmentContext;
    public List<ProfileIdentifications> listDoc;
    public JSONArray jsonArray;
    public Spinner subProductSpinner;

    public static List<CustomField> dynamicCustFieldList = new ArrayList<>();
    public SharedPreferences sharedpreferences;
    public Context context;

    public List<Object> dynamicViewList;
    public List<TextView> dynamicTextViewList;
    public LinearLayout parentLayout;
    public Spinner productSpinner;
    /**
     * serializeNulls writes null fields as JSON null instead of omitting them, which shapes the
     * identifications payload.
     */
    public Gson gson = new GsonBuilder().serializeNulls().create();

    public JSONObject jsonObject;
    public String levelData;
    public String name;
    public String dob;
    public String yearOfBirth;
    public String gender;
    public String house;
    public String street;
    public String location;
    public String postOffice;
    public String villageTehsil;
    public String state;
    public String postCode;
    public String uid;


    private void setContactDataToViews() {
        if (dynamicTextViewList != null && dynamicViewList != null && dynamicCustFieldList != null && mContactObj != null) {
            SaveDataHelper.save(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, null, null);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString("addressLine1", mContactObj.getAddressLine1());
            editor.putString("addressLine2", mContactObj.getAddressLine2());
            editor.putString("areYouEmployed", mContactObj.getAreYouEmployed());
            editor.putString("branchId", mContactObj.getBranchId());
            editor.putString("campaignName", mContactObj.getCampaignName());
            editor.putString("dateOfBirth", DateHelper.dateFormater_Ummeed1(mContactObj.getDateofBirth()));
            editor.putString("email", mContactObj.getEmail());
            editor.putString("employersName", mContactObj.getEmployersName());
            editor.putString("firstName", mContactObj.getFirstName());
            editor.putString("lastName", mContactObj.getLastName());
            editor.putString("mobileNo", mContactObj.getMobile());
            editor.putString("nationality", mContactObj.getNationalityId());
            editor.putString("stateId", mContactObj.getStateId());
            // These replace the addressLine1 and addressLine2 values put earlier in this edit, so
            // getAddress1 and getAddress2 are what get stored.
            editor.putString("addressLine1", mContactObj.getAddress1());
            editor.putString("addressLine2", mContactObj.getAddress2());
            editor.commit();
            // Runs after the synchronous commit, so the views read the values just written.
            DataInitializerHelper.setDataToView(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, "addleads");
        }

    }

    private void setDataToViews() {

        String mobileno;
        String email_id;
        JSONObject jsonObject = null;
        // This local instance and jsonObject shadow the fields; writes go to the "LevelData"
        // preferences.
        SharedPreferences sharedpreferences = context.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        try {
            jsonObject = new JSONObject(levelData);
        } catch (JSONException e) {
            jsonObject = null;
        }

        String oldData = "" + jsonObject;
        try {


            // A missing ProductName or SubProductName throws and skips every put after it. Mobile
            // and email puts made before SubProductName are still committed below.
            String ProductName = jsonObject.getString("ProductName");
            // "mobileno" takes precedence over "mobileNumber"; both are stored under mobileNumber.
            // With neither key present, the stored value is left unchanged.
            if (jsonObject.has("mobileno")) {
                mobileno = jsonObject.getString("mobileno");
                editor.putString("mobileNumber", mobileno);
            } else if (jsonObject.has("mobileNumber")) {
                mobileno = jsonObject.getString("mobileNumber");
                editor.putString("mobileNumber", mobileno);
            }

            // isNull is true for both an absent key and a JSON null; either way emailID is stored
            // as "".
            if (!jsonObject.isNull("email")) {
                email_id = jsonObject.getString("email");
                editor.putString("emailID", email_id);
            } else {
                email_id = "";
                editor.putString("emailID", email_id);
            }


            String SubProductName = jsonObject.getString("SubProductName");

            editor.putString("ProductName", ProductName); // Storing string
            editor.putString("SubProductName", SubProductName); // Storing string

        } catch (JSONException e) {

        }

        if (jsonObject != null) {
            SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel, jsonObject, context, "Add Leads-1");

        }


        // The commit runs even when parsing failed, so any puts made before the failure persist.
        editor.commit();
        DataInitializerHelper.setDataToView(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, screenType);

    }

    private void setScannedDataToViews() {
        String dob;
        if (dynamicTextViewList != null && dynamicViewList != null && dynamicCustFieldList != null) {
            SaveDataHelper.save(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, null, null);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            String firstName;
            String fullName = name;
            // lastIndexOf gives -1 when there is no space, so firstName becomes "" and lastName
            // the whole name. For "A B C" the position is 3, giving firstName "A B " (trailing
            // space kept) and lastName "C".
            int position = fullName.lastIndexOf(" ");

            firstName = fullName.substring(0, position + 1);

            String lastName;
            lastName = fullName.substring(position + 1);

            editor.putString("firstName", firstName);
            editor.putString("lastName", lastName);

            try {
                // A full date of birth wins; only when it is null is the year of birth used.
                if (this.dob == null) {
                    dob = yearOfBirth;
                } else
                    dob = this.dob;
            } catch (Exception e) {
                dob = yearOfBirth;
            }

            editor.putString("dateOfBirth", DateHelper.dateFormater_Ummeed1(dob));

            // Any value other than "M", in either case, is stored as Female.
            if (gender.equalsIgnoreCase("M")) {
                editor.putString("gender", "Male");

            } else {
                editor.putString("gender", "Female");

            }
            // Each part is skipped when null or empty. The result keeps a leading separator: house
            // "12", street "Main", location "X" gives " 12 Main, X".
            String addressLine1 = "";
            if (house != null && !house.equalsIgnoreCase("")) {
                addressLine1 = addressLine1 + " " + house;
            }
            if (street != null && !street.equalsIgnoreCase("")) {
                addressLine1 = addressLine1 + " " + street;
            }
            if (location != null && !location.equalsIgnoreCase("")) {
                addressLine1 = addressLine1 + ", " + location;
            }
            if (postOffice != null && !postOffice.equalsIgnoreCase("")) {
                addressLine1 = addressLine1 + ", " + postOffice;
            }
            if (villageTehsil != null && !villageTehsil.equalsIgnoreCase("")) {
                addressLine1 = addressLine1 + ", " + villageTehsil;

            }

            editor.putString("addressLine1", addressLine1);
            // Unlike addressLine1, these parts are not filtered; string concatenation writes a
            // null part as the text "null".
            editor.putString("addressLine2", state + ", " + postCode);
            editor.putString("uIDNumber", uid);
            editor.commit();
            DataInitializerHelper.setDataToView(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, "addleads");
        }

    }

    /**
     * Handles an upload response. The payee image (isImageFlag) is handled first, then documents
     * one at a time, each response posting the next. Once none remain, the lead JSON is built and
     * the OTP is requested.
     */
    private void uploadImageAndDocument(String result, int responseCode) {

        switch (responseCode) {
            case 200:
            case 201:
                if (isImageFlag) {
                    // Cleared before anything else so the following responses are handled as
                    // document uploads.
                    isImageFlag = false;
                    try {
                        JSONArray jsonArray = new JSONArray(result);
                        // Only the last element's path is kept.
                        for (int i = 0; i <= jsonArray.length() - 1; i++) {
                            payeeImageName = jsonArray.getJSONObject(i).getString("path");
                        }
                        sharedpreferences = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("payeeImageName", payeeImageName);
                        editor.commit();
                    } catch (Exception e) {

                    }

                    if (documentPojos != null && documentPojos.size() > 0) {
                        // Post the first remaining document
                        for (DocumentPojo documentPojo : documentPojos) {
                            ServerAPIWrapper.postPayerDocuments(context, documentPojo.getFile(), currentFragmentContext);
                            break;
                        }
                    } else {
                        // An empty leadIDStatic means a new lead, so no lead id is passed.
                        if (leadIDStatic.equalsIgnoreCase(""))
                            jsonObject = SaveDataHelper.save(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, productSpinner, subProductSpinner, null);
                        else
                            jsonObject = SaveDataHelper.save(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, productSpinner, subProductSpinner, leadIDStatic);

                        createJsonObject();
                        callToServerForOtp();
                    }
                } else {
                    if (documentPojos != null && documentPojos.size() > 0) {
                        ContractPaymentDoc contractPaymentDoc = null;
                        try {
                            JSONObject obj = new JSONObject(result);
                            contractPaymentDoc = new ContractPaymentDoc();
                            try {
                                contractPaymentDoc.setFileName(obj.getString("fileName"));
                                contractPaymentDoc.setPath(obj.getString("path"));
                            } catch (Exception e) {

                            }

                        } catch (Exception e) {

                        }


                        try {
                            // The head of the list is the document whose upload produced this
                            // response, so it is read and removed before the next post. This keeps
                            // each response paired with its document.
                            DocumentPojo pojo = documentPojos.get(0);
                            documentPojos.remove(0); // removing current document
                            // This is null only when the response body is not a JSON object. The
                            // document is still removed, but no next upload is posted, so the
                            // chain stops here unless the list is now empty.
                            if (contractPaymentDoc != null) {
                                setDataForUploadDoucment(contractPaymentDoc.getFileName(), contractPaymentDoc.getPath(), pojo.getProfileIdentificationTypeId(), 1);
                                for (DocumentPojo documentPojo : documentPojos) {
                                    ServerAPIWrapper.postPayerDocuments(context, documentPojo.getFile(), currentFragmentContext);
                                    break;
                                }
                                // When the last document is done and recordFile is empty but not
                                // null, the identifications are posted and the screen goes back.
                                // The empty-list block below still runs in the same pass.
                                if (AudioRecordActivity.recordFile != null && documentPojos != null && documentPojos.isEmpty() && AudioRecordActivity.recordFile.isEmpty()) {
                                    if (listDoc != null && listDoc.size() > 0) {
                                        for (ProfileIdentifications profileIdentifications : listDoc) {
                                            profileIdentifications.setTflexId(leadId);
                                        }
                                        ProfileIdentificationCreate profileidentificationCreate = new ProfileIdentificationCreate();
                                        profileidentificationCreate.setProfileIdentifications(listDoc);
                                        profileidentificationCreate.setLeadId(leadId);
                                        profileidentificationCreate.setDocumentStatus("completed");
                                        String docObj = gson.toJson(profileidentificationCreate);
                                        ServerAPIWrapper.postUploadDocs(context, docObj, currentFragmentContext);
                                        backButton.callOnClick();
                                    }
                                }
                            }

                        } catch (Exception e) {

                        }
                        // True only after the last document's response has been handled.
                        if (documentPojos.isEmpty()) {

                            // isVisted decides whether the existing leadIDStatic goes into the
                            // saved data.
                            if (isVisted) {
                                jsonObject = SaveDataHelper.save(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, productSpinner, subProductSpinner, leadIDStatic);
                                createJsonObject();

                            } else {
                                jsonObject = SaveDataHelper.save(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, productSpinner, subProductSpinner, null);
                                createJsonObject();

                            }


                            if (listDoc != null && listDoc.size() > 0) {
                                try {
                                    // accumulate merges with an existing ProfileIdentifications
                                    // value into an array instead of replacing it.
                                    jsonObject.accumulate("ProfileIdentifications", jsonArray);
                                } catch (JSONException ignored) {


                                }

                            }
                            callToServerForOtp();

                        }
                    }
                }
                break;

            case 0:
                if (isVisible()) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", responseCode + "Couldn't establish internet connection.");
                }
                break;

            default:
                // Any other status still saves without a lead id and requests the OTP.
                jsonObject = SaveDataHelper.save(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, productSpinner, subProductSpinner, null);
                callToServerForOtp();
                break;
        }
    }

    private void uploadLeadStatusResponse(String response, String result, int responseCode) {

        switch (responseCode) {
            case 200:
            case 201:
                // On success the lead is fetched again by leadId.
                ServerAPIWrapper.getLeadById(context, leadId, currentFragmentContext);
                break;
            case 0:
                new JSONObject();
                if (isVisible()) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", responseCode + "Couldn't establish internet connection.");
                }
                break;
            case 400:
                try {

                    // TreeMap orders the error lines by field key. Only the first message of each
                    // field is kept.
                    final TreeMap<String, String> myObject = new TreeMap<String, String>();

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String message = jsonObject.getString("message");
                        JSONObject jsonObject1 = jsonObject.getJSONObject("modelState");
                        Iterator<?> keys = jsonObject1.keys();
                        while (keys.hasNext()) {
                            String key = (String) keys.next();
                            // A key whose value is not an array is skipped.
                            try {
                                JSONArray jArray = jsonObject1.getJSONArray(key);
                                myObject.put(key, jArray.get(0).toString());
                            } catch (JSONException e) {

                            }

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // If the body cannot be parsed, the alert shows only this header.
                    String messages = "One/more mandatory fields has an error\n";
                    for (String key : myObject.keySet()) {
                        messages = messages + "\n* " + myObject.get(key);
                    }
                    for (int i = 0; i < 2; i++) {
                        if (isVisible()) {
                            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", messages + "");
                        }
                    }
                } catch (Exception ignored) {
                }

                break;
            case 404:
                jsonObject = new JSONObject();
                try {
                    if (isVisible()) {
                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", "\n" + responseCode + "File/URL not found. Contact Administrator. ");
                    }
                } catch (Exception ignored) {
                }
                break;

            default:
                jsonObject = new JSONObject();
                if (isVisible()) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", responseCode + " Unknown Error. Contact Administrator. ");
                }
                break;
        }
    }

    // Returns true when the first or last name field is empty
    private boolean validFromFE() {
        boolean isValid = false;
        // A missing view or one that is not an EditText ends in the catch and returns false, the
        // same as both names being filled.
        try {
            EditText editText = (EditText) parentLayout.findViewWithTag("firstName");
            String value = editText.getText().toString();
            EditText lastNameEditText = (EditText) parentLayout.findViewWithTag("lastName");
            String lastNameValue = lastNameEditText.getText().toString();

            if (value.equalsIgnoreCase("") || lastNameValue.equalsIgnoreCase("")) {
                isValid = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
            isValid = false;
        }
        return isValid;
    }

    /**
     * Upload order is the payee image first, else the first document, else save and request the
     * OTP directly.
     */
    private void validateAndSave() {
        if (validate()) {
            // Reset on every attempt before the helpers fill it.
            listDoc = new ArrayList<>();
            getListOfDocumentsFromPrefs();
            getListOfDocument();
            deleteNullObjects();
            System.out.println(documentPojos);

            // The list is cleared so this request carries only the payee image. The flag is set
            // before posting so the response takes the image branch.
            if (payeeImageFile != null && payeeImageFile.exists()) {
                payerImageList.clear();
                payerImageList.add(payeeImageFile);
                isImageFlag = true;
                ServerAPIWrapper.postPayerDocuments(context, payerImageList, currentFragmentContext);
            } else {
                if (documentPojos != null && documentPojos.size() > 0) {
                    // Post the first remaining document
                    for (DocumentPojo documentPojo : documentPojos) {
                        ServerAPIWrapper.postPayerDocuments(context, documentPojo.getFile(), currentFragmentContext);
                        break;
                    }
                } else {

                    // For an existing lead the spinners are not passed; a new lead passes both.
                    if (!leadIDStatic.equalsIgnoreCase("")) {
                        jsonObject = SaveDataHelper.save(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, null, leadIDStatic);
                        jsonObject.toString();
                    } else {
                        jsonObject = SaveDataHelper.save(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, productSpinner, subProductSpinner, null);
                        jsonObject.toString();
                    }
                    createJsonObject();
                    callToServerForOtp();
                    jsonObject.toString();
                }
            }
        }

    }
}
