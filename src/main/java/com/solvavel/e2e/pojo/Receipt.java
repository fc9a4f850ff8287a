/*
 * Pairs a receipt id and number with optional ReceiptDetails and a ReceiptStatus. The accessors
 * for the id and number are named getReceiptID and getReceiptNumber rather than after the fields.
 */
package com.solvavel.e2e.pojo;

import com.solvavel.commons.enums.ReceiptStatus;

public class Receipt{
	
	public String id; //label: Receipt ID :
	public String receiptNo; //label: Receipt Number :
	/**
	 * Both of these fields are transient, so any serializer that skips transient fields leaves
	 * them out, and they come back null after such a round trip.
	 */
	public transient ReceiptDetails receiptDetails;
	public transient ReceiptStatus status;
	
	public Receipt(String id, String receiptNo) {
		super();
		this.id = id;
		this.receiptNo = receiptNo;
	}

	public ReceiptDetails getReceiptDetails() {
		return receiptDetails;
	}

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

	@Override
	public String toString() {
		// Prints only id and receiptNo, leaving out details and status.
		return "Receipt [id=" + id + ", receiptNo=" + receiptNo + "]";
	}

	public Receipt(String id, String receiptNo, ReceiptStatus status) {
		super();
		this.id = id;
		this.receiptNo = receiptNo;
		this.status = status;
	}

	public Receipt() {
		super();
	}
	
	

}
