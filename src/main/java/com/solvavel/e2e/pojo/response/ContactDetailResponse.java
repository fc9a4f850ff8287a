/*
 * Every field is a String, ids, date of birth and coordinates included, so any conversion is left
 * to the reader. The class has getters only, so its values come from deserialization or from
 * direct writes to the public fields.
 */
package com.solvavel.e2e.pojo.response;

import java.io.Serializable;

/**
 * A contact as the view-contact request returns it. Serializable, so it can travel in a Bundle.
 */
public class ContactDetailResponse implements Serializable {
	public String id;
	public String firstName;
	public String lastName;
	/**
	 * Kept as text in whatever format it arrives in; nothing here parses it.
	 */
	public String dateofBirth;
	public String mobile;
	public String email;
	/**
	 * A text flag, not a boolean, so its value has to be compared as a string.
	 */
	public String areYouEmployed;
	public String employersName;
	public String companyName;
	public String organization;
	public String campaignName;
	/**
	 * addressLine1/addressLine2 and address1/address2 are separate pairs with their own getters;
	 * neither pair is filled from the other.
	 */
	public String addressLine1;
	public String addressLine2;
	public String address1;
	public String address2;
	public String pinCode;
	/**
	 * The area, city, state, nationality, branch, product and sub-product references are ids held
	 * as text; productName and subProductName carry the matching names.
	 */
	public String areaId;
	public String cityId;
	public String stateId;
	public String nationalityId;
	public String branchId;
	public String productId;
	public String productName;
	public String subProductId;
	public String subProductName;
	/**
	 * Coordinates are text here, unlike the doubles of UserDetail, so they must be parsed before
	 * any arithmetic.
	 */
	public String latitude;
	public String longitude;

	public String getAddress1() {
		return address1;
	}

	public String getAddress2() {
		return address2;
	}

	public String getAddressLine1() {
		return addressLine1;
	}

	public String getAddressLine2() {
		return addressLine2;
	}

	public String getAreaId() {
		return areaId;
	}

	public String getAreYouEmployed() {
		return areYouEmployed;
	}

	public String getBranchId() {
		return branchId;
	}

	public String getCampaignName() {
		return campaignName;
	}

	public String getCityId() {
		return cityId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public String getDateofBirth() {
		return dateofBirth;
	}

	public String getEmail() {
		return email;
	}

	public String getEmployersName() {
		return employersName;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getId() {
		return id;
	}

	public String getLastName() {
		return lastName;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getMobile() {
		return mobile;
	}

	public String getNationalityId() {
		return nationalityId;
	}

	public String getOrganization() {
		return organization;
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

	public String getStateId() {
		return stateId;
	}

	public String getSubProductId() {
		return subProductId;
	}

	public String getSubProductName() {
		return subProductName;
	}
}
