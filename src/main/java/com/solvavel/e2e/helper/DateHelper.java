/*
 * Converts date text between fixed SimpleDateFormat patterns and formats the current moment,
 * keeping no state between calls. Most converters try one or more input patterns in turn, and what
 * they return when every parse fails differs by method: an empty string, the original input, or
 * null. All formatting uses the default time zone, and the default locale unless a locale is
 * passed.
 */
package com.solvavel.e2e.helper;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import unnamed.UiHelper;

@SuppressLint("SimpleDateFormat") public class DateHelper {

	public static String currentDate() {
		// Z writes the zone as a signed four-digit offset such as +0530 after the milliseconds.
		DateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
		String defaultDate = null;
		input.setLenient(false);
		defaultDate = input.format(new Date());
	 
		return defaultDate;
	}

	public static String dateForTrip(String defaultDate) {
		Date d = null;
		// parse reads only as much text as the pattern needs, so anything after the seconds, such
		// as milliseconds or an offset, is ignored rather than rejected.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss",
				Locale.ENGLISH);

		try {
			d = sdf.parse(defaultDate);

			// MMM gives the month's short name in the default locale, so the output text varies
			// with the device language.
			SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
			return df.format(d);
		} catch (ParseException e1) {

			// The retry uses the same pattern as the first attempt but the default locale instead
			// of English.
			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss");

			try {
				d = sdf1.parse(defaultDate);

				SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
				return df.format(d);
			} catch (ParseException e) {

				e.getMessage();

			}

			e1.getMessage();
		}
		// An empty string is returned only when both parse attempts fail.
		return "";
	}
	
	
	/**
	 * Reads a 24-hour time and gives a 12-hour time with an AM/PM marker, so T14:30:00 becomes
	 * 02:30 PM in English.
	 */
	public static String dateForTripTime(String defaultDate) {
		Date d = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
				Locale.ENGLISH);

		try {
			d = sdf.parse(defaultDate);

			SimpleDateFormat df = new SimpleDateFormat("hh:mm a");
			return df.format(d);
		} catch (ParseException e1) {

			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

			try {
				d = sdf1.parse(defaultDate);

				SimpleDateFormat df = new SimpleDateFormat("hh:mm a");
				return df.format(d);
			} catch (ParseException e) {

				e.getMessage();

			}

			e1.getMessage();
		}
		return "";
	}

	/**
	 * The parsed date carries no time, so it is midnight, which hh prints as 12; the result
	 * therefore always ends in T12:00:00.
	 */
	public static String dateFormater(String inputDate) {
		Date d = null;
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		String formattedDate = null;
		try {
			d = sdf.parse(inputDate);

			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss");
			formattedDate = df.format(d);
		} catch (ParseException e) {

			e.getMessage();
			// On failure the input comes back unchanged, so callers cannot tell from the result
			// alone whether the conversion happened.
			return inputDate;
		}
		return formattedDate;

	}

	/**
	 * Three input patterns are tried in order. A match on the second gives dashes in the output,
	 * while the first and third give slashes.
	 */
	public static String dateFormaterInClinet(String defaultDate) {

		Date d = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss",
				Locale.ENGLISH);

		try {
			d = sdf.parse(defaultDate);

			SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
			return df.format(d);
		} catch (ParseException e1) {

			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");

			try {
				d = sdf1.parse(defaultDate);

				SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
				return df.format(d);
			} catch (ParseException e) {
				e.getMessage();
			}

			SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMM yyyy");
			try {
				d = sdf2.parse(defaultDate);

				SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
				return df.format(d);
			} catch (ParseException e) {
				e.getMessage();
			}

			e1.getMessage();
		}

		// Reached only when all three patterns fail.
		return "";
	}

	public static String dateFormaterInMyAppointments(String defaultDate) {

		Date d = null;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		try {
			d = sdf.parse(defaultDate);

			// The output is midnight of the parsed day in the default zone, followed by that
			// zone's offset.
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
			return df.format(d);
		} catch (ParseException e1) {

			SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");

			try {
				d = sdf1.parse(defaultDate);

				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
				return df.format(d);
			} catch (ParseException e) {

				e.getMessage();

			}

			e1.getMessage();
		}
		// When parsing fails, the caller gets its own text back.
		return defaultDate;
	}

	/**
	 * Same conversion as dateFormater, including the fixed T12:00:00 ending.
	 */
	public static String dateFormater_My_Lead(String inputDate) {
		Date d = null;
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		String formattedDate = null;
		try {
			d = sdf.parse(inputDate);

			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss");
			formattedDate = df.format(d);

		} catch (ParseException e) {

			e.getMessage();
			return inputDate;
		}
		return formattedDate;

	}

	/**
	 * Turns day/month/year text into year-month-day; input that does not parse is returned as
	 * given.
	 */
	public static String dateFormater_Ummeed(String date) {
		Date d = null;
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		String formattedDate = null;
		try {
			d = sdf.parse(date);

			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			formattedDate = df.format(d);
 
		} catch (ParseException e) {

			e.getMessage();
			return date;
		}
		return formattedDate;
	}
	
	public static String dateFormater_Ummeed1(String date) {

		Date d = null;
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		String formattedDate = null;
		try {
			d = sdf.parse(date);

			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			formattedDate = df.format(d);

		} catch (ParseException e) {

			e.getMessage();
			return date;
		}
		return formattedDate;
	}
	
	

	 /**
	  * The date's digits have no separators, day first, built through UiHelper.formatDate.
	  */
	 public static String getCurrentDate(){
	        return UiHelper.formatDate("ddMMyyyy",Calendar.getInstance().getTime());
	    }
	    
	    
	    
	    /**
	     * The input must be dd-MM-yyyy, so any time fields in the output pattern show midnight;
	     * null is returned on a parse failure.
	     */
	    public static String getTimeFromDate(String incomingDateString,String outgoingDateFormat){
	        SimpleDateFormat incomingDateFormat=new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
	        Date date = null;

	        try {
	            date = incomingDateFormat.parse(incomingDateString);
	        } catch (ParseException e) {
	            return null;
	        }

	        SimpleDateFormat outgoingDateFormat2=new SimpleDateFormat(outgoingDateFormat,Locale.getDefault());
	        return outgoingDateFormat2.format(date);
	    }
	    
	    
	    /**
	     * The caller supplies both patterns; returns null, not the input, when parsing fails.
	     */
	    public static String getTimeFromDate(String incomingDateString,String incomingDateFormat,String outgoingDateFormat){
	    	SimpleDateFormat dateFormat=new SimpleDateFormat(incomingDateFormat, Locale.getDefault());
	        
	        Date date = null;
	        
	        try {
	            date = dateFormat.parse(incomingDateString);
	        } catch (ParseException e) {
	            return null;
	        }

	        SimpleDateFormat outgoingDateFormat2=new SimpleDateFormat(outgoingDateFormat,Locale.getDefault());
	        return outgoingDateFormat2.format(date);
	    }
}
