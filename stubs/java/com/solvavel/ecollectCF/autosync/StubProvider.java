package com.solvavel.ecollectCF.autosync;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * Stand-in for the content provider of the sync authority (SyncUtils.AUTHORITY), which the app's
 * source does not hold. The sync framework runs a sync adapter only for an authority that a
 * provider serves (AbstractThreadedSyncAdapter asks for its ContentProviderClient before
 * onPerformSync); the app's SyncAdapter reads and writes its own database, not this provider, so
 * the provider holds no data.
 */
public class StubProvider extends ContentProvider {

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
