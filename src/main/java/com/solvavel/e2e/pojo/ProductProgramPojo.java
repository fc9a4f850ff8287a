/*
 * Holds a program's name, its product and sub-product names, a description and its validity
 * bounds, all as text with getters only. validFrom and validTo are never parsed, so comparing them
 * needs a date parse first.
 */
package com.solvavel.e2e.pojo;

public class ProductProgramPojo {
	public String programName;
	public String productName;
	public String subProductName;
	public String description;
	public String validFrom;
	public String validTo;

	public String getDescription() {
		return description;
	}

	public String getProductName() {
		return productName;
	}

	public String getProgramName() {
		return programName;
	}

	public String getSubProductName() {
		return subProductName;
	}

	public String getValidFrom() {
		return validFrom;
	}

	public String getValidTo() {
		return validTo;
	}
}
