/*
 * Groups one payment's mode, bank, branch, instrument number and date, micrCode and
 * foreclosureAmount with six int fields and one double field, all public with plain accessors. No
 * method here validates or combines the values, and toString prints every field.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

public class PaymentDenominationDetails implements Serializable {

	public String paymentMode;

	public String bankName;

	public String branchName;

	public String instrumentNo;

	/**
	 * A double that defaults to 0.0 when unset.
	 */
	public double foreclosureAmount;

	/**
	 * A String here, whereas PayInSlipCollectionList keeps its instrumentDate as a double, so
	 * moving a value between the two needs a conversion.
	 */
	public String instrumentDate;

	/**
	 * The six int fields d1000x through d10x default to 0 and accept any int, negatives included,
	 * because the setters store values unchanged.
	 */
	public int d1000x;

	public int d500x;

	public int d100x;

	public int d50x;

	public int d20x;

	public int d10x;

	/**
	 * Unlike the six int fields, dOther is a double, so it can hold a fraction.
	 */
	public double dOther;

	public String micrCode;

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

	public int getD10x() {
		return d10x;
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

	public double getForeclosureAmount() {
		return foreclosureAmount;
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

	public String getPaymentMode() {
		return paymentMode;
	}

	/**
	 * getdOther keeps the lowercase d after get, while the int accessors capitalise it, as in
	 * getD1000x.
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

	public void setD10x(int d10x) {
		this.d10x = d10x;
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

	public void setForeclosureAmount(double foreclosureAmount) {
		this.foreclosureAmount = foreclosureAmount;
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

	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}

	public void setdOther(double dOther) {
		this.dOther = dOther;
	}

	@Override
	public String toString() {
		return "PaymentDenominationDetails [paymentMode=" + paymentMode + ", bankName=" + bankName + ", branchName="
				+ branchName + ", instrumentNo=" + instrumentNo + ", foreclosureAmount=" + foreclosureAmount
				+ ", instrumentDate=" + instrumentDate + ", d1000x=" + d1000x + ", d500x=" + d500x + ", d100x=" + d100x
				+ ", d50x=" + d50x + ", d20x=" + d20x + ", d10x=" + d10x + ", dOther=" + dOther + ", micrCode="
				+ micrCode + "]";
	}

}
