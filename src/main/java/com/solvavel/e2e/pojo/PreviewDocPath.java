/*
 * Holds a document's id, path, file name and tracking state. Every field has a getter, but only
 * trackingState can be changed through a setter.
 */
package com.solvavel.e2e.pojo;

public class PreviewDocPath {
	public String id;
	public String path;
	public String fileName;
	public String trackingState;

	public String getFileName() {
		return fileName;
	}

	public String getId() {
		return id;
	}

	public String getPath() {
		return path;
	}

	public String getTrackingState() {
		return trackingState;
	}

	public void setTrackingState(String trackingState) {
		this.trackingState = trackingState;
	}
}
