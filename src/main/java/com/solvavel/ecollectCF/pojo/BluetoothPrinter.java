/*
 * Carries four receipt values (receipt number, account number, payment mode and total) as strings,
 * and can be Java-serialized as a whole. The total stays text, so callers must parse it before any
 * arithmetic or formatting.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

public class BluetoothPrinter implements Serializable {
    public String receiptNo;
    public String accNumber;
    public String modeOfPayment;
    public String totalAmount;

    public String getAccNumber() {
        return accNumber;
    }

    public String getModeOfPayment() {
        return modeOfPayment;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setAccNumber(String accNumber) {
        this.accNumber = accNumber;
    }

    public void setModeOfPayment(String modeOfPayment) {
        this.modeOfPayment = modeOfPayment;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Assigns all four fields; the no-argument form below leaves each one null until its setter
     * runs.
     */
    public BluetoothPrinter(String receiptNo, String accNumber, String modeOfPayment, String totalAmount) {
        this.receiptNo = receiptNo;
        this.accNumber = accNumber;
        this.modeOfPayment = modeOfPayment;
        this.totalAmount = totalAmount;
    }

    public BluetoothPrinter() {
    }

    @Override
    public String toString() {
        // Prints every field bare, so a null shows as the word null, and an empty string leaves
        // nothing between the equals sign and the next comma.
        return "BluetoothPrinter [" +
                "receiptNo=" + receiptNo +
                ", accNumber=" + accNumber +
                ", modeOfPayment=" + modeOfPayment +
                ", totalAmount=" + totalAmount +
                ']';
    }
}
