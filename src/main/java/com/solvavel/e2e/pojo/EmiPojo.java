/*
 * Holds the four amounts of one schedule row as doubles, each with a getter and a setter. Nothing
 * here computes or checks the values.
 */
package com.solvavel.e2e.pojo;

/**
 * One month of an EMI schedule.
 */
public class EmiPojo {
	public double monthlyPrincipal;
	public double monthlyInterest;
	/**
	 * Nothing ties this value to principal plus interest. A caller that sets 800.0 and 200.0 must
	 * also set 1000.0 itself.
	 */
	public double totalMonthlyPayment;
	/**
	 * Amounts are doubles, so they carry binary rounding; for example, 0.1 + 0.2 gives
	 * 0.30000000000000004. Format the values before display.
	 */
	public double outstandingAmount;

	public double getMonthlyInterest() {
		return monthlyInterest;
	}

	public double getMonthlyPrincipal() {
		return monthlyPrincipal;
	}

	public double getOutstandingAmount() {
		return outstandingAmount;
	}

	public double getTotalMonthlyPayment() {
		return totalMonthlyPayment;
	}

	public void setMonthlyInterest(double monthlyInterest) {
		this.monthlyInterest = monthlyInterest;
	}

	public void setMonthlyPrincipal(double monthlyPrincipal) {
		this.monthlyPrincipal = monthlyPrincipal;
	}

	public void setOutstandingAmount(double outstandingAmount) {
		this.outstandingAmount = outstandingAmount;
	}

	public void setTotalMonthlyPayment(double totalMonthlyPayment) {
		this.totalMonthlyPayment = totalMonthlyPayment;
	}
}
