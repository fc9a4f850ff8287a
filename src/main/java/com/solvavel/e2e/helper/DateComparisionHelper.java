/*
 * Keeps a start date and an end date for two EditTexts in class-wide static state shared by every
 * caller, and edits them through one DatePickerDialog listener. datePickerDailog must run first to
 * store the context, the two views and the listener. actionForStartDate and actionForEndDate then
 * set flag and dateET to choose which calendar and view the next pick updates. After each pick,
 * setDateToView clears the end date if it now falls before the start, writes the formatted date
 * and resets flag to false.
 */
package com.solvavel.e2e.helper;

import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.widget.DatePicker;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import unnamed.UiHelper;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class DateComparisionHelper {
    public static EditText       startDateET, endDateET;

    /**
     * True while a start-date pick is pending; the listener and setDateToView read it to pick the
     * target calendar and view.
     */
    public static boolean        flag;
    public static Context        context;
    public static EditText       dateET;
    public static String         TAG;
    public static Calendar       startCalender;
    public static Calendar       endCalendar;
    /**
     * The last picked start date; these stay 0 until a start date is chosen and later seed the end
     * calendar.
     */
    public static int            mYear, mMonth, mDay;
    public static Calendar       tempCalendar;
    public static DatePickerDialog.OnDateSetListener date;

    public static void datePickerDailog(final Context context, String TAG,
	    EditText startDate, EditText endDate) {
	try {
	    startCalender = Calendar.getInstance();
	    endCalendar = Calendar.getInstance();
	    DateComparisionHelper.context = context;
	    DateComparisionHelper.startDateET = startDate;
	    DateComparisionHelper.endDateET = endDate;
	    DateComparisionHelper.TAG = TAG;
	    date = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		    // Only a start pick refreshes mYear, mMonth and mDay, so these always mirror the start
		    // date.
		    if (flag) {
			startCalender = Calendar.getInstance();
			startCalender.set(Calendar.YEAR, year);
			mYear = year;
			startCalender.set(Calendar.MONTH, monthOfYear);
			mMonth = monthOfYear;
			startCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			mDay = dayOfMonth;

		    } else {

			endCalendar.set(Calendar.YEAR, year);
			endCalendar.set(Calendar.MONTH, monthOfYear);
			endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		    }
		    tempCalendar = Calendar.getInstance();
		    tempCalendar.set(Calendar.YEAR, mYear);
		    tempCalendar.set(Calendar.MONTH, mMonth);
		    // Calendar is lenient by default, so day 31 + 1 rolls into the next month instead of
		    // failing.
		    tempCalendar.set(Calendar.DAY_OF_MONTH, mDay + 1);
		    setDateToView();
		    // The reset makes any later pick without a new actionForStartDate update the end date.
		    flag = false;

		}
	    };
	} catch (Exception e) {
	    UiHelper.logError("error while initializing the views", e);
	}

    }

    // this method is used to display date dialog.
    public static void launchDatePicker(Calendar initialDate, Calendar minDate,
	    int maxDate) {
	try {

	    DatePickerDialog datePickerDialog = new DatePickerDialog(context,
		    date, initialDate.get(Calendar.YEAR),
		    initialDate.get(Calendar.MONTH),
		    initialDate.get(Calendar.DAY_OF_MONTH));
	    // The end date is bounded below by the start calendar and above by the current time, so it
	    // cannot precede the start.
	    datePickerDialog.getDatePicker().setMinDate(
		    minDate.getTimeInMillis());
	    datePickerDialog.getDatePicker().setMaxDate(
		    Calendar.getInstance().getTimeInMillis());
	    datePickerDialog.show();
	} catch (Exception e) {
	    UiHelper.logError("error while displaying DatePickerDialog", e);
	}
    }

    // this method is used to set selected date on respective edit text.
    public static void setDateToView() {
	try {
	    validateDates();
	    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
		    Locale.US);
	    if (flag) {
		dateET.setText(sdf.format(startCalender.getTime()));
	    } else {
		dateET.setText(sdf.format(endCalendar.getTime()));
	    }

	} catch (Exception e) {
	    UiHelper.logError("error while setting Date to view", e);

	}
    }

    // this method clears the end date when the start date is after it.
    public static void validateDates() {
	try {
	    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
	    // The yyyy-MM-dd strings are fixed-width and zero-padded, so string order equals date
	    // order; for example, month "09" sorts before "10".
	    if (sdf.format(startCalender.getTime()).compareTo(sdf.format(endCalendar.getTime())) > 0) {
		// Only the end view text is cleared; endCalendar keeps its old value.
		endDateET.setText("");
	    }
	} catch (Exception e) {
	    UiHelper.logError("error while comparing dates", e);

	}

    }

    // this method is helpful to select start date
    public static void actionForStartDate() {

	dateET = startDateET;
	flag = true;
	Calendar maxDate = Calendar.getInstance();
	// The start date may range up to now, with no lower bound.
	DateComparisionHelper.launchDatePicker(startCalender, maxDate);
    }

    // this method is helpful to select end date
    public static void actionForEndDate() {
	try {
	    // An end date can be picked only after a start date has been entered.
	    if (!startDateET.getText().toString().equals("")) {
		dateET = endDateET;
		flag = false;
		// An empty end field starts the dialog on the chosen start date rather than on an old end
		// value.
		if (endDateET.getText().toString().equals("")) {
		    endCalendar.set(Calendar.YEAR, mYear);
		    endCalendar.set(Calendar.MONTH, mMonth);
		    endCalendar.set(Calendar.DAY_OF_MONTH, mDay);
		}
		DateComparisionHelper.launchDatePicker(endCalendar,
			startCalender, 2);
	    }
	} catch (Exception e) {
	    UiHelper.logError("error while setting action to startDate", e);

	}

    }

    // this method is used to display date dialog.
    public static void launchDatePicker(Calendar initialDate, Calendar maxDate) {
	try {

	    DatePickerDialog datePickerDialog = new DatePickerDialog(context,
		    date, initialDate.get(Calendar.YEAR),
		    initialDate.get(Calendar.MONTH),
		    initialDate.get(Calendar.DAY_OF_MONTH));
	    // Only an upper bound is set here; callers that need a lower bound use the three-argument
	    // overload.
	    datePickerDialog.getDatePicker().setMaxDate(
		    maxDate.getTimeInMillis());
	    datePickerDialog.show();
	} catch (Exception e) {
	    UiHelper.logError("error while displaying DatePickerDialog", e);
	}
    }
}
