/*
 * Holds one collection receipt record. It combines amount and batch numbers as ints, collector and
 * customer details as text, a list of ContractPaymentDoc entries, and nested PaymentBasic,
 * DonorAddress, PaymentDenominationDetails and PaymentOtherCharges objects. It is filled either
 * through the 21-argument constructor, which copies each argument into the field of the same name,
 * or through the no-argument constructor followed by setters. No method validates or converts a
 * value. toString renders every field, with nested objects shown through their own toString.
 */
package com.solvavel.e2e.pojo;

import com.solvavel.ecollectCF.pojo.ContractPaymentDoc;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes every nested object and list element, so each of their runtime
 * classes must be Serializable or writing fails with NotSerializableException.
 */
public class MyReceiptsDetails implements Serializable {

	/**
	 * Serialized streams are read back only by a class declaring the same value. Changing it makes
	 * previously written streams fail with InvalidClassException.
	 */
	public static final long serialVersionUID = 1L;

	/**
	 * A primitive int, so an unset amount reads as 0 and no fractional part can be held. emiAmount
	 * is kept as text instead, so the two amounts need different handling.
	 */
	public int amount;
	public int batchId;
	public String collectorCode;
	public String collectorId;
	public String collectorName;
	/**
	 * Stored and returned by reference, so the getter exposes the same list the setter or
	 * constructor received.
	 */
	public List<ContractPaymentDoc> contractPaymentDocs;
	public String customerAccountNo;
	public String customerName;
	public DonorAddress donarAddress;
	public String emiAmount;
	public String id;
	public PaymentBasic paymentBasic;
	public String paymentBatch;
	public PaymentDenominationDetails paymentDenominationDetailsInfo;
	public PaymentOtherCharges paymentOtherChargesInfo;
	public String paymentStatus;
	public String physicalReceiptNo;
	public String product;
	/**
	 * Receipt date is kept as text with no parsing, so ordering receipts by it compares strings.
	 */
	public String receiptDate;
	public String receiptNo;
	public String receivedAtAgency;

	public int getAmount() {
		return this.amount;
	}

	public int getBatchId() {
		return this.batchId;
	}

	public String getCollectorCode() {
		return this.collectorCode;
	}

	public String getCollectorId() {
		return this.collectorId;
	}

	public String getCollectorName() {
		return this.collectorName;
	}

	public List<ContractPaymentDoc> getContractPaymentDocs() {
		return this.contractPaymentDocs;
	}

	public String getCustomerAccountNo() {
		return this.customerAccountNo;
	}

	public String getCustomerName() {
		return this.customerName;
	}

	public DonorAddress getDonarAddress() {
		return this.donarAddress;
	}

	public String getEmiAmount() {
		return this.emiAmount;
	}

	public String getId() {
		return this.id;
	}

	public PaymentBasic getPaymentBasic() {
		return this.paymentBasic;
	}

	public String getPaymentBatch() {
		return this.paymentBatch;
	}

	public PaymentDenominationDetails getPaymentDenominationDetailsInfo() {
		return this.paymentDenominationDetailsInfo;
	}

	public PaymentOtherCharges getPaymentOtherChargesInfo() {
		return this.paymentOtherChargesInfo;
	}

	public String getPaymentStatus() {
		return this.paymentStatus;
	}

	public String getPhysicalReceiptNo() {
		return this.physicalReceiptNo;
	}

	public String getProduct() {
		return this.product;
	}

	public String getReceiptDate() {
		return this.receiptDate;

	}

	public String getReceiptNo() {
		return this.receiptNo;
	}

