/*
 * Static helpers shared by the app's screens: a Play Core check that starts an immediate in-app
 * update, a dialog builder with a preset "No" button, and small file-name, e-mail, date and
 * capitalization utilities. The methods are independent of each other; the public static fields
 * hold activity references and a CounterClass built at class load, all reassignable by any caller.
 */
package com.solvavel.commons.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.solvavel.encollect_ugro.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

@SuppressLint("DefaultLocale")
public class EcollectHelper {
	public static final String TAG = "Helper";

	public static Activity currentActivity;
	public static Activity logOutActivity;

	public static final int MY_REQUEST_CODE_UPDATE_APP = 65;
	public static final long TIMER_ONE_SECOND = 1000;
	/**
	 * 30 × 60 × 1000 = 1,800,000 ms; the int product fits without overflow.
	 */
	public static final long THIRTYMINUTESTIMEOUT = 1000*60*30;
	/**
	 * 20 × 60 × 1000 + 2000 = 1,202,000 ms, twenty minutes plus two seconds.
	 */
	public static final long TWENTYMINUTES = 1000*60*20+2000;
	public static CounterClass COUNTER_CLASS = new CounterClass(THIRTYMINUTESTIMEOUT, TIMER_ONE_SECOND);

	public static void checkForAvailableUpdate(AppUpdateManager appUpdateManager, Activity activity) {

		// Checks that the platform will allow the specified type of update.
		appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
			// Runs asynchronously once the info arrives; a new update and one already in progress
			// both start the same immediate flow, and any other availability does nothing.
			if (appUpdateInfo.updateAvailability()
					== UpdateAvailability.UPDATE_AVAILABLE) {
				// Request the update.

				try {
					appUpdateManager.startUpdateFlowForResult(
							appUpdateInfo,
							AppUpdateType.IMMEDIATE,
							activity,
							MY_REQUEST_CODE_UPDATE_APP);
				} catch (IntentSender.SendIntentException e) {
					e.printStackTrace();
				}
			} else if(appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
				// If an in-app update is already running, resume the update.
				try {
					appUpdateManager.startUpdateFlowForResult(
							appUpdateInfo,
							AppUpdateType.IMMEDIATE,
							activity,
							MY_REQUEST_CODE_UPDATE_APP);
				} catch (IntentSender.SendIntentException e) {
					e.printStackTrace();
				}
			}
		});
		appUpdateManager.registerListener(installState -> {
			String message = installState.installStatus() + " " + installState.toString();
		});
	}

	/**
	 * Returned unshown and not cancelable, so the caller adds any positive action and shows it;
	 * "No" just cancels the dialog.
	 */
	public static AlertDialog.Builder defaultDialog(Context context, String message) {
		AlertDialog.Builder builder= new AlertDialog.Builder(context, R.style.DialogTheme);
		  builder.setMessage(message)
		       .setCancelable(false)
		        .setNegativeButton("No", new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		                dialog.cancel();
		           }
		       });
		  return builder;
	}

	@SuppressLint("DefaultLocale")
	public static String getFileExtension(File file) {
		String file_name = file.getName();
		int pos = file_name.lastIndexOf('.');
		// Needs a dot that is neither first nor last: "Report.PDF" gives "pdf", while ".nomedia",
		// "notes." and "README" give an empty string.
		return (pos > 0 && pos < file_name.length() - 1) ? file_name
				.substring(pos + 1).toLowerCase() : "";
	}

	public static boolean isValidEmail(String emailId) {
		return (Pattern
				.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")
				.matcher(emailId).matches());
	}

	@SuppressLint("SimpleDateFormat")
	public static Date sqlDateToJavaDate(String sqlToDate) {
		Date date;
		SimpleDateFormat formatter = new SimpleDateFormat(
				"E MMM dd HH:mm:ss Z yyyy");
		try {
			date = formatter.parse(sqlToDate);

		} catch (Exception e) {
			e.printStackTrace();
			date = null;
		}
		return date;
	}

	 /**
	   * Convert a string value to a capitalized form.
	   */
	  @SuppressLint("DefaultLocale")
	public static String toCamelCase(final String init) {
	    if (init == null)
	        return null;
	 
	    final StringBuilder ret = new StringBuilder(init.length());

	    // Empty words from repeated spaces still get a space appended, so "a  b" becomes "A  B".
	    for (final String word : init.split(" ")) {
	        if (!word.isEmpty()) {
	            ret.append(word.substring(0, 1).toUpperCase());
	            ret.append(word.substring(1).toLowerCase());
	        }
				// Suppresses the space after the last word: "hello WORLD" (11) gives "Hello " (6),
				// then "Hello World" (11), lengths equal, so no space follows.
				if (ret.length() != init.length())
	            ret.append(" ");
	    }
	    return ret.toString();
	}
}
