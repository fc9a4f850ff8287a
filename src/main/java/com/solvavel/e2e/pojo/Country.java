/*
 * Holds a country's id and name, read through plain getters.
 */
package com.solvavel.e2e.pojo;

public class Country {
	public String id;
	public String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
