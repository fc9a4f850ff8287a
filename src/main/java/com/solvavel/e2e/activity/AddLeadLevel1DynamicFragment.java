package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.Field;
import com.solvavel.commons.pojo.ResponsibilityInfos;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.dao.EcollectDAO;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.HelperInterface;
import com.solvavel.e2e.helper.LevelSeparateHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.interfaces.AddLeadJson;
import com.solvavel.e2e.pojo.AreaPojo;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.EKYCData;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.MachineDealerNamePojo;
import com.solvavel.e2e.pojo.MachineManufacturePojo;
import com.solvavel.e2e.pojo.MachineModelName;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.e2e.pojo.response.ContactDetailResponse;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;
import com.solvavel.geoLocation.pojo.GeoLocationLeadPojo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("ClickableViewAccessibility")
public class AddLeadLevel1DynamicFragment extends Fragment implements OnTaskCompleted,HelperInterface, AddLeadJson {

    public static final String TAG = "Add Leads-1";

    public static final int PICK_FROM_CAMERA = 1;
    public static final int CROP_FROM_CAMERA = 2;
    public static final String LEVEL_ID = "L1";
    public static final String LEVEL3 = "level3";

    /**
     * Computed once when the class loads, so every capture in the same process writes to the same
     * file name, and each new photo overwrites the last one.
     */
    public static final String IMAGE_NAME = "eCollectuserENsourceSales" + String.valueOf(System.currentTimeMillis()) + ".jpg";
    public static final String CAMERA_TAG = "CameraTag";
    public static final String CAMERA_SCALE = "scale";
    public static final String RETURN_DATA = "return-data";
    public static final boolean CAMERA_IS_SCALEABLE = true;
    public static final String FEATURENAME = "Receive Donation";

    public static String productName;
    public static String productGroupName;
    public static String subProductName;
    public static boolean isuploadDocumentChecked;
    public static String selectedSubPro = "";
    public Bundle bundle;
    /**
     * serializeNulls writes null fields as JSON null instead of leaving them out.
     */
    public Gson gson = new GsonBuilder().serializeNulls().create();
    public Context context;
    public Fragment currentFragmentContext;
    /**
     * Static fields, so every instance shares these buttons and the most recently bound view wins.
     */
    public static CustomButton generateFIRButton, SubmitButton, saveAsDraft;

    public boolean btnState = false;
    public List<TextView> dynamicTextViewList = new ArrayList<>();
    public List<Object> dynamicViewList = new ArrayList<>();
    public EcollectDAO ecollectDAO;
    public ArrayList<Field> fields;
    public JSONObject jsonObject = new JSONObject();
    public JSONArray jsonArray;

    public static double latitude;
    public static double longitude;
    public boolean isComingFromAddLead;
    public String levelName = "";
    public static List<CustomField> dynamicCustFieldList = new ArrayList<>();
    public static JSONObject jsonObjectStatic;

    public static List<TemplateData> masterListLevel1 = new ArrayList<>();
    public List<File> payerImageList = new ArrayList<>();
    public String payeeImageName;
    public Uri mImageCaptureUri;
    public File payeeImageFile;
    public boolean isImageFlag;
    public SharedPreferences sharedpreferences;
    public static boolean isVisted = false;
    public GeoLocationLeadPojo geoLocationLeadPojo;
    public String leadId = "";
    public String applicationStatus = "";
    public CommonDAO dao;


    public List<DocumentPojo> documentPojos = new ArrayList<>();
    public List<ProfileIdentifications> listDoc;
    public List<AreaPojo> dealerArea, areaByPinCode, areaGuarantore, areaOfficeArea, areaCoapplicantResidence;
    public List<Product> proList;
    public List<SubProduct> subProList;
    public List<MachineManufacturePojo> machineManufactureList;
    public List<MachineModelName> machineModelNameList;
    public List<MachineDealerNamePojo> machineDealerNameList;

    public String mobilePrimaryNumber = "";

    public static boolean IsFromMobileNumber = false;


    public boolean enableSaveBtn = false;
    public static boolean isEKYCVerificationSucess = false;

