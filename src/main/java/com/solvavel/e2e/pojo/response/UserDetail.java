/*
 * The fields have getters only and are filled by deserialization or by direct writes.
 */
package com.solvavel.e2e.pojo.response;

/**
 * Last known location of one user, as the user-location list sends it.
 */
public class UserDetail {
	public String userId;
	public String userName;
	public String mobileNumber;
	public String imei;
	/**
	 * The time of the fix is kept as text, in whatever format it arrives in.
	 */
	public String locationDateTime;
	/**
	 * Primitive doubles, so a missing coordinate reads 0.0 rather than null.
	 */
	public double latitude;
	public double longitude;

	public String getImei() {
		return imei;
	}

	public double getLatitude() {
		return latitude;
	}

	public String getLocationDateTime() {
		return locationDateTime;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}
}
