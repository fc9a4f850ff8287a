/*
 * Holds a lead queue response read from JSON through Gson. The response carries a lead count, a
 * list of lead records, and a day-count value kept as text. Each field has a @SerializedName
 * naming its exact JSON key and an @Expose marker, so the mapping still holds when Gson is built
 * to skip unmarked fields. The outer getters and setters only read and replace fields, with no
 * checks or conversion. The inner class LeadsOutPut describes one lead record with the same
 * annotation pattern, while the list field is typed with SearchMyLead.
 */
package com.solvavel.e2e.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes each element of leadsOutPut, so it fails with
 * NotSerializableException if an element's runtime class is not Serializable.
 */
public class MyPerformanceQueuePojo implements Serializable {

    /**
     * Boxed Integer rather than int, so a missing or JSON-null "leadCount" leaves null, not 0;
     * unboxing it without a null check throws NullPointerException.
     */
    @SerializedName("leadCount")
    @Expose
    public Integer leadCount;

    /**
     * The explicit null is the same as the default: when the JSON has no "leadsOutPut" key, the
     * getter returns null rather than an empty list, so callers must null-check before iterating.
     */
    @SerializedName("leadsOutPut")
    @Expose
    public List<SearchMyLead> leadsOutPut = null;

    /**
     * Kept as the text that was sent. Any arithmetic on the day count needs the caller to parse
     * it, and a non-numeric or null value passes through unchanged.
     */
    @SerializedName("noUpdateSinceDays")
    @Expose
    public String noUpdateSinceDays;

    /**
     * Gson reads and writes the annotated fields directly by reflection, so these accessors serve
     * Java callers and are not invoked while parsing or producing JSON.
     */
    public Integer getLeadCount() {
        return leadCount;
    }

    public void setLeadCount(Integer leadCount) {
        this.leadCount = leadCount;
    }

    /**
     * Returns the stored list itself, so changes made through the returned reference show up in
     * this object.
     */
    public List<SearchMyLead> getLeadsOutPut() {
        return leadsOutPut;
    }

    /**
     * Stores the given reference as is, null included, so later edits to the caller's list are
     * also seen here.
     */
    public void setLeadsOutPut(List<SearchMyLead> leadsOutPut) {
        this.leadsOutPut = leadsOutPut;
    }

    public String getNoUpdateSinceDays() {
        return noUpdateSinceDays;
    }

    public void setNoUpdateSinceDays(String noUpdateSinceDays) {
        this.noUpdateSinceDays = noUpdateSinceDays;
    }

    /**
     * Non-static inner class, so in plain Java each instance is created from an enclosing object
     * (outer.new LeadsOutPut()). It also holds a hidden reference to that object, which Java
     * serialization writes along with the record.
     */
    public class LeadsOutPut implements Serializable{

        /**
         * Identifiers, codes and dates in this record are Strings copied from JSON without
         * parsing. Comparing createdDate or lastModifiedDate is therefore a text comparison unless
         * the caller converts the values first.
         */
        @SerializedName("applicationNumber")
        @Expose
        public String applicationNumber;
        @SerializedName("applicationStatus")
        @Expose
        public String applicationStatus;
        @SerializedName("branchId")
        @Expose
        public String branchId;
        @SerializedName("branchName")
        @Expose
        public String branchName;
        @SerializedName("createdById")
        @Expose
        public String createdById;
        @SerializedName("createdByName")
        @Expose
        public String createdByName;
        @SerializedName("createdDate")
        @Expose
        public String createdDate;
        /**
         * Typed Object, so Gson accepts any JSON value here. A string stays a String, a number
         * becomes a Double, an object becomes a map, an array becomes a list, and null stays null.
         * Check the runtime type before casting.
         */
        @SerializedName("dispositionCode")
        @Expose
        public Object dispositionCode;
        @SerializedName("documentStatus")
        @Expose
        public String documentStatus;
        @SerializedName("emailId")
        @Expose
        public String emailId;
        @SerializedName("firstName")
        @Expose
        public String firstName;
        @SerializedName("lastModifiedBy")
        @Expose
        public String lastModifiedBy;
        @SerializedName("lastModifiedDate")
        @Expose
        public String lastModifiedDate;
        @SerializedName("lastModifiedName")
        @Expose
        public String lastModifiedName;
        @SerializedName("lastName")
        @Expose
        public String lastName;
        @SerializedName("leadDocumentWorkflowState")
        @Expose
        public String leadDocumentWorkflowState;
        @SerializedName("leadId")
        @Expose
        public String leadId;
        @SerializedName("leadWorkflowState")
        @Expose
        public String leadWorkflowState;
        /**
         * Object-typed like dispositionCode, so the same runtime-type rule applies: a name sent as
         * text arrives as a String, and an absent one as null.
         */
        @SerializedName("middleName")
        @Expose
        public Object middleName;
        @SerializedName("mobileNumber")
        @Expose
        public String mobileNumber;
        /**
         * Not parsed as a date. Depending on the payload it arrives as a String, a Double or null,
         * and any scheduling logic must convert it itself.
         */
        @SerializedName("nextActionDateTime")
        @Expose
        public Object nextActionDateTime;
        /**
         * Mapped from the key "primaryEMail", separately from the String field emailId mapped from
         * "emailId". Nothing here keeps the two in step.
         */
        @SerializedName("primaryEMail")
        @Expose
        public Object primaryEMail;
        /**
         * Product group, product and sub-product each arrive as separate id and name fields;
         * nothing ties a name to its id, so both must be updated together when edited.
         */
        @SerializedName("productGroupId")
        @Expose
        public String productGroupId;
        @SerializedName("productGroupName")
        @Expose
        public String productGroupName;
        @SerializedName("productId")
        @Expose
        public String productId;
        @SerializedName("productName")
        @Expose
        public String productName;
        /**
         * Object-typed like dispositionCode; free text usually arrives as a String, but any JSON
         * value is accepted.
         */
        @SerializedName("remarks")
        @Expose
        public Object remarks;
        @SerializedName("subProductId")
        @Expose
        public String subProductId;
        @SerializedName("subProductName")
        @Expose
        public String subProductName;

