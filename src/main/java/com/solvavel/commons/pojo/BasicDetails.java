/*
 * Holds a set of flat profile fields, mostly Strings, plus two lists of nested records, for
 * passing between layers or through Java serialization. Every field is public and each getter or
 * setter only reads or assigns it, so reading a field directly or through its accessor gives the
 * same result. toString gathers all eleven fields into one line.
 */
package com.solvavel.commons.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets instances go through Java serialization, but that only succeeds
 * when both lists and every element in them are serializable too.
 */
public class BasicDetails implements Serializable {

	/**
	 * The date is kept as a raw String; nothing here parses it or checks its format.
	 */
	public String dateOfBirth;
	public String id;
	public String agentName;
	public List<Responsibles> responsibles;
	public String agentContactNo;
	public List<ProfileIdentifications> profileIdentifications;
	public String agencyName;
	public String agencyId;
	public String primaryEmail;
	public String city;
	public String profileImage;
	public String getAgencyId() {
		return agencyId;
	}
	public String getAgencyName() {
		return agencyName;
	}
	public String getAgentContactNo() {
		return agentContactNo;
	}
	public String getAgentName() {
		return agentName;
	}
	public String getCity() {
		return city;
	}
	public String getDateOfBirth() {
		return dateOfBirth;
	}
	public String getId() {
		return id;
	}
	public String getPrimaryEmail() {
		return primaryEmail;
	}
	public List<ProfileIdentifications> getProfileIdentifications() {
		return profileIdentifications;
	}
	public String getProfileImage() {
		return profileImage;
	}
	public List<Responsibles> getResponsibles() {
		return responsibles;
	}
	public void setAgencyId(String agencyId) {
		this.agencyId = agencyId;
	}
	public void setAgencyName(String agencyName) {
		this.agencyName = agencyName;
	}
	public void setAgentContactNo(String agentContactNo) {
		this.agentContactNo = agentContactNo;
	}
	public void setAgentName(String agentName) {
		this.agentName = agentName;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setDateOfBirth(String dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setPrimaryEmail(String primaryEmail) {
		this.primaryEmail = primaryEmail;
	}
	public void setProfileIdentifications(List<ProfileIdentifications> profileIdentifications) {
		this.profileIdentifications = profileIdentifications;
	}
	public void setProfileImage(String profileImage) {
		this.profileImage = profileImage;
	}
	/**
	 * The list reference itself is kept, not copied, so later changes to the caller's list show up
	 * here as well.
	 */
	public void setResponsibles(List<Responsibles> responsibles) {
		this.responsibles = responsibles;
	}
	@Override
	public String toString() {
		// Lists print through their own toString, and null fields print as the word null.
		return "BasicDetails [dateOfBirth=" + dateOfBirth + ", id=" + id + ", agentName=" + agentName
				+ ", responsibles=" + responsibles + ", agentContactNo=" + agentContactNo + ", profileIdentifications="
				+ profileIdentifications + ", agencyName=" + agencyName + ", agencyId=" + agencyId + ", primaryEmail="
				+ primaryEmail + ", city=" + city + ", profileImage=" + profileImage + "]";
	}


}
