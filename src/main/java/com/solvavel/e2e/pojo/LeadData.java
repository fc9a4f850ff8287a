/*
 * Groups a list of UploadField entries with the int lead details, profile and item ids they belong
 * to.
 */
package com.solvavel.e2e.pojo;

import java.util.List;

//helper model for field data storage
public class LeadData {
 
    public int leadDetailsId;
    public int profileId;
    public int itemId;
    /**
     * The list is stored by reference and starts null, so it must be set before anything iterates
     * the result of getFields.
     */
    public List<UploadField> fields;
	public List<UploadField> getFields() {
		return fields;
	}
	public int getItemId() {
		return itemId;
	}
	public int getLeadDetailsId() {
		return leadDetailsId;
	}
	public int getProfileId() {
		return profileId;
	}
	public void setFields(List<UploadField> fields) {
		this.fields = fields;
	}
	public void setItemId(int itemId) {
		this.itemId = itemId;
	}
	public void setLeadDetailsId(int leadDetailsId) {
		this.leadDetailsId = leadDetailsId;
	}
	public void setProfileId(int profileId) {
		this.profileId = profileId;
	} 
 
}
