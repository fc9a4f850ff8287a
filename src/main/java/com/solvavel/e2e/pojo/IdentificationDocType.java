/*
 * Describes one identification document: int ids linking it to a document type and to lead
 * details, the document text, a file name and path, a size, and optionally the Android Bitmap and
 * File of the image. Fields are public and are also wrapped by plain getters and setters. toString
 * lists every field in declaration order.
 */
package com.solvavel.e2e.pojo;

import android.graphics.Bitmap;

import java.io.File;

public class IdentificationDocType {
	
	/**
	 * The three ids are int, so an unset id reads as 0 rather than null, and callers cannot tell
	 * "not set" apart from a real id of 0.
	 */
	public int uploadDocId;
	public int identificationDocTypeId;
	public int leadDetailsId;
	public String identificationDoc;
	public String fileName;
	public String filePath;
	/**
	 * size is a long, unlike the int ids, so it holds values above 2147483647 without overflow.
	 */
	public long size;
	/**
	 * The Bitmap and File are held by reference, and the setters store the very objects passed in,
	 * so changes made to them elsewhere are seen here too.
	 */
	public Bitmap bitmapDocument;
	public File imageFile;

	public Bitmap getBitmapDocument() {
		return bitmapDocument;
	}

	public String getFileName() {
		return fileName;
	}

	public String getFilePath() {
		return filePath;
	}

	public String getIdentificationDoc() {
		return identificationDoc;
	}

	public int getIdentificationDocTypeId() {
		return identificationDocTypeId;
	}

	public File getImageFile() {
		return imageFile;
	}

	public int getLeadDetailsId() {
		return leadDetailsId;
	}

	public long getSize() {
		return size;
	}

	public int getUploadDocId() {
		return uploadDocId;
	}

	public void setBitmapDocument(Bitmap bitmapDocument) {
		this.bitmapDocument = bitmapDocument;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setIdentificationDoc(String identificationDoc) {
		this.identificationDoc = identificationDoc;
	}

	public void setIdentificationDocTypeId(int identificationDocTypeId) {
		this.identificationDocTypeId = identificationDocTypeId;
	}

	public void setImageFile(File imageFile) {
		this.imageFile = imageFile;
	}

	public void setLeadDetailsId(int leadDetailsId) {
		this.leadDetailsId = leadDetailsId;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public void setUploadDocId(int uploadDocId) {
		this.uploadDocId = uploadDocId;
	}

	/**
	 * The Bitmap and File appear through their own toString results, so the output shows those
	 * objects' descriptions, not image content.
	 */
	@Override
	public String toString() {
		return "IdentificationDocType [uploadDocId=" + uploadDocId
				+ ", identificationDocTypeId=" + identificationDocTypeId
				+ ", leadDetailsId=" + leadDetailsId + ", identificationDoc="
				+ identificationDoc + ", fileName=" + fileName + ", filePath="
				+ filePath + ", size=" + size + ", bitmapDocument="
				+ bitmapDocument + ", imageFile=" + imageFile + "]";
	}
	

}
