package com.solvavel.encollect_ugro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.solvavel.e2e.activity.MyLeadListActivity;
import com.solvavel.e2e.activity.PerformanceActivity;

import org.junit.Test;

import java.time.LocalDate;
import java.util.List;

/** Home's More page, My Performance: the user's leads counted by status (to date, this month) and by how long they wait; a status opens its leads of this month. */
public class PerformanceTest extends LeadsHomeTestBase {

	@Test
	public void theUsersLeadsAreCountedByStatusAndWaitingTimeAndAStatusOpensItsLeads() throws Exception {
		String status = "Sanctioned " + unique();
		addLead(status, LocalDate.now() + "T09:00:00");
		addLead(status, LocalDate.now().minusMonths(2) + "T09:00:00");
		// a status with no lead this month, on a row above
		addLead("Withdrawn " + unique(), LocalDate.now().minusMonths(2) + "T09:00:00");
		tap(more(openHome()).myIncentives);
		PerformanceActivity performance = waitFor(PerformanceActivity.class, WAIT);
		assertNotNull(performance);
		assertTrue(messages().toString(), runUntil(() -> rowOf(performance.mApplicantListView, status) >= 0
				&& performance.mQueueListView.getAdapter() != null, WAIT));
		// to date 2, this month 1 (a row shows: to date, this month, status)
		String row = rows(performance.mApplicantListView).get(rowOf(performance.mApplicantListView, status));
		assertEquals("2 1 " + status, row);
		List<String> queue = rows(performance.mQueueListView);
		int leads = 0;
		for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(server().store.json("leads")).getAsJsonArray()) {
			JsonObject l = e.getAsJsonObject();
			if ((l.has("createdBy") && l.get("createdBy").getAsString().equals("agent1@demo.example")) || (l.has("assignedTo") && l.get("assignedTo").getAsString().equals("agent1@demo.example")))
				if ((l.has("createdDate") && l.get("createdDate").getAsString().length() >= 10) || (l.has("lastModifiedDate") && l.get("lastModifiedDate").getAsString().length() >= 10))
					leads++;
		}
		// a row shows: leads, days without update
		assertEquals(queue.toString(), leads + " Total", queue.get(queue.size() - 1));
		assertTrue(queue.toString(), queue.get(0).endsWith(" 0-7 days") && queue.get(3).endsWith(" Above 30 days"));

		clickRow(performance.mApplicantListView, status);
		MyLeadListActivity list = waitFor(MyLeadListActivity.class, WAIT);
		assertNotNull(list);
		assertEquals(1, list.mLeadList.size());
		assertEquals(status, list.mLeadList.get(0).getApplicationStatus());
	}

	static void addLead(String status, String created) {
		String suffix = unique();
		JsonObject lead = new JsonObject();
		lead.addProperty("leadId", "L-PRF-" + suffix);
		lead.addProperty("applicationNumber", "PRF" + suffix.toUpperCase());
		lead.addProperty("firstName", "Tanvi");
		lead.addProperty("lastName", "Mane" + suffix);
		lead.addProperty("applicationStatus", status);
		lead.addProperty("createdBy", "agent1@demo.example");
		lead.addProperty("assignedTo", "agent1@demo.example");
		lead.addProperty("createdDate", created);
		addRecord("leads", lead);
	}
}
