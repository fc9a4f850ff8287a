/*
 * Holds one account record in twenty-one instance fields: identifiers, amount and bucket values,
 * contact data including a list of mobile numbers, and a branch. It can be filled field by field
 * after the no-argument constructor, or all at once through the positional constructor. Values are
 * read back through getters, the public fields or a one-line toString. A fixed serialVersionUID
 * keeps the serialization identity unchanged across recompiles.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class ApplicationIDDetails implements Serializable{


	public static final long serialVersionUID = -8763013456660702439L;
	public String id;
	public String accountNo;
	public String address;
	public String area;
	public String city;
	/**
	 * contractId and monthStartingBucket are primitives, so the no-argument constructor leaves
	 * them at 0 and pos, ptpAmount and tos at 0.0. These defaults cannot be told apart from real
	 * zeros.
	 */
	public int contractId;
	public String currentBucket;
	public String currentDPD;
	public String customerName;
	/**
	 * The field is spelled eMailId, while the constructor parameter, the accessors and the
	 * toString label all use emailID.
	 */
	public String eMailId;
	public String emiAmount;
	/**
	 * Declared as ArrayList, so the setter and constructor accept only that type. The reference is
	 * stored as passed, so later changes to the caller's list show through this object.
	 */
	public ArrayList<String> accountMobileNo;
	public String mobileNo;
	public int monthStartingBucket;
	public double pos;
	public String productName;
	public double ptpAmount;
	public String ptpDate;
	public String state;
	public double tos;
	public String branch;
	public ApplicationIDDetails() {
		super();
	}
	/**
	 * Arguments are positional and most are Strings, so swapping two of them, such as address and
	 * area, still compiles and stores each value in the other's field.
	 */
	public ApplicationIDDetails(String id, String accountNo, String address,
			String area, String city, int contractId, String currentBucket,
			String currentDPD, String customerName,
			String emailID, String emiAmount,
			ArrayList<String> accountMobileNo, String mobileNo,
			int monthStartingBucket, double pos, String productName,
			double ptpAmount, String ptpDate, String state,
			double tos,String branch) {
		super();
		this.id = id;
		this.accountNo = accountNo;
		this.address = address;
		this.area = area;
		this.city = city;
		this.contractId = contractId;
		this.currentBucket = currentBucket;
		this.currentDPD = currentDPD;
		this.customerName = customerName;
		this.eMailId = emailID;
		this.emiAmount = emiAmount;
		this.accountMobileNo = accountMobileNo;
		this.mobileNo = mobileNo;
		this.monthStartingBucket = monthStartingBucket;
		this.pos = pos;
		this.productName = productName;
		this.ptpAmount = ptpAmount;
		this.ptpDate = ptpDate;
		this.state = state;
		this.tos = tos;
		this.branch=branch;
	}
	public ArrayList<String> getAccountMobileNo() {
		return accountMobileNo;
	}
	public String getAccountNo() {
		return accountNo;
	}
	public String getAddress() {
		return address;
	}
	public String getArea() {
		return area;
	}
	public String getBranch() {
		return branch;
	}
	public String getCity() {
		return city;
	}
	public int getContractId() {
		return contractId;
	}
	public String getCurrentBucket() {
		return currentBucket;
	}
	public String getCurrentDPD() {
		return currentDPD;
	}
	public String getCustomerName() {
		return customerName;
	}
	public String getEmailID() {
		return eMailId;
	}
	public String getEmiAmount() {
		return emiAmount;
	}
	public String getId() {
		return id;
	}
	public String getMobileNo() {
		return mobileNo;
	}
	public int getMonthStartingBucket() {
		return monthStartingBucket;
	}
	public double getPos() {
		return pos;
	}
	public String getProductName() {
		return productName;
	}
	public double getPtpAmount() {
		return ptpAmount;
	}
	public String getPtpDate() {
		return ptpDate;
	}
	public String getState() {
		return state;
	}
	public double getTos() {
		return tos;
	}
	public void setAccountMobileNo(ArrayList<String> accountMobileNo) {
		this.accountMobileNo = accountMobileNo;
	}
	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public void setBranch(String branch) {
		this.branch = branch;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setContractId(int contractId) {
		this.contractId = contractId;
	}
	public void setCurrentBucket(String currentBucket) {
		this.currentBucket = currentBucket;
	}
	public void setCurrentDPD(String currentDPD) {
		this.currentDPD = currentDPD;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public void setEmailID(String emailID) {
		this.eMailId = emailID;
	}
	public void setEmiAmount(String emiAmount) {
		this.emiAmount = emiAmount;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}
	public void setMonthStartingBucket(int monthStartingBucket) {
		this.monthStartingBucket = monthStartingBucket;
	}
	public void setPos(double pos) {
		this.pos = pos;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public void setPtpAmount(double ptpAmount) {
		this.ptpAmount = ptpAmount;
	}
	public void setPtpDate(String ptpDate) {
		this.ptpDate = ptpDate;
	}
	public void setState(String state) {
		this.state = state;
	}
	public void setTos(double tos) {
		this.tos = tos;
	}
	
	@Override
	public String toString() {
		// Prints every instance field in constructor order. accountMobileNo appears through the
		// list's own toString, for example "[a, b]", or as null when unset.
		return "ApplicationIDDetails [id=" + this.id + ", accountNo=" + this.accountNo
				+ ", address=" + this.address + ", area=" + this.area + ", city=" + this.city
				+ ", contractId=" + this.contractId + ", currentBucket="
				+ this.currentBucket + ", currentDPD=" + this.currentDPD
				+ ", customerName=" + this.customerName + ", emailID="
				+ this.eMailId + ", emiAmount=" + this.emiAmount
				+ ", accountMobileNo=" + this.accountMobileNo + ", mobileNo="
				+ this.mobileNo + ", monthStartingBucket="
				+ this.monthStartingBucket + ", pos=" + this.pos + ", productName="
				+ this.productName + ", ptpAmount=" + this.ptpAmount
				+ ", ptpDate=" + this.ptpDate + ", state=" + this.state
				+ ", tos=" + this.tos + ", branch=" + this.branch+ "]";
	}
	
}
