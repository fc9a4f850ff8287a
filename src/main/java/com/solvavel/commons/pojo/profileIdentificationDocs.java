/*
 * Serializable record of one file in a profile identification, with its id, file name, path and
 * tracking state, filled through setters.
 */
package com.solvavel.commons.pojo;

import java.io.Serializable;

/**
 * One uploaded file of a profile identification: the name and path the upload returned.
 */
public class profileIdentificationDocs implements Serializable {
	public String id;
	public String fileName;
	public String path;
	public String trackingState;
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public void setTrackingState(String trackingState) {
		this.trackingState = trackingState;
	}
	/**
	 * Lists all four fields, for example "profileIdentificationDocs [id=1, fileName=a.jpg, path=p,
	 * trackingState=null]".
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("profileIdentificationDocs [id=");
		builder.append(id);
		builder.append(", fileName=");
		builder.append(fileName);
		builder.append(", path=");
		builder.append(path);
		builder.append(", trackingState=");
		builder.append(trackingState);
		builder.append("]");
		return builder.toString();
	}

}
