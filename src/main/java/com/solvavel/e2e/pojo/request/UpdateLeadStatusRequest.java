/*
 * Carries the three values of a lead status update (application status, lead id and workflow name)
 * as strings, each with a getter and a setter. Unset values stay null.
 */
package com.solvavel.e2e.pojo.request;

public class UpdateLeadStatusRequest {
    private String ApplicationStatus;

    public String getApplicationStatus() {
        return ApplicationStatus;
    }

    public void setApplicationStatus(String applicationStatus) {
        ApplicationStatus = applicationStatus;
    }

    public String getLeadId() {
        return LeadId;
    }

    public void setLeadId(String leadId) {
        LeadId = leadId;
    }

    public String getWorkFlowName() {
        return WorkFlowName;
    }

    public void setWorkFlowName(String workFlowName) {
        WorkFlowName = workFlowName;
    }

    private String LeadId;
    private String WorkFlowName;
}
