/*
 * Holds the answers for a self-employed business record in seventeen String fields. Each field is
 * public and also has a plain getter and setter, and toString renders all of them in one line.
 * Nothing is validated, parsed or defaulted here. Every field starts as null until a setter or a
 * direct assignment fills it, and values that look like numbers or dates stay text.
 */
package com.solvavel.e2e.pojo;

public class AddLeadPDSelfEmployed {
	
	public String BusinessStabilityProof;
	/**
	 * Day counts are kept as text, so a caller comparing CreditAllowedDays with CreditAvailedDays
	 * must parse them first; compared as strings, "30" sorts before "7".
	 */
	public String CreditAllowedDays;
	public String CreditAvailedDays;
	public String Constitution;
	public String RawMaterials;
	public String PreviousBusiness;
	public String BusinessType;
	public String Remarks;
	public String BusinessName;
	/**
	 * Stored as an unparsed string with no format enforced here, so whatever date layout the
	 * caller supplied is kept as given.
	 */
	public String BusinessProofDate;
	public String TotalBusinessYear;
	/**
	 * Amounts are text as well; this class applies no rounding, currency handling or numeric
	 * check.
	 */
	public String InHandStockAmount;
	public String ShopOwnerShip;
	public String BusinessOtherAddress;
	public String ProductName;
	public String StockValueJustification;
	public String BusinessAddress;
	/**
	 * Getters return the field as it is, so a getter and a direct read of the public field always
	 * agree, and an unset field comes back as null.
	 */
	public String getBusinessAddress() {
		return BusinessAddress;
	}
	public String getBusinessName() {
		return BusinessName;
	}
	public String getBusinessOtherAddress() {
		return BusinessOtherAddress;
	}
	public String getBusinessProofDate() {
		return BusinessProofDate;
	}
	public String getBusinessStabilityProof() {
		return BusinessStabilityProof;
	}
	public String getBusinessType() {
		return BusinessType;
	}
	public String getConstitution() {
		return Constitution;
	}
	public String getCreditAllowedDays() {
		return CreditAllowedDays;
	}
	public String getCreditAvailedDays() {
		return CreditAvailedDays;
	}
	public String getInHandStockAmount() {
		return InHandStockAmount;
	}
	public String getPreviousBusiness() {
		return PreviousBusiness;
	}
	public String getProductName() {
		return ProductName;
	}
	public String getRawMaterials() {
		return RawMaterials;
	}
	public String getRemarks() {
		return Remarks;
	}
	public String getShopOwnerShip() {
		return ShopOwnerShip;
	}
	public String getStockValueJustification() {
		return StockValueJustification;
	}
	public String getTotalBusinessYear() {
		return TotalBusinessYear;
	}
	/**
	 * The setter parameters start lower-case while the fields start with a capital, so the plain
	 * assignment reaches the field without a this prefix. If a parameter were renamed to match its
	 * field exactly, the assignment would assign the parameter to itself.
	 */
	public void setBusinessAddress(String businessAddress) {
		BusinessAddress = businessAddress;
	}
	public void setBusinessName(String businessName) {
		BusinessName = businessName;
	}
	public void setBusinessOtherAddress(String businessOtherAddress) {
		BusinessOtherAddress = businessOtherAddress;
	}
	public void setBusinessProofDate(String businessProofDate) {
		BusinessProofDate = businessProofDate;
	}
	public void setBusinessStabilityProof(String businessStabilityProof) {
		BusinessStabilityProof = businessStabilityProof;
	}
	public void setBusinessType(String businessType) {
		BusinessType = businessType;
	}
	public void setConstitution(String constitution) {
		Constitution = constitution;
	}
	public void setCreditAllowedDays(String creditAllowedDays) {
		CreditAllowedDays = creditAllowedDays;
	}
	public void setCreditAvailedDays(String creditAvailedDays) {
		CreditAvailedDays = creditAvailedDays;
	}
	public void setInHandStockAmount(String inHandStockAmount) {
		InHandStockAmount = inHandStockAmount;
	}
	public void setPreviousBusiness(String previousBusiness) {
		PreviousBusiness = previousBusiness;
	}
	public void setProductName(String productName) {
		ProductName = productName;
	}
	public void setRawMaterials(String rawMaterials) {
		RawMaterials = rawMaterials;
	}
	public void setRemarks(String remarks) {
		Remarks = remarks;
	}
	public void setShopOwnerShip(String shopOwnerShip) {
		ShopOwnerShip = shopOwnerShip;
	}
	public void setStockValueJustification(String stockValueJustification) {
		StockValueJustification = stockValueJustification;
	}
	public void setTotalBusinessYear(String totalBusinessYear) {
		TotalBusinessYear = totalBusinessYear;
	}
	@Override
	public String toString() {
		// Lists the fields in declaration order under the label ClassPojo rather than the class
		// name, and string concatenation prints unset fields as null.
		return "ClassPojo [BusinessStabilityProof = " + BusinessStabilityProof
				+ ", CreditAllowedDays = " + CreditAllowedDays
				+ ", CreditAvailedDays = " + CreditAvailedDays
				+ ", Constitution = " + Constitution + ", RawMaterials = "
				+ RawMaterials + ", PreviousBusiness = " + PreviousBusiness
				+ ", BusinessType = " + BusinessType + ", Remarks = " + Remarks
				+ ", BusinessName = " + BusinessName
				+ ", BusinessProofDate = " + BusinessProofDate
				+ ", TotalBusinessYear = " + TotalBusinessYear
				+ ", InHandStockAmount = " + InHandStockAmount
				+ ", ShopOwnerShip = " + ShopOwnerShip
				+ ", BusinessOtherAddress = " + BusinessOtherAddress
				+ ", ProductName = " + ProductName
				+ ", StockValueJustification = " + StockValueJustification
				+ ", BusinessAddress = " + BusinessAddress + "]";
	}
	
	
	
	
}
