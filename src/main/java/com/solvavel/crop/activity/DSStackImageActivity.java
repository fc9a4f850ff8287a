/*
 * Shows the first cropped image as a stack preview, lets the user name the document, and exports
 * every held image into a PDF under external storage. It then passes the PDF path to a target
 * activity whose class name comes from the shared DSDataHolder singleton. The holder also supplies
 * the image count, the status bar type and the logout callback, and it is released before each
 * navigation away. onCreate must read the saved proof type before the views are built, because
 * that value prefills the name field. Confirming delete discards all images and returns to
 * DSTakePictureActivity.
 */
package com.solvavel.crop.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.solvavel.crop.R;
import com.solvavel.crop.helper.DSDataHolder;
import com.solvavel.crop.helper.DSPDFDoc;
import com.solvavel.crop.view.DSImageStackView;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.UiHelper;

public class DSStackImageActivity extends Activity {

    public static final String TAG = "crop:StackImageActivity";
    public static final String PDF_DIR_NAME = "/DocCrop-PDFs/";
    /**
     * Intent extra key under which the absolute path of the written PDF is handed to the target
     * activity.
     */
    public static final String CROP_PDF_FILE_PATH = "filePath";
    /**
     * Shared singleton holding the cropped images, target activity name, status bar type and
     * logout callback; this activity reads it but releases it before leaving.
     */
    public DSDataHolder mDHolder = DSDataHolder.instance;
    public Button mBtnDone;
    public EditText mEdtTxtDocName;
    public LinearLayout mStatusBarLayout;
    public DSImageStackView mImgVwStackImg;
    public Bitmap mBitmapImage;
    public DialogInterface.OnClickListener mPositiveButtonListener, mNegativeButtonListener;
    public AlertDialog mConfirmDialog;
    public Button mBtnDelete;
    public String proofType;

    public void back(View view) {
        onBackPressed();
    }

    public void cropLogout(View v) {
        // Held data is released first, then the logout callback receives this activity as its
        // context.
        mDHolder.releaseAll();
        mDHolder.getLogoutCallBackInterface().cropAARlogout(this);
    }

    @Override
    public void onBackPressed() {
        // Detaches and recycles the preview bitmap before the default back handling finishes the
        // activity.
        cleanUpActivity();
        super.onBackPressed();
    }

    private void disableButton(Button buttonToDisable) {
        // Besides ignoring clicks, the button is dimmed to half opacity so it visibly reads as
        // inactive.
        buttonToDisable.setEnabled(false);
        buttonToDisable.setAlpha(0.5f);
    }

    /**
     * This method returns the PDF Document Path
     *
     * @return String
     */

