/*
 * Pairs an int id with a document type String. An unset id reads as 0, because int fields default
 * to zero.
 */
package com.solvavel.e2e.pojo;

public class IdProofDocuments {

	public int id;

	public String identificationDocumentType;

	public int getId() {
		return id;
	}

	public String getIdentificationDocumentType() {
		return identificationDocumentType;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIdentificationDocumentType(String identificationDocumentType) {
		this.identificationDocumentType = identificationDocumentType;
	}


}
