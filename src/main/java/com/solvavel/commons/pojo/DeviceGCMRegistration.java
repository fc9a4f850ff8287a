/*
 * Pairs a registration flag with a registration id string; the flag is false until it is set.
 */
package com.solvavel.commons.pojo;

public class DeviceGCMRegistration {
	
	public boolean registrationStatus;
	public String registrationId;
	
	public String getRegistrationId() {
		return registrationId;
	}
	/**
	 * The boolean getter uses the is-prefix bean convention, giving the property name
	 * registrationStatus.
	 */
	public boolean isRegistrationStatus() {
		return registrationStatus;
	}
	public void setRegistrationId(String registrationId) {
		this.registrationId = registrationId;
	}
	public void setRegistrationStatus(boolean registrationStatus) {
		this.registrationStatus = registrationStatus;
	}
	@Override
	public String toString() {
		return "DeviceGCMRegistration [registrationStatus=" + registrationStatus + ", registrationId=" + registrationId
				+ "]";
	}

}
