/*
 * Serializable pair of a total distance and a list of GeoLocationResultPojo rows. Both fields are
 * public and set through the constructor or setters.
 */
package com.solvavel.geoLocation.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class GetFOSTRACKERPOJO implements Serializable {
    /**
     * A boxed Double, null after the no-argument constructor, so unboxing it to a double before it
     * is set throws NullPointerException.
     */
    public Double distance;
    public ArrayList<GeoLocationResultPojo> outputModel;

    public GetFOSTRACKERPOJO() {
    }

    /**
     * Keeps the caller's list reference rather than copying it.
     */
    public GetFOSTRACKERPOJO(Double distance, ArrayList<GeoLocationResultPojo> outputModel) {
        this.distance = distance;
        this.outputModel = outputModel;
    }

    public Double getDistance() {
        return distance;
    }

    public ArrayList<GeoLocationResultPojo> getOutputModel() {
        return outputModel;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setOutputModel(ArrayList<GeoLocationResultPojo> outputModel) {
        this.outputModel = outputModel;
    }

    @Override
    public String toString() {
        // A null distance prints as "null" and the list prints through each entry's toString.
        return "GetFOSTRACKERPOJO {" +
                "distance=" + distance +
                ", outputModel=" + outputModel +
                '}';
    }
}
