package com.solvavel.e2e.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;

/**
 * Yes/No confirmations shown before the user leaves a screen.
 */
public class AlertHelper {

	/**
	 * Asks to confirm and, on "Yes", starts the screen whose class is named by destination, for
	 * example "com.solvavel.e2e.activity.converts.Home". "No" only closes the dialog. The dialog
	 * is built on the inflater's context, which must be an activity.
	 */
	public static void displayAlert(String title, String message, final String destination,
			LayoutInflater inflater) {
		final Context context = inflater.getContext();
		AlertDialog.Builder adb = IssueReceiptHelper.defaultDialog(context, message);
		adb.setTitle(title);
		adb.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				try {
					Intent intent = new Intent(context, Class.forName(destination));
					context.startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		adb.create().show();
	}

	/**
	 * Asks to confirm and, on "Yes", finishes the activity so the previous screen shows again.
	 * "No" only closes the dialog.
	 */
	public static void displayAlertBackPress(String title, String message, LayoutInflater inflater,
			final Activity activity) {
		AlertDialog.Builder adb = IssueReceiptHelper.defaultDialog(inflater.getContext(), message);
		adb.setTitle(title);
		adb.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				activity.finish();
			}
		});
		adb.create().show();
	}
}
