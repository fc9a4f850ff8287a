/*
 * Carries a list of MyDepositSlipPayInSlip results as one Serializable object.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;
import java.util.List;

public class PayInSlipSearchResultObject implements Serializable {

	public static final long serialVersionUID = 512604795746371917L;
	public List<MyDepositSlipPayInSlip> payInSlipList;

	public PayInSlipSearchResultObject() {

	}

	/**
	 * Keeps the given list reference as is; with the no-argument constructor the field stays null
	 * until setPayInSlipList is called.
	 */
	public PayInSlipSearchResultObject(List<MyDepositSlipPayInSlip> payInSlipList) {
		super();
		this.payInSlipList = payInSlipList;
	}

	public List<MyDepositSlipPayInSlip> getPayInSlipList() {
		return payInSlipList;
	}

	public void setPayInSlipList(List<MyDepositSlipPayInSlip> payInSlipList) {
		this.payInSlipList = payInSlipList;
	}

	@Override
	public String toString() {
		// The list's own toString supplies the text for each element.
		return "PayInSlipSearchResultObject [payInSlipList=" + payInSlipList + "]";
	}

}
