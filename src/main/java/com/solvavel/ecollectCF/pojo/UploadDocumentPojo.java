/*
 * Links an uploaded document record, through uploadDocId and leadDetailsId, to an identification
 * type and a list of IdentificationDocType entries. The ints default to 0 and the string and list
 * to null until set. The list is stored and returned as the same object, not a copy.
 */
package com.solvavel.ecollectCF.pojo;

import java.util.List;

public class UploadDocumentPojo {

	public int uploadDocId;
	public int leadDetailsId;
	public String identificationType;
	public List<IdentificationDocType>identificationDocTypes;
	public int getUploadDocId() {
		return uploadDocId;
	}
	public void setUploadDocId(int uploadDocId) {
		this.uploadDocId = uploadDocId;
	}
	public int getLeadDetailsId() {
		return leadDetailsId;
	}
	public void setLeadDetailsId(int leadDetailsId) {
		this.leadDetailsId = leadDetailsId;
	}
	public String getIdentificationType() {
		return identificationType;
	}
	public void setIdentificationType(String identificationType) {
		this.identificationType = identificationType;
	}
	public List<IdentificationDocType> getIdentificationDocTypes() {
		return identificationDocTypes;
	}
	public void setIdentificationDocTypes(
			List<IdentificationDocType> identificationDocTypes) {
		this.identificationDocTypes = identificationDocTypes;
	}
	@Override
	public String toString() {
		// Includes every field, and the list is rendered through its own toString or printed as
		// null.
		return "UploadDocumentPojo [uploadDocId=" + uploadDocId
				+ ", leadDetailsId=" + leadDetailsId + ", identificationType="
				+ identificationType + ", identificationDocTypes="
				+ identificationDocTypes + "]";
	}
	
	
}
