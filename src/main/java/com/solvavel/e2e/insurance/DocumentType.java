/*
 * Holds a document type label together with a bitmap in a plain mutable bean with public fields
 * and matching getters and setters.
 */
package com.solvavel.e2e.insurance;

import android.graphics.Bitmap;

public class DocumentType {
	public String documentType;
	public Bitmap image;

	public String getDocumentType() {
		return documentType;
	}

	public Bitmap getImage() {
		return image;
	}

	public void setDocumentType(String documentType) {
		this.documentType = documentType;
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}

	@Override
	public String toString() {
		return "DocumentType [documentType=" + documentType + ", image=" + image + "]";
	}
}
