package com.solvavel.commons.pojo;

/**
 * One responsibility of a profile: the role's code (for example "BankToFrontEndInternalFOS") and
 * its description, which the app shows as the user's role.
 */
public class ResponsibilityInfos {
	public String role;
	public String description;
	public String getDescription() {
		return description;
	}
	public String getRole() {
		return role;
	}
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ResponsibilityInfos [role=");
		builder.append(role);
		builder.append(", description=");
		builder.append(description);
		builder.append("]");
		return builder.toString();
	}

}
