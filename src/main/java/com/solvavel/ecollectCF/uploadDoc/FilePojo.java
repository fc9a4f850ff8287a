package com.solvavel.ecollectCF.uploadDoc;

/**
 * One file picked in the file chooser, by its full path, waiting in UploadDoc_Helper.FILES to be
 * added to the upload list.
 */
public class FilePojo {

	public String filePath;

	public FilePojo(String filePath) {
		this.filePath = filePath;
	}

	public String getFilePath() {
		return filePath;
	}

	@Override
	public String toString() {
		return "FilePojo [filePath=" + filePath + "]";
	}
}
