package com.solvavel.e2e.helper;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.solvavel.e2e.interfaces.OnFetchUserLocation;

/**
 * Follows the user's location after login. Every fix is kept in latitude and longitude, where
 * the screens read it, and handed to the listener given to startLocationService.
 */
public class LocationHelper {

	public static double latitude;
	public static double longitude;

	/**
	 * At most one update every 30 seconds, and only after a move of 10 metres.
	 */
	private static final long MIN_TIME_BETWEEN_UPDATES = 30 * 1000;
	private static final float MIN_DISTANCE_BETWEEN_UPDATES = 10;

	private static LocationManager activeLocationManager;
	private static LocationListener activeLocationListener;

	/**
	 * Asks every enabled provider for location updates on the calling thread's looper. The last
	 * known fix, when there is one, is delivered at once. Without the location permission nothing
	 * is delivered. Updates asked for by an earlier call are removed first.
	 */
	public static void startLocationService(Context context, final OnFetchUserLocation onFetchUserLocation) {
		LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		LocationListener locationListener = new LocationListener() {
			@Override
			public void onLocationChanged(Location location) {
				latitude = location.getLatitude();
				longitude = location.getLongitude();
				onFetchUserLocation.onFetchUserLocation(location);
			}

			@Override
			public void onStatusChanged(String provider, int status, Bundle extras) {
			}

			@Override
			public void onProviderEnabled(String provider) {
			}

			@Override
			public void onProviderDisabled(String provider) {
			}
		};
		if (activeLocationManager != null && activeLocationListener != null) {
			activeLocationManager.removeUpdates(activeLocationListener);
		}
		activeLocationManager = locationManager;
		activeLocationListener = locationListener;
		try {
			Location lastKnownLocation = null;
			for (String provider : locationManager.getProviders(true)) {
				locationManager.requestLocationUpdates(provider, MIN_TIME_BETWEEN_UPDATES,
						MIN_DISTANCE_BETWEEN_UPDATES, locationListener);
				Location location = locationManager.getLastKnownLocation(provider);
				if (location != null && (lastKnownLocation == null || location.getTime() > lastKnownLocation.getTime())) {
					lastKnownLocation = location;
				}
			}
			if (lastKnownLocation != null) {
				locationListener.onLocationChanged(lastKnownLocation);
			}
		} catch (SecurityException e) {
			e.printStackTrace();
		}
	}
}
