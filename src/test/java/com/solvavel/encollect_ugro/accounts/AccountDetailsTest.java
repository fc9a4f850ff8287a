/*
 * Opens account LN0001001 the way the account lists do and follows each action offered from its
 * details screen. openMahesh launches the details activity with the number extra and waits until
 * the data has loaded and the customer's name is shown. Each test then taps one action and checks
 * either the screen it opens or what reached the server. Sent SMS and payment links are looked up
 * in the store's "communications" JSON by channel and account number. The video call and credit
 * bureau tests inspect the opened activity's fields and views.
 */
package com.solvavel.encollect_ugro.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solvavel.ecollectCF.activity.AccountDetailsActivity;
import com.solvavel.ecollectCF.activity.CreditBureauDetailsActivity;
import com.solvavel.ecollectCF.activity.CreditBureauDetailsSliderActivity;
import com.solvavel.ecollectCF.activity.ViewLastThreeNotes;
import com.solvavel.ecollectCF.activity.ViewLastThreePaymentActivity;
import com.solvavel.ecollectCF.videocall.activity.VideoActivity;
import com.solvavel.encollect_ugro.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * An account opened as the account lists open it (its number, from My Accounts): its details, its
 * last three payments and notes, an SMS, a payment link and a video call link sent to the customer,
 * and its credit bureau pages.
 */
public class AccountDetailsTest extends AccountsTestBase {

	/** LN0001001 (Mahesh Kulkarni) with its details shown. */
	AccountDetailsActivity openMahesh() throws Exception {
		// These extras carry the account number the same way the list screens pass it.
		Intent extras = new Intent().putExtra("fromTodaysPtp", "fromTopTenAccount").putExtra("accountNumber", "LN0001001");
		AccountDetailsActivity details = open(AccountDetailsActivity.class, extras);
		// The details are usable once accountDetailsData is set. The name then confirms the right
		// account was loaded.
		assertTrue(messages().toString(), runUntil(() -> details.accountDetailsData != null, WAIT));
		assertEquals("Mahesh Kulkarni", details.nameAccDeatilsTextView.getText().toString());
		return details;
	}

	@Test
	public void theLastThreePaymentsListNewestFirst() throws Exception {
		AccountDetailsActivity details = openMahesh();
		// Amounts are shown with thousands separators and two decimals.
		assertEquals("45,000.00", details.posAccDeatilsTextView.getText().toString());
		assertEquals("4,500.00", details.pptAccDeatilsTextView.getText().toString());
		details.viewLastThreePaymentBtn.performClick();
		ViewLastThreePaymentActivity payments = waitFor(ViewLastThreePaymentActivity.class, WAIT);
		assertNotNull(messages().toString(), payments);
		// rowTexts joins the row texts into one string used as failure text, and rows gives the
		// row count.
		String rows = rowTexts(payments.paymentListView);
		assertEquals(rows, 2, rows(payments.paymentListView).size());
		// Newest first means RC-100102 appears before RC-100101. The >= 0 check is needed because
		// a missing RC-100102 gives -1, which would otherwise pass the order test.
		assertTrue(rows, rows.indexOf("RC-100102") >= 0 && rows.indexOf("RC-100102") < rows.indexOf("RC-100101"));
		assertTrue(rows, rows.contains("State Bank of India"));
	}

	@Test
	public void theLastThreeNotesList() throws Exception {
		AccountDetailsActivity details = openMahesh();
		details.viewlastThreebuttons.performClick();
		ViewLastThreeNotes notes = waitFor(ViewLastThreeNotes.class, WAIT);
		assertNotNull(messages().toString(), notes);
		String rows = rowTexts(notes.notesListView);
		assertEquals(rows, 2, rows(notes.notesListView).size());
		assertTrue(rows, rows.contains("Customer confirmed the Paud Road address"));
	}

	@Test
	public void aPaymentLinkGoesToTheCustomer() throws Exception {
		AccountDetailsActivity details = openMahesh();
		details.sendPaymentLinkBtn.performClick();
		// The latest dialog is the payment-link dialog the click just opened.
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The mobile field arrives filled with the customer's number.
		assertEquals("9890010001", ((EditText) dialog.findViewById(R.id.mobileNumberEditText)).getText().toString());
		((EditText) dialog.findViewById(R.id.amountEditText)).setText("4500");
		dialog.findViewById(R.id.confirmButton1).performClick();
		assertTrue(messages().toString(), runUntil(() -> shown("Payment link sent successfully"), WAIT));
		// The loop keeps the last matching PaymentLink entry for this account, or null when none
		// matches.
		JsonObject sent = null;
		for (JsonElement e : JsonParser.parseString(server().store.json("communications")).getAsJsonArray())
			if ("PaymentLink".equals(e.getAsJsonObject().get("Channel").getAsString()) && "LN0001001".equals(e.getAsJsonObject().get("accountNo").getAsString()))
				sent = e.getAsJsonObject();
		assertNotNull(sent);
		assertEquals("4500", sent.get("amount").getAsString());
		// The link also goes to the email address held for the account.
		assertEquals("mahesh.kulkarni@example.com", sent.get("eMailId").getAsString());
	}

