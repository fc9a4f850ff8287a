/*
 * Plain holder for the six String fields of one feedback entry, each with a matching getter and
 * setter.
 */
package com.solvavel.commons.pojo;

public class Feedback {
	public String collectorName;
	public String contactNum;
	public String dispositionCode;
	/**
	 * Both date fields are raw Strings, with no parsing or format check.
	 */
	public String feedbackDate;
	public String ptpDate;
	public String remarks;
	public String getCollectorName() {
		return collectorName;
	}
	public String getContactNum() {
		return contactNum;
	}
	public String getDispositionCode() {
		return dispositionCode;
	}
	public String getFeedbackDate() {
		return feedbackDate;
	}
	public String getPtpDate() {
		return ptpDate;
	}
	public String getRemarks() {
		return remarks;
	}
	public void setCollectorName(String collectorName) {
		this.collectorName = collectorName;
	}
	public void setContactNum(String contactNum) {
		this.contactNum = contactNum;
	}
	public void setDispositionCode(String dispositionCode) {
		this.dispositionCode = dispositionCode;
	}
	public void setFeedbackDate(String feedbackDate) {
		this.feedbackDate = feedbackDate;
	}
	public void setPtpDate(String ptpDate) {
		this.ptpDate = ptpDate;
	}
	/**
	 * No toString is declared, so printing an instance shows Object's default class name and hash
	 * instead of the field values.
	 */
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	
	
}
