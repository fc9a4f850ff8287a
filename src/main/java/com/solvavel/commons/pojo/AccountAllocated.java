/*
 * Holds an int id and an account number, plus a full name and an optional AccountDetails
 * reference, as public mutable fields with plain getters and setters. Nothing here links the id or
 * account number to the details object, so each is set independently.
 */
package com.solvavel.commons.pojo;

public class AccountAllocated {
	public int id;
	/**
	 * Marked transient, so serialization that honors the modifier leaves this reference out and
	 * restores it as null.
	 */
	public transient AccountDetails accountDetails;
    public String accountNo;
    public String fullName ;

	
	
	public AccountAllocated(int id, String accountNo) {		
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

    /**
     * The no-argument form leaves id at 0 and the other three fields null until set.
     */
    public AccountAllocated() {}
}
