/*
 * Holds a proposed insured person's form answers as Strings in public fields, with getters and
 * setters for each. Instances can be filled through the all-values constructor or through the
 * no-argument constructor followed by setters. They can travel through Java serialization, and
 * toString prints every field for logging or debugging.
 */
package com.solvavel.e2e.insurance;

import java.io.Serializable;

/**
 * Serializable so that whole instances can be written and read with Java object serialization;
 * every field is a String, so each one serializes without extra work.
 */
public class InsuranceLevelOnePojo  implements Serializable{
	
/**
 * Identifies the class layout in serialized data; changing it makes previously written instances
 * fail to read back with InvalidClassException.
 */
public static final long serialVersionUID = -7231222140628581307L;
public String proposedInsuredName;
public String    formerName;
public String    legalResidenceAddressStreet;
public String    legalResidenceAddressState;
public String    mailingAddressStreet;
public String    mailingAddressState;
public String    birthDate;
public String    birthPlace;
public String    socialSecurityNumber;
/**
 * The capitalized name is reached through getDriverLicenseNumber and setDriverLicenseNumber, and
 * it appears under this exact name in toString.
 */
public String    DriverLicenseNumber;
public String    stateOfIssue;
public String    occupation;
public String    duties;
public String    gender;
public String    homeNumber;
/**
 * Zip codes are kept as text, so a leading zero survives: "02134" stays "02134", where a number
 * would drop the zero.
 */
public String    legalResidenceAddressZip;
public String    mailingAddressZip;
public String    bussinessPhoneNumber;


