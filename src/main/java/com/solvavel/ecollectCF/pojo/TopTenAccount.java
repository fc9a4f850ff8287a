/*
 * Represents one account in a top-ten list. A no-argument constructor allows the fields to be
 * filled one by one, and a nine-argument constructor sets every field at once. Bucket is an int
 * and pos a double, while the identifiers and ptpDate are kept as strings. Serializable lets a
 * whole instance be passed as one object.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

public class TopTenAccount implements Serializable {
	public String id;
	public String ptpDate;
	public int bucket;
	public double pos;
	public String accountNo;
	public String firstName;
	public String customerName;
	public String area;
	/**
	 * The getter is isPaid and the setter setPaid, so bean introspection sees a property named
	 * paid rather than isPaid.
	 */
	public boolean isPaid;

	public TopTenAccount() {
		super();
	}

	/**
	 * Arguments are assigned in the order given, so a caller can swap two adjacent String
	 * parameters such as firstName and customerName without any compile error.
	 */
	public TopTenAccount(String id, String ptpDate, int bucket, double pos,
			String accountNo, String firstName, String customerName,
			String area, boolean isPaid) {
		super();
		this.id = id;
		this.ptpDate = ptpDate;
		this.bucket = bucket;
		this.pos = pos;
		this.accountNo = accountNo;
		this.firstName = firstName;
		this.customerName = customerName;
		this.area = area;
		this.isPaid = isPaid;
	}

	public String getId() {
		return id;
	}

	public String getPtpDate() {
		return ptpDate;
	}

	public int getBucket() {
		return bucket;
	}

	public double getPos() {
		return pos;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getArea() {
		return area;
	}

	public boolean isPaid() {
		return isPaid;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPtpDate(String ptpDate) {
		this.ptpDate = ptpDate;
	}

	public void setBucket(int bucket) {
		this.bucket = bucket;
	}

	public void setPos(double pos) {
		this.pos = pos;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setPaid(boolean isPaid) {
		this.isPaid = isPaid;
	}

	@Override
	public String toString() {
		return "TopTenAccount [id=" + id + ", ptpDate=" + ptpDate + ", bucket="
				+ bucket + ", pos=" + pos + ", accountNo=" + accountNo
				+ ", firstName=" + firstName + ", customerName=" + customerName
				+ ", area=" + area + ", isPaid=" + isPaid + "]";
	}
}
