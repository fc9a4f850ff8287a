/*
 * Holds one collection entry on a pay-in slip as public fields with matching getters and setters,
 * and no accessor checks or converts anything. Almost every value, amounts included, is kept as a
 * String, so callers parse and format them. The one exception is instrumentDate, which is a
 * double. Because the fields are public, they can be read or written directly as well as through
 * the accessors.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the runtime derives one from the class
 * structure. Adding, removing or retyping a field changes that value, and instances serialized
 * before the change then fail to deserialize.
 */
public class PayInSlipCollectionList implements Serializable {

	public String accountNo;
	public String amount;
	public String bankcity;
	public String bankName;
	public String branchName;
	public String chequeInstrumentNo;
	public String customerName;
	public String depositBranchName;
	public String id;
	public String ifscCode;
	public String micr;
	/**
	 * The only numeric field; it defaults to 0.0 when never set, while every String field here
	 * defaults to null.
	 */
	public double instrumentDate;
	public String instrumentNo;
	public String paymentDate;
	public String paymentMode;
	public String productName;
	public String receiptNo;
	/**
	 * These four fields keep a lowercase y prefix, and their accessors keep the lowercase y after
	 * get and set, as in getyOverdueAmount, so accessor names track field names exactly; renaming
	 * one side without the other breaks that pairing.
	 */
	public String yOverdueAmount;
	public String yBounceCharges;
	public String yForeClosureAmount;
	public String yPenalInterest;

	public String getAccountNo() {
		return accountNo;
	}

	public String getAmount() {
		return amount;
	}

	public String getBankcity() {
		return bankcity;
	}

	public String getBankName() {
		return bankName;
	}

	public String getBranchName() {
		return branchName;
	}

	public String getChequeInstrumentNo() {
		return chequeInstrumentNo;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getDepositBranchName() {
		return depositBranchName;
	}

	public String getId() {
		return id;
	}

	public String getIfscCode() {
		return ifscCode;
	}

	/**
	 * Returns the raw double with no date conversion, so reading the number as a date is left to
	 * the caller.
	 */
	public double getInstrumentDate() {
		return instrumentDate;
	}

	public String getInstrumentNo() {
		return instrumentNo;
	}

	public String getMicr() {
		return micr;
	}

	public String getPaymentDate() {
		return paymentDate;
	}

	public String getPaymentMode() {
		return paymentMode;
	}

	public String getProductName() {
		return productName;
	}

	public String getReceiptNo() {
		return receiptNo;
	}

	public String getyBounceCharges() {
		return yBounceCharges;
	}

	public String getyForeClosureAmount() {
		return yForeClosureAmount;
	}

	public String getyOverdueAmount() {
		return yOverdueAmount;
	}

	public String getyPenalInterest() {
		return yPenalInterest;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setBankcity(String bankcity) {
		this.bankcity = bankcity;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public void setChequeInstrumentNo(String chequeInstrumentNo) {
		this.chequeInstrumentNo = chequeInstrumentNo;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setDepositBranchName(String depositBranchName) {
		this.depositBranchName = depositBranchName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIfscCode(String ifscCode) {
		this.ifscCode = ifscCode;
	}

	public void setInstrumentDate(double instrumentDate) {
		this.instrumentDate = instrumentDate;
	}

	public void setInstrumentNo(String instrumentNo) {
		this.instrumentNo = instrumentNo;
	}

	public void setMicr(String micr) {
		this.micr = micr;
	}

	public void setPaymentDate(String paymentDate) {
		this.paymentDate = paymentDate;
	}

	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}

	public void setyBounceCharges(String yBounceCharges) {
		this.yBounceCharges = yBounceCharges;
	}

	public void setyForeClosureAmount(String yForeClosureAmount) {
		this.yForeClosureAmount = yForeClosureAmount;
	}

	public void setyOverdueAmount(String yOverdueAmount) {
		this.yOverdueAmount = yOverdueAmount;
	}

	public void setyPenalInterest(String yPenalInterest) {
		this.yPenalInterest = yPenalInterest;
	}

}
