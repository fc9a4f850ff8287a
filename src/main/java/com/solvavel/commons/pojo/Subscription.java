/*
 * Describes a subscription: plan, type, billing cycle, user count, costs, currency, payment state,
 * card and transaction data, plus nested UI, theme, currency and app settings objects. Amounts,
 * counts, dates and flags are all Strings, so any arithmetic or date handling is left to code that
 * parses them. Fields are public, and the getters and setters store and return references as
 * given. toString prints every field, the nested settings through their own toString, under the
 * label ClassPojo rather than Subscription.
 */
package com.solvavel.commons.pojo;

import java.io.Serializable;

/**
 * Java serialization also writes each non-null nested settings object, so each one present must
 * itself be Serializable or writeObject throws NotSerializableException; ThemeSettings and
 * UiSettings both are.
 */
public class Subscription implements Serializable {
	/**
	 * Held as text; no parsing happens here, so code that computes totals must convert the value
	 * and handle malformed input itself.
	 */
	public String paymentAmountPerMonth;
	public UiSettings uiSettings;
	public ThemeSettings themeSettings;
	public String transactionId;
	public String selectedPlan;
	public CurrencySettings currencySettings;
	public String isPaid;
	public AppSettings appSettings;
	public String subscriptionType;
	public String billingCycle;
	/**
	 * A count held as a String; converting it with Integer.parseInt throws NumberFormatException
	 * on null or non-numeric text.
	 */
	public String totalUser;
	public String costPerMonth;
	public String currency;
	public String id;
	public String isDisabled;
	/**
	 * Kept as text with no format imposed; comparing due dates requires parsing first.
	 */
	public String nextPaymentDueDate;
	public String cardNumber;
	public String getPaymentAmountPerMonth() {
		return paymentAmountPerMonth;
	}
	public UiSettings getUiSettings() {
		return uiSettings;
	}
	public ThemeSettings getThemeSettings() {
		return themeSettings;
	}
	public String getTransactionId() {
		return transactionId;
	}
	public String getSelectedPlan() {
		return selectedPlan;
	}
	public CurrencySettings getCurrencySettings() {
		return currencySettings;
	}
	public String getIsPaid() {
		return isPaid;
	}
	public AppSettings getAppSettings() {
		return appSettings;
	}
	public String getSubscriptionType() {
		return subscriptionType;
	}
	public String getBillingCycle() {
		return billingCycle;
	}
	public String getTotalUser() {
		return totalUser;
	}
	public String getCostPerMonth() {
		return costPerMonth;
	}
	public String getCurrency() {
		return currency;
	}
	public String getId() {
		return id;
	}
	public String getIsDisabled() {
		return isDisabled;
	}
	public String getNextPaymentDueDate() {
		return nextPaymentDueDate;
	}
	public String getCardNumber() {
		return cardNumber;
	}
	public void setPaymentAmountPerMonth(String paymentAmountPerMonth) {
		this.paymentAmountPerMonth = paymentAmountPerMonth;
	}
	public void setUiSettings(UiSettings uiSettings) {
		this.uiSettings = uiSettings;
	}
	public void setThemeSettings(ThemeSettings themeSettings) {
		this.themeSettings = themeSettings;
	}
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
	public void setSelectedPlan(String selectedPlan) {
		this.selectedPlan = selectedPlan;
	}
	public void setCurrencySettings(CurrencySettings currencySettings) {
		this.currencySettings = currencySettings;
	}
	public void setIsPaid(String isPaid) {
		this.isPaid = isPaid;
	}
	public void setAppSettings(AppSettings appSettings) {
		this.appSettings = appSettings;
	}
	public void setSubscriptionType(String subscriptionType) {
		this.subscriptionType = subscriptionType;
	}
	public void setBillingCycle(String billingCycle) {
		this.billingCycle = billingCycle;
	}
	public void setTotalUser(String totalUser) {
		this.totalUser = totalUser;
	}
	public void setCostPerMonth(String costPerMonth) {
		this.costPerMonth = costPerMonth;
	}
	public void setCurrency(String currency) {
		this.currency = currency;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIsDisabled(String isDisabled) {
		this.isDisabled = isDisabled;
	}
	public void setNextPaymentDueDate(String nextPaymentDueDate) {
		this.nextPaymentDueDate = nextPaymentDueDate;
	}
	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// The label is ClassPojo, as in ThemeSettings and UiSettings, so searching logs by class
		// name will not find these lines; fields are joined as name = value with spaces, unlike
		// the name=value form used elsewhere here.
		builder.append("ClassPojo [paymentAmountPerMonth = ");
		builder.append(paymentAmountPerMonth);
		builder.append(", uiSettings = ");
		builder.append(uiSettings);
		builder.append(", themeSettings = ");
		builder.append(themeSettings);
		builder.append(", transactionId = ");
		builder.append(transactionId);
		builder.append(", selectedPlan = ");
		builder.append(selectedPlan);
		builder.append(", currencySettings = ");
		builder.append(currencySettings);
		builder.append(", isPaid = ");
		builder.append(isPaid);
		builder.append(", appSettings = ");
		builder.append(appSettings);
		builder.append(", subscriptionType = ");
		builder.append(subscriptionType);
		builder.append(", billingCycle = ");
		builder.append(billingCycle);
		builder.append(", totalUser = ");
		builder.append(totalUser);
		builder.append(", costPerMonth = ");
		builder.append(costPerMonth);
		builder.append(", currency = ");
		builder.append(currency);
		builder.append(", id = ");
		builder.append(id);
		builder.append(", isDisabled = ");
		builder.append(isDisabled);
		builder.append(", nextPaymentDueDate = ");
		builder.append(nextPaymentDueDate);
		builder.append(", cardNumber = ");
		builder.append(cardNumber);
		builder.append("]");
		return builder.toString();
	}
	
	
}
