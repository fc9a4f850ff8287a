/*
 * Holds the details of one pay-in slip: identifiers, bank and branch, deposit date, account number
 * and holder, payment mode, amount, an image string and a status. Every value except amount is a
 * string, so dates and statuses are kept as given, with no parsing or checks. Each field is public
 * and can be reached directly or through the getters and setters. The cmsPayInSlipId field is
 * reachable under two names, as the accessors below show.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

public class MyDepositSlipPayInSlip implements Serializable {

    public String id;
    public String cmsPayInSlipId;
    public String bankName;
    public String branchName;
    public String dateOfDeposit;
    public String bankAccountNo;
    public String accountHolderName;
    public String modeOfPayment;
    /**
     * This is the only numeric field. The no-argument constructor leaves it at 0.0 rather than
     * null, so an unset amount cannot be told apart from a zero deposit.
     */
    public double amount;
    public String payerImage;
    public String status;

    public MyDepositSlipPayInSlip(){}

    /**
     * Takes the eleven values in field-declaration order and stores each one unchanged.
     */
    public MyDepositSlipPayInSlip(String id, String cmsPayInSlipId, String bankName, String branchName, String dateOfDeposit, String bankAccountNo, String accountHolderName, String modeOfPayment, double amount, String payerImage, String status) {
        this.id = id;
        this.cmsPayInSlipId = cmsPayInSlipId;
        this.bankName = bankName;
        this.branchName = branchName;
        this.dateOfDeposit = dateOfDeposit;
        this.bankAccountNo = bankAccountNo;
        this.accountHolderName = accountHolderName;
        this.modeOfPayment = modeOfPayment;
        this.amount = amount;
        this.payerImage = payerImage;
        this.status = status;
    }

    public String getAccountHolderName() {
        return accountHolderName;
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

    public String getBranchName() {
        return branchName;
    }

    public String getCmsPayInSlipId() {
        return cmsPayInSlipId;
    }

    /**
     * Reads cmsPayInSlipId, the same field getCmsPayInSlipId returns; there is no separate
     * slip-number field in this class.
     */
    public String getCmsPayInSlipNo() {
        return cmsPayInSlipId;
    }

    public String getDateOfDeposit() {
        return dateOfDeposit;
    }

    public String getId() {
        return id;
    }

    public String getModeOfPayment() {
        return modeOfPayment;
    }

    public String getPayerImage() {
        return payerImage;
    }

    public String getStatus() {
        return status;
    }

    public void setAccountHolderName(String accountHolderName) {
        this.accountHolderName = accountHolderName;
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

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setCmsPayInSlipId(String cmsPayInSlipId) {
        this.cmsPayInSlipId = cmsPayInSlipId;
    }

    /**
     * Writes cmsPayInSlipId, the same field setCmsPayInSlipId writes, so a value set through
     * either setter is returned by both getCmsPayInSlipId and getCmsPayInSlipNo.
     */
    public void setCmsPayInSlipNol(String cmsPayInSlipId) {
        this.cmsPayInSlipId = cmsPayInSlipId;
    }

    public void setDateOfDeposit(String dateOfDeposit) {
        this.dateOfDeposit = dateOfDeposit;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModeOfPayment(String modeOfPayment) {
        this.modeOfPayment = modeOfPayment;
    }

    public void setPayerImage(String payerImage) {
        this.payerImage = payerImage;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // amount is converted from double to text, so an amount of 1500 prints as 1500.0.
        return "MyDepositSlipPayInSlip [id=" + id + ", cmsPayInSlipId=" + cmsPayInSlipId + ", bankName=" + bankName + ", branchName=" +
                branchName + ", dateOfDeposit=" + dateOfDeposit + ", bankAccountNo=" + bankAccountNo + ", accountHolderName=" + accountHolderName +
                ", modeOfPayment=" + modeOfPayment + ", amount=" + amount + ", payerImage=" + payerImage + ", status=" + status + "]";
    }
}
