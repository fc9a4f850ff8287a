/*
 * Records feedback on one account: whether the customer was met, a disposition code and date, a
 * promise-to-pay date and amount, an escalation target and remarks, and an optional reallocation
 * request with its reason. It also holds updated contact and address details, location
 * coordinates, and an assignment target and reason. The bean is mutable and its public fields are
 * also reachable through accessors. The 13-argument constructor fills the visit and contact
 * fields, and the other ten fields are set afterwards or stay null.
 */
package com.solvavel.ecollectCF.pojo;

public class AccountFeedback {

	public String customerMet, dispositionCode, ptpDate;
	/**
	 * ptpAmount is a boxed Double, so null marks an amount that was never given. Unboxing it into
	 * a double while it is null throws NullPointerException.
	 */
	public Double ptpAmount;
	public String escalateTo;
	public String remarks;
	/**
	 * isReallocationRequest is a boxed Boolean and may be null. Two accessor pairs read and write
	 * this same field: getIsReallocationRequest with setIsReallocationRequest, and
	 * getReallocationRequest with setReallocationRequest.
	 */
	public Boolean isReallocationRequest;
	public String reallocationRequestReason;
	public String newArea, newAddress, city, newContactNo;
	public String dispositionDate;

	/**
	 * Reads assignReason, one of the ten fields declared further down that the constructor does
	 * not set, so it returns null unless setAssignReason has run.
	 */
	public String getAssignReason() {
		return assignReason;
	}

	public String getAssignTo() {
		return assignTo;
	}

	public String getCity() {
		return city;
	}

	public String getCustomerMet() {
		return customerMet;
	}

	public String getDispositionCode() {
		return dispositionCode;
	}

	public String getDispositionDate() {
		return dispositionDate;
	}

	public String getEscalateTo() {
		return escalateTo;
	}

	public Boolean getIsReallocationRequest() {
		return isReallocationRequest;
	}

	/**
	 * latitude and longitude are Strings, so any distance or range check needs parsing first; both
	 * stay null unless set.
	 */
	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getNewAddress() {
		return newAddress;
	}

	public String getNewArea() {
		return newArea;
	}

	public String getNewContactAreaCode() {
		return newContactAreaCode;
	}

	public String getNewContactCountryCode() {
		return newContactCountryCode;
	}

	public String getNewContactNo() {
		return newContactNo;
	}

	public String getNewEmailId() {
		return newEmailId;
	}

	public String getNextAction() {
		return nextAction;
	}

	public String getNonPaymentReason() {
		return nonPaymentReason;
	}

	public Double getPtpAmount() {
		return ptpAmount;
	}

	public String getPtpDate() {
		return ptpDate;
	}

	/**
	 * Returns the same field as getIsReallocationRequest, including null, so either name can be
	 * used.
	 */
	public Boolean getReallocationRequest() {
		return isReallocationRequest;
	}

	public String getReallocationRequestReason() {
		return reallocationRequestReason;
	}

	public String getRemarks() {
		return remarks;
	}

	public String getState() {
		return state;
	}

	public void setAssignReason(String assignReason) {
		this.assignReason = assignReason;
	}

	public void setAssignTo(String assignTo) {
		this.assignTo = assignTo;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCustomerMet(String customerMet) {
		this.customerMet = customerMet;
	}

	public void setDispositionCode(String dispositionCode) {
		this.dispositionCode = dispositionCode;
	}

	public void setDispositionDate(String dispositionDate) {
		this.dispositionDate = dispositionDate;
	}

	public void setEscalateTo(String escalateTo) {
		this.escalateTo = escalateTo;
	}

	public void setIsReallocationRequest(Boolean isReallocationRequest) {
		this.isReallocationRequest = isReallocationRequest;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setNewAddress(String newAddress) {
		this.newAddress = newAddress;
	}

	public void setNewArea(String newArea) {
		this.newArea = newArea;
	}

	public void setNewContactAreaCode(String newContactAreaCode) {
		this.newContactAreaCode = newContactAreaCode;
	}

	public void setNewContactCountryCode(String newContactCountryCode) {
		this.newContactCountryCode = newContactCountryCode;
	}

	public void setNewContactNo(String newContactNo) {
		this.newContactNo = newContactNo;
	}

	public void setNewEmailId(String newEmailId) {
		this.newEmailId = newEmailId;
	}

	public void setNextAction(String nextAction) {
		this.nextAction = nextAction;
	}

	public void setNonPaymentReason(String nonPaymentReason) {
		this.nonPaymentReason = nonPaymentReason;
	}

	public void setPtpAmount(Double ptpAmount) {
		this.ptpAmount = ptpAmount;
	}

	public void setPtpDate(String ptpDate) {
		this.ptpDate = ptpDate;
	}

	/**
	 * Writes the same field as setIsReallocationRequest; whichever of the two runs last wins.
	 */
	public void setReallocationRequest(Boolean isReallocationRequest) {
		this.isReallocationRequest = isReallocationRequest;
	}

	public void setReallocationRequestReason(String reallocationRequestReason) {
		this.reallocationRequestReason = reallocationRequestReason;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setState(String state) {
		this.state = state;
	}

	/**
	 * These ten fields are declared after the methods, which Java allows. Neither the 13-argument
	 * constructor nor toString touches any of them, so a printed feedback object never shows them.
	 */
	public String newContactCountryCode;
	public String newContactAreaCode;
	public String newEmailId;
	public String nextAction;
	public String nonPaymentReason;
	public String latitude;
	public String longitude;
	public String state;
	public String assignTo;
	public String assignReason;
	
	
	@Override
	public String toString() {
		return "AccountFeedback [customerMet=" + customerMet + ", dispositionCode=" + dispositionCode + ", ptpDate="
				+ ptpDate + ", ptpAmount=" + ptpAmount + ", escalateTo=" + escalateTo + ", remarks=" + remarks
				+ ", isReallocationRequest=" + isReallocationRequest + ", reallocationRequestReason="
				+ reallocationRequestReason + ", newArea=" + newArea + ", newAddress=" + newAddress + ", city=" + city
				+ ", newContactNo=" + newContactNo + ", dispositionDate=" + dispositionDate + "]";
	}

	/**
	 * Fills exactly the thirteen fields toString prints. For example, passing null for ptpAmount
	 * leaves it null rather than 0.0, and passing null for isReallocationRequest leaves that null
	 * too.
	 */
	public AccountFeedback(String customerMet, String dispositionCode, String ptpDate, Double ptpAmount,
			String escalateTo, String remarks, Boolean isReallocationRequest, String reallocationRequestReason,
			String newArea, String newAddress, String city, String newContactNo, String dispositionDate) {
		super();
		this.customerMet = customerMet;
		this.dispositionCode = dispositionCode;
		this.ptpDate = ptpDate;
		this.ptpAmount = ptpAmount;
		this.escalateTo = escalateTo;
		this.remarks = remarks;
		this.isReallocationRequest = isReallocationRequest;
		this.reallocationRequestReason = reallocationRequestReason;
		this.newArea = newArea;
		this.newAddress = newAddress;
		this.city = city;
		this.newContactNo = newContactNo;
		this.dispositionDate = dispositionDate;
	}
	
	/**
	 * Leaves every field null, ready to be filled through setters or direct field writes.
	 */
	public AccountFeedback() {}
}
