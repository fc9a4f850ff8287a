package com.solvavel.e2e.autosync;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;

/**
 * Static helper methods for working with the sync framework.
 */
public class SyncUtils
{
    // Account type of the sync account
    public static final String ACCOUNT_TYPE = "com.ensource_fe";
    // The authority for sync adapter's content provider
    public static final String AUTHORITY = "com.solvavel.ensource_fe";
    // An account name
    public static final String ACCOUNT = "Sync";
    // How often to synchronize (every ten minutes)
    public static final long SYNC_FREQUENCY = 10 * 60L;

   /*
    * Create a new dummy account for the sync adapter.
    * @param context The application context
    */

    public static void CreateSyncAccount(Context context)
    {
        // Create account, if it's missing.
        Account account = new Account(ACCOUNT,ACCOUNT_TYPE);
        AccountManager accountManager = (AccountManager)
                context.getSystemService(Context.ACCOUNT_SERVICE);

        // addAccountExplicitly returns false if the account already exists or cannot be added, so
        // the sync setup below runs only when the account is first created.
        if (accountManager.addAccountExplicitly(account, null, null))
        {
            // Inform the system that this account supports sync
            ContentResolver.setIsSyncable(account, AUTHORITY, 1);
            // Inform the system that this account is eligible for auto sync when the network is up
            ContentResolver.setMasterSyncAutomatically(true);
            // Recommend a schedule for automatic synchronization. The system may modify this based
            // on other scheduled syncs and network utilization.
            ContentResolver.setSyncAutomatically(account, AUTHORITY, true);
            // The period is in seconds: 10 * 60 = 600 seconds, or ten minutes. The empty Bundle
            // passes no extras to the sync.
            ContentResolver.addPeriodicSync(account, AUTHORITY, new Bundle(),SYNC_FREQUENCY);
        }
    }
}
