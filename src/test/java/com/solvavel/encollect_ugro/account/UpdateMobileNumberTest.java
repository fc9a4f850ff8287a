package com.solvavel.encollect_ugro.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.solvavel.commons.activity.BasicDetailsFragment;
import com.solvavel.commons.activity.ProfileSettingsActivity;
import com.solvavel.commons.activity.ShowMessageActivity;
import com.solvavel.commons.activity.UpdateMobileNumberActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Confirming a change of mobile number with a code. No screen of the app opens
 * UpdateMobileNumberActivity: the tests start it with the extra it reads ("newMobileNumber"),
 * after the signed-in user's Home and profile settings (whose profiles it reads) have shown.
 */
public class UpdateMobileNumberTest extends AccountTestBase {

	@Test
	public void codeSentToTheUserConfirmsTheChange() {
		String user = newUser("um-user-" + System.nanoTime(), "Pass@word1", true);
		UpdateMobileNumberActivity screen = open(user);
		screen.resendOTPButton.performClick();
		assertTrue(messages().toString(), runUntil(() -> shown("Verification code has been sent to registered mobile number and email."), WAIT));
		screen.otp.setText(server().store.otpOf(user));
		screen.okButton.performClick();
		ShowMessageActivity done = waitFor(ShowMessageActivity.class, WAIT);
		assertNotNull(messages().toString(), done);
		assertEquals("Your changes has been saved. ", done.message.getText().toString());
		assertEquals(null, server().store.otpOf(user));
	}

	@Test
	public void wrongCodeIsRefused() {
		String user = newUser("um-wrong-" + System.nanoTime(), "Pass@word1", true);
		UpdateMobileNumberActivity screen = open(user);
		screen.resendOTPButton.performClick();
		assertTrue(runUntil(() -> server().store.otpOf(user) != null, WAIT));
		String wrong = server().store.otpOf(user).equals("000000") ? "111111" : "000000";
		screen.otp.setText(wrong);
		screen.okButton.performClick();
		assertTrue(messages().toString(), runUntil(() -> screen.showMessageLayout.getVisibility() == View.VISIBLE, WAIT));
		assertEquals("Invalid verification code.", screen.showMessageView.getText().toString());
	}

	UpdateMobileNumberActivity open(String user) {
		ProfileSettingsActivity settings = openProfileSettings(openHomeAs(user, "Pass@word1"));
		BasicDetailsFragment page = (BasicDetailsFragment) settings.adapter.getItem(0);
		assertTrue(runUntil(() -> page.getView() != null && BasicDetailsFragment.basicDetails != null, WAIT));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateMobileNumberActivity.class).putExtra("newMobileNumber", "9123456780");
		return (UpdateMobileNumberActivity) launch(intent);
	}
}
