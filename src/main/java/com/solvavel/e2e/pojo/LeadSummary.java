/*
 * Carries a display-ready summary of one lead, with every value, including id, age and loan
 * amount, held as a String, so nothing here parses or formats numbers. It can be built empty and
 * filled through setters, or filled in one step by the ten-argument constructor, which assigns
 * each parameter to the field of the same name. The fields are public, so the accessors and direct
 * access are interchangeable, and none of them check values.
 */
package com.solvavel.e2e.pojo;

public class LeadSummary {

	public LeadSummary() {
		super();
	}

	/**
	 * Ids, age and loan value are text, so comparing them compares strings: "9" sorts after "10".
	 */
	public String id;
	public String applicationId;
	public String applicationStatus;
	public String applicationAge;
	public String loanValue;
	public String product;
	public String leadStatus;
	/**
	 * The spelling Staus is part of the field, getter, setter and toString label, so any code that
	 * binds by name must use it as written.
	 */
	public String leadDocumentStaus;
	public String nextActionNeeded;
	public String leadContactedOnPhone;

	public String getApplicationAge() {
		return applicationAge;
	}

	public String getApplicationId() {
		return applicationId;
	}

	public String getApplicationStatus() {
		return applicationStatus;
	}

	public String getId() {
		return id;
	}

	public String getLeadContactedOnPhone() {
		return leadContactedOnPhone;
	}

	public String getLeadDocumentStaus() {
		return leadDocumentStaus;
	}

	public String getLeadStatus() {
		return leadStatus;
	}

	public String getLoanValue() {
		return loanValue;
	}

	public String getNextActionNeeded() {
		return nextActionNeeded;
	}

	public String getProduct() {
		return product;
	}

	public void setApplicationAge(String applicationAge) {
		this.applicationAge = applicationAge;
	}

	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}

	public void setApplicationStatus(String applicationStatus) {
		this.applicationStatus = applicationStatus;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLeadContactedOnPhone(String leadContactedOnPhone) {
		this.leadContactedOnPhone = leadContactedOnPhone;
	}

	public void setLeadDocumentStaus(String leadDocumentStaus) {
		this.leadDocumentStaus = leadDocumentStaus;
	}

	public void setLeadStatus(String leadStatus) {
		this.leadStatus = leadStatus;
	}

	public void setLoanValue(String loanValue) {
		this.loanValue = loanValue;
	}

	public void setNextActionNeeded(String nextActionNeeded) {
		this.nextActionNeeded = nextActionNeeded;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	@Override
	public String toString() {
		// Unset fields print as null through string concatenation.
		return "LeadSummary [id=" + id + ", applicationId=" + applicationId + ", applicationStatus=" + applicationStatus
				+ ", applicationAge=" + applicationAge + ", loanValue=" + loanValue + ", product=" + product + ", leadStatus="
				+ leadStatus + ", leadDocumentStaus=" + leadDocumentStaus + ", nextActionNeeded=" + nextActionNeeded
				+ ", leadContactedOnPhone=" + leadContactedOnPhone + "]";
	}

	/**
	 * Argument order matters. All ten parameters are Strings, so swapping two, such as
	 * applicationId and applicationStatus, still compiles and stores the values in the wrong
	 * fields without any error.
	 */
	public LeadSummary(String id, String applicationId, String applicationStatus, String applicationAge, String loanValue,
			String product, String leadStatus, String leadDocumentStaus, String nextActionNeeded, String leadContactedOnPhone) {
		super();
		this.id = id;
		this.applicationId = applicationId;
		this.applicationStatus = applicationStatus;
		this.applicationAge = applicationAge;
		this.loanValue = loanValue;
		this.product = product;
		this.leadStatus = leadStatus;
		this.leadDocumentStaus = leadDocumentStaus;
		this.nextActionNeeded = nextActionNeeded;
		this.leadContactedOnPhone = leadContactedOnPhone;
	}

}
