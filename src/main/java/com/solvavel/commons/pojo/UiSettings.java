/*
 * Holds branding and display settings: company name, logo, website, banner image, bot image and
 * bot agent name, address lines with city and state, an id and a disabled flag. All twelve values
 * are Strings stored as given; nothing here checks that URLs or image references are well formed.
 * Subscription embeds one, and Java serialization of a Subscription writes it too, which works
 * because this class is Serializable. toString prints every field in declaration order under the
 * ClassPojo label.
 */
package com.solvavel.commons.pojo;

import java.io.Serializable;

public class UiSettings implements Serializable {
	public String corrporateAddressCity;
	public String botImage;
	public String botAgentName;
	/**
	 * The accessors getCompanylogo and setCompanylogo follow this field's lowercase l; renaming
	 * one without the others changes the bean property name.
	 */
	public String companylogo;
	public String companyName;
	public String bannerImageUrl;
	public String corrporateAddressState;
	public String companyWebSite;
	public String id;
	public String isDisabled;
	/**
	 * The address is spread over corrporateAddress1, corrporateAddress2 and the separate city and
	 * state fields; nothing here joins them into one string.
	 */
	public String corrporateAddress1;
	public String corrporateAddress2;
	public String getBannerImageUrl() {
		return bannerImageUrl;
	}
	public String getBotAgentName() {
		return botAgentName;
	}
	public String getBotImage() {
		return botImage;
	}
	public String getCompanyName() {
		return companyName;
	}
	public String getCompanyWebSite() {
		return companyWebSite;
	}
	public String getCompanylogo() {
		return companylogo;
	}
	public String getCorrporateAddress1() {
		return corrporateAddress1;
	}
	public String getCorrporateAddress2() {
		return corrporateAddress2;
	}
	public String getCorrporateAddressCity() {
		return corrporateAddressCity;
	}
	public String getCorrporateAddressState() {
		return corrporateAddressState;
	}
	public String getId() {
		return id;
	}
	public String getIsDisabled() {
		return isDisabled;
	}
	public void setBannerImageUrl(String bannerImageUrl) {
		this.bannerImageUrl = bannerImageUrl;
	}
	public void setBotAgentName(String botAgentName) {
		this.botAgentName = botAgentName;
	}
	public void setBotImage(String botImage) {
		this.botImage = botImage;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public void setCompanyWebSite(String companyWebSite) {
		this.companyWebSite = companyWebSite;
	}
	public void setCompanylogo(String companylogo) {
		this.companylogo = companylogo;
	}
	public void setCorrporateAddress1(String corrporateAddress1) {
		this.corrporateAddress1 = corrporateAddress1;
	}
	public void setCorrporateAddress2(String corrporateAddress2) {
		this.corrporateAddress2 = corrporateAddress2;
	}
	public void setCorrporateAddressCity(String corrporateAddressCity) {
		this.corrporateAddressCity = corrporateAddressCity;
	}
	public void setCorrporateAddressState(String corrporateAddressState) {
		this.corrporateAddressState = corrporateAddressState;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIsDisabled(String isDisabled) {
		this.isDisabled = isDisabled;
	}
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ClassPojo [corrporateAddressCity = ");
		builder.append(corrporateAddressCity);
		builder.append(", botImage = ");
		builder.append(botImage);
		builder.append(", botAgentName = ");
		builder.append(botAgentName);
		builder.append(", companylogo = ");
		builder.append(companylogo);
		builder.append(", companyName = ");
		builder.append(companyName);
		builder.append(", bannerImageUrl = ");
		builder.append(bannerImageUrl);
		builder.append(", corrporateAddressState = ");
		builder.append(corrporateAddressState);
		builder.append(", companyWebSite = ");
		builder.append(companyWebSite);
		builder.append(", id = ");
		builder.append(id);
		builder.append(", isDisabled = ");
		builder.append(isDisabled);
		builder.append(", corrporateAddress1 = ");
		builder.append(corrporateAddress1);
		builder.append(", corrporateAddress2 = ");
		builder.append(corrporateAddress2);
		builder.append("]");
		return builder.toString();
	}
	
	
}