    public boolean docUpload = false;
    public int count = 0;

    public static String leadIDStatic = "";
    public static ArrayList<Boolean> firstatus = new ArrayList<>();
    public static ArrayList<Float> firsavedValue = new ArrayList<>();
    public static int countAdd = 0;

    public boolean isProduct = false, isSubProduct = false, isConsumerGroup = false, isBusinessGroup = false;
    /**
     * Starts at -1, before any product position has been stored.
     */
    public static int selectedProductPosition = -1;
    public static AddLeadLevel1DynamicFragment staticcontext;
    public static boolean enableFirBtn;
    public static String workflowDynamic = "MainCardWF";
    public boolean isFromSaveAsDraft = false;


    /*
    Widgets from toolbar
     */
    public ToggleButton logOut;
    public Button backButton;
    public ImageView back;
    public Button dashBoardButton;
    public CustomTextView toolbarText;
    public ImageView myBankLogo;

    /*
   Widgets from UI
    */
    public Spinner productGroupSpinner, productSpinner, subProductSpinner;
    public Button resetButton, saveButton, forwardButton;
    public ToggleButton locationButton;
    public ImageView payerImage, firReport;
    public CustomTextView firResultTextView;
    public Button madharcardscanner;
    public EditText mobileNumberET,aadhaarNumberET;
    public LinearLayout parentLayout, productSubProductView, locationLayout;
    public Button levelTwoButton, levelThreeButton, uploadDocsButton;

    /*
    Widget from e-kyc verification alert dialog
     */
    public EditText ekycOTPEditText;

    /*
    Widget from OTP alert dialog
     */
    public EditText otpEditText;

    public ContactDetailResponse mContactObj;
    public String aadhaarNumberString;
    public static final String ERROR_MESS = "Error code : ";

    public EKYCData ekycData;

    /*
      variable for address fields
      */
    public String name;
    public String gardianName;
    public String postCode;
    public String parentname;
    public String dob;
    public String house;
    public String district;
    public String villageTehsil;
    public String postOffice;
    public String state;
    public String location;
    public String street;
    public String gender;
    public String yearOfBirth;
    public String uid;
    public String careOf;
    public String levelData;
    /**
     * Set by the product selection, not by the address fields grouped above.
     */
    public String productId, productGroupId;
    public String screenType;

    private void alert_dialog() {
        // Falls back to an empty number when no primary mobile number has been stored.
        String mobile = sharedpreferences.getString("primaryMobileNumber","");

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert);
        // The back key and outside taps cannot close this dialog; only the three actions below
        // can.
        dialog.setCancelable(false);

        otpEditText = (EditText) dialog.findViewById(R.id.optEditText);
        Button cancelButton = (Button) dialog.findViewById(R.id.cancelButton);
        Button confirmButton = (Button) dialog.findViewById(R.id.confirmButton);
        TextView tv_re_send_otp = (TextView) dialog.findViewById(R.id.resendOpt);
        TextView tv_skip_otp = (TextView) dialog.findViewById(R.id.skipOtp);
        tv_skip_otp.setVisibility(View.VISIBLE);
        TextView title = (TextView) dialog.findViewById(androidx.work.R.id.title);

