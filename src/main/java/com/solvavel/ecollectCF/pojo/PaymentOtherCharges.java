/*
 * Holds an id and three charge amounts as doubles, set through the three-argument constructor or
 * the setters.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

public class PaymentOtherCharges implements Serializable {

	public long id;

	/**
	 * Each charge is a double defaulting to 0.0, so an unset charge reads as zero rather than as
	 * missing.
	 */
	public double overdueAmount;

	public double bounceCharges;

	public double penalInterest;

	public PaymentOtherCharges() {
	}

	/**
	 * Sets only the three charges; id keeps its default of 0 until setId is called.
	 */
	public PaymentOtherCharges(double overdueAmount, double bounceCharges, double penalInterest) {
		super();
		this.overdueAmount = overdueAmount;
		this.bounceCharges = bounceCharges;
		this.penalInterest = penalInterest;
	}

	public double getBounceCharges() {
		return bounceCharges;
	}

	public long getId() {
		return id;
	}

	public double getOverdueAmount() {
		return overdueAmount;
	}

	public double getPenalInterest() {
		return penalInterest;
	}

	public void setBounceCharges(double bounceCharges) {
		this.bounceCharges = bounceCharges;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setOverdueAmount(double overdueAmount) {
		this.overdueAmount = overdueAmount;
	}

	public void setPenalInterest(double penalInterest) {
		this.penalInterest = penalInterest;
	}

	@Override
	public String toString() {
		// Includes id, so an instance built with the three-argument constructor prints id=0.
		return "PaymentOtherCharges [id=" + id + ", overdueAmount=" + overdueAmount + ", bounceCharges="
				+ bounceCharges + ", penalInterest=" + penalInterest + "]";
	}

}
