/*
 * Runs the first level of a lead-entry screen. The user picks a product group, product and
 * sub-product, the server supplies a form template for that choice, and the form is built from it,
 * checked, and sent as a new or edited lead. Every ServerAPIWrapper call passes this fragment as
 * its callback, and onTaskCompleted routes each reply by request tag to a handler, so one step
 * starts the next inside those handlers: photo and document uploads, then adding or editing the
 * lead, then a status update, then a fresh read of the lead by id. Form values travel through the
 * LevelData shared preferences. SaveDataHelper writes them from the views, DataInitializerHelper
 * writes them back into the views, and createJsonObject reshapes them into the request body.
 * Static fields carry the template, the field lists, the lead id, the coordinates and the product
 * names from one instance to the next, and onCreateView must run before any listener or reply,
 * because it binds the views and sets latestInstance.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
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
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.solvavel.commons.adapter.CropOptionAdapter;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.CropOption;
import com.solvavel.commons.pojo.Field;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.MyLeads;
import com.solvavel.e2e.activity.converts.MyQueue;
import com.solvavel.e2e.adaptors.ProductGroupSpinnerAdapter;
import com.solvavel.e2e.adaptors.ProductSpinnerAdapter;
import com.solvavel.e2e.adaptors.SubProductSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.e2e.dao.EcollectDAO;
import com.solvavel.e2e.helper.ButtonState;
import com.solvavel.e2e.helper.DataInitializerHelper;
import com.solvavel.e2e.helper.DataValidateHelper;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.helper.DynamicViewHelper;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.FetchDropdownValuesFromServerJson;
import com.solvavel.e2e.helper.HelperInterface;
import com.solvavel.e2e.helper.LevelSeparateHelper;
import com.solvavel.e2e.helper.SaveDataHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.helper.ValidationHelper;
import com.solvavel.e2e.helper.WriteFile;
import com.solvavel.e2e.interfaces.AddLeadJson;
import com.solvavel.e2e.pojo.AreaPojo;
import com.solvavel.ecollectCF.pojo.ContractPaymentDoc;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.EKYCData;
import com.solvavel.e2e.pojo.Fields;
import com.solvavel.e2e.pojo.FirRequest;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.LevelTemplateData;
import com.solvavel.e2e.pojo.MachineDealerNamePojo;
import com.solvavel.e2e.pojo.MachineManufacturePojo;
import com.solvavel.e2e.pojo.MachineModelName;
import com.solvavel.e2e.pojo.NextWorkFlowStatusPojo;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.ProductGroup;
import com.solvavel.e2e.pojo.ProfileIdentificationCreate;
import com.solvavel.e2e.pojo.ProfileIdentifications;
import com.solvavel.e2e.pojo.SubProduct;
import com.solvavel.e2e.pojo.TemplateData;
import com.solvavel.e2e.pojo.response.ContactDetailResponse;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;
import com.solvavel.geoLocation.pojo.GeoLocationLeadPojo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import unnamed.UiHelper;

/**
 * Shared state sits in static fields, so the latest fragment instance overwrites what others see:
 * the custom field list, the level-one template list, the coordinates and the last built lead
 * JSON.
 *
 * Several fields are static, so the template list, custom field list, lead id, coordinates,
 * product names and workflow name are shared by every instance and outlive the fragment; a new
 * instance starts with whatever the last one left.
 *
 * Fills the product group, product and sub-product spinners from cached lists and server
 * responses, keeping selections in LevelData preferences. The static fields are shared by every
 * instance.
 *
 * The suppression covers the touch listeners below, which handle ACTION_UP themselves without
 * calling performClick().
 *
 * Handles every server response for the level one add-lead screen. It creates the lead, uploads
 * its documents, updates workflow status, reloads the lead, and scores the FIR report.
 *
 * First add-lead screen. It takes barcode XML into the scanned-data fields, validates the dynamic
 * form, and saves the lead's fields and documents to the local store.
 */
@SuppressLint("ClickableViewAccessibility")
public class AddLeadLevel1DynamicFragment extends Fragment implements OnTaskCompleted,HelperInterface, AddLeadJson {

    /**
     * The same text is passed as a literal title or screen key to nearly every alert and helper
     * call in this class.
     */
    public static final String TAG = "Add Leads-1";

    /**
     * Request codes for the camera and crop activities. onActivityResult switches on these and on
     * REQUEST_CHECK_SETTINGS (101), and any other request code falls through to the barcode-scan
     * branch, so a new code must not reuse these values.
     */
    public static final int PICK_FROM_CAMERA = 1;
    public static final int CROP_FROM_CAMERA = 2;
    public static final String LEVEL_ID = "L1";
    public static final String LEVEL3 = "level3";

    /**
     * The timestamp is read once, when the class is initialised, so every photo taken in the same
     * process is written to the same file name in external storage.
     */
    public static final String IMAGE_NAME = "eCollectuserENsourceSales" + String.valueOf(System.currentTimeMillis()) + ".jpg";
    public static final String CAMERA_TAG = "CameraTag";
    public static final String CAMERA_SCALE = "scale";
    public static final String RETURN_DATA = "return-data";
    public static final boolean CAMERA_IS_SCALEABLE = true;
    public static final String FEATURENAME = "Receive Donation";

    /**
     * In this class productGroupName holds the chosen group's name, or the lead's productName from
     * the server, and productName holds the chosen product's name, or the lead's subproductName.
     * checkCreditCardProduct reads both, and so does every branch that depends on it.
     */
    public static String productName;
    public static String productGroupName;
    public static String subProductName;
    /**
     * Set to true just before the upload-documents screen is opened from this fragment.
     */
    public static boolean isuploadDocumentChecked;
    /**
     * The sub-product spinner listener compares the newly picked name with this one. A different
     * name fetches a new template from the server, while the same name rebuilds the form from
     * masterListLevel1 without a network call.
     */
    public static String selectedSubPro = "";
    /**
     * Holds the host activity's intent extras. Both loadSpinnerData and onCreateView read them,
     * for the contact object and for the geolocation object.
     */
    public Bundle bundle;
    /**
     * serializeNulls writes null fields as JSON null instead of leaving them out.
     *
     * Only this Gson drives createUIInOffline; creatingViewsInLayout builds its own local Gson.
     *
     * With serializeNulls, fields that are null are written as JSON null instead of being left
     * out, so the server always receives every key of FirRequest and ProfileIdentificationCreate.
     */
    public Gson gson = new GsonBuilder().serializeNulls().create();
    /**
     * Set in onAttach to the host activity. Several listeners cast it back to Activity for logout,
     * location resolution and the 401 logout.
     */
    public Context context;
    /**
     * This fragment, handed to every ServerAPIWrapper call as the receiver of its reply.
     * assignIdsToViews sets it, so no server call may be made before onCreateView has bound the
     * views.
     */
    public Fragment currentFragmentContext;
    /**
     * Static fields, so every instance shares these buttons and the most recently bound view wins.
     *
     * These buttons and lists are static, so every instance of the fragment shares them and each
     * response changes the same views and state.
     */
    public static CustomButton generateFIRButton, SubmitButton, saveAsDraft;

    public boolean btnState = false;
    /**
     * These lists are replaced by UmeedLevelSeparateHelper's lists each time a template is built.
     * creatingViewsInLayout removes the first entry from all three at once, so they are kept in
     * step with dynamicCustFieldList.
     */
    public List<TextView> dynamicTextViewList = new ArrayList<>();
    public List<Object> dynamicViewList = new ArrayList<>();
    public EcollectDAO ecollectDAO;
    public ArrayList<Field> fields;
    /**
     * The request body. SaveDataHelper.save fills it from the form, createJsonObject reshapes it
     * under leadData and at top level, and saveLeadToServer sends it. Several error branches reset
     * it to an empty object.
     */
    public JSONObject jsonObject = new JSONObject();

    /**
     * Filled from the GPS service and reset to 0 whenever the location toggle is pressed. For
     * products other than the credit-card pair, createJsonObject writes both values as strings, so
     * a lead saved without a fix carries "0.0".
     */
    public static double latitude;
    public static double longitude;
    public boolean isComingFromAddLead;
    public String levelName = "";
    /**
     * Static and replaced on every template build, so it always describes the form that was built
     * last, in whichever instance built it.
     */
    public static List<CustomField> dynamicCustFieldList = new ArrayList<>();
    /**
     * Assigned only at the end of createJsonObject's credit-card branch. It is the same object as
     * jsonObject, not a copy, so the workflow keys that saveLeadToServer adds later also appear
     * here. isCreditCard reads its ids.
     */
    public static JSONObject jsonObjectStatic;

    /**
     * Each template load assigns a new list here, so views built from an older template no longer
     * match it.
     */
    public static List<TemplateData> masterListLevel1 = new ArrayList<>();
    /**
     * Holds at most one file, the captured photo. validateAndSave clears it and adds the photo
     * before uploading.
     */
    public List<File> payerImageList = new ArrayList<>();
    public String payeeImageName;
    /**
     * A file Uri in the external storage root. The camera writes to it, and both the camera and
     * crop results read it back instead of reading the returned intent.
     */
    public Uri mImageCaptureUri;
    public File payeeImageFile;
    /**
     * Set only while the photo upload is in flight. uploadImageAndDocument uses it to tell the
     * photo's reply apart from a document's reply, since both come back under the same tag.
     */
    public boolean isImageFlag;
    /**
     * Points at the LevelData preferences after any of the loaders, listeners or validators has
     * run, and they reassign it repeatedly.
     */
    public SharedPreferences sharedpreferences;
    /**
     * Set to true once the server has accepted a new lead. It then makes onCreateView fetch that
     * lead again and makes later saves pass leadIDStatic. Being static, it stays true for the
     * whole process.
     */
    public static boolean isVisted = false;
    public GeoLocationLeadPojo geoLocationLeadPojo;
    /**
     * Taken from the add-lead reply's "message" key, or its "id" key when "message" is absent, or
     * read from the myleadsummary preferences when an existing lead is opened.
     */
    public String leadId = "";
    public String applicationStatus = "";
    public CommonDAO dao;


    /**
     * One entry per upload field of the template. The upload chain posts the first entry and
     * removes it when its reply arrives, so the list shrinks to empty as the uploads finish.
     */
    public List<DocumentPojo> documentPojos = new ArrayList<>();
    /**
     * Built up from upload replies through setDataForUploadDoucment and validateAndSave creates it
     * afresh. Once a lead id exists, it is stamped with that id and posted through postUploadDocs.
     */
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

    /**
     * Set to true after a successful document-status post or geolocation post.
     */
    public boolean docUpload = false;
    /**
     * Counts reads of the lead whose reply lacked ApplicationNumber. The checks pass while it is
     * 0, 1 or 2, so the lead is fetched up to three more times before the screen gives up and
     * returns to Home.
     */
    public int leadFetchRetries = 0;

    /**
     * Empty until the server accepts a lead. saveLeadToServer adds a lead while it is empty and
     * edits one otherwise, and uploads and status updates stamp documents with it.
     */
    public static String leadIDStatic = "";
    /**
     * A FIR reply inserts its result at index 0 of both lists, and a successful add-lead reply
     * empties them.
     */
    public static ArrayList<Boolean> firstatus = new ArrayList<>();
    public static ArrayList<Float> firsavedValue = new ArrayList<>();
    public static int countAdd = 0;

    /**
     * Product requests and sub-product requests share one reply tag, so these flags pick the
     * loader. onTaskCompleted checks isProduct first, and each loader clears its own flag, so
     * after the product list loads the next reply with that tag goes to the sub-product loader.
     */
    public boolean isProduct = false, isSubProduct = false, isConsumerGroup = false, isBusinessGroup = false;
    /**
     * Starts at -1, before any product position has been stored.
     *
     * Starts at -1 so the first loadSubProductData call, which is passed index 0, differs and
     * clears LevelData. Later calls with 0 leave it alone. Being static, this holds once per
     * process, not once per fragment.
     */
    public static int selectedProductPosition = -1;
    /**
     * onCreateView sets it. The static scanNow needs it to reach an attached activity.
     */
    public static AddLeadLevel1DynamicFragment latestInstance;
    /**
     * Set to true once a FIR score has arrived. From then on, touching the FIR button only
     * re-locks the scored spinners instead of asking for another report.
     */
    public static boolean enableFirBtn;
    /**
     * Starts as "MainCardWF". Each template-id reply replaces it with that template's workflow
     * name, and the value is sent with new leads and status updates.
     */
    public static String workflowDynamic = "MainCardWF";
    /**
     * Set by the save-as-draft button. createJsonObject then skips some copies, and the lead-read
     * reply clears the flag, shows a saved message and leaves for Home.
     */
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
    /**
     * For collecting data from Mahdhar Card
     */
    public Button madharcardscanner, qrScanButton;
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

    /**
     * The contact passed in the intent extras. When the user arrives from a contact, its ids pick
     * the spinner entries and its fields prefill the form.
     */
    public ContactDetailResponse mContactObj;
    public String aadhaarNumberString;
    public static final String ERROR_MESS = "Error code : ";

    public EKYCData ekycData;

    /*
      variable for address fields
      */
    public String name;
    /**
     * Filled by processScannedData from the attributes of the scanned barcode element. Any
     * attribute that is absent leaves its field null.
     */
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
    /**
     * variables to hold scanned data
     */
    public String uid;
    public String careOf;
    public String levelData;
    public String productId, productGroupId;
    public String screenType;

