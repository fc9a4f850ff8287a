/*
 * Wraps a single LocationLatLng in a Serializable holder; Java serialization of it fails unless
 * the held LocationLatLng is itself serializable.
 */
package com.solvavel.e2e.pojo;

import com.solvavel.ecollectCF.pojo.LocationLatLng;

import java.io.Serializable;

public class GeoGeometryLatLng implements Serializable{

    public LocationLatLng location;

    public LocationLatLng getLocation() {
        return location;
    }

    public void setLocation(LocationLatLng location) {
        this.location = location;
    }
}
