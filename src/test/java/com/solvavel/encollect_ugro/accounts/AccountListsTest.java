/*
 * Signs an agent in through the app's screens and opens each account list, either from a tile on
 * Home's More page or by launching it directly. Each test waits until the list's adapter is set,
 * then reads the rows back with the base class's rows and rowTexts and compares account numbers,
 * totals and shown messages. The expected values rest on the accounts that the server's store
 * holds for agent1. Two tests first write their own data: account adds records to the store, and
 * promise posts a PTP feedback over HTTP for the date filter to find.
 */
package com.solvavel.encollect_ugro.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;

import com.google.android.gms.maps.model.LatLng;
import com.solvavel.ecollectCF.activity.MyAccountActivity;
import com.solvavel.ecollectCF.activity.MyAccountsMainActivity;
import com.solvavel.ecollectCF.activity.PtpDateFilterActivity;
import com.solvavel.ecollectCF.activity.RouteMappingActivity;
import com.solvavel.ecollectCF.activity.TodaysPtpActivity;
import com.solvavel.ecollectCF.activity.TopTenAccountActivity;
import com.solvavel.ecollectCF.pojo.TodaysPTP;
import com.solvavel.ecollectCF.pojo.TopTenAccount;
import com.solvavel.encollect_ugro.ShadowMapFragment;
import com.solvavel.encollect_ugro.account.AccountTestBase;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The agent's account lists: My Accounts (and its paid list), the top ten and today's promises to pay. */
public class AccountListsTest extends AccountsTestBase {

	/**
	 * Maps each adapter row to its account number. TodaysPTP rows use their own getter and every
	 * other row is cast to TopTenAccount, so this works only on lists whose rows are one of those
	 * two types; any other type throws ClassCastException.
	 */
	static List<String> accountNumbers(AdapterView<?> list) {
		List<String> out = new ArrayList<>();
		for (Object row : rows(list))
			out.add(row instanceof TodaysPTP ? ((TodaysPTP) row).getAccountNo() : ((TopTenAccount) row).getAccountNo());
		return out;
	}

	@Test
	public void myAccountsListsTheAgentsAccounts() throws Exception {
		// openMore signs agent1 in and returns the More page only once that page is the visible
		// tab.
		tapTile(openMore(), "My Accounts");
		MyAccountActivity mine = waitFor(MyAccountActivity.class, WAIT);
		assertNotNull(messages().toString(), mine);
		// Waiting for the adapter first means the totals and the page counter below are read only
		// after the list has been filled.
		assertTrue(runUntil(() -> mine.myAccountListView.getAdapter() != null, WAIT));
		assertEquals("Total Accounts : 6", mine.totalaccounts.getText().toString());
		// All six accounts fit on one page, so the counter shows page one of one.
		assertEquals("1 of 1", mine.totalRecordTV.getText().toString());
		assertEquals("[LN0001001, LN0001002, LN0002001, LN0002002, LN0002003, LN0003001]", accountNumbers(mine.myAccountListView).toString());
	}

	@Test
	public void nextPastTheLastPageShowsTheListsMessage() throws Exception {
		tapTile(openMore(), "My Accounts");
		MyAccountActivity mine = waitFor(MyAccountActivity.class, WAIT);
		assertNotNull(messages().toString(), mine);
		assertTrue(runUntil(() -> mine.myAccountListView.getAdapter() != null, WAIT));
		// With a single page, Next has no further page to load: the activity shows its message and
		// the counter stays unchanged.
		mine.nextListBtn.performClick();
		assertTrue(messages().toString(), runUntil(() -> shown("No records further."), WAIT));
		assertEquals("1 of 1", mine.totalRecordTV.getText().toString());
	}

	@Test
	public void paidAccountsListTheAccountPaidThisMonth() throws Exception {
		// open signs agent1 in before launching the menu with no extras, so the paid list below
		// loads for that agent.
		MyAccountsMainActivity menu = open(MyAccountsMainActivity.class, null);
		menu.paidAccounts.performClick();
		MyAccountActivity paid = waitFor(MyAccountActivity.class, WAIT);
		assertNotNull(messages().toString(), paid);
		assertTrue(runUntil(() -> paid.myAccountListView.getAdapter() != null, WAIT));
		assertEquals("[LN0001002]", accountNumbers(paid.myAccountListView).toString());
		assertEquals("Total Accounts : 1", paid.totalaccounts.getText().toString());
	}

