/*
 * Carries the details of one uploaded file, such as name, path, ids, deferral and waive-off values
 * and a delete flag, through getters and setters named after each field. Apart from the delete
 * flag every value is a string, including the deferral and waive-off flags, so callers compare
 * text rather than booleans.
 */
package com.solvavel.e2e.pojo.creditCards;

public class FileResponse {
    public String deferredTillDate,fileName,id,identificationDocId,isDeferred,path,TflexId,IsWavedOff;
    /**
     * Both type ids start with fixed preset values, so an instance carries them unless
     * setIdentificationTypeId or setIdentificationDocTypeId replaces them; the other strings start
     * null.
     */
    public String identificationTypeId="39e908f8ce676cfd3efc4de71f53d97b";
    public String identificationDocTypeId="39e908f8ce688e81ec3b53756e136f5c";
    /**
     * Starts false; its accessors are getIsDelete and setIsDelete rather than the usual isX form
     * for a boolean.
     */
    public boolean isDelete=false;

    public String getDeferredTillDate() {
        return deferredTillDate;
    }

    public String getFileName() {
        return fileName;
    }

    public String getId() {
        return id;
    }

    public String getIdentificationDocId() {
        return identificationDocId;
    }

    public String getIdentificationDocTypeId() {
        return identificationDocTypeId;
    }

    public String getIdentificationTypeId() {
        return identificationTypeId;
    }

    public String getIsDeferred() {
        return isDeferred;
    }

    public boolean getIsDelete() {
        return isDelete;
    }

    /**
     * Reads the capitalized IsWavedOff field, which setIsWavedOff writes.
     */
    public String getIsWavedOff() {
        return IsWavedOff;
    }

    public String getPath() {
        return path;
    }

    public String getTflexId() {
        return TflexId;
    }

    public void setDeferredTillDate(String deferredTillDate) {
        this.deferredTillDate = deferredTillDate;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentificationDocId(String identificationDocId) {
        this.identificationDocId = identificationDocId;
    }

    public void setIdentificationDocTypeId(String identificationDocTypeId) {
        this.identificationDocTypeId = identificationDocTypeId;
    }

    public void setIdentificationTypeId(String identificationTypeId) {
        this.identificationTypeId = identificationTypeId;
    }

    public void setIsDeferred(String isDeferred) {
        this.isDeferred = isDeferred;
    }

    public void setIsDelete(boolean delete) {
        isDelete = delete;
    }

    public void setIsWavedOff(String isWavedOff) {
        IsWavedOff = isWavedOff;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTflexId(String tflexId) {
        TflexId = tflexId;
    }
}
