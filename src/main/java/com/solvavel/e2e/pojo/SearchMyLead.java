/*
 * Holds one lead's ids, applicant, status, dates and product fields as text, plus its coordinates.
 * Every field has a getter, but only the two sub-product fields have setters. Because the class is
 * Serializable, it can be put into an Android Bundle or Intent extra.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

/**
 * One lead of a lead search or queue list. The coordinates are objects, so a lead without a
 * location reads null.
 */
public class SearchMyLead implements Serializable {
	/**
	 * Every field is a String or a Double, and both types are Serializable, so default Java
	 * serialization can write each field.
	 */
	public String leadId;
	public String firstName;
	public String lastName;
	public String mobileNumber;
	public String applicationNumber;
	public String applicationStatus;
	public String createdDate;
	public String productName;
	public String subProductName;
	/**
	 * subproductId and subProductName differ in the case of the p. A JSON key must match each
	 * spelling exactly.
	 */
	public String subproductId;
	public String xPegaApplicationId;
	/**
	 * The coordinates are boxed Doubles, so unboxing a null one throws; for example, double lat =
	 * getLatitude() raises a NullPointerException when the lead has no location.
	 */
	public Double latitude;
	public Double longitude;

	public String getApplicationNumber() {
		return applicationNumber;
	}

	public String getApplicationStatus() {
		return applicationStatus;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public Double getLatitude() {
		return latitude;
	}

	public String getLeadId() {
		return leadId;
	}

	public Double getLongitude() {
		return longitude;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public String getProductName() {
		return productName;
	}

	public String getSubproductId() {
		return subproductId;
	}

	public String getSubProductName() {
		return subProductName;
	}

	public String getxPegaApplicationId() {
		return xPegaApplicationId;
	}

	/**
	 * These two setters let a caller change the sub-product after loading; the other fields can be
	 * changed only directly.
	 */
	public void setSubproductId(String subproductId) {
		this.subproductId = subproductId;
	}

	public void setSubProductName(String subProductName) {
		this.subProductName = subProductName;
	}
}
