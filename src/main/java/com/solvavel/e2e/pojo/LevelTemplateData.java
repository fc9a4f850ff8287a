/*
 * Gathers the sections, groups, fields and template data arrays under one name, as a plain holder
 * with public fields and pass-through accessors.
 */
package com.solvavel.e2e.pojo;

public class LevelTemplateData {
	/**
	 * The arrays are stored and returned by reference, so a caller that changes an element changes
	 * this object's contents. Arrays that are never set are null.
	 */
	public Sections[] sections;
	public String name;
	public Groups[] groups;
	public Fields[] fields;
	public TemplateData[] templateData;

	public Fields[] getFields() {
		return fields;
	}

	public Groups[] getGroups() {
		return groups;
	}

	public String getName() {
		return name;
	}

	public Sections[] getSections() {
		return sections;
	}

	public TemplateData[] getTemplateData() {
		return templateData;
	}

	public void setFields(Fields[] fields) {
		this.fields = fields;
	}

	public void setGroups(Groups[] groups) {
		this.groups = groups;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSections(Sections[] sections) {
		this.sections = sections;
	}

	public void setTemplateData(TemplateData[] templateData) {
		this.templateData = templateData;
	}

	@Override
	public String toString() {
		// The arrays are concatenated directly, so each prints as its type and identity hash, not
		// its elements. templateData is not included.
		return "ClassPojo [sections = " + sections + ", name = " + name + ", groups = " + groups + ", fields = " + fields + "]";
	}
}
