/*
 * Holds the filter fields of a queue search as plain strings, plus a list of advanced filters,
 * each with a getter and a setter. No value is checked or converted, and any field left unset
 * stays null. Field names mix capitalised and lower-case forms, while the accessors follow bean
 * naming. A bean-based reader and a field-based reader would therefore see different names for the
 * capitalised fields.
 */
package com.solvavel.e2e.pojo.request;

import java.util.List;

public class MyQueueSearchRequest {

    /**
     * Several fields start with a capital letter, so their setters assign without this. because
     * the lower-case parameter does not shadow them.
     */
    private String BranchId,Type,RegionId,Documentnextactiondatetime,campaignName,dispositionCode;

    /**
     * The element type is the empty inner AdvanceFilter class, so entries carry no data of their
     * own.
     */
    private List<AdvanceFilter> advanceFilter;
    /**
     * NextActionDateTime and Documentnextactiondatetime are separate fields with separate
     * accessors, so setting one leaves the other unchanged.
     */
    private String SubproductId,WorkflowName,ServiceType,campaignSource,CustomerName,NextActionDateTime,DocumentStatus;
    private String applicationCreator,applicationNumber,applicationStatus,iqamaNumber,mobileNumber;

    public String getProductId() {
        return productId;
    }

    public String getApplicationCreator() {
        return applicationCreator;
    }

    public void setApplicationCreator(String applicationCreator) {
        this.applicationCreator = applicationCreator;
    }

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

    public String getIqamaNumber() {
        return iqamaNumber;
    }

    public void setIqamaNumber(String iqamaNumber) {
        this.iqamaNumber = iqamaNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    /**
     * Declared after the accessors that use it. Java lets method bodies use a field regardless of
     * where it is declared in the class.
     */
    private String productId;

    public String getBranchId() {
        return BranchId;
    }

    public void setBranchId(String branchId) {
        BranchId = branchId;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getRegionId() {
        return RegionId;
    }

    public void setRegionId(String regionId) {
        RegionId = regionId;
    }

    public String getDocumentnextactiondatetime() {
        return Documentnextactiondatetime;
    }

    public void setDocumentnextactiondatetime(String documentnextactiondatetime) {
        Documentnextactiondatetime = documentnextactiondatetime;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public String getDispositionCode() {
        return dispositionCode;
    }

    public void setDispositionCode(String dispositionCode) {
        this.dispositionCode = dispositionCode;
    }

    public String getSubproductId() {
        return SubproductId;
    }

    public void setSubproductId(String subproductId) {
        SubproductId = subproductId;
    }

    public String getWorkflowName() {
        return WorkflowName;
    }

    public void setWorkflowName(String workflowName) {
        WorkflowName = workflowName;
    }

    public String getServiceType() {
        return ServiceType;
    }

    public void setServiceType(String serviceType) {
        ServiceType = serviceType;
    }

    public String getCampaignSource() {
        return campaignSource;
    }

    public void setCampaignSource(String campaignSource) {
        this.campaignSource = campaignSource;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getNextActionDateTime() {
        return NextActionDateTime;
    }

    public void setNextActionDateTime(String nextActionDateTime) {
        NextActionDateTime = nextActionDateTime;
    }

    /**
     * Returns List<?> although the setter takes List<AdvanceFilter>, so callers get the elements
     * only as Object unless they cast.
     */
    public List<?> getAdvanceFilter() {
        return advanceFilter;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through this request.
     */
    public void setAdvanceFilter(List<AdvanceFilter> advanceFilter) {
        this.advanceFilter = advanceFilter;
    }

    public String getDocumentStatus() {
        return DocumentStatus;
    }

    public void setDocumentStatus(String documentStatus) {
        DocumentStatus = documentStatus;
    }
    /**
     * A non-static inner class, so an instance can only be created through an enclosing
     * MyQueueSearchRequest. It declares no fields.
     */
    public class AdvanceFilter {

    }
}
