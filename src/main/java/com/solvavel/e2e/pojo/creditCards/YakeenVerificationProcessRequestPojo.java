/*
 * Carries the date of birth, ID number, lead id and workflow name for a verification process
 * request, as public strings with matching getters and setters.
 */
package com.solvavel.e2e.pojo.creditCards;

public class YakeenVerificationProcessRequestPojo {

     /**
      * Capitalized public fields that the setters assign directly; all start null and no format is
      * checked.
      */
     public String DateOfBirth,IDNumber,LeadId,WorkflowName;

    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public String getIDNumber() {
        return IDNumber;
    }

    public String getLeadId() {
        return LeadId;
    }

    public String getWorkflowName() {
        return WorkflowName;
    }

    public void setDateOfBirth(String dateOfBirth) {
        DateOfBirth = dateOfBirth;
    }

    public void setIDNumber(String IDNumber) {
        this.IDNumber = IDNumber;
    }

    public void setLeadId(String leadId) {
        LeadId = leadId;
    }

    public void setWorkflowName(String workflowName) {
        WorkflowName = workflowName;
    }
}
