/*
 * Holds a sub-product's id, name and sub-product name, plus $id, which has a setter but no getter
 * and is read through its public field.
 */
package com.solvavel.e2e.pojo;

public class SubProduct {
	public String $id;
	public String id;
	public String name;
	public String subProductName;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getSubProductName() {
		return subProductName;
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
}
