/*
 * Holds one lead's contact details, product choice, status and next-action schedule in a mutable
 * bean. The no-argument constructor builds it empty so it can be filled field by field. Every
 * field is public and has a matching getter and setter that only read or assign it, so direct
 * field access and the accessors are interchangeable and neither checks values. toString writes
 * all thirteen fields on one line.
 */
package com.solvavel.e2e.pojo;

public class LeadPojo {

	public String ApplicationID;

	public String EmailId;

	/**
	 * The numeric ids default to 0 on a new instance, so a 0 cannot be told apart from a value
	 * that was never set.
	 */
	public int LeadContactedOnPhoneId;

	public String LeadFirstName;

	public int LeadID;

	public String LeadLastName;

	public int LeadStatusId;

	public String MobileNumber;

	/**
	 * Kept as free text; nothing here parses the date or checks its format.
	 */
	public String NextActionDate;

	public int NextActionId;

	public int ProductId;

	public int SubProductId;

	/**
	 * Defaults to false until it is set.
	 */
	public boolean IsVisited;

	public LeadPojo() {
	}

	public String getApplicationID() {
		return ApplicationID;
	}

	public String getEmailId() {
		return EmailId;
	}

	public int getLeadContactedOnPhoneId() {
		return LeadContactedOnPhoneId;
	}

	public String getLeadFirstName() {
		return LeadFirstName;
	}

	public int getLeadID() {
		return LeadID;
	}

	public String getLeadLastName() {
		return LeadLastName;
	}

	public int getLeadStatusId() {
		return LeadStatusId;
	}

	public String getMobileNumber() {
		return MobileNumber;
	}

	public String getNextActionDate() {
		return NextActionDate;
	}

	public int getNextActionId() {
		return NextActionId;
	}

	public int getProductId() {
		return ProductId;
	}

	public int getSubProductId() {
		return SubProductId;
	}

	/**
	 * Named isIsVisited because the boolean getter puts an is prefix on the property name
	 * IsVisited. Bean introspection therefore sees the property as isVisited.
	 */
	public boolean isIsVisited() {
		return IsVisited;
	}

	public void setApplicationID(String applicationID) {
		ApplicationID = applicationID;
	}

	public void setEmailId(String emailId) {
		EmailId = emailId;
	}

	public void setIsVisited(boolean isVisited) {
		IsVisited = isVisited;
	}

	public void setLeadContactedOnPhoneId(int leadContactedOnPhoneId) {
		LeadContactedOnPhoneId = leadContactedOnPhoneId;
	}

	public void setLeadFirstName(String leadFirstName) {
		LeadFirstName = leadFirstName;
	}

	public void setLeadID(int leadID) {
		LeadID = leadID;
	}

	public void setLeadLastName(String leadLastName) {
		LeadLastName = leadLastName;
	}

	public void setLeadStatusId(int leadStatusId) {
		LeadStatusId = leadStatusId;
	}

	public void setMobileNumber(String mobileNumber) {
		MobileNumber = mobileNumber;
	}

	public void setNextActionDate(String nextActionDate) {
		NextActionDate = nextActionDate;
	}

	public void setNextActionId(int nextActionId) {
		NextActionId = nextActionId;
	}

	public void setProductId(int productId) {
		ProductId = productId;
	}

	public void setSubProductId(int subProductId) {
		SubProductId = subProductId;
	}

	@Override
	public String toString() {
		// String concatenation prints unset Strings as null and unset ints as 0. For example, a
		// new instance starts "LeadPojo [LeadID=0, ProductId=0, SubProductId=0,
		// LeadFirstName=null, ...".
		return "LeadPojo [LeadID=" + LeadID + ", ProductId=" + ProductId + ", SubProductId=" + SubProductId + ", LeadFirstName="
				+ LeadFirstName + ", LeadLastName=" + LeadLastName + ", MobileNumber=" + MobileNumber + ", EmailId=" + EmailId
				+ ", ApplicationID=" + ApplicationID + ", LeadStatusId=" + LeadStatusId + ", NextActionDate=" + NextActionDate
				+ ", NextActionId=" + NextActionId + ", LeadContactedOnPhoneId=" + LeadContactedOnPhoneId + ", IsVisited="
				+ IsVisited + "]";
	}

}
