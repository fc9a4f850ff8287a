package com.solvavel.commons.connection;

import android.app.Activity;

import com.solvavel.commons.helper.CommonHelper;

import java.io.Serializable;

/**
 * Serializable with no instance fields; the only behaviour is cropAARlogout, which delegates to
 * CommonHelper.
 */
public class Logout implements Serializable {
	public static final long serialVersionUID = 1L;
	public static final String TAG = "Logout class";
	
	
	/**
	 * Logs the user out through {@link CommonHelper#logout}
	 * @param activity
	 */
	public void cropAARlogout(Activity activity) {
		CommonHelper.logout(activity);
	}
}