        /**
         * Each accessor pair below reads or replaces only its own field and does no validation.
         */
        public String getApplicationNumber() {
            return applicationNumber;
        }

        public void setApplicationNumber(String applicationNumber) {
            this.applicationNumber = applicationNumber;
        }

        public String getApplicationStatus() {
            return applicationStatus;
        }

        public void setApplicationStatus(String applicationStatus) {
            this.applicationStatus = applicationStatus;
        }

        public String getBranchId() {
            return branchId;
        }

        public void setBranchId(String branchId) {
            this.branchId = branchId;
        }

        public String getBranchName() {
            return branchName;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public String getCreatedById() {
            return createdById;
        }

        public void setCreatedById(String createdById) {
            this.createdById = createdById;
        }

        public String getCreatedByName() {
            return createdByName;
        }

        public void setCreatedByName(String createdByName) {
            this.createdByName = createdByName;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        /**
         * Returns the raw Object that Gson built; see the field for the possible runtime types.
         */
        public Object getDispositionCode() {
            return dispositionCode;
        }

        public void setDispositionCode(Object dispositionCode) {
            this.dispositionCode = dispositionCode;
        }

        public String getDocumentStatus() {
            return documentStatus;
        }

        public void setDocumentStatus(String documentStatus) {
            this.documentStatus = documentStatus;
        }

        public String getEmailId() {
            return emailId;
        }

        public void setEmailId(String emailId) {
            this.emailId = emailId;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getLastModifiedBy() {
            return lastModifiedBy;
        }

        public void setLastModifiedBy(String lastModifiedBy) {
            this.lastModifiedBy = lastModifiedBy;
        }

        public String getLastModifiedDate() {
            return lastModifiedDate;
        }

        public void setLastModifiedDate(String lastModifiedDate) {
            this.lastModifiedDate = lastModifiedDate;
        }

        public String getLastModifiedName() {
            return lastModifiedName;
        }

        public void setLastModifiedName(String lastModifiedName) {
            this.lastModifiedName = lastModifiedName;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getLeadDocumentWorkflowState() {
            return leadDocumentWorkflowState;
        }

        public void setLeadDocumentWorkflowState(String leadDocumentWorkflowState) {
            this.leadDocumentWorkflowState = leadDocumentWorkflowState;
        }

        public String getLeadId() {
            return leadId;
        }

        public void setLeadId(String leadId) {
            this.leadId = leadId;
        }

        public String getLeadWorkflowState() {
            return leadWorkflowState;
        }

        public void setLeadWorkflowState(String leadWorkflowState) {
            this.leadWorkflowState = leadWorkflowState;
        }

        public Object getMiddleName() {
            return middleName;
        }

        public void setMiddleName(Object middleName) {
            this.middleName = middleName;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public Object getNextActionDateTime() {
            return nextActionDateTime;
        }

        public void setNextActionDateTime(Object nextActionDateTime) {
            this.nextActionDateTime = nextActionDateTime;
        }

        public Object getPrimaryEMail() {
            return primaryEMail;
        }

        public void setPrimaryEMail(Object primaryEMail) {
            this.primaryEMail = primaryEMail;
        }

        public String getProductGroupId() {
            return productGroupId;
        }

        public void setProductGroupId(String productGroupId) {
            this.productGroupId = productGroupId;
        }

        public String getProductGroupName() {
            return productGroupName;
        }

        public void setProductGroupName(String productGroupName) {
            this.productGroupName = productGroupName;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public String getSubProductId() {
            return subProductId;
        }

        public void setSubProductId(String subProductId) {
            this.subProductId = subProductId;
        }

        public String getSubProductName() {
            return subProductName;
        }

        public void setSubProductName(String subProductName) {
            this.subProductName = subProductName;
        }
    }

}
