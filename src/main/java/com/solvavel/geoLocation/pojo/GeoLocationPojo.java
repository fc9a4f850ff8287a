/*
 * Serializable pair of a list of GeoLocationResultPojo entries and a total distance as a double.
 * The list and its entries are both Serializable, so the whole object can be serialized together.
 */
package com.solvavel.geoLocation.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class GeoLocationPojo implements Serializable {
    public ArrayList<GeoLocationResultPojo> geoTagDetails;
    /**
     * A primitive, so the no-argument constructor leaves it at 0.0 rather than null, unlike the
     * boxed Double in GetFOSTRACKERPOJO.
     */
    public double totalDistance;

    public GeoLocationPojo() {
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public GeoLocationPojo(ArrayList<GeoLocationResultPojo> geoTagDetails, double totalDistance) {
        this.geoTagDetails = geoTagDetails;
        this.totalDistance = totalDistance;
    }

    public ArrayList<GeoLocationResultPojo> getGeoTagDetails() {
        return geoTagDetails;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    public void setGeoTagDetails(ArrayList<GeoLocationResultPojo> geoTagDetails) {
        this.geoTagDetails = geoTagDetails;
    }

    public void setTotalDistance(double totalDistance) {
        this.totalDistance = totalDistance;
    }

    @Override
    public String toString() {
        // Prints the list through each entry's own toString.
        return "GeoLocationPojo{" +
                "geoTagDetails=" + geoTagDetails +
                ", totalDistance=" + totalDistance +
                '}';
    }
}
