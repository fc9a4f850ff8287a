/*
 * Holds a document status reply: an id and the next workflow status, both as text, with a getter
 * and a setter for each.
 */
package com.solvavel.e2e.pojo.response;

public class GetDocStatusResponse {
	public String id;
	public String nextWorkFlowStatus;

	public String getId() {
		return id;
	}

	public String getNextWorkFlowStatus() {
		return nextWorkFlowStatus;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setNextWorkFlowStatus(String nextWorkFlowStatus) {
		this.nextWorkFlowStatus = nextWorkFlowStatus;
	}
}
