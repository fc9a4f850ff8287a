/*
 * Holds one document row for upload and display: its name, path, last-modified date string, an
 * optional preview bitmap and delete icon, and a delDoc flag that ImageAdapter toggles to mark it
 * selected for deletion. Equality and hashing use only the date string and the file name.
 */
package com.solvavel.e2e.uploadDoc;

import android.graphics.Bitmap;

public class DocumentPojo {

	/**
	 * Set only through setDelIcon; the constructor leaves it null.
	 */
	public Bitmap delIcon;
	public Bitmap docImage;
	public String dateLastModified;
	public String fileName;
	public String filePath;
	/**
	 * Starts false; ImageAdapter flips it on each long press and shows the row's delete icon while
	 * it is true.
	 */
	public boolean delDoc;
	

	public DocumentPojo(Bitmap docImage, String dateLastModified, String fileName, String filePath) {
		super();
		this.docImage = docImage;
		this.dateLastModified = dateLastModified;
		this.fileName = fileName;
		this.filePath = filePath;
	}

	public String getDateLastModified() {
		return dateLastModified;
	}

	public Bitmap getDelIcon() {
		return delIcon;
	}

	public Bitmap getDocImage() {
		return docImage;
	}

	public String getFileName() {
		return fileName;
	}

	public String getFilePath() {
		return filePath;
	}

	/**
	 * Combines only dateLastModified and fileName, matching equals; changing either while the
	 * object sits in a hash-based collection would stop it being found there.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((dateLastModified == null) ? 0 : dateLastModified.hashCode());
		result = prime * result + ((fileName == null) ? 0 : fileName.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Compares exact classes, so an instance of a subclass never equals a DocumentPojo.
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

	public void setDateLastModified(String dateLastModified) {
		this.dateLastModified = dateLastModified;
	}
	
	public void setDocImage(Bitmap bitmap)
	{
		this.docImage = bitmap;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setDelIcon(Bitmap delIcon) {
		this.delIcon = delIcon;
	}

	public boolean isDelDoc() {
		return delDoc;
	}

	public void setDelDoc(boolean delDoc) {
		this.delDoc = delDoc;
	}

	@Override
	public String toString() {
		return "DocumentPojo [docImage=" + docImage + ", dateLastModified=" + dateLastModified + ", fileName=" + fileName + "]";
	}
}
