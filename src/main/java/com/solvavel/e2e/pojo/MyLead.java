/*
 * Holds one row of a lead listing as nine public string fields, each reachable directly or through
 * its getter and setter. Only a no-argument constructor exists, so every field stays null until
 * set. There is no toString override, so printing an instance gives Object's default
 * class-name-and-hash text.
 */
package com.solvavel.e2e.pojo;

public class MyLead {
	public String product;
	public String subProduct;
	public String loanValue;
	/**
	 * The field is spelled leadContcated, and so are its accessors, so the derived bean property
	 * is leadContcated.
	 */
	public String leadContcated;
	public String leadDocumentStatus;
	public String applicationStatus;
	/**
	 * applicationAge is text, so any arithmetic or comparison on it needs parsing by the caller.
	 */
	public String applicationAge;
	public String actionNeeded;
	public String leadStatus;

	public MyLead() {
	}

	public String getActionNeeded() {
		return actionNeeded;
	}

	public String getApplicationAge() {
		return applicationAge;
	}

	public String getApplicationStatus() {
		return applicationStatus;
	}

	public String getLeadContcated() {
		return leadContcated;
	}

	public String getLeadDocumentStatus() {
		return leadDocumentStatus;
	}

	public String getLeadStatus() {
		return leadStatus;
	}

	public String getLoanValue() {
		return loanValue;
	}

	public String getProduct() {
		return product;
	}

	public String getSubProduct() {
		return subProduct;
	}

	public void setActionNeeded(String actionNeeded) {
		this.actionNeeded = actionNeeded;
	}

	public void setApplicationAge(String applicationAge) {
		this.applicationAge = applicationAge;
	}

	public void setApplicationStatus(String applicationStatus) {
		this.applicationStatus = applicationStatus;
	}

	public void setLeadContcated(String leadContcated) {
		this.leadContcated = leadContcated;
	}

	public void setLeadDocumentStatus(String leadDocumentStatus) {
		this.leadDocumentStatus = leadDocumentStatus;
	}

	public void setLeadStatus(String leadStatus) {
		this.leadStatus = leadStatus;
	}

	public void setLoanValue(String loanValue) {
		this.loanValue = loanValue;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public void setSubProduct(String subProduct) {
		this.subProduct = subProduct;
	}

}
