package com.solvavel.geoLocation.pojo;

import java.io.Serializable;

/**
 * One point of the Know Your Neighbourhood result: coordinates as strings and the custom id of the
 * lead there ("current position" marks the user's own point). Serializable, since the list goes
 * to KnowYourNeighbourhoodActivity as an intent extra.
 */
public class KynGeoLocPojo implements Serializable {
    public String latitude;
    public String longitude;
    public String customId;

    public KynGeoLocPojo() {
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getCustomId() {
        return customId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }

    @Override
    public String toString() {
        return "KynGeoLocPojo{" +
                "latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", customId='" + customId + '\'' +
                '}';
    }
}
