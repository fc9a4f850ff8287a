/*
 * Describes one lead entry with twenty-three public string fields covering identity, contact,
 * product, branch, audit and status details, each paired with a getter and setter. The
 * nine-argument constructor fills only id, firstName, dateOfBirth, phoneNo, eMailId, lastName,
 * productId, subProductId and productGroupType. Every other field stays null until it is set. The
 * class is Serializable, and because all its fields are Strings, default Java serialization writes
 * its whole state.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

public class MyLeadList implements Serializable{

	public MyLeadList() {
		super();
	}

	/**
	 * The parameter order differs from the field declaration order (eMailId comes before
	 * lastName). Because all parameters are Strings, a misplaced argument compiles and is stored
	 * in the wrong field.
	 */
	public MyLeadList(String id, String firstName, String dateOfBirth,
			String phoneNo, String eMailId, String lastName, String productId,
			String subProductId, String productGroupType) {
		super();
		this.id = id;
		this.firstName = firstName;
		this.dateOfBirth = dateOfBirth;
		this.phoneNo = phoneNo;
		this.eMailId = eMailId;
		this.lastName = lastName;
		this.productId = productId;
		this.subProductId = subProductId;
		this.productGroupType = productGroupType;
	}

	public String applicationNumber;
	public String applicationStatus;
	public String branchId;
	public String branchName;
	public String createdById;
	public String createdByName;
	public String dateOfBirth;
	public String documentStatus;
	/**
	 * emailId and eMailId are two separate fields. getEmailId and setEmailId reach emailId, while
	 * geteMailId, seteMailId and the constructor reach eMailId. A value written through one pair
	 * is not seen through the other.
	 */
	public String emailId;
	public String firstName;
	public String id;
	public String lastModifiedBy;
	public String lastModifiedName;
	public String lastName;
	public String leadId;
	public String middleName;
	/**
	 * mobileNumber and phoneNo are also independent fields. The constructor fills only phoneNo, so
	 * getMobileNumber returns null after construction.
	 */
	public String mobileNumber;
	public String phoneNo;
	public String eMailId;
	
	public String productId;
	public String subProductId;
	public String productGroupType;
	public String productName;
	
	public String getApplicationNumber() {
		return applicationNumber;
	}

	public String getApplicationStatus() {
		return applicationStatus;
	}

	public String getBranchId() {
		return branchId;
	}

	public String getBranchName() {
		return branchName;
	}

	public String getCreatedById() {
		return createdById;
	}

	public String getCreatedByName() {
		return createdByName;
	}

	public String getDateOfBirth() {
		return dateOfBirth;
	}

	public String getDocumentStatus() {
		return documentStatus;
	}

	public String getEmailId() {
		return emailId;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getId() {
		return id;
	}

	public String getLastModifiedBy() {
		return lastModifiedBy;
	}

	public String getLastModifiedName() {
		return lastModifiedName;
	}

	public String getLastName() {
		return lastName;
	}

	public String getLeadId() {
		return leadId;
	}

	public String getMiddleName() {
		return middleName;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public String getProductGroupType() {
		return productGroupType;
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

	/**
	 * This accessor reads eMailId, not emailId. Its lowercase e after get follows the field name's
	 * own casing.
	 */
	public String geteMailId() {
		return eMailId;
	}

	public void setApplicationNumber(String applicationNumber) {
		this.applicationNumber = applicationNumber;
	}

	public void setApplicationStatus(String applicationStatus) {
		this.applicationStatus = applicationStatus;
	}

	public void setBranchId(String branchId) {
		this.branchId = branchId;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public void setCreatedById(String createdById) {
		this.createdById = createdById;
	}

	public void setCreatedByName(String createdByName) {
		this.createdByName = createdByName;
	}

	public void setDateOfBirth(String dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	public void setDocumentStatus(String documentStatus) {
		this.documentStatus = documentStatus;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLastModifiedBy(String lastModifiedBy) {
		this.lastModifiedBy = lastModifiedBy;
	}

	public void setLastModifiedName(String lastModifiedName) {
		this.lastModifiedName = lastModifiedName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setLeadId(String leadId) {
		this.leadId = leadId;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public void setProductGroupType(String productGroupType) {
		this.productGroupType = productGroupType;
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

	/**
	 * This setter writes eMailId only. getEmailId keeps returning whatever emailId held before.
	 */
	public void seteMailId(String eMailId) {
		this.eMailId = eMailId;
	}

	@Override
	public String toString() {
		// Prints only the nine fields the constructor sets. Values such as applicationStatus,
		// branchName, mobileNumber or emailId never appear in the output, even when set.
		return "MyLeadList [id=" + id + ", firstName=" + firstName
				+ ", dateOfBirth=" + dateOfBirth + ", phoneNo=" + phoneNo
				+ ", eMailId=" + eMailId + ", lastName=" + lastName
				+ ", productId=" + productId + ", subProductId=" + subProductId
				+ ", productGroupType=" + productGroupType + "]";
	}
	
	
}
