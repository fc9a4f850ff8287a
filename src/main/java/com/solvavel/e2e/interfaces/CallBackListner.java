package com.solvavel.e2e.interfaces;

import android.view.View;

/**
 * Reports a tap on a row's check box in the assigned application lists.
 */
public interface CallBackListner {

	/**
	 * @param view the tapped view
	 * @param position the row's position in the list
	 * @param isChecked whether the row is now checked
	 */
	void onViewClick(View view, int position, boolean isChecked);

}
