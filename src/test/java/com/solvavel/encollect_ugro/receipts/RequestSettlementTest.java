/*
 * Covers the settlement request reached from Home's "Request Settlement" tile: the form with its
 * numbered loan-account rows, the refusals raised before a request is sent, and the document
 * upload that follows a stored request. The main test follows the request from the form through
 * the upload screen, the document screen and the phone's file chooser back to saving. It then
 * reads the stored settlement to check the loan rows and the linked file. The remaining tests
 * check the refusals and how the add and remove buttons show and hide the row layouts.
 */
package com.solvavel.encollect_ugro.receipts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ecollectCF.activity.RequestSettlementActivity;
import com.solvavel.ecollectCF.activity.UploadDocumentsE2EActivity;
import com.solvavel.ecollectCF.uploadDoc.CommonUploadDocActivity;
import com.solvavel.ecollectCF.uploadDoc.MainActivityFileChooser;
import com.solvavel.encollect_ugro.R;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A settlement request for two of the agent's loan accounts, then its request letter uploaded
 * from the phone's storage; the stand-in keeps both and answers the request's application number.
 */
public class RequestSettlementTest extends CollectionsTestBase {

	@Test
	public void aSettlementIsRequestedAndItsLetterUploaded() throws Exception {
		tapTile(openMore(openHome()), "Request Settlement");
		RequestSettlementActivity request = waitFor(RequestSettlementActivity.class, WAIT);
		assertNotNull(messages().toString(), request);
		// The settlement's account is what the stored record is later found by, under
		// applicationName.
		request.accNumber.setText("LN0001002");
		request.settlementAmt.setText("60000");
		request.settlementReason.setText("Customer lost his job; one-time settlement offered");
		request.phonenumber.setText("9890010002");
		request.emailET.setText("lata.shinde@example.com");
		// The first loan row is filled in full; the second row gets only an account number and
		// borrower type.
		request.accountNumber1.setText("LN0001002");
		request.customerId1.setText("1002");
		request.accountName1.setText("Lata Shinde");
		choose(request.borrowerType1, "Individual Borrower");
		// a second loan account
		request.addchildDetails.performClick();
		request.accountNumber2.setText("LN0002003");
		choose(request.borrowerType2, "Non-Individual Borrower");
		// The request is sent on the click itself, with no confirmation dialog in between.
		request.requestSettlement.performClick();

		UploadDocumentsE2EActivity upload = waitFor(UploadDocumentsE2EActivity.class, WAIT);
		assertNotNull(messages().toString(), upload);
		JsonObject stored = stored("settlements", "applicationName", "LN0001002");
		assertNotNull(stored);
		assertEquals("60000", str(stored, "settlementAmount"));
		JsonArray loans = stored.getAsJsonArray("loanAccounts");
		// Both rows are stored in the order they were filled.
		assertEquals(2, loans.size());
		assertEquals("LN0001002", str(loans.get(0).getAsJsonObject(), "AccountNo"));
		assertEquals("LN0002003 Non-Individual Borrower", str(loans.get(1).getAsJsonObject(), "AccountNo") + " " + str(loans.get(1).getAsJsonObject(), "BorrowerType"));

		// the request letter, a file on the phone
		File letter = new File(Environment.getExternalStorageDirectory(), "request_letter_LN0001002.pdf");
		// The letter must exist in external storage before the chooser opens, or it will not be
		// among the chooser's entries.
		Files.write(letter.toPath(), "%PDF-1.4 request letter".getBytes(StandardCharsets.UTF_8));
		ListView types = upload.listView;
		// The list is measured and laid out by hand at 1080×1920 so its first row view exists;
		// without layout, getChildAt(0) would return null.
		types.measure(0, 0);
		types.layout(0, 0, 1080, 1920);
		((Button) types.getChildAt(0).findViewById(R.id.buttonId)).performClick();
		CommonUploadDocActivity docs = waitFor(CommonUploadDocActivity.class, WAIT);
		assertNotNull(docs);
		docs.uploadFileFromPhoneLayout.performClick();
		MainActivityFileChooser chooser = waitFor(MainActivityFileChooser.class, WAIT);
		assertNotNull(chooser);
		// The letter's row is found by file name among the chooser's entries rather than by
		// position.
		int row = -1;
		for (int i = 0; i < chooser.entries.size(); i++)
			if (chooser.entries.get(i).getName().equals(letter.getName()))
				row = i;
		assertTrue(row >= 0);
		tapRow(chooser.listView, row);
		CommonUploadDocActivity back = waitFor(CommonUploadDocActivity.class, WAIT);
		assertNotNull(back);
		// Going back from the document screen returns to the upload screen, now holding the chosen
		// letter.
		back.backButton.performClick();
		UploadDocumentsE2EActivity withLetter = waitFor(UploadDocumentsE2EActivity.class, WAIT);
		assertNotNull(withLetter);
		withLetter.saveDocButton.performClick();
		// The expected text stops at the "UAN" prefix, so the number itself is not fixed by the
		// test.
		assertTrue(messages().toString(), runUntil(() -> shown("Request Submitted Successfully!. Unique Application Number (UAN) is UAN"), WAIT));
		JsonArray documents = stored("settlements", "applicationName", "LN0001002").getAsJsonArray("Documents");
		assertEquals(1, documents.size());
		// The stored document is linked through settlementDocId to a collectionFiles entry whose
		// originalName is the letter's name.
		JsonObject file = stored("collectionFiles", "name", str(documents.get(0).getAsJsonObject(), "settlementDocId"));
		assertEquals(letter.getName(), str(file, "originalName"));
	}

