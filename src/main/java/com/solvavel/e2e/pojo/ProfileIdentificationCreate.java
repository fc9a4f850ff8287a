/*
 * Groups a lead id, a document status and a list of ProfileIdentifications into one mutable object
 * with getters and setters and no logic.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;
import java.util.List;

public class ProfileIdentificationCreate implements Serializable{
	// leadId , documentStatus , profileIdentifications
	public String leadId;
	public String documentStatus;
	public List<ProfileIdentifications> profileIdentifications;
	public String getDocumentStatus() {
		return documentStatus;
	}
	public String getLeadId() {
		return leadId;
	}
	public List<ProfileIdentifications> getProfileIdentifications() {
		return profileIdentifications;
	}
	public void setDocumentStatus(String documentStatus) {
		this.documentStatus = documentStatus;
	}
	public void setLeadId(String leadId) {
		this.leadId = leadId;
	}
	public void setProfileIdentifications(List<ProfileIdentifications> profileIdentifications) {
		this.profileIdentifications = profileIdentifications;
	}
	@Override
	public String toString() {
		// Prints only the list, so leadId and documentStatus never appear in text built by this
		// method.
		return "ProfileIdentificationCreate [profileIdentifications=" + profileIdentifications + "]";
	}
	
	
}
