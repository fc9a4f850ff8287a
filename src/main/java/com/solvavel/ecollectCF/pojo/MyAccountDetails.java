package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

/**
 * Flat record for one account row. Fields are public and also have accessors, and both touch the
 * same storage. No serialVersionUID is declared, so Java computes one from the class shape, and
 * changing members changes it.
 */
public class MyAccountDetails implements Serializable {

	public String id;
	
	public String accountNo;
	
	/**
	 * The accessors for this flag are isPaid() and setPaid(), so bean tools see the property as
	 * "paid", not "isPaid".
	 */
	public boolean isPaid;

	/**
	 * pos is the only numeric amount. Arrears, excess, outstanding and tenor are kept as strings,
	 * and nothing here parses or checks them.
	 */
	public double pos;

	public String ptpDate;
	
	public String  totalArrears;
	
	public String  excess;
	
	public String  totalOutstanding;

	public String  totalTenor;
	public String bucket;
	public String area;
	
	public String customerName;
	

	/**
	 * @return the excess
	 */
	public String getExcess() {
		return excess;
	}

	/**
	 * @return the totalArrears
	 */
	public String getTotalArrears() {
		return totalArrears;
	}

	/**
	 * @return the totalOutstanding
	 */
	public String getTotalOutstanding() {
		return totalOutstanding;
	}

	/**
	 * @return the totalTenor
	 */
	public String getTotalTenor() {
		return totalTenor;
	}

	/**
	 * @param excess the excess to set
	 */
	public void setExcess(String excess) {
		this.excess = excess;
	}

	/**
	 * @param totalArrears the totalArrears to set
	 */
	public void setTotalArrears(String totalArrears) {
		this.totalArrears = totalArrears;
	}

	/**
	 * @param totalOutstanding the totalOutstanding to set
	 */
	public void setTotalOutstanding(String totalOutstanding) {
		this.totalOutstanding = totalOutstanding;
	}

	/**
	 * @param totalTenor the totalTenor to set
	 */
	public void setTotalTenor(String totalTenor) {
		this.totalTenor = totalTenor;
	}

	/**
	 * @return the ptpDate
	 */
	public String getPtpDate() {
		return ptpDate;
	}

	/**
	 * @param ptpDate the ptpDate to set
	 */
	public void setPtpDate(String ptpDate) {
		this.ptpDate = ptpDate;
	}

	/**
	 * @return the pos
	 */
	public double getPos() {
		return pos;
	}

	/**
	 * @param pos the pos to set
	 */
	public void setPos(double pos) {
		this.pos = pos;
	}

	/**
	 * @return the isPaid
	 */
	public boolean isPaid() {
		return isPaid;
	}

	/**
	 * @param isPaid the isPaid to set
	 */
	public void setPaid(boolean isPaid) {
		this.isPaid = isPaid;
	}

	/**
	 * @return the accountNo
	 */
	public String getAccountNo() {
		return accountNo;
	}

	/**
	 * @param accountNo the accountNo to set
	 */
	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	
	
	
	/**
	 * @return the bucket
	 */
	public String getBucket() {
		return bucket;
	}

	/**
	 * @param bucket the bucket to set
	 */
	public void setBucket(String bucket) {
		this.bucket = bucket;
	}

	/**
	 * @return the area
	 */
	public String getArea() {
		return area;
	}

	/**
	 * @param area the area to set
	 */
	public void setArea(String area) {
		this.area = area;
	}

	/**
	 * @return the customerName
	 */
	public String getCustomerName() {
		return customerName;
	}

	/**
	 * @param customerName the customerName to set
	 */
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	@Override
	public String toString() {
		// String fields print inside quotes, so a null shows as 'null'. isPaid and pos print
		// without quotes.
		return "MyAccountDetails{" +
				"accountNo='" + accountNo + '\'' +
				", area='" + area + '\'' +
				", bucket='" + bucket + '\'' +
				", customerName='" + customerName + '\'' +
				", id='" + id + '\'' +
				", isPaid=" + isPaid +
				", pos=" + pos +
				", ptpDate='" + ptpDate + '\'' +
				", totalArrears='" + totalArrears + '\'' +
				", excess='" + excess + '\'' +
				", totalTenor='" + totalTenor + '\'' +
				", totalOutstanding='" + totalOutstanding + '\'' +
				'}';
	}


	public MyAccountDetails() {
		super();
	}

	/**
	 * The argument order differs from the field order: accountNo, area, bucket, customerName and
	 * id come first. Ten of the twelve arguments are Strings, so swapping two of them still
	 * compiles.
	 */
	public MyAccountDetails(String accountNo, String area, String bucket, String customerName, String id, boolean isPaid, double pos, String ptpDate, String totalArrears, String excess, String totalTenor, String totalOutstanding) {
		this.accountNo = accountNo;
		this.area = area;
		this.bucket = bucket;
		this.customerName = customerName;
		this.id = id;
		this.isPaid = isPaid;
		this.pos = pos;
		this.ptpDate = ptpDate;
		this.totalArrears = totalArrears;
		this.excess = excess;
		this.totalTenor = totalTenor;
		this.totalOutstanding = totalOutstanding;
	}
}
