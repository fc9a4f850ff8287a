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

/**
 * All state is static, so only one start/end field pair is bound at a time. datePickerDailog must
 * run before either action method, or the fields and the listener are still null.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class DateComparisionHelperForAppAge {
	public static EditText startDateET;
	public static EditText endDateET;
	public static EditText dateET;
	public static Calendar startCalender;
	public static Calendar endCalendar;
	public static Calendar tempCalendar;
	public static DatePickerDialog.OnDateSetListener date;
	/**
	 * True while the start date is being picked. The listener and setDateToView read it to choose
	 * which calendar and field to update.
	 */
	public static boolean flag;
	public static Context context;
	public static int mYear;
	public static int mMonth;
	public static int mDay;
	public static String TAG;

	/**
	 * method to set actions for startDate
	 */
	@SuppressWarnings("deprecation")
	public static void actionForStartDate() {
		Calendar c = Calendar.getInstance();

		dateET = startDateET;
		flag = true;
		launchDatePicker(startCalender, c);
	}

	/**
	 * method to set actions for endDate
	 */
	@SuppressWarnings("deprecation")
	public static void actionForEndDate() {
		try {
			// The end picker opens only once a start date is shown. An empty end field is first
			// seeded with the chosen start date, keeping the current time of day.
			if (!startDateET.getText().toString().equals("")) {
				dateET = endDateET;
				flag = false;
				if (endDateET.getText().toString().equals("")) {
					endCalendar.set(mYear, mMonth, mDay);
				}
				launchDatePicker(endCalendar, startCalender, 2);
			}

		} catch (Exception e) {
			UiHelper.logError("error while setting action to startDate",
					e);
		}
	}

	public static void datePickerDailog(Context context, String TAG,
			final EditText startDateET, final EditText endDateET) {
		try {
			startCalender = Calendar.getInstance();

			endCalendar = Calendar.getInstance();

			DateComparisionHelperForAppAge.context = context;
			DateComparisionHelperForAppAge.startDateET = startDateET;
			DateComparisionHelperForAppAge.endDateET = endDateET;
			DateComparisionHelperForAppAge.TAG = TAG;

			date = new DatePickerDialog.OnDateSetListener() {

				@Override
				public void onDateSet(DatePicker view, int year, int month, int day) {

					// Month is zero-based here as in Calendar, so it is stored as given. A fresh
					// calendar keeps the current time of day, which validateDates leaves out of
					// its compare.
					if (flag) {

						startCalender = Calendar.getInstance();

						startCalender.set(Calendar.YEAR, year);
						mYear = year;

						startCalender.set(Calendar.MONTH, month);
						mMonth = month;

						startCalender.set(Calendar.DAY_OF_MONTH, day);
						mDay = day;

					} else {

						endCalendar.set(Calendar.YEAR, year);
						endCalendar.set(Calendar.MONTH, month);
						endCalendar.set(Calendar.DAY_OF_MONTH, day);
					}
					tempCalendar = Calendar.getInstance();
					tempCalendar.set(Calendar.YEAR, mYear);
					tempCalendar.set(Calendar.MONTH, mMonth);
					// Lenient Calendar rolls past the month end, e.g. day 31 plus 1 becomes the
					// 1st of the next month.
					tempCalendar.set(Calendar.DAY_OF_MONTH, mDay + 1);

					// setDateToView reads flag to pick the calendar, so the reset must come after
					// it.
					setDateToView();
					flag = false;

				}
			};
		} catch (Exception e) {
			UiHelper.logError("error while initializing the views",
					e);
		}
	}

	/**
	 * method to launch date picker
	 * 
	 * @param endDateCalender date shown when the picker opens
	 * @param endDateCalender2 minimum selectable date; moved six months ahead to give the maximum
	 */

	public static void launchDatePicker(Calendar endDateCalender,
			Calendar endDateCalender2, int mode) {
		System.out.println(" " + endDateCalender.getTime());

		try {
			DatePickerDialog datePickerDialog = new DatePickerDialog(
					context,
					date,
					endDateCalender.get(Calendar.YEAR),
					endDateCalender.get(Calendar.MONTH), endDateCalender
							.get(Calendar.DAY_OF_MONTH));

			// The minimum is read before the moves below. Those moves act on a copy, so the
			// caller's calendar is left as it was.
			datePickerDialog.getDatePicker().setMinDate(
					endDateCalender2.getTimeInMillis());
			endDateCalender2 = (Calendar) endDateCalender2.clone();
			endDateCalender2.set(Calendar.YEAR,
					endDateCalender2.get(Calendar.YEAR));

			// E.g. month 8 plus 6 is 14, which lenient Calendar rolls to month 2 of the next year.
			endDateCalender2.set(Calendar.MONTH,
					endDateCalender2.get(Calendar.MONTH) + 6);

			endDateCalender2.set(Calendar.DAY_OF_MONTH,
					endDateCalender2.get(Calendar.DAY_OF_MONTH));

			datePickerDialog.getDatePicker().setMaxDate(
					endDateCalender2.getTimeInMillis());
			datePickerDialog.show();
		} catch (Exception e) {
			UiHelper.logError("error while displaying DatePickerDialog",
					e);
		}
	}

	/**
	 * method to launch date picker that allows no date after today
	 */
	public static void launchDatePicker(Calendar endDateCalender,
			Calendar endDateCalender2) {
		try {
			DatePickerDialog datePickerDialog = new DatePickerDialog(
					context,
					date,
					endDateCalender.get(Calendar.YEAR),
					endDateCalender.get(Calendar.MONTH), endDateCalender
							.get(Calendar.DAY_OF_MONTH));

			Calendar calendar = Calendar.getInstance();
			datePickerDialog.getDatePicker().setMaxDate(
					calendar.getTimeInMillis());
			datePickerDialog.show();
		} catch (Exception e) {
			UiHelper.logError("error while displaying DatePickerDialog",
					e);
		}
	}

	/**
	 * method to update the date to edit text
	 */
	public static void setDateToView() {
		try {
			// This runs before the text is written, so when the end field is the target, its
			// cleared text is replaced by the new date.
			validateDates();
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
					"yyyy-MM-dd", Locale.US);
			if (flag) {
				dateET.setText(simpleDateFormat.format(startCalender.getTime()));
			} else {
				dateET.setText(simpleDateFormat.format(endCalendar.getTime()));
			}
		} catch (Exception e) {
			UiHelper.logError("error while setting Date to view",
					e);
		}

	}

	/**
	 * method to valid enter date for validations
	 */
	public static void validateDates() {
		try {
			// Only the days are compared, not the time of day. The end text is cleared
			// whenever start is after end.
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
			if (simpleDateFormat.format(startCalender.getTime()).compareTo(simpleDateFormat.format(endCalendar.getTime())) > 0) {
				endDateET.setText("");
			}
		} catch (Exception e) {
			UiHelper.logError("error while comparing dates", e);
		}
	}
}
