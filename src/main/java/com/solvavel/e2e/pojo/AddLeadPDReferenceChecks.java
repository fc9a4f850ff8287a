/*
 * Holds one reference contact for a lead as strings: first and last name, mobile number and
 * feedback text. AddLeadPDJsonPojo keeps a list of these.
 */
package com.solvavel.e2e.pojo;

public class AddLeadPDReferenceChecks {
    public String Feedback;

    public String FirstName;

    public String LastName;

    /**
     * MobileNo is stored as given, with no format check.
     */
    public String MobileNo;

    public String getFeedback ()
    {
        return Feedback;
    }

    public void setFeedback (String Feedback)
    {
        this.Feedback = Feedback;
    }

    public String getFirstName ()
    {
        return FirstName;
    }

    public void setFirstName (String FirstName)
    {
        this.FirstName = FirstName;
    }

    public String getLastName ()
    {
        return LastName;
    }

    public void setLastName (String LastName)
    {
        this.LastName = LastName;
    }

    public String getMobileNo ()
    {
        return MobileNo;
    }

    public void setMobileNo (String MobileNo)
    {
        this.MobileNo = MobileNo;
    }

    @Override
    public String toString()
    {
        // Output starts with FirstName rather than the first declared field, and prints null for
        // unset fields.
        return new StringBuilder("ClassPojo [FirstName = ").append(FirstName)
                .append(", Feedback = ").append(Feedback)
                .append(", LastName = ").append(LastName)
                .append(", MobileNo = ").append(MobileNo).append("]")
                .toString();
    }
}
