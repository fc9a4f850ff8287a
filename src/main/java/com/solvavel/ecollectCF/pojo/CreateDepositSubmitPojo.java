/*
 * Assembles a deposit submission: holder, bank, branch and account, slip image name, amount,
 * deposit date, payment mode, a pay-in slip number, coordinates and a list of batch ids. Every
 * scalar is text, including the amount and the coordinates, and the class can be Java-serialized
 * along with its list. Field names match the sample keys listed inside the class, including their
 * capital initials, except latitude and longitude, which are lower case in both.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class CreateDepositSubmitPojo implements Serializable{

    /**
     * "AccountHolderName": "ABCD",
     * "BankName": "BOB",
     * "BranchName": "",
     * "DepositSlipImageName": "Image_26_May_2017_21_14_16181.jpg",
     * "Amount": "80.00",
     * "DateOfDeposit": "2017-05-25",
     * "ModeOfPayment": "Cheque",
     * "BankAccountNo": "11111111111",
     * "CMSPayInSlipNo": "122",
     * "BatchIds"
     * :
     * ["0b5ef170-d3bb-4b52-8849-d0f51a6c9646"]
     * "latitude": "17.1619"
     * "longitude": "18.2341"
     */

    public String AccountHolderName;
    public String BankName;
    public String BranchName;
    public String DepositSlipImageName;
    /**
     * Kept as text such as 80.00, so the decimal form is whatever the caller supplies.
     */
    public String Amount;
    public String DateOfDeposit;
    public String ModeOfPayment;
    public String BankAccountNo;
    public String CMSPayInSlipNo;
    /**
     * Null until setBatchIds runs. getBatchIds returns this same list object, so adding to the
     * returned list changes this submission.
     */
    public ArrayList<String> BatchIds;
    /**
     * Coordinates are strings, so formatting and precision come from the caller.
     */
    public String latitude;
    public String longitude;

    public String getAccountHolderName() {
        return AccountHolderName;
    }

    public String getAmount() {
        return Amount;
    }

    public String getBankAccountNo() {
        return BankAccountNo;
    }

    public String getBankName() {
        return BankName;
    }

    public ArrayList<String> getBatchIds() {
        return BatchIds;
    }

    public String getBranchName() {
        return BranchName;
    }

    public String getCMSPayInSlipNo() {
        return CMSPayInSlipNo;
    }

    public String getDateOfDeposit() {
        return DateOfDeposit;
    }

    public String getDepositSlipImageName() {
        return DepositSlipImageName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getModeOfPayment() {
        return ModeOfPayment;
    }

    public void setAccountHolderName(String accountHolderName) {
        AccountHolderName = accountHolderName;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public void setBankAccountNo(String bankAccountNo) {
        BankAccountNo = bankAccountNo;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public void setBatchIds(ArrayList<String> batchIds) {
        // Stores the caller's list by reference without copying, so later changes to that list
        // show up here.
        BatchIds = batchIds;
    }

    public void setBranchName(String branchName) {
        BranchName = branchName;
    }

    public void setCMSPayInSlipNo(String CMSPayInSlipNo) {
        // The parameter has exactly the field's name, so this is required here, unlike in the
        // other capitalised setters.
        this.CMSPayInSlipNo = CMSPayInSlipNo;
    }

    public void setDateOfDeposit(String dateOfDeposit) {
        DateOfDeposit = dateOfDeposit;
    }

    public void setDepositSlipImageName(String depositSlipImageName) {
        DepositSlipImageName = depositSlipImageName;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setModeOfPayment(String modeOfPayment) {
        ModeOfPayment = modeOfPayment;
    }
}
