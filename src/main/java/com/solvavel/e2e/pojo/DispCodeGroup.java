/*
 * Holds only a group name, read through a single getter.
 */
package com.solvavel.e2e.pojo;

public class DispCodeGroup {
	public String name;

	public String getName() {
		return name;
	}
}
