package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.helper.HelperInterface;
import com.solvavel.e2e.interfaces.AddLeadJson;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.encollect_ugro.R;
import com.solvavel.geoLocation.pojo.GeoLocationLeadPojo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

import unnamed.UiHelper;

@SuppressLint("ClickableViewAccessibility")
public class AddLeadLevel1DynamicFragment extends Fragment implements OnTaskCompleted, HelperInterface, AddLeadJson{

    public static AddLeadLevel1DynamicFragment staticcontext;

    public String leadId;
    public Context context;
    public LinearLayout parentLayout;
    /* For collecting data from Mahdhar Card*/
    public Button madharcardscanner;
    public SharedPreferences sharedpreferences;
    public static boolean isVisted = false;
    public static String leadIDStatic = "";
    public static CustomButton SubmitButton;
    public static String workflowDynamic = "MainCardWF";

    public Button levelTwoButton, levelThreeButton;
    public Button uploadDocsButton;
    public Spinner productSpinner;
    public Spinner productGroupSpinner;
    public AlertDialog policyCheck = null;
    public CommonDAO dao;
    public LinearLayout productSubProductView;
    public String screenType;
    public GeoLocationLeadPojo geoLocationLeadPojo;
    public JSONObject jsonObject;

    public List<DocumentPojo> documentPojos;

    public Uri mImageCaptureUri;
    public Spinner subProductSpinner;

    public File payeeImageFile;
    public Fragment currentFragmentContext;
    public ImageView payerImage;
    public Bundle bundle;

