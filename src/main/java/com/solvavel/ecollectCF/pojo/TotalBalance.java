/*
 * Holds a balance as an amount string and a currency reference code. Both fields are public and
 * left null until set, and no parsing or formatting is done here.
 */
package com.solvavel.ecollectCF.pojo;

public class TotalBalance
{
	public String amount;
	public String currencyRefCode;

	public String getAmount ()
	{
		return amount;
	}

	public void setAmount (String amount)
	{
		this.amount = amount;
	}

	public String getCurrencyRefCode ()
	{
		return currencyRefCode;
	}

	public void setCurrencyRefCode (String currencyRefCode)
	{
		this.currencyRefCode = currencyRefCode;
	}

	@Override
	public String toString()
	{
		return "ClassPojo [amount = "+amount+", currencyRefCode = "+currencyRefCode+"]";
	}
}
