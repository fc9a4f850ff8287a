/*
 * Holds three string identifiers for one settlement document: the document, its settlement type
 * and its document type. Each has a plain getter and setter, with no checks.
 */
package com.solvavel.ecollectCF.pojo;

public class SettlementDocuments {
	public String	settlementDocId;
	public String settlementTypeId;
	public String settlementDocTypeId;

	public String getSettlementDocId() {
		return settlementDocId;
	}

	public String getSettlementDocTypeId() {
		return settlementDocTypeId;
	}

	public String getSettlementTypeId() {
		return settlementTypeId;
	}

	public void setSettlementDocId(String settlementDocId) {
		this.settlementDocId = settlementDocId;
	}

	public void setSettlementDocTypeId(String settlementDocTypeId) {
		this.settlementDocTypeId = settlementDocTypeId;
	}

	public void setSettlementTypeId(String settlementTypeId) {
		this.settlementTypeId = settlementTypeId;
	}

	@Override
	public String toString() {
		// Wraps each id in single quotes, so a null id prints as settlementDocId='null', which
		// looks the same as the text "null".
		return "SettlementDocuments{" +
				"settlementDocId='" + settlementDocId + '\'' +
				", settlementTypeId='" + settlementTypeId + '\'' +
				", settlementDocTypeId='" + settlementDocTypeId + '\'' +
				'}';
	}
}
