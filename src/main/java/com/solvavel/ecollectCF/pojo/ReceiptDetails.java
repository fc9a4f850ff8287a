package com.solvavel.ecollectCF.pojo;

import java.util.List;

/**
 * Receipt data for one collection. Every field is public and also has a getter and setter, and
 * both routes act on the same value. The no-argument constructor leaves strings and objects null,
 * doubles 0.0 and booleans false.
 */
public class ReceiptDetails {
	public String  yRelationshipWithCustomer;
	public String 	yPANNo;
	/**
	 * Money amounts are binary doubles, so 0.1 + 0.2 gives 0.30000000000000004. Round them before
	 * comparing or showing them.
	 */
	public double	yForeClosureAmount;
	public double  yOverdueAmount;
	public double yBounceCharges;
	public String settlement;
	public String othercharges;
	public String receiptType;
	public double yPenalInterest;
	public String collectionMode;
	public String mobileNo;
	public String eMailId;
	public String payerImageName;
	public String customerName;
	public String latitude;
	public String longitude;

	public String depositAccountNumber;
	public String depositBankName;
	public String depositBankBranch;

	/**
	 * This field shares its type's name. In expressions the simple name Cheque means this field,
	 * so static members of the type need the package-qualified name.
	 */
	public Cheque Cheque;
	public Cash cash;
	/**
	 * Declared as Object. The full constructor stores a boxed Double, but setAmount accepts any
	 * type, so readers must check the runtime class before casting.
	 */
	public Object amount;
	public String accountNo;
	public String receiptNo;
	public String TransactionNumber;
	/**
	 * Two getter and setter pairs read and write this list. Setting it through either pair
	 * replaces the list both pairs see.
	 */
	public List<ContractPaymentDoc> collectionDocs;
	/**
	 * The bean accessors are isPoolAccount/setPoolAccount and isDepositAccount/setDepositAccount.
	 * Accessor-based mappers therefore name the properties poolAccount and depositAccount, while
	 * the fields keep the is prefix.
	 */
	public boolean isPoolAccount;
	public boolean isDepositAccount;

	public String ifscCode;
	public String bankCity;

	/**
	 * gets account no
	 * @return
	 */
	public String getAccountNo() {
		return accountNo;
	}

	/**
	 * gets amount
	 * @return
	 */
	public Object getAmount() {
		return amount;
	}

	/**
	 * gets bank city
	 * @return
	 */
	public String getBankCity() {
		return bankCity;
	}

	/**
	 * gets cash details
	 * @return
	 */
	public Cash getCash() {
		return cash;
	}

	/**
	 * gets cheque details
	 * @return
	 */
	public Cheque getCheque() {
		return Cheque;
	}

	/**
	 * gets collection docs
	 * @return
	 */
	public List<ContractPaymentDoc> getCollectionDocs() {
		return collectionDocs;
	}

	/**
	 * gets collection mode cash or cheque
	 * @return
	 */
	public String getCollectionMode() {
		return collectionMode;
	}

	/**
	 * gets list of contract payment docs
	 * @return
	 */
	public List<ContractPaymentDoc> getContractPaymentDoc() {
		return collectionDocs;
	}

	/**
	 * gets customer name
	 * @return
	 */
	public String getCustomerName() {
		return customerName;
	}

	/**
	 * gets deposit account number
	 * @return
	 */
	public String getDepositAccountNumber() {
		return depositAccountNumber;
	}

	/**
	 * gets deposit bank branch
	 * @return
	 */
	public String getDepositBankBranch() {
		return depositBankBranch;
	}

	/**
	 * gets deposit bank name
	 * @return
	 */
	public String getDepositBankName() {
		return depositBankName;
	}

	/**
	 * gets ifsc code
	 * @return
	 */
	public String getIfscCode() {
		return ifscCode;
	}

	/**
	 * gets latitude
	 * @return
	 */
	public String getLatitude() {
		return latitude;
	}

	/**
	 * gets longitude
	 * @return
	 */
	public String getLongitude() {
		return longitude;
	}

	/**
	 * gets mobile no
	 * @return
	 */
	public String getMobileNo() {
		return mobileNo;
	}

	/**
	 * gets other charges as string
	 * @return
	 */
	public String getOthercharges() {
		return othercharges;
	}

	/**
	 * gets payer image name
	 * @return
	 */
	public String getPayerImageName() {
		return payerImageName;
	}

	/**
	 * gets receipt no
	 * @return
	 */
	public String getReceiptNo() {
		return receiptNo;
	}

	/**
	 * gets receipt type
	 * @return
	 */
	public String getReceiptType() {
		return receiptType;
	}

	/**
	 * gets settlement
	 * @return
	 */
	public String getSettlement() {
		return settlement;
	}

	/**
	 * gets transaction number
	 * @return
	 */
	public String getTransactionNumber() {
		return TransactionNumber;
	}

	/**
	 * gets email id
	 * @return
	 */
	public String geteMailId() {
		return eMailId;
	}

	/**
	 * gets y bounce charges
	 * @return
	 */
	public double getyBounceCharges() {
		return yBounceCharges;
	}

