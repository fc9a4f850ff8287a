package com.solvavel.encollect_ugro;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.commons.activity.MainActivity;
import com.solvavel.commons.activity.ResetPasswordStepTwo;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.Login;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.geoLocation.service.GPSService2;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * Base of the app's tests: the server stand-in (see AppRunner), and the app run as a device would
 * run it: activities that the app starts are launched, finished ones destroyed, the main looper
 * idled while the app's background threads (AsyncTask requests, timers) do their work.
 */
@RunWith(AppRunner.class)
public abstract class AppTestBase {
	protected final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
	/** Intents for other apps' screens that the app started (no component of this app). */
	protected final List<Intent> otherApps = new ArrayList<>();

	/**
	 * Robolectric keeps one class loader for many tests, so the app's statics outlive a test as
	 * they never outlive the app's process on a device. A new test starts as a new process would:
	 * the database holders and DAOs (which keep the last test's database open), the signed-in
	 * user and the session flags start empty. WorkManager starts as the manifest's androidx.startup
	 * provider starts it on a device (Robolectric creates no content provider on its own), in the
	 * app's default process (named as the package, which Robolectric leaves unnamed).
	 */
	@Before
	public void freshProcess() {
		for (String c : new String[]{"com.solvavel.commons.dao.DBHolder", "com.solvavel.ecollectCF.dao.DBHolder",
				"com.solvavel.e2e.dao.DBHolder", "com.solvavel.commons.dao.CommonDAO", "com.solvavel.ecollectCF.dao.EcollectDAO",
				"com.solvavel.e2e.dao.EcollectDAO", "com.solvavel.commons.pojo.User", "androidx.startup.AppInitializer",
				"androidx.work.impl.WorkManagerImpl"})
			clearStatics(c, null);
		clearStatics("com.solvavel.e2e.activity.HomeFragment", "agentObj", "profileDetails", "isAPICalled");
		clearStatics("com.solvavel.commons.activity.LoginFragment", "logoutCalled", "variableToken");
		clearStatics("com.solvavel.commons.activity.MainActivity", "logoutToken");
		bindInProcess("com.solvavel.geoLocation.service.GPSService2");
		RuntimeEnvironment.getApplication().getApplicationInfo().processName = RuntimeEnvironment.getApplication().getPackageName();
		Robolectric.setupContentProvider(InitializationProvider.class, "com.solvavel.encollect_ugro.androidx-startup");
	}

	/**
	 * The app's requests still under way end before the test does: Robolectric clears the main
	 * looper between tests, but a reply that lands after that runs in the next test's start.
	 */
	@After
	public void requestsEnded() throws InterruptedException {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		for (long end = System.currentTimeMillis() + 10000; (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) && System.currentTimeMillis() < end; )
			Thread.sleep(20);
	}

