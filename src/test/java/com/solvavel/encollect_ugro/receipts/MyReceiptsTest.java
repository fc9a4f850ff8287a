/*
 * Checks the screens that list the agent's receipts, each reached from a tile on Home's grid: the
 * receipt search and its detail view, the due post-dated cheque search, and the My Collections
 * figures and chart. Rows are picked by receipt number rather than by position, so the tests hold
 * whatever order the seeded rows come back in. Tiles are opened by index or by their text. Results
 * are awaited by polling with runUntil for up to WAIT.
 */
package com.solvavel.encollect_ugro.receipts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.adapters.HomeGridRecyclerAdapter;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.ecollectCF.activity.DuePdcSearchActivity;
import com.solvavel.ecollectCF.activity.DuePdcSearchResultActivity;
import com.solvavel.ecollectCF.activity.IssueReceiptActivity;
import com.solvavel.ecollectCF.activity.MyCollectionsSingleSelectionActivity;
import com.solvavel.ecollectCF.activity.SearchMyReceiptActivity;
import com.solvavel.ecollectCF.activity.SearchMyReceiptResultActivity;
import com.solvavel.ecollectCF.pojo.MyCollectionFlow;
import com.solvavel.ecollectCF.pojo.MyCollectionReco;
import com.solvavel.ecollectCF.pojo.MyReceiptsDetails;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;

/**
 * The agent's receipts as the collections screens list them: My Receipts of the month, the
 * month's figures in My Collections and the post-dated cheques falling due.
 */
public class MyReceiptsTest extends CollectionsTestBase {

	@Test
	public void myReceiptsOfTheMonthListTheIssuedReceiptAndOpenIt() throws Exception {
		Home home = openHome();
		HomeFragment more = openMore(home);
		// each tile draws its icon
		assertTrue(runUntil(() -> more.adapter != null, WAIT));
		// Each tile's holder is created and bound by hand rather than read from a laid-out list. A
		// missing icon fails with that tile's text.
		for (int i = 0; i < more.adapter.getItemCount(); i++) {
			HomeGridRecyclerAdapter.ViewHolder tile = more.adapter.createViewHolder(more.recyclerView, 0);
			more.adapter.bindViewHolder(tile, i);
			assertNotNull(more.adapter.getItem(i).getText(), tile.image.getDrawable());
		}
		// Tile 1 opens the receipt search.
		tapTile(more, 1);
		SearchMyReceiptActivity search = waitFor(SearchMyReceiptActivity.class, WAIT);
		assertNotNull(messages().toString(), search);
		// The search runs with the form's default fields.
		tap(search.searchBtn);
		SearchMyReceiptResultActivity result = waitFor(SearchMyReceiptResultActivity.class, WAIT);
		assertNotNull(messages().toString(), result);
		ListView list = result.listView;
		assertTrue(runUntil(() -> list.getAdapter() != null && list.getCount() > 0, WAIT));
		// row stays -1 if RB6904 is absent; if the number appears more than once, the last match
		// wins.
		int row = -1;
		for (int i = 0; i < list.getCount(); i++)
			if ("RB6904".equals(((MyReceiptsDetails) list.getItemAtPosition(i)).getReceiptNo()))
				row = i;
		assertTrue("RB6904 not listed", row >= 0);
		// Tapping the row opens the receipt in the issue screen's view fields.
		tapRow(list, row);
		IssueReceiptActivity shown = waitFor(IssueReceiptActivity.class, WAIT);
		assertNotNull(messages().toString(), shown);
		assertEquals("RB6904", shown.viewReceiptNumberTV.getText().toString());
		assertEquals("Anil Joshi", shown.viewCustomerNameTV.getText().toString());
		// The amount is shown with two decimals.
		assertEquals("3000.00", shown.viewAmountTV.getText().toString());
		// a duplicate goes to the payer's mobile
		shown.sendSmsButton.performClick();
		assertTrue(messages().toString(), runUntil(() -> shown("Duplicate receipt sent by SMS."), WAIT));
		// The duplicate SMS leaves a receiptMessages record keyed by the receipt number.
		assertNotNull(stored("receiptMessages", "receiptNo", "RB6904"));
	}

	@Test
	public void myReceiptsSearchTheYearTyped() throws Exception {
		tapTile(openMore(openHome()), 1);
		SearchMyReceiptActivity search = waitFor(SearchMyReceiptActivity.class, WAIT);
		assertNotNull(messages().toString(), search);
		// this month of last year, when the agent issued none
		search.yearEditText.setText(String.valueOf(LocalDate.now().getYear() - 1));
		tap(search.searchBtn);
		assertTrue(messages().toString(), runUntil(() -> shown("Sorry no receipts found"), WAIT));
		// With nothing found, the search screen stays on top instead of opening the result list.
		assertTrue(top() instanceof SearchMyReceiptActivity);
	}

	@Test
	public void dueChequesOfTodayListAndOpen() throws Exception {
		tapTile(openMore(openHome()), "Due PDCs");
		DuePdcSearchActivity search = waitFor(DuePdcSearchActivity.class, WAIT);
		assertNotNull(messages().toString(), search);
		// The same date at both ends makes a one-day range of today.
		String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
		search.fromDate.setText(today);
		search.toDate.setText(today);
		tap(search.submitBtn);
		DuePdcSearchResultActivity result = waitFor(DuePdcSearchResultActivity.class, WAIT);
		assertNotNull(messages().toString(), result);
		assertTrue(messages().toString(), runUntil(() -> result.listView.getAdapter() != null && result.listView.getCount() > 0, WAIT));
		int row = -1;
		for (int i = 0; i < result.listView.getCount(); i++)
			if ("RB6903".equals(((MyReceiptsDetails) result.listView.getItemAtPosition(i)).getReceiptNo()))
				row = i;
		assertTrue("RB6903 not listed", row >= 0);
		tapRow(result.listView, row);
		IssueReceiptActivity shown = waitFor(IssueReceiptActivity.class, WAIT);
		assertNotNull(messages().toString(), shown);
		assertEquals("Farah Khan", shown.viewCustomerNameTV.getText().toString());
		assertEquals("12000.00", shown.viewAmountTV.getText().toString());
	}

