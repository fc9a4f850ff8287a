/*
 * Holds one uploadable document: its preview bitmap, file name, path, last-modified date text, a
 * display name and a list of files, all as public fields with plain getters and setters. Only the
 * file name and the date string count for equals and hashCode. Lookups and removals that rely on
 * equality therefore treat two documents with the same name and date as the same one, whatever
 * their image or path.
 */
package com.solvavel.ecollectCF.uploadDoc;

import android.graphics.Bitmap;

import java.io.File;
import java.util.List;

public class DocumentPojo {

	public String fileName;
	public Bitmap docImage;
	public String dateLastModified;
	public String filePath;
	public String name;

	public List<File> file;

	public DocumentPojo() {
		// Empty constructor
	}

	public DocumentPojo(Bitmap docImage, String dateLastModified,
			String fileName, String filePath) {
		super();
		this.docImage = docImage;
		this.dateLastModified = dateLastModified;
		this.fileName = fileName;
		this.filePath = filePath;
	}

	public String getDateLastModified() {
		return dateLastModified;
	}

	public Bitmap getDocImage() {
		return docImage;
	}

	public List<File> getFile() {
		return file;
	}

	public String getFileName() {
		return fileName;
	}

	public String getFilePath() {
		return filePath;
	}

	public String getName() {
		return name;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Combines the two equality fields with the usual 31 multiplier, a null field counting as
		// 0; with both null the result is 31 * (31 * 1 + 0) + 0 = 961.
		result = prime
				* result
				+ ((dateLastModified == null) ? 0 : dateLastModified.hashCode());
		result = prime * result
				+ ((fileName == null) ? 0 : fileName.hashCode());
		return result;
	}

	public void setDateLastModified(String dateLastModified) {
		this.dateLastModified = dateLastModified;
	}

	public void setDocImage(Bitmap docImage) {
		this.docImage = docImage;
	}

	public void setFile(List<File> file) {
		this.file = file;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "DocumentPojo [docImage=" + docImage + ", dateLastModified="
				+ dateLastModified + ", fileName=" + fileName + "]";
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Needs an exact class match, so an instance of a subclass never equals a DocumentPojo.
		if (DocumentPojo.class != obj.getClass())
			return false;
		DocumentPojo other = (DocumentPojo) obj;
		if (dateLastModified == null) {
			if (other.dateLastModified != null)
				return false;
		} else if (!dateLastModified.equals(other.dateLastModified))
			return false;
		if (fileName == null) {
			if (other.fileName != null)
				return false;
		} else if (!fileName.equals(other.fileName))
			return false;
		return true;
	}
}
