/*
 * Describes one named entry for a sub-product, with its classification and whether it is required,
 * in a mutable bean whose public fields mirror its getters and setters.
 */
package com.solvavel.e2e.pojo;

public class LevelData {

	public String Classification;

	/**
	 * Defaults to false, so an entry that is never set reads as not required.
	 */
	public boolean IsRequired;

	public String Name;

	public String SubProductId;

	public LevelData() {
	}

	public String getClassification() {
		return Classification;
	}

	public String getName() {
		return Name;
	}

	public String getSubProductId() {
		return SubProductId;
	}

	/**
	 * Named isIsRequired because the boolean getter puts an is prefix on the property name
	 * IsRequired.
	 */
	public boolean isIsRequired() {
		return IsRequired;
	}

	public void setClassification(String classification) {
		Classification = classification;
	}

	public void setIsRequired(boolean isRequired) {
		IsRequired = isRequired;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setSubProductId(String subProductId) {
		SubProductId = subProductId;
	}

	@Override
	public String toString() {
		return "LevelData [SubProductId=" + SubProductId + ", Name=" + Name + ", Classification=" + Classification
				+ ", IsRequired=" + IsRequired + "]";
	}

}
