/*
 * Lets the user collect the documents for one document title and shows them in a grid. The working
 * list is the static UploadDoc_Helper.UPLOAD_DOCS. It is filled from a file path passed in the
 * intent and from the set saved earlier for the same title in LIST_OF_DOCUMENT_TYPE, then handed
 * to ImageAdapter. onCreate reads the extras, builds the views, restores the saved set and only
 * then loads the grid. Leaving through back needs exactly one document, in which case the set is
 * saved under the title and the activity named in TARGET_LOCATION is started, or none. Static
 * fields such as leadId and the per-type flags outlive each instance.
 */
package com.solvavel.e2e.uploadDoc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.solvavel.commons.activity.RegistrationActivity;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomButton;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.e2e.activity.UploadDocumentsE2EActivity;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.filemanager.MainActivityFileChooser;
import com.solvavel.e2e.interfaces.DeleteDocumentCallBack;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import unnamed.UiHelper;

/**
 * Screen for capturing, picking and deleting the documents uploaded for one
 * document type.
 */
@SuppressLint("WorldReadableFiles")
public class CommonUploadDocActivity extends Activity implements OnClickListener {

    /**
     * Bundle key whose value becomes UploadDoc_Helper.DOCUMENT_TITLE in processbundle. That title
     * is the key used to save and restore each document set.
     */
    public static String DOCUMENT_TITLE_KEY = "DOCUMENT_TITLE";

    public LinearLayout imgCamera, imgGallery, uploadfilefrommobile;

    public ImageView imgDelete;
    public GridView gridViewForDocuments;
    public ImageAdapter imageAdapter;

    /**
     * Value of the "targetActivity" extra, copied to UploadDoc_Helper.TARGET_LOCATION.
     * backToPreviousActivity loads it with Class.forName, so it must be a fully qualified class
     * name.
     */
    public String targetActivity;
    /**
     * Static, so it outlives this activity. onCreate fills it from the intent only while it is
     * still null, so a later intent carrying a different leadId does not replace it.
     */
    public static String leadId;
    public LinearLayout parentLayout;
    public LinearLayout uploadFileFromPhoneLayout;
    public LinearLayout linearLayout_doc, linearLayoutDocumet;
    public Button backButton, cameraButton, dashboardButton, deleteDocumentButton, fileManagerButton;
    public CustomTextView selectedText, footerTV;
    public Context context;
    public CustomButton discardBtn;
    public CustomTextView documentTitle;
    public ImageView docImg;
    public ImageView back;
    public CustomTextView toolbarText, documentTextView;
    /**
     * Static flags. One is set true when the user leaves with exactly one document of the matching
     * title, and false when leaving with none. makeFalseAllDocBtn resets all four.
     */
    public static boolean isIdProofDoc, isResidenceDoc, isBankStmtDoc, isIncomeDoc;
    public ToggleButton logOut;
    /**
     * Built in onCreate before loadDocumentsInView, so the adapter is given a callback that routes
     * back into deleteImage.
     */
    public DeleteDocumentCallBack callBack;
    /**
     * Taken from the "proofType" extra and written to SharedPreferences just before the camera
     * screen opens.
     */
    public String proofType;

    public String toolbarTitle;

    /**
     * Read from the "isFromSignature" extra. When true, tapping a grid item previews its image,
     * and the camera and gallery tiles are hidden.
     */
    public boolean isFromSignature = false;
    public String TAG_FEATURE = "Upload Document";
    public HashMap<String, String> fileExists = new HashMap<String, String>();