	/**
	 * The app's own service, as the system hands it to screens that bind it: created once, its
	 * binder given to every bindService for it (Robolectric on its own connects a null binder).
	 */
	@SuppressWarnings("unchecked")
	private static void bindInProcess(String serviceClass) {
		try {
			Class<? extends Service> c = (Class<? extends Service>) Class.forName(serviceClass);
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), c);
			IBinder binder = Robolectric.buildService(c, intent).create().get().onBind(intent);
			shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
		} catch (ClassNotFoundException e) {
			// not (yet) in the build
		}
	}

	/** Sets the named static fields (null: those holding the class's own instance) to null/false. */
	private static void clearStatics(String className, String... names) {
		try {
			Class<?> c = Class.forName(className);
			for (Field f : c.getDeclaredFields()) {
				if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers()))
					continue;
				if (names == null ? f.getType() == c : Arrays.asList(names).contains(f.getName())) {
					f.setAccessible(true);
					f.set(null, f.getType() == boolean.class ? (Object) false : null);
				}
			}
		} catch (ClassNotFoundException | IllegalAccessException e) {
			// not (yet) in the build
		}
	}

	protected static StubServer server() {
		return StubServer.shared();
	}

	/** Starts the activity as the launcher would. */
	protected <T extends Activity> T launch(Class<T> cls) {
		return cls.cast(launch(new Intent(RuntimeEnvironment.getApplication(), cls)));
	}

	@SuppressWarnings("unchecked")
	protected Activity launch(Intent intent) {
		Activity before = top();
		if (before != null)
			controllerOf(before).pause();
		try {
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
			activities.add(c);
			c.setup();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		} finally {
			if (before != null && !before.isDestroyed())
				controllerOf(before).stop();
		}
		return top();
	}

	/** The activity in front (the last started that is not finishing), or null. */
	protected Activity top() {
		for (int i = activities.size() - 1; i >= 0; i--)
			if (!activities.get(i).get().isFinishing())
				return activities.get(i).get();
		return null;
	}

	private ActivityController<? extends Activity> controllerOf(Activity a) {
		for (ActivityController<? extends Activity> c : activities)
			if (c.get() == a)
				return c;
		return null;
	}

	/**
	 * Lets the app run until the condition holds (true) or the time is up (false): idles the main
	 * looper, where AsyncTask results and posted work land; launches the activities that the app
	 * started; destroys the finished ones; sleeps briefly so background threads go on.
	 */
	protected boolean runUntil(BooleanSupplier done, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (true) {
			step();
			if (done.getAsBoolean())
				return true;
			if (System.currentTimeMillis() > end)
				return false;
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return false;
			}
		}
	}

	/** One turn: idle the main looper, follow started activities, end finished ones. */
	protected void step() {
		shadowOf(Looper.getMainLooper()).idle();
		Intent next;
		while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			if (next.getComponent() == null) {
				// another app's screen (a browser, a PDF viewer, the camera): noted, not run here
				otherApps.add(next);
				continue;
			}
			if (!deliverToRunning(next))
				launch(next);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Activity front = activities.isEmpty() ? null : activities.get(activities.size() - 1).get();
		for (ActivityController<? extends Activity> c : new ArrayList<>(activities)) {
			Activity a = c.get();
			if (a.isFinishing() && !a.isDestroyed()) {
				c.pause().stop().destroy();
				activities.remove(c);
			}
		}
		// the screen in front finished: the one under it (stopped when it was covered) comes back
		if (front != null && front.isDestroyed() && top() != null && !activities.isEmpty()
				&& activities.get(activities.size() - 1).get() == top())
			controllerOf(top()).restart().resume();
	}

	/**
	 * As the system does for an activity declared singleTask (or singleTop, when in front) in the
	 * manifest: when one of its class is running, the activities above it finish and it gets the
	 * intent through onNewIntent instead of a new instance starting. False when none is running.
	 */
	private boolean deliverToRunning(Intent next) {
		int mode;
		try {
			mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(next.getComponent(), 0).launchMode;
		} catch (Exception e) {
			return false;
		}
		if (mode != ActivityInfo.LAUNCH_SINGLE_TASK && mode != ActivityInfo.LAUNCH_SINGLE_TOP)
			return false;
		for (int i = activities.size() - 1; i >= 0; i--) {
			ActivityController<? extends Activity> c = activities.get(i);
			if (c.get().isFinishing() || !c.get().getClass().getName().equals(next.getComponent().getClassName()))
				continue;
			if (mode == ActivityInfo.LAUNCH_SINGLE_TOP && c.get() != top())
				return false;
			for (int j = activities.size() - 1; j > i; j--)
				activities.get(j).get().finish();
			c.newIntent(next);
			return true;
		}
		return false;
	}

	/** A finger's press and release on the view (many of the app's buttons act on their touch listener's ACTION_UP). */
	protected static void tap(View v) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
	}

	/**
	 * GPS off, the network provider on and no fix yet (none kept by the providers or by the
	 * location service that the screens read): Play services' settings check passes (the caller
	 * turns it off again).
	 */
	protected static void gpsOffWithoutFix() {
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
		shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, null);
		for (GPSService2 service : new GPSService2[]{HomeFragment.mGpsService, LoginFragment.mGpsService})
			if (service != null)
				service.mLocation = null;
		ShadowSettingsApi.answering = true;
	}

	/** Runs the main looper's due tasks, at most 100: true when none is left (the work came to an end). */
	protected static boolean mainLooperComesToRest() {
		ShadowLooper main = shadowOf(Looper.getMainLooper());
		for (int i = 0; i < 100 && !main.isIdle(); i++)
			main.runOneTask();
		return main.isIdle();
	}

	/** Taps the date field and sets the day in the picker it opens. */
	protected void pick(EditText field, LocalDate day) {
		tap(field);
		pickDay(day);
	}

	/** Sets the day in the date picker shown last and confirms it. */
	protected void pickDay(LocalDate day) {
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		step();
	}

	/** Waits for an activity of the class to be in front; returns it, or null when time is up. */
	protected <T extends Activity> T waitFor(Class<T> cls, long millis) {
		return runUntil(() -> cls.isInstance(top()), millis) ? cls.cast(top()) : null;
	}

	/**
	 * Signs in as a user does: the app started (its splash leads to the login page) unless the
	 * login page is in front, company demo, the user name and password, the captcha, then the
	 * code the server sent; Home once it shows.
	 */
	protected Home signInAs(String user, String password) {
		if (!(top() instanceof Login))
			launch(MainActivity.class);
		Login login = waitFor(Login.class, 20000);
		assertNotNull(messages().toString(), login);
		LoginFlowTest.signIn(login, "demo", user, password);
		ResetPasswordStepTwo otp = waitFor(ResetPasswordStepTwo.class, 20000);
		assertNotNull(messages().toString(), otp);
		otp.otpForgotPass.setText(server().store.otpOf(user));
		otp.resetPasswordOtpbtn.performClick();
		Home home = waitFor(Home.class, 20000);
		assertNotNull(messages().toString(), home);
		return home;
	}

	/** Every toast and dialog shown so far. */
	protected static List<Object> popups() {
		List<Object> out = new ArrayList<>(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts());
		out.addAll(ShadowDialog.getShownDialogs());
		return out;
	}

	/** The texts of a toast or dialog, " | "-joined. */
	protected static String textOf(Object popup) {
		List<String> out = new ArrayList<>();
		if (popup instanceof Toast && ((Toast) popup).getView() == null)
			out.add(String.valueOf((Object) ReflectionHelpers.getField(Shadow.extract(popup), "text")));
		else if (popup instanceof Toast)
			texts(((Toast) popup).getView(), out, false);
		else if (((Dialog) popup).getWindow() != null)
			texts(((Dialog) popup).getWindow().getDecorView(), out, false);
		return String.join(" | ", out);
	}

	/** The texts of every toast and dialog shown so far. */
	protected static List<String> messages() {
		List<String> out = new ArrayList<>();
		for (Object p : popups())
			out.add(textOf(p));
		return out;
	}

	/** True when a toast or dialog so far holds the text. */
	protected static boolean shown(String text) {
		for (String s : messages())
			if (s.contains(text))
				return true;
		return false;
	}

	/** Lets the app run, with the main looper's clock moving on (a pager's scroll ends), until the condition holds. */
	protected boolean clocked(BooleanSupplier done, long millis) {
		return runUntil(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return done.getAsBoolean();
		}, millis);
	}

	/** Taps the tile of Home's More page with the title (R.array.home_titles), scrolled to it, where its word shows. */
	protected void tapTile(HomeFragment more, String title) {
		int position = Arrays.asList(more.getResources().getStringArray(R.array.home_titles)).indexOf(title);
		if (position < 0)
			throw new AssertionError("no tile " + title);
		RecyclerView grid = more.getView().findViewById(R.id.rvNumbers);
		if (!runUntil(() -> grid.findViewHolderForAdapterPosition(position) != null, 30000))
			throw new AssertionError("tile " + title + " not laid out");
		// the page is scrolled till the tile's word shows (once Home's pager has come to the page), then a finger's press and release on the grid where it shows
		View word = grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_text);
		Rect seen = new Rect();
		if (!clocked(() -> {
			// each frame's drawing moves a scroll on (Robolectric draws no frame)
			for (View v = word; v.getParent() instanceof View; v = (View) v.getParent())
				((View) v.getParent()).computeScroll();
			word.requestRectangleOnScreen(new Rect(0, 0, word.getWidth(), word.getHeight()), true);
			return word.getGlobalVisibleRect(seen);
		}, 30000))
			throw new AssertionError("tile " + title + " not on screen");
		int[] from = new int[2];
		grid.getLocationInWindow(from);
		float x = seen.exactCenterX() - from[0], y = seen.exactCenterY() - from[1];
		long t = SystemClock.uptimeMillis();
		grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		step();
	}

	/** "ActivityName: text | text ...": the activity and the texts visible on it. */
	public static String describe(Activity a) {
		List<String> out = new ArrayList<>();
		texts(a.getWindow().getDecorView(), out, true);
		return a.getClass().getSimpleName() + ": " + String.join(" | ", out);
	}

	static void texts(View v, List<String> out, boolean onScreenOnly) {
		if (v.getVisibility() != View.VISIBLE)
			return;
		if (onScreenOnly && v.getWidth() > 0 && !v.getGlobalVisibleRect(new Rect()))
			return;
		if (v instanceof TextView) {
			CharSequence t = ((TextView) v).getText();
			if (t != null && t.toString().trim().length() > 0)
				out.add(t.toString().trim().replace('\n', ' '));
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				texts(((ViewGroup) v).getChildAt(i), out, onScreenOnly);
	}
}
