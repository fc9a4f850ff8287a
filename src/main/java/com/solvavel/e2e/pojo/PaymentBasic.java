/*
 * Holds the payer-side details of a payment. These are an id, a RelationWithCustomer value, payer
 * identity and contact text, agreement and customer data, contribution head data, staff and draft
 * markers kept as text, a receipt code and reason, and two boolean flags for a new mobile number
 * and a new primary email. Values come in through one of two long positional constructors, or
 * through the no-argument constructor and setters. Nothing is validated or converted. The
 * 20-argument constructor leaves both booleans false, and toString renders every field.
 */
package com.solvavel.e2e.pojo;

import com.solvavel.commons.enums.RelationWithCustomer;

import java.io.Serializable;

/**
 * relationshipWithCustomer is an enum, which Java serialization writes by constant name. Renaming
 * a constant therefore stops older streams from being read.
 */
public class PaymentBasic implements Serializable {
	/**
	 * Primitive long, so it reads 0 when never set, and 0 cannot be told apart from an explicit id
	 * of 0.
	 */
	public long id;
	/**
	 * Null unless a constructor or setter supplies it, and toString then prints "null".
	 */
	public RelationWithCustomer relationshipWithCustomer;
	public String panNo;
	public String mobileNo;
	public String eMailId;
	public String payorImageName;
	public String agreementno;
	public String customername;
	public String contributionSubHeadId;
	public String transactionRemarks;
	public String contributionHead;
	public String contributionSubHead;
	public String donorType;
	public String employeeID;
	public String finOneID;
	/**
	 * isFrontEndStaff and isSavedAsDraft are Strings, unlike the boolean isNewMobileNo. Their
	 * values pass through as text, so any truth test must compare the string itself.
	 */
	public String isFrontEndStaff;
	public String isSavedAsDraft;
	public String singlePointReportingManager;
	public String receiptCode;
	public String reason;
	/**
	 * Primitive booleans default to false, which is also the value the 20-argument constructor
	 * leaves them with.
	 */
	public boolean isNewMobileNo;
	public boolean isNewPrimaryEmail;

	public String getAgreementno() {
		return this.agreementno;
	}

	public String getContributionHead() {
		return this.contributionHead;
	}

	public String getContributionSubHead() {
		return this.contributionSubHead;
	}

	public String getContributionSubHeadId() {
		return this.contributionSubHeadId;
	}

	public String getCustomername() {
		return this.customername;
	}

	public String getDonorType() {
		return this.donorType;
	}

	public String getEmployeeID() {
		return this.employeeID;
	}

	public String getFinOneID() {
		return this.finOneID;
	}

	public long getId() {
		return this.id;
	}

	public String getIsFrontEndStaff() {
		return this.isFrontEndStaff;
	}

	public String getIsSavedAsDraft() {
		return this.isSavedAsDraft;
	}

	public String getMobileNo() {
		return this.mobileNo;
	}

	public String getPanNo() {
		return this.panNo;
	}

	public String getPayorImageName() {
		return this.payorImageName;
	}

	public String getReason() {
		return this.reason;
	}

	public String getReceiptCode() {
		return this.receiptCode;
	}

	public RelationWithCustomer getRelationshipWithCustomer() {
		return this.relationshipWithCustomer;
	}

	public String getSinglePointReportingManager() {
		return this.singlePointReportingManager;
	}

	public String getTransactionRemarks() {
		return this.transactionRemarks;
	}

	public String geteMailId() {
		return this.eMailId;
	}

	/**
	 * The method shares its name with the field isNewMobileNo; Java allows this because fields and
	 * methods live in separate namespaces.
	 */
	public boolean isNewMobileNo() {
		return this.isNewMobileNo;
	}

	/**
	 * Reads the field of the same name; it is false unless set through setIsNewPrimaryEmail or the
	 * full constructor.
	 */
	public boolean isNewPrimaryEmail() {
		return this.isNewPrimaryEmail;
	}

	public void setAgreementno(String agreementno) {
		this.agreementno = agreementno;
	}

	public void setContributionHead(String contributionHead) {
		this.contributionHead = contributionHead;
	}

	public void setContributionSubHead(String contributionSubHead) {
		this.contributionSubHead = contributionSubHead;
	}

	public void setContributionSubHeadId(String contributionSubHeadId) {
		this.contributionSubHeadId = contributionSubHeadId;
	}

	public void setCustomername(String customername) {
		this.customername = customername;
	}

	public void setDonorType(String donorType) {
		this.donorType = donorType;
	}

	public void setEmployeeID(String employeeID) {
		this.employeeID = employeeID;
	}

