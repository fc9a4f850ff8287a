/*
 * One geotag result row held as public strings. It has two parallel sets of fields: latitude and
 * lattitude, and locationName and location, plus createdDate and date. The six-argument
 * constructor fills latitude, locationName, longitude, createdBy, createdDate and distance.
 * lattitude, location, accountNumber, date and timeOfGeoTagging are set only through setters.
 * GeoLocationDistanceAdapter shows locationName, date, timeOfGeoTagging and distance, so a row
 * built by the constructor alone shows date and time from unset fields.
 */
package com.solvavel.geoLocation.pojo;

import java.io.Serializable;

public class GeoLocationResultPojo implements Serializable {
    public String latitude;
    public String locationName;
    public String longitude;
    public String createdBy;
    public String createdDate;
    public String distance;
    /**
     * Separate from the fields above: getLattitude returns lattitude while getLatitude returns
     * latitude, and getLocation and getLocationName likewise read different fields.
     */
    public String lattitude,location,accountNumber,date,timeOfGeoTagging;

    /**
     * locationName sits between the two coordinates in the argument order, so the second argument
     * is the name, not a coordinate.
     */
    public GeoLocationResultPojo(String latitude, String locationName, String longitude, String createdBy, String createdDate, String distance) {
        this.latitude = latitude;
        this.locationName = locationName;
        this.longitude = longitude;
        this.createdBy = createdBy;
        this.createdDate = createdDate;
        this.distance = distance;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDate() {
        return date;
    }

    /**
     * Returned as the raw string and set directly as row text by the distance adapter.
     */
    public String getDistance() {
        return distance;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLattitude() {
        return lattitude;
    }

    public String getLocation() {
        return location;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getTimeOfGeoTagging() {
        return timeOfGeoTagging;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLattitude(String lattitude) {
        this.lattitude = lattitude;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setTimeOfGeoTagging(String timeOfGeoTagging) {
        this.timeOfGeoTagging = timeOfGeoTagging;
    }

    /**
     * Leaves every field null.
     */
    public GeoLocationResultPojo() {
    }

    @Override
    public String toString() {
        // The label "lattitude" prints the latitude field, and neither the lattitude field nor
        // accountNumber appears in the output.
        return "GeoLocationResultPojo{" +
                "lattitude='" + latitude + '\'' +
                ", locationName='" + locationName + '\'' +
                ", location='" + location + '\'' +
                ", longitude='" + longitude + '\'' +
                ", createdBy='" + createdBy + '\'' +
                ", createdDate='" + createdDate + '\'' +
                ", distance='" + distance + '\'' +
                ", date='" + date + '\'' +
                ", timeOfGeoTagging='" + timeOfGeoTagging + '\'' +
                '}';
    }
}
