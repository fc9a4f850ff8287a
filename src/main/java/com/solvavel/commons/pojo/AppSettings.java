/*
 * Carries five settings values, all kept as Strings, with getters, setters and a toString. No
 * value is parsed, checked or defaulted here, so a setting that was never assigned stays null.
 */
package com.solvavel.commons.pojo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
 * changing the fields can make earlier serialized forms fail to load.
 */
public class AppSettings implements Serializable {
	
	
		/**
		 * Accessors getIdelTime and setIdelTime follow this field's spelling exactly.
		 */
		public String idelTime;
	    public String incorrectPasswordAttempt;
	    public String hoursToLockAccount;
	    public String passwordResetScheduledAfter;
	    public String id;
		public String getHoursToLockAccount() {
			return hoursToLockAccount;
		}
		public String getId() {
			return id;
		}
		public String getIdelTime() {
			return idelTime;
		}
		public String getIncorrectPasswordAttempt() {
			return incorrectPasswordAttempt;
		}
		public String getPasswordResetScheduledAfter() {
			return passwordResetScheduledAfter;
		}
		public void setHoursToLockAccount(String hoursToLockAccount) {
			this.hoursToLockAccount = hoursToLockAccount;
		}
		public void setId(String id) {
			this.id = id;
		}
		public void setIdelTime(String idelTime) {
			this.idelTime = idelTime;
		}
		public void setIncorrectPasswordAttempt(String incorrectPasswordAttempt) {
			this.incorrectPasswordAttempt = incorrectPasswordAttempt;
		}
		public void setPasswordResetScheduledAfter(String passwordResetScheduledAfter) {
			this.passwordResetScheduledAfter = passwordResetScheduledAfter;
		}
		/**
		 * The text starts with the label ClassPojo rather than the class name and lists the fields
		 * in declaration order, ending with id.
		 */
		@Override
		public String toString() {
			return "ClassPojo [idelTime = " + idelTime + ", incorrectPasswordAttempt = " + incorrectPasswordAttempt
					+ ", hoursToLockAccount = " + hoursToLockAccount + ", passwordResetScheduledAfter = "
					+ passwordResetScheduledAfter + ", id = " + id + "]";
		}
	   

}
