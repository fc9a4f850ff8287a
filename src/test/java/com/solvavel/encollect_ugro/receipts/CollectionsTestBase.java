package com.solvavel.encollect_ugro.receipts;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.autosync.SyncService;
import com.solvavel.ecollectCF.autosync.SyncUtils;
import com.solvavel.encollect_ugro.AppTestBase;
import com.solvavel.encollect_ugro.R;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;


/**
 * The collections screens as the signed-in agent1 reaches them from Home: the sign-in from the
 * login page, Home's More page and its tiles, the sync that the system runs for the
 * app's sync adapter, the network going away and coming back, and the app's own touch buttons
 * and dialogs.
 */
public abstract class CollectionsTestBase extends AppTestBase {
	static final long WAIT = 30000;
	static final String AGENT = "agent1@demo.example";

	/** A phone as the agents carry: the app's permissions granted, a camera. */
	@Before
	public void agentsPhone() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(new LoginFragment().permissionsRequired);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
	}

	/** Home, once agent1 has signed in. */
	Home openHome() throws Exception {
		Home home = signInAs(AGENT, "Agent@123");
		assertTrue(runUntil(() -> HomeFragment.agentObj != null, WAIT));
		return home;
	}

	/** Home's More page (the collections tiles), shown. */
	HomeFragment openMore(Home home) {
		home.linearLayoutMore.performClick();
		assertTrue(runUntil(() -> page(home, 3) != null, WAIT));
		return (HomeFragment) page(home, 3);
	}

	/** Taps the More page's tile at the position (the order of R.array.home_titles: 0 Issue Receipt, 1 Search Receipts, 7 My Collections, 11 Offline Status). */
	void tapTile(HomeFragment more, int position) {
		RecyclerView grid = more.getView().findViewById(R.id.rvNumbers);
		assertTrue(runUntil(() -> {
			// scrolled to the tile, as the agent would
			grid.scrollToPosition(position);
			grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
			grid.layout(0, 0, 1080, 1920);
			return grid.findViewHolderForAdapterPosition(position) != null;
		}, WAIT));
		grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.layout).performClick();
	}

	static Fragment page(Home home, int n) {
		Fragment f = home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + n);
		return f != null && f.getView() != null && f.getUserVisibleHint() ? f : null;
	}

	/**
	 * Plays the system's part once the app has asked for a sync of its account: binds the app's
	 * sync service and runs its adapter on a thread of its own, as the sync manager does.
	 */
	void runRequestedSync() throws Exception {
		Account account = new Account(SyncUtils.ACCOUNT, SyncUtils.ACCOUNT_TYPE);
		assertTrue("no sync was requested", runUntil(() -> {
			ShadowContentResolver.Status status = ShadowContentResolver.getStatus(account, SyncUtils.AUTHORITY);
			return status != null && status.syncRequests > 0;
		}, WAIT));
		ShadowContentResolver.reset();
		Robolectric.buildService(SyncService.class).create().get().onBind(new Intent("android.content.SyncAdapter"));
		Thread sync = new Thread(() -> SyncService.sSyncAdapter.onPerformSync(account, new Bundle(), SyncUtils.AUTHORITY, null, new SyncResult()));
		sync.start();
		assertTrue(runUntil(() -> !sync.isAlive(), WAIT));
	}

	/** The device loses or regains its network; regaining it is broadcast as the system does. */
	void network(boolean up) {
		Context app = RuntimeEnvironment.getApplication();
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = ShadowNetworkInfo.newInstance(up ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
		shadowOf(cm).setActiveNetworkInfo(up ? info : null);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		step();
	}

	/** Selects the spinner's entry with the text, as a pick from its list does. */
	static void choose(Spinner spinner, String text) {
		for (int i = 0; i < spinner.getCount(); i++) {
			Object item = spinner.getItemAtPosition(i);
			if (item != null && text.equals(item.toString())) {
				spinner.setSelection(i);
				shadowOf(Looper.getMainLooper()).idle();
				return;
			}
		}
		throw new AssertionError("no entry " + text + " in the spinner");
	}

	/** The latest dialog shown that is still open. */
	static Dialog openDialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() ? d : null;
	}

	/** Taps the named button ({@link AlertDialog#BUTTON_POSITIVE} ...) of the open alert dialog. */
	void answer(int which) {
		assertTrue(runUntil(() -> openDialog() instanceof AlertDialog, WAIT));
		((AlertDialog) openDialog()).getButton(which).performClick();
		step();
	}

	/** The stand-in's record of the list whose field has the value, or null. */
	static JsonObject stored(String list, String field, String value) {
		for (JsonElement e : JsonParser.parseString(server().store.json(list)).getAsJsonArray())
			if (value.equals(str(e.getAsJsonObject(), field)))
				return e.getAsJsonObject();
		return null;
	}

	static String str(JsonObject o, String key) {
		return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : o.get(key).toString();
	}

	/** Clicks the list row at the position as a tap on it does. */
	static void tapRow(AdapterView<?> list, int position) {
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 1920);
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
	}

	static <T extends Activity> T current(Class<T> cls, Activity a) {
		return cls.cast(a);
	}
}
