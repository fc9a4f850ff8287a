package com.solvavel.e2e.pojo;

import java.util.List;

/**
 * Describes one dynamic form row: what kind of view it becomes (fieldType, inputType), the key
 * its value is saved under (labelId, tag, groupId), its label, its length limits with their
 * messages, and whether it is required and editable.
 */
public class CustomField {
	public int id;
	public String fieldType;
	public String inputType;
	public String labelId;
	public String labelName;
	public String tag;
	public String groupId;
	public boolean hasCollectionId;
	public boolean required;
	/**
	 * A field starts editable; SaveDataHelper locks the ones it fills from the server.
	 * setEditable and setIsEditable both change this one flag.
	 */
	public boolean isEditable = true;
	public boolean haveinfo;
	public int maxLength;
	public int minLength;
	public String maxMessage;
	public String minMessage;
	public List<String> radiobuttonNames;

	public String getFieldType() {
		return fieldType;
	}

	public String getGroupId() {
		return groupId;
	}

	public String getInputType() {
		return inputType;
	}

	public boolean getIsEditable() {
		return isEditable;
	}

	public String getLabelId() {
		return labelId;
	}

	public String getLabelName() {
		return labelName;
	}

	public int getMaxLength() {
		return maxLength;
	}

	public int getMinLength() {
		return minLength;
	}

	public String getMinMessage() {
		return minMessage;
	}

	public List<String> getRadiobuttonNames() {
		return radiobuttonNames;
	}

	public String getTag() {
		return tag;
	}

	public boolean isHasCollectionId() {
		return hasCollectionId;
	}

	public boolean isRequired() {
		return required;
	}

	public void setEditable(boolean editable) {
		this.isEditable = editable;
	}

	public void setFieldType(String fieldType) {
		this.fieldType = fieldType;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setHasCollectionId(boolean hasCollectionId) {
		this.hasCollectionId = hasCollectionId;
	}

	public void setHaveinfo(boolean haveinfo) {
		this.haveinfo = haveinfo;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setInputType(String inputType) {
		this.inputType = inputType;
	}

	public void setIsEditable(boolean isEditable) {
		this.isEditable = isEditable;
	}

	public void setLabelId(String labelId) {
		this.labelId = labelId;
	}

	public void setLabelName(String labelName) {
		this.labelName = labelName;
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}

	public void setMaxMessage(String maxMessage) {
		this.maxMessage = maxMessage;
	}

	public void setMinLength(int minLength) {
		this.minLength = minLength;
	}

	public void setMinMessage(String minMessage) {
		this.minMessage = minMessage;
	}

	public void setRadiobuttonNames(List<String> radiobuttonNames) {
		this.radiobuttonNames = radiobuttonNames;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
}
