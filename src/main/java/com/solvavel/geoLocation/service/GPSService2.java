package com.solvavel.geoLocation.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Bound service that keeps the device's location. Fixes come from the LocationManager's GPS and
 * network providers once requestLocationUpdates() is called; getLocation() gives the current fix
 * from then on (null before), getLastKnownLocation() the providers' last known one.
 * The screens run Google's location settings check with getLocationRequest() and the
 * LocationServices client from getGoogleClient(), which the service connects when created.
 */
public class GPSService2 extends Service {

    public static final String TAG = "GPSService2";
    public static final long UPDATE_INTERVAL = 10000;
    public static final long FASTEST_UPDATE_INTERVAL = 5000;

    public final IBinder mBinder = new GPSLocalBinder();
    public GoogleApiClient mGoogleApiClient;
    public LocationRequest mLocationRequest;
    public LocationManager mLocationManager;
    public Location mLocation;
    public boolean mUpdatesRequested;
    public final Set<LocationListener> mListeners = new LinkedHashSet<>();

    /**
     * Binder handed to the screens that bind in this process; getService() is the running service.
     */
    public class GPSLocalBinder extends Binder {
        public GPSService2 getService() {
            return GPSService2.this;
        }
    }

    public final android.location.LocationListener mProviderListener = new android.location.LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            mLocation = location;
            for (LocationListener listener : new LinkedHashSet<>(mListeners)) {
                listener.onLocationChanged(location);
            }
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

    @Override
    public void onCreate() {
        super.onCreate();
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(UPDATE_INTERVAL);
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        mLocationManager.removeUpdates(mProviderListener);
        mListeners.clear();
        mGoogleApiClient.disconnect();
        super.onDestroy();
    }

    public LocationRequest getLocationRequest() {
        return mLocationRequest;
    }

    public GoogleApiClient getGoogleClient() {
        return mGoogleApiClient;
    }

    /**
     * Once updates are requested, the current fix: the latest one received since, or until the
     * first arrives, the newest one the providers hold (as the screens read it right after
     * requesting updates). Null before updates are requested.
     */
    public Location getLocation() {
        if (mLocation == null && mUpdatesRequested) {
            return getLastKnownLocation();
        }
        return mLocation;
    }

    /**
     * The newest of the GPS and network providers' last known locations, or null.
     */
    public Location getLastKnownLocation() {
        Location best = null;
        try {
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                Location location = mLocationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            Log.e(TAG, "No location permission", e);
        }
        return best;
    }

    /**
     * Starts fixes from the GPS and network providers at the request's interval.
     */
    public void requestLocationUpdates() {
        try {
            for (String provider : mLocationManager.getProviders(true)) {
                if (LocationManager.GPS_PROVIDER.equals(provider) || LocationManager.NETWORK_PROVIDER.equals(provider)) {
                    mLocationManager.requestLocationUpdates(provider, mLocationRequest.getInterval(), 0,
                            mProviderListener, Looper.getMainLooper());
                    mUpdatesRequested = true;
                }
            }
        } catch (SecurityException e) {
            Log.e(TAG, "No location permission", e);
        }
    }

    /**
     * As requestLocationUpdates(), and each fix also goes to the listener.
     */
    public void requestLocationUpdates(LocationListener listener) {
        mListeners.add(listener);
        requestLocationUpdates();
    }
}
