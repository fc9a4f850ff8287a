/*
 * Carries twenty String fields for a property valuation entry. The lead, reference, property and
 * submitter fields repeat those of the title check class as separate copies rather than through
 * inheritance. It adds valuation results, observations and paired actual and permissible
 * measurements. Every field is public and has a plain getter and setter, and nothing is checked,
 * converted or defaulted, so unset fields stay null.
 */
package com.solvavel.e2e.pojo;

public class AddValuationJsonPojo 
{
	public String LeadId;
	public String ReferenceNo;
	/**
	 * Kept apart from ReferenceNo, so an entry can carry a valuation reference alongside the
	 * lead's own reference.
	 */
	public String ValuationReferenceNo;
	public String PropertyDescription;
	/**
	 * The lower-case first letter matches the setter's parameter name, which is why that setter
	 * assigns through this.
	 */
	public String propertyAddress;
	public String PropertyEvidenceTitle;
	public String BeforeDisbursementDocuments;
	public String PostDisbursementDocuments;
	/**
	 * Result and SubmittedBy sit beside ValuationResult and ValuationSubmittedBy, but the class
	 * links none of them, so setting one pair leaves the other unchanged.
	 */
	public String Result;
	public String Observations;
	public String SubmittedBy;
	public String RelationshipOfficer;
	public String ValuationResult;
	public String ValuationSubmittedBy;
	public String MobileNumber;
	public String LandProjectionRemarks;
	/**
	 * Actual and permissible values come in pairs, but as text, and no deviation is computed here.
	 * A caller comparing "1200" with "950" must parse both, because as strings "950" sorts after
	 * "1200".
	 */
	public String BuildUpAreaActual;
	public String BuildUpAreaPermissible;
	public String VerticalDeviationActual;
	public String VerticalDeviationPermissible;

	/**
	 * Getters and setters add no logic, so they and the public fields can be used interchangeably
	 * with the same results.
	 */
	public String getBeforeDisbursementDocuments() {
		return BeforeDisbursementDocuments;
	}

	public String getBuildUpAreaActual() {
		return BuildUpAreaActual;
	}

	public String getBuildUpAreaPermissible() {
		return BuildUpAreaPermissible;
	}

	public String getLandProjectionRemarks() {
		return LandProjectionRemarks;
	}

	public String getLeadId() {
		return LeadId;
	}

	public String getMobileNumber() {
		return MobileNumber;
	}

	public String getObservations() {
		return Observations;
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

	public String getValuationReferenceNo() {
		return ValuationReferenceNo;
	}

	public String getValuationResult() {
		return ValuationResult;
	}

	public String getValuationSubmittedBy() {
		return ValuationSubmittedBy;
	}

	public String getVerticalDeviationActual() {
		return VerticalDeviationActual;
	}

	public String getVerticalDeviationPermissible() {
		return VerticalDeviationPermissible;
	}

	public void setBeforeDisbursementDocuments(String beforeDisbursementDocuments) {
		BeforeDisbursementDocuments = beforeDisbursementDocuments;
	}

	public void setBuildUpAreaActual(String buildUpAreaActual) {
		BuildUpAreaActual = buildUpAreaActual;
	}

	public void setBuildUpAreaPermissible(String buildUpAreaPermissible) {
		BuildUpAreaPermissible = buildUpAreaPermissible;
	}

	public void setLandProjectionRemarks(String landProjectionRemarks) {
		LandProjectionRemarks = landProjectionRemarks;
	}

	public void setLeadId(String leadId) {
		LeadId = leadId;
	}

	public void setMobileNumber(String mobileNumber) {
		MobileNumber = mobileNumber;
	}

	public void setObservations(String observations) {
		Observations = observations;
	}

	public void setPostDisbursementDocuments(String postDisbursementDocuments) {
		PostDisbursementDocuments = postDisbursementDocuments;
	}

	public void setPropertyAddress(String propertyAddress) {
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

	public void setValuationReferenceNo(String valuationReferenceNo) {
		ValuationReferenceNo = valuationReferenceNo;
	}

	public void setValuationResult(String valuationResult) {
		ValuationResult = valuationResult;
	}

	public void setValuationSubmittedBy(String valuationSubmittedBy) {
		ValuationSubmittedBy = valuationSubmittedBy;
	}

	public void setVerticalDeviationActual(String verticalDeviationActual) {
		VerticalDeviationActual = verticalDeviationActual;
	}

	public void setVerticalDeviationPermissible(String verticalDeviationPermissible) {
		VerticalDeviationPermissible = verticalDeviationPermissible;
	}

}
