/*
 * Holds one dependent's first and last name, age, occupation and relationship as strings, and
 * AddLeadPDJsonPojo keeps a list of these.
 */
package com.solvavel.e2e.pojo;

public class AddLeadPDDependentDetails {
    public String LastName;

    /**
     * Age stays a String, so empty or non-numeric input is stored as is.
     */
    public String Age;

    public String Occupation;

    public String FirstName;

    /**
     * The field and its accessors use the spelling RelationShip, so code that matches on names
     * must use it as written.
     */
    public String RelationShip;

    public String getLastName ()
    {
        return LastName;
    }

    public void setLastName (String LastName)
    {
        this.LastName = LastName;
    }

    public String getAge ()
    {
        return Age;
    }

    public void setAge (String Age)
    {
        this.Age = Age;
    }

    public String getOccupation ()
    {
        return Occupation;
    }

    public void setOccupation (String Occupation)
    {
        this.Occupation = Occupation;
    }

    public String getFirstName ()
    {
        return FirstName;
    }

    public void setFirstName (String FirstName)
    {
        this.FirstName = FirstName;
    }

    public String getRelationShip ()
    {
        return RelationShip;
    }

    public void setRelationShip (String RelationShip)
    {
        this.RelationShip = RelationShip;
    }

    @Override
    public String toString()
    {
        // Output begins with RelationShip and ends with LastName, unlike the declaration order,
        // under the generic ClassPojo label, and null fields print as null.
        return new StringBuilder("ClassPojo [RelationShip = ")
                .append(RelationShip).append(", Age = ").append(Age)
                .append(", Occupation = ").append(Occupation)
                .append(", FirstName = ").append(FirstName)
                .append(", LastName = ").append(LastName).append("]")
                .toString();
    }
}
