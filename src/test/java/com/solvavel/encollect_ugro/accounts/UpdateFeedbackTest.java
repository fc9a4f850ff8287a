/*
 * Reaches the feedback form through the Update Trail tile's search by account number, then fills a
 * promise to pay. The time, disposition group, code, remarks, a date five days ahead and the
 * amount are each set through the form's own pickers and spinners. The tests then check the posted
 * feedback among the last three, a post made with GPS settings answered but no position yet, and
 * the messages for a missing amount or a code dropped by a change of group. promiseToPay leaves
 * the form unsaved, so each test chooses which button submits it.
 */
package com.solvavel.encollect_ugro.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;

import com.solvavel.ecollectCF.activity.SearchAccountActivity;
import com.solvavel.ecollectCF.activity.SearchAccountResultsActivity;
import com.solvavel.ecollectCF.activity.UpdateFeedbackActivity;
import com.solvavel.ecollectCF.activity.ViewLastThreeFeedBackActivity;
import com.solvavel.encollect_ugro.ShadowSettingsApi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/**
 * Home's Update Trail tile: the account found by its number, a promise to pay recorded on it, and
 * the feedback then listed among the account's last three.
 */
public class UpdateFeedbackTest extends AccountsTestBase {

	/** The feedback form of the account, reached through Update Trail's search. */
	UpdateFeedbackActivity feedbackFor(String accountNo) throws Exception {
		// Update Trail opens the same search screen as Search Account, but a tapped result leads
		// to the feedback form instead of the details screen.
		tapTile(openMore(), "Update Trail");
		SearchAccountActivity search = waitFor(SearchAccountActivity.class, WAIT);
		assertNotNull(messages().toString(), search);
		search.account.setText(accountNo);
		search.search.performClick();
		SearchAccountResultsActivity results = waitFor(SearchAccountResultsActivity.class, WAIT);
		assertNotNull(messages().toString(), results);
		// An account number must match exactly one result, which is tapped at position 0.
		assertEquals(1, rows(results.searchResultsListView).size());
		tapRow(results.searchResultsListView, 0);
		UpdateFeedbackActivity feedback = waitFor(UpdateFeedbackActivity.class, WAIT);
		assertNotNull(messages().toString(), feedback);
		// The form arrives with the searched account number already filled in.
		assertEquals(accountNo, feedback.accountNumberET.getText().toString());
		return feedback;
	}

