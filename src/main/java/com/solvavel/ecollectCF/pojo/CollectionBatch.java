/*
 * Holds one batch record as eleven public String fields, including the amount, status and
 * acknowledgement values, and can be Java-serialized whole. No constructor is declared, so the
 * implicit no-argument one leaves every field null until a setter or a direct field write fills
 * it.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

public class CollectionBatch implements Serializable{

    public String id;
    public String batchCode;
    /**
     * The amount is text, so comparing or summing batches needs parsing first; 80.00 and 80 are
     * different values of this field.
     */
    public String amount;
    public String agency;
    public String bankName;
    public String modeOfPayment;
    public String createdDate;
    public String bankAccountNo;
    /**
     * Status is free text; no set of allowed values is enforced here.
     */
    public String status;
    /**
     * Spelled branchAcknowleged, and the getter and setter keep that spelling, so callers must use
     * it as written.
     */
    public String branchAcknowleged;
    public String acknowledgedBy;

    public String getAcknowledgedBy() {
        return acknowledgedBy;
    }

    public String getAgency() {
        return agency;
    }

    public String getAmount() {
        return amount;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public String getBranchAcknowleged() {
        return branchAcknowleged;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getId() {
        return id;
    }

    public String getModeOfPayment() {
        return modeOfPayment;
    }

    public String getStatus() {
        return status;
    }

    public void setAcknowledgedBy(String acknowledgedBy) {
        this.acknowledgedBy = acknowledgedBy;
    }

    public void setAgency(String agency) {
        this.agency = agency;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public void setBranchAcknowleged(String branchAcknowleged) {
        this.branchAcknowleged = branchAcknowleged;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModeOfPayment(String modeOfPayment) {
        this.modeOfPayment = modeOfPayment;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
