package com.solvavel.encollect_ugro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpecDao;

import com.google.gson.Gson;
import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.commons.activity.MainActivity;
import com.solvavel.commons.activity.OTPConfirmationActivity;
import com.solvavel.commons.activity.ResetPasswordStepTwo;
import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.helper.LocaleManager;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.encollect_ugro.account.AccountTestBase;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.dao.EcollectDAO;
import com.solvavel.ecollectCF.helper.EncryptorDecryptor;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

/** The login job: splash, sign-in with the server stand-in, stored session, logout, Home's pages. */
public class LoginFlowTest extends AppTestBase {
	static final long WAIT = 20000;

	@Before
	public void permissionsGranted() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(new LoginFragment().permissionsRequired);
	}

	@Test
	public void splashMovesToLoginWhenNoUserIsStored() {
		MainActivity main = launch(MainActivity.class);
		assertNotNull(main.findViewById(R.id.splashtext));
		assertNotNull(waitFor(Login.class, WAIT));
	}

	@Test
	public void firstStartWithoutPermissionsAsksForThem() {
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(new LoginFragment().permissionsRequired);
		Login login = launch(Login.class);
		assertNotNull(messages().toString(), shadowOf(login).getLastRequestedPermission());
		assertEquals(LoginFragment.PERMISSION_CALLBACK_CONSTANT, shadowOf(login).getLastRequestedPermission().requestCode);
	}

	@Test
	public void signInGoesToTheBaseUrlTheDialogSets() {
		launch(MainActivity.class);
		LoginFragment f = (LoginFragment) waitFor(Login.class, WAIT).adapter.getItem(0);
		f.ensourceChnageUrl.performLongClick();
		String base = "http://localhost:" + server().port() + "/";
		f.changeUrl.setText(base);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(shown("Base Url changed successfully"));
		assertEquals(base + "LOGIN_OTP/", EcollectConstants.LOGIN_OTP);
		signInAs("agent1@demo.example", "Agent@123");
	}

	@Test
	public void unverifiedUserIsSentToOtpConfirmation() {
		signIn(launch(Login.class), "demo", "agent2@demo.example", "Agent@456");
		ResetPasswordStepTwo otp = waitFor(ResetPasswordStepTwo.class, WAIT);
		assertNotNull(messages().toString(), otp);
		otp.otpForgotPass.setText(server().store.otpOf("agent2@demo.example"));
		otp.resetPasswordOtpbtn.performClick();
		assertNotNull(messages().toString(), waitFor(OTPConfirmationActivity.class, WAIT));
	}

	@Test
	public void wrongPasswordShowsTheServersMessageAndStays() {
		signIn(launch(Login.class), "demo", "agent1@demo.example", "wrong-password");
		assertTrue(messages().toString(), runUntil(() -> shown("Invalid user name and password combination."), WAIT));
		assertTrue(top() instanceof Login);
	}

	/** A sign-in leaves no password on the device: the stored session has none, the user table a salted hash that offline login checks. */
	@Test
	public void signInKeepsNoPasswordOnTheDevice() {
		openHome();
		Context app = RuntimeEnvironment.getApplication();
		assertFalse(app.getSharedPreferences("TokenDetails", Context.MODE_PRIVATE).getString("tokenDetails", "").contains("Agent@123"));
		String stored = CommonDAO.getInstance(app).getAgentDetails().getPassword();
		assertNotEquals("Agent@123", stored);
		assertTrue(EncryptorDecryptor.passwordMatches("Agent@123", stored));
	}

	@Test
	public void emptyUserNameShowsTheScreensMessage() {
		signIn(launch(Login.class), "demo", "", "Agent@123");
		assertTrue(messages().toString(), runUntil(() -> shown("username is required"), WAIT));
		assertTrue(top() instanceof Login);
	}

	/** The device's clock is in a zone where it is now 11:00 to 11:59, so the stored session runs out in the hour of noon; then also under a Hindi default locale. */
	@Test
	public void storedUnexpiredTokenGoesToHome() throws Exception {
		TimeZone zone = TimeZone.getDefault();
		Locale locale = Locale.getDefault();
		TimeZone.setDefault(zoneWhereItIs(11));
		try {
			signInAs("agent1@demo.example", "Agent@123");
			launch(MainActivity.class);
			assertNotNull(waitFor(Home.class, WAIT));
			// a company whose language is Hindi: the stored session is read back as well
			PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(LocaleManager.LANGUAGE_KEY, "hi").commit();
			launch(MainActivity.class);
			assertNotNull(waitFor(Home.class, WAIT));
		} finally {
			TimeZone.setDefault(zone);
			Locale.setDefault(locale);
		}
	}

	@Test
	public void storedExpiredTokenIsDeletedAndLoginShows() throws Exception {
		storeSignedInUser(new Date(System.currentTimeMillis() - 60_000));
		launch(MainActivity.class);
		assertNotNull(waitFor(Login.class, WAIT));
		assertNull(CommonDAO.getInstance(RuntimeEnvironment.getApplication()).getAgentDetails());
	}

	@Test
	public void logoutFromHomeReturnsToLogin() throws Exception {
		Home home = openHome();
		home.linearLayoutMore.performClick();
		assertTrue(runUntil(() -> page(home, 3) != null, WAIT));
		page(home, 3).getView().findViewById(R.id.issuereceiptlogout).performClick();
		assertNotNull(messages().toString(), waitFor(Login.class, WAIT));
		assertNull(CommonDAO.getInstance(RuntimeEnvironment.getApplication()).getAgentDetails());
	}

	@Test
	public void eachOfHomesFourPagesOpens() throws Exception {
		Home home = openHome();
		View[] tabs = {home.linearLayoutDashboard, home.linearLayoutContacts, home.linearLayoutLeads, home.linearLayoutMore};
		for (int i = 0; i < tabs.length; i++) {
			int n = i;
			tabs[i].performClick();
			assertTrue("page " + i + " " + messages(), runUntil(() -> home.viewPager.getCurrentItem() == n && page(home, n) != null, WAIT));
		}
	}

	/**
	 * The first sign-in of the day (Home's More page) schedules the PTP reminder: a run posts it
	 * when today's first stored PTP time is within the hour, and drops that time (a user of its own,
	 * whose PTPs are the only ones stored). The device's clock is in a zone where it is now noon
	 * (12:00 to 12:59 at any hour here), so 12:30 is within the hour and 17:00 hours away, both today
	 * for the app and the stand-in.
	 */
	@Test
	public void firstSignInOfTheDayRemindsOfThePtpDueWithinTheHour() {
		TimeZone zone = TimeZone.getDefault();
		TimeZone.setDefault(zoneWhereItIs(12));
		try {
			String user = AccountTestBase.newUser("ptp-" + System.nanoTime(), "Ptp@pass1", true);
			server().store.add("accounts", "{\"id\":9901,\"accountNo\":\"LN0099001\",\"agent\":\"" + user
					+ "\",\"ptps\":[{\"inDays\":0,\"time\":\"12:30:00\"},{\"inDays\":0,\"time\":\"17:00:00\"}]}");
			AtomicInteger runs = new AtomicInteger();
			WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication()).getProcessor().addExecutionListener((id, again) -> runs.incrementAndGet());
			signInAs(user, "Ptp@pass1").linearLayoutMore.performClick();
			NotificationManager nm = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
			EcollectDAO dao = EcollectDAO.getInstance(RuntimeEnvironment.getApplication());
			// the reminder runs till one after Home stored today's PTP times has posted
			assertTrue(runUntil(() -> periodPasses() && shadowOf(nm).size() == 1 && dao.getPTPTimeandDate().equals(List.of("17:00:00")), WAIT));
			assertEquals("Did you collect PTPs ?", shadowOf(nm).getNotification(0).extras.getString(Notification.EXTRA_TITLE));
			// the PTP left is hours away: two more runs (one at least after that post) post nothing
			nm.cancelAll();
			int n = runs.get() + 2;
			assertTrue(runUntil(() -> periodPasses() && runs.get() >= n, WAIT));
			assertEquals(0, shadowOf(nm).size());
			assertEquals(List.of("17:00:00"), dao.getPTPTimeandDate());
		} finally {
			TimeZone.setDefault(zone);
		}
	}

	/** The zone whose clock shows the hour now (the minutes are the machine's). */
	static TimeZone zoneWhereItIs(int hour) {
		return TimeZone.getTimeZone(ZoneOffset.ofHours(hour - LocalTime.now(ZoneOffset.UTC).getHour()));
	}

	/**
	 * The reminder's 20 minutes pass (WorkManager's clock is the machine's, which no test moves):
	 * its period starts that much earlier, and it is started as JobScheduler starts it then.
	 */
	static boolean periodPasses() {
		WorkManagerImpl wm = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication());
		wm.getWorkTaskExecutor().executeOnBackgroundThread(() -> {
			WorkSpecDao specs = wm.getWorkDatabase().workSpecDao();
			for (String id : specs.getAllWorkSpecIds()) {
				specs.setPeriodStartTime(id, specs.getWorkSpec(id).periodStartTime - 20 * 60_000);
				wm.startWork(id);
			}
		});
		return true;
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

	/** Home, once agent1 has signed in. */
	Home openHome() {
		return signInAs("agent1@demo.example", "Agent@123");
	}

	/** The page's fragment when it is created and visible. */
	static Fragment page(Home home, int n) {
		Fragment f = home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + n);
		return f != null && f.getView() != null && f.getUserVisibleHint() ? f : null;
	}

	/**
	 * What a sign-in left on the device (as ResetPasswordStepTwo stores it): the user with a
	 * session of the server stand-in, expiring at the given time, and the profile.
	 */
	static void storeSignedInUser(Date expiry) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		String token = server().store.issueToken("agent1@demo.example");
		HttpURLConnection c = (HttpURLConnection) new URL(server().url() + "GET_MY_PROFILE/").openConnection();
		c.setRequestProperty("Authorization", "Bearer " + token);
		String profiles;
		try (InputStream in = c.getInputStream()) {
			profiles = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		String profile = new org.json.JSONArray(profiles).get(0).toString();
		User user = User.getInstance();
		user.setUser_name("agent1@demo.example");
		user.setAccess_token(token);
		user.setToken_expiry(expiry);
		user.setPassword(EncryptorDecryptor.hashPassword("Agent@123"));
		user.setRole("Field Officer");
		user.setFullName(new org.json.JSONObject(profile).getString("fullName"));
		user.setCustomId(new org.json.JSONObject(profile).getString("customId"));
		app.getSharedPreferences("TokenDetails", Context.MODE_PRIVATE).edit().putString("token", token).putString("tokenDetails", new Gson().toJson(user)).commit();
		app.getSharedPreferences("ProfileDetails", Context.MODE_PRIVATE).edit().putString("profileDetails", profile).commit();
		assertTrue(CommonDAO.getInstance(app).insertTokenDetails(user));
	}
}
