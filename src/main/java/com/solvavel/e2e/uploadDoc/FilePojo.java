package com.solvavel.e2e.uploadDoc;

/**
 * One file picked in the file chooser, waiting in UploadDoc_Helper.FILES to be turned into a
 * document.
 */
public class FilePojo {

	public String filePath;

	public FilePojo(String filePath) {
		this.filePath = filePath;
	}

	public String getFilePath() {
		return filePath;
	}
}
