/*
 * Creates a date picker dialog that opens on the given date and blocks any date after the same day
 * a given number of years ago.
 */
package com.solvavel.commons.helper;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DatePickerHelperBeforeValidation {
    public static Calendar calendar;


    @SuppressLint("NewApi")
    public static DatePickerDialog getDatePickerDialogWithConstraints(Context context,
                                                                      DatePickerDialog.OnDateSetListener listener, int year, int month, int day, int years) {

        DatePickerDialog dpDialog = new DatePickerDialog(context, listener, year, month, day);

        // Before Honeycomb, the dialog is returned with no limit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            DatePicker datePick = dpDialog.getDatePicker();

            // Set max date to today minus the given number of years
            calendar = new GregorianCalendar();

            Calendar cal = new GregorianCalendar();
            // Only year, month and day are set, so the time of day stays at now. For example,
            // years=18 moves today back eighteen years. A 29 February today becomes 1 March when
            // the target year has no such day, since the calendar is lenient.
            cal.set(calendar.get(Calendar.YEAR) - years,
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                datePick.setMaxDate(cal.getTimeInMillis());
            }
        }

        return dpDialog;

    }


}
