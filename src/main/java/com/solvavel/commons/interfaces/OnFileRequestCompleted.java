package com.solvavel.commons.interfaces;

import android.graphics.Bitmap;

import java.io.File;

/**
 * Callback for the download tasks: GetImageFromServer hands back the decoded image, GetPdfFromServer,
 * AudioDownload and DownloadPdfFromServer the file they saved.
 */
public interface OnFileRequestCompleted {

	/**
	 * @param url the URL the request was sent to
	 * @param file the saved file, null when the download failed
	 * @param statusCode the HTTP status code, 0 when no response came back
	 */
	void onFileRequestCompleted(String url, File file, int statusCode);

	/**
	 * @param url the URL the request was sent to
	 * @param bitmap the decoded image, null when the request or the decode failed
	 * @param statusCode the HTTP status code, 0 when no response came back
	 */
	void onFileRequestCompleted(String url, Bitmap bitmap, int statusCode);

}
