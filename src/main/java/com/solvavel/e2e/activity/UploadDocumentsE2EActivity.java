package com.solvavel.e2e.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

import java.util.List;
import java.util.Map;

/**
 * Upload-documents screen of a lead: hosts UploadDocumentsE2EFragment, which reads this
 * activity's extras (leadId, filePath) and lists the document types. CommonUploadDocActivity
 * returns here by class name and records the saved documents in uploadFile.
 */
public class UploadDocumentsE2EActivity extends FragmentActivity {

    /**
     * The same map as UploadDocumentsE2EFragment.uploadFile, so what the upload screen saves is
     * seen by the fragment too.
     */
    public static Map<String, List<DocumentsType>> uploadFile = UploadDocumentsE2EFragment.uploadFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppUtils.getTheme(this);
        setTheme(R.style.AppThemePurple);
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, UploadDocumentsE2EFragment.newInstance())
                    .commit();
        }
    }

    /**
     * The device's Back does what the list's own back button does: the lead's form opens with the
     * location that the button hands it.
     */
    @Override
    public void onBackPressed() {
        ((UploadDocumentsE2EFragment) getSupportFragmentManager().findFragmentById(android.R.id.content)).backButton.callOnClick();
    }
}
