/*
 * Pairs an id with a machine type label. Using the two-argument constructor gives the same result
 * as using the no-argument one followed by the setters.
 */
package com.solvavel.e2e.pojo;

public class MachineTypePojo {
	public String id;
	public String machineType;	
	
	
	
	/**
	 * The order is id, then machineType. Both are Strings, so a swap still compiles.
	 */
	public MachineTypePojo(String id, String machineType) {
		super();
		this.id = id;
		this.machineType = machineType;
	}

	public String getId() {
		return id;
	}
	
	public String getMachineType() {
		return machineType;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public void setMachineType(String machineType) {
		this.machineType = machineType;
	}

	@Override
	public String toString() {
		return "MachineTypePojo [id=" + id + ", machineType=" + machineType + "]";
	}

	public MachineTypePojo() {
		super();
	}
	

}
