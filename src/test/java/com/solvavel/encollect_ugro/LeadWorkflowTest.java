/*
 * Walks leads through My Leads, My Queue and the workflow forms, then checks the server's store
 * and the screens. Most tests create a lead through Add Lead with addLead, or store one directly
 * with storeLead or storeUpdatedLead. They reach it through chained helpers: openQueue, queueList
 * and queueSummary, or leadsSummary and then a level page. Tests that make the server refuse or
 * record a request swap its handler and restore the saved one in finally. settled waits until
 * requests and the main looper go quiet, and both @Before methods run before every test.
 */
package com.solvavel.encollect_ugro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.solvavel.commons.activity.MainActivity;
import com.solvavel.e2e.activity.AddLeadLevel1DynamicFragment;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.FieldVerificationActivity;
import com.solvavel.e2e.activity.MyLeadLevel1Fragment;
import com.solvavel.e2e.activity.MyLeadLevel2Fragment;
import com.solvavel.e2e.activity.MyLeadLevel3Fragment;
import com.solvavel.e2e.activity.MyLeadMainActivity;
import com.solvavel.e2e.activity.MyLeadUpdateActionActivity;
import com.solvavel.e2e.activity.MyLeadsRecentUpdatesActivity;
import com.solvavel.e2e.activity.MyLeadsSearchFragment;
import com.solvavel.e2e.activity.MyleadsSummaryActivity;
import com.solvavel.e2e.activity.MyQueue.MyQueueLevel1Fragment;
import com.solvavel.e2e.activity.MyQueue.MyQueueLevel2Fragment;
import com.solvavel.e2e.activity.MyQueue.MyQueueLevel3Fragment;
import com.solvavel.e2e.activity.MyQueue.MyQueueListActivity;
import com.solvavel.e2e.activity.MyQueue.MyQueueMainActivity;
import com.solvavel.e2e.activity.MyQueue.MyQueueSummaryActivity;
import com.solvavel.e2e.activity.PersonalDiscussionActivity;
import com.solvavel.e2e.activity.TitleVerificationActivity;
import com.solvavel.e2e.activity.TrailHistoryActivity;
import com.solvavel.e2e.activity.UpdateApplicationStatusActivity;
import com.solvavel.e2e.activity.UpdateDocumentStatusActivity;
import com.solvavel.e2e.activity.UpdateTrail;
import com.solvavel.e2e.activity.UpdateValuationTabActivity;
import com.solvavel.e2e.activity.WorkFLowHistoryActivity;
import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.MyLeads;
import com.solvavel.e2e.activity.converts.MyQueue;
import com.solvavel.e2e.activity.converts.MyLeadsParentFragment;
import com.solvavel.e2e.uploadDoc.DocumentsType;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;
import com.solvavel.encollect_ugro.leads.DeviceAbsSpinnerShadow;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Function;

import stubs.server.Reply;
import stubs.server.StubServer;

/**
 * My leads, my queue and the workflow updates, on a lead made through Add Lead's screens or on
 * leads that each test stores on the server stand-in for itself (seed-like records of agent1).
 */
@Config(shadows = DeviceAbsSpinnerShadow.class)
public class LeadWorkflowTest extends LeadsHomeTestBase {
	/**
	 * Hides the inherited WAIT, so every wait in this class that names WAIT uses this value.
	 */
	static final long WAIT = 20000;

	@Before
	public void locationKnown() {
		// Granted permissions and a simulated GPS fix let location requests succeed without a
		// prompt.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION);
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(18.52);
		fix.setLongitude(73.85);
		// The fix is stamped with the current wall-clock and elapsed-realtime times, so it reads
		// as new on either clock.
		fix.setTime(System.currentTimeMillis());
		fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.simulateLocation(fix);
	}

	/** Each test starts with no document picked, as a new process would (the documents screens keep their picks in statics). */
	@Before
	public void noDocumentPicked() {
		// The documents screens' picks live in static lists that survive from one test to the next
		// in the same process; clearing them keeps one test's picks out of another's saves.
		UploadDoc_Helper.clearAllStaticData();
	}

	@Test
	public void aLeadMadeThroughTheScreensIsFoundBySearchAndOpensAtEachLevel() throws Exception {
		// The unique suffix makes the name search match this lead only, so exactly one row is
		// expected.
		String last = "Iyer" + unique();
		newPersonalLoanLead("Meera", last);
		// the result tab lists the lead found
		ListView found = searchLeads(openHome(), "Meera " + last);
		assertEquals(1, found.getCount());
		assertTrue(rows(found).get(0), rows(found).get(0).contains("Meera"));
		// Tapping the first row, the only one, opens that lead's summary.
		found.performItemClick(found.getChildAt(0), 0, 0);

		// its summary, then each of its three levels
		MyleadsSummaryActivity summary = waitFor(MyleadsSummaryActivity.class, WAIT);
		assertNotNull(messages().toString(), summary);
		// The id comes from the stored record found by last name, and the summary must hold the
		// same lead.
		String id = record("leads", "lastName", last).get("leadId").getAsString();
		assertEquals(id, summary.leadID);
		assertTrue(describe(summary), describe(summary).contains(record("leads", "lastName", last).get("applicationNumber").getAsString()));
		View[] levels = {summary.level1Btn, summary.level2Btn, summary.level3Btn};
		for (int level = 0; level < 3; level++) {
			levels[level].performClick();
			AddLead form = waitFor(AddLead.class, WAIT);
			assertNotNull(messages().toString(), form);
			assertEquals("My Leads", form.toolbarText.getText().toString());
			// The lambda needs an effectively final copy of the loop variable.
			int page = level;
			// Each level button opens the Add Lead pager on its own page: level 1 on page 0, level
			// 2 on page 1, level 3 on page 2.
			assertTrue("level " + (level + 1), clocked(() -> form.viewPager.getCurrentItem() == page, WAIT));
			if (level == 0)
				// the form that the lead's template builds, with the lead's values
				assertTrue(messages().toString(), clocked(() -> form.adapter.getLevel1().parentLayout.findViewWithTag("lastName") != null
						&& last.equals(((EditText) form.adapter.getLevel1().parentLayout.findViewWithTag("lastName")).getText().toString()), WAIT));
			// Closing the form returns to the summary, whose next level button is clicked on the
			// following pass.
			form.finish();
			assertNotNull(waitFor(MyleadsSummaryActivity.class, WAIT));
		}
	}

