/*
 * Holds one years-opened option with id, label and value; only value has a getter.
 */
package com.solvavel.e2e.pojo.creditCards;

public class BankAccountYearsOpened {
	public String id;
	public String label;
	public String value;

	public String getValue() {
		return value;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
