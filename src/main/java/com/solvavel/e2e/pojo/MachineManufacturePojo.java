/*
 * Holds a manufacturer's id and name, read through plain getters.
 */
package com.solvavel.e2e.pojo;

public class MachineManufacturePojo {
	public String id;
	public String manufacturer;

	public String getId() {
		return id;
	}

	public String getManufacturer() {
		return manufacturer;
	}
}
