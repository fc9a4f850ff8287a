/*
 * Holds one application entry: its lead id, name, number and status, all as text, and has getters
 * only.
 */
package com.solvavel.e2e.pojo.response;

public class AssignedApplicationResponse {
	public String leadId;
	public String applicationName;
	public String applicationNumber;
	public String applicationStatus;

	public String getApplicationName() {
		return applicationName;
	}

	public String getApplicationNumber() {
		return applicationNumber;
	}

	public String getApplicationStatus() {
		return applicationStatus;
	}

	public String getLeadId() {
		return leadId;
	}
}
