/*
 * Gson-annotated holder for a lead count, a list of SearchMyLead entries and a status string, each
 * bound to the JSON key of the same name.
 */
package com.solvavel.e2e.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ApplicantMonthDetails implements Serializable {
	/**
	 * leadCount is an Integer, so a missing key leaves it null rather than 0.
	 */
	@SerializedName("leadCount")
	@Expose
	public Integer leadCount;
	/**
	 * Starts as null, so a payload without this key yields null rather than an empty list.
	 */
	@SerializedName("leadsOutPut")
	@Expose
	public List<SearchMyLead> leadsOutPut = null;
	@SerializedName("applicationStatus")
	@Expose
	public String applicationStatus;

	public String getApplicationStatus() {
		return applicationStatus;
	}

	public Integer getLeadCount() {
		return leadCount;
	}

	public List<SearchMyLead> getLeadsOutPut() {
		return leadsOutPut;
	}

	public void setApplicationStatus(String applicationStatus) {
		this.applicationStatus = applicationStatus;
	}

	public void setLeadCount(Integer leadCount) {
		this.leadCount = leadCount;
	}

	public void setLeadsOutPut(List<SearchMyLead> leadsOutPut) {
		this.leadsOutPut = leadsOutPut;
	}

}
