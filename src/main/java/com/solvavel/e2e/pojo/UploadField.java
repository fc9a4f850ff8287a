/*
 * Holds one custom field value of a lead for upload: the lead's local id, the field's type id and
 * selected id, and a free-text observation. DBsaveService.saveUploadFields stores a list of them
 * for one leadDetailsId.
 */
package com.solvavel.e2e.pojo;

public class UploadField {
	public int leadDetailsId;
	public int profileCustomFiledTypeId;
	public int profileCustomFiledSelectedId;
	public String observation;

	public int getLeadDetailsId() {
		return leadDetailsId;
	}

	public String getObservation() {
		return observation;
	}

	public int getProfileCustomFiledSelectedId() {
		return profileCustomFiledSelectedId;
	}

	public int getProfileCustomFiledTypeId() {
		return profileCustomFiledTypeId;
	}

	public void setLeadDetailsId(int leadDetailsId) {
		this.leadDetailsId = leadDetailsId;
	}

	public void setProfileCustomFiledSelectedId(int profileCustomFiledSelectedId) {
		this.profileCustomFiledSelectedId = profileCustomFiledSelectedId;
	}

	public void setProfileCustomFiledTypeId(int profileCustomFiledTypeId) {
		this.profileCustomFiledTypeId = profileCustomFiledTypeId;
	}
}
