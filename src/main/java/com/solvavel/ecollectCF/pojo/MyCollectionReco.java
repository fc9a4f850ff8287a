package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

/**
 * One reco row. pos, unit and rorPercentage are all strings, and nothing here validates their
 * content. Callers do any parsing or formatting.
 */
public class MyCollectionReco implements Serializable {
	
	/**
	 * Stays 1L across field changes unless raised by hand.
	 */
	public static final long serialVersionUID = 1L;

	public String reco;
	
	public String pos;
	
	public String unit;
    
    public String rorPercentage;

	/**
	 * @return the reco
	 */
	public String getReco() {
		return reco;
	}

	/**
	 * @return the pos
	 */
	public String getPos() {
		return pos;
	}

	/**
	 * @return the unit
	 */
	public String getUnit() {
		return unit;
	}

	/**
	 * @return the rorPercentage
	 */
	public String getRorPercentage() {
		return rorPercentage;
	}

	/**
	 * @param reco the reco to set
	 */
	public void setReco(String reco) {
		this.reco = reco;
	}

	/**
	 * @param pos the pos to set
	 */
	public void setPos(String pos) {
		this.pos = pos;
	}

	/**
	 * @param unit the unit to set
	 */
	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * @param rorPercentage the rorPercentage to set
	 */
	public void setRorPercentage(String rorPercentage) {
		this.rorPercentage = rorPercentage;
	}

	@Override
	public String toString() {
		return "MyCollectionReco [reco=" + reco + ", pos=" + pos + ", unit=" + unit + ", rorPercentage="
				+ rorPercentage + "]";
	}

}
