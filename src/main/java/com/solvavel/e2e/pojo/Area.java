/*
 * Holds an area's id and description, read through plain getters.
 */
package com.solvavel.e2e.pojo;

public class Area {
	public String id;
	public String description;

	public String getDescription() {
		return description;
	}

	public String getId() {
		return id;
	}
}
