/*
 * Holds the outcome of a loan eligibility calculation: the eligible amount, the monthly repayment,
 * the total interest and a message. It is a mutable Serializable bean whose accessors only read or
 * assign fields.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

public class LoanResultPojo implements Serializable {
	/**
	 * Doubles default to 0.0, so an unset result reads as zero eligibility rather than as missing.
	 */
	public double loanEligibility;

	public String message;

	public double monthlyRepayment;

	public double totalInterestPayable;

	public LoanResultPojo() {
	}

	public double getLoanEligibility() {
		return loanEligibility;
	}

	public String getMessage() {
		return message;
	}

	public double getMonthlyRepayment() {
		return monthlyRepayment;
	}

	public double getTotalInterestPayable() {
		return totalInterestPayable;
	}

	public void setLoanEligibility(double loanEligibility) {
		this.loanEligibility = loanEligibility;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setMonthlyRepayment(double monthlyRepayment) {
		this.monthlyRepayment = monthlyRepayment;
	}

	public void setTotalInterestPayable(double totalInterestPayable) {
		this.totalInterestPayable = totalInterestPayable;
	}

	@Override
	public String toString() {
		// Prints message first and loanEligibility last, the reverse of the order the fields are
		// declared.
		return "LoanResultPojo [message=" + message + ", totalInterestPayable=" + totalInterestPayable + ", monthlyRepayment="
				+ monthlyRepayment + ", loanEligibility=" + loanEligibility + "]";
	}

}
