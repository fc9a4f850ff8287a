/*
 * Holds a user profile with identity, contact, validity and agency fields, plus lists of
 * responsibility records, identifications and roles. Values enter through a 23-argument
 * constructor and can later be changed through per-field setters or by writing the public fields
 * directly. Five further fields, the three base branch fields, diallerName and
 * profileIdentificationInfo, sit outside both the constructor and toString. toString prints the 23
 * constructor fields.
 */
package com.solvavel.commons.pojo;

import java.util.List;

/**
 * No no-argument constructor is declared, so every instance must be built through the 23-argument
 * constructor, and tools that need a no-argument constructor cannot create one.
 */
public class ProfileDetails {

	/**
	 * Parameters are assigned one to one in declaration order. With twenty adjacent String
	 * parameters, swapping two of them, such as firstName and lastName, still compiles but stores
	 * the values in the wrong fields. No value is checked, so nulls pass straight through.
	 */
	public ProfileDetails(String id, String agencyCode, String customId,
			List<ResponsibilityInfos> responsibilityInfos, String firstName, String middleName, String lastName,
			String fullName, String primaryMobileNumber, String primaryEMail, String secondaryContactNumber,
			String dateOfBirth, String profileImage, String status, String validFrom, String validTo,
			String lastRenewalDate, String agencyId, String agencyFirstName, String agencyLastName, String city,
			List<ProfileIdentifications> profileIdentifications, List<Role> roles) {
		super();
		this.id = id;
		this.agencyCode = agencyCode;
		this.customId = customId;
		// The list is stored by reference, so the caller and this object share it.
		this.responsibilityInfos = responsibilityInfos;
		this.firstName = firstName;
		this.middleName = middleName;
		this.lastName = lastName;
		// fullName is stored as passed and is not built from the first, middle and last names, so
		// the four can disagree.
		this.fullName = fullName;
		this.primaryMobileNumber = primaryMobileNumber;
		this.primaryEMail = primaryEMail;
		this.secondaryContactNumber = secondaryContactNumber;
		this.dateOfBirth = dateOfBirth;
		this.profileImage = profileImage;
		// status, validFrom, validTo and lastRenewalDate are plain Strings, with no parsing and no
		// comparison between validFrom and validTo.
		this.status = status;
		this.validFrom = validFrom;
		this.validTo = validTo;
		this.lastRenewalDate = lastRenewalDate;
		this.agencyId = agencyId;
		this.agencyFirstName = agencyFirstName;
		this.agencyLastName = agencyLastName;
		this.city = city;
		this.profileIdentifications = profileIdentifications;
		this.roles = roles;
	}

	public String id;
	public String agencyCode;
	public String customId;
	public List<ResponsibilityInfos> responsibilityInfos;
	public String firstName;
	public String middleName;
	public String lastName;
	public String fullName;
	public String primaryMobileNumber;
	public String primaryEMail;
	public String secondaryContactNumber;
	public String dateOfBirth;
	public String profileImage;
	public String status;
	public String validFrom;
	public String validTo;
	public String lastRenewalDate;
	public String agencyId;
	public String agencyFirstName;
	public String agencyLastName;
	public String city;
	public List<ProfileIdentifications> profileIdentifications;
	public List<Role> roles;
	/**
	 * These five fields are not set by the constructor, so they stay null until their setters run
	 * or the fields are assigned.
	 */
	public String baseBranchFirstName;
	public String baseBranchId;
	public String baseBranchLastName;
	public String diallerName;
	/**
	 * This is a separate list from profileIdentifications, though it has the same element type;
	 * setting one never changes the other.
	 */
	public List<ProfileIdentifications> profileIdentificationInfo;

	public String getAgencyCode() {
		return agencyCode;
	}

	public String getAgencyFirstName() {
		return agencyFirstName;
	}

	public String getAgencyId() {
		return agencyId;
	}

	public String getAgencyLastName() {
		return agencyLastName;
	}

	public String getBaseBranchFirstName() {
		return baseBranchFirstName;
	}

	public String getBaseBranchId() {
		return baseBranchId;
	}

	public String getBaseBranchLastName() {
		return baseBranchLastName;
	}

	public String getCity() {
		return city;
	}

	public String getCustomId() {
		return customId;
	}

	public String getDateOfBirth() {
		return dateOfBirth;
	}

