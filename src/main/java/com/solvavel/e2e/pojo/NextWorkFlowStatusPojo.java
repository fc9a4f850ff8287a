/*
 * Holds an id and a next workflow status name, read through plain getters.
 */
package com.solvavel.e2e.pojo;

public class NextWorkFlowStatusPojo {
	public String id;
	public String nextWorkFlowStatus;

	public String getId() {
		return id;
	}

	public String getNextWorkFlowStatus() {
		return nextWorkFlowStatus;
	}
}
