/*
 * Groups three double charge amounts, which can be set at construction or later through setters.
 */
package com.solvavel.commons.pojo;

public class PaymentOtherCharges {
	
	
	public double overdueAmount ;
	public double bounceCharges;
	public double penalInterest ;
	
	/**
	 * All three parameters are double, so swapping arguments still compiles; the order is overdue,
	 * bounce, penal.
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

	public double getOverdueAmount() {
		return overdueAmount;
	}
	
	public double getPenalInterest() {
		return penalInterest;
	}

	public void setBounceCharges(double bounceCharges) {
		this.bounceCharges = bounceCharges;
	}

	
	public void setOverdueAmount(double overdueAmount) {
		this.overdueAmount = overdueAmount;
	}


	public void setPenalInterest(double penalInterest) {
		this.penalInterest = penalInterest;
	}


	/**
	 * This is needed because declaring the other constructor removes Java's implicit no-argument
	 * one; the fields then stay 0.0.
	 */
	public PaymentOtherCharges(){
		
	}

}