	@Test
	public void aPaymentLinkToAShortMobileNumberShowsTheFormsMessage() throws Exception {
		// Five digits are too short for a mobile number, so the form shows its message and keeps
		// the dialog open.
		Dialog dialog = confirmPaymentLink(R.id.mobileNumberEditText, "98900");
		assertTrue(messages().toString(), runUntil(() -> shown("Please Enter valid Mobile Number"), WAIT));
		assertTrue(dialog.isShowing());
	}

	@Test
	public void aPaymentLinkAmountOfOnlyAPointIsRefused() throws Exception {
		// An amount of only "." is not a number. No message is checked, only that the dialog stays
		// open.
		Dialog dialog = confirmPaymentLink(R.id.amountEditText, ".");
		// the dialog stays open for the amount to be corrected
		assertTrue(dialog.isShowing());
	}

	/** Opens Mahesh's payment-link dialog, types text into one of its fields and confirms. */
	private Dialog confirmPaymentLink(int field, String text) throws Exception {
		AccountDetailsActivity details = openMahesh();
		details.sendPaymentLinkBtn.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(field)).setText(text);
		dialog.findViewById(R.id.confirmButton1).performClick();
		return dialog;
	}

	@Test
	public void anSmsTemplateGoesToTheCustomer() throws Exception {
		AccountDetailsActivity details = openMahesh();
		details.btnSendMessage.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((android.widget.RadioButton) dialog.findViewById(R.id.rbText)).setChecked(true);
		choose((android.widget.Spinner) dialog.findViewById(R.id.spPaymentTemplate), "Online payment link");
		dialog.findViewById(R.id.btnSend).performClick();
		assertTrue(messages().toString(), runUntil(() -> shown("SMS sent successfully"), WAIT));
		// OR-ing over every entry makes sent true when any one entry has the SMS channel, this
		// account and the chosen template.
		boolean sent = false;
		for (JsonElement e : JsonParser.parseString(server().store.json("communications")).getAsJsonArray())
			sent |= "SMS".equals(e.getAsJsonObject().get("Channel").getAsString()) && "LN0001001".equals(e.getAsJsonObject().get("accountNo").getAsString())
					&& "Online payment link".equals(e.getAsJsonObject().get("Template").getAsString());
		// On failure the whole communications JSON is printed.
		assertTrue(server().store.json("communications"), sent);
	}

	@Test
	public void aVideoCallSendsTheLinkAndOpensTheCall() throws Exception {
		AccountDetailsActivity details = openMahesh();
		details.videoCall.performClick();
		VideoActivity call = waitFor(VideoActivity.class, WAIT);
		assertNotNull(messages().toString(), call);
		// The call screen receives the account number.
		assertEquals("LN0001001", call.accountNumber);
		// The room name begins with the account number, and the link sent ends with that same room
		// name as its roomName parameter.
		assertTrue(call.roomName, call.roomName.startsWith("LN0001001"));
		assertTrue(call.link, call.link.endsWith("roomName=" + call.roomName));
		// The account number must also appear in what describe reports for the call screen.
		assertTrue(describe(call), describe(call).contains("Account: LN0001001"));
	}

	@Test
	public void theCreditBureauPagesShowTheCustomer() throws Exception {
		AccountDetailsActivity details = openMahesh();
		details.creditBureauDetails.performClick();
		CreditBureauDetailsActivity bureau = waitFor(CreditBureauDetailsActivity.class, WAIT);
		assertNotNull(messages().toString(), bureau);
		// viewRecord2 opens the slider at index 1.
		bureau.viewRecord2.performClick();
		CreditBureauDetailsSliderActivity slider = waitFor(CreditBureauDetailsSliderActivity.class, WAIT);
		assertNotNull(messages().toString(), slider);
		// the second record's page
		assertEquals(1, slider.viewPager.getCurrentItem());
		// The pages build their views after the slider appears, so the name field may not exist
		// yet. The test waits for it.
		assertTrue(runUntil(() -> slider.findViewById(R.id.collectornametextview1) != null, WAIT));
		assertEquals("Mahesh Kulkarni", ((TextView) slider.findViewById(R.id.collectornametextview1)).getText().toString());
	}
}
