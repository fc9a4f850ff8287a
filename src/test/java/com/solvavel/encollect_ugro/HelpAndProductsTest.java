/*
 * Checks two lists reached from Home's More page: Help's frequently asked questions and the
 * product programs. Each test waits for its list to fill, types a search and expects exactly one
 * matching row. It then taps that row and checks the detail screen's fields. The product test
 * first adds its own program record under a unique name, so its search and row tap find that
 * record.
 */
package com.solvavel.encollect_ugro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.solvavel.e2e.activity.FrequentlyAskedQuestionDetails;
import com.solvavel.e2e.activity.FrequentlyAskedQuestionFragment;
import com.solvavel.e2e.activity.HelpBaseActivity;
import com.solvavel.e2e.activity.ProductProgramActivity;
import com.solvavel.e2e.activity.ProductProgramDetailsShareActivity;

import org.junit.Test;

/** Home's More page: Help's frequently asked questions, and the product programs. */
public class HelpAndProductsTest extends LeadsHomeTestBase {

	@Test
	public void frequentlyAskedQuestionsAreSearchedAndOneOpensWithItsAnswer() throws Exception {
		tap(more(openHome()).help);
		HelpBaseActivity help = waitFor(HelpBaseActivity.class, WAIT);
		assertNotNull(help);
		// The Help screen's first fragment exists only after a layout pass, so the test waits
		// until it is both attached and has a view before casting it.
		assertTrue(runUntil(() -> help.getSupportFragmentManager().getFragments().size() > 0
				&& help.getSupportFragmentManager().getFragments().get(0).getView() != null, WAIT));
		FrequentlyAskedQuestionFragment faqs = (FrequentlyAskedQuestionFragment) help.getSupportFragmentManager().getFragments().get(0);
		// Waiting for a known question means the list has loaded from the server before its size
		// is compared.
		assertTrue(runUntil(() -> rowOf(faqs.mFrequentlyAskedQuestionListView, "How is the EMI calculated?") >= 0, WAIT));
		// The unfiltered list shows one row per stored FAQ record.
		assertEquals(count("faqs"), rows(faqs.mFrequentlyAskedQuestionListView).size());
		// the search finds the questions whose text holds the words
		faqs.mFrequentlyAskedQuestionSearchET.setText("monthly rate");
		// The search runs on this button's tap, not while typing.
		tap(faqs.saveButton);
		// "monthly rate" matches only the EMI question's text, so the filtered list shrinks to
		// that single row.
		assertTrue(runUntil(() -> rows(faqs.mFrequentlyAskedQuestionListView).size() == 1
				&& rowOf(faqs.mFrequentlyAskedQuestionListView, "How is the EMI calculated?") >= 0, WAIT));

		clickRow(faqs.mFrequentlyAskedQuestionListView, "How is the EMI calculated?");
		FrequentlyAskedQuestionDetails details = waitFor(FrequentlyAskedQuestionDetails.class, WAIT);
		assertNotNull(details);
		assertEquals("How is the EMI calculated?", details.mFAQsQUestion.getText().toString());
		// The answer screen shows the full answer, which holds the searched words.
		assertTrue(details.mFAQsAnswer.getText().toString(), details.mFAQsAnswer.getText().toString().contains("monthly rate"));
	}

	@Test
	public void productProgramsAreSearchedAndOneOpensForSharing() throws Exception {
		// The unique() suffix keeps this program's name apart from programs that other tests add.
		String name = "Gold Loan Monsoon " + unique();
		JsonObject program = new JsonObject();
		program.addProperty("programName", name);
		program.addProperty("productName", "Gold Loan");
		program.addProperty("subProductName", "Jewellery");
		program.addProperty("description", "Gold loans at 9.5% for the monsoon months.");
		program.addProperty("validFrom", "2026-06-01");
		program.addProperty("validTo", "2026-09-30");
		// The record goes into the server's store before the screen opens, so the first fetch
		// already includes it.
		addRecord("productPrograms", program);
		tap(more(openHome()).productPrograms);
		ProductProgramActivity programs = waitFor(ProductProgramActivity.class, WAIT);
		assertNotNull(programs);
		// first every program, then those the search finds
		assertTrue(messages().toString(), runUntil(() -> rowOf(programs.mProductProgramListView, "Platinum Card Festive Offer") >= 0, WAIT));
		// The first 17 characters are "Gold Loan Monsoon", without the unique suffix. The one-row
		// result below therefore needs no other stored program to start that way.
		programs.mProductProgramSearchET.setText(name.substring(0, 17));
		tap(programs.searchBtn);
		// The single remaining row must be this test's program.
		assertTrue(runUntil(() -> rows(programs.mProductProgramListView).size() == 1 && rowOf(programs.mProductProgramListView, name) >= 0, WAIT));

		clickRow(programs.mProductProgramListView, name);
		ProductProgramDetailsShareActivity details = waitFor(ProductProgramDetailsShareActivity.class, WAIT);
		assertNotNull(details);
		assertEquals(name, details.mProgramNameET.getText().toString());
		// The product name comes from the record's productName, not from the program name.
		assertEquals("Gold Loan", details.mProductET.getText().toString());
	}
}