	@Test
	public void dueChequesNeedTheirDates() throws Exception {
		tapTile(openMore(openHome()), "Due PDCs");
		DuePdcSearchActivity search = waitFor(DuePdcSearchActivity.class, WAIT);
		assertNotNull(messages().toString(), search);
		// Both date fields are left empty, so the submit is refused.
		tap(search.submitBtn);
		assertTrue(messages().toString(), runUntil(() -> shown("PDC Date is required"), WAIT));
	}

	@Test
	public void myCollectionsShowTheMonthsReceiptsByMode() throws Exception {
		MyCollectionsSingleSelectionActivity mine = myCollectionsOfAll();
		assertTrue(messages().toString(), runUntil(() -> mine.recoListView.getAdapter() != null && mine.recoListView.getCount() > 0, WAIT));
		boolean cheques = false;
		for (int i = 0; i < mine.recoListView.getCount(); i++) {
			MyCollectionReco r = (MyCollectionReco) mine.recoListView.getItemAtPosition(i);
			// The flag turns true once any row is "Cheque" with a unit of 3 or more. parseInt
			// throws if a unit is not a whole number.
			cheques |= r.getReco().equals("Cheque") && Integer.parseInt(r.getUnit()) >= 3;
		}
		assertTrue("the seeded cheques are counted", cheques);
	}

	@Test
	public void myCollectionsOfASubProductCountItsAccounts() throws Exception {
		MyCollectionsSingleSelectionActivity mine = myCollectionsOfAll();
		// The first chart, from myCollectionsOfAll's generate, must exist before the selections
		// change, so the chart captured below is that old one.
		assertTrue(messages().toString(), runUntil(() -> mine.plot_chart.getChildCount() == 1, WAIT));
		choose(mine.productGrpSpinner, "Retail Lending");
		// Each spinner's entries load only after the spinner above it is picked, hence a wait
		// between picks.
		assertTrue(runUntil(() -> has(mine.productSpinner, "Personal Loan"), WAIT));
		choose(mine.productSpinner, "Personal Loan");
		assertTrue(messages().toString(), runUntil(() -> has(mine.subProductSpinner, "Salaried"), WAIT));
		choose(mine.subProductSpinner, "Salaried");
		// the spinner may first report its earlier entry ("ALL") before the pick
		assertTrue(runUntil(() -> "Salaried".equals(mine.subProductVal), WAIT));
		View first = mine.plot_chart.getChildAt(0);
		mine.generateBtn.performClick();
		// LN0001001, LN0002003 and LN0003001 are agent1's salaried personal loans
		assertTrue(messages().toString(), runUntil(() -> "Allocated 3".equals(allocated(mine)), WAIT));
		// the new chart replaces the first
		assertEquals(1, mine.plot_chart.getChildCount());
		assertTrue(mine.plot_chart.getChildAt(0) != first);
	}

	@Test
	public void aTapOnTheChartAwayFromItsBarsKeepsMyCollectionsOpen() throws Exception {
		MyCollectionsSingleSelectionActivity mine = myCollectionsOfAll();
		assertTrue(messages().toString(), runUntil(() -> mine.plot_chart.getChildCount() == 1, WAIT));
		// the chart's top left corner, where no bar is
		tap(mine.plot_chart.getChildAt(0));
		step();
		// The tap must neither finish the screen nor open another.
		assertTrue(top() == mine && !mine.isFinishing());
	}

	/** My Collections from its tile, generated for all buckets and product groups. */
	MyCollectionsSingleSelectionActivity myCollectionsOfAll() throws Exception {
		tapTile(openMore(openHome()), 7);
		MyCollectionsSingleSelectionActivity mine = waitFor(MyCollectionsSingleSelectionActivity.class, WAIT);
		assertNotNull(messages().toString(), mine);
		// The bucket list loads asynchronously; more than one entry means it has loaded past any
		// initial entry before ALL is picked.
		assertTrue(runUntil(() -> mine.bucketSpinner.getCount() > 1, WAIT));
		choose(mine.bucketSpinner, "ALL");
		choose(mine.productGrpSpinner, "ALL");
		// Generate is clicked without waiting, so each caller waits for the result it needs.
		mine.generateBtn.performClick();
		return mine;
	}

	static String allocated(MyCollectionsSingleSelectionActivity mine) {
		// null while the flow list is empty, which keeps the caller's equals check false so
		// runUntil keeps polling.
		MyCollectionFlow f = mine.flowListView.getCount() > 0 ? (MyCollectionFlow) mine.flowListView.getItemAtPosition(0) : null;
		return f == null ? null : f.getFlows() + " " + f.getUnit();
	}

	static boolean has(Spinner spinner, String text) {
		// Entries are compared by String.valueOf, so an item's toString must match the text
		// exactly. An empty spinner gives false.
		for (int i = 0; i < spinner.getCount(); i++)
			if (text.equals(String.valueOf(spinner.getItemAtPosition(i))))
				return true;
		return false;
	}
}
