/*
 * Drives the branch finder and the trip screens end to end under Robolectric. Every test signs in
 * and walks from Home's More page to its screen, fills the inputs and waits for the next activity.
 * Setup turns location on and places the device at a fixed point, and a test may move it again
 * with deviceAt before opening a screen. Results are read back by rendering each row of a screen's
 * ListView adapter into strings in display order. Every wait uses runUntil or waitFor, and failure
 * messages carry messages() so the texts the app showed appear in the report.
 */
package com.solvavel.encollect_ugro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.activity.BranchdetailsActivity;
import com.solvavel.ecollectCF.activity.LocatebranchByLocationActivity;
import com.solvavel.ecollectCF.activity.LocatebranchMainActivity;
import com.solvavel.ecollectCF.activity.LocatebyPincodeActivity;
import com.solvavel.geoLocation.activity.MyTripActivity;
import com.solvavel.geoLocation.activity.RouteMapMyTripActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDatePickerDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Branches (by pincode, by location, nearest to the device) and trips (a day's route and distance,
 * a posted geo-location in the tracker list), with the device's location from Robolectric's
 * LocationManager and Play services' settings check from ShadowSettingsApi.
 */
public class BranchesAndTripsTest extends AppTestBase {
	/**
	 * The bound handed to every waitFor and runUntil here. The short fixed pauses of 200 and 100
	 * use the same parameter.
	 */
	static final long WAIT = 20000;

