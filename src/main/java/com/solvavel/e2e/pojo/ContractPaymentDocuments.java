package com.solvavel.e2e.pojo;

import com.solvavel.commons.pojo.CustomFileType;

/**
 * One payer document stored with a receipt: its name, size in bytes, path and which kind of
 * payer file it is.
 */
public class ContractPaymentDocuments {
	public String fileName;
	public int fileSize;
	public String path;
	public CustomFileType customType;

	public CustomFileType getCustomType() {
		return customType;
	}

	public String getPath() {
		return path;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
