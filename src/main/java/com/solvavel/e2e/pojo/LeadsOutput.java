/*
 * Maps one lead record from a JSON payload using Gson annotations. Each field's @SerializedName
 * gives the exact JSON key it binds to, so a Java field can be renamed without changing the wire
 * format, but the key string cannot. Every field also carries @Expose, which only matters when the
 * Gson instance is built with excludeFieldsWithoutExposeAnnotation; in that mode any new field
 * without it is skipped on both read and write. Ids such as leadId and productId are Strings here,
 * so copying them into int fields needs an explicit parse. The accessors only read or assign the
 * public fields.
 */
package com.solvavel.e2e.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeadsOutput {

	@SerializedName("applicationNumber")
	@Expose
	public String applicationNumber;

	@SerializedName("applicationStatus")
	@Expose
	public String applicationStatus;

	@SerializedName("branchId")
	@Expose
	public String branchId;

	@SerializedName("branchName")
	@Expose
	public String branchName;

	@SerializedName("createdById")
	@Expose
	public String createdById;

	@SerializedName("createdByName")
	@Expose
	public String createdByName;

	/**
	 * Dates arrive and stay as raw strings. No date adapter is applied, so whatever format the
	 * payload carries is kept unchanged.
	 */
	@SerializedName("createdDate")
	@Expose
	public String createdDate;

	@SerializedName("dispositionCode")
	@Expose
	public String dispositionCode;

	@SerializedName("documentStatus")
	@Expose
	public String documentStatus;

	@SerializedName("emailId")
	@Expose
	public String emailId;

	@SerializedName("firstName")
	@Expose
	public String firstName;

	/**
	 * Uses the Boolean wrapper rather than boolean, so a missing or JSON-null isEditable stays
	 * null. Unboxing it, for example in an if test, then throws NullPointerException.
	 */
	@SerializedName("isEditable")
	@Expose
	public Boolean isEditable;

	@SerializedName("lastModifiedBy")
	@Expose
	public String lastModifiedBy;

	@SerializedName("lastModifiedDate")
	@Expose
	public String lastModifiedDate;

	@SerializedName("lastModifiedName")
	@Expose
	public String lastModifiedName;

	@SerializedName("lastName")
	@Expose
	public String lastName;

	/**
	 * The lead id comes in as a String here. Turning it into a number needs Integer.parseInt,
	 * which throws NumberFormatException on non-numeric text.
	 */
	@SerializedName("leadId")
	@Expose
	public String leadId;

	/**
	 * Declared as Object, so Gson keeps whatever JSON shape arrives: a string becomes a String, a
	 * number a Double and an object a map. Callers must check the runtime type before casting.
	 */
	@SerializedName("middleName")
	@Expose
	public Object middleName;

	@SerializedName("mobileNumber")
	@Expose
	public String mobileNumber;

	@SerializedName("nextActionDateTime")
	@Expose
	public String nextActionDateTime;

	/**
	 * Also typed as Object. The key primaryEMail is separate from emailId, and each is bound
	 * independently of the other.
	 */
	@SerializedName("primaryEMail")
	@Expose
	public Object primaryEMail;

	@SerializedName("productGroupId")
	@Expose
	public String productGroupId;

	@SerializedName("productGroupName")
	@Expose
	public String productGroupName;

	@SerializedName("productId")
	@Expose
	public String productId;

	@SerializedName("productName")
	@Expose
	public String productName;

	/**
	 * Typed as Object like middleName, so it needs the same runtime type check before use.
	 */
	@SerializedName("remarks")
	@Expose
	public Object remarks;

	@SerializedName("subProductId")
	@Expose
	public String subProductId;

	@SerializedName("subProductName")
	@Expose
	public String subProductName;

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

	public String getCreatedDate() {
		return createdDate;
	}

	public String getDispositionCode() {
		return dispositionCode;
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

	/**
	 * Returns the wrapper as it is, which may be null.
	 */
	public Boolean getIsEditable() {
		return isEditable;
	}

	public String getLastModifiedBy() {
		return lastModifiedBy;
	}

	public String getLastModifiedDate() {
		return lastModifiedDate;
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

	public Object getMiddleName() {
		return middleName;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public String getNextActionDateTime() {
		return nextActionDateTime;
	}

	public Object getPrimaryEMail() {
		return primaryEMail;
	}

	public String getProductGroupId() {
		return productGroupId;
	}

	public String getProductGroupName() {
		return productGroupName;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public Object getRemarks() {
		return remarks;
	}

	public String getSubProductId() {
		return subProductId;
	}

	public String getSubProductName() {
		return subProductName;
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

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public void setDispositionCode(String dispositionCode) {
		this.dispositionCode = dispositionCode;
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

	public void setIsEditable(Boolean isEditable) {
		this.isEditable = isEditable;
	}

	public void setLastModifiedBy(String lastModifiedBy) {
		this.lastModifiedBy = lastModifiedBy;
	}

	public void setLastModifiedDate(String lastModifiedDate) {
		this.lastModifiedDate = lastModifiedDate;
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

	public void setMiddleName(Object middleName) {
		this.middleName = middleName;
	}

	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

	public void setNextActionDateTime(String nextActionDateTime) {
		this.nextActionDateTime = nextActionDateTime;
	}

	public void setPrimaryEMail(Object primaryEMail) {
		this.primaryEMail = primaryEMail;
	}

	public void setProductGroupId(String productGroupId) {
		this.productGroupId = productGroupId;
	}

	public void setProductGroupName(String productGroupName) {
		this.productGroupName = productGroupName;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setRemarks(Object remarks) {
		this.remarks = remarks;
	}

	public void setSubProductId(String subProductId) {
		this.subProductId = subProductId;
	}

	public void setSubProductName(String subProductName) {
		this.subProductName = subProductName;
	}

}
