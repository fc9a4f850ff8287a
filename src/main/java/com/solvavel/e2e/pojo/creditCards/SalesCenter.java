/*
 * Holds a sales center's id and its branch name.
 */
package com.solvavel.e2e.pojo.creditCards;

public class SalesCenter {
	public String id;
	public String branchName;

	public String getBranchName() {
		return branchName;
	}

	public String getId() {
		return id;
	}
}
