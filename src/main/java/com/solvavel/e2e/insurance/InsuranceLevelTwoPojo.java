/*
 * Holds the second page of insurance answers (physician contact and visit details, height, weight,
 * two dates and three yes/no flags) as one mutable Serializable object. InsuranceSuccess reads it
 * from the launching Intent's extras under the key "PART_TWO", copies its values into text views
 * and passes it to InsuranceInfoPdf. Every field is public, so callers can set values directly
 * instead of using the setters. Dates stay as plain text, and no field is checked for format or
 * range.
 */
package com.solvavel.e2e.insurance;

import java.io.Serializable;

import unnamed.UiHelper;

public class InsuranceLevelTwoPojo implements Serializable{

	/**
	 * Java serialization compares this value when reading an object back, and a mismatch throws
	 * InvalidClassException, so writer and reader must agree on it.
	 */
	public static final long serialVersionUID = 1L;
	public String physicianName;
	public String physicianAddress;
	/**
	 * Held as the text typed, so leading zeros and symbols are kept: 0201234567 is stored and
	 * shown as 0201234567.
	 */
	public String physicianTelephoneNum;
	public String physicianSeenReason;
	public String physiciansFinding;
	public String physiciansTreatment;
	/**
	 * Height and weight are floats that default to 0.0 when never set; InsuranceSuccess shows them
	 * by string concatenation, so 172.5f appears as "172.5" and an unset value as "0.0".
	 */
	public float height;
	public float weight;
	/**
	 * Both dates are stored as text with no parsing, so their format is whatever the caller
	 * stored.
	 */
	public String physicianLastSeen;
	public String pregnanceyDate;
	/**
	 * The three flags default to false, so an object that never had them set looks the same as one
	 * that was answered "no".
	 */
	public boolean unexplainedFeverCB;
	public boolean hadXrays;
	public boolean surgicalOperation;
	

	public float getHeight() {
		return height;
	}

	public String getPhysicianAddress() {
		return physicianAddress;
	}

	public String getPhysicianLastSeen() {
		return physicianLastSeen;
	}

	public String getPhysicianName() {
		return physicianName;
	}

	public String getPhysicianSeenReason() {
		return physicianSeenReason;
	}

	public String getPhysicianTelephoneNum() {
		return physicianTelephoneNum;
	}

	public String getPhysiciansFinding() {
		return physiciansFinding;
	}

	public String getPhysiciansTreatment() {
		return physiciansTreatment;
	}

	public String getPregnanceyDate() {
		return pregnanceyDate;
	}

	public float getWeight() {
		return weight;
	}

	public boolean isHadXrays() {
		return hadXrays;
	}

	public boolean isSurgicalOperation() {
		return surgicalOperation;
	}

	public boolean isUnexplainedFeverCB() {
		return unexplainedFeverCB;
	}

	public void setHadXrays(boolean hadXrays) {
		this.hadXrays = hadXrays;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public void setPhysicianAddress(String physicianAddress) {
		this.physicianAddress = physicianAddress;
	}

	public void setPhysicianLastSeen(String physicianLastSeen) {
		this.physicianLastSeen = physicianLastSeen;
	}

	public void setPhysicianName(String physicianName) {
		this.physicianName = physicianName;
	}

	public void setPhysicianSeenReason(String physicianSeenReason) {
		this.physicianSeenReason = physicianSeenReason;
	}

	public void setPhysicianTelephoneNum(String physicianTelephoneNum) {
		this.physicianTelephoneNum = physicianTelephoneNum;
	}

	public void setPhysiciansFinding(String physiciansFinding) {
		this.physiciansFinding = physiciansFinding;
	}

	public void setPhysiciansTreatment(String physiciansTreatment) {
		this.physiciansTreatment = physiciansTreatment;
	}

	public void setPregnanceyDate(String pregnanceyDate) {
		this.pregnanceyDate = pregnanceyDate;
	}

	public void setSurgicalOperation(boolean surgicalOperation) {
		this.surgicalOperation = surgicalOperation;
	}

	public void setUnexplainedFeverCB(boolean unexplainedFeverCB) {
		this.unexplainedFeverCB = unexplainedFeverCB;
	}

	public void setWeight(float weight) {
		this.weight = weight;
	}

	@Override
	public String toString() {
		// Opens with the class name and "[", lists every field as name=value in declaration order,
		// and closes with "]".
		return UiHelper.newBuilder("InsuranceLevelTwoPojo [physicianName=").append(physicianName)
				.append(", physicianAddress=").append(physicianAddress)
				.append(", physicianTelephoneNum=")
				.append(physicianTelephoneNum).append(", physicianSeenReason=")
				.append(physicianSeenReason).append(", physiciansFinding=")
				.append(physiciansFinding).append(", physiciansTreatment=")
				.append(physiciansTreatment).append(", height=").append(height)
				.append(", weight=").append(weight)
				.append(", physicianLastSeen=").append(physicianLastSeen)
				.append(", pregnanceyDate=").append(pregnanceyDate)
				.append(", unexplainedFeverCB=").append(unexplainedFeverCB)
				.append(", hadXrays=").append(hadXrays)
				.append(", surgicalOperation=").append(surgicalOperation)
				.append("]").toString();
	}
}
