/*
 * Drives the Register New Device page reached from the login screen. Before each test, a fixed
 * ANDROID_ID is written to secure settings. Each test opens Login, follows its link to pager page
 * 2 and submits a user name. It may then enter the one-time code the server's store holds for that
 * user. It checks the message shown, the activity on top and, on success, the device recorded in
 * the user's record.
 */
package com.solvavel.encollect_ugro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.e2e.activity.RegisterNewDeviceFragment;
import com.solvavel.e2e.activity.RegisterNewDeviceOTP;
import com.solvavel.e2e.activity.converts.Login;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The login screen's Register New Device page: the user's one-time code makes this device theirs. */
public class RegisterDeviceTest extends LeadsHomeTestBase {
	/**
	 * The device id written at setup and expected afterwards in the user's server record.
	 */
	static final String DEVICE = "5f2c8e1a9b7d3c60";

	@Before
	public void deviceHasItsId() {
		// This is written before any screen is launched.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
	}

	@Test
	public void theCodeSentToTheUserRegistersThisDevice() throws Exception {
		RegisterNewDeviceFragment register = openRegisterPage();
		register.userNameEmailId.setText("agent2@demo.example");
		register.submitBtn.performClick();
		RegisterNewDeviceOTP otp = waitFor(RegisterNewDeviceOTP.class, WAIT);
		assertNotNull(messages().toString(), otp);
		// The correct code is read straight from the server's store for that user.
		otp.otpEditText.setText(server().store.otpOf("agent2@demo.example"));
		otp.submitOTP.performClick();
		assertTrue(messages().toString(), runUntil(() -> shown("New Device Registered Successfully"), WAIT));
		// Registration stores this device's id under the user's "device" field.
		assertEquals(DEVICE, record("users", "userName", "agent2@demo.example").get("device").getAsString());
		assertNotNull(waitFor(Login.class, WAIT));
	}

	@Test
	public void anUnknownUserGetsNoCode() throws Exception {
		RegisterNewDeviceFragment register = openRegisterPage();
		register.userNameEmailId.setText("nobody" + unique());
		register.submitBtn.performClick();
		assertTrue(messages().toString(), runUntil(() -> shown("is not registered"), WAIT));
		// The page lives in Login's pager, so a refused request leaves Login on top.
		assertTrue(top() instanceof Login);
	}

	@Test
	public void anEmptyUserNameIsNotSent() throws Exception {
		RegisterNewDeviceFragment register = openRegisterPage();
		register.submitBtn.performClick();
		assertTrue(messages().toString(), runUntil(() -> shown("Enter user name"), WAIT));
		assertTrue(top() instanceof Login);
	}

	@Test
	public void aWrongCodeIsRefused() throws Exception {
		RegisterNewDeviceFragment register = openRegisterPage();
		register.userNameEmailId.setText("agent3@demo.example");
		register.submitBtn.performClick();
		RegisterNewDeviceOTP otp = waitFor(RegisterNewDeviceOTP.class, WAIT);
		assertNotNull(messages().toString(), otp);
		String right = server().store.otpOf("agent3@demo.example");
		// The wrong code is chosen to differ from the right one. If the right code is "000000",
		// "111111" is sent; otherwise "000000" is sent.
		otp.otpEditText.setText(right.equals("000000") ? "111111" : "000000");
		otp.submitOTP.performClick();
		assertTrue(messages().toString(), runUntil(() -> shown("Please enter valid OTP"), WAIT));
		// A refused code keeps the code screen open for another try.
		assertTrue(top() instanceof RegisterNewDeviceOTP);
	}

	/** The login screen, and its link to the Register New Device page. */
	RegisterNewDeviceFragment openRegisterPage() {
		// Page 0 of Login's pager is the LoginFragment, and its registerNewDevice link moves the
		// pager.
		Login login = launch(Login.class);
		((LoginFragment) login.adapter.getItem(0)).registerNewDevice.performClick();
		// The test waits until page 2 is current and its fragment has a view, because the caller
		// uses that fragment's widgets right after the cast.
		assertTrue(runUntil(() -> login.viewPager.getCurrentItem() == 2 && login.adapter.getItem(2).getView() != null, WAIT));
		return (RegisterNewDeviceFragment) login.adapter.getItem(2);
	}
}
