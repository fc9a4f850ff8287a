/*
 * Carries one account's collection record as a serializable bean, covering customer contact and
 * location, product, bucket and days-past-due values, promise-to-pay details, deposit account
 * data, an overdue breakdown and several identifiers. Every field is public and also has a getter
 * and setter, so callers can fill it field by field after the no-argument constructor or in one
 * step through one of three positional constructors that set growing subsets of the fields. Fields
 * a constructor does not take keep Java defaults: null for Strings, 0 for ints and 0.0 for
 * doubles.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

/**
 * Every field is a String or a primitive, so the whole object can be written through Java object
 * streams without further serializable types.
 */
public class AccountDetails implements Serializable {
	/**
	 * Several fields share one declaration line; since all are public, code can write them
	 * directly and bypass the setters, which only assign.
	 */
	public String accountNo, address, area, city, contractId;
	/**
	 * currentBucket and monthStartingBucket are ints, so an unset value reads as 0 and cannot be
	 * told apart from a real zero.
	 */
	public int currentBucket;
	/**
	 * currentDPD is text even though the bucket counts are ints, so any numeric comparison needs
	 * parsing first.
	 */
	public String currentDPD, customerName, eMailId;
	/**
	 * emiAmount, ptpAmount and the overdue figures are doubles, while pos and tos are Strings, so
	 * the two groups need different handling before arithmetic.
	 */
	public double emiAmount;
	/**
	 * dmConsumerId and dmAccountId are set only by the 35-argument constructor or their setters;
	 * the other two constructors leave them null.
	 */
	public String dmConsumerId, dmAccountId;
	public String id, mobileNo;
	public int monthStartingBucket;
	public String pos, productName;
	public double ptpAmount;
	public String ptpDate, state, tos;
	/**
	 * isPoolAccount and isDepositAccount are String flags rather than booleans, so this class
	 * fixes no allowed values. Of the constructors, only the widest one sets them.
	 */
	public String depositAccountNumber, depositBankName, depositBankBranch, isPoolAccount, legalAndSettlementStatus,
			isDepositAccount;
	/**
	 * The field names keep this mixed capitalisation, and the accessor names copy it, as in
	 * getPrinciplE_OVERDUE. The 19-argument constructor leaves all four at 0.0, which reads the
	 * same as a real zero.
	 */
	public double principlE_OVERDUE, interesT_OVERDUE, chargE_OVERDUE, totaL_OVERDUE_AMT;
	/**
	 * These hold their values as Strings, unlike the double overdue fields above. No constructor
	 * assigns productFlag, and toString does not print it.
	 */
	public String penaL_PENDING, emI_OD_AMT, latestPTPAmount, productFlag;
	/**
	 * currenT_POS is a double, while pos above is a String; they are separate fields, and nothing
	 * here keeps them in step.
	 */
	public double currenT_POS;
	/**
	 * agreementId, consumerId, customername and bounceCharges are reached only through setters or
	 * direct field access. No constructor assigns them, and toString leaves them out.
	 */
	public String agreementId;
	public String consumerId;
	/**
	 * customername is a second field beside customerName that differs only by case. Each has its
	 * own accessors, getCustomername versus getCustomerName, and nothing here syncs them, so a
	 * caller must read the one its data source fills.
	 */
	public String customername;
	public String bounceCharges;

	/**
	 * Leaves every field at its default, ready to be filled through setters or direct field
	 * writes.
	 */
	public AccountDetails() {}

	public String getAccountNo() {
		return accountNo;
	}

	public String getAddress() {
		return address;
	}

	public String getAgreementId() {
		return agreementId;
	}

	public String getArea() {
		return area;
	}

	public String getBounceCharges() {
		return bounceCharges;
	}

	public double getChargE_OVERDUE() {
		return chargE_OVERDUE;
	}

	public String getCity() {
		return city;
	}

	public String getConsumerId() {
		return consumerId;
	}

	public String getContractId() {
		return contractId;
	}

	public double getCurrenT_POS() {
		return currenT_POS;
	}

	public int getCurrentBucket() {
		return currentBucket;
	}

	public String getCurrentDPD() {
		return currentDPD;
	}

	public String getCustomerName() {
		return customerName;
	}

	public String getCustomername() {
		return customername;
	}

	public String getDepositAccountNumber() {
		return depositAccountNumber;
	}

	public String getDepositBankBranch() {
		return depositBankBranch;
	}

