package com.solvavel.e2e.pojo;

/**
 * One area of a pin code, as the area-by-pin-code list sends it.
 */
public class AreaPojo {
	public String id;
	public String value;

	public String getId() {
		return id;
	}

	public String getValue() {
		return value;
	}
}