    /**
     * Shown when the FIR report request returns 400. The mobile number comes from the
     * primaryMobileNumber key of whatever preferences sharedpreferences points at. Each button
     * reports to the server with this fragment as callback.
     */
    private void showOtpDialog() {
        String mobile = sharedpreferences.getString("primaryMobileNumber","");

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert);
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
                // Confirm with an empty box shows a toast and leaves the dialog open. Otherwise it
                // posts the OTP with the skip flag false and closes the dialog.
                Boolean otpEntered = false;
                if (!otpEditText.getText().toString().equals("")) {
                    ServerAPIWrapper.postOTPSkipped(context, otpEditText.getText().toString(), mobile, leadId, false, currentFragmentContext);
                    otpEntered = true;
                } else {
                    otpEntered = false;
                    Toast.makeText(context, "Enter the OTP", Toast.LENGTH_LONG).show();
                }
                if (otpEntered) {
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
                // Skip posts whatever is in the box, even if empty, with the skip flag true, then
                // closes the dialog.
                ServerAPIWrapper.postOTPSkipped(context, otpEditText.getText().toString(), mobile, leadId, true, currentFragmentContext);
                dialog.dismiss();
            }
        });

        tv_re_send_otp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resend leaves the dialog open, so the new code can be typed into the same box.
                ServerAPIWrapper.resendOTP(context, leadId, currentFragmentContext);
            }
        });
        dialog.show();
    }


    /*
   Assigning id's to widgets from the XML file
    */
    private void assignIdsToViews(View view) {
        // This assignment must come before setActionToViews and before any server call, since
        // every ServerAPIWrapper call passes currentFragmentContext as the reply target.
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
        qrScanButton = view.findViewById(R.id.qrScanButton);
        resetButton = view.findViewById(R.id.resetbtn);
        forwardButton = view.findViewById(R.id.nextbtn);
        levelTwoButton = view.findViewById(R.id.level2Btn);
        levelThreeButton = view.findViewById(R.id.level3Btn);
        uploadDocsButton = view.findViewById(R.id.uploadDocumentsButton);
        parentLayout = view.findViewById(R.id.level1Layout);
        productSubProductView = view.findViewById(R.id.proAndSuproSelectionLayout);
        locationLayout = view.findViewById(R.id.locationLayout);
        // The location row stays hidden until a template with entries is built for a product that
        // is not the credit-card pair.
        locationLayout.setVisibility(View.GONE);
        locationButton = view.findViewById(R.id.geotaggingButton);
        payerImage = view.findViewById(R.id.level1_profile_image);
        generateFIRButton = view.findViewById(R.id.generateFIRButton);
        SubmitButton = view.findViewById(R.id.SubmitButton);
        saveAsDraft = view.findViewById(R.id.tv_save_as_draft);
        // Hands the form container to LevelSeparateHelper through a static field, so that helper
        // works on this screen's layout.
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
        // Runs only once a lead id is known. The status comes from the ApplicationStatus key that
        // the lead-read reply stores in LevelData. Its reply goes to updateLeadStatusResponse,
        // which reads the lead again.
        if (!TextUtils.isEmpty(leadId)) {

            String status = context.getSharedPreferences("LevelData", Context.MODE_PRIVATE).getString("ApplicationStatus", "");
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
            // The camera is told to write the full-size image to this Uri. onActivityResult then
            // uses mImageCaptureUri, not the returned intent, to find the photo.
            mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), IMAGE_NAME));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intent.putExtra(RETURN_DATA, true);
            startActivityForResult(intent, PICK_FROM_CAMERA);
        }
        catch (ActivityNotFoundException e) {
            String error_msg = "Error while capturing image " + e.toString();
            Toast.makeText(context, error_msg, Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Builds the body that postCurrentStatus sends for a queued lead. accumulate on a new object
     * acts like put. The role is read from the first responsibility of
     * HomeFragment.profileDetails, and if that read throws, the JSON keeps only the keys added
     * before it.
     */
    private String constructJson() {
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.accumulate("CurrentStatus", applicationStatus);
            jsonObject.accumulate("WorkFlowStatus", workflowDynamic);
            jsonObject.accumulate("AccountabilityTypeId", HomeFragment.profileDetails.getResponsibilityInfos().get(0).getRole());

        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * Returns true only for the group "basic" together with the product "card" or "CA", compared
     * without case. For example, "Basic" and "ca" give true, and "Basic" and "Loan" give false. A
     * null group name returns false at once.
     */
    public static boolean checkCreditCardProduct(){

        boolean flag=false;
        if(productGroupName==null)
            return flag;

        if(productGroupName.equalsIgnoreCase("basic") && (productName.equalsIgnoreCase("card") || productName.equalsIgnoreCase("CA"))){
            flag=true;
        }
         return flag;
    }

    /**
     * Set to true when the add-lead reply reports Level1PolicyCheckPassed. The lead-read reply
     * then disables save as draft and, after the retries run out, picks the policy message.
     */
    public boolean policyCheckStatus;
    public boolean shouldShow = true;
    /**
     * The loader dialog that saveLeadToServer shows for 1.5 seconds before sending the lead.
     */
    public AlertDialog policyCheck = null;


    /**
     * An exception from the provider check leaves isGpsEnabled false, so the settings request
     * below still runs.
     */
    private void checkGPSLocation() {

        /*
        Step 1:check if GPS is on or off
         */
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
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

    public final int REQUEST_CHECK_SETTINGS = 101;

    /**
     * Uses the location request of HomeFragment.mGpsService. SUCCESS starts updates and reads a
     * fix at once. RESOLUTION_REQUIRED opens the system dialog, whose answer returns to
     * onActivityResult under REQUEST_CHECK_SETTINGS. Any other status code does nothing.
     */
    private void checkLocationSettings() {
        GoogleApiClient googleApiClientMain = HomeFragment.mGpsService.getGoogleClient();
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(HomeFragment.mGpsService.getLocationRequest());
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClientMain, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult locationSettingsResult) {
                final Status status = locationSettingsResult.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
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


    /**
     * Empties the static upload state after a lead is saved, so the next lead starts with no
     * leftover documents. Any exception is swallowed.
     */
    private void clearDocuments()
    {
        try {
            UploadDoc_Helper.clearAllStaticData();
            E2EHelper.LIST_OF_LEAD_DOCUMENTS.clear();

        }catch (Exception e){

            e.toString();
        }
    }

    /**
     * Leaves each of the three machine lists holding a single "Select" entry with an empty id. The
     * same GenericSpinnerData object sits in all three lists, so changing it changes every list.
     * Called whenever a real sub-product is chosen.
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


    /**
     * The coordinates come from the geoLocationLeadPojo passed in the intent extras, not from the
     * live latitude and longitude fields. The other three keys are sent as empty strings.
     */
    private String createGeoLocationJson() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("Latitude", geoLocationLeadPojo.getLatitudeValue());
            jsonObject.accumulate("Longitude", geoLocationLeadPojo.getLongitudeValue());
            jsonObject.accumulate("locationName", "");
            jsonObject.accumulate("createdBy", "");
            jsonObject.accumulate("createdDate", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Builds the form from a template string given by the caller, using the serializeNulls Gson.
     * Only JSONException is caught, so a template that is not JSON leaves the list empty and hides
     * the form. Views are built by UmeedLevelSeparateHelper, attached to parentLayout, and then
     * filled from preferences, in that order.
     */
    private void createUIInOffline(String result) {

        masterListLevel1 = new ArrayList<>();


        try {
            JSONObject jsonObject = new JSONObject(result);

            LevelTemplateData levelTemplateData = gson.fromJson(jsonObject.toString(), LevelTemplateData.class);

            for (int i = 0; i < levelTemplateData.getTemplateData().length; i++) {
                masterListLevel1.add(levelTemplateData.getTemplateData()[i]);
            }

        } catch (JSONException e) {
        }

        // createViews must run before its textViewList, viewsList and customFieldLevel are read,
        // because those static lists are what it produces.
        UmeedLevelSeparateHelper.createViews(masterListLevel1, context);

        dynamicTextViewList = UmeedLevelSeparateHelper.textViewList;
        dynamicViewList = UmeedLevelSeparateHelper.viewsList;
        dynamicCustFieldList = UmeedLevelSeparateHelper.customFieldLevel;

        if (masterListLevel1.isEmpty()) {
            parentLayout.setVisibility(View.GONE);
            locationLayout.setVisibility(View.GONE);
        } else {
            parentLayout.setVisibility(View.VISIBLE);
            if (!checkCreditCardProduct()) {
                locationLayout.setVisibility(View.VISIBLE);
            }
        }


        DynamicViewHelper.creatingDynamicViews("Add Leads-1", context, parentLayout, dynamicTextViewList,
                dynamicViewList, dynamicCustFieldList);
        DataInitializerHelper.setDataToView(sharedpreferences, result, context, parentLayout,
                dynamicTextViewList, dynamicViewList, dynamicCustFieldList, productSpinner, "addleads");
    }

    /**
     * Rebuilds the form for an existing lead from the template saved under "L1" by
     * getTemplateFromServer. The template must have at least two sections in its first entry,
     * because the second section's field count is read before the lists are filled.
     */
    private void creatingViewsInLayout() {

        String levelOnetemp = context.getSharedPreferences("L1", Context.MODE_PRIVATE).getString("L1", "");

        masterListLevel1 = new ArrayList<>();

        try {
            Gson gson = new Gson();
            // Strips every backslash before parsing, which getTemplateFromServer also does before
            // it reads the same text.
            levelOnetemp = levelOnetemp.replaceAll("\\\\","");
            // Parsed only to reject a malformed template before Gson reads it
            new JSONObject(levelOnetemp);

            LevelTemplateData levelTemplateData = gson.fromJson(levelOnetemp.toString(), LevelTemplateData.class);

            int end = levelTemplateData.getTemplateData()[0].getSections()[1].getFields().length;

            // For the credit-card pair, any field keyed employersName in the second section has
            // its key blanked. Fields are not removed, so the backward loop gives the same result
            // as a forward one. For example, with keys [name, employersName, email], only the
            // middle key becomes empty.
            if (checkCreditCardProduct()) {

                for (int j = end - 1 ; j >= 0 ; j--) {
                    Fields newField = levelTemplateData.getTemplateData()[0].getSections()[1].getFields()[j];
                    switch (levelTemplateData.getTemplateData()[0].getSections()[1].getFields()[j].getKey()) {
                        case "employersName":
                            newField.setKey("");
                            break;
                    }
                }
            }

            for (int j = 0; j < levelTemplateData.getTemplateData().length; j++) {
                masterListLevel1.add(levelTemplateData.getTemplateData()[j]);
            }

        } catch (JSONException e) {
        }

        UmeedLevelSeparateHelper.createViews(masterListLevel1, context);

        dynamicTextViewList = UmeedLevelSeparateHelper.textViewList;
        dynamicViewList = UmeedLevelSeparateHelper.viewsList;
        dynamicCustFieldList = UmeedLevelSeparateHelper.customFieldLevel;

        // Drops the first entry of all three lists together on this path, so the first view built
        // from the template is not placed in the layout when an existing lead is shown.
        dynamicTextViewList.remove(0);
        dynamicViewList.remove(0);
        dynamicCustFieldList.remove(0);



        if (masterListLevel1.isEmpty()) {
            parentLayout.setVisibility(View.GONE);
        } else {
            parentLayout.setVisibility(View.VISIBLE);
        }
        DynamicViewHelper.creatingDynamicViews("Add Leads-1", context, parentLayout, dynamicTextViewList,
                dynamicViewList, dynamicCustFieldList);

        // Fills the new views from levelData, the saved lead summary, rather than from the
        // template text.
        setDataToViews();

    }


    /**
     * Drops documents that never got a file. getListOfDocument sets a file only for a document
     * type with a non-blank path. Removing through the iterator avoids a
     * ConcurrentModificationException.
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
     * Reshapes the body built by SaveDataHelper.save. Every custom field is copied from LevelData
     * into leadData. For the credit-card pair, the server's top-level keys are then derived from
     * leadData and leadData is given its defaults. A failure in any step of the second try block
     * skips every step after it.
     */
    private void createJsonObject() {

        SharedPreferences l1 = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        JSONObject mainJson = null;
        try {
            mainJson = jsonObject.getJSONObject("leadData");
        } catch (Exception e) {
            e.printStackTrace();
        }


        getDataFromViewLead();

        // Values that look like dd-dd-dddd go through DateHelper.dateFormater. For example,
        // "05-03-1990" matches and is reformatted, while "5-3-1990" does not match and is sent as
        // typed. The branch(Hub) value is written twice, the second time as branchPreferenceId.
        for (CustomField field : dynamicCustFieldList) {
            try {

                if (l1.getString(field.getLabelId(), "").matches("([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])")) {
                    SaveDataHelper.createJsonObject(field.getLabelId(),
                            DateHelper.dateFormater(l1.getString(field.getLabelId(), "")), field, mainJson);
                } else if (field.getLabelId().equalsIgnoreCase("branch(Hub)")) {
                    SaveDataHelper.createJsonObject(field.getLabelId(), l1.getString(field.getLabelId(), ""), field, mainJson);
                    SaveDataHelper.createJsonObject("branchPreferenceId", l1.getString(field.getLabelId(), ""), field, mainJson);
                } else {
                    SaveDataHelper.createJsonObject(field.getLabelId(), l1.getString(field.getLabelId(), ""), field, mainJson);
                }

            } catch (Exception e) {
                e.getMessage();

            }
        }

        try {

            // Coordinates go as strings only for products other than the credit-card pair. Without
            // a fix they are "0.0".
            if (!checkCreditCardProduct()) {

                mainJson.put("Latitude", latitude + "");
                mainJson.put("Longitude", longitude + "");

            }

            // leadData never carries PrimaryMobileNumber. IqamaNumber is always present, as an
            // empty string if it was missing, MonthsInBusiness is always JSON null and ServiceType
            // is always empty.
            mainJson.remove("PrimaryMobileNumber");
            if (mainJson.has("IqamaNumber")) {
                mainJson.put("IqamaNumber", mainJson.get("IqamaNumber"));
            } else {
                mainJson.put("IqamaNumber", "");
            }
            mainJson.put("MonthsInBusiness", JSONObject.NULL);
            mainJson.put("ServiceType", "");

        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // After saveJsontoJson merges, leadData is put back under its own key, so leadData
            // ends up holding the values added above.
            SaveDataHelper.saveJsontoJson(mainJson, jsonObject);

            jsonObject.put("leadData", mainJson);

            // For products other than the credit-card pair, the top-level CitizenId comes from the
            // scanned uIDNumber, or is empty.
            if (!checkCreditCardProduct()) {
                if (mainJson.has("uIDNumber")) {
                    jsonObject.put("CitizenId", mainJson.get("uIDNumber"));
                } else {
                    jsonObject.put("CitizenId", "");
                }
            }


            // The credit-card branch copies leadData values into top-level keys under new names,
            // for example firstName to FirstName, email to PrimaryEMail, mobileNo to
            // PrimaryMobileNumber and monthlyIncomeInSAR to MonthlySalary. Where a value is
            // missing, it puts an empty string or JSON null.
            if (checkCreditCardProduct()) {

                // On the add screen the status is levelonesubmitted, both for drafts and for
                // submits. On other screens it is copied only if leadData has one.
                if (screenType.equals("addleads")) {
                    if (isFromSaveAsDraft) {
                        jsonObject.put("ApplicationStatus", "levelonesubmitted");
                    } else {
                        jsonObject.put("ApplicationStatus", "levelonesubmitted");
                    }
                } else {
                    if (mainJson.has("ApplicationStatus")) {
                        jsonObject.put("ApplicationStatus", mainJson.get("ApplicationStatus"));
                    }
                }

                // Hyphens are stripped from the source code, both at top level and in leadData.
                // For example, "AB-12-3" becomes "AB123".
                if (mainJson.has("applicationSourceCode")) {
                    String applicationSourceCodeString =
                            mainJson.get("applicationSourceCode").toString();

                    jsonObject.put("applicationSourceCode", applicationSourceCodeString.replace("-", ""));
                } else {
                    jsonObject.put("applicationSourceCode", "");
                }
                if (mainJson.has("applicationSourceCode")) {
                    mainJson.put("applicationSourceCode", mainJson.get("applicationSourceCode").toString().replace("-", ""));
                } else {
                    mainJson.put("applicationSourceCode", "");
                }

                // The top-level AverageBankBalance is set only for a full submit. In leadData, a
                // missing value becomes JSON null.
                if (!isFromSaveAsDraft) {
                    if (mainJson.has("AverageBankBalance")) {
                        jsonObject.put("AverageBankBalance", mainJson.get("AverageBankBalance"));
                    } else {
                        jsonObject.put("AverageBankBalance", "");
                    }
                }
                if (mainJson.has("AverageBankBalance")) {
                    mainJson.put("AverageBankBalance", mainJson.get("AverageBankBalance"));
                } else {
                    mainJson.put("AverageBankBalance", JSONObject.NULL);
                }
                if (mainJson.has("branchId")) {
                    jsonObject.put("branchId", mainJson.get("branchId"));
                } else {
                    jsonObject.put("branchId", "");
                }
                if (mainJson.has("CampaignName")) {
                    mainJson.put("CampaignName", mainJson.get("CampaignName"));
                } else {
                    mainJson.put("CampaignName", "");
                }
                // The top-level CampaignName comes from the lower-case campaignName key, while
                // leadData keeps its own CampaignName, or an empty string.
                if (mainJson.has("campaignName")) {
                    jsonObject.put("CampaignName", mainJson.get("campaignName"));
                } else {
                    jsonObject.put("CampaignName", "");
                }

                // An empty campaignSource is sent as JSON null, both at top level and in leadData.
                if (mainJson.has("campaignSource")) {
                    if (mainJson.getString("campaignSource").equals("")) {
                        jsonObject.put("campaignSource", JSONObject.NULL);
                    } else {
                        jsonObject.put("campaignSource", mainJson.get("campaignSource"));
                    }
                } else {
                    jsonObject.put("campaignSource", JSONObject.NULL);
                }

                if (mainJson.has("campaignSource")) {
                    if (mainJson.getString("campaignSource").equals("")) {
                        mainJson.put("campaignSource", JSONObject.NULL);
                    } else {
                        mainJson.put("campaignSource", mainJson.get("campaignSource"));
                    }
                } else {
                    mainJson.put("campaignSource", JSONObject.NULL);
                }

                if (mainJson.has("CampaignSource")) {
                    mainJson.put("CampaignSource", mainJson.get("CampaignSource"));
                } else {
                    mainJson.put("CampaignSource", "");
                }

                if (jsonObject.has("CampaignSource") && jsonObject.getString("CampaignSource").equals("")) {
                    jsonObject.put("CampaignSource", JSONObject.NULL);
                }
                if (mainJson.has("areYouEmployed")) {
                    jsonObject.put("EmploymentType", mainJson.get("areYouEmployed"));
                } else {
                    jsonObject.put("EmploymentType", "");
                }
                if (mainJson.has("firstName")) {
                    jsonObject.put("FirstName", mainJson.get("firstName"));
                } else {
                    jsonObject.put("FirstName", "");
                }
                if (mainJson.has("employersName")) {
                    mainJson.put("employersName", mainJson.get("employersName"));
                } else {
                    mainJson.put("employersName", "");
                }
                if (mainJson.has("areYouEmployed")) {
                    mainJson.put("EmploymentType", mainJson.get("areYouEmployed"));
                } else {
                    mainJson.put("EmploymentType", "");
                }
                if (mainJson.has("IqamaNumber")) {
                    if (mainJson.getString("IqamaNumber").equals("")) {
                        jsonObject.put("IqamaNumber", JSONObject.NULL);
                    } else {
                        jsonObject.put("IqamaNumber", mainJson.get("IqamaNumber"));
                    }
                } else {
                    jsonObject.put("IqamaNumber", JSONObject.NULL);
                }
                if (mainJson.has("lastName")) {
                    jsonObject.put("LastName", mainJson.get("lastName"));
                } else {
                    jsonObject.put("LastName", "");
                }
                if (mainJson.has("monthlyIncomeInSAR")) {
                    jsonObject.put("MonthlySalary", mainJson.get("monthlyIncomeInSAR"));
                } else {
                    jsonObject.put("MonthlySalary", "");
                }
                if (!isFromSaveAsDraft) {
                    if (mainJson.has("monthAtEmployer")) {
                        mainJson.put("monthAtEmployer", mainJson.get("monthAtEmployer"));
                    } else {
                        mainJson.put("monthAtEmployer", "");
                    }
                }
                // With both "years" and "months" present, the total is years × 12 + months. For
                // example, "2" and "5" give 29. A missing or non-numeric "years" throws and ends
                // the rest of this block.
                if (mainJson.has("months")) {
                    int monthsCount = (Integer.parseInt(mainJson.get("years").toString()) * 12)
                            + Integer.parseInt(mainJson.get("months").toString());

                    jsonObject.put("MonthsAtEmployer", monthsCount);
                } else {
                    jsonObject.put("MonthsAtEmployer", "");
                }

                // Both branches above put MonthsAtEmployer, so this test always passes, and
                // leadData's monthAtEmployer ends up holding the same total, or an empty string.
                if (jsonObject.has("MonthsAtEmployer")) {
                    mainJson.put("monthAtEmployer", jsonObject.get("MonthsAtEmployer"));
                } else {
                    mainJson.put("monthAtEmployer", "");
                }
                if (mainJson.has("email")) {
                    jsonObject.put("PrimaryEMail", mainJson.get("email"));
                } else {
                    jsonObject.put("PrimaryEMail", "");
                }
                if (mainJson.has("mobileNo")) {
                    jsonObject.put("PrimaryMobileNumber", mainJson.get("mobileNo"));
                } else {
                    jsonObject.put("PrimaryMobileNumber", "");
                }
                // The group id is sent as ProductId and the product id as SubProductId, matching
                // how the spinners store productGroupId and productId. leadData is overwritten
                // with the same two ids further down.
                if (mainJson.has("ProductId")) {
                    jsonObject.put("ProductId", mainJson.get("ProductId"));
                } else {
                    jsonObject.put("ProductId", productGroupId);
                }
                // The city value is sent as StateId, and an empty city becomes JSON null in both
                // places.
                if (mainJson.has("city")) {
                    if (mainJson.getString("city").equals("")) {
                        jsonObject.put("StateId", JSONObject.NULL);
                    } else {
                        jsonObject.put("StateId", mainJson.getString("city"));
                    }
                } else {
                    jsonObject.put("StateId", JSONObject.NULL);
                }

                if (mainJson.has("city")) {
                    if (mainJson.getString("city").equals("")) {
                        mainJson.put("city", JSONObject.NULL);
                    } else {
                        mainJson.put("city", mainJson.get("city"));
                    }
                } else {
                    mainJson.put("city", "");
                }
                if (mainJson.has("SubProductId")) {
                    jsonObject.put("SubProductId", mainJson.get("SubProductId"));
                } else {
                    jsonObject.put("SubProductId", productId);
                }
                // Defaults are applied when leadData lacks the key: "test" for validationContext
                // and the current workflowDynamic for WorkFlowName.
                if (mainJson.has("validationContext")) {
                    jsonObject.put("validationContext", mainJson.get("validationContext"));
                } else {
                    jsonObject.put("validationContext", "test");
                }
                if (mainJson.has("WorkFlowName")) {
                    jsonObject.put("WorkFlowName", mainJson.get("WorkFlowName"));
                } else {
                    jsonObject.put("WorkFlowName", workflowDynamic);
                }

                if (mainJson.has("ServiceType")) {
                    jsonObject.put("ServiceType", mainJson.get("ServiceType"));
                } else {
                    jsonObject.put("ServiceType", "");
                }

                // Replaces the branchId copied above with leadData's region. A lead without region
                // throws here and skips every later step.
                jsonObject.put("branchId", mainJson.get("region"));

                // Only the nationality id "128", after trimming, marks the applicant as an expat,
                // and leadData and the top level both get the flag.
                if (mainJson.has("nationality")) {
                    if (mainJson.getString("nationality").trim().equals("128")) {
                        jsonObject.put("isExpats", true);
                        mainJson.put("IsExpats", true);
                    } else {
                        jsonObject.put("isExpats", false);
                        mainJson.put("IsExpats", false);
                    }
                }

                mainJson.put("ProductId", productGroupId);
                mainJson.put("SubProductId", productId);
                mainJson.remove("PrimaryEMail");
                mainJson.remove("PrimaryMobileNumber");
                // The membership flag is stored as text. "true" becomes "yes", and any other value
                // becomes "no".
                if (mainJson.has("areYouExistingSAUDIAAlfursanMember")) {
                    if (mainJson.get("areYouExistingSAUDIAAlfursanMember").equals("true")) {
                        mainJson.put("areYouExistingSAUDIAAlfursanMember", "yes");
                    } else if (mainJson.get("areYouExistingSAUDIAAlfursanMember").equals("false")) {
                        mainJson.put("areYouExistingSAUDIAAlfursanMember", "no");
                    } else {
                        mainJson.put("areYouExistingSAUDIAAlfursanMember", "no");
                    }
                }
                if (mainJson.has("ContactId")) {
                    jsonObject.put("ContactId", mainJson.get("ContactId"));
                } else {
                    jsonObject.put("ContactId", JSONObject.NULL);
                }

                // For self-employed applicants the average balance moves from leadData's
                // lower-case key to the top level, and the employment-time keys are dropped from
                // leadData. The month total moves to workInMonths and to the top-level
                // MonthsInBusiness. For example, 29 ends up under both.
                if (mainJson.getString("areYouEmployed").equals("Self Employed")) {


                    if (mainJson.has("averageBankBalance")) {
                        jsonObject.put("AverageBankBalance", mainJson.get("averageBankBalance"));
                    }

                    if (mainJson.has("AverageBankBalance")) {
                        mainJson.remove("AverageBankBalance");
                    }
                    if (mainJson.has("monthAtEmployer")) {
                        mainJson.remove("monthAtEmployer");
                    }
                    if (mainJson.has("MonthsInBusiness")) {
                        mainJson.remove("MonthsInBusiness");
                    }

                    if (mainJson.has("organization")) {
                        mainJson.put("organization", JSONObject.NULL);
                    }

                    if (mainJson.has("otherNationality")) {
                        mainJson.put("otherNationality", JSONObject.NULL);
                    }

                    mainJson.put("workInMonths",jsonObject.get("MonthsAtEmployer"));
                    jsonObject.remove("MonthsAtEmployer");
                    jsonObject.put("MonthsInBusiness",mainJson.get("workInMonths"));

                }


                // This assignment runs only in the credit-card branch, so for other products
                // jsonObjectStatic keeps whatever an earlier build left.
                jsonObjectStatic = jsonObject;
            }

            System.out.println("level Data "+jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This makes documentPojos afresh with one entry per upload media custom field, so a second
     * call (the lead's form loads it, its submit loads it again) does not duplicate entries. Any
     * exception, including one from a null list, is swallowed.
     */
    private void getListOfDocumentsFromUploadFields() {
        try {
            List<CustomField> customFieldUploadMediaList = UmeedLevelSeparateHelper.customFieldUploadMedia;
            documentPojos = new ArrayList<>();
            for (int i = 0; i < customFieldUploadMediaList.size(); i++) {
                DocumentPojo documentPojo = new DocumentPojo();
                // The label id becomes the document type id, and getListOfDocument matches
                // document types against it to attach files.
                documentPojo.setProfileIdentificationTypeName(customFieldUploadMediaList.get(i).getLabelName());
                documentPojo.setProfileIdentificationTypeId(customFieldUploadMediaList.get(i).getLabelId());
                documentPojos.add(documentPojo);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirming sends the FIR request with the current scores, and the reply arrives in
     * onTaskCompleted under the FIR tag.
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
     * Asks the platform for apps that handle the crop action. With none, the photo stays
     * uncropped. With one, it opens directly. With several, the user chooses. The 200×200, 1:1
     * settings and return-data mean the cropped bitmap comes back in the "data" extra.
     */
    private void doCrop() {
        ArrayList<CropOption> cropOptions = new ArrayList<CropOption>();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setType("image/*");

        List<ResolveInfo> cropApps = context.getPackageManager()
                .queryIntentActivities(intent, 0);

        int size = cropApps.size();

        if (size == 0) {
            // Alerts here and elsewhere are shown only while the fragment is visible, since a
            // reply can arrive after the user has left the screen.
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
                                startActivityForResult(cropOptions.get(item).appIntent,
                                        CROP_FROM_CAMERA);
                            }
                        });

                // Cancelling the chooser clears the capture Uri, so no crop result will use it.
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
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
     * Handles the reply to an edit-lead request. Success marks any document records completed,
     * advances the lead's status along the path for this screen, clears the upload state and, when
     * level two triggered the save, moves the host to page 1. A 400 lists the field errors.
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

            // Gson serialises listDoc into a string before listDoc.clear() runs further down, so
            // clearing it does not empty the body already sent.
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

            // A queued lead that is not the credit-card pair asks for its next workflow status
            // first. The CURRENT_APP_STATUS reply then updates the status. Screens other than
            // myqueue go through callUpdateLeadStatusApi, and a queued credit-card lead is set
            // straight to levelonesubmitted.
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

            // levelName is "Level 2" only when the level two button started the save, so only then
            // is the host moved to the next page.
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

            // modelState maps each field to a list of messages, and only the first message of each
            // is kept. The TreeMap orders the lines by field key. For example,
            // {"lead.email":["Invalid"],"lead.age":["Required"]} gives "* Required" before "*
            // Invalid".
            try {
                String message = "";

                Map<String, String> result = new TreeMap<String, String>();

                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(response);
                    String msgInJson = jsonObj.getString("message");

                    JSONObject modelStateObj = jsonObj
                            .getJSONObject("modelState");

                    Iterator<?> keys = modelStateObj.keys();

                    while (keys.hasNext()) {
                        String oterKey = (String) keys.next();
                        try {

                            JSONArray arrayObj = modelStateObj
                                    .getJSONArray(oterKey);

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
     * Copies the saved lead summary into preferences and into the name and id fields. A summary
     * that is not JSON leaves the object null, and the outer catch then ends the method before any
     * name or id is read.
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
                // A missing ApplicationStatus throws, and the exception is only logged, so the
                // names and ids below are still read.
                applicationStatus = applicationStatusObject.getString("ApplicationStatus");
                System.out.println("Application status: " + applicationStatus);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The lower-case key wins over the capitalised one. The server's product name becomes
            // productGroupName and its sub-product name becomes productName, matching the names
            // the spinners use.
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
     * Copies the twelve scores that UmeedLevelSeparateHelper holds into a FirRequest as text. The
     * serializeNulls Gson then sends every key, null or not.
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


        return gson.toJson(firRequest);
    }


    /**
     * Handles the template reply. Success stores the raw text under "L1" and parses a copy with
     * the backslashes removed. The form is built, attached and filled from preferences, the
     * contact's values are laid over it, and for the credit-card pair the Salaried choice is
     * pre-checked.
     */
    private void getTemplateFromServer(String url, String response,
                                       int statusCode) {

        if (statusCode == 0) {
            if (isVisible()) {
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", UiHelper.buildMessage("", statusCode, "Couldn't establish internet connection."));
            }
            return;
        }

        if (statusCode == 200 || statusCode == 201) {
            // Kept as the summaries keep it: the lead's form that the upload list's back button
            // opens builds its fields and its document types from "L1".
            context.getSharedPreferences("L1", Context.MODE_PRIVATE).edit().putString("L1", response).commit();
            masterListLevel1 = new ArrayList<TemplateData>();

            try {
                String formattedResponse = response.replaceAll("\\\\", "");

                // fails with JSONException before logging if the response is not valid JSON
                JSONObject jsonObject_main = new JSONObject(formattedResponse);

                WriteFile.appendLog(formattedResponse, "jsonFormattedString.txt");


                LevelTemplateData levelTemplateData = gson.fromJson(formattedResponse, LevelTemplateData.class);

                int end = levelTemplateData.getTemplateData()[0].getSections()[1].getFields().length;
                // For the credit-card pair, every second-section field keyed employersName gets an
                // empty key, the same rule creatingViewsInLayout applies.
                if (checkCreditCardProduct()) {
                    // clear the employersName key for credit card products
                    for (int loop1 = end - 1; loop1 >= 0; loop1--) {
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
            UmeedLevelSeparateHelper.createViews(masterListLevel1, context);

            dynamicTextViewList = UmeedLevelSeparateHelper.textViewList;
            dynamicViewList = UmeedLevelSeparateHelper.viewsList;
            dynamicCustFieldList = UmeedLevelSeparateHelper.customFieldLevel;

            if (masterListLevel1.isEmpty()) {
                parentLayout.setVisibility(View.GONE);
                locationLayout.setVisibility(View.GONE);
            } else {
                parentLayout.setVisibility(View.VISIBLE);
                if (!checkCreditCardProduct()) {
                    locationLayout.setVisibility(View.VISIBLE);
                }
            }

            DynamicViewHelper.creatingDynamicViews("Add Leads-1", context, parentLayout, dynamicTextViewList,
                    dynamicViewList, dynamicCustFieldList);

            DataInitializerHelper.setDataToView(sharedpreferences, response, context, parentLayout, dynamicTextViewList,
                    dynamicViewList, dynamicCustFieldList, productSpinner, "addleads");

            // Runs after the template values are in place, so the contact's fields overwrite them.
            setContactDataToViews();

            // For the credit-card pair, the form must contain a RadioButton tagged Salaried,
            // because it is checked without a null test.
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

        if (statusCode == 200 || statusCode == 201) {
            TemplateData templateData = gson.fromJson(response, TemplateData.class);
            workflowDynamic = templateData.getWorkflowName();
            if (templateData.getTemplateId() == null || templateData.getTemplateId().equalsIgnoreCase("")) {
                //do nothing
            } else {
                ServerAPIWrapper.getTemplete(context, templateData.getTemplateId(), currentFragmentContext);
            }
        } else {
            UiHelper.logError("", statusCode);
        }
    }

    /**
     * Reads the saved lead summary data.
     */
    private void getDataFromViewLead() {
        // A missing key gives an empty string.
        levelData = getActivity().getSharedPreferences("myleadsummary", Context.MODE_PRIVATE).getString("myleadsummarydata", "");
        return;
    }

    /**
     * Passes a successful reply to FetchDropdownValuesFromServerJson. Failures are reported only
     * for products other than the credit-card pair.
     */
    private void getPropertyUsage(String url, String response, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            System.out.print(response);

            FetchDropdownValuesFromServerJson.convertJsonIntoKeyData(response);


        } else {
            if (!checkCreditCardProduct() && isVisible()) {
                UiHelper.showStatusAlert("\n", statusCode, context, getActivity().getLayoutInflater(), "Add Leads-1");
            }
            return;
            // Server is not working.

        }
    }


    /**
     * Rebuilds the nature-of-business list. A "Select" entry with an empty id is added before the
     * first item, so [{"name":"A"},{"name":"B"}] gives [Select, A, B], while an empty array leaves
     * the list empty. A reply that is not an array of objects leaves only "Select".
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
     * Tries the current fix, then the last known fix, and only without either asks for location
     * settings. The button switches to the selected icon only when both coordinates are non-zero.
     */
    private void getGPSLocationObject() {
        String lati = "", longi = "";

        Location location = HomeFragment.mGpsService.getLocation();
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();

            lati = "latitude=" + latitude;
            longi = " longitude=" + longitude;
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

    /**
     * Rebuilds the loan-tenure list. Unlike the business list, it always starts with "Select",
     * even for an empty array, and each name comes from loanPeriod.
     */
    private void getValuesForConfortableLoantenure(String url, String jsonString, int statusCode) {
        if (statusCode == 200 || statusCode == 201) {
            try {
                if (!ValidationHelper.comfortableTenureOfLoanList.isEmpty())
                    ValidationHelper.comfortableTenureOfLoanList.clear();
            } catch (Exception e) {
                e.getMessage();
            }
            GenericSpinnerData genericSpinnerData = UiHelper.createSpinnerData("", "Select");
            ValidationHelper.comfortableTenureOfLoanList.add(genericSpinnerData);
            try {

                JSONArray tenures = new JSONArray(jsonString);
                for (int i = 0; i < tenures.length(); i++) {
                    JSONObject jsonObject = tenures.getJSONObject(i);

                    GenericSpinnerData genericSpinnerData1 = new GenericSpinnerData();
                    genericSpinnerData1.setId("");
                    genericSpinnerData1.setName(jsonObject.getString("loanPeriod"));
                    ValidationHelper.comfortableTenureOfLoanList.add(genericSpinnerData1);

                }
            } catch (Exception e) {
                ValidationHelper.comfortableTenureOfLoanList = new ArrayList<GenericSpinnerData>();
                GenericSpinnerData genericSpinnerData1 = UiHelper.createSpinnerData("", "Select");
                ValidationHelper.comfortableTenureOfLoanList.add(genericSpinnerData1);
                e.getMessage();
            }

        } else {
            String jsonStatusCode = "\n";
            if (isVisible())
                UiHelper.showStatusCodeAlert(jsonStatusCode, statusCode, context, getActivity().getLayoutInflater(), "Add Leads-1");
        }

    }

    /**
     * Returns true only when both ids in the last credit-card request body equal the two fixed
     * ids. A missing key throws JSONException and gives false.
     */
    public static boolean isCreditCard(){

        try {
            if(jsonObjectStatic.getString("ProductId").equalsIgnoreCase("39ee80a4ab83005cf5225142a679597e") && jsonObjectStatic.getString("SubProductId").equalsIgnoreCase("39ee80a5685e624246840bbeb7abd882")){
                return true;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
    private void loadCategoryData(String url, String jsonString, int statusCode) {
        if (statusCode == 0) {

            if (isVisible())
                UiHelper.showAlert(this, context, "", "Couldn't establish internet connection.");

        }

        else if (statusCode == 200 || statusCode == 201) {

            SubProduct[] products = gson.fromJson(jsonString, SubProduct[].class);

            subProList = new ArrayList<SubProduct>();

                if (products != null) {
                    SubProduct product = new SubProduct();
                    product.setName("Select Sub Product");
                    product.setId("");
                    subProList = new ArrayList<SubProduct>();
                    subProList.add(product);
                    subProList.addAll(Arrays.asList(products));

                } else {
                    SubProduct product = new SubProduct();
                    product.setName("Select Sub Product");
                    product.setId("");
                    subProList = new ArrayList<SubProduct>();
                    subProList.add(product);
                }
                loadSubProductData(subProList, 0);

        }
        else {

            if (isVisible())
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "", UiHelper.buildStatusMessage("", statusCode, " Unknown Error. Contact Administrator. "));
        }
    }
    /**
     * Clears isProduct first, so the next reply with the shared tag goes to the sub-product
     * loader. A placeholder with an empty id heads the list, and the saved productPosition is
     * selected.
     */
    private void loadCategoryProductData(String url, String jsonString, int statusCode) {
        isProduct = false;
        if (statusCode == 0) {

            if (isVisible())
                UiHelper.showAlert(this, context, "", "Couldn't establish internet connection.");

        }  else if (statusCode == 200 || statusCode == 201) {
                Product[] products = gson.fromJson(jsonString, Product[].class);

                proList = new ArrayList<Product>();

                if (products != null) {
                    Product product = new Product();
                    product.setName("-- Select Sub Product --");
                    product.setId("");
                    proList = new ArrayList<Product>();
                    proList.add(product);
                    proList.addAll(Arrays.asList(products));

                } else {
                    Product product = new Product();
                    product.setName("--Select Product --");
                    product.setId("");
                    proList = new ArrayList<Product>();
                    proList.add(product);

                }
                loadProductData(proList, 0);

        }  else {

            if (isVisible())
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "", UiHelper.buildStatusMessage("", statusCode, " Unknown Error. Contact Administrator. "));
        }
    }
    /**
     * Clears isSubProduct, puts a placeholder with an empty id at the head of the list, and passes
     * index 0, which clears LevelData only on the first call in the process.
     */
    private void loadCategorySubProductData(String url, String jsonString, int statusCode) {
        isSubProduct = false;
        if (statusCode == 0) {

            if (isVisible())
                UiHelper.showAlert(this, context, "", "Couldn't establish internet connection.");
        }
        else if (statusCode == 200 || statusCode == 201) {
            SubProduct[] products = gson.fromJson(jsonString,

                    SubProduct[].class);

            subProList = new ArrayList<SubProduct>();

            if (products != null) {
                SubProduct product = new SubProduct();
                product.setName("--Select SubProduct --");
                product.setId("");
                subProList = new ArrayList<SubProduct>();
                subProList.add(product);
                subProList.addAll(Arrays.asList(products));

            } else {
                SubProduct product = new SubProduct();
                product.setName("--Select SubProduct --");
                product.setId("");
                subProList = new ArrayList<SubProduct>();
                subProList.add(product);
            }
            loadSubProductData(subProList, 0);
        }  else {

            if (isVisible())
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "", UiHelper.buildStatusMessage("", statusCode, " Unknown Error. Contact Administrator. "));
        }

    }


    /**
     * Opens an existing lead. Its id comes from the summary and is stored in leadIDStatic and in
     * LevelData's "id". The names and ids are read, the form is built from the saved "L1"
     * template, the upload list is rebuilt, and the lead is fetched again.
     */
    private void loadMyLeadandMyQueueView() {
    	leadId = context.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE).getString("leadid", "");
        leadIDStatic = leadId;

        SharedPreferences settings = context.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("id", leadId);
        editor.commit();

        String myleadsummarydata = context.getSharedPreferences("myleadsummary", Context.MODE_PRIVATE).getString("myleadsummarydata", "");
        Gson gson = new Gson();
        levelData = myleadsummarydata;
        getApplicationStatus(levelData);
        creatingViewsInLayout();
        getListOfDocumentsFromUploadFields();

        if (leadId != null) {
            ServerAPIWrapper.getLeadById(context, leadId, currentFragmentContext);
        }

    }
    /**
     * The adapter is built from the proList field, and every caller assigns that field before
     * calling. An invalid saved position, or any other exception, leaves the spinner as it is.
     */
    @SuppressLint("NewApi")
    private void loadProductData(List<Product> products, int index) {
        sharedpreferences = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        sharedpreferences.edit();
        if (products != null) {
            try {
                ProductSpinnerAdapter adapter = new ProductSpinnerAdapter(context, R.layout.spinnervalue, proList);
                productSpinner.setAdapter(adapter);
                productSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
                productSpinner.setSelection(sharedpreferences.getInt("productPosition", 0));
            } catch (Exception e) {

            }

        }


    }
    
    @SuppressLint("NewApi")
    private void loadProductSpinnerData() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("productList", Context.MODE_PRIVATE);
        String jsonData = sharedPreferences.getString("productArray", "");
        List<Product> productList = new ArrayList<>();
        Product product = new Product();
        product.set$id("");
        product.setId("");
        product.setName("-- Select Product --");

        SubProduct subProduct = new SubProduct();
        subProduct.set$id("");
        subProduct.setId("");
        List<SubProduct> subProductList = new ArrayList<>();
        subProductList.add(subProduct);
        subProduct.setName("SubProduct");

        product.setSubProducts(subProductList);

        productList.add(product);


        try {
            JSONArray jsonArray = new JSONArray(jsonData);
            for (int i = 0; i < jsonArray.length(); i++) {
                String productJson = jsonArray.get(i).toString();

                Product product1 = gson.fromJson(productJson, Product.class);
                productList.add(product1);
            }
        } catch (Exception e) {

        }
        ProductSpinnerAdapter adapter = new ProductSpinnerAdapter(context, R.layout.spinnervalue, productList);
        productSpinner.setAdapter(adapter);
        productSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
        SharedPreferences sharedpreferences = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        int pos = sharedpreferences.getInt("productPosition", 0);
        if(adapter.getCount()>pos){
            productSpinner.setSelection(pos);
        }
    }

    /**
     * Fills the group spinner from the productGroups cache behind a placeholder entry. The
     * placeholder holds a nested placeholder product and sub-product, so the listener's fallback
     * path always finds lists. An empty or malformed cache leaves only the placeholder.
     */
    @SuppressLint("NewApi")
    private void loadSpinnerData() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("productGroups", Context.MODE_PRIVATE);
        String jsonData = sharedPreferences.getString("productGroupArray", "");
        List<ProductGroup> productList = new ArrayList<>();
        ProductGroup product = new ProductGroup();
        product.set$id("");
        product.setId("");
        product.setName("-- Select Product --");

        Product product2 = new Product();
        product2.set$id("");
        product2.setId("");
        product2.setName("-- Select Product --");

        SubProduct subProduct = new SubProduct();
        subProduct.set$id("");
        subProduct.setId("");
        List<SubProduct> subProductList = new ArrayList<>();
        subProductList.add(subProduct);
        subProduct.setName("--Select SubProduct --");

        product2.setSubProducts(subProductList);
        List<Product> innerProductList = new ArrayList<>();
        innerProductList.add(product2);
        product.setSubProducts(innerProductList);

        productList.add(product);


        try {
            JSONArray jsonArray = new JSONArray(jsonData);
            for (int i = 0; i < jsonArray.length(); i++) {
                String productGroupJson = jsonArray.get(i).toString();

                ProductGroup product1 = gson.fromJson(productGroupJson, ProductGroup.class);
                productList.add(product1);
            }
        } catch (Exception e) {

        }
        ProductGroupSpinnerAdapter adapter = new ProductGroupSpinnerAdapter(context, R.layout.spinnervalue, productList);
        productGroupSpinner.setAdapter(adapter);
        productGroupSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
         // The saved group position applies unless this is the first visit from a contact whose
         // product id matches one of the groups.
         final int pos = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE).getInt("productGroupPosition", 0);
        // falls back to the saved position unless the contact's product is found in the list
        int selection = pos;
        bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            mContactObj = (ContactDetailResponse) bundle.getSerializable(E2EConstants.CONTACT_OBJ);
            isComingFromAddLead = bundle.getBoolean(E2EConstants.IS_COMING_FROM_CONTACT);
            if (isComingFromAddLead && !isVisted && mContactObj != null && !TextUtils.isEmpty(mContactObj.getProductId())) {
                productId = mContactObj.getProductId();
                productName = mContactObj.getSubProductId();

                for (int i = 0; i < productList.size(); i++) {
                    if (productList.get(i).getId().equalsIgnoreCase(mContactObj.getProductId())) {
                        selection = i;
                        break;
                    }
                }
            }
        }

        // Selecting the group asks the server for its products. isProduct makes that reply fill
        // the product spinner.
        if (adapter.getCount() > selection) {
            productGroupSpinner.setSelection(selection);
            ProductGroup productG = (ProductGroup) productGroupSpinner.getSelectedItem();
            ServerAPIWrapper.getCategoryItemByParentId(context, productG.getId(), currentFragmentContext);
            isProduct = true;
        }
    }

    /**
     * When index differs from the stored selectedProductPosition, the whole LevelData file is
     * cleared, every saved form value included, not only positions. The chosen positions are then
     * written back, along with the selected sub-product's id under the SubProductName key.
     */
    @SuppressLint("NewApi")
    private void loadSubProductData(List<SubProduct> products, int index) {
        sharedpreferences = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        if (selectedProductPosition != index) {
            selectedProductPosition = index;
            editor.clear();
            editor.commit();
        }
        if (products != null) {
            try {
                SubProductSpinnerAdapter adapter = new SubProductSpinnerAdapter(context, R.layout.spinnervalue, subProList);
                subProductSpinner.setAdapter(adapter);
                subProductSpinner.setPopupBackgroundResource(R.drawable.styledspinnerdropdown);
                int pos = sharedpreferences.getInt("subProductPosition", 0);
                // On the first visit from a contact, the contact's sub-product id overrides the
                // saved position when a matching entry exists.
                if (isComingFromAddLead && !isVisted && mContactObj != null && !TextUtils.isEmpty(mContactObj.getSubProductId())) {
                    for (int i = 0; i < subProList.size(); i++) {
                        if (subProList.get(i).getId().equalsIgnoreCase(mContactObj.getSubProductId())) {
                            pos = i;
                            break;
                        }
                    }
                }
                subProductSpinner.setSelection(pos);
            } catch (Exception e) {

            }

            editor.putInt("productPosition", productSpinner.getSelectedItemPosition());

            editor.putInt("subProductPosition", subProductSpinner.getSelectedItemPosition());

            SubProduct productS = (SubProduct) subProductSpinner.getSelectedItem();

            if (productS != null) {
                editor.putString("SubProductName", productS.getId());
            }
            editor.commit();
        }

    }



    /**
     * The "title" argument becomes screenType in onCreateView. "addleads" opens a new lead with
     * the product spinners, and any other value loads the lead stored in the summary preferences.
     */
    public static AddLeadLevel1DynamicFragment newInstance(String text) {
        AddLeadLevel1DynamicFragment f = new AddLeadLevel1DynamicFragment();
        Bundle b = new Bundle();
        b.putString("title", text);

        f.setArguments(b);

        return f;
    }

    /**
     * Handles the geolocation post reply. Success only sets docUpload, and a 400 shows the
     * server's body as it came.
     */
    private void postGeoLocation(String url, String jsonString, int statusCode) {
        if (statusCode == 0) {
            jsonObject = new JSONObject();
            if (isVisible())
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", UiHelper.buildStatusMessage("", statusCode, "Couldn't establish internet connection."));
        } else if (statusCode == 200 || statusCode == 201) {
            docUpload = true;
        } else if (statusCode == 400) {
            if (isVisible())
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", "" + jsonString);

        } else if (statusCode == 404) {
            jsonObject = new JSONObject();
            try {
                if (isVisible())
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", "\n" + statusCode + "File/URL not found. Contact Administrator. ");
            } catch (Exception e) {

            }

        } else {
            jsonObject = new JSONObject();
            if (isVisible())
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", UiHelper.buildStatusMessage("", statusCode, " Unknown Error. Contact Administrator. "));
        }
    }

    /**
     * Handles the document-status post reply. On success it sends the geolocation when both stored
     * coordinates differ from the text "0.0". The comparison is on text, so only that exact string
     * counts as no location.
     */
    private void postUploadDocs(String url, String jsonString, int statusCode) {

        if (statusCode == 0) {
            jsonObject = new JSONObject();
            if (isVisible())
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", UiHelper.buildStatusMessage("", statusCode, "Couldn't establish internet connection."));
        } else if (statusCode == 200 || statusCode == 201) {
            docUpload = true;
            if (!geoLocationLeadPojo.getLatitudeValue().equalsIgnoreCase("0.0") && !geoLocationLeadPojo.getLongitudeValue().equalsIgnoreCase("0.0")) {
                String jsonData = createGeoLocationJson();
                ServerAPIWrapper.sendGeoLocationToServer(context, jsonData, currentFragmentContext);
            }
        } else if (statusCode == 400) {
            try {
                String errormessage = "";
                // Field errors are ordered by key and shown as one "* message" line each, as in
                // editLeadFlowMethod.
                TreeMap treeMap = new TreeMap<String, String>();
                try {
                    JSONObject obj = new JSONObject(jsonString);
                    String error = obj.getString("message");
                    JSONObject obj2 = obj.getJSONObject("modelState");
                    Iterator<?> keys = obj2.keys();
                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        try {
                            JSONArray jsonArray = obj2.getJSONArray(key);
                            treeMap.put(key, jsonArray.get(0).toString());
                        } catch (JSONException e1) {

                        }
                    }
                } catch (JSONException e) {
                    //Not an object
                    e.printStackTrace();
                }
                errormessage = errormessage + "One/more mandatory fields has an error\n";
                Iterator<String> iterator = treeMap.keySet().iterator();
                while (iterator.hasNext()) {
                    Object key = iterator.next();
                    errormessage = errormessage + "\n";
                    Object value = treeMap.get(key);
                    errormessage = errormessage + "" + "* " + value;
                }
                for (int i = 0; i < 2; i++)
                    if (isVisible())
                        CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", "" + errormessage);
            } catch (Exception e) {

            }
        } else if (statusCode == 404) {
            jsonObject = new JSONObject();
            try {
                if (isVisible())
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", "\n" + statusCode + "File/URL not found. Contact Administrator. ");
            } catch (Exception e) {

            }
        } else {
            jsonObject = new JSONObject();
            if (isVisible())
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", UiHelper.buildStatusMessage("", statusCode, " Unknown Error. Contact Administrator. "));
        }
    }

    /**
     * The capture path is saved under ProfilePic's "bitmap" key when a capture Uri exists.
     * Whatever path is stored is then shown and becomes payeeImageFile. It also runs at creation,
     * so an earlier photo reappears, and validateAndSave uploads it only if the file exists.
     */
    private void savePhotoInPref() {
        SharedPreferences settings = getActivity().getSharedPreferences("ProfilePic", Context.MODE_PRIVATE);
        if (mImageCaptureUri != null) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putString("bitmap", mImageCaptureUri.getPath());
            editor.commit();
        }
        try {
            Bitmap mybitmap = BitmapFactory.decodeFile(settings.getString("bitmap", ""));
            payerImage.setImageBitmap(mybitmap);
            payeeImageFile = new File(settings.getString("bitmap", ""));
        } catch (Exception e) {


        }


    }


    /**
     * latestInstance must hold a fragment attached to an activity, or getActivity() returns null.
     * The scan result comes back to that activity.
     */
    public static void scanNow(View view) {
        IntentIntegrator integrator = new IntentIntegrator(latestInstance.getActivity());
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES);
        integrator.setPrompt("Scan a Aadharcard QR Code");
        integrator.setResultDisplayDuration(500L);
        integrator.setCameraId(0);  // Use a specific camera of the device
        integrator.initiateScan();
    }

    // Wires up the click, touch and item-selection listeners of the level 1 form views.
    private void setActionToViews() {

        // Both states reset the coordinates to 0 and show the issue icon. Only the checked state
        // starts a GPS lookup, which switches to the selected icon once a non-zero fix arrives.
        // Unchecking keeps 0, so the lead is sent with "0.0".
        locationButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (locationButton.isChecked()) {
                    locationButton.setChecked(true);
                    latitude = 0.0f;
                    longitude = 0.0f;
                    locationButton.setBackgroundResource(R.drawable.location_issue);
                    checkGPSLocation();
                } else {
                    locationButton.setChecked(false);
                    locationButton.setBackgroundResource(R.drawable.location_issue);
                    latitude = 0.0f;
                    longitude = 0.0f;
                }

            }
        });

        qrScanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scanNow(view);
            }
        });

        madharcardscanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Allowed when a real sub-product, one with a non-empty id, is chosen, or when a
                // lead already exists. The current form is saved into jsonObject first, then the
                // upload screen opens with the lead id, which may be empty.
                SubProduct sp1 = (SubProduct) subProductSpinner.getSelectedItem();
                if ((sp1 != null && !TextUtils.isEmpty(sp1.getId())) || !leadId.equals("")) {
                    jsonObject = SaveDataHelper.save(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, productSpinner, subProductSpinner, null);
                    isuploadDocumentChecked = true;
                    //    For Docs Screen Call
                    Intent intent = new Intent(context, UploadDocumentsE2EActivity.class).putExtra("leadId", leadId);
                    E2EHelper.LEVEL_INDICATOR = 1;
                    intent.putExtra("LEVEL", 1);
                    startActivity(intent);
                } else {
                    if (isVisible()) {
                        UiHelper.showAlert(AddLeadLevel1DynamicFragment.this, context, "Add Leads-1", "Please select sub product.");
                    }
                }
            }
        });

        // Pressing dims the logo. Releasing restores it and opens the bank's web page, but only
        // when online. Returning true consumes the gesture, so no click listener runs.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1f);
                        if (CommonHelper.isOnline(context)) {
                            Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/"));
                            startActivity(browse);
                        } else {
                            if (isVisible()) {
                                UiHelper.showAlert(AddLeadLevel1DynamicFragment.this, context, "Add Leads-1", "Need internet connection to complete this action.");
                            }
                        }
                        return true;
                }
                return false;
            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonHelper.logout((Activity) context);
            }
        });

        // Down and up are consumed, so on this button and the dashboard button a touch only
        // changes the alpha.
        backButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        backButton.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_UP:
                        backButton.setAlpha(1f);
                        return true;

                }
                return false;
            }
        });

        uploadDocsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SubProduct sp1 = (SubProduct) subProductSpinner.getSelectedItem();
                // The spinner's placeholder is a non-null item, so a new lead passes the first
                // test yet opens nothing until a lead id exists. The alert shows only when the
                // spinner has no item at all and there is no lead.
                if (sp1 != null || !leadId.equals("")) {
                    if (!leadId.equals("")) {
                        jsonObject = SaveDataHelper.save(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, productSpinner, subProductSpinner, null);
                        isuploadDocumentChecked = true;
                        //    For Docs Screen Call
                        Intent intent = new Intent(context, UploadDocumentsE2EActivity.class).putExtra("leadId", leadId);
                        E2EHelper.LEVEL_INDICATOR = 1;
                        intent.putExtra("LEVEL", 1).putExtra("leadId", leadId);
                        startActivity(intent);
                    }


                } else {
                    if (isVisible()) {
                        UiHelper.showAlert(AddLeadLevel1DynamicFragment.this, context, "Add Leads-1", "Please select sub product.");
                    }
                }
            }
        });

        payerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (CommonHelper.isDeviceSupportCamera(context)) {
                        captureImageFromCamera();
                    } else {
                        if (isVisible())
                            CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", "Device doesn't support camera");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        dashBoardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        dashBoardButton.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_UP:
                        dashBoardButton.setAlpha(1f);
                        return true;

                }
                return false;
            }
        });

        // The credit-card pair moves straight to page 1. Other products must pass
        // validateMandatoryFields, and levelName is then set so that a successful edit reply moves
        // the host to page 1.
        levelTwoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if (AddLeadLevel1DynamicFragment.checkCreditCardProduct()) {
                    levelName = "Level 2";
                    if (getActivity() instanceof AddLead) {
                        ((AddLead) getActivity()).setPage(1);
                    } else if (getActivity() instanceof MyLeads) {
                        ((MyLeads) getActivity()).setPage(1);
                    } else if (getActivity() instanceof MyQueue) {
                        ((MyQueue) getActivity()).setPage(1);
                    }
                } else {
                    boolean isvalidMandatoryFilds = validateMandatoryFields();
                    if (isvalidMandatoryFilds) {
                        levelName = "Level 2";
                        validateAndSave();
                    } else {
                        if (isVisible()) {
                            UiHelper.showAlert(AddLeadLevel1DynamicFragment.this, context, "Add Leads-1", "Validation failed for L2");
                        }
                    }
                }

            }
        });

        levelThreeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (getActivity() instanceof AddLead) {
                    ((AddLead) getActivity()).setPage(2);
                } else if (getActivity() instanceof MyLeads) {
                    ((MyLeads) getActivity()).setPage(2);
                } else if (getActivity() instanceof MyQueue) {
                    ((MyQueue) getActivity()).setPage(2);
                }
            }
        });


        // Picking a product clears the form and resets the business-type list to "Select". For a
        // real product, the sub-products and the property usage are requested, with "3" sent for
        // Home Loan and "4" otherwise, and isSubProduct routes the reply. The credit-card pair
        // also hides the scanner and asks for its template id here.
        productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int selectedProductPosition, long l) {

                parentLayout.removeAllViewsInLayout();

                Product selectedPro = (Product) productSpinner.getSelectedItem();
                ValidationHelper.businessTypeListWithId = new ArrayList<>();
                GenericSpinnerData selectGeneric1 = UiHelper.createSpinnerData("", "Select");
                ValidationHelper.businessTypeListWithId.add(selectGeneric1);
                if (selectedPro != null) {
                    productId = selectedPro.getId();
                    productName = selectedPro.getName();
                    try {

                        if (!(productId.isEmpty())) {
                            ServerAPIWrapper.getCategoryItemByParentId(context, productId, currentFragmentContext);

                            if (productName.equalsIgnoreCase("Home Loan")) {
                                ServerAPIWrapper.getPropertUsage(context, "3", currentFragmentContext);
                            } else {
                                ServerAPIWrapper.getPropertUsage(context, "4", currentFragmentContext);
                            }
                            isSubProduct = true;
                        }
                        if (AddLeadLevel1DynamicFragment.checkCreditCardProduct()) {
                            madharcardscanner.setVisibility(View.GONE);
                            ServerAPIWrapper.getTempleteID(context, productGroupName, productName, currentFragmentContext);
                        }
                    } catch (Exception e) {

                        // This block runs only when a request above throws. It then falls back to
                        // the sub-products cached in the chosen product and passes the spinner
                        // position, which shadows the static field of the same name.
                        if (!(productId.isEmpty())) {
                            ServerAPIWrapper.getDataForBusinessType(context, productId, currentFragmentContext);
                        }
                        subProList = selectedPro.getSubProducts();
                        loadSubProductData(subProList, selectedProductPosition);

                    }

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        subProductSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    parentLayout.removeAllViewsInLayout();
                    SubProduct selectedSubProduct = (SubProduct) subProductSpinner.getSelectedItem();
                    // Position 0 is the placeholder, which hides the form. A real pick resets the
                    // machine lists and stores its id under SubProductName and the product id
                    // under ProductName in LevelData.
                    if (selectedSubProduct != null && i > 0) {
                        clearMachineModelValues();
                        sharedpreferences = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("SubProductName", selectedSubProduct.getId());
                        editor.putString("ProductName", productId);
                        editor.commit();
                        // A new sub-product name resets the upload buttons and, only when online,
                        // re-enables the scanner and asks for the template id by product and
                        // sub-product names. Offline, the form stays cleared.
                        if (!selectedSubPro.equals(selectedSubProduct.getName())) {
                            selectedSubPro = selectedSubProduct.getName();
                            subProductName = selectedSubProduct.getName();
                            try {
                                CommonUploadDocActivity.makeFalseAllDocBtn();
                            } catch (Exception e) {
                            }
                            if (CommonHelper.isOnline(context)) {
                                madharcardscanner.setEnabled(true);
                                AssetManager assets = context.getAssets();
                                try {
                                    InputStream inp = assets.open("CL Template.txt");
                                    byte[] buffer = new byte[inp.available()];
                                    inp.read(buffer);
                                    inp.close();
                                    String json = new String(buffer);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                ServerAPIWrapper.getTempleteID(context, productName, subProductName, currentFragmentContext);

                            }
                        } else {
                            // Picking the same sub-product again rebuilds the form from the
                            // template already held, refills it from preferences, and re-locks the
                            // scored spinners once a FIR score exists.
                            UmeedLevelSeparateHelper.createViews(masterListLevel1, context);
                            dynamicTextViewList = UmeedLevelSeparateHelper.textViewList;
                            dynamicViewList = UmeedLevelSeparateHelper.viewsList;
                            dynamicCustFieldList = UmeedLevelSeparateHelper.customFieldLevel;
                            if (masterListLevel1.isEmpty()) {
                                parentLayout.setVisibility(View.GONE);
                                locationLayout.setVisibility(View.GONE);
                            } else {
                                parentLayout.setVisibility(View.VISIBLE);
                                if (!(AddLeadLevel1DynamicFragment.checkCreditCardProduct())) {
                                    locationLayout.setVisibility(View.VISIBLE);
                                }
                            }
                            DynamicViewHelper.creatingDynamicViews("Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList);
                            DataInitializerHelper.setDataToView(sharedpreferences, "CameraTag", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, productSpinner, "addleads");

                            if (enableFirBtn) {
                                setspinnerDataToView();
                            }

                        }

                    } else {
                        parentLayout.setVisibility(View.GONE);
                        if (!(AddLeadLevel1DynamicFragment.checkCreditCardProduct())) {
                            locationLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Picking a group clears the form and resets the business-type list. Any group name
        // containing "Consumer" counts as a consumer group, and every other name counts as a
        // business group. A real group requests its products, and isProduct routes that reply.
        productGroupSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                parentLayout.removeAllViewsInLayout();

                ProductGroup selectedPG = (ProductGroup) productGroupSpinner.getSelectedItem();

                ValidationHelper.businessTypeListWithId = new ArrayList<GenericSpinnerData>();
                GenericSpinnerData selectGeneric = UiHelper.createSpinnerData("", "Select");
                ValidationHelper.businessTypeListWithId.add(selectGeneric);

                if (selectedPG != null) {

                    productGroupId = selectedPG.getId();
                    productGroupName = selectedPG.getName();
                    if (productGroupName.contains("Consumer")) {
                        isConsumerGroup = true;
                        isBusinessGroup = false;
                    } else {
                        isBusinessGroup = true;
                        isConsumerGroup = false;
                    }

                    parentname = selectedPG.getParentName();

                    try {

                        if (!(productGroupId.isEmpty())) {
                            ServerAPIWrapper.getCategoryItemByParentId(context, productGroupId, currentFragmentContext);
                            isProduct = true;
                        }
                    } catch (Exception e) {

                        proList = selectedPG.getSubProducts();
                        loadProductData(proList, i);
                    }

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Before a FIR score exists, releasing the button opens the confirm dialog when online and
        // both names are set. Offline, the release does nothing. After a score exists, any touch
        // only re-locks the scored spinners and is not consumed.
        generateFIRButton.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (enableFirBtn == false) {

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            generateFIRButton.setAlpha(0.6f);
                            return true;

                        case MotionEvent.ACTION_UP:
                            generateFIRButton.setAlpha(1f);
                            if (CommonHelper.isOnline(context)) {
                                if ((productName != null) && (subProductName != null)) {
                                    displayDialog();
                                } else {
                                    if (isVisible()) {
                                        UiHelper.showAlert(AddLeadLevel1DynamicFragment.this, context, "Add Leads-1", "Please select product.");
                                    }
                                }
                            }
                            return true;
                    }
                    return false;
                } else {
                    setspinnerDataToView();
                }
                return false;
            }
        });


        SubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validateAndSave();

            }
        });


        // Only the credit-card pair can save a draft. The flag stays set until the lead-read reply
        // clears it and leaves for Home.
        saveAsDraft.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        saveAsDraft.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_UP:
                        saveAsDraft.setAlpha(1f);
                        if (checkCreditCardProduct()) {
                            isFromSaveAsDraft = true;
                            validateAndSave();
                        }
                        return true;

                }
                return false;
            }
        });

    }


    /**
     * The form is first saved into LevelData so typed values survive, then the contact's values
     * overwrite their keys and the form is refilled. addressLine1 and addressLine2 are each
     * written twice, and the Address1 and Address2 values, written last, are the ones committed.
     */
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
            editor.putString("addressLine1", mContactObj.getAddress1());
            editor.putString("addressLine2", mContactObj.getAddress2());
            editor.commit();
            DataInitializerHelper.setDataToView(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, "addleads");
        }

    }

    /**
     * Copies the saved summary into LevelData and refills the form for the current screenType. The
     * summary's mobileno wins over mobileNumber, and a null or missing email is stored as an empty
     * string.
     */
    private void setDataToViews() {

        String mobileno;
        String email_id;
        JSONObject jsonObject = null;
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
            // and email puts made before SubProductName are still committed below. A new lead's
            // empty summary (jsonObject null) skips them too, and the form shows LevelData.
            String ProductName = jsonObject.getString("ProductName");
            if (jsonObject.has("mobileno")) {
                mobileno = jsonObject.getString("mobileno");
                editor.putString("mobileNumber", mobileno);
            } else if (jsonObject.has("mobileNumber")) {
                mobileno = jsonObject.getString("mobileNumber");
                editor.putString("mobileNumber", mobileno);
            }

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

        } catch (Exception e) {

        }

        // Every custom field present in the summary is also copied into preferences, whether or
        // not the product names above were found.
        if (jsonObject != null) {
            SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel, jsonObject, context, "Add Leads-1");

        }


        editor.commit();
        DataInitializerHelper.setDataToView(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, screenType);

    }

    /**
     * Lays the scanned barcode values over the current form. The form is saved first so typed
     * fields survive, then name, birth date, gender, address and id number are written to
     * LevelData and the form is refilled.
     */
    private void setScannedDataToViews() {
        String dob;
        if (dynamicTextViewList != null && dynamicViewList != null && dynamicCustFieldList != null) {
            SaveDataHelper.save(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, null, null);
            SharedPreferences.Editor editor = sharedpreferences.edit();
            String firstName;
            String fullName = name;
            // The name is split at its last space, and the first part keeps that space. For
            // example, "First Middle Last" gives "First Middle " and "Last". A one-word name gives
            // an empty first name and the whole name as last name.
            int position = fullName.lastIndexOf(" ");

            firstName = fullName.substring(0, position + 1);

            String lastName;
            lastName = fullName.substring(position + 1);

            editor.putString("firstName", firstName);
            editor.putString("lastName", lastName);

            try {
                // The full date of birth wins. Otherwise the year of birth is used, which
                // processScannedData has already turned into 01/01/yyyy.
                if (this.dob == null) {
                    dob = yearOfBirth;
                } else
                    dob = this.dob;
            } catch (Exception e) {
                dob = yearOfBirth;
            }

            editor.putString("dateOfBirth", DateHelper.dateFormater_Ummeed1(dob));

            // Only "M", in any case, maps to Male, and every other value maps to Female.
            if (gender.equalsIgnoreCase("M")) {
                editor.putString("gender", "Male");

            } else {
                editor.putString("gender", "Female");

            }
            // House and street are joined with spaces, and location, post office and village with
            // commas, skipping empty parts. For example, house "12", street "Main Rd" and location
            // "Ward 3" give " 12 Main Rd, Ward 3", with a leading space.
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
            editor.putString("addressLine2", state + ", " + postCode);
            // The scanned id goes under uIDNumber, which createJsonObject copies into CitizenId
            // for products other than the credit-card pair.
            editor.putString("uIDNumber", uid);
            editor.commit();
            DataInitializerHelper.setDataToView(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, "addleads");
        }

    }

    /**
     * Handles each upload reply. For a photo reply, the last returned path is stored and the
     * document chain starts, or the lead is sent if there are no documents. For a document reply,
     * the head document is removed and recorded and the next one is posted, until the list is
     * empty and the lead is sent. For example, with [A, B], A is posted, its reply posts B, and
     * B's reply sends the lead with both records.
     */
    private void uploadImageAndDocument(String result, int responseCode) {

        switch (responseCode) {
            case 200:
            case 201:
                if (isImageFlag) {
                    isImageFlag = false;
                    try {
                        JSONArray jsonArray = new JSONArray(result);
                        for (int i = 0; i <= jsonArray.length() - 1; i++) {
                            payeeImageName = jsonArray.getJSONObject(i).getString("path");
                        }
                        sharedpreferences = getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        editor.putString("payeeImageName", payeeImageName);
                        editor.commit();
                    } catch (Exception e) {

                    }

                    // The loop always breaks after its first pass, so only the head document is
                    // posted, and its reply posts the next one.
                    if (documentPojos != null && documentPojos.size() > 0) {
                        // Post the first remaining document
                        for (DocumentPojo documentPojo : documentPojos) {
                            ServerAPIWrapper.postPayerDocuments(context, documentPojo.getFile(), currentFragmentContext);
                            break;
                        }
                    } else {
                        // Without a lead id, the spinners supply the product. With one, the
                        // existing id is passed instead.
                        if (leadIDStatic.equalsIgnoreCase(""))
                            jsonObject = SaveDataHelper.save(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, productSpinner, subProductSpinner, null);
                        else
                            jsonObject = SaveDataHelper.save(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, productSpinner, subProductSpinner, leadIDStatic);

                        createJsonObject();
                        saveLeadToServer();
                    }
                } else {
                    if (documentPojos != null && documentPojos.size() > 0) {
                        ContractPaymentDoc contractPaymentDoc = null;
                        try {
                            JSONObject obj = new JSONArray(result).getJSONObject(0);
                            contractPaymentDoc = new ContractPaymentDoc();
                            try {
                                contractPaymentDoc.setFileName(obj.getString("name"));
                                contractPaymentDoc.setPath(obj.getString("path"));
                            } catch (Exception e) {

                            }

                        } catch (Exception e) {

                        }


                        try {
                            DocumentPojo pojo = documentPojos.get(0);
                            documentPojos.remove(0); // removing current document
                            // This is null only when the response body is not a list of files. The
                            // document is still removed, but no next upload is posted, so the
                            // chain stops here unless the list is now empty.
                            if (contractPaymentDoc != null) {
                                setDataForUploadDoucment(contractPaymentDoc.getFileName(), contractPaymentDoc.getPath(), pojo.getProfileIdentificationTypeId(), 1);
                                for (DocumentPojo documentPojo : documentPojos) {
                                    ServerAPIWrapper.postPayerDocuments(context, documentPojo.getFile(), currentFragmentContext);
                                    break;
                                }
                                // When every document is done and no recordings remain, the
                                // document records are posted with the lead id and the back
                                // button's click is triggered.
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
                        if (documentPojos.isEmpty()) {

                            // After the first successful add, isVisted makes this save carry the
                            // existing lead id, so saveLeadToServer edits that lead instead of
                            // adding another.
                            if (isVisted) {
                                jsonObject = SaveDataHelper.save(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, productSpinner, subProductSpinner, leadIDStatic);
                                createJsonObject();

                            } else {
                                jsonObject = SaveDataHelper.save(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, productSpinner, subProductSpinner, null);
                                createJsonObject();

                            }


                            // The upload records travel inside the lead body as
                            // ProfileIdentifications when any exist.
                            if (listDoc != null && listDoc.size() > 0) {
                                try {
                                    jsonObject.accumulate("ProfileIdentifications", new JSONArray(gson.toJson(listDoc)));
                                } catch (JSONException ignored) {


                                }

                            }
                            saveLeadToServer();

                        }
                    }
                }
                break;

            case 0:
                if (isVisible()) {
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", responseCode + "Couldn't establish internet connection.");
                }
                break;

            // Any other status still saves the form and sends the lead, without createJsonObject
            // and without the upload records.
            default:
                jsonObject = SaveDataHelper.save(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, productSpinner, subProductSpinner, null);
                saveLeadToServer();
                break;
        }
    }

    /**
     * A successful status update reads the lead again, and that reply refreshes the stored summary
     * and the level buttons. A 400 lists the field errors ordered by field key.
     */
    private void updateLeadStatusResponse(String url, String result, int responseCode) {

        switch (responseCode) {
            case 200:
            case 201:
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

                    final TreeMap<String, String> fieldErrors = new TreeMap<String, String>();

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String message = jsonObject.getString("message");
                        JSONObject jsonObject1 = jsonObject.getJSONObject("modelState");
                        Iterator<?> keys = jsonObject1.keys();
                        while (keys.hasNext()) {
                            String key = (String) keys.next();
                            try {
                                JSONArray jArray = jsonObject1.getJSONArray(key);
                                fieldErrors.put(key, jArray.get(0).toString());
                            } catch (JSONException e) {

                            }

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String messages = "One/more mandatory fields has an error\n";
                    for (String key : fieldErrors.keySet()) {
                        messages = messages + "\n* " + fieldErrors.get(key);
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
    private boolean isNameMissing() {
        // An exception, such as a missing name field, counts as not missing.
        boolean nameMissing = false;
        try {
            EditText editText = (EditText) parentLayout.findViewWithTag("firstName");
            String value = editText.getText().toString();
            EditText lastNameEditText = (EditText) parentLayout.findViewWithTag("lastName");
            String lastNameValue = lastNameEditText.getText().toString();

            if (value.equalsIgnoreCase("") || lastNameValue.equalsIgnoreCase("")) {
                nameMissing = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
            nameMissing = false;
        }
        return nameMissing;
    }

    /**
     * Validation runs first. The upload list is then rebuilt with its files, and documents without
     * files are dropped. A stored photo goes first, otherwise the first document, and with neither
     * the lead is built and sent at once. In the first two cases uploadImageAndDocument continues
     * the chain.
     */
    private void validateAndSave() {
        if (validate()) {
            listDoc = new ArrayList<>();
            getListOfDocumentsFromUploadFields();
            getListOfDocument();
            deleteNullObjects();
            System.out.println(documentPojos);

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

                    // For an existing lead the spinners are passed as null and the lead id is
                    // passed, so the saved product choice is not read from the spinners again.
                    if (!leadIDStatic.equalsIgnoreCase("")) {
                        jsonObject = SaveDataHelper.save(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, null, null, leadIDStatic);
                        jsonObject.toString();
                    } else {
                        jsonObject = SaveDataHelper.save(sharedpreferences, "Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, productSpinner, subProductSpinner, null);
                        jsonObject.toString();
                    }
                    createJsonObject();
                    saveLeadToServer();
                    jsonObject.toString();
                }
            }
        }

    }

    /**
     * Checks date of birth, gender and branch hub against the lead data stored by the last lead
     * read, falling back to the form when a stored value is empty. Without stored data, parsing
     * fails and the result is false. Each problem adds a line and raises count.
     */
    private boolean validateMandatoryFields() {
        try {
            sharedpreferences = this.getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
            String applicationDataString = sharedpreferences.getString("applicationData", "");

            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(applicationDataString);

                int count = 0;
                String errormessage = "";
                String savedDob = "";
                if (jsonObject.has("dateOfBirth")) {
                    savedDob = jsonObject.getString("dateOfBirth");
                }

                String savedGender = "";

                if (jsonObject.has("gender")) {
                    savedGender = jsonObject.getString("gender");
                }

                if (savedDob.equalsIgnoreCase("")) {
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
                // With no button checked, the checked id is -1, the child lookup returns null, and
                // reading its text throws, so the catch counts Gender as missing.
                if (savedGender.equalsIgnoreCase("")) {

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

                // A lead without a branch(Hub) key throws at getString, which skips this check
                // without counting it.
                try {

                    String savedBranchHub = jsonObject.getString("branch(Hub)");
                    if (savedBranchHub.equalsIgnoreCase("")) {
                        try {
                            Spinner branchHubSpinner = (Spinner) parentLayout.findViewWithTag("branch(Hub)");
                            if (branchHubSpinner.getSelectedItemPosition() == 0) {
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

                // For example, a stored empty date with an empty field, a stored gender and no
                // branch key give a count of 1. The alert then lists only "Date Of Birth" and the
                // method returns false.
                if (count == 0) {
                    return true;
                } else {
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

    private boolean validateProduct(){
        // Position 0 of each spinner is its placeholder, so 0 means nothing was chosen.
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

    /**
     * Without a lead id the body gains WorkFlowName and a null NBFCLeadFIRDetailId and is added.
     * With an id it is sent as an edit. Either way a loader shows for 1.5 seconds first, and the
     * body is turned into text when the delay ends, so changes made during the wait are sent.
     */
    public void saveLeadToServer() {

        if (leadIDStatic.equalsIgnoreCase("")) {
            try {
                jsonObject.put("WorkFlowName", workflowDynamic);
                 jsonObject.put("NBFCLeadFIRDetailId", JSONObject.NULL);
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {

                // When the form has a full name, it replaces firstName and lastName is sent empty.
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
     * Attaches files to the upload list by matching each document type's id. For every non-blank
     * path it replaces the file list, so only the last non-blank file of a type stays attached.
     * For example, ["", "/a.jpg", "/b.jpg"] leaves only b.jpg.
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
        if (mImageCaptureUri != null && savedInstanceState != null) {
            savedInstanceState.putString("cameraImageUri", mImageCaptureUri.toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result other than RESULT_OK returns here, except the location settings result.
        if (resultCode != Activity.RESULT_OK && requestCode != REQUEST_CHECK_SETTINGS) {
            return;
        }
        Bitmap bitmap;
        switch (requestCode) {
            // The location-settings answer arrives even when the user declines, which is why the
            // early return lets this request code through. Only RESULT_OK starts updates and reads
            // a fix.
            case REQUEST_CHECK_SETTINGS:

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

            case PICK_FROM_CAMERA:

                // The capture path is saved and shown first, so the photo is kept even if no crop
                // app is found.
                if (mImageCaptureUri != null) {
                    savePhotoInPref();
                    payeeImageFile = new File(mImageCaptureUri.getPath());
                    doCrop();
                }
                break;

            case CROP_FROM_CAMERA:

                // The cropped bitmap is shown and written over the capture file, so payeeImageFile
                // now points at the cropped image.
                final Bundle extras = data.getExtras();
                if (extras != null) {
                    bitmap = extras.getParcelable("data");
                    payerImage.setImageBitmap(bitmap);
                    payeeImageFile = new File(mImageCaptureUri.getPath());
                    CommonHelper.saveCroppedBitmap(mImageCaptureUri.getPath(), bitmap);
                }

                break;

            default:
                // Any request code not handled above is treated as a barcode scan, and a non-empty
                // result is parsed as the card's XML.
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
        // The cast requires the host to be an Activity. Other methods cast context back to
        // Activity for logout and location resolution.
        context = (Activity) activity;
    }

    /**
     * The views are bound and their listeners attached before any spinner is filled, so filling a
     * spinner reaches a listener that is already in place. The screen type then picks between the
     * new-lead path and the existing-lead path.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        latestInstance = this;
        try {
            dao = CommonDAO.getInstance(context);
        } catch (Exception e) {
        }
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        View rootView = inflater.inflate(R.layout.add_leads_level_1_dynamic, container, false);

        assignIdsToViews(rootView);
        setActionToViews();

        try {
            if (getArguments() != null)
                screenType = getArguments().getString("title");

            if (screenType != null && !screenType.equalsIgnoreCase("addleads")) {
                productSubProductView.setVisibility(View.GONE);
                loadMyLeadandMyQueueView();
            } else {
                productSubProductView.setVisibility(View.VISIBLE);
                uploadDocsButton.setVisibility(View.GONE);

                loadSpinnerData();
            }
            // Missing intent extras throw here, and the catch logs the error and leaves
            // geoLocationLeadPojo null.
            bundle = this.getActivity().getIntent().getExtras();
            geoLocationLeadPojo = (GeoLocationLeadPojo) bundle.getSerializable("UploadDocumentGeoLocation");
        } catch (Exception e) {
            UiHelper.logError("Error while fetching my receipt details ", e);
        }

        savePhotoInPref();

        // Once a lead has been added in this process, a new instance takes its id, disables
        // Submit, enables the level buttons and reads the lead again.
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

        if (mImageCaptureUri != null)
            outState.putString("cameraImageUri", mImageCaptureUri.toString());

    }


    @Override
    public void onTaskCompleted(String tag, String body, int resultCode) {
        // A 401 logs the user out before any handler sees the reply.
        if (resultCode == 401) {
            HomeFragment.logout401error((Activity) context);
            return;
        }
        JSONObject obj = new JSONObject();
        // Dispatch goes by the request tag, while body carries the server body. Most
        // branches match with contains, so the first matching branch wins, and reordering them can
        // send a tag to another handler.
        if (tag.equals(E2EConstants.UPLOAD_DOCUMENT)) {
            uploadImageAndDocument(body, resultCode);
        } else if (tag.contains(E2EConstants.GET_TEMPLATE_ID)) {
            getTempletIdFromServer(tag, body, resultCode);
        } else if (tag.contains(E2EConstants.GET_TEMPLATE)) {
            getTemplateFromServer(tag, body, resultCode);
        } else if (tag.contains(E2EConstants.GET_PROPERTY_USAGE)) {
            getPropertyUsage(tag, body, resultCode);
        } else if (tag.contains(E2EConstants.GET_CATEGORY_ID_BY_PARENT_ID)) {
            // Both loaders handle every status themselves, failures included.
            try {
                if(isProduct){
                    loadCategoryProductData(tag, body, resultCode);
                }else if(isSubProduct){
                    loadCategorySubProductData(tag, body, resultCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tag.equalsIgnoreCase(E2EConstants.POST_UPLOAD_DOC)) {
            postUploadDocs(tag, body, resultCode);
        } else if (tag.equalsIgnoreCase(EcollectConstants.POSTGEOLOCATION)) {
            postGeoLocation(tag, body, resultCode);
        } else if (tag.contains(EcollectConstants.CURRENT_APP_STATUS)) {
            // The next workflow status comes from the last element of the array. The status update
            // runs even when parsing fails.
            Gson gson = new Gson();
            NextWorkFlowStatusPojo nextWorkFlowStatusPojo = new NextWorkFlowStatusPojo();
            try {
                JSONArray workFlowStatuses = new JSONArray(body);
                for (int i = 0; i < workFlowStatuses.length(); i++) {
                    JSONObject workFlowStatus = workFlowStatuses.getJSONObject(i);
                    nextWorkFlowStatusPojo = gson.fromJson(workFlowStatus.toString(), NextWorkFlowStatusPojo.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ServerAPIWrapper.updateLeadStatus(context, AppUtils.createJsonForUpdateLeadStatus(nextWorkFlowStatusPojo.getNextWorkFlowStatus(), leadId, workflowDynamic), currentFragmentContext);

        } else if (tag.contains(E2EConstants.EDIT_LEAD_UMEED)) {
            editLeadFlowMethod(tag, body, resultCode);
        } else if (tag.contains(E2EConstants.ADD_LEAD_UMEED)) {
            if (resultCode == 0) {
                if(isVisible())
                    UiHelper.showAlert(this,context, "Add Leads-1", "Couldn't establish internet connection.");
            } else if (resultCode == 201 || resultCode == 200) {
                // The new lead id comes from "message", or from "id" when "message" is absent.
                // Marking the lead as visited disables Submit, and the next save edits this lead
                // instead of adding one. A body without either key leaves the id empty.
                try {
                    JSONObject leadResponseJson = new JSONObject(body);
                    if (leadResponseJson.has("message")) {
                        leadId = leadResponseJson.getString("message");
                    } else {
                        leadId = leadResponseJson.getString("id");
                    }

                    if (leadResponseJson.has("applicationStatus"))
                        applicationStatus = leadResponseJson.getString("applicationStatus");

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
                    leadId = "";
                }
                if (listDoc != null && listDoc.size() > 0) {
                    for (ProfileIdentifications docs : listDoc) {
                        docs.setTflexId(leadId);
                    }

                    ProfileIdentificationCreate profileIdentificationCreate = new ProfileIdentificationCreate();
                    profileIdentificationCreate.setProfileIdentifications(listDoc);
                    profileIdentificationCreate.setLeadId(leadId);
                    profileIdentificationCreate.setDocumentStatus("completed");

                    String stringJson = gson.toJson(profileIdentificationCreate);
                    // Adding an element and then clearing both lists leaves the FIR state empty,
                    // with the FIR button ready again.
                    firstatus.add(false);
                    if (firsavedValue != null && firstatus != null) {
                        firstatus.clear();
                        firsavedValue.clear();
                        enableFirBtn = false;
                    }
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
                clearDocuments();

                // Other products move to levelonesubmitted, and that reply triggers a lead read.
                // For the credit-card pair, only Level1PolicyCheckPassed leads to a lead read. Any
                // other status shows the failure dialog, whose button returns to Home.
                if (!checkCreditCardProduct()) {
                    ServerAPIWrapper.updateLeadStatus(context, AppUtils.createJsonForUpdateLeadStatus(getResources().getString(R.string.string_activity_my_queue_levelonesubmitted), leadIDStatic, workflowDynamic), currentFragmentContext);
                } else {
                    if (applicationStatus.equals("Level1PolicyCheckPassed")) {
                        policyCheckStatus = true;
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
                    JSONObject value = new JSONObject(body);
                    // The "Error" text is preferred, and "message" is used when Error is absent.
                    String errValue = value.optString("Error", value.optString("message"));
                    if(isVisible())
                        UiHelper.showAlert(this, context, "Add Leads-1", errValue);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                if(isVisible())
                    UiHelper.showAlert(this,context, "Add Leads-1", "Policy check failed at level 1");
                startActivity(new Intent(context, Home.class));
                getActivity().finish();
            }
        } else if (tag.contains(E2EConstants.GET_LEAD_BY_ID)) {
            if (resultCode == 0) {
                if(isVisible())
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", UiHelper.errorMessage("", resultCode, "Couldn't establish internet connection."));
            } else if (resultCode == 200 || resultCode == 201) {
                // A successful read stores the body as the lead summary, and copies the statuses,
                // names and ids into LevelData and into the static fields. The lower-case product
                // keys win over the capitalised ones, as in getApplicationStatus.
                SharedPreferences sharedPreferences = this.getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
                SharedPreferences.Editor prefEditor = sharedPreferences.edit();
                prefEditor.putString("leadid", leadIDStatic);

                SharedPreferences prefforlastdata = this.getActivity().getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
                SharedPreferences.Editor editorforlastdata = prefforlastdata.edit();
                editorforlastdata.putString("myleadsummarydata", body);
                editorforlastdata.putString("leadid", leadIDStatic);
                editorforlastdata.commit();

                try {
                    obj = new JSONObject(body);
                    if (obj.has("ApplicationStatus")) {
                        prefEditor.putString("ApplicationStatus", obj.get("ApplicationStatus").toString());
                    }
                    if (obj.has("LAPLeadWorkflowState")) {
                        prefEditor.putString("LAPLeadWorkflowState", obj.get("LAPLeadWorkflowState").toString());
                    }
                    if (obj.has("ApplicationStatus")) {
                        prefEditor.putString("ApplicationStatus", obj.get("ApplicationStatus").toString());
                    }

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

                    prefEditor.commit();
                } catch (JSONException e) {
                }
                String json = obj + "";
                SaveDataHelper.saveDataInSharedPrefsFromJSONObject(UmeedLevelSeparateHelper.customFieldLevel, obj, context, "Add Leads-1");
                json = obj + "";

                String applicationNumber = null;
                try {
                    // ApplicationNumber is what marks the read as complete. Its absence throws,
                    // which sends the flow to the retry branch below.
                    applicationNumber = obj.getString("ApplicationNumber");

                    if (policyCheckStatus) {
                        saveAsDraft.setEnabled(false);
                    }
                    saveAsDraft.setAlpha(0.6f);
                    // The success dialog appears only on the add-lead screen.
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
                    if (leadFetchRetries <= 2) {
                        ServerAPIWrapper.getLeadById(context, leadId, currentFragmentContext);
                        leadFetchRetries++;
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

                // The full body is kept as applicationData, which validateMandatoryFields reads.
                prefEditor.putString("applicationData", body);
                prefEditor.commit();

                levelTwoButton.setEnabled(true);
                levelTwoButton.setAlpha(1f);
                ButtonState.checkButtonState(context, levelTwoButton);
                try {
                    if (obj.has("ApplicationStatus")) {
                        String aStatus = obj.get("ApplicationStatus").toString();
                        // Level three opens only for the statuses EkycVerificationPassed and
                        // LevelThreeSubmitted, compared without case.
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
        } else if (tag.contains(E2EConstants.GET_FIR_REPORT)) {

            if (resultCode == 0) {
                if(isVisible())
                    UiHelper.showAlert(this,context, "Add Leads-1", "Couldn't establish internet connection.");
            } else if (resultCode == 201 || resultCode == 200) {
                firReport.setVisibility(View.VISIBLE);
                firResultTextView.setVisibility(View.VISIBLE);
                try {
                    // A body that is not a number throws, and the catch marks the result red and
                    // disables Submit. A negative score matches no band, so the colour and Submit
                    // stay as they were, but the FIR button is still locked.
                    if (body != null) {
                        float score = Float.parseFloat(body);
                        // Score bands: below 1.75 is red and blocks submit, 1.75 up to but not
                        // including 2.5 is amber, and 2.5 or above is green. For example, 1.8 gives
                        // amber with submit enabled, and 3.0 gives green.
                        if (score >= 0 && score < 1.75) {
                            firReport.setBackgroundColor(Color.RED);
                            SubmitButton.setEnabled(false);
                            firstatus.add(0, true);
                            firsavedValue.add(0, score);
                        } else if (score >= 1.75 && score < 2.5) {
                            SubmitButton.setEnabled(true);
                            firReport.setBackgroundColor(ContextCompat.getColor(context, R.color.fir_amber_color));
                            firstatus.add(0, true);
                            firsavedValue.add(0, score);
                        } else if (score >= 2.5) {
                            SubmitButton.setEnabled(true);
                            firReport.setBackgroundColor(Color.GREEN);
                            firstatus.add(0, true);
                            firsavedValue.add(0, score);
                        }
                    }
                    ButtonState.checkButtonState(context, SubmitButton);
                    generateFIRButton.setEnabled(false);
                    generateFIRButton.setClickable(false);
                    generateFIRButton.setAlpha(0.5f);
                    ButtonState.checkButtonState(context, generateFIRButton);
                    // Once the score is in, the scored spinners are locked so the answers that
                    // produced it cannot change.
                    enableFirBtn = true;
                    setspinnerDataToView();
                } catch (Exception e) {
                    firReport.setBackgroundColor(Color.RED);
                    SubmitButton.setEnabled(false);
                    ButtonState.checkButtonState(context, SubmitButton);
                    e.printStackTrace();
                }
            } else if (resultCode == 400) {
                // A 400 on the FIR request opens the OTP dialog.
                showOtpDialog();
                try {
                    JSONObject value = new JSONObject(body);
                    String errValue = value.getString("message");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                if(isVisible())
                    CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", UiHelper.errorMessage("", resultCode, " Unknown Error. Contact Administrator. "));
            }

        }else if (tag.equalsIgnoreCase(E2EConstants.UPDATE_LEAD_STATUS)) {
            updateLeadStatusResponse(tag, body, resultCode);
        }
        else {
            if(isVisible())
                CommonHelper.showCustomAlert(context, getActivity().getLayoutInflater(), "Add Leads-1", UiHelper.errorMessage("", resultCode, " Unknown Error. Contact Administrator. "));
        }

    }


    /**
     * Reads the card's XML with a pull parser without namespaces. Only the PrintLetterBarcodeData
     * element's attributes are taken, and missing ones stay null. The values are then laid over
     * the form.
     */
    public void processScannedData(String scannedData) {
        try {


            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(new StringReader(scannedData));

            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String eltName = null;

                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        eltName = parser.getName();
                        if ("PrintLetterBarcodeData".equals(eltName)) {
                            uid = parser.getAttributeValue(null, "uid");
                            name = parser.getAttributeValue(null, "name");
                            gender = parser.getAttributeValue(null, "gender");
                            yearOfBirth = parser.getAttributeValue(null, "yob");
                            careOf = parser.getAttributeValue(null, "co");
                            villageTehsil = parser.getAttributeValue(null, "vtc");
                            postOffice = parser.getAttributeValue(null, "po");
                            district = parser.getAttributeValue(null, "dist");
                            state = parser.getAttributeValue(null, "state");
                            postCode = parser.getAttributeValue(null, "pc");
                            location = parser.getAttributeValue(null, "loc");
                            gardianName = parser.getAttributeValue(null, "gname");
                            house = parser.getAttributeValue(null, "house");
                            dob = parser.getAttributeValue(null, "dob");
                            street = parser.getAttributeValue(null, "street");

                        }

                        break;
                    case XmlPullParser.END_TAG:
                        eltName = "End tag " + parser.getName();
                        break;
                    case XmlPullParser.TEXT:
                        eltName = "Text " + parser.getText();
                        break;
                }

                // a bare four-digit year of birth is turned into a full date
                try {
                    // This runs after every parser event. Before the element is read, yearOfBirth
                    // is null and the exception is swallowed. After conversion the length is no
                    // longer 4, so "1990" becomes "01/01/1990" only once.
                    if (yearOfBirth.length() == 4)
                        yearOfBirth = "01/01/" + yearOfBirth;


                } catch (Exception e) {

                }
                try {
                    eventType = parser.next();
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
            setScannedDataToViews();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void convertToJsonForUploadDocument() {

    }

    public void saveDataInLocalDb() {
        System.out.println("online process");
        sharedpreferences = this.getActivity().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        dao.deleteLeadDetails(HomeFragment.autoGeneratedLeadId);
        fields = new ArrayList<>();
        Field field;
        String productValue = sharedpreferences.getString("SubProductName", "");
        String prodValue = sharedpreferences.getString("ProductName", "");
        field = new Field();
        field.setLeadId(HomeFragment.autoGeneratedLeadId);
        field.setFieldName("productId");
        field.setFieldValue(prodValue);
        field.setFieldGroupId(null);
        field.setFieldHasCollectionId(0);
        field.setIsAutoGeneratedId(1);
        fields.add(field);

        field = new Field();
        field.setLeadId(HomeFragment.autoGeneratedLeadId);
        field.setFieldName("subProductId");
        field.setFieldValue(productValue);
        field.setFieldGroupId(null);
        field.setFieldHasCollectionId(0);
        field.setIsAutoGeneratedId(1);
        fields.add(field);

        field = new Field();
        field.setLeadId(HomeFragment.autoGeneratedLeadId);
        field.setFieldName("trackingState");
        field.setFieldValue("Added");
        field.setFieldGroupId(null);
        field.setFieldHasCollectionId(0);
        field.setIsAutoGeneratedId(1);
        fields.add(field);

        field = new Field();
        field.setLeadId(HomeFragment.autoGeneratedLeadId);
        field.setFieldName("Id");
        field.setFieldValue("");
        field.setFieldGroupId(null);
        field.setFieldHasCollectionId(0);
        field.setIsAutoGeneratedId(1);
        fields.add(field);



        for (CustomField customField : dynamicCustFieldList) {

            field = new Field();
            String value = "";
            try {
                // Dates typed as dd-dd-dddd are reformatted before they are stored, as
                // createJsonObject does for the server.
                value = sharedpreferences.getString(customField.getLabelId(), "");
                String regx = "([0-9][0-9])-([0-9][0-9])-([0-9][0-9][0-9][0-9])";

                if (value.matches(regx)) {

                    value = DateHelper.dateFormater(value);
                }


            } catch (Exception e) {
                e.getMessage();
            }

            field.setLeadId(HomeFragment.autoGeneratedLeadId);
            field.setFieldName(customField.getLabelId());
            field.setFieldValue(value);
            field.setFieldGroupId(customField.getGroupId());
            field.setFieldHasCollectionId(customField.isHasCollectionId() ? 1 : 0);
            field.setIsAutoGeneratedId(1);
            fields.add(field);
        }
        EcollectDAO.leadIds.add(HomeFragment.autoGeneratedLeadId);
        dao.storeLeadDetails(fields, HomeFragment.autoGeneratedLeadId);
        for (DocumentPojo doc : documentPojos) {
            dao.storeLeadDocuments(doc, HomeFragment.autoGeneratedLeadId);
        }
        Toast.makeText(context, "Lead data saved successfully", Toast.LENGTH_LONG).show();
    }


    /**
     * Both type ids get the same value, and the deferred, waived and delete flags are all "false".
     * listDoc must already exist, and validateAndSave creates it before any upload starts.
     */
    public void setDataForUploadDoucment(String docName, String docPath, String docTypeId, int docflag) {
        List<String> keyValue = new ArrayList<>();
        ProfileIdentifications pi = new ProfileIdentifications();
        pi.setDeferredTillDate("");
        pi.setIsDeferred("false");
        pi.setIsWavedOff("false");
        pi.setIdentificationDocTypeId(docTypeId);
        pi.setIdentificationTypeId(docTypeId);
        pi.setFileName(docName);
        pi.setPath(docPath);
        pi.setIsDelete("false");
        listDoc.add(pi);
    }

    public void updateView() {
    }

    /**
     * Checks run in order, and each runs only if the one before passed: product choice, required
     * fields, then validateData with true and then with false. The switch on a constant string
     * always takes its only case.
     */
    public boolean validate() {
        int length = masterListLevel1.size();

        boolean isValid = true;
        isValid = validateProduct();
        switch("development") {
            case "development":
                if (isValid) {
                    isValid = DataValidateHelper.validateRequiredFields_ummeed("Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater());
                    if (isValid) {
                        isValid = DataValidateHelper.validateData(true, "Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater());
                        if (isValid) {
                            isValid = DataValidateHelper.validateData(false, "Add Leads-1", context, parentLayout, dynamicTextViewList, dynamicViewList, dynamicCustFieldList, getActivity().getLayoutInflater());
                        }
                    }
                }
                break;
        }

        if (!isValid) {
            return false;
        }
        return true;
    }

    /**
     * Disables the spinners whose answers feed the FIR score. A missing tag throws and skips every
     * spinner after it, except the two family-member tags, which have their own try blocks.
     */
    public void setspinnerDataToView() {
        if (parentLayout != null) {
            try {
                Spinner spinner = parentLayout.findViewWithTag("ageOfBorrowers");
                spinner.setEnabled(false);
                spinner = parentLayout.findViewWithTag("experienceInBusiness(stability)");
                spinner.setEnabled(false);
                spinner = parentLayout.findViewWithTag("placeOfBusiness");
                spinner.setEnabled(false);
                spinner = parentLayout.findViewWithTag("noOfDependants");
                spinner.setEnabled(false);
                spinner = parentLayout.findViewWithTag("noOfEarningFamilyMembers");
                spinner.setEnabled(false);
                try {
                    spinner = parentLayout.findViewWithTag("noOfMembersInTheFamily dup");
                    spinner.setEnabled(false);
                } catch (Exception e) {
                }
                try {
                    spinner = parentLayout.findViewWithTag("noOfMembersInTheFamilydup");
                    spinner.setEnabled(false);
                } catch (Exception e) {
                }
                spinner = parentLayout.findViewWithTag("incomeType");
                spinner.setEnabled(false);
                spinner = parentLayout.findViewWithTag("monthlyFamilyIncome");
                spinner.setEnabled(false);
                spinner = parentLayout.findViewWithTag("anyOtherSourceOfIncomeOtherThanBusiness");
                spinner.setEnabled(false);

                spinner = parentLayout.findViewWithTag("anyLoanRunning");
                spinner.setEnabled(false);
                spinner = parentLayout.findViewWithTag("isThisASeasonalBusiness");
                spinner.setEnabled(false);
                spinner = parentLayout.findViewWithTag("propertyUsage");
                spinner.setEnabled(false);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
