/*
 * Carries eight String settings for one country record, with a plain getter and setter for each
 * public field and a one-line toString.
 */
package com.solvavel.commons.pojo;

import java.io.Serializable;

/**
 * Serializable with only String fields, so any instance can pass through Java serialization.
 */
public class CurrencySettings implements Serializable{
	
	
	public String countryCode;
	public String countryName;
	public String id;
	/**
	 * Kept as a String, not a boolean, so callers compare text; nothing here converts or checks
	 * the value.
	 */
	public String isDisabled;
	public String primaryCurrency;
	public String primaryLanguage;
	public String secondaryCurrency;
	public String secondaryLanguage;
	
	public String getCountryCode() {
		return countryCode;
	}
	public String getCountryName() {
		return countryName;
	}
	public String getId() {
		return id;
	}
	public String getIsDisabled() {
		return isDisabled;
	}
	public String getPrimaryCurrency() {
		return primaryCurrency;
	}
	public String getPrimaryLanguage() {
		return primaryLanguage;
	}
	public String getSecondaryCurrency() {
		return secondaryCurrency;
	}
	public String getSecondaryLanguage() {
		return secondaryLanguage;
	}
	/**
	 * Setters only assign, so any value, including null, is accepted.
	 */
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIsDisabled(String isDisabled) {
		this.isDisabled = isDisabled;
	}
	public void setPrimaryCurrency(String primaryCurrency) {
		this.primaryCurrency = primaryCurrency;
	}
	public void setPrimaryLanguage(String primaryLanguage) {
		this.primaryLanguage = primaryLanguage;
	}
	public void setSecondaryCurrency(String secondaryCurrency) {
		this.secondaryCurrency = secondaryCurrency;
	}
	public void setSecondaryLanguage(String secondaryLanguage) {
		this.secondaryLanguage = secondaryLanguage;
	}
	@Override
	public String toString() {
		// The text starts with ClassPojo rather than the class name, and fields appear in a
		// different order than they are declared, so log searches must match this exact layout.
		return "ClassPojo [countryCode = " + countryCode + ", secondaryCurrency = " + secondaryCurrency + ", id = " + id + ", countryName = " + countryName + ", isDisabled = " + isDisabled + ", primaryCurrency = " + primaryCurrency + ", primaryLanguage = " + primaryLanguage + ", secondaryLanguage = " + secondaryLanguage + "]";
	}

}
