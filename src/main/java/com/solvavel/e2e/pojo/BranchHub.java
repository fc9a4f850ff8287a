/*
 * Holds a branch hub's id and nickname, read through plain getters.
 */
package com.solvavel.e2e.pojo;

public class BranchHub {
	public String id;
	public String nickName;

	public String getId() {
		return id;
	}

	public String getNickName() {
		return nickName;
	}
}
