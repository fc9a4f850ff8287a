package com.solvavel.encollect_ugro;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Stand-in for Google Play services' location settings check on the device
 * (LocationServices.SettingsApi, implemented by play-services-location 17.0.0's
 * internal.location.zzbk). That check needs the Play services app, which a Robolectric device
 * lacks: the GoogleApiClient never connects and the check never answers.
 *
 * A test that needs the answer sets {@link #answering} and clears it when it ends (@After); the
 * check then answers from Robolectric's LocationManager: SUCCESS when the GPS or network
 * provider is enabled, else SETTINGS_CHANGE_UNAVAILABLE (no dialog here could turn location on).
 * Such a test gives the device a location fix too: the screens check the settings again for as
 * long as no fix comes. Otherwise Play services' own code runs, as without this class.
 * Registered for every test in robolectric.properties (one shared sandbox).
 */
@Implements(className = "com.google.android.gms.internal.location.zzbk", isInAndroidSdk = false)
public class ShadowSettingsApi {

	/** True: the device's Play services answer the location settings check. */
	public static boolean answering;

	@RealObject
	private Object realSettingsApi;

	@Implementation
	protected PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
		if (!answering)
			return reflector(SettingsApi.class, realSettingsApi).checkLocationSettings(client, request);
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		boolean gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
		boolean network = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		Status status = gps || network ? Status.RESULT_SUCCESS : new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE);
		LocationSettingsStates states = new LocationSettingsStates(gps, network, false, gps, network, false);
		return PendingResults.immediatePendingResult(new LocationSettingsResult(status, states));
	}

	@ForType(className = "com.google.android.gms.internal.location.zzbk")
	interface SettingsApi {
		@Direct
		PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request);
	}
}