	@Test
	public void aRefusedLoanAccountHoldsTheRequestUntilCorrected() throws Exception {
		tapTile(openMore(openHome()), "Request Settlement");
		RequestSettlementActivity request = waitFor(RequestSettlementActivity.class, WAIT);
		assertNotNull(messages().toString(), request);
		request.accNumber.setText("LN0003001");
		request.settlementAmt.setText("45000");
		request.settlementReason.setText("Hardship");
		// The first loan row names an account that is not allocated to the agent, which stops the
		// request.
		request.accountNumber1.setText("LN0009999");
		request.requestSettlement.performClick();
		String refused = "Account LN0009999 is not allocated to you.";
		assertTrue(messages().toString(), runUntil(() -> shown(refused), WAIT));
		// Any request still pending finishes before the messages are counted.
		requestsEnded();
		step();
		// the account check's message alone: the request itself was not sent
		assertEquals(messages().toString(), 1, messages().stream().filter(m -> m.contains(refused)).count());
		assertTrue(top() instanceof RequestSettlementActivity);
		// the agent's own account, and the request goes
		request.accountNumber1.setText("LN0003001");
		request.requestSettlement.performClick();
		assertNotNull(messages().toString(), waitFor(UploadDocumentsE2EActivity.class, WAIT));
		// The corrected request is stored with its amount under the settlement account.
		assertEquals("45000", str(stored("settlements", "applicationName", "LN0003001"), "settlementAmount"));
	}

	@Test
	public void aSettlementWithoutAmountIsRefused() throws Exception {
		tapTile(openMore(openHome()), "Request Settlement");
		RequestSettlementActivity request = waitFor(RequestSettlementActivity.class, WAIT);
		assertNotNull(messages().toString(), request);
		// The amount is left empty while account and reason are set, so the refusal is for the
		// amount alone.
		request.accNumber.setText("LN0001001");
		request.settlementReason.setText("Hardship");
		request.requestSettlement.performClick();
		assertTrue(messages().toString(), runUntil(() -> shown("Settlement amount is required"), WAIT));
		assertTrue(top() instanceof RequestSettlementActivity);
	}

	@Test
	public void removeHidesTheLastRowAfterExtraAdds() throws Exception {
		tapTile(openMore(openHome()), "Request Settlement");
		RequestSettlementActivity request = waitFor(RequestSettlementActivity.class, WAIT);
		assertNotNull(messages().toString(), request);
		// nine adds show rows 2 to 10; two more find no row to show
		for (int i = 0; i < 11; i++)
			request.addchildDetails.performClick();
		assertEquals(View.VISIBLE, request.child10Linear.getVisibility());
		// Remove hides the last row shown, row 10, and leaves row 9 visible, even though more adds
		// were clicked than there are rows.
		request.removechildDetails.performClick();
		assertEquals(View.GONE, request.child10Linear.getVisibility());
		assertEquals(View.VISIBLE, request.child9Linear.getVisibility());
	}
}
