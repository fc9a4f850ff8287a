/*
 * Carries the detail record for one allocated account: a numeric id and contract id, the account
 * number, contact fields, the customer name and two double amounts. The getters and setters only
 * read and write the public fields, and toString lists every field in declaration order.
 */
package com.solvavel.e2e.pojo;

/**
 * Wrapper class for the Allocated Account Details
 */
public class AccountDetails {

	/**
	 * The int and double fields are primitives, so an unset value reads as 0 or 0.0 rather than
	 * null, and a zero id or amount cannot be told apart from a missing one.
	 */
	public int id;
	public String accountNo;
	public int contractId;
	public String eMailId;
	public String mobileNo;
	public String customerName;
	public double ptpAmount;
	public double emiAmount;

	public String getAccountNo() {
		return accountNo;
	}

	public int getContractId() {
		return contractId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public double getEmiAmount() {
		return emiAmount;
	}

	public int getId() {
		return id;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public double getPtpAmount() {
		return ptpAmount;
	}

	/**
	 * The accessor pair is spelled geteMailId and seteMailId, so code that finds getters by name
	 * must use this exact form.
	 */
	public String geteMailId() {
		return eMailId;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public void setContractId(int contractId) {
		this.contractId = contractId;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setEmiAmount(double emiAmount) {
		this.emiAmount = emiAmount;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public void setPtpAmount(double ptpAmount) {
		this.ptpAmount = ptpAmount;
	}

	public void seteMailId(String eMailId) {
		this.eMailId = eMailId;
	}

	@Override
	public String toString() {
		return new StringBuilder("AccountDetails [id=").append(id).append(", accountNo=")
				.append(accountNo).append(", contractId=").append(contractId)
				.append(", eMailId=").append(eMailId).append(", mobileNo=")
				.append(mobileNo).append(", customerName=").append(customerName)
				.append(", ptpAmount=").append(ptpAmount).append(", emiAmount=")
				.append(emiAmount).append("]").toString();
	}

}