	public String getReceivedAtAgency() {
		return this.receivedAtAgency;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setBatchId(int batchId) {
		this.batchId = batchId;
	}

	public void setCollectorCode(String collectorCode) {
		this.collectorCode = collectorCode;
	}

	public void setCollectorId(String collectorId) {
		this.collectorId = collectorId;
	}

	public void setCollectorName(String collectorName) {
		this.collectorName = collectorName;
	}

	public void setContractPaymentDocs(List<ContractPaymentDoc> contractPaymentDocs) {
		this.contractPaymentDocs = contractPaymentDocs;
	}

	public void setCustomerAccountNo(String customerAccountNo) {
		this.customerAccountNo = customerAccountNo;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setDonarAddress(DonorAddress donarAddress) {
		this.donarAddress = donarAddress;
	}

	public void setEmiAmount(String emiAmount) {
		this.emiAmount = emiAmount;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPaymentBasic(PaymentBasic paymentBasic) {
		this.paymentBasic = paymentBasic;
	}

	public void setPaymentBatch(String paymentBatch) {
		this.paymentBatch = paymentBatch;
	}

	public void setPaymentDenominationDetailsInfo(PaymentDenominationDetails paymentDenominationDetailsInfo) {
		this.paymentDenominationDetailsInfo = paymentDenominationDetailsInfo;
	}

	public void setPaymentOtherChargesInfo(PaymentOtherCharges paymentOtherChargesInfo) {
		this.paymentOtherChargesInfo = paymentOtherChargesInfo;
	}

	public void setPaymentStatus(String paymentStatus) {
		this.paymentStatus = paymentStatus;
	}

	public void setPhysicalReceiptNo(String physicalReceiptNo) {
		this.physicalReceiptNo = physicalReceiptNo;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public void setReceiptDate(String receiptDate) {
		this.receiptDate = receiptDate;
	}

	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}

	public void setReceivedAtAgency(String receivedAtAgency) {
		this.receivedAtAgency = receivedAtAgency;
	}

	@Override
	public String toString() {
		// Builds the text by concatenation. Null references print as "null", the list prints
		// through List.toString, and each nested object prints its own toString, so the output
		// grows with contractPaymentDocs.
		return "MyReceiptsDetails [amount=" + this.amount + ", batchId=" + this.batchId + ", collectorCode="
				+ this.collectorCode + ", collectorId=" + this.collectorId + ", collectorName=" + this.collectorName
				+ ", contractPaymentDocs=" + this.contractPaymentDocs + ", customerAccountNo=" + this.customerAccountNo
				+ ", customerName=" + this.customerName + ", donarAddress=" + this.donarAddress + ", emiAmount="
				+ this.emiAmount + ", id=" + this.id + ", paymentBasic=" + this.paymentBasic + ", paymentBatch="
				+ this.paymentBatch + ", paymentDenominationDetailsInfo=" + this.paymentDenominationDetailsInfo
				+ ", paymentOtherChargesInfo=" + this.paymentOtherChargesInfo + ", paymentStatus=" + this.paymentStatus
				+ ", physicalReceiptNo=" + this.physicalReceiptNo + ", product=" + this.product + ", receiptDate="
				+ this.receiptDate + ", receiptNo=" + this.receiptNo + ", receivedAtAgency=" + this.receivedAtAgency
				+ "]";
	}

	/**
	 * Parameters follow field declaration order. Neighbouring String parameters such as
	 * collectorCode, collectorId and collectorName can be swapped at a call site without a compile
	 * error, so call sites must match this order exactly.
	 */
	public MyReceiptsDetails(int amount, int batchId, String collectorCode, String collectorId, String collectorName,
			List<ContractPaymentDoc> contractPaymentDocs, String customerAccountNo, String customerName,
			DonorAddress donarAddress, String emiAmount, String id, PaymentBasic paymentBasic, String paymentBatch,
			PaymentDenominationDetails paymentDenominationDetailsInfo, PaymentOtherCharges paymentOtherChargesInfo,
			String paymentStatus, String physicalReceiptNo,
			String product, String receiptDate, String receiptNo, String receivedAtAgency) {
		this.amount = amount;
		this.batchId = batchId;
		this.collectorCode = collectorCode;
		this.collectorId = collectorId;
		this.collectorName = collectorName;
		this.contractPaymentDocs = contractPaymentDocs;
		this.customerAccountNo = customerAccountNo;
		this.customerName = customerName;
		this.donarAddress = donarAddress;
		this.emiAmount = emiAmount;
		this.id = id;
		this.paymentBasic = paymentBasic;
		this.paymentBatch = paymentBatch;
		this.paymentDenominationDetailsInfo = paymentDenominationDetailsInfo;
		this.paymentOtherChargesInfo = paymentOtherChargesInfo;
		this.paymentStatus = paymentStatus;
		this.physicalReceiptNo = physicalReceiptNo;
		this.product = product;
		this.receiptDate = receiptDate;
		this.receiptNo = receiptNo;
		this.receivedAtAgency = receivedAtAgency;
	}

	/**
	 * Leaves amount and batchId at 0 and every reference field null until the setters are called.
	 */
	public MyReceiptsDetails() {
	}

	/**
	 * Returns the literal 1 rather than reading serialVersionUID, so the two agree only while the
	 * constant stays 1L.
	 */
	public static long getSerialversionuid() {
		return 1;
	}
}
