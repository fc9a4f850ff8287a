/*
 * A plain holder for a per-user daily receipt tally, with a no-argument constructor and setters so
 * it can be built field by field.
 */
package com.solvavel.ecollectCF.pojo;

/**
 * How many receipts one user issued on one date, and their total amount, as kept in the
 * IssuedReceiptsPerDay table.
 */
public class ReceiptPerDay {

	public String userId;
	/**
	 * Held as text and never parsed here, so its format is whatever the caller stores.
	 */
	public String date;
	public int totalReceipts;
	public double totalAmount;

	public ReceiptPerDay() {
	}

	public String getDate() {
		return date;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public int getTotalReceipts() {
		return totalReceipts;
	}

	public String getUserId() {
		return userId;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public void setTotalReceipts(int totalReceipts) {
		this.totalReceipts = totalReceipts;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		// Text fields are quoted and numbers are not, e.g. ReceiptPerDay{userId='u1', date='d1',
		// totalReceipts=2, totalAmount=150.0}.
		return "ReceiptPerDay{" +
				"userId='" + userId + '\'' +
				", date='" + date + '\'' +
				", totalReceipts=" + totalReceipts +
				", totalAmount=" + totalAmount +
				'}';
	}
}
