/*
 * Holds one nationality option: its id and name.
 */
package com.solvavel.e2e.pojo.creditCards;

public class Nationality {
	public String id;
	public String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
