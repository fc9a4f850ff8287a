package com.solvavel.e2e.interfaces;

/**
 * Implemented by fragments that handle their own back navigation.
 */
public interface OnBackPressedListener {

	void onBackFragment();

}
