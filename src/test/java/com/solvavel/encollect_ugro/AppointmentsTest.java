/*
 * Each test stores leads whose appointment dates sit a set number of days from today, opens Home,
 * and drives the appointment screens: today's and coming lists, the route map, the search by date
 * range and name, a row's map icon, and the date pickers of the search form. lead builds one
 * lead's JSON with a unique suffix in its ids and last name, and addLead stores it and returns the
 * applicant's name as the rows show it, so a test finds its own rows among any others the server
 * holds.
 */
package com.solvavel.encollect_ugro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.MapActivity2;
import com.solvavel.e2e.activity.MyAppointmentActivity;
import com.solvavel.e2e.activity.MyAppointmentResultActivity;
import com.solvavel.e2e.activity.MyAppointmentsActivity;
import com.solvavel.e2e.activity.MyleadsSummaryActivity;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ecollectCF.activity.RouteMappingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

/**
 * The user's appointments (the appointment dates of their leads): today's and the coming ones
 * from Home's More page, the appointment search and its results.
 */
public class AppointmentsTest extends LeadsHomeTestBase {

	@Test
	public void todaysAndUpcomingAppointmentsAreListedAndContactOpensAfterwards() throws Exception {
		// Zero days puts the first lead among today's appointments, nine days the second among the
		// coming ones.
		String today = addLead("Pawar", 0), later = addLead("Shinde", 9);
		Home home = openHome();
		HomeFragment more = more(home);
		tap(more.myAppointments);
		MyAppointmentActivity appointments = waitFor(MyAppointmentActivity.class, WAIT);
		assertNotNull(appointments);
		// Only the coming list is waited on; today's list is then checked as already filled.
		assertTrue(runUntil(() -> rowOf(appointments.mUpcomingAppointmentListView, later) >= 0, WAIT));
		assertTrue(rows(appointments.mMyAppointmentListView).toString(), rowOf(appointments.mMyAppointmentListView, today) >= 0);
		assertTrue(rowOf(appointments.mMyAppointmentListView, later) < 0);
		// today's appointment is listed once, not again among the coming ones
		assertTrue(rowOf(appointments.mUpcomingAppointmentListView, today) < 0);

		// both on the route map
		appointments.mAppointmentViewRoute.performClick();
		RouteMappingActivity route = waitFor(RouteMappingActivity.class, WAIT);
		assertNotNull(messages().toString(), route);
		// At least two rows, since other stored leads may also have appointments.
		assertTrue(rows(route.geoDataListView).toString(), rows(route.geoDataListView).size() >= 2);
		// each point's route drawn before the map is left
		assertTrue(messages().toString(), runUntil(() -> ShadowMapFragment.polylines.size() == route.geoDataListView.getCount(), WAIT));
		route.finish();
		// back on the More page, Contact opens Home's contact page
		appointments.finish();
		// Each runUntil turn destroys the finished activities, and Home, now in front again, is
		// restarted and resumed.
		assertTrue(runUntil(() -> top() == home, WAIT));
		tap(more.contact);
		// Page 1 of Home's pager is the contact page.
		assertTrue(messages().toString(), runUntil(() -> home.viewPager.getCurrentItem() == 1, WAIT));
		assertTrue(top() == home);
	}

