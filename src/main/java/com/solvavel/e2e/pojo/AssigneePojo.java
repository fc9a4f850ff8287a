/*
 * Pairs an assignee's display name with its id. Both are given together to the constructor, and
 * there are no setters.
 */
package com.solvavel.e2e.pojo;

public class AssigneePojo {
	public String assigneeName;
	public String id;

	public AssigneePojo(String assigneeName, String id) {
		super();
		this.assigneeName = assigneeName;
		this.id = id;
	}

	public String getAssigneeName() {
		return assigneeName;
	}

	public String getId() {
		return id;
	}
}
