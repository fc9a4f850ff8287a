/*
 * Holds an id, a name, two code fields and a short and a long description, all as text.
 */
package com.solvavel.e2e.pojo;

public class DispositionCodePojo {
	public String id;
	public String name;
	public String code;
	/**
	 * code and dispositionCode are separate fields. Only dispositionCode has a setter, so code is
	 * filled only by deserialization or direct field access.
	 */
	public String dispositionCode;
	public String shortDescription;
	public String longDescription;

	public String getCode() {
		return code;
	}

	public String getDispositionCode() {
		return dispositionCode;
	}

	public String getId() {
		return id;
	}

	public String getLongDescription() {
		return longDescription;
	}

	public String getShortDescription() {
		return shortDescription;
	}

	public void setDispositionCode(String dispositionCode) {
		this.dispositionCode = dispositionCode;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * name can be set but has no getter; readers use the public field.
	 */
	public void setName(String name) {
		this.name = name;
	}
}
