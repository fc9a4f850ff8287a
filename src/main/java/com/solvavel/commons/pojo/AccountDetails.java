/*
 * Holds one account's record as a flat set of public fields with matching getters and setters,
 * plus three nested objects from the ecollectCF pojo package. Nothing validates, converts or
 * derives a value: every setter and constructor assigns straight into a field, and code can also
 * write any field directly because all are public. Three positional constructors fill growing
 * subsets of the fields and leave the rest at Java defaults, null for references and 0 or 0.0 for
 * numbers. toString builds one line of text from most of the fields.
 */
package com.solvavel.commons.pojo;

import com.solvavel.ecollectCF.pojo.BalanceAtTimeOfOffer;
import com.solvavel.ecollectCF.pojo.DiscountAmount;
import com.solvavel.ecollectCF.pojo.SettlementBalance;

/**
 * No equals or hashCode is defined, so identity comes from Object: two instances with identical
 * field values compare unequal and usually hash differently.
 */
public class AccountDetails {

	/**
	 * All fields are public and mutable, so any holder of a reference can change them without the
	 * setters, and nothing here synchronizes access between threads.
	 */
	public String accountAgencyId;
	public String accountNo;
	public String address;
	public String area;
	public String city;
	public String contractId;
	/**
	 * currentBucket and monthStartingBucket are ints defaulting to 0, while currentDPD beside them
	 * is kept as text.
	 */
	public int currentBucket;
	public String currentDPD;
	/**
	 * This field is separate from the lower-case customername declared further down; each has its
	 * own getter and setter, and writing one leaves the other unchanged.
	 */
	public String customerName;
	/**
	 * Its accessors are geteMailId and seteMailId, spelled to match the field exactly.
	 */
	public String eMailId;
	/**
	 * Amounts held as double carry binary floating-point rounding, so for example 0.1 + 0.2 stored
	 * here becomes 0.30000000000000004.
	 */
	public double emiAmount;
	/**
	 * Text identifier, unlike the int id in AccountAllocated.
	 */
	public String id;
	public String mobileNo;
	public int monthStartingBucket;
	public double pos;
	public String productName;
	public double ptpAmount;
	public String ptpDate;
	public String state;
	/**
	 * Stored as double but reachable through two setters, setTos(double) and setTos(int), and the
	 * 19-argument constructor takes it as an int.
	 */
	public double tos;
	/**
	 * These two are filled only by their setters, direct assignment or the 35-argument
	 * constructor.
	 */
	public String dmConsumerId;
	public String dmAccountId;

	/**
	 * Flag-like values kept as String, so nothing here limits them to particular values; both stay
	 * null until assigned.
	 */
	public String isPoolAccount;
	public String isDepositAccount;

	public String depositAccountNumber;
	public String depositBankName;
	public String depositBankBranch;

	/**
	 * These four overdue amounts are independent doubles; totaL_OVERDUE_AMT is stored as given and
	 * is never computed from the other three.
	 */
	public double principlE_OVERDUE;
	public double interesT_OVERDUE;
	public double chargE_OVERDUE;
	public double totaL_OVERDUE_AMT;
	public String productFlag;

	/**
	 * Kept as text, unlike the double overdue amounts above it.
	 */
	public String penaL_PENDING;

	public String emI_OD_AMT;
	/**
	 * A separate double from pos; setting one never updates the other.
	 */
	public double currenT_POS;
	public String legalAndSettlementStatus;
	public String consumerId;
	public String agreementId;
	/**
	 * None of the three nested objects is taken by any constructor, so each is null until its
	 * setter or a direct assignment fills it.
	 */
	public BalanceAtTimeOfOffer balanceAtTimeOfOffer;
	public DiscountAmount discountAmount;
	/**
	 * Text, held apart from the double ptpAmount; the two are never kept in step.
	 */
	public String latestPTPAmount;
	public String customername;
	public SettlementBalance settlementBalance;

	
	
	

	
	
	/**
	 * Leaves every field at its Java default, so callers fill the record through setters or direct
	 * field writes.
	 */
	public AccountDetails() {

	}


	public String getAccountAgencyId() {
		return accountAgencyId;
	}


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


