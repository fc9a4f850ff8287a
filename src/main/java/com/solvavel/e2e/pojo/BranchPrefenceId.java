/*
 * Holds a branch id and a branch name, read through plain getters.
 */
package com.solvavel.e2e.pojo;

public class BranchPrefenceId {
	public String id;
	public String branchName;

	public String getBranchName() {
		return branchName;
	}

	public String getId() {
		return id;
	}
}
