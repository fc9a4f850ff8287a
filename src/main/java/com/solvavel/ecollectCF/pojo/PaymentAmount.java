/*
 * Pairs an amount with a currency reference code, both held as Strings with no parsing.
 */
package com.solvavel.ecollectCF.pojo;

public class PaymentAmount {

	public String amount;

	public String currencyRefCode;

	public String getAmount() {
		return amount;
	}

	public String getCurrencyRefCode() {
		return currencyRefCode;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setCurrencyRefCode(String currencyRefCode) {
		this.currencyRefCode = currencyRefCode;
	}

	@Override
	public String toString() {
		// The output begins with ClassPojo, not with this class's name.
		return "ClassPojo [amount = " + amount + ", currencyRefCode = " + currencyRefCode + "]";
	}
}
