package com.solvavel.e2e.autosync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.solvavel.ecollectCF.helper.EcollectHelper;

/**
 * A Service binding SyncAdapter.
 * <p/>
 * This class is instantiated by the Android system the first time the it needs
 * to call SynchAdapter.onPerformSync().
 * <p/>
 * The system binds to this Service.
  <p/>
 * Note: SyncAdapter should only be initialized in SyncService, never anywhere
 * else.
 */
public class SyncService extends Service {

	/**
	 * Log tag.
	 */
	public static final String TAG = SyncService.class.getSimpleName();

	/**
	 * Sync Adapter.
	 */
	public static com.solvavel.ecollectCF.autosync.SyncAdapter sSyncAdapter = null;

	/**
	 * Lock object.
	 */
	public static final Object sSyncAdapterLock = new Object();

	/**
	 * Android calls onCreate before onBind, so sSyncAdapter is already set here.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return sSyncAdapter.getSyncAdapterBinder();
	}
	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Service#onCreate()
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		// Cancelled both when the service is created and when it is destroyed.
		EcollectHelper.COUNTER_CLASS.cancel();
		// The lock and null check give one adapter per process, shared by all service instances.
		// The application context keeps the adapter from holding this Service.
		synchronized (sSyncAdapterLock) {
			if (sSyncAdapter == null) {
				// Initialize the sync adapter.
				sSyncAdapter = new com.solvavel.ecollectCF.autosync.SyncAdapter(getApplicationContext(), true);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Service#onDestroy()
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		EcollectHelper.COUNTER_CLASS.cancel();
	}

}