	public String getDiallerName() {
		return diallerName;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getFullName() {
		return fullName;
	}

	public String getId() {
		return id;
	}

	public String getLastName() {
		return lastName;
	}

	public String getLastRenewalDate() {
		return lastRenewalDate;
	}

	public String getMiddleName() {
		return middleName;
	}

	public String getPrimaryEMail() {
		return primaryEMail;
	}

	public String getPrimaryMobileNumber() {
		return primaryMobileNumber;
	}

	/**
	 * Returns the second identification list, which toString does not print.
	 */
	public List<ProfileIdentifications> getProfileIdentificationInfo() {
		return profileIdentificationInfo;
	}

	/**
	 * Returns the list filled by the constructor, not profileIdentificationInfo.
	 */
	public List<ProfileIdentifications> getProfileIdentifications() {
		return profileIdentifications;
	}

	public String getProfileImage() {
		return profileImage;
	}

	public List<ResponsibilityInfos> getResponsibilityInfos() {
		return responsibilityInfos;
	}

	/**
	 * Returns the stored reference, so changes made through it alter this object's roles.
	 */
	public List<Role> getRoles() {
		return roles;
	}

	public String getSecondaryContactNumber() {
		return secondaryContactNumber;
	}

	public String getStatus() {
		return status;
	}

	public String getValidFrom() {
		return validFrom;
	}

	public String getValidTo() {
		return validTo;
	}

	/**
	 * Each setter only assigns its field, accepting null and overwriting any value the constructor
	 * stored.
	 */
	public void setAgencyCode(String agencyCode) {
		this.agencyCode = agencyCode;
	}

	public void setAgencyFirstName(String agencyFirstName) {
		this.agencyFirstName = agencyFirstName;
	}

	public void setAgencyId(String agencyId) {
		this.agencyId = agencyId;
	}

	public void setAgencyLastName(String agencyLastName) {
		this.agencyLastName = agencyLastName;
	}

	public void setBaseBranchFirstName(String baseBranchFirstName) {
		this.baseBranchFirstName = baseBranchFirstName;
	}

	public void setBaseBranchId(String baseBranchId) {
		this.baseBranchId = baseBranchId;
	}

	public void setBaseBranchLastName(String baseBranchLastName) {
		this.baseBranchLastName = baseBranchLastName;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCustomId(String customId) {
		this.customId = customId;
	}

	public void setDateOfBirth(String dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	public void setDiallerName(String diallerName) {
		this.diallerName = diallerName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setLastRenewalDate(String lastRenewalDate) {
		this.lastRenewalDate = lastRenewalDate;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public void setPrimaryEMail(String primaryEMail) {
		this.primaryEMail = primaryEMail;
	}

	public void setPrimaryMobileNumber(String primaryMobileNumber) {
		this.primaryMobileNumber = primaryMobileNumber;
	}

	public void setProfileIdentificationInfo(List<ProfileIdentifications> profileIdentificationInfo) {
		this.profileIdentificationInfo = profileIdentificationInfo;
	}

	public void setProfileIdentifications(List<ProfileIdentifications> profileIdentifications) {
		this.profileIdentifications = profileIdentifications;
	}

	public void setProfileImage(String profileImage) {
		this.profileImage = profileImage;
	}

	public void setResponsibilityInfos(List<ResponsibilityInfos> responsibilityInfos) {
		this.responsibilityInfos = responsibilityInfos;
	}

	public void setRoles(List<Role> roles) {
		this.roles = roles;
	}

	public void setSecondaryContactNumber(String secondaryContactNumber) {
		this.secondaryContactNumber = secondaryContactNumber;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setValidFrom(String validFrom) {
		this.validFrom = validFrom;
	}

	public void setValidTo(String validTo) {
		this.validTo = validTo;
	}

	/**
	 * Builds the text in one StringBuilder, with fields in constructor parameter order.
	 */
	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("ProfileDetails{");
		// String fields are wrapped in single quotes, so a null id prints as id='null', while a
		// null list prints as null with no quotes.
		sb.append("id='").append(id).append('\'');
		sb.append(", agencyCode='").append(agencyCode).append('\'');
		sb.append(", customId='").append(customId).append('\'');
		// Lists are appended unquoted, through their own toString.
		sb.append(", responsibilityInfos=").append(responsibilityInfos);
		sb.append(", firstName='").append(firstName).append('\'');
		sb.append(", middleName='").append(middleName).append('\'');
		sb.append(", lastName='").append(lastName).append('\'');
		sb.append(", fullName='").append(fullName).append('\'');
		sb.append(", primaryMobileNumber='").append(primaryMobileNumber).append('\'');
		sb.append(", primaryEMail='").append(primaryEMail).append('\'');
		sb.append(", secondaryContactNumber='").append(secondaryContactNumber).append('\'');
		sb.append(", dateOfBirth='").append(dateOfBirth).append('\'');
		sb.append(", profileImage='").append(profileImage).append('\'');
		sb.append(", status='").append(status).append('\'');
		sb.append(", validFrom='").append(validFrom).append('\'');
		sb.append(", validTo='").append(validTo).append('\'');
		sb.append(", lastRenewalDate='").append(lastRenewalDate).append('\'');
		sb.append(", agencyId='").append(agencyId).append('\'');
		sb.append(", agencyFirstName='").append(agencyFirstName).append('\'');
		sb.append(", agencyLastName='").append(agencyLastName).append('\'');
		sb.append(", city='").append(city).append('\'');
		sb.append(", profileIdentifications=").append(profileIdentifications);
		sb.append(", roles=").append(roles);
		// For example, with only id set to 7 and everything else null, the output starts
		// ProfileDetails{id='7', agencyCode='null' and ends roles=null}.
		sb.append('}');
		return sb.toString();
	}
}
