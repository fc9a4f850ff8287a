package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

/**
 * Same four string fields as MyCollectionFlow. With no serialVersionUID declared, Java computes
 * one from the class shape, so adding or renaming a member stops earlier serialized instances from
 * loading. With no toString, printing shows only the class name and hash.
 */
public class MyCollectionFlowPojo implements Serializable {
	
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


}
