/*
 * Pairs a pay-in slip code with its ID as two Strings, filled through the two-argument constructor
 * or the setters.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

public class PayInSlipList implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized instances readable across compatible field
	 * changes.
	 */
	public static final long serialVersionUID = -8818430445264240735L;
	public String payInSlipCode;
	public String payInSlipID;

	public PayInSlipList() {

	}

	/**
	 * Argument order is code first, then ID; swapping them still compiles because both are
	 * Strings.
	 */
	public PayInSlipList(String payInSlipCode, String payInSlipID) {
		super();
		this.payInSlipCode = payInSlipCode;
		this.payInSlipID = payInSlipID;
	}

	public String getPayInSlipCode() {
		return payInSlipCode;
	}

	public String getPayInSlipID() {
		return payInSlipID;
	}

	public void setPayInSlipCode(String payInSlipCode) {
		this.payInSlipCode = payInSlipCode;
	}

	public void setPayInSlipID(String payInSlipID) {
		this.payInSlipID = payInSlipID;
	}

	@Override
	public String toString() {
		return "PayInSlipList [payInSlipCode=" + payInSlipCode + ", payInSlipID=" + payInSlipID + "]";
	}

}
