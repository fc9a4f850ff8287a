/*
 * Holds an array of GeoNearestBranchResults and a status string in a Serializable object whose
 * public fields are mirrored by getters and setters.
 */
package com.solvavel.e2e.pojo;

import com.solvavel.ecollectCF.pojo.GeoNearestBranchResults;

import java.io.Serializable;

public class GeoNearestBranch implements Serializable{

    public GeoNearestBranchResults[] results;
    public String status;

    /**
     * Returns the array itself, so element changes made through it show in this object.
     */
    public GeoNearestBranchResults[] getResults() {
        return results;
    }

    public String getStatus() {
        return status;
    }

    public void setResults(GeoNearestBranchResults[] results) {
        this.results = results;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
