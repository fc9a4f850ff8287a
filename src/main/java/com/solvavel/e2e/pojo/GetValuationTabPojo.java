/*
 * Holds one flat record of twenty-seven String values covering a valuation, its lead, the agency
 * and the property, each with a plain getter and setter and no other logic. Every field is public,
 * so callers can read or assign it directly or through the accessors, and both routes touch the
 * same storage. Nothing is validated, trimmed or defaulted. A new instance has every field null
 * until something sets it.
 */
package com.solvavel.e2e.pojo;

/**
 * Only the implicit no-argument constructor exists, so instances are built empty and filled field
 * by field. There is no equals, hashCode or toString override, so two instances holding identical
 * values compare unequal and print in the default Object form.
 */
public class GetValuationTabPojo {
	
	/**
	 * Identifiers are Strings, so an id is stored as text. Any numeric comparison or sort must
	 * parse it first, because as text "10" orders before "9".
	 */
	public String agencyId;
	public String valuationId ;
	public String leadId  ;
	public String result  ;
	/**
	 * Each actual and permissible pair is held as two independent Strings. This class never
	 * compares or parses them, so any check of one against the other is done by the caller.
	 */
	public String buildUpAreaActual  ;
	public String buildUpAreaPermissible  ;
	public String verticalDeviationActual  ;
	public String verticalDeviationPermissible  ;
	public String observations  ;
	public String landProjectionRemarks  ;
	public String referenceNo  ;
	public String propertyAddress  ;
	public String propertyDescription  ;
	/**
	 * Each document list is a single String, not a collection, so any format for splitting or
	 * joining entries is decided outside this class.
	 */
	public String beforeDisbursementDocuments  ;
	public String postDisbursementDocuments  ;
	public String relationshipOfficer  ;
	public String propertyEvidenceTitle  ;
	public String submittedBy  ;
	public String agencyName  ;
	public String agencyOwner  ;
	/**
	 * Contact numbers are plain Strings with no format check, so leading zeros or a plus sign are
	 * kept exactly as given, which a numeric type would lose.
	 */
	public String agencyOwnerMobileNo  ;
	public String agencySupervisorMobileNo  ;
	public String titleVerificationId  ;
	/**
	 * valuationReferenceNo, valuationResult and valuationSubmittedBy are separate fields from
	 * referenceNo, result and submittedBy. Setting one of a pair leaves the other untouched, so
	 * code that reads both must fill both itself.
	 */
	public String valuationReferenceNo  ;
	public String valuationResult  ;
	public String valuationSubmittedBy  ;
	/**
	 * mobileNumber is stored apart from agencyOwnerMobileNo and agencySupervisorMobileNo, and the
	 * three are set and read independently.
	 */
	public String mobileNumber  ;
	

	
	public String getAgencyId() {
		return agencyId;
	}
	public String getValuationId() {
		return valuationId;
	}
	public String getLeadId() {
		return leadId;
	}
	public String getResult() {
		return result;
	}
	public String getBuildUpAreaActual() {
		return buildUpAreaActual;
	}
	public String getBuildUpAreaPermissible() {
		return buildUpAreaPermissible;
	}
	public String getVerticalDeviationActual() {
		return verticalDeviationActual;
	}
	public String getVerticalDeviationPermissible() {
		return verticalDeviationPermissible;
	}
	public String getObservations() {
		return observations;
	}
	public String getLandProjectionRemarks() {
		return landProjectionRemarks;
	}
	public String getReferenceNo() {
		return referenceNo;
	}
	public String getPropertyAddress() {
		return propertyAddress;
	}
	public String getPropertyDescription() {
		return propertyDescription;
	}
	public String getBeforeDisbursementDocuments() {
		return beforeDisbursementDocuments;
	}
	public String getPostDisbursementDocuments() {
		return postDisbursementDocuments;
	}
	public String getRelationshipOfficer() {
		return relationshipOfficer;
	}
	public String getPropertyEvidenceTitle() {
		return propertyEvidenceTitle;
	}
	public String getSubmittedBy() {
		return submittedBy;
	}
	public String getAgencyName() {
		return agencyName;
	}
	public String getAgencyOwner() {
		return agencyOwner;
	}
	public String getAgencyOwnerMobileNo() {
		return agencyOwnerMobileNo;
	}
	public String getAgencySupervisorMobileNo() {
		return agencySupervisorMobileNo;
	}
	public String getTitleVerificationId() {
		return titleVerificationId;
	}
	public String getValuationReferenceNo() {
		return valuationReferenceNo;
	}
	public String getValuationResult() {
		return valuationResult;
	}
	public String getValuationSubmittedBy() {
		return valuationSubmittedBy;
	}
	public String getMobileNumber() {
		return mobileNumber;
	}
	/**
	 * Each setter assigns the argument exactly as given, including null, and returns void, so
	 * calls cannot be chained.
	 */
	public void setAgencyId(String agencyId) {
		this.agencyId = agencyId;
	}
	public void setValuationId(String valuationId) {
		this.valuationId = valuationId;
	}
	public void setLeadId(String leadId) {
		this.leadId = leadId;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public void setBuildUpAreaActual(String buildUpAreaActual) {
		this.buildUpAreaActual = buildUpAreaActual;
	}
	public void setBuildUpAreaPermissible(String buildUpAreaPermissible) {
		this.buildUpAreaPermissible = buildUpAreaPermissible;
	}
	public void setVerticalDeviationActual(String verticalDeviationActual) {
		this.verticalDeviationActual = verticalDeviationActual;
	}
	public void setVerticalDeviationPermissible(String verticalDeviationPermissible) {
		this.verticalDeviationPermissible = verticalDeviationPermissible;
	}
	public void setObservations(String observations) {
		this.observations = observations;
	}
	public void setLandProjectionRemarks(String landProjectionRemarks) {
		this.landProjectionRemarks = landProjectionRemarks;
	}
	public void setReferenceNo(String referenceNo) {
		this.referenceNo = referenceNo;
	}
	public void setPropertyAddress(String propertyAddress) {
		this.propertyAddress = propertyAddress;
	}
	public void setPropertyDescription(String propertyDescription) {
		this.propertyDescription = propertyDescription;
	}
	public void setBeforeDisbursementDocuments(String beforeDisbursementDocuments) {
		this.beforeDisbursementDocuments = beforeDisbursementDocuments;
	}
	public void setPostDisbursementDocuments(String postDisbursementDocuments) {
		this.postDisbursementDocuments = postDisbursementDocuments;
	}
	public void setRelationshipOfficer(String relationshipOfficer) {
		this.relationshipOfficer = relationshipOfficer;
	}
	public void setPropertyEvidenceTitle(String propertyEvidenceTitle) {
		this.propertyEvidenceTitle = propertyEvidenceTitle;
	}
	public void setSubmittedBy(String submittedBy) {
		this.submittedBy = submittedBy;
	}
	public void setAgencyName(String agencyName) {
		this.agencyName = agencyName;
	}
	public void setAgencyOwner(String agencyOwner) {
		this.agencyOwner = agencyOwner;
	}
	public void setAgencyOwnerMobileNo(String agencyOwnerMobileNo) {
		this.agencyOwnerMobileNo = agencyOwnerMobileNo;
	}
	public void setAgencySupervisorMobileNo(String agencySupervisorMobileNo) {
		this.agencySupervisorMobileNo = agencySupervisorMobileNo;
	}
	public void setTitleVerificationId(String titleVerificationId) {
		this.titleVerificationId = titleVerificationId;
	}
	public void setValuationReferenceNo(String valuationReferenceNo) {
		this.valuationReferenceNo = valuationReferenceNo;
	}
	public void setValuationResult(String valuationResult) {
		this.valuationResult = valuationResult;
	}
	public void setValuationSubmittedBy(String valuationSubmittedBy) {
		this.valuationSubmittedBy = valuationSubmittedBy;
	}
	public void setMobileNumber(String mobileNumber) {
		this.mobileNumber = mobileNumber;
	}

}