	@Test
	public void theTopTenGoByOutstandingPrincipal() throws Exception {
		tapTile(openMore(), "Top 10 Accounts");
		TopTenAccountActivity top = waitFor(TopTenAccountActivity.class, WAIT);
		assertNotNull(messages().toString(), top);
		assertTrue(runUntil(() -> top.topTenListView.getAdapter() != null, WAIT));
		// The same six accounts in a different order from My Accounts, sorted by outstanding
		// principal. With only six accounts the list holds fewer than ten rows.
		assertEquals("[LN0002001, LN0001002, LN0002003, LN0003001, LN0001001, LN0002002]", accountNumbers(top.topTenListView).toString());
		// rowTexts is both the failure message and the text searched, so a failure prints every
		// drawn row.
		assertTrue(rowTexts(top.topTenListView), rowTexts(top.topTenListView).contains("Sunita Patil"));
	}

	@Test
	public void todaysPtpListsThePromisesDueToday() throws Exception {
		// the test's own agent: promises due today (the first customer's without coordinates) and one in three days
		String user = AccountTestBase.newUser("route-" + System.nanoTime(), "Route@pass1", true);
		// Account numbers are built as "LN00" + id, so 98001 becomes LN0098001. This first account
		// has empty coordinates, so it appears in the PTP list but not on the route map.
		account(user, 98001, "Anil Joshi", "", "", 0);
		account(user, 98002, "Beena Shah", "18.5204", "73.8567", 0);
		account(user, 98003, "Chetan Rao", "18.559", "73.7868", 0);
		// A promise due in three days, so LN0098004 is missing from today's list of three.
		account(user, 98004, "Dinesh Pawar", "18.5089", "73.926", 3);
		tapTile(openMore(user, "Route@pass1"), "Today's PTP");
		TodaysPtpActivity today = waitFor(TodaysPtpActivity.class, WAIT);
		assertNotNull(messages().toString(), today);
		assertTrue(runUntil(() -> today.todaysPtpListView.getAdapter() != null, WAIT));
		assertEquals("[LN0098001, LN0098002, LN0098003]", accountNumbers(today.todaysPtpListView).toString());
		assertTrue(rowTexts(today.todaysPtpListView), rowTexts(today.todaysPtpListView).contains("Beena Shah"));

		// the route map of the day's promises: the two customers with coordinates, each named at its own point
		today.viewRouteMap.performClick();
		// The route list holds only the two customers with coordinates. Each row reads today's
		// date, then " Point ", then the name.
		RouteMappingActivity route = waitFor(RouteMappingActivity.class, WAIT);
		assertNotNull(messages().toString(), route);
		assertEquals(LocalDate.now() + " Point Beena Shah | " + LocalDate.now() + " Point Chetan Rao", rowTexts(route.geoDataListView));
		// their markers, and the stand-in's Directions answer for both points drawn: from the first through the second
		assertTrue(messages().toString(), runUntil(() -> ShadowMapFragment.polylines.size() == 2, WAIT));
		assertEquals("[Point Beena Shah, Point Chetan Rao]", ShadowMapFragment.titles().toString());
		// The snippet is today's date joined to the "16:00:00" time that account stored with each
		// promise.
		assertEquals(LocalDate.now() + "T16:00:00", ShadowMapFragment.markers.get(0).getSnippet());
		LatLng first = new LatLng(18.5204, 73.8567), second = new LatLng(18.559, 73.7868);
		assertEquals(List.of(first, second), List.of(ShadowMapFragment.markers.get(0).getPosition(), ShadowMapFragment.markers.get(1).getPosition()));
		// Only the first two points are compared, so the drawn line may carry more points after
		// the two customers.
		assertEquals(List.of(first, second), ShadowMapFragment.polylines.get(0).getPoints().subList(0, 2));
	}

