/*
 * Holds four strings for an application's status: the status itself, a lead id, remarks and a
 * workflow name, each with a getter and setter over a public field.
 */
package com.solvavel.e2e.pojo.creditCards;

public class ApplicationStatus {

   /**
    * Public, so code can read or write these directly without the accessors; all start as null.
    */
   public String applicationStatus,leadId,Remarks,WorkFlowName;
    public String getApplicationStatus() {
        return applicationStatus;
    }

    public String getLeadId() {
        return leadId;
    }

    public String getRemarks() {
        return Remarks;
    }

    public String getWorkFlowName() {
        return WorkFlowName;
    }

    public void setApplicationStatus(String applicationStatus) {
        this.applicationStatus = applicationStatus;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public void setWorkFlowName(String workFlowName) {
        WorkFlowName = workFlowName;
    }

}
