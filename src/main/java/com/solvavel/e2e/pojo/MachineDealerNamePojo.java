/*
 * Pairs an id with a machine dealer name. It can be built empty and filled by setters, or set in
 * one step by the two-argument constructor.
 */
package com.solvavel.e2e.pojo;

public class MachineDealerNamePojo {

	public String id;
	public String machineDealerName;	

	public MachineDealerNamePojo() {
		super();
	}

	public String getId() {
		return id;
	}

	public String getMachineDealerName() {
		return machineDealerName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMachineDealerName(String machineDealerName) {
		this.machineDealerName = machineDealerName;
	}
	
	@Override
	public String toString() {
		// Fields that are null print as null.
		return "MachineDealerNamePojo [id=" + id + ", machineDealerName=" + machineDealerName + "]";
	}

	/**
	 * Both arguments are Strings, so swapping them still compiles and stores the name as the id.
	 */
	public MachineDealerNamePojo(String id, String machineDealerName) {
		super();
		this.id = id;
		this.machineDealerName = machineDealerName;
	}
	

}
