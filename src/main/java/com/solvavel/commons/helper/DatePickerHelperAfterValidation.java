/*
 * Creates a date picker dialog that opens on the given date but lets the user pick only today or
 * later.
 */
package com.solvavel.commons.helper;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DatePickerHelperAfterValidation {

    public static Calendar calendar;

    public static DatePickerDialog getDatePickerDialogWithAfterCurrentDate(Context context, DatePickerDialog.OnDateSetListener listener, int year, int month, int day) {

        DatePickerDialog dpDialog = new DatePickerDialog(context, listener, year, month, day);

        DatePicker datePick = dpDialog.getDatePicker();

        // Set picker minimum date to current date
        calendar = new GregorianCalendar();
        // The minimum is the current moment, so today stays selectable; calendar is static and
        // replaced on each call.
        datePick.setMinDate(calendar.getTimeInMillis());

        return dpDialog;

    }


}
