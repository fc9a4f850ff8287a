/*
 * Wraps a list of PayInSlipList entries as one Serializable object.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;
import java.util.List;

public class PayInSlipListDetails implements Serializable {

	public static final long serialVersionUID = 2623913120007363283L;
	public List<PayInSlipList> payInSlipList;

	public PayInSlipListDetails() {

	}

	/**
	 * Stores the caller's list reference rather than a copy, so later changes to that list show
	 * through getPayInSlipList; the no-argument constructor leaves the field null.
	 */
	public PayInSlipListDetails(List<PayInSlipList> payInSlipList) {
		super();
		this.payInSlipList = payInSlipList;
	}

	public List<PayInSlipList> getPayInSlipList() {
		return payInSlipList;
	}

	public void setPayInSlipList(List<PayInSlipList> payInSlipList) {
		this.payInSlipList = payInSlipList;
	}

	@Override
	public String toString() {
		return "PayInSlipListDetails [payInSlipList=" + payInSlipList + "]";
	}

}
