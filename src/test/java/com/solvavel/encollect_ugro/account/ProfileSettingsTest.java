/*
 * Signs a new user in, opens the profile settings from Home and compares the basic details page
 * with the profile the server holds for that user.
 */
package com.solvavel.encollect_ugro.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvavel.commons.activity.BasicDetailsFragment;
import com.solvavel.commons.activity.ProfileSettingsActivity;

import org.junit.Test;

/** Profile settings, opened from Home: the basic details page shows the signed-in user's profile. */
public class ProfileSettingsTest extends AccountTestBase {

	@Test
	public void basicDetailsShowTheSignedInProfile() {
		String name = "ps-user-" + System.nanoTime();
		String user = newUser(name, "Pass@word1", true);
		ProfileSettingsActivity settings = openProfileSettings(openHomeAs(user, "Pass@word1"));
		BasicDetailsFragment page = (BasicDetailsFragment) settings.adapter.getItem(0);
		String mobile = profileOf(user).get("primaryMobileNumber").getAsString();
		// The page fills after its data arrives, so the wait is keyed on the mobile number. The
		// remaining fields are then read without waiting.
		assertTrue(messages().toString(), runUntil(() -> page.getView() != null && mobile.equals(page.mobileNumber.getText().toString()), WAIT));
		// The expected full name and city follow from how newUser builds the profile: "Test " plus
		// the name, and Pune.
		assertEquals("Test " + name, page.fullName.getText().toString());
		assertEquals(user, page.emailId.getText().toString());
		assertEquals("Pune", page.city.getText().toString());
		// Opening the settings leaves the pager on the first page.
		assertEquals(0, settings.viewPager.getCurrentItem());
	}
}
