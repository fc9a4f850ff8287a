/*
 * Converts a dd-MM-yyyy date string to ISO form with milliseconds and zone offset, keeping the
 * last result in a static field.
 */
package com.solvavel.commons.helper;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class CustomDateParser {


	/**
	 * Static and shared: if parsing fails, null is returned.
	 */
	public static  String outputDate;


	public static String convertIntoISODateFormate(String inputDate){
		SimpleDateFormat fmt1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
		SimpleDateFormat fmt2 = new SimpleDateFormat("dd-MM-yyyy");
		
		try{
			Date date= fmt2.parse(inputDate);
			// The time is midnight in the device's default zone: "17-05-1990" gives
			// "1990-05-17T00:00:00.000" plus that zone's offset, such as +0530. The result is also
			// printed to standard output.
			outputDate=fmt1.format(date).toString();
			System.out.println(outputDate);
		}
		catch(Exception e){
			outputDate=null;
			e.printStackTrace();
		}
		return outputDate;
		
	}
}
