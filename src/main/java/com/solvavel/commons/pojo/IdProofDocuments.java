/*
 * Describes one identification document kind by id, custom id and description, together with a
 * nested list of document types.
 */
package com.solvavel.commons.pojo;

import java.util.List;

public class IdProofDocuments {

	@Override
	public String toString() {
		// This is declared before the fields, which Java allows; the output begins with id even
		// though customId is declared first.
		return "IdProofDocuments [id=" + id + ", customId=" + customId + ", description=" + description
				+ ", viewIdentificationDocTypes=" + viewIdentificationDocTypes + "]";
	}
	public String customId;
	public String description;
	public String id;
	/**
	 * This is null until it is set, so callers that iterate it must check for null first.
	 */
	public List<ViewIdentificationDocTypes> viewIdentificationDocTypes;
	
	public String getCustomId() {
		return customId;
	}
	public String getDescription() {
		return description;
	}
	public String getId() {
		return id;
	}
	public List<ViewIdentificationDocTypes> getViewIdentificationDocTypes() {
		return viewIdentificationDocTypes;
	}
	public void setCustomId(String customId) {
		this.customId = customId;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * The list reference is kept as given, not copied.
	 */
	public void setViewIdentificationDocTypes(List<ViewIdentificationDocTypes> viewIdentificationDocTypes) {
		this.viewIdentificationDocTypes = viewIdentificationDocTypes;
	}
	
	
}
