/*
 * Stand-in for ZXing's IntentIntegrator (the barcode scanner hand-off). The served
 * com.google.zxing:android-integration lacks the members the app calls (setDesiredBarcodeFormats,
 * setPrompt, setResultDisplayDuration, setCameraId), so this class holds just those: it asks a
 * scanner app for a scan through the SCAN intent and reads the result that comes back.
 */
package com.google.zxing.integration.android;

import android.app.Activity;
import android.content.Intent;

import java.util.Collection;
import java.util.Collections;

public class IntentIntegrator {

    public static final int REQUEST_CODE = 0x0000c0de;
    public static final Collection<String> QR_CODE_TYPES = Collections.singletonList("QR_CODE");

    private final Activity activity;
    private final Intent intent = new Intent("com.google.zxing.client.android.SCAN");

    public IntentIntegrator(Activity activity) {
        this.activity = activity;
        intent.addCategory(Intent.CATEGORY_DEFAULT);
    }

    public void setDesiredBarcodeFormats(Collection<String> formats) {
        intent.putExtra("SCAN_FORMATS", String.join(",", formats));
    }

    public void setPrompt(String prompt) {
        intent.putExtra("PROMPT_MESSAGE", prompt);
    }

    public void setResultDisplayDuration(long ms) {
        intent.putExtra("RESULT_DISPLAY_DURATION_MS", ms);
    }

    public void setCameraId(int cameraId) {
        intent.putExtra("SCAN_CAMERA_ID", cameraId);
    }

    public void initiateScan() {
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /** The scan's result, or null when the request code is not a scan's. */
    public static IntentResult parseActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return null;
        }
        if (resultCode == Activity.RESULT_OK && data != null) {
            return new IntentResult(data.getStringExtra("SCAN_RESULT"), data.getStringExtra("SCAN_RESULT_FORMAT"));
        }
        return new IntentResult(null, null);
    }
}
