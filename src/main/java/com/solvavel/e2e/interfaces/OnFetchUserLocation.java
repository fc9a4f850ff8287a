package com.solvavel.e2e.interfaces;

import android.location.Location;

/**
 * Receives the user's location each time the location service gets an update.
 */
public interface OnFetchUserLocation {

	void onFetchUserLocation(Location location);

}
