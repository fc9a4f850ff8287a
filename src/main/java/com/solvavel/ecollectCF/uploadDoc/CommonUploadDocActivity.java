/*
 * Screen that collects the files for one document type, keeping them in static lists on
 * UploadDoc_Helper so that separate activity instances share them while the camera or file chooser
 * is in use. onCreate reads the intent extras and merges any pending FILES through
 * ConvertPdfToBitmap. It then picks a layout by whether TARGET_LOCATION is RegistrationActivity,
 * wires the buttons, and moves any stored files for the current title into UPLOAD_DOCS before
 * showing them in a grid. Leaving through back writes UPLOAD_DOCS back under the title and opens
 * TARGET_LOCATION with the single file path. Delete mode is shared with ImageAdapter through its
 * static selectedDocuments and flagSelectedDoc and the delete button's alpha. Outside registration
 * an idle counter is restarted on each user interaction.
 */
package com.solvavel.ecollectCF.uploadDoc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.solvavel.commons.activity.RegistrationActivity;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.encollect_ugro.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.UiHelper;

import static com.solvavel.ecollectCF.uploadDoc.ImageAdapter.selectedDocuments;
import static com.solvavel.ecollectCF.uploadDoc.UploadDoc_Helper.DOCUMENT_TITLE;
import static com.solvavel.ecollectCF.uploadDoc.UploadDoc_Helper.FILES;
import static com.solvavel.ecollectCF.uploadDoc.UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE;
import static com.solvavel.ecollectCF.uploadDoc.UploadDoc_Helper.TARGET_LOCATION;
import static com.solvavel.ecollectCF.uploadDoc.UploadDoc_Helper.UPLOAD_DOCS;
import static com.solvavel.ecollectCF.uploadDoc.UploadDoc_Helper.checkForFileSize;
import static com.solvavel.ecollectCF.uploadDoc.UploadDoc_Helper.clearAllStaticData;

public class CommonUploadDocActivity extends Activity {

    /**
     * Extra key whose value processbundle copies into UploadDoc_Helper.DOCUMENT_TITLE, the title
     * that files are stored under.
     */
    public static String DOCUMENT_TITLE_KEY = "DOCUMENT_TITLE";

    public LinearLayout parentLayout = null;
    public CustomTextView documentTitle;
    public Context context = null;
    /**
     * Used as the title of this screen's alerts.
     */
    public String TAG_FEATURE = "Upload Document";
    public LinearLayout uploadFileFromPhoneLayout = null;
    public Button backButton;
    public LinearLayout cameraButton;
    public Button dashboardButton;
    /**
     * Its alpha doubles as the delete-mode state: the click handler treats any value below 1 as
     * selection not active, and this class only ever lowers it to 0.5; the button is also passed
     * to ImageAdapter.
     */
    public Button deleteDocumentButton;
    public Button fileManagerButton;
    public GridView gridViewForDocuments;
    /**
     * Stays null until loadDocumentsInView finds at least one document, which is why most handlers
     * check it before calling updateToDelete.
     */
    public ImageAdapter imageAdapter;
    public ImageView back;

    public ToggleButton logOut;
    public ImageView myBankLogo;

    /**
     * Copied into the static TARGET_LOCATION, which every registration check in this class reads.
     */
    public String targetActivity;

