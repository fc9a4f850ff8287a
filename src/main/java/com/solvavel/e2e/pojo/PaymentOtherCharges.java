/*
 * Holds three extra charge amounts (overdue, bounce and penal interest) plus a numeric id, as a
 * mutable record with getters and setters and no logic.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

public class PaymentOtherCharges implements Serializable{
	
	public long id;
	public double overdueAmount;// label:Overdue Amount :
	public double bounceCharges;// label:Bounce Charges :
	public double penalInterest;//label:Penal Interest :
	
	/**
	 * Sets only the three amounts, so id stays at its default of 0 until setId is called.
	 */
	public PaymentOtherCharges(double overdueAmount, double bounceCharges, double penalInterest) {
		super();
		this.overdueAmount = overdueAmount;
		this.bounceCharges = bounceCharges;
		this.penalInterest = penalInterest;
	}
	
	public PaymentOtherCharges(){
		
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
		// Unlike the constructor, this includes id, so an object built with the three-argument
		// constructor prints id=0.
		return "PaymentOtherCharges [id=" + id + ", overdueAmount=" + overdueAmount + ", bounceCharges="
				+ bounceCharges + ", penalInterest=" + penalInterest + "]";
	}
	

}
