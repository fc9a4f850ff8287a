/*
 * Wraps a single bank name string, set through either constructor or the setter.
 */
package com.solvavel.e2e.pojo;

public class BankNamePojo 
{
	/**
	 * The field is named bankname, but the accessors use BankName and the toString label reads
	 * bankName.
	 */
	public String bankname;

	public BankNamePojo() 
	{
		super();
	}

	/**
	 * @return bankName
	 */
	public String getBankName() {
		return bankname;
	}

	/**
	 * @param bankname
	 */
	public void setBankName(String bankname) {
		this.bankname = bankname;
	}

	/**
	 * @param bankname
	 */
	public BankNamePojo(String bankname) {
		super();
		this.bankname = bankname;
	}

	@Override
	public String toString() {
		return "BankNamePojo [bankName=" + bankname + "]";
	}
}
