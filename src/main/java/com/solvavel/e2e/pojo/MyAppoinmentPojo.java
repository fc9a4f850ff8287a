/*
 * Holds one appointment record: nine public string fields plus a list of LeadAddress entries, each
 * with a matching getter and setter. It is filled either by the ten-argument constructor or by the
 * no-argument constructor followed by setters. Nothing is validated, so any field may be null. The
 * constructor and setLeadAddresses store the caller's list reference as it is, so later changes to
 * that list show through getLeadAddresses and toString. It implements Serializable, so Java
 * serialization of a filled object also needs the LeadAddress elements to be serializable.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;
import java.util.List;

public class MyAppoinmentPojo implements Serializable {

	public MyAppoinmentPojo() {
		super();
	}

	/**
	 * All arguments except the list are Strings. A swapped pair, such as productId and
	 * subProductId, compiles and lands in each other's fields.
	 */
	public MyAppoinmentPojo(String id, String productId,
			String subProductId, String productName, String subProductName,
			String applicantName, String contactNo,
			List<LeadAddress> leadAddresses, String lattitude,
			String longitude) {
		super();
		this.id = id;
		this.productId = productId;
		this.subProductId = subProductId;
		this.productName = productName;
		this.subProductName = subProductName;
		this.applicantName = applicantName;
		this.contactNo = contactNo;
		this.leadAddresses = leadAddresses;
		this.lattitude = lattitude;
		this.longitude = longitude;
	}

	/**
	 * The fields are public, so they can be read and written directly as well as through the
	 * accessors below. Both routes reach the same storage.
	 */
	public String id;
	public String productId;
	public String subProductId;
	public String productName;
	public String subProductName;
	public String applicantName;
	public String contactNo;
	/**
	 * A null list is stored as null. toString then prints leadAddresses=null.
	 */
	public List<LeadAddress> leadAddresses;
	/**
	 * The field is spelled lattitude, as are getLattitude and setLattitude, so the bean property
	 * derived from the accessors is lattitude.
	 */
	public String lattitude;
	public String longitude;

	
	public String getApplicantName() {
		return applicantName;
	}

	public String getContactNo() {
		return contactNo;
	}

	public String getId() {
		return id;
	}

	public String getLattitude() {
		return lattitude;
	}

	public List<LeadAddress> getLeadAddresses() {
		return leadAddresses;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public String getSubProductId() {
		return subProductId;
	}

	public String getSubProductName() {
		return subProductName;
	}

	public void setApplicantName(String applicantName) {
		this.applicantName = applicantName;
	}

	public void setContactNo(String contactNo) {
		this.contactNo = contactNo;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLattitude(String lattitude) {
		this.lattitude = lattitude;
	}

	public void setLeadAddresses(List<LeadAddress> leadAddresses) {
		this.leadAddresses = leadAddresses;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setSubProductId(String subProductId) {
		this.subProductId = subProductId;
	}

	public void setSubProductName(String subProductName) {
		this.subProductName = subProductName;
	}

	@Override
	public String toString() {
		// Prints every field in constructor order. leadAddresses is rendered through the list's
		// own toString, and null fields print as the text null.
		return "MyAppoinmentPojo [id=" + id + ", productId=" + productId
				+ ", subProductId=" + subProductId + ", productName="
				+ productName + ", subProductName=" + subProductName
				+ ", applicantName=" + applicantName + ", contactNo="
				+ contactNo + ", leadAddresses=" + leadAddresses
				+ ", lattitude=" + lattitude + ", longitude=" + longitude + "]";
	}

	
}
