/*
 * Holds one allocated account as a mutable bean: a numeric id, an account number and a customer
 * name. It also carries an optional AccountDetails record, which is attached through its setter
 * because neither constructor takes it.
 */
package com.solvavel.ecollectCF.pojo;

public class AccountAllocated {

	public int id;
	public String accountNo;
	public String fullName;
	/**
	 * Marked transient, so Java serialization and any serializer that honours the modifier skip
	 * it, yet toString still prints it through AccountDetails.toString.
	 */
	public transient AccountDetails accountDetails;
	
	public AccountAllocated(int id, String accountNo) {
		this.id = id;
		this.accountNo = accountNo;
	}
	
	public AccountAllocated() {}

	public AccountDetails getAccountDetails() {
		return accountDetails;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public String getFullName() {
		return fullName;
	}

	public int getId() {
		return id;
	}

	public void setAccountDetails(AccountDetails accountDetails) {
		this.accountDetails = accountDetails;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public void setId(int id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return "AccountAllocated [id=" + id + ", accountNo=" + accountNo + ", fullName=" + fullName
				+ ", accountDetails=" + accountDetails + "]";
	}	
	
}
