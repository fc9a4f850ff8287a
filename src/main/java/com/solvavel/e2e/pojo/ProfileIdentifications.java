/*
 * Describes one identification document entry with eleven String fields, including ids, file name,
 * path, a deferral date and flag values, each with a getter and a setter. It only stores values,
 * and no method parses or checks them.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

public class ProfileIdentifications implements Serializable{
	// IdentificationDocTypeId , IdentificationDocId , IdentificationTypeId , IsDeferred , FileName , TflexId , IsDelete
	public String IsDeferred;
	public String TflexId;
	public String IdentificationDocTypeId;
	public String IdentificationTypeId;
	public String IdentificationDocId;
	public String FileName;
	public String IsDelete;
	
	/**
	 * These four fields follow the seven listed in the comment above and are filled only through
	 * their own setters or direct writes.
	 */
	public String DeferredTillDate;
	public String Id;
	public String Path;
	public String IsWavedOff;
	
	public String getDeferredTillDate() {
		return DeferredTillDate;
	}
	public String getFileName() {
		return FileName;
	}
	public String getId() {
		return Id;
	}
	public String getIdentificationDocId() {
		return IdentificationDocId;
	}
	public String getIdentificationDocTypeId() {
		return IdentificationDocTypeId;
	}
	public String getIdentificationTypeId() {
		return IdentificationTypeId;
	}
	public String getIsDeferred() {
		return IsDeferred;
	}
	public String getIsDelete() {
		return IsDelete;
	}
	public String getIsWavedOff() {
		return IsWavedOff;
	}
	public String getPath() {
		return Path;
	}
	public String getTflexId() {
		return TflexId;
	}
	public void setDeferredTillDate(String deferredTillDate) {
		DeferredTillDate = deferredTillDate;
	}
	public void setFileName(String fileName) {
		FileName = fileName;
	}
	public void setId(String id) {
		Id = id;
	}
	public void setIdentificationDocId(String identificationDocId) {
		IdentificationDocId = identificationDocId;
	}
	public void setIdentificationDocTypeId(String identificationDocTypeId) {
		IdentificationDocTypeId = identificationDocTypeId;
	}
	public void setIdentificationTypeId(String identificationTypeId) {
		IdentificationTypeId = identificationTypeId;
	}
	public void setIsDeferred(String isDeferred) {
		IsDeferred = isDeferred;
	}
	public void setIsDelete(String isDelete) {
		IsDelete = isDelete;
	}
	public void setIsWavedOff(String isWavedOff) {
		IsWavedOff = isWavedOff;
	}
	public void setPath(String path) {
		Path = path;
	}
	public void setTflexId(String tflexId) {
		TflexId = tflexId;
	}
	@Override
	public String toString() {
		// The label printed is ClassPojo rather than the class name. Every field is included, and
		// null shows as the word null.
		return "ClassPojo [IsDeferred = " + IsDeferred + ", TflexId = " + TflexId + ", IdentificationDocTypeId = "
				+ IdentificationDocTypeId + ", IdentificationTypeId = " + IdentificationTypeId
				+ ", IdentificationDocId = " + IdentificationDocId + ", FileName = " + FileName + ", IsDelete = "
				+ IsDelete + ", DeferredTillDate = " + DeferredTillDate + ", Id = " + Id + ", Path = " + Path
				+ ", IsWavedOff = " + IsWavedOff + "]";
	}
	
}
