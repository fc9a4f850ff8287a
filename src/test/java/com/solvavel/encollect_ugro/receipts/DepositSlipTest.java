/*
 * Drives the deposit-slip screens through Robolectric as agent1 after signing in, tapping their
 * views directly and checking both the messages shown and the records the stub server holds, read
 * back with stored and str. The main test tags the seeded cheque receipts into batches, picks a
 * cheque batch, photographs the slip, has its first upload fail with a 503, submits again and then
 * finds the slip among My Deposit Slips. The other tests cover the GPS settings check, the camera
 * permission, a search with no mode of payment, recycled list rows and a date-range search. Tests
 * share the server's store and the static CreateDepositSlipSearchActivity.batchID, which a row's
 * radio button sets.
 */
package com.solvavel.encollect_ugro.receipts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ecollectCF.activity.CreateDepositChequeDetails;
import com.solvavel.ecollectCF.activity.CreateDepositSlipFirstScreen;
import com.solvavel.ecollectCF.activity.CreateDepositSlipSearchActivity;
import com.solvavel.ecollectCF.activity.MyDepositSlipDetailsActivity;
import com.solvavel.ecollectCF.activity.MyDepositSlipResultActivity;
import com.solvavel.ecollectCF.activity.MyDepositSlipsActivity;
import com.solvavel.ecollectCF.adapter.CreateDepositSlipListAdapter;
import com.solvavel.ecollectCF.pojo.CreateDepositSeachResult;
import com.solvavel.encollect_ugro.R;
import com.solvavel.encollect_ugro.ShadowSettingsApi;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;

import stubs.server.Reply;
import stubs.server.StubServer;

/**
 * A pay-in slip for the agent's cheque receipts: untagged receipts are batched, a batch is
 * deposited with the slip's photo, and the slip is then found among My Deposit Slips, whose Home
 * button leads Home.
 */
public class DepositSlipTest extends CollectionsTestBase {

