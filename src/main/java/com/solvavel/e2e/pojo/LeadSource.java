/*
 * Holds a lead source's id and name, read through plain getters.
 */
package com.solvavel.e2e.pojo;

public class LeadSource {
	public String id;
	public String sourceName;

	public String getId() {
		return id;
	}

	public String getSourceName() {
		return sourceName;
	}
}
