package com.solvavel.encollect_ugro.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.solvavel.commons.activity.LoginFragment;
import com.solvavel.commons.activity.ResetPasswordStepFive;
import com.solvavel.commons.activity.ResetPasswordStepFour;
import com.solvavel.commons.activity.ResetPasswordStepOneFragment;
import com.solvavel.commons.activity.ResetPasswordStepTwo;
import com.solvavel.e2e.activity.converts.Login;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Forgotten password, from the login page's reset link: the user name (step one), the code the
 * server mailed (step two), the new password (step four), done (step five); then the new password
 * signs in and the old one no longer does.
 */
public class ResetPasswordTest extends AccountTestBase {

	@Test
	public void passwordResetWithTheMailedCodeIsTheOnlyOneThatSignsIn() {
		String user = newUser("rp-user-" + System.nanoTime(), "Old@pass1", true);
		ResetPasswordStepOneFragment one = openStepOne();
		one.userEmailId.setText(user);
		one.resetPasswordOkbtn.performClick();
		ResetPasswordStepTwo two = waitFor(ResetPasswordStepTwo.class, WAIT);
		assertNotNull(messages().toString(), two);
		two.otpForgotPass.setText(server().store.otpOf(user));
		two.resetPasswordOtpbtn.performClick();
		ResetPasswordStepFour four = waitFor(ResetPasswordStepFour.class, WAIT);
		assertNotNull(messages().toString(), four);
		four.newPasswordbtn.setText("New@pass2");
		four.confNewPasswordbtn.setText("New@pass2");
		four.resetPasswordSubmitFour.performClick();
		ResetPasswordStepFive five = waitFor(ResetPasswordStepFive.class, WAIT);
		assertNotNull(messages().toString(), five);
		five.resetPasswordOkFive.performClick();
		Login login = waitFor(Login.class, WAIT);
		assertNotNull(login);

		signIn(login, "demo", user, "Old@pass1");
		assertTrue(messages().toString(), runUntil(() -> shown("Invalid user name and password combination."), WAIT));
		signIn(login, "demo", user, "New@pass2");
		assertNotNull(messages().toString(), waitFor(ResetPasswordStepTwo.class, WAIT));
	}

	@Test
	public void unknownUserIsToldSo() {
		ResetPasswordStepOneFragment one = openStepOne();
		one.userEmailId.setText("nobody-" + System.nanoTime());
		one.resetPasswordOkbtn.performClick();
		assertTrue(messages().toString(), runUntil(() -> shown("The user either does not exist or is not confirmed."), WAIT));
		assertTrue(top() instanceof Login);
	}

	@Test
	public void emptyCodeIsAskedFor() {
		// step two as step one opens it, with the user name it passes
		ResetPasswordStepTwo two = (ResetPasswordStepTwo) launch(new Intent(RuntimeEnvironment.getApplication(), ResetPasswordStepTwo.class)
				.putExtra("userEmail", newUser("rp-empty-" + System.nanoTime(), "Old@pass1", true)));
		two.resetPasswordOtpbtn.performClick();
		assertTrue(messages().toString(), runUntil(() -> shown("Enter OTP"), WAIT));
		assertTrue(top() instanceof ResetPasswordStepTwo);
	}

	@Test
	public void differentConfirmationIsRefused() {
		String user = newUser("rp-differ-" + System.nanoTime(), "Old@pass1", true);
		// step four as step two opens it, with the user name and the code typed there
		ResetPasswordStepFour four = (ResetPasswordStepFour) launch(new Intent(RuntimeEnvironment.getApplication(), ResetPasswordStepFour.class)
				.putExtra("userEmail", user).putExtra("code", "123456"));
		four.newPasswordbtn.setText("New@pass2");
		four.confNewPasswordbtn.setText("New@pass3");
		four.resetPasswordSubmitFour.performClick();
		assertTrue(messages().toString(), runUntil(() -> shown("Password and confirm password were not same"), WAIT));
		assertEquals("Old@pass1", userRecord(user).get("password").getAsString());
	}

	/** The forgot-password page of the login screen, reached by its reset link. */
	ResetPasswordStepOneFragment openStepOne() {
		Login login = launch(Login.class);
		((LoginFragment) login.adapter.getItem(0)).resetPasswordLinkbtn.performClick();
		assertTrue(runUntil(() -> login.viewPager.getCurrentItem() == 1, WAIT));
		ResetPasswordStepOneFragment one = (ResetPasswordStepOneFragment) login.adapter.getItem(1);
		assertTrue(runUntil(() -> one.getView() != null, WAIT));
		return one;
	}
}
