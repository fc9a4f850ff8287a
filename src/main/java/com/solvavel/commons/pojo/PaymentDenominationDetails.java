/*
 * Records the bank, branch, instrument number and payment mode together with five int counters and
 * one double for a single payment.
 */
package com.solvavel.commons.pojo;

import com.solvavel.commons.enums.PaymentMode;

public class PaymentDenominationDetails {

	public String bankName;
	public String branchName;
	/**
	 * The int fields start at 0, and the setters accept any int, including negatives.
	 */
	public int d1000x;
	public int d100x;
	public int d20x;
	public int d500x;
	public int d50x;
	public String instrumentNo;
	/**
	 * Holds a PaymentMode enum constant, or null when it was never set.
	 */
	public PaymentMode paymentMode;
	/**
	 * Unlike the int fields, this is a double, so it can hold fractions; it starts at 0.0.
	 */
	public double dOther;

	public String getBankName() {
		return bankName;
	}

	public String getBranchName() {
		return branchName;
	}

	public int getD1000x() {
		return d1000x;
	}

	public int getD100x() {
		return d100x;
	}

	public int getD20x() {
		return d20x;
	}

	public int getD500x() {
		return d500x;
	}

	public int getD50x() {
		return d50x;
	}

	public String getInstrumentNo() {
		return instrumentNo;
	}

	public PaymentMode getPaymentMode() {
		return paymentMode;
	}

	/**
	 * The accessor names keep the field's lowercase d after get and set.
	 */
	public double getdOther() {
		return dOther;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public void setD1000x(int d1000x) {
		this.d1000x = d1000x;
	}

	public void setD100x(int d100x) {
		this.d100x = d100x;
	}

	public void setD20x(int d20x) {
		this.d20x = d20x;
	}

	public void setD500x(int d500x) {
		this.d500x = d500x;
	}

	public void setD50x(int d50x) {
		this.d50x = d50x;
	}

	public void setInstrumentNo(String instrumentNo) {
		this.instrumentNo = instrumentNo;
	}

	public void setPaymentMode(PaymentMode paymentMode) {
		this.paymentMode = paymentMode;
	}

	public void setdOther(double dOther) {
		this.dOther = dOther;
	}
}
