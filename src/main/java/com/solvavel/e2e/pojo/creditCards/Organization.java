/*
 * Holds an organization's id and its organization name.
 */
package com.solvavel.e2e.pojo.creditCards;

public class Organization {
	public String id;
	public String organizationName;

	public String getId() {
		return id;
	}

	public String getOrganizationName() {
		return organizationName;
	}
}
