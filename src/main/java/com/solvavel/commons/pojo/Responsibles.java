/*
 * Pairs an id with a role id as two public Strings with plain accessors, is Serializable, and
 * prints both in toString.
 */
package com.solvavel.commons.pojo;

import java.io.Serializable;

public class Responsibles implements Serializable {
	public String id;
	public String roleId;
	public String getId() {
		return id;
	}
	public String getRoleId() {
		return roleId;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Responsibles [id=");
		builder.append(id);
		builder.append(", roleId=");
		builder.append(roleId);
		builder.append("]");
		return builder.toString();
	}
	
}
