/*
 * Holds a geotag record as Serializable string fields with getters, setters and a one-line
 * toString. It keeps two latitude fields. The first, lattitude, is used by getLatitude,
 * getLattitude, setLatitude, setLattitude, the six-argument constructor and toString. The second,
 * latitude, is read only by getLatitude2 and is set only by assigning the public field directly.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

public class GeoLocationResultPojo
  implements Serializable
{
  public String createdBy;
  public String createdDate;
  public String date;
  public String distance;
  /**
   * Shared by both latitude getters and both latitude setters, so a value set either way comes
   * back from either getter.
   */
  public String lattitude;
  /**
   * No setter writes this field, so getLatitude2 returns null unless code assigns it directly.
   */
  public String latitude;
  public String location;
  public String locationName;
  public String longitude;
  public String timeOfGeoTagging;

  public GeoLocationResultPojo()
  {
  }

  /**
   * Coordinates go into lattitude, and location, date, timeOfGeoTagging and latitude are left
   * null.
   */
  public GeoLocationResultPojo(String lattitude, String locationName, String longitude, String createdBy, String createdDate, String distance)
  {
    this.lattitude = lattitude;
    this.locationName = locationName;
    this.longitude = longitude;
    this.createdBy = createdBy;
    this.createdDate = createdDate;
    this.distance = distance;
  }

  public String getCreatedBy()
  {
    return this.createdBy;
  }

  public String getCreatedDate()
  {
    return this.createdDate;
  }

  public String getDate()
  {
    return this.date;
  }

  public String getDistance()
  {
    return this.distance;
  }

  /**
   * Returns lattitude, not latitude; getLatitude2 is the accessor for the other field.
   */
  public String getLatitude()
  {
    return this.lattitude;
  }

  public String getLatitude2()
  {
    return this.latitude;
  }

  public String getLattitude()
  {
    return this.lattitude;
  }

  public String getLocation()
  {
    return this.location;
  }

  public String getLocationName()
  {
    return this.locationName;
  }

  public String getLongitude()
  {
    return this.longitude;
  }

  public String getTimeOfGeoTagging()
  {
    return this.timeOfGeoTagging;
  }

  public void setCreatedBy(String createdBy)
  {
    this.createdBy = createdBy;
  }

  public void setCreatedDate(String createdDate)
  {
    this.createdDate = createdDate;
  }

  public void setDate(String date)
  {
    this.date = date;
  }

  public void setDistance(String distance)
  {
    this.distance = distance;
  }

  /**
   * Same effect as setLattitude: it writes lattitude and leaves latitude untouched.
   */
  public void setLatitude(String lattitude)
  {
    this.lattitude = lattitude;
  }

  public void setLattitude(String lattitude)
  {
    this.lattitude = lattitude;
  }

  public void setLocation(String location)
  {
    this.location = location;
  }

  public void setLocationName(String locationName)
  {
    this.locationName = locationName;
  }

  public void setLongitude(String longitude)
  {
    this.longitude = longitude;
  }

  public void setTimeOfGeoTagging(String timeOfGeoTagging)
  {
    this.timeOfGeoTagging = timeOfGeoTagging;
  }

  @Override
  public String toString()
  {
    // The value printed under the label latitude comes from lattitude; the latitude field itself
    // is not printed.
    StringBuilder builder = new StringBuilder();
    builder.append("GeoLocationResultPojo{");
    builder.append("latitude='");
    builder.append(this.lattitude);
    builder.append('\'');
    builder.append(", locationName='");
    builder.append(this.locationName);
    builder.append('\'');
    builder.append(", location='");
    builder.append(this.location);
    builder.append('\'');
    builder.append(", longitude='");
    builder.append(this.longitude);
    builder.append('\'');
    builder.append(", createdBy='");
    builder.append(this.createdBy);
    builder.append('\'');
    builder.append(", createdDate='");
    builder.append(this.createdDate);
    builder.append('\'');
    builder.append(", distance='");
    builder.append(this.distance);
    builder.append('\'');
    builder.append(", date='");
    builder.append(this.date);
    builder.append('\'');
    builder.append(", timeOfGeoTagging='");
    builder.append(this.timeOfGeoTagging);
    builder.append('\'');
    builder.append('}');
    return builder.toString();
  }
}
