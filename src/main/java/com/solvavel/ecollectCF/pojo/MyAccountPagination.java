/*
 * Holds one set of accounts as a list of MyAccount entries plus an integer count, with getters,
 * setters and two constructors. The count is stored as given and is never derived from the list's
 * size.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;
import java.util.List;

public class MyAccountPagination implements Serializable{
	
	public static final long serialVersionUID = 6581057528743029562L;

	public List<MyAccount> accountDetails;

	public int count;
	
	public List<MyAccount> getAccountDetails() {
		return accountDetails;
	}

	public int getCount() {
		return count;
	}

	public void setAccountDetails(List<MyAccount> accountDetails) {
		this.accountDetails = accountDetails;
	}

	public void setCount(int count) {
		this.count = count;
	}
	
	public MyAccountPagination() {
		super();
	}

	public MyAccountPagination(List<MyAccount> accountDetails, int count) {
		super();
		this.accountDetails = accountDetails;
		this.count = count;
	}

	@Override
	public String toString() {
		// The text labels the fields myAccounts and accountsCount rather than by their field
		// names.
		return "MyAccountPagination [myAccounts=" + accountDetails + ", accountsCount=" + count + "]";
	}
	
	

}
