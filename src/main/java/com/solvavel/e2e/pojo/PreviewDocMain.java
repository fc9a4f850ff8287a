/*
 * Holds an id and a list of PreviewDocProfile entries, and flattens those profiles into
 * GetLeadDocumentResponse objects, one per attached file.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//Get documents attached for an Application
public class PreviewDocMain implements Serializable{
	
	public String id;//label:ID :
	public List<PreviewDocProfile> profileIdentifications;//label:Profile Identifications :

	public PreviewDocMain() {
		
	}

	public List<PreviewDocProfile> getProfileIdentifications() {
		return profileIdentifications;
	}

	public void setProfileIdentifications(List<PreviewDocProfile> profileIdentifications) {
		this.profileIdentifications = profileIdentifications;
	}

	/** Every file of every profile as one list, each with its profile's document type. */
	public List<GetLeadDocumentResponse> documents() {
		// Walks profiles in list order and their files in list order. For profiles A with files
		// a1, a2 and B with file b1, the result is a1, a2, b1, and a1 and a2 carry A's doc type
		// id. A null profile list, or a profile with a null file list, throws
		// NullPointerException, while empty lists give an empty result.
		List<GetLeadDocumentResponse> documents = new ArrayList<>();
		for (PreviewDocProfile profile : profileIdentifications)
			for (PreviewDocPath doc : profile.getProfileIdentificationDocs()) {
				GetLeadDocumentResponse document = new GetLeadDocumentResponse();
				document.setIdentificationDocId(doc.getId());
				document.setIdentificationDocTypeId(profile.getProfileIdentificationDocTypeId());
				document.setFileName(doc.getFileName());
				documents.add(document);
			}
		return documents;
	}

	@Override
	public String toString() {
		return "PreviewDocMain [id=" + id + ", profileIdentifications=" + profileIdentifications + "]";
	}
	
}
