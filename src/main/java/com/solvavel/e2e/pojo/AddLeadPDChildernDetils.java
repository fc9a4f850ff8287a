/*
 * Holds one child's name, age, occupation and occupation place as strings, and AddLeadPDJsonPojo
 * keeps a list of these.
 */
package com.solvavel.e2e.pojo;

public class AddLeadPDChildernDetils {
    public String Name;

	/**
	 * Age is a String, so no numeric check or parsing happens here.
	 */
	public String Age;

	public String OccupationPlace;

	public String Occupation;

	public String getAge ()
	{
		return Age;
	}

	public void setAge (String Age)
	{
		this.Age = Age;
	}

	public String getName ()
	{
		return Name;
	}

	public void setName (String Name)
	{
		this.Name = Name;
	}

	public String getOccupation ()
	{
		return Occupation;
	}

	public void setOccupation (String Occupation)
	{
		this.Occupation = Occupation;
	}

	public String getOccupationPlace ()
	{
		return OccupationPlace;
	}

	public void setOccupationPlace (String OccupationPlace)
	{
		this.OccupationPlace = OccupationPlace;
	}

	@Override
	public String toString()
	{
		// The prefix is the fixed label ClassPojo rather than the class name, so the printed text
		// alone does not show which type produced it.
		return new StringBuilder("ClassPojo [Name = ").append(Name).append(", Age = ")
				.append(Age).append(", OccupationPlace = ")
				.append(OccupationPlace).append(", Occupation = ")
				.append(Occupation).append("]").toString();
	}
}
