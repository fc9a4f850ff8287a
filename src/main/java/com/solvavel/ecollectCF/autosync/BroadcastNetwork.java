package com.solvavel.ecollectCF.autosync;

import android.accounts.Account;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.solvavel.commons.helper.CommonHelper;

/**
 * Home registers this for connectivity changes while it is in front. Whenever the device comes
 * back online, a sync is requested at once, so that receipts and feedback captured offline are
 * uploaded without waiting for the periodic sync.
 */
public class BroadcastNetwork extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (CommonHelper.isOnline(context)) {
			Bundle settings = new Bundle();
			settings.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
			settings.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
			ContentResolver.requestSync(new Account(SyncUtils.ACCOUNT, SyncUtils.ACCOUNT_TYPE), SyncUtils.AUTHORITY, settings);
		}
	}
}
