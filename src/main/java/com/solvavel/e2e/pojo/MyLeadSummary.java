/*
 * Holds the summary of one lead as nineteen public string fields. They are filled by setters after
 * the no-argument constructor or by direct field writes, with a getter for each. The fields are
 * declared after the methods, which Java allows, and that order has no effect on behaviour. The
 * class is Serializable, and since every field is a String, default Java serialization writes its
 * whole state.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

public class MyLeadSummary implements Serializable{
	
	public MyLeadSummary() {
		super();
	}
	public String getActionNeeded() {
		return actionNeeded;
	}
	public String getAge() {
		return age;
	}
	/**
	 * applicationId and ApplicationNumber are separate fields with separate accessors, so setting
	 * one leaves the other unchanged.
	 */
	public String getApplicationId() {
		return applicationId;
	}
	public String getApplicationNumber() {
		return ApplicationNumber;
	}
	public String getApplicationStatus() {
		return applicationStatus;
	}
	
	public String getCustomId() {
		return customId;
	}
	public String getDateOfBirth() {
		return dateOfBirth;
	}
	public String getDocumentStatus() {
		return documentStatus;
	}
	public String getFirstName() {
		return firstName;
	}
	public String getId() {
		return id;
	}
	public String getLastName() {
		return lastName;
	}
	public String getLeadContactedOnPhone() {
		return leadContactedOnPhone;
	}
	public String getLeadId() {
		return LeadId;
	}
	public String getLeadStatus() {
		return leadStatus;
	}
	public String getLoanAmount() {
		return loanAmount;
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
	public void setActionNeeded(String actionNeeded) {
		this.actionNeeded = actionNeeded;
	}
	public void setAge(String age) {
		this.age = age;
	}
	public void setApplicationId(String applicationId) {
		this.applicationId = applicationId;
	}
	/**
	 * The field ApplicationNumber is capitalised and so differs from the parameter
	 * applicationNumber. The plain assignment therefore reaches the field without needing this.
	 */
	public void setApplicationNumber(String applicationNumber) {
		ApplicationNumber = applicationNumber;
	}
	public void setApplicationStatus(String applicationStatus) {
		this.applicationStatus = applicationStatus;
	}
	public void setCustomId(String customId) {
		this.customId = customId;
	}
	public void setDateOfBirth(String dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}
	public void setDocumentStatus(String documentStatus) {
		this.documentStatus = documentStatus;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	public void setLeadContactedOnPhone(String leadContactedOnPhone) {
		this.leadContactedOnPhone = leadContactedOnPhone;
	}
	/**
	 * The same capitalisation lets LeadId be assigned without this. Note that leadId here is the
	 * parameter, not a field.
	 */
	public void setLeadId(String leadId) {
		LeadId = leadId;
	}
	public void setLeadStatus(String leadStatus) {
		this.leadStatus = leadStatus;
	}
	public void setLoanAmount(String loanAmount) {
		this.loanAmount = loanAmount;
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
		// Prints fourteen fields. ApplicationNumber, subProductName, firstName, lastName and
		// LeadId are left out, even when set.
		return "MyLeadSummary [id=" + id + ", customId=" + customId
				+ ", dateOfBirth=" + dateOfBirth + ", applicationId="
				+ applicationId + ", productName=" + productName + ", age="
				+ age + ", productId=" + productId + ", subProductId="
				+ subProductId + ", loanAmount=" + loanAmount
				+ ", actionNeeded=" + actionNeeded + ", leadContactedOnPhone="
				+ leadContactedOnPhone + ", documentStatus=" + documentStatus
				+ ", applicationStatus=" + applicationStatus + ", leadStatus="
				+ leadStatus + "]";
	}

	/**
	 * Public fields and accessors share storage, so a direct write to id is exactly what getId
	 * returns.
	 */
	public String id;
	public String customId;
	public String dateOfBirth;
	public String applicationId;
	public String productName;
	public String age;
	public String productId;
	public String subProductId;
	/**
	 * loanAmount and age are held as text, so any numeric comparison or sorting on them needs
	 * parsing by the caller.
	 */
	public String loanAmount;
	public String actionNeeded;
	public String leadContactedOnPhone;
	public String documentStatus;
	public String applicationStatus;
	public String leadStatus;
	/**
	 * ApplicationNumber and LeadId start with capitals, while getApplicationNumber and getLeadId
	 * give the bean properties applicationNumber and leadId. Code that reads fields by name
	 * therefore sees a different spelling than code that uses the accessors.
	 */
	public String ApplicationNumber;
	public String subProductName;
	public String firstName;
	public String lastName;
	public String LeadId;
}
