/*
 * Pairs an account number with one AccountFeedback_ record, which Gson maps to a JSON object with
 * the keys accountFeedback and accountNo.
 */
package com.solvavel.e2e.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccountFeedback {

	@SerializedName("accountFeedback")
	@Expose
	public AccountFeedback_ accountFeedback;
	@SerializedName("accountNo")
	@Expose
	public String accountNo;

	/**
	 * 
	 * @return The accountFeedback
	 */
	public AccountFeedback_ getAccountFeedback() {
		return accountFeedback;
	}

	/**
	 * 
	 * @param accountFeedback
	 *            The accountFeedback
	 */
	public void setAccountFeedback(AccountFeedback_ accountFeedback) {
		this.accountFeedback = accountFeedback;
	}

	/**
	 * 
	 * @return The accountNo
	 */
	public String getAccountNo() {
		return accountNo;
	}

	/**
	 * 
	 * @param accountNo
	 *            The accountNo
	 */
	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

}
