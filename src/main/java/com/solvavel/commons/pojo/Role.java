/*
 * Describes a role by id and name plus department and designation ids, all public Strings with
 * plain getters and setters.
 */
package com.solvavel.commons.pojo;

public class Role {
	public String departmentId;
	public String designationId;
	public String id;
	public String name;
	public String getDepartmentId() {
		return departmentId;
	}
	public String getDesignationId() {
		return designationId;
	}
	public String getId() {
		return id;
	}
	public String getName() {
		return name;
	}
	public void setDepartmentId(String departmentId) {
		this.departmentId = departmentId;
	}
	public void setDesignationId(String designationId) {
		this.designationId = designationId;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setName(String name) {
		this.name = name;
	}
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		// Only id and name are printed; departmentId and designationId never appear in this text.
		builder.append("Role [id=");
		builder.append(id);
		builder.append(", name=");
		builder.append(name);
		builder.append("]");
		return builder.toString();
	}
	
}
