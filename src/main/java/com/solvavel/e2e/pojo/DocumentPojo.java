package com.solvavel.e2e.pojo;

import java.io.File;
import java.util.List;

/**
 * One document type of a lead (its identification type id and name) with the files picked for
 * it. file stays null until files are attached.
 */
public class DocumentPojo {
	public String id;
	public String profileIdentificationTypeId;
	public String profileIdentificationTypeName;
	public String tFlexId;
	public String trackingState;
	/**
	 * Files on the device, attached before upload. transient, so Gson neither reads nor writes
	 * them.
	 */
	public transient List<File> file;

	public List<File> getFile() {
		return file;
	}

	public String getProfileIdentificationTypeId() {
		return profileIdentificationTypeId;
	}

	public String getProfileIdentificationTypeName() {
		return profileIdentificationTypeName;
	}

	public void setFile(List<File> file) {
		this.file = file;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setProfileIdentificationTypeId(String profileIdentificationTypeId) {
		this.profileIdentificationTypeId = profileIdentificationTypeId;
	}

	public void setProfileIdentificationTypeName(String profileIdentificationTypeName) {
		this.profileIdentificationTypeName = profileIdentificationTypeName;
	}

	public void setTFlexId(String tFlexId) {
		this.tFlexId = tFlexId;
	}

	public void setTrackingState(String trackingState) {
		this.trackingState = trackingState;
	}

	@Override
	public String toString() {
		return "DocumentPojo [id=" + id + ", profileIdentificationTypeId=" + profileIdentificationTypeId
				+ ", profileIdentificationTypeName=" + profileIdentificationTypeName + ", tFlexId=" + tFlexId
				+ ", trackingState=" + trackingState + ", file=" + file + "]";
	}
}