	@Test
	public void aStatusUpdateMovesTheLeadAndShowsInItsHistoryAndRecentUpdates() throws Exception {
		String id = addLead("Nair");
		queueSummary(waitFor(Home.class, WAIT), "Nair").updateappstatusButton.performClick();
		UpdateApplicationStatusActivity form = waitFor(UpdateApplicationStatusActivity.class, WAIT);
		assertNotNull(messages().toString(), form);
		// The status list loads from the server; more than one entry means the choices have
		// arrived.
		assertTrue(messages().toString(), runUntil(() -> form.changetoAppStatus.getCount() > 1, WAIT));
		choose(form.changetoAppStatus, "Documents Pending");
		form.updateFeedbackBtn.performClick();
		Home home = waitFor(Home.class, WAIT);
		assertNotNull(messages().toString(), home);
		// The screen shows "Documents Pending" while the store keeps the value without the space.
		assertEquals("DocumentsPending", field(id, "applicationStatus"));

		// the lead's trail history and workflow history, from its summary again
		MyQueueSummaryActivity summary = queueSummary(home, "Nair");
		summary.trailHistoryButton.performClick();
		TrailHistoryActivity trail = waitFor(TrailHistoryActivity.class, WAIT);
		assertNotNull(messages().toString(), trail);
		// addLead leaves the lead at LevelOneSubmitted, so the history shows that transition to
		// the new status.
		assertTrue(runUntil(() -> rows(trail.trailHistoryListView).toString().contains("LevelOneSubmitted -> DocumentsPending"), WAIT));
		trail.finish();
		assertNotNull(waitFor(MyQueueSummaryActivity.class, WAIT));
		summary.workflowHistoryButton.performClick();
		WorkFLowHistoryActivity workflow = waitFor(WorkFLowHistoryActivity.class, WAIT);
		assertNotNull(messages().toString(), workflow);
		assertTrue(runUntil(() -> rows(workflow.trailHistoryListView).toString().contains("LevelOneSubmitted -> DocumentsPending"), WAIT));

		// the recent updates, the lead first
		MyLeadMainActivity main = (MyLeadMainActivity) launch(new Intent(RuntimeEnvironment.getApplication(), MyLeadMainActivity.class));
		main.recentUpdateBtn.performClick();
		MyLeadsRecentUpdatesActivity recent = waitFor(MyLeadsRecentUpdatesActivity.class, WAIT);
		assertNotNull(messages().toString(), recent);
		assertTrue(runUntil(() -> recent.recentUpdatesLV.getCount() > 0, WAIT));
		// The lead just updated comes first; addLead gives every lead the first name Ravi.
		assertTrue(rows(recent.recentUpdatesLV).toString(), rows(recent.recentUpdatesLV).get(0).contains("Ravi Nair"));
	}

