/*
 * Carries one collection record as Strings: the account and customer, receipt, and amounts split
 * into overdue, penal, bounce and foreclosure parts. It also holds instrument and drawee details,
 * the collector's identity and contact, and deposit branch data. A boolean isChecked rides along
 * and, as a plain non-transient field, is written by Java serialization with the record. No field
 * is computed from another, so any total must be derived by the caller.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

public class CollectionDetails implements Serializable{

    /**
     * Fields are public as well as exposed through accessors, so a write can bypass the setters.
     * The setters add no checks, so both routes have the same effect.
     */
    public String id;
    public String accountNo;
    public String customerName;
    public String receiptNo;
    public String receiptDate;
    /**
     * amount, bounceCharges, overdueAmount, foreclosureAmount and penalAmount are all text.
     * Compared as strings, "100" sorts before "99", the opposite of their numeric order, so parse
     * them before comparing or summing.
     */
    public String amount;
    /**
     * mircCode is stored as given; nothing here validates its length or content.
     */
    public String mircCode;
    public String batchId;
    public String collectorMobileNo;
    public String collectorId;
    public String collectorEMail;
    /**
     * Spelled collectorFistName, and the accessors keep that spelling.
     */
    public String collectorFistName;
    public String product;
    public String bounceCharges;
    public String overdueAmount;
    public String foreclosureAmount;
    public String penalAmount;
    public String instrumentNo;
    /**
     * paymentMode is separate from the instrument fields below. Nothing here clears or sets those
     * fields when the mode changes.
     */
    public String paymentMode;
    public String draweeBank;
    public String draweeBranch;
    /**
     * instrumentDate and receiptDate are text, and no date format is enforced here.
     */
    public String instrumentDate;
    /**
     * The last and middle names are separate from collectorFistName; nothing here joins them into
     * a full name.
     */
    public String collectorLastName;
    public String collectorMiddleName;
    /**
     * depositBankBranch and depositBranchName are two independent values; setting one does not
     * update the other.
     */
    public String depositBankBranch;
    public String depositBranchName;
    /**
     * receivedAtAgency and status are free text, and no allowed values are checked.
     */
    public String receivedAtAgency;
    public String status;
    /**
     * Keeps the casing ifSCCode, so the accessors are getIfSCCode and setIfSCCode.
     */
    public String ifSCCode;
    /**
     * Defaults to false. isChecked() and setChecked expose it as the bean property checked, not
     * isChecked.
     */
    public boolean isChecked;


    public String getAccountNo() {
        return accountNo;
    }

    public String getAmount() {
        return amount;
    }

    public String getBatchId() {
        return batchId;
    }

    public String getBounceCharges() {
        return bounceCharges;
    }

    public String getCollectorEMail() {
        return collectorEMail;
    }

    public String getCollectorFistName() {
        return collectorFistName;
    }

    public String getCollectorId() {
        return collectorId;
    }

    public String getCollectorLastName() {
        return collectorLastName;
    }

    public String getCollectorMiddleName() {
        return collectorMiddleName;
    }

    public String getCollectorMobileNo() {
        return collectorMobileNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDepositBankBranch() {
        return depositBankBranch;
    }

    public String getDepositBranchName() {
        return depositBranchName;
    }

    public String getDraweeBank() {
        return draweeBank;
    }

    public String getDraweeBranch() {
        return draweeBranch;
    }

    public String getForeclosureAmount() {
        return foreclosureAmount;
    }

    public String getId() {
        return id;
    }

    public String getIfSCCode() {
        return ifSCCode;
    }

    public String getInstrumentDate() {
        return instrumentDate;
    }

    public String getInstrumentNo() {
        return instrumentNo;
    }

    public String getMircCode() {
        return mircCode;
    }

    public String getOverdueAmount() {
        return overdueAmount;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getPenalAmount() {
        return penalAmount;
    }

    public String getProduct() {
        return product;
    }

    public String getReceiptDate() {
        return receiptDate;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public String getReceivedAtAgency() {
        return receivedAtAgency;
    }

    public String getStatus() {
        return status;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public void setBounceCharges(String bounceCharges) {
        this.bounceCharges = bounceCharges;
    }

    public void setCollectorEMail(String collectorEMail) {
        this.collectorEMail = collectorEMail;
    }

    public void setCollectorFistName(String collectorFistName) {
        this.collectorFistName = collectorFistName;
    }

    public void setCollectorId(String collectorId) {
        this.collectorId = collectorId;
    }

    public void setCollectorLastName(String collectorLastName) {
        this.collectorLastName = collectorLastName;
    }

    public void setCollectorMiddleName(String collectorMiddleName) {
        this.collectorMiddleName = collectorMiddleName;
    }

    public void setCollectorMobileNo(String collectorMobileNo) {
        this.collectorMobileNo = collectorMobileNo;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDepositBankBranch(String depositBankBranch) {
        this.depositBankBranch = depositBankBranch;
    }

    public void setDepositBranchName(String depositBranchName) {
        this.depositBranchName = depositBranchName;
    }

    public void setDraweeBank(String draweeBank) {
        this.draweeBank = draweeBank;
    }

    public void setDraweeBranch(String draweeBranch) {
        this.draweeBranch = draweeBranch;
    }

    public void setForeclosureAmount(String foreclosureAmount) {
        this.foreclosureAmount = foreclosureAmount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIfSCCode(String ifSCCode) {
        this.ifSCCode = ifSCCode;
    }

    public void setInstrumentDate(String instrumentDate) {
        this.instrumentDate = instrumentDate;
    }

    public void setInstrumentNo(String instrumentNo) {
        this.instrumentNo = instrumentNo;
    }

    public void setMircCode(String mircCode) {
        this.mircCode = mircCode;
    }

    public void setOverdueAmount(String overdueAmount) {
        this.overdueAmount = overdueAmount;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPenalAmount(String penalAmount) {
        this.penalAmount = penalAmount;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setReceiptDate(String receiptDate) {
        this.receiptDate = receiptDate;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public void setReceivedAtAgency(String receivedAtAgency) {
        this.receivedAtAgency = receivedAtAgency;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        // Assigns the field directly; the parameter name differs, so no this is needed.
        isChecked = checked;
    }

}
