package com.solvavel.e2e.interfaces;

import android.view.View;

/**
 * Reports a tap on a recycler view row.
 */
public interface RecyclerItemClicked {

	void itemClicked(View v, int position);

}
