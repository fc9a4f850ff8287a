/*
 * Holds second-step lead answers: residence type, current location, years at home, employer, years
 * in the current job, bank, proof of income and an alternative number. Every value is a String, so
 * counts such as years stay as typed and are never parsed or validated. It can be built whole
 * through the eight-argument constructor or left empty and filled with the setters.
 */
package com.solvavel.e2e.insurance;

public class Level2Data {
	
	public String typeOfResidence;
	public String currentLocation;
	/**
	 * Kept as text, so an entry such as "3" stays "3" and a non-numeric entry is accepted as well.
	 */
	public String noOfYearsInHome;
	public String salariedNameOfEmployee;
	public String yearsSinceCurrentJob;
	public String bankName;
	public String proofIncome;
	public String alternativeNumber;
	
		
	public String getAlternativeNumber() {
		return alternativeNumber;
	}
	public String getBankName() {
		return bankName;
	}
	public String getCurrentLocation() {
		return currentLocation;
	}
	
	public String getNoOfYearsInHome() {
		return noOfYearsInHome;
	}
	public String getProofIncome() {
		return proofIncome;
	}
	public String getSalariedNameOfEmployee() {
		return salariedNameOfEmployee;
	}
	
	public String getTypeOfResidence() {
		return typeOfResidence;
	}
	
	public String getYearsSinceCurrentJob() {
		return yearsSinceCurrentJob;
	}
	public void setAlternativeNumber(String alternativeNumber) {
		this.alternativeNumber = alternativeNumber;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public void setCurrentLocation(String currentLocation) {
		this.currentLocation = currentLocation;
	}
	
	public void setNoOfYearsInHome(String noOfYearsInHome) {
		this.noOfYearsInHome = noOfYearsInHome;
	}
	public void setProofIncome(String proofIncome) {
		this.proofIncome = proofIncome;
	}
	public void setSalariedNameOfEmployee(String salariedNameOfEmployee) {
		this.salariedNameOfEmployee = salariedNameOfEmployee;
	}
	
	public void setTypeOfResidence(String typeOfResidence) {
		this.typeOfResidence = typeOfResidence;
	}
	
	public void setYearsSinceCurrentJob(String yearsSinceCurrentJob) {
		this.yearsSinceCurrentJob = yearsSinceCurrentJob;
	}
	
	
	
	
	/**
	 * All eight parameters are Strings, so a swapped argument compiles silently. The order is
	 * residence type, location, years at home, employer, years in job, bank, proof of income,
	 * alternative number.
	 */
	public Level2Data(String typeOfResidence, String currentLocation,
			String noOfYearsInHome, String salariedNameOfEmployee,
			String yearsSinceCurrentJob, String bankName, String proofIncome,
			String alternativeNumber) {
		super();
		this.typeOfResidence = typeOfResidence;
		this.currentLocation = currentLocation;
		this.noOfYearsInHome = noOfYearsInHome;
		this.salariedNameOfEmployee = salariedNameOfEmployee;
		this.yearsSinceCurrentJob = yearsSinceCurrentJob;
		this.bankName = bankName;
		this.proofIncome = proofIncome;
		this.alternativeNumber = alternativeNumber;
	}
	/**
	 * Every field starts null until it is set.
	 */
	public Level2Data() {
		super();		
	}	
	
		
	
}
