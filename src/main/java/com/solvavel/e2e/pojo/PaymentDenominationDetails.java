/*
 * Holds the payment details of a receipt as a plain mutable record: payment mode, bank and
 * instrument data, a foreclosure amount and a set of integer counts, each with a matching getter
 * and setter. No method computes or checks anything. Callers fill it either field by field after
 * the no-argument constructor or all at once through the seventeen-argument constructor, then read
 * it back through the getters or the public fields. ReceiptDetails holds one of these as part of a
 * receipt.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

public class PaymentDenominationDetails implements Serializable{
	
	public String paymentMode;//label:Payment Mode :
	public String bankName;//label:Bank Name :
	public String branchName;//label:Branch Name :
	public String instrumentNo;//label:Instrument No :
	/**
	 * Amounts are double, so a value such as 0.1 is stored as the nearest binary fraction, and
	 * sums of several amounts can differ from the decimal total in the last digits.
	 */
	public double foreclosureAmount;//label:Foreclosure Amount :
	/**
	 * The date is kept as text with no parsing, so its format is whatever the caller supplies.
	 */
	public String instrumentDate;//label:Instrument Date :
	/**
	 * The six counters are int and default to 0. Nothing here multiplies or totals them, so any
	 * amount they stand for must be worked out by the caller.
	 */
	public int d1000x;//label:1000 X :
	public int d500x;//label:500 X :
	public int d100x;//label:100 X :
	public int d50x;//label:50 X :
	public int d20x;//label:20 X :
	public int d10x;//label:10 X :
	/**
	 * Unlike the counters above, this is a double, so it can hold a fractional value. It has no
	 * label, and its accessors are spelled getdOther and setdOther.
	 */
	public double dOther;
	public String micrCode;//label:MICR Code :
	public String ifscCode;//label:IFSC Code :
	public String bankTransactionId;//label:Bank Tranaction ID :
	public String transactionType;// label:Transaction Type
	
	

	/**
	 * Leaves every String null and every number 0 until setters or direct field writes fill them.
	 */
	public PaymentDenominationDetails() {
		
	}
	

	public String getBankName() {
		return bankName;
	}

	public String getBankTransactionId() {
		return bankTransactionId;
	}

	public String getBranchName() {
		return branchName;
	}

	public int getD1000x() {
		return d1000x;
	}

	public int getD100x() {
		return d100x;
	}

	public int getD10x() {
		return d10x;
	}

	public int getD20x() {
		return d20x;
	}

	public int getD500x() {
		return d500x;
	}

	public int getD50x() {
		return d50x;
	}

	public double getForeclosureAmount() {
		return foreclosureAmount;
	}

	public String getIfscCode() {
		return ifscCode;
	}

	public String getInstrumentDate() {
		return instrumentDate;
	}

	public String getInstrumentNo() {
		return instrumentNo;
	}

	public String getMicrCode() {
		return micrCode;
	}

	public String getPaymentMode() {
		return paymentMode;
	}

	public String getTransactionType() {
		return transactionType;
	}

	public double getdOther() {
		return dOther;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setBankTransactionId(String bankTransactionId) {
		this.bankTransactionId = bankTransactionId;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public void setD1000x(int d1000x) {
		this.d1000x = d1000x;
	}

	public void setD100x(int d100x) {
		this.d100x = d100x;
	}

	public void setD10x(int d10x) {
		this.d10x = d10x;
	}

	public void setD20x(int d20x) {
		this.d20x = d20x;
	}

	public void setD500x(int d500x) {
		this.d500x = d500x;
	}

	public void setD50x(int d50x) {
		this.d50x = d50x;
	}

	public void setForeclosureAmount(double foreclosureAmount) {
		this.foreclosureAmount = foreclosureAmount;
	}

	public void setIfscCode(String ifscCode) {
		this.ifscCode = ifscCode;
	}

	public void setInstrumentDate(String instrumentDate) {
		this.instrumentDate = instrumentDate;
	}

	public void setInstrumentNo(String instrumentNo) {
		this.instrumentNo = instrumentNo;
	}

	public void setMicrCode(String micrCode) {
		this.micrCode = micrCode;
	}

	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

	public void setdOther(double dOther) {
		this.dOther = dOther;
	}



	@Override
	public String toString() {
		// Lists all seventeen fields in declaration order, and null Strings appear as the word
		// null.
		return "PaymentDenominationDetails [paymentMode=" + paymentMode + ", bankName=" + bankName + ", branchName="
				+ branchName + ", instrumentNo=" + instrumentNo + ", foreclosureAmount=" + foreclosureAmount
				+ ", instrumentDate=" + instrumentDate + ", d1000x=" + d1000x + ", d500x=" + d500x + ", d100x=" + d100x
				+ ", d50x=" + d50x + ", d20x=" + d20x + ", d10x=" + d10x + ", dOther=" + dOther + ", micrCode="
				+ micrCode + ", ifscCode=" + ifscCode + ", bankTransactionId=" + bankTransactionId + ", transactionType="
				+ transactionType + "]";
	}


	/**
	 * Parameters follow the field declaration order. The six int counts sit side by side, so
	 * swapping two of them compiles without error and stores the counts under the wrong labels.
	 */
	public PaymentDenominationDetails(String paymentMode, String bankName, String branchName, String instrumentNo,
			double foreclosureAmount, String instrumentDate, int d1000x, int d500x, int d100x, int d50x, int d20x,
			int d10x, double dOther, String micrCode, String ifscCode, String bankTransactionId,
			String transactionType) {
		super();
		this.paymentMode = paymentMode;
		this.bankName = bankName;
		this.branchName = branchName;
		this.instrumentNo = instrumentNo;
		this.foreclosureAmount = foreclosureAmount;
		this.instrumentDate = instrumentDate;
		this.d1000x = d1000x;
		this.d500x = d500x;
		this.d100x = d100x;
		this.d50x = d50x;
		this.d20x = d20x;
		this.d10x = d10x;
		this.dOther = dOther;
		this.micrCode = micrCode;
		this.ifscCode = ifscCode;
		this.bankTransactionId = bankTransactionId;
		this.transactionType = transactionType;
	}

}
