/*
 * Holds three strings, a first name, a last name and a product, behind getters and setters with no
 * other logic.
 */
package com.solvavel.e2e.pojo;

public class AppointmentsTemp {

	public String firstName;
	public String lastname;
	public String product;
	public String getFirstName() {
		return firstName;
	}
	public String getLastname() {
		return lastname;
	}
	public String getProduct() {
		return product;
	}
	/**
	 * The setter for firstName is named setFirdstname, so callers must use that exact name.
	 */
	public void setFirdstname(String firstName) {
		this.firstName = firstName;
	}
	public void setLastname(String lastname) {
		this.lastname = lastname;
	}
	public void setProduct(String product) {
		this.product = product;
	}
	
}
