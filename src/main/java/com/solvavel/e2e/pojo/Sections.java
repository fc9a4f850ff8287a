package com.solvavel.e2e.pojo;

/**
 * Model class for the json style "Section" of a level template
 */
public class Sections {
	public String name;
	public Groups[] groups;
	public Fields[] fields;

	public Fields[] getFields() {
		return fields;
	}

	public Groups[] getGroups() {
		return groups;
	}

	public String getName() {
		return name;
	}
}
