/*
 * Serializable record linking a map id and a latitude/longitude pair to a combined date-time
 * string, a tag_track value and a lead id. Every field is a public String with a plain getter and
 * setter. No value is checked or converted. Being Serializable lets it be written whole with Java
 * serialization.
 */
package com.solvavel.geoLocation.pojo;

import java.io.Serializable;

public class GeoLocationLeadPojo implements Serializable {
    public String map_id;

    public String latitudeValue;
    public String longitudeValue;
    /**
     * Holds date and time together in one string, in whatever format the caller supplies.
     */
    public String dateTimeET;

    public String tag_track;
    public String leadId;

    /**
     * Leaves every field null for setter-based filling.
     */
    public GeoLocationLeadPojo() {
    }

    /**
     * Arguments follow field order: map id, latitude, longitude, date-time, tag_track, lead id.
     */
    public GeoLocationLeadPojo(String map_id, String latitudeValue, String longitudeValue, String dateTimeET, String tag_track, String leadId) {
        this.map_id = map_id;
        this.latitudeValue = latitudeValue;
        this.longitudeValue = longitudeValue;
        this.dateTimeET = dateTimeET;
        this.tag_track = tag_track;
        this.leadId = leadId;
    }

    public String getDateTimeET() {
        return dateTimeET;
    }

    public String getLatitudeValue() {
        return latitudeValue;
    }

    public String getLeadId() {
        return leadId;
    }

    public String getLongitudeValue() {
        return longitudeValue;
    }

    public String getMap_id() {
        return map_id;
    }

    public String getTag_track() {
        return tag_track;
    }

    public void setDateTimeET(String dateTimeET) {
        this.dateTimeET = dateTimeET;
    }

    public void setLatitudeValue(String latitudeValue) {
        this.latitudeValue = latitudeValue;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public void setLongitudeValue(String longitudeValue) {
        this.longitudeValue = longitudeValue;
    }

    public void setMap_id(String map_id) {
        this.map_id = map_id;
    }

    public void setTag_track(String tag_track) {
        this.tag_track = tag_track;
    }

    @Override
    public String toString() {
        // Each value is printed in single quotes, and a null field appears as 'null'.
        return "GeoLocationLeadPojo{" +
                "map_id='" + map_id + '\'' +
                ", latitudeValue='" + latitudeValue + '\'' +
                ", longitudeValue='" + longitudeValue + '\'' +
                ", dateTimeET='" + dateTimeET + '\'' +
                ", tag_track='" + tag_track + '\'' +
                ", leadId='" + leadId + '\'' +
                '}';
    }
}
