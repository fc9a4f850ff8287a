/*
 * Holds one lead address record: String ids, a type, residential address parts, a parallel set of
 * office parts, a deletion flag and a tracking state, all public. An instance can be created empty
 * and filled through setters, or filled in one call through the twenty-one-argument constructor,
 * whose parameters follow field declaration order. Implementing Serializable lets instances be
 * written with Java serialization.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

/**
 * Java serialization writes every non-transient field, so any field added here must itself be
 * serializable. The current fields are all String or boolean, which are.
 */
public class LeadAddress implements Serializable {

	/**
	 * id and leadId are Strings here, unlike the int ids in other classes of this package, so they
	 * compare as text.
	 */
	public String id;

	public String leadId;

	public String type;

	public String addressLine1;

	public String addressLine2;

	public String landMark;

	public String area;

	public String city;
	
	public String state;

	public String zipCode;

	public String country;

	/**
	 * The office fields mirror the residential ones but are stored separately. Nothing copies one
	 * set into the other, so a record can carry both sets at once.
	 */
	public String officeAddressLine1;

	public String officeAddressLine2;

	public String officeLandMark;

	public String officeArea;

	public String officeCity;
	
	public String officeState;

	public String officeZipCode;

	public String officeCountry;

	/**
	 * The field is named isDeleted while its accessors are isDeleted() and setDeleted, which
	 * bean-style tools read as a property called deleted. Direct field access still uses
	 * isDeleted.
	 */
	public boolean isDeleted;

	public String trackingState;

	/**
	 * This constructor must be declared explicitly because declaring the full constructor below
	 * removes Java's implicit no-argument one. Code that creates an empty instance and then calls
	 * setters depends on it.
	 */
	public LeadAddress() {
	}

	public String getAddressLine1() {
		return addressLine1;
	}

	public String getAddressLine2() {
		return addressLine2;
	}

	public String getArea() {
		return area;
	}

	public String getCity() {
		return city;
	}

	public String getCountry() {
		return country;
	}

	public String getId() {
		return id;
	}

	public String getLandMark() {
		return landMark;
	}

	public String getLeadId() {
		return leadId;
	}

	public String getOfficeAddressLine1() {
		return officeAddressLine1;
	}

	public String getOfficeAddressLine2() {
		return officeAddressLine2;
	}

	public String getOfficeArea() {
		return officeArea;
	}

	public String getOfficeCity() {
		return officeCity;
	}

	public String getOfficeCountry() {
		return officeCountry;
	}

	public String getOfficeLandMark() {
		return officeLandMark;
	}

	public String getOfficeState() {
		return officeState;
	}

	public String getOfficeZipCode() {
		return officeZipCode;
	}

	public String getState() {
		return state;
	}

	public String getTrackingState() {
		return trackingState;
	}

	public String getType() {
		return type;
	}

	public String getZipCode() {
		return zipCode;
	}

	public boolean isDeleted() {
		return isDeleted;
	}

	public void setAddressLine1(String addressLine1) {
		this.addressLine1 = addressLine1;
	}

	public void setAddressLine2(String addressLine2) {
		this.addressLine2 = addressLine2;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setDeleted(boolean isDeleted) {
		this.isDeleted = isDeleted;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLandMark(String landMark) {
		this.landMark = landMark;
	}

	public void setLeadId(String leadId) {
		this.leadId = leadId;
	}

	public void setOfficeAddressLine1(String officeAddressLine1) {
		this.officeAddressLine1 = officeAddressLine1;
	}

	public void setOfficeAddressLine2(String officeAddressLine2) {
		this.officeAddressLine2 = officeAddressLine2;
	}

	public void setOfficeArea(String officeArea) {
		this.officeArea = officeArea;
	}

	public void setOfficeCity(String officeCity) {
		this.officeCity = officeCity;
	}

	public void setOfficeCountry(String officeCountry) {
		this.officeCountry = officeCountry;
	}

	public void setOfficeLandMark(String officeLandMark) {
		this.officeLandMark = officeLandMark;
	}

	public void setOfficeState(String officeState) {
		this.officeState = officeState;
	}

	public void setOfficeZipCode(String officeZipCode) {
		this.officeZipCode = officeZipCode;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setTrackingState(String trackingState) {
		this.trackingState = trackingState;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	/**
	 * Fields print in declaration order: residential parts first, then office parts, then
	 * isDeleted and trackingState.
	 */
	@Override
	public String toString() {
		return "LeadAddress [id=" + id + ", leadId=" + leadId + ", type="
				+ type + ", addressLine1=" + addressLine1 + ", addressLine2="
				+ addressLine2 + ", landMark=" + landMark + ", area=" + area
				+ ", city=" + city + ", state=" + state + ", zipCode="
				+ zipCode + ", country=" + country + ", officeAddressLine1="
				+ officeAddressLine1 + ", officeAddressLine2="
				+ officeAddressLine2 + ", officeLandMark=" + officeLandMark
				+ ", officeArea=" + officeArea + ", officeCity=" + officeCity
				+ ", officeState=" + officeState + ", officeZipCode="
				+ officeZipCode + ", officeCountry=" + officeCountry
				+ ", isDeleted=" + isDeleted + ", trackingState="
				+ trackingState + "]";
	}

	/**
	 * Arguments are matched by position, and nineteen of the twenty-one are Strings. Swapping two
	 * adjacent String arguments, such as city and state, still compiles and stores each value in
	 * the other field.
	 */
	public LeadAddress(String id, String leadId, String type,
			String addressLine1, String addressLine2, String landMark,
			String area, String city, String state, String zipCode,
			String country, String officeAddressLine1,
			String officeAddressLine2, String officeLandMark,
			String officeArea, String officeCity, String officeState,
			String officeZipCode, String officeCountry, boolean isDeleted,
			String trackingState) {
		super();
		this.id = id;
		this.leadId = leadId;
		this.type = type;
		this.addressLine1 = addressLine1;
		this.addressLine2 = addressLine2;
		this.landMark = landMark;
		this.area = area;
		this.city = city;
		this.state = state;
		this.zipCode = zipCode;
		this.country = country;
		this.officeAddressLine1 = officeAddressLine1;
		this.officeAddressLine2 = officeAddressLine2;
		this.officeLandMark = officeLandMark;
		this.officeArea = officeArea;
		this.officeCity = officeCity;
		this.officeState = officeState;
		this.officeZipCode = officeZipCode;
		this.officeCountry = officeCountry;
		this.isDeleted = isDeleted;
		this.trackingState = trackingState;
	}
}
