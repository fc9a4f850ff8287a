package com.solvavel.ecollectCF.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An amount field that shows its value with thousands separators ("12,345.50") and hands it back
 * without them ("12345.50"), ready for Double.valueOf.
 */
public class CurrencyEditText extends EditText {

    public CurrencyEditText(Context context) {
        super(context);
    }

    public CurrencyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the amount with a comma between each group of three whole digits. Separators already
     * in the text are dropped first, so formatted and plain amounts give the same result; the
     * part from the decimal point on is kept as given.
     */
    public void setCurrencyText(String amount) {
        String plain = amount.replace(",", "");
        int point = plain.indexOf('.');
        String whole = point >= 0 ? plain.substring(0, point) : plain;
        String fraction = point >= 0 ? plain.substring(point) : "";
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < whole.length(); i++) {
            int left = whole.length() - i;
            grouped.append(whole.charAt(i));
            if (left > 1 && (left - 1) % 3 == 0 && Character.isDigit(whole.charAt(i))) {
                grouped.append(',');
            }
        }
        setText(grouped.toString() + fraction);
    }

    /**
     * The text as typed or shown, without thousands separators.
     */
    public String getTextCurrency() {
        return getText().toString().replace(",", "");
    }
}
