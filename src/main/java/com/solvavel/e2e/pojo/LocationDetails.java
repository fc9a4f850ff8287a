/*
 * Stores one id with a latitude and longitude pair, keeping both coordinates as text rather than
 * numbers.
 */
package com.solvavel.e2e.pojo;

public class LocationDetails {



    public long id;

    /**
     * The spelling lattitude is in the field, the accessors and the toString label, so keep it
     * when binding by name.
     */
    public String lattitude;

    /**
     * Both coordinates are Strings, so any arithmetic needs Double.parseDouble first.
     */
    public String longitude;



    public LocationDetails() {
    }

    public long getId() {
        return id;
    }

    public String getLattitude() {
        return lattitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLattitude(String lattitude) {
        this.lattitude = lattitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "LocationDetails [id=" + id + ", lattitude=" + lattitude + ", longitude=" + longitude + "]";
    }

}
