/*
 * Holds basic payer details as public fields with plain accessors: a numeric id, the relationship
 * to the customer, panNo, mobileNo, an e-mail id and an image name.
 */
package com.solvavel.ecollectCF.pojo;

import com.solvavel.ecollectCF.enums.RelationWithCustomer;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the runtime derives one from the fields, and
 * any field change breaks reading older serialized data.
 */
public class PaymentBasic implements Serializable {

	public long id;

	public RelationWithCustomer relationshipWithCustomer;

	public String panNo;

	public String mobileNo;

	public String eMailId;

	public String payorImageName;

	public long getId() {
		return id;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public String getPanNo() {
		return panNo;
	}

	public String getPayorImageName() {
		return payorImageName;
	}

	public RelationWithCustomer getRelationshipWithCustomer() {
		return relationshipWithCustomer;
	}

	/**
	 * The e-mail accessors keep the lowercase e after get and set, matching the field name
	 * eMailId.
	 */
	public String geteMailId() {
		return eMailId;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public void setPanNo(String panNo) {
		this.panNo = panNo;
	}

	public void setPayorImageName(String payorImageName) {
		this.payorImageName = payorImageName;
	}

	public void setRelationshipWithCustomer(RelationWithCustomer relationshipWithCustomer) {
		this.relationshipWithCustomer = relationshipWithCustomer;
	}

	public void seteMailId(String eMailId) {
		this.eMailId = eMailId;
	}

	@Override
	public String toString() {
		// Every field is included, panNo, mobileNo and eMailId among them, so logging this object
		// writes those values out.
		return "PaymentBasic [id=" + id + ", relationshipWithCustomer=" + relationshipWithCustomer + ", panNo=" + panNo
				+ ", mobileNo=" + mobileNo + ", eMailId=" + eMailId + ", payorImageName=" + payorImageName + "]";
	}

}
