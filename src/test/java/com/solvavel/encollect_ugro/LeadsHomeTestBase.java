package com.solvavel.encollect_ugro;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Home;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the tests of the leads app's tools (Home's pages and what the More page opens) share:
 * Home opened for a signed-in user, the pages and their own pagers, a finger's tap, spinner
 * choices and list rows as the screens draw them.
 */
public abstract class LeadsHomeTestBase extends AppTestBase {
	static final long WAIT = 20000;
	private static int counter;

	@Before
	public void permissionsGranted() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(new LoginFragment().permissionsRequired);
	}

	/** Home, once agent1 has signed in. */
	Home openHome() throws Exception {
		return signInAs("agent1@demo.example", "Agent@123");
	}

	/** Home's More page (its bottom bar's last tab), once shown. */
	HomeFragment more(Home home) {
		home.linearLayoutMore.performClick();
		assertTrue(runUntil(() -> page(home, 3) != null, WAIT));
		return (HomeFragment) page(home, 3);
	}

	/** Lets the app run, with the main looper's clock moving on (a pager's scroll ends), until the condition holds. */
	boolean clocked(BooleanSupplier done, long millis) {
		return runUntil(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return done.getAsBoolean();
		}, millis);
	}

	/** Home's page n, once its view is made. */
	static Fragment page(Home home, int n) {
		Fragment f = home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + n);
		return f != null && f.getView() != null ? f : null;
	}

	/** Page n of the fragment's own pager, once its view is made. */
	static Fragment child(Fragment parent, int n) {
		Fragment f = parent.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + n);
		return f != null && f.getView() != null ? f : null;
	}

	/** A finger's press and release on the view (most of these screens act on their touch listener's ACTION_UP). */
	static void tap(View v) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	/** Selects the spinner's row whose shown text holds the text. */
	static void choose(Spinner spinner, String text) {
		int row = rowOf(spinner, text);
		assertTrue("no " + text + " in " + rows(spinner), row >= 0);
		spinner.setSelection(row);
	}

	/** The index of the row whose shown text holds the text, or -1. */
	static int rowOf(AdapterView<?> view, String text) {
		List<String> rows = rows(view);
		for (int i = 0; i < rows.size(); i++)
			if (rows.get(i).contains(text))
				return i;
		return -1;
	}

	/** The texts of each row of the list or spinner, as its adapter draws them. */
	static List<String> rows(AdapterView<?> view) {
		List<String> out = new ArrayList<>();
		if (view.getAdapter() != null)
			for (int i = 0; i < view.getAdapter().getCount(); i++) {
				List<String> texts = new ArrayList<>();
				View row = view.getAdapter().getView(i, null, view);
				if (row != null)
					texts(row, texts, false);
				out.add(String.join(" ", texts));
			}
		return out;
	}

	/** Taps the list's row whose text holds the text, as a finger would. */
	static void clickRow(AdapterView<?> list, String text) {
		int row = rowOf(list, text);
		assertTrue("no " + text + " in " + rows(list), row >= 0);
		ListAdapter adapter = (ListAdapter) list.getAdapter();
		list.performItemClick(adapter.getView(row, null, list), row, adapter.getItemId(row));
	}

	/** The server stand-in's answer to a GET of the path, as the signed-in user (the token that the sign-in stored). */
	static String get(String path) throws Exception {
		String token = RuntimeEnvironment.getApplication().getSharedPreferences("TokenDetails", 0).getString("token", "");
		HttpURLConnection c = (HttpURLConnection) new URL(server().url() + path).openConnection();
		c.setRequestProperty("Authorization", "Bearer " + token);
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** A suffix that no other test's records have. */
	static synchronized String unique() {
		return Long.toString(System.currentTimeMillis() % 100000000L, 36) + (++counter);
	}

	/** The stored record of the server stand-in's list whose field has the value, or null. */
	static JsonObject record(String list, String field, String value) {
		for (JsonElement e : JsonParser.parseString(server().store.json(list)).getAsJsonArray())
			if (e.isJsonObject() && e.getAsJsonObject().has(field) && value.equals(e.getAsJsonObject().get(field).getAsString()))
				return e.getAsJsonObject();
		return null;
	}

	/** How many records the server stand-in's list holds. */
	static int count(String list) {
		return JsonParser.parseString(server().store.json(list)).getAsJsonArray().size();
	}

	/** Adds the record to the server stand-in's list (JSON text: the server's JSON classes are its own). */
	static void addRecord(String list, JsonObject record) {
		server().store.add(list, record.toString());
	}
}
