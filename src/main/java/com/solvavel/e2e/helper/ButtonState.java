package com.solvavel.e2e.helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.solvavel.encollect_ugro.R;

/**
 * Makes a button look the way its enabled state says: the button colour while it can be pressed,
 * grey while it cannot. Callers change the enabled state first and then call this.
 */
public class ButtonState {

    public static void checkButtonState(Context context, View button) {
        int color = button.isEnabled() ? R.color.color_button : R.color.grey;
        ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(ContextCompat.getColor(context, color)));
    }
}
