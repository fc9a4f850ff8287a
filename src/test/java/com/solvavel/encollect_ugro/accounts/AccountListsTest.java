package com.solvavel.encollect_ugro.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;

import com.solvavel.ecollectCF.activity.MyAccountActivity;
import com.solvavel.ecollectCF.activity.MyAccountsMainActivity;
import com.solvavel.ecollectCF.activity.PtpDateFilterActivity;
import com.solvavel.ecollectCF.activity.TodaysPtpActivity;
import com.solvavel.ecollectCF.activity.TopTenAccountActivity;
import com.solvavel.ecollectCF.pojo.TodaysPTP;
import com.solvavel.ecollectCF.pojo.TopTenAccount;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The agent's account lists: My Accounts (and its paid list), the top ten and today's promises to pay. */
public class AccountListsTest extends AccountsTestBase {

	static List<String> accountNumbers(AdapterView<?> list) {
		List<String> out = new ArrayList<>();
		for (Object row : rows(list))
			out.add(row instanceof TodaysPTP ? ((TodaysPTP) row).getAccountNo() : ((TopTenAccount) row).getAccountNo());
		return out;
	}

	@Test
	public void myAccountsListsTheAgentsAccounts() throws Exception {
		tapTile(openMore(), "My Accounts");
		MyAccountActivity mine = waitFor(MyAccountActivity.class, WAIT);
		assertNotNull(messages().toString(), mine);
		assertTrue(runUntil(() -> mine.myAccountListView.getAdapter() != null, WAIT));
		assertEquals("Total Accounts : 6", mine.totalaccounts.getText().toString());
		assertEquals("1 of 1", mine.totalRecordTV.getText().toString());
		assertEquals("[LN0001001, LN0001002, LN0002001, LN0002002, LN0002003, LN0003001]", accountNumbers(mine.myAccountListView).toString());
	}

	@Test
	public void nextPastTheLastPageShowsTheListsMessage() throws Exception {
		tapTile(openMore(), "My Accounts");
		MyAccountActivity mine = waitFor(MyAccountActivity.class, WAIT);
		assertNotNull(messages().toString(), mine);
		assertTrue(runUntil(() -> mine.myAccountListView.getAdapter() != null, WAIT));
		mine.nextListBtn.performClick();
		assertTrue(messages().toString(), runUntil(() -> shown("No records further."), WAIT));
		assertEquals("1 of 1", mine.totalRecordTV.getText().toString());
	}

	@Test
	public void paidAccountsListTheAccountPaidThisMonth() throws Exception {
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
		assertEquals("[LN0002001, LN0001002, LN0002003, LN0003001, LN0001001, LN0002002]", accountNumbers(top.topTenListView).toString());
		assertTrue(rowTexts(top.topTenListView), rowTexts(top.topTenListView).contains("Sunita Patil"));
	}

	@Test
	public void todaysPtpListsThePromisesDueToday() throws Exception {
		tapTile(openMore(), "Today's PTP");
		TodaysPtpActivity today = waitFor(TodaysPtpActivity.class, WAIT);
		assertNotNull(messages().toString(), today);
		assertTrue(runUntil(() -> today.todaysPtpListView.getAdapter() != null, WAIT));
		assertEquals("[LN0001001]", accountNumbers(today.todaysPtpListView).toString());
		assertTrue(rowTexts(today.todaysPtpListView), rowTexts(today.todaysPtpListView).contains("Mahesh Kulkarni"));
	}

	@Test
	public void aPtpFilterWithoutDatesShowsTheFormsMessage() throws Exception {
		PtpDateFilterActivity filter = open(PtpDateFilterActivity.class, null);
		touch(filter.submitBtn);
		assertTrue(messages().toString(), runUntil(() -> shown("PTP date From and To is mandatory"), WAIT));
		assertTrue(top() instanceof PtpDateFilterActivity);
	}
}