    /**
     * Returns to the class named by TARGET_LOCATION, loaded by reflection. With exactly one
     * document, it saves the list under the title and passes that file's path as "filePath". With
     * none, it passes an empty path and writes nothing back to LIST_OF_DOCUMENT_TYPE. With two or
     * more, it stays on this screen and shows an alert; for example, three documents give "Please
     * upload only 1 document for" followed by the title. If the class cannot be found, the stack
     * trace is printed and the screen stays open.
     */
    private void backToPreviousActivity() {

        try {
            if (UPLOAD_DOCS.size() == 1) {
                String filePath = UPLOAD_DOCS.get(0).getFilePath();
                // Must run before cleanUpBeforeLeave, which clears UPLOAD_DOCS;
                // saveDataForDocumentType stores a copy, so the saved entry keeps the file.
                saveDataForDocumentType();
                Intent intent = new Intent(CommonUploadDocActivity.this, Class.forName(TARGET_LOCATION)).putExtra("filePath", filePath);
                cleanUpBeforeLeave(intent);
                finish();
            } else if (UPLOAD_DOCS.size() == 0) {
                Intent i = new Intent(CommonUploadDocActivity.this, Class.forName(TARGET_LOCATION));
                i.putExtra("filePath", "");
                cleanUpBeforeLeave(i);
                finish();
            } else {
                CommonHelper.showCustomAlert(CommonUploadDocActivity.this, getLayoutInflater(), TAG_FEATURE,
                        "Please upload only 1 document for " + UploadDoc_Helper.DOCUMENT_TITLE);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

    }

    /**
     * Callers must save anything they want to keep first, because this empties the shared
     * UPLOAD_DOCS. Selection mode is cleared in the adapter before the next screen starts.
     */
    private void cleanUpBeforeLeave(Intent intent) {
        if (imageAdapter != null) {
            imageAdapter.updateToDelete(null);
        }
        UPLOAD_DOCS.clear();
        startActivity(intent);
        finish();
    }


    /**
     * Deletes every selected file that still exists on disk and drops it from UPLOAD_DOCS. It
     * iterates over a copy, so passing UPLOAD_DOCS itself is safe. The method returns true even
     * when no file matched, and
     * false for a null or empty list.
     */
    private boolean deleteFiles(List<DocumentPojo> uploadDocs) {

        if (uploadDocs == null) {

            return false;
        }

        if (uploadDocs.size() <= 0) {
            return false;
        }
        for (DocumentPojo pojo : new ArrayList<DocumentPojo>(uploadDocs)) {
            File file = new File(pojo.getFilePath());
            if (file.exists() && file.isFile()) {
                // The entry is removed from UPLOAD_DOCS whatever delete() returns; entries whose
                // file is already missing stay in the list.
                file.delete();
                UPLOAD_DOCS.remove(pojo);
            }
        }

        return true;
    }

    /**
     * Binds the views of whichever layout onCreate chose. The delete button starts at 0.5 alpha,
     * meaning selection mode is off. The back arrow's id comes from the crop library's R class.
     * For a registration target, the home button is only dimmed here; its click handler does
     * nothing for that target.
     */
    private void getAllUiComponents() {
        this.uploadFileFromPhoneLayout = (LinearLayout) findViewById(R.id.imgGallery);
        this.backButton = (Button) findViewById(R.id.backbutton);
        this.cameraButton = (LinearLayout) findViewById(R.id.imgCamera);
        this.dashboardButton = (Button) findViewById(R.id.homebutton);
        this.deleteDocumentButton = (Button) findViewById(R.id.resetbtn);
        this.deleteDocumentButton.setAlpha(0.5f);
        this.fileManagerButton = (Button) findViewById(R.id.nextbtn);
        this.parentLayout = (LinearLayout) findViewById(R.id.parentLayout);
        this.documentTitle = (CustomTextView) findViewById(R.id.uploadDocTextView);
        back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (TARGET_LOCATION.equalsIgnoreCase(RegistrationActivity.class.getCanonicalName())) {
            this.dashboardButton.setAlpha(0.5f);
        }
    }


    /**
     * Accepts the path only if it is an existing regular file and checkForFileSize approves it;
     * the size check runs only after the other two pass. Otherwise an alert asks the user to
     * capture again.
     */
    private void getFileNAddToTheList(String filePath) {
        File file = new File(filePath);
        if (file.exists() && file.isFile() && checkForFileSize(context, getLayoutInflater(), file)) {
            // The record's date is the file's last-modified time as two-digit day, two-digit month
            // and four-digit year joined by dashes, in the device's time zone.
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
            Date lastModDate = new Date(file.lastModified());
            String dateString = formatter.format(lastModDate);
            DocumentPojo document = new DocumentPojo(null, dateString, file.getName(), file.getPath());
            UPLOAD_DOCS.add(document);
        } else {
            CommonHelper.showCustomAlert(context, getLayoutInflater(), TAG_FEATURE, "Pdf file is corrupted, Please Try again to capture the document");
        }
    }

    private List<DocumentPojo> getUploadDocs() {
        return UPLOAD_DOCS;
    }

    /**
     * The grid replaces parentLayout's children only when UPLOAD_DOCS is not empty; with no
     * documents, the default content of the chosen layout stays. A new ImageAdapter is built over
     * the shared UPLOAD_DOCS list on each call.
     */
    private void loadDocumentsInView() {

        this.deleteDocumentButton.setAlpha(0.5f);
        if (UPLOAD_DOCS.size() > 0) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.activity_main_grid, (ViewGroup) findViewById(R.layout.upload_doc_layout));
            parentLayout.removeAllViews();
            parentLayout.addView(layout);

            gridViewForDocuments = (GridView) findViewById(R.id.gridView1);
            imageAdapter = new ImageAdapter(this, UPLOAD_DOCS, deleteDocumentButton);
            gridViewForDocuments.setAdapter(imageAdapter);
        }

    }

