package com.solvavel.commons.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * Radio button drawn in the app's font (assets/font/ProximaNova-Regular.ttf).
 * A bold or italic style set on the view is kept.
 */
public class CustomRadioButton extends RadioButton {

    public static final String FONT = "font/ProximaNova-Regular.ttf";

    public CustomRadioButton(Context context) {
        super(context);
        applyFont(context);
    }

    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(context);
    }

    public CustomRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFont(context);
    }

    private void applyFont(Context context) {
        // The layout editor preview has no assets, so the default font stays there.
        if (!isInEditMode()) {
            int style = getTypeface() != null ? getTypeface().getStyle() : Typeface.NORMAL;
            setTypeface(Typeface.createFromAsset(context.getAssets(), FONT), style);
        }
    }
}
