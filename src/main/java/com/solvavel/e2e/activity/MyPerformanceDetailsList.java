/*
 * Applies the app's themes on creation but sets no layout, so the screen has no content of its
 * own.
 */
package com.solvavel.e2e.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.encollect_ugro.R;

public class MyPerformanceDetailsList extends Activity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // Both theme calls come before super.onCreate.
        AppUtils.getTheme(this);
        setTheme(R.style.AppThemePurple);
        super.onCreate(savedInstanceState);

    }
}
