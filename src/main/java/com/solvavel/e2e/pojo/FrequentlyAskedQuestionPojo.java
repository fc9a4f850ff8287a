/*
 * Carries one question-and-answer record as seven public String fields. They can be filled through
 * either constructor, the setters or direct field access, and the getters return them unchanged.
 */
package com.solvavel.e2e.pojo;

public class FrequentlyAskedQuestionPojo {
	public String id;
	public String question;
	public String shortAnswer;
	public String longAnswer;
	/**
	 * Dates are kept as plain strings; no format is checked or parsed here.
	 */
	public String createdDate;
	public String lastModifiedDate;
	public String trackingState;

	/**
	 * Leaves every field null, so callers fill the object afterwards through setters or field
	 * writes.
	 */
	public FrequentlyAskedQuestionPojo() {
	}

	/**
	 * Assigns the arguments in parameter order, so swapping shortAnswer and longAnswer at a call
	 * site still compiles but stores each text in the other field; super() only reaches Object.
	 */
	public FrequentlyAskedQuestionPojo(String id, String question, String shortAnswer, String longAnswer,
			String createdDate, String lastModifiedDate, String trackingState) {
		super();
		this.id = id;
		this.question = question;
		this.shortAnswer = shortAnswer;
		this.longAnswer = longAnswer;
		this.createdDate = createdDate;
		this.lastModifiedDate = lastModifiedDate;
		this.trackingState = trackingState;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public String getId() {
		return id;
	}

	public String getLastModifiedDate() {
		return lastModifiedDate;
	}

	public String getLongAnswer() {
		return longAnswer;
	}

	public String getQuestion() {
		return question;
	}

	public String getShortAnswer() {
		return shortAnswer;
	}

	public String getTrackingState() {
		return trackingState;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLastModifiedDate(String lastModifiedDate) {
		this.lastModifiedDate = lastModifiedDate;
	}

	public void setLongAnswer(String longAnswer) {
		this.longAnswer = longAnswer;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public void setShortAnswer(String shortAnswer) {
		this.shortAnswer = shortAnswer;
	}

	public void setTrackingState(String trackingState) {
		this.trackingState = trackingState;
	}

	/**
	 * Lists the fields in declaration order, and null fields print as null without quotes, so a
	 * missing value and the text null look alike.
	 */
	@Override
	public String toString() {
		return "FrequentlyAskedQuestionPojo [id=" + id + ", question=" + question + ", shortAnswer=" + shortAnswer
				+ ", longAnswer=" + longAnswer + ", createdDate=" + createdDate + ", lastModifiedDate="
				+ lastModifiedDate + ", trackingState=" + trackingState + "]";
	}

}
