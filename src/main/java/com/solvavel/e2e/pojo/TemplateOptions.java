/*
 * Holds a template field's label, required flag, length limits and choice list; each has a getter,
 * and all but options have a setter.
 */
package com.solvavel.e2e.pojo;

/**
 *  Model class for the json style "templateOptions" of a template field
 *
 */
public class TemplateOptions {
	public String label;
	public boolean required;
	/**
	 * A primitive, so it reads 0 until set; minlength behaves the same, and required reads false
	 * until set.
	 */
	public int maxlength;
	public int minlength;
	public Options[] options;

	public String getLabel() {
		return label;
	}

	public int getMaxlength() {
		return maxlength;
	}

	public int getMinlength() {
		return minlength;
	}

	public Options[] getOptions() {
		return options;
	}

	public boolean isRequired() {
		return required;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setMaxlength(int maxlength) {
		this.maxlength = maxlength;
	}

	public void setMinlength(int minlength) {
		this.minlength = minlength;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}
}
