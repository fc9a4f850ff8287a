/*
 * Carries a workflow name, an application status, a list of user ids and a lead id through getters
 * and setters, with only the default constructor and no logic.
 */
package com.solvavel.e2e.pojo;

import java.util.ArrayList;

public class PostAppStatusJson {
	public String WorkFlowName;
	public String ApplicationStatus;
	/**
	 * The list is stored and returned as the same reference, so changes a caller makes to it after
	 * setUserIds or getUserIds show up in this object.
	 */
	public ArrayList<String> UserIds;
	public String LeadId;
	public String getApplicationStatus() {
		return ApplicationStatus;
	}
	public String getLeadId() {
		return LeadId;
	}
	public ArrayList<String> getUserIds() {
		return UserIds;
	}
	public String getWorkFlowName() {
		return WorkFlowName;
	}
	public void setApplicationStatus(String applicationStatus) {
		ApplicationStatus = applicationStatus;
	}
	public void setLeadId(String leadId) {
		LeadId = leadId;
	}
	public void setUserIds(ArrayList<String> userIds) {
		UserIds = userIds;
	}
	public void setWorkFlowName(String workFlowName) {
		WorkFlowName = workFlowName;
	}
}
