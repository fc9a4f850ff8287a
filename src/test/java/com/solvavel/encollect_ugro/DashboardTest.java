/*
 * Seeds one lead assigned to the signed-in agent, opens Home and reads the dashboard on page 0:
 * the upcoming appointments, the new applicants with their count label, and the recent leads. A
 * recent lead's row is then tapped to open its summary. Each lead gets a unique suffix in its id,
 * application number and last name, so rows from other runs cannot match. The second test drops
 * the longitude to check that an appointment is still listed without it.
 */
package com.solvavel.encollect_ugro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.solvavel.e2e.activity.MyleadsSummaryActivity;
import com.solvavel.e2e.activity.converts.DashboardFragment;
import com.solvavel.e2e.activity.converts.Home;

import org.junit.Test;

import java.time.LocalDate;

/**
 * Home's first page, the dashboard: applications assigned to the user, the recent leads and the
 * coming appointments, each from the stored leads; a recent lead opens its summary.
 */
public class DashboardTest extends LeadsHomeTestBase {

	@Test
	public void theDashboardListsAssignedRecentAndUpcomingLeadsAndOpensARecentOne() throws Exception {
		String suffix = unique();
		addRecord("leads", assignedLead(suffix, "Farhan", "Qureshi", "9811122233"));
		// The shown name is the first name, a space and the last name, and the last name already
		// carries the suffix.
		String name = "Farhan Qureshi" + suffix;

		Home home = openHome();
		assertTrue(runUntil(() -> page(home, 0) != null, WAIT));
		DashboardFragment dashboard = (DashboardFragment) page(home, 0);
		// Polled, because the dashboard fills its lists after Home opens; the appointment is three
		// days ahead, so it counts as upcoming.
		assertTrue(messages().toString(), runUntil(() -> rowOf(dashboard.upcomingAppointments, "Farhan") >= 0, WAIT));
		assertTrue(rows(dashboard.newApplicants).toString(), rowOf(dashboard.newApplicants, name) >= 0);
		// The count label must match the number of new applicant rows.
		assertEquals(String.valueOf(dashboard.newApplicants.getAdapter().getCount()), dashboard.count.getText().toString());
		// Recent leads are matched on the application number, which is "DSH" and the upper-cased
		// suffix.
		int recent = rowOf(dashboard.recentLeads, "DSH" + suffix.toUpperCase());
		assertTrue(rows(dashboard.recentLeads).toString(), recent >= 0);

		View row = dashboard.recentLeads.getAdapter().getView(recent, null, dashboard.recentLeads);
		// The click goes to the row's listData child, not the row, and the row is rendered through
		// the adapter with no convertView.
		row.findViewById(R.id.listData).performClick();
		assertNotNull(messages().toString(), waitFor(MyleadsSummaryActivity.class, WAIT));
		// Opening the summary stores the lead's id under "leadid" in the myleadsummary
		// preferences.
		assertEquals("L-DSH-" + suffix, org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("myleadsummary", 0).getString("leadid", ""));
	}

	@Test
	public void anUpcomingAppointmentWithALatitudeButNoLongitudeIsListed() throws Exception {
		JsonObject lead = assignedLead(unique(), "Imran", "Shaikh", "9811122244");
		// Latitude is kept, so only the longitude is missing.
		lead.remove("longitude");
		addRecord("leads", lead);

		Home home = openHome();
		assertTrue(runUntil(() -> page(home, 0) != null, WAIT));
		DashboardFragment dashboard = (DashboardFragment) page(home, 0);
		assertTrue(messages().toString(), runUntil(() -> rowOf(dashboard.upcomingAppointments, "Imran") >= 0, WAIT));
	}

	/** A Credit Card lead assigned to agent1, made today, with an appointment in three days at a place. */
	static JsonObject assignedLead(String suffix, String first, String last, String mobile) {
		JsonObject lead = new JsonObject();
		lead.addProperty("leadId", "L-DSH-" + suffix);
		lead.addProperty("applicationNumber", "DSH" + suffix.toUpperCase());
		lead.addProperty("firstName", first);
		lead.addProperty("lastName", last + suffix);
		lead.addProperty("mobileNumber", mobile);
		lead.addProperty("applicationStatus", "Assigned");
		lead.addProperty("productId", "39ee80a4ab83005cf5225142a679597e");
		lead.addProperty("productName", "Credit Card");
		lead.addProperty("subproductId", "39ee80a5685e624246840bbeb7abd882");
		lead.addProperty("subProductName", "Platinum Card");
		lead.addProperty("createdBy", "supervisor1");
		lead.addProperty("assignedTo", "agent1@demo.example");
		lead.addProperty("branchId", "br-01");
		// Today plus three days at noon, in ISO local date-time form, which keeps the appointment
		// in the future for every run.
		lead.addProperty("appointmentDate", LocalDate.now().plusDays(3) + "T12:00:00");
		lead.addProperty("latitude", "18.53");
		lead.addProperty("longitude", "73.84");
		// Made today at 08:00, so the lead counts as recent.
		lead.addProperty("createdDate", LocalDate.now() + "T08:00:00");
		return lead;
	}
}
