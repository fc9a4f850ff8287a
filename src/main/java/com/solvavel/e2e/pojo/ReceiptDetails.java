/*
 * Gathers everything recorded for one receipt: an integer amount, account and receipt numbers, a
 * physical receipt number, payer type, and references to contract payment documents, denomination
 * details, other charges, basic payment data, location and donor address. It is a plain holder
 * with getters, setters and two constructors. Nested objects are stored as given, so a caller that
 * changes them later changes what this object holds.
 */
package com.solvavel.e2e.pojo;

import java.util.List;

public class ReceiptDetails {
	
	/**
	 * The amount is an int, so it holds whole units only, unlike the double amounts in
	 * PaymentDenominationDetails and PaymentOtherCharges.
	 */
	public int amount;//label:Amount :
	public String accountNo;//label:Account No    
	/**
	 * Receipt also has a receiptNo, and nothing here keeps the two in step, so a caller that
	 * builds both must set each one.
	 */
	public String receiptNo;//label:Receipt No 
	
	/**
	 * The field and its accessors keep the spelling physcicalReceiptNo, so any code that maps by
	 * name must use that spelling.
	 */
	public String physcicalReceiptNo;//label:Physical Receipt No
	
	public List<ContractPaymentDocuments> contractPaymentDocs;
	public PaymentDenominationDetails paymentDenominationDetails;
	public PaymentOtherCharges paymentOtherCharges;
	public PaymentBasic paymentBasic;
	public LocationDetails location;
	public String payerType;//label:Payer Type :
	/**
	 * The field and its accessors use donarAddress, while the type is DonorAddress.
	 */
	public DonorAddress donarAddress;//label:Donar  Address :
	
	

	/**
	 * Leaves every reference null and amount at 0.
	 */
	public ReceiptDetails() {
		
	}

	public String getAccountNo() {
		return accountNo;
	}

	public int getAmount() {
		return amount;
	}

	public List<ContractPaymentDocuments> getContractPaymentDocs() {
		return contractPaymentDocs;
	}

	public DonorAddress getDonarAddress() {
		return donarAddress;
	}

	public LocationDetails getLocation() {
		return location;
	}

	public String getPayerType() {
		return payerType;
	}

	public PaymentBasic getPaymentBasic() {
		return paymentBasic;
	}

	public PaymentDenominationDetails getPaymentDenominationDetails() {
		return paymentDenominationDetails;
	}

	public PaymentOtherCharges getPaymentOtherCharges() {
		return paymentOtherCharges;
	}

	public String getPhyscicalReceiptNo() {
		return physcicalReceiptNo;
	}

	public String getReceiptNo() {
		return receiptNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setContractPaymentDocs(List<ContractPaymentDocuments> contractPaymentDocs) {
		this.contractPaymentDocs = contractPaymentDocs;
	}

	public void setDonarAddress(DonorAddress donarAddress) {
		this.donarAddress = donarAddress;
	}

	public void setLocation(LocationDetails location) {
		this.location = location;
	}

	public void setPayerType(String payerType) {
		this.payerType = payerType;
	}

	public void setPaymentBasic(PaymentBasic paymentBasic) {
		this.paymentBasic = paymentBasic;
	}

	public void setPaymentDenominationDetails(PaymentDenominationDetails paymentDenominationDetails) {
		this.paymentDenominationDetails = paymentDenominationDetails;
	}

	public void setPaymentOtherCharges(PaymentOtherCharges paymentOtherCharges) {
		this.paymentOtherCharges = paymentOtherCharges;
	}

	public void setPhyscicalReceiptNo(String physcicalReceiptNo) {
		this.physcicalReceiptNo = physcicalReceiptNo;
	}

	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}

	@Override
	public String toString() {
		// Each nested object is printed through its own toString, so the text includes the full
		// PaymentDenominationDetails and PaymentOtherCharges output, and a null nested object
		// prints as the word null.
		return "ReceiptDetails [amount=" + amount + ", accountNo=" + accountNo + ", receiptNo=" + receiptNo
				+ ", physcicalReceiptNo=" + physcicalReceiptNo + ", contractPaymentDocs=" + contractPaymentDocs
				+ ", paymentDenominationDetails=" + paymentDenominationDetails + ", paymentOtherCharges="
				+ paymentOtherCharges + ", paymentBasic=" + paymentBasic + ", location=" + location + ", payerType="
				+ payerType + ", donarAddress=" + donarAddress + "]";
	}

	

	/**
	 * Parameters follow the field order, and every argument is stored by reference with no null
	 * checks.
	 */
	public ReceiptDetails(int amount, String accountNo, String receiptNo, String physcicalReceiptNo,
			List<ContractPaymentDocuments> contractPaymentDocs, PaymentDenominationDetails paymentDenominationDetails,
			PaymentOtherCharges paymentOtherCharges, PaymentBasic paymentBasic, LocationDetails location,
			String payerType, DonorAddress donarAddress) {
		super();
		this.amount = amount;
		this.accountNo = accountNo;
		this.receiptNo = receiptNo;
		this.physcicalReceiptNo = physcicalReceiptNo;
		this.contractPaymentDocs = contractPaymentDocs;
		this.paymentDenominationDetails = paymentDenominationDetails;
		this.paymentOtherCharges = paymentOtherCharges;
		this.paymentBasic = paymentBasic;
		this.location = location;
		this.payerType = payerType;
		this.donarAddress = donarAddress;
	}

}
