package com.solvavel.ecollectCF.pojo;

/**
 * One bank of the bank list, named as the server sends it.
 */
public class Bank {

	public String name;

	public Bank() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "Bank{" +
				"name='" + name + '\'' +
				'}';
	}
}
