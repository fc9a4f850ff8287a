/*
 * Holds a trip's total distance as a double together with an array of geotag results. The array
 * starts null and is stored and returned by reference, so changes to its elements are seen by
 * every holder.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

public class TripsPojo implements Serializable {
    public double totalDistance;
    public GeoLocationResultPojo[] geoTagDetails;

    public GeoLocationResultPojo[] getGeoTagDetails() {
        return geoTagDetails;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    public void setGeoTagDetails(GeoLocationResultPojo[] geoTagDetails) {
        this.geoTagDetails = geoTagDetails;
    }

    public void setTotalDistance(double totalDistance) {
        this.totalDistance = totalDistance;
    }
}