        title.setText("Enter the OTP number sent to your lead's phone");
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean aBoolean = false;
                // An empty OTP is rejected and the dialog stays open for another try.
                if (!otpEditText.getText().toString().equals("")) {
                    ServerAPIWrapper.postOTPSkipped(context, otpEditText.getText().toString(), mobile, leadId, false, currentFragmentContext);
                    aBoolean = true;
                } else {
                    aBoolean = false;
                    Toast.makeText(context, "Enter the OTP", Toast.LENGTH_LONG).show();
                }
                if (aBoolean) {
                    dialog.dismiss();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_skip_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping sends whatever is in the field, possibly empty, with the skipped flag
                // set to true.
                ServerAPIWrapper.postOTPSkipped(context, otpEditText.getText().toString(), mobile, leadId, true, currentFragmentContext);
                dialog.dismiss();
            }
        });

        tv_re_send_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resending leaves the dialog open so the new code can be typed in.
                ServerAPIWrapper.resendOTP(context, leadId, currentFragmentContext);
            }
        });
        dialog.show();
    }


    /*
   Assigning id's to widgets from the XML file
    */
    private void assignIdsToViews(View view) {
        // Must run before any server call in this fragment, because the callbacks are routed
        // through currentFragmentContext.
        currentFragmentContext = this;

        /*
         assigning id's to toolbar widgets
         */
        logOut = view.findViewById(R.id.issuereceiptlogout);
        productGroupSpinner = view.findViewById(R.id.levelOneProductGroupSpinner);
        productSpinner = view.findViewById(R.id.levelOneProductSpinner);
        subProductSpinner = view.findViewById(R.id.levelOneSubProductSpinner);
        backButton = view.findViewById(R.id.backbutton);
        saveButton = view.findViewById(R.id.savebtn);
        dashBoardButton = view.findViewById(R.id.homebutton);
        madharcardscanner = view.findViewById(R.id.AdharScanButton);
        resetButton = view.findViewById(R.id.resetbtn);
        forwardButton = view.findViewById(R.id.nextbtn);
        levelTwoButton = view.findViewById(R.id.level2Btn);
        levelThreeButton = view.findViewById(R.id.level3Btn);
        uploadDocsButton = view.findViewById(R.id.uploadDocumentsButton);
        parentLayout = view.findViewById(R.id.level1Layout);
        productSubProductView = view.findViewById(R.id.proAndSuproSelectionLayout);
        locationLayout = view.findViewById(R.id.locationLayout);
        // Hidden from the start; geotagging is not shown on this screen at first.
        locationLayout.setVisibility(View.GONE);
        locationButton = view.findViewById(R.id.geotaggingButton);
        payerImage = view.findViewById(R.id.level1_profile_image);
        generateFIRButton = view.findViewById(R.id.generateFIRButton);
        SubmitButton = view.findViewById(R.id.SubmitButton);
        saveAsDraft = view.findViewById(R.id.tv_save_as_draft);
        // The helper keeps this layout in a static field, so the last fragment to bind its views
        // owns it.
        LevelSeparateHelper.parentLayout = parentLayout;
        firResultTextView = view.findViewById(R.id.firresultdisplayText);
        firReport = view.findViewById(R.id.firReport);

        //Set Initial button views
        forwardButton.setAlpha(0.6f);
        resetButton.setAlpha(0.6f);
        resetButton.setEnabled(false);
        saveButton.setAlpha(0.6f);
        myBankLogo = view.findViewById(R.id.mybanklogo);
        levelTwoButton.setAlpha(0.6f);
        levelTwoButton.setEnabled(false);
        levelThreeButton.setAlpha(0.6f);
        levelThreeButton.setEnabled(false);
        back = view.findViewById(com.solvavel.crop.R.id.back);
        toolbarText = view.findViewById(R.id.toolbarText);
        toolbarText.setText("Add Leads");

        // Deliberately empty: the back arrow is consumed here and does nothing.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /*
             Updates the lead status when the stored application status is a draft or not set
         */
    private void callUpdateLeadStatusApi() {
        // With no lead id there is nothing to update, so no request is made.
        if (!TextUtils.isEmpty(leadId)) {

            String status = context.getSharedPreferences("LevelData", 0).getString("ApplicationStatus", "");
            // Sends the "level one submitted" status only when the stored status is SavedAsDraft
            // (any case) or not yet set. Any other stored status leaves the lead unchanged.
            if (status.equalsIgnoreCase("SavedAsDraft") || status.equalsIgnoreCase("") )
            ServerAPIWrapper.updateLeadStatus(context, AppUtils.createJsonForUpdateLeadStatus(getResources().getString(R.string.string_activity_my_queue_levelonesubmitted), leadId,
                    workflowDynamic), currentFragmentContext);
        }
    }

    private void captureImageFromCamera()
    {
        try
        {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera app writes the full-size photo to this file in the external storage root.
            // The result comes back to onActivityResult under PICK_FROM_CAMERA.
            mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), IMAGE_NAME));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intent.putExtra(RETURN_DATA, true);
            startActivityForResult(intent, PICK_FROM_CAMERA);
        }
        catch (ActivityNotFoundException e) {
            String error_msg = "Error while capturing image " + e.toString();
        }

    }

    private String constructJson() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.accumulate("CurrentStatus", applicationStatus);
            jsonObject.accumulate("WorkFlowStatus", workflowDynamic);
            // Takes the role from the first responsibility only. If the profile or that list is
            // missing, the catch below swallows the error, and the JSON goes out with only
            // CurrentStatus and WorkFlowStatus.
            jsonObject.accumulate("AccountabilityTypeId", ((ResponsibilityInfos) HomeFragment.profileDetails.getResponsibilityInfos().get(0)).getRole());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    public static boolean checkCreditCardProduct(){

        boolean flag=false;
        // With no product group chosen yet, nothing counts as a credit card product.
        if(productGroupName==null)
            return flag;

        // Matches group "basic" with product "card" or "CA", ignoring case. Once productGroupName
        // is set, productName must be non-null or this throws.
        if(productGroupName.equalsIgnoreCase("basic") && (productName.equalsIgnoreCase("card") || productName.equalsIgnoreCase("CA"))){
            flag=true;
        }
         return flag;
    }

    public boolean policyCheckStatus;
    public boolean shouldShow = true;
    public AlertDialog policyCheck = null;


    private void checkGPSLocation() {

        /*
        Step 1:check if GPS is on or off
         */
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // If the provider check throws, this stays false, and the flow goes to the settings check
        // instead of reading the location.
        Boolean isGpsEnabled = false;

        try {
            isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
        }

        // Check if enabled and if not send user to the GPS settings
        if (!isGpsEnabled) {
            checkLocationSettings();
        } else {
            getGPSLocationObject();
        }
    }

    /**
     * Kept distinct from PICK_FROM_CAMERA (1) and CROP_FROM_CAMERA (2), so onActivityResult can
     * tell the results apart.
     */
    public final int REQUEST_CHECK_SETTINGS = 101;

    private void checkLocationSettings() {
        GoogleApiClient googleApiClientMain = HomeFragment.mGpsService.getGoogleClient();
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(HomeFragment.mGpsService.getLocationRequest());
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClientMain, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult locationSettingsResult) {
                final Status status = locationSettingsResult.getStatus();
                // Status codes other than these two are ignored, so no location is fetched in that
                // case.
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // Updates are started before the location is read, so the GPS service has
                        // a fix to return.
                        HomeFragment.mGpsService.requestLocationUpdates();
                        getGPSLocationObject();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Show the dialog by calling startResolutionForResult(), and check the
                            // result in onActivityResult().
                            status.startResolutionForResult((Activity) context, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });

    }


    private void clearDocuments()
    {
        try {
            // Any exception is swallowed so clearing never aborts the caller. If the first call
            // throws, the lead document list is left as it was.
            UploadDoc_Helper.clearAllStaticData();
            E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();

        }catch (Exception e){

            e.toString();
        }
    }

    /**
     * Resets each machine list to a single "Select" placeholder with an empty id. All three lists
     * hold the same GenericSpinnerData instance, so changing it through one list changes it in all
     * three.
     */
    private void clearMachineModelValues()
    {
        if (ValidationHelper.machineManufactureListWithId.size() > 0) {
            ValidationHelper.machineManufactureListWithId.clear();
        }

        if (ValidationHelper.machineDealerNameListWithid.size() > 0) {
            ValidationHelper.machineDealerNameListWithid.clear();
        }

        if (ValidationHelper.machineModelNameListWithid.size() > 0) {
            ValidationHelper.machineModelNameListWithid.clear();
        }

        GenericSpinnerData tempData = new GenericSpinnerData();
        tempData.setId("");
        tempData.setName("Select");

        ValidationHelper.machineManufactureListWithId.add(tempData);
        ValidationHelper.machineDealerNameListWithid.add(tempData);
        ValidationHelper.machineModelNameListWithid.add(tempData);
    }

}
