package com.solvavel.encollect_ugro.accounts;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.encollect_ugro.AppTestBase;
import com.solvavel.encollect_ugro.R;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * The account screens of collections as agent1 reaches them: signed in (from the login page),
 * from the tiles of Home's More page, or opened with the extras that the
 * screen's caller passes; and the app's touch buttons and spinners worked as a user does.
 */
public abstract class AccountsTestBase extends AppTestBase {
	static final long WAIT = 30000;

	@Before
	public void permissionsGranted() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(new LoginFragment().permissionsRequired);
	}

	/** Home's More page (the collections tiles), once agent1 has signed in. */
	HomeFragment openMore() throws Exception {
		return openMore("agent1@demo.example", "Agent@123");
	}

	/** Home's More page, once the user has signed in. */
	HomeFragment openMore(String user, String password) throws Exception {
		Home home = signInAs(user, password);
		assertTrue(runUntil(() -> HomeFragment.agentObj != null, WAIT));
		home.linearLayoutMore.performClick();
		assertTrue(runUntil(() -> more(home) != null, WAIT));
		return more(home);
	}

	static HomeFragment more(Home home) {
		androidx.fragment.app.Fragment f = home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":3");
		return f instanceof HomeFragment && f.getView() != null && f.getUserVisibleHint() ? (HomeFragment) f : null;
	}

	/** Starts the screen with the extras its caller passes, once Home has opened for agent1. */
	<T extends Activity> T open(Class<T> cls, Intent extras) throws Exception {
		openMore();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
		if (extras != null)
			intent.putExtras(extras);
		return cls.cast(launch(intent));
	}

	/** Selects the spinner's entry whose text is given, as a pick from its list does. */
	void choose(Spinner spinner, String text) {
		assertTrue("no entry " + text, runUntil(() -> position(spinner, text) >= 0, WAIT));
		spinner.setSelection(position(spinner, text));
		shadowOf(Looper.getMainLooper()).idle();
	}

	static int position(Spinner spinner, String text) {
		for (int i = 0; i < spinner.getCount(); i++) {
			Object item = spinner.getItemAtPosition(i);
			if (item != null && (text.equals(item.toString()) || text.equals(label(item))))
				return i;
		}
		return -1;
	}

	/** The text a spinner row of the app's pojos shows (their name or disposition code). */
	static String label(Object item) {
		for (String getter : new String[]{"getName", "getDispositionCode"})
			try {
				return String.valueOf(item.getClass().getMethod(getter).invoke(item));
			} catch (ReflectiveOperationException e) {
				// next
			}
		return null;
	}

	/** The rows of a list, as its adapter holds them. */
	static java.util.List<Object> rows(AdapterView<?> list) {
		java.util.List<Object> out = new java.util.ArrayList<>();
		if (list.getAdapter() != null)
			for (int i = 0; i < list.getAdapter().getCount(); i++)
				out.add(list.getAdapter().getItem(i));
		return out;
	}

	/** The texts of the list's row views, as the adapter draws them. */
	static String rowTexts(AdapterView<?> list) {
		java.util.List<String> out = new java.util.ArrayList<>();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			java.util.List<String> texts = new java.util.ArrayList<>();
			collect(row, texts);
			out.add(String.join(" ", texts));
		}
		return String.join(" | ", out);
	}

	private static void collect(View v, java.util.List<String> out) {
		if (v instanceof android.widget.TextView) {
			CharSequence t = ((android.widget.TextView) v).getText();
			if (t != null && t.length() > 0)
				out.add(t.toString());
		}
		if (v instanceof android.view.ViewGroup)
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
				collect(((android.view.ViewGroup) v).getChildAt(i), out);
	}

	/** Clicks the list row at the position as a tap on it does. */
	static void tapRow(AdapterView<?> list, int position) {
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 1920);
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
	}
}
