package com.solvavel.e2e.pojo;

import java.util.List;

/**
 * The conditions of a lead search and the operation (AND/OR) that joins them.
 */
public class Filters {
	public String groupOperation;
	public List<Criteria> criteria;

	public void setCriteria(List<Criteria> criteria) {
		this.criteria = criteria;
	}

	public void setGroupOperation(String groupOperation) {
		this.groupOperation = groupOperation;
	}
}
