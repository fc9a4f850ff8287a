/*
 * Holds one allocated account as an id and account number plus an optional full name, with an
 * attached AccountDetails object for the fuller record. The two-argument constructor fills only id
 * and accountNo, so fullName and accountDetails stay null until their setters run.
 */
package com.solvavel.e2e.pojo;

/**
 * Wrapper class for the Allocated Accounts to store the FullName , main account no.
 */
public class AccountAllocated {

	public String id;
	public String accountNo;
	public String fullName;
	/**
	 * Marked transient, so Gson with default settings leaves it out of JSON in both directions;
	 * callers attach it with setAccountDetails, and toString prints it through
	 * AccountDetails.toString or as null.
	 */
	public transient AccountDetails accountDetails;

	public AccountAllocated() {
	}

	public AccountAllocated(String id, String accountNo) {
		this.id = id;
		this.accountNo = accountNo;
	}

	public AccountDetails getAccountDetails() {
		return accountDetails;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public String getFullName() {
		return fullName;
	}

	public String getId() {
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

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return new StringBuilder("AccountAllocated [id=").append(id).append(", accountNo=")
				.append(accountNo).append(", fullName=").append(fullName)
				.append(", accountDetails=").append(accountDetails).append("]")
				.toString();
	}

}
