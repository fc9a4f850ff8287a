/*
 * Describes one uploaded identification document of a lead: its own id, the lead's local id, the
 * identification type and its list of document types. DBsaveService stores it and reads it back by
 * leadDetailsId.
 */
package com.solvavel.e2e.pojo;

import java.util.List;

public class UploadDocumentPojo {
	public int uploadDocId;
	public int leadDetailsId;
	public String identificationType;
	/**
	 * Null until set; no list is created here.
	 */
	public List<IdentificationDocType> identificationDocTypes;

	public List<IdentificationDocType> getIdentificationDocTypes() {
		return identificationDocTypes;
	}

	public String getIdentificationType() {
		return identificationType;
	}

	public int getLeadDetailsId() {
		return leadDetailsId;
	}

	public int getUploadDocId() {
		return uploadDocId;
	}

	public void setIdentificationDocTypes(List<IdentificationDocType> identificationDocTypes) {
		this.identificationDocTypes = identificationDocTypes;
	}

	public void setIdentificationType(String identificationType) {
		this.identificationType = identificationType;
	}

	public void setLeadDetailsId(int leadDetailsId) {
		this.leadDetailsId = leadDetailsId;
	}

	public void setUploadDocId(int uploadDocId) {
		this.uploadDocId = uploadDocId;
	}
}
