/*
 * Holds a group's two ids, its name and parent name, and its child product list. subProducts stays
 * null until it is set, so callers must check it before iterating.
 */
package com.solvavel.e2e.pojo;

import java.util.List;

/**
 * A product group with the products under it.
 */
public class ProductGroup {
	/**
	 * $id is a separate field from id. A dollar sign is legal in a Java name, so a JSON key
	 * spelled $id maps straight onto this field.
	 */
	public String $id;
	public String id;
	public String name;
	/**
	 * parentName has a getter but no setter.
	 */
	public String parentName;
	public List<Product> subProducts;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getParentName() {
		return parentName;
	}

	public List<Product> getSubProducts() {
		return subProducts;
	}

	public void set$id(String $id) {
		this.$id = $id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSubProducts(List<Product> subProducts) {
		this.subProducts = subProducts;
	}
}
