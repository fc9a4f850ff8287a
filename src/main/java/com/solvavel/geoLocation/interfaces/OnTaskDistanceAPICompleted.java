package com.solvavel.geoLocation.interfaces;

import com.google.maps.model.DistanceMatrix;

/**
 * Callback of DistanceCalculateAPICall: gets the distance matrix and the error text of the request
 * (empty when the request succeeded; the matrix is then null or stale on failure).
 */
public interface OnTaskDistanceAPICompleted {

    void OnTaskDistanceAPICompleted(DistanceMatrix mat, String response);

}
