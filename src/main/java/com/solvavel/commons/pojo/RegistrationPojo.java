/*
 * Carries an agent registration form: names, birth date, contact numbers, email, photograph,
 * remarks, agency id, a role list, a password with its confirmation, and a list of
 * ProfileIdentifications. Fields are public, with getters and setters that store values as given;
 * nothing here checks that confirmPassword matches accountPassword. toString prints every field
 * but masks both password fields, and nested identifications print through their own toString.
 */
package com.solvavel.commons.pojo;

import java.util.List;

public class RegistrationPojo {
	
	public String dateOfBirth;
	public String lastName;
	public String photograph;
	public String secondaryContactNumber;
	/**
	 * Roles are plain Strings, and the setter keeps the caller's list reference without a copy.
	 */
	public List<String> agentRole;
	public String remarks;
	/**
	 * Both password fields hold the text as given while in this object; only toString hides them.
	 */
	public String accountPassword;
	public String agencyId;
	public String id;
	public String confirmPassword;
	public String eMailID;
	public String firstName;
	public String mobileNumber;
	public List<ProfileIdentifications> profileIdentifications;
	public String getAccountPassword() {
		return accountPassword;
	}
	public String getAgencyId() {
		return agencyId;
	}
	public List<String> getAgentRole() {
		return agentRole;
	}
	public String getConfirmPassword() {
		return confirmPassword;
	}
	public String getDateOfBirth() {
		return dateOfBirth;
	}
	public String getEMailID() {
		return eMailID;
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
	public String getMobileNumber() {
		return mobileNumber;
	}
	public String getPhotograph() {
		return photograph;
	}
	public List<ProfileIdentifications> getProfileIdentifications() {
		return profileIdentifications;
	}
	public String getRemarks() {
		return remarks;
	}
	public String getSecondaryContactNumber() {
		return secondaryContactNumber;
	}
	public void setAccountPassword(String accountPassword) {
		this.accountPassword = accountPassword;
	}
	public void setAgencyId(String agencyId) {
		this.agencyId = agencyId;
	}
	public void setAgentRole(List<String> agentRole) {
		this.agentRole = agentRole;
	}
	public void setConfirmPassword(String confirmPassword) {
		this.confirmPassword = confirmPassword;
	}
	public void setDateOfBirth(String dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}
	public void setEMailID(String eMailID) {
		this.eMailID = eMailID;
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
	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}
	public void setPhotograph(String photograph) {
		this.photograph = photograph;
	}
	public void setProfileIdentifications(List<ProfileIdentifications> profileIdentifications) {
		this.profileIdentifications = profileIdentifications;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	public void setSecondaryContactNumber(String secondaryContactNumber) {
		this.secondaryContactNumber = secondaryContactNumber;
	}
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("RegistrationPojo [dateOfBirth=");
		builder.append(dateOfBirth);
		builder.append(", lastName=");
		builder.append(lastName);
		builder.append(", photograph=");
		builder.append(photograph);
		builder.append(", secondaryContactNumber=");
		builder.append(secondaryContactNumber);
		builder.append(", agentRole=");
		builder.append(agentRole);
		builder.append(", remarks=");
		builder.append(remarks);
		builder.append(", accountPassword=");
		// Masks without revealing length: null prints as null, while any other value, whether abc
		// or a long phrase, prints as ****, so log output shows only whether a password was set.
		builder.append(accountPassword == null ? null : "****");
		builder.append(", agencyId=");
		builder.append(agencyId);
		builder.append(", id=");
		builder.append(id);
		builder.append(", confirmPassword=");
		builder.append(confirmPassword == null ? null : "****");
		builder.append(", eMailID=");
		builder.append(eMailID);
		builder.append(", firstName=");
		builder.append(firstName);
		builder.append(", mobileNumber=");
		builder.append(mobileNumber);
		builder.append(", profileIdentifications=");
		// Each ProfileIdentifications element prints its full field list, including its own
		// document list, so this part can grow long with many entries.
		builder.append(profileIdentifications);
		builder.append("]");
		return builder.toString();
	}
	
	
}
