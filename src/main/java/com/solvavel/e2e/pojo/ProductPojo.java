/*
 * Holds a product's id and name plus a separate $id field. $id has a setter but no getter, so it
 * can only be written here.
 */
package com.solvavel.e2e.pojo;

public class ProductPojo {
	public String $id;
	public String id;
	public String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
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