	/**
	 * gets y fore closure amount
	 * @return
	 */
	public double getyForeClosureAmount() {
		return yForeClosureAmount;
	}

	/**
	 * gets y overdue amount
	 * @return
	 */
	public double getyOverdueAmount() {
		return yOverdueAmount;
	}

	/**
	 * gets y pan no
	 * @return
	 */
	public String getyPANNo() {
		return yPANNo;
	}

	/**
	 * gets penal interest
	 * @return
	 */
	public double getyPenalInterest() {
		return yPenalInterest;
	}

	/**
	 * gets y relationship with customer
	 * @return
	 */
	public String getyRelationshipWithCustomer() {
		return yRelationshipWithCustomer;
	}

	/**
	 * gets y deposit account, true if deposit account
	 * @return
	 */
	public boolean isDepositAccount() {
		return isDepositAccount;
	}

	/**
	 * gets y is pool account
	 * @return
	 */
	public boolean isPoolAccount() {
		return isPoolAccount;
	}

	/**
	 * sets account no
	 * @param accountNo
	 */
	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	/**
	 * sets amount
	 * @param amount
	 */
	public void setAmount(Object amount) {
		this.amount = amount;
	}

	/**
	 * sets bank city
	 * @param bankCity
	 */
	public void setBankCity(String bankCity) {
		this.bankCity = bankCity;
	}

	/**
	 * sets cash details
	 * @param cash
	 */
	public void setCash(Cash cash) {
		this.cash = cash;
	}

	/**
	 * sets cheque details
	 * @param cheque
	 */
	public void setCheque(Cheque cheque) {
		// Cheque here is the field, not the type.
		Cheque = cheque;
	}

	/**
	 * sets collection docs
	 * @param collectionDocs
	 */
	public void setCollectionDocs(List<ContractPaymentDoc> collectionDocs) {
		this.collectionDocs = collectionDocs;
	}

	/**
	 * sets collection mode
	 * @param collectionMode : cheque or cash
	 */
	public void setCollectionMode(String collectionMode) {
		this.collectionMode = collectionMode;
	}

	/**
	 * sets contract payment docs
	 * @param collectionDocs
	 */
	public void setContractPaymentDocs(List<ContractPaymentDoc> collectionDocs) {
		this.collectionDocs = collectionDocs;
	}

	/**
	 * sets cusotmer name
	 * @param customerName
	 */
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	/**
	 * sets depoist account
	 * @param isDepositAccount
	 */
	public void setDepositAccount(boolean isDepositAccount) {
		this.isDepositAccount = isDepositAccount;
	}

	/**
	 * sets deposit account number
	 * @param depositAccountNumber
	 */
	public void setDepositAccountNumber(String depositAccountNumber) {
		this.depositAccountNumber = depositAccountNumber;
	}

	/**
	 * sets deposit bank branch
	 * @param depositBankBranch
	 */
	public void setDepositBankBranch(String depositBankBranch) {
		this.depositBankBranch = depositBankBranch;
	}

	/**
	 * sets deposit bank name
	 * @param depositBankName
	 */
	public void setDepositBankName(String depositBankName) {
		this.depositBankName = depositBankName;
	}

	/**
	 * sets ifsc code
	 * @param ifscCode
	 */
	public void setIfscCode(String ifscCode) {
		this.ifscCode = ifscCode;
	}

	/**
	 * sets latitude
	 * @param latitude
	 */
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	/**
	 * sets longitude
	 * @param longitude
	 */
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	/**
	 * sets mobile no
	 * @param mobileNo
	 */
	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	/**
	 * sets other charges
	 * @param othercharges
	 */
	public void setOthercharges(String othercharges) {
		this.othercharges = othercharges;
	}

	/**
	 * sets payer image name
	 * @param payerImageName
	 */
	public void setPayerImageName(String payerImageName) {
		this.payerImageName = payerImageName;
	}

	/**
	 * sets pool account
	 * @param isPoolAccount
	 */
	public void setPoolAccount(boolean isPoolAccount) {
		this.isPoolAccount = isPoolAccount;
	}

