/*
 * Bundles the inputs of a loan eligibility check: product choice, monthly income, existing
 * repayments, interest rate, term, employment status and applicant age. It is a mutable
 * Serializable bean, and every field is a primitive or a String, so Java serialization can write
 * it without further work. The accessors only read or assign fields and check no ranges, so
 * negative income or a zero term is accepted as given.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

public class LoanEligibility implements Serializable {

	public int ApplicantsAge;

	public String EmploymentStatus;

	public double GrossMonthlyIncome;

	/**
	 * This class does not fix the unit of the rate, percent or fraction, so whatever sets it and
	 * whatever reads it must agree.
	 */
	public double InterestRate;

	/**
	 * An int that, like the other numeric fields, defaults to 0 when never set.
	 */
	public int LoanTerm;

	public String Product;

	public String SubProduct;

	public double TotalCurrentEMIs;

	public LoanEligibility() {
	}

	public int getApplicantsAge() {
		return ApplicantsAge;
	}

	public String getEmploymentStatus() {
		return EmploymentStatus;
	}

	public double getGrossMonthlyIncome() {
		return GrossMonthlyIncome;
	}

	public double getInterestRate() {
		return InterestRate;
	}

	public int getLoanTerm() {
		return LoanTerm;
	}

	public String getProduct() {
		return Product;
	}

	public String getSubProduct() {
		return SubProduct;
	}

	public double getTotalCurrentEMIs() {
		return TotalCurrentEMIs;
	}

	public void setApplicantsAge(int applicantsAge) {
		ApplicantsAge = applicantsAge;
	}

	public void setEmploymentStatus(String employmentStatus) {
		EmploymentStatus = employmentStatus;
	}

	public void setGrossMonthlyIncome(double grossMonthlyIncome) {
		GrossMonthlyIncome = grossMonthlyIncome;
	}

	public void setInterestRate(double interestRate) {
		InterestRate = interestRate;
	}

	public void setLoanTerm(int loanTerm) {
		LoanTerm = loanTerm;
	}

	public void setProduct(String product) {
		Product = product;
	}

	public void setSubProduct(String subProduct) {
		SubProduct = subProduct;
	}

	public void setTotalCurrentEMIs(double totalCurrentEMIs) {
		TotalCurrentEMIs = totalCurrentEMIs;
	}

	@Override
	public String toString() {
		return "LoanEligibility [Product=" + Product + ", SubProduct=" + SubProduct + ", GrossMonthlyIncome=" + GrossMonthlyIncome
				+ ", TotalCurrentEMIs=" + TotalCurrentEMIs + ", InterestRate=" + InterestRate + ", LoanTerm=" + LoanTerm
				+ ", EmploymentStatus=" + EmploymentStatus + ", ApplicantsAge=" + ApplicantsAge + "]";
	}

}
