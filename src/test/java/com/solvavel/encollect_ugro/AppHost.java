package com.solvavel.encollect_ugro;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Runs the app (not a test; the test command leaves it out): starts the server stand-in, launches
 * MainActivity under Robolectric, then follows the app for -Dapphost.seconds (default 60),
 * printing each screen it shows (activity and visible texts) and each toast or dialog.
 * Start: mvn test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false
 */
public class AppHost extends AppTestBase {

	@Test
	public void run() throws Exception {
		server().log = true;
		System.out.println("Server stand-in at " + server().url());
		launch(new Intent(RuntimeEnvironment.getApplication(), Class.forName("com.solvavel.commons.activity.MainActivity")));
		long end = System.currentTimeMillis() + 1000L * Long.getLong("apphost.seconds", 60);
		String screen = "";
		Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
		while (System.currentTimeMillis() < end) {
			step();
			Activity a = top();
			String now = a == null ? "(no activity: the app has closed)" : describe(a);
			if (!now.equals(screen))
				System.out.println("SCREEN " + (screen = now));
			for (Object p : popups())
				if (seen.add(p))
					System.out.println("MESSAGE " + textOf(p));
			Thread.sleep(100);
		}
	}
}
