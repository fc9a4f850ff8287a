package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

/**
 * One issued receipt as the receipt search and the due PDC search return it. Dates are text as
 * the server sends them ("yyyy-MM-dd'T'HH:mm:ss"); instrumentDate is set only for cheque and DD
 * receipts. Serializable, so a receipt can travel in an Intent.
 */
public class MyReceiptsDetails implements Serializable {

	public String id;
	public String receiptNo;
	public String receiptDate;
	public String customerAccountNo;
	public String customerName;
	public double amount;
	public String paymentStatus;
	public String instrumentDate;

	public MyReceiptsDetails() {
	}

	public double getAmount() {
		return amount;
	}

	public String getCustomerAccountNo() {
		return customerAccountNo;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getId() {
		return id;
	}

	public String getInstrumentDate() {
		return instrumentDate;
	}

	public String getPaymentStatus() {
		return paymentStatus;
	}

	public String getReceiptDate() {
		return receiptDate;
	}

	public String getReceiptNo() {
		return receiptNo;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setCustomerAccountNo(String customerAccountNo) {
		this.customerAccountNo = customerAccountNo;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setInstrumentDate(String instrumentDate) {
		this.instrumentDate = instrumentDate;
	}

	public void setPaymentStatus(String paymentStatus) {
		this.paymentStatus = paymentStatus;
	}

	public void setReceiptDate(String receiptDate) {
		this.receiptDate = receiptDate;
	}

	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}

	@Override
	public String toString() {
		return "MyReceiptsDetails [id=" + id + ", receiptNo=" + receiptNo + ", receiptDate=" + receiptDate
				+ ", customerAccountNo=" + customerAccountNo + ", customerName=" + customerName + ", amount=" + amount
				+ ", paymentStatus=" + paymentStatus + ", instrumentDate=" + instrumentDate + "]";
	}
}
