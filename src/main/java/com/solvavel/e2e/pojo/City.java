/*
 * Holds a city's id, name and description as text. Each has a getter and a setter, so callers may
 * build an instance themselves or fill one in.
 */
package com.solvavel.e2e.pojo;

public class City {
	public String id;
	public String name;
	public String description;

	public String getDescription() {
		return description;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}
}
