/*
 * Carries the criteria for an appointment search: product and sub-product ids, an appointment
 * from/to range, a doa from/to range, an application status and a loan amount, all held as
 * strings. It is filled through the eight-argument constructor or through the no-argument
 * constructor plus setters. No range or format is checked, so a from value later than its to
 * value, or a loan amount that is not a number, is stored unchanged. Unlike the appointment
 * record, this class does not implement Serializable.
 */
package com.solvavel.e2e.pojo;

public class MyAppointmnetSearchPojo {

	public String productId;
	public String subProductId;
	public String appointmentFrom;
	public String appointmentTo;
	public String doaFrom;
	public String doaTo;
	public String applicationStatus;
	public String loanAmount;

	public MyAppointmnetSearchPojo() {
		super();
	}

	/**
	 * The parameters are all Strings in field order. A swapped pair, such as doaFrom and doaTo,
	 * compiles and is stored reversed.
	 */
	public MyAppointmnetSearchPojo(String productId, String subProductId,
			String appointmentFrom, String appointmentTo, String doaFrom,
			String doaTo, String applicationStatus, String loanAmount) {
		super();
		this.productId = productId;
		this.subProductId = subProductId;
		this.appointmentFrom = appointmentFrom;
		this.appointmentTo = appointmentTo;
		this.doaFrom = doaFrom;
		this.doaTo = doaTo;
		this.applicationStatus = applicationStatus;
		this.loanAmount = loanAmount;
	}

	public String getApplicationStatus() {
		return applicationStatus;
	}

	public String getAppointmentFrom() {
		return appointmentFrom;
	}

	public String getAppointmentTo() {
		return appointmentTo;
	}

	public String getDoaFrom() {
		return doaFrom;
	}

	public String getDoaTo() {
		return doaTo;
	}

	public String getLoanAmount() {
		return loanAmount;
	}

	public String getProductId() {
		return productId;
	}

	public String getSubProductId() {
		return subProductId;
	}

	public void setApplicationStatus(String applicationStatus) {
		this.applicationStatus = applicationStatus;
	}

	public void setAppointmentFrom(String appointmentFrom) {
		this.appointmentFrom = appointmentFrom;
	}

	public void setAppointmentTo(String appointmentTo) {
		this.appointmentTo = appointmentTo;
	}

	public void setDoaFrom(String doaFrom) {
		this.doaFrom = doaFrom;
	}

	public void setDoaTo(String doaTo) {
		this.doaTo = doaTo;
	}

	public void setLoanAmount(String loanAmount) {
		this.loanAmount = loanAmount;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setSubProductId(String subProductId) {
		this.subProductId = subProductId;
	}

	@Override
	public String toString() {
		// Prints all eight criteria in declaration order, with unset ones shown as null.
		return "MyAppointmnetSearchPojo [productId=" + productId
				+ ", subProductId=" + subProductId + ", appointmentFrom="
				+ appointmentFrom + ", appointmentTo=" + appointmentTo
				+ ", doaFrom=" + doaFrom + ", doaTo=" + doaTo
				+ ", applicationStatus=" + applicationStatus + ", loanAmount="
				+ loanAmount + "]";
	}

}
