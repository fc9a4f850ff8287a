package com.solvavel.ecollectCF.pojo;

/**
 * One bucket of the bucket list, with its id and the name that the bucket spinner shows.
 */
public class Bucket {

	public String id;
	public String name;

	public Bucket() {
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

	@Override
	public String toString() {
		return "Bucket{" +
				"id='" + id + '\'' +
				", name='" + name + '\'' +
				'}';
	}
}