	@Test
	public void aTrailUpdateShowsInTheTrailHistory() throws Exception {
		String id = addLead("Kulkarni");
		UpdateTrail form = updateTrail(waitFor(Home.class, WAIT), "Kulkarni");
		choose(form.dispositiongroup, "Contacted");
		choose(form.changetodispositioncodeET, "Interested");
		// The date field takes day-month-year text; today's date is within the allowed range.
		form.nextactiondateEt.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.ROOT).format(new Date()));
		form.remarksET.setText("Met at the shop, documents next week");
		form.updateFeedbackBtn.performClick();
		Home home = waitFor(Home.class, WAIT);
		assertNotNull(messages().toString(), home);
		assertTrue(messages().toString(), shown("Trail updated Successfully!"));
		// The trail is stored as a JSON array string, and its last element is the entry this
		// update added.
		JSONArray stored = new JSONArray(field(id, "trail"));
		JSONObject last = stored.getJSONObject(stored.length() - 1);
		assertEquals("Contacted", last.getString("dispositionGroup"));
		// The chosen disposition "Interested" is stored under its code INT.
		assertEquals("INT", last.getString("dispositionCode"));

		leadsSummary(home, "Kulkarni").trailHistoryButton.performClick();
		TrailHistoryActivity trail = waitFor(TrailHistoryActivity.class, WAIT);
		assertNotNull(messages().toString(), trail);
		assertTrue(runUntil(() -> rows(trail.trailHistoryListView).toString().contains("Met at the shop"), WAIT));
	}

	@Test
	public void aTrailUpdatedBeforeAnyFixChecksTheSettingsOnce() throws Exception {
		addLead("Bhosale");
		UpdateTrail form = updateTrail(waitFor(Home.class, WAIT), "Bhosale");
		choose(form.dispositiongroup, "Contacted");
		choose(form.changetodispositioncodeET, "Interested");
		form.nextactiondateEt.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.ROOT).format(new Date()));
		// the settings check passes, but the device has no fix
		gpsOffWithoutFix();
		try {
			form.updateFeedbackBtn.performClick();
			// the check does not start itself again
			assertTrue(mainLooperComesToRest());
			assertTrue(messages().toString(), runUntil(() -> shown("Trail updated Successfully!"), WAIT));
		} finally {
			ShadowSettingsApi.answering = false;
		}
	}

	@Test
	public void theQueueListsWhatIsAssignedToTheUser() throws Exception {
		// Two leads go into the store, one assigned to agent1, the signed-in user, and one to
		// agent2. Only the first should be listed.
		String id = storeLead("Suresh", "Pillai", "Assigned", "supervisor1", "agent1@demo.example");
		storeLead("Kavita", "Rane", "Assigned", "supervisor1", "agent2@demo.example");
		Home home = openHome();
		MyQueueMainActivity queue = openQueue(home);
		choose(queue.productSpinner, "Personal Loan");
		// The sub-product list fills only after a product is chosen.
		assertTrue(clocked(() -> queue.subproductidspinner.getCount() > 1, WAIT));
		choose(queue.subproductidspinner, "Salaried");
		tap(queue.searchBtn);
		MyQueueListActivity list = waitFor(MyQueueListActivity.class, WAIT);
		assertNotNull(messages().toString(), list);
		assertTrue(runUntil(() -> list.leadsListView.getCount() > 0, WAIT));
		String shown = rows(list.leadsListView).toString();
		assertTrue(shown, shown.contains("Suresh"));
		// The agent2 lead must not appear in agent1's queue.
		assertFalse(shown, shown.contains("Kavita"));

		// the lead opens at its summary; its field verification (as its level-3 page opens it)
		// shows the queue's third level
		list.leadsListView.performItemClick(list.leadsListView.getChildAt(0), 0, 0);
		MyQueueSummaryActivity summary = waitFor(MyQueueSummaryActivity.class, WAIT);
		assertNotNull(messages().toString(), summary);
		// The summary publishes the opened lead in a static field, which screens launched later
		// read.
		assertEquals(id, MyQueueSummaryActivity.myLeadID);
		// Launched directly, the field verification screen picks up the lead that the summary just
		// set.
		FieldVerificationActivity verification = (FieldVerificationActivity) launch(new Intent(RuntimeEnvironment.getApplication(), FieldVerificationActivity.class));
		assertEquals("Field Verification", verification.toolbarText.getText().toString());
		// Page index 2 is the third of the pager's three levels.
		assertEquals(2, verification.viewPager.getCurrentItem());
	}

	@Test
	public void aQueueSearchByTheCustomerNameListsThatLeadOnly() throws Exception {
		String last = "Pillai" + unique();
		storeLead("Suresh", last, "Assigned", "supervisor1", "agent1@demo.example");
		// Both leads share the first name, so only the unique last name in the search separates
		// them.
		storeLead("Suresh", "Rao" + unique(), "Assigned", "supervisor1", "agent1@demo.example");
		// The customer-name field is searched here, where queueSummary searches the applicant-name
		// field.
		MyQueueListActivity list = queueList(openHome(), queue -> queue.customerName, "Suresh " + last);
		assertEquals(rows(list.leadsListView).toString(), 1, list.leadsListView.getCount());
		assertTrue(rows(list.leadsListView).toString(), rows(list.leadsListView).get(0).contains(last));
	}

	@Test
	public void anUpdateActionFromTheLeadsSummaryIsStored() throws Exception {
		String id = addLead("Shetty");
		Home home = waitFor(Home.class, WAIT);
		MyleadsSummaryActivity summary = leadsSummary(home, "Shetty");
		// The update action button needs the summary's lead data, which arrives asynchronously.
		assertTrue(runUntil(() -> summary.leadSummary != null, WAIT));
		summary.updateActionBtn.performClick();
		MyLeadUpdateActionActivity form = waitFor(MyLeadUpdateActionActivity.class, WAIT);
		assertNotNull(messages().toString(), form);
		choose(form.assignToSpinner, "Self");
		choose(form.nextActionSpinner, "Call back to sell");
		choose(form.leadStatusSpinner, "Warm");
		// Waits until each spinner's selection has reached the form's fields, so the submit below
		// reads the chosen values.
		assertTrue(clocked(() -> "Self".equals(form.assignTo) && "Call back to sell".equals(form.nextAction) && "Warm".equals(form.leadStatus), WAIT));
		form.nextActionDateEt.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.ROOT).format(new Date()));
		form.updateActionBtn.performClick();
		// Remarks are still empty, so the first submit is refused with the mandatory-fields
		// message.
		assertTrue(messages().toString(), runUntil(() -> shown("Please enter all mandatory fields"), WAIT));

		form.remarksEt.setText("Wants a call on Monday");
		form.updateActionBtn.performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(messages().toString(), runUntil(() -> shown("Successfully updated"), WAIT));
		assertNotNull(waitFor(Home.class, WAIT));
		assertEquals("Wants a call on Monday", field(id, "remarks"));
		assertEquals("Call back to sell", field(id, "actionNeeded"));
		assertEquals("Warm", field(id, "leadStatus"));
	}

	@Test
	public void theQueueLeadsValuationAndDiscussionTabsShowTheirStoredPhotos() throws Exception {
		String id = addLead("Kamat");
		Home home = waitFor(Home.class, WAIT);
		// A personal discussion document is stored directly for the lead, with a seed file name.
		// The discussion tab then has a stored photo to show without taking one.
		server().store.add("leadDocuments", new JSONObject().put("id", "PD" + id).put("leadId", id).put("typeId", "PersonalDiscussionDocument")
				.put("fileName", "seed00000001_IDProof.png").put("path", "documents/seed00000001_IDProof.png").toString());
		// the valuation's photo, taken with its camera button, is filed on the lead by its Submit
		queueSummary(home, "Kamat").valuationTab.performClick();
		UpdateValuationTabActivity taken = waitFor(UpdateValuationTabActivity.class, WAIT);
		assertNotNull(messages().toString(), taken);
		taken.mediauploadButton.performClick();
		// The camera button starts an activity for result. The shadow hands that intent back so
		// the test can answer it with an 8×8 bitmap.
		Intent camera = shadowOf(taken).getNextStartedActivityForResult().intent;
		shadowOf(taken).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		select(taken.valResultId, "Approved");
		taken.submitButton.performClick();
		// The valuation photo is filed only after Submit, so the test waits for the lead's
		// document list to name the valuation document type.
		assertTrue(messages().toString(), runUntil(() -> filed(id).contains("ValuationDocument"), WAIT));
		MyQueueSummaryActivity summary = waitFor(MyQueueSummaryActivity.class, WAIT);
		assertNotNull(messages().toString(), summary);
		assertTrue(runUntil(() -> summary.leadSummary != null, WAIT));
		summary.valuationTab.performClick();
		UpdateValuationTabActivity valuation = waitFor(UpdateValuationTabActivity.class, WAIT);
		assertNotNull(messages().toString(), valuation);
		// The view button becomes visible only once the tab has found a stored document for the
		// lead.
		assertTrue(runUntil(() -> valuation.viewDocument.getVisibility() == View.VISIBLE, WAIT));
		valuation.viewDocument.performClick();
		assertTrue(runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(R.id.documentImageView) != null, WAIT));
		// The dialog is dismissed so the next check reads the discussion tab's own dialog.
		ShadowDialog.getLatestDialog().dismiss();
		valuation.finish();

		assertNotNull(waitFor(MyQueueSummaryActivity.class, WAIT));
		// summary is still the same queue summary instance, back on top after the valuation screen
		// finished.
		summary.personalTab.performClick();
		PersonalDiscussionActivity discussion = waitFor(PersonalDiscussionActivity.class, WAIT);
		assertNotNull(messages().toString(), discussion);
		assertTrue(runUntil(() -> discussion.viewDocument.getVisibility() == View.VISIBLE, WAIT));
		discussion.viewDocument.performClick();
		assertTrue(runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), WAIT));
	}

	@Test
	public void bothPhotosOfTheDiscussionAreUploadedAndFiledByItsSubmit() throws Exception {
		String id = addLead("Rao");
		queueSummary(waitFor(Home.class, WAIT), "Rao").personalTab.performClick();
		PersonalDiscussionActivity discussion = waitFor(PersonalDiscussionActivity.class, WAIT);
		assertNotNull(messages().toString(), discussion);
		// The number of uploads before the submit; only uploads added after it are inspected
		// below.
		int before = count("uploads");
		// its first media button, then its second: a photo each
		for (View media : new View[] {discussion.pdMedia1, discussion.pdMedia2}) {
			media.performClick();
			Intent camera = shadowOf(discussion).getNextStartedActivityForResult().intent;
			// Each media button starts its own camera request, so each is answered right after its
			// click, before the next button.
			shadowOf(discussion).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		}
		discussion.updatePersonalDiscussionButton.performClick();
		assertTrue(messages().toString(), runUntil(() -> count("uploads") > before, WAIT));
		List<String> sent = new ArrayList<>();
		// The uploads past the old count are the ones this submit sent, in order.
		JSONArray uploads = new JSONArray(server().store.json("uploads"));
		for (int i = before; i < uploads.length(); i++)
			sent.add(uploads.getJSONObject(i).getString("originalName"));
		// The two photos are sent under the names upload1 and upload2.
		assertTrue(sent.toString(), sent.contains("upload1") && sent.contains("upload2"));
		// and each is filed on the lead
		assertTrue(messages().toString(), runUntil(() -> filed(id).contains("_upload1") && filed(id).contains("_upload2"), WAIT));
	}

	@Test
	public void aDocumentStatusFromTheQueueSummaryShowsInItsTrailHistory() throws Exception {
		String id = addLead("Bhatt");
		// A second lead, already at LevelOneSubmitted and assigned to agent1, exists only to have
		// its summary opened in between.
		storeLead("Ravi", "Deshpande", "LevelOneSubmitted", "agent1@demo.example", "agent1@demo.example");
		Home home = waitFor(Home.class, WAIT);
		MyQueueSummaryActivity summary = queueSummary(home, "Bhatt");
		// before each button: its dashboard button to Home, another lead's summary, Back twice
		Runnable elsewhere = () -> {
			tap(summary.dashBoardButton);
			((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			Home again = waitFor(Home.class, WAIT);
			leadsSummary(again, "Deshpande").finish();
			again.finish();
		};
		elsewhere.run();
		UpdateDocumentStatusActivity form = documentStatusReceived(summary);
		form.remarksET.setText("Salary slips in hand");
		// Granting the form's permissions up front lets the submit go ahead without a permission
		// request.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(form.permissionsRequired);
		form.updateFeedbackBtn.performClick();
		assertTrue(messages().toString(), runUntil(() -> shown("Feedback posted successfully"), WAIT));
		// The remark is stored in the trail of this test's lead, found by id, not the other
		// lead's.
		assertTrue(field(id, "trail"), field(id, "trail").contains("Salary slips in hand"));

		assertNotNull(waitFor(MyQueueSummaryActivity.class, WAIT));
		// The same detour runs again before the trail history button, so the history too must show
		// this lead's entries.
		elsewhere.run();
		summary.trailHistoryButton.performClick();
		TrailHistoryActivity trail = waitFor(TrailHistoryActivity.class, WAIT);
		assertNotNull(messages().toString(), trail);
		assertTrue(messages().toString(), runUntil(() -> rows(trail.trailHistoryListView).toString().contains("Received"), WAIT));
		assertTrue(rows(trail.trailHistoryListView).toString().contains("Salary slips in hand"));
	}

	@Test
	public void aDocumentStatusKeepsItsNextActionDateAndTimeInTheTrail() throws Exception {
		String id = addLead("Kini");
		UpdateDocumentStatusActivity form = documentStatusReceived(queueSummary(waitFor(Home.class, WAIT), "Kini"));
		// Five days ahead is 5 × 24 × 3600 × 1000 = 432,000,000 ms, which is inside the 30-day
		// limit.
		Date day = new Date(System.currentTimeMillis() + 5L * 24 * 3600 * 1000);
		form.nextactiondateEt.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.ROOT).format(day));
		// The hour and minute spinners are static fields of the form's class, not fields of the
		// instance.
		choose(UpdateDocumentStatusActivity.timeinhrs, "11");
		choose(UpdateDocumentStatusActivity.timeinmins, "30");
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(form.permissionsRequired);
		form.updateFeedbackBtn.performClick();
		assertTrue(messages().toString(), runUntil(() -> shown("Feedback posted successfully"), WAIT));
		JSONArray stored = new JSONArray(field(id, "trail"));
		// The form takes day-month-year text, and the trail stores year-month-day followed by the
		// chosen time, for example " 11:30" from hours 11 and minutes 30.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(day) + " 11:30", stored.getJSONObject(stored.length() - 1).getString("ptpDate"));
	}

	@Test
	public void aDocumentStatusSubmittedWithGpsOffBeforeAnyFixChecksTheSettingsOnce() throws Exception {
		String id = addLead("Hegde");
		UpdateDocumentStatusActivity form = documentStatusReceived(queueSummary(waitFor(Home.class, WAIT), "Hegde"));
		form.remarksET.setText("Statements awaited");
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(form.permissionsRequired);
		// the settings check passes, but the device has no fix yet
		gpsOffWithoutFix();
		try {
			form.updateFeedbackBtn.performClick();
			// the check does not start itself again
			assertTrue(mainLooperComesToRest());
			assertTrue(messages().toString(), runUntil(() -> shown("Feedback posted successfully"), WAIT));
			assertTrue(field(id, "trail"), field(id, "trail").contains("Statements awaited"));
		} finally {
			ShadowSettingsApi.answering = false;
		}
	}

	@Test
	public void aDocumentStatusIsPostedOnceThePermissionsItAskedForAreGranted() throws Exception {
		String id = addLead("Shenoy");
		UpdateDocumentStatusActivity form = documentStatusReceived(queueSummary(waitFor(Home.class, WAIT), "Shenoy"));
		form.remarksET.setText("Deeds in hand");
		// Denying the camera makes the submit request permissions instead of posting.
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
		form.updateFeedbackBtn.performClick();
		step();
		// the user grants what the form asked for: each result PERMISSION_GRANTED (0)
		ShadowActivity.PermissionsRequest asked = shadowOf(form).getLastRequestedPermission();
		assertNotNull(asked);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
		// A new int array is all zeros, and zero is PERMISSION_GRANTED, so every requested
		// permission is reported as granted.
		form.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
		assertTrue(messages().toString(), runUntil(() -> shown("Feedback posted successfully"), WAIT));
		assertTrue(field(id, "trail"), field(id, "trail").contains("Deeds in hand"));
	}

	@Test
	public void aTrailWithoutItsNextActionDateShowsTheFormsMessage() throws Exception {
		addLead("Joshi");
		UpdateTrail form = updateTrail(waitFor(Home.class, WAIT), "Joshi");
		choose(form.dispositiongroup, "Not Contacted");
		choose(form.changetodispositioncodeET, "Not Reachable");
		// No next action date was set, so the submit is refused and the form stays on top.
		form.updateFeedbackBtn.performClick();
		assertTrue(messages().toString(), runUntil(() -> shown("Please select Next Action Date"), WAIT));
		assertTrue(top() instanceof UpdateTrail);
	}

	@Test
	public void aNextActionDateFortyDaysAheadShowsTheFormsMessage() throws Exception {
		addLead("Sawant");
		UpdateTrail form = updateTrail(waitFor(Home.class, WAIT), "Sawant");
		choose(form.dispositiongroup, "Contacted");
		choose(form.changetodispositioncodeET, "Call Back");
		// Forty days is 40 × 24 × 3600 × 1000 = 3,456,000,000 ms. That is above the largest int,
		// so the L suffix keeps the arithmetic in long.
		form.nextactiondateEt.setText(new SimpleDateFormat("dd-MM-yyyy", Locale.ROOT).format(new Date(System.currentTimeMillis() + 40L * 24 * 3600 * 1000)));
		form.updateFeedbackBtn.performClick();
		assertTrue(messages().toString(), runUntil(() -> shown("Next action date cannot be more than 30 days."), WAIT));
		assertTrue(top() instanceof UpdateTrail);
	}

	@Test
	public void aLeadSearchWithoutItsProductShowsTheFormsMessage() throws Exception {
		Home home = openHome();
		home.linearLayoutLeads.performClick();
		// Home's Leads tab is page 2 of its pager, created only after the click is handled.
		assertTrue(runUntil(() -> LoginFlowTest.page(home, 2) != null, WAIT));
		MyLeadsParentFragment leads = (MyLeadsParentFragment) LoginFlowTest.page(home, 2);
		// The leads fragment has its own pager, whose page 0 is the search form.
		assertTrue(runUntil(() -> child(leads, 0) != null, WAIT));
		tap(((MyLeadsSearchFragment) child(leads, 0)).searchBtn);
		assertTrue(messages().toString(), runUntil(() -> shown("Please Select Product Type"), WAIT));
		// The pager stays on the search page instead of moving on to the results.
		assertEquals(0, leads.viewPager.getCurrentItem());
	}

	@Test
	public void aQueueSearchWithoutItsSubProductShowsTheFormsMessage() throws Exception {
		MyQueueMainActivity queue = openQueue(openHome());
		// A product is chosen but no sub-product, so the sub-product is the only missing choice.
		choose(queue.productSpinner, "Personal Loan");
		tap(queue.searchBtn);
		assertTrue(messages().toString(), runUntil(() -> shown("Please Select Sub Product Type"), WAIT));
		assertTrue(top() instanceof MyQueueMainActivity);
	}

	@Test
	public void aRecentUpdatesSearchWithoutTextShowsTheFormsMessage() throws Exception {
		openHome();
		MyLeadsRecentUpdatesActivity recent = (MyLeadsRecentUpdatesActivity) launch(new Intent(RuntimeEnvironment.getApplication(), MyLeadsRecentUpdatesActivity.class));
		// The search field is left empty when Search is tapped.
		recent.saveButton.performClick();
		assertTrue(messages().toString(), runUntil(() -> shown("Please enter lead name/product name"), WAIT));
	}

	@Test
	public void aRecentUpdatesSearchResultsPhoneIconDialsThatLead() throws Exception {
		String last = "Bhat" + unique();
		// Two updated leads, each with its own phone number and a unique last name, so the search
		// keeps only the first.
		storeUpdatedLead(last, "9800000001", "2000-01-01T10:00:00");
		storeUpdatedLead("Rao" + unique(), "9800000002", "2000-01-02T10:00:00");
		openHome();
		MyLeadMainActivity main = launch(MyLeadMainActivity.class);
		main.recentUpdateBtn.performClick();
		MyLeadsRecentUpdatesActivity recent = waitFor(MyLeadsRecentUpdatesActivity.class, WAIT);
		assertNotNull(messages().toString(), recent);
		recent.searchET.setText(last);
		recent.saveButton.performClick();
		assertTrue(runUntil(() -> recent.recentUpdatesLV.getCount() == 1 && recent.recentUpdatesLV.getChildAt(0) != null, WAIT));
		// The touch handler is called directly on the row's phone icon with an ACTION_UP event at
		// the origin.
		recent.onTouch(recent.recentUpdatesLV.getChildAt(0).findViewById(R.id.phoneIV), MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		assertTrue(messages().toString(), runUntil(() -> otherApps.stream().anyMatch(i -> Intent.ACTION_DIAL.equals(i.getAction())), WAIT));
		// The most recent intent sent to another app dials the number of the searched lead, not
		// the other lead.
		assertEquals("tel:9800000001", otherApps.get(otherApps.size() - 1).getData().toString());
	}

	@Test
	public void aQueueLeadsValuationAndTitleVerificationAreStoredAndReopenWithTheirOwnValues() throws Exception {
		String id = addLead("Gupta");
		Home home = waitFor(Home.class, WAIT);
		queueSummary(home, "Gupta").valuationTab.performClick();
		UpdateValuationTabActivity valuation = waitFor(UpdateValuationTabActivity.class, WAIT);
		assertNotNull(messages().toString(), valuation);
		valuation.propertyaddressID.setText("Flat 4, Aundh, Pune");
		valuation.actualhtinft.setText("36");
		valuation.permissiblehtinft.setText("42");
		// select picks the result on the valuation screen's own control, which this class's choose
		// helper is not used for.
		select(valuation.valResultId, "Approved");
		valuation.submitButton.performClick();
		assertTrue(messages().toString(), runUntil(() -> shown("Valuation added successfully"), WAIT));

		MyQueueSummaryActivity summary = waitFor(MyQueueSummaryActivity.class, WAIT);
		assertNotNull(summary);
		summary.titleTab.performClick();
		TitleVerificationActivity title = waitFor(TitleVerificationActivity.class, WAIT);
		assertNotNull(messages().toString(), title);
		title.refNoEdit.setText("TV-77");
		title.propertyAddressEdit.setText("Plot 12, Baner Road, Pune");
		title.propertyEvidenceEdit.setText("Sale deed 2019");
		choose(title.resultSpinner, "Approved");
		title.findViewById(R.id.titleSubmitButton).performClick();
		assertTrue(messages().toString(), runUntil(() -> shown("Title verification added successfully"), WAIT));
		// The title verification is stored as a JSON string on the lead, with the reference under
		// ReferenceNo.
		assertEquals("TV-77", new JSONObject(field(id, "titleVerification")).getString("ReferenceNo"));

		MyQueueSummaryActivity again = waitFor(MyQueueSummaryActivity.class, WAIT);
		assertNotNull(again);
		again.titleTab.performClick();
		TitleVerificationActivity reopened = waitFor(TitleVerificationActivity.class, WAIT);
		assertNotNull(reopened);
		// The reopened form loads its stored values asynchronously, so the test waits for the
		// reference first and then reads the other fields.
		assertTrue(runUntil(() -> "TV-77".equals(reopened.refNoEdit.getText().toString()), WAIT));
		assertEquals("Plot 12, Baner Road, Pune", reopened.propertyAddressEdit.getText().toString());
		assertEquals("Sale deed 2019", reopened.propertyEvidenceEdit.getText().toString());
		assertEquals("Approved", reopened.resultSpinner.getSelectedItem());

		reopened.finish();
		// The valuation reopens with its own stored values, not those of the title form.
		waitFor(MyQueueSummaryActivity.class, WAIT).valuationTab.performClick();
		UpdateValuationTabActivity valuationAgain = waitFor(UpdateValuationTabActivity.class, WAIT);
		assertNotNull(valuationAgain);
		assertTrue(runUntil(() -> "36".equals(valuationAgain.actualhtinft.getText().toString()), WAIT));
		assertEquals("42", valuationAgain.permissiblehtinft.getText().toString());
		assertEquals("Flat 4, Aundh, Pune", valuationAgain.propertyaddressID.getText().toString());
	}

	@Test
	public void goingToTheDashboardFromALeadsLevelThreeDropsItsSavedForm() throws Exception {
		addLead("Menon");
		MyLeadLevel3Fragment level3 = myLeadsLevelThree("Menon");
		// The level pages keep their form in the LevelData preferences, which must hold data once
		// level 3 is open.
		SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences("LevelData", Context.MODE_PRIVATE);
		assertFalse(saved.getAll().isEmpty());
		level3.dashBoardButton.performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertNotNull(waitFor(Home.class, WAIT));
		// Confirming the dashboard dialog empties those preferences.
		assertTrue(saved.getAll().toString(), saved.getAll().isEmpty());
	}

	@Test
	public void theLevelsOfMyLeadsAndMyQueueOpenWithNoLeadSummaryCached() throws Exception {
		addLead("Hegde");
		queueSummary(waitFor(Home.class, WAIT), "Hegde");
		// the cached summary gone, as Home's My Leads button leaves it (each screen's lead fetch stores it again)
		SharedPreferences cached = RuntimeEnvironment.getApplication().getSharedPreferences("myleadsummary", Context.MODE_PRIVATE);
		// The cached summary is removed so each level must fetch the lead itself.
		cached.edit().remove("myleadsummarydata").commit();
		// at level 2, each pager makes its levels 1 and 3 as well
		MyLeads leads = (MyLeads) launch(new Intent(RuntimeEnvironment.getApplication(), MyLeads.class).putExtra("page", 1));
		assertTrue(messages().toString(), runUntil(() -> page(leads, 0) != null && page(leads, 2) != null, WAIT));
		// Each neighbouring page shows a field that only its own form builds, so both built their
		// forms without the cached summary.
		assertTrue(runUntil(() -> ((MyLeadLevel1Fragment) page(leads, 0)).parentLayout.findViewWithTag("lastName") != null
				&& ((MyLeadLevel3Fragment) page(leads, 2)).parentLayout.findViewWithTag("permanentPincode") != null, WAIT));
		// My Leads' fetch stored the summary again, so it is removed once more before My Queue
		// opens.
		cached.edit().remove("myleadsummarydata").commit();
		MyQueue queue = (MyQueue) launch(new Intent(RuntimeEnvironment.getApplication(), MyQueue.class).putExtra("page", 1));
		assertTrue(messages().toString(), runUntil(() -> page(queue, 0) != null && page(queue, 2) != null, WAIT));
		assertTrue(runUntil(() -> ((MyQueueLevel1Fragment) page(queue, 0)).parentLayout.findViewWithTag("lastName") != null
				&& ((MyQueueLevel3Fragment) page(queue, 2)).parentLayout.findViewWithTag("permanentPincode") != null, WAIT));
	}

	@Test
	public void aPolicyCheckRefusedAfterTheLevelThreeOtpShowsTheErrorAndNoCreditScore() throws Exception {
		addLead("Mehta");
		MyLeadLevel3Fragment level3 = myLeadsLevelThree("Mehta");
		fillLevelThree(level3.parentLayout);
		chooseDecisionEngine(level3.spinnerDecisionEngine);
		level3.submitButton.performClick();
		// The save leads to the OTP step: its button becomes enabled and the page holds the lead's
		// mobile number.
		assertTrue(messages().toString(), runUntil(() -> level3.otpVerification.isEnabled() && !level3.mobileNo.isEmpty(), WAIT));
		policyCheckRefusedAfterOtp(level3.otpVerification);
	}

	@Test
	public void aLevelThreeSaveOfALeadAtLevelTwoSubmittedSendsItAsLevelThreeSubmitted() throws Exception {
		String id = addLead("Kohli");
		// A status update moves the lead to LevelTwoSubmitted directly through the server before
		// the page opens.
		DocumentsTest.post("UPDATE_LEAD_STATUS/", new JSONObject().put("applicationStatus", "LevelTwoSubmitted").put("leadId", id).toString());
		MyLeadLevel3Fragment level3 = myLeadsLevelThree("Kohli");
		fillLevelThree(level3.parentLayout);
		chooseDecisionEngine(level3.spinnerDecisionEngine);
		// A lead at LevelTwoSubmitted is sent with the status text in lower case, as this check
		// expects.
		assertEquals("levelthreesubmitted", statusSent(level3.submitButton));
	}

	@Test
	public void aFilePickedAfterALevelThreeSaveWithoutDocumentsIsFiledByTheNextSave() throws Exception {
		String id = addLead("Naidu");
		MyLeadLevel3Fragment level3 = myLeadsLevelThree("Naidu");
		fillLevelThree(level3.parentLayout);
		chooseDecisionEngine(level3.spinnerDecisionEngine);
		level3.submitButton.performClick();
		// The first save carries no document and succeeds.
		assertTrue(messages().toString(), runUntil(() -> shown("Lead(Level-3) details saved successfully."), WAIT));

		// an ID proof then picked on the documents screen, and the page saved again
		pickIdProof();
		level3.submitButton.performClick();
		// Exactly one ID proof document is filed for the lead after the second save.
		assertTrue(messages().toString(), runUntil(() -> DocumentsTest.documentsOf(id, "dt-id-proof").size() == 1, WAIT));
		// Letting requests finish keeps this save's replies from running into the next test.
		settled();
	}

	@Test
	public void aFilePickedAfterAFieldVerificationSaveRefusedForItsDecisionEngineIsFiledByTheNextSave() throws Exception {
		String id = addLead("Desai");
		MyQueueLevel3Fragment level3 = fieldVerificationLevelThree("Desai");
		fillLevelThree(level3.parentLayout);
		level3.levelTwoButton.performClick();
		// The first save is refused because no decision engine has been chosen.
		assertTrue(messages().toString(), runUntil(() -> shown("Please select a decision engine type"), WAIT));

		// an ID proof then picked on the documents screen, the engine chosen, and the page saved again
		pickIdProof();
		chooseDecisionEngine(level3.spinnerDecisionEngine);
		level3.levelTwoButton.performClick();
		// After the engine is chosen, the second save files the ID proof picked in between.
		assertTrue(messages().toString(), runUntil(() -> DocumentsTest.documentsOf(id, "dt-id-proof").size() == 1, WAIT));
		settled();
	}

	@Test
	public void aPolicyCheckRefusedAfterTheFieldVerificationOtpShowsTheErrorAndNoCreditScore() throws Exception {
		addLead("Saxena");
		MyQueueLevel3Fragment level3 = fieldVerificationLevelThree("Saxena");
		fillLevelThree(level3.parentLayout);
		chooseDecisionEngine(level3.spinnerDecisionEngine);
		level3.levelTwoButton.performClick();
		assertTrue(messages().toString(), runUntil(() -> level3.otpVerification.isEnabled() && !level3.mobileNo.isEmpty(), WAIT));
		policyCheckRefusedAfterOtp(level3.otpVerification);
	}

	@Test
	public void aFieldVerificationSaveOfALeadAtLevelTwoSubmittedSendsItAsLevelThreeSubmitted() throws Exception {
		String id = addLead("Batra");
		DocumentsTest.post("UPDATE_LEAD_STATUS/", new JSONObject().put("applicationStatus", "LevelTwoSubmitted").put("leadId", id).toString());
		MyQueueLevel3Fragment level3 = fieldVerificationLevelThree("Batra");
		fillLevelThree(level3.parentLayout);
		chooseDecisionEngine(level3.spinnerDecisionEngine);
		assertEquals("levelthreesubmitted", statusSent(level3.levelTwoButton));
	}

	@Test
	public void aFilePickedAfterAQueueLevelOneSubmitRefusedByTheServerIsUploadedByTheNextSubmit() throws Exception {
		String id = addLead("Kapoor");
		queueSummary(waitFor(Home.class, WAIT), "Kapoor");
		// the lead's documents as the summary's upload button stores them
		RuntimeEnvironment.getApplication().getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE).edit()
				.putString("listOfDocuments", filed(id)).commit();
		MyQueue queue = (MyQueue) launch(new Intent(RuntimeEnvironment.getApplication(), MyQueue.class).putExtra("page", 0));
		assertTrue(messages().toString(), runUntil(() -> page(queue, 0) != null, WAIT));
		MyQueueLevel1Fragment level1 = (MyQueueLevel1Fragment) page(queue, 0);
		assertTrue(messages().toString(), runUntil(() -> level1.parentLayout.findViewWithTag("lastName") != null, WAIT));
		// The submit button is handed to the shared helper, which covers the refused first submit
		// and the second submit that uploads.
		refusedSubmitThenPickedFileIsUploaded(level1.SubmitButton);
	}

	@Test
	public void aFilePickedAfterALevelOneSubmitRefusedByTheServerIsUploadedByTheNextSubmit() throws Exception {
		String id = addLead("Bose");
		MyleadsSummaryActivity summary = leadsSummary(waitFor(Home.class, WAIT), "Bose");
		assertTrue(runUntil(() -> summary.leadSummary != null, WAIT));
		// the lead's documents as the summary's upload button stores them
		RuntimeEnvironment.getApplication().getSharedPreferences("ListOfDocuments", Context.MODE_PRIVATE).edit()
				.putString("listOfDocuments", filed(id)).commit();
		MyLeads leads = (MyLeads) launch(new Intent(RuntimeEnvironment.getApplication(), MyLeads.class).putExtra("page", 0));
		assertTrue(messages().toString(), runUntil(() -> page(leads, 0) != null, WAIT));
		MyLeadLevel1Fragment level1 = (MyLeadLevel1Fragment) page(leads, 0);
		assertTrue(messages().toString(), runUntil(() -> level1.parentLayout.findViewWithTag("lastName") != null, WAIT));
		refusedSubmitThenPickedFileIsUploaded(level1.SubmitButton);
	}

	@Test
	public void theThreeLevelMyLeadsScreenOpenedAtLevelTwoFillsThatForm() throws Exception {
		addLead("Pillai");
		MyleadsSummaryActivity summary = leadsSummary(waitFor(Home.class, WAIT), "Pillai");
		assertTrue(runUntil(() -> summary.leadSummary != null, WAIT));
		MyLeads leads = (MyLeads) launch(new Intent(RuntimeEnvironment.getApplication(), MyLeads.class).putExtra("page", 1));
		assertTrue(messages().toString(), runUntil(() -> page(leads, 1) != null, WAIT));
		MyLeadLevel2Fragment level2 = (MyLeadLevel2Fragment) page(leads, 1);
		// The level-two page builds a form that contains the property usage field.
		assertTrue(messages().toString(), runUntil(() -> level2.parentLayout.findViewWithTag("propertyUsage") != null, WAIT));
	}

	@Test
	public void theThreeLevelQueueScreenOpenedAtLevelTwoFillsThatForm() throws Exception {
		addLead("Chopra");
		queueSummary(waitFor(Home.class, WAIT), "Chopra");
		MyQueue queue = (MyQueue) launch(new Intent(RuntimeEnvironment.getApplication(), MyQueue.class).putExtra("page", 1));
		assertTrue(messages().toString(), runUntil(() -> page(queue, 1) != null, WAIT));
		MyQueueLevel2Fragment level2 = (MyQueueLevel2Fragment) page(queue, 1);
		// My Queue's level two builds the same property usage field as My Leads' level two.
		assertTrue(messages().toString(), runUntil(() -> level2.parentLayout.findViewWithTag("propertyUsage") != null, WAIT));
	}

	/** The summary's document status form opened, with its status changed to Received. */
	UpdateDocumentStatusActivity documentStatusReceived(MyQueueSummaryActivity summary) {
		summary.updatedocumentStatusButton.performClick();
		UpdateDocumentStatusActivity form = waitFor(UpdateDocumentStatusActivity.class, WAIT);
		assertNotNull(messages().toString(), form);
		// The document status spinner is a static field of the form's class.
		choose(UpdateDocumentStatusActivity.changetoCurrentDocSpinner, "Received");
		// Waits until a position after the first is selected, which means the choice has taken
		// effect.
		assertTrue(clocked(() -> UpdateDocumentStatusActivity.changetoCurrentDocSpinner.getSelectedItemPosition() > 0, WAIT));
		return form;
	}

	/**
	 * Submits the level page while the server refuses the edit, then picks an ID proof and submits
	 * again: the file is uploaded.
	 */
	void refusedSubmitThenPickedFileIsUploaded(View submit) throws Exception {
		int before = count("uploads");
		// the server refuses the first save, sent without documents
		StubServer.Handler edit = server().handler("EDIT_LEAD_UMEED");
		// The 400 reply makes the first submit fail with the form's mandatory-fields error.
		server().on("EDIT_LEAD_UMEED", c -> Reply.status(400, "message", "The request is invalid."));
		try {
			tap(submit);
			assertTrue(messages().toString(), runUntil(() -> shown("One/more mandatory fields has an error"), WAIT));
		} finally {
			// Restoring in finally keeps the refusal out of later requests, even if the wait above
			// fails.
			server().on("EDIT_LEAD_UMEED", edit);
		}

		// an ID proof then picked on the documents screen, and the page submitted again
		pickIdProof();
		tap(submit);
		// An upload count above the earlier one means the second submit uploaded the picked file.
		assertTrue(messages().toString(), runUntil(() -> count("uploads") > before, WAIT));
		settled();
	}

	/**
	 * Verifies the lead's code through the level-3 page's OTP button (the code sent to the lead's
	 * phone accepted) while the server refuses the policy-check status update that follows: its
	 * error shows, and no credit score.
	 */
	void policyCheckRefusedAfterOtp(View otp) {
		// Earlier requests finish first, so their replies cannot arrive while the handlers are
		// swapped.
		settled();
		StubServer.Handler verify = server().handler("VERIFY_OTP"), status = server().handler("UPDATE_LEAD_STATUS");
		// The OTP check is always accepted, whatever code is typed.
		server().on("VERIFY_OTP", c -> new Reply(200, "{\"isOTPVerified\":true,\"message\":\"OTP verified\"}", "application/json; charset=utf-8"));
		// The status update that follows the OTP fails with a 500 reply.
		server().on("UPDATE_LEAD_STATUS", c -> Reply.status(500, "message", "The policy check could not be started."));
		try {
			otp.performClick();
			// The first dialog's proceed button sends the code; a dialog with the OTP field opens
			// afterwards.
			ShadowDialog.getLatestDialog().findViewById(R.id.btn_proceed).performClick();
			assertTrue(messages().toString(), runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_otp) != null, WAIT));
			((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_otp)).setText("123456");
			ShadowDialog.getLatestDialog().findViewById(R.id.btn_proceed).performClick();
			// The refused status update shows as Unknown Error.
			assertTrue(messages().toString(), runUntil(() -> shown("Unknown Error"), WAIT));
			settled();
		} finally {
			server().on("VERIFY_OTP", verify);
			server().on("UPDATE_LEAD_STATUS", status);
		}
		// The credit score step never reports success after the refused policy check.
		assertFalse(messages().toString(), shown("Credit Score retrieved successfully"));
	}

	/** Taps the level-3 page's save: the application status of the lead (leadData) that its edit request sent. */
	String statusSent(View save) throws Exception {
		settled();
		StubServer.Handler edit = server().handler("EDIT_LEAD_UMEED");
		// A one-element array lets the handler lambda record the request body.
		String[] sent = {null};
		server().on("EDIT_LEAD_UMEED", c -> {
			sent[0] = c.body;
			// The wrapper records the body, then hands the request to the normal handler, so the
			// save still gets its usual reply.
			return edit.handle(c);
		});
		try {
			save.performClick();
			assertTrue(messages().toString(), runUntil(() -> sent[0] != null, WAIT));
		} finally {
			server().on("EDIT_LEAD_UMEED", edit);
		}
		// The status is read from the request, under leadData and ApplicationStatus.
		return new JSONObject(sent[0]).getJSONObject("leadData").getString("ApplicationStatus");
	}

	/** A lead of agent1 (Ravi and the last name) made through Add Lead's screens, the screen then left: its id. */
	String addLead(String last) throws Exception {
		// Add Lead's screen is finished so Home is the next screen the callers wait for.
		newPersonalLoanLead("Ravi", last).finish();
		// The id is looked up in the store by last name, the lead's only distinguishing value.
		return record("leads", "lastName", last).get("leadId").getAsString();
	}

	/**
	 * The lead's field verification, as its queue summary (from the queue tab) opens it, at the
	 * queue's level 3: its form built.
	 */
	MyQueueLevel3Fragment fieldVerificationLevelThree(String last) {
		// Opening the queue summary first sets the current lead that the field verification screen
		// reads.
		queueSummary(waitFor(Home.class, WAIT), last);
		FieldVerificationActivity verification = (FieldVerificationActivity) launch(new Intent(RuntimeEnvironment.getApplication(), FieldVerificationActivity.class));
		// Page index 2 is the third level.
		assertTrue(messages().toString(), runUntil(() -> page(verification, 2) != null, WAIT));
		MyQueueLevel3Fragment level3 = (MyQueueLevel3Fragment) page(verification, 2);
		// The form is built once its permanent pincode field exists.
		assertTrue(messages().toString(), runUntil(() -> level3.parentLayout.findViewWithTag("permanentPincode") != null, WAIT));
		return level3;
	}

	/**
	 * The lead's level 3 on the three-level my-leads screen, opened at that page from the lead's
	 * summary (from the Leads tab): its form built.
	 */
	MyLeadLevel3Fragment myLeadsLevelThree(String last) {
		MyleadsSummaryActivity summary = leadsSummary(waitFor(Home.class, WAIT), last);
		// The summary's data must have loaded before the level screen opens.
		assertTrue(runUntil(() -> summary.leadSummary != null, WAIT));
		// The page extra opens the pager at index 2, the third level.
		MyLeads leads = (MyLeads) launch(new Intent(RuntimeEnvironment.getApplication(), MyLeads.class).putExtra("page", 2));
		assertTrue(messages().toString(), runUntil(() -> page(leads, 2) != null, WAIT));
		MyLeadLevel3Fragment level3 = (MyLeadLevel3Fragment) page(leads, 2);
		assertTrue(messages().toString(), runUntil(() -> level3.parentLayout.findViewWithTag("permanentPincode") != null, WAIT));
		return level3;
	}

	/**
	 * Lets the app run until, for half a second, no request is under way and nothing waits on the
	 * main looper: the replies of a save, and the requests that they send in turn, all handled.
	 */
	void settled() {
		// This is the pool behind AsyncTask's executor; its active and queued tasks show whether
		// requests are still running.
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		long[] quietSince = {System.currentTimeMillis()};
		assertTrue(messages().toString(), runUntil(() -> {
			// Any running or queued task, or work still waiting on the main looper, restarts the
			// quiet period. For example, activity at 0 ms and again at 300 ms means success at the
			// earliest after 800 ms.
			if (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty() || !shadowOf(Looper.getMainLooper()).isIdle())
				quietSince[0] = System.currentTimeMillis();
			// Half a second without any activity counts as settled.
			return System.currentTimeMillis() - quietSince[0] > 500;
		}, WAIT));
	}

	/** Level 3's residence details filled. */
	static void fillLevelThree(View form) {
		// The view tagged Rented is clicked as the residence type.
		form.findViewWithTag("Rented").performClick();
		type(form, "permanentAddressLine1", "4 Hill Road, Baner");
		type(form, "permanentPincode", "411045");
		choose(form, "city", "Pune");
	}

	/** Level 3's decision engine set to the one that the code accepts. */
	void chooseDecisionEngine(Spinner engine) {
		// Position 2 is the decision engine entry this class relies on; the wait confirms the
		// selection took effect.
		engine.setSelection(2);
		assertTrue(clocked(() -> engine.getSelectedItemPosition() == 2, WAIT));
	}

	/** An ID proof picked on the documents screen, as that screen leaves it for the level's save. */
	static void pickIdProof() throws Exception {
		File scan = new File(Environment.getExternalStorageDirectory(), "IDProof.pdf");
		// Writes a minimal PDF file to external storage to stand as the picked scan.
		Files.write(scan.toPath(), "%PDF-1.4\n% ID proof\n%%EOF\n".getBytes(StandardCharsets.ISO_8859_1));
		List<com.solvavel.e2e.uploadDoc.DocumentPojo> picked = new ArrayList<>();
		picked.add(new com.solvavel.e2e.uploadDoc.DocumentPojo(null, "", scan.getName(), scan.getPath()));
		// The document is added to the static type list, which the level page's next save reads;
		// noDocumentPicked clears it before each test.
		UploadDoc_Helper.LIST_OF_DOCUMENT_TYPE.add(new DocumentsType("ID Proof", picked));
	}

	/** Update Trail as the lead's summary (from the Leads tab) opens it, its disposition lists loaded. */
	UpdateTrail updateTrail(Home home, String last) {
		MyleadsSummaryActivity summary = leadsSummary(home, last);
		assertTrue(runUntil(() -> summary.leadSummary != null, WAIT));
		summary.UpdateTrailButton.performClick();
		UpdateTrail form = waitFor(UpdateTrail.class, WAIT);
		assertNotNull(messages().toString(), form);
		// Both disposition lists hold more than one entry, so choose has options loaded from the
		// server.
		assertTrue(messages().toString(), runUntil(() -> form.dispositiongroup.getCount() > 1 && form.changetodispositioncodeET.getCount() > 1, WAIT));
		return form;
	}

	/** The lead's summary as My Queue opens it: searched by product and applicant name, its row tapped. */
	MyQueueSummaryActivity queueSummary(Home home, String last) {
		// The search uses the applicant-name field and the name addLead gives, so the lead's row
		// comes first.
		MyQueueListActivity list = queueList(home, queue -> queue.editTextApplicantName, "Ravi " + last);
		list.leadsListView.performItemClick(list.leadsListView.getChildAt(0), 0, 0);
		MyQueueSummaryActivity summary = waitFor(MyQueueSummaryActivity.class, WAIT);
		assertNotNull(messages().toString(), summary);
		// The summary's data arrives after it opens, and callers need it loaded.
		assertTrue(runUntil(() -> summary.leadSummary != null, WAIT));
		return summary;
	}

	/** My Queue's Personal Loan, Salaried leads, searched with the text in the chosen field: the list, once it has a row. */
	MyQueueListActivity queueList(Home home, Function<MyQueueMainActivity, EditText> field, String text) {
		MyQueueMainActivity queue = openQueue(home);
		choose(queue.productSpinner, "Personal Loan");
		// The sub-product list loads only after the product choice.
		assertTrue(clocked(() -> queue.subproductidspinner.getCount() > 1, WAIT));
		choose(queue.subproductidspinner, "Salaried");
		field.apply(queue).setText(text);
		tap(queue.searchBtn);
		MyQueueListActivity list = waitFor(MyQueueListActivity.class, WAIT);
		assertNotNull(messages().toString(), list);
		// The list is returned only once it has at least one row.
		assertTrue(runUntil(() -> list.leadsListView.getCount() > 0, WAIT));
		return list;
	}

	/** My Queue, from the tile of Home's More page; its product list loaded. */
	MyQueueMainActivity openQueue(Home home) {
		home.linearLayoutMore.performClick();
		// Page 3 of Home's pager is the More page, created after its tab is clicked.
		assertTrue(runUntil(() -> LoginFlowTest.page(home, 3) != null, WAIT));
		tap(LoginFlowTest.page(home, 3).getView().findViewById(R.id.myQueueHomeId));
		MyQueueMainActivity queue = waitFor(MyQueueMainActivity.class, WAIT);
		assertNotNull(messages().toString(), queue);
		// The product list has loaded once it holds more than one entry.
		assertTrue(runUntil(() -> queue.productSpinner.getCount() > 1, WAIT));
		return queue;
	}

	/** Stores a lead of the given creator and assignee (a Personal Loan, Salaried) and returns its id. */
	static String storeLead(String first, String last, String status, String createdBy, String assignedTo) throws Exception {
		// n keeps the last 8 digits of nanoTime, so ids and numbers differ between calls. For
		// example, n = 4217 gives lead id T-4217 and mobile number 9700004217: the %08d padding
		// makes 8 digits after the prefix 97.
		String n = String.valueOf(System.nanoTime() % 100000000L);
		JSONObject lead = new JSONObject()
				.put("leadId", "T-" + n).put("applicationNumber", "TAPP" + n)
				.put("firstName", first).put("lastName", last).put("mobileNumber", "97" + String.format("%08d", Long.parseLong(n)))
				.put("applicationStatus", status).put("workFlowName", "MainCardWF")
				.put("productId", "p-pl").put("productName", "Personal Loan")
				.put("subproductId", "sp-pl-sal").put("subProductName", "Salaried")
				.put("createdBy", createdBy).put("assignedTo", assignedTo).put("branchId", "br-01")
				.put("latitude", "18.5204").put("longitude", "73.8567").put("createdDate", "2026-01-10T10:00:00")
				.put("leadData", new JSONObject().put("dateOfBirth", "1990-01-01T00:00:00").put("gender", "Female"));
		// The lead goes straight into the server's store as a JSON string, without any screen.
		server().store.add("leads", lead.toString());
		return "T-" + n;
	}

	/** Stores a lead of agent1's with one update, last modified then. */
	static void storeUpdatedLead(String last, String phone, String modified) throws Exception {
		// The one history entry and the last-modified time let the lead appear in recent updates,
		// where the two stored leads are compared by these times.
		server().store.add("leads", new JSONObject().put("leadId", "T-RU-" + last).put("firstName", "Asha").put("lastName", last)
				.put("mobileNumber", phone).put("productName", "Personal Loan").put("createdBy", "agent1@demo.example")
				.put("lastModifiedDate", modified).put("history", new JSONArray().put(new JSONObject())).toString());
	}

	/** The stored lead's field. */
	static String field(String leadId, String name) throws Exception {
		// Scans every stored lead for the id. A missing field comes back as an empty string, and
		// an unknown id fails the test.
		JSONArray leads = new JSONArray(server().store.json("leads"));
		for (int i = 0; i < leads.length(); i++)
			if (leads.getJSONObject(i).getString("leadId").equals(leadId))
				return leads.getJSONObject(i).optString(name, "");
		throw new AssertionError("no lead " + leadId);
	}

	/** The page of the fragment's own pager, once created. */
	static Fragment child(Fragment parent, int n) {
		// The tag follows the scheme android:switcher:<pager id>:<position>, under which the
		// pager's adapter files each page.
		Fragment f = parent.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + n);
		// A page counts as created only once it has a view; otherwise null is returned, which
		// callers poll for.
		return f != null && f.getView() != null ? f : null;
	}

	/**
	 * Joins the texts found in a row with spaces; a null row gives an empty string.
	 */
	static String rowText(View row) {
		List<String> out = new ArrayList<>();
		if (row != null)
			texts(row, out, false);
		return String.join(" ", out);
	}
}
