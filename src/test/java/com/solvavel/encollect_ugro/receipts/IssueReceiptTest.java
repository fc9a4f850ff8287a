/*
 * Drives the receipt-issuing screen end to end from Home's first tile. It fills the form's fields
 * directly, saves, and then checks the record the backend stored and what changed on the device.
 * Each test first runs the requested sync so the screen has an allocated receipt number. That
 * number is read from issue.receiptNumber before saving and used later to find the record. Success
 * messages and refusals are detected by polling the shown messages with runUntil for up to WAIT,
 * with messages() passed along so a failed wait prints what the screen showed.
 */
package com.solvavel.encollect_ugro.receipts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.gson.JsonObject;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.pojo.BluetoothPrinter;
import com.solvavel.ecollectCF.activity.IssueReceiptActivity;
import com.solvavel.ecollectCF.activity.OfflineStatus;
import com.solvavel.ecollectCF.dao.EcollectDAO;
import com.solvavel.ecollectCF.enums.ReceiptStatus;
import com.solvavel.myprinter.BluetoothPrinetrActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Issuing receipts from Home's Issue Receipt tile with the receipt numbers that the sync
 * allocated: a cash receipt with its notes and the payer's photo, online, handed on to the printer
 * screen; a cheque and a DD receipt kept on the device while offline and uploaded by the sync
 * when the network returns; and the form's checks.
 */
public class IssueReceiptTest extends CollectionsTestBase {

