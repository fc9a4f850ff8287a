/*
 * Pairs an amount with a currency reference code, both kept as text, so an amount such as "150.00"
 * comes back exactly as set.
 */
package com.solvavel.ecollectCF.pojo;

public class SettlementBalance {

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
