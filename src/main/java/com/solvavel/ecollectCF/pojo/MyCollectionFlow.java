package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

/**
 * One flow row. All four values, including the percentage, are strings passed through unparsed. It
 * has the same fields as MyCollectionFlowPojo, but with a fixed serialVersionUID and a toString.
 */
public class MyCollectionFlow implements Serializable {
	
	/**
	 * Stays 1L across field changes unless raised by hand.
	 */
	public static final long serialVersionUID = 1L;

	public String flows;
	
	public String unit;
	
	public String pos;
    
    public String posPercentage;

	/**
	 * @return the flows
	 */
	public String getFlows() {
		return flows;
	}

	/**
	 * @return the unit
	 */
	public String getUnit() {
		return unit;
	}

	/**
	 * @return the pos
	 */
	public String getPos() {
		return pos;
	}

	/**
	 * @return the posPercentage
	 */
	public String getPosPercentage() {
		return posPercentage;
	}

	/**
	 * @param flows the flows to set
	 */
	public void setFlows(String flows) {
		this.flows = flows;
	}

	/**
	 * @param unit the unit to set
	 */
	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * @param pos the pos to set
	 */
	public void setPos(String pos) {
		this.pos = pos;
	}

	/**
	 * @param posPercentage the posPercentage to set
	 */
	public void setPosPercentage(String posPercentage) {
		this.posPercentage = posPercentage;
	}

	@Override
	public String toString() {
		return "MyCollectionFlow [flows=" + flows + ", unit=" + unit + ", pos=" + pos + ", posPercentage="
				+ posPercentage + "]";
	}

}
