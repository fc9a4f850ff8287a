/*
 * Tests the code screen that follows registration. Each test makes an unverified user with
 * registered, then open seeds the two preference files and launches the activity. In the code
 * tests the code is requested with the resend button and read from the server store through otpOf,
 * so the test types exactly what was issued. Verification is judged by the "verified" flag of the
 * user's record. The terms test checks that a code typed before opening the terms survives the
 * round trip.
 */
package com.solvavel.encollect_ugro.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.solvavel.commons.activity.OTPConfirmationActivity;
import com.solvavel.commons.activity.OTPSucessActivity;
import com.solvavel.commons.activity.TermsAndConditionActivity;
import com.solvavel.e2e.activity.converts.Login;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The code sent to a newly registered user's mobile number verifies the user; a wrong one is
 * refused. The screen is started as RegistrationActivity leaves things: the user stored by the
 * server awaiting verification, its mobile number and id in the preferences, the "token" extra.
 */
public class OtpConfirmationTest extends AccountTestBase {

	@Test
	public void codeSentToTheMobileNumberVerifiesTheUser() {
		String user = registered("otp-user-" + System.nanoTime());
		OTPConfirmationActivity screen = open(user);
		// Tapping resend is what makes the server issue a code, and the next line waits until the
		// store holds one for this user.
		screen.resendVerificationCodeButton.performClick();
		assertTrue(runUntil(() -> server().store.otpOf(user) != null, WAIT));
		screen.otpEditText.setText(server().store.otpOf(user));
		// The terms box is ticked together with the code, as the complete button expects both.
		screen.acceptTandCbox.setChecked(true);
		screen.completeRegistrationButton.performClick();
		OTPSucessActivity success = waitFor(OTPSucessActivity.class, WAIT);
		assertNotNull(messages().toString(), success);
		assertTrue(userRecord(user).get("verified").getAsBoolean());
		// Confirming the success screen leads back to the login page.
		success.otpOkButton.performClick();
		assertNotNull(waitFor(Login.class, WAIT));
	}

	@Test
	public void wrongCodeIsRefused() {
		String user = registered("otp-wrong-" + System.nanoTime());
		OTPConfirmationActivity screen = open(user);
		screen.resendVerificationCodeButton.performClick();
		assertTrue(runUntil(() -> server().store.otpOf(user) != null, WAIT));
		// The wrong code is built to differ from the issued one. If the issued code is "000000"
		// the test types "111111", otherwise "000000", so the two never match by chance.
		screen.otpEditText.setText(server().store.otpOf(user).equals("000000") ? "111111" : "000000");
		screen.acceptTandCbox.setChecked(true);
		screen.completeRegistrationButton.performClick();
		assertTrue(messages().toString(), runUntil(() -> shown("Invalid verification code."), WAIT));
		// Besides the message, the screen's own error label must become visible.
		assertEquals(View.VISIBLE, screen.invalidVerificationTextView.getVisibility());
		// A refused code leaves the user unverified.
		assertFalse(userRecord(user).get("verified").getAsBoolean());
	}

	@Test
	public void termsAreReadFromTheCodeScreenAndAcceptLeadsBackWithTheCodeKept() {
		String user = registered("otp-terms-" + System.nanoTime());
		OTPConfirmationActivity screen = open(user);
		// No code is requested here, so any digits serve. They only need to survive the trip to
		// the terms screen and back.
		screen.otpEditText.setText("424242");
		screen.termsAndConditionTextView.performClick();
		TermsAndConditionActivity terms = waitFor(TermsAndConditionActivity.class, WAIT);
		assertNotNull(terms);
		// The typed code travels to the terms screen as its otpValue.
		assertEquals("424242", terms.otpValue);
		terms.acceptButton.performClick();
		OTPConfirmationActivity back = waitFor(OTPConfirmationActivity.class, WAIT);
		assertNotNull(back);
		// After accepting, the code screen shows the same digits again.
		assertEquals("424242", back.otpEditText.getText().toString());
	}

	/** A user as a registration leaves it on the server: awaiting verification and approval. */
	static String registered(String name) {
		return newUser(name, "Reg@pass1", false, false);
	}

	OTPConfirmationActivity open(String user) {
		// Both preference writes use commit(), which writes synchronously, so the values are in
		// place before the activity is launched and reads them.
		Context app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("MobileNumber", Context.MODE_PRIVATE).edit()
				.putString("mobileNo", profileOf(user).get("primaryMobileNumber").getAsString()).commit();
		app.getSharedPreferences("AgentId", Context.MODE_PRIVATE).edit().putString("ID", profileOf(user).get("id").getAsString()).commit();
		// The "token" extra is present but null.
		return (OTPConfirmationActivity) launch(new Intent(app, OTPConfirmationActivity.class).putExtra("token", (String) null));
	}
}
