/*
 * Holds a code and its name, read through plain getters.
 */
package com.solvavel.e2e.pojo;

public class DispCode {
	public String code;
	public String name;

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}
}
