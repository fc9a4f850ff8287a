package com.solvavel.e2e.pojo;

/**
 * One uploaded file of an identification document, as sent with the lead.
 */
public class profileIdentificationDocs {
	public String id;
	public String fileName;
	public String path;
	public int trackingState;

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setTrackingState(int trackingState) {
		this.trackingState = trackingState;
	}
}
