package com.solvavel.ecollectCF.uploadDoc;

import android.content.Context;
import android.view.LayoutInflater;

import com.solvavel.commons.helper.CommonHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Static state shared by the upload screens, so that it survives CommonUploadDocActivity
 * finishing itself while the camera or the file chooser is open:
 * DOCUMENT_TITLE is the document type being collected, TARGET_LOCATION the class name of the
 * screen to return to, FILES the files picked in the chooser and not yet taken over,
 * UPLOAD_DOCS the documents collected for the current type and LIST_OF_DOCUMENT_TYPE the
 * documents saved per type.
 */
public class UploadDoc_Helper {

	public static final long MAX_FILE_SIZE_IN_BYTES = 5 * 1024 * 1024;

	public static String DOCUMENT_TITLE;
	public static String TARGET_LOCATION = "";
	public static List<FilePojo> FILES = new ArrayList<FilePojo>();
	public static List<DocumentPojo> UPLOAD_DOCS = new ArrayList<DocumentPojo>();
	public static List<DocumentsType> LIST_OF_DOCUMENT_TYPE = new ArrayList<DocumentsType>();

	/**
	 * An empty file is refused silently, as it cannot be a readable document. A file larger than
	 * MAX_FILE_SIZE_IN_BYTES (5 MB) is refused with an alert.
	 */
	public static boolean checkForFileSize(Context context, LayoutInflater inflater, File file) {
		long size = file.length();
		if (size <= 0) {
			return false;
		}
		if (size > MAX_FILE_SIZE_IN_BYTES) {
			CommonHelper.showCustomAlert(context, inflater, "Upload Document",
					"File size should not exceed 5 MB");
			return false;
		}
		return true;
	}

	/**
	 * Forgets every picked, collected and saved document, the title and the return screen.
	 */
	public static void clearAllStaticData() {
		DOCUMENT_TITLE = null;
		TARGET_LOCATION = "";
		FILES.clear();
		UPLOAD_DOCS.clear();
		LIST_OF_DOCUMENT_TYPE.clear();
	}
}
