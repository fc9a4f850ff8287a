/*
 * Holds an incentive scheme's name, product, description and a From/To validity pair, all as
 * Strings, with plain accessors and a toString that lists all five fields.
 */
package com.solvavel.e2e.pojo;

public class IncentiveSchemePojo {
	
	public String incentiveScheme;
	public String product;
	public String incentiveDescription;
	/**
	 * The validity bounds are Strings, not dates, so nothing here parses them or checks that From
	 * comes before To. Comparing them as text only orders correctly when the format sorts
	 * lexically, such as a zero-padded year-month-day pattern.
	 */
	public String validityPeriodFrom;
	public String validityPeriodTo;
	
	public String getIncentiveDescription() {
		return incentiveDescription;
	}
	public String getIncentiveScheme() {
		return incentiveScheme;
	}
	public String getProduct() {
		return product;
	}
	public String getValidityPeriodFrom() {
		return validityPeriodFrom;
	}
	public String getValidityPeriodTo() {
		return validityPeriodTo;
	}
	public void setIncentiveDescription(String incentiveDescription) {
		this.incentiveDescription = incentiveDescription;
	}
	public void setIncentiveScheme(String incentiveScheme) {
		this.incentiveScheme = incentiveScheme;
	}
	public void setProduct(String product) {
		this.product = product;
	}
	public void setValidityPeriodFrom(String validityPeriodFrom) {
		this.validityPeriodFrom = validityPeriodFrom;
	}
	public void setValidityPeriodTo(String validityPeriodTo) {
		this.validityPeriodTo = validityPeriodTo;
	}
	
	@Override
	public String toString() {
		return "IncentiveSchemePojo [incentiveScheme=" + incentiveScheme
				+ ", product=" + product + ", incentiveDescription="
				+ incentiveDescription + ", validityPeriodFrom="
				+ validityPeriodFrom + ", validityPeriodTo="
				+ validityPeriodTo + "]";
	}
	
	
	
}
