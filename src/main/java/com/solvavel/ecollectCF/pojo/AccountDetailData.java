/*
 * Groups an agency account identifier with three nested amount objects: balance at time of offer,
 * discount amount and settlement balance. The bean is mutable, and each public field can be read
 * and written directly or through its paired accessors.
 */
package com.solvavel.ecollectCF.pojo;

public class AccountDetailData {
    public String accountAgencyId;

    public BalanceAtTimeOfOffer balanceAtTimeOfOffer;

    public DiscountAmount discountAmount;

    public SettlementBalance settlementBalance;

    public String getAccountAgencyId ()
    {
        return accountAgencyId;
    }

    public void setAccountAgencyId (String accountAgencyId)
    {
        this.accountAgencyId = accountAgencyId;
    }

    public BalanceAtTimeOfOffer getBalanceAtTimeOfOffer ()
    {
        return balanceAtTimeOfOffer;
    }

    public void setBalanceAtTimeOfOffer (BalanceAtTimeOfOffer balanceAtTimeOfOffer)
    {
        this.balanceAtTimeOfOffer = balanceAtTimeOfOffer;
    }

    public DiscountAmount getDiscountAmount ()
    {
        return discountAmount;
    }

    public void setDiscountAmount (DiscountAmount discountAmount)
    {
        this.discountAmount = discountAmount;
    }

    public SettlementBalance getSettlementBalance ()
    {
        return settlementBalance;
    }

    public void setSettlementBalance (SettlementBalance settlementBalance)
    {
        this.settlementBalance = settlementBalance;
    }

    @Override
    public String toString()
    {
        // The label reads ClassPojo rather than the class name. Fields print in a different order
        // from their declaration, with settlementBalance before discountAmount, and each nested
        // value shows through its own toString, or as null when unset.
        return "ClassPojo [accountAgencyId = "+accountAgencyId+", settlementBalance = "+settlementBalance+", discountAmount = "+discountAmount+", balanceAtTimeOfOffer = "+balanceAtTimeOfOffer+"]";
    }
}
