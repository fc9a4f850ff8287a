/*
 * Holds one bank account type option: its id and name.
 */
package com.solvavel.e2e.pojo.creditCards;

public class BankAccountType {
	public String id;
	public String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
