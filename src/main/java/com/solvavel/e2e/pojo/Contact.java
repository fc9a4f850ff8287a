/*
 * Read-only view of a contact: public text fields with getters only and no setters. Values come
 * from deserialization or direct field access.
 */
package com.solvavel.e2e.pojo;

/**
 * One row of a contact search result.
 */
public class Contact {
	public String id;
	/**
	 * name and firstName are separate keys, and either may be null. Code that shows one should not
	 * assume the other is set.
	 */
	public String name;
	public String firstName;
	public String mobileNumber;
	public String addressLine1;
	public String addressLine2;
	public String cityName;
	public String pinCode;
	public String productId;
	public String productName;
	/**
	 * Spelled subproductName with a lowercase p, unlike subProductName in other classes. A JSON
	 * key must match this spelling exactly to fill the field.
	 */
	public String subproductName;

	public String getAddressLine1() {
		return addressLine1;
	}

	public String getAddressLine2() {
		return addressLine2;
	}

	public String getCityName() {
		return cityName;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getId() {
		return id;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public String getName() {
		return name;
	}

	public String getPinCode() {
		return pinCode;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public String getSubproductName() {
		return subproductName;
	}
}
