/*
 * Wraps a lead search request: a Filters object, paging by page number and row count, and sorting
 * by an index and a descending-order flag, both held as strings.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

public class MyLeadSearch implements Serializable {
	
	/**
	 * The field shares its name with its type. Inside this class, a bare Filters in an expression
	 * resolves to the field, while in a declaration it names the type.
	 */
	public Filters Filters;
	/**
	 * Page and Rows are ints, so an unset request has both at zero rather than null.
	 */
	public int Page;
	public int Rows;
	public String SortDescendingOrder;
	public String SortIndex;
	
	public Filters getFilters() {
		return Filters;
	}
	public int getPage() {
		return Page;
	}
	public int getRows() {
		return Rows;
	}
	public String getSortDescendingOrder() {
		return SortDescendingOrder;
	}
	public String getSortIndex() {
		return SortIndex;
	}
	public void setFilters(Filters filters) {
		Filters = filters;
	}
	public void setPage(int page) {
		Page = page;
	}
	public void setRows(int rows) {
		Rows = rows;
	}
	public void setSortDescendingOrder(String sortDescendingOrder) {
		SortDescendingOrder = sortDescendingOrder;
	}
	public void setSortIndex(String sortIndex) {
		SortIndex = sortIndex;
	}
	
	
}
