package com.solvavel.commons.pojo;

/**
 * One uploaded file as the upload response names it: the name the server stored it under and its
 * path there.
 */
public class DocumentDetails {
	public String name;
	public String path;
	public String getName() {
		return name;
	}
	public String getPath() {
		return path;
	}

}
