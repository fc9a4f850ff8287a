/*
 * Holds the fields of one settlement request as public strings and lists, with a getter and setter
 * pair for each, so a caller can fill it field by field and hand it on whole. Because it
 * implements Serializable, an instance can be written out as one object, but only if LoanAccount
 * and SettlementDocuments are serializable too, since both are held in fields that are not
 * transient. Values such as settlementAmount are kept as text, so any parsing or range check
 * happens outside this class.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SettlementRequestPojo implements Serializable {
    public String otp;
    public String verificationCode;
    public String countrycode;
    public String mobileNumber;
    public String emailId;
    public String applicationName;
    public String settlementAmount;
    public String panNumber;
    public String remarks;
    /**
     * Declared as ArrayList rather than List, so setLoanAccounts accepts only an ArrayList, and a
     * caller holding another List type must copy it into one first.
     */
    public ArrayList<LoanAccount> loanAccounts;
    /**
     * Starts null, so getDocuments returns null until setDocuments is called, and readers must
     * check for null before iterating.
     */
    public List<SettlementDocuments> Documents = null;

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getCountrycode() {
        return countrycode;
    }

    public void setCountrycode(String countrycode) {
        this.countrycode = countrycode;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public String getSettlementAmount() {
        return settlementAmount;
    }

    public void setSettlementAmount(String settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    public String getPanNumber() {
        return panNumber;
    }

    public void setPanNumber(String panNumber) {
        this.panNumber = panNumber;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public ArrayList<LoanAccount> getLoanAccounts() {
        return loanAccounts;
    }

    public void setLoanAccounts(ArrayList<LoanAccount> loanAccounts) {
        this.loanAccounts = loanAccounts;
    }

    public List<SettlementDocuments> getDocuments() {
        return Documents;
    }

    /**
     * The parameter is lower-case documents while the field is Documents, so the assignment needs
     * no this qualifier and the two names do not clash.
     */
    public void setDocuments(List<SettlementDocuments> documents) {
        Documents = documents;
    }

    @Override
    public String toString() {
        // Fields are joined in declaration order, loanAccounts is rendered through its own
        // toString, and a null String field prints as the text null.
        return "SettlementRequestPojo{" +
                "otp='" + otp + '\'' +
                ", verificationCode='" + verificationCode + '\'' +
                ", countrycode='" + countrycode + '\'' +
                ", mobileNumber='" + mobileNumber + '\'' +
                ", emailId='" + emailId + '\'' +
                ", applicationName='" + applicationName + '\'' +
                ", settlementAmount='" + settlementAmount + '\'' +
                ", panNumber='" + panNumber + '\'' +
                ", remarks='" + remarks + '\'' +
                ", loanAccounts=" + loanAccounts +
                '}';
    }
}
