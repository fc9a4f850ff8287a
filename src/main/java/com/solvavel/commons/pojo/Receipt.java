/*
 * Pairs a receipt id and number with a status and optional details, set through the three-argument
 * constructor or the setters.
 */
package com.solvavel.commons.pojo;

import com.solvavel.commons.enums.ReceiptStatus;

public class Receipt {

	public int id;
	public String receiptNo;
	/**
	 * Both are transient, so any serializer that honors the modifier writes only id and receiptNo.
	 */
	public transient ReceiptDetails receiptDetails;
	public transient ReceiptStatus status;

	public Receipt(int id, String receiptNo, ReceiptStatus status) {
		super();
		this.id = id;
		this.receiptNo = receiptNo;
		this.status = status;
	}

	public Receipt() {
		super();
	}

	public ReceiptDetails getReceiptDetails() {
		return receiptDetails;
	}

	/**
	 * Accessor names (receiptID, receiptNumber) differ from the field names, so bean-based and
	 * field-based mappers see different property names.
	 */
	public int getReceiptID() {
		return id;
	}

	public String getReceiptNumber() {
		return receiptNo;
	}

	public ReceiptStatus getStatus() {
		return status;
	}

	public void setReceiptDetails(ReceiptDetails receiptDetails) {
		this.receiptDetails = receiptDetails;
	}

	public void setReceiptID(int receiptId) {
		this.id = receiptId;
	}

	public void setReceiptNumber(String receiptNumber) {
		this.receiptNo = receiptNumber;
	}

	public void setStatus(ReceiptStatus status) {
		this.status = status;
	}
}
