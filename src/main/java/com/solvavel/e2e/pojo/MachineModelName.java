/*
 * Pairs an id with a machine model name. It can be built empty or in one step through the
 * two-argument constructor, and the accessors only read or assign the public fields.
 */
package com.solvavel.e2e.pojo;

public class MachineModelName {
	public String id;
	public String machineModelName;

	public MachineModelName() {
		super();
	}

	public String getId() {
		return id;
	}

	public String getMachineModelName() {
		return machineModelName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMachineModelName(String machineModelName) {
		this.machineModelName = machineModelName;
	}

	@Override
	public String toString() {
		return "MachineModelName [id=" + id + ", machineModelName=" + machineModelName + "]";
	}

	/**
	 * Arguments go id first, then name. Both are Strings, so the compiler cannot catch a swap.
	 */
	public MachineModelName(String id, String machineModelName) {
		super();
		this.id = id;
		this.machineModelName = machineModelName;
	}
	

}
