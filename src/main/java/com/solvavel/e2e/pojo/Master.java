/*
 * Describes one master entry for a sub-product: its name, classification, required flag and a flex
 * field group id. It also keeps two separate identifiers, id and $id, each with its own accessors.
 * The fields are public and the accessors only read or assign them.
 */
package com.solvavel.e2e.pojo;

public class Master {
	public String id;

	public boolean isRequired;

	public String classification;

	public String name;

	public String subProductId;

	/**
	 * A separate field from id. Java allows $ in identifiers, so $id and id are unrelated, and
	 * setting one leaves the other unchanged.
	 */
	public String $id;

	public String tFlexFieldGroupId;

	public Master() {
	}

	public String get$id() {
		return $id;
	}

	public String getClassification() {
		return classification;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getSubProductId() {
		return subProductId;
	}

	/**
	 * The lowercase t after get follows the field name tFlexFieldGroupId as written.
	 */
	public String gettFlexFieldGroupId() {
		return tFlexFieldGroupId;
	}

	/**
	 * Bean introspection reads isRequired() and setRequired() as a property named required, not
	 * isRequired, even though the field itself is isRequired.
	 */
	public boolean isRequired() {
		return isRequired;
	}

	public void set$id(String $id) {
		this.$id = $id;
	}

	public void setClassification(String classification) {
		this.classification = classification;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRequired(boolean isRequired) {
		this.isRequired = isRequired;
	}

	public void setSubProductId(String subProductId) {
		this.subProductId = subProductId;
	}

	public void settFlexFieldGroupId(String tFlexFieldGroupId) {
		this.tFlexFieldGroupId = tFlexFieldGroupId;
	}

	@Override
	public String toString() {
		return "Master [id=" + id + ", isRequired=" + isRequired + ", classification=" + classification + ", name=" + name
				+ ", subProductId=" + subProductId + ", $id=" + $id + ", tFlexFieldGroupId=" + tFlexFieldGroupId + "]";
	}

}
