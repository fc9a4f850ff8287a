/*
 * Shows and edits the valuation record of one lead: on start it requests the saved valuation and
 * the lead's document list, fills the form, and marks whether a valuation document already exists.
 * Camera pictures from two upload slots are saved as PNG files in app-private storage and queued
 * in listOfUploadedDocsFile. On submit only the valuation result spinner is checked; with queued
 * files the pictures are uploaded first and the valuation is posted from the upload reply,
 * otherwise it is posted at once. Server replies are dispatched in onTaskCompleted by request
 * name, and a bitmap delivered to onFileRequestCompleted is shown in a preview dialog.
 */
package com.solvavel.e2e.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnFileRequestCompleted;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.encollect_ugro.R;
import com.solvavel.e2e.activity.MyQueue.MyQueueSummaryActivity;
import com.solvavel.e2e.adaptors.ProductSpinnerAdapter;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.AddValuationJsonPojo;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.GetLeadDocumentResponse;
import com.solvavel.e2e.pojo.GetValuationTabPojo;
import com.solvavel.e2e.pojo.PreviewDocMain;
import com.solvavel.e2e.pojo.Product;
import com.solvavel.e2e.pojo.ProfileIdentificationCreate;
import com.solvavel.e2e.pojo.ProfileIdentifications;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.UiHelper;

/**
 * Passes itself as the callback to ServerAPIWrapper, so replies to its own requests return to
 * onTaskCompleted and onFileRequestCompleted on this instance.
 */
