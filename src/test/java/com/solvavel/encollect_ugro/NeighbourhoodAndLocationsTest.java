/*
 * Checks Home's More screens while the device has a location. Before each test, location
 * permissions are granted, the GPS and network providers are enabled, the settings check is told
 * to answer, and a GPS fix at 18.5204, 73.8567 is simulated. Each test adds records to the
 * server's store and drives Home to More and then to a screen. It then checks the screen's list or
 * form messages and the marker titles that ShadowMapFragment collects from the map.
 */
package com.solvavel.encollect_ugro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;

import com.google.gson.JsonObject;
import com.solvavel.e2e.activity.KnowYourNeighbourhoodActivity;
import com.solvavel.e2e.activity.SelectUserLocationActivity;
import com.solvavel.e2e.activity.UserLocationActivity;
import com.solvavel.geoLocation.pojo.KynGeoLocPojo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Home's More page with the device's location known: Know Your Neighbourhood (the user's leads
 * near the device) and the search of a user's last known location.
 */
public class NeighbourhoodAndLocationsTest extends LeadsHomeTestBase {

	@Before
	public void deviceInPune() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION);
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setLocationEnabled(true);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		// With both providers enabled above, the location settings check now answers SUCCESS. The
		// fix below is still needed, because the screens check the settings again for as long as
		// no fix arrives.
		ShadowSettingsApi.answering = true;
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(18.5204);
		fix.setLongitude(73.8567);
		fix.setAccuracy(5);
		// The fix is stamped with the current wall-clock and elapsed-realtime clocks, so it
		// carries the time of this run.
		fix.setTime(System.currentTimeMillis());
		fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf(lm).simulateLocation(fix);
	}

	@Test
	public void theNeighbourhoodShowsTheUsersLeadsNearTheDevice() throws Exception {
		// The near lead is about 0.005 degrees from the fix (18.5250 against 18.5204, 73.8600
		// against 73.8567). The far lead, at 19.0760, 72.8777, is about a degree away.
		String near = addLead("18.5250", "73.8600"), far = addLead("19.0760", "72.8777");
		tap(more(openHome()).kynButton2);
		KnowYourNeighbourhoodActivity kyn = waitFor(KnowYourNeighbourhoodActivity.class, WAIT);
		assertNotNull(messages().toString(), kyn);
		List<String> shown = new ArrayList<>();
		for (KynGeoLocPojo p : kyn.geoLocationLeadPojoListMain)
			shown.add(p.getCustomId());
		// Besides the near lead, the list holds an entry whose custom id is "current position",
		// which stands for the device.
		assertTrue(shown.toString(), shown.contains(near) && shown.contains("current position"));
		assertTrue(shown.toString(), !shown.contains(far));
		// The map's callback is posted to the main looper, so marker titles only appear after it
		// runs. Each marker is titled "Point " plus the id.
		assertTrue(runUntil(() -> ShadowMapFragment.titles().containsAll(List.of("Point " + near, "Point current position")), WAIT));
		assertTrue(ShadowMapFragment.titles().toString(), !ShadowMapFragment.titles().contains("Point " + far));
	}

	@Test
	public void aUsersLastKnownLocationIsFound() throws Exception {
		SelectUserLocationActivity select = searchUsersBy("User id");
		// The user is picked from the activity's static assignToSpinner before the search.
		choose(SelectUserLocationActivity.assignToSpinner, "Test fos2");
		select.btnSearch.performClick();
		UserLocationActivity location = waitFor(UserLocationActivity.class, WAIT);
		assertNotNull(messages().toString(), location);
		// A row index of 0 or more means the user's name is among the list's rows.
		assertTrue(rows(location.userdetailListView).toString(), rowOf(location.userdetailListView, "Test fos2") >= 0);
		assertTrue(runUntil(() -> ShadowMapFragment.titles().contains("Test fos2"), WAIT));
	}

	@Test
	public void aSearchWithoutAUserShowsTheFormsMessage() throws Exception {
		SelectUserLocationActivity select = searchUsersBy("User id");
		select.btnSearch.performClick();
		assertTrue(messages().toString(), runUntil(() -> shown("Please add user Id"), WAIT));
		// A failed check leaves the search form on top.
		assertTrue(top() instanceof SelectUserLocationActivity);
	}

	@Test
	public void aUserIsFoundByMobileNumber() throws Exception {
		// The mobile number is "97" plus the current millis modulo 100000000. For example, millis
		// ending in 23456789 give "9723456789".
		String mobile = "97" + (System.currentTimeMillis() % 100000000L), name = "Mobile " + unique();
		JsonObject user = new JsonObject();
		user.addProperty("userId", "M" + mobile);
		user.addProperty("userName", name);
		user.addProperty("mobileNumber", mobile);
		user.addProperty("latitude", 18.5314);
		user.addProperty("longitude", 73.8446);
		// The user's location must be in the store before the search, which looks it up.
		addRecord("userLocations", user);
		SelectUserLocationActivity select = searchUsersBy("Mobile Number");
		select.btnSearch.performClick();
		// An empty number first brings the form's message. The same form is then reused with the
		// number filled in.
		assertTrue(messages().toString(), runUntil(() -> shown("Please add mobile number"), WAIT));
		select.etxMobileNumber.setText(mobile);
		select.btnSearch.performClick();
		UserLocationActivity location = waitFor(UserLocationActivity.class, WAIT);
		assertNotNull(messages().toString(), location);
		assertTrue(runUntil(() -> ShadowMapFragment.titles().contains(name), WAIT));
	}

	/** Home → More → the search of users' locations, by the type picked from its list. */
	SelectUserLocationActivity searchUsersBy(String type) throws Exception {
		tap(more(openHome()).btnGeoLocation);
		SelectUserLocationActivity select = waitFor(SelectUserLocationActivity.class, WAIT);
		assertNotNull(messages().toString(), select);
		choose(select.searchBySpinner, type);
		// The search type's row index in the spinner is what the activity's selectedPostion should
		// reach once the selection is handled.
		int position = rowOf(select.searchBySpinner, type);
		// The test waits until the activity has taken the selection, so the search button acts on
		// the chosen type.
		assertTrue(runUntil(() -> select.selectedPostion == position, WAIT));
		return select;
	}

	/** A lead of the user's at the place; its application number. */
	static String addLead(String latitude, String longitude) {
		// The application number is "KYN" plus an upper-cased unique part, and the lead id
		// prefixes it with "L-".
		String number = "KYN" + unique().toUpperCase();
		JsonObject lead = new JsonObject();
		lead.addProperty("leadId", "L-" + number);
		lead.addProperty("applicationNumber", number);
		lead.addProperty("firstName", "Sahil");
		lead.addProperty("lastName", "Bhide");
		lead.addProperty("applicationStatus", "New");
		// The lead is both created by and assigned to agent1, which makes it one of the signed-in
		// user's leads.
		lead.addProperty("createdBy", "agent1@demo.example");
		lead.addProperty("assignedTo", "agent1@demo.example");
		lead.addProperty("latitude", latitude);
		lead.addProperty("longitude", longitude);
		addRecord("leads", lead);
		return number;
	}
}
