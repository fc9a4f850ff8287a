/*
 * Drives the EMI calculator from Home's More page and checks its numbers. Each test opens the
 * calculator. The shared calculate helper types a loan of 100,000 at 12% a year over 12 months and
 * returns the schedule screen. The tests then read the EMI field, the schedule rows and the
 * graph's series. One test repeats the calculation under a German default locale and restores the
 * old locale afterwards. Another leaves the amount empty and expects the form's message, with the
 * calculator still on top.
 */
package com.solvavel.encollect_ugro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.solvavel.e2e.activity.EMICalculatorPaymentScreen;
import com.solvavel.e2e.activity.EMICalculatorScreenActivity;
import com.solvavel.e2e.activity.EMIGraphDisplayActivity;

import org.junit.Test;

import java.util.List;
import java.util.Locale;

/** The EMI calculator of Home's More page: the EMI, the monthly schedule and the graph of what the loan costs. */
public class EmiCalculatorTest extends LeadsHomeTestBase {

	@Test
	public void theEmiAndScheduleAreComputedFromAmountRateAndTenure() throws Exception {
		more(openHome()).emiButton.performClick();
		EMICalculatorScreenActivity emi = waitFor(EMICalculatorScreenActivity.class, WAIT);
		assertNotNull(emi);
		// The schedule screen opens only after calculate's click has been handled, so every check
		// below reads a finished calculation.
		EMICalculatorPaymentScreen payment = calculate(emi);
		// 100,000 at 1% a month over 12 months
		String emiShown = ((EditText) payment.findViewById(R.id.emi_val)).getText().toString();
		// The EMI is P·r·(1+r)^n / ((1+r)^n − 1) with r = 0.01 and n = 12. Since 1.01^12 ≈
		// 1.126825, this gives 1000 × 1.126825 / 0.126825 ≈ 8884.879. Checking only the prefix
		// accepts however many further digits the field shows.
		assertTrue(emiShown, emiShown.startsWith("8884.87"));
		// each month: principal, outstanding, interest, month, payment (rounded to rupees)
		List<String> schedule = rows(payment.monthlyBreakup);
		assertEquals(12, schedule.size());
		// For month 1 the interest is 1% of 100,000 = 1000. The principal is 8884.88 − 1000 =
		// 7884.88, which rounds to 7885, and 100,000 − 7884.88 = 92115.12 leaves 92115
		// outstanding.
		assertEquals("7885 92115 1000 1 8885", schedule.get(0));
		// Before month 12 about 8796.9 is left, so the interest is near 87.97 (88) and the
		// principal near 8796.91 (8797). Only the two ends of the row are pinned; the outstanding
		// figure in between is not checked.
		assertTrue(schedule.get(11), schedule.get(11).startsWith("8797 ") && schedule.get(11).endsWith(" 88 12 8885"));

		payment.showGraphButton.performClick();
		EMIGraphDisplayActivity graph = waitFor(EMIGraphDisplayActivity.class, WAIT);
		assertNotNull(graph);
		// Holds the index of the series entry whose label starts with "Interest Payable". It stays
		// −1 if no entry matches, and the next assertion catches that.
		int interest = -1;
		for (int i = 0; i < graph.mSeries.getItemCount(); i++)
			if (graph.mSeries.getCategory(i).startsWith("Interest Payable"))
				interest = i;
		assertTrue(interest >= 0);
		// Total interest is 12 × 8884.879 − 100,000 ≈ 6618.55, compared to within 0.1.
		assertEquals(6618.55, graph.mSeries.getValue(interest), 0.1);
	}

	@Test
	public void theScheduleIsComputedOnADeviceWhoseLocaleWritesADecimalComma() throws Exception {
		more(openHome()).emiButton.performClick();
		EMICalculatorScreenActivity emi = waitFor(EMICalculatorScreenActivity.class, WAIT);
		assertNotNull(emi);
		Locale before = Locale.getDefault();
		// The German locale writes decimals with a comma, and the first row must still come out
		// exactly as under the default locale. The finally block restores the previous default so
		// later tests do not run under it.
		Locale.setDefault(Locale.GERMANY);
		try {
			List<String> schedule = rows(calculate(emi).monthlyBreakup);
			assertEquals(12, schedule.size());
			assertEquals("7885 92115 1000 1 8885", schedule.get(0));
		} finally {
			Locale.setDefault(before);
		}
	}

	@Test
	public void withoutALoanAmountNothingIsComputed() throws Exception {
		more(openHome()).emiButton.performClick();
		EMICalculatorScreenActivity emi = waitFor(EMICalculatorScreenActivity.class, WAIT);
		// Rate and tenure are filled but the amount is left empty, so the amount is the only field
		// missing.
		emi.roiEditTextEditext.setText("12");
		emi.loanPeriodEditext.setText("12");
		emi.calculateEmiButton.performClick();
		assertTrue(messages().toString(), runUntil(() -> shown("Please enter Loan amount"), WAIT));
		// No calculation ran: the calculator is still the top activity rather than the schedule
		// screen.
		assertTrue(top() instanceof EMICalculatorScreenActivity);
	}

	/** 100,000 at 12% a year over 12 months, calculated: the schedule's screen. */
	EMICalculatorPaymentScreen calculate(EMICalculatorScreenActivity emi) {
		// These values give a monthly rate of 1% (12 / 12), which the worked numbers in the first
		// test rely on.
		emi.loanAmountEditext.setText("100000");
		emi.roiEditTextEditext.setText("12");
		emi.loanPeriodEditext.setText("12");
		emi.calculateEmiButton.performClick();
		// If the schedule screen does not appear in time, the assertion's failure text carries
		// what messages() holds.
		EMICalculatorPaymentScreen payment = waitFor(EMICalculatorPaymentScreen.class, WAIT);
		assertNotNull(messages().toString(), payment);
		return payment;
	}
}
