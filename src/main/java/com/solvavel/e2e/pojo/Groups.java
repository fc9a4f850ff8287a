/*
 * Pairs a group name with an array of Fields entries, reachable both as public fields and through
 * getters and setters.
 */
package com.solvavel.e2e.pojo;

/**
 *  Model class for the json style "Group" 
 *
 */
public class Groups {
	public String name;

	public Fields[] fields;

	public Fields[] getFields() {
		return fields;
	}

	public String getName() {
		return name;
	}

	/**
	 * The setter keeps the caller's array reference, so later changes to that array show through
	 * getFields.
	 */
	public void setFields(Fields[] fields) {
		this.fields = fields;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "ClassPojo [name = " + name + ", fields = " + fields + "]";
	}
}