    /**
     * On user click, going to previous activity depending on how many documents
     * user has uploaded.
     *
     */
    private void backToPreviousActivity() {
        Class targetToGo;
        Intent i;
        try {
            // Exactly one document: for a title of "Bank Statement", isBankStmtDoc is set, the set
            // is saved under that title and the file's path goes to the target screen.
            if (UploadDoc_Helper.UPLOAD_DOCS.size() == 1) {

                // Read before cleanUpBeforeLeave clears UPLOAD_DOCS, because after that call index
                // 0 no longer exists.
                String pathOfFile = UploadDoc_Helper.UPLOAD_DOCS.get(0).getFilePath();
                // equalsIgnoreCase, so "id proof" also matches. A title outside these four sets no
                // flag but is still saved.
                if (UploadDoc_Helper.DOCUMENT_TITLE.equalsIgnoreCase("ID Proof")) {
                    isIdProofDoc = true;
                }
                if (UploadDoc_Helper.DOCUMENT_TITLE.equalsIgnoreCase("Residence Proof")) {
                    isResidenceDoc = true;
                }
                if (UploadDoc_Helper.DOCUMENT_TITLE.equalsIgnoreCase("Bank Statement")) {
                    isBankStmtDoc = true;
                }
                if (UploadDoc_Helper.DOCUMENT_TITLE.equalsIgnoreCase("Income Proof")) {
                    isIncomeDoc = true;
                }

                // Must run before cleanUpBeforeLeave. The save copies UPLOAD_DOCS, and doing it
                // after the clear would store an empty set.
                saveDataForDocumentType();
                // Throws ClassNotFoundException when TARGET_LOCATION is not a loadable class name.
                // The empty catch below then leaves the user on this screen with the list
                // untouched.
                targetToGo = Class.forName(UploadDoc_Helper.TARGET_LOCATION);
                i = new Intent(CommonUploadDocActivity.this, targetToGo).putExtra("leadId", leadId)
                        .putExtra("callGetLeadById", "no");
                i.putExtra("filePath", pathOfFile);

                cleanUpBeforeLeave(i);

            } 
            else if (UploadDoc_Helper.UPLOAD_DOCS.size() == 0) {
                // No documents: the flag for the title is cleared and nothing is saved. The entry
                // removed by loadUploadedDataToView is not put back, so the title has no saved set
                // afterwards.
                if (UploadDoc_Helper.DOCUMENT_TITLE.equalsIgnoreCase("ID Proof")) {
                    isIdProofDoc = false;
                }
                if (UploadDoc_Helper.DOCUMENT_TITLE.equalsIgnoreCase("Residence Proof")) {
                    isResidenceDoc = false;
                }
                if (UploadDoc_Helper.DOCUMENT_TITLE.equalsIgnoreCase("Bank Statement")) {
                    isBankStmtDoc = false;
                }
                if (UploadDoc_Helper.DOCUMENT_TITLE.equalsIgnoreCase("Income Proof")) {
                    isIncomeDoc = false;
                }
                targetToGo = Class.forName(UploadDoc_Helper.TARGET_LOCATION);
                i = new Intent(CommonUploadDocActivity.this, targetToGo).putExtra("leadId", leadId)
                        .putExtra("callGetLeadById", "no");
                // An empty filePath tells the target screen that no file was chosen for this
                // title.
                i.putExtra("filePath", "");
                cleanUpBeforeLeave(i);
            }
            else {
                // Two or more documents: only an alert is shown. Nothing is saved or cleared and
                // the screen stays open.
                CommonHelper.showCustomAlert(CommonUploadDocActivity.this,getLayoutInflater(),TAG_FEATURE,"Please upload only 1 document for "+UploadDoc_Helper.DOCUMENT_TITLE);
                return ;
            }

        } catch (ClassNotFoundException e) {
        }
    }

