/*
 * Holds a role's id, description and a deletion flag as public Strings with plain accessors, and
 * prints all three in toString.
 */
package com.solvavel.commons.pojo;

public class RoleInfo {
	public String id;
	public String description;
	/**
	 * The deletion flag is text, not a boolean, so checks compare string values; null means unset.
	 */
	public String isDeleted;
	public String getDescription() {
		return description;
	}
	public String getId() {
		return id;
	}
	public String getIsDeleted() {
		return isDeleted;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIsDeleted(String isDeleted) {
		this.isDeleted = isDeleted;
	}
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("RoleInfo [id=");
		builder.append(id);
		builder.append(", description=");
		builder.append(description);
		builder.append(", isDeleted=");
		builder.append(isDeleted);
		builder.append("]");
		return builder.toString();
	}
	
	
}
