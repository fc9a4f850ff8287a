package com.solvavel.e2e.pojo;

/**
 * One condition of a lead search filter: the field, the value and how they are compared.
 */
public class Criteria {
	public String field;
	public String fieldData;
	public String operation;

	public void setField(String field) {
		this.field = field;
	}

	public void setFieldData(String fieldData) {
		this.fieldData = fieldData;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}
}
