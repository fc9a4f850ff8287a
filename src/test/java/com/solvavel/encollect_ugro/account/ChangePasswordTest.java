/*
 * Drives the change-password page of the profile settings through the app's own screens and checks
 * the outcome both on the server record and on later sign-ins. Each test creates a fresh user,
 * signs in as it and reaches the page through openChangePassword. It then fills the old, new and
 * confirm fields and taps the button. The stored password is read back with userRecord. Every wait
 * passes messages() as the failure text, so a timeout shows what the app displayed.
 */
package com.solvavel.encollect_ugro.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solvavel.commons.activity.ChangePasswordFragment;
import com.solvavel.commons.activity.ProfileSettingsActivity;
import com.solvavel.commons.activity.ResetPasswordStepTwo;
import com.solvavel.commons.activity.ShowMessageActivity;
import com.solvavel.e2e.activity.converts.Login;

import org.junit.Test;

/**
 * Change of password from the profile settings: the old password must match the stored one; the
 * new one is the one the next sign-in takes.
 */
public class ChangePasswordTest extends AccountTestBase {

	@Test
	public void newPasswordIsTheOneTheNextSignInTakes() {
		// The nanoTime suffix keeps this user name distinct from users made by other tests against
		// the same store.
		String user = newUser("cp-user-" + System.nanoTime(), "Old@pass1", true);
		ChangePasswordFragment page = openChangePassword(user, "Old@pass1");
		page.oldPassword.setText("Old@pass1");
		page.newPassword.setText("New@pass2");
		page.confirmPassword.setText("New@pass2");
		page.changePasswordBtn.performClick();
		// waitFor yields null when the screen never appears, which the next assertion reports.
		ShowMessageActivity done = waitFor(ShowMessageActivity.class, WAIT);
		assertNotNull(messages().toString(), done);
		assertEquals("Your password has been changed !", done.message.getText().toString());
		// The server's record must hold the new password, not just the screen reporting success.
		assertEquals("New@pass2", userRecord(user).get("password").getAsString());

		// Each attempt starts from a freshly launched Login, so the refused attempt leaves nothing
		// behind for the next one.
		signIn(launch(Login.class), "demo", user, "Old@pass1");
		assertTrue(messages().toString(), runUntil(() -> shown("Invalid user name and password combination."), WAIT));
		signIn(launch(Login.class), "demo", user, "New@pass2");
		// A successful sign-in is recognised by reaching ResetPasswordStepTwo, the same check
		// ResetPasswordTest uses after its reset.
		assertNotNull(messages().toString(), waitFor(ResetPasswordStepTwo.class, WAIT));
	}

	@Test
	public void wrongOldPasswordIsRefusedAndTheRightOneThenTaken() {
		String user = newUser("cp-wrong-" + System.nanoTime(), "Old@pass1", true);
		ChangePasswordFragment page = openChangePassword(user, "Old@pass1");
		page.oldPassword.setText("Not@mine9");
		page.newPassword.setText("New@pass2");
		page.confirmPassword.setText("New@pass2");
		page.changePasswordBtn.performClick();
		assertTrue(messages().toString(), runUntil(() -> shown("Incorrect Password."), WAIT));
		// The refusal must leave the stored password untouched.
		assertEquals("Old@pass1", userRecord(user).get("password").getAsString());

		// the right one next, on the same page (its key fetched once)
		page.oldPassword.setText("Old@pass1");
		// The new and confirm fields still hold their earlier text, so only the old password is
		// retyped before the retry.
		page.changePasswordBtn.performClick();
		assertNotNull(messages().toString(), waitFor(ShowMessageActivity.class, WAIT));
		assertEquals("New@pass2", userRecord(user).get("password").getAsString());
	}

	/** The change-password page of the profile settings, with the encryption key fetched. */
	ChangePasswordFragment openChangePassword(String user, String password) {
		// Signs in, goes Home and then to the settings, all through the base class helpers.
		ProfileSettingsActivity settings = openProfileSettings(openHomeAs(user, password));
		settings.changePassword.performClick();
		// Adapter item 1 is the change-password page. Item 0 is the basic details page, as the
		// other tests use it.
		ChangePasswordFragment page = (ChangePasswordFragment) settings.adapter.getItem(1);
		// The page is usable only once the pager shows it, its view exists and its encryption key
		// has arrived. Typing earlier would write into views that are not yet created, or submit
		// without a key.
		assertTrue(runUntil(() -> settings.viewPager.getCurrentItem() == 1 && page.getView() != null && !page.encryptionKey.isEmpty(), WAIT));
		return page;
	}
}
