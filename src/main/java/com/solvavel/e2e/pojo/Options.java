package com.solvavel.e2e.pojo;

/**
 * One option of a template field or of a master dropdown list, as the server sends it.
 */
public class Options {
	public String id;
	public String key;
	public String label;
	public String value;

	public String getId() {
		return id;
	}

	public String getKey() {
		return key;
	}

	public String getLabel() {
		return label;
	}

	public String getValue() {
		return value;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return "ClassPojo [id = " + id + ", key = " + key + ", label = " + label + ", value = " + value + "]";
	}
}