    /**
     * Sets the visibility of the Linearlayouts depending on whether any
     * document has been uploaded.
     *
     */
    private void checkSizeOfDocs() {
        // An empty list shows the two empty-state layouts. Any document hides them so the grid has
        // the room.
        if (UploadDoc_Helper.UPLOAD_DOCS.size() <= 0) {
            linearLayout_doc.setVisibility(View.VISIBLE);
            linearLayoutDocumet.setVisibility(View.VISIBLE);
        } else {
            linearLayout_doc.setVisibility(View.GONE);
            linearLayoutDocumet.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the selection and the uploaded documents, then starts the given
     * activity and finishes this one.
     *
     */
    private void cleanUpBeforeLeave(Intent i) {

        // Leaves selection mode with the same null call onBackPressed uses, before the list is
        // emptied.
        if (imageAdapter != null) {
            imageAdapter.updateToDelete(null);
        }
        // UPLOAD_DOCS is static. Clearing it stops the next instance of this screen from seeing
        // these files unless they are restored from LIST_OF_DOCUMENT_TYPE.
        UploadDoc_Helper.UPLOAD_DOCS.clear();
        startActivity(i);
        // finish removes this screen, so going back from the started screen does not return here.
        finish();

    }

    /**
     * Removes the given documents from the uploaded documents.
     *
     * @return false if nothing was given to delete, true otherwise
     */
    private boolean deleteFiles(List<DocumentPojo> deleteInPojo) {

        // A null or empty argument returns false without touching the list.
        if (deleteInPojo == null || deleteInPojo.size() <= 0) {
            return false;
        } else if (deleteInPojo.size() > 0) {
            for (DocumentPojo pojo : deleteInPojo) {
                // List.remove(Object) matches by equals and removes at most one occurrence for
                // each pojo.
                UploadDoc_Helper.UPLOAD_DOCS.remove(pojo);
            }
        }
        return true;
    }

    /**
     * This will set all ui component to xml initilizing here
     *
     */
    private void getAllUiComponents() {
        // CHECKSTYLE:OFF
        uploadFileFromPhoneLayout = (LinearLayout) findViewById(R.id.upload_file_from_phone);
        backButton = (Button) findViewById(R.id.backbutton);
        cameraButton = (Button) findViewById(R.id.savebtn);
        dashboardButton = (Button) findViewById(R.id.homebutton);
        discardBtn = (CustomButton) findViewById(R.id.btnDiscard);
        deleteDocumentButton = (Button) findViewById(R.id.resetbtn);
        // Half alpha marks delete as inactive. deleteImage reads alpha below 1 as "not in
        // selection mode", so this value doubles as state.
        deleteDocumentButton.setAlpha(0.5f);

        fileManagerButton = (Button) findViewById(R.id.nextbtn);
        fileManagerButton.setAlpha(0.5f);

        linearLayout_doc = (LinearLayout) findViewById(R.id.linearLayout_doc);

        parentLayout = (LinearLayout) findViewById(R.id.parentLayout);

        documentTitle = (CustomTextView) findViewById(R.id.uploadDocTextView);

        // For the registration flow the dashboard button is dimmed, and its click handler returns
        // without doing anything.
        if (UploadDoc_Helper.TARGET_LOCATION.equalsIgnoreCase(RegistrationActivity.class
                .getCanonicalName())) {
            dashboardButton.setAlpha(0.5f);
        }

        // This id comes from com.solvavel.crop.R, not this app's R.
        back = (ImageView) findViewById(com.solvavel.crop.R.id.back);
        toolbarText = (CustomTextView) findViewById(R.id.toolbarText);

        // With no extras at all the toolbar keeps its layout text. With extras but no "title", a
        // default text is set.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("title")) {
                toolbarTitle = bundle.getString("title");
                toolbarText.setText(toolbarTitle);
            } else {
                toolbarText.setText("Upload Documents");
            }
        }

        // The toolbar back icon goes through onBackPressed, so an open selection is cancelled
        // before the screen is left.
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        selectedText = (CustomTextView) findViewById(R.id.txt_item_selected);
        imgCamera = (LinearLayout) findViewById(R.id.imgCamera);
        imgGallery = (LinearLayout) findViewById(R.id.imgGallery);
        imgDelete = (ImageView) findViewById(R.id.imgDelete);
        docImg = (ImageView) findViewById(R.id.docImg);

        // These three tiles are handled by this class's onClick, which switches on their view ids.
        imgCamera.setOnClickListener(this);
        imgGallery.setOnClickListener(this);
        imgDelete.setOnClickListener(this);
        linearLayoutDocumet = (LinearLayout) findViewById(R.id.linearLayoutDocumet);
        uploadfilefrommobile = (LinearLayout) findViewById(R.id.upload_file_from_mobile);

        footerTV = (CustomTextView) findViewById(R.id.footerTV);
        AppUtils.setDateandTime(footerTV, CommonUploadDocActivity.this);

        // toolbarTitle is still null here when the intent had no "title" extra.
        selectedText.setText(toolbarTitle);
        // CHECKSTYLE:ON
    }

    /**
     * If user uploads doc from the phone file manager. from there this method
     * is called.
     *
     */
    private void getFileNAddToTheList(String absFilePath) {
        // Called from processbundle when the intent carries a "filePath" extra, for example on
        // return from the file chooser.
        File file = new File(absFilePath);
        // && short-circuits, so the size check runs only for an existing regular file. A missing
        // path, a directory or a rejected size all show the same alert.
        if (file.exists() && file.isFile()
                && UploadDoc_Helper.checkForFileSize(context, getLayoutInflater(), file)) {
            // The date string is the file's last-modified time formatted as two-digit day,
            // two-digit month and four-digit year, separated by dashes.
            DocumentPojo pojo = new DocumentPojo(null, new SimpleDateFormat("dd-MM-yyyy")
                    .format(new Date(file.lastModified())), file.getName(), file.getPath());
            UploadDoc_Helper.UPLOAD_DOCS.add(pojo);
        } else {
            CommonHelper.showCustomAlert(context, getLayoutInflater(), TAG_FEATURE, "Pdf file is corrupted, Please Try again to capture the document");
        }

    }

