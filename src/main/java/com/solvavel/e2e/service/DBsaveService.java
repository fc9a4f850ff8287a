package com.solvavel.e2e.service;

import android.content.Context;

import com.solvavel.e2e.dao.DBLeadDao;
import com.solvavel.e2e.pojo.LeadData;
import com.solvavel.e2e.pojo.LeadDetails;
import com.solvavel.e2e.pojo.UploadDocumentPojo;
import com.solvavel.e2e.pojo.UploadField;

import java.util.ArrayList;
import java.util.List;

/**
 * Saves a lead captured offline into the local database (through DBLeadDao): the lead itself, its
 * upload fields and its documents, and reads the stored documents back.
 */
public class DBsaveService {

	public static DBsaveService instance;

	public static DBsaveService getInstance() {
		if (instance == null) {
			instance = new DBsaveService();
		}
		return instance;
	}

	/**
	 * Returns the local id of the new lead (see DBLeadDao.storeLeadData for the failure values).
	 */
	public int storeLead(Context context, LeadDetails leadDetails, LeadData leadData) {
		return DBLeadDao.getInstance(context).storeLeadData(leadDetails, leadData);
	}

	public boolean saveUploadFields(Context context, List<UploadField> fields, int leadDetailsId) {
		return DBLeadDao.getInstance(context).saveUploadFields(fields, leadDetailsId);
	}

	public boolean storeUploadDocuments(Context context, UploadDocumentPojo uploadDocument) {
		return DBLeadDao.getInstance(context).storeUploadDocs(uploadDocument);
	}

	public ArrayList<UploadDocumentPojo> getUploadDocuments(Context context, int leadDetailsId) {
		return new ArrayList<UploadDocumentPojo>(DBLeadDao.getInstance(context).getAllUploadDocuments(leadDetailsId));
	}
}
