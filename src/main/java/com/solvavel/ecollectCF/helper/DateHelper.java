/*
 * Shows date picker dialogs bound to one text field, writes the picked date into that field, and
 * also turns server timestamps into display strings. datePickerDailog must run first: it stores
 * the context and field in static fields and builds the listener. An action method then copies
 * that field into dateET, sets the dialog bounds and shows it. When the user picks a date, the
 * listener stores it in startCalender and the day fields, and setDateToView formats it into
 * dateET. Because all state is static, each datePickerDailog call replaces the previous field and
 * listener.
 */
package com.solvavel.ecollectCF.helper;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.EditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.UiHelper;

public class DateHelper {

    public static Context context;
    public static String TAG ;
    /**
     * dateET is the field the listener writes to. Each action method assigns it from startDateET
     * just before a dialog opens.
     */
    public static EditText startDateET,dateET;
    public static Calendar startCalender;
    public static DatePickerDialog.OnDateSetListener dateSetListener;
    /**
     * Hold the last picked year, zero-based month and day, as set by the listener.
     */
    public static int mYear, mMonth, mDay;
    public static Calendar tempCalendar;
    public static boolean flag;

    /**
     * Prepares the date picker state and the listener which writes the picked date to the field
     *
     * @param cntxt     - Context used to show the dialog
     * @param tag       - Tag of the caller
     * @param startTxt  -  Field in which we need to get the date
     *
     */
    public static void datePickerDailog(Context cntxt, String tag,EditText startTxt) {
        try {
            //for calender
            startCalender = Calendar.getInstance();
            context = cntxt;
            startDateET = startTxt;
            TAG=tag;
            // Dialogs created after this call take this listener. It writes through the static
            // fields, so it fills whichever field dateET holds when the user confirms.
            dateSetListener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    // A fresh instance keeps the current time of day; only the year, month and day
                    // are replaced by the pick.
                    startCalender = Calendar.getInstance();
                    startCalender.set(Calendar.YEAR, year);
                    mYear = year;
                    startCalender.set(Calendar.MONTH, monthOfYear);
                    mMonth = monthOfYear;
                    startCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    mDay = dayOfMonth;
                    tempCalendar = Calendar.getInstance();
                    tempCalendar.set(Calendar.YEAR, mYear);
                    tempCalendar.set(Calendar.MONTH, mMonth);
                    // Calendar is lenient by default, so day + 1 rolls over: picking the 31st of a
                    // 31-day month gives the 1st of the next month.
                    tempCalendar.set(Calendar.DAY_OF_MONTH, mDay + 1);
                    setDateToView();
                }
            };
        } catch (Exception e) {
            UiHelper.logError("error while initializing the views", e);
        }
    }

    /**
     *This method useful for limit days
     */
    public static void setDateRange(int days) {
        // Passes days + 1, so the earliest selectable date is days + 1 days from now. For example,
        // days = 3 sets the minimum to 4 days ahead, with no upper limit.
        dateET = startDateET;
        Calendar calendar = Calendar.getInstance();
        launchDatePickerMiniDate(startCalender, calendar,days+1);
    }

    /**
     *Shows the date picker limited to today and the next two days
     */
    public static void actionForStartDate() {
        dateET = startDateET;
        Calendar calendar = Calendar.getInstance();
        // The minimum is now and the maximum is now plus 2 days, so today and the next two days
        // can be picked.
        launchDatePicker(startCalender,calendar, 2);

    }
    /**
     *Shows the date picker limited to the range from 2 to 7 days ahead
     */
    public static void actionForWith2to7Range() {
        dateET = startDateET;
        Calendar calendar = Calendar.getInstance();
        // Moves the window start 2 days ahead. launchDatePicker then adds 5 more, so the maximum
        // is 7 days from now.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH)+2);
        launchDatePicker(startCalender,calendar, 5);

    }
    /**
     *This method  is for selecting Date
     */
    public static void commonDate() {
        dateET = startDateET;
        Calendar calendar = Calendar.getInstance();
        // Sets no bounds. The dialog opens on startCalender, which holds the last picked date or
        // the time when datePickerDailog ran.
        launchDatePicker(startCalender);

    }

    /**
     *This method  is for calendar
     */
    public static void launchDatePicker(Calendar startCalendar,Calendar today,  int day ) {
        try {
            DatePickerDialog dialog = new DatePickerDialog(context, dateSetListener,
                    startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH),
                    startCalendar.get(Calendar.DAY_OF_MONTH));
            // The minimum is read before today is advanced below, so today's current value becomes
            // the lower bound. The caller's Calendar is changed in place.
            dialog.getDatePicker().setMinDate(today.getTimeInMillis());
            today.set(today.YEAR, today.get(today.YEAR));
            today.set(today.MONTH, today.get(today.MONTH));
            // Adds day days with lenient rollover to give the maximum. For example, the 30th of a
            // 30-day month plus 2 becomes the 2nd of the next month.
            today.set((today.DATE), today.get(today.DATE) + day );
            dialog.getDatePicker().setMaxDate(today.getTimeInMillis());
            dialog.show();
        } catch (Exception e) {
            UiHelper.logError("error while displaying DatePickerDialog", e);
        }
    }


    /**
     * Advances today by day days first and uses the result only as the minimum. No maximum is set,
     * and the caller's Calendar is changed in place.
     */
    public static void launchDatePickerMiniDate(Calendar startCalendar,Calendar today,  int day ) {
        try {
            DatePickerDialog dialog = new DatePickerDialog(context, dateSetListener,
                    startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH),
                    startCalendar.get(Calendar.DAY_OF_MONTH));
            today.set(today.YEAR, today.get(today.YEAR));
            today.set(today.MONTH, today.get(today.MONTH));
            today.set((today.DATE), today.get(today.DATE) + day );
            dialog.getDatePicker().setMinDate(today.getTimeInMillis());
            dialog.show();
        } catch (Exception e) {
            UiHelper.logError("error while displaying DatePickerDialog", e);
        }
    }

    /**
     *Shows the date picker with the given minimum date
     */
    public static void launchDatePicker(Calendar startCalendar, Calendar minDate) {
        try {
            DatePickerDialog dialog = new DatePickerDialog(context, dateSetListener,
                    startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH),
                    startCalendar.get(Calendar.DAY_OF_MONTH));
            dialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
            dialog.show();
        } catch (Exception e) {
            UiHelper.logError("error while displaying DatePickerDialog", e);
        }
    }


    /**
     *Shows the date picker without limits
     */
    public static void launchDatePicker(Calendar startCalendar) {
        try {
            DatePickerDialog dialog = new DatePickerDialog(context, dateSetListener,
                    startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH),
                    startCalendar.get(Calendar.DAY_OF_MONTH));
            dialog.show();
        } catch (Exception e) {
            UiHelper.logError("error while displaying DatePickerDialog", e);
        }
    }
    /**
     *This method  is for set  Date
     */
    public static void setDateToView() {
        try {
            // Locale.US keeps the digits ASCII. Calendar's zero-based month 2 prints as 03, so the
            // 5th of that month shows as 05-03 followed by the four-digit year.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            dateET.setText(sdf.format(startCalender.getTime()));
        } catch (Exception e) {
            UiHelper.logError("error while setting Date to view", e);
        }
    }
    /**
     * This fuction is for formatting Date
     * @param dateInput Date in String value
     */
    public static String dateForTrip(String dateInput)
    {
        // Stays empty when neither parse succeeds, so unparseable input returns "".
        String formattedDate="";
        try {
            // hh is the 12-hour field. Parsing reads from the start of the text, so anything after
            // the seconds, such as a fraction or zone suffix, is ignored.
            SimpleDateFormat srcFormat = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss", Locale.ENGLISH);
            Date date = srcFormat.parse(dateInput);
            // The output uses the device locale, so the month abbreviation follows the device
            // language, for example Mar in English.
            SimpleDateFormat desFormat = new SimpleDateFormat("dd-MMM-yyyy");
            formattedDate = desFormat.format(date);
        } catch (ParseException e) {
            // Retries the same pattern with the device's default locale.
            try {
                SimpleDateFormat srcFormat = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss");
                Date date = srcFormat.parse(dateInput);
                SimpleDateFormat desFormat = new SimpleDateFormat("dd-MMM-yyyy");
                formattedDate = desFormat.format(date);
            } catch (ParseException e2) {
                // Both exceptions are dropped; the empty result is the only sign of failure.
                e.getMessage();
                e2.getMessage();
            }
        }
        return formattedDate;
    }
    /**
     * This fuction is for formatting Date Time
     * @param dateInput Date time  in String value
     */

    public static String dateForTripTime(String dateInput)
    {
        String formattedDate="";
        try {
            // HH reads a 24-hour clock, and the output hh:mm a turns 14:05 into 02:05 plus the
            // locale's PM marker.
            SimpleDateFormat srcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            Date date = srcFormat.parse(dateInput);
            SimpleDateFormat desFormat = new SimpleDateFormat("hh:mm a");
            formattedDate = desFormat.format(date);
        } catch (ParseException e) {
            try {
                SimpleDateFormat srcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                Date date = srcFormat.parse(dateInput);
                SimpleDateFormat desFormat = new SimpleDateFormat("hh:mm a");
                formattedDate = desFormat.format(date);
            } catch (ParseException e2) {
                e.getMessage();
                e2.getMessage();
            }
        }
        return formattedDate;
    }

}
