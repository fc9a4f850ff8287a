/*
 * Mutable holder for first-step lead details: product type, name, phone, email, birth date, city,
 * loan amount, employment, income, budget and a profile image. Amounts and dates are kept as
 * Strings, so nothing is parsed or range-checked. The class is not Serializable, so unlike the
 * insurance pojos it cannot be placed in an Intent with putSerializable. It can be filled all at
 * once through the constructor or field by field through the setters.
 */
package com.solvavel.e2e.insurance;

import android.graphics.Bitmap;

import unnamed.UiHelper;

public class Level1Data {
	
	public String productType;	
	public String firstName;
	public String lastName;
	public String phoneNumber;
	public String emailID;
	public String dob;
	public String city;
	public String loanAmt;
	public String employement;
	public String monthlyIncome;
	public String budgetAmt;
	/**
	 * Both the constructor and the setter store the given Bitmap reference without copying it, so
	 * changes made to or recycling of that bitmap elsewhere show up here.
	 */
	public Bitmap profileImage;


	
	

	public String getBudgetAmt() {
		return budgetAmt;
	}

	public String getCity() {
		return city;
	}

	public String getDob() {
		return dob;
	}

	public String getEmailID() {
		return emailID;
	}

	public String getEmployement() {
		return employement;
	}

	public String getFirstName() {
		return firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public String getLoanAmt() {
		return loanAmt;
	}

	public String getMonthlyIncome() {
		return monthlyIncome;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getProductType() {
		return productType;
	}

	public Bitmap getProfileImage() {
		return profileImage;
	}

	public void setBudgetAmt(String budgetAmt) {
		this.budgetAmt = budgetAmt;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setDob(String dob) {
		this.dob = dob;
	}

	public void setEmailID(String emailID) {
		this.emailID = emailID;
	}

	public void setEmployement(String employement) {
		this.employement = employement;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setLoanAmt(String loanAmt) {
		this.loanAmt = loanAmt;
	}

	public void setMonthlyIncome(String monthlyIncome) {
		this.monthlyIncome = monthlyIncome;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public void setProfileImage(Bitmap profileImage) {
		this.profileImage = profileImage;
	}


	/**
	 * Eleven String parameters come before the image, so passing them in the wrong order still
	 * compiles. The order is productType, firstName, lastName, phoneNumber, emailID, dob, city,
	 * loanAmt, employement, monthlyIncome, budgetAmt.
	 */
	public Level1Data(String productType, String firstName,
			String lastName, String phoneNumber, String emailID, String dob,
			String city, String loanAmt, String employement,
			String monthlyIncome, String budgetAmt, Bitmap profileImage) {
		super();
		this.productType = productType;
		
		this.firstName = firstName;
		this.lastName = lastName;
		this.phoneNumber = phoneNumber;
		this.emailID = emailID;
		this.dob = dob;
		this.city = city;
		this.loanAmt = loanAmt;
		this.employement = employement;
		this.monthlyIncome = monthlyIncome;
		this.budgetAmt = budgetAmt;
		this.profileImage = profileImage;
	}

	/**
	 * Leaves every field null until the setters or direct field writes fill it.
	 */
	public Level1Data() {		
	}
	
	
	@Override
	public String toString() {
		// The profile image and the closing "]" are passed to UiHelper.appendAndClose together
		// with the builder, rather than appended in the chain, and its result is the returned
		// text.
		return UiHelper.appendAndClose(UiHelper.newBuilder("Level1Data [productType=")
				.append(productType).append(", firstName=")
				.append(firstName).append(", lastName=").append(lastName)
				.append(", phoneNumber=").append(phoneNumber)
				.append(", emailID=").append(emailID).append(", dob=")
				.append(dob).append(", city=").append(city)
				.append(", loanAmt=").append(loanAmt)
				.append(", employement=").append(employement)
				.append(", monthlyIncome=").append(monthlyIncome)
				.append(", budgetAmt=").append(budgetAmt)
				.append(", profileImage="), profileImage, "]");
	}

	
	
	
}