	/**
	 * Returns the stored reference itself, so any change made through it, if its type allows
	 * changes, is seen by this object too.
	 */
	public BalanceAtTimeOfOffer getBalanceAtTimeOfOffer() {
		return balanceAtTimeOfOffer;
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


	/**
	 * Reads currenT_POS only, not the pos field read by getPos.
	 */
	public double getCurrenT_POS() {
		return currenT_POS;
	}


	public int getCurrentBucket() {
		return currentBucket;
	}


	public String getCurrentDPD() {
		return currentDPD;
	}


	/**
	 * Reads customerName only; getCustomername reads the separate lower-case field.
	 */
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


	/**
	 * Returns the held reference, or null if none was ever set.
	 */
	public DiscountAmount getDiscountAmount() {
		return discountAmount;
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


	public double getPos() {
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


	public SettlementBalance getSettlementBalance() {
		return settlementBalance;
	}


	public String getState() {
		return state;
	}


	public double getTos() {
		return tos;
	}


	public double getTotaL_OVERDUE_AMT() {
		return totaL_OVERDUE_AMT;
	}


	/**
	 * Getter name follows the field's spelling, with a lower-case e after get.
	 */
	public String geteMailId() {
		return eMailId;
	}


	public void setAccountAgencyId(String accountAgencyId) {
		this.accountAgencyId = accountAgencyId;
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


	/**
	 * Stores the reference as passed, without copying, so later changes to the passed object are
	 * visible here.
	 */
	public void setBalanceAtTimeOfOffer(BalanceAtTimeOfOffer balanceAtTimeOfOffer) {
		this.balanceAtTimeOfOffer = balanceAtTimeOfOffer;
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


	/**
	 * Writes currenT_POS only; pos is left as it was.
	 */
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


	/**
	 * Writes the lower-case customername field; customerName is untouched.
	 */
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


	public void setDiscountAmount(DiscountAmount discountAmount) {
		this.discountAmount = discountAmount;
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


	public void setPos(double pos) {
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


	public void setSettlementBalance(SettlementBalance settlementBalance) {
		this.settlementBalance = settlementBalance;
	}


	public void setState(String state) {
		this.state = state;
	}


	/**
	 * This double overload is chosen for double arguments, e.g. setTos(7.5) stores 7.5.
	 */
	public void setTos(double tos) {
		this.tos = tos;
	}


	/**
	 * Stores the total as given; principlE_OVERDUE, interesT_OVERDUE and chargE_OVERDUE are not
	 * adjusted to match.
	 */
	public void setTotaL_OVERDUE_AMT(double totaL_OVERDUE_AMT) {
		this.totaL_OVERDUE_AMT = totaL_OVERDUE_AMT;
	}


	public void seteMailId(String eMailId) {
		this.eMailId = eMailId;
	}


	/**
	 * Leaves out accountAgencyId, productFlag, consumerId, agreementId, customername and the three
	 * nested objects, so a value in those fields never shows in this text.
	 */
	@Override
	public String toString() {
		// Doubles are appended in Java's default form, so 1500 prints as 1500.0, and an unset
		// String prints as null; a field added to the class appears here only if it is also
		// appended to this chain.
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
	 * Nineteen positional arguments; every field not listed, including the overdue amounts,
	 * deposit fields and nested objects, stays at its default.
	 */
	public AccountDetails(String accountNo, String address, String area, String city, String contractId,
						  int currentBucket, String currentDPD, String customerName, String eMailId, double emiAmount,
						  String id, String mobileNo, int monthStartingBucket, double pos, String productName,
						  double ptpAmount, String ptpDate, String state, int tos) {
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
		// The int tos argument widens to double, which is exact for every int, e.g. 2500 is stored
		// as 2500.0.
		this.tos = tos;
	}


	/**
	 * Overloads setTos(double); a call with an int argument such as setTos(7) picks this version
	 * by exact match and stores 7.0 in the same double field.
	 */
	public void setTos(int tos) {
		this.tos = tos;
	}


	/**
	 * Twenty-seven positional arguments; dmConsumerId, dmAccountId, isPoolAccount,
	 * isDepositAccount, penaL_PENDING, currenT_POS, emI_OD_AMT, latestPTPAmount and the fields no
	 * constructor sets all stay at defaults.
	 */
	public AccountDetails(String accountNo, String address, String area, String city, String contractId,
						  int currentBucket, String currentDPD, String customerName, String eMailId, double emiAmount,
						  String id, String mobileNo, int monthStartingBucket, double pos, String productName,
						  double ptpAmount, String ptpDate, String state, double tos, double principlE_OVERDUE,
						  double interesT_OVERDUE, double chargE_OVERDUE, double totaL_OVERDUE_AMT,
						  String depositAccountNumber, String depositBankName, String depositBankBranch,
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
		// The order here is depositAccountNumber, depositBankName, depositBankBranch,
		// legalAndSettlementStatus, unlike the 35-argument constructor; all four are Strings, so a
		// call with them swapped still compiles and stores values in the wrong fields.
		this.depositAccountNumber = depositAccountNumber;
		this.depositBankName = depositBankName;
		this.depositBankBranch = depositBankBranch;
		this.legalAndSettlementStatus = legalAndSettlementStatus;
	}


	/**
	 * Thirty-five positional arguments covering every field except accountAgencyId, productFlag,
	 * consumerId, agreementId, customername and the three nested objects; dmConsumerId and
	 * dmAccountId come right after emiAmount, before id.
	 */
	public AccountDetails(String accountNo, String address, String area, String city, String contractId,
						  int currentBucket, String currentDPD, String customerName, String eMailId, double emiAmount, String dmConsumerId, String dmAccountId,
						  String id, String mobileNo, int monthStartingBucket, double pos, String productName,
						  double ptpAmount, String ptpDate, String state, double tos, String depositAccountNumber,
						  String depositBankName, String legalAndSettlementStatus, String depositBankBranch, String isPoolAccount, String isDepositAccount,
						  double principlE_OVERDUE, double interesT_OVERDUE, double chargE_OVERDUE, double totaL_OVERDUE_AMT, String penaL_PENDING,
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
		// In this parameter list legalAndSettlementStatus comes before depositBankBranch, the
		// reverse of the 27-argument constructor.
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
		this.latestPTPAmount = latestPTPAmount;
	}

}
