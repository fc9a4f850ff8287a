/*
 * Builds holo-light DatePickerDialogs preset to the given date and limited relative to today: one
 * sets a minimum date, the other a maximum date a number of years back.
 */
package com.solvavel.e2e.insurance;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DatePickerHelper {
	/**
	 * Replaced with the current time on every getDatePickerDialogWithConstraints call.
	 */
	public static Calendar calendar;

	public static DatePickerDialog getDatePickerDialogWithAfterCurrentDate(Context context,
			DatePickerDialog.OnDateSetListener dateSetListenerCallback, int year, int month, int day) {
		DatePickerDialog datePickerDialog = null;

		datePickerDialog = new DatePickerDialog(context, AlertDialog.THEME_HOLO_LIGHT, dateSetListenerCallback, year,
				month, day);
		DatePicker datePicker = datePickerDialog.getDatePicker();

		// This local shadows the static field, which is left untouched here.
		Calendar calendar = Calendar.getInstance();
		int currentYear = calendar.get(Calendar.YEAR);
		int currentMonth = calendar.get(Calendar.MONTH);
		int currentDay = calendar.get(Calendar.DATE);

		Calendar minDateCalendar = Calendar.getInstance();
		// The minimum is yesterday at the current time of day. Calendar is lenient, so a day of 0
		// rolls back to the last day of the previous month.
		minDateCalendar.set(currentYear, currentMonth, currentDay - 1);
		long minDateInMilliSeconds = minDateCalendar.getTimeInMillis();
		datePicker.setMinDate(minDateInMilliSeconds);
		return datePickerDialog;
	}

	@SuppressLint("NewApi")
	public static DatePickerDialog getDatePickerDialogWithConstraints(Context context,
			DatePickerDialog.OnDateSetListener dateSetListenerCallback, int year, int month, int day, int yearGap) {
		DatePickerDialog datePickerDialog = null;

		datePickerDialog = new DatePickerDialog(context, AlertDialog.THEME_HOLO_LIGHT, dateSetListenerCallback, year,
				month, day);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			DatePicker datePicker = datePickerDialog.getDatePicker();

			calendar = new GregorianCalendar();
			Calendar maxDateGregorianCalendar = new GregorianCalendar();

			// Lenient rollover applies: Feb 29 minus one year becomes Mar 1.
			maxDateGregorianCalendar.set(calendar.get(Calendar.YEAR) - yearGap, calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DATE));
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				datePicker.setMaxDate(maxDateGregorianCalendar.getTimeInMillis());
			}
		}
		return datePickerDialog;
	}

}
