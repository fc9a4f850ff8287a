/*
 * Holds an agency's id, code, first name, city and type as public String fields with plain getters
 * and setters, none of which check or convert a value.
 */
package com.solvavel.commons.pojo;

public class AgencyDetails {
	
	public String id;
	public String agencyCode;
	public String firstName;
	public String city;
	public String agencyType;
	public String getAgencyCode() {
		return agencyCode;
	}
	public String getAgencyType() {
		return agencyType;
	}
	public String getCity() {
		return city;
	}
	public String getFirstName() {
		return firstName;
	}
	public String getId() {
		return id;
	}
	public void setAgencyCode(String agencyCode) {
		this.agencyCode = agencyCode;
	}
	public void setAgencyType(String agencyType) {
		this.agencyType = agencyType;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * Lists all five fields in bracket form in declaration order, and any field never set prints
	 * as null.
	 */
	@Override
	public String toString() {
		return "AgencyDetails [id=" + id + ", agencyCode=" + agencyCode + ", firstName=" + firstName + ", city=" + city
				+ ", agencyType=" + agencyType + "]";
	}
}
