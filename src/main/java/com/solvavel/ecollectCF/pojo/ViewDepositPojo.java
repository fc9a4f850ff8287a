/*
 * Describes one deposit for viewing: pay-in slip numbers, mode of payment, amount, bank details,
 * deposit and print dates, coordinates, the printer's id, an image name and the list of
 * collections on the slip. Every value except that list is a string with a getter and setter.
 * Serializable lets the whole object, list included, be passed as one, provided
 * PayInSlipCollectionList is serializable too.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class ViewDepositPojo implements Serializable {
    public String id;
    public String payInSlipNo;
    public String modeOfPayment;
    public String amount;
    public String bankName;
    public String bankAccountNo;
    public String dateOfDeposit;
    public String cmsPayInSlipNo;
    public String printedDate;
    public String latitude;
    public String longitude;
    public String printedById;
    /**
     * Exposed through getPayinList and setPayinList, so bean introspection sees a property named
     * payinList, not payInSlipCollectionList.
     */
    public ArrayList<PayInSlipCollectionList> payInSlipCollectionList;

    /**
     * Writes payInSlipImageName, which is declared further down beside its getter. Field order in
     * the source does not change behaviour.
     */
    public void setPayInSlipImageName(String payInSlipImageName) {
        this.payInSlipImageName = payInSlipImageName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPayInSlipNo() {
        return payInSlipNo;
    }

    public void setPayInSlipNo(String payInSlipNo) {
        this.payInSlipNo = payInSlipNo;
    }

    public String getModeOfPayment() {
        return modeOfPayment;
    }

    public void setModeOfPayment(String modeOfPayment) {
        this.modeOfPayment = modeOfPayment;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public String getDateOfDeposit() {
        return dateOfDeposit;
    }

    public void setDateOfDeposit(String dateOfDeposit) {
        this.dateOfDeposit = dateOfDeposit;
    }

    public String getPayInSlipImageName() {
        return payInSlipImageName;
    }

    /**
     * Declared apart from the other fields, but like them it starts null.
     */
    public String payInSlipImageName;

    public String getCmsPayInSlipNo() {
        return cmsPayInSlipNo;
    }

    public void setCmsPayInSlipNo(String cmsPayInSlipNo) {
        this.cmsPayInSlipNo = cmsPayInSlipNo;
    }

    public String getPrintedDate() {
        return printedDate;
    }

    public void setPrintedDate(String printedDate) {
        this.printedDate = printedDate;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getPrintedById() {
        return printedById;
    }

    public void setPrintedById(String printedById) {
        this.printedById = printedById;
    }

    public ArrayList<PayInSlipCollectionList> getPayinList() {
        return payInSlipCollectionList;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to that list show through
     * getPayinList.
     */
    public void setPayinList(ArrayList<PayInSlipCollectionList> list) {
        this.payInSlipCollectionList = list;
    }
}