	/**
	 * sets receipt no
	 * @param receiptNo
	 */
	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}

	/**
	 * sets receipt type
	 * @param receiptType
	 */
	public void setReceiptType(String receiptType) {
		this.receiptType = receiptType;
	}

	/**
	 * sets settlement
	 * @param settlement
	 */
	public void setSettlement(String settlement) {
		this.settlement = settlement;
	}

	/**
	 * sets transaction number
	 * @param transactionNumber
	 */
	public void setTransactionNumber(String transactionNumber) {
		// The field name is capitalized, so it differs from the parameter and needs no this.
		TransactionNumber = transactionNumber;
	}

	/**
	 * sets email id
	 * @param eMailId
	 */
	public void seteMailId(String eMailId) {
		this.eMailId = eMailId;
	}

	/**
	 * sets y bounce charges
	 * @param yBounceCharges
	 */
	public void setyBounceCharges(double yBounceCharges) {
		this.yBounceCharges = yBounceCharges;
	}

	/**
	 * sets y fore closure amount
	 * @param yForeClosureAmount
	 */
	public void setyForeClosureAmount(double yForeClosureAmount) {
		this.yForeClosureAmount = yForeClosureAmount;
	}

	/**
	 * sets y over due amount
	 * @param yOverdueAmount
	 */
	public void setyOverdueAmount(double yOverdueAmount) {
		this.yOverdueAmount = yOverdueAmount;
	}

	/**
	 * sets y pan no
	 * @param yPANNo
	 */
	public void setyPANNo(String yPANNo) {
		this.yPANNo = yPANNo;
	}

	/**
	 * sets y penal interest
	 * @param yPenalInterest
	 */
	public void setyPenalInterest(double yPenalInterest) {
		this.yPenalInterest = yPenalInterest;
	}

	/**
	 * sets y relationship with customer
	 * @param yRelationshipWithCustomer
	 */
	public void setyRelationshipWithCustomer(String yRelationshipWithCustomer) {
		this.yRelationshipWithCustomer = yRelationshipWithCustomer;
	}

	@Override
	public String toString() {
		// Strings are quoted, nulls print as null, and amount prints through its own toString.
		return "ReceiptDetails{" +
				"yRelationshipWithCustomer='" + yRelationshipWithCustomer + '\'' +
				", yPANNo='" + yPANNo + '\'' +
				", yForeClosureAmount=" + yForeClosureAmount +
				", yOverdueAmount=" + yOverdueAmount +
				", yBounceCharges=" + yBounceCharges +
				", settlement='" + settlement + '\'' +
				", othercharges='" + othercharges + '\'' +
				", receiptType='" + receiptType + '\'' +
				", yPenalInterest=" + yPenalInterest +
				", collectionMode='" + collectionMode + '\'' +
				", mobileNo='" + mobileNo + '\'' +
				", eMailId='" + eMailId + '\'' +
				", payerImageName='" + payerImageName + '\'' +
				", customerName='" + customerName + '\'' +
				", latitude='" + latitude + '\'' +
				", longitude='" + longitude + '\'' +
				", depositAccountNumber='" + depositAccountNumber + '\'' +
				", depositBankName='" + depositBankName + '\'' +
				", depositBankBranch='" + depositBankBranch + '\'' +
				", Cheque=" + Cheque +
				", cash=" + cash +
				", amount=" + amount +
				", accountNo='" + accountNo + '\'' +
				", receiptNo='" + receiptNo + '\'' +
				", collectionDocs=" + collectionDocs +
				", isPoolAccount=" + isPoolAccount +
				", isDepositAccount=" + isDepositAccount +
				", ifscCode='" + ifscCode + '\'' +
				", bankCity='" + bankCity + '\'' +
				'}';
	}

	/**
	 * Instantiates a new Receipt details.
	 *
	 * @param yRelationshipWithCustomer the y relationship with customer
	 * @param yPANNo                    the y pan no
	 * @param yForeClosureAmount        the y fore closure amount
	 * @param yOverdueAmount            the y overdue amount
	 * @param yBounceCharges            the y bounce charges
	 * @param yPenalInterest            the y penal interest
	 * @param collectionMode            the collection mode
	 * @param mobileNo                  the mobile no
	 * @param eMailId                   the e mail id
	 * @param payerImageName            the payer image name
	 * @param customerName              the customer name
	 * @param latitude                  the latitude
	 * @param longitude                 the longitude
	 * @param amount                    the amount
	 * @param accountNo                 the account no
	 * @param receiptNo                 the receipt no
	 * @param collectionDocs            the collection docs
	 * @param cheque                    the cheque
	 * @param cash                      the cash
	 */
	public ReceiptDetails(String yRelationshipWithCustomer, String yPANNo, double yForeClosureAmount, double yOverdueAmount, double yBounceCharges, double yPenalInterest, String collectionMode, String mobileNo, String eMailId, String payerImageName, String customerName, String latitude, String longitude, double amount, String accountNo, String receiptNo, List<ContractPaymentDoc> collectionDocs, com.solvavel.ecollectCF.pojo.Cheque cheque, Cash cash) {
		// Sets only the listed fields. settlement, othercharges, receiptType, the deposit and pool
		// fields, TransactionNumber, ifscCode and bankCity keep their defaults until set. The
		// double amount is boxed into the Object field.
		this.yRelationshipWithCustomer = yRelationshipWithCustomer;
		this.yPANNo = yPANNo;
		this.yForeClosureAmount = yForeClosureAmount;
		this.yOverdueAmount = yOverdueAmount;
		this.yBounceCharges = yBounceCharges;
		this.yPenalInterest = yPenalInterest;
		this.collectionMode = collectionMode;
		this.mobileNo = mobileNo;
		this.eMailId = eMailId;
		this.payerImageName = payerImageName;
		this.customerName = customerName;
		this.latitude = latitude;
		this.longitude = longitude;
		this.amount = amount;
		this.accountNo = accountNo;
		this.receiptNo = receiptNo;
		this.collectionDocs = collectionDocs;
		this.Cheque = cheque;
		this.cash = cash;
	}

	/**
	 * Instantiates a new Receipt details.
	 */
	public ReceiptDetails() {
	}
}
