package com.solvavel.encollect_ugro.account;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Spinner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.commons.activity.ProfileSettingsActivity;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.encollect_ugro.AppTestBase;
import com.solvavel.encollect_ugro.R;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import androidx.fragment.app.Fragment;

/**
 * Account screens' tests: each test has its own user (added to the server stand-in's users as a
 * registration or the bank would leave it), so passwords and codes of one test touch no other's.
 */
public abstract class AccountTestBase extends AppTestBase {
	static final long WAIT = 20000;

	@Before
	public void permissionsGranted() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(new LoginFragment().permissionsRequired);
	}

	/** A user of the demo tenant (user name: the e-mail) with a profile of its own (id and mobile number made unique). */
	public static String newUser(String userName, String password, boolean verified) {
		return newUser(userName, password, verified, true);
	}

	static String newUser(String userName, String password, boolean verified, boolean approved) {
		String n = String.valueOf(Math.abs((userName + System.nanoTime()).hashCode()) % 100000000);
		JsonObject profile = new JsonObject();
		profile.addProperty("id", "u-" + n);
		profile.addProperty("customId", "T" + n);
		profile.addProperty("firstName", "Test");
		profile.addProperty("lastName", userName);
		profile.addProperty("fullName", "Test " + userName);
		profile.addProperty("primaryMobileNumber", "97" + String.format("%08d", Long.parseLong(n)));
		profile.addProperty("primaryEMail", userName + "@demo.example");
		profile.addProperty("dateOfBirth", "1991-02-03T12:00:00");
		profile.addProperty("city", "Pune");
		profile.addProperty("status", "Active");
		JsonObject info = new JsonObject();
		info.addProperty("role", "BankToFrontEndInternalFOS");
		info.addProperty("description", "Field Officer");
		com.google.gson.JsonArray infos = new com.google.gson.JsonArray();
		infos.add(info);
		profile.add("responsibilityInfos", infos);
		JsonObject u = new JsonObject();
		u.addProperty("userName", userName + "@demo.example");
		u.addProperty("email", userName + "@demo.example");
		u.addProperty("password", password);
		u.addProperty("tenant", "demo");
		u.addProperty("verified", verified);
		u.addProperty("approved", approved);
		u.add("profile", profile);
		server().store.add("users", u.toString());
		return userName + "@demo.example";
	}

	/** The user's record as the server stand-in holds it now. */
	static JsonObject userRecord(String userName) {
		for (JsonElement e : JsonParser.parseString(server().store.json("users")).getAsJsonArray())
			if (userName.equalsIgnoreCase(e.getAsJsonObject().get("userName").getAsString()))
				return e.getAsJsonObject();
		return null;
	}

	static JsonObject profileOf(String userName) {
		return userRecord(userName).getAsJsonObject("profile");
	}

	/** Home, once the user has signed in. */
	Home openHomeAs(String userName, String password) {
		Home home = signInAs(userName, password);
		assertTrue(runUntil(() -> HomeFragment.agentObj != null, WAIT));
		return home;
	}

	/** Profile settings, opened from Home's More page. */
	ProfileSettingsActivity openProfileSettings(Home home) {
		home.linearLayoutMore.performClick();
		assertTrue(runUntil(() -> page(home, 3) != null, WAIT));
		tap(((HomeFragment) page(home, 3)).profileSettingsBtn);
		ProfileSettingsActivity settings = waitFor(ProfileSettingsActivity.class, WAIT);
		assertNotNull(messages().toString(), settings);
		return settings;
	}

	/** The page's fragment of Home when it is created and visible. */
	static Fragment page(Home home, int n) {
		Fragment f = home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + n);
		return f != null && f.getView() != null && f.getUserVisibleHint() ? f : null;
	}

	/** Types the company, user name, password and the shown captcha on the login page, and taps Login. */
	static void signIn(Login login, String tenant, String user, String password) {
		LoginFragment f = (LoginFragment) login.adapter.getItem(0);
		f.tenantName.setText(tenant);
		f.userName.setText(user);
		f.password.setText(password);
		f.captchaEditText.setText(f.customCaptchaET.getText().toString().replace(" ", ""));
		f.loginButton.performClick();
	}

	/** Picks the item with the text in a spinner (behind its "nothing selected" first row). */
	void choose(Spinner spinner, String item) {
		for (int i = 1; i < spinner.getAdapter().getCount(); i++)
			if (item.equals(spinner.getAdapter().getItem(i))) {
				spinner.setSelection(i);
				runUntil(() -> false, 100);
				return;
			}
		throw new AssertionError(item + " is not in the spinner");
	}
}
