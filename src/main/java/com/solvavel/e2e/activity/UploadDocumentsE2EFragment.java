/*
 * Shows the upload-media document types for a lead as a list and starts the capture screen for the
 * one the user picks. It also runs a location toggle that fills two static coordinates, and a back
 * button that turns those coordinates into a geo-tag for the lead screen. The flow is: onAttach
 * stores the host activity; onCreateView binds the views, reads the margin, context and the host
 * intent's extras, wires the control-bar listeners and fills the list. That order matters because
 * each later step reads fields set by an earlier one. The location toggle goes through
 * checkGPSLocation, then either getGPSLocationObject or the asynchronous checkLocationSettings,
 * whose resolution dialog reports back through onActivityResult. The static latitude and longitude
 * are shared by every instance of this fragment and are read when the back button builds its
 * geo-tag.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.AndroidRuntimeException;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.adaptors.DocumentsAdapter;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.UmeedLevelSeparateHelper;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.UploadDocumentPojo;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.encollect_ugro.R;
import com.solvavel.geoLocation.pojo.GeoLocationLeadPojo;
import com.solvavel.geoLocation.pojo.TagList;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.UiHelper;

public class UploadDocumentsE2EFragment extends Fragment {
    /**
     * Set in onAttach by casting the attached context, so it is available before onCreateView; it
     * is used for intents, dialogs and the location service.
     */
    public Activity activity;
    /**
     * Assigned in onCreateView from the activity's layout inflater and null before that, so the
     * list adapter and generated buttons depend on onCreateView having reached that step.
     */
    public Context context;

    public final String ANDROID_RUNTIME_ERROR = "Android runtime error at Upload Documents Activity";
    public final String ANDROID_GENERAL_EXCEPTION = "Android exception at Upload Documents";

    public Fragment currentFragmentContext;

    public ImageView myBankLogo, back;
    public Button backButton, homeButton, cancelButton, forwardButton, residenceProofBtn, idProofBtn, incomeProofbtn, bankStatementBtn;
    public ToggleButton saveButton;
    public ToggleButton logOut;
    public Bundle bundle;
    public TextView viewDocTv;
    public static final String TAG = "UploadDocumentsE2EFragment";
    public final String ONCREATE_IN = "OnCreate Method :Start";
    public final String ONCREATE_OUT = "OnCreate Method :END";
    public final String DIALOG_TITLE = "Confirmation";
    public final String DIALOG_MESSAGE = "Do you want to save Lead Data ?";
    /**
     * Pixel size of R.dimen.margin_space_all, read in onCreateView; it stays 0 until then, and it
     * drives the row margins and the gap between paired buttons.
     */
    public int marginValue;

    /**
     * Source list for the generated document buttons; getUploadDocButton indexes into it, so it
     * must hold at least as many entries as the indexes the row builder asks for.
     */
    public List<UploadDocumentPojo> LIST_OF_DOCUMENTS;
    public static UploadDocumentPojo SELECTED_DOCUMENT;
    public static final String LEVELTAG = "LEVEL";

    public TextView viewHeadDocTv;
    public LinearLayout parentLayout;

    public static Map<String, List<DocumentsType>> uploadFile = new HashMap<>();
    public static final String DOC_CROP_FILE_PATH = "filePath";

    public ListView listView;
    public List<DocumentPojo> mListOfDocumentType;
    public LinearLayout noDocsLinearLayout;

    public TextView residenceIndicatorTv;
    public TextView idProofIndicatorTv;
    public TextView incomeIndicatorTv;
    public TextView BankStmtIndicatorTv;

    public String leadID;

    /**
     * Static, so every instance shares one fix. A value of 0 means no fix yet; both are reset to 0
     * on each toggle tap and are written into the geo-tag as text, e.g. 12.5 becomes "12.5".
     */
    public static double latitude;
    public static double longitude;
    /**
     * Request code passed to startResolutionForResult and matched in onActivityResult.
     */
    public final int REQUEST_CHECK_SETTINGS = 101;
    public CustomTextView toolbarText;
    public String title;

    public UploadDocumentsE2EFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments; the fragment reads its inputs from the host activity's intent extras in
     * onCreateView, not from fragment arguments.
     */
    public static UploadDocumentsE2EFragment newInstance() {
        UploadDocumentsE2EFragment fragment = new UploadDocumentsE2EFragment();
        return fragment;
    }

    /**
     * Delegates to CommonHelper.logout with the host activity, the same action as the logOut
     * toggle's listener, so it needs onAttach to have run.
     */
    public void logOut(View v) {
        CommonHelper.logout(activity);
    }

    /**
     * Binds every view field used elsewhere; it must run before setActionsToControlBar and
     * getListOfDocumentsFromPrefs, which dereference these fields without null checks.
     */
    private void getAllUiElements(View view) {
        currentFragmentContext = this;
        myBankLogo = view.findViewById(R.id.mybanklogo);
        backButton = view.findViewById(R.id.backbutton);
        homeButton = view.findViewById(R.id.homebutton);
        saveButton = view.findViewById(R.id.geotagginglogoutbutton);
        saveButton.setBackgroundResource(R.drawable.location_unselected);
        forwardButton = view.findViewById(R.id.nextbtn);
        cancelButton = view.findViewById(R.id.resetbtn);
        viewDocTv = view.findViewById(R.id.viewdoctv);
        viewHeadDocTv = view.findViewById(R.id.textView1);
        logOut = view.findViewById(R.id.issuereceiptlogout);
        parentLayout = view.findViewById(R.id.parentLayoutDocumentButton);
        listView = view.findViewById(R.id.listView1);
        noDocsLinearLayout = view.findViewById(R.id.noDocsLayout);

        // Both checks read the same static level value. At 7 only the heading changes; at 8 the
        // two labels are swapped. The level 7 lookup hits the same view as viewHeadDocTv.
        if (E2EHelper.LEVEL_INDICATOR == 7)
            ((TextView) view.findViewById(R.id.textView1)).setText("Upload Documents");

        if (E2EHelper.LEVEL_INDICATOR == 8) {
            viewDocTv.setText("Upload Documents");
            viewHeadDocTv.setText("View Documents");
        }
        // This id comes from the crop module's R class. If the inflated layout lacks it, back is
        // null, the next listener call throws, and onCreateView's catch skips every later setup
        // step.
        back = (ImageView) view.findViewById(com.solvavel.crop.R.id.back);
        toolbarText = (CustomTextView) view.findViewById(R.id.toolbarText);
        toolbarText.setText("Add Leads");

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Builds the list from the static UmeedLevelSeparateHelper.customFieldUploadMedia list,
     * mapping each label name to the type name and each label id to the type id. If the source is
     * null, size() throws, the exception is printed, and both layouts keep their current
     * visibility.
     */
    private void getListOfDocumentsFromPrefs() {
        try {
            List<CustomField> mListOfDocument = UmeedLevelSeparateHelper.customFieldUploadMedia;
            mListOfDocumentType = new ArrayList<DocumentPojo>();
            DocumentPojo objDocument;
            for (int counter = 0; counter < mListOfDocument.size(); counter++) {
                objDocument = new DocumentPojo();
                objDocument.setProfileIdentificationTypeName(mListOfDocument.get(counter).getLabelName());
                objDocument.setProfileIdentificationTypeId(mListOfDocument.get(counter).getLabelId());
                mListOfDocumentType.add(objDocument);
            }
            // With no entries, the empty-state layout replaces the document area, so the list and
            // buttons are hidden rather than shown blank.
            if (mListOfDocumentType.isEmpty()) {
                noDocsLinearLayout.setVisibility(View.VISIBLE);
                parentLayout.setVisibility(View.GONE);
            } else {
                noDocsLinearLayout.setVisibility(View.GONE);
                parentLayout.setVisibility(View.VISIBLE);
                // The adapter receives the context set in onCreateView, which is why this method
                // is called last there.
                DocumentsAdapter documentsAdapter = new DocumentsAdapter(context, mListOfDocumentType);
                listView.setAdapter(documentsAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lays out a fixed five rows of up to two buttons each, so at most ten documents get buttons
     * and all five rows are added even when empty. The button index is numberOfDocuments minus
     * remainingDocuments. For example, with 3 documents, row 0 gets indexes 0 and 1, row 1 gets
     * index 2, and rows 2 to 4 stay empty.
     */
    private void generateDynamicallyUploadDocButtons() {
        int numberOfDocuments = LIST_OF_DOCUMENTS.size();
        int remainingDocuments = LIST_OF_DOCUMENTS.size();

        int noOfRows = 5;
        for (int counterHorizontalLayout = 0; counterHorizontalLayout < noOfRows; counterHorizontalLayout++) {
            LinearLayout horizontalLayout = new LinearLayout(context);
            LinearLayout.LayoutParams horizontalLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
            horizontalLayoutParams.gravity = Gravity.CENTER;
            // Full side margins with half margins above and below, so two neighbouring rows are
            // one full margin apart; with marginValue 16 that is 16 left and right, 8 top and
            // bottom, and 16 between rows.
            horizontalLayoutParams.setMargins(marginValue, marginValue / 2, marginValue, marginValue / 2);
            horizontalLayout.setLayoutParams(horizontalLayoutParams);
            horizontalLayout.setGravity(Gravity.CENTER);

            if (remainingDocuments > 0) {
                horizontalLayout.addView(getUploadDocButton(numberOfDocuments - remainingDocuments));
                remainingDocuments--;
            }
            if (remainingDocuments > 0) {
                horizontalLayout.addView(getUploadDocButton(numberOfDocuments - remainingDocuments));
                remainingDocuments--;
            }
            parentLayout.addView(horizontalLayout);
        }

    }

    /**
     * Even indexes are the left button of a row and get a right margin, which separates them from
     * the odd-index button beside them. Index 0 has margin marginValue on its right; index 1 has
     * none.
     */
    private Button getUploadDocButton(final int index) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);

        if (index % 2 == 0) {
            layoutParams.setMargins(0, 0, marginValue, 0);
        } else if (index % 2 != 0) {
            layoutParams.setMargins(0, 0, 0, 0);
        }
        layoutParams.gravity = Gravity.CENTER;

        Button uploadDocButton = new Button(context);
        uploadDocButton.setGravity(Gravity.CENTER);
        final UploadDocumentPojo uploadDocumentPojo = LIST_OF_DOCUMENTS.get(index);
        uploadDocButton.setLayoutParams(layoutParams);

        // Type names are matched case-insensitively against four labels. A match rewrites the
        // shared list item to the canonical spelling, e.g. "id proof" becomes "ID Proof", and sets
        // the matching background. Any other type keeps the default button look and its text
        // unchanged. getIdentificationType must not be null here.
        if (uploadDocumentPojo.getIdentificationType().equalsIgnoreCase("ID Proof")) {
            uploadDocButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.id_proof_button));
            uploadDocumentPojo.setIdentificationType("ID Proof");
        }
        if (uploadDocumentPojo.getIdentificationType().equalsIgnoreCase("Residence Proof")) {
            uploadDocButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.resident_proof_button));
            uploadDocumentPojo.setIdentificationType("Residence Proof");

        }
        if (uploadDocumentPojo.getIdentificationType().equalsIgnoreCase("Bank Statement")) {
            uploadDocButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.bank_statment_button));
            uploadDocumentPojo.setIdentificationType("Bank Statement");
        }
        if (uploadDocumentPojo.getIdentificationType().equalsIgnoreCase("Income Proof")) {
            uploadDocButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.income_proof_button));
            uploadDocumentPojo.setIdentificationType("Income Proof");
        }

        // The click passes this fragment's class name as the return target and the identification
        // type as the document title; any failure to start the activity is only printed.
        uploadDocButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    final Intent intent = new Intent(activity, CommonUploadDocActivity.class);
                    intent.putExtra("targetActivity", "com.solvavel.e2e.activity.UploadDocumentsE2EFragment");
                    intent.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY, uploadDocumentPojo.getIdentificationType());
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return uploadDocButton;
    }


    /**
     * Wires every control-bar listener; it relies on getAllUiElements having filled the view
     * fields and on the fragment being attached for getResources.
     */
    private void setActionsToControlBar() {

        // Returning true on ACTION_DOWN is what makes the view receive the matching ACTION_UP. The
        // logo dims while pressed and opens the web page on release only when CommonHelper reports
        // a connection; otherwise it shows a message.
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(0.6f);
                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1f);
                        if (CommonHelper.isOnline(activity)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.company.example/"));
                            startActivity(intent);
                        } else {
                            UiHelper.showMessage(UploadDocumentsE2EFragment.this, activity, TAG,"Need internet connection to complete this action.");
                        }
                        return true;
                }
                return false;
            }
        });
        // Chooses the destination by level. Level 1 opens AddLead with an empty lead id and no
        // page extra, level 2 passes leadID with page 1, level 3 passes leadID with page 2, and
        // any other level goes to Home. Levels 1 to 3 send a geo-tag built from the static
        // coordinates, which are "0.0" when no fix was taken.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (E2EHelper.LEVEL_INDICATOR) {
                    case 1: {
                        // bundle is the host intent's extras and may be null; the toast appears
                        // only when a non-empty filePath extra is present.
                        if (bundle != null && bundle.containsKey(DOC_CROP_FILE_PATH) && bundle.getString(DOC_CROP_FILE_PATH) != null && !bundle.getString(DOC_CROP_FILE_PATH).equals("")) {
                            Toast.makeText(getActivity().getLayoutInflater().getContext(), "File is saved successfully", Toast.LENGTH_SHORT).show();
                        }

                        GeoLocationLeadPojo mGeoLocationLeadPojo = new GeoLocationLeadPojo();

                        mGeoLocationLeadPojo.setLatitudeValue("" + latitude);
                        mGeoLocationLeadPojo.setLongitudeValue("" + longitude);
                        // Timestamp's string form is "yyyy-mm-dd hh:mm:ss.f...", and that text is
                        // stored as the geo-tag time.
                        Timestamp ts = new Timestamp(System.currentTimeMillis());
                        mGeoLocationLeadPojo.setDateTimeET("" + ts);
                        mGeoLocationLeadPojo.setMap_id(TagList.getMapIdAutogenerate());
                        mGeoLocationLeadPojo.setLeadId("");
                        mGeoLocationLeadPojo.setTag_track("UPLOAD_DOCUMENT");

                        Intent intent = new Intent(activity, AddLead.class);
                        intent.putExtra("UploadDocumentGeoLocation", mGeoLocationLeadPojo);
                        intent.putExtra("title", "myleads");
                        startActivity(intent);
                    }
                    break;
                    case 2: {
                        if (bundle != null && bundle.containsKey(DOC_CROP_FILE_PATH) && bundle.getString(DOC_CROP_FILE_PATH) != null && !bundle.getString(DOC_CROP_FILE_PATH).equals("")) {
                            Toast.makeText(getActivity().getLayoutInflater().getContext(), "File is saved successfully", Toast.LENGTH_SHORT).show();
                        }

                        GeoLocationLeadPojo mGeoLocationLeadPojo = new GeoLocationLeadPojo();

                        mGeoLocationLeadPojo.setLatitudeValue("" + latitude);
                        mGeoLocationLeadPojo.setLongitudeValue("" + longitude);
                        Timestamp ts = new Timestamp(System.currentTimeMillis());
                        mGeoLocationLeadPojo.setDateTimeET("" + ts);
                        mGeoLocationLeadPojo.setMap_id(TagList.getMapIdAutogenerate());
                        mGeoLocationLeadPojo.setLeadId(leadID);
                        mGeoLocationLeadPojo.setTag_track("UPLOAD_DOCUMENT");

                        Intent intent = new Intent(activity, AddLead.class);
                        intent.putExtra("UploadDocumentGeoLocation", mGeoLocationLeadPojo);
                        intent.putExtra("title", "myleads");
                        intent.putExtra("page", 1);
                        startActivity(intent);
                    }
                    break;
                    case 3: {
                        if (bundle != null && bundle.containsKey(DOC_CROP_FILE_PATH) && bundle.getString(DOC_CROP_FILE_PATH) != null && !bundle.getString(DOC_CROP_FILE_PATH).equals("")) {
                            Toast.makeText(getActivity().getLayoutInflater().getContext(), "File is saved successfully", Toast.LENGTH_SHORT).show();
                        }
                        GeoLocationLeadPojo mGeoLocationLeadPojo = new GeoLocationLeadPojo();
                        mGeoLocationLeadPojo.setLatitudeValue("" + latitude);
                        mGeoLocationLeadPojo.setLongitudeValue("" + longitude);
                        Timestamp ts = new Timestamp(System.currentTimeMillis());
                        mGeoLocationLeadPojo.setDateTimeET("" + ts);
                        mGeoLocationLeadPojo.setMap_id(TagList.getMapIdAutogenerate());
                        mGeoLocationLeadPojo.setLeadId(leadID);
                        mGeoLocationLeadPojo.setTag_track("UPLOAD_DOCUMENT");

                        Intent intent = new Intent(activity, AddLead.class);
                        intent.putExtra("UploadDocumentGeoLocation", mGeoLocationLeadPojo);
                        intent.putExtra("page", 2);
                        intent.putExtra("title", "myleads");
                        startActivity(intent);
                    }
                    break;
                    default:
                        final Intent homeIntent = new Intent(activity, Home.class);
                        startActivity(homeIntent);
                        break;

                }
            }
        });


        // The shared document-type list is cleared before the dialog opens, so it is emptied even
        // when the user answers No; only Yes navigates to Home.
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                E2EHelper.printInfoLog("homeButton onClickListner", Thread.currentThread().getStackTrace()[2]);


                UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
                new AlertDialog.Builder(activity)
                        .setTitle("Confirmation")
                        .setMessage("Do you want to go to dashboard?")

                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                final Intent intent = new Intent(activity, Home.class);
                                startActivity(intent);
                            }


                        })
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
            private void createOk(Class<Home> dashboardClass) {
            }

        });

        // A ToggleButton flips its checked state before onClick runs, so isChecked already
        // reflects the new state. Turning it on clears the coordinates and starts the GPS lookup,
        // which switches to the selected icon once a non-zero fix arrives. Turning it off just
        // clears the coordinates, so a stale fix is never kept.
        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (saveButton.isChecked()) {
                    saveButton.setChecked(true);
                    latitude = 0;
                    longitude = 0;
                    saveButton.setBackgroundResource(R.drawable.location_unselected);
                    checkGPSLocation();
                } else {
                    saveButton.setChecked(false);
                    saveButton.setBackgroundResource(R.drawable.location_unselected);
                    latitude = 0;
                    longitude = 0;
                }
            }
        });

        cancelButton.setAlpha(.5f);
        cancelButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.reset));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                E2EHelper.printInfoLog("CancelButton onclickListner", Thread.currentThread().getStackTrace()[2]);

            }
        });

        forwardButton.setAlpha(.5f);
        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout(activity);
            }
        });
        E2EHelper.printInfoLog("Upload Documents Activity SetActionsToControlBar Method :End", Thread.currentThread().getStackTrace()[2]);
    }

    /**
     * Tries the current location from HomeFragment.mGpsService, then the last known location, and
     * runs the settings check only when both are null; mGpsService must already exist. The
     * selected icon appears only when both coordinates are non-zero, so a fix at latitude 0.0 is
     * stored but leaves the icon unselected.
     */
    private void getGPSLocationObject() {
        Location location = HomeFragment.mGpsService.getLocation();
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            UiHelper.newStringBuilder("latitude=").append(latitude).append(" longitude=").append(longitude).toString();
            if (latitude != 0 && longitude != 0) {
                saveButton.setBackgroundResource(R.drawable.location_selected);
            }
        } else {
            // No current fix: fall back to the last known location
            Location mLocation = HomeFragment.mGpsService.getLastKnownLocation();
            if (mLocation != null) {
                latitude = mLocation.getLatitude();
                longitude = mLocation.getLongitude();
                UiHelper.newStringBuilder("last_latitude=").append(latitude).append("last_longitude=").append(longitude).toString();
                if (latitude != 0 && longitude != 0) {
                    saveButton.setBackgroundResource(R.drawable.location_selected);
                }
            } else {
                // The settings check's success path requests updates and calls this method again.
                checkLocationSettings();
            }
        }
    }

    /**
     * Asks Play services whether the device settings meet the GPS service's location request; the
     * answer arrives later in the callback. Codes other than the three handled leave the
     * coordinates at 0 and the toggle icon unselected.
     */
    private void checkLocationSettings() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(HomeFragment.mGpsService.getLocationRequest());
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(HomeFragment.mGpsService.getGoogleClient(), builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(@NonNull LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS:
                        // All location settings are satisfied. The client can initialize location requests here
                        HomeFragment.mGpsService.requestLocationUpdates();
                        getGPSLocationObject();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        // Location settings are not satisfied, but this can be fixed by showing the user a dialog
                        try {
                            // Show the dialog by calling startResolutionForResult(),
                            // and check the result in onActivityResult()
                            status.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // Location settings are not satisfied. However, we have no way to fix the
                        // settings so we won't show the dialog.
                        break;
                }
            }
        });
    }

    /**
     * Any exception from the provider query counts as GPS disabled. When disabled, the
     * asynchronous settings check runs; when enabled, the location is read at once.
     */
    private void checkGPSLocation() {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        boolean GpsStatus = false;
        try {
            GpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            //use gpsStatus = false
        }

        if (!GpsStatus) {
            checkLocationSettings();
        } else {
            getGPSLocationObject();
        }
    }

    /**
     * The cast throws ClassCastException unless the host is an Activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }


    /**
     * The setup steps run in dependency order: bind views, read the margin, set context, read the
     * extras, wire listeners, then fill the list. AndroidRuntimeException must be caught before
     * Exception because it is a subclass. A failure at any step skips the rest but still returns
     * the inflated view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        E2EHelper.printInfoLog(ONCREATE_IN, Thread.currentThread().getStackTrace()[2]);
        View view = inflater.inflate(R.layout.upload_documents, container, false);
        try {
            getAllUiElements(view);
            marginValue = (int) getResources().getDimension(R.dimen.margin_space_all);
            context = getActivity().getLayoutInflater().getContext();
            // Extras of the host activity's intent, or null when it has none; the back button
            // checks for null before reading filePath.
            bundle = getActivity().getIntent().getExtras();
            setActionsToControlBar();
            getListOfDocumentsFromPrefs();
        } catch (AndroidRuntimeException ex) {
            E2EHelper.printErrorLog(ANDROID_RUNTIME_ERROR, Thread.currentThread().getStackTrace()[2]);
        } catch (Exception ex) {
            E2EHelper.printErrorLog(ANDROID_GENERAL_EXCEPTION, Thread.currentThread().getStackTrace()[2]);
        } finally {
            E2EHelper.printInfoLog(ONCREATE_OUT, Thread.currentThread().getStackTrace()[2]);
        }
        return view;
    }


    /**
     * Only REQUEST_CHECK_SETTINGS is handled. RESULT_OK requests updates, reads the location and
     * sets HomeFragment.isGPSEnabled to true; any other result code sets it to false. Because the
     * resolution is started on the activity, this handler runs only when the host passes that
     * result on to the fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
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
        }

    }


    /**
     * Sends "voice record" entries, matched case-insensitively, to AudioRecordActivity and every
     * other type to CommonUploadDocActivity with the given title. The title field is cleared,
     * while the parameter is what gets passed on. proofType removes only spaces, so "ID Proof"
     * becomes "IDProof". The title key carries the type id, and context must already be set by
     * onCreateView.
     */
    public void openCommonUploadActivity(DocumentPojo mDocumentPojo, String title) {
        this.title = "";
        if(mDocumentPojo.getProfileIdentificationTypeName().equalsIgnoreCase("voice record")){

            Intent intent = new Intent(activity,AudioRecordActivity.class);
            intent.putExtra("proofType",mDocumentPojo.getProfileIdentificationTypeName().replace(" ", ""));
            intent.putExtra("targetActivity", "com.solvavel.e2e.activity.UploadDocumentsE2EFragment");
            intent.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY, mDocumentPojo.getProfileIdentificationTypeId());
            context.startActivity(intent);
        }
        else {
            Intent intent = new Intent(context, CommonUploadDocActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("proofType", mDocumentPojo.getProfileIdentificationTypeName().replace(" ", ""));
            intent.putExtra("targetActivity", "com.solvavel.e2e.activity.UploadDocumentsE2EFragment");
            intent.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY, mDocumentPojo.getProfileIdentificationTypeId());
            context.startActivity(intent);
        }
    }
}
