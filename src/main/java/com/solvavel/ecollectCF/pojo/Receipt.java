/*
 * Pairs a receipt id and number with a status and optional details.
 */
package com.solvavel.ecollectCF.pojo;

import com.solvavel.ecollectCF.enums.ReceiptStatus;

public class Receipt {

	public String id;

	public String receiptNo;

	/**
	 * Both fields are transient, so serializers that honour that modifier skip them and only id
	 * and receiptNo are carried.
	 */
	public transient ReceiptStatus status;

	public transient ReceiptDetails receiptDetails;

	public Receipt() {

	}

	/**
	 * receiptDetails is not a parameter and stays null until setReceiptDetails is called.
	 */
	public Receipt(String id, String receiptNo, ReceiptStatus status) {
		super();
		this.id = id;
		this.receiptNo = receiptNo;
		this.status = status;
	}

	public ReceiptDetails getReceiptDetails() {
		return receiptDetails;
	}

	/**
	 * The accessors use the names ReceiptID and ReceiptNumber, while the fields are named id and
	 * receiptNo.
	 */
	public String getReceiptID() {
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

	public void setReceiptID(String id) {
		this.id = id;
	}

	public void setReceiptNumber(String receiptNo) {
		this.receiptNo = receiptNo;
	}

	public void setStatus(ReceiptStatus status) {
		this.status = status;
	}
}
