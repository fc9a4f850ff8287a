package com.solvavel.commons.helper;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount field to a given number of digits after the decimal point: an edit that adds
 * more is undone.
 */
public class DecimalInputTextWatcher implements TextWatcher {

    public final EditText editText;
    public final int digitsAfterPoint;
    public String previousValue;
    public int previousCursor;
    public boolean restoring = false;

    public DecimalInputTextWatcher(EditText editText, int digitsAfterPoint) {
        this.editText = editText;
        this.digitsAfterPoint = digitsAfterPoint;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!restoring) {
            previousValue = s.toString();
            previousCursor = editText.getSelectionStart();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (restoring) {
            return;
        }
        String value = s.toString();
        int point = value.indexOf('.');
        if (point >= 0 && value.length() - point - 1 > digitsAfterPoint) {
            // Setting the text again calls this watcher, so the flag keeps it from reacting.
            restoring = true;
            editText.setText(previousValue);
            editText.setSelection(Math.min(previousCursor, previousValue.length()));
            restoring = false;
        }
    }
}
