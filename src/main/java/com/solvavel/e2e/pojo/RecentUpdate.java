/*
 * Holds a recent update's name, phone number, product and address as text, read through getters
 * only. There are no setters, so values come from deserialization or direct field access.
 */
package com.solvavel.e2e.pojo;

public class RecentUpdate {
	public String firstName;
	public String phoneNo;
	public String product;
	public String addressLine1;
	public String addressLine2;
	public String city;
	public String zipCode;

	public String getAddressLine1() {
		return addressLine1;
	}

	public String getAddressLine2() {
		return addressLine2;
	}

	public String getCity() {
		return city;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public String getProduct() {
		return product;
	}

	public String getZipCode() {
		return zipCode;
	}
}
