/*
 * Holds one identification entry of a profile as plain text fields plus a list of attached
 * documents, and RegistrationPojo keeps these in a list. Every field is public and also has a
 * matching getter and setter, so code can read or write it either way with the same effect.
 * Flag-like values such as isDeleted, isDeferred and isWavedOff are Strings, not booleans, so
 * callers compare text rather than test truth. toString prints every field, with the document list
 * printed through its own text.
 */
package com.solvavel.commons.pojo;

import java.io.Serializable;
import java.util.List;

public class ProfileIdentifications implements Serializable {
	public String profileIdentificationDocTypeId;
	public String id;
	public String trackingState;
	public String status;
	/**
	 * Kept as text; no parsing or date format check happens here.
	 */
	public String deferredTillDate;
	public String profileIdentificationTypeId;
	public String value;
	public String tFlexId;
	/**
	 * Held as text; an unset value is null, and no code here maps it to true or false.
	 */
	public String isDeleted;
	public String isDeferred;
	public String isWavedOff;
	/**
	 * The setter stores the caller's list reference as given, so later changes to that list show
	 * up here and in toString.
	 */
	public List<profileIdentificationDocs> profileIdentificationDocs;
	public String getProfileIdentificationDocTypeId() {
		return profileIdentificationDocTypeId;
	}
	public String getId() {
		return id;
	}
	public String getTrackingState() {
		return trackingState;
	}
	public String getStatus() {
		return status;
	}
	public String getDeferredTillDate() {
		return deferredTillDate;
	}
	public String getProfileIdentificationTypeId() {
		return profileIdentificationTypeId;
	}
	public String getValue() {
		return value;
	}
	public String gettFlexId() {
		return tFlexId;
	}
	public String getIsDeleted() {
		return isDeleted;
	}
	public String getIsDeferred() {
		return isDeferred;
	}
	public String getIsWavedOff() {
		return isWavedOff;
	}
	public List<profileIdentificationDocs> getProfileIdentificationDocs() {
		return profileIdentificationDocs;
	}
	public void setProfileIdentificationDocTypeId(String profileIdentificationDocTypeId) {
		this.profileIdentificationDocTypeId = profileIdentificationDocTypeId;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setTrackingState(String trackingState) {
		this.trackingState = trackingState;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setDeferredTillDate(String deferredTillDate) {
		this.deferredTillDate = deferredTillDate;
	}
	public void setProfileIdentificationTypeId(String profileIdentificationTypeId) {
		this.profileIdentificationTypeId = profileIdentificationTypeId;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public void settFlexId(String tFlexId) {
		this.tFlexId = tFlexId;
	}
	public void setIsDeleted(String isDeleted) {
		this.isDeleted = isDeleted;
	}
	public void setIsDeferred(String isDeferred) {
		this.isDeferred = isDeferred;
	}
	public void setIsWavedOff(String isWavedOff) {
		this.isWavedOff = isWavedOff;
	}
	public void setProfileIdentificationDocs(List<profileIdentificationDocs> profileIdentificationDocs) {
		this.profileIdentificationDocs = profileIdentificationDocs;
	}
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ProfileIdentifications [profileIdentificationDocTypeId=");
		builder.append(profileIdentificationDocTypeId);
		builder.append(", id=");
		builder.append(id);
		builder.append(", trackingState=");
		builder.append(trackingState);
		builder.append(", status=");
		builder.append(status);
		builder.append(", deferredTillDate=");
		builder.append(deferredTillDate);
		builder.append(", profileIdentificationTypeId=");
		builder.append(profileIdentificationTypeId);
		builder.append(", value=");
		builder.append(value);
		builder.append(", tFlexId=");
		builder.append(tFlexId);
		builder.append(", isDeleted=");
		builder.append(isDeleted);
		builder.append(", isDeferred=");
		builder.append(isDeferred);
		builder.append(", isWavedOff=");
		builder.append(isWavedOff);
		builder.append(", profileIdentificationDocs=");
		// Appends the list through its toString, which for standard lists prints each element's
		// toString inside brackets; a null list prints null.
		builder.append(profileIdentificationDocs);
		builder.append("]");
		return builder.toString();
	}
	
	
}
