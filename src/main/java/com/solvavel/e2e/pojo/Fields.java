/*
 * Holds one template field's key, name, type, class name, default value and nested options. Every
 * field has a setter, but only key, name, type and templateOptions have getters.
 */
package com.solvavel.e2e.pojo;

/**
 *  Model class for the json style "Field" of a level template
 *
 */
public class Fields {
	public String key;
	public String name;
	public String type;
	/**
	 * className and defaultValue have setters but no getters, so readers use the public fields.
	 */
	public String className;
	public String defaultValue;
	/**
	 * The nested options object stays null until it is set, so callers must check it before
	 * reading through it.
	 */
	public TemplateOptions templateOptions;

	public String getKey() {
		return key;
	}

	public String getName() {
		return name;
	}

	public TemplateOptions getTemplateOptions() {
		return templateOptions;
	}

	public String getType() {
		return type;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTemplateOptions(TemplateOptions templateOptions) {
		this.templateOptions = templateOptions;
	}

	public void setType(String type) {
		this.type = type;
	}
}
