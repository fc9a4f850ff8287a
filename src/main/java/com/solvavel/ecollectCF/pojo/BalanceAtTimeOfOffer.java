/*
 * Holds a monetary amount and a currency reference code as two strings. Neither value is parsed or
 * validated.
 */
package com.solvavel.ecollectCF.pojo;

public class BalanceAtTimeOfOffer {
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
        // The prefix is the literal ClassPojo, not this class's name.
        return "ClassPojo [amount = "+amount+", currencyRefCode = "+currencyRefCode+"]";
    }
}
