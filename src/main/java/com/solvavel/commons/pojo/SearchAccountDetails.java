/*
 * Groups five String search values, including account and first name, each public with a plain
 * getter and setter.
 */
package com.solvavel.commons.pojo;

/**
 * Has no toString override, so printing one gives Object's class-name-and-hash form, not the field
 * values.
 */
public class SearchAccountDetails {
	
	public String tos;
	public String area;
	public String ptp;
	public String account;
	public String firstName;
	public String getTos() {
		return tos;
	}
	public String getArea() {
		return area;
	}
	public String getPtp() {
		return ptp;
	}
	public String getAccount() {
		return account;
	}
	public String getFirstName() {
		return firstName;
	}
	public void setTos(String tos) {
		this.tos = tos;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public void setPtp(String ptp) {
		this.ptp = ptp;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	
	

}