	public String getDepositBankName() {
		return depositBankName;
	}

	public String getDmAccountId() {
		return dmAccountId;
	}

	public String getDmConsumerId() {
		return dmConsumerId;
	}

	public String getEmI_OD_AMT() {
		return emI_OD_AMT;
	}

	public double getEmiAmount() {
		return emiAmount;
	}

	public String getId() {
		return id;
	}

	public double getInteresT_OVERDUE() {
		return interesT_OVERDUE;
	}

	public String getIsDepositAccount() {
		return isDepositAccount;
	}

	public String getIsPoolAccount() {
		return isPoolAccount;
	}

	public String getLatestPTPAmount() {
		return latestPTPAmount;
	}

	public String getLegalAndSettlementStatus() {
		return legalAndSettlementStatus;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public int getMonthStartingBucket() {
		return monthStartingBucket;
	}

	public String getPenaL_PENDING() {
		return penaL_PENDING;
	}

	public String getPos() {
		return pos;
	}

	public double getPrinciplE_OVERDUE() {
		return principlE_OVERDUE;
	}

	public String getProductFlag() {
		return productFlag;
	}

	public String getProductName() {
		return productName;
	}

	public double getPtpAmount() {
		return ptpAmount;
	}

	public String getPtpDate() {
		return ptpDate;
	}

	public String getState() {
		return state;
	}

	public String getTos() {
		return tos;
	}

	public double getTotaL_OVERDUE_AMT() {
		return totaL_OVERDUE_AMT;
	}

	/**
	 * These accessor names keep the field's lowercase first letter, geteMailId and seteMailId,
	 * rather than getEMailId.
	 */
	public String geteMailId() {
		return eMailId;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAgreementId(String agreementId) {
		this.agreementId = agreementId;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setBounceCharges(String bounceCharges) {
		this.bounceCharges = bounceCharges;
	}

	public void setChargE_OVERDUE(double chargE_OVERDUE) {
		this.chargE_OVERDUE = chargE_OVERDUE;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setConsumerId(String consumerId) {
		this.consumerId = consumerId;
	}

	public void setContractId(String contractId) {
		this.contractId = contractId;
	}

	public void setCurrenT_POS(double currenT_POS) {
		this.currenT_POS = currenT_POS;
	}

	public void setCurrentBucket(int currentBucket) {
		this.currentBucket = currentBucket;
	}

	public void setCurrentDPD(String currentDPD) {
		this.currentDPD = currentDPD;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setCustomername(String customername) {
		this.customername = customername;
	}

	public void setDepositAccountNumber(String depositAccountNumber) {
		this.depositAccountNumber = depositAccountNumber;
	}

	public void setDepositBankBranch(String depositBankBranch) {
		this.depositBankBranch = depositBankBranch;
	}

	public void setDepositBankName(String depositBankName) {
		this.depositBankName = depositBankName;
	}

	public void setDmAccountId(String dmAccountId) {
		this.dmAccountId = dmAccountId;
	}

	public void setDmConsumerId(String dmConsumerId) {
		this.dmConsumerId = dmConsumerId;
	}

	public void setEmI_OD_AMT(String emI_OD_AMT) {
		this.emI_OD_AMT = emI_OD_AMT;
	}

	public void setEmiAmount(double emiAmount) {
		this.emiAmount = emiAmount;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setInteresT_OVERDUE(double interesT_OVERDUE) {
		this.interesT_OVERDUE = interesT_OVERDUE;
	}

	public void setIsDepositAccount(String isDepositAccount) {
		this.isDepositAccount = isDepositAccount;
	}

	public void setIsPoolAccount(String isPoolAccount) {
		this.isPoolAccount = isPoolAccount;
	}

	public void setLatestPTPAmount(String latestPTPAmount) {
		this.latestPTPAmount = latestPTPAmount;
	}

	public void setLegalAndSettlementStatus(String legalAndSettlementStatus) {
		this.legalAndSettlementStatus = legalAndSettlementStatus;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public void setMonthStartingBucket(int monthStartingBucket) {
		this.monthStartingBucket = monthStartingBucket;
	}

	public void setPenaL_PENDING(String penaL_PENDING) {
		this.penaL_PENDING = penaL_PENDING;
	}

	public void setPos(String pos) {
		this.pos = pos;
	}

	public void setPrinciplE_OVERDUE(double principlE_OVERDUE) {
		this.principlE_OVERDUE = principlE_OVERDUE;
	}

	public void setProductFlag(String productFlag) {
		this.productFlag = productFlag;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setPtpAmount(double ptpAmount) {
		this.ptpAmount = ptpAmount;
	}

	public void setPtpDate(String ptpDate) {
		this.ptpDate = ptpDate;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setTos(String tos) {
		this.tos = tos;
	}

	public void setTotaL_OVERDUE_AMT(double totaL_OVERDUE_AMT) {
		this.totaL_OVERDUE_AMT = totaL_OVERDUE_AMT;
	}

	public void seteMailId(String eMailId) {
		this.eMailId = eMailId;
	}

	/**
	 * Prints most fields but omits productFlag, agreementId, consumerId, customername and
	 * bounceCharges. pos and tos print without quotes, while currenT_POS, a double, prints inside
	 * quotes, so quoting here does not tell Strings from numbers.
	 */
	@Override
	public String toString() {
		return "AccountDetails{" +
				"accountNo='" + accountNo + '\'' +
				", address='" + address + '\'' +
				", area='" + area + '\'' +
				", city='" + city + '\'' +
				", contractId='" + contractId + '\'' +
				", currentBucket=" + currentBucket +
				", currentDPD='" + currentDPD + '\'' +
				", customerName='" + customerName + '\'' +
				", eMailId='" + eMailId + '\'' +
				", emiAmount=" + emiAmount +
				", dmConsumerId='" + dmConsumerId + '\'' +
				", dmAccountId='" + dmAccountId + '\'' +
				", id='" + id + '\'' +
				", mobileNo='" + mobileNo + '\'' +
				", monthStartingBucket=" + monthStartingBucket +
				", pos=" + pos +
				", productName='" + productName + '\'' +
				", ptpAmount=" + ptpAmount +
				", ptpDate='" + ptpDate + '\'' +
				", state='" + state + '\'' +
				", tos=" + tos +
				", depositAccountNumber='" + depositAccountNumber + '\'' +
				", depositBankName='" + depositBankName + '\'' +
				", legalAndSettlementStatus='" + legalAndSettlementStatus + '\'' +
				", depositBankBranch='" + depositBankBranch + '\'' +
				", isPoolAccount='" + isPoolAccount + '\'' +
				", isDepositAccount='" + isDepositAccount + '\'' +
				", principlE_OVERDUE=" + principlE_OVERDUE +
				", interesT_OVERDUE=" + interesT_OVERDUE +
				", chargE_OVERDUE=" + chargE_OVERDUE +
				", totaL_OVERDUE_AMT=" + totaL_OVERDUE_AMT +
				", penaL_PENDING='" + penaL_PENDING + '\'' +
				", currenT_POS='" + currenT_POS + '\'' +
				", emI_OD_AMT='" + emI_OD_AMT + '\'' +
				", latestPTPAmount='" + latestPTPAmount + '\'' +
				'}';
	}

	/**
	 * Sets nineteen fields covering contact, bucket, product, promise-to-pay, state and tos;
	 * everything else keeps its default. For example, a call passing 2 for currentBucket and "30"
	 * for currentDPD still leaves totaL_OVERDUE_AMT at 0.0 and depositBankName null.
	 */
	public AccountDetails(String accountNo, String address, String area, String city, String contractId,
			int currentBucket, String currentDPD, String customerName, String eMailId, double emiAmount, String id,
			String mobileNo, int monthStartingBucket, String pos, String productName, double ptpAmount, String ptpDate,
			String state, String tos) {
		super();
		this.accountNo = accountNo;
		this.address = address;
		this.area = area;
		this.city = city;
		this.contractId = contractId;
		this.currentBucket = currentBucket;
		this.currentDPD = currentDPD;
		this.customerName = customerName;
		this.eMailId = eMailId;
		this.emiAmount = emiAmount;
		this.id = id;
		this.mobileNo = mobileNo;
		this.monthStartingBucket = monthStartingBucket;
		this.pos = pos;
		this.productName = productName;
		this.ptpAmount = ptpAmount;
		this.ptpDate = ptpDate;
		this.state = state;
		this.tos = tos;
	}

	/**
	 * Takes the same nineteen leading arguments, then four overdue doubles, then four Strings in
	 * the order deposit account number, bank name, bank branch and legal status. The dm ids, the
	 * pool and deposit flags, penaL_PENDING, currenT_POS and the later String amounts stay at
	 * their defaults.
	 */
	public AccountDetails(String accountNo, String address, String area, String city, String contractId,
			int currentBucket, String currentDPD, String customerName, String eMailId, double emiAmount, String id,
			String mobileNo, int monthStartingBucket, String pos, String productName, double ptpAmount, String ptpDate,
			String state, String tos, double principlE_OVERDUE, double interesT_OVERDUE, double chargE_OVERDUE,
			double totaL_OVERDUE_AMT, String depositAccountNumber, String depositBankName, String depositBankBranch,
			String legalAndSettlementStatus) {
		super();
		this.accountNo = accountNo;
		this.address = address;
		this.area = area;
		this.city = city;
		this.contractId = contractId;
		this.currentBucket = currentBucket;
		this.currentDPD = currentDPD;
		this.customerName = customerName;
		this.eMailId = eMailId;
		this.emiAmount = emiAmount;
		this.id = id;
		this.mobileNo = mobileNo;
		this.monthStartingBucket = monthStartingBucket;
		this.pos = pos;
		this.productName = productName;
		this.ptpAmount = ptpAmount;
		this.ptpDate = ptpDate;
		this.state = state;
		this.tos = tos;
		this.principlE_OVERDUE = principlE_OVERDUE;
		this.interesT_OVERDUE = interesT_OVERDUE;
		this.chargE_OVERDUE = chargE_OVERDUE;
		this.totaL_OVERDUE_AMT = totaL_OVERDUE_AMT;
		this.depositAccountNumber = depositAccountNumber;
		this.depositBankName = depositBankName;
		this.depositBankBranch = depositBankBranch;
		this.legalAndSettlementStatus = legalAndSettlementStatus;
	}

	/**
	 * This widest form takes 35 arguments in a different order from the other two. The dm ids come
	 * before id, the overdue doubles follow the flags, and legalAndSettlementStatus comes before
	 * depositBankBranch, the reverse of the 27-argument form. Both are Strings, so swapping them
	 * at a call site compiles and stores each value in the other field.
	 */
	public AccountDetails(String accountNo, String address, String area, String city, String contractId,
			int currentBucket, String currentDPD, String customerName, String eMailId, double emiAmount,
			String dmConsumerId, String dmAccountId, String id, String mobileNo, int monthStartingBucket, String pos,
			String productName, double ptpAmount, String ptpDate, String state, String tos,
			String depositAccountNumber, String depositBankName, String legalAndSettlementStatus,
			String depositBankBranch, String isPoolAccount, String isDepositAccount, double principlE_OVERDUE,
			double interesT_OVERDUE, double chargE_OVERDUE, double totaL_OVERDUE_AMT, String penaL_PENDING,
			double currenT_POS, String emI_OD_AMT, String latestPTPAmount) {
		super();
		this.accountNo = accountNo;
		this.address = address;
		this.area = area;
		this.city = city;
		this.contractId = contractId;
		this.currentBucket = currentBucket;
		this.currentDPD = currentDPD;
		this.customerName = customerName;
		this.eMailId = eMailId;
		this.emiAmount = emiAmount;
		this.dmConsumerId = dmConsumerId;
		this.dmAccountId = dmAccountId;
		this.id = id;
		this.mobileNo = mobileNo;
		this.monthStartingBucket = monthStartingBucket;
		this.pos = pos;
		this.productName = productName;
		this.ptpAmount = ptpAmount;
		this.ptpDate = ptpDate;
		this.state = state;
		this.tos = tos;
		this.depositAccountNumber = depositAccountNumber;
		this.depositBankName = depositBankName;
		this.legalAndSettlementStatus = legalAndSettlementStatus;
		this.depositBankBranch = depositBankBranch;
		this.isPoolAccount = isPoolAccount;
		this.isDepositAccount = isDepositAccount;
		this.principlE_OVERDUE = principlE_OVERDUE;
		this.interesT_OVERDUE = interesT_OVERDUE;
		this.chargE_OVERDUE = chargE_OVERDUE;
		this.totaL_OVERDUE_AMT = totaL_OVERDUE_AMT;
		this.penaL_PENDING = penaL_PENDING;
		this.currenT_POS = currenT_POS;
		this.emI_OD_AMT = emI_OD_AMT;
		// Even this widest form leaves productFlag, agreementId, consumerId, customername and
		// bounceCharges unset.
		this.latestPTPAmount = latestPTPAmount;
	}

}
