package com.solvavel.e2e.uploadDoc;

import android.content.Context;
import android.view.LayoutInflater;

import com.solvavel.commons.helper.CommonHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared state of the document upload screens. CommonUploadDocActivity collects the documents of
 * one title in UPLOAD_DOCS and saves them per title in LIST_OF_DOCUMENT_TYPE; the file chooser
 * puts the files it picked in FILES; TARGET_LOCATION names the screen to go back to.
 */
public class UploadDoc_Helper {

	/**
	 * Largest file that can be attached to a document, in bytes (5 MB).
	 */
	public static final long MAX_FILE_SIZE = 5L * 1024 * 1024;

	public static String DOCUMENT_TITLE;
	/**
	 * Fully qualified name of the screen to return to; empty until a screen names itself.
	 */
	public static String TARGET_LOCATION = "";
	public static List<DocumentPojo> UPLOAD_DOCS = new ArrayList<DocumentPojo>();
	public static List<DocumentsType> LIST_OF_DOCUMENT_TYPE = new ArrayList<DocumentsType>();
	public static List<FilePojo> FILES = new ArrayList<FilePojo>();

	/**
	 * An empty file is refused without a message (the caller reports it as corrupted); a file
	 * larger than MAX_FILE_SIZE is refused with an alert.
	 */
	public static boolean checkForFileSize(Context context, LayoutInflater inflater, File file) {
		long size = file.length();
		if (size <= 0) {
			return false;
		}
		if (size > MAX_FILE_SIZE) {
			CommonHelper.showCustomAlert(context, inflater, "Upload Document",
					"File size of " + file.getName() + " exceeds 5 MB. Please choose a smaller file.");
			return false;
		}
		return true;
	}

	/**
	 * Forgets every collected document and file, and the current title and return screen.
	 */
	public static void clearAllStaticData() {
		UPLOAD_DOCS.clear();
		LIST_OF_DOCUMENT_TYPE.clear();
		FILES.clear();
		DOCUMENT_TITLE = null;
		TARGET_LOCATION = "";
	}
}
