package com.solvavel.e2e.insurance;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * State shared by the insurance lead screens while one insurance lead is being captured: the data
 * of both steps, the captured documents, and the applicant photo with its file path. Starting a
 * new lead from the dashboard resets it.
 */
public class Insurance_Helper {

	public static Level1Data LEVEL1;
	public static Level2Data LEVEL2;
	public static List<DocumentType> LIST_OF_DOCUMENT_TYPE = new ArrayList<DocumentType>();
	public static Bitmap LEADIMAGE;
	/**
	 * Path of the photo file that InsuranceLevelOne captured; InsuranceInfoPdf reads it back.
	 */
	public static String FILE_PATH_PROFILE_IMAGE;
}
