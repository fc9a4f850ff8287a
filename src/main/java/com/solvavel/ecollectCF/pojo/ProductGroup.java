/*
 * Holds a product group's id, name and categoryMasterId as Strings.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

public class ProductGroup implements Serializable {

	public String categoryMasterId;
	public String id;
	public String name;

	public ProductGroup() {

	}

	/**
	 * Leaves categoryMasterId null; only setCategoryMasterId fills it.
	 */
	public ProductGroup(String id, String name) {
		super();
		this.id = id;
		this.name = name;
	}

	public String getCategoryMasterId() {
		return categoryMasterId;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setCategoryMasterId(String categoryMasterId) {
		this.categoryMasterId = categoryMasterId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		// Labels the output Product and leaves out categoryMasterId, printing only id and name in
		// single quotes, as in Product{id='7', name='Loans'}.
		final StringBuilder sb = new StringBuilder("Product{");
		sb.append("id='").append(id).append('\'');
		sb.append(", name='").append(name).append('\'');
		sb.append('}');
		return sb.toString();
	}
	
}
