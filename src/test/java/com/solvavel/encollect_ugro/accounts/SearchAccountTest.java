/*
 * Drives the account search from Home's tile: one test searches by a lower-case name, checks the
 * two results and opens the second one's details; the other submits an empty form and checks the
 * refusal.
 */
package com.solvavel.encollect_ugro.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.solvavel.ecollectCF.activity.AccountDetailsActivity;
import com.solvavel.ecollectCF.activity.SearchAccountActivity;
import com.solvavel.ecollectCF.activity.SearchAccountResultsActivity;
import com.solvavel.ecollectCF.pojo.AccountDetails;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Home's Search Account tile: a search by what was entered, and the account opened from the results. */
public class SearchAccountTest extends AccountsTestBase {

	@Test
	public void aNameFindsItsTwoAccountsAndOneOpens() throws Exception {
		tapTile(openMore(), "Search Account");
		SearchAccountActivity search = waitFor(SearchAccountActivity.class, WAIT);
		assertNotNull(messages().toString(), search);
		// A lower-case query that must still match both accounts whose names contain it in
		// capitalised form.
		search.name.setText("patil");
		search.search.performClick();

		SearchAccountResultsActivity results = waitFor(SearchAccountResultsActivity.class, WAIT);
		assertNotNull(messages().toString(), results);
		List<String> found = new ArrayList<>();
		// The rows of the results list are AccountDetails; any other type would throw
		// ClassCastException here.
		for (Object row : rows(results.searchResultsListView))
			found.add(((AccountDetails) row).getAccountNo());
		assertEquals("[LN0002001, LN0002002]", found.toString());
		assertTrue(rowTexts(results.searchResultsListView), rowTexts(results.searchResultsListView).contains("Sunil Patil"));

		// tapRow first lays the list out at 1080×1920 so that row views exist, then clicks
		// position 1, the second result (LN0002002).
		tapRow(results.searchResultsListView, 1);
		AccountDetailsActivity details = waitFor(AccountDetailsActivity.class, WAIT);
		assertNotNull(messages().toString(), details);
		// The details are filled after the screen opens, so the test waits on the name before
		// reading the other fields.
		assertTrue(runUntil(() -> "Sunil Patil".equals(details.nameAccDeatilsTextView.getText().toString()), WAIT));
		assertEquals("LN0002002", details.accountAccDeatilsTextView.getText().toString());
		assertEquals("Wakad", details.areaAccDeatilsTextView.getText().toString());
		// The outstanding principal is shown with thousands grouping and two decimals.
		assertEquals("30,000.00", details.posAccDeatilsTextView.getText().toString());
	}

	@Test
	public void anEmptySearchShowsTheFormsMessage() throws Exception {
		tapTile(openMore(), "Search Account");
		SearchAccountActivity search = waitFor(SearchAccountActivity.class, WAIT);
		assertNotNull(messages().toString(), search);
		// No field is filled, so the form refuses the search and stays open.
		search.search.performClick();
		assertTrue(messages().toString(), runUntil(() -> shown("Any one of the search field is required"), WAIT));
		assertTrue(top() instanceof SearchAccountActivity);
	}
}
