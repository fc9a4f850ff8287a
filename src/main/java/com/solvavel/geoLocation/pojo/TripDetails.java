package com.solvavel.geoLocation.pojo;

/**
 * One trip of a field user, shown by its name in the trip spinner.
 */
public class TripDetails {
    public String name;

    public TripDetails() {

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "TripDetails{" +
                "name='" + name + '\'' +
                '}';
    }
}
