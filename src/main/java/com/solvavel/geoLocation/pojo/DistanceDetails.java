/*
 * Serializable holder for one tagged point: its latitude, longitude, time, date, distance, tag
 * list and distance name, all kept as strings without parsing. Three constructors take five, six
 * or seven of these in the same leading order. Any field not passed stays null until its setter is
 * called. The no-argument constructor leaves every field null.
 */
package com.solvavel.geoLocation.pojo;

import java.io.Serializable;

//pojo for geo_localization
public class DistanceDetails  implements Serializable {
    /**
     * Values are stored as given; nothing checks that latitude or distance hold numbers.
     */
    public String latitude, longitude, time, date, distance, tagList, distancename;
    /**
     * Fills all seven fields, ending with the tag list and then the distance name.
     */
    public DistanceDetails(String latitude, String longitude, String time, String date, String distance, String tagList, String distancename) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
        this.date = date;
        this.distance = distance;
        this.tagList = tagList;
        this.distancename = distancename;
    }
    public String getTime() {
        return time;
    }
    public void setTime(String time) {
        this.time = time;
    }

    public String getDate() {
        return date;
    }
    public void setDate(String date) {
        this.date = date;
    }
    public String getDistance() {
        return distance;
    }
    public void setDistance(String distance) {
        this.distance = distance;
    }
    public String getDistancename() {
        return distancename;
    }
    public void setDistancename(String distancename) {
        this.distancename = distancename;
    }
    public String getTagList() {
        return tagList;
    }
    public void setTagList(String tagList) {
        this.tagList = tagList;
    }
    public String getLatitude() {
        return latitude;
    }
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
    public String getLongitude() {
        return longitude;
    }
    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public DistanceDetails() {
    }
    /**
     * Leaves tagList and distancename null.
     */
    public DistanceDetails(String latitude, String longitude, String time, String date, String distance) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
        this.date = date;
        this.distance = distance;


    }
    /**
     * Fills all but distancename, which stays null.
     */
    public DistanceDetails(String latitude, String longitude, String time, String date, String distance,String tagList)
    {
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
        this.date = date;
        this.distance = distance;
        this.tagList = tagList;
    }

    @Override
    public String toString() {
        // A field left null prints as 'null'; for example new DistanceDetails("1","2","t","d","5")
        // gives DistanceDetails{latitude='1', longitude='2', time='t', date='d', distance='5',
        // tagList='null', distancename='null'}.
        return "DistanceDetails{" +
                "latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", time='" + time + '\'' +
                ", date='" + date + '\'' +
                ", distance='" + distance + '\'' +
                ", tagList='" + tagList + '\'' +
                ", distancename='" + distancename + '\'' +
                '}';
    }
}
