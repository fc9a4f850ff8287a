package com.solvavel.e2e.pojo;

/**
 * One spinner entry: the id sent to the server and the name shown to the user.
 */
public class GenericSpinnerData {

	public String id;
	public String name;

	public GenericSpinnerData() {
		super();
	}

	public GenericSpinnerData(String id, String name) {
		super();
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}
}
