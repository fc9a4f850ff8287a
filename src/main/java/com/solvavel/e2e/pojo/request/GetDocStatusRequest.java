/*
 * Carries a single workflow status string for a document status request; if never set, it stays
 * null.
 */
package com.solvavel.e2e.pojo.request;

public class GetDocStatusRequest {
    private String workFlowStatus;

    public String getWorkFlowStatus() {
        return workFlowStatus;
    }

    public void setWorkFlowStatus(String workFlowStatus) {
        this.workFlowStatus = workFlowStatus;
    }
}