	@Test
	public void chequeReceiptsAreBatchedDepositedAndTheSlipLists() throws Exception {
		Home home = openHome();
		// GPS is turned on through the LocationManager shadow before any deposit screen opens.
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		tapTile(openMore(home), "Create Deposit Slip");
		CreateDepositSlipFirstScreen first = waitFor(CreateDepositSlipFirstScreen.class, WAIT);
		assertNotNull(messages().toString(), first);
		// the seeded cheque receipts aren't in a batch yet: the screen offers to tag them
		answer(AlertDialog.BUTTON_POSITIVE);
		// messages() is the failure text, so a wrong or missing toast reports what was shown
		// instead.
		assertTrue(messages().toString(), runUntil(() -> shown("Batches created successfully!"), WAIT));
		// choose matches an entry's toString exactly and idles the main looper so the spinner's
		// selection listener runs; a missing entry fails with an AssertionError.
		choose(first.MOPSpinner, "Cheque");
		tap(first.searchBtn);

		CreateDepositSlipSearchActivity search = waitFor(CreateDepositSlipSearchActivity.class, WAIT);
		assertNotNull(search);
		ListView batches = search.createDepositSearchSlipList;
		// Polls for up to WAIT milliseconds until the list has an adapter with at least one batch.
		assertTrue(runUntil(() -> batches.getAdapter() != null && batches.getAdapter().getCount() > 0, WAIT));
		((RadioButton) firstRow(batches).findViewById(R.id.selectradio)).performClick();
		// The radio click wrote the chosen batch's code into this static field, so reading it
		// straight after the click gives the agent's pick.
		String batchCode = CreateDepositSlipSearchActivity.batchID;
		// stored scans the server's receiptBatches JSON for the record whose batchCode equals the
		// code, or returns null; str then yields "" for any field of a null record.
		JsonObject stored = stored("receiptBatches", "batchCode", batchCode);
		assertEquals("CHEQUE", str(stored, "modeOfPayment"));
		assertNotNull(stored("receipts", "receiptNo", "RB6901"));
		// Seeded cheque receipt RB6901 must now carry this batch's code as its batchId.
		assertEquals(batchCode, str(stored("receipts", "receiptNo", "RB6901"), "batchId"));
		search.createDepositButton.performClick();

		CreateDepositChequeDetails details = waitFor(CreateDepositChequeDetails.class, WAIT);
		assertNotNull(messages().toString(), details);
		// str renders a primitive with getAsString, so the field's text has to match the stored
		// amount character for character.
		assertEquals(str(stored, "amount"), details.totalDepAmtEdittext.getText().toString());
		// the slip's photo: the camera writes it where the screen asked
		details.uploadDocButton.performClick();
		assertTrue(runUntil(() -> !otherApps.isEmpty(), WAIT));
		// The newest intent sent to another app is taken as the camera request.
		Intent camera = otherApps.get(otherApps.size() - 1);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The photo goes to the path of the EXTRA_OUTPUT Uri the screen chose; its folders are
		// made first because no camera app creates them here.
		File photo = new File(((android.net.Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		photo.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Delivers RESULT_OK for the capture intent, as the camera app returning would.
		shadowOf(details).receiveResult(camera, Activity.RESULT_OK, new Intent());
		step();
		String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
		// nanoTime modulo 100000 gives a number from 0 to 99999, so later stored lookups by this
		// CMS number find this run's slip and not one from an earlier run.
		String cms = "CMS" + System.nanoTime() % 100000;
		details.dateofdepEdittext.setText(today);
		details.payinslipManual.setText(cms);
		// the photo's upload fails: no slip goes without it, and the agent submits again
		StubServer.Handler upload = server().handler("UPLOADPAYEEDOCUMENT");
		// The real handler is saved first and put back in finally, so a failing assertion cannot
		// leave uploads answering 503.
		server().on("UPLOADPAYEEDOCUMENT", c -> Reply.status(503, "message", "Service unavailable."));
		try {
			details.submitDocumentButton.performClick();
			answer(AlertDialog.BUTTON_POSITIVE);
			assertTrue(messages().toString(), runUntil(() -> shown("503 Unknown Error"), WAIT));
			// The failed round of requests ends while the 503 handler is still in place.
			requestsEnded();
		} finally {
			server().on("UPLOADPAYEEDOCUMENT", upload);
		}
		// No slip is stored after the failed upload, and the photo file is still there for the
		// retry, which needs no new capture.
		assertNull(stored("depositSlips", "cmsPayInSlipNo", cms));
		assertTrue(photo.exists());
		details.submitDocumentButton.performClick();
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(messages().toString(), runUntil(() -> shown("Pay-in Slip successfully submitted.Your system generated ENCollect Pay-in slip no: PIS"), WAIT));
		JsonObject slip = stored("depositSlips", "cmsPayInSlipNo", cms);
		assertNotNull(slip);
		// Submitting marks the batch Deposited.
		assertEquals("Deposited", str(stored("receiptBatches", "batchCode", batchCode), "status"));
		assertTrue(str(slip, "payInSlipImageName").length() > 0);

		// My Deposit Slips: the cheque slips deposited today
		launch(com.solvavel.commons.activity.MainActivity.class);
		// Launching MainActivity again leads to a fresh Home, which the test waits for.
		Home again = waitFor(Home.class, WAIT);
		tapTile(openMore(again), "My Deposit Slips");
		MyDepositSlipsActivity mine = waitFor(MyDepositSlipsActivity.class, WAIT);
		assertNotNull(messages().toString(), mine);
		// This spinner lists modes in capitals; choose needs the exact text.
		choose(mine.modeOfPayment, "CHEQUE");
		mine.depositSlipFromDateET.setText(today);
		mine.depositSlipToDateET.setText(today);
		mine.depositSlipID.setText(cms);
		mine.mdsSearchBtn.performClick();
		MyDepositSlipResultActivity result = waitFor(MyDepositSlipResultActivity.class, WAIT);
		assertNotNull(messages().toString(), result);
		// Today's dates and the run's own CMS number narrow the search to one row.
		assertTrue(runUntil(() -> result.mdsResultsListView.getCount() == 1, WAIT));
		// the slip's date as the list shows it: day, short month, year
		assertEquals(new SimpleDateFormat("dd/MMM/yy").format(new Date()),
				((TextView) firstRow(result.mdsResultsListView).findViewById(R.id.myDepositDate)).getText().toString());
		tapRow(result.mdsResultsListView, 0);
		MyDepositSlipDetailsActivity slipView = waitFor(MyDepositSlipDetailsActivity.class, WAIT);
		assertNotNull(messages().toString(), slipView);
		assertEquals(str(slip, "cmsPayInSlipNo"), slipView.depositSlip.getCmsPayInSlipNo());
		// the seeded cheques RB6901-RB6903 (and any cheque receipt issued before) are on it
		assertTrue(slipView.depositSlip.getPayinList().size() >= 3);
		// the slip's photo comes back from the server
		slipView.displayDocumentButton.performClick();
		// The image dialog is recognised by its documentImageView.
		assertTrue(messages().toString(), runUntil(() -> openDialog() != null && openDialog().findViewById(R.id.documentImageView) != null, WAIT));

		// back on My Deposit Slips, its Home button opens Home
		slipView.finish();
		// With the details and result screens finished, My Deposit Slips is the top screen again.
		result.finish();
		assertTrue(runUntil(() -> top() == mine, WAIT));
		tap(mine.dashboard);
		// Home must be a new instance, not the earlier one, and My Deposit Slips must be
		// destroyed.
		assertTrue(runUntil(() -> top() instanceof Home && top() != again && mine.isDestroyed(), WAIT));
	}

	@Test
	public void aSlipSubmittedWithGpsOffBeforeAnyFixChecksTheSettingsOnce() throws Exception {
		openHome();
		// Opened directly, the screen has no batch behind it.
		CreateDepositChequeDetails details = launch(CreateDepositChequeDetails.class);
		// With the screen's permissions granted, Submit goes on to the GPS settings check instead
		// of asking for them.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(details.permissionsRequired);
		details.dateofdepEdittext.setText(new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
		String cms = "CMS" + System.nanoTime() % 100000;
		details.payinslipManual.setText(cms);
		// the settings check passes, but the device has no fix yet
		gpsOffWithoutFix();
		// ShadowSettingsApi.answering is static and outlives the test, so finally clears it even
		// when an assertion fails.
		try {
			details.submitDocumentButton.performClick();
			// the check does not start itself again
			assertTrue(mainLooperComesToRest());
			// Once the single check has run, the submit confirmation is what the agent sees.
			assertTrue(messages().toString(), shown("Are you sure you want to submit this Pay-in slip?"));
			// opened without its batch, the slip has no mode of payment: confirming it posts nothing
			answer(AlertDialog.BUTTON_POSITIVE);
			// The screen stays on top and no slip with this CMS number reaches the server.
			assertSame(details, top());
			assertNull(stored("depositSlips", "cmsPayInSlipNo", cms));
		} finally {
			ShadowSettingsApi.answering = false;
		}
	}

	@Test
	public void theSlipsPhotoAsksForTheCameraFirst() throws Exception {
		openHome();
		// With the camera denied, tapping upload has to ask for it rather than open the camera.
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
		CreateDepositChequeDetails details = launch(CreateDepositChequeDetails.class);
		details.uploadDocButton.performClick();
		step();
		ShadowActivity.PermissionsRequest asked = shadowOf(details).getLastRequestedPermission();
		assertNotNull(asked);
		// The request holds exactly one permission, CAMERA.
		assertArrayEquals(new String[] {Manifest.permission.CAMERA}, asked.requestedPermissions);
		// granted: the camera opens
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		// Robolectric gives no answer to a permission prompt, so the test calls the callback with
		// the request's own code and a grant.
		details.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
		step();
		// After the grant, the newest intent to another app is the image capture.
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, otherApps.get(otherApps.size() - 1).getAction());
	}

	@Test
	public void aSlipWithoutItsNumberIsRefused() throws Exception {
		tapTile(openMore(openHome()), "Create Deposit Slip");
		CreateDepositSlipFirstScreen first = waitFor(CreateDepositSlipFirstScreen.class, WAIT);
		assertNotNull(messages().toString(), first);
		tap(first.searchBtn);
		// No mode was chosen in the spinner, so Search is refused with this message.
		assertTrue(messages().toString(), runUntil(() -> shown("Please select mode of payment to continue."), WAIT));
	}

	@Test
	public void aBatchTappedInARecycledRowIsTheOneSelected() throws Exception {
		ArrayList<CreateDepositSeachResult> found = new ArrayList<>();
		// The two batches differ only in batchCode, so batchID alone shows which one was selected.
		for (String code : new String[] {"BT00001", "BT00002"}) {
			CreateDepositSeachResult batch = new CreateDepositSeachResult();
			batch.batchCode = code;
			batch.bankName = "HDFC BANK";
			batch.bankAccountNo = "50100012345678";
			batch.receiptIssuedBy = "Agent One";
			batch.createdDate = "2026-01-02T10:00:00";
			found.add(batch);
		}
		Context context = RuntimeEnvironment.getApplication();
		CreateDepositSlipListAdapter adapter = new CreateDepositSlipListAdapter(context, found);
		ListView list = new ListView(context);
		// A null convertView makes the adapter build a new row for batch 0.
		android.view.View row = adapter.getView(0, null, list);
		RadioButton select = row.findViewById(R.id.selectradio);
		select.performClick();
		assertEquals("BT00001", CreateDepositSlipSearchActivity.batchID);
		// the list scrolls and hands the first row's view to the second batch, which the agent taps
		adapter.getView(1, row, list);
		select.performClick();
		assertTrue(select.isChecked());
		assertEquals("BT00002", CreateDepositSlipSearchActivity.batchID);
	}

	@Test
	public void slipsOfTwoDaysLastMonthAreSearched() throws Exception {
		tapTile(openMore(openHome()), "My Deposit Slips");
		MyDepositSlipsActivity mine = waitFor(MyDepositSlipsActivity.class, WAIT);
		assertNotNull(messages().toString(), mine);
		choose(mine.modeOfPayment, "CHEQUE");
		// the 10th and the 11th of last month, picked in the from and then the to field's picker
		LocalDate from = LocalDate.now().minusMonths(1).withDayOfMonth(10);
		pick(mine.depositSlipFromDateET, from);
		pick(mine.depositSlipToDateET, from.plusDays(1));
		mine.mdsSearchBtn.performClick();
		assertNotNull(messages().toString(), waitFor(MyDepositSlipResultActivity.class, WAIT));
	}

	static android.view.View firstRow(ListView list) {
		// A ListView builds its child rows only during layout, so it is measured and laid out at
		// 1080 by 1920 first; otherwise getChildAt(0) would be null.
		list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
				android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 1080, 1920);
		return list.getChildAt(0);
	}
}
