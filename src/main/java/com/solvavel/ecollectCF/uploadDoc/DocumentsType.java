/*
 * Groups a list of DocumentPojo entries under one identification string, reachable directly as
 * public fields or through getters and setters; toString prints the id and each entry's own
 * toString.
 */
package com.solvavel.ecollectCF.uploadDoc;

import java.util.List;

public class DocumentsType {

	public String IdentificationId;
	public List<DocumentPojo> listOfFiles;
	
	/**
	 * Keeps the caller's list reference as is, so later changes the caller makes to that list show
	 * through here.
	 */
	public DocumentsType(String identificationId,
			List<DocumentPojo> listOfFiles) {
		super();
		IdentificationId = identificationId;
		this.listOfFiles = listOfFiles;
	}
	public DocumentsType() {
		super();
	}
	public String getIdentificationId() {
		return IdentificationId;
	}
	public List<DocumentPojo> getListOfFiles() {
		return listOfFiles;
	}
	public void setIdentificationId(String identificationId) {
		IdentificationId = identificationId;
	}
	public void setListOfFiles(List<DocumentPojo> listOfFiles) {
		this.listOfFiles = listOfFiles;
	}
	@Override
	public String toString() {
		return "DocumentsType [IdentificationId=" + IdentificationId
				+ ", listOfFiles=" + listOfFiles + "]";
	}
	
	
}
