/*
 * Collects a lead id, a document status and a list of profile identification entries, each
 * describing one picked file with its ids, path, location and deferral, delete and waive-off
 * values. Several entry values are kept in two fields that differ only in case or type: the
 * setters decide which copy changes and each getter reads one copy, so a value reads back only
 * through the getter that matches the setter used.
 */
package com.solvavel.e2e.pojo.creditCards;

import java.util.ArrayList;
import java.util.List;

public class PickedDocumentsPojo {

    public String leadId,documentStatus;

    /**
     * Starts as an empty list, so callers can add entries without creating one; it is null only
     * after setProfileIdentifications(null).
     */
    public List<ProfileIdentifications> profileIdentifications =new ArrayList<>();


    public String getDocumentStatus() {
        return documentStatus;
    }

    public String getLeadId() {
        return leadId;
    }

    public List<ProfileIdentifications> getProfileIdentifications() {
        return profileIdentifications;
    }

    public void setDocumentStatus(String documentStatus) {
        this.documentStatus = documentStatus;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public void setProfileIdentifications(List<ProfileIdentifications> profileIdentifications) {
        this.profileIdentifications = profileIdentifications;
    }


    public static class ProfileIdentifications {
        public String fileName, id, identificationDocId, identificationTypeId,identificationDocTypeId,path,IsWavedOff;


        /**
         * Java treats differently cased names as distinct fields, so isWavedOff, Latitude and
         * Longitude here are separate from IsWavedOff, latitude and longitude.
         */
        public String tflexId, isWavedOff,Latitude,Longitude;

        /**
         * Typed Object, so any value may be stored; setLatitude and setLongitude put a String in
         * the first two, while deferredTillDate and isDeferred take whatever their setters
         * receive.
         */
        public Object latitude,longitude,deferredTillDate,isDeferred;

        /**
         * Boxed Boolean that starts null; unboxing isIsDelete() into a boolean before a value is
         * set throws NullPointerException.
         */
        public Boolean isDelete;

        public Object getDeferredTillDate() {
            return deferredTillDate;
        }



        public String getFileName() {
            return fileName;
        }

        public String getId() {
            return id;
        }

        public String getIdentificationDocId() {
            return identificationDocId;
        }

        public String getIdentificationDocTypeId() {
            return identificationDocTypeId;
        }

        public String getIdentificationTypeId() {
            return identificationTypeId;
        }

        public Object getIsDeferred() {
            return isDeferred;
        }

        /**
         * Returns the lowercase isWavedOff, which only the two-argument setIsWavedOff writes; on a
         * fresh entry, after setIsWavedOff("true") alone this still returns null.
         */
        public String getIsWavedOff() {
            return isWavedOff;
        }

        /**
         * Returns the capital IsWavedOff, which both setIsWavedOff overloads write.
         */
        public String getIsWavedOffForCheckBoxes() {
            return IsWavedOff;
        }

        /**
         * String copy of the latitude; setLatitude keeps it equal to the Object copy returned by
         * getLatitude.
         */
        public String getLatiTude() {
            return Latitude;
        }

        public Object getLatitude() {
            return latitude;
        }

        public String getLongiTude() {
            return Longitude;
        }

        public Object getLongitude() {
            return longitude;
        }

        public String getPath() {
            return path;
        }


        public String getTflexId() {
            return tflexId;
        }

        public Boolean isIsDelete() {
            return isDelete;
        }

        public void setDeferredTillDate(Object deferredTillDate) {
            this.deferredTillDate = deferredTillDate;
        }



        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIdentificationDocId(String identificationDocId) {
            this.identificationDocId = identificationDocId;
        }

        public void setIdentificationDocTypeId(String identificationDocTypeId) {
            this.identificationDocTypeId = identificationDocTypeId;
        }

        public void setIdentificationTypeId(String identificationTypeId) {
            this.identificationTypeId = identificationTypeId;
        }

        public void setIsDeferred(Object isDeferred) {
            this.isDeferred = isDeferred;
        }

        public void setIsDelete(Boolean isDelete) {
            this.isDelete = isDelete;
        }

        /**
         * Writes only the capital IsWavedOff, so the change shows in getIsWavedOffForCheckBoxes
         * but not in getIsWavedOff.
         */
        public void setIsWavedOff(String isWavedOff) {
            this.IsWavedOff = isWavedOff;
        }

        /**
         * Sets both copies at once, the first argument going to the field getIsWavedOff reads and
         * the second to the one getIsWavedOffForCheckBoxes reads; for example ("false", "true")
         * makes them return "false" and "true".
         */
        public void setIsWavedOff(String isWavedOff,String IsWavedOff) {
            this.isWavedOff = isWavedOff;
            this.IsWavedOff = IsWavedOff;
        }

        /**
         * Stores the same string in both latitude fields so getLatitude and getLatiTude agree;
         * writing either public field directly breaks that match.
         */
        public void setLatitude(String latitude) {
            this.latitude = latitude;
            Latitude = latitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
            Longitude = longitude;
        }

        public void setPath(String path) {
            this.path = path;
        }


        public void setTflexId(String tflexId) {
            this.tflexId = tflexId;
        }

    }

}
