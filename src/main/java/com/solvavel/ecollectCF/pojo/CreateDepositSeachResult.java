/*
 * Holds one deposit search row: batch and bank identifiers, payment mode, dates, acknowledgement
 * fields, issuer, a receipt count and an amount, plus an isChecked flag. The class can be
 * Java-serialized as a whole. Unlike the other fields, amount is a double, so callers can add it
 * directly, while receiptcount stays text.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

public class CreateDepositSeachResult implements Serializable{

    public String id;
    public String batchCode;
    /**
     * A double starts at 0.0 when unset and stores binary fractions, so 0.1 + 0.2 gives
     * 0.30000000000000004. Round before showing or comparing totals.
     */
    public double amount;
    public String agency;
    public String bankName;
    public String modeOfPayment;
    public String createdDate;
    public String bankAccountNo;
    public String status;
    /**
     * Keeps the spelling branchAcknowleged in the field and its accessors.
     */
    public String branchAcknowleged;
    public String acknowledgedBy;
    public String receiptIssuedBy;
    /**
     * The count is kept as a String, so parse it before arithmetic; as text, "10" sorts before
     * "9".
     */
    public String receiptcount;
    /**
     * Defaults to false and, because it is not transient, is serialized with the row.
     */
    public boolean isChecked;

    public String getAcknowledgedBy() {
        return acknowledgedBy;
    }

    public String getAgency() {
        return agency;
    }

    public double getAmount() {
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

    public String getReceiptIssuedBy() {
        return receiptIssuedBy;
    }

    public String getReceiptcount() {
        return receiptcount;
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

    public void setAmount(double amount) {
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

    public void setReceiptIssuedBy(String receiptIssuedBy) {
        this.receiptIssuedBy = receiptIssuedBy;
    }

    public void setReceiptcount(String receiptcount) {
        this.receiptcount = receiptcount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The accessor pair isChecked and setChecked gives the bean property the name checked.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