	@Test
	public void aCashReceiptIsStoredWithItsNotesAndPayerPhotoAndGoesToThePrinter() throws Exception {
		// The receipt number is captured before any field is touched, because every later lookup
		// and message check is keyed by it.
		IssueReceiptActivity issue = openIssueReceipt();
		String receiptNo = issue.receiptNumber;
		// account waits until the customer name fills, so this assertion checks the lookup's
		// result, not typed text.
		account(issue, "LN0001001");
		assertEquals("Mahesh Kulkarni", issue.customerNameET.getText().toString());
		choose(issue.relationSpinner, "SELF");
		choose(issue.paymentModeSpinner, "Cash");
		// The figures agree with each other: 4500 overdue plus 250 penal interest is the 4750
		// total, and the notes 2×2000 + 1×500 + 2×100 + 1×50 also make 4750. That lets the save
		// pass the amount-description check.
		issue.overdueAmountET.setText("4500");
		issue.penalInterestET.setText("250");
		issue.totalAmountET.setText("4750");
		issue.d2000ET.setText("2");
		issue.d500ET.setText("1");
		issue.d100ET.setText("2");
		issue.d50ET.setText("1");
		// the payer's photo: the camera writes it where the screen asked
		issue.payerImageButton.performClick();
		// The last intent the screen sent outside the app is taken as the camera request.
		assertTrue(runUntil(() -> !otherApps.isEmpty(), WAIT));
		Intent camera = otherApps.get(otherApps.size() - 1);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The test writes the image itself at the path the screen put in EXTRA_OUTPUT, since the
		// result intent handed back below is empty and carries no image.
		File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		try (FileOutputStream out = new FileOutputStream(photo)) {
			// A 30×40 bitmap saved as JPEG at quality 90 gives the screen a real image file to
			// read.
			Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// RESULT_OK is delivered against the original camera intent, so the screen treats the
		// capture as finished.
		shadowOf(issue).receiveResult(camera, Activity.RESULT_OK, new Intent());
		tap(issue.saveBtn);
		// Save only asks for confirmation; the positive answer is what sends the receipt.
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(messages().toString(), runUntil(() -> shown("Receipt " + receiptNo + " issued successfully."), WAIT));

		// Denominations are stored as strings under details.cash, one key per note value, and the
		// amount as a string parsed to a double.
		JsonObject r = stored("receipts", "receiptNo", receiptNo);
		assertNotNull(r);
		assertEquals("LN0001001", str(r, "customerAccountNo"));
		assertEquals("Cash", str(r, "collectionMode"));
		assertEquals(4750.0, Double.parseDouble(str(r, "amount")), 0.001);
		JsonObject details = r.getAsJsonObject("details");
		assertEquals(250.0, Double.parseDouble(str(details, "yPenalInterest")), 0.001);
		JsonObject cash = details.getAsJsonObject("cash");
		assertEquals("2", str(cash, "d2000x"));
		assertEquals("1", str(cash, "d500x"));
		assertEquals("2", str(cash, "d100x"));
		assertEquals("1", str(cash, "d50x"));
		// The photo is linked indirectly: details.payerImageName names a collectionFiles entry
		// whose originalName must be the file the camera path pointed to.
		JsonObject image = stored("collectionFiles", "name", str(details, "payerImageName"));
		assertNotNull(image);
		assertEquals(photo.getName(), str(image, "originalName"));
		// the number is used up on the device too
		assertTrue(EcollectDAO.getInstance(RuntimeEnvironment.getApplication()).getReceiptNumbersAllocated(ReceiptStatus.NOT_USED, AGENT)
				.stream().noneMatch(x -> x.getReceiptNumber().equals(receiptNo)));

		// Print hands the receipt on to the printer screen
		tap(issue.nextBtn);
		// If the printer screen never comes up within WAIT, the null check below fails the test.
		BluetoothPrinetrActivity printer = waitFor(BluetoothPrinetrActivity.class, WAIT);
		assertNotNull(printer);
		// The receipt reaches the printer screen as the serializable "btp" extra, and its number
		// must be the one just issued.
		BluetoothPrinter printed = (BluetoothPrinter) printer.getIntent().getSerializableExtra("btp");
		assertNotNull(printed);
		assertEquals(receiptNo, printed.getReceiptNo());
	}

	@Test
	public void aChequeReceiptTakenOfflineIsUploadedWhenTheNetworkReturns() throws Exception {
		Home home = openHome();
		HomeFragment more = openMore(home);
		// The sync runs while online so numbers are allocated before the network is switched off,
		// which makes the next save take the offline path.
		runRequestedSync();
		network(false);
		// Tile 0 is the same Issue Receipt tile that openIssueReceipt uses.
		tapTile(more, 0);
		IssueReceiptActivity issue = waitFor(IssueReceiptActivity.class, WAIT);
		assertNotNull(messages().toString(), issue);
		String receiptNo = issue.receiptNumber;
		chequeReceipt(issue, "LN0001002", "Lata Shinde", "3800", "504411");
		tap(issue.saveBtn);
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(messages().toString(), runUntil(() -> shown("Receipt " + receiptNo + " saved offline."), WAIT));
		// An offline save must not reach the backend, so no record exists yet for this number.
		assertNull(stored("receipts", "receiptNo", receiptNo));
		// and a DD, kept the same way
		issue.onBackPressed();
		// Home must be on top again before the tile is tapped for the second receipt.
		assertTrue(runUntil(() -> top() == home, WAIT));
		tapTile(more, 0);
		IssueReceiptActivity dd = waitFor(IssueReceiptActivity.class, WAIT);
		String ddNo = dd.receiptNumber;
		chequeReceipt(dd, "LN0002001", "Sunita Patil", "3275", "640093");
		// The mode and bank are switched after chequeReceipt has filled every instrument field, so
		// the DD keeps the instrument number typed for the cheque.
		choose(dd.paymentModeSpinner, "DD");
		choose(dd.bankSpinner, "ICICI BANK");
		tap(dd.saveBtn);
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(messages().toString(), runUntil(() -> shown("Receipt " + ddNo + " saved offline."), WAIT));

		// Offline status lists them
		dd.onBackPressed();
		assertTrue(runUntil(() -> top() == home, WAIT));
		// Tile 11 opens the offline status list.
		tapTile(more, 11);
		OfflineStatus offline = waitFor(OfflineStatus.class, WAIT);
		assertNotNull(offline);
		// Exactly the two receipts saved offline are listed, and the row text must hold both
		// numbers.
		assertEquals(2, offline.offlineList.getCount());
		assertTrue(describe(offline), describe(offline).contains(receiptNo) && describe(offline).contains(ddNo));
		// Closing the status screen puts Home back on top before the network returns.
		offline.finish();
		assertTrue(runUntil(() -> top() == home, WAIT));

		// the network returns: Home asks for a sync, which uploads the receipt
		network(true);
		runRequestedSync();
		JsonObject r = stored("receipts", "receiptNo", receiptNo);
		assertNotNull(r);
		assertEquals("Cheque", str(r, "collectionMode"));
		// Cheque details are stored under details.Cheque, with a capital C, unlike cash under
		// details.cash.
		assertEquals("504411", str(r.getAsJsonObject("details").getAsJsonObject("Cheque"), "instrumentNo"));
		JsonObject ddCheque = stored("receipts", "receiptNo", ddNo).getAsJsonObject("details").getAsJsonObject("Cheque");
		// The DD is stored with the same Cheque details block, carrying its own instrument number
		// and the bank chosen after the switch.
		assertEquals("640093 ICICI BANK", str(ddCheque, "instrumentNo") + " " + str(ddCheque, "bankName"));
		// After the upload, no allocated number for AGENT remains in the USED state.
		assertEquals(0, EcollectDAO.getInstance(RuntimeEnvironment.getApplication()).getReceiptNumbersAllocated(ReceiptStatus.USED, AGENT).size());
	}

	@Test
	public void offlineStatusOpensWhenNoReceiptIsKeptOffline() throws Exception {
		Home home = openHome();
		HomeFragment more = openMore(home);
		// No sync has run and nothing was saved offline, so the list must open empty.
		tapTile(more, 11);
		OfflineStatus offline = waitFor(OfflineStatus.class, WAIT);
		assertNotNull(messages().toString(), offline);
		// step lets the screen's load finish before the count is read.
		step();
		assertEquals(0, offline.offlineList.getCount());
		// An empty list must not be reported as a failed load.
		assertFalse(messages().toString(), shown("Couldn't load offline receipts."));
	}

	@Test
	public void aReceiptConfirmedTwiceBeforeTheServerAnswersIsPostedOnce() throws Exception {
		IssueReceiptActivity issue = openIssueReceipt();
		String receiptNo = issue.receiptNumber;
		chequeReceipt(issue, "LN0001002", "Lata Shinde", "3800", "504412");
		// save tapped twice and both questions answered Yes before any reply is back
		tap(issue.saveBtn);
		// openDialog returns the confirmation now showing; it is answered before the second save
		// tap.
		AlertDialog first = (AlertDialog) openDialog();
		first.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		tap(issue.saveBtn);
		AlertDialog second = (AlertDialog) openDialog();
		// The second tap must open a separate dialog, so two confirmations are really given.
		assertTrue(first != second);
		second.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(messages().toString(), runUntil(() -> shown("Receipt " + receiptNo + " issued successfully."), WAIT));
		// Any second post is left to finish before the error check, so a duplicate refusal would
		// already be showing.
		requestsEnded();
		step();
		// a second post would be refused as "already used" and shown as an error
		assertFalse(messages().toString(), shown("Error Code"));
		assertNotNull(stored("receipts", "receiptNo", receiptNo));
	}

	@Test
	public void anAmountThatDoesNotMatchItsDescriptionIsRefused() throws Exception {
		IssueReceiptActivity issue = openIssueReceipt();
		String receiptNo = issue.receiptNumber;
		// 4500 is described but 5000 is typed as the total, so the save is refused before any
		// confirmation and needs no answer.
		saveCash(issue, "4500", "5000");
		assertTrue(messages().toString(), runUntil(() -> shown("Total amount do not match the total amount in amount description"), WAIT));
		assertFalse(issue.receiptIssued);
		assertNull(stored("receipts", "receiptNo", receiptNo));
	}

	@Test
	public void anAmountWithPaiseThatMatchesItsDescriptionIsIssued() throws Exception {
		IssueReceiptActivity issue = openIssueReceipt();
		String receiptNo = issue.receiptNumber;
		// Paise must match exactly on both sides; the stored amount is then compared to a
		// tolerance of 0.001.
		saveCash(issue, "4500.50", "4500.50");
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(messages().toString(), runUntil(() -> shown("Receipt " + receiptNo + " issued successfully."), WAIT));
		assertEquals(4500.50, Double.parseDouble(str(stored("receipts", "receiptNo", receiptNo), "amount")), 0.001);
	}

	@Test
	public void aChequeWithoutItsNumberIsRefused() throws Exception {
		IssueReceiptActivity issue = openIssueReceipt();
		// An empty cheque number leaves the instrument field blank, so the required-field check
		// refuses the save.
		chequeReceipt(issue, "LN0001002", "Lata Shinde", "3800", "");
		tap(issue.saveBtn);
		assertTrue(messages().toString(), runUntil(() -> shown("Instrument number is required"), WAIT));
		assertFalse(issue.receiptIssued);
	}

	/** Home's Issue Receipt tile, once the sync has allocated receipt numbers. */
	IssueReceiptActivity openIssueReceipt() throws Exception {
		Home home = openHome();
		HomeFragment more = openMore(home);
		// The sync must run before the tile is tapped, otherwise the screen opens without an
		// allocated receipt number.
		runRequestedSync();
		tapTile(more, 0);
		IssueReceiptActivity issue = waitFor(IssueReceiptActivity.class, WAIT);
		assertNotNull(messages().toString(), issue);
		return issue;
	}

	/** A cash receipt for LN0001001's holder, its overdue amount described and its total typed, saved. */
	void saveCash(IssueReceiptActivity issue, String overdue, String total) throws Exception {
		account(issue, "LN0001001");
		choose(issue.relationSpinner, "SELF");
		choose(issue.paymentModeSpinner, "Cash");
		issue.overdueAmountET.setText(overdue);
		issue.totalAmountET.setText(total);
		tap(issue.saveBtn);
	}

	/** Types the account number and leaves the field, which fills the account's customer. */
	void account(IssueReceiptActivity issue, String accountNo) {
		// The lookup fires when focus leaves the account field: focus goes onto the field, the
		// text is set, then focus moves to the name field. The wait fails after WAIT if no name
		// ever fills.
		issue.accountNumberET.requestFocus();
		issue.accountNumberET.setText(accountNo);
		issue.customerNameET.requestFocus();
		assertTrue(runUntil(() -> issue.customerNameET.getText().length() > 0, WAIT));
	}

	/**
	 * Types every cheque field directly, the customer name included, without waiting for any
	 * lookup. The amount serves as both overdue and total, so the description always matches. The
	 * instrument date is today's, in dd-MM-yyyy. An empty chequeNo leaves the instrument number
	 * blank.
	 */
	void chequeReceipt(IssueReceiptActivity issue, String accountNo, String name, String amount, String chequeNo) {
		issue.accountNumberET.setText(accountNo);
		issue.customerNameET.setText(name);
		choose(issue.relationSpinner, "SELF");
		choose(issue.paymentModeSpinner, "Cheque");
		issue.overdueAmountET.setText(amount);
		issue.totalAmountET.setText(amount);
		choose(issue.bankSpinner, "HDFC BANK");
		issue.branchNameET.setText("Baner");
		issue.bankCityET.setText("Pune");
		issue.instrumentNumberET.setText(chequeNo);
		issue.instrumentDateET.setText(new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
		issue.micrCodeET.setText("411240011");
		issue.ifscCodeET.setText("HDFC0000789");
		issue.mobileNumberET.setText("9890010002");
	}
}
