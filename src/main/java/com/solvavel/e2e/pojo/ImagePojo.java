/*
 * Carries one image document: a long id, a document name, a file name and path, an optional Bitmap
 * and File, and a size. An instance can be built empty and filled through setters, or filled in
 * one step through the seven-argument constructor. All fields are also public.
 */
package com.solvavel.e2e.pojo;

import android.graphics.Bitmap;

import java.io.File;

public class ImagePojo {
	
	/**
	 * The field is named Id with a capital letter while its accessors are getId and setId, so code
	 * that reads the field directly must write Id.
	 */
	public long Id;
	public String documentName;
	public String fileName;
	public String filePath;
	public Bitmap bitmapDocument;
	public File imageFile;
	public long size;
	
	/**
	 * This constructor leaves Id and size at 0 and every reference field null.
	 */
	public ImagePojo(){
		
	}
	
	public ImagePojo(long id, String documentName, String fileName, String filePath,
			Bitmap bitmapDocument, File imageFile, long size) {
		super();
		// No this. prefix is needed here because the parameter id differs from the field Id in
		// case and so does not shadow it.
		Id = id;
		this.documentName = documentName;
		this.fileName = fileName;
		this.filePath = filePath;
		this.bitmapDocument = bitmapDocument;
		this.imageFile = imageFile;
		this.size = size;
	}
	
	public Bitmap getBitmapDocument() {
		return bitmapDocument;
	}
	public String getDocumentName() {
		return documentName;
	}
	public String getFileName() {
		return fileName;
	}
	public String getFilePath() {
		return filePath;
	}
	public long getId() {
		return Id;
	}
	public File getImageFile() {
		return imageFile;
	}
	public long getSize() {
		return size;
	}
	public void setBitmapDocument(Bitmap bitmapDocument) {
		this.bitmapDocument = bitmapDocument;
	}
	public void setDocumentName(String documentName) {
		this.documentName = documentName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	public void setId(long id) {
		Id = id;
	}
	public void setImageFile(File imageFile) {
		this.imageFile = imageFile;
	}
	public void setSize(long size) {
		this.size = size;
	}
	
	@Override
	public String toString() {
		return "ImagePojo [Id=" + Id + ", documentName=" + documentName
				+ ", fileName=" + fileName + ", filePath=" + filePath
				+ ", bitmapDocument=" + bitmapDocument + ", imageFile="
				+ imageFile + ", size=" + size + "]";
	}

}