    /**
     * Outside registration, the logout toggle clears all static upload data before
     * CommonHelper.logout runs, so a later session does not inherit this one's files.
     */
    private void loadLogoutForNonRegistrationPages() {
        if (!TARGET_LOCATION.equalsIgnoreCase(RegistrationActivity.class.getCanonicalName())) {
            logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
            myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
            logOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearAllStaticData();
                    CommonHelper.logout(CommonUploadDocActivity.this);
                }
            });
            myBankLogo.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // ACTION_DOWN must return true, or Android stops delivering the gesture and
                    // ACTION_UP, which opens MYBANK_URL in a viewer when online, would never
                    // arrive.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN: {
                            myBankLogo.setAlpha(0.6f);
                            return true;
                        }
                        case MotionEvent.ACTION_UP: {
                            myBankLogo.setAlpha(1.0f);
                            if (CommonHelper.isOnline(getApplicationContext())) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
                                startActivity(intent);
                            } else {
                                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "",
                                        "Need internet connection to complete this action.");
                            }
                            return true;
                        }
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Same press-and-release behaviour as the non-registration logo, bound to the view id used in
     * the registration layout.
     */
    private void loadMyBankLogoForRegistrtion() {

        if (TARGET_LOCATION.equalsIgnoreCase(RegistrationActivity.class.getCanonicalName())) {
            myBankLogo = (ImageView) findViewById(R.id.mybanklogreg);
            myBankLogo.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN: {
                            myBankLogo.setAlpha(0.6f);
                            return true;
                        }
                        case MotionEvent.ACTION_UP: {
                            myBankLogo.setAlpha(1.0f);
                            if (CommonHelper.isOnline(getApplicationContext())) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
                                startActivity(intent);
                            } else {
                                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "",
                                        "Need internet connection to complete this action.");
                            }
                            return true;
                        }
                    }
                    return false;
                }
            });
        }
    }

    // Moves the stored files of the current document type into the upload list and drops that entry.
    private void loadUploadedDataToView() {

        DocumentsType temp = new DocumentsType();
        if (LIST_OF_DOCUMENT_TYPE.size() > 0) {
            for (DocumentsType type : LIST_OF_DOCUMENT_TYPE) {
                // A null title matches nothing, so no files are restored.
                if (DOCUMENT_TITLE == null) {
                    continue;
                }
                if (type.getIdentificationId().equalsIgnoreCase(DOCUMENT_TITLE)) {
                    UPLOAD_DOCS.addAll(type.getListOfFiles());
                    temp = type;
                }
            }
        }
        // The entry is taken out because saveDataForDocumentType adds a fresh one on exit. If
        // several entries match the title case-insensitively, files from all of them were appended
        // above, but only the last match is removed.
        LIST_OF_DOCUMENT_TYPE.remove(temp);

    }

    /**
     * Runs in order: title, then target, then a single "filePath" extra, and finally any paths
     * waiting in FILES. ConvertPdfToBitmap.doInBackground is an ordinary method, so that merge
     * runs synchronously on the calling thread.
     */
    private void processbundle(Bundle bundle) {

        if (bundle != null) {
            if (bundle.containsKey(DOCUMENT_TITLE_KEY)) {
                UploadDoc_Helper.DOCUMENT_TITLE = bundle.getString(DOCUMENT_TITLE_KEY);
            }

            if (bundle.containsKey("targetActivity")) {
                targetActivity = bundle.getString("targetActivity");
                // Setting TARGET_LOCATION here decides which layout onCreate inflates and whether
                // the logout, idle-timer and dashboard behaviour applies.
                TARGET_LOCATION = targetActivity;
            }

            if (bundle.containsKey("filePath")) {
                getFileNAddToTheList(bundle.getString("filePath"));
            }
        }

        if (FILES.size() > 0) {
            ConvertPdfToBitmap bp = new ConvertPdfToBitmap(context, getLayoutInflater());
            bp.doInBackground();
        }
    }

    private void saveDataForDocumentType() {

        DocumentsType temp = new DocumentsType();
        if (LIST_OF_DOCUMENT_TYPE.size() > 0) {
            for (DocumentsType type : LIST_OF_DOCUMENT_TYPE) {
                if (DOCUMENT_TITLE == null) {
                    continue;
                }
                if (type.getIdentificationId().equalsIgnoreCase(DOCUMENT_TITLE)) {
                    temp = type;
                }
            }
        }
        // Removes the existing entry for the title, if one matched, so the list holds one stored
        // entry per visit rather than a duplicate.
        LIST_OF_DOCUMENT_TYPE.remove(temp);
        temp = new DocumentsType();
        temp.setIdentificationId(DOCUMENT_TITLE);
        // A copy is stored so that the later UPLOAD_DOCS.clear() in cleanUpBeforeLeave does not
        // also empty the saved entry.
        temp.setListOfFiles(new ArrayList<DocumentPojo>(getUploadDocs()));

        LIST_OF_DOCUMENT_TYPE.add(temp);
    }

    private void setActions() {
        // The gallery tile and the folder button both leave selection mode and replace this screen
        // with MainActivityFileChooser. Because this screen is finished, coming back goes through
        // a fresh onCreate that reads the shared lists again.
        uploadFileFromPhoneLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {

                    if (imageAdapter != null) {
                        imageAdapter.updateToDelete(null);
                    }
                    CommonUploadDocActivity.this.finish();
                    startActivity(new Intent(CommonUploadDocActivity.this, MainActivityFileChooser.class));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(CommonUploadDocActivity.this.context, e.toString(), Toast.LENGTH_LONG).show();
                }
            }
        });
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                backToPreviousActivity();
            }
        });


        this.cameraButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    if (CommonHelper.isDeviceSupportCamera(getApplicationContext())) {
                        try {

                            if (imageAdapter != null) {
                                imageAdapter.updateToDelete(null);
                            }
                            // The capture activity is loaded by name and given this class as
                            // targetActivity. statusBarType is 2 for a registration target and 1
                            // otherwise. This screen is finished after the capture activity
                            // starts.
                            Intent intent = new Intent(getApplicationContext(), Class.forName("com.solvavel.crop.activity.DSTakePictureActivity"));
                            intent.putExtra("targetActivity", CommonUploadDocActivity.class.getCanonicalName());
                            intent.putExtra("logout", new CommonHelper());

                            if (UploadDoc_Helper.TARGET_LOCATION.equalsIgnoreCase(RegistrationActivity.class.getCanonicalName())) {
                                intent.putExtra("statusBarType", 2);
                            } else {
                                intent.putExtra("statusBarType", 1);
                            }

                            startActivity(intent);
                            finish();
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE, "Device doesn't support camera");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        this.dashboardButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // For a registration target the dashboard button does nothing; otherwise,
                // confirming "Yes" goes to Home in a cleared task and drops UPLOAD_DOCS without
                // saving it.
                if (!UploadDoc_Helper.TARGET_LOCATION.equalsIgnoreCase(RegistrationActivity.class.getCanonicalName())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(CommonUploadDocActivity.this, R.style.DialogTheme);
                    builder.setMessage("All Data will be discarded ?")
                            .setCancelable(false)
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    })
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent intent = new Intent(CommonUploadDocActivity.this, Home.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            cleanUpBeforeLeave(intent);
                        }
                    });

                    AlertDialog alert = builder.create();
                    UiHelper.showDialog(Color.TRANSPARENT, alert.getWindow(), alert, Window.FEATURE_NO_TITLE);
                }
            }
        });

        this.deleteDocumentButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Alpha below 1 means selection mode is off, so only a hint is shown.
                if (deleteDocumentButton.getAlpha() < 1) {
                    CommonHelper.showCustomAlert(CommonUploadDocActivity.this, getLayoutInflater(),
                            TAG_FEATURE, "Long Press on the document to select");
                    return;
                }

                if (selectedDocuments.size() <= 0) {
                    CommonHelper.showCustomAlert(CommonUploadDocActivity.this, getLayoutInflater(),
                            TAG_FEATURE, "Select document to delete or Press mobile back button to come out of delete mode");
                    return;
                }
                if (selectedDocuments.size() > 0) {
                    AlertDialog.Builder builder = CommonHelper.defaultDialog(getLayoutInflater().getContext(), "Are you sure you want to delete ?");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {

                            if (selectedDocuments.size() > 0) {
                                // deleteFiles removes entries from UPLOAD_DOCS before the adapter
                                // is updated, so the size check below sees the list as it is after
                                // deletion. When the list ends up empty, the grid is swapped for
                                // the upload_doc_default layout.
                                deleteFiles(selectedDocuments);
                                imageAdapter.updateToDelete(selectedDocuments);
                                if (UPLOAD_DOCS.size() <= 0) {
                                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                    View layout = inflater.inflate(R.layout.upload_doc_default, (ViewGroup) findViewById(R.layout.upload_doc_layout));
                                    layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                    parentLayout.removeAllViews();
                                    parentLayout.addView(layout);
                                }
                                deleteDocumentButton.setAlpha(0.5f);
                            }

                        }
                    });
                    AlertDialog alert = builder.create();
                    UiHelper.showDialog(Color.TRANSPARENT, alert.getWindow(), alert, Window.FEATURE_NO_TITLE);
                }

            }
        });

        this.fileManagerButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    if (imageAdapter != null) {
                        imageAdapter.updateToDelete(null);
                    }
                    CommonUploadDocActivity.this.finish();
                    startActivity(new Intent(CommonUploadDocActivity.this, MainActivityFileChooser.class));
                } catch (Exception e) {
                    Toast.makeText(CommonUploadDocActivity.this.context, e.toString(),
                            Toast.LENGTH_LONG).show();
                }

            }
        });

    }

    private void setControlBarImages() {

        UiHelper.setBackground(this, R.drawable.delete, this.deleteDocumentButton);
        UiHelper.setBackground(this, R.drawable.folder, this.fileManagerButton);
    }

    /**
     * Goes through the delete button's own handler, so the alpha check, the selection check and
     * the confirmation dialog all still apply.
     */
    public void deleteFile() {
        this.deleteDocumentButton.performClick();
    }

    @Override
    public void onBackPressed() {

        // While ImageAdapter reports a selection in progress, back only leaves selection mode.
        // This assumes imageAdapter was built, which requires at least one document to have been
        // shown.
        if (ImageAdapter.flagSelectedDoc) {
            imageAdapter.updateToDelete(null);
            this.deleteDocumentButton.setAlpha(0.5f);
        } else {
            backToPreviousActivity();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Themes are applied before super.onCreate so that they take effect on the views inflated
        // afterwards.
        AppUtils.getTheme(this);
        setTheme(R.style.AppThemePurple);
        super.onCreate(savedInstanceState);
        context = this;

        // Installs a VM policy built with no detections enabled, replacing any policy set earlier
        // in the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // The extras must be read before setContentView, because the layout choice depends on the
        // TARGET_LOCATION set there.
        processbundle(getIntent().getExtras());
        if (UploadDoc_Helper.TARGET_LOCATION.equalsIgnoreCase(RegistrationActivity.class.getCanonicalName())) {
            setContentView(R.layout.upload_doc_registration_layout);
        } else {
            setContentView(R.layout.upload_doc_layout);
        }
        getAllUiComponents();
        loadLogoutForNonRegistrationPages();
        loadMyBankLogoForRegistrtion();
        setActions();
        setControlBarImages();
        // Stored files are moved into UPLOAD_DOCS before the grid is built, so they appear
        // together with any newly added file.
        loadUploadedDataToView();
        loadDocumentsInView();
        setActions();
        if (UploadDoc_Helper.DOCUMENT_TITLE != null) {
            documentTitle.setText(UploadDoc_Helper.DOCUMENT_TITLE);
        }
    }


    /**
     * Outside registration, COUNTER_CLASS is started on pause and on resume and restarted on every
     * user interaction.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (!UploadDoc_Helper.TARGET_LOCATION.equalsIgnoreCase(RegistrationActivity.class.getCanonicalName())) {
            EcollectHelper.COUNTER_CLASS.start();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (!UploadDoc_Helper.TARGET_LOCATION.equalsIgnoreCase(RegistrationActivity.class.getCanonicalName())) {
            EcollectHelper.COUNTER_CLASS.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        UploadDoc_Helper.TARGET_LOCATION.equalsIgnoreCase(RegistrationActivity.class.getCanonicalName());
    }


    @Override
    public void onUserInteraction() {
        if (!UploadDoc_Helper.TARGET_LOCATION.equalsIgnoreCase(RegistrationActivity.class.getCanonicalName())) {
            // cancel followed by start restarts the countdown from its beginning on each touch or
            // key press.
            EcollectHelper.COUNTER_CLASS.cancel();
            EcollectHelper.COUNTER_CLASS.start();
        }
    }

}