	public void setFinOneID(String finOneID) {
		this.finOneID = finOneID;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setIsFrontEndStaff(String isFrontEndStaff) {
		this.isFrontEndStaff = isFrontEndStaff;
	}

	public void setIsNewMobileNo(boolean isNewMobileNo) {
		this.isNewMobileNo = isNewMobileNo;
	}

	public void setIsNewPrimaryEmail(boolean isNewPrimaryEmail) {
		this.isNewPrimaryEmail = isNewPrimaryEmail;
	}

	public void setIsSavedAsDraft(String isSavedAsDraft) {
		this.isSavedAsDraft = isSavedAsDraft;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public void setPanNo(String panNo) {
		this.panNo = panNo;
	}

	public void setPayorImageName(String payorImageName) {
		this.payorImageName = payorImageName;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setReceiptCode(String receiptCode) {
		this.receiptCode = receiptCode;
	}

	public void setRelationshipWithCustomer(RelationWithCustomer relationshipWithCustomer) {
		this.relationshipWithCustomer = relationshipWithCustomer;
	}

	public void setSinglePointReportingManager(String singlePointReportingManager) {
		this.singlePointReportingManager = singlePointReportingManager;
	}

	public void setTransactionRemarks(String transactionRemarks) {
		this.transactionRemarks = transactionRemarks;
	}

	public void seteMailId(String eMailId) {
		this.eMailId = eMailId;
	}

	@Override
	public String toString() {
		// Includes panNo, mobileNo and eMailId verbatim, so anything that logs this string writes
		// those values too.
		return "PaymentBasic [id=" + this.id + ", relationshipWithCustomer=" + this.relationshipWithCustomer
				+ ", panNo=" + this.panNo + ", mobileNo=" + this.mobileNo + ", eMailId=" + this.eMailId
				+ ", payorImageName=" + this.payorImageName + ", agreementno=" + this.agreementno + ", customername="
				+ this.customername + ", contributionSubHeadId=" + this.contributionSubHeadId
				+ ", transactionRemarks=" + this.transactionRemarks + ", contributionHead=" + this.contributionHead
				+ ", contributionSubHead=" + this.contributionSubHead + ", donorType=" + this.donorType + ", employeeID="
				+ this.employeeID + ", finOneID=" + this.finOneID + ", isFrontEndStaff=" + this.isFrontEndStaff
				+ ", isSavedAsDraft=" + this.isSavedAsDraft + ", singlePointReportingManager="
				+ this.singlePointReportingManager + ", receiptCode=" + this.receiptCode + ", reason=" + this.reason
				+ ", isNewMobileNo=" + this.isNewMobileNo + ", isNewPrimaryEmail=" + this.isNewPrimaryEmail + "]";
	}

	/**
	 * Sets every field. The last two parameters set the boolean flags; the rest follow field
	 * declaration order, and adjacent String parameters can be swapped without a compile error.
	 */
	public PaymentBasic(long id, RelationWithCustomer relationshipWithCustomer, String panNo, String mobileNo,
			String eMailId, String payorImageName, String agreementno, String customername,
			String contributionSubHeadId, String transactionRemarks, String contributionHead,
			String contributionSubHead, String donorType, String employeeID, String finOneID, String isFrontEndStaff,
			String isSavedAsDraft, String singlePointReportingManager, String receiptCode, String reason,
			boolean isNewMobileNo, boolean isNewPrimaryEmail) {
		this.id = id;
		this.relationshipWithCustomer = relationshipWithCustomer;
		this.panNo = panNo;
		this.mobileNo = mobileNo;
		this.eMailId = eMailId;
		this.payorImageName = payorImageName;
		this.agreementno = agreementno;
		this.customername = customername;
		this.contributionSubHeadId = contributionSubHeadId;
		this.transactionRemarks = transactionRemarks;
		this.contributionHead = contributionHead;
		this.contributionSubHead = contributionSubHead;
		this.donorType = donorType;
		this.employeeID = employeeID;
		this.finOneID = finOneID;
		this.isFrontEndStaff = isFrontEndStaff;
		this.isSavedAsDraft = isSavedAsDraft;
		this.singlePointReportingManager = singlePointReportingManager;
		this.receiptCode = receiptCode;
		this.reason = reason;
		this.isNewMobileNo = isNewMobileNo;
		this.isNewPrimaryEmail = isNewPrimaryEmail;
	}

	/**
	 * Same as the constructor above without the two booleans, which stay false. For example, an
	 * object built this way returns false from both isNewMobileNo() and isNewPrimaryEmail().
	 */
	public PaymentBasic(long id, RelationWithCustomer relationshipWithCustomer, String panNo, String mobileNo,
			String eMailId, String payorImageName, String agreementno, String customername,
			String contributionSubHeadId, String transactionRemarks, String contributionHead,
			String contributionSubHead, String donorType, String employeeID, String finOneID, String isFrontEndStaff,
			String isSavedAsDraft, String singlePointReportingManager, String receiptCode, String reason) {
		this.id = id;
		this.relationshipWithCustomer = relationshipWithCustomer;
		this.panNo = panNo;
		this.mobileNo = mobileNo;
		this.eMailId = eMailId;
		this.payorImageName = payorImageName;
		this.agreementno = agreementno;
		this.customername = customername;
		this.contributionSubHeadId = contributionSubHeadId;
		this.transactionRemarks = transactionRemarks;
		this.contributionHead = contributionHead;
		this.contributionSubHead = contributionSubHead;
		this.donorType = donorType;
		this.employeeID = employeeID;
		this.finOneID = finOneID;
		this.isFrontEndStaff = isFrontEndStaff;
		this.isSavedAsDraft = isSavedAsDraft;
		this.singlePointReportingManager = singlePointReportingManager;
		this.receiptCode = receiptCode;
		this.reason = reason;
	}

	/**
	 * Leaves id at 0, both booleans false and every reference field null.
	 */
	public PaymentBasic() {
	}
}
