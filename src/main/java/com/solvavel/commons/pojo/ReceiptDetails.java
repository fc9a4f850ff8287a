/*
 * Gathers the data behind one receipt: amount, account and receipt numbers, payer identity and
 * contact fields, the payer's relation to the customer, denomination details, other charges and a
 * list of contract payment docs. Receipt holds one of these in its receiptDetails field. Fields
 * are public, and the getters and setters store and return values as given, with no check or copy.
 * toString prints all eleven fields, in an order that differs slightly from the declarations.
 */
package com.solvavel.commons.pojo;

import com.solvavel.commons.enums.RelationWithCustomer;
import com.solvavel.ecollectCF.pojo.ContractPaymentDoc;

import java.util.List;

public class ReceiptDetails {

	/**
	 * A primitive double, so an unset amount reads 0.0 rather than null, and binary floating point
	 * holds most decimal fractions only approximately, e.g. 0.1 + 0.2 gives 0.30000000000000004.
	 */
	public double amount;
	public String accountNo;
	/**
	 * Kept apart from Receipt.receiptNo; nothing here keeps the two in step.
	 */
	public String receiptNo;
	public RelationWithCustomer relationshipWithCustomer;
	public String panNo;
	public String mobileNo;
    public String eMailId;
	public PaymentDenominationDetails paymentDenominationDetailsCreate;
	public List<ContractPaymentDoc> contractPaymentDocs;
	public String payorImageName;
	public PaymentOtherCharges paymentOtherCharges;

	public String getAccountNo() {
		return accountNo;
	}

	public double getAmount() {
		return amount;
	}

	public List<ContractPaymentDoc> getContractPaymentDocs() {
		return contractPaymentDocs;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public String getPanNo() {
		return panNo;
	}

	public PaymentDenominationDetails getPaymentDenominationDetailsCreate() {
		return paymentDenominationDetailsCreate;
	}

	public PaymentOtherCharges getPaymentOtherCharges() {
		return paymentOtherCharges;
	}

	public String getPayorImageName() {
		return payorImageName;
	}

	public String getReceiptNo() {
		return receiptNo;
	}

	public RelationWithCustomer getRelationshipWithCustomer() {
		return relationshipWithCustomer;
	}

	public String geteMailId() {
		return eMailId;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setContractPaymentDocs(
			List<ContractPaymentDoc> contractPaymentDocs) {
		this.contractPaymentDocs = contractPaymentDocs;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public void setPanNo(String panNo) {
		this.panNo = panNo;
	}

	public void setPaymentDenominationDetailsCreate(
			PaymentDenominationDetails paymentDenominationDetailsCreate) {
		this.paymentDenominationDetailsCreate = paymentDenominationDetailsCreate;
	}

	public void setPaymentOtherCharges(PaymentOtherCharges paymentOtherCharges) {
		this.paymentOtherCharges = paymentOtherCharges;
	}

	public void setPayorImageName(String payorImageName) {
		this.payorImageName = payorImageName;
	}

	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}

	public void setRelationshipWithCustomer(
			RelationWithCustomer relationshipWithCustomer) {
		this.relationshipWithCustomer = relationshipWithCustomer;
	}
	public void seteMailId(String eMailId) {
		this.eMailId = eMailId;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ReceiptDetails [amount=");
		// append(double) uses Java's decimal form, so an amount of 1500 prints as 1500.0.
		builder.append(amount);
		builder.append(", accountNo=");
		builder.append(accountNo);
		builder.append(", receiptNo=");
		builder.append(receiptNo);
		builder.append(", relationshipWithCustomer=");
		builder.append(relationshipWithCustomer);
		builder.append(", panNo=");
		builder.append(panNo);
		builder.append(", mobileNo=");
		builder.append(mobileNo);
		builder.append(", eMailId=");
		builder.append(eMailId);
		// payorImageName prints before the denomination details although it is declared after
		// them; keep this in mind when matching log text to fields.
		builder.append(", payorImageName=");
		builder.append(payorImageName);
		builder.append(", paymentDenominationDetailsCreate=");
		builder.append(paymentDenominationDetailsCreate);
		builder.append(", contractPaymentDocs=");
		builder.append(contractPaymentDocs);
		builder.append(", paymentOtherCharges=");
		builder.append(paymentOtherCharges);
		builder.append("]");
		return builder.toString();
	}


}
