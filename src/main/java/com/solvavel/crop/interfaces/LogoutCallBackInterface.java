package com.solvavel.crop.interfaces;

import android.app.Activity;

/**
 * Callback interface which contains the logout method, that is invoked
 * when a logout operation is required.
 */
public interface LogoutCallBackInterface {

	/**
	 * Logs out from the application, using the given activity.
	 */
	void cropAARlogout(Activity object);

}