 /**
  * Stores each value as given, with no checking, so null or empty strings pass straight through.
  * Because all parameters are Strings, two swapped arguments still compile and land in the wrong
  * fields.
  */
 public InsuranceLevelOnePojo(String proposedInsuredName, String formerName,
		String legalResidenceAddressStreet,
		String legalResidenceAddressState, String mailingAddressStreet,
		String mailingAddressState, String birthDate, String birthPlace,
		String socialSecurityNumber, String driverLicenseNumber,
		String stateOfIssue, String occupation, String duties, String gender,
		String homeNumber, String legalResidenceAddressZip,
		String mailingAddressZip, String bussinessPhoneNumber,
		String profilePic) {
	super();
	this.proposedInsuredName = proposedInsuredName;
	this.formerName = formerName;
	this.legalResidenceAddressStreet = legalResidenceAddressStreet;
	this.legalResidenceAddressState = legalResidenceAddressState;
	this.mailingAddressStreet = mailingAddressStreet;
	this.mailingAddressState = mailingAddressState;
	this.birthDate = birthDate;
	this.birthPlace = birthPlace;
	this.socialSecurityNumber = socialSecurityNumber;
	// No "this." is needed here because the parameter name differs from the field in case.
	DriverLicenseNumber = driverLicenseNumber;
	this.stateOfIssue = stateOfIssue;
	this.occupation = occupation;
	this.duties = duties;
	this.gender = gender;
	this.homeNumber = homeNumber;
	this.legalResidenceAddressZip = legalResidenceAddressZip;
	this.mailingAddressZip = mailingAddressZip;
	this.bussinessPhoneNumber = bussinessPhoneNumber;
	
}
public String getProposedInsuredName() {
	return proposedInsuredName;
}
public void setProposedInsuredName(String proposedInsuredName) {
	this.proposedInsuredName = proposedInsuredName;
}
public String getFormerName() {
	return formerName;
}
public void setFormerName(String formerName) {
	this.formerName = formerName;
}
public String getLegalResidenceAddressStreet() {
	return legalResidenceAddressStreet;
}
public void setLegalResidenceAddressStreet(String legalResidenceAddressStreet) {
	this.legalResidenceAddressStreet = legalResidenceAddressStreet;
}
public String getLegalResidenceAddressState() {
	return legalResidenceAddressState;
}
public void setLegalResidenceAddressState(String legalResidenceAddressState) {
	this.legalResidenceAddressState = legalResidenceAddressState;
}
public String getMailingAddressStreet() {
	return mailingAddressStreet;
}
public void setMailingAddressStreet(String mailingAddressStreet) {
	this.mailingAddressStreet = mailingAddressStreet;
}
public String getMailingAddressState() {
	return mailingAddressState;
}
public void setMailingAddressState(String mailingAddressState) {
	this.mailingAddressState = mailingAddressState;
}
public String getBirthDate() {
	return birthDate;
}
public void setBirthDate(String birthDate) {
	this.birthDate = birthDate;
}
public String getBirthPlace() {
	return birthPlace;
}
public void setBirthPlace(String birthPlace) {
	this.birthPlace = birthPlace;
}
public String getSocialSecurityNumber() {
	return socialSecurityNumber;
}
public void setSocialSecurityNumber(String socialSecurityNumber) {
	this.socialSecurityNumber = socialSecurityNumber;
}
public String getDriverLicenseNumber() {
	return DriverLicenseNumber;
}
public void setDriverLicenseNumber(String driverLicenseNumber) {
	DriverLicenseNumber = driverLicenseNumber;
}
public String getStateOfIssue() {
	return stateOfIssue;
}
public void setStateOfIssue(String stateOfIssue) {
	this.stateOfIssue = stateOfIssue;
}
public String getOccupation() {
	return occupation;
}
public void setOccupation(String occupation) {
	this.occupation = occupation;
}
public String getDuties() {
	return duties;
}
public void setDuties(String duties) {
	this.duties = duties;
}
public String getGender() {
	return gender;
}
public void setGender(String gender) {
	this.gender = gender;
}
public String getHomeNumber() {
	return homeNumber;
}
public void setHomeNumber(String homeNumber) {
	this.homeNumber = homeNumber;
}
public String getLegalResidenceAddressZip() {
	return legalResidenceAddressZip;
}
public void setLegalResidenceAddressZip(String legalResidenceAddressZip) {
	this.legalResidenceAddressZip = legalResidenceAddressZip;
}
public String getMailingAddressZip() {
	return mailingAddressZip;
}
public void setMailingAddressZip(String mailingAddressZip) {
	this.mailingAddressZip = mailingAddressZip;
}
public String getBussinessPhoneNumber() {
	return bussinessPhoneNumber;
}
public void setBussinessPhoneNumber(String bussinessPhoneNumber) {
	this.bussinessPhoneNumber = bussinessPhoneNumber;
}

/**
 * Leaves every field null until the matching setters run.
 */
public InsuranceLevelOnePojo() {
	super();
}
 
/**
 * Concatenates every field in declaration order, including socialSecurityNumber and
 * DriverLicenseNumber; a null field shows as "null".
 */
@Override
public String toString() {
	return "InsuranceLevelOnePojo [proposedInsuredName="
			+ proposedInsuredName + ", formerName=" + formerName
			+ ", legalResidenceAddressStreet=" + legalResidenceAddressStreet
			+ ", legalResidenceAddressState=" + legalResidenceAddressState
			+ ", mailingAddressStreet=" + mailingAddressStreet
			+ ", mailingAddressState=" + mailingAddressState + ", birthDate="
			+ birthDate + ", birthPlace=" + birthPlace
			+ ", socialSecurityNumber=" + socialSecurityNumber
			+ ", DriverLicenseNumber=" + DriverLicenseNumber
			+ ", stateOfIssue=" + stateOfIssue + ", occupation=" + occupation
			+ ", duties=" + duties + ", gender=" + gender + ", homeNumber="
			+ homeNumber + ", legalResidenceAddressZip="
			+ legalResidenceAddressZip + ", mailingAddressZip="
			+ mailingAddressZip + ", bussinessPhoneNumber="
			+ bussinessPhoneNumber + "]";
}


}