	@Test
	public void appointmentsAreSearchedByDateAndName() throws Exception {
		// The second lead is a day later, so a range of day 40 to day 40 holds only the first.
		String name = addLead("Joshi", 40);
		addLead("Joshi", 41);
		openHome();
		MyAppointmentsActivity search = launch(MyAppointmentsActivity.class);
		// LocalDate.toString gives the yyyy-MM-dd form, typed straight into the fields without
		// their pickers.
		String day = LocalDate.now().plusDays(40).toString();
		search.appointmentsFromEditText.setText(day);
		search.appointmentsToEditText.setText(day);
		search.searchbtn.performClick();
		MyAppointmentResultActivity result = waitFor(MyAppointmentResultActivity.class, WAIT);
		assertNotNull(messages().toString(), result);
		List<String> rows = rows(result.appointmentListView);
		// With the example above, the day-41 lead falls outside the range and exactly one row is
		// left.
		assertEquals(rows.toString(), 1, rows.size());
		assertTrue(rows.get(0), rows.get(0).contains(name) && rows.get(0).contains("Personal Loan"));

		// A third lead, 45 days out, whose last name repeats the last four characters of the first
		// one's; the name search on the first name's last eight characters must still list the
		// first lead alone.
		addLead("Joshi" + name.substring(name.length() - 4), 45);
		result.mSearchContactET.setText(name.substring(name.length() - 8));
		tap(result.saveButton);
		assertTrue(runUntil(() -> rows(result.appointmentListView).size() == 1 && rowOf(result.appointmentListView, name) >= 0, WAIT));

		// the row's map icon shows the appointment on the map
		View row = result.appointmentListView.getAdapter().getView(rowOf(result.appointmentListView, name), null, result.appointmentListView);
		row.findViewById(R.id.mapImageappointment).performClick();
		MapActivity2 map = waitFor(MapActivity2.class, WAIT);
		assertNotNull(messages().toString(), map);
		assertEquals(name, map.applicantNameBtn.getText().toString());
		assertTrue(runUntil(() -> ShadowMapFragment.markers.size() == 1, WAIT));
		// The stored lead's latitude and longitude, as lead sets them.
		assertEquals(new LatLng(18.5167, 73.8563), ShadowMapFragment.markers.get(0).getPosition());
		map.finish();
		// Finishing the map brings the result list back to the front.
		assertTrue(runUntil(() -> top() == result, WAIT));

		clickRow(result.appointmentListView, name);
		assertNotNull(messages().toString(), waitFor(MyleadsSummaryActivity.class, WAIT));
	}

	@Test
	public void aSearchOfTwoLettersIsNotSent() throws Exception {
		String name = addLead("Kulkarni", 50);
		openHome();
		MyAppointmentsActivity search = launch(MyAppointmentsActivity.class);
		String day = LocalDate.now().plusDays(50).toString();
		search.appointmentsFromEditText.setText(day);
		search.appointmentsToEditText.setText(day);
		search.searchbtn.performClick();
		MyAppointmentResultActivity result = waitFor(MyAppointmentResultActivity.class, WAIT);
		assertNotNull(result);
		// Two characters, one short of the three-character minimum the message names.
		result.mSearchContactET.setText("Ku");
		tap(result.saveButton);
		assertTrue(messages().toString(), runUntil(() -> shown("Please enter minimum 3 characters to perform the action"), WAIT));
		// No search was sent, so the row from the date search is still listed.
		assertTrue(rowOf(result.appointmentListView, name) >= 0);
	}

	@Test
	public void anAppointmentWithALatitudeButNoLongitudeLeavesTheAppRunningWhenItsMapIconIsTapped() throws Exception {
		// a lead whose longitude is missing
		JsonObject lead = lead("Gokhale", 0);
		// The longitude is dropped before the lead is stored; the latitude stays.
		lead.remove("longitude");
		addRecord("leads", lead);
		// The same name that addLead would return for this lead.
		String name = "Nitin " + lead.get("lastName").getAsString();
		HomeFragment more = more(openHome());
		tap(more.myAppointments);
		MyAppointmentActivity appointments = waitFor(MyAppointmentActivity.class, WAIT);
		assertNotNull(appointments);
		assertTrue(runUntil(() -> rowOf(appointments.mMyAppointmentListView, name) >= 0, WAIT));
		View row = appointments.mMyAppointmentListView.getAdapter().getView(rowOf(appointments.mMyAppointmentListView, name), null, appointments.mMyAppointmentListView);
		row.findViewById(R.id.location).performClick();
		// The list is still in front, so the tap neither opened a map nor ended the activity.
		assertTrue(top() == appointments);
	}

	@Test
	public void aValidToDateStaysWhenTheFromDateIsPickedAgain() throws Exception {
		openHome();
		MyAppointmentsActivity search = launch(MyAppointmentsActivity.class);
		validToDateStaysWhenTheFromDateIsPickedAgain(search.appointmentsFromEditText, search.appointmentsToEditText);
	}

	@Test
	public void aValidAgeToDateStaysWhenTheAgeFromDateIsPickedAgain() throws Exception {
		openHome();
		MyAppointmentsActivity search = launch(MyAppointmentsActivity.class);
		validToDateStaysWhenTheFromDateIsPickedAgain(search.ageFromEditText, search.ageToEditText);
	}

