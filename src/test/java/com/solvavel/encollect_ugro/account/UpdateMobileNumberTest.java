/*
 * Checks the change of mobile number started from the basic details page. open signs a new user
 * in, types the new number 9123456780 and taps the change button, which leads to the code screen.
 * The code is read from the server store with otpOf. The stored number is then checked through
 * basicDetails, a direct GET_BASICDETAILS request using the app's saved token, so the test sees
 * what the server now answers rather than what the screen shows.
 */
package com.solvavel.encollect_ugro.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.solvavel.commons.activity.BasicDetailsFragment;
import com.solvavel.commons.activity.ProfileSettingsActivity;
import com.solvavel.commons.activity.ShowMessageActivity;
import com.solvavel.commons.activity.UpdateMobileNumberActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Change of mobile number from the basic details of the profile settings: the new number typed
 * there, then confirmed with the code sent to the user.
 */
public class UpdateMobileNumberTest extends AccountTestBase {

	@Test
	public void codeSentToTheUserConfirmsTheChange() throws Exception {
		String user = newUser("um-user-" + System.nanoTime(), "Pass@word1", true);
		UpdateMobileNumberActivity screen = open(user);
		// No resend tap is needed here. Reaching the code screen is enough for a code to be
		// issued, and the test waits for it.
		assertTrue(runUntil(() -> server().store.otpOf(user) != null, WAIT));
		screen.otp.setText(server().store.otpOf(user));
		screen.okButton.performClick();
		ShowMessageActivity done = waitFor(ShowMessageActivity.class, WAIT);
		assertNotNull(messages().toString(), done);
		assertEquals("Your changes has been saved. ", done.message.getText().toString());
		// The new number must come back from the server, read through a fresh request.
		assertEquals("9123456780", basicDetails().getString("primaryMobileNumber"));
	}

	@Test
	public void wrongCodeIsRefused() throws Exception {
		String user = newUser("um-wrong-" + System.nanoTime(), "Pass@word1", true);
		String before = profileOf(user).get("primaryMobileNumber").getAsString();
		UpdateMobileNumberActivity screen = open(user);
		assertTrue(runUntil(() -> server().store.otpOf(user) != null, WAIT));
		// Chosen to differ from the issued code: "111111" when the issued one is "000000",
		// otherwise "000000".
		String wrong = server().store.otpOf(user).equals("000000") ? "111111" : "000000";
		screen.otp.setText(wrong);
		screen.okButton.performClick();
		// The refusal is shown inside the same screen, by making its message layout visible.
		assertTrue(messages().toString(), runUntil(() -> screen.showMessageLayout.getVisibility() == View.VISIBLE, WAIT));
		assertEquals("Invalid verification code.", screen.showMessageView.getText().toString());
		// A refused code leaves the stored number as it was before.
		assertEquals(before, basicDetails().getString("primaryMobileNumber"));
	}

	/** The new number typed on the basic details page of the profile settings, and its button tapped. */
	UpdateMobileNumberActivity open(String user) {
		ProfileSettingsActivity settings = openProfileSettings(openHomeAs(user, "Pass@word1"));
		BasicDetailsFragment page = (BasicDetailsFragment) settings.adapter.getItem(0);
		// The page must have its view and the static basicDetails loaded before the number is
		// typed and the change button is tapped.
		assertTrue(runUntil(() -> page.getView() != null && BasicDetailsFragment.basicDetails != null, WAIT));
		page.newMobileNumber.setText("9123456780");
		page.changeMobileNumber.performClick();
		UpdateMobileNumberActivity screen = waitFor(UpdateMobileNumberActivity.class, WAIT);
		assertNotNull(messages().toString(), screen);
		return screen;
	}

	/** The profile that GET_BASICDETAILS answers for the signed-in user. */
	static org.json.JSONObject basicDetails() throws Exception {
		// Uses the token the app saved at sign-in. A missing one gives an empty string and so a
		// bare "Bearer " header.
		String token = RuntimeEnvironment.getApplication().getSharedPreferences("TokenDetails", 0).getString("token", "");
		HttpURLConnection c = (HttpURLConnection) new URL(server().url() + "GET_BASICDETAILS/").openConnection();
		c.setRequestProperty("Authorization", "Bearer " + token);
		// For an error status of 400 or above, getInputStream throws, which fails the test.
		// Try-with-resources closes the stream either way.
		try (InputStream in = c.getInputStream()) {
			// The answer is a JSON array, and its first element is the user's profile.
			return new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject(0);
		}
	}
}
