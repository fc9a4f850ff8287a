/*
 * Carries one document record for a lead: string identifiers, a path and a file name, plus three
 * boolean flags. All of them are public fields with getters and setters.
 */
package com.solvavel.e2e.pojo;

public class GetLeadDocumentResponse {

    public String id;
    /**
     * Boolean fields default to false, so a freshly built object reads isDelete, isDeferred and
     * isWavedOff as false until they are set.
     */
    public boolean isDelete;
    public boolean isDeferred;
    /**
     * deferredTillDate is a string with no format check, and nothing ties it to isDeferred, so it
     * can be set while isDeferred is false.
     */
    public String deferredTillDate;
    public boolean isWavedOff;
    public String path;
    public String tflexId;
    public String identificationTypeId;
    public String fileName;
    public String identificationDocTypeId;
    public String identificationDocId;
	public String getId() {
		return id;
	}
	/**
	 * Getter names put an extra is prefix on field names that already start with is, giving
	 * isIsDelete, isIsDeferred and isIsWavedOff; JavaBeans introspection derives the property
	 * names isDelete, isDeferred and isWavedOff from them.
	 */
	public boolean isIsDelete() {
		return isDelete;
	}
	public void setIsDelete(boolean isDelete) {
		this.isDelete = isDelete;
	}
	public boolean isIsDeferred() {
		return isDeferred;
	}
	public String getDeferredTillDate() {
		return deferredTillDate;
	}
	public boolean isIsWavedOff() {
		return isWavedOff;
	}
	public String getPath() {
		return path;
	}
	public String getTflexId() {
		return tflexId;
	}
	public String getIdentificationTypeId() {
		return identificationTypeId;
	}
	public String getFileName() {
		return fileName;
	}
	public String getIdentificationDocTypeId() {
		return identificationDocTypeId;
	}
	public String getIdentificationDocId() {
		return identificationDocId;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public void setIsDeferred(boolean isDeferred) {
		this.isDeferred = isDeferred;
	}
	public void setDeferredTillDate(String deferredTillDate) {
		this.deferredTillDate = deferredTillDate;
	}
	public void setIsWavedOff(boolean isWavedOff) {
		this.isWavedOff = isWavedOff;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public void setTflexId(String tflexId) {
		this.tflexId = tflexId;
	}
	public void setIdentificationTypeId(String identificationTypeId) {
		this.identificationTypeId = identificationTypeId;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public void setIdentificationDocTypeId(String identificationDocTypeId) {
		this.identificationDocTypeId = identificationDocTypeId;
	}
	public void setIdentificationDocId(String identificationDocId) {
		this.identificationDocId = identificationDocId;
	}
    
    

}