	/**
	 * Grants both location permissions, enables location and the GPS and network providers, and
	 * makes ShadowSettingsApi answer the settings check. The device then starts at 18.5204,
	 * 73.8567 unless a test calls deviceAt again.
	 */
	@Before
	public void locationOn() {
		Context app = RuntimeEnvironment.getApplication();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).setLocationEnabled(true);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		ShadowSettingsApi.answering = true;
		deviceAt(18.5204, 73.8567);
	}

	/**
	 * ShadowSettingsApi.answering is static, so it is reset after each test to keep it from
	 * carrying into other test classes.
	 */
	@After
	public void playServicesAsBefore() {
		ShadowSettingsApi.answering = false;
	}

	@Test
	public void aPincodeListsTheBranchesThatHaveIt() throws Exception {
		// Every open helper signs in afresh through openMore, so each test starts from Home.
		LocatebyPincodeActivity pincode = openByPincode();
		pincode.pincodeedittext.setText("411005");
		pincode.locatebypincodebtn.performClick();
		BranchdetailsActivity branches = waitFor(BranchdetailsActivity.class, WAIT);
		assertNotNull(branches);
		// Polled rather than read once, because the adapter can still be empty when the result
		// activity first appears; rows(...) returns an empty list until it fills.
		assertTrue(messages().toString(), runUntil(() -> rows(branches).size() == 2, WAIT));
		assertEquals("[Shivajinagar, Wakdewadi]", rows(branches).toString());
		// Back leads to the branch finder
		tap(branches.backBtn);
		assertNotNull(waitFor(LocatebranchMainActivity.class, WAIT));
	}

	@Test
	public void nearMeListsTheNearestBranchFirst() throws Exception {
		// Moved before the finder opens so that Kothrud, not the default point's nearest branch,
		// must come first in the distance order asserted below.
		deviceAt(18.5050, 73.8100);
		LocatebranchMainActivity menu = openBranches();
		tap(menu.NearMeLayout);
		BranchdetailsActivity branches = waitFor(BranchdetailsActivity.class, WAIT);
		assertNotNull(branches);
		assertTrue(messages().toString(), runUntil(() -> rows(branches).size() == 3, WAIT));
		assertEquals("[Kothrud, Shivajinagar, Wakdewadi]", rows(branches).toString());
		// Home leads Home
		tap(branches.homeBtn);
		assertNotNull(waitFor(Home.class, WAIT));
	}

	@Test
	public void aStateCityAndAreaListTheBranchesThere() throws Exception {
		LocatebranchMainActivity menu = openBranches();
		tap(menu.ByLocationLayout);
		LocatebranchByLocationActivity byLocation = waitFor(LocatebranchByLocationActivity.class, WAIT);
		assertNotNull(byLocation);
		// State is chosen before city; choose pauses after each selection so the screen's
		// listeners run before the next spinner is read. The area is a text field and is typed,
		// not chosen.
		choose(byLocation.bylocationstatespinner, "Maharashtra");
		choose(byLocation.bylocationcityspinner, "Pune");
		byLocation.bylocationareaspinner.setText("Kothrud");
		byLocation.Locate.performClick();
		BranchdetailsActivity branches = waitFor(BranchdetailsActivity.class, WAIT);
		assertNotNull(messages().toString(), branches);
		assertTrue(messages().toString(), runUntil(() -> rows(branches).size() == 1, WAIT));
		assertEquals("[Kothrud]", rows(branches).toString());
	}

	@Test
	public void aDaysTripShowsItsPointsAndTheDistanceTravelled() throws Exception {
		MyTripActivity trips = openMyTrips();
		// Yesterday, so the trip is a whole past day rather than one still being recorded.
		pickDate(trips, LocalDate.now().minusDays(1));
		trips.searchBtn.performClick();
		RouteMapMyTripActivity route = waitFor(RouteMapMyTripActivity.class, WAIT);
		assertNotNull(messages().toString(), route);
		// Each row is name, time and distance from the point before, so the first point is always
		// 0.00.
		assertEquals("[Point A 09:30 AM 0.00, Point B 11:00 AM 1.51, Point C 02:15 PM 4.94]", points(route).toString());
		// The total is the sum of the row distances: 0.00 + 1.51 + 4.94 = 6.45.
		assertEquals("6.45 KM", route.totalDistanceTravelledTV.getText().toString());
		// Map markers are added after the list, so their titles are polled through
		// ShadowMapFragment until all three appear in route order.
		assertTrue(ShadowMapFragment.titles().toString(), runUntil(() -> ShadowMapFragment.titles().equals(List.of("Point A", "Point B", "Point C")), WAIT));
	}

	@Test
	public void aPostedGeoLocationShowsInTheTrackerList() throws Exception {
		MyTripActivity trips = openMyTrips();
		// what the lead screens post after a document upload (AddLeadLevel1DynamicFragment)
		JSONObject geo = new JSONObject().put("Latitude", "18.5590").put("Longitude", "73.7868")
				.put("locationName", "").put("createdBy", "").put("createdDate", "");
		// The post runs as an AsyncTask, and the search below must wait until it has finished or
		// today's points may not include it yet.
		AsyncTask<?, ?, ?> post = ServerAPIWrapper.sendGeoLocationToServer(trips, geo.toString(), null);
		assertTrue(runUntil(() -> post.getStatus() == AsyncTask.Status.FINISHED, WAIT));
		pickDate(trips, LocalDate.now());
		trips.searchBtn.performClick();
		RouteMapMyTripActivity route = waitFor(RouteMapMyTripActivity.class, WAIT);
		assertNotNull(messages().toString(), route);
		// The posted point is expected as the last of today's points, so the list is taken to be
		// in time order, newest last.
		int last = route.geoLocationLeadPojoList.size() - 1;
		assertEquals("18.5590,73.7868", route.geoLocationLeadPojoList.get(last).getLatitude() + "," + route.geoLocationLeadPojoList.get(last).getLongitude());
		// Each point in the activity's list must also have a row in the ListView.
		assertEquals(route.geoLocationLeadPojoList.size(), points(route).size());
	}

	@Test
	public void anEmptyPincodeIsAskedFor() throws Exception {
		LocatebyPincodeActivity pincode = openByPincode();
		pincode.locatebypincodebtn.performClick();
		// The condition never holds, so this just runs the looper for the fixed span to let the
		// toast or dialog appear.
		runUntil(() -> false, 200);
		assertTrue(messages().toString(), shown("Please enter Pin code"));
		// The screen stays on top, showing that the validation stopped the request before any
		// navigation.
		assertTrue(top() instanceof LocatebyPincodeActivity);
	}

	@Test
	public void noStateOrCityIsAskedFor() throws Exception {
		tap(openBranches().ByLocationLayout);
		LocatebranchByLocationActivity byLocation = waitFor(LocatebranchByLocationActivity.class, WAIT);
		assertNotNull(byLocation);
		byLocation.Locate.performClick();
		runUntil(() -> false, 200);
		assertTrue(messages().toString(), shown("Please select State and City to continue."));
		assertTrue(top() instanceof LocatebranchByLocationActivity);
	}

	@Test
	public void aTripSearchWithoutADateIsAskedFor() throws Exception {
		MyTripActivity trips = openMyTrips();
		trips.searchBtn.performClick();
		runUntil(() -> false, 200);
		assertTrue(messages().toString(), shown("Please select Date."));
		assertTrue(top() instanceof MyTripActivity);
	}

	/** The device's location: a fix from the GPS provider. */
	static void deviceAt(double latitude, double longitude) {
		// Provider, accuracy, time and elapsed realtime are all set, which Android needs to treat
		// a Location as complete; the fix is then pushed through the shadow LocationManager.
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		fix.setAccuracy(5);
		fix.setTime(System.currentTimeMillis());
		fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).simulateLocation(fix);
	}

	/** Home's More page, opened by a signed-in field officer. */
	HomeFragment openMore() throws Exception {
		// Signing in lands on Home; More is its fourth page, index 3, which exists only after the
		// pager has made it.
		Home home = signInAs("agent1@demo.example", "Agent@123");
		home.linearLayoutMore.performClick();
		assertTrue(runUntil(() -> LoginFlowTest.page(home, 3) != null, WAIT));
		return (HomeFragment) LoginFlowTest.page(home, 3);
	}

	/** My Trips, opened from Home's More page. */
	MyTripActivity openMyTrips() throws Exception {
		tap(openMore().myTripBtn);
		MyTripActivity trips = waitFor(MyTripActivity.class, WAIT);
		assertNotNull(messages().toString(), trips);
		return trips;
	}

	/** The branch finder, opened from Home's More page. */
	LocatebranchMainActivity openBranches() throws Exception {
		// The branch finder has no field on HomeFragment, so its tile is found by its text.
		tapTile(openMore(), "Nearest Branch");
		LocatebranchMainActivity menu = waitFor(LocatebranchMainActivity.class, WAIT);
		assertNotNull(messages().toString(), menu);
		return menu;
	}

	/** The branch finder's By Pincode. */
	LocatebyPincodeActivity openByPincode() throws Exception {
		tap(openBranches().ByPincodeLayout);
		LocatebyPincodeActivity pincode = waitFor(LocatebyPincodeActivity.class, WAIT);
		assertNotNull(pincode);
		return pincode;
	}

	/** Picks the day in the trip screen's date picker. */
	void pickDate(MyTripActivity trips, LocalDate day) {
		trips.dateEditText.performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
		// DatePickerDialog months are zero-based while LocalDate's are one-based, so 15 March
		// becomes updateDate(year, 2, 15).
		picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Waits until the field shows the chosen date, which shows that the positive button's
		// listener has run.
		assertTrue(runUntil(() -> trips.dateEditText.getText().length() > 0, WAIT));
	}

	/** Picks the item with the text in a spinner (behind its "nothing selected" first row). */
	void choose(Spinner spinner, String item) {
		// Row 0 is skipped as the "nothing selected" placeholder. A match needs getItem to equal
		// the string, so adapters holding other objects never match and end in the AssertionError.
		for (int i = 1; i < spinner.getAdapter().getCount(); i++)
			if (item.equals(spinner.getAdapter().getItem(i))) {
				spinner.setSelection(i);
				// A short fixed pause so the selection listener runs before the caller reads any
				// dependent spinner.
				runUntil(() -> false, 100);
				return;
			}
		throw new AssertionError(item + " is not in the spinner");
	}

	/** The branch names of the result list's rows, as the rows show them. */
	static List<String> rows(BranchdetailsActivity branches) {
		List<String> out = new ArrayList<>();
		ListView list = branches.branchdetailsListView;
		// A missing list or adapter gives an empty result instead of an exception, so callers can
		// poll the size while the screen loads.
		Adapter adapter = list == null ? null : list.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++)
			out.add(((TextView) adapter.getView(i, null, list).findViewById(R.id.branchnametextview1)).getText().toString().trim());
		return out;
	}

	/** The route's rows: point, time of tagging and distance from the point before. */
	static List<String> points(RouteMapMyTripActivity route) {
		List<String> out = new ArrayList<>();
		ListView list = route.geoDataListView;
		// Unlike rows, this assumes the list and its adapter already exist.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			// The three texts are joined by single spaces, for example "Point B 11:00 AM 1.51".
			out.add(((TextView) row.findViewById(R.id.geoLocationTv)).getText() + " " + ((TextView) row.findViewById(R.id.geoTimeTV)).getText()
					+ " " + ((TextView) row.findViewById(R.id.geoDistanceTv)).getText());
		}
		return out;
	}
}
