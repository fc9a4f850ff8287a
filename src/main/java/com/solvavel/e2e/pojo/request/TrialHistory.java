/*
 * Represents one recorded feedback entry on a lead, with disposition group and code, remarks, a
 * PTP date, collector id and name, feedback date and location, all held as strings. It can be
 * built empty and filled through setters, or built in one step with the eleven-argument
 * constructor. toString renders every field, quoted, in declaration order.
 */
package com.solvavel.e2e.pojo.request;

public class TrialHistory {

    /**
     * Dates and coordinates are kept as strings, so no format or range is enforced, and any
     * parsing falls to the reader.
     */
    private String id;
    private String dispositionGroup;
    private String dispositionCode;
    private String remarks;
    private String ptpDate;
    private String leadId;
    private String collectorId;
    private String collectorName;
    private String feedbackDate;
    /**
     * Latitude and longitude are separate strings with nothing linking them, so one can be set
     * without the other.
     */
    private String latitude;
    private String longitude;

    /**
     * Leaves every field null until its setter is called.
     */
    public TrialHistory() {
    }

    /**
     * All eleven parameters are strings, so arguments passed in the wrong order still compile and
     * land in the wrong fields. The order is id, group, code, remarks, PTP date, lead, collector
     * id, collector name, feedback date, latitude, longitude.
     */
    public TrialHistory(String id, String dispositionGroup, String dispositionCode, String remarks, String ptpDate, String leadId, String collectorId, String collectorName, String feedbackDate, String latitude, String longitude) {
        this.id = id;
        this.dispositionGroup = dispositionGroup;
        this.dispositionCode = dispositionCode;
        this.remarks = remarks;
        this.ptpDate = ptpDate;
        this.leadId = leadId;
        this.collectorId = collectorId;
        this.collectorName = collectorName;
        this.feedbackDate = feedbackDate;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDispositionGroup() {
        return dispositionGroup;
    }

    public void setDispositionGroup(String dispositionGroup) {
        this.dispositionGroup = dispositionGroup;
    }

    public String getDispositionCode() {
        return dispositionCode;
    }

    public void setDispositionCode(String dispositionCode) {
        this.dispositionCode = dispositionCode;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getPtpDate() {
        return ptpDate;
    }

    public void setPtpDate(String ptpDate) {
        this.ptpDate = ptpDate;
    }

    public String getLeadId() {
        return leadId;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public String getCollectorId() {
        return collectorId;
    }

    public void setCollectorId(String collectorId) {
        this.collectorId = collectorId;
    }

    public String getCollectorName() {
        return collectorName;
    }

    public void setCollectorName(String collectorName) {
        this.collectorName = collectorName;
    }

    public String getFeedbackDate() {
        return feedbackDate;
    }

    public void setFeedbackDate(String feedbackDate) {
        this.feedbackDate = feedbackDate;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        // String concatenation turns unset fields into the text null. A fresh object prints as
        // TrialHistory{id='null', dispositionGroup='null', ... and with id set to 7 it starts
        // TrialHistory{id='7', ...
        return "TrialHistory{" +
                "id='" + id + '\'' +
                ", dispositionGroup='" + dispositionGroup + '\'' +
                ", dispositionCode='" + dispositionCode + '\'' +
                ", remarks='" + remarks + '\'' +
                ", ptpDate='" + ptpDate + '\'' +
                ", leadId='" + leadId + '\'' +
                ", collectorId='" + collectorId + '\'' +
                ", collectorName='" + collectorName + '\'' +
                ", feedbackDate='" + feedbackDate + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                '}';
    }
}
