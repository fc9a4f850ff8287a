package com.solvavel.e2e.pojo;

/**
 * Model class for the json style "TemplateData" of a level template: the template id, the
 * workflow it belongs to and its sections, groups and fields
 */
public class TemplateData {
	public String templateId;
	public String name;
	public String workflowName;
	public Sections[] sections;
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

	public Sections[] getSections() {
		return sections;
	}

	public String getTemplateId() {
		return templateId;
	}

	public String getWorkflowName() {
		return workflowName;
	}
}
