/*
 * Holds four strings for a payment receipt: receipt number, account number, payment mode and
 * total. It is built empty or through the four-argument constructor, read through getters and
 * printed by toString. It implements Serializable so it can be written with Java serialization.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

public class BluetoothPrinter implements Serializable {


	public String receiptNo;
	public String accNumber;
	public String modeOfPayment;
	/**
	 * The total stays text, so no rounding or formatting is applied here.
	 */
	public String totalAmount;

	public BluetoothPrinter() {
		super();
	}

	/**
	 * All four parameters are Strings, so passing them out of order still compiles, for example
	 * storing the account number as the receipt number.
	 */
	public BluetoothPrinter(String receiptNo, String accNumber, String modeOfPayment, String totalAmount) {
		super();
		this.receiptNo = receiptNo;
		this.accNumber = accNumber;
		this.modeOfPayment = modeOfPayment;
		this.totalAmount = totalAmount;
	}

	public String getAccNumber() {
		return accNumber;
	}
	public String getModeOfPayment() {
		return modeOfPayment;
	}
	public String getReceiptNo() {
		return receiptNo;
	}
	public String getTotalAmount() {
		return totalAmount;
	}
	public void setAccNumber(String accNumber) {
		this.accNumber = accNumber;
	}
	public void setModeOfPayment(String modeOfPayment) {
		this.modeOfPayment = modeOfPayment;
	}
	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}
	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}
	@Override
	public String toString() {
		return "BluetoothPrinter [receiptNo=" + receiptNo + ", accNumber="
				+ accNumber + ", modeOfPayment=" + modeOfPayment
				+ ", totalAmount=" + totalAmount + "]";
	}





}
