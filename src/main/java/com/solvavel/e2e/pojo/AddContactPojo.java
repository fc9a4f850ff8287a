/*
 * Plain holder of the contact form values. Each of the 34 fields has one setter and there are no
 * getters, so callers fill the object through the setters or the fields, and the serializer reads
 * the fields directly.
 */
package com.solvavel.e2e.pojo;

/**
 * Body of the add-contact and edit-contact requests, serialized by Gson. Every value is text,
 * including the coordinates.
 */
public class AddContactPojo {
	/**
	 * Identifies the contact. By default Gson drops any field left null, so an object whose id was
	 * never set sends no id key.
	 */
	public String id;
	public String firstName;
	public String lastName;
	/**
	 * Date of birth kept as plain text. Nothing here checks its format; the server gets exactly
	 * the string the caller sets.
	 */
	public String dateofBirth;
	public String mobile;
	public String email;
	/**
	 * The employment answer is text, not a boolean, so the exact wording the caller sets is what
	 * gets sent.
	 */
	public String areYouEmployed;
	/**
	 * employersName and employerName are two separate keys. Setting one leaves the other
	 * untouched, and each is sent under its own name.
	 */
	public String employersName;
	public String employerName;
	public String companyName;
	public String organization;
	public String campaignName;
	public String addressLine1;
	public String addressLine2;
	public String pinCode;
	/**
	 * Id and name pairs such as cityId with cityName, or stateId with stateName, are independent
	 * fields. Nothing keeps them consistent, so a caller that changes one should set its partner
	 * too.
	 */
	public String areaId;
	public String cityId;
	public String cityName;
	public String stateId;
	public String stateName;
	public String regionId;
	public String regionName;
	public String nationalityId;
	public String nationality;
	public String branchId;
	public String branchName;
	public String productGroupId;
	public String productGroupName;
	public String productId;
	public String productName;
	public String subProductId;
	public String subProductName;
	/**
	 * The coordinates are strings, so the caller chooses the formatting; for example,
	 * String.valueOf(12.97) gives "12.97".
	 */
	public String latitude;
	public String longitude;

	/**
	 * Every setter only assigns its field. None of them trims, validates or rejects null.
	 */
	public void setAddressLine1(String addressLine1) {
		this.addressLine1 = addressLine1;
	}

	public void setAddressLine2(String addressLine2) {
		this.addressLine2 = addressLine2;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public void setAreYouEmployed(String areYouEmployed) {
		this.areYouEmployed = areYouEmployed;
	}

	public void setBranchId(String branchId) {
		this.branchId = branchId;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public void setCampaignName(String campaignName) {
		this.campaignName = campaignName;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setDateofBirth(String dateofBirth) {
		this.dateofBirth = dateofBirth;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setEmployerName(String employerName) {
		this.employerName = employerName;
	}

	public void setEmployersName(String employersName) {
		this.employersName = employersName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public void setNationalityId(String nationalityId) {
		this.nationalityId = nationalityId;
	}

	public void setOrganization(String organization) {
		this.organization = organization;
	}

	public void setPinCode(String pinCode) {
		this.pinCode = pinCode;
	}

	public void setProductGroupId(String productGroupId) {
		this.productGroupId = productGroupId;
	}

	public void setProductGroupName(String productGroupName) {
		this.productGroupName = productGroupName;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setRegionId(String regionId) {
		this.regionId = regionId;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public void setStateId(String stateId) {
		this.stateId = stateId;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

	public void setSubProductId(String subProductId) {
		this.subProductId = subProductId;
	}

	public void setSubProductName(String subProductName) {
		this.subProductName = subProductName;
	}
}
