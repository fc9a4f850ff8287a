package com.solvavel.encollect_ugro;

import android.provider.Settings;

import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.e2e.activity.RegisterNewDeviceFragment;
import com.solvavel.e2e.activity.RegisterNewDeviceOTP;
import com.solvavel.e2e.activity.converts.Login;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** scratch (removed after use) */
public class Probe9Test extends LeadsHomeTestBase {
	@Test
	public void probe() throws Exception {
		server().log = true;
		System.out.println("PROBE id " + Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID));
		Login login = launch(Login.class);
		((LoginFragment) login.adapter.getItem(0)).registerNewDevice.performClick();
		runUntil(() -> login.viewPager.getCurrentItem() == 2 && login.adapter.getItem(2).getView() != null, WAIT);
		RegisterNewDeviceFragment register = (RegisterNewDeviceFragment) login.adapter.getItem(2);
		register.userNameEmailId.setText("agent2");
		register.submitBtn.performClick();
		RegisterNewDeviceOTP otp = waitFor(RegisterNewDeviceOTP.class, WAIT);
		System.out.println("PROBE otp screen " + otp + " code " + server().store.otpOf("agent2"));
		otp.otpEditText.setText(server().store.otpOf("agent2"));
		otp.submitOTP.performClick();
		runUntil(() -> false, 5000);
		System.out.println("PROBE top " + top() + " messages " + messages());
		server().log = false;
	}
}
