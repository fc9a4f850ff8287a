package com.solvavel.commons.pojo;

import java.util.Date;

/**
 * The logged-in user: the name and access token from login, the token's expiry, the role and full
 * name from the profile, and a salted hash of the password for offline login. CommonDAO stores it
 * in the user table and reads it back into the shared instance; login also keeps it, without the
 * password hash, as JSON in the "TokenDetails" preferences.
 */
public class User {

	public static User user;

	public String user_name;
	public String access_token;
	public Date token_expiry;
	public String role;
	public String fullName;
	public transient String password;
	public String customId;

	private User() {
	}

	/**
	 * The one instance shared by the app; login and CommonDAO fill it in.
	 */
	public static User getInstance() {
		if (user == null) {
			user = new User();
		}
		return user;
	}

	public String getAccess_token() {
		return access_token;
	}
	public String getFullName() {
		return fullName;
	}
	public String getPassword() {
		return password;
	}
	public String getRole() {
		return role;
	}
	public Date getToken_expiry() {
		return token_expiry;
	}
	public String getUser_name() {
		return user_name;
	}
	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}
	public void setCustomId(String customId) {
		this.customId = customId;
	}
	public void setFullName(String fullName) {
		this.fullName = fullName;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public void setRole(String role) {
		this.role = role;
	}
	public void setToken_expiry(Date token_expiry) {
		this.token_expiry = token_expiry;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	/**
	 * Leaves out the token and the password.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("User [user_name=");
		builder.append(user_name);
		builder.append(", token_expiry=");
		builder.append(token_expiry);
		builder.append(", role=");
		builder.append(role);
		builder.append(", fullName=");
		builder.append(fullName);
		builder.append(", customId=");
		builder.append(customId);
		builder.append("]");
		return builder.toString();
	}

}