	/** A promise to pay: person met, time, group and code, and a date five days on picked from the picker. */
	void promiseToPay(UpdateFeedbackActivity feedback, String amount, String remarks) {
		// choose waits until the entry is present, selects it, then idles the main looper so the
		// selection's listener has run.
		choose(feedback.customerMetSpinner, "Customer");
		feedback.timeEt.performClick();
		// getLatestDialog returns the time picker the click just opened.
		TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
		time.updateTime(10, 30);
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The field is read only after step(), which the assertion relies on to see the picker's
		// callback.
		step();
		assertEquals("10:30", feedback.timeEt.getText().toString());
		choose(feedback.dispositionCodeGroupSpinner, "Customer will pay");
		choose(feedback.dispositionCodeSpinner, "PTP");
		// Choosing PTP fills a default remark, which the next line replaces.
		assertEquals("Customer promised to pay on the given date", feedback.remarksET.getText().toString());
		feedback.remarksET.setText(remarks);
		feedback.ptpDateET.performClick();
		Dialog picker = ShadowDialog.getLatestDialog();
		assertTrue(String.valueOf(picker), picker instanceof DatePickerDialog);
		Calendar day = Calendar.getInstance();
		// Five days after today; this can roll over into the next month or year.
		day.add(Calendar.DAY_OF_MONTH, 5);
		((DatePickerDialog) picker).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		((DatePickerDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		step();
		// The field reads dd-MM-yyyy, and Calendar months count from zero, hence the +1. For
		// example, day 7 with Calendar.MONTH 2 formats as 07-03- followed by the year.
		assertEquals(String.format("%02d-%02d-%d", day.get(Calendar.DAY_OF_MONTH), day.get(Calendar.MONTH) + 1, day.get(Calendar.YEAR)),
				feedback.ptpDateET.getText().toString());
		feedback.ptpAmountET.setText(amount);
	}

	@Test
	public void aPromiseToPayShowsInTheLastThreeFeedbacks() throws Exception {
		UpdateFeedbackActivity feedback = feedbackFor("LN0003001");
		promiseToPay(feedback, "4200", "Will pay at the branch on salary day");
		tap(feedback.saveBtn);
		assertTrue(messages().toString(), runUntil(() -> shown("Feedback posted successfully"), WAIT));
		// After the post, the app returns to the search results, which the next step reuses.
		assertTrue(runUntil(() -> top() instanceof SearchAccountResultsActivity, WAIT));

		SearchAccountResultsActivity results = (SearchAccountResultsActivity) top();
		tapRow(results.searchResultsListView, 0);
		UpdateFeedbackActivity again = waitFor(UpdateFeedbackActivity.class, WAIT);
		assertNotNull(again);
		again.viewLastThreeFeedbackBtn.performClick();
		ViewLastThreeFeedBackActivity lastThree = waitFor(ViewLastThreeFeedBackActivity.class, WAIT);
		assertNotNull(messages().toString(), lastThree);
		String rows = rowTexts(lastThree.feedbackListView);
		// The failure message is the drawn row text, and exactly one feedback is listed for this
		// account.
		assertEquals(rows, 1, rows(lastThree.feedbackListView).size());
		assertTrue(rows, rows.contains("Will pay at the branch on salary day"));
		assertTrue(rows, rows.contains("PTP"));
		// The amount is shown as a decimal number, so "4200" appears as 4200.0.
		assertTrue(rows, rows.contains("4200.0"));
		assertTrue(rows, rows.contains("Asha Rao"));
	}

	@Test
	public void aPromiseToPayUpdatedWithGpsOffBeforeAnyFixChecksTheSettingsOnce() throws Exception {
		UpdateFeedbackActivity feedback = feedbackFor("LN0002003");
		promiseToPay(feedback, "3100", "Will pay after the harvest sale");
		// Grants the form's required permissions so that the update goes on to the location
		// settings check.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(feedback.permissionsRequired);
		// the settings check passes, but the device has no fix yet
		gpsOffWithoutFix();
		try {
			feedback.updateFeedbackBtn.performClick();
			// the check does not start itself again
			assertTrue(mainLooperComesToRest());
			assertTrue(messages().toString(), runUntil(() -> shown("Feedback posted successfully"), WAIT));
		} finally {
			// Reset in finally so that a failed assertion does not leave the settings answer
			// switched on for later tests.
			ShadowSettingsApi.answering = false;
		}
	}

	@Test
	public void aPromiseToPayWithoutAmountShowsTheFormsMessage() throws Exception {
		UpdateFeedbackActivity feedback = feedbackFor("LN0002003");
		// An empty amount; every other PTP field is filled.
		promiseToPay(feedback, "", "Will pay soon");
		tap(feedback.saveBtn);
		assertTrue(messages().toString(), runUntil(() -> shown("PTP amount is required"), WAIT));
		assertTrue(top() instanceof UpdateFeedbackActivity);
	}

	@Test
	public void anotherGroupDropsTheCodePickedBefore() throws Exception {
		UpdateFeedbackActivity feedback = feedbackFor("LN0002003");
		promiseToPay(feedback, "4200", "Will pay soon");
		choose(feedback.dispositionCodeGroupSpinner, "Call Back");
		// The code spinner now holds the new group's codes; waiting for CB shows the reload has
		// happened and that PTP is no longer selected.
		assertTrue(runUntil(() -> position(feedback.dispositionCodeSpinner, "CB") >= 0, WAIT));
		tap(feedback.saveBtn);
		assertTrue(messages().toString(), runUntil(() -> shown("Disposition code is required"), WAIT));
		assertTrue(top() instanceof UpdateFeedbackActivity);
	}
}