	@Test
	public void theAgeToPickerOpenedAgainStillStartsAtTheFromDate() throws Exception {
		openHome();
		MyAppointmentsActivity search = launch(MyAppointmentsActivity.class);
		LocalDate today = LocalDate.now();
		// From 10 days ago, then To 5 days ago, before the To picker opens once more.
		pickOnClick(search.ageFromEditText, today.minusDays(10));
		pickOnClick(search.ageToEditText, today.minusDays(5));
		search.ageToEditText.performClick();
		DatePicker picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
		// getMinDate is epoch milliseconds, turned into a local date in the system zone to compare
		// with the From day.
		assertEquals(today.minusDays(10), Instant.ofEpochMilli(picker.getMinDate()).atZone(ZoneId.systemDefault()).toLocalDate());
	}

	@Test
	public void anAgeToDatePickedAfterTheFromPickerWasCancelledLeavesTheFromDate() throws Exception {
		openHome();
		MyAppointmentsActivity search = launch(MyAppointmentsActivity.class);
		LocalDate today = LocalDate.now();
		pickOnClick(search.ageFromEditText, today.minusDays(10));
		search.ageFromEditText.performClick();
		// Cancelling leaves the From field at 10 days ago, which the To picker's minimum must
		// still use.
		ShadowDialog.getLatestDialog().cancel();
		pickOnClick(search.ageToEditText, today.minusDays(5));
		search.ageToEditText.performClick();
		DatePicker picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
		assertEquals(today.minusDays(10), Instant.ofEpochMilli(picker.getMinDate()).atZone(ZoneId.systemDefault()).toLocalDate());
	}

	/** Picks a from date, a later to date, then a from date between them: the to date stays. */
	void validToDateStaysWhenTheFromDateIsPickedAgain(EditText from, EditText to) {
		LocalDate today = LocalDate.now();
		// Worked case: From at today minus 3 and To at minus 1, then From at minus 2; since minus
		// 2 is still before minus 1, To keeps its day.
		pickOnClick(from, today.minusDays(3));
		pickOnClick(to, today.minusDays(1));
		pickOnClick(from, today.minusDays(2));
		assertEquals(today.minusDays(2).toString(), from.getText().toString());
		assertEquals(today.minusDays(1).toString(), to.getText().toString());
	}

	/** Clicks the date field, whose picker opens on a click, and sets the day in it. */
	void pickOnClick(EditText field, LocalDate day) {
		// These fields open their picker on a click, where pick taps the field with a touch.
		field.performClick();
		pickDay(day);
	}

	/** A lead of the user's with an appointment the given days from today; its applicant's name. */
	static String addLead(String lastName, int inDays) {
		JsonObject lead = lead(lastName, inDays);
		addRecord("leads", lead);
		// The screens show the first name, a space and the stored last name with its suffix.
		return "Nitin " + lead.get("lastName").getAsString();
	}

	/** Such a lead, not yet stored. */
	static JsonObject lead(String lastName, int inDays) {
		// The one suffix ties the lead id, the application number and the last name to this lead
		// alone.
		String suffix = unique();
		JsonObject lead = new JsonObject();
		lead.addProperty("leadId", "L-APT-" + suffix);
		lead.addProperty("applicationNumber", "APT" + suffix.toUpperCase());
		lead.addProperty("firstName", "Nitin");
		lead.addProperty("lastName", lastName + suffix);
		lead.addProperty("mobileNumber", "9811100000");
		lead.addProperty("applicationStatus", "New");
		lead.addProperty("productId", "p-pl");
		lead.addProperty("productName", "Personal Loan");
		lead.addProperty("subproductId", "sp-pl-sal");
		lead.addProperty("subProductName", "Salaried");
		lead.addProperty("createdBy", "agent1@demo.example");
		lead.addProperty("assignedTo", "agent1@demo.example");
		lead.addProperty("branchId", "br-01");
		// An ISO local date-time at 10:30 on the day, such as today plus nine days for the coming
		// appointment above.
		lead.addProperty("appointmentDate", LocalDate.now().plusDays(inDays) + "T10:30:00");
		lead.addProperty("latitude", "18.5167");
		lead.addProperty("longitude", "73.8563");
		// Created today at 09:00, before any appointment set for today at 10:30.
		lead.addProperty("createdDate", LocalDate.now() + "T09:00:00");
		return lead;
	}
}