    /**
     * open camera for capturing images
     *
     */
    private void getImageFromCamera() {

        try {
            // Without a camera only an alert is shown. Any exception in this block is swallowed by
            // the outer catch.
            if (CommonHelper.isDeviceSupportCamera(getApplicationContext())) {
                try {
                    // Cancels any selection before leaving for the camera screen.
                    if (imageAdapter != null) {
                        imageAdapter.updateToDelete(null);
                    }
                    SharedPreferences proof;
                    SharedPreferences.Editor editor;
                    // Stored in private preferences "ProofType" under "proofType". commit writes
                    // synchronously, so the value is saved before the camera activity starts.
                    proof = getApplicationContext().getSharedPreferences("ProofType", Context.MODE_PRIVATE);

                    editor = proof.edit();
                    editor.putString("proofType", proofType);
                    editor.commit();

                    // The camera activity is loaded by name. If that class is not present, the
                    // exception is swallowed and nothing opens.
                    Class targetToGo = Class.forName("com.solvavel.crop.activity.DSTakePictureActivity");
                    Intent i = new Intent(getApplicationContext(), targetToGo);
                    // Passes this class's own name as "targetActivity" to the camera screen.
                    i.putExtra("targetActivity", CommonUploadDocActivity.class.getCanonicalName());
                    i.putExtra("leadId", leadId).putExtra("callGetLeadById", "no");
                    i.putExtra("logout", new CommonHelper());
                    // statusBarType is 2 for the registration flow and 1 otherwise. There is no
                    // finish, so this screen stays on the back stack.
                    if (UploadDoc_Helper.TARGET_LOCATION
                            .equalsIgnoreCase(RegistrationActivity.class.getCanonicalName())) {
                        i.putExtra("statusBarType", 2);
                    } else {
                        i.putExtra("statusBarType", 1);
                    }
                    startActivity(i);
                } catch (ClassNotFoundException e) {
                }

            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG_FEATURE,
                        "Device doesn't support camera");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Method returns all upload doc files
     *
     */
    private List<DocumentPojo> getUploadDocs() {
        // Returns the static list itself, so changes made by a caller act on UPLOAD_DOCS directly.
        return UploadDoc_Helper.UPLOAD_DOCS;
    }

    /**
     * This method is responsible to load documents on grid view
     *
     */

    private void loadDocumentsInView() {
        // Reset to the inactive look each time the grid is built, so selection mode starts off.
        deleteDocumentButton.setAlpha(0.5f);
        // The grid is inflated only when documents exist. With none, gridViewForDocuments and
        // imageAdapter stay null, which is why other methods check imageAdapter for null.
        if (UploadDoc_Helper.UPLOAD_DOCS.size() > 0) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflate the Layout
            View layout = inflater.inflate(R.layout.activity_main_grid,
                    (ViewGroup) findViewById(R.layout.upload_doc_layout));
            parentLayout.addView(layout);

            // Found through the activity only after the inflated layout has been added to
            // parentLayout.
            gridViewForDocuments = (GridView) findViewById(R.id.gridView1);

            gridViewForDocuments.setOnItemClickListener(new OnItemClickListener() {

                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                    // Only signature mode reacts to a tap, with an image preview; other modes
                    // ignore taps here.
                    if (isFromSignature) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(CommonUploadDocActivity.this.context);
                        LinearLayout linear = new LinearLayout(CommonUploadDocActivity.this.context);
                        ImageView img = new ImageView(CommonUploadDocActivity.this.context);
                        // position indexes UPLOAD_DOCS, the same list given to the adapter below,
                        // so grid positions and list indexes line up.
                        Bitmap bmp = BitmapFactory.decodeFile(UploadDoc_Helper.UPLOAD_DOCS.get(position)
                            .getFilePath());
                    img.setImageBitmap(bmp);

                    linear.addView(img);

                    ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    linear.setLayoutParams(param);
                        builder.setView(linear);
                        builder.show();
                    }
                }
            });
            // The adapter gets the static list itself and the delete button whose alpha
            // deleteImage reads.
            imageAdapter = new ImageAdapter(CommonUploadDocActivity.this, UploadDoc_Helper.UPLOAD_DOCS,
                    deleteDocumentButton, callBack, isFromSignature);
            gridViewForDocuments.setAdapter(imageAdapter);
            // The camera button is dimmed once at least one document exists.
            cameraButton.setAlpha(0.6f);
        }
    }

    private void loadLogoutForNonRegistrationPages() {
        // Logout is wired only when the target is not the registration screen. Before logging out
        // it clears the static upload data.
        if (!UploadDoc_Helper.TARGET_LOCATION.equalsIgnoreCase(RegistrationActivity.class
                .getCanonicalName())) {
            logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
            logOut.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clear all static data
                    UploadDoc_Helper.clearAllStaticData();
                    CommonHelper.logout(CommonUploadDocActivity.this);
                }
            });

        }

    }

    /**
     * Moves the documents saved earlier for the current document title back
     * into the uploaded documents and removes that saved entry.
     */

    private void loadUploadedDataToView() {
        // Fresh placeholder. When no saved entry matches the title, this object is what the remove
        // below receives.
        DocumentsType documentsTypeImage = new DocumentsType();
        if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
            // Every matching entry's files are appended. If several entries shared the title all
            // their files would be added, but only the last match is removed.
            for (DocumentsType documentsType : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
                if (UploadDoc_Helper.DOCUMENT_TITLE != null) {
                    if (documentsType.getIdentificationId().equalsIgnoreCase(
                            UploadDoc_Helper.DOCUMENT_TITLE)) {
                        UploadDoc_Helper.UPLOAD_DOCS.addAll(documentsType.getListOfFiles());
                        documentsTypeImage = documentsType;
                    }
                }
            }
        }
        // Removing the entry leaves the files only in UPLOAD_DOCS until saveDataForDocumentType
        // stores them again.
        UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.remove(documentsTypeImage);

    }

    /**
     * Resets all four static per-type flags to false.
     */
    public static void makeFalseAllDocBtn() {
        isIdProofDoc = false;
        isResidenceDoc = false;
        isBankStmtDoc = false;
        isIncomeDoc = false;
    }

    /**
     * Runs before setContentView and getAllUiComponents, which read the TARGET_LOCATION set here.
     */
    private void processbundle(Bundle b) {

        if (b != null) {
            if (b.containsKey(DOCUMENT_TITLE_KEY)) {
                UploadDoc_Helper.DOCUMENT_TITLE = b.getString(DOCUMENT_TITLE_KEY);
            }

            if (b.containsKey("targetActivity")) {
                targetActivity = b.getString("targetActivity");
                UploadDoc_Helper.TARGET_LOCATION = targetActivity;
            }

            // Added before loadUploadedDataToView appends the saved files, so a newly chosen file
            // comes first in the grid.
            if (b.containsKey("filePath")) {
                getFileNAddToTheList(b.getString("filePath"));
            }
            if (b.containsKey("proofType")) {
                proofType = b.getString("proofType");
            }
        }
        if (UploadDoc_Helper.FILES.size() > 0) {
            // doInBackground is called directly, so it runs synchronously on the calling thread.
            new ConvertPdfToBitmap(context, getLayoutInflater()).doInBackground();
        }
    }

    /**
     * Stores the uploaded documents of the current document title in the
     * static document lists.
     *
     */
    public static void saveDataForDocumentType() {

        // Finds the saved entry for the current title; when several match, the last one wins.
        DocumentsType documentsTypeImage = new DocumentsType();
        if (UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.size() > 0) {
            for (DocumentsType documentsType : UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE) {
                if (UploadDoc_Helper.DOCUMENT_TITLE != null) {
                    if (documentsType.getIdentificationId().equalsIgnoreCase(
                            UploadDoc_Helper.DOCUMENT_TITLE)) {
                        documentsTypeImage = documentsType;
                    }
                }
            }
        }
        // Removing the old entry before adding the new one keeps one entry for each title.
        UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.remove(documentsTypeImage);

        DocumentsType docTypesImage = new DocumentsType();
        docTypesImage.setIdentificationId(UploadDoc_Helper.DOCUMENT_TITLE);
        // A new ArrayList copy, so clearing UPLOAD_DOCS in cleanUpBeforeLeave does not empty the
        // saved set.
        docTypesImage.setListOfFiles(new ArrayList<DocumentPojo>(UploadDoc_Helper.UPLOAD_DOCS));
        UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.add(docTypesImage);

        // The map value is the whole LIST_OF_DOCUMENT_TYPE, not just this title's entry, so every
        // title key maps to the same list object.
        UploadDocumentsE2EActivity.uploadFile.put(UploadDoc_Helper.DOCUMENT_TITLE,
                UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE);
    }

    /**
     * Opens gallery for selecting file from File manager
     *
     */
    private void selectImageFromGallery() {
        // Cancels any selection before the file chooser opens. There is no finish, so this screen
        // stays underneath.
        if (imageAdapter != null) {
            imageAdapter.updateToDelete(null);
        }
        UiHelper.openActivity(CommonUploadDocActivity.this, MainActivityFileChooser.class);
    }

    private void setActions() {
        uploadFileFromPhoneLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                backToPreviousActivity();
            }
        });

        cameraButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getImageFromCamera();
            }
        });

        dashboardButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // For the registration flow the dashboard button does nothing.
                if (UploadDoc_Helper.TARGET_LOCATION
                        .equalsIgnoreCase(RegistrationActivity.class.getCanonicalName())) {
                    return;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(CommonUploadDocActivity.this,
                        R.style.DialogTheme);
                builder.setMessage("All Data will be discarded ?").setCancelable(false)

                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Only on "Yes": every saved document set is cleared, and CLEAR_TASK with
                        // NEW_TASK starts Home as the only screen in a new task.
                        UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
                        Intent i = new Intent(CommonUploadDocActivity.this, Home.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                        cleanUpBeforeLeave(i);
                    }

                });
                AlertDialog alert = null;
                alert = builder.create();
                UiHelper.showDialog(Color.TRANSPARENT, alert.getWindow(), alert, Window.FEATURE_NO_TITLE);
            }
        });

        deleteDocumentButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteImage();
            }
        });

        fileManagerButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImageFromGallery();
            }
        });

        discardBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The discard button behaves exactly like the dashboard button: nothing for
                // registration, otherwise confirm, clear everything and go Home.
                if (UploadDoc_Helper.TARGET_LOCATION
                        .equalsIgnoreCase(RegistrationActivity.class.getCanonicalName())) {
                    return;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(CommonUploadDocActivity.this,
                        R.style.DialogTheme);
                builder.setMessage("All Data will be discarded ?").setCancelable(false)

                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.clear();
                        Intent i = new Intent(CommonUploadDocActivity.this, Home.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        cleanUpBeforeLeave(i);
                    }

                });
                AlertDialog alert = null;
                alert = builder.create();
                UiHelper.showDialog(Color.TRANSPARENT, alert.getWindow(), alert, Window.FEATURE_NO_TITLE);

            }
        });

    }

    private void setControlBarImages() {
        // Gives the camera, delete and file-manager buttons their icons.
        UiHelper.setBackground(CommonUploadDocActivity.this, R.drawable.camera_shutter_default,
                cameraButton);
        UiHelper.setBackground(CommonUploadDocActivity.this, R.drawable.delete, deleteDocumentButton);
        UiHelper.setBackground(CommonUploadDocActivity.this, R.drawable.folder, fileManagerButton);

    }


    /**
     * Three states. A dimmed delete button asks for a long press first. An empty selection
     * explains how to select or leave. Otherwise a confirmation dialog opens.
     */
    public void deleteImage() {
        if (deleteDocumentButton.getAlpha() < 1) {
            CommonHelper.showCustomAlert(this, getLayoutInflater(), TAG_FEATURE, "Long Press on the document to select");
        } else if (ImageAdapter.selectedDocuments.size() <= 0) {
            CommonHelper.showCustomAlert(this, getLayoutInflater(), TAG_FEATURE,
                    "Select document to delete or Press mobile back button to come out of delete mode");
        } else if (ImageAdapter.selectedDocuments.size() > 0) {
            AlertDialog.Builder builder = CommonHelper.defaultDialog(getLayoutInflater().getContext(),
                    "Are you sure you want to delete ?");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Checked again on "Yes", since the selection can change while the dialog is
                    // open.
                    if (ImageAdapter.flagSelectedDoc && ImageAdapter.selectedDocuments.size() > 0) {
                        // Removes the files from UPLOAD_DOCS first, then passes the same selection
                        // to the adapter.
                        deleteFiles(ImageAdapter.selectedDocuments);
                        imageAdapter.updateToDelete(ImageAdapter.selectedDocuments);
                        // The same rule as checkSizeOfDocs, but it also toggles the
                        // upload-from-mobile tile.
                        if (UploadDoc_Helper.UPLOAD_DOCS.size() <= 0) {
                            linearLayout_doc.setVisibility(View.VISIBLE);
                            linearLayoutDocumet.setVisibility(View.VISIBLE);
                            uploadfilefrommobile.setVisibility(View.VISIBLE);
                        } else {
                            linearLayout_doc.setVisibility(View.GONE);
                            linearLayoutDocumet.setVisibility(View.GONE);
                            uploadfilefrommobile.setVisibility(View.GONE);
                        }
                    }
                }
            });

            AlertDialog alert = null;
            alert = builder.create();
            UiHelper.showDialog(Color.TRANSPARENT, alert.getWindow(), alert, Window.FEATURE_NO_TITLE);

        }
    }

    /**
     * This is called when user clicks on mobile Back button
     *
     */
    @Override
    public void onBackPressed() {
        // In selection mode, back only cancels the selection and dims delete. Otherwise it follows
        // the back-button rules of backToPreviousActivity.
        if (ImageAdapter.flagSelectedDoc) {
            imageAdapter.updateToDelete(null);
            deleteDocumentButton.setAlpha(0.5f);
        } else {
            backToPreviousActivity();
        }
    }

    @Override
    public void onClick(View v) {
        // Handles only the three tiles registered in getAllUiComponents; any other view id is
        // ignored.
        switch (v.getId()) {
            case R.id.imgCamera:
                getImageFromCamera();
                break;
            case R.id.imgGallery:
                selectImageFromGallery();
                break;
            case R.id.imgDelete:
                deleteImage();
                break;
        }

    }

    /**
     * This is onCreate for the activity
     *
     * @param savedInstanceState
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate and setContentView for the layout to use it.
        AppUtils.getTheme(CommonUploadDocActivity.this);
        this.setTheme(R.style.AppThemePurple);
        
        super.onCreate(savedInstanceState);
        this.context = this;

        Bundle bundleTmp = getIntent().getExtras();
        if (bundleTmp != null) {
            // getBoolean gives false when the extra is absent.
            isFromSignature = bundleTmp.getBoolean("isFromSignature");
            if(CommonUploadDocActivity.leadId == null) {
                CommonUploadDocActivity.leadId = getIntent().getStringExtra("leadId");
            }
        }

        // Sets DOCUMENT_TITLE and TARGET_LOCATION, which the view setup and logout wiring below
        // depend on.
        processbundle(bundleTmp);
        setContentView(R.layout.upload_doc_layout);
        getAllUiComponents();
        loadLogoutForNonRegistrationPages();
        setActions();
        setControlBarImages();
        // Must come before loadDocumentsInView so restored files are in UPLOAD_DOCS when the grid
        // is built.
        loadUploadedDataToView();

        // Created before loadDocumentsInView, which passes it to the adapter.
        callBack = new DeleteDocumentCallBack() {

            @Override
            public void deleteDocument() {
                deleteImage();

            }
        };
        loadDocumentsInView();
        setActions();
        if (UploadDoc_Helper.DOCUMENT_TITLE != null) {
            documentTitle.setText(UploadDoc_Helper.DOCUMENT_TITLE);
        }
        // Run after the grid is loaded, so the empty-state layouts match the final list size.
        checkSizeOfDocs();

        // Read again from the intent. In signature mode the camera and gallery tiles are hidden,
        // leaving only the grid and its preview.
        if (getIntent() != null && getIntent().hasExtra("isFromSignature")) {
            isFromSignature = getIntent().getBooleanExtra("isFromSignature", false);
            if (isFromSignature) {
                imgGallery.setVisibility(View.GONE);
                imgCamera.setVisibility(View.GONE);
            }
        }

    }

}
