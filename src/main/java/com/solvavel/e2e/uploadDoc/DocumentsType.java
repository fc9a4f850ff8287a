/*
 * Pairs an identification id with the list of DocumentPojo filed under it; the no-argument
 * constructor leaves both fields null.
 */
package com.solvavel.e2e.uploadDoc;

import java.util.List;

public class DocumentsType {
	
	public String IdentificationId;
	public List<DocumentPojo> listOfFiles;

	/**
	 * Keeps a reference to the caller's list, so later changes to that list show through
	 * getListOfFiles.
	 */
	public DocumentsType(String identificationId, List<DocumentPojo> listOfFiles) {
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
		return "DocumentsType [IdentificationId=" + IdentificationId + ", listOfFiles=" + listOfFiles + "]";
	}

}
