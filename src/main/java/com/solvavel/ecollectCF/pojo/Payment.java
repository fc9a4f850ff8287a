/*
 * Holds one payment's receipt number, amount, date, collector, mode and instrument bank details,
 * and moves it between Android components through Parcelable. writeToParcel writes the ten fields
 * in a fixed order, and the Payment(Parcel) constructor, which CREATOR calls when unparcelling,
 * reads them back in that same order. Any field added or reordered must change both methods
 * together, or values land in the wrong fields.
 */
package com.solvavel.ecollectCF.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class Payment implements Parcelable {
    public String receiptNo;
    public double amount;
    public String paymentDate;
    public String collectorName;
    public String collectionMode;
    public String instrumentNo;
    public String bankName;
    public String branchName;
    public String branchCity;
    public String ifscCode;
    
    /**
     * Static and not final, so every instance shares it and it can be reassigned.
     */
    public static String TAG = "Payment pojo class";

    public Payment() {

    }

    public double getAmount() {
        return amount;
    }

    /**
     * The bank-city accessors read and write the branchCity field, and toString labels it
     * bankCity, so the property name and the field name differ.
     */
    public String getBankCity() {
        return branchCity;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getCollectionMode() {
        return collectionMode;
    }

    public String getCollectorName() {
        return collectorName;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getInstrumentNo() {
        return instrumentNo;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
    
    public void setBankCity(String bankCity) {
        this.branchCity = bankCity;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setCollectionMode(String collectionMode) {
        this.collectionMode = collectionMode;
    }

    public void setCollectorName(String collectorName) {
        this.collectorName = collectorName;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public void setInstrumentNo(String instrumentNo) {
        this.instrumentNo = instrumentNo;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }
    
    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

	@Override
	public String toString() {
		return "Payment [amount=" + amount + ", paymentDate=" + paymentDate + ", collectorName=" + collectorName
				+ ", collectionMode=" + collectionMode + ", instrumentNo=" + instrumentNo + ", bankName=" + bankName
				+ ", branchName=" + branchName + ", receiptNo=" + receiptNo + ", bankCity=" + branchCity + ", IfscCode=" + ifscCode
				+ "]";
	}
    
	@Override
	public int describeContents() {
		// Zero signals that the parcel holds no file descriptors.
		return 0;
	}
	
    @Override
    public void writeToParcel(Parcel out, int flags) {
    	// This order must match the reads in Payment(Parcel). amount is the only double, written
    	// with writeDouble between the first two strings.
    	out.writeString(receiptNo);
    	out.writeDouble(amount);
    	out.writeString(paymentDate);
        out.writeString(collectorName);
        out.writeString(collectionMode);
        out.writeString(instrumentNo);
        out.writeString(bankName);
        out.writeString(branchName);
        out.writeString(branchCity);
        out.writeString(ifscCode);
    }
    
    /**
     * Android finds this field through reflection by its exact name, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<Payment> CREATOR
            = new Parcelable.Creator<Payment>() {
        @Override
        public Payment createFromParcel(Parcel in) {
            return new Payment(in);
        }

        @Override
        public Payment[] newArray(int size) {
            // Returns an array whose slots are all null.
            return new Payment[size];
        }
    };

    /**
     * Reads the fields in the order writeToParcel wrote them; readString yields null wherever a
     * null String was written.
     */
    public Payment(Parcel in) {
        receiptNo = in.readString();
        amount = in.readDouble();
        paymentDate = in.readString();
        collectorName = in.readString();
        collectionMode = in.readString();
        instrumentNo = in.readString();
        bankName = in.readString();
        branchName = in.readString();
        branchCity = in.readString();
        ifscCode = in.readString();
    }
    
}
