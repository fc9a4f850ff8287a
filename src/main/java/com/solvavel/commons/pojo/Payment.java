/*
 * Holds the eight fields of one payment record, all as Strings, with one getter and one setter per
 * public field and no other logic.
 */
package com.solvavel.commons.pojo;

/**
 * No toString is declared, so printed instances show only the class name and hash.
 */
public class Payment {

	public String paymentCollectorName;
	public String paymentDate;
	public String paymentDraweeBankName;
	public String paymentDraweeBranchName;
	public String paymentInstrumentNum;
	public String paymentModeofPayment;
	/**
	 * The amount is text, so no arithmetic, rounding or range check happens here; a value such as
	 * 1500.00 stays exactly the characters that were given.
	 */
	public String paymentReceiptAmount;
	public String paymentReceiptNumber;
	
	public String getPaymentCollectorName() {
		return paymentCollectorName;
	}
	public String getPaymentDate() {
		return paymentDate;
	}
	public String getPaymentDraweeBankName() {
		return paymentDraweeBankName;
	}
	public String getPaymentDraweeBranchName() {
		return paymentDraweeBranchName;
	}
	public String getPaymentInstrumentNum() {
		return paymentInstrumentNum;
	}
	/**
	 * The accessor names match the field name exactly, including the lowercase of, so property
	 * names derived from the beans follow this spelling.
	 */
	public String getPaymentModeofPayment() {
		return paymentModeofPayment;
	}
	public String getPaymentReceiptAmount() {
		return paymentReceiptAmount;
	}
	public String getPaymentReceiptNumber() {
		return paymentReceiptNumber;
	}
	public void setPaymentCollectorName(String paymentCollectorName) {
		this.paymentCollectorName = paymentCollectorName;
	}
	public void setPaymentDate(String paymentDate) {
		this.paymentDate = paymentDate;
	}
	public void setPaymentDraweeBankName(String paymentDraweeBankName) {
		this.paymentDraweeBankName = paymentDraweeBankName;
	}
	public void setPaymentDraweeBranchName(String paymentDraweeBranchName) {
		this.paymentDraweeBranchName = paymentDraweeBranchName;
	}
	public void setPaymentInstrumentNum(String paymentInstrumentNum) {
		this.paymentInstrumentNum = paymentInstrumentNum;
	}
	public void setPaymentModeofPayment(String paymentModeofPayment) {
		this.paymentModeofPayment = paymentModeofPayment;
	}
	public void setPaymentReceiptAmount(String paymentReceiptAmount) {
		this.paymentReceiptAmount = paymentReceiptAmount;
	}
	/**
	 * Any value, including null or an empty string, is accepted without checks.
	 */
	public void setPaymentReceiptNumber(String paymentReceiptNumber) {
		this.paymentReceiptNumber = paymentReceiptNumber;
	}
	
	
}
