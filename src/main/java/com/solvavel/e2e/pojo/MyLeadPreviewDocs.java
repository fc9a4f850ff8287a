/*
 * Represents one document attached to a lead. It carries ids linking it to an identification type,
 * a document type and a document record, plus its file name, path, deferral date and three status
 * flags. All eleven fields are public strings with matching accessors, and the class has only the
 * implicit no-argument constructor, so every field is null until assigned. The flags isDelete,
 * isDeferred and isWavedOff are strings rather than booleans, so callers must compare their text
 * instead of testing a boolean.
 */
package com.solvavel.e2e.pojo;

public class MyLeadPreviewDocs 
{
    /**
     * Being a String, isDelete can hold any text or null. Nothing here restricts it to two values.
     */
    public String isDelete;

    public String id;

    public String tflexId;

    public String identificationTypeId;

    public String identificationDocTypeId;

    /**
     * The deferral date is kept as unparsed text, so no format or ordering is enforced here.
     */
    public String deferredTillDate;

    public String identificationDocId;

    public String fileName;

    public String path;

    public String isDeferred;

    /**
     * The field is spelled isWavedOff, which also fixes the accessor names getIsWavedOff and
     * setIsWavedOff.
     */
    public String isWavedOff;

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTflexId() {
        return tflexId;
    }

    public void setTflexId(String tflexId) {
        this.tflexId = tflexId;
    }

    public String getIdentificationTypeId() {
        return identificationTypeId;
    }

    public void setIdentificationTypeId(String identificationTypeId) {
        this.identificationTypeId = identificationTypeId;
    }

    public String getIdentificationDocTypeId() {
        return identificationDocTypeId;
    }

    public void setIdentificationDocTypeId(String identificationDocTypeId) {
        this.identificationDocTypeId = identificationDocTypeId;
    }

    public String getDeferredTillDate() {
        return deferredTillDate;
    }

    public void setDeferredTillDate(String deferredTillDate) {
        this.deferredTillDate = deferredTillDate;
    }

    public String getIdentificationDocId() {
        return identificationDocId;
    }

    public void setIdentificationDocId(String identificationDocId) {
        this.identificationDocId = identificationDocId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getIsDeferred() {
        return isDeferred;
    }

    public void setIsDeferred(String isDeferred) {
        this.isDeferred = isDeferred;
    }

    public String getIsWavedOff() {
        return isWavedOff;
    }

    public void setIsWavedOff(String isWavedOff) {
        this.isWavedOff = isWavedOff;
    }

    @Override
    public String toString()
    {
        // The output is labelled ClassPojo rather than with this class's name, so lines printed
        // from it do not show MyLeadPreviewDocs.
        return "ClassPojo [isDelete = "+isDelete+", id = "+id+", tflexId = "+tflexId+", identificationTypeId = "+identificationTypeId+", identificationDocTypeId = "+identificationDocTypeId+", deferredTillDate = "+deferredTillDate+", identificationDocId = "+identificationDocId+", fileName = "+fileName+", path = "+path+", isDeferred = "+isDeferred+", isWavedOff = "+isWavedOff+"]";
    }
}