public class UpdateValuationTabActivity extends Activity implements OnTaskCompleted,OnFileRequestCompleted {
    /**
     * Title of the alerts shown for failed server replies.
     */
    public static final String TAG = "Valuation Screen";
    public Context mContext;
    /**
     * Lead id from the launching Intent's "leadId" extra; sent in both load requests, set as
     * TflexId on uploaded document metadata and posted with the valuation. It stays null if the
     * extra is missing.
     */
    public String leadIdStr;
    public JSONObject jsonObject;
    public boolean isImageFlag;
    public ArrayList<GetValuationTabPojo> getListData;
    public EditText propertyaddressID,valuationdetailsMobileNoId,valuationagencyownersnameedit,valuationagencyownersmobileno;
    public Spinner relationshipOfficerSpinner;
    public EditText valuationrefNoId, actualEditId, permissibleEditId, actualhtinft, permissiblehtinft,observationsEdit,observationsifanyEdit;
    public EditText propertyDetailsEdit;
    public CustomTextView toolbarText;
    public Button submitButton,viewDocument;
    public ImageView backButton;
    /**
     * Points at the file last written by saveToInternalStorage, whichever slot wrote it;
     * onActivityResult reads it right after a save to decide what to queue.
     */
    public File uploadDocImageFile,uploadDocImageFile2;
    public Spinner valResultId;
    /**
     * Name of the chosen valuation result; refreshed by the spinner listener and again by
     * validate, and posted as is.
     */
    public String valuationResultString = "";
    /**
     * Starts true so the first picture taken in slot one is queued for upload; onActivityResult
     * flips it on every capture.
     */
    public boolean captureImageBool = true;
    public String cameraImagePath;
    public Button mediauploadButton,mediauploadButton1;
    /**
     * Name of the selected relationship officer; while it is still null, postDataOnServer sends
     * the text "null" because of String.valueOf.
     */
    public String relationName;
    public TextView valuationResultTitle;
    public EditText uploadDateEdit,uploadDateEdit1;
    public EditText uploadtimeEdit,uploadtimeEdit1;
    public EditText uploadByEdit,uploadByEdit1;
    public EditText valSubmittedbyId;
    public List<Product> productList;
    /**
     * Pictures waiting to be uploaded on submit. Both camera slots add to this one list, and
     * uploadImageAndDocument clears it after a successful upload reply.
     */
    public List<File> listOfUploadedDocsFile = new ArrayList<File>();
    public List<File> listOfUploadedDocsFile2 = new ArrayList<File>();
    public boolean captureImageBool2 = true;
    public Button backtoAppSummaryButton;
    public String cameraImagePath2;
    public EditText mobileNoEdit,agencyOwnersNameEdit,agencyOwnersMobileEdit,agencysupMobileNoEdit;
    public List<DocumentPojo> documentPojos = new ArrayList<DocumentPojo>();
    public String payeeImageName;
    /**
     * Fixed file names, one per slot, so a new picture replaces the slot's earlier file instead of
     * adding another.
     */
    public String imagenameforUpload1 = "ValuationUpload1";
    public String imagenameforUpload2 = "ValuationUpload2";
    public Spinner relationShipOfficerSpinner;
    /**
     * Options of the valuation result spinner, built in initializeViews; index 0 is the
     * placeholder that validate rejects.
     */
    public List<Product> valuationResult;
    //Building FI details
    public Spinner selectNameSPinner,selectAppTypeSpinner,fiTypeSpinner;
    public EditText fiDetailsmobilNoEdit,resAddrrEdit,offAddrrEdit,occupationEdit;
    public Spinner selectNameSPinner1,selectAppTypeSpinner1,fiTypeSpinner1;
    public EditText fiDetailsmobilNoEdit1,resAddrrEdit1,offAddrrEdit1,occupationEdit1;
    public Spinner selectNameSPinner2,selectAppTypeSpinner2,fiTypeSpinner2;
    public EditText fiDetailsmobilNoEdit2,resAddrrEdit2,offAddrrEdit2,occupationEdit2;
    /**
     * Document metadata built from the upload reply; recreated on each successful upload and
     * filled by setDataForUploadDoucment, which needs it to be non-null.
     */
    public ArrayList<ProfileIdentifications> listDoc;
    /**
     * Lead documents from the preview reply; used to reveal the view button and to pick the
     * document to fetch when it is clicked.
     */
    public List<GetLeadDocumentResponse> previewDoc;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.valuation_tab);
        mContext = this;
        try {
            // Views must be bound before clickListeners attaches listeners to them; a failure
            // while attaching listeners is caught on its own so the data still loads.
            initializeViews();
            try {
                clickListeners();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try{
                Bundle b = getIntent().getExtras();
                if(b != null) {
                    leadIdStr = b.getString("leadId");
                }
                // Both load requests share the body {"LeadId": id}; their replies are handled
                // later in onTaskCompleted.
                JSONObject jsonObj = new JSONObject();
                jsonObj.accumulate("LeadId", leadIdStr);
                ServerAPIWrapper.getValuationTab(this, jsonObj.toString());
                ServerAPIWrapper.getPreviewDoc(mContext, jsonObj.toString(), null);
            }catch (Exception e){
                e.printStackTrace();
            }
        } catch (Exception e) {
            // TODO: handle exception
            e.printStackTrace();
        }
    }
    private void initializeViews() {
        // The back button id comes from the com.solvavel.crop R class, not from this module's R.
        backButton = findViewById(com.solvavel.crop.R.id.back);
        mediauploadButton = findViewById(R.id.valuationmediabutton);
        uploadDateEdit = findViewById(R.id.valuatinuploadeddate);
        uploadtimeEdit = findViewById(R.id.uploadedTimeId);
        uploadByEdit = findViewById(R.id.valuationuploadedBy);

        mediauploadButton1 = findViewById(R.id.valuationmediabutton2);
        uploadDateEdit1 = findViewById(R.id.valuatinuploadeddate2);
        uploadtimeEdit1 = findViewById(R.id.uploadedTimeId2);
        uploadByEdit1 = findViewById(R.id.valuationuploadedBy2);

        // mobileNoEdit and valuationdetailsMobileNoId are bound to the same view, and so are
        // agencyOwnersMobileEdit and valuationagencyownersmobileno, so either name reads and
        // writes the same text.
        mobileNoEdit = findViewById(R.id.valuationdetailsMobileNoId);

        submitButton = findViewById(R.id.updateFIBtnId);
        backtoAppSummaryButton = findViewById(R.id.valuationbacktoAppsummary);
        agencyOwnersMobileEdit = findViewById(R.id.valuationagencyownersmobileno);

        propertyaddressID = findViewById(R.id.propertyaddressID);
        relationshipOfficerSpinner = findViewById(R.id.relationshipOfficerSpinner);
        valuationdetailsMobileNoId = findViewById(R.id.valuationdetailsMobileNoId);
        valuationagencyownersnameedit = findViewById(R.id.valuationagencyownersnameedit);
        valuationagencyownersmobileno = findViewById(R.id.valuationagencyownersmobileno);
        valuationrefNoId = findViewById(R.id.valuationrefNoId);
        actualEditId = findViewById(R.id.actualEditId);
        permissibleEditId = findViewById(R.id.permissibleEditId);
        actualhtinft = findViewById(R.id.actualhtinft);
        permissiblehtinft = findViewById(R.id.permissiblehtinft);
        // observationsEdit is bound to the view with id observationsifanyEdit; postDataOnServer
        // and setDataToViews use it for the observations value.
        observationsEdit = findViewById(R.id.observationsifanyEdit);
        valResultId = findViewById(R.id.valResultId);
        valSubmittedbyId = findViewById(R.id.valuationSubByEdit);
        viewDocument = findViewById(R.id.viewDocument);
        valuationResultTitle = findViewById(R.id.valuationResultTitle);


        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);
        toolbarText.setText("Valuation");

        // Fixed officer choices with empty ids: the spinner shows names, and the chosen name, not
        // an id, is what gets posted and what setDataToViews matches against.
        productList = new ArrayList<>();
        Product object = new Product();
        object.set$id("");
        object.setId("");
        object.setName("Please Select");
        Product object1 = new Product();
        object1.set$id("");
        object1.setId("");
        object1.setName("Relationship Officer 1");
        Product object2 = new Product();
        object2.set$id("");
        object2.setId("");
        object2.setName("Relationship Officer 2");
        productList.add(object);
        productList.add(object1);
        productList.add(object2);
        ProductSpinnerAdapter relationshipOfficerAdapter = new ProductSpinnerAdapter(this, R.layout.spinnervalue, productList);
        relationshipOfficerSpinner.setAdapter(relationshipOfficerAdapter);

        // The placeholder at index 0 keeps a fresh form invalid until Approved or Rejected is
        // picked.
        valuationResult = new ArrayList<>();
        Product object3 = new Product();
        object3.set$id("");
        object3.setId("");
        object3.setName("Please Select");
        Product object4 = new Product();
        object4.set$id("");
        object4.setId("");
        object4.setName("Approved");
        Product object5 = new Product();
        object5.set$id("");
        object5.setId("");
        object5.setName("Rejected");

        valuationResult.add(object3);
        valuationResult.add(object4);
        valuationResult.add(object5);

        ProductSpinnerAdapter resultSpinnerAdapter = new ProductSpinnerAdapter(this, R.layout.spinnervalue, valuationResult);
        valResultId.setAdapter(resultSpinnerAdapter);

    }

    @SuppressLint("SimpleDateFormat")
    private void clickListeners()
    {
        // Fetches the valuation document's image. The list is scanned from its end, so when
        // several entries qualify the last one is requested; an entry qualifies with a non-empty
        // doc id, type ValuationDocument ignoring case, and a non-empty file name. The break means
        // one request per click.
        viewDocument.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(previewDoc != null && previewDoc.size() >0){
                    for(int i = previewDoc.size()-1; i>=0;i--){
                        GetLeadDocumentResponse leadDocumentResponse = previewDoc.get(i);
                        if(leadDocumentResponse != null && !TextUtils.isEmpty(leadDocumentResponse.getIdentificationDocId())
                                && leadDocumentResponse.getIdentificationDocTypeId().equalsIgnoreCase("ValuationDocument")) {
                            if(!TextUtils.isEmpty(leadDocumentResponse.getFileName())){
                                ServerAPIWrapper.getImage(UpdateValuationTabActivity.this, leadDocumentResponse.getFileName(),"");
                                break;
                            }
                        }
                    }
                }
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callOnBackPress();
            }
        });

        // Reads the adapter's selected Product rather than the position argument; the placeholder
        // name is stored too and is rejected later by validate.
        valResultId.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Product object = (Product) valResultId.getSelectedItem();
                valuationResultString = object.getName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        relationshipOfficerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Product object = (Product) relationshipOfficerSpinner.getSelectedItem();
                relationName = object.getName();
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        mediauploadButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                captureImageFromCamera_media2();
            }
        });
        mediauploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                captureImageFromCamera();
            }
        });
        // Leaves for the queue summary at once, without the confirmation that back uses, and
        // finishes this screen.
        backtoAppSummaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UpdateValuationTabActivity.this, MyQueueSummaryActivity.class);
                startActivity(intent);
                finish();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With queued pictures the files are uploaded first, and the valuation is posted
                // only from uploadImageAndDocument once that upload reply reports success; with an
                // empty queue it is posted right away.
                if(validate()) {
                    if(listOfUploadedDocsFile != null && listOfUploadedDocsFile.size()>0){
                        ServerAPIWrapper.postPayerDocuments(mContext, listOfUploadedDocsFile, null);
                    }else{
                        postDataOnServer();
                    }
                }
            }
        });

        uploadDateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Limits the pick to 90 days either side of today. Calendar is lenient, so an
                // out-of-range day rolls over: on 15 March of a non-leap year, day 15 − 90 = −75
                // becomes 15 December of the year before. The picker opens on today.
                Calendar minCal = Calendar.getInstance();
                int year = minCal.get(Calendar.YEAR);
                int month = minCal.get(Calendar.MONTH);
                int day = minCal.get(Calendar.DAY_OF_MONTH);
                Calendar maxCal = Calendar.getInstance();
                int maxYear = maxCal.get(Calendar.YEAR);
                int maxMonth = maxCal.get(Calendar.MONTH);
                int maxday = maxCal.get(Calendar.DAY_OF_MONTH);
                minCal.set(year, month, day - 90);
                maxCal.set(maxYear, maxMonth, maxday + 90);
                DatePickerDialog dialog = new DatePickerDialog(UpdateValuationTabActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are 0-based, so one is added; day and month are
                        // zero-padded to give dd-MM-yyyy, so day 5 with month index 2 becomes
                        // 05-03 followed by the year.
                        month = month + 1;
                        String date = (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth) + "-" + (month < 10 ? "0" + month : month) + "-" + year;
                        uploadDateEdit.setText(date);
                    }
                }, year, month, day);
                dialog.getDatePicker().setMinDate(minCal.getTimeInMillis());
                dialog.getDatePicker().setMaxDate(maxCal.getTimeInMillis());
                dialog.show();
            }
        });

        uploadDateEdit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same 90-day window and dd-MM-yyyy format as the first slot's date field, written
                // to the second slot's field.
                Calendar minCal = Calendar.getInstance();
                int year = minCal.get(Calendar.YEAR);
                int month = minCal.get(Calendar.MONTH);
                int day = minCal.get(Calendar.DAY_OF_MONTH);
                Calendar maxCal = Calendar.getInstance();
                int maxYear = maxCal.get(Calendar.YEAR);
                int maxMonth = maxCal.get(Calendar.MONTH);
                int maxday = maxCal.get(Calendar.DAY_OF_MONTH);
                minCal.set(year, month, day - 90);
                maxCal.set(maxYear, maxMonth, maxday + 90);
                DatePickerDialog dialog = new DatePickerDialog(UpdateValuationTabActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        month = month + 1;
                        String date = (dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth) + "-" + (month < 10 ? "0" + month : month) + "-" + year;
                        uploadDateEdit1.setText(date);
                    }
                }, year, month, day);
                dialog.getDatePicker().setMinDate(minCal.getTimeInMillis());
                dialog.getDatePicker().setMaxDate(maxCal.getTimeInMillis());
                dialog.show();
            }
        });
        uploadtimeEdit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // The dialog opens on the current time in 12-hour mode, but the listener gets the
                // hour as 0 to 23 and nothing is zero-padded, so 9:05 PM is written as 21:5.
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);

                TimePickerDialog mTimePicker = new TimePickerDialog(UpdateValuationTabActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        uploadtimeEdit.setText( selectedHour + ":" + selectedMinute);
                    }
                }, hour, minute, false);

                mTimePicker.setTitle("Select Time");
                mTimePicker.show();


            }
        });

        uploadtimeEdit1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Same behaviour for the second slot's time field.
                Calendar mcurrentTime = Calendar.getInstance();
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);

                TimePickerDialog mTimePicker = new TimePickerDialog(UpdateValuationTabActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        uploadtimeEdit1.setText( selectedHour + ":" + selectedMinute);
                    }
                }, hour, minute, false);

                mTimePicker.setTitle("Select Time");
                mTimePicker.show();


            }
        });

    }

    @Override
    public void onBackPressed() {
        // Routes the system back key through the same confirmation as the toolbar back button, so
        // the back key also asks before leaving.
        callOnBackPress();
    }

    private void captureImageFromCamera_media2() {
        try {
            // Request code 9 tells onActivityResult the picture belongs to the second slot. No
            // output file is given, so the camera app returns a small thumbnail in the result's
            // "data" extra. If no app can take pictures the exception is caught and the screen
            // stays as it is.
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureIntent.putExtra("uploadChangeDoc", "false");
            startActivityForResult(takePictureIntent, 9);
        } catch (ActivityNotFoundException anfe) {
            String errorMessage = "Error while capturing image " + anfe.toString();
        }
    }

    private void captureImageFromCamera() {
        try  {
            // Request code 1 marks the first slot; the result arrives the same way as for slot
            // two.
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureIntent.putExtra("uploadChangeDoc", "false");
            startActivityForResult(takePictureIntent, 1);
        } catch(ActivityNotFoundException anfe){
            String errorMessage = "Error while capturing image " + anfe.toString();
        }
    }

    @Override

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed captures change nothing: the slot's button keeps its colour and
        // nothing is queued.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 1:

                    try {
                        // The button turns green before the bitmap is read, so it stays green even
                        // if reading or saving then fails.
                        mediauploadButton.setBackgroundResource(R.drawable.green_button);
                        Bundle extras = data.getExtras();
                        Bitmap imageBitmap = (Bitmap) extras.get("data");
                        try {
                            // Both branches write under the same file name, so the File queued for
                            // upload always holds the newest picture. The flag alternates. A true
                            // flag queues the file unless it is already queued, while a false one only
                            // overwrites the file and keeps the directory path in cameraImagePath.
                            if(!captureImageBool){
                                cameraImagePath = saveToInternalStorage(imageBitmap,imagenameforUpload1);
                                captureImageBool = true;
                            }else{
                                saveToInternalStorage(imageBitmap,imagenameforUpload1);
                                captureImageBool = false;
                                if(listOfUploadedDocsFile != null){
                                    // contains compares File paths, so the fixed slot file is
                                    // queued at most once however many pictures are taken before
                                    // submit.
                                    if(!listOfUploadedDocsFile.contains(uploadDocImageFile)){
                                        listOfUploadedDocsFile.add(uploadDocImageFile);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // TODO: handle exception
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        // TODO: handle exception
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    Bundle extras = data.getExtras();
                    Bitmap imageBitmap = null;
                    if (extras != null) {
                        imageBitmap = (Bitmap) extras.getParcelable("data");
                    }
                    break;

                case 9:
                    try {
                        mediauploadButton1.setBackgroundResource(R.drawable.green_button);
                        Bundle extras2 = data.getExtras();
                        Bitmap imageBitmap2 = (Bitmap) extras2.get("data");
                        try {
                            // Mirrors slot one with captureImageBool2 and cameraImagePath2. After
                            // saveToInternalStorage, uploadDocImageFile points at the
                            // ValuationUpload2 file, so that file joins the same
                            // listOfUploadedDocsFile queue as slot one's.
                            if(!captureImageBool2){
                                cameraImagePath2 = saveToInternalStorage(imageBitmap2,imagenameforUpload2);
                                captureImageBool2 = true;
                            }else{
                                saveToInternalStorage(imageBitmap2,imagenameforUpload2);
                                captureImageBool2 = false;
                                if(listOfUploadedDocsFile != null){
                                    if(!listOfUploadedDocsFile.contains(uploadDocImageFile)){
                                        listOfUploadedDocsFile.add(uploadDocImageFile);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // TODO: handle exception
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        // TODO: handle exception
                        e.printStackTrace();
                    }
                    break;
            }
        }

    }

    /**
     * Builds the valuation body from the current form fields, the spinner names and leadIdStr,
     * serialises it with Gson and sends it; the ADD_VALUATION_TAB_DETAILS branch of
     * onTaskCompleted handles the reply.
     */
    private void postDataOnServer() {
        AddValuationJsonPojo addValuationJsonPojo = new AddValuationJsonPojo();
        addValuationJsonPojo.setLeadId(leadIdStr);
        addValuationJsonPojo.setMobileNumber(mobileNoEdit.getText().toString());
        addValuationJsonPojo.setObservations(observationsEdit.getText().toString());
        addValuationJsonPojo.setValuationReferenceNo(valuationrefNoId.getText().toString());
        addValuationJsonPojo.setBuildUpAreaActual(actualEditId.getText().toString());
        addValuationJsonPojo.setBuildUpAreaPermissible(permissibleEditId.getText().toString());
        addValuationJsonPojo.setVerticalDeviationActual(actualhtinft.getText().toString());
        addValuationJsonPojo.setVerticalDeviationPermissible(permissiblehtinft.getText().toString());
        // Text fields are sent as typed, empty strings included; only the valuation result has
        // been checked by validate.
        addValuationJsonPojo.setValuationResult(valuationResultString);
        addValuationJsonPojo.setValuationSubmittedBy(valSubmittedbyId.getText().toString());
        addValuationJsonPojo.setRelationshipOfficer(String.valueOf(relationName));
        addValuationJsonPojo.setPropertyAddress(propertyaddressID.getText().toString());
        Gson gson = new Gson();
        String json = gson.toJson(addValuationJsonPojo);
        ServerAPIWrapper.addValuationTab(UpdateValuationTabActivity.this, json);
    }

    /**
     * Handles the reply to the document metadata post. Status 0 means no connection, 200 and 201
     * need no action, 400 lists the server's field errors, and 404 or any other code shows a fixed
     * message.
     */
    private void postUploadDocs(String requestName, String response, int statusCode) {
        if(statusCode == 0) {
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG,statusCode+"Couldn't establish internet connection.");
        }else if(statusCode ==200 || statusCode == 201) {

        }else if(statusCode == 400){
            try {
                String error_val = "One/more mandatory fields has an error" + "\n";
                String message = null;
                // TreeMap orders the errors by field key, and only the first message of each key's
                // array is kept; a key whose value is not an array is skipped. For modelState
                // {"b":["x"],"a":["y","z"]} the alert lists * y, then * x.
                TreeMap<String, String> issueTreeMap = new TreeMap<>();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    message = jsonObject.getString("message");
                    jsonObject = jsonObject.getJSONObject("modelState");
                    Iterator iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        try {
                            issueTreeMap.put(key, jsonObject.getJSONArray(key).get(0).toString());
                        } catch (JSONException e) {

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // If the body is not JSON, or lacks message or modelState, the map stays empty and
                // the alert shows only the heading line.
                Set<String> errorValidationSet = issueTreeMap.keySet();
                for (String entry : errorValidationSet) {
                    error_val = error_val + "\n" + "* " + issueTreeMap.get(entry);
                }
                for (int i = 0; i < 2; i++)
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, "" + error_val);
            } catch (Exception e) {
                // TODO: handle exception
            }
        }
        else if(statusCode == 404){
            jsonObject = new JSONObject();
            try {
                CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG,"\n" +statusCode+"File/URL not found. Contact Administrator. ");
            } catch (Exception e) {
                // TODO: handle exception
            }

        }
        else{
            jsonObject = new JSONObject();
            CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG,statusCode+" Unknown Error. Contact Administrator. ");
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onTaskCompleted(String requestName, String response, int statusCode) {

        // The details check stands on its own, and the chain that follows starts fresh, so every
        // reply is also matched against the later names.
        if (requestName.equals(E2EConstants.GET_VALUATION_TAB_DETAILS))
        {
            if (statusCode == 200 || statusCode == 201) {
                getListData = new ArrayList<>();
                // Only a 200 or 201 reply fills the form; with other codes the fields keep what
                // initializeViews set and no alert is shown.
                GetValuationTabPojo getValuationTabPojo = (GetValuationTabPojo) UiHelper.fromJson(response, GetValuationTabPojo.class);
                try
                {
                    setDataToViews(getValuationTabPojo);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (requestName.equals(E2EConstants.ADD_VALUATION_TAB_DETAILS)) {
            // Only success is acted on: an alert, then the queue summary opens and this screen
            // finishes. Any other status leaves the user on the form with nothing shown.
            if (statusCode == 200 || statusCode == 201) {
                CommonHelper.showCustomAlertSuccess(getApplicationContext(),getLayoutInflater(),"Valuation","Valuation added successfully");
                Intent intent = new Intent(UpdateValuationTabActivity.this, MyQueueSummaryActivity.class);
                startActivity(intent);
                finish();
            }
        } else if (requestName.equals(E2EConstants.UPLOAD_DOCUMENT)) {
            uploadImageAndDocument(response,statusCode);
        } else if (requestName.equalsIgnoreCase(E2EConstants.POST_UPLOAD_DOC)) {
            postUploadDocs(requestName, response, statusCode);
        }else if (requestName.contains(E2EConstants.GET_PREVIEW_DOC)) {
            if (statusCode == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
            } else if (statusCode == 200 || statusCode == 201) {
                Gson gson = new Gson();
                previewDoc = gson.fromJson(response, PreviewDocMain.class).documents();
                // Scans from the front and stops at the first entry that passes the same test as
                // the view button's click; a hit marks slot one green and reveals the view button.
                // A null or empty list leaves both as they were.
                if(previewDoc != null && previewDoc.size()>0){
                    for(int i = 0;i<previewDoc.size();i++){
                        GetLeadDocumentResponse leadDocumentResponse = previewDoc.get(i);
                        if(leadDocumentResponse != null && !TextUtils.isEmpty(leadDocumentResponse.getIdentificationDocId())
                                && leadDocumentResponse.getIdentificationDocTypeId().equalsIgnoreCase("ValuationDocument")) {
                            if(!TextUtils.isEmpty(leadDocumentResponse.getFileName())){
                                mediauploadButton.setBackgroundResource(R.drawable.green_button);
                                viewDocument.setVisibility(View.VISIBLE);
                                break;
                            }
                        }
                    }
                }
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + " Unknown Error. Contact Administrator. ");
            }
        }
    }

    @SuppressLint("NewApi")
    private void uploadImageAndDocument(String response,int statusCode){
        if(statusCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(),getLayoutInflater(),TAG,statusCode+"Couldn't establish internet connection.");
        }

        else if(statusCode ==200 || statusCode == 201) {
            listDoc = new ArrayList<>();
            // With an empty queue the metadata step is skipped and only the valuation is posted.
            if(listOfUploadedDocsFile != null && listOfUploadedDocsFile.size()>0){
                try{
                    org.json.JSONArray uploadedArray = new org.json.JSONArray(response);

                    // Each entry of the reply must carry name and path. If either is missing the
                    // exception is swallowed, and no metadata is built for that entry or the ones
                    // after it, but the valuation is still posted.
                    for(int i = 0; i < uploadedArray.length(); i++){
                        JSONObject object = uploadedArray.getJSONObject(i);
                        // Every entry is typed ValuationDocument, the type the preview scan and
                        // the view button look for.
                        setDataForUploadDoucment(object.getString("name"),object.getString("path"),"ValuationDocument",1);
                    }
                }catch(Exception e){

                }
                // The queue is cleared even when the reply could not be parsed, so those pictures
                // are not sent again by a later submit.
                listOfUploadedDocsFile.clear();
                if(listDoc != null && listDoc.size() >0){
                    try{
                        // Each entry gets the lead id as its TflexId, and the whole list is sent
                        // with document status completed; postUploadDocs handles replies named
                        // POST_UPLOAD_DOC.
                        for(ProfileIdentifications profileIdentifications : listDoc){
                            profileIdentifications.setTflexId(leadIdStr);
                        }
                        ProfileIdentificationCreate profileIdentificationCreate = new ProfileIdentificationCreate();
                        profileIdentificationCreate.setProfileIdentifications(listDoc);
                        profileIdentificationCreate.setLeadId(leadIdStr);
                        profileIdentificationCreate.setDocumentStatus("completed");
                        Gson gson = new Gson();
                        String json = gson.toJson(profileIdentificationCreate);
                        ServerAPIWrapper.postUploadDocs(this,json,null);
                    }catch (Exception e){

                    }
                }
            }
            // The valuation is posted right after the metadata request is sent, without waiting
            // for its reply, so the two replies can arrive in either order.
            postDataOnServer();

        }
    }

    /**
     * Appends one entry to listDoc that is not deferred, not waived and not deleted, using
     * docTypeId for both the document type and the identification type; listDoc must exist, and
     * uploadImageAndDocument creates it before calling.
     */
    public void setDataForUploadDoucment(String fileName, String path,String docTypeId,int docFlag) {
        List<ProfileIdentifications> profileIdentificationsList = new ArrayList<>();
        ProfileIdentifications profileIdentifications = new ProfileIdentifications();
        profileIdentifications.setDeferredTillDate("");
        profileIdentifications.setIsDeferred("false");
        profileIdentifications.setIsWavedOff("false");
        profileIdentifications.setIdentificationDocTypeId(docTypeId);
        profileIdentifications.setIdentificationTypeId(docTypeId);
        profileIdentifications.setFileName(fileName);
        profileIdentifications.setPath(path);
        profileIdentifications.setIsDelete("false");

        listDoc.add(profileIdentifications);
    }
    /**
     * Reads the selection directly instead of relying on the listener's copy. An empty name or the
     * placeholder, compared ignoring case, shows the mandatory-field alert and turns the result
     * title red; any other choice restores black and passes.
     */
    private boolean validate() {
        Product object = (Product) valResultId.getSelectedItem();
        valuationResultString = object.getName();
        if (!TextUtils.isEmpty(valuationResultString) && !valuationResultString.equalsIgnoreCase("Please Select")) {
            valuationResultTitle.setTextColor(Color.BLACK);
        }else{
            CommonHelper.showCustomAlert(this,getLayoutInflater(),"Valuation","Please enter the mandatory values marked in red below.");
            valuationResultTitle.setTextColor(Color.RED);
            return false;
        }
        return true;
    }


    /**
     * Writes the bitmap as PNG to the named file and leaves that File in uploadDocImageFile for
     * the caller, but returns the directory path, not the file path. PNG is lossless, so the
     * quality value 100 has no effect. Write errors are only printed, so the caller still gets the
     * path and the File.
     */
    private String saveToInternalStorage(Bitmap bitmapImage, String fileName){
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        // getDir creates the app-private directory if needed. Reusing fileName overwrites the
        // earlier picture of the same upload slot.
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        uploadDocImageFile = new File(directory,fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(uploadDocImageFile);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return directory.getAbsolutePath();
    }

    /**
     * Copies each non-null field of the saved valuation into its view; a null field leaves the
     * view's current text.
     */
    private void setDataToViews(GetValuationTabPojo getValuationTabPojo)
    {
        if (getValuationTabPojo.getPropertyAddress() != null) {
            propertyaddressID.setText(String.valueOf(getValuationTabPojo.getPropertyAddress()));
        }
        if (getValuationTabPojo.getValuationReferenceNo() != null) {
            valuationrefNoId.setText(String.valueOf(getValuationTabPojo.getValuationReferenceNo()));
        }
        if (getValuationTabPojo.getBuildUpAreaActual() != null) {
            actualEditId.setText(getValuationTabPojo.getBuildUpAreaActual());
        }
        if (getValuationTabPojo.getBuildUpAreaPermissible() != null) {
            permissibleEditId.setText(getValuationTabPojo.getBuildUpAreaPermissible());
        }
        if (getValuationTabPojo.getMobileNumber() != null) {
            mobileNoEdit.setText(getValuationTabPojo.getMobileNumber());
        }
        if (getValuationTabPojo.getVerticalDeviationActual() != null) {
            actualhtinft.setText(getValuationTabPojo.getVerticalDeviationActual());
        }
        if (getValuationTabPojo.getVerticalDeviationPermissible() != null) {
            permissiblehtinft.setText(getValuationTabPojo.getVerticalDeviationPermissible());
        }
        if (getValuationTabPojo.getObservations() != null) {
            observationsEdit.setText(getValuationTabPojo.getObservations());
        }
        if (getValuationTabPojo.getValuationSubmittedBy() != null) {
            valSubmittedbyId.setText(getValuationTabPojo.getValuationSubmittedBy());
        }
        // The adapter is rebuilt over the same list and the saved name is matched ignoring case. A
        // null saved name matches nothing, since equalsIgnoreCase(null) is false, so the spinner
        // stays on the placeholder. setSelection can fire the item listener, which refreshes
        // relationName.
        try {
            if(productList != null){
                ProductSpinnerAdapter dataAdapter = new ProductSpinnerAdapter(UpdateValuationTabActivity.this, R.layout.spinnervalue, productList);
                relationshipOfficerSpinner.setAdapter(dataAdapter);
                for(int i = 0; i<productList.size(); i++)
                {
                    if(productList.get(i).getName().equalsIgnoreCase(getValuationTabPojo.getRelationshipOfficer()))
                    {
                        relationshipOfficerSpinner.setSelection(i);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        // Same matching for the valuation result; each spinner has its own try so a failure in one
        // still lets the other be filled.
        try {
            if(valuationResult != null){
                ProductSpinnerAdapter dataAdapter = new ProductSpinnerAdapter(UpdateValuationTabActivity.this, R.layout.spinnervalue, valuationResult);
                valResultId.setAdapter(dataAdapter);
                for(int i = 0; i<valuationResult.size(); i++)
                {
                    if(valuationResult.get(i).getName().equalsIgnoreCase(getValuationTabPojo.getValuationResult()))
                    {
                        valResultId.setSelection(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NewApi")
    private void previewDocumentDialog(Bitmap documentBitmap) {

        final Dialog previewDialog = new Dialog(UpdateValuationTabActivity.this);
        previewDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Android needs window features requested before setContentView, so this line must stay
        // above it.
        previewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Touches outside do not close the popup; the close button dismisses it.
        previewDialog.setCanceledOnTouchOutside(false);

        previewDialog.setContentView(R.layout.documentviewpopup);


        final ImageView imageView = previewDialog.findViewById(R.id.documentImageView);
        Drawable drawable = new BitmapDrawable(getResources(), documentBitmap);
        // Set as the background, so the image is stretched to the ImageView's bounds rather than
        // scaled by a scale type.
        imageView.setBackground(drawable);


        previewDialog.show();

        final Button closeButton = previewDialog.findViewById(R.id.closebutton);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewDialog.dismiss();
            }
        });
    }

    /**
     * Asks before leaving; only Yes is wired, and it opens the queue summary and finishes this
     * screen so back from there does not return here. Form entries and the upload queue are
     * dropped with the activity.
     */
    private void callOnBackPress() {
        AlertDialog.Builder builder = E2EHelper.defaultDialog(this, "Are you sure you want to go to dashboard ?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(UpdateValuationTabActivity.this, MyQueueSummaryActivity.class);
                startActivity(intent);
                finish();
            }
        });
        AlertDialog alert = builder.create();
        UiHelper.showDialog(Color.TRANSPARENT, alert.getWindow(), alert, Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onFileRequestCompleted(String file_dl_subUrl, Bitmap bitmap, int statusCode) {
        System.out.println("Hello");
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG, statusCode + "Couldn't establish internet connection.");
        } else if (statusCode != 200 && statusCode != 201) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,statusCode+ "Failed to fetch id proof document from server.");
        } else {
            if (bitmap != null) {
                previewDocumentDialog(bitmap);
            }
        }
    }

    @Override
    public void onFileRequestCompleted(String file_dl_subUrl, File file, int statusCode) {

    }
}