    /**
     * Reads the saved level data from the "LevelData" preferences. A field is checked on screen
     * only when its saved value is missing or empty. Returns true only when no field is reported.
     * If the saved JSON fails to parse (for example an empty stored string), it returns false
     * without showing an alert.
     */
    private boolean validateMandatoryFields() {
        try {
            sharedpreferences = this.getActivity().getSharedPreferences("LevelData", 0);
            String applicationDataString = sharedpreferences.getString("applicationData", "");

            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(applicationDataString);

                int count = 0;
                String errormessage = "";
                String errmsgDOB = "";
                if (jsonObject.has("dateOfBirth")) {
                    errmsgDOB = jsonObject.getString("dateOfBirth");
                }

                String errormsgGender = "";

                if (jsonObject.has("gender")) {
                    errormsgGender = jsonObject.getString("gender");
                }

                // Date of birth counts as missing only when the tagged EditText is empty. If the
                // view cannot be read, the exception is logged and nothing is counted.
                if (errmsgDOB.equalsIgnoreCase("")) {
                    try {

                        EditText etdob = (EditText) parentLayout.findViewWithTag("dateOfBirth");
                        if (etdob.getText().toString().equals("")) {
                            errormessage += "\nDate Of Birth";
                            count++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (errormsgGender.equalsIgnoreCase("")) {

                    // Unlike date of birth, any exception while reading the gender group counts as
                    // missing gender. With nothing checked, the index is -1, so getChildAt returns
                    // null and reading its text throws.
                    try {
                        RadioGroup radioGroup = (RadioGroup) parentLayout.findViewWithTag("gender");
                        // get selected radio button from radioGroup
                        radioGroup.getCheckedRadioButtonId();

                        int radioButtonID = radioGroup.getCheckedRadioButtonId();
                        View radioButton = parentLayout.findViewById(radioButtonID);
                        int idx = radioGroup.indexOfChild(radioButton);

                        RadioButton r = (RadioButton) radioGroup.getChildAt(idx);
                        String selectedtext = r.getText().toString();
                        System.out.println("selectedtext : " + selectedtext);

                        if (selectedtext == null) {
                            errormessage += "\nGender";
                            count++;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        errormessage += "\nGender";
                        count++;
                    }
                }

                try {

                    // getString throws when the key is absent, so a missing "branch(Hub)" key
                    // skips this check. Only an empty saved value leads to the spinner check,
                    // where position 0 means nothing was chosen.
                    String error = jsonObject.getString("branch(Hub)");
                    if (error.equalsIgnoreCase("")) {
                        try {
                            Spinner spinnerExactNature = (Spinner) parentLayout.findViewWithTag("branch(Hub)");
                            if (spinnerExactNature.getSelectedItemPosition() == 0) {
                                errormessage += "\nBranch Hub";
                                count++;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                System.out.println("Count "+count);

                // The message lists names separated by newlines. For example, two missing fields
                // give "\nDate Of Birth\nGender".
                if (count == 0) {
                    return true;
                } else {
                    // The alert appears only while the fragment is visible; false is returned
                    // either way.
                    if (isVisible())
                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", "Please enter all the mentioned fields below\n" + errormessage);

                    return false;
                }

            } catch (Exception e) {
                e.printStackTrace();

                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;

    }

    /**
     * Position 0 of each spinner is the unselected placeholder. The product group is checked
     * first, so at most one alert is shown per call.
     */
    private boolean validateProduct(){
        int productGroupPosition = productGroupSpinner.getSelectedItemPosition();
        int productPosition  = productSpinner.getSelectedItemPosition();
        if (productGroupPosition ==0){
            if (isVisible())UiHelper.showAlert(this,context,"Add Leads-1","Please select the Product name");
            return false;
        }

        if (productPosition ==0){
            if (isVisible())UiHelper.showAlert(this,context,"Add Leads-1","Please select the Sub Product name");

            return false;
        }
        return true;
    }

    private boolean validateSubProduct() {
        int subProductPosition =  subProductSpinner.getSelectedItemPosition();
        if (subProductPosition ==0){
            if (isVisible())UiHelper.showAlert(this,context,"Add Leads-1","Please select the Sub Product name");
            return false;
        }
        return true;
    }

    public void callToServerForOtp() {

        // An empty leadIDStatic means a new lead: the payload gets the workflow name and a null
        // NBFCLeadFIRDetailId and is sent with addLeadUmeed. Any other value sends it with
        // editLeadUmeed. jsonObject must be set before this call.
        if (leadIDStatic.equalsIgnoreCase("")) {
            try {
                jsonObject.put("WorkFlowName", workflowDynamic);
                 jsonObject.put("NBFCLeadFIRDetailId",null);
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {

                // fullName is copied into firstName and lastName is cleared. A failure here is
                // only logged, and the lead is still sent.
                if (jsonObject.getJSONObject("leadData").has("fullName")) {
                    jsonObject.getJSONObject("leadData").put("firstName", jsonObject.getJSONObject("leadData").get("fullName"));
                    jsonObject.getJSONObject("leadData").put("lastName","");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // loader dialog while the lead is being sent
            LayoutInflater layoutInflater = LayoutInflater.from(context);

            View promptView = layoutInflater.inflate(R.layout.alert_loader, null);

            // The loader cannot be cancelled, so the user cannot dismiss it before the request
            // starts.
            policyCheck = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.DialogTheme)).setView(promptView).setCancelable(false).create();
            policyCheck.show();

// hide the loader after a short delay, then add the lead
            new Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            policyCheck.dismiss();

                            ServerAPIWrapper.addLeadUmeed(context, jsonObject.toString(), currentFragmentContext);

                        }
                    }, 1500);

        } else {
            // loader dialog while the lead is being sent
            LayoutInflater layoutInflater = LayoutInflater.from(context);

            View promptView = layoutInflater.inflate(R.layout.alert_loader, null);

            policyCheck = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.DialogTheme)).setView(promptView).setCancelable(false).create();
            policyCheck.show();

// hide the loader after a short delay, then edit the lead
            new Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            policyCheck.dismiss();
                            ServerAPIWrapper.editLeadUmeed(context, jsonObject.toString(), currentFragmentContext);
                        }
                    }, 1500);


        }


    }

    /**
     * Attaches files from LIST_OF_DOCUMENT_TYPE to the documentPojos with a matching
     * identification id. Each non-blank path replaces the file list with a one-element list, so
     * when a type has several files only the last non-blank one remains. Any exception ends the
     * matching without notice.
     */
    public void getListOfDocument() {
        try {
            if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {

                for (DocumentsType dt : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
                    for (DocumentPojo dp : documentPojos) {

                        if (dt.getIdentificationId().equals(dp.getProfileIdentificationTypeId())) {

                            for (com.solvavel.e2e.uploadDoc.DocumentPojo dpojo : dt.getListOfFiles()) {
                                if (!dpojo.getFilePath().trim().isEmpty()) {
                                    File file = new File(dpojo.getFilePath());
                                    List<File> fileList = new ArrayList<>();
                                    fileList.add(file);
                                    dp.setFile(fileList);
                                    System.out.println(dp);
                                }
                            }
                        }

                    }
                }
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // keep the camera uri in the bundle
        if (mImageCaptureUri != null) {
            savedInstanceState.putString("cameraImageUri", mImageCaptureUri.toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result other than RESULT_OK returns here, before the request code is examined.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        Bitmap bitmap;
        switch (requestCode) {
            // Location settings result: restarts location updates, reads the position and records
            // GPS as enabled.
            case 101:

                switch (resultCode) {
                    case Activity.RESULT_OK:
                        HomeFragment.mGpsService.requestLocationUpdates();
                        getGPSLocationObject();
                        HomeFragment.isGPSEnabled = true;
                        break;
                    case Activity.RESULT_CANCELED:
                        HomeFragment.isGPSEnabled = false;
                        break;
                    default:
                        HomeFragment.isGPSEnabled = false;
                        break;
                }
                break;

            // Camera capture: the photo is recorded in preferences and then cropped. Nothing
            // happens when mImageCaptureUri is null.
            case 1:

                if (mImageCaptureUri != null) {
                    savePhotoInPref();
                    payeeImageFile = new File(mImageCaptureUri.getPath());
                    doCrop();
                }
                break;

            // Crop result: the bitmap comes from the "data" extra and is written back to the
            // capture path, so mImageCaptureUri must still be set.
            case 2:

                final Bundle extras = data.getExtras();
                if (extras != null) {
                    bitmap = extras.getParcelable("data");
                    payerImage.setImageBitmap(bitmap);
                    payeeImageFile = new File(mImageCaptureUri.getPath());
                    CommonHelper.saveCroppedBitmap(mImageCaptureUri.getPath(), bitmap);
                }

                break;

            // Any other request code goes to the ZXing parser; a null result means it was not a
            // scan request. An empty scan is reported as cancelled.
            default:
                IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                if (result != null) {
                    String scanContent = result.getContents();
                    String scanFormat = result.getFormatName();
                    if (scanContent != null && !scanContent.isEmpty()) {

                        processScannedData(scanContent);

                    } else {
                        Toast toast = Toast.makeText(context, "Scan Cancelled", Toast.LENGTH_SHORT);
                        toast.show();
                    }
                } else {
                    Toast toast = Toast.makeText(context, "No scan data received!", Toast.LENGTH_SHORT);
                    toast.show();
                }

                break;
        }
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // context always holds the host Activity; a context that is not an Activity would throw
        // ClassCastException here.
        context = (Activity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Static reference to the most recently created view of this fragment, replaced on each
        // onCreateView.
        staticcontext = this;
        try {
            dao = CommonDAO.getInstance(context);
        } catch (Exception e) {
        }
        // Replaces any existing VM policy with one that detects nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        View rootView = inflater.inflate(R.layout.add_leads_level_1_dynamic, container, false);

        assignIdsToViews(rootView);
        setActionToViews();

        try {
            if (getArguments() != null)
                screenType = getArguments().getString("title");

            // Any title other than "addleads" (ignoring case) hides product selection and loads
            // the existing-lead view. A null title or "addleads" shows the product spinners and
            // hides document upload.
            if (screenType != null && !screenType.equalsIgnoreCase("addleads")) {
                productSubProductView.setVisibility(View.GONE);
                loadMyLeadandMyQueueView();
            } else {
                productSubProductView.setVisibility(View.VISIBLE);
                uploadDocsButton.setVisibility(View.GONE);

                loadSpinnerData();
            }
            // The host intent must carry extras. Without them the exception is logged and
            // geoLocationLeadPojo stays null.
            bundle = this.getActivity().getIntent().getExtras();
            geoLocationLeadPojo = (GeoLocationLeadPojo) bundle.getSerializable("UploadDocumentGeoLocation");
        } catch (Exception e) {
            UiHelper.logError("Error while fetching my receipt details ", e);
        }

        savePhotoInPref();

        // Runs only when the screen was visited before and leadId is already set. leadId is
        // replaced by the static id, submit is disabled and levels two and three are enabled
        // before the lead is fetched.
        if (isVisted && leadId != null) {
            leadId = leadIDStatic;
            SubmitButton.setEnabled(false);
            levelTwoButton.setEnabled(true);
            levelTwoButton.setAlpha(1);
            levelThreeButton.setEnabled(true);
            levelThreeButton.setAlpha(1);

            ServerAPIWrapper.getLeadById(context, leadId, currentFragmentContext);
        }

        madharcardscanner.setEnabled(true);
        madharcardscanner.setAlpha(1);

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // Only the capture URI is saved, and only when set.
        if (mImageCaptureUri != null)
            outState.putString("cameraImageUri", mImageCaptureUri.toString());

    }
}
