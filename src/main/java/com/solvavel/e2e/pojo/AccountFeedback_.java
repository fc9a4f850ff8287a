package com.solvavel.e2e.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountFeedback_ {

	@SerializedName("assigneeId")
	@Expose
	public String assigneeId;
	/**
	 * Object-typed fields take whatever JSON type arrives. Gson yields a String, a Double for any
	 * number, a Boolean, a List or a Map. Absent or null keys give null, so check the type before
	 * casting.
	 */
	@SerializedName("city")
	@Expose
	public Object city;
	@SerializedName("customerMet")
	@Expose
	public Object customerMet;
	@SerializedName("dispositionCode")
	@Expose
	public String dispositionCode;
	/**
	 * Dates are kept as plain strings, and no format is checked here.
	 */
	@SerializedName("dispositionDate")
	@Expose
	public String dispositionDate;
	@SerializedName("dispositionGroup")
	@Expose
	public String dispositionGroup;
	@SerializedName("escalateTo")
	@Expose
	public Object escalateTo;
	/**
	 * Latitude and Longitude carry neither annotation. If Gson skips unannotated fields they are
	 * never read or written; otherwise their JSON keys are the capitalised field names. Unset,
	 * they stay 0.0.
	 */
	public double Latitude;
	@SerializedName("leadId")
	@Expose
	public String leadId;
	public double Longitude;
	@SerializedName("newAddress")
	@Expose
	public Object newAddress;
	@SerializedName("newArea")
	@Expose
	public Object newArea;
	@SerializedName("newContactNo")
	@Expose
	public Object newContactNo;
	/**
	 * A JSON 1500 here arrives as Double 1500.0, while "1500" arrives as a String.
	 */
	@SerializedName("pTPAmount")
	@Expose
	public Object pTPAmount;
	@SerializedName("pTPDate")
	@Expose
	public String pTPDate;
	@SerializedName("reallocationRequestReason")
	@Expose
	public Object reallocationRequestReason;
	@SerializedName("remarks")
	@Expose
	public String remarks;
	/**
	 * A JSON true becomes Boolean.TRUE, while "true" stays a String.
	 */
	@SerializedName("isReallocationRequest")
	@Expose
	public Object isReallocationRequest;

	/**
	 * 
	 * @return The assigneeId
	 */
	public String getAssigneeId() {
		return assigneeId;
	}

	/**
	 * 
	 * @param assigneeId
	 *            The assigneeId
	 */
	public void setAssigneeId(String assigneeId) {
		this.assigneeId = assigneeId;
	}

	/**
	 * 
	 * @return The city
	 */
	public Object getCity() {
		return city;
	}

	/**
	 * 
	 * @param city
	 *            The city
	 */
	public void setCity(Object city) {
		this.city = city;
	}

	/**
	 * 
	 * @return The customerMet
	 */
	public Object getCustomerMet() {
		return customerMet;
	}

	/**
	 * 
	 * @param customerMet
	 *            The customerMet
	 */
	public void setCustomerMet(Object customerMet) {
		this.customerMet = customerMet;
	}

	/**
	 * 
	 * @return The dispositionCode
	 */
	public String getDispositionCode() {
		return dispositionCode;
	}

	/**
	 * 
	 * @param dispositionCode
	 *            The dispositionCode
	 */
	public void setDispositionCode(String dispositionCode) {
		this.dispositionCode = dispositionCode;
	}

	/**
	 * 
	 * @return The dispositionDate
	 */
	public String getDispositionDate() {
		return dispositionDate;
	}

	/**
	 * 
	 * @param dispositionDate
	 *            The dispositionDate
	 */
	public void setDispositionDate(String dispositionDate) {
		this.dispositionDate = dispositionDate;
	}

	/**
	 * 
	 * @return The dispositionGroup
	 */
	public String getDispositionGroup() {
		return dispositionGroup;
	}

	/**
	 * 
	 * @param dispositionGroup
	 *            The dispositionGroup
	 */
	public void setDispositionGroup(String dispositionGroup) {
		this.dispositionGroup = dispositionGroup;
	}

	/**
	 * 
	 * @return The escalateTo
	 */
	public Object getEscalateTo() {
		return escalateTo;
	}

	/**
	 * 
	 * @param escalateTo
	 *            The escalateTo
	 */
	public void setEscalateTo(Object escalateTo) {
		this.escalateTo = escalateTo;
	}

	/**
	 * 
	 * @return The Latitude
	 */
	public double getLatitude() {
		return Latitude;
	}

	/**
	 * 
	 * @param Latitude
	 *            The Latitude
	 */
	public void setLatitude(double Latitude) {
		this.Latitude = Latitude;
	}

	/**
	 * 
	 * @return The leadId
	 */
	public String getLeadId() {
		return leadId;
	}

	/**
	 * 
	 * @param leadId
	 *            The leadId
	 */
	public void setLeadId(String leadId) {
		this.leadId = leadId;
	}

	/**
	 * 
	 * @return The Longitude
	 */
	public double getLongitude() {
		return Longitude;
	}

	/**
	 * 
	 * @param Longitude
	 *            The Longitude
	 */
	public void setLongitude(double Longitude) {
		this.Longitude = Longitude;
	}

	/**
	 * 
	 * @return The newAddress
	 */
	public Object getNewAddress() {
		return newAddress;
	}

	/**
	 * 
	 * @param newAddress
	 *            The newAddress
	 */
	public void setNewAddress(Object newAddress) {
		this.newAddress = newAddress;
	}

	/**
	 * 
	 * @return The newArea
	 */
	public Object getNewArea() {
		return newArea;
	}

	/**
	 * 
	 * @param newArea
	 *            The newArea
	 */
	public void setNewArea(Object newArea) {
		this.newArea = newArea;
	}

	/**
	 * 
	 * @return The newContactNo
	 */
	public Object getNewContactNo() {
		return newContactNo;
	}

	/**
	 * 
	 * @param newContactNo
	 *            The newContactNo
	 */
	public void setNewContactNo(Object newContactNo) {
		this.newContactNo = newContactNo;
	}

	/**
	 * 
	 * @return The pTPAmount
	 */
	public Object getPTPAmount() {
		return pTPAmount;
	}

	/**
	 * 
	 * @param pTPAmount
	 *            The pTPAmount
	 */
	public void setPTPAmount(Object pTPAmount) {
		this.pTPAmount = pTPAmount;
	}

	/**
	 * 
	 * @return The pTPDate
	 */
	public String getPTPDate() {
		return pTPDate;
	}

	/**
	 * 
	 * @param pTPDate
	 *            The pTPDate
	 */
	public void setPTPDate(String pTPDate) {
		this.pTPDate = pTPDate;
	}

	/**
	 * 
	 * @return The reallocationRequestReason
	 */
	public Object getReallocationRequestReason() {
		return reallocationRequestReason;
	}

	/**
	 * 
	 * @param reallocationRequestReason
	 *            The reallocationRequestReason
	 */
	public void setReallocationRequestReason(Object reallocationRequestReason) {
		this.reallocationRequestReason = reallocationRequestReason;
	}

	/**
	 * 
	 * @return The remarks
	 */
	public String getRemarks() {
		return remarks;
	}

	/**
	 * 
	 * @param remarks
	 *            The remarks
	 */
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	/**
	 * 
	 * @return The isReallocationRequest
	 */
	public Object getIsReallocationRequest() {
		return isReallocationRequest;
	}

	/**
	 * 
	 * @param isReallocationRequest
	 *            The isReallocationRequest
	 */
	public void setIsReallocationRequest(Object isReallocationRequest) {
		this.isReallocationRequest = isReallocationRequest;
	}

}
