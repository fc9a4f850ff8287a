package com.solvavel.commons.pojo;

/**
 * One document type accepted as an identification proof: its id and the name shown for it
 * (customId).
 */
public class ViewIdentificationDocTypes {
	public String id;
	public String customId;
	public String getCustomId() {
		return customId;
	}
	public String getId() {
		return id;
	}
	@Override
	public String toString() {
		return "ViewIdentificationDocTypes [id=" + id + ", customId=" + customId + "]";
	}

}
