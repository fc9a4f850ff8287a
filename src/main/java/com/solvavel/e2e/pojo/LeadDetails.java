/*
 * Holds a lead's personal details: an int id, name parts, phone, email, employment text, a date of
 * birth String, a City reference for residence, loanRequired, monthlyIncome and budgetInstallment
 * as Strings, and a profile image path. Fields are public and are mirrored by plain getters and
 * setters. toString prints every field and renders the City through its own toString.
 */
package com.solvavel.e2e.pojo;

public class LeadDetails {
	public int leadDetailsId;
	public String firstName;
	public String lastName;
	public String phoneNumber;
	public String emailId;
	/**
	 * The field and its accessors spell employement as written, so any mapping by name must use
	 * that exact spelling.
	 */
	public String employement;
	/**
	 * dob is kept as text, so no date format is enforced here, and any age or range check must
	 * parse it first.
	 */
	public String dob;
	/**
	 * cityOfResidence holds a City object rather than a name, so it can be null independently of
	 * the String fields.
	 */
	public City cityOfResidence;
	/**
	 * loanRequired, monthlyIncome and budgetInstallment are Strings that nothing here parses or
	 * validates, so a value such as "50,000" is stored exactly as given.
	 */
	public String loanRequired;
	public String monthlyIncome;
	public String budgetInstallment;
	/**
	 * profileImagePath holds only a path String. No file is opened or checked here.
	 */
	public String profileImagePath;
	public String getBudgetInstallment() {
		return budgetInstallment;
	}
	public City getCityOfResidence() {
		return cityOfResidence;
	}
	public String getDob() {
		return dob;
	}
	public String getEmailId() {
		return emailId;
	}
	public String getEmployement() {
		return employement;
	}
	public String getFirstName() {
		return firstName;
	}
	public String getLastName() {
		return lastName;
	}
	public int getLeadDetailsId() {
		return leadDetailsId;
	}
	public String getLoanRequired() {
		return loanRequired;
	}
	public String getMonthlyIncome() {
		return monthlyIncome;
	}
	public String getPhoneNumber() {
		return phoneNumber;
	}
	public String getProfileImagePath() {
		return profileImagePath;
	}
	public void setBudgetInstallment(String budgetInstallment) {
		this.budgetInstallment = budgetInstallment;
	}
	public void setCityOfResidence(City cityOfResidence) {
		this.cityOfResidence = cityOfResidence;
	}
	public void setDob(String dob) {
		this.dob = dob;
	}
	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}
	public void setEmployement(String employement) {
		this.employement = employement;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	public void setLeadDetailsId(int leadDetailsId) {
		this.leadDetailsId = leadDetailsId;
	}
	public void setLoanRequired(String loanRequired) {
		this.loanRequired = loanRequired;
	}
	public void setMonthlyIncome(String monthlyIncome) {
		this.monthlyIncome = monthlyIncome;
	}
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	public void setProfileImagePath(String profileImagePath) {
		this.profileImagePath = profileImagePath;
	}
	@Override
	public String toString() {
		return "LeadDetails [leadDetailsId=" + leadDetailsId + ", firstName="
				+ firstName + ", lastName=" + lastName + ", phoneNumber="
				+ phoneNumber + ", emailId=" + emailId + ", employement="
				+ employement + ", dob=" + dob + ", cityOfResidence="
				+ cityOfResidence + ", loanRequired=" + loanRequired + ", monthlyIncome="
				+ monthlyIncome + ", budgetInstallment=" + budgetInstallment
				+ ", profileImagePath=" + profileImagePath + "]";
	}
	


}
