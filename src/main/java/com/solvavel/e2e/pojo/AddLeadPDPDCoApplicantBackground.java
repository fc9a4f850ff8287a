/*
 * Describes one co-applicant's background as strings: first and last name, education, native city,
 * current residence type and two stability figures. AddLeadPDJsonPojo keeps a list of these.
 */
package com.solvavel.e2e.pojo;

public class AddLeadPDPDCoApplicantBackground {
    /**
     * YearStabilityInCity and YearResidenceStability are text, so a caller that needs numbers must
     * parse them and handle empty or non-numeric values itself.
     */
    public String YearStabilityInCity;

    public String NativeCity;

    /**
     * CurrentResidenceType is free text here, and no fixed set of values is enforced.
     */
    public String CurrentResidenceType;

    public String Education;

    public String FirstName;

    public String LastName;

    public String YearResidenceStability;

    /**
     * The accessors do no trimming or checks, so an empty string set here reads back as an empty
     * string, distinct from null.
     */
    public String getYearStabilityInCity ()
    {
        return YearStabilityInCity;
    }

    public void setYearStabilityInCity (String YearStabilityInCity)
    {
        this.YearStabilityInCity = YearStabilityInCity;
    }

    public String getNativeCity ()
    {
        return NativeCity;
    }

    public void setNativeCity (String NativeCity)
    {
        this.NativeCity = NativeCity;
    }

    public String getCurrentResidenceType ()
    {
        return CurrentResidenceType;
    }

    public void setCurrentResidenceType (String CurrentResidenceType)
    {
        this.CurrentResidenceType = CurrentResidenceType;
    }

    public String getEducation ()
    {
        return Education;
    }

    public void setEducation (String Education)
    {
        this.Education = Education;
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

    public String getYearResidenceStability ()
    {
        return YearResidenceStability;
    }

    public void setYearResidenceStability (String YearResidenceStability)
    {
        this.YearResidenceStability = YearResidenceStability;
    }

    @Override
    public String toString()
    {
        // Printing starts with NativeCity and puts the names last, unlike the declaration order,
        // and each unset field shows as null under the shared ClassPojo label.
        return new StringBuilder("ClassPojo [NativeCity = ")
                .append(NativeCity).append(", Education = ").append(Education)
                .append(", YearResidenceStability = ")
                .append(YearResidenceStability).append(", YearStabilityInCity = ")
                .append(YearStabilityInCity)
                .append(", CurrentResidenceType = ")
                .append(CurrentResidenceType).append(", FirstName = ")
                .append(FirstName).append(", LastName = ").append(LastName)
                .append("]").toString();
    }
}
