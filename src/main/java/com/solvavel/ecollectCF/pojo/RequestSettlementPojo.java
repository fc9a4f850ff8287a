/*
 * Holds a settlement request as plain public fields, each with a getter and setter that only read
 * or write it, with no checks, parsing or defaults beyond Java's own. Counts, rates and the start
 * date are kept as text, while the totals, payment amount and consumer identifier are nested
 * objects and the accounts are an array. Callers fill the object field by field, and toString
 * renders all eighteen values on one line.
 */
package com.solvavel.ecollectCF.pojo;

public class RequestSettlementPojo {
	/**
	 * Kept as text; no date format is enforced or checked here.
	 */
	public String		startDate;
	public TotalDiscountAmount	totalDiscountAmount;
	/**
	 * The full name fixes this as the type from the commons package. The setter stores the
	 * caller's array reference as given.
	 */
	public com.solvavel.commons.pojo.AccountDetails[]	accountDetails;
	public TotalBalance totalBalance;
	public String	paymentFrequency;
	public String	creditorShortname;
	public String	settlementPaymentScheduleId;
	/**
	 * Stored as text, so a value such as "12" must be parsed by whoever needs the count.
	 */
	public String	numberOfPayments;
	public TotalSettlementBalance	totalSettlementBalance;
	public PaymentAmount	paymentAmount;
	public String	resultRef;
	/**
	 * A new object starts with this false until setIgnoreValidation is called.
	 */
	public boolean	ignoreValidation;
	public String	statusRef;
	public String	currencyReference;
	/**
	 * Both rates are free text with no numeric range enforced here.
	 */
	public String	frequencyRate;
	public String	settlementRate;
	public ConsumerIdentifier consumerIdentifier;
	public String	comments;

	/**
	 * Returns the stored array itself, so changing its elements changes this object's accounts
	 * too.
	 */
	public com.solvavel.commons.pojo.AccountDetails[] getAccountDetails() {
		return accountDetails;
	}

	public String getComments() {
		return comments;
	}

	public ConsumerIdentifier getConsumerIdentifier() {
		return consumerIdentifier;
	}

	public String getCreditorShortname() {
		return creditorShortname;
	}

	public String getCurrencyReference() {
		return currencyReference;
	}

	public String getFrequencyRate() {
		return frequencyRate;
	}

	public String getNumberOfPayments() {
		return numberOfPayments;
	}

	public PaymentAmount getPaymentAmount() {
		return paymentAmount;
	}

	public String getPaymentFrequency() {
		return paymentFrequency;
	}

	public String getResultRef() {
		return resultRef;
	}

	public String getSettlementPaymentScheduleId() {
		return settlementPaymentScheduleId;
	}

	public String getSettlementRate() {
		return settlementRate;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getStatusRef() {
		return statusRef;
	}

	public TotalBalance getTotalBalance() {
		return totalBalance;
	}

	public TotalDiscountAmount getTotalDiscountAmount() {
		return totalDiscountAmount;
	}

	public TotalSettlementBalance getTotalSettlementBalance() {
		return totalSettlementBalance;
	}

	/**
	 * Boolean getter named in the "is" form, so it pairs with setIgnoreValidation.
	 */
	public boolean isIgnoreValidation() {
		return ignoreValidation;
	}

	public void setAccountDetails(com.solvavel.commons.pojo.AccountDetails[] accountDetails) {
		this.accountDetails = accountDetails;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public void setConsumerIdentifier(ConsumerIdentifier consumerIdentifier) {
		this.consumerIdentifier = consumerIdentifier;
	}

	public void setCreditorShortname(String creditorShortname) {
		this.creditorShortname = creditorShortname;
	}

	public void setCurrencyReference(String currencyReference) {
		this.currencyReference = currencyReference;
	}

	public void setFrequencyRate(String frequencyRate) {
		this.frequencyRate = frequencyRate;
	}

	public void setIgnoreValidation(boolean ignoreValidation) {
		this.ignoreValidation = ignoreValidation;
	}

	public void setNumberOfPayments(String numberOfPayments) {
		this.numberOfPayments = numberOfPayments;
	}

	public void setPaymentAmount(PaymentAmount paymentAmount) {
		this.paymentAmount = paymentAmount;
	}

	public void setPaymentFrequency(String paymentFrequency) {
		this.paymentFrequency = paymentFrequency;
	}

	public void setResultRef(String resultRef) {
		this.resultRef = resultRef;
	}

	public void setSettlementPaymentScheduleId(String settlementPaymentScheduleId) {
		this.settlementPaymentScheduleId = settlementPaymentScheduleId;
	}

	public void setSettlementRate(String settlementRate) {
		this.settlementRate = settlementRate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setStatusRef(String statusRef) {
		this.statusRef = statusRef;
	}

	public void setTotalBalance(TotalBalance totalBalance) {
		this.totalBalance = totalBalance;
	}

	public void setTotalDiscountAmount(TotalDiscountAmount totalDiscountAmount) {
		this.totalDiscountAmount = totalDiscountAmount;
	}

	public void setTotalSettlementBalance(TotalSettlementBalance totalSettlementBalance) {
		this.totalSettlementBalance = totalSettlementBalance;
	}

	/**
	 * Labels the output "ClassPojo" rather than the class name. Null fields print as the word
	 * null.
	 */
	@Override
	public String toString() {
		// The accounts array is joined through the array's default toString, which shows its type
		// and hash rather than its elements. Nested objects use their own toString.
		return "ClassPojo [startDate = " + startDate + ", totalDiscountAmount = " + totalDiscountAmount + ", accountDetails = " + accountDetails + ", totalBalance = " + totalBalance + ", paymentFrequency = " + paymentFrequency + ", creditorShortname = " + creditorShortname + ", settlementPaymentScheduleId = " + settlementPaymentScheduleId + ", numberOfPayments = " + numberOfPayments + ", totalSettlementBalance = " + totalSettlementBalance + ", paymentAmount = " + paymentAmount + ", resultRef = " + resultRef + ", ignoreValidation = " + ignoreValidation + ", statusRef = " + statusRef + ", currencyReference = " + currencyReference + ", frequencyRate = " + frequencyRate + ", settlementRate = " + settlementRate + ", consumerIdentifier = " + consumerIdentifier + ", comments = " + comments + "]";
	}
}
