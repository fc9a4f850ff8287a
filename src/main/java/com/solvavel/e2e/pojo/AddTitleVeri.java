/*
 * Carries eleven String fields for a property title check tied to a lead and reference number.
 * They are exposed both as public fields and through getter and setter pairs, with no validation
 * or conversion. The class has only the default constructor and no toString of its own, so
 * printing an instance shows the default object identity.
 */
package com.solvavel.e2e.pojo;

public class AddTitleVeri {
    public String LeadId;
    public String ReferenceNo;
    /**
     * Unlike its neighbours this field starts with a lower-case letter, so its setter parameter
     * has the same name and must use this to reach the field.
     */
    public String propertyAddress;
    public String PropertyDescription;
    public String PropertyEvidenceTitle;
    /**
     * Document lists are each held as one string; any splitting into separate items is left to the
     * caller.
     */
    public String BeforeDisbursementDocuments;
    public String PostDisbursementDocuments;
    public String MobileNumber;
    public String Result;
    public String SubmittedBy;
    public String RelationshipOfficer;

    public String getBeforeDisbursementDocuments() {
        return BeforeDisbursementDocuments;
    }

    public String getLeadId() {
        return LeadId;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public String getPostDisbursementDocuments() {
        return PostDisbursementDocuments;
    }


    public String getPropertyAddress() {
        return propertyAddress;
    }

    public String getPropertyDescription() {
        return PropertyDescription;
    }

    public String getPropertyEvidenceTitle() {
        return PropertyEvidenceTitle;
    }

    public String getReferenceNo() {
        return ReferenceNo;
    }

    public String getRelationshipOfficer() {
        return RelationshipOfficer;
    }

    public String getResult() {
        return Result;
    }

    public String getSubmittedBy() {
        return SubmittedBy;
    }

    public void setBeforeDisbursementDocuments(String beforeDisbursementDocuments) {
        BeforeDisbursementDocuments = beforeDisbursementDocuments;
    }

    public void setLeadId(String leadId) {
        LeadId = leadId;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public void setPostDisbursementDocuments(String postDisbursementDocuments) {
        PostDisbursementDocuments = postDisbursementDocuments;
    }

    public void setPropertyAddress(String propertyAddress) {
        // Without this, the parameter would be assigned to itself and the field would stay null.
        this.propertyAddress = propertyAddress;
    }

    public void setPropertyDescription(String propertyDescription) {
        PropertyDescription = propertyDescription;
    }

    public void setPropertyEvidenceTitle(String propertyEvidenceTitle) {
        PropertyEvidenceTitle = propertyEvidenceTitle;
    }

    public void setReferenceNo(String referenceNo) {
        ReferenceNo = referenceNo;
    }

    public void setRelationshipOfficer(String relationshipOfficer) {
        RelationshipOfficer = relationshipOfficer;
    }

    public void setResult(String result) {
        Result = result;
    }

    public void setSubmittedBy(String submittedBy) {
        SubmittedBy = submittedBy;
    }
}
