/*
 * Bundles a file id with an identification document id, both set by the constructor; there are no
 * setters, though the public fields stay writable.
 */
package com.solvavel.e2e.pojo.creditCards;

public class FileId {

    public String id, identificationDocId;

    public FileId(String id, String identificationDocId) {
        this.id = id;
        this.identificationDocId = identificationDocId;
    }

    public String getId() {
        return id;
    }

    public String getIdentificationDocId() {
        return identificationDocId;
    }
}
