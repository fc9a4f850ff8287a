package com.solvavel.e2e.pojo;

/**
 * One applicant row: lead and appointment lists from the server, and the rows that the EMI
 * screens fill in themselves through date and status.
 */
public class ApplicantDetails {
	public String firstName;
	public String lastName;
	public String mobileNumber;
	public String applicationNumber;
	public String applicationStatus;
	public String appointmentDate;
	public String leadCount;
	public String latitude;
	public String longitude;
	public String date;
	public String status;

	public String getApplicationNumber() {
		return applicationNumber;
	}

	public String getApplicationStatus() {
		return applicationStatus;
	}

	public String getAppointmentDate() {
		return appointmentDate;
	}

	public String getDate() {
		return date;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLeadCount() {
		return leadCount;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getMobileNumber() {
		return mobileNumber;
	}

	public String getStatus() {
		return status;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
