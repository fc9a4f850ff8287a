package com.solvavel.ecollectCF.autosync;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;

public class SyncUtils {
	// The authority for the sync adapter's content provider
	public static final String AUTHORITY = "com.solvavel.encollect_ugro";

	// An account type, in the form of a domain name
	public static final String ACCOUNT_TYPE = "com.solvavel.encollect_ugro";

	// The account name
	public static final String ACCOUNT = "Sync";

	// Sync interval constants
	public static final long SYNC_FREQUENCY = 60 * 60; // 1 hour (in seconds)
	/**
	 * Create an entry for this application in the system account list, if it isn't already there.
	 *
	 * @param context Context
	 */
	public static void CreateSyncAccount(Context context) {
		// Create account, if it's missing. (Either first run, or user has deleted account.)
		Account account = new Account(ACCOUNT, ACCOUNT_TYPE);
		// addAccountExplicitly returns false when the account already exists. The sync settings
		// below are therefore applied only when the account is first created, and a later change
		// to SYNC_FREQUENCY does not reach existing accounts.
		AccountManager accountManager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE);
		if (accountManager.addAccountExplicitly(account, null, null)) {
			ContentResolver.setIsSyncable(account, AUTHORITY, 1);
			// This turns on automatic sync for the whole device, not just this account.
			ContentResolver.setMasterSyncAutomatically(true);
			ContentResolver.setSyncAutomatically(account, AUTHORITY, true);
			// The period is in seconds: 60 * 60 = 3600, one hour.
			ContentResolver.addPeriodicSync(
					account,
					AUTHORITY,
					new Bundle(),
					SYNC_FREQUENCY);

		}
	}

}
