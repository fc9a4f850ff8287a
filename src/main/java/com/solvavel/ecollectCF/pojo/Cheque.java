/*
 * Holds the cheque part of a receipt as public text fields, each with a matching getter and setter
 * and no checks. Any field may therefore be null or empty until it is set.
 */
package com.solvavel.ecollectCF.pojo;

/**
 * Cheque details of a receipt: drawee bank, branch and city, instrument number and date, MICR and
 * IFSC codes. All text, as the receipt form and the offline store keep them.
 */
public class Cheque {

    public String bankName;
    public String branchName;
    public String bankCity;
    /**
     * Kept as text, an instrument number such as 000123 keeps its leading zeros.
     */
    public String instrumentNo;
    /**
     * Stored as text with no format checked here. Parsing or comparing dates is left to whoever
     * reads it.
     */
    public String instrumentDate;
    public String micrCode;
    public String ifscCode;

    /**
     * Leaves every field null, so a Cheque built this way and never filled reports null from every
     * getter.
     */
    public Cheque() {
    }

    public String getBankCity() {
        return bankCity;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getInstrumentDate() {
        return instrumentDate;
    }

    public String getInstrumentNo() {
        return instrumentNo;
    }

    public String getMicrCode() {
        return micrCode;
    }

    public void setBankCity(String bankCity) {
        this.bankCity = bankCity;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setInstrumentDate(String instrumentDate) {
        this.instrumentDate = instrumentDate;
    }

    public void setInstrumentNo(String instrumentNo) {
        this.instrumentNo = instrumentNo;
    }

    public void setMicrCode(String micrCode) {
        this.micrCode = micrCode;
    }

    /**
     * Wraps each field in single quotes, so an unset field prints as 'null' and an empty one as
     * ''. This makes the two cases easy to tell apart in logs.
     */
    @Override
    public String toString() {
        return "Cheque{" +
                "bankName='" + bankName + '\'' +
                ", branchName='" + branchName + '\'' +
                ", bankCity='" + bankCity + '\'' +
                ", instrumentNo='" + instrumentNo + '\'' +
                ", instrumentDate='" + instrumentDate + '\'' +
                ", micrCode='" + micrCode + '\'' +
                ", ifscCode='" + ifscCode + '\'' +
                '}';
    }
}
