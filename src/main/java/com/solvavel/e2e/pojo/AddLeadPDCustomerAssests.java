/*
 * Holds one customer asset entry as strings: its type, investment amount, owner name, proof and
 * purchase year. AddLeadPDJsonPojo keeps a list of these.
 */
package com.solvavel.e2e.pojo;

public class AddLeadPDCustomerAssests {
    public String AssestsType;

    /**
     * The amount and purchase year are kept as text exactly as given, with no parsing, so any
     * arithmetic or date check must convert them first.
     */
    public String InvestmentAmount;

    public String AssetOwnerName;

    public String Proof;

    public String PurchaseYear;

    public String getAssestsType ()
    {
        return AssestsType;
    }

    public void setAssestsType (String AssestsType)
    {
        this.AssestsType = AssestsType;
    }

    public String getInvestmentAmount ()
    {
        return InvestmentAmount;
    }

    public void setInvestmentAmount (String InvestmentAmount)
    {
        this.InvestmentAmount = InvestmentAmount;
    }

    public String getAssetOwnerName ()
    {
        return AssetOwnerName;
    }

    public void setAssetOwnerName (String AssetOwnerName)
    {
        this.AssetOwnerName = AssetOwnerName;
    }

    public String getProof ()
    {
        return Proof;
    }

    public void setProof (String Proof)
    {
        this.Proof = Proof;
    }

    public String getPurchaseYear ()
    {
        return PurchaseYear;
    }

    public void setPurchaseYear (String PurchaseYear)
    {
        this.PurchaseYear = PurchaseYear;
    }

    @Override
    public String toString()
    {
        // Fields print in a different order from their declaration, starting with
        // InvestmentAmount, and unset fields appear as null.
        return new StringBuilder("ClassPojo [InvestmentAmount = ")
                .append(InvestmentAmount).append(", AssetOwnerName = ")
                .append(AssetOwnerName).append(", Proof = ").append(Proof)
                .append(", AssestsType = ").append(AssestsType)
                .append(", PurchaseYear = ").append(PurchaseYear).append("]")
                .toString();
    }
}