    private String getPDFDocumentPath() {
        // The folder sits under the external storage root; mkdirs also creates any missing
        // parents, and its result is not checked, so the path is returned either way.
        String rootDir = Environment.getExternalStorageDirectory().toString();
        String pdfDir = "/DocCrop-PDFs/";
        String absPDFDir = UiHelper.joinPath(rootDir, pdfDir);
        File targetDir = new File(absPDFDir);
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }
        return targetDir.getAbsolutePath();
    }

    @SuppressLint("WorldWriteableFiles")
	private void getValuesFromPref() {
        // Any exception while reading is swallowed, so proofType stays as it was, null on first
        // creation.
        try {
            SharedPreferences proofTypeSharedPref = getApplicationContext().getSharedPreferences("ProofType", Context.MODE_PRIVATE);
            // Only an existing key overwrites proofType; a missing key leaves it null rather than
            // the empty default.
            if (proofTypeSharedPref.contains("proofType")) {
                proofType = proofTypeSharedPref.getString("proofType", "");
            }
        } catch (Exception e) {

        }
    }

    private void goToTakePictureActivity() {
        // Releasing the holder discards every captured image, so capture starts over from nothing.
        mDHolder.releaseAll();
        Intent i = new Intent(getApplicationContext(), DSTakePictureActivity.class);
        // CLEAR_TOP brings an existing capture activity forward and removes the activities above
        // it from the stack.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        cleanUpActivity();
        finish();
    }

    private void goToTargetActivity(String targetActivityName, String pdfFilePath) {
        Intent i;
        try {
            // The holder is released before the class lookup, so if the class is missing the toast
            // shows while this screen stays open with the holder already cleared.
            mDHolder.releaseAll();
            i = new Intent(getApplicationContext(), Class.forName(targetActivityName));
            i.putExtra(CROP_PDF_FILE_PATH, pdfFilePath);
            // NEW_TASK with CLEAR_TASK starts the target in a fresh task, so back cannot return to
            // the crop screens.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            cleanUpActivity();
            finish();
        } catch (ClassNotFoundException e) {
            String errorMessage = "Target Activity " + targetActivityName + " not found..." + e.getMessage();
            Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    private void initConfirmDialog() {
        mConfirmDialog = new AlertDialog.Builder(this, R.style.DialogTheme).create();
        Drawable back = new ColorDrawable(Color.TRANSPARENT);
        // A transparent window background replaces the dialog's default frame so the DialogTheme
        // style alone shapes it.
        mConfirmDialog.getWindow().setBackgroundDrawable(back);
        mConfirmDialog.setMessage("Are you sure you want to delete?");
        mConfirmDialog.setCancelable(true);
        mPositiveButtonListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming deletion throws away all images and restarts capture.
                goToTakePictureActivity();
            }
        };
        mNegativeButtonListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        mConfirmDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", mPositiveButtonListener);
        mConfirmDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", mNegativeButtonListener);
    }

    private void initDeleteButtonListener() {
        // The dialog is built once and reused for every delete click.
        if (mConfirmDialog == null) {
            initConfirmDialog();
        }
        mBtnDelete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mConfirmDialog.show();
            }

        });
    }

    private void initDisplayImage() {
        // Only the image at index 0 is fetched; the view is given it together with the total image
        // count.
        setmBitmapImage(mDHolder.getCroppedImageParamsAppliedBitmap(0));
        mImgVwStackImg.setmBitmapImg(getmBitmapImage(), mDHolder.getNumOfImages());
    }

    private void initDoneButtonListener() {
        mBtnDone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A name is rejected when empty after trimming or when it contains any character
                // listed in isNotValidName; "Bank.Statement" fails on the dot, while "Bank
                // Statement" becomes "<root>/DocCrop-PDFs/Bank Statement.pdf".
                String documentName = mEdtTxtDocName.getText().toString().trim();
                if (documentName == null || documentName.trim().isEmpty() || isNotValidName(documentName)) {
                    UiHelper.showToast(DSStackImageActivity.this, "Please enter a valid Name for the PDF document.", Toast.LENGTH_LONG);
                    return;
                } else {
                    String targetPDFDocRoot = getPDFDocumentPath();
                    String targetPDFPath = targetPDFDocRoot + File.separator + documentName + ".pdf";
                    DSPDFDoc pdfDoc = null;
                    try {
                        pdfDoc = new DSPDFDoc(targetPDFPath);
                        // Every held image is written into the PDF; close must run to finish the
                        // file.
                        mDHolder.addAllImagesToPDF(pdfDoc);
                        pdfDoc.close();
                    } catch (final Exception e) {
                        // On failure the message is shown, close is attempted with its own errors
                        // ignored, and the method returns before prefs are cleared or navigation
                        // happens, so the user can retry.
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        String msg = e.getMessage();
                        if (pdfDoc != null) {
                            try {
                                pdfDoc.close();
                            } catch (Exception ignored) {
                            }
                        }
                        return;
                    }

                    // After a successful write the whole ProofType store is cleared, and commit
                    // writes it synchronously, so the next session's name field starts empty.
                    SharedPreferences.Editor sharedPrefsEditor = getApplicationContext().getSharedPreferences("ProofType",
                            Context.MODE_PRIVATE).edit();
                    sharedPrefsEditor.clear();
                    sharedPrefsEditor.commit();
                    goToTargetActivity(mDHolder.getTargetActivity(), targetPDFPath);
                }
            }
        });
    }

    private void initializeViews() {
        mBtnDelete = (Button) findViewById(R.id.deleteDisplayCrop);
        mBtnDone = (Button) findViewById(R.id.croppedImageDoneButton);
        mEdtTxtDocName = (EditText) findViewById(R.id.documentNameEdit);
        // Prefills the name with the saved proof type, which getValuesFromPref must have loaded
        // already.
        mEdtTxtDocName.setText(proofType);
        mImgVwStackImg = (DSImageStackView) findViewById(R.id.stackImageView);
        initDisplayImage();
        Button displayStackButton = (Button) findViewById(R.id.displayDialogButton);
        // The stack-display and rotate buttons from the shared layout are disabled on this screen.
        disableButton(displayStackButton);
        Button rotateButton = (Button) findViewById(R.id.rotateButton);
        disableButton(rotateButton);
        mStatusBarLayout = (LinearLayout) findViewById(R.id.topBar);
        int statusBarType = mDHolder.getStatusBarType();
        View customLayoutView = null;
        // STATUSBAR_WITHOUT_LOGOUT selects the registration bar; any other value selects the
        // standard bar. Inflating with attachToRoot false and then calling addView attaches it
        // exactly once.
        if (statusBarType == DSDataHolder.STATUSBAR_WITHOUT_LOGOUT) {
            customLayoutView = getLayoutInflater().inflate(R.layout.cropstatusbar_registration, mStatusBarLayout, false);
        } else {
            customLayoutView = getLayoutInflater().inflate(R.layout.cropstatusbar, mStatusBarLayout, false);
        }
        mStatusBarLayout.addView(customLayoutView);
    }

    private boolean isNotValidName(String name) {
        Pattern pattern;
        Matcher m;
        // In Java source "\\\\" is two backslashes, which the regex class reads as one literal
        // backslash; inside brackets ?, ., * and | are literal too. So "a/b" and "x?" are
        // rejected, while "a-b" passes.
        String illegalChars = "?:><|.*\"/\\\\";
        pattern = Pattern.compile("[" + illegalChars + "]");
        m = pattern.matcher(name);
        if (m.find()) {
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_stack);
        // Preferences load before the views are built, and the views must exist before the
        // listeners are attached to their buttons.
        getValuesFromPref();
        initializeViews();
        initDoneButtonListener();
        initDeleteButtonListener();
    }

    @Override
    public void onDestroy() {
        // Cleanup also runs here, so the preview bitmap is recycled when the activity is
        // destroyed.
        cleanUpActivity();
        super.onDestroy();
    }

    private void cleanUpActivity() {
        // The view is handed null and zero before the bitmap it showed is recycled.
        mImgVwStackImg.setmBitmapImg(null, 0);
        getmBitmapImage().recycle();
    }

    public Bitmap getmBitmapImage() {
        return mBitmapImage;
    }

    public void setmBitmapImage(Bitmap mBitmapImage) {
        this.mBitmapImage = mBitmapImage;
    }
}