	@Test
	public void thePtpDateFilterListsThePromisesOfTheRange() throws Exception {
		// a promise in this month on a day away from today's and the one three days on
		LocalDate now = LocalDate.now(), day = now.withDayOfMonth(now.getDayOfMonth() <= 14 ? 20 : 5);
		// Posted for agent1's LN0002002, the account the filter must then return alone.
		promise("LN0002002", day);
		PtpDateFilterActivity filter = openFilter();
		pick(filter.fromDate, day);
		pick(filter.toDate, day.plusDays(2));
		tap(filter.submitBtn);
		TodaysPtpActivity filtered = waitFor(TodaysPtpActivity.class, WAIT);
		assertNotNull(messages().toString(), filtered);
		assertTrue(messages().toString(), runUntil(() -> filtered.todaysPtpListView.getAdapter() != null, WAIT));
		// Only the posted promise falls within the three-day range.
		assertEquals("[LN0002002]", accountNumbers(filtered.todaysPtpListView).toString());
		// headed as Today's PTP from Home is: no "MY ACCOUNTS", no "No Accounts to show for today."
		assertEquals("", filtered.todayHeader.getText() + "" + filtered.nodatafound.getText());
	}

	@Test
	public void aPtpFilterWithoutDatesOrReversedIsRefused() throws Exception {
		PtpDateFilterActivity filter = openFilter();
		tap(filter.submitBtn);
		assertTrue(messages().toString(), runUntil(() -> shown("PTP date From and To is mandatory"), WAIT));
		// Capping the day at the 20th keeps day+2 within the current month (at most the 22nd), so
		// the only fault below is the reversed order.
		LocalDate now = LocalDate.now(), day = now.withDayOfMonth(Math.min(now.getDayOfMonth(), 20));
		pick(filter.fromDate, day.plusDays(2));
		// The To date is set two days before the From date.
		pick(filter.toDate, day);
		tap(filter.submitBtn);
		assertTrue(messages().toString(), runUntil(() -> shown("Please enter valid current month date."), WAIT));
		// The refused filter stays on screen rather than opening a result list.
		assertTrue(top() instanceof PtpDateFilterActivity);
	}

	/** Today's PTP's date filter, from the tile. */
	PtpDateFilterActivity openFilter() throws Exception {
		// The filter is reached through the button on the Today's PTP screen, not from a tile of
		// its own.
		tapTile(openMore(), "Today's PTP");
		TodaysPtpActivity today = waitFor(TodaysPtpActivity.class, WAIT);
		assertNotNull(messages().toString(), today);
		today.ptpFilter.performClick();
		PtpDateFilterActivity filter = waitFor(PtpDateFilterActivity.class, WAIT);
		assertNotNull(messages().toString(), filter);
		return filter;
	}

	/** Stores an account of the user's, its customer at the point (lat, lng; empty for none), with a promise due in the days. */
	static void account(String user, int id, String name, String lat, String lng, int inDays) {
		// The JSON is built by concatenation, so the name and coordinates must not contain quotes
		// or backslashes. The coordinates are stored as strings, and every account holds one
		// promise at 16:00:00.
		server().store.add("accounts", "{\"id\":" + id + ",\"accountNo\":\"LN00" + id + "\",\"agent\":\"" + user + "\",\"customer\":{\"name\":\"" + name
				+ "\"},\"address\":{\"lat\":\"" + lat + "\",\"lng\":\"" + lng + "\"},\"ptps\":[{\"inDays\":" + inDays + ",\"time\":\"16:00:00\"}]}");
	}

	/** A promise to pay on the day, as a feedback that the agent posts for the account leaves it. */
	static void promise(String accountNo, LocalDate day) throws Exception {
		// Posts the same endpoint and body shape the app uses, carrying a bearer token issued for
		// agent1.
		HttpURLConnection c = (HttpURLConnection) new URL(server().url() + "UPDATE_FEEDBACK_URL/").openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		c.setRequestProperty("Authorization", "Bearer " + server().store.issueToken("agent1@demo.example"));
		c.setRequestProperty("Content-Type", "application/json");
		// The promise date is the ISO day followed by "T11:00:00", with a fixed amount of 2500,
		// sent as UTF-8.
		c.getOutputStream().write(("{\"accountNo\":\"" + accountNo + "\",\"dispositionCode\":\"PTP\",\"ptpDate\":\"" + day
				+ "T11:00:00\",\"ptpAmount\":\"2500\"}").getBytes(StandardCharsets.UTF_8));
		// getResponseCode sends the request and reads the status; any status other than 200 fails
		// the test.
		assertEquals(200, c.getResponseCode());
	}
}
