/*
 * Describes one profile identification entry: its ids, document type id and name, the attached
 * files as PreviewDocPath objects, a tracking state and five boolean flags. It only stores values.
 * PreviewDocMain.documents reads the doc type id and the file list from each profile to build its
 * flat document list.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;
import java.util.List;

public class PreviewDocProfile implements Serializable{
	
	public String id;//label:Document ID :
	public String profileIdentificationTypeId;// label:profileIdentificationTypeId :
	public String profileIdentificationDocTypeId;//label:profileIdentificationDocTypeId :
	/**
	 * PreviewDocMain.documents iterates this list directly, so the list must be non-null, though
	 * it may be empty, whenever that method runs.
	 */
	public List<PreviewDocPath> profileIdentificationDocs;//label:profile Identification Docs :
	public String profileIdentificationDocTypeName;//label:profile Identification Doc Type Name :
	
	public String trackingState;//label:Tracking State :
	/**
	 * All five booleans default to false. This flag's accessors are isDeleted and setDeleted,
	 * dropping the field's is prefix, while the other four keep the full field name, as in
	 * isHasCreate and setHasCreate.
	 */
	public boolean isDeleted;//label:is Deleted? :
	public boolean hasCreate;//label:hasCreate? :
	public boolean hasDelete;//label:hasDelete? :
	public boolean hasRead;//label:hasRead? :
	public boolean hasUpdate;//label:hasUpdate? :
	
	/**
	 * The accessors are gettFlexId and settFlexId, keeping the lower-case t of the field name.
	 */
	public String tFlexId; //label:TflexId :

	public PreviewDocProfile(){
		
	}

	public String getId() {
		return id;
	}

	public String getProfileIdentificationDocTypeId() {
		return profileIdentificationDocTypeId;
	}

	public String getProfileIdentificationDocTypeName() {
		return profileIdentificationDocTypeName;
	}

	public List<PreviewDocPath> getProfileIdentificationDocs() {
		return profileIdentificationDocs;
	}

	public String getProfileIdentificationTypeId() {
		return profileIdentificationTypeId;
	}

	public String getTrackingState() {
		return trackingState;
	}

	public String gettFlexId() {
		return tFlexId;
	}

	public boolean isDeleted() {
		return isDeleted;
	}

	public boolean isHasCreate() {
		return hasCreate;
	}

	public boolean isHasDelete() {
		return hasDelete;
	}

	public boolean isHasRead() {
		return hasRead;
	}

	public boolean isHasUpdate() {
		return hasUpdate;
	}

	public void setDeleted(boolean isDeleted) {
		this.isDeleted = isDeleted;
	}

	public void setHasCreate(boolean hasCreate) {
		this.hasCreate = hasCreate;
	}

	public void setHasDelete(boolean hasDelete) {
		this.hasDelete = hasDelete;
	}

	public void setHasRead(boolean hasRead) {
		this.hasRead = hasRead;
	}

	public void setHasUpdate(boolean hasUpdate) {
		this.hasUpdate = hasUpdate;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setProfileIdentificationDocTypeId(String profileIdentificationDocTypeId) {
		this.profileIdentificationDocTypeId = profileIdentificationDocTypeId;
	}

	public void setProfileIdentificationDocTypeName(String profileIdentificationDocTypeName) {
		this.profileIdentificationDocTypeName = profileIdentificationDocTypeName;
	}

	public void setProfileIdentificationDocs(List<PreviewDocPath> profileIdentificationDocs) {
		this.profileIdentificationDocs = profileIdentificationDocs;
	}

	public void setProfileIdentificationTypeId(String profileIdentificationTypeId) {
		this.profileIdentificationTypeId = profileIdentificationTypeId;
	}

	public void setTrackingState(String trackingState) {
		this.trackingState = trackingState;
	}

	public void settFlexId(String tFlexId) {
		this.tFlexId = tFlexId;
	}

	@Override
	public String toString() {
		// Leaves out tFlexId, so two profiles that differ only in that field print the same text.
		return "PreviewDocProfile [id=" + id + ", profileIdentificationTypeId=" + profileIdentificationTypeId
				+ ", profileIdentificationDocTypeId=" + profileIdentificationDocTypeId + ", profileIdentificationDocs="
				+ profileIdentificationDocs + ", profileIdentificationDocTypeName="
				+ profileIdentificationDocTypeName + ", trackingState=" + trackingState + ", isDeleted=" + isDeleted
				+ ", hasCreate=" + hasCreate + ", hasDelete=" + hasDelete + ", hasRead=" + hasRead + ", hasUpdate="
				+ hasUpdate + "]";
	}
	
}
