package com.solvavel.e2e.interfaces;

/**
 * Called by ImageAdapter when the user confirms deleting the selected documents.
 */
public interface DeleteDocumentCallBack {

	void deleteDocument();

}
